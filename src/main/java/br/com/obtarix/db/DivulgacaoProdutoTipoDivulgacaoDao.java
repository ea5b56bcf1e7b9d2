/*
 * Maps DivulgacaoProdutoTipoDivulgacao entities to rows of a six-column SQLite table through
 * greenDAO's AbstractDao, keyed by the Long "_id" column. Properties fixes each column's ordinal.
 * That ordinal is shared by the column order in createTable, the cursor offsets in readKey and
 * readEntity, and the statement bind indices, which are the ordinal plus one. bindValues writes an
 * entity into an insert or update statement, the two readEntity methods turn a cursor row back
 * into an entity, and updateKeyAfterInsert copies the new row id back. A cached, per-thread query
 * lists the rows that have a given DATA_STATUS_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO_ID value.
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
 * DAO for table "DIVULGACAO_PRODUTO_TIPO_DIVULGACAO".
*/
public class DivulgacaoProdutoTipoDivulgacaoDao extends AbstractDao<DivulgacaoProdutoTipoDivulgacao, Long> {

    public static final String TABLENAME = "DIVULGACAO_PRODUTO_TIPO_DIVULGACAO";

    /**
     * Properties of entity DivulgacaoProdutoTipoDivulgacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 5 and must keep matching the column order in createTable and the
         * offsets used when reading a cursor; only Id is marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdDivulgacaoProdutoTipoDivulgacao = new Property(1, Integer.class, "idDivulgacaoProdutoTipoDivulgacao", false, "ID_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO");
        public final static Property IdTipoDivulgacao = new Property(2, Integer.class, "idTipoDivulgacao", false, "ID_TIPO_DIVULGACAO");
        public final static Property IdDivulgacaoProduto = new Property(3, Integer.class, "idDivulgacaoProduto", false, "ID_DIVULGACAO_PRODUTO");
        public final static Property TipoDivulgacao = new Property(4, String.class, "tipoDivulgacao", false, "TIPO_DIVULGACAO");
        public final static Property DataStatusDivulgacaoProdutoTipoDivulgacaoId = new Property(5, Long.class, "dataStatusDivulgacaoProdutoTipoDivulgacaoId", false, "DATA_STATUS_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO_ID");
    }

    /**
     * Built lazily on the first to-many lookup and reused afterwards, so the query is compiled
     * once per DAO instance.
     */
    private Query<DivulgacaoProdutoTipoDivulgacao> dataStatusDivulgacaoProdutoTipoDivulgacao_DivulgacaoProdutoTipoDivulgacaoListQuery;

    public DivulgacaoProdutoTipoDivulgacaoDao(DaoConfig config) {
        super(config);
    }
    
    public DivulgacaoProdutoTipoDivulgacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, which is why
        // updateKeyAfterInsert can store the returned row id as the entity's id.
        db.execSQL("CREATE TABLE " + constraint + "\"DIVULGACAO_PRODUTO_TIPO_DIVULGACAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO\" INTEGER," + // 1: idDivulgacaoProdutoTipoDivulgacao
                "\"ID_TIPO_DIVULGACAO\" INTEGER," + // 2: idTipoDivulgacao
                "\"ID_DIVULGACAO_PRODUTO\" INTEGER," + // 3: idDivulgacaoProduto
                "\"TIPO_DIVULGACAO\" TEXT," + // 4: tipoDivulgacao
                "\"DATA_STATUS_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO_ID\" INTEGER);"); // 5: dataStatusDivulgacaoProdutoTipoDivulgacaoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIVULGACAO_PRODUTO_TIPO_DIVULGACAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DivulgacaoProdutoTipoDivulgacao entity) {
        // Clearing first matters because statements can be reused: a null field is skipped below,
        // and without the clear it would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so each one is the Properties ordinal plus one; a null id
            // leaves _id unbound, so SQLite assigns a new row id.
            stmt.bindLong(1, id);
        }
 
        Integer idDivulgacaoProdutoTipoDivulgacao = entity.getIdDivulgacaoProdutoTipoDivulgacao();
        if (idDivulgacaoProdutoTipoDivulgacao != null) {
            stmt.bindLong(2, idDivulgacaoProdutoTipoDivulgacao);
        }
 
        Integer idTipoDivulgacao = entity.getIdTipoDivulgacao();
        if (idTipoDivulgacao != null) {
            stmt.bindLong(3, idTipoDivulgacao);
        }
 
        Integer idDivulgacaoProduto = entity.getIdDivulgacaoProduto();
        if (idDivulgacaoProduto != null) {
            stmt.bindLong(4, idDivulgacaoProduto);
        }
 
        String tipoDivulgacao = entity.getTipoDivulgacao();
        if (tipoDivulgacao != null) {
            stmt.bindString(5, tipoDivulgacao);
        }
 
        Long dataStatusDivulgacaoProdutoTipoDivulgacaoId = entity.getDataStatusDivulgacaoProdutoTipoDivulgacaoId();
        if (dataStatusDivulgacaoProdutoTipoDivulgacaoId != null) {
            stmt.bindLong(6, dataStatusDivulgacaoProdutoTipoDivulgacaoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the platform SQLiteStatement; the two
     * must change together so that either path writes identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DivulgacaoProdutoTipoDivulgacao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idDivulgacaoProdutoTipoDivulgacao = entity.getIdDivulgacaoProdutoTipoDivulgacao();
        if (idDivulgacaoProdutoTipoDivulgacao != null) {
            stmt.bindLong(2, idDivulgacaoProdutoTipoDivulgacao);
        }
 
        Integer idTipoDivulgacao = entity.getIdTipoDivulgacao();
        if (idTipoDivulgacao != null) {
            stmt.bindLong(3, idTipoDivulgacao);
        }
 
        Integer idDivulgacaoProduto = entity.getIdDivulgacaoProduto();
        if (idDivulgacaoProduto != null) {
            stmt.bindLong(4, idDivulgacaoProduto);
        }
 
        String tipoDivulgacao = entity.getTipoDivulgacao();
        if (tipoDivulgacao != null) {
            stmt.bindString(5, tipoDivulgacao);
        }
 
        Long dataStatusDivulgacaoProdutoTipoDivulgacaoId = entity.getDataStatusDivulgacaoProdutoTipoDivulgacaoId();
        if (dataStatusDivulgacaoProdutoTipoDivulgacaoId != null) {
            stmt.bindLong(6, dataStatusDivulgacaoProdutoTipoDivulgacaoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset plus 0; with offset 3 the key is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DivulgacaoProdutoTipoDivulgacao readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order; each isNull check keeps a SQL NULL as a Java null
        // instead of the 0 or empty value the cursor getters would return.
        DivulgacaoProdutoTipoDivulgacao entity = new DivulgacaoProdutoTipoDivulgacao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idDivulgacaoProdutoTipoDivulgacao
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoDivulgacao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idDivulgacaoProduto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tipoDivulgacao
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusDivulgacaoProdutoTipoDivulgacaoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DivulgacaoProdutoTipoDivulgacao entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor-based
        // overload, so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdDivulgacaoProdutoTipoDivulgacao(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdTipoDivulgacao(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdDivulgacaoProduto(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTipoDivulgacao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataStatusDivulgacaoProdutoTipoDivulgacaoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DivulgacaoProdutoTipoDivulgacao entity, long rowId) {
        // rowId is the value SQLite assigned; since _id aliases the rowid, an entity inserted with
        // a null id that lands in row 7 ends up with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DivulgacaoProdutoTipoDivulgacao entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DivulgacaoProdutoTipoDivulgacao entity) {
        // Whether an entity has a key is judged from id alone; the other integer columns play no
        // part.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh existing rows of this entity.
        return true;
    }
    
    /** Internal query to resolve the "divulgacaoProdutoTipoDivulgacaoList" to-many relationship of DataStatusDivulgacaoProdutoTipoDivulgacao. */
    public List<DivulgacaoProdutoTipoDivulgacao> _queryDataStatusDivulgacaoProdutoTipoDivulgacao_DivulgacaoProdutoTipoDivulgacaoList(Long dataStatusDivulgacaoProdutoTipoDivulgacaoId) {
        // Locking on the DAO lets only one thread at a time build and store the shared query.
        synchronized (this) {
            if (dataStatusDivulgacaoProdutoTipoDivulgacao_DivulgacaoProdutoTipoDivulgacaoListQuery == null) {
                QueryBuilder<DivulgacaoProdutoTipoDivulgacao> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0; the real value is set on each
                // call below.
                queryBuilder.where(Properties.DataStatusDivulgacaoProdutoTipoDivulgacaoId.eq(null));
                dataStatusDivulgacaoProdutoTipoDivulgacao_DivulgacaoProdutoTipoDivulgacaoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so setting its
        // parameter cannot disturb a lookup running on another thread.
        Query<DivulgacaoProdutoTipoDivulgacao> query = dataStatusDivulgacaoProdutoTipoDivulgacao_DivulgacaoProdutoTipoDivulgacaoListQuery.forCurrentThread();
        // Passing 5 runs the query as DATA_STATUS_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO_ID = 5 and
        // returns every matching row.
        query.setParameter(0, dataStatusDivulgacaoProdutoTipoDivulgacaoId);
        return query.list();
    }

}
