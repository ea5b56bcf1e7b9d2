package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A Gson-mapped entity that also holds a DAO link, so it can update, delete and refresh itself and
 * load its indicator list.
 */
public class PerformanceUsuario {

    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Data")
    private String data;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("Performance")
    private Boolean performance;

    @SerializedName("CheckInPendente")
    private Boolean checkInPendente;

    private Long dataPerformanceUsuarioId;

    /**
     * When Gson fills this list from JSON, the getter below returns it without querying the
     * database.
     */
    @SerializedName("ListaRelatorioDetalhePesquisaIndicadorDTO")
    public List<RelatorioDetalhePesquisaIndicador> relatorioDetalhePesquisaIndicadorList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PerformanceUsuarioDao myDao = daoSession.getPerformanceUsuarioDao();

    /**
     * Every construction, including Gson's through this constructor, runs the session field
     * initializers above. They need ObtarixApplication.getDaoSession() to be non-null, and
     * daoSession must stay declared before myDao. Both fields are transient, so Gson skips them.
     */
    public PerformanceUsuario() {
    }

    public PerformanceUsuario(Long id) {
        this.id = id;
    }

    public PerformanceUsuario(Long id, Integer idUsuario, String nome, String data, String imagem, String cor, Boolean performance, Boolean checkInPendente, Long dataPerformanceUsuarioId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.data = data;
        this.imagem = imagem;
        this.cor = cor;
        this.performance = performance;
        this.checkInPendente = checkInPendente;
        this.dataPerformanceUsuarioId = dataPerformanceUsuarioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. After that, delete, update, refresh and lazy list
        // loading throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPerformanceUsuarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Boolean getPerformance() {
        return performance;
    }

    public void setPerformance(Boolean performance) {
        this.performance = performance;
    }

    public Boolean getCheckInPendente() {
        return checkInPendente;
    }

    public void setCheckInPendente(Boolean checkInPendente) {
        this.checkInPendente = checkInPendente;
    }

    public Long getDataPerformanceUsuarioId() {
        return dataPerformanceUsuarioId;
    }

    public void setDataPerformanceUsuarioId(Long dataPerformanceUsuarioId) {
        this.dataPerformanceUsuarioId = dataPerformanceUsuarioId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RelatorioDetalhePesquisaIndicador> getRelatorioDetalhePesquisaIndicadorList() {
        // The query runs outside the lock, so two threads may both run it; only the first stored
        // result is kept. A list that is already set is returned with no query.
        if (relatorioDetalhePesquisaIndicadorList == null) {
            // daoSession and myDao are always set together, so checking myDao also guards the
            // daoSession use on the next line.
            __throwIfDetached();
            RelatorioDetalhePesquisaIndicadorDao targetDao = daoSession.getRelatorioDetalhePesquisaIndicadorDao();
            List<RelatorioDetalhePesquisaIndicador> relatorioDetalhePesquisaIndicadorListNew = targetDao._queryPerformanceUsuario_RelatorioDetalhePesquisaIndicadorList(id);
            synchronized (this) {
                if(relatorioDetalhePesquisaIndicadorList == null) {
                    relatorioDetalhePesquisaIndicadorList = relatorioDetalhePesquisaIndicadorListNew;
                }
            }
        }
        return relatorioDetalhePesquisaIndicadorList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRelatorioDetalhePesquisaIndicadorList() {
        // Uses the same monitor as the assignment in the getter, so a reset cannot interleave with
        // storing a freshly queried list.
        relatorioDetalhePesquisaIndicadorList = null;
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

}
