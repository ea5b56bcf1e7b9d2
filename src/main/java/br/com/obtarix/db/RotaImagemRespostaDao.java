/*
 * Maps RotaImagemResposta objects to and from rows of one SQLite table for greenDAO. Properties
 * fixes each field's ordinal and column name. createTable and dropTable manage the table. The two
 * bindValues overloads copy an entity into the parameters of a prepared insert or update, and the
 * readEntity methods rebuild or refill an entity from a cursor row. One column order ties all of
 * these together: ordinal n is column n in the CREATE statement, bind index n+1, and cursor
 * position offset+n. A new field must be added at the same place in every one of them.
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
 * DAO for table "ROTA_IMAGEM_RESPOSTA".
*/
public class RotaImagemRespostaDao extends AbstractDao<RotaImagemResposta, Long> {

    /**
     * Table name used by the Properties-based queries; createTable and dropTable spell it out
     * again literally, so a rename has to change all three.
     */
    public static final String TABLENAME = "ROTA_IMAGEM_RESPOSTA";

    /**
     * Properties of entity RotaImagemResposta.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name, and QueryBuilder conditions use the column name. Only Id is flagged as the key,
         * and it is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        /**
         * Field name and column name are spelled differently here (GUIDRotaResposta versus
         * GUIDROTA_RESPOSTA), so raw SQL must use the column name.
         */
        public final static Property GUIDRotaResposta = new Property(6, String.class, "GUIDRotaResposta", false, "GUIDROTA_RESPOSTA");
        public final static Property Imagem = new Property(7, String.class, "imagem", false, "IMAGEM");
        public final static Property Observacao = new Property(8, String.class, "observacao", false, "OBSERVACAO");
        public final static Property Base64 = new Property(9, String.class, "base64", false, "BASE64");
        /**
         * The only byte-array field; it is stored as a BLOB and read back with getBlob, while
         * Base64 is kept as text.
         */
        public final static Property Bytes = new Property(10, byte[].class, "bytes", false, "BYTES");
        public final static Property IdRotaUsuario = new Property(11, Integer.class, "idRotaUsuario", false, "ID_ROTA_USUARIO");
        public final static Property IdRotaCliente = new Property(12, Integer.class, "idRotaCliente", false, "ID_ROTA_CLIENTE");
        public final static Property IdTipoAreaFuncionalidade = new Property(13, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdFormulario = new Property(14, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdTipoFormulario = new Property(15, Integer.class, "idTipoFormulario", false, "ID_TIPO_FORMULARIO");
        public final static Property IdQuestionario = new Property(16, Integer.class, "idQuestionario", false, "ID_QUESTIONARIO");
        public final static Property IdTipoIndicador = new Property(17, Integer.class, "idTipoIndicador", false, "ID_TIPO_INDICADOR");
        /**
         * The highest ordinal is 18, so the table has 19 columns; the CREATE statement, both
         * bindValues methods and both readEntity methods follow this count.
         */
        public final static Property Status = new Property(18, Integer.class, "status", false, "STATUS");
    }


    /**
     * Used when no session is available; the second constructor also hands the DaoSession to the
     * base class.
     */
    public RotaImagemRespostaDao(DaoConfig config) {
        super(config);
    }
    
    public RotaImagemRespostaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so inserting
        // with a null id lets SQLite choose one; booleans and integers share the INTEGER type and
        // dates are plain TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"ROTA_IMAGEM_RESPOSTA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"GUID\" TEXT," + // 5: GUID
                "\"GUIDROTA_RESPOSTA\" TEXT," + // 6: GUIDRotaResposta
                "\"IMAGEM\" TEXT," + // 7: imagem
                "\"OBSERVACAO\" TEXT," + // 8: observacao
                "\"BASE64\" TEXT," + // 9: base64
                "\"BYTES\" BLOB," + // 10: bytes
                "\"ID_ROTA_USUARIO\" INTEGER," + // 11: idRotaUsuario
                "\"ID_ROTA_CLIENTE\" INTEGER," + // 12: idRotaCliente
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 13: idTipoAreaFuncionalidade
                "\"ID_FORMULARIO\" INTEGER," + // 14: idFormulario
                "\"ID_TIPO_FORMULARIO\" INTEGER," + // 15: idTipoFormulario
                "\"ID_QUESTIONARIO\" INTEGER," + // 16: idQuestionario
                "\"ID_TIPO_INDICADOR\" INTEGER," + // 17: idTipoIndicador
                "\"STATUS\" INTEGER);"); // 18: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises a database error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROTA_IMAGEM_RESPOSTA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RotaImagemResposta entity) {
        // The prepared statement is reused between entities, so clearing it first means every null
        // field below stays unbound and is written as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based and one above the Property ordinal: id has ordinal 0 and
            // index 1, and status has ordinal 18 and index 19.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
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
            // Integer values are widened to long for bindLong and read back with getInt in
            // readEntity.
            stmt.bindLong(5, idCodigo);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }
 
        String GUIDRotaResposta = entity.getGUIDRotaResposta();
        if (GUIDRotaResposta != null) {
            stmt.bindString(7, GUIDRotaResposta);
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
 
        Integer idRotaUsuario = entity.getIdRotaUsuario();
        if (idRotaUsuario != null) {
            stmt.bindLong(12, idRotaUsuario);
        }
 
        Integer idRotaCliente = entity.getIdRotaCliente();
        if (idRotaCliente != null) {
            stmt.bindLong(13, idRotaCliente);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(14, idTipoAreaFuncionalidade);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(15, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(16, idTipoFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(17, idQuestionario);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(18, idTipoIndicador);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(19, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RotaImagemResposta entity) {
        // Same mapping as the DatabaseStatement overload above, but for Android's SQLiteStatement;
        // greenDAO calls whichever matches the statement type in use, so the two must bind
        // identical indexes.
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
 
        String GUIDRotaResposta = entity.getGUIDRotaResposta();
        if (GUIDRotaResposta != null) {
            stmt.bindString(7, GUIDRotaResposta);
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
 
        Integer idRotaUsuario = entity.getIdRotaUsuario();
        if (idRotaUsuario != null) {
            stmt.bindLong(12, idRotaUsuario);
        }
 
        Integer idRotaCliente = entity.getIdRotaCliente();
        if (idRotaCliente != null) {
            stmt.bindLong(13, idRotaCliente);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(14, idTipoAreaFuncionalidade);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(15, idFormulario);
        }
 
        Integer idTipoFormulario = entity.getIdTipoFormulario();
        if (idTipoFormulario != null) {
            stmt.bindLong(16, idTipoFormulario);
        }
 
        Integer idQuestionario = entity.getIdQuestionario();
        if (idQuestionario != null) {
            stmt.bindLong(17, idQuestionario);
        }
 
        Integer idTipoIndicador = entity.getIdTipoIndicador();
        if (idTipoIndicador != null) {
            stmt.bindLong(18, idTipoIndicador);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(19, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, 0 for a plain query on
        // this table; the key is the first of them, and a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RotaImagemResposta readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow Property ordinal order, each read at offset plus that
        // ordinal, and a SQL NULL becomes a Java null rather than 0 or false. For example, with
        // offset 3 the status value comes from cursor column 21.
        RotaImagemResposta entity = new RotaImagemResposta( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GUID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GUIDRotaResposta
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imagem
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // observacao
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // base64
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10), // bytes
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // idRotaUsuario
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // idRotaCliente
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // idFormulario
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // idTipoFormulario
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // idQuestionario
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // idTipoIndicador
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RotaImagemResposta entity, int offset) {
        // Refills an existing object in place instead of creating one, with the same offsets and
        // NULL handling as the constructor form above; every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGUIDRotaResposta(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImagem(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setObservacao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBase64(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBytes(cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10));
        entity.setIdRotaUsuario(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIdRotaCliente(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIdFormulario(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIdTipoFormulario(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIdQuestionario(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIdTipoIndicador(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        // The last field, status, sits at offset + 18, so this method reads 19 consecutive columns
        // starting at offset.
        entity.setStatus(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RotaImagemResposta entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; because _id is the row id column,
        // writing it back makes the entity's key match the stored row for later update or delete.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RotaImagemResposta entity) {
        // Returns null for a null entity, and also for an entity that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RotaImagemResposta entity) {
        // An entity counts as keyed only once id is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
