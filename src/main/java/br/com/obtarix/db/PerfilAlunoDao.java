/*
 * Maps PerfilAluno objects to rows of the PERFIL_ALUNO table for greenDAO's AbstractDao, which
 * drives the calls below. On writes, bindValues copies the seven fields into statement parameters
 * 1 to 7. On reads, readEntity copies columns offset+0 to offset+6 back into an entity, and
 * attachEntity gives the entity this DAO's session so its delete, update, refresh and lazy list
 * getters can reach the database. Column order must agree across Properties, createTable, both
 * bindValues and both readEntity methods; changing one alone shifts values into the wrong fields.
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
 * DAO for table "PERFIL_ALUNO".
*/
public class PerfilAlunoDao extends AbstractDao<PerfilAluno, Long> {

    public static final String TABLENAME = "PERFIL_ALUNO";

    /**
     * Properties of entity PerfilAluno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position, matching the cursor offsets in
         * readEntity; the true flag marks "_id" as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdAluno = new Property(1, Integer.class, "idAluno", false, "ID_ALUNO");
        public final static Property Nome = new Property(2, String.class, "nome", false, "NOME");
        public final static Property Foto = new Property(3, String.class, "foto", false, "FOTO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property Ativo = new Property(5, Boolean.class, "ativo", false, "ATIVO");
        public final static Property Idade = new Property(6, String.class, "idade", false, "IDADE");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then passes null to
     * the entity.
     */
    private DaoSession daoSession;


    public PerfilAlunoDao(DaoConfig config) {
        super(config);
    }
    
    public PerfilAlunoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so a row inserted with a null id
        // gets a generated value, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PERFIL_ALUNO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_ALUNO\" INTEGER," + // 1: idAluno
                "\"NOME\" TEXT," + // 2: nome
                "\"FOTO\" TEXT," + // 3: foto
                "\"ID_CODIGO\" INTEGER," + // 4: idCodigo
                "\"ATIVO\" INTEGER," + // 5: ativo
                "\"IDADE\" TEXT);"); // 6: idade
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERFIL_ALUNO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PerfilAluno entity) {
        // Clearing first makes a null field leave its parameter unbound, so SQLite stores NULL
        // instead of a value bound earlier on the same reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(2, idAluno);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String foto = entity.getFoto();
        if (foto != null) {
            stmt.bindString(4, foto);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        String idade = entity.getIdade();
        if (idade != null) {
            stmt.bindString(7, idade);
        }
    }

    /**
     * Same binding as above, for the plain Android SQLiteStatement path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PerfilAluno entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idAluno = entity.getIdAluno();
        if (idAluno != null) {
            stmt.bindLong(2, idAluno);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        String foto = entity.getFoto();
        if (foto != null) {
            stmt.bindString(4, foto);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(6, ativo ? 1L: 0L);
        }
 
        String idade = entity.getIdade();
        if (idade != null) {
            stmt.bindString(7, idade);
        }
    }

    @Override
    protected final void attachEntity(PerfilAluno entity) {
        super.attachEntity(entity);
        // Replaces the session the entity picked up from the application when it was built; a null
        // session here clears the entity's myDao, so its delete, update and refresh then throw
        // DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PerfilAluno readEntity(Cursor cursor, int offset) {
        // offset is where this entity's seven columns begin in the cursor row; for example, with
        // offset 3, nome is read from column 5 and idade from column 9.
        PerfilAluno entity = new PerfilAluno(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idAluno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // foto
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // idCodigo
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // ativo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // idade
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PerfilAluno entity, int offset) {
        // Overwrites every field of an existing instance in place, so a NULL column resets the
        // matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdAluno(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setAtivo(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIdade(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PerfilAluno entity, long rowId) {
        // Stores the generated rowid as the entity's id, so an entity inserted with id null
        // afterwards holds its new key, for example 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PerfilAluno entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PerfilAluno entity) {
        // Reports false for an entity whose id is still null, such as one not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on this entity type.
        return true;
    }
    
}
