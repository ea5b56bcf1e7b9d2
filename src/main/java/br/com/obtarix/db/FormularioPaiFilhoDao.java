/*
 * Maps FormularioPaiFilho objects to the FORMULARIO_PAI_FILHO SQLite table for greenDAO. It
 * creates and drops the table, binds entity fields into insert and update statements, and rebuilds
 * entities from cursor rows. The column positions in Properties drive every bind slot and cursor
 * offset, and the _id key is copied back after insert. A lazily built, cached query returns the
 * rows whose parent column equals a given id.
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
 * DAO for table "FORMULARIO_PAI_FILHO".
*/
public class FormularioPaiFilhoDao extends AbstractDao<FormularioPaiFilho, Long> {

    public static final String TABLENAME = "FORMULARIO_PAI_FILHO";

    /**
     * Properties of entity FormularioPaiFilho.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column positions run from 0 to 5; bind slots are position plus one and cursor reads are
         * offset plus position, so reordering here needs matching changes everywhere else.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdFormularioPai = new Property(1, Integer.class, "idFormularioPai", false, "ID_FORMULARIO_PAI");
        public final static Property IdFormularioFilho = new Property(2, Integer.class, "idFormularioFilho", false, "ID_FORMULARIO_FILHO");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusFormularioPaiFilhoId = new Property(5, Long.class, "dataStatusFormularioPaiFilhoId", false, "DATA_STATUS_FORMULARIO_PAI_FILHO_ID");
    }

    /**
     * Created on the first relationship lookup under the DAO's lock and reused afterwards.
     */
    private Query<FormularioPaiFilho> dataStatusFormularioPaiFilho_FormularioPaiFilhoListQuery;

    public FormularioPaiFilhoDao(DaoConfig config) {
        super(config);
    }
    
    public FormularioPaiFilhoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone rather than causing an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert with a null id gets a
        // fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"FORMULARIO_PAI_FILHO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_FORMULARIO_PAI\" INTEGER," + // 1: idFormularioPai
                "\"ID_FORMULARIO_FILHO\" INTEGER," + // 2: idFormularioFilho
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_STATUS_FORMULARIO_PAI_FILHO_ID\" INTEGER);"); // 5: dataStatusFormularioPaiFilhoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORMULARIO_PAI_FILHO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FormularioPaiFilho entity) {
        // Old bindings are cleared because statements are reused; null fields below are skipped,
        // leaving their slots NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormularioPai = entity.getIdFormularioPai();
        if (idFormularioPai != null) {
            stmt.bindLong(2, idFormularioPai);
        }
 
        Integer idFormularioFilho = entity.getIdFormularioFilho();
        if (idFormularioFilho != null) {
            stmt.bindLong(3, idFormularioFilho);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // ativo is stored as 1 for true and 0 for false.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataStatusFormularioPaiFilhoId = entity.getDataStatusFormularioPaiFilhoId();
        if (dataStatusFormularioPaiFilhoId != null) {
            stmt.bindLong(6, dataStatusFormularioPaiFilhoId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, with the same slot
     * numbers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FormularioPaiFilho entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormularioPai = entity.getIdFormularioPai();
        if (idFormularioPai != null) {
            stmt.bindLong(2, idFormularioPai);
        }
 
        Integer idFormularioFilho = entity.getIdFormularioFilho();
        if (idFormularioFilho != null) {
            stmt.bindLong(3, idFormularioFilho);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataStatusFormularioPaiFilhoId = entity.getDataStatusFormularioPaiFilhoId();
        if (dataStatusFormularioPaiFilhoId != null) {
            stmt.bindLong(6, dataStatusFormularioPaiFilhoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the first column of the block is read, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FormularioPaiFilho readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so with offset 0 idCodigo comes from column 3 and
        // ativo from column 4; NULL columns become null fields.
        FormularioPaiFilho entity = new FormularioPaiFilho( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idFormularioPai
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idFormularioFilho
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusFormularioPaiFilhoId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, key included, from the row.
     */
    @Override
    public void readEntity(Cursor cursor, FormularioPaiFilho entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdFormularioPai(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdFormularioFilho(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Any nonzero stored value reads as true.
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataStatusFormularioPaiFilhoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FormularioPaiFilho entity, long rowId) {
        // rowId is the key SQLite gave the new row, stored so later updates and deletes can find
        // it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FormularioPaiFilho entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FormularioPaiFilho entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO refresh existing instances with the in-place readEntity.
        return true;
    }
    
    /** Internal query to resolve the "FormularioPaiFilhoList" to-many relationship of DataStatusFormularioPaiFilho. */
    public List<FormularioPaiFilho> _queryDataStatusFormularioPaiFilho_FormularioPaiFilhoList(Long dataStatusFormularioPaiFilhoId) {
        synchronized (this) {
            if (dataStatusFormularioPaiFilho_FormularioPaiFilhoListQuery == null) {
                QueryBuilder<FormularioPaiFilho> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real parent id is set on each call.
                queryBuilder.where(Properties.DataStatusFormularioPaiFilhoId.eq(null));
                dataStatusFormularioPaiFilho_FormularioPaiFilhoListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own query copy, so setting the parameter does not race with other
        // callers.
        Query<FormularioPaiFilho> query = dataStatusFormularioPaiFilho_FormularioPaiFilhoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusFormularioPaiFilhoId);
        // Runs the query and loads every matching row into a list at once.
        return query.list();
    }

}
