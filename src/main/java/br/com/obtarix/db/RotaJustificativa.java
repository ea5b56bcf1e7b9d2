/*
 * Holds one justification record for a route and serves both greenDAO storage and Gson exchange of
 * JSON. When Gson is set to honor @Expose, the fields marked @Expose without serialize = false
 * (dataAprovador, idCliente, idRota, idUsuario, justificativa) are written out. The others that
 * carry @Expose, such as the approval and status fields, are only read from incoming JSON. All
 * instances share a DAO taken from the application's session when the class loads, and the insert,
 * update, refresh, delete and query methods all go through it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class RotaJustificativa {

    /**
     * Local database key; it has no Gson annotations.
     */
    private Long id;
    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    @Expose(serialize = false)
    private String dataInclusao;
    /**
     * The JSON name Id maps to this field and not to id, so the local key and the remote
     * identifier stay separate.
     */
    @SerializedName("Id")
    @Expose(serialize = false)
    private Integer idCodigo;
    @SerializedName("DataAprovador")
    @Expose
    private String dataAprovador;
    @SerializedName("IdCliente")
    @Expose
    private Integer idCliente;
    @SerializedName("IdJsonRetorno")
    @Expose(serialize = false)
    private Integer idJsonRetorno;
    @SerializedName("IdRota")
    @Expose
    private Integer idRota;
    @SerializedName("IdStatus")
    @Expose(serialize = false)
    private Integer idStatus;
    @SerializedName("IdUsuario")
    @Expose
    private Integer idUsuario;
    @SerializedName("IdUsuarioAprovador")
    @Expose(serialize = false)
    private Integer idUsuarioAprovador;
    @SerializedName("Justificativa")
    @Expose
    private String justificativa;
    @SerializedName("JustificativaAprovador")
    @Expose(serialize = false)
    private String justificativaAprovador;
    /**
     * getByIdStatus below filters on the column behind this field.
     */
    @SerializedName("Status")
    @Expose(serialize = false)
    private Integer status;

    /**
     * Both fields are static and resolved once, when the class is first loaded, so
     * ObtarixApplication must already have its session by then. Gson skips static fields, so
     * transient changes nothing here. Every instance shares this one DAO.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Initialised right after daoSession in declaration order, so the session must already be
     * non-null at this point.
     */
    private static transient RotaJustificativaDao myDao = daoSession.getRotaJustificativaDao();

    public RotaJustificativa() {
    }

    public RotaJustificativa(Long id) {
        this.id = id;
    }

    /**
     * Sets every field, including the local id, as given, with no checks.
     */
    public RotaJustificativa(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String dataAprovador, Integer idCliente, Integer idJsonRetorno, Integer idRota, Integer idStatus, Integer idUsuario, Integer idUsuarioAprovador, String justificativa, String justificativaAprovador, Integer status) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.dataAprovador = dataAprovador;
        this.idCliente = idCliente;
        this.idJsonRetorno = idJsonRetorno;
        this.idRota = idRota;
        this.idStatus = idStatus;
        this.idUsuario = idUsuario;
        this.idUsuarioAprovador = idUsuarioAprovador;
        this.justificativa = justificativa;
        this.justificativaAprovador = justificativaAprovador;
        this.status = status;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getDataAprovador() {
        return dataAprovador;
    }

    public void setDataAprovador(String dataAprovador) {
        this.dataAprovador = dataAprovador;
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

    public Integer getIdRota() {
        return idRota;
    }

    public void setIdRota(Integer idRota) {
        this.idRota = idRota;
    }

    public Integer getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(Integer idStatus) {
        this.idStatus = idStatus;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdUsuarioAprovador() {
        return idUsuarioAprovador;
    }

    public void setIdUsuarioAprovador(Integer idUsuarioAprovador) {
        this.idUsuarioAprovador = idUsuarioAprovador;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    public String getJustificativaAprovador() {
        return justificativaAprovador;
    }

    public void setJustificativaAprovador(String justificativaAprovador) {
        this.justificativaAprovador = justificativaAprovador;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Each of these methods checks the shared static DAO rather than any link held by the
        // object, so they work on any instance, including ones built by Gson or by hand.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. */
    public void insert() {
        __throwIfDetached();
        // insertOrReplace writes a new row when id is null and overwrites the row with the same id
        // otherwise, so calling it twice on one object does not duplicate the row.
        myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the row that has this object's id, discarding unsaved changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    private void __throwIfDetached() {
        // Only myDao is checked; DaoException is greenDAO's unchecked exception.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static List<RotaJustificativa> getByIdStatus(int id) {
        // Static, so it needs no instance; the argument is compared for equality with the Status
        // property.
        QueryBuilder<RotaJustificativa> queryBuilder = myDao.queryBuilder();
        queryBuilder.where(RotaJustificativaDao.Properties.Status.eq(id));
        return queryBuilder.list();
    }

    public List<RotaJustificativa> getRotaJustificativa(Integer idRota, Integer idUsuario, Integer idCliente) {
        // Instance method that reads nothing from this object; greenDAO joins the three where
        // calls with AND, so a row must match route, user and client at once.
        QueryBuilder<RotaJustificativa> queryBuilder = myDao.queryBuilder();
        queryBuilder.where(RotaJustificativaDao.Properties.IdRota.eq(idRota));
        queryBuilder.where(RotaJustificativaDao.Properties.IdUsuario.eq(idUsuario));
        queryBuilder.where(RotaJustificativaDao.Properties.IdCliente.eq(idCliente));
        return queryBuilder.list();
    }

}
