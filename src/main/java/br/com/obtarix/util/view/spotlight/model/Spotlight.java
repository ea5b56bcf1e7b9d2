/*
 * Mutable holder for one spotlight step: a target View, two text strings and an id string.
 * SpotlightPresenterImpl reads these through the getters and passes them, in constructor order, to
 * SpotlightSequence.addSpotlight, and passes the id alone to PreferencesManager.reset. The empty
 * constructor leaves every field null until the setters run.
 */
package br.com.obtarix.util.view.spotlight.model;

import android.view.View;

public class Spotlight {

    private View view;
    private String titulo;
    private String descricao;
    private String spotlightId;

    public Spotlight() {
    }

    public Spotlight(View view, String titulo, String descricao, String spotlightId) {
        this.view = view;
        this.titulo = titulo;
        this.descricao = descricao;
        this.spotlightId = spotlightId;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSpotlightId() {
        return spotlightId;
    }

    public void setSpotlightId(String spotlightId) {
        this.spotlightId = spotlightId;
    }
}
