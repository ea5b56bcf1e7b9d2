/*
 * A justification linked to a schedule entry (agenda), user, client and functional area, with an
 * active flag, timestamps kept as text and the server's own id. Gson maps each field by an
 * explicit key, and greenDAO stores it locally. The instance takes the application DaoSession at
 * creation, and its persistence calls throw DaoException without one. Two queries use stored data:
 * getByIdStatus lists justifications by status, and getClienteDB looks up the related client
 * through the same session.
 */
package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AgendaJustificativaDao) and read from the server JSON through Gson keys.
 */
public class AgendaJustificativa {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AgendaJustificativaDao myDao = daoSession != null ? daoSession.getAgendaJustificativaDao() : null;

    /**
     * The local row key, separate from idCodigo, which holds the server's "Id".
     */
    @Expose
    private Long id;

    @SerializedName("Cliente")
    @Expose
    private String cliente;

    /**
     * The value getByIdStatus filters on.
     */
    @SerializedName("Status")
    @Expose
    private Integer status;

    @SerializedName("Justificativa")
    @Expose
    private String justificativa;

    @SerializedName("IdAgenda")
    @Expose
    private Integer idAgenda;

    @SerializedName("IdUsuario")
    @Expose
    private Integer idUsuario;

    @SerializedName("IdTipoAreaFuncionalidade")
    @Expose
    private Integer idTipoAreaFuncionalidade;

    @SerializedName("IdTipoAgendaJustificativa")
    @Expose
    private Integer idTipoAgendaJustificativa;

    @SerializedName("Ativo")
    @Expose
    private Boolean ativo;

    /**
     * Update and inclusion timestamps stay as the server's strings. Nothing in this class parses
     * or compares them.
     */
    @SerializedName("DataAtualizacao")
    @Expose
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    @Expose
    private String dataInclusao;

    /**
     * The server-side id under the JSON key "Id". It is kept apart from the local key id, so
     * saving locally never overwrites it.
     */
    @SerializedName("Id")
    @Expose
    private Integer idCodigo;

    /**
     * Used by getClienteDB to find the client whose idCodigo equals this value.
     */
    @SerializedName("IdCliente")
    @Expose
    private Integer idCliente;

    @SerializedName("IdJsonRetorno")
    @Expose
    private Integer idJsonRetorno;

    @SerializedName("IdUsuarioLogado")
    @Expose
    private Integer idUsuarioLogado;

    /**
     * Gson uses this when present, so the session initializers run for parsed entities too.
     */
    public AgendaJustificativa() {
    }

    public AgendaJustificativa(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted field in declaration order. The session fields come from their
     * initializers.
     */
    public AgendaJustificativa(Long id, String cliente, Integer status, String justificativa, Integer idAgenda, Integer idUsuario, Integer idTipoAreaFuncionalidade, Integer idTipoAgendaJustificativa, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idCliente, Integer idJsonRetorno, Integer idUsuarioLogado) {
        this.id = id;
        this.cliente = cliente;
        this.status = status;
        this.justificativa = justificativa;
        this.idAgenda = idAgenda;
        this.idUsuario = idUsuario;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idTipoAgendaJustificativa = idTipoAgendaJustificativa;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idCliente = idCliente;
        this.idJsonRetorno = idJsonRetorno;
        this.idUsuarioLogado = idUsuarioLogado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Session and DAO are replaced together. A null session detaches the entity.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAgendaJustificativaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    public Integer getIdAgenda() {
        return idAgenda;
    }

    public void setIdAgenda(Integer idAgenda) {
        this.idAgenda = idAgenda;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdTipoAgendaJustificativa() {
        return idTipoAgendaJustificativa;
    }

    public void setIdTipoAgendaJustificativa(Integer idTipoAgendaJustificativa) {
        this.idTipoAgendaJustificativa = idTipoAgendaJustificativa;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdJsonRetorno() {
        return idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    public void setIdUsuarioLogado(Integer idUsuarioLogado) {
        this.idUsuarioLogado = idUsuarioLogado;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The delete, update and refresh calls each check attachment first, so a detached entity
        // fails with DaoException.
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

    /**
     * Gives a DaoException instead of a NullPointerException when no DAO is available.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // Returns the local row id that greenDAO assigns.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Justifications with the given send status (EnumStatusAlteracao). */
    public static List<AgendaJustificativa> getByIdStatus(Integer status) {
        // Static and based on the application session, so it can run without an instance.
        QueryBuilder<AgendaJustificativa> queryBuilder = ObtarixApplication.getDaoSession().getAgendaJustificativaDao().queryBuilder();
        // Exact match on the status column. Every row with that value is returned in the DAO's
        // default order.
        queryBuilder.where(AgendaJustificativaDao.Properties.Status.eq(status));
        return queryBuilder.list();
    }

    /** The stored client this justification is about (matched by idCodigo), or null. */
    public Cliente getClienteDB() {
        // Relies on this entity's own daoSession, so the entity must have been created or attached
        // while a session existed.
        QueryBuilder<Cliente> queryBuilder = daoSession.getClienteDao().queryBuilder();
        // Joins by value, this idCliente to the client's idCodigo (its server id), not to the
        // client's local key.
        queryBuilder.where(ClienteDao.Properties.IdCodigo.eq(idCliente));
        // Takes only the first match. The query has no ordering, so it does not fix which of
        // several matching clients is returned.
        List<Cliente> list = queryBuilder.limit(1).list();
        // No stored client with that id gives null, so callers must handle a missing client.
        return list.isEmpty() ? null : list.get(0);
    }
}
