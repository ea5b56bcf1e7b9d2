package br.com.obtarix.structure.model;

/**
 * Codes passed as the integer argument to the structure loading task. STRUCTURE, STRUCTURE_ERROR
 * and STRUCTURE_LOADING use 1000 and up, so they stay clear of the entity codes 1 to 104. Every
 * code must be unique, because getEnumTipoMetodo returns the first constant in declaration order
 * whose code matches.
 */
public enum EnumTipoMetodo {
    /**
     * MVM Sincronize
     */
    STRUCTURE(1000),
    /**
     * Used when the user retries from the error list dialog. The task then receives the list of
     * failed items instead of the presenter.
     */
    STRUCTURE_ERROR(1001),
    /**
     * Has the same code range as STRUCTURE, but the presenter never passes it to the task.
     */
    STRUCTURE_LOADING(1002),

    /**
     * MVM Canal.
     */
    CANAL(1),
    /**
     * MVM Diretoria.
     */
    DIRETORIA(2),
    /**
     * MVM Filial.
     */
    FILIAL(3),
    /**
     * MVM Formulario.
     */
    FORMULARIO(4),
    /**
     * MVM Formulario Fluxo.
     */
    FORMULARIO_FLUXO(5),
    /**
     * MVM Questionario.
     */
    QUESTIONARIO(6),
    /**
     * MVM Questionario Criterio.
     */
    QUESTIONARIO_CRITERIO(7),
    /**
     * MVM Regional.
     */
    REGIONAL(8),
    /**
     * MVN Usuario Canal.
     */
    USUARIO_CANAL(9),
    /**
     * MVN Usuario Diretoria.
     */
    USUARIO_DIRETORIA(10),
    /**
     * MVM Usuario Filial.
     */
    USUARIO_FILIAL(11),
    /**
     * MVM Usuario Regional.
     */
    USUARIO_REGIONAL(12),
    /**
     * MVM Subordinados.
     */
    SUBORDINADOS(13),
    /**
     * MVM Usuario Logado.
     */
    USUARIO_LOGADO(14),
    /**
     * MVM Objeto Produto.
     */
    OBJETO_PRODUTO(15),
    /**
     * MVM Cliente.
     */
    CLIENTE(16),
    /**
     * MVM Area Funcionalidade.
     */
    AREA_FUNCIONALIDADE(17),
    /**
     * MVM Agenda.
     */
    AGENDA(18),
    /**
     * MVM Meta.
     */
    META(19),
    /**
     * MVM Usuario Cliente Agenda.
     */
    USUARIO_CLIENTE_AGENDA(20),
    /**
     * MVM Usuario Estrutura.
     */
    USUARIO_ESTRUTURA(21),
    /**
     * MVM Categoria Subcategoria.
     */
    CATEGORIA_SUB_CATEGORIA(22),
    /**
     * MVM SubCategoria Marca.
     */
    SUB_CATEGORIA_MARCA(23),
    /**
     * MVM Divulgacao Produto.
     */
    DIVULGACAO_PRODUTO(24),
    /**
     * MVM Divulgacao Produto Tipo Divulgacao.
     */
    DIVULGACAO_PRODUTO_TIPO_DIVULGACAO(25),
    /**
     * MVM Cliente Usuario.
     */
    USUARIO_CLIENTE(26),
    /**
     * MVM Versao Aplicativo.
     */
    VERSAO_APLICATIVO(27),
    /**
     * MVM Questionario Item.
     */
    QUESTIONARIO_ITEM(28),
    /**
     * MVM Regra.
     */
    REGRA(29),
    /**
     * MVM Sub Funcionalidade.
     */
    SUB_FUNCIONALIDADE(30),
    /**
     * MVM Historico Avaliacao.
     */
    HISTORICO_AVALIACAO(31),
    /**
     * MVM Midia.
     */
    MIDIA(32),
    /**
     * MVM Ranking.
     */
    RANKING(33),
    /**
     * MVM TabMidia.
     */
    TABMIDIA(34),
    /**
     * MVM Cliente Realizado Semana.
     */
    CLIENTE_REALIZADO_SEMANA(35),
    /**
     * MVM Duvidas Frequentes.
     */
    DUVIDAS_FREQUENTES(36),
    /**
     * MVM Chamado.
     */
    CHAMADO(37),
    /**
     * MVM Indicadores Usuario.
     */
    INDICADORES_USUARIO(38),
    /**
     * MVM Detalhamento Deslocamento.
     */
    DESLOCAMENTO(39),
    /**
     * MVM Valor.
     */
    VALOR(40),
    /**
     * MVM Rotas Usuario.
     */
    ROTAS_USUARIO(41),
    /**
     * MVM Aplicativo Embarcado.
     */
    APLICATIVO_EMBARCADO(42),
    /**
     * MVM Segmento.
     */
    SEGMENTO(43),
    /**
     * MVM Estados.
     */
    ESTADOS(44),
    /**
     * MVM Formulario Pai Filho.
     */
    FORMULARIO_PAI_FILHO(45),
    /**
     * MVM Posicao Divulgacao.
     */
    POSICAO_DIVULGACAO_PRODUTO(46),
    /**
     * MVM Desconto.
     */
    DESCONTO(47),
    /**
     * MVM Tab Pedido.
     */
    TAB_PEDIDO(48),
    /**
     * MVM Condicao Pagamento.
     */
    CONDICAO_PAGAMENTO(49),
    /**
     * MVM Produto Preco.
     */
    PRODUTO_PRECO(50),
    /**
     * MVM Pedido.
     */
    PEDIDO(51),
    /**
     * MVM Estoque.
     */
    ESTOQUE(52),
    /**
     * MVM Historico Logistica.
     */
    HISTORICO_LOGISTICA(53),
    /**
     * MVM ExtratoFinanceiro.
     */
    EXTRATO_FINANCEIRO(54),
    /**
     * MVM Imposto.
     */
    IMPOSTO(55),
    /**
     * MVM Produto Imposto.
     */
    PRODUTO_IMPOSTO(56),
    /**
     * MVM Questionario Hierarquia.
     */
    QUESTIONARIO_HIERARQUIA(57),
    /**
     * MVM Tipologia.
     */
    TIPOLOGIA(58),
    /**
     * MVM Alerta.
     */
    ALERTA(59),
    /**
     * MVM Tipo Justificativa Agenda.
     */
    TIPO_JUSTIFICATIVA_AGENDA(60),
    /**
     * MVM Formulario Item.
     */
    FORMULARIO_ITEM(61),
    /**
     * MVM Logistico OP.
     */
    LOGISTICO_OP(62),
    /**
     * MVM Cliente Formulario.
     */
    CLIENTE_FORMULARIO(63),
    /**
     * MVM Formulario Segmento.
     */
    FORMULARIO_SEGMENTO(64),
    /**
     * MVM Tipo Deslocamento Aprovacao.
     */
    TIPO_DESLOCAMENTO_APROVACAO(65),
    /**
     * MVM Humor.
     */
    HUMOR(66),
    /**
     * MVM Tipo Rota Justificativa.
     */
    TIPO_ROTA_JUSTIFICATIVA(67),
    /**
     * MVM NíveL Game.
     */
    NIVEL_GAME(68),
    /**
     * MVM Tipo Atividade CRMLead.
     */
    TIPO_ATIVIDADE_LEAD(69),
    /**
     * MVM Tipo Fase CRMLead.
     */
    TIPO_FASE_LEAD(70),
    /**
     * MVM Tipo Origem CRMLead.
     */
    TIPO_ORIGEM_LEAD(71),
    /**
     * MVM Turma.
     */
    TURMA(72),
    /**
     * MVM Aluno.
     */
    ALUNO(73),
    /**
     * MVM Material.
     */
    MATERIAL(74),
    /**
     * MVM Avaliação Idioma.
     */
    AVALIACAO(75),
    /**
     * MVM Local Facilities.
     */
    LOCAL_FACILITIES(76),
    /**
     * MVM Local Facilities Formulário.
     */
    LOCAL_FACILITIES_FORMULARIO(77),
    /**
     * MVM Metodologia.
     */
    METODOLOGIA(78),

