package br.com.obtarix.pedido.model;

/**
 * A user tab of the morning report: tab position, user id, photo and name.
 */
public class TabUsuario {

    private int posicao;
    private Integer idUsuario;
    private String imagem;
    private String nome;

    public TabUsuario(int posicao, Integer idUsuario, String imagem, String nome) {
        this.posicao = posicao;
        this.idUsuario = idUsuario;
        this.imagem = imagem;
        this.nome = nome;
    }

    public int getPosicao() {
        return posicao;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public String getImagem() {
        return imagem;
    }

    public String getNome() {
        return nome;
    }
}
