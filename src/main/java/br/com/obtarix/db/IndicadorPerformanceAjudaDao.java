/*
 * Maps IndicadorPerformanceAjuda objects to rows of the INDICADOR_PERFORMANCE_AJUDA table for
 * greenDAO's AbstractDao, which calls these hooks during inserts, loads and refreshes. Properties
 * fixes each field's ordinal and column name, and createTable lays out the columns in that same
 * order. The two bindValues methods write each field at its ordinal plus one, and readKey and both
 * readEntity methods read it back at the offset plus its ordinal. A null field is never bound, so
 * its column stays NULL, and a null id lets SQLite assign the row id that updateKeyAfterInsert
 * copies into the entity.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INDICADOR_PERFORMANCE_AJUDA".
*/
public class IndicadorPerformanceAjudaDao extends AbstractDao<IndicadorPerformanceAjuda, Long> {

    public static final String TABLENAME = "INDICADOR_PERFORMANCE_AJUDA";

    /**
     * Properties of entity IndicadorPerformanceAjuda.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id, and the ordinals 0 to 5 must match the column order in
         * createTable and the positions used in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Indicador = new Property(1, String.class, "indicador", false, "INDICADOR");
        public final static Property Ajuda = new Property(2, String.class, "ajuda", false, "AJUDA");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdIndicador = new Property(5, Integer.class, "idIndicador", false, "ID_INDICADOR");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * to the entity.
     */
    private DaoSession daoSession;


    public IndicadorPerformanceAjudaDao(DaoConfig config) {
        super(config);
    }
    
    public IndicadorPerformanceAjudaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INDICADOR_PERFORMANCE_AJUDA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INDICADOR\" TEXT," + // 1: indicador
                "\"AJUDA\" TEXT," + // 2: ajuda
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"ID_INDICADOR\" INTEGER);"); // 5: idIndicador
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDICADOR_PERFORMANCE_AJUDA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IndicadorPerformanceAjuda entity) {
        // greenDAO reuses the statement, so without this a field that is null now would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are one-based, so the field with ordinal 0 goes to position 1;
            // likewise idCodigo, ordinal 3, goes to position 4.
            stmt.bindLong(1, id);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            stmt.bindString(2, indicador);
        }
 
        String ajuda = entity.getAjuda();
        if (ajuda != null) {
            stmt.bindString(3, ajuda);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Integer idIndicador = entity.getIdIndicador();
        if (idIndicador != null) {
            stmt.bindLong(6, idIndicador);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndicadorPerformanceAjuda entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            stmt.bindString(2, indicador);
        }
 
        String ajuda = entity.getAjuda();
        if (ajuda != null) {
            stmt.bindString(3, ajuda);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Integer idIndicador = entity.getIdIndicador();
        if (idIndicador != null) {
            stmt.bindLong(6, idIndicador);
        }
    }

    @Override
    protected final void attachEntity(IndicadorPerformanceAjuda entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, so its own relationship and active-entity calls can
        // reach other DAOs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code can read
        // rows in which other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IndicadorPerformanceAjuda readEntity(Cursor cursor, int offset) {
        IndicadorPerformanceAjuda entity = new IndicadorPerformanceAjuda(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // indicador
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ajuda
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // idIndicador
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IndicadorPerformanceAjuda entity, int offset) {
        // Fills an existing entity in place, as when refreshing it from its row, with the same
        // null handling as the constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndicador(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAjuda(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIdIndicador(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IndicadorPerformanceAjuda entity, long rowId) {
        // rowId is the id SQLite assigned or kept, so after an insert with a null id the entity
        // carries its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IndicadorPerformanceAjuda entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IndicadorPerformanceAjuda entity) {
        // Unlike getKey, this reads from entity directly, so it expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that the entity's fields can be rewritten in place, as readEntity with an
        // existing entity and updateKeyAfterInsert both do.
        return true;
    }
    
}
