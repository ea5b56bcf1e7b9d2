/*
 * Maps AvaliacaoRetornoDetalhado objects to a seven-column SQLite table, where
 * AVALIACAO_RETORNO_ID holds the key of a parent AvaliacaoRetorno row. It uses the same ordinal
 * scheme as the parent's DAO: property n is column n, bind index n+1, and cursor column offset+n.
 * It also provides a query that lists the child rows for a given parent id. That query is built
 * once under the DAO's lock, cached, and then taken per thread for each call.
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
 * DAO for table "AVALIACAO_RETORNO_DETALHADO".
*/
public class AvaliacaoRetornoDetalhadoDao extends AbstractDao<AvaliacaoRetornoDetalhado, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "AVALIACAO_RETORNO_DETALHADO";

    /**
     * Properties of entity AvaliacaoRetornoDetalhado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Passo = new Property(1, String.class, "passo", false, "PASSO");
        public final static Property TotalRespondido = new Property(2, Integer.class, "totalRespondido", false, "TOTAL_RESPONDIDO");
        public final static Property Aderencia = new Property(3, Double.class, "aderencia", false, "ADERENCIA");
        public final static Property NotaTotal = new Property(4, Double.class, "notaTotal", false, "NOTA_TOTAL");
        public final static Property Cor = new Property(5, String.class, "cor", false, "COR");
        /**
         * Ordinal 6 holds the parent AvaliacaoRetorno key. The relation query below filters on
         * this column.
         */
        public final static Property AvaliacaoRetornoId = new Property(6, Long.class, "avaliacaoRetornoId", false, "AVALIACAO_RETORNO_ID");
    }

    /**
     * Null until the first relation lookup builds it. After that it is reused for every call.
     */
    private Query<AvaliacaoRetornoDetalhado> avaliacaoRetorno_AvaliacaoRetornoDetalhadoListQuery;
    private DaoSession daoSession;


    public AvaliacaoRetornoDetalhadoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can give it to each entity.
     */
    public AvaliacaoRetornoDetalhadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AVALIACAO_RETORNO_ID is a plain INTEGER with no REFERENCES clause, so SQLite does not
        // check that the parent exists. "_id" aliases rowid, so a null id gets an assigned value.
        db.execSQL("CREATE TABLE " + constraint + "\"AVALIACAO_RETORNO_DETALHADO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PASSO\" TEXT," + // 1: passo
                "\"TOTAL_RESPONDIDO\" INTEGER," + // 2: totalRespondido
                "\"ADERENCIA\" REAL," + // 3: aderencia
                "\"NOTA_TOTAL\" REAL," + // 4: notaTotal
                "\"COR\" TEXT," + // 5: cor
                "\"AVALIACAO_RETORNO_ID\" INTEGER);"); // 6: avaliacaoRetornoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVALIACAO_RETORNO_DETALHADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AvaliacaoRetornoDetalhado entity) {
        // Clearing prevents a value from the previous entity from being stored, since a null field
        // is written by leaving its parameter unbound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String passo = entity.getPasso();
        if (passo != null) {
            stmt.bindString(2, passo);
        }
 
        Integer totalRespondido = entity.getTotalRespondido();
        if (totalRespondido != null) {
            stmt.bindLong(3, totalRespondido);
        }
 
        Double aderencia = entity.getAderencia();
        if (aderencia != null) {
            stmt.bindDouble(4, aderencia);
        }
 
        Double notaTotal = entity.getNotaTotal();
        if (notaTotal != null) {
            stmt.bindDouble(5, notaTotal);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(6, cor);
        }
 
        // Bind index 7 is ordinal 6 plus one. A null parent id leaves the column NULL.
        Long avaliacaoRetornoId = entity.getAvaliacaoRetornoId();
        if (avaliacaoRetornoId != null) {
            stmt.bindLong(7, avaliacaoRetornoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AvaliacaoRetornoDetalhado entity) {
        // Same bindings as the DatabaseStatement overload and must stay in step with it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String passo = entity.getPasso();
        if (passo != null) {
            stmt.bindString(2, passo);
        }
 
        Integer totalRespondido = entity.getTotalRespondido();
        if (totalRespondido != null) {
            stmt.bindLong(3, totalRespondido);
        }
 
        Double aderencia = entity.getAderencia();
        if (aderencia != null) {
            stmt.bindDouble(4, aderencia);
        }
 
        Double notaTotal = entity.getNotaTotal();
        if (notaTotal != null) {
            stmt.bindDouble(5, notaTotal);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(6, cor);
        }
 
        Long avaliacaoRetornoId = entity.getAvaliacaoRetornoId();
        if (avaliacaoRetornoId != null) {
            stmt.bindLong(7, avaliacaoRetornoId);
        }
    }

    @Override
    protected final void attachEntity(AvaliacaoRetornoDetalhado entity) {
        super.attachEntity(entity);
        // Passes on the session, which is null when the one-argument constructor built this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's span, offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AvaliacaoRetornoDetalhado readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so NULL becomes null rather than a primitive
        // value from the getter.
        AvaliacaoRetornoDetalhado entity = new AvaliacaoRetornoDetalhado(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // passo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // totalRespondido
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // aderencia
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // notaTotal
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cor
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // avaliacaoRetornoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AvaliacaoRetornoDetalhado entity, int offset) {
        // Overwrites all seven fields of the given instance, setting fields to null for NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPasso(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTotalRespondido(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAderencia(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setNotaTotal(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvaliacaoRetornoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AvaliacaoRetornoDetalhado entity, long rowId) {
        // Because "_id" aliases rowid, the rowId from the insert is the new primary key and
        // becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AvaliacaoRetornoDetalhado entity) {
        // A null entity gives a null key. hasKey, in contrast, requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AvaliacaoRetornoDetalhado entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class write keys back into entities and re-read rows into existing
        // instances.
        return true;
    }
    
    /** Internal query to resolve the "avaliacaoRetornoDetalhadoList" to-many relationship of AvaliacaoRetorno. */
    public List<AvaliacaoRetornoDetalhado> _queryAvaliacaoRetorno_AvaliacaoRetornoDetalhadoList(Long avaliacaoRetornoId) {
        // Locking on the DAO means two threads making their first call build the cached query only
        // once.
        synchronized (this) {
            if (avaliacaoRetorno_AvaliacaoRetornoDetalhadoListQuery == null) {
                QueryBuilder<AvaliacaoRetornoDetalhado> queryBuilder = queryBuilder();
                // The null here only creates parameter slot 0 in the WHERE clause. The actual
                // parent id is set on each call.
                queryBuilder.where(Properties.AvaliacaoRetornoId.eq(null));
                avaliacaoRetorno_AvaliacaoRetornoDetalhadoListQuery = queryBuilder.build();
            }
        }
        // Gives the calling thread its own query instance, so setting the parameter does not
        // interfere with other threads using the shared query.
        Query<AvaliacaoRetornoDetalhado> query = avaliacaoRetorno_AvaliacaoRetornoDetalhadoListQuery.forCurrentThread();
        // Fills the single placeholder. A null id produces "= NULL", which SQL never treats as
        // true, so the result is an empty list.
        query.setParameter(0, avaliacaoRetornoId);
        // Runs the query and returns all child rows whose AVALIACAO_RETORNO_ID equals the given
        // parent id.
        return query.list();
    }

}
