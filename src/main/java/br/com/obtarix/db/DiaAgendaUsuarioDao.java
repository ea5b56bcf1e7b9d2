/*
 * Stores DiaAgendaUsuario objects in a five-column SQLite table through greenDAO and lists the
 * rows that share one parent key. Property ordinals, bind indexes (ordinal plus one) and cursor
 * offsets (offset plus ordinal) must stay aligned across createTable, both bindValues overloads
 * and both readEntity overloads. After an insert, updateKeyAfterInsert writes the new row id into
 * the entity. The child-list query is compiled on first use and cached in a field shared by all
 * threads.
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
 * DAO for table "DIA_AGENDA_USUARIO".
*/
public class DiaAgendaUsuarioDao extends AbstractDao<DiaAgendaUsuario, Long> {

    public static final String TABLENAME = "DIA_AGENDA_USUARIO";

    /**
     * Properties of entity DiaAgendaUsuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataReferencia = new Property(1, String.class, "dataReferencia", false, "DATA_REFERENCIA");
        public final static Property IdCodigo = new Property(2, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(3, Boolean.class, "ativo", false, "ATIVO");
        /**
         * Foreign-key column used by the child-list query. It holds the parent's id, not this
         * row's id.
         */
        public final static Property DataDiaAgendaUsuarioId = new Property(4, Long.class, "dataDiaAgendaUsuarioId", false, "DATA_DIA_AGENDA_USUARIO_ID");
    }

    /**
     * Null until the first call to the child-list method, which compiles the query and stores it
     * here.
     */
    private Query<DiaAgendaUsuario> dataStatusDiaAgendaUsuario_DiaAgendaUsuarioListQuery;

    public DiaAgendaUsuarioDao(DaoConfig config) {
        super(config);
    }
    
    public DiaAgendaUsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so a repeated call does not fail on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIA_AGENDA_USUARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_REFERENCIA\" TEXT," + // 1: dataReferencia
                "\"ID_CODIGO\" INTEGER," + // 2: idCodigo
                "\"ATIVO\" INTEGER," + // 3: ativo
                "\"DATA_DIA_AGENDA_USUARIO_ID\" INTEGER);"); // 4: dataDiaAgendaUsuarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIA_AGENDA_USUARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiaAgendaUsuario entity) {
        // Bindings are cleared first so a null field is stored as SQL NULL rather than keeping a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based: id is at 1, dataReferencia at 2, and so on through
            // dataDiaAgendaUsuarioId at 5. A null id lets SQLite assign the row id.
            stmt.bindLong(1, id);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(2, dataReferencia);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0; reading treats any nonzero value as true.
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Long dataDiaAgendaUsuarioId = entity.getDataDiaAgendaUsuarioId();
        if (dataDiaAgendaUsuarioId != null) {
            stmt.bindLong(5, dataDiaAgendaUsuarioId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiaAgendaUsuario entity) {
        // Same bindings for the Android statement type; keep both overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(2, dataReferencia);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Long dataDiaAgendaUsuarioId = entity.getDataDiaAgendaUsuarioId();
        if (dataDiaAgendaUsuarioId != null) {
            stmt.bindLong(5, dataDiaAgendaUsuarioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiaAgendaUsuario readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first because getInt, getLong and getShort return 0 for
        // NULL.
        DiaAgendaUsuario entity = new DiaAgendaUsuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataReferencia
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCodigo
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ativo
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataDiaAgendaUsuarioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiaAgendaUsuario entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataReferencia(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCodigo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAtivo(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDataDiaAgendaUsuarioId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DiaAgendaUsuario entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity so its key matches the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DiaAgendaUsuario entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiaAgendaUsuario entity) {
        // entity must not be null. A false result means the row has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Lists the entries belonging to the given DataStatusDiaAgendaUsuario id; the query is built once and reused. */
    public List<DiaAgendaUsuario> _queryDataStatusDiaAgendaUsuario_DiaAgendaUsuarioList(Long dataDiaAgendaUsuarioId) {
        // The lock covers only the check and build, so two threads making their first call cannot
        // both build and store a query.
        synchronized (this) {
            if (dataStatusDiaAgendaUsuario_DiaAgendaUsuarioListQuery == null) {
                QueryBuilder<DiaAgendaUsuario> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.DataDiaAgendaUsuarioId.eq(null));
                dataStatusDiaAgendaUsuario_DiaAgendaUsuarioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb a concurrent call using the cached query. For example, calling with 7 lists
        // the rows whose DATA_DIA_AGENDA_USUARIO_ID is 7.
        Query<DiaAgendaUsuario> query = dataStatusDiaAgendaUsuario_DiaAgendaUsuarioListQuery.forCurrentThread();
        query.setParameter(0, dataDiaAgendaUsuarioId);
        return query.list();
    }
 
}
