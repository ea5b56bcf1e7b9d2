/*
 * Maps AvaliacaoFacilitiesQuestionarioItem objects to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in the "_id" column. The Properties list, the CREATE TABLE text,
 * both bindValues methods and both readEntity methods share one eleven-column order, so adding or
 * moving a column means changing all of them together. Writes flow from entity getters into
 * 1-based statement parameters; reads flow from a cursor at a 0-based offset back into the
 * constructor or setters. After an insert the new row id is written into the entity, and one
 * lazily built, cached query returns the items whose AvaliacaoFacilitiesQuestionarioId matches a
 * given parent id.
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
 * DAO for table "AVALIACAO_FACILITIES_QUESTIONARIO_ITEM".
*/
public class AvaliacaoFacilitiesQuestionarioItemDao extends AbstractDao<AvaliacaoFacilitiesQuestionarioItem, Long> {

    public static final String TABLENAME = "AVALIACAO_FACILITIES_QUESTIONARIO_ITEM";

    /**
     * Properties of entity AvaliacaoFacilitiesQuestionarioItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is the cursor offset used by readEntity
         * and one less than the parameter index used by bindValues; the true flag marks this as
         * the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Booleans have no SQLite type here: bindValues stores 1 or 0 and readEntity turns any
         * nonzero value back into true.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        public final static Property IdAvaliacaoFacilitiesQuestionario = new Property(6, Integer.class, "idAvaliacaoFacilitiesQuestionario", false, "ID_AVALIACAO_FACILITIES_QUESTIONARIO");
        public final static Property IdCriterio = new Property(7, Integer.class, "idCriterio", false, "ID_CRITERIO");
        public final static Property IdItem = new Property(8, Integer.class, "idItem", false, "ID_ITEM");
        public final static Property Resposta = new Property(9, String.class, "resposta", false, "RESPOSTA");
        /**
         * This Long column, not the Integer IdAvaliacaoFacilitiesQuestionario at ordinal 6, is the
         * one the to-many query filters on.
         */
        public final static Property AvaliacaoFacilitiesQuestionarioId = new Property(10, Long.class, "avaliacaoFacilitiesQuestionarioId", false, "AVALIACAO_FACILITIES_QUESTIONARIO_ID");
    }

    /**
     * Built at most once on first use and then shared by all threads; each call works on a
     * per-thread copy so parameters never clash.
     */
    private Query<AvaliacaoFacilitiesQuestionarioItem> avaliacaoFacilitiesQuestionario_AvaliacaoFacilitiesQuestionarioItemListQuery;

    public AvaliacaoFacilitiesQuestionarioItemDao(DaoConfig config) {
        super(config);
    }
    
    public AvaliacaoFacilitiesQuestionarioItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls on a database that already has the table succeed
        // instead of failing with an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the key an alias of the SQLite rowid, so inserting with
        // a null id lets SQLite pick one; no other column has a NOT NULL constraint, matching the
        // null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"AVALIACAO_FACILITIES_QUESTIONARIO_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"GUID\" TEXT," + // 5: GUID
                "\"ID_AVALIACAO_FACILITIES_QUESTIONARIO\" INTEGER," + // 6: idAvaliacaoFacilitiesQuestionario
                "\"ID_CRITERIO\" INTEGER," + // 7: idCriterio
                "\"ID_ITEM\" INTEGER," + // 8: idItem
                "\"RESPOSTA\" TEXT," + // 9: resposta
                "\"AVALIACAO_FACILITIES_QUESTIONARIO_ID\" INTEGER);"); // 10: avaliacaoFacilitiesQuestionarioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVALIACAO_FACILITIES_QUESTIONARIO_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AvaliacaoFacilitiesQuestionarioItem entity) {
        // The statement can be reused across entities, so clearing first makes every skipped null
        // field bind as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter index is the property ordinal plus one because SQL parameters are 1-based;
            // leaving id unbound makes it NULL, so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true becomes 1 and false becomes 0; a null Boolean is left unbound and stored as
            // NULL, keeping three distinct states.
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
            // The Integer is widened to long, since integer columns are bound only through
            // bindLong.
            stmt.bindLong(5, idCodigo);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        Integer idAvaliacaoFacilitiesQuestionario = entity.getIdAvaliacaoFacilitiesQuestionario();
        if (idAvaliacaoFacilitiesQuestionario != null) {
            stmt.bindLong(7, idAvaliacaoFacilitiesQuestionario);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(9, idItem);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(10, resposta);
        }
 
        Long avaliacaoFacilitiesQuestionarioId = entity.getAvaliacaoFacilitiesQuestionarioId();
        if (avaliacaoFacilitiesQuestionarioId != null) {
            stmt.bindLong(11, avaliacaoFacilitiesQuestionarioId);
        }
    }

    /**
     * Same binding against Android's SQLiteStatement; it must stay identical to the
     * DatabaseStatement version above, or the two paths would write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AvaliacaoFacilitiesQuestionarioItem entity) {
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
 
        Integer idAvaliacaoFacilitiesQuestionario = entity.getIdAvaliacaoFacilitiesQuestionario();
        if (idAvaliacaoFacilitiesQuestionario != null) {
            stmt.bindLong(7, idAvaliacaoFacilitiesQuestionario);
        }
 
        Integer idCriterio = entity.getIdCriterio();
        if (idCriterio != null) {
            stmt.bindLong(8, idCriterio);
        }
 
        Integer idItem = entity.getIdItem();
        if (idItem != null) {
            stmt.bindLong(9, idItem);
        }
 
        String resposta = entity.getResposta();
        if (resposta != null) {
            stmt.bindString(10, resposta);
        }
 
        Long avaliacaoFacilitiesQuestionarioId = entity.getAvaliacaoFacilitiesQuestionarioId();
        if (avaliacaoFacilitiesQuestionarioId != null) {
            stmt.bindLong(11, avaliacaoFacilitiesQuestionarioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, and a NULL there yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AvaliacaoFacilitiesQuestionarioItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 3 the
        // ativo value is read from column 4. Each isNull check keeps SQL NULL as Java null,
        // because getLong, getInt and getShort on NULL would give 0.
        AvaliacaoFacilitiesQuestionarioItem entity = new AvaliacaoFacilitiesQuestionarioItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GUID
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idAvaliacaoFacilitiesQuestionario
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCriterio
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idItem
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resposta
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // avaliacaoFacilitiesQuestionarioId
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, id included, from the cursor; offsets must
     * match the column order used by the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, AvaliacaoFacilitiesQuestionarioItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A stored 1 reads back as true, 0 as false, and any other nonzero value also as true.
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdAvaliacaoFacilitiesQuestionario(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdCriterio(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdItem(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setResposta(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvaliacaoFacilitiesQuestionarioId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AvaliacaoFacilitiesQuestionarioItem entity, long rowId) {
        // The rowId from the SQLite insert becomes the entity's id, so later update, delete or
        // refresh by key find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AvaliacaoFacilitiesQuestionarioItem entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AvaliacaoFacilitiesQuestionarioItem entity) {
        // True once an id is present, whether set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run updates against this table.
        return true;
    }
    
    /** Internal query to resolve the "avaliacaoFacilitiesQuestionarioItemList" to-many relationship of AvaliacaoFacilitiesQuestionario. */
    public List<AvaliacaoFacilitiesQuestionarioItem> _queryAvaliacaoFacilitiesQuestionario_AvaliacaoFacilitiesQuestionarioItemList(Long avaliacaoFacilitiesQuestionarioId) {
        // Only the lazy build is locked, so two threads arriving together cannot both build and
        // overwrite the cached query.
        synchronized (this) {
            if (avaliacaoFacilitiesQuestionario_AvaliacaoFacilitiesQuestionarioItemListQuery == null) {
                QueryBuilder<AvaliacaoFacilitiesQuestionarioItem> queryBuilder = queryBuilder();
                // The condition is built with a parameter slot at index 0, which every call fills
                // through setParameter before listing.
                queryBuilder.where(Properties.AvaliacaoFacilitiesQuestionarioId.eq(null));
                avaliacaoFacilitiesQuestionario_AvaliacaoFacilitiesQuestionarioItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a query instance for this thread, so setting its parameter
        // does not disturb a concurrent call on another thread.
        Query<AvaliacaoFacilitiesQuestionarioItem> query = avaliacaoFacilitiesQuestionario_AvaliacaoFacilitiesQuestionarioItemListQuery.forCurrentThread();
        query.setParameter(0, avaliacaoFacilitiesQuestionarioId);
        // Runs the query now and returns the matching rows; the builder sets no ordering, so the
        // list order is not defined.
        return query.list();
    }

}
