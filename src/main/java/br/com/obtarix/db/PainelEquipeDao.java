/*
 * Maps PainelEquipe objects to and from the PAINEL_EQUIPE table through greenDAO's AbstractDao
 * template methods. On a write, bindValues copies the entity's twelve fields into the positional
 * parameters of the insert or update statement. On a read, readKey and readEntity pull the same
 * twelve columns back out of a cursor. The column order in createTable, the ordinals in
 * Properties, the bind indexes and the cursor offsets are one shared layout, and all of them must
 * change together. A cached parameterised query loads the rows that point at one parent through
 * DATA_STATUS_PAINEL_EQUIPE_ID.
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
 * DAO for table "PAINEL_EQUIPE".
*/
public class PainelEquipeDao extends AbstractDao<PainelEquipe, Long> {

    public static final String TABLENAME = "PAINEL_EQUIPE";

    /**
     * Properties of entity PainelEquipe.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal and matches the cursor offset used
         * in readEntity. The fourth marks the primary key, and only Id sets it. The last is the
         * column name used in generated SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(2, String.class, "usuario", false, "USUARIO");
        public final static Property Cargo = new Property(3, String.class, "cargo", false, "CARGO");
        public final static Property Imagem = new Property(4, String.class, "imagem", false, "IMAGEM");
        public final static Property Data = new Property(5, String.class, "data", false, "DATA");
        public final static Property IdCodigo = new Property(6, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(7, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Cor = new Property(8, String.class, "cor", false, "COR");
        public final static Property Filial = new Property(9, String.class, "filial", false, "FILIAL");
        public final static Property Celular = new Property(10, String.class, "celular", false, "CELULAR");
        public final static Property DataStatusPainelEquipeId = new Property(11, Long.class, "dataStatusPainelEquipeId", false, "DATA_STATUS_PAINEL_EQUIPE_ID");
    }

    /**
     * Stays null when the DAO is built with the single-argument constructor, so attachEntity then
     * hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and then reused for every later call. Access to it is guarded by
     * synchronizing on this DAO.
     */
    private Query<PainelEquipe> dataStatusPainelEquipe_PainelEquipeListQuery;

    /**
     * Without a session, entities loaded by this DAO get no session attached.
     */
    public PainelEquipeDao(DaoConfig config) {
        super(config);
    }
    
    public PainelEquipeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on an existing schema is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAINEL_EQUIPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"USUARIO\" TEXT," + // 2: usuario
                "\"CARGO\" TEXT," + // 3: cargo
                "\"IMAGEM\" TEXT," + // 4: imagem
                "\"DATA\" TEXT," + // 5: data
                "\"ID_CODIGO\" INTEGER," + // 6: idCodigo
                "\"ATIVO\" INTEGER," + // 7: ativo
                "\"COR\" TEXT," + // 8: cor
                "\"FILIAL\" TEXT," + // 9: filial
                "\"CELULAR\" TEXT," + // 10: celular
                "\"DATA_STATUS_PAINEL_EQUIPE_ID\" INTEGER);"); // 11: dataStatusPainelEquipeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAINEL_EQUIPE\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so field ordinal n binds to index n+1. For example,
     * idUsuario has ordinal 1 and binds to index 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PainelEquipe entity) {
        // The statement may be reused for many entities. Clearing first makes a null field leave
        // its parameter as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound. On insert, SQLite then assigns a new rowid, which
        // updateKeyAfterInsert copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(3, usuario);
        }
 
        String cargo = entity.getCargo();
        if (cargo != null) {
            stmt.bindString(4, cargo);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(5, imagem);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(6, data);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0 in the INTEGER
            // column. readEntity reverses this with a non-zero test.
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(9, cor);
        }
 
        String filial = entity.getFilial();
        if (filial != null) {
            stmt.bindString(10, filial);
        }
 
        String celular = entity.getCelular();
        if (celular != null) {
            stmt.bindString(11, celular);
        }
 
        Long dataStatusPainelEquipeId = entity.getDataStatusPainelEquipeId();
        if (dataStatusPainelEquipeId != null) {
            stmt.bindLong(12, dataStatusPainelEquipeId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android statement type. Any
     * change to one overload must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PainelEquipe entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(3, usuario);
        }
 
        String cargo = entity.getCargo();
        if (cargo != null) {
            stmt.bindString(4, cargo);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(5, imagem);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(6, data);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(9, cor);
        }
 
        String filial = entity.getFilial();
        if (filial != null) {
            stmt.bindString(10, filial);
        }
 
        String celular = entity.getCelular();
        if (celular != null) {
            stmt.bindString(11, celular);
        }
 
        Long dataStatusPainelEquipeId = entity.getDataStatusPainelEquipeId();
        if (dataStatusPainelEquipeId != null) {
            stmt.bindLong(12, dataStatusPainelEquipeId);
        }
    }

    @Override
    protected final void attachEntity(PainelEquipe entity) {
        super.attachEntity(entity);
        // Gives the freshly attached entity the session it needs to resolve its relations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this DAO's block in the row. Offset is non-zero when the columns
        // follow another table's columns in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PainelEquipe readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, because getLong or getInt would
        // return 0 for NULL and turn missing values into real zeros.
        PainelEquipe entity = new PainelEquipe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // usuario
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cargo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagem
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // data
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCodigo
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // ativo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // filial
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // celular
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // dataStatusPainelEquipeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PainelEquipe entity, int offset) {
        // Overwrites every field of an existing instance from the row, including setting fields to
        // null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUsuario(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCargo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagem(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCodigo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        // Any non-zero stored value reads back as true. For example, 1 gives true and 0 gives
        // false.
        entity.setAtivo(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setCor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFilial(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCelular(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDataStatusPainelEquipeId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PainelEquipe entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid, so
        // the new rowid is the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PainelEquipe entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PainelEquipe entity) {
        // Dereferences the entity directly, so it must not be called with null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on these entities.
        return true;
    }
    
    /** Internal query to resolve the "painelEquipeList" to-many relationship of DataStatusPainelEquipe. */
    public List<PainelEquipe> _queryDataStatusPainelEquipe_PainelEquipeList(Long dataStatusPainelEquipeId) {
        // The lock covers only the one-time build, so two threads cannot both create and store the
        // cached query.
        synchronized (this) {
            if (dataStatusPainelEquipe_PainelEquipeListQuery == null) {
                QueryBuilder<PainelEquipe> queryBuilder = queryBuilder();
                // The null here only holds a slot for parameter 0. Each call fills the slot with
                // setParameter before running the query.
                queryBuilder.where(Properties.DataStatusPainelEquipeId.eq(null));
                dataStatusPainelEquipe_PainelEquipeListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setting the parameter here does not
        // disturb a query running on another thread.
        Query<PainelEquipe> query = dataStatusPainelEquipe_PainelEquipeListQuery.forCurrentThread();
        query.setParameter(0, dataStatusPainelEquipeId);
        return query.list();
    }

}
