/*
 * Holds one RankingTab record, both as a row of the RANKING_TAB table that RankingTabDao reads and
 * writes and as an object Gson fills from JSON through the SerializedName keys.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class RankingTab {

    /**
     * A local primary key with no SerializedName, so Gson matches it only by the field name "id".
     * The JSON key "Id" goes to idCodigo instead, since Gson compares names case-sensitively.
     */
    private Long id;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("IdDominio")
    private Integer idDominio;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Points to a parent Ranking; RankingTabDao._queryRanking_RankingTabList selects rows by this
     * value.
     */
    private Long rankingId;

    public RankingTab() {
    }

    public RankingTab(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order RankingTabDao.readEntity reads, so reordering
     * the parameters would put values into the wrong fields.
     */
    public RankingTab(Long id, String nome, String descricao, Integer idDominio, Integer idCodigo, Boolean ativo, Long rankingId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idDominio = idDominio;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.rankingId = rankingId;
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

    public Long getRankingId() {
        return rankingId;
    }

    public void setRankingId(Long rankingId) {
        this.rankingId = rankingId;
    }

}
