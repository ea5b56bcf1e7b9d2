/*
 * Maps Canal objects to the CANAL SQLite table for greenDAO. Properties fixes each field's ordinal
 * and column name, and createTable lays the columns out in that same order. bindValues writes an
 * entity into statement parameters at ordinal+1, and readEntity reads it back at offset+ordinal,
 * so these three must be changed together. After an insert the generated row id is copied into the
 * entity, and a cached parameterized query serves the to-many link from DataStatusJsonCanal
 * through dataStatusJsonCanalId.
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

public class CanalDao extends AbstractDao<Canal, Long> {

    public static final String TABLENAME = "CANAL";

    /**
     * Properties of entity Canal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the cursor positions readEntity reads and, plus one, the bind
         * positions bindValues writes; Id is the only primary-key property and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdEmpresa = new Property(3, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IsAtivo = new Property(5, Boolean.class, "isAtivo", false, "IS_ATIVO");
        public final static Property DataStatusJsonCanalId = new Property(6, Long.class, "dataStatusJsonCanalId", false, "DATA_STATUS_JSON_CANAL_ID");
    }

    ;

    /**
     * Built once on first use and then reused; _queryDataStatusJsonCanal_CanalList guards its
     * creation with synchronized.
     */
    private Query<Canal> dataStatusJsonCanal_CanalListQuery;

    public CanalDao(DaoConfig config) {
        super(config);
    }

    public CanalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a table that already exists does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid alias and assigns it when
        // an insert leaves it NULL; the Boolean isAtivo is stored as an INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"CANAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_EMPRESA\" INTEGER," + // 3: idEmpresa
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"IS_ATIVO\" INTEGER," + // 5: isAtivo
                "\"DATA_STATUS_JSON_CANAL_ID\" INTEGER);"); // 6: dataStatusJsonCanalId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CANAL\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Canal entity) {
        // Clearing first matters because the statement is reused: a null field is simply not
        // bound, so without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }

        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(4, idEmpresa);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        Boolean isAtivo = entity.getIsAtivo();
        if (isAtivo != null) {
            // true is bound as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(6, isAtivo ? 1L : 0L);
        }

        Long dataStatusJsonCanalId = entity.getDataStatusJsonCanalId();
        if (dataStatusJsonCanalId != null) {
            stmt.bindLong(7, dataStatusJsonCanalId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Canal entity) {
        // Does the same binding as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement; keep the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }

        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(4, idEmpresa);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        Boolean isAtivo = entity.getIsAtivo();
        if (isAtivo != null) {
            stmt.bindLong(6, isAtivo ? 1L : 0L);
        }

        Long dataStatusJsonCanalId = entity.getDataStatusJsonCanalId();
        if (dataStatusJsonCanalId != null) {
            stmt.bindLong(7, dataStatusJsonCanalId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, matching Properties.Id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Canal readEntity(Cursor cursor, int offset) {
        // offset lets the same reader take Canal columns out of a wider cursor; for example, with
        // offset 7, id is read from column 7 and nome from column 8.
        Canal entity = new Canal( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idEmpresa
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isAtivo
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataStatusJsonCanalId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Canal entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdEmpresa(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // A NULL IS_ATIVO stays null here rather than becoming false.
        entity.setIsAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDataStatusJsonCanalId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Canal entity, long rowId) {
        // rowId is the value SQLite gave the INTEGER PRIMARY KEY, so writing it back lets later
        // updates and deletes find this entity by its key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Canal entity) {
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
    public boolean hasKey(Canal entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "canalList" to-many relationship of DataStatusJsonCanal.
     */
    public List<Canal> _queryDataStatusJsonCanal_CanalList(Long dataStatusJsonCanalId) {
        // Synchronizing on the DAO ensures only one thread builds the shared query.
        synchronized (this) {
            if (dataStatusJsonCanal_CanalListQuery == null) {
                QueryBuilder<Canal> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; the real id is set on each call below.
                queryBuilder.where(Properties.DataStatusJsonCanalId.eq(null));
                dataStatusJsonCanal_CanalListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so the setParameter call below
        // cannot change the value another thread is about to run.
        Query<Canal> query = dataStatusJsonCanal_CanalListQuery.forCurrentThread();
        // Parameter 0 is the single slot from the where clause; for example, id 42 returns every
        // Canal whose DATA_STATUS_JSON_CANAL_ID is 42.
        query.setParameter(0, dataStatusJsonCanalId);
        return query.list();
    }

}
