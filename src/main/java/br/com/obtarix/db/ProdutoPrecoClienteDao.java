/*
 * Maps ProdutoPrecoCliente entities to the PRODUTO_PRECO_CLIENTE SQLite table through callbacks
 * that greenDAO's AbstractDao drives. Writes go through bindValues, which fills statement
 * parameters 1 to 8 in the column order set by Properties and createTable. Reads go through
 * readKey and readEntity, which take the same columns from a cursor starting at a given offset.
 * After an insert, updateKeyAfterInsert copies the generated row id back into the entity. A query
 * that is built once and cached lists the rows whose DATA_STATUS_PRODUTO_PRECO_CLIENTE_ID equals a
 * given value, serving the to-many relation of DataStatusProdutoPrecoCliente.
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
 * DAO for table "PRODUTO_PRECO_CLIENTE".
*/
public class ProdutoPrecoClienteDao extends AbstractDao<ProdutoPrecoCliente, Long> {

    public static final String TABLENAME = "PRODUTO_PRECO_CLIENTE";

    /**
     * Properties of entity ProdutoPrecoCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal is its column's position: cursor reads use offset plus the
         * ordinal, and statement bindings use the ordinal plus one. Reordering these entries
         * therefore means changing createTable, bindValues and readEntity together. Id is the only
         * primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdProduto = new Property(1, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property Valor = new Property(2, Double.class, "valor", false, "VALOR");
        public final static Property St = new Property(3, Double.class, "st", false, "ST");
        public final static Property IdCliente = new Property(4, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(6, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusProdutoPrecoClienteId = new Property(7, Long.class, "dataStatusProdutoPrecoClienteId", false, "DATA_STATUS_PRODUTO_PRECO_CLIENTE_ID");
    };

    /**
     * Stays null until the first relation lookup builds it, and is reused after that.
     */
    private Query<ProdutoPrecoCliente> dataStatusProdutoPrecoCliente_ProdutoPrecoClienteListQuery;

    public ProdutoPrecoClienteDao(DaoConfig config) {
        super(config);
    }
    
    public ProdutoPrecoClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUTO_PRECO_CLIENTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_PRODUTO\" INTEGER," + // 1: idProduto
                "\"VALOR\" REAL," + // 2: valor
                "\"ST\" REAL," + // 3: st
                "\"ID_CLIENTE\" INTEGER," + // 4: idCliente
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ATIVO\" INTEGER," + // 6: ativo
                "\"DATA_STATUS_PRODUTO_PRECO_CLIENTE_ID\" INTEGER);"); // 7: dataStatusProdutoPrecoClienteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUTO_PRECO_CLIENTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProdutoPrecoCliente entity) {
        // Statements are reused across entities, so old bindings are cleared first. Any null field
        // below is then left unbound and stored as NULL, rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the INTEGER PRIMARY KEY
            // itself on insert.
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(2, idProduto);
        }
 
        // The VALOR column is filled from getRealValor(), while readEntity passes the stored value
        // back through the constructor and setValor.
        Double valor = entity.getRealValor();
        if (valor != null) {
            stmt.bindDouble(3, valor);
        }
 
        Double st = entity.getSt();
        if (st != null) {
            stmt.bindDouble(4, st);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0 in the INTEGER column; readEntity treats any non-zero
            // value as true.
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Long dataStatusProdutoPrecoClienteId = entity.getDataStatusProdutoPrecoClienteId();
        if (dataStatusProdutoPrecoClienteId != null) {
            stmt.bindLong(8, dataStatusProdutoPrecoClienteId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProdutoPrecoCliente entity) {
        // Binds the same values in the same order as the DatabaseStatement overload, for the
        // platform SQLiteStatement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(2, idProduto);
        }
 
        Double valor = entity.getRealValor();
        if (valor != null) {
            stmt.bindDouble(3, valor);
        }
 
        Double st = entity.getSt();
        if (st != null) {
            stmt.bindDouble(4, st);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Long dataStatusProdutoPrecoClienteId = entity.getDataStatusProdutoPrecoClienteId();
        if (dataStatusProdutoPrecoClienteId != null) {
            stmt.bindLong(8, dataStatusProdutoPrecoClienteId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the row's offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProdutoPrecoCliente readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, and each NULL column becomes a null field
        // rather than 0 or false. For example, a stored ATIVO of 2 reads back as true.
        ProdutoPrecoCliente entity = new ProdutoPrecoCliente( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idProduto
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // valor
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // st
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCliente
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // ativo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusProdutoPrecoClienteId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProdutoPrecoCliente entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdProduto(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // Fills an existing instance in place from the same columns, so every field is
        // overwritten, including those whose column is now NULL.
        entity.setValor(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setSt(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setIdCliente(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAtivo(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDataStatusProdutoPrecoClienteId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProdutoPrecoCliente entity, long rowId) {
        // In SQLite an INTEGER PRIMARY KEY column holds the rowid, so the row id returned by the
        // insert is the entity's new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProdutoPrecoCliente entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProdutoPrecoCliente entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "produtoPrecoClienteList" to-many relationship of DataStatusProdutoPrecoCliente. */
    public List<ProdutoPrecoCliente> _queryDataStatusProdutoPrecoCliente_ProdutoPrecoClienteList(Long dataStatusProdutoPrecoClienteId) {
        // The lock only guards building the shared query once. Its WHERE clause is compiled with a
        // placeholder value that setParameter replaces on each call.
        synchronized (this) {
            if (dataStatusProdutoPrecoCliente_ProdutoPrecoClienteListQuery == null) {
                QueryBuilder<ProdutoPrecoCliente> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusProdutoPrecoClienteId.eq(null));
                dataStatusProdutoPrecoCliente_ProdutoPrecoClienteListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting parameter 0
        // here does not change the value other threads see. For example, passing 7 lists every row
        // whose DATA_STATUS_PRODUTO_PRECO_CLIENTE_ID is 7.
        Query<ProdutoPrecoCliente> query = dataStatusProdutoPrecoCliente_ProdutoPrecoClienteListQuery.forCurrentThread();
        query.setParameter(0, dataStatusProdutoPrecoClienteId);
        return query.list();
    }

}
