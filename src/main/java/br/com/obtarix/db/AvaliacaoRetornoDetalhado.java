package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "AVALIACAO_RETORNO_DETALHADO".
 */
public class AvaliacaoRetornoDetalhado {

    @Expose
    private Long id;
    /**
     * JSON key names for Gson. The transient fields below are skipped by Gson.
     */
    @SerializedName("Passo")
    private String passo;
    @SerializedName("TotalRespondido")
    private Integer totalRespondido;
    @SerializedName("Aderencia")
    private Double aderencia;
    @SerializedName("NotaTotal")
    private Double notaTotal;
    @SerializedName("Cor")
    private String cor;
    @Expose
    private Long avaliacaoRetornoId;

    /**
     * Public, and filled from JSON under this name. It also serves as the cache for the to-many
     * getter: when non-null, no query runs.
     */
    @Expose
    @SerializedName("ListaAvaliacaoRetornoDetalhadoQuestionario")
    public List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarioList;

    /**
     * Every instance, including ones made with new or by Gson, starts attached to the
     * application-wide session. myDao depends on daoSession being initialised first, because field
     * initialisers run in declaration order. A null session makes construction throw.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AvaliacaoRetornoDetalhadoDao myDao = daoSession.getAvaliacaoRetornoDetalhadoDao();


    public AvaliacaoRetornoDetalhado() {
    }

    public AvaliacaoRetornoDetalhado(Long id) {
        this.id = id;
    }

    public AvaliacaoRetornoDetalhado(Long id, String passo, Integer totalRespondido, Double aderencia, Double notaTotal, String cor, Long avaliacaoRetornoId) {
        this.id = id;
        this.passo = passo;
        this.totalRespondido = totalRespondido;
        this.aderencia = aderencia;
        this.notaTotal = notaTotal;
        this.cor = cor;
        this.avaliacaoRetornoId = avaliacaoRetornoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null and the active-entity methods then
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoRetornoDetalhadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPasso() {
        return passo;
    }

    public void setPasso(String passo) {
        this.passo = passo;
    }

    public Integer getTotalRespondido() {
        return totalRespondido;
    }

    public void setTotalRespondido(Integer totalRespondido) {
        this.totalRespondido = totalRespondido;
    }

    public Double getAderencia() {
        return aderencia;
    }

    public void setAderencia(Double aderencia) {
        this.aderencia = aderencia;
    }

    public Double getNotaTotal() {
        return notaTotal;
    }

    public void setNotaTotal(Double notaTotal) {
        this.notaTotal = notaTotal;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Long getAvaliacaoRetornoId() {
        return avaliacaoRetornoId;
    }

    public void setAvaliacaoRetornoId(Long avaliacaoRetornoId) {
        this.avaliacaoRetornoId = avaliacaoRetornoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoRetornoDetalhadoQuestionario> getAvaliacaoRetornoDetalhadoQuestionarioList() {
        // The query runs outside the lock. Only the first non-null result is stored, so concurrent
        // callers all end up with the same list.
        if (avaliacaoRetornoDetalhadoQuestionarioList == null) {
            __throwIfDetached();
            AvaliacaoRetornoDetalhadoQuestionarioDao targetDao = daoSession.getAvaliacaoRetornoDetalhadoQuestionarioDao();
            List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarioListNew = targetDao._queryAvaliacaoRetornoDetalhado_AvaliacaoRetornoDetalhadoQuestionarioList(id);
            synchronized (this) {
                if(avaliacaoRetornoDetalhadoQuestionarioList == null) {
                    avaliacaoRetornoDetalhadoQuestionarioList = avaliacaoRetornoDetalhadoQuestionarioListNew;
                }
            }
        }
        return avaliacaoRetornoDetalhadoQuestionarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoRetornoDetalhadoQuestionarioList() {
        avaliacaoRetornoDetalhadoQuestionarioList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
        // Only myDao is checked. The relation getter uses daoSession directly.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
