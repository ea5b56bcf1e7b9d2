/*
 * Maps IndicadoresDetalheUsuarioLogado entities to the INDICADORES_DETALHE_USUARIO_LOGADO SQLite
 * table for greenDAO's AbstractDao. The base class calls bindValues to write an entity into an
 * insert or update statement, and readKey or readEntity to rebuild one from a cursor row.
 * createTable, Properties, the bind indexes (ordinal plus one) and the cursor offsets share one
 * column order, so they must change together. Each row points at a parent IndicadoresUsuarioLogado
 * through INDICADORES_USUARIO_LOGADO_ID. The parent's getIndicadoresDetalheUsuarioLogadoList loads
 * its rows through the relationship query method at the end of this class.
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
 * DAO for table "INDICADORES_DETALHE_USUARIO_LOGADO".
*/
public class IndicadoresDetalheUsuarioLogadoDao extends AbstractDao<IndicadoresDetalheUsuarioLogado, Long> {

    public static final String TABLENAME = "INDICADORES_DETALHE_USUARIO_LOGADO";

    /**
     * Properties of entity IndicadoresDetalheUsuarioLogado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is true, so id is the key AbstractDao uses; it lives in the _id
         * column, which createTable declares INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LabelIndicador = new Property(1, String.class, "labelIndicador", false, "LABEL_INDICADOR");
        public final static Property DescricaoIndicador = new Property(2, String.class, "descricaoIndicador", false, "DESCRICAO_INDICADOR");
        public final static Property ValorIndicador = new Property(3, String.class, "valorIndicador", false, "VALOR_INDICADOR");
        /**
         * Holds the _id of the parent IndicadoresUsuarioLogado row; the relationship query filters
         * on this column.
         */
        public final static Property IndicadoresUsuarioLogadoId = new Property(4, Long.class, "indicadoresUsuarioLogadoId", false, "INDICADORES_USUARIO_LOGADO_ID");
    };

    /**
     * Built on the first relationship lookup and then reused by every later call; access to the
     * build is guarded by synchronizing on this DAO.
     */
    private Query<IndicadoresDetalheUsuarioLogado> indicadoresUsuarioLogado_IndicadoresDetalheUsuarioLogadoListQuery;

    public IndicadoresDetalheUsuarioLogadoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO overrides no attachEntity, so loaded
     * detail entities are not given a session.
     */
    public IndicadoresDetalheUsuarioLogadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INDICADORES_DETALHE_USUARIO_LOGADO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LABEL_INDICADOR\" TEXT," + // 1: labelIndicador
                "\"DESCRICAO_INDICADOR\" TEXT," + // 2: descricaoIndicador
                "\"VALOR_INDICADOR\" TEXT," + // 3: valorIndicador
                "\"INDICADORES_USUARIO_LOGADO_ID\" INTEGER);"); // 4: indicadoresUsuarioLogadoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDICADORES_DETALHE_USUARIO_LOGADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IndicadoresDetalheUsuarioLogado entity) {
        // Statements are reused across entities. Clearing first resets every parameter to NULL, so
        // a null field here never carries over the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns a new rowid to the INTEGER
        // PRIMARY KEY column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String labelIndicador = entity.getLabelIndicador();
        if (labelIndicador != null) {
            stmt.bindString(2, labelIndicador);
        }
 
        String descricaoIndicador = entity.getDescricaoIndicador();
        if (descricaoIndicador != null) {
            stmt.bindString(3, descricaoIndicador);
        }
 
        String valorIndicador = entity.getValorIndicador();
        if (valorIndicador != null) {
            stmt.bindString(4, valorIndicador);
        }
 
        Long indicadoresUsuarioLogadoId = entity.getIndicadoresUsuarioLogadoId();
        if (indicadoresUsuarioLogadoId != null) {
            stmt.bindLong(5, indicadoresUsuarioLogadoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndicadoresDetalheUsuarioLogado entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String labelIndicador = entity.getLabelIndicador();
        if (labelIndicador != null) {
            stmt.bindString(2, labelIndicador);
        }
 
        String descricaoIndicador = entity.getDescricaoIndicador();
        if (descricaoIndicador != null) {
            stmt.bindString(3, descricaoIndicador);
        }
 
        String valorIndicador = entity.getValorIndicador();
        if (valorIndicador != null) {
            stmt.bindString(4, valorIndicador);
        }
 
        Long indicadoresUsuarioLogadoId = entity.getIndicadoresUsuarioLogadoId();
        if (indicadoresUsuarioLogadoId != null) {
            stmt.bindLong(5, indicadoresUsuarioLogadoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IndicadoresDetalheUsuarioLogado readEntity(Cursor cursor, int offset) {
        // Column i is read from cursor index offset + i. For example, with offset 5,
        // labelIndicador comes from index 6 and indicadoresUsuarioLogadoId from index 9. SQL NULL
        // becomes Java null, not 0 or an empty string.
        IndicadoresDetalheUsuarioLogado entity = new IndicadoresDetalheUsuarioLogado( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelIndicador
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricaoIndicador
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // valorIndicador
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // indicadoresUsuarioLogadoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IndicadoresDetalheUsuarioLogado entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelIndicador(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricaoIndicador(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValorIndicador(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndicadoresUsuarioLogadoId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(IndicadoresDetalheUsuarioLogado entity, long rowId) {
        // The _id column is INTEGER PRIMARY KEY, which aliases SQLite's rowid, so the returned
        // rowId is the generated key. For example, inserting with id null into an empty table
        // yields 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IndicadoresDetalheUsuarioLogado entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(IndicadoresDetalheUsuarioLogado entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because every column has a setter, and updateKeyAfterInsert and the in-place
        // readEntity write through those setters.
        return true;
    }
    
    /** Internal query to resolve the "indicadoresDetalheUsuarioLogadoList" to-many relationship of IndicadoresUsuarioLogado. */
    public List<IndicadoresDetalheUsuarioLogado> _queryIndicadoresUsuarioLogado_IndicadoresDetalheUsuarioLogadoList(Long indicadoresUsuarioLogadoId) {
        // The null check sits inside the lock, so two threads cannot both build and assign the
        // query.
        synchronized (this) {
            if (indicadoresUsuarioLogado_IndicadoresDetalheUsuarioLogadoListQuery == null) {
                QueryBuilder<IndicadoresDetalheUsuarioLogado> queryBuilder = queryBuilder();
                // The value given here only starts parameter 0; each call replaces it through
                // setParameter below.
                queryBuilder.where(Properties.IndicadoresUsuarioLogadoId.eq(null));
                indicadoresUsuarioLogado_IndicadoresDetalheUsuarioLogadoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the query owned by the calling thread, so setting the
        // parameter here cannot change a query another thread is running.
        Query<IndicadoresDetalheUsuarioLogado> query = indicadoresUsuarioLogado_IndicadoresDetalheUsuarioLogadoListQuery.forCurrentThread();
        // Parameter 0 is the single eq condition. For example, passing 7 returns every detail row
        // whose INDICADORES_USUARIO_LOGADO_ID is 7, or an empty list when there are none.
        query.setParameter(0, indicadoresUsuarioLogadoId);
        return query.list();
    }

}
