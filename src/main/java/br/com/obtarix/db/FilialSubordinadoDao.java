/*
 * Maps FilialSubordinado objects to rows of the FILIAL_SUBORDINADO SQLite table for greenDAO's
 * AbstractDao, which drives insert, update, load and query through the hooks defined here. Writes
 * go through bindValues, which copies each non-null property into a prepared statement by column
 * position. Reads go back through readKey and readEntity, which decode the same positions from a
 * cursor. The Properties ordinals, the column order in createTable, the bind positions and the
 * cursor offsets must stay aligned, so a new column has to take the same slot in all of them. One
 * lazily built query lists rows by their DATA_STATUS_JSON_FILIAL_SUBORDINADOS_ID value.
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

public class FilialSubordinadoDao extends AbstractDao<FilialSubordinado, Long> {

    public static final String TABLENAME = "FILIAL_SUBORDINADO";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key: true marks it as the key property, and its column "_id" is
         * declared INTEGER PRIMARY KEY, so SQLite uses it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Codigo = new Property(2, String.class, "codigo", false, "CODIGO");
        public final static Property Nome = new Property(3, String.class, "nome", false, "NOME");
        public final static Property Sigla = new Property(4, String.class, "sigla", false, "SIGLA");
        public final static Property Descricao = new Property(5, String.class, "descricao", false, "DESCRICAO");
        public final static Property IdEmpresa = new Property(6, Integer.class, "idEmpresa", false, "ID_EMPRESA");
        public final static Property IdCodigo = new Property(7, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * Foreign-key column read by the cached to-many query at the end of the class; createTable
         * gives it no REFERENCES clause, so the table itself does not check it.
         */
        public final static Property DataStatusJsonFilialSubordinadosId = new Property(8, Long.class, "dataStatusJsonFilialSubordinadosId", false, "DATA_STATUS_JSON_FILIAL_SUBORDINADOS_ID");
    }

    /**
     * Built on first use and then reused for every later call; creation is guarded by this DAO's
     * monitor.
     */
    private Query<FilialSubordinado> dataStatusJsonFilialSubordinado_FilialSubordinadoListQuery;

    public FilialSubordinadoDao(DaoConfig config) {
        super(config);
    }

    public FilialSubordinadoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILIAL_SUBORDINADO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ATIVO\" INTEGER," + // 1: ativo
                "\"CODIGO\" TEXT," + // 2: codigo
                "\"NOME\" TEXT," + // 3: nome
                "\"SIGLA\" TEXT," + // 4: sigla
                "\"DESCRICAO\" TEXT," + // 5: descricao
                "\"ID_EMPRESA\" INTEGER," + // 6: idEmpresa
                "\"ID_CODIGO\" INTEGER," + // 7: idCodigo
                "\"DATA_STATUS_JSON_FILIAL_SUBORDINADOS_ID\" INTEGER);"); // 8: dataStatusJsonFilialSubordinadosId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILIAL_SUBORDINADO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilialSubordinado entity) {
        // The statement is reused across entities and null properties are skipped below, so
        // without this reset a null field would keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite bind positions start at 1, so each property goes to its Properties ordinal
            // plus one. A null id is left unbound, which lets SQLite assign the row id on insert.
            stmt.bindLong(1, id);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0 in an INTEGER column; readEntity turns them back with
            // a non-zero test.
            stmt.bindLong(2, ativo ? 1L : 0L);
        }

        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(3, codigo);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(4, nome);
        }

        String sigla = entity.getSigla();
        if (sigla != null) {
            stmt.bindString(5, sigla);
        }

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }

        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            // Integer values widen to long for binding; readEntity reads them back with getInt.
            stmt.bindLong(7, idEmpresa);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }

        Long dataStatusJsonFilialSubordinadosId = entity.getDataStatusJsonFilialSubordinadosId();
        if (dataStatusJsonFilialSubordinadosId != null) {
            stmt.bindLong(9, dataStatusJsonFilialSubordinadosId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilialSubordinado entity) {
        // Same bindings as the DatabaseStatement version above, for the Android SQLiteStatement
        // path; any change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L : 0L);
        }

        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(3, codigo);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(4, nome);
        }

        String sigla = entity.getSigla();
        if (sigla != null) {
            stmt.bindString(5, sigla);
        }

        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }

        Integer idEmpresa = entity.getIdEmpresa();
        if (idEmpresa != null) {
            stmt.bindLong(7, idEmpresa);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(8, idCodigo);
        }

        Long dataStatusJsonFilialSubordinadosId = entity.getDataStatusJsonFilialSubordinadosId();
        if (dataStatusJsonFilialSubordinadosId != null) {
            stmt.bindLong(9, dataStatusJsonFilialSubordinadosId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor; offset lets that slice
        // start partway through a row, as when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FilialSubordinado readEntity(Cursor cursor, int offset) {
        // Builds a new instance from columns offset to offset+8 in Properties order, turning each
        // NULL column into a null field rather than 0 or false. For ATIVO, a stored 1 gives true,
        // 0 gives false and NULL gives null.
        FilialSubordinado entity = new FilialSubordinado( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // ativo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nome
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sigla
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descricao
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idEmpresa
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idCodigo
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // dataStatusJsonFilialSubordinadosId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FilialSubordinado entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the
        // constructor-based readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setCodigo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNome(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSigla(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescricao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdEmpresa(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdCodigo(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDataStatusJsonFilialSubordinadosId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(FilialSubordinado entity, long rowId) {
        // The row id SQLite assigned is written back into the entity, so an object inserted with a
        // null id carries its new key, say 42, afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilialSubordinado entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilialSubordinado entity) {
        // An entity counts as keyed only when its id is non-null; an id of 0 still counts.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh for this entity type.
        return true;
    }

    /**
     * Internal query to resolve the "filialSubordinadoList" to-many relationship of DataStatusJsonFilialSubordinado.
     */
    public List<FilialSubordinado> _queryDataStatusJsonFilialSubordinado_FilialSubordinadoList(Long dataStatusJsonFilialSubordinadosId) {
        // Locking on the DAO keeps two threads from both building and assigning the shared query
        // at once.
        synchronized (this) {
            if (dataStatusJsonFilialSubordinado_FilialSubordinadoListQuery == null) {
                QueryBuilder<FilialSubordinado> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real id is set on each call below.
                queryBuilder.where(Properties.DataStatusJsonFilialSubordinadosId.eq(null));
                dataStatusJsonFilialSubordinado_FilialSubordinadoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter here does not disturb other threads using the shared built query.
        Query<FilialSubordinado> query = dataStatusJsonFilialSubordinado_FilialSubordinadoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusJsonFilialSubordinadosId);
        // Runs the query and returns every matching row as a list.
        return query.list();
    }

}
