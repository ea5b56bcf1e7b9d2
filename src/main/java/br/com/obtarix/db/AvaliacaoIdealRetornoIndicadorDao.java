/*
 * Translates between AvaliacaoIdealRetornoIndicador objects and rows of the
 * AVALIACAO_IDEAL_RETORNO_INDICADOR table, on top of greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. bindValues writes an entity's six fields into statement slots 1 to
 * 6, and the readEntity overloads read the same six columns back from a cursor starting at a given
 * offset, so Properties ordinals, the column order in createTable, bind indexes and cursor offsets
 * must all stay aligned. After an insert, updateKeyAfterInsert copies the SQLite row id into the
 * entity, and attachEntity passes the DaoSession to loaded entities. A lazily built, cached query
 * returns the rows whose AVALIACAO_IDEAL_RETORNO_ID equals a given id.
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
 * DAO for table "AVALIACAO_IDEAL_RETORNO_INDICADOR".
 */
public class AvaliacaoIdealRetornoIndicadorDao extends AbstractDao<AvaliacaoIdealRetornoIndicador, Long> {

    /**
     * Table name used by dropTable and createTable; renaming it without changing those quoted
     * literals would leave them out of step.
     */
    public static final String TABLENAME = "AVALIACAO_IDEAL_RETORNO_INDICADOR";

    /**
     * Properties of entity AvaliacaoIdealRetornoIndicador.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads the column at offset +
         * ordinal, and bindValues binds it at ordinal + 1. The boolean marks the primary key, and
         * the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdAvaliacao = new Property(2, Integer.class, "idAvaliacao", false, "ID_AVALIACAO");
        public final static Property Ordem = new Property(3, Integer.class, "ordem", false, "ORDEM");
        public final static Property IdIndicador = new Property(4, Integer.class, "idIndicador", false, "ID_INDICADOR");
        /**
         * The to-many query below filters on this column, so each row here belongs to at most one
         * avaliacaoIdealRetornoId value.
         */
        public final static Property AvaliacaoIdealRetornoId = new Property(5, Long.class, "avaliacaoIdealRetornoId", false, "AVALIACAO_IDEAL_RETORNO_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and reused by every later call; the build is guarded by
     * synchronizing on this DAO.
     */
    private Query<AvaliacaoIdealRetornoIndicador> avaliacaoIdealRetorno_AvaliacaoIdealRetornoIndicadorListQuery;

    public AvaliacaoIdealRetornoIndicadorDao(DaoConfig config) {
        super(config);
    }
    
    public AvaliacaoIdealRetornoIndicadorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the row id, so an insert with no _id
        // bound lets the database assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"AVALIACAO_IDEAL_RETORNO_INDICADOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DESCRICAO\" TEXT," + // 1: descricao
                "\"ID_AVALIACAO\" INTEGER," + // 2: idAvaliacao
                "\"ORDEM\" INTEGER," + // 3: ordem
                "\"ID_INDICADOR\" INTEGER," + // 4: idIndicador
                "\"AVALIACAO_IDEAL_RETORNO_ID\" INTEGER);"); // 5: avaliacaoIdealRetornoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVALIACAO_IDEAL_RETORNO_INDICADOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AvaliacaoIdealRetornoIndicador entity) {
        // The statement is reused across entities. Clearing it first makes every slot that is
        // skipped below for a null field bind as SQL NULL, instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            // Integer fields are widened to long because the statement binds every integer as a
            // 64-bit value; slot 3 holds column ordinal 2.
            stmt.bindLong(3, idAvaliacao);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(4, ordem);
        }
 
        Integer idIndicador = entity.getIdIndicador();
        if (idIndicador != null) {
            stmt.bindLong(5, idIndicador);
        }
 
        Long avaliacaoIdealRetornoId = entity.getAvaliacaoIdealRetornoId();
        if (avaliacaoIdealRetornoId != null) {
            stmt.bindLong(6, avaliacaoIdealRetornoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AvaliacaoIdealRetornoIndicador entity) {
        // Uses the same slot mapping as the Database overload; if a column is added or reordered,
        // both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            stmt.bindLong(3, idAvaliacao);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(4, ordem);
        }
 
        Integer idIndicador = entity.getIdIndicador();
        if (idIndicador != null) {
            stmt.bindLong(5, idIndicador);
        }
 
        Long avaliacaoIdealRetornoId = entity.getAvaliacaoIdealRetornoId();
        if (avaliacaoIdealRetornoId != null) {
            stmt.bindLong(6, avaliacaoIdealRetornoId);
        }
    }

    @Override
    protected final void attachEntity(AvaliacaoIdealRetornoIndicador entity) {
        super.attachEntity(entity);
        // Gives each loaded entity the session, so its own active operations can reach the DAOs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0 and maps SQL NULL to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AvaliacaoIdealRetornoIndicador readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a Java null. With offset
        // 2, for example, descricao is read from cursor column 3 and avaliacaoIdealRetornoId from
        // column 7.
        AvaliacaoIdealRetornoIndicador entity = new AvaliacaoIdealRetornoIndicador( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idAvaliacao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // ordem
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idIndicador
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // avaliacaoIdealRetornoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AvaliacaoIdealRetornoIndicador entity, int offset) {
        // Overwrites all six fields in place from the cursor, so a refresh replaces every value,
        // including ones that are now NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdAvaliacao(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setOrdem(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdIndicador(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAvaliacaoIdealRetornoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AvaliacaoIdealRetornoIndicador entity, long rowId) {
        // Stores the row id that SQLite assigned, so the entity has a key for a later update or
        // delete; a rowId of 42 sets id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AvaliacaoIdealRetornoIndicador entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AvaliacaoIdealRetornoIndicador entity) {
        // Unlike getKey, this calls entity.getId() directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the AbstractDao update operations on this table.
        return true;
    }
    
    /** Internal query to resolve the "avaliacaoIdealRetornoIndicadorList" to-many relationship of AvaliacaoIdealRetorno. */
    public List<AvaliacaoIdealRetornoIndicador> _queryAvaliacaoIdealRetorno_AvaliacaoIdealRetornoIndicadorList(Long avaliacaoIdealRetornoId) {
        // Only the one-time build is synchronized, so two threads calling this for the first time
        // cannot each build a query.
        synchronized (this) {
            if (avaliacaoIdealRetorno_AvaliacaoIdealRetornoIndicadorListQuery == null) {
                QueryBuilder<AvaliacaoIdealRetornoIndicador> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0; the real id is set on each call
                // below.
                queryBuilder.where(Properties.AvaliacaoIdealRetornoId.eq(null));
                avaliacaoIdealRetorno_AvaliacaoIdealRetornoIndicadorListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb other threads that use the shared template.
        Query<AvaliacaoIdealRetornoIndicador> query = avaliacaoIdealRetorno_AvaliacaoIdealRetornoIndicadorListQuery.forCurrentThread();
        query.setParameter(0, avaliacaoIdealRetornoId);
        // Returns every row whose AVALIACAO_IDEAL_RETORNO_ID matches, or an empty list when none
        // match.
        return query.list();
    }

}
