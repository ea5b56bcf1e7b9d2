/*
 * Maps PerformanceAluno entities to the PERFORMANCE_ALUNO SQLite table for greenDAO. createTable
 * and dropTable manage the schema; the bindValues overloads write an entity into a prepared
 * statement, and readEntity, readKey and the other overrides rebuild entities and keys from cursor
 * rows, all keyed by the column order that Properties declares.
 * _queryPerfilAluno_PerformanceAlunoList serves the parent profile's lazy relation by selecting
 * rows whose PERFIL_ALUNO_ID matches a given key, reusing one compiled query across calls.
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

public class PerformanceAlunoDao extends AbstractDao<PerformanceAluno, Long> {

    public static final String TABLENAME = "PERFORMANCE_ALUNO";
    /**
     * Properties of entity PerformanceAluno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset, and is
         * one less than its statement bind index; reordering one of these without the others would
         * read and write the wrong columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAluno = new Property(1, Integer.class, "idAluno", false, "ID_ALUNO");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(3, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property PerfilAlunoId = new Property(6, Long.class, "perfilAlunoId", false, "PERFIL_ALUNO_ID");
    }

    /**
     * Built once on first use by the relation query and then shared; guarded by synchronizing on
     * this DAO.
     */
    private Query<PerformanceAluno> perfilAluno_PerformanceAlunoListQuery;

    public PerformanceAlunoDao(DaoConfig config) {
        super(config);
    }
    
    public PerformanceAlunoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a null id on insert lets
        // SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"PERFORMANCE_ALUNO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_ALUNO\" INTEGER," + // 1: idAluno
                "\"NOME\" TEXT," + // 2: nome
                "\"DESCRICAO\" TEXT," + // 3: descricao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"PERFIL_ALUNO_ID\" INTEGER);"); // 6: perfilAlunoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERFORMANCE_ALUNO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PerformanceAluno entity) {
        // Clearing first matters because statements are reused: without it a null field would keep
        // the previous entity's bound value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(2, idAluno);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(4, descricao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            stmt.bindLong(7, perfilAlunoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PerformanceAluno entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(2, idAluno);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(4, descricao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            stmt.bindLong(7, perfilAlunoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which lets joined queries place
        // them after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PerformanceAluno readEntity(Cursor cursor, int offset) {
        // Every column is checked for NULL so the boxed fields come back null rather than 0 or
        // false; with offset 7, for example, nome is read from column 9.
        PerformanceAluno entity = new PerformanceAluno( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idAluno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // descricao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // perfilAlunoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PerformanceAluno entity, int offset) {
        // Fills an existing instance through its setters only, leaving its DAO session untouched,
        // and must use the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAluno(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescricao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setPerfilAlunoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PerformanceAluno entity, long rowId) {
        // rowId is the id SQLite assigned; because _id aliases the rowid, storing it here keeps
        // the entity matched to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PerformanceAluno entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PerformanceAluno entity) {
        // Unlike getKey, this dereferences the entity, so it must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /* Inner query to resolve the relation "performanceAlunoList" to avoid roundtrips to database. */
    public List<PerformanceAluno> _queryPerfilAluno_PerformanceAlunoList(Long perfilAlunoId) {
        synchronized (this) {
            // The query is compiled once with a null placeholder; the real key is supplied per
            // call below.
            if (perfilAluno_PerformanceAlunoListQuery == null) {
                QueryBuilder<PerformanceAluno> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PerfilAlunoId.eq(null));
                perfilAluno_PerformanceAlunoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot race
        // with another thread using the shared query.
        Query<PerformanceAluno> query = perfilAluno_PerformanceAlunoListQuery.forCurrentThread();
        query.setParameter(0, perfilAlunoId);
        // Returns the rows whose PERFIL_ALUNO_ID equals the given key, or an empty list when none
        // do.
        return query.list();
    }

}
