/*
 * Maps CameraStatus objects to rows of the CAMERA_STATUS table for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, loads and updates entities. The eleven Properties ordinals,
 * the columns in createTable, the 1-based indexes in bindValues and the cursor offsets in
 * readEntity follow one order, so a change to any of them must be repeated in the others. Ten
 * columns hold nullable Long values, and ativo is a Boolean kept as INTEGER 0 or 1. A null field
 * is left unbound, stored as NULL and read back as null. The _id column is the key and receives
 * SQLite's row id after an insert.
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
 * DAO for table "CAMERA_STATUS".
*/
public class CameraStatusDao extends AbstractDao<CameraStatus, Long> {

    /**
     * The same name appears again as separate literals in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "CAMERA_STATUS";

    /**
     * Properties of entity CameraStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; "_id" is the column that readKey, getKey and
         * hasKey rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionarioId = new Property(1, Long.class, "questionarioId", false, "QUESTIONARIO_ID");
        public final static Property CategoriaSubCategoriaId = new Property(2, Long.class, "categoriaSubCategoriaId", false, "CATEGORIA_SUB_CATEGORIA_ID");
        public final static Property SubCategoriaMarcaId = new Property(3, Long.class, "subCategoriaMarcaId", false, "SUB_CATEGORIA_MARCA_ID");
        public final static Property ObjetoProdutoId = new Property(4, Long.class, "objetoProdutoId", false, "OBJETO_PRODUTO_ID");
        public final static Property QuestionarioCriterioId = new Property(5, Long.class, "questionarioCriterioId", false, "QUESTIONARIO_CRITERIO_ID");
        public final static Property FormularioId = new Property(6, Long.class, "formularioId", false, "FORMULARIO_ID");
        public final static Property ControladorId = new Property(7, Long.class, "controladorId", false, "CONTROLADOR_ID");
        public final static Property ProcessoId = new Property(8, Long.class, "processoId", false, "PROCESSO_ID");
        public final static Property AtividadeId = new Property(9, Long.class, "atividadeId", false, "ATIVIDADE_ID");
        /**
         * Declared Boolean, but its column is INTEGER; bindValues and readEntity convert between
         * the two.
         */
        public final static Property Ativo = new Property(10, Boolean.class, "ativo", false, "ATIVO");
    };


    public CameraStatusDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Gives AbstractDao the DaoSession as well as the table configuration.
     */
    public CameraStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" an alias for SQLite's rowid, so a row inserted with no
        // id gets one assigned. ATIVO has no CHECK, so it may hold any integer, and readEntity
        // treats any non-zero value as true.
        db.execSQL("CREATE TABLE " + constraint + "\"CAMERA_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTIONARIO_ID\" INTEGER," + // 1: questionarioId
                "\"CATEGORIA_SUB_CATEGORIA_ID\" INTEGER," + // 2: categoriaSubCategoriaId
                "\"SUB_CATEGORIA_MARCA_ID\" INTEGER," + // 3: subCategoriaMarcaId
                "\"OBJETO_PRODUTO_ID\" INTEGER," + // 4: objetoProdutoId
                "\"QUESTIONARIO_CRITERIO_ID\" INTEGER," + // 5: questionarioCriterioId
                "\"FORMULARIO_ID\" INTEGER," + // 6: formularioId
                "\"CONTROLADOR_ID\" INTEGER," + // 7: controladorId
                "\"PROCESSO_ID\" INTEGER," + // 8: processoId
                "\"ATIVIDADE_ID\" INTEGER," + // 9: atividadeId
                "\"ATIVO\" INTEGER);"); // 10: ativo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMERA_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CameraStatus entity) {
        // Null fields are skipped, so clearing comes first; otherwise a reused statement could
        // carry the last entity's value in a slot this entity leaves null, where a cleared slot is
        // NULL.
        stmt.clearBindings();
 
        // Each index is the Property ordinal plus one, from id at 1 to ativo at 11; a null id
        // stays NULL so SQLite picks the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long questionarioId = entity.getQuestionarioId();
        if (questionarioId != null) {
            stmt.bindLong(2, questionarioId);
        }
 
        Long categoriaSubCategoriaId = entity.getCategoriaSubCategoriaId();
        if (categoriaSubCategoriaId != null) {
            stmt.bindLong(3, categoriaSubCategoriaId);
        }
 
        Long subCategoriaMarcaId = entity.getSubCategoriaMarcaId();
        if (subCategoriaMarcaId != null) {
            stmt.bindLong(4, subCategoriaMarcaId);
        }
 
        Long objetoProdutoId = entity.getObjetoProdutoId();
        if (objetoProdutoId != null) {
            stmt.bindLong(5, objetoProdutoId);
        }
 
        Long questionarioCriterioId = entity.getQuestionarioCriterioId();
        if (questionarioCriterioId != null) {
            stmt.bindLong(6, questionarioCriterioId);
        }
 
        Long formularioId = entity.getFormularioId();
        if (formularioId != null) {
            stmt.bindLong(7, formularioId);
        }
 
        Long controladorId = entity.getControladorId();
        if (controladorId != null) {
            stmt.bindLong(8, controladorId);
        }
 
        Long processoId = entity.getProcessoId();
        if (processoId != null) {
            stmt.bindLong(9, processoId);
        }
 
        Long atividadeId = entity.getAtividadeId();
        if (atividadeId != null) {
            stmt.bindLong(10, atividadeId);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // The Boolean is stored as an integer: true becomes 1 and false becomes 0, and null is
            // left unbound and so is NULL.
            stmt.bindLong(11, ativo ? 1L: 0L);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must bind the
     * same indexes in the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CameraStatus entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long questionarioId = entity.getQuestionarioId();
        if (questionarioId != null) {
            stmt.bindLong(2, questionarioId);
        }
 
        Long categoriaSubCategoriaId = entity.getCategoriaSubCategoriaId();
        if (categoriaSubCategoriaId != null) {
            stmt.bindLong(3, categoriaSubCategoriaId);
        }
 
        Long subCategoriaMarcaId = entity.getSubCategoriaMarcaId();
        if (subCategoriaMarcaId != null) {
            stmt.bindLong(4, subCategoriaMarcaId);
        }
 
        Long objetoProdutoId = entity.getObjetoProdutoId();
        if (objetoProdutoId != null) {
            stmt.bindLong(5, objetoProdutoId);
        }
 
        Long questionarioCriterioId = entity.getQuestionarioCriterioId();
        if (questionarioCriterioId != null) {
            stmt.bindLong(6, questionarioCriterioId);
        }
 
        Long formularioId = entity.getFormularioId();
        if (formularioId != null) {
            stmt.bindLong(7, formularioId);
        }
 
        Long controladorId = entity.getControladorId();
        if (controladorId != null) {
            stmt.bindLong(8, controladorId);
        }
 
        Long processoId = entity.getProcessoId();
        if (processoId != null) {
            stmt.bindLong(9, processoId);
        }
 
        Long atividadeId = entity.getAtividadeId();
        if (atividadeId != null) {
            stmt.bindLong(10, atividadeId);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(11, ativo ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CameraStatus readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's eleven columns begin; with offset 0, id is column 0 and
        // ativo column 10. isNull is checked first so NULL stays null. For ativo, getShort(...) !=
        // 0 maps 1 to true, 0 to false and any other non-zero value to true.
        CameraStatus entity = new CameraStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // questionarioId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // categoriaSubCategoriaId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // subCategoriaMarcaId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // objetoProdutoId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // questionarioCriterioId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // formularioId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // controladorId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // processoId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // atividadeId
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // ativo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CameraStatus entity, int offset) {
        // Refills an existing instance in place; the column-to-setter order must match the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionarioId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategoriaSubCategoriaId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSubCategoriaMarcaId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setObjetoProdutoId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setQuestionarioCriterioId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFormularioId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setControladorId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setProcessoId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setAtividadeId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        // Same conversion as above: NULL gives null, 0 gives false and any other value gives true.
        entity.setAtivo(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CameraStatus entity, long rowId) {
        // Since _id aliases rowid, the returned row id is the key: an insert with a null id that
        // lands on row 23 leaves the entity with id 23.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CameraStatus entity) {
        // A null entity gives a null key and does not throw.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CameraStatus entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows AbstractDao to write changes to entities it has already loaded.
        return true;
    }
    
}
