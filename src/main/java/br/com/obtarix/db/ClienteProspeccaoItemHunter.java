/*
 * Maps one selected item of a prospecting questionnaire answer to a local greenDAO table and to
 * JSON handled by Gson. As in ClienteProspeccaoHunter, the session and DAO are static: they are
 * fetched from ObtarixApplication once when the class loads and shared by every instance. No
 * method here replaces them, so the detached check fails only if that DAO lookup returned null.
 * The insert, delete, update and refresh helpers check the DAO and then delegate to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class ClienteProspeccaoItemHunter {

    /**
     * Resolved when the class loads; a null session from the application makes class
     * initialization throw.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient ClienteProspeccaoItemHunterDao myDao = daoSession.getClienteProspeccaoItemHunterDao();

    /**
     * No constructor or accessor here sets or reads it, so only Gson parsing fills it.
     */
    @Expose
    private Long clienteProspeccaoHunterId;

    private Long id;

    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    /**
     * Integer remote id taken from JSON; the Long clienteProspeccaoQuestionarioHunterId is set
     * separately.
     */
    @Expose
    @SerializedName("IdClienteProspeccaoQuestionario")
    private Integer idClienteProspeccaoQuestionario;

    @Expose
    @SerializedName("IdItem")
    private Integer idItem;

    @Expose
    private Long clienteProspeccaoQuestionarioHunterId;

    public ClienteProspeccaoItemHunter() {
    }

    public ClienteProspeccaoItemHunter(Long id) {
        this.id = id;
    }

    /**
     * Sets every column except clienteProspeccaoHunterId, which stays null.
     */
    public ClienteProspeccaoItemHunter(Long id, Boolean ativo, String dataAtualizacao,
            String dataInclusao, Integer idCodigo, String GUID,
            Integer idClienteProspeccaoQuestionario, Integer idItem,
            Long clienteProspeccaoQuestionarioHunterId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idClienteProspeccaoQuestionario = idClienteProspeccaoQuestionario;
        this.idItem = idItem;
        this.clienteProspeccaoQuestionarioHunterId = clienteProspeccaoQuestionarioHunterId;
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

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdClienteProspeccaoQuestionario() {
        return this.idClienteProspeccaoQuestionario;
    }

    public void setIdClienteProspeccaoQuestionario(
            Integer idClienteProspeccaoQuestionario) {
        this.idClienteProspeccaoQuestionario = idClienteProspeccaoQuestionario;
    }

    public Integer getIdItem() {
        return this.idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
    }

    public Long getClienteProspeccaoQuestionarioHunterId() {
        return this.clienteProspeccaoQuestionarioHunterId;
    }

    public void setClienteProspeccaoQuestionarioHunterId(
            Long clienteProspeccaoQuestionarioHunterId) {
        this.clienteProspeccaoQuestionarioHunterId = clienteProspeccaoQuestionarioHunterId;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the row id; an existing row with the same key is replaced.
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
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
        // Overwrites this object's fields with the stored row's values.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is assigned only in the static initializer, so this fails only if the session
        // returned no DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
