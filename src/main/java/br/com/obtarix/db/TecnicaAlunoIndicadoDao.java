/*
 * Maps TecnicaAlunoIndicado entities to the TECNICA_ALUNO_INDICADO SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id kept in _id. The Properties ordinals, the column order in
 * createTable, the bind indexes in both bindValues overloads and the cursor positions in both
 * readEntity methods follow one sequence: bind index is ordinal plus one, and cursor column is
 * offset plus ordinal. On insert the entity is bound and the new row id is written back through
 * updateKeyAfterInsert. On load, readKey and readEntity rebuild entities from rows. Rows can also
 * be listed by PERFIL_ALUNO_ID through a lazily built query cached on this DAO instance.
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
 * DAO for table "TECNICA_ALUNO_INDICADO".
*/
public class TecnicaAlunoIndicadoDao extends AbstractDao<TecnicaAlunoIndicado, Long> {

    /**
     * Must equal the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "TECNICA_ALUNO_INDICADO";

    /**
     * Properties of entity TecnicaAlunoIndicado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and ordinals 1 to 9 give each column's position.
         * A new column needs the next ordinal and matching changes in createTable, both bindValues
         * methods and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAluno = new Property(1, Integer.class, "idAluno", false, "ID_ALUNO");
        public final static Property Indicador = new Property(2, String.class, "indicador", false, "INDICADOR");
        public final static Property Valor = new Property(3, Integer.class, "valor", false, "VALOR");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Declared Boolean but stored as INTEGER: bindValues writes 1 or 0, and readEntity turns
         * any nonzero value back into true.
         */
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdIndicador = new Property(6, Integer.class, "idIndicador", false, "ID_INDICADOR");
        public final static Property IdTipoQuestionario = new Property(7, Integer.class, "idTipoQuestionario", false, "ID_TIPO_QUESTIONARIO");
        public final static Property Sulfixo = new Property(8, String.class, "sulfixo", false, "SULFIXO");
        public final static Property PerfilAlunoId = new Property(9, Long.class, "perfilAlunoId", false, "PERFIL_ALUNO_ID");
    }

    /**
     * Created on the first call to the relationship method below and reused afterwards; creation
     * happens under synchronized(this).
     */
    private Query<TecnicaAlunoIndicado> perfilAluno_TecnicaAlunoIndicadoListQuery;

    public TecnicaAlunoIndicadoDao(DaoConfig config) {
        super(config);
    }
    
    public TecnicaAlunoIndicadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TECNICA_ALUNO_INDICADO\" (" + //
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
        // ifExists true yields DROP TABLE IF EXISTS, avoiding an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TECNICA_ALUNO_INDICADO\"";
        db.execSQL(sql);
    }

    /**
     * Used for statements run through greenDAO's Database wrapper; its body must stay identical to
     * the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TecnicaAlunoIndicado entity) {
        // The statement is reused between entities, so clearing first makes every field that is
        // null now stay unbound and be stored as NULL, rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite assigns the rowid because _id
        // is INTEGER PRIMARY KEY.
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
            // true binds 1 and false binds 0, while null skips the bind and leaves NULL.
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

    /**
     * Same mapping for Android's SQLiteStatement; a change to one overload must be copied to the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TecnicaAlunoIndicado entity) {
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
        // The key sits where this entity's columns start in the cursor, the same position as
        // Properties.Id; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TecnicaAlunoIndicado readEntity(Cursor cursor, int offset) {
        // Reads the ten columns in ordinal order, turning each SQL NULL into a Java null instead
        // of the 0 that getInt or getLong would return.
        TecnicaAlunoIndicado entity = new TecnicaAlunoIndicado( //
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
     
    /**
     * Fills an existing instance in place. Every field is overwritten, so a column that is NULL in
     * the row sets the matching field to null.
     */
    @Override
    public void readEntity(Cursor cursor, TecnicaAlunoIndicado entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAluno(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIndicador(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValor(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Any nonzero stored value reads as true, so a row holding 2 also gives ativo true, and 0
        // gives false.
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdIndicador(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdTipoQuestionario(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSulfixo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPerfilAlunoId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /**
     * Copies the row id from the insert into the entity. For example, if the insert returns 42,
     * getId() afterwards returns 42, and 42 is also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TecnicaAlunoIndicado entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TecnicaAlunoIndicado entity) {
        // Returns null for a null entity, whereas hasKey below calls getId directly and so needs a
        // non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TecnicaAlunoIndicado entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "tecnicaAlunoIndicadoList" to-many relationship of PerfilAluno. */
    public List<TecnicaAlunoIndicado> _queryPerfilAluno_TecnicaAlunoIndicadoList(Long perfilAlunoId) {
        // The first call builds the query under this DAO's lock, so concurrent first calls create
        // it only once. eq(null) only reserves parameter 0, which is filled on every call.
        synchronized (this) {
            if (perfilAluno_TecnicaAlunoIndicadoListQuery == null) {
                QueryBuilder<TecnicaAlunoIndicado> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.PerfilAlunoId.eq(null));
                perfilAluno_TecnicaAlunoIndicadoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting its parameter
        // does not disturb another thread using the same cached query.
        Query<TecnicaAlunoIndicado> query = perfilAluno_TecnicaAlunoIndicadoListQuery.forCurrentThread();
        query.setParameter(0, perfilAlunoId);
        // Lists the rows whose PERFIL_ALUNO_ID equals the argument. For example, perfilAlunoId 5
        // returns the rows stored with 5, and the list is empty when none match.
        return query.list();
    }

}
