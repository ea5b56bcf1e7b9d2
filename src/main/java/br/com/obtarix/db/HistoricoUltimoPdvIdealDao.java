/*
 * Maps HistoricoUltimoPdvIdeal entities to the SQLite table HISTORICO_ULTIMO_PDV_IDEAL through
 * greenDAO's AbstractDao. The entity's ten fields share one ordering across the whole class: the
 * Properties ordinals, the CREATE TABLE column order, the cursor offsets in readEntity and,
 * shifted by one, the statement binding indexes in bindValues. A field added or moved must be
 * changed at the same position in all four places. Rows are also looked up by their
 * DATA_STATUS_HISTORICO_ULTIMO_PDV_IDEAL_ID column through one lazily built query that is cached
 * and then copied per thread.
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
 * DAO for table "HISTORICO_ULTIMO_PDV_IDEAL".
 */
public class HistoricoUltimoPdvIdealDao extends AbstractDao<HistoricoUltimoPdvIdeal, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "HISTORICO_ULTIMO_PDV_IDEAL";

    /**
     * Properties of entity HistoricoUltimoPdvIdeal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks this as the primary key, and the column is named _id rather
         * than ID; ordinal 0 is cursor offset 0 and binding index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as Boolean but stored in an INTEGER column as 1 or 0, converted in bindValues
         * and readEntity.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property Cliente = new Property(3, String.class, "cliente", false, "CLIENTE");
        public final static Property IdUsuario = new Property(4, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(5, String.class, "usuario", false, "USUARIO");
        public final static Property IdAvaliacao = new Property(6, Integer.class, "idAvaliacao", false, "ID_AVALIACAO");
        public final static Property DataInclusao = new Property(7, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property GUIDAvaliacao = new Property(8, String.class, "GUIDAvaliacao", false, "GUIDAVALIACAO");
        /**
         * This column holds the id that
         * _queryDataStatusHistoricoUltimoPdvIdeal_HistoricoUltimoPdvIdealList filters on.
         */
        public final static Property DataStatusHistoricoUltimoPdvIdealId = new Property(9, Long.class, "dataStatusHistoricoUltimoPdvIdealId", false, "DATA_STATUS_HISTORICO_ULTIMO_PDV_IDEAL_ID");
    }

    /**
     * Built on the first call of the to-many query method and reused afterwards; guarded by
     * synchronizing on this DAO.
     */
    private Query<HistoricoUltimoPdvIdeal> dataStatusHistoricoUltimoPdvIdeal_HistoricoUltimoPdvIdealListQuery;

    public HistoricoUltimoPdvIdealDao(DaoConfig config) {
        super(config);
    }
    
    public HistoricoUltimoPdvIdealDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, with ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so
        // calling it on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a rowid when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORICO_ULTIMO_PDV_IDEAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"CLIENTE\" TEXT," + // 3: cliente
                "\"ID_USUARIO\" INTEGER," + // 4: idUsuario
                "\"USUARIO\" TEXT," + // 5: usuario
                "\"ID_AVALIACAO\" INTEGER," + // 6: idAvaliacao
                "\"DATA_INCLUSAO\" TEXT," + // 7: dataInclusao
                "\"GUIDAVALIACAO\" TEXT," + // 8: GUIDAvaliacao
                "\"DATA_STATUS_HISTORICO_ULTIMO_PDV_IDEAL_ID\" INTEGER);"); // 9: dataStatusHistoricoUltimoPdvIdealId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORICO_ULTIMO_PDV_IDEAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoricoUltimoPdvIdeal entity) {
        // Clearing first matters because every field below is bound only when non-null; any slot
        // left unbound is then NULL instead of a value left from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert stores NULL, SQLite picks the rowid, and
        // updateKeyAfterInsert copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(3, dataAtualizacao);
        }
 
        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(4, cliente);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            // Integer fields are widened to long, since bindLong is the only integer binder.
            stmt.bindLong(5, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(6, usuario);
        }
 
        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            stmt.bindLong(7, idAvaliacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(8, dataInclusao);
        }
 
        String GUIDAvaliacao = entity.getGUIDAvaliacao();
        if (GUIDAvaliacao != null) {
            stmt.bindString(9, GUIDAvaliacao);
        }
 
        Long dataStatusHistoricoUltimoPdvIdealId = entity.getDataStatusHistoricoUltimoPdvIdealId();
        if (dataStatusHistoricoUltimoPdvIdealId != null) {
            // Index 10 is ordinal 9 plus one, because statement bindings count from 1 while
            // Properties ordinals and cursor offsets count from 0.
            stmt.bindLong(10, dataStatusHistoricoUltimoPdvIdealId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoricoUltimoPdvIdeal entity) {
        // Same mapping as the DatabaseStatement overload but for Android's SQLiteStatement; both
        // overloads must stay in step.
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
 
        String cliente = entity.getCliente();
        if (cliente != null) {
            stmt.bindString(4, cliente);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(5, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(6, usuario);
        }
 
        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            stmt.bindLong(7, idAvaliacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(8, dataInclusao);
        }
 
        String GUIDAvaliacao = entity.getGUIDAvaliacao();
        if (GUIDAvaliacao != null) {
            stmt.bindString(9, GUIDAvaliacao);
        }
 
        Long dataStatusHistoricoUltimoPdvIdealId = entity.getDataStatusHistoricoUltimoPdvIdealId();
        if (dataStatusHistoricoUltimoPdvIdealId != null) {
            stmt.bindLong(10, dataStatusHistoricoUltimoPdvIdealId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoricoUltimoPdvIdeal readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so a row holding other
        // columns first can still be read; each isNull check keeps SQL NULL as Java null rather
        // than 0 or false.
        HistoricoUltimoPdvIdeal entity = new HistoricoUltimoPdvIdeal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cliente
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idUsuario
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usuario
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idAvaliacao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataInclusao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // GUIDAvaliacao
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // dataStatusHistoricoUltimoPdvIdealId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoricoUltimoPdvIdeal entity, int offset) {
        // Fills an existing instance instead of creating one, with the same offsets and null
        // handling as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCliente(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdUsuario(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUsuario(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdAvaliacao(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataInclusao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGUIDAvaliacao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataStatusHistoricoUltimoPdvIdealId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoricoUltimoPdvIdeal entity, long rowId) {
        // For example, an insert that SQLite stores at rowid 42 leaves the entity with id 42, and
        // 42 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoricoUltimoPdvIdeal entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoricoUltimoPdvIdeal entity) {
        // An entity with no id counts as keyless, and it is the null id that lets SQLite assign
        // one on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for this entity.
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of DataStatusHistoricoUltimoPdvIdeal. */
    public List<HistoricoUltimoPdvIdeal> _queryDataStatusHistoricoUltimoPdvIdeal_HistoricoUltimoPdvIdealList(Long dataStatusHistoricoUltimoPdvIdealId) {
        // Synchronizing ensures two threads hitting the first call build just one shared query.
        synchronized (this) {
            if (dataStatusHistoricoUltimoPdvIdeal_HistoricoUltimoPdvIdealListQuery == null) {
                QueryBuilder<HistoricoUltimoPdvIdeal> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real id is supplied with setParameter on
                // every call.
                queryBuilder.where(Properties.DataStatusHistoricoUltimoPdvIdealId.eq(null
                        ));
                dataStatusHistoricoUltimoPdvIdeal_HistoricoUltimoPdvIdealListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a copy bound to the calling thread, so setting its parameter
        // cannot disturb another thread running the same query.
        Query<HistoricoUltimoPdvIdeal> query = dataStatusHistoricoUltimoPdvIdeal_HistoricoUltimoPdvIdealListQuery.forCurrentThread();
        query.setParameter(0, dataStatusHistoricoUltimoPdvIdealId);
        // Returns every row whose DATA_STATUS_HISTORICO_ULTIMO_PDV_IDEAL_ID equals the given id,
        // loaded through readEntity.
        return query.list();
    }

}
