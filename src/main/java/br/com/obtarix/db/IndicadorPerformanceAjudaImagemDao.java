/*
 * Maps IndicadorPerformanceAjudaImagem objects to the INDICADOR_PERFORMANCE_AJUDA_IMAGEM table for
 * greenDAO's AbstractDao, and answers the to-many lookup of the images that belong to one
 * IndicadorPerformanceAjuda. Properties, createTable, the two bindValues methods and both
 * readEntity methods share one column order, ordinals 0 to 4: binding is at the ordinal plus one
 * and reading at the offset plus the ordinal. Null fields are left unbound so they stay NULL, and
 * a null id lets SQLite pick the row id that updateKeyAfterInsert writes back. The relationship
 * query is built once and then reused with a new parameter on each call.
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
 * DAO for table "INDICADOR_PERFORMANCE_AJUDA_IMAGEM".
*/
public class IndicadorPerformanceAjudaImagemDao extends AbstractDao<IndicadorPerformanceAjudaImagem, Long> {

    public static final String TABLENAME = "INDICADOR_PERFORMANCE_AJUDA_IMAGEM";

    /**
     * Properties of entity IndicadorPerformanceAjudaImagem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Imagem = new Property(1, String.class, "imagem", false, "IMAGEM");
        public final static Property IdCodigo = new Property(2, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(3, Boolean.class, "ativo", false, "ATIVO");
        /**
         * Links each image row to its parent IndicadorPerformanceAjuda by that row's id, and the
         * relationship query filters on this column.
         */
        public final static Property DataIndicadorPerformanceAjudaId = new Property(4, Long.class, "dataIndicadorPerformanceAjudaId", false, "DATA_INDICADOR_PERFORMANCE_AJUDA_ID");
    }

    /**
     * Built on first use and then cached for the life of the DAO; creation is guarded by
     * synchronizing on the DAO.
     */
    private Query<IndicadorPerformanceAjudaImagem> indicadorPerformanceAjuda_IndicadorPerformanceAjudaImagemListQuery;

    public IndicadorPerformanceAjudaImagemDao(DaoConfig config) {
        super(config);
    }
    
    public IndicadorPerformanceAjudaImagemDao(DaoConfig config, DaoSession daoSession) {
        // No session is kept here and attachEntity is not overridden, because the entity takes its
        // DAO from the application session itself.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals.
        // DATA_INDICADOR_PERFORMANCE_AJUDA_ID is a plain INTEGER with no constraint, so SQLite
        // does not check that the parent row exists.
        db.execSQL("CREATE TABLE " + constraint + "\"INDICADOR_PERFORMANCE_AJUDA_IMAGEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IMAGEM\" TEXT," + // 1: imagem
                "\"ID_CODIGO\" INTEGER," + // 2: idCodigo
                "\"ATIVO\" INTEGER," + // 3: ativo
                "\"DATA_INDICADOR_PERFORMANCE_AJUDA_ID\" INTEGER);"); // 4: dataIndicadorPerformanceAjudaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDICADOR_PERFORMANCE_AJUDA_IMAGEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IndicadorPerformanceAjudaImagem entity) {
        // greenDAO reuses the statement, so this clears the values left from the previous entity
        // that skipped nulls would otherwise keep.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(2, imagem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // True is stored as 1 and false as 0, since SQLite has no boolean type.
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Long dataIndicadorPerformanceAjudaId = entity.getDataIndicadorPerformanceAjudaId();
        if (dataIndicadorPerformanceAjudaId != null) {
            stmt.bindLong(5, dataIndicadorPerformanceAjudaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndicadorPerformanceAjudaImagem entity) {
        // Must bind exactly as the DatabaseStatement version does, because the base class may use
        // either statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(2, imagem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Long dataIndicadorPerformanceAjudaId = entity.getDataIndicadorPerformanceAjudaId();
        if (dataIndicadorPerformanceAjudaId != null) {
            stmt.bindLong(5, dataIndicadorPerformanceAjudaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IndicadorPerformanceAjudaImagem readEntity(Cursor cursor, int offset) {
        IndicadorPerformanceAjudaImagem entity = new IndicadorPerformanceAjudaImagem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagem
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCodigo
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ativo
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataIndicadorPerformanceAjudaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IndicadorPerformanceAjudaImagem entity, int offset) {
        // Refills an existing instance in place, with the same null handling as the
        // constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagem(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCodigo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAtivo(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDataIndicadorPerformanceAjudaId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IndicadorPerformanceAjudaImagem entity, long rowId) {
        // Copies the SQLite row id into the entity, so after insert() the object holds its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IndicadorPerformanceAjudaImagem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IndicadorPerformanceAjudaImagem entity) {
        // Expects a non-null entity, unlike getKey, which returns null when given null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "indicadorPerformanceAjudaImagemList" to-many relationship of IndicadorPerformanceAjuda. */
    public List<IndicadorPerformanceAjudaImagem> _queryIndicadorPerformanceAjuda_IndicadorPerformanceAjudaImagemList(Long dataIndicadorPerformanceAjudaId) {
        // Synchronizing means that two threads making the first call at the same time build and
        // store only one query.
        synchronized (this) {
            if (indicadorPerformanceAjuda_IndicadorPerformanceAjudaImagemListQuery == null) {
                QueryBuilder<IndicadorPerformanceAjudaImagem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, and the real id is set on each call below.
                queryBuilder.where(Properties.DataIndicadorPerformanceAjudaId.eq(null));
                indicadorPerformanceAjuda_IndicadorPerformanceAjudaImagemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by this thread, so setting its parameter does not
        // disturb other threads using the cached query. For example, a call with 7 returns the
        // rows whose DATA_INDICADOR_PERFORMANCE_AJUDA_ID is 7, in no particular order.
        Query<IndicadorPerformanceAjudaImagem> query = indicadorPerformanceAjuda_IndicadorPerformanceAjudaImagemListQuery.forCurrentThread();
        query.setParameter(0, dataIndicadorPerformanceAjudaId);
        return query.list();
    }

}
