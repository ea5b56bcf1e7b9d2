/*
 * Maps TabAvaliacao objects to rows of the TAB_AVALIACAO SQLite table for greenDAO. The ordinals
 * in Properties, the column order in createTable, the bind slots in bindValues (ordinal plus one)
 * and the cursor columns in readEntity (offset plus ordinal) all describe one layout, so they must
 * change together. AbstractDao calls these hooks while inserting, updating and loading rows. The
 * one instance field caches a query that lists the rows holding a given
 * DATA_STATUS_TAB_AVALIACAO_ID; it is built on first use and then reused.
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
 * DAO for table "TAB_AVALIACAO".
*/
public class TabAvaliacaoDao extends AbstractDao<TabAvaliacao, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TAB_AVALIACAO";

    /**
     * Properties of entity TabAvaliacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to the _id column; readKey and readEntity read it
         * at cursor offset plus 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdStatusAvaliacao = new Property(1, Integer.class, "idStatusAvaliacao", false, "ID_STATUS_AVALIACAO");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property Cor = new Property(3, String.class, "cor", false, "COR");
        /**
         * Holds the id of a parent row, and the cached list query below filters on this column.
         */
        public final static Property DataStatusTabAvaliacaoId = new Property(4, Long.class, "dataStatusTabAvaliacaoId", false, "DATA_STATUS_TAB_AVALIACAO_ID");
    }

    /**
     * Starts as null and is filled by the list query method under a lock on this DAO; after that
     * it is shared by every call, and each call takes its own per-thread copy.
     */
    private Query<TabAvaliacao> dataStatusTabAvaliacao_TabAvaliacaoListQuery;

    public TabAvaliacaoDao(DaoConfig config) {
        super(config);
    }
    
    public TabAvaliacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_AVALIACAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_STATUS_AVALIACAO\" INTEGER," + // 1: idStatusAvaliacao
                "\"NOME\" TEXT," + // 2: nome
                "\"COR\" TEXT," + // 3: cor
                "\"DATA_STATUS_TAB_AVALIACAO_ID\" INTEGER);"); // 4: dataStatusTabAvaliacaoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_AVALIACAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabAvaliacao entity) {
        // Statements are reused, and a null field skips its bind. Without this clear, that slot
        // would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based, so ordinal 0 goes to slot 1. A null id leaves the slot NULL,
            // and SQLite then assigns a rowid to the INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        Integer idStatusAvaliacao = entity.getIdStatusAvaliacao();
        if (idStatusAvaliacao != null) {
            // The Integer widens to long because this binder only takes longs; the column is
            // declared INTEGER.
            stmt.bindLong(2, idStatusAvaliacao);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(4, cor);
        }
 
        Long dataStatusTabAvaliacaoId = entity.getDataStatusTabAvaliacaoId();
        if (dataStatusTabAvaliacaoId != null) {
            stmt.bindLong(5, dataStatusTabAvaliacaoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabAvaliacao entity) {
        // Same mapping as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement. Both overloads must bind identical slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idStatusAvaliacao = entity.getIdStatusAvaliacao();
        if (idStatusAvaliacao != null) {
            stmt.bindLong(2, idStatusAvaliacao);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(4, cor);
        }
 
        Long dataStatusTabAvaliacaoId = entity.getDataStatusTabAvaliacaoId();
        if (dataStatusTabAvaliacaoId != null) {
            stmt.bindLong(5, dataStatusTabAvaliacaoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity start anywhere in a wider cursor; for example, offset 3 reads
        // the key from column 3. A NULL key becomes null instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabAvaliacao readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as Java null, because the numeric getters would return
        // 0. The constructor arguments follow the column ordinals 0 to 4.
        TabAvaliacao entity = new TabAvaliacao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idStatusAvaliacao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cor
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataStatusTabAvaliacaoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabAvaliacao entity, int offset) {
        // Refills an existing object in place using the same column layout. Every field is
        // overwritten, and a NULL column sets its field back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdStatusAvaliacao(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataStatusTabAvaliacaoId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TabAvaliacao entity, long rowId) {
        // Stores the SQLite rowid as the entity's id after an insert; because _id is INTEGER
        // PRIMARY KEY, the rowid and the key are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TabAvaliacao entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TabAvaliacao entity) {
        // Unlike getKey, this dereferences the entity, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query listing the entities whose DATA_STATUS_TAB_AVALIACAO_ID matches the given id. */
    public List<TabAvaliacao> _queryDataStatusTabAvaliacao_TabAvaliacaoList(Long dataStatusTabAvaliacaoId) {
        // The lock lets only one thread build and store the shared query. The null check inside
        // the lock means the query is built once.
        synchronized (this) {
            if (dataStatusTabAvaliacao_TabAvaliacaoListQuery == null) {
                QueryBuilder<TabAvaliacao> queryBuilder = queryBuilder();
                // Here eq(null) only reserves parameter 0 as a placeholder; each call sets the
                // real id below.
                queryBuilder.where(Properties.DataStatusTabAvaliacaoId.eq(null));
                dataStatusTabAvaliacao_TabAvaliacaoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a copy owned by this thread, so setting its parameter does
        // not disturb other threads that use the shared query.
        Query<TabAvaliacao> query = dataStatusTabAvaliacao_TabAvaliacaoListQuery.forCurrentThread();
        // Fills the single placeholder; for example, passing 7 lists every row whose
        // DATA_STATUS_TAB_AVALIACAO_ID is 7.
        query.setParameter(0, dataStatusTabAvaliacaoId);
        return query.list();
    }

}
