/*
 * Maps RotaClienteQuestionarioItemResposta objects to rows of a nine-column SQLite table through
 * greenDAO's AbstractDao, keyed by a Long held in the _id column. Properties fixes each field's
 * position, and that position drives every other step: createTable declares the columns in that
 * order, both bindValues variants write field n into statement parameter n+1, and the readEntity
 * methods read it from cursor column offset+n. After an insert, the row id SQLite assigns is
 * copied back into the entity. The one custom query returns every item whose
 * ROTA_CLIENTE_RESPOSTA_ID equals a given parent key; it is built once and then copied for each
 * thread that uses it.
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
 * DAO for table "ROTA_CLIENTE_QUESTIONARIO_ITEM_RESPOSTA".
*/
public class RotaClienteQuestionarioItemRespostaDao extends AbstractDao<RotaClienteQuestionarioItemResposta, Long> {

    /**
     * The same table name is also written out in the SQL of createTable and dropTable, so a rename
     * has to change all three.
     */
    public static final String TABLENAME = "ROTA_CLIENTE_QUESTIONARIO_ITEM_RESPOSTA";

    /**
     * Properties of entity RotaClienteQuestionarioItemResposta.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key, stored in the _id column; IdCodigo is an ordinary
         * integer column. The first argument of each Property is its ordinal, which must match the
         * column order in createTable and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        public final static Property Resposta = new Property(6, String.class, "resposta", false, "RESPOSTA");
        public final static Property IdRotaClienteQuestionarioResposta = new Property(7, Integer.class, "idRotaClienteQuestionarioResposta", false, "ID_ROTA_CLIENTE_QUESTIONARIO_RESPOSTA");
        /**
         * Column the to-many query filters on; it holds the parent's Long key, not the Integer
         * value kept in IdRotaClienteQuestionarioResposta.
         */
        public final static Property RotaClienteRespostaId = new Property(8, Long.class, "rotaClienteRespostaId", false, "ROTA_CLIENTE_RESPOSTA_ID");
    }

    /**
     * Cached to-many query, null until first use; it is created under this DAO's monitor.
     */
    private Query<RotaClienteQuestionarioItemResposta> rotaClienteQuestionarioResposta_RotaClienteQuestionarioItemRespostaListQuery;

    public RotaClienteQuestionarioItemRespostaDao(DaoConfig config) {
        super(config);
    }
    
    public RotaClienteQuestionarioItemRespostaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an insert
        // with no bound id lets SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"ROTA_CLIENTE_QUESTIONARIO_ITEM_RESPOSTA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"GUID\" TEXT," + // 5: GUID
                "\"RESPOSTA\" TEXT," + // 6: resposta
                "\"ID_ROTA_CLIENTE_QUESTIONARIO_RESPOSTA\" INTEGER," + // 7: idRotaClienteQuestionarioResposta
                "\"ROTA_CLIENTE_RESPOSTA_ID\" INTEGER);"); // 8: rotaClienteRespostaId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROTA_CLIENTE_QUESTIONARIO_ITEM_RESPOSTA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RotaClienteQuestionarioItemResposta entity) {
        // Clearing first matters because the statement is reused: a parameter skipped below for a
        // null field then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as integers, with true binding 1 and false binding 0; readEntity
            // turns any non-zero value back into true.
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
            // Integer values widen to long for binding. The bind index is always the Properties
            // ordinal plus one; for example, idCodigo has ordinal 4 and binds at 5.
            stmt.bindLong(5, idCodigo);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(7, resposta);
        }
 
        Integer idRotaClienteQuestionarioResposta = entity.getIdRotaClienteQuestionarioResposta();
        if (idRotaClienteQuestionarioResposta != null) {
            stmt.bindLong(8, idRotaClienteQuestionarioResposta);
        }
 
        Long rotaClienteRespostaId = entity.getRotaClienteRespostaId();
        if (rotaClienteRespostaId != null) {
            stmt.bindLong(9, rotaClienteRespostaId);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant, but for the platform SQLiteStatement type;
     * both must change together when a column is added or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RotaClienteQuestionarioItemResposta entity) {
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
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(7, resposta);
        }
 
        Integer idRotaClienteQuestionarioResposta = entity.getIdRotaClienteQuestionarioResposta();
        if (idRotaClienteQuestionarioResposta != null) {
            stmt.bindLong(8, idRotaClienteQuestionarioResposta);
        }
 
        Long rotaClienteRespostaId = entity.getRotaClienteRespostaId();
        if (rotaClienteRespostaId != null) {
            stmt.bindLong(9, rotaClienteRespostaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment that starts at offset; a NULL there
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RotaClienteQuestionarioItemResposta readEntity(Cursor cursor, int offset) {
        // Column offset+k fills the k-th constructor argument, so constructor order and column
        // order must agree. Each column is tested for NULL first, so an absent value stays null
        // instead of being read as 0 or false.
        RotaClienteQuestionarioItemResposta entity = new RotaClienteQuestionarioItemResposta( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GUID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // resposta
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idRotaClienteQuestionarioResposta
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // rotaClienteRespostaId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RotaClienteQuestionarioItemResposta entity, int offset) {
        // Fills an existing instance in place with the same mapping as the constructor form,
        // overwriting every field and setting absent ones to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResposta(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdRotaClienteQuestionarioResposta(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRotaClienteRespostaId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RotaClienteQuestionarioItemResposta entity, long rowId) {
        // Because _id aliases SQLite's rowid, copying rowId into the entity makes a later update,
        // delete or refresh target the row just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RotaClienteQuestionarioItemResposta entity) {
        // A null entity yields null instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RotaClienteQuestionarioItemResposta entity) {
        // Only a non-null id counts as a key; the entity itself must not be null here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities of this type mutable, which the in-place readEntity and the setters it
        // calls rely on.
        return true;
    }
    
    /** Internal query to resolve the "rotaClienteQuestionarioItemRespostaList" to-many relationship of RotaClienteQuestionarioResposta. */
    public List<RotaClienteQuestionarioItemResposta> _queryRotaClienteQuestionarioResposta_RotaClienteQuestionarioItemRespostaList(Long rotaClienteRespostaId) {
        // The lock only covers building the shared query, so two first callers cannot both build
        // and assign it.
        synchronized (this) {
            if (rotaClienteQuestionarioResposta_RotaClienteQuestionarioItemRespostaListQuery == null) {
                QueryBuilder<RotaClienteQuestionarioItemResposta> queryBuilder = queryBuilder();
                // eq(null) only registers a placeholder at parameter index 0; each call sets the
                // real value below.
                queryBuilder.where(Properties.RotaClienteRespostaId.eq(null));
                rotaClienteQuestionarioResposta_RotaClienteQuestionarioItemRespostaListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for this thread, so setting its parameter
        // cannot race with callers on other threads that share the template.
        Query<RotaClienteQuestionarioItemResposta> query = rotaClienteQuestionarioResposta_RotaClienteQuestionarioItemRespostaListQuery.forCurrentThread();
        // For example, passing 7 lists every item whose ROTA_CLIENTE_RESPOSTA_ID is 7. Passing
        // null binds NULL, and an SQL = NULL comparison matches no row, so the list comes back
        // empty.
        query.setParameter(0, rotaClienteRespostaId);
        return query.list();
    }

}
