package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class TipoPagamento {

    /**
     * These are static, so the session is read from ObtarixApplication when the class loads. The
     * application session must already exist before TipoPagamento is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient TipoPagamentoDao myDao = daoSession.getTipoPagamentoDao();


    private Long id;

    @Expose
    @SerializedName("IdFormaPagamento")
    private Integer idFormaPagamento;

    @Expose
    @SerializedName("IdTipoPagamento")
    private Integer idTipoPagamento;

    @Expose
    @SerializedName("TipoPagamento")
    private String tipoPagamento;

    @Expose
    @SerializedName("IdCondicaoPagamento")
    private Integer idCondicaoPagamento;

    /**
     * Has no SerializedName, so Gson matches the JSON key "condicaoPagamentoId" exactly.
     */
    @Expose
    private Long condicaoPagamentoId;

    /**
     * Filled directly from JSON "ListaFaturamento". While this list is non-null,
     * getFaturamentoList returns it and never queries the database.
     */
    @Expose
    @SerializedName("ListaFaturamento")
    public List<Faturamento> faturamentoList;

    public TipoPagamento() {
    }

    public TipoPagamento(Long id) {
        this.id = id;
    }

    public TipoPagamento(Long id, Integer idFormaPagamento, Integer idTipoPagamento, String tipoPagamento, Integer idCondicaoPagamento, Long condicaoPagamentoId) {
        this.id = id;
        this.idFormaPagamento = idFormaPagamento;
        this.idTipoPagamento = idTipoPagamento;
        this.tipoPagamento = tipoPagamento;
        this.idCondicaoPagamento = idCondicaoPagamento;
        this.condicaoPagamentoId = condicaoPagamentoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The target fields are static, so this call changes the session and DAO for every
        // TipoPagamento instance, not just this one. Passing null detaches all of them.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTipoPagamentoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdFormaPagamento() {
        return idFormaPagamento;
    }

    public void setIdFormaPagamento(Integer idFormaPagamento) {
        this.idFormaPagamento = idFormaPagamento;
    }

    public Integer getIdTipoPagamento() {
        return idTipoPagamento;
    }

    public void setIdTipoPagamento(Integer idTipoPagamento) {
        this.idTipoPagamento = idTipoPagamento;
    }

    public String getTipoPagamento() {
        return tipoPagamento;
    }

    public void setTipoPagamento(String tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    public Integer getIdCondicaoPagamento() {
        return idCondicaoPagamento;
    }

    public void setIdCondicaoPagamento(Integer idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
    }

    public Long getCondicaoPagamentoId() {
        return condicaoPagamentoId;
    }

    public void setCondicaoPagamentoId(Long condicaoPagamentoId) {
        this.condicaoPagamentoId = condicaoPagamentoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Faturamento> getFaturamentoList() {
        // The query runs outside the lock. Two threads may both run it, but only the first result
        // is kept, and the other result is discarded.
        if (faturamentoList == null) {
            // The check only looks at myDao, but the next line reads daoSession, so both must be
            // set together.
            __throwIfDetached();
            FaturamentoDao targetDao = daoSession.getFaturamentoDao();
            // Loads the Faturamento rows whose foreign key equals this id. A null id is passed
            // through unchanged.
            List<Faturamento> faturamentoListNew = targetDao._queryTipoPagamento_FaturamentoList(id);
            synchronized (this) {
                if(faturamentoList == null) {
                    faturamentoList = faturamentoListNew;
                }
            }
        }
        return faturamentoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFaturamentoList() {
        faturamentoList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is null only after __setDaoSession(null), or if getTipoPagamentoDao returned null
        // at class load.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
