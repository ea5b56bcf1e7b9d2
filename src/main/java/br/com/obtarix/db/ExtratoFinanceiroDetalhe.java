/*
 * Holds one detail row of a financial statement that Gson fills from server JSON through the
 * @SerializedName keys and greenDAO keeps locally. When an instance is created it takes the
 * application's DaoSession and derives its ExtratoFinanceiroDetalheDao from it. __setDaoSession
 * can replace both, and delete, update and refresh then act through that DAO. If no session was
 * available, the entity is detached and those three calls throw DaoException before touching the
 * DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ExtratoFinanceiroDetalheDao) and read from the server JSON through Gson keys.
 */
public class ExtratoFinanceiroDetalhe {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ExtratoFinanceiroDetalheDao myDao = daoSession != null ? daoSession.getExtratoFinanceiroDetalheDao() : null;

    @Expose
    private Long id;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Server-side identifier. For example, JSON {"Id": 42} sets idCodigo to 42 and leaves id as it
     * was.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("FormaPagamento")
    private String formaPagamento;

    @SerializedName("NumeroPedido")
    private String numeroPedido;

    /**
     * Kept as the raw text sent by the server. Nothing here parses it, so comparing or ordering by
     * this field compares text, not dates.
     */
    @SerializedName("DataVencimento")
    private String dataVencimento;

    @SerializedName("Status")
    private String status;

    /**
     * Boxed Double: an object without "Valor" leaves it null, so unboxing it to a double without a
     * check throws NullPointerException.
     */
    @SerializedName("Valor")
    private Double valor;

    @Expose
    private Long extratoFinanceiroId;

    /**
     * Gson can build instances through this constructor, so the field initializers still attach a
     * deserialized object to the application session.
     */
    public ExtratoFinanceiroDetalhe() {
    }

    public ExtratoFinanceiroDetalhe(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted field at once. The DAO links still come from the field initializers,
     * not from any argument.
     */
    public ExtratoFinanceiroDetalhe(Long id, Boolean ativo, Integer idCodigo, String formaPagamento, String numeroPedido, String dataVencimento, String status, Double valor, Long extratoFinanceiroId) {
        this.id = id;
        this.ativo = ativo;
        this.idCodigo = idCodigo;
        this.formaPagamento = formaPagamento;
        this.numeroPedido = numeroPedido;
        this.dataVencimento = dataVencimento;
        this.status = status;
        this.valor = valor;
        this.extratoFinanceiroId = extratoFinanceiroId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Derives the DAO from the new session so the two never disagree. Passing null detaches
        // the entity, and delete, update and refresh then throw.
        myDao = daoSession != null ? daoSession.getExtratoFinanceiroDetalheDao() : null;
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

    public String getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(String formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    public String getNumeroPedido() {
        return numeroPedido;
    }

    public void setNumeroPedido(String numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public String getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(String dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Long getExtratoFinanceiroId() {
        return extratoFinanceiroId;
    }

    public void setExtratoFinanceiroId(Long extratoFinanceiroId) {
        this.extratoFinanceiroId = extratoFinanceiroId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks first so a missing DAO fails with DaoException instead of a NullPointerException
        // on the next line.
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

    /**
     * Shared guard of delete, update and refresh. myDao is null only when no session was found at
     * construction or when null was later passed to __setDaoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
