/*
 * Maps one record both to a local greenDAO table and to JSON through Gson, with many fields paired
 * as In and Out values: bateria, check, latitude, longitude, rede and location status. Each
 * instance attaches to the application's DaoSession as it is built, and the insert, update, delete
 * and refresh methods and the lazy loader need that session. The child list of
 * SolicitacaoMaterialClienteQuestionarioResposta records is exposed to JSON, so a parsed record
 * carries its children in memory. A record built locally instead loads them from the database by
 * its local id on first access.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class SolicitacaoMaterialClienteResposta {

    private Long id;
    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("BateriaIn")
    private String bateriaIn;
    @Expose
    @SerializedName("BateriaOut")
    private String bateriaOut;
    @Expose
    @SerializedName("CheckIn")
    private String checkIn;
    @Expose
    @SerializedName("CheckOut")
    private String checkOut;
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("IdSolicitacaoMaterial")
    private Integer idSolicitacaoMaterial;
    /**
     * The coordinates are Double objects, so null can stand for no value, where a primitive would
     * default to 0.
     */
    @Expose
    @SerializedName("LatitudeIn")
    private Double latitudeIn;
    @Expose
    @SerializedName("LatitudeOut")
    private Double latitudeOut;
    @Expose
    @SerializedName("LongitudeIn")
    private Double longitudeIn;
    @Expose
    @SerializedName("LongitudeOut")
    private Double longitudeOut;
    @Expose
    @SerializedName("Observacao")
    private String observacao;
    @Expose
    @SerializedName("RedeIn")
    private String redeIn;
    @Expose
    @SerializedName("RedeOut")
    private String redeOut;
    @Expose
    @SerializedName("IdTipoStatusLocalizacaoIn")
    private Integer idTipoStatusLocalizacaoIn;
    @Expose
    @SerializedName("IdTipoStatusLocalizacaoOut")
    private Integer idTipoStatusLocalizacaoOut;
    @Expose
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    private Long solicitacaoMaterialId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient SolicitacaoMaterialClienteRespostaDao myDao = daoSession.getSolicitacaoMaterialClienteRespostaDao();

    /**
     * Public, so code can assign it directly as well as Gson; any non-null value, however it was
     * set, stops the getter from querying.
     */
    @Expose
    @SerializedName("ListaSolicitacaoMaterialClienteQuestionarioResposta")
    public List<SolicitacaoMaterialClienteQuestionarioResposta> solicitacaoMaterialClienteQuestionarioRespostaList;

    /**
     * Field initializers fetch the session and then this entity's DAO before the body runs, so
     * both Gson-created and hand-built instances are attached; ObtarixApplication.getDaoSession()
     * must already return a session, or the DAO lookup fails on null.
     */
    public SolicitacaoMaterialClienteResposta() {
    }

    public SolicitacaoMaterialClienteResposta(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored value except the child list, which stays null and is loaded on first
     * access.
     */
    public SolicitacaoMaterialClienteResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String bateriaIn, String bateriaOut, String checkIn, String checkOut, Integer idCliente, Integer idSolicitacaoMaterial, Double latitudeIn, Double latitudeOut, Double longitudeIn, Double longitudeOut, String observacao, String redeIn, String redeOut, Integer idTipoStatusLocalizacaoIn, Integer idTipoStatusLocalizacaoOut, Integer idTipoAreaFuncionalidade, Long solicitacaoMaterialId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.bateriaIn = bateriaIn;
        this.bateriaOut = bateriaOut;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.idCliente = idCliente;
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
        this.latitudeIn = latitudeIn;
        this.latitudeOut = latitudeOut;
        this.longitudeIn = longitudeIn;
        this.longitudeOut = longitudeOut;
        this.observacao = observacao;
        this.redeIn = redeIn;
        this.redeOut = redeOut;
        this.idTipoStatusLocalizacaoIn = idTipoStatusLocalizacaoIn;
        this.idTipoStatusLocalizacaoOut = idTipoStatusLocalizacaoOut;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.solicitacaoMaterialId = solicitacaoMaterialId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, and insert, update, delete,
        // refresh and a list load then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSolicitacaoMaterialClienteRespostaDao() : null;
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

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdSolicitacaoMaterial() {
        return idSolicitacaoMaterial;
    }

    public void setIdSolicitacaoMaterial(Integer idSolicitacaoMaterial) {
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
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

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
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

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Long getSolicitacaoMaterialId() {
        return solicitacaoMaterialId;
    }

    public void setSolicitacaoMaterialId(Long solicitacaoMaterialId) {
        this.solicitacaoMaterialId = solicitacaoMaterialId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SolicitacaoMaterialClienteQuestionarioResposta> getSolicitacaoMaterialClienteQuestionarioRespostaList() {
        // The first check runs without the lock; once a list is stored, calls return at once
        // without touching the database.
        if (solicitacaoMaterialClienteQuestionarioRespostaList == null) {
            __throwIfDetached();
            SolicitacaoMaterialClienteQuestionarioRespostaDao targetDao = daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao();
            // Queries by local id; with id 3, the first call loads the matching rows and later
            // calls return that stored list.
            List<SolicitacaoMaterialClienteQuestionarioResposta> solicitacaoMaterialClienteQuestionarioRespostaListNew = targetDao._querySolicitacaoMaterialClienteResposta_SolicitacaoMaterialClienteQuestionarioRespostaList(id);
            // Rechecked under the lock so that a list another thread stored in the meantime is
            // kept and this query result is dropped.
            synchronized (this) {
                if (solicitacaoMaterialClienteQuestionarioRespostaList == null) {
                    solicitacaoMaterialClienteQuestionarioRespostaList = solicitacaoMaterialClienteQuestionarioRespostaListNew;
                }
            }
        }
        return solicitacaoMaterialClienteQuestionarioRespostaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSolicitacaoMaterialClienteQuestionarioRespostaList() {
        // Also drops a list that came from JSON or from direct assignment; the next getter call
        // queries the database.
        solicitacaoMaterialClienteQuestionarioRespostaList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Checks attachment first so a detached entity raises DaoException, not a
        // NullPointerException on myDao; the same guard leads delete, update and refresh.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is the only marker of attachment; the field initializers and __setDaoSession set
        // it together with daoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
