/*
 * Maps RelatorioCalculoMeta objects to the four-column RELATORIO_CALCULO_META table for greenDAO.
 * Properties fixes each field's ordinal, which is both its cursor offset and, plus one, its bind
 * index, so createTable, readEntity and both bindValues must keep the same order. Entities handled
 * by a DAO built with a session are attached, which gives them the session so their own insert,
 * update and lazy lists work. It also resolves the rows sharing one dataCalculoMetaId through a
 * single cached query.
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
 * DAO for table "RELATORIO_CALCULO_META".
 */
public class RelatorioCalculoMetaDao extends AbstractDao<RelatorioCalculoMeta, Long> {

    public static final String TABLENAME = "RELATORIO_CALCULO_META";

    /**
     * Properties of entity RelatorioCalculoMeta.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TipoIndicador = new Property(1, String.class, "tipoIndicador", false, "TIPO_INDICADOR");
        public final static Property IdTipoIndicador = new Property(2, String.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        public final static Property DataCalculoMetaId = new Property(3, Long.class, "dataCalculoMetaId", false, "DATA_CALCULO_META_ID");
    }

    private DaoSession daoSession;

    /**
     * Built once on first use by the relation query below and reused afterwards.
     */
    private Query<RelatorioCalculoMeta> dataStatusCalculoMeta_RelatorioCalculoMetaListQuery;

    public RelatorioCalculoMetaDao(DaoConfig config) {
        // Leaves daoSession null, so attachEntity hands null to entities and leaves them detached.
        super(config);
    }

    public RelatorioCalculoMetaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running createTable again on an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RELATORIO_CALCULO_META\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIPO_INDICADOR\" TEXT," + // 1: tipoIndicador
                "\"ID_TIPO_INDICADOR\" TEXT," + // 2: idTipoIndicador
                "\"DATA_CALCULO_META_ID\" INTEGER);"); // 3: dataCalculoMetaId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATORIO_CALCULO_META\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RelatorioCalculoMeta entity) {
        // Without clearing, a value bound for the previous entity would stay in place when this
        // entity's field is null; unbound parameters are written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based while property ordinals are 0-based: id has ordinal 0 and
            // binds at 1.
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

        Long dataCalculoMetaId = entity.getDataCalculoMetaId();
        if (dataCalculoMetaId != null) {
            stmt.bindLong(4, dataCalculoMetaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelatorioCalculoMeta entity) {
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

        Long dataCalculoMetaId = entity.getDataCalculoMetaId();
        if (dataCalculoMetaId != null) {
            stmt.bindLong(4, dataCalculoMetaId);
        }
    }

    @Override
    protected final void attachEntity(RelatorioCalculoMeta entity) {
        super.attachEntity(entity);
        // Gives each loaded or inserted entity this DAO's session; a null session detaches it.
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns start later in a joined cursor; the key is column
        // offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RelatorioCalculoMeta readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the column offsets 0 to 3.
        RelatorioCalculoMeta entity = new RelatorioCalculoMeta( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipoIndicador
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idTipoIndicador
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // dataCalculoMetaId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RelatorioCalculoMeta entity, int offset) {
        // Refills an existing object in place, as refresh() needs, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipoIndicador(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdTipoIndicador(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataCalculoMetaId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(RelatorioCalculoMeta entity, long rowId) {
        // Stores the generated rowid in the entity, so hasKey is true after insert.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RelatorioCalculoMeta entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(RelatorioCalculoMeta entity) {
        // A key counts as present once id is non-null, whether the caller set it or insert did.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "relatorioCalculoMetaList" to-many relationship of DataStatusCalculoMeta.
     */
    public List<RelatorioCalculoMeta> _queryDataStatusCalculoMeta_RelatorioCalculoMetaList(Long dataCalculoMetaId) {
        // The lock makes concurrent first calls build the shared query only once.
        synchronized (this) {
            if (dataStatusCalculoMeta_RelatorioCalculoMetaListQuery == null) {
                QueryBuilder<RelatorioCalculoMeta> queryBuilder = queryBuilder();
                // eq(null) is a placeholder; the real id is bound as parameter 0 on each call.
                queryBuilder.where(Properties.DataCalculoMetaId.eq(null));
                dataStatusCalculoMeta_RelatorioCalculoMetaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setParameter on one thread does not
        // change another's query.
        Query<RelatorioCalculoMeta> query = dataStatusCalculoMeta_RelatorioCalculoMetaListQuery.forCurrentThread();
        query.setParameter(0, dataCalculoMetaId);
        return query.list();
    }

}
