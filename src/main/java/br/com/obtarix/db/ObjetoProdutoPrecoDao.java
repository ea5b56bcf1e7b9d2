/*
 * Maps ObjetoProdutoPreco objects to and from the OBJETO_PRODUTO_PRECO SQLite table for greenDAO's
 * AbstractDao, which drives inserts, updates and loads through the bind and read methods here. A
 * single column order ties the methods together. The Properties ordinals, the CREATE TABLE column
 * list, the 1-based statement bind positions and the cursor offsets all run from id to
 * dataStatusObjetoProdutoPrecoId, so adding or moving a column means changing all four in step.
 * Null entity fields become SQL NULL and NULL columns become null fields, with ativo stored as 0
 * or 1. A lazily built, cached query loads the rows linked to one DataStatusObjetoProdutoPreco id.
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
 * DAO for table "OBJETO_PRODUTO_PRECO".
*/
public class ObjetoProdutoPrecoDao extends AbstractDao<ObjetoProdutoPreco, Long> {

    /**
     * Comparison fragments padded with spaces on both sides, so they can be concatenated between a
     * column name and a value in a raw condition string.
     */
    public static final String  _MINOR_EQUALS =" <= ";
    public static final String  _MORE_EQUALS =" >= ";
    /**
     * Starts with the literal 1, an always-true condition, so the string can sit where a WHERE
     * condition is expected and still append a GROUP BY that yields one row per
     * ID_TIPO_PRODUTO_PRECO value.
     */
    public static final String GROUP_BY="1 GROUP BY ID_TIPO_PRODUTO_PRECO";
    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "OBJETO_PRODUTO_PRECO";

