/*
 * Maps PlanoAula objects to rows of a ten-column SQLite table through greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable declares the columns in that order. Both
 * bindValues overloads write fields to statement positions ordinal + 1, and readEntity reads them
 * back from cursor column offset + ordinal, so all four must change together. A null field is
 * written as SQL NULL and read back as null. When the DAO was built with a session, that session
 * is handed to each entity greenDAO attaches, and a cached query looks up rows by
 * DATA_PLANO_AULA_ID for the DataStatusPlanoAula relation.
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
 * DAO for table "PLANO_AULA".
 */
public class PlanoAulaDao extends AbstractDao<PlanoAula, Long> {

    /**
     * The same name is also written literally into the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PLANO_AULA";

    /**
     * Properties of entity PlanoAula.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor column index in readEntity and one less than the bind index in
         * bindValues. Only Id is flagged as primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdTurma = new Property(1, Integer.class, "idTurma", false, "ID_TURMA");
        public final static Property Turma = new Property(2, String.class, "turma", false, "TURMA");
        public final static Property IdObjetivoAula = new Property(3, Integer.class, "idObjetivoAula", false, "ID_OBJETIVO_AULA");
        public final static Property ObjetivoAula = new Property(4, String.class, "objetivoAula", false, "OBJETIVO_AULA");
        public final static Property DataReferencia = new Property(5, String.class, "dataReferencia", false, "DATA_REFERENCIA");
        public final static Property IdCodigo = new Property(6, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Ativo is a Boolean but its column is INTEGER: bindValues stores 1 or 0, and readEntity
         * treats any non-zero value as true.
         */
        public final static Property Ativo = new Property(7, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdAgendaSports = new Property(8, Integer.class, "idAgendaSports", false, "ID_AGENDA_SPORTS");
        public final static Property DataPlanoAulaId = new Property(9, Long.class, "dataPlanoAulaId", false, "DATA_PLANO_AULA_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then gives
     * entities a null session.
     */
    private DaoSession daoSession;

    /**
     * Null until the first relation lookup builds it, then reused by later calls; creation is
     * guarded by this DAO's monitor.
     */
    private Query<PlanoAula> dataStatusPlanoAula_PlanoAulaListQuery;

    public PlanoAulaDao(DaoConfig config) {
        super(config);
    }
    
    public PlanoAulaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of the SQLite rowid, which
        // updateKeyAfterInsert copies back into the entity. Columns appear in Properties ordinal
        // order.
        db.execSQL("CREATE TABLE " + constraint + "\"PLANO_AULA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_TURMA\" INTEGER," + // 1: idTurma
                "\"TURMA\" TEXT," + // 2: turma
                "\"ID_OBJETIVO_AULA\" INTEGER," + // 3: idObjetivoAula
                "\"OBJETIVO_AULA\" TEXT," + // 4: objetivoAula
                "\"DATA_REFERENCIA\" TEXT," + // 5: dataReferencia
                "\"ID_CODIGO\" INTEGER," + // 6: idCodigo
                "\"ATIVO\" INTEGER," + // 7: ativo
                "\"ID_AGENDA_SPORTS\" INTEGER," + // 8: idAgendaSports
                "\"DATA_PLANO_AULA_ID\" INTEGER);"); // 9: dataPlanoAulaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLANO_AULA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlanoAula entity) {
        // Compiled statements are reused for many entities, so clearing first makes a null field
        // go in as NULL rather than keeping the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices start at 1, hence ordinal + 1. A null id leaves the parameter NULL, so
            // SQLite assigns a new rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Integer idTurma = entity.getIdTurma();
        if (idTurma != null) {
            stmt.bindLong(2, idTurma);
        }
 
        String turma = entity.getTurma();
        if (turma != null) {
            stmt.bindString(3, turma);
        }
 
        Integer idObjetivoAula = entity.getIdObjetivoAula();
        if (idObjetivoAula != null) {
            stmt.bindLong(4, idObjetivoAula);
        }
 
        String objetivoAula = entity.getObjetivoAula();
        if (objetivoAula != null) {
            stmt.bindString(5, objetivoAula);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(6, dataReferencia);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Example: true binds 1 and false binds 0, while null binds nothing and stays NULL, so
            // all three states survive a round trip.
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        Integer idAgendaSports = entity.getIdAgendaSports();
        if (idAgendaSports != null) {
            stmt.bindLong(9, idAgendaSports);
        }
 
        Long dataPlanoAulaId = entity.getDataPlanoAulaId();
        if (dataPlanoAulaId != null) {
            stmt.bindLong(10, dataPlanoAulaId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlanoAula entity) {
        // Binds exactly as the DatabaseStatement overload, but for a raw Android statement; the
        // two must stay identical or the stored row would depend on which path greenDAO took.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTurma = entity.getIdTurma();
        if (idTurma != null) {
            stmt.bindLong(2, idTurma);
        }
 
        String turma = entity.getTurma();
        if (turma != null) {
            stmt.bindString(3, turma);
        }
 
        Integer idObjetivoAula = entity.getIdObjetivoAula();
        if (idObjetivoAula != null) {
            stmt.bindLong(4, idObjetivoAula);
        }
 
        String objetivoAula = entity.getObjetivoAula();
        if (objetivoAula != null) {
            stmt.bindString(5, objetivoAula);
        }
 
        String dataReferencia = entity.getDataReferencia();
        if (dataReferencia != null) {
            stmt.bindString(6, dataReferencia);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(8, ativo ? 1L: 0L);
        }
 
        Integer idAgendaSports = entity.getIdAgendaSports();
        if (idAgendaSports != null) {
            stmt.bindLong(9, idAgendaSports);
        }
 
        Long dataPlanoAulaId = entity.getDataPlanoAulaId();
        if (dataPlanoAulaId != null) {
            stmt.bindLong(10, dataPlanoAulaId);
        }
    }

    @Override
    protected final void attachEntity(PlanoAula entity) {
        // Gives the entity the session this DAO was built with, which is null if the
        // single-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. A NULL column gives a null key rather
        // than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlanoAula readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, non-zero when they follow
        // another table's columns in a joined row. Example: with offset 3, ativo is read from
        // column 10.
        PlanoAula entity = new PlanoAula( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idTurma
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // turma
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idObjetivoAula
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // objetivoAula
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataReferencia
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCodigo
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // ativo
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idAgendaSports
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // dataPlanoAulaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanoAula entity, int offset) {
        // Overwrites every field of an existing instance, nulls included, so any unsaved changes
        // to it are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTurma(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTurma(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdObjetivoAula(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setObjetivoAula(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataReferencia(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCodigo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAtivo(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIdAgendaSports(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDataPlanoAulaId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlanoAula entity, long rowId) {
        // The rowid SQLite generated becomes the entity's id, since _id aliases rowid; the same
        // value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlanoAula entity) {
        // Null-safe, unlike hasKey, which dereferences the entity and so needs a non-null
        // argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PlanoAula entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on PlanoAula rows.
        return true;
    }
    
    /** Internal query to resolve the "planoAulaList" to-many relationship of DataStatusPlanoAula. */
    public List<PlanoAula> _queryDataStatusPlanoAula_PlanoAulaList(Long dataPlanoAulaId) {
        // The lock covers only the lazy build, so two threads cannot each create and store the
        // shared query.
        synchronized (this) {
            if (dataStatusPlanoAula_PlanoAulaListQuery == null) {
                QueryBuilder<PlanoAula> queryBuilder = queryBuilder();
                // eq(null) is a placeholder that makes the value of this condition parameter 0,
                // which is filled on each call below.
                queryBuilder.where(Properties.DataPlanoAulaId.eq(null));
                dataStatusPlanoAula_PlanoAulaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives an instance bound to the calling thread, so setting its parameter
        // does not disturb the same query running in other threads.
        Query<PlanoAula> query = dataStatusPlanoAula_PlanoAulaListQuery.forCurrentThread();
        query.setParameter(0, dataPlanoAulaId);
        // Runs the query anew on each call and returns every row whose DATA_PLANO_AULA_ID equals
        // the argument.
        return query.list();
    }

}
