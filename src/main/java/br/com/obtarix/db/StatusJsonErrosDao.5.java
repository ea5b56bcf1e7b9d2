package br.com.obtarix.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for StatusJsonErros entities, keyed by a Long. The key is the id read at offset + 0, which
 * stays nullable here.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    // Maps cursor columns, starting at the given offset, onto the fields of a StatusJsonErros entity.
    @Override
    public void readEntity(Cursor cursor, StatusJsonErros entity, int offset) {
        // Each column's position is fixed relative to offset, so the cursor must list this
        // entity's columns in exactly this order, starting at offset. With offset 0 the id is
        // column 0 and the last field is column 163; with offset 10 they are columns 10 and 173.
        // Every setter is called for every row, even when the value is null, so an entity reused
        // across rows keeps nothing from the previous row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // isNull is tested before each getter because the Cursor contract leaves the result of
        // getString or getLong on a NULL column to the implementation. Testing first guarantees a
        // NULL column always becomes a Java null on the entity.
        entity.setMensagem(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The flag is stored as an integer: any nonzero value reads as true and zero as false. A
        // NULL column stays null rather than becoming false, so callers of the getter must handle
        // three states.
        entity.setErro(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        // This is the only column read with getInt, and its setter takes an int-sized value.
        // Stored values outside the int range would not fit.
        entity.setTipoErro(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // From here to the end, every column is a nullable Long read the same way. Only its
        // position links each column to its setter, so a mistyped index still compiles and runs
        // but assigns an id to the wrong field.
        entity.setStatusJsonLoginId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStatusJsonUsuarioLogadoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatusJsonErrorSuborinadoId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setStatusJsonErrorFormularioId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setStatusJsonErrorQuestionarioId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStatusJsonErrorQuestionarioCriterioId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setStatusJsonErrorFormularioFluxoId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setStatusJsonServiceId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setStatusJsonErrorCanalId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setStatusJsonErrorDiretoriaId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setStatusJsonErrorFilialId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setStatusJsonErrorRegionalId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setStatusJsonErrorUsuarioCanalId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setStatusJsonErrorUsuarioDiretoriaId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setStatusJsonErrorUsuarioFilialId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setStatusJsonErrorUsuarioRegionalId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setStatusJsonErrorObjetoProdutoId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setStatusJsonErrorAreaId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setStatusJsonErrorClienteId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setStatusJsonErrorCategoriaSubCategoriaId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setStatusJsonErrorStatusSubCategoriaMarcaId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setStatusJsonErrorDivulgacaoProdutoId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setStatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setStatusJsonErrorUsuarioClienteId(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setStatusJsonErrorAvaliacaoRetornoId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setStatusJsonErrorVersaoAppId(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setStatusJsonErrorQuestionarioItemId(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setStatusJsonErrorUsuarioClienteAgendaId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setStatusJsonErrorRegraId(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setStatusJsonErrorSubFuncionalidadeId(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setStatusJsonErrorHistoricoAvaliacaoId(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setStatusJsonErrorMidiaId(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setStatusJsonErrorMinhaLinhaTempoId(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        entity.setStatusJsonErrorMinhasContribuicoesId(cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37));
        entity.setStatusJsonErrorTabsMidiaId(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setStatusJsonErrorRankingId(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setStatusJsonErrorNoticiaId(cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40));
        entity.setStatusJsonErrorDeslocamentoId(cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41));
        entity.setStatusJsonErrorClienteRealizadoSemanaId(cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42));
        entity.setStatusJsonErrorLocalizacaoUsuarioId(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
        entity.setStatusJsonErrorDuvidaFrequenteId(cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44));
        entity.setStatusJsonErrorChamadoId(cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45));
        entity.setStatusJsonErrorIndicadoresUsuarioLogadoId(cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46));
        entity.setStatusJsonErrorValorId(cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47));
        entity.setStatusJsonErrorRotaUsuarioId(cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48));
        entity.setStatusJsonErrorAplicativoEmbarcadoId(cursor.isNull(offset + 49) ? null : cursor.getLong(offset + 49));
        entity.setStatusJsonErrorSegmentoId(cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50));
        entity.setStatusJsonErrorEstadoId(cursor.isNull(offset + 51) ? null : cursor.getLong(offset + 51));
        entity.setStatusJsonErrorClienteBDObtarixId(cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52));
        entity.setStatusJsonErrorFormularioPaiFilhoId(cursor.isNull(offset + 53) ? null : cursor.getLong(offset + 53));
        entity.setStatusJsonErrorPedidoId(cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54));
        entity.setStatusJsonErrorDescontoId(cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55));
        entity.setStatusJsonErrorTabsPedidoId(cursor.isNull(offset + 56) ? null : cursor.getLong(offset + 56));
        entity.setStatusJsonErrorCondicaoPagamentoId(cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57));
        entity.setStatusJsonErrorObjetoProdutoPrecoId(cursor.isNull(offset + 58) ? null : cursor.getLong(offset + 58));
        entity.setStatusJsonErrorEstoqueId(cursor.isNull(offset + 59) ? null : cursor.getLong(offset + 59));
        entity.setStatusJsonErrorLogisticaId(cursor.isNull(offset + 60) ? null : cursor.getLong(offset + 60));
        entity.setStatusJsonErrorSugestaoPedidoId(cursor.isNull(offset + 61) ? null : cursor.getLong(offset + 61));
        entity.setStatusJsonErrorExtratoFinanceiroId(cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62));
        entity.setStatusJsonErrorUsuarioChatId(cursor.isNull(offset + 63) ? null : cursor.getLong(offset + 63));
        entity.setStatusJsonErrorQuestionarioHierarquiaId(cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64));
        entity.setStatusJsonErrorClienteEdicaod(cursor.isNull(offset + 65) ? null : cursor.getLong(offset + 65));
        entity.setStatusJsonErrorTipologiaId(cursor.isNull(offset + 66) ? null : cursor.getLong(offset + 66));
        entity.setStatusJsonErrorAlertaId(cursor.isNull(offset + 67) ? null : cursor.getLong(offset + 67));
        entity.setStatusJsonErrorAgendaCalendarioId(cursor.isNull(offset + 68) ? null : cursor.getLong(offset + 68));
        entity.setStatusJsonErrorMetodoEstruturaId(cursor.isNull(offset + 69) ? null : cursor.getLong(offset + 69));
        entity.setStatusJsonErrorTipoAgendaJustificativaId(cursor.isNull(offset + 70) ? null : cursor.getLong(offset + 70));
        entity.setStatusJsonErrorFormularioItemId(cursor.isNull(offset + 71) ? null : cursor.getLong(offset + 71));
        entity.setStatusJsonErrorAtividadeId(cursor.isNull(offset + 72) ? null : cursor.getLong(offset + 72));
        entity.setStatusJsonErrorProcessoAtividadeId(cursor.isNull(offset + 73) ? null : cursor.getLong(offset + 73));
        entity.setStatusJsonErrorAtendimentoId(cursor.isNull(offset + 74) ? null : cursor.getLong(offset + 74));
        entity.setStatusJsonErrorPainelEquipeId(cursor.isNull(offset + 75) ? null : cursor.getLong(offset + 75));
        entity.setStatusJsonErrorPainelEquipeDetalheId(cursor.isNull(offset + 76) ? null : cursor.getLong(offset + 76));
        entity.setStatusJsonErrorClienteFormularioId(cursor.isNull(offset + 77) ? null : cursor.getLong(offset + 77));
        entity.setStatusJsonErrorApontamentoSubordinadoId(cursor.isNull(offset + 78) ? null : cursor.getLong(offset + 78));
        entity.setStatusJsonErrorApontamentoSubordinadosDetalheId(cursor.isNull(offset + 79) ? null : cursor.getLong(offset + 79));
        entity.setStatusJsonErrorTipoDeslocamentoAprovacaoId(cursor.isNull(offset + 80) ? null : cursor.getLong(offset + 80));
        entity.setStatusJsonErrorControleHoraUsuarioAtividadeId(cursor.isNull(offset + 81) ? null : cursor.getLong(offset + 81));
        entity.setStatusJsonErrorHumorId(cursor.isNull(offset + 82) ? null : cursor.getLong(offset + 82));
        entity.setStatusJsonErrorHumorHistoricoId(cursor.isNull(offset + 83) ? null : cursor.getLong(offset + 83));
        entity.setStatusJsonErrorPerfilRankingId(cursor.isNull(offset + 84) ? null : cursor.getLong(offset + 84));
        entity.setStatusJsonErrorTipoRotaJustificativaId(cursor.isNull(offset + 85) ? null : cursor.getLong(offset + 85));
        entity.setStatusJsonErrorNivelGameId(cursor.isNull(offset + 86) ? null : cursor.getLong(offset + 86));
        entity.setStatusJsonErrorDetalheRankingId(cursor.isNull(offset + 87) ? null : cursor.getLong(offset + 87));
        entity.setStatusJsonErrorDiaAgendaUsuarioId(cursor.isNull(offset + 88) ? null : cursor.getLong(offset + 88));
        entity.setStatusJsonErrorRelatorioMetaIndicadorId(cursor.isNull(offset + 89) ? null : cursor.getLong(offset + 89));
        entity.setStatusJsonErrorLeadId(cursor.isNull(offset + 90) ? null : cursor.getLong(offset + 90));
        entity.setStatusJsonErrorLeadProdutoInteresseId(cursor.isNull(offset + 91) ? null : cursor.getLong(offset + 91));
        entity.setStatusJsonErrorTipoAtividadeLeadId(cursor.isNull(offset + 92) ? null : cursor.getLong(offset + 92));
        entity.setStatusJsonErrorHistoricoLeadId(cursor.isNull(offset + 93) ? null : cursor.getLong(offset + 93));
        entity.setStatusJsonErrorProdutoLeadId(cursor.isNull(offset + 94) ? null : cursor.getLong(offset + 94));
        entity.setStatusJsonErrorTipoFaseLeadId(cursor.isNull(offset + 95) ? null : cursor.getLong(offset + 95));
        entity.setStatusJsonErrorTipoOrigemLeadId(cursor.isNull(offset + 96) ? null : cursor.getLong(offset + 96));
        entity.setStatusJsonErrorPerformanceUsuarioId(cursor.isNull(offset + 97) ? null : cursor.getLong(offset + 97));
        entity.setStatusJsonErrorPerformanceUsuarioDetalheId(cursor.isNull(offset + 98) ? null : cursor.getLong(offset + 98));
        entity.setStatusJsonErrorMetaIndicadorSinteticoUsuarioId(cursor.isNull(offset + 99) ? null : cursor.getLong(offset + 99));
        entity.setStatusJsonErrorPlanoAcaoId(cursor.isNull(offset + 100) ? null : cursor.getLong(offset + 100));
        entity.setStatusJsonErrorCursoId(cursor.isNull(offset + 101) ? null : cursor.getLong(offset + 101));
        entity.setStatusJsonErrorTurmaId(cursor.isNull(offset + 102) ? null : cursor.getLong(offset + 102));
        entity.setStatusJsonErrorAlunoId(cursor.isNull(offset + 103) ? null : cursor.getLong(offset + 103));
        entity.setStatusJsonErrorCheckFuncionalidadeId(cursor.isNull(offset + 104) ? null : cursor.getLong(offset + 104));
        entity.setStatusJsonErrorChamadaId(cursor.isNull(offset + 105) ? null : cursor.getLong(offset + 105));
        entity.setStatusJsonErrorEtapaModuloCursoId(cursor.isNull(offset + 106) ? null : cursor.getLong(offset + 106));
        entity.setStatusJsonErrorPerformanceAlunoId(cursor.isNull(offset + 107) ? null : cursor.getLong(offset + 107));
        entity.setStatusJsonErrorRetornaDataUltimaPesquisaId(cursor.isNull(offset + 108) ? null : cursor.getLong(offset + 108));
        entity.setStatusJsonErrorHistoricoLeadAgendadoId(cursor.isNull(offset + 109) ? null : cursor.getLong(offset + 109));
        entity.setStatusJsonErrorCalculoMetaId(cursor.isNull(offset + 110) ? null : cursor.getLong(offset + 110));
        entity.setStatusJsonErrorProdutoLeadArquivoId(cursor.isNull(offset + 111) ? null : cursor.getLong(offset + 111));
        entity.setStatusJsonErrorMaterialId(cursor.isNull(offset + 112) ? null : cursor.getLong(offset + 112));
        entity.setStatusJsonErrorSolicitacaoMateriallId(cursor.isNull(offset + 113) ? null : cursor.getLong(offset + 113));
        entity.setStatusJsonErrorAvaliacaoStatuslId(cursor.isNull(offset + 114) ? null : cursor.getLong(offset + 114));
        entity.setStatusJsonErrorStatusSolicitacaoMaterialId(cursor.isNull(offset + 115) ? null : cursor.getLong(offset + 115));
        entity.setStatusJsonErrorLocalFacilitiesId(cursor.isNull(offset + 116) ? null : cursor.getLong(offset + 116));
        entity.setStatusJsonErrorLocalFacilitiesFormularioId(cursor.isNull(offset + 117) ? null : cursor.getLong(offset + 117));
        entity.setStatusJsonErrorPerformanceHierarquiaId(cursor.isNull(offset + 118) ? null : cursor.getLong(offset + 118));
        entity.setStatusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId(cursor.isNull(offset + 119) ? null : cursor.getLong(offset + 119));
        entity.setStatusJsonErrorGraficoAvaliacaoAlunoId(cursor.isNull(offset + 120) ? null : cursor.getLong(offset + 120));
        entity.setStatusJsonErrorMetaApuracaoId(cursor.isNull(offset + 121) ? null : cursor.getLong(offset + 121));
        entity.setStatusJsonErrorIndicadorPerformanceAjudaId(cursor.isNull(offset + 122) ? null : cursor.getLong(offset + 122));
        entity.setStatusJsonErrorMetodologiaId(cursor.isNull(offset + 123) ? null : cursor.getLong(offset + 123));
        entity.setStatusJsonErrorTipoTabRepositorioMidiaId(cursor.isNull(offset + 124) ? null : cursor.getLong(offset + 124));
        entity.setStatusJsonErrorRepositorioMidiaId(cursor.isNull(offset + 125) ? null : cursor.getLong(offset + 125));
        entity.setStatusJsonErrorPlanoAulaId(cursor.isNull(offset + 126) ? null : cursor.getLong(offset + 126));
        entity.setStatusJsonErrorMetaClienteId(cursor.isNull(offset + 127) ? null : cursor.getLong(offset + 127));
        entity.setStatusJsonErrorFormularioRealizadoDiaId(cursor.isNull(offset + 128) ? null : cursor.getLong(offset + 128));
        entity.setStatusJsonErrorEtapaModuloCursoGabaritoId(cursor.isNull(offset + 129) ? null : cursor.getLong(offset + 129));
        entity.setStatusJsonErrorUsuarioClienteAgendaEfetividadeId(cursor.isNull(offset + 130) ? null : cursor.getLong(offset + 130));
        entity.setStatusJsonErrorAprovarAgendaJustificativaId(cursor.isNull(offset + 131) ? null : cursor.getLong(offset + 131));
        entity.setStatusJsonErrorstatusJsonAvaliacaoIdealRetornoId(cursor.isNull(offset + 132) ? null : cursor.getLong(offset + 132));
        entity.setStatusJsonErrorMetaId(cursor.isNull(offset + 133) ? null : cursor.getLong(offset + 133));
        entity.setStatusJsonErrorHistoricoUltimoCoachingId(cursor.isNull(offset + 134) ? null : cursor.getLong(offset + 134));
        entity.setStatusJsonErrorEstoqueEpiId(cursor.isNull(offset + 135) ? null : cursor.getLong(offset + 135));
        entity.setStatusJsonErrorFacilitiesCronogramaId(cursor.isNull(offset + 136) ? null : cursor.getLong(offset + 136));
        entity.setStatusJsonErrorMaterialBandeiraId(cursor.isNull(offset + 137) ? null : cursor.getLong(offset + 137));
        entity.setStatusJsonErrorSolicitacaoMaterialRealizadoMesId(cursor.isNull(offset + 138) ? null : cursor.getLong(offset + 138));
        entity.setStatusJsonErrorGrupoProdutoCompletoId(cursor.isNull(offset + 139) ? null : cursor.getLong(offset + 139));
        entity.setStatusJsonErrorFormularioCategoriaId(cursor.isNull(offset + 140) ? null : cursor.getLong(offset + 140));
        entity.setStatusJsonErrorHistoricoUltimoPdvIdealId(cursor.isNull(offset + 141) ? null : cursor.getLong(offset + 141));
        entity.setStatusJsonErrorFilialSubordinadosId(cursor.isNull(offset + 142) ? null : cursor.getLong(offset + 142));
        entity.setStatusJsonErrorQuestionarioRealizadoPeriodoId(cursor.isNull(offset + 143) ? null : cursor.getLong(offset + 143));
        entity.setStatusJsonErrorProdutoImpostoId(cursor.isNull(offset + 144) ? null : cursor.getLong(offset + 144));
        entity.setStatusJsonErrorProdutoPrecoClienteId(cursor.isNull(offset + 145) ? null : cursor.getLong(offset + 145));
        entity.setStatusJsonErrorUsuarioMultiplaEscolhaId(cursor.isNull(offset + 146) ? null : cursor.getLong(offset + 146));
        entity.setStatusJsonErrorContatoEscolaId(cursor.isNull(offset + 147) ? null : cursor.getLong(offset + 147));
        entity.setStatusJsonErrorMetaMatinalDetalhadoId(cursor.isNull(offset + 148) ? null : cursor.getLong(offset + 148));
        entity.setStatusJsonErrorMetaMatinalResumoId(cursor.isNull(offset + 149) ? null : cursor.getLong(offset + 149));
        entity.setStatusJsonErrorVerbaId(cursor.isNull(offset + 150) ? null : cursor.getLong(offset + 150));
        entity.setStatusJsonErrorTabAvaliacaoId(cursor.isNull(offset + 151) ? null : cursor.getLong(offset + 151));
        entity.setStatusJsonErrorEstoqueProdutoPedidoId(cursor.isNull(offset + 152) ? null : cursor.getLong(offset + 152));
        entity.setStatusJsonErrorTabStatusTarefaId(cursor.isNull(offset + 153) ? null : cursor.getLong(offset + 153));
        entity.setStatusJsonErrorDashBoardCronogramaTarefaId(cursor.isNull(offset + 154) ? null : cursor.getLong(offset + 154));
        entity.setStatusJsonErrorImagemRespostaCronogramaId(cursor.isNull(offset + 155) ? null : cursor.getLong(offset + 155));
        entity.setStatusJsonErrorBonusVendasId(cursor.isNull(offset + 156) ? null : cursor.getLong(offset + 156));
        entity.setStatusJsonErrorClienteUsuarioLogadoId(cursor.isNull(offset + 157) ? null : cursor.getLong(offset + 157));
        entity.setStatusJsonErrorFacilitiesCronogramaFormularioId(cursor.isNull(offset + 158) ? null : cursor.getLong(offset + 158));
        entity.setStatusJsonErrorQuestionarioRealizadoId(cursor.isNull(offset + 159) ? null : cursor.getLong(offset + 159));
        entity.setStatusJsonErrorProcessoRetornoId(cursor.isNull(offset + 160) ? null : cursor.getLong(offset + 160));
        entity.setStatusJsonErrorProcessoAtividadeRetornoId(cursor.isNull(offset + 161) ? null : cursor.getLong(offset + 161));
        entity.setStatusJsonErrorAgendaAlunoSportsAppId(cursor.isNull(offset + 162) ? null : cursor.getLong(offset + 162));
        // This is the highest index read, so each row must supply at least offset + 164 columns. A
        // new column belongs after this one, at offset + 164. Inserting it earlier would shift
        // every later index and hand values to the wrong setters without any error.
        entity.setStatusJsonErrorVerificaObrigatoriedadeFormularioId(cursor.isNull(offset + 163) ? null : cursor.getLong(offset + 163));
    }
}
