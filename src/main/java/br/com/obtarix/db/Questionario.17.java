package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

public class Questionario implements Parcelable {

    /**
     * Read once when the class is first loaded, so the application's session must already exist by
     * the time Questionario is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Saves one answer as an upsert of a header row and then of its item row, both matched on area
     * type, client, form, form type and this questionnaire. Any exception, including a null
     * argument used by the chosen branch, comes back as isReturn true with a message instead of
     * being thrown.
     */
    public TreatmentObtarix saveMultiplaExecucaoGenerica(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, Controlador controlador, EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta, String respostaAcao, Boolean isPresente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = avaliacaoClienteQuestionarioDao.queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            // IdCodigo holds the id of whichever kind of item is searched. The same five branches
            // are repeated when the row is created and when the item is looked up, so they must
            // stay in step. A value outside the five adds no IdCodigo filter.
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

            // unique() throws if more than one row matches. It returns null when none match, which
            // leads to an insert.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // The local link to the evaluation is AvaliacaoClienteId, set from
                // avaliacaoCliente.getId() below.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
                // Overwritten by the criterion block below when a criterion is given. When there
                // is none it stays null.
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio == null ? null : questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(getNome());
                avaliacaoClienteQuestionario.setIdPasso(getIdPasso());
                avaliacaoClienteQuestionario.setPasso(getPasso());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoClienteQuestionario.setControlador(controlador.getGUID());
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

                // The header must be stored before the item is built, because the item takes its
                // id and GUID below.
                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();
            } else {
                //CASO ENCONTRE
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

            AvaliacaoClienteQuestionarioItemDao avaliacaoClienteQuestionarioItemDao = daoSession.getAvaliacaoClienteQuestionarioItemDao();
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = avaliacaoClienteQuestionarioItemDao.queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // The item is matched through the header's GUID. Both a new and an existing header
            // give the GUID that the item was stored with.
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.GUID.eq(avaliacaoClienteQuestionario.getGUID()));
            // The item table keeps each kind in its own column, unlike the single IdCodigo column
            // on the header.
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
            // Same rule as the header: more than one match throws and ends in the error return.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderI.unique();

            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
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
                avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio == null ? null : questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionarioItem.setResposta(resposta);
                // A null respostaAcao gives a null quantity. Text that is not an integer,
                // including an empty string, throws NumberFormatException. That is caught below,
                // but the header written above stays saved.
                avaliacaoClienteQuestionarioItem.setQuantidade(respostaAcao == null ? null : Integer.valueOf(respostaAcao));
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
                // Lote carries the controlador GUID, which the header stores in its Controlador
                // column.
                avaliacaoClienteQuestionarioItem.setLote(controlador.getGUID());

                // These blocks copy from every object that is not null, whatever the search type.
                // A SUBCATEGORIA call that also passes a product fills the product columns too.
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

                avaliacaoClienteQuestionarioItem.insert();
                avaliacaoClienteQuestionarioItem.refresh();
            } else {
                // Quantidade and the descriptive columns keep the values from the first insert.
                // Only these three fields change.
                avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
                avaliacaoClienteQuestionarioItem.setResposta(resposta);
                avaliacaoClienteQuestionarioItem.update();
                avaliacaoClienteQuestionarioItem.refresh();
            }

            // isReturn false signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // isReturn true signals failure. The message is built from the caught exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

}
