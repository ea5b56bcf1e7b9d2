package br.com.obtarix.util.file.model;

/**
 * Kind of record a JSON copy holds; part of the file name.
 */
public enum EnumTipoJson {
    AVALIACAO("avaliacao"),
    AVALIACAO_IMAGEM("avaliacao_imagem"),
    PONTO_ELETRONICO("ponto_eletronico");

    private final String nome;

    EnumTipoJson(String nome) {
        this.nome = nome;
    }

    public String getNome() {
        return nome;
    }
}
