package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (OperationDao) and read from the server JSON through Gson keys.
 */
public class Operation {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient OperationDao myDao = daoSession != null ? daoSession.getOperationDao() : null;

    @Expose
    private Long id;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("IdTipoMetodo")
    private Integer idTipoMetodo;

    @SerializedName("Url")
    private String url;

    @SerializedName("Endereco")
    private String endereco;

    @SerializedName("NomeMetodo")
    private String nomeMetodo;

    @Expose
    private Long dataStatusMetodoId;

    public Operation() {
    }

    public Operation(Long id) {
        this.id = id;
    }

    public Operation(Long id, String descricao, Integer idTipoMetodo, String url, String endereco, String nomeMetodo, Long dataStatusMetodoId) {
        this.id = id;
        this.descricao = descricao;
        this.idTipoMetodo = idTipoMetodo;
        this.url = url;
        this.endereco = endereco;
        this.nomeMetodo = nomeMetodo;
        this.dataStatusMetodoId = dataStatusMetodoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getOperationDao() : null;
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

    public Integer getIdTipoMetodo() {
        return idTipoMetodo;
    }

    public void setIdTipoMetodo(Integer idTipoMetodo) {
        this.idTipoMetodo = idTipoMetodo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNomeMetodo() {
        return nomeMetodo;
    }

    public void setNomeMetodo(String nomeMetodo) {
        this.nomeMetodo = nomeMetodo;
    }

    public Long getDataStatusMetodoId() {
        return dataStatusMetodoId;
    }

    public void setDataStatusMetodoId(Long dataStatusMetodoId) {
        this.dataStatusMetodoId = dataStatusMetodoId;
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

    /** Every operation of the structure download, in the order the server listed them. */
    public static List<Operation> getOperations() {
        QueryBuilder<Operation> queryBuilder = ObtarixApplication.getDaoSession().getOperationDao().queryBuilder();
        queryBuilder.orderAsc(OperationDao.Properties.Id);
        return queryBuilder.list();
    }
}
