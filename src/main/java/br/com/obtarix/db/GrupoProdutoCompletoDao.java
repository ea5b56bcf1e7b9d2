/*
 * Maps GrupoProdutoCompleto entities to rows of a SQLite table through greenDAO's AbstractDao.
 * Static methods create and drop the table. The two bindValues overloads write an entity's fields
 * into a prepared statement in column order, and readKey/readEntity rebuild entities from a cursor
 * using the same positions. The Properties ordinals, the CREATE TABLE column order, the one-based
 * bind indices and the cursor offsets must stay aligned, or values land in the wrong columns. A
 * cached query returns every row whose DATA_STATUS_GRUPO_PRODUTO_COMPLETO_ID equals a given parent
 * id.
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

/** DAO for table "GRUPO_PRODUTO_COMPLETO". */
public class GrupoProdutoCompletoDao extends AbstractDao<GrupoProdutoCompleto, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "GRUPO_PRODUTO_COMPLETO";

    /**
     * Properties of entity GrupoProdutoCompleto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the primary key (the true flag) and the cursor offset readKey reads;
         * the column is named "_id", the name Android cursor adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property Nome = new Property(4, String.class, "nome", false, "NOME");
        public final static Property IdCliente = new Property(5, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdProduto = new Property(6, Integer.class, "idProduto", false, "ID_PRODUTO");
        /**
         * Holds the parent id that the relation query below filters on; nothing here enforces it
         * as a real foreign key.
         */
        public final static Property DataStatusGrupoProdutoCompletoId = new Property(7, Long.class, "dataStatusGrupoProdutoCompletoId", false, "DATA_STATUS_GRUPO_PRODUTO_COMPLETO_ID");
    }

    /**
     * Null until the first relation lookup, then reused for every later call on this DAO.
     */
    private Query<GrupoProdutoCompleto> dataStatusGrupoProdutoCompleto_GrupoProdutoCompletoListQuery;

    public GrupoProdutoCompletoDao(DaoConfig config) {
        super(config);
    }
    
    public GrupoProdutoCompletoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call is a no-op instead of a SQL error for an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so inserting with a null id
        // gets a generated value, which updateKeyAfterInsert copies back; SQLite has no boolean
        // type, so ATIVO is an INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"GRUPO_PRODUTO_COMPLETO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"NOME\" TEXT," + // 4: nome
                "\"ID_CLIENTE\" INTEGER," + // 5: idCliente
                "\"ID_PRODUTO\" INTEGER," + // 6: idProduto
                "\"DATA_STATUS_GRUPO_PRODUTO_COMPLETO_ID\" INTEGER);"); // 7: dataStatusGrupoProdutoCompletoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRUPO_PRODUTO_COMPLETO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrupoProdutoCompleto entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL;
        // without it a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameters are one-based, so each bind index is the property ordinal plus one: id
            // (ordinal 0) goes to 1, dataStatusGrupoProdutoCompletoId (ordinal 7) to 8.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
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
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(6, idCliente);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(7, idProduto);
        }
 
        Long dataStatusGrupoProdutoCompletoId = entity.getDataStatusGrupoProdutoCompletoId();
        if (dataStatusGrupoProdutoCompletoId != null) {
            stmt.bindLong(8, dataStatusGrupoProdutoCompletoId);
        }
    }

    /**
     * Same mapping for a raw Android SQLiteStatement; any column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GrupoProdutoCompleto entity) {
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
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(6, idCliente);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(7, idProduto);
        }
 
        Long dataStatusGrupoProdutoCompletoId = entity.getDataStatusGrupoProdutoCompletoId();
        if (dataStatusGrupoProdutoCompletoId != null) {
            stmt.bindLong(8, dataStatusGrupoProdutoCompletoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read from
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GrupoProdutoCompleto readEntity(Cursor cursor, int offset) {
        // Each column that is NULL becomes a null field; ativo is read as a short and compared
        // with zero, so a stored 1 gives true and 0 gives false. Argument order must match the
        // constructor's parameter order.
        GrupoProdutoCompleto entity = new GrupoProdutoCompleto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nome
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCliente
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idProduto
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusGrupoProdutoCompletoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GrupoProdutoCompleto entity, int offset) {
        // Overwrites every field of an existing entity, nulls included, so nothing from its
        // earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNome(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdCliente(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdProduto(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusGrupoProdutoCompletoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrupoProdutoCompleto entity, long rowId) {
        // Stores the rowid SQLite assigned, so hasKey becomes true and later update or delete
        // calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrupoProdutoCompleto entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrupoProdutoCompleto entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on these entities.
        return true;
    }
    
    /** Internal query to resolve the "grupoProdutoCompletoList" to-many relationship of DataStatusGrupoProdutoCompleto. */
    public List<GrupoProdutoCompleto> _queryDataStatusGrupoProdutoCompleto_GrupoProdutoCompletoList(Long dataStatusGrupoProdutoCompletoId) {
        // Only building the shared query is locked, so two threads cannot both build it; running
        // the query needs no lock.
        synchronized (this) {
            if (dataStatusGrupoProdutoCompleto_GrupoProdutoCompletoListQuery == null) {
                QueryBuilder<GrupoProdutoCompleto> queryBuilder = queryBuilder();
                // The condition is built with null, and parameter 0 is set on every call before
                // listing, so one cached query serves any parent id.
                queryBuilder.where(Properties.DataStatusGrupoProdutoCompletoId.eq(null));
                dataStatusGrupoProdutoCompleto_GrupoProdutoCompletoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setting the parameter on one thread
        // cannot change another thread's pending query.
        Query<GrupoProdutoCompleto> query = dataStatusGrupoProdutoCompleto_GrupoProdutoCompletoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusGrupoProdutoCompletoId);
        return query.list();
    }

}
