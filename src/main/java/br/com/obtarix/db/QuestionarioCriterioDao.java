/*
 * Maps QuestionarioCriterio objects to rows of the QUESTIONARIO_CRITERIO SQLite table through
 * greenDAO's AbstractDao, keyed by a Long stored in the _id column. Properties fixes each field's
 * position, createTable declares the columns in that same order, both bindValues methods write
 * fields to statement slots 1 to 12, and the readEntity methods read them back at cursor offset
 * plus 0 to 11. These orderings must stay aligned, so adding or moving a column means changing all
 * of them together. The cached query at the end lists the rows whose
 * DATA_STATUS_QUESTIONARIO_CRITERIO_ID equals a given key.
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
 * DAO for table "QUESTIONARIO_CRITERIO".
*/
public class QuestionarioCriterioDao extends AbstractDao<QuestionarioCriterio, Long> {

    /**
     * createTable and dropTable write the quoted table name directly in their SQL instead of
     * reading this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "QUESTIONARIO_CRITERIO";

    /**
     * Properties of entity QuestionarioCriterio.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal, 0 to 11, is the column's position in the table, so readEntity reads it at
         * cursor offset plus that ordinal. Id is the only field flagged as primary key, and it
         * maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdQuestionario = new Property(1, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdCriterio = new Property(2, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property Criterio = new Property(3, String.class, "criterio", false, "CRITERIO");
        public final static Property Pontuacao = new Property(4, Double.class, "pontuacao", false, "PONTUACAO");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Correta and Ativo are Boolean in Java but stored in INTEGER columns, so bindValues
         * writes them as 1 or 0 and readEntity turns any nonzero value back into true.
         */
        public final static Property Correta = new Property(6, Boolean.class, "correta", false, "CORRETA");
        public final static Property IdTipoCriterio = new Property(7, Integer.class, "idTipoCriterio", false, "ID_TIPO_CRITERIO");
        public final static Property Descricao = new Property(8, String.class, "descricao", false, "DESCRICAO");
        public final static Property Ativo = new Property(9, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Ordem = new Property(10, Integer.class, "ordem", false, "ORDEM");
        /**
         * This is the column that the to-many query at the end filters on.
         */
        public final static Property DataStatusQuestionarioCriterioId = new Property(11, Long.class, "dataStatusQuestionarioCriterioId", false, "DATA_STATUS_QUESTIONARIO_CRITERIO_ID");
    }

    /**
     * Built on first use and then shared by all threads; it is assigned only inside the
     * synchronized block further down.
     */
    private Query<QuestionarioCriterio> dataStatusJsonQuestionarioCriterio_QuestionarioCriterioListQuery;

