/*
 * Maps ClienteProspeccaoQuestionarioHunter entities to and from the
 * CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER SQLite table through greenDAO's AbstractDao. Writes go
 * through bindValues, which copies each entity field into a prepared statement by position. Reads
 * go through readEntity, which rebuilds an entity from a cursor row at the same positions, so the
 * Properties ordinals, the column order in createTable, the bind indices and the cursor offsets
 * must stay aligned. Entities passing through attachEntity receive the DaoSession that the
 * two-argument constructor stored. The query method at the end is built lazily and runs per
 * thread; it loads the rows whose CLIENTE_PROSPECCAO_HUNTER_ID equals a given parent id.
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
 * DAO for table "CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER".
*/
public class ClienteProspeccaoQuestionarioHunterDao extends AbstractDao<ClienteProspeccaoQuestionarioHunter, Long> {

    /**
     * createTable and dropTable spell this same name out in their own SQL literals, so renaming
     * the table means changing those strings as well as this constant.
     */
    public static final String TABLENAME = "CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER";

    /**
     * Properties of entity ClienteProspeccaoQuestionarioHunter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position: a cursor reads it at offset plus
         * ordinal, and a statement binds it at ordinal plus one, so Id (ordinal 0) binds at 1 and
         * Resposta (ordinal 9) binds at 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Booleans such as this one and Correta are stored as INTEGER 1 or 0 and turned back into
         * Boolean by testing the stored value against zero.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Correta = new Property(5, Boolean.class, "correta", false, "CORRETA");
        public final static Property IdClienteProspeccao = new Property(6, Integer.class, "idClienteProspeccao", false, "ID_CLIENTE_PROSPECCAO");
        public final static Property IdCriterio = new Property(7, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property IdQuestionario = new Property(8, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property Resposta = new Property(9, String.class, "resposta", false, "RESPOSTA");
        public final static Property RespostaAcao = new Property(10, String.class, "respostaAcao", false, "RESPOSTA_ACAO");
        /**
         * Link to the parent row; the to-many query at the end of the class filters on this
         * column.
         */
        public final static Property ClienteProspeccaoHunterId = new Property(11, Long.class, "clienteProspeccaoHunterId", false, "CLIENTE_PROSPECCAO_HUNTER_ID");
    }

    /**
     * Query template built on the first call of the to-many query method and reused afterwards; it
     * is created under the lock on this DAO.
     */
    private Query<ClienteProspeccaoQuestionarioHunter> clienteProspeccaoHunter_ClienteProspeccaoQuestionarioHunterListQuery;
    /**
     * Only the two-argument constructor sets this; attachEntity hands it to each entity, so
     * entities from a DAO made with the one-argument constructor receive null.
     */
    private DaoSession daoSession;


    public ClienteProspeccaoQuestionarioHunterDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteProspeccaoQuestionarioHunterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so creating the table on a database that already has
        // it does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals. Declaring _id as INTEGER PRIMARY
        // KEY makes SQLite assign the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"CORRETA\" INTEGER," + // 5: correta
                "\"ID_CLIENTE_PROSPECCAO\" INTEGER," + // 6: idClienteProspeccao
                "\"ID_CRITERIO\" INTEGER," + // 7: idCriterio
                "\"ID_QUESTIONARIO\" INTEGER," + // 8: idQuestionario
                "\"RESPOSTA\" TEXT," + // 9: resposta
                "\"RESPOSTA_ACAO\" TEXT," + // 10: respostaAcao
                "\"CLIENTE_PROSPECCAO_HUNTER_ID\" INTEGER);"); // 11: clienteProspeccaoHunterId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists the statement does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClienteProspeccaoQuestionarioHunter entity) {
        // Removes values left from an earlier use of the same statement. A null field below is
        // skipped rather than bound, so it ends up as SQL NULL and not as the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, which lets SQLite choose the key on insert;
            // updateKeyAfterInsert then writes that key back into the entity.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds 1 and false binds 0; readEntity reverses this with a nonzero test.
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
 
        Integer idClienteProspeccao = entity.getIdClienteProspeccao();
        if (idClienteProspeccao != null) {
            stmt.bindLong(7, idClienteProspeccao);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(9, idQuestionario);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(10, resposta);
        }
 
        String respostaAcao = entity.getRespostaAcao();
        if (respostaAcao != null) {
            stmt.bindString(11, respostaAcao);
        }
 
        Long clienteProspeccaoHunterId = entity.getClienteProspeccaoHunterId();
        if (clienteProspeccaoHunterId != null) {
            stmt.bindLong(12, clienteProspeccaoHunterId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant above, for Android's SQLiteStatement. A
     * change to one must be copied to the other, or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClienteProspeccaoQuestionarioHunter entity) {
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
 
        Integer idClienteProspeccao = entity.getIdClienteProspeccao();
        if (idClienteProspeccao != null) {
            stmt.bindLong(7, idClienteProspeccao);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(9, idQuestionario);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(10, resposta);
        }
 
        String respostaAcao = entity.getRespostaAcao();
        if (respostaAcao != null) {
            stmt.bindString(11, respostaAcao);
        }
 
        Long clienteProspeccaoHunterId = entity.getClienteProspeccaoHunterId();
        if (clienteProspeccaoHunterId != null) {
            stmt.bindLong(12, clienteProspeccaoHunterId);
        }
    }

    @Override
    protected final void attachEntity(ClienteProspeccaoQuestionarioHunter entity) {
        super.attachEntity(entity);
        // Gives the entity the session stored by the constructor, which is null if this DAO came
        // from the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor; a NULL there yields
        // null and not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClienteProspeccaoQuestionarioHunter readEntity(Cursor cursor, int offset) {
        // Reads twelve columns starting at offset, which is nonzero when this entity's columns
        // follow other columns in a joined row. Each NULL becomes a null field, and booleans are
        // decoded from a short: a stored 1 gives true and 0 gives false.
        ClienteProspeccaoQuestionarioHunter entity = new ClienteProspeccaoQuestionarioHunter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // correta
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idClienteProspeccao
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCriterio
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idQuestionario
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resposta
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // respostaAcao
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // clienteProspeccaoHunterId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClienteProspeccaoQuestionarioHunter entity, int offset) {
        // Refreshes an existing instance in place from the same column positions as the
        // constructor path above, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCorreta(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdClienteProspeccao(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdCriterio(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdQuestionario(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setResposta(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRespostaAcao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClienteProspeccaoHunterId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClienteProspeccaoQuestionarioHunter entity, long rowId) {
        // Stores the row id that SQLite assigned and returns it as the key: an insert with a null
        // id that lands in row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClienteProspeccaoQuestionarioHunter entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClienteProspeccaoQuestionarioHunter entity) {
        // An entity has a key only when its id is set; a new entity with a null id has none.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base DAO to modify entity objects, such as setting the key through
        // updateKeyAfterInsert after an insert.
        return true;
    }
    
    /** Internal query to resolve the "clienteProspeccaoQuestionarioHunterList" to-many relationship of ClienteProspeccaoHunter. */
    public List<ClienteProspeccaoQuestionarioHunter> _queryClienteProspeccaoHunter_ClienteProspeccaoQuestionarioHunterList(Long clienteProspeccaoHunterId) {
        // The lock keeps two threads from each building and storing their own copy of the shared
        // query template.
        synchronized (this) {
            if (clienteProspeccaoHunter_ClienteProspeccaoQuestionarioHunterListQuery == null) {
                QueryBuilder<ClienteProspeccaoQuestionarioHunter> queryBuilder = queryBuilder();
                // The null is a placeholder for the single query parameter; setParameter(0, ...)
                // below replaces it with the real parent id on each call.
                queryBuilder.where(Properties.ClienteProspeccaoHunterId.eq(null));
                clienteProspeccaoHunter_ClienteProspeccaoQuestionarioHunterListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for this thread, so setting the parameter here
        // does not disturb a call running at the same time on another thread.
        Query<ClienteProspeccaoQuestionarioHunter> query = clienteProspeccaoHunter_ClienteProspeccaoQuestionarioHunterListQuery.forCurrentThread();
        query.setParameter(0, clienteProspeccaoHunterId);
        // Returns an empty list when no row matches. A null parent id matches no row, since SQL
        // equality with NULL is never true.
        return query.list();
    }

}
