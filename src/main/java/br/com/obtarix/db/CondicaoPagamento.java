/*
 * Represents a payment condition that is filled from JSON through Gson field names and stored in
 * the CONDICAO_PAGAMENTO table through CondicaoPagamentoDao. The session and DAO are held in
 * static fields, so every instance shares them. The instance methods delete, update and refresh,
 * the lazy payment-type list and the two static queries all go through that one DAO. The
 * TipoPagamento list is loaded from the database on first access unless it is already set, and
 * resetTipoPagamentoList clears it so the next access queries again.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CondicaoPagamento {

    /**
     * Local database key for column _id, separate from idCodigo. It is left null before insert, so
     * the DAO assigns it from the new row id.
     */
    private Long id;

    @SerializedName("Ativo")
    @Expose
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    @Expose
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    @Expose
    private String dataInclusao;

    /**
     * Holds the JSON "Id" value; it is stored in ID_CODIGO and is not the table key.
     */
    @SerializedName("Id")
    @Expose
    private Integer idCodigo;

    @SerializedName("IdFormaPagamento")
    @Expose
    private Integer idFormaPagamento;

    @SerializedName("FormaPagamento")
    @Expose
    private String formaPagamento;

    @SerializedName("IdCondicaoPagamento")
    @Expose
    private Integer idCondicaoPagamento;

    @SerializedName("IdFamilia")
    @Expose
    private Integer idFamilia;

    @SerializedName("Familia")
    @Expose
    private String familia;

    /**
     * Has no SerializedName, so Gson reads and writes it under the field name itself. It is also
     * the value the DAO's relation query filters on to group conditions under a
     * DataStatusCondicaoPagamento.
     */
    @Expose
    private Long dataStatusCondicaoPagamentoId;

    /**
     * Public and filled by Gson from "ListaTipoPagamento"; when it is non-null, the getter returns
     * it without querying.
     */
    @SerializedName("ListaTipoPagamento")
    @Expose
    public List<TipoPagamento> tipoPagamentoList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient CondicaoPagamentoDao myDao = CondicaoPagamento.daoSession.getCondicaoPagamentoDao();

    public CondicaoPagamento() {
    }

    public CondicaoPagamento(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the table's column order, which lets CondicaoPagamentoDao.readEntity
     * build an entity straight from a cursor. The payment-type list is not set here and stays null
     * for lazy loading.
     */
    public CondicaoPagamento(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao,
            Integer idCodigo, Integer idFormaPagamento, String formaPagamento,
            Integer idCondicaoPagamento, Integer idFamilia, String familia,
            Long dataStatusCondicaoPagamentoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idFormaPagamento = idFormaPagamento;
        this.formaPagamento = formaPagamento;
        this.idCondicaoPagamento = idCondicaoPagamento;
        this.idFamilia = idFamilia;
        this.familia = familia;
        this.dataStatusCondicaoPagamentoId = dataStatusCondicaoPagamentoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session and DAO are static, so this replaces them for every instance, not only this
        // one. Passing null makes myDao null, and the detached-context checks below then throw
        // DaoException.
        CondicaoPagamento.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCondicaoPagamentoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdFormaPagamento() {
        return this.idFormaPagamento;
    }

    public void setIdFormaPagamento(Integer idFormaPagamento) {
        this.idFormaPagamento = idFormaPagamento;
    }

    public String getFormaPagamento() {
        return this.formaPagamento;
    }

    public void setFormaPagamento(String formaPagamento) {
        this.formaPagamento = formaPagamento;
    }

    public Integer getIdCondicaoPagamento() {
        return this.idCondicaoPagamento;
    }

    public void setIdCondicaoPagamento(Integer idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    public Integer getIdFamilia() {
        return this.idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public String getFamilia() {
        return this.familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public Long getDataStatusCondicaoPagamentoId() {
        return this.dataStatusCondicaoPagamentoId;
    }

    public void setDataStatusCondicaoPagamentoId(Long dataStatusCondicaoPagamentoId) {
        this.dataStatusCondicaoPagamentoId = dataStatusCondicaoPagamentoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TipoPagamento> getTipoPagamentoList() {
        // Null means not loaded yet or reset. Any list already present, whether from Gson, the
        // public field or a previous load, is returned unchanged.
        if (tipoPagamentoList == null) {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TipoPagamentoDao targetDao = daoSession.getTipoPagamentoDao();
            // Loads the TipoPagamento rows linked to this entity's local id.
            List<TipoPagamento> tipoPagamentoListNew = targetDao._queryCondicaoPagamento_TipoPagamentoList(id);
            // The query runs outside the lock, which only guards the assignment. If two threads
            // race on first access, both may query, but the first stored result is the one kept
            // and returned to both.
            synchronized (this) {
                if(tipoPagamentoList == null) {
                    tipoPagamentoList = tipoPagamentoListNew;
                }
            }
        }
        return tipoPagamentoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTipoPagamentoList() {
        tipoPagamentoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Returns every stored condition whose ID_FAMILIA equals the given value, using the shared
     * static DAO directly.
     */
    public static List<CondicaoPagamento> getCondicaoPagamento(Integer IdFamilia) {
        return myDao.queryBuilder().where(CondicaoPagamentoDao.Properties.IdFamilia.eq(IdFamilia)).list();
    }

    /**
     * Returns all stored rows, with no filter or ordering.
     */
    public static List<CondicaoPagamento> getCondicaoPagamento() {
        return myDao.queryBuilder().list();
    }
}
