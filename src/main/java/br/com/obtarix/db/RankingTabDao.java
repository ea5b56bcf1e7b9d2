/*
 * Maps RankingTab objects to and from the RANKING_TAB table for greenDAO's AbstractDao, keyed by
 * the Long in _id, in the same way RankingDao does for Ranking. Its Properties ordinals,
 * createTable column order, bind indexes and cursor offsets share one seven-column sequence.
 * Unlike RankingDao, it keeps no session and sets none on loaded entities.
 * _queryRanking_RankingTabList returns the RankingTab rows whose RANKING_ID matches a given
 * Ranking id, through one lazily built query shared across threads.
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
 * DAO for table "RANKING_TAB".
 */
public class RankingTabDao extends AbstractDao<RankingTab, Long> {

    public static final String TABLENAME = "RANKING_TAB";

    /**
     * Properties of entity RankingTab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key on _id. Each ordinal is the cursor offset and one less than
         * the bind index, so Ativo at ordinal 5 is read at offset + 5 and bound at 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdDominio = new Property(3, Integer.class, "idDominio", false, "ID_DOMINIO");
        /**
         * ID_CODIGO holds the value Gson reads from the JSON key "Id", which is separate from the
         * local _id.
         */
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        /**
         * Id of the parent Ranking; this is the filter column of _queryRanking_RankingTabList.
         */
        public final static Property RankingId = new Property(6, Long.class, "rankingId", false, "RANKING_ID");
    }

    /**
     * Created on the first call of _queryRanking_RankingTabList and reused on every call after
     * that.
     */
    private Query<RankingTab> ranking_RankingTabListQuery;

    public RankingTabDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the superclass; no field here keeps it.
     */
    public RankingTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated creation into a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RANKING_TAB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_DOMINIO\" INTEGER," + // 3: idDominio
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"RANKING_ID\" INTEGER);"); // 6: rankingId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RANKING_TAB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RankingTab entity) {
        // Clearing first leaves every null field below unbound, so it is written as NULL rather
        // than as a value bound earlier.
        stmt.clearBindings();
 
        // A null id leaves _id NULL, and SQLite picks the row id on insert.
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
 
        Integer idDominio = entity.getIdDominio();
        if (idDominio != null) {
            stmt.bindLong(4, idDominio);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Stored as 1 for true and 0 for false; null stays NULL.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long rankingId = entity.getRankingId();
        if (rankingId != null) {
            stmt.bindLong(7, rankingId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RankingTab entity) {
        // Same bindings for the Android SQLiteStatement path; keep both versions in step.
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
 
        Integer idDominio = entity.getIdDominio();
        if (idDominio != null) {
            stmt.bindLong(4, idDominio);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long rankingId = entity.getRankingId();
        if (rankingId != null) {
            stmt.bindLong(7, rankingId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0 and is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RankingTab readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in ordinal order; ativo reads any nonzero short as
        // true and 0 as false.
        RankingTab entity = new RankingTab( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idDominio
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // rankingId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RankingTab entity, int offset) {
        // Overwrites all seven fields of an existing object, including id, with null wherever the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdDominio(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setRankingId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RankingTab entity, long rowId) {
        // Copies SQLite's new row id into the entity so it holds its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RankingTab entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RankingTab entity) {
        // Needs a non-null entity; false means no id has been set yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "rankingTabList" to-many relationship of Ranking. */
    public List<RankingTab> _queryRanking_RankingTabList(Long rankingId) {
        // Synchronizing on the DAO stops two first callers from each building the shared query.
        synchronized (this) {
            if (ranking_RankingTabListQuery == null) {
                QueryBuilder<RankingTab> queryBuilder = queryBuilder();
                // The null here only creates placeholder parameter 0, which is filled on each
                // call.
                queryBuilder.where(Properties.RankingId.eq(null));
                ranking_RankingTabListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so setting the parameter cannot affect a
        // concurrent call.
        Query<RankingTab> query = ranking_RankingTabListQuery.forCurrentThread();
        // For rankingId 7 this lists rows with RANKING_ID 7. A null binds NULL, which matches no
        // row.
        query.setParameter(0, rankingId);
        return query.list();
    }

}
