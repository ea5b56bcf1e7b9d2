/*
 * Represents one questionnaire answer that is both a greenDAO entity and a Gson-mapped object, and
 * links out to its answer items and indicator images. Each instance takes the application's
 * DaoSession and its own DAO when it is constructed, and insert, update, delete and refresh pass
 * the instance to that DAO. The item list comes either from JSON or, while still null, from a lazy
 * query keyed by the local id, and it stays cached until reset. When Gson honours Expose
 * annotations, fields marked serialize = false are read but never written.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class RespostaFacilitiesCronogramaTarefasQuestionario {

    @Expose(serialize = false)
    @SerializedName("Id")
    Integer idCodigo;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    String dataInclusao;




    /**
     * From here on the fields are exposed both ways, so they are parsed from input and also
     * written in generated output.
     */
    @Expose
    @SerializedName("Correta")
    Boolean correta;
    @Expose
    @SerializedName("GUID")
    String GUID;
    @Expose
    @SerializedName("IdCriterio")
    Integer idCriterio;
    @Expose
    @SerializedName("Criterio")
    String criterio;
    @Expose
    @SerializedName("IdQuestionario")
    Integer idQuestionario;
    @Expose
    @SerializedName("IdRespostaFacilitiesCronogramaTarefas")
    Integer idRespostaFacilitiesCronogramaTarefas;
    @Expose
    @SerializedName("IdTipoIndicador")
    Integer idTipoIndicador;
    @Expose
    @SerializedName("Nota")
    Double nota;
    @Expose
    @SerializedName("Resposta")
    String resposta;
    @Expose
    @SerializedName("RespostaAcao")
    String respostaAcao;

    /**
     * Filled directly when the JSON carries the item array. A non-null value here means the getter
     * returns it without querying the database.
     */
    @Expose
    @SerializedName("ListaRespostaFacilitiesCronogramaTarefasQuestionarioItem")
    private List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionarioItemList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Initialised from daoSession, which must stay declared above it. Field initialisers run top
     * to bottom, so moving this line higher would read a null session. Both fields are transient,
     * so Gson skips them.
     */
    private transient RespostaFacilitiesCronogramaTarefasQuestionarioDao myDao = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao();

    private Long id;

    @Expose(serialize = false)
    private Long respostaFacilitiesCronogramaTarefaId;

    public RespostaFacilitiesCronogramaTarefasQuestionario() {
    }

    public RespostaFacilitiesCronogramaTarefasQuestionario(Long id) {
        this.id = id;
    }

    /**
     * Rebuilds a stored row. It sets neither idCodigo nor the item list, so both stay null until
     * they are set, or, for the list, until it is first loaded.
     */
    public RespostaFacilitiesCronogramaTarefasQuestionario(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Boolean correta, String GUID, Integer idCriterio, String criterio, Integer idQuestionario, Integer idRespostaFacilitiesCronogramaTarefas, Integer idTipoIndicador, Double nota, String resposta, String respostaAcao, Long respostaFacilitiesCronogramaTarefaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.correta = correta;
        this.GUID = GUID;
        this.idCriterio = idCriterio;
        this.criterio = criterio;
        this.idQuestionario = idQuestionario;
        this.idRespostaFacilitiesCronogramaTarefas = idRespostaFacilitiesCronogramaTarefas;
        this.idTipoIndicador = idTipoIndicador;
        this.nota = nota;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.respostaFacilitiesCronogramaTarefaId = respostaFacilitiesCronogramaTarefaId;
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

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdRespostaFacilitiesCronogramaTarefas() {
        return idRespostaFacilitiesCronogramaTarefas;
    }

    public void setIdRespostaFacilitiesCronogramaTarefas(Integer idRespostaFacilitiesCronogramaTarefas) {
        this.idRespostaFacilitiesCronogramaTarefas = idRespostaFacilitiesCronogramaTarefas;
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

    public Long getRespostaFacilitiesCronogramaTarefaId() {
        return respostaFacilitiesCronogramaTarefaId;
    }

    public void setRespostaFacilitiesCronogramaTarefaId(Long respostaFacilitiesCronogramaTarefaId) {
        this.respostaFacilitiesCronogramaTarefaId = respostaFacilitiesCronogramaTarefaId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> getRespostaFacilitiesCronogramaTarefasQuestionarioItemList() {
        // This fast path skips the query whenever a list is already present, whether it was loaded
        // earlier or filled by Gson.
        if (respostaFacilitiesCronogramaTarefasQuestionarioItemList == null) {
            __throwIfDetached();
            RespostaFacilitiesCronogramaTarefasQuestionarioItemDao targetDao = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioItemDao();
            // The query runs outside the lock and is keyed by this entity's id, so two threads may
            // both run it.
            List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionarioItemListNew = targetDao._queryRespostaFacilitiesCronogramaTarefasQuestionario_RespostaFacilitiesCronogramaTarefasQuestionarioItemList(id);
            synchronized (this) {
                // The re-check inside the lock keeps the first list assigned. This method never
                // replaces a list another thread has already stored, so callers do not end up
                // holding different copies.
                if(respostaFacilitiesCronogramaTarefasQuestionarioItemList == null) {
                    respostaFacilitiesCronogramaTarefasQuestionarioItemList = respostaFacilitiesCronogramaTarefasQuestionarioItemListNew;
                }
            }
        }
        return respostaFacilitiesCronogramaTarefasQuestionarioItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList() {
        // The next getter call queries again. Call this after inserting or deleting items so the
        // cached list matches the database.
        respostaFacilitiesCronogramaTarefasQuestionarioItemList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // Returns what the DAO's insert returns, the row id of the new record.
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is assigned during construction, so this check trips only if that assignment
        // produced null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Deletes the items of the list passed in, one by one, each through its own class-wide DAO.
     * The parameter shadows the cached field, so the cached list still holds the deleted items
     * until reset is called. An empty list does nothing; a null list throws NullPointerException.
     */
    public void deleteAll(List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionarioItemList) {
        for (RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem : respostaFacilitiesCronogramaTarefasQuestionarioItemList){
            respostaFacilitiesCronogramaTarefasQuestionarioItem.delete();
        }
    }

    /**
     * Queries on every call, with no caching. The two where clauses are combined with AND, so an
     * image must match this answer's indicator type and also carry this answer's GUID as its
     * first-level table GUID. Example: indicator type 3 and GUID "g1" return only images with
     * IdTipoIndicador 3 and TabelaPrimeiroNivelGUID "g1".
     */
    public List<ImagemFuncionalidadeIndicador> getImagemFuncionalidadeIndicadorList(){
        QueryBuilder<ImagemFuncionalidadeIndicador> qb = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
        qb.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(this.getIdTipoIndicador()));
        qb.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(this.getGUID()));
        return qb.list();

    }

}
