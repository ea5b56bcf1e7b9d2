/*
 * Maps SolicitacaoMaterialRealizadoMes entities to and from a seven-column SQLite table through
 * greenDAO. Properties fixes each field's ordinal, and that ordinal is used everywhere else.
 * Statement slots are the ordinal plus one, and cursor columns are offset plus the ordinal. Writes
 * go through bindValues, and reads through readKey and the two readEntity methods. The key is the
 * SQLite row id, copied back after insert. A lazily built, cached query loads all rows whose
 * foreign key matches a given DataStatusSolicitacaoMaterialRealizadoMes id.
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
 * DAO for table "SOLICITACAO_MATERIAL_REALIZADO_MES".
*/
public class SolicitacaoMaterialRealizadoMesDao extends AbstractDao<SolicitacaoMaterialRealizadoMes, Long> {

    public static final String TABLENAME = "SOLICITACAO_MATERIAL_REALIZADO_MES";

    /**
     * Properties of entity SolicitacaoMaterialRealizadoMes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal. It must match the column order in
         * createTable, the bind indexes (ordinal + 1) and the cursor offsets in readEntity.
         * Reordering one without the others would misread or miswrite columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCliente = new Property(4, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property Quantidade = new Property(5, Integer.class, "quantidade", false, "QUANTIDADE");
        public final static Property DataStatusSolicitacaoMaterialRealizadoMesId = new Property(6, Long.class, "dataStatusSolicitacaoMaterialRealizadoMesId", false, "DATA_STATUS_SOLICITACAO_MATERIAL_REALIZADO_MES_ID");
    }

    /**
     * Cached foreign-key query, built on first use by the relationship method below and then
     * reused.
     */
    private Query<SolicitacaoMaterialRealizadoMes> dataStatusSolicitacaoMaterialRealizadoMes_SolicitacaoMaterialRealizadoMesListQuery;

    public SolicitacaoMaterialRealizadoMesDao(DaoConfig config) {
        super(config);
    }
    
    public SolicitacaoMaterialRealizadoMesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement is skipped if the table already exists. With false,
        // it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SOLICITACAO_MATERIAL_REALIZADO_MES\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CLIENTE\" INTEGER," + // 4: idCliente
                "\"QUANTIDADE\" INTEGER," + // 5: quantidade
                "\"DATA_STATUS_SOLICITACAO_MATERIAL_REALIZADO_MES_ID\" INTEGER);"); // 6: dataStatusSolicitacaoMaterialRealizadoMesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOLICITACAO_MATERIAL_REALIZADO_MES\"";
        db.execSQL(sql);
    }

    /**
     * Bound to greenDAO's Database statement wrapper. The SQLiteStatement overload below does the
     * same work and must be kept identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SolicitacaoMaterialRealizadoMes entity) {
        // Statements are reused between rows, so old bindings are cleared first. Any null field
        // below is then skipped and stays SQL NULL, not the previous row's value.
        stmt.clearBindings();
 
        // A null id leaves _id unbound, so SQLite assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        // Booleans are stored as integers. For example, true binds 1 at slot 2 and false binds 0.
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
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        Integer quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindLong(6, quantidade);
        }
 
        Long dataStatusSolicitacaoMaterialRealizadoMesId = entity.getDataStatusSolicitacaoMaterialRealizadoMesId();
        if (dataStatusSolicitacaoMaterialRealizadoMesId != null) {
            stmt.bindLong(7, dataStatusSolicitacaoMaterialRealizadoMesId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SolicitacaoMaterialRealizadoMes entity) {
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
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(5, idCliente);
        }
 
        Integer quantidade = entity.getQuantidade();
        if (quantidade != null) {
            stmt.bindLong(6, quantidade);
        }
 
        Long dataStatusSolicitacaoMaterialRealizadoMesId = entity.getDataStatusSolicitacaoMaterialRealizadoMesId();
        if (dataStatusSolicitacaoMaterialRealizadoMesId != null) {
            stmt.bindLong(7, dataStatusSolicitacaoMaterialRealizadoMesId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset lets this entity be read from a cursor whose columns start later, as in a joined
     * query. Each SQL NULL becomes a Java null rather than 0 or false.
     */
    @Override
    public SolicitacaoMaterialRealizadoMes readEntity(Cursor cursor, int offset) {
        SolicitacaoMaterialRealizadoMes entity = new SolicitacaoMaterialRealizadoMes(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCliente
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // quantidade
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataStatusSolicitacaoMaterialRealizadoMesId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, and a NULL column clears that field. It is
     * used to refresh an entity in place, not to create one.
     */
    @Override
    public void readEntity(Cursor cursor, SolicitacaoMaterialRealizadoMes entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCliente(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setQuantidade(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDataStatusSolicitacaoMaterialRealizadoMesId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SolicitacaoMaterialRealizadoMes entity, long rowId) {
        // Copies the row id that SQLite assigned on insert into the entity, so it gains its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SolicitacaoMaterialRealizadoMes entity) {
        // Null-safe, unlike hasKey below, which dereferences the entity directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SolicitacaoMaterialRealizadoMes entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update rows and to refresh an entity in place through
        // readEntity(cursor, entity, offset).
        return true;
    }
    
    /** Internal query to resolve the "solicitacaoMaterialRealizadoMesList" to-many relationship of DataStatusSolicitacaoMaterialRealizadoMes. */
    public List<SolicitacaoMaterialRealizadoMes> _queryDataStatusSolicitacaoMaterialRealizadoMes_SolicitacaoMaterialRealizadoMesList(Long dataStatusSolicitacaoMaterialRealizadoMesId) {
        // Locking on the DAO ensures the shared query is built only once when threads call in at
        // the same time.
        synchronized (this) {
            if (dataStatusSolicitacaoMaterialRealizadoMes_SolicitacaoMaterialRealizadoMesListQuery == null) {
                QueryBuilder<SolicitacaoMaterialRealizadoMes> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The real foreign key is set on each
                // call below.
                queryBuilder.where(Properties.DataStatusSolicitacaoMaterialRealizadoMesId.eq(null));
                dataStatusSolicitacaoMaterialRealizadoMes_SolicitacaoMaterialRealizadoMesListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the cached query. setParameter
        // therefore does not change the value seen by other threads using the same query.
        Query<SolicitacaoMaterialRealizadoMes> query = dataStatusSolicitacaoMaterialRealizadoMes_SolicitacaoMaterialRealizadoMesListQuery.forCurrentThread();
        query.setParameter(0, dataStatusSolicitacaoMaterialRealizadoMesId);
        return query.list();
    }

}
