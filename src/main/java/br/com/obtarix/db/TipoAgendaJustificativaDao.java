/*
 * Maps TipoAgendaJustificativa entities to the TIPO_AGENDA_JUSTIFICATIVA SQLite table for
 * greenDAO's AbstractDao, which calls these overrides while inserting, loading and updating.
 * createTable and dropTable manage the schema. The bindValues methods write fields into parameters
 * 1 to 6, and the readEntity methods read them back from cursor columns offset to offset+5. The
 * schema order, the Properties ordinals, the bind indexes and the cursor reads must therefore all
 * agree. A cached, parameterized query lists the rows linked to one
 * dataStatusTipoAgendaJustificativaId.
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

public class TipoAgendaJustificativaDao extends AbstractDao<TipoAgendaJustificativa, Long> {

    public static final String TABLENAME = "TIPO_AGENDA_JUSTIFICATIVA";

    /**
     * Properties of entity TipoAgendaJustificativa.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position that readEntity reads at offset plus ordinal, and
         * one less than its bind index. The last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdEmpresa = new Property(2, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusTipoAgendaJustificativaId = new Property(5, Long.class, "dataStatusTipoAgendaJustificativaId", false, "DATA_STATUS_TIPO_AGENDA_JUSTIFICATIVA_ID");
    }

    /**
     * Built lazily, once per DAO, by the relation query method below. It is shared across threads,
     * and each thread gets its own copy through forCurrentThread.
     */
    private Query<TipoAgendaJustificativa> dataStatusTipoAgendaJustificativa_TipoAgendaJustificativaListQuery;

    public TipoAgendaJustificativaDao(DaoConfig config) {
        super(config);
    }

    public TipoAgendaJustificativaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left in place instead of the statement
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Booleans are stored in INTEGER columns as 0 or 1. "_id" INTEGER PRIMARY KEY aliases
        // SQLite's rowid, which is why the id can come from the insert's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TIPO_AGENDA_JUSTIFICATIVA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_EMPRESA\" INTEGER," + // 2: idEmpresa
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DATA_STATUS_TIPO_AGENDA_JUSTIFICATIVA_ID\" INTEGER);"); // 5: dataStatusTipoAgendaJustificativaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIPO_AGENDA_JUSTIFICATIVA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TipoAgendaJustificativa entity) {
        // The statement is reused across entities, so the previous bindings are cleared first. A
        // null field is then left unbound and is written as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(3, idEmpresa);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0. readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }

        Long dataStatusTipoAgendaJustificativaId = entity.getDataStatusTipoAgendaJustificativaId();
        if (dataStatusTipoAgendaJustificativaId != null) {
            stmt.bindLong(6, dataStatusTipoAgendaJustificativaId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android SQLiteStatement path. Both
     * overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TipoAgendaJustificativa entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(3, idEmpresa);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }

        Long dataStatusTipoAgendaJustificativaId = entity.getDataStatusTipoAgendaJustificativaId();
        if (dataStatusTipoAgendaJustificativaId != null) {
            stmt.bindLong(6, dataStatusTipoAgendaJustificativaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id. The offset lets the key be read from rows where this entity's
        // columns start later, as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TipoAgendaJustificativa readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a null field rather than 0
        // or false. For example, a NULL ATIVO gives null, and a stored 0 gives false.
        TipoAgendaJustificativa entity = new TipoAgendaJustificativa( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idEmpresa
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // dataStatusTipoAgendaJustificativaId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TipoAgendaJustificativa entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdEmpresa(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDataStatusTipoAgendaJustificativaId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TipoAgendaJustificativa entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 42 ends with
        // getId() equal to 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TipoAgendaJustificativa entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TipoAgendaJustificativa entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write the generated row id back through
        // updateKeyAfterInsert.
        return true;
    }
    
    /** Internal query to resolve the "tipoAgendaJustificativaList" to-many relationship of DataStatusTipoAgendaJustificativa. */
    public List<TipoAgendaJustificativa> _queryDataStatusTipoAgendaJustificativa_TipoAgendaJustificativaList(Long dataStatusTipoAgendaJustificativaId) {
        // The lock covers only the lazy build, so two threads cannot both create the shared query.
        // eq(null) is a placeholder that setParameter replaces below.
        synchronized (this) {
            if (dataStatusTipoAgendaJustificativa_TipoAgendaJustificativaListQuery == null) {
                QueryBuilder<TipoAgendaJustificativa> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusTipoAgendaJustificativaId.eq(null));
                dataStatusTipoAgendaJustificativa_TipoAgendaJustificativaListQuery = queryBuilder.build();
            }
        }
        // Gets a per-thread instance, so setting parameter 0 here does not disturb callers on
        // other threads.
        Query<TipoAgendaJustificativa> query = dataStatusTipoAgendaJustificativa_TipoAgendaJustificativaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusTipoAgendaJustificativaId);
        return query.list();
    }

}
