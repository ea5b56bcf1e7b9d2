/*
 * Maps SubCategoriaMarca objects to rows of the SUB_CATEGORIA_MARCA SQLite table through
 * greenDAO's AbstractDao. AbstractDao calls bindValues when it writes an entity, and readKey or
 * readEntity when it reads a cursor. One column order is shared by all of these and must stay in
 * step: Properties ordinals 0 to 5, the CREATE TABLE column order, bind indexes 1 to 6, and cursor
 * positions offset+0 to offset+5. The "_id" column is the entity key, and after an insert
 * updateKeyAfterInsert copies the new row id into the entity. A cached query, built on first use,
 * lists the rows whose DATA_STATUS_SUB_CATEGORIA_MARCA_ID matches a given value.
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
 * DAO for table "SUB_CATEGORIA_MARCA".
*/
public class SubCategoriaMarcaDao extends AbstractDao<SubCategoriaMarca, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal, so a rename must change all
     * three places.
     */
    public static final String TABLENAME = "SUB_CATEGORIA_MARCA";

    /**
     * Properties of entity SubCategoriaMarca.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, which is its position after the cursor
         * offset; the true flag marks "_id" as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdSubCategoria = new Property(1, Integer.class, "idSubCategoria", false, "ID_SUB_CATEGORIA");
        public final static Property SubCategoria = new Property(2, String.class, "subCategoria", false, "SUB_CATEGORIA");
        public final static Property IdMarca = new Property(3, Integer.class, "idMarca", false, "ID_MARCA");
        public final static Property Marca = new Property(4, String.class, "marca", false, "MARCA");
        /**
         * Foreign-key column that the relation query filters on; it is nullable because it is a
         * Long.
         */
        public final static Property DataStatusSubCategoriaMarcaId = new Property(5, Long.class, "dataStatusSubCategoriaMarcaId", false, "DATA_STATUS_SUB_CATEGORIA_MARCA_ID");
    }

    /**
     * Null until the first relation lookup; after that it is reused for every call.
     */
    private Query<SubCategoriaMarca> dataStatusSubCategoriaMarca_SubCategoriaMarcaListQuery;

    public SubCategoriaMarcaDao(DaoConfig config) {
        super(config);
    }
    
    public SubCategoriaMarcaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix "IF NOT EXISTS " makes the statement do nothing on
        // an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so inserting with
        // a null id lets SQLite assign the key.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_CATEGORIA_MARCA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_SUB_CATEGORIA\" INTEGER," + // 1: idSubCategoria
                "\"SUB_CATEGORIA\" TEXT," + // 2: subCategoria
                "\"ID_MARCA\" INTEGER," + // 3: idMarca
                "\"MARCA\" TEXT," + // 4: marca
                "\"DATA_STATUS_SUB_CATEGORIA_MARCA_ID\" INTEGER);"); // 5: dataStatusSubCategoriaMarcaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_CATEGORIA_MARCA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubCategoriaMarca entity) {
        // Statements are reused between entities, and a null field skips its bind. Clearing first
        // makes such a slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, which is ordinal + 1; for example id has ordinal 0 and is
            // bound at index 1.
            stmt.bindLong(1, id);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            // The Integer is widened to long because the statement has only a long binder for
            // integer columns.
            stmt.bindLong(2, idSubCategoria);
        }
 
        String subCategoria = entity.getSubCategoria();
        if (subCategoria != null) {
            stmt.bindString(3, subCategoria);
        }
 
        Integer idMarca = entity.getIdMarca();
        if (idMarca != null) {
            stmt.bindLong(4, idMarca);
        }
 
        String marca = entity.getMarca();
        if (marca != null) {
            stmt.bindString(5, marca);
        }
 
        Long dataStatusSubCategoriaMarcaId = entity.getDataStatusSubCategoriaMarcaId();
        if (dataStatusSubCategoriaMarcaId != null) {
            stmt.bindLong(6, dataStatusSubCategoriaMarcaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubCategoriaMarca entity) {
        // Same binding as the DatabaseStatement variant, for the raw Android statement; keep both
        // methods identical when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            stmt.bindLong(2, idSubCategoria);
        }
 
        String subCategoria = entity.getSubCategoria();
        if (subCategoria != null) {
            stmt.bindString(3, subCategoria);
        }
 
        Integer idMarca = entity.getIdMarca();
        if (idMarca != null) {
            stmt.bindLong(4, idMarca);
        }
 
        String marca = entity.getMarca();
        if (marca != null) {
            stmt.bindString(5, marca);
        }
 
        Long dataStatusSubCategoriaMarcaId = entity.getDataStatusSubCategoriaMarcaId();
        if (dataStatusSubCategoriaMarcaId != null) {
            stmt.bindLong(6, dataStatusSubCategoriaMarcaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; the isNull check returns null instead of reading a number
        // from a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SubCategoriaMarca readEntity(Cursor cursor, int offset) {
        // A non-zero offset lets this read an entity whose columns start partway through a wider
        // row; for example, offset 6 reads cursor columns 6 to 11.
        SubCategoriaMarca entity = new SubCategoriaMarca( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idSubCategoria
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subCategoria
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idMarca
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // marca
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusSubCategoriaMarcaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubCategoriaMarca entity, int offset) {
        // Refills an existing instance in place, with the same column positions as the
        // constructing variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdSubCategoria(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSubCategoria(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdMarca(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMarca(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataStatusSubCategoriaMarcaId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SubCategoriaMarca entity, long rowId) {
        // rowId is the id that SQLite returned for the insert; for example, an entity inserted
        // with a null id that gets rowid 42 has 42 stored and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SubCategoriaMarca entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubCategoriaMarca entity) {
        // Reports true once an id has been set directly or assigned by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "subCategoriaMarcaList" to-many relationship of DataStatusSubCategoriaMarca. */
    public List<SubCategoriaMarca> _queryDataStatusSubCategoriaMarca_SubCategoriaMarcaList(Long dataStatusSubCategoriaMarcaId) {
        // Locking on the DAO makes the null check and the build one step, so two threads cannot
        // each build and assign a query.
        synchronized (this) {
            if (dataStatusSubCategoriaMarca_SubCategoriaMarcaListQuery == null) {
                QueryBuilder<SubCategoriaMarca> queryBuilder = queryBuilder();
                // eq(null) only reserves a positional parameter; each call replaces it through
                // setParameter(0, ...).
                queryBuilder.where(Properties.DataStatusSubCategoriaMarcaId.eq(null));
                dataStatusSubCategoriaMarca_SubCategoriaMarcaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so one thread's setParameter cannot
        // change another thread's running query.
        Query<SubCategoriaMarca> query = dataStatusSubCategoriaMarca_SubCategoriaMarcaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusSubCategoriaMarcaId);
        return query.list();
    }

}
