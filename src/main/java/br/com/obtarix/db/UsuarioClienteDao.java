/*
 * Maps UsuarioCliente entities to and from the USUARIO_CLIENTE table through greenDAO's
 * AbstractDao. bindValues writes the fields into statements by column position, and
 * updateKeyAfterInsert puts the generated row id back on the entity. readKey and readEntity
 * rebuild keys and entities from a cursor at a given offset. Column order is shared by the
 * Properties ordinals, createTable, the bind positions and the cursor offsets. A cached query
 * lists the rows that belong to one DATA_STATUS_USUARIO_CLIENTE_ID value.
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
* DAO for table "USUARIO_CLIENTE".
*/
public class UsuarioClienteDao extends AbstractDao<UsuarioCliente, Long> {

    public static final String TABLENAME = "USUARIO_CLIENTE";

    /**
     * Properties of entity UsuarioCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and one less than the bind position. For example,
         * IdCodigo (3) is read at offset + 3 and bound at position 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdCliente = new Property(2, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Parent key that the to-many query filters on.
         */
        public final static Property DataStatusUsuarioClienteId = new Property(4, Long.class, "dataStatusUsuarioClienteId", false, "DATA_STATUS_USUARIO_CLIENTE_ID");
    }

    /**
     * Created once on demand under synchronization on this, then shared by every caller.
     */
    private Query<UsuarioCliente> dataStatusUsuarioCliente_UsuarioClienteListQuery;

    public UsuarioClienteDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE fail if the table exists, while "IF NOT EXISTS " makes
        // it a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column aliases SQLite's rowid, so an unbound id on insert gets a generated
        // value. The other four columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USUARIO_CLIENTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"ID_CLIENTE\" INTEGER," + // 2: idCliente
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"DATA_STATUS_USUARIO_CLIENTE_ID\" INTEGER);"); // 4: dataStatusUsuarioClienteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // "IF EXISTS " keeps the drop from failing on a database that lacks the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO_CLIENTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsuarioCliente entity) {
        // Clearing matters because null fields skip their bind call. Without it, a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            // The Integer is widened to long for binding, and a null value leaves the slot NULL.
            stmt.bindLong(2, idUsuario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(3, idCliente);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Long dataStatusUsuarioClienteId = entity.getDataStatusUsuarioClienteId();
        if (dataStatusUsuarioClienteId != null) {
            stmt.bindLong(5, dataStatusUsuarioClienteId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsuarioCliente entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(3, idCliente);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Long dataStatusUsuarioClienteId = entity.getDataStatusUsuarioClienteId();
        if (dataStatusUsuarioClienteId != null) {
            stmt.bindLong(5, dataStatusUsuarioClienteId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UsuarioCliente readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same method works when this entity's columns
        // follow another table's in a joined cursor. A NULL column gives a null field.
        UsuarioCliente entity = new UsuarioCliente(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCliente
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataStatusUsuarioClienteId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UsuarioCliente entity, int offset) {
        // Refreshes an existing instance field by field from the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdCliente(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDataStatusUsuarioClienteId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UsuarioCliente entity, long rowId) {
        // For example, an insert with no id that receives rowid 3 sets id to 3 and returns 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UsuarioCliente entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsuarioCliente entity) {
        // True only once an id has been set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "usuarioClienteList" to-many relationship. */
    public List<UsuarioCliente> _queryDataStatusUsuarioCliente_UsuarioClienteList(Long dataStatusUsuarioClienteId) {
        // Guards the lazy construction, so two threads calling for the first time cannot each
        // build and store a query.
        synchronized (this) {
            if (dataStatusUsuarioCliente_UsuarioClienteListQuery == null) {
                QueryBuilder<UsuarioCliente> queryBuilder = queryBuilder();
                // The null here is a placeholder for parameter 0, which setParameter fills on
                // every call.
                queryBuilder.where(Properties.DataStatusUsuarioClienteId.eq(null));
                dataStatusUsuarioCliente_UsuarioClienteListQuery = queryBuilder.build();
            }
        }
        // Each thread receives its own copy of the cached query, so the parameter set below stays
        // local to this call.
        Query<UsuarioCliente> query = dataStatusUsuarioCliente_UsuarioClienteListQuery.forCurrentThread();
        query.setParameter(0, dataStatusUsuarioClienteId);
        // Returns every row whose DATA_STATUS_USUARIO_CLIENTE_ID equals the argument, or an empty
        // list.
        return query.list();
    }

}
