/*
 * Maps AtividadeImagem objects to and from the ATIVIDADE_IMAGEM SQLite table as a greenDAO
 * AbstractDao keyed by a Long row id. Properties fixes the ordinal, Java type and column name of
 * each of the 19 columns. createTable, both bindValues overloads and both readEntity overloads
 * must all follow that same order: ordinal n is cursor column offset + n and statement bind index
 * n + 1. On write, null fields stay unbound and are stored as NULL; on read, NULL columns come
 * back as null. After an insert, the generated row id is written back into the entity.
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
* DAO for table "ATIVIDADE_IMAGEM".
*/
public class AtividadeImagemDao extends AbstractDao<AtividadeImagem, Long> {

    /**
     * The same table name is also written out, quoted, in createTable and dropTable, so a rename
     * must change all three places.
     */
    public static final String TABLENAME = "ATIVIDADE_IMAGEM";

    /**
     * Properties of entity AtividadeImagem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag, and its column is _id rather than an upper-case
         * name. The first constructor argument is the ordinal that bindValues and readEntity rely
         * on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        public final static Property GUIDProcesso = new Property(6, String.class, "GUIDProcesso", false, "GUIDPROCESSO");
        public final static Property Imagem = new Property(7, String.class, "imagem", false, "IMAGEM");
        public final static Property Observacao = new Property(8, String.class, "observacao", false, "OBSERVACAO");
        public final static Property Base64 = new Property(9, String.class, "base64", false, "BASE64");
        /**
         * Bytes is the only byte[] property, bound with bindBlob and read back with getBlob.
         */
        public final static Property Bytes = new Property(10, byte[].class, "bytes", false, "BYTES");
        public final static Property Controlador = new Property(11, String.class, "controlador", false, "CONTROLADOR");
        public final static Property IdTipoAreaFuncionalidade = new Property(12, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdFormulario = new Property(13, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdTipoFormulario = new Property(14, Integer.class, "idTipoFormulario", false, "ID_TIPO_FORMULARIO");
        public final static Property IdQuestionario = new Property(15, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdTipoIndicador = new Property(16, Integer.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        public final static Property Status = new Property(17, Integer.class, "status", false, "STATUS");
        /**
         * Highest ordinal is 18. A new column needs ordinal 19 plus matching edits in createTable,
         * both bindValues overloads, both readEntity overloads and the entity's full constructor.
         */
        public final static Property DataRealizacao = new Property(18, String.class, "dataRealizacao", false, "DATA_REALIZACAO");
    }


    public AtividadeImagemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only forward to AbstractDao; this one also hands the DaoSession to the
     * base class.
     */
    public AtividadeImagemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "ATIVIDADE_IMAGEM" (...), so running it on an existing schema does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. Because _id is INTEGER PRIMARY KEY,
        // SQLite treats it as the rowid and assigns it when no id is bound. ativo is stored as
        // INTEGER 0 or 1, and bytes as BLOB.
        db.execSQL("CREATE TABLE " + constraint + "\"ATIVIDADE_IMAGEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"GUID\" TEXT," + // 5: GUID
                "\"GUIDPROCESSO\" TEXT," + // 6: GUIDProcesso
                "\"IMAGEM\" TEXT," + // 7: imagem
                "\"OBSERVACAO\" TEXT," + // 8: observacao
                "\"BASE64\" TEXT," + // 9: base64
                "\"BYTES\" BLOB," + // 10: bytes
                "\"CONTROLADOR\" TEXT," + // 11: controlador
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 12: idTipoAreaFuncionalidade
                "\"ID_FORMULARIO\" INTEGER," + // 13: idFormulario
                "\"ID_TIPO_FORMULARIO\" INTEGER," + // 14: idTipoFormulario
                "\"ID_QUESTIONARIO\" INTEGER," + // 15: idQuestionario
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 16: idTipoIndicador
                "\"STATUS\" INTEGER," + // 17: status
                "\"DATA_REALIZACAO\" TEXT);"); // 18: dataRealizacao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this yields DROP TABLE IF EXISTS "ATIVIDADE_IMAGEM", which avoids an
        // error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATIVIDADE_IMAGEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     * The bind index is ordinal + 1; for example, GUID (ordinal 5) binds at index 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AtividadeImagem entity) {
        // The statement is reused across entities. Without clearing it first, a null field would
        // keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, so the insert stores NULL in _id and SQLite
            // generates the key.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Stored as 1 for true and 0 for false; readEntity reads back any non-zero value as
            // true.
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
            // The Integer is widened to long because statements bind integers only as 64-bit
            // values.
            stmt.bindLong(5, idCodigo);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        String GUIDProcesso = entity.getGUIDProcesso();
        if (GUIDProcesso != null) {
            stmt.bindString(7, GUIDProcesso);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(8, imagem);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(9, observacao);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(10, base64);
        }
 
        byte[] bytes = entity.getBytes();
        if (bytes != null) {
            stmt.bindBlob(11, bytes);
        }
 
        String controlador = entity.getControlador();
        if (controlador != null) {
            stmt.bindString(12, controlador);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(13, idTipoAreaFuncionalidade);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(14, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(15, idTipoFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(16, idQuestionario);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(17, idTipoIndicador);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(18, status);
        }
 
        String dataRealizacao = entity.getDataRealizacao();
        if (dataRealizacao != null) {
            // Index 19 is the last slot, matching dataRealizacao's ordinal 18.
            stmt.bindString(19, dataRealizacao);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android SQLiteStatement. Any
     * column change must be made identically in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AtividadeImagem entity) {
        // Cleared for the same reason as in the other overload, so nulls never inherit the
        // previous entity's values.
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
 
        String GUIDProcesso = entity.getGUIDProcesso();
        if (GUIDProcesso != null) {
            stmt.bindString(7, GUIDProcesso);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(8, imagem);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(9, observacao);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(10, base64);
        }
 
        byte[] bytes = entity.getBytes();
        if (bytes != null) {
            stmt.bindBlob(11, bytes);
        }
 
        String controlador = entity.getControlador();
        if (controlador != null) {
            stmt.bindString(12, controlador);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(13, idTipoAreaFuncionalidade);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(14, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(15, idTipoFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(16, idQuestionario);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(17, idTipoIndicador);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(18, status);
        }
 
        String dataRealizacao = entity.getDataRealizacao();
        if (dataRealizacao != null) {
            stmt.bindString(19, dataRealizacao);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, which is the first of this entity's columns; offset is where those
        // columns start within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AtividadeImagem readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset, turning each NULL into null, in
        // the order of the full constructor's parameters. ativo is read as a short and is true for
        // any non-zero value, so a stored 1 gives true and 0 gives false.
        AtividadeImagem entity = new AtividadeImagem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GUID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GUIDProcesso
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imagem
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // observacao
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // base64
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // bytes
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // controlador
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // idFormulario
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // idTipoFormulario
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // idQuestionario
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // idTipoIndicador
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // status
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // dataRealizacao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AtividadeImagem entity, int offset) {
        // Overwrites an existing instance in place instead of creating one. It must read the same
        // columns, with the same conversions, as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGUIDProcesso(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImagem(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setObservacao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBase64(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBytes(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setControlador(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIdFormulario(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIdTipoFormulario(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIdQuestionario(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIdTipoIndicador(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDataRealizacao(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AtividadeImagem entity, long rowId) {
        // Copies SQLite's generated rowid into the entity so that later update, refresh or delete
        // calls find the row. For example, inserting with a null id into an empty table gives
        // rowId 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AtividadeImagem entity) {
        // Returns null both for a null entity and for one that has not yet been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AtividadeImagem entity) {
        // Unlike getKey, this does not check for a null entity, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to issue UPDATE statements for this entity, which
        // AtividadeImagem.update() depends on.
        return true;
    }
    
}
