/*
 * Maps PerformanceAlunoIndicador entities to an 11-column SQLite table through greenDAO's
 * AbstractDao. The ordinals in Properties, the column order in createTable, the bind indexes in
 * bindValues (ordinal + 1) and the cursor offsets in readEntity (offset + ordinal) must all agree,
 * so any column change has to be made in each place. The primary key is the Long "_id", and insert
 * writes the generated row id back into the entity. Rows can also be listed by PERFIL_ALUNO_ID
 * through one lazily built query that every thread shares.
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
 * DAO for table "PERFORMANCE_ALUNO_INDICADOR".
 */
public class PerformanceAlunoIndicadorDao extends AbstractDao<PerformanceAlunoIndicador, Long> {

    /**
     * Must match the name quoted in createTable and dropTable, which write it out literally
     * instead of reading this constant.
     */
    public static final String TABLENAME = "PERFORMANCE_ALUNO_INDICADOR";

    /**
     * Properties of entity PerformanceAlunoIndicador.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column "_id"; for each property the ordinal is
         * its column position in createTable and its cursor offset in readEntity, and bindValues
         * binds it at ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAluno = new Property(1, Integer.class, "idAluno", false, "ID_ALUNO");
        public final static Property Indicador = new Property(2, String.class, "indicador", false, "INDICADOR");
        public final static Property Valor = new Property(3, Integer.class, "valor", false, "VALOR");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Stored in an INTEGER column as 1 or 0 by bindValues and read back as true for any
         * nonzero value.
         */
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdIndicador = new Property(6, Integer.class, "idIndicador", false, "ID_INDICADOR");
        public final static Property IdTipoQuestionario = new Property(7, Integer.class, "idTipoQuestionario", false, "ID_TIPO_QUESTIONARIO");
        public final static Property Sulfixo = new Property(8, String.class, "sulfixo", false, "SULFIXO");
        public final static Property Descricao = new Property(9, String.class, "descricao", false, "DESCRICAO");
        /**
         * Links a row to its owning PerfilAluno and is the column the relation query filters on;
         * the table declares no foreign-key constraint for it.
         */
        public final static Property PerfilAlunoId = new Property(10, Long.class, "perfilAlunoId", false, "PERFIL_ALUNO_ID");
    }

    ;

    /**
     * Built on first use by _queryPerfilAluno_PerformanceAlunoIndicadorList and then reused by all
     * threads; creation is guarded by synchronized (this).
     */
    private Query<PerformanceAlunoIndicador> perfilAluno_PerformanceAlunoIndicadorListQuery;

    public PerformanceAlunoIndicadorDao(DaoConfig config) {
        super(config);
    }

    public PerformanceAlunoIndicadorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true yields "CREATE TABLE IF NOT EXISTS
        // \"PERFORMANCE_ALUNO_INDICADOR\" (...)", so calling it against an existing table does not
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is declared INTEGER PRIMARY KEY, it aliases SQLite's rowid: an insert that
        // leaves it NULL gets a new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"PERFORMANCE_ALUNO_INDICADOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_ALUNO\" INTEGER," + // 1: idAluno
                "\"INDICADOR\" TEXT," + // 2: indicador
                "\"VALOR\" INTEGER," + // 3: valor
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"ID_INDICADOR\" INTEGER," + // 6: idIndicador
                "\"ID_TIPO_QUESTIONARIO\" INTEGER," + // 7: idTipoQuestionario
                "\"SULFIXO\" TEXT," + // 8: sulfixo
                "\"DESCRICAO\" TEXT," + // 9: descricao
                "\"PERFIL_ALUNO_ID\" INTEGER);"); // 10: perfilAlunoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists = false yields "DROP TABLE \"PERFORMANCE_ALUNO_INDICADOR\"", which
        // fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERFORMANCE_ALUNO_INDICADOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PerformanceAlunoIndicador entity) {
        // Statements are reused across entities, and null fields are skipped below. Without
        // clearing, a null field would keep the previous entity's value at that index; after
        // clearing, it is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound (NULL), so SQLite assigns the row id on insert.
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
            // true becomes 1 and false becomes 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(6, ativo ? 1L : 0L);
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

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(10, descricao);
        }

        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            stmt.bindLong(11, perfilAlunoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PerformanceAlunoIndicador entity) {
        // Same mapping as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must stay identical.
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
            stmt.bindLong(6, ativo ? 1L : 0L);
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

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(10, descricao);
        }

        Long perfilAlunoId = entity.getPerfilAlunoId();
        if (perfilAlunoId != null) {
            stmt.bindLong(11, perfilAlunoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read from
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PerformanceAlunoIndicador readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal, and SQL NULL stays null. For example, with
        // offset 0, a value of 0 in column 5 gives ativo = false and a NULL there gives ativo =
        // null.
        PerformanceAlunoIndicador entity = new PerformanceAlunoIndicador( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idAluno
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // indicador
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // valor
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idIndicador
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idTipoQuestionario
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sulfixo
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // descricao
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // perfilAlunoId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PerformanceAlunoIndicador entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets as the
        // constructor-based readEntity, so a NULL column also clears the field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAluno(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIndicador(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValor(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdIndicador(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdTipoQuestionario(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSulfixo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescricao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPerfilAlunoId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(PerformanceAlunoIndicador entity, long rowId) {
        // Copies the SQLite row id into the entity, so hasKey returns true afterwards and later
        // updates and deletes target this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PerformanceAlunoIndicador entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PerformanceAlunoIndicador entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run update operations for this entity.
        return true;
    }

    /**
     * Internal query to resolve the "perfilAluno_PerformanceAlunoIndicadorList" to-many relationship of PerfilAluno.
     */
    public List<PerformanceAlunoIndicador> _queryPerfilAluno_PerformanceAlunoIndicadorList(Long perfilAlunoId) {
        // Locking keeps two threads from building the shared query at the same time.
        synchronized (this) {
            if (perfilAluno_PerformanceAlunoIndicadorListQuery == null) {
                QueryBuilder<PerformanceAlunoIndicador> queryBuilder = queryBuilder();
                // The condition is built only once, on parameter 0; the value it compares against
                // is set on each call below.
                queryBuilder.where(Properties.PerfilAlunoId.eq(null));
                perfilAluno_PerformanceAlunoIndicadorListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for this thread, so setting its parameter does
        // not change the query other threads are running.
        Query<PerformanceAlunoIndicador> query = perfilAluno_PerformanceAlunoIndicadorListQuery.forCurrentThread();
        query.setParameter(0, perfilAlunoId);
        // Returns every row whose PERFIL_ALUNO_ID equals the given id; the list is empty if none
        // match.
        return query.list();
    }

}