    /**
     * MVM MidiaApp.
     */
    MIDIA_APP(79),
    /**
     * MVM TipoTabMidia.
     */
    TIPO_TAB_MIDIA(80),
    /**
     * MVM PlanoAula.
     */
    PLANO_AULA(81),
    /**
     * MVM ValidacaoFacial.
     */
    VALIDACAO_FACIAL(82),
    /**
     * MVM FormularioRealizadoDia.
     */
    FORMULARIO_REALIZADO_DIA(83),
    /**
     * MVM MaterialBandeira.
     */
    MATERIAL_BANDEIRA(84),

    /**
     * MVM SolicitacaoMaterialRealizadoMes.
     */
    SOLICITACAO_MATERIAL_REALIZADO_MES(85),
    /**
     * MVM GrupoProduto.
     */
    GRUPO_PRODUTO(86),
    /**
     * MVM FormularioCategoria.
     */
    FORMULARIO_CATEGORIA(87),
    /**
     * FilialSubordinado.
     */
    FILIAL_SUBORDINADO(88),

    /**
     * QuestionarioRealizadoPeriodo.
     */
    QUESTIONARIO_REALIZADO_PERIODO(89),
    /**
     * MVMPrecoCliente.
     */
    PRODUTO_PRECO_CLIENTE(90),
    /**
     * MVMUsuarioMultiplaEscolha.
     */
    USUARIO_MULTIPLA_ESCOLHA(91),
    /**
     * MVMContatoEscola.
     */
    CONTATO_ESCOLA(92),
    /**
     * MVM Questionario Realizado Dia.
     */
    QUESTIONARIO_REALIZA_DO_DIA(93),
    /**
     * MVM FacilitiesCronogramaAgenda.
     */
    FACILITIES_CRONOGRAMA_AGENDA(94),
    /**
     * MVM FacilitiesCronogramaFormulário.
     */
    FACILITIES_CRONOGRAMA_FORMULARIO(95),
    /**
     * MVM Cliente Usuario Logado.
     */
    CLIENTE_USUARIO_LOGADO(96),
    /**
     * MVM Facilities Cronograma Agenda Off Line.
     */
    FACILITIES_CRONOGRAMA_AGENDA_OFFLINE(97),
    /**
     * MVM ProcessoRetorno.
     */
    PROCESSO_RETORNO(98),

