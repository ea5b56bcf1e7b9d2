/*
 * Maps EtapaModuloCursoGabarito to the ETAPA_MODULO_CURSO_GABARITO table for greenDAO. It creates
 * and drops the table, binds an entity's seven fields into insert and update statements, rebuilds
 * entities from cursor rows and writes the generated row id back after an insert. The Properties
 * ordinals fix the column order, and that same order drives createTable, the 1-based bind indices
 * and the cursor offsets, so adding or moving a column means changing all of them together.
 * Entities it loads receive its session through attachEntity. It also serves the to-many list of
 * DataStatusEtapaModuloCursoGabarito through a cached parameterized query.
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
 * DAO for table "ETAPA_MODULO_CURSO_GABARITO".
*/
public class EtapaModuloCursoGabaritoDao extends AbstractDao<EtapaModuloCursoGabarito, Long> {

    public static final String TABLENAME = "ETAPA_MODULO_CURSO_GABARITO";

    /**
     * Properties of entity EtapaModuloCursoGabarito.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor offset n used by readEntity and the bind index n+1 used by
         * bindValues. The fourth argument marks the primary key, which maps to SQLite's _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QtdeTotal = new Property(1, Integer.class, "qtdeTotal", false, "QTDE_TOTAL");
        public final static Property QtdeAcertos = new Property(2, Integer.class, "qtdeAcertos", false, "QTDE_ACERTOS");
        public final static Property PortentagemAcertos = new Property(3, Integer.class, "portentagemAcertos", false, "PORTENTAGEM_ACERTOS");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataEtapaModuloCursoGabaritoId = new Property(6, Long.class, "dataEtapaModuloCursoGabaritoId", false, "DATA_ETAPA_MODULO_CURSO_GABARITO_ID");
    }

    /**
     * Built once on first use and reused after that; each call works on a per-thread copy.
     */
    private Query<EtapaModuloCursoGabarito> dataStatusEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoListQuery;
    /**
     * Stays null when the single-argument constructor is used. In that case attachEntity passes
     * null to each loaded entity, which leaves it detached.
     */
    private DaoSession daoSession;


    public EtapaModuloCursoGabaritoDao(DaoConfig config) {
        super(config);
    }
    
    public EtapaModuloCursoGabaritoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, it is SQLite's rowid, so leaving it unbound on
        // insert lets SQLite choose the value. ATIVO holds the Boolean as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"ETAPA_MODULO_CURSO_GABARITO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QTDE_TOTAL\" INTEGER," + // 1: qtdeTotal
                "\"QTDE_ACERTOS\" INTEGER," + // 2: qtdeAcertos
                "\"PORTENTAGEM_ACERTOS\" INTEGER," + // 3: portentagemAcertos
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"DATA_ETAPA_MODULO_CURSO_GABARITO_ID\" INTEGER);"); // 6: dataEtapaModuloCursoGabaritoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ETAPA_MODULO_CURSO_GABARITO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EtapaModuloCursoGabarito entity) {
        // The statement is reused, so it must be cleared first. A field that is null this time is
        // skipped below and must go out as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so an insert gets a rowid chosen by SQLite, which
            // updateKeyAfterInsert later copies back.
            stmt.bindLong(1, id);
        }
 
        Integer qtdeTotal = entity.getQtdeTotal();
        if (qtdeTotal != null) {
            stmt.bindLong(2, qtdeTotal);
        }
 
        Integer qtdeAcertos = entity.getQtdeAcertos();
        if (qtdeAcertos != null) {
            stmt.bindLong(3, qtdeAcertos);
        }
 
        Integer portentagemAcertos = entity.getPortentagemAcertos();
        if (portentagemAcertos != null) {
            stmt.bindLong(4, portentagemAcertos);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans become 1 or 0, and readEntity turns any nonzero value back into true.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long dataEtapaModuloCursoGabaritoId = entity.getDataEtapaModuloCursoGabaritoId();
        if (dataEtapaModuloCursoGabaritoId != null) {
            stmt.bindLong(7, dataEtapaModuloCursoGabaritoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EtapaModuloCursoGabarito entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer qtdeTotal = entity.getQtdeTotal();
        if (qtdeTotal != null) {
            stmt.bindLong(2, qtdeTotal);
        }
 
        Integer qtdeAcertos = entity.getQtdeAcertos();
        if (qtdeAcertos != null) {
            stmt.bindLong(3, qtdeAcertos);
        }
 
        Integer portentagemAcertos = entity.getPortentagemAcertos();
        if (portentagemAcertos != null) {
            stmt.bindLong(4, portentagemAcertos);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long dataEtapaModuloCursoGabaritoId = entity.getDataEtapaModuloCursoGabaritoId();
        if (dataEtapaModuloCursoGabaritoId != null) {
            stmt.bindLong(7, dataEtapaModuloCursoGabaritoId);
        }
    }

    @Override
    protected final void attachEntity(EtapaModuloCursoGabarito entity) {
        super.attachEntity(entity);
        // Replaces the session the entity took from its field initializers with this DAO's
        // session, which also resets its myDao.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EtapaModuloCursoGabarito readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field, so a missing value never turns into 0. ATIVO is
        // read as a short and compared with 0.
        EtapaModuloCursoGabarito entity = new EtapaModuloCursoGabarito( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // qtdeTotal
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // qtdeAcertos
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // portentagemAcertos
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataEtapaModuloCursoGabaritoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EtapaModuloCursoGabarito entity, int offset) {
        // Overwrites every field of an existing instance in place, as refresh needs; a NULL column
        // clears its field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQtdeTotal(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setQtdeAcertos(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPortentagemAcertos(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDataEtapaModuloCursoGabaritoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EtapaModuloCursoGabarito entity, long rowId) {
        // Example: inserting an entity with a null id into an empty table gives rowId 1. The
        // entity's id then becomes 1, so later update or delete calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EtapaModuloCursoGabarito entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EtapaModuloCursoGabarito entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite an existing row by its key.
        return true;
    }
    
    /** Internal query to resolve the "etapaModuloCursoGabaritoList" to-many relationship of DataStatusEtapaModuloCursoGabarito. */
    public List<EtapaModuloCursoGabarito> _queryDataStatusEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoList(Long dataEtapaModuloCursoGabaritoId) {
        // Locked so that concurrent first calls build the query only once.
        synchronized (this) {
            if (dataStatusEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoListQuery == null) {
                QueryBuilder<EtapaModuloCursoGabarito> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter below supplies the real value
                // on each call.
                queryBuilder.where(Properties.DataEtapaModuloCursoGabaritoId.eq(null));
                dataStatusEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setting the parameter
        // here does not disturb other threads using the same cached query. For example, passing 7
        // lists every row whose DATA_ETAPA_MODULO_CURSO_GABARITO_ID is 7.
        Query<EtapaModuloCursoGabarito> query = dataStatusEtapaModuloCursoGabarito_EtapaModuloCursoGabaritoListQuery.forCurrentThread();
        query.setParameter(0, dataEtapaModuloCursoGabaritoId);
        return query.list();
    }

}
