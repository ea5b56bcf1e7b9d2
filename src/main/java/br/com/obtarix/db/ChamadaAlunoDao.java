/*
 * Maps ChamadaAluno entities to and from the CHAMADA_ALUNO SQLite table for greenDAO's
 * AbstractDao, which calls these hooks during inserts, updates, loads and refreshes. Column order
 * is the shared contract: the Properties ordinal, the createTable column list, the 1-based bind
 * index in bindValues and the cursor offset in readEntity all describe the same fourteen columns
 * in the same order. Null wrapper fields become SQL NULL because their bind is skipped, and
 * booleans are stored as 0 or 1 integers. The DAO also returns the ChamadaAluno rows belonging to
 * one parent, using a query that is compiled once and then copied per thread.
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

public class ChamadaAlunoDao extends AbstractDao<ChamadaAluno, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, which spell the name out
     * instead of using this constant.
     */
    public static final String TABLENAME = "CHAMADA_ALUNO";

    /**
     * Properties of entity ChamadaAluno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal is the cursor offset and one less than the bind index:
         * GUID, with ordinal 6, is bound at index 7 and read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ausente = new Property(5, Boolean.class, "ausente", false, "AUSENTE");
        public final static Property GUID = new Property(6, String.class, "GUID", false, "GUID");
        public final static Property IdAluno = new Property(7, Integer.class, "idAluno", false, "ID_ALUNO");
        public final static Property IdChamada = new Property(8, Integer.class, "idChamada", false, "ID_CHAMADA");
        public final static Property Presente = new Property(9, Boolean.class, "presente", false, "PRESENTE");
        public final static Property IdTurma = new Property(10, Integer.class, "idTurma", false, "ID_TURMA");
        public final static Property IdCliente = new Property(11, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdAgendaSports = new Property(12, Integer.class, "idAgendaSports", false, "ID_AGENDA_SPORTS");
        /**
         * Not declared as a foreign key in SQL. Only the query in _queryChamada_ChamadaAlunoList
         * ties these rows to their parent.
         */
        public final static Property ChamadaId = new Property(13, Long.class, "chamadaId", false, "CHAMADA_ID");
    }

    /**
     * Built lazily by _queryChamada_ChamadaAlunoList and shared by all threads. It is created
     * while holding the lock on this DAO.
     */
    private Query<ChamadaAluno> chamada_ChamadaAlunoListQuery;

    public ChamadaAlunoDao(DaoConfig config) {
        super(config);
    }

    public ChamadaAlunoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "CHAMADA_ALUNO"
        // (...), so running it against an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which makes it the SQLite rowid, so an insert without an id
        // gets the next rowid and updateKeyAfterInsert copies it back. Booleans use INTEGER
        // columns because SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAMADA_ALUNO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"AUSENTE\" INTEGER," + // 5: ausente
                "\"GUID\" TEXT," + // 6: GUID
                "\"ID_ALUNO\" INTEGER," + // 7: idAluno
                "\"ID_CHAMADA\" INTEGER," + // 8: idChamada
                "\"PRESENTE\" INTEGER," + // 9: presente
                "\"ID_TURMA\" INTEGER," + // 10: idTurma
                "\"ID_CLIENTE\" INTEGER," + // 11: idCliente
                "\"ID_AGENDA_SPORTS\" INTEGER," + // 12: idAgendaSports
                "\"CHAMADA_ID\" INTEGER);"); // 13: chamadaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with ifExists true,
        // the statement is simply ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAMADA_ALUNO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChamadaAluno entity) {
        // Statements are reused, so earlier bindings are cleared first. A null field then stays
        // unbound, and SQLite stores NULL for it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Stores true as 1 and false as 0. readEntity turns any non-zero value back into true.
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(3, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(4, dataInclusao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ausente = entity.getAusente();
        if (ausente != null) {
            stmt.bindLong(6, ausente ? 1L: 0L);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(8, idAluno);
        }
 
        Integer idChamada = entity.getIdChamada();
        if (idChamada != null) {
            stmt.bindLong(9, idChamada);
        }
 
        Boolean presente = entity.getPresente();
        if (presente != null) {
            stmt.bindLong(10, presente ? 1L: 0L);
        }
 
        Integer idTurma = entity.getIdTurma();
        if (idTurma != null) {
            stmt.bindLong(11, idTurma);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(12, idCliente);
        }
 
        Integer idAgendaSports = entity.getIdAgendaSports();
        if (idAgendaSports != null) {
            stmt.bindLong(13, idAgendaSports);
        }
 
        Long chamadaId = entity.getChamadaId();
        if (chamadaId != null) {
            stmt.bindLong(14, chamadaId);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but for the plain Android statement
     * type. Both must change together, or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChamadaAluno entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(3, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(4, dataInclusao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ausente = entity.getAusente();
        if (ausente != null) {
            stmt.bindLong(6, ausente ? 1L: 0L);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(8, idAluno);
        }
 
        Integer idChamada = entity.getIdChamada();
        if (idChamada != null) {
            stmt.bindLong(9, idChamada);
        }
 
        Boolean presente = entity.getPresente();
        if (presente != null) {
            stmt.bindLong(10, presente ? 1L: 0L);
        }
 
        Integer idTurma = entity.getIdTurma();
        if (idTurma != null) {
            stmt.bindLong(11, idTurma);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(12, idCliente);
        }
 
        Integer idAgendaSports = entity.getIdAgendaSports();
        if (idAgendaSports != null) {
            stmt.bindLong(13, idAgendaSports);
        }
 
        Long chamadaId = entity.getChamadaId();
        if (chamadaId != null) {
            stmt.bindLong(14, chamadaId);
        }
    }

    /**
     * Reads only the key column at offset, returning null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the index of this entity's first column in the cursor row. The same code therefore
     * reads a plain table query with offset 0 or a wider row whose ChamadaAluno columns start
     * later. Each NULL column becomes a null field.
     */
    @Override
    public ChamadaAluno readEntity(Cursor cursor, int offset) {
        // Arguments follow the full constructor's order. getShort(...) != 0 turns a stored 0 into
        // false and any other value into true.
        ChamadaAluno entity = new ChamadaAluno( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ausente
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GUID
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idAluno
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idChamada
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // presente
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idTurma
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // idCliente
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // idAgendaSports
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // chamadaId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, including id, so refresh can
     * reload the same object. A NULL column sets its field to null instead of keeping the old
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, ChamadaAluno entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAusente(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setGUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdAluno(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdChamada(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPresente(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIdTurma(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIdCliente(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIdAgendaSports(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setChamadaId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /**
     * Called after an insert with the SQLite rowid, which equals _id because that column is the
     * INTEGER PRIMARY KEY. The entity's id is replaced with it even if id was already set.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChamadaAluno entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChamadaAluno entity) {
        // Returns null both for a null entity and for an entity without an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChamadaAluno entity) {
        // Expects a non-null entity. A null id here means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for this entity.
        return true;
    }
    
    /** Internal query to resolve the "chamadaAlunoList" to-many relationship of Chamada. */
    public List<ChamadaAluno> _queryChamada_ChamadaAlunoList(Long chamadaId) {
        // Building the query under the lock keeps two threads from compiling and assigning it at
        // the same time.
        synchronized (this) {
            if (chamada_ChamadaAlunoListQuery == null) {
                QueryBuilder<ChamadaAluno> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.ChamadaId.eq(null));
                chamada_ChamadaAlunoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the compiled query, so setting the
        // parameter cannot change a query another thread is running. For example, with chamadaId 5
        // the list holds every row whose CHAMADA_ID is 5.
        Query<ChamadaAluno> query = chamada_ChamadaAlunoListQuery.forCurrentThread();
        query.setParameter(0, chamadaId);
        return query.list();
    }

}
