/*
 * Maps LocalFacilities objects to and from the LOCAL_FACILITIES SQLite table on top of greenDAO's
 * AbstractDao. Writes go through bindValues, which puts each non-null field into a numbered
 * statement parameter. Reads go through readEntity and readKey, which pull columns from a cursor
 * starting at a given offset. After an insert, updateKeyAfterInsert copies the SQLite row id back
 * into the entity. A query built on first use and then reused lists the rows whose
 * DATA_LOCAL_FACILITIES_ID equals a given value.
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

public class LocalFacilitiesDao extends AbstractDao<LocalFacilities, Long> {

    /**
     * Table name as used by greenDAO; the SQL below repeats it as a literal, so a rename must
     * change both.
     */
    public static final String TABLENAME = "LOCAL_FACILITIES";

    /**
     * Properties of entity LocalFacilities.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column's position: it is the offset added in readEntity
         * and one less than the bind index in bindValues. For example, DataLocalFacilitiesId has
         * ordinal 4, is bound at index 5 and is read at offset + 4. The boolean argument marks the
         * primary key, and only Id sets it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdCodigo = new Property(2, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(3, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataLocalFacilitiesId = new Property(4, Long.class, "dataLocalFacilitiesId", false, "DATA_LOCAL_FACILITIES_ID");
    }

    ;

    /**
     * Built once, on the first call of the to-many lookup below, and reused afterwards; it is
     * created while holding this DAO's monitor.
     */
    private Query<LocalFacilities> dataStatusLocalFacilities_LocalFacilitiesListQuery;

    public LocalFacilitiesDao(DaoConfig config) {
        super(config);
    }

    public LocalFacilitiesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id, so inserting it as NULL
        // makes SQLite pick a new id; ATIVO holds the boolean as an integer.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_FACILITIES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_CODIGO\" INTEGER," + // 2: idCodigo
                "\"ATIVO\" INTEGER," + // 3: ativo
                "\"DATA_LOCAL_FACILITIES_ID\" INTEGER);"); // 4: dataLocalFacilitiesId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_FACILITIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalFacilities entity) {
        // The statement can be reused across rows; clearing first makes every parameter not bound
        // below NULL rather than the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, i.e. NULL, so an insert gets a row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is written as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(4, ativo ? 1L : 0L);
        }

        Long dataLocalFacilitiesId = entity.getDataLocalFacilitiesId();
        if (dataLocalFacilitiesId != null) {
            stmt.bindLong(5, dataLocalFacilitiesId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for Android's SQLiteStatement;
     * the two must stay in step, with identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalFacilities entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(4, ativo ? 1L : 0L);
        }

        Long dataLocalFacilitiesId = entity.getDataLocalFacilitiesId();
        if (dataLocalFacilitiesId != null) {
            stmt.bindLong(5, dataLocalFacilitiesId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LocalFacilities readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3 the id is read
        // from column 3 and ativo from column 6. Each column is checked for NULL first, so missing
        // values stay null instead of 0 or false.
        LocalFacilities entity = new LocalFacilities( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCodigo
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ativo
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // dataLocalFacilitiesId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalFacilities entity, int offset) {
        // Fills an existing object instead of creating one; every field is overwritten, and a NULL
        // column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCodigo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAtivo(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDataLocalFacilitiesId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalFacilities entity, long rowId) {
        // Called after an insert with SQLite's row id; storing it in the entity lets later updates
        // and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(LocalFacilities entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalFacilities entity) {
        // Unlike getKey, this dereferences the entity, so the argument must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows of this entity.
        return true;
    }

    /** Internal query to resolve the "localFacilitiesList" to-many relationship of DataStatusLocalFacilities. */
    public List<LocalFacilities> _queryDataStatusLocalFacilities_LocalFacilitiesList(Long dataLocalFacilitiesId) {
        // Locking on this DAO makes concurrent first calls build the shared query only once.
        synchronized (this) {
            if (dataStatusLocalFacilities_LocalFacilitiesListQuery == null) {
                QueryBuilder<LocalFacilities> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.DataLocalFacilitiesId.eq(null));
                dataStatusLocalFacilities_LocalFacilitiesListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not affect other threads using the shared query.
        Query<LocalFacilities> query = dataStatusLocalFacilities_LocalFacilitiesListQuery.forCurrentThread();
        query.setParameter(0, dataLocalFacilitiesId);
        // Runs the query and loads every matching row into a list.
        return query.list();
    }

}
