package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Query and save helpers for answers, keyed by this questionnaire's getIdCodigo().
 */
public class Questionario implements Parcelable {

    /**
     * Fetched once when the class is loaded and shared by every instance.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Successive where() calls are combined with AND. Returns an empty list when nothing matches,
     * but null when any exception occurs, including a null argument, so callers must handle both.
     * The client filter here uses avaliacaoCliente.getIdCliente(), not a Cliente's idCodigo.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioCodigo(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Integer idQuestionario, AvaliacaoCliente avaliacaoCliente,
            Integer idCodigo) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
            return queryBuilderQ.list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Walks the QuestionarioHierarquia tree under this questionnaire (getIdCodigo()). For each
     * dependent row it updates the isDemaisQuestionarios flag and deletes the AtendimentoDetalhe
     * entries that the atendimento holds for that questionnaire and criterion. Rows are updated
     * and deleted one at a time as the walk goes.
     */
    public void notQHierariaCriterio(Atendimento atendimento, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(getIdCodigo()));
        if (isDemaisQuestionarios) {
            // With DEMAIS_QUESTIONARIOS, hierarchy rows for the chosen criterion are excluded and
            // only rows of the same criterion type are kept. Otherwise every row under this
            // questionnaire is taken, whatever its criterion.
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.notIn(questionarioCriterio.getIdCriterio()));
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia qH : questionarioHierarquias) {
                // Only first-level rows take the flag from the chosen criterion. Deeper levels are
                // set to false below.
                qH.setIsDemaisQuestionarios(isDemaisQuestionarios);
                qH.update();
                List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(qH.getIdQuestionario(), qH.getIdCriterio());
                if (!atendimentoDetalhes.isEmpty()) {
                    for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                        atendimentoDetalhe.delete();
                    }
                }
            }
        }
        List<Integer> questionarioIds = new ArrayList<>();
        for (QuestionarioHierarquia qH : questionarioHierarquias) {
            questionarioIds.add(qH.getIdQuestionario());
        }
        // Descend through child questionnaires until a level has none
        boolean hierarquia = false;
        // The for loop walks the list it started with, even though questionarioIds is reassigned
        // inside it. The loop stops once questionarioIds is empty after a full pass over a level.
        while (!hierarquia) {
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                questionarioIds = new ArrayList<>();
                for (QuestionarioHierarquia qH : questionarioH) {
                    questionarioIds.add(qH.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia qH : questionarioH) {
                        // Below the first level the flag is always cleared, whatever the criterion
                        // type. Each row's answered details for its questionnaire and criterion
                        // are deleted.
                        qH.setIsDemaisQuestionarios(false);
                        qH.update();
                        List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(qH.getIdQuestionario(), qH.getIdCriterio());
                        if (!atendimentoDetalhes.isEmpty()) {
                            for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                                atendimentoDetalhe.delete();
                            }
                        }
                    }
                }
            }
            hierarquia = questionarioIds.isEmpty();
        }
    }

    /**
     * When clienteHunter or its prospect is null, the filter uses 0L, which makes the lookup
     * return whatever row is stored under prospect id 0, if any. unique() returns null when no row
     * matches and throws when more than one does.
     */
    public ClienteProspeccaoQuestionarioHunter getClienteProspeccaoQuestionarioHunter(ClienteHunter clienteHunter) {
        QueryBuilder<ClienteProspeccaoQuestionarioHunter> queryBuilder = daoSession.getClienteProspeccaoQuestionarioHunterDao().queryBuilder();
        queryBuilder.where(ClienteProspeccaoQuestionarioHunterDao.Properties.IdClienteProspeccao.eq(
                clienteHunter != null && clienteHunter.getClienteProspeccaoHunter() != null ?
                        clienteHunter.getClienteProspeccaoHunter().getId().longValue() : 0L));
        queryBuilder.where(ClienteProspeccaoQuestionarioHunterDao.Properties.IdQuestionario.eq(getIdCodigo()));
        return queryBuilder.unique();
    }

    /**
     * Saves a single answer for this questionnaire as an upsert. The lookup key is area type,
     * client, form id, form type and questionnaire. Because unique() throws when more than one row
     * matches, duplicates end in the catch block and are reported, not saved. Returns isReturn
     * false on success and true with a message on any exception.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionario(UtilPresenter presenterUtil,
                                                           AvaliacaoCliente avaliacaoCliente,
                                                           AreaFuncionalidade areaFuncionalidade,
                                                           Formulario formulario, Cliente cliente, Double valorResposta,
                                                           String valorRespostaTxt, String observacao, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                // Observacao is always stored empty. The observacao argument goes to RespostaAcao
                // instead.
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(getNome());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // A numeric answer wins over the text one and is stored through Double.toString.
                // For example, 3 is stored as "3.0". The text is used only when valorResposta is
                // null.
                if (valorResposta != null) {
                    avaliacaoClienteQuestionario.setResposta(valorResposta.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(valorRespostaTxt);
                }
                avaliacaoClienteQuestionario.setRespostaAcao(observacao);
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                // Without a criterion, all criterion fields are nulled, so a stored answer does
                // not keep the criterion of an earlier save.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                if (valorResposta != null) {
                    avaliacaoClienteQuestionario.setResposta(valorResposta.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(valorRespostaTxt);
                }
                avaliacaoClienteQuestionario.setRespostaAcao(observacao);
                avaliacaoClienteQuestionario.update();
            }
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Returns positions in getQuestionarioCriterios() whose idCriterio matches a saved answer, in
     * criterion-list order. A position appears once per matching row, so duplicates are possible.
     * This query does not filter on the form id, unlike the PorContatoEscola variant.
     */
    public Integer[] indicesSelectedAvaliacaoClienteQuestionario(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        // This local session shadows the static field for the rest of the method.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty() && !questionarioCriterios.isEmpty()) {
            for (int i = 0; i < questionarioCriterios.size(); i++) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                        indices.add(i);
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Same as indicesSelectedAvaliacaoClienteQuestionario, but positions refer to the contact list
     * of getKeyValuePairContatoEscolaList(cliente), and the match is on the stored answer text
     * rather than the criterion. This query also filters on the form id.
     */
    public Integer[] indicesSelectedAvaliacaoClienteQuestionarioPorContatoEscola(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Integer> indices = new ArrayList<>();
        KeyValuePair<List<String>, List<ContatoEscola>> contatoEscolaList = getKeyValuePairContatoEscolaList(cliente);
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty() && !contatoEscolaList.getValue().isEmpty()) {
            for (int i = 0; i < contatoEscolaList.getValue().size(); i++) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    // The stored answer text must equal the contact's idCodigo as text. For
                    // example, id 42 matches Resposta "42". It does not match "42.0", which is
                    // what saveAvaliacaoClienteQuestionario would store for a Double answer of 42.
                    if (avaliacaoClienteQuestionario.getResposta().equals(contatoEscolaList.getValue().get(i).getIdCodigo().toString())) {
                        indices.add(i);
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Removes every stored answer of this questionnaire for the client in the given area and form
     * type. Since the form id is not filtered, rows of other forms of the same type are removed as
     * well.
     */
    public void deleteSelectionAvaliacaoClienteQuestionario(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                daoSession.delete(avaliacaoClienteQuestionario);
            }
        }
    }

    /**
     * Narrower than deleteSelectionAvaliacaoClienteQuestionario: the form id is also matched, so
     * only this form's rows are removed.
     */
    public void deleteSelectionAvaliacaoClienteQuestionarioPorContatoEscola(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                daoSession.delete(avaliacaoClienteQuestionario);
            }
        }
    }

    /**
     * Unlike saveAvaliacaoClienteQuestionario, there is no lookup, so every call inserts a new
     * row. Repeated calls for the same questionnaire accumulate rows until one of the
     * deleteSelection methods removes them. Only IdCriterio and Criterio are copied from the
     * criterion. Error reporting follows the same isReturn convention as the single-answer save.
     */
    public TreatmentObtarix saveQuestionarioMultiplaEscolha(UtilPresenter presenterUtil,
                                                          AvaliacaoCliente avaliacaoCliente,
                                                          AreaFuncionalidade areaFuncionalidade,
                                                          Formulario formulario,
                                                          Cliente cliente,
                                                          String valorRespostaMultiplaEscolha,
                                                          String observacao, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
            avaliacaoClienteQuestionario.setQuestionario(getNome());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setResposta(valorRespostaMultiplaEscolha);
            avaliacaoClienteQuestionario.setRespostaAcao(observacao);
            if (questionarioCriterio != null) {
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            } else {
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
            }
            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

}
