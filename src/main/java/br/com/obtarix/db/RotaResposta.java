/*
 * RotaResposta is a greenDAO-style entity that is also a Gson payload. Fields exposed without
 * serialize=false are written out when a Gson that honours @Expose builds JSON, while the
 * server-assigned ones (Id, dates, status and others) are only read in. Every constructor picks up
 * the application's DaoSession through the field initializers, so insert, update, delete and
 * refresh work without an explicit attach, and __setDaoSession can replace or clear that session.
 * The client-answer list is loaded lazily by local id and cached until reset, while the single
 * client answer and the images are looked up by GUID instead.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class RotaResposta {

    /**
     * Local primary key used by the DAO and as the foreign key when loading child answers. It is
     * separate from idCodigo, which carries the server's "Id".
     */
    private Long id;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("IdRota")
    private Integer idRota;

    @Expose
    @SerializedName("IdTipoRota")
    private Integer idTipoRota;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    /**
     * From here through status every field is read when parsing server JSON but skipped when this
     * object is serialized, so they never go back in an outgoing payload.
     */
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    /**
     * Holds the server-side "Id", not the local row key in id.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataEnvio")
    private String dataEnvio;

    @Expose(serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose(serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;

    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    /**
     * Public and exposed so nested answers travel with the payload. Once set, whether by JSON
     * parsing or by the lazy getter, the database is not consulted again until
     * resetRotaClienteRespostaList.
     */
    @Expose
    @SerializedName("ListaRotaClienteResposta")
    public List<RotaClienteResposta> rotaClienteRespostaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RotaRespostaDao myDao = daoSession.getRotaRespostaDao();


    /**
     * Row constructor. It leaves rotaClienteRespostaList null, so the relation stays unloaded
     * until first accessed.
     */
    public RotaResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo,
                        String dataEnvio, String dataRealizacao, String GUID, Integer idEmpresa,
                        Integer idJsonRetorno, Integer idRota, Integer idTipoRota, Integer idUsuario,
                        String versaoApp, Integer idCliente, Integer status) {
        this.id = id;
        this.GUID = GUID;
        this.idUsuario = idUsuario;
        this.idRota = idRota;
        this.idTipoRota = idTipoRota;
        this.idEmpresa = idEmpresa;
        this.versaoApp = versaoApp;
        this.dataRealizacao = dataRealizacao;
        this.dataInclusao = dataInclusao;
        this.dataAtualizacao = dataAtualizacao;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataEnvio = dataEnvio;
        this.idJsonRetorno = idJsonRetorno;
        this.idCliente = idCliente;
        this.status = status;
    }

    /**
     * Gson can instantiate through this constructor. Because field initializers still run, a
     * parsed instance is attached to the application session from the start.
     */
    public RotaResposta() {
    }


    public RotaResposta(Long id) {
        this.id = id;
    }


    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and every active-record call then
        // throws DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRotaRespostaDao() : null;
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

    public String getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public String getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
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

    public Integer getIdTipoRota() {
        return idTipoRota;
    }

    public void setIdTipoRota(Integer idTipoRota) {
        this.idTipoRota = idTipoRota;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RotaClienteResposta> getRotaClienteRespostaList() {
        // Double-checked load. The query runs outside the lock and only the first result to reach
        // the synchronized block is kept, so concurrent callers may each query but all end up
        // sharing one list. An empty result is cached as well.
        if (rotaClienteRespostaList == null) {
            __throwIfDetached();
            RotaClienteRespostaDao targetDao = daoSession.getRotaClienteRespostaDao();
            List<RotaClienteResposta> rotaClienteRespostaListNew = targetDao
                    ._queryRotaResposta_RotaClienteRespostaList(id);
            synchronized (this) {
                if (rotaClienteRespostaList == null) {
                    rotaClienteRespostaList = rotaClienteRespostaListNew;
                }
            }
        }
        return rotaClienteRespostaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRotaClienteRespostaList() {
        // The next getter call re-queries the database, which also discards any list that came
        // from JSON.
        rotaClienteRespostaList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Uses insertOrReplace, so an existing row with the same id is overwritten rather than
        // rejected. The returned value is the row id.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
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
        // Only myDao is checked. __setDaoSession sets or clears it together with daoSession, so a
        // non-null myDao implies a usable session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Matches on this entity's GUID, not its id. greenDAO's unique() returns null when no row
     * matches and throws DaoException if more than one row does.
     */
    public RotaClienteResposta getRotaClienteResposta() {
        QueryBuilder<RotaClienteResposta> queryBuilder = daoSession.getRotaClienteRespostaDao().queryBuilder();
        queryBuilder.where(RotaClienteRespostaDao.Properties.GUID.eq(getGUID()));
        return queryBuilder.unique();
    }

    /**
     * Images point back through their GUIDRotaResposta column, which must equal this GUID. The
     * query runs again on every call and yields an empty list when nothing matches.
     */
    public List<RotaImagemResposta> getRotaImagemResposta() {
        QueryBuilder<RotaImagemResposta> queryBuilder = daoSession.getRotaImagemRespostaDao().queryBuilder();
        queryBuilder.where(RotaImagemRespostaDao.Properties.GUIDRotaResposta.eq(getGUID()));
        return queryBuilder.list();
    }
}
