package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {

    /**
     * Read once when the class loads, so ObtarixApplication must have its session ready before
     * Questionario is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Saves one answer as two rows: an AvaliacaoClienteQuestionario and its
     * AvaliacaoClienteQuestionarioItem. Each row is looked up by area type, client, form, form
     * type, this questionnaire and the item chosen by enumTipoItemPesquisa, then inserted if
     * absent or updated if found. The result has isReturn false on success and true on failure.
     */
    public TreatmentObtarix saveExecucaoGenericaQuestionarioCriterio(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta, String respostaAcao, Boolean isPresente) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;

            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            // Only the object for the chosen type is read here, so only that one needs to be
            // non-null for the lookup. If the type matches no branch, IdCodigo is not filtered and
            // several rows may match.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));

            }

            // Returns null when no row matches and throws when more than one matches. The throw is
            // caught below and reported as a failure.
            avaliacaoClienteQuestionario = queryBuilder.unique();

            if (avaliacaoClienteQuestionario == null) {

                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();

                avaliacaoClienteQuestionario.setAtivo(true);

                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);

                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());

                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());

                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());

                avaliacaoClienteQuestionario.setObservacao("");

                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());

                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());

                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());

                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());

                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());

                avaliacaoClienteQuestionario.setIsPreenchido(true);

                avaliacaoClienteQuestionario.setQuestionario(this.getNome());

                avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());

                avaliacaoClienteQuestionario.setPasso(this.getPasso());

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());

                avaliacaoClienteQuestionario.setResposta(resposta);

                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                // IdCodigo must follow the same rule as the lookup filter above, so that a later
                // call with the same arguments finds this row instead of inserting a second one.
                if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {

                    avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());

                }

                if (questionarioCriterio != null) {

                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());

                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());

                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());

                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());

                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());

                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());

                }

                // refresh re-reads the stored row, so the GUID and id used by the item below match
                // the database.
                avaliacaoClienteQuestionario.insertOrReplace();

                avaliacaoClienteQuestionario.refresh();

            } else {

                // An existing row keeps its dates, GUID, flags and item id. Only the criterion
                // fields and both answers are overwritten.
                if (questionarioCriterio != null) {

                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());

                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());

                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());

                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());

                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());

                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());

                }

                avaliacaoClienteQuestionario.setResposta(resposta);

                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                avaliacaoClienteQuestionario.update();

                avaliacaoClienteQuestionario.refresh();

            }

            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem;

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();

            // Uses the same five keys as the parent lookup. The item is then matched on the column
            // for its own type (IdProduto, IdCategoria and so on), not on IdCodigo.
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));

            }

            // Same rule as the parent lookup: null when nothing matches, and an exception when
            // more than one row matches.
            avaliacaoClienteQuestionarioItem = queryBuilderI.unique();

            if (avaliacaoClienteQuestionarioItem == null) {

                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();

                avaliacaoClienteQuestionarioItem.setAtivo(true);

                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());

                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());

                // The item carries the parent's GUID, so both rows share one identifier.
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

                // Links to the parent's local id, which exists because the parent was either
                // loaded or inserted and refreshed above.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());

                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

                avaliacaoClienteQuestionarioItem.setResposta(resposta);

                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);

                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);

                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);

                // Every object that is non-null is copied, not only the one chosen by
                // enumTipoItemPesquisa. IdCodigo is set only when a product is given.
                if (objetoProduto != null) {

                    avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());

                    avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());

                    avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());

                    avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());

                    avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());

                    avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());

                    avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());

                    avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());

                }

                if (categoriaSubCategoria != null) {

                    avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());

                    avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());

                    avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());

                    avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());

                    avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());

                    avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());

                }

                if (subCategoriaMarca != null) {

                    avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());

                    avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());

                }

                // A plain insert, so a key clash throws and is reported through the catch. The
                // parent row written above stays stored in that case, since no transaction wraps
                // the two writes.
                avaliacaoClienteQuestionarioItem.insert();

                avaliacaoClienteQuestionarioItem.refresh();

            } else {

                // On an existing item only the criterion, questionnaire, presence flag and answer
                // change. respostaAcao is kept on the parent only.
                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

                avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());

                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);

                avaliacaoClienteQuestionarioItem.setResposta(resposta);

                avaliacaoClienteQuestionarioItem.update();

                avaliacaoClienteQuestionarioItem.refresh();

            }

            // false here means success, with no message.
            treatmentObtarix.setIsReturn(false);

            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            // Any exception ends up here, including one from a null argument the chosen type needs
            // and one from a non-unique match. Writes done before the exception are not undone.
            treatmentObtarix.setIsReturn(true);

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }

        return treatmentObtarix;

    }

}
