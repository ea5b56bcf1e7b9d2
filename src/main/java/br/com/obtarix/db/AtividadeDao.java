/*
 * Maps Atividade entities to rows of the ATIVIDADE table through greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes in both bindValues
 * overloads and the cursor offsets in both readEntity overloads all describe the same 13 columns
 * in one order, so a column that is added or moved must change in all of them. Writes copy getters
 * into a bound statement. Reads build or refill an entity from a cursor, and an insert copies the
 * new row id back into the entity. The DAO passes its session to each entity it attaches, and a
 * query built on first use lists the rows that point at one DataStatusAtividade.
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
 * DAO for table "ATIVIDADE".
*/
public class AtividadeDao extends AbstractDao<Atividade, Long> {

    /**
     * Table name string; it must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "ATIVIDADE";

    /**
     * Properties of entity Atividade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), mapped to column _id. Each ordinal equals
         * the cursor offset used in readEntity and is one less than its bind index, e.g. Nome has
         * ordinal 1 and binds at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdEmpresa = new Property(3, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdTipoAtividade = new Property(4, Integer.class, "idTipoAtividade", false, "ID_TIPO_ATIVIDADE");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Boolean properties such as Ativo and Inicial are stored as INTEGER 1 or 0 and read back
         * as true for any non-zero value.
         */
        public final static Property Ativo = new Property(6, Boolean.class, "ativo", false, "ATIVO");
        public final static Property StatusAtividade = new Property(7, Integer.class, "statusAtividade", false, "STATUS_ATIVIDADE");
        public final static Property Ordem = new Property(8, Integer.class, "ordem", false, "ORDEM");
        public final static Property Inicial = new Property(9, Boolean.class, "inicial", false, "INICIAL");
        public final static Property IdProcesso = new Property(10, Integer.class, "idProcesso", false, "ID_PROCESSO");
        public final static Property Controlador = new Property(11, String.class, "controlador", false, "CONTROLADOR");
        /**
         * Holds the id of a DataStatusAtividade row; _queryDataStatusAtividade_AtividadeList
         * filters on this column.
         */
        public final static Property DataStatusAtividadeId = new Property(12, Long.class, "dataStatusAtividadeId", false, "DATA_STATUS_ATIVIDADE_ID");
    }

    /**
     * Set only by the two-argument constructor. It stays null when the DAO is built from the
     * config alone, and attachEntity passes it on either way.
     */
    private DaoSession daoSession;


    public AtividadeDao(DaoConfig config) {
        super(config);
    }
    
    public AtividadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns a value when an
        // insert leaves it NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ATIVIDADE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_EMPRESA\" INTEGER," + // 3: idEmpresa
                "\"ID_TIPO_ATIVIDADE\" INTEGER," + // 4: idTipoAtividade
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ATIVO\" INTEGER," + // 6: ativo
                "\"STATUS_ATIVIDADE\" INTEGER," + // 7: statusAtividade
                "\"ORDEM\" INTEGER," + // 8: ordem
                "\"INICIAL\" INTEGER," + // 9: inicial
                "\"ID_PROCESSO\" INTEGER," + // 10: idProcesso
                "\"CONTROLADOR\" TEXT," + // 11: controlador
                "\"DATA_STATUS_ATIVIDADE_ID\" INTEGER);"); // 12: dataStatusAtividadeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATIVIDADE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. clearBindings runs first so that values
     * from the previous entity are gone, and a null field stays unbound and is written as NULL
     * rather than as an older value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Atividade entity) {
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
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(4, idEmpresa);
        }
 
        Integer idTipoAtividade = entity.getIdTipoAtividade();
        if (idTipoAtividade != null) {
            stmt.bindLong(5, idTipoAtividade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans become 1L or 0L to fit the INTEGER column.
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Integer statusAtividade = entity.getStatusAtividade();
        if (statusAtividade != null) {
            stmt.bindLong(8, statusAtividade);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(9, ordem);
        }
 
        Boolean inicial = entity.getInicial();
        if (inicial != null) {
            stmt.bindLong(10, inicial ? 1L: 0L);
        }
 
        Integer idProcesso = entity.getIdProcesso();
        if (idProcesso != null) {
            stmt.bindLong(11, idProcesso);
        }
 
        String controlador = entity.getControlador();
        if (controlador != null) {
            stmt.bindString(12, controlador);
        }
 
        Long dataStatusAtividadeId = entity.getDataStatusAtividadeId();
        if (dataStatusAtividadeId != null) {
            stmt.bindLong(13, dataStatusAtividadeId);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement overload, but for Android's SQLiteStatement;
     * both overloads must keep an identical index order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Atividade entity) {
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
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(4, idEmpresa);
        }
 
        Integer idTipoAtividade = entity.getIdTipoAtividade();
        if (idTipoAtividade != null) {
            stmt.bindLong(5, idTipoAtividade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        Integer statusAtividade = entity.getStatusAtividade();
        if (statusAtividade != null) {
            stmt.bindLong(8, statusAtividade);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(9, ordem);
        }
 
        Boolean inicial = entity.getInicial();
        if (inicial != null) {
            stmt.bindLong(10, inicial ? 1L: 0L);
        }
 
        Integer idProcesso = entity.getIdProcesso();
        if (idProcesso != null) {
            stmt.bindLong(11, idProcesso);
        }
 
        String controlador = entity.getControlador();
        if (controlador != null) {
            stmt.bindString(12, controlador);
        }
 
        Long dataStatusAtividadeId = entity.getDataStatusAtividadeId();
        if (dataStatusAtividadeId != null) {
            stmt.bindLong(13, dataStatusAtividadeId);
        }
    }

    /**
     * Runs the base attach first, then gives the entity the session held in daoSession, so an
     * entity attached by this DAO carries it.
     */
    @Override
    protected final void attachEntity(Atividade entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is at column offset+0. The offset lets the same reader work when this entity's
     * columns start partway through a joined row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 13 consecutive columns starting at offset. Each NULL column becomes
     * a null field, and getShort(...) != 0 turns a stored 1 into true and a 0 into false.
     */
    @Override
    public Atividade readEntity(Cursor cursor, int offset) {
        Atividade entity = new Atividade( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idEmpresa
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoAtividade
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // ativo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // statusAtividade
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ordem
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // inicial
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idProcesso
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // controlador
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // dataStatusAtividadeId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, using the same column order
     * and null handling as the overload that constructs a new entity.
     */
    @Override
    public void readEntity(Cursor cursor, Atividade entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdEmpresa(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdTipoAtividade(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAtivo(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setStatusAtividade(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setOrdem(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setInicial(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIdProcesso(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setControlador(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataStatusAtividadeId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /**
     * Because _id is an alias for SQLite's rowid, the rowid returned by the insert is the primary
     * key. For example, inserting with a null id that SQLite numbers 42 leaves entity.getId() at
     * 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Atividade entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(Atividade entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reads the entity without a null check, so the entity must be non-null. True means an id has
     * already been assigned.
     */
    @Override
    public boolean hasKey(Atividade entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update calls for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "atividadeList" to-many relationship of DataStatusAtividade. */
    public List<Atividade> _queryDataStatusAtividade_AtividadeList(Long dataStatusAtividadeId) {
        // The lock ensures the query is built once per DAO even when first calls run at the same
        // time. eq(null) only reserves parameter 0, which is set below.
        synchronized (this) {
            if (dataStatusAtividade_AtividadeListQuery == null) {
                QueryBuilder<Atividade> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusAtividadeId.eq(null));
                dataStatusAtividade_AtividadeListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread instance, so setting parameter 0 here does not
        // change a query another thread is running. For example, passing 7 lists the rows whose
        // DATA_STATUS_ATIVIDADE_ID is 7.
        Query<Atividade> query = dataStatusAtividade_AtividadeListQuery.forCurrentThread();
        query.setParameter(0, dataStatusAtividadeId);
        return query.list();
    }

    /**
     * Cached query; it is null until the first call of _queryDataStatusAtividade_AtividadeList.
     */
    private Query<Atividade> dataStatusAtividade_AtividadeListQuery;

}
