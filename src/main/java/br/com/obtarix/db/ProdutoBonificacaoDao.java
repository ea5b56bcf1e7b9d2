/*
 * Maps ProdutoBonificacao objects to and from the PRODUTO_BONIFICACAO table for greenDAO's
 * AbstractDao. Properties gives each column an ordinal from 0 to 8, and every path uses the same
 * order. bindValues writes a field to statement position ordinal + 1, and readEntity reads it from
 * cursor column offset + ordinal. createTable must list the columns in that same order. The Long
 * key lives in _id. After an insert, updateKeyAfterInsert copies the generated row id back onto
 * the object.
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
 * DAO for table "PRODUTO_BONIFICACAO".
*/
public class ProdutoBonificacaoDao extends AbstractDao<ProdutoBonificacao, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so a rename
     * has to change all three.
     */
    public static final String TABLENAME = "PRODUTO_BONIFICACAO";

    /**
     * Properties of entity ProdutoBonificacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag set to true. Ordinals must match the column order
         * used by bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdProduto = new Property(1, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property Quantidade = new Property(2, Integer.class, "quantidade", false, "QUANTIDADE");
        public final static Property Bonificacao = new Property(3, Integer.class, "bonificacao", false, "BONIFICACAO");
        public final static Property PrecoProduto = new Property(4, Double.class, "precoProduto", false, "PRECO_PRODUTO");
        public final static Property PrecoSugerido = new Property(5, Double.class, "precoSugerido", false, "PRECO_SUGERIDO");
        /**
         * A Boolean kept in an INTEGER column, because SQLite has no boolean type.
         */
        public final static Property Ativo = new Property(6, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(7, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(8, String.class, "dataInclusao", false, "DATA_INCLUSAO");
    }


    public ProdutoBonificacaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also passes the session on to the base DAO.
     */
    public ProdutoBonificacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an INTEGER PRIMARY KEY column stands in for the rowid, so inserting with a
        // null id gets a newly generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUTO_BONIFICACAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_PRODUTO\" INTEGER," + // 1: idProduto
                "\"QUANTIDADE\" INTEGER," + // 2: quantidade
                "\"BONIFICACAO\" INTEGER," + // 3: bonificacao
                "\"PRECO_PRODUTO\" REAL," + // 4: precoProduto
                "\"PRECO_SUGERIDO\" REAL," + // 5: precoSugerido
                "\"ATIVO\" INTEGER," + // 6: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 7: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT);"); // 8: dataInclusao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that isn't there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUTO_BONIFICACAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProdutoBonificacao entity) {
        // Null fields are skipped rather than bound. Clearing first makes each skipped slot NULL;
        // otherwise a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement positions start at 1 and ordinals at 0. For example, Bonificacao has
            // ordinal 3 and binds at position 4.
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(2, idProduto);
        }
 
        Integer quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindLong(3, quantidade);
        }
 
        Integer bonificacao = entity.getBonificacao();
        if (bonificacao != null) {
            stmt.bindLong(4, bonificacao);
        }
 
        Double precoProduto = entity.getPrecoProduto();
        if (precoProduto != null) {
            stmt.bindDouble(5, precoProduto);
        }
 
        Double precoSugerido = entity.getPrecoSugerido();
        if (precoSugerido != null) {
            stmt.bindDouble(6, precoSugerido);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0. Reading back checks getShort != 0, so any
            // nonzero value comes back as true.
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(8, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(9, dataInclusao);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement. The two overloads must change together, or the
     * two statement types will store rows differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProdutoBonificacao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(2, idProduto);
        }
 
        Integer quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindLong(3, quantidade);
        }
 
        Integer bonificacao = entity.getBonificacao();
        if (bonificacao != null) {
            stmt.bindLong(4, bonificacao);
        }
 
        Double precoProduto = entity.getPrecoProduto();
        if (precoProduto != null) {
            stmt.bindDouble(5, precoProduto);
        }
 
        Double precoSugerido = entity.getPrecoSugerido();
        if (precoSugerido != null) {
            stmt.bindDouble(6, precoSugerido);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(8, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(9, dataInclusao);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns begin partway through a wider row, as in a joined
        // query. The key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProdutoBonificacao readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and follow the ordinals. Each null column becomes a
        // null field rather than 0 or false.
        ProdutoBonificacao entity = new ProdutoBonificacao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idProduto
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // quantidade
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // bonificacao
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // precoProduto
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // precoSugerido
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // ativo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataAtualizacao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // dataInclusao
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProdutoBonificacao entity, int offset) {
        // Fills an existing object in place instead of creating a new one, with the same
        // column-to-field mapping as above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdProduto(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setQuantidade(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBonificacao(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPrecoProduto(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPrecoSugerido(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setAtivo(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataInclusao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProdutoBonificacao entity, long rowId) {
        // Writes the generated key back onto the object. For example, inserting with a null id
        // that SQLite assigns 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProdutoBonificacao entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProdutoBonificacao entity) {
        // Unlike getKey, this needs a non-null entity. A null id means no key has been assigned
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh rows of this table.
        return true;
    }
    
}
