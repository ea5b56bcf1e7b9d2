/*
 * Maps PedidoAprovacao objects to the PEDIDO_APROVACAO SQLite table through greenDAO's
 * AbstractDao. The column order fixed in Properties and createTable is the shared contract.
 * bindValues writes fields to statement slots 1 to 12 and readEntity reads cursor columns offset+0
 * to offset+11, so all of these must stay aligned when a column is added or moved. The local key
 * lives in _id and is written back into the entity after insert. A cached, parameterised query
 * lets the parent order load its approval records by pedidoId.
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
 * DAO for table {@link PedidoAprovacao}.
 */
public class PedidoAprovacaoDao extends AbstractDao<PedidoAprovacao, Long> {

    public static final String TABLENAME = "PEDIDO_APROVACAO";

    /**
     * Properties of entity PedidoAprovacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal passed to each Property is the column index that readEntity uses. The fourth
         * argument marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdPedido = new Property(1, Integer.class, "idPedido", false, "ID_PEDIDO");
        public final static Property IdUsuario = new Property(2, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(3, String.class, "usuario", false, "USUARIO");
        public final static Property Justificativa = new Property(4, String.class, "justificativa", false, "JUSTIFICATIVA");
        public final static Property IdTipoStatusPedido = new Property(5, Integer.class, "idTipoStatusPedido", false, "ID_TIPO_STATUS_PEDIDO");
        public final static Property TipoStatusPedido = new Property(6, String.class, "tipoStatusPedido", false, "TIPO_STATUS_PEDIDO");
        public final static Property IdCodigo = new Property(7, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(8, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(9, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(10, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property PedidoId = new Property(11, Long.class, "pedidoId", false, "PEDIDO_ID");
    }

    /**
     * Built lazily once and then reused for every call, guarded by this object's monitor in
     * _queryPedido_PedidoAprovacaoList.
     */
    private Query<PedidoAprovacao> pedido_PedidoAprovacaoListQuery;

    public PedidoAprovacaoDao(DaoConfig config) {
        super(config);
    }

    public PedidoAprovacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of failing the statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ATIVO is INTEGER because SQLite has no boolean type, and bindValues writes the booleans
        // as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"PEDIDO_APROVACAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_PEDIDO\" INTEGER," + // 1: idPedido
                "\"ID_USUARIO\" INTEGER," + // 2: idUsuario
                "\"USUARIO\" TEXT," + // 3: usuario
                "\"JUSTIFICATIVA\" TEXT," + // 4: justificativa
                "\"ID_TIPO_STATUS_PEDIDO\" INTEGER," + // 5: idTipoStatusPedido
                "\"TIPO_STATUS_PEDIDO\" TEXT," + // 6: tipoStatusPedido
                "\"ID_CODIGO\" INTEGER," + // 7: idCodigo
                "\"ATIVO\" INTEGER," + // 8: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 9: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 10: dataInclusao
                "\"PEDIDO_ID\" INTEGER);"); // 11: pedidoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEDIDO_APROVACAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PedidoAprovacao entity) {
        // Clearing first matters because a statement may be reused across entities. A null field
        // is skipped below, and without the clear it would keep the previous entity's value
        // instead of binding NULL.
        stmt.clearBindings();
 
        // Each binding index is the column index plus one, since SQL parameters start at 1. A null
        // id leaves _id NULL, so SQLite assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idPedido = entity.getIdPedido();
        if (idPedido != null) {
            stmt.bindLong(2, idPedido);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(3, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(4, usuario);
        }
 
        String justificativa = entity.getJustificativa();
        if (justificativa != null) {
            stmt.bindString(5, justificativa);
        }
 
        Integer idTipoStatusPedido = entity.getIdTipoStatusPedido();
        if (idTipoStatusPedido != null) {
            stmt.bindLong(6, idTipoStatusPedido);
        }
 
        String tipoStatusPedido = entity.getTipoStatusPedido();
        if (tipoStatusPedido != null) {
            stmt.bindString(7, tipoStatusPedido);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }
 
        // Example: ativo true binds 1 and false binds 0. Null leaves the slot NULL, so readEntity
        // returns null rather than false.
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
 
        Long pedidoId = entity.getPedidoId();
        if (pedidoId != null) {
            stmt.bindLong(12, pedidoId);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement version, for callers that pass a raw
     * Android SQLiteStatement. Any change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PedidoAprovacao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idPedido = entity.getIdPedido();
        if (idPedido != null) {
            stmt.bindLong(2, idPedido);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(3, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(4, usuario);
        }
 
        String justificativa = entity.getJustificativa();
        if (justificativa != null) {
            stmt.bindString(5, justificativa);
        }
 
        Integer idTipoStatusPedido = entity.getIdTipoStatusPedido();
        if (idTipoStatusPedido != null) {
            stmt.bindLong(6, idTipoStatusPedido);
        }
 
        String tipoStatusPedido = entity.getTipoStatusPedido();
        if (tipoStatusPedido != null) {
            stmt.bindString(7, tipoStatusPedido);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
 
        Long pedidoId = entity.getPedidoId();
        if (pedidoId != null) {
            stmt.bindLong(12, pedidoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row start after the columns of another entity in the same cursor.
        // The key is column offset+0, and NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PedidoAprovacao readEntity(Cursor cursor, int offset) {
        // Every column is NULL-checked first because getInt, getLong and getShort return
        // primitives and cannot express a missing value. ATIVO reads as true for any nonzero
        // value, so 1 gives true and 0 gives false. Argument order must match the constructor's
        // parameter list.
        PedidoAprovacao entity = new PedidoAprovacao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idPedido
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idUsuario
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // usuario
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // justificativa
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idTipoStatusPedido
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tipoStatusPedido
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCodigo
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ativo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataAtualizacao
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataInclusao
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // pedidoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PedidoAprovacao entity, int offset) {
        // Overwrites every field of the given instance, id included. A NULL column sets the field
        // to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdPedido(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdUsuario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUsuario(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJustificativa(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdTipoStatusPedido(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTipoStatusPedido(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdCodigo(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAtivo(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataInclusao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPedidoId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PedidoAprovacao entity, long rowId) {
        // The rowid that SQLite assigned becomes the entity's id, so a later update or delete on
        // the same object targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PedidoAprovacao entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PedidoAprovacao entity) {
        // An entity counts as stored only once id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for this entity, keyed on _id.
        return true;
    }
    
    /** Internal query to resolve the "pedidoAprovacaoList" to-many relationship of Pedido. */
    public List<PedidoAprovacao> _queryPedido_PedidoAprovacaoList(Long pedidoId) {
        // Only the lazy build is synchronized, so two threads cannot both create the cached Query.
        // The per-thread copy taken afterwards needs no lock.
        synchronized (this) {
            if (pedido_PedidoAprovacaoListQuery == null) {
                QueryBuilder<PedidoAprovacao> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0 and is filled on each call by
                // setParameter below, so one built query serves every pedidoId.
                queryBuilder.where(Properties.PedidoId.eq(null));
                pedido_PedidoAprovacaoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting the parameter does not
        // disturb other threads using the same query.
        Query<PedidoAprovacao> query = pedido_PedidoAprovacaoListQuery.forCurrentThread();
        query.setParameter(0, pedidoId);
        // Example: pedidoId 7 returns every row whose PEDIDO_ID is 7, in no declared order. A null
        // pedidoId is bound as NULL, which an SQL equality test never matches, so it returns an
        // empty list.
        return query.list();
    }

}
