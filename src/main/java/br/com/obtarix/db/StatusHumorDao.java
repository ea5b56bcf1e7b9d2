/*
 * StatusHumorDao maps StatusHumor objects to the STATUS_HUMOR SQLite table through greenDAO's
 * AbstractDao. Each of the five fields has one fixed position that must agree across Properties,
 * the createTable column list, the bind indexes (position plus one) and the cursor offsets in
 * readEntity. Nullable fields are left unbound so they are stored as NULL, and booleans are stored
 * as the integers 1 or 0. attachEntity hands this DAO's session to each entity, which lets the
 * entity run its own delete, update, refresh and humor list lookup.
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
 * DAO for table "STATUS_HUMOR".
 */
public class StatusHumorDao extends AbstractDao<StatusHumor, Long> {

    public static final String TABLENAME = "STATUS_HUMOR";

    /**
     * Properties of entity StatusHumor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by the readEntity offsets; Id maps to
         * "_id" and is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Respodido = new Property(1, Boolean.class, "respodido", false, "RESPODIDO");
        public final static Property Pergunta = new Property(2, String.class, "pergunta", false, "PERGUNTA");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * attachEntity passes that null on, and the entity's delete, update and refresh then throw
     * DaoException.
     */
    private DaoSession daoSession;

    public StatusHumorDao(DaoConfig config) {
        super(config);
    }

    public StatusHumorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting with no id
        // gets a generated key that updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"STATUS_HUMOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RESPODIDO\" INTEGER," + // 1: respodido
                "\"PERGUNTA\" TEXT," + // 2: pergunta
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER);"); // 4: ativo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATUS_HUMOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatusHumor entity) {
        // Bindings persist on a reused statement, so they are cleared first; otherwise a null
        // field would reuse the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean respodido = entity.getRespodido();
        if (respodido != null) {
            // Example: true is bound as 1 and false as 0, and readEntity turns any non-zero stored
            // value back into true.
            stmt.bindLong(2, respodido ? 1L : 0L);
        }

        String pergunta = entity.getPergunta();
        if (pergunta != null) {
            stmt.bindString(3, pergunta);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L : 0L);
        }
    }

    /**
     * Performs the same binding as the overload above, but for the platform SQLiteStatement; the
     * two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StatusHumor entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean respodido = entity.getRespodido();
        if (respodido != null) {
            stmt.bindLong(2, respodido ? 1L : 0L);
        }

        String pergunta = entity.getPergunta();
        if (pergunta != null) {
            stmt.bindString(3, pergunta);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L : 0L);
        }
    }

    @Override
    protected final void attachEntity(StatusHumor entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity and gives it this DAO's session, so its
        // own operations and relation lookups have a target.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public StatusHumor readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 3, the id comes
        // from column 3 and ativo from column 7.
        StatusHumor entity = new StatusHumor( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // respodido
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pergunta
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // ativo
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StatusHumor entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRespodido(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setPergunta(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(StatusHumor entity, long rowId) {
        // Copies the new SQLite rowId into the entity, so the caller's object carries its key
        // after the insert.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(StatusHumor entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(StatusHumor entity) {
        // A null entity throws NullPointerException here, whereas getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
