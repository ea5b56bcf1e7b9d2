/*
 * Holds a product group record taken from server JSON and stored locally through greenDAO. Gson
 * maps the @SerializedName keys onto the fields, while id and dataStatusGrupoProdutoCompletoId are
 * local values without JSON keys. Each instance takes the application's DaoSession and
 * GrupoProdutoCompletoDao when it is built. delete, update and refresh use that DAO and throw
 * DaoException if none was found.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (GrupoProdutoCompletoDao) and read from the server JSON through Gson keys.
 */
public class GrupoProdutoCompleto {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient GrupoProdutoCompletoDao myDao = daoSession != null ? daoSession.getGrupoProdutoCompletoDao() : null;

    /**
     * Local greenDAO key, separate from any id sent by the server.
     */
    @Expose
    private Long id;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Both date fields are kept as the strings the server sent. Nothing here parses them, so
     * comparing them compares text.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    @SerializedName("Nome")
    private String nome;

    /**
     * Boxed Integer, null when the JSON lacks "IdCliente"; it refers to the other record only by
     * number.
     */
    @SerializedName("IdCliente")
    private Integer idCliente;

    @SerializedName("IdProduto")
    private Integer idProduto;

    @Expose
    private Long dataStatusGrupoProdutoCompletoId;

    /**
     * Also the constructor Gson can use, so deserialized groups still get daoSession and myDao
     * from the field initializers.
     */
    public GrupoProdutoCompleto() {
    }

    public GrupoProdutoCompleto(Long id) {
        this.id = id;
    }

    /**
     * Sets all eight persisted fields. The DAO links are not arguments and still come from the
     * application session.
     */
    public GrupoProdutoCompleto(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, String nome, Integer idCliente, Integer idProduto, Long dataStatusGrupoProdutoCompletoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.nome = nome;
        this.idCliente = idCliente;
        this.idProduto = idProduto;
        this.dataStatusGrupoProdutoCompletoId = dataStatusGrupoProdutoCompletoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Derives myDao from the given session so they stay consistent. A null session detaches
        // the entity.
        myDao = daoSession != null ? daoSession.getGrupoProdutoCompletoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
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

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Long getDataStatusGrupoProdutoCompletoId() {
        return dataStatusGrupoProdutoCompletoId;
    }

    public void setDataStatusGrupoProdutoCompletoId(Long dataStatusGrupoProdutoCompletoId) {
        this.dataStatusGrupoProdutoCompletoId = dataStatusGrupoProdutoCompletoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Checked before the DAO call so a detached group fails with DaoException instead of a
        // NullPointerException.
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Shared by delete, update and refresh. It throws only when myDao is null, either because no
     * session existed at construction or because null was later set.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
