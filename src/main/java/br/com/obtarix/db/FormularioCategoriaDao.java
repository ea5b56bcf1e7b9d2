/*
 * Maps FormularioCategoria entities to and from the FORMULARIO_CATEGORIA SQLite table on top of
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues copies an
 * entity's fields into a prepared statement, and readEntity and readKey rebuild entities from a
 * cursor row. The Properties ordinals, the CREATE TABLE column list, the 1-based bind positions
 * and the 0-based cursor offsets all follow the same column order, so they must change together. A
 * lazily built, cached query lists the rows whose DATA_STATUS_FORMULARIO_CATEGORIA_ID equals a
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
 * DAO for table "FORMULARIO_CATEGORIA".
*/
public class FormularioCategoriaDao extends AbstractDao<FormularioCategoria, Long> {

    /**
     * Table name used in the SQL below; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "FORMULARIO_CATEGORIA";

    /**
     * Properties of entity FormularioCategoria.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which is also the cursor offset
         * read in readEntity; the true flag marks the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as Boolean but kept in an INTEGER column as 1 or 0, converted in bindValues and
         * readEntity.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdFormulario = new Property(4, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdCategoria = new Property(5, Integer.class, "idCategoria", false, "ID_CATEGORIA");
        public final static Property IdSubCategoria = new Property(6, Integer.class, "idSubCategoria", false, "ID_SUB_CATEGORIA");
        /**
         * Foreign-key value matched by the to-many query at the end of this class.
         */
        public final static Property DataStatusFormularioCategoriaId = new Property(7, Long.class, "dataStatusFormularioCategoriaId", false, "DATA_STATUS_FORMULARIO_CATEGORIA_ID");
    }

    /**
     * Built once on first use and reused by every later call; guarded by synchronized (this) while
     * it is created.
     */
    private Query<FormularioCategoria> dataStatusFormularioCategoria_FormularioCategoriaListQuery;

    /**
     * Passes the configuration straight to AbstractDao; no session is attached.
     */
    public FormularioCategoriaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also attaches the DaoSession this DAO belongs to.
     */
    public FormularioCategoriaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORMULARIO_CATEGORIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_FORMULARIO\" INTEGER," + // 4: idFormulario
                "\"ID_CATEGORIA\" INTEGER," + // 5: idCategoria
                "\"ID_SUB_CATEGORIA\" INTEGER," + // 6: idSubCategoria
                "\"DATA_STATUS_FORMULARIO_CATEGORIA_ID\" INTEGER);"); // 7: dataStatusFormularioCategoriaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORMULARIO_CATEGORIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FormularioCategoria entity) {
        // Statements are reused, so every binding is reset to NULL first; otherwise a null field
        // would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        // Null fields are skipped and stay NULL after clearBindings; a null id lets SQLite pick
        // the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as integers, for example true binds 1 and false binds 0.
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
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(5, idFormulario);
        }
 
        Integer idCategoria = entity.getIdCategoria();
        if (idCategoria != null) {
            stmt.bindLong(6, idCategoria);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            stmt.bindLong(7, idSubCategoria);
        }
 
        Long dataStatusFormularioCategoriaId = entity.getDataStatusFormularioCategoriaId();
        if (dataStatusFormularioCategoriaId != null) {
            stmt.bindLong(8, dataStatusFormularioCategoriaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FormularioCategoria entity) {
        // Same binding as the DatabaseStatement variant for the raw Android SQLiteStatement; the
        // two must stay in step.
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
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(5, idFormulario);
        }
 
        Integer idCategoria = entity.getIdCategoria();
        if (idCategoria != null) {
            stmt.bindLong(6, idCategoria);
        }
 
        Integer idSubCategoria = entity.getIdSubCategoria();
        if (idSubCategoria != null) {
            stmt.bindLong(7, idSubCategoria);
        }
 
        Long dataStatusFormularioCategoriaId = entity.getDataStatusFormularioCategoriaId();
        if (dataStatusFormularioCategoriaId != null) {
            stmt.bindLong(8, dataStatusFormularioCategoriaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's columns, so it is read at offset + 0; a NULL
        // _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FormularioCategoria readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a wider cursor row; each column
        // is read at offset plus its Property ordinal.
        FormularioCategoria entity = new FormularioCategoria(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idFormulario
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCategoria
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idSubCategoria
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusFormularioCategoriaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FormularioCategoria entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // handling as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any non-zero stored value reads as true, for example 1 gives true and 0 gives false.
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdFormulario(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCategoria(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdSubCategoria(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusFormularioCategoriaId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FormularioCategoria entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id is the key; inserting with a null id
        // that receives row id 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FormularioCategoria entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FormularioCategoria entity) {
        // Unlike getKey, this calls getId() directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this entity.
        return true;
    }
    
    /** Internal query to resolve the "formularioCategoriaList" to-many relationship of DataStatusFormularioCategoria. */
    public List<FormularioCategoria> _queryDataStatusFormularioCategoria_FormularioCategoriaList(Long dataStatusFormularioCategoriaId) {
        // Locking on the DAO ensures concurrent first calls build the shared query only once.
        synchronized (this) {
            if (dataStatusFormularioCategoria_FormularioCategoriaListQuery == null) {
                QueryBuilder<FormularioCategoria> queryBuilder = queryBuilder();
                // The null passed to eq only creates the WHERE parameter slot; the real value is
                // set per call below.
                queryBuilder.where(Properties.DataStatusFormularioCategoriaId.eq(null));
                dataStatusFormularioCategoria_FormularioCategoriaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not clash with other threads.
        Query<FormularioCategoria> query = dataStatusFormularioCategoria_FormularioCategoriaListQuery.forCurrentThread();
        // Parameter 0 is the single placeholder created by the where clause above.
        query.setParameter(0, dataStatusFormularioCategoriaId);
        return query.list();
    }

}
