/*
 * Value holder for one period option: a fixed code and label, plus a chosen date and an active
 * flag that can change.
 */
package br.com.obtarix.lead.model;

/**
 * One choice of the period row of a lead activity (EnumPeriodoAtividade code, label, chosen date).
 */
public class PeriodoAtividade {

    private Integer id;
    private String nome;
    /**
     * Stays null until setData is called. It is kept as text in whatever format the caller passes.
     */
    private String data;
    private boolean ativo;

    public PeriodoAtividade(Integer id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    @Override
    public String toString() {
        // Returns the label, so widgets that call toString display the name.
        return nome;
    }
}
