/*
 * Holds one questionnaire answer that serves both as a JSON payload for Gson and as a greenDAO row
 * with a Long key. The Gson annotations set the direction: @Expose fields are read and written
 * under their SerializedName, @Expose(serialize = false) fields are only read, and fields without
 * @Expose, such as id, are left out when Gson honors @Expose. On creation the object takes the
 * application's DaoSession and keeps a DAO for its own type, which insert, update, delete and
 * refresh call. Its item list is either filled from JSON or loaded on demand from the item DAO,
 * matching each item's ROTA_CLIENTE_RESPOSTA_ID against this object's id.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ROTA_CLIENTE_QUESTIONARIO_RESPOSTA".
 */
public class RotaClienteQuestionarioResposta {

    /**
     * Local database key. It is separate from idCodigo, which receives the JSON field Id.
     */
    private Long id;
    /**
     * Exposed both ways, so a parsed payload arrives with this list non-null and the getter
     * returns it without querying. On output the items are nested under
     * ListaRotaClienteQuestionarioItemResposta.
     */
    @Expose
    @SerializedName("ListaRotaClienteQuestionarioItemResposta")
    private List<RotaClienteQuestionarioItemResposta> rotaClienteQuestionarioItemRespostaList;
    /**
     * Fields marked serialize = false are taken from incoming JSON but left out when this object
     * is written back to JSON.
     */
    @Expose( serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose( serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose( serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * The JSON key Id is stored here, not in the local id field.
     */
    @Expose( serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("Correta")
    private Boolean correta;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @Expose
    @SerializedName("IdRotaClienteResposta")
    private Integer idRotaClienteResposta;
    @Expose
    @SerializedName("IdRotaResposta")
    private Integer idRotaResposta;
    @Expose
    @SerializedName("Nota")
    private Double nota;
    @Expose
    @SerializedName("Resposta")
    private String resposta;
    @Expose
    @SerializedName("Criterio")
    private String criterio;
    @Expose
    @SerializedName("Questionario")
    private String questionario;

    @Expose( serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose( serialize = false)
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @Expose( serialize = false)
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @Expose( serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("IdRotaUsuario")
    private Integer idRotaUsuario;
    @Expose
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;
    @Expose( serialize = false)
    @SerializedName("IdRota")
    private Integer idRota;


    /**
     * With no SerializedName, Gson matches this field by its own name; like the other serialize =
     * false fields, it is read but never written.
     */
    @Expose( serialize = false)
    private Long rotaClienteRespostaId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();


    /**
     * Field initializers run in textual order, so daoSession is already set when this line reads
     * it. Both fields are transient, which keeps Gson from serializing them. Every constructor,
     * including the no-arg one Gson uses, therefore yields an object attached to the application
     * session.
     */
    private transient RotaClienteQuestionarioRespostaDao myDao = daoSession.getRotaClienteQuestionarioRespostaDao();


    public RotaClienteQuestionarioResposta() {
    }

    public RotaClienteQuestionarioResposta(Long id) {
        this.id = id;
    }

    /**
     * Assigns every persisted field; the item list is not a parameter and stays null until it is
     * loaded or set.
     */
    public RotaClienteQuestionarioResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, String GUID, Integer idCriterio, Integer idQuestionario, Integer idRotaClienteResposta, Integer idRotaResposta, Double nota, String resposta, String criterio, String questionario, Integer idTipoAreaFuncionalidade, Integer idTipoFormulario, Integer idFormulario, Integer idCliente, Integer idRotaUsuario, Integer idTipoIndicador, Integer idRota, Long rotaClienteRespostaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.GUID = GUID;
        this.idCriterio = idCriterio;
        this.idQuestionario = idQuestionario;
        this.idRotaClienteResposta = idRotaClienteResposta;
        this.idRotaResposta = idRotaResposta;
        this.nota = nota;
        this.resposta = resposta;
        this.criterio = criterio;
        this.questionario = questionario;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idTipoFormulario = idTipoFormulario;
        this.idFormulario = idFormulario;
        this.idCliente = idCliente;
        this.idRotaUsuario = idRotaUsuario;
        this.idTipoIndicador = idTipoIndicador;
        this.idRota = idRota;
        this.rotaClienteRespostaId = rotaClienteRespostaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the object: myDao becomes null, and insert, update, delete and
        // refresh then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRotaClienteQuestionarioRespostaDao() : null;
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

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdRotaClienteResposta() {
        return idRotaClienteResposta;
    }

    public void setIdRotaClienteResposta(Integer idRotaClienteResposta) {
        this.idRotaClienteResposta = idRotaClienteResposta;
    }

    public Integer getIdRotaResposta() {
        return idRotaResposta;
    }

    public void setIdRotaResposta(Integer idRotaResposta) {
        this.idRotaResposta = idRotaResposta;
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

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdRotaUsuario() {
        return idRotaUsuario;
    }

    public void setIdRotaUsuario(Integer idRotaUsuario) {
        this.idRotaUsuario = idRotaUsuario;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Integer getIdRota() {
        return idRota;
    }

    public void setIdRota(Integer idRota) {
        this.idRota = idRota;
    }

    public Long getRotaClienteRespostaId() {
        return rotaClienteRespostaId;
    }

    public void setRotaClienteRespostaId(Long rotaClienteRespostaId) {
        this.rotaClienteRespostaId = rotaClienteRespostaId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RotaClienteQuestionarioItemResposta> getRotaClienteQuestionarioItemRespostaList() {
        // Only a null list triggers loading; an empty list, whether from JSON or an earlier query,
        // is returned unchanged.
        if (rotaClienteQuestionarioItemRespostaList == null) {
            __throwIfDetached();
            RotaClienteQuestionarioItemRespostaDao targetDao = daoSession.getRotaClienteQuestionarioItemRespostaDao();
            // Items are matched by this object's id, not by idCodigo; a null id compares against
            // NULL and gives an empty list. The query runs without holding this object's lock.
            List<RotaClienteQuestionarioItemResposta> rotaClienteQuestionarioItemRespostaListNew = targetDao._queryRotaClienteQuestionarioResposta_RotaClienteQuestionarioItemRespostaList(id);
            // If another thread stored a list while this one was querying, that list is kept and
            // this result is dropped, so all callers see one list.
            synchronized (this) {
                if(rotaClienteQuestionarioItemRespostaList == null) {
                    rotaClienteQuestionarioItemRespostaList = rotaClienteQuestionarioItemRespostaListNew;
                }
            }
        }
        return rotaClienteQuestionarioItemRespostaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRotaClienteQuestionarioItemRespostaList() {
        // Uses the same monitor as the store in the getter, so a reset cannot interleave with it;
        // the next get queries again.
        rotaClienteQuestionarioItemRespostaList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Because this uses insertOrReplace, an object whose id matches an existing row overwrites
        // that row; the return value is the row id.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // The row is found by this object's id.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes every column of the row whose key equals id.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the row with this id, replacing the values held in memory.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is set at construction and changed only by __setDaoSession, so this check fails
        // after that method has been given null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }


}
