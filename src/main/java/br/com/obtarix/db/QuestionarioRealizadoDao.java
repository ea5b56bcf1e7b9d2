/*
 * Stores QuestionarioRealizado objects in the QUESTIONARIO_REALIZADO table through greenDAO's
 * AbstractDao, keyed by the Long "_id" column. The six columns follow one order across the
 * Properties ordinals, CREATE TABLE, the bind indices (ordinal plus one) and the cursor offsets.
 * The two Boolean fields are written as INTEGER 1 or 0. Rows can also be listed by
 * DATA_STATUS_QUESTIONARIO_REALIZADO_ID through a cached query built on first use.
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
 * DAO for table "QUESTIONARIO_REALIZADO".
*/
public class QuestionarioRealizadoDao extends AbstractDao<QuestionarioRealizado, Long> {

    public static final String TABLENAME = "QUESTIONARIO_REALIZADO";

    /**
     * Properties of entity QuestionarioRealizado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdQuestionario = new Property(1, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        /**
         * SQLite has no boolean type, so this property's column is INTEGER, and bindValues and
         * readEntity convert the value in each direction.
         */
        public final static Property RealizadoDia = new Property(2, Boolean.class, "realizadoDia", false, "REALIZADO_DIA");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusQuestionarioRealizadoId = new Property(5, Long.class, "dataStatusQuestionarioRealizadoId", false, "DATA_STATUS_QUESTIONARIO_REALIZADO_ID");
    }

    /**
     * Cached relationship query, created lazily under the DAO's lock and reused on later calls.
     */
    private Query<QuestionarioRealizado> dataStatusQuestionarioRealizado_QuestionarioRealizadoListQuery;

    public QuestionarioRealizadoDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionarioRealizadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Passing ifNotExists true adds IF NOT EXISTS, so running this against an existing table
        // does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTIONARIO_REALIZADO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_QUESTIONARIO\" INTEGER," + // 1: idQuestionario
                "\"REALIZADO_DIA\" INTEGER," + // 2: realizadoDia
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_STATUS_QUESTIONARIO_REALIZADO_ID\" INTEGER);"); // 5: dataStatusQuestionarioRealizadoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTIONARIO_REALIZADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionarioRealizado entity) {
        // Clearing first matters because the statement is reused; fields skipped below as null
        // then bind as NULL rather than the previous row's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(2, idQuestionario);
        }
 
        Boolean realizadoDia = entity.getRealizadoDia();
        if (realizadoDia != null) {
            // true is stored as 1 and false as 0 at parameter 3; a null Boolean leaves the column
            // NULL, so all three states survive a round trip.
            stmt.bindLong(3, realizadoDia ? 1L: 0L);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataStatusQuestionarioRealizadoId = entity.getDataStatusQuestionarioRealizadoId();
        if (dataStatusQuestionarioRealizadoId != null) {
            stmt.bindLong(6, dataStatusQuestionarioRealizadoId);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; its indices and
     * boolean conversions must match that overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionarioRealizado entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(2, idQuestionario);
        }
 
        Boolean realizadoDia = entity.getRealizadoDia();
        if (realizadoDia != null) {
            stmt.bindLong(3, realizadoDia ? 1L: 0L);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long dataStatusQuestionarioRealizadoId = entity.getDataStatusQuestionarioRealizadoId();
        if (dataStatusQuestionarioRealizadoId != null) {
            stmt.bindLong(6, dataStatusQuestionarioRealizadoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; NULL reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionarioRealizado readEntity(Cursor cursor, int offset) {
        // Booleans are read as getShort != 0, so any nonzero value counts as true: a stored 1 or 2
        // gives true, 0 gives false and NULL stays null. Other columns come from offset plus
        // ordinal, e.g. idCodigo at offset + 3.
        QuestionarioRealizado entity = new QuestionarioRealizado( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idQuestionario
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // realizadoDia
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusQuestionarioRealizadoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionarioRealizado entity, int offset) {
        // Refills an existing instance using the same offsets and boolean rule as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdQuestionario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRealizadoDia(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataStatusQuestionarioRealizadoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionarioRealizado entity, long rowId) {
        // Writes the row id chosen by SQLite back into the entity, so an entity inserted with a
        // null id can afterwards be updated or deleted by that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionarioRealizado entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionarioRealizado entity) {
        // Needs a non-null entity; a stored id means its row key is known.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "questionarioRealizadoList" to-many relationship of DataStatusQuestionarioRealizado. */
    public List<QuestionarioRealizado> _queryDataStatusQuestionarioRealizado_QuestionarioRealizadoList(Long dataStatusQuestionarioRealizadoId) {
        // Synchronizing on the DAO keeps concurrent first calls from building the query twice.
        synchronized (this) {
            if (dataStatusQuestionarioRealizado_QuestionarioRealizadoListQuery == null) {
                QueryBuilder<QuestionarioRealizado> queryBuilder = queryBuilder();
                // The null only reserves parameter 0, which is replaced on every call.
                queryBuilder.where(Properties.DataStatusQuestionarioRealizadoId.eq(null));
                dataStatusQuestionarioRealizado_QuestionarioRealizadoListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the cached query, so setting parameter 0 here does not
        // affect other threads; list() runs the query and returns every matching row.
        Query<QuestionarioRealizado> query = dataStatusQuestionarioRealizado_QuestionarioRealizadoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusQuestionarioRealizadoId);
        return query.list();
    }

}
