package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItemDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import org.greenrobot.greendao.query.QueryBuilder;

public class SavePhotoPresenterImpl implements SavePhotoPresenter {
    @Override
    public TreatmentObtarix saveAvaliacaoImagemClienteQuestionarioCodigoControlador() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            DaoSession daoSession = ObtarixApplication.getDaoSession();

            //AvaliacaoClienteQuestionario

            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // The header is matched on these seven keys. The insert branch below sets the same
            // seven values, so a later call for the same context finds that row instead of
            // inserting again.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            // greenDAO's unique() returns null when nothing matches and throws when more than one
            // row matches. A throw lands in the catch and is reported as an error.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            // Only a newly created header gets the controller update and the item lookup. When the
            // header already exists, only its criterion and answer fields are refreshed.
            if (avaliacaoClienteQuestionario == null) // insert AvaliacaoClienteQuestionario

            {

                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(getQuestionario().getNome());
                avaliacaoClienteQuestionario.setControlador(getControlador().getGUID());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                avaliacaoClienteQuestionario.setCriterioDescricao(null);
                avaliacaoClienteQuestionario.setCorreta(null);
                avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(null);
                avaliacaoClienteQuestionario.setRespostaAcao(null);
                avaliacaoClienteQuestionario.setIdCodigo(getIdCodigo());

                // Criterion fields stay null unless a questionnaire criterion is selected.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                }

                Long id = avaliacaoClienteQuestionario.insertOrReplace();

                //CONTROLADOR

                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getControlador().setIdCliente(getCliente().getIdCodigo());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                getControlador().setIdAvaliacaoClienteQuestionario(id);
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);
                getControlador().update();
                // Reloads the controller from the database so its in-memory state matches what was
                // written.
                getControlador().refresh();


                //AvaliacaoClienteQuestionarioItem

                QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));

                // Only the filter for the current search type is added. A null type throws and is
                // reported as an error. A type outside these five adds no item filter, so several
                // items can match and unique() throws.
                if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(getObjetoProduto().getIdProduto()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(getCategoriaSubCategoria().getIdCategoria()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(getCategoriaSubCategoria().getIdSubCategoria()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(getCategoriaSubCategoria().getIdFamilia()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(getSubCategoriaMarca().getIdMarca()));

                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderI.unique();

                if (avaliacaoClienteQuestionarioItem == null) // insert AvaliacaoClienteQuestionarioItem
                {

                    avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                    avaliacaoClienteQuestionarioItem.setAtivo(true);
                    avaliacaoClienteQuestionarioItem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                    avaliacaoClienteQuestionarioItem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                    // The item shares the header's GUID rather than getting its own.
                    avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                    avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
                    avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                    avaliacaoClienteQuestionarioItem.setIdFormulario(getFormulario().getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                    avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    avaliacaoClienteQuestionarioItem.setIdCliente(getCliente().getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
                    avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
                    avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                    avaliacaoClienteQuestionarioItem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                    avaliacaoClienteQuestionarioItem.setResposta("");
                    avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
                    avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                    avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);

                    // Product, category and brand data are each copied whenever their source is
                    // non-null, whatever the search type. One item can therefore carry several of
                    // them. Without a product, IdCodigo and IdProduto stay unset.
                    if (getObjetoProduto() != null) {
                        avaliacaoClienteQuestionarioItem.setIdCodigo(getObjetoProduto().getIdProduto());
                        avaliacaoClienteQuestionarioItem.setIdProduto(getObjetoProduto().getIdProduto());
                        avaliacaoClienteQuestionarioItem.setValorMaximo(getObjetoProduto().getValorMaximo());
                        avaliacaoClienteQuestionarioItem.setValorMinimo(getObjetoProduto().getValorMinimo());
                        avaliacaoClienteQuestionarioItem.setNomeItem(getObjetoProduto().getProduto());
                        avaliacaoClienteQuestionarioItem.setDescricaoItem(getObjetoProduto().getDescricao());
                        avaliacaoClienteQuestionarioItem.setIdTipoProduto(getObjetoProduto().getIdTipoProduto());
                        avaliacaoClienteQuestionarioItem.setImagemItem(getObjetoProduto().getImagem());
                    }

                    if (getCategoriaSubCategoria() != null) {
                        avaliacaoClienteQuestionarioItem.setIdCategoria(getCategoriaSubCategoria().getIdCategoria());
                        avaliacaoClienteQuestionarioItem.setIdSubCategoria(getCategoriaSubCategoria().getIdSubCategoria());
                        avaliacaoClienteQuestionarioItem.setIdFamilia(getCategoriaSubCategoria().getIdFamilia());

                        avaliacaoClienteQuestionarioItem.setCategoria(getCategoriaSubCategoria().getCategoria());
                        avaliacaoClienteQuestionarioItem.setSubCategoria(getCategoriaSubCategoria().getSubCategoria());
                        avaliacaoClienteQuestionarioItem.setFamilia(getCategoriaSubCategoria().getFamilia());
                    }

                    if (getSubCategoriaMarca() != null) {
                        avaliacaoClienteQuestionarioItem.setIdMarca(getSubCategoriaMarca().getIdMarca());
                        avaliacaoClienteQuestionarioItem.setMarca(getSubCategoriaMarca().getMarca());
                    }

                    avaliacaoClienteQuestionarioItem.insert();
                    avaliacaoClienteQuestionarioItem.refresh();
                } else {
                    // An existing item is reset to present with an empty answer, so taking a photo
                    // clears any earlier answer.
                    avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
                    avaliacaoClienteQuestionarioItem.setResposta("");
                    avaliacaoClienteQuestionarioItem.update();
                    avaliacaoClienteQuestionarioItem.refresh();
                }

            } else {
                // An existing header takes the current criterion, or has all criterion fields
                // cleared when none is selected. Its answers are cleared either way.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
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

            // A new image row is inserted on every call, including when the header already
            // existed. Repeated calls for the same context add more images.
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            // Links the image to its header through the header's GUID, not through its row id.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());
            // New images always start with status INICIADO.
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());
            avaliacaoImagem.setControlador(getControlador().getGUID());
            avaliacaoImagem.setIdCodigo(getIdCodigo());
            // The same bytes are stored twice, as Base64 text and as raw bytes.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            avaliacaoImagem.refresh();
            // false here means success. The error path sets true together with a message built
            // from the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception ex) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }
        return treatmentObtarix;
    }

}
