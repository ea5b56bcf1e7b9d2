package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ValorDao) and read from the server JSON through Gson keys.
 */
public class Valor {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ValorDao myDao = daoSession != null ? daoSession.getValorDao() : null;

    @Expose
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdDominio")
    private Integer idDominio;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("Descricao")
    private String descricao;

    @Expose
    private Long dataStatusValorId;

    public Valor() {
    }

    public Valor(Long id) {
        this.id = id;
    }

    public Valor(Long id, String nome, Integer idDominio, Integer idCodigo, Boolean ativo, String descricao, Long dataStatusValorId) {
        this.id = id;
        this.nome = nome;
        this.idDominio = idDominio;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.descricao = descricao;
        this.dataStatusValorId = dataStatusValorId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getValorDao() : null;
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

    public Integer getIdDominio() {
        return idDominio;
    }

    public void setIdDominio(Integer idDominio) {
        this.idDominio = idDominio;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getDataStatusValorId() {
        return dataStatusValorId;
    }

    public void setDataStatusValorId(Long dataStatusValorId) {
        this.dataStatusValorId = dataStatusValorId;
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

    /** The active values of one domain (EnumDominio), in name order. */
    public static List<Valor> getValors(Integer idDominio) {
        QueryBuilder<Valor> queryBuilder = ObtarixApplication.getDaoSession().getValorDao().queryBuilder();
        queryBuilder.where(ValorDao.Properties.IdDominio.eq(idDominio));
        queryBuilder.whereOr(ValorDao.Properties.Ativo.isNull(), ValorDao.Properties.Ativo.eq(true));
        queryBuilder.orderAsc(ValorDao.Properties.Nome);
        return queryBuilder.list();
    }
}
