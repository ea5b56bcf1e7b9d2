/*
 * Holds one check-in/check-out record, with paired In and Out values for battery, time text,
 * location status, coordinates and network, and it is both a greenDAO row and a Gson JSON object.
 * The Gson annotations decide which fields are read from JSON and which are written back. The
 * instance methods save, delete, update or reload the record through a DAO taken from the
 * application-wide DaoSession when the object is built. The two query methods find the Chamada row
 * whose GUIDCheckFuncionalidade matches this record's GUID, narrowed by either a turma id or an
 * agenda id.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class CheckFuncionalidade {

    /**
     * Taken from ObtarixApplication in a field initializer, so it runs for every constructor,
     * including the no-argument one that Gson uses when building objects from JSON. Transient
     * keeps Gson from reading or writing it. The next line dereferences it at once, so the session
     * must already exist before any instance is created.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Every persistence method goes through this DAO, and __throwIfDetached only checks this
     * field.
     */
    private transient CheckFuncionalidadeDao myDao = daoSession.getCheckFuncionalidadeDao();

    private Long id;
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
    /**
     * Exposed both ways, so this and the In/Out fields below it are received and sent back. That
     * makes them the fields the outgoing JSON carries.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("BateriaIn")
    private String bateriaIn;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("BateriaOut")
    private String bateriaOut;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("CheckIn")
    private String checkIn;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("CheckOut")
    private String checkOut;
    /**
     * Link key for the related Chamada rows: both query methods below filter
     * ChamadaDao.Properties.GUIDCheckFuncionalidade by this value.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("GUID")
    private String GUID;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("IdTipoStatusLocalizacaoIn")
    private Integer idTipoStatusLocalizacaoIn;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("IdTipoStatusLocalizacaoOut")
    private Integer idTipoStatusLocalizacaoOut;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("LatitudeIn")
    private Double latitudeIn;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("LatitudeOut")
    private Double latitudeOut;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("LongitudeIn")
    private Double longitudeIn;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("LongitudeOut")
    private Double longitudeOut;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("RedeIn")
    private String redeIn;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("RedeOut")
    private String redeOut;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("VersaoApp")
    private String versaoApp;
    /**
     * Read-only from JSON, like ativo and the dates. isCheckIn and isCheckOut are never sent.
     */
    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose(serialize = false)
    @SerializedName("IsCheckIn")
    private Boolean isCheckIn;
    @Expose(serialize = false)
    @SerializedName("IsCheckOut")
    private Boolean isCheckOut;

    private Long statusCheckFuncionalidadeId;

    public CheckFuncionalidade() {
    }

    public CheckFuncionalidade(Long id) {
        this.id = id;
    }

    /**
     * Takes one argument per persisted field, in field order. It does not touch daoSession or
     * myDao, which the field initializers have already set.
     */
    public CheckFuncionalidade(Long id, Boolean ativo, String dataAtualizacao,
                               String dataInclusao, Integer idCodigo, String bateriaIn,
                               String bateriaOut, String checkIn, String checkOut, String GUID,
                               Integer idCliente, Integer idEmpresa,
                               Integer idTipoStatusLocalizacaoIn,
                               Integer idTipoStatusLocalizacaoOut, Integer idUsuario, Double latitudeIn,
                               Double latitudeOut, Double longitudeIn, Double longitudeOut, String redeIn,
                               String redeOut, String versaoApp,
                               Integer idTipoAreaFuncionalidade, Boolean isCheckIn, Boolean isCheckOut,
                               Long statusCheckFuncionalidadeId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.bateriaIn = bateriaIn;
        this.bateriaOut = bateriaOut;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idEmpresa = idEmpresa;
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
        this.idUsuario = idUsuario;
        this.latitudeIn = latitudeIn;
        this.latitudeOut = latitudeOut;
        this.longitudeIn = longitudeIn;
        this.longitudeOut = longitudeOut;
        this.redeIn = redeIn;
        this.redeOut = redeOut;
        this.versaoApp = versaoApp;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.isCheckIn = isCheckIn;
        this.isCheckOut = isCheckOut;
        this.statusCheckFuncionalidadeId = statusCheckFuncionalidadeId;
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

    public String getBateriaIn() {
        return bateriaIn;
    }

    public void setBateriaIn(String bateriaIn) {
        this.bateriaIn = bateriaIn;
    }

    public String getBateriaOut() {
        return bateriaOut;
    }

    public void setBateriaOut(String bateriaOut) {
        this.bateriaOut = bateriaOut;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdTipoStatusLocalizacaoIn() {
        return idTipoStatusLocalizacaoIn;
    }

    public void setIdTipoStatusLocalizacaoIn(Integer idTipoStatusLocalizacaoIn) {
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
    }

    public Integer getIdTipoStatusLocalizacaoOut() {
        return idTipoStatusLocalizacaoOut;
    }

    public void setIdTipoStatusLocalizacaoOut(Integer idTipoStatusLocalizacaoOut) {
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Double getLatitudeIn() {
        return latitudeIn;
    }

    public void setLatitudeIn(Double latitudeIn) {
        this.latitudeIn = latitudeIn;
    }

    public Double getLatitudeOut() {
        return latitudeOut;
    }

    public void setLatitudeOut(Double latitudeOut) {
        this.latitudeOut = latitudeOut;
    }

    public Double getLongitudeIn() {
        return longitudeIn;
    }

    public void setLongitudeIn(Double longitudeIn) {
        this.longitudeIn = longitudeIn;
    }

    public Double getLongitudeOut() {
        return longitudeOut;
    }

    public void setLongitudeOut(Double longitudeOut) {
        this.longitudeOut = longitudeOut;
    }

    public String getRedeIn() {
        return redeIn;
    }

    public void setRedeIn(String redeIn) {
        this.redeIn = redeIn;
    }

    public String getRedeOut() {
        return redeOut;
    }

    public void setRedeOut(String redeOut) {
        this.redeOut = redeOut;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Boolean getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(Boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public Boolean getIsCheckOut() {
        return isCheckOut;
    }

    public void setIsCheckOut(Boolean isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public Long getStatusCheckFuncionalidadeId() {
        return statusCheckFuncionalidadeId;
    }

    public void setStatusCheckFuncionalidadeId(Long statusCheckFuncionalidadeId) {
        this.statusCheckFuncionalidadeId = statusCheckFuncionalidadeId;
    }

    /**
     * Convenient call for AbstractDao#insertOrReplace(T).
     * Entity must attached to an entity context.
     */
    public Long insert() {
        // insertOrReplace overwrites a row with the same primary key instead of failing. It
        // returns the row id of the stored row.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for AbstractDao#delete(T).
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for AbstractDao#update(T).
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for AbstractDao#refresh(T).
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guards each persistence call. Since myDao comes from the session at construction, it only
     * throws if that DAO getter returned null.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * The parameter shadows the idCodigo field and is matched against Chamada.IdTurma, not this
     * record's own id. The two where calls are combined with AND. In greenDAO, unique() returns
     * null when no row matches and throws DaoException when more than one does, and unlike the
     * method below that exception reaches the caller.
     */
    public Chamada getChamada(Integer idCodigo) {
        QueryBuilder<Chamada> qb = daoSession.getChamadaDao().queryBuilder();
        qb.where(ChamadaDao.Properties.GUIDCheckFuncionalidade.eq(getGUID()));
        qb.where(ChamadaDao.Properties.IdTurma.eq(idCodigo));
        return qb.unique();
    }

    public Chamada getChamadaIdAgendaSports(Integer idAgendaSports) {
        // Catching DaoException turns a duplicate match, or any other DAO failure here, into null.
        // Callers cannot tell "no Chamada" from "ambiguous".
        try {

            QueryBuilder<Chamada> qb = daoSession.getChamadaDao().queryBuilder();
            qb.where(ChamadaDao.Properties.GUIDCheckFuncionalidade.eq(getGUID()));
            qb.where(ChamadaDao.Properties.IdAgendaSports.eq(idAgendaSports));
            return qb.unique();
        } catch (DaoException e) {
            return null;
        }
    }

}
