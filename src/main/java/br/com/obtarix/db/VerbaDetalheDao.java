/*
 * Maps VerbaDetalhe objects to the VERBA_DETALHE SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable define the schema. bindValues writes an entity's fields into statement
 * parameters 1 to 11, and readEntity reads the same eleven columns back from a cursor. The
 * Properties ordinals tie both to the column order, so a new column must be added at the same
 * position in all four places. After an insert, updateKeyAfterInsert copies the SQLite row id into
 * the entity, and _queryVerba_VerbaDetalheList lazily builds one shared query and reuses it per
 * thread to list rows by verbaId.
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

public class VerbaDetalheDao extends AbstractDao<VerbaDetalhe, Long> {

    public static final String TABLENAME = "VERBA_DETALHE";

    public VerbaDetalheDao(DaoConfig config) {
        super(config);
    }

    public VerbaDetalheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Cached query for the list lookup, built on first use and then shared; it is only assigned
     * inside synchronized(this).
     */
    private Query<VerbaDetalhe> verba_VerbaDetalheListQuery;

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the row id and fills it when an
        // insert leaves it NULL; ATIVO is INTEGER because booleans are stored as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"VERBA_DETALHE\" (" + "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ID_CODIGO\" INTEGER," + "\"ID_VERBA_DIARIA\" INTEGER," + "\"ID_VERBA\" INTEGER," +
                "\"ID_TIPO_VERBA\" INTEGER," + "\"TIPO_VERBA\" TEXT," +
                "\"VERBA\" REAL," + "\"ATIVO\" INTEGER," + "\"DATA_ATUALIZACAO\" TEXT," + "\"DATA_INCLUSAO\" TEXT," + "\"VERBA_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERBA_DETALHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VerbaDetalhe entity) {
        // Clearing first matters because a statement can be reused: a null field is simply not
        // bound, so without this it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        // Each parameter index is the Properties ordinal plus one; an entity with id null leaves
        // parameter 1 NULL, so SQLite assigns a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }

        Integer idVerbaDiaria = entity.getIdVerbaDiaria();
        if (idVerbaDiaria != null) {
            stmt.bindLong(3, idVerbaDiaria);
        }

        Integer idVerba = entity.getIdVerba();
        if (idVerba != null) {
            stmt.bindLong(4, idVerba);
        }

        Integer idTipoVerba = entity.getIdTipoVerba();
        if (idTipoVerba != null) {
            stmt.bindLong(5, idTipoVerba);
        }

        String tipoVerba = entity.getTipoVerba();
        if (tipoVerba != null) {
            stmt.bindString(6, tipoVerba);
        }

        Double verba = entity.getVerba();
        if (verba != null) {
            stmt.bindDouble(7, verba);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans go in as 1 or 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(8, ativo ? 1L : 0L);
        }

        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(9, dataAtualizacao);
        }

        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(10, dataInclusao);
        }

        Long verbaId = entity.getVerbaId();
        if (verbaId != null) {
            stmt.bindLong(11, verbaId);
        }
    }

    /**
     * Same binding as the method above, for Android's own SQLiteStatement instead of greenDAO's
     * Database wrapper; both must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VerbaDetalhe entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(2, idCodigo);
        }

        Integer idVerbaDiaria = entity.getIdVerbaDiaria();
        if (idVerbaDiaria != null) {
            stmt.bindLong(3, idVerbaDiaria);
        }

        Integer idVerba = entity.getIdVerba();
        if (idVerba != null) {
            stmt.bindLong(4, idVerba);
        }

        Integer idTipoVerba = entity.getIdTipoVerba();
        if (idTipoVerba != null) {
            stmt.bindLong(5, idTipoVerba);
        }

        String tipoVerba = entity.getTipoVerba();
        if (tipoVerba != null) {
            stmt.bindString(6, tipoVerba);
        }

        Double verba = entity.getVerba();
        if (verba != null) {
            stmt.bindDouble(7, verba);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(8, ativo ? 1L : 0L);
        }

        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(9, dataAtualizacao);
        }

        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(10, dataInclusao);
        }

        Long verbaId = entity.getVerbaId();
        if (verbaId != null) {
            stmt.bindLong(11, verbaId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start partway through a row, for example after another table's
        // columns in a join; column offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VerbaDetalhe readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, because getInt or getDouble on a NULL
        // column could return 0 and turn a missing value into a real number.
        VerbaDetalhe entity = new VerbaDetalhe(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idCodigo
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idVerbaDiaria
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idVerba
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoVerba
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tipoVerba
                cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // verba
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // ativo
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataAtualizacao
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataInclusao
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // verbaId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VerbaDetalhe entity, int offset) {
        // Refills an existing instance instead of creating one, in the same column order as the
        // constructor call above; fields with no column, such as idTipoCargo, keep whatever they
        // held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdCodigo(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdVerbaDiaria(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdVerba(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdTipoVerba(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTipoVerba(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVerba(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setAtivo(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDataInclusao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVerbaId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(VerbaDetalhe entity, long rowId) {
        // Stores the new row id back so the entity can be updated or deleted by key right after
        // insert; inserting with id null and getting row id 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VerbaDetalhe entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VerbaDetalhe entity) {
        // Returns false when id is null, as for an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public List<VerbaDetalhe> _queryVerba_VerbaDetalheList(Long verbaId) {
        // The lazy build runs under a lock so that two threads cannot each build a query and
        // overwrite the cached one.
        synchronized (this) {
            if (verba_VerbaDetalheListQuery == null) {
                QueryBuilder<VerbaDetalhe> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 as a placeholder; the real value is set on
                // each call below.
                queryBuilder.where(Properties.VerbaId.eq(null));
                verba_VerbaDetalheListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to this thread, so setting the parameter here does
        // not change the query another thread is running.
        Query<VerbaDetalhe> query = verba_VerbaDetalheListQuery.forCurrentThread();
        // A null verbaId makes the condition VERBA_ID = NULL, which SQL never treats as true, so
        // the list comes back empty.
        query.setParameter(0, verbaId);
        return query.list();
    }

    public static class Properties {
        /**
         * Ordinals 0 to 10 match the column order in createTable and the cursor offsets in
         * readEntity; the true flag marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdCodigo = new Property(1, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdVerbaDiaria = new Property(2, Integer.class, "idVerbaDiaria", false, "ID_VERBA_DIARIA");
        public final static Property IdVerba = new Property(3, Integer.class, "idVerba", false, "ID_VERBA");
        public final static Property IdTipoVerba = new Property(4, Integer.class, "idTipoVerba", false, "ID_TIPO_VERBA");
        public final static Property TipoVerba = new Property(5, String.class, "tipoVerba", false, "TIPO_VERBA");
        public final static Property Verba = new Property(6, Double.class, "verba", false, "VERBA");
        public final static Property Ativo = new Property(7, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(8, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(9, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property VerbaId = new Property(10, Long.class, "verbaId", false, "VERBA_ID");
    }

}
