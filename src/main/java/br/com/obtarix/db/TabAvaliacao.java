/*
 * Holds one TabAvaliacao record read by Gson, with @SerializedName mapping the JSON keys
 * IdStatusAvaliacao, Nome and Cor onto its fields. The rest of the class is constructors and plain
 * getters and setters.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class TabAvaliacao {

    private Long id;
    @SerializedName("IdStatusAvaliacao")
    private Integer idStatusAvaliacao;
    @SerializedName("Nome")
    private String nome;
    /**
     * Keeps whatever text the JSON supplies; nothing here checks its format.
     */
    @SerializedName("Cor")
    private String cor;
    private Long dataStatusTabAvaliacaoId;

    public TabAvaliacao() {
    }

    public TabAvaliacao(Long id) {
        this.id = id;
    }

    public TabAvaliacao(Long id, Integer idStatusAvaliacao, String nome, String cor, Long dataStatusTabAvaliacaoId) {
        this.id = id;
        this.idStatusAvaliacao = idStatusAvaliacao;
        this.nome = nome;
        this.cor = cor;
        this.dataStatusTabAvaliacaoId = dataStatusTabAvaliacaoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdStatusAvaliacao() {
        return idStatusAvaliacao;
    }

    public void setIdStatusAvaliacao(Integer idStatusAvaliacao) {
        this.idStatusAvaliacao = idStatusAvaliacao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Long getDataStatusTabAvaliacaoId() {
        return dataStatusTabAvaliacaoId;
    }

    public void setDataStatusTabAvaliacaoId(Long dataStatusTabAvaliacaoId) {
        this.dataStatusTabAvaliacaoId = dataStatusTabAvaliacaoId;
    }

}
