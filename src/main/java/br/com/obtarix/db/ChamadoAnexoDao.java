/*
 * Maps ChamadoAnexo objects to and from rows of the CHAMADO_ANEXO SQLite table for greenDAO's
 * AbstractDao, which drives the inserts, loads and updates that call into these methods.
 * Properties fixes each field's column index and name. createTable lays out the columns in that
 * same order, bindValues writes an entity into statement parameters 1 to 16 in that order, and
 * readEntity reads them back from a cursor at the same positions shifted by an offset. The _id
 * column is the key: updateKeyAfterInsert copies the new row id into the entity.
 * _queryChamado_ChamadoAnexoList selects rows whose CHAMADO_ID matches a given id, building its
 * query once and caching it on the DAO.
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
 * DAO for table "CHAMADO_ANEXO".
 */
public class ChamadoAnexoDao extends AbstractDao<ChamadoAnexo, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, since those
     * statements do not read this constant.
     */
    public static final String TABLENAME = "CHAMADO_ANEXO";

    /**
     * Properties of entity ChamadoAnexo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable. bindValues uses ordinal +
         * 1 because statement parameters start at 1, and readEntity uses offset + ordinal. The
         * true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NomeArquivo = new Property(1, String.class, "nomeArquivo", false, "NOME_ARQUIVO");
        public final static Property IdCodigo = new Property(2, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Boolean held in an INTEGER column: bindValues stores 1 or 0, and readEntity turns any
         * nonzero value back into true.
         */
        public final static Property Ativo = new Property(3, Boolean.class, "ativo", false, "ATIVO");
        public final static Property TipoArquivo = new Property(4, Integer.class, "tipoArquivo", false, "TIPO_ARQUIVO");
        public final static Property Base64 = new Property(5, String.class, "base64", false, "BASE64");
        /**
         * Raw bytes go to a BLOB column through bindBlob and come back through getBlob.
         */
        public final static Property ByteArray = new Property(6, byte[].class, "byteArray", false, "BYTE_ARRAY");
        public final static Property GUID = new Property(7, String.class, "GUID", false, "GUID");
        public final static Property Observacao = new Property(8, String.class, "observacao", false, "OBSERVACAO");
        public final static Property DataAtualizacao = new Property(9, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(10, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property StatusEnvio = new Property(11, Integer.class, "statusEnvio", false, "STATUS_ENVIO");
        public final static Property Extensao = new Property(12, String.class, "extensao", false, "EXTENSAO");
        public final static Property GUIDChamado = new Property(13, String.class, "GUIDChamado", false, "GUIDCHAMADO");
        public final static Property IdUsuario = new Property(14, Integer.class, "idUsuario", false, "ID_USUARIO");
        /**
         * Column matched by the relationship query in _queryChamado_ChamadoAnexoList.
         */
        public final static Property ChamadoId = new Property(15, Long.class, "chamadoId", false, "CHAMADO_ID");
    }

    /**
     * Lazily built on the first relationship lookup and then reused; creation is guarded by
     * synchronized (this).
     */
    private Query<ChamadoAnexo> chamado_ChamadoAnexoListQuery;

    public ChamadoAnexoDao(DaoConfig config) {
        super(config);
    }
    
    public ChamadoAnexoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CHAMADO_ANEXO",
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so a row inserted with _id
        // left NULL is given a new id, which updateKeyAfterInsert then reads back.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAMADO_ANEXO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME_ARQUIVO\" TEXT," + // 1: nomeArquivo
                "\"ID_CODIGO\" INTEGER," + // 2: idCodigo
                "\"ATIVO\" INTEGER," + // 3: ativo
                "\"TIPO_ARQUIVO\" INTEGER," + // 4: tipoArquivo
                "\"BASE64\" TEXT," + // 5: base64
                "\"BYTE_ARRAY\" BLOB," + // 6: byteArray
                "\"GUID\" TEXT," + // 7: GUID
                "\"OBSERVACAO\" TEXT," + // 8: observacao
                "\"DATA_ATUALIZACAO\" TEXT," + // 9: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 10: dataInclusao
                "\"STATUS_ENVIO\" INTEGER," + // 11: statusEnvio
                "\"EXTENSAO\" TEXT," + // 12: extensao
                "\"GUIDCHAMADO\" TEXT," + // 13: GUIDChamado
                "\"ID_USUARIO\" INTEGER," + // 14: idUsuario
                "\"CHAMADO_ID\" INTEGER);"); // 15: chamadoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, execSQL fails; with true it becomes a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAMADO_ANEXO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChamadoAnexo entity) {
        // Null fields are skipped below rather than bound, so clearing first is what leaves their
        // parameters as NULL. Without it, a statement reused for another entity would keep the
        // previous entity's values in those slots.
        stmt.clearBindings();
 
        // A null id stays unbound, hence NULL, which lets SQLite assign the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nomeArquivo = entity.getNomeArquivo();
        if (nomeArquivo != null) {
            stmt.bindString(2, nomeArquivo);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            // The Integer is unboxed and widened to long, since SQLite binds every integer as a
            // 64-bit value.
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Example: Boolean.TRUE binds 1, Boolean.FALSE binds 0, and null leaves the parameter
            // NULL so it reads back as null rather than false.
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Integer tipoArquivo = entity.getTipoArquivo();
        if (tipoArquivo != null) {
            stmt.bindLong(5, tipoArquivo);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(6, base64);
        }
 
        byte[] byteArray = entity.getByteArray();
        if (byteArray != null) {
            stmt.bindBlob(7, byteArray);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(8, GUID);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(9, observacao);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
 
        Integer statusEnvio = entity.getStatusEnvio();
        if (statusEnvio != null) {
            stmt.bindLong(12, statusEnvio);
        }
 
        String extensao = entity.getExtensao();
        if (extensao != null) {
            stmt.bindString(13, extensao);
        }
 
        String GUIDChamado = entity.getGUIDChamado();
        if (GUIDChamado != null) {
            stmt.bindString(14, GUIDChamado);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(15, idUsuario);
        }
 
        Long chamadoId = entity.getChamadoId();
        if (chamadoId != null) {
            // Parameter 16 is the last one; the parameter count must equal the 16 columns in
            // createTable, or the statement and table fall out of step.
            stmt.bindLong(16, chamadoId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement version above, for Android's SQLiteStatement; a column
     * change has to be made identically in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChamadoAnexo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nomeArquivo = entity.getNomeArquivo();
        if (nomeArquivo != null) {
            stmt.bindString(2, nomeArquivo);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(3, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(4, ativo ? 1L: 0L);
        }
 
        Integer tipoArquivo = entity.getTipoArquivo();
        if (tipoArquivo != null) {
            stmt.bindLong(5, tipoArquivo);
        }
 
        String base64 = entity.getBase64();
        if (base64 != null) {
            stmt.bindString(6, base64);
        }
 
        byte[] byteArray = entity.getByteArray();
        if (byteArray != null) {
            stmt.bindBlob(7, byteArray);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(8, GUID);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(9, observacao);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
 
        Integer statusEnvio = entity.getStatusEnvio();
        if (statusEnvio != null) {
            stmt.bindLong(12, statusEnvio);
        }
 
        String extensao = entity.getExtensao();
        if (extensao != null) {
            stmt.bindString(13, extensao);
        }
 
        String GUIDChamado = entity.getGUIDChamado();
        if (GUIDChamado != null) {
            stmt.bindString(14, GUIDChamado);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(15, idUsuario);
        }
 
        Long chamadoId = entity.getChamadoId();
        if (chamadoId != null) {
            stmt.bindLong(16, chamadoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChamadoAnexo readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from constructor arguments in column order. The offset lets the
        // row's columns start anywhere in the cursor: with offset 0, id is read from column 0 and
        // chamadoId from column 15; with offset 5, from columns 5 and 20.
        ChamadoAnexo entity = new ChamadoAnexo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nomeArquivo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idCodigo
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ativo
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tipoArquivo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // base64
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // byteArray
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // GUID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // observacao
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataAtualizacao
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataInclusao
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // statusEnvio
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // extensao
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // GUIDChamado
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // idUsuario
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // chamadoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChamadoAnexo entity, int offset) {
        // Overwrites every field of an existing entity in place. A NULL column sets its field to
        // null, so no earlier value survives the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNomeArquivo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCodigo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAtivo(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setTipoArquivo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBase64(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setByteArray(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setGUID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setObservacao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataAtualizacao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataInclusao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatusEnvio(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setExtensao(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGUIDChamado(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIdUsuario(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setChamadoId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChamadoAnexo entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates or deletes
        // of this object target the row just written.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChamadoAnexo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChamadoAnexo entity) {
        // Unlike getKey, this dereferences the entity directly, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that stored rows of this entity may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "chamadoAnexoList" to-many relationship of Chamado. */
    public List<ChamadoAnexo> _queryChamado_ChamadoAnexoList(Long chamadoId) {
        // Locking only the lazy build means one thread constructs the query, while later calls
        // find it cached and skip the build.
        synchronized (this) {
            if (chamado_ChamadoAnexoListQuery == null) {
                QueryBuilder<ChamadoAnexo> queryBuilder = queryBuilder();
                // Produces a CHAMADO_ID = ? condition; its value is set on each call through
                // parameter 0 below.
                queryBuilder.where(Properties.ChamadoId.eq(null));
                chamado_ChamadoAnexoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a Query instance owned by the calling thread, so setting the
        // parameter here does not disturb other threads using the same cached query.
        Query<ChamadoAnexo> query = chamado_ChamadoAnexoListQuery.forCurrentThread();
        query.setParameter(0, chamadoId);
        // Runs the query and returns every row whose CHAMADO_ID equals chamadoId, each converted
        // through readEntity.
        return query.list();
    }

}
