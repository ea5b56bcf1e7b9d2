/*
 * Maps ClienteProspeccaoItemHunter objects to rows of a nine-column SQLite table whose key is the
 * "_id" column. Writes go through bindValues, which binds each non-null field to a 1-based
 * statement parameter in column order. Reads go through readKey and readEntity, which take column
 * i from the cursor at offset + i. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity. A lazily built, shared query lists the items whose
 * CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER_ID equals a given key, and
 * ClienteProspeccaoQuestionarioHunter uses it to fill its item list.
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
 * DAO for table "CLIENTE_PROSPECCAO_ITEM_HUNTER".
*/
public class ClienteProspeccaoItemHunterDao extends AbstractDao<ClienteProspeccaoItemHunter, Long> {

    /**
     * createTable and dropTable spell the table name out as a literal instead of using this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "CLIENTE_PROSPECCAO_ITEM_HUNTER";

    /**
     * Properties of entity ClienteProspeccaoItemHunter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 give the column order: each is the cursor offset used in readEntity and
         * one less than the parameter index used in bindValues, so adding or moving a property
         * means changing all of these together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        public final static Property IdClienteProspeccaoQuestionario = new Property(6, Integer.class, "idClienteProspeccaoQuestionario", false, "ID_CLIENTE_PROSPECCAO_QUESTIONARIO");
        public final static Property IdItem = new Property(7, Integer.class, "idItem", false, "ID_ITEM");
        /**
         * Holds the key of the parent questionnaire row; the to-many query below filters on this
         * column.
         */
        public final static Property ClienteProspeccaoQuestionarioHunterId = new Property(8, Long.class, "clienteProspeccaoQuestionarioHunterId", false, "CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER_ID");
    };

    /**
     * Null until the first relationship lookup builds it, then reused by every later call; the
     * build is guarded by synchronized (this).
     */
    private Query<ClienteProspeccaoItemHunter> clienteProspeccaoQuestionarioHunter_ClienteProspeccaoItemHunterListQuery;

    public ClienteProspeccaoItemHunterDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteProspeccaoItemHunterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of making CREATE TABLE
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared NOT NULL, so any field may be stored as NULL, which matches the
        // null checks when binding and reading. Because "_id" is INTEGER PRIMARY KEY, it aliases
        // the SQLite rowid, so inserting with a null id gets a new rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"CLIENTE_PROSPECCAO_ITEM_HUNTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"GUID\" TEXT," + // 5: GUID
                "\"ID_CLIENTE_PROSPECCAO_QUESTIONARIO\" INTEGER," + // 6: idClienteProspeccaoQuestionario
                "\"ID_ITEM\" INTEGER," + // 7: idItem
                "\"CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER_ID\" INTEGER);"); // 8: clienteProspeccaoQuestionarioHunterId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLIENTE_PROSPECCAO_ITEM_HUNTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClienteProspeccaoItemHunter entity) {
        // clearBindings resets every parameter to NULL. Null fields are skipped below, so without
        // this step a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity turns
            // any nonzero value back into true.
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
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(5, idCodigo);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        Integer idClienteProspeccaoQuestionario = entity.getIdClienteProspeccaoQuestionario();
        if (idClienteProspeccaoQuestionario != null) {
            stmt.bindLong(7, idClienteProspeccaoQuestionario);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(8, idItem);
        }
 
        Long clienteProspeccaoQuestionarioHunterId = entity.getClienteProspeccaoQuestionarioHunterId();
        if (clienteProspeccaoQuestionarioHunterId != null) {
            stmt.bindLong(9, clienteProspeccaoQuestionarioHunterId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * overloads must stay identical or rows will differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClienteProspeccaoItemHunter entity) {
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
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        Integer idClienteProspeccaoQuestionario = entity.getIdClienteProspeccaoQuestionario();
        if (idClienteProspeccaoQuestionario != null) {
            stmt.bindLong(7, idClienteProspeccaoQuestionario);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(8, idItem);
        }
 
        Long clienteProspeccaoQuestionarioHunterId = entity.getClienteProspeccaoQuestionarioHunterId();
        if (clienteProspeccaoQuestionarioHunterId != null) {
            stmt.bindLong(9, clienteProspeccaoQuestionarioHunterId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity, so it sits at offset + 0; a NULL key yields
        // null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClienteProspeccaoItemHunter readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor row. For example, with
        // offset 9 the id is read from column 9, ativo from 10 and the parent key from 17. Each
        // NULL column becomes a null field rather than 0 or false.
        ClienteProspeccaoItemHunter entity = new ClienteProspeccaoItemHunter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GUID
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idClienteProspeccaoQuestionario
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idItem
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // clienteProspeccaoQuestionarioHunterId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteProspeccaoItemHunter entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the
        // constructor-based overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdClienteProspeccaoQuestionario(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdItem(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setClienteProspeccaoQuestionarioHunterId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClienteProspeccaoItemHunter entity, long rowId) {
        // Stores the rowid returned by the insert as the entity's id, so the entity has a key at
        // once and later update or delete calls can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClienteProspeccaoItemHunter entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClienteProspeccaoItemHunter entity) {
        // True only when an id is set; an entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "clienteProspeccaoItemHunterList" to-many relationship of ClienteProspeccaoQuestionarioHunter. */
    public List<ClienteProspeccaoItemHunter> _queryClienteProspeccaoQuestionarioHunter_ClienteProspeccaoItemHunterList(Long clienteProspeccaoQuestionarioHunterId) {
        // Locks this DAO so that two threads cannot both build the shared query at the same
        // moment.
        synchronized (this) {
            if (clienteProspeccaoQuestionarioHunter_ClienteProspeccaoItemHunterListQuery == null) {
                QueryBuilder<ClienteProspeccaoItemHunter> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0; each call sets the real parent
                // key below.
                queryBuilder.where(Properties.ClienteProspeccaoQuestionarioHunterId.eq(null));
                clienteProspeccaoQuestionarioHunter_ClienteProspeccaoItemHunterListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here does not change the value another thread is using.
        Query<ClienteProspeccaoItemHunter> query = clienteProspeccaoQuestionarioHunter_ClienteProspeccaoItemHunterListQuery.forCurrentThread();
        query.setParameter(0, clienteProspeccaoQuestionarioHunterId);
        return query.list();
    }

}
