/*
 * Holds an achievement record with Gson names for its JSON fields, a separate local id and a
 * perfilRankingId link. It has only constructors and accessors, with no database or relation logic
 * of its own.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class ConquistaGame {

    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("IdTipoConquista")
    private Integer idTipoConquista;

    /**
     * The JSON "Id" value lands here, not in the local id field.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Has no SerializedName, so Gson uses the field name perfilRankingId for it.
     */
    private Long perfilRankingId;

    public ConquistaGame() {
    }

    public ConquistaGame(Long id) {
        this.id = id;
    }

    /**
     * Takes the local id first, then the JSON-named fields, then perfilRankingId last.
     */
    public ConquistaGame(Long id, String nome, Integer idTipoConquista, Integer idCodigo, Boolean ativo,
            Long perfilRankingId) {
        this.id = id;
        this.nome = nome;
        this.idTipoConquista = idTipoConquista;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.perfilRankingId = perfilRankingId;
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

    public Integer getIdTipoConquista() {
        return idTipoConquista;
    }

    public void setIdTipoConquista(Integer idTipoConquista) {
        this.idTipoConquista = idTipoConquista;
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

    public Long getPerfilRankingId() {
        return perfilRankingId;
    }

    public void setPerfilRankingId(Long perfilRankingId) {
        this.perfilRankingId = perfilRankingId;
    }
}
