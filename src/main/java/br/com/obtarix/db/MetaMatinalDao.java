/*
 * Maps MetaMatinal objects to rows of the META_MATINAL SQLite table for greenDAO. It creates and
 * drops the table, binds entity fields to statement parameters for inserts and updates, and builds
 * or refills entities from cursor rows. One column order is shared by the Properties ordinals, the
 * CREATE TABLE list, the 1-based bind indexes and the cursor offsets, so adding or moving a column
 * means changing all four. The key is the nullable id in _id, which is filled from the rowid after
 * an insert. Entities loaded through a session get that session attached.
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
 * greenDAO DAO for MetaMatinal keyed by Long; the generic AbstractDao supplies the insert, update,
 * delete and query logic and calls the hooks below.
 */
public class MetaMatinalDao extends AbstractDao<MetaMatinal, Long> {

    /**
     * Must stay equal to the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "META_MATINAL";

    /**
     * Properties of entity MetaMatinal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: readEntity uses it as the cursor offset, and
         * bindValues uses it plus one as the parameter index. true marks the primary key, whose
         * SQL column is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCodigo = new Property(1, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ano = new Property(2, Integer.class, "ano", false, "ANO");
        public final static Property IdProduto = new Property(3, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property IdUsuario = new Property(4, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Mes = new Property(5, Integer.class, "mes", false, "MES");
        public final static Property Sugestao = new Property(6, Double.class, "sugestao", false, "SUGESTAO");
        public final static Property Valor = new Property(7, Double.class, "valor", false, "VALOR");
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0; see bindValues and
         * readEntity.
         */
        public final static Property Ativo = new Property(8, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(9, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(10, String.class, "dataInclusao", false, "DATA_INCLUSAO");
    }

    /**
     * Stays null when the one-argument constructor is used, in which case attachEntity passes null
     * to each entity.
     */
    private DaoSession daoSession;


    public MetaMatinalDao(DaoConfig config) {
        super(config);
    }
    
    public MetaMatinalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "META_MATINAL" and
        // does nothing on an existing table; with false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY it becomes SQLite's rowid alias, so an
        // insert with _id NULL gets a fresh id. No column has NOT NULL, so every field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"META_MATINAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CODIGO\" INTEGER," + // 1: idCodigo
                "\"ANO\" INTEGER," + // 2: ano
                "\"ID_PRODUTO\" INTEGER," + // 3: idProduto
                "\"ID_USUARIO\" INTEGER," + // 4: idUsuario
                "\"MES\" INTEGER," + // 5: mes
                "\"SUGESTAO\" REAL," + // 6: sugestao
                "\"VALOR\" REAL," + // 7: valor
                "\"ATIVO\" INTEGER," + // 8: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 9: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT);"); // 10: dataInclusao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MATINAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMatinal entity) {
        // Statements are reused across entities and null fields are skipped below, so without
        // clearing, a null field would be written with the previous entity's value; cleared
        // parameters bind as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, letting SQLite assign the rowid on insert; that
        // value is written back by updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        Integer ano = entity.getAno();
        if (ano != null) {
            stmt.bindLong(3, ano);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(4, idProduto);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(5, idUsuario);
        }
 
        Integer mes = entity.getMes();
        if (mes != null) {
            stmt.bindLong(6, mes);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(7, sugestao);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(8, valor);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds 1, false binds 0, and null leaves the column NULL.
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
    }

    /**
     * Same binding for Android's own SQLiteStatement; both overloads must keep identical indexes
     * and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMatinal entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }
 
        Integer ano = entity.getAno();
        if (ano != null) {
            stmt.bindLong(3, ano);
        }
 
        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(4, idProduto);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(5, idUsuario);
        }
 
        Integer mes = entity.getMes();
        if (mes != null) {
            stmt.bindLong(6, mes);
        }
 
        Double sugestao = entity.getSugestao();
        if (sugestao != null) {
            stmt.bindDouble(7, sugestao);
        }
 
        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(8, valor);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(10, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(11, dataInclusao);
        }
    }

    @Override
    protected final void attachEntity(MetaMatinal entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its relation getters can run queries.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key sits at offset and
        // the other fields follow at offset plus their Properties ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MetaMatinal readEntity(Cursor cursor, int offset) {
        // Argument order follows the constructor and the column order. For example, with offset 0,
        // column 8 holding 2 gives ativo true, since any nonzero value reads as true and NULL
        // reads as null.
        MetaMatinal entity = new MetaMatinal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCodigo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // ano
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idProduto
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idUsuario
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // mes
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // sugestao
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // valor
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ativo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataAtualizacao
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // dataInclusao
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MetaMatinal entity, int offset) {
        // Overwrites every field of an existing instance from the row, so a NULL column clears the
        // field rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCodigo(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAno(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdProduto(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdUsuario(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMes(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSugestao(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setValor(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setAtivo(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataInclusao(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MetaMatinal entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MetaMatinal entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MetaMatinal entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
