package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (PerformanceUsuarioDetalheDao) and read from the server JSON through Gson keys.
 */
public class PerformanceUsuarioDetalhe {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PerformanceUsuarioDetalheDao myDao = daoSession != null ? daoSession.getPerformanceUsuarioDetalheDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdCliente")
    private Integer idCliente;

    @SerializedName("Cliente")
    private String cliente;

    @SerializedName("CheckIn")
    private String checkIn;

    @SerializedName("CheckOut")
    private String checkOut;

    @Expose
    private Long dataPerformanceUsuarioDetalheId;

    @SerializedName("PerformanceUsuarioDetalheClienteList")
    public List<PerformanceUsuarioDetalheCliente> performanceUsuarioDetalheClienteList;

    public PerformanceUsuarioDetalhe() {
    }

    public PerformanceUsuarioDetalhe(Long id) {
        this.id = id;
    }

    public PerformanceUsuarioDetalhe(Long id, Integer idUsuario, String nome, Integer idCliente, String cliente, String checkIn, String checkOut, Long dataPerformanceUsuarioDetalheId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.idCliente = idCliente;
        this.cliente = cliente;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.dataPerformanceUsuarioDetalheId = dataPerformanceUsuarioDetalheId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPerformanceUsuarioDetalheDao() : null;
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

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public Long getDataPerformanceUsuarioDetalheId() {
        return dataPerformanceUsuarioDetalheId;
    }

    public void setDataPerformanceUsuarioDetalheId(Long dataPerformanceUsuarioDetalheId) {
        this.dataPerformanceUsuarioDetalheId = dataPerformanceUsuarioDetalheId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PerformanceUsuarioDetalheCliente> getPerformanceUsuarioDetalheClienteList() {
        if (performanceUsuarioDetalheClienteList == null) {
            __throwIfDetached();
            PerformanceUsuarioDetalheClienteDao targetDao = daoSession.getPerformanceUsuarioDetalheClienteDao();
            List<PerformanceUsuarioDetalheCliente> performanceUsuarioDetalheClienteListNew = targetDao._queryPerformanceUsuarioDetalhe_PerformanceUsuarioDetalheClienteList(id);
            synchronized (this) {
                if (performanceUsuarioDetalheClienteList == null) {
                    performanceUsuarioDetalheClienteList = performanceUsuarioDetalheClienteListNew;
                }
            }
        }
        return performanceUsuarioDetalheClienteList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPerformanceUsuarioDetalheClienteList() {
        performanceUsuarioDetalheClienteList = null;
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

}
