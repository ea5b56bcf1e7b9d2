/*
 * Maps FormularioRealizadoDia objects to and from the FORMULARIO_REALIZADO_DIA table for
 * greenDAO's AbstractDao. The Properties ordinals, the CREATE TABLE column order, the bind indexes
 * (ordinal plus one) and the cursor offsets all describe one column order, so a new column must
 * take the same position in each. Writes go through bindValues and reads through readEntity. An
 * insert ends in updateKeyAfterInsert, which puts the row id back into the entity. A cached query
 * fetches the rows that share one dataFormularioRealizadoDiaId.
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
 * DAO for table "FORMULARIO_REALIZADO_DIA".
*/
public class FormularioRealizadoDiaDao extends AbstractDao<FormularioRealizadoDia, Long> {

    public static final String TABLENAME = "FORMULARIO_REALIZADO_DIA";

    /**
     * Properties of entity FormularioRealizadoDia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key mapped to _id; ordinal 0 means column 0, bind index 1 and cursor offset
         * offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdFormulario = new Property(1, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdTipoFormulario = new Property(2, Integer.class, "idTipoFormulario", false, "ID_TIPO_FORMULARIO");
        /**
         * Held in an INTEGER column, where true is stored as 1 and false as 0.
         */
        public final static Property RealizadoDia = new Property(3, Boolean.class, "realizadoDia", false, "REALIZADO_DIA");
        public final static Property DataFormularioRealizadoDiaId = new Property(4, Long.class, "dataFormularioRealizadoDiaId", false, "DATA_FORMULARIO_REALIZADO_DIA_ID");
    }

    /**
     * Built on first use and reused by every later call.
     */
    private Query<FormularioRealizadoDia> dataStatusFormularioRealizadoDia_FormularioRealizadoDiaListQuery;

    public FormularioRealizadoDiaDao(DaoConfig config) {
        super(config);
    }
    
    public FormularioRealizadoDiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "FORMULARIO_REALIZADO_DIA" (...), which does nothing on an existing table; with false,
        // an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so a row inserted with a
        // null id is given a key by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FORMULARIO_REALIZADO_DIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_FORMULARIO\" INTEGER," + // 1: idFormulario
                "\"ID_TIPO_FORMULARIO\" INTEGER," + // 2: idTipoFormulario
                "\"REALIZADO_DIA\" INTEGER," + // 3: realizadoDia
                "\"DATA_FORMULARIO_REALIZADO_DIA_ID\" INTEGER);"); // 4: dataFormularioRealizadoDiaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORMULARIO_REALIZADO_DIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FormularioRealizadoDia entity) {
        // The statement is reused across rows, so old bindings are cleared first; a null field is
        // then left unbound and goes in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(2, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(3, idTipoFormulario);
        }
 
        Boolean realizadoDia = entity.getRealizadoDia();
        if (realizadoDia != null) {
            // Boolean.TRUE binds 1 and Boolean.FALSE binds 0; null binds nothing.
            stmt.bindLong(4, realizadoDia ? 1L: 0L);
        }
 
        Long dataFormularioRealizadoDiaId = entity.getDataFormularioRealizadoDiaId();
        if (dataFormularioRealizadoDiaId != null) {
            stmt.bindLong(5, dataFormularioRealizadoDiaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FormularioRealizadoDia entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(2, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(3, idTipoFormulario);
        }
 
        Boolean realizadoDia = entity.getRealizadoDia();
        if (realizadoDia != null) {
            stmt.bindLong(4, realizadoDia ? 1L: 0L);
        }
 
        Long dataFormularioRealizadoDiaId = entity.getDataFormularioRealizadoDiaId();
        if (dataFormularioRealizadoDiaId != null) {
            stmt.bindLong(5, dataFormularioRealizadoDiaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FormularioRealizadoDia readEntity(Cursor cursor, int offset) {
        // Arguments follow the full constructor's order. REALIZADO_DIA reads as true for any
        // nonzero value, so 0 gives false and 1 gives true. NULL columns stay null.
        FormularioRealizadoDia entity = new FormularioRealizadoDia(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idFormulario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoFormulario
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // realizadoDia
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataFormularioRealizadoDiaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FormularioRealizadoDia entity, int offset) {
        // Refills an existing entity in place, using the same column offsets as the other
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdFormulario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdTipoFormulario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRealizadoDia(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDataFormularioRealizadoDiaId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FormularioRealizadoDia entity, long rowId) {
        // rowId is the key SQLite gave the new row; storing it makes hasKey true for this entity
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FormularioRealizadoDia entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FormularioRealizadoDia entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "formularioRealizadoDiaList" to-many relationship of DataStatusFormularioRealizadoDia. */
    public List<FormularioRealizadoDia> _queryDataStatusFormularioRealizadoDia_FormularioRealizadoDiaList(Long dataFormularioRealizadoDiaId) {
        synchronized (this) {
            // Built under the lock so two threads cannot both build and store the query.
            if (dataStatusFormularioRealizadoDia_FormularioRealizadoDiaListQuery == null) {
                QueryBuilder<FormularioRealizadoDia> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call sets the real parent key
                // below.
                queryBuilder.where(Properties.DataFormularioRealizadoDiaId.eq(null));
                dataStatusFormularioRealizadoDia_FormularioRealizadoDiaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb another thread running the same query.
        Query<FormularioRealizadoDia> query = dataStatusFormularioRealizadoDia_FormularioRealizadoDiaListQuery.forCurrentThread();
        // Passing 7, for example, returns every row whose DATA_FORMULARIO_REALIZADO_DIA_ID is 7.
        query.setParameter(0, dataFormularioRealizadoDiaId);
        return query.list();
    }

}
