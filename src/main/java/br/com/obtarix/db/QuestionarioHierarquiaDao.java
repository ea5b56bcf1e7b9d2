/*
 * Maps QuestionarioHierarquia entities to rows of the QUESTIONARIO_HIERARQUIA SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes the nine
 * fields into statement parameters 1 to 9, and readEntity reads them back from cursor columns
 * offset+0 to offset+8, so the Properties ordinals, the CREATE statement, binding and reading must
 * keep the same column order. After an insert, the SQLite row id becomes the entity's key, and a
 * lazily built, cached query lists the rows that carry a given
 * DATA_STATUS_QUESTIONARIO_HIERARQUIA_ID.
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
 * DAO for table "QUESTIONARIO_HIERARQUIA".
*/
public class QuestionarioHierarquiaDao extends AbstractDao<QuestionarioHierarquia, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTIONARIO_HIERARQUIA";

    /**
     * Properties of entity QuestionarioHierarquia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset readEntity uses for this field, and the true flag
         * marks it as the primary key stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdQuestionarioPrincipal = new Property(2, Integer.class, "idQuestionarioPrincipal", false, "ID_QUESTIONARIO_PRINCIPAL");
        public final static Property IdTipoCriterio = new Property(3, Integer.class, "idTipoCriterio", false, "ID_TIPO_CRITERIO");
        public final static Property IdQuestionario = new Property(4, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IsDemaisQuestionarios = new Property(6, Boolean.class, "isDemaisQuestionarios", false, "IS_DEMAIS_QUESTIONARIOS");
        public final static Property IdCriterio = new Property(7, Integer.class, "idCriterio", false, "ID_CRITERIO");
        /**
         * Holds the id of the owning DataStatusQuestionarioHierarquia row; the to-many query at
         * the bottom filters on this column.
         */
        public final static Property DataStatusQuestionarioHierarquiaId = new Property(8, Long.class, "dataStatusQuestionarioHierarquiaId", false, "DATA_STATUS_QUESTIONARIO_HIERARQUIA_ID");
    }

    /**
     * Null until the first call to the to-many query method, which builds it once and then reuses
     * it.
     */
    private Query<QuestionarioHierarquia> dataStatusQuestionarioHierarquia_QuestionarioHierarquiaListQuery;

    public QuestionarioHierarquiaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant lets the DAO take part in the session's relation handling; the
     * single-argument form passes only the config.
     */
    public QuestionarioHierarquiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS, so
        // running it on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is INTEGER, so booleans are stored as 0 or 1. "_id INTEGER PRIMARY KEY"
        // aliases the SQLite rowid, so inserting with a NULL id lets SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTIONARIO_HIERARQUIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"ID_QUESTIONARIO_PRINCIPAL\" INTEGER," + // 2: idQuestionarioPrincipal
                "\"ID_TIPO_CRITERIO\" INTEGER," + // 3: idTipoCriterio
                "\"ID_QUESTIONARIO\" INTEGER," + // 4: idQuestionario
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"IS_DEMAIS_QUESTIONARIOS\" INTEGER," + // 6: isDemaisQuestionarios
                "\"ID_CRITERIO\" INTEGER," + // 7: idCriterio
                "\"DATA_STATUS_QUESTIONARIO_HIERARQUIA_ID\" INTEGER);"); // 8: dataStatusQuestionarioHierarquiaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTIONARIO_HIERARQUIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionarioHierarquia entity) {
        // Statements are reused across entities and a null field skips its bind, so clearing first
        // makes every skipped parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which makes SQLite pick the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as true to 1 and false to 0, and a null Boolean leaves the
            // column NULL, so all three states round-trip.
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        Integer idQuestionarioPrincipal = entity.getIdQuestionarioPrincipal();
        if (idQuestionarioPrincipal != null) {
            // The Integer is widened to long because the statement only binds longs for numeric
            // values.
            stmt.bindLong(3, idQuestionarioPrincipal);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(4, idTipoCriterio);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(5, idQuestionario);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean isDemaisQuestionarios = entity.getIsDemaisQuestionarios();
        if (isDemaisQuestionarios != null) {
            stmt.bindLong(7, isDemaisQuestionarios ? 1L: 0L);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Long dataStatusQuestionarioHierarquiaId = entity.getDataStatusQuestionarioHierarquiaId();
        if (dataStatusQuestionarioHierarquiaId != null) {
            stmt.bindLong(9, dataStatusQuestionarioHierarquiaId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement; any
     * column change must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionarioHierarquia entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        Integer idQuestionarioPrincipal = entity.getIdQuestionarioPrincipal();
        if (idQuestionarioPrincipal != null) {
            stmt.bindLong(3, idQuestionarioPrincipal);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(4, idTipoCriterio);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(5, idQuestionario);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean isDemaisQuestionarios = entity.getIsDemaisQuestionarios();
        if (isDemaisQuestionarios != null) {
            stmt.bindLong(7, isDemaisQuestionarios ? 1L: 0L);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Long dataStatusQuestionarioHierarquiaId = entity.getDataStatusQuestionarioHierarquiaId();
        if (dataStatusQuestionarioHierarquiaId != null) {
            stmt.bindLong(9, dataStatusQuestionarioHierarquiaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0; the offset lets the entity's columns start after
        // other columns in the same cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionarioHierarquia readEntity(Cursor cursor, int offset) {
        // Boolean columns are read with getShort(...) != 0, so a stored 1 gives true, 0 gives
        // false and NULL gives null. The argument order must match the QuestionarioHierarquia
        // constructor's parameter order.
        QuestionarioHierarquia entity = new QuestionarioHierarquia(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idQuestionarioPrincipal
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoCriterio
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idQuestionario
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isDemaisQuestionarios
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCriterio
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // dataStatusQuestionarioHierarquiaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionarioHierarquia entity, int offset) {
        // Refills an existing instance instead of allocating one, using the same column-to-field
        // mapping and null handling as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setIdQuestionarioPrincipal(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdTipoCriterio(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdQuestionario(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsDemaisQuestionarios(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIdCriterio(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDataStatusQuestionarioHierarquiaId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionarioHierarquia entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowId returned by the insert is the primary key
        // itself, so it is written back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionarioHierarquia entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(QuestionarioHierarquia entity) {
        // Unlike getKey, this requires a non-null entity. An entity with no id counts as not yet
        // persisted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits greenDAO to update existing rows of this entity.
        return true;
    }
    
    /** Internal query to resolve the "questionarioHierarquiaList" to-many relationship of DataStatusQuestionarioHierarquia. */
    public List<QuestionarioHierarquia> _queryDataStatusQuestionarioHierarquia_QuestionarioHierarquiaList(Long dataStatusQuestionarioHierarquiaId) {
        // Locking on the DAO ensures that concurrent first callers build and store only one shared
        // query.
        synchronized (this) {
            if (dataStatusQuestionarioHierarquia_QuestionarioHierarquiaListQuery == null) {
                QueryBuilder<QuestionarioHierarquia> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call fills in the real value
                // before running the query.
                queryBuilder.where(Properties.DataStatusQuestionarioHierarquiaId.eq(null));
                dataStatusQuestionarioHierarquia_QuestionarioHierarquiaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here does not disturb other threads using it.
        Query<QuestionarioHierarquia> query = dataStatusQuestionarioHierarquia_QuestionarioHierarquiaListQuery.forCurrentThread();
        // Index 0 is the single where condition on DATA_STATUS_QUESTIONARIO_HIERARQUIA_ID.
        query.setParameter(0, dataStatusQuestionarioHierarquiaId);
        // Runs the query and loads every matching row into a new list of entities.
        return query.list();
    }

}
