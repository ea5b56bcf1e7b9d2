/*
 * Maps the questionnaire-answer entity to a SQLite table through greenDAO. Properties fixes each
 * field's column index. createTable and dropTable manage the schema. The bindValues pair writes an
 * entity into a statement in that index order, and the readEntity pair reads a cursor row back in
 * the same order. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity.
 * attachEntity gives each entity this DAO's session so the entity can use its own helpers. The
 * relation query for the parent progress row is built once, then reused per thread with a new
 * parameter value on each call.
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
 * DAO for table "PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO".
*/
public class ProgressoEtapaModuloCursoQuestionarioDao extends AbstractDao<ProgressoEtapaModuloCursoQuestionario, Long> {

    public static final String TABLENAME = "PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO";

    /**
     * Properties of entity ProgressoEtapaModuloCursoQuestionario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index: bindValues binds at ordinal+1 because SQL parameters
         * start at 1, and readEntity reads offset+ordinal. Nota, for example, has ordinal 10, is
         * bound at 11 and is read at offset+10, so any reordering must change createTable, both
         * bindValues and both readEntity methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Correta = new Property(5, Boolean.class, "correta", false, "CORRETA");
        public final static Property DataPreenchimento = new Property(6, String.class, "dataPreenchimento", false, "DATA_PREENCHIMENTO");
        public final static Property IdCriterio = new Property(7, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property IdProgressoEtapaModuloCurso = new Property(8, Integer.class, "idProgressoEtapaModuloCurso", false, "ID_PROGRESSO_ETAPA_MODULO_CURSO");
        public final static Property IdQuestionario = new Property(9, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property Nota = new Property(10, Double.class, "nota", false, "NOTA");
        public final static Property ProgressoEtapaModuloCursoId = new Property(11, Long.class, "progressoEtapaModuloCursoId", false, "PROGRESSO_ETAPA_MODULO_CURSO_ID");
    }

    /**
     * Stays null with the one-argument constructor, and attachEntity then hands entities a null
     * session, which leaves them detached.
     */
    private DaoSession daoSession;

    /**
     * Prepared relation query, built once on first use and then shared.
     */
    private Query<ProgressoEtapaModuloCursoQuestionario> progressoEtapaModuloCurso_ProgressoEtapaModuloCursoQuestionarioListQuery;

    public ProgressoEtapaModuloCursoQuestionarioDao(DaoConfig config) {
        super(config);
    }
    
