/*
 * Maps TabStatusTarefa objects to the six columns of the TAB_STATUS_TAREFA SQLite table for
 * greenDAO. The ordinal of each Properties constant decides its CREATE TABLE position, its bind
 * slot (ordinal plus one) and its cursor column (offset plus ordinal), so a new field must be
 * added in all four places at the same position. AbstractDao drives the binding, reading and key
 * hooks during inserts, updates and loads. A lazily built, shared query lists the rows that belong
 * to one DATA_STATUS_TAB_STATUS_TAREFA_ID.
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
 * DAO for table "TAB_STATUS_TAREFA".
*/
public class TabStatusTarefaDao extends AbstractDao<TabStatusTarefa, Long> {

    /**
     * Must stay equal to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "TAB_STATUS_TAREFA";

    /**
     * Properties of entity TabStatusTarefa.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0, stored in the _id column that SQLite treats as the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdTipoStatusTarefa = new Property(1, Integer.class, "idTipoStatusTarefa", false, "ID_TIPO_STATUS_TAREFA");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property Cor = new Property(3, String.class, "cor", false, "COR");
        /**
         * Ordinal 4, so it is written to bind slot 5 and read from cursor column offset plus 4.
         */
        public final static Property Total = new Property(4, Integer.class, "total", false, "TOTAL");
        /**
         * Last column. The cached list query filters on it, so renaming it also changes which rows
         * that query returns.
         */
        public final static Property DataStatusTabStatusTarefaId = new Property(5, Long.class, "dataStatusTabStatusTarefaId", false, "DATA_STATUS_TAB_STATUS_TAREFA_ID");
    }

    /**
     * Created once on first use, under a lock on this DAO, and then shared. Callers never change
     * it directly; they set parameters on a per-thread copy.
     */
    private Query<TabStatusTarefa> dataStatusTabStatusTarefa_TabStatusTarefaListQuery;

    public TabStatusTarefaDao(DaoConfig config) {
        super(config);
    }
    
    public TabStatusTarefaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when asked, so schema creation can run again on a database that
        // already has this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_STATUS_TAREFA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_TIPO_STATUS_TAREFA\" INTEGER," + // 1: idTipoStatusTarefa
                "\"NOME\" TEXT," + // 2: nome
                "\"COR\" TEXT," + // 3: cor
                "\"TOTAL\" INTEGER," + // 4: total
                "\"DATA_STATUS_TAB_STATUS_TAREFA_ID\" INTEGER);"); // 5: dataStatusTabStatusTarefaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_STATUS_TAREFA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabStatusTarefa entity) {
        // Clearing first turns every slot that is skipped below into NULL. Without it, a reused
        // statement would keep the values of the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot 1 holds the id. When the id is null, SQLite picks a new rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Integer idTipoStatusTarefa = entity.getIdTipoStatusTarefa();
        if (idTipoStatusTarefa != null) {
            stmt.bindLong(2, idTipoStatusTarefa);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(4, cor);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            // Total takes slot 5 because its ordinal is 4. Like the other Integers, it is widened
            // to long for the binder.
            stmt.bindLong(5, total);
        }
 
        Long dataStatusTabStatusTarefaId = entity.getDataStatusTabStatusTarefaId();
        if (dataStatusTabStatusTarefaId != null) {
            // Slot 6 is the highest slot, matching the sixth column in createTable.
            stmt.bindLong(6, dataStatusTabStatusTarefaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabStatusTarefa entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement type; keep the
        // two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoStatusTarefa = entity.getIdTipoStatusTarefa();
        if (idTipoStatusTarefa != null) {
            stmt.bindLong(2, idTipoStatusTarefa);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(4, cor);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(5, total);
        }
 
        Long dataStatusTabStatusTarefaId = entity.getDataStatusTabStatusTarefaId();
        if (dataStatusTabStatusTarefaId != null) {
            stmt.bindLong(6, dataStatusTabStatusTarefaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. For example, with offset 2 the key comes from column 2, and
        // NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TabStatusTarefa readEntity(Cursor cursor, int offset) {
        // Null checks keep SQL NULL as Java null, where getInt and getLong would give 0. The
        // argument order must match the constructor and the column ordinals 0 to 5.
        TabStatusTarefa entity = new TabStatusTarefa( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idTipoStatusTarefa
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cor
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // total
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusTabStatusTarefaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabStatusTarefa entity, int offset) {
        // Overwrites all six fields of an existing instance, so a NULL column clears any value the
        // object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTipoStatusTarefa(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotal(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDataStatusTabStatusTarefaId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TabStatusTarefa entity, long rowId) {
        // After an insert, the generated rowid becomes the entity's id and also the DAO's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TabStatusTarefa entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TabStatusTarefa entity) {
        // Calls getId without a null check, so a null entity throws NullPointerException here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query listing the entities whose DATA_STATUS_TAB_STATUS_TAREFA_ID matches the given id. */
    public List<TabStatusTarefa> _queryDataStatusTabStatusTarefa_TabStatusTarefaList(Long dataStatusTabStatusTarefaId) {
        // Synchronising on the DAO stops two threads from both seeing null and building the query
        // twice.
        synchronized (this) {
            if (dataStatusTabStatusTarefa_TabStatusTarefaListQuery == null) {
                QueryBuilder<TabStatusTarefa> queryBuilder = queryBuilder();
                // The null value only marks parameter slot 0; each call replaces it.
                queryBuilder.where(Properties.DataStatusTabStatusTarefaId.eq(null));
                dataStatusTabStatusTarefa_TabStatusTarefaListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps parameter changes local, so several threads can run this
        // lookup at once.
        Query<TabStatusTarefa> query = dataStatusTabStatusTarefa_TabStatusTarefaListQuery.forCurrentThread();
        // For example, passing 12 returns every row whose DATA_STATUS_TAB_STATUS_TAREFA_ID equals
        // 12.
        query.setParameter(0, dataStatusTabStatusTarefaId);
        return query.list();
    }

}
