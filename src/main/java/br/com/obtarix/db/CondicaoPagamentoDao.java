/*
 * Maps CondicaoPagamento objects to the CONDICAO_PAGAMENTO SQLite table for greenDAO's
 * AbstractDao. Properties fixes each field's ordinal, which is also its column position in
 * createTable and its cursor offset in readEntity; plus one, it is the parameter index in
 * bindValues, so these places must change together. Writes go through bindValues, reads through
 * readKey and readEntity, and after an insert updateKeyAfterInsert copies the new row id back into
 * the entity. attachEntity hands the session to each entity it attaches so the entity's own
 * methods work. A cached, thread-bound query resolves the parent-to-children relation keyed on
 * DATA_STATUS_CONDICAO_PAGAMENTO_ID.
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
 * DAO for table "CONDICAO_PAGAMENTO".
*/
public class CondicaoPagamentoDao extends AbstractDao<CondicaoPagamento, Long> {

    public static final String TABLENAME = "CONDICAO_PAGAMENTO";

    /**
     * Properties of entity CondicaoPagamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 10 in column order. For example, IdFamilia has ordinal 8, is read
         * at cursor offset+8 and is bound at statement index 9. Id is the only primary-key
         * property and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdFormaPagamento = new Property(5, Integer.class, "idFormaPagamento", false, "ID_FORMA_PAGAMENTO");
        public final static Property FormaPagamento = new Property(6, String.class, "formaPagamento", false, "FORMA_PAGAMENTO");
        public final static Property IdCondicaoPagamento = new Property(7, Integer.class, "idCondicaoPagamento", false, "ID_CONDICAO_PAGAMENTO");
        public final static Property IdFamilia = new Property(8, Integer.class, "idFamilia", false, "ID_FAMILIA");
        public final static Property Familia = new Property(9, String.class, "familia", false, "FAMILIA");
        public final static Property DataStatusCondicaoPagamentoId = new Property(10, Long.class, "dataStatusCondicaoPagamentoId", false, "DATA_STATUS_CONDICAO_PAGAMENTO_ID");
    }

    /**
     * Null when the config-only constructor is used; attachEntity then passes null on to entities,
     * which leaves them detached.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then reused for every parent id.
     */
    private Query<CondicaoPagamento> dataStatusCondicaoPagamento_CondicaoPagamentoListQuery;

    public CondicaoPagamentoDao(DaoConfig config) {
        super(config);
    }
    
    public CondicaoPagamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of making the statement
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it aliases the rowid, and a null id on insert
        // gets a new value. Booleans are kept in an INTEGER column.
        db.execSQL("CREATE TABLE " + constraint + "\"CONDICAO_PAGAMENTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ID_FORMA_PAGAMENTO\" INTEGER," + // 5: idFormaPagamento
                "\"FORMA_PAGAMENTO\" TEXT," + // 6: formaPagamento
                "\"ID_CONDICAO_PAGAMENTO\" INTEGER," + // 7: idCondicaoPagamento
                "\"ID_FAMILIA\" INTEGER," + // 8: idFamilia
                "\"FAMILIA\" TEXT," + // 9: familia
                "\"DATA_STATUS_CONDICAO_PAGAMENTO_ID\" INTEGER);"); // 10: dataStatusCondicaoPagamentoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONDICAO_PAGAMENTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CondicaoPagamento entity) {
        // The statement is reused across entities, so old values are cleared first. A null field
        // is then simply left unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one more than the Properties ordinal.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0.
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
 
        Integer idFormaPagamento = entity.getIdFormaPagamento();
        if (idFormaPagamento != null) {
            stmt.bindLong(6, idFormaPagamento);
        }
 
        String formaPagamento = entity.getFormaPagamento();
        if (formaPagamento != null) {
            stmt.bindString(7, formaPagamento);
        }
 
        Integer idCondicaoPagamento = entity.getIdCondicaoPagamento();
        if (idCondicaoPagamento != null) {
            stmt.bindLong(8, idCondicaoPagamento);
        }
 
