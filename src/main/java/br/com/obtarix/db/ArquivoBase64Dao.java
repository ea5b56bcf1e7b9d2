/*
 * Maps ArquivoBase64 entities to and from the SQLite table ARQUIVO_BASE64 by filling in the hooks
 * of greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * methods write an entity's nineteen fields into statement parameters 1 to 19, and the readEntity
 * and readKey methods read them back from cursor positions offset+0 to offset+18. Property
 * ordinals, column order in CREATE TABLE, bind indexes and cursor offsets must move together,
 * because changing only one shifts values into the wrong columns. The id is the table's INTEGER
 * PRIMARY KEY, so after an insert SQLite's row id is written back into the entity.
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
 * DAO for table "ARQUIVO_BASE64".
*/
public class ArquivoBase64Dao extends AbstractDao<ArquivoBase64, Long> {

    /**
     * createTable and dropTable write the table name literally instead of reading this constant,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ARQUIVO_BASE64";

    /**
     * Properties of entity ArquivoBase64.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set and column "_id" matches the INTEGER PRIMARY KEY
         * column, which makes this field SQLite's rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored in an INTEGER column: bindValues writes 1 or 0, and readEntity turns any nonzero
         * value back into true.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        public final static Property IdTipoAreaFuncionalidade = new Property(6, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdFormulario = new Property(7, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdQuestionario = new Property(8, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property Base64 = new Property(9, String.class, "base64", false, "BASE64");
        /**
         * A byte[] property maps to the BLOB column and is bound with bindBlob, apart from the
         * text column BASE64 at ordinal 9.
         */
        public final static Property Bytes = new Property(10, byte[].class, "bytes", false, "BYTES");
        public final static Property IdArea = new Property(11, Integer.class, "IdArea", false, "ID_AREA");
        public final static Property IdFuncionalidade = new Property(12, Integer.class, "IdFuncionalidade", false, "ID_FUNCIONALIDADE");
        public final static Property IdTipoIndicador = new Property(13, Integer.class, "IdTipoIndicador", false, "ID_TIPO_INDICADOR");
        public final static Property Thumbnail = new Property(14, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property ObjetoGUID = new Property(15, String.class, "objetoGUID", false, "OBJETO_GUID");
        public final static Property Observacao = new Property(16, String.class, "observacao", false, "OBSERVACAO");
        public final static Property TabelaPrimeiroNivelGUID = new Property(17, String.class, "tabelaPrimeiroNivelGUID", false, "TABELA_PRIMEIRO_NIVEL_GUID");
        public final static Property Status = new Property(18, Integer.class, "status", false, "STATUS");
    }


