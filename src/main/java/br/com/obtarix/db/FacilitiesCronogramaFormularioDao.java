/*
 * Maps FacilitiesCronogramaFormulario objects to rows of the six-column
 * FACILITIES_CRONOGRAMA_FORMULARIO table through greenDAO's AbstractDao. Schema setup, binding in
 * column order, cursor reading at an offset and writing the key back after insert work as in
 * FacilitiesCronogramaDao, with the ativo Boolean stored as INTEGER 0 or 1. Unlike that DAO it
 * keeps no DaoSession and does not override attachEntity; the entity looks up this DAO by itself
 * when constructed. The relationship query is built once under a lock and bound again for each
 * thread.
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
 * DAO for table "FACILITIES_CRONOGRAMA_FORMULARIO".
*/
public class FacilitiesCronogramaFormularioDao extends AbstractDao<FacilitiesCronogramaFormulario, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FACILITIES_CRONOGRAMA_FORMULARIO";

    /**
     * Properties of entity FacilitiesCronogramaFormulario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column position. It must agree with createTable's
         * column order and readEntity's offsets, and, plus one, with the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdFacilitiesCronogramaTarefa = new Property(1, Integer.class, "idFacilitiesCronogramaTarefa", false, "ID_FACILITIES_CRONOGRAMA_TAREFA");
        public final static Property IdFormulario = new Property(2, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Declared Boolean but stored in an INTEGER column; bindValues and readEntity do the
         * conversion.
         */
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusFacilitiesCronogramaFormularioId = new Property(5, Long.class, "dataStatusFacilitiesCronogramaFormularioId", false, "DATA_STATUS_FACILITIES_CRONOGRAMA_FORMULARIO_ID");
    };

    /**
     * Null until the relationship method first builds it; after that it is shared by all callers.
     */
    private Query<FacilitiesCronogramaFormulario> dataStatusFacilitiesCronogramaFormulario_FacilitiesCronogramaFormularioListQuery;


    public FacilitiesCronogramaFormularioDao(DaoConfig config) {
        super(config);
    }
    
    public FacilitiesCronogramaFormularioDao(DaoConfig config, DaoSession daoSession) {
        // The session is passed only to the superclass; no field here keeps it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS" turns a repeated call on an existing table into a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, so SQLite treats it as the row id and assigns one when it
        // is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"FACILITIES_CRONOGRAMA_FORMULARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_FACILITIES_CRONOGRAMA_TAREFA\" INTEGER," + // 1: idFacilitiesCronogramaTarefa
                "\"ID_FORMULARIO\" INTEGER," + // 2: idFormulario
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_STATUS_FACILITIES_CRONOGRAMA_FORMULARIO_ID\" INTEGER);"); // 5: dataStatusFacilitiesCronogramaFormularioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACILITIES_CRONOGRAMA_FORMULARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FacilitiesCronogramaFormulario entity) {
        // Clearing first matters because the compiled statement is reused. A null field is left
        // unbound and written as NULL instead of carrying over the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the Property ordinal.
            stmt.bindLong(1, id);
        }
 
        Integer idFacilitiesCronogramaTarefa = entity.getIdFacilitiesCronogramaTarefa();
        if (idFacilitiesCronogramaTarefa != null) {
            stmt.bindLong(2, idFacilitiesCronogramaTarefa);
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
            // true is stored as 1 and false as 0. A null ativo leaves the column NULL, so all
            // three states survive the round trip.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataStatusFacilitiesCronogramaFormularioId = entity.getDataStatusFacilitiesCronogramaFormularioId();
        if (dataStatusFacilitiesCronogramaFormularioId != null) {
            stmt.bindLong(6, dataStatusFacilitiesCronogramaFormularioId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must be edited
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FacilitiesCronogramaFormulario entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFacilitiesCronogramaTarefa = entity.getIdFacilitiesCronogramaTarefa();
        if (idFacilitiesCronogramaTarefa != null) {
            stmt.bindLong(2, idFacilitiesCronogramaTarefa);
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
 
        Long dataStatusFacilitiesCronogramaFormularioId = entity.getDataStatusFacilitiesCronogramaFormularioId();
        if (dataStatusFacilitiesCronogramaFormularioId != null) {
            stmt.bindLong(6, dataStatusFacilitiesCronogramaFormularioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, nonzero when a joined query
        // puts other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FacilitiesCronogramaFormulario readEntity(Cursor cursor, int offset) {
        // Each column goes through the same null check, so a NULL column stays null in the entity
        // rather than becoming 0 or false.
        FacilitiesCronogramaFormulario entity = new FacilitiesCronogramaFormulario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idFacilitiesCronogramaTarefa
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idFormulario
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusFacilitiesCronogramaFormularioId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FacilitiesCronogramaFormulario entity, int offset) {
        // Fills an existing object in place with the same offsets and conversions as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdFacilitiesCronogramaTarefa(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdFormulario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Any nonzero value reads as true: a stored 1 or 2 both give true, 0 gives false and NULL
        // gives null, the same rule as in the constructor call above.
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataStatusFacilitiesCronogramaFormularioId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FacilitiesCronogramaFormulario entity, long rowId) {
        // Writes back the row id SQLite returned; the first insert with a null id into an empty
        // table returns 1 and sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FacilitiesCronogramaFormulario entity) {
        // Null-safe, unlike hasKey below, which expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FacilitiesCronogramaFormulario entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "facilitiesCronogramaFormularioList" to-many relationship of DataStatusFacilitiesCronogramaFormulario. */
    public List<FacilitiesCronogramaFormulario> _queryDataStatusFacilitiesCronogramaFormulario_FacilitiesCronogramaFormularioList(Long dataStatusFacilitiesCronogramaFormularioId) {
        // Guards the one-time construction so concurrent callers do not build the shared query
        // twice.
        synchronized (this) {
            if (dataStatusFacilitiesCronogramaFormulario_FacilitiesCronogramaFormularioListQuery == null) {
                QueryBuilder<FacilitiesCronogramaFormulario> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 as a placeholder; the real id is bound on each
                // call.
                queryBuilder.where(Properties.DataStatusFacilitiesCronogramaFormularioId.eq(null));
                dataStatusFacilitiesCronogramaFormulario_FacilitiesCronogramaFormularioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so binding the parameter
        // does not disturb another thread's use.
        Query<FacilitiesCronogramaFormulario> query = dataStatusFacilitiesCronogramaFormulario_FacilitiesCronogramaFormularioListQuery.forCurrentThread();
        // Matching uses "=", so a null id selects no rows and an empty list is returned.
        query.setParameter(0, dataStatusFacilitiesCronogramaFormularioId);
        return query.list();
    }

}
