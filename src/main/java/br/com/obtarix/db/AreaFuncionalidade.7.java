package br.com.obtarix.db;
import android.os.Parcelable;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity that also writes a client evaluation's answers. Every query here is scoped to this
 * instance's IdTipoAreaFuncionalidade.
 */
public class AreaFuncionalidade implements Parcelable {

    /**
     * Taken once from the application when the class loads, so the application must have built its
     * session before this class is first touched.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Inserts or updates one questionnaire answer. It never throws: success gives isReturn false
     * with an empty message, and any exception gives isReturn true. A null resposta or
     * respostaAcao throws on isEmpty() and ends up as that error result.
     */
    public TreatmentObtarix insertQuestionario(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Cliente cliente,Subordinado subordinado, Double input, String resposta, String respostaAcao, Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        try {
            // The answer is matched on six keys: area type, subordinate, client, form type, form
            // and questionnaire. avaliacaoCliente is not among them, so an existing row is reused
            // whichever evaluation is passed in.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // greenDAO's unique() returns null when nothing matches and throws when more than one
            // row matches. Duplicates therefore come back as an error result, not as a pick.
            avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // avaliacaoCliente is read only when a row is created. An update keeps the
                // evaluation the row already has.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                // Observacao starts as an empty string, not null.
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                // With no criterion, all six criterion fields are written as null. Passing null
                // clears any criterion chosen earlier.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta( questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // Empty strings are stored as null, not as "".
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                // With no text answer, the numeric input is stored as text, for example 3.0
                // becomes "3.0". If both are missing, resposta stays null.
                if (resposta.isEmpty())
                    avaliacaoClienteQuestionario.setResposta(input != null ? String.valueOf(input) : null);
                avaliacaoClienteQuestionario.insert();
            } else {
                // On update only the criterion, resposta and respostaAcao are rewritten. The
                // dates, GUID and keys are left as stored.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta( questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                // This overwrites the line two above. It gives the same result as the insert
                // branch: the text answer wins, otherwise input, otherwise null.
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ?  input != null ? String.valueOf(input) : null : resposta);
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
     * Same upsert as insertQuestionario, then a second upsert of one product item under that
     * answer. Both writes report through one result. They are not wrapped in a transaction, so a
     * failure after the first write leaves the answer row stored.
     */
    public TreatmentObtarix insertQuestionarioItem(UtilPresenter presenterUtil,
                                             AvaliacaoCliente avaliacaoCliente,
                                             Formulario formulario,
                                             Cliente cliente,
                                             Subordinado subordinado,
                                             Double input, String resposta, String respostaAcao, Questionario questionario, QuestionarioCriterio questionarioCriterio, QuestionarioItem questionarioItem) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado.getIdUsuario());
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
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                if (resposta.isEmpty())
                    avaliacaoClienteQuestionario.setResposta(input != null ? String.valueOf(input) : null);
                avaliacaoClienteQuestionario.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta( questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ? null :  resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao.isEmpty() ? null :  respostaAcao);
                avaliacaoClienteQuestionario.setResposta(resposta.isEmpty() ?  input != null ? String.valueOf(input) : null : resposta);
                avaliacaoClienteQuestionario.update();
            }
            // The item uses the answer's six keys plus IdProduto, so each product gets at most one
            // item per answer.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem;
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // questionarioItem is dereferenced only here, after the answer has already been
            // written. A null item therefore still leaves the answer stored, and the method
            // returns an error.
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(questionarioItem.getIdProduto()));
            avaliacaoClienteQuestionarioItem = queryBuilderQI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                // A new item starts with no IdCodigo. This method never assigns one.
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                // The parent has already been inserted or loaded at this point, so greenDAO has
                // given it its row id. Moving the item step above the parent upsert would store a
                // null link.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdProduto(questionarioItem.getIdProduto());
                if (questionarioCriterio != null)
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionarioItem.insert();
            } else {
                // With no criterion, the item's IdCriterio is left as it was. This differs from
                // the answer row, where it is cleared.
                if (questionarioCriterio != null)
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionarioItem.update();
            }
            // Reloads the item from the database after the write. It works because insert() or
            // update() has attached the item to the session.
            avaliacaoClienteQuestionarioItem.refresh();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Returns this area's ideal-evaluation result for the client and subordinate, or null if none
     * is stored. Unlike the insert methods, nothing is caught here, so the exception from unique()
     * on duplicate rows reaches the caller.
     */
    public AvaliacaoIdealRetorno getAvaliacaoIdeal(Integer idCliente, Integer idSubordinado) {
        AvaliacaoIdealRetorno avaliacaoIdealRetorno;
        QueryBuilder<AvaliacaoIdealRetorno> queryBuilder = daoSession.getAvaliacaoIdealRetornoDao().queryBuilder();
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdSubordinado.eq(idSubordinado));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdCliente.eq(idCliente));
        avaliacaoIdealRetorno = queryBuilder.unique();
        return avaliacaoIdealRetorno;
    }

    /**
     * Same lookup as the overload above, with the client and subordinate ids read from avaliacao.
     * A null avaliacao throws.
     */
    public AvaliacaoIdealRetorno getAvaliacaoIdeal(Avaliacao avaliacao) {
        AvaliacaoIdealRetorno avaliacaoIdealRetorno;
        QueryBuilder<AvaliacaoIdealRetorno> queryBuilder = daoSession.getAvaliacaoIdealRetornoDao().queryBuilder();
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdSubordinado.eq(avaliacao.getIdSubordinado()));
        queryBuilder.where(AvaliacaoIdealRetornoDao.Properties.IdCliente.eq(avaliacao.getIdCliente()));
        avaliacaoIdealRetorno = queryBuilder.unique();
        return avaliacaoIdealRetorno;
    }

}
