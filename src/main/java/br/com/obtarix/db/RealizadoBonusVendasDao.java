/*
 * Maps RealizadoBonusVendas to the SQLite table REALIZADO_BONUS_VENDAS for greenDAO's AbstractDao.
 * The Properties ordinals, the column order in createTable, the 1-based indices in bindValues and
 * the cursor offsets in readEntity all describe the same ten columns in the same order, so adding
 * or moving a column means changing all of them together. Writes go through bindValues, reads
 * through readEntity, and after an insert updateKeyAfterInsert copies the new row id into the
 * entity. The extra query method serves the to-many link from DataStatusBonusVendas through
 * DATA_STATUS_BONUS_VENDAS_ID.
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
 * DAO for table "REALIZADO_BONUS_VENDAS".
 */
public class RealizadoBonusVendasDao extends AbstractDao<RealizadoBonusVendas, Long> {

    public static final String TABLENAME = "REALIZADO_BONUS_VENDAS";

    /**
     * Properties of entity RealizadoBonusVendas.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes this the entity key; its column "_id" is
         * declared INTEGER PRIMARY KEY in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(2, String.class, "usuario", false, "USUARIO");
        public final static Property Item = new Property(3, String.class, "item", false, "ITEM");
        public final static Property TipoPorcentagem = new Property(4, Integer.class, "tipoPorcentagem", false, "TIPO_PORCENTAGEM");
        public final static Property Porcentagem = new Property(5, String.class, "porcentagem", false, "PORCENTAGEM");
        public final static Property ValorAtingimento = new Property(6, String.class, "valorAtingimento", false, "VALOR_ATINGIMENTO");
        public final static Property RealQuantidade = new Property(7, Double.class, "realQuantidade", false, "REAL_QUANTIDADE");
        public final static Property ValorRemuneracao = new Property(8, String.class, "valorRemuneracao", false, "VALOR_REMUNERACAO");
        public final static Property DataStatusBonusVendasId = new Property(9, Long.class, "dataStatusBonusVendasId", false, "DATA_STATUS_BONUS_VENDAS_ID");
    }

    ;

    /**
     * Built on first use and then reused by every later call, guarded by the lock on this DAO.
     */
    private Query<RealizadoBonusVendas> dataStatusBonusVendas_RealizadoBonusVendasListQuery;

    public RealizadoBonusVendasDao(DaoConfig config) {
        super(config);
    }

