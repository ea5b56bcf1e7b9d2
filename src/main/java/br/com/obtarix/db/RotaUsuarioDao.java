/*
 * Maps RotaUsuario objects to the ROTA_USUARIO SQLite table for greenDAO: it creates and drops the
 * table, writes an entity's eleven fields into a prepared statement and reads them back from a
 * cursor. Column position is the shared contract. The Property ordinals, the CREATE TABLE column
 * order, the 1-based bind indexes and the cursor offsets all describe the same eleven positions,
 * so adding or moving a column means changing all four together. After an insert the new row id is
 * copied back into the entity. A query built once and then cached loads the rows for one
 * DATA_STATUS_ROTA_USUARIO_ID value.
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
 * DAO for table "ROTA_USUARIO".
*/
public class RotaUsuarioDao extends AbstractDao<RotaUsuario, Long> {

    public static final String TABLENAME = "ROTA_USUARIO";

    /**
     * Properties of entity RotaUsuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the key column. Each ordinal equals the column's position in createTable
         * and its cursor offset in readEntity, and is one less than its bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rota = new Property(1, String.class, "rota", false, "ROTA");
        public final static Property TipoRota = new Property(2, String.class, "tipoRota", false, "TIPO_ROTA");
        public final static Property StatusRota = new Property(3, String.class, "statusRota", false, "STATUS_ROTA");
        public final static Property Cor = new Property(4, String.class, "cor", false, "COR");
        public final static Property DataRota = new Property(5, String.class, "dataRota", false, "DATA_ROTA");
        public final static Property IdUsuario = new Property(6, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdCodigo = new Property(7, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * This Boolean is kept in an INTEGER column as 1 or 0.
         */
        public final static Property Ativo = new Property(8, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdTipoRota = new Property(9, Integer.class, "idTipoRota", false, "ID_TIPO_ROTA");
        /**
         * Holds the value that _queryDataStatusRotasUsuario_RotaUsuarioList filters on.
         * createTable declares it as a plain INTEGER with no constraint.
         */
        public final static Property DataStatusRotaUsuarioId = new Property(10, Long.class, "dataStatusRotaUsuarioId", false, "DATA_STATUS_ROTA_USUARIO_ID");
    }

    /**
     * Only the two-argument constructor sets this field, and attachEntity passes it to each
     * attached entity. With the one-argument constructor it stays null, and null is what gets
     * passed.
     */
    private DaoSession daoSession;

    /**
     * Built on first use inside the synchronized block and then reused for every later call.
     */
    private Query<RotaUsuario> dataStatusRotaUsuario_RotaUsuarioListQuery;

    public RotaUsuarioDao(DaoConfig config) {
        super(config);
    }
    
