package br.com.obtarix.firebase.model;

import com.google.gson.annotations.SerializedName;

/**
 * One card of the alert dialog, read with Gson from the notification's ListaJson array.
 */
public class ItemAlerta {

    @SerializedName("Titulo")
    private String titulo;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Imagem")
    private String imagem;

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getImagem() {
        return imagem;
    }
}
