/*
 * Maps PedidoPrecoEditado objects to rows of the PEDIDO_PRECO_EDITADO SQLite table for the
 * greenDAO framework. Properties fixes each field's column index and name; createTable builds the
 * columns in that same order, bindValues writes an entity's fields into statement parameters 1 to
 * 9, and both readEntity methods read cursor columns offset to offset+8 back. These orderings must
 * stay aligned, so adding or moving a field means changing all of them together. The _id column is
 * the key and is copied back into the entity after an insert.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/*DAO*/
public class PedidoPrecoEditadoDao extends AbstractDao<PedidoPrecoEditado, Long> {

    public static final String TABLENAME = "PEDIDO_PRECO_EDITADO";

    /**
     * Properties of entity PedidoPrecoEditado.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position counted from the cursor offset, and true marks _id
         * as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCliente = new Property(1, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdProduto = new Property(2, Integer.class, "idProduto", false, "ID_PRODUTO");
        public final static Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Valor = new Property(4, Double.class, "valor", false, "VALOR");
        public final static Property IdTipoAreaFuncionalidade = new Property(5, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        /**
         * Both the Java name and the column name are GUID.
         */
        public final static Property GUID = new Property(6, String.class, "GUID", false, "GUID");
        public final static Property Ativo = new Property(7, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdTipoEdicao = new Property(8, Integer.class, "idTipoEdicao", false, "ID_TIPO_EDICAO");
    }

    public PedidoPrecoEditadoDao(DaoConfig config) {
        super(config);
    }

    public PedidoPrecoEditadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so inserting NULL into _id lets
        // SQLite choose the next id; ATIVO is an INTEGER holding 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"PEDIDO_PRECO_EDITADO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_CLIENTE\" INTEGER," + // 1: idCliente
                "\"ID_PRODUTO\" INTEGER," + // 2: idProduto
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"VALOR\" REAL," + // 4: valor
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 5: idTipoAreaFuncionalidade
                "\"GUID\" TEXT," + // 6: GUID
                "\"ATIVO\" INTEGER," + // 7: ativo
                "\"ID_TIPO_EDICAO\" INTEGER);"); // 8: idTipoEdicao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEDIDO_PRECO_EDITADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PedidoPrecoEditado entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // this clear a null field would keep the previous entity's value instead of being bound as
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite assign a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            // Integer values widen to long for bindLong, and SQLite integers hold up to 64 bits,
            // so no value is lost.
            stmt.bindLong(2, idCliente);
        }

        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(3, idProduto);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(5, valor);
        }

        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(6, idTipoAreaFuncionalidade);
        }

        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are written as 1 or 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(8, ativo ? 1L: 0L);
        }

        Integer idTipoEdicao = entity.getIdTipoEdicao();
        if (idTipoEdicao != null) {
            stmt.bindLong(9, idTipoEdicao);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PedidoPrecoEditado entity) {
        // Same bindings as the DatabaseStatement version, for Android's SQLiteStatement type; both
        // must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(2, idCliente);
        }

        Integer idProduto = entity.getIdProduto();
        if (idProduto != null) {
            stmt.bindLong(3, idProduto);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Double valor = entity.getValor();
        if (valor != null) {
            stmt.bindDouble(5, valor);
        }

        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(6, idTipoAreaFuncionalidade);
        }

        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(7, GUID);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(8, ativo ? 1L: 0L);
        }

        Integer idTipoEdicao = entity.getIdTipoEdicao();
        if (idTipoEdicao != null) {
            stmt.bindLong(9, idTipoEdicao);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, matching Properties.Id; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PedidoPrecoEditado readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so entity column i is
        // read at offset+i, and each NULL becomes a null field rather than a default 0.
        PedidoPrecoEditado entity = new PedidoPrecoEditado( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCliente
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idProduto
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idCodigo
                cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // valor
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idTipoAreaFuncionalidade
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GUID
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // ativo
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // idTipoEdicao
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PedidoPrecoEditado entity, int offset) {
        // Fills an existing object in place with the same column mapping, overwriting every field,
        // with null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCliente(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdProduto(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setValor(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGUID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAtivo(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIdTipoEdicao(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(PedidoPrecoEditado entity, long rowId) {
        // Copies SQLite's new row id into the entity so the object holds its key after insert; for
        // example, the first insert into an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PedidoPrecoEditado entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PedidoPrecoEditado entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run updates for this entity type.
        return true;
    }

}
