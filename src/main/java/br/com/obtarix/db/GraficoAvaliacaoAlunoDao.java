/*
 * Maps GraficoAvaliacaoAluno objects to and from the GRAFICO_AVALIACAO_ALUNO table for greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal
 * plus one) and the cursor offsets all describe the same eight columns in one order, so any column
 * change must be made at the same position in all four. Writes pass through bindValues and reads
 * through readEntity. An insert ends in updateKeyAfterInsert, which copies the SQLite row id into
 * the entity. A lazily built, cached query returns the rows that share one
 * dataGraficoAvaliacaoAlunoId.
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
 * DAO for table "GRAFICO_AVALIACAO_ALUNO".
*/
public class GraficoAvaliacaoAlunoDao extends AbstractDao<GraficoAvaliacaoAluno, Long> {

    public static final String TABLENAME = "GRAFICO_AVALIACAO_ALUNO";

    /**
     * Properties of entity GraficoAvaliacaoAluno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key mapped to _id; ordinal 0 means column 0, bind index 1 and cursor offset
         * offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Indicador = new Property(1, String.class, "indicador", false, "INDICADOR");
        /**
         * Stored as TEXT, so a number keeps whatever text form it arrived in.
         */
        public final static Property Valor = new Property(2, String.class, "valor", false, "VALOR");
        public final static Property IdTipoQuestionario = new Property(3, Integer.class, "idTipoQuestionario", false, "ID_TIPO_QUESTIONARIO");
        public final static Property IdTipoIndicadorPerformance = new Property(4, Integer.class, "idTipoIndicadorPerformance", false, "ID_TIPO_INDICADOR_PERFORMANCE");
        /**
         * Stored as TEXT exactly as given; nothing here parses it as a date.
         */
        public final static Property DataRealizacao = new Property(5, String.class, "dataRealizacao", false, "DATA_REALIZACAO");
        public final static Property Ordem = new Property(6, Integer.class, "ordem", false, "ORDEM");
        /**
         * Parent key, ordinal 7, so it binds at index 8 and reads at offset+7.
         */
        public final static Property DataGraficoAvaliacaoAlunoId = new Property(7, Long.class, "dataGraficoAvaliacaoAlunoId", false, "DATA_GRAFICO_AVALIACAO_ALUNO_ID");
    }

    /**
     * Built on first use and reused by every later call.
     */
    private Query<GraficoAvaliacaoAluno> dataStatusGraficoAvaliacaoAluno_GraficoAvaliacaoAlunoListQuery;

    public GraficoAvaliacaoAlunoDao(DaoConfig config) {
        super(config);
    }
    
    public GraficoAvaliacaoAlunoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "GRAFICO_AVALIACAO_ALUNO" (...), which does nothing on an existing table; with false, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so a row inserted with a
        // null id is given a key by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"GRAFICO_AVALIACAO_ALUNO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INDICADOR\" TEXT," + // 1: indicador
                "\"VALOR\" TEXT," + // 2: valor
                "\"ID_TIPO_QUESTIONARIO\" INTEGER," + // 3: idTipoQuestionario
                "\"ID_TIPO_INDICADOR_PERFORMANCE\" INTEGER," + // 4: idTipoIndicadorPerformance
                "\"DATA_REALIZACAO\" TEXT," + // 5: dataRealizacao
                "\"ORDEM\" INTEGER," + // 6: ordem
                "\"DATA_GRAFICO_AVALIACAO_ALUNO_ID\" INTEGER);"); // 7: dataGraficoAvaliacaoAlunoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRAFICO_AVALIACAO_ALUNO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GraficoAvaliacaoAluno entity) {
        // The statement is reused across rows, so old bindings are cleared first; each null field
        // is then left unbound and goes in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            // String fields use bindString; Integer and Long fields use bindLong, with Integer
            // widened to long.
            stmt.bindString(2, indicador);
        }
 
        String valor = entity.getValor();
        if (valor != null) {
            stmt.bindString(3, valor);
        }
 
        Integer idTipoQuestionario = entity.getIdTipoQuestionario();
        if (idTipoQuestionario != null) {
            stmt.bindLong(4, idTipoQuestionario);
        }
 
        Integer idTipoIndicadorPerformance = entity.getIdTipoIndicadorPerformance();
        if (idTipoIndicadorPerformance != null) {
            stmt.bindLong(5, idTipoIndicadorPerformance);
        }
 
        String dataRealizacao = entity.getDataRealizacao();
        if (dataRealizacao != null) {
            stmt.bindString(6, dataRealizacao);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            // ordem has ordinal 6, so its bind index is 7.
            stmt.bindLong(7, ordem);
        }
 
        Long dataGraficoAvaliacaoAlunoId = entity.getDataGraficoAvaliacaoAlunoId();
        if (dataGraficoAvaliacaoAlunoId != null) {
            stmt.bindLong(8, dataGraficoAvaliacaoAlunoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GraficoAvaliacaoAluno entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            stmt.bindString(2, indicador);
        }
 
        String valor = entity.getValor();
        if (valor != null) {
            stmt.bindString(3, valor);
        }
 
        Integer idTipoQuestionario = entity.getIdTipoQuestionario();
        if (idTipoQuestionario != null) {
            stmt.bindLong(4, idTipoQuestionario);
        }
 
        Integer idTipoIndicadorPerformance = entity.getIdTipoIndicadorPerformance();
        if (idTipoIndicadorPerformance != null) {
            stmt.bindLong(5, idTipoIndicadorPerformance);
        }
 
        String dataRealizacao = entity.getDataRealizacao();
        if (dataRealizacao != null) {
            stmt.bindString(6, dataRealizacao);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(7, ordem);
        }
 
        Long dataGraficoAvaliacaoAlunoId = entity.getDataGraficoAvaliacaoAlunoId();
        if (dataGraficoAvaliacaoAlunoId != null) {
            stmt.bindLong(8, dataGraficoAvaliacaoAlunoId);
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
    public GraficoAvaliacaoAluno readEntity(Cursor cursor, int offset) {
        // Arguments follow the full constructor's order, and each NULL column becomes null rather
        // than 0 or an empty string.
        GraficoAvaliacaoAluno entity = new GraficoAvaliacaoAluno(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // indicador
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // valor
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoQuestionario
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoIndicadorPerformance
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataRealizacao
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ordem
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataGraficoAvaliacaoAlunoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GraficoAvaliacaoAluno entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndicador(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdTipoQuestionario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdTipoIndicadorPerformance(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDataRealizacao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrdem(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataGraficoAvaliacaoAlunoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GraficoAvaliacaoAluno entity, long rowId) {
        // rowId is the key SQLite gave the new row; storing it makes hasKey true for this entity
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GraficoAvaliacaoAluno entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GraficoAvaliacaoAluno entity) {
        // False until an id has been set or an insert has stored the row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "graficoAvaliacaoAlunoList" to-many relationship of DataStatusGraficoAvaliacaoAluno. */
    public List<GraficoAvaliacaoAluno> _queryDataStatusGraficoAvaliacaoAluno_GraficoAvaliacaoAlunoList(Long dataGraficoAvaliacaoAlunoId) {
        synchronized (this) {
            // Built under the lock so two threads cannot both build and store the query.
            if (dataStatusGraficoAvaliacaoAluno_GraficoAvaliacaoAlunoListQuery == null) {
                QueryBuilder<GraficoAvaliacaoAluno> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call sets the real parent key
                // below.
                queryBuilder.where(Properties.DataGraficoAvaliacaoAlunoId.eq(null));
                dataStatusGraficoAvaliacaoAluno_GraficoAvaliacaoAlunoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb another thread running the same query.
        Query<GraficoAvaliacaoAluno> query = dataStatusGraficoAvaliacaoAluno_GraficoAvaliacaoAlunoListQuery.forCurrentThread();
        // Passing 12, for example, returns every row whose DATA_GRAFICO_AVALIACAO_ALUNO_ID is 12,
        // in no order set here.
        query.setParameter(0, dataGraficoAvaliacaoAlunoId);
        return query.list();
    }

}
