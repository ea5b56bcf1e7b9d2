/*
 * Maps ExercicioImagem objects to and from rows of the EXERCICIO_IMAGEM SQLite table, supplying
 * the hooks greenDAO's AbstractDao calls when it inserts, updates, reads and keys entities. A
 * single column order runs through the Property ordinals, the CREATE TABLE statement, the 1-based
 * bind positions in bindValues and the 0-based cursor offsets in readEntity. After an insert, the
 * new SQLite row id is written back into the entity's id. A lazily built, cached query lists the
 * images whose EXERCICIO_ID equals a given value, so the Exercicio side can resolve its image
 * list.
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
 * DAO for table "EXERCICIO_IMAGEM".
 */
public class ExercicioImagemDao extends AbstractDao<ExercicioImagem, Long> {

    public static final String TABLENAME = "EXERCICIO_IMAGEM";

    /**
     * Properties of entity ExercicioImagem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity; Id is the only property flagged as primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdExercicio = new Property(1, Integer.class, "idExercicio", false, "ID_EXERCICIO");
        public final static Property GUID = new Property(2, String.class, "GUID", false, "GUID");
        public final static Property Imagem = new Property(3, String.class, "imagem", false, "IMAGEM");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property ExercicioId = new Property(6, Long.class, "exercicioId", false, "EXERCICIO_ID");
    }

    /**
     * Built once by _queryExercicio_ExercicioImagemList and then shared by all threads; it is only
     * read through forCurrentThread, so parameter changes stay per thread.
     */
    private Query<ExercicioImagem> exercicio_ExercicioImagemListQuery;

    public ExercicioImagemDao(DaoConfig config) {
        super(config);
    }
    
    public ExercicioImagemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running createTable against a database that already has the table
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting
        // with no id bound gets a generated id; ATIVO holds booleans as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"EXERCICIO_IMAGEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_EXERCICIO\" INTEGER," + // 1: idExercicio
                "\"GUID\" TEXT," + // 2: GUID
                "\"IMAGEM\" TEXT," + // 3: imagem
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"EXERCICIO_ID\" INTEGER);"); // 6: exercicioId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXERCICIO_IMAGEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExercicioImagem entity) {
        // The statement is reused across entities, so clearing first makes every null field below
        // go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idExercicio = entity.getIdExercicio();
        if (idExercicio != null) {
            stmt.bindLong(2, idExercicio);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(3, GUID);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(4, imagem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; a null ativo leaves the column NULL, which reads
            // back as null rather than false.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long exercicioId = entity.getExercicioId();
        if (exercicioId != null) {
            stmt.bindLong(7, exercicioId);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant, for the raw Android statement; the positions
     * in both methods must stay in step with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExercicioImagem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idExercicio = entity.getIdExercicio();
        if (idExercicio != null) {
            stmt.bindLong(2, idExercicio);
        }
 
        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(3, GUID);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(4, imagem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        Long exercicioId = entity.getExercicioId();
        if (exercicioId != null) {
            stmt.bindLong(7, exercicioId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the key is read from
        // offset + 0; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExercicioImagem readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so SQL NULL becomes Java null instead of 0 or
        // false; ativo is true for any non-zero value, e.g. 1 gives true and 0 gives false.
        ExercicioImagem entity = new ExercicioImagem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idExercicio
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GUID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imagem
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // exercicioId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExercicioImagem entity, int offset) {
        // Writes the same column mapping into an existing instance instead of creating one, so a
        // caller can reload an entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdExercicio(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGUID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImagem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setExercicioId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExercicioImagem entity, long rowId) {
        // Gives the entity the key SQLite assigned, e.g. an entity inserted with id null and given
        // row 5 now has id 5 and counts as having a key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExercicioImagem entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ExercicioImagem entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to issue updates for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "exercicioImagemList" to-many relationship of Exercicio. */
    public List<ExercicioImagem> _queryExercicio_ExercicioImagemList(Long exercicioId) {
        // The lock ensures only one thread builds and stores the shared query; later calls skip
        // the build.
        synchronized (this) {
            if (exercicio_ExercicioImagemListQuery == null) {
                QueryBuilder<ExercicioImagem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real value is set on each call below.
                queryBuilder.where(Properties.ExercicioId.eq(null));
                exercicio_ExercicioImagemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a query instance owned by the calling thread, so setting
        // parameter 0 cannot race with another thread using the shared query.
        Query<ExercicioImagem> query = exercicio_ExercicioImagemListQuery.forCurrentThread();
        query.setParameter(0, exercicioId);
        return query.list();
    }

}
