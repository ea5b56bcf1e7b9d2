/*
 * Maps UsuarioAgendaEfetividade objects to and from the USUARIO_AGENDA_EFETIVIDADE SQLite table
 * for greenDAO. The Properties ordinals, the column order in createTable, the statement bind
 * indexes (ordinal plus one) and the cursor offsets in readEntity all describe the same eight
 * columns, so a new column must be added at the same position in each. AbstractDao calls
 * bindValues when writing, readEntity and readKey when loading rows, and attachEntity to hand its
 * session to each entity it tracks. A cached per-thread query also returns the rows that belong to
 * one DataStatusUsuarioClienteAgendaEfetividade.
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
 * DAO for table "USUARIO_AGENDA_EFETIVIDADE".
 */
public class UsuarioAgendaEfetividadeDao extends AbstractDao<UsuarioAgendaEfetividade, Long> {

    public static final String TABLENAME = "USUARIO_AGENDA_EFETIVIDADE";

    /**
     * Properties of entity UsuarioAgendaEfetividade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; Id alone is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataReferencia = new Property(1, String.class, "dataReferencia", false, "DATA_REFERENCIA");
        public final static Property IdAgenda = new Property(2, Integer.class, "idAgenda", false, "ID_AGENDA");
        public final static Property Imagem = new Property(3, String.class, "imagem", false, "IMAGEM");
        public final static Property IdUsuario = new Property(4, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(5, String.class, "usuario", false, "USUARIO");
        public final static Property QtdeAgenda = new Property(6, Integer.class, "qtdeAgenda", false, "QTDE_AGENDA");
        public final static Property DataStatusUsuarioClienteAgendaEfetividadeId = new Property(7, Long.class, "dataStatusUsuarioClienteAgendaEfetividadeId", false, "DATA_STATUS_USUARIO_CLIENTE_AGENDA_EFETIVIDADE_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * so attachEntity hands null to every entity and leaves it detached.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused for every call; creation happens inside the synchronized
     * block of the query method.
     */
    private Query<UsuarioAgendaEfetividade> dataStatusUsuarioClienteAgendaEfetividade_UsuarioAgendaEfetividadeListQuery;

    public UsuarioAgendaEfetividadeDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioAgendaEfetividadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USUARIO_AGENDA_EFETIVIDADE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_REFERENCIA\" TEXT," + // 1: dataReferencia
                "\"ID_AGENDA\" INTEGER," + // 2: idAgenda
                "\"IMAGEM\" TEXT," + // 3: imagem
                "\"ID_USUARIO\" INTEGER," + // 4: idUsuario
                "\"USUARIO\" TEXT," + // 5: usuario
                "\"QTDE_AGENDA\" INTEGER," + // 6: qtdeAgenda
                "\"DATA_STATUS_USUARIO_CLIENTE_AGENDA_EFETIVIDADE_ID\" INTEGER);"); // 7: dataStatusUsuarioClienteAgendaEfetividadeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USUARIO_AGENDA_EFETIVIDADE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UsuarioAgendaEfetividade entity) {
        // Clearing first matters because statements are reused: unbound parameters are NULL in
        // SQLite, so a null field is stored as NULL instead of keeping the previous entity's
        // value. Example: after binding an entity with imagem set, an entity with null imagem
        // still writes NULL to IMAGEM.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(2, dataReferencia);
        }
 
        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            // Integer fields go through bindLong because SQLite INTEGER columns hold 64-bit
            // values; bind indexes are one-based, so index 3 is property ordinal 2.
            stmt.bindLong(3, idAgenda);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(4, imagem);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(5, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(6, usuario);
        }
 
        Integer qtdeAgenda = entity.getQtdeAgenda();
        if (qtdeAgenda != null) {
            stmt.bindLong(7, qtdeAgenda);
        }
 
        Long dataStatusUsuarioClienteAgendaEfetividadeId = entity.getDataStatusUsuarioClienteAgendaEfetividadeId();
        if (dataStatusUsuarioClienteAgendaEfetividadeId != null) {
            stmt.bindLong(8, dataStatusUsuarioClienteAgendaEfetividadeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UsuarioAgendaEfetividade entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(2, dataReferencia);
        }
 
        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            stmt.bindLong(3, idAgenda);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(4, imagem);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(5, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(6, usuario);
        }
 
        Integer qtdeAgenda = entity.getQtdeAgenda();
        if (qtdeAgenda != null) {
            stmt.bindLong(7, qtdeAgenda);
        }
 
        Long dataStatusUsuarioClienteAgendaEfetividadeId = entity.getDataStatusUsuarioClienteAgendaEfetividadeId();
        if (dataStatusUsuarioClienteAgendaEfetividadeId != null) {
            stmt.bindLong(8, dataStatusUsuarioClienteAgendaEfetividadeId);
        }
    }

    @Override
    protected final void attachEntity(UsuarioAgendaEfetividade entity) {
        super.attachEntity(entity);
        // Makes the entity use this DAO's session instead of the one it took at construction,
        // including for its lazy detail list.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; the offset lets the same code read an entity that starts partway
        // along a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UsuarioAgendaEfetividade readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field rather
        // than whatever number getLong or getInt returns for it.
        UsuarioAgendaEfetividade entity = new UsuarioAgendaEfetividade( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataReferencia
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idAgenda
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagem
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idUsuario
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usuario
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // qtdeAgenda
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusUsuarioClienteAgendaEfetividadeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UsuarioAgendaEfetividade entity, int offset) {
        // Overwrites every column field of an existing instance, as used when refreshing in place;
        // the detail list is not touched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataReferencia(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdAgenda(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setImagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdUsuario(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUsuario(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQtdeAgenda(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusUsuarioClienteAgendaEfetividadeId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UsuarioAgendaEfetividade entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and copying rowId back gives
        // an entity inserted with a null id its generated key. Example: inserting with a null id
        // into a table whose largest _id is 4 typically yields 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UsuarioAgendaEfetividade entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UsuarioAgendaEfetividade entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh this entity type.
        return true;
    }
    
    /** Internal query to resolve the "usuarioAgendaEfetividadeList" to-many relationship of DataStatusUsuarioClienteAgendaEfetividade. */
    public List<UsuarioAgendaEfetividade> _queryDataStatusUsuarioClienteAgendaEfetividade_UsuarioAgendaEfetividadeList(Long dataStatusUsuarioClienteAgendaEfetividadeId) {
        synchronized (this) {
            // Built once with eq(null) as a placeholder for its single parameter; each call then
            // fills that parameter.
            if (dataStatusUsuarioClienteAgendaEfetividade_UsuarioAgendaEfetividadeListQuery == null) {
                QueryBuilder<UsuarioAgendaEfetividade> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusUsuarioClienteAgendaEfetividadeId.eq(null));
                dataStatusUsuarioClienteAgendaEfetividade_UsuarioAgendaEfetividadeListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting parameter 0 here
        // does not change the value another thread sees in the shared query.
        Query<UsuarioAgendaEfetividade> query = dataStatusUsuarioClienteAgendaEfetividade_UsuarioAgendaEfetividadeListQuery.forCurrentThread();
        query.setParameter(0, dataStatusUsuarioClienteAgendaEfetividadeId);
        return query.list();
    }

}
