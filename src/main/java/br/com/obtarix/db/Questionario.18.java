package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire entity that can be passed as a Parcelable; the method below writes its answers
 * through greenDAO.
 */
public class Questionario  implements Parcelable {

    /**
     * Fetched once when the class loads and shared by every instance, so the application's DAO
     * session must already exist by then.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /*
     * Saves a generic execution answer, creating or updating the client's questionnaire record
     * and its item record.
     */
    public TreatmentObtarix saveAdicaoExecucaoGenerica(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, Controlador controlador, EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta, String respostaAcao, Boolean isPresente) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // Any exception from here on, including a NullPointerException from a missing argument, is
        // returned as an error result instead of being thrown.
        try {

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;

            // The questionnaire record is keyed by area, client, form, form type, this
            // questionnaire and controller, plus the item id added below.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderAvaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));

            // Only the object for the chosen item type is read here, so the other item objects may
            // be null. A type matching none of these branches adds no IdCodigo filter.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));
            }

            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does; that exception lands in the catch below.
            avaliacaoClienteQuestionario = queryBuilderAvaliacaoClienteQuestionario.unique();

            // A new record gets the full set of fields. An existing one changes only its criterion
            // fields and its answers, so dates, GUID and step stay as first saved.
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

                // The item record below links to this record's getId(), so this row has to be
                // written first.
                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();

            } else {

                // When the criterion is null the existing record keeps the criterion it already
                // had.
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


            // The item lookup filters on a separate column per item type (IdProduto, IdCategoria
            // and so on) rather than IdCodigo, and it does not filter on the controller.
            AvaliacaoClienteQuestionarioItem questionarioItem = null;

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderAvaliacaoClienteQuestionario2 = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();

            queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }

            // As above, more than one matching item row throws and is reported as an error.
            questionarioItem = queryBuilderAvaliacaoClienteQuestionario2.unique();


            if (questionarioItem == null) {

                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());

                // The item shares its parent record's GUID, which ties the two rows together.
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
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());

                questionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                questionarioItem.setResposta(resposta);
                questionarioItem.setIsProdutoPresente(isPresente);

                questionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                questionarioItem.setIdPosicaoDivulgacaoProduto(null);

                // Every non-null item object is copied, not only the one for the chosen type. For
                // example, a MARCA answer that also gets a categoriaSubCategoria stores the
                // category, subcategory and family names too.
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

                // A plain insert; the lookup above has just shown that no matching row exists.
                questionarioItem.insert();
                questionarioItem.refresh();

            } else {

                // On update only the questionnaire id, the presence flag and the answer change.
                // The criterion and the item data stay as first saved.
                questionarioItem.setIdQuestionario(this.getIdCodigo());
                questionarioItem.setIsProdutoPresente(isPresente);
                questionarioItem.setResposta(resposta);

                questionarioItem.update();
                questionarioItem.refresh();

            }

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            // isReturn true signals failure. The writes are not wrapped in a transaction, so a
            // failure in the item step leaves the questionnaire record already saved.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;

    }

}
