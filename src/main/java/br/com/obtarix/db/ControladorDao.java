/*
 * Maps Controlador objects to rows of the CONTROLADOR SQLite table through greenDAO's AbstractDao.
 * Properties gives each field an ordinal and a column name, createTable declares the columns in
 * that order, bindValues writes field N to statement parameter N+1, and readEntity reads it back
 * from cursor column offset+N. All four must stay in the same order, so adding or moving a column
 * means changing each of them together. The key is the Long "_id" column, and after an insert the
 * new row id is copied back into the entity.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTROLADOR".
*/
public class ControladorDao extends AbstractDao<Controlador, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "CONTROLADOR";

    /**
     * Properties of entity Controlador.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and it maps to column "_id", not
         * "ID". Each ordinal doubles as the cursor offset used by readEntity and, plus one, as the
         * bind index used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdTipoAreaFuncionalidade = new Property(1, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdCliente = new Property(2, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdFormulario = new Property(3, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdTipoFormulario = new Property(4, Integer.class, "idTipoFormulario", false, "ID_TIPO_FORMULARIO");
        public final static Property IdQuestionario = new Property(5, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        /**
         * The property name is upper case, like its column, because the entity's getter and setter
         * are getGUID and setGUID.
         */
        public final static Property GUID = new Property(6, String.class, "GUID", false, "GUID");
        public final static Property IdAvaliacaoClienteQuestionario = new Property(7, Long.class, "idAvaliacaoClienteQuestionario", false, "ID_AVALIACAO_CLIENTE_QUESTIONARIO");
        /**
         * A Boolean kept in an INTEGER column: bindValues writes 1 or 0 and readEntity turns any
         * nonzero value back into true.
         */
        public final static Property Ativo = new Property(8, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdTipoIndicador = new Property(9, Integer.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        public final static Property Codigo = new Property(10, String.class, "codigo", false, "CODIGO");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property IdAluno = new Property(12, Integer.class, "idAluno", false, "ID_ALUNO");
    }


    public ControladorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao, beyond the table configuration.
     */
    public ControladorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CONTROLADOR"
        // (...), so running it against an existing table does nothing; with false, SQLite raises
        // an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row inserted
        // with a NULL id receives a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTROLADOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 1: idTipoAreaFuncionalidade
                "\"ID_CLIENTE\" INTEGER," + // 2: idCliente
                "\"ID_FORMULARIO\" INTEGER," + // 3: idFormulario
                "\"ID_TIPO_FORMULARIO\" INTEGER," + // 4: idTipoFormulario
                "\"ID_QUESTIONARIO\" INTEGER," + // 5: idQuestionario
                "\"GUID\" TEXT," + // 6: GUID
                "\"ID_AVALIACAO_CLIENTE_QUESTIONARIO\" INTEGER," + // 7: idAvaliacaoClienteQuestionario
                "\"ATIVO\" INTEGER," + // 8: ativo
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 9: idTipoIndicador
                "\"CODIGO\" TEXT," + // 10: codigo
                "\"STATUS\" INTEGER," + // 11: status
                "\"ID_ALUNO\" INTEGER);"); // 12: idAluno
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTROLADOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Controlador entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(2, idTipoAreaFuncionalidade);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(3, idCliente);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(4, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(5, idTipoFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(6, idQuestionario);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Long idAvaliacaoClienteQuestionario = entity.getIdAvaliacaoClienteQuestionario();
        if (idAvaliacaoClienteQuestionario != null) {
            stmt.bindLong(8, idAvaliacaoClienteQuestionario);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; a null Boolean is left unbound and becomes NULL.
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(10, idTipoIndicador);
        }
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(11, codigo);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(13, idAluno);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Controlador entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(2, idTipoAreaFuncionalidade);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(3, idCliente);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(4, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(5, idTipoFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(6, idQuestionario);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Long idAvaliacaoClienteQuestionario = entity.getIdAvaliacaoClienteQuestionario();
        if (idAvaliacaoClienteQuestionario != null) {
            stmt.bindLong(8, idAvaliacaoClienteQuestionario);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(10, idTipoIndicador);
        }
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(11, codigo);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(13, idAluno);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset+0; the offset lets the entity's columns start partway through a
        // wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Controlador readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in ordinal order 0 to 12, matching the Controlador
        // constructor's parameter order. isNull is checked before each get so that SQL NULL
        // becomes a Java null rather than a number.
        Controlador entity = new Controlador( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCliente
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idFormulario
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoFormulario
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idQuestionario
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GUID
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // idAvaliacaoClienteQuestionario
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ativo
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idTipoIndicador
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // codigo
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // idAluno
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Controlador entity, int offset) {
        // Overwrites every field of an existing instance in place, the id included, instead of
        // creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdCliente(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdFormulario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdTipoFormulario(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdQuestionario(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdAvaliacaoClienteQuestionario(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        // A column value of 1 gives true, 0 gives false, and NULL gives null.
        entity.setAtivo(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIdTipoIndicador(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCodigo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIdAluno(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Controlador entity, long rowId) {
        // Stores the row id SQLite assigned, so an entity inserted with a null id carries its new
        // key afterwards. For example, rowId 5 leads to getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Controlador entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Controlador entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao perform update operations on this entity type.
        return true;
    }
    
}
