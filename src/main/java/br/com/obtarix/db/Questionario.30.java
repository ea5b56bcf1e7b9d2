package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {
    /**
     * Fetched once when the class is initialised and shared by every instance, so the
     * application's session must exist before this class is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Returns every item stored for this questionnaire under the given area type, client, form and
     * form type, in no guaranteed order. An empty list means nothing was saved for that
     * combination.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItemList(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario) {
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderAvaliacaoClienteQuestionarioItem = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        return queryBuilderAvaliacaoClienteQuestionarioItem.list();
    }

    /**
     * Finds the questionnaire header for this area type, client, form, form type and
     * questionnaire, creating it when absent and otherwise updating it. It then always inserts a
     * new item under it. Any exception, including one from a null argument, is caught and reported
     * through the returned TreatmentObtarix rather than thrown.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioItemDataAcaoSimples(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente,
                                                                              AreaFuncionalidade areaFuncionalidade, Formulario formulario,
                                                                              Cliente cliente, Double aDouble, String resposta, String respostaAcao,
                                                                              QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does. So these five keys must identify at most one questionnaire row, or the save
            // fails through the catch below.
            avaliacaoClienteQuestionario = queryBuilder.unique();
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
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());

                // A null criterion clears every criterion field, so an answer saved without a
                // criterion never inherits values from a previous one.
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
                // A non-null number wins over the text answer and is stored as Double.toString.
                // For example, 3 becomes "3.0" and 2.5 becomes "2.5", so readers must not expect
                // "3".
                if (aDouble != null) {
                    avaliacaoClienteQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(resposta);
                }
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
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

                if (aDouble != null) {
                    avaliacaoClienteQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(resposta);
                }
                avaliacaoClienteQuestionario.update();
            }
            // Each call adds a new item rather than replacing one, so repeated saves for the same
            // header pile up. getAvaliacaoClienteQuestionarioItemList returns all of them.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            // Items take the header's GUID rather than a new one, so every item of a header shares
            // it.
            avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());
            // This relies on the header's insertOrReplace() having put the generated row id on the
            // entity. Reading getId() before the header is saved would link the item to null.
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setDescricaoItem(questionarioCriterio != null ? questionarioCriterio.getCriterio() : null);
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

            // The item stores the action answer, while the header above stores the numeric or text
            // answer, so the two rows can hold different values.
            avaliacaoClienteQuestionarioItem.setResposta(respostaAcao);
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.insert();
            // isReturn false marks success; the catch sets it true to mark failure.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Same flow as saveAvaliacaoClienteQuestionarioItemDataAcaoSimples, but the answer comes from
     * a key/value pair. A null keyValuePair fails inside the try and is reported, not thrown.
     */
    public TreatmentObtarix saveRelatorioQuestionarioItemDataAcaoSimples(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente,
                                                                       AreaFuncionalidade areaFuncionalidade, Formulario formulario,
                                                                       Cliente cliente, KeyValuePair<String, String> keyValuePair,
                                                                       QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does. A duplicate header for these five keys makes the save report an error instead
            // of picking one.
            avaliacaoClienteQuestionario = queryBuilder.unique();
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
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());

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
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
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

                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.update();
            }
            // Each call adds a new item rather than replacing one, so repeated saves for the same
            // header pile up alongside any left by the numeric variant.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setDescricaoItem(questionarioCriterio != null ? questionarioCriterio.getCriterio() : null);
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

            // The questionnaire keeps the pair's key, the item keeps its value
            avaliacaoClienteQuestionarioItem.setResposta(keyValuePair.getValue());
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Unlike the header and item lookups, this filter ignores the form type and the area type, so
     * matches from any form type with the same form code are included.
     */
    public List<QuestionarioRealizadoPeriodo> getQuestionarioRealizadoPeriodoList(Formulario formulario, Cliente cliente) {

        QueryBuilder<QuestionarioRealizadoPeriodo> queryBuilder = daoSession.getQuestionarioRealizadoPeriodoDao().queryBuilder();
        queryBuilder.where(QuestionarioRealizadoPeriodoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(QuestionarioRealizadoPeriodoDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(QuestionarioRealizadoPeriodoDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        return queryBuilder.list();
    }

    /**
     * Tells whether an active rule of type INIBIR_QUESTIONARIO_REALIZADO_PERIODO exists for the
     * form and form type. Lookup failures are reported as false, never thrown.
     */
    public boolean getRegraQuestionarioRealizadoPeriodo(Formulario formulario) {
        boolean isRuleValid = false;
        try {

        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
        queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.INIBIR_QUESTIONARIO_REALIZADO_PERIODO.getType()));
        queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            // Only exactly one active rule gives true. When several active rules of this type
            // match the form, unique() throws and the catch turns that into false, as it does for
            // a null formulario.
            isRuleValid = queryBuilderR.unique() != null ? true : false;

        } catch (Exception e) {
            isRuleValid = false;
        }
        return isRuleValid;

    }

}
