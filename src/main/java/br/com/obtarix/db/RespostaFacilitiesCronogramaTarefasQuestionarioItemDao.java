/*
 * Maps entity objects to and from rows of an eleven-column SQLite table and back again. One column
 * order is shared by four places that must stay in step: the Property ordinals, the column list in
 * createTable, the 1-based parameter indexes in both bindValues overloads, and the 0-based cursor
 * offsets in readEntity. Writes go through bindValues, and reads go through readKey and
 * readEntity. The parent questionnaire entity resolves its item list through the lazily built,
 * shared query that selects rows by the foreign-key column.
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
 * DAO for table "RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS_QUESTIONARIO_ITEM".
*/
public class RespostaFacilitiesCronogramaTarefasQuestionarioItemDao extends AbstractDao<RespostaFacilitiesCronogramaTarefasQuestionarioItem, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so renaming the table
     * means changing all three strings.
     */
    public static final String TABLENAME = "RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS_QUESTIONARIO_ITEM";

    /**
     * Properties of entity RespostaFacilitiesCronogramaTarefasQuestionarioItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position: Resposta, ordinal 9, is bound at parameter 10 and
         * read at cursor offset + 9. "_id" is the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SQLite has no boolean type, so this is stored as INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        public final static Property IdCriterio = new Property(6, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property IdItem = new Property(7, Integer.class, "idItem", false, "ID_ITEM");
        public final static Property IdUsuario = new Property(8, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Resposta = new Property(9, String.class, "resposta", false, "RESPOSTA");
        /**
         * Foreign key to the parent row; the to-many query at the end of the class filters on this
         * column.
         */
        public final static Property RespostaFacilitiesCronogramaTarefasQuestionarioId = new Property(10, Long.class, "respostaFacilitiesCronogramaTarefasQuestionarioId", false, "RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS_QUESTIONARIO_ID");
    }

    /**
     * Compiled query shared by all threads of this DAO. It stays null until the first relationship
     * lookup builds it under the DAO's lock.
     */
    private Query<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionario_RespostaFacilitiesCronogramaTarefasQuestionarioItemListQuery;

    public RespostaFacilitiesCronogramaTarefasQuestionarioItemDao(DaoConfig config) {
        super(config);
    }
    
    public RespostaFacilitiesCronogramaTarefasQuestionarioItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the IF NOT EXISTS clause, running this again against a database that already has
        // the table raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, because reads use fixed offsets
        // rather than column names.
        db.execSQL("CREATE TABLE " + constraint + "\"RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS_QUESTIONARIO_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"GUID\" TEXT," + // 5: GUID
                "\"ID_CRITERIO\" INTEGER," + // 6: idCriterio
                "\"ID_ITEM\" INTEGER," + // 7: idItem
                "\"ID_USUARIO\" INTEGER," + // 8: idUsuario
                "\"RESPOSTA\" TEXT," + // 9: resposta
                "\"RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS_QUESTIONARIO_ID\" INTEGER);"); // 10: respostaFacilitiesCronogramaTarefasQuestionarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS_QUESTIONARIO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RespostaFacilitiesCronogramaTarefasQuestionarioItem entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Without clearing, a slot would keep the previous entity's value; after clearing, every
        // skipped slot is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one above the Property ordinal (id is ordinal 0, so
            // it binds at 1).
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds as 1 and false as 0; a null Boolean leaves the slot unbound, which stores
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
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(5, idCodigo);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(7, idCriterio);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(8, idItem);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(9, idUsuario);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(10, resposta);
        }
 
        Long respostaFacilitiesCronogramaTarefasQuestionarioId = entity.getRespostaFacilitiesCronogramaTarefasQuestionarioId();
        if (respostaFacilitiesCronogramaTarefasQuestionarioId != null) {
            // Index 11 is the last parameter, matching the eleventh column in createTable.
            stmt.bindLong(11, respostaFacilitiesCronogramaTarefasQuestionarioId);
        }
    }

    /**
     * Same binding for the Android SQLiteStatement path; any change to one overload must be
     * repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RespostaFacilitiesCronogramaTarefasQuestionarioItem entity) {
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
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(7, idCriterio);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(8, idItem);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(9, idUsuario);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(10, resposta);
        }
 
        Long respostaFacilitiesCronogramaTarefasQuestionarioId = entity.getRespostaFacilitiesCronogramaTarefasQuestionarioId();
        if (respostaFacilitiesCronogramaTarefasQuestionarioId != null) {
            stmt.bindLong(11, respostaFacilitiesCronogramaTarefasQuestionarioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at the caller's offset, so the row may carry other columns
        // before this entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RespostaFacilitiesCronogramaTarefasQuestionarioItem readEntity(Cursor cursor, int offset) {
        // The arguments follow the entity constructor's parameter order, which is the same as the
        // column order. Each null column becomes a null field rather than 0 or false.
        RespostaFacilitiesCronogramaTarefasQuestionarioItem entity = new RespostaFacilitiesCronogramaTarefasQuestionarioItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GUID
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCriterio
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idItem
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idUsuario
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resposta
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // respostaFacilitiesCronogramaTarefasQuestionarioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RespostaFacilitiesCronogramaTarefasQuestionarioItem entity, int offset) {
        // Refills an existing instance in place and overwrites every field, setting to null any
        // field whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCriterio(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdItem(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdUsuario(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setResposta(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRespostaFacilitiesCronogramaTarefasQuestionarioId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RespostaFacilitiesCronogramaTarefasQuestionarioItem entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id, because "_id" aliases the
        // rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RespostaFacilitiesCronogramaTarefasQuestionarioItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RespostaFacilitiesCronogramaTarefasQuestionarioItem entity) {
        // Unlike getKey, this expects a non-null entity. An entity with no id counts as not yet
        // stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "respostaFacilitiesCronogramaTarefasQuestionarioItemList" to-many relationship of RespostaFacilitiesCronogramaTarefasQuestionario. */
    public List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> _queryRespostaFacilitiesCronogramaTarefasQuestionario_RespostaFacilitiesCronogramaTarefasQuestionarioItemList(Long respostaFacilitiesCronogramaTarefasQuestionarioId) {
        // The lock makes only one thread build the shared query. Later calls skip the block
        // because the field is no longer null.
        synchronized (this) {
            if (respostaFacilitiesCronogramaTarefasQuestionario_RespostaFacilitiesCronogramaTarefasQuestionarioItemListQuery == null) {
                // The single where condition becomes the query's parameter 0, whose value is
                // supplied on each call below.
                QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionarioItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RespostaFacilitiesCronogramaTarefasQuestionarioId.eq(null));
                respostaFacilitiesCronogramaTarefasQuestionario_RespostaFacilitiesCronogramaTarefasQuestionarioItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands each thread its own query instance, so setting the parameter here
        // does not change the value seen by another thread running the same query.
        Query<RespostaFacilitiesCronogramaTarefasQuestionarioItem> query = respostaFacilitiesCronogramaTarefasQuestionario_RespostaFacilitiesCronogramaTarefasQuestionarioItemListQuery.forCurrentThread();
        // Parameter 0 is the foreign-key value; the query matches items whose
        // RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS_QUESTIONARIO_ID equals the parent's id.
        query.setParameter(0, respostaFacilitiesCronogramaTarefasQuestionarioId);
        // list() runs the query at once and loads every matching row into memory.
        return query.list();
    }

}
