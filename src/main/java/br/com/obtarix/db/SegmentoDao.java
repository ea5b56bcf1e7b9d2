/*
 * Maps Segmento objects to the SEGMENTO SQLite table for greenDAO: it creates and drops the table,
 * binds an entity's seven fields into a prepared statement and reads them back from a cursor. The
 * Property ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor
 * offsets all describe the same seven positions, so a change to one must be made to all four.
 * Inserts write the new row id back into the entity. A query built once and then cached returns
 * the rows for one DATA_STATUS_SEGMENTO_ID value.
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
 * DAO for table "SEGMENTO".
*/
public class SegmentoDao extends AbstractDao<Segmento, Long> {

    public static final String TABLENAME = "SEGMENTO";

    /**
     * Properties of entity Segmento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Each ordinal equals the column's place in createTable and its
         * readEntity offset, and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdEmpresa = new Property(3, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Kept as 1 or 0 in an INTEGER column.
         */
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusSegmentoId = new Property(6, Long.class, "dataStatusSegmentoId", false, "DATA_STATUS_SEGMENTO_ID");
    }

    /**
     * Built the first time the to-many query runs, then reused. It is guarded by this DAO's
     * monitor.
     */
    private Query<Segmento> dataStatusSegmento_SegmentoListQuery;

    public SegmentoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class. No attachEntity override exists here, so entities
     * are not handed a session.
     */
    public SegmentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Since _id is INTEGER PRIMARY KEY, it aliases the rowid, and updateKeyAfterInsert relies
        // on that. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEGMENTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_EMPRESA\" INTEGER," + // 3: idEmpresa
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"DATA_STATUS_SEGMENTO_ID\" INTEGER);"); // 6: dataStatusSegmentoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a missing table succeeds quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEGMENTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Segmento entity) {
        // Null fields below are skipped, not bound. Clearing resets every parameter to NULL first,
        // so a reused statement does not keep the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null, parameter 1 stays NULL and SQLite picks the next rowid.
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(4, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is bound as 1 and false as 0.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long dataStatusSegmentoId = entity.getDataStatusSegmentoId();
        if (dataStatusSegmentoId != null) {
            stmt.bindLong(7, dataStatusSegmentoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Segmento entity) {
        // Mirrors the DatabaseStatement overload for the raw SQLiteStatement path. Both must bind
        // the same fields at the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(4, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long dataStatusSegmentoId = entity.getDataStatusSegmentoId();
        if (dataStatusSegmentoId != null) {
            stmt.bindLong(7, dataStatusSegmentoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Segmento readEntity(Cursor cursor, int offset) {
        // offset is the column where this entity starts in the row. With offset 2, for example, id
        // comes from column 2 and dataStatusSegmentoId from column 8. A NULL column becomes a null
        // field.
        Segmento entity = new Segmento( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idEmpresa
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataStatusSegmentoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Segmento entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets and NULL rules as
        // the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdEmpresa(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // 1 reads back as true, 0 as false, and NULL as null.
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDataStatusSegmentoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Segmento entity, long rowId) {
        // The rowid and _id are the same value, so an insert that returns rowId 7 leaves the
        // entity with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Segmento entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Segmento entity) {
        // Reads entity directly, so a null entity is not accepted here, unlike getKey. It reports
        // false for an entity that has not yet received an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update and refresh Segmento rows through this DAO.
        return true;
    }
    
    /** Internal query to resolve the "segmentoList" to-many relationship of DataStatusSegmento. */
    public List<Segmento> _queryDataStatusSegmento_SegmentoList(Long dataStatusSegmentoId) {
        // The lock covers only the one-time build. After that the field keeps the same query.
        synchronized (this) {
            if (dataStatusSegmento_SegmentoListQuery == null) {
                QueryBuilder<Segmento> queryBuilder = queryBuilder();
                // eq(null) reserves parameter index 0 as a placeholder, which is filled on each
                // call below.
                queryBuilder.where(Properties.DataStatusSegmentoId.eq(null));
                dataStatusSegmento_SegmentoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not interfere with other threads.
        Query<Segmento> query = dataStatusSegmento_SegmentoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusSegmentoId);
        // Returns the rows whose DATA_STATUS_SEGMENTO_ID equals the argument, with no declared
        // order. If none match, the list is empty.
        return query.list();
    }

}
