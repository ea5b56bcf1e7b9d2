package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire entity that also saves a client's answers to it, keeping one answer row and one
 * item row per client, form, area, questionnaire and searched item.
 */
public class Questionario implements Parcelable {
    /**
     * Read once when the class is first loaded and shared by every instance, so the application's
     * DaoSession must already exist by then.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /*
     * Saves a generic questionnaire execution: finds or creates the answer record
     * and its item record for a client, then stores the response.
     */
    public TreatmentObtarix saveExecucaoGenerica(
            UtilPresenter presenterUtil,
            AvaliacaoCliente avaliacaoCliente,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Cliente cliente,
            QuestionarioCriterio questionarioCriterio,
            ObjetoProduto objetoProduto,
            CategoriaSubCategoria categoriaSubCategoria,
            SubCategoriaMarca subCategoriaMarca,
            EnumTipoItemPesquisa enumTipoItemPesquisa,
            String resposta,
            String respostaAcao,
            Boolean isPresente
    ) {
        // Errors are never thrown to the caller. isReturn false with an empty message means both
        // rows were saved; isReturn true carries the exception's message.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // Lookup key for the answer row. Any change here must also change the fields set on a
            // new row below, or later calls will not find it again.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            // Only the object that matches the enum is read and must be non-null; the others may
            // be null. A null enum or a type outside these five adds no item filter, so several
            // rows can match.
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

            // Returns null when nothing matches. If more than one row matches, greenDAO's unique()
            // throws, and the catch below turns that into an error result.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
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

                //dados do questionário
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio((questionarioCriterio != null) ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());
                avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(this.getPasso());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);//resposta acao.

                // Must use the same source for IdCodigo as the lookup filter above, so that the
                // next call finds this row instead of creating a duplicate.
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

                // When there is no criterion, the criterion fields on a new row stay unset, apart
                // from IdCriterio, which is set to null above.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                // refresh() reloads the row from the database, so the id read below for the item
                // link comes from the stored record.
                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();
            } else {

                // An existing row only gets its criterion and responses changed; its dates, GUID
                // and other fields keep their stored values.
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

            // Same base key as the answer row. The item filter here uses the dedicated column for
            // each type (IdProduto, IdCategoria, ...), not IdCodigo.
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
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

            // The answer row has already been written at this point and is not rolled back if this
            // step fails.
            AvaliacaoClienteQuestionarioItem questionarioItem = queryBuilderI.unique();
            if (questionarioItem == null) {

                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                // The item takes the answer row's GUID, so both records can be matched by it.
                questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());

                questionarioItem.setIdAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdFormulario(formulario.getIdCodigo());
                questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                questionarioItem.setIdCliente(cliente.getIdCodigo());
                questionarioItem.setIdFormularioPai(null);
                questionarioItem.setIdTipoFormularioPai(null);
                questionarioItem.setIdQuestionario(this.getIdCodigo());
                // Links the item to the local id of the answer row found or created above.
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                questionarioItem.setIdCriterio((questionarioCriterio != null) ? questionarioCriterio.getIdCriterio() : null);
                questionarioItem.setResposta(resposta);
                questionarioItem.setIsProdutoPresente(isPresente);


                questionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                questionarioItem.setIdPosicaoDivulgacaoProduto(null);


                // Unlike the lookup filter, every non-null source object is copied whatever the
                // enum type. For example, a MARCA search that also receives a category object
                // stores both the brand and the category fields. IdCodigo comes only from the
                // product.
                if (objetoProduto != null) {
                    questionarioItem.setIdCodigo(objetoProduto.getIdProduto());

                    questionarioItem.setIdProduto(objetoProduto.getIdProduto());

                    questionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                    questionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                    questionarioItem.setNomeItem(objetoProduto.getProduto());
                    questionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                    questionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                    questionarioItem.setImagemItem(objetoProduto.getImagem());
                }

                if (categoriaSubCategoria != null) {
                    questionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                    questionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                    questionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                    questionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                    questionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                    questionarioItem.setFamilia(categoriaSubCategoria.getFamilia());
                }

                if (subCategoriaMarca != null) {
                    questionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                    questionarioItem.setMarca(subCategoriaMarca.getMarca());
                }


                questionarioItem.insert();

                questionarioItem.refresh();
            } else {

                // An existing item only gets its questionnaire id, presence flag and response
                // changed; the criterion and item details stay as first stored.
                questionarioItem.setIdQuestionario(this.getIdCodigo());
                questionarioItem.setIsProdutoPresente(isPresente);
                questionarioItem.setResposta(resposta);

                questionarioItem.update();
                questionarioItem.refresh();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Any failure ends up here, including null required arguments and non-unique lookups.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }
        return treatmentObtarix;
    }

}
