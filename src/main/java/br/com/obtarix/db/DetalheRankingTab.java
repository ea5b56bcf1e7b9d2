/*
 * Holds one tab entry of a ranking, filled by Gson from JSON keys such as Nome and IdDominio, and
 * stored by DetalheRankingTabDao in DETALHE_RANKING_TAB. The server's Id key lands in idCodigo,
 * while id is the local row key. detalheRankingUsuarioId ties each tab to its owning
 * DetalheRankingUsuario; DetalheRankingTabDao filters on it when that owner loads its tab list.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

/**
 * Entity mapped to table "DETALHE_RANKING_TAB".
 */
public class DetalheRankingTab {

    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("IdDominio")
    private Integer idDominio;
    @SerializedName("Id")
    private Integer idCodigo;
    /**
     * Boxed so that a missing value stays null; the DAO stores true as 1 and false as 0, and it
     * leaves null as SQL NULL.
     */
    @SerializedName("Ativo")
    private Boolean ativo;
    private Long detalheRankingUsuarioId;

    public DetalheRankingTab() {
    }

    public DetalheRankingTab(Long id) {
        this.id = id;
    }

    public DetalheRankingTab(Long id, String nome, String descricao, Integer idDominio, Integer idCodigo, Boolean ativo, Long detalheRankingUsuarioId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idDominio = idDominio;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.detalheRankingUsuarioId = detalheRankingUsuarioId;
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

    public Long getDetalheRankingUsuarioId() {
        return detalheRankingUsuarioId;
    }

    public void setDetalheRankingUsuarioId(Long detalheRankingUsuarioId) {
        this.detalheRankingUsuarioId = detalheRankingUsuarioId;
    }

}