        Integer idFamilia = entity.getIdFamilia();
        if (idFamilia != null) {
            stmt.bindLong(9, idFamilia);
        }
 
        String familia = entity.getFamilia();
        if (familia != null) {
            stmt.bindString(10, familia);
        }
 
        Long dataStatusCondicaoPagamentoId = entity.getDataStatusCondicaoPagamentoId();
        if (dataStatusCondicaoPagamentoId != null) {
            stmt.bindLong(11, dataStatusCondicaoPagamentoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CondicaoPagamento entity) {
        // Does the same binding as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. Keep the two in step when columns change.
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
 
        Integer idFormaPagamento = entity.getIdFormaPagamento();
        if (idFormaPagamento != null) {
            stmt.bindLong(6, idFormaPagamento);
        }
 
        String formaPagamento = entity.getFormaPagamento();
        if (formaPagamento != null) {
            stmt.bindString(7, formaPagamento);
        }
 
        Integer idCondicaoPagamento = entity.getIdCondicaoPagamento();
        if (idCondicaoPagamento != null) {
            stmt.bindLong(8, idCondicaoPagamento);
        }
 
        Integer idFamilia = entity.getIdFamilia();
        if (idFamilia != null) {
            stmt.bindLong(9, idFamilia);
        }
 
        String familia = entity.getFamilia();
        if (familia != null) {
            stmt.bindString(10, familia);
        }
 
        Long dataStatusCondicaoPagamentoId = entity.getDataStatusCondicaoPagamentoId();
        if (dataStatusCondicaoPagamentoId != null) {
            stmt.bindLong(11, dataStatusCondicaoPagamentoId);
        }
    }

    @Override
    protected final void attachEntity(CondicaoPagamento entity) {
        super.attachEntity(entity);
        // Sets CondicaoPagamento's static session and DAO, so delete, update, refresh and the lazy
        // list can reach the database.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, counted from offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CondicaoPagamento readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same reader works
        // when they follow other columns. Each NULL column becomes a null field, and ATIVO is read
        // as a short, with any nonzero value becoming true.
        CondicaoPagamento entity = new CondicaoPagamento( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idFormaPagamento
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // formaPagamento
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCondicaoPagamento
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idFamilia
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // familia
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // dataStatusCondicaoPagamentoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CondicaoPagamento entity, int offset) {
        // Overwrites every column-backed field of an existing object in place, so it can be
        // reloaded without a new instance. The payment-type list is left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdFormaPagamento(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFormaPagamento(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdCondicaoPagamento(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdFamilia(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFamilia(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataStatusCondicaoPagamentoId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CondicaoPagamento entity, long rowId) {
        // The SQLite rowid becomes the entity's id, which matches _id because _id aliases the
        // rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CondicaoPagamento entity) {
        // A null entity has no key, so null is returned instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CondicaoPagamento entity) {
        // Unlike getKey, this needs a non-null entity. A null id means the entity has not been
        // stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao run updates for this entity, which CondicaoPagamento.update relies on.
        return true;
    }
    
    /** Internal query to resolve the "condicaoPagamentoList" to-many relationship of DataStatusCondicaoPagamento. */
    public List<CondicaoPagamento> _queryDataStatusCondicaoPagamento_CondicaoPagamentoList(Long dataStatusCondicaoPagamentoId) {
        synchronized (this) {
            // The lock ensures only one thread builds and stores the shared query.
            if (dataStatusCondicaoPagamento_CondicaoPagamentoListQuery == null) {
                QueryBuilder<CondicaoPagamento> queryBuilder = queryBuilder();
                // null is a placeholder; the condition's value is replaced on each call through
                // parameter 0.
                queryBuilder.where(Properties.DataStatusCondicaoPagamentoId.eq(null));
                dataStatusCondicaoPagamento_CondicaoPagamentoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not interfere with other threads using the same cached query.
        Query<CondicaoPagamento> query = dataStatusCondicaoPagamento_CondicaoPagamentoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusCondicaoPagamentoId);
        // Returns the rows whose DATA_STATUS_CONDICAO_PAGAMENTO_ID equals the given parent id.
        return query.list();
    }

}
