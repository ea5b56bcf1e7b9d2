/*
 * Holds one AtendimentoDetalhe record, used both as a row for greenDAO and as a Gson object for
 * JSON exchange. Fields marked @Expose go both ways, while @Expose(serialize = false) fields are
 * read from JSON but not written, when Gson is built to honor @Expose. Each new instance fetches
 * the application DaoSession and its AtendimentoDetalheDao in field initializers. insert, delete,
 * update and refresh pass the object to that DAO after checking that it is present.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Mostly plain getters and setters; the persistence helpers near the end depend on myDao being set
 * when the object is built.
 */
public class AtendimentoDetalhe {

    @Expose(serialize = false)
    private Long id;
    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @Expose
    @SerializedName("Resposta")
    private String resposta;
    /**
     * The JSON "Id" maps here, not to the local id field, so the remote id and the local key stay
     * separate.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    /**
     * Read from JSON but left out of outgoing JSON, like the two date fields below.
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
    @Expose
    @SerializedName("Correta")
    private Boolean correta;
    @Expose
    @SerializedName("IdAtendimento")
    private Integer idAtendimento;
    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @Expose
    @SerializedName("RespostaAcao")
    private String respostaAcao;
    @Expose
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose
    @SerializedName("Controlador")
    private String controlador;
    @Expose
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @Expose
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    /**
     * The field name is all upper case, and its accessors are getGUID and setGUID.
     */
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;
    @Expose
    @SerializedName("Questionario")
    private String questionario;
    @Expose
    @SerializedName("Criterio")
    private String criterio;
    @Expose
    @SerializedName("IdQuestionarioCriterio")
    private Integer idQuestionarioCriterio;
    @Expose
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;
    @Expose
    @SerializedName("CriterioDescricao")
    private String criterioDescricao;
    @Expose
    @SerializedName("Liberado")
    private Boolean liberado;
    @Expose
    @SerializedName("IdAtendimentoCadastro")
    private Integer idAtendimentoCadastro;
    /**
     * Local reference to the parent record's key; it is not sent in JSON and has no JSON name of
     * its own.
     */
    @Expose(serialize = false)
    private Long atendimentoId;

    /**
     * transient keeps the session and DAO out of Gson. These initializers run for every
     * constructor, including the no-argument one Gson can use, so
     * ObtarixApplication.getDaoSession() must return a session before any instance is created, or
     * the next line throws NullPointerException.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient AtendimentoDetalheDao myDao = daoSession.getAtendimentoDetalheDao();

    /**
     * No-argument constructor, which Gson can also use; the DAO fields are still filled by their
     * initializers.
     */
    public AtendimentoDetalhe() {
        super();
    }

    /**
     * Sets only the local key and leaves every other field null.
     */
    public AtendimentoDetalhe(Long id) {
        this.id = id;
    }

    /**
     * Takes 25 values and assigns them to the fields in the order listed, so adding or reordering
     * a field means changing every positional call.
     */
    public AtendimentoDetalhe(Long id, Integer idQuestionario, String resposta,
                              Integer idCodigo, Boolean ativo, String dataAtualizacao, String dataInclusao,
                              Boolean correta, Integer idAtendimento, Integer idCriterio,
                              String respostaAcao, Integer idTipoAreaFuncionalidade, String controlador,
                              Integer idFormulario, Integer idTipoFormulario, String GUID,
                              Integer idTipoIndicador, String questionario, String criterio,
                              Integer idQuestionarioCriterio, Integer idTipoCriterio, String criterioDescricao,
                              Boolean liberado, Integer idAtendimentoCadastro, Long atendimentoId) {
        this.id = id;
        this.idQuestionario = idQuestionario;
        this.resposta = resposta;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.correta = correta;
        this.idAtendimento = idAtendimento;
        this.idCriterio = idCriterio;
        this.respostaAcao = respostaAcao;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.controlador = controlador;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.GUID = GUID;
        this.idTipoIndicador = idTipoIndicador;
        this.questionario = questionario;
        this.criterio = criterio;
        this.idQuestionarioCriterio = idQuestionarioCriterio;
        this.idTipoCriterio = idTipoCriterio;
        this.criterioDescricao = criterioDescricao;
        this.liberado = liberado;
        this.idAtendimentoCadastro = idAtendimentoCadastro;
        this.atendimentoId = atendimentoId;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id changes which row update, delete and refresh act on.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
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

    public Boolean getCorreta() {
        return correta;
    }

    /**
     * correta may be null as well as true or false.
     */
    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public Integer getIdAtendimento() {
        return idAtendimento;
    }

    public void setIdAtendimento(Integer idAtendimento) {
        this.idAtendimento = idAtendimento;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public String getRespostaAcao() {
        return respostaAcao;
    }

    public void setRespostaAcao(String respostaAcao) {
        this.respostaAcao = respostaAcao;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public Integer getIdQuestionarioCriterio() {
        return idQuestionarioCriterio;
    }

    public void setIdQuestionarioCriterio(Integer idQuestionarioCriterio) {
        this.idQuestionarioCriterio = idQuestionarioCriterio;
    }

    public Integer getIdTipoCriterio() {
        return idTipoCriterio;
    }

    public void setIdTipoCriterio(Integer idTipoCriterio) {
        this.idTipoCriterio = idTipoCriterio;
    }

    public String getCriterioDescricao() {
        return criterioDescricao;
    }

    public void setCriterioDescricao(String criterioDescricao) {
        this.criterioDescricao = criterioDescricao;
    }

    public Boolean getLiberado() {
        return liberado;
    }

    public void setLiberado(Boolean liberado) {
        this.liberado = liberado;
    }

    public Integer getIdAtendimentoCadastro() {
        return idAtendimentoCadastro;
    }

    public void setIdAtendimentoCadastro(Integer idAtendimentoCadastro) {
        this.idAtendimentoCadastro = idAtendimentoCadastro;
    }

    public Long getAtendimentoId() {
        return atendimentoId;
    }

    /**
     * Setting this links the record to a different parent row when it is next saved.
     */
    public void setAtendimentoId(Long atendimentoId) {
        this.atendimentoId = atendimentoId;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the row id of the newly inserted row.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Removes the row matching this object's key.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes the current field values to the row with this object's key.
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads the fields from the database, replacing any unsaved changes on this object.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is null only if the session returned no DAO, since the field initializer sets it
        // on every construction.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
