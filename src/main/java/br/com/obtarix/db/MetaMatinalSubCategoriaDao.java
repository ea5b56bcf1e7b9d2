/*
 * Maps MetaMatinalSubCategoria objects to the META_MATINAL_SUB_CATEGORIA SQLite table for
 * greenDAO's AbstractDao. The Properties ordinals, the CREATE TABLE column order, the 1-based bind
 * indexes in bindValues and the cursor offsets in readEntity all describe the same 13 columns, so
 * they must change together. greenDAO writes through bindValues, reads through readEntity or
 * readKey, and calls attachEntity to give each loaded entity this DAO's session. The class also
 * serves the parent-to-children lookup by metaMatinalDetalhadoId, using one cached query that is
 * copied per thread.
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
 * DAO for table "META_MATINAL_SUB_CATEGORIA".
*/
public class MetaMatinalSubCategoriaDao extends AbstractDao<MetaMatinalSubCategoria, Long> {

    public static final String TABLENAME = "META_MATINAL_SUB_CATEGORIA";

    /**
     * Properties of entity MetaMatinalSubCategoria.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n of the table, bound at index n+1 and read at offset+n. For
         * example, VendaMensal has ordinal 7, bind index 8 and cursor offset+7. Id is the only
         * primary-key property and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdSubCategoria = new Property(1, Integer.class, "idSubCategoria", false, "ID_SUB_CATEGORIA");
        public final static Property SubCategoria = new Property(2, String.class, "subCategoria", false, "SUB_CATEGORIA");
        public final static Property PorcentagemAtingidoMensal = new Property(3, Double.class, "porcentagemAtingidoMensal", false, "PORCENTAGEM_ATINGIDO_MENSAL");
        public final static Property PorcentagemAtingidoDiario = new Property(4, Double.class, "porcentagemAtingidoDiario", false, "PORCENTAGEM_ATINGIDO_DIARIO");
        public final static Property MetaMensal = new Property(5, Integer.class, "metaMensal", false, "META_MENSAL");
        public final static Property MetaDiaria = new Property(6, Integer.class, "metaDiaria", false, "META_DIARIA");
        public final static Property VendaMensal = new Property(7, Double.class, "vendaMensal", false, "VENDA_MENSAL");
        public final static Property VendaDiaria = new Property(8, Double.class, "vendaDiaria", false, "VENDA_DIARIA");
        public final static Property Ativo = new Property(9, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(10, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(11, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * Column that _queryMetaMatinalDetalhado_MetaMatinalSubCategoriaList filters on to find
         * the children of one parent.
         */
        public final static Property MetaMatinalDetalhadoId = new Property(12, Long.class, "metaMatinalDetalhadoId", false, "META_MATINAL_DETALHADO_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then hands null to each entity, which leaves that entity detached.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then shared by all threads; each call takes its own per-thread copy
     * before setting the parameter.
     */
    private Query<MetaMatinalSubCategoria> metaMatinalDetalhado_MetaMatinalSubCategoriaListQuery;

    public MetaMatinalSubCategoriaDao(DaoConfig config) {
        super(config);
    }
    
    public MetaMatinalSubCategoriaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns the rowid when the bound id is null. No
        // column is NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"META_MATINAL_SUB_CATEGORIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_SUB_CATEGORIA\" INTEGER," + // 1: idSubCategoria
                "\"SUB_CATEGORIA\" TEXT," + // 2: subCategoria
                "\"PORCENTAGEM_ATINGIDO_MENSAL\" REAL," + // 3: porcentagemAtingidoMensal
                "\"PORCENTAGEM_ATINGIDO_DIARIO\" REAL," + // 4: porcentagemAtingidoDiario
                "\"META_MENSAL\" INTEGER," + // 5: metaMensal
                "\"META_DIARIA\" INTEGER," + // 6: metaDiaria
                "\"VENDA_MENSAL\" REAL," + // 7: vendaMensal
                "\"VENDA_DIARIA\" REAL," + // 8: vendaDiaria
                "\"ATIVO\" INTEGER," + // 9: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 10: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 11: dataInclusao
                "\"META_MATINAL_DETALHADO_ID\" INTEGER);"); // 12: metaMatinalDetalhadoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table raises no error; dropping deletes
        // every row in the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MATINAL_SUB_CATEGORIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMatinalSubCategoria entity) {
        // Statements are reused across entities, so old bindings must be cleared first. A field
        // left unbound below is then written as NULL rather than carrying over the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite picks the key and updateKeyAfterInsert
        // copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            stmt.bindLong(2, idSubCategoria);
        }
 
        String subCategoria = entity.getSubCategoria();
        if (subCategoria != null) {
            stmt.bindString(3, subCategoria);
        }
 
        Double porcentagemAtingidoMensal = entity.getPorcentagemAtingidoMensal();
        if (porcentagemAtingidoMensal != null) {
            stmt.bindDouble(4, porcentagemAtingidoMensal);
        }
 
        Double porcentagemAtingidoDiario = entity.getPorcentagemAtingidoDiario();
        if (porcentagemAtingidoDiario != null) {
            stmt.bindDouble(5, porcentagemAtingidoDiario);
        }
 
        Integer metaMensal = entity.getMetaMensal();
        if (metaMensal != null) {
            stmt.bindLong(6, metaMensal);
        }
 
        Integer metaDiaria = entity.getMetaDiaria();
        if (metaDiaria != null) {
            stmt.bindLong(7, metaDiaria);
        }
 
        Double vendaMensal = entity.getVendaMensal();
        if (vendaMensal != null) {
            stmt.bindDouble(8, vendaMensal);
        }
 
        Double vendaDiaria = entity.getVendaDiaria();
        if (vendaDiaria != null) {
            stmt.bindDouble(9, vendaDiaria);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0; readEntity maps any nonzero value back to true.
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(11, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(12, dataInclusao);
        }
 
        Long metaMatinalDetalhadoId = entity.getMetaMatinalDetalhadoId();
        if (metaMatinalDetalhadoId != null) {
            stmt.bindLong(13, metaMatinalDetalhadoId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, used on the Android SQLiteStatement path.
     * The two overloads must stay identical, or a row would be stored differently depending on
     * which path wrote it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMatinalSubCategoria entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            stmt.bindLong(2, idSubCategoria);
        }
 
        String subCategoria = entity.getSubCategoria();
        if (subCategoria != null) {
            stmt.bindString(3, subCategoria);
        }
 
        Double porcentagemAtingidoMensal = entity.getPorcentagemAtingidoMensal();
        if (porcentagemAtingidoMensal != null) {
            stmt.bindDouble(4, porcentagemAtingidoMensal);
        }
 
        Double porcentagemAtingidoDiario = entity.getPorcentagemAtingidoDiario();
        if (porcentagemAtingidoDiario != null) {
            stmt.bindDouble(5, porcentagemAtingidoDiario);
        }
 
        Integer metaMensal = entity.getMetaMensal();
        if (metaMensal != null) {
            stmt.bindLong(6, metaMensal);
        }
 
        Integer metaDiaria = entity.getMetaDiaria();
        if (metaDiaria != null) {
            stmt.bindLong(7, metaDiaria);
        }
 
        Double vendaMensal = entity.getVendaMensal();
        if (vendaMensal != null) {
            stmt.bindDouble(8, vendaMensal);
        }
 
        Double vendaDiaria = entity.getVendaDiaria();
        if (vendaDiaria != null) {
            stmt.bindDouble(9, vendaDiaria);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(11, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(12, dataInclusao);
        }
 
        Long metaMatinalDetalhadoId = entity.getMetaMatinalDetalhadoId();
        if (metaMatinalDetalhadoId != null) {
            stmt.bindLong(13, metaMatinalDetalhadoId);
        }
    }

    @Override
    protected final void attachEntity(MetaMatinalSubCategoria entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, so its delete, update, refresh and lazy product
        // list work. If the session here is null, the entity ends up detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0. offset lets greenDAO read this entity from a cursor whose columns
        // for it start later than index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MetaMatinalSubCategoria readEntity(Cursor cursor, int offset) {
        // Arguments follow the 13-argument constructor in column order. Each isNull check keeps an
        // SQL NULL as a Java null instead of turning it into 0 or false.
        MetaMatinalSubCategoria entity = new MetaMatinalSubCategoria( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idSubCategoria
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subCategoria
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // porcentagemAtingidoMensal
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // porcentagemAtingidoDiario
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // metaMensal
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // metaDiaria
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // vendaMensal
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // vendaDiaria
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // ativo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataAtualizacao
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dataInclusao
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // metaMatinalDetalhadoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MetaMatinalSubCategoria entity, int offset) {
        // Refills an existing instance in place, for example on refresh, with the same column
        // order and null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdSubCategoria(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSubCategoria(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPorcentagemAtingidoMensal(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setPorcentagemAtingidoDiario(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setMetaMensal(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMetaDiaria(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setVendaMensal(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setVendaDiaria(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setAtivo(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDataInclusao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMetaMatinalDetalhadoId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MetaMatinalSubCategoria entity, long rowId) {
        // Copies the SQLite rowid into the entity after an insert; because _id is INTEGER PRIMARY
        // KEY, the rowid is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MetaMatinalSubCategoria entity) {
        // Accepts a null entity and returns null, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MetaMatinalSubCategoria entity) {
        // The entity must be non-null. A null id means the row was never inserted, or the entity
        // was built without a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on these entities, which the entity's own
        // update() relies on.
        return true;
    }
    
    /** Internal query to resolve the "metaMatinalSubCategoriaList" to-many relationship of MetaMatinalDetalhado. */
    public List<MetaMatinalSubCategoria> _queryMetaMatinalDetalhado_MetaMatinalSubCategoriaList(Long metaMatinalDetalhadoId) {
        // The lock only guards building the shared query, so two threads that arrive together
        // still build it once.
        synchronized (this) {
            if (metaMatinalDetalhado_MetaMatinalSubCategoriaListQuery == null) {
                QueryBuilder<MetaMatinalSubCategoria> queryBuilder = queryBuilder();
                // eq(null) is a placeholder for parameter 0; the real parent id is set on each
                // call below.
                queryBuilder.where(Properties.MetaMatinalDetalhadoId.eq(null));
                metaMatinalDetalhado_MetaMatinalSubCategoriaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting its parameter cannot
        // clash with another thread's call.
        Query<MetaMatinalSubCategoria> query = metaMatinalDetalhado_MetaMatinalSubCategoriaListQuery.forCurrentThread();
        query.setParameter(0, metaMatinalDetalhadoId);
        // Returns the rows with this metaMatinalDetalhadoId. No ORDER BY is set, so their order is
        // not fixed.
        return query.list();
    }

}
