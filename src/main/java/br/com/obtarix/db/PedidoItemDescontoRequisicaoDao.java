/*
 * Maps PedidoItemDescontoRequisicao to the PEDIDO_ITEM_DESCONTO_REQUISICAO SQLite table through
 * greenDAO's AbstractDao. Properties, createTable, bindValues and readEntity all share one column
 * order: ordinal n is cursor column offset+n and statement parameter n+1. Null fields are stored
 * as SQL NULL and read back as null. A lazily built, cached query loads all discounts whose parent
 * link equals a given PedidoItemRequisicao key.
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

public class PedidoItemDescontoRequisicaoDao extends AbstractDao<PedidoItemDescontoRequisicao, Long> {

    public static final String TABLENAME = "PEDIDO_ITEM_DESCONTO_REQUISICAO";

    /**
     * Each ordinal must match that column's position in createTable, and true marks Id as the
     * primary key stored in "_id". Adding a column means updating this list, the CREATE statement,
     * both bindValues methods and both readEntity methods together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdDesconto = new Property(5, Integer.class, "idDesconto", false, "ID_DESCONTO");
        public final static Property IdPedidoItem = new Property(6, Integer.class, "idPedidoItem", false, "ID_PEDIDO_ITEM");
        public final static Property TipoDesconto = new Property(7, String.class, "tipoDesconto", false, "TIPO_DESCONTO");
        public final static Property TipoProporcao = new Property(8, String.class, "tipoProporcao", false, "TIPO_PROPORCAO");
        public final static Property Valor = new Property(9, Integer.class, "valor", false, "VALOR");
        public final static Property PedidoItemRequisicaoId = new Property(10, Long.class, "pedidoItemRequisicaoId", false, "PEDIDO_ITEM_REQUISICAO_ID");
    }

    /**
     * Built once on first use and then shared. Each caller gets its own thread copy through
     * forCurrentThread.
     */
    private Query<PedidoItemDescontoRequisicao> pedidoItemRequisicao_PedidoItemDescontoRequisicaoListQuery;

    public PedidoItemDescontoRequisicaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config, which AbstractDao uses for session-wide features.
     */
    public PedidoItemDescontoRequisicaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER 0 or 1. "_id INTEGER PRIMARY KEY" aliases SQLite's rowid,
        // so inserting with _id left NULL makes SQLite assign the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"PEDIDO_ITEM_DESCONTO_REQUISICAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ID_DESCONTO\" INTEGER," + // 5: idDesconto
                "\"ID_PEDIDO_ITEM\" INTEGER," + // 6: idPedidoItem
                "\"TIPO_DESCONTO\" TEXT," + // 7: tipoDesconto
                "\"TIPO_PROPORCAO\" TEXT," + // 8: tipoProporcao
                "\"VALOR\" INTEGER," + // 9: valor
                "\"PEDIDO_ITEM_REQUISICAO_ID\" INTEGER);"); // 10: pedidoItemRequisicaoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEDIDO_ITEM_DESCONTO_REQUISICAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PedidoItemDescontoRequisicao entity) {
        // The statement is reused across entities, and null fields are skipped below instead of
        // being bound. Without this clear, a null field would keep the previous entity's value
        // rather than become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so ordinal 0 binds at index 1. An unbound id stays NULL,
            // which lets SQLite choose the rowid.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Maps true to 1 and false to 0, matching the != 0 test in readEntity.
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
            // The Integer is widened to long, since SQLite integers are bound as 64-bit values.
            stmt.bindLong(5, idCodigo);
        }
 
        Integer idDesconto = entity.getIdDesconto();
        if (idDesconto != null) {
            stmt.bindLong(6, idDesconto);
        }
 
        Integer idPedidoItem = entity.getIdPedidoItem();
        if (idPedidoItem != null) {
            stmt.bindLong(7, idPedidoItem);
        }
 
        String tipoDesconto = entity.getTipoDesconto();
        if (tipoDesconto != null) {
            stmt.bindString(8, tipoDesconto);
        }
 
        String tipoProporcao = entity.getTipoProporcao();
        if (tipoProporcao != null) {
            stmt.bindString(9, tipoProporcao);
        }
 
        Integer valor = entity.getValor();
        if (valor != null) {
            stmt.bindLong(10, valor);
        }
 
        Long pedidoItemRequisicaoId = entity.getPedidoItemRequisicaoId();
        if (pedidoItemRequisicaoId != null) {
            stmt.bindLong(11, pedidoItemRequisicaoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PedidoItemDescontoRequisicao entity) {
        // Same mapping as the DatabaseStatement overload, but for the platform statement type.
        // Both overloads must bind identical indexes.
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
 
        Integer idDesconto = entity.getIdDesconto();
        if (idDesconto != null) {
            stmt.bindLong(6, idDesconto);
        }
 
        Integer idPedidoItem = entity.getIdPedidoItem();
        if (idPedidoItem != null) {
            stmt.bindLong(7, idPedidoItem);
        }
 
        String tipoDesconto = entity.getTipoDesconto();
        if (tipoDesconto != null) {
            stmt.bindString(8, tipoDesconto);
        }
 
        String tipoProporcao = entity.getTipoProporcao();
        if (tipoProporcao != null) {
            stmt.bindString(9, tipoProporcao);
        }
 
        Integer valor = entity.getValor();
        if (valor != null) {
            stmt.bindLong(10, valor);
        }
 
        Long pedidoItemRequisicaoId = entity.getPedidoItemRequisicaoId();
        if (pedidoItemRequisicaoId != null) {
            stmt.bindLong(11, pedidoItemRequisicaoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the row's first column. offset lets the entity start partway through a
        // wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PedidoItemDescontoRequisicao readEntity(Cursor cursor, int offset) {
        // Values are read at offset plus ordinal. For example, with offset 3, id comes from column
        // 3 and pedidoItemRequisicaoId from column 13.
        PedidoItemDescontoRequisicao entity = new PedidoItemDescontoRequisicao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idDesconto
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idPedidoItem
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tipoDesconto
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tipoProporcao
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // valor
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // pedidoItemRequisicaoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PedidoItemDescontoRequisicao entity, int offset) {
        // Overwrites every field of an existing instance, including with null, so the entity fully
        // reflects the current row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdDesconto(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdPedidoItem(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTipoDesconto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTipoProporcao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValor(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPedidoItemRequisicaoId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PedidoItemDescontoRequisicao entity, long rowId) {
        // Copies the rowid returned by the insert into the entity, so a later update or delete can
        // find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PedidoItemDescontoRequisicao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
 
    @Override
    public boolean hasKey(PedidoItemDescontoRequisicao entity) {
        // Unlike getKey, this dereferences entity directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to run UPDATE statements for this table.
        return true;
    }
    
    /** Internal query to resolve the "pedidoItemDescontoRequisicaoList" to-many relationship of PedidoItemRequisicao. */
    public List<PedidoItemDescontoRequisicao> _queryPedidoItemRequisicao_PedidoItemDescontoRequisicaoList(Long pedidoItemRequisicaoId) {
        // The lock makes sure only one thread builds and stores the shared query, and that others
        // see it once it is built.
        synchronized (this) {
            if (pedidoItemRequisicao_PedidoItemDescontoRequisicaoListQuery == null) {
                QueryBuilder<PedidoItemDescontoRequisicao> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The real parent key is set on each
                // call.
                queryBuilder.where(Properties.PedidoItemRequisicaoId.eq(null));
                pedidoItemRequisicao_PedidoItemDescontoRequisicaoListQuery = queryBuilder.build();
            }
        }
        // The thread-local copy lets this call set its parameter without disturbing other threads
        // that use the same cached query.
        Query<PedidoItemDescontoRequisicao> query = pedidoItemRequisicao_PedidoItemDescontoRequisicaoListQuery.forCurrentThread();
        query.setParameter(0, pedidoItemRequisicaoId);
        // Returns every row whose PEDIDO_ITEM_REQUISICAO_ID equals the given key. When no rows
        // match, the list is empty.
        return query.list();
    }

}
