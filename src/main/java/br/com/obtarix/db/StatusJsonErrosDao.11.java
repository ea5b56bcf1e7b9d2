package br.com.obtarix.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for StatusJsonErros rows, keyed by a Long id. The nested Properties constants describe the
 * columns to query builders and to the row mapping.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    /**
     * Properties of entity StatusJsonErros.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the column's index in the row, so every value must be unique and match the
         * column's position in the table; inserting a property in the middle means renumbering all
         * that follow.
         */
        public final static Property StatusJsonErrorControleHoraUsuarioAtividadeId = new Property(81, Long.class, "statusJsonErrorControleHoraUsuarioAtividadeId", false, "STATUS_JSON_ERROR_CONTROLE_HORA_USUARIO_ATIVIDADE_ID");
        /**
         * Long.class rather than long lets each of these columns hold null, so code reading these
         * properties must handle a missing id instead of assuming 0.
         */
        public final static Property StatusJsonErrorHumorId = new Property(82, Long.class, "statusJsonErrorHumorId", false, "STATUS_JSON_ERROR_HUMOR_ID");
        public final static Property StatusJsonErrorHumorHistoricoId = new Property(83, Long.class, "statusJsonErrorHumorHistoricoId", false, "STATUS_JSON_ERROR_HUMOR_HISTORICO_ID");
        public final static Property StatusJsonErrorPerfilRankingId = new Property(84, Long.class, "statusJsonErrorPerfilRankingId", false, "STATUS_JSON_ERROR_PERFIL_RANKING_ID");
        public final static Property StatusJsonErrorTipoRotaJustificativaId = new Property(85, Long.class, "statusJsonErrorTipoRotaJustificativaId", false, "STATUS_JSON_ERROR_TIPO_ROTA_JUSTIFICATIVA_ID");
        public final static Property StatusJsonErrorNivelGameId = new Property(86, Long.class, "statusJsonErrorNivelGameId", false, "STATUS_JSON_ERROR_NIVEL_GAME_ID");
        public final static Property StatusJsonErrorDetalheRankingId = new Property(87, Long.class, "statusJsonErrorDetalheRankingId", false, "STATUS_JSON_ERROR_DETALHE_RANKING_ID");
        public final static Property StatusJsonErrorDiaAgendaUsuarioId = new Property(88, Long.class, "statusJsonErrorDiaAgendaUsuarioId", false, "STATUS_JSON_ERROR_DIA_AGENDA_USUARIO_ID");
        public final static Property StatusJsonErrorRelatorioMetaIndicadorId = new Property(89, Long.class, "statusJsonErrorRelatorioMetaIndicadorId", false, "STATUS_JSON_ERROR_RELATORIO_META_INDICADOR_ID");
        /**
         * As a query condition, StatusJsonErrorLeadId.eq(5L) matches rows whose
         * STATUS_JSON_ERROR_LEAD_ID column equals 5.
         */
        public final static Property StatusJsonErrorLeadId = new Property(90, Long.class, "statusJsonErrorLeadId", false, "STATUS_JSON_ERROR_LEAD_ID");
        public final static Property StatusJsonErrorLeadProdutoInteresseId = new Property(91, Long.class, "statusJsonErrorLeadProdutoInteresseId", false, "STATUS_JSON_ERROR_LEAD_PRODUTO_INTERESSE_ID");
        public final static Property StatusJsonErrorTipoAtividadeLeadId = new Property(92, Long.class, "statusJsonErrorTipoAtividadeLeadId", false, "STATUS_JSON_ERROR_TIPO_ATIVIDADE_LEAD_ID");
        public final static Property StatusJsonErrorHistoricoLeadId = new Property(93, Long.class, "statusJsonErrorHistoricoLeadId", false, "STATUS_JSON_ERROR_HISTORICO_LEAD_ID");
        public final static Property StatusJsonErrorProdutoLeadId = new Property(94, Long.class, "statusJsonErrorProdutoLeadId", false, "STATUS_JSON_ERROR_PRODUTO_LEAD_ID");
        public final static Property StatusJsonErrorTipoFaseLeadId = new Property(95, Long.class, "statusJsonErrorTipoFaseLeadId", false, "STATUS_JSON_ERROR_TIPO_FASE_LEAD_ID");
        public final static Property StatusJsonErrorTipoOrigemLeadId = new Property(96, Long.class, "statusJsonErrorTipoOrigemLeadId", false, "STATUS_JSON_ERROR_TIPO_ORIGEM_LEAD_ID");
        public final static Property StatusJsonErrorPerformanceUsuarioId = new Property(97, Long.class, "statusJsonErrorPerformanceUsuarioId", false, "STATUS_JSON_ERROR_PERFORMANCE_USUARIO_ID");
        public final static Property StatusJsonErrorPerformanceUsuarioDetalheId = new Property(98, Long.class, "statusJsonErrorPerformanceUsuarioDetalheId", false, "STATUS_JSON_ERROR_PERFORMANCE_USUARIO_DETALHE_ID");
        public final static Property StatusJsonErrorMetaIndicadorSinteticoUsuarioId = new Property(99, Long.class, "statusJsonErrorMetaIndicadorSinteticoUsuarioId", false, "STATUS_JSON_ERROR_META_INDICADOR_SINTETICO_USUARIO_ID");
        /**
         * Ordinals continue one per column through the three-digit range with no break, here 99
         * before and 101 after.
         */
        public final static Property StatusJsonErrorPlanoAcaoId = new Property(100, Long.class, "statusJsonErrorPlanoAcaoId", false, "STATUS_JSON_ERROR_PLANO_ACAO_ID");
        public final static Property StatusJsonErrorCursoId = new Property(101, Long.class, "statusJsonErrorCursoId", false, "STATUS_JSON_ERROR_CURSO_ID");
        public final static Property StatusJsonErrorTurmaId = new Property(102, Long.class, "statusJsonErrorTurmaId", false, "STATUS_JSON_ERROR_TURMA_ID");
        public final static Property StatusJsonErrorAlunoId = new Property(103, Long.class, "statusJsonErrorAlunoId", false, "STATUS_JSON_ERROR_ALUNO_ID");
        public final static Property StatusJsonErrorCheckFuncionalidadeId = new Property(104, Long.class, "statusJsonErrorCheckFuncionalidadeId", false, "STATUS_JSON_ERROR_CHECK_FUNCIONALIDADE_ID");
        public final static Property StatusJsonErrorChamadaId = new Property(105, Long.class, "statusJsonErrorChamadaId", false, "STATUS_JSON_ERROR_CHAMADA_ID");
        public final static Property StatusJsonErrorEtapaModuloCursoId = new Property(106, Long.class, "statusJsonErrorEtapaModuloCursoId", false, "STATUS_JSON_ERROR_ETAPA_MODULO_CURSO_ID");
        public final static Property StatusJsonErrorPerformanceAlunoId = new Property(107, Long.class, "statusJsonErrorPerformanceAlunoId", false, "STATUS_JSON_ERROR_PERFORMANCE_ALUNO_ID");
        public final static Property StatusJsonErrorRetornaDataUltimaPesquisaId = new Property(108, Long.class, "statusJsonErrorRetornaDataUltimaPesquisaId", false, "STATUS_JSON_ERROR_RETORNA_DATA_ULTIMA_PESQUISA_ID");
        public final static Property StatusJsonErrorHistoricoLeadAgendadoId = new Property(109, Long.class, "statusJsonErrorHistoricoLeadAgendadoId", false, "STATUS_JSON_ERROR_HISTORICO_LEAD_AGENDADO_ID");
        public final static Property StatusJsonErrorCalculoMetaId = new Property(110, Long.class, "statusJsonErrorCalculoMetaId", false, "STATUS_JSON_ERROR_CALCULO_META_ID");
        public final static Property StatusJsonErrorProdutoLeadArquivoId = new Property(111, Long.class, "statusJsonErrorProdutoLeadArquivoId", false, "STATUS_JSON_ERROR_PRODUTO_LEAD_ARQUIVO_ID");
        public final static Property StatusJsonErrorMaterialId = new Property(112, Long.class, "statusJsonErrorMaterialId", false, "STATUS_JSON_ERROR_MATERIAL_ID");
        /**
         * The doubled "l" in "Materiall" is part of both the field name and the column name.
         * Changing either string without migrating the table would point reads and writes at a
         * column that does not exist.
         */
        public final static Property StatusJsonErrorSolicitacaoMateriallId = new Property(113, Long.class, "statusJsonErrorSolicitacaoMateriallId", false, "STATUS_JSON_ERROR_SOLICITACAO_MATERIALL_ID");
        /**
         * The "Statusl" spelling carries into the column "AVALIACAO_STATUSL_ID", so renaming only
         * the constant is harmless, but renaming the column string needs a matching schema change.
         */
        public final static Property StatusJsonErrorAvaliacaoStatuslId = new Property(114, Long.class, "statusJsonErrorAvaliacaoStatuslId", false, "STATUS_JSON_ERROR_AVALIACAO_STATUSL_ID");
        public final static Property StatusJsonErrorStatusSolicitacaoMaterialId = new Property(115, Long.class, "statusJsonErrorStatusSolicitacaoMaterialId", false, "STATUS_JSON_ERROR_STATUS_SOLICITACAO_MATERIAL_ID");
        public final static Property StatusJsonErrorLocalFacilitiesId = new Property(116, Long.class, "statusJsonErrorLocalFacilitiesId", false, "STATUS_JSON_ERROR_LOCAL_FACILITIES_ID");
        /**
         * Ordinal 117 directly follows the 116 column of the same prefix. Each property is still
         * its own column, and none of these flags marks a primary key.
         */
        public final static Property StatusJsonErrorLocalFacilitiesFormularioId = new Property(117, Long.class, "statusJsonErrorLocalFacilitiesFormularioId", false, "STATUS_JSON_ERROR_LOCAL_FACILITIES_FORMULARIO_ID");
        public final static Property StatusJsonErrorPerformanceHierarquiaId = new Property(118, Long.class, "statusJsonErrorPerformanceHierarquiaId", false, "STATUS_JSON_ERROR_PERFORMANCE_HIERARQUIA_ID");
        /**
         * This is the longest column name in the list. Keeping the field name and column name in
         * step matters more than length, because the column string is what SQL sees.
         */
        public final static Property StatusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId = new Property(119, Long.class, "statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId", false, "STATUS_JSON_ERROR_META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA_ID");
        public final static Property StatusJsonErrorGraficoAvaliacaoAlunoId = new Property(120, Long.class, "statusJsonErrorGraficoAvaliacaoAlunoId", false, "STATUS_JSON_ERROR_GRAFICO_AVALIACAO_ALUNO_ID");
        public final static Property StatusJsonErrorMetaApuracaoId = new Property(121, Long.class, "statusJsonErrorMetaApuracaoId", false, "STATUS_JSON_ERROR_META_APURACAO_ID");
        public final static Property StatusJsonErrorIndicadorPerformanceAjudaId = new Property(122, Long.class, "statusJsonErrorIndicadorPerformanceAjudaId", false, "STATUS_JSON_ERROR_INDICADOR_PERFORMANCE_AJUDA_ID");
        public final static Property StatusJsonErrorMetodologiaId = new Property(123, Long.class, "statusJsonErrorMetodologiaId", false, "STATUS_JSON_ERROR_METODOLOGIA_ID");
        public final static Property StatusJsonErrorTipoTabRepositorioMidiaId = new Property(124, Long.class, "statusJsonErrorTipoTabRepositorioMidiaId", false, "STATUS_JSON_ERROR_TIPO_TAB_REPOSITORIO_MIDIA_ID");
        public final static Property StatusJsonErrorRepositorioMidiaId = new Property(125, Long.class, "statusJsonErrorRepositorioMidiaId", false, "STATUS_JSON_ERROR_REPOSITORIO_MIDIA_ID");
        public final static Property StatusJsonErrorPlanoAulaId = new Property(126, Long.class, "statusJsonErrorPlanoAulaId", false, "STATUS_JSON_ERROR_PLANO_AULA_ID");
        public final static Property StatusJsonErrorMetaClienteId = new Property(127, Long.class, "statusJsonErrorMetaClienteId", false, "STATUS_JSON_ERROR_META_CLIENTE_ID");
        public final static Property StatusJsonErrorFormularioRealizadoDiaId = new Property(128, Long.class, "statusJsonErrorFormularioRealizadoDiaId", false, "STATUS_JSON_ERROR_FORMULARIO_REALIZADO_DIA_ID");
        public final static Property StatusJsonErrorEtapaModuloCursoGabaritoId = new Property(129, Long.class, "statusJsonErrorEtapaModuloCursoGabaritoId", false, "STATUS_JSON_ERROR_ETAPA_MODULO_CURSO_GABARITO_ID");
        public final static Property StatusJsonErrorUsuarioClienteAgendaEfetividadeId = new Property(130, Long.class, "statusJsonErrorUsuarioClienteAgendaEfetividadeId", false, "STATUS_JSON_ERROR_USUARIO_CLIENTE_AGENDA_EFETIVIDADE_ID");
        public final static Property StatusJsonErrorAprovarAgendaJustificativaId = new Property(131, Long.class, "statusJsonErrorAprovarAgendaJustificativaId", false, "STATUS_JSON_ERROR_APROVAR_AGENDA_JUSTIFICATIVA_ID");
        /**
         * The column name drops the underscore between "ERROR" and "STATUS" because the lower-case
         * "s" in the field name starts no new word. Raw SQL and migrations must use
         * "STATUS_JSON_ERRORSTATUS_JSON_AVALIACAO_IDEAL_RETORNO_ID" exactly as written, since the
         * column string, not the Java constant, addresses the table.
         */
        public final static Property StatusJsonErrorstatusJsonAvaliacaoIdealRetornoId = new Property(132, Long.class, "statusJsonErrorstatusJsonAvaliacaoIdealRetornoId", false, "STATUS_JSON_ERRORSTATUS_JSON_AVALIACAO_IDEAL_RETORNO_ID");
        public final static Property StatusJsonErrorMetaId = new Property(133, Long.class, "statusJsonErrorMetaId", false, "STATUS_JSON_ERROR_META_ID");
        public final static Property StatusJsonErrorHistoricoUltimoCoachingId = new Property(134, Long.class, "statusJsonErrorHistoricoUltimoCoachingId", false, "STATUS_JSON_ERROR_HISTORICO_ULTIMO_COACHING_ID");
        public final static Property StatusJsonErrorEstoqueEpiId = new Property(135, Long.class, "statusJsonErrorEstoqueEpiId", false, "STATUS_JSON_ERROR_ESTOQUE_EPI_ID");
        public final static Property StatusJsonErrorFacilitiesCronogramaId = new Property(136, Long.class, "statusJsonErrorFacilitiesCronogramaId", false, "STATUS_JSON_ERROR_FACILITIES_CRONOGRAMA_ID");
        public final static Property StatusJsonErrorMaterialBandeiraId = new Property(137, Long.class, "statusJsonErrorMaterialBandeiraId", false, "STATUS_JSON_ERROR_MATERIAL_BANDEIRA_ID");
        public final static Property StatusJsonErrorSolicitacaoMaterialRealizadoMesId = new Property(138, Long.class, "statusJsonErrorSolicitacaoMaterialRealizadoMesId", false, "STATUS_JSON_ERROR_SOLICITACAO_MATERIAL_REALIZADO_MES_ID");
        public final static Property StatusJsonErrorGrupoProdutoCompletoId = new Property(139, Long.class, "statusJsonErrorGrupoProdutoCompletoId", false, "STATUS_JSON_ERROR_GRUPO_PRODUTO_COMPLETO_ID");
        public final static Property StatusJsonErrorFormularioCategoriaId = new Property(140, Long.class, "statusJsonErrorFormularioCategoriaId", false, "STATUS_JSON_ERROR_FORMULARIO_CATEGORIA_ID");
        public final static Property StatusJsonErrorHistoricoUltimoPdvIdealId = new Property(141, Long.class, "statusJsonErrorHistoricoUltimoPdvIdealId", false, "STATUS_JSON_ERROR_HISTORICO_ULTIMO_PDV_IDEAL_ID");
        public final static Property StatusJsonErrorFilialSubordinadosId = new Property(142, Long.class, "statusJsonErrorFilialSubordinadosId", false, "STATUS_JSON_ERROR_FILIAL_SUBORDINADOS_ID");
        public final static Property StatusJsonErrorQuestionarioRealizadoPeriodoId = new Property(143, Long.class, "statusJsonErrorQuestionarioRealizadoPeriodoId", false, "STATUS_JSON_ERROR_QUESTIONARIO_REALIZADO_PERIODO_ID");
        public final static Property StatusJsonErrorProdutoImpostoId = new Property(144, Long.class, "statusJsonErrorProdutoImpostoId", false, "STATUS_JSON_ERROR_PRODUTO_IMPOSTO_ID");
        public final static Property StatusJsonErrorProdutoPrecoClienteId = new Property(145, Long.class, "statusJsonErrorProdutoPrecoClienteId", false, "STATUS_JSON_ERROR_PRODUTO_PRECO_CLIENTE_ID");
        public final static Property StatusJsonErrorUsuarioMultiplaEscolhaId = new Property(146, Long.class, "statusJsonErrorUsuarioMultiplaEscolhaId", false, "STATUS_JSON_ERROR_USUARIO_MULTIPLA_ESCOLHA_ID");
        public final static Property StatusJsonErrorContatoEscolaId = new Property(147, Long.class, "statusJsonErrorContatoEscolaId", false, "STATUS_JSON_ERROR_CONTATO_ESCOLA_ID");
        /**
         * The "Detalhado" and "Resumo" columns at 148 and 149 are separate nullable ids. Setting
         * one does not fill the other.
         */
        public final static Property StatusJsonErrorMetaMatinalDetalhadoId = new Property(148, Long.class, "statusJsonErrorMetaMatinalDetalhadoId", false, "STATUS_JSON_ERROR_META_MATINAL_DETALHADO_ID");
        public final static Property StatusJsonErrorMetaMatinalResumoId = new Property(149, Long.class, "statusJsonErrorMetaMatinalResumoId", false, "STATUS_JSON_ERROR_META_MATINAL_RESUMO_ID");
        public final static Property StatusJsonErrorVerbaId = new Property(150, Long.class, "statusJsonErrorVerbaId", false, "STATUS_JSON_ERROR_VERBA_ID");
        public final static Property StatusJsonErrorTabAvaliacaoId = new Property(151, Long.class, "statusJsonErrorTabAvaliacaoId", false, "STATUS_JSON_ERROR_TAB_AVALIACAO_ID");
        public final static Property StatusJsonErrorEstoqueProdutoPedidoId = new Property(152, Long.class, "statusJsonErrorEstoqueProdutoPedidoId", false, "STATUS_JSON_ERROR_ESTOQUE_PRODUTO_PEDIDO_ID");
        public final static Property StatusJsonErrorTabStatusTarefaId = new Property(153, Long.class, "statusJsonErrorTabStatusTarefaId", false, "STATUS_JSON_ERROR_TAB_STATUS_TAREFA_ID");
        /**
         * Each capital in the field name starts a new underscore-separated word in the column
         * name, so "DashBoard" becomes "DASH_BOARD" and the column is
         * "STATUS_JSON_ERROR_DASH_BOARD_CRONOGRAMA_TAREFA_ID".
         */
        public final static Property StatusJsonErrorDashBoardCronogramaTarefaId = new Property(154, Long.class, "statusJsonErrorDashBoardCronogramaTarefaId", false, "STATUS_JSON_ERROR_DASH_BOARD_CRONOGRAMA_TAREFA_ID");
        public final static Property StatusJsonErrorImagemRespostaCronogramaId = new Property(155, Long.class, "statusJsonErrorImagemRespostaCronogramaId", false, "STATUS_JSON_ERROR_IMAGEM_RESPOSTA_CRONOGRAMA_ID");
        public final static Property StatusJsonErrorBonusVendasId = new Property(156, Long.class, "statusJsonErrorBonusVendasId", false, "STATUS_JSON_ERROR_BONUS_VENDAS_ID");
        public final static Property StatusJsonErrorClienteUsuarioLogadoId = new Property(157, Long.class, "statusJsonErrorClienteUsuarioLogadoId", false, "STATUS_JSON_ERROR_CLIENTE_USUARIO_LOGADO_ID");
        public final static Property StatusJsonErrorFacilitiesCronogramaFormularioId = new Property(158, Long.class, "statusJsonErrorFacilitiesCronogramaFormularioId", false, "STATUS_JSON_ERROR_FACILITIES_CRONOGRAMA_FORMULARIO_ID");
        public final static Property StatusJsonErrorQuestionarioRealizadoId = new Property(159, Long.class, "statusJsonErrorQuestionarioRealizadoId", false, "STATUS_JSON_ERROR_QUESTIONARIO_REALIZADO_ID");
        public final static Property StatusJsonErrorProcessoRetornoId = new Property(160, Long.class, "statusJsonErrorProcessoRetornoId", false, "STATUS_JSON_ERROR_PROCESSO_RETORNO_ID");
        /**
         * Ordinal 161 follows 160 directly. Both "Retorno" columns are plain Long fields with the
         * primary-key flag false, like every other property shown.
         */
        public final static Property StatusJsonErrorProcessoAtividadeRetornoId = new Property(161, Long.class, "statusJsonErrorProcessoAtividadeRetornoId", false, "STATUS_JSON_ERROR_PROCESSO_ATIVIDADE_RETORNO_ID");
        public final static Property StatusJsonErrorAgendaAlunoSportsAppId = new Property(162, Long.class, "statusJsonErrorAgendaAlunoSportsAppId", false, "STATUS_JSON_ERROR_AGENDA_ALUNO_SPORTS_APP_ID");
        /**
         * 163 is the highest ordinal in this list, so a column appended after it takes 164 and
         * keeps the run without gaps or duplicates.
         */
        public final static Property StatusJsonErrorVerificaObrigatoriedadeFormularioId = new Property(163, Long.class, "statusJsonErrorVerificaObrigatoriedadeFormularioId", false, "STATUS_JSON_ERROR_VERIFICA_OBRIGATORIEDADE_FORMULARIO_ID");
    }
}