    public RotaUsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, which
        // updateKeyAfterInsert depends on. No column is NOT NULL, so any field may be stored as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROTA_USUARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROTA\" TEXT," + // 1: rota
                "\"TIPO_ROTA\" TEXT," + // 2: tipoRota
                "\"STATUS_ROTA\" TEXT," + // 3: statusRota
                "\"COR\" TEXT," + // 4: cor
                "\"DATA_ROTA\" TEXT," + // 5: dataRota
                "\"ID_USUARIO\" INTEGER," + // 6: idUsuario
                "\"ID_CODIGO\" INTEGER," + // 7: idCodigo
                "\"ATIVO\" INTEGER," + // 8: ativo
                "\"ID_TIPO_ROTA\" INTEGER," + // 9: idTipoRota
                "\"DATA_STATUS_ROTA_USUARIO_ID\" INTEGER);"); // 10: dataStatusRotaUsuarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a table that is absent does not
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROTA_USUARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RotaUsuario entity) {
        // Statements are reused from one entity to the next, and the null fields below are skipped
        // rather than bound. Clearing first resets every parameter to NULL, so a skipped field
        // cannot carry over the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null, parameter 1 stays NULL and SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String rota = entity.getRota();
        if (rota != null) {
            stmt.bindString(2, rota);
        }
 
        String tipoRota = entity.getTipoRota();
        if (tipoRota != null) {
            stmt.bindString(3, tipoRota);
        }
 
        String statusRota = entity.getStatusRota();
        if (statusRota != null) {
            stmt.bindString(4, statusRota);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        String dataRota = entity.getDataRota();
        if (dataRota != null) {
            stmt.bindString(6, dataRota);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(7, idUsuario);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0. readEntity reads any non-zero value back as
            // true.
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Integer idTipoRota = entity.getIdTipoRota();
        if (idTipoRota != null) {
            stmt.bindLong(10, idTipoRota);
        }
 
        Long dataStatusRotaUsuarioId = entity.getDataStatusRotaUsuarioId();
        if (dataStatusRotaUsuarioId != null) {
            stmt.bindLong(11, dataStatusRotaUsuarioId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RotaUsuario entity) {
        // Does the same binding as the DatabaseStatement overload, but for the raw Android
        // SQLiteStatement path. Both overloads must bind the same fields at the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rota = entity.getRota();
        if (rota != null) {
            stmt.bindString(2, rota);
        }
 
        String tipoRota = entity.getTipoRota();
        if (tipoRota != null) {
            stmt.bindString(3, tipoRota);
        }
 
        String statusRota = entity.getStatusRota();
        if (statusRota != null) {
            stmt.bindString(4, statusRota);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        String dataRota = entity.getDataRota();
        if (dataRota != null) {
            stmt.bindString(6, dataRota);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(7, idUsuario);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Integer idTipoRota = entity.getIdTipoRota();
        if (idTipoRota != null) {
            stmt.bindLong(10, idTipoRota);
        }
 
        Long dataStatusRotaUsuarioId = entity.getDataStatusRotaUsuarioId();
        if (dataStatusRotaUsuarioId != null) {
            stmt.bindLong(11, dataStatusRotaUsuarioId);
        }
    }

    @Override
    protected final void attachEntity(RotaUsuario entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, and gives the entity the session
        // captured in the constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RotaUsuario readEntity(Cursor cursor, int offset) {
        // offset is the column where this entity's first field sits in the row. With offset 3, for
        // example, id comes from column 3 and dataStatusRotaUsuarioId from column 13. Each NULL
        // column becomes a null field.
        RotaUsuario entity = new RotaUsuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rota
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tipoRota
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // statusRota
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataRota
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idUsuario
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCodigo
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ativo
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idTipoRota
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // dataStatusRotaUsuarioId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RotaUsuario entity, int offset) {
        // Fills an existing instance instead of creating a new one, using the same offsets and
        // NULL handling as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRota(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTipoRota(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatusRota(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataRota(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdUsuario(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdCodigo(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // A stored 1 becomes true, 0 becomes false, and NULL stays null.
        entity.setAtivo(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIdTipoRota(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDataStatusRotaUsuarioId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RotaUsuario entity, long rowId) {
        // Because _id is the rowid, the entity receives the key it was stored under. For example,
        // an insert that returns rowId 42 sets id to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RotaUsuario entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RotaUsuario entity) {
        // Unlike getKey, this reads the id from entity directly, so entity must not be null. An
        // entity inserted without an explicit id reports false until updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh entities through this DAO.
        return true;
    }
    
    /** Internal query to resolve the "rotaUsuarioList" to-many relationship of DataStatusRotasUsuario. */
    public List<RotaUsuario> _queryDataStatusRotasUsuario_RotaUsuarioList(Long dataStatusRotaUsuarioId) {
        // Only the one-time build is locked. Once the query exists, the field is never reassigned.
        synchronized (this) {
            if (dataStatusRotaUsuario_RotaUsuarioListQuery == null) {
                QueryBuilder<RotaUsuario> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder at parameter index 0. Its real value is supplied
                // on each call by setParameter below.
                queryBuilder.where(Properties.DataStatusRotaUsuarioId.eq(null));
                dataStatusRotaUsuario_RotaUsuarioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance owned by the calling thread, so setting the
        // parameter here does not affect callers on other threads.
        Query<RotaUsuario> query = dataStatusRotaUsuario_RotaUsuarioListQuery.forCurrentThread();
        query.setParameter(0, dataStatusRotaUsuarioId);
        // Returns all rows whose DATA_STATUS_ROTA_USUARIO_ID equals the given value, in no
        // declared order. If none match, the list is empty.
        return query.list();
    }

}
