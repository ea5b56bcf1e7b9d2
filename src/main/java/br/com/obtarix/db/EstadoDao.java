/*
 * EstadoDao maps Estado objects to the ESTADO SQLite table through greenDAO's AbstractDao.
 * Properties gives each column an ordinal, which is its position in the table and its cursor
 * offset in readEntity. The ordinal plus one is its bind index in bindValues, so all three must
 * stay in step when a column is added. After loading, attachEntity hands the session to the entity
 * so its delete, update, refresh and relation lookups work. _queryDataStatusEstado_EstadoList
 * returns the states linked to one DataStatusEstado key.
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
 * DAO for table "ESTADO".
 */
public class EstadoDao extends AbstractDao<Estado, Long> {

    public static final String TABLENAME = "ESTADO";

    /**
     * Properties of entity Estado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key. The _id column is declared INTEGER PRIMARY KEY, so in SQLite
         * it is the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UF = new Property(1, String.class, "UF", false, "UF");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusEstadoId = new Property(5, Long.class, "dataStatusEstadoId", false, "DATA_STATUS_ESTADO_ID");
    }

    /**
     * Kept only to pass to each attached entity. It is null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and reused by every later call.
     */
    private Query<Estado> dataStatusEstado_EstadoListQuery;

    public EstadoDao(DaoConfig config) {
        super(config);
    }

    public EstadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ATIVO holds a boolean stored as the integer 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"ESTADO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UF\" TEXT," + // 1: UF
                "\"NOME\" TEXT," + // 2: nome
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_STATUS_ESTADO_ID\" INTEGER);"); // 5: dataStatusEstadoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ESTADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Estado entity) {
        // Clearing first matters because statements are reused. A null field is skipped below and
        // must bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so each index is the property ordinal plus one.
            stmt.bindLong(1, id);
        }

        String UF = entity.getUF();
        if (UF != null) {
            stmt.bindString(2, UF);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(5, ativo ? 1L : 0L);
        }

        Long dataStatusEstadoId = entity.getDataStatusEstadoId();
        if (dataStatusEstadoId != null) {
            stmt.bindLong(6, dataStatusEstadoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Estado entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String UF = entity.getUF();
        if (UF != null) {
            stmt.bindString(2, UF);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L : 0L);
        }

        Long dataStatusEstadoId = entity.getDataStatusEstadoId();
        if (dataStatusEstadoId != null) {
            stmt.bindLong(6, dataStatusEstadoId);
        }
    }

    @Override
    protected final void attachEntity(Estado entity) {
        super.attachEntity(entity);
        // Gives the loaded entity the session. For Estado this resets the static session that
        // every instance shares.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, so the row may start at a later column of the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Estado readEntity(Cursor cursor, int offset) {
        // Each column is read only if it is not NULL, so a NULL stays null rather than becoming 0
        // or false.
        Estado entity = new Estado(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UF
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusEstadoId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Estado entity, int offset) {
        // Refills an existing instance in place, column by column, in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUF(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataStatusEstadoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Estado entity, long rowId) {
        // Copies the SQLite row id into the entity. Because _id is the rowid, this is the key the
        // row now has.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Estado entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Estado entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "estadoList" to-many relationship of DataStatusEstado.
     */
    public List<Estado> _queryDataStatusEstado_EstadoList(Long dataStatusEstadoId) {
        synchronized (this) {
            if (dataStatusEstado_EstadoListQuery == null) {
                QueryBuilder<Estado> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot. The real key is set as parameter 0 on
                // each call.
                queryBuilder.where(Properties.DataStatusEstadoId.eq(null));
                dataStatusEstado_EstadoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy for this thread, so setting the parameter here does not
        // race with other threads using the shared query.
        Query<Estado> query = dataStatusEstado_EstadoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusEstadoId);
        return query.list();
    }

}