    /**
     * MVM ProcessoAtividade.
     */
    PROCESSO_ATIVIDADE(99),

    /**
     * MVM ProcessoRetornoAtividade.
     */
    PROCESSO_ATIVIDADE_RETORNO(100),

    /**
     * MVM CepValorImovel.
     */
    CEP_VALOR_IMOVEL(101),

    /**
     * MVM AvaliacaoImovel.
     */
    AVALIACAO_IMOVEL(102),

    /**
     * MVM AlunoSports.
     */
    ALUNO_SPORTS(103),

    /**
     * MVM Verifica obrigatoriedade dos formularios.
     */
    VERIFICA_OBRIGATORIEDADE_FORMULARIO(104);


    /**
     * Numeric code exchanged with the loading task. Changing a value changes what any stored or
     * transmitted code resolves to.
     */
    private Integer type;

    /**
     * The boxed code is stored as given. Every constant above passes a literal, so it is never
     * null.
     */
    EnumTipoMetodo(Integer type) {
        this.type = type;
    }

    /**
     * Returned boxed because callers pass it straight into executeOnExecutor as an Object
     * parameter.
     */
    public Integer getType() {
        return type;
    }

    /**
     * Linear scan over values(), so a lookup costs at most 107 comparisons. It returns null for
     * any code not listed, such as 0 or 105, so callers must handle null.
     */
    public static EnumTipoMetodo getEnumTipoMetodo(int type) {
        EnumTipoMetodo[] enumTipoMetodos = EnumTipoMetodo.values();
        for (EnumTipoMetodo enumTipoMetodo : enumTipoMetodos) {
            // equals boxes the int and compares values. Codes outside the small Integer cache,
            // such as 1000, still match here, which a reference comparison would not guarantee.
            if (enumTipoMetodo.getType().equals(type)) {
                return enumTipoMetodo;
            }
        }
        return null;
    }
}
