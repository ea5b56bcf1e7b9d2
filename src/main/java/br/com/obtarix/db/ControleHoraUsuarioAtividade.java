/*
 * Holds one hour-control record that serves both as a greenDAO entity, stored through
 * ControleHoraUsuarioAtividadeDao, and as a Gson model for JSON. The JSON keys come from
 * @SerializedName. When Gson honours @Expose, fields marked serialize=false are read from JSON but
 * never written back out, and unannotated fields such as id are ignored in both directions. Each
 * instance gets the application's DaoSession and DAO from field initializers, and insert, delete,
 * update and refresh pass the instance to that DAO. getPosition turns the status type into a small
 * index.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTipoStatusHorasUsuario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class ControleHoraUsuarioAtividade {

    /**
     * The transient modifier keeps Gson from serializing the session. Because this is a field
     * initializer, it runs for every instance built through any constructor, including ones Gson
     * creates.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Relies on daoSession being set by the previous initializer, since Java runs field
     * initializers in textual order. If the two lines were swapped, or getDaoSession returned
     * null, construction would throw NullPointerException here.
     */
    private transient ControleHoraUsuarioAtividadeDao myDao = this.daoSession.getControleHoraUsuarioAtividadeDao();

    private Long id;

    @Expose
    @SerializedName("IdProcesso")
    private Integer idProcesso;

    @Expose
    @SerializedName("IdAtividade")
    private Integer idAtividade;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("Nome")
    private String nome;

    @Expose
    @SerializedName("DataReferencia")
    private String dataReferencia;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    /**
     * serialize=false means the value arrives from JSON but is not included when this object is
     * serialized.
     */
    @Expose(serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose
    @SerializedName("IdTipoStatusHorasUsuario")
    private Integer idTipoStatusHorasUsuario;

    /**
     * The JSON "Id" lands in idCodigo, not in id, which keeps the remote identifier apart from the
     * local row key.
     */
    @Expose (serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    @Expose (serialize = false)
    @SerializedName("DataSolicitacao")
    private String dataSolicitacao;

    @Expose
    @SerializedName("IdUsuarioSolicitado")
    private Integer idUsuarioSolicitado;

    @Expose
    @SerializedName("UsuarioSolicitado")
    private String usuarioSolicitado;

    @Expose
    @SerializedName("IdUsuarioSolicitou")
    private Integer idUsuarioSolicitou;

    @Expose
    @SerializedName("UsuarioSolicitou")
    private String usuarioSolicitou;

    @Expose
    @SerializedName("MostraBotao")
    private Boolean mostraBotao;

    @Expose
    @SerializedName("IdProcessoSolicitacao")
    private Integer idProcessoSolicitacao;

    @Expose
    @SerializedName("IdAtividadeSolicitacao")
    private Integer idAtividadeSolicitacao;

    private Long dataStatusControleHoraUsuarioAtividadeId;

    /**
     * Gson can use this no-argument constructor, which still runs the session and DAO initializers
     * above.
     */
    public ControleHoraUsuarioAtividade() {
    }

    public ControleHoraUsuarioAtividade(Long id) {
        this.id = id;
    }

    /**
     * Assigns all 21 stored fields in declaration order; daoSession and myDao still come from the
     * field initializers.
     */
    public ControleHoraUsuarioAtividade(Long id, Integer idProcesso,
            Integer idAtividade, Integer idUsuario, String nome, String dataReferencia, String GUID,
            Integer idJsonRetorno, Integer idTipoStatusHorasUsuario, Integer idCodigo, Boolean ativo, Integer status,
            String dataSolicitacao, Integer idUsuarioSolicitado, String usuarioSolicitado, Integer idUsuarioSolicitou,
            String usuarioSolicitou, Boolean mostraBotao, Integer idProcessoSolicitacao,
            Integer idAtividadeSolicitacao, Long dataStatusControleHoraUsuarioAtividadeId) {
        this.id = id;
        this.idProcesso = idProcesso;
        this.idAtividade = idAtividade;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.dataReferencia = dataReferencia;
        this.GUID = GUID;
        this.idJsonRetorno = idJsonRetorno;
        this.idTipoStatusHorasUsuario = idTipoStatusHorasUsuario;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.status = status;
        this.dataSolicitacao = dataSolicitacao;
        this.idUsuarioSolicitado = idUsuarioSolicitado;
        this.usuarioSolicitado = usuarioSolicitado;
        this.idUsuarioSolicitou = idUsuarioSolicitou;
        this.usuarioSolicitou = usuarioSolicitou;
        this.mostraBotao = mostraBotao;
        this.idProcessoSolicitacao = idProcessoSolicitacao;
        this.idAtividadeSolicitacao = idAtividadeSolicitacao;
        this.dataStatusControleHoraUsuarioAtividadeId = dataStatusControleHoraUsuarioAtividadeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdProcesso() {
        return idProcesso;
    }

    public void setIdProcesso(Integer idProcesso) {
        this.idProcesso = idProcesso;
    }

    public Integer getIdAtividade() {
        return idAtividade;
    }

    public void setIdAtividade(Integer idAtividade) {
        this.idAtividade = idAtividade;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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

    public Integer getIdTipoStatusHorasUsuario() {
        return idTipoStatusHorasUsuario;
    }

    public void setIdTipoStatusHorasUsuario(Integer idTipoStatusHorasUsuario) {
        this.idTipoStatusHorasUsuario = idTipoStatusHorasUsuario;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(String dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public Integer getIdUsuarioSolicitado() {
        return idUsuarioSolicitado;
    }

    public void setIdUsuarioSolicitado(Integer idUsuarioSolicitado) {
        this.idUsuarioSolicitado = idUsuarioSolicitado;
    }

    public String getUsuarioSolicitado() {
        return usuarioSolicitado;
    }

    public void setUsuarioSolicitado(String usuarioSolicitado) {
        this.usuarioSolicitado = usuarioSolicitado;
    }

    public Integer getIdUsuarioSolicitou() {
        return idUsuarioSolicitou;
    }

    public void setIdUsuarioSolicitou(Integer idUsuarioSolicitou) {
        this.idUsuarioSolicitou = idUsuarioSolicitou;
    }

    public String getUsuarioSolicitou() {
        return usuarioSolicitou;
    }

    public void setUsuarioSolicitou(String usuarioSolicitou) {
        this.usuarioSolicitou = usuarioSolicitou;
    }

    public Boolean getMostraBotao() {
        return mostraBotao;
    }

    public void setMostraBotao(Boolean mostraBotao) {
        this.mostraBotao = mostraBotao;
    }

    public Integer getIdProcessoSolicitacao() {
        return idProcessoSolicitacao;
    }

    public void setIdProcessoSolicitacao(Integer idProcessoSolicitacao) {
        this.idProcessoSolicitacao = idProcessoSolicitacao;
    }

    public Integer getIdAtividadeSolicitacao() {
        return idAtividadeSolicitacao;
    }

    public void setIdAtividadeSolicitacao(Integer idAtividadeSolicitacao) {
        this.idAtividadeSolicitacao = idAtividadeSolicitacao;
    }

    public Long getDataStatusControleHoraUsuarioAtividadeId() {
        return dataStatusControleHoraUsuarioAtividadeId;
    }

    public void setDataStatusControleHoraUsuarioAtividadeId(Long dataStatusControleHoraUsuarioAtividadeId) {
        this.dataStatusControleHoraUsuarioAtividadeId = dataStatusControleHoraUsuarioAtividadeId;
    }

    /**
     * insertOrReplace overwrites an existing row with the same key instead of failing, and returns
     * that row's id.
     */
    public long insert(){
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * The row is deleted by key, so id must be set.
     */
    public void delete(){
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Writes the current field values to the row matching id.
     */
    public void update(){
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Reloads every field from the stored row with the same id, discarding unsaved changes.
     */
    public void refresh(){
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Rejects persistence calls when no DAO is attached, so they fail with a DaoException rather
     * than a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Precondition: idTipoStatusHorasUsuario must be non-null, since equals is called on it.
     * DISPONIVEL and FINALIZADO both map to 2, EQUIPE to 0, OCUPADO to 1 and SOLICITADO to 3, each
     * compared against the enum's getType value.
     */
    public int getPosition() {
        if (getIdTipoStatusHorasUsuario().equals(EnumTipoStatusHorasUsuario.DISPONIVEL.getType()))
            return 2;
        else if (getIdTipoStatusHorasUsuario().equals(EnumTipoStatusHorasUsuario.EQUIPE.getType()))
            return 0;
        else if (getIdTipoStatusHorasUsuario().equals(EnumTipoStatusHorasUsuario.OCUPADO.getType()))
            return 1;
        else if (getIdTipoStatusHorasUsuario().equals(EnumTipoStatusHorasUsuario.SOLICITADO.getType()))
            return 3;
        else if (getIdTipoStatusHorasUsuario().equals(EnumTipoStatusHorasUsuario.FINALIZADO.getType()))
            return 2;
        // Any other status type falls back to 0, the same position as EQUIPE.
        return 0;
    }
}
