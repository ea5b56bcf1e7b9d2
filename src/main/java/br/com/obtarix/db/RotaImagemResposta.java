/*
 * Defines a greenDAO entity for an image attached to a route answer, which Gson also maps to and
 * from JSON. The outgoing JSON carries only GUID, GUIDRota, Imagem and Observacao. The server's
 * ids, base64 and byte data, form and indicator ids, and status are read from JSON but never sent
 * back. Unlike the client-answer entity, each instance gets its own session and DAO when it is
 * constructed. The insert, update, delete and refresh helpers run through that per-instance DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class RotaImagemResposta {

    /**
     * Instance field, set each time an object is constructed, including by Gson's no-argument
     * construction; transient keeps it out of JSON.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Looked up once per instance and never reassigned in this class, so __throwIfDetached throws
     * only if this lookup itself returned null.
     */
    private transient RotaImagemRespostaDao myDao = daoSession.getRotaImagemRespostaDao();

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
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;
    /**
     * Sent to the server; GUIDRotaResposta ties the image to its parent answer by GUID text rather
     * than by a numeric key.
     */
    @Expose
    @SerializedName("GUID")
    private String GUID;
    /**
     * The JSON key is "GUIDRota" while the field is GUIDRotaResposta, so renaming either side
     * breaks the mapping.
     */
    @Expose
    @SerializedName("GUIDRota")
    private String GUIDRotaResposta;
    @Expose
    @SerializedName("Imagem")
    private String imagem;
    @Expose
    @SerializedName("Observacao")
    private String observacao;
    /**
     * Image content received as text and, below, as raw bytes; both are read from JSON only, so
     * outgoing JSON carries just Imagem.
     */
    @Expose(serialize = false)
    @SerializedName("Base64")
    private String base64;
    @Expose(serialize = false)
    @SerializedName("Bytes")
    private byte[] bytes;
    @Expose(serialize = false)
    @SerializedName("IdRotaUsuario")
    private Integer idRotaUsuario;
    @Expose(serialize = false)
    @SerializedName("IdRotaCliente")
    private Integer idRotaCliente;
    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose(serialize = false)
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @Expose(serialize = false)
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @Expose(serialize = false)
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @Expose(serialize = false)
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;
    /**
     * Read from the server only; this class does not interpret the value.
     */
    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    public RotaImagemResposta() {
    }

    public RotaImagemResposta(Long id) {
        this.id = id;
    }

    /**
     * Assigns every stored column in parameter order, bytes included as the array reference passed
     * in.
     */
    public RotaImagemResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, String GUIDRotaResposta, String imagem, String observacao, String base64, byte[] bytes, Integer idRotaUsuario, Integer idRotaCliente, Integer idTipoAreaFuncionalidade, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idTipoIndicador, Integer status) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.GUIDRotaResposta = GUIDRotaResposta;
        this.imagem = imagem;
        this.observacao = observacao;
        this.base64 = base64;
        this.bytes = bytes;
        this.idRotaUsuario = idRotaUsuario;
        this.idRotaCliente = idRotaCliente;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.idQuestionario = idQuestionario;
        this.idTipoIndicador = idTipoIndicador;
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

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getGUIDRotaResposta() {
        return GUIDRotaResposta;
    }

    public void setGUIDRotaResposta(String GUIDRotaResposta) {
        this.GUIDRotaResposta = GUIDRotaResposta;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public Integer getIdRotaUsuario() {
        return idRotaUsuario;
    }

    public void setIdRotaUsuario(Integer idRotaUsuario) {
        this.idRotaUsuario = idRotaUsuario;
    }

    public Integer getIdRotaCliente() {
        return idRotaCliente;
    }

    public void setIdRotaCliente(Integer idRotaCliente) {
        this.idRotaCliente = idRotaCliente;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        // Deletes the row by its key, so id must be set.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. */
    public void insert() {
        __throwIfDetached();
        // Unlike the client-answer entity, this returns void and discards the row id; callers
        // needing the key must read it from the entity afterwards.
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        // Overwrites the in-memory fields with the stored row matched by id.
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        // Writes every column of this object to the row with the same id.
        myDao.update(this);
    }

    /**
     * Checks this instance's own DAO, so one object's state says nothing about any other.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
