/*
 * Maps MetaMatinalProduto entities to rows of the META_MATINAL_PRODUTO SQLite table through
 * greenDAO's AbstractDao, keyed by the Long _id column. The Properties indices, the column order
 * in createTable, the 1-based bind positions in both bindValues overloads and the cursor offsets
 * in both readEntity methods must agree: property n is column n and bind slot n+1. Null fields are
 * left unbound, so they are stored as SQL NULL and read back as null. Entities handled through the
 * session-aware constructor get the DaoSession in attachEntity, and the to-many query for a
 * subcategory is built once and then reused per thread.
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
 * DAO for table "META_MATINAL_PRODUTO".
*/
public class MetaMatinalProdutoDao extends AbstractDao<MetaMatinalProduto, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "META_MATINAL_PRODUTO";

    /**
     * Properties of entity MetaMatinalProduto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (fourth argument true), and it is stored
         * in the SQLite column _id rather than a column named after the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdMetaMatinalUsuario = new Property(1, Integer.class, "idMetaMatinalUsuario", false, "ID_META_MATINAL_USUARIO");
        public final static Property IdMetaMatinal = new Property(2, Integer.class, "idMetaMatinal", false, "ID_META_MATINAL");
        public final static Property IdProduto = new Property(3, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property Produto = new Property(4, String.class, "produto", false, "PRODUTO");
        public final static Property Valor = new Property(5, Double.class, "valor", false, "VALOR");
        public final static Property Sugestao = new Property(6, Double.class, "sugestao", false, "SUGESTAO");
        public final static Property DataReferencia = new Property(7, String.class, "dataReferencia", false, "DATA_REFERENCIA");
        /**
         * Boolean stored in an INTEGER column as 1 or 0; see the conversions in bindValues and
         * readEntity.
         */
        public final static Property Ativo = new Property(8, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(9, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(10, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * Holds the owning subcategory's key; the to-many query at the end of this class filters
         * on this column.
         */
        public final static Property MetaMatinalSubCategoriaId = new Property(11, Long.class, "metaMatinalSubCategoriaId", false, "META_MATINAL_SUB_CATEGORIA_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands that
     * null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and shared by all threads, so its creation is guarded by
     * synchronizing on this DAO.
     */
    private Query<MetaMatinalProduto> metaMatinalSubCategoria_MetaMatinalProdutoListQuery;

    public MetaMatinalProdutoDao(DaoConfig config) {
        super(config);
    }
    
    public MetaMatinalProdutoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "META_MATINAL_PRODUTO" (...), so running it against an existing schema does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so an insert with no id
        // bound gets a fresh key, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"META_MATINAL_PRODUTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_META_MATINAL_USUARIO\" INTEGER," + // 1: idMetaMatinalUsuario
                "\"ID_META_MATINAL\" INTEGER," + // 2: idMetaMatinal
                "\"ID_PRODUTO\" INTEGER," + // 3: idProduto
                "\"PRODUTO\" TEXT," + // 4: produto
                "\"VALOR\" REAL," + // 5: valor
                "\"SUGESTAO\" REAL," + // 6: sugestao
                "\"DATA_REFERENCIA\" TEXT," + // 7: dataReferencia
                "\"ATIVO\" INTEGER," + // 8: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 9: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 10: dataInclusao
                "\"META_MATINAL_SUB_CATEGORIA_ID\" INTEGER);"); // 11: metaMatinalSubCategoriaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, which avoids an error when the table is already absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MATINAL_PRODUTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMatinalProduto entity) {
        // The statement is reused between entities, so without clearing, a slot skipped for a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so on insert SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }
 
        Integer idMetaMatinalUsuario = entity.getIdMetaMatinalUsuario();
        if (idMetaMatinalUsuario != null) {
            stmt.bindLong(2, idMetaMatinalUsuario);
        }
 
        Integer idMetaMatinal = entity.getIdMetaMatinal();
        if (idMetaMatinal != null) {
            stmt.bindLong(3, idMetaMatinal);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(4, idProduto);
        }
 
        String produto = entity.getProduto();
        if (produto != null) {
            stmt.bindString(5, produto);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(6, valor);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(7, sugestao);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(8, dataReferencia);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
 
        Long metaMatinalSubCategoriaId = entity.getMetaMatinalSubCategoriaId();
        if (metaMatinalSubCategoriaId != null) {
            // Slot 12 is the last placeholder and corresponds to property index 11.
            stmt.bindLong(12, metaMatinalSubCategoriaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMatinalProduto entity) {
        // Same mapping as the DatabaseStatement overload, but working on Android's SQLiteStatement
        // directly; any column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idMetaMatinalUsuario = entity.getIdMetaMatinalUsuario();
        if (idMetaMatinalUsuario != null) {
            stmt.bindLong(2, idMetaMatinalUsuario);
        }
 
        Integer idMetaMatinal = entity.getIdMetaMatinal();
        if (idMetaMatinal != null) {
            stmt.bindLong(3, idMetaMatinal);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(4, idProduto);
        }
 
        String produto = entity.getProduto();
        if (produto != null) {
            stmt.bindString(5, produto);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(6, valor);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(7, sugestao);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(8, dataReferencia);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
 
        Long metaMatinalSubCategoriaId = entity.getMetaMatinalSubCategoriaId();
        if (metaMatinalSubCategoriaId != null) {
            stmt.bindLong(12, metaMatinalSubCategoriaId);
        }
    }

    @Override
    protected final void attachEntity(MetaMatinalProduto entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity and gives it the session so its relation
        // methods can load related rows.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same reader works when other columns come
        // before this table's in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MetaMatinalProduto readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getInt or getDouble on a NULL column
        // return 0, which would make an absent value look like zero.
        MetaMatinalProduto entity = new MetaMatinalProduto(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idMetaMatinalUsuario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idMetaMatinal
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idProduto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // produto
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // valor
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // sugestao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataReferencia
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ativo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataAtualizacao
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataInclusao
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // metaMatinalSubCategoriaId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MetaMatinalProduto entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdMetaMatinalUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdMetaMatinal(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdProduto(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setProduto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValor(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setSugestao(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setDataReferencia(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getShort(...) != 0 maps a stored 1 to true and 0 to false, mirroring bindValues.
        entity.setAtivo(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataInclusao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMetaMatinalSubCategoriaId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MetaMatinalProduto entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so later updates and deletes target
        // the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MetaMatinalProduto entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MetaMatinalProduto entity) {
        // Unlike getKey, a null entity throws NullPointerException here; a null id means the
        // entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "metaMatinalProdutoList" to-many relationship of MetaMatinalSubCategoria. */
    public List<MetaMatinalProduto> _queryMetaMatinalSubCategoria_MetaMatinalProdutoList(Long metaMatinalSubCategoriaId) {
        // Synchronizing makes sure only one Query is built even when several threads call this at
        // once.
        synchronized (this) {
            if (metaMatinalSubCategoria_MetaMatinalProdutoListQuery == null) {
                QueryBuilder<MetaMatinalProduto> queryBuilder = queryBuilder();
                // eq(null) only reserves a placeholder parameter in the WHERE clause; the real
                // subcategory id is set per call below.
                queryBuilder.where(Properties.MetaMatinalSubCategoriaId.eq(null));
                metaMatinalSubCategoria_MetaMatinalProdutoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own Query instance, so setting its
        // parameter does not disturb other threads using the shared one.
        Query<MetaMatinalProduto> query = metaMatinalSubCategoria_MetaMatinalProdutoListQuery.forCurrentThread();
        query.setParameter(0, metaMatinalSubCategoriaId);
        // Runs the query and returns every matching row as a list of entities.
        return query.list();
    }

}