    public ProgressoEtapaModuloCursoQuestionarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes _id an alias of SQLite's rowid, so an insert with no
        // bound id gets a fresh key. Booleans are stored as INTEGER, nota as REAL, and the dates
        // as TEXT exactly as received.
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"CORRETA\" INTEGER," + // 5: correta
                "\"DATA_PREENCHIMENTO\" TEXT," + // 6: dataPreenchimento
                "\"ID_CRITERIO\" INTEGER," + // 7: idCriterio
                "\"ID_PROGRESSO_ETAPA_MODULO_CURSO\" INTEGER," + // 8: idProgressoEtapaModuloCurso
                "\"ID_QUESTIONARIO\" INTEGER," + // 9: idQuestionario
                "\"NOTA\" REAL," + // 10: nota
                "\"PROGRESSO_ETAPA_MODULO_CURSO_ID\" INTEGER);"); // 11: progressoEtapaModuloCursoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes every stored row; with ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRESSO_ETAPA_MODULO_CURSO_QUESTIONARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgressoEtapaModuloCursoQuestionario entity) {
        // Statements are reused, and a null field is simply not bound, so without this clear a
        // value left over from the previous entity would be written in place of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true becomes 1 and false becomes 0, which readEntity turns back with getShort != 0;
            // a null Boolean stays SQL NULL.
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
            // The Integer unboxes and widens to long for bindLong.
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            stmt.bindLong(6, correta ? 1L: 0L);
        }
 
        String dataPreenchimento = entity.getDataPreenchimento();
        if (dataPreenchimento != null) {
            stmt.bindString(7, dataPreenchimento);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Integer idProgressoEtapaModuloCurso = entity.getIdProgressoEtapaModuloCurso();
        if (idProgressoEtapaModuloCurso != null) {
            stmt.bindLong(9, idProgressoEtapaModuloCurso);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(10, idQuestionario);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            // nota goes in as a double, matching the REAL column.
            stmt.bindDouble(11, nota);
        }
 
        Long progressoEtapaModuloCursoId = entity.getProgressoEtapaModuloCursoId();
        if (progressoEtapaModuloCursoId != null) {
            stmt.bindLong(12, progressoEtapaModuloCursoId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but for Android's SQLiteStatement, so the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgressoEtapaModuloCursoQuestionario entity) {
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
 
        String dataPreenchimento = entity.getDataPreenchimento();
        if (dataPreenchimento != null) {
            stmt.bindString(7, dataPreenchimento);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Integer idProgressoEtapaModuloCurso = entity.getIdProgressoEtapaModuloCurso();
        if (idProgressoEtapaModuloCurso != null) {
            stmt.bindLong(9, idProgressoEtapaModuloCurso);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(10, idQuestionario);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            stmt.bindDouble(11, nota);
        }
 
        Long progressoEtapaModuloCursoId = entity.getProgressoEtapaModuloCursoId();
        if (progressoEtapaModuloCursoId != null) {
            stmt.bindLong(12, progressoEtapaModuloCursoId);
        }
    }

    @Override
    protected final void attachEntity(ProgressoEtapaModuloCursoQuestionario entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which is what lets its lazy getter and its insert,
        // update, delete and refresh helpers work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice starting at offset; a NULL key reads as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProgressoEtapaModuloCursoQuestionario readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes Java null instead of 0 or
        // false; the arguments follow the full constructor's order.
        ProgressoEtapaModuloCursoQuestionario entity = new ProgressoEtapaModuloCursoQuestionario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // correta
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dataPreenchimento
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCriterio
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idProgressoEtapaModuloCurso
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idQuestionario
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // nota
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // progressoEtapaModuloCursoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProgressoEtapaModuloCursoQuestionario entity, int offset) {
        // Refills an existing instance in place with the same mapping; the cached item list is
        // left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCorreta(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDataPreenchimento(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdCriterio(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdProgressoEtapaModuloCurso(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdQuestionario(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setNota(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setProgressoEtapaModuloCursoId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProgressoEtapaModuloCursoQuestionario entity, long rowId) {
        // Stores the row id SQLite assigned. For example, an insert with id null into an empty
        // table gets rowid 1, and getId() returns 1 afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProgressoEtapaModuloCursoQuestionario entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProgressoEtapaModuloCursoQuestionario entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type are mutable, which matches
        // the setter-based readEntity above.
        return true;
    }
    
    /** Internal query to resolve the "progressoEtapaModuloCursoQuestionarioList" to-many relationship of ProgressoEtapaModuloCurso. */
    public List<ProgressoEtapaModuloCursoQuestionario> _queryProgressoEtapaModuloCurso_ProgressoEtapaModuloCursoQuestionarioList(Long progressoEtapaModuloCursoId) {
        synchronized (this) {
            // The lock guards only the one-time build, so concurrent first calls still build the
            // query a single time.
            if (progressoEtapaModuloCurso_ProgressoEtapaModuloCursoQuestionarioListQuery == null) {
                QueryBuilder<ProgressoEtapaModuloCursoQuestionario> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.ProgressoEtapaModuloCursoId.eq(null));
                progressoEtapaModuloCurso_ProgressoEtapaModuloCursoQuestionarioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot disturb a query running on another thread.
        Query<ProgressoEtapaModuloCursoQuestionario> query = progressoEtapaModuloCurso_ProgressoEtapaModuloCursoQuestionarioListQuery.forCurrentThread();
        query.setParameter(0, progressoEtapaModuloCursoId);
        // Lists every row whose PROGRESSO_ETAPA_MODULO_CURSO_ID equals the argument; the query
        // sets no order.
        return query.list();
    }
 
}
