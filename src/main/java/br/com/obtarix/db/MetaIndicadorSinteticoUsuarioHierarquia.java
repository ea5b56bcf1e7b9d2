/*
 * Holds one user in a hierarchy as Gson reads it from JSON: name, image, colour, a cargo type id,
 * a goal-met flag and a nested list of MetaIndicadorSinteticoUsuarioDetalhado entries. It is a
 * plain holder. Unlike MetaIndicadorSinteticoUsuarioDetalhado, it has no DAO field and no
 * persistence methods, and its constructors and setters cover every field except the nested list.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaIndicadorSinteticoUsuarioHierarquia {

    /**
     * No constructor or setter assigns this list, so it is filled only when Gson deserializes the
     * "ListaMetaIndicadorSinteticoUsuarioDetalhadoDTO" key. It stays null when that key is missing
     * or the object is built in code.
     */
    @SerializedName("ListaMetaIndicadorSinteticoUsuarioDetalhadoDTO")
    private List<MetaIndicadorSinteticoUsuarioDetalhado> metaIndicadorSinteticoUsuarioDetalhados;

    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("IdTipoCargo")
    private Integer idTipoCargo;

    /**
     * A Boolean wrapper rather than a primitive, so a missing JSON key leaves null, not false.
     */
    @SerializedName("CumpriuMeta")
    private Boolean cumpriuMeta;
    /**
     * Not annotated, so Gson maps it by its Java field name, just as it does id.
     */
    private Long dataMetaIndicadorSinteticoUsuarioHierarquiaId;

    public MetaIndicadorSinteticoUsuarioHierarquia() {
    }

    public MetaIndicadorSinteticoUsuarioHierarquia(Long id) {
        this.id = id;
    }

    /**
     * Sets every field except the nested list, which stays null.
     */
    public MetaIndicadorSinteticoUsuarioHierarquia(Long id, Integer idUsuario, String nome, String imagem, String cor, Integer idTipoCargo, Boolean cumpriuMeta, Long dataMetaIndicadorSinteticoUsuarioHierarquiaId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.imagem = imagem;
        this.cor = cor;
        this.idTipoCargo = idTipoCargo;
        this.cumpriuMeta = cumpriuMeta;
        this.dataMetaIndicadorSinteticoUsuarioHierarquiaId = dataMetaIndicadorSinteticoUsuarioHierarquiaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getIdTipoCargo() {
        return idTipoCargo;
    }

    public void setIdTipoCargo(Integer idTipoCargo) {
        this.idTipoCargo = idTipoCargo;
    }

    public Boolean getCumpriuMeta() {
        return cumpriuMeta;
    }

    public void setCumpriuMeta(Boolean cumpriuMeta) {
        this.cumpriuMeta = cumpriuMeta;
    }

    public Long getDataMetaIndicadorSinteticoUsuarioHierarquiaId() {
        return dataMetaIndicadorSinteticoUsuarioHierarquiaId;
    }

    public void setDataMetaIndicadorSinteticoUsuarioHierarquiaId(Long dataMetaIndicadorSinteticoUsuarioHierarquiaId) {
        this.dataMetaIndicadorSinteticoUsuarioHierarquiaId = dataMetaIndicadorSinteticoUsuarioHierarquiaId;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this object's data.
     */
    public List<MetaIndicadorSinteticoUsuarioDetalhado> getMetaIndicadorSinteticoUsuarioDetalhados() {
        return metaIndicadorSinteticoUsuarioDetalhados;
    }

}
