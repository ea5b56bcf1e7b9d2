/*
 * Maps MetaCliente objects to the META_CLIENTE SQLite table for greenDAO's AbstractDao. Column
 * positions are fixed in places that must agree: the Properties ordinals, the CREATE TABLE column
 * order, the 1-based bind indexes in both bindValues overloads (ordinal plus one) and the cursor
 * offsets in both readEntity overloads. On insert, bindValues fills the statement, SQLite assigns
 * a row id when id is null, and updateKeyAfterInsert copies that id back into the entity. The
 * cached query at the end serves the metaClienteList relation by filtering rows on
 * DATA_META_CLIENTE_ID.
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

public class MetaClienteDao extends AbstractDao<MetaCliente, Long> {

    public static final String TABLENAME = "META_CLIENTE";

    /**
     * Properties of entity MetaCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCliente = new Property(1, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property Cliente = new Property(2, String.class, "cliente", false, "CLIENTE");
        public final static Property IdUsuario = new Property(3, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Cor = new Property(4, String.class, "cor", false, "COR");
        public final static Property FiltroMeta = new Property(5, Boolean.class, "filtroMeta", false, "FILTRO_META");
        public final static Property DataMetaClienteId = new Property(6, Long.class, "dataMetaClienteId", false, "DATA_META_CLIENTE_ID");
    }

    /**
     * Built on the first relation lookup and reused afterwards. It is created under a lock on this
     * DAO.
     */
    private Query<MetaCliente> dataStatusMetaCliente_MetaClienteListQuery;

    public MetaClienteDao(DaoConfig config) {
        super(config);
    }

    public MetaClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "META_CLIENTE" (...), which
        // does nothing when the table already exists. False makes a second call fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted with a
        // null id gets the next rowid automatically. FILTRO_META keeps the Boolean as an INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"META_CLIENTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CLIENTE\" INTEGER," + // 1: idCliente
                "\"CLIENTE\" TEXT," + // 2: cliente
                "\"ID_USUARIO\" INTEGER," + // 3: idUsuario
                "\"COR\" TEXT," + // 4: cor
                "\"FILTRO_META\" INTEGER," + // 5: filtroMeta
                "\"DATA_META_CLIENTE_ID\" INTEGER);"); // 6: dataMetaClienteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists false gives DROP TABLE "META_CLIENTE", which fails when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_CLIENTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaCliente entity) {
        // The statement is reused between entities. Clearing it first makes every null field below
        // stay bound as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }

        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(3, cliente);
        }

        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }

        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }

        Boolean filtroMeta = entity.getFiltroMeta();
        if (filtroMeta != null) {
            // Stores true as 1 and false as 0. readEntity decodes these with getShort != 0.
            stmt.bindLong(6, filtroMeta ? 1L: 0L);
        }

        Long dataMetaClienteId = entity.getDataMetaClienteId();
        if (dataMetaClienteId != null) {
            stmt.bindLong(7, dataMetaClienteId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaCliente entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }

        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(3, cliente);
        }

        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }

        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }

        Boolean filtroMeta = entity.getFiltroMeta();
        if (filtroMeta != null) {
            stmt.bindLong(6, filtroMeta ? 1L: 0L);
        }

        Long dataMetaClienteId = entity.getDataMetaClienteId();
        if (dataMetaClienteId != null) {
            stmt.bindLong(7, dataMetaClienteId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0, matching Id's ordinal 0. A NULL column reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MetaCliente readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor: 0 for a plain row, or
        // higher when its columns follow others. Each column is checked with isNull first, because
        // the primitive getters cannot return null.
        MetaCliente entity = new MetaCliente( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCliente
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cliente
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idUsuario
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cor
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // filtroMeta
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataMetaClienteId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MetaCliente entity, int offset) {
        // Refills an existing object in place, as refresh needs, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCliente(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCliente(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdUsuario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Example: a stored 1 becomes true, 0 becomes false, and any other non-zero value also
        // becomes true.
        entity.setFiltroMeta(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDataMetaClienteId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MetaCliente entity, long rowId) {
        // Example: inserting a MetaCliente with a null id into a table whose highest rowid is 4
        // gives rowId 5. That value becomes the entity's id, so a later update or delete finds the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MetaCliente entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MetaCliente entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "metaClienteList" to-many relationship of DataStatusMetaCliente. */
    public List<MetaCliente> _queryDataStatusMetaCliente_MetaClienteList(Long dataMetaClienteId) {
        // Only the build is locked, so two threads arriving together still create the shared query
        // once.
        synchronized (this) {
            if (dataStatusMetaCliente_MetaClienteListQuery == null) {
                QueryBuilder<MetaCliente> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. The real value is set on each call below.
                queryBuilder.where(Properties.DataMetaClienteId.eq(null));
                dataStatusMetaCliente_MetaClienteListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy bound to the calling thread, so setting its parameter does
        // not disturb another thread using the same cached query.
        Query<MetaCliente> query = dataStatusMetaCliente_MetaClienteListQuery.forCurrentThread();
        query.setParameter(0, dataMetaClienteId);
        // Example: dataMetaClienteId 7 returns every META_CLIENTE row whose DATA_META_CLIENTE_ID
        // is 7.
        return query.list();
    }

}
