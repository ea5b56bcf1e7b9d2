/*
 * Maps AtividadeFormulario entities to rows of the ATIVIDADE_FORMULARIO table through greenDAO's
 * AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes in
 * both bindValues overloads and the cursor offsets in both readEntity overloads describe the same
 * seven columns in one order, so they must change together. Writes copy getters into a bound
 * statement, reads build or refill an entity from a cursor, and an insert copies the new row id
 * back into the entity. A cached query, built on first use, lists the rows whose ATIVIDADE_ID
 * equals a given Atividade id.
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
 * DAO for table "ATIVIDADE_FORMULARIO".
 */
public class AtividadeFormularioDao extends AbstractDao<AtividadeFormulario, Long> {

    public static final String TABLENAME = "ATIVIDADE_FORMULARIO";
    /**
     * Cached query for _queryAtividade_AtividadeFormularioList; it is null until the first call
     * and reused after that.
     */
    private Query<AtividadeFormulario> atividade_AtividadeFormularioListQuery;

    public AtividadeFormularioDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class. No attachEntity override hands it to entities; each
     * entity fetches its own DAO instead.
     */
    public AtividadeFormularioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the create do nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, the SQLite rowid alias, and ATIVO holds 1 or 0; all other
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ATIVIDADE_FORMULARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_ATIVIDADE\" INTEGER," + // 1: idAtividade
                "\"ID_FORMULARIO\" INTEGER," + // 2: idFormulario
                "\"ID_PROCESSO\" INTEGER," + // 3: idProcesso
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"ATIVIDADE_ID\" INTEGER);"); // 6: atividadeId
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATIVIDADE_FORMULARIO\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings drops the previous entity's values, so a null field is left unbound and stored
     * as NULL. Index n binds the property with ordinal n-1, e.g. atividadeId has ordinal 6 and
     * binds at index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AtividadeFormulario entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idAtividade = entity.getIdAtividade();
        if (idAtividade != null) {
            stmt.bindLong(2, idAtividade);
        }

        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(3, idFormulario);
        }

        Integer idProcesso = entity.getIdProcesso();
        if (idProcesso != null) {
            stmt.bindLong(4, idProcesso);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // True becomes 1L and false becomes 0L for the INTEGER column.
            stmt.bindLong(6, ativo ? 1L : 0L);
        }

        Long atividadeId = entity.getAtividadeId();
        if (atividadeId != null) {
            stmt.bindLong(7, atividadeId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both overloads must
     * bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AtividadeFormulario entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idAtividade = entity.getIdAtividade();
        if (idAtividade != null) {
            stmt.bindLong(2, idAtividade);
        }

        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(3, idFormulario);
        }

        Integer idProcesso = entity.getIdProcesso();
        if (idProcesso != null) {
            stmt.bindLong(4, idProcesso);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L : 0L);
        }

        Long atividadeId = entity.getAtividadeId();
        if (atividadeId != null) {
            stmt.bindLong(7, atividadeId);
        }
    }

    /**
     * The key is at offset+0, where offset is the position at which this entity's columns begin in
     * the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads seven columns starting at offset into the full constructor. A NULL column gives a null
     * field, and ATIVO becomes true for any non-zero value, so a stored 0 gives false.
     */
    @Override
    public AtividadeFormulario readEntity(Cursor cursor, int offset) {
        AtividadeFormulario entity = new AtividadeFormulario( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idAtividade
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idFormulario
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idProcesso
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // atividadeId
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same column mapping as the overload that
     * constructs a new entity.
     */
    @Override
    public void readEntity(Cursor cursor, AtividadeFormulario entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAtividade(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdFormulario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdProcesso(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setAtividadeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * The insert's rowid is the _id value, so it becomes the entity's id. For example, if SQLite
     * assigns 12, getId() returns 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(AtividadeFormulario entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(AtividadeFormulario entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; false means no id has been set yet.
     */
    @Override
    public boolean hasKey(AtividadeFormulario entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "atividadeFormularioList" to-many relationship of Atividade.
     */
    public List<AtividadeFormulario> _queryAtividade_AtividadeFormularioList(Long atividadeId) {
        // Builds the query only once, under the DAO's lock. eq(null) reserves parameter 0 for the
        // id that is set below.
        synchronized (this) {
            if (atividade_AtividadeFormularioListQuery == null) {
                QueryBuilder<AtividadeFormulario> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.AtividadeId.eq(null));
                atividade_AtividadeFormularioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance, so setParameter here cannot alter
        // another thread's query. For example, an atividadeId of 3 lists the rows with
        // ATIVIDADE_ID 3.
        Query<AtividadeFormulario> query = atividade_AtividadeFormularioListQuery.forCurrentThread();
        query.setParameter(0, atividadeId);
        return query.list();
    }

    /**
     * Properties of entity AtividadeFormulario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset used in readEntity and one less than the bind index;
         * Id is the primary key, mapped to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAtividade = new Property(1, Integer.class, "idAtividade", false, "ID_ATIVIDADE");
        public final static Property IdFormulario = new Property(2, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdProcesso = new Property(3, Integer.class, "idProcesso", false, "ID_PROCESSO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property AtividadeId = new Property(6, Long.class, "atividadeId", false, "ATIVIDADE_ID");
    }

}
