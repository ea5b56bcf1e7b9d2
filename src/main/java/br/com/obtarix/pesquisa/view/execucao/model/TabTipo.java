package br.com.obtarix.pesquisa.view.execucao.model;

/**
 * A tab of the survey execution screen: a product group (family, category, ...) by id and name.
 */
public class TabTipo {

    private Integer idTipo;
    private String nome;

    public Integer getIdTipo() {
        return idTipo;
    }

    public void setIdTipo(Integer idTipo) {
        this.idTipo = idTipo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
