/*
 * Maps UsuarioClienteAgenda objects to the USUARIO_CLIENTE_AGENDA table for greenDAO, keyed by the
 * Long _id column. The Properties ordinals set the column order that createTable, both bindValues
 * methods and both readEntity methods depend on, so all of them must change together. On write,
 * bindValues copies the non-null fields into statement parameters, and after an insert
 * updateKeyAfterInsert stores the new row id in the object. On read, readEntity builds or refills
 * objects from cursor columns that start at a given offset. A cached query serves the to-many
 * lookup of rows by DataStatusUsuarioClienteAgendaId.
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

public class UsuarioClienteAgendaDao extends AbstractDao<UsuarioClienteAgenda, Long> {

    public static final String TABLENAME = "USUARIO_CLIENTE_AGENDA";

    /**
     * Properties of entity UsuarioClienteAgenda.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Ordinal n is cursor column offset + n and bind index n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdCliente = new Property(2, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdAgenda = new Property(3, Integer.class, "idAgenda", false, "ID_AGENDA");
        public final static Property OrdemVisita = new Property(4, Integer.class, "ordemVisita", false, "ORDEM_VISITA");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdTipoAgenda = new Property(6, Integer.class, "idTipoAgenda", false, "ID_TIPO_AGENDA");
        public final static Property DataStatusUsuarioClienteAgendaId = new Property(7, Long.class, "dataStatusUsuarioClienteAgendaId", false, "DATA_STATUS_USUARIO_CLIENTE_AGENDA_ID");
    }

    /**
     * The to-many lookup builds this once on first use and shares it afterwards, and creation is
     * guarded by synchronizing on this DAO.
     */
    private Query<UsuarioClienteAgenda> dataStatusUsuarioClienteAgenda_UsuarioClienteAgendaListQuery;

    public UsuarioClienteAgendaDao(DaoConfig config) {
        super(config);
    }

    public UsuarioClienteAgendaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true the statement becomes CREATE TABLE IF NOT EXISTS, so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats an INTEGER PRIMARY KEY column as the rowid alias, so inserting a null id
        // lets SQLite choose the key. No column is NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USUARIO_CLIENTE_AGENDA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"ID_CLIENTE\" INTEGER," + // 2: idCliente
                "\"ID_AGENDA\" INTEGER," + // 3: idAgenda
                "\"ORDEM_VISITA\" INTEGER," + // 4: ordemVisita
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ID_TIPO_AGENDA\" INTEGER," + // 6: idTipoAgenda
                "\"DATA_STATUS_USUARIO_CLIENTE_AGENDA_ID\" INTEGER);"); // 7: dataStatusUsuarioClienteAgendaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO_CLIENTE_AGENDA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsuarioClienteAgenda entity) {
        // The statement is reused, so it must be cleared first. A field that is null now is simply
        // not bound, and without the clear it would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();

        // Bind indexes start at 1, so the column with ordinal 0 binds at index 1 and the last
        // column, ordinal 7, at index 8.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            // The Integer is widened to long for bindLong, and readEntity reads it back with
            // getInt.
            stmt.bindLong(2, idUsuario);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(3, idCliente);
        }

        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            stmt.bindLong(4, idAgenda);
        }

        Integer ordemVisita = entity.getOrdemVisita();
        if (ordemVisita != null) {
            stmt.bindLong(5, ordemVisita);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }

        Integer idTipoAgenda = entity.getIdTipoAgenda();
        if (idTipoAgenda != null) {
            stmt.bindLong(7, idTipoAgenda);
        }

        Long dataStatusUsuarioClienteAgendaId = entity.getDataStatusUsuarioClienteAgendaId();
        if (dataStatusUsuarioClienteAgendaId != null) {
            stmt.bindLong(8, dataStatusUsuarioClienteAgendaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsuarioClienteAgenda entity) {
        // Binds the same columns at the same indexes as the DatabaseStatement version, but for the
        // Android SQLiteStatement path, so both versions must keep the same order.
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

        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            stmt.bindLong(4, idAgenda);
        }

        Integer ordemVisita = entity.getOrdemVisita();
        if (ordemVisita != null) {
            stmt.bindLong(5, ordemVisita);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }

        Integer idTipoAgenda = entity.getIdTipoAgenda();
        if (idTipoAgenda != null) {
            stmt.bindLong(7, idTipoAgenda);
        }

        Long dataStatusUsuarioClienteAgendaId = entity.getDataStatusUsuarioClienteAgendaId();
        if (dataStatusUsuarioClienteAgendaId != null) {
            stmt.bindLong(8, dataStatusUsuarioClienteAgendaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's offset, and a NULL in that column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UsuarioClienteAgenda readEntity(Cursor cursor, int offset) {
        // The offset lets an entity be read from a cursor row whose columns start later than 0.
        // For example, with offset 8, idCliente (ordinal 2) comes from column 10.
        UsuarioClienteAgenda entity = new UsuarioClienteAgenda( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCliente
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idAgenda
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ordemVisita
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idTipoAgenda
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusUsuarioClienteAgendaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsuarioClienteAgenda entity, int offset) {
        // Refills an existing object in place from the same columns. It overwrites every field,
        // and it sets a field to null where that column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdCliente(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdAgenda(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setOrdemVisita(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdTipoAgenda(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusUsuarioClienteAgendaId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UsuarioClienteAgenda entity, long rowId) {
        // Stores SQLite's new row id in the object, and that is how insert() on the entity leaves
        // its id set.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UsuarioClienteAgenda entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UsuarioClienteAgenda entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity.
        return true;
    }
    
    /** Internal query to resolve the "usuarioClienteAgendaList" to-many relationship of DataStatusUsuarioClienteAgenda. */
    public List<UsuarioClienteAgenda> _queryDataStatusUsuarioClienteAgenda_UsuarioClienteAgendaList(Long dataStatusUsuarioClienteAgendaId) {
        synchronized (this) {
            // Here eq(null) only creates the parameter slot in the built query, and each call then
            // sets the real id at index 0 below.
            if (dataStatusUsuarioClienteAgenda_UsuarioClienteAgendaListQuery == null) {
                QueryBuilder<UsuarioClienteAgenda> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusUsuarioClienteAgendaId.eq(null));
                dataStatusUsuarioClienteAgenda_UsuarioClienteAgendaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter does not affect other threads running the same lookup.
        Query<UsuarioClienteAgenda> query = dataStatusUsuarioClienteAgenda_UsuarioClienteAgendaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusUsuarioClienteAgendaId);
        return query.list();
    }

}
