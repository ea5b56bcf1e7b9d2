/*
 * Maps PerformanceUsuarioDetalhe entities to an eight-column SQLite table through greenDAO's
 * AbstractDao, turning entities into statement bindings and cursor rows back into entities. Three
 * sets of positions must agree: the ordinal in each Property, the column order in createTable, and
 * the slots used by bindValues (ordinal + 1) and readEntity (offset + ordinal). When the session
 * constructor is used, the DaoSession passed in is handed to every entity attached through
 * attachEntity. A lazily built, shared query lists the rows whose
 * DATA_PERFORMANCE_USUARIO_DETALHE_ID equals a given value.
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
 * DAO for table "PERFORMANCE_USUARIO_DETALHE".
*/
public class PerformanceUsuarioDetalheDao extends AbstractDao<PerformanceUsuarioDetalhe, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, so a rename has
     * to change all three together.
     */
    public static final String TABLENAME = "PERFORMANCE_USUARIO_DETALHE";

    // property -> column name
    public static class Properties {

        /**
         * The first argument is the column position read by readEntity, and true marks the primary
         * key. The key maps to "_id", the key column name that Android cursor adapters look for.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property IdCliente = new Property(3, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property Cliente = new Property(4, String.class, "cliente", false, "CLIENTE");
        public final static Property CheckIn = new Property(5, String.class, "checkIn", false, "CHECK_IN");
        public final static Property CheckOut = new Property(6, String.class, "checkOut", false, "CHECK_OUT");
        /**
         * Stored as INTEGER and read back with getLong, this is the column the cached relation
         * query filters on.
         */
        public final static Property DataPerformanceUsuarioDetalheId = new Property(7, Long.class, "dataPerformanceUsuarioDetalheId", false, "DATA_PERFORMANCE_USUARIO_DETALHE_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built at most once under the DAO's lock and then reused; each call works on a per-thread
     * copy of it.
     */
    private Query<PerformanceUsuarioDetalhe> dataStatusPerformanceUsuarioDetalhe_PerformanceUsuarioDetalheListQuery;

    public PerformanceUsuarioDetalheDao(DaoConfig config) {
        super(config);
    }
    
    public PerformanceUsuarioDetalheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, a repeat call on an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column an alias of SQLite's rowid, so inserting with
        // a null id gets a fresh rowid as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"PERFORMANCE_USUARIO_DETALHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"NOME\" TEXT," + // 2: nome
                "\"ID_CLIENTE\" INTEGER," + // 3: idCliente
                "\"CLIENTE\" TEXT," + // 4: cliente
                "\"CHECK_IN\" TEXT," + // 5: checkIn
                "\"CHECK_OUT\" TEXT," + // 6: checkOut
                "\"DATA_PERFORMANCE_USUARIO_DETALHE_ID\" INTEGER);"); // 7: dataPerformanceUsuarioDetalheId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERFORMANCE_USUARIO_DETALHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PerformanceUsuarioDetalhe entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes those skipped slots NULL instead of keeping the previous
        // entity's values.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite assigns the next rowid on insert, and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        // Integer fields are widened to long for bindLong and read back with getInt, so values
        // round-trip within the int range.
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(4, idCliente);
        }
 
        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(5, cliente);
        }
 
        String checkIn = entity.getCheckIn();
        if (checkIn != null) {
            stmt.bindString(6, checkIn);
        }
 
        String checkOut = entity.getCheckOut();
        if (checkOut != null) {
            stmt.bindString(7, checkOut);
        }
 
        Long dataPerformanceUsuarioDetalheId = entity.getDataPerformanceUsuarioDetalheId();
        if (dataPerformanceUsuarioDetalheId != null) {
            stmt.bindLong(8, dataPerformanceUsuarioDetalheId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PerformanceUsuarioDetalhe entity) {
        // Does the same binding as the DatabaseStatement overload, but for a raw Android
        // statement. The two must change together or the two insert paths will write different
        // columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(4, idCliente);
        }
 
        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(5, cliente);
        }
 
        String checkIn = entity.getCheckIn();
        if (checkIn != null) {
            stmt.bindString(6, checkIn);
        }
 
        String checkOut = entity.getCheckOut();
        if (checkOut != null) {
            stmt.bindString(7, checkOut);
        }
 
        Long dataPerformanceUsuarioDetalheId = entity.getDataPerformanceUsuarioDetalheId();
        if (dataPerformanceUsuarioDetalheId != null) {
            stmt.bindLong(8, dataPerformanceUsuarioDetalheId);
        }
    }

    @Override
    protected final void attachEntity(PerformanceUsuarioDetalhe entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its own session-based operations can run; a null
        // session leaves it detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block. With offset 3 (for example after
        // joined columns), id is read from column 3 and checkOut from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PerformanceUsuarioDetalhe readEntity(Cursor cursor, int offset) {
        // Each isNull check turns a NULL column into a null field. Without it, getInt and getLong
        // would return 0 for NULL.
        PerformanceUsuarioDetalhe entity = new PerformanceUsuarioDetalhe(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCliente
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cliente
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // checkIn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // checkOut
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataPerformanceUsuarioDetalheId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PerformanceUsuarioDetalhe entity, int offset) {
        // Overwrites an existing instance in place rather than creating a new one, so references
        // held elsewhere see the reloaded values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCliente(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCliente(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheckIn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCheckOut(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataPerformanceUsuarioDetalheId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PerformanceUsuarioDetalhe entity, long rowId) {
        // Because _id aliases rowid, the insert's rowId is the primary key. Storing it on the
        // entity lets later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PerformanceUsuarioDetalhe entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PerformanceUsuarioDetalhe entity) {
        // True once id is set, whether by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows of this type in place.
        return true;
    }
    
    /** Internal query for the entries linked through dataPerformanceUsuarioDetalheId. */
    public List<PerformanceUsuarioDetalhe> _queryDataStatusPerformanceUsuarioDetalhe_PerformanceUsuarioDetalheList(Long dataPerformanceUsuarioDetalheId) {
        // The lock covers only the lazy build, so concurrent first calls cannot both create the
        // query; the list call itself runs outside the lock.
        synchronized (this) {
            if (dataStatusPerformanceUsuarioDetalhe_PerformanceUsuarioDetalheListQuery == null) {
                QueryBuilder<PerformanceUsuarioDetalhe> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; every call replaces it through setParameter
                // before running.
                queryBuilder.where(Properties.DataPerformanceUsuarioDetalheId.eq(null));
                dataStatusPerformanceUsuarioDetalhe_PerformanceUsuarioDetalheListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // cannot clash with other threads using the shared query.
        Query<PerformanceUsuarioDetalhe> query = dataStatusPerformanceUsuarioDetalhe_PerformanceUsuarioDetalheListQuery.forCurrentThread();
        // A null argument matches no rows and returns an empty list, because SQL equality with
        // NULL is never true.
        query.setParameter(0, dataPerformanceUsuarioDetalheId);
        return query.list();
    }

}
