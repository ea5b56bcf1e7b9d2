/*
 * Maps QuestionarioItem objects to rows of the QUESTIONARIO_ITEM SQLite table through greenDAO's
 * AbstractDao, keyed by a Long held in the "_id" column. One column order runs through the whole
 * class: the Properties ordinals, the CREATE TABLE list, the 1-based bind indices (ordinal plus
 * one) and the cursor offsets in readEntity must all agree. Adding or moving a column therefore
 * means editing each of them together. Rows can also be listed by their
 * DATA_STATUS_QUESTIONARIO_ITEM_ID value through a query that is built on first use and then
 * cached.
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
 * DAO for table "QUESTIONARIO_ITEM".
*/
public class QuestionarioItemDao extends AbstractDao<QuestionarioItem, Long> {

    public static final String TABLENAME = "QUESTIONARIO_ITEM";

    /**
     * Properties of entity QuestionarioItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the primary key; its column "_id" is declared
         * INTEGER PRIMARY KEY, so SQLite uses it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdQuestionario = new Property(1, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdItem = new Property(2, Integer.class, "idItem", false, "ID_ITEM");
        public final static Property Item = new Property(3, String.class, "item", false, "ITEM");
        public final static Property Pontuacao = new Property(4, Double.class, "pontuacao", false, "PONTUACAO");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdProduto = new Property(6, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property DataStatusQuestionarioItemId = new Property(7, Long.class, "dataStatusQuestionarioItemId", false, "DATA_STATUS_QUESTIONARIO_ITEM_ID");
    }

    /**
     * Built on first use inside the synchronized block of the relationship query method and reused
     * afterwards, so the query is built only once per DAO instance.
     */
    private Query<QuestionarioItem> dataStatusQuestionarioItem_QuestionarioItemListQuery;

    public QuestionarioItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed to AbstractDao along with the table config; the one-argument form
     * passes none.
     */
    public QuestionarioItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table already exists; with false SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTIONARIO_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_QUESTIONARIO\" INTEGER," + // 1: idQuestionario
                "\"ID_ITEM\" INTEGER," + // 2: idItem
                "\"ITEM\" TEXT," + // 3: item
                "\"PONTUACAO\" REAL," + // 4: pontuacao
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ID_PRODUTO\" INTEGER," + // 6: idProduto
                "\"DATA_STATUS_QUESTIONARIO_ITEM_ID\" INTEGER);"); // 7: dataStatusQuestionarioItemId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTIONARIO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionarioItem entity) {
        // Statements are reused across rows, so old values are cleared first; any parameter left
        // unbound below then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next row id, which
        // updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer fields are widened to long for bindLong, and each null field is skipped and so
        // stored as NULL. Parameter index is the property ordinal plus one, e.g. idQuestionario,
        // ordinal 1, binds at index 2.
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(2, idQuestionario);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(3, idItem);
        }
 
        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(4, item);
        }
 
        Double pontuacao = entity.getPontuacao();
        if (pontuacao != null) {
            stmt.bindDouble(5, pontuacao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(7, idProduto);
        }
 
        Long dataStatusQuestionarioItemId = entity.getDataStatusQuestionarioItemId();
        if (dataStatusQuestionarioItemId != null) {
            stmt.bindLong(8, dataStatusQuestionarioItemId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; both bodies
     * must keep the same order and indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionarioItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(2, idQuestionario);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(3, idItem);
        }
 
        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(4, item);
        }
 
        Double pontuacao = entity.getPontuacao();
        if (pontuacao != null) {
            stmt.bindDouble(5, pontuacao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(7, idProduto);
        }
 
        Long dataStatusQuestionarioItemId = entity.getDataStatusQuestionarioItemId();
        if (dataStatusQuestionarioItemId != null) {
            stmt.bindLong(8, dataStatusQuestionarioItemId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is read at
        // offset + 0; a NULL cell gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionarioItem readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because the Cursor getters return primitives
        // and cannot yield null; columns are read at offset plus ordinal, e.g. pontuacao at offset
        // + 4.
        QuestionarioItem entity = new QuestionarioItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idQuestionario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idItem
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // pontuacao
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idProduto
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusQuestionarioItemId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionarioItem entity, int offset) {
        // Refills an existing instance instead of creating one, with the same offsets and null
        // handling as the readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdQuestionario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdItem(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setItem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPontuacao(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdProduto(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusQuestionarioItemId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionarioItem entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so an entity inserted with a null id
        // that became row 7 then returns 7 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionarioItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionarioItem entity) {
        // Unlike getKey, this reads entity directly and needs a non-null argument; true means the
        // entity already carries an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "questionarioItemList" to-many relationship of DataStatusQuestionarioItem. */
    public List<QuestionarioItem> _queryDataStatusQuestionarioItem_QuestionarioItemList(Long dataStatusQuestionarioItemId) {
        // Locking on the DAO makes concurrent first calls build and store a single shared query.
        synchronized (this) {
            if (dataStatusQuestionarioItem_QuestionarioItemListQuery == null) {
                QueryBuilder<QuestionarioItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the WHERE clause; the real id is set
                // on each call through setParameter below.
                queryBuilder.where(Properties.DataStatusQuestionarioItemId.eq(null));
                dataStatusQuestionarioItem_QuestionarioItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the cached query, so setting the
        // parameter here does not change another thread's call; list() then returns every matching
        // row.
        Query<QuestionarioItem> query = dataStatusQuestionarioItem_QuestionarioItemListQuery.forCurrentThread();
        query.setParameter(0, dataStatusQuestionarioItemId);
        return query.list();
    }

}
