/*
 * Maps AvaliacaoRetorno objects to a twelve-column SQLite table through greenDAO's AbstractDao,
 * keyed by a Long. Each property's ordinal n is used the same way throughout: it is column n in
 * createTable, bind index n+1 in bindValues, and cursor column offset+n in readEntity. Writes go
 * through bindValues and then updateKeyAfterInsert, which copies the generated key back into the
 * entity. Reads go through readKey and readEntity, and attachEntity hands the DAO's session to
 * entities it manages. Adding or reordering a column means changing all of these in the same
 * order.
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
 * DAO for table "AVALIACAO_RETORNO".
*/
public class AvaliacaoRetornoDao extends AbstractDao<AvaliacaoRetorno, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "AVALIACAO_RETORNO";

    /**
     * Properties of entity AvaliacaoRetorno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps to column "_id". Ordinals must follow the
         * column order in createTable and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAvalicao = new Property(1, Integer.class, "idAvalicao", false, "ID_AVALICAO");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdTipoGrafico = new Property(3, Integer.class, "idTipoGrafico", false, "ID_TIPO_GRAFICO");
        public final static Property TotalRespondido = new Property(4, Integer.class, "totalRespondido", false, "TOTAL_RESPONDIDO");
        public final static Property NotaTotal = new Property(5, Double.class, "notaTotal", false, "NOTA_TOTAL");
        public final static Property Aderencia = new Property(6, Double.class, "aderencia", false, "ADERENCIA");
        public final static Property Cor = new Property(7, String.class, "cor", false, "COR");
        public final static Property IdTipoFuncionalidade = new Property(8, Integer.class, "idTipoFuncionalidade", false, "ID_TIPO_FUNCIONALIDADE");
        public final static Property IdSubordinado = new Property(9, Integer.class, "idSubordinado", false, "ID_SUBORDINADO");
        public final static Property IdTipoHumor = new Property(10, Integer.class, "idTipoHumor", false, "ID_TIPO_HUMOR");
        public final static Property Mensagem = new Property(11, String.class, "mensagem", false, "MENSAGEM");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * on to entities.
     */
    private DaoSession daoSession;


    public AvaliacaoRetornoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can give it to each entity.
     */
    public AvaliacaoRetornoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is skipped for an existing table. With false, SQLite
        // raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY "_id" is an alias for SQLite's rowid, so an insert with a null id
        // gets an assigned value. No column is NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AVALIACAO_RETORNO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_AVALICAO\" INTEGER," + // 1: idAvalicao
                "\"DESCRICAO\" TEXT," + // 2: descricao
                "\"ID_TIPO_GRAFICO\" INTEGER," + // 3: idTipoGrafico
                "\"TOTAL_RESPONDIDO\" INTEGER," + // 4: totalRespondido
                "\"NOTA_TOTAL\" REAL," + // 5: notaTotal
                "\"ADERENCIA\" REAL," + // 6: aderencia
                "\"COR\" TEXT," + // 7: cor
                "\"ID_TIPO_FUNCIONALIDADE\" INTEGER," + // 8: idTipoFuncionalidade
                "\"ID_SUBORDINADO\" INTEGER," + // 9: idSubordinado
                "\"ID_TIPO_HUMOR\" INTEGER," + // 10: idTipoHumor
                "\"MENSAGEM\" TEXT);"); // 11: mensagem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AVALIACAO_RETORNO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AvaliacaoRetorno entity) {
        // The statement may be reused from one entity to the next, and a null field is written by
        // leaving its parameter unbound. Without clearing, a value from the previous entity would
        // be stored in place of NULL.
        stmt.clearBindings();
 
        // Bind indices are one-based, so each is one more than the property ordinal: id (ordinal
        // 0) binds at 1 and mensagem (ordinal 11) at 12. A null id leaves parameter 1 as NULL so
        // SQLite assigns the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer fields are widened to long for bindLong, and readEntity narrows them back with
        // getInt.
        Integer idAvalicao = entity.getIdAvalicao();
        if (idAvalicao != null) {
            stmt.bindLong(2, idAvalicao);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        Integer idTipoGrafico = entity.getIdTipoGrafico();
        if (idTipoGrafico != null) {
            stmt.bindLong(4, idTipoGrafico);
        }
 
        Integer totalRespondido = entity.getTotalRespondido();
        if (totalRespondido != null) {
            stmt.bindLong(5, totalRespondido);
        }
 
        // REAL columns are bound with bindDouble and read back with getDouble.
        Double notaTotal = entity.getNotaTotal();
        if (notaTotal != null) {
            stmt.bindDouble(6, notaTotal);
        }
 
        Double aderencia = entity.getAderencia();
        if (aderencia != null) {
            stmt.bindDouble(7, aderencia);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(8, cor);
        }
 
        Integer idTipoFuncionalidade = entity.getIdTipoFuncionalidade();
        if (idTipoFuncionalidade != null) {
            stmt.bindLong(9, idTipoFuncionalidade);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(10, idSubordinado);
        }
 
        Integer idTipoHumor = entity.getIdTipoHumor();
        if (idTipoHumor != null) {
            stmt.bindLong(11, idTipoHumor);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(12, mensagem);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but for the platform statement type. The two
     * must stay identical in index and order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AvaliacaoRetorno entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idAvalicao = entity.getIdAvalicao();
        if (idAvalicao != null) {
            stmt.bindLong(2, idAvalicao);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
 
        Integer idTipoGrafico = entity.getIdTipoGrafico();
        if (idTipoGrafico != null) {
            stmt.bindLong(4, idTipoGrafico);
        }
 
        Integer totalRespondido = entity.getTotalRespondido();
        if (totalRespondido != null) {
            stmt.bindLong(5, totalRespondido);
        }
 
        Double notaTotal = entity.getNotaTotal();
        if (notaTotal != null) {
            stmt.bindDouble(6, notaTotal);
        }
 
        Double aderencia = entity.getAderencia();
        if (aderencia != null) {
            stmt.bindDouble(7, aderencia);
        }
 
        String cor = entity.getCor();
        if (cor != null) {
            stmt.bindString(8, cor);
        }
 
        Integer idTipoFuncionalidade = entity.getIdTipoFuncionalidade();
        if (idTipoFuncionalidade != null) {
            stmt.bindLong(9, idTipoFuncionalidade);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(10, idSubordinado);
        }
 
        Integer idTipoHumor = entity.getIdTipoHumor();
        if (idTipoHumor != null) {
            stmt.bindLong(11, idTipoHumor);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(12, mensagem);
        }
    }

    @Override
    protected final void attachEntity(AvaliacaoRetorno entity) {
        // The base implementation runs first; the entity then receives this DAO's session, which
        // is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0. The offset lets this entity's columns start partway along a
        // row, e.g. with offset 5 the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AvaliacaoRetorno readEntity(Cursor cursor, int offset) {
        // The cursor getters return primitives, so each column is checked with isNull first. That
        // way a NULL column becomes a null field rather than a primitive value.
        AvaliacaoRetorno entity = new AvaliacaoRetorno(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idAvalicao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descricao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoGrafico
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // totalRespondido
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // notaTotal
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // aderencia
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cor
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idTipoFuncionalidade
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idSubordinado
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idTipoHumor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // mensagem
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AvaliacaoRetorno entity, int offset) {
        // Overwrites every field of an existing instance from the row, setting fields to null
        // where the columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAvalicao(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdTipoGrafico(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTotalRespondido(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNotaTotal(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setAderencia(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setCor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdTipoFuncionalidade(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdSubordinado(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIdTipoHumor(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMensagem(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AvaliacaoRetorno entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; because "_id" aliases rowid, it is
        // also the primary key. For example, inserting with a null id into a table whose largest
        // _id is 7 typically yields 8, and the entity's id becomes 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AvaliacaoRetorno entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AvaliacaoRetorno entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares that entities are mutable, so the base class may write keys back and re-read
        // fields into existing instances.
        return true;
    }
    
}
