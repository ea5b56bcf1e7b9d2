/*
 * Holds one financial statement entry that Gson fills from JSON via the SerializedName keys and
 * that greenDAO stores through ExtratoFinanceiroDao. The DaoSession and the DAO live in static
 * fields taken from ObtarixApplication when the class loads, so every instance shares them;
 * delete, update, refresh and the detail-list loader all go through them. __setDaoSession replaces
 * that shared state for all instances at once, and passing null makes the DAO calls throw
 * DaoException. The detail list either arrives from JSON or is queried by id on first access and
 * then cached until reset.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ExtratoFinanceiro {

    /**
     * id carries no SerializedName; the JSON key "Id" is mapped to idCodigo, so the server's
     * identifier is not written into this local key.
     */
    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("CreditoAprovado")
    private Double creditoAprovado;
    @SerializedName("CreditoUtilizado")
    private Double creditoUtilizado;
    @SerializedName("CreditoDisponivel")
    private Double creditoDisponivel;
    /**
     * Dates such as dt_cancela, emissao and vencimento are kept as the raw strings from JSON;
     * nothing in this class parses them.
     */
    @SerializedName("dt_cancela")
    private String dtCancela;
    @SerializedName("emissao")
    private String emissao;
    @SerializedName("id_empresa")
    private Integer idEmpresa;
    @SerializedName("id_registro")
    private Integer idRegistro;
    @SerializedName("idpessoa")
    private Integer idPessoa;
    @SerializedName("pagamento")
    private String pagamento;
    @SerializedName("parcela")
    private String parcela;
    @SerializedName("titulo")
    private String titulo;
    @SerializedName("valor")
    private Double valor;
    @SerializedName("vencimento")
    private String vencimento;
    @SerializedName("vr_original")
    private Double vrOriginal;
    @Expose
    @SerializedName("")
    private Long dataStatusExtratoFinanceiroId;

    /** Used to resolve relations */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient static ExtratoFinanceiroDao myDao = daoSession.getExtratoFinanceiroDao();

    /**
     * Leaves every field null; Gson can use this no-argument constructor when creating instances
     * from JSON.
     */
    public ExtratoFinanceiro() {
    }

    /**
     * Sets only the key, leaving all other fields and the detail list null.
     */
    public ExtratoFinanceiro(Long id) {

        this.id = id;
    }

    /**
     * Takes every stored field except the detail list, which stays null until it is deserialized
     * or loaded by getExtratoFinanceiroDetalheList.
     */
    public ExtratoFinanceiro(Long id, Boolean ativo, Integer idCodigo, Integer idCliente, Double creditoAprovado, Double creditoUtilizado, Double creditoDisponivel, String dtCancela, String emissao, Integer idEmpresa, Integer idRegistro, Integer idPessoa, String pagamento, String parcela, String titulo, Double valor, String vencimento, Double vrOriginal, Long dataStatusExtratoFinanceiroId) {
        this.id = id;
        this.ativo = ativo;
        this.idCodigo = idCodigo;
        this.idCliente = idCliente;
        this.creditoAprovado = creditoAprovado;
        this.creditoUtilizado = creditoUtilizado;
        this.creditoDisponivel = creditoDisponivel;
        this.dtCancela = dtCancela;
        this.emissao = emissao;
        this.idEmpresa = idEmpresa;
        this.idRegistro = idRegistro;
        this.idPessoa = idPessoa;
        this.pagamento = pagamento;
        this.parcela = parcela;
        this.titulo = titulo;
        this.valor = valor;
        this.vencimento = vencimento;
        this.vrOriginal = vrOriginal;
        this.dataStatusExtratoFinanceiroId = dataStatusExtratoFinanceiroId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The parameter shadows the static field, hence the class-qualified assignment; since both
        // fields are static, this changes the session and DAO seen by every instance, and null
        // detaches them all.
        ExtratoFinanceiro.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getExtratoFinanceiroDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Double getCreditoAprovado() {
        return creditoAprovado;
    }

    public void setCreditoAprovado(Double creditoAprovado) {
        this.creditoAprovado = creditoAprovado;
    }

    public Double getCreditoUtilizado() {
        return creditoUtilizado;
    }

    public void setCreditoUtilizado(Double creditoUtilizado) {
        this.creditoUtilizado = creditoUtilizado;
    }

    public Double getCreditoDisponivel() {
        return creditoDisponivel;
    }

    public void setCreditoDisponivel(Double creditoDisponivel) {
        this.creditoDisponivel = creditoDisponivel;
    }

    public String getDtCancela() {
        return dtCancela;
    }

    public void setDtCancela(String dtCancela) {
        this.dtCancela = dtCancela;
    }

    public String getEmissao() {
        return emissao;
    }

    public void setEmissao(String emissao) {
        this.emissao = emissao;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdRegistro() {
        return idRegistro;
    }

    public void setIdRegistro(Integer idRegistro) {
        this.idRegistro = idRegistro;
    }

    public Integer getIdPessoa() {
        return idPessoa;
    }

    public void setIdPessoa(Integer idPessoa) {
        this.idPessoa = idPessoa;
    }

    public String getPagamento() {
        return pagamento;
    }

    public void setPagamento(String pagamento) {
        this.pagamento = pagamento;
    }

    public String getParcela() {
        return parcela;
    }

    public void setParcela(String parcela) {
        this.parcela = parcela;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    public Double getVrOriginal() {
        return vrOriginal;
    }

    public void setVrOriginal(Double vrOriginal) {
        this.vrOriginal = vrOriginal;
    }

    public Long getDataStatusExtratoFinanceiroId() {
        return dataStatusExtratoFinanceiroId;
    }

    public void setDataStatusExtratoFinanceiroId(Long dataStatusExtratoFinanceiroId) {
        this.dataStatusExtratoFinanceiroId = dataStatusExtratoFinanceiroId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ExtratoFinanceiroDetalhe> getExtratoFinanceiroDetalheList() {
        // The query runs outside the lock and only the first result is kept, so if two threads
        // race, both get the same cached list; a list already filled by Gson is returned without
        // querying, and queries use the current id.
        if (extratoFinanceiroDetalheList == null) {
            __throwIfDetached();
            ExtratoFinanceiroDetalheDao targetDao = daoSession.getExtratoFinanceiroDetalheDao();
            List<ExtratoFinanceiroDetalhe> extratoFinanceiroDetalheListNew = targetDao._queryExtratoFinanceiro_ExtratoFinanceiroDetalheList(id);
            synchronized (this) {
                if(extratoFinanceiroDetalheList == null) {
                    extratoFinanceiroDetalheList = extratoFinanceiroDetalheListNew;
                }
            }
        }
        return extratoFinanceiroDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExtratoFinanceiroDetalheList() {
        // Clearing the cache makes the next getExtratoFinanceiroDetalheList call query the
        // database again.
        extratoFinanceiroDetalheList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Throws DaoException instead of deleting when the shared DAO has been cleared.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is static, so a detached state here affects every instance, not just this one.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Gson fills this from "ListaExtratoFinanceiroDetalhe", and the lazy getter also uses it as
     * its cache; it is neither static nor transient, so Gson serializes it too.
     */
    @SerializedName("ListaExtratoFinanceiroDetalhe")
    public List<ExtratoFinanceiroDetalhe> extratoFinanceiroDetalheList;
}