    public RealizadoBonusVendasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing; with false it fails when the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REALIZADO_BONUS_VENDAS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"USUARIO\" TEXT," + // 2: usuario
                "\"ITEM\" TEXT," + // 3: item
                "\"TIPO_PORCENTAGEM\" INTEGER," + // 4: tipoPorcentagem
                "\"PORCENTAGEM\" TEXT," + // 5: porcentagem
                "\"VALOR_ATINGIMENTO\" TEXT," + // 6: valorAtingimento
                "\"REAL_QUANTIDADE\" REAL," + // 7: realQuantidade
                "\"VALOR_REMUNERACAO\" TEXT," + // 8: valorRemuneracao
                "\"DATA_STATUS_BONUS_VENDAS_ID\" INTEGER);"); // 9: dataStatusBonusVendasId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Mirrors createTable: with ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REALIZADO_BONUS_VENDAS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RealizadoBonusVendas entity) {
        // Clearing first matters because a null field is skipped rather than bound, and a
        // statement bound earlier would otherwise keep the previous entity's value in that slot;
        // after clearing, a skipped slot is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so each index is the Properties ordinal plus one: id at 1
            // through dataStatusBonusVendasId at 10. A null id leaves the column NULL, which lets
            // SQLite assign a rowid for the INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }

        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            // Integer values widen to long for bindLong; readEntity narrows them back with getInt.
            stmt.bindLong(2, idUsuario);
        }

        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(3, usuario);
        }

        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(4, item);
        }

        Integer tipoPorcentagem = entity.getTipoPorcentagem();
        if (tipoPorcentagem != null) {
            stmt.bindLong(5, tipoPorcentagem);
        }

        String porcentagem = entity.getPorcentagem();
        if (porcentagem != null) {
            stmt.bindString(6, porcentagem);
        }

        String valorAtingimento = entity.getValorAtingimento();
        if (valorAtingimento != null) {
            stmt.bindString(7, valorAtingimento);
        }

        Double realQuantidade = entity.getRealQuantidade();
        if (realQuantidade != null) {
            stmt.bindDouble(8, realQuantidade);
        }

        String valorRemuneracao = entity.getValorRemuneracao();
        if (valorRemuneracao != null) {
            stmt.bindString(9, valorRemuneracao);
        }

        Long dataStatusBonusVendasId = entity.getDataStatusBonusVendasId();
        if (dataStatusBonusVendasId != null) {
            stmt.bindLong(10, dataStatusBonusVendasId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version but for a raw Android SQLiteStatement; the
     * two must stay in step so both paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RealizadoBonusVendas entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }

        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(3, usuario);
        }

        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(4, item);
        }

        Integer tipoPorcentagem = entity.getTipoPorcentagem();
        if (tipoPorcentagem != null) {
            stmt.bindLong(5, tipoPorcentagem);
        }

        String porcentagem = entity.getPorcentagem();
        if (porcentagem != null) {
            stmt.bindString(6, porcentagem);
        }

        String valorAtingimento = entity.getValorAtingimento();
        if (valorAtingimento != null) {
            stmt.bindString(7, valorAtingimento);
        }

        Double realQuantidade = entity.getRealQuantidade();
        if (realQuantidade != null) {
            stmt.bindDouble(8, realQuantidade);
        }

        String valorRemuneracao = entity.getValorRemuneracao();
        if (valorRemuneracao != null) {
            stmt.bindString(9, valorRemuneracao);
        }

        Long dataStatusBonusVendasId = entity.getDataStatusBonusVendasId();
        if (dataStatusBonusVendasId != null) {
            stmt.bindLong(10, dataStatusBonusVendasId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+0; offset marks where this entity's columns begin in the cursor, so
        // the read still works when they do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RealizadoBonusVendas readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because the primitive getters cannot return
        // null, so without the check a NULL column would arrive as a number instead of null.
        RealizadoBonusVendas entity = new RealizadoBonusVendas( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // usuario
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tipoPorcentagem
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // porcentagem
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // valorAtingimento
                cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // realQuantidade
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // valorRemuneracao
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // dataStatusBonusVendasId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RealizadoBonusVendas entity, int offset) {
        // Overwrites every field of an existing instance in place, setting a field to null
        // wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUsuario(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTipoPorcentagem(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPorcentagem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setValorAtingimento(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRealQuantidade(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setValorRemuneracao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataStatusBonusVendasId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(RealizadoBonusVendas entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY it aliases SQLite's rowid, so the rowid from the
        // insert is the row's id; writing it back lets later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RealizadoBonusVendas entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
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
    public boolean hasKey(RealizadoBonusVendas entity) {
        // Unlike getKey, this reads the id directly, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao's update calls for this entity.
        return true;
    }

    /**
     * Internal query to resolve the "realizadoBonusVendasList" to-many relationship of DataStatusBonusVendas.
     */
    public List<RealizadoBonusVendas> _queryDataStatusBonusVendas_RealizadoBonusVendasList(Long dataStatusBonusVendasId) {
        // The lock covers only creating the shared query, so two threads arriving first cannot
        // both build it.
        synchronized (this) {
            if (dataStatusBonusVendas_RealizadoBonusVendasListQuery == null) {
                QueryBuilder<RealizadoBonusVendas> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DataStatusBonusVendasId.eq(null));
                dataStatusBonusVendas_RealizadoBonusVendasListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance owned by the calling thread, so setting
        // parameter 0 here does not disturb other threads using the cached query. Parameter 0 is
        // compared with DATA_STATUS_BONUS_VENDAS_ID: passing 5 lists every row whose
        // DATA_STATUS_BONUS_VENDAS_ID is 5, or an empty list if none has it.
        Query<RealizadoBonusVendas> query = dataStatusBonusVendas_RealizadoBonusVendasListQuery.forCurrentThread();
        query.setParameter(0, dataStatusBonusVendasId);
        return query.list();
    }

}
