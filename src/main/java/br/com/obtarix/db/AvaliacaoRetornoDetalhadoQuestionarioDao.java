/*
 * Maps AvaliacaoRetornoDetalhadoQuestionario objects to the
 * AVALIACAO_RETORNO_DETALHADO_QUESTIONARIO SQLite table for greenDAO's AbstractDao, which runs
 * inserts, loads and queries and calls back into this class. Properties fixes each field's ordinal
 * and column name; createTable lays out the columns in that order, bindValues writes a field to
 * parameter ordinal + 1, and readEntity reads it from cursor column offset + ordinal, so all four
 * must stay aligned. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity.
 * A shared query built on first use lists the rows that belong to one AvaliacaoRetornoDetalhado.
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

public class AvaliacaoRetornoDetalhadoQuestionarioDao extends AbstractDao<AvaliacaoRetornoDetalhadoQuestionario, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable repeat as literals.
     */
    public static final String TABLENAME = "AVALIACAO_RETORNO_DETALHADO_QUESTIONARIO";

    /**
     * Properties of entity AvaliacaoRetornoDetalhadoQuestionario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, used as the cursor column index and, plus one, as the
         * bind position; only Id is flagged as primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Questionario = new Property(1, String.class, "questionario", false, "QUESTIONARIO");
        public final static Property TotalRespondido = new Property(2, Integer.class, "totalRespondido", false, "TOTAL_RESPONDIDO");
        public final static Property Aderencia = new Property(3, Double.class, "aderencia", false, "ADERENCIA");
        public final static Property NotaTotal = new Property(4, String.class, "notaTotal", false, "NOTA_TOTAL");
        public final static Property NotaIndividual = new Property(5, String.class, "notaIndividual", false, "NOTA_INDIVIDUAL");
        public final static Property Cor = new Property(6, String.class, "cor", false, "COR");
        public final static Property IdCodigo = new Property(7, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(8, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Texto = new Property(9, Boolean.class, "texto", false, "TEXTO");
        public final static Property Resposta = new Property(10, String.class, "resposta", false, "RESPOSTA");
        /**
         * The to-many query below filters on this column.
         */
        public final static Property AvaliacaoRetornoDetalhadoId = new Property(11, Long.class, "avaliacaoRetornoDetalhadoId", false, "AVALIACAO_RETORNO_DETALHADO_ID");
    }

    /**
     * Built once on first use and then reused; its creation is guarded by synchronized(this) in
     * the query method.
     */
    private Query<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhado_AvaliacaoRetornoDetalhadoQuestionarioListQuery;


    public AvaliacaoRetornoDetalhadoQuestionarioDao(DaoConfig config) {
        super(config);
    }
    
    public AvaliacaoRetornoDetalhadoQuestionarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table; without it, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so inserting with a
        // null id lets SQLite assign the next key; Booleans use INTEGER columns and aderencia uses
        // REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"AVALIACAO_RETORNO_DETALHADO_QUESTIONARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTIONARIO\" TEXT," + // 1: questionario
                "\"TOTAL_RESPONDIDO\" INTEGER," + // 2: totalRespondido
                "\"ADERENCIA\" REAL," + // 3: aderencia
                "\"NOTA_TOTAL\" TEXT," + // 4: notaTotal
                "\"NOTA_INDIVIDUAL\" TEXT," + // 5: notaIndividual
                "\"COR\" TEXT," + // 6: cor
                "\"ID_CODIGO\" INTEGER," + // 7: idCodigo
                "\"ATIVO\" INTEGER," + // 8: ativo
                "\"TEXTO\" INTEGER," + // 9: texto
                "\"RESPOSTA\" TEXT," + // 10: resposta
                "\"AVALIACAO_RETORNO_DETALHADO_ID\" INTEGER);"); // 11: avaliacaoRetornoDetalhadoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored rows; ifExists avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVALIACAO_RETORNO_DETALHADO_QUESTIONARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AvaliacaoRetornoDetalhadoQuestionario entity) {
        // The statement may be reused between entities, so clearing first makes every field left
        // unbound below go in as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite stores NULL in the rowid column and
        // picks a new key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionario = entity.getQuestionario();
        if (questionario != null) {
            stmt.bindString(2, questionario);
        }
 
        Integer totalRespondido = entity.getTotalRespondido();
        if (totalRespondido != null) {
            // The Integer widens to long for binding; readEntity narrows it back with getInt.
            stmt.bindLong(3, totalRespondido);
        }
 
        Double aderencia = entity.getAderencia();
        if (aderencia != null) {
            stmt.bindDouble(4, aderencia);
        }
 
        String notaTotal = entity.getNotaTotal();
        if (notaTotal != null) {
            stmt.bindString(5, notaTotal);
        }
 
        String notaIndividual = entity.getNotaIndividual();
        if (notaIndividual != null) {
            stmt.bindString(6, notaIndividual);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(7, cor);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0; for example ativo = true binds 1 at position 9, and
            // readEntity turns any non-zero value back into true.
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Boolean texto = entity.getTexto();
        if (texto != null) {
            stmt.bindLong(10, texto ? 1L: 0L);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(11, resposta);
        }
 
        Long avaliacaoRetornoDetalhadoId = entity.getAvaliacaoRetornoDetalhadoId();
        if (avaliacaoRetornoDetalhadoId != null) {
            stmt.bindLong(12, avaliacaoRetornoDetalhadoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AvaliacaoRetornoDetalhadoQuestionario entity) {
        // Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement; any
        // column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionario = entity.getQuestionario();
        if (questionario != null) {
            stmt.bindString(2, questionario);
        }
 
        Integer totalRespondido = entity.getTotalRespondido();
        if (totalRespondido != null) {
            stmt.bindLong(3, totalRespondido);
        }
 
        Double aderencia = entity.getAderencia();
        if (aderencia != null) {
            stmt.bindDouble(4, aderencia);
        }
 
        String notaTotal = entity.getNotaTotal();
        if (notaTotal != null) {
            stmt.bindString(5, notaTotal);
        }
 
        String notaIndividual = entity.getNotaIndividual();
        if (notaIndividual != null) {
            stmt.bindString(6, notaIndividual);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(7, cor);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Boolean texto = entity.getTexto();
        if (texto != null) {
            stmt.bindLong(10, texto ? 1L: 0L);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(11, resposta);
        }
 
        Long avaliacaoRetornoDetalhadoId = entity.getAvaliacaoRetornoDetalhadoId();
        if (avaliacaoRetornoDetalhadoId != null) {
            stmt.bindLong(12, avaliacaoRetornoDetalhadoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is the index of this entity's first column in the
        // cursor, which is non-zero when its columns follow another table's in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AvaliacaoRetornoDetalhadoQuestionario readEntity(Cursor cursor, int offset) {
        // isNull is checked before each getter so a NULL column stays null in the boxed field; for
        // example with offset 0 and column 3 NULL, aderencia becomes null rather than 0.0.
        AvaliacaoRetornoDetalhadoQuestionario entity = new AvaliacaoRetornoDetalhadoQuestionario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // totalRespondido
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // aderencia
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // notaTotal
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notaIndividual
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cor
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCodigo
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ativo
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // texto
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // resposta
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // avaliacaoRetornoDetalhadoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AvaliacaoRetornoDetalhadoQuestionario entity, int offset) {
        // Fills an existing instance in place, as refresh does, with the same column order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionario(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalRespondido(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAderencia(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setNotaTotal(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNotaIndividual(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdCodigo(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAtivo(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setTexto(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setResposta(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAvaliacaoRetornoDetalhadoId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AvaliacaoRetornoDetalhadoQuestionario entity, long rowId) {
        // rowId is SQLite's row id, equal to _id because that column is the rowid alias, so
        // afterwards the entity's id matches its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AvaliacaoRetornoDetalhadoQuestionario entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AvaliacaoRetornoDetalhadoQuestionario entity) {
        // A null id means the entity has not been stored or given a key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes AbstractDao call updateKeyAfterInsert after inserts, so ids get
        // written back into entities.
        return true;
    }
    
    /** Internal query to resolve the "avaliacaoRetornoDetalhadoQuestionarioList" to-many relationship of AvaliacaoRetornoDetalhado. */
    public List<AvaliacaoRetornoDetalhadoQuestionario> _queryAvaliacaoRetornoDetalhado_AvaliacaoRetornoDetalhadoQuestionarioList(Long avaliacaoRetornoDetalhadoId) {
        synchronized (this) {
            // The eq(null) condition is only a placeholder for parameter 0, which is replaced on
            // every call.
            if (avaliacaoRetornoDetalhado_AvaliacaoRetornoDetalhadoQuestionarioListQuery == null) {
                QueryBuilder<AvaliacaoRetornoDetalhadoQuestionario> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.AvaliacaoRetornoDetalhadoId.eq(null));
                avaliacaoRetornoDetalhado_AvaliacaoRetornoDetalhadoQuestionarioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the shared query, so setting the
        // parameter here does not race with other threads using it.
        Query<AvaliacaoRetornoDetalhadoQuestionario> query = avaliacaoRetornoDetalhado_AvaliacaoRetornoDetalhadoQuestionarioListQuery.forCurrentThread();
        query.setParameter(0, avaliacaoRetornoDetalhadoId);
        // Returns every matching row; no ordering is set, so the order is whatever SQLite returns.
        return query.list();
    }

}
