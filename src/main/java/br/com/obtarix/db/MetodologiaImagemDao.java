/*
 * Maps MetodologiaImagem entities to and from the METODOLOGIA_IMAGEM SQLite table for greenDAO's
 * AbstractDao, which calls the hooks here: bindValues fills insert and update statements, readKey
 * and readEntity turn cursor rows back into objects, and updateKeyAfterInsert copies the new row
 * id into the entity. createTable, the Properties ordinals, the bind positions and the cursor
 * offsets all share one column order. It also answers the to-many list that links rows to a parent
 * through METODOLOGIA_ID, using one lazily built query that every thread shares.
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
 * DAO for table "METODOLOGIA_IMAGEM".
*/
public class MetodologiaImagemDao extends AbstractDao<MetodologiaImagem, Long> {

    public static final String TABLENAME = "METODOLOGIA_IMAGEM";

    /**
     * Properties of entity MetodologiaImagem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n here is bind index n+1 and cursor column offset+n, and only Id is the primary
         * key, stored as _id. Reordering an entry means changing createTable, both bindValues and
         * both readEntity methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Imagem = new Property(1, String.class, "imagem", false, "IMAGEM");
        public final static Property IdCodigo = new Property(2, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(3, Boolean.class, "ativo", false, "ATIVO");
        public final static Property MetodologiaId = new Property(4, Long.class, "metodologiaId", false, "METODOLOGIA_ID");
    }

    /**
     * Built on first use by _queryMetodologia_MetodologiaImagemList and reused after that; it is
     * only created while holding this DAO's monitor.
     */
    private Query<MetodologiaImagem> metodologia_MetodologiaImagemListQuery;

    public MetodologiaImagemDao(DaoConfig config) {
        super(config);
    }
    
    public MetodologiaImagemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, so an insert that leaves it unbound gets
        // a value from SQLite, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"METODOLOGIA_IMAGEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IMAGEM\" TEXT," + // 1: imagem
                "\"ID_CODIGO\" INTEGER," + // 2: idCodigo
                "\"ATIVO\" INTEGER," + // 3: ativo
                "\"METODOLOGIA_ID\" INTEGER);"); // 4: metodologiaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"METODOLOGIA_IMAGEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetodologiaImagem entity) {
        // The statement is reused across entities, so bindings are cleared first; a null field
        // then leaves its parameter unbound, which SQLite reads as NULL rather than the previous
        // entity's value.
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
            // ATIVO stores true as 1 and false as 0 in an INTEGER column; a null Boolean stays
            // NULL.
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Long metodologiaId = entity.getMetodologiaId();
        if (metodologiaId != null) {
            stmt.bindLong(5, metodologiaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MetodologiaImagem entity) {
        // Same bindings as the DatabaseStatement overload, applied to the raw Android statement;
        // the two must stay in step.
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
 
        Long metodologiaId = entity.getMetodologiaId();
        if (metodologiaId != null) {
            stmt.bindLong(5, metodologiaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's offset, so the base class can look for an already
        // loaded entity before building a full one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MetodologiaImagem readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the five fields are read
        // from offset to offset+4; each NULL column gives a null field.
        MetodologiaImagem entity = new MetodologiaImagem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagem
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCodigo
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ativo
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // metodologiaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MetodologiaImagem entity, int offset) {
        // Overwrites an existing entity in place. ATIVO reads back as true for any non-zero value,
        // so 1 gives true, 0 gives false and NULL gives null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagem(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCodigo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAtivo(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setMetodologiaId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MetodologiaImagem entity, long rowId) {
        // rowId is what SQLite returned for the insert; since _id aliases the rowid, it becomes
        // the entity's key even when id was null before inserting.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MetodologiaImagem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MetodologiaImagem entity) {
        // Unlike getKey this dereferences entity, so it expects a non-null argument; an entity not
        // yet inserted, with a null id, returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "metodologiaImagemList" to-many relationship of Metodologia. */
    public List<MetodologiaImagem> _queryMetodologia_MetodologiaImagemList(Long metodologiaId) {
        // The null check and the build happen under the lock, so concurrent first calls create
        // only one query; after that the field is only read.
        synchronized (this) {
            if (metodologia_MetodologiaImagemListQuery == null) {
                QueryBuilder<MetodologiaImagem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real id is set on each call below.
                queryBuilder.where(Properties.MetodologiaId.eq(null));
                metodologia_MetodologiaImagemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for this thread, so setting its parameter does
        // not disturb other threads that share the built query.
        Query<MetodologiaImagem> query = metodologia_MetodologiaImagemListQuery.forCurrentThread();
        query.setParameter(0, metodologiaId);
        // Returns every row whose METODOLOGIA_ID equals the given id, in no set order; an id with
        // no matching rows gives an empty list.
        return query.list();
    }

}
