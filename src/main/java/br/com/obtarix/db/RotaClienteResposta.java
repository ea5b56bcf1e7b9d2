/*
 * Defines a greenDAO entity for one client visit on a route, which Gson also maps to and from the
 * server's JSON. The JSON includes check-in and check-out data, location, battery, network,
 * contact details and a signature. Every instance shares one static session and DAO, taken from
 * the application when the class first loads. The insert, update, delete and refresh methods, and
 * the lazy question-answer list, all pass through that shared DAO. Fields marked @Expose(serialize
 * = false) are read from incoming JSON but never sent back. The answer list is exposed both ways,
 * so it can arrive inside the JSON instead of being queried.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class RotaClienteResposta {

    /**
     * Static, so one session serves every instance; the initializer calls a method on it, so the
     * application's session must exist before this class is first touched, or class initialization
     * fails.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Shared by every instance and swapped only by __setDaoSession; the persistence helpers and
     * __throwIfDetached all read this one field.
     */
    private static transient RotaClienteRespostaDao myDao = daoSession.getRotaClienteRespostaDao();

    private Long id;
    /**
     * This and the other serialize = false fields are filled when server JSON is parsed but left
     * out when the object is turned back into JSON.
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
     * Server-side identifier read from the JSON key "Id"; it is kept apart from the local id so
     * that server and local numbering cannot collide.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Assinatura")
    private String assinatura;
    @Expose
    @SerializedName("BateriaIn")
    private String bateriaIn;
    @Expose
    @SerializedName("BateriaOut")
    private String bateriaOut;
    @Expose
    @SerializedName("CPF")
    private String CPF;
    @Expose
    @SerializedName("CheckIn")
    private String checkIn;
    @Expose
    @SerializedName("CheckOut")
    private String checkOut;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;
    /**
     * Received from the server but never sent, unlike rotaRespostaId below, which is the local
     * link used by this code.
     */
    @Expose(serialize = false)
    @SerializedName("IdRotaResposta")
    private Integer idRotaResposta;
    @Expose
    @SerializedName("IdStatusOrdemServico")
    private Integer idStatusOrdemServico;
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
    @SerializedName("Nome")
    private String nome;
    @Expose
    @SerializedName("Nota")
    private Double nota;
    @Expose
    @SerializedName("NumOS")
    private String numOS;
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
    @SerializedName("Telefone")
    private String telefone;
    @Expose(serialize = false)
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose(serialize = false)
    @SerializedName("IdRota")
    private Integer idRota;
    @Expose(serialize = false)
    @SerializedName("IsCheckIn")
    private Boolean isCheckIn;
    @Expose(serialize = false)
    @SerializedName("IsCheckOut")
    private Boolean isCheckOut;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose(serialize = false)
    private Long rotaRespostaId;

    /**
     * Gson uses this no-argument constructor when it builds an instance from JSON; the fields stay
     * null until parsing fills them.
     */
    public RotaClienteResposta() {
    }

    public RotaClienteResposta(Long id) {
        this.id = id;
    }

    /**
     * Assigns every stored column in parameter order; the answer list is not a parameter, so it
     * stays null here and is loaded lazily on first access.
     */
    public RotaClienteResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String assinatura, String bateriaIn, String bateriaOut, String CPF, String checkIn, String checkOut, String email, Integer idCliente, Integer idRotaResposta, Integer idStatusOrdemServico, Double latitudeIn, Double latitudeOut, Double longitudeIn, Double longitudeOut, String nome, Double nota, String numOS, String observacao, String redeIn, String redeOut, String telefone, Integer idUsuario, Integer idRota, Boolean isCheckIn, Boolean isCheckOut, String GUID, Long rotaRespostaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.assinatura = assinatura;
        this.bateriaIn = bateriaIn;
        this.bateriaOut = bateriaOut;
        this.CPF = CPF;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.email = email;
        this.idCliente = idCliente;
        this.idRotaResposta = idRotaResposta;
        this.idStatusOrdemServico = idStatusOrdemServico;
        this.latitudeIn = latitudeIn;
        this.latitudeOut = latitudeOut;
        this.longitudeIn = longitudeIn;
        this.longitudeOut = longitudeOut;
        this.nome = nome;
        this.nota = nota;
        this.numOS = numOS;
        this.observacao = observacao;
        this.redeIn = redeIn;
        this.redeOut = redeOut;
        this.telefone = telefone;
        this.idUsuario = idUsuario;
        this.idRota = idRota;
        this.isCheckIn = isCheckIn;
        this.isCheckOut = isCheckOut;
        this.GUID = GUID;
        this.rotaRespostaId = rotaRespostaId;
    }

    /**
     * Writes the static fields, so it reattaches or detaches every instance at once; passing null
     * leaves myDao null, and every later helper call then throws.
     */
    public void __setDaoSession(DaoSession daoSession) {
        RotaClienteResposta.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRotaClienteRespostaDao() : null;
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

    public String getAssinatura() {
        return assinatura;
    }

    public void setAssinatura(String assinatura) {
        this.assinatura = assinatura;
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

    public String getCPF() {
        return CPF;
    }

    public void setCPF(String CPF) {
        this.CPF = CPF;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdRotaResposta() {
        return idRotaResposta;
    }

    public void setIdRotaResposta(Integer idRotaResposta) {
        this.idRotaResposta = idRotaResposta;
    }

    public Integer getIdStatusOrdemServico() {
        return idStatusOrdemServico;
    }

    public void setIdStatusOrdemServico(Integer idStatusOrdemServico) {
        this.idStatusOrdemServico = idStatusOrdemServico;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public String getNumOS() {
        return numOS;
    }

    public void setNumOS(String numOS) {
        this.numOS = numOS;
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

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdRota() {
        return idRota;
    }

    public void setIdRota(Integer idRota) {
        this.idRota = idRota;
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

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Long getRotaRespostaId() {
        return rotaRespostaId;
    }

    public void setRotaRespostaId(Long rotaRespostaId) {
        this.rotaRespostaId = rotaRespostaId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RotaClienteQuestionarioResposta> getRotaClienteQuestionarioRespostaList() {
        // Double-checked lazy load: the query runs only when no list is held yet, whether one came
        // from an earlier call or from parsed JSON.
        if (rotaClienteQuestionarioRespostaList == null) {
            __throwIfDetached();
            // Uses the static shared session, not one tied to this instance.
            RotaClienteQuestionarioRespostaDao targetDao = daoSession.getRotaClienteQuestionarioRespostaDao();
            // Runs outside the lock, so two threads can both query; only the first result to be
            // stored is kept.
            List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostaListNew = targetDao._queryRotaClienteResposta_RotaClienteQuestionarioRespostaList(id);
            synchronized (this) {
                // Rechecked under the lock so that a list stored by another thread in the meantime
                // is not replaced.
                if (rotaClienteQuestionarioRespostaList == null) {
                    rotaClienteQuestionarioRespostaList = rotaClienteQuestionarioRespostaListNew;
                }
            }
        }
        // May be a list parsed from "ListaRotaClienteQuestionarioResposta" rather than one loaded
        // from the database, since that field is also filled by Gson.
        return rotaClienteQuestionarioRespostaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRotaClienteQuestionarioRespostaList() {
        // Locks the same monitor as the lazy getter, so the next get call runs the query again.
        rotaClienteQuestionarioRespostaList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Throws only when the shared DAO is null, which in this class happens only after
        // __setDaoSession(null).
        __throwIfDetached();
        // Returns the row id that insertOrReplace reports; a row that already has the same key is
        // replaced rather than duplicated.
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        // Updates the row matched by id, so id must be set, for example by an earlier insert.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        // Reloads the stored columns into this object by its id, overwriting any values changed in
        // memory.
        myDao.refresh(this);
    }

    /**
     * Guard shared by the helpers; it checks the static DAO, so a detach affects all instances
     * together.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // KEEP METHODS - put your custom methods here
    @Expose
    @SerializedName("ListaRotaClienteQuestionarioResposta")
    public List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostaList;
    // KEEP METHODS END

}
