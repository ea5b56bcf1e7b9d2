/*
 * Holds one attachment row for greenDAO and maps it to and from JSON with Gson. Most fields are
 * only read from incoming JSON; outgoing JSON carries just base64, GUID, observacao, extensao,
 * GUIDChamado and idUsuario. The static session and DAO are taken once, when the class loads. Each
 * of the four persistence methods checks that DAO before delegating to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class ChamadoAnexo {

    /**
     * Local key, exposed for reading only; with no SerializedName, Gson matches it by its field
     * name.
     */
    @Expose(serialize = false)
    private Long id;
    /**
     * The incoming JSON key "Arquivo" fills nomeArquivo, while the outgoing key "NomeArquivo" is
     * produced from base64, so a name read here is not sent back under the same key.
     */
    @Expose(serialize = false)
    @SerializedName("Arquivo")
    private String nomeArquivo;
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("TipoArquivo")
    private Integer tipoArquivo;
    /**
     * Expose allows both directions here, so this field is written under the JSON key NomeArquivo
     * and also read from it.
     */
    @Expose
    @SerializedName("NomeArquivo")
    private String base64;
    /**
     * Read from the JSON key ByteArray but never written; Gson expects a JSON array of numbers for
     * a byte[].
     */
    @Expose(serialize = false)
    @SerializedName("ByteArray")
    private byte[] byteArray;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("Observacao")
    private String observacao;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose(serialize = false)
    @SerializedName("StatusEnvio")
    private Integer statusEnvio;
    @Expose
    @SerializedName("Extensao")
    private String extensao;
    /**
     * Chamado.getAnexosGUID and Chamado.getChamadoAnexoStatus filter on this column, comparing it
     * with a Chamado GUID.
     */
    @Expose
    @SerializedName("GUIDChamado")
    private String GUIDChamado;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    /**
     * Exposed for reading only and without SerializedName, so Gson fills it only from a JSON key
     * spelled chamadoId and never sends it.
     */
    @Expose(serialize = false)
    private Long chamadoId;

    /**
     * Taken from ObtarixApplication when the class loads; if no session exists yet, the next
     * initializer throws and class initialisation fails.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient ChamadoAnexoDao myDao = daoSession.getChamadoAnexoDao();

    public ChamadoAnexo(Long id) {
        this.id = id;
    }

    /**
     * Sets every column, including both byteArray and the base64 text, with no check that they
     * hold the same content.
     */
    public ChamadoAnexo(Long id, String nomeArquivo, Integer idCodigo,
            Boolean ativo, Integer tipoArquivo, String base64, byte[] byteArray,
            String GUID, String observacao, String dataAtualizacao,
            String dataInclusao, Integer statusEnvio, String extensao,
            String GUIDChamado, Integer idUsuario, Long chamadoId) {
        this.id = id;
        this.nomeArquivo = nomeArquivo;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.tipoArquivo = tipoArquivo;
        this.base64 = base64;
        this.byteArray = byteArray;
        this.GUID = GUID;
        this.observacao = observacao;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.statusEnvio = statusEnvio;
        this.extensao = extensao;
        this.GUIDChamado = GUIDChamado;
        this.idUsuario = idUsuario;
        this.chamadoId = chamadoId;
    }

    public ChamadoAnexo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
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

    public Integer getTipoArquivo() {
        return tipoArquivo;
    }

    public void setTipoArquivo(Integer tipoArquivo) {
        this.tipoArquivo = tipoArquivo;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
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

    public Integer getStatusEnvio() {
        return statusEnvio;
    }

    public void setStatusEnvio(Integer statusEnvio) {
        this.statusEnvio = statusEnvio;
    }

    public String getExtensao() {
        return extensao;
    }

    public void setExtensao(String extensao) {
        this.extensao = extensao;
    }

    public String getGUIDChamado() {
        return GUIDChamado;
    }

    public void setGUIDChamado(String GUIDChamado) {
        this.GUIDChamado = GUIDChamado;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getChamadoId() {
        return chamadoId;
    }

    public void setChamadoId(Long chamadoId) {
        this.chamadoId = chamadoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public void insert() {
        __throwIfDetached();
        // Any row id returned by insertOrReplace is dropped here, unlike Chamado.insert, which
        // returns it; an existing row with the same key is replaced.
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads this object's fields from its stored row, discarding unsaved changes.
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    private void __throwIfDetached() {
        // myDao is static and assigned only at class load, so this check gives the same answer for
        // every attachment.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
