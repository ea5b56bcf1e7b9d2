/*
 * Maps EstoqueProdutoPedido objects to and from the ESTOQUE_PRODUTO_PEDIDO SQLite table for
 * greenDAO. The same five-column order appears in four places: the Properties ordinals, the CREATE
 * TABLE text, the 1-based bind indexes and the 0-based cursor offsets. A column added or moved
 * must therefore be changed in all four together. After an insert, updateKeyAfterInsert stores the
 * new row id back into the entity, and the one custom query lists rows by their parent key.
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
 * DAO for table "ESTOQUE_PRODUTO_PEDIDO".
 */
public class EstoqueProdutoPedidoDao extends AbstractDao<EstoqueProdutoPedido, Long> {

	public static final String TABLENAME = "ESTOQUE_PRODUTO_PEDIDO";

	/**
	 * Properties of entity EstoqueProdutoPedido.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 marks the primary key. The ordinal is the cursor offset used by readEntity,
		 * and the bind index is the ordinal plus one; for example, QuantidadeItemPedido is offset
		 * 3 and bind index 4.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Produto = new Property(1, String.class, "produto", false, "PRODUTO");
		public final static Property Estoque = new Property(2, Integer.class, "estoque", false, "ESTOQUE");
		public final static Property QuantidadeItemPedido = new Property(3, Integer.class, "quantidadeItemPedido", false, "QUANTIDADE_ITEM_PEDIDO");
		public final static Property DataStatusEstoqueProdutoPedidoId = new Property(4, Long.class, "dataStatusEstoqueProdutoPedidoId", false, "DATA_STATUS_ESTOQUE_PRODUTO_PEDIDO_ID");
	}

	/**
	 * Built once, on the first call of the parent-key query, and then reused with a new parameter
	 * on each later call.
	 */
	private Query<EstoqueProdutoPedido> dataStatusEstoqueProdutoPedido_EstoqueProdutoPedidoListQuery;

	public EstoqueProdutoPedidoDao(DaoConfig config) {
		super(config);
	}

	public EstoqueProdutoPedidoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// SQLite treats a column declared INTEGER PRIMARY KEY as the rowid, so inserting with a
		// null id gets a fresh number. Only the key has a constraint; the other columns accept
		// NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"ESTOQUE_PRODUTO_PEDIDO\" (" + //
				"\"_id\" INTEGER PRIMARY KEY ," + // 0: id
				"\"PRODUTO\" TEXT," + // 1: produto
				"\"ESTOQUE\" INTEGER," + // 2: estoque
				"\"QUANTIDADE_ITEM_PEDIDO\" INTEGER," + // 3: quantidadeItemPedido
				"\"DATA_STATUS_ESTOQUE_PRODUTO_PEDIDO_ID\" INTEGER);"); // 4: dataStatusEstoqueProdutoPedidoId
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ESTOQUE_PRODUTO_PEDIDO\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, EstoqueProdutoPedido entity) {
		// A null field is simply left unbound, so clearing first makes it NULL instead of a value
		// left bound on the statement from an earlier entity.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String produto = entity.getProduto();
		if (produto != null) {
			stmt.bindString(2, produto);
		}

		Integer estoque = entity.getEstoque();
		if (estoque != null) {
			stmt.bindLong(3, estoque);
		}

		Integer quantidadeItemPedido = entity.getQuantidadeItemPedido();
		if (quantidadeItemPedido != null) {
			stmt.bindLong(4, quantidadeItemPedido);
		}

		Long dataStatusEstoqueProdutoPedidoId = entity.getDataStatusEstoqueProdutoPedidoId();
		if (dataStatusEstoqueProdutoPedidoId != null) {
			stmt.bindLong(5, dataStatusEstoqueProdutoPedidoId);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, EstoqueProdutoPedido entity) {
		// Makes the same bindings as the DatabaseStatement overload, but for the plain Android
		// SQLiteStatement; both overloads must stay in step.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String produto = entity.getProduto();
		if (produto != null) {
			stmt.bindString(2, produto);
		}

		Integer estoque = entity.getEstoque();
		if (estoque != null) {
			stmt.bindLong(3, estoque);
		}

		Integer quantidadeItemPedido = entity.getQuantidadeItemPedido();
		if (quantidadeItemPedido != null) {
			stmt.bindLong(4, quantidadeItemPedido);
		}

		Long dataStatusEstoqueProdutoPedidoId = entity.getDataStatusEstoqueProdutoPedidoId();
		if (dataStatusEstoqueProdutoPedidoId != null) {
			stmt.bindLong(5, dataStatusEstoqueProdutoPedidoId);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// The offset lets the key be read from a cursor where this entity's columns start at that
		// position rather than at zero.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public EstoqueProdutoPedido readEntity(Cursor cursor, int offset) {
		EstoqueProdutoPedido entity = new EstoqueProdutoPedido( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // produto
				cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // estoque
				cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // quantidadeItemPedido
				cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataStatusEstoqueProdutoPedidoId
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, EstoqueProdutoPedido entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setEstoque(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
		entity.setQuantidadeItemPedido(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setDataStatusEstoqueProdutoPedidoId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
	}

	@Override
	protected final Long updateKeyAfterInsert(EstoqueProdutoPedido entity, long rowId) {
		// rowId is the SQLite row id, which equals _id here because that column stands for the
		// rowid.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(EstoqueProdutoPedido entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(EstoqueProdutoPedido entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/** Internal query for the EstoqueProdutoPedido rows with the given dataStatusEstoqueProdutoPedidoId. */
	public List<EstoqueProdutoPedido> _queryDataStatusEstoqueProdutoPedido_EstoqueProdutoPedidoList(Long dataStatusEstoqueProdutoPedidoId) {
		// Synchronizing on the DAO stops two threads from building the cached query at the same
		// time.
		synchronized (this) {
			if (dataStatusEstoqueProdutoPedido_EstoqueProdutoPedidoListQuery == null) {
				QueryBuilder<EstoqueProdutoPedido> queryBuilder = queryBuilder();
				// eq(null) only places a parameter slot; each call supplies the real value through
				// setParameter(0, ...).
				queryBuilder.where(Properties.DataStatusEstoqueProdutoPedidoId.eq(null));
				dataStatusEstoqueProdutoPedido_EstoqueProdutoPedidoListQuery = queryBuilder.build();
			}
		}
		// forCurrentThread gives this thread its own query instance, so setting the parameter does
		// not disturb other threads using the cached query. Example: a call with 7 lists every row
		// whose DATA_STATUS_ESTOQUE_PRODUTO_PEDIDO_ID is 7. A call with null matches no row, since
		// SQL equality with NULL is never true.
		Query<EstoqueProdutoPedido> query = dataStatusEstoqueProdutoPedido_EstoqueProdutoPedidoListQuery.forCurrentThread();
		query.setParameter(0, dataStatusEstoqueProdutoPedidoId);
		return query.list();
	}

}
