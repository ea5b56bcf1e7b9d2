/*
 * Maps HistoricoUltimoCoaching records to the SQLite table HISTORICO_ULTIMO_COACHING through
 * greenDAO's AbstractDao, keyed by the Long id. The static createTable and dropTable methods
 * manage the schema. bindValues turns an entity into statement parameters for writes, and readKey
 * and the readEntity methods turn a cursor row back into a key or an entity. All of these share
 * the column positions: Properties ordinal n is bind index n+1 and cursor column offset+n, so a
 * column has to move in every place at once. A lazily built, shared query lists the rows whose
 * parent-link column equals a given id.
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
 * DAO for table "HISTORICO_ULTIMO_COACHING".
*/
public class HistoricoUltimoCoachingDao extends AbstractDao<HistoricoUltimoCoaching, Long> {

    public static final String TABLENAME = "HISTORICO_ULTIMO_COACHING";

    /**
     * Properties of entity HistoricoUltimoCoaching.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * These ordinals fix the column order used by createTable, the bind indexes and the cursor
         * offsets; only Id is the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property IdAvaliacao = new Property(3, Integer.class, "idAvaliacao", false, "ID_AVALIACAO");
        public final static Property GUIDAvaliacao = new Property(4, String.class, "GUIDAvaliacao", false, "GUIDAVALIACAO");
        public final static Property DataInclusao = new Property(5, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property Nota = new Property(6, String.class, "nota", false, "NOTA");
        public final static Property AssinaturaSuperior = new Property(7, Boolean.class, "assinaturaSuperior", false, "ASSINATURA_SUPERIOR");
        public final static Property AssinaturaSubordinado = new Property(8, Boolean.class, "assinaturaSubordinado", false, "ASSINATURA_SUBORDINADO");
        public final static Property DataStatusJsonHistoricoUltimoCoachingId = new Property(9, Long.class, "dataStatusJsonHistoricoUltimoCoachingId", false, "DATA_STATUS_JSON_HISTORICO_ULTIMO_COACHING_ID");
    }

    /**
     * Built on first use inside a synchronized block, then reused by all threads as a template.
     */
    private Query<HistoricoUltimoCoaching> dataStatusJsonHistoricoUltimoCoaching_HistoricoUltimoCoachingListQuery;

    public HistoricoUltimoCoachingDao(DaoConfig config) {
        super(config);
    }

    public HistoricoUltimoCoachingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER 1 or 0. Declaring _id as INTEGER PRIMARY KEY lets SQLite
        // assign a row id whenever none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORICO_ULTIMO_COACHING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"NOME\" TEXT," + // 2: nome
                "\"ID_AVALIACAO\" INTEGER," + // 3: idAvaliacao
                "\"GUIDAVALIACAO\" TEXT," + // 4: GUIDAvaliacao
                "\"DATA_INCLUSAO\" TEXT," + // 5: dataInclusao
                "\"NOTA\" TEXT," + // 6: nota
                "\"ASSINATURA_SUPERIOR\" INTEGER," + // 7: assinaturaSuperior
                "\"ASSINATURA_SUBORDINADO\" INTEGER," + // 8: assinaturaSubordinado
                "\"DATA_STATUS_JSON_HISTORICO_ULTIMO_COACHING_ID\" INTEGER);"); // 9: dataStatusJsonHistoricoUltimoCoachingId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Setting ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORICO_ULTIMO_COACHING\"";
        db.execSQL(sql);
    }

    /**
     * Binds each non-null field at its ordinal plus one; for example, nota has ordinal 6 and goes
     * to index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoricoUltimoCoaching entity) {
        // Clearing first makes every field skipped below go in as SQL NULL, rather than keeping a
        // value left from the previous entity bound to the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite chooses the key on insert.
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            stmt.bindLong(4, idAvaliacao);
        }
 
        String GUIDAvaliacao = entity.getGUIDAvaliacao();
        if (GUIDAvaliacao != null) {
            stmt.bindString(5, GUIDAvaliacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(6, dataInclusao);
        }
 
        String nota = entity.getNota();
        if (nota != null) {
            stmt.bindString(7, nota);
        }
 
        Boolean assinaturaSuperior = entity.getAssinaturaSuperior();
        if (assinaturaSuperior != null) {
            // true becomes 1 and false becomes 0, the values that readEntity turns back into
            // booleans with != 0.
            stmt.bindLong(8, assinaturaSuperior ? 1L: 0L);
        }
 
        Boolean assinaturaSubordinado = entity.getAssinaturaSubordinado();
        if (assinaturaSubordinado != null) {
            stmt.bindLong(9, assinaturaSubordinado ? 1L: 0L);
        }
 
        Long dataStatusJsonHistoricoUltimoCoachingId = entity.getDataStatusJsonHistoricoUltimoCoachingId();
        if (dataStatusJsonHistoricoUltimoCoachingId != null) {
            stmt.bindLong(10, dataStatusJsonHistoricoUltimoCoachingId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for paths that pass a raw
     * Android SQLiteStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoricoUltimoCoaching entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Integer idAvaliacao = entity.getIdAvaliacao();
        if (idAvaliacao != null) {
            stmt.bindLong(4, idAvaliacao);
        }
 
        String GUIDAvaliacao = entity.getGUIDAvaliacao();
        if (GUIDAvaliacao != null) {
            stmt.bindString(5, GUIDAvaliacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(6, dataInclusao);
        }
 
        String nota = entity.getNota();
        if (nota != null) {
            stmt.bindString(7, nota);
        }
 
        Boolean assinaturaSuperior = entity.getAssinaturaSuperior();
        if (assinaturaSuperior != null) {
            stmt.bindLong(8, assinaturaSuperior ? 1L: 0L);
        }
 
        Boolean assinaturaSubordinado = entity.getAssinaturaSubordinado();
        if (assinaturaSubordinado != null) {
            stmt.bindLong(9, assinaturaSubordinado ? 1L: 0L);
        }
 
        Long dataStatusJsonHistoricoUltimoCoachingId = entity.getDataStatusJsonHistoricoUltimoCoachingId();
        if (dataStatusJsonHistoricoUltimoCoachingId != null) {
            stmt.bindLong(10, dataStatusJsonHistoricoUltimoCoachingId);
        }
    }

    /**
     * The key is the first column of this entity's part of the row, starting at offset; a NULL
     * there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoricoUltimoCoaching readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-field constructor, reading column offset+n for ordinal
        // n, so offset lets this entity's columns start anywhere in the row. Each column is
        // checked with isNull first, so a NULL stays null instead of becoming 0 or false.
        HistoricoUltimoCoaching entity = new HistoricoUltimoCoaching( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idAvaliacao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GUIDAvaliacao
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dataInclusao
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nota
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // assinaturaSuperior
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // assinaturaSubordinado
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // dataStatusJsonHistoricoUltimoCoachingId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoricoUltimoCoaching entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting a field to null where
        // its column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdAvaliacao(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGUIDAvaliacao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataInclusao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNota(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAssinaturaSuperior(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setAssinaturaSubordinado(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDataStatusJsonHistoricoUltimoCoachingId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoricoUltimoCoaching entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so later updates and deletes
        // find the row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoricoUltimoCoaching entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoricoUltimoCoaching entity) {
        // Expects a non-null entity. It returns true once the entity has an id, such as after an
        // insert or when the entity was read from the table.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on rows of this table.
        return true;
    }
    
    /** Internal query to resolve the "historicoUltimoCoachingList" to-many relationship of DataStatusJsonHistoricoUltimoCoaching. */
    public List<HistoricoUltimoCoaching> _queryDataStatusJsonHistoricoUltimoCoaching_HistoricoUltimoCoachingList(Long dataStatusJsonHistoricoUltimoCoachingId) {
        // The query is built only once, under the DAO's lock. The eq(null) call only reserves
        // parameter 0, which is filled on each call below.
        synchronized (this) {
            if (dataStatusJsonHistoricoUltimoCoaching_HistoricoUltimoCoachingListQuery == null) {
                QueryBuilder<HistoricoUltimoCoaching> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusJsonHistoricoUltimoCoachingId.eq(null));
                dataStatusJsonHistoricoUltimoCoaching_HistoricoUltimoCoachingListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here does not disturb a call running on another thread.
        Query<HistoricoUltimoCoaching> query = dataStatusJsonHistoricoUltimoCoaching_HistoricoUltimoCoachingListQuery.forCurrentThread();
        // For example, an id of 5 returns every row whose
        // DATA_STATUS_JSON_HISTORICO_ULTIMO_COACHING_ID is 5. A null id matches no rows, since SQL
        // equality with NULL is never true.
        query.setParameter(0, dataStatusJsonHistoricoUltimoCoachingId);
        return query.list();
    }

}
