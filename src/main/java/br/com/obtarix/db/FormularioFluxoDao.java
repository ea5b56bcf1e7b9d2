/*
 * Maps FormularioFluxo objects to the FORMULARIO_FLUXO SQLite table for greenDAO. It creates and
 * drops the table, binds an entity's fields to statement slots for inserts and updates, and
 * rebuilds entities from cursor rows. Column order is fixed by Properties, and every bind index,
 * cursor offset and CREATE TABLE column must follow it. The key column is _id, copied back into
 * the entity after insert, and one cached query loads the rows that point at a given parent id.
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
 * DAO for table "FORMULARIO_FLUXO".
*/
public class FormularioFluxoDao extends AbstractDao<FormularioFluxo, Long> {

    public static final String TABLENAME = "FORMULARIO_FLUXO";

    /**
     * Properties of entity FormularioFluxo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column position: bind slots are this plus one and cursor reads
         * are offset plus this, so the numbers must stay contiguous and in table order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdFormulario = new Property(1, Integer.class, "idFormulario", false, "ID_FORMULARIO");
        public final static Property IdTipo = new Property(2, Integer.class, "idTipo", false, "ID_TIPO");
        public final static Property Tipo = new Property(3, String.class, "tipo", false, "TIPO");
        public final static Property Permite = new Property(4, Boolean.class, "permite", false, "PERMITE");
        public final static Property Ordem = new Property(5, Integer.class, "ordem", false, "ORDEM");
        public final static Property IdCodigo = new Property(6, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property DataStatusJsonFormularioFluxoId = new Property(7, Long.class, "dataStatusJsonFormularioFluxoId", false, "DATA_STATUS_JSON_FORMULARIO_FLUXO_ID");
    }

    /**
     * Built once on first use and reused afterwards; the lock in the relationship query method
     * guards its creation.
     */
    private Query<FormularioFluxo> dataStatusJsonFormularioFluxo_FormularioFluxoListQuery;

    public FormularioFluxoDao(DaoConfig config) {
        super(config);
    }
    
    public FormularioFluxoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row inserted
        // with no id gets one assigned, which updateKeyAfterInsert then copies back into the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"FORMULARIO_FLUXO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_FORMULARIO\" INTEGER," + // 1: idFormulario
                "\"ID_TIPO\" INTEGER," + // 2: idTipo
                "\"TIPO\" TEXT," + // 3: tipo
                "\"PERMITE\" INTEGER," + // 4: permite
                "\"ORDEM\" INTEGER," + // 5: ordem
                "\"ID_CODIGO\" INTEGER," + // 6: idCodigo
                "\"DATA_STATUS_JSON_FORMULARIO_FLUXO_ID\" INTEGER);"); // 7: dataStatusJsonFormularioFluxoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORMULARIO_FLUXO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FormularioFluxo entity) {
        // Statements are reused between rows, so old bindings are cleared first; any null field
        // below is skipped and its slot stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(2, idFormulario);
        }
 
        Integer idTipo = entity.getIdTipo();
        if (idTipo != null) {
            stmt.bindLong(3, idTipo);
        }
 
        String tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindString(4, tipo);
        }
 
        Boolean permite = entity.getPermite();
        // Booleans are stored as integers: true binds 1, false binds 0, and null leaves the column
        // NULL.
        if (permite != null) {
            stmt.bindLong(5, permite ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(6, ordem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Long dataStatusJsonFormularioFluxoId = entity.getDataStatusJsonFormularioFluxoId();
        if (dataStatusJsonFormularioFluxoId != null) {
            stmt.bindLong(8, dataStatusJsonFormularioFluxoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must keep the same slot numbers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FormularioFluxo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idFormulario = entity.getIdFormulario();
        if (idFormulario != null) {
            stmt.bindLong(2, idFormulario);
        }
 
        Integer idTipo = entity.getIdTipo();
        if (idTipo != null) {
            stmt.bindLong(3, idTipo);
        }
 
        String tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindString(4, tipo);
        }
 
        Boolean permite = entity.getPermite();
        if (permite != null) {
            stmt.bindLong(5, permite ? 1L: 0L);
        }
 
        Integer ordem = entity.getOrdem();
        if (ordem != null) {
            stmt.bindLong(6, ordem);
        }
 
        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(7, idCodigo);
        }
 
        Long dataStatusJsonFormularioFluxoId = entity.getDataStatusJsonFormularioFluxoId();
        if (dataStatusJsonFormularioFluxoId != null) {
            stmt.bindLong(8, dataStatusJsonFormularioFluxoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read as null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FormularioFluxo readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the row, so with offset 3 the id comes
        // from column 3 and permite from column 7; each NULL column gives a null field rather than
        // zero.
        FormularioFluxo entity = new FormularioFluxo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idFormulario
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tipo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // permite
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // ordem
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // idCodigo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // dataStatusJsonFormularioFluxoId
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the row in place, overwriting every field including the key.
     */
    @Override
    public void readEntity(Cursor cursor, FormularioFluxo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdFormulario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdTipo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTipo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
        entity.setPermite(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setOrdem(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdCodigo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDataStatusJsonFormularioFluxoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FormularioFluxo entity, long rowId) {
        // rowId is the value SQLite assigned to _id, so the entity carries its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FormularioFluxo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FormularioFluxo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that existing instances may be refilled through the in-place readEntity.
        return true;
    }
    
    /** Internal query to resolve the "FormularioFluxoList" to-many relationship of DataStatusJsonFormularioFluxo. */
    public List<FormularioFluxo> _queryDataStatusJsonFormularioFluxo_FormularioFluxoList(Long dataStatusJsonFormularioFluxoId) {
        synchronized (this) {
            if (dataStatusJsonFormularioFluxo_FormularioFluxoListQuery == null) {
                QueryBuilder<FormularioFluxo> queryBuilder = queryBuilder();
                // The eq(null) value is only a placeholder for parameter 0; each call replaces it
                // with the real parent id.
                queryBuilder.where(Properties.DataStatusJsonFormularioFluxoId.eq(null));
                dataStatusJsonFormularioFluxo_FormularioFluxoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query copy owned by the calling thread, so setting its
        // parameter does not disturb other threads sharing the cached query.
        Query<FormularioFluxo> query = dataStatusJsonFormularioFluxo_FormularioFluxoListQuery.forCurrentThread();
        query.setParameter(0, dataStatusJsonFormularioFluxoId);
        return query.list();
    }

}
