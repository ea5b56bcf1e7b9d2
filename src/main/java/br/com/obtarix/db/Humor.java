/*
 * Holds one mood record, named Humor, that is read from and written to JSON by Gson and stored
 * locally through HumorDao. Field annotations set the JSON names: fields marked Expose(serialize =
 * false) are read from JSON but left out when writing, and fields with no Expose at all are
 * skipped both ways once Gson is built to honor Expose. Every instance takes the application's
 * DaoSession and its HumorDao as it is built, and insert, delete, update and refresh pass the
 * instance to that DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class Humor {

    /**
     * Carries no Expose annotation, so the local key stays out of JSON when Gson honors Expose.
     */
    private Long id;

    @SerializedName("Nome")
    @Expose(serialize = false)
    private String nome;

    /**
     * When reading, either Observacao or Descricao in the JSON fills this field; when writing, it
     * is always named Observacao.
     */
    @SerializedName(value = "Observacao", alternate = {"Descricao"})
    @Expose
    private String descricao;

    @SerializedName("IdDominio")
    @Expose(serialize = false)
    private Integer idDominio;

    /**
     * este campo é o que pega da api. id do tipo de humor
     */
    @SerializedName(value = "IdTipoHumor", alternate = {"Id"})
    @Expose
    private Integer idCodigo;

    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;


    @SerializedName("IdEmpresa")
    @Expose
    private Integer idEmpresa;

    @SerializedName("GUID")
    @Expose
    private String GUID;

    @SerializedName("Status")
    @Expose(serialize = false)
    private Integer status;

    @SerializedName("IdUsuario")
    @Expose
    private Integer idUsuario;

    /**
     * Not annotated, so it is kept only locally and never exchanged as JSON when Gson honors
     * Expose.
     */
    private Long statusHumorId;

    /**
     * The field initializers for daoSession and myDao still run here, so an object created this
     * way, including one Gson builds through this constructor, is already tied to the DAO.
     */
    public Humor() {
    }

    public Humor(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the order of the fields declared above.
     */
    public Humor(Long id, String nome, String descricao, Integer idDominio,
                 Integer idCodigo, Boolean ativo, Integer idEmpresa, String GUID, Integer status,
                 Integer idUsuario, Long statusHumorId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idDominio = idDominio;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idEmpresa = idEmpresa;
        this.GUID = GUID;
        this.status = status;
        this.idUsuario = idUsuario;
        this.statusHumorId = statusHumorId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdDominio() {
        return idDominio;
    }

    public void setIdDominio(Integer idDominio) {
        this.idDominio = idDominio;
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

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getStatusHumorId() {
        return statusHumorId;
    }

    public void setStatusHumorId(Long statusHumorId) {
        this.statusHumorId = statusHumorId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the row id the DAO reports for the inserted row.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Every persistence method above calls this first, so a null myDao raises DaoException instead
     * of a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Transient keeps the session out of Java serialization and out of Gson by default; it must
     * stay declared above myDao, because initializers run in source order and myDao reads it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Set once per instance from the session above and used by all four persistence methods.
     */
    private transient HumorDao myDao = daoSession.getHumorDao();

}
