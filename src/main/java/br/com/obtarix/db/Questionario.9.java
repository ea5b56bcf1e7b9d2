package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.enums.EnumTrueFalse;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Builds one-line, human-readable summaries of the answers stored for this questionnaire (matched
 * on getIdCodigo()) in different contexts. Every builder returns an empty string when no row
 * matches.
 */
public class Questionario implements Parcelable {

    /**
     * Captured once when the class is loaded, so ObtarixApplication must already have a session by
     * the first time Questionario is touched. A later replacement of the application's session is
     * not seen here.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Summary of a client's answers to this questionnaire within one material request. It uses the
     * same precedence as the other builders: action answer, then answer, then items, then
     * criterio.
     */
    public String answer(
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Cliente cliente,
            SolicitacaoMaterial solicitacaoMaterial
    ) {

        StringBuilder result = new StringBuilder();
        List<AvaliacaoImagem> avaliacaoImagems = new ArrayList<>();

        QueryBuilder<SolicitacaoMaterialClienteQuestionarioResposta> queryBuilderQ =
                daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao().queryBuilder();

        // Successive where calls in greenDAO are ANDed, so a row must match every filter below.
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.GUIDSolicitacaoMaterial.eq(solicitacaoMaterial.getGUID()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));

        List<SolicitacaoMaterialClienteQuestionarioResposta> solicitacaoMaterialClienteQuestionarioRespostas = queryBuilderQ.list();