    /**
     * Properties of entity ObjetoProdutoPreco.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only Id is flagged as the key, and it maps to the "_id" column. Each ordinal equals the
         * column's position in createTable and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdProduto = new Property(1, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property ValorMinimo = new Property(2, Double.class, "valorMinimo", false, "VALOR_MINIMO");
        public final static Property ValorMaximo = new Property(3, Double.class, "valorMaximo", false, "VALOR_MAXIMO");
        public final static Property ValorIdeal = new Property(4, Double.class, "valorIdeal", false, "VALOR_IDEAL");
        public final static Property ValorDesconto = new Property(5, Double.class, "valorDesconto", false, "VALOR_DESCONTO");
        public final static Property IdTipoProdutoPreco = new Property(6, Integer.class, "idTipoProdutoPreco", false, "ID_TIPO_PRODUTO_PRECO");
        public final static Property IdCondicaoPagamento = new Property(7, Integer.class, "idCondicaoPagamento", false, "ID_CONDICAO_PAGAMENTO");
        public final static Property IdCodigo = new Property(8, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(9, Boolean.class, "ativo", false, "ATIVO");
        public final static Property ValorBase = new Property(10, Double.class, "valorBase", false, "VALOR_BASE");
        public final static Property IdFamilia = new Property(11, Integer.class, "idFamilia", false, "ID_FAMILIA");
        /**
         * Foreign key to DataStatusObjetoProdutoPreco, matched by the relation query at the end of
         * this class.
         */
        public final static Property DataStatusObjetoProdutoPrecoId = new Property(12, Long.class, "dataStatusObjetoProdutoPrecoId", false, "DATA_STATUS_OBJETO_PRODUTO_PRECO_ID");
    }

    /**
     * Prepared query template for the relation lookup. It stays null until the first lookup builds
     * it, and access to it is guarded by synchronized(this).
     */
    private Query<ObjetoProdutoPreco> dataStatusObjetoProdutoPreco_ObjetoProdutoPrecoListQuery;

    public ObjetoProdutoPrecoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the DaoSession to the base class.
     */
    public ObjetoProdutoPrecoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this on a database that already has the table does nothing
        // instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting with a null
        // id gets an assigned key, which updateKeyAfterInsert copies back. No column is NOT NULL,
        // which matches the null checks in bindValues, and booleans are stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"OBJETO_PRODUTO_PRECO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_PRODUTO\" INTEGER," + // 1: idProduto
                "\"VALOR_MINIMO\" REAL," + // 2: valorMinimo
                "\"VALOR_MAXIMO\" REAL," + // 3: valorMaximo
                "\"VALOR_IDEAL\" REAL," + // 4: valorIdeal
                "\"VALOR_DESCONTO\" REAL," + // 5: valorDesconto
                "\"ID_TIPO_PRODUTO_PRECO\" INTEGER," + // 6: idTipoProdutoPreco
                "\"ID_CONDICAO_PAGAMENTO\" INTEGER," + // 7: idCondicaoPagamento
                "\"ID_CODIGO\" INTEGER," + // 8: idCodigo
                "\"ATIVO\" INTEGER," + // 9: ativo
                "\"VALOR_BASE\" REAL," + // 10: valorBase
                "\"ID_FAMILIA\" INTEGER," + // 11: idFamilia
                "\"DATA_STATUS_OBJETO_PRODUTO_PRECO_ID\" INTEGER);"); // 12: dataStatusObjetoProdutoPrecoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OBJETO_PRODUTO_PRECO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ObjetoProdutoPreco entity) {
        // The statement is reused across entities and null fields are skipped below. Without
        // clearing, a null field would keep the previous entity's bound value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, i.e. ordinal plus one. An unbound null id stays NULL,
            // letting SQLite assign the rowid.
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            // The Integer is widened to long, because SQLite binds all integer types through
            // bindLong.
            stmt.bindLong(2, idProduto);
        }
 
        Double valorMinimo = entity.getValorMinimo();
        if (valorMinimo != null) {
            stmt.bindDouble(3, valorMinimo);
        }
 
        Double valorMaximo = entity.getValorMaximo();
        if (valorMaximo != null) {
            stmt.bindDouble(4, valorMaximo);
        }
 
        Double valorIdeal = entity.getValorIdeal();
        if (valorIdeal != null) {
            stmt.bindDouble(5, valorIdeal);
        }
 
        Double valorDesconto = entity.getValorDesconto();
        if (valorDesconto != null) {
            stmt.bindDouble(6, valorDesconto);
        }
 
        Integer idTipoProdutoPreco = entity.getIdTipoProdutoPreco();
        if (idTipoProdutoPreco != null) {
            stmt.bindLong(7, idTipoProdutoPreco);
        }
 
        Integer idCondicaoPagamento = entity.getIdCondicaoPagamento();
        if (idCondicaoPagamento != null) {
            stmt.bindLong(8, idCondicaoPagamento);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(9, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Stored as 1 for true and 0 for false, and left NULL for null. readEntity reverses
            // this mapping.
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Double valorBase = entity.getValorBase();
        if (valorBase != null) {
            stmt.bindDouble(11, valorBase);
        }
 
        Integer idFamilia = entity.getIdFamilia();
        if (idFamilia != null) {
            stmt.bindLong(12, idFamilia);
        }
 
        Long dataStatusObjetoProdutoPrecoId = entity.getDataStatusObjetoProdutoPrecoId();
        if (dataStatusObjetoProdutoPrecoId != null) {
            stmt.bindLong(13, dataStatusObjetoProdutoPrecoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ObjetoProdutoPreco entity) {
        // Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement. The two
        // must be kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(2, idProduto);
        }
 
        Double valorMinimo = entity.getValorMinimo();
        if (valorMinimo != null) {
            stmt.bindDouble(3, valorMinimo);
        }
 
        Double valorMaximo = entity.getValorMaximo();
        if (valorMaximo != null) {
            stmt.bindDouble(4, valorMaximo);
        }
 
        Double valorIdeal = entity.getValorIdeal();
        if (valorIdeal != null) {
            stmt.bindDouble(5, valorIdeal);
        }
 
        Double valorDesconto = entity.getValorDesconto();
        if (valorDesconto != null) {
            stmt.bindDouble(6, valorDesconto);
        }
 
        Integer idTipoProdutoPreco = entity.getIdTipoProdutoPreco();
        if (idTipoProdutoPreco != null) {
            stmt.bindLong(7, idTipoProdutoPreco);
        }
 
        Integer idCondicaoPagamento = entity.getIdCondicaoPagamento();
        if (idCondicaoPagamento != null) {
            stmt.bindLong(8, idCondicaoPagamento);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(9, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Double valorBase = entity.getValorBase();
        if (valorBase != null) {
            stmt.bindDouble(11, valorBase);
        }
 
        Integer idFamilia = entity.getIdFamilia();
        if (idFamilia != null) {
            stmt.bindLong(12, idFamilia);
        }
 
        Long dataStatusObjetoProdutoPrecoId = entity.getDataStatusObjetoProdutoPrecoId();
        if (dataStatusObjetoProdutoPrecoId != null) {
            stmt.bindLong(13, dataStatusObjetoProdutoPrecoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at offset + 0. The offset lets callers read
        // this entity from inside a wider joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ObjetoProdutoPreco readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal, with null kept for NULL columns. For
        // example, with offset 13 (this entity following a 13-column entity in a join), valorBase
        // comes from cursor column 23.
        ObjetoProdutoPreco entity = new ObjetoProdutoPreco( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idProduto
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // valorMinimo
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // valorMaximo
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // valorIdeal
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // valorDesconto
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idTipoProdutoPreco
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCondicaoPagamento
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idCodigo
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // ativo
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // valorBase
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // idFamilia
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // dataStatusObjetoProdutoPrecoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ObjetoProdutoPreco entity, int offset) {
        // Refreshes an existing instance in place using the same offsets. Every field is
        // overwritten, including with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdProduto(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setValorMinimo(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setValorMaximo(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setValorIdeal(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setValorDesconto(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setIdTipoProdutoPreco(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdCondicaoPagamento(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdCodigo(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Any nonzero stored value reads as true, so both 1 and 2 give true and 0 gives false.
        entity.setAtivo(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setValorBase(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setIdFamilia(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDataStatusObjetoProdutoPrecoId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ObjetoProdutoPreco entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity and returns it as the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ObjetoProdutoPreco entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ObjetoProdutoPreco entity) {
        // Requires a non-null entity. Returns false for an object whose id is still null, such as
        // one never inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update() on these entities.
        return true;
    }
    
    /** Internal query to resolve the "objetoProdutoPrecoList" to-many relationship of DataStatusObjetoProdutoPreco. */
    public List<ObjetoProdutoPreco> _queryDataStatusObjetoProdutoPreco_ObjetoProdutoPrecoList(Long dataStatusObjetoProdutoPrecoId) {
        // The lock lets only one thread build and store the shared query template.
        synchronized (this) {
            if (dataStatusObjetoProdutoPreco_ObjetoProdutoPrecoListQuery == null) {
                QueryBuilder<ObjetoProdutoPreco> queryBuilder = queryBuilder();
                // Null is only a placeholder for parameter 0. The real id is set on each call
                // below.
                queryBuilder.where(Properties.DataStatusObjetoProdutoPrecoId.eq((Long) null));
                dataStatusObjetoProdutoPreco_ObjetoProdutoPrecoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy of the query, so setting its parameter here
        // does not disturb the same query running on another thread.
        Query<ObjetoProdutoPreco> query = dataStatusObjetoProdutoPreco_ObjetoProdutoPrecoListQuery.forCurrentThread();
        // Parameter 0 is the placeholder from the where clause. With a null id, the equality test
        // against NULL matches no row, so the result is an empty list.
        query.setParameter(0, dataStatusObjetoProdutoPrecoId);
        // Runs the query and loads every matching row as an entity.
        return query.list();
    }

}
