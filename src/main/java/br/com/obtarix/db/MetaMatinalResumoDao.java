/*
 * Maps MetaMatinalResumo objects to rows of the META_MATINAL_RESUMO SQLite table through
 * greenDAO's AbstractDao. Properties fixes each field's column position and name. createTable and
 * dropTable manage the schema, bindValues copies an entity's fields into a prepared statement, and
 * readKey and readEntity rebuild keys and entities from a cursor. All of these use the same column
 * order: position n in Properties is cursor column offset+n and statement parameter n+1, so a new
 * or reordered field must be changed in every place together. A query listing rows by
 * DATA_STATUS_META_MATINAL_RESUMO_ID is built on first use and cached in a field for later calls.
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
 * DAO for table "META_MATINAL_RESUMO".
*/
public class MetaMatinalResumoDao extends AbstractDao<MetaMatinalResumo, Long> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming the
     * table means changing all three strings.
     */
    public static final String TABLENAME = "META_MATINAL_RESUMO";

    /**
     * Properties of entity MetaMatinalResumo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property whose primary-key flag is true, and it maps to the "_id" column,
         * which is cursor offset+0 and statement parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdUsuario = new Property(1, Integer.class, "idUsuario", false, "ID_USUARIO");
        public final static Property Usuario = new Property(2, String.class, "usuario", false, "USUARIO");
        public final static Property PorcentagemAtingidoMensal = new Property(3, Double.class, "porcentagemAtingidoMensal", false, "PORCENTAGEM_ATINGIDO_MENSAL");
        public final static Property PorcentagemAtingidoAcumulada = new Property(4, Double.class, "porcentagemAtingidoAcumulada", false, "PORCENTAGEM_ATINGIDO_ACUMULADA");
        public final static Property PorcentagemAtingidoCobertura = new Property(5, Double.class, "porcentagemAtingidoCobertura", false, "PORCENTAGEM_ATINGIDO_COBERTURA");
        public final static Property MetaMensal = new Property(6, Double.class, "metaMensal", false, "META_MENSAL");
        public final static Property MetaAcumulada = new Property(7, Double.class, "metaAcumulada", false, "META_ACUMULADA");
        public final static Property MetaCobertura = new Property(8, Double.class, "metaCobertura", false, "META_COBERTURA");
        public final static Property VendaMensal = new Property(9, Double.class, "vendaMensal", false, "VENDA_MENSAL");
        public final static Property VendaAcumulada = new Property(10, Double.class, "vendaAcumulada", false, "VENDA_ACUMULADA");
        public final static Property VendaCobertura = new Property(11, Double.class, "vendaCobertura", false, "VENDA_COBERTURA");
        public final static Property VendaFaturada = new Property(12, Double.class, "vendaFaturada", false, "VENDA_FATURADA");
        public final static Property VendaCarteira = new Property(13, Double.class, "vendaCarteira", false, "VENDA_CARTEIRA");
        public final static Property VendaVisitacao = new Property(14, Double.class, "vendaVisitacao", false, "VENDA_VISITACAO");
        public final static Property RemuneracaoVariavel = new Property(15, Double.class, "remuneracaoVariavel", false, "REMUNERACAO_VARIAVEL");
        /**
         * Stored in an INTEGER column: written as 1 or 0 and read back as a non-zero test, so
         * null, true and false all survive a round trip.
         */
        public final static Property Ativo = new Property(16, Boolean.class, "ativo", false, "ATIVO");
        public final static Property DataAtualizacao = new Property(17, String.class, "dataAtualizacao", false, "DATA_ATUALIZACAO");
        public final static Property DataInclusao = new Property(18, String.class, "dataInclusao", false, "DATA_INCLUSAO");
        /**
         * The column that the cached list query filters on; createTable declares it as a plain
         * INTEGER with no foreign-key constraint.
         */
        public final static Property DataStatusMetaMatinalResumoId = new Property(19, Long.class, "dataStatusMetaMatinalResumoId", false, "DATA_STATUS_META_MATINAL_RESUMO_ID");
    }

    /**
     * Null until the first call to _queryDataStatusMetaMatinalResumo_MetaMatinalResumoList builds
     * it; reads and writes of the field happen under synchronized (this).
     */
    private Query<MetaMatinalResumo> dataStatusMetaMatinalResumo_MetaMatinalResumoListQuery;

    /**
     * Builds the DAO without a session.
     */
    public MetaMatinalResumoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the owning DaoSession, which is passed on to AbstractDao.
     */
    public MetaMatinalResumoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing; with false, SQLite reports an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it an alias of the SQLite rowid, so a row
        // inserted with a NULL id gets a new id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"META_MATINAL_RESUMO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ID_USUARIO\" INTEGER," + // 1: idUsuario
                "\"USUARIO\" TEXT," + // 2: usuario
                "\"PORCENTAGEM_ATINGIDO_MENSAL\" REAL," + // 3: porcentagemAtingidoMensal
                "\"PORCENTAGEM_ATINGIDO_ACUMULADA\" REAL," + // 4: porcentagemAtingidoAcumulada
                "\"PORCENTAGEM_ATINGIDO_COBERTURA\" REAL," + // 5: porcentagemAtingidoCobertura
                "\"META_MENSAL\" REAL," + // 6: metaMensal
                "\"META_ACUMULADA\" REAL," + // 7: metaAcumulada
                "\"META_COBERTURA\" REAL," + // 8: metaCobertura
                "\"VENDA_MENSAL\" REAL," + // 9: vendaMensal
                "\"VENDA_ACUMULADA\" REAL," + // 10: vendaAcumulada
                "\"VENDA_COBERTURA\" REAL," + // 11: vendaCobertura
                "\"VENDA_FATURADA\" REAL," + // 12: vendaFaturada
                "\"VENDA_CARTEIRA\" REAL," + // 13: vendaCarteira
                "\"VENDA_VISITACAO\" REAL," + // 14: vendaVisitacao
                "\"REMUNERACAO_VARIAVEL\" REAL," + // 15: remuneracaoVariavel
                "\"ATIVO\" INTEGER," + // 16: ativo
                "\"DATA_ATUALIZACAO\" TEXT," + // 17: dataAtualizacao
                "\"DATA_INCLUSAO\" TEXT," + // 18: dataInclusao
                "\"DATA_STATUS_META_MATINAL_RESUMO_ID\" INTEGER);"); // 19: dataStatusMetaMatinalResumoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "META_MATINAL_RESUMO", which does
        // not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"META_MATINAL_RESUMO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MetaMatinalResumo entity) {
        // Clears bindings left from the previous entity first, because null fields below are
        // simply not bound; without this an old value would be written where this entity has null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            // The Integer is widened to long, because statements bind whole numbers only as longs.
            stmt.bindLong(2, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(3, usuario);
        }
 
        Double porcentagemAtingidoMensal = entity.getPorcentagemAtingidoMensal();
        if (porcentagemAtingidoMensal != null) {
            stmt.bindDouble(4, porcentagemAtingidoMensal);
        }
 
        Double porcentagemAtingidoAcumulada = entity.getPorcentagemAtingidoAcumulada();
        if (porcentagemAtingidoAcumulada != null) {
            stmt.bindDouble(5, porcentagemAtingidoAcumulada);
        }
 
        Double porcentagemAtingidoCobertura = entity.getPorcentagemAtingidoCobertura();
        if (porcentagemAtingidoCobertura != null) {
            stmt.bindDouble(6, porcentagemAtingidoCobertura);
        }
 
        Double metaMensal = entity.getMetaMensal();
        if (metaMensal != null) {
            stmt.bindDouble(7, metaMensal);
        }
 
        Double metaAcumulada = entity.getMetaAcumulada();
        if (metaAcumulada != null) {
            stmt.bindDouble(8, metaAcumulada);
        }
 
        Double metaCobertura = entity.getMetaCobertura();
        if (metaCobertura != null) {
            stmt.bindDouble(9, metaCobertura);
        }
 
        Double vendaMensal = entity.getVendaMensal();
        if (vendaMensal != null) {
            stmt.bindDouble(10, vendaMensal);
        }
 
        Double vendaAcumulada = entity.getVendaAcumulada();
        if (vendaAcumulada != null) {
            stmt.bindDouble(11, vendaAcumulada);
        }
 
        Double vendaCobertura = entity.getVendaCobertura();
        if (vendaCobertura != null) {
            stmt.bindDouble(12, vendaCobertura);
        }
 
        Double vendaFaturada = entity.getVendaFaturada();
        if (vendaFaturada != null) {
            stmt.bindDouble(13, vendaFaturada);
        }
 
        Double vendaCarteira = entity.getVendaCarteira();
        if (vendaCarteira != null) {
            stmt.bindDouble(14, vendaCarteira);
        }
 
        Double vendaVisitacao = entity.getVendaVisitacao();
        if (vendaVisitacao != null) {
            stmt.bindDouble(15, vendaVisitacao);
        }
 
        Double remuneracaoVariavel = entity.getRemuneracaoVariavel();
        if (remuneracaoVariavel != null) {
            stmt.bindDouble(16, remuneracaoVariavel);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // true becomes 1 and false becomes 0; a null Boolean is not bound and stays NULL.
            stmt.bindLong(17, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(18, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(19, dataInclusao);
        }
 
        Long dataStatusMetaMatinalResumoId = entity.getDataStatusMetaMatinalResumoId();
        if (dataStatusMetaMatinalResumoId != null) {
            // Parameter 20 is the last column, matching Properties position 19.
            stmt.bindLong(20, dataStatusMetaMatinalResumoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MetaMatinalResumo entity) {
        // Same binding as the DatabaseStatement version above, but for Android's SQLiteStatement.
        // Both methods must be kept in step, or the two statement types would store different
        // values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // As above, a null id stays unbound so SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
 
        Integer idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String usuario = entity.getUsuario();
        if (usuario != null) {
            stmt.bindString(3, usuario);
        }
 
        Double porcentagemAtingidoMensal = entity.getPorcentagemAtingidoMensal();
        if (porcentagemAtingidoMensal != null) {
            stmt.bindDouble(4, porcentagemAtingidoMensal);
        }
 
        Double porcentagemAtingidoAcumulada = entity.getPorcentagemAtingidoAcumulada();
        if (porcentagemAtingidoAcumulada != null) {
            stmt.bindDouble(5, porcentagemAtingidoAcumulada);
        }
 
        Double porcentagemAtingidoCobertura = entity.getPorcentagemAtingidoCobertura();
        if (porcentagemAtingidoCobertura != null) {
            stmt.bindDouble(6, porcentagemAtingidoCobertura);
        }
 
        Double metaMensal = entity.getMetaMensal();
        if (metaMensal != null) {
            stmt.bindDouble(7, metaMensal);
        }
 
        Double metaAcumulada = entity.getMetaAcumulada();
        if (metaAcumulada != null) {
            stmt.bindDouble(8, metaAcumulada);
        }
 
        Double metaCobertura = entity.getMetaCobertura();
        if (metaCobertura != null) {
            stmt.bindDouble(9, metaCobertura);
        }
 
        Double vendaMensal = entity.getVendaMensal();
        if (vendaMensal != null) {
            stmt.bindDouble(10, vendaMensal);
        }
 
        Double vendaAcumulada = entity.getVendaAcumulada();
        if (vendaAcumulada != null) {
            stmt.bindDouble(11, vendaAcumulada);
        }
 
        Double vendaCobertura = entity.getVendaCobertura();
        if (vendaCobertura != null) {
            stmt.bindDouble(12, vendaCobertura);
        }
 
        Double vendaFaturada = entity.getVendaFaturada();
        if (vendaFaturada != null) {
            stmt.bindDouble(13, vendaFaturada);
        }
 
        Double vendaCarteira = entity.getVendaCarteira();
        if (vendaCarteira != null) {
            stmt.bindDouble(14, vendaCarteira);
        }
 
        Double vendaVisitacao = entity.getVendaVisitacao();
        if (vendaVisitacao != null) {
            stmt.bindDouble(15, vendaVisitacao);
        }
 
        Double remuneracaoVariavel = entity.getRemuneracaoVariavel();
        if (remuneracaoVariavel != null) {
            stmt.bindDouble(16, remuneracaoVariavel);
        }
 
        Boolean ativo = entity.getAtivo();
        if (ativo != null) {
            // Same 1/0 encoding as the other overload, so either path stores identical values.
            stmt.bindLong(17, ativo ? 1L: 0L);
        }
 
        String dataAtualizacao = entity.getDataAtualizacao();
        if (dataAtualizacao != null) {
            stmt.bindString(18, dataAtualizacao);
        }
 
        String dataInclusao = entity.getDataInclusao();
        if (dataInclusao != null) {
            stmt.bindString(19, dataInclusao);
        }
 
        Long dataStatusMetaMatinalResumoId = entity.getDataStatusMetaMatinalResumoId();
        if (dataStatusMetaMatinalResumoId != null) {
            stmt.bindLong(20, dataStatusMetaMatinalResumoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a wider cursor row, as in a
        // joined query; the key is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MetaMatinalResumo readEntity(Cursor cursor, int offset) {
        // Each isNull check turns an SQL NULL into a Java null instead of a numeric zero, and the
        // arguments follow column order 0 to 19. For ativo, getShort(...) != 0 turns 1 into true,
        // 0 into false and NULL into null.
        MetaMatinalResumo entity = new MetaMatinalResumo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // usuario
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // porcentagemAtingidoMensal
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // porcentagemAtingidoAcumulada
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // porcentagemAtingidoCobertura
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // metaMensal
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // metaAcumulada
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // metaCobertura
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // vendaMensal
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // vendaAcumulada
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // vendaCobertura
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // vendaFaturada
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // vendaCarteira
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // vendaVisitacao
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // remuneracaoVariavel
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // ativo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dataAtualizacao
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dataInclusao
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // dataStatusMetaMatinalResumoId
        );
        // Returns a new object each call; the overload below fills an object the caller already
        // has.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MetaMatinalResumo entity, int offset) {
        // Overwrites every field of the given entity, including id, so a NULL column also clears a
        // value that was set before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUsuario(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPorcentagemAtingidoMensal(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setPorcentagemAtingidoAcumulada(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPorcentagemAtingidoCobertura(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setMetaMensal(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setMetaAcumulada(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setMetaCobertura(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setVendaMensal(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setVendaAcumulada(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setVendaCobertura(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setVendaFaturada(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setVendaCarteira(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setVendaVisitacao(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setRemuneracaoVariavel(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        // Any non-zero stored value reads as true, for example 1 gives true and 0 gives false.
        entity.setAtivo(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDataAtualizacao(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDataInclusao(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // The relation key is read as a long, the same type it is bound with in bindValues.
        entity.setDataStatusMetaMatinalResumoId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MetaMatinalResumo entity, long rowId) {
        // Copies the rowid returned by the insert into the entity, so later calls that use getKey
        // or hasKey see the row's real id.
        entity.setId(rowId);
        // Returned boxed as the DAO's Long key type.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MetaMatinalResumo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MetaMatinalResumo entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity; an entity whose id is still null reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type can be changed in place, which the
        // setter-based readEntity overload relies on.
        return true;
    }
    
    /** Internal query to resolve the "metaMatinalResumoList" to-many relationship of DataStatusMetaMatinalResumo. */
    public List<MetaMatinalResumo> _queryDataStatusMetaMatinalResumo_MetaMatinalResumoList(Long dataStatusMetaMatinalResumoId) {
        // The null check and the build both happen inside the lock, so two threads calling at once
        // still create only one cached query.
        synchronized (this) {
            if (dataStatusMetaMatinalResumo_MetaMatinalResumoListQuery == null) {
                QueryBuilder<MetaMatinalResumo> queryBuilder = queryBuilder();
                // eq(null) only reserves a positional parameter at index 0; each call sets the
                // real id on it with setParameter before the query runs.
                queryBuilder.where(Properties.DataStatusMetaMatinalResumoId.eq(null));
                // Building once means the SQL text is created only on the first call and reused on
                // later ones.
                dataStatusMetaMatinalResumo_MetaMatinalResumoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter here does not change the parameter another thread is using on the shared
        // cached query.
        Query<MetaMatinalResumo> query = dataStatusMetaMatinalResumo_MetaMatinalResumoListQuery.forCurrentThread();
        // Index 0 is the only parameter, the one reserved by eq(null) above.
        query.setParameter(0, dataStatusMetaMatinalResumoId);
        // Runs the query and loads every matching row into a list, each one built through
        // readEntity.
        return query.list();
    }

}
