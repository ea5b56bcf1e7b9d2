/*
 * Maps SubFuncionalidade objects to rows of the SUB_FUNCIONALIDADE SQLite table through greenDAO's
 * AbstractDao. AbstractDao uses bindValues to write an entity into an insert or update statement,
 * and readKey or readEntity to build or refill entities from a cursor. Seven columns share one
 * order across the Properties ordinals 0 to 6, the CREATE TABLE statement, bind indexes 1 to 7,
 * and cursor positions offset+0 to offset+6, so adding or moving a column means changing all of
 * them together. After an insert, the row id becomes the entity's id. A query built once and
 * cached returns the rows whose DATA_STATUS_SUB_FUNCIONALIDADE_ID equals a given value.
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
 * DAO for table "SUB_FUNCIONALIDADE".
*/
public class SubFuncionalidadeDao extends AbstractDao<SubFuncionalidade, Long> {

    /**
     * createTable and dropTable spell this name out again instead of using the constant, so all
     * three must agree.
     */
    public static final String TABLENAME = "SUB_FUNCIONALIDADE";

    /**
     * Properties of entity SubFuncionalidade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, 0 here, is the column's place after the cursor offset and one less than its
         * bind index; the true flag marks "_id" as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdTipoSubFuncionalidade = new Property(2, Integer.class, "idTipoSubFuncionalidade", false, "ID_TIPO_SUB_FUNCIONALIDADE");
        public final static Property IdTipoFuncionalidade = new Property(3, Integer.class, "idTipoFuncionalidade", false, "ID_TIPO_FUNCIONALIDADE");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Stored as TEXT, so any formatting of this value is up to the caller.
         */
        public final static Property LastAcess = new Property(5, String.class, "lastAcess", false, "LAST_ACESS");
        /**
         * Foreign-key column used by the relation query; it is nullable because it is a Long.
         */
        public final static Property DataStatusSubFuncionalidadeId = new Property(6, Long.class, "dataStatusSubFuncionalidadeId", false, "DATA_STATUS_SUB_FUNCIONALIDADE_ID");
    }

    /**
     * Starts null and is filled by the first relation lookup, then reused for every later lookup.
     */
    private Query<SubFuncionalidade> dataStatusSubFuncionalidade_SubFuncionalidadeListQuery;

    public SubFuncionalidadeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also passes the session that AbstractDao uses to resolve relations.
     */
    public SubFuncionalidadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of making execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes it the rowid alias, so an insert with a null id receives
        // a key generated by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_FUNCIONALIDADE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_TIPO_SUB_FUNCIONALIDADE\" INTEGER," + // 2: idTipoSubFuncionalidade
                "\"ID_TIPO_FUNCIONALIDADE\" INTEGER," + // 3: idTipoFuncionalidade
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"LAST_ACESS\" TEXT," + // 5: lastAcess
                "\"DATA_STATUS_SUB_FUNCIONALIDADE_ID\" INTEGER);"); // 6: dataStatusSubFuncionalidadeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the drop fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_FUNCIONALIDADE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubFuncionalidade entity) {
        // A null field leaves its slot unbound. Because statements are reused, clearing first
        // makes that slot NULL instead of keeping the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index = ordinal + 1; for example, id has ordinal 0 and goes to index 1, and the
            // foreign key has ordinal 6 and goes to index 7.
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idTipoSubFuncionalidade = entity.getIdTipoSubFuncionalidade();
        if (idTipoSubFuncionalidade != null) {
            // The Integer is widened to long, the only integer binder on the statement.
            stmt.bindLong(3, idTipoSubFuncionalidade);
        }
 
        Integer idTipoFuncionalidade = entity.getIdTipoFuncionalidade();
        if (idTipoFuncionalidade != null) {
            stmt.bindLong(4, idTipoFuncionalidade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        String lastAcess = entity.getLastAcess();
        if (lastAcess != null) {
            // lastAcess is bound as text at index 6, matching its TEXT column.
            stmt.bindString(6, lastAcess);
        }
 
        Long dataStatusSubFuncionalidadeId = entity.getDataStatusSubFuncionalidadeId();
        if (dataStatusSubFuncionalidadeId != null) {
            stmt.bindLong(7, dataStatusSubFuncionalidadeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubFuncionalidade entity) {
        // Mirrors the DatabaseStatement variant for the raw Android statement; both must bind the
        // same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idTipoSubFuncionalidade = entity.getIdTipoSubFuncionalidade();
        if (idTipoSubFuncionalidade != null) {
            stmt.bindLong(3, idTipoSubFuncionalidade);
        }
 
        Integer idTipoFuncionalidade = entity.getIdTipoFuncionalidade();
        if (idTipoFuncionalidade != null) {
            stmt.bindLong(4, idTipoFuncionalidade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        String lastAcess = entity.getLastAcess();
        if (lastAcess != null) {
            stmt.bindString(6, lastAcess);
        }
 
        Long dataStatusSubFuncionalidadeId = entity.getDataStatusSubFuncionalidadeId();
        if (dataStatusSubFuncionalidadeId != null) {
            stmt.bindLong(7, dataStatusSubFuncionalidadeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; the isNull check returns null for a NULL column instead of a
        // numeric value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SubFuncionalidade readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the ordinal order; for example, with offset 7 this
        // reads cursor columns 7 to 13, as when an entity is read from the right-hand part of a
        // wider row.
        SubFuncionalidade entity = new SubFuncionalidade( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoSubFuncionalidade
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoFuncionalidade
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastAcess
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataStatusSubFuncionalidadeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubFuncionalidade entity, int offset) {
        // Overwrites every field of an existing instance, including fields set to null when their
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdTipoSubFuncionalidade(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdTipoFuncionalidade(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLastAcess(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDataStatusSubFuncionalidadeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SubFuncionalidade entity, long rowId) {
        // Stores the rowid from the insert as the id; for example, an insert with a null id that
        // gets rowid 15 leaves id = 15 and returns 15.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SubFuncionalidade entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubFuncionalidade entity) {
        // True once the entity has an id, whether it was set by the caller or assigned after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update calls for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "subFuncionalidadeList" to-many relationship of DataStatusSubFuncionalidade. */
    public List<SubFuncionalidade> _queryDataStatusSubFuncionalidade_SubFuncionalidadeList(Long dataStatusSubFuncionalidadeId) {
        // The DAO lock makes the check and the build atomic, so the cached query is assigned at
        // most once.
        synchronized (this) {
            if (dataStatusSubFuncionalidade_SubFuncionalidadeListQuery == null) {
                QueryBuilder<SubFuncionalidade> queryBuilder = queryBuilder();
                // The null passed to eq only reserves parameter 0, which setParameter fills on
                // each call.
                queryBuilder.where(Properties.DataStatusSubFuncionalidadeId.eq(null));
                dataStatusSubFuncionalidade_SubFuncionalidadeListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own query copy, so parameters set here do not leak into queries
        // running on other threads.
        Query<SubFuncionalidade> query = dataStatusSubFuncionalidade_SubFuncionalidadeListQuery.forCurrentThread();
        query.setParameter(0, dataStatusSubFuncionalidadeId);
        return query.list();
    }

}
