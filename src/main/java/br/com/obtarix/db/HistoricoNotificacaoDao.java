/*
 * Maps HistoricoNotificacao objects to rows of the HISTORICO_NOTIFICACAO table through greenDAO's
 * AbstractDao, with a Long primary key. The Properties ordinals, the column order in createTable,
 * the bind positions in both bindValues overloads and the cursor offsets in readKey and readEntity
 * describe one layout, and all of them must stay in step. Writing goes entity to bindValues to
 * statement, and reading goes cursor to readEntity to entity. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity. Boolean fields are stored
 * as INTEGER 1 or 0, and null fields are stored as SQL NULL.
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
 * DAO for table "HISTORICO_NOTIFICACAO".
*/
public class HistoricoNotificacaoDao extends AbstractDao<HistoricoNotificacao, Long> {

    /**
     * Table name exposed for callers; createTable and dropTable spell the same name inside their
     * SQL text, so a rename has to touch those strings as well.
     */
    public static final String TABLENAME = "HISTORICO_NOTIFICACAO";

    /**
     * Properties of entity HistoricoNotificacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is also the cursor offset used in
         * readEntity and one less than the 1-based bind position in bindValues; true marks the
         * primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdTipoAlerta = new Property(1, Integer.class, "idTipoAlerta", false, "ID_TIPO_ALERTA");
        public final static Property IdTipoNotificacao = new Property(2, Integer.class, "idTipoNotificacao", false, "ID_TIPO_NOTIFICACAO");
        public final static Property Titulo = new Property(3, String.class, "titulo", false, "TITULO");
        /**
         * Boolean properties such as this one live in INTEGER columns holding 1 for true and 0 for
         * false, converted by bindValues and readEntity.
         */
        public final static Property ExibeTitulo = new Property(4, Boolean.class, "exibeTitulo", false, "EXIBE_TITULO");
        public final static Property Descricao = new Property(5, String.class, "descricao", false, "DESCRICAO");
        public final static Property ExibeDescricao = new Property(6, Boolean.class, "exibeDescricao", false, "EXIBE_DESCRICAO");
        public final static Property Imagem = new Property(7, String.class, "imagem", false, "IMAGEM");
        public final static Property ExibeImagem = new Property(8, Boolean.class, "exibeImagem", false, "EXIBE_IMAGEM");
        public final static Property Area = new Property(9, String.class, "area", false, "AREA");
        public final static Property IdArea = new Property(10, Integer.class, "idArea", false, "ID_AREA");
        public final static Property Funcionalidade = new Property(11, String.class, "funcionalidade", false, "FUNCIONALIDADE");
        public final static Property IdFuncionalidade = new Property(12, Integer.class, "idFuncionalidade", false, "ID_FUNCIONALIDADE");
        public final static Property Icone = new Property(13, String.class, "icone", false, "ICONE");
        public final static Property ExibeAcaoNegativo = new Property(14, Boolean.class, "exibeAcaoNegativo", false, "EXIBE_ACAO_NEGATIVO");
        public final static Property TituloAcaoNegativo = new Property(15, String.class, "tituloAcaoNegativo", false, "TITULO_ACAO_NEGATIVO");
        public final static Property ExibeAcaoPositivo = new Property(16, Boolean.class, "exibeAcaoPositivo", false, "EXIBE_ACAO_POSITIVO");
        public final static Property TituloAcaoPositivo = new Property(17, String.class, "tituloAcaoPositivo", false, "TITULO_ACAO_POSITIVO");
        /**
         * The list travels as plain TEXT; this DAO neither parses nor validates the JSON, it only
         * stores and returns the string.
         */
        public final static Property ListaJson = new Property(18, String.class, "listaJson", false, "LISTA_JSON");
        public final static Property ExibeListaJson = new Property(19, Boolean.class, "exibeListaJson", false, "EXIBE_LISTA_JSON");
        public final static Property AcaoPositivo = new Property(20, String.class, "acaoPositivo", false, "ACAO_POSITIVO");
        public final static Property AcaoNegativo = new Property(21, String.class, "acaoNegativo", false, "ACAO_NEGATIVO");
        /**
         * Stored as TEXT exactly as given, with no date conversion in this class, so any ordering
         * or comparison on it is textual.
         */
        public final static Property Data = new Property(22, String.class, "data", false, "DATA");
        public final static Property Gif = new Property(23, Boolean.class, "gif", false, "GIF");
        /**
         * Last ordinal is 24, giving 25 columns in all, so bind positions run from 1 to 25 and
         * cursor offsets from offset + 0 to offset + 24.
         */
        public final static Property Som = new Property(24, String.class, "som", false, "SOM");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session attached.
     */
    public HistoricoNotificacaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the owning DaoSession to AbstractDao.
     */
    public HistoricoNotificacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; "_id" declared INTEGER PRIMARY KEY
        // becomes SQLite's rowid alias, which is why an insert with a null id gets a fresh key and
        // why updateKeyAfterInsert can store the row id as the id.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORICO_NOTIFICACAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_TIPO_ALERTA\" INTEGER," + // 1: idTipoAlerta
                "\"ID_TIPO_NOTIFICACAO\" INTEGER," + // 2: idTipoNotificacao
                "\"TITULO\" TEXT," + // 3: titulo
                "\"EXIBE_TITULO\" INTEGER," + // 4: exibeTitulo
                "\"DESCRICAO\" TEXT," + // 5: descricao
                "\"EXIBE_DESCRICAO\" INTEGER," + // 6: exibeDescricao
                "\"IMAGEM\" TEXT," + // 7: imagem
                "\"EXIBE_IMAGEM\" INTEGER," + // 8: exibeImagem
                "\"AREA\" TEXT," + // 9: area
                "\"ID_AREA\" INTEGER," + // 10: idArea
                "\"FUNCIONALIDADE\" TEXT," + // 11: funcionalidade
                "\"ID_FUNCIONALIDADE\" INTEGER," + // 12: idFuncionalidade
                "\"ICONE\" TEXT," + // 13: icone
                "\"EXIBE_ACAO_NEGATIVO\" INTEGER," + // 14: exibeAcaoNegativo
                "\"TITULO_ACAO_NEGATIVO\" TEXT," + // 15: tituloAcaoNegativo
                "\"EXIBE_ACAO_POSITIVO\" INTEGER," + // 16: exibeAcaoPositivo
                "\"TITULO_ACAO_POSITIVO\" TEXT," + // 17: tituloAcaoPositivo
                "\"LISTA_JSON\" TEXT," + // 18: listaJson
                "\"EXIBE_LISTA_JSON\" INTEGER," + // 19: exibeListaJson
                "\"ACAO_POSITIVO\" TEXT," + // 20: acaoPositivo
                "\"ACAO_NEGATIVO\" TEXT," + // 21: acaoNegativo
                "\"DATA\" TEXT," + // 22: data
                "\"GIF\" INTEGER," + // 23: gif
                "\"SOM\" TEXT);"); // 24: som
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not present makes SQLite raise an error; with
        // it the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORICO_NOTIFICACAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoricoNotificacao entity) {
        // Statements are reused between entities, so old values are cleared first; otherwise a
        // field that is null on this entity would keep the previous entity's value instead of
        // going in as SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so "_id" is NULL and SQLite assigns the next row id
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoAlerta = entity.getIdTipoAlerta();
        if (idTipoAlerta != null) {
            // bindLong takes a long, so the Integer is unboxed and widened; for example
            // idTipoAlerta 3 binds as 3L at position 2.
            stmt.bindLong(2, idTipoAlerta);
        }
 
        Integer idTipoNotificacao = entity.getIdTipoNotificacao();
        if (idTipoNotificacao != null) {
            stmt.bindLong(3, idTipoNotificacao);
        }
 
        String titulo = entity.getTitulo();
        if (titulo != null) {
            stmt.bindString(4, titulo);
        }
 
        Boolean exibeTitulo = entity.getExibeTitulo();
        if (exibeTitulo != null) {
            // Booleans become 1L or 0L; for example exibeTitulo false binds 0 at position 5, and
            // readEntity later reads it back as getShort 0 != 0, which is false.
            stmt.bindLong(5, exibeTitulo ? 1L: 0L);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Boolean exibeDescricao = entity.getExibeDescricao();
        if (exibeDescricao != null) {
            stmt.bindLong(7, exibeDescricao ? 1L: 0L);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(8, imagem);
        }
 
        Boolean exibeImagem = entity.getExibeImagem();
        if (exibeImagem != null) {
            stmt.bindLong(9, exibeImagem ? 1L: 0L);
        }
 
        String area = entity.getArea();
        if (area != null) {
            // Strings are bound as given; an empty string is stored as empty TEXT, which stays
            // distinct from the NULL left by a null field.
            stmt.bindString(10, area);
        }
 
        Integer idArea = entity.getIdArea();
        if (idArea != null) {
            stmt.bindLong(11, idArea);
        }
 
        String funcionalidade = entity.getFuncionalidade();
        if (funcionalidade != null) {
            stmt.bindString(12, funcionalidade);
        }
 
        Integer idFuncionalidade = entity.getIdFuncionalidade();
        if (idFuncionalidade != null) {
            stmt.bindLong(13, idFuncionalidade);
        }
 
        String icone = entity.getIcone();
        if (icone != null) {
            stmt.bindString(14, icone);
        }
 
        Boolean exibeAcaoNegativo = entity.getExibeAcaoNegativo();
        if (exibeAcaoNegativo != null) {
            stmt.bindLong(15, exibeAcaoNegativo ? 1L: 0L);
        }
 
        String tituloAcaoNegativo = entity.getTituloAcaoNegativo();
        if (tituloAcaoNegativo != null) {
            stmt.bindString(16, tituloAcaoNegativo);
        }
 
        Boolean exibeAcaoPositivo = entity.getExibeAcaoPositivo();
        if (exibeAcaoPositivo != null) {
            stmt.bindLong(17, exibeAcaoPositivo ? 1L: 0L);
        }
 
        String tituloAcaoPositivo = entity.getTituloAcaoPositivo();
        if (tituloAcaoPositivo != null) {
            stmt.bindString(18, tituloAcaoPositivo);
        }
 
        String listaJson = entity.getListaJson();
        if (listaJson != null) {
            stmt.bindString(19, listaJson);
        }
 
        Boolean exibeListaJson = entity.getExibeListaJson();
        if (exibeListaJson != null) {
            // Same 1 or 0 encoding as the other flags, here at position 20 for the ordinal-19
            // column.
            stmt.bindLong(20, exibeListaJson ? 1L: 0L);
        }
 
        String acaoPositivo = entity.getAcaoPositivo();
        if (acaoPositivo != null) {
            stmt.bindString(21, acaoPositivo);
        }
 
        String acaoNegativo = entity.getAcaoNegativo();
        if (acaoNegativo != null) {
            stmt.bindString(22, acaoNegativo);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(23, data);
        }
 
        Boolean gif = entity.getGif();
        if (gif != null) {
            stmt.bindLong(24, gif ? 1L: 0L);
        }
 
        String som = entity.getSom();
        if (som != null) {
            // Final position 25 is ordinal 24 plus one, closing the mapping that started with id
            // at position 1.
            stmt.bindString(25, som);
        }
    }

    /**
     * Twin of the DatabaseStatement overload for the raw Android SQLiteStatement type; both must
     * bind identical positions in identical order, so any column change is made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoricoNotificacao entity) {
        // Cleared for the same reason as in the other overload, so a reused statement carries no
        // value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idTipoAlerta = entity.getIdTipoAlerta();
        if (idTipoAlerta != null) {
            stmt.bindLong(2, idTipoAlerta);
        }
 
        Integer idTipoNotificacao = entity.getIdTipoNotificacao();
        if (idTipoNotificacao != null) {
            stmt.bindLong(3, idTipoNotificacao);
        }
 
        String titulo = entity.getTitulo();
        if (titulo != null) {
            stmt.bindString(4, titulo);
        }
 
        Boolean exibeTitulo = entity.getExibeTitulo();
        if (exibeTitulo != null) {
            stmt.bindLong(5, exibeTitulo ? 1L: 0L);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(6, descricao);
        }
 
        Boolean exibeDescricao = entity.getExibeDescricao();
        if (exibeDescricao != null) {
            stmt.bindLong(7, exibeDescricao ? 1L: 0L);
        }
 
        String imagem = entity.getImagem();
        if (imagem != null) {
            stmt.bindString(8, imagem);
        }
 
        Boolean exibeImagem = entity.getExibeImagem();
        if (exibeImagem != null) {
            stmt.bindLong(9, exibeImagem ? 1L: 0L);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(10, area);
        }
 
        Integer idArea = entity.getIdArea();
        if (idArea != null) {
            stmt.bindLong(11, idArea);
        }
 
        String funcionalidade = entity.getFuncionalidade();
        if (funcionalidade != null) {
            stmt.bindString(12, funcionalidade);
        }
 
        Integer idFuncionalidade = entity.getIdFuncionalidade();
        if (idFuncionalidade != null) {
            stmt.bindLong(13, idFuncionalidade);
        }
 
        String icone = entity.getIcone();
        if (icone != null) {
            stmt.bindString(14, icone);
        }
 
        Boolean exibeAcaoNegativo = entity.getExibeAcaoNegativo();
        if (exibeAcaoNegativo != null) {
            stmt.bindLong(15, exibeAcaoNegativo ? 1L: 0L);
        }
 
        String tituloAcaoNegativo = entity.getTituloAcaoNegativo();
        if (tituloAcaoNegativo != null) {
            stmt.bindString(16, tituloAcaoNegativo);
        }
 
        Boolean exibeAcaoPositivo = entity.getExibeAcaoPositivo();
        if (exibeAcaoPositivo != null) {
            stmt.bindLong(17, exibeAcaoPositivo ? 1L: 0L);
        }
 
        String tituloAcaoPositivo = entity.getTituloAcaoPositivo();
        if (tituloAcaoPositivo != null) {
            stmt.bindString(18, tituloAcaoPositivo);
        }
 
        String listaJson = entity.getListaJson();
        if (listaJson != null) {
            stmt.bindString(19, listaJson);
        }
 
        Boolean exibeListaJson = entity.getExibeListaJson();
        if (exibeListaJson != null) {
            stmt.bindLong(20, exibeListaJson ? 1L: 0L);
        }
 
        String acaoPositivo = entity.getAcaoPositivo();
        if (acaoPositivo != null) {
            stmt.bindString(21, acaoPositivo);
        }
 
        String acaoNegativo = entity.getAcaoNegativo();
        if (acaoNegativo != null) {
            stmt.bindString(22, acaoNegativo);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(23, data);
        }
 
        Boolean gif = entity.getGif();
        if (gif != null) {
            // gif uses the same encoding as the exibe flags: 1L for true, 0L for false, nothing
            // bound for null.
            stmt.bindLong(24, gif ? 1L: 0L);
        }
 
        String som = entity.getSom();
        if (som != null) {
            stmt.bindString(25, som);
        }
    }

    /**
     * Reads only the key column; offset is where this entity's columns begin in the cursor row, so
     * column 0 of the entity is at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" yields null rather than 0, keeping "no key" apart from a real key of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoricoNotificacao readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose argument order must match the column
        // order exactly, since each value is passed by position; every NULL column becomes a null
        // field.
        HistoricoNotificacao entity = new HistoricoNotificacao(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idTipoAlerta
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idTipoNotificacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // titulo
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // exibeTitulo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // descricao
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // exibeDescricao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imagem
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // exibeImagem
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // area
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // idArea
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // funcionalidade
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // idFuncionalidade
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // icone
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // exibeAcaoNegativo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tituloAcaoNegativo
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // exibeAcaoPositivo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tituloAcaoPositivo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // listaJson
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // exibeListaJson
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // acaoPositivo
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // acaoNegativo
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // data
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // gif
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // som
        );
        // Returns a fresh instance each call; the overload below fills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoricoNotificacao entity, int offset) {
        // Refreshes an entity already in memory by calling setters with the same offsets and
        // conversions as the constructor path, so both read methods stay consistent.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdTipoAlerta(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdTipoNotificacao(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTitulo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Flags are decoded the same way as in the constructor path: NULL gives null, 0 gives
        // false, any other number gives true.
        entity.setExibeTitulo(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setDescricao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExibeDescricao(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setImagem(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExibeImagem(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setArea(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdArea(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFuncionalidade(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIdFuncionalidade(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIcone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExibeAcaoNegativo(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setTituloAcaoNegativo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExibeAcaoPositivo(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setTituloAcaoPositivo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setListaJson(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExibeListaJson(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setAcaoPositivo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAcaoNegativo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setData(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGif(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        // Last column at offset + 24, matching ordinal 24 of Som.
        entity.setSom(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoricoNotificacao entity, long rowId) {
        // Because "_id" is INTEGER PRIMARY KEY, the row id SQLite returns from the insert is the
        // primary key itself; for example rowId 42 sets id 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoricoNotificacao entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HistoricoNotificacao entity) {
        // True only when the entity already carries an id, as set by the caller, by readEntity or
        // by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh and update entities of this type rather than
        // treating them as read-only.
        return true;
    }
    
}
