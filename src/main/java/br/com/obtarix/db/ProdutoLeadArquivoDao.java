/*
 * Maps ProdutoLeadArquivo objects to rows of the twelve-column PRODUTO_LEAD_ARQUIVO SQLite table
 * for the greenDAO AbstractDao base class. The base class calls bindValues when it writes an
 * entity, readKey and readEntity when it reads rows back, and updateKeyAfterInsert after an
 * insert. Each Property ordinal is the column position in createTable, the cursor offset when
 * reading, and one less than the statement index when binding, so the four places must change
 * together. A cached query lists the rows whose DATA_PRODUTO_LEAD_ARQUIVO_ID equals a given value,
 * for the to-many relationship of DataStatusProdutoLeadArquivo.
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
 * DAO for table "PRODUTO_LEAD_ARQUIVO".
*/
public class ProdutoLeadArquivoDao extends AbstractDao<ProdutoLeadArquivo, Long> {

    /**
     * Must stay equal to the table name written literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "PRODUTO_LEAD_ARQUIVO";

    /**
     * Properties of entity ProdutoLeadArquivo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set is the entity key, mapped to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored in an INTEGER column: true is written as 1 and any nonzero value reads back as
         * true.
         */
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdProdutoLead = new Property(2, Integer.class, "idProdutoLead", false, "ID_PRODUTO_LEAD");
        public final static Property IdUsuario = new Property(3, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property GUID = new Property(4, String.class, "GUID", false, "GUID");
        public final static Property Nome = new Property(5, String.class, "nome", false, "NOME");
        public final static Property Arquivo = new Property(6, String.class, "arquivo", false, "ARQUIVO");
        public final static Property Observacao = new Property(7, String.class, "observacao", false, "OBSERVACAO");
        public final static Property Usuario = new Property(8, String.class, "usuario", false, "USUARIO");
        public final static Property Extensao = new Property(9, String.class, "extensao", false, "EXTENSAO");
        public final static Property IdCodigo = new Property(10, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Foreign-key column that the relationship query at the end of the class filters on.
         */
        public final static Property DataProdutoLeadArquivoId = new Property(11, Long.class, "dataProdutoLeadArquivoId", false, "DATA_PRODUTO_LEAD_ARQUIVO_ID");
    }

    /**
     * Built lazily on first use and then reused for every later call; guarded by this DAO's
     * monitor.
     */
    private Query<ProdutoLeadArquivo> dataStatusProdutoLeadArquivo_ProdutoLeadArquivoListQuery;

    public ProdutoLeadArquivoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also receives the DaoSession.
     */
    public ProdutoLeadArquivoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; "_id INTEGER PRIMARY KEY" makes
        // the id an alias of the SQLite rowid, so inserting with no id gets a generated one.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUTO_LEAD_ARQUIVO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"ID_PRODUTO_LEAD\" INTEGER," + // 2: idProdutoLead
                "\"ID_USUARIO\" INTEGER," + // 3: idUsuario
                "\"GUID\" TEXT," + // 4: GUID
                "\"NOME\" TEXT," + // 5: nome
                "\"ARQUIVO\" TEXT," + // 6: arquivo
                "\"OBSERVACAO\" TEXT," + // 7: observacao
                "\"USUARIO\" TEXT," + // 8: usuario
                "\"EXTENSAO\" TEXT," + // 9: extensao
                "\"ID_CODIGO\" INTEGER," + // 10: idCodigo
                "\"DATA_PRODUTO_LEAD_ARQUIVO_ID\" INTEGER);"); // 11: dataProdutoLeadArquivoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUTO_LEAD_ARQUIVO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProdutoLeadArquivo entity) {
        // Clears any value left from an earlier entity on a reused statement, so every null field
        // below stays unbound and is stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes are Property ordinal plus one, so index 1 is id (ordinal 0) and
            // index 12 is dataProdutoLeadArquivoId (ordinal 11).
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Boolean is stored as 1L or 0L, the form readEntity turns back into true or false.
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        Integer idProdutoLead = entity.getIdProdutoLead();
        if (idProdutoLead != null) {
            stmt.bindLong(3, idProdutoLead);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(5, GUID);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(6, nome);
        }
 
