/*
 * Maps NivelGame entities to the NIVEL_GAME SQLite table for greenDAO. It creates and drops the
 * table, binds entity fields to insert and update statements, builds or refreshes entities from
 * cursor rows, and resolves the nivelGameList relation of DataStatusNivelGame. Column position is
 * the shared contract across the Properties ordinals, the createTable column order, the bind
 * indices (ordinal plus one) and the cursor offsets. Adding or reordering a column therefore means
 * changing all four together. AbstractDao calls these overrides during insert, load and refresh.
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
 * DAO for table "NIVEL_GAME".
*/
public class NivelGameDao extends AbstractDao<NivelGame, Long> {

    public static final String TABLENAME = "NIVEL_GAME";

    /**
     * Properties of entity NivelGame.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to column _id. Each Property's ordinal must equal
         * its column position in createTable and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nome = new Property(1, String.class, "nome", false, "NOME");
        public final static Property Pontuacao = new Property(2, String.class, "pontuacao", false, "PONTUACAO");
        public final static Property IdTipoNivel = new Property(3, Integer.class, "idTipoNivel", false, "ID_TIPO_NIVEL");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        /**
         * A Boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Ordem = new Property(6, Integer.class, "ordem", false, "ORDEM");
        /**
         * The column that the relation query below filters on to find the rows belonging to one
         * DataStatusNivelGame.
         */
        public final static Property NivelGameId = new Property(7, Long.class, "nivelGameId", false, "NIVEL_GAME_ID");
    }

    /**
     * Built once, on the first relation lookup, and then shared; each caller works on a per-thread
     * copy.
     */
    private Query<NivelGame> dataStatusNivelGame_NivelGameListQuery;

    public NivelGameDao(DaoConfig config) {
        super(config);
    }
    
    public NivelGameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting with
        // a null id gets a new rowid that updateKeyAfterInsert writes back to the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"NIVEL_GAME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOME\" TEXT," + // 1: nome
                "\"PONTUACAO\" TEXT," + // 2: pontuacao
                "\"ID_TIPO_NIVEL\" INTEGER," + // 3: idTipoNivel
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"ORDEM\" INTEGER," + // 6: ordem
                "\"NIVEL_GAME_ID\" INTEGER);"); // 7: nivelGameId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NIVEL_GAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NivelGame entity) {
        // Clears earlier bindings because the statement can be reused. A null field is then left
        // unbound and stored as NULL rather than keeping a previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are one-based, so the property with ordinal n goes to index n plus one;
            // the id, ordinal 0, binds to index 1.
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String pontuacao = entity.getPontuacao();
        if (pontuacao != null) {
            stmt.bindString(3, pontuacao);
        }
 
        Integer idTipoNivel = entity.getIdTipoNivel();
        if (idTipoNivel != null) {
            stmt.bindLong(4, idTipoNivel);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Stored as 1 for true and 0 for false; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(7, ordem);
        }
 
        Long nivelGameId = entity.getNivelGameId();
        if (nivelGameId != null) {
            stmt.bindLong(8, nivelGameId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement, so both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NivelGame entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String pontuacao = entity.getPontuacao();
        if (pontuacao != null) {
            stmt.bindString(3, pontuacao);
        }
 
        Integer idTipoNivel = entity.getIdTipoNivel();
        if (idTipoNivel != null) {
            stmt.bindLong(4, idTipoNivel);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(7, ordem);
        }
 
        Long nivelGameId = entity.getNivelGameId();
        if (nivelGameId != null) {
            stmt.bindLong(8, nivelGameId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; offset shifts that block
        // when the cursor has other columns in front of it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NivelGame readEntity(Cursor cursor, int offset) {
        // Each column is tested for NULL first, so absent values come back as null rather than 0
        // or false. With offset 8, for example, the id is read from column 8 and nome from column
        // 9.
        NivelGame entity = new NivelGame( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pontuacao
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoNivel
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ordem
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // nivelGameId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NivelGame entity, int offset) {
        // Overwrites an existing instance in place from the row, using the same column order as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPontuacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdTipoNivel(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setOrdem(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setNivelGameId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NivelGame entity, long rowId) {
        // Stores the rowid that SQLite assigned as the entity's id, so later update and delete
        // calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NivelGame entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NivelGame entity) {
        // Unlike getKey, this dereferences entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "nivelGameList" to-many relationship of DataStatusNivelGame. */
    public List<NivelGame> _queryDataStatusNivelGame_NivelGameList(Long nivelGameId) {
        // The lock guards only the one-time build, so two threads cannot both create the shared
        // query.
        synchronized (this) {
            if (dataStatusNivelGame_NivelGameListQuery == null) {
                QueryBuilder<NivelGame> queryBuilder = queryBuilder();
                // Null is a placeholder for the single parameter; setParameter fills in the real
                // value on each call.
                queryBuilder.where(Properties.NivelGameId.eq(null));
                dataStatusNivelGame_NivelGameListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not race with other threads using the shared one.
        Query<NivelGame> query = dataStatusNivelGame_NivelGameListQuery.forCurrentThread();
        // Index 0 is the only parameter, the one from the single where condition.
        query.setParameter(0, nivelGameId);
        return query.list();
    }

}
