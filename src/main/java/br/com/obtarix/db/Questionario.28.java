package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire entity. Its methods write a client's answers as one AvaliacaoClienteQuestionario
 * row per client/form/questionnaire, with one AvaliacaoClienteQuestionarioItem per product under
 * it.
 */
public class Questionario implements Parcelable {

    /**
     * Taken once, when the class is first loaded. ObtarixApplication must already have created its
     * DaoSession by then, or every query here fails.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    public TreatmentObtarix saveQuestionarioItem(AreaFuncionalidade areaFuncionalidade, UtilPresenter presenterUtil,
                                  AvaliacaoCliente avaliacaoCliente, Formulario formulario,
                                  Cliente cliente, Double input, String resposta, String respostaAcao,
                                  Questionario questionario, QuestionarioCriterio questionarioCriterio,
                                  QuestionarioItem questionarioItem) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // unique() returns null when no row matches and throws when several do. Here the throw
            // lands in the catch below and is reported as an error. The key is area type, client,
            // form type, form and questionnaire. The evaluation is not part of the key, so a row
            // created under another AvaliacaoCliente is reused and updated.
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
                // A new row starts with an empty observation rather than null.
                avaliacaoClienteQuestionario.setObservacao("");
                // The GUID is generated only when the row is first inserted and is kept on later
                // updates.
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // A null criterion stores every criterion column as null, including Correta.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());

                // Empty strings are stored as null, so "no answer" is always null in the database,
                // never "".
                avaliacaoClienteQuestionario.setResposta((resposta.isEmpty()) ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao((respostaAcao.isEmpty()) ? null : respostaAcao);

                // On insert an empty resposta falls back to the numeric input, stored through
                // String.valueOf. For example, 2.5 becomes "2.5" and 3.0 becomes "3.0". A null
                // resposta or respostaAcao makes isEmpty() throw, which also ends in the catch.
                if (resposta.isEmpty()) {
                    avaliacaoClienteQuestionario.setResposta((input != null) ? String.valueOf(input) : null);
                }

                avaliacaoClienteQuestionario.insert();
            } else {
                // On update the criterion fields are rewritten or cleared, and the response is
                // rewritten. The creation, fill and update dates and the GUID keep the values they
                // got on insert.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta((resposta.isEmpty()) ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao((respostaAcao.isEmpty()) ? null : respostaAcao);
                // Final answer rule on update: a non-empty resposta wins, otherwise input becomes
                // the text, otherwise null. For example, resposta "" with input 4.0 stores "4.0",
                // and resposta "" with a null input stores null.
                avaliacaoClienteQuestionario.setResposta((resposta.isEmpty()) ? ((input != null) ? String.valueOf(input) : null) : resposta);

                avaliacaoClienteQuestionario.update();
            }

            // The item key is the parent key plus the product. Answering the same product again
            // updates the existing item instead of adding one.
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(questionarioItem.getIdProduto()));
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderQI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                // A new item has no server code yet. IdCodigo stays null until one is assigned
                // elsewhere.
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                // The item points at the parent row's local id, so the parent must be inserted or
                // updated before this point. After insert() greenDAO has filled that id.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdProduto(questionarioItem.getIdProduto());
                // The item's criterion is only written when one is given. A null criterion leaves
                // the item's previous IdCriterio in place, unlike the parent row, whose criterion
                // fields are cleared.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.update();
            }
            // Reloads the item's fields from its database row after the write.
            avaliacaoClienteQuestionarioItem.refresh();
            // isReturn false means success. On failure it is true and mensagem carries the text
            // built from the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }catch (Exception e){
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Same upsert as saveQuestionarioItem, but the answer comes from the pair. Key goes to
     * Resposta and value goes to RespostaAcao, stored as given, nulls and empty strings included.
     * Any exception is swallowed, so the caller cannot tell whether anything was written.
     */
    public void saveRelatorioQuestionarioItem(AreaFuncionalidade areaFuncionalidade, UtilPresenter presenterUtil,
                                  AvaliacaoCliente avaliacaoCliente, Formulario formulario,
                                  Cliente cliente, KeyValuePair<String,String> keyValuePair,
                                  Questionario questionario, QuestionarioCriterio questionarioCriterio,
                                  QuestionarioItem questionarioItem) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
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
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // Unlike saveQuestionarioItem, there is no empty-to-null conversion and no numeric
                // fallback here.
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());
                avaliacaoClienteQuestionario.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());
                avaliacaoClienteQuestionario.update();
            }

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(questionarioItem.getIdProduto()));
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderQI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdProduto(questionarioItem.getIdProduto());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.update();
            }
            avaliacaoClienteQuestionarioItem.refresh();
        }catch (Exception e){
        }
    }

    /**
     * Each call inserts a new ObjetoTransferencia, so repeated calls create repeated rows. Codigo
     * receives the local row id (getId), not IdCodigo.
     */
    public void setObjetoTransferencia(){
        ObjetoTransferencia objetoTransferencia = new ObjetoTransferencia();
        objetoTransferencia.setNome(this.getNome());
        objetoTransferencia.setCodigo(this.getId());
        objetoTransferencia.insert();
    }

    /**
     * Returns the questionnaire's items, filtered by the client's product groups only when an
     * active product-group rule exists. The returned list is a new list on every call.
     */
    public List<QuestionarioItem> getProdutoQuestionarioItems(Cliente cliente){
        List<QuestionarioItem> questionarioItemList = new ArrayList<>();

        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
        queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.GRUPO_PRODUTO.getType()));
        queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
        // Exactly zero or one active product-group rule is expected. With more than one, unique()
        // throws, and nothing here catches it.
        Regra regra = queryBuilderR.unique();

        QueryBuilder<QuestionarioItem> queryBuilderQ = daoSession.getQuestionarioItemDao().queryBuilder();
        queryBuilderQ.where(QuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<QuestionarioItem> questionarioItems = queryBuilderQ.list();

        // With an active product-group rule, keep only the items whose product belongs to the client's groups
        if (regra != null){
            // An active rule with no group rows for the client returns an empty list, even when
            // the questionnaire has items.
            QueryBuilder<GrupoProdutoCompleto> queryBuilderG = daoSession.getGrupoProdutoCompletoDao().queryBuilder();
            queryBuilderG.where(GrupoProdutoCompletoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            List<GrupoProdutoCompleto> grupoProdutoCompletos = queryBuilderG.list();

            List<QuestionarioItem> questionarioItemArrayList = new ArrayList<>();
            // Groups are the outer loop, so the result follows the order of the group rows, not
            // the questionnaire order. An item is added once per matching group row. A product
            // listed in two group rows yields that item twice.
            for (GrupoProdutoCompleto grupoProdutoCompleto : grupoProdutoCompletos) {
                for (QuestionarioItem questionarioItem : questionarioItems) {
                    // Every group row for the client must carry a non-null IdProduto, since equals
                    // is called on it.
                    if (grupoProdutoCompleto.getIdProduto().equals(questionarioItem.getIdProduto())){
                        questionarioItemArrayList.add(questionarioItem);
                    }
                }
            }
            questionarioItemList.addAll(questionarioItemArrayList);
        }else{
            // With no active product-group rule, every item of the questionnaire is returned in
            // query order.
            questionarioItemList.addAll(questionarioItems);
        }

        return questionarioItemList;
    }

}
