/*
 * Maps MetaMatinalUsuario entities to and from the META_MATINAL_USUARIO SQLite table for greenDAO.
 * Static createTable and dropTable manage the schema, the two bindValues methods write an entity's
 * ten fields into a prepared insert or update statement, and the readEntity methods turn a cursor
 * row back into an entity. Column positions are shared by all of these: Properties ordinal n is
 * cursor column offset+n and bind index n+1. A lazily built, cached query returns the rows whose
 * META_MATINAL_ID matches a given parent, for MetaMatinal's to-many list.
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
 * DAO for table "META_MATINAL_USUARIO".
*/
public class MetaMatinalUsuarioDao extends AbstractDao<MetaMatinalUsuario, Long> {

    /**
     * Quoted in the CREATE and DROP statements below, so a rename must change those literals too.
     */
    public static final String TABLENAME = "META_MATINAL_USUARIO";

    /**
     * Properties of entity MetaMatinalUsuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the read and bind positions;
         * only Id is the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCodigo = new Property(1, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property DataReferencia = new Property(2, String.class, "dataReferencia", false, "DATA_REFERENCIA");
        public final static Property IdMetaMatinal = new Property(3, Integer.class, "idMetaMatinal", false, "ID_META_MATINAL");
        public final static Property Sugestao = new Property(4, Double.class, "sugestao", false, "SUGESTAO");
        public final static Property Valor = new Property(5, Double.class, "valor", false, "VALOR");
        /**
         * Stored as an INTEGER column holding 1 or 0, since SQLite has no boolean type.
         */
        public final static Property Ativo = new Property(6, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(7, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(8, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * Foreign key to the parent MetaMatinal row, filtered on by the to-many query at the end
         * of this class.
         */
        public final static Property MetaMatinalId = new Property(9, Long.class, "metaMatinalId", false, "META_MATINAL_ID");
    }

    /**
     * Built once on first use and then reused; guarded by the synchronized block that fills it.
     */
    private Query<MetaMatinalUsuario> metaMatinal_MetaMatinalUsuarioListQuery;

    public MetaMatinalUsuarioDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant lets the base DAO resolve related entities through daoSession.
     */
    public MetaMatinalUsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE is a no-op on an existing table instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"META_MATINAL_USUARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CODIGO\" INTEGER," + // 1: idCodigo
                "\"DATA_REFERENCIA\" TEXT," + // 2: dataReferencia
                "\"ID_META_MATINAL\" INTEGER," + // 3: idMetaMatinal
                "\"SUGESTAO\" REAL," + // 4: sugestao
                "\"VALOR\" REAL," + // 5: valor
                "\"ATIVO\" INTEGER," + // 6: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 7: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 8: dataInclusao
                "\"META_MATINAL_ID\" INTEGER);"); // 9: metaMatinalId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MATINAL_USUARIO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMatinalUsuario entity) {
        // The statement is reused across entities, so old bindings must be cleared; a field left
        // unbound below is then inserted as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns a new rowid to the INTEGER PRIMARY KEY
            // column.
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(3, dataReferencia);
        }
 
        Integer idMetaMatinal = entity.getIdMetaMatinal();
        if (idMetaMatinal != null) {
            stmt.bindLong(4, idMetaMatinal);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(5, sugestao);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(6, valor);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is written as 1 and false as 0; readEntity maps any nonzero value back to true.
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(8, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(9, dataInclusao);
        }
 
        Long metaMatinalId = entity.getMetaMatinalId();
        if (metaMatinalId != null) {
            stmt.bindLong(10, metaMatinalId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMatinalUsuario entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(3, dataReferencia);
        }
 
        Integer idMetaMatinal = entity.getIdMetaMatinal();
        if (idMetaMatinal != null) {
            stmt.bindLong(4, idMetaMatinal);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(5, sugestao);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(6, valor);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(8, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(9, dataInclusao);
        }
 
        Long metaMatinalId = entity.getMetaMatinalId();
        if (metaMatinalId != null) {
            stmt.bindLong(10, metaMatinalId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MetaMatinalUsuario readEntity(Cursor cursor, int offset) {
        // offset is where this entity's ten columns begin in the cursor, which lets it be read
        // from a joined row; each column is checked for SQL NULL so boxed fields come back as null
        // rather than 0.
        MetaMatinalUsuario entity = new MetaMatinalUsuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCodigo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataReferencia
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idMetaMatinal
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // sugestao
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // valor
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // ativo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataAtualizacao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataInclusao
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // metaMatinalId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MetaMatinalUsuario entity, int offset) {
        // Refills an existing instance instead of allocating one, using the same column offsets as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCodigo(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDataReferencia(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdMetaMatinal(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSugestao(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setValor(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setAtivo(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataInclusao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMetaMatinalId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MetaMatinalUsuario entity, long rowId) {
        // After an insert the SQLite rowid becomes the entity's id, so a later update or delete
        // targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MetaMatinalUsuario entity) {
        // Returns null for a null entity; hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MetaMatinalUsuario entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() and refresh() on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "metaMatinalUsuarioList" to-many relationship of MetaMatinal. */
    public List<MetaMatinalUsuario> _queryMetaMatinal_MetaMatinalUsuarioList(Long metaMatinalId) {
        // Locking on the DAO keeps two threads from both building the cached query on first use.
        synchronized (this) {
            if (metaMatinal_MetaMatinalUsuarioListQuery == null) {
                QueryBuilder<MetaMatinalUsuario> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real parent id is set per call below.
                queryBuilder.where(Properties.MetaMatinalId.eq(null));
                metaMatinal_MetaMatinalUsuarioListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a per-thread copy, so setParameter here cannot change a
        // query another thread is running.
        Query<MetaMatinalUsuario> query = metaMatinal_MetaMatinalUsuarioListQuery.forCurrentThread();
        query.setParameter(0, metaMatinalId);
        return query.list();
    }

}
