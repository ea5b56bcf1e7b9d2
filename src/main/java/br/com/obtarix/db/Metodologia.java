package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (MetodologiaDao) and read from the server JSON through Gson keys.
 */
public class Metodologia {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient MetodologiaDao myDao = daoSession != null ? daoSession.getMetodologiaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Titulo")
    private String titulo;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Descricao")
    private String descricao;

    @Expose
    private Long dataMetodologiaId;

    @SerializedName("MetodologiaImagemList")
    public List<MetodologiaImagem> metodologiaImagemList;

    public Metodologia() {
    }

    public Metodologia(Long id) {
        this.id = id;
    }

    public Metodologia(Long id, String titulo, Integer idCodigo, String descricao, Long dataMetodologiaId) {
        this.id = id;
        this.titulo = titulo;
        this.idCodigo = idCodigo;
        this.descricao = descricao;
        this.dataMetodologiaId = dataMetodologiaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMetodologiaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getDataMetodologiaId() {
        return dataMetodologiaId;
    }

    public void setDataMetodologiaId(Long dataMetodologiaId) {
        this.dataMetodologiaId = dataMetodologiaId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MetodologiaImagem> getMetodologiaImagemList() {
        if (metodologiaImagemList == null) {
            __throwIfDetached();
            MetodologiaImagemDao targetDao = daoSession.getMetodologiaImagemDao();
            List<MetodologiaImagem> metodologiaImagemListNew = targetDao._queryMetodologia_MetodologiaImagemList(id);
            synchronized (this) {
                if (metodologiaImagemList == null) {
                    metodologiaImagemList = metodologiaImagemListNew;
                }
            }
        }
        return metodologiaImagemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetodologiaImagemList() {
        metodologiaImagemList = null;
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

    /** The newest reading record of this methodology, or null when it was never opened. */
    public MetodologiaLeitura getMetodologiaLeitura() {
        QueryBuilder<MetodologiaLeitura> queryBuilder = ObtarixApplication.getDaoSession().getMetodologiaLeituraDao().queryBuilder();
        queryBuilder.where(MetodologiaLeituraDao.Properties.IdMetodologia.eq(idCodigo));
        queryBuilder.orderDesc(MetodologiaLeituraDao.Properties.Id);
        List<MetodologiaLeitura> list = queryBuilder.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
