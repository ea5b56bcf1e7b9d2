/*
 * Describes one file attached to a lead, exchanged as JSON through Gson's @SerializedName keys.
 * The @Expose marks take effect only with a Gson built to exclude fields without @Expose. Under
 * that setting, id and uri are neither read nor written, and the three fields marked serialize =
 * false are read from JSON but left out of output. getUrl derives a viewer link from the stored
 * file path.
 */
package br.com.obtarix.db;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadArquivo {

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

    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("IdLead")
    private Integer idLead;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("Arquivo")
    private String arquivo;

    @Expose
    @SerializedName("Nome")
    private String nome;

    @Expose
    @SerializedName("Observacao")
    private String observacao;

    @Expose
    @SerializedName("Extensao")
    private String extensao;

    private Uri uri;

    public LeadArquivo() {
    }

    public LeadArquivo(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument as given; uri is not among them and stays null until setUri is called.
     */
    public LeadArquivo(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idUsuario, Integer idLead, String GUID, String arquivo, String nome, String observacao, String extensao) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idUsuario = idUsuario;
        this.idLead = idLead;
        this.GUID = GUID;
        this.arquivo = arquivo;
        this.nome = nome;
        this.observacao = observacao;
        this.extensao = extensao;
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

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdLead() {
        return idLead;
    }

    public void setIdLead(Integer idLead) {
        this.idLead = idLead;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getExtensao() {
        return extensao;
    }

    public void setExtensao(String extensao) {
        this.extensao = extensao;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Builds the link by appending arquivo to a fixed viewer prefix, after replacing each run of
     * whitespace with a single %20. For example, "my  file.pdf" becomes "my%20file.pdf", because
     * \\s+ matches both spaces as one run. Other characters are passed through unchanged. arquivo
     * must be non-null, or replaceAll is called on null and throws NullPointerException.
     */
    public String getUrl() {
        return "https://docs.google.com/gview?embedded=true&url=" + getArquivo().replaceAll("\\s+", "%20");
    }
}
