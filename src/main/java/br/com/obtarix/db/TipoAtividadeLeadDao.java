/*
 * Maps TipoAtividadeLead entities to the TIPO_ATIVIDADE_LEAD SQLite table for greenDAO's
 * AbstractDao, which calls these overrides while inserting, loading and updating. createTable and
 * dropTable manage the schema. The bindValues methods write the seven fields into parameters 1 to
 * 7, and the readEntity methods read them back from cursor columns offset to offset+6. Schema
 * order, Properties ordinals, bind indexes and cursor reads must therefore stay aligned. The key
 * is the nullable Long id in column _id, taken from the SQLite row id after insert. A cached,
 * parameterized query lists the rows that share one statusTipoAtividadeLeadId.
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

public class TipoAtividadeLeadDao extends AbstractDao<TipoAtividadeLead, Long> {

    public static final String TABLENAME = "TIPO_ATIVIDADE_LEAD";

    /**
     * Properties of entity TipoAtividadeLead.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor positions relative to offset, and each bind index is the
         * ordinal plus one. The last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdAtividadeLead = new Property(2, Integer.class, "idAtividadeLead", false, "ID_ATIVIDADE_LEAD");
        public final static Property Icone = new Property(3, String.class, "icone", false, "ICONE");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property StatusTipoAtividadeLeadId = new Property(6, Long.class, "statusTipoAtividadeLeadId", false, "STATUS_TIPO_ATIVIDADE_LEAD_ID");
    }

    /**
     * Created on first use by the relation query method and then reused by every later call on
     * this DAO.
     */
    private Query<TipoAtividadeLead> dataStatusTipoAtividadeLead_TipoAtividadeLeadListQuery;

    public TipoAtividadeLeadDao(DaoConfig config) {
        super(config);
    }

    public TipoAtividadeLeadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the statement a no-op when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ATIVO holds 0 or 1. ICONE and NOME are TEXT. "_id" INTEGER PRIMARY KEY aliases SQLite's
        // rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"TIPO_ATIVIDADE_LEAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_ATIVIDADE_LEAD\" INTEGER," + // 2: idAtividadeLead
                "\"ICONE\" TEXT," + // 3: icone
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"STATUS_TIPO_ATIVIDADE_LEAD_ID\" INTEGER);"); // 6: statusTipoAtividadeLeadId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIPO_ATIVIDADE_LEAD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TipoAtividadeLead entity) {
        // Clearing first keeps values from the previously bound entity out of this statement. Null
        // fields are then skipped and end up as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idAtividadeLead = entity.getIdAtividadeLead();
        if (idAtividadeLead != null) {
            // The Integer widens to long, because SQLite binds all integers as 64-bit.
            stmt.bindLong(3, idAtividadeLead);
        }

        String icone = entity.getIcone();
        if (icone != null) {
            stmt.bindString(4, icone);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Example: ativo true binds 1, false binds 0, and null is left unbound.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }

        Long statusTipoAtividadeLeadId = entity.getStatusTipoAtividadeLeadId();
        if (statusTipoAtividadeLeadId != null) {
            stmt.bindLong(7, statusTipoAtividadeLeadId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any column change must
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TipoAtividadeLead entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idAtividadeLead = entity.getIdAtividadeLead();
        if (idAtividadeLead != null) {
            stmt.bindLong(3, idAtividadeLead);
        }

        String icone = entity.getIcone();
        if (icone != null) {
            stmt.bindString(4, icone);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }

        Long statusTipoAtividadeLeadId = entity.getStatusTipoAtividadeLeadId();
        if (statusTipoAtividadeLeadId != null) {
            stmt.bindLong(7, statusTipoAtividadeLeadId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. The offset allows rows in which
        // other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TipoAtividadeLead readEntity(Cursor cursor, int offset) {
        // Every column is null-checked before it is read, so a NULL ID_ATIVIDADE_LEAD yields null
        // instead of 0. ATIVO becomes true for any non-zero value.
        TipoAtividadeLead entity = new TipoAtividadeLead( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idAtividadeLead
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icone
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // statusTipoAtividadeLeadId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TipoAtividadeLead entity, int offset) {
        // Fills an existing instance field by field, using the same positions as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdAtividadeLead(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIcone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setStatusTipoAtividadeLeadId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TipoAtividadeLead entity, long rowId) {
        // Example: after an insert that SQLite assigns row id 7, the entity's id becomes 7 and 7
        // is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TipoAtividadeLead entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TipoAtividadeLead entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write the generated row id back through
        // updateKeyAfterInsert.
        return true;
    }
    
    /** Internal query to resolve the "tipoAtividadeLeadList" to-many relationship of DataStatusTipoAtividadeLead. */
    public List<TipoAtividadeLead> _queryDataStatusTipoAtividadeLead_TipoAtividadeLeadList(Long statusTipoAtividadeLeadId) {
        // Synchronized so that concurrent first calls build the shared query only once. The null
        // in eq is a placeholder that each call replaces.
        synchronized (this) {
            if (dataStatusTipoAtividadeLead_TipoAtividadeLeadListQuery == null) {
                QueryBuilder<TipoAtividadeLead> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusTipoAtividadeLeadId.eq(null));
                dataStatusTipoAtividadeLead_TipoAtividadeLeadListQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own query instance, so the parameter set below cannot leak
        // between concurrent calls.
        Query<TipoAtividadeLead> query = dataStatusTipoAtividadeLead_TipoAtividadeLeadListQuery.forCurrentThread();
        // Parameter 0 is the single WHERE placeholder on STATUS_TIPO_ATIVIDADE_LEAD_ID.
        query.setParameter(0, statusTipoAtividadeLeadId);
        return query.list();
    }

}
