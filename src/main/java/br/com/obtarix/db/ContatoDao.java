/*
 * Maps Contato objects to rows of the CONTATO SQLite table for greenDAO, keyed by the long _id
 * column. Writing goes through the bindValues overloads, which place each non-null field at its
 * 1-based parameter index. Reading goes through readKey and readEntity, which take the same eight
 * columns from a cursor starting at a given offset. The Properties ordinals, the CREATE TABLE
 * column order, the bind indices and the cursor offsets describe one layout and must change
 * together. A shared, lazily built query returns every contact whose CLIENTE_EDICAO_ID matches a
 * given value.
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

public class ContatoDao extends AbstractDao<Contato, Long> {

    public static final String TABLENAME = "CONTATO";

    /**
     * Ordinals 0 to 7 give each column's position. For example, ClienteEdicaoId is ordinal 7, so
     * it binds at index 8 and is read at offset + 7.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property IdCliente = new Property(1, Integer.class, "idCliente", false, "ID_CLIENTE");
        public static final Property IdContato = new Property(2, Integer.class, "idContato", false, "ID_CONTATO");
        public static final Property Descricao = new Property(3, String.class, "descricao", false, "DESCRICAO");
        public static final Property IdTipoContato = new Property(4, Integer.class, "idTipoContato", false, "ID_TIPO_CONTATO");
        public static final Property TipoContato = new Property(5, String.class, "tipoContato", false, "TIPO_CONTATO");
        public static final Property IdCodigo = new Property(6, Integer.class, "idCodigo", false, "ID_CODIGO");
        public static final Property ClienteEdicaoId = new Property(7, Long.class, "clienteEdicaoId", false, "CLIENTE_EDICAO_ID");

    }

    /**
     * Query for the clienteEdicao_ContatoList relation.
     */
    private Query<Contato> clienteEdicao_ContatoListQuery;

    public ContatoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Hands the session to AbstractDao for use when resolving relations.
     */
    public ContatoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so a repeated call with true is harmless,
        // while with false an existing table raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As INTEGER PRIMARY KEY, _id is the SQLite rowid, so an insert that leaves it NULL gets a
        // fresh value.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTATO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CLIENTE\" INTEGER," + // 1: idCliente
                "\"ID_CONTATO\" INTEGER," + // 2: idContato
                "\"DESCRICAO\" TEXT," + // 3: descricao
                "\"ID_TIPO_CONTATO\" INTEGER," + // 4
                "\"TIPO_CONTATO\" TEXT," + // 5
                "\"ID_CODIGO\" INTEGER," + // 6
                "\"CLIENTE_EDICAO_ID\" INTEGER);"); // 7: ClienteEdicaoId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is quoted exactly as in createTable, so both refer to the same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTATO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Contato entity) {
        // The statement is reused between entities, so clearing first keeps a null field from
        // inheriting the value bound for the previous entity; unbound parameters are written as
        // NULL.
        stmt.clearBindings();

        // A null id is left unbound so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Integer fields bind through bindLong; an idCliente of 5 is stored as the integer 5.
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }

        Integer idContato = entity.getIdContato();
        if (idContato != null) {
            stmt.bindLong(3, idContato);
        }

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(4, descricao);
        }

        Integer idTipoContato = entity.getIdTipoContato();
        if (idTipoContato != null) {
            stmt.bindLong(5, idTipoContato);
        }

        String tipoContato = entity.getTipoContato();
        if (tipoContato != null) {
            stmt.bindString(6, tipoContato);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }

        // The last column sits at index 8, one past its ordinal of 7.
        Long clienteEdicaoId = entity.getClienteEdicaoId();
        if (clienteEdicaoId != null) {
            stmt.bindLong(8, clienteEdicaoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contato entity){
        // Mirrors the DatabaseStatement overload parameter for parameter; a change to one without
        // the other makes rows differ depending on which statement type writes them.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }

        Integer idContato = entity.getIdContato();
        if (idContato != null) {
            stmt.bindLong(3, idContato);
        }

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(4, descricao);
        }

        Integer idTipoContato = entity.getIdTipoContato();
        if (idTipoContato != null) {
            stmt.bindLong(5, idTipoContato);
        }

        String tipoContato = entity.getTipoContato();
        if (tipoContato != null) {
            stmt.bindString(6, tipoContato);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }

        Long clienteEdicaoId = entity.getClienteEdicaoId();
        if (clienteEdicaoId != null) {
            stmt.bindLong(8, clienteEdicaoId);
        }

    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; a NULL there gives a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Contato readEntity(Cursor cursor, int offset) {
        // Arguments match the Contato constructor order. Each column is checked for NULL first
        // because getInt and getLong return 0 for NULL, and that would be confused with a real 0.
        Contato entity = new Contato( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCliente
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idContato
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // descricao
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoContato
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tipoContato
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),// idCodigo
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // clienteEdicaoId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Contato entity, int offset) {
        // Refills an existing object from the row, so a NULL column clears its field to null
        // rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCliente(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdContato(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDescricao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdTipoContato(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTipoContato(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCodigo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setClienteEdicaoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));

    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Contato entity, long rowId) {
        // Stores SQLite's row id as the entity key, so after an insert that received row 3, getId
        // returns 3.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Contato entity) {
        // Returns null for a null entity instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Contato entity) {
        // Requires a non-null entity, unlike getKey; an entity with a null id counts as having no
        // key.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "ClienteEdicao_ContatoList" to-many relationship of Contato.
     */
    public List<Contato> _queryClienteEdicao_ContatoList(Long clienteEdicaoId) {
        // Synchronizing on the DAO ensures that concurrent first callers build and publish the
        // shared query only once.
        synchronized (this) {
            if (clienteEdicao_ContatoListQuery == null) {
                QueryBuilder<Contato> queryBuilder = queryBuilder();
                // The null given to eq is a placeholder that becomes query parameter 0, set on
                // every call.
                queryBuilder.where(Properties.ClienteEdicaoId.eq(null));
                clienteEdicao_ContatoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy of the query owned by the calling thread, so the
        // parameter set next does not leak into another thread's run.
        Query<Contato> query = clienteEdicao_ContatoListQuery.forCurrentThread();
        query.setParameter(0, clienteEdicaoId);
        // A null clienteEdicaoId compares CLIENTE_EDICAO_ID = NULL, which SQL never treats as
        // true, so no contacts are returned.
        return query.list();
    }

}
