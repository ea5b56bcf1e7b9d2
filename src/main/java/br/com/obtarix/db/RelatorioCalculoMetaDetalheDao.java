/*
 * Maps RelatorioCalculoMetaDetalhe entities to rows of a SQLite table through greenDAO's
 * AbstractDao, and uses the id column as the Long key. Properties fixes each field's ordinal and
 * column name, and createTable lays out the columns in that same order. bindValues writes fields
 * into statements by 1-based position, and readEntity reads them back from a cursor at offset plus
 * ordinal. After an insert the row id is copied into the entity. A cached query lists the detail
 * rows whose RelatorioCalculoMetaId equals a given parent key.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "RELATORIO_CALCULO_META_DETALHE".
*/
public class RelatorioCalculoMetaDetalheDao extends AbstractDao<RelatorioCalculoMetaDetalhe, Long> {

    public static final String TABLENAME = "RELATORIO_CALCULO_META_DETALHE";

    /**
     * Properties of entity RelatorioCalculoMetaDetalhe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key and stored in "_id". Every ordinal here must
         * match the column's position in createTable and the cursor offset used in readEntity,
         * otherwise values land in the wrong fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Categoria = new Property(1, String.class, "categoria", false, "CATEGORIA");
        public final static Property Meta = new Property(2, String.class, "meta", false, "META");
        public final static Property Real = new Property(3, String.class, "real", false, "REAL");
        public final static Property CalculoMeta = new Property(4, String.class, "calculoMeta", false, "CALCULO_META");
        public final static Property Prioridade = new Property(5, String.class, "prioridade", false, "PRIORIDADE");
        public final static Property IdTipoIndicador = new Property(6, Integer.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        public final static Property TipoIndicador = new Property(7, String.class, "tipoIndicador", false, "TIPO_INDICADOR");
        /**
         * Holds the parent row's key; it is the only column the relationship query below filters
         * on.
         */
        public final static Property RelatorioCalculoMetaId = new Property(8, Long.class, "relatorioCalculoMetaId", false, "RELATORIO_CALCULO_META_ID");
    }

    /**
     * Built on the first relationship lookup and reused after that; the synchronized block in the
     * lookup method guards its creation.
     */
    private Query<RelatorioCalculoMetaDetalhe> relatorioCalculoMeta_RelatorioCalculoMetaDetalheListQuery;

    public RelatorioCalculoMetaDetalheDao(DaoConfig config) {
        super(config);
    }
    
    public RelatorioCalculoMetaDetalheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads "CREATE TABLE IF NOT EXISTS ...", so
        // running it against a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has a NOT NULL constraint, so any field may be stored as NULL. An INTEGER
        // PRIMARY KEY inserted as NULL receives a row id chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"RELATORIO_CALCULO_META_DETALHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORIA\" TEXT," + // 1: categoria
                "\"META\" TEXT," + // 2: meta
                "\"REAL\" TEXT," + // 3: real
                "\"CALCULO_META\" TEXT," + // 4: calculoMeta
                "\"PRIORIDADE\" TEXT," + // 5: prioridade
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 6: idTipoIndicador
                "\"TIPO_INDICADOR\" TEXT," + // 7: tipoIndicador
                "\"RELATORIO_CALCULO_META_ID\" INTEGER);"); // 8: relatorioCalculoMetaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without the IF EXISTS clause, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATORIO_CALCULO_META_DETALHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelatorioCalculoMetaDetalhe entity) {
        // The statement may be reused across entities, so bindings are cleared first. Otherwise a
        // field that is null now would keep the value bound for the previous entity; after
        // clearing, every parameter left unbound is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the property ordinal: id (ordinal 0) binds
            // at 1, and relatorioCalculoMetaId (ordinal 8) binds at 9.
            stmt.bindLong(1, id);
        }
 
        String categoria = entity.getCategoria();
        if (categoria != null) {
            stmt.bindString(2, categoria);
        }
 
        String meta = entity.getMeta();
        if (meta != null) {
            stmt.bindString(3, meta);
        }
 
        String real = entity.getReal();
        if (real != null) {
            stmt.bindString(4, real);
        }
 
        String calculoMeta = entity.getCalculoMeta();
        if (calculoMeta != null) {
            stmt.bindString(5, calculoMeta);
        }
 
        String prioridade = entity.getPrioridade();
        if (prioridade != null) {
            stmt.bindString(6, prioridade);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            // The Integer is widened to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(7, idTipoIndicador);
        }
 
        String tipoIndicador = entity.getTipoIndicador();
        if (tipoIndicador != null) {
            stmt.bindString(8, tipoIndicador);
        }
 
        Long relatorioCalculoMetaId = entity.getRelatorioCalculoMetaId();
        if (relatorioCalculoMetaId != null) {
            stmt.bindLong(9, relatorioCalculoMetaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelatorioCalculoMetaDetalhe entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The
        // two overloads must bind the same fields at the same positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String categoria = entity.getCategoria();
        if (categoria != null) {
            stmt.bindString(2, categoria);
        }
 
        String meta = entity.getMeta();
        if (meta != null) {
            stmt.bindString(3, meta);
        }
 
        String real = entity.getReal();
        if (real != null) {
            stmt.bindString(4, real);
        }
 
        String calculoMeta = entity.getCalculoMeta();
        if (calculoMeta != null) {
            stmt.bindString(5, calculoMeta);
        }
 
        String prioridade = entity.getPrioridade();
        if (prioridade != null) {
            stmt.bindString(6, prioridade);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(7, idTipoIndicador);
        }
 
        String tipoIndicador = entity.getTipoIndicador();
        if (tipoIndicador != null) {
            stmt.bindString(8, tipoIndicador);
        }
 
        Long relatorioCalculoMetaId = entity.getRelatorioCalculoMetaId();
        if (relatorioCalculoMetaId != null) {
            stmt.bindLong(9, relatorioCalculoMetaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row; SQL NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RelatorioCalculoMetaDetalhe readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and each field reads offset
        // plus its ordinal. With offset 9, for example, prioridade comes from column 14. The
        // isNull checks keep SQL NULL as Java null rather than 0 or an empty string.
        RelatorioCalculoMetaDetalhe entity = new RelatorioCalculoMetaDetalhe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoria
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // meta
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // real
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // calculoMeta
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // prioridade
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idTipoIndicador
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tipoIndicador
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // relatorioCalculoMetaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RelatorioCalculoMetaDetalhe entity, int offset) {
        // Overwrites every field of an existing instance in place, including setting fields to
        // null where the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoria(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMeta(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReal(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCalculoMeta(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrioridade(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdTipoIndicador(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTipoIndicador(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRelatorioCalculoMetaId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RelatorioCalculoMetaDetalhe entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later update, delete or refresh
        // calls can find the row, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RelatorioCalculoMetaDetalhe entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RelatorioCalculoMetaDetalhe entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "relatorioCalculoMetaDetalheList" to-many relationship of RelatorioCalculoMeta. */
    public List<RelatorioCalculoMetaDetalhe> _queryRelatorioCalculoMeta_RelatorioCalculoMetaDetalheList(Long relatorioCalculoMetaId) {
        // The null check and the build happen under the same lock, so concurrent first calls
        // cannot each build and store their own query.
        synchronized (this) {
            if (relatorioCalculoMeta_RelatorioCalculoMetaDetalheListQuery == null) {
                QueryBuilder<RelatorioCalculoMetaDetalhe> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot; the real parent key is set on each
                // call.
                queryBuilder.where(Properties.RelatorioCalculoMetaId.eq(null));
                relatorioCalculoMeta_RelatorioCalculoMetaDetalheListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance. Setting a parameter on
        // it therefore does not affect the shared query or other threads.
        Query<RelatorioCalculoMetaDetalhe> query = relatorioCalculoMeta_RelatorioCalculoMetaDetalheListQuery.forCurrentThread();
        // Index 0 is the single where-condition added above.
        query.setParameter(0, relatorioCalculoMetaId);
        // Returns every detail row linked to the parent key, or an empty list when none match.
        return query.list();
    }

}
