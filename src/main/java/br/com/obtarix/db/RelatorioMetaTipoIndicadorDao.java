/*
 * Maps RelatorioMetaTipoIndicador objects to rows of the RELATORIO_META_TIPO_INDICADOR table
 * through greenDAO's AbstractDao, which calls these overrides to bind fields into statements and
 * to rebuild entities from cursors. The Properties ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets follow one sequence, so a column that is added or
 * moved must change in all four places. attachEntity hands each entity this DAO's session, and the
 * entity's lazy list and its insert/update/delete/refresh rely on that session. A cached
 * per-thread query returns the rows whose DATA_RELATORIO_META_INDICADOR_ID equals a given parent
 * key.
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
 * DAO for table "RELATORIO_META_TIPO_INDICADOR".
*/
public class RelatorioMetaTipoIndicadorDao extends AbstractDao<RelatorioMetaTipoIndicador, Long> {

    /**
     * The same table name is also written as literals inside createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "RELATORIO_META_TIPO_INDICADOR";

    /**
     * Properties of entity RelatorioMetaTipoIndicador.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor index relative to offset, and Id is the only key, mapped
         * to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TipoIndicador = new Property(1, String.class, "tipoIndicador", false, "TIPO_INDICADOR");
        public final static Property IdTipoIndicador = new Property(2, Integer.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        /**
         * This column holds the parent key that
         * _queryDataStatusRelatorioMetaIndicador_RelatorioMetaTipoIndicadorList filters on.
         * createTable declares no foreign-key constraint for it.
         */
        public final static Property DataRelatorioMetaIndicadorId = new Property(5, Long.class, "dataRelatorioMetaIndicadorId", false, "DATA_RELATORIO_META_INDICADOR_ID");
    }

    /**
     * Stays null when the one-argument constructor is used. attachEntity then passes null to the
     * entity, which sets its myDao to null, so its insert, update, delete and refresh throw
     * DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call and then shared by every caller, each of which works on its own
     * per-thread copy.
     */
    private Query<RelatorioMetaTipoIndicador> dataStatusRelatorioMetaIndicador_RelatorioMetaTipoIndicadorListQuery;

    public RelatorioMetaTipoIndicadorDao(DaoConfig config) {
        super(config);
    }
    
    public RelatorioMetaTipoIndicadorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so it does nothing
        // on a schema that already has the table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats an INTEGER PRIMARY KEY column as the rowid, so a row inserted with a NULL
        // _id gets a fresh key, which updateKeyAfterInsert copies back. ATIVO is INTEGER because
        // booleans are stored as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"RELATORIO_META_TIPO_INDICADOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIPO_INDICADOR\" TEXT," + // 1: tipoIndicador
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 2: idTipoIndicador
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_RELATORIO_META_INDICADOR_ID\" INTEGER);"); // 5: dataRelatorioMetaIndicadorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATORIO_META_TIPO_INDICADOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelatorioMetaTipoIndicador entity) {
        // Statements are reused across entities and null fields are skipped below. Clearing first
        // makes every unbound parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tipoIndicador = entity.getTipoIndicador();
        if (tipoIndicador != null) {
            stmt.bindString(2, tipoIndicador);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(3, idTipoIndicador);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds 1 and false binds 0. readEntity turns any nonzero value back into true.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataRelatorioMetaIndicadorId = entity.getDataRelatorioMetaIndicadorId();
        if (dataRelatorioMetaIndicadorId != null) {
            stmt.bindLong(6, dataRelatorioMetaIndicadorId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelatorioMetaTipoIndicador entity) {
        // Binds the same values as the DatabaseStatement version, but for Android's
        // SQLiteStatement; the two methods must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tipoIndicador = entity.getTipoIndicador();
        if (tipoIndicador != null) {
            stmt.bindString(2, tipoIndicador);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(3, idTipoIndicador);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataRelatorioMetaIndicadorId = entity.getDataRelatorioMetaIndicadorId();
        if (dataRelatorioMetaIndicadorId != null) {
            stmt.bindLong(6, dataRelatorioMetaIndicadorId);
        }
    }

    @Override
    protected final void attachEntity(RelatorioMetaTipoIndicador entity) {
        // The base bookkeeping runs first, then the entity receives this DAO's session so it can
        // resolve its relation list and use its active-entity methods.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RelatorioMetaTipoIndicador readEntity(Cursor cursor, int offset) {
        // offset is the index where this entity's columns begin in the cursor row, so column i is
        // read at offset + i. For example, with offset 3, ativo comes from index 7.
        RelatorioMetaTipoIndicador entity = new RelatorioMetaTipoIndicador( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipoIndicador
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoIndicador
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataRelatorioMetaIndicadorId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RelatorioMetaTipoIndicador entity, int offset) {
        // Overwrites every field of an existing object. Fields whose column is NULL become null
        // rather than keeping their old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipoIndicador(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdTipoIndicador(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataRelatorioMetaIndicadorId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RelatorioMetaTipoIndicador entity, long rowId) {
        // rowId is the key SQLite assigned to the insert. Storing it lets a later update or delete
        // on this same object reach the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RelatorioMetaTipoIndicador entity) {
        // Returns null for a null entity, whereas hasKey dereferences its argument and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RelatorioMetaTipoIndicador entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "relatorioMetaTipoIndicadorList" to-many relationship of DataStatusRelatorioMetaIndicador. */
    public List<RelatorioMetaTipoIndicador> _queryDataStatusRelatorioMetaIndicador_RelatorioMetaTipoIndicadorList(Long dataRelatorioMetaIndicadorId) {
        // Locks the DAO so that two threads racing on the first call build the query only once.
        synchronized (this) {
            if (dataStatusRelatorioMetaIndicador_RelatorioMetaTipoIndicadorListQuery == null) {
                QueryBuilder<RelatorioMetaTipoIndicador> queryBuilder = queryBuilder();
                // eq(null) only creates the single parameter slot; the actual parent key is
                // supplied on each call through setParameter(0, ...).
                queryBuilder.where(Properties.DataRelatorioMetaIndicadorId.eq(null));
                dataStatusRelatorioMetaIndicador_RelatorioMetaTipoIndicadorListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so setting its
        // parameter cannot disturb another thread using the shared query.
        Query<RelatorioMetaTipoIndicador> query = dataStatusRelatorioMetaIndicador_RelatorioMetaTipoIndicadorListQuery.forCurrentThread();
        query.setParameter(0, dataRelatorioMetaIndicadorId);
        return query.list();
    }

}
