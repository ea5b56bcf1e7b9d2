/*
 * Maps MetaMatinalProdutoDias entities to and from the META_MATINAL_PRODUTO_DIAS SQLite table for
 * greenDAO, with a Long primary key in the _id column. The Properties ordinals fix each column's
 * position, so createTable's column order, the bind indexes in both bindValues overloads (ordinal
 * plus one) and the cursor offsets in readKey and both readEntity methods must stay aligned.
 * Writes go from an entity through bindValues into a statement, and reads go from a cursor row
 * back into a new or existing entity. After an insert, the generated row id is copied onto the
 * entity. A lazily built, shared query loads the rows linked to one metaMatinalProdutoId.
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
 * DAO for table "META_MATINAL_PRODUTO_DIAS".
*/
public class MetaMatinalProdutoDiasDao extends AbstractDao<MetaMatinalProdutoDias, Long> {

    /**
     * Table name, matching the quoted name that createTable and dropTable put into their SQL.
     */
    public static final String TABLENAME = "META_MATINAL_PRODUTO_DIAS";

    /**
     * Properties of entity MetaMatinalProdutoDias.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key (the fourth argument) and maps to _id; ordinal 0 means
         * cursor offset 0 and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdMetaMatinalUsuario = new Property(1, Integer.class, "idMetaMatinalUsuario", false, "ID_META_MATINAL_USUARIO");
        public final static Property Sugestao = new Property(2, Double.class, "sugestao", false, "SUGESTAO");
        public final static Property Valor = new Property(3, Double.class, "valor", false, "VALOR");
        /**
         * Dates are plain strings in TEXT columns, so SQLite compares and sorts them as text.
         */
        public final static Property DataReferencia = new Property(4, String.class, "dataReferencia", false, "DATA_REFERENCIA");
        /**
         * Nullable Boolean kept in an INTEGER column as 1 or 0; null is left unbound and stays SQL
         * NULL.
         */
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(6, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(7, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * Link column that _queryMetaMatinalProduto_MetaMatinalProdutoDiasList filters on.
         */
        public final static Property MetaMatinalProdutoId = new Property(8, Long.class, "metaMatinalProdutoId", false, "META_MATINAL_PRODUTO_ID");
    }

    /**
     * Template query for that relationship lookup, built once under a lock on this DAO and then
     * taken per thread.
     */
    private Query<MetaMatinalProdutoDias> metaMatinalProduto_MetaMatinalProdutoDiasListQuery;

    public MetaMatinalProdutoDiasDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when the DAO belongs to a DaoSession; the single-argument form passes no
     * session.
     */
    public MetaMatinalProdutoDiasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so inserting with a null
        // id lets SQLite assign the key that updateKeyAfterInsert writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"META_MATINAL_PRODUTO_DIAS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_META_MATINAL_USUARIO\" INTEGER," + // 1: idMetaMatinalUsuario
                "\"SUGESTAO\" REAL," + // 2: sugestao
                "\"VALOR\" REAL," + // 3: valor
                "\"DATA_REFERENCIA\" TEXT," + // 4: dataReferencia
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 6: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 7: dataInclusao
                "\"META_MATINAL_PRODUTO_ID\" INTEGER);"); // 8: metaMatinalProdutoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an SQL error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MATINAL_PRODUTO_DIAS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMatinalProdutoDias entity) {
        // Bindings are cleared first because the statement is reused between entities; without
        // this a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound so SQLite generates the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idMetaMatinalUsuario = entity.getIdMetaMatinalUsuario();
        if (idMetaMatinalUsuario != null) {
            stmt.bindLong(2, idMetaMatinalUsuario);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(3, sugestao);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(4, valor);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(5, dataReferencia);
        }
 
        Boolean ativo = entity.getAtivo();
        // Example: true binds 1L at index 6 and false binds 0L; the readEntity methods turn any
        // non-zero value back into true.
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(7, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(8, dataInclusao);
        }
 
        Long metaMatinalProdutoId = entity.getMetaMatinalProdutoId();
        if (metaMatinalProdutoId != null) {
            stmt.bindLong(9, metaMatinalProdutoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMatinalProdutoDias entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // must change together when a column is added or reordered.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idMetaMatinalUsuario = entity.getIdMetaMatinalUsuario();
        if (idMetaMatinalUsuario != null) {
            stmt.bindLong(2, idMetaMatinalUsuario);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(3, sugestao);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(4, valor);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(5, dataReferencia);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(7, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(8, dataInclusao);
        }
 
        Long metaMatinalProdutoId = entity.getMetaMatinalProdutoId();
        if (metaMatinalProdutoId != null) {
            stmt.bindLong(9, metaMatinalProdutoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column 0 relative to offset, so with offset 5 the id is read from cursor
        // column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MetaMatinalProdutoDias readEntity(Cursor cursor, int offset) {
        // Each argument is read at offset plus its property ordinal, and NULL columns become null
        // rather than 0 or false; the constructor argument order must match the ordinals.
        MetaMatinalProdutoDias entity = new MetaMatinalProdutoDias( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idMetaMatinalUsuario
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // sugestao
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // valor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataReferencia
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dataAtualizacao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataInclusao
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // metaMatinalProdutoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MetaMatinalProdutoDias entity, int offset) {
        // Overwrites every field of the existing entity in place, including setting null for NULL
        // columns, so no stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdMetaMatinalUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSugestao(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setValor(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setDataReferencia(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataInclusao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMetaMatinalProdutoId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MetaMatinalProdutoDias entity, long rowId) {
        // rowId is the value SQLite assigned; storing it keys the entity so later update, delete
        // or refresh calls target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MetaMatinalProdutoDias entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MetaMatinalProdutoDias entity) {
        // An entity with a null id counts as not yet stored; unlike getKey, a null entity here
        // throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update operations on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "metaMatinalProdutoDiasList" to-many relationship of MetaMatinalProduto. */
    public List<MetaMatinalProdutoDias> _queryMetaMatinalProduto_MetaMatinalProdutoDiasList(Long metaMatinalProdutoId) {
        // The lock lets only one thread build and publish the shared template.
        synchronized (this) {
            if (metaMatinalProduto_MetaMatinalProdutoDiasListQuery == null) {
                QueryBuilder<MetaMatinalProdutoDias> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real id is set on each call by
                // setParameter.
                queryBuilder.where(Properties.MetaMatinalProdutoId.eq(null));
                metaMatinalProduto_MetaMatinalProdutoDiasListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter does not disturb concurrent callers.
        Query<MetaMatinalProdutoDias> query = metaMatinalProduto_MetaMatinalProdutoDiasListQuery.forCurrentThread();
        query.setParameter(0, metaMatinalProdutoId);
        // Example: metaMatinalProdutoId 12 returns every row whose META_MATINAL_PRODUTO_ID is 12,
        // or an empty list if none match.
        return query.list();
    }

}
