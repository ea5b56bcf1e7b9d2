/*
 * Stores one facilities evaluation as a greenDAO entity in the local database and maps it to and
 * from JSON through Gson annotations. Each instance takes the application-wide DaoSession while it
 * is being built, so it starts attached and can use insert, update, delete and refresh straight
 * away. Its questionnaire children are loaded lazily through the session and cached in a field
 * until reset. The controller and image lookups query the session again on every call. Fields
 * marked serialize = false are read from server JSON but left out of JSON this class produces
 * whenever Gson is set to honour @Expose.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AvaliacaoFacilities {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AvaliacaoFacilitiesDao myDao = daoSession.getAvaliacaoFacilitiesDao();

    @Expose
    private Long id;

    /**
     * Read-only on the Gson side: this field and the other serialize = false fields are filled
     * when a server response is parsed but are omitted when this entity is written out.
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

    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("Bateria")
    private String bateria;

    @Expose
    @SerializedName("DataEnvio")
    private String dataEnvio;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdCargo")
    private Integer idCargo;

    @Expose
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;

    @Expose
    @SerializedName("IdFilial")
    private Integer idFilial;

    @Expose(serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose
    @SerializedName("IdLocalFacilities")
    private Integer idLocalFacilities;

    @Expose
    @SerializedName("IdRegional")
    private Integer idRegional;

    @Expose
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("Rede")
    private String rede;

    @Expose
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    /**
     * Holds a GUID string. Both getControladorGUID and
     * getAvaliacaoFacilitiesQuestionarioImagemList filter on it, so it must be set before either
     * is called.
     */
    @Expose(serialize = false)
    @SerializedName("Controlador")
    private String controlador;

    @Expose
    @SerializedName("QRCode")
    private String qrCode;

    /**
     * Gson serializes this field directly, not through the getter. Children appear in outgoing
     * JSON only after the lazy getter has loaded them or parsing has filled them; a null list is
     * dropped under Gson's default null handling.
     */
    @Expose
    @SerializedName("ListaAvaliacaoFacilitiesQuestionario")
    private List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarioList;

    /**
     * Field initializers run before any constructor body, so this and every other constructor
     * yield an entity already attached to the application session.
     */
    public AvaliacaoFacilities() {
    }

    public AvaliacaoFacilities(Long id) {
        this.id = id;
    }

    /**
     * Sets every column but not the questionnaire list, which stays null until the lazy getter
     * queries it.
     */
    public AvaliacaoFacilities(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String bateria, String dataEnvio, String dataRealizacao, String GUID, Integer idCargo, Integer idDiretoria, Integer idFilial, Integer idJsonRetorno, Integer idLocalFacilities, Integer idRegional, Integer idTipoFuncionalidade, Integer idUsuario, String rede, String versaoApp, Integer status, String controlador, String qrCode) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.bateria = bateria;
        this.dataEnvio = dataEnvio;
        this.dataRealizacao = dataRealizacao;
        this.GUID = GUID;
        this.idCargo = idCargo;
        this.idDiretoria = idDiretoria;
        this.idFilial = idFilial;
        this.idJsonRetorno = idJsonRetorno;
        this.idLocalFacilities = idLocalFacilities;
        this.idRegional = idRegional;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.idUsuario = idUsuario;
        this.rede = rede;
        this.versaoApp = versaoApp;
        this.status = status;
        this.controlador = controlador;
        this.qrCode = qrCode;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so the active-record methods and
        // the lazy getter then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoFacilitiesDao() : null;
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

    public String getBateria() {
        return bateria;
    }

    public void setBateria(String bateria) {
        this.bateria = bateria;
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

    public Integer getIdCargo() {
        return idCargo;
    }

    public void setIdCargo(Integer idCargo) {
        this.idCargo = idCargo;
    }

    public Integer getIdDiretoria() {
        return idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public Integer getIdJsonRetorno() {
        return idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdLocalFacilities() {
        return idLocalFacilities;
    }

    public void setIdLocalFacilities(Integer idLocalFacilities) {
        this.idLocalFacilities = idLocalFacilities;
    }

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getRede() {
        return rede;
    }

    public void setRede(String rede) {
        this.rede = rede;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoFacilitiesQuestionario> getAvaliacaoFacilitiesQuestionarioList() {
        // A null field means the list was never loaded or was reset. An empty query result is
        // cached like any other and stops further queries until reset.
        if (avaliacaoFacilitiesQuestionarioList == null) {
            __throwIfDetached();
            AvaliacaoFacilitiesQuestionarioDao targetDao = daoSession.getAvaliacaoFacilitiesQuestionarioDao();
            // Runs outside the lock, so two threads may both query; the lock below only decides
            // which result is kept.
            List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarioListNew = targetDao._queryAvaliacaoFacilities_AvaliacaoFacilitiesQuestionarioList(id);
            synchronized (this) {
                // Re-checks under the lock so a list stored by another thread in the meantime is
                // not overwritten; the later query result is discarded.
                if(avaliacaoFacilitiesQuestionarioList == null) {
                    avaliacaoFacilitiesQuestionarioList = avaliacaoFacilitiesQuestionarioListNew;
                }
            }
        }
        return avaliacaoFacilitiesQuestionarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoFacilitiesQuestionarioList() {
        // Synchronized on the same monitor as the assignment in the getter, so a reset cannot
        // interleave with storing a freshly queried list.
        avaliacaoFacilitiesQuestionarioList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the row ID reported by greenDAO's insert.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Only myDao is checked. The initializers and __setDaoSession always set daoSession together
     * with it, so a non-null myDao means a non-null session.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public Controlador getControladorGUID() {
        // Builds a fresh query on each call with no caching, so the result follows the current
        // controlador value.
        QueryBuilder<Controlador> controladorQueryBuilderA = daoSession.getControladorDao().queryBuilder();
        controladorQueryBuilderA.where(ControladorDao.Properties.GUID.eq(this.getControlador()));
        // Returns null when no Controlador has a matching GUID; greenDAO's unique throws
        // DaoException if more than one matches.
        return controladorQueryBuilderA.unique();
    }

    public List<AvaliacaoFacilitiesQuestionarioImagem> getAvaliacaoFacilitiesQuestionarioImagemList() {
        QueryBuilder<AvaliacaoFacilitiesQuestionarioImagem> avaliacaoFacilitiesQuestionarioImagemQueryBuilderA = daoSession.getAvaliacaoFacilitiesQuestionarioImagemDao().queryBuilder();
        // greenDAO combines successive where calls with AND, so an image must match all three
        // values. This entity's idTipoFuncionalidade is compared with the image's
        // IdTipoAreaFuncionalidade column.
        avaliacaoFacilitiesQuestionarioImagemQueryBuilderA.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoFuncionalidade()));
        avaliacaoFacilitiesQuestionarioImagemQueryBuilderA.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdLocalFacilities.eq(this.getIdLocalFacilities()));
        avaliacaoFacilitiesQuestionarioImagemQueryBuilderA.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.Controlador.eq(this.getControlador()));
        // Each call runs the query again; unlike the questionnaire list, nothing is cached here
        // and there is no reset.
        return avaliacaoFacilitiesQuestionarioImagemQueryBuilderA.list();
    }

}
