/*
 * Translates TabsPedido objects to and from rows of the TABS_PEDIDO SQLite table for greenDAO's
 * AbstractDao. bindValues fills a reused statement from the entity's getters, while readKey and
 * the two readEntity methods rebuild or refresh entities from a cursor. Column position is the
 * contract between the Properties ordinals, the CREATE TABLE order, the 1-based bind indexes and
 * the cursor offsets, so ordinal n is bound at n+1 and read at offset+n. A single query, built on
 * first use and then cached, returns the rows whose DATA_STATUS_TABS_PEDIDO_ID matches a parent
 * id.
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
 * DAO for table "TABS_PEDIDO".
 */
public class TabsPedidoDao extends AbstractDao<TabsPedido, Long> {

    public static final String TABLENAME = "TABS_PEDIDO";

    /**
     * Properties of entity TabsPedido.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdSubFuncionalidade = new Property(2, Integer.class, "idSubFuncionalidade", false, "ID_SUB_FUNCIONALIDADE");
        public final static Property IdTipoStatusPedido = new Property(3, Integer.class, "idTipoStatusPedido", false, "ID_TIPO_STATUS_PEDIDO");
        /**
         * Cor is the second TEXT column besides Nome, so it is bound with bindString at index 5
         * and read with getString at offset+4.
         */
        public final static Property Cor = new Property(4, String.class, "cor", false, "COR");
        public final static Property DataStatusTabsPedidoId = new Property(5, Long.class, "dataStatusTabsPedidoId", false, "DATA_STATUS_TABS_PEDIDO_ID");
    }

    /**
     * Built lazily once per DAO instance and then reused; it is assigned only inside the
     * synchronized block of _queryDataStatusTabsPedido_TabsPedidoList.
     */
    private Query<TabsPedido> dataStatusTabsPedido_TabsPedidoListQuery;

    public TabsPedidoDao(DaoConfig config) {
        super(config);
    }
    
    public TabsPedidoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the IF NOT EXISTS guard varies. With false, calling this on an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TABS_PEDIDO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_SUB_FUNCIONALIDADE\" INTEGER," + // 2: idSubFuncionalidade
                "\"ID_TIPO_STATUS_PEDIDO\" INTEGER," + // 3: idTipoStatusPedido
                "\"COR\" TEXT," + // 4: cor
                "\"DATA_STATUS_TABS_PEDIDO_ID\" INTEGER);"); // 5: dataStatusTabsPedidoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABS_PEDIDO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabsPedido entity) {
        // Clearing first is what turns null fields into SQL NULL; without it, a reused statement
        // would keep whatever the last entity bound at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idSubFuncionalidade = entity.getIdSubFuncionalidade();
        if (idSubFuncionalidade != null) {
            stmt.bindLong(3, idSubFuncionalidade);
        }
 
        Integer idTipoStatusPedido = entity.getIdTipoStatusPedido();
        if (idTipoStatusPedido != null) {
            // Example: idTipoStatusPedido 3 with cor null binds 3 at index 4 and nothing at index
            // 5, so COR is stored as NULL.
            stmt.bindLong(4, idTipoStatusPedido);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        Long dataStatusTabsPedidoId = entity.getDataStatusTabsPedidoId();
        if (dataStatusTabsPedidoId != null) {
            stmt.bindLong(6, dataStatusTabsPedidoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabsPedido entity) {
        // Mirrors the DatabaseStatement overload for a plain SQLiteStatement; the two are kept
        // identical by hand.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idSubFuncionalidade = entity.getIdSubFuncionalidade();
        if (idSubFuncionalidade != null) {
            stmt.bindLong(3, idSubFuncionalidade);
        }
 
        Integer idTipoStatusPedido = entity.getIdTipoStatusPedido();
        if (idTipoStatusPedido != null) {
            stmt.bindLong(4, idTipoStatusPedido);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        Long dataStatusTabsPedidoId = entity.getDataStatusTabsPedidoId();
        if (dataStatusTabsPedidoId != null) {
            stmt.bindLong(6, dataStatusTabsPedidoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reading at offset+0 lets the base class parse keys from rows where this entity's columns
        // start after another table's columns.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public TabsPedido readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a stored NULL as null in the entity; getInt or getLong alone
        // would turn it into 0.
        TabsPedido entity = new TabsPedido( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), // idSubFuncionalidade
            cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // idTipoStatusPedido
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cor
            cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)) // dataStatusTabsPedidoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabsPedido entity, int offset) {
        // Replaces every field of an object that already exists, id included, using the same
        // column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdSubFuncionalidade(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setIdTipoStatusPedido(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setCor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataStatusTabsPedidoId(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TabsPedido entity, long rowId) {
        // Called by the base class after an insert, so the entity holds the rowid that SQLite
        // chose when _id was bound as NULL.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TabsPedido entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TabsPedido entity) {
        // Dereferences entity directly, so a null argument throws NullPointerException here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that these entities may be changed in place.
        return true;
    }
    
    /** Internal query to resolve the "tabsPedidoList" to-many relationship of DataStatusTabsPedido. */
    public List<TabsPedido> _queryDataStatusTabsPedido_TabsPedidoList(Long dataStatusTabsPedidoId) {
        // Synchronizing on the DAO makes the check-then-build step happen once, even if several
        // threads request the list at the same time.
        synchronized (this) {
            if (dataStatusTabsPedido_TabsPedidoListQuery == null) {
                QueryBuilder<TabsPedido> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real parent id is supplied on each call
                // by setParameter.
                queryBuilder.where(Properties.DataStatusTabsPedidoId.eq(null));
                dataStatusTabsPedido_TabsPedidoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back this thread's own copy of the cached query, so the parameter
        // set next is not shared with other threads.
        Query<TabsPedido> query = dataStatusTabsPedido_TabsPedidoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusTabsPedidoId);
        // list() runs the query and loads every matching row at once.
        return query.list();
    }

}
