/*
 * Maps RespostaMidiaEPI objects to and from the SQLite table RESPOSTA_MIDIA_EPI through greenDAO's
 * AbstractDao, keyed by a Long stored in "_id". The static createTable and dropTable manage the
 * schema. The two bindValues methods write an entity into a prepared INSERT or UPDATE statement,
 * and readKey and the two readEntity methods rebuild entities from cursor rows. Each column has
 * one fixed position, shared by the Properties ordinals, the CREATE TABLE order, the 1-based bind
 * indexes and the cursor offsets, so a column change must be made in all four places. After an
 * insert the generated row id is copied back into the entity, and attached entities receive this
 * DAO's session.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESPOSTA_MIDIA_EPI".
*/
public class RespostaMidiaEPIDao extends AbstractDao<RespostaMidiaEPI, Long> {

    public static final String TABLENAME = "RESPOSTA_MIDIA_EPI";

    /**
     * Properties of entity RespostaMidiaEPI.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal equals the cursor offset used in readEntity, and the key column is "_id" rather
         * than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Kept in an INTEGER column, written as 1 or 0 by bindValues.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property GUID = new Property(4, String.class, "GUID", false, "GUID");
        public final static Property IdEmpresa = new Property(5, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdMidia = new Property(6, Integer.class, "idMidia", false, "ID_MIDIA");
        public final static Property IdUsuario = new Property(7, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdMaterial = new Property(8, Integer.class, "idMaterial", false, "ID_MATERIAL");
        public final static Property IdEstoqueEPI = new Property(9, Integer.class, "idEstoqueEPI", false, "ID_ESTOQUE_EPI");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then passes that
     * null on to the entity.
     */
    private DaoSession daoSession;


    public RespostaMidiaEPIDao(DaoConfig config) {
        super(config);
    }
    
    public RespostaMidiaEPIDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, so SQLite treats it as the row id and generates a
        // value when an insert leaves it NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RESPOSTA_MIDIA_EPI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"GUID\" TEXT," + // 4: GUID
                "\"ID_EMPRESA\" INTEGER," + // 5: idEmpresa
                "\"ID_MIDIA\" INTEGER," + // 6: idMidia
                "\"ID_USUARIO\" INTEGER," + // 7: idUsuario
                "\"ID_MATERIAL\" INTEGER," + // 8: idMaterial
                "\"ID_ESTOQUE_EPI\" INTEGER);"); // 9: idEstoqueEPI
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises a SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESPOSTA_MIDIA_EPI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RespostaMidiaEPI entity) {
        // Clearing first matters because a statement is reused across rows: a field that is null
        // here is simply not bound, so without the clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // True is stored as 1 and false as 0; a null ativo leaves the column NULL, so the
            // column has three states.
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
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(5, GUID);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(6, idEmpresa);
        }
 
        Integer idMidia = entity.getIdMidia();
        if (idMidia != null) {
            stmt.bindLong(7, idMidia);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(8, idUsuario);
        }
 
        Integer idMaterial = entity.getIdMaterial();
        if (idMaterial != null) {
            stmt.bindLong(9, idMaterial);
        }
 
        Integer idEstoqueEPI = entity.getIdEstoqueEPI();
        if (idEstoqueEPI != null) {
            stmt.bindLong(10, idEstoqueEPI);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's native statement; the two must
     * stay identical or a row's contents would depend on which statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RespostaMidiaEPI entity) {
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
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(5, GUID);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(6, idEmpresa);
        }
 
        Integer idMidia = entity.getIdMidia();
        if (idMidia != null) {
            stmt.bindLong(7, idMidia);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(8, idUsuario);
        }
 
        Integer idMaterial = entity.getIdMaterial();
        if (idMaterial != null) {
            stmt.bindLong(9, idMaterial);
        }
 
        Integer idEstoqueEPI = entity.getIdEstoqueEPI();
        if (idEstoqueEPI != null) {
            stmt.bindLong(10, idEstoqueEPI);
        }
    }

    @Override
    protected final void attachEntity(RespostaMidiaEPI entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to the entity after the base-class attach; the value is null if
        // this DAO was built without a session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the caller read an entity that starts partway along a row, as in joined
        // queries; the key is the first of the ten columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RespostaMidiaEPI readEntity(Cursor cursor, int offset) {
        RespostaMidiaEPI entity = new RespostaMidiaEPI( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GUID
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idEmpresa
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idMidia
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idUsuario
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idMaterial
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // idEstoqueEPI
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RespostaMidiaEPI entity, int offset) {
        // Refills an existing instance in place, with the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGUID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdEmpresa(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdMidia(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdUsuario(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdMaterial(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdEstoqueEPI(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RespostaMidiaEPI entity, long rowId) {
        // rowId is SQLite's generated row id; because "_id" aliases it, an insert with a null id
        // that lands on row 5 leaves the entity with id 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RespostaMidiaEPI entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RespostaMidiaEPI entity) {
        // Unlike getKey this dereferences the entity, so it must not be null; false means the
        // entity has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that instances of this entity can be refilled in place, as the
        // setter-based readEntity does.
        return true;
    }
    
}
