/*
 * Maps StatusSolicitacaoMaterial entities to the STATUS_SOLICITACAO_MATERIAL SQLite table for
 * greenDAO's AbstractDao. The Properties ordinals, the column order in createTable, the 1-based
 * bind positions in both bindValues overloads and the cursor offsets in readKey and both
 * readEntity methods all describe the same nine columns. A column added or moved must therefore
 * change in every one of them together. AbstractDao calls bindValues when writing, readEntity when
 * loading and updateKeyAfterInsert after an insert. The cached query serves the list of statuses
 * that belongs to one DataStatusSolicitacaoMaterial parent, selected by its id.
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

public class StatusSolicitacaoMaterialDao extends AbstractDao<StatusSolicitacaoMaterial, Long> {

    public static final String TABLENAME = "STATUS_SOLICITACAO_MATERIAL";

    /**
     * Properties of entity StatusSolicitacaoMaterial.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; each ordinal is also the
         * column's position, which the cursor offsets below follow.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdSolicitacaoMaterial = new Property(1, Integer.class, "idSolicitacaoMaterial", false, "ID_SOLICITACAO_MATERIAL");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdTipoStatusSolicitacao = new Property(3, Integer.class, "idTipoStatusSolicitacao", false, "ID_TIPO_STATUS_SOLICITACAO");
        public final static Property Cor = new Property(4, String.class, "cor", false, "COR");
        public final static Property TipoStatusSolicitacao = new Property(5, String.class, "tipoStatusSolicitacao", false, "TIPO_STATUS_SOLICITACAO");
        public final static Property IdCodigo = new Property(6, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property Ativo = new Property(7, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataStatusSolicitacaoMaterialId = new Property(8, Long.class, "dataStatusSolicitacaoMaterialId", false, "DATA_STATUS_SOLICITACAO_MATERIAL_ID");
    }
    ;

    /**
     * Built lazily on the first to-many lookup and then reused; only its single parameter changes
     * from call to call.
     */
    private Query<StatusSolicitacaoMaterial> dataStatusStatusSolicitacaoMaterial_StatusSolicitacaoMaterialListQuery;

    public StatusSolicitacaoMaterialDao(DaoConfig config) {
        super(config);
    }

    public StatusSolicitacaoMaterialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "STATUS_SOLICITACAO_MATERIAL" (...), so running it against an existing table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so a row inserted with
        // a null id receives the next row id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"STATUS_SOLICITACAO_MATERIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_SOLICITACAO_MATERIAL\" INTEGER," + // 1: idSolicitacaoMaterial
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_TIPO_STATUS_SOLICITACAO\" INTEGER," + // 3: idTipoStatusSolicitacao
                "\"COR\" TEXT," + // 4: cor
                "\"TIPO_STATUS_SOLICITACAO\" TEXT," + // 5: tipoStatusSolicitacao
                "\"ID_CODIGO\" INTEGER," + // 6: idCodigo
                "\"ATIVO\" INTEGER," + // 7: ativo
                "\"DATA_STATUS_SOLICITACAO_MATERIAL_ID\" INTEGER);"); // 8: dataStatusSolicitacaoMaterialId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATUS_SOLICITACAO_MATERIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatusSolicitacaoMaterial entity) {
        // Clearing first matters because the statement is reused: a null field is simply left
        // unbound, and it must then go in as SQL NULL rather than keep the value bound for the
        // previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one above the property ordinal: id at 1, ativo at 8,
            // dataStatusSolicitacaoMaterialId at 9.
            stmt.bindLong(1, id);
        }
 
        Integer idSolicitacaoMaterial = entity.getIdSolicitacaoMaterial();
        if (idSolicitacaoMaterial != null) {
            stmt.bindLong(2, idSolicitacaoMaterial);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        Integer idTipoStatusSolicitacao = entity.getIdTipoStatusSolicitacao();
        if (idTipoStatusSolicitacao != null) {
            stmt.bindLong(4, idTipoStatusSolicitacao);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        String tipoStatusSolicitacao = entity.getTipoStatusSolicitacao();
        if (tipoStatusSolicitacao != null) {
            stmt.bindString(6, tipoStatusSolicitacao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; null skips the bind, leaving NULL after
            // clearBindings.
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        Long dataStatusSolicitacaoMaterialId = entity.getDataStatusSolicitacaoMaterialId();
        if (dataStatusSolicitacaoMaterialId != null) {
            stmt.bindLong(9, dataStatusSolicitacaoMaterialId);
        }
    }

    /**
     * Same bindings as the overload above, for a raw Android SQLiteStatement; the two must stay
     * identical or a row would be written differently depending on which path AbstractDao takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StatusSolicitacaoMaterial entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idSolicitacaoMaterial = entity.getIdSolicitacaoMaterial();
        if (idSolicitacaoMaterial != null) {
            stmt.bindLong(2, idSolicitacaoMaterial);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        Integer idTipoStatusSolicitacao = entity.getIdTipoStatusSolicitacao();
        if (idTipoStatusSolicitacao != null) {
            stmt.bindLong(4, idTipoStatusSolicitacao);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(5, cor);
        }
 
        String tipoStatusSolicitacao = entity.getTipoStatusSolicitacao();
        if (tipoStatusSolicitacao != null) {
            stmt.bindString(6, tipoStatusSolicitacao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        Long dataStatusSolicitacaoMaterialId = entity.getDataStatusSolicitacaoMaterialId();
        if (dataStatusSolicitacaoMaterialId != null) {
            stmt.bindLong(9, dataStatusSolicitacaoMaterialId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is read at offset +
        // 0; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StatusSolicitacaoMaterial readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so SQL NULL becomes a Java null instead of 0 or
        // false. With offset 0, ativo is read from column 7, and a stored 2 would still give true
        // because any non-zero value counts.
        StatusSolicitacaoMaterial entity = new StatusSolicitacaoMaterial( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idSolicitacaoMaterial
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoStatusSolicitacao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tipoStatusSolicitacao
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCodigo
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // ativo
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // dataStatusSolicitacaoMaterialId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StatusSolicitacaoMaterial entity, int offset) {
        // Refills an existing instance in place, with the same column mapping as the constructor
        // call above, so both methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdSolicitacaoMaterial(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdTipoStatusSolicitacao(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTipoStatusSolicitacao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCodigo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAtivo(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDataStatusSolicitacaoMaterialId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StatusSolicitacaoMaterial entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, which is how insert() leaves an id
        // that was null filled in.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StatusSolicitacaoMaterial entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StatusSolicitacaoMaterial entity) {
        // Unlike getKey, this calls entity.getId() with no null check, so it needs a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls go through for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "statusSolicitacaoMaterialList" to-many relationship of DataStatusSolicitacaoMaterial. */
    public List<StatusSolicitacaoMaterial> _queryDataStatusStatusSolicitacaoMaterial_StatusSolicitacaoMaterialList(Long dataStatusSolicitacaoMaterialId) {
        // Synchronizing on the DAO means only one thread builds the shared query, so concurrent
        // first calls do not each create their own.
        synchronized (this) {
            if (dataStatusStatusSolicitacaoMaterial_StatusSolicitacaoMaterialListQuery == null) {
                QueryBuilder<StatusSolicitacaoMaterial> queryBuilder = queryBuilder();
                // The null here is only a placeholder for parameter 0; each call sets the real
                // parent id below.
                queryBuilder.where(Properties.DataStatusSolicitacaoMaterialId.eq(null));
                dataStatusStatusSolicitacaoMaterial_StatusSolicitacaoMaterialListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here cannot change the value another thread is using.
        Query<StatusSolicitacaoMaterial> query = dataStatusStatusSolicitacaoMaterial_StatusSolicitacaoMaterialListQuery.forCurrentThread();
        query.setParameter(0, dataStatusSolicitacaoMaterialId);
        // Returns every status whose DATA_STATUS_SOLICITACAO_MATERIAL_ID equals the given id, or
        // an empty list when none match.
        return query.list();
    }

}
