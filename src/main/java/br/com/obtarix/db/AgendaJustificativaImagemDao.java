/*
 * Maps AgendaJustificativaImagem objects to the AGENDA_JUSTIFICATIVA_IMAGEM SQLite table for
 * greenDAO. createTable and dropTable manage the table, the two bindValues methods copy an
 * object's fields into statement slots 1 to 15 for writes, and the readEntity methods build or
 * refill an object from cursor columns offset+0 to offset+14. The column order in the CREATE TABLE
 * text, the bind slots, the cursor offsets, the entity's long constructor and the Properties
 * ordinals all follow one sequence, so a column that is added or moved must change in all of them
 * together. The id column is the key, and updateKeyAfterInsert copies the row id that SQLite
 * assigns back into the object.
 */
package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AgendaJustificativaImagemDao extends AbstractDao<AgendaJustificativaImagem, Long> {

    /**
     * The same name is written literally in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "AGENDA_JUSTIFICATIVA_IMAGEM";

    public AgendaJustificativaImagemDao(DaoConfig config) {
        super(config);
    }

    public AgendaJustificativaImagemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * "_id" INTEGER PRIMARY KEY makes the column SQLite's row id, so a row inserted with no id
     * gets a fresh number. The Boolean ativo is stored as INTEGER 0 or 1 and the byte array as a
     * BLOB. With ifNotExists true the statement does nothing when the table already exists; with
     * false it fails in that case.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AGENDA_JUSTIFICATIVA_IMAGEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"ATIVO\" INTEGER," +
                "\"DATA_ATUALIZACAO\" TEXT," +
                "\"DATA_INCLUSAO\" TEXT," +
                "\"ID_CODIGO\" INTEGER," +
                "\"GUID\" TEXT," +
                "\"ID_AGENDA\" INTEGER," +
                "\"IMAGEM_BASE64\" TEXT," +
                "\"IMAGEM_BYTE_ARRAY\" BLOB," +
                "\"OBSERVACAO\" TEXT," +
                "\"STATUS\" INTEGER," +
                "\"ID_CLIENTE\" INTEGER," +
                "\"ID_TIPO_AREA_FUNCIONALIDADE\" INTEGER," +
                "\"ID_TIPO_AGENDA_JUSTIFICATIVA\" INTEGER," +
                "\"ID_USUARIO\" INTEGER);");
    }

    /**
     * Removes the table and all its rows; with ifExists false it fails if the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENDA_JUSTIFICATIVA_IMAGEM\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings comes first because a prepared statement keeps its earlier bindings and a null
     * field below binds nothing. Without it, an object with status null saved after one with
     * status 3 would be written with 3. Slot n holds the column with Properties ordinal n − 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AgendaJustificativaImagem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving slot 1 unbound stores NULL, which in an insert lets SQLite assign the row
            // id.
            stmt.bindLong(1, id);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true is stored as 1 and false as 0; readEntity maps any nonzero value back to true.
            stmt.bindLong(2, ativo ? 1L : 0L);
        }

        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(3, dataAtualizacao);
        }

        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(4, dataInclusao);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }

        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            stmt.bindLong(7, idAgenda);
        }

        String imagemBase64 = entity.getImagemBase64();
        if (imagemBase64 != null) {
            stmt.bindString(8, imagemBase64);
        }

        byte[] imagemByteArray = entity.getImagemByteArray();
        if (imagemByteArray != null) {
            stmt.bindBlob(9, imagemByteArray);
        }

        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(10, observacao);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(12, idCliente);
        }

        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(13, idTipoAreaFuncionalidade);
        }

        Integer idTipoAgendaJustificativa = entity.getIdTipoAgendaJustificativa();
        if (idTipoAgendaJustificativa != null) {
            stmt.bindLong(14, idTipoAgendaJustificativa);
        }

        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(15, idUsuario);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's SQLiteStatement; the two must
     * stay identical, or rows would differ depending on which statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AgendaJustificativaImagem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            stmt.bindLong(2, ativo ? 1L : 0L);
        }

        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(3, dataAtualizacao);
        }

        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(4, dataInclusao);
        }

        Integer idCodigo = entity.getIdCodigo();
        if (idCodigo != null) {
            stmt.bindLong(5, idCodigo);
        }

        String GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindString(6, GUID);
        }

        Integer idAgenda = entity.getIdAgenda();
        if (idAgenda != null) {
            stmt.bindLong(7, idAgenda);
        }

        String imagemBase64 = entity.getImagemBase64();
        if (imagemBase64 != null) {
            stmt.bindString(8, imagemBase64);
        }

        byte[] imagemByteArray = entity.getImagemByteArray();
        if (imagemByteArray != null) {
            stmt.bindBlob(9, imagemByteArray);
        }

        String observacao = entity.getObservacao();
        if (observacao != null) {
            stmt.bindString(10, observacao);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }

        Integer idCliente = entity.getIdCliente();
        if (idCliente != null) {
            stmt.bindLong(12, idCliente);
        }

        Integer idTipoAreaFuncionalidade = entity.getIdTipoAreaFuncionalidade();
        if (idTipoAreaFuncionalidade != null) {
            stmt.bindLong(13, idTipoAreaFuncionalidade);
        }

        Integer idTipoAgendaJustificativa = entity.getIdTipoAgendaJustificativa();
        if (idTipoAgendaJustificativa != null) {
            stmt.bindLong(14, idTipoAgendaJustificativa);
        }

        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(15, idUsuario);
        }
    }

    /**
     * The key is column offset + 0, the _id column; a NULL there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is where this table's columns start in the cursor: 0 for a plain query, and later
     * when they follow other columns. The values go to the entity constructor in column order.
     * ativo is read with getShort and any nonzero value becomes true, so a stored 2 reads as true.
     */
    @Override
    public AgendaJustificativaImagem readEntity(Cursor cursor, int offset) {
        AgendaJustificativaImagem entity = new AgendaJustificativaImagem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0,
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14)
        );
        return entity;
    }

    /**
     * Fills an existing object instead of creating one, so references to it stay valid; the order
     * of reads matches readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, AgendaJustificativaImagem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAtivo(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataInclusao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCodigo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGUID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdAgenda(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setImagemBase64(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImagemByteArray(cursor.isNull(offset + 8) ? null : cursor.getBlob(offset + 8));
        entity.setObservacao(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIdCliente(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIdTipoAreaFuncionalidade(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIdTipoAgendaJustificativa(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIdUsuario(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
    }

    /**
     * After an insert, SQLite reports the new row id, and storing it in the object lets later
     * update, refresh and delete find the row. For example, an object inserted with id null whose
     * row gets id 42 leaves with getId() returning 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(AgendaJustificativaImagem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null object or for an object not yet given an id.
     */
    @Override
    public Long getKey(AgendaJustificativaImagem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the object has no row key yet; unlike getKey, this expects a non-null
     * object.
     */
    @Override
    public boolean hasKey(AgendaJustificativaImagem entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the DAO update existing rows and refill objects from them.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column descriptors used by query builders such as those in AgendaJustificativaImagem. The
     * first number is the cursor offset and the bind slot minus one, the boolean marks the primary
     * key, and the last string is the SQL column name, which must match createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ativo = new Property(1, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(2, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(3, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        public final static Property IdCodigo = new Property(4, Integer.class, "idCodigo", false, "ID_CODIGO");
        public final static Property GUID = new Property(5, String.class, "GUID", false, "GUID");
        public final static Property IdAgenda = new Property(6, Integer.class, "idAgenda", false, "ID_AGENDA");
        public final static Property ImagemBase64 = new Property(7, String.class, "imagemBase64", false, "IMAGEM_BASE64");
        public final static Property ImagemByteArray = new Property(8, byte[].class, "imagemByteArray", false, "IMAGEM_BYTE_ARRAY");
        public final static Property Observacao = new Property(9, String.class, "observacao", false, "OBSERVACAO");
        public final static Property Status = new Property(10, Integer.class, "status", false, "STATUS");
        public final static Property IdCliente = new Property(11, Integer.class, "idCliente", false, "ID_CLIENTE");
        public final static Property IdTipoAreaFuncionalidade = new Property(12, Integer.class, "idTipoAreaFuncionalidade", false, "ID_TIPO_AREA_FUNCIONALIDADE");
        public final static Property IdTipoAgendaJustificativa = new Property(13, Integer.class, "idTipoAgendaJustificativa", false, "ID_TIPO_AGENDA_JUSTIFICATIVA");
        public final static Property IdUsuario = new Property(14, Integer.class, "idUsuario", false, "ID_USUARIO");
    }

}
