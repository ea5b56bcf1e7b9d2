/*
 * Persists DetalheRankingTab objects in the DETALHE_RANKING_TAB SQLite table for greenDAO's
 * AbstractDao, and runs the query that loads all tabs of one DetalheRankingUsuario. Properties
 * gives each field a column ordinal. bindValues writes fields to statement parameters at ordinal
 * plus one, and readEntity reads them back at cursor offset plus ordinal, so createTable's column
 * order, the bind indices and the cursor offsets must change together. Booleans are stored as
 * INTEGER 1 or 0. The relation query is built once, kept in a field shared by all callers, and
 * copied per thread before its parameter is set.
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
 * DAO for table "DETALHE_RANKING_TAB".
*/
public class DetalheRankingTabDao extends AbstractDao<DetalheRankingTab, Long> {

    public static final String TABLENAME = "DETALHE_RANKING_TAB";

    /**
     * Properties of entity DetalheRankingTab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdDominio = new Property(3, Integer.class, "idDominio", false, "ID_DOMINIO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        /**
         * Foreign key column: it holds the id of the owning DetalheRankingUsuario and is the only
         * column the relation query filters on.
         */
        public final static Property DetalheRankingUsuarioId = new Property(6, Long.class, "detalheRankingUsuarioId", false, "DETALHE_RANKING_USUARIO_ID");
    }

    /**
     * Built lazily on the first relation lookup and reused afterwards; the check-and-build step is
     * guarded by synchronizing on this DAO.
     */
    private Query<DetalheRankingTab> detalheRankingUsuario_DetalheRankingTabListQuery;

    public DetalheRankingTabDao(DaoConfig config) {
        super(config);
    }
    
    public DetalheRankingTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating over an existing table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ATIVO is declared INTEGER because SQLite has no boolean type; _id as INTEGER PRIMARY KEY
        // is the rowid, so an insert with it unbound gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DETALHE_RANKING_TAB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_DOMINIO\" INTEGER," + // 3: idDominio
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"DETALHE_RANKING_USUARIO_ID\" INTEGER);"); // 6: detalheRankingUsuarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETALHE_RANKING_TAB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetalheRankingTab entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must end up as SQL NULL, not as the previous row's value.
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
            // The Integer is widened to long for bindLong, and SQLite's INTEGER column holds it
            // unchanged.
            stmt.bindLong(4, idDominio);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds as 1 and false as 0; readEntity turns any nonzero stored value back into
            // true.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long detalheRankingUsuarioId = entity.getDetalheRankingUsuarioId();
        if (detalheRankingUsuarioId != null) {
            stmt.bindLong(7, detalheRankingUsuarioId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetalheRankingTab entity) {
        // Mirror of the DatabaseStatement bindValues above, for the platform SQLiteStatement; both
        // must use the same indices.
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
 
        Long detalheRankingUsuarioId = entity.getDetalheRankingUsuarioId();
        if (detalheRankingUsuarioId != null) {
            stmt.bindLong(7, detalheRankingUsuarioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's start offset in the cursor; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DetalheRankingTab readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor order, which matches the column ordinals; for
        // example, with offset 0, column 5 supplies ativo and column 6 the owner id.
        DetalheRankingTab entity = new DetalheRankingTab(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idDominio
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // detalheRankingUsuarioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DetalheRankingTab entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdDominio(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // ATIVO is read as a short and compared with 0: a stored 1 gives true, 0 gives false, and
        // NULL stays null.
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDetalheRankingUsuarioId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DetalheRankingTab entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so an entity inserted with a null id
        // comes out of the insert with its key set.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DetalheRankingTab entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DetalheRankingTab entity) {
        // Dereferences the entity, so it must not be null; a null id means the entity has no key
        // yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "detalheRankingTabList" to-many relationship of DetalheRankingUsuario. */
    public List<DetalheRankingTab> _queryDetalheRankingUsuario_DetalheRankingTabList(Long detalheRankingUsuarioId) {
        // Synchronizing makes only one thread build the cached query; without it, two threads
        // could both see null and both build it.
        synchronized (this) {
            if (detalheRankingUsuario_DetalheRankingTabListQuery == null) {
                QueryBuilder<DetalheRankingTab> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real owner id is supplied on each
                // call by setParameter below.
                queryBuilder.where(Properties.DetalheRankingUsuarioId.eq(null));
                detalheRankingUsuario_DetalheRankingTabListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setting the parameter
        // here cannot change a query that another thread is running.
        Query<DetalheRankingTab> query = detalheRankingUsuario_DetalheRankingTabListQuery.forCurrentThread();
        // Example: called with 7, the query lists every row whose DETALHE_RANKING_USUARIO_ID is 7;
        // DetalheRankingUsuario.getDetalheRankingTabList calls this with its own id and keeps the
        // result.
        query.setParameter(0, detalheRankingUsuarioId);
        return query.list();
    }

}
