/*
 * Stores and loads AssuntoDuvidasFrequentes objects in the SQLite table ASSUNTO_DUVIDAS_FREQUENTES
 * through greenDAO's AbstractDao. On writes, bindValues puts the five entity fields into statement
 * slots 1 to 5. On reads, readKey and readEntity take the same fields from cursor columns offset+0
 * to offset+4, so the Properties ordinals, the column order in createTable and both mappings must
 * stay aligned. The Long id lives in the _id column and is taken from the SQLite row id after an
 * insert. attachEntity hands the DAO session to each loaded entity. A lazily built, cached query
 * lists the rows that point to one parent through DATA_STATUS_DUVIDA_FREQUENTE_ID.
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

public class AssuntoDuvidasFrequentesDao extends AbstractDao<AssuntoDuvidasFrequentes, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ASSUNTO_DUVIDAS_FREQUENTES";

    /**
     * Properties of entity AssuntoDuvidasFrequentes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, so it equals the cursor offset and is one less
         * than the bind index; true marks this as the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Assunto = new Property(1, String.class, "assunto", false, "ASSUNTO");
        public final static Property IdCodigo = new Property(2, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Kept as an INTEGER column holding 0 or 1, converted in bindValues and readEntity.
         */
        public final static Property Ativo = new Property(3, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusDuvidaFrequenteId = new Property(4, Long.class, "dataStatusDuvidaFrequenteId", false, "DATA_STATUS_DUVIDA_FREQUENTE_ID");
    };

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use under synchronized(this), then reused with a new parameter on each
     * call.
     */
    private Query<AssuntoDuvidasFrequentes> dataStatusDuvidaFrequente_AssuntoDuvidasFrequentesListQuery;

    public AssuntoDuvidasFrequentesDao(DaoConfig config) {
        super(config);
    }
    
    public AssuntoDuvidasFrequentesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so inserting with a null id gets a
        // new id, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSUNTO_DUVIDAS_FREQUENTES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ASSUNTO\" TEXT," + // 1: assunto
                "\"ID_CODIGO\" INTEGER," + // 2: idCodigo
                "\"ATIVO\" INTEGER," + // 3: ativo
                "\"DATA_STATUS_DUVIDA_FREQUENTE_ID\" INTEGER);"); // 4: dataStatusDuvidaFrequenteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSUNTO_DUVIDAS_FREQUENTES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssuntoDuvidasFrequentes entity) {
        // Clearing first keeps values from the previously bound entity out of the slots this
        // entity leaves unbound, so its null fields go in as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String assunto = entity.getAssunto();
        if (assunto != null) {
            stmt.bindString(2, assunto);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Long dataStatusDuvidaFrequenteId = entity.getDataStatusDuvidaFrequenteId();
        if (dataStatusDuvidaFrequenteId != null) {
            stmt.bindLong(5, dataStatusDuvidaFrequenteId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AssuntoDuvidasFrequentes entity) {
        // Same mapping for Android's SQLiteStatement; keep it identical to the DatabaseStatement
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String assunto = entity.getAssunto();
        if (assunto != null) {
            stmt.bindString(2, assunto);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Long dataStatusDuvidaFrequenteId = entity.getDataStatusDuvidaFrequenteId();
        if (dataStatusDuvidaFrequenteId != null) {
            stmt.bindLong(5, dataStatusDuvidaFrequenteId);
        }
    }

    @Override
    protected final void attachEntity(AssuntoDuvidasFrequentes entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AssuntoDuvidasFrequentes readEntity(Cursor cursor, int offset) {
        AssuntoDuvidasFrequentes entity = new AssuntoDuvidasFrequentes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // assunto
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCodigo
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ativo
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataStatusDuvidaFrequenteId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AssuntoDuvidasFrequentes entity, int offset) {
        // Overwrites every field of the existing object, including setting null where the column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAssunto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCodigo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAtivo(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDataStatusDuvidaFrequenteId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AssuntoDuvidasFrequentes entity, long rowId) {
        // The SQLite row id becomes the entity id, so an entity inserted with a null id that lands
        // in row 7 now has id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AssuntoDuvidasFrequentes entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(AssuntoDuvidasFrequentes entity) {
        // An entity counts as stored only when its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "assuntoDuvidasFrequentesList" to-many relationship by dataStatusDuvidaFrequenteId. */
    public List<AssuntoDuvidasFrequentes> _queryDataStatusDuvidaFrequente_AssuntoDuvidasFrequentesList(Long dataStatusDuvidaFrequenteId) {
        synchronized (this) {
            if (dataStatusDuvidaFrequente_AssuntoDuvidasFrequentesListQuery == null) {
                QueryBuilder<AssuntoDuvidasFrequentes> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot; the real parent id is set per call at
                // index 0.
                queryBuilder.where(Properties.DataStatusDuvidaFrequenteId.eq(null));
                dataStatusDuvidaFrequente_AssuntoDuvidasFrequentesListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setParameter here does not
        // clash with other threads using the shared query.
        Query<AssuntoDuvidasFrequentes> query = dataStatusDuvidaFrequente_AssuntoDuvidasFrequentesListQuery.forCurrentThread();
        query.setParameter(0, dataStatusDuvidaFrequenteId);
        return query.list();
    }

}
