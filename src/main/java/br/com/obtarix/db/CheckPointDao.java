/*
 * Maps CheckPoint objects to the seven-column CHECK_POINT table for greenDAO. Each Property
 * ordinal, column position in createTable, bind index minus one and cursor offset refer to the
 * same field, so the four must change together. Null fields are left unbound on write and come
 * back as null on read. Booleans are stored as INTEGER 0 or 1 and read back as nonzero means true.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CheckPointDao extends AbstractDao<CheckPoint, Long> {

    public static final String TABLENAME = "CHECK_POINT";

    /**
     * Properties of entity CheckPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity field name, primary-key flag and column
         * name. Query builders use these constants to name columns, as Chamada queries do
         * elsewhere.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCliente = new Property(1, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property Cliente = new Property(2, String.class, "cliente", false, "CLIENTE");
        public final static Property Latitude = new Property(3, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IsLocation = new Property(6, Boolean.class, "isLocation", false, "IS_LOCATION");
    }


    public CheckPointDao(DaoConfig config) {
        super(config);
    }

    public CheckPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid. An insert that
        // leaves it NULL gets a generated id, which updateKeyAfterInsert then copies back into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CLIENTE\" INTEGER," + // 1: idCliente
                "\"CLIENTE\" TEXT," + // 2: cliente
                "\"LATITUDE\" REAL," + // 3: latitude
                "\"LONGITUDE\" REAL," + // 4: longitude
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"IS_LOCATION\" INTEGER);"); // 6: isLocation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckPoint entity) {
        // Statements are reused, and null fields are skipped rather than bound as NULL. Clearing
        // first makes sure a skipped slot is NULL and not a value left over from the previous
        // entity.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite assigns the next rowid. For example, a table whose
        // highest _id is 41 gives the new row 42.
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
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(4, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0. The readEntity methods reverse this with
            // getShort(...) != 0.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Boolean isLocation = entity.getIsLocation();
        if (isLocation != null) {
            stmt.bindLong(7, isLocation ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement. Any
     * column change must be mirrored in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckPoint entity) {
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
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(4, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Boolean isLocation = entity.getIsLocation();
        if (isLocation != null) {
            stmt.bindLong(7, isLocation ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, matching the Id property's ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CheckPoint readEntity(Cursor cursor, int offset) {
        // Builds a new entity. Arguments must follow the CheckPoint constructor's parameter order.
        // Offset lets the columns start later in a joined cursor, so offset 3 reads id from cursor
        // column 3 and isLocation from column 9.
        CheckPoint entity = new CheckPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cliente
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // latitude
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // longitude
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isLocation
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CheckPoint entity, int offset) {
        // Fills an existing entity in place instead of allocating one. Each column is mapped
        // exactly as in the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCliente(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCliente(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLatitude(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        // Any nonzero value reads as true, so a stored 2 becomes true, while NULL stays null
        // instead of defaulting to false.
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsLocation(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CheckPoint entity, long rowId) {
        // Copies the rowid SQLite generated into the entity and returns it, so the object and its
        // row share the same key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CheckPoint entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CheckPoint entity) {
        // Unlike getKey, this does not check for a null entity, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on CheckPoint rows.
        return true;
    }
    
}
