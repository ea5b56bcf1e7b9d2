/*
 * Maps TipoTabPerformance objects to and from an eight-column SQLite table for greenDAO's
 * AbstractDao. The base class calls bindValues to fill prepared insert and update statements and
 * readEntity to rebuild objects from cursor rows. updateKeyAfterInsert then writes the generated
 * row id back into the entity. The ordinals in Properties, the column list in createTable, the
 * bind slots and the cursor offsets follow the same order, so adding or moving a column means
 * editing each of them. A cached query lists the rows that carry a given PERFIL_ALUNO_ID.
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
 * DAO for table "TIPO_TAB_PERFORMANCE".
*/
public class TipoTabPerformanceDao extends AbstractDao<TipoTabPerformance, Long> {

    public static final String TABLENAME = "TIPO_TAB_PERFORMANCE";

    /**
     * Properties of entity TipoTabPerformance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the true argument) and maps to the "_id"
         * column, which createTable declares INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property Ordem = new Property(3, Integer.class, "ordem", false, "ORDEM");
        public final static Property IdEmpresa = new Property(4, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(6, Boolean.class, "ativo", false, "ATIVO");
        /**
         * PerfilAlunoId has ordinal 7, so it binds to slot 8 and is read at offset + 7.
         */
        public final static Property PerfilAlunoId = new Property(7, Long.class, "perfilAlunoId", false, "PERFIL_ALUNO_ID");
    }

    /**
     * Lazily built query behind _queryPerfilAluno_TipoTabPerformanceList; it stays null until that
     * method first runs.
     */
    private Query<TipoTabPerformance> perfilAluno_TipoTabPerformanceListQuery;

    public TipoTabPerformanceDao(DaoConfig config) {
        super(config);
    }
    
    public TipoTabPerformanceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix turns the CREATE into a no-op on an existing table when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIPO_TAB_PERFORMANCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ORDEM\" INTEGER," + // 3: ordem
                "\"ID_EMPRESA\" INTEGER," + // 4: idEmpresa
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ATIVO\" INTEGER," + // 6: ativo
                "\"PERFIL_ALUNO_ID\" INTEGER);"); // 7: perfilAlunoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIPO_TAB_PERFORMANCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TipoTabPerformance entity) {
        // Clearing first means a field skipped for being null binds NULL rather than whatever the
        // previous entity left in that slot.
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
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            // Integer values are widened to long for bindLong; readEntity narrows them back with
            // getInt.
            stmt.bindLong(4, ordem);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(5, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; a null ativo stays NULL and reads back as null,
            // not false.
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            stmt.bindLong(8, perfilAlunoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TipoTabPerformance entity) {
        // Mirrors the DatabaseStatement overload slot for slot; a change to one must be made in
        // the other.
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
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(4, ordem);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(5, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            stmt.bindLong(8, perfilAlunoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block in the cursor; a NULL there
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TipoTabPerformance readEntity(Cursor cursor, int offset) {
        // Builds through the full constructor, so the entity's field initializers also run and
        // fetch the application DAO session. With offset 0, descricao comes from column 2 and
        // perfilAlunoId from column 7.
        TipoTabPerformance entity = new TipoTabPerformance( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // ordem
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idEmpresa
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // ativo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // perfilAlunoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TipoTabPerformance entity, int offset) {
        // Refills an existing instance; each NULL column sets its field to null, so no stale value
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrdem(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdEmpresa(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAtivo(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setPerfilAlunoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TipoTabPerformance entity, long rowId) {
        // Stores the SQLite row id on the entity so its later update, delete or refresh targets
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TipoTabPerformance entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TipoTabPerformance entity) {
        // Only the presence of an id decides; an entity whose id was set by hand counts as keyed
        // even if no such row exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on this table, which the entity's own update()
        // and refresh() methods delegate to.
        return true;
    }
    
    /** Internal query to resolve the "perfilAluno_TipoTabPerformanceList" to-many relationship of PerfilAluno. */
    public List<TipoTabPerformance> _queryPerfilAluno_TipoTabPerformanceList(Long perfilAlunoId) {
        // The null check sits inside the lock, so the query is built only once even when several
        // threads make the first call together.
        synchronized (this) {
            if (perfilAluno_TipoTabPerformanceListQuery == null) {
                QueryBuilder<TipoTabPerformance> queryBuilder = queryBuilder();
                // eq(null) declares parameter 0 as a placeholder, filled in on each call below.
                queryBuilder.where(Properties.PerfilAlunoId.eq(null));
                perfilAluno_TipoTabPerformanceListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the cached query, so concurrent calls with different
        // ids do not overwrite each other's parameter.
        Query<TipoTabPerformance> query = perfilAluno_TipoTabPerformanceListQuery.forCurrentThread();
        query.setParameter(0, perfilAlunoId);
        // For example, perfilAlunoId 7 returns every row with PERFIL_ALUNO_ID = 7, or an empty
        // list when there is none.
        return query.list();
    }

}
