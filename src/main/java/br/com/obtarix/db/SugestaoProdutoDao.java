/*
 * Stores SugestaoProduto objects in the SUGESTAO_PRODUTO SQLite table through greenDAO's
 * AbstractDao. bindValues turns an entity into statement parameters, readEntity turns a cursor row
 * back into an entity, and updateKeyAfterInsert copies the new row id into the entity. Each
 * Properties ordinal is the column's position in createTable, its bind index minus one and its
 * cursor offset, so all four must stay aligned. The SUGESTAO_CLIENTE_ID column backs
 * _querySugestaoCliente_SugestaoProdutoList, which lists the SugestaoProduto rows of one
 * SugestaoCliente through a single cached query copied per thread. Unlike SugestaoClienteDao, this
 * DAO hands no session to its entities.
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

public class SugestaoProdutoDao extends AbstractDao<SugestaoProduto, Long> {

    public static final String TABLENAME = "SUGESTAO_PRODUTO";

    /**
     * Properties of entity SugestaoProduto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key mapped to _id; SQLite assigns it when the row is inserted without one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdProduto = new Property(5, Integer.class, "idProduto", false, "ID_PRODUTO");
        /**
         * Stored as INTEGER, bound through bindLong, and read back with getInt.
         */
        public final static Property Media = new Property(6, Integer.class, "media", false, "MEDIA");
        /**
         * Points at the owning SugestaoCliente row; the relationship query filters on it.
         */
        public final static Property SugestaoClienteId = new Property(7, Long.class, "sugestaoClienteId", false, "SUGESTAO_CLIENTE_ID");
    }

    /**
     * Shared between threads; it is created once, under the DAO's lock, in the relationship query
     * method.
     */
    private Query<SugestaoProduto> sugestaoCliente_SugestaoProdutoListQuery;

    public SugestaoProdutoDao(DaoConfig config) {
        super(config);
    }
    
    public SugestaoProdutoDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class. This DAO keeps no reference of its own because
        // it does not override attachEntity.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is set; when it is set, an existing table is left alone instead
        // of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUGESTAO_PRODUTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ID_PRODUTO\" INTEGER," + // 5: idProduto
                "\"MEDIA\" INTEGER," + // 6: media
                "\"SUGESTAO_CLIENTE_ID\" INTEGER);"); // 7: sugestaoClienteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUGESTAO_PRODUTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SugestaoProduto entity) {
        // Unbound parameters go in as NULL. Clearing first stops a null field from inheriting the
        // previous entity's value on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true becomes 1 and false becomes 0. A null value leaves the column NULL, a third
            // state the entity keeps when the row is read back.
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
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(6, idProduto);
        }
 
        Integer media = entity.getMedia();
        if (media != null) {
            // media binds at index 7 because its ordinal is 6; the Integer widens to long here.
            stmt.bindLong(7, media);
        }
 
        Long sugestaoClienteId = entity.getSugestaoClienteId();
        if (sugestaoClienteId != null) {
            stmt.bindLong(8, sugestaoClienteId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SugestaoProduto entity) {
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
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(6, idProduto);
        }
 
        Integer media = entity.getMedia();
        if (media != null) {
            stmt.bindLong(7, media);
        }
 
        Long sugestaoClienteId = entity.getSugestaoClienteId();
        if (sugestaoClienteId != null) {
            stmt.bindLong(8, sugestaoClienteId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset, so a row can be identified
        // without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SugestaoProduto readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so a NULL stays null in the entity instead of
        // being read as a number.
        SugestaoProduto entity = new SugestaoProduto(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idProduto
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // media
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // sugestaoClienteId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SugestaoProduto entity, int offset) {
        // Fills an existing instance, as used when greenDAO refreshes an object it already holds;
        // the column order matches the constructor version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdProduto(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMedia(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSugestaoClienteId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SugestaoProduto entity, long rowId) {
        // For example, after a SugestaoProduto with a null id is inserted, SQLite returns rowId
        // 40. The entity's id becomes 40, and 40 is the key greenDAO records.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SugestaoProduto entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SugestaoProduto entity) {
        // Only a non-null id counts; the id is not checked against the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO overwrite an in-memory instance through readEntity(cursor, entity,
        // offset).
        return true;
    }
    
    /** Internal query to resolve the "sugestaoProdutoList" to-many relationship of SugestaoCliente. */
    public List<SugestaoProduto> _querySugestaoCliente_SugestaoProdutoList(Long sugestaoClienteId) {
        // Synchronizing on the DAO means the null check and the build happen once, even if several
        // threads arrive together.
        synchronized (this) {
            if (sugestaoCliente_SugestaoProdutoListQuery == null) {
                QueryBuilder<SugestaoProduto> queryBuilder = queryBuilder();
                // The null here is only a placeholder for parameter 0.
                queryBuilder.where(Properties.SugestaoClienteId.eq(null));
                sugestaoCliente_SugestaoProdutoListQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own copy, so setParameter below cannot change the id another
        // thread is querying with.
        Query<SugestaoProduto> query = sugestaoCliente_SugestaoProdutoListQuery.forCurrentThread();
        query.setParameter(0, sugestaoClienteId);
        // For example, an id of 7 returns all SugestaoProduto rows with SUGESTAO_CLIENTE_ID 7, or
        // an empty list if there are none.
        return query.list();
    }

}
