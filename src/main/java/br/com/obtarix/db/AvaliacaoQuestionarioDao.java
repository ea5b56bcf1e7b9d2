/*
 * Maps AvaliacaoQuestionario objects to and from the 26-column AVALIACAO_QUESTIONARIO table
 * through greenDAO's AbstractDao, keyed by the "_id" column. Each Property ordinal gives the
 * column's position in createTable, its bind position (ordinal + 1) in both bindValues overloads,
 * and its cursor column (offset + ordinal) in readEntity. Null fields map to SQL NULL in both
 * directions, and Booleans are stored as 0/1 integers. After an insert, the row id is written back
 * into the entity, and entities read through a session-built DAO receive that session. A lazily
 * built, cached query loads all rows whose AVALIACAO_ID equals a given value, for Avaliacao's
 * to-many list.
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
 * DAO for table "AVALIACAO_QUESTIONARIO".
*/
public class AvaliacaoQuestionarioDao extends AbstractDao<AvaliacaoQuestionario, Long> {

    /**
     * createTable, dropTable and the relationship query spell the quoted table name out literally,
     * so a rename has to change this constant and those strings together.
     */
    public static final String TABLENAME = "AVALIACAO_QUESTIONARIO";

    /**
     * Properties of entity AvaliacaoQuestionario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key. Every Property ordinal here must stay equal
         * to the column's position in createTable, otherwise binding and cursor reads shift onto
         * the wrong columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAvaliacao = new Property(1, Integer.class, "idAvaliacao", false, "ID_AVALIACAO");
        public final static Property IdQuestionario = new Property(2, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdCriterio = new Property(3, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property Observacao = new Property(4, String.class, "observacao", false, "OBSERVACAO");
        public final static Property Nota = new Property(5, Double.class, "nota", false, "NOTA");
        /**
         * The Java property name is all upper case, matching the entity's getGUID/setGUID
         * accessors used in bindValues and readEntity.
         */
        public final static Property GUID = new Property(6, String.class, "GUID", false, "GUID");
        public final static Property IdTipoAreaFuncionalidade = new Property(7, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdSubordinado = new Property(8, Integer.class, "idSubordinado", false, "ID_SUBORDINADO");
        public final static Property IdTipoFormulario = new Property(9, Integer.class, "idTipoFormulario", false, "ID_TIPO_FORMULARIO");
        public final static Property Criterio = new Property(10, String.class, "criterio", false, "CRITERIO");
        public final static Property Resposta = new Property(11, String.class, "resposta", false, "RESPOSTA");
        public final static Property RespostaAcao = new Property(12, String.class, "respostaAcao", false, "RESPOSTA_ACAO");
        /**
         * Stored in an INTEGER column as 1 or 0. The bind and read code converts it, so a SQL NULL
         * comes back as a null Boolean, not false.
         */
        public final static Property Correta = new Property(13, Boolean.class, "correta", false, "CORRETA");
        public final static Property IdFormulario = new Property(14, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property Controlador = new Property(15, String.class, "controlador", false, "CONTROLADOR");
        public final static Property Ativo = new Property(16, Boolean.class, "ativo", false, "ATIVO");
        /**
         * The dates stay as plain TEXT strings. No parsing or formatting happens in this class, so
         * whatever format the caller sets is stored unchanged.
         */
        public final static Property DataAtualizacao = new Property(17, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(18, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdTipoIndicador = new Property(19, Integer.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        public final static Property Questionario = new Property(20, String.class, "questionario", false, "QUESTIONARIO");
        public final static Property IdQuestionarioCriterio = new Property(21, Integer.class, "idQuestionarioCriterio", false, "ID_QUESTIONARIO_CRITERIO");
        public final static Property IdTipoCriterio = new Property(22, Integer.class, "idTipoCriterio", false, "ID_TIPO_CRITERIO");
        public final static Property CriterioDescricao = new Property(23, String.class, "criterioDescricao", false, "CRITERIO_DESCRICAO");
        public final static Property DataPreenchimento = new Property(24, String.class, "dataPreenchimento", false, "DATA_PREENCHIMENTO");
        /**
         * This Long column is distinct from the Integer IdAvaliacao at ordinal 1. The to-many
         * query below filters on this column, so only rows with AVALIACAO_ID set appear in an
         * Avaliacao's list.
         */
        public final static Property AvaliacaoId = new Property(25, Long.class, "avaliacaoId", false, "AVALIACAO_ID");
    }

    /**
     * Stays null when the single-argument constructor is used. attachEntity then passes that null
     * on to every entity this DAO loads.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use inside a synchronized block and reused afterwards; each call takes a
     * per-thread copy to set its parameter.
     */
    private Query<AvaliacaoQuestionario> avaliacao_AvaliacaoQuestionarioListQuery;

    /**
     * Without a session, attachEntity hands entities a null session.
     */
    public AvaliacaoQuestionarioDao(DaoConfig config) {
        super(config);
    }
    
    public AvaliacaoQuestionarioDao(DaoConfig config, DaoSession daoSession) {
        // The base class keeps its own reference. The field is kept here as well because
        // attachEntity needs the concrete DaoSession type for entity.__setDaoSession.
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the concatenated SQL valid, e.g. true gives CREATE TABLE IF NOT
        // EXISTS "AVALIACAO_QUESTIONARIO" (...), and false gives CREATE TABLE
        // "AVALIACAO_QUESTIONARIO" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" INTEGER PRIMARY KEY aliases the rowid, so inserting with a NULL id
        // makes SQLite assign one. The column order here fixes the cursor indices readEntity
        // relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"AVALIACAO_QUESTIONARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_AVALIACAO\" INTEGER," + // 1: idAvaliacao
                "\"ID_QUESTIONARIO\" INTEGER," + // 2: idQuestionario
                "\"ID_CRITERIO\" INTEGER," + // 3: idCriterio
                "\"OBSERVACAO\" TEXT," + // 4: observacao
                "\"NOTA\" REAL," + // 5: nota
                "\"GUID\" TEXT," + // 6: GUID
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 7: idTipoAreaFuncionalidade
                "\"ID_SUBORDINADO\" INTEGER," + // 8: idSubordinado
                "\"ID_TIPO_FORMULARIO\" INTEGER," + // 9: idTipoFormulario
                "\"CRITERIO\" TEXT," + // 10: criterio
                "\"RESPOSTA\" TEXT," + // 11: resposta
                "\"RESPOSTA_ACAO\" TEXT," + // 12: respostaAcao
                "\"CORRETA\" INTEGER," + // 13: correta
                "\"ID_FORMULARIO\" INTEGER," + // 14: idFormulario
                "\"CONTROLADOR\" TEXT," + // 15: controlador
                "\"ATIVO\" INTEGER," + // 16: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 17: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 18: dataInclusao
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 19: idTipoIndicador
                "\"QUESTIONARIO\" TEXT," + // 20: questionario
                "\"ID_QUESTIONARIO_CRITERIO\" INTEGER," + // 21: idQuestionarioCriterio
                "\"ID_TIPO_CRITERIO\" INTEGER," + // 22: idTipoCriterio
                "\"CRITERIO_DESCRICAO\" TEXT," + // 23: criterioDescricao
                "\"DATA_PREENCHIMENTO\" TEXT," + // 24: dataPreenchimento
                "\"AVALIACAO_ID\" INTEGER);"); // 25: avaliacaoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail. With true, the
        // statement is DROP TABLE IF EXISTS "AVALIACAO_QUESTIONARIO" and does nothing when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVALIACAO_QUESTIONARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AvaliacaoQuestionario entity) {
        // The same compiled statement can be reused for many entities. A field skipped because it
        // is null would otherwise keep the value bound for the previous entity; after clearing, it
        // goes in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound (NULL), which lets SQLite pick the rowid on insert;
        // updateKeyAfterInsert then copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            // Integer values are widened to long, since bindLong is the only integer binder;
            // readEntity narrows them back with getInt.
            stmt.bindLong(2, idAvaliacao);
        }

        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(3, idQuestionario);
        }

        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(4, idCriterio);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(5, observacao);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            // Bound as a REAL and read back with getDouble.
            stmt.bindDouble(6, nota);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(8, idTipoAreaFuncionalidade);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(9, idSubordinado);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(10, idTipoFormulario);
        }
 
        String criterio = entity.getCriterio();
        if (criterio != null) {
            stmt.bindString(11, criterio);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(12, resposta);
        }
 
        String respostaAcao = entity.getRespostaAcao();
        if (respostaAcao != null) {
            stmt.bindString(13, respostaAcao);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            // true binds 1 and false binds 0; readEntity reverses this with getShort(...) != 0.
            stmt.bindLong(14, correta ? 1L: 0L);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(15, idFormulario);
        }
 
        String controlador = entity.getControlador();
        if (controlador != null) {
            stmt.bindString(16, controlador);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Same 0/1 encoding as correta, at position 17 (ordinal 16 + 1).
            stmt.bindLong(17, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(18, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(19, dataInclusao);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(20, idTipoIndicador);
        }
 
        String questionario = entity.getQuestionario();
        if (questionario != null) {
            stmt.bindString(21, questionario);
        }
 
        Integer idQuestionarioCriterio = entity.getIdQuestionarioCriterio();
        if (idQuestionarioCriterio != null) {
            stmt.bindLong(22, idQuestionarioCriterio);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(23, idTipoCriterio);
        }
 
        String criterioDescricao = entity.getCriterioDescricao();
        if (criterioDescricao != null) {
            stmt.bindString(24, criterioDescricao);
        }
 
        String dataPreenchimento = entity.getDataPreenchimento();
        if (dataPreenchimento != null) {
            stmt.bindString(25, dataPreenchimento);
        }
 
        Long avaliacaoId = entity.getAvaliacaoId();
        if (avaliacaoId != null) {
            // Position 26 is the last column (ordinal 25 + 1). Adding a column means appending a
            // Property, a createTable column and a bind step here and in the other overload, all
            // at the same index.
            stmt.bindLong(26, avaliacaoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
     * overloads must use identical positions and conversions, or rows written through one path
     * would not read back the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AvaliacaoQuestionario entity) {
        // Needed for the same reuse reason as the other overload: unbound null fields must not
        // inherit earlier values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            stmt.bindLong(2, idAvaliacao);
        }

        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(3, idQuestionario);
        }

        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(4, idCriterio);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(5, observacao);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            stmt.bindDouble(6, nota);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(8, idTipoAreaFuncionalidade);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(9, idSubordinado);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(10, idTipoFormulario);
        }
 
        String criterio = entity.getCriterio();
        if (criterio != null) {
            stmt.bindString(11, criterio);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(12, resposta);
        }
 
        String respostaAcao = entity.getRespostaAcao();
        if (respostaAcao != null) {
            stmt.bindString(13, respostaAcao);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            stmt.bindLong(14, correta ? 1L: 0L);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(15, idFormulario);
        }
 
        String controlador = entity.getControlador();
        if (controlador != null) {
            stmt.bindString(16, controlador);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(17, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(18, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(19, dataInclusao);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(20, idTipoIndicador);
        }
 
        String questionario = entity.getQuestionario();
        if (questionario != null) {
            stmt.bindString(21, questionario);
        }
 
        Integer idQuestionarioCriterio = entity.getIdQuestionarioCriterio();
        if (idQuestionarioCriterio != null) {
            stmt.bindLong(22, idQuestionarioCriterio);
        }
 
        Integer idTipoCriterio = entity.getIdTipoCriterio();
        if (idTipoCriterio != null) {
            stmt.bindLong(23, idTipoCriterio);
        }
 
        String criterioDescricao = entity.getCriterioDescricao();
        if (criterioDescricao != null) {
            stmt.bindString(24, criterioDescricao);
        }
 
        String dataPreenchimento = entity.getDataPreenchimento();
        if (dataPreenchimento != null) {
            stmt.bindString(25, dataPreenchimento);
        }
 
        Long avaliacaoId = entity.getAvaliacaoId();
        if (avaliacaoId != null) {
            stmt.bindLong(26, avaliacaoId);
        }
    }

    @Override
    protected final void attachEntity(AvaliacaoQuestionario entity) {
        // Base handling runs first, then the entity gets this DAO's session so it can reach other
        // DAOs for its relations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is column
        // offset + 0. A NULL "_id" yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AvaliacaoQuestionario readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which matches the
        // ordinals. Each column is null-checked first because the cursor getters return 0 for
        // NULL. For example, a NULL NOTA becomes a null Double, not 0.0.
        AvaliacaoQuestionario entity = new AvaliacaoQuestionario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idAvaliacao
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idQuestionario
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCriterio
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // observacao
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // nota
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GUID
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idSubordinado
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idTipoFormulario
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // criterio
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // resposta
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // respostaAcao
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // correta
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // idFormulario
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // controlador
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // ativo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dataAtualizacao
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dataInclusao
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // idTipoIndicador
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // questionario
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // idQuestionarioCriterio
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // idTipoCriterio
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // criterioDescricao
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // dataPreenchimento
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // avaliacaoId
        );
        // The new instance is returned; attaching it to the session is handled outside this
        // method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AvaliacaoQuestionario entity, int offset) {
        // Refills an existing instance in place using the same column mapping and null handling as
        // the constructing readEntity. Every field is overwritten, including fields that become
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAvaliacao(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdQuestionario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCriterio(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setObservacao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNota(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setGUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdSubordinado(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdTipoFormulario(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCriterio(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResposta(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRespostaAcao(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false, matching the 0/1
        // written in bindValues.
        entity.setCorreta(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIdFormulario(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setControlador(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAtivo(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDataInclusao(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIdTipoIndicador(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setQuestionario(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIdQuestionarioCriterio(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIdTipoCriterio(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setCriterioDescricao(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDataPreenchimento(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // The last column, offset + 25, must stay in step with ordinal 25 and bind position 26.
        entity.setAvaliacaoId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AvaliacaoQuestionario entity, long rowId) {
        // The row id SQLite reports for the insert becomes the entity's id. For example, an entity
        // inserted with a null id that lands in row 42 now has id 42 and is returned as key 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AvaliacaoQuestionario entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AvaliacaoQuestionario entity) {
        // Unlike getKey, this has no null check, so the entity must be non-null. A non-null id,
        // including 0, counts as having a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "avaliacaoQuestionarioList" to-many relationship of Avaliacao. */
    public List<AvaliacaoQuestionario> _queryAvaliacao_AvaliacaoQuestionarioList(Long avaliacaoId) {
        // Locking on the DAO ensures only one thread builds and assigns the cached query. Without
        // it, concurrent first calls could each build one.
        synchronized (this) {
            if (avaliacao_AvaliacaoQuestionarioListQuery == null) {
                QueryBuilder<AvaliacaoQuestionario> queryBuilder = queryBuilder();
                // eq(null) only places a "?" parameter at index 0 in the WHERE clause on
                // AVALIACAO_ID. The real value is set per call at setParameter(0, ...).
                queryBuilder.where(Properties.AvaliacaoId.eq(null));
                avaliacao_AvaliacaoQuestionarioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting its
        // parameter cannot disturb another thread using the same cached query.
        Query<AvaliacaoQuestionario> query = avaliacao_AvaliacaoQuestionarioListQuery.forCurrentThread();
        // Index 0 is the placeholder created by eq(null) at build time.
        query.setParameter(0, avaliacaoId);
        // Runs the query and loads every matching row into a list at once; an id with no matching
        // rows gives an empty list.
        return query.list();
    }

}
