/*
 * Maps FisicaAlunoIndicador objects to and from the FISICA_ALUNO_INDICADOR SQLite table for the
 * greenDAO base DAO, which calls these overrides whenever it writes or reads rows. The Properties
 * ordinals fix the column layout: createTable declares the columns in that order, both bindValues
 * overloads bind them at ordinal plus one, and both readEntity methods read them at cursor offset
 * plus ordinal, so all four must change together. Every column is nullable; a null field is left
 * unbound on write and comes back as null on read. Rows point to a profile through
 * PERFIL_ALUNO_ID, which a lazily built, shared query uses to list the indicators of one profile.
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
 * DAO for table "FISICA_ALUNO_INDICADOR".
*/
public class FisicaAlunoIndicadorDao extends AbstractDao<FisicaAlunoIndicador, Long> {

    /**
     * The same name is also written out inline in the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "FISICA_ALUNO_INDICADOR";

    /**
     * Properties of entity FisicaAlunoIndicador.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: it is flagged as primary key and stored in the _id column, which
         * the schema declares as INTEGER PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAluno = new Property(1, Integer.class, "idAluno", false, "ID_ALUNO");
        public final static Property Indicador = new Property(2, String.class, "indicador", false, "INDICADOR");
        public final static Property Valor = new Property(3, Integer.class, "valor", false, "VALOR");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * The field is declared as Boolean but stored in an INTEGER column; bindValues writes 1 or
         * 0, and readEntity turns any nonzero value back into true.
         */
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdIndicador = new Property(6, Integer.class, "idIndicador", false, "ID_INDICADOR");
        public final static Property IdTipoQuestionario = new Property(7, Integer.class, "idTipoQuestionario", false, "ID_TIPO_QUESTIONARIO");
        public final static Property Sulfixo = new Property(8, String.class, "sulfixo", false, "SULFIXO");
        /**
         * This is the link to the owning profile. Ordinal 9 means it is bound at statement index
         * 10 and read at cursor offset + 9, and it is the column that
         * _queryPerfilAluno_FisicaAlunoIndicadorList filters on.
         */
        public final static Property PerfilAlunoId = new Property(9, Long.class, "perfilAlunoId", false, "PERFIL_ALUNO_ID");
    }

    /**
     * The query is built on first use while holding the DAO's lock and is then shared by all
     * callers; each call takes a per-thread copy rather than running this instance directly.
     */
    private Query<FisicaAlunoIndicador> perfilAluno_FisicaAlunoIndicadorListQuery;

    public FisicaAlunoIndicadorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also hands the session to the base DAO.
     */
    public FisicaAlunoIndicadorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint. The profile link is a plain INTEGER with no foreign-key
        // clause, so the schema itself never checks that the referenced profile exists.
        db.execSQL("CREATE TABLE " + constraint + "\"FISICA_ALUNO_INDICADOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_ALUNO\" INTEGER," + // 1: idAluno
                "\"INDICADOR\" TEXT," + // 2: indicador
                "\"VALOR\" INTEGER," + // 3: valor
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"ID_INDICADOR\" INTEGER," + // 6: idIndicador
                "\"ID_TIPO_QUESTIONARIO\" INTEGER," + // 7: idTipoQuestionario
                "\"SULFIXO\" TEXT," + // 8: sulfixo
                "\"PERFIL_ALUNO_ID\" INTEGER);"); // 9: perfilAlunoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FISICA_ALUNO_INDICADOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FisicaAlunoIndicador entity) {
        // The same statement can be bound for one entity after another, and bindings persist until
        // cleared. Clearing first makes every parameter skipped below end up as SQL NULL rather
        // than a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL; because _id is an INTEGER PRIMARY KEY, SQLite then
        // assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(2, idAluno);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            stmt.bindString(3, indicador);
        }
 
        Integer valor = entity.getValor();
        if (valor != null) {
            stmt.bindLong(4, valor);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0; for example, ativo = false is stored as 0 and read
            // back as false.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Integer idIndicador = entity.getIdIndicador();
        if (idIndicador != null) {
            stmt.bindLong(7, idIndicador);
        }
 
        Integer idTipoQuestionario = entity.getIdTipoQuestionario();
        if (idTipoQuestionario != null) {
            stmt.bindLong(8, idTipoQuestionario);
        }
 
        String sulfixo = entity.getSulfixo();
        if (sulfixo != null) {
            stmt.bindString(9, sulfixo);
        }
 
        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            // Parameter indexes start at 1, so each column's index is its Properties ordinal plus
            // one, which makes 10 the last parameter.
            stmt.bindLong(10, perfilAlunoId);
        }
    }

    /**
     * This overload binds the same fields as the DatabaseStatement version, for when the base DAO
     * works on a raw Android SQLiteStatement. Both must bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FisicaAlunoIndicador entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(2, idAluno);
        }
 
        String indicador = entity.getIndicador();
        if (indicador != null) {
            stmt.bindString(3, indicador);
        }
 
        Integer valor = entity.getValor();
        if (valor != null) {
            stmt.bindLong(4, valor);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Integer idIndicador = entity.getIdIndicador();
        if (idIndicador != null) {
            stmt.bindLong(7, idIndicador);
        }
 
        Integer idTipoQuestionario = entity.getIdTipoQuestionario();
        if (idTipoQuestionario != null) {
            stmt.bindLong(8, idTipoQuestionario);
        }
 
        String sulfixo = entity.getSulfixo();
        if (sulfixo != null) {
            stmt.bindString(9, sulfixo);
        }
 
        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            stmt.bindLong(10, perfilAlunoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset shifts every column index, so the same code can read a row whose entity
        // columns do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FisicaAlunoIndicador readEntity(Cursor cursor, int offset) {
        // The Cursor getters return primitives and cannot yield null, so isNull is checked first.
        // That way a NULL column becomes a null field rather than a number.
        FisicaAlunoIndicador entity = new FisicaAlunoIndicador( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idAluno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // indicador
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // valor
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idIndicador
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idTipoQuestionario
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sulfixo
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // perfilAlunoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FisicaAlunoIndicador entity, int offset) {
        // This overwrites every field of an existing instance, setting fields to null where the
        // column is NULL, so nothing from the object's previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAluno(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIndicador(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValor(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Any nonzero stored value, not just 1, reads back as true.
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdIndicador(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdTipoQuestionario(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSulfixo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPerfilAlunoId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FisicaAlunoIndicador entity, long rowId) {
        // Copies the rowid that SQLite assigned into the entity, so after insert the object
        // carries its new key and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FisicaAlunoIndicador entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FisicaAlunoIndicador entity) {
        // Returns true only when id is set; a new object whose id is null has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "fisicaAlunoIndicadorList" to-many relationship of PerfilAluno. */
    public List<FisicaAlunoIndicador> _queryPerfilAluno_FisicaAlunoIndicadorList(Long perfilAlunoId) {
        // The lock only guards the one-time build, so two concurrent first calls cannot both build
        // and overwrite the cached query. Running the query happens outside the lock.
        synchronized (this) {
            if (perfilAluno_FisicaAlunoIndicadorListQuery == null) {
                QueryBuilder<FisicaAlunoIndicador> queryBuilder = queryBuilder();
                // eq(null) only reserves the placeholder for parameter 0; the real profile id is
                // set on every call below.
                queryBuilder.where(Properties.PerfilAlunoId.eq(null));
                perfilAluno_FisicaAlunoIndicadorListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting the
        // parameter here does not disturb other threads using the cached query.
        Query<FisicaAlunoIndicador> query = perfilAluno_FisicaAlunoIndicadorListQuery.forCurrentThread();
        query.setParameter(0, perfilAlunoId);
        // Returns every row whose PERFIL_ALUNO_ID equals the given id. For example, id 7 lists
        // each indicator stored with PERFIL_ALUNO_ID 7, or an empty list when there are none.
        return query.list();
    }

}
