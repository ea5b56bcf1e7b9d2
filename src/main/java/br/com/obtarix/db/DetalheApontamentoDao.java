/*
 * Maps DetalheApontamento objects to rows of the DETALHE_APONTAMENTO SQLite table for greenDAO's
 * AbstractDao, which drives the calls here. Properties gives each field a column ordinal, and
 * createTable and dropTable manage the schema. bindValues writes an entity's fields into a
 * prepared statement, and readEntity and readKey rebuild objects from a cursor. createTable's
 * column order, the bind indices and the cursor offsets must agree: ordinal n is bound at index
 * n+1 and read at offset+n. After an insert, updateKeyAfterInsert copies the assigned row id back
 * into the entity, so getKey and hasKey see it.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DETALHE_APONTAMENTO".
*/
public class DetalheApontamentoDao extends AbstractDao<DetalheApontamento, Long> {

    public static final String TABLENAME = "DETALHE_APONTAMENTO";

    /**
     * Properties of entity DetalheApontamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, stored in a column named _id rather than
         * ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Observacao = new Property(1, String.class, "observacao", false, "OBSERVACAO");
        /**
         * The image bytes are kept whole in a BLOB column, so every full-entity read carries the
         * entire array.
         */
        public final static Property ImageArray = new Property(2, byte[].class, "imageArray", false, "IMAGE_ARRAY");
        public final static Property GUID = new Property(3, String.class, "GUID", false, "GUID");
        public final static Property TipoApontamento = new Property(4, String.class, "tipoApontamento", false, "TIPO_APONTAMENTO");
    }


    public DetalheApontamentoDao(DaoConfig config) {
        super(config);
    }
    
    public DetalheApontamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid: a row inserted
        // with it NULL or unbound gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DETALHE_APONTAMENTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OBSERVACAO\" TEXT," + // 1: observacao
                "\"IMAGE_ARRAY\" BLOB," + // 2: imageArray
                "\"GUID\" TEXT," + // 3: GUID
                "\"TIPO_APONTAMENTO\" TEXT);"); // 4: tipoApontamento
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETALHE_APONTAMENTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetalheApontamento entity) {
        // The statement is reused between rows, so old bindings are cleared first; a field left
        // null below is then not bound and goes in as SQL NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one past the Property ordinal: id (ordinal 0) goes to
            // parameter 1 and tipoApontamento (ordinal 4) to parameter 5.
            stmt.bindLong(1, id);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(2, observacao);
        }
 
        byte[] imageArray = entity.getImageArray();
        if (imageArray != null) {
            stmt.bindBlob(3, imageArray);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(4, GUID);
        }
 
        String tipoApontamento = entity.getTipoApontamento();
        if (tipoApontamento != null) {
            stmt.bindString(5, tipoApontamento);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetalheApontamento entity) {
        // Same bindings as the DatabaseStatement version above, for the platform SQLiteStatement;
        // both must change together when a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(2, observacao);
        }
 
        byte[] imageArray = entity.getImageArray();
        if (imageArray != null) {
            stmt.bindBlob(3, imageArray);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(4, GUID);
        }
 
        String tipoApontamento = entity.getTipoApontamento();
        if (tipoApontamento != null) {
            stmt.bindString(5, tipoApontamento);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which may hold other columns
        // first; with offset 3 the key is read from column 3 and observacao from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DetalheApontamento readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that NULL stays null instead of becoming 0
        // from getLong.
        DetalheApontamento entity = new DetalheApontamento(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // observacao
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // imageArray
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GUID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // tipoApontamento
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DetalheApontamento entity, int offset) {
        // Fills an existing object in place, using the same column layout as the readEntity above
        // that builds a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObservacao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageArray(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setGUID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTipoApontamento(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DetalheApontamento entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it into the entity lets later update,
        // refresh and delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DetalheApontamento entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DetalheApontamento entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; a null id means the
        // entity has no key yet, as before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
