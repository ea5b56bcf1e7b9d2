/*
 * Maps IndicadoresUsuarioLogado entities to the INDICADORES_USUARIO_LOGADO SQLite table for
 * greenDAO's AbstractDao, using bindValues to write entities and readKey and readEntity to read
 * them back. It also hands its DaoSession to each entity the base class attaches. That entity
 * stores the session in static fields, which its delete, update, refresh and detail-list methods
 * depend on. The detail list is not a column here. Its rows live in the
 * INDICADORES_DETALHE_USUARIO_LOGADO table, linked back by this table's _id. createTable,
 * Properties, the bind indexes and the cursor offsets share one column order and must change
 * together.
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
 * DAO for table "INDICADORES_USUARIO_LOGADO".
*/
public class IndicadoresUsuarioLogadoDao extends AbstractDao<IndicadoresUsuarioLogado, Long> {

    public static final String TABLENAME = "INDICADORES_USUARIO_LOGADO";

    /**
     * Properties of entity IndicadoresUsuarioLogado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is true, so id is the key AbstractDao uses; detail rows store this
         * value in INDICADORES_USUARIO_LOGADO_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LabelMeta = new Property(1, String.class, "labelMeta", false, "LABEL_META");
        public final static Property ValorMeta = new Property(2, String.class, "valorMeta", false, "VALOR_META");
        public final static Property LabelRealizado = new Property(3, String.class, "labelRealizado", false, "LABEL_REALIZADO");
        public final static Property ValorRealizado = new Property(4, String.class, "valorRealizado", false, "VALOR_REALIZADO");
        public final static Property Nivel = new Property(5, String.class, "nivel", false, "NIVEL");
        public final static Property ImagemNivel = new Property(6, String.class, "imagemNivel", false, "IMAGEM_NIVEL");
        public final static Property Cor = new Property(7, String.class, "cor", false, "COR");
    };

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     */
    private DaoSession daoSession;


    public IndicadoresUsuarioLogadoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is kept here as well as in the base class because attachEntity passes it on to
     * each entity.
     */
    public IndicadoresUsuarioLogadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQLite error.
        db.execSQL("CREATE TABLE " + constraint + "\"INDICADORES_USUARIO_LOGADO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LABEL_META\" TEXT," + // 1: labelMeta
                "\"VALOR_META\" TEXT," + // 2: valorMeta
                "\"LABEL_REALIZADO\" TEXT," + // 3: labelRealizado
                "\"VALOR_REALIZADO\" TEXT," + // 4: valorRealizado
                "\"NIVEL\" TEXT," + // 5: nivel
                "\"IMAGEM_NIVEL\" TEXT," + // 6: imagemNivel
                "\"COR\" TEXT);"); // 7: cor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDICADORES_USUARIO_LOGADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IndicadoresUsuarioLogado entity) {
        // Statements are reused across entities. Clearing first resets every parameter to NULL, so
        // a null field here never carries over the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns a new rowid to the INTEGER
        // PRIMARY KEY column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String labelMeta = entity.getLabelMeta();
        if (labelMeta != null) {
            stmt.bindString(2, labelMeta);
        }
 
        String valorMeta = entity.getValorMeta();
        if (valorMeta != null) {
            stmt.bindString(3, valorMeta);
        }
 
        String labelRealizado = entity.getLabelRealizado();
        if (labelRealizado != null) {
            stmt.bindString(4, labelRealizado);
        }
 
        String valorRealizado = entity.getValorRealizado();
        if (valorRealizado != null) {
            stmt.bindString(5, valorRealizado);
        }
 
        String nivel = entity.getNivel();
        if (nivel != null) {
            stmt.bindString(6, nivel);
        }
 
        String imagemNivel = entity.getImagemNivel();
        if (imagemNivel != null) {
            stmt.bindString(7, imagemNivel);
        }
 
        // cor is the last of the eight bound columns. indicadoresDetalheUsuarioLogadoList is never
        // bound, so saving this entity does not save its detail rows.
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(8, cor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndicadoresUsuarioLogado entity) {
        // Same bindings as the DatabaseStatement overload, for the plain Android SQLiteStatement
        // path.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String labelMeta = entity.getLabelMeta();
        if (labelMeta != null) {
            stmt.bindString(2, labelMeta);
        }
 
        String valorMeta = entity.getValorMeta();
        if (valorMeta != null) {
            stmt.bindString(3, valorMeta);
        }
 
        String labelRealizado = entity.getLabelRealizado();
        if (labelRealizado != null) {
            stmt.bindString(4, labelRealizado);
        }
 
        String valorRealizado = entity.getValorRealizado();
        if (valorRealizado != null) {
            stmt.bindString(5, valorRealizado);
        }
 
        String nivel = entity.getNivel();
        if (nivel != null) {
            stmt.bindString(6, nivel);
        }
 
        String imagemNivel = entity.getImagemNivel();
        if (imagemNivel != null) {
            stmt.bindString(7, imagemNivel);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(8, cor);
        }
    }

    @Override
    protected final void attachEntity(IndicadoresUsuarioLogado entity) {
        super.attachEntity(entity);
        // IndicadoresUsuarioLogado keeps the session and its DAO in static fields, so attaching
        // one entity sets them for every instance. If daoSession is null here, myDao becomes null,
        // and delete, update and refresh on any instance throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of the entity's block is _id; the offset lets the entity start later in a wider
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IndicadoresUsuarioLogado readEntity(Cursor cursor, int offset) {
        // Column i is read from cursor index offset + i. For example, with offset 2, nivel comes
        // from index 7 and cor from index 9. SQL NULL becomes Java null. The detail list stays
        // null, so its first getter call queries it.
        IndicadoresUsuarioLogado entity = new IndicadoresUsuarioLogado( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelMeta
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // valorMeta
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // labelRealizado
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // valorRealizado
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nivel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imagemNivel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // cor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IndicadoresUsuarioLogado entity, int offset) {
        // Overwrites all eight column fields of an existing instance, including id. The cached
        // detail list is left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelMeta(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValorMeta(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabelRealizado(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValorRealizado(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNivel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImagemNivel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(IndicadoresUsuarioLogado entity, long rowId) {
        // The _id column is INTEGER PRIMARY KEY, which aliases SQLite's rowid, so the returned
        // rowId is the generated key and becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IndicadoresUsuarioLogado entity) {
        // A null entity and an entity never inserted both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(IndicadoresUsuarioLogado entity) {
        // True only once id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True because every column has a setter, and updateKeyAfterInsert and the in-place
        // readEntity write through those setters.
        return true;
    }
    
}
