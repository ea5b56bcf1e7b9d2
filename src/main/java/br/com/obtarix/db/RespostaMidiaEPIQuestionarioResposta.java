/*
 * Holds one questionnaire answer both as a Gson-mapped record and as a greenDAO entity that can
 * persist itself. Each field carries an @SerializedName for its JSON key. @Expose marks which
 * fields are only read from incoming JSON (serialize = false) and which are also written back out.
 * On construction the object fetches the application-wide DaoSession and from it its own DAO.
 * insert, delete, update and refresh check that this DAO is present and then pass the object to
 * it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class RespostaMidiaEPIQuestionarioResposta {

    @Expose(serialize = false)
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
    @SerializedName("Id")
    @Expose(serialize = false)
    private Integer idCodigo;
    @SerializedName("Correta")
    @Expose
    private Boolean correta;
    @SerializedName("IdCriterio")
    @Expose
    private Integer idCriterio;
    @SerializedName("Criterio")
    private String criterio;
    @SerializedName("IdMaterial")
    @Expose
    private Integer idMaterial;
    @SerializedName("IdQuestionario")
    @Expose
    private Integer idQuestionario;
    @SerializedName("IdRespostaMidiaEPI")
    @Expose(serialize = false)
    private Integer idRespostaMidiaEPI;
    @SerializedName("IdTipoIndicador")
    @Expose
    private Integer idTipoIndicador;
    @SerializedName("Nota")
    @Expose
    private Double nota;
    @SerializedName("Resposta")
    @Expose
    private String resposta;
    @SerializedName("RespostaAcao")
    @Expose
    private String respostaAcao;
    @SerializedName("GUID")
    @Expose
    private String GUID;
    @Expose(serialize = false)
    private Long respostaMidiaEPIId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RespostaMidiaEPIQuestionarioRespostaDao myDao = daoSession.getRespostaMidiaEPIQuestionarioRespostaDao();

    /**
     * Every constructor runs the field initializers above, which fetch the application DaoSession
     * and then its DAO in declaration order; if getDaoSession returns null, creating any instance
     * fails with a NullPointerException. Gson builds objects through this no-arg constructor and
     * so runs them too, while transient keeps both fields out of JSON.
     */
    public RespostaMidiaEPIQuestionarioResposta() {
    }

    public RespostaMidiaEPIQuestionarioResposta(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order, id first and respostaMidiaEPIId last, and must be
     * passed positionally in that order.
     */
    public RespostaMidiaEPIQuestionarioResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, Integer idCriterio, String criterio, Integer idMaterial, Integer idQuestionario, Integer idRespostaMidiaEPI, Integer idTipoIndicador, Double nota, String resposta, String respostaAcao, String GUID, Long respostaMidiaEPIId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.idCriterio = idCriterio;
        this.criterio = criterio;
        this.idMaterial = idMaterial;
        this.idQuestionario = idQuestionario;
        this.idRespostaMidiaEPI = idRespostaMidiaEPI;
        this.idTipoIndicador = idTipoIndicador;
        this.nota = nota;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.GUID = GUID;
        this.respostaMidiaEPIId = respostaMidiaEPIId;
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

    public Boolean getCorreta() {
        return correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public Integer getIdMaterial() {
        return idMaterial;
    }

    public void setIdMaterial(Integer idMaterial) {
        this.idMaterial = idMaterial;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdRespostaMidiaEPI() {
        return idRespostaMidiaEPI;
    }

    public void setIdRespostaMidiaEPI(Integer idRespostaMidiaEPI) {
        this.idRespostaMidiaEPI = idRespostaMidiaEPI;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public String getRespostaAcao() {
        return respostaAcao;
    }

    public void setRespostaAcao(String respostaAcao) {
        this.respostaAcao = respostaAcao;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Long getRespostaMidiaEPIId() {
        return respostaMidiaEPIId;
    }

    public void setRespostaMidiaEPIId(Long respostaMidiaEPIId) {
        this.respostaMidiaEPIId = respostaMidiaEPIId;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // Fails with DaoException before touching the database if no DAO is held; otherwise
        // returns the new row id from the DAO's insert.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads this object's fields from its stored row through the DAO.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // The one guard shared by the four persistence methods; myDao is set once at construction
        // and is not reassigned anywhere in this class.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
