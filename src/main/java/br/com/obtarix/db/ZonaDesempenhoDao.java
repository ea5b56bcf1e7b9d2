/*
 * Stores ZonaDesempenho entities in a six-column SQLite table through greenDAO's AbstractDao.
 * Properties, createTable, the 1-based bind indexes and the cursor offsets share one column order,
 * so they must be changed together. bindValues writes an entity, readEntity and readKey rebuild it
 * from a cursor row, and updateKeyAfterInsert stores the new row id on it. A query built once and
 * then cached lists the zones whose AVALIACAO_RETORNO_ID equals a given id.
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
 * DAO for table "ZONA_DESEMPENHO".
*/
public class ZonaDesempenhoDao extends AbstractDao<ZonaDesempenho, Long> {

    public static final String TABLENAME = "ZONA_DESEMPENHO";

    /**
     * Properties of entity ZonaDesempenho.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cor = new Property(1, String.class, "cor", false, "COR");
        public final static Property Humor = new Property(2, Integer.class, "humor", false, "HUMOR");
        public final static Property Mensagem = new Property(3, String.class, "mensagem", false, "MENSAGEM");
        /**
         * TotalPontos is a String in a TEXT column, so its values are stored and compared as text,
         * not as numbers.
         */
        public final static Property TotalPontos = new Property(4, String.class, "totalPontos", false, "TOTAL_PONTOS");
        /**
         * Links a zone to its parent row; the relationship query filters on this column.
         */
        public final static Property AvaliacaoRetornoId = new Property(5, Long.class, "avaliacaoRetornoId", false, "AVALIACAO_RETORNO_ID");
    }

    /**
     * Built lazily and then shared by all threads; only its creation runs under the lock on this
     * DAO.
     */
    private Query<ZonaDesempenho> avaliacaoRetorno_ZonaDesempenhoListQuery;

    public ZonaDesempenhoDao(DaoConfig config) {
        super(config);
    }
    
    public ZonaDesempenhoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating the table again does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY is the rowid, so an insert with a null id lets SQLite pick
        // it.
        db.execSQL("CREATE TABLE " + constraint + "\"ZONA_DESEMPENHO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COR\" TEXT," + // 1: cor
                "\"HUMOR\" INTEGER," + // 2: humor
                "\"MENSAGEM\" TEXT," + // 3: mensagem
                "\"TOTAL_PONTOS\" TEXT," + // 4: totalPontos
                "\"AVALIACAO_RETORNO_ID\" INTEGER);"); // 5: avaliacaoRetornoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONA_DESEMPENHO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZonaDesempenho entity) {
        // Clearing is needed because a reused statement would otherwise keep the previous entity's
        // values in the parameters skipped below; with it, a null field is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            // Strings go through bindString and numbers through bindLong, and index 2 is one above
            // the cor ordinal of 1.
            stmt.bindString(2, cor);
        }
 
        Integer humor = entity.getHumor();
        if (humor != null) {
            // The Integer humor is widened to long for binding and read back with getInt.
            stmt.bindLong(3, humor);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(4, mensagem);
        }
 
        String totalPontos = entity.getTotalPontos();
        if (totalPontos != null) {
            stmt.bindString(5, totalPontos);
        }
 
        Long avaliacaoRetornoId = entity.getAvaliacaoRetornoId();
        if (avaliacaoRetornoId != null) {
            stmt.bindLong(6, avaliacaoRetornoId);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above does, since either may be used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZonaDesempenho entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(2, cor);
        }
 
        Integer humor = entity.getHumor();
        if (humor != null) {
            stmt.bindLong(3, humor);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(4, mensagem);
        }
 
        String totalPontos = entity.getTotalPontos();
        if (totalPontos != null) {
            stmt.bindString(5, totalPontos);
        }
 
        Long avaliacaoRetornoId = entity.getAvaliacaoRetornoId();
        if (avaliacaoRetornoId != null) {
            stmt.bindLong(6, avaliacaoRetornoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZonaDesempenho readEntity(Cursor cursor, int offset) {
        // Reads six columns from offset in ordinal order: with offset 0, cor comes from column 1
        // and avaliacaoRetornoId from column 5. A NULL column gives null, so a NULL HUMOR stays
        // null rather than 0.
        ZonaDesempenho entity = new ZonaDesempenho( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cor
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // humor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mensagem
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // totalPontos
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // avaliacaoRetornoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZonaDesempenho entity, int offset) {
        // Sets every field, nulls included, so the instance keeps nothing it had before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHumor(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMensagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalPontos(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvaliacaoRetornoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZonaDesempenho entity, long rowId) {
        // The SQLite row id equals _id, so it becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZonaDesempenho entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZonaDesempenho entity) {
        // Dereferences entity, so it must not be called with null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "zonaDesempenhoList" to-many relationship of AvaliacaoRetorno. */
    public List<ZonaDesempenho> _queryAvaliacaoRetorno_ZonaDesempenhoList(Long avaliacaoRetornoId) {
        // Only building the shared query is synchronized; running it happens outside the lock, on
        // a per-thread copy.
        synchronized (this) {
            if (avaliacaoRetorno_ZonaDesempenhoListQuery == null) {
                QueryBuilder<ZonaDesempenho> queryBuilder = queryBuilder();
                // Compiles to AVALIACAO_RETORNO_ID = ? with parameter index 0, which is set on
                // each call.
                queryBuilder.where(Properties.AvaliacaoRetornoId.eq(null));
                avaliacaoRetorno_ZonaDesempenhoListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so setting the parameter here cannot affect a concurrent
        // call on another thread.
        Query<ZonaDesempenho> query = avaliacaoRetorno_ZonaDesempenhoListQuery.forCurrentThread();
        query.setParameter(0, avaliacaoRetornoId);
        // Returns all zones linked to avaliacaoRetornoId, or an empty list if there are none.
        return query.list();
    }

}
