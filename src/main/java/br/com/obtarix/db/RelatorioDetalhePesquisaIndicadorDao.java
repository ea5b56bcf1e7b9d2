/*
 * Stores RelatorioDetalhePesquisaIndicador entities in their own SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. The ordinals in Properties tie together the column order in
 * createTable, the 1-based bind positions in bindValues and the cursor offsets in readEntity.
 * After an insert the row id is written back into the entity. A lazily built, per-thread query
 * returns the rows that belong to one PerformanceUsuario key.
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
 * DAO for table "RELATORIO_DETALHE_PESQUISA_INDICADOR".
*/
public class RelatorioDetalhePesquisaIndicadorDao extends AbstractDao<RelatorioDetalhePesquisaIndicador, Long> {

    public static final String TABLENAME = "RELATORIO_DETALHE_PESQUISA_INDICADOR";

    /**
     * Properties of entity RelatorioDetalhePesquisaIndicador.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key lives in "_id" at ordinal 0. The other ordinals must follow
         * createTable's column order for binding and reading to line up.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Valor = new Property(2, Integer.class, "valor", false, "VALOR");
        public final static Property Indicador = new Property(3, String.class, "indicador", false, "INDICADOR");
        /**
         * Parent key that the relationship query filters on.
         */
        public final static Property PerformanceUsuarioId = new Property(4, Long.class, "performanceUsuarioId", false, "PERFORMANCE_USUARIO_ID");
    }

    /**
     * Created once on the first lookup, then shared by all threads; each call takes a thread-local
     * copy of it.
     */
    private Query<RelatorioDetalhePesquisaIndicador> performanceUsuario_RelatorioDetalhePesquisaIndicadorListQuery;

    public RelatorioDetalhePesquisaIndicadorDao(DaoConfig config) {
        super(config);
    }
    
    public RelatorioDetalhePesquisaIndicadorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the CREATE TABLE is skipped silently when the table already exists,
        // instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All five columns accept NULL; a NULL INTEGER PRIMARY KEY on insert is replaced by a row
        // id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"RELATORIO_DETALHE_PESQUISA_INDICADOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"VALOR\" INTEGER," + // 2: valor
                "\"INDICADOR\" TEXT," + // 3: indicador
                "\"PERFORMANCE_USUARIO_ID\" INTEGER);"); // 4: performanceUsuarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATORIO_DETALHE_PESQUISA_INDICADOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelatorioDetalhePesquisaIndicador entity) {
        // Clears the values left from any previous use of this statement. A null field is then
        // simply left unbound and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            // idUsuario and valor are Integers but go through bindLong. Positions run one ahead of
            // ordinals, so indicador (ordinal 3) binds at 4.
            stmt.bindLong(2, idUsuario);
        }
 
        Integer valor = entity.getValor();
        if (valor != null) {
            stmt.bindLong(3, valor);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            stmt.bindString(4, indicador);
        }
 
        Long performanceUsuarioId = entity.getPerformanceUsuarioId();
        if (performanceUsuarioId != null) {
            stmt.bindLong(5, performanceUsuarioId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelatorioDetalhePesquisaIndicador entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any column change
        // must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer valor = entity.getValor();
        if (valor != null) {
            stmt.bindLong(3, valor);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            stmt.bindString(4, indicador);
        }
 
        Long performanceUsuarioId = entity.getPerformanceUsuarioId();
        if (performanceUsuarioId != null) {
            stmt.bindLong(5, performanceUsuarioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice, giving null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RelatorioDetalhePesquisaIndicador readEntity(Cursor cursor, int offset) {
        // Reads column offset plus ordinal for each field; with offset 5, performanceUsuarioId is
        // read from column 9. NULL columns become null fields, not zero.
        RelatorioDetalhePesquisaIndicador entity = new RelatorioDetalhePesquisaIndicador( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // valor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // indicador
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // performanceUsuarioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RelatorioDetalhePesquisaIndicador entity, int offset) {
        // Refills an existing instance in place; fields whose columns are NULL are reset to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setValor(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIndicador(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPerformanceUsuarioId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RelatorioDetalhePesquisaIndicador entity, long rowId) {
        // Stores the newly assigned row id on the entity and returns it as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RelatorioDetalhePesquisaIndicador entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RelatorioDetalhePesquisaIndicador entity) {
        // An entity with no id is treated as not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to update these entities in place.
        return true;
    }
    
    /** Internal query to resolve the "relatorioDetalhePesquisaIndicadorList" to-many relationship of PerformanceUsuario. */
    public List<RelatorioDetalhePesquisaIndicador> _queryPerformanceUsuario_RelatorioDetalhePesquisaIndicadorList(Long performanceUsuarioId) {
        // Checking and building under one lock means concurrent first calls produce a single
        // cached query.
        synchronized (this) {
            if (performanceUsuario_RelatorioDetalhePesquisaIndicadorListQuery == null) {
                QueryBuilder<RelatorioDetalhePesquisaIndicador> queryBuilder = queryBuilder();
                // The null is a placeholder; the actual parent key is supplied per call through
                // setParameter.
                queryBuilder.where(Properties.PerformanceUsuarioId.eq(null));
                performanceUsuario_RelatorioDetalhePesquisaIndicadorListQuery = queryBuilder.build();
            }
        }
        // Uses a query instance bound to the current thread, so the parameter set next cannot
        // clash with other threads.
        Query<RelatorioDetalhePesquisaIndicador> query = performanceUsuario_RelatorioDetalhePesquisaIndicadorListQuery.forCurrentThread();
        query.setParameter(0, performanceUsuarioId);
        // Returns every row linked to that parent key; the list is empty when there are none.
        return query.list();
    }

}
