/*
 * Converts Material objects to and from rows of the MATERIAL SQLite table for greenDAO's
 * AbstractDao, which calls the binding and reading methods during its inserts, updates and
 * queries. Twelve columns are described in four places that must stay aligned: the Properties
 * ordinals, the CREATE TABLE column order, the 1-based parameter numbers of both bindValues
 * methods and the cursor offsets in readEntity. A newly inserted Material gets its SQLite row id
 * back as its key. A query cached on the DAO returns the materials whose DATA_MATERIAL_ID equals a
 * given value.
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
 * DAO for table "MATERIAL".
*/
public class MaterialDao extends AbstractDao<Material, Long> {

    public static final String TABLENAME = "MATERIAL";

    /**
     * Properties of entity Material.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n of the table, parameter n+1 in bindValues and cursor position
         * offset+n in readEntity; only Id is marked as primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdEmpresa = new Property(1, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property Imagem = new Property(2, String.class, "imagem", false, "IMAGEM");
        public final static Property Nome = new Property(3, String.class, "nome", false, "NOME");
        public final static Property Codigo = new Property(4, String.class, "codigo", false, "CODIGO");
        public final static Property Descricao = new Property(5, String.class, "descricao", false, "DESCRICAO");
        /**
         * ValorIdeal is the only floating-point column; it is kept as REAL and written with
         * bindDouble.
         */
        public final static Property ValorIdeal = new Property(6, Double.class, "valorIdeal", false, "VALOR_IDEAL");
        public final static Property QtdeDisponivel = new Property(7, Integer.class, "qtdeDisponivel", false, "QTDE_DISPONIVEL");
        public final static Property IdCodigo = new Property(8, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Ativo sits at ordinal 9, so its 1/0 value is bound to parameter 10 and read back at
         * offset + 9.
         */
        public final static Property Ativo = new Property(9, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdMaterialPreco = new Property(10, Integer.class, "idMaterialPreco", false, "ID_MATERIAL_PRECO");
        /**
         * _queryDataStatusMaterial_MaterialList filters on this column.
         */
        public final static Property DataMaterialId = new Property(11, Long.class, "dataMaterialId", false, "DATA_MATERIAL_ID");
    }

    /**
     * Shared query template, created on the first call of _queryDataStatusMaterial_MaterialList
     * while holding the lock on this DAO.
     */
    private Query<Material> dataStatusMaterial_MaterialListQuery;

    public MaterialDao(DaoConfig config) {
        super(config);
    }
    
    public MaterialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if MATERIAL already exists;
        // "IF NOT EXISTS " makes the call do nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_EMPRESA\" INTEGER," + // 1: idEmpresa
                "\"IMAGEM\" TEXT," + // 2: imagem
                "\"NOME\" TEXT," + // 3: nome
                "\"CODIGO\" TEXT," + // 4: codigo
                "\"DESCRICAO\" TEXT," + // 5: descricao
                "\"VALOR_IDEAL\" REAL," + // 6: valorIdeal
                "\"QTDE_DISPONIVEL\" INTEGER," + // 7: qtdeDisponivel
                "\"ID_CODIGO\" INTEGER," + // 8: idCodigo
                "\"ATIVO\" INTEGER," + // 9: ativo
                "\"ID_MATERIAL_PRECO\" INTEGER," + // 10: idMaterialPreco
                "\"DATA_MATERIAL_ID\" INTEGER);"); // 11: dataMaterialId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing ifExists false makes SQLite reject the drop when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL\"";
        db.execSQL(sql);
    }

    /**
     * Writes the twelve fields into parameters 1 to 12; a null field is left unbound and is
     * therefore stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Material entity) {
        // Resetting every parameter to NULL first prevents a reused statement from carrying values
        // over from the previously bound Material.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(2, idEmpresa);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(3, imagem);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(4, nome);
        }
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(5, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Double valorIdeal = entity.getValorIdeal();
        if (valorIdeal != null) {
            // The Double goes to the REAL column unchanged; for example valorIdeal 12.5 binds 12.5
            // to parameter 7.
            stmt.bindDouble(7, valorIdeal);
        }
 
        Integer qtdeDisponivel = entity.getQtdeDisponivel();
        if (qtdeDisponivel != null) {
            stmt.bindLong(8, qtdeDisponivel);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(9, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans have no SQLite type, so true becomes 1 and false 0 in the INTEGER column
            // ATIVO.
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Integer idMaterialPreco = entity.getIdMaterialPreco();
        if (idMaterialPreco != null) {
            stmt.bindLong(11, idMaterialPreco);
        }
 
        Long dataMaterialId = entity.getDataMaterialId();
        if (dataMaterialId != null) {
            // Parameter 12 is the last column, DATA_MATERIAL_ID, ordinal 11.
            stmt.bindLong(12, dataMaterialId);
        }
    }

    /**
     * Same mapping for an Android SQLiteStatement; any column change has to be applied here and in
     * the DatabaseStatement variant alike.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Material entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(2, idEmpresa);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(3, imagem);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(4, nome);
        }
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(5, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Double valorIdeal = entity.getValorIdeal();
        if (valorIdeal != null) {
            stmt.bindDouble(7, valorIdeal);
        }
 
        Integer qtdeDisponivel = entity.getQtdeDisponivel();
        if (qtdeDisponivel != null) {
            stmt.bindLong(8, qtdeDisponivel);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(9, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(10, ativo ? 1L: 0L);
        }
 
        Integer idMaterialPreco = entity.getIdMaterialPreco();
        if (idMaterialPreco != null) {
            stmt.bindLong(11, idMaterialPreco);
        }
 
        Long dataMaterialId = entity.getDataMaterialId();
        if (dataMaterialId != null) {
            stmt.bindLong(12, dataMaterialId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of the entity's block; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Material readEntity(Cursor cursor, int offset) {
        // Builds a new Material from the twelve columns starting at offset, mapping each NULL
        // column to a null field; ATIVO becomes true for any non-zero value, so a stored 1 reads
        // as true and 0 as false.
        Material entity = new Material( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idEmpresa
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imagem
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nome
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descricao
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // valorIdeal
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // qtdeDisponivel
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idCodigo
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // ativo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idMaterialPreco
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // dataMaterialId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Material entity, int offset) {
        // Refills an existing instance in place, column by column; a NULL column clears the
        // matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdEmpresa(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setImagem(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNome(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescricao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValorIdeal(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setQtdeDisponivel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdCodigo(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Reads the flag back as a short and compares it with zero, matching the 1/0 written by
        // bindValues.
        entity.setAtivo(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIdMaterialPreco(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDataMaterialId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Material entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it holds the SQLite row id, so the id assigned on
        // insert, for example 7, is copied into the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Material entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Material entity) {
        // entity must be non-null here; a Material whose id is null is treated as not yet having a
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao write changes back to existing MATERIAL rows.
        return true;
    }
    
    /** Internal query to resolve the "materialList" to-many relationship of DataStatusMaterial. */
    public List<Material> _queryDataStatusMaterial_MaterialList(Long dataMaterialId) {
        // Holding the DAO's lock ensures only one thread builds the shared query.
        synchronized (this) {
            if (dataStatusMaterial_MaterialListQuery == null) {
                QueryBuilder<Material> queryBuilder = queryBuilder();
                // The null passed to eq is a placeholder for parameter 0; each call sets the real
                // value before running the query.
                queryBuilder.where(Properties.DataMaterialId.eq(null));
                dataStatusMaterial_MaterialListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps this call's parameter separate from calls running on other
        // threads.
        Query<Material> query = dataStatusMaterial_MaterialListQuery.forCurrentThread();
        // With a null dataMaterialId the condition becomes "= NULL", which SQL never treats as
        // true, so the list comes back empty.
        query.setParameter(0, dataMaterialId);
        // Runs the query and loads every matching row into a list; when no row matches, the list
        // is empty.
        return query.list();
    }

}
