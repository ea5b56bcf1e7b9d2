/*
 * Maps Formulario entities to and from the FORMULARIO SQLite table on top of greenDAO's
 * AbstractDao. Writing goes through bindValues, which places each non-null field at its 1-based
 * statement position, while reading goes through readEntity, which takes each column from a cursor
 * at offset plus its Property ordinal. The schema from createTable uses the same thirteen-column
 * order, so changing a column means updating Properties, createTable, both bindValues and both
 * readEntity methods together. One cached query returns the Formulario rows whose
 * DATA_STATUS_FORMULARIO_ID equals a given value, serving the formularioList relation of
 * DataStatusJson.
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
 * DAO for table "FORMULARIO".
*/
public class FormularioDao extends AbstractDao<Formulario, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FORMULARIO";

    /**
     * Properties of entity Formulario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal and cursor offset; only Id has the
         * primary-key flag set, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdTipoFormulario = new Property(3, Integer.class, "idTipoFormulario", false, "ID_TIPO_FORMULARIO");
        public final static Property IdTipoFuncionalidade = new Property(4, Integer.class, "idTipoFuncionalidade", false, "ID_TIPO_FUNCIONALIDADE");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdCargo = new Property(6, Integer.class, "idCargo", false, "ID_CARGO");
        public final static Property IdSegmento = new Property(7, Integer.class, "idSegmento", false, "ID_SEGMENTO");
        /**
         * FlagPai and Ativo are Booleans stored as INTEGER 1 or 0.
         */
        public final static Property FlagPai = new Property(8, Boolean.class, "flagPai", false, "FLAG_PAI");
        public final static Property Ativo = new Property(9, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Ordem = new Property(10, Integer.class, "ordem", false, "ORDEM");
        public final static Property IdTipoItemPesquisa = new Property(11, Integer.class, "idTipoItemPesquisa", false, "ID_TIPO_ITEM_PESQUISA");
        /**
         * Column filtered by the DataStatusJson relation query at the end of this class.
         */
        public final static Property DataStatusFormularioId = new Property(12, Long.class, "dataStatusFormularioId", false, "DATA_STATUS_FORMULARIO_ID");
    }

    /**
     * Lazily created and then shared by all calls to the relation query; created under
     * synchronized (this).
     */
    private Query<Formulario> dataStatusJsonFormulario_FormularioListQuery;

    /**
     * Forwards the configuration to AbstractDao without a session.
     */
    public FormularioDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also records the owning DaoSession in AbstractDao.
     */
    public FormularioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, making the call harmless when the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORMULARIO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_TIPO_FORMULARIO\" INTEGER," + // 3: idTipoFormulario
                "\"ID_TIPO_FUNCIONALIDADE\" INTEGER," + // 4: idTipoFuncionalidade
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ID_CARGO\" INTEGER," + // 6: idCargo
                "\"ID_SEGMENTO\" INTEGER," + // 7: idSegmento
                "\"FLAG_PAI\" INTEGER," + // 8: flagPai
                "\"ATIVO\" INTEGER," + // 9: ativo
                "\"ORDEM\" INTEGER," + // 10: ordem
                "\"ID_TIPO_ITEM_PESQUISA\" INTEGER," + // 11: idTipoItemPesquisa
                "\"DATA_STATUS_FORMULARIO_ID\" INTEGER);"); // 12: dataStatusFormularioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing true adds IF EXISTS, so dropping an absent table does not raise an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORMULARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Formulario entity) {
        // Clears bindings left from the previous use of this reused statement, so each skipped
        // null field is written as NULL rather than a stale value.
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
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(4, idTipoFormulario);
        }
 
        Integer idTipoFuncionalidade = entity.getIdTipoFuncionalidade();
        if (idTipoFuncionalidade != null) {
            stmt.bindLong(5, idTipoFuncionalidade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Integer idCargo = entity.getIdCargo();
        if (idCargo != null) {
            stmt.bindLong(7, idCargo);
        }
 
        Integer idSegmento = entity.getIdSegmento();
        if (idSegmento != null) {
            stmt.bindLong(8, idSegmento);
        }
 
        Boolean flagPai = entity.getFlagPai();
        if (flagPai != null) {
            // Boolean flags become integers here: true binds 1L, false binds 0L, and null leaves
            // the column NULL.
            stmt.bindLong(9, flagPai ? 1L: 0L);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(11, ordem);
        }
 
        Integer idTipoItemPesquisa = entity.getIdTipoItemPesquisa();
        if (idTipoItemPesquisa != null) {
            stmt.bindLong(12, idTipoItemPesquisa);
        }
 
        Long dataStatusFormularioId = entity.getDataStatusFormularioId();
        if (dataStatusFormularioId != null) {
            stmt.bindLong(13, dataStatusFormularioId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Formulario entity) {
        // Mirrors the DatabaseStatement variant above for Android's SQLiteStatement; positions 1
        // to 13 must match in both.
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
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(4, idTipoFormulario);
        }
 
        Integer idTipoFuncionalidade = entity.getIdTipoFuncionalidade();
        if (idTipoFuncionalidade != null) {
            stmt.bindLong(5, idTipoFuncionalidade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Integer idCargo = entity.getIdCargo();
        if (idCargo != null) {
            stmt.bindLong(7, idCargo);
        }
 
        Integer idSegmento = entity.getIdSegmento();
        if (idSegmento != null) {
            stmt.bindLong(8, idSegmento);
        }
 
        Boolean flagPai = entity.getFlagPai();
        if (flagPai != null) {
            stmt.bindLong(9, flagPai ? 1L: 0L);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(11, ordem);
        }
 
        Integer idTipoItemPesquisa = entity.getIdTipoItemPesquisa();
        if (idTipoItemPesquisa != null) {
            stmt.bindLong(12, idTipoItemPesquisa);
        }
 
        Long dataStatusFormularioId = entity.getDataStatusFormularioId();
        if (dataStatusFormularioId != null) {
            stmt.bindLong(13, dataStatusFormularioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Formulario readEntity(Cursor cursor, int offset) {
        // Column values are read at offset plus their ordinal, for example with offset 5 the nome
        // column is read at index 6; each NULL column gives a null field.
        Formulario entity = new Formulario(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoFormulario
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoFuncionalidade
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCargo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idSegmento
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // flagPai
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // ativo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // ordem
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // idTipoItemPesquisa
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // dataStatusFormularioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Formulario entity, int offset) {
        // Refreshes an existing entity field by field with the same offsets as the constructor
        // form, so the two readEntity methods must stay aligned.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdTipoFormulario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdTipoFuncionalidade(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdCargo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdSegmento(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        // Any non-zero stored integer reads back as true.
        entity.setFlagPai(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setAtivo(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setOrdem(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIdTipoItemPesquisa(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDataStatusFormularioId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Formulario entity, long rowId) {
        // The new SQLite row id becomes the entity's id, since _id is declared INTEGER PRIMARY KEY
        // and so holds the row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Formulario entity) {
        // Null-tolerant: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Formulario entity) {
        // Dereferences the entity, so callers must pass a non-null one; an entity whose id is
        // still null reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that update calls are allowed for this entity.
        return true;
    }
    
    /** Internal query to resolve the "formularioList" to-many relationship of DataStatusJson. */
    public List<Formulario> _queryDataStatusJsonFormulario_FormularioList(Long dataStatusFormularioId) {
        // Synchronizing on the DAO keeps two threads from each building the cached query on their
        // first call.
        synchronized (this) {
            if (dataStatusJsonFormulario_FormularioListQuery == null) {
                QueryBuilder<Formulario> queryBuilder = queryBuilder();
                // eq(null) only reserves the parameter slot in the WHERE clause; the value is
                // filled in on each call.
                queryBuilder.where(Properties.DataStatusFormularioId.eq(null));
                dataStatusJsonFormulario_FormularioListQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy from forCurrentThread, so the parameter set next stays
        // private to this call's thread.
        Query<Formulario> query = dataStatusJsonFormulario_FormularioListQuery.forCurrentThread();
        // Index 0 is the one parameter reserved by the where clause.
        query.setParameter(0, dataStatusFormularioId);
        // Runs the query and returns all matching rows as a list, empty when none match.
        return query.list();
    }

}
