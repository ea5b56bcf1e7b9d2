/*
 * Maps UsuarioClienteAgendaEfetividadeDetalhe entities to and from the
 * USUARIO_CLIENTE_AGENDA_EFETIVIDADE_DETALHE table through greenDAO's AbstractDao. Writes go
 * through bindValues, which fills the insert or update statement by column position, and then
 * through updateKeyAfterInsert, which stores the generated row id on the entity. Reads go through
 * readKey and readEntity, which take columns from a cursor starting at a given offset. One column
 * index order ties the Properties ordinals, the createTable column list, the bind positions and
 * the cursor offsets together. A lazily built, cached query returns every row whose
 * USUARIO_AGENDA_EFETIVIDADE_ID equals a given parent id.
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
* DAO for table "USUARIO_CLIENTE_AGENDA_EFETIVIDADE_DETALHE".
*/
public class UsuarioClienteAgendaEfetividadeDetalheDao extends AbstractDao<UsuarioClienteAgendaEfetividadeDetalhe, Long> {

    public static final String TABLENAME = "USUARIO_CLIENTE_AGENDA_EFETIVIDADE_DETALHE";

    /**
     * Properties of entity UsuarioClienteAgendaEfetividadeDetalhe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It equals the cursor offset used in readEntity
         * and is one less than the bind position in bindValues, so Cliente (5) is read at offset +
         * 5 and bound at position 6. Only Id is flagged as the primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataReferencia = new Property(1, String.class, "dataReferencia", false, "DATA_REFERENCIA");
        public final static Property IdAgenda = new Property(2, Integer.class, "idAgenda", false, "ID_AGENDA");
        public final static Property IdUsuario = new Property(3, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdCliente = new Property(4, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property Cliente = new Property(5, String.class, "cliente", false, "CLIENTE");
        /**
         * Links the row to its parent UsuarioAgendaEfetividade record and is the column filtered
         * by the to-many query at the end of this class.
         */
        public final static Property UsuarioAgendaEfetividadeId = new Property(6, Long.class, "usuarioAgendaEfetividadeId", false, "USUARIO_AGENDA_EFETIVIDADE_ID");
    }

    /**
     * Built on first use inside a block synchronized on this, then reused for every later call.
     */
    private Query<UsuarioClienteAgendaEfetividadeDetalhe> usuarioAgendaEfetividade_UsuarioClienteAgendaEfetividadeDetalheListQuery;

    public UsuarioClienteAgendaEfetividadeDetalheDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioClienteAgendaEfetividadeDetalheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call can run against a database that already has the table
        // without raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column an alias of SQLite's rowid, so an insert that
        // leaves it unbound gets a generated key. No column is NOT NULL, so every other field may
        // be stored as null.
        db.execSQL("CREATE TABLE " + constraint + "\"USUARIO_CLIENTE_AGENDA_EFETIVIDADE_DETALHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_REFERENCIA\" TEXT," + // 1: dataReferencia
                "\"ID_AGENDA\" INTEGER," + // 2: idAgenda
                "\"ID_USUARIO\" INTEGER," + // 3: idUsuario
                "\"ID_CLIENTE\" INTEGER," + // 4: idCliente
                "\"CLIENTE\" TEXT," + // 5: cliente
                "\"USUARIO_AGENDA_EFETIVIDADE_ID\" INTEGER);"); // 6: usuarioAgendaEfetividadeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO_CLIENTE_AGENDA_EFETIVIDADE_DETALHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsuarioClienteAgendaEfetividadeDetalhe entity) {
        // The statement is reused across entities, and a null field is simply left unbound.
        // Clearing first makes that field NULL instead of keeping the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the rowid, which updateKeyAfterInsert then
        // copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(2, dataReferencia);
        }
 
        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            // The Integer is unboxed and widened to long, because SQLite binds all integers as
            // 64-bit values.
            stmt.bindLong(3, idAgenda);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(6, cliente);
        }
 
        Long usuarioAgendaEfetividadeId = entity.getUsuarioAgendaEfetividadeId();
        if (usuarioAgendaEfetividadeId != null) {
            stmt.bindLong(7, usuarioAgendaEfetividadeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsuarioClienteAgendaEfetividadeDetalhe entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(2, dataReferencia);
        }
 
        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            stmt.bindLong(3, idAgenda);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(6, cliente);
        }
 
        Long usuarioAgendaEfetividadeId = entity.getUsuarioAgendaEfetividadeId();
        if (usuarioAgendaEfetividadeId != null) {
            stmt.bindLong(7, usuarioAgendaEfetividadeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first mapped column, so only offset + 0 is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns begin in the cursor. With an offset of 7, for example,
     * id is read at index 7 and usuarioAgendaEfetividadeId at index 13. Each null column becomes a
     * null field rather than 0.
     */
    @Override
    public UsuarioClienteAgendaEfetividadeDetalhe readEntity(Cursor cursor, int offset) {
        UsuarioClienteAgendaEfetividadeDetalhe entity = new UsuarioClienteAgendaEfetividadeDetalhe(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataReferencia
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idAgenda
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idUsuario
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCliente
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cliente
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // usuarioAgendaEfetividadeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UsuarioClienteAgendaEfetividadeDetalhe entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataReferencia(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdAgenda(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdUsuario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCliente(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCliente(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUsuarioAgendaEfetividadeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UsuarioClienteAgendaEfetividadeDetalhe entity, long rowId) {
        // rowId is the value SQLite generated. For example, inserting with a null id that gets
        // rowid 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UsuarioClienteAgendaEfetividadeDetalhe entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsuarioClienteAgendaEfetividadeDetalhe entity) {
        // Tells the base class whether the entity already carries a primary key. Unlike getKey, it
        // dereferences the entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "usuarioClienteAgendaEfetividadeDetalheList" to-many relationship of UsuarioAgendaEfetividade. */
    public List<UsuarioClienteAgendaEfetividadeDetalhe> _queryUsuarioAgendaEfetividade_UsuarioClienteAgendaEfetividadeDetalheList(Long usuarioAgendaEfetividadeId) {
        // The null check and the build happen under the lock, so concurrent first calls create
        // only one query.
        synchronized (this) {
            if (usuarioAgendaEfetividade_UsuarioClienteAgendaEfetividadeDetalheListQuery == null) {
                QueryBuilder<UsuarioClienteAgendaEfetividadeDetalhe> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call supplies the real value through
                // setParameter.
                queryBuilder.where(Properties.UsuarioAgendaEfetividadeId.eq(null));
                usuarioAgendaEfetividade_UsuarioClienteAgendaEfetividadeDetalheListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a per-thread instance of the cached query, so setting the
        // parameter here does not disturb another thread using the same query.
        Query<UsuarioClienteAgendaEfetividadeDetalhe> query = usuarioAgendaEfetividade_UsuarioClienteAgendaEfetividadeDetalheListQuery.forCurrentThread();
        query.setParameter(0, usuarioAgendaEfetividadeId);
        // Runs the query and returns all matching rows, or an empty list when none match.
        return query.list();
    }

}
