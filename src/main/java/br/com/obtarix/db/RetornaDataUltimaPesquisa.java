package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity persisted through RetornaDataUltimaPesquisaDao.
 */
public class RetornaDataUltimaPesquisa {

    private Long id;
    @SerializedName("IdAvaliacao")
    private Integer idAvaliacao;
    @SerializedName("Data")
    private String data;
    @SerializedName("Hora")
    private String hora;
    private Long statusRetornaDataUltimaPesquisaId;

    /** Application-wide session, used to obtain the DAO. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RetornaDataUltimaPesquisaDao myDao = daoSession.getRetornaDataUltimaPesquisaDao();

    /**
     * Field initializers run on every construction, including Gson's use of this no-argument
     * constructor. ObtarixApplication's DaoSession must therefore be available before any instance
     * is created. Both session fields are transient, so Gson neither writes nor reads them.
     */
    public RetornaDataUltimaPesquisa() {
    }

    public RetornaDataUltimaPesquisa(Long id) {
        this.id = id;
    }

    public RetornaDataUltimaPesquisa(Long id, Integer idAvaliacao, String data, String hora, Long statusRetornaDataUltimaPesquisaId) {
        this.id = id;
        this.idAvaliacao = idAvaliacao;
        this.data = data;
        this.hora = hora;
        this.statusRetornaDataUltimaPesquisaId = statusRetornaDataUltimaPesquisaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Long getStatusRetornaDataUltimaPesquisaId() {
        return statusRetornaDataUltimaPesquisaId;
    }

    public void setStatusRetornaDataUltimaPesquisaId(Long statusRetornaDataUltimaPesquisaId) {
        this.statusRetornaDataUltimaPesquisaId = statusRetornaDataUltimaPesquisaId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must be attached to an entity context.
     */
    public long insert() {
        // Uses insertOrReplace, so an existing row with the same id is overwritten instead of
        // making the insert fail. Returns the row id.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Throws DaoException when myDao is null. It is set only by the field initializer, which runs
     * on every constructor.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
