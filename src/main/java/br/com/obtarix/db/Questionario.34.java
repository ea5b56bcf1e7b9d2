package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Methods here key every record by this questionnaire's getIdCodigo(), combined with the client,
 * form and area.
 */
public class Questionario implements Parcelable{

    /**
     * This is read once, when the class loads, so the application's DaoSession must already exist
     * by then. The signature method below fetches the session again on each call.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Saves the chosen users as this questionnaire's answer for one client, form and area. It
     * finds or creates the questionnaire row, sets or clears its criterion, then replaces the
     * row's items with one item per user. Errors come back in the returned TreatmentObtarix instead
     * of being thrown.
     */
    public TreatmentObtarix setUsuarioMultiplaEscolhaAvaliacaoClienteQuestionarioItem(
            AreaFuncionalidade areaFuncionalidade,
            Cliente cliente, Formulario formulario,
            UtilPresenter presenterUtil,
            AvaliacaoCliente avaliacaoCliente,
            QuestionarioCriterio questionarioCriterio,
            List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // None of this runs in a transaction, so an exception partway through leaves in place
        // whatever rows were already written or deleted.
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;
            org.greenrobot.greendao.query.QueryBuilder qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // The five conditions above act as the key for a single questionnaire row; unique()
            // throws if two rows match, and the catch below turns that into an error result.
            avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) qb.unique();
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
                // The answer is not kept on the questionnaire row; each chosen user becomes one
                // item below.
                avaliacaoClienteQuestionario.setResposta(null);
                avaliacaoClienteQuestionario.setRespostaAcao(null);
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                // An existing row keeps its dates, GUID, observation and parent link; only the
                // criterion fields and the answers are overwritten.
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
                avaliacaoClienteQuestionario.setResposta(null);
                avaliacaoClienteQuestionario.setRespostaAcao(null);
                avaliacaoClienteQuestionario.update();
            }
            // The cached item list is reset first so the getter below reloads the items from the
            // database; otherwise a list cached earlier on this entity would be deleted instead of
            // the current rows.
            avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
            // All existing items are removed before the loop, so the stored set always matches
            // usuarioMultiplaEscolhas; an empty list leaves the questionnaire with no items.
            avaliacaoClienteQuestionario.deleteAll(avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList());
            for (UsuarioMultiplaEscolha usuarioMultiplaEscolha : usuarioMultiplaEscolhas) {
                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                // Items carry the parent's GUID rather than one of their own.
                avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                // The parent id is assigned only by the insertOrReplace() or update() above, so
                // those writes must stay ahead of this loop.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                // Without a criterion the item has no description and no criterion id.
                avaliacaoClienteQuestionarioItem.setDescricaoItem(questionarioCriterio != null ? questionarioCriterio.getCriterio() : null);
                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionarioItem.setIdUsuario(usuarioMultiplaEscolha.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setResposta(usuarioMultiplaEscolha.getNome());
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.insert();
            }
            // isReturn false marks success; true marks failure and carries a message built from
            // the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Finds or creates the questionnaire row for the signature and never changes an existing row.
     * It then creates and inserts an AvaliacaoImagem only when none is passed in.
     */
    public AvaliacaoImagem saveAvaliacaoClienteQuestionarioAssinatura(UsuarioLogado usuarioLogado, AreaFuncionalidade areaFuncionalidade,
                                                                      Cliente cliente,
                                                                      Formulario formulario, UtilPresenter utilPresenter, Avaliacao avaliacao,
                                                                      AvaliacaoCliente avaliacaoCliente, AvaliacaoImagem avaliacaoImagem) {
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            org.greenrobot.greendao.query.QueryBuilder qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) qb.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(utilPresenter.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                avaliacaoClienteQuestionario.setCriterioDescricao(null);
                avaliacaoClienteQuestionario.setCorreta(null);
                avaliacaoClienteQuestionario.setNota(null);
                avaliacaoClienteQuestionario.insertOrReplace();
            }
            if (avaliacaoImagem == null) {
                avaliacaoImagem = new AvaliacaoImagem();
                avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
                avaliacaoImagem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoImagem.setIdQuestionario(getIdCodigo());
                // A new image starts as INICIADO. It gets a fresh GUID of its own and is tied to
                // the avaliacao through that avaliacao's GUID.
                avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoImagem.setGUID(utilPresenter.getGUID());
                avaliacaoImagem.setGUIDAvaliacao(avaliacao.getGUID());
                avaliacaoImagem.setIdTipoAvaliacaoImagem(null);
                avaliacaoImagem.setIdUsuarioLogado(usuarioLogado.getIdUsuario());
                avaliacaoImagem.insert();
            }
            // An image passed in is returned unchanged.
            return avaliacaoImagem;
        } catch (Exception exception) {
            // Failures are not reported. The current value is returned: either the argument as
            // passed, which may be null, or the new image even if its insert() did not complete.
            return avaliacaoImagem;
        }
    }



}
