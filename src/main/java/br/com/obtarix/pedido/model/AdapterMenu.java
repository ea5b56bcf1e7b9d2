/*
 * Mutable holder for one menu entry: an Integer drawable, an Integer codigo, a name and an
 * optional color string, read and written only through plain getters and setters with no checks or
 * logic.
 */
package br.com.obtarix.pedido.model;

public class AdapterMenu {
    private Integer drawable;
    private Integer codigo;
    private String nome;
    private String color;
    public AdapterMenu() {
    }
    /**
     * Leaves color null, so anything reading getColor on an entry built with this constructor must
     * handle a missing color.
     */
    public AdapterMenu(Integer drawable, Integer codigo, String nome) {
        this.drawable = drawable;
        this.codigo = codigo;
        this.nome = nome;
    }

    public AdapterMenu(Integer drawable, Integer codigo, String nome, String color) {
        this.drawable = drawable;
        this.codigo = codigo;
        this.nome = nome;
        this.color = color;
    }

    public Integer getDrawable() {
        return drawable;
    }

    public void setDrawable(Integer drawable) {
        this.drawable = drawable;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
