/*
 * Maps LeadArquivo entities to rows of the LEAD_ARQUIVO SQLite table for greenDAO's AbstractDao.
 * Each entry in Properties has an ordinal that matches the table's column order, the 1-based
 * positions in bindValues and the 0-based cursor offsets in readEntity, so adding a column means
 * changing createTable, Properties, both bindValues overloads and both readEntity methods
 * together. On insert, bindValues fills the statement and updateKeyAfterInsert writes the new row
 * id back into the entity. On load, readKey and readEntity turn a cursor row into an entity.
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
 * DAO for table "LEAD_ARQUIVO".
*/
public class LeadArquivoDao extends AbstractDao<LeadArquivo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LEAD_ARQUIVO";

    /**
     * Properties of entity LeadArquivo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key; ordinal 0 means bind position 1 and cursor
         * offset +0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as an INTEGER column holding 0 or 1, because SQLite has no boolean type.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        /**
         * Dates stay as TEXT and are not parsed here, so their format is whatever the entity
         * holds.
         */
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdUsuario = new Property(5, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdLead = new Property(6, Integer.class, "idLead", false, "ID_LEAD");
        /**
         * The property name keeps the uppercase form that matches getGUID and setGUID on the
         * entity.
         */
        public final static Property GUID = new Property(7, String.class, "GUID", false, "GUID");
        public final static Property Arquivo = new Property(8, String.class, "arquivo", false, "ARQUIVO");
        public final static Property Nome = new Property(9, String.class, "nome", false, "NOME");
        public final static Property Observacao = new Property(10, String.class, "observacao", false, "OBSERVACAO");
        /**
         * Last ordinal, 11, which is bind position 12 and cursor offset +11.
         */
        public final static Property Extensao = new Property(11, String.class, "extensao", false, "EXTENSAO");
    }


    public LeadArquivoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed to AbstractDao along with the config.
     */
    public LeadArquivoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an INTEGER PRIMARY KEY column aliases the rowid, so inserting with a NULL _id
        // gets a fresh rowid, which updateKeyAfterInsert then stores.
        db.execSQL("CREATE TABLE " + constraint + "\"LEAD_ARQUIVO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ID_USUARIO\" INTEGER," + // 5: idUsuario
                "\"ID_LEAD\" INTEGER," + // 6: idLead
                "\"GUID\" TEXT," + // 7: GUID
                "\"ARQUIVO\" TEXT," + // 8: arquivo
                "\"NOME\" TEXT," + // 9: nome
                "\"OBSERVACAO\" TEXT," + // 10: observacao
                "\"EXTENSAO\" TEXT);"); // 11: extensao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEAD_ARQUIVO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeadArquivo entity) {
        // Statements are reused and null fields are skipped rather than bound, so without
        // clearing, a previous entity's value would stay at that position; after clearing, an
        // unbound position is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it is inserted as NULL and SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true becomes 1 and false becomes 0; readEntity reverses this with a non-zero test.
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
            // The Integer is widened to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(5, idCodigo);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(6, idUsuario);
        }
 
        Integer idLead = entity.getIdLead();
        if (idLead != null) {
            stmt.bindLong(7, idLead);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(8, GUID);
        }
 
        String arquivo = entity.getArquivo();
        if (arquivo != null) {
            stmt.bindString(9, arquivo);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(10, nome);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(11, observacao);
        }
 
        String extensao = entity.getExtensao();
        if (extensao != null) {
            stmt.bindString(12, extensao);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload position for position, so both must be edited
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LeadArquivo entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must not inherit old
        // bindings.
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
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(6, idUsuario);
        }
 
        Integer idLead = entity.getIdLead();
        if (idLead != null) {
            stmt.bindLong(7, idLead);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(8, GUID);
        }
 
        String arquivo = entity.getArquivo();
        if (arquivo != null) {
            stmt.bindString(9, arquivo);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(10, nome);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(11, observacao);
        }
 
        String extensao = entity.getExtensao();
        if (extensao != null) {
            stmt.bindString(12, extensao);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start mid-row; for example, if they begin at column 5,
        // the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LeadArquivo readEntity(Cursor cursor, int offset) {
        // Argument order must follow the Properties ordinals. Every NULL column stays null, and
        // ativo treats any non-zero value as true, so a stored 2 reads as true.
        LeadArquivo entity = new LeadArquivo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idUsuario
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idLead
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // GUID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // arquivo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nome
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // observacao
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // extensao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LeadArquivo entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // readEntity, overwriting every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any non-zero value becomes true and 0 becomes false, matching the 1L/0L written in
        // bindValues.
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdUsuario(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdLead(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGUID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArquivo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNome(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setObservacao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtensao(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LeadArquivo entity, long rowId) {
        // Gives a newly inserted entity its key; for example, rowId 42 sets id to 42 and returns
        // 42 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LeadArquivo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LeadArquivo entity) {
        // True once an id is present, either set by the caller, by updateKeyAfterInsert, or by
        // readEntity from a row whose _id is not NULL.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as updateable for AbstractDao, which fits the
        // setters used by updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
    
}
