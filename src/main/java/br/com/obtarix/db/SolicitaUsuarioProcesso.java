/*
 * Holds a user-process request record as a greenDAO entity mapped to JSON with Gson. The activity,
 * process and user identifiers and the GUID are exposed in both directions. Ativo, the two dates,
 * Id, Status and IdTipoStatusHorasUsuario are only read from replies. Each instance fetches its
 * own DAO from the application session when constructed, so the session must exist before any
 * instance is created, including those Gson builds while parsing. Instance methods insert, delete,
 * update and reload a single record.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class SolicitaUsuarioProcesso {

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
    @SerializedName("IdAtividade")
    private Integer idAtividade;

    @Expose
    @SerializedName("IdAtividadeSolicitacao")
    private Integer idAtividadeSolicitacao;

    @Expose
    @SerializedName("IdProcesso")
    private Integer idProcesso;

    @Expose
    @SerializedName("IdProcessoSolicitacao")
    private Integer idProcessoSolicitacao;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("IdUsuarioSolicitou")
    private Integer idUsuarioSolicitou;


    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    /**
     * Exposed both ways, so it goes out with the request and is also read back under the "GUID"
     * key.
     */
    @Expose
    @SerializedName("GUID")
    private String GUID;

    /**
     * Read from replies only, like Status; never written to outgoing JSON.
     */
    @Expose(serialize = false)
    @SerializedName("IdTipoStatusHorasUsuario")
    private Integer idTipoStatusHorasUsuario;

    /**
     * These are instance fields, not static ones as in Sincronismo. Their initializers run before
     * every constructor body, so each new object calls getDaoSession and then
     * getSolicitaUsuarioProcessoDao on the result. That includes objects Gson creates through the
     * no-arg constructor. Transient keeps both fields out of JSON.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient SolicitaUsuarioProcessoDao myDao = daoSession.getSolicitaUsuarioProcessoDao();

    private Long id;

    public SolicitaUsuarioProcesso() {
    }

    public SolicitaUsuarioProcesso(Long id) {
        this.id = id;
    }

    /**
     * GUID comes right after idCodigo in this signature, ahead of the remaining identifiers, which
     * differs from the field order; callers must follow the parameter list.
     */
    public SolicitaUsuarioProcesso(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao,
                                   Integer idCodigo, String GUID, Integer idAtividade, Integer idAtividadeSolicitacao, Integer idProcesso, Integer idProcessoSolicitacao, Integer idUsuario, Integer idUsuarioSolicitou, Integer status, Integer idTipoStatusHorasUsuario) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idAtividade = idAtividade;
        this.idAtividadeSolicitacao = idAtividadeSolicitacao;
        this.idProcesso = idProcesso;
        this.idProcessoSolicitacao = idProcessoSolicitacao;
        this.idUsuario = idUsuario;
        this.idUsuarioSolicitou = idUsuarioSolicitou;
        this.status = status;
        this.idTipoStatusHorasUsuario = idTipoStatusHorasUsuario;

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

    public Integer getIdAtividade() {
        return idAtividade;
    }

    public void setIdAtividade(Integer idAtividade) {
        this.idAtividade = idAtividade;
    }

    public Integer getIdAtividadeSolicitacao() {
        return idAtividadeSolicitacao;
    }

    public void setIdAtividadeSolicitacao(Integer idAtividadeSolicitacao) {
        this.idAtividadeSolicitacao = idAtividadeSolicitacao;
    }

    public Integer getIdProcesso() {
        return idProcesso;
    }

    public void setIdProcesso(Integer idProcesso) {
        this.idProcesso = idProcesso;
    }

    public Integer getIdProcessoSolicitacao() {
        return idProcessoSolicitacao;
    }

    public void setIdProcessoSolicitacao(Integer idProcessoSolicitacao) {
        this.idProcessoSolicitacao = idProcessoSolicitacao;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdUsuarioSolicitou() {
        return idUsuarioSolicitou;
    }

    public void setIdUsuarioSolicitou(Integer idUsuarioSolicitou) {
        this.idUsuarioSolicitou = idUsuarioSolicitou;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIdTipoStatusHorasUsuario() {
        return idTipoStatusHorasUsuario;
    }

    public void setIdTipoStatusHorasUsuario(Integer idTipoStatusHorasUsuario) {
        this.idTipoStatusHorasUsuario = idTipoStatusHorasUsuario;
    }

    /**
     * Returns the value insertOrReplace gives back, which greenDAO uses for the row id of the
     * written row. An existing key is overwritten rather than rejected.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Because myDao is set per instance at construction, this fails only if the session returned a
     * null DAO. It turns that case into a DaoException before any database call.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
