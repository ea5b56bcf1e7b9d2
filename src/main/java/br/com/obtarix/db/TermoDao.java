/*
 * Maps Termo objects to the TERMO SQLite table through greenDAO's AbstractDao, with a Long key in
 * _id and seven TEXT columns. The Property ordinals, createTable's column order, the bind indexes
 * (ordinal plus one) and the cursor positions (offset plus ordinal) share one sequence. Insert
 * binds values through bindValues and then writes the new row id back with updateKeyAfterInsert.
 * Loading goes through readKey and readEntity, and the constructor call in readEntity also makes
 * each Termo fetch its own DAO from the application session.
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
 * DAO for table "TERMO".
*/
public class TermoDao extends AbstractDao<Termo, Long> {

    /**
     * Must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TERMO";

    /**
     * Properties of entity Termo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, and ordinals 1 to 7 follow the column order. A new
         * column needs the next ordinal and matching changes in createTable, both bindValues
         * methods and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PoliticaPrivacidadeApp = new Property(1, String.class, "politicaPrivacidadeApp", false, "POLITICA_PRIVACIDADE_APP");
        public final static Property TermosUsoApp = new Property(2, String.class, "termosUsoApp", false, "TERMOS_USO_APP");
        public final static Property TermosGeraisApp = new Property(3, String.class, "termosGeraisApp", false, "TERMOS_GERAIS_APP");
        public final static Property TermosCookiesPlataforma = new Property(4, String.class, "termosCookiesPlataforma", false, "TERMOS_COOKIES_PLATAFORMA");
        public final static Property PoliticaPrivacidadePlataforma = new Property(5, String.class, "politicaPrivacidadePlataforma", false, "POLITICA_PRIVACIDADE_PLATAFORMA");
        public final static Property TermosUsoPlataforma = new Property(6, String.class, "termosUsoPlataforma", false, "TERMOS_USO_PLATAFORMA");
        /**
         * The Java name keeps its mixed case while the column is LGPDPLATAFORMA with no
         * underscore, so queries should use this Property rather than a hand-written column name.
         */
        public final static Property LGPDPlataforma = new Property(7, String.class, "LGPDPlataforma", false, "LGPDPLATAFORMA");
    }


    public TermoDao(DaoConfig config) {
        super(config);
    }
    
    public TermoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when requested, so a repeat call with ifNotExists true
        // leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TERMO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"POLITICA_PRIVACIDADE_APP\" TEXT," + // 1: politicaPrivacidadeApp
                "\"TERMOS_USO_APP\" TEXT," + // 2: termosUsoApp
                "\"TERMOS_GERAIS_APP\" TEXT," + // 3: termosGeraisApp
                "\"TERMOS_COOKIES_PLATAFORMA\" TEXT," + // 4: termosCookiesPlataforma
                "\"POLITICA_PRIVACIDADE_PLATAFORMA\" TEXT," + // 5: politicaPrivacidadePlataforma
                "\"TERMOS_USO_PLATAFORMA\" TEXT," + // 6: termosUsoPlataforma
                "\"LGPDPLATAFORMA\" TEXT);"); // 7: LGPDPlataforma
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false produces a plain DROP TABLE, which fails when TERMO is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMO\"";
        db.execSQL(sql);
    }

    /**
     * Binds fields for greenDAO's Database-wrapped statements. It is kept identical to the
     * SQLiteStatement overload below so both paths store the same columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Termo entity) {
        // The statement is reused between entities, so clearing first makes each null field bind
        // as NULL instead of keeping the previous entity's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With id null nothing is bound to parameter 1, and SQLite chooses the row id because _id
        // is INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String politicaPrivacidadeApp = entity.getPoliticaPrivacidadeApp();
        if (politicaPrivacidadeApp != null) {
            stmt.bindString(2, politicaPrivacidadeApp);
        }
 
        String termosUsoApp = entity.getTermosUsoApp();
        if (termosUsoApp != null) {
            stmt.bindString(3, termosUsoApp);
        }
 
        String termosGeraisApp = entity.getTermosGeraisApp();
        if (termosGeraisApp != null) {
            stmt.bindString(4, termosGeraisApp);
        }
 
        String termosCookiesPlataforma = entity.getTermosCookiesPlataforma();
        if (termosCookiesPlataforma != null) {
            stmt.bindString(5, termosCookiesPlataforma);
        }
 
        String politicaPrivacidadePlataforma = entity.getPoliticaPrivacidadePlataforma();
        if (politicaPrivacidadePlataforma != null) {
            stmt.bindString(6, politicaPrivacidadePlataforma);
        }
 
        String termosUsoPlataforma = entity.getTermosUsoPlataforma();
        if (termosUsoPlataforma != null) {
            stmt.bindString(7, termosUsoPlataforma);
        }
 
        String LGPDPlataforma = entity.getLGPDPlataforma();
        if (LGPDPlataforma != null) {
            // Parameter 8 is the last column, LGPDPLATAFORMA, which matches ordinal 7.
            stmt.bindString(8, LGPDPlataforma);
        }
    }

    /**
     * Applies the same column mapping to Android's SQLiteStatement; edit both overloads together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Termo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String politicaPrivacidadeApp = entity.getPoliticaPrivacidadeApp();
        if (politicaPrivacidadeApp != null) {
            stmt.bindString(2, politicaPrivacidadeApp);
        }
 
        String termosUsoApp = entity.getTermosUsoApp();
        if (termosUsoApp != null) {
            stmt.bindString(3, termosUsoApp);
        }
 
        String termosGeraisApp = entity.getTermosGeraisApp();
        if (termosGeraisApp != null) {
            stmt.bindString(4, termosGeraisApp);
        }
 
        String termosCookiesPlataforma = entity.getTermosCookiesPlataforma();
        if (termosCookiesPlataforma != null) {
            stmt.bindString(5, termosCookiesPlataforma);
        }
 
        String politicaPrivacidadePlataforma = entity.getPoliticaPrivacidadePlataforma();
        if (politicaPrivacidadePlataforma != null) {
            stmt.bindString(6, politicaPrivacidadePlataforma);
        }
 
        String termosUsoPlataforma = entity.getTermosUsoPlataforma();
        if (termosUsoPlataforma != null) {
            stmt.bindString(7, termosUsoPlataforma);
        }
 
        String LGPDPlataforma = entity.getLGPDPlataforma();
        if (LGPDPlataforma != null) {
            stmt.bindString(8, LGPDPlataforma);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the start of this entity's columns in the cursor; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Termo readEntity(Cursor cursor, int offset) {
        // Builds a new Termo from the eight columns in ordinal order. The constructor also runs
        // Termo's field initializers, so the application session must be available before any rows
        // are loaded.
        Termo entity = new Termo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // politicaPrivacidadeApp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // termosUsoApp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // termosGeraisApp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // termosCookiesPlataforma
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // politicaPrivacidadePlataforma
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // termosUsoPlataforma
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // LGPDPlataforma
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Termo from the row, so a column that is NULL now
     * clears the matching field.
     */
    @Override
    public void readEntity(Cursor cursor, Termo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoliticaPrivacidadeApp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTermosUsoApp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTermosGeraisApp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTermosCookiesPlataforma(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoliticaPrivacidadePlataforma(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTermosUsoPlataforma(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLGPDPlataforma(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Copies the row id from the insert into the entity. For example, a returned 3 makes getId()
     * return 3, and 3 is also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Termo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Termo entity) {
        // Returns null for a null entity, whereas hasKey below needs a non-null argument because
        // it calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Termo entity) {
        // True once the entity has an id, whether it was set by hand, by an insert or by loading.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to greenDAO that Termo instances can be modified, such as receiving their id
        // after an insert through updateKeyAfterInsert.
        return true;
    }
    
}
