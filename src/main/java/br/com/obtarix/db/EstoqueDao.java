/*
 * Maps Estoque objects to rows of the SQLite table ESTOQUE through greenDAO: it creates and drops
 * the table, binds an entity's fields into insert or update statements, and rebuilds entities from
 * cursor rows. Four places share one column order and must change together: the Properties
 * ordinals, the CREATE TABLE column list, the bind indices (ordinal plus one) and the cursor
 * offsets (offset plus ordinal). After an insert the base class calls updateKeyAfterInsert, which
 * writes the new row id back into the entity. The query used to load a DataStatusEstoque's estoque
 * list is built once, on first use, and then reused.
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
 * DAO for table "ESTOQUE".
*/
public class EstoqueDao extends AbstractDao<Estoque, Long> {

    /**
     * The same table name is written literally in createTable and dropTable, so renaming the table
     * means editing those SQL strings as well.
     */
    public static final String TABLENAME = "ESTOQUE";

    /**
     * Properties of entity Estoque.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Id is the only property marked as primary key,
         * and it maps to the "_id" column, which is the key that readKey reads at offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property Nome = new Property(4, String.class, "nome", false, "NOME");
        public final static Property IdEmpresa = new Property(5, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdCodigo = new Property(6, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdTipoAreaFuncionalidade = new Property(7, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdCliente = new Property(8, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdSubordinado = new Property(9, Integer.class, "idSubordinado", false, "ID_SUBORDINADO");
        public final static Property DataStatusEstoqueId = new Property(10, Long.class, "dataStatusEstoqueId", false, "DATA_STATUS_ESTOQUE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * to each entity.
     */
    private DaoSession daoSession;

    /**
     * Lazily built and shared by all callers of _queryDataStatusEstoque_EstoqueList; it holds one
     * parameter that is set on each call.
     */
    private Query<Estoque> dataStatusEstoque_EstoqueListQuery;

    public EstoqueDao(DaoConfig config) {
        super(config);
    }
    
    public EstoqueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "ESTOQUE", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite a column declared INTEGER PRIMARY KEY aliases the rowid, so inserting with a
        // null id gets a generated id, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ESTOQUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"NOME\" TEXT," + // 4: nome
                "\"ID_EMPRESA\" INTEGER," + // 5: idEmpresa
                "\"ID_CODIGO\" INTEGER," + // 6: idCodigo
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 7: idTipoAreaFuncionalidade
                "\"ID_CLIENTE\" INTEGER," + // 8: idCliente
                "\"ID_SUBORDINADO\" INTEGER," + // 9: idSubordinado
                "\"DATA_STATUS_ESTOQUE_ID\" INTEGER);"); // 10: dataStatusEstoqueId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ESTOQUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Estoque entity) {
        // Null fields are skipped rather than bound, so clearing first leaves them as SQL NULL;
        // without it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQL parameters are 1-based, so property ordinal 0 (id) binds at index 1 and ordinal
            // 10 binds at index 11.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity turns
            // any nonzero value back into true.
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
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(5, nome);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            // The Integer is widened to long for bindLong and is read back with getInt, so values
            // round-trip unchanged.
            stmt.bindLong(6, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(8, idTipoAreaFuncionalidade);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(9, idCliente);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(10, idSubordinado);
        }
 
        Long dataStatusEstoqueId = entity.getDataStatusEstoqueId();
        if (dataStatusEstoqueId != null) {
            stmt.bindLong(11, dataStatusEstoqueId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Estoque entity) {
        // Does the same job as the DatabaseStatement overload but for Android's SQLiteStatement,
        // and the two must bind the same indices in the same way.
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
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(5, nome);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(6, idEmpresa);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(8, idTipoAreaFuncionalidade);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(9, idCliente);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(10, idSubordinado);
        }
 
        Long dataStatusEstoqueId = entity.getDataStatusEstoqueId();
        if (dataStatusEstoqueId != null) {
            stmt.bindLong(11, dataStatusEstoqueId);
        }
    }

    @Override
    protected final void attachEntity(Estoque entity) {
        super.attachEntity(entity);
        // Hands the entity the session stored by the two-argument constructor, right after the
        // base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, 0 for a plain query on
        // this table; the key is the first of them, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Estoque readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first so that SQL NULL becomes Java null rather than 0
        // or false. For ativo, a stored 1 gives true and a stored 0 gives false.
        Estoque entity = new Estoque(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nome
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idEmpresa
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCodigo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idCliente
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idSubordinado
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // dataStatusEstoqueId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Estoque entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets as the constructor
        // form, so a NULL column also clears a field that was set before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNome(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdEmpresa(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdCodigo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdCliente(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdSubordinado(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDataStatusEstoqueId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Estoque entity, long rowId) {
        // The rowId from the insert becomes the entity's id, for example 42 after inserting into
        // an empty table with a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Estoque entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Estoque entity) {
        // Unlike getKey, this expects a non-null entity; a null id means the entity has not been
        // stored yet or was built without one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update calls for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "estoqueList" to-many relationship of DataStatusEstoque. */
    public List<Estoque> _queryDataStatusEstoque_EstoqueList(Long dataStatusEstoqueId) {
        // Locks only while the query is built, so two threads calling for the first time create it
        // once; running the query happens outside the lock.
        synchronized (this) {
            if (dataStatusEstoque_EstoqueListQuery == null) {
                QueryBuilder<Estoque> queryBuilder = queryBuilder();
                // Declares one condition, DATA_STATUS_ESTOQUE_ID equal to a parameter at index 0,
                // whose value each call sets below.
                queryBuilder.where(Properties.DataStatusEstoqueId.eq(null));
                dataStatusEstoque_EstoqueListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy for the calling thread, so setting the parameter does not
        // clash with other threads using the shared query.
        Query<Estoque> query = dataStatusEstoque_EstoqueListQuery.forCurrentThread();
        query.setParameter(0, dataStatusEstoqueId);
        // Returns every row whose DATA_STATUS_ESTOQUE_ID equals the given id, or an empty list
        // when none match.
        return query.list();
    }

}
