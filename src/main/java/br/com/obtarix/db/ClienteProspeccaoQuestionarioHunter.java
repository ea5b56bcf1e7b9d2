/*
 * Holds one questionnaire answer of a prospected client, both as a row stored by greenDAO and as
 * an object mapped to JSON by Gson. @SerializedName gives each field's JSON name; fields marked
 * @Expose(serialize = false) can be read from JSON but are not written back, when Gson is set up
 * to honour @Expose. The DaoSession and this entity's DAO are static fields, read from
 * ObtarixApplication when the class is initialized and shared by every instance. Because of that,
 * insert, delete, update, refresh and getByIdQuestionario work even on instances built by Gson.
 * The answer's items load lazily through the item DAO's query keyed by this id and stay cached
 * until they are reset.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "CLIENTE_PROSPECCAO_QUESTIONARIO_HUNTER".
 */
public class ClienteProspeccaoQuestionarioHunter {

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
     * The JSON "Id" maps here and not to id, which keeps the remote identifier separate from the
     * local row key.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Correta")
    private Boolean correta;
    @Expose
    @SerializedName("IdClienteProspeccao")
    private Integer idClienteProspeccao;
    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @Expose
    @SerializedName("Resposta")
    private String resposta;
    @Expose
    @SerializedName("RespostaAcao")
    private String respostaAcao;
    /**
     * The key of the parent row; it is not written to JSON.
     */
    @Expose(serialize = false)
    private Long clienteProspeccaoHunterId;
    /**
     * Public and annotated for Gson, so deserializing can fill it directly; the getter then
     * returns that list without running a query.
     */
    @Expose
    @SerializedName("ListaClienteProspeccaoQuestionarioItem")
    public List<ClienteProspeccaoItemHunter> clienteProspeccaoItemHunterList;

    public ClienteProspeccaoQuestionarioHunter() {
    }

    public ClienteProspeccaoQuestionarioHunter(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both targets are static fields, so this call changes the session for every instance.
        // Passing null detaches all instances at once, and the active operations then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteProspeccaoQuestionarioHunterDao() : null;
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

    public Integer getIdClienteProspeccao() {
        return idClienteProspeccao;
    }

    public void setIdClienteProspeccao(Integer idClienteProspeccao) {
        this.idClienteProspeccao = idClienteProspeccao;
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

    public Long getClienteProspeccaoHunterId() {
        return clienteProspeccaoHunterId;
    }

    public void setClienteProspeccaoHunterId(Long clienteProspeccaoHunterId) {
        this.clienteProspeccaoHunterId = clienteProspeccaoHunterId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ClienteProspeccaoItemHunter> getClienteProspeccaoItemHunterList() {
        // A query runs only while the list is null; a list set by Gson or by an earlier call is
        // returned as it is.
        if (clienteProspeccaoItemHunterList == null) {
            __throwIfDetached();
            ClienteProspeccaoItemHunterDao targetDao = daoSession.getClienteProspeccaoItemHunterDao();
            // The query runs outside the lock, and the result is stored only if no other thread
            // stored one first, so concurrent callers end up sharing one list.
            List<ClienteProspeccaoItemHunter> clienteProspeccaoItemHunterListNew = targetDao._queryClienteProspeccaoQuestionarioHunter_ClienteProspeccaoItemHunterList(id);
            synchronized (this) {
                if(clienteProspeccaoItemHunterList == null) {
                    clienteProspeccaoItemHunterList = clienteProspeccaoItemHunterListNew;
                }
            }
        }
        return clienteProspeccaoItemHunterList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetClienteProspeccaoItemHunterList() {
        // The next call to the getter queries the database again.
        clienteProspeccaoItemHunterList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Uses insertOrReplace, so a row that already has this id is overwritten instead of making
        // the insert fail; the return value is the row id.
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // The row is found by id, so the entity needs its id set.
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
        // myDao is static and is set when the class is initialized, so this check passes or fails
        // for every instance at once, for example after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Sets every stored field; the item list is left null so that it loads on first access.
     */
    public ClienteProspeccaoQuestionarioHunter(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, Integer idClienteProspeccao, Integer idCriterio, Integer idQuestionario, String resposta, String respostaAcao, Long clienteProspeccaoHunterId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.idClienteProspeccao = idClienteProspeccao;
        this.idCriterio = idCriterio;
        this.idQuestionario = idQuestionario;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.clienteProspeccaoHunterId = clienteProspeccaoHunterId;
    }

    /** Used to resolve relations; shared by all instances. */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations; shared by all instances. */
    private static transient ClienteProspeccaoQuestionarioHunterDao myDao = daoSession.getClienteProspeccaoQuestionarioHunterDao();

    /**
     * Matches rows whose IdClienteProspeccao equals the first argument and whose IdQuestionario
     * equals the second. greenDAO's unique() returns null when no row matches and throws
     * DaoException when more than one row matches.
     */
    public static ClienteProspeccaoQuestionarioHunter getByIdQuestionario(Long idClienteHunter, Integer idQuestinario){
        return myDao.queryBuilder().where(ClienteProspeccaoQuestionarioHunterDao.Properties.IdClienteProspeccao.eq(idClienteHunter),
                ClienteProspeccaoQuestionarioHunterDao.Properties.IdQuestionario.eq(idQuestinario)).unique();
    }
}
