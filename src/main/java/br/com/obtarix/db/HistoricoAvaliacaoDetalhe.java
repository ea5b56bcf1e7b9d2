package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class HistoricoAvaliacaoDetalhe {

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Descricao")
    private String descricao;

    @Expose
    private Long historicoAvaliacaoId;

    /** Used to resolve relations */
    private static transient DaoSession daoSession;

    /** Used for active entity operations. */
    private static transient HistoricoAvaliacaoDetalheDao myDao;

    /**
     * Public and filled from JSON. When it is non-null, the getter returns it as is and never
     * queries the database.
     */
    @SerializedName("ListaHistoricoAvaliacaoSubDetalhe")
    public List<HistoricoAvaliacaoSubDetalhe> historicoAvaliacaoSubDetalheList;

    public HistoricoAvaliacaoDetalhe() {
    }

    public HistoricoAvaliacaoDetalhe(Long id) {
        this.id = id;
    }

    public HistoricoAvaliacaoDetalhe(Long id, String nome, String descricao, Long historicoAvaliacaoId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.historicoAvaliacaoId = historicoAvaliacaoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches every instance at once, because myDao is static.
        HistoricoAvaliacaoDetalhe.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHistoricoAvaliacaoDetalheDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getHistoricoAvaliacaoId() {
        return historicoAvaliacaoId;
    }

    public void setHistoricoAvaliacaoId(Long historicoAvaliacaoId) {
        this.historicoAvaliacaoId = historicoAvaliacaoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HistoricoAvaliacaoSubDetalhe> getHistoricoAvaliacaoSubDetalheList() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // kept, and the second thread's result is discarded.
        if (historicoAvaliacaoSubDetalheList == null) {
            __throwIfDetached();
            HistoricoAvaliacaoSubDetalheDao targetDao = daoSession.getHistoricoAvaliacaoSubDetalheDao();
            // A null id is bound as-is into the relation query.
            List<HistoricoAvaliacaoSubDetalhe> historicoAvaliacaoSubDetalheListNew = targetDao._queryHistoricoAvaliacaoDetalhe_HistoricoAvaliacaoSubDetalheList(id);
            synchronized (this) {
                if(historicoAvaliacaoSubDetalheList == null) {
                    historicoAvaliacaoSubDetalheList = historicoAvaliacaoSubDetalheListNew;
                }
            }
        }
        return historicoAvaliacaoSubDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHistoricoAvaliacaoSubDetalheList() {
        historicoAvaliacaoSubDetalheList = null;
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // Uses insertOrReplace, so an entity whose id already exists overwrites that row instead
        // of failing.
        return myDao.insertOrReplace(this);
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    static {
        // Runs when the class is first loaded. If ObtarixApplication.getDaoSession() returns null at
        // that point, the next line throws and the class fails to initialize.
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getHistoricoAvaliacaoDetalheDao();
    }
}
