/*
 * Maps CalculoMetaSintetico objects to rows of the CALCULO_META_SINTETICO table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, loads and updates entities. The Properties
 * ordinals, the column order in createTable, the 1-based bind indexes in bindValues and the cursor
 * offsets in readEntity all describe one eight-column layout, so a column that is added or moved
 * must change in all four places. The id column is the SQLite row id, and updateKeyAfterInsert
 * copies it back onto the entity after an insert. A query that is built once and then cached
 * returns the rows linked to one RelatorioCalculoMeta through the RELATORIO_CALCULO_META_ID
 * column.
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
 * DAO for table "CALCULO_META_SINTETICO".
*/
public class CalculoMetaSinteticoDao extends AbstractDao<CalculoMetaSintetico, Long> {

    /**
     * The same name is written again as separate literals in createTable and dropTable, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "CALCULO_META_SINTETICO";

    /**
     * Properties of entity CalculoMetaSintetico.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the "_id" column is the key that readKey,
         * getKey and hasKey work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TipoIndicador = new Property(1, String.class, "tipoIndicador", false, "TIPO_INDICADOR");
        public final static Property IdTipoIndicador = new Property(2, String.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        /**
         * Real and Peso are kept as String and stored as TEXT, so SQL comparisons or ordering on
         * them are textual, where "9" sorts after "10".
         */
        public final static Property Real = new Property(3, String.class, "real", false, "REAL");
        public final static Property Peso = new Property(4, String.class, "peso", false, "PESO");
        /**
         * Total is an Integer in an INTEGER column; bindValues binds it with bindLong and
         * readEntity reads it with getInt.
         */
        public final static Property Total = new Property(5, Integer.class, "total", false, "TOTAL");
        public final static Property Nome = new Property(6, String.class, "nome", false, "NOME");
        /**
         * Links a row to its owning RelatorioCalculoMeta; createTable declares no SQL foreign key,
         * so the database does not enforce that the id exists.
         */
        public final static Property RelatorioCalculoMetaId = new Property(7, Long.class, "relatorioCalculoMetaId", false, "RELATORIO_CALCULO_META_ID");
    };

    /**
     * Created on first use by _queryRelatorioCalculoMeta_CalculoMetaSinteticoList and reused
     * afterwards; its creation is guarded by synchronized (this).
     */
    private Query<CalculoMetaSintetico> relatorioCalculoMeta_CalculoMetaSinteticoListQuery;

    public CalculoMetaSinteticoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao together with the table configuration.
     */
    public CalculoMetaSinteticoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so an insert with
        // no id lets SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"CALCULO_META_SINTETICO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIPO_INDICADOR\" TEXT," + // 1: tipoIndicador
                "\"ID_TIPO_INDICADOR\" TEXT," + // 2: idTipoIndicador
                "\"REAL\" TEXT," + // 3: real
                "\"PESO\" TEXT," + // 4: peso
                "\"TOTAL\" INTEGER," + // 5: total
                "\"NOME\" TEXT," + // 6: nome
                "\"RELATORIO_CALCULO_META_ID\" INTEGER);"); // 7: relatorioCalculoMetaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALCULO_META_SINTETICO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalculoMetaSintetico entity) {
        // Null fields are skipped, not bound, so clearing comes first; without it a reused
        // statement would keep the previous entity's value in that slot, whereas a cleared slot is
        // bound as NULL.
        stmt.clearBindings();
 
        // Bind index is the Property ordinal plus one: id (ordinal 0) goes to index 1 and
        // relatorioCalculoMetaId (ordinal 7) to index 8. A null id stays NULL, so SQLite assigns a
        // new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tipoIndicador = entity.getTipoIndicador();
        if (tipoIndicador != null) {
            stmt.bindString(2, tipoIndicador);
        }
 
        String idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindString(3, idTipoIndicador);
        }
 
        String real = entity.getReal();
        if (real != null) {
            stmt.bindString(4, real);
        }
 
        String peso = entity.getPeso();
        if (peso != null) {
            stmt.bindString(5, peso);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            // The Integer widens to long for bindLong; a total of 42 is stored as the integer 42.
            stmt.bindLong(6, total);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(7, nome);
        }
 
        Long relatorioCalculoMetaId = entity.getRelatorioCalculoMetaId();
        if (relatorioCalculoMetaId != null) {
            stmt.bindLong(8, relatorioCalculoMetaId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must stay identical or rows would differ by the path that wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CalculoMetaSintetico entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tipoIndicador = entity.getTipoIndicador();
        if (tipoIndicador != null) {
            stmt.bindString(2, tipoIndicador);
        }
 
        String idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindString(3, idTipoIndicador);
        }
 
        String real = entity.getReal();
        if (real != null) {
            stmt.bindString(4, real);
        }
 
        String peso = entity.getPeso();
        if (peso != null) {
            stmt.bindString(5, peso);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(6, total);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(7, nome);
        }
 
        Long relatorioCalculoMetaId = entity.getRelatorioCalculoMetaId();
        if (relatorioCalculoMetaId != null) {
            stmt.bindLong(8, relatorioCalculoMetaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CalculoMetaSintetico readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: with offset 3, id comes
        // from column 3 and nome from column 9. Each column is checked with isNull so NULL becomes
        // null instead of whatever the getter yields for NULL. The arguments must follow the
        // constructor's parameter order.
        CalculoMetaSintetico entity = new CalculoMetaSintetico( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipoIndicador
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idTipoIndicador
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // real
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // peso
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // total
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nome
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // relatorioCalculoMetaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalculoMetaSintetico entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor
        // form, for callers that reuse an object instead of creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipoIndicador(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdTipoIndicador(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReal(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPeso(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotal(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setNome(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRelatorioCalculoMetaId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CalculoMetaSintetico entity, long rowId) {
        // With _id aliasing rowid, the row id is the new key: an entity inserted with a null id
        // that gets row id 17 now has id 17.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CalculoMetaSintetico entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CalculoMetaSintetico entity) {
        // A null id marks an entity that has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write changes back to rows it has already loaded.
        return true;
    }
    
    /** Internal query to resolve the "calculoMetaSinteticoList" to-many relationship of RelatorioCalculoMeta. */
    public List<CalculoMetaSintetico> _queryRelatorioCalculoMeta_CalculoMetaSinteticoList(Long relatorioCalculoMetaId) {
        // The lock only covers the lazy build, so two threads cannot both create the query; once
        // built it is never replaced.
        synchronized (this) {
            if (relatorioCalculoMeta_CalculoMetaSinteticoListQuery == null) {
                QueryBuilder<CalculoMetaSintetico> queryBuilder = queryBuilder();
                // null is a placeholder for parameter 0; each call sets the real value below.
                queryBuilder.where(Properties.RelatorioCalculoMetaId.eq(null));
                relatorioCalculoMeta_CalculoMetaSinteticoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance, so setParameter here cannot
        // change a query another thread is running. For relatorioCalculoMetaId 5 the list holds
        // every row whose RELATORIO_CALCULO_META_ID is 5, and is empty when none match.
        Query<CalculoMetaSintetico> query = relatorioCalculoMeta_CalculoMetaSinteticoListQuery.forCurrentThread();
        query.setParameter(0, relatorioCalculoMetaId);
        return query.list();
    }

}
