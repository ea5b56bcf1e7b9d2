/*
 * Represents one item of a questionnaire answer as a greenDAO entity that Gson can also read and
 * write, and looks up the user it refers to. One DaoSession and one DAO are shared statically by
 * all instances and are taken from the application when the class first loads, so that session
 * must exist by then. The persistence methods forward to that DAO. Two finders resolve idUsuario
 * against different user tables and return null when the match is missing or ambiguous.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class RespostaFacilitiesCronogramaTarefasQuestionarioItem {

    /**
     * These fields are static, so Gson ignores them, and every instance, including ones Gson
     * creates, uses the same session. Declaration order matters here too, because myDao is derived
     * from daoSession.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient RespostaFacilitiesCronogramaTarefasQuestionarioItemDao myDao = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioItemDao();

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
     * Bound to the JSON key "IdCodigo", unlike the parent answer class, which reads its idCodigo
     * from "Id".
     */
    @Expose
    @SerializedName("IdCodigo")
    private Integer idCodigo;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @Expose
    @SerializedName("IdItem")
    private Integer idItem;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose
    @SerializedName("Resposta")
    private String resposta;

    /**
     * Has no Gson annotation, so under Expose filtering it is never read from or written to JSON
     * and must be set locally before saving.
     */
    private Long respostaFacilitiesCronogramaTarefasQuestionarioId;

    public RespostaFacilitiesCronogramaTarefasQuestionarioItem() {
    }

    public RespostaFacilitiesCronogramaTarefasQuestionarioItem(Long id) {
        this.id = id;
    }

    public RespostaFacilitiesCronogramaTarefasQuestionarioItem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, Integer idCriterio, Integer idItem, Integer idUsuario, String resposta, Long respostaFacilitiesCronogramaTarefasQuestionarioId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idCriterio = idCriterio;
        this.idItem = idItem;
        this.idUsuario = idUsuario;
        this.resposta = resposta;
        this.respostaFacilitiesCronogramaTarefasQuestionarioId = respostaFacilitiesCronogramaTarefasQuestionarioId;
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

    public Integer getIdItem() {
        return idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Long getRespostaFacilitiesCronogramaTarefasQuestionarioId() {
        return respostaFacilitiesCronogramaTarefasQuestionarioId;
    }

    public void setRespostaFacilitiesCronogramaTarefasQuestionarioId(Long respostaFacilitiesCronogramaTarefasQuestionarioId) {
        this.respostaFacilitiesCronogramaTarefasQuestionarioId = respostaFacilitiesCronogramaTarefasQuestionarioId;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public void insert() {
        // With insertOrReplace, an item whose key already exists overwrites that row instead of
        // failing. Unlike the parent's insert, this method returns no row id.
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Finds the Subordinado whose IdUsuario equals this item's idUsuario. unique() gives null when
     * nothing matches and throws DaoException when several rows match. The catch turns the second
     * case into null as well, so callers cannot tell none from many.
     */
    public Subordinado getUsuario(){
        try {
            QueryBuilder<Subordinado> qb = daoSession.getSubordinadoDao().queryBuilder();
            qb.where(SubordinadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            return qb.unique();
        }catch (DaoException e) {
            return null;
        }
    }

    /**
     * Compares this item's idUsuario with the IdCodigo column of UsuarioMultiplaEscolha, not with
     * an IdUsuario column. The no-match and multiple-match cases behave as in getUsuario, both
     * returning null.
     */
    public UsuarioMultiplaEscolha getUsuarioMultiplaEscolha(){
        try {
            QueryBuilder<UsuarioMultiplaEscolha> qb = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder();
            qb.where(UsuarioMultiplaEscolhaDao.Properties.IdCodigo.eq(this.getIdUsuario()));
            return qb.unique();
        }catch (DaoException e) {
            return null;
        }
    }

}