        String arquivo = entity.getArquivo();
        if (arquivo != null) {
            stmt.bindString(7, arquivo);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(8, observacao);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(9, usuario);
        }
 
        String extensao = entity.getExtensao();
        if (extensao != null) {
            stmt.bindString(10, extensao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(11, idCodigo);
        }
 
        Long dataProdutoLeadArquivoId = entity.getDataProdutoLeadArquivoId();
        if (dataProdutoLeadArquivoId != null) {
            stmt.bindLong(12, dataProdutoLeadArquivoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's SQLiteStatement; both must keep
     * the same indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProdutoLeadArquivo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L: 0L);
        }
 
        Integer idProdutoLead = entity.getIdProdutoLead();
        if (idProdutoLead != null) {
            stmt.bindLong(3, idProdutoLead);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(4, idUsuario);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(5, GUID);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(6, nome);
        }
 
        String arquivo = entity.getArquivo();
        if (arquivo != null) {
            stmt.bindString(7, arquivo);
        }
 
        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(8, observacao);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(9, usuario);
        }
 
        String extensao = entity.getExtensao();
        if (extensao != null) {
            stmt.bindString(10, extensao);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(11, idCodigo);
        }
 
        Long dataProdutoLeadArquivoId = entity.getDataProdutoLeadArquivoId();
        if (dataProdutoLeadArquivoId != null) {
            stmt.bindLong(12, dataProdutoLeadArquivoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so the key is read
        // correctly even when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProdutoLeadArquivo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and each column is checked with isNull first, so a NULL
        // becomes null instead of 0, false or an empty value.
        ProdutoLeadArquivo entity = new ProdutoLeadArquivo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idProdutoLead
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idUsuario
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // GUID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nome
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // arquivo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // observacao
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // usuario
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // extensao
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idCodigo
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // dataProdutoLeadArquivoId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProdutoLeadArquivo entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A stored 1 gives true and a stored 0 gives false; NULL stays null.
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setIdProdutoLead(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdUsuario(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setGUID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNome(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArquivo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObservacao(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUsuario(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtensao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdCodigo(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDataProdutoLeadArquivoId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProdutoLeadArquivo entity, long rowId) {
        // Writes the rowid from the insert back into the entity, so an entity inserted with a null
        // id now holds its generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProdutoLeadArquivo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProdutoLeadArquivo entity) {
        // Reports true only when the id field is set, which is the same test bindValues uses to
        // decide whether to bind index 1.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on rows of this table.
        return true;
    }
    
    /** Internal query to resolve the "produtoLeadArquivoList" to-many relationship of DataStatusProdutoLeadArquivo. */
    public List<ProdutoLeadArquivo> _queryDataStatusProdutoLeadArquivo_ProdutoLeadArquivoList(Long dataProdutoLeadArquivoId) {
        // Only one thread at a time can build and store the cached query.
        synchronized (this) {
            if (dataStatusProdutoLeadArquivo_ProdutoLeadArquivoListQuery == null) {
                QueryBuilder<ProdutoLeadArquivo> queryBuilder = queryBuilder();
                // The null here is only a placeholder for parameter 0, which each call replaces
                // before running the query.
                queryBuilder.where(Properties.DataProdutoLeadArquivoId.eq(null));
                dataStatusProdutoLeadArquivo_ProdutoLeadArquivoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy of the shared query for this thread, so setting its
        // parameter does not affect calls running on other threads.
        Query<ProdutoLeadArquivo> query = dataStatusProdutoLeadArquivo_ProdutoLeadArquivoListQuery.forCurrentThread();
        // Fills the placeholder: passing 7 lists the rows whose DATA_PRODUTO_LEAD_ARQUIVO_ID is 7.
        query.setParameter(0, dataProdutoLeadArquivoId);
        // Runs the query and loads every matching row as an entity.
        return query.list();
    }

}
