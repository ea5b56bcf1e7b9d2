/*
 * Maps QuestionarioRealizadoPeriodo entities to rows of the QUESTIONARIO_REALIZADO_PERIODO SQLite
 * table for greenDAO. One column order is shared by the Properties ordinals, the columns in
 * createTable, the 1-based bind positions in both bindValues overloads and the cursor offsets in
 * both readEntity methods: id, then the six integer fields, then the parent link. A column change
 * must therefore be made in every one of them. AbstractDao calls bindValues on insert and update,
 * readEntity and readKey on load, and updateKeyAfterInsert after an insert. The cached query lists
 * the rows whose DATA_STATUS_QUESTIONARIO_REALIZADO_PERIODO_ID equals a given parent id.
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

public class QuestionarioRealizadoPeriodoDao extends AbstractDao<QuestionarioRealizadoPeriodo, Long> {

    public static final String TABLENAME = "QUESTIONARIO_REALIZADO_PERIODO";

    /**
     * Properties of entity QuestionarioRealizadoPeriodo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's index in createTable and is one less than its bind
         * position, so Tipo (6) binds at position 7 and is read from offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdFormulario = new Property(1, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdQuestionario = new Property(2, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdCliente = new Property(3, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdCriterio = new Property(4, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property IdTipoCriterio = new Property(5, Integer.class, "idTipoCriterio", false, "ID_TIPO_CRITERIO");
        public final static Property Tipo = new Property(6, Integer.class, "tipo", false, "TIPO");
        public final static Property DataStatusQuestionarioRealizadoPeriodoId = new Property(7, Long.class, "dataStatusQuestionarioRealizadoPeriodoId", false, "DATA_STATUS_QUESTIONARIO_REALIZADO_PERIODO_ID");
    }

    /**
     * Built on the first relation lookup and then reused for every later call; creation is guarded
     * by synchronizing on this DAO.
     */
    private Query<QuestionarioRealizadoPeriodo> dataStatusQuestionarioRealizadoPeriodo_QuestionarioRealizadoPeriodoListQuery;

    public QuestionarioRealizadoPeriodoDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionarioRealizadoPeriodoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing. "_id" is INTEGER
        // PRIMARY KEY, which in SQLite makes it an alias of the rowid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTIONARIO_REALIZADO_PERIODO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_FORMULARIO\" INTEGER," + // 1: idFormulario
                "\"ID_QUESTIONARIO\" INTEGER," + // 2: idQuestionario
                "\"ID_CLIENTE\" INTEGER," + // 3: idCliente
                "\"ID_CRITERIO\" INTEGER," + // 4: idCriterio
                "\"ID_TIPO_CRITERIO\" INTEGER," + // 5: idTipoCriterio
                "\"TIPO\" INTEGER," + // 6: tipo
                "\"DATA_STATUS_QUESTIONARIO_REALIZADO_PERIODO_ID\" INTEGER);"); // 7: dataStatusQuestionarioRealizadoPeriodoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists likewise turns a missing table into a no-op rather than an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTIONARIO_REALIZADO_PERIODO\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity to a greenDAO DatabaseStatement at positions 1 to 8. A null field is
     * skipped, so its parameter stays unbound and SQLite stores NULL; a null id lets SQLite assign
     * the next rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionarioRealizadoPeriodo entity) {
        // Clearing first matters because statements are reused: without it, a field that is null
        // in this entity would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(2, idFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(3, idQuestionario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(4, idCliente);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(5, idCriterio);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(6, idTipoCriterio);
        }
 
        Integer tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindLong(7, tipo);
        }
 
        Long dataStatusQuestionarioRealizadoPeriodoId = entity.getDataStatusQuestionarioRealizadoPeriodoId();
        if (dataStatusQuestionarioRealizadoPeriodoId != null) {
            stmt.bindLong(8, dataStatusQuestionarioRealizadoPeriodoId);
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement. Both overloads must bind identically, so
     * rows come out the same whichever statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionarioRealizadoPeriodo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(2, idFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(3, idQuestionario);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(4, idCliente);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(5, idCriterio);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(6, idTipoCriterio);
        }
 
        Integer tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindLong(7, tipo);
        }
 
        Long dataStatusQuestionarioRealizadoPeriodoId = entity.getDataStatusQuestionarioRealizadoPeriodoId();
        if (dataStatusQuestionarioRealizadoPeriodoId != null) {
            stmt.bindLong(8, dataStatusQuestionarioRealizadoPeriodoId);
        }
    }

    /**
     * The key is the first column of this entity's block, found at offset; a NULL there gives a
     * null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionarioRealizadoPeriodo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's eight columns begin in the cursor, so the same code can
        // read from joined queries. With offset 8, id comes from column 8 and the parent link from
        // column 15. NULL columns become null wrappers rather than 0.
        QuestionarioRealizadoPeriodo entity = new QuestionarioRealizadoPeriodo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idFormulario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idQuestionario
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCliente
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCriterio
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idTipoCriterio
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // tipo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusQuestionarioRealizadoPeriodoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionarioRealizadoPeriodo entity, int offset) {
        // Refills an existing instance in place, in the same column order. Every column is copied,
        // so a NULL overwrites a previous value with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdFormulario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdQuestionario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCliente(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCriterio(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdTipoCriterio(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTipo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusQuestionarioRealizadoPeriodoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionarioRealizadoPeriodo entity, long rowId) {
        // Because _id is the rowid alias, the row id SQLite returns after the insert is the
        // primary key, so it is written back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionarioRealizadoPeriodo entity) {
        // A null entity gives a null key here, whereas hasKey below reads the id directly and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionarioRealizadoPeriodo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh these entities in place.
        return true;
    }
    
    /** Internal query to resolve the "questionarioRealizadoPeriodoList" to-many relationship of DataStatusQuestionarioRealizadoPeriodo. */
    public List<QuestionarioRealizadoPeriodo> _queryDataStatusQuestionarioRealizadoPeriodo_QuestionarioRealizadoPeriodoList(Long dataStatusQuestionarioRealizadoPeriodoId) {
        // The lock only guards building the shared query once; the query itself runs outside the
        // lock.
        synchronized (this) {
            if (dataStatusQuestionarioRealizadoPeriodo_QuestionarioRealizadoPeriodoListQuery == null) {
                QueryBuilder<QuestionarioRealizadoPeriodo> queryBuilder = queryBuilder();
                // eq(null) is a placeholder condition; the real parent id is set as parameter 0 on
                // each call.
                queryBuilder.where(Properties.DataStatusQuestionarioRealizadoPeriodoId.eq(null));
                dataStatusQuestionarioRealizadoPeriodo_QuestionarioRealizadoPeriodoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb other threads using the cached query.
        Query<QuestionarioRealizadoPeriodo> query = dataStatusQuestionarioRealizadoPeriodo_QuestionarioRealizadoPeriodoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusQuestionarioRealizadoPeriodoId);
        return query.list();
    }

}
