/*
 * Holds one media record read from JSON by Gson, with most fields bound to capitalized keys
 * through SerializedName, and builds two derived strings from it. getFile joins the GUID and
 * extension into a file name, and getUrl turns the file name field into a Google Docs viewer
 * address. Nothing here touches a database or checks values. Every field is a nullable wrapper or
 * String, set through the constructors or setters.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class RepositorioMidia {

    /**
     * Has no SerializedName, so Gson binds it to the key "id". Key matching is case-sensitive, so
     * this is a different key from the "Id" that feeds idCodigo.
     */
    private Long id;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("NomeArquivo")
    private String arquivo;
    @SerializedName("GUID")
    private String GUID;
    @SerializedName("Extensao")
    private String extensao;
    /**
     * Size is received and kept as text; nothing in this class parses it as a number.
     */
    @SerializedName("Tamanho")
    private String tamanho;
    @SerializedName("IdTipoMidiaOrigem")
    private Integer idTipoMidiaOrigem;
    @SerializedName("IdTipoMidia")
    private Integer idTipoMidia;
    @SerializedName("IdTipoArquivo")
    private Integer idTipoArquivo;
    @SerializedName("Usuario")
    private String usuario;
    /**
     * Start and end dates stay as the raw strings from JSON; no date parsing or ordering check
     * happens here.
     */
    @SerializedName("DataInicio")
    private String dataInicio;
    @SerializedName("DataFim")
    private String dataFim;
    @SerializedName("ThumbVideo")
    private String thumbVideo;
    /**
     * Receives the JSON "Id" value, kept apart from the Long id field, so the two can hold
     * different numbers.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("IdTipoTabMidia")
    private Integer idTipoTabMidia;

    /**
     * Has no annotation, so Gson binds it by its own field name.
     */
    private Long dataRepositorioMidiaId;

    public RepositorioMidia() {
    }

    public RepositorioMidia(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field in declaration order. Neighbouring parameters often share a type (three
     * Integer type ids in a row, many Strings), so a swapped argument compiles and lands silently
     * in the wrong field.
     */
    public RepositorioMidia(Long id, String descricao, String arquivo, String GUID, String extensao, String tamanho, Integer idTipoMidiaOrigem, Integer idTipoMidia, Integer idTipoArquivo, String usuario, String dataInicio, String dataFim, String thumbVideo, Integer idCodigo, Boolean ativo, Integer idTipoTabMidia, Long dataRepositorioMidiaId) {
        this.id = id;
        this.descricao = descricao;
        this.arquivo = arquivo;
        this.GUID = GUID;
        this.extensao = extensao;
        this.tamanho = tamanho;
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
        this.idTipoMidia = idTipoMidia;
        this.idTipoArquivo = idTipoArquivo;
        this.usuario = usuario;
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
        this.thumbVideo = thumbVideo;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idTipoTabMidia = idTipoTabMidia;
        this.dataRepositorioMidiaId = dataRepositorioMidiaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getExtensao() {
        return extensao;
    }

    public void setExtensao(String extensao) {
        this.extensao = extensao;
    }

    public String getTamanho() {
        return tamanho;
    }

    public void setTamanho(String tamanho) {
        this.tamanho = tamanho;
    }

    public Integer getIdTipoMidiaOrigem() {
        return idTipoMidiaOrigem;
    }

    public void setIdTipoMidiaOrigem(Integer idTipoMidiaOrigem) {
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
    }

    public Integer getIdTipoMidia() {
        return idTipoMidia;
    }

    public void setIdTipoMidia(Integer idTipoMidia) {
        this.idTipoMidia = idTipoMidia;
    }

    public Integer getIdTipoArquivo() {
        return idTipoArquivo;
    }

    public void setIdTipoArquivo(Integer idTipoArquivo) {
        this.idTipoArquivo = idTipoArquivo;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public String getThumbVideo() {
        return thumbVideo;
    }

    public void setThumbVideo(String thumbVideo) {
        this.thumbVideo = thumbVideo;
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

    public Integer getIdTipoTabMidia() {
        return idTipoTabMidia;
    }

    public void setIdTipoTabMidia(Integer idTipoTabMidia) {
        this.idTipoTabMidia = idTipoTabMidia;
    }

    public Long getDataRepositorioMidiaId() {
        return dataRepositorioMidiaId;
    }

    public void setDataRepositorioMidiaId(Long dataRepositorioMidiaId) {
        this.dataRepositorioMidiaId = dataRepositorioMidiaId;
    }

    /**
     * Concatenates the GUID, a dot and the extension: GUID "a1b2" with extension "pdf" gives
     * "a1b2.pdf". A null part is appended as the text "null" rather than causing a failure.
     */
    public String getFile(){
        return this.getGUID() + "." + this.getExtensao();
    }

    /**
     * Replaces each run of whitespace in the file name with a single %20 before appending it to
     * the viewer prefix, so "my  file.pdf" becomes "my%20file.pdf". Other characters are kept as
     * they are, and a null file name throws NullPointerException.
     */
    public String getUrl(){
        return "https://docs.google.com/gview?embedded=true&url=" + this.getArquivo().replaceAll("\\s+", "%20");
    }
}
