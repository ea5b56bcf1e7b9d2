/*
 * Maps Ranking objects to and from rows of the RANKING table for greenDAO's AbstractDao, keyed by
 * the Long in the _id column. Several parts follow one 13-column sequence: the Properties
 * ordinals, the column order in createTable, the 1-based indexes in both bindValues methods and
 * the cursor offsets in both readEntity methods. A change to one of them must be made to all.
 * Inserts and updates go through bindValues, loads go through readEntity, and attachEntity stores
 * the session on each Ranking the DAO attaches. _queryRanking_RankingList fetches the Ranking rows
 * whose RANKING_ID holds a given parent id, reusing one lazily built query.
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
 * DAO for table "RANKING".
 */
public class RankingDao extends AbstractDao<Ranking, Long> {

    public static final String TABLENAME = "RANKING";

    /**
     * Properties of entity Ranking.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) mapped to _id. Each ordinal is also
         * the column's cursor offset and one less than its bind index, so Pontos at ordinal 6 is
         * read at offset + 6 and bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Usuario = new Property(1, String.class, "usuario", false, "USUARIO");
        public final static Property Imagem = new Property(2, String.class, "imagem", false, "IMAGEM");
        public final static Property Cargo = new Property(3, String.class, "cargo", false, "CARGO");
        public final static Property Filial = new Property(4, String.class, "filial", false, "FILIAL");
        public final static Property Posicao = new Property(5, Integer.class, "posicao", false, "POSICAO");
        public final static Property Pontos = new Property(6, Integer.class, "pontos", false, "PONTOS");
        public final static Property IdTipoRanking = new Property(7, Integer.class, "idTipoRanking", false, "ID_TIPO_RANKING");
        /**
         * A Boolean kept in an INTEGER column as 1 or 0; bindValues writes it and readEntity reads
         * it back.
         */
        public final static Property Ativo = new Property(8, Boolean.class, "ativo", false, "ATIVO");
        public final static Property IdCodigo = new Property(9, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property IdUsuario = new Property(10, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdTipoNivel = new Property(11, Integer.class, "idTipoNivel", false, "ID_TIPO_NIVEL");
        /**
         * Holds the id of a parent Ranking; _queryRanking_RankingList filters on this column.
         */
        public final static Property RankingId = new Property(12, Long.class, "rankingId", false, "RANKING_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryRanking_RankingList and shared by all threads afterwards;
     * each thread takes its own copy through forCurrentThread.
     */
    private Query<Ranking> ranking_RankingListQuery;

    public RankingDao(DaoConfig config) {
        super(config);
    }
    
    public RankingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "RANKING" (...), so
        // a second call leaves an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's row id, which is why
        // updateKeyAfterInsert can copy the insert's row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"RANKING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USUARIO\" TEXT," + // 1: usuario
                "\"IMAGEM\" TEXT," + // 2: imagem
                "\"CARGO\" TEXT," + // 3: cargo
                "\"FILIAL\" TEXT," + // 4: filial
                "\"POSICAO\" INTEGER," + // 5: posicao
                "\"PONTOS\" INTEGER," + // 6: pontos
                "\"ID_TIPO_RANKING\" INTEGER," + // 7: idTipoRanking
                "\"ATIVO\" INTEGER," + // 8: ativo
                "\"ID_CODIGO\" INTEGER," + // 9: idCodigo
                "\"ID_USUARIO\" INTEGER," + // 10: idUsuario
                "\"ID_TIPO_NIVEL\" INTEGER," + // 11: idTipoNivel
                "\"RANKING_ID\" INTEGER);"); // 12: rankingId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RANKING\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Ranking entity) {
        // Clearing first means any field skipped below because it is null goes in as NULL, not as
        // a value bound earlier on this statement.
        stmt.clearBindings();
 
        // A null id leaves _id NULL, which lets SQLite assign the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(2, usuario);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(3, imagem);
        }
 
        String cargo = entity.getCargo();
        if (cargo != null) {
            stmt.bindString(4, cargo);
        }
 
        String filial = entity.getFilial();
        if (filial != null) {
            stmt.bindString(5, filial);
        }
 
        // Integer values widen to long for bindLong; readEntity narrows them back with getInt.
        Integer posicao = entity.getPosicao();
        if (posicao != null) {
            stmt.bindLong(6, posicao);
        }
 
        Integer pontos = entity.getPontos();
        if (pontos != null) {
            stmt.bindLong(7, pontos);
        }
 
        Integer idTipoRanking = entity.getIdTipoRanking();
        if (idTipoRanking != null) {
            stmt.bindLong(8, idTipoRanking);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true binds 1 and false binds 0. A null Boolean stays NULL, so the column has three
            // states.
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(10, idCodigo);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(11, idUsuario);
        }
 
        Integer idTipoNivel = entity.getIdTipoNivel();
        if (idTipoNivel != null) {
            stmt.bindLong(12, idTipoNivel);
        }
 
        Long rankingId = entity.getRankingId();
        if (rankingId != null) {
            stmt.bindLong(13, rankingId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Ranking entity) {
        // Same bindings as the DatabaseStatement version, here for the Android SQLiteStatement
        // path; an index or field changed in one must change in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(2, usuario);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(3, imagem);
        }
 
        String cargo = entity.getCargo();
        if (cargo != null) {
            stmt.bindString(4, cargo);
        }
 
        String filial = entity.getFilial();
        if (filial != null) {
            stmt.bindString(5, filial);
        }
 
        Integer posicao = entity.getPosicao();
        if (posicao != null) {
            stmt.bindLong(6, posicao);
        }
 
        Integer pontos = entity.getPontos();
        if (pontos != null) {
            stmt.bindLong(7, pontos);
        }
 
        Integer idTipoRanking = entity.getIdTipoRanking();
        if (idTipoRanking != null) {
            stmt.bindLong(8, idTipoRanking);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(9, ativo ? 1L: 0L);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(10, idCodigo);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(11, idUsuario);
        }
 
        Integer idTipoNivel = entity.getIdTipoNivel();
        if (idTipoNivel != null) {
            stmt.bindLong(12, idTipoNivel);
        }
 
        Long rankingId = entity.getRankingId();
        if (rankingId != null) {
            stmt.bindLong(13, rankingId);
        }
    }

    @Override
    protected final void attachEntity(Ranking entity) {
        // The superclass step runs first, then the session is stored on the entity itself; it is
        // null when this DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so _id is read at offset
        // + 0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Ranking readEntity(Cursor cursor, int offset) {
        // Builds a new Ranking from the 13 columns starting at offset, passed in ordinal order to
        // match the constructor's parameters. Each NULL column becomes a null field rather than 0
        // or false, and for ativo any nonzero stored value reads as true.
        Ranking entity = new Ranking( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // usuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imagem
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cargo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filial
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // posicao
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // pontos
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // idTipoRanking
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // ativo
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // idCodigo
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idUsuario
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // idTipoNivel
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // rankingId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Ranking entity, int offset) {
        // Refills an existing Ranking in place from the same column layout, overwriting every
        // field including id; NULL columns set fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsuario(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImagem(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCargo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilial(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosicao(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPontos(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdTipoRanking(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAtivo(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIdCodigo(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIdUsuario(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIdTipoNivel(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRankingId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Ranking entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Writing it into the entity lets a
        // Ranking inserted with a null id carry its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Ranking entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Ranking entity) {
        // Requires a non-null entity; returns false while no id is set, as for a Ranking not yet
        // inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reported as true, so the base class treats Ranking entities as updatable.
        return true;
    }
    
    /** Internal query to resolve the "rankingList" to-many relationship of Ranking. */
    public List<Ranking> _queryRanking_RankingList(Long rankingId) {
        // Locking on the DAO lets only one thread build and store the shared query when several
        // make their first call at once.
        synchronized (this) {
            if (ranking_RankingListQuery == null) {
                QueryBuilder<Ranking> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real parent id is set on each call
                // below.
                queryBuilder.where(Properties.RankingId.eq(null));
                ranking_RankingListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setting its parameter
        // does not disturb other threads using the shared one.
        Query<Ranking> query = ranking_RankingListQuery.forCurrentThread();
        // Passing 5 runs the query for rows whose RANKING_ID is 5. Passing null binds NULL, and
        // since RANKING_ID = NULL is never true in SQL, the result is empty.
        query.setParameter(0, rankingId);
        // Loads every matching row as a Ranking; no matches gives an empty list.
        return query.list();
    }

}
