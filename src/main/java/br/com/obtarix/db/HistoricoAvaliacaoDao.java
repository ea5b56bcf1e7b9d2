/*
 * Maps HistoricoAvaliacao entities to the HISTORICO_AVALIACAO SQLite table for greenDAO's
 * AbstractDao, which drives insert, load, update and delete through the hooks defined here. The
 * column order is fixed in places that must agree: the Properties ordinals, the CREATE TABLE
 * column list, and the bind indexes and cursor offsets, where bind index is ordinal + 1 and cursor
 * column is offset + ordinal. Entities that are read or inserted receive the DaoSession through
 * attachEntity. A cached query, built lazily, serves the to-many list of rows that share one
 * DATA_STATUS_HISTORICO_AVALIACAO_ID.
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
 * DAO for table "HISTORICO_AVALIACAO".
*/
public class HistoricoAvaliacaoDao extends AbstractDao<HistoricoAvaliacao, Long> {

    public static final String TABLENAME = "HISTORICO_AVALIACAO";

    /**
     * Properties of entity HistoricoAvaliacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; its column name _id differs from the field name
         * id, so queries should go through this Property rather than a hand-written column string.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property Observacao = new Property(3, String.class, "observacao", false, "OBSERVACAO");
        public final static Property IdTipoHistorico = new Property(4, Integer.class, "idTipoHistorico", false, "ID_TIPO_HISTORICO");
        public final static Property IdCliente = new Property(5, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdUsuario = new Property(6, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdReferencia = new Property(7, Integer.class, "idReferencia", false, "ID_REFERENCIA");
        /**
         * Foreign key used by the to-many query below; it is a Long, unlike the Integer id
         * columns, so it is bound with bindLong and read back with getLong.
         */
        public final static Property DataStatusHistoricoAvaliacaoId = new Property(8, Long.class, "dataStatusHistoricoAvaliacaoId", false, "DATA_STATUS_HISTORICO_AVALIACAO_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use under synchronized (this) and reused afterwards; parameters are only ever
     * set on per-thread copies of it.
     */
    private Query<HistoricoAvaliacao> dataStatusHistoricoAvaliacao_HistoricoAvaliacaoListQuery;

    public HistoricoAvaliacaoDao(DaoConfig config) {
        super(config);
    }
    
    public HistoricoAvaliacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the column an alias of SQLite's rowid, which is why
        // updateKeyAfterInsert can copy the returned row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORICO_AVALIACAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"DATA\" TEXT," + // 2: data
                "\"OBSERVACAO\" TEXT," + // 3: observacao
                "\"ID_TIPO_HISTORICO\" INTEGER," + // 4: idTipoHistorico
                "\"ID_CLIENTE\" INTEGER," + // 5: idCliente
                "\"ID_USUARIO\" INTEGER," + // 6: idUsuario
                "\"ID_REFERENCIA\" INTEGER," + // 7: idReferencia
                "\"DATA_STATUS_HISTORICO_AVALIACAO_ID\" INTEGER);"); // 8: dataStatusHistoricoAvaliacaoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORICO_AVALIACAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoricoAvaliacao entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // this clear a null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so ordinal 0 goes to index 1; a null id leaves _id
            // unbound, i.e. NULL, and SQLite then assigns a rowid itself.
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(4, observacao);
        }
 
        Integer idTipoHistorico = entity.getIdTipoHistorico();
        if (idTipoHistorico != null) {
            // The Integer is widened to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(5, idTipoHistorico);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(6, idCliente);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(7, idUsuario);
        }
 
        Integer idReferencia = entity.getIdReferencia();
        if (idReferencia != null) {
            stmt.bindLong(8, idReferencia);
        }
 
        Long dataStatusHistoricoAvaliacaoId = entity.getDataStatusHistoricoAvaliacaoId();
        if (dataStatusHistoricoAvaliacaoId != null) {
            stmt.bindLong(9, dataStatusHistoricoAvaliacaoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; any
     * column added, removed or reordered must be changed in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoricoAvaliacao entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(3, data);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(4, observacao);
        }
 
        Integer idTipoHistorico = entity.getIdTipoHistorico();
        if (idTipoHistorico != null) {
            stmt.bindLong(5, idTipoHistorico);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(6, idCliente);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(7, idUsuario);
        }
 
        Integer idReferencia = entity.getIdReferencia();
        if (idReferencia != null) {
            stmt.bindLong(8, idReferencia);
        }
 
        Long dataStatusHistoricoAvaliacaoId = entity.getDataStatusHistoricoAvaliacaoId();
        if (dataStatusHistoricoAvaliacaoId != null) {
            stmt.bindLong(9, dataStatusHistoricoAvaliacaoId);
        }
    }

    @Override
    protected final void attachEntity(HistoricoAvaliacao entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, giving it the session it needs for
        // its own relation and active-record calls.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so rows that carry other
        // columns first can still be read; ordinal 0 is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoricoAvaliacao readEntity(Cursor cursor, int offset) {
        // Positional constructor: argument order must match the column order, and a NULL column
        // gives a null field rather than 0 or an empty string.
        HistoricoAvaliacao entity = new HistoricoAvaliacao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // observacao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoHistorico
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCliente
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idUsuario
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idReferencia
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // dataStatusHistoricoAvaliacaoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoricoAvaliacao entity, int offset) {
        // Overwrites every field of an existing instance in place, including setting fields to
        // null, so nothing of its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObservacao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdTipoHistorico(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCliente(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdUsuario(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdReferencia(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDataStatusHistoricoAvaliacaoId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoricoAvaliacao entity, long rowId) {
        // rowId is the value SQLite gave the rowid-aliased _id; for example, inserting with a null
        // id into a table whose largest _id is 41 typically yields 42, which is written back into
        // the entity here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoricoAvaliacao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoricoAvaliacao entity) {
        // False while the id is still null, as for an entity not yet inserted with a key of its
        // own.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that UPDATE statements may be issued for this entity.
        return true;
    }
    
    /** Internal query to resolve the "historicoAvaliacaoList" to-many relationship of DataStatusHistoricoAvaliacao. */
    public List<HistoricoAvaliacao> _queryDataStatusHistoricoAvaliacao_HistoricoAvaliacaoList(Long dataStatusHistoricoAvaliacaoId) {
        // The lock covers only the lazy build, so two threads cannot both build and assign the
        // shared query; running the query happens outside it.
        synchronized (this) {
            if (dataStatusHistoricoAvaliacao_HistoricoAvaliacaoListQuery == null) {
                QueryBuilder<HistoricoAvaliacao> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real foreign key is supplied on each
                // call by setParameter below.
                queryBuilder.where(Properties.DataStatusHistoricoAvaliacaoId.eq(null));
                dataStatusHistoricoAvaliacao_HistoricoAvaliacaoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so setting its
        // parameter cannot disturb the same query running on another thread.
        Query<HistoricoAvaliacao> query = dataStatusHistoricoAvaliacao_HistoricoAvaliacaoListQuery.forCurrentThread();
        // For example, 7 lists every row whose DATA_STATUS_HISTORICO_AVALIACAO_ID is 7; null binds
        // NULL, and since "= NULL" matches nothing in SQL, the list comes back empty.
        query.setParameter(0, dataStatusHistoricoAvaliacaoId);
        // Runs the query and loads all matches into the returned list at once.
        return query.list();
    }

}
