package br.com.obtarix.servico.view.chamado.model;

/**
 * A kind of attachment offered for a service call: EnumTipoEvidenciaChamado code, name and icon.
 */
public class TipoAnexo {

    private Integer id;
    private String nome;
    private int icon;

    public TipoAnexo(int id, String nome, int icon) {
        this.id = id;
        this.nome = nome;
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public int getIcon() {
        return icon;
    }
}
