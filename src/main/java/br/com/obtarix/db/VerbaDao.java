/*
 * Maps Verba entities to the VERBA SQLite table through greenDAO's AbstractDao, keyed by the Long
 * stored in _id. createTable and dropTable issue the DDL. The two bindValues overloads write the
 * eleven fields into parameters 1 to 11, and the two readEntity methods read them from cursor
 * columns offset to offset+10, in the same order as the Properties ordinals and CREATE TABLE.
 * attachEntity hands this DAO's session to each entity it receives, which Verba's delete, update,
 * refresh and lazy detail list depend on. A cached query lists the Verba rows with a given
 * DATA_STATUS_VERBA_ID.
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

public class VerbaDao extends AbstractDao<Verba, Long> {

    /**
     * Table name greenDAO uses for Verba; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "VERBA";

    /**
     * Properties of entity Verba.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag is the "_id" key column. Every ordinal equals the
         * column's position after the cursor offset in readEntity and is one less than its bind
         * index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCodigo = new Property(1, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdUsuario = new Property(2, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(3, String.class, "usuario", false, "USUARIO");
        public final static Property IdTipoCargo = new Property(4, Integer.class, "idTipoCargo", false, "ID_TIPO_CARGO");
        /**
         * Both Double amounts are stored in REAL columns and bound with bindDouble.
         */
        public final static Property VerbaTotal = new Property(5, Double.class, "verbaTotal", false, "VERBA_TOTAL");
        public final static Property VerbaComprometida = new Property(6, Double.class, "verbaComprometida", false, "VERBA_COMPROMETIDA");
        /**
         * Boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property Ativo = new Property(7, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(8, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(9, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * Ordinal 10 is the last of eleven columns. A new column needs ordinal 11, a DDL entry,
         * bind index 12 and a read at offset+11, all in matching order.
         */
        public final static Property DataStatusVerbaId = new Property(10, Long.class, "dataStatusVerbaId", false, "DATA_STATUS_VERBA_ID");
    };

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * attachEntity passes that null on, and attached entities come out detached.
     */
    private DaoSession daoSession;

    /**
     * Built lazily in _queryDataStatusVerba_VerbaList under synchronized(this) and reused for
     * every later call.
     */
    private Query<Verba> dataStatusVerba_VerbaListQuery;

    public VerbaDao(DaoConfig config) {
        super(config);
    }
    
    public VerbaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing VERBA table makes the CREATE a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VERBA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CODIGO\" INTEGER," + // 1: idCodigo
                "\"ID_USUARIO\" INTEGER," + // 2: idUsuario
                "\"USUARIO\" TEXT," + // 3: usuario
                "\"ID_TIPO_CARGO\" INTEGER," + // 4: idTipoCargo
                "\"VERBA_TOTAL\" REAL," + // 5: verbaTotal
                "\"VERBA_COMPROMETIDA\" REAL," + // 6: verbaComprometida
                "\"ATIVO\" INTEGER," + // 7: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 8: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 9: dataInclusao
                "\"DATA_STATUS_VERBA_ID\" INTEGER);"); // 10: dataStatusVerbaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERBA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Verba entity) {
        // Required because skipped null fields would otherwise keep the values bound for the
        // previous entity on this reused statement; after the clear, they bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite allocates a rowid on insert, and
            // updateKeyAfterInsert writes it back.
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(3, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(4, usuario);
        }
 
        Integer idTipoCargo = entity.getIdTipoCargo();
        if (idTipoCargo != null) {
            stmt.bindLong(5, idTipoCargo);
        }
 
        Double verbaTotal = entity.getVerbaTotal();
        if (verbaTotal != null) {
            stmt.bindDouble(6, verbaTotal);
        }
 
        Double verbaComprometida = entity.getVerbaComprometida();
        if (verbaComprometida != null) {
            stmt.bindDouble(7, verbaComprometida);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; a null Boolean leaves ATIVO NULL.
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(9, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(10, dataInclusao);
        }
 
        Long dataStatusVerbaId = entity.getDataStatusVerbaId();
        if (dataStatusVerbaId != null) {
            stmt.bindLong(11, dataStatusVerbaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Verba entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; any
        // index change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(3, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(4, usuario);
        }
 
        Integer idTipoCargo = entity.getIdTipoCargo();
        if (idTipoCargo != null) {
            stmt.bindLong(5, idTipoCargo);
        }
 
        Double verbaTotal = entity.getVerbaTotal();
        if (verbaTotal != null) {
            stmt.bindDouble(6, verbaTotal);
        }
 
        Double verbaComprometida = entity.getVerbaComprometida();
        if (verbaComprometida != null) {
            stmt.bindDouble(7, verbaComprometida);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(9, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(10, dataInclusao);
        }
 
        Long dataStatusVerbaId = entity.getDataStatusVerbaId();
        if (dataStatusVerbaId != null) {
            stmt.bindLong(11, dataStatusVerbaId);
        }
    }

    @Override
    protected final void attachEntity(Verba entity) {
        // Sets the entity's daoSession and myDao after the base-class step, so that its
        // active-entity methods and getVerbaDetalheList can reach the database.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset; offset 4 reads the id from cursor column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Verba readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so SQL NULL becomes a Java null rather than 0,
        // 0.0 or false. ativo is true for any nonzero stored value.
        Verba entity = new Verba( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCodigo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idUsuario
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // usuario
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoCargo
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // verbaTotal
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // verbaComprometida
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // ativo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataAtualizacao
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataInclusao
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // dataStatusVerbaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Verba entity, int offset) {
        // Refreshes all eleven fields of an existing instance in place, writing nulls where the
        // row has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCodigo(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdUsuario(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUsuario(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdTipoCargo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVerbaTotal(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setVerbaComprometida(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setAtivo(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataInclusao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataStatusVerbaId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Verba entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so an insert with a null id that gets
        // rowid 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Verba entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Verba entity) {
        // Dereferences the entity, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the base class to run UPDATE statements for Verba rows.
        return true;
    }
    
    /** Internal query to resolve the "verbaList" to-many relationship of DataStatusVerba. */
    public List<Verba> _queryDataStatusVerba_VerbaList(Long dataStatusVerbaId) {
        synchronized (this) {
            if (dataStatusVerba_VerbaListQuery == null) {
                QueryBuilder<Verba> queryBuilder = queryBuilder();
                // eq(null) just reserves parameter 0 in the built SQL; the actual id is supplied
                // on each call.
                queryBuilder.where(Properties.DataStatusVerbaId.eq(null));
                dataStatusVerba_VerbaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so concurrent
        // callers can set parameter 0 without overwriting one another before list() runs.
        Query<Verba> query = dataStatusVerba_VerbaListQuery.forCurrentThread();
        query.setParameter(0, dataStatusVerbaId);
        return query.list();
    }

}
