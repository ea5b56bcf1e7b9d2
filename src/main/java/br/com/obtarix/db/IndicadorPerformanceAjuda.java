package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity filled both from JSON via Gson, using the SerializedName keys, and from the local
 * database.
 */
public class IndicadorPerformanceAjuda {

    @SerializedName("Indicador")
    private String indicador;

    @SerializedName("Ajuda")
    private String ajuda;

    /**
     * The JSON "Id" goes into idCodigo, not into the local database key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("IdIndicador")
    private Integer idIndicador;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient IndicadorPerformanceAjudaDao myDao = daoSession.getIndicadorPerformanceAjudaDao();

    /**
     * Local database key. It has no SerializedName and is set by the DAO on insert or load.
     */
    private Long id;

    /**
     * When Gson fills this list from JSON, the getter returns it as is and never queries the
     * database.
     */
    @SerializedName("ListaIndicadorPerformanceAjudaImagem")
    public List<IndicadorPerformanceAjudaImagem> indicadorPerformanceAjudaImagemList;

    /**
     * Gson uses this constructor, so the field initializers run and every new instance starts
     * attached to the application's DaoSession.
     */
    public IndicadorPerformanceAjuda() {
    }

    public IndicadorPerformanceAjuda(Long id) {
        this.id = id;
    }

    public IndicadorPerformanceAjuda(Long id, String indicador, String ajuda, Integer idCodigo, Boolean ativo, Integer idIndicador) {
        this.id = id;
        this.indicador = indicador;
        this.ajuda = ajuda;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idIndicador = idIndicador;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getIndicadorPerformanceAjudaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public String getAjuda() {
        return ajuda;
    }

    public void setAjuda(String ajuda) {
        this.ajuda = ajuda;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdIndicador() {
        return idIndicador;
    }

    public void setIdIndicador(Integer idIndicador) {
        this.idIndicador = idIndicador;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<IndicadorPerformanceAjudaImagem> getIndicadorPerformanceAjudaImagemList() {
        // The query runs outside the lock. Two threads may both query, but only the first result
        // is stored and both return the stored list.
        if (indicadorPerformanceAjudaImagemList == null) {
            __throwIfDetached();
            IndicadorPerformanceAjudaImagemDao targetDao = daoSession.getIndicadorPerformanceAjudaImagemDao();
            // Looks up images by the local id, not by idCodigo.
            List<IndicadorPerformanceAjudaImagem> indicadorPerformanceAjudaImagemListNew = targetDao._queryIndicadorPerformanceAjuda_IndicadorPerformanceAjudaImagemList(id);
            synchronized (this) {
                if(indicadorPerformanceAjudaImagemList == null) {
                    indicadorPerformanceAjudaImagemList = indicadorPerformanceAjudaImagemListNew;
                }
            }
        }
        return indicadorPerformanceAjudaImagemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetIndicadorPerformanceAjudaImagemList() {
        // The next getter call re-queries the database, which also discards a list that came from
        // JSON.
        indicadorPerformanceAjudaImagemList = null;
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
        // myDao is null only after __setDaoSession(null), since the field initializer sets it at
        // construction.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
