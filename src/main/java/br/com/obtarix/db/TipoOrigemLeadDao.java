/*
 * Maps TipoOrigemLead objects to rows of the TIPO_ORIGEM_LEAD SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads or deletes rows. The
 * Properties ordinals fix the column order: createTable lays out the columns in that order,
 * bindValues writes each field to statement index ordinal plus one, and readEntity reads cursor
 * column offset plus ordinal, so all three must change together. Null fields are left unbound,
 * stored as SQL NULL and read back as null. A query built once and cached lists the rows whose
 * STATUS_TIPO_ORIGEM_LEAD_ID matches a given parent key.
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
 * DAO for table "TIPO_ORIGEM_LEAD".
*/
public class TipoOrigemLeadDao extends AbstractDao<TipoOrigemLead, Long> {

    public static final String TABLENAME = "TIPO_ORIGEM_LEAD";

    /**
     * Properties of entity TipoOrigemLead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that fixes the column position; Id is the primary key
         * and maps to the column _id, while the other properties map to upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdTipoOrigemLead = new Property(2, Integer.class, "idTipoOrigemLead", false, "ID_TIPO_ORIGEM_LEAD");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Kept in an INTEGER column holding 1 for true and 0 for false, as converted by bindValues
         * and readEntity.
         */
        public final static Property Ativo = new Property(4, Boolean.class, "Ativo", false, "ATIVO");
        /**
         * Holds the parent row's key; the to-many query at the end of this class filters on this
         * column.
         */
        public final static Property StatusTipoOrigemLeadId = new Property(5, Long.class, "statusTipoOrigemLeadId", false, "STATUS_TIPO_ORIGEM_LEAD_ID");
    }

    /**
     * Built on first use and reused afterwards, with its creation guarded by synchronizing on this
     * DAO.
     */
    private Query<TipoOrigemLead> dataStatusTipoOrigemLead_TipoOrigemLeadListQuery;

    public TipoOrigemLeadDao(DaoConfig config) {
        super(config);
    }
    
    public TipoOrigemLeadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite makes it an alias of the rowid and
        // assigns a value on insert when it is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TIPO_ORIGEM_LEAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_TIPO_ORIGEM_LEAD\" INTEGER," + // 2: idTipoOrigemLead
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: Ativo
                "\"STATUS_TIPO_ORIGEM_LEAD_ID\" INTEGER);"); // 5: statusTipoOrigemLeadId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIPO_ORIGEM_LEAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TipoOrigemLead entity) {
        // Compiled statements are reused from entity to entity, so old bindings must be cleared;
        // otherwise a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Statement indexes are one-based, so each property binds at its ordinal plus one; a null
        // id leaves _id NULL and lets SQLite pick a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idTipoOrigemLead = entity.getIdTipoOrigemLead();
        if (idTipoOrigemLead != null) {
            stmt.bindLong(3, idTipoOrigemLead);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean Ativo = entity.getAtivo();
        if (Ativo != null) {
            // Booleans are bound as numbers; for example Ativo false binds 0L at index 5.
            stmt.bindLong(5, Ativo ? 1L: 0L);
        }
 
        Long statusTipoOrigemLeadId = entity.getStatusTipoOrigemLeadId();
        if (statusTipoOrigemLeadId != null) {
            stmt.bindLong(6, statusTipoOrigemLeadId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TipoOrigemLead entity) {
        // Binds exactly as the DatabaseStatement variant above, for a raw Android SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idTipoOrigemLead = entity.getIdTipoOrigemLead();
        if (idTipoOrigemLead != null) {
            stmt.bindLong(3, idTipoOrigemLead);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean Ativo = entity.getAtivo();
        if (Ativo != null) {
            stmt.bindLong(5, Ativo ? 1L: 0L);
        }
 
        Long statusTipoOrigemLeadId = entity.getStatusTipoOrigemLeadId();
        if (statusTipoOrigemLeadId != null) {
            stmt.bindLong(6, statusTipoOrigemLeadId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset, the first of this entity's columns; a NULL _id gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TipoOrigemLead readEntity(Cursor cursor, int offset) {
        // Reads six columns starting at offset, which is nonzero when this entity's columns follow
        // other columns in a joined result; with offset 3, for example, nome comes from cursor
        // column 4. A NULL column becomes null, and ATIVO becomes true for any nonzero value.
        TipoOrigemLead entity = new TipoOrigemLead( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoOrigemLead
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // Ativo
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // statusTipoOrigemLeadId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TipoOrigemLead entity, int offset) {
        // Refills an existing instance from the same column layout, setting a field to null
        // wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdTipoOrigemLead(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setStatusTipoOrigemLeadId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TipoOrigemLead entity, long rowId) {
        // rowId is the value SQLite gave the INTEGER PRIMARY KEY column, so copying it into the
        // entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TipoOrigemLead entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TipoOrigemLead entity) {
        // Unlike getKey this calls a method on the entity, so the caller must pass a non-null one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "TipoOrigemLeadList" to-many relationship of DataStatusTipoOrigemLead. */
    public List<TipoOrigemLead> _queryDataStatusTipoOrigemLead_TipoOrigemLeadList(Long statusTipoOrigemLeadId) {
        // Locking the DAO makes sure only one thread builds and stores the shared query.
        synchronized (this) {
            if (dataStatusTipoOrigemLead_TipoOrigemLeadListQuery == null) {
                QueryBuilder<TipoOrigemLead> queryBuilder = queryBuilder();
                // The null is a placeholder that creates parameter 0, which each call fills in
                // before the query runs.
                queryBuilder.where(Properties.StatusTipoOrigemLeadId.eq(null));
                dataStatusTipoOrigemLead_TipoOrigemLeadListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives an instance for the calling thread, so setting the parameter here
        // does not disturb the same query on another thread.
        Query<TipoOrigemLead> query = dataStatusTipoOrigemLead_TipoOrigemLeadListQuery.forCurrentThread();
        // Parameter 0 takes the parent key, and the list holds every row whose
        // STATUS_TIPO_ORIGEM_LEAD_ID equals it.
        query.setParameter(0, statusTipoOrigemLeadId);
        return query.list();
    }

}
