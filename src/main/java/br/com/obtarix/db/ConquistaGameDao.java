/*
 * Maps ConquistaGame objects to rows of the CONQUISTA_GAME SQLite table for greenDAO, with the
 * long _id column as the key. The static createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity into a prepared statement by position, and readKey and
 * readEntity copy a cursor row back, so all of them must keep the same six-column order. One
 * lazily built, shared query lists the rows whose PERFIL_RANKING_ID equals a given value.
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

public class ConquistaGameDao extends AbstractDao<ConquistaGame, Long> {

    public static final String TABLENAME = "CONQUISTA_GAME";

    /**
     * Each Property's first argument is its column ordinal. It equals the column's position in the
     * CREATE TABLE text, the offset added in readEntity, and the bind index minus one in
     * bindValues, so adding or moving a column means changing all of these together.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public static final Property IdTipoConquista = new Property(2, Integer.class, "idTipoConquista", false, "ID_TIPO_CONQUISTA");
        public static final Property IdCodigo = new Property(3, Integer.class, "idCodigo", false, "ID_CODIGO");
        public static final Property Ativo = new Property(4, Boolean.class, "ativo", false, "ATIVO");
        public static final Property PerfilRankingId = new Property(5, Long.class, "perfilRankingId", false, "PERFIL_RANKING_ID");
    }

    /**
     * Query for the perfilRanking_ConquistaGameList relation.
     */
    private Query<ConquistaGame> perfilRanking_ConquistaGameListQuery;

    public ConquistaGameDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao; the single-argument constructor supplies none.
     */
    public ConquistaGameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it itself when an
        // insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONQUISTA_GAME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"ID_TIPO_CONQUISTA\" INTEGER," + // 2: idTipoConquista
                "\"ID_CODIGO\" INTEGER," + // 3: idCodigo
                "\"ATIVO\" INTEGER," + // 4: ativo
                "\"PERFIL_RANKING_ID\" INTEGER);"); // 5: perfilRankingId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONQUISTA_GAME\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConquistaGame entity) {
        // Clearing first matters because the statement is reused: a field skipped below because it
        // is null then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // Bind indices are 1-based, so Property ordinal n binds at n + 1. A null id stays NULL,
        // which lets SQLite choose the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idTipoConquista = entity.getIdTipoConquista();
        if (idTipoConquista != null) {
            stmt.bindLong(3, idTipoConquista);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as integers: true binds 1, false binds 0, and null leaves the
            // column NULL.
            stmt.bindLong(5, ativo ? 1l : 0l);
        }

        Long perfilRankingId = entity.getPerfilRankingId();
        if (perfilRankingId != null) {
            stmt.bindLong(6, perfilRankingId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConquistaGame entity){
        // Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement;
        // the two must stay in step so rows are the same whichever path writes them.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }

        Integer idTipoConquista = entity.getIdTipoConquista();
        if (idTipoConquista != null) {
            stmt.bindLong(3, idTipoConquista);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(4, idCodigo);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(5, ativo ? 1l : 0l);
        }

        Long perfilRankingId = entity.getPerfilRankingId();
        if (perfilRankingId != null) {
            stmt.bindLong(6, perfilRankingId);
        }

    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query, so
        // the key is the column at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ConquistaGame readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first because the primitive getters turn NULL into 0. With
        // offset 3, for example, columns 3 to 8 feed id, nome, idTipoConquista, idCodigo, ativo
        // and perfilRankingId in that order.
        ConquistaGame entity = new ConquistaGame( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoConquista
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),// idCodigo
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // ativo
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // perfilRankingId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ConquistaGame entity, int offset) {
        // Overwrites an existing object in place, so a NULL column also resets the matching field
        // to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdTipoConquista(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdCodigo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Any nonzero stored value reads as true, matching the 1/0 that bindValues writes.
        entity.setAtivo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setPerfilRankingId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ConquistaGame entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity. An insert with a null id that
        // gets row 12 leaves the object with id 12.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ConquistaGame entity) {
        // A null entity yields a null key instead of failing.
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
    public boolean hasKey(ConquistaGame entity) {
        // Unlike getKey, this needs a non-null entity.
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
     * Internal query to resolve the "perfilRanking_ConquistaGameList" to-many relationship of ConquistaGame.
     */
    public List<ConquistaGame> _queryPerfilRanking_ConquistaGameList(Long perfilRankingId) {
        // Locking on the DAO means that when several threads make the first call at once, the
        // query is built only once; later calls find it already set.
        synchronized (this) {
            if (perfilRanking_ConquistaGameListQuery == null) {
                QueryBuilder<ConquistaGame> queryBuilder = queryBuilder();
                // eq(null) is only a placeholder. It becomes parameter 0, which each call replaces
                // through setParameter.
                queryBuilder.where(Properties.PerfilRankingId.eq(null));
                perfilRanking_ConquistaGameListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the shared query, so setting the
        // parameter here cannot change the value another thread runs with.
        Query<ConquistaGame> query = perfilRanking_ConquistaGameListQuery.forCurrentThread();
        query.setParameter(0, perfilRankingId);
        // A null perfilRankingId compares PERFIL_RANKING_ID = NULL, which is never true in SQL, so
        // the list comes back empty.
        return query.list();
    }

}
