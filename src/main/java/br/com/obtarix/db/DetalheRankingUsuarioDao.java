/*
 * Maps DetalheRankingUsuario objects to rows of one SQLite table for greenDAO, and maps rows back
 * to objects. The column order is fixed in three places that must stay aligned: the Properties
 * ordinals, the bind indexes in both bindValues methods, and the cursor offsets in readKey and
 * readEntity. Writes pass an entity through bindValues into a statement. Reads pass a cursor
 * through readEntity, and after an insert updateKeyAfterInsert copies the new row id back into the
 * entity. The session given to the two-argument constructor is kept and handed to each attached
 * entity.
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
 * DAO for table "DETALHE_RANKING_USUARIO".
*/
public class DetalheRankingUsuarioDao extends AbstractDao<DetalheRankingUsuario, Long> {

    public static final String TABLENAME = "DETALHE_RANKING_USUARIO";

    /**
     * Properties of entity DetalheRankingUsuario.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id. Each ordinal is also the column's
         * position among this entity's columns, so ordinal n is read at offset + n and bound at
         * index n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Pontos = new Property(2, Integer.class, "pontos", false, "PONTOS");
        public final static Property IdTipoNivel = new Property(3, Integer.class, "idTipoNivel", false, "ID_TIPO_NIVEL");
        public final static Property IdTipoDetalheRanking = new Property(4, Integer.class, "idTipoDetalheRanking", false, "ID_TIPO_DETALHE_RANKING");
        public final static Property IdCodigo = new Property(5, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(6, Boolean.class, "ativo", false, "ATIVO");
        public final static Property NomeNivel = new Property(7, String.class, "nomeNivel", false, "NOME_NIVEL");
        public final static Property Usuario = new Property(8, String.class, "usuario", false, "USUARIO");
    }

    /**
     * Only the two-argument constructor sets this field. With the one-argument constructor it
     * stays null, and attachEntity then passes null to the entity.
     */
    private DaoSession daoSession;


    public DetalheRankingUsuarioDao(DaoConfig config) {
        super(config);
    }
    
    public DetalheRankingUsuarioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against
        // a database that already has the table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert without an id
        // gets a fresh one. ATIVO is INTEGER because SQLite has no boolean type, and the flag is
        // stored as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"DETALHE_RANKING_USUARIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"PONTOS\" INTEGER," + // 2: pontos
                "\"ID_TIPO_NIVEL\" INTEGER," + // 3: idTipoNivel
                "\"ID_TIPO_DETALHE_RANKING\" INTEGER," + // 4: idTipoDetalheRanking
                "\"ID_CODIGO\" INTEGER," + // 5: idCodigo
                "\"ATIVO\" INTEGER," + // 6: ativo
                "\"NOME_NIVEL\" TEXT," + // 7: nomeNivel
                "\"USUARIO\" TEXT);"); // 8: usuario
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETALHE_RANKING_USUARIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetalheRankingUsuario entity) {
        // Statements are reused across entities, so earlier bindings are cleared first. A field
        // skipped below because it is null is then stored as SQL NULL, not as a value left over
        // from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal: id (ordinal 0) binds at 1,
            // pontos (ordinal 2) at 3, usuario (ordinal 8) at 9. A null id leaves slot 1 NULL, so
            // SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer pontos = entity.getPontos();
        if (pontos != null) {
            stmt.bindLong(3, pontos);
        }
 
        Integer idTipoNivel = entity.getIdTipoNivel();
        if (idTipoNivel != null) {
            stmt.bindLong(4, idTipoNivel);
        }
 
        Integer idTipoDetalheRanking = entity.getIdTipoDetalheRanking();
        if (idTipoDetalheRanking != null) {
            stmt.bindLong(5, idTipoDetalheRanking);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        String nomeNivel = entity.getNomeNivel();
        if (nomeNivel != null) {
            stmt.bindString(8, nomeNivel);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(9, usuario);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetalheRankingUsuario entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android statement type, so
        // any column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Integer pontos = entity.getPontos();
        if (pontos != null) {
            stmt.bindLong(3, pontos);
        }
 
        Integer idTipoNivel = entity.getIdTipoNivel();
        if (idTipoNivel != null) {
            stmt.bindLong(4, idTipoNivel);
        }
 
        Integer idTipoDetalheRanking = entity.getIdTipoDetalheRanking();
        if (idTipoDetalheRanking != null) {
            stmt.bindLong(5, idTipoDetalheRanking);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(6, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(7, ativo ? 1L: 0L);
        }
 
        String nomeNivel = entity.getNomeNivel();
        if (nomeNivel != null) {
            stmt.bindString(8, nomeNivel);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(9, usuario);
        }
    }

    @Override
    protected final void attachEntity(DetalheRankingUsuario entity) {
        super.attachEntity(entity);
        // After the base class attaches the entity, it receives the session held in daoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0 the key is
        // column 0; with offset 9, after nine columns of another entity, it is column 9. A NULL
        // key gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DetalheRankingUsuario readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first because getInt and getLong return 0 for NULL, which
        // would turn a missing value into a real 0.
        DetalheRankingUsuario entity = new DetalheRankingUsuario( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pontos
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // idTipoNivel
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idTipoDetalheRanking
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // idCodigo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // ativo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nomeNivel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // usuario
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DetalheRankingUsuario entity, int offset) {
        // Refills an existing instance in place, using the same mapping as the constructor-based
        // readEntity. A change to one must be mirrored in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPontos(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdTipoNivel(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setIdTipoDetalheRanking(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIdCodigo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAtivo(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setNomeNivel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUsuario(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DetalheRankingUsuario entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it in the entity makes later updates
        // and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DetalheRankingUsuario entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DetalheRankingUsuario entity) {
        // entity must be non-null, since it is dereferenced directly. A false result marks an
        // entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
