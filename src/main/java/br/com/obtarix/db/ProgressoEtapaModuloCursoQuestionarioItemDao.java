/*
 * Maps rows of the PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ITEM table to
 * ProgressoEtapaModuloCursoQuestionarioItem objects and back for the greenDAO base class, which
 * calls these overrides to insert, load and update rows. The Properties ordinals, the column order
 * in createTable, the 1-based parameter indexes in both bindValues methods and the cursor offsets
 * in readEntity all follow one order from 0 to 9, so a column change must be made in all of them
 * together. One query is built lazily, cached in a field, and reused to load the items that belong
 * to a given parent questionnaire progress row.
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
 * DAO for table "PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ITEM".
*/
public class ProgressoEtapaModuloCursoQuestionarioItemDao extends AbstractDao<ProgressoEtapaModuloCursoQuestionarioItem, Long> {

    /**
     * The same table name is written out again inside the SQL strings of createTable and
     * dropTable, so a rename has to change those literals too.
     */
    public static final String TABLENAME = "PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ITEM";

    /**
     * Properties of entity ProgressoEtapaModuloCursoQuestionarioItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 is the cursor offset readKey and readEntity use for the key, and "_id" is
         * the primary-key column, so an unset id lets SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean properties are kept in INTEGER columns as 1 or 0 and turned back into true for
         * any nonzero value when read.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Correta = new Property(5, Boolean.class, "correta", false, "CORRETA");
        public final static Property IdCriterio = new Property(6, Integer.class, "idCriterio", false, "ID_CRITERIO");
        /**
         * This Integer column and the Long column at ordinal 9 are separate fields, and only the
         * Long one is used by the relationship query below.
         */
        public final static Property IdProgressoEtapaModuloCursoQuestionario = new Property(7, Integer.class, "idProgressoEtapaModuloCursoQuestionario", false, "ID_PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO");
        public final static Property Nota = new Property(8, Double.class, "nota", false, "NOTA");
        public final static Property ProgressoEtapaModuloCursoQuestionarioId = new Property(9, Long.class, "progressoEtapaModuloCursoQuestionarioId", false, "PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ID");
    }

    /**
     * Built on the first call to the relationship method and kept for later calls; the placeholder
     * parameter is set per call on a thread-local copy.
     */
    private Query<ProgressoEtapaModuloCursoQuestionarioItem> progressoEtapaModuloCursoQuestionario_ProgressoEtapaModuloCursoQuestionarioItemListQuery;

    public ProgressoEtapaModuloCursoQuestionarioItemDao(DaoConfig config) {
        super(config);
    }
    
    public ProgressoEtapaModuloCursoQuestionarioItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS ", so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; bindValues and readEntity depend on this exact
        // order, not on the column names.
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"CORRETA\" INTEGER," + // 5: correta
                "\"ID_CRITERIO\" INTEGER," + // 6: idCriterio
                "\"ID_PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO\" INTEGER," + // 7: idProgressoEtapaModuloCursoQuestionario
                "\"NOTA\" REAL," + // 8: nota
                "\"PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ID\" INTEGER);"); // 9: progressoEtapaModuloCursoQuestionarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgressoEtapaModuloCursoQuestionarioItem entity) {
        // The statement is reused between entities and null fields skip their bind, so without
        // clearing, a null field would keep the previous entity's value instead of being written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so each bind index is the property ordinal plus one:
            // id at ordinal 0 binds to 1, and the last column at ordinal 9 binds to 10.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // A Boolean is written as 1L for true and 0L for false; a null Boolean leaves the
            // parameter unbound, which stores NULL.
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(3, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(4, dataInclusao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            stmt.bindLong(6, correta ? 1L: 0L);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(7, idCriterio);
        }
 
        Integer idProgressoEtapaModuloCursoQuestionario = entity.getIdProgressoEtapaModuloCursoQuestionario();
        if (idProgressoEtapaModuloCursoQuestionario != null) {
            stmt.bindLong(8, idProgressoEtapaModuloCursoQuestionario);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            // Nota goes to a REAL column, so it is bound as a double rather than a long.
            stmt.bindDouble(9, nota);
        }
 
        Long progressoEtapaModuloCursoQuestionarioId = entity.getProgressoEtapaModuloCursoQuestionarioId();
        if (progressoEtapaModuloCursoQuestionarioId != null) {
            stmt.bindLong(10, progressoEtapaModuloCursoQuestionarioId);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement type; any
     * change to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgressoEtapaModuloCursoQuestionarioItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(3, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(4, dataInclusao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            stmt.bindLong(6, correta ? 1L: 0L);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(7, idCriterio);
        }
 
        Integer idProgressoEtapaModuloCursoQuestionario = entity.getIdProgressoEtapaModuloCursoQuestionario();
        if (idProgressoEtapaModuloCursoQuestionario != null) {
            stmt.bindLong(8, idProgressoEtapaModuloCursoQuestionario);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            stmt.bindDouble(9, nota);
        }
 
        Long progressoEtapaModuloCursoQuestionarioId = entity.getProgressoEtapaModuloCursoQuestionarioId();
        if (progressoEtapaModuloCursoQuestionarioId != null) {
            stmt.bindLong(10, progressoEtapaModuloCursoQuestionarioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's columns begin, so the same code can
        // read a row whose columns don't start at zero; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProgressoEtapaModuloCursoQuestionarioItem readEntity(Cursor cursor, int offset) {
        // Arguments are passed in the entity constructor's order, which matches the column order;
        // each NULL column becomes null, and a stored 0 in ativo or correta becomes false while 1
        // becomes true.
        ProgressoEtapaModuloCursoQuestionarioItem entity = new ProgressoEtapaModuloCursoQuestionarioItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // correta
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCriterio
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idProgressoEtapaModuloCursoQuestionario
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // nota
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // progressoEtapaModuloCursoQuestionarioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProgressoEtapaModuloCursoQuestionarioItem entity, int offset) {
        // Refills an existing object in place from the same columns, so a cached instance can be
        // refreshed without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCorreta(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdCriterio(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdProgressoEtapaModuloCursoQuestionario(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setNota(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setProgressoEtapaModuloCursoQuestionarioId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProgressoEtapaModuloCursoQuestionarioItem entity, long rowId) {
        // After an insert the database row id becomes the entity's id; if the insert returns row
        // 42, the entity's id is set to 42 and 42 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProgressoEtapaModuloCursoQuestionarioItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProgressoEtapaModuloCursoQuestionarioItem entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class rows of this table may be updated after insert.
        return true;
    }
    
    /** Internal query to resolve the "progressoEtapaModuloCursoQuestionarioItemList" to-many relationship of ProgressoEtapaModuloCursoQuestionario. */
    public List<ProgressoEtapaModuloCursoQuestionarioItem> _queryProgressoEtapaModuloCursoQuestionario_ProgressoEtapaModuloCursoQuestionarioItemList(Long progressoEtapaModuloCursoQuestionarioId) {
        // Locking on the DAO makes sure only one thread builds and stores the cached query when
        // several threads call this at once.
        synchronized (this) {
            if (progressoEtapaModuloCursoQuestionario_ProgressoEtapaModuloCursoQuestionarioItemListQuery == null) {
                QueryBuilder<ProgressoEtapaModuloCursoQuestionarioItem> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0; its value is supplied on each
                // call through setParameter.
                queryBuilder.where(Properties.ProgressoEtapaModuloCursoQuestionarioId.eq(null));
                progressoEtapaModuloCursoQuestionario_ProgressoEtapaModuloCursoQuestionarioItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the query, so setting the parameter
        // here does not change the query another thread is running.
        Query<ProgressoEtapaModuloCursoQuestionarioItem> query = progressoEtapaModuloCursoQuestionario_ProgressoEtapaModuloCursoQuestionarioItemListQuery.forCurrentThread();
        query.setParameter(0, progressoEtapaModuloCursoQuestionarioId);
        // Returns every item whose PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO_ID equals the
        // argument; a null argument compares with "= NULL", which matches no row, so the list is
        // empty.
        return query.list();
    }

}
