/*
 * Converts TipoPagamento objects to and from rows of the TIPO_PAGAMENTO SQLite table for
 * greenDAO's AbstractDao, which drives inserts, updates, loads and deletes through these methods.
 * Column positions come from the Properties ordinals and must agree across createTable, both
 * bindValues methods and both readEntity methods. When built with a DaoSession, the DAO hands that
 * session to each entity it attaches, which TipoPagamento uses for its own delete, update, refresh
 * and lazily loaded Faturamento list. A cached query that each thread gets its own copy of lists
 * the rows that belong to one CondicaoPagamento key.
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
 * DAO for table "TIPO_PAGAMENTO".
*/
public class TipoPagamentoDao extends AbstractDao<TipoPagamento, Long> {

    public static final String TABLENAME = "TIPO_PAGAMENTO";

    /**
     * Properties of entity TipoPagamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 5 and give the column position; Id is the primary key, stored in
         * the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdFormaPagamento = new Property(1, Integer.class, "idFormaPagamento", false, "ID_FORMA_PAGAMENTO");
        public final static Property IdTipoPagamento = new Property(2, Integer.class, "idTipoPagamento", false, "ID_TIPO_PAGAMENTO");
        /**
         * Both the property and its column share the entity's name, TIPO_PAGAMENTO, but this is an
         * ordinary TEXT column.
         */
        public final static Property TipoPagamento = new Property(3, String.class, "tipoPagamento", false, "TIPO_PAGAMENTO");
        public final static Property IdCondicaoPagamento = new Property(4, Integer.class, "idCondicaoPagamento", false, "ID_CONDICAO_PAGAMENTO");
        /**
         * Holds the parent CondicaoPagamento key that _queryCondicaoPagamento_TipoPagamentoList
         * filters on.
         */
        public final static Property CondicaoPagamentoId = new Property(5, Long.class, "condicaoPagamentoId", false, "CONDICAO_PAGAMENTO_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity passes it on to every entity this DAO
     * attaches.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first to-many lookup and reused after that.
     */
    private Query<TipoPagamento> condicaoPagamento_TipoPagamentoListQuery;

    /**
     * Leaves daoSession null, so entities attached through a DAO built this way receive a null
     * session.
     */
    public TipoPagamentoDao(DaoConfig config) {
        super(config);
    }
    
    public TipoPagamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can hand the session to loaded entities; the base class keeps its
        // own reference.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists becomes a no-op instead of
        // an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the SQLite rowid, which is what lets
        // updateKeyAfterInsert use the returned rowId as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"TIPO_PAGAMENTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_FORMA_PAGAMENTO\" INTEGER," + // 1: idFormaPagamento
                "\"ID_TIPO_PAGAMENTO\" INTEGER," + // 2: idTipoPagamento
                "\"TIPO_PAGAMENTO\" TEXT," + // 3: tipoPagamento
                "\"ID_CONDICAO_PAGAMENTO\" INTEGER," + // 4: idCondicaoPagamento
                "\"CONDICAO_PAGAMENTO_ID\" INTEGER);"); // 5: condicaoPagamentoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quoting the table name matches the quoted name used by createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIPO_PAGAMENTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TipoPagamento entity) {
        // The statement is reused, so old bindings are cleared first; a null field then stays NULL
        // instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        // Indexes are one-based, one past each ordinal; leaving id unbound lets SQLite assign a
        // new key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormaPagamento = entity.getIdFormaPagamento();
        if (idFormaPagamento != null) {
            stmt.bindLong(2, idFormaPagamento);
        }
 
        Integer idTipoPagamento = entity.getIdTipoPagamento();
        if (idTipoPagamento != null) {
            stmt.bindLong(3, idTipoPagamento);
        }
 
        String tipoPagamento = entity.getTipoPagamento();
        if (tipoPagamento != null) {
            stmt.bindString(4, tipoPagamento);
        }
 
        Integer idCondicaoPagamento = entity.getIdCondicaoPagamento();
        if (idCondicaoPagamento != null) {
            stmt.bindLong(5, idCondicaoPagamento);
        }
 
        Long condicaoPagamentoId = entity.getCondicaoPagamentoId();
        if (condicaoPagamentoId != null) {
            stmt.bindLong(6, condicaoPagamentoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TipoPagamento entity) {
        // Same binding order as the DatabaseStatement variant above, for the raw Android
        // SQLiteStatement; edit both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormaPagamento = entity.getIdFormaPagamento();
        if (idFormaPagamento != null) {
            stmt.bindLong(2, idFormaPagamento);
        }
 
        Integer idTipoPagamento = entity.getIdTipoPagamento();
        if (idTipoPagamento != null) {
            stmt.bindLong(3, idTipoPagamento);
        }
 
        String tipoPagamento = entity.getTipoPagamento();
        if (tipoPagamento != null) {
            stmt.bindString(4, tipoPagamento);
        }
 
        Integer idCondicaoPagamento = entity.getIdCondicaoPagamento();
        if (idCondicaoPagamento != null) {
            stmt.bindLong(5, idCondicaoPagamento);
        }
 
        Long condicaoPagamentoId = entity.getCondicaoPagamentoId();
        if (condicaoPagamentoId != null) {
            stmt.bindLong(6, condicaoPagamentoId);
        }
    }

    @Override
    protected final void attachEntity(TipoPagamento entity) {
        // The base class registers the entity first, then the session is passed in so the entity's
        // delete, update, refresh and getFaturamentoList can reach their DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TipoPagamento readEntity(Cursor cursor, int offset) {
        // Takes six columns from offset on, which is nonzero when these columns follow others in a
        // joined cursor; with offset 2, for example, tipoPagamento comes from column 5. Each NULL
        // column becomes null.
        TipoPagamento entity = new TipoPagamento( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idFormaPagamento
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoPagamento
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tipoPagamento
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCondicaoPagamento
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // condicaoPagamentoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TipoPagamento entity, int offset) {
        // Refreshes every field of an existing instance in place, using the same column layout as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdFormaPagamento(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdTipoPagamento(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTipoPagamento(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCondicaoPagamento(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCondicaoPagamentoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TipoPagamento entity, long rowId) {
        // Writes the SQLite-assigned rowid back into the entity so it can be found for later
        // updates, deletes and relationship lookups.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TipoPagamento entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TipoPagamento entity) {
        // Unlike getKey, this reads from the entity directly, so a non-null entity is required.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "TipoPagamentoList" to-many relationship of CondicaoPagamento. */
    public List<TipoPagamento> _queryCondicaoPagamento_TipoPagamentoList(Long condicaoPagamentoId) {
        // Only one thread at a time may check and build the shared query.
        synchronized (this) {
            if (condicaoPagamento_TipoPagamentoListQuery == null) {
                QueryBuilder<TipoPagamento> queryBuilder = queryBuilder();
                // The null is a placeholder that creates parameter 0, filled in per call below.
                queryBuilder.where(Properties.CondicaoPagamentoId.eq(null));
                condicaoPagamento_TipoPagamentoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread yields this thread's copy, so binding a parameter here cannot change
        // the query another thread is running.
        Query<TipoPagamento> query = condicaoPagamento_TipoPagamentoListQuery.forCurrentThread();
        // Fills the placeholder with the parent key; the result holds every row whose
        // CONDICAO_PAGAMENTO_ID equals it.
        query.setParameter(0, condicaoPagamentoId);
        return query.list();
    }

}
