/*
 * Maps CategoriaSubCategoria entities to a nine-column SQLite table through greenDAO, which calls
 * these overrides when inserting, updating and loading rows. createTable and dropTable manage the
 * schema. bindValues writes entity fields to statement parameters 1–9, and readEntity reads cursor
 * columns offset+0 to offset+8 back, both in the CREATE TABLE column order. That same order is
 * carried by the Properties ordinals, so a column added or moved must be changed in all of these
 * places together. The to-many query is built once on first use and cached in a field shared by
 * all threads.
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
 * DAO for table "CATEGORIA_SUB_CATEGORIA".
*/
public class CategoriaSubCategoriaDao extends AbstractDao<CategoriaSubCategoria, Long> {

    /**
     * When either fragment follows WHERE, the leading 1 matches every row, so the fragment only
     * adds grouping: rows sharing an ID_CATEGORIA (or ID_FAMILIA) collapse to one result row.
     */
    public static final String GROUP_BY = "1 GROUP BY ID_CATEGORIA";
    public static final String GROUP_BY_ID_FAMILIA = "1 GROUP BY ID_FAMILIA";
    public static final String TABLENAME = "CATEGORIA_SUB_CATEGORIA";

    /**
     * Properties of entity CategoriaSubCategoria.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity, and ordinal+1 is the bind
         * position in bindValues, so Id is column 0 and parameter 1. Only Id is flagged as the
         * primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCategoria = new Property(1, Integer.class, "idCategoria", false, "ID_CATEGORIA");
        public final static Property Categoria = new Property(2, String.class, "categoria", false, "CATEGORIA");
        public final static Property IdSubCategoria = new Property(3, Integer.class, "idSubCategoria", false, "ID_SUB_CATEGORIA");
        public final static Property SubCategoria = new Property(4, String.class, "subCategoria", false, "SUB_CATEGORIA");
        /**
         * Stored as INTEGER, with true written as 1 and false as 0 by bindValues.
         */
        public final static Property SubCategoriaGenerica = new Property(5, Boolean.class, "subCategoriaGenerica", false, "SUB_CATEGORIA_GENERICA");
        public final static Property IdFamilia = new Property(6, Integer.class, "idFamilia", false, "ID_FAMILIA");
        public final static Property Familia = new Property(7, String.class, "familia", false, "FAMILIA");
        public final static Property DataStatusCategoriaSubCategoriaId = new Property(8, Long.class, "dataStatusCategoriaSubCategoriaId", false, "DATA_STATUS_CATEGORIA_SUB_CATEGORIA_ID");
    };

    /**
     * Stays null until the first call to the to-many query method, which builds it under a lock
     * and then reuses it.
     */
    private Query<CategoriaSubCategoria> dataStatusCategoriaSubCategoria_CategoriaSubCategoriaListQuery;

    public CategoriaSubCategoriaDao(DaoConfig config) {
        super(config);
    }
    
    public CategoriaSubCategoriaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns a new
        // value when NULL is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORIA_SUB_CATEGORIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CATEGORIA\" INTEGER," + // 1: idCategoria
                "\"CATEGORIA\" TEXT," + // 2: categoria
                "\"ID_SUB_CATEGORIA\" INTEGER," + // 3: idSubCategoria
                "\"SUB_CATEGORIA\" TEXT," + // 4: subCategoria
                "\"SUB_CATEGORIA_GENERICA\" INTEGER," + // 5: subCategoriaGenerica
                "\"ID_FAMILIA\" INTEGER," + // 6: idFamilia
                "\"FAMILIA\" TEXT," + // 7: familia
                "\"DATA_STATUS_CATEGORIA_SUB_CATEGORIA_ID\" INTEGER);"); // 8: dataStatusCategoriaSubCategoriaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORIA_SUB_CATEGORIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoriaSubCategoria entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes a skipped
        // slot NULL; without it a reused statement would keep the previous entity's value in that
        // position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite picks the next rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Integer idCategoria = entity.getIdCategoria();
        if (idCategoria != null) {
            stmt.bindLong(2, idCategoria);
        }
 
        String categoria = entity.getCategoria();
        if (categoria != null) {
            stmt.bindString(3, categoria);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            stmt.bindLong(4, idSubCategoria);
        }
 
        String subCategoria = entity.getSubCategoria();
        if (subCategoria != null) {
            stmt.bindString(5, subCategoria);
        }
 
        Boolean subCategoriaGenerica = entity.getSubCategoriaGenerica();
        if (subCategoriaGenerica != null) {
            // Converts the Boolean to 1L or 0L because SQLite has no boolean type.
            stmt.bindLong(6, subCategoriaGenerica ? 1L: 0L);
        }
 
        Integer idFamilia = entity.getIdFamilia();
        if (idFamilia != null) {
            stmt.bindLong(7, idFamilia);
        }
 
        String familia = entity.getFamilia();
        if (familia != null) {
            stmt.bindString(8, familia);
        }
 
        Long dataStatusCategoriaSubCategoriaId = entity.getDataStatusCategoriaSubCategoriaId();
        if (dataStatusCategoriaSubCategoriaId != null) {
            stmt.bindLong(9, dataStatusCategoriaSubCategoriaId);
        }
    }

    /**
     * Same layout as the DatabaseStatement variant above, for the Android statement type; both
     * must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoriaSubCategoria entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCategoria = entity.getIdCategoria();
        if (idCategoria != null) {
            stmt.bindLong(2, idCategoria);
        }
 
        String categoria = entity.getCategoria();
        if (categoria != null) {
            stmt.bindString(3, categoria);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            stmt.bindLong(4, idSubCategoria);
        }
 
        String subCategoria = entity.getSubCategoria();
        if (subCategoria != null) {
            stmt.bindString(5, subCategoria);
        }
 
        Boolean subCategoriaGenerica = entity.getSubCategoriaGenerica();
        if (subCategoriaGenerica != null) {
            stmt.bindLong(6, subCategoriaGenerica ? 1L: 0L);
        }
 
        Integer idFamilia = entity.getIdFamilia();
        if (idFamilia != null) {
            stmt.bindLong(7, idFamilia);
        }
 
        String familia = entity.getFamilia();
        if (familia != null) {
            stmt.bindString(8, familia);
        }
 
        Long dataStatusCategoriaSubCategoriaId = entity.getDataStatusCategoriaSubCategoriaId();
        if (dataStatusCategoriaSubCategoriaId != null) {
            stmt.bindLong(9, dataStatusCategoriaSubCategoriaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets the columns start partway
        // into a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoriaSubCategoria readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a Java null instead of 0
        // or an empty value.
        CategoriaSubCategoria entity = new CategoriaSubCategoria( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCategoria
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoria
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idSubCategoria
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subCategoria
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // subCategoriaGenerica
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idFamilia
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // familia
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // dataStatusCategoriaSubCategoriaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoriaSubCategoria entity, int offset) {
        // Refills an existing instance in place using the same offsets as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCategoria(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategoria(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdSubCategoria(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSubCategoria(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero stored value reads as true, so 2 gives true and 0 gives false.
        entity.setSubCategoriaGenerica(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdFamilia(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFamilia(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataStatusCategoriaSubCategoriaId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CategoriaSubCategoria entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so after an insert with a null
        // id the object carries its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoriaSubCategoria entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CategoriaSubCategoria entity) {
        // Unlike getKey, this dereferences the entity directly and expects it to be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on these entities.
        return true;
    }
    
    /** Internal query to resolve the "categoriaSubCategoriaList" to-many relationship of DataStatusCategoriaSubCategoria. */
    public List<CategoriaSubCategoria> _queryDataStatusCategoriaSubCategoria_CategoriaSubCategoriaList(Long dataStatusCategoriaSubCategoriaId) {
        // The lock makes threads that arrive together on the first call build the shared query
        // only once.
        synchronized (this) {
            if (dataStatusCategoriaSubCategoria_CategoriaSubCategoriaListQuery == null) {
                QueryBuilder<CategoriaSubCategoria> queryBuilder = queryBuilder();
                // eq(null) creates placeholder parameter 0 in the built query; each call fills it
                // with setParameter instead of building a new query.
                queryBuilder.where(Properties.DataStatusCategoriaSubCategoriaId.eq(null));
                dataStatusCategoriaSubCategoria_CategoriaSubCategoriaListQuery = queryBuilder.build();
                }
            }
        // forCurrentThread gives each thread its own query instance, so setting the parameter here
        // does not alter a query another thread is running.
        Query<CategoriaSubCategoria> query = dataStatusCategoriaSubCategoria_CategoriaSubCategoriaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusCategoriaSubCategoriaId);
        // Returns every row whose DATA_STATUS_CATEGORIA_SUB_CATEGORIA_ID equals the argument.
        return query.list();
        }
 
}
