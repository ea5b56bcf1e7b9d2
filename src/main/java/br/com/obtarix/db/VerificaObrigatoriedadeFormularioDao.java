/*
 * Maps VerificaObrigatoriedadeFormulario objects to rows of a six-column SQLite table through
 * greenDAO's AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes and the cursor offsets all follow one sequence (id, client, form, flag, rule type,
 * parent link), so adding or moving a column means changing all of them together. Writes go
 * through bindValues, and reads go through readEntity and readKey. updateKeyAfterInsert copies the
 * new row id back onto the entity. A cached query lists the rows that point to one parent through
 * the last column.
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
 * DAO for table "VERIFICA_OBRIGATORIEDADE_FORMULARIO".
*/
public class VerificaObrigatoriedadeFormularioDao extends AbstractDao<VerificaObrigatoriedadeFormulario, Long> {

    public static final String TABLENAME = "VERIFICA_OBRIGATORIEDADE_FORMULARIO";

    /**
     * Properties of entity VerificaObrigatoriedadeFormulario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key: true marks it as the key, and "_id" is the name used in
         * SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCliente = new Property(1, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdFormulario = new Property(2, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        /**
         * The Boolean is kept in an INTEGER column holding 1 or 0, as bindValues and readEntity
         * below show.
         */
        public final static Property Obrigatorio = new Property(3, Boolean.class, "obrigatorio", false, "OBRIGATORIO");
        public final static Property IdTipoRegra = new Property(4, Integer.class, "idTipoRegra", false, "ID_TIPO_REGRA");
        /**
         * Plain INTEGER column with no foreign key constraint in createTable; the relationship
         * query filters on it.
         */
        public final static Property DataStatusVerificaObrigatoriedadeFormularioId = new Property(5, Long.class, "dataStatusVerificaObrigatoriedadeFormularioId", false, "DATA_STATUS_VERIFICA_OBRIGATORIEDADE_FORMULARIO_ID");
    }

    /**
     * Built on first use and then reused by every call; only its creation is guarded by the lock
     * on this DAO.
     */
    private Query<VerificaObrigatoriedadeFormulario> dataStatusVerificaObrigatoriedadeFormulario_VerificaObrigatoriedadeFormularioListQuery;

    public VerificaObrigatoriedadeFormularioDao(DaoConfig config) {
        super(config);
    }
    
    public VerificaObrigatoriedadeFormularioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it the SQLite rowid, so an insert with no
        // id bound gets a new id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"VERIFICA_OBRIGATORIEDADE_FORMULARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CLIENTE\" INTEGER," + // 1: idCliente
                "\"ID_FORMULARIO\" INTEGER," + // 2: idFormulario
                "\"OBRIGATORIO\" INTEGER," + // 3: obrigatorio
                "\"ID_TIPO_REGRA\" INTEGER," + // 4: idTipoRegra
                "\"DATA_STATUS_VERIFICA_OBRIGATORIEDADE_FORMULARIO_ID\" INTEGER);"); // 5: dataStatusVerificaObrigatoriedadeFormularioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERIFICA_OBRIGATORIEDADE_FORMULARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VerificaObrigatoriedadeFormulario entity) {
        // Clearing first matters because statements are reused: a null field skips its bind below,
        // and without the clear that parameter would keep the previous entity's value instead of
        // being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Properties ordinal, so id (ordinal 0) goes
            // to index 1 and the parent link (ordinal 5) to index 6.
            stmt.bindLong(1, id);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(3, idFormulario);
        }
 
        Boolean obrigatorio = entity.getObrigatorio();
        if (obrigatorio != null) {
            // true is written as 1 and false as 0; a null flag leaves index 4 unbound, so the
            // column is stored as NULL.
            stmt.bindLong(4, obrigatorio ? 1L: 0L);
        }
 
        Integer idTipoRegra = entity.getIdTipoRegra();
        if (idTipoRegra != null) {
            stmt.bindLong(5, idTipoRegra);
        }
 
        Long dataStatusVerificaObrigatoriedadeFormularioId = entity.getDataStatusVerificaObrigatoriedadeFormularioId();
        if (dataStatusVerificaObrigatoriedadeFormularioId != null) {
            stmt.bindLong(6, dataStatusVerificaObrigatoriedadeFormularioId);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload above, but for a raw Android
     * statement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VerificaObrigatoriedadeFormulario entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(3, idFormulario);
        }
 
        Boolean obrigatorio = entity.getObrigatorio();
        if (obrigatorio != null) {
            stmt.bindLong(4, obrigatorio ? 1L: 0L);
        }
 
        Integer idTipoRegra = entity.getIdTipoRegra();
        if (idTipoRegra != null) {
            stmt.bindLong(5, idTipoRegra);
        }
 
        Long dataStatusVerificaObrigatoriedadeFormularioId = entity.getDataStatusVerificaObrigatoriedadeFormularioId();
        if (dataStatusVerificaObrigatoriedadeFormularioId != null) {
            stmt.bindLong(6, dataStatusVerificaObrigatoriedadeFormularioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; column offset+0 is the
        // key, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VerificaObrigatoriedadeFormulario readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order from offset: with offset 6, for example after another
        // entity's six columns in a join, id comes from column 6 and the parent link from column
        // 11. A NULL column becomes null rather than 0.
        VerificaObrigatoriedadeFormulario entity = new VerificaObrigatoriedadeFormulario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCliente
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idFormulario
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // obrigatorio
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoRegra
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusVerificaObrigatoriedadeFormularioId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VerificaObrigatoriedadeFormulario entity, int offset) {
        // Overwrites every field of an existing instance from the row, nulls included, so no
        // earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCliente(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdFormulario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // Any nonzero stored value reads back as true, which matches the 1 or 0 written by
        // bindValues.
        entity.setObrigatorio(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIdTipoRegra(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDataStatusVerificaObrigatoriedadeFormularioId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VerificaObrigatoriedadeFormulario entity, long rowId) {
        // Because _id is the rowid, the row id SQLite returns after the insert is the entity's
        // key; it is stored on the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VerificaObrigatoriedadeFormulario entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VerificaObrigatoriedadeFormulario entity) {
        // Unlike getKey, this dereferences entity, so it must be given a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of DataStatusVerificaObrigatoriedadeFormulario. */
    public List<VerificaObrigatoriedadeFormulario> _queryDataStatusVerificaObrigatoriedadeFormulario_VerificaObrigatoriedadeFormularioList(Long dataStatusVerificaObrigatoriedadeFormularioId) {
        // The lock covers only building the shared query, so two threads arriving together do not
        // both build it.
        synchronized (this) {
            if (dataStatusVerificaObrigatoriedadeFormulario_VerificaObrigatoriedadeFormularioListQuery == null) {
                QueryBuilder<VerificaObrigatoriedadeFormulario> queryBuilder = queryBuilder();
                // Compiles to DATA_STATUS_VERIFICA_OBRIGATORIEDADE_FORMULARIO_ID = ? with
                // parameter index 0, whose value is set on each call below.
                queryBuilder.where(Properties.DataStatusVerificaObrigatoriedadeFormularioId.eq(null));
                dataStatusVerificaObrigatoriedadeFormulario_VerificaObrigatoriedadeFormularioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here does not change what another thread's call sees.
        Query<VerificaObrigatoriedadeFormulario> query = dataStatusVerificaObrigatoriedadeFormulario_VerificaObrigatoriedadeFormularioListQuery.forCurrentThread();
        query.setParameter(0, dataStatusVerificaObrigatoriedadeFormularioId);
        // Runs the query and returns every matching row as an entity; a parent with no linked rows
        // gives an empty list.
        return query.list();
    }

}
