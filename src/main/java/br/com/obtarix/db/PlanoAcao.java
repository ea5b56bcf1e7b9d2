/*
 * PlanoAcao holds one action-plan record that serves both as a greenDAO row and as a Gson JSON
 * payload. When Gson honours @Expose, fields marked serialize = false are read from incoming JSON
 * but left out of outgoing JSON, plain @Expose fields go both ways, and id, which has no
 * annotation, is skipped. Every instance, including one Gson builds through the no-argument
 * constructor, fetches the application-wide DaoSession and its PlanoAcaoDao when it is created.
 * That lets insert, delete, update and refresh run without any attach step.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class PlanoAcao {

    /**
     * Local row key only; the server's "Id" goes to idCodigo, so the local key and the remote id
     * never overwrite each other.
     */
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
     * Receives the JSON "Id" value but is never sent back, because of serialize = false.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("DataLimite")
    private String dataLimite;
    @Expose
    @SerializedName("Descricao")
    private String descricao;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @Expose
    @SerializedName("IdUsuarioSubordinado")
    private Integer idUsuarioSubordinado;
    @Expose
    @SerializedName("Status")
    private Integer status;
    /**
     * The JSON key "Subordinado" fills the field named nome, so the name in Java and the key in
     * JSON differ here.
     */
    @Expose(serialize = false)
    @SerializedName("Subordinado")
    private String nome;
    /**
     * With no SerializedName, Gson would match the JSON key "statusPlanoAcaoId". It is never
     * written to outgoing JSON.
     */
    @Expose(serialize = false)
    private Long statusPlanoAcaoId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PlanoAcaoDao myDao = daoSession.getPlanoAcaoDao();

    /**
     * Field initializers still run here, so instances that Gson creates through this constructor
     * also get a DAO.
     */
    public PlanoAcao() {
    }

    public PlanoAcao(Long id) {
        this.id = id;
    }

    public PlanoAcao(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String dataLimite, String descricao, String GUID, Integer idUsuario, Integer idUsuarioSubordinado, Integer status, String nome, Long statusPlanoAcaoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.dataLimite = dataLimite;
        this.descricao = descricao;
        this.GUID = GUID;
        this.idUsuario = idUsuario;
        this.idUsuarioSubordinado = idUsuarioSubordinado;
        this.status = status;
        this.nome = nome;
        this.statusPlanoAcaoId = statusPlanoAcaoId;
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

    public String getDataLimite() {
        return dataLimite;
    }

    public void setDataLimite(String dataLimite) {
        this.dataLimite = dataLimite;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdUsuarioSubordinado() {
        return idUsuarioSubordinado;
    }

    public void setIdUsuarioSubordinado(Integer idUsuarioSubordinado) {
        this.idUsuarioSubordinado = idUsuarioSubordinado;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getStatusPlanoAcaoId() {
        return statusPlanoAcaoId;
    }

    public void setStatusPlanoAcaoId(Long statusPlanoAcaoId) {
        this.statusPlanoAcaoId = statusPlanoAcaoId;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // Returns the row id that the DAO's insert produces for this entity.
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
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Only myDao is checked, because every active operation here goes through it.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
