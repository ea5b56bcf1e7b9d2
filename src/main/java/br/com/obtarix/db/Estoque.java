/*
 * Estoque is a greenDAO entity for a stock record, also filled by Gson from server JSON, with a
 * list of EstoqueItem rows loaded when first needed. Unlike Estado, its session and DAO are
 * instance fields, set from the application session each time an object is constructed. So even a
 * new Estoque built in code or by Gson's no-argument construction passes the detached check.
 * __setDaoSession changes only that one object. The item list is read through EstoqueItemDao by
 * this object's local id on first access and cached until reset.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Estoque {

    /**
     * Local database key. The server's "Id" is stored in idCodigo.
     */
    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * Dates are kept as the server's strings; nothing here parses them.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;
    @Expose
    private Long dataStatusEstoqueId;
    /**
     * Gson sets this directly from "ListaItemEstoque". Once it is non-null, getEstoqueItemList
     * returns it without a query, so items parsed from JSON are seen even before they are stored.
     */
    @SerializedName("ListaItemEstoque")
    public List<EstoqueItem> estoqueItemList;
    /**
     * Evaluated once per object at construction. transient keeps Gson from writing or reading it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient EstoqueDao myDao = daoSession.getEstoqueDao();

    public Estoque() {
    }

    public Estoque(Long id) {
        this.id = id;
    }

    public Estoque(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, String nome, Integer idEmpresa, Integer idCodigo, Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idSubordinado, Long dataStatusEstoqueId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.nome = nome;
        this.idEmpresa = idEmpresa;
        this.idCodigo = idCodigo;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.idSubordinado = idSubordinado;
        this.dataStatusEstoqueId = dataStatusEstoqueId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Affects only this object, unlike the static session in Estado.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEstoqueDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdEmpresa() {
        return this.idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdSubordinado() {
        return this.idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Long getDataStatusEstoqueId() {
        return this.dataStatusEstoqueId;
    }

    public void setDataStatusEstoqueId(Long dataStatusEstoqueId) {
        this.dataStatusEstoqueId = dataStatusEstoqueId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<EstoqueItem> getEstoqueItemList() {
        if (estoqueItemList == null) {
            __throwIfDetached();
            EstoqueItemDao targetDao = daoSession.getEstoqueItemDao();
            // Uses the local id, not idCodigo, as the value matched against the items' parent key.
            List<EstoqueItem> estoqueItemListNew = targetDao._queryEstoque_EstoqueItemList(id);
            // The query runs outside the lock, so two threads may both query. The inner check
            // keeps whichever list was assigned first.
            synchronized (this) {
                if (estoqueItemList == null) {
                    estoqueItemList = estoqueItemListNew;
                }
            }
        }
        return estoqueItemList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetEstoqueItemList() {
        estoqueItemList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is taken at construction, so this throws after __setDaoSession(null) has run, or
        // if the application session gave no DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
