/*
 * Maps MetaIndicadorSinteticoUsuario objects to and from the META_INDICADOR_SINTETICO_USUARIO
 * SQLite table through greenDAO's AbstractDao. On writes, bindValues copies entity fields into
 * statement parameters 1 to 7. On reads, readEntity copies cursor columns from a given offset back
 * into an entity, either a new one or one being refreshed. The primary key is the "_id" column,
 * which is written back into the entity after an insert. attachEntity gives each managed entity
 * the DaoSession, and a lazily built, shared query loads rows by their
 * DATA_META_INDICADOR_SINTETICO_USUARIO_ID value for a to-many relationship.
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
 * DAO for table "META_INDICADOR_SINTETICO_USUARIO".
*/
public class MetaIndicadorSinteticoUsuarioDao extends AbstractDao<MetaIndicadorSinteticoUsuario, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "META_INDICADOR_SINTETICO_USUARIO";

    /**
     * Properties of entity MetaIndicadorSinteticoUsuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which must equal the column's
         * position in createTable and its cursor offset in readEntity; the true flag marks Id as
         * the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property Imagem = new Property(3, String.class, "imagem", false, "IMAGEM");
        public final static Property Cor = new Property(4, String.class, "cor", false, "COR");
        /**
         * Stored as INTEGER, with 1 for true and 0 for false, as bindValues and readEntity show.
         */
        public final static Property CompriuMeta = new Property(5, Boolean.class, "compriuMeta", false, "COMPRIU_META");
        /**
         * The column that the relationship query filters on.
         */
        public final static Property DataMetaIndicadorSinteticoUsuarioId = new Property(6, Long.class, "dataMetaIndicadorSinteticoUsuarioId", false, "DATA_META_INDICADOR_SINTETICO_USUARIO_ID");
    }

    /**
     * Only the two-argument constructor sets this, so with the one-argument constructor
     * attachEntity hands entities a null session.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused by every caller; creation is guarded by
     * synchronized(this).
     */
    private Query<MetaIndicadorSinteticoUsuario> dataStatusMetaIndicadorSinteticoUsuario_MetaIndicadorSinteticoUsuarioListQuery;

    public MetaIndicadorSinteticoUsuarioDao(DaoConfig config) {
        super(config);
    }
    
    public MetaIndicadorSinteticoUsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives "CREATE TABLE IF NOT EXISTS
        // \"META_INDICADOR_SINTETICO_USUARIO\" (...)", which does nothing when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column SQLite's rowid, so inserting with a null id
        // lets SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"META_INDICADOR_SINTETICO_USUARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"NOME\" TEXT," + // 2: nome
                "\"IMAGEM\" TEXT," + // 3: imagem
                "\"COR\" TEXT," + // 4: cor
                "\"COMPRIU_META\" INTEGER," + // 5: compriuMeta
                "\"DATA_META_INDICADOR_SINTETICO_USUARIO_ID\" INTEGER);"); // 6: dataMetaIndicadorSinteticoUsuarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_INDICADOR_SINTETICO_USUARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaIndicadorSinteticoUsuario entity) {
        // Statements are reused across entities, so clearing first makes a null field bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so each one is the Property ordinal plus one.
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
 
        Boolean compriuMeta = entity.getCompriuMeta();
        if (compriuMeta != null) {
            // For example, Boolean.TRUE is bound as 1L; a null flag stays unbound and is written
            // as NULL.
            stmt.bindLong(6, compriuMeta ? 1L: 0L);
        }
 
        Long dataMetaIndicadorSinteticoUsuarioId = entity.getDataMetaIndicadorSinteticoUsuarioId();
        if (dataMetaIndicadorSinteticoUsuarioId != null) {
            stmt.bindLong(7, dataMetaIndicadorSinteticoUsuarioId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement type; both
     * overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaIndicadorSinteticoUsuario entity) {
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
 
        Boolean compriuMeta = entity.getCompriuMeta();
        if (compriuMeta != null) {
            stmt.bindLong(6, compriuMeta ? 1L: 0L);
        }
 
        Long dataMetaIndicadorSinteticoUsuarioId = entity.getDataMetaIndicadorSinteticoUsuarioId();
        if (dataMetaIndicadorSinteticoUsuarioId != null) {
            stmt.bindLong(7, dataMetaIndicadorSinteticoUsuarioId);
        }
    }

    @Override
    protected final void attachEntity(MetaIndicadorSinteticoUsuario entity) {
        super.attachEntity(entity);
        // Lets the entity reach other DAOs through the session once greenDAO manages it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL "_id" gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MetaIndicadorSinteticoUsuario readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0 to 6, and each NULL column becomes a
        // null field.
        MetaIndicadorSinteticoUsuario entity = new MetaIndicadorSinteticoUsuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagem
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cor
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // compriuMeta
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataMetaIndicadorSinteticoUsuarioId
        );
        return entity;
    }
     
    /**
     * Refresh path: overwrites every field of an existing instance in place instead of allocating
     * a new one.
     */
    @Override
    public void readEntity(Cursor cursor, MetaIndicadorSinteticoUsuario entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value counts as true, so 2 reads as true and 0 as false.
        entity.setCompriuMeta(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDataMetaIndicadorSinteticoUsuarioId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MetaIndicadorSinteticoUsuario entity, long rowId) {
        // Because "_id" is the rowid, the rowId returned by the insert is the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MetaIndicadorSinteticoUsuario entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MetaIndicadorSinteticoUsuario entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh rows of this table.
        return true;
    }

    /** Internal query to resolve the "metaIndicadorSinteticoUsuarioList" to-many relationship of DataStatusMetaIndicadorSinteticoUsuario. */
    public List<MetaIndicadorSinteticoUsuario> _queryDataStatusMetaIndicadorSinteticoUsuario_MetaIndicadorSinteticoUsuarioList(Long dataMetaIndicadorSinteticoUsuarioId) {
        // The lock covers only the lazy build, so the query is created once even if threads race.
        synchronized (this) {
            if (dataStatusMetaIndicadorSinteticoUsuario_MetaIndicadorSinteticoUsuarioListQuery == null) {
                QueryBuilder<MetaIndicadorSinteticoUsuario> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call.
                queryBuilder.where(Properties.DataMetaIndicadorSinteticoUsuarioId.eq(null));
                dataStatusMetaIndicadorSinteticoUsuario_MetaIndicadorSinteticoUsuarioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads using the shared query.
        Query<MetaIndicadorSinteticoUsuario> query = dataStatusMetaIndicadorSinteticoUsuario_MetaIndicadorSinteticoUsuarioListQuery.forCurrentThread();
        query.setParameter(0, dataMetaIndicadorSinteticoUsuarioId);
        return query.list();
    }

}