        if (!solicitacaoMaterialClienteQuestionarioRespostas.isEmpty()) {

            for (int i = 0; i < solicitacaoMaterialClienteQuestionarioRespostas.size(); i++) {

                SolicitacaoMaterialClienteQuestionarioResposta solicitacaoMaterialClienteQuestionarioResposta = solicitacaoMaterialClienteQuestionarioRespostas.get(i);
                // greenDAO caches a to-many list after the first get. The reset forces the next
                // get to re-query, so items saved since the entity was loaded are included.
                solicitacaoMaterialClienteQuestionarioResposta.resetSolicitacaoMaterialClienteQuestionarioItemRespostaList();

                List<SolicitacaoMaterialClienteQuestionarioItemResposta> solicitacaoMaterialClienteQuestionarioItemRespostas = solicitacaoMaterialClienteQuestionarioResposta.getSolicitacaoMaterialClienteQuestionarioItemRespostaList();

                if (solicitacaoMaterialClienteQuestionarioResposta.getRespostaAcao() != null) {
                    result.append(solicitacaoMaterialClienteQuestionarioResposta.getRespostaAcao());
                } else if (solicitacaoMaterialClienteQuestionarioResposta.getResposta() != null) {
                    result.append(solicitacaoMaterialClienteQuestionarioResposta.getResposta());
                } else {
                    if (!solicitacaoMaterialClienteQuestionarioItemRespostas.isEmpty()) {

                        for (int u = 0; u < solicitacaoMaterialClienteQuestionarioItemRespostas.size(); u++) {

                            SolicitacaoMaterialClienteQuestionarioItemResposta solicitacaoMaterialClienteQuestionarioItemResposta = solicitacaoMaterialClienteQuestionarioItemRespostas.get(u);

                            // Separator goes between items only, so three items give "a, b, c"
                            // with no trailing comma.
                            if (u != (solicitacaoMaterialClienteQuestionarioItemRespostas.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (solicitacaoMaterialClienteQuestionarioResposta.getCriterio() != null) {
                        result.append(solicitacaoMaterialClienteQuestionarioResposta.getCriterio());
                        // The ", " follows only a criterio-only row that is not the last row.
                        // Answer rows add no separator at all. Rows "X"(resposta), "B"(criterio),
                        // "C"(criterio) give "XB, C", and criterio "A" then resposta "Y" gives "A,
                        // Y".
                        if (i != (solicitacaoMaterialClienteQuestionarioRespostas.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Summary of a client's evaluation answers for this questionnaire, across all controllers.
     */
    public String answer(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI =
                daoSession.getAvaliacaoImagemDao().queryBuilder();

        // Images here are matched by form type, area, client and questionnaire but not by form id,
        // so images from any form of the same type count.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ =
                daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));

        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

        if (!avaliacaoClienteQuestionarios.isEmpty()) {

            for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);
                // Reset so the item list is re-read from the database instead of reusing
                // greenDAO's cached list.
                avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();

                List<AvaliacaoClienteQuestionarioItem> itens = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                    // Only in this overload, a present criterio is prefixed to the action answer.
                    // Criterio "Alto" and respostaAcao "Corrigir" give "Alto, Corrigir".
                    if (avaliacaoClienteQuestionario.getCriterio() != null) {
                        result.append(avaliacaoClienteQuestionario.getCriterio());
                        result.append(", ");
                    }
                    result.append(avaliacaoClienteQuestionario.getRespostaAcao());
                } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                    result.append(avaliacaoClienteQuestionario.getResposta());
                } else {
                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = itens.get(u);
                            // Item text prefers the description and falls back to the item's own
                            // answer. If both are null nothing is written but the separator still
                            // is, so "A", null, "C" gives "A, , C".
                            if (avaliacaoClienteQuestionarioItem.getDescricaoItem() != null) {
                                result.append(avaliacaoClienteQuestionarioItem.getDescricaoItem());
                            } else if (avaliacaoClienteQuestionarioItem.getResposta() != null) {
                                result.append(avaliacaoClienteQuestionarioItem.getResposta());
                            }

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (avaliacaoClienteQuestionario.getCriterio() != null) {
                        result.append(avaliacaoClienteQuestionario.getCriterio());
                        // Same separator rule as the other answer builders. Criterio "A", "B" give
                        // "A, B", but resposta "X" then criterio "B" gives "XB".
                        if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        // The photo note is written only for a row with no action answer, answer,
                        // items or criterio, and only when at least one matching image exists. It
                        // is written once per such row, with no separator.
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Same as the client evaluation summary, but restricted to rows and images recorded by the
     * given controller.
     */
    public String answerController(
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Cliente cliente,
            Controlador controlador) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI =
                daoSession.getAvaliacaoImagemDao().queryBuilder();

        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ =
                daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

        if (!avaliacaoClienteQuestionarios.isEmpty()) {

            for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);
                // Reset so the item list is re-read rather than served from greenDAO's cache.
                avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();

                List<AvaliacaoClienteQuestionarioItem> itens = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                    result.append(avaliacaoClienteQuestionario.getRespostaAcao());
                } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                    result.append(avaliacaoClienteQuestionario.getResposta());
                } else {
                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = itens.get(u);
                            // StringBuilder writes a null description as the text "null".
                            result.append(avaliacaoClienteQuestionarioItem.getDescricaoItem());

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (avaliacaoClienteQuestionario.getCriterio() != null) {
                        result.append(avaliacaoClienteQuestionario.getCriterio());
                        if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Summary of a controller's own evaluation answers for this questionnaire, independent of any
     * client.
     */
    public String answerController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI =
                daoSession.getAvaliacaoImagemDao().queryBuilder();

        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        // This overload also matches images by form id and does not filter by client.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

        QueryBuilder<AvaliacaoQuestionario> queryBuilderQ =
                daoSession.getAvaliacaoQuestionarioDao().queryBuilder();

        // Questionnaire rows here are not narrowed by form id or client, only by area, form type,
        // questionnaire and controller.
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilderQ.list();

        if (!avaliacaoQuestionarios.isEmpty()) {

            for (int i = 0; i < avaliacaoQuestionarios.size(); i++) {

                AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarios.get(i);
                // Reset so the item list is re-read rather than served from greenDAO's cache.
                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();

                List<AvaliacaoQuestionarioItem> itens = avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();

                if (avaliacaoQuestionario.getRespostaAcao() != null) {
                    result.append(avaliacaoQuestionario.getRespostaAcao());
                } else if (avaliacaoQuestionario.getResposta() != null) {
                    result.append(avaliacaoQuestionario.getResposta());
                } else {
                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            AvaliacaoQuestionarioItem avaliacaoQuestionarioItem = itens.get(u);
                            // With no item answer, the item's id is written in its place, so every
                            // item still yields one token.
                            if (avaliacaoQuestionarioItem.getResposta() != null) {
                                result.append(avaliacaoQuestionarioItem.getResposta().toString());
                            } else {
                                result.append(avaliacaoQuestionarioItem.getId().toString());
                            }

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (avaliacaoQuestionario.getCriterio() != null) {
                        result.append(avaliacaoQuestionario.getCriterio());
                        if (i != (avaliacaoQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Summary of the released detail rows of one attendance for this questionnaire. These rows
     * have no items and no photo fallback.
     */
    public String answerController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AtendimentoDetalhe> queryBuilderQ =
                daoSession.getAtendimentoDetalheDao().queryBuilder();

        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));

        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // Details are tied to the attendance through their own GUID field.
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
        // Only released details (Liberado true) are shown.
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.Liberado.eq(EnumTrueFalse.TRUE.isValue()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilderQ.list();

        if (!atendimentoDetalhes.isEmpty()) {

            for (int i = 0; i < atendimentoDetalhes.size(); i++) {

                AtendimentoDetalhe atendimentoDetalhe = atendimentoDetalhes.get(i);

                if (atendimentoDetalhe.getRespostaAcao() != null) {
                    // Unlike the overloads above, criterio here replaces the action answer instead
                    // of prefixing it, and the action text is shown only when criterio is null.
                    if (atendimentoDetalhe.getCriterio() != null) {
                        result.append(atendimentoDetalhe.getCriterio());
                    } else {
                        result.append(atendimentoDetalhe.getRespostaAcao());
                    }
                } else if (atendimentoDetalhe.getResposta() != null) {
                    result.append(atendimentoDetalhe.getResposta());
                } else if (atendimentoDetalhe.getCriterio() != null) {
                    result.append(atendimentoDetalhe.getCriterio());
                    if (i != (atendimentoDetalhes.size() - 1)) {
                        result.append(", ");
                    }
                }


            }
        }
        return result.toString();
    }

    /**
     * Summary of activity-questionnaire answers. Rows are scoped by process when one is given,
     * otherwise by controller.
     */
    public String respostaControleOperacionalAtividadeQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, Processo processo, Atividade atividade) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AtividadeImagem> queryBuilderI =
                daoSession.getAtividadeImagemDao().queryBuilder();

        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AtividadeImagemDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AtividadeImagem> atividadeImagems = queryBuilderI.list();

        QueryBuilder<ProcessoAtividade> queryBuilderPA =
                daoSession.getProcessoAtividadeDao().queryBuilder();

        // The process filter applies only when both the process and its id are non-null. Otherwise
        // ProcessoAtividade is filtered by activity alone.
        if (processo != null && processo.getIdProcesso() != null) {
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdProcesso.eq(processo.getIdProcesso()));
        }
        queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(atividade.getIdCodigo()));

        queryBuilderPA.list();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderQ =
                daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();

        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // With a process id the rows are scoped by process. Without one, they are scoped by
        // controller instead, so the two cases can match different sets of rows.
        if (processo != null && processo.getIdProcesso() != null) {
            queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcesso.eq(processo.getIdProcesso()));
        } else {
            queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        }

        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilderQ.list();

        if (!processoAtividadeQuestionarios.isEmpty()) {

            for (int i = 0; i < processoAtividadeQuestionarios.size(); i++) {

                ProcessoAtividadeQuestionario processoAtividadeQuestionario = processoAtividadeQuestionarios.get(i);
                // Reset before the getter below so the items reflect the current database rows.
                processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();

                List<ProcessoAtividadeQuestionarioItem> itens = processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemProcessoAtividadeQuestionarioGUID();

                if (processoAtividadeQuestionario.getRespostaAcao() != null) {

                    result.append(processoAtividadeQuestionario.getRespostaAcao());
                } else if (processoAtividadeQuestionario.getResposta() != null) {

                    result.append(processoAtividadeQuestionario.getResposta());
                } else {

                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem = itens.get(u);
                            result.append(processoAtividadeQuestionarioItem.getResposta());

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (processoAtividadeQuestionario.getCriterio() != null) {
                        result.append(processoAtividadeQuestionario.getCriterio());
                        if (i != (processoAtividadeQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!atividadeImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }


}
