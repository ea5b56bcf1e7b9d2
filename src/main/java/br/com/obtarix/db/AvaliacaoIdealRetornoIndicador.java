package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AvaliacaoIdealRetornoIndicadorDao) and read from the server JSON through Gson keys.
 */
public class AvaliacaoIdealRetornoIndicador {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AvaliacaoIdealRetornoIndicadorDao myDao = daoSession != null ? daoSession.getAvaliacaoIdealRetornoIndicadorDao() : null;

    @Expose
    private Long id;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("IdAvaliacao")
    private Integer idAvaliacao;

    @SerializedName("Ordem")
    private Integer ordem;

    @SerializedName("IdIndicador")
    private Integer idIndicador;

    @Expose
    private Long avaliacaoIdealRetornoId;

    @SerializedName("AvaliacaoIdealRetornoValorList")
    public List<AvaliacaoIdealRetornoValor> avaliacaoIdealRetornoValorList;

    public AvaliacaoIdealRetornoIndicador() {
    }

    public AvaliacaoIdealRetornoIndicador(Long id) {
        this.id = id;
    }

    public AvaliacaoIdealRetornoIndicador(Long id, String descricao, Integer idAvaliacao, Integer ordem, Integer idIndicador, Long avaliacaoIdealRetornoId) {
        this.id = id;
        this.descricao = descricao;
        this.idAvaliacao = idAvaliacao;
        this.ordem = ordem;
        this.idIndicador = idIndicador;
        this.avaliacaoIdealRetornoId = avaliacaoIdealRetornoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoIdealRetornoIndicadorDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Integer getIdIndicador() {
        return idIndicador;
    }

    public void setIdIndicador(Integer idIndicador) {
        this.idIndicador = idIndicador;
    }

    public Long getAvaliacaoIdealRetornoId() {
        return avaliacaoIdealRetornoId;
    }

    public void setAvaliacaoIdealRetornoId(Long avaliacaoIdealRetornoId) {
        this.avaliacaoIdealRetornoId = avaliacaoIdealRetornoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoIdealRetornoValor> getAvaliacaoIdealRetornoValorList() {
        if (avaliacaoIdealRetornoValorList == null) {
            __throwIfDetached();
            AvaliacaoIdealRetornoValorDao targetDao = daoSession.getAvaliacaoIdealRetornoValorDao();
            List<AvaliacaoIdealRetornoValor> avaliacaoIdealRetornoValorListNew = targetDao._queryAvaliacaoIdealRetornoIndicador_AvaliacaoIdealRetornoValorList(id);
            synchronized (this) {
                if (avaliacaoIdealRetornoValorList == null) {
                    avaliacaoIdealRetornoValorList = avaliacaoIdealRetornoValorListNew;
                }
            }
        }
        return avaliacaoIdealRetornoValorList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoIdealRetornoValorList() {
        avaliacaoIdealRetornoValorList = null;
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

}
