/*
 * Maps InOut objects to and from rows of the SQLite table IN_OUT through greenDAO's AbstractDao,
 * with a Long primary key. Each entry in Properties has an ordinal. That ordinal is also the
 * column's place in createTable, its statement bind position minus one, and its cursor offset in
 * readEntity, so all four must stay aligned. The two bindValues overloads write an entity's fields
 * before an insert or update, and the two readEntity methods rebuild or refill entities from query
 * rows. After an insert, updateKeyAfterInsert copies the row id SQLite assigned back into the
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
 * The generic arguments fix InOut as the entity and Long as the key type that readKey, getKey and
 * updateKeyAfterInsert must return.
 */
public class InOutDao extends AbstractDao<InOut, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "IN_OUT";

    /**
     * Properties of entity InOut.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, and it maps to the "_id" column. Every other
         * Property is a plain column whose ordinal is its fixed position in the row layout.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdTipoStatusLocalizacaoIn = new Property(1, Integer.class, "idTipoStatusLocalizacaoIn", false, "ID_TIPO_STATUS_LOCALIZACAO_IN");
        public final static Property IdTipoStatusLocalizacaoOut = new Property(2, Integer.class, "idTipoStatusLocalizacaoOut", false, "ID_TIPO_STATUS_LOCALIZACAO_OUT");
        public final static Property TipoLocalizacao = new Property(3, Integer.class, "tipoLocalizacao", false, "TIPO_LOCALIZACAO");
        public final static Property Latitude = new Property(4, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, Double.class, "longitude", false, "LONGITUDE");
        public final static Property Distance = new Property(6, Float.class, "distance", false, "DISTANCE");
        /**
         * The four Boolean properties from here to ordinal 10 are stored as INTEGER columns
         * holding 1 or 0, as bindValues and readEntity show.
         */
        public final static Property IsAderencia = new Property(7, Boolean.class, "isAderencia", false, "IS_ADERENCIA");
        public final static Property IsLocation = new Property(8, Boolean.class, "isLocation", false, "IS_LOCATION");
        public final static Property IsCheckIn = new Property(9, Boolean.class, "isCheckIn", false, "IS_CHECK_IN");
        public final static Property IsCheckOut = new Property(10, Boolean.class, "isCheckOut", false, "IS_CHECK_OUT");
        public final static Property IdCliente = new Property(11, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdUsuario = new Property(12, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property IdSubordinado = new Property(13, Integer.class, "idSubordinado", false, "ID_SUBORDINADO");
        public final static Property IdTipoAreaFuncionalidade = new Property(14, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        /**
         * The last column has ordinal 15, so its bind position is 16 and it is read at offset +
         * 15.
         */
        public final static Property Mensagem = new Property(15, String.class, "mensagem", false, "MENSAGEM");
    }


    /**
     * Builds the DAO without a session, so the base class gets only the table configuration.
     */
    public InOutDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class along with the configuration.
     */
    public InOutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "IN_OUT" (...),
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, "_id INTEGER PRIMARY KEY" aliases the rowid. Inserting with _id left NULL
        // therefore gets a new id, which updateKeyAfterInsert then receives. The column order here
        // must follow the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"IN_OUT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_TIPO_STATUS_LOCALIZACAO_IN\" INTEGER," + // 1: idTipoStatusLocalizacaoIn
                "\"ID_TIPO_STATUS_LOCALIZACAO_OUT\" INTEGER," + // 2: idTipoStatusLocalizacaoOut
                "\"TIPO_LOCALIZACAO\" INTEGER," + // 3: tipoLocalizacao
                "\"LATITUDE\" REAL," + // 4: latitude
                "\"LONGITUDE\" REAL," + // 5: longitude
                "\"DISTANCE\" REAL," + // 6: distance
                "\"IS_ADERENCIA\" INTEGER," + // 7: isAderencia
                "\"IS_LOCATION\" INTEGER," + // 8: isLocation
                "\"IS_CHECK_IN\" INTEGER," + // 9: isCheckIn
                "\"IS_CHECK_OUT\" INTEGER," + // 10: isCheckOut
                "\"ID_CLIENTE\" INTEGER," + // 11: idCliente
                "\"ID_USUARIO\" INTEGER," + // 12: idUsuario
                "\"ID_SUBORDINADO\" INTEGER," + // 13: idSubordinado
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," + // 14: idTipoAreaFuncionalidade
                "\"MENSAGEM\" TEXT);"); // 15: mensagem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IN_OUT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InOut entity) {
        // A statement keeps its bindings between runs. Clearing them first makes every slot
        // skipped below for a null field hold NULL, instead of a value left over from the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoStatusLocalizacaoIn = entity.getIdTipoStatusLocalizacaoIn();
        if (idTipoStatusLocalizacaoIn != null) {
            stmt.bindLong(2, idTipoStatusLocalizacaoIn);
        }
 
        Integer idTipoStatusLocalizacaoOut = entity.getIdTipoStatusLocalizacaoOut();
        if (idTipoStatusLocalizacaoOut != null) {
            stmt.bindLong(3, idTipoStatusLocalizacaoOut);
        }
 
        Integer tipoLocalizacao = entity.getTipoLocalizacao();
        if (tipoLocalizacao != null) {
            stmt.bindLong(4, tipoLocalizacao);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            // The Float is widened to double for the REAL column, and readEntity narrows it back
            // with getFloat.
            stmt.bindDouble(7, distance);
        }
 
        Boolean isAderencia = entity.getIsAderencia();
        if (isAderencia != null) {
            // true binds as 1 and false as 0. A null Boolean is skipped and stays NULL, so the
            // column holds three states.
            stmt.bindLong(8, isAderencia ? 1L: 0L);
        }
 
        Boolean isLocation = entity.getIsLocation();
        if (isLocation != null) {
            stmt.bindLong(9, isLocation ? 1L: 0L);
        }
 
        Boolean isCheckIn = entity.getIsCheckIn();
        if (isCheckIn != null) {
            stmt.bindLong(10, isCheckIn ? 1L: 0L);
        }
 
        Boolean isCheckOut = entity.getIsCheckOut();
        if (isCheckOut != null) {
            stmt.bindLong(11, isCheckOut ? 1L: 0L);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(12, idCliente);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(13, idUsuario);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(14, idSubordinado);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(15, idTipoAreaFuncionalidade);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            // Text is the only string-bound column. Its position is 16 because bind positions
            // start at 1 while ordinals start at 0.
            stmt.bindString(16, mensagem);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InOut entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The
        // two must be changed together or the two statement paths would write different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoStatusLocalizacaoIn = entity.getIdTipoStatusLocalizacaoIn();
        if (idTipoStatusLocalizacaoIn != null) {
            stmt.bindLong(2, idTipoStatusLocalizacaoIn);
        }
 
        Integer idTipoStatusLocalizacaoOut = entity.getIdTipoStatusLocalizacaoOut();
        if (idTipoStatusLocalizacaoOut != null) {
            stmt.bindLong(3, idTipoStatusLocalizacaoOut);
        }
 
        Integer tipoLocalizacao = entity.getTipoLocalizacao();
        if (tipoLocalizacao != null) {
            stmt.bindLong(4, tipoLocalizacao);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(5, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(6, longitude);
        }
 
        Float distance = entity.getDistance();
        if (distance != null) {
            stmt.bindDouble(7, distance);
        }
 
        Boolean isAderencia = entity.getIsAderencia();
        if (isAderencia != null) {
            stmt.bindLong(8, isAderencia ? 1L: 0L);
        }
 
        Boolean isLocation = entity.getIsLocation();
        if (isLocation != null) {
            stmt.bindLong(9, isLocation ? 1L: 0L);
        }
 
        Boolean isCheckIn = entity.getIsCheckIn();
        if (isCheckIn != null) {
            stmt.bindLong(10, isCheckIn ? 1L: 0L);
        }
 
        Boolean isCheckOut = entity.getIsCheckOut();
        if (isCheckOut != null) {
            stmt.bindLong(11, isCheckOut ? 1L: 0L);
        }
 
        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(12, idCliente);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(13, idUsuario);
        }
 
        Integer idSubordinado = entity.getIdSubordinado();
        if (idSubordinado != null) {
            stmt.bindLong(14, idSubordinado);
        }
 
        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(15, idTipoAreaFuncionalidade);
        }
 
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(16, mensagem);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0. For example, with offset 16 the id is read from cursor column 16.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InOut readEntity(Cursor cursor, int offset) {
        // Arguments run in ordinal order from offset + 0 to offset + 15. Each isNull check turns a
        // NULL column into a null field, so absent values never become 0 or false.
        InOut entity = new InOut( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idTipoStatusLocalizacaoIn
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoStatusLocalizacaoOut
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tipoLocalizacao
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // latitude
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // longitude
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // distance
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isAderencia
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isLocation
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isCheckIn
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isCheckOut
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // idCliente
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // idUsuario
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // idSubordinado
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // idTipoAreaFuncionalidade
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // mensagem
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InOut entity, int offset) {
        // Fills an existing entity from the same row layout instead of creating a new one. Every
        // field is overwritten, including with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTipoStatusLocalizacaoIn(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdTipoStatusLocalizacaoOut(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTipoLocalizacao(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setDistance(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setIsAderencia(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsLocation(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIsCheckIn(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIsCheckOut(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIdCliente(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIdUsuario(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIdSubordinado(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMensagem(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InOut entity, long rowId) {
        // Stores the database-assigned row id in the entity and returns it as the key, so later
        // update, delete and refresh calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InOut entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(InOut entity) {
        // True only once an id is set. A freshly built entity with a null id counts as keyless
        // until it is inserted and updateKeyAfterInsert assigns one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that InOut instances can be updated in place, which
        // the readEntity overload that refills an existing entity supports.
        return true;
    }
    
}
