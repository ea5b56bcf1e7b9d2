/*
 * Maps MetaMatinalDetalhado entities to the META_MATINAL_DETALHADO SQLite table through greenDAO.
 * The table has thirteen columns, and one ordering is shared by several members: the Properties
 * ordinals, the CREATE TABLE columns, the statement bind positions (ordinal + 1) and the cursor
 * offsets (offset + ordinal). bindValues writes an entity into an insert or update statement, and
 * readEntity and readKey read rows back from a cursor. The session given to the constructor is
 * passed to each attached entity. A query built on first use is cached and returns the rows whose
 * DataStatusMetaMatinalDetalhadoId equals a given id.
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
 * DAO for table "META_MATINAL_DETALHADO".
*/
public class MetaMatinalDetalhadoDao extends AbstractDao<MetaMatinalDetalhado, Long> {

    /**
     * createTable and dropTable write the table name as a literal, so changing this constant alone
     * does not rename the table they touch.
     */
    public static final String TABLENAME = "META_MATINAL_DETALHADO";

    /**
     * Properties of entity MetaMatinalDetalhado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal here equals the cursor column offset in readEntity and equals the bind
         * position minus one in bindValues. Id is the only primary-key property, and it maps to
         * the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCodigo = new Property(1, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdMetaMatinal = new Property(2, Integer.class, "idMetaMatinal", false, "ID_META_MATINAL");
        public final static Property IdUsuario = new Property(3, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(4, String.class, "usuario", false, "USUARIO");
        public final static Property Valor = new Property(5, Double.class, "valor", false, "VALOR");
        public final static Property Sugestao = new Property(6, Double.class, "sugestao", false, "SUGESTAO");
        public final static Property Mes = new Property(7, Integer.class, "mes", false, "MES");
        public final static Property Ano = new Property(8, Integer.class, "ano", false, "ANO");
        /**
         * Stored in an INTEGER column as 1 or 0. On reading, any nonzero value becomes true.
         */
        public final static Property Ativo = new Property(9, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(10, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(11, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * Holds the foreign key that the to-many query filters on.
         */
        public final static Property DataStatusMetaMatinalDetalhadoId = new Property(12, Long.class, "dataStatusMetaMatinalDetalhadoId", false, "DATA_STATUS_META_MATINAL_DETALHADO_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes null to
     * every entity it attaches.
     */
    private DaoSession daoSession;


    /**
     * With no session, attachEntity has none to hand to entities.
     */
    public MetaMatinalDetalhadoDao(DaoConfig config) {
        super(config);
    }
    
    public MetaMatinalDetalhadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against an existing table is a no-op instead of
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Properties ordinals, the bind positions
        // and the cursor offsets. Reordering only one of them shifts every value into the wrong
        // field.
        db.execSQL("CREATE TABLE " + constraint + "\"META_MATINAL_DETALHADO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CODIGO\" INTEGER," + // 1: idCodigo
                "\"ID_META_MATINAL\" INTEGER," + // 2: idMetaMatinal
                "\"ID_USUARIO\" INTEGER," + // 3: idUsuario
                "\"USUARIO\" TEXT," + // 4: usuario
                "\"VALOR\" REAL," + // 5: valor
                "\"SUGESTAO\" REAL," + // 6: sugestao
                "\"MES\" INTEGER," + // 7: mes
                "\"ANO\" INTEGER," + // 8: ano
                "\"ATIVO\" INTEGER," + // 9: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 10: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 11: dataInclusao
                "\"DATA_STATUS_META_MATINAL_DETALHADO_ID\" INTEGER);"); // 12: dataStatusMetaMatinalDetalhadoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MATINAL_DETALHADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMatinalDetalhado entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Without clearing, a slot would keep the previous entity's value; after clearing, an
        // unbound slot is written as NULL.
        stmt.clearBindings();
 
        // A null id leaves "_id" as NULL, so SQLite assigns a new rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        Integer idMetaMatinal = entity.getIdMetaMatinal();
        if (idMetaMatinal != null) {
            stmt.bindLong(3, idMetaMatinal);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(5, usuario);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(6, valor);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(7, sugestao);
        }
 
        Integer mes = entity.getMes();
        if (mes != null) {
            stmt.bindLong(8, mes);
        }
 
        Integer ano = entity.getAno();
        if (ano != null) {
            stmt.bindLong(9, ano);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 for true and 0 for false, matching the INTEGER ATIVO
            // column.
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
 
        Long dataStatusMetaMatinalDetalhadoId = entity.getDataStatusMetaMatinalDetalhadoId();
        if (dataStatusMetaMatinalDetalhadoId != null) {
            // Position 13 is the last one and matches ordinal 12.
            stmt.bindLong(13, dataStatusMetaMatinalDetalhadoId);
        }
    }

    /**
     * Does the same work as the DatabaseStatement variant, but for the Android SQLiteStatement
     * type. Any change to one bind order must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMatinalDetalhado entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        Integer idMetaMatinal = entity.getIdMetaMatinal();
        if (idMetaMatinal != null) {
            stmt.bindLong(3, idMetaMatinal);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(5, usuario);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(6, valor);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(7, sugestao);
        }
 
        Integer mes = entity.getMes();
        if (mes != null) {
            stmt.bindLong(8, mes);
        }
 
        Integer ano = entity.getAno();
        if (ano != null) {
            stmt.bindLong(9, ano);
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
 
        Long dataStatusMetaMatinalDetalhadoId = entity.getDataStatusMetaMatinalDetalhadoId();
        if (dataStatusMetaMatinalDetalhadoId != null) {
            stmt.bindLong(13, dataStatusMetaMatinalDetalhadoId);
        }
    }

    @Override
    protected final void attachEntity(MetaMatinalDetalhado entity) {
        super.attachEntity(entity);
        // Gives the entity the session this DAO was built with, which may be null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the "_id" column is read. A NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MetaMatinalDetalhado readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column within the cursor row, so column k is
        // read at offset + k. Each NULL column becomes a null field. For example, with offset 0,
        // ATIVO at index 9 holding 2 gives ativo = true, and holding 0 gives false.
        MetaMatinalDetalhado entity = new MetaMatinalDetalhado( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCodigo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idMetaMatinal
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idUsuario
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usuario
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // valor
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // sugestao
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // mes
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ano
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // ativo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataAtualizacao
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dataInclusao
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // dataStatusMetaMatinalDetalhadoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MetaMatinalDetalhado entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets and null
        // rules as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCodigo(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdMetaMatinal(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdUsuario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUsuario(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValor(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setSugestao(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setMes(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAno(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Any nonzero stored value becomes true, as in the constructing readEntity.
        entity.setAtivo(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDataInclusao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDataStatusMetaMatinalDetalhadoId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MetaMatinalDetalhado entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id. For example, an entity
        // inserted with a null id into a table whose highest rowid is 41 typically gets id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MetaMatinalDetalhado entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MetaMatinalDetalhado entity) {
        // The entity must not be null. Only a non-null id counts as having a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "metaMatinalDetalhadoList" to-many relationship of DataStatusMetaMatinalDetalhado. */
    public List<MetaMatinalDetalhado> _queryDataStatusMetaMatinalDetalhado_MetaMatinalDetalhadoList(Long dataStatusMetaMatinalDetalhadoId) {
        // Locking on the DAO ensures only one thread builds the shared query. The query is built
        // with a null placeholder whose value is replaced by setParameter on each call.
        synchronized (this) {
            if (dataStatusMetaMatinalDetalhado_MetaMatinalDetalhadoListQuery == null) {
                QueryBuilder<MetaMatinalDetalhado> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusMetaMatinalDetalhadoId.eq(null));
                dataStatusMetaMatinalDetalhado_MetaMatinalDetalhadoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting the parameter
        // here cannot change the parameter on another thread's instance.
        Query<MetaMatinalDetalhado> query = dataStatusMetaMatinalDetalhado_MetaMatinalDetalhadoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusMetaMatinalDetalhadoId);
        // Returns every row whose DATA_STATUS_META_MATINAL_DETALHADO_ID equals the given id,
        // loaded fresh on each call.
        return query.list();
    }

    /**
     * Null until the first relationship lookup builds it, and reused after that.
     */
    private Query<MetaMatinalDetalhado> dataStatusMetaMatinalDetalhado_MetaMatinalDetalhadoListQuery;

}
