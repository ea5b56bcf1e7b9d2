package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (DivulgacaoProdutoDao) and read from the server JSON through Gson keys.
 */
public class DivulgacaoProduto {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DivulgacaoProdutoDao myDao = daoSession != null ? daoSession.getDivulgacaoProdutoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdDivulgacaoProduto")
    private Integer idDivulgacaoProduto;

    @Expose
    private Long dataStatusDivulgacaoProdutoId;

    public DivulgacaoProduto() {
    }

    public DivulgacaoProduto(Long id) {
        this.id = id;
    }

    public DivulgacaoProduto(Long id, String nome, Integer idDivulgacaoProduto, Long dataStatusDivulgacaoProdutoId) {
        this.id = id;
        this.nome = nome;
        this.idDivulgacaoProduto = idDivulgacaoProduto;
        this.dataStatusDivulgacaoProdutoId = dataStatusDivulgacaoProdutoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDivulgacaoProdutoDao() : null;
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

    public Integer getIdDivulgacaoProduto() {
        return idDivulgacaoProduto;
    }

    public void setIdDivulgacaoProduto(Integer idDivulgacaoProduto) {
        this.idDivulgacaoProduto = idDivulgacaoProduto;
    }

    public Long getDataStatusDivulgacaoProdutoId() {
        return dataStatusDivulgacaoProdutoId;
    }

    public void setDataStatusDivulgacaoProdutoId(Long dataStatusDivulgacaoProdutoId) {
        this.dataStatusDivulgacaoProdutoId = dataStatusDivulgacaoProdutoId;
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

    /** Every stored product promotion action, in name order. */
    public static List<DivulgacaoProduto> getDivulgacoes() {
        QueryBuilder<DivulgacaoProduto> queryBuilder = ObtarixApplication.getDaoSession().getDivulgacaoProdutoDao().queryBuilder();
        queryBuilder.orderAsc(DivulgacaoProdutoDao.Properties.Nome);
        return queryBuilder.list();
    }
}
