/*
 * Lists the detail kinds that StatusDetalhe resolves, each with a numeric id and a display name.
 */
package br.com.obtarix.perfil.model;

public enum EnumStatusDetalhe {
    /**
     * The 900 and 901 entries are the two outcomes that StatusDetalhe.getStatusDetalhe writes into
     * idStatus and returns by name; the 1000-range entries name the category it dispatches on by
     * comparing ids.
     */
    ENVIADO(900, "Enviado"),
    NAO_ENVIADO(901, "Não enviado"),

    AVALIACAO(1000, "Avaliação"),
    DESLOCAMENTO(1001, "Ponto Eletrônica"),
    CLIENTE_HUNTER(1002, "Hunter"),
    LOGISTICA(1003, "Estoque"),
    PEDIDO(1004, "Pedido"),
    PROCESSO(1005, "Processo"),
    ATENDIMENTO(1006, "Atendimento"),
    DESLOCAMENTO_APROVACAO(1007, "Ponto Equipe"),
    IMAGEM(1008, "Imagem"),
    TRACKER(1009, "Tracker"),
    AGENDA_JUSTIFICATIVA(1010, "Agenda Justificativa"),
    IMAGEM_FUNCIONALIDADE_INDICADOR(1011, "Funcionalidade"),
    RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA(1012, "Cronograma"),
    ATIVIDADE_IMAGEM(1013, "Atividade Imagem");

    private Integer id;
    private String nome;

    EnumStatusDetalhe(Integer id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }
}
