/*
 * Maps ClienteRealizadoSemana entities to and from the CLIENTE_REALIZADO_SEMANA SQLite table
 * through greenDAO's AbstractDao. Writes go through bindValues, which copies each of the six
 * fields into a prepared statement by position, and reads go through readEntity, which rebuilds an
 * entity at the same positions. The Properties ordinals, the createTable column order, the bind
 * indices and the cursor offsets must therefore stay aligned. The query method at the end is built
 * lazily and runs per thread; it returns the rows whose DATA_STATUS_CLIENTE_REALIZADO_SEMANA_ID
 * equals a given parent id.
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
 * DAO for table "CLIENTE_REALIZADO_SEMANA".
*/
public class ClienteRealizadoSemanaDao extends AbstractDao<ClienteRealizadoSemana, Long> {

    /**
     * createTable and dropTable repeat this name as literals, so renaming the table means changing
     * those strings too.
     */
    public static final String TABLENAME = "CLIENTE_REALIZADO_SEMANA";

    /**
     * Properties of entity ClienteRealizadoSemana.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column position: the cursor reads at offset plus ordinal, and
         * statements bind at ordinal plus one, so Qtde (ordinal 1) binds at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Qtde = new Property(1, Integer.class, "qtde", false, "QTDE");
        public final static Property IdTipoFormulario = new Property(2, Integer.class, "idTipoFormulario", false, "ID_TIPO_FORMULARIO");
        public final static Property IdFormulario = new Property(3, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdCliente = new Property(4, Integer.class, "idCliente", false, "ID_CLIENTE");
        /**
         * Link to the parent row; the to-many query at the end of the class filters on this
         * column.
         */
        public final static Property DataStatusClienteRealizadoSemanaId = new Property(5, Long.class, "dataStatusClienteRealizadoSemanaId", false, "DATA_STATUS_CLIENTE_REALIZADO_SEMANA_ID");
    }

    /**
     * Query template built on the first call of the to-many query method under the lock on this
     * DAO, then reused.
     */
    private Query<ClienteRealizadoSemana> dataStatusClienteRealizadoSemana_ClienteRealizadoSemanaListQuery;


    public ClienteRealizadoSemanaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO keeps no copy and does not override
     * attachEntity, so loaded entities are not handed the session here.
     */
    public ClienteRealizadoSemanaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Property ordinals; _id as INTEGER PRIMARY KEY lets SQLite
        // assign the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENTE_REALIZADO_SEMANA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QTDE\" INTEGER," + // 1: qtde
                "\"ID_TIPO_FORMULARIO\" INTEGER," + // 2: idTipoFormulario
                "\"ID_FORMULARIO\" INTEGER," + // 3: idFormulario
                "\"ID_CLIENTE\" INTEGER," + // 4: idCliente
                "\"DATA_STATUS_CLIENTE_REALIZADO_SEMANA_ID\" INTEGER);"); // 5: dataStatusClienteRealizadoSemanaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists the drop does not fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENTE_REALIZADO_SEMANA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClienteRealizadoSemana entity) {
        // Removes values left from an earlier use of the statement; a null field below is skipped,
        // so it becomes SQL NULL and not the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound on insert, so SQLite picks the key and updateKeyAfterInsert
            // copies it back.
            stmt.bindLong(1, id);
        }
 
        Integer qtde = entity.getQtde();
        if (qtde != null) {
            stmt.bindLong(2, qtde);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(3, idTipoFormulario);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(4, idFormulario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        Long dataStatusClienteRealizadoSemanaId = entity.getDataStatusClienteRealizadoSemanaId();
        if (dataStatusClienteRealizadoSemanaId != null) {
            stmt.bindLong(6, dataStatusClienteRealizadoSemanaId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant for Android's SQLiteStatement; changes must
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClienteRealizadoSemana entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer qtde = entity.getQtde();
        if (qtde != null) {
            stmt.bindLong(2, qtde);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(3, idTipoFormulario);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(4, idFormulario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        Long dataStatusClienteRealizadoSemanaId = entity.getDataStatusClienteRealizadoSemanaId();
        if (dataStatusClienteRealizadoSemanaId != null) {
            stmt.bindLong(6, dataStatusClienteRealizadoSemanaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClienteRealizadoSemana readEntity(Cursor cursor, int offset) {
        // Reads six columns from offset onward, which is nonzero when these columns follow others
        // in a joined row; each NULL becomes a null field.
        ClienteRealizadoSemana entity = new ClienteRealizadoSemana( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // qtde
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoFormulario
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idFormulario
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCliente
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusClienteRealizadoSemanaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClienteRealizadoSemana entity, int offset) {
        // Overwrites every field of an existing instance, id included, from the same positions as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQtde(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdTipoFormulario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdFormulario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCliente(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDataStatusClienteRealizadoSemanaId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClienteRealizadoSemana entity, long rowId) {
        // Stores the row id SQLite assigned and returns it as the key: an insert with a null id
        // that lands in row 3 leaves getId() returning 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClienteRealizadoSemana entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClienteRealizadoSemana entity) {
        // Only an entity whose id is set counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base DAO to modify entities, such as setting the key after insert.
        return true;
    }
    
    /** Internal query to resolve the "clienteRealizadoSemanaList" to-many relationship of DataStatusClienteRealizadoSemana. */
    public List<ClienteRealizadoSemana> _queryDataStatusClienteRealizadoSemana_ClienteRealizadoSemanaList(Long dataStatusClienteRealizadoSemanaId) {
        // The lock keeps concurrent first calls from each building their own template.
        synchronized (this) {
            if (dataStatusClienteRealizadoSemana_ClienteRealizadoSemanaListQuery == null) {
                QueryBuilder<ClienteRealizadoSemana> queryBuilder = queryBuilder();
                // The null is a placeholder for the single parameter, which setParameter(0, ...)
                // replaces with the parent id on every call.
                queryBuilder.where(Properties.DataStatusClienteRealizadoSemanaId.eq(null));
                dataStatusClienteRealizadoSemana_ClienteRealizadoSemanaListQuery = queryBuilder.build();
            }
        }
        // Gives this thread its own query instance, so the parameter set next cannot clash with
        // another thread's call.
        Query<ClienteRealizadoSemana> query = dataStatusClienteRealizadoSemana_ClienteRealizadoSemanaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusClienteRealizadoSemanaId);
        // Returns an empty list when nothing matches; a null parent id matches no row, because SQL
        // equality with NULL is never true.
        return query.list();
    }

}
