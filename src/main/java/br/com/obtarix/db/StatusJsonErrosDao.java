package br.com.obtarix.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "STATUS_JSON_ERROS".
 *
 * DAO for StatusJsonErros rows with a Long primary key. The only mapping shown here is the
 * entity-to-parameter one in bindValues, and its fixed column positions are the contract any other
 * statement for this table has to follow.
 *
 * DAO for table {@link StatusJsonErros}.
 *
 * Maps StatusJsonErros rows to and from the database with a Long key. The two readers here rely on
 * the entity's columns sitting side by side in the cursor, starting at a given offset, in the same
 * order as the StatusJsonErros constructor's parameters.
 *
 * DAO for StatusJsonErros entities, keyed by a Long. The key is the id read at offset + 0, which
 * stays nullable here.
 *
 * DAO for StatusJsonErros rows keyed by a Long id. Besides the base CRUD it offers one to-many
 * lookup per parent type, each returning the rows whose foreign-key column equals a given parent
 * id.
 *
 * DAO for StatusJsonErros rows keyed by a Long. Each field below holds one compiled query that
 * loads the errors pointing at one parent type. Each stays null until its resolver method first
 * runs, and is then reused for every later call on this DAO.
 *
 * Lazily built, cached queries that look up status JSON error rows by the id of
 * their related entity, one lookup method per related entity.
 *
 * DAO for domain objects
 *
 * greenDAO data access object for StatusJsonErros rows, keyed by a Long primary key. Each to-many
 * relation gets one lazily built query, cached in the fields below.
 *
 * DAO for StatusJsonErros rows, keyed by a Long id. The nested Properties constants describe the
 * columns to query builders and to the row mapping.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {

    public static final String TABLENAME = "STATUS_JSON_ERROS";

    /**
     * Maps each entity field to its SQL column. The first constructor argument is the ordinal,
     * which greenDAO uses as the column's position when reading cursors and binding statements.
     * Ordinals must stay unique and run 0, 1, 2 with no gaps. Reordering or renumbering shifts
     * every later field onto the wrong column.
     */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key. It is stored in the "_id" column, and
         * that Long is the key type the class declares. The column name strings are the names
         * stored in existing databases, so renaming one without a schema migration leaves old rows
         * unreadable under the new name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mensagem = new Property(1, String.class, "mensagem", false, "MENSAGEM");
        public final static Property Erro = new Property(2, Boolean.class, "erro", false, "ERRO");
        public final static Property TipoErro = new Property(3, Integer.class, "tipoErro", false, "TIPO_ERRO");
        public final static Property StatusJsonLoginId = new Property(4, Long.class, "statusJsonLoginId", false, "STATUS_JSON_LOGIN_ID");
        public final static Property StatusJsonUsuarioLogadoId = new Property(5, Long.class, "statusJsonUsuarioLogadoId", false, "STATUS_JSON_USUARIO_LOGADO_ID");
        public final static Property StatusJsonErrorSuborinadoId = new Property(6, Long.class, "statusJsonErrorSuborinadoId", false, "STATUS_JSON_ERROR_SUBORINADO_ID");
        public final static Property StatusJsonErrorFormularioId = new Property(7, Long.class, "statusJsonErrorFormularioId", false, "STATUS_JSON_ERROR_FORMULARIO_ID");
        public final static Property StatusJsonErrorQuestionarioId = new Property(8, Long.class, "statusJsonErrorQuestionarioId", false, "STATUS_JSON_ERROR_QUESTIONARIO_ID");
        public final static Property StatusJsonErrorQuestionarioCriterioId = new Property(9, Long.class, "statusJsonErrorQuestionarioCriterioId", false, "STATUS_JSON_ERROR_QUESTIONARIO_CRITERIO_ID");
        public final static Property StatusJsonErrorFormularioFluxoId = new Property(10, Long.class, "statusJsonErrorFormularioFluxoId", false, "STATUS_JSON_ERROR_FORMULARIO_FLUXO_ID");
        public final static Property StatusJsonServiceId = new Property(11, Long.class, "statusJsonServiceId", false, "STATUS_JSON_SERVICE_ID");
        public final static Property StatusJsonErrorCanalId = new Property(12, Long.class, "statusJsonErrorCanalId", false, "STATUS_JSON_ERROR_CANAL_ID");
        public final static Property StatusJsonErrorDiretoriaId = new Property(13, Long.class, "statusJsonErrorDiretoriaId", false, "STATUS_JSON_ERROR_DIRETORIA_ID");
        public final static Property StatusJsonErrorFilialId = new Property(14, Long.class, "statusJsonErrorFilialId", false, "STATUS_JSON_ERROR_FILIAL_ID");
        public final static Property StatusJsonErrorRegionalId = new Property(15, Long.class, "statusJsonErrorRegionalId", false, "STATUS_JSON_ERROR_REGIONAL_ID");
        public final static Property StatusJsonErrorUsuarioCanalId = new Property(16, Long.class, "statusJsonErrorUsuarioCanalId", false, "STATUS_JSON_ERROR_USUARIO_CANAL_ID");
        public final static Property StatusJsonErrorUsuarioDiretoriaId = new Property(17, Long.class, "statusJsonErrorUsuarioDiretoriaId", false, "STATUS_JSON_ERROR_USUARIO_DIRETORIA_ID");
        public final static Property StatusJsonErrorUsuarioFilialId = new Property(18, Long.class, "statusJsonErrorUsuarioFilialId", false, "STATUS_JSON_ERROR_USUARIO_FILIAL_ID");
        public final static Property StatusJsonErrorUsuarioRegionalId = new Property(19, Long.class, "statusJsonErrorUsuarioRegionalId", false, "STATUS_JSON_ERROR_USUARIO_REGIONAL_ID");
        public final static Property StatusJsonErrorObjetoProdutoId = new Property(20, Long.class, "statusJsonErrorObjetoProdutoId", false, "STATUS_JSON_ERROR_OBJETO_PRODUTO_ID");
        public final static Property StatusJsonErrorAreaId = new Property(21, Long.class, "statusJsonErrorAreaId", false, "STATUS_JSON_ERROR_AREA_ID");
        public final static Property StatusJsonErrorClienteId = new Property(22, Long.class, "statusJsonErrorClienteId", false, "STATUS_JSON_ERROR_CLIENTE_ID");
        public final static Property StatusJsonErrorCategoriaSubCategoriaId = new Property(23, Long.class, "statusJsonErrorCategoriaSubCategoriaId", false, "STATUS_JSON_ERROR_CATEGORIA_SUB_CATEGORIA_ID");
        public final static Property StatusJsonErrorStatusSubCategoriaMarcaId = new Property(24, Long.class, "statusJsonErrorStatusSubCategoriaMarcaId", false, "STATUS_JSON_ERROR_STATUS_SUB_CATEGORIA_MARCA_ID");
        public final static Property StatusJsonErrorDivulgacaoProdutoId = new Property(25, Long.class, "statusJsonErrorDivulgacaoProdutoId", false, "STATUS_JSON_ERROR_DIVULGACAO_PRODUTO_ID");
        public final static Property StatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId = new Property(26, Long.class, "statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId", false, "STATUS_JSON_ERROR_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO_ID");
        public final static Property StatusJsonErrorUsuarioClienteId = new Property(27, Long.class, "statusJsonErrorUsuarioClienteId", false, "STATUS_JSON_ERROR_USUARIO_CLIENTE_ID");
        public final static Property StatusJsonErrorAvaliacaoRetornoId = new Property(28, Long.class, "statusJsonErrorAvaliacaoRetornoId", false, "STATUS_JSON_ERROR_AVALIACAO_RETORNO_ID");
        public final static Property StatusJsonErrorVersaoAppId = new Property(29, Long.class, "statusJsonErrorVersaoAppId", false, "STATUS_JSON_ERROR_VERSAO_APP_ID");
        public final static Property StatusJsonErrorQuestionarioItemId = new Property(30, Long.class, "statusJsonErrorQuestionarioItemId", false, "STATUS_JSON_ERROR_QUESTIONARIO_ITEM_ID");
        public final static Property StatusJsonErrorUsuarioClienteAgendaId = new Property(31, Long.class, "statusJsonErrorUsuarioClienteAgendaId", false, "STATUS_JSON_ERROR_USUARIO_CLIENTE_AGENDA_ID");
        public final static Property StatusJsonErrorRegraId = new Property(32, Long.class, "statusJsonErrorRegraId", false, "STATUS_JSON_ERROR_REGRA_ID");
        public final static Property StatusJsonErrorSubFuncionalidadeId = new Property(33, Long.class, "statusJsonErrorSubFuncionalidadeId", false, "STATUS_JSON_ERROR_SUB_FUNCIONALIDADE_ID");
        public final static Property StatusJsonErrorHistoricoAvaliacaoId = new Property(34, Long.class, "statusJsonErrorHistoricoAvaliacaoId", false, "STATUS_JSON_ERROR_HISTORICO_AVALIACAO_ID");
        public final static Property StatusJsonErrorMidiaId = new Property(35, Long.class, "statusJsonErrorMidiaId", false, "STATUS_JSON_ERROR_MIDIA_ID");
        public final static Property StatusJsonErrorMinhaLinhaTempoId = new Property(36, Long.class, "statusJsonErrorMinhaLinhaTempoId", false, "STATUS_JSON_ERROR_MINHA_LINHA_TEMPO_ID");
        public final static Property StatusJsonErrorMinhasContribuicoesId = new Property(37, Long.class, "statusJsonErrorMinhasContribuicoesId", false, "STATUS_JSON_ERROR_MINHAS_CONTRIBUICOES_ID");
        public final static Property StatusJsonErrorTabsMidiaId = new Property(38, Long.class, "statusJsonErrorTabsMidiaId", false, "STATUS_JSON_ERROR_TABS_MIDIA_ID");
        public final static Property StatusJsonErrorRankingId = new Property(39, Long.class, "statusJsonErrorRankingId", false, "STATUS_JSON_ERROR_RANKING_ID");
        public final static Property StatusJsonErrorNoticiaId = new Property(40, Long.class, "statusJsonErrorNoticiaId", false, "STATUS_JSON_ERROR_NOTICIA_ID");
        public final static Property StatusJsonErrorDeslocamentoId = new Property(41, Long.class, "statusJsonErrorDeslocamentoId", false, "STATUS_JSON_ERROR_DESLOCAMENTO_ID");
        public final static Property StatusJsonErrorClienteRealizadoSemanaId = new Property(42, Long.class, "statusJsonErrorClienteRealizadoSemanaId", false, "STATUS_JSON_ERROR_CLIENTE_REALIZADO_SEMANA_ID");
        public final static Property StatusJsonErrorLocalizacaoUsuarioId = new Property(43, Long.class, "statusJsonErrorLocalizacaoUsuarioId", false, "STATUS_JSON_ERROR_LOCALIZACAO_USUARIO_ID");
        public final static Property StatusJsonErrorDuvidaFrequenteId = new Property(44, Long.class, "statusJsonErrorDuvidaFrequenteId", false, "STATUS_JSON_ERROR_DUVIDA_FREQUENTE_ID");
        public final static Property StatusJsonErrorChamadoId = new Property(45, Long.class, "statusJsonErrorChamadoId", false, "STATUS_JSON_ERROR_CHAMADO_ID");
        public final static Property StatusJsonErrorIndicadoresUsuarioLogadoId = new Property(46, Long.class, "statusJsonErrorIndicadoresUsuarioLogadoId", false, "STATUS_JSON_ERROR_INDICADORES_USUARIO_LOGADO_ID");
        public final static Property StatusJsonErrorValorId = new Property(47, Long.class, "statusJsonErrorValorId", false, "STATUS_JSON_ERROR_VALOR_ID");
        public final static Property StatusJsonErrorRotaUsuarioId = new Property(48, Long.class, "statusJsonErrorRotaUsuarioId", false, "STATUS_JSON_ERROR_ROTA_USUARIO_ID");
        public final static Property StatusJsonErrorAplicativoEmbarcadoId = new Property(49, Long.class, "statusJsonErrorAplicativoEmbarcadoId", false, "STATUS_JSON_ERROR_APLICATIVO_EMBARCADO_ID");
        public final static Property StatusJsonErrorSegmentoId = new Property(50, Long.class, "statusJsonErrorSegmentoId", false, "STATUS_JSON_ERROR_SEGMENTO_ID");
        public final static Property StatusJsonErrorEstadoId = new Property(51, Long.class, "statusJsonErrorEstadoId", false, "STATUS_JSON_ERROR_ESTADO_ID");
        public final static Property StatusJsonErrorClienteBDObtarixId = new Property(52, Long.class, "statusJsonErrorClienteBDObtarixId", false, "STATUS_JSON_ERROR_CLIENTE_BDNONIO_ID");
        public final static Property StatusJsonErrorFormularioPaiFilhoId = new Property(53, Long.class, "statusJsonErrorFormularioPaiFilhoId", false, "STATUS_JSON_ERROR_FORMULARIO_PAI_FILHO_ID");
        public final static Property StatusJsonErrorPedidoId = new Property(54, Long.class, "statusJsonErrorPedidoId", false, "STATUS_JSON_ERROR_PEDIDO_ID");
        public final static Property StatusJsonErrorDescontoId = new Property(55, Long.class, "statusJsonErrorDescontoId", false, "STATUS_JSON_ERROR_DESCONTO_ID");
        public final static Property StatusJsonErrorTabsPedidoId = new Property(56, Long.class, "statusJsonErrorTabsPedidoId", false, "STATUS_JSON_ERROR_TABS_PEDIDO_ID");
        public final static Property StatusJsonErrorCondicaoPagamentoId = new Property(57, Long.class, "statusJsonErrorCondicaoPagamentoId", false, "STATUS_JSON_ERROR_CONDICAO_PAGAMENTO_ID");
        public final static Property StatusJsonErrorObjetoProdutoPrecoId = new Property(58, Long.class, "statusJsonErrorObjetoProdutoPrecoId", false, "STATUS_JSON_ERROR_OBJETO_PRODUTO_PRECO_ID");
        public final static Property StatusJsonErrorEstoqueId = new Property(59, Long.class, "statusJsonErrorEstoqueId", false, "STATUS_JSON_ERROR_ESTOQUE_ID");
        public final static Property StatusJsonErrorLogisticaId = new Property(60, Long.class, "statusJsonErrorLogisticaId", false, "STATUS_JSON_ERROR_LOGISTICA_ID");
        public final static Property StatusJsonErrorSugestaoPedidoId = new Property(61, Long.class, "statusJsonErrorSugestaoPedidoId", false, "STATUS_JSON_ERROR_SUGESTAO_PEDIDO_ID");
        public final static Property StatusJsonErrorExtratoFinanceiroId = new Property(62, Long.class, "statusJsonErrorExtratoFinanceiroId", false, "STATUS_JSON_ERROR_EXTRATO_FINANCEIRO_ID");
        public final static Property StatusJsonErrorUsuarioChatId = new Property(63, Long.class, "statusJsonErrorUsuarioChatId", false, "STATUS_JSON_ERROR_USUARIO_CHAT_ID");
        public final static Property StatusJsonErrorQuestionarioHierarquiaId = new Property(64, Long.class, "statusJsonErrorQuestionarioHierarquiaId", false, "STATUS_JSON_ERROR_QUESTIONARIO_HIERARQUIA_ID");
        /**
         * The field and column name are kept exactly as written. The string must match the column
         * already created in stored tables, whatever its spelling.
         */
        public final static Property StatusJsonErrorClienteEdicaod = new Property(65, Long.class, "statusJsonErrorClienteEdicaod", false, "STATUS_JSON_ERROR_CLIENTE_EDICAOD");
        public final static Property StatusJsonErrorTipologiaId = new Property(66, Long.class, "statusJsonErrorTipologiaId", false, "STATUS_JSON_ERROR_TIPOLOGIA_ID");
        public final static Property StatusJsonErrorAlertaId = new Property(67, Long.class, "statusJsonErrorAlertaId", false, "STATUS_JSON_ERROR_ALERTA_ID");
        public final static Property StatusJsonErrorAgendaCalendarioId = new Property(68, Long.class, "statusJsonErrorAgendaCalendarioId", false, "STATUS_JSON_ERROR_AGENDA_CALENDARIO_ID");
        public final static Property StatusJsonErrorMetodoEstruturaId = new Property(69, Long.class, "statusJsonErrorMetodoEstruturaId", false, "STATUS_JSON_ERROR_METODO_ESTRUTURA_ID");
        public final static Property StatusJsonErrorTipoAgendaJustificativaId = new Property(70, Long.class, "statusJsonErrorTipoAgendaJustificativaId", false, "STATUS_JSON_ERROR_TIPO_AGENDA_JUSTIFICATIVA_ID");
        public final static Property StatusJsonErrorFormularioItemId = new Property(71, Long.class, "statusJsonErrorFormularioItemId", false, "STATUS_JSON_ERROR_FORMULARIO_ITEM_ID");
        public final static Property StatusJsonErrorAtividadeId = new Property(72, Long.class, "statusJsonErrorAtividadeId", false, "STATUS_JSON_ERROR_ATIVIDADE_ID");
        public final static Property StatusJsonErrorProcessoAtividadeId = new Property(73, Long.class, "statusJsonErrorProcessoAtividadeId", false, "STATUS_JSON_ERROR_PROCESSO_ATIVIDADE_ID");
        public final static Property StatusJsonErrorAtendimentoId = new Property(74, Long.class, "statusJsonErrorAtendimentoId", false, "STATUS_JSON_ERROR_ATENDIMENTO_ID");
        public final static Property StatusJsonErrorPainelEquipeId = new Property(75, Long.class, "statusJsonErrorPainelEquipeId", false, "STATUS_JSON_ERROR_PAINEL_EQUIPE_ID");
        public final static Property StatusJsonErrorPainelEquipeDetalheId = new Property(76, Long.class, "statusJsonErrorPainelEquipeDetalheId", false, "STATUS_JSON_ERROR_PAINEL_EQUIPE_DETALHE_ID");
        public final static Property StatusJsonErrorClienteFormularioId = new Property(77, Long.class, "statusJsonErrorClienteFormularioId", false, "STATUS_JSON_ERROR_CLIENTE_FORMULARIO_ID");
        public final static Property StatusJsonErrorApontamentoSubordinadoId = new Property(78, Long.class, "statusJsonErrorApontamentoSubordinadoId", false, "STATUS_JSON_ERROR_APONTAMENTO_SUBORDINADO_ID");
        public final static Property StatusJsonErrorApontamentoSubordinadosDetalheId = new Property(79, Long.class, "statusJsonErrorApontamentoSubordinadosDetalheId", false, "STATUS_JSON_ERROR_APONTAMENTO_SUBORDINADOS_DETALHE_ID");
        public final static Property StatusJsonErrorTipoDeslocamentoAprovacaoId = new Property(80, Long.class, "statusJsonErrorTipoDeslocamentoAprovacaoId", false, "STATUS_JSON_ERROR_TIPO_DESLOCAMENTO_APROVACAO_ID");

        /**
         * Properties of entity StatusJsonErros.<br/>
         * Can be used for QueryBuilder and for referencing column names.
         */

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

    private Query<StatusJsonErros> statusJsonClienteEdicao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSolicitacaoMaterial_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAvaliacaoStatus_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAvaliacaoIdealRetorno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSegmento_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonEstado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonClienteBDObtarix_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormularioPaiFilho_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDesconto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPedido_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCondicaoPagamento_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonObjetoProdutoPreco_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonEstoque_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLogistica_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSugestaoPedido_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonExtratoFinanceiro_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioChat_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioHierarquia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipologia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAlerta_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAgendaCalendario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetodoEstrutura_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormularioItem_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAtividade_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPerformanceUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPerformanceUsuarioDetalhe_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaIndicadorSinteticoUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCurso_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTurma_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAluno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCheckFuncionalidade_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonChamada_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonEtapaModuloCurso_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPerformanceAluno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRetornaDataUltimaPesquisa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoLeadAgendado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCalculoMeta_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProdutoLeadArquivo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMaterial_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonStatusSolicitacaoMaterial_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLocalFacilities_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLocalFacilitiesFormulario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPerformanceHierarquia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaIndicadorSinteticoUsuarioHierarquia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonGraficoAvaliacaoAluno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaApuracao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonIndicadorPerformanceAjuda_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetodologia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRepositorioMidia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaCliente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormularioRealizadoDia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonEtapaModuloCursoGabarito_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioClienteAgendaEfetividade_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAprovarAgendaJustificativa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMeta_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoUltimoCoaching_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonEstoqueEpi_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFacilitiesCronograma_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMaterialBandeira_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSolicitacaoMaterialRealizadoMes_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTabsPedido_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoAgendaJustificativa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoOrigemLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPlanoAcao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoTabRepositorioMidia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPlanoAula_StatusJsonErrosListQuery;

    public StatusJsonErrosDao(DaoConfig config) {
        super(config);
    }

    public StatusJsonErrosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name, giving CREATE
        // TABLE IF NOT EXISTS "STATUS_JSON_ERROS". With ifNotExists false, the statement fails
        // when the table already exists, so pass false only when the table is known to be absent.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats "_id" INTEGER PRIMARY KEY as the rowid, so inserting a null id gives the
        // row a new key. Every other column is nullable, with no NOT NULL, default or foreign key,
        // so SQLite never checks that the ID columns point at existing rows. With IF NOT EXISTS,
        // an existing table is left as it is, so adding, removing or renaming a column here
        // reaches only newly created databases. Column names are double-quoted and must be kept
        // exactly as written, odd spellings included, because any SQL that names a column must
        // match it character for character.
        db.execSQL("CREATE TABLE " + constraint + "\"STATUS_JSON_ERROS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"MENSAGEM\" TEXT," +
                "\"ERRO\" INTEGER," +
                "\"TIPO_ERRO\" INTEGER," +
                "\"STATUS_JSON_LOGIN_ID\" INTEGER," +
                "\"STATUS_JSON_USUARIO_LOGADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SUBORINADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_CRITERIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_FLUXO_ID\" INTEGER," +
                "\"STATUS_JSON_SERVICE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CANAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIRETORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FILIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_REGIONAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CANAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_DIRETORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_FILIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_REGIONAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_OBJETO_PRODUTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AREA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CATEGORIA_SUB_CATEGORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_STATUS_SUB_CATEGORIA_MARCA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIVULGACAO_PRODUTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIVULGACAO_PRODUTO_TIPO_DIVULGACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AVALIACAO_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VERSAO_APP_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_ITEM_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CLIENTE_AGENDA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_REGRA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SUB_FUNCIONALIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_AVALIACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MINHA_LINHA_TEMPO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MINHAS_CONTRIBUICOES_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TABS_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_RANKING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_NOTICIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DESLOCAMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_REALIZADO_SEMANA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOCALIZACAO_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DUVIDA_FREQUENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CHAMADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_INDICADORES_USUARIO_LOGADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VALOR_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ROTA_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APLICATIVO_EMBARCADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SEGMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_BDNONIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_PAI_FILHO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DESCONTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TABS_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CONDICAO_PAGAMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_OBJETO_PRODUTO_PRECO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTOQUE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOGISTICA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SUGESTAO_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_EXTRATO_FINANCEIRO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CHAT_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_HIERARQUIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_EDICAOD\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPOLOGIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ALERTA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AGENDA_CALENDARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_METODO_ESTRUTURA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_AGENDA_JUSTIFICATIVA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_ITEM_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ATIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PROCESSO_ATIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ATENDIMENTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PAINEL_EQUIPE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PAINEL_EQUIPE_DETALHE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APONTAMENTO_SUBORDINADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APONTAMENTO_SUBORDINADOS_DETALHE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_DESLOCAMENTO_APROVACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CONTROLE_HORA_USUARIO_ATIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HUMOR_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HUMOR_HISTORICO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFIL_RANKING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_ROTA_JUSTIFICATIVA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_NIVEL_GAME_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DETALHE_RANKING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DIA_AGENDA_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_RELATORIO_META_INDICADOR_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LEAD_PRODUTO_INTERESSE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_ATIVIDADE_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_FASE_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_ORIGEM_LEAD_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_USUARIO_DETALHE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_INDICADOR_SINTETICO_USUARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PLANO_ACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CURSO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TURMA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ALUNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CHECK_FUNCIONALIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CHAMADA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ETAPA_MODULO_CURSO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_ALUNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_RETORNA_DATA_ULTIMA_PESQUISA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_LEAD_AGENDADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CALCULO_META_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_LEAD_ARQUIVO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MATERIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SOLICITACAO_MATERIALL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AVALIACAO_STATUSL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_STATUS_SOLICITACAO_MATERIAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOCAL_FACILITIES_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_LOCAL_FACILITIES_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PERFORMANCE_HIERARQUIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_INDICADOR_SINTETICO_USUARIO_HIERARQUIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_GRAFICO_AVALIACAO_ALUNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_APURACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_INDICADOR_PERFORMANCE_AJUDA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_METODOLOGIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TIPO_TAB_REPOSITORIO_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_REPOSITORIO_MIDIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PLANO_AULA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_REALIZADO_DIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ETAPA_MODULO_CURSO_GABARITO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_CLIENTE_AGENDA_EFETIVIDADE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_APROVAR_AGENDA_JUSTIFICATIVA_ID\" INTEGER," +
                "\"STATUS_JSON_ERRORSTATUS_JSON_AVALIACAO_IDEAL_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_ULTIMO_COACHING_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTOQUE_EPI_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FACILITIES_CRONOGRAMA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_MATERIAL_BANDEIRA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_SOLICITACAO_MATERIAL_REALIZADO_MES_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_GRUPO_PRODUTO_COMPLETO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FORMULARIO_CATEGORIA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_HISTORICO_ULTIMO_PDV_IDEAL_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FILIAL_SUBORDINADOS_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_REALIZADO_PERIODO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_IMPOSTO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PRODUTO_PRECO_CLIENTE_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_USUARIO_MULTIPLA_ESCOLHA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CONTATO_ESCOLA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_MATINAL_DETALHADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_META_MATINAL_RESUMO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VERBA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TAB_AVALIACAO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_ESTOQUE_PRODUTO_PEDIDO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_TAB_STATUS_TAREFA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_DASH_BOARD_CRONOGRAMA_TAREFA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_IMAGEM_RESPOSTA_CRONOGRAMA_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_BONUS_VENDAS_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_CLIENTE_USUARIO_LOGADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_FACILITIES_CRONOGRAMA_FORMULARIO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_QUESTIONARIO_REALIZADO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PROCESSO_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_PROCESSO_ATIVIDADE_RETORNO_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_AGENDA_ALUNO_SPORTS_APP_ID\" INTEGER," +
                "\"STATUS_JSON_ERROR_VERIFICA_OBRIGATORIEDADE_FORMULARIO_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is quoted the same way as in createTable and must stay identical, or the
        // drop targets a different table from the one that was created. With ifExists false,
        // SQLite raises an error when the table is absent. With true, a missing table is a quiet
        // no-op. Either way, dropping removes every stored row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATUS_JSON_ERROS\"";
        // This runs at once on the given database and opens no transaction of its own. A caller
        // that pairs dropTable with createTable and needs both to succeed or fail together must
        // wrap the calls in its own transaction.
        db.execSQL(sql);
    }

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

    /**
     * Copies one entity into the reused insert statement, one parameter per column. SQLite numbers
     * parameters from 1, and each number here must equal the position of its column in the
     * statement's column list. Nearly every column takes a long, so a value bound at the wrong
     * number is stored in a neighbouring column with no error at all. Android's statement throws
     * IllegalArgumentException for index 0 or for a number above the statement's parameter count.
     * An extra or miscounted block therefore shows up only at run time, never at compile time.
     */
    @Override 
    protected final void bindValues(SQLiteStatement stmt, StatusJsonErros entity) {
        // The same compiled statement is bound again for each entity, and null fields below are
        // skipped rather than bound. Without this reset, a parameter left over from the previous
        // entity would survive, so a field that is null now would be written with the last
        // entity's value. After clearing, every parameter reads as NULL until it is bound, which
        // is exactly what a skipped field needs. This call has to stay ahead of all the binds;
        // moved anywhere lower it would wipe the values already bound.
        stmt.clearBindings();
 
        // A null id is simply not bound, so the id column receives NULL. Whether the database then
        // picks a value depends on how that column is declared, not on anything in this method.
        Long id = entity.getId();
        // Every field here is a boxed type, so this test has to come first. Passing a null Long to
        // bindLong unboxes it and throws NullPointerException. The same guard protects every block
        // below.
        if (id != null) {
            // When an id is present it is written as given, not chosen by the database. A plain
            // insert with an id that already exists then fails on the primary key. The
            // insert-or-replace path, which binds through this same method, replaces the existing
            // row instead.
            stmt.bindLong(1, id);
        }
 
        // Only a null reference leaves the message column NULL. Any non-null String is stored as
        // text, whatever its length.
        String mensagem = entity.getMensagem();
        if (mensagem != null) {
            stmt.bindString(2, mensagem);
        }
 
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1, false
        // becomes 0, and null stays NULL. Code that reads this column has to handle three states,
        // not two.
        Boolean erro = entity.getErro();
        if (erro != null) {
            // The unboxing in this conditional relies on the null check just above; without it, a
            // null flag would throw here instead of being skipped.
            stmt.bindLong(3, erro ? 1L: 0L);
        }
 
        // The Integer widens to long without any change of value, so a negative code such as -3 is
        // stored as -3.
        Integer tipoErro = entity.getTipoErro();
        if (tipoErro != null) {
            stmt.bindLong(4, tipoErro);
        }
 
        // From here to the end every block has the same shape: read one nullable Long, and bind it
        // only when present, at the next index. The indices run from 5 to 164 with no gaps and no
        // repeats. The getter names carry no index, so inserting, removing or moving a block means
        // renumbering every block after it by hand.
        Long statusJsonLoginId = entity.getStatusJsonLoginId();
        if (statusJsonLoginId != null) {
            // A Long always fits SQLite's 64-bit signed INTEGER, so these values are stored
            // without truncation. For example, 9223372036854775807 is read back unchanged.
            stmt.bindLong(5, statusJsonLoginId);
        }
 
        // The getters are read in column order only so that each block's index can be checked by
        // counting. The stored row depends on the index alone, not on the order of the calls. For
        // example, take an entity with only mensagem set, erro false and statusJsonLoginId 7. It
        // ends up with parameter 2 as text, 3 as 0 and 5 as 7, while 1, 4 and 6 through 164 are
        // NULL.
        Long statusJsonUsuarioLogadoId = entity.getStatusJsonUsuarioLogadoId();
        if (statusJsonUsuarioLogadoId != null) {
            stmt.bindLong(6, statusJsonUsuarioLogadoId);
        }
 
        // Each link is bound on its own, with no check against the others. One entity may carry
        // none, one or all of these ids, and each present one is written to its own column. This
        // method never enforces that only one link is set.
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
 
        Long statusJsonErrorMetaIndicadorSinteticoUsuarioId = entity.getStatusJsonErrorMetaIndicadorSinteticoUsuarioId();
        if (statusJsonErrorMetaIndicadorSinteticoUsuarioId != null) {
            // This block is parameter 100. When verifying an index further down, counting from
            // here is shorter than counting from the top, and each following block adds exactly
            // one.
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

        Long statusJsonErrorstatusJsonAvaliacaoIdealRetornoId = entity.getStatusJsonErrorstatusJsonAvaliacaoIdealRetornoId();
        if (statusJsonErrorstatusJsonAvaliacaoIdealRetornoId != null) {
            stmt.bindLong(133, statusJsonErrorstatusJsonAvaliacaoIdealRetornoId);
        }

        // Parameter 134. From here on, some blocks are not separated by blank lines. Spacing has
        // no effect; only the index inside each block decides where the value lands.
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
        if (statusJsonErrorFacilitiesCronogramaId != null){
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
        // Last parameter, 164, so the statement has to declare exactly as many columns. greenDAO's
        // update path binds the values through this same method. It then binds the primary key at
        // the index right after the last column, which is 165 here, for its WHERE clause. A new
        // column added after this block takes index 165 and moves that key index to 166. The
        // number of columns known to the DAO and the highest index bound here therefore have to
        // grow together. Otherwise, updates match on the wrong parameter, or fail when binding the
        // key past the end of the statement.
        Long statusJsonErrorVerificaObrigatoriedadeFormularioId = entity.getStatusJsonErrorVerificaObrigatoriedadeFormularioId();
        if (statusJsonErrorVerificaObrigatoriedadeFormularioId != null) {
            stmt.bindLong(164, statusJsonErrorVerificaObrigatoriedadeFormularioId);
        }
    }

    /**
     * Reads only the primary key, which must come from the same column that readEntity passes as
     * the first constructor argument. If the key column moves, both methods have to change
     * together.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null, so it does not turn into 0. An entity not yet
        // stored then stays distinct from one whose key really is 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds one StatusJsonErros from 164 consecutive columns, from offset + 0 to offset + 163.
     * The offset lets the entity's columns start anywhere in a wider cursor row. For example, with
     * offset 5 the key is read from column 5 and the last field from column 168, so a following
     * block of columns would begin at offset + 164.
     */
    @Override
    public StatusJsonErros readEntity(Cursor cursor, int offset) {
        // Argument order is the only link between columns and fields, since no column names are
        // used. Inserting, removing or reordering a column shifts every later index and silently
        // fills the wrong fields without any error. The column types run as follows. Column 0 is
        // the Long key, as in readKey. Column 1 is a String. Column 2 is a Boolean stored as a
        // short, so any nonzero value such as 1 or -1 gives true and only 0 gives false. Column 3
        // is an Integer, and columns 4 through 163 are all Long. Every argument is guarded by
        // isNull, so a NULL column reaches the constructor as null rather than as 0, false or an
        // empty value. The constructor therefore has to accept null for each of the 164
        // parameters. The cursor must also have at least offset + 164 columns, or reading the
        // trailing indices fails.
        StatusJsonErros entity = new StatusJsonErros(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0,
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25),
                cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27),
                cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28),
                cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29),
                cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30),
                cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31),
                cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32),
                cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33),
                cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34),
                cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35),
                cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36),
                cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37),
                cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38),
                cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39),
                cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40),
                cursor.isNull(offset + 41) ? null : cursor.getLong(offset + 41),
                cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42),
                cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43),
                cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44),
                cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45),
                cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46),
                cursor.isNull(offset + 47) ? null : cursor.getLong(offset + 47),
                cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48),
                cursor.isNull(offset + 49) ? null : cursor.getLong(offset + 49),
                cursor.isNull(offset + 50) ? null : cursor.getLong(offset + 50),
                cursor.isNull(offset + 51) ? null : cursor.getLong(offset + 51),
                cursor.isNull(offset + 52) ? null : cursor.getLong(offset + 52),
                cursor.isNull(offset + 53) ? null : cursor.getLong(offset + 53),
                cursor.isNull(offset + 54) ? null : cursor.getLong(offset + 54),
                cursor.isNull(offset + 55) ? null : cursor.getLong(offset + 55),
                cursor.isNull(offset + 56) ? null : cursor.getLong(offset + 56),
                cursor.isNull(offset + 57) ? null : cursor.getLong(offset + 57),
                cursor.isNull(offset + 58) ? null : cursor.getLong(offset + 58),
                cursor.isNull(offset + 59) ? null : cursor.getLong(offset + 59),
                cursor.isNull(offset + 60) ? null : cursor.getLong(offset + 60),
                cursor.isNull(offset + 61) ? null : cursor.getLong(offset + 61),
                cursor.isNull(offset + 62) ? null : cursor.getLong(offset + 62),
                cursor.isNull(offset + 63) ? null : cursor.getLong(offset + 63),
                cursor.isNull(offset + 64) ? null : cursor.getLong(offset + 64),
                cursor.isNull(offset + 65) ? null : cursor.getLong(offset + 65),
                cursor.isNull(offset + 66) ? null : cursor.getLong(offset + 66),
                cursor.isNull(offset + 67) ? null : cursor.getLong(offset + 67),
                cursor.isNull(offset + 68) ? null : cursor.getLong(offset + 68),
                cursor.isNull(offset + 69) ? null : cursor.getLong(offset + 69),
                cursor.isNull(offset + 70) ? null : cursor.getLong(offset + 70),
                cursor.isNull(offset + 71) ? null : cursor.getLong(offset + 71),
                cursor.isNull(offset + 72) ? null : cursor.getLong(offset + 72),
                cursor.isNull(offset + 73) ? null : cursor.getLong(offset + 73),
                cursor.isNull(offset + 74) ? null : cursor.getLong(offset + 74),
                cursor.isNull(offset + 75) ? null : cursor.getLong(offset + 75),
                cursor.isNull(offset + 76) ? null : cursor.getLong(offset + 76),
                cursor.isNull(offset + 77) ? null : cursor.getLong(offset + 77),
                cursor.isNull(offset + 78) ? null : cursor.getLong(offset + 78),
                cursor.isNull(offset + 79) ? null : cursor.getLong(offset + 79),
                cursor.isNull(offset + 80) ? null : cursor.getLong(offset + 80),
                cursor.isNull(offset + 81) ? null : cursor.getLong(offset + 81),
                cursor.isNull(offset + 82) ? null : cursor.getLong(offset + 82),
                cursor.isNull(offset + 83) ? null : cursor.getLong(offset + 83),
                cursor.isNull(offset + 84) ? null : cursor.getLong(offset + 84),
                cursor.isNull(offset + 85) ? null : cursor.getLong(offset + 85),
                cursor.isNull(offset + 86) ? null : cursor.getLong(offset + 86),
                cursor.isNull(offset + 87) ? null : cursor.getLong(offset + 87),
                cursor.isNull(offset + 88) ? null : cursor.getLong(offset + 88),
                cursor.isNull(offset + 89) ? null : cursor.getLong(offset + 89),
                cursor.isNull(offset + 90) ? null : cursor.getLong(offset + 90),
                cursor.isNull(offset + 91) ? null : cursor.getLong(offset + 91),
                cursor.isNull(offset + 92) ? null : cursor.getLong(offset + 92),
                cursor.isNull(offset + 93) ? null : cursor.getLong(offset + 93),
                cursor.isNull(offset + 94) ? null : cursor.getLong(offset + 94),
                cursor.isNull(offset + 95) ? null : cursor.getLong(offset + 95),
                cursor.isNull(offset + 96) ? null : cursor.getLong(offset + 96),
                cursor.isNull(offset + 97) ? null : cursor.getLong(offset + 97),
                cursor.isNull(offset + 98) ? null : cursor.getLong(offset + 98),
                cursor.isNull(offset + 99) ? null : cursor.getLong(offset + 99),
                cursor.isNull(offset + 100) ? null : cursor.getLong(offset + 100),
                cursor.isNull(offset + 101) ? null : cursor.getLong(offset + 101),
                cursor.isNull(offset + 102) ? null : cursor.getLong(offset + 102),
                cursor.isNull(offset + 103) ? null : cursor.getLong(offset + 103),
                cursor.isNull(offset + 104) ? null : cursor.getLong(offset + 104),
                cursor.isNull(offset + 105) ? null : cursor.getLong(offset + 105),
                cursor.isNull(offset + 106) ? null : cursor.getLong(offset + 106),
                cursor.isNull(offset + 107) ? null : cursor.getLong(offset + 107),
                cursor.isNull(offset + 108) ? null : cursor.getLong(offset + 108),
                cursor.isNull(offset + 109) ? null : cursor.getLong(offset + 109),
                cursor.isNull(offset + 110) ? null : cursor.getLong(offset + 110),
                cursor.isNull(offset + 111) ? null : cursor.getLong(offset + 111),
                cursor.isNull(offset + 112) ? null : cursor.getLong(offset + 112),
                cursor.isNull(offset + 113) ? null : cursor.getLong(offset + 113),
                cursor.isNull(offset + 114) ? null : cursor.getLong(offset + 114),
                cursor.isNull(offset + 115) ? null : cursor.getLong(offset + 115),
                cursor.isNull(offset + 116) ? null : cursor.getLong(offset + 116),
                cursor.isNull(offset + 117) ? null : cursor.getLong(offset + 117),
                cursor.isNull(offset + 118) ? null : cursor.getLong(offset + 118),
                cursor.isNull(offset + 119) ? null : cursor.getLong(offset + 119),
                cursor.isNull(offset + 120) ? null : cursor.getLong(offset + 120),
                cursor.isNull(offset + 121) ? null : cursor.getLong(offset + 121),
                cursor.isNull(offset + 122) ? null : cursor.getLong(offset + 122),
                cursor.isNull(offset + 123) ? null : cursor.getLong(offset + 123),
                cursor.isNull(offset + 124) ? null : cursor.getLong(offset + 124),
                cursor.isNull(offset + 125) ? null : cursor.getLong(offset + 125),
                cursor.isNull(offset + 126) ? null : cursor.getLong(offset + 126),
                cursor.isNull(offset + 127) ? null : cursor.getLong(offset + 127),
                cursor.isNull(offset + 128) ? null : cursor.getLong(offset + 128),
                cursor.isNull(offset + 129) ? null : cursor.getLong(offset + 129),
                cursor.isNull(offset + 130) ? null : cursor.getLong(offset + 130),
                cursor.isNull(offset + 131) ? null : cursor.getLong(offset + 131),
                cursor.isNull(offset + 132) ? null : cursor.getLong(offset + 132),
                cursor.isNull(offset + 133) ? null : cursor.getLong(offset + 133),
                cursor.isNull(offset + 134) ? null : cursor.getLong(offset + 134),
                cursor.isNull(offset + 135) ? null : cursor.getLong(offset + 135),
                cursor.isNull(offset + 136) ? null : cursor.getLong(offset + 136),
                cursor.isNull(offset + 137) ? null : cursor.getLong(offset + 137),
                cursor.isNull(offset + 138) ? null : cursor.getLong(offset + 138),
                cursor.isNull(offset + 139) ? null : cursor.getLong(offset + 139),
                cursor.isNull(offset + 140) ? null : cursor.getLong(offset + 140),
                cursor.isNull(offset + 141) ? null : cursor.getLong(offset + 141),
                cursor.isNull(offset + 142) ? null : cursor.getLong(offset + 142),
                cursor.isNull(offset + 143) ? null : cursor.getLong(offset + 143),
                cursor.isNull(offset + 144) ? null : cursor.getLong(offset + 144),
                cursor.isNull(offset + 145) ? null : cursor.getLong(offset + 145),
                cursor.isNull(offset + 146) ? null : cursor.getLong(offset + 146),
                cursor.isNull(offset + 147) ? null : cursor.getLong(offset + 147),
                cursor.isNull(offset + 148) ? null : cursor.getLong(offset + 148),
                cursor.isNull(offset + 149) ? null : cursor.getLong(offset + 149),
                cursor.isNull(offset + 150) ? null : cursor.getLong(offset + 150),
                cursor.isNull(offset + 151) ? null : cursor.getLong(offset + 151),
                cursor.isNull(offset + 152) ? null : cursor.getLong(offset + 152),
                cursor.isNull(offset + 153) ? null : cursor.getLong(offset + 153),
                cursor.isNull(offset + 154) ? null : cursor.getLong(offset + 154),
                cursor.isNull(offset + 155) ? null : cursor.getLong(offset + 155),
                cursor.isNull(offset + 156) ? null : cursor.getLong(offset + 156),
                cursor.isNull(offset + 157) ? null : cursor.getLong(offset + 157),
                cursor.isNull(offset + 158) ? null : cursor.getLong(offset + 158),
                cursor.isNull(offset + 159) ? null : cursor.getLong(offset + 159),
                cursor.isNull(offset + 160) ? null : cursor.getLong(offset + 160),
                cursor.isNull(offset + 161) ? null : cursor.getLong(offset + 161),
                cursor.isNull(offset + 162) ? null : cursor.getLong(offset + 162),
                cursor.isNull(offset + 163) ? null : cursor.getLong(offset + 163)
        );
        // The entity is returned as a new object on every call, and nothing here caches it or ties
        // it to a session.
        return entity;
    }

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

    /**
     * One cached query per to-many lookup. Each stays null until its method first runs, is built
     * once under the lock on this DAO, and is reused afterwards. Only the matching method reads or
     * writes it.
     */
    private Query<StatusJsonErros> statusJsonArea_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCanal_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonCliente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDiretoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDivulgacaoProduto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFilial_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormularioFluxo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormulario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLogin_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonObjetoProduto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioCriterio_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRegional_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonService_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSubCategoriaMarca_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioCanal_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioDiretoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioFilial_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioLogado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioRegional_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioSubordinado_StatusJsonErrosListQuery;

    /**
     * After an insert, the row id is written back into the entity, so hasKey turns true and later
     * updates or deletes reach the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(StatusJsonErros entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(StatusJsonErros entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity. A null id means the entity has not been
     * inserted yet.
     */
    @Override
    public boolean hasKey(StatusJsonErros entity) {
        return entity.getId() != null;
    }

    /**
     * Loaded entities may be changed and written back through update.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship keyed by StatusJsonLoginId. */
    public List<StatusJsonErros> _queryStatusJsonLogin_StatusJsonErrosList(Long statusJsonLoginId) {
        synchronized (this) {
            // Double use of the lock: it keeps two threads from building this query at the same
            // time, and it publishes the built instance to threads that call later. Only building
            // is locked; running the query happens outside the lock.
            if (statusJsonLogin_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The null here is only a placeholder. The builder creates a single bound
                // parameter at index 0, and every call fills it in before running.
                queryBuilder.where(Properties.StatusJsonLoginId.eq(null));
                statusJsonLogin_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The shared query may not be bound from several threads at once. forCurrentThread gives
        // this thread its own instance, so binding below cannot change another thread's results.
        Query<StatusJsonErros> query = statusJsonLogin_StatusJsonErrosListQuery.forCurrentThread();
        // Index 0 is the only parameter, from the single where condition above. If a condition is
        // added before it, this index must change too. A null id compares the column with SQL
        // NULL, which never matches, so the result is an empty list rather than the rows whose key
        // is null.
        query.setParameter(0, statusJsonLoginId);
        // Runs the query on every call and returns a fresh list. An id with no matching rows gives
        // an empty list, not null.
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonUsuarioLogadoId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioLogado_StatusJsonErrosList(Long statusJsonUsuarioLogadoId) {
        synchronized (this) {
            // Same lazy build and per-thread binding as the StatusJsonLoginId lookup, filtered on
            // StatusJsonUsuarioLogadoId.
            if (statusJsonUsuarioLogado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonUsuarioLogadoId.eq(null));
                statusJsonUsuarioLogado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioLogado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonUsuarioLogadoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorSuborinadoId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioSubordinado_StatusJsonErrosList(Long statusJsonErrorSuborinadoId) {
        synchronized (this) {
            // The field is named after UsuarioSubordinado, but the filter is on
            // StatusJsonErrorSuborinadoId. Renaming either one does not change the other.
            if (statusJsonUsuarioSubordinado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSuborinadoId.eq(null));
                statusJsonUsuarioSubordinado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioSubordinado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSuborinadoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorFormularioId. */
    public List<StatusJsonErros> _queryStatusJsonFormulario_StatusJsonErrosList(Long statusJsonErrorFormularioId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorFormularioId. A null id returns an empty
            // list.
            if (statusJsonFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioId.eq(null));
                statusJsonFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormulario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorQuestionarioId. */
    public List<StatusJsonErros> _queryStatusJsonQuestionario_StatusJsonErrosList(Long statusJsonErrorQuestionarioId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorQuestionarioId.
            if (statusJsonQuestionario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioId.eq(null));
                statusJsonQuestionario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorQuestionarioCriterioId. */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioCriterio_StatusJsonErrosList(Long statusJsonErrorQuestionarioCriterioId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorQuestionarioCriterioId.
            if (statusJsonQuestionarioCriterio_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioCriterioId.eq(null));
                statusJsonQuestionarioCriterio_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioCriterio_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioCriterioId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorFormularioFluxoId. */
    public List<StatusJsonErros> _queryStatusJsonFormularioFluxo_StatusJsonErrosList(Long statusJsonErrorFormularioFluxoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorFormularioFluxoId.
            if (statusJsonFormularioFluxo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioFluxoId.eq(null));
                statusJsonFormularioFluxo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormularioFluxo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioFluxoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonServiceId. */
    public List<StatusJsonErros> _queryStatusJsonService_StatusJsonErrosList(Long statusJsonServiceId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonServiceId. Unlike most lookups here, this
            // property name has no StatusJsonError prefix.
            if (statusJsonService_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonServiceId.eq(null));
                statusJsonService_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonService_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonServiceId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorCanalId. */
    public List<StatusJsonErros> _queryStatusJsonCanal_StatusJsonErrosList(Long statusJsonErrorCanalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorCanalId.
            if (statusJsonCanal_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCanalId.eq(null));
                statusJsonCanal_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCanal_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCanalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorDiretoriaId. */
    public List<StatusJsonErros> _queryStatusJsonDiretoria_StatusJsonErrosList(Long statusJsonErrorDiretoriaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorDiretoriaId.
            if (statusJsonDiretoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDiretoriaId.eq(null));
                statusJsonDiretoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDiretoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDiretoriaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorFilialId. */
    public List<StatusJsonErros> _queryStatusJsonFilial_StatusJsonErrosList(Long statusJsonErrorFilialId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorFilialId.
            if (statusJsonFilial_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFilialId.eq(null));
                statusJsonFilial_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFilial_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFilialId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorRegionalId. */
    public List<StatusJsonErros> _queryStatusJsonRegional_StatusJsonErrosList(Long statusJsonErrorRegionalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorRegionalId.
            if (statusJsonRegional_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRegionalId.eq(null));
                statusJsonRegional_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRegional_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRegionalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioCanalId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioCanal_StatusJsonErrosList(Long statusJsonErrorUsuarioCanalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioCanalId. This is kept apart from the
            // Canal lookup, which uses its own column and its own cached query.
            if (statusJsonUsuarioCanal_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioCanalId.eq(null));
                statusJsonUsuarioCanal_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioCanal_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioCanalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioDiretoriaId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioDiretoria_StatusJsonErrosList(Long statusJsonErrorUsuarioDiretoriaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioDiretoriaId, separate from the
            // Diretoria lookup.
            if (statusJsonUsuarioDiretoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioDiretoriaId.eq(null));
                statusJsonUsuarioDiretoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioDiretoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioDiretoriaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioFilialId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioFilial_StatusJsonErrosList(Long statusJsonErrorUsuarioFilialId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioFilialId, separate from the Filial
            // lookup.
            if (statusJsonUsuarioFilial_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioFilialId.eq(null));
                statusJsonUsuarioFilial_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioFilial_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioFilialId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorUsuarioRegionalId. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioRegional_StatusJsonErrosList(Long statusJsonErrorUsuarioRegionalId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorUsuarioRegionalId, separate from the
            // Regional lookup.
            if (statusJsonUsuarioRegional_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioRegionalId.eq(null));
                statusJsonUsuarioRegional_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioRegional_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioRegionalId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorObjetoProdutoId. */
    public List<StatusJsonErros> _queryStatusJsonObjetoProduto_StatusJsonErrosList(Long statusJsonErrorObjetoProdutoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorObjetoProdutoId.
            if (statusJsonObjetoProduto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorObjetoProdutoId.eq(null));
                statusJsonObjetoProduto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonObjetoProduto_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorObjetoProdutoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorAreaId. */
    public List<StatusJsonErros> _queryStatusJsonArea_StatusJsonErrosList(Long statusJsonErrorAreaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorAreaId.
            if (statusJsonArea_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAreaId.eq(null));
                statusJsonArea_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonArea_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAreaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorClienteId. */
    public List<StatusJsonErros> _queryStatusJsonCliente_StatusJsonErrosList(Long statusJsonErrorClienteId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorClienteId.
            if (statusJsonCliente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteId.eq(null));
                statusJsonCliente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCliente_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorCategoriaSubCategoriaId. */
    public List<StatusJsonErros> _queryStatusJsonCategoriaSubCategoria_StatusJsonErrosList(Long statusJsonErrorCategoriaSubCategoriaId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorCategoriaSubCategoriaId.
            if (statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCategoriaSubCategoriaId.eq(null));
                statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCategoriaSubCategoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCategoriaSubCategoriaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorStatusSubCategoriaMarcaId. */
    public List<StatusJsonErros> _queryStatusJsonSubCategoriaMarca_StatusJsonErrosList(Long statusJsonErrorStatusSubCategoriaMarcaId) {
        synchronized (this) {
            // The field is named after SubCategoriaMarca, but the filter is on
            // StatusJsonErrorStatusSubCategoriaMarcaId, which has an extra Status in the name.
            // Renaming either one does not change the other.
            if (statusJsonSubCategoriaMarca_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorStatusSubCategoriaMarcaId.eq(null));
                statusJsonSubCategoriaMarca_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSubCategoriaMarca_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorStatusSubCategoriaMarcaId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorDivulgacaoProdutoId. */
    public List<StatusJsonErros> _queryStatusJsonDivulgacaoProduto_StatusJsonErrosList(Long statusJsonErrorDivulgacaoProdutoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorDivulgacaoProdutoId. This is separate from
            // the TipoDivulgacao lookup below, although the names share a prefix.
            if (statusJsonDivulgacaoProduto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDivulgacaoProdutoId.eq(null));
                statusJsonDivulgacaoProduto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDivulgacaoProduto_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDivulgacaoProdutoId);
        return query.list();
    }

    /** Internal query to resolve the to-many relationship keyed by StatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId. */
    public List<StatusJsonErros> _queryStatusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosList(Long statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId) {
        synchronized (this) {
            // Same pattern, filtered on StatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId.
            if (statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDivulgacaoProdutoTipoDivulgacaoId.eq(null));
                statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDivulgacaoProdutoTipoDivulgacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDivulgacaoProdutoTipoDivulgacaoId);
        return query.list();
    }

    private Query<StatusJsonErros> statusJsonUsuarioCliente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonVersaoApp_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioItem_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRegra_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonSubFuncionalidade_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMidia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMinhasContribuicoes_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTabsMidia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRanking_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonNoticia_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDeslocamento_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDuvidaFrequente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonChamado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonValor_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRotasUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery;

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of UsuarioCliente. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioCliente_StatusJsonErrosList(Long statusJsonErrorUsuarioClienteId) {
        // The lock covers only the null check and the build. Two threads calling at once therefore
        // cannot both build the query and overwrite each other's result. After the first call this
        // block only reads the field.
        synchronized (this) {
            if (statusJsonUsuarioCliente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // eq(null) only reserves a bind slot; the value given here is a placeholder. The
                // real parent id is bound at parameter index 0 on every call, so adding another
                // condition ahead of this one would shift that index.
                queryBuilder.where(Properties.StatusJsonErrorUsuarioClienteId.eq(null));
                statusJsonUsuarioCliente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The cached query is shared, so its parameters are never set on it directly.
        // forCurrentThread returns this thread's own instance, and setting the id there cannot
        // leak into a lookup running on another thread.
        Query<StatusJsonErros> query = statusJsonUsuarioCliente_StatusJsonErrosListQuery.forCurrentThread();
        // Index 0 is the only parameter this query has: the slot reserved by the where clause
        // above.
        query.setParameter(0, statusJsonErrorUsuarioClienteId);
        // Runs the SELECT on every call. An id that no row references yields an empty list.
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of AvaliacaoRetorno. */
    public List<StatusJsonErros> _queryStatusJsonAvaliacaoRetorno_StatusJsonErrosList(Long statusJsonErrorAvaliacaoRetornoId) {
        // Same build-once pattern as the UsuarioCliente resolver, filtering on
        // StatusJsonErrorAvaliacaoRetornoId.
        synchronized (this) {
            if (statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAvaliacaoRetornoId.eq(null));
                statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAvaliacaoRetorno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAvaliacaoRetornoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of VersaoApp. */
    public List<StatusJsonErros> _queryStatusJsonVersaoApp_StatusJsonErrosList(Long statusJsonErrorVersaoAppId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorVersaoAppId.
        synchronized (this) {
            if (statusJsonVersaoApp_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorVersaoAppId.eq(null));
                statusJsonVersaoApp_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonVersaoApp_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorVersaoAppId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of QuestionarioItem. */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioItem_StatusJsonErrosList(Long statusJsonErrorQuestionarioItemId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorQuestionarioItemId.
        synchronized (this) {
            if (statusJsonQuestionarioItem_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioItemId.eq(null));
                statusJsonQuestionarioItem_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioItem_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioItemId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of UsuarioClienteAgenda. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioClienteAgenda_StatusJsonErrosList(Long statusJsonErrorUsuarioClienteAgendaId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorUsuarioClienteAgendaId, a column separate from the UsuarioCliente one.
        synchronized (this) {
            if (statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioClienteAgendaId.eq(null));
                statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioClienteAgenda_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioClienteAgendaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Regra. */
    public List<StatusJsonErros> _queryStatusJsonRegra_StatusJsonErrosList(Long statusJsonErrorRegraId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorRegraId.
        synchronized (this) {
            if (statusJsonRegra_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRegraId.eq(null));
                statusJsonRegra_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRegra_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRegraId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of SubFuncionalidade. */
    public List<StatusJsonErros> _queryStatusJsonSubFuncionalidade_StatusJsonErrosList(Long statusJsonErrorSubFuncionalidadeId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorSubFuncionalidadeId.
        synchronized (this) {
            if (statusJsonSubFuncionalidade_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSubFuncionalidadeId.eq(null));
                statusJsonSubFuncionalidade_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSubFuncionalidade_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSubFuncionalidadeId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of HistoricoAvaliacao. */
    public List<StatusJsonErros> _queryStatusJsonHistoricoAvaliacao_StatusJsonErrosList(Long statusJsonErrorHistoricoAvaliacaoId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorHistoricoAvaliacaoId.
        synchronized (this) {
            if (statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorHistoricoAvaliacaoId.eq(null));
                statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoAvaliacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoAvaliacaoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Midia. */
    public List<StatusJsonErros> _queryStatusJsonMidia_StatusJsonErrosList(Long statusJsonErrorMidiaId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorMidiaId, a column
        // separate from the TabsMidia one.
        synchronized (this) {
            if (statusJsonMidia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMidiaId.eq(null));
                statusJsonMidia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMidia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMidiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of MinhaLinhaTempo. */
    public List<StatusJsonErros> _queryStatusJsonMinhaLinhaTempo_StatusJsonErrosList(Long statusJsonErrorMinhaLinhaTempoId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorMinhaLinhaTempoId.
        synchronized (this) {
            if (statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMinhaLinhaTempoId.eq(null));
                statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMinhaLinhaTempo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMinhaLinhaTempoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of MinhasContribuicoes. */
    public List<StatusJsonErros> _queryStatusJsonMinhasContribuicoes_StatusJsonErrosList(Long statusJsonErrorMinhasContribuicoesId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorMinhasContribuicoesId.
        synchronized (this) {
            if (statusJsonMinhasContribuicoes_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMinhasContribuicoesId.eq(null));
                statusJsonMinhasContribuicoes_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMinhasContribuicoes_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMinhasContribuicoesId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of TabsMidia. */
    public List<StatusJsonErros> _queryStatusJsonTabsMidia_StatusJsonErrosList(Long statusJsonErrorTabsMidiaId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorTabsMidiaId.
        synchronized (this) {
            if (statusJsonTabsMidia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTabsMidiaId.eq(null));
                statusJsonTabsMidia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTabsMidia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTabsMidiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Ranking. */
    public List<StatusJsonErros> _queryStatusJsonRanking_StatusJsonErrosList(Long statusJsonErrorRankingId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorRankingId.
        synchronized (this) {
            if (statusJsonRanking_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRankingId.eq(null));
                statusJsonRanking_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRanking_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRankingId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Noticia. */
    public List<StatusJsonErros> _queryStatusJsonNoticia_StatusJsonErrosList(Long statusJsonErrorNoticiaId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorNoticiaId.
        synchronized (this) {
            if (statusJsonNoticia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorNoticiaId.eq(null));
                statusJsonNoticia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonNoticia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorNoticiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Deslocamento. */
    public List<StatusJsonErros> _queryStatusJsonDeslocamento_StatusJsonErrosList(Long statusJsonErrorDeslocamentoId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorDeslocamentoId.
        synchronized (this) {
            if (statusJsonDeslocamento_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDeslocamentoId.eq(null));
                statusJsonDeslocamento_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDeslocamento_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDeslocamentoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of ClienteRealizadoSemana. */
    public List<StatusJsonErros> _queryStatusJsonClienteRealizadoSemana_StatusJsonErrosList(Long statusJsonErrorClienteRealizadoSemanaId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorClienteRealizadoSemanaId.
        synchronized (this) {
            if (statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteRealizadoSemanaId.eq(null));
                statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteRealizadoSemana_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteRealizadoSemanaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of LocalizacaoUsuario. */
    public List<StatusJsonErros> _queryStatusJsonLocalizacaoUsuario_StatusJsonErrosList(Long statusJsonErrorLocalizacaoUsuarioId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorLocalizacaoUsuarioId.
        synchronized (this) {
            if (statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorLocalizacaoUsuarioId.eq(null));
                statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLocalizacaoUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLocalizacaoUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of DuvidaFrequente. */
    public List<StatusJsonErros> _queryStatusJsonDuvidaFrequente_StatusJsonErrosList(Long statusJsonErrorDuvidaFrequenteId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorDuvidaFrequenteId.
        synchronized (this) {
            if (statusJsonDuvidaFrequente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDuvidaFrequenteId.eq(null));
                statusJsonDuvidaFrequente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDuvidaFrequente_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDuvidaFrequenteId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Chamado. */
    public List<StatusJsonErros> _queryStatusJsonChamado_StatusJsonErrosList(Long statusJsonErrorChamadoId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorChamadoId.
        synchronized (this) {
            if (statusJsonChamado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorChamadoId.eq(null));
                statusJsonChamado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonChamado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorChamadoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of IndicadoresUsuarioLogado. */
    public List<StatusJsonErros> _queryStatusJsonIndicadoresUsuarioLogado_StatusJsonErrosList(Long statusJsonErrorIndicadoresUsuarioLogadoId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorIndicadoresUsuarioLogadoId.
        synchronized (this) {
            if (statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorIndicadoresUsuarioLogadoId.eq(null));
                statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonIndicadoresUsuarioLogado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorIndicadoresUsuarioLogadoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of Valor. */
    public List<StatusJsonErros> _queryStatusJsonValor_StatusJsonErrosList(Long statusJsonErrorValorId) {
        // Same build-once pattern; the cached query filters on StatusJsonErrorValorId.
        synchronized (this) {
            if (statusJsonValor_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorValorId.eq(null));
                statusJsonValor_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonValor_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorValorId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of RotasUsuario. */
    public List<StatusJsonErros> _queryStatusJsonRotasUsuario_StatusJsonErrosList(Long statusJsonErrorRotaUsuarioId) {
        // Same build-once pattern. The relation is named RotasUsuario, but the property filtered
        // here is StatusJsonErrorRotaUsuarioId, with a singular Rota, so both names must be kept
        // as spelled.
        synchronized (this) {
            if (statusJsonRotasUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRotaUsuarioId.eq(null));
                statusJsonRotasUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRotasUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRotaUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of AplicativoEmbarcado. */
    public List<StatusJsonErros> _queryStatusJsonAplicativoEmbarcado_StatusJsonErrosList(Long statusJsonErrorAplicativoEmbarcadoId) {
        // Same build-once pattern; the cached query filters on
        // StatusJsonErrorAplicativoEmbarcadoId.
        synchronized (this) {
            if (statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAplicativoEmbarcadoId.eq(null));
                statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAplicativoEmbarcado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAplicativoEmbarcadoId);
        return query.list();
    }

    /**
     * Each field caches one built query per related entity. It stays null until that relation is
     * first looked up. After that it is reused for every later call and never reset here. The
     * WHERE clause is therefore fixed once, at build time.
     */
    private Query<StatusJsonErros> statusJsonProcesso_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAtendimento_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPainelEquipe_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonClienteFormulario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonApontamentoSubordinado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHumor_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHumorHistorico_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonPerfilRanking_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonNivelGame_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDetalheRanking_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoAtividadeLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProdutoLead_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTipoFaseLead_StatusJsonErrosListQuery;

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonProcesso. */
    public List<StatusJsonErros> _queryStatusJsonProcesso_StatusJsonErrosList(Long statusJsonErrorProcessoAtividadeId) {
        // The lock is on the DAO itself, so all the cached queries share one monitor. Only the
        // null check and the build run under it. Two threads arriving together therefore cannot
        // both build the query or overwrite each other's cached instance. The list() call below
        // runs outside the lock.
        synchronized (this) {
            if (statusJsonProcesso_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The null here is not the value being looked up. It only creates a single bound
                // parameter in the WHERE clause, at index 0. Each call fills that parameter in
                // with setParameter before running the query.
                queryBuilder.where(Properties.StatusJsonErrorProcessoAtividadeId.eq(null));
                statusJsonProcesso_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The cached query is a shared template. forCurrentThread hands back the calling thread's
        // own copy, so binding a parameter here cannot change the value another thread has just
        // bound. This read comes after the synchronized block, so the field assigned inside it is
        // visible on this thread.
        Query<StatusJsonErros> query = statusJsonProcesso_StatusJsonErrosListQuery.forCurrentThread();
        // Index 0 is the only parameter, the one created by the eq condition above. Adding a
        // second condition to the builder would append a parameter after it, so this index would
        // stay valid.
        query.setParameter(0, statusJsonErrorProcessoAtividadeId);
        // The matching rows are loaded into a list at once rather than through a lazy cursor. A
        // lookup id with no error rows gives an empty list.
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonAtendimento. */
    public List<StatusJsonErros> _queryStatusJsonAtendimento_StatusJsonErrosList(Long statusJsonErrorAtendimentoId) {
        synchronized (this) {
            if (statusJsonAtendimento_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // Same pattern as the first lookup: build the query once, then set the single
                // parameter (index 0) to the atendimento id on each call.
                queryBuilder.where(Properties.StatusJsonErrorAtendimentoId.eq(null));
                statusJsonAtendimento_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAtendimento_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAtendimentoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonPainelEquipe. */
    public List<StatusJsonErros> _queryStatusJsonPainelEquipe_StatusJsonErrosList(Long statusJsonErrorPainelEquipeId) {
        synchronized (this) {
            if (statusJsonPainelEquipe_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The where clause uses StatusJsonErrorPainelEquipeId. The painel equipe id passed
                // in fills its one parameter on every call.
                queryBuilder.where(Properties.StatusJsonErrorPainelEquipeId.eq(null));
                statusJsonPainelEquipe_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPainelEquipe_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPainelEquipeId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonPainelEquipeDetalhe. */
    public List<StatusJsonErros> _queryStatusJsonPainelEquipeDetalhe_StatusJsonErrosList(Long statusJsonErrorPainelEquipeDetalheId) {
        synchronized (this) {
            if (statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query is kept apart from the painel equipe one, although the names are
                // alike. It filters on StatusJsonErrorPainelEquipeDetalheId.
                queryBuilder.where(Properties.StatusJsonErrorPainelEquipeDetalheId.eq(null));
                statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPainelEquipeDetalhe_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPainelEquipeDetalheId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonClienteFormulario. */
    public List<StatusJsonErros> _queryStatusJsonClienteFormulario_StatusJsonErrosList(Long statusJsonErrorClienteFormularioId) {
        synchronized (this) {
            if (statusJsonClienteFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorClienteFormularioId. The caller's id
                // is bound at index 0 below.
                queryBuilder.where(Properties.StatusJsonErrorClienteFormularioId.eq(null));
                statusJsonClienteFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteFormulario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteFormularioId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonApontamentoSubordinado. */
    public List<StatusJsonErros> _queryStatusJsonApontamentoSubordinado_StatusJsonErrosList(Long statusJsonErrorApontamentoSubordinadoId) {
        synchronized (this) {
            if (statusJsonApontamentoSubordinado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This relation filters on StatusJsonErrorApontamentoSubordinadoId, singular. The
                // detalhe lookup that follows uses a different property and a different cache
                // field.
                queryBuilder.where(Properties.StatusJsonErrorApontamentoSubordinadoId.eq(null));
                statusJsonApontamentoSubordinado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonApontamentoSubordinado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorApontamentoSubordinadoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonApontamentoSubordinadosDetalhe. */
    public List<StatusJsonErros> _queryStatusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosList(Long statusJsonErrorApontamentoSubordinadosDetalheId) {
        synchronized (this) {
            if (statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This one filters on StatusJsonErrorApontamentoSubordinadosDetalheId, with plural
                // "Subordinados". It is not the same column as the subordinado lookup above.
                queryBuilder.where(Properties.StatusJsonErrorApontamentoSubordinadosDetalheId.eq(null));
                statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorApontamentoSubordinadosDetalheId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoDeslocamentoAprovacao. */
    public List<StatusJsonErros> _queryStatusJsonTipoDeslocamentoAprovacao_StatusJsonErrosList(Long statusJsonErrorTipoDeslocamentoAprovacaoId) {
        synchronized (this) {
            if (statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoDeslocamentoAprovacaoId. It is
                // built once, under the shared lock.
                queryBuilder.where(Properties.StatusJsonErrorTipoDeslocamentoAprovacaoId.eq(null));
                statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoDeslocamentoAprovacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoDeslocamentoAprovacaoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonControleHoraUsuarioAtividade. */
    public List<StatusJsonErros> _queryStatusJsonControleHoraUsuarioAtividade_StatusJsonErrosList(Long statusJsonErrorControleHoraUsuarioAtividadeId) {
        synchronized (this) {
            if (statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorControleHoraUsuarioAtividadeId. The
                // id argument fills that single parameter on each call.
                queryBuilder.where(Properties.StatusJsonErrorControleHoraUsuarioAtividadeId.eq(null));
                statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonControleHoraUsuarioAtividade_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorControleHoraUsuarioAtividadeId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonHumor. */
    public List<StatusJsonErros> _queryStatusJsonHumor_StatusJsonErrosList(Long statusJsonErrorHumorId) {
        synchronized (this) {
            if (statusJsonHumor_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The humor and humor historico lookups use separate properties and separate cache
                // fields. This query filters on StatusJsonErrorHumorId only.
                queryBuilder.where(Properties.StatusJsonErrorHumorId.eq(null));
                statusJsonHumor_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHumor_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHumorId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonHumorHistorico. */
    public List<StatusJsonErros> _queryStatusJsonHumorHistorico_StatusJsonErrosList(Long statusJsonErrorHumorHistoricoId) {
        synchronized (this) {
            if (statusJsonHumorHistorico_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query filters on StatusJsonErrorHumorHistoricoId. Rows linked only through
                // StatusJsonErrorHumorId are not returned.
                queryBuilder.where(Properties.StatusJsonErrorHumorHistoricoId.eq(null));
                statusJsonHumorHistorico_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHumorHistorico_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHumorHistoricoId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonPerfilRanking. */
    public List<StatusJsonErros> _queryStatusJsonPerfilRanking_StatusJsonErrosList(Long statusJsonErrorPerfilRankingId) {
        synchronized (this) {
            if (statusJsonPerfilRanking_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorPerfilRankingId. The detalhe ranking
                // relation further down has its own query.
                queryBuilder.where(Properties.StatusJsonErrorPerfilRankingId.eq(null));
                statusJsonPerfilRanking_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPerfilRanking_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPerfilRankingId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoRotaJustificativa. */
    public List<StatusJsonErros> _queryStatusJsonTipoRotaJustificativa_StatusJsonErrosList(Long statusJsonErrorTipoRotaJustificativaId) {
        synchronized (this) {
            if (statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoRotaJustificativaId. It is reused
                // for every later call once built.
                queryBuilder.where(Properties.StatusJsonErrorTipoRotaJustificativaId.eq(null));
                statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoRotaJustificativa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoRotaJustificativaId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonNivelGame. */
    public List<StatusJsonErros> _queryStatusJsonNivelGame_StatusJsonErrosList(Long statusJsonErrorNivelGameId) {
        synchronized (this) {
            if (statusJsonNivelGame_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorNivelGameId. The argument is bound at
                // index 0 before listing.
                queryBuilder.where(Properties.StatusJsonErrorNivelGameId.eq(null));
                statusJsonNivelGame_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonNivelGame_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorNivelGameId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonDetalheRanking. */
    public List<StatusJsonErros> _queryStatusJsonDetalheRanking_StatusJsonErrosList(Long statusJsonErrorDetalheRankingId) {
        synchronized (this) {
            if (statusJsonDetalheRanking_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query filters on StatusJsonErrorDetalheRankingId. It is distinct from the
                // perfil ranking lookup above.
                queryBuilder.where(Properties.StatusJsonErrorDetalheRankingId.eq(null));
                statusJsonDetalheRanking_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDetalheRanking_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDetalheRankingId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonDiaAgendaUsuario. */
    public List<StatusJsonErros> _queryStatusJsonDiaAgendaUsuario_StatusJsonErrosList(Long statusJsonErrorDiaAgendaUsuarioId) {
        synchronized (this) {
            if (statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorDiaAgendaUsuarioId. It is built once,
                // under the DAO-wide lock.
                queryBuilder.where(Properties.StatusJsonErrorDiaAgendaUsuarioId.eq(null));
                statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDiaAgendaUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDiaAgendaUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonRelatorioMetaIndicador. */
    public List<StatusJsonErros> _queryStatusJsonRelatorioMetaIndicador_StatusJsonErrosList(Long statusJsonErrorRelatorioMetaIndicadorId) {
        synchronized (this) {
            if (statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorRelatorioMetaIndicadorId. The id
                // argument fills its single parameter.
                queryBuilder.where(Properties.StatusJsonErrorRelatorioMetaIndicadorId.eq(null));
                statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRelatorioMetaIndicador_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRelatorioMetaIndicadorId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonLead. */
    public List<StatusJsonErros> _queryStatusJsonLead_StatusJsonErrosList(Long statusJsonErrorLeadId) {
        synchronized (this) {
            if (statusJsonLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // Each lead-related lookup that follows filters on its own property. This one uses
                // StatusJsonErrorLeadId and matches only rows pointing at the lead itself.
                queryBuilder.where(Properties.StatusJsonErrorLeadId.eq(null));
                statusJsonLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonLeadProdutoInteresse. */
    public List<StatusJsonErros> _queryStatusJsonLeadProdutoInteresse_StatusJsonErrosList(Long statusJsonErrorLeadProdutoInteresseId) {
        synchronized (this) {
            if (statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorLeadProdutoInteresseId. Rows carrying
                // only a lead id are not included.
                queryBuilder.where(Properties.StatusJsonErrorLeadProdutoInteresseId.eq(null));
                statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLeadProdutoInteresse_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLeadProdutoInteresseId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoAtividadeLead. */
    public List<StatusJsonErros> _queryStatusJsonTipoAtividadeLead_StatusJsonErrosList(Long statusJsonErrorTipoAtividadeLeadId) {
        synchronized (this) {
            if (statusJsonTipoAtividadeLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoAtividadeLeadId. It is bound per
                // call through the thread's own copy.
                queryBuilder.where(Properties.StatusJsonErrorTipoAtividadeLeadId.eq(null));
                statusJsonTipoAtividadeLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoAtividadeLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoAtividadeLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonHistoricoLead. */
    public List<StatusJsonErros> _queryStatusJsonHistoricoLead_StatusJsonErrosList(Long statusJsonErrorHistoricoLeadId) {
        synchronized (this) {
            if (statusJsonHistoricoLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorHistoricoLeadId. It is built lazily
                // on the first lookup.
                queryBuilder.where(Properties.StatusJsonErrorHistoricoLeadId.eq(null));
                statusJsonHistoricoLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonProdutoLead. */
    public List<StatusJsonErros> _queryStatusJsonProdutoLead_StatusJsonErrosList(Long statusJsonErrorProdutoLeadId) {
        synchronized (this) {
            if (statusJsonProdutoLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // This query filters on StatusJsonErrorProdutoLeadId. It is separate from the lead
                // produto interesse lookup.
                queryBuilder.where(Properties.StatusJsonErrorProdutoLeadId.eq(null));
                statusJsonProdutoLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProdutoLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProdutoLeadId);
        return query.list();
    }

    /** Internal query to resolve the "StatusJsonErrosList" to-many relationship of StatusJsonTipoFaseLead. */
    public List<StatusJsonErros> _queryStatusJsonTipoFaseLead_StatusJsonErrosList(Long statusJsonErrorTipoFaseLeadId) {
        synchronized (this) {
            if (statusJsonTipoFaseLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The cached query filters on StatusJsonErrorTipoFaseLeadId. It follows the same
                // build-once, bind-per-call pattern as every lookup in this DAO.
                queryBuilder.where(Properties.StatusJsonErrorTipoFaseLeadId.eq(null));
                statusJsonTipoFaseLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoFaseLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoFaseLeadId);
        return query.list();
    }

    /**
     * One cached query per relation. Each stays null until its method first runs, then lasts as
     * long as this DAO. Each field must only be set through its own method, so that it is built
     * under the lock.
     */
    private Query<StatusJsonErros> statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFormularioCategoria_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFilialSubordinado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProdutoImposto_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonContatoEscola_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonMetaMatinalResumo_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonVerba_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTabAvaliacao_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonTabStatusTarefa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonBonusVendas_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonQuestionarioRealizado_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonProcessoRetorno_StatusJsonErrosListQuery;

    /**
     * Loads all StatusJsonErros rows that point to one StatusJsonGrupoProdutoCompleto through
     * StatusJsonErrorGrupoProdutoCompletoId. All methods below follow the same steps: build and
     * cache the query under a lock, take a per-thread copy, bind the id and list.
     */
    public List<StatusJsonErros> _queryStatusJsonGrupoProdutoCompleto_StatusJsonErrosList(Long statusJsonErrorGrupoProdutoCompletoId) {
        // The lock lets only one thread build and store the query on first use. After this block
        // the field is never null, and every later call reuses it.
        synchronized (this) {
            if (statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The condition is built once, with no value, and cached. Each call supplies the
                // actual id through setParameter.
                queryBuilder.where(Properties.StatusJsonErrorGrupoProdutoCompletoId.eq(null));
                statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // Query objects are tied to the thread that created them. forCurrentThread returns this
        // thread's own copy of the cached query, so setting parameter 0 here cannot change a query
        // another thread is running at the same time.
        Query<StatusJsonErros> query = statusJsonGrupoProdutoCompleto_StatusJsonErrosListQuery.forCurrentThread();
        // The where clause has one condition, so the id is parameter 0. Adding a condition before
        // it in the builder would shift this index. It is set on every call before list(), so the
        // value used when building does not decide the result.
        query.setParameter(0, statusJsonErrorGrupoProdutoCompletoId);
        // Returns every row whose column equals the given id, or an empty list when none match.
        // Because the comparison is SQL '=', a null id matches no rows, not rows whose column is
        // null.
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorFormularioCategoriaId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonFormularioCategoria_StatusJsonErrosList(Long statusJsonErrorFormularioCategoriaId) {
        synchronized (this) {
            if (statusJsonFormularioCategoria_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioCategoriaId.eq(null));
                statusJsonFormularioCategoria_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormularioCategoria_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioCategoriaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorHistoricoUltimoPdvIdealId. The query is built once and
     * bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosList(Long statusJsonErrorHistoricoUltimoPdvIdealId) {
        synchronized (this) {
            if (statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorHistoricoUltimoPdvIdealId.eq(null));
                statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoUltimoPdvIdeal_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoUltimoPdvIdealId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorFilialSubordinadosId. The column name is plural, unlike
     * the method name.
     */
    public List<StatusJsonErros> _queryStatusJsonFilialSubordinado_StatusJsonErrosList(Long statusJsonErrorFilialSubordinadosId) {
        synchronized (this) {
            if (statusJsonFilialSubordinado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFilialSubordinadosId.eq(null));
                statusJsonFilialSubordinado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFilialSubordinado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFilialSubordinadosId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorQuestionarioRealizadoPeriodoId. This is a separate column
     * from the one used by _queryStatusJsonQuestionarioRealizado_StatusJsonErrosList.
     */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosList(Long statusJsonErrorQuestionarioRealizadoPeriodoId) {
        synchronized (this) {
            if (statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioRealizadoPeriodoId.eq(null));
                statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioRealizadoPeriodoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorProdutoImpostoId. The query is built once and bound to
     * the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonProdutoImposto_StatusJsonErrosList(Long statusJsonErrorProdutoImpostoId) {
        synchronized (this) {
            if (statusJsonProdutoImposto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorProdutoImpostoId.eq(null));
                statusJsonProdutoImposto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProdutoImposto_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProdutoImpostoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorProdutoPrecoClienteId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonProdutoPrecoCliente_StatusJsonErrosList(Long statusJsonErrorProdutoPrecoClienteId) {
        synchronized (this) {
            if (statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorProdutoPrecoClienteId.eq(null));
                statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProdutoPrecoCliente_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProdutoPrecoClienteId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorUsuarioMultiplaEscolhaId. The query is built once and
     * bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonUsuarioMultiplaEscolha_StatusJsonErrosList(Long statusJsonErrorUsuarioMultiplaEscolhaId) {
        synchronized (this) {
            if (statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioMultiplaEscolhaId.eq(null));
                statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioMultiplaEscolha_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioMultiplaEscolhaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorContatoEscolaId. The query is built once and bound to the
     * id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonContatoEscola_StatusJsonErrosList(Long statusJsonErrorContatoEscolaId) {
        synchronized (this) {
            if (statusJsonContatoEscola_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorContatoEscolaId.eq(null));
                statusJsonContatoEscola_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonContatoEscola_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorContatoEscolaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorMetaMatinalDetalhadoId. This is a separate column from
     * the resumo relation below.
     */
    public List<StatusJsonErros> _queryStatusJsonMetaMatinalDetalhado_StatusJsonErrosList(Long statusJsonErrorMetaMatinalDetalhadoId) {
        synchronized (this) {
            if (statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaMatinalDetalhadoId.eq(null));
                statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaMatinalDetalhado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaMatinalDetalhadoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorMetaMatinalResumoId. This is a separate column from the
     * detalhado relation above.
     */
    public List<StatusJsonErros> _queryStatusJsonMetaMatinalResumo_StatusJsonErrosList(Long statusJsonErrorMetaMatinalResumoId) {
        synchronized (this) {
            if (statusJsonMetaMatinalResumo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaMatinalResumoId.eq(null));
                statusJsonMetaMatinalResumo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaMatinalResumo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaMatinalResumoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorVerbaId. The query is built once and bound to the id per
     * call.
     */
    public List<StatusJsonErros> _queryStatusJsonVerba_StatusJsonErrosList(Long statusJsonErrorVerbaId) {
        synchronized (this) {
            if (statusJsonVerba_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorVerbaId.eq(null));
                statusJsonVerba_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonVerba_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorVerbaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorTabAvaliacaoId. The query is built once and bound to the
     * id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonTabAvaliacao_StatusJsonErrosList(Long statusJsonErrorTabAvaliacaoId) {
        synchronized (this) {
            if (statusJsonTabAvaliacao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTabAvaliacaoId.eq(null));
                statusJsonTabAvaliacao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTabAvaliacao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTabAvaliacaoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorEstoqueProdutoPedidoId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonEstoqueProdutoPedido_StatusJsonErrosList(Long statusJsonErrorEstoqueProdutoPedidoId) {
        synchronized (this) {
            if (statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorEstoqueProdutoPedidoId.eq(null));
                statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonEstoqueProdutoPedido_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorEstoqueProdutoPedidoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorTabStatusTarefaId. The query is built once and bound to
     * the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonTabStatusTarefa_StatusJsonErrosList(Long statusJsonErrorTabStatusTarefaId) {
        synchronized (this) {
            if (statusJsonTabStatusTarefa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTabStatusTarefaId.eq(null));
                statusJsonTabStatusTarefa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTabStatusTarefa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTabStatusTarefaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorDashBoardCronogramaTarefaId. The column spells DashBoard
     * with a capital B, while the method and field spell it Dashboard.
     */
    public List<StatusJsonErros> _queryStatusJsonDashboardCronogramaTarefa_StatusJsonErrosList(Long statusJsonErrorDashBoardCronogramaTarefaId) {
        synchronized (this) {
            if (statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDashBoardCronogramaTarefaId.eq(null));
                statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDashboardCronogramaTarefa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDashBoardCronogramaTarefaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorImagemRespostaCronogramaId. The query is built once and
     * bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonImagemRespostaCronograma_StatusJsonErrosList(Long statusJsonErrorImagemRespostaCronogramaId) {
        synchronized (this) {
            if (statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorImagemRespostaCronogramaId.eq(null));
                statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonImagemRespostaCronograma_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorImagemRespostaCronogramaId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorBonusVendasId. The query is built once and bound to the
     * id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonBonusVendas_StatusJsonErrosList(Long statusJsonErrorBonusVendasId) {
        synchronized (this) {
            if (statusJsonBonusVendas_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorBonusVendasId.eq(null));
                statusJsonBonusVendas_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonBonusVendas_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorBonusVendasId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorClienteUsuarioLogadoId. The query is built once and bound
     * to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonClienteUsuarioLogado_StatusJsonErrosList(Long statusJsonErrorClienteUsuarioLogadoId) {
        synchronized (this) {
            if (statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteUsuarioLogadoId.eq(null));
                statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteUsuarioLogado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteUsuarioLogadoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorFacilitiesCronogramaFormularioId. The query is built once
     * and bound to the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonFacilitiesCronogramaFormulario_StatusJsonErrosList(Long statusJsonErrorFacilitiesCronogramaFormularioId) {
        synchronized (this) {
            if (statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFacilitiesCronogramaFormularioId.eq(null));
                statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFacilitiesCronogramaFormulario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFacilitiesCronogramaFormularioId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorQuestionarioRealizadoId. This is a separate column from
     * the Periodo relation above.
     */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioRealizado_StatusJsonErrosList(Long statusJsonErrorQuestionarioRealizadoId) {
        synchronized (this) {
            if (statusJsonQuestionarioRealizado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioRealizadoId.eq(null));
                statusJsonQuestionarioRealizado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioRealizado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioRealizadoId);
        return query.list();
    }

    /**
     * Rows linked through StatusJsonErrorProcessoRetornoId. The query is built once and bound to
     * the id per call.
     */
    public List<StatusJsonErros> _queryStatusJsonProcessoRetorno_StatusJsonErrosList(Long statusJsonErrorProcessoRetornoId) {
        synchronized (this) {
            if (statusJsonProcessoRetorno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorProcessoRetornoId.eq(null));
                statusJsonProcessoRetorno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProcessoRetorno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProcessoRetornoId);
        return query.list();
    }

    /**
     * Stays null until the first lookup, then holds the built query for the life of this DAO.
     * Later calls reuse it with a new parameter value.
     */
    private Query<StatusJsonErros> statusJsonProcessoAtividadeRetorno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAgendaAlunoSportsApp_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonVerificaObrigatoriedadeFormulario_StatusJsonErrosListQuery;

    ;

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonProcessoAtividadeRetorno. */
    public List<StatusJsonErros> _queryStatusJsonProcessoAtividadeRetorno_StatusJsonErrosList(Long statusJsonErrorProcessoAtividadeRetornoId) {
        // The lock makes the null check and the build one step. Without it, two threads could both
        // see null and each build a query, and one of the two would be lost. Only the first call
        // pays for the build.
        synchronized (this) {
            if (statusJsonProcessoAtividadeRetorno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // The eq(null) value is a placeholder that creates bind parameter 0. The real
                // foreign key value is set on every call, so the cached query is never tied to one
                // parent.
                queryBuilder.where(Properties.StatusJsonErrorProcessoAtividadeRetornoId.eq(null));
                statusJsonProcessoAtividadeRetorno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The lock is already released here. After the first build, the field is only read.
        // forCurrentThread gives each thread its own copy of the query, so the setParameter below
        // cannot overwrite a parameter another thread is using at the same moment.
        Query<StatusJsonErros> query = statusJsonProcessoAtividadeRetorno_StatusJsonErrosListQuery.forCurrentThread();
        // Index 0 is the only parameter, the one created by the single where condition above.
        // Adding more conditions to the builder would add parameters after it.
        query.setParameter(0, statusJsonErrorProcessoAtividadeRetornoId);
        // Runs the query and returns a new list of the matching rows. The list is empty when no
        // row holds this parent id.
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAgendaAlunoSportsApp. */
    public List<StatusJsonErros> _queryStatusJsonAgendaAlunoSportsApp_StatusJsonErrosList(Long statusJsonErrorAgendaAlunoSportsAppId) {
        // Same lazy build under the DAO's lock as the relation above. Only the first caller
        // builds; every later caller reuses the cached query.
        synchronized (this) {
            if (statusJsonAgendaAlunoSportsApp_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // Placeholder condition that creates parameter 0. The parent id is bound per call
                // below.
                queryBuilder.where(Properties.StatusJsonErrorAgendaAlunoSportsAppId.eq(null));
                statusJsonAgendaAlunoSportsApp_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps concurrent callers from sharing one parameter slot.
        Query<StatusJsonErros> query = statusJsonAgendaAlunoSportsApp_StatusJsonErrosListQuery.forCurrentThread();
        // Parameter 0 receives the parent's id, which filters the rows down to that parent's
        // errors.
        query.setParameter(0, statusJsonErrorAgendaAlunoSportsAppId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonVerificaObrigatoriedadeFormulario. */
    public List<StatusJsonErros> _queryStatusJsonVerificaObrigatoriedadeFormulario_StatusJsonErrosList(Long statusJsonErrorVerificaObrigatoriedadeFormularioId) {
        // Same check-then-build pattern as the other two relations, guarded by the same lock. The
        // three queries are therefore never built at the same time by different threads.
        synchronized (this) {
            if (statusJsonVerificaObrigatoriedadeFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                // Placeholder value that creates parameter 0. Nothing is filtered on null here,
                // because the real id replaces it on every call.
                queryBuilder.where(Properties.StatusJsonErrorVerificaObrigatoriedadeFormularioId.eq(null));
                statusJsonVerificaObrigatoriedadeFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        // Takes the thread-local copy before setting the parameter, as in the methods above.
        Query<StatusJsonErros> query = statusJsonVerificaObrigatoriedadeFormulario_StatusJsonErrosListQuery.forCurrentThread();
        // Binds the parent id into the single parameter slot.
        query.setParameter(0, statusJsonErrorVerificaObrigatoriedadeFormularioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonClienteEdicao. */
    public List<StatusJsonErros> _queryStatusJsonClienteEdicao_StatusJsonErrosList(Long statusJsonErrorClienteEdicaod) {
        synchronized (this) {
            if (statusJsonClienteEdicao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteEdicaod.eq(null));
                statusJsonClienteEdicao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteEdicao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteEdicaod);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonSolicitacaoMaterial. */
    public List<StatusJsonErros> _queryStatusJsonSolicitacaoMaterial_StatusJsonErrosList(Long statusJsonErrorSolicitacaoMateriallId) {
        synchronized (this) {
            if (statusJsonSolicitacaoMaterial_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSolicitacaoMateriallId.eq(null));
                statusJsonSolicitacaoMaterial_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSolicitacaoMaterial_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSolicitacaoMateriallId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAvaliacaoStatus. */
    public List<StatusJsonErros> _queryStatusJsonAvaliacaoStatus_StatusJsonErrosList(Long statusJsonErrorAvaliacaoStatuslId) {
        synchronized (this) {
            if (statusJsonAvaliacaoStatus_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAvaliacaoStatuslId.eq(null));
                statusJsonAvaliacaoStatus_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAvaliacaoStatus_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAvaliacaoStatuslId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAvaliacaoIdealRetorno. */
    public List<StatusJsonErros> _queryStatusJsonAvaliacaoIdealRetorno_StatusJsonErrosList(Long statusJsonErrorstatusJsonAvaliacaoIdealRetornoId) {
        synchronized (this) {
            if (statusJsonAvaliacaoIdealRetorno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorstatusJsonAvaliacaoIdealRetornoId.eq(null));
                statusJsonAvaliacaoIdealRetorno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAvaliacaoIdealRetorno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorstatusJsonAvaliacaoIdealRetornoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonSegmento. */
    public List<StatusJsonErros> _queryStatusJsonSegmento_StatusJsonErrosList(Long statusJsonErrorSegmentoId) {
        synchronized (this) {
            if (statusJsonSegmento_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSegmentoId.eq(null));
                statusJsonSegmento_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSegmento_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSegmentoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonEstado. */
    public List<StatusJsonErros> _queryStatusJsonEstado_StatusJsonErrosList(Long statusJsonErrorEstadoId) {
        synchronized (this) {
            if (statusJsonEstado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorEstadoId.eq(null));
                statusJsonEstado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonEstado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorEstadoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonClienteBDObtarix. */
    public List<StatusJsonErros> _queryStatusJsonClienteBDObtarix_StatusJsonErrosList(Long statusJsonErrorClienteBDObtarixId) {
        synchronized (this) {
            if (statusJsonClienteBDObtarix_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorClienteBDObtarixId.eq(null));
                statusJsonClienteBDObtarix_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonClienteBDObtarix_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorClienteBDObtarixId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonFormularioPaiFilho. */
    public List<StatusJsonErros> _queryStatusJsonFormularioPaiFilho_StatusJsonErrosList(Long statusJsonErrorFormularioPaiFilhoId) {
        synchronized (this) {
            if (statusJsonFormularioPaiFilho_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioPaiFilhoId.eq(null));
                statusJsonFormularioPaiFilho_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormularioPaiFilho_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioPaiFilhoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonDesconto. */
    public List<StatusJsonErros> _queryStatusJsonDesconto_StatusJsonErrosList(Long statusJsonErrorDescontoId) {
        synchronized (this) {
            if (statusJsonDesconto_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorDescontoId.eq(null));
                statusJsonDesconto_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonDesconto_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorDescontoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonPedido. */
    public List<StatusJsonErros> _queryStatusJsonPedido_StatusJsonErrosList(Long statusJsonErrorPedidoId) {
        synchronized (this) {
            if (statusJsonPedido_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorPedidoId.eq(null));
                statusJsonPedido_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPedido_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPedidoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonCondicaoPagamento. */
    public List<StatusJsonErros> _queryStatusJsonCondicaoPagamento_StatusJsonErrosList(Long statusJsonErrorCondicaoPagamentoId) {
        synchronized (this) {
            if (statusJsonCondicaoPagamento_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCondicaoPagamentoId.eq(null));
                statusJsonCondicaoPagamento_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCondicaoPagamento_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCondicaoPagamentoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonObjetoProdutoPreco. */
    public List<StatusJsonErros> _queryStatusJsonObjetoProdutoPreco_StatusJsonErrosList(Long statusJsonErrorObjetoProdutoPrecoId) {
        synchronized (this) {
            if (statusJsonObjetoProdutoPreco_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorObjetoProdutoPrecoId.eq(null));
                statusJsonObjetoProdutoPreco_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonObjetoProdutoPreco_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorObjetoProdutoPrecoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonEstoque. */
    public List<StatusJsonErros> _queryStatusJsonEstoque_StatusJsonErrosList(Long statusJsonErrorEstoqueId) {
        synchronized (this) {
            if (statusJsonEstoque_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorEstoqueId.eq(null));
                statusJsonEstoque_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonEstoque_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorEstoqueId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonLogistica. */
    public List<StatusJsonErros> _queryStatusJsonLogistica_StatusJsonErrosList(Long statusJsonErrorLogisticaId) {
        synchronized (this) {
            if (statusJsonLogistica_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorLogisticaId.eq(null));
                statusJsonLogistica_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLogistica_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLogisticaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonSugestaoPedido. */
    public List<StatusJsonErros> _queryStatusJsonSugestaoPedido_StatusJsonErrosList(Long statusJsonErrorSugestaoPedidoId) {
        synchronized (this) {
            if (statusJsonSugestaoPedido_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSugestaoPedidoId.eq(null));
                statusJsonSugestaoPedido_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSugestaoPedido_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSugestaoPedidoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonExtratoFinanceiro. */
    public List<StatusJsonErros> _queryStatusJsonExtratoFinanceiro_StatusJsonErrosList(Long statusJsonErrorExtratoFinanceiroId) {
        synchronized (this) {
            if (statusJsonExtratoFinanceiro_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorExtratoFinanceiroId.eq(null));
                statusJsonExtratoFinanceiro_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonExtratoFinanceiro_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorExtratoFinanceiroId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonUsuarioChat. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioChat_StatusJsonErrosList(Long statusJsonErrorUsuarioChatId) {
        synchronized (this) {
            if (statusJsonUsuarioChat_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioChatId.eq(null));
                statusJsonUsuarioChat_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioChat_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioChatId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonQuestionarioHierarquia. */
    public List<StatusJsonErros> _queryStatusJsonQuestionarioHierarquia_StatusJsonErrosList(Long statusJsonErrorQuestionarioHierarquiaId) {
        synchronized (this) {
            if (statusJsonQuestionarioHierarquia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorQuestionarioHierarquiaId.eq(null));
                statusJsonQuestionarioHierarquia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonQuestionarioHierarquia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorQuestionarioHierarquiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonTipologia. */
    public List<StatusJsonErros> _queryStatusJsonTipologia_StatusJsonErrosList(Long statusJsonErrorTipologiaId) {
        synchronized (this) {
            if (statusJsonTipologia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTipologiaId.eq(null));
                statusJsonTipologia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipologia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipologiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAlerta. */
    public List<StatusJsonErros> _queryStatusJsonAlerta_StatusJsonErrosList(Long statusJsonErrorAlertaId) {
        synchronized (this) {
            if (statusJsonAlerta_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAlertaId.eq(null));
                statusJsonAlerta_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAlerta_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAlertaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAgendaCalendario. */
    public List<StatusJsonErros> _queryStatusJsonAgendaCalendario_StatusJsonErrosList(Long statusJsonErrorAgendaCalendarioId) {
        synchronized (this) {
            if (statusJsonAgendaCalendario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAgendaCalendarioId.eq(null));
                statusJsonAgendaCalendario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAgendaCalendario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAgendaCalendarioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMetodoEstrutura. */
    public List<StatusJsonErros> _queryStatusJsonMetodoEstrutura_StatusJsonErrosList(Long statusJsonErrorMetodoEstruturaId) {
        synchronized (this) {
            if (statusJsonMetodoEstrutura_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetodoEstruturaId.eq(null));
                statusJsonMetodoEstrutura_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetodoEstrutura_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetodoEstruturaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonFormularioItem. */
    public List<StatusJsonErros> _queryStatusJsonFormularioItem_StatusJsonErrosList(Long statusJsonErrorFormularioItemId) {
        synchronized (this) {
            if (statusJsonFormularioItem_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioItemId.eq(null));
                statusJsonFormularioItem_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormularioItem_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFormularioItemId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAtividade. */
    public List<StatusJsonErros> _queryStatusJsonAtividade_StatusJsonErrosList(Long statusJsonErrorAtividadeId) {
        synchronized (this) {
            if (statusJsonAtividade_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAtividadeId.eq(null));
                statusJsonAtividade_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAtividade_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAtividadeId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonPerformanceUsuario. */
    public List<StatusJsonErros> _queryStatusJsonPerformanceUsuario_StatusJsonErrosList(Long statusJsonErrorPerformanceUsuarioId) {
        synchronized (this) {
            if (statusJsonPerformanceUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorPerformanceUsuarioId.eq(null));
                statusJsonPerformanceUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPerformanceUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPerformanceUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonPerformanceUsuarioDetalhe. */
    public List<StatusJsonErros> _queryStatusJsonPerformanceUsuarioDetalhe_StatusJsonErrosList(Long statusJsonErrorPerformanceUsuarioDetalheId) {
        synchronized (this) {
            if (statusJsonPerformanceUsuarioDetalhe_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorPerformanceUsuarioDetalheId.eq(null));
                statusJsonPerformanceUsuarioDetalhe_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPerformanceUsuarioDetalhe_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPerformanceUsuarioDetalheId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMetaIndicadorSinteticoUsuario. */
    public List<StatusJsonErros> _queryStatusJsonMetaIndicadorSinteticoUsuario_StatusJsonErrosList(Long statusJsonErrorMetaIndicadorSinteticoUsuarioId) {
        synchronized (this) {
            if (statusJsonMetaIndicadorSinteticoUsuario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaIndicadorSinteticoUsuarioId.eq(null));
                statusJsonMetaIndicadorSinteticoUsuario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaIndicadorSinteticoUsuario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaIndicadorSinteticoUsuarioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonCurso. */
    public List<StatusJsonErros> _queryStatusJsonCurso_StatusJsonErrosList(Long statusJsonErrorCursoId) {
        synchronized (this) {
            if (statusJsonCurso_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCursoId.eq(null));
                statusJsonCurso_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCurso_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCursoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonTurma. */
    public List<StatusJsonErros> _queryStatusJsonTurma_StatusJsonErrosList(Long statusJsonErrorTurmaId) {
        synchronized (this) {
            if (statusJsonTurma_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTurmaId.eq(null));
                statusJsonTurma_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTurma_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTurmaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAluno. */
    public List<StatusJsonErros> _queryStatusJsonAluno_StatusJsonErrosList(Long statusJsonErrorAlunoId) {
        synchronized (this) {
            if (statusJsonAluno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAlunoId.eq(null));
                statusJsonAluno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAluno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAlunoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonCheckFuncionalidade. */
    public List<StatusJsonErros> _queryStatusJsonCheckFuncionalidade_StatusJsonErrosList(Long statusJsonErrorCheckFuncionalidadeId) {
        synchronized (this) {
            if (statusJsonCheckFuncionalidade_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCheckFuncionalidadeId.eq(null));
                statusJsonCheckFuncionalidade_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCheckFuncionalidade_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCheckFuncionalidadeId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonChamada. */
    public List<StatusJsonErros> _queryStatusJsonChamada_StatusJsonErrosList(Long statusJsonErrorChamadaId) {
        synchronized (this) {
            if (statusJsonChamada_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorChamadaId.eq(null));
                statusJsonChamada_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonChamada_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorChamadaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonEtapaModuloCurso. */
    public List<StatusJsonErros> _queryStatusJsonEtapaModuloCurso_StatusJsonErrosList(Long statusJsonErrorEtapaModuloCursoId) {
        synchronized (this) {
            if (statusJsonEtapaModuloCurso_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorEtapaModuloCursoId.eq(null));
                statusJsonEtapaModuloCurso_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonEtapaModuloCurso_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorEtapaModuloCursoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonPerformanceAluno. */
    public List<StatusJsonErros> _queryStatusJsonPerformanceAluno_StatusJsonErrosList(Long statusJsonErrorPerformanceAlunoId) {
        synchronized (this) {
            if (statusJsonPerformanceAluno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorPerformanceAlunoId.eq(null));
                statusJsonPerformanceAluno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPerformanceAluno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPerformanceAlunoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonRetornaDataUltimaPesquisa. */
    public List<StatusJsonErros> _queryStatusJsonRetornaDataUltimaPesquisa_StatusJsonErrosList(Long statusJsonErrorRetornaDataUltimaPesquisaId) {
        synchronized (this) {
            if (statusJsonRetornaDataUltimaPesquisa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRetornaDataUltimaPesquisaId.eq(null));
                statusJsonRetornaDataUltimaPesquisa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRetornaDataUltimaPesquisa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRetornaDataUltimaPesquisaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonHistoricoLeadAgendado. */
    public List<StatusJsonErros> _queryStatusJsonHistoricoLeadAgendado_StatusJsonErrosList(Long statusJsonErrorHistoricoLeadAgendadoId) {
        synchronized (this) {
            if (statusJsonHistoricoLeadAgendado_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorHistoricoLeadAgendadoId.eq(null));
                statusJsonHistoricoLeadAgendado_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoLeadAgendado_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoLeadAgendadoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonCalculoMeta. */
    public List<StatusJsonErros> _queryStatusJsonCalculoMeta_StatusJsonErrosList(Long statusJsonErrorCalculoMetaId) {
        synchronized (this) {
            if (statusJsonCalculoMeta_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorCalculoMetaId.eq(null));
                statusJsonCalculoMeta_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonCalculoMeta_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorCalculoMetaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonProdutoLeadArquivo. */
    public List<StatusJsonErros> _queryStatusJsonProdutoLeadArquivo_StatusJsonErrosList(Long statusJsonErrorProdutoLeadArquivoId) {
        synchronized (this) {
            if (statusJsonProdutoLeadArquivo_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorProdutoLeadArquivoId.eq(null));
                statusJsonProdutoLeadArquivo_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonProdutoLeadArquivo_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorProdutoLeadArquivoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMaterial. */
    public List<StatusJsonErros> _queryStatusJsonMaterial_StatusJsonErrosList(Long statusJsonErrorMaterialId) {
        synchronized (this) {
            if (statusJsonMaterial_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMaterialId.eq(null));
                statusJsonMaterial_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMaterial_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMaterialId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonStatusSolicitacaoMaterial. */
    public List<StatusJsonErros> _queryStatusJsonStatusSolicitacaoMaterial_StatusJsonErrosList(Long statusJsonErrorStatusSolicitacaoMaterialId) {
        synchronized (this) {
            if (statusJsonStatusSolicitacaoMaterial_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorStatusSolicitacaoMaterialId.eq(null));
                statusJsonStatusSolicitacaoMaterial_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonStatusSolicitacaoMaterial_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorStatusSolicitacaoMaterialId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonLocalFacilities. */
    public List<StatusJsonErros> _queryStatusJsonLocalFacilities_StatusJsonErrosList(Long statusJsonErrorLocalFacilitiesId) {
        synchronized (this) {
            if (statusJsonLocalFacilities_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorLocalFacilitiesId.eq(null));
                statusJsonLocalFacilities_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLocalFacilities_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLocalFacilitiesId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonLocalFacilitiesFormulario. */
    public List<StatusJsonErros> _queryStatusJsonLocalFacilitiesFormulario_StatusJsonErrosList(Long statusJsonErrorLocalFacilitiesFormularioId) {
        synchronized (this) {
            if (statusJsonLocalFacilitiesFormulario_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorLocalFacilitiesFormularioId.eq(null));
                statusJsonLocalFacilitiesFormulario_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonLocalFacilitiesFormulario_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorLocalFacilitiesFormularioId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonPerformanceHierarquia. */
    public List<StatusJsonErros> _queryStatusJsonPerformanceHierarquia_StatusJsonErrosList(Long statusJsonErrorPerformanceHierarquiaId) {
        synchronized (this) {
            if (statusJsonPerformanceHierarquia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorPerformanceHierarquiaId.eq(null));
                statusJsonPerformanceHierarquia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPerformanceHierarquia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPerformanceHierarquiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMetaIndicadorSinteticoUsuarioHierarquia. */
    public List<StatusJsonErros> _queryStatusJsonMetaIndicadorSinteticoUsuarioHierarquia_StatusJsonErrosList(Long statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId) {
        synchronized (this) {
            if (statusJsonMetaIndicadorSinteticoUsuarioHierarquia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId.eq(null));
                statusJsonMetaIndicadorSinteticoUsuarioHierarquia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaIndicadorSinteticoUsuarioHierarquia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaIndicadorSinteticoUsuarioHierarquiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonGraficoAvaliacaoAluno. */
    public List<StatusJsonErros> _queryStatusJsonGraficoAvaliacaoAluno_StatusJsonErrosList(Long statusJsonErrorGraficoAvaliacaoAlunoId) {
        synchronized (this) {
            if (statusJsonGraficoAvaliacaoAluno_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorGraficoAvaliacaoAlunoId.eq(null));
                statusJsonGraficoAvaliacaoAluno_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonGraficoAvaliacaoAluno_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorGraficoAvaliacaoAlunoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMetaApuracao. */
    public List<StatusJsonErros> _queryStatusJsonMetaApuracao_StatusJsonErrosList(Long statusJsonErrorMetaApuracaoId) {
        synchronized (this) {
            if (statusJsonMetaApuracao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaApuracaoId.eq(null));
                statusJsonMetaApuracao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaApuracao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaApuracaoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonIndicadorPerformanceAjuda. */
    public List<StatusJsonErros> _queryStatusJsonIndicadorPerformanceAjuda_StatusJsonErrosList(Long statusJsonErrorIndicadorPerformanceAjudaId) {
        synchronized (this) {
            if (statusJsonIndicadorPerformanceAjuda_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorIndicadorPerformanceAjudaId.eq(null));
                statusJsonIndicadorPerformanceAjuda_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonIndicadorPerformanceAjuda_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorIndicadorPerformanceAjudaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMetodologia. */
    public List<StatusJsonErros> _queryStatusJsonMetodologia_StatusJsonErrosList(Long statusJsonErrorMetodologiaId) {
        synchronized (this) {
            if (statusJsonMetodologia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetodologiaId.eq(null));
                statusJsonMetodologia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetodologia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetodologiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonRepositorioMidia. */
    public List<StatusJsonErros> _queryStatusJsonRepositorioMidia_StatusJsonErrosList(Long statusJsonErrorRepositorioMidiaId) {
        synchronized (this) {
            if (statusJsonRepositorioMidia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorRepositorioMidiaId.eq(null));
                statusJsonRepositorioMidia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonRepositorioMidia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorRepositorioMidiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMetaCliente. */
    public List<StatusJsonErros> _queryStatusJsonMetaCliente_StatusJsonErrosList(Long statusJsonErrorMetaClienteId) {
        synchronized (this) {
            if (statusJsonMetaCliente_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaClienteId.eq(null));
                statusJsonMetaCliente_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMetaCliente_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaClienteId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonFormularioRealizadoDia. */
    public List<StatusJsonErros> _queryStatusJsonFormularioRealizadoDia_StatusJsonErrosList(Long id) {
        synchronized (this) {
            if (statusJsonFormularioRealizadoDia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFormularioRealizadoDiaId.eq(null));
                statusJsonFormularioRealizadoDia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFormularioRealizadoDia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, id);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonEtapaModuloCursoGabarito. */
    public List<StatusJsonErros> _queryStatusJsonEtapaModuloCursoGabarito_StatusJsonErrosList(Long statusJsonErrorEtapaModuloCursoGabaritoId) {
        synchronized (this) {
            if (statusJsonEtapaModuloCursoGabarito_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorEtapaModuloCursoGabaritoId.eq(null));
                statusJsonEtapaModuloCursoGabarito_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonEtapaModuloCursoGabarito_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorEtapaModuloCursoGabaritoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonUsuarioClienteAgendaEfetividade. */
    public List<StatusJsonErros> _queryStatusJsonUsuarioClienteAgendaEfetividade_StatusJsonErrosList(Long statusJsonErrorUsuarioClienteAgendaEfetividadeId) {
        synchronized (this) {
            if (statusJsonUsuarioClienteAgendaEfetividade_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorUsuarioClienteAgendaEfetividadeId.eq(null));
                statusJsonUsuarioClienteAgendaEfetividade_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonUsuarioClienteAgendaEfetividade_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorUsuarioClienteAgendaEfetividadeId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonAprovarAgendaJustificativa. */
    public List<StatusJsonErros> _queryStatusJsonAprovarAgendaJustificativa_StatusJsonErrosList(Long statusJsonErrorAprovarAgendaJustificativaId) {
        synchronized (this) {
            if (statusJsonAprovarAgendaJustificativa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorAprovarAgendaJustificativaId.eq(null));
                statusJsonAprovarAgendaJustificativa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonAprovarAgendaJustificativa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorAprovarAgendaJustificativaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMeta. */
    public List<StatusJsonErros> _queryStatusJsonMeta_StatusJsonErrosList(Long statusJsonErrorMetaId) {
        synchronized (this) {
            if (statusJsonMeta_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMetaId.eq(null));
                statusJsonMeta_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMeta_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMetaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonHistoricoUltimoCoaching. */
    public List<StatusJsonErros> _queryStatusJsonHistoricoUltimoCoaching_StatusJsonErrosList(Long statusJsonErrorHistoricoUltimoCoachingId) {
        synchronized (this) {
            if (statusJsonHistoricoUltimoCoaching_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorHistoricoUltimoCoachingId.eq(null));
                statusJsonHistoricoUltimoCoaching_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonHistoricoUltimoCoaching_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorHistoricoUltimoCoachingId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonEstoqueEpi. */
    public List<StatusJsonErros> _queryStatusJsonEstoqueEpi_StatusJsonErrosList(Long statusJsonErrorEstoqueEpiId) {
        synchronized (this) {
            if (statusJsonEstoqueEpi_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorEstoqueEpiId.eq(null));
                statusJsonEstoqueEpi_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonEstoqueEpi_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorEstoqueEpiId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonFacilitiesCronograma. */
    public List<StatusJsonErros> _queryStatusJsonFacilitiesCronograma_StatusJsonErrosList(Long statusJsonErrorFacilitiesCronogramaId) {
        synchronized (this) {
            if (statusJsonFacilitiesCronograma_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorFacilitiesCronogramaId.eq(null));
                statusJsonFacilitiesCronograma_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonFacilitiesCronograma_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorFacilitiesCronogramaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonMaterialBandeira. */
    public List<StatusJsonErros> _queryStatusJsonMaterialBandeira_StatusJsonErrosList(Long statusJsonErrorMaterialBandeiraId) {
        synchronized (this) {
            if (statusJsonMaterialBandeira_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorMaterialBandeiraId.eq(null));
                statusJsonMaterialBandeira_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonMaterialBandeira_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorMaterialBandeiraId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonSolicitacaoMaterialRealizadoMes. */
    public List<StatusJsonErros> _queryStatusJsonSolicitacaoMaterialRealizadoMes_StatusJsonErrosList(Long statusJsonErrorSolicitacaoMaterialRealizadoMesId) {
        synchronized (this) {
            if (statusJsonSolicitacaoMaterialRealizadoMes_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorSolicitacaoMaterialRealizadoMesId.eq(null));
                statusJsonSolicitacaoMaterialRealizadoMes_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonSolicitacaoMaterialRealizadoMes_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorSolicitacaoMaterialRealizadoMesId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonTabsPedido. */
    public List<StatusJsonErros> _queryStatusJsonTabsPedido_StatusJsonErrosList(Long statusJsonErrorTabsPedidoId) {
        synchronized (this) {
            if (statusJsonTabsPedido_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTabsPedidoId.eq(null));
                statusJsonTabsPedido_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTabsPedido_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTabsPedidoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonTipoAgendaJustificativa. */
    public List<StatusJsonErros> _queryStatusJsonTipoAgendaJustificativa_StatusJsonErrosList(Long statusJsonErrorTipoAgendaJustificativaId) {
        synchronized (this) {
            if (statusJsonTipoAgendaJustificativa_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTipoAgendaJustificativaId.eq(null));
                statusJsonTipoAgendaJustificativa_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoAgendaJustificativa_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoAgendaJustificativaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonTipoOrigemLead. */
    public List<StatusJsonErros> _queryStatusJsonTipoOrigemLead_StatusJsonErrosList(Long statusJsonErrorTipoOrigemLeadId) {
        synchronized (this) {
            if (statusJsonTipoOrigemLead_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTipoOrigemLeadId.eq(null));
                statusJsonTipoOrigemLead_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoOrigemLead_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoOrigemLeadId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonPlanoAcao. */
    public List<StatusJsonErros> _queryStatusJsonPlanoAcao_StatusJsonErrosList(Long statusJsonErrorPlanoAcaoId) {
        synchronized (this) {
            if (statusJsonPlanoAcao_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorPlanoAcaoId.eq(null));
                statusJsonPlanoAcao_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPlanoAcao_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPlanoAcaoId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonTipoTabRepositorioMidia. */
    public List<StatusJsonErros> _queryStatusJsonTipoTabRepositorioMidia_StatusJsonErrosList(Long statusJsonErrorTipoTabRepositorioMidiaId) {
        synchronized (this) {
            if (statusJsonTipoTabRepositorioMidia_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorTipoTabRepositorioMidiaId.eq(null));
                statusJsonTipoTabRepositorioMidia_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonTipoTabRepositorioMidia_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorTipoTabRepositorioMidiaId);
        return query.list();
    }

    /** Internal query to resolve the "statusJsonErrosList" to-many relationship of StatusJsonPlanoAula. */
    public List<StatusJsonErros> _queryStatusJsonPlanoAula_StatusJsonErrosList(Long statusJsonErrorPlanoAulaId) {
        synchronized (this) {
            if (statusJsonPlanoAula_StatusJsonErrosListQuery == null) {
                QueryBuilder<StatusJsonErros> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.StatusJsonErrorPlanoAulaId.eq(null));
                statusJsonPlanoAula_StatusJsonErrosListQuery = queryBuilder.build();
            }
        }
        Query<StatusJsonErros> query = statusJsonPlanoAula_StatusJsonErrosListQuery.forCurrentThread();
        query.setParameter(0, statusJsonErrorPlanoAulaId);
        return query.list();
    }
}
