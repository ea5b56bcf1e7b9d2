/*
 * Converts UsuarioFilial objects to and from rows of the USUARIO_FILIAL SQLite table via
 * greenDAO's AbstractDao, keyed by the Long _id column. The six columns appear in one fixed order
 * in Properties, in createTable, in the 1-based indexes of both bindValues overloads and in the
 * cursor offsets of both readEntity methods, so any column change has to touch every one of them.
 * On insert, updateKeyAfterInsert writes SQLite's new row id back into the entity. A lazily built
 * query, cached for reuse, returns the rows tied to one DataStatusJsonUsuarioFilial key through
 * DATA_STATUS_JSON_USUARIO_FILIAL_ID.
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
 * DAO for table "USUARIO_FILIAL".
*/
public class UsuarioFilialDao extends AbstractDao<UsuarioFilial, Long> {

    public static final String TABLENAME = "USUARIO_FILIAL";

    /**
     * Properties of entity UsuarioFilial.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal equals the cursor offset and is one less than the bind index, e.g. IdFilial is
         * offset 2 and bind index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdFilial = new Property(2, Integer.class, "idFilial", false, "ID_FILIAL");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IsAtivo = new Property(4, Boolean.class, "isAtivo", false, "IS_ATIVO");
        public final static Property DataStatusJsonUsuarioFilialId = new Property(5, Long.class, "dataStatusJsonUsuarioFilialId", false, "DATA_STATUS_JSON_USUARIO_FILIAL_ID");
    }

    /**
     * Created on the first call of _queryDataStatusJsonUsuarioFilial_UsuarioFilialList and reused
     * by later calls on any thread.
     */
    private Query<UsuarioFilial> dataStatusJsonUsuarioFilial_UsuarioFilialListQuery;

    public UsuarioFilialDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioFilialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so calling this on a database that already has the
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USUARIO_FILIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"ID_FILIAL\" INTEGER," + // 2: idFilial
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"IS_ATIVO\" INTEGER," + // 4: isAtivo
                "\"DATA_STATUS_JSON_USUARIO_FILIAL_ID\" INTEGER);"); // 5: dataStatusJsonUsuarioFilialId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO_FILIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsuarioFilial entity) {
        // Needed because the statement is reused: fields that are null below are skipped, and
        // without clearing they would keep the previous entity's bound value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer idFilial = entity.getIdFilial();
        if (idFilial != null) {
            stmt.bindLong(3, idFilial);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean isAtivo = entity.getIsAtivo();
        if (isAtivo != null) {
            // Stored as 1 for true and 0 for false, since SQLite keeps booleans as integers; a
            // null isAtivo is left unbound, giving NULL.
            stmt.bindLong(5, isAtivo ? 1L: 0L);
        }
 
        Long dataStatusJsonUsuarioFilialId = entity.getDataStatusJsonUsuarioFilialId();
        if (dataStatusJsonUsuarioFilialId != null) {
            stmt.bindLong(6, dataStatusJsonUsuarioFilialId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsuarioFilial entity) {
        // Same bindings as the DatabaseStatement version, on a raw Android SQLiteStatement; the
        // two overloads must stay identical in column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer idFilial = entity.getIdFilial();
        if (idFilial != null) {
            stmt.bindLong(3, idFilial);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean isAtivo = entity.getIsAtivo();
        if (isAtivo != null) {
            stmt.bindLong(5, isAtivo ? 1L: 0L);
        }
 
        Long dataStatusJsonUsuarioFilialId = entity.getDataStatusJsonUsuarioFilialId();
        if (dataStatusJsonUsuarioFilialId != null) {
            stmt.bindLong(6, dataStatusJsonUsuarioFilialId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id at the given offset; a NULL value yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UsuarioFilial readEntity(Cursor cursor, int offset) {
        // Reads offset+0 through offset+5 in Properties order; NULL columns become null fields,
        // and IS_ATIVO is read as a short, so any nonzero value maps to true and 0 to false.
        UsuarioFilial entity = new UsuarioFilial( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idFilial
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isAtivo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusJsonUsuarioFilialId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UsuarioFilial entity, int offset) {
        // Overwrites every field of the given instance from the current cursor row, including
        // setting fields to null where columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdFilial(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataStatusJsonUsuarioFilialId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UsuarioFilial entity, long rowId) {
        // _id aliases the SQLite row id, so storing rowId keeps the entity tied to its row; an
        // entity inserted with a null id that becomes row 5 then reports getId() as 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UsuarioFilial entity) {
        // Returns null for a null entity, whereas hasKey below calls getId() without a check and
        // needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsuarioFilial entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "usuarioFilialList" to-many relationship of DataStatusJsonUsuarioFilial. */
    public List<UsuarioFilial> _queryDataStatusJsonUsuarioFilial_UsuarioFilialList(Long dataStatusJsonUsuarioFilialId) {
        // Building under the lock keeps concurrent first calls from creating two queries; the null
        // in eq(null) only reserves parameter 0 for the id set per call.
        synchronized (this) {
            if (dataStatusJsonUsuarioFilial_UsuarioFilialListQuery == null) {
                QueryBuilder<UsuarioFilial> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusJsonUsuarioFilialId.eq(null));
                dataStatusJsonUsuarioFilial_UsuarioFilialListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps one caller's parameter from leaking into another thread's
        // query; an id of 3 returns the rows whose DATA_STATUS_JSON_USUARIO_FILIAL_ID is 3, and a
        // null id returns none, since SQL = NULL never matches.
        Query<UsuarioFilial> query = dataStatusJsonUsuarioFilial_UsuarioFilialListQuery.forCurrentThread();
        query.setParameter(0, dataStatusJsonUsuarioFilialId);
        return query.list();
    }

}
