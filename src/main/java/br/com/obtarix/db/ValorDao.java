/*
 * Maps Valor objects to rows of the VALOR SQLite table for greenDAO's AbstractDao, keyed by the
 * Long stored in the _id column. createTable and dropTable issue the DDL. The two bindValues
 * overloads write an entity's seven fields into statement parameters 1 to 7, and the two
 * readEntity methods read them back from cursor columns offset to offset+6. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets therefore have
 * to change together. A query built once and reused lists the Valor rows whose
 * DATA_STATUS_VALOR_ID equals a given id.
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

public class ValorDao extends AbstractDao<Valor, Long> {

    /**
     * Table name greenDAO uses for this entity; it must match the quoted name written into
     * createTable and dropTable.
     */
    public static final String TABLENAME = "VALOR";

    /**
     * Properties of entity Valor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set marks the key column "_id". Each ordinal is that
         * column's index within the row, which readEntity adds to its offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property IdDominio = new Property(2, Integer.class, "idDominio", false, "ID_DOMINIO");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Declared as Boolean but kept in an INTEGER column as 1 or 0; bindValues and readEntity
         * do the conversion.
         */
        public final static Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Descricao = new Property(5, String.class, "descricao", false, "DESCRICAO");
        public final static Property DataStatusValorId = new Property(6, Long.class, "dataStatusValorId", false, "DATA_STATUS_VALOR_ID");
    };

    /**
     * Built on the first call to _queryDataStatusValor_ValorList and reused afterwards; it is
     * created inside synchronized(this) so that only one instance is built.
     */
    private Query<Valor> dataStatusValor_ValorListQuery;

    public ValorDao(DaoConfig config) {
        super(config);
    }
    
    public ValorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing VALOR table makes the statement do nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VALOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_DOMINIO\" INTEGER," + // 2: idDominio
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"DESCRICAO\" TEXT," + // 5: descricao
                "\"DATA_STATUS_VALOR_ID\" INTEGER);"); // 6: dataStatusValorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Valor entity) {
        // The statement is reused across entities, and a null field skips its bind. Without this
        // clear, that slot would keep the previous entity's value; with it, the column receives
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks a new rowid on insert, which
        // updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idDominio = entity.getIdDominio();
        if (idDominio != null) {
            stmt.bindLong(3, idDominio);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; a null Boolean leaves ATIVO as NULL.
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Long dataStatusValorId = entity.getDataStatusValorId();
        if (dataStatusValorId != null) {
            stmt.bindLong(7, dataStatusValorId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Valor entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the platform
        // SQLiteStatement; both overloads must list the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        Integer idDominio = entity.getIdDominio();
        if (idDominio != null) {
            stmt.bindLong(3, idDominio);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1L: 0L);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Long dataStatusValorId = entity.getDataStatusValorId();
        if (dataStatusValorId != null) {
            stmt.bindLong(7, dataStatusValorId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets Valor columns start partway through a cursor, for example after another
        // entity's columns; with offset 3 the key comes from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Valor readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so SQL NULL becomes a Java null
        // instead of 0 or false. ativo is true for any nonzero stored value.
        Valor entity = new Valor( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idDominio
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descricao
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataStatusValorId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Valor entity, int offset) {
        // Overwrites every field of an existing instance in place, nulls included, instead of
        // allocating a new Valor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdDominio(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDescricao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDataStatusValorId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Valor entity, long rowId) {
        // Copies the SQLite rowid into the entity. An entity inserted with a null id that receives
        // rowid 42 afterwards reports getId() as 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Valor entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Valor entity) {
        // Unlike getKey, this dereferences the entity without a null check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits the base class to update existing rows, not only insert and
        // delete them.
        return true;
    }
    
    /** Internal query to resolve the "valorList" to-many relationship of DataStatusValor. */
    public List<Valor> _queryDataStatusValor_ValorList(Long dataStatusValorId) {
        synchronized (this) {
            if (dataStatusValor_ValorListQuery == null) {
                QueryBuilder<Valor> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the SQL; each call sets the real id below.
                queryBuilder.where(Properties.DataStatusValorId.eq(null));
                dataStatusValor_ValorListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a query instance for the calling thread, so setting
        // parameter 0 here does not disturb other threads that share the cached query.
        Query<Valor> query = dataStatusValor_ValorListQuery.forCurrentThread();
        query.setParameter(0, dataStatusValorId);
        return query.list();
    }

}
