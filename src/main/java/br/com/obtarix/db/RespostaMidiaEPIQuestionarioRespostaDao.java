/*
 * Maps RespostaMidiaEPIQuestionarioResposta objects to and from the SQLite table
 * RESPOSTA_MIDIA_EPIQUESTIONARIO_RESPOSTA through greenDAO's AbstractDao, using a Long key held in
 * the "_id" column. Writing goes entity getters → bindValues → 1-based statement parameters.
 * Reading goes cursor columns → readEntity → the entity constructor or setters. Column order is
 * one shared contract: Properties ordinals, the CREATE TABLE column list, bind positions (ordinal
 * + 1) and cursor offsets (offset + ordinal) must all agree. The to-many lookup by
 * RESPOSTA_MIDIA_EPIID builds its query once, caches it in a field shared by all callers, and
 * gives each calling thread its own copy before binding the parent id.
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
 * DAO for table "RESPOSTA_MIDIA_EPIQUESTIONARIO_RESPOSTA".
*/
public class RespostaMidiaEPIQuestionarioRespostaDao extends AbstractDao<RespostaMidiaEPIQuestionarioResposta, Long> {

    /**
     * Table name used by the static createTable and dropTable SQL below; those methods repeat it
     * as a literal instead of reading this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "RESPOSTA_MIDIA_EPIQUESTIONARIO_RESPOSTA";

    /**
     * Properties of entity RespostaMidiaEPIQuestionarioResposta.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal that readEntity adds to the cursor offset.
         * The fourth argument, true, marks this as the primary key, and "_id" is the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boolean properties are stored in INTEGER columns: bindValues writes 1 or 0, and
         * readEntity turns any non-zero value back into true.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Correta = new Property(5, Boolean.class, "correta", false, "CORRETA");
        public final static Property IdCriterio = new Property(6, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property Criterio = new Property(7, String.class, "criterio", false, "CRITERIO");
        public final static Property IdMaterial = new Property(8, Integer.class, "idMaterial", false, "ID_MATERIAL");
        public final static Property IdQuestionario = new Property(9, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdRespostaMidiaEPI = new Property(10, Integer.class, "idRespostaMidiaEPI", false, "ID_RESPOSTA_MIDIA_EPI");
        public final static Property IdTipoIndicador = new Property(11, Integer.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        /**
         * The only Double property; it maps to a REAL column and is written with bindDouble.
         */
        public final static Property Nota = new Property(12, Double.class, "nota", false, "NOTA");
        public final static Property Resposta = new Property(13, String.class, "resposta", false, "RESPOSTA");
        public final static Property RespostaAcao = new Property(14, String.class, "respostaAcao", false, "RESPOSTA_ACAO");
        public final static Property GUID = new Property(15, String.class, "GUID", false, "GUID");
        /**
         * Foreign key to the parent RespostaMidiaEPI row, and the column the to-many query filters
         * on. Note it is a Long, while IdRespostaMidiaEPI (ordinal 10) is a separate Integer
         * column.
         */
        public final static Property RespostaMidiaEPIId = new Property(16, Long.class, "respostaMidiaEPIId", false, "RESPOSTA_MIDIA_EPIID");
    }

    /**
     * Built lazily on the first relationship lookup and then reused by every thread. Each call
     * takes a per-thread copy so that setting its parameter does not race with other threads.
     */
    private Query<RespostaMidiaEPIQuestionarioResposta> respostaMidiaEPI_RespostaMidiaEPIQuestionarioRespostaListQuery;

    public RespostaMidiaEPIQuestionarioRespostaDao(DaoConfig config) {
        super(config);
    }
    
    public RespostaMidiaEPIQuestionarioRespostaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting with a null
        // id gets a row id from SQLite. Booleans are kept as INTEGER 0/1.
        db.execSQL("CREATE TABLE " + constraint + "\"RESPOSTA_MIDIA_EPIQUESTIONARIO_RESPOSTA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"CORRETA\" INTEGER," + // 5: correta
                "\"ID_CRITERIO\" INTEGER," + // 6: idCriterio
                "\"CRITERIO\" TEXT," + // 7: criterio
                "\"ID_MATERIAL\" INTEGER," + // 8: idMaterial
                "\"ID_QUESTIONARIO\" INTEGER," + // 9: idQuestionario
                "\"ID_RESPOSTA_MIDIA_EPI\" INTEGER," + // 10: idRespostaMidiaEPI
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 11: idTipoIndicador
                "\"NOTA\" REAL," + // 12: nota
                "\"RESPOSTA\" TEXT," + // 13: resposta
                "\"RESPOSTA_ACAO\" TEXT," + // 14: respostaAcao
                "\"GUID\" TEXT," + // 15: GUID
                "\"RESPOSTA_MIDIA_EPIID\" INTEGER);"); // 16: respostaMidiaEPIId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESPOSTA_MIDIA_EPIQUESTIONARIO_RESPOSTA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RespostaMidiaEPIQuestionarioResposta entity) {
        // Null fields are skipped below instead of being bound. Clearing first makes every skipped
        // parameter NULL, so a value left from an earlier use of the same statement cannot end up
        // in this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so each position is the Property ordinal plus one;
            // for example, id (ordinal 0) binds at 1.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is written as 1 and false as 0; a null Boolean stays unbound and is stored as
            // NULL.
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
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            // Integer values are widened to long by bindLong; readEntity reads them back with
            // getInt.
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            stmt.bindLong(6, correta ? 1L: 0L);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(7, idCriterio);
        }
 
        String criterio = entity.getCriterio();
        if (criterio != null) {
            stmt.bindString(8, criterio);
        }
 
        Integer idMaterial = entity.getIdMaterial();
        if (idMaterial != null) {
            stmt.bindLong(9, idMaterial);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(10, idQuestionario);
        }
 
        Integer idRespostaMidiaEPI = entity.getIdRespostaMidiaEPI();
        if (idRespostaMidiaEPI != null) {
            stmt.bindLong(11, idRespostaMidiaEPI);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(12, idTipoIndicador);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            // Double goes to the REAL column NOTA at position 13 (ordinal 12).
            stmt.bindDouble(13, nota);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(14, resposta);
        }
 
        String respostaAcao = entity.getRespostaAcao();
        if (respostaAcao != null) {
            stmt.bindString(15, respostaAcao);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(16, GUID);
        }
 
        Long respostaMidiaEPIId = entity.getRespostaMidiaEPIId();
        if (respostaMidiaEPIId != null) {
            // Last parameter, position 17, matches the seventeenth column RESPOSTA_MIDIA_EPIID;
            // the parameter count must equal the column count in createTable.
            stmt.bindLong(17, respostaMidiaEPIId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RespostaMidiaEPIQuestionarioResposta entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // overloads must be changed together when a column is added or reordered.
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
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean correta = entity.getCorreta();
        if (correta != null) {
            stmt.bindLong(6, correta ? 1L: 0L);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(7, idCriterio);
        }
 
        String criterio = entity.getCriterio();
        if (criterio != null) {
            stmt.bindString(8, criterio);
        }
 
        Integer idMaterial = entity.getIdMaterial();
        if (idMaterial != null) {
            stmt.bindLong(9, idMaterial);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(10, idQuestionario);
        }
 
        Integer idRespostaMidiaEPI = entity.getIdRespostaMidiaEPI();
        if (idRespostaMidiaEPI != null) {
            stmt.bindLong(11, idRespostaMidiaEPI);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(12, idTipoIndicador);
        }
 
        Double nota = entity.getNota();
        if (nota != null) {
            stmt.bindDouble(13, nota);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(14, resposta);
        }
 
        String respostaAcao = entity.getRespostaAcao();
        if (respostaAcao != null) {
            stmt.bindString(15, respostaAcao);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(16, GUID);
        }
 
        Long respostaMidiaEPIId = entity.getRespostaMidiaEPIId();
        if (respostaMidiaEPIId != null) {
            stmt.bindLong(17, respostaMidiaEPIId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset + 0; a NULL
        // column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RespostaMidiaEPIQuestionarioResposta readEntity(Cursor cursor, int offset) {
        // The offset lets these columns start partway through a wider cursor row. With offset 5,
        // for example, GUID (ordinal 15) is read from column 20. Arguments must follow the entity
        // constructor's parameter order.
        RespostaMidiaEPIQuestionarioResposta entity = new RespostaMidiaEPIQuestionarioResposta( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // correta
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCriterio
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // criterio
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idMaterial
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idQuestionario
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idRespostaMidiaEPI
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // idTipoIndicador
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // nota
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // resposta
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // respostaAcao
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // GUID
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // respostaMidiaEPIId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RespostaMidiaEPIQuestionarioResposta entity, int offset) {
        // Overwrites every field of the given instance in place, using the same offsets as the
        // constructor path. A NULL column sets the field to null instead of leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCorreta(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdCriterio(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCriterio(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdMaterial(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdQuestionario(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIdRespostaMidiaEPI(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIdTipoIndicador(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setNota(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setResposta(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRespostaAcao(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGUID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRespostaMidiaEPIId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RespostaMidiaEPIQuestionarioResposta entity, long rowId) {
        // SQLite's row id for the new row becomes the entity's key. If insert returns rowId 42,
        // for example, the entity's id becomes 42 and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RespostaMidiaEPIQuestionarioResposta entity) {
        if(entity != null) {
            // A null entity gives a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RespostaMidiaEPIQuestionarioResposta entity) {
        // An entity counts as having a key whenever its id is non-null, including an id of 0.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "respostaMidiaEPIQuestionarioRespostaList" to-many relationship of RespostaMidiaEPI. */
    public List<RespostaMidiaEPIQuestionarioResposta> _queryRespostaMidiaEPI_RespostaMidiaEPIQuestionarioRespostaList(Long respostaMidiaEPIId) {
        // The lock covers only the lazy build, so concurrent first callers build and store a
        // single shared Query.
        synchronized (this) {
            if (respostaMidiaEPI_RespostaMidiaEPIQuestionarioRespostaListQuery == null) {
                QueryBuilder<RespostaMidiaEPIQuestionarioResposta> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; the real parent id is
                // set on each call below.
                queryBuilder.where(Properties.RespostaMidiaEPIId.eq(null));
                respostaMidiaEPI_RespostaMidiaEPIQuestionarioRespostaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the calling thread's own instance of the cached query, so the
        // setParameter below does not change the parameter seen by other threads.
        Query<RespostaMidiaEPIQuestionarioResposta> query = respostaMidiaEPI_RespostaMidiaEPIQuestionarioRespostaListQuery.forCurrentThread();
        query.setParameter(0, respostaMidiaEPIId);
        // Runs the query and returns every row whose RESPOSTA_MIDIA_EPIID equals the given parent
        // id.
        return query.list();
    }

}
