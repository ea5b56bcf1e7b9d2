package br.com.obtarix.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for StatusJsonErros rows with a Long primary key. The only mapping shown here is the
 * entity-to-parameter one in bindValues, and its fixed column positions are the contract any other
 * statement for this table has to follow.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StatusJsonErros entity) {
        // The same statement object may already hold values bound for an earlier entity. Every
        // property below is bound only when it is non-null, so without this reset a null property
        // would silently keep the earlier entity's value instead of becoming SQL NULL. Clearing
        // first makes every skipped index read as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the key column receives NULL. A non-null id is
        // written as given, so this method never makes up or changes a key itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Only null is skipped here. An empty message is bound as an empty string, so a stored row
        // can tell "no message" (NULL) apart from "blank message" ('').
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(2, mensagem);
        }
 
        // The Boolean is stored as an integer, 1 for true and 0 for false. Because null is
        // skipped, the column effectively has three states: 1, 0 and NULL. Code reading it back
        // must not treat NULL as false.
        Boolean erro = entity.getErro();
        if (erro != null) {
            stmt.bindLong(3, erro ? 1L: 0L);
        }
 
        // The Integer is widened to long for bindLong. Every int value fits, so this cannot
        // overflow, and negative codes are stored unchanged.
        Integer tipoErro = entity.getTipoErro();
        if (tipoErro != null) {
            stmt.bindLong(4, tipoErro);
        }
 
        // From here through index 164 every property is a nullable Long id, bound the same way:
        // its value when present and NULL when absent. Nothing in this method checks how many of
        // them are set. Any combination is written as it is, including none or all of them.
        Long statusJsonLoginId = entity.getStatusJsonLoginId();
        if (statusJsonLoginId != null) {
            stmt.bindLong(5, statusJsonLoginId);
        }
 
        // Index 6. Each block takes the next index after the one before it; the getter's place in
        // this sequence, not its name, decides which column receives the value.
        Long statusJsonUsuarioLogadoId = entity.getStatusJsonUsuarioLogadoId();
        if (statusJsonUsuarioLogadoId != null) {
            stmt.bindLong(6, statusJsonUsuarioLogadoId);
        }
 
        Long statusJsonErrorSuborinadoId = entity.getStatusJsonErrorSuborinadoId();
        if (statusJsonErrorSuborinadoId != null) {
            stmt.bindLong(7, statusJsonErrorSuborinadoId);
        }
 
        Long statusJsonErrorFormularioId = entity.getStatusJsonErrorFormularioId();
        if (statusJsonErrorFormularioId != null) {
            stmt.bindLong(8, statusJsonErrorFormularioId);
        }
 
        Long statusJsonErrorQuestionarioId = entity.getStatusJsonErrorQuestionarioId();
        if (statusJsonErrorQuestionarioId != null) {
            stmt.bindLong(9, statusJsonErrorQuestionarioId);
        }
 
        Long statusJsonErrorQuestionarioCriterioId = entity.getStatusJsonErrorQuestionarioCriterioId();
        if (statusJsonErrorQuestionarioCriterioId != null) {
            stmt.bindLong(10, statusJsonErrorQuestionarioCriterioId);
        }
 
        Long statusJsonErrorFormularioFluxoId = entity.getStatusJsonErrorFormularioFluxoId();
        if (statusJsonErrorFormularioFluxoId != null) {
            stmt.bindLong(11, statusJsonErrorFormularioFluxoId);
        }
 
        Long statusJsonServiceId = entity.getStatusJsonServiceId();
        if (statusJsonServiceId != null) {
            stmt.bindLong(12, statusJsonServiceId);
        }
 
        Long statusJsonErrorCanalId = entity.getStatusJsonErrorCanalId();
        if (statusJsonErrorCanalId != null) {
            stmt.bindLong(13, statusJsonErrorCanalId);
        }
 
        Long statusJsonErrorDiretoriaId = entity.getStatusJsonErrorDiretoriaId();
        if (statusJsonErrorDiretoriaId != null) {
            stmt.bindLong(14, statusJsonErrorDiretoriaId);
        }
 
        Long statusJsonErrorFilialId = entity.getStatusJsonErrorFilialId();
        if (statusJsonErrorFilialId != null) {
            stmt.bindLong(15, statusJsonErrorFilialId);
        }
 
        Long statusJsonErrorRegionalId = entity.getStatusJsonErrorRegionalId();
        if (statusJsonErrorRegionalId != null) {
            stmt.bindLong(16, statusJsonErrorRegionalId);
        }
 
        Long statusJsonErrorUsuarioCanalId = entity.getStatusJsonErrorUsuarioCanalId();
        if (statusJsonErrorUsuarioCanalId != null) {
            stmt.bindLong(17, statusJsonErrorUsuarioCanalId);
        }
 
        Long statusJsonErrorUsuarioDiretoriaId = entity.getStatusJsonErrorUsuarioDiretoriaId();
        if (statusJsonErrorUsuarioDiretoriaId != null) {
            stmt.bindLong(18, statusJsonErrorUsuarioDiretoriaId);
        }
 
        Long statusJsonErrorUsuarioFilialId = entity.getStatusJsonErrorUsuarioFilialId();
        if (statusJsonErrorUsuarioFilialId != null) {
            stmt.bindLong(19, statusJsonErrorUsuarioFilialId);
        }
 
        Long statusJsonErrorUsuarioRegionalId = entity.getStatusJsonErrorUsuarioRegionalId();
        if (statusJsonErrorUsuarioRegionalId != null) {
            stmt.bindLong(20, statusJsonErrorUsuarioRegionalId);
        }
 
        Long statusJsonErrorObjetoProdutoId = entity.getStatusJsonErrorObjetoProdutoId();
        if (statusJsonErrorObjetoProdutoId != null) {
            stmt.bindLong(21, statusJsonErrorObjetoProdutoId);
        }
 
        Long statusJsonErrorAreaId = entity.getStatusJsonErrorAreaId();
        if (statusJsonErrorAreaId != null) {
            stmt.bindLong(22, statusJsonErrorAreaId);
        }
 
        Long statusJsonErrorClienteId = entity.getStatusJsonErrorClienteId();
        if (statusJsonErrorClienteId != null) {
            stmt.bindLong(23, statusJsonErrorClienteId);
        }
 
        // Index 24. Long ids are bound as-is, so any value in the full 64-bit range, including 0
        // and negatives, is stored without change or checking.
        Long statusJsonErrorCategoriaSubCategoriaId = entity.getStatusJsonErrorCategoriaSubCategoriaId();
        if (statusJsonErrorCategoriaSubCategoriaId != null) {
            stmt.bindLong(24, statusJsonErrorCategoriaSubCategoriaId);
        }
 
        Long statusJsonErrorStatusSubCategoriaMarcaId = entity.getStatusJsonErrorStatusSubCategoriaMarcaId();
        if (statusJsonErrorStatusSubCategoriaMarcaId != null) {
            stmt.bindLong(25, statusJsonErrorStatusSubCategoriaMarcaId);
        }
 
        Long statusJsonErrorDivulgacaoProdutoId = entity.getStatusJsonErrorDivulgacaoProdutoId();
        if (statusJsonErrorDivulgacaoProdutoId != null) {
            stmt.bindLong(26, statusJsonErrorDivulgacaoProdutoId);
        }
 
        Long statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId = entity.getStatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId();
        if (statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId != null) {
            stmt.bindLong(27, statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId);
        }
 
        Long statusJsonErrorUsuarioClienteId = entity.getStatusJsonErrorUsuarioClienteId();
        if (statusJsonErrorUsuarioClienteId != null) {
            stmt.bindLong(28, statusJsonErrorUsuarioClienteId);
        }
 
        Long statusJsonErrorAvaliacaoRetornoId = entity.getStatusJsonErrorAvaliacaoRetornoId();
        if (statusJsonErrorAvaliacaoRetornoId != null) {
            stmt.bindLong(29, statusJsonErrorAvaliacaoRetornoId);
        }
 
        Long statusJsonErrorVersaoAppId = entity.getStatusJsonErrorVersaoAppId();
        if (statusJsonErrorVersaoAppId != null) {
            stmt.bindLong(30, statusJsonErrorVersaoAppId);
        }
 
        Long statusJsonErrorQuestionarioItemId = entity.getStatusJsonErrorQuestionarioItemId();
        if (statusJsonErrorQuestionarioItemId != null) {
            stmt.bindLong(31, statusJsonErrorQuestionarioItemId);
        }
 
        Long statusJsonErrorUsuarioClienteAgendaId = entity.getStatusJsonErrorUsuarioClienteAgendaId();
        if (statusJsonErrorUsuarioClienteAgendaId != null) {
            stmt.bindLong(32, statusJsonErrorUsuarioClienteAgendaId);
        }
 
        Long statusJsonErrorRegraId = entity.getStatusJsonErrorRegraId();
        if (statusJsonErrorRegraId != null) {
            stmt.bindLong(33, statusJsonErrorRegraId);
        }
 
        Long statusJsonErrorSubFuncionalidadeId = entity.getStatusJsonErrorSubFuncionalidadeId();
        if (statusJsonErrorSubFuncionalidadeId != null) {
            stmt.bindLong(34, statusJsonErrorSubFuncionalidadeId);
        }
 
        Long statusJsonErrorHistoricoAvaliacaoId = entity.getStatusJsonErrorHistoricoAvaliacaoId();
        if (statusJsonErrorHistoricoAvaliacaoId != null) {
            stmt.bindLong(35, statusJsonErrorHistoricoAvaliacaoId);
        }
 
        Long statusJsonErrorMidiaId = entity.getStatusJsonErrorMidiaId();
        if (statusJsonErrorMidiaId != null) {
            stmt.bindLong(36, statusJsonErrorMidiaId);
        }
 
        Long statusJsonErrorMinhaLinhaTempoId = entity.getStatusJsonErrorMinhaLinhaTempoId();
        if (statusJsonErrorMinhaLinhaTempoId != null) {
            stmt.bindLong(37, statusJsonErrorMinhaLinhaTempoId);
        }
 
        Long statusJsonErrorMinhasContribuicoesId = entity.getStatusJsonErrorMinhasContribuicoesId();
        if (statusJsonErrorMinhasContribuicoesId != null) {
            stmt.bindLong(38, statusJsonErrorMinhasContribuicoesId);
        }
 
        Long statusJsonErrorTabsMidiaId = entity.getStatusJsonErrorTabsMidiaId();
        if (statusJsonErrorTabsMidiaId != null) {
            stmt.bindLong(39, statusJsonErrorTabsMidiaId);
        }
 
        Long statusJsonErrorRankingId = entity.getStatusJsonErrorRankingId();
        if (statusJsonErrorRankingId != null) {
            stmt.bindLong(40, statusJsonErrorRankingId);
        }
 
        Long statusJsonErrorNoticiaId = entity.getStatusJsonErrorNoticiaId();
        if (statusJsonErrorNoticiaId != null) {
            stmt.bindLong(41, statusJsonErrorNoticiaId);
        }
 
        Long statusJsonErrorDeslocamentoId = entity.getStatusJsonErrorDeslocamentoId();
        if (statusJsonErrorDeslocamentoId != null) {
            stmt.bindLong(42, statusJsonErrorDeslocamentoId);
        }
 
        Long statusJsonErrorClienteRealizadoSemanaId = entity.getStatusJsonErrorClienteRealizadoSemanaId();
        if (statusJsonErrorClienteRealizadoSemanaId != null) {
            stmt.bindLong(43, statusJsonErrorClienteRealizadoSemanaId);
        }
 
        Long statusJsonErrorLocalizacaoUsuarioId = entity.getStatusJsonErrorLocalizacaoUsuarioId();
        if (statusJsonErrorLocalizacaoUsuarioId != null) {
            stmt.bindLong(44, statusJsonErrorLocalizacaoUsuarioId);
        }
 
        Long statusJsonErrorDuvidaFrequenteId = entity.getStatusJsonErrorDuvidaFrequenteId();
        if (statusJsonErrorDuvidaFrequenteId != null) {
            stmt.bindLong(45, statusJsonErrorDuvidaFrequenteId);
        }
 
        Long statusJsonErrorChamadoId = entity.getStatusJsonErrorChamadoId();
        if (statusJsonErrorChamadoId != null) {
            stmt.bindLong(46, statusJsonErrorChamadoId);
        }
 
        Long statusJsonErrorIndicadoresUsuarioLogadoId = entity.getStatusJsonErrorIndicadoresUsuarioLogadoId();
        if (statusJsonErrorIndicadoresUsuarioLogadoId != null) {
            stmt.bindLong(47, statusJsonErrorIndicadoresUsuarioLogadoId);
        }
 
        Long statusJsonErrorValorId = entity.getStatusJsonErrorValorId();
        if (statusJsonErrorValorId != null) {
            stmt.bindLong(48, statusJsonErrorValorId);
        }
 
        Long statusJsonErrorRotaUsuarioId = entity.getStatusJsonErrorRotaUsuarioId();
        if (statusJsonErrorRotaUsuarioId != null) {
            stmt.bindLong(49, statusJsonErrorRotaUsuarioId);
        }
 
        Long statusJsonErrorAplicativoEmbarcadoId = entity.getStatusJsonErrorAplicativoEmbarcadoId();
        if (statusJsonErrorAplicativoEmbarcadoId != null) {
            stmt.bindLong(50, statusJsonErrorAplicativoEmbarcadoId);
        }
 
        Long statusJsonErrorSegmentoId = entity.getStatusJsonErrorSegmentoId();
        if (statusJsonErrorSegmentoId != null) {
            stmt.bindLong(51, statusJsonErrorSegmentoId);
        }
 
        Long statusJsonErrorEstadoId = entity.getStatusJsonErrorEstadoId();
        if (statusJsonErrorEstadoId != null) {
            stmt.bindLong(52, statusJsonErrorEstadoId);
        }
 
        Long statusJsonErrorClienteBDObtarixId = entity.getStatusJsonErrorClienteBDObtarixId();
        if (statusJsonErrorClienteBDObtarixId != null) {
            stmt.bindLong(53, statusJsonErrorClienteBDObtarixId);
        }
 
        Long statusJsonErrorFormularioPaiFilhoId = entity.getStatusJsonErrorFormularioPaiFilhoId();
        if (statusJsonErrorFormularioPaiFilhoId != null) {
            stmt.bindLong(54, statusJsonErrorFormularioPaiFilhoId);
        }
 
        Long statusJsonErrorPedidoId = entity.getStatusJsonErrorPedidoId();
        if (statusJsonErrorPedidoId != null) {
            stmt.bindLong(55, statusJsonErrorPedidoId);
        }
 
        Long statusJsonErrorDescontoId = entity.getStatusJsonErrorDescontoId();
        if (statusJsonErrorDescontoId != null) {
            stmt.bindLong(56, statusJsonErrorDescontoId);
        }
 
        Long statusJsonErrorTabsPedidoId = entity.getStatusJsonErrorTabsPedidoId();
        if (statusJsonErrorTabsPedidoId != null) {
            stmt.bindLong(57, statusJsonErrorTabsPedidoId);
        }
 
        Long statusJsonErrorCondicaoPagamentoId = entity.getStatusJsonErrorCondicaoPagamentoId();
        if (statusJsonErrorCondicaoPagamentoId != null) {
            stmt.bindLong(58, statusJsonErrorCondicaoPagamentoId);
        }
 
        Long statusJsonErrorObjetoProdutoPrecoId = entity.getStatusJsonErrorObjetoProdutoPrecoId();
        if (statusJsonErrorObjetoProdutoPrecoId != null) {
            stmt.bindLong(59, statusJsonErrorObjetoProdutoPrecoId);
        }
 
        Long statusJsonErrorEstoqueId = entity.getStatusJsonErrorEstoqueId();
        if (statusJsonErrorEstoqueId != null) {
            stmt.bindLong(60, statusJsonErrorEstoqueId);
        }
 
        Long statusJsonErrorLogisticaId = entity.getStatusJsonErrorLogisticaId();
        if (statusJsonErrorLogisticaId != null) {
            stmt.bindLong(61, statusJsonErrorLogisticaId);
        }
 
        Long statusJsonErrorSugestaoPedidoId = entity.getStatusJsonErrorSugestaoPedidoId();
        if (statusJsonErrorSugestaoPedidoId != null) {
            stmt.bindLong(62, statusJsonErrorSugestaoPedidoId);
        }
 
        Long statusJsonErrorExtratoFinanceiroId = entity.getStatusJsonErrorExtratoFinanceiroId();
        if (statusJsonErrorExtratoFinanceiroId != null) {
            stmt.bindLong(63, statusJsonErrorExtratoFinanceiroId);
        }
 
        Long statusJsonErrorUsuarioChatId = entity.getStatusJsonErrorUsuarioChatId();
        if (statusJsonErrorUsuarioChatId != null) {
            stmt.bindLong(64, statusJsonErrorUsuarioChatId);
        }
 
        Long statusJsonErrorQuestionarioHierarquiaId = entity.getStatusJsonErrorQuestionarioHierarquiaId();
        if (statusJsonErrorQuestionarioHierarquiaId != null) {
            stmt.bindLong(65, statusJsonErrorQuestionarioHierarquiaId);
        }
 
        // Index 66 stays in sequence between 65 and 67. The getter name is used exactly as the
        // entity declares it, and renaming it there means renaming it here too.
        Long statusJsonErrorClienteEdicaod = entity.getStatusJsonErrorClienteEdicaod();
        if (statusJsonErrorClienteEdicaod != null) {
            stmt.bindLong(66, statusJsonErrorClienteEdicaod);
        }
 
        Long statusJsonErrorTipologiaId = entity.getStatusJsonErrorTipologiaId();
        if (statusJsonErrorTipologiaId != null) {
            stmt.bindLong(67, statusJsonErrorTipologiaId);
        }
 
        Long statusJsonErrorAlertaId = entity.getStatusJsonErrorAlertaId();
        if (statusJsonErrorAlertaId != null) {
            stmt.bindLong(68, statusJsonErrorAlertaId);
        }
 
        Long statusJsonErrorAgendaCalendarioId = entity.getStatusJsonErrorAgendaCalendarioId();
        if (statusJsonErrorAgendaCalendarioId != null) {
            stmt.bindLong(69, statusJsonErrorAgendaCalendarioId);
        }
 
        Long statusJsonErrorMetodoEstruturaId = entity.getStatusJsonErrorMetodoEstruturaId();
        if (statusJsonErrorMetodoEstruturaId != null) {
            stmt.bindLong(70, statusJsonErrorMetodoEstruturaId);
        }
 
        Long statusJsonErrorTipoAgendaJustificativaId = entity.getStatusJsonErrorTipoAgendaJustificativaId();
        if (statusJsonErrorTipoAgendaJustificativaId != null) {
            stmt.bindLong(71, statusJsonErrorTipoAgendaJustificativaId);
        }
 
        Long statusJsonErrorFormularioItemId = entity.getStatusJsonErrorFormularioItemId();
        if (statusJsonErrorFormularioItemId != null) {
            stmt.bindLong(72, statusJsonErrorFormularioItemId);
        }
 
        Long statusJsonErrorAtividadeId = entity.getStatusJsonErrorAtividadeId();
        if (statusJsonErrorAtividadeId != null) {
            stmt.bindLong(73, statusJsonErrorAtividadeId);
        }
 
        Long statusJsonErrorProcessoAtividadeId = entity.getStatusJsonErrorProcessoAtividadeId();
        if (statusJsonErrorProcessoAtividadeId != null) {
            stmt.bindLong(74, statusJsonErrorProcessoAtividadeId);
        }
 
        Long statusJsonErrorAtendimentoId = entity.getStatusJsonErrorAtendimentoId();
        if (statusJsonErrorAtendimentoId != null) {
            stmt.bindLong(75, statusJsonErrorAtendimentoId);
        }
 
        Long statusJsonErrorPainelEquipeId = entity.getStatusJsonErrorPainelEquipeId();
        if (statusJsonErrorPainelEquipeId != null) {
            stmt.bindLong(76, statusJsonErrorPainelEquipeId);
        }
 
        Long statusJsonErrorPainelEquipeDetalheId = entity.getStatusJsonErrorPainelEquipeDetalheId();
        if (statusJsonErrorPainelEquipeDetalheId != null) {
            stmt.bindLong(77, statusJsonErrorPainelEquipeDetalheId);
        }
 
        Long statusJsonErrorClienteFormularioId = entity.getStatusJsonErrorClienteFormularioId();
        if (statusJsonErrorClienteFormularioId != null) {
            stmt.bindLong(78, statusJsonErrorClienteFormularioId);
        }
 
        Long statusJsonErrorApontamentoSubordinadoId = entity.getStatusJsonErrorApontamentoSubordinadoId();
        if (statusJsonErrorApontamentoSubordinadoId != null) {
            stmt.bindLong(79, statusJsonErrorApontamentoSubordinadoId);
        }
 
        Long statusJsonErrorApontamentoSubordinadosDetalheId = entity.getStatusJsonErrorApontamentoSubordinadosDetalheId();
        if (statusJsonErrorApontamentoSubordinadosDetalheId != null) {
            stmt.bindLong(80, statusJsonErrorApontamentoSubordinadosDetalheId);
        }
 
        Long statusJsonErrorTipoDeslocamentoAprovacaoId = entity.getStatusJsonErrorTipoDeslocamentoAprovacaoId();
        if (statusJsonErrorTipoDeslocamentoAprovacaoId != null) {
            stmt.bindLong(81, statusJsonErrorTipoDeslocamentoAprovacaoId);
        }
 
        Long statusJsonErrorControleHoraUsuarioAtividadeId = entity.getStatusJsonErrorControleHoraUsuarioAtividadeId();
        if (statusJsonErrorControleHoraUsuarioAtividadeId != null) {
            stmt.bindLong(82, statusJsonErrorControleHoraUsuarioAtividadeId);
        }
 
        Long statusJsonErrorHumorId = entity.getStatusJsonErrorHumorId();
        if (statusJsonErrorHumorId != null) {
            stmt.bindLong(83, statusJsonErrorHumorId);
        }
 
        Long statusJsonErrorHumorHistoricoId = entity.getStatusJsonErrorHumorHistoricoId();
        if (statusJsonErrorHumorHistoricoId != null) {
            stmt.bindLong(84, statusJsonErrorHumorHistoricoId);
        }
 
        Long statusJsonErrorPerfilRankingId = entity.getStatusJsonErrorPerfilRankingId();
        if (statusJsonErrorPerfilRankingId != null) {
            stmt.bindLong(85, statusJsonErrorPerfilRankingId);
        }
 
        Long statusJsonErrorTipoRotaJustificativaId = entity.getStatusJsonErrorTipoRotaJustificativaId();
        if (statusJsonErrorTipoRotaJustificativaId != null) {
            stmt.bindLong(86, statusJsonErrorTipoRotaJustificativaId);
        }
 
        Long statusJsonErrorNivelGameId = entity.getStatusJsonErrorNivelGameId();
        if (statusJsonErrorNivelGameId != null) {
            stmt.bindLong(87, statusJsonErrorNivelGameId);
        }
 
        Long statusJsonErrorDetalheRankingId = entity.getStatusJsonErrorDetalheRankingId();
        if (statusJsonErrorDetalheRankingId != null) {
            stmt.bindLong(88, statusJsonErrorDetalheRankingId);
        }
 
        Long statusJsonErrorDiaAgendaUsuarioId = entity.getStatusJsonErrorDiaAgendaUsuarioId();
        if (statusJsonErrorDiaAgendaUsuarioId != null) {
            stmt.bindLong(89, statusJsonErrorDiaAgendaUsuarioId);
        }
 
        Long statusJsonErrorRelatorioMetaIndicadorId = entity.getStatusJsonErrorRelatorioMetaIndicadorId();
        if (statusJsonErrorRelatorioMetaIndicadorId != null) {
            stmt.bindLong(90, statusJsonErrorRelatorioMetaIndicadorId);
        }
 
        Long statusJsonErrorLeadId = entity.getStatusJsonErrorLeadId();
        if (statusJsonErrorLeadId != null) {
            stmt.bindLong(91, statusJsonErrorLeadId);
        }
 
        Long statusJsonErrorLeadProdutoInteresseId = entity.getStatusJsonErrorLeadProdutoInteresseId();
        if (statusJsonErrorLeadProdutoInteresseId != null) {
            stmt.bindLong(92, statusJsonErrorLeadProdutoInteresseId);
        }
 
        Long statusJsonErrorTipoAtividadeLeadId = entity.getStatusJsonErrorTipoAtividadeLeadId();
        if (statusJsonErrorTipoAtividadeLeadId != null) {
            stmt.bindLong(93, statusJsonErrorTipoAtividadeLeadId);
        }
 
        Long statusJsonErrorHistoricoLeadId = entity.getStatusJsonErrorHistoricoLeadId();
        if (statusJsonErrorHistoricoLeadId != null) {
            stmt.bindLong(94, statusJsonErrorHistoricoLeadId);
        }
 
        Long statusJsonErrorProdutoLeadId = entity.getStatusJsonErrorProdutoLeadId();
        if (statusJsonErrorProdutoLeadId != null) {
            stmt.bindLong(95, statusJsonErrorProdutoLeadId);
        }
 
        Long statusJsonErrorTipoFaseLeadId = entity.getStatusJsonErrorTipoFaseLeadId();
        if (statusJsonErrorTipoFaseLeadId != null) {
            stmt.bindLong(96, statusJsonErrorTipoFaseLeadId);
        }
 
        Long statusJsonErrorTipoOrigemLeadId = entity.getStatusJsonErrorTipoOrigemLeadId();
        if (statusJsonErrorTipoOrigemLeadId != null) {
            stmt.bindLong(97, statusJsonErrorTipoOrigemLeadId);
        }
 
        Long statusJsonErrorPerformanceUsuarioId = entity.getStatusJsonErrorPerformanceUsuarioId();
        if (statusJsonErrorPerformanceUsuarioId != null) {
            stmt.bindLong(98, statusJsonErrorPerformanceUsuarioId);
        }
 
        Long statusJsonErrorPerformanceUsuarioDetalheId = entity.getStatusJsonErrorPerformanceUsuarioDetalheId();
        if (statusJsonErrorPerformanceUsuarioDetalheId != null) {
            stmt.bindLong(99, statusJsonErrorPerformanceUsuarioDetalheId);
        }
 
        // Index 100. From here the parameter count passes two digits, and positions keep running
        // without gaps, so the 100th placeholder in the SQL must be this column.
        Long statusJsonErrorMetaIndicadorSinteticoUsuarioId = entity.getStatusJsonErrorMetaIndicadorSinteticoUsuarioId();
        if (statusJsonErrorMetaIndicadorSinteticoUsuarioId != null) {
            stmt.bindLong(100, statusJsonErrorMetaIndicadorSinteticoUsuarioId);
        }
 
        Long statusJsonErrorPlanoAcaoId = entity.getStatusJsonErrorPlanoAcaoId();
        if (statusJsonErrorPlanoAcaoId != null) {
            stmt.bindLong(101, statusJsonErrorPlanoAcaoId);
        }
 
        Long statusJsonErrorCursoId = entity.getStatusJsonErrorCursoId();
        if (statusJsonErrorCursoId != null) {
            stmt.bindLong(102, statusJsonErrorCursoId);
        }
 
        Long statusJsonErrorTurmaId = entity.getStatusJsonErrorTurmaId();
        if (statusJsonErrorTurmaId != null) {
            stmt.bindLong(103, statusJsonErrorTurmaId);
        }
 
        Long statusJsonErrorAlunoId = entity.getStatusJsonErrorAlunoId();
        if (statusJsonErrorAlunoId != null) {
            stmt.bindLong(104, statusJsonErrorAlunoId);
        }
 
        Long statusJsonErrorCheckFuncionalidadeId = entity.getStatusJsonErrorCheckFuncionalidadeId();
        if (statusJsonErrorCheckFuncionalidadeId != null) {
            stmt.bindLong(105, statusJsonErrorCheckFuncionalidadeId);
        }
 
        Long statusJsonErrorChamadaId = entity.getStatusJsonErrorChamadaId();
        if (statusJsonErrorChamadaId != null) {
            stmt.bindLong(106, statusJsonErrorChamadaId);
        }
 
        Long statusJsonErrorEtapaModuloCursoId = entity.getStatusJsonErrorEtapaModuloCursoId();
        if (statusJsonErrorEtapaModuloCursoId != null) {
            stmt.bindLong(107, statusJsonErrorEtapaModuloCursoId);
        }
 
        Long statusJsonErrorPerformanceAlunoId = entity.getStatusJsonErrorPerformanceAlunoId();
        if (statusJsonErrorPerformanceAlunoId != null) {
            stmt.bindLong(108, statusJsonErrorPerformanceAlunoId);
        }
 
        Long statusJsonErrorRetornaDataUltimaPesquisaId = entity.getStatusJsonErrorRetornaDataUltimaPesquisaId();
        if (statusJsonErrorRetornaDataUltimaPesquisaId != null) {
            stmt.bindLong(109, statusJsonErrorRetornaDataUltimaPesquisaId);
        }
 
        Long statusJsonErrorHistoricoLeadAgendadoId = entity.getStatusJsonErrorHistoricoLeadAgendadoId();
        if (statusJsonErrorHistoricoLeadAgendadoId != null) {
            stmt.bindLong(110, statusJsonErrorHistoricoLeadAgendadoId);
        }
 
        Long statusJsonErrorCalculoMetaId = entity.getStatusJsonErrorCalculoMetaId();
        if (statusJsonErrorCalculoMetaId != null) {
            stmt.bindLong(111, statusJsonErrorCalculoMetaId);
        }
 
        Long statusJsonErrorProdutoLeadArquivoId = entity.getStatusJsonErrorProdutoLeadArquivoId();
        if (statusJsonErrorProdutoLeadArquivoId != null) {
            stmt.bindLong(112, statusJsonErrorProdutoLeadArquivoId);
        }
 
        Long statusJsonErrorMaterialId = entity.getStatusJsonErrorMaterialId();
        if (statusJsonErrorMaterialId != null) {
            stmt.bindLong(113, statusJsonErrorMaterialId);
        }
 
        // Index 114. This value binds to whatever column sits at position 114, so a column
        // inserted earlier in the SQL but not here would shift it into the wrong column without
        // any error.
        Long statusJsonErrorSolicitacaoMateriallId = entity.getStatusJsonErrorSolicitacaoMateriallId();
        if (statusJsonErrorSolicitacaoMateriallId != null) {
            stmt.bindLong(114, statusJsonErrorSolicitacaoMateriallId);
        }
 
        Long statusJsonErrorAvaliacaoStatuslId = entity.getStatusJsonErrorAvaliacaoStatuslId();
        if (statusJsonErrorAvaliacaoStatuslId != null) {
            stmt.bindLong(115, statusJsonErrorAvaliacaoStatuslId);
        }
 
        Long statusJsonErrorStatusSolicitacaoMaterialId = entity.getStatusJsonErrorStatusSolicitacaoMaterialId();
        if (statusJsonErrorStatusSolicitacaoMaterialId != null) {
            stmt.bindLong(116, statusJsonErrorStatusSolicitacaoMaterialId);
        }
 
        Long statusJsonErrorLocalFacilitiesId = entity.getStatusJsonErrorLocalFacilitiesId();
        if (statusJsonErrorLocalFacilitiesId != null) {
            stmt.bindLong(117, statusJsonErrorLocalFacilitiesId);
        }
 
        Long statusJsonErrorLocalFacilitiesFormularioId = entity.getStatusJsonErrorLocalFacilitiesFormularioId();
        if (statusJsonErrorLocalFacilitiesFormularioId != null) {
            stmt.bindLong(118, statusJsonErrorLocalFacilitiesFormularioId);
        }
 
        Long statusJsonErrorPerformanceHierarquiaId = entity.getStatusJsonErrorPerformanceHierarquiaId();
        if (statusJsonErrorPerformanceHierarquiaId != null) {
            stmt.bindLong(119, statusJsonErrorPerformanceHierarquiaId);
        }
 
        Long statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId = entity.getStatusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId();
        if (statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId != null) {
            stmt.bindLong(120, statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId);
        }
 
        Long statusJsonErrorGraficoAvaliacaoAlunoId = entity.getStatusJsonErrorGraficoAvaliacaoAlunoId();
        if (statusJsonErrorGraficoAvaliacaoAlunoId != null) {
            stmt.bindLong(121, statusJsonErrorGraficoAvaliacaoAlunoId);
        }
 
        Long statusJsonErrorMetaApuracaoId = entity.getStatusJsonErrorMetaApuracaoId();
        if (statusJsonErrorMetaApuracaoId != null) {
            stmt.bindLong(122, statusJsonErrorMetaApuracaoId);
        }
 
        Long statusJsonErrorIndicadorPerformanceAjudaId = entity.getStatusJsonErrorIndicadorPerformanceAjudaId();
        if (statusJsonErrorIndicadorPerformanceAjudaId != null) {
            stmt.bindLong(123, statusJsonErrorIndicadorPerformanceAjudaId);
        }
 
        Long statusJsonErrorMetodologiaId = entity.getStatusJsonErrorMetodologiaId();
        if (statusJsonErrorMetodologiaId != null) {
            stmt.bindLong(124, statusJsonErrorMetodologiaId);
        }
 
        Long statusJsonErrorTipoTabRepositorioMidiaId = entity.getStatusJsonErrorTipoTabRepositorioMidiaId();
        if (statusJsonErrorTipoTabRepositorioMidiaId != null) {
            stmt.bindLong(125, statusJsonErrorTipoTabRepositorioMidiaId);
        }
 
        Long statusJsonErrorRepositorioMidiaId = entity.getStatusJsonErrorRepositorioMidiaId();
        if (statusJsonErrorRepositorioMidiaId != null) {
            stmt.bindLong(126, statusJsonErrorRepositorioMidiaId);
        }
 
        Long statusJsonErrorPlanoAulaId = entity.getStatusJsonErrorPlanoAulaId();
        if (statusJsonErrorPlanoAulaId != null) {
            stmt.bindLong(127, statusJsonErrorPlanoAulaId);
        }
 
        Long statusJsonErrorMetaClienteId = entity.getStatusJsonErrorMetaClienteId();
        if (statusJsonErrorMetaClienteId != null) {
            stmt.bindLong(128, statusJsonErrorMetaClienteId);
        }
 
        Long statusJsonErrorFormularioRealizadoDiaId = entity.getStatusJsonErrorFormularioRealizadoDiaId();
        if (statusJsonErrorFormularioRealizadoDiaId != null) {
            stmt.bindLong(129, statusJsonErrorFormularioRealizadoDiaId);
        }
 
        Long statusJsonErrorEtapaModuloCursoGabaritoId = entity.getStatusJsonErrorEtapaModuloCursoGabaritoId();
        if (statusJsonErrorEtapaModuloCursoGabaritoId != null) {
            stmt.bindLong(130, statusJsonErrorEtapaModuloCursoGabaritoId);
        }
 
        Long statusJsonErrorUsuarioClienteAgendaEfetividadeId = entity.getStatusJsonErrorUsuarioClienteAgendaEfetividadeId();
        if (statusJsonErrorUsuarioClienteAgendaEfetividadeId != null) {
            stmt.bindLong(131, statusJsonErrorUsuarioClienteAgendaEfetividadeId);
        }
 
        Long statusJsonErrorAprovarAgendaJustificativaId = entity.getStatusJsonErrorAprovarAgendaJustificativaId();
        if (statusJsonErrorAprovarAgendaJustificativaId != null) {
            stmt.bindLong(132, statusJsonErrorAprovarAgendaJustificativaId);
        }
 
        // Index 133. The getter name is used exactly as the entity declares it; only its position
        // in this sequence ties it to a column.
        Long statusJsonErrorstatusJsonAvaliacaoIdealRetornoId = entity.getStatusJsonErrorstatusJsonAvaliacaoIdealRetornoId();
        if (statusJsonErrorstatusJsonAvaliacaoIdealRetornoId != null) {
            stmt.bindLong(133, statusJsonErrorstatusJsonAvaliacaoIdealRetornoId);
        }
 
        Long statusJsonErrorMetaId = entity.getStatusJsonErrorMetaId();
        if (statusJsonErrorMetaId != null) {
            stmt.bindLong(134, statusJsonErrorMetaId);
        }
 
        Long statusJsonErrorHistoricoUltimoCoachingId = entity.getStatusJsonErrorHistoricoUltimoCoachingId();
        if (statusJsonErrorHistoricoUltimoCoachingId != null) {
            stmt.bindLong(135, statusJsonErrorHistoricoUltimoCoachingId);
        }
 
        Long statusJsonErrorEstoqueEpiId = entity.getStatusJsonErrorEstoqueEpiId();
        if (statusJsonErrorEstoqueEpiId != null) {
            stmt.bindLong(136, statusJsonErrorEstoqueEpiId);
        }
 
        Long statusJsonErrorFacilitiesCronogramaId = entity.getStatusJsonErrorFacilitiesCronogramaId();
        if (statusJsonErrorFacilitiesCronogramaId != null) {
            stmt.bindLong(137, statusJsonErrorFacilitiesCronogramaId);
        }
 
        Long statusJsonErrorMaterialBandeiraId = entity.getStatusJsonErrorMaterialBandeiraId();
        if (statusJsonErrorMaterialBandeiraId != null) {
            stmt.bindLong(138, statusJsonErrorMaterialBandeiraId);
        }
 
        Long statusJsonErrorSolicitacaoMaterialRealizadoMesId = entity.getStatusJsonErrorSolicitacaoMaterialRealizadoMesId();
        if (statusJsonErrorSolicitacaoMaterialRealizadoMesId != null) {
            stmt.bindLong(139, statusJsonErrorSolicitacaoMaterialRealizadoMesId);
        }
 
        Long statusJsonErrorGrupoProdutoCompletoId = entity.getStatusJsonErrorGrupoProdutoCompletoId();
        if (statusJsonErrorGrupoProdutoCompletoId != null) {
            stmt.bindLong(140, statusJsonErrorGrupoProdutoCompletoId);
        }
 
        Long statusJsonErrorFormularioCategoriaId = entity.getStatusJsonErrorFormularioCategoriaId();
        if (statusJsonErrorFormularioCategoriaId != null) {
            stmt.bindLong(141, statusJsonErrorFormularioCategoriaId);
        }
 
        Long statusJsonErrorHistoricoUltimoPdvIdealId = entity.getStatusJsonErrorHistoricoUltimoPdvIdealId();
        if (statusJsonErrorHistoricoUltimoPdvIdealId != null) {
            stmt.bindLong(142, statusJsonErrorHistoricoUltimoPdvIdealId);
        }
 
        Long statusJsonErrorFilialSubordinadosId = entity.getStatusJsonErrorFilialSubordinadosId();
        if (statusJsonErrorFilialSubordinadosId != null) {
            stmt.bindLong(143, statusJsonErrorFilialSubordinadosId);
        }
 
        Long statusJsonErrorQuestionarioRealizadoPeriodoId = entity.getStatusJsonErrorQuestionarioRealizadoPeriodoId();
        if (statusJsonErrorQuestionarioRealizadoPeriodoId != null) {
            stmt.bindLong(144, statusJsonErrorQuestionarioRealizadoPeriodoId);
        }
 
        Long statusJsonErrorProdutoImpostoId = entity.getStatusJsonErrorProdutoImpostoId();
        if (statusJsonErrorProdutoImpostoId != null) {
            stmt.bindLong(145, statusJsonErrorProdutoImpostoId);
        }
 
        Long statusJsonErrorProdutoPrecoClienteId = entity.getStatusJsonErrorProdutoPrecoClienteId();
        if (statusJsonErrorProdutoPrecoClienteId != null) {
            stmt.bindLong(146, statusJsonErrorProdutoPrecoClienteId);
        }
 
        Long statusJsonErrorUsuarioMultiplaEscolhaId = entity.getStatusJsonErrorUsuarioMultiplaEscolhaId();
        if (statusJsonErrorUsuarioMultiplaEscolhaId != null) {
            stmt.bindLong(147, statusJsonErrorUsuarioMultiplaEscolhaId);
        }
 
        Long statusJsonErrorContatoEscolaId = entity.getStatusJsonErrorContatoEscolaId();
        if (statusJsonErrorContatoEscolaId != null) {
            stmt.bindLong(148, statusJsonErrorContatoEscolaId);
        }
 
        Long statusJsonErrorMetaMatinalDetalhadoId = entity.getStatusJsonErrorMetaMatinalDetalhadoId();
        if (statusJsonErrorMetaMatinalDetalhadoId != null) {
            stmt.bindLong(149, statusJsonErrorMetaMatinalDetalhadoId);
        }
 
        Long statusJsonErrorMetaMatinalResumoId = entity.getStatusJsonErrorMetaMatinalResumoId();
        if (statusJsonErrorMetaMatinalResumoId != null) {
            stmt.bindLong(150, statusJsonErrorMetaMatinalResumoId);
        }
 
        Long statusJsonErrorVerbaId = entity.getStatusJsonErrorVerbaId();
        if (statusJsonErrorVerbaId != null) {
            stmt.bindLong(151, statusJsonErrorVerbaId);
        }
 
        Long statusJsonErrorTabAvaliacaoId = entity.getStatusJsonErrorTabAvaliacaoId();
        if (statusJsonErrorTabAvaliacaoId != null) {
            stmt.bindLong(152, statusJsonErrorTabAvaliacaoId);
        }
 
        Long statusJsonErrorEstoqueProdutoPedidoId = entity.getStatusJsonErrorEstoqueProdutoPedidoId();
        if (statusJsonErrorEstoqueProdutoPedidoId != null) {
            stmt.bindLong(153, statusJsonErrorEstoqueProdutoPedidoId);
        }
 
        Long statusJsonErrorTabStatusTarefaId = entity.getStatusJsonErrorTabStatusTarefaId();
        if (statusJsonErrorTabStatusTarefaId != null) {
            stmt.bindLong(154, statusJsonErrorTabStatusTarefaId);
        }
 
        Long statusJsonErrorDashBoardCronogramaTarefaId = entity.getStatusJsonErrorDashBoardCronogramaTarefaId();
        if (statusJsonErrorDashBoardCronogramaTarefaId != null) {
            stmt.bindLong(155, statusJsonErrorDashBoardCronogramaTarefaId);
        }
 
        Long statusJsonErrorImagemRespostaCronogramaId = entity.getStatusJsonErrorImagemRespostaCronogramaId();
        if (statusJsonErrorImagemRespostaCronogramaId != null) {
            stmt.bindLong(156, statusJsonErrorImagemRespostaCronogramaId);
        }
 
        Long statusJsonErrorBonusVendasId = entity.getStatusJsonErrorBonusVendasId();
        if (statusJsonErrorBonusVendasId != null) {
            stmt.bindLong(157, statusJsonErrorBonusVendasId);
        }
 
        Long statusJsonErrorClienteUsuarioLogadoId = entity.getStatusJsonErrorClienteUsuarioLogadoId();
        if (statusJsonErrorClienteUsuarioLogadoId != null) {
            stmt.bindLong(158, statusJsonErrorClienteUsuarioLogadoId);
        }
 
        Long statusJsonErrorFacilitiesCronogramaFormularioId = entity.getStatusJsonErrorFacilitiesCronogramaFormularioId();
        if (statusJsonErrorFacilitiesCronogramaFormularioId != null) {
            stmt.bindLong(159, statusJsonErrorFacilitiesCronogramaFormularioId);
        }
 
        Long statusJsonErrorQuestionarioRealizadoId = entity.getStatusJsonErrorQuestionarioRealizadoId();
        if (statusJsonErrorQuestionarioRealizadoId != null) {
            stmt.bindLong(160, statusJsonErrorQuestionarioRealizadoId);
        }
 
        Long statusJsonErrorProcessoRetornoId = entity.getStatusJsonErrorProcessoRetornoId();
        if (statusJsonErrorProcessoRetornoId != null) {
            stmt.bindLong(161, statusJsonErrorProcessoRetornoId);
        }
 
        Long statusJsonErrorProcessoAtividadeRetornoId = entity.getStatusJsonErrorProcessoAtividadeRetornoId();
        if (statusJsonErrorProcessoAtividadeRetornoId != null) {
            stmt.bindLong(162, statusJsonErrorProcessoAtividadeRetornoId);
        }
 
        Long statusJsonErrorAgendaAlunoSportsAppId = entity.getStatusJsonErrorAgendaAlunoSportsAppId();
        if (statusJsonErrorAgendaAlunoSportsAppId != null) {
            stmt.bindLong(163, statusJsonErrorAgendaAlunoSportsAppId);
        }
 
        // Last parameter, index 164. A statement compiled with fewer placeholders would reject
        // this index when it is bound, so the SQL and this method must grow together. A statement
        // compiled with more placeholders would leave the extra ones unbound, and they would be
        // stored as NULL.
        Long statusJsonErrorVerificaObrigatoriedadeFormularioId = entity.getStatusJsonErrorVerificaObrigatoriedadeFormularioId();
        if (statusJsonErrorVerificaObrigatoriedadeFormularioId != null) {
            stmt.bindLong(164, statusJsonErrorVerificaObrigatoriedadeFormularioId);
        }
    }

}
