package br.com.obtarix.servico.view.chamado.model;

/**
 * One way of attaching evidence to a ticket; tipo is an EnumTipoEvidenciaChamado value (photo,
 * gallery or file).
 */
public class ViewChamadoEvidencia {

    private String titulo;
    private Integer tipo;

    public ViewChamadoEvidencia(String titulo, Integer tipo) {
        this.titulo = titulo;
        this.tipo = tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public Integer getTipo() {
        return tipo;
    }
}
