/*
 * Maps MetodologiaLeitura entities to the fourteen-column METODOLOGIA_LEITURA SQLite table for
 * greenDAO's AbstractDao, which drives the hooks here. createTable builds the schema, bindValues
 * copies entity fields into insert and update statements, readKey and readEntity rebuild entities
 * from cursor rows, and updateKeyAfterInsert stores the new rowid as the key. All of them share
 * one column order, _id first and STATUS last, which the Properties ordinals also encode, so
 * adding or moving a field means changing every one of them. The entity's own insert, update,
 * delete and refresh methods run through an instance of this class.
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
 * DAO for table "METODOLOGIA_LEITURA".
*/
public class MetodologiaLeituraDao extends AbstractDao<MetodologiaLeitura, Long> {

    /**
     * The SQL strings below spell the table name out instead of using this constant, so renaming
     * the table means changing both.
     */
    public static final String TABLENAME = "METODOLOGIA_LEITURA";

    /**
     * Properties of entity MetodologiaLeitura.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n maps to bind index n+1 and cursor column offset+n; for example Status, ordinal
         * 13, binds at 14 and is read at offset+13. Only Id is the primary key, stored in the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property DocumentoLido = new Property(5, Boolean.class, "documentoLido", false, "DOCUMENTO_LIDO");
        public final static Property GUID = new Property(6, String.class, "GUID", false, "GUID");
        public final static Property IdEmpresa = new Property(7, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdJsonRetorno = new Property(8, Integer.class, "idJsonRetorno", false, "ID_JSON_RETORNO");
        public final static Property IdMetodologia = new Property(9, Integer.class, "idMetodologia", false, "ID_METODOLOGIA");
        public final static Property IdUsuario = new Property(10, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property InicioLeitura = new Property(11, String.class, "inicioLeitura", false, "INICIO_LEITURA");
        public final static Property TerminoLeitura = new Property(12, String.class, "terminoLeitura", false, "TERMINO_LEITURA");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
    }


    public MetodologiaLeituraDao(DaoConfig config) {
        super(config);
    }
    
    public MetodologiaLeituraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call does nothing when the table is already
        // there; without it, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ATIVO, DOCUMENTO_LIDO and every Integer field use INTEGER columns, while the two date
        // fields, GUID and the read times use TEXT. _id as INTEGER PRIMARY KEY is the rowid, so
        // SQLite fills it when it is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"METODOLOGIA_LEITURA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"DOCUMENTO_LIDO\" INTEGER," + // 5: documentoLido
                "\"GUID\" TEXT," + // 6: GUID
                "\"ID_EMPRESA\" INTEGER," + // 7: idEmpresa
                "\"ID_JSON_RETORNO\" INTEGER," + // 8: idJsonRetorno
                "\"ID_METODOLOGIA\" INTEGER," + // 9: idMetodologia
                "\"ID_USUARIO\" INTEGER," + // 10: idUsuario
                "\"INICIO_LEITURA\" TEXT," + // 11: inicioLeitura
                "\"TERMINO_LEITURA\" TEXT," + // 12: terminoLeitura
                "\"STATUS\" INTEGER);"); // 13: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does nothing instead of
        // raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"METODOLOGIA_LEITURA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetodologiaLeitura entity) {
        // Clearing first matters because the statement is reused: any field skipped below for
        // being null then binds as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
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
            // Integer fields widen to long for binding and are read back with getInt.
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean documentoLido = entity.getDocumentoLido();
        if (documentoLido != null) {
            // DOCUMENTO_LIDO uses the same 1 or 0 encoding as ATIVO.
            stmt.bindLong(6, documentoLido ? 1L: 0L);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(8, idEmpresa);
        }
 
        Integer idJsonRetorno = entity.getIdJsonRetorno();
        if (idJsonRetorno != null) {
            stmt.bindLong(9, idJsonRetorno);
        }
 
        Integer idMetodologia = entity.getIdMetodologia();
        if (idMetodologia != null) {
            stmt.bindLong(10, idMetodologia);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(11, idUsuario);
        }
 
        String inicioLeitura = entity.getInicioLeitura();
        if (inicioLeitura != null) {
            // Start and end times are bound as the strings given, with no format check.
            stmt.bindString(12, inicioLeitura);
        }
 
        String terminoLeitura = entity.getTerminoLeitura();
        if (terminoLeitura != null) {
            stmt.bindString(13, terminoLeitura);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Index 14 is the last parameter and matches STATUS, the fourteenth column in
            // createTable.
            stmt.bindLong(14, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MetodologiaLeitura entity) {
        // Same bindings as the DatabaseStatement overload, but on the raw Android statement; a
        // change to one has to be made to the other.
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
 
        Boolean documentoLido = entity.getDocumentoLido();
        if (documentoLido != null) {
            stmt.bindLong(6, documentoLido ? 1L: 0L);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }
 
        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(8, idEmpresa);
        }
 
        Integer idJsonRetorno = entity.getIdJsonRetorno();
        if (idJsonRetorno != null) {
            stmt.bindLong(9, idJsonRetorno);
        }
 
        Integer idMetodologia = entity.getIdMetodologia();
        if (idMetodologia != null) {
            stmt.bindLong(10, idMetodologia);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(11, idUsuario);
        }
 
        String inicioLeitura = entity.getInicioLeitura();
        if (inicioLeitura != null) {
            stmt.bindString(12, inicioLeitura);
        }
 
        String terminoLeitura = entity.getTerminoLeitura();
        if (terminoLeitura != null) {
            stmt.bindString(13, terminoLeitura);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(14, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the base class can look for an already loaded entity
        // before building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MetodologiaLeitura readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the fields are read from
        // offset to offset+13 in column order; each NULL column gives a null field.
        MetodologiaLeitura entity = new MetodologiaLeitura( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // documentoLido
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GUID
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idEmpresa
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // idJsonRetorno
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idMetodologia
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idUsuario
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // inicioLeitura
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // terminoLeitura
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MetodologiaLeitura entity, int offset) {
        // Overwrites every field of an existing entity from the row. A NULL column sets its field
        // to null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getShort(...) != 0 gives true for 1 and false for 0, and the field is null only when the
        // column is NULL.
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDocumentoLido(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setGUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdEmpresa(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIdJsonRetorno(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIdMetodologia(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIdUsuario(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setInicioLeitura(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTerminoLeitura(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MetodologiaLeitura entity, long rowId) {
        // rowId comes from SQLite after the insert, and since _id aliases the rowid the entity's
        // key matches its row; an insert that yields rowid 7 sets id to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MetodologiaLeitura entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MetodologiaLeitura entity) {
        // Expects a non-null entity. It returns false when the entity has no id yet, as before its
        // first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