    /**
     * Passes the config straight to AbstractDao, with no session given.
     */
    public ArquivoBase64Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives AbstractDao the session this DAO belongs to.
     */
    public ArquivoBase64Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ARQUIVO_BASE64"
        // (...), so it can run on a database that already has the table. With false, it fails if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of columns here fixes each field's position. The trailing number on each line
        // is the property ordinal, the cursor offset and one less than the bind index.
        db.execSQL("CREATE TABLE " + constraint + "\"ARQUIVO_BASE64\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"GUID\" TEXT," + // 5: GUID
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 6: idTipoAreaFuncionalidade
                "\"ID_FORMULARIO\" INTEGER," + // 7: idFormulario
                "\"ID_QUESTIONARIO\" INTEGER," + // 8: idQuestionario
                "\"BASE64\" TEXT," + // 9: base64
                "\"BYTES\" BLOB," + // 10: bytes
                "\"ID_AREA\" INTEGER," + // 11: IdArea
                "\"ID_FUNCIONALIDADE\" INTEGER," + // 12: IdFuncionalidade
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 13: IdTipoIndicador
                "\"THUMBNAIL\" TEXT," + // 14: thumbnail
                "\"OBJETO_GUID\" TEXT," + // 15: objetoGUID
                "\"OBSERVACAO\" TEXT," + // 16: observacao
                "\"TABELA_PRIMEIRO_NIVEL_GUID\" TEXT," + // 17: tabelaPrimeiroNivelGUID
                "\"STATUS\" INTEGER);"); // 18: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "ARQUIVO_BASE64", which does
        // nothing when the table is absent. With false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARQUIVO_BASE64\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters count from 1, so the field with property ordinal n binds to index n+1.
     * For example, ativo (ordinal 1) goes to parameter 2 and status (ordinal 18) goes to parameter
     * 19.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ArquivoBase64 entity) {
        // Statements can be reused between entities, and a null field is skipped rather than
        // bound. Clearing first makes each skipped index read as NULL; otherwise it would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the INTEGER PRIMARY KEY column receives NULL
        // and SQLite picks the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // A Boolean has no SQLite type, so true becomes 1 and false becomes 0. A null ativo
            // stays unbound and is stored as NULL, which keeps three states.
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
            // Integer values widen to long for bindLong. readEntity reads them back with getInt,
            // so the stored values stay within int range.
            stmt.bindLong(5, idCodigo);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(7, idTipoAreaFuncionalidade);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(8, idFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(9, idQuestionario);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(10, base64);
        }
 
        byte[] bytes = entity.getBytes();
        if (bytes != null) {
            // The byte array is stored as a raw blob. Null leaves the column NULL, and an empty
            // array is bound as an empty blob.
            stmt.bindBlob(11, bytes);
        }
 
        Integer IdArea = entity.getIdArea();
        if (IdArea != null) {
            stmt.bindLong(12, IdArea);
        }
 
        Integer IdFuncionalidade = entity.getIdFuncionalidade();
        if (IdFuncionalidade != null) {
            stmt.bindLong(13, IdFuncionalidade);
        }
 
        Integer IdTipoIndicador = entity.getIdTipoIndicador();
        if (IdTipoIndicador != null) {
            stmt.bindLong(14, IdTipoIndicador);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(15, thumbnail);
        }
 
        String objetoGUID = entity.getObjetoGUID();
        if (objetoGUID != null) {
            stmt.bindString(16, objetoGUID);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(17, observacao);
        }
 
        String tabelaPrimeiroNivelGUID = entity.getTabelaPrimeiroNivelGUID();
        if (tabelaPrimeiroNivelGUID != null) {
            stmt.bindString(18, tabelaPrimeiroNivelGUID);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // status is the last column, so it takes the highest parameter index, 19, matching
            // ordinal 18 in Properties.
            stmt.bindLong(19, status);
        }
    }

    /**
     * Same mapping as the DatabaseStatement version, for Android's SQLiteStatement. Any change of
     * index or conversion has to be made in both methods identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ArquivoBase64 entity) {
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
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(7, idTipoAreaFuncionalidade);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(8, idFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(9, idQuestionario);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(10, base64);
        }
 
        byte[] bytes = entity.getBytes();
        if (bytes != null) {
            stmt.bindBlob(11, bytes);
        }
 
        Integer IdArea = entity.getIdArea();
        if (IdArea != null) {
            stmt.bindLong(12, IdArea);
        }
 
        Integer IdFuncionalidade = entity.getIdFuncionalidade();
        if (IdFuncionalidade != null) {
            stmt.bindLong(13, IdFuncionalidade);
        }
 
        Integer IdTipoIndicador = entity.getIdTipoIndicador();
        if (IdTipoIndicador != null) {
            stmt.bindLong(14, IdTipoIndicador);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(15, thumbnail);
        }
 
        String objetoGUID = entity.getObjetoGUID();
        if (objetoGUID != null) {
            stmt.bindString(16, objetoGUID);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(17, observacao);
        }
 
        String tabelaPrimeiroNivelGUID = entity.getTabelaPrimeiroNivelGUID();
        if (tabelaPrimeiroNivelGUID != null) {
            stmt.bindString(18, tabelaPrimeiroNivelGUID);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(19, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset lets this entity's columns start partway into a wider
        // row: with offset 5, the id is read from column 5 and status would be at column 23.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its all-fields constructor, passing columns in ordinal order.
     * Each SQL NULL becomes a Java null rather than 0, false or an empty string.
     */
    @Override
    public ArquivoBase64 readEntity(Cursor cursor, int offset) {
        // The argument order must match the constructor's parameter order exactly. Adjacent
        // Integer or String arguments would still compile if swapped, but the values would go into
        // the wrong fields.
        ArquivoBase64 entity = new ArquivoBase64( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GUID
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idFormulario
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idQuestionario
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // base64
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // bytes
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // IdArea
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // IdFuncionalidade
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // IdTipoIndicador
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // thumbnail
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // objetoGUID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // observacao
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tabelaPrimeiroNivelGUID
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // status
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place with the cursor's row. A NULL column
     * sets that field to null instead of keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, ArquivoBase64 entity, int offset) {
        // Uses the same offsets and conversions as the constructing readEntity, including getShort
        // != 0 for ativo, so both read paths give equal results for the same row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdFormulario(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdQuestionario(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setBase64(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBytes(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setIdArea(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIdFuncionalidade(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIdTipoIndicador(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setThumbnail(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setObjetoGUID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setObservacao(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTabelaPrimeiroNivelGUID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStatus(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }
    
    /**
     * rowId is the value SQLite returned for the insert. Because _id is the rowid alias, it equals
     * the stored id: an entity inserted with a null id whose row got rowId 42 leaves here with id
     * 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ArquivoBase64 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing, and also when the entity has not yet
     * been given an id.
     */
    @Override
    public Long getKey(ArquivoBase64 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity counts as keyed only once its id is non-null, for example after
     * updateKeyAfterInsert has set it.
     */
    @Override
    public boolean hasKey(ArquivoBase64 entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows rows of this table to be updated through the DAO and not only inserted
     * or deleted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
