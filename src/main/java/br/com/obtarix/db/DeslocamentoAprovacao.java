/*
 * Holds an approval record that is stored through greenDAO and exchanged as JSON through Gson.
 * Unlike Deslocamento, the session and DAO are per-instance fields set by field initializers each
 * time an object is built, whichever constructor is used. The persistence methods check only that
 * instance's DAO. The @Expose settings divide the fields into ones both read from and written to
 * JSON, and ones only read from it, whenever the Gson instance honours @Expose.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class DeslocamentoAprovacao {
    /**
     * An instance field, set again on every construction, so a session must exist whenever any
     * object is created. If it is null, the next initializer throws NullPointerException out of
     * the constructor. Transient keeps both fields out of Gson.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient DeslocamentoAprovacaoDao myDao = daoSession.getDeslocamentoAprovacaoDao();

    private Long id;

    /**
     * serialize = false means the value is taken from incoming JSON but left out of outgoing JSON.
     * The same holds for DataAtualizacao, DataInclusao, Id and IdJsonRetorno.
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

    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("DataReferencia")
    private String dataReferencia;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose(serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose
    @SerializedName("IdTipoDeslocamentoAprovacao")
    private Integer idTipoDeslocamentoAprovacao;

    @Expose
    @SerializedName("IdTipoStatusAprovacao")
    private Integer idTipoStatusAprovacao;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("ObservacaoAprovacao")
    private String observacaoAprovacao;

    @Expose
    @SerializedName("Status")
    private Integer status;

    public DeslocamentoAprovacao() {
    }

    public DeslocamentoAprovacao(Long id) {
        this.id = id;
    }

    /**
     * The field initializers for daoSession and myDao run before this body, so an object built
     * here is already attached.
     */
    public DeslocamentoAprovacao(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String dataReferencia, String GUID, Integer idJsonRetorno, Integer idTipoDeslocamentoAprovacao, Integer idTipoStatusAprovacao, Integer idUsuario, String observacaoAprovacao, Integer status) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.dataReferencia = dataReferencia;
        this.GUID = GUID;
        this.idJsonRetorno = idJsonRetorno;
        this.idTipoDeslocamentoAprovacao = idTipoDeslocamentoAprovacao;
        this.idTipoStatusAprovacao = idTipoStatusAprovacao;
        this.idUsuario = idUsuario;
        this.observacaoAprovacao = observacaoAprovacao;
        this.status = status;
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

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdJsonRetorno() {
        return idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdTipoDeslocamentoAprovacao() {
        return idTipoDeslocamentoAprovacao;
    }

    public void setIdTipoDeslocamentoAprovacao(Integer idTipoDeslocamentoAprovacao) {
        this.idTipoDeslocamentoAprovacao = idTipoDeslocamentoAprovacao;
    }

    public Integer getIdTipoStatusAprovacao() {
        return idTipoStatusAprovacao;
    }

    public void setIdTipoStatusAprovacao(Integer idTipoStatusAprovacao) {
        this.idTipoStatusAprovacao = idTipoStatusAprovacao;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getObservacaoAprovacao() {
        return observacaoAprovacao;
    }

    public void setObservacaoAprovacao(String observacaoAprovacao) {
        this.observacaoAprovacao = observacaoAprovacao;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        // insertOrReplace overwrites a row with the same primary key, so calling it again after
        // changes acts as a save.
        myDao.insertOrReplace(this);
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
     * In this class myDao is set only by its field initializer. No method here replaces it, so the
     * check fails only if that initializer produced null.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
