/*
 * Maps one client prospecting record both to a local greenDAO table and to a JSON payload read and
 * written by Gson. The class-wide daoSession and myDao are fetched once from ObtarixApplication
 * when the class loads, and every instance shares them; __setDaoSession replaces them for all
 * instances at once. The insert, delete, update and refresh helpers first pass through
 * __throwIfDetached and then delegate to myDao. Questionnaire answers hang off the record as a
 * to-many list. That list is either filled from JSON or queried lazily by the local id on first
 * access, and resetClienteProspeccaoQuestionarioHunterList clears it so the next read queries
 * again.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ClienteProspeccaoHunter {

    /**
     * Static, so the session is fetched from the application when the class loads; if
     * ObtarixApplication.getDaoSession() returns null then, the next initializer throws and class
     * initialization fails.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient ClienteProspeccaoHunterDao myDao = daoSession.getClienteProspeccaoHunterDao();

    /**
     * Public and exposed under ListaClienteProspeccaoQuestionario, so a record parsed from JSON
     * may already hold its answers; a non-null value here stops the getter from querying the
     * database.
     */
    @Expose
    @SerializedName("ListaClienteProspeccaoQuestionario")
    public List<ClienteProspeccaoQuestionarioHunter> clienteProspeccaoQuestionarioHunterList;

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

    /**
     * Remote identifier kept apart from the local key id, so a value from the server never becomes
     * the row key.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("Correta")
    private Boolean correta;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;

    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;

    @Expose
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @Expose
    @SerializedName("Resposta")
    private String resposta;

    @Expose
    @SerializedName("RespostaAcao")
    private String respostaAcao;

    @Expose(serialize = false)
    private Integer status;

    @Expose
    @SerializedName("LatitudeIn")
    private Double latitudeIn;

    @Expose
    @SerializedName("LongitudeIn")
    private Double longitudeIn;

    @Expose
    @SerializedName("BateriaIn")
    private String bateriaIn;

    @Expose
    @SerializedName("BateriaOut")
    private String bateriaOut;

    @Expose
    @SerializedName("RedeIn")
    private String redeIn;

    @Expose
    @SerializedName("RedeOut")
    private String redeOut;

    @Expose
    @SerializedName("LatitudeOut")
    private Double latitudeOut;

    @Expose
    @SerializedName("LongitudeOut")
    private Double longitudeOut;

    /**
     * isCheckIn and isCheckOut stay out of outgoing JSON, while the checkIn and checkOut strings
     * are sent.
     */
    @Expose(serialize = false)
    private Boolean isCheckIn;

    @Expose(serialize = false)
    private Boolean isCheckOut;

    @Expose
    @SerializedName("CheckIn")
    private String checkIn;

    @Expose
    @SerializedName("CheckOut")
    private String checkOut;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    public ClienteProspeccaoHunter() {
    }

    public ClienteProspeccaoHunter(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted column but leaves the answer list null, so the list loads lazily on the
     * first call to its getter.
     */
    public ClienteProspeccaoHunter(Long id, Boolean ativo, String dataAtualizacao,
                                   String dataInclusao, Integer idCodigo, Boolean correta, String GUID,
                                   Integer idCliente, Integer idCriterio, Integer idJsonRetorno,
                                   Integer idQuestionario, String resposta, String respostaAcao,
                                   Integer status, Double latitudeIn, Double longitudeIn,
                                   String bateriaIn, String bateriaOut, String redeIn, String redeOut,
                                   Double latitudeOut, Double longitudeOut, Boolean isCheckIn,
                                   Boolean isCheckOut, String checkIn, String checkOut,
                                   Integer idUsuario) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idCriterio = idCriterio;
        this.idJsonRetorno = idJsonRetorno;
        this.idQuestionario = idQuestionario;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.status = status;
        this.latitudeIn = latitudeIn;
        this.longitudeIn = longitudeIn;
        this.bateriaIn = bateriaIn;
        this.bateriaOut = bateriaOut;
        this.redeIn = redeIn;
        this.redeOut = redeOut;
        this.latitudeOut = latitudeOut;
        this.longitudeOut = longitudeOut;
        this.isCheckIn = isCheckIn;
        this.isCheckOut = isCheckOut;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.idUsuario = idUsuario;
    }

    /**
     * Writes the static fields, so the new session applies to every instance, not just this one; a
     * null session sets myDao to null, after which each helper guarded by __throwIfDetached throws
     * DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        ClienteProspeccaoHunter.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteProspeccaoHunterDao() : null;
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

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getCorreta() {
        return this.correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdCriterio() {
        return this.idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdJsonRetorno() {
        return this.idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdQuestionario() {
        return this.idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public String getResposta() {
        return this.resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public String getRespostaAcao() {
        return this.respostaAcao;
    }

    public void setRespostaAcao(String respostaAcao) {
        this.respostaAcao = respostaAcao;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getLatitudeIn() {
        return this.latitudeIn;
    }

    public void setLatitudeIn(Double latitudeIn) {
        this.latitudeIn = latitudeIn;
    }

    public Double getLongitudeIn() {
        return this.longitudeIn;
    }

    public void setLongitudeIn(Double longitudeIn) {
        this.longitudeIn = longitudeIn;
    }

    public String getBateriaIn() {
        return this.bateriaIn;
    }

    public void setBateriaIn(String bateriaIn) {
        this.bateriaIn = bateriaIn;
    }

    public String getBateriaOut() {
        return this.bateriaOut;
    }

    public void setBateriaOut(String bateriaOut) {
        this.bateriaOut = bateriaOut;
    }

    public String getRedeIn() {
        return this.redeIn;
    }

    public void setRedeIn(String redeIn) {
        this.redeIn = redeIn;
    }

    public String getRedeOut() {
        return this.redeOut;
    }

    public void setRedeOut(String redeOut) {
        this.redeOut = redeOut;
    }

    public Double getLatitudeOut() {
        return this.latitudeOut;
    }

    public void setLatitudeOut(Double latitudeOut) {
        this.latitudeOut = latitudeOut;
    }

    public Double getLongitudeOut() {
        return this.longitudeOut;
    }

    public void setLongitudeOut(Double longitudeOut) {
        this.longitudeOut = longitudeOut;
    }

    public Boolean getIsCheckIn() {
        return this.isCheckIn;
    }

    public void setIsCheckIn(Boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public Boolean getIsCheckOut() {
        return this.isCheckOut;
    }

    public void setIsCheckOut(Boolean isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public String getCheckIn() {
        return this.checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return this.checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }


    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<ClienteProspeccaoQuestionarioHunter> getClienteProspeccaoQuestionarioHunterList() {
        // The fast path skips locking once the list is set, and the query below runs outside the
        // lock.
        if (clienteProspeccaoQuestionarioHunterList == null) {
            __throwIfDetached();
            // Takes the child DAO from the shared daoSession and queries the answers tied to this
            // record's local id, not to idCodigo.
            ClienteProspeccaoQuestionarioHunterDao targetDao = daoSession.getClienteProspeccaoQuestionarioHunterDao();
            List<ClienteProspeccaoQuestionarioHunter> clienteProspeccaoQuestionarioHunterListNew = targetDao._queryClienteProspeccaoHunter_ClienteProspeccaoQuestionarioHunterList(id);
            // Checks again under the same monitor that
            // resetClienteProspeccaoQuestionarioHunterList uses: if another thread stored a list
            // first, that list is kept and this query result is dropped, so all callers see one
            // list instance.
            synchronized (this) {
                if (clienteProspeccaoQuestionarioHunterList == null) {
                    clienteProspeccaoQuestionarioHunterList = clienteProspeccaoQuestionarioHunterListNew;
                }
            }
        }
        return clienteProspeccaoQuestionarioHunterList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetClienteProspeccaoQuestionarioHunterList() {
        // Only clears the cached reference; no database rows change.
        clienteProspeccaoQuestionarioHunterList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // insertOrReplace returns the row id; a row with the same key is overwritten instead of
        // duplicated.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // Removes the stored row with this object's key; the Java object and its cached answer
        // list stay as they are.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes all columns to the row matched by this object's key.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads this object's columns from the stored row with the same key, overwriting any
        // unsaved changes.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Only myDao is checked; it is null only after __setDaoSession(null) or if the session
        // returned no DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static List<ClienteProspeccaoHunter> getByClienteProspeccaoHunter() {

        // No conditions are added, so every row of the table is returned, with no ordering; this
        // static method skips __throwIfDetached, so with a null myDao it fails with
        // NullPointerException rather than DaoException.
        return myDao.queryBuilder()
                .list();
    }
}
