/*
 * Holds one MetaMatinal record that Gson reads from and writes to JSON, and that greenDAO stores
 * locally. Field initializers attach every new instance to the application's DaoSession. That
 * session drives the active-record methods (insert, update, delete, refresh), the lazily loaded
 * list of MetaMatinalUsuario children, and a lookup of a single child by reference date. The local
 * key id is kept apart from the server's "Id", which is held in idCodigo.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class MetaMatinal {

    /**
     * If Gson fills this from "ListaMetaMatinalUsuario", getMetaMatinalUsuarioList returns that
     * list without querying the database, because the lazy load runs only while the field is null.
     */
    @Expose
    @SerializedName("ListaMetaMatinalUsuario")
    public List<MetaMatinalUsuario> metaMatinalUsuarioList;
    /**
     * Local database key with no Gson annotation, so it is neither read from nor written to JSON.
     */
    private Long id;
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Ano")
    private Integer ano;
    @Expose
    @SerializedName("IdProduto")
    private Integer idProduto;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose
    @SerializedName("Mes")
    private Integer mes;
    @Expose
    @SerializedName("Sugestao")
    private Double sugestao;
    @Expose
    @SerializedName("Valor")
    private Double valor;
    /**
     * serialize = false means ativo and the two date strings below are read from incoming JSON but
     * left out of JSON this object produces.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient MetaMatinalDao myDao = daoSession.getMetaMatinalDao();

    /**
     * Every constructor runs the field initializers first, so each new instance already holds the
     * application DaoSession and its MetaMatinalDao; the myDao initializer depends on daoSession
     * being declared before it.
     */
    public MetaMatinal() {
    }

    public MetaMatinal(Long id) {
        this.id = id;
    }

    public MetaMatinal(Long id, Integer idCodigo, Integer ano, Integer idProduto, Integer idUsuario, Integer mes,
                       Double sugestao, Double valor, Boolean ativo, String dataAtualizacao,
                       String dataInclusao) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.ano = ano;
        this.idProduto = idProduto;
        this.idUsuario = idUsuario;
        this.mes = mes;
        this.sugestao = sugestao;
        this.valor = valor;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which the DAO-backed methods throw DaoException.
        myDao = daoSession != null ? daoSession.getMetaMatinalDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getAno() {
        return this.ano;
    }

    public void setAno(Integer ano) {
        this.ano = ano;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getMes() {
        return this.mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    public Double getSugestao() {
        return this.sugestao;
    }

    public void setSugestao(Double sugestao) {
        this.sugestao = sugestao;
    }

    public Double getValor() {
        return this.valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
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

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MetaMatinalUsuario> getMetaMatinalUsuarioList() {
        // A non-null list, whether loaded earlier or set by Gson, is returned as is until
        // resetMetaMatinalUsuarioList clears it.
        if (metaMatinalUsuarioList == null) {
            if (myDao == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MetaMatinalUsuarioDao targetDao = daoSession.getMetaMatinalUsuarioDao();
            // The query runs outside the lock, so two threads may both query; the re-check below
            // keeps whichever result is stored first and both callers return that one.
            List<MetaMatinalUsuario> metaMatinalUsuarioListNew = targetDao._queryMetaMatinal_MetaMatinalUsuarioList(id);
            synchronized (this) {
                if (metaMatinalUsuarioList == null) {
                    metaMatinalUsuarioList = metaMatinalUsuarioListNew;
                }
            }
        }
        return metaMatinalUsuarioList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetMetaMatinalUsuarioList() {
        // Clearing the field makes the next getMetaMatinalUsuarioList call query the database
        // again.
        metaMatinalUsuarioList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        // myDao is null only after __setDaoSession(null) or when the application session supplied
        // no DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Returns the child row whose MetaMatinalId equals this entity's id and whose DataReferencia
     * equals dataReferencia. It returns null when no row matches, and also when unique() throws
     * DaoException because more than one row matches. It uses daoSession directly rather than
     * checking myDao.
     */
    public MetaMatinalUsuario getMetaMatinalUsuario(String dataReferencia) {
        try {
            QueryBuilder<MetaMatinalUsuario> builder = daoSession.getMetaMatinalUsuarioDao().queryBuilder();
            builder.where(MetaMatinalUsuarioDao.Properties.MetaMatinalId.eq(this.getId()));
            // Both where calls are joined with AND, so a row must match the parent id and the date
            // string exactly.
            builder.where(MetaMatinalUsuarioDao.Properties.DataReferencia.eq(dataReferencia));
            return builder.unique();
        } catch (DaoException e) {
            return null;
        }
    }
}
