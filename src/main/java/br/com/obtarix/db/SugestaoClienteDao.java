/*
 * Maps SugestaoCliente objects to rows of the SUGESTAO_CLIENTE SQLite table through greenDAO's
 * AbstractDao. The base class calls bindValues when writing, readKey and readEntity when loading,
 * and updateKeyAfterInsert once an insert returns its row id. Each Properties ordinal is the
 * column's position in createTable, its bind index minus one and its cursor offset, so all four
 * places must change together. Entities that are loaded or inserted receive the DaoSession in
 * attachEntity. The DATA_STATUS_SUGESTAO_PEDIDO_ID column backs
 * _queryDataStatusSugestaoPedido_SugestaoClienteList, which runs one lazily built query that each
 * thread copies before use.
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

public class SugestaoClienteDao extends AbstractDao<SugestaoCliente, Long> {

    public static final String TABLENAME = "SUGESTAO_CLIENTE";

    /**
     * Properties of entity SugestaoCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set. Its column _id is declared INTEGER PRIMARY KEY,
         * so SQLite fills it in when the row is inserted with a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean stored as INTEGER: bindValues writes 1 or 0, and readEntity treats any non-zero
         * value as true.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdCliente = new Property(5, Integer.class, "idCliente", false, "ID_CLIENTE");
        /**
         * Foreign key toward the parent DataStatusSugestaoPedido row; the relationship query at
         * the end filters on this property.
         */
        public final static Property DataStatusSugestaoPedidoId = new Property(6, Long.class, "dataStatusSugestaoPedidoId", false, "DATA_STATUS_SUGESTAO_PEDIDO_ID");
    }

    /**
     * Kept only so attachEntity can hand it to each entity; it stays null when the single-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built on first use inside a synchronized block and then reused; each call takes a per-thread
     * copy before setting its parameter.
     */
    private Query<SugestaoCliente> dataStatusSugestaoPedido_SugestaoClienteListQuery;

    public SugestaoClienteDao(DaoConfig config) {
        super(config);
    }
    
    public SugestaoClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "SUGESTAO_CLIENTE" (...), so running it against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUGESTAO_CLIENTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ID_CLIENTE\" INTEGER," + // 5: idCliente
                "\"DATA_STATUS_SUGESTAO_PEDIDO_ID\" INTEGER);"); // 6: dataStatusSugestaoPedidoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUGESTAO_CLIENTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SugestaoCliente entity) {
        // Statements are reused across entities. Clearing first makes every column whose value is
        // null below go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Bind indices are 1-based, so each field binds at its Properties ordinal plus one. An
        // absent id lets SQLite assign the row id.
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
            // Integer values widen to long for binding and are read back with getInt.
            stmt.bindLong(5, idCodigo);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(6, idCliente);
        }
 
        Long dataStatusSugestaoPedidoId = entity.getDataStatusSugestaoPedidoId();
        if (dataStatusSugestaoPedidoId != null) {
            stmt.bindLong(7, dataStatusSugestaoPedidoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SugestaoCliente entity) {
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
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(6, idCliente);
        }
 
        Long dataStatusSugestaoPedidoId = entity.getDataStatusSugestaoPedidoId();
        if (dataStatusSugestaoPedidoId != null) {
            stmt.bindLong(7, dataStatusSugestaoPedidoId);
        }
    }

    @Override
    protected final void attachEntity(SugestaoCliente entity) {
        // The base call runs first so the entity is registered with the DAO before it gets its
        // session reference.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a row can carry other
        // columns ahead of these. The key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SugestaoCliente readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column ordinals. A stored 1 or 2 reads as true, 0 reads
        // as false, and NULL stays null rather than turning into false.
        SugestaoCliente entity = new SugestaoCliente(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCliente
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataStatusSugestaoPedidoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SugestaoCliente entity, int offset) {
        // Overwrites every field of an existing instance in the same order as the constructor call
        // above, setting a field to null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCliente(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDataStatusSugestaoPedidoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SugestaoCliente entity, long rowId) {
        // Called after an insert that let SQLite choose the row. For example, rowId 12 becomes the
        // entity's id 12 and is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SugestaoCliente entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SugestaoCliente entity) {
        // A non-null id is what AbstractDao.save uses to pick update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows readEntity(cursor, entity, offset) to refresh instances already held in memory.
        return true;
    }
    
    /** Internal query to resolve the "sugestaoClienteList" to-many relationship of DataStatusSugestaoPedido. */
    public List<SugestaoCliente> _queryDataStatusSugestaoPedido_SugestaoClienteList(Long dataStatusSugestaoPedidoId) {
        // Locks on the DAO so two threads cannot build the shared query at the same time.
        synchronized (this) {
            if (dataStatusSugestaoPedido_SugestaoClienteListQuery == null) {
                QueryBuilder<SugestaoCliente> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real id is set on each call below.
                queryBuilder.where(Properties.DataStatusSugestaoPedidoId.eq(null));
                dataStatusSugestaoPedido_SugestaoClienteListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting its parameter does
        // not disturb the same query running on other threads.
        Query<SugestaoCliente> query = dataStatusSugestaoPedido_SugestaoClienteListQuery.forCurrentThread();
        query.setParameter(0, dataStatusSugestaoPedidoId);
        // Returns every row whose DATA_STATUS_SUGESTAO_PEDIDO_ID equals the given id; an id with
        // no matching rows yields an empty list.
        return query.list();
    }

}
