/*
 * Maps TipoRotaJustificativa objects to and from a six-column SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the table itself. On writes the base class calls
 * bindValues to fill a prepared statement, and on reads readEntity rebuilds an object from cursor
 * columns. updateKeyAfterInsert copies the generated row id back into the entity. The Properties
 * ordinals, the CREATE TABLE column list, the bind slots and the cursor offsets all share one
 * column order, so they must change together. A lazily built, cached query lists rows by their
 * TIPO_ROTA_JUSTIFICATIVA_ID value.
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
 * DAO for table "TIPO_ROTA_JUSTIFICATIVA".
 */
public class TipoRotaJustificativaDao extends AbstractDao<TipoRotaJustificativa, Long> {

    public static final String TABLENAME = "TIPO_ROTA_JUSTIFICATIVA";

    /**
     * Properties of entity TipoRotaJustificativa.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: bindValues uses ordinal + 1 as its
         * bind slot and readEntity reads offset + ordinal, so Ativo (4) binds to slot 5 and is
         * read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdEmpresa = new Property(2, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property TipoRotaJustificativaId = new Property(5, Long.class, "tipoRotaJustificativaId", false, "TIPO_ROTA_JUSTIFICATIVA_ID");
    }

    /**
     * Built at most once, on the first call of the list query below, and reused afterwards; the
     * build is guarded by synchronizing on the DAO.
     */
    private Query<TipoRotaJustificativa> dataStatusTipoRotaJustificativa_TipoRotaJustificativaListQuery;

    public TipoRotaJustificativaDao(DaoConfig config) {
        super(config);
    }
    
    public TipoRotaJustificativaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIPO_ROTA_JUSTIFICATIVA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_EMPRESA\" INTEGER," + // 2: idEmpresa
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"TIPO_ROTA_JUSTIFICATIVA_ID\" INTEGER);"); // 5: tipoRotaJustificativaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIPO_ROTA_JUSTIFICATIVA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TipoRotaJustificativa entity) {
        // The statement is reused across entities, so clearing it first makes every slot skipped
        // below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns a row id to the INTEGER PRIMARY KEY
        // column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(3, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0 in an INTEGER column; readEntity turns any non-zero
            // value back into true.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long tipoRotaJustificativaId = entity.getTipoRotaJustificativaId();
        if (tipoRotaJustificativaId != null) {
            stmt.bindLong(6, tipoRotaJustificativaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TipoRotaJustificativa entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
        // the two must stay slot for slot in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(3, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        Long tipoRotaJustificativaId = entity.getTipoRotaJustificativaId();
        if (tipoRotaJustificativaId != null) {
            stmt.bindLong(6, tipoRotaJustificativaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key comes from the
        // first of them; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TipoRotaJustificativa readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; with offset 3, for example, nome comes from cursor
        // column 4. Each NULL column becomes a null field rather than 0 or false.
        TipoRotaJustificativa entity = new TipoRotaJustificativa( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idEmpresa
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // tipoRotaJustificativaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TipoRotaJustificativa entity, int offset) {
        // Overwrites every field of an existing object in place, setting a field to null where its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdEmpresa(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTipoRotaJustificativaId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TipoRotaJustificativa entity, long rowId) {
        // Runs after an insert so the in-memory entity carries the row id SQLite assigned, which
        // later update, delete and refresh calls use.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TipoRotaJustificativa entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TipoRotaJustificativa entity) {
        // An entity counts as having a key only when its id is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows and refresh entities from the
        // table.
        return true;
    }
    
    /** Internal query to resolve the "dataStatusTipoRotaJustificativa_TipoRotaJustificativaList" to-many relationship of DataStatusTipoRotaJustificativa. */
    public List<TipoRotaJustificativa> _queryDataStatusTipoRotaJustificativa_TipoRotaJustificativaList(Long dataStatusTipoRotaJustificativaId) {
        // Synchronized so that two threads making the first call together cannot both build and
        // assign the shared query.
        synchronized (this) {
            if (dataStatusTipoRotaJustificativa_TipoRotaJustificativaListQuery == null) {
                QueryBuilder<TipoRotaJustificativa> queryBuilder = queryBuilder();
                // The null is only a placeholder for parameter 0; each call replaces it through
                // setParameter.
                queryBuilder.where(Properties.TipoRotaJustificativaId.eq(null));
                dataStatusTipoRotaJustificativa_TipoRotaJustificativaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to the calling thread, so setting the parameter
        // here does not disturb another thread using the same cached query.
        Query<TipoRotaJustificativa> query = dataStatusTipoRotaJustificativa_TipoRotaJustificativaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusTipoRotaJustificativaId);
        // Returns all rows whose TIPO_ROTA_JUSTIFICATIVA_ID equals the argument, or an empty list
        // if none match.
        return query.list();
    }

}
