package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questionnaire definition. The save methods below record a client's answer as an
 * AvaliacaoClienteQuestionario row plus an AvaliacaoClienteQuestionarioItem row through the shared
 * session.
 */
public class Questionario implements Parcelable {
    /**
     * The session is read once when the class is first loaded, so ObtarixApplication must already
     * hold it before Questionario is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Saves one answer to this questionnaire for a client. The answer row is keyed on area,
     * client, form, form type, this questionnaire and the item id chosen by enumTipoItemPesquisa.
     * It is created if missing and updated if present, and a new item row is always inserted after
     * it. utilPresenter, avaliacaoCliente, areaFuncionalidade, formulario, cliente and
     * enumTipoItemPesquisa must be non-null. The object the enum points to must also be non-null,
     * or the resulting NullPointerException is returned as an error. Returns isReturn false on
     * success and true with a message on any exception.
     */
    public TreatmentObtarix saveExecucaoGenericaCriterioAcao(UtilPresenter utilPresenter ,AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria , SubCategoriaMarca subCategoriaMarca,EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta , String respostaAcao, Boolean isPresente){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            //Caso nao exista, sera criado. CASO EXISTA SERA ATUALIZADO
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQuest = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            // IdCodigo narrows the lookup to a single product, category, subcategory, family or
            // brand. For any other enum value no IdCodigo filter is added. unique() then throws
            // DaoException if more than one row matches, and that is reported as a failure through
            // the catch.
            if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));
            }


            // unique() returns null when nothing matches, and that null selects the create branch.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderQuest.unique();

            if (avaliacaoClienteQuestionario == null) {
                //Formulario Questionario
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(utilPresenter.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());
                avaliacaoClienteQuestionario.setProduto(objetoProduto != null ? objetoProduto.getProduto() : null);
                avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(this.getPasso());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){
                    avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());
                }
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

                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();

                //Caso Ja Exista , ira apenas atualizar.
            } else {
                // Only the criterion fields, resposta and respostaAcao change on update. Dates,
                // GUID, IdCodigo and the rest keep the values from the first save.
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
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }
            //Insere como um item para o cliente

            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            // The item reuses the questionnaire row's GUID, so every item saved for the same row
            // carries the same GUID.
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
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

            avaliacaoClienteQuestionarioItem.setResposta(resposta);
            avaliacaoClienteQuestionarioItem.setQuantidade(respostaAcao != null ? Integer.valueOf(respostaAcao) : null);
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            // Unlike the questionnaire row, the item's IdCodigo comes only from the product. It
            // stays unset when objetoProduto is null, whatever enumTipoItemPesquisa says.
            if (objetoProduto != null) {
                //campo pai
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
                //Categoria
                avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());

            }
            if (subCategoriaMarca != null) {
                //Marca
                avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());

            }

            avaliacaoClienteQuestionarioItem.insert();
            avaliacaoClienteQuestionarioItem.refresh();

            // isReturn false signals success to the caller. The catch sets it to true along with a
            // message.
            treatment.setIsReturn(false);
            treatment.setMensagem("");

        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));


        }
        return treatment;
    }
    /**
     * Unlike saveExecucaoGenericaCriterioAcao, this never looks up an existing row. Each call
     * inserts a new questionnaire row and a new item, so repeated calls add rows rather than
     * overwrite them. The same null preconditions and the same success and error reporting apply.
     */
    public TreatmentObtarix saveExecucaoGenericaMultiplaEscolha(UtilPresenter utilPresenter ,AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria , SubCategoriaMarca subCategoriaMarca,EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta , String respostaAcao, Boolean isPresente){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            //Formulario Questionario
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(utilPresenter.getGUID());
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
            // If the enum is none of these five values, IdCodigo is left unset on the new row.
            if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){
                avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){
                avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());
            }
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

            avaliacaoClienteQuestionario.insertOrReplace();
            //Insere como um item para o cliente

            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            // Here the item's form type comes from this questionnaire's
            // IdTipoAvaliacaoQuestionario, not from formulario. IdFormulario is not set on the
            // item at all.
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(this.getIdTipoAvaliacaoQuestionario());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
            // No quantity is set on this item. respostaAcao is kept only on the questionnaire row.
            avaliacaoClienteQuestionarioItem.setResposta(resposta);
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            if (objetoProduto != null) {
                //campo pai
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
                //Categoria
                avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());

            }
            if (subCategoriaMarca != null) {
                //Marca
                avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());

            }

            avaliacaoClienteQuestionarioItem.insert();



            treatment.setIsReturn(false);
            treatment.setMensagem("");

        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));

        }
        return treatment;
    }

}
