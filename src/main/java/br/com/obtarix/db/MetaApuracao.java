/*
 * Holds one record whose figures Gson fills from JSON keys such as Filial, Objetivo and
 * Faturamento, and which greenDAO stores through MetaApuracaoDao. Every instance, including one
 * Gson creates through the no-argument constructor, takes the application DaoSession in its field
 * initializers, so insert, update, delete and refresh work with no separate attach step. All
 * figures arrive and are stored as Strings, so any arithmetic on them needs parsing by the caller.
 * The application session must be available before the first instance is built.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class MetaApuracao {

    /**
     * Marked transient, so Gson and Java serialization skip it. It is looked up again on every
     * construction instead of being read from JSON.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Initializers run in textual order, so this line sees the session assigned just above. Moving
     * it before daoSession would dereference a null field and throw NullPointerException.
     */
    private transient MetaApuracaoDao myDao = daoSession.getMetaApuracaoDao();

    private Long id;
    @SerializedName("Filial")
    private String filial;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Usuario")
    private String usuario;
    @SerializedName("DataReferencia")
    private String dataReferencia;
    @SerializedName("Objetivo")
    private String objetivo;
    @SerializedName("Faturamento")
    private String faturamento;
    @SerializedName("CobrancaFaturamento")
    private String cobrancaFaturamento;
    @SerializedName("TrocaPonderado")
    private String trocaPonderado;
    @SerializedName("TrocaReal")
    private String trocaReal;
    @SerializedName("CobrancaTroca")
    private String cobrancaTroca;
    @SerializedName("FaturamentoTotal")
    private String faturamentoTotal;
    @SerializedName("Troca")
    private String troca;
    @SerializedName("Total")
    private String total;
    private Long dataMetaApuracaoId;

    public MetaApuracao() {
    }

    public MetaApuracao(Long id) {
        this.id = id;
    }

    /**
     * Takes every persisted field in declaration order. Like the other constructors, it also runs
     * the session initializers above, so the result is already attached.
     */
    public MetaApuracao(Long id, String filial, Integer idUsuario, String usuario, String dataReferencia, String objetivo, String faturamento, String cobrancaFaturamento, String trocaPonderado, String trocaReal, String cobrancaTroca, String faturamentoTotal, String troca, String total, Long dataMetaApuracaoId) {
        this.id = id;
        this.filial = filial;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.dataReferencia = dataReferencia;
        this.objetivo = objetivo;
        this.faturamento = faturamento;
        this.cobrancaFaturamento = cobrancaFaturamento;
        this.trocaPonderado = trocaPonderado;
        this.trocaReal = trocaReal;
        this.cobrancaTroca = cobrancaTroca;
        this.faturamentoTotal = faturamentoTotal;
        this.troca = troca;
        this.total = total;
        this.dataMetaApuracaoId = dataMetaApuracaoId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilial() {
        return this.filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getDataReferencia() {
        return this.dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public String getObjetivo() {
        return this.objetivo;
    }

    public void setObjetivo(String objetivo) {
        this.objetivo = objetivo;
    }

    public String getFaturamento() {
        return this.faturamento;
    }

    public void setFaturamento(String faturamento) {
        this.faturamento = faturamento;
    }

    public String getCobrancaFaturamento() {
        return this.cobrancaFaturamento;
    }

    public void setCobrancaFaturamento(String cobrancaFaturamento) {
        this.cobrancaFaturamento = cobrancaFaturamento;
    }

    public String getTrocaPonderado() {
        return this.trocaPonderado;
    }

    public void setTrocaPonderado(String trocaPonderado) {
        this.trocaPonderado = trocaPonderado;
    }

    public String getTrocaReal() {
        return this.trocaReal;
    }

    public void setTrocaReal(String trocaReal) {
        this.trocaReal = trocaReal;
    }

    public String getCobrancaTroca() {
        return this.cobrancaTroca;
    }

    public void setCobrancaTroca(String cobrancaTroca) {
        this.cobrancaTroca = cobrancaTroca;
    }

    public String getFaturamentoTotal() {
        return this.faturamentoTotal;
    }

    public void setFaturamentoTotal(String faturamentoTotal) {
        this.faturamentoTotal = faturamentoTotal;
    }

    public String getTroca() {
        return this.troca;
    }

    public void setTroca(String troca) {
        this.troca = troca;
    }

    public String getTotal() {
        return this.total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Long getDataMetaApuracaoId() {
        return dataMetaApuracaoId;
    }

    public void setDataMetaApuracaoId(Long dataMetaApuracaoId) {
        this.dataMetaApuracaoId = dataMetaApuracaoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails with a DaoException naming the cause before myDao is touched, instead of a bare
        // NullPointerException.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Rewrites the stored row whose key equals this id with the current field values.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the stored row with the same id, discarding unsaved changes
        // made on this object.
        myDao.refresh(this);
    }

    /**
     * This class assigns myDao only once, in its field initializer, so this check fails only if
     * the session handed back no DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Uses a plain insert rather than insertOrReplace, so an id already in the table makes the
     * insert fail instead of overwriting the row. The long returned is the SQLite row id.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }
}
