/*
 * Maps MaterialBandeira objects to rows of the MATERIAL_BANDEIRA SQLite table for greenDAO's
 * AbstractDao, which calls these methods during its inserts, updates and reads. The same eight
 * columns are described, in the same order, by the Properties ordinals, the CREATE TABLE
 * statement, the 1-based parameter numbers in both bindValues variants and the cursor offsets in
 * readKey and readEntity, so a column that is added or moved must change all of them together. An
 * inserted entity gets its SQLite row id written back as its key. A lazily built, parameterized
 * query returns the rows whose DATA_STATUS_MATERIAL_BANDEIRA_ID equals a given value.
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
 * DAO for table "MATERIAL_BANDEIRA".
*/
public class MaterialBandeiraDao extends AbstractDao<MaterialBandeira, Long> {

    public static final String TABLENAME = "MATERIAL_BANDEIRA";

    /**
     * Properties of entity MaterialBandeira.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal (the column's position, also its cursor offset in
         * readEntity), Java type, field name, primary-key flag and column name; only Id is flagged
         * as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ativo is declared Boolean but is stored in an INTEGER column as 1 or 0.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdMaterial = new Property(5, Integer.class, "idMaterial", false, "ID_MATERIAL");
        public final static Property IdBandeira = new Property(6, Integer.class, "idBandeira", false, "ID_BANDEIRA");
        /**
         * This is the column that _queryDataStatusMaterialBandeira_MaterialBandeiraList filters
         * on.
         */
        public final static Property DataStatusMaterialBandeiraId = new Property(7, Long.class, "dataStatusMaterialBandeiraId", false, "DATA_STATUS_MATERIAL_BANDEIRA_ID");
    }

    /**
     * Built once, on the first call of the relationship query, and then reused by every thread;
     * each call takes its own per-thread copy before setting the parameter.
     */
    private Query<MaterialBandeira> dataStatusMaterialBandeira_MaterialBandeiraListQuery;

    public MaterialBandeiraDao(DaoConfig config) {
        super(config);
    }
    
    public MaterialBandeiraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL_BANDEIRA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ID_MATERIAL\" INTEGER," + // 5: idMaterial
                "\"ID_BANDEIRA\" INTEGER," + // 6: idBandeira
                "\"DATA_STATUS_MATERIAL_BANDEIRA_ID\" INTEGER);"); // 7: dataStatusMaterialBandeiraId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite rejects a DROP of a table that does not exist; with it, the
        // call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL_BANDEIRA\"";
        db.execSQL(sql);
    }

    /**
     * Fills statement parameters 1 to 8 from the entity, in column order; a null field is skipped,
     * so its parameter stays NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MaterialBandeira entity) {
        // Clearing first sets every parameter to NULL; without it, a reused statement would keep
        // the previous entity's value in any slot this entity leaves null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is written as 1 and false as 0; for example ativo=false binds 0L to parameter
            // 2.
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
 
        Integer idMaterial = entity.getIdMaterial();
        if (idMaterial != null) {
            stmt.bindLong(6, idMaterial);
        }
 
        Integer idBandeira = entity.getIdBandeira();
        if (idBandeira != null) {
            stmt.bindLong(7, idBandeira);
        }
 
        Long dataStatusMaterialBandeiraId = entity.getDataStatusMaterialBandeiraId();
        if (dataStatusMaterialBandeiraId != null) {
            stmt.bindLong(8, dataStatusMaterialBandeiraId);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement variant does, but to a raw Android SQLiteStatement;
     * the two must stay identical, or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MaterialBandeira entity) {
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
 
        Integer idMaterial = entity.getIdMaterial();
        if (idMaterial != null) {
            stmt.bindLong(6, idMaterial);
        }
 
        Integer idBandeira = entity.getIdBandeira();
        if (idBandeira != null) {
            stmt.bindLong(7, idBandeira);
        }
 
        Long dataStatusMaterialBandeiraId = entity.getDataStatusMaterialBandeiraId();
        if (dataStatusMaterialBandeiraId != null) {
            stmt.bindLong(8, dataStatusMaterialBandeiraId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at the offset itself; a
        // NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MaterialBandeira readEntity(Cursor cursor, int offset) {
        // Reads the eight columns starting at offset, so the entity's columns may sit anywhere in
        // a wider cursor row; each NULL column becomes a null field. ATIVO is rebuilt as getShort
        // != 0, so a stored 1 gives true and a stored 0 gives false.
        MaterialBandeira entity = new MaterialBandeira( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idMaterial
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idBandeira
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusMaterialBandeiraId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaterialBandeira entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, setting a field to null
        // wherever its column is NULL, instead of building a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdMaterial(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdBandeira(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusMaterialBandeiraId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MaterialBandeira entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id; writing rowId back
        // gives an entity inserted with a null id the key SQLite chose, for example 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MaterialBandeira entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaterialBandeira entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; an entity whose id
        // is still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update stored MaterialBandeira rows from entities.
        return true;
    }
    
    /** Internal query to resolve the "materialBandeiraList" to-many relationship of DataStatusMaterialBandeira. */
    public List<MaterialBandeira> _queryDataStatusMaterialBandeira_MaterialBandeiraList(Long dataStatusMaterialBandeiraId) {
        // Locking on the DAO lets only one thread build and store the query, even when several
        // threads arrive before the field is set.
        synchronized (this) {
            if (dataStatusMaterialBandeira_MaterialBandeiraListQuery == null) {
                QueryBuilder<MaterialBandeira> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; the real value is set on
                // each call below.
                queryBuilder.where(Properties.DataStatusMaterialBandeiraId.eq(null));
                dataStatusMaterialBandeira_MaterialBandeiraListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setting the parameter
        // here cannot alter a query that another thread is running.
        Query<MaterialBandeira> query = dataStatusMaterialBandeira_MaterialBandeiraListQuery.forCurrentThread();
        // A null argument binds NULL to "= ?", and SQL's = never matches NULL, so it returns an
        // empty list rather than the rows whose column is NULL.
        query.setParameter(0, dataStatusMaterialBandeiraId);
        return query.list();
    }

}
