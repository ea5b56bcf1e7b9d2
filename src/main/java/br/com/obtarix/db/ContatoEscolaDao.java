/*
 * Maps ContatoEscola objects to rows of the CONTATO_ESCOLA SQLite table and back through
 * greenDAO's AbstractDao, keyed by a Long id. The column order fixed in Properties is shared by
 * several methods, so all of them must change together: createTable uses it for the columns, both
 * bindValues overloads use it for 1-based parameters, and both readEntity methods use it for
 * cursor offsets. Writes bind only non-null fields, and reads turn SQL NULL back into null. A
 * cached, per-thread query returns the rows whose DATA_STATUS_CONTATO_ESCOLA_ID matches a given
 * value.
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
 * DAO for table "CONTATO_ESCOLA".
*/
public class ContatoEscolaDao extends AbstractDao<ContatoEscola, Long> {

    /**
     * Table name matching the quoted identifier written into createTable and dropTable; the three
     * must stay in step.
     */
    public static final String TABLENAME = "CONTATO_ESCOLA";

    /**
     * Properties of entity ContatoEscola.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag marks id as the primary key, stored as _id. Ordinals 0
         * through 7 are the cursor offsets used by readEntity and, plus one, the parameter indexes
         * used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCliente = new Property(1, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Declared Boolean but kept in an INTEGER column as 1 or 0, see bindValues.
         */
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(5, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(6, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * Holds the id of the owning record in the to-many relationship served by
         * _queryDataStatusContatoEscola_ContatoEscolaList.
         */
        public final static Property DataStatusContatoEscolaId = new Property(7, Long.class, "dataStatusContatoEscolaId", false, "DATA_STATUS_CONTATO_ESCOLA_ID");
    }

    /**
     * Null until the first relationship lookup builds it, then reused by every later call; it is
     * created while holding the DAO's own monitor.
     */
    private Query<ContatoEscola> dataStatusContatoEscola_ContatoEscolaListQuery;

    public ContatoEscolaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-taking form passes daoSession on to the base class, while the single-argument
     * form passes only the config.
     */
    public ContatoEscolaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes a no-op on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert that leaves id
        // NULL lets SQLite choose the key, which updateKeyAfterInsert then copies back into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTATO_ESCOLA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CLIENTE\" INTEGER," + // 1: idCliente
                "\"NOME\" TEXT," + // 2: nome
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 5: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 6: dataInclusao
                "\"DATA_STATUS_CONTATO_ESCOLA_ID\" INTEGER);"); // 7: dataStatusContatoEscolaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTATO_ESCOLA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContatoEscola entity) {
        // The statement is reused across entities and SQLite keeps bindings until cleared.
        // Clearing first means every field skipped below as null is sent as NULL rather than as
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one more than the Properties ordinal: id has ordinal
            // 0, so it binds to index 1, and dataStatusContatoEscolaId (ordinal 7) binds to index
            // 8.
            stmt.bindLong(1, id);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; a null ativo leaves the column NULL, which
            // readEntity turns back into null rather than false.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(6, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(7, dataInclusao);
        }
 
        Long dataStatusContatoEscolaId = entity.getDataStatusContatoEscolaId();
        if (dataStatusContatoEscolaId != null) {
            stmt.bindLong(8, dataStatusContatoEscolaId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContatoEscola entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(6, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(7, dataInclusao);
        }
 
        Long dataStatusContatoEscolaId = entity.getDataStatusContatoEscolaId();
        if (dataStatusContatoEscolaId != null) {
            stmt.bindLong(8, dataStatusContatoEscolaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first of the entity's columns, at offset itself; a NULL _id gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContatoEscola readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, so offset + n reads Properties ordinal n.
        // offset lets the entity's columns start anywhere in a wider row: with offset 3, nome is
        // read from cursor index 5. ativo becomes true for any nonzero stored value.
        ContatoEscola entity = new ContatoEscola( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCliente
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataAtualizacao
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dataInclusao
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusContatoEscolaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContatoEscola entity, int offset) {
        // Refreshes an existing instance in place with the same mapping as the constructing
        // readEntity; a NULL column overwrites the field with null instead of keeping the old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCliente(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDataInclusao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataStatusContatoEscolaId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContatoEscola entity, long rowId) {
        // rowId is the id the insert produced; storing it makes hasKey true for this entity
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContatoEscola entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContatoEscola entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // An entity that has no id yet returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed at true; ContatoEscola has setters for every column, and updateKeyAfterInsert and
        // the in-place readEntity rely on them.
        return true;
    }
    
    /** Internal query to resolve the "ContatoEscolaList" to-many relationship of DataStatusContatoEscola. */
    public List<ContatoEscola> _queryDataStatusContatoEscola_ContatoEscolaList(Long dataStatusContatoEscolaId) {
        // The check and the build run under the DAO's lock, so concurrent first calls build the
        // query only once. eq(null) only reserves parameter 0, which is replaced on each call.
        synchronized (this) {
            if (dataStatusContatoEscola_ContatoEscolaListQuery == null) {
                QueryBuilder<ContatoEscola> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusContatoEscolaId.eq(null));
                dataStatusContatoEscola_ContatoEscolaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy of the cached query, so setting the parameter
        // here does not alter another thread's lookup. The result holds every row whose
        // DATA_STATUS_CONTATO_ESCOLA_ID equals the argument, and may be empty.
        Query<ContatoEscola> query = dataStatusContatoEscola_ContatoEscolaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusContatoEscolaId);
        return query.list();
    }

}
