/*
 * Maps Desconto objects to the DESCONTO SQLite table for greenDAO. Properties fixes each field's
 * column index and name, createTable builds matching columns, bindValues writes the fields to
 * statement parameters at index plus one, and readEntity reads them back at cursor offset plus
 * index. That order must match across Properties, the CREATE statement, both bindValues methods
 * and both readEntity methods, or values shift into the wrong fields. A lazily built, cached query
 * serves the list that DataStatusDesconto loads by foreign key.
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
 * DAO for table "DESCONTO".
 */
public class DescontoDao extends AbstractDao<Desconto, Long> {

    public static final String TABLENAME = "DESCONTO";

    /**
     * Properties of entity Desconto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by the readEntity offsets, the fourth
         * marks the primary key (true only for Id), and the last is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Nome = new Property(5, String.class, "nome", false, "NOME");
        public final static Property DataStatusDescontoId = new Property(6, Long.class, "dataStatusDescontoId", false, "DATA_STATUS_DESCONTO_ID");
    }

    /**
     * Built on first use in _queryDataStatusDesconto_DescontoList and then reused for the life of
     * this DAO. Creation is guarded by synchronizing on the DAO.
     */
    private Query<Desconto> dataStatusDesconto_DescontoListQuery;

    public DescontoDao(DaoConfig config) {
        super(config);
    }

    public DescontoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL reads CREATE TABLE IF NOT EXISTS "DESCONTO" (...), so an
        // existing table is left unchanged. With false, SQLite reports an error if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DESCONTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 2: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 3: dataInclusao
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"NOME\" TEXT," + // 5: nome
                "\"DATA_STATUS_DESCONTO_ID\" INTEGER);"); // 6: dataStatusDescontoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error. Otherwise dropping an absent table
        // fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DESCONTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Desconto entity) {
        // The statement object is reused, and a null field skips its bind. Without this clear,
        // that parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so Property index 0 binds at position 1, and each
            // later field follows the same plus-one rule.
            stmt.bindLong(1, id);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0. readEntity turns
            // any nonzero value back into true.
            stmt.bindLong(2, ativo ? 1L : 0L);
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

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(6, nome);
        }

        Long dataStatusDescontoId = entity.getDataStatusDescontoId();
        if (dataStatusDescontoId != null) {
            stmt.bindLong(7, dataStatusDescontoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Desconto entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
        // must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L : 0L);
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

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(6, nome);
        }

        Long dataStatusDescontoId = entity.getDataStatusDescontoId();
        if (dataStatusDescontoId != null) {
            stmt.bindLong(7, dataStatusDescontoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor row where this entity's columns do not
        // start at position zero.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Desconto readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property index, and SQL NULL becomes Java null.
        // For example, an ATIVO value of 1 gives getShort 1 != 0, which is true.
        Desconto entity = new Desconto(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataAtualizacao
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataInclusao
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nome
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dataStatusDescontoId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Desconto entity, int offset) {
        // Fills an existing instance in place instead of constructing a new one, using the same
        // offsets and NULL handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNome(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDataStatusDescontoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Desconto entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id value. Copying it in lets
        // later update, delete and refresh calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Desconto entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Desconto entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run UPDATE statements for this entity.
        return true;
    }

    /**
     * Internal query to resolve the "descontoList" to-many relationship of DataStatusDesconto.
     */
    public List<Desconto> _queryDataStatusDesconto_DescontoList(Long dataStatusDescontoId) {
        // Locking on the DAO prevents two threads from both building the cached query. The
        // eq(null) only reserves parameter 0, which is filled in on each call.
        synchronized (this) {
            if (dataStatusDesconto_DescontoListQuery == null) {
                QueryBuilder<Desconto> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusDescontoId.eq(null));
                dataStatusDesconto_DescontoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so the setParameter
        // below does not alter another thread's parameter. For example, dataStatusDescontoId 5
        // selects rows whose DATA_STATUS_DESCONTO_ID is 5.
        Query<Desconto> query = dataStatusDesconto_DescontoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusDescontoId);
        return query.list();
    }

}
