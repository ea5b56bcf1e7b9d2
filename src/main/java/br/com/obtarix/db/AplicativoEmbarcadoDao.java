/*
 * Maps AplicativoEmbarcado to the SQLite table APLICATIVO_EMBARCADO for greenDAO's AbstractDao,
 * which calls these overrides to insert, update and load rows. Each Properties entry's ordinal is
 * at once the column position in createTable, one less than its bind index in bindValues, and its
 * cursor offset in readEntity, so all three must change together. A lazily built, cached query
 * also returns the rows that belong to one parent status id.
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
 * DAO for table "APLICATIVO_EMBARCADO".
*/
public class AplicativoEmbarcadoDao extends AbstractDao<AplicativoEmbarcado, Long> {

    public static final String TABLENAME = "APLICATIVO_EMBARCADO";

    /**
     * Properties of entity AplicativoEmbarcado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in "_id". readKey and the key handling below read
         * it from offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NomePacote = new Property(1, String.class, "nomePacote", false, "NOME_PACOTE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * Used by AplicativoEmbarcado.getByIdAreaFuncionalidade as its filter column.
         */
        public final static Property IdFuncionalidade = new Property(3, Integer.class, "idFuncionalidade", false, "ID_FUNCIONALIDADE");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0, or NULL when unset.
         */
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IsWebView = new Property(6, Boolean.class, "isWebView", false, "IS_WEB_VIEW");
        public final static Property Icone = new Property(7, String.class, "icone", false, "ICONE");
        public final static Property Nome = new Property(8, String.class, "nome", false, "NOME");
        public final static Property DataStatusAplicativoEmbarcadoId = new Property(9, Long.class, "dataStatusAplicativoEmbarcadoId", false, "DATA_STATUS_APLICATIVO_EMBARCADO_ID");
    }

    /**
     * Built once on first use and then shared. Each call takes a per-thread copy before setting
     * its parameter.
     */
    private Query<AplicativoEmbarcado> dataStatusAplicativoEmbarcado_AplicativoEmbarcadoListQuery;

    public AplicativoEmbarcadoDao(DaoConfig config) {
        super(config);
    }
    
    public AplicativoEmbarcadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" aliases SQLite's rowid, so a row inserted with a null id gets
        // a generated key, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"APLICATIVO_EMBARCADO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME_PACOTE\" TEXT," + // 1: nomePacote
                "\"URL\" TEXT," + // 2: url
                "\"ID_FUNCIONALIDADE\" INTEGER," + // 3: idFuncionalidade
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"IS_WEB_VIEW\" INTEGER," + // 6: isWebView
                "\"ICONE\" TEXT," + // 7: icone
                "\"NOME\" TEXT," + // 8: nome
                "\"DATA_STATUS_APLICATIVO_EMBARCADO_ID\" INTEGER);"); // 9: dataStatusAplicativoEmbarcadoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APLICATIVO_EMBARCADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AplicativoEmbarcado entity) {
        // The statement is reused, and a null field skips its bind. Clearing first leaves that
        // parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nomePacote = entity.getNomePacote();
        if (nomePacote != null) {
            stmt.bindString(2, nomePacote);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        Integer idFuncionalidade = entity.getIdFuncionalidade();
        if (idFuncionalidade != null) {
            stmt.bindLong(4, idFuncionalidade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds 1 and false binds 0. A null flag stays unbound and is stored as NULL.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Boolean isWebView = entity.getIsWebView();
        if (isWebView != null) {
            stmt.bindLong(7, isWebView ? 1L: 0L);
        }
 
        String icone = entity.getIcone();
        if (icone != null) {
            stmt.bindString(8, icone);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(9, nome);
        }
 
        Long dataStatusAplicativoEmbarcadoId = entity.getDataStatusAplicativoEmbarcadoId();
        if (dataStatusAplicativoEmbarcadoId != null) {
            stmt.bindLong(10, dataStatusAplicativoEmbarcadoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement. Bind indexes
     * are ordinal + 1, for example nome (ordinal 8) binds at 9, and both overloads must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AplicativoEmbarcado entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nomePacote = entity.getNomePacote();
        if (nomePacote != null) {
            stmt.bindString(2, nomePacote);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        Integer idFuncionalidade = entity.getIdFuncionalidade();
        if (idFuncionalidade != null) {
            stmt.bindLong(4, idFuncionalidade);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Boolean isWebView = entity.getIsWebView();
        if (isWebView != null) {
            stmt.bindLong(7, isWebView ? 1L: 0L);
        }
 
        String icone = entity.getIcone();
        if (icone != null) {
            stmt.bindString(8, icone);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(9, nome);
        }
 
        Long dataStatusAplicativoEmbarcadoId = entity.getDataStatusAplicativoEmbarcadoId();
        if (dataStatusAplicativoEmbarcadoId != null) {
            stmt.bindLong(10, dataStatusAplicativoEmbarcadoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read as null when the column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AplicativoEmbarcado readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. Every column is checked with
        // isNull so NULL stays null instead of becoming 0. Any nonzero flag reads as true, so a
        // stored 2 would load as true.
        AplicativoEmbarcado entity = new AplicativoEmbarcado( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nomePacote
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idFuncionalidade
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isWebView
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nome
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // dataStatusAplicativoEmbarcadoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AplicativoEmbarcado entity, int offset) {
        // Overwrites every field of an existing instance in the same column order, including
        // setting fields to null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNomePacote(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdFuncionalidade(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIsWebView(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIcone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNome(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataStatusAplicativoEmbarcadoId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AplicativoEmbarcado entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id and is also returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AplicativoEmbarcado entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AplicativoEmbarcado entity) {
        // Needs a non-null entity, because it calls getId directly. A null id counts as not yet
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to update and refresh existing entities in place.
        return true;
    }
    
    /** Internal query to resolve the "aplicativoEmbarcadoList" to-many relationship of DataStatusAplicativoEmbarcado. */
    public List<AplicativoEmbarcado> _queryDataStatusAplicativoEmbarcado_AplicativoEmbarcadoList(Long dataStatusAplicativoEmbarcadoId) {
        // Synchronised so that only one thread builds and stores the shared query.
        synchronized (this) {
            if (dataStatusAplicativoEmbarcado_AplicativoEmbarcadoListQuery == null) {
                QueryBuilder<AplicativoEmbarcado> queryBuilder = queryBuilder();
                // The condition is built with parameter 0, which setParameter below overwrites
                // with the requested id on each call.
                queryBuilder.where(Properties.DataStatusAplicativoEmbarcadoId.eq(null));
                dataStatusAplicativoEmbarcado_AplicativoEmbarcadoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query bound to the calling thread, so setting the parameter
        // here cannot change a query running on another thread.
        Query<AplicativoEmbarcado> query = dataStatusAplicativoEmbarcado_AplicativoEmbarcadoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusAplicativoEmbarcadoId);
        return query.list();
    }

}
