/*
 * Maps RelogioOffice objects to the RELOGIO_OFFICE table through greenDAO's AbstractDao, which
 * calls these overrides to bind the eight fields into statements and to rebuild entities from
 * query cursors. Properties, createTable, the bind indexes and the cursor offsets share one column
 * order and must stay aligned. The class keeps no session and does not override attachEntity, so
 * RelogioOffice objects read here keep the session set by their own field initializer. Entities
 * reach the table through RelogioOffice.insert, which calls insertOrReplace, and through update,
 * delete and refresh.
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
 * DAO for table "RELOGIO_OFFICE".
*/
public class RelogioOfficeDao extends AbstractDao<RelogioOffice, Long> {

    /**
     * The table name is also repeated as literals in createTable and dropTable, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "RELOGIO_OFFICE";

    /**
     * Properties of entity RelogioOffice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * DATA_PONTO and TIPO_BATIDA_PONTO are the two columns RelogioOffice.insertOrUpdate
         * queries before it inserts, so that it skips inserting when an entry with the same date
         * and punch type exists.
         */
        public final static Property DataPonto = new Property(1, String.class, "dataPonto", false, "DATA_PONTO");
        public final static Property Hora = new Property(2, String.class, "hora", false, "HORA");
        public final static Property IdTipoBatidaPonto = new Property(3, Integer.class, "idTipoBatidaPonto", false, "ID_TIPO_BATIDA_PONTO");
        public final static Property Nome = new Property(4, String.class, "nome", false, "NOME");
        public final static Property TipoBatidaPonto = new Property(5, String.class, "tipoBatidaPonto", false, "TIPO_BATIDA_PONTO");
        public final static Property Json = new Property(6, String.class, "json", false, "JSON");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
    }


    public RelogioOfficeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO stores no copy of it.
     */
    public RelogioOfficeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite picks the key when id is null. No unique index
        // covers DATA_PONTO and TIPO_BATIDA_PONTO, so the one-entry-per-date-and-type rule rests
        // on the check in insertOrUpdate.
        db.execSQL("CREATE TABLE " + constraint + "\"RELOGIO_OFFICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_PONTO\" TEXT," + // 1: dataPonto
                "\"HORA\" TEXT," + // 2: hora
                "\"ID_TIPO_BATIDA_PONTO\" INTEGER," + // 3: idTipoBatidaPonto
                "\"NOME\" TEXT," + // 4: nome
                "\"TIPO_BATIDA_PONTO\" TEXT," + // 5: tipoBatidaPonto
                "\"JSON\" TEXT," + // 6: json
                "\"STATUS\" INTEGER);"); // 7: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELOGIO_OFFICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelogioOffice entity) {
        // Statements are reused and null fields are left unbound below. Clearing first turns those
        // fields into NULL instead of values carried over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter n receives the field with Property ordinal n - 1. For example, status has
            // ordinal 7 and binds to parameter 8.
            stmt.bindLong(1, id);
        }
 
        String dataPonto = entity.getDataPonto();
        if (dataPonto != null) {
            stmt.bindString(2, dataPonto);
        }
 
        String hora = entity.getHora();
        if (hora != null) {
            stmt.bindString(3, hora);
        }
 
        Integer idTipoBatidaPonto = entity.getIdTipoBatidaPonto();
        if (idTipoBatidaPonto != null) {
            stmt.bindLong(4, idTipoBatidaPonto);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(5, nome);
        }
 
        String tipoBatidaPonto = entity.getTipoBatidaPonto();
        if (tipoBatidaPonto != null) {
            stmt.bindString(6, tipoBatidaPonto);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(7, json);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelogioOffice entity) {
        // Same binding as the DatabaseStatement version, but for Android's SQLiteStatement; both
        // methods must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataPonto = entity.getDataPonto();
        if (dataPonto != null) {
            stmt.bindString(2, dataPonto);
        }
 
        String hora = entity.getHora();
        if (hora != null) {
            stmt.bindString(3, hora);
        }
 
        Integer idTipoBatidaPonto = entity.getIdTipoBatidaPonto();
        if (idTipoBatidaPonto != null) {
            stmt.bindLong(4, idTipoBatidaPonto);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(5, nome);
        }
 
        String tipoBatidaPonto = entity.getTipoBatidaPonto();
        if (tipoBatidaPonto != null) {
            stmt.bindString(6, tipoBatidaPonto);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(7, json);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RelogioOffice readEntity(Cursor cursor, int offset) {
        // Column i of this entity is read at offset + i. For example, with offset 2, status is
        // read from index 9.
        RelogioOffice entity = new RelogioOffice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataPonto
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hora
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoBatidaPonto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nome
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tipoBatidaPonto
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // json
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RelogioOffice entity, int offset) {
        // Overwrites every field of the given object, setting fields to null where the row holds
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataPonto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHora(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdTipoBatidaPonto(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setNome(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTipoBatidaPonto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RelogioOffice entity, long rowId) {
        // rowId is the key SQLite reported for the insert. Because RelogioOffice.insert uses
        // insertOrReplace, an entity that already has an id replaces the row with that key, and
        // rowId is that same id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RelogioOffice entity) {
        // Tolerates a null entity and returns null, whereas hasKey needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RelogioOffice entity) {
        // A null id means the object was built without a key and has not yet been inserted through
        // this DAO.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true, telling the base class that these entities may be changed in place, as
        // updateKeyAfterInsert and the setter-based readEntity do.
        return true;
    }
}
