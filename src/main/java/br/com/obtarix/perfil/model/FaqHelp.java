package br.com.obtarix.perfil.model;

/**
 * One question of the help screens: title, answer (HTML or plain text), the screenshot resource,
 * whether the answer is expanded, and its position in the list (which side it is drawn on).
 */
public class FaqHelp {

    private String titulo;

    private String descricao;

    private Integer imagem;

    private boolean ativo;

    private Integer posicao;

    public FaqHelp(String titulo, String descricao, int imagem, boolean ativo, int posicao) {
        this.titulo = titulo;
        this.descricao = descricao;
        this.imagem = imagem;
        this.ativo = ativo;
        this.posicao = posicao;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public Integer getImagem() {
        return imagem;
    }

    public boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getPosicao() {
        return posicao;
    }
}
