/*
 * Maps MetaIndicadorSinteticoUsuarioHierarquia entities to and from one SQLite table through
 * greenDAO. The Properties ordinals fix the column order, and every other method depends on that
 * order: createTable declares the columns in it, both bindValues overloads bind parameter
 * ordinal+1, and readEntity reads cursor column offset+ordinal. Keys are nullable Longs on the
 * "_id" INTEGER PRIMARY KEY, so SQLite assigns a row id when none is bound, and
 * updateKeyAfterInsert copies it back. A lazily built, cached query returns all rows whose
 * DATA_META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA_ID matches a given parent id.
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
 * DAO for table "META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA".
*/
public class MetaIndicadorSinteticoUsuarioHierarquiaDao extends AbstractDao<MetaIndicadorSinteticoUsuarioHierarquia, Long> {

    public static final String TABLENAME = "META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA";

    /**
     * Properties of entity MetaIndicadorSinteticoUsuarioHierarquia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which is the cursor offset and the bind
         * index minus one, so reordering or inserting entries breaks reading and writing unless
         * createTable, bindValues and readEntity change with it; the boolean marks Id as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property Imagem = new Property(3, String.class, "imagem", false, "IMAGEM");
        public final static Property Cor = new Property(4, String.class, "cor", false, "COR");
        public final static Property IdTipoCargo = new Property(5, Integer.class, "idTipoCargo", false, "ID_TIPO_CARGO");
        public final static Property CumpriuMeta = new Property(6, Boolean.class, "cumpriuMeta", false, "CUMPRIU_META");
        public final static Property DataMetaIndicadorSinteticoUsuarioHierarquiaId = new Property(7, Long.class, "dataMetaIndicadorSinteticoUsuarioHierarquiaId", false, "DATA_META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA_ID");
    }

    /**
     * Built once on first use and then shared by all callers; each call takes a per-thread copy
     * before setting its parameter.
     */
    private Query<MetaIndicadorSinteticoUsuarioHierarquia> dataStatusMetaIndicadorSinteticoUsuarioHierarquia_MetaIndicadorSinteticoUsuarioHierarquiaListQuery;

    public MetaIndicadorSinteticoUsuarioHierarquiaDao(DaoConfig config) {
        super(config);
    }
    
    public MetaIndicadorSinteticoUsuarioHierarquiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is a no-op on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"NOME\" TEXT," + // 2: nome
                "\"IMAGEM\" TEXT," + // 3: imagem
                "\"COR\" TEXT," + // 4: cor
                "\"ID_TIPO_CARGO\" INTEGER," + // 5: idTipoCargo
                "\"CUMPRIU_META\" INTEGER," + // 6: cumpriuMeta
                "\"DATA_META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA_ID\" INTEGER);"); // 7: dataMetaIndicadorSinteticoUsuarioHierarquiaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaIndicadorSinteticoUsuarioHierarquia entity) {
        // Statements are reused across entities and null fields are skipped below, so clearing
        // first makes every skipped field NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next row id to the
        // INTEGER PRIMARY KEY column.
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
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(4, imagem);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        Integer idTipoCargo = entity.getIdTipoCargo();
        if (idTipoCargo != null) {
            stmt.bindLong(6, idTipoCargo);
        }
 
        Boolean cumpriuMeta = entity.getCumpriuMeta();
        if (cumpriuMeta != null) {
            // Booleans are stored as 1 or 0 in the INTEGER column, and readEntity turns any
            // non-zero value back into true.
            stmt.bindLong(7, cumpriuMeta ? 1L: 0L);
        }
 
        Long dataMetaIndicadorSinteticoUsuarioHierarquiaId = entity.getDataMetaIndicadorSinteticoUsuarioHierarquiaId();
        if (dataMetaIndicadorSinteticoUsuarioHierarquiaId != null) {
            stmt.bindLong(8, dataMetaIndicadorSinteticoUsuarioHierarquiaId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement, so the two
     * must be kept identical in index and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaIndicadorSinteticoUsuarioHierarquia entity) {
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
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(4, imagem);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        Integer idTipoCargo = entity.getIdTipoCargo();
        if (idTipoCargo != null) {
            stmt.bindLong(6, idTipoCargo);
        }
 
        Boolean cumpriuMeta = entity.getCumpriuMeta();
        if (cumpriuMeta != null) {
            stmt.bindLong(7, cumpriuMeta ? 1L: 0L);
        }
 
        Long dataMetaIndicadorSinteticoUsuarioHierarquiaId = entity.getDataMetaIndicadorSinteticoUsuarioHierarquiaId();
        if (dataMetaIndicadorSinteticoUsuarioHierarquiaId != null) {
            stmt.bindLong(8, dataMetaIndicadorSinteticoUsuarioHierarquiaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, matching Id's ordinal 0; a NULL column yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MetaIndicadorSinteticoUsuarioHierarquia readEntity(Cursor cursor, int offset) {
        // Column offset+n feeds constructor argument n, so with offset 3 the id comes from column
        // 3 and cumpriuMeta from column 9; each NULL column becomes a null field instead of 0 or
        // false.
        MetaIndicadorSinteticoUsuarioHierarquia entity = new MetaIndicadorSinteticoUsuarioHierarquia( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagem
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cor
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idTipoCargo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // cumpriuMeta
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataMetaIndicadorSinteticoUsuarioHierarquiaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MetaIndicadorSinteticoUsuarioHierarquia entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the constructor
        // form, so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdTipoCargo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCumpriuMeta(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDataMetaIndicadorSinteticoUsuarioHierarquiaId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MetaIndicadorSinteticoUsuarioHierarquia entity, long rowId) {
        // Stores the row id SQLite assigned during insert on the entity, so a later update or
        // delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MetaIndicadorSinteticoUsuarioHierarquia entity) {
        // Null-tolerant: a null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MetaIndicadorSinteticoUsuarioHierarquia entity) {
        // A null id means the entity has never been inserted or had its key set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh write back to this table.
        return true;
    }
    
    /** Internal query to resolve the "metaIndicadorSinteticoUsuarioHierarquiaList" to-many relationship of DataStatusMetaIndicadorSinteticoUsuarioHierarquia. */
    public List<MetaIndicadorSinteticoUsuarioHierarquia> _queryDataStatusMetaIndicadorSinteticoUsuarioHierarquia_MetaIndicadorSinteticoUsuarioHierarquiaList(Long dataMetaIndicadorSinteticoUsuarioHierarquiaId) {
        // Locking only the lazy build keeps two threads from each building and storing a query on
        // first use.
        synchronized (this) {
            if (dataStatusMetaIndicadorSinteticoUsuarioHierarquia_MetaIndicadorSinteticoUsuarioHierarquiaListQuery == null) {
                QueryBuilder<MetaIndicadorSinteticoUsuarioHierarquia> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real parent id is filled in by
                // setParameter for each call.
                queryBuilder.where(Properties.DataMetaIndicadorSinteticoUsuarioHierarquiaId.eq(null));
                dataStatusMetaIndicadorSinteticoUsuarioHierarquia_MetaIndicadorSinteticoUsuarioHierarquiaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here cannot overwrite another thread's value on the shared query.
        Query<MetaIndicadorSinteticoUsuarioHierarquia> query = dataStatusMetaIndicadorSinteticoUsuarioHierarquia_MetaIndicadorSinteticoUsuarioHierarquiaListQuery.forCurrentThread();
        // Index 0 is the single where condition built above; a null id is passed through
        // unchanged.
        query.setParameter(0, dataMetaIndicadorSinteticoUsuarioHierarquiaId);
        return query.list();
    }

}
