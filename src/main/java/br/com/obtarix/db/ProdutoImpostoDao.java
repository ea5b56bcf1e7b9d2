/*
 * Maps ProdutoImposto entities to and from the PRODUTO_IMPOSTO table for greenDAO, with the _id
 * column as the Long key. Properties fixes the order of the eight columns, and createTable, both
 * bindValues methods and both readEntity methods must keep that same order: property ordinal n is
 * bind index n+1 and cursor column offset+n. After an insert, updateKeyAfterInsert copies the new
 * row id back into the entity. A query built once and cached returns the rows whose
 * DATA_STATUS_PRODUTO_IMPOSTO_ID matches a given parent id.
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
 * DAO for table "PRODUTO_IMPOSTO".
*/
public class ProdutoImpostoDao extends AbstractDao<ProdutoImposto, Long> {

    public static final String TABLENAME = "PRODUTO_IMPOSTO";

    /**
     * Properties of entity ProdutoImposto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, marked as primary key and mapped to the _id column; every other property's
         * ordinal is both its cursor offset and its bind index minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdProduto = new Property(1, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property IdImposto = new Property(2, Integer.class, "idImposto", false, "ID_IMPOSTO");
        public final static Property Descricao = new Property(3, String.class, "descricao", false, "DESCRICAO");
        public final static Property Porcentagem = new Property(4, Double.class, "porcentagem", false, "PORCENTAGEM");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(6, Boolean.class, "ativo", false, "ATIVO");
        /**
         * Foreign key column that _queryDataStatusProdutoImposto_ProdutoImpostoList filters on.
         */
        public final static Property DataStatusProdutoImpostoId = new Property(7, Long.class, "dataStatusProdutoImpostoId", false, "DATA_STATUS_PRODUTO_IMPOSTO_ID");
    };

    /**
     * Built lazily on first use and then reused by every call, so its SQL is generated only once.
     */
    private Query<ProdutoImposto> dataStatusProdutoImposto_ProdutoImpostoListQuery;

    public ProdutoImpostoDao(DaoConfig config) {
        super(config);
    }
    
    public ProdutoImpostoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement can run on every open without failing when the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "INTEGER PRIMARY KEY" makes _id SQLite's rowid alias, so inserting with no id gets a
        // generated value, which comes back as rowId in updateKeyAfterInsert; ATIVO is stored as
        // INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUTO_IMPOSTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_PRODUTO\" INTEGER," + // 1: idProduto
                "\"ID_IMPOSTO\" INTEGER," + // 2: idImposto
                "\"DESCRICAO\" TEXT," + // 3: descricao
                "\"PORCENTAGEM\" REAL," + // 4: porcentagem
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ATIVO\" INTEGER," + // 6: ativo
                "\"DATA_STATUS_PRODUTO_IMPOSTO_ID\" INTEGER);"); // 7: dataStatusProdutoImpostoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUTO_IMPOSTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProdutoImposto entity) {
        // The statement is reused across entities and a null field skips its bind, so clearing
        // first makes that slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(2, idProduto);
        }
 
        Integer idImposto = entity.getIdImposto();
        if (idImposto != null) {
            stmt.bindLong(3, idImposto);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(4, descricao);
        }
 
        Double porcentagem = entity.getPorcentagem();
        if (porcentagem != null) {
            stmt.bindDouble(5, porcentagem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are written as 1 or 0; readEntity reads any non-zero value back as true.
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Long dataStatusProdutoImpostoId = entity.getDataStatusProdutoImpostoId();
        if (dataStatusProdutoImpostoId != null) {
            stmt.bindLong(8, dataStatusProdutoImpostoId);
        }
    }

    /**
     * Same binding for the plain Android statement type; the two versions must stay identical or
     * rows written through each would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProdutoImposto entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(2, idProduto);
        }
 
        Integer idImposto = entity.getIdImposto();
        if (idImposto != null) {
            stmt.bindLong(3, idImposto);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(4, descricao);
        }
 
        Double porcentagem = entity.getPorcentagem();
        if (porcentagem != null) {
            stmt.bindDouble(5, porcentagem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Long dataStatusProdutoImpostoId = entity.getDataStatusProdutoImpostoId();
        if (dataStatusProdutoImpostoId != null) {
            stmt.bindLong(8, dataStatusProdutoImpostoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and offset shifts that block when
        // other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProdutoImposto readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that SQL NULL becomes a null field rather than 0
        // or false; for example ATIVO stored as 1 gives getShort 1, and 1 != 0 yields true.
        ProdutoImposto entity = new ProdutoImposto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idProduto
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idImposto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // descricao
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // porcentagem
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // ativo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusProdutoImpostoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProdutoImposto entity, int offset) {
        // Overwrites every field of an existing instance from the row, which lets a loaded entity
        // be reloaded in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdProduto(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdImposto(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDescricao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPorcentagem(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAtivo(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDataStatusProdutoImpostoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProdutoImposto entity, long rowId) {
        // Without this, an inserted entity would keep a null id and a later update or delete could
        // not find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProdutoImposto entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ProdutoImposto entity) {
        // A null id marks an entity that has not been stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that an existing instance may have its fields rewritten, as the
        // in-place readEntity and updateKeyAfterInsert do.
        return true;
    }
    
    /** Internal query to resolve the "produtoImpostoList" to-many relationship of DataStatusProdutoImposto. */
    public List<ProdutoImposto> _queryDataStatusProdutoImposto_ProdutoImpostoList(Long dataStatusProdutoImpostoId) {
        // Locking only around the lazy build stops two threads from each building and assigning
        // the shared query.
        synchronized (this) {
            if (dataStatusProdutoImposto_ProdutoImpostoListQuery == null) {
                QueryBuilder<ProdutoImposto> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0; each call sets its real value through
                // setParameter.
                queryBuilder.where(Properties.DataStatusProdutoImpostoId.eq(null));
                dataStatusProdutoImposto_ProdutoImpostoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here does not
        // change a query another thread is running.
        Query<ProdutoImposto> query = dataStatusProdutoImposto_ProdutoImpostoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusProdutoImpostoId);
        // Returns every row whose parent id equals the argument, or an empty list when none match.
        return query.list();
    }

}
