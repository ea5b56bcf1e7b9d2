/*
 * Maps TabsMidia objects to rows of the TABS_MIDIA SQLite table for greenDAO's AbstractDao. The
 * base class calls bindValues to copy an entity's six fields into a reused insert or update
 * statement, and calls readKey and readEntity to rebuild objects from cursor rows. Column
 * positions are a contract shared by the Properties ordinals (0–5), the CREATE TABLE column order
 * and the 1-based bind indexes, so ordinal n is bound at n+1 and read at offset+n. The only
 * mutable state is a query built lazily and then cached, which lists the rows whose
 * DATA_STATUS_TABS_MIDIA_ID equals a given parent id.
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
 * DAO for table "TABS_MIDIA".
 */
public class TabsMidiaDao extends AbstractDao<TabsMidia, Long> {

    public static final String TABLENAME = "TABS_MIDIA";

    /**
     * Properties of entity TabsMidia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, and its column is named "_id"; ordinal 0 means
         * bind index 1 and cursor position offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdSubFuncionalidade = new Property(2, Integer.class, "idSubFuncionalidade", false, "ID_SUB_FUNCIONALIDADE");
        public final static Property IdTipoMidiaOrigem = new Property(3, Integer.class, "idTipoMidiaOrigem", false, "ID_TIPO_MIDIA_ORIGEM");
        public final static Property IdTipoMidia = new Property(4, Integer.class, "idTipoMidia", false, "ID_TIPO_MIDIA");
        /**
         * Holds the parent id matched by _queryDataStatusTabsMidia_TabsMidiaList; the table
         * declares no foreign-key constraint on this column.
         */
        public final static Property DataStatusTabsMidiaId = new Property(5, Long.class, "dataStatusTabsMidiaId", false, "DATA_STATUS_TABS_MIDIA_ID");
    }

    /**
     * Built once on first use and then shared; each call takes a thread-bound copy through
     * forCurrentThread before setting its parameter.
     */
    private Query<TabsMidia> dataStatusTabsMidia_TabsMidiaListQuery;

    public TabsMidiaDao(DaoConfig config) {
        super(config);
    }
    
    public TabsMidiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite assigns the rowid itself whenever an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TABS_MIDIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_SUB_FUNCIONALIDADE\" INTEGER," + // 2: idSubFuncionalidade
                "\"ID_TIPO_MIDIA_ORIGEM\" INTEGER," + // 3: idTipoMidiaOrigem
                "\"ID_TIPO_MIDIA\" INTEGER," + // 4: idTipoMidia
                "\"DATA_STATUS_TABS_MIDIA_ID\" INTEGER);"); // 5: dataStatusTabsMidiaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABS_MIDIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabsMidia entity) {
        // Statements are reused across entities, so clearing first makes every skipped null field
        // bind as SQL NULL rather than keeping the previous entity's value at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Example: an entity with id null and nome "a" binds only index 2. Index 1 stays NULL,
            // SQLite picks a new rowid on insert, and updateKeyAfterInsert copies that rowid back
            // into the entity.
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idSubFuncionalidade = entity.getIdSubFuncionalidade();
        if (idSubFuncionalidade != null) {
            // Integer values are widened to long for binding, and SQLite stores them as INTEGER
            // either way.
            stmt.bindLong(3, idSubFuncionalidade);
        }
 
        Integer idTipoMidiaOrigem = entity.getIdTipoMidiaOrigem();
        if (idTipoMidiaOrigem != null) {
            stmt.bindLong(4, idTipoMidiaOrigem);
        }
 
        Integer idTipoMidia = entity.getIdTipoMidia();
        if (idTipoMidia != null) {
            stmt.bindLong(5, idTipoMidia);
        }
 
        Long dataStatusTabsMidiaId = entity.getDataStatusTabsMidiaId();
        if (dataStatusTabsMidiaId != null) {
            stmt.bindLong(6, dataStatusTabsMidiaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabsMidia entity) {
        // Performs the same binding as the DatabaseStatement overload above, but for the plain
        // Android SQLiteStatement. Both overloads must change together if a column is added or
        // moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idSubFuncionalidade = entity.getIdSubFuncionalidade();
        if (idSubFuncionalidade != null) {
            stmt.bindLong(3, idSubFuncionalidade);
        }
 
        Integer idTipoMidiaOrigem = entity.getIdTipoMidiaOrigem();
        if (idTipoMidiaOrigem != null) {
            stmt.bindLong(4, idTipoMidiaOrigem);
        }
 
        Integer idTipoMidia = entity.getIdTipoMidia();
        if (idTipoMidia != null) {
            stmt.bindLong(5, idTipoMidia);
        }
 
        Long dataStatusTabsMidiaId = entity.getDataStatusTabsMidiaId();
        if (dataStatusTabsMidiaId != null) {
            stmt.bindLong(6, dataStatusTabsMidiaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the key is the first of them.
        // A NULL yields null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public TabsMidia readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because the Cursor getters return 0 or null and
        // cannot tell a stored NULL apart from zero.
        TabsMidia entity = new TabsMidia( //
            cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), // idSubFuncionalidade
            cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // idTipoMidiaOrigem
            cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), // idTipoMidia
            cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)) // dataStatusTabsMidiaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabsMidia entity, int offset) {
        // Overwrites all six fields of an existing object in place, id included, using the same
        // offset layout as the overload that builds a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdSubFuncionalidade(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setIdTipoMidiaOrigem(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setIdTipoMidia(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setDataStatusTabsMidiaId(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TabsMidia entity, long rowId) {
        // Writes the rowid that SQLite assigned into the entity, so getKey and hasKey report it
        // from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TabsMidia entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TabsMidia entity) {
        // Unlike getKey, this reads the entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "tabsMidiaList" to-many relationship of DataStatusTabsMidia. */
    public List<TabsMidia> _queryDataStatusTabsMidia_TabsMidiaList(Long dataStatusTabsMidiaId) {
        // The lock only guards the one-time build; without it, two threads arriving together could
        // both build a query and both assign it.
        synchronized (this) {
            if (dataStatusTabsMidia_TabsMidiaListQuery == null) {
                QueryBuilder<TabsMidia> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder parameter at index 0, which setParameter below
                // fills on each call.
                queryBuilder.where(Properties.DataStatusTabsMidiaId.eq(null));
                dataStatusTabsMidia_TabsMidiaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so setting the parameter
        // here does not disturb the same query running on another thread.
        Query<TabsMidia> query = dataStatusTabsMidia_TabsMidiaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusTabsMidiaId);
        return query.list();
    }

}
