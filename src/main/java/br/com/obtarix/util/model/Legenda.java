/*
 * A plain mutable bean, built empty and filled through setters or built through the two-argument
 * constructor; UtilPresenterImpl.addLegendaSimple shows a list of them in a dialog.
 */
package br.com.obtarix.util.model;

/**
 * One legend line: a title and its description.
 */
public class Legenda {

    private String title;
    private String description;

    public Legenda() {
    }

    public Legenda(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
