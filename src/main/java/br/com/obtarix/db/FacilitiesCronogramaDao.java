/*
 * Maps FacilitiesCronograma objects to rows of the six-column FACILITIES_CRONOGRAMA table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues copies an
 * entity's fields into a compiled insert or update statement, and readKey and readEntity turn a
 * cursor row back into a key or an entity. After an insert, updateKeyAfterInsert writes the SQLite
 * row id into the entity, and attachEntity hands each loaded entity the DaoSession held here. The
 * relationship query is built once under a lock and then reused per thread with a new parameter.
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
 * DAO for table "FACILITIES_CRONOGRAMA".
*/
public class FacilitiesCronogramaDao extends AbstractDao<FacilitiesCronograma, Long> {

    /**
     * Must match the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "FACILITIES_CRONOGRAMA";

    /**
     * Properties of entity FacilitiesCronograma.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based column position. It has to agree with the column order
         * in createTable and with the cursor offsets in readEntity, and, plus one, with the bind
         * index in bindValues. Only Id is marked as the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdFacilitiesCronograma = new Property(1, Integer.class, "idFacilitiesCronograma", false, "ID_FACILITIES_CRONOGRAMA");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property IdCliente = new Property(3, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property Imagem = new Property(4, String.class, "imagem", false, "IMAGEM");
        public final static Property DataStatusJsonFacilitiesCronogramaId = new Property(5, Long.class, "dataStatusJsonFacilitiesCronogramaId", false, "DATA_STATUS_JSON_FACILITIES_CRONOGRAMA_ID");
    };

    /**
     * Null until the relationship method first builds it; after that it is shared by all callers.
     */
    private Query<FacilitiesCronograma> dataStatusJsonFacilitiesCronograma_FacilitiesCronogramaListQuery;

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to every entity.
     */
    private DaoSession daoSession;


    public FacilitiesCronogramaDao(DaoConfig config) {
        super(config);
    }
    
    public FacilitiesCronogramaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when no
        // value is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"FACILITIES_CRONOGRAMA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_FACILITIES_CRONOGRAMA\" INTEGER," + // 1: idFacilitiesCronograma
                "\"NOME\" TEXT," + // 2: nome
                "\"ID_CLIENTE\" INTEGER," + // 3: idCliente
                "\"IMAGEM\" TEXT," + // 4: imagem
                "\"DATA_STATUS_JSON_FACILITIES_CRONOGRAMA_ID\" INTEGER);"); // 5: dataStatusJsonFacilitiesCronogramaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACILITIES_CRONOGRAMA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FacilitiesCronograma entity) {
        // The statement is reused between calls, so old bindings are cleared first. A null field
        // is then simply not bound and the column is written as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: the Property with ordinal 0 goes to position 1, ordinal
            // 5 to position 6. A null id leaves "_id" unbound, so SQLite picks a new row id.
            stmt.bindLong(1, id);
        }
 
        Integer idFacilitiesCronograma = entity.getIdFacilitiesCronograma();
        if (idFacilitiesCronograma != null) {
            stmt.bindLong(2, idFacilitiesCronograma);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(4, idCliente);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(5, imagem);
        }
 
        Long dataStatusJsonFacilitiesCronogramaId = entity.getDataStatusJsonFacilitiesCronogramaId();
        if (dataStatusJsonFacilitiesCronogramaId != null) {
            stmt.bindLong(6, dataStatusJsonFacilitiesCronogramaId);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly; the two must change together or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FacilitiesCronograma entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFacilitiesCronograma = entity.getIdFacilitiesCronograma();
        if (idFacilitiesCronograma != null) {
            stmt.bindLong(2, idFacilitiesCronograma);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(4, idCliente);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(5, imagem);
        }
 
        Long dataStatusJsonFacilitiesCronogramaId = entity.getDataStatusJsonFacilitiesCronogramaId();
        if (dataStatusJsonFacilitiesCronogramaId != null) {
            stmt.bindLong(6, dataStatusJsonFacilitiesCronogramaId);
        }
    }

    @Override
    protected final void attachEntity(FacilitiesCronograma entity) {
        super.attachEntity(entity);
        // Lets the loaded entity run its own DAO operations through the same session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when its
        // columns follow another table's in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FacilitiesCronograma readEntity(Cursor cursor, int offset) {
        // Each column gets the same null check as in bindValues, so a NULL column gives a null
        // field rather than 0 or an empty string.
        FacilitiesCronograma entity = new FacilitiesCronograma( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idFacilitiesCronograma
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCliente
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagem
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusJsonFacilitiesCronogramaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FacilitiesCronograma entity, int offset) {
        // Refills an existing object instead of creating one, using the same column offsets as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdFacilitiesCronograma(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCliente(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setImagem(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataStatusJsonFacilitiesCronogramaId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FacilitiesCronograma entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; inserting with a null id into an
        // empty table gives rowId 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FacilitiesCronograma entity) {
        // Returns null for a null entity; hasKey below has no such check and expects a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FacilitiesCronograma entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "facilitiesCronogramaList" to-many relationship of DataStatusJsonFacilitiesCronograma. */
    public List<FacilitiesCronograma> _queryDataStatusJsonFacilitiesCronograma_FacilitiesCronogramaList(Long dataStatusJsonFacilitiesCronogramaId) {
        // The lock keeps two threads from building the shared query at the same time.
        synchronized (this) {
            if (dataStatusJsonFacilitiesCronograma_FacilitiesCronogramaListQuery == null) {
                QueryBuilder<FacilitiesCronograma> queryBuilder = queryBuilder();
                // eq(null) only creates a placeholder parameter at index 0; its real value is set
                // on each call below.
                queryBuilder.where(Properties.DataStatusJsonFacilitiesCronogramaId.eq(null));
                dataStatusJsonFacilitiesCronograma_FacilitiesCronogramaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting the parameter here
        // does not change the query another thread is running.
        Query<FacilitiesCronograma> query = dataStatusJsonFacilitiesCronograma_FacilitiesCronogramaListQuery.forCurrentThread();
        // The id is compared with "=", so a null argument matches no rows and the list comes back
        // empty.
        query.setParameter(0, dataStatusJsonFacilitiesCronogramaId);
        return query.list();
    }

}
