package br.com.obtarix.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * greenDAO data access object for StatusJsonErros rows, keyed by a Long primary key. Each to-many
 * relation gets one lazily built query, cached in the fields below.
 */
public class StatusJsonErrosDao extends AbstractDao<StatusJsonErros, Long> {
    /**
     * Stays null until the first lookup, then holds the built query for the life of this DAO.
     * Later calls reuse it with a new parameter value.
     */
    private Query<StatusJsonErros> statusJsonProcessoAtividadeRetorno_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonAgendaAlunoSportsApp_StatusJsonErrosListQuery;
    private Query<StatusJsonErros> statusJsonVerificaObrigatoriedadeFormulario_StatusJsonErrosListQuery;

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
        };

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

}