    public QuestionarioCriterioDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionarioCriterioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table has no effect instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id INTEGER PRIMARY KEY is an alias for the rowid, so inserting a row with no
        // id makes SQLite assign one, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTIONARIO_CRITERIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_QUESTIONARIO\" INTEGER," + // 1: idQuestionario
                "\"ID_CRITERIO\" INTEGER," + // 2: idCriterio
                "\"CRITERIO\" TEXT," + // 3: criterio
                "\"PONTUACAO\" REAL," + // 4: pontuacao
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"CORRETA\" INTEGER," + // 6: correta
                "\"ID_TIPO_CRITERIO\" INTEGER," + // 7: idTipoCriterio
                "\"DESCRICAO\" TEXT," + // 8: descricao
                "\"ATIVO\" INTEGER," + // 9: ativo
                "\"ORDEM\" INTEGER," + // 10: ordem
                "\"DATA_STATUS_QUESTIONARIO_CRITERIO_ID\" INTEGER);"); // 11: dataStatusQuestionarioCriterioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTIONARIO_CRITERIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionarioCriterio entity) {
        // The statement can be reused across entities, so old bindings are cleared first. After
        // clearing, a slot the code skips because its field is null is written as SQL NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Slots are one-based, so the field with Properties ordinal n goes to slot n+1. For
        // example, Pontuacao has ordinal 4 and binds at slot 5.
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(2, idQuestionario);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(3, idCriterio);
        }
 
        String criterio = entity.getCriterio();
        if (criterio != null) {
            stmt.bindString(4, criterio);
        }
 
        Double pontuacao = entity.getPontuacao();
        if (pontuacao != null) {
            stmt.bindDouble(5, pontuacao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            // true is stored as 1 and false as 0, which matches the getShort(...) != 0 check used
            // when reading.
            stmt.bindLong(7, correta ? 1L: 0L);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(8, idTipoCriterio);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(9, descricao);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(11, ordem);
        }
 
        Long dataStatusQuestionarioCriterioId = entity.getDataStatusQuestionarioCriterioId();
        if (dataStatusQuestionarioCriterioId != null) {
            stmt.bindLong(12, dataStatusQuestionarioCriterioId);
        }
    }

    /**
     * Same field-to-slot mapping as the DatabaseStatement overload above, but for Android's
     * SQLiteStatement. Any change to one overload must be made to the other as well.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionarioCriterio entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(2, idQuestionario);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(3, idCriterio);
        }
 
        String criterio = entity.getCriterio();
        if (criterio != null) {
            stmt.bindString(4, criterio);
        }
 
        Double pontuacao = entity.getPontuacao();
        if (pontuacao != null) {
            stmt.bindDouble(5, pontuacao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            stmt.bindLong(7, correta ? 1L: 0L);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(8, idTipoCriterio);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(9, descricao);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(11, ordem);
        }
 
        Long dataStatusQuestionarioCriterioId = entity.getDataStatusQuestionarioCriterioId();
        if (dataStatusQuestionarioCriterioId != null) {
            stmt.bindLong(12, dataStatusQuestionarioCriterioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. The offset allows a cursor row to
        // carry other columns before that block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionarioCriterio readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, so a SQL NULL becomes a Java null
        // rather than the 0 or empty value the getters would return. Boolean columns use getShort
        // != 0, so for example a stored 2 reads as true.
        QuestionarioCriterio entity = new QuestionarioCriterio( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idQuestionario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCriterio
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // criterio
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // pontuacao
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // correta
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idTipoCriterio
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // descricao
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // ativo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // ordem
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // dataStatusQuestionarioCriterioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionarioCriterio entity, int offset) {
        // Fills an existing entity in place instead of creating a new one, using the same offsets
        // as the constructing version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdQuestionario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdCriterio(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCriterio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPontuacao(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCorreta(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIdTipoCriterio(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDescricao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAtivo(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setOrdem(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDataStatusQuestionarioCriterioId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionarioCriterio entity, long rowId) {
        // The row id from the insert becomes the entity's id. For example, an entity inserted with
        // a null id that receives rowId 42 ends up with id 42, and 42 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionarioCriterio entity) {
        // A null entity gives a null key here instead of being dereferenced.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionarioCriterio entity) {
        // An entity whose id is still null counts as having no key, for example one that has not
        // been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "questionarioCriterioList" to-many relationship of DataStatusJsonQuestionarioCriterio. */
    public List<QuestionarioCriterio> _queryDataStatusJsonQuestionarioCriterio_QuestionarioCriterioList(Long dataStatusQuestionarioCriterioId) {
        // Locking on the DAO keeps two threads from building the shared query at the same time.
        synchronized (this) {
            if (dataStatusJsonQuestionarioCriterio_QuestionarioCriterioListQuery == null) {
                QueryBuilder<QuestionarioCriterio> queryBuilder = queryBuilder();
                // The null here only reserves parameter 0; the real foreign-key value is set on
                // each call below.
                queryBuilder.where(Properties.DataStatusQuestionarioCriterioId.eq(null));
                dataStatusJsonQuestionarioCriterio_QuestionarioCriterioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a Query instance owned by the calling thread, so setting its
        // parameter does not change the parameter seen by queries running on other threads.
        Query<QuestionarioCriterio> query = dataStatusJsonQuestionarioCriterio_QuestionarioCriterioListQuery.forCurrentThread();
        query.setParameter(0, dataStatusQuestionarioCriterioId);
        // Runs the query and returns every row whose foreign key equals the given value, or an
        // empty list if none match.
        return query.list();
    }

}
