/*
 * Reads and writes ContatoHunter objects in the CONTATO_HUNTER SQLite table through greenDAO's
 * AbstractDao, using the Long id as key. Nine columns, ordinals 0 to 8 in Properties, define one
 * order used in three places: by createTable, by the 1-based parameters of both bindValues
 * overloads and by the cursor offsets of both readEntity methods. Nulls pass through unchanged in
 * both directions, and ativo travels as an INTEGER 1 or 0. A lazily built query, cached on the DAO
 * and copied per thread, lists the rows whose CLIENTE_HUNTER_ID equals a given value.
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
 * DAO for table "CONTATO_HUNTER".
*/
public class ContatoHunterDao extends AbstractDao<ContatoHunter, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "CONTATO_HUNTER";

    /**
     * Properties of entity ContatoHunter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal: the cursor offset in readEntity
         * and, plus one, the bind index in bindValues. id, ordinal 0 with the key flag, is stored
         * as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * idCodigo is an ordinary INTEGER column, separate from the _id key.
         */
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Descricao = new Property(5, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdTipoContato = new Property(6, Integer.class, "idTipoContato", false, "ID_TIPO_CONTATO");
        public final static Property IdTipoContatoEndereco = new Property(7, Integer.class, "idTipoContatoEndereco", false, "ID_TIPO_CONTATO_ENDERECO");
        /**
         * Links each row to its owning client record; both ContatoHunter.getById and
         * _queryClienteHunter_ContatoHunterList filter on it.
         */
        public final static Property ClienteHunterId = new Property(8, Long.class, "clienteHunterId", false, "CLIENTE_HUNTER_ID");
    }

    /**
     * Null until the first relationship lookup builds it, then reused for every later call.
     */
    private Query<ContatoHunter> clienteHunter_ContatoHunterListQuery;

    public ContatoHunterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class along with the config; the other constructor passes the
     * config alone.
     */
    public ContatoHunterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so creating a table that already exists then fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ativo is declared INTEGER and the date fields TEXT, matching how bindValues stores them.
        // _id as INTEGER PRIMARY KEY becomes the rowid, assigned by SQLite when an insert leaves
        // it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTATO_HUNTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"DESCRICAO\" TEXT," + // 5: descricao
                "\"ID_TIPO_CONTATO\" INTEGER," + // 6: idTipoContato
                "\"ID_TIPO_CONTATO_ENDERECO\" INTEGER," + // 7: idTipoContatoEndereco
                "\"CLIENTE_HUNTER_ID\" INTEGER);"); // 8: clienteHunterId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping an absent table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTATO_HUNTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContatoHunter entity) {
        // Bindings persist on a reused statement until cleared, so without this a null field would
        // inherit the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Stores true as 1 and false as 0; readEntity reads any nonzero value back as true,
            // and a null ativo stays NULL.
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
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Integer idTipoContato = entity.getIdTipoContato();
        if (idTipoContato != null) {
            stmt.bindLong(7, idTipoContato);
        }
 
        Integer idTipoContatoEndereco = entity.getIdTipoContatoEndereco();
        if (idTipoContatoEndereco != null) {
            stmt.bindLong(8, idTipoContatoEndereco);
        }
 
        Long clienteHunterId = entity.getClienteHunterId();
        if (clienteHunterId != null) {
            // Index 9 is the last parameter, matching clienteHunterId's ordinal 8. A new column
            // needs a new index here and in the SQLiteStatement overload.
            stmt.bindLong(9, clienteHunterId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContatoHunter entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the two bind the
        // same indexes and must be kept identical.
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
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Integer idTipoContato = entity.getIdTipoContato();
        if (idTipoContato != null) {
            stmt.bindLong(7, idTipoContato);
        }
 
        Integer idTipoContatoEndereco = entity.getIdTipoContatoEndereco();
        if (idTipoContatoEndereco != null) {
            stmt.bindLong(8, idTipoContatoEndereco);
        }
 
        Long clienteHunterId = entity.getClienteHunterId();
        if (clienteHunterId != null) {
            stmt.bindLong(9, clienteHunterId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContatoHunter readEntity(Cursor cursor, int offset) {
        // offset + n reads ordinal n, so the nine columns must sit consecutively from offset. With
        // offset 0, descricao comes from index 5 and clienteHunterId from index 8.
        ContatoHunter entity = new ContatoHunter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descricao
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idTipoContato
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idTipoContatoEndereco
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // clienteHunterId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContatoHunter entity, int offset) {
        // Fills an existing instance rather than constructing one. Every field is overwritten,
        // NULL columns included, so no value from before the read survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDescricao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdTipoContato(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdTipoContatoEndereco(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setClienteHunterId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContatoHunter entity, long rowId) {
        // Copies the row id produced by the insert into the entity, so a later update or delete
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContatoHunter entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContatoHunter entity) {
        // Requires a non-null entity; returns false for one that has no id assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed at true; ContatoHunter has setters for every column, and updateKeyAfterInsert and
        // the in-place readEntity call them.
        return true;
    }
    
    /** Internal query to resolve the "contatoHunterList" to-many relationship of ClienteHunter. */
    public List<ContatoHunter> _queryClienteHunter_ContatoHunterList(Long clienteHunterId) {
        // Synchronizing on the DAO makes the lazy build happen once even under concurrent calls.
        // The eq(null) condition only reserves parameter 0, which each call fills with its own id.
        synchronized (this) {
            if (clienteHunter_ContatoHunterListQuery == null) {
                QueryBuilder<ContatoHunter> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ClienteHunterId.eq(null));
                clienteHunter_ContatoHunterListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a copy owned by this thread, so setParameter cannot clash
        // with another thread's lookup. The list holds every contact whose CLIENTE_HUNTER_ID
        // equals clienteHunterId and is empty when none does.
        Query<ContatoHunter> query = clienteHunter_ContatoHunterListQuery.forCurrentThread();
        query.setParameter(0, clienteHunterId);
        return query.list();
    }

}
