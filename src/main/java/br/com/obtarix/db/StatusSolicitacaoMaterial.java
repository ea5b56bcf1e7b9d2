/*
 * Represents one material-request status row, filled from JSON by Gson through the @SerializedName
 * keys and persisted by greenDAO through StatusSolicitacaoMaterialDao. Every instance fetches the
 * application's DAO session and its status DAO while it is being constructed, so insert, delete,
 * update and refresh act directly on the entity. Each of those four calls __throwIfDetached first,
 * which throws only when that DAO reference is null. The id field is the local primary key, while
 * idCodigo carries the separate "Id" value from the JSON.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class StatusSolicitacaoMaterial {

    /**
     * Transient keeps Gson from writing or filling these two fields. Field initializers run in
     * every constructor, including the one the DAO's readEntity calls, so building any instance
     * calls the application's session lookup and dereferences its result.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusSolicitacaoMaterialDao myDao = daoSession.getStatusSolicitacaoMaterialDao();

    /**
     * Local primary key written to the _id column; it stays null before insert, and the DAO then
     * stores the row id SQLite assigned.
     */
    private Long id;

    @SerializedName("IdSolicitacaoMaterial")
    private Integer idSolicitacaoMaterial;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("IdTipoStatusSolicitacao")
    private Integer idTipoStatusSolicitacao;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("TipoStatusSolicitacao")
    private String tipoStatusSolicitacao;

    /**
     * Taken from the JSON key "Id" but kept apart from the local id above, so the two numbers can
     * differ.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    private Long dataStatusSolicitacaoMaterialId;

    public StatusSolicitacaoMaterial() {
    }

    public StatusSolicitacaoMaterial(Long id) {
        this.id = id;
    }

    public StatusSolicitacaoMaterial(Long id, Integer idSolicitacaoMaterial,
                                     String descricao, Integer idTipoStatusSolicitacao, String cor,
                                     String tipoStatusSolicitacao, Integer idCodigo, Boolean ativo,
                                     Long dataStatusSolicitacaoMaterialId) {
        this.id = id;
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
        this.descricao = descricao;
        this.idTipoStatusSolicitacao = idTipoStatusSolicitacao;
        this.cor = cor;
        this.tipoStatusSolicitacao = tipoStatusSolicitacao;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusSolicitacaoMaterialId = dataStatusSolicitacaoMaterialId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdSolicitacaoMaterial() {
        return this.idSolicitacaoMaterial;
    }

    public void setIdSolicitacaoMaterial(Integer idSolicitacaoMaterial) {
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoStatusSolicitacao() {
        return this.idTipoStatusSolicitacao;
    }

    public void setIdTipoStatusSolicitacao(Integer idTipoStatusSolicitacao) {
        this.idTipoStatusSolicitacao = idTipoStatusSolicitacao;
    }

    public String getCor() {
        return this.cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public String getTipoStatusSolicitacao() {
        return this.tipoStatusSolicitacao;
    }

    public void setTipoStatusSolicitacao(String tipoStatusSolicitacao) {
        this.tipoStatusSolicitacao = tipoStatusSolicitacao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataStatusSolicitacaoMaterialId() {
        return this.dataStatusSolicitacaoMaterialId;
    }

    public void setDataStatusSolicitacaoMaterialId(Long dataStatusSolicitacaoMaterialId) {
        this.dataStatusSolicitacaoMaterialId = dataStatusSolicitacaoMaterialId;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the new row id; the DAO also writes that id back into this entity's id field.
        return myDao.insert(this);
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
        myDao.refresh(this);
    }

    /**
     * Guard shared by insert, delete, update and refresh; myDao is assigned at construction, so
     * this fires only when the session handed back no DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Fixed display label, the same for every instance whatever its field values.
     */
    public String getLegenda() {
        return "Status da Solicitação";
    }
}
