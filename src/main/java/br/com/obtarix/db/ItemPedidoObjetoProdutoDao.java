/*
 * Maps ItemPedidoObjetoProduto to and from the ITEM_PEDIDO_OBJETO_PRODUTO SQLite table for
 * greenDAO. Three parts must stay aligned: the Properties ordinals, the column list in
 * createTable, and the positional bind and cursor indexes. A field's bind index is its ordinal
 * plus one, and its cursor column is offset plus its ordinal. Writes go through the bindValues
 * overloads and reads through readKey and the two readEntity methods. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table ITEM_PEDIDO_OBJETO_PRODUTO.
*/
public class ItemPedidoObjetoProdutoDao extends AbstractDao<ItemPedidoObjetoProduto, Long> {

    public static final String TABLENAME = "ITEM_PEDIDO_OBJETO_PRODUTO";

    /**
     * Properties of entity ItemPedidoObjetoProduto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only Id sets it, pointing at the _id
         * column; for example GUID has ordinal 7, so it binds at index 8 and is read from offset +
         * 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Quantidade = new Property(1, Integer.class, "quantidade", false, "QUANTIDADE");
        public final static Property Bonificado = new Property(2, Integer.class, "bonificado", false, "BONIFICADO");
        public final static Property Valor = new Property(3, Double.class, "valor", false, "VALOR");
        public final static Property IdProduto = new Property(4, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property IdTipoAreaFuncionalidade = new Property(5, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdCliente = new Property(6, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property GUID = new Property(7, String.class, "GUID", false, "GUID");
        public final static Property Empty = new Property(8, Boolean.class, "empty", false, "EMPTY");
        public final static Property Preco = new Property(9, Double.class, "preco", false, "PRECO");
    }

    

    public ItemPedidoObjetoProdutoDao(DaoConfig config) {
        super(config);
    }
    
    public ItemPedidoObjetoProdutoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting with no id
        // bound lets SQLite pick the next value; booleans are stored as INTEGER and doubles as
        // REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM_PEDIDO_OBJETO_PRODUTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUANTIDADE\" INTEGER," + // 1: quantidade
                "\"BONIFICADO\" INTEGER," + // 2: bonificado
                "\"VALOR\" REAL," + // 3: valor
                "\"ID_PRODUTO\" INTEGER," + // 4: idProduto
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 5: idTipoAreaFuncionalidade
                "\"ID_CLIENTE\" INTEGER," + // 6: idCliente
                "\"GUID\" TEXT," + // 7: GUID
                "\"EMPTY\" INTEGER," + // 8: empty
                "\"PRECO\" REAL);"); // 9: preco
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM_PEDIDO_OBJETO_PRODUTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemPedidoObjetoProduto entity) {
        // A statement may be reused between entities, so earlier values are cleared first; any
        // null field below is then skipped and goes in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, which lets SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindLong(2, quantidade);
        }
 
        Integer bonificado = entity.getBonificado();
        if (bonificado != null) {
            stmt.bindLong(3, bonificado);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(4, valor);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(5, idProduto);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(6, idTipoAreaFuncionalidade);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(7, idCliente);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(8, GUID);
        }
 
        Boolean empty = entity.getEmpty();
        if (empty != null) {
            // true is written as 1 and false as 0, matching the getShort != 0 read in readEntity.
            stmt.bindLong(9, empty ? 1L: 0L);
        }
 
        Double preco = entity.getPreco();
        if (preco != null) {
            stmt.bindDouble(10, preco);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above but for Android's SQLiteStatement; any
     * column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemPedidoObjetoProduto entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindLong(2, quantidade);
        }
 
        Integer bonificado = entity.getBonificado();
        if (bonificado != null) {
            stmt.bindLong(3, bonificado);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(4, valor);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(5, idProduto);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(6, idTipoAreaFuncionalidade);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(7, idCliente);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(8, GUID);
        }
 
        Boolean empty = entity.getEmpty();
        if (empty != null) {
            stmt.bindLong(9, empty ? 1L: 0L);
        }
 
        Double preco = entity.getPreco();
        if (preco != null) {
            stmt.bindDouble(10, preco);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the _id column at offset + 0 is read, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemPedidoObjetoProduto readEntity(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so with offset 3 the
        // price is read from column 12; each NULL column becomes a null field rather than a 0
        // default.
        ItemPedidoObjetoProduto entity = new ItemPedidoObjetoProduto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // quantidade
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // bonificado
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // valor
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idProduto
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCliente
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // GUID
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // empty
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9) // preco
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemPedidoObjetoProduto entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the
        // constructor-based readEntity above, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuantidade(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBonificado(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setValor(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setIdProduto(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdCliente(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGUID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
        entity.setEmpty(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setPreco(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ItemPedidoObjetoProduto entity, long rowId) {
        // Receives the row id SQLite returned for the insert, so an entity inserted with a null id
        // holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemPedidoObjetoProduto entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemPedidoObjetoProduto entity) {
        // Unlike getKey, this does not check for a null entity, so one must not be passed.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes to existing rows through update, not only
        // through inserts.
        return true;
    }
    
}
