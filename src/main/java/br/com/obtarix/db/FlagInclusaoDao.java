/*
 * Maps FlagInclusao objects to the three-column FLAG_INCLUSAO table for the greenDAO base DAO,
 * which calls these overrides to fill statement parameters and to build entities from cursor rows.
 * The Properties ordinals fix the layout: createTable declares id, idTipoAreaFuncionalidade and
 * flagInclusao in that order, bindValues binds them at indexes 1 to 3, and readEntity reads them
 * at offset + 0 to offset + 2. Null fields stay unbound on write and come back as null on read,
 * and the flag is stored as 0 or 1.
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
 * DAO for table "FLAG_INCLUSAO".
*/
public class FlagInclusaoDao extends AbstractDao<FlagInclusao, Long> {

    /**
     * Callers use this constant as the table name, while the SQL below writes the same name
     * inline, so a rename must touch both.
     */
    public static final String TABLENAME = "FLAG_INCLUSAO";

    /**
     * Properties of entity FlagInclusao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdTipoAreaFuncionalidade = new Property(1, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        /**
         * This Boolean is held in an INTEGER column: true binds as 1 and false as 0, and any
         * nonzero value reads back as true.
         */
        public final static Property FlagInclusao = new Property(2, Boolean.class, "flagInclusao", false, "FLAG_INCLUSAO");
    }


    public FlagInclusaoDao(DaoConfig config) {
        super(config);
    }
    
    public FlagInclusaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key has a constraint, so several rows may share the same
        // idTipoAreaFuncionalidade.
        db.execSQL("CREATE TABLE " + constraint + "\"FLAG_INCLUSAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 1: idTipoAreaFuncionalidade
                "\"FLAG_INCLUSAO\" INTEGER);"); // 2: flagInclusao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLAG_INCLUSAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlagInclusao entity) {
        // Clearing first keeps a value bound for an earlier entity from standing in for a null
        // field of this one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null the parameter stays NULL and SQLite assigns a rowid, which
            // updateKeyAfterInsert then copies back into the entity.
            stmt.bindLong(1, id);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(2, idTipoAreaFuncionalidade);
        }
 
        Boolean flagInclusao = entity.getFlagInclusao();
        if (flagInclusao != null) {
            stmt.bindLong(3, flagInclusao ? 1L: 0L);
        }
    }

    /**
     * This mirrors the DatabaseStatement version for a raw SQLiteStatement; the two must keep the
     * same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FlagInclusao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(2, idTipoAreaFuncionalidade);
        }
 
        Boolean flagInclusao = entity.getFlagInclusao();
        if (flagInclusao != null) {
            stmt.bindLong(3, flagInclusao ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FlagInclusao readEntity(Cursor cursor, int offset) {
        // Reads the columns at offset, offset + 1 and offset + 2. For example, with offset 0 the
        // row (5, 2, 1) becomes id 5, idTipoAreaFuncionalidade 2 and flagInclusao true.
        FlagInclusao entity = new FlagInclusao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0 // flagInclusao
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FlagInclusao entity, int offset) {
        // Replaces all three fields of the given instance, writing null wherever the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setFlagInclusao(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FlagInclusao entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FlagInclusao entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FlagInclusao entity) {
        // Whether a key is present depends only on id being non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
