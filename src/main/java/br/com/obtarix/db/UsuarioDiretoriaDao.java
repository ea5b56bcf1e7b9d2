/*
 * Maps UsuarioDiretoria objects to rows of the USUARIO_DIRETORIA SQLite table through greenDAO's
 * AbstractDao, keyed by the Long _id column. Six places share one column order and must change
 * together: the Properties ordinals, the column list in createTable, the 1-based bind indexes in
 * both bindValues overloads and the cursor offsets in both readEntity methods. On insert the base
 * class binds the values and then calls updateKeyAfterInsert, which copies the new row id back
 * into the entity. A query, built once and then cached, lists the rows whose
 * DATA_STATUS_JSON_USUARIO_DIRETORIA_ID matches a given DataStatusJsonUsuarioDiretoria key.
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
 * DAO for table "USUARIO_DIRETORIA".
*/
public class UsuarioDiretoriaDao extends AbstractDao<UsuarioDiretoria, Long> {

    public static final String TABLENAME = "USUARIO_DIRETORIA";

    /**
     * Properties of entity UsuarioDiretoria.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * only Id is flagged as key, and its _id column is an INTEGER PRIMARY KEY, so it aliases
         * SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdDiretoria = new Property(2, Integer.class, "idDiretoria", false, "ID_DIRETORIA");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IsAtivo = new Property(4, Boolean.class, "isAtivo", false, "IS_ATIVO");
        public final static Property DataStatusJsonUsuarioDiretoriaId = new Property(5, Long.class, "dataStatusJsonUsuarioDiretoriaId", false, "DATA_STATUS_JSON_USUARIO_DIRETORIA_ID");
    }

    /**
     * Null until the first call of _queryDataStatusJsonUsuarioDiretoria_UsuarioDiretoriaList
     * builds it; after that one instance is shared by every thread.
     */
    private Query<UsuarioDiretoria> dataStatusJsonUsuarioDiretoria_UsuarioDiretoriaListQuery;

    public UsuarioDiretoriaDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioDiretoriaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USUARIO_DIRETORIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"ID_DIRETORIA\" INTEGER," + // 2: idDiretoria
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"IS_ATIVO\" INTEGER," + // 4: isAtivo
                "\"DATA_STATUS_JSON_USUARIO_DIRETORIA_ID\" INTEGER);"); // 5: dataStatusJsonUsuarioDiretoriaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO_DIRETORIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsuarioDiretoria entity) {
        // The statement is reused between entities, and a null field below is simply not bound, so
        // clearing first makes that column go as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer idDiretoria = entity.getIdDiretoria();
        if (idDiretoria != null) {
            stmt.bindLong(3, idDiretoria);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean isAtivo = entity.getIsAtivo();
        if (isAtivo != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0; a null isAtivo
            // stays unbound and is stored as NULL.
            stmt.bindLong(5, isAtivo ? 1L: 0L);
        }
 
        Long dataStatusJsonUsuarioDiretoriaId = entity.getDataStatusJsonUsuarioDiretoriaId();
        if (dataStatusJsonUsuarioDiretoriaId != null) {
            stmt.bindLong(6, dataStatusJsonUsuarioDiretoriaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsuarioDiretoria entity) {
        // Binds the same six values as the DatabaseStatement overload, but onto a plain Android
        // SQLiteStatement; both must be kept in step when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer idDiretoria = entity.getIdDiretoria();
        if (idDiretoria != null) {
            stmt.bindLong(3, idDiretoria);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean isAtivo = entity.getIsAtivo();
        if (isAtivo != null) {
            stmt.bindLong(5, isAtivo ? 1L: 0L);
        }
 
        Long dataStatusJsonUsuarioDiretoriaId = entity.getDataStatusJsonUsuarioDiretoriaId();
        if (dataStatusJsonUsuarioDiretoriaId != null) {
            stmt.bindLong(6, dataStatusJsonUsuarioDiretoriaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so its columns can follow
        // others in a joined row; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UsuarioDiretoria readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 through offset+5 in Properties order; NULL columns become
        // null fields rather than 0 or false, and IS_ATIVO is read as a short where any nonzero
        // value counts as true.
        UsuarioDiretoria entity = new UsuarioDiretoria( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idDiretoria
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isAtivo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusJsonUsuarioDiretoriaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UsuarioDiretoria entity, int offset) {
        // Refills an existing instance from the same column layout instead of building a new one;
        // a NULL column sets the field back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdDiretoria(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIsAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataStatusJsonUsuarioDiretoriaId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UsuarioDiretoria entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; since _id aliases it, an entity inserted
        // with a null id that lands as row 12 comes back with getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UsuarioDiretoria entity) {
        // Null-safe, unlike hasKey below, which calls getId() directly and so needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsuarioDiretoria entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "usuarioDiretoriaList" to-many relationship of DataStatusJsonUsuarioDiretoria. */
    public List<UsuarioDiretoria> _queryDataStatusJsonUsuarioDiretoria_UsuarioDiretoriaList(Long dataStatusJsonUsuarioDiretoriaId) {
        // The lock makes concurrent first calls build only one Query; eq(null) just reserves
        // parameter 0, which is filled in per call below.
        synchronized (this) {
            if (dataStatusJsonUsuarioDiretoria_UsuarioDiretoriaListQuery == null) {
                QueryBuilder<UsuarioDiretoria> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusJsonUsuarioDiretoriaId.eq(null));
                dataStatusJsonUsuarioDiretoria_UsuarioDiretoriaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own copy, so setting parameter 0 cannot change a
        // query another thread is running; passing 7 lists rows whose
        // DATA_STATUS_JSON_USUARIO_DIRETORIA_ID is 7, while null matches none because SQL = NULL
        // is never true.
        Query<UsuarioDiretoria> query = dataStatusJsonUsuarioDiretoria_UsuarioDiretoriaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusJsonUsuarioDiretoriaId);
        return query.list();
    }

}
