/*
 * Stores LocalFacilitiesFormulario objects in the LOCAL_FACILITIES_FORMULARIO table through
 * greenDAO's AbstractDao, which calls the methods here for each row. Saving binds the six fields
 * to statement parameters 1 to 6 and leaves nulls unbound. Loading reads the same six columns from
 * a cursor at an offset, and after an insert the SQLite row id is written back into the entity.
 * The column positions in Properties, createTable, bindValues and readEntity must all agree. A
 * cached query, built once under a lock, lists the records whose
 * DATA_LOCAL_FACILITIES_FORMULARIO_ID equals a given value.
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

public class LocalFacilitiesFormularioDao extends AbstractDao<LocalFacilitiesFormulario, Long> {

    public static final String TABLENAME = "LOCAL_FACILITIES_FORMULARIO";

    /**
     * Properties of entity LocalFacilitiesFormulario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, bind index and cursor offset are tied: IdFormulario has ordinal 2, is bound at
         * index 3 and is read from offset + 2. Id is the only property marked as primary key and
         * maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdLocalFacilities = new Property(1, Integer.class, "idLocalFacilities", false, "ID_LOCAL_FACILITIES");
        public final static Property IdFormulario = new Property(2, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataLocalFacilitiesFormularioId = new Property(5, Long.class, "dataLocalFacilitiesFormularioId", false, "DATA_LOCAL_FACILITIES_FORMULARIO_ID");
    };

    /**
     * Shared lookup query, null until the first relationship lookup builds it.
     */
    private Query<LocalFacilitiesFormulario> dataStatusLocalFacilitiesFormulario_LocalFacilitiesFormularioListQuery;

    public LocalFacilitiesFormularioDao(DaoConfig config) {
        super(config);
    }
    
    public LocalFacilitiesFormularioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked; without it, a second create fails on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Integer and boolean fields all go to INTEGER columns, with booleans as 0 or 1; _id as
        // INTEGER PRIMARY KEY is SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_FACILITIES_FORMULARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_LOCAL_FACILITIES\" INTEGER," + // 1: idLocalFacilities
                "\"ID_FORMULARIO\" INTEGER," + // 2: idFormulario
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_LOCAL_FACILITIES_FORMULARIO_ID\" INTEGER);"); // 5: dataLocalFacilitiesFormularioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_FACILITIES_FORMULARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalFacilitiesFormulario entity) {
        // Resets all six parameters to NULL so fields skipped below do not carry over values from
        // an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving id unbound inserts NULL into _id, which SQLite replaces with a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idLocalFacilities = entity.getIdLocalFacilities();
        if (idLocalFacilities != null) {
            stmt.bindLong(2, idLocalFacilities);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(3, idFormulario);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Example: ativo false binds 0, true binds 1, and null binds nothing, so the column
            // stays NULL.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataLocalFacilitiesFormularioId = entity.getDataLocalFacilitiesFormularioId();
        if (dataLocalFacilitiesFormularioId != null) {
            stmt.bindLong(6, dataLocalFacilitiesFormularioId);
        }
    }

    /**
     * Repeats the binding logic for Android's SQLiteStatement; any column change must be made in
     * both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalFacilitiesFormulario entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idLocalFacilities = entity.getIdLocalFacilities();
        if (idLocalFacilities != null) {
            stmt.bindLong(2, idLocalFacilities);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(3, idFormulario);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataLocalFacilitiesFormularioId = entity.getDataLocalFacilitiesFormularioId();
        if (dataLocalFacilitiesFormularioId != null) {
            stmt.bindLong(6, dataLocalFacilitiesFormularioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just _id from offset + 0 and returns null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalFacilitiesFormulario readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 2 idFormulario comes from column 4
        // and ativo from column 6. Any nonzero short in the ativo column reads as true.
        LocalFacilitiesFormulario entity = new LocalFacilitiesFormulario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idLocalFacilities
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idFormulario
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataLocalFacilitiesFormularioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalFacilitiesFormulario entity, int offset) {
        // Reuses the given entity and overwrites each field; NULL columns set their fields back to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdLocalFacilities(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdFormulario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataLocalFacilitiesFormularioId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalFacilitiesFormulario entity, long rowId) {
        // rowId is SQLite's id for the new row; putting it on the entity lets later updates and
        // deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalFacilitiesFormulario entity) {
        // Tolerates null: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalFacilitiesFormulario entity) {
        // Needs a non-null entity; returns true once the entity has an id, for example after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to issue updates for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "localFacilitiesFormularioList" to-many relationship of DataStatusLocalFacilitiesFormulario. */
    public List<LocalFacilitiesFormulario> _queryDataStatusLocalFacilitiesFormulario_LocalFacilitiesFormularioList(Long dataLocalFacilitiesFormularioId) {
        // Synchronizing on the DAO keeps two threads from both building the query on first use.
        synchronized (this) {
            if (dataStatusLocalFacilitiesFormulario_LocalFacilitiesFormularioListQuery == null) {
                QueryBuilder<LocalFacilitiesFormulario> queryBuilder = queryBuilder();
                // The null here is only a placeholder for parameter 0, replaced on each call.
                queryBuilder.where(Properties.DataLocalFacilitiesFormularioId.eq(null));
                dataStatusLocalFacilitiesFormulario_LocalFacilitiesFormularioListQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy of the query, so setParameter here cannot change
        // another thread's running lookup.
        Query<LocalFacilitiesFormulario> query = dataStatusLocalFacilitiesFormulario_LocalFacilitiesFormularioListQuery.forCurrentThread();
        query.setParameter(0, dataLocalFacilitiesFormularioId);
        return query.list();
    }

}
