/*
 * Maps ExtratoFinanceiroDetalhe objects to rows of the nine-column EXTRATO_FINANCEIRO_DETALHE
 * SQLite table through greenDAO's AbstractDao. The Properties ordinals, the column order in
 * createTable, the 1-based bind indices in both bindValues overloads (ordinal + 1) and the cursor
 * offsets in readEntity all describe the same layout, so a change to one must be made to all.
 * Writes pass through bindValues, reads through readKey and readEntity, and an insert hands the
 * new row id back through updateKeyAfterInsert. A cached, lazily built query loads every detail
 * row that shares one extratoFinanceiroId.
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
 * DAO for table "EXTRATO_FINANCEIRO_DETALHE".
*/
public class ExtratoFinanceiroDetalheDao extends AbstractDao<ExtratoFinanceiroDetalhe, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "EXTRATO_FINANCEIRO_DETALHE";

    /**
     * Built once, on the first call to the relation query method, and shared by all threads
     * afterwards.
     */
    private Query<ExtratoFinanceiroDetalhe> extratoFinanceiro_ExtratoFinanceiroDetalheListQuery;

    /**
     * Properties of entity ExtratoFinanceiroDetalhe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that the cursor offsets in readEntity rely on;
         * id is the primary key and lives in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as an INTEGER column holding 1 or 0, since SQLite has no boolean type.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdCodigo = new Property(2, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property FormaPagamento = new Property(3, String.class, "formaPagamento", false, "FORMA_PAGAMENTO");
        public final static Property NumeroPedido = new Property(4, String.class, "numeroPedido", false, "NUMERO_PEDIDO");
        public final static Property DataVencimento = new Property(5, String.class, "dataVencimento", false, "DATA_VENCIMENTO");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
        public final static Property Valor = new Property(7, Double.class, "valor", false, "VALOR");
        /**
         * Holds the parent's id, and is the column the relation query filters on.
         */
        public final static Property ExtratoFinanceiroId = new Property(8, Long.class, "extratoFinanceiroId", false, "EXTRATO_FINANCEIRO_ID");
    }


    public ExtratoFinanceiroDetalheDao(DaoConfig config) {
        super(config);
    }
    
    public ExtratoFinanceiroDetalheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXTRATO_FINANCEIRO_DETALHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"ID_CODIGO\" INTEGER," + // 2: idCodigo
                "\"FORMA_PAGAMENTO\" TEXT," + // 3: formaPagamento
                "\"NUMERO_PEDIDO\" TEXT," + // 4: numeroPedido
                "\"DATA_VENCIMENTO\" TEXT," + // 5: dataVencimento
                "\"STATUS\" TEXT," + // 6: status
                "\"VALOR\" REAL," + // 7: valor
                "\"EXTRATO_FINANCEIRO_ID\" INTEGER);"); // 8: extratoFinanceiroId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true produces DROP TABLE IF EXISTS "EXTRATO_FINANCEIRO_DETALHE".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXTRATO_FINANCEIRO_DETALHE\"";
        db.execSQL(sql);
    }

    /**
     * Clearing the bindings first matters because a reused statement would otherwise keep values
     * from the previous entity in the slots that this entity leaves null; each unbound slot is
     * written as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ExtratoFinanceiroDetalhe entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite picks the rowid and updateKeyAfterInsert
            // copies it back.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true becomes 1 and false becomes 0, matching how readEntity decodes the column.
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        String formaPagamento = entity.getFormaPagamento();
        if (formaPagamento != null) {
            stmt.bindString(4, formaPagamento);
        }
 
        String numeroPedido = entity.getNumeroPedido();
        if (numeroPedido != null) {
            stmt.bindString(5, numeroPedido);
        }
 
        String dataVencimento = entity.getDataVencimento();
        if (dataVencimento != null) {
            stmt.bindString(6, dataVencimento);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(8, valor);
        }
 
        Long extratoFinanceiroId = entity.getExtratoFinanceiroId();
        if (extratoFinanceiroId != null) {
            stmt.bindLong(9, extratoFinanceiroId);
        }
    }

    /**
     * This overload does the same work for Android's SQLiteStatement and must keep the same slot
     * numbers as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExtratoFinanceiroDetalhe entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        String formaPagamento = entity.getFormaPagamento();
        if (formaPagamento != null) {
            stmt.bindString(4, formaPagamento);
        }
 
        String numeroPedido = entity.getNumeroPedido();
        if (numeroPedido != null) {
            stmt.bindString(5, numeroPedido);
        }
 
        String dataVencimento = entity.getDataVencimento();
        if (dataVencimento != null) {
            stmt.bindString(6, dataVencimento);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(8, valor);
        }
 
        Long extratoFinanceiroId = entity.getExtratoFinanceiroId();
        if (extratoFinanceiroId != null) {
            stmt.bindLong(9, extratoFinanceiroId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row be read from a cursor whose columns for this table start
        // part-way along, for example in a joined query; the key is the first of the nine.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExtratoFinanceiroDetalhe readEntity(Cursor cursor, int offset) {
        ExtratoFinanceiroDetalhe entity = new ExtratoFinanceiroDetalhe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCodigo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // formaPagamento
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // numeroPedido
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataVencimento
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // valor
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // extratoFinanceiroId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExtratoFinanceiroDetalhe entity, int offset) {
        // Fills an existing instance in place and overwrites every field, including setting a
        // field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setIdCodigo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFormaPagamento(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumeroPedido(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataVencimento(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValor(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setExtratoFinanceiroId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExtratoFinanceiroDetalhe entity, long rowId) {
        // rowId comes from the insert; writing it into the entity lets later update, delete and
        // refresh calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExtratoFinanceiroDetalhe entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ExtratoFinanceiroDetalhe entity) {
        // True once the id is set, for example after an insert has gone through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "extratoFinanceiroDetalheList" to-many relationship of ExtratoFinanceiro. */
    public List<ExtratoFinanceiroDetalhe> _queryExtratoFinanceiro_ExtratoFinanceiroDetalheList(Long extratoFinanceiroId) {
        // The lock makes sure only one thread builds and stores the shared query; the eq(null)
        // condition is a placeholder that setParameter fills for each call.
        synchronized (this) {
            if (extratoFinanceiro_ExtratoFinanceiroDetalheListQuery == null) {
                QueryBuilder<ExtratoFinanceiroDetalhe> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ExtratoFinanceiroId.eq(null));
                extratoFinanceiro_ExtratoFinanceiroDetalheListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setting a parameter here cannot
        // change a query that another thread is running; for example, id 5 lists every row whose
        // EXTRATO_FINANCEIRO_ID is 5.
        Query<ExtratoFinanceiroDetalhe> query = extratoFinanceiro_ExtratoFinanceiroDetalheListQuery.forCurrentThread();
        query.setParameter(0, extratoFinanceiroId);
        return query.list();
    }

}
