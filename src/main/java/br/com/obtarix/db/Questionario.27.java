package br.com.obtarix.db;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity for one questionnaire. The methods below look up stored answers, images and files keyed
 * by this questionnaire's getIdCodigo().
 */
public class Questionario implements Parcelable {

    /**
     * Read once when the class is first loaded and shared by all instances, so the application's
     * session must exist by then. transient has no effect on a static field.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * All conditions are ANDed. Every argument must be non-null, since its id is read while the
     * query is built.
     */
    public List<AvaliacaoFacilitiesQuestionarioImagem> getRespostaFacilitiesImagem(AreaFuncionalidade areaFuncionalidade, Formulario formulario, LocalFacilities localFacilities, Controlador controlador) {
        QueryBuilder<AvaliacaoFacilitiesQuestionarioImagem> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }

    /**
     * Returns the positions in getQuestionarioItems() of the items that already have a stored
     * client answer, in ascending order. Runs one query per item.
     */
    public Integer[] indicesSelectedItens(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa) {
        // This local session shadows the static field and is fetched anew on each call.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<AvaliacaoClienteQuestionarioItem> aux = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();

        List<QuestionarioItem> questionarioItems = getQuestionarioItems();
        for (QuestionarioItem questionarioItem : questionarioItems) {
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdItem.eq(questionarioItem.getIdItem()));
            // Only the object for the chosen type is read: PRODUTO needs objetoProduto; CATEGORIA,
            // SUBCATEGORIA and FAMILIA need categoriaSubCategoria; MARCA needs subCategoriaMarca.
            // The others may be null. Any other type adds no extra filter, so answers for every
            // product, category and brand match.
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
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = queryBuilderI.list();
            aux.addAll(avaliacaoClienteQuestionarioItems);
        }
        // Positions of the questionnaire items that already have a stored answer
        if (!aux.isEmpty() && !questionarioItems.isEmpty()) {
            for (int i = 0; i < questionarioItems.size(); i++) {
                for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : aux) {
                    // Each query already filtered on this IdItem, so a match here only maps a
                    // stored row back to its position. An item with two stored rows adds its index
                    // twice: for items with IdItem 7, 9, 12 and stored rows for 9 once and for 12
                    // twice, the result is [1, 2, 2].
                    if (avaliacaoClienteQuestionarioItem.getIdItem().equals(questionarioItems.get(i).getIdItem())) {
                        indices.add(i);
                    }
                }
            }
        }
        // Never null: the array is empty when there are no items or no answers.
        return indices.toArray(new Integer[indices.size()]);

    }

    /**
     * Deletes every stored client answer that indicesSelectedItens would report for the same
     * arguments.
     */
    public void deleteSelectionItens(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<AvaliacaoClienteQuestionarioItem> aux = new ArrayList<>();

        List<QuestionarioItem> questionarioItems = getQuestionarioItems();
        for (QuestionarioItem questionarioItem : questionarioItems) {

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdItem.eq(questionarioItem.getIdItem()));
            // This branch must match the one in indicesSelectedItens, so that what is deleted is
            // exactly the set whose positions that method reports as selected.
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
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = queryBuilderI.list();
            aux.addAll(avaliacaoClienteQuestionarioItems);

        }
        if (!aux.isEmpty()) {
            // Rows are deleted one at a time, with no transaction started here, so a failure
            // partway leaves the rows already removed deleted.
            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : aux) {
                avaliacaoClienteQuestionarioItem.delete();
            }
        }

    }

    /**
     * Builds the display summary of this questionnaire's answers for one EPI material. Returns an
     * empty string when there are none.
     */
    public String getRespostaMidiaEPIQuestionarioResposta(EstoqueEpi estoqueEpi, RespostaMidiaEPI respostaMidiaEPI, AreaFuncionalidade areaFuncionalidade) {
        StringBuilder builder = new StringBuilder();
        QueryBuilder<RespostaMidiaEPIQuestionarioResposta> queryBuilder = daoSession.getRespostaMidiaEPIQuestionarioRespostaDao().queryBuilder();
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdMaterial.eq(estoqueEpi.getIdMaterial()));
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<RespostaMidiaEPIQuestionarioResposta> respostaMidiaEPIQuestionarioRespostas = queryBuilder.list();
        if (respostaMidiaEPIQuestionarioRespostas != null && !respostaMidiaEPIQuestionarioRespostas.isEmpty()) {
            for (int i = 0; i < respostaMidiaEPIQuestionarioRespostas.size(); i++) {
                RespostaMidiaEPIQuestionarioResposta respostaMidiaEPIQuestionarioResposta = respostaMidiaEPIQuestionarioRespostas.get(i);
                // This lookup runs for every row, although its result is used only when all three
                // text fields are null.
                QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
                // Here a null IdTipoIndicador only drops that filter, so images of any indicator
                // type count. The cronograma methods instead skip the image lookup and never show
                // the placeholder.
                if (getIdTipoIndicador() != null) {
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getIdTipoIndicador()));
                }
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(respostaMidiaEPI.getGUID()));
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaMidiaEPIQuestionarioResposta.getGUID()));
                List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = queryBuilderI.list();
                // One text per row: the first non-null of RespostaAcao, Resposta and Criterio,
                // then the image placeholder. Only Criterio values get ", ", and only when the row
                // is not the last; the others are appended with no separator. Three rows with
                // criteria A, B and C give "A, B, C".
                if (respostaMidiaEPIQuestionarioResposta.getRespostaAcao() != null) {
                    builder.append(respostaMidiaEPIQuestionarioResposta.getRespostaAcao());
                } else if (respostaMidiaEPIQuestionarioResposta.getResposta() != null) {
                    builder.append(respostaMidiaEPIQuestionarioResposta.getResposta());
                } else if (respostaMidiaEPIQuestionarioResposta.getCriterio() != null) {
                    builder.append(respostaMidiaEPIQuestionarioResposta.getCriterio());
                    if (i != (respostaMidiaEPIQuestionarioRespostas.size() - 1)) {
                        builder.append(", ");
                    }
                } else if (!imagemFuncionalidadeIndicadors.isEmpty()) {
                    // getIdTipo() must be non-null once this branch is reached, or equals throws.
                    if (getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                        builder.append("Assinatura(s) inserida(s).");
                    } else {
                        builder.append("Imagem(s) inserida(s).");
                    }
                }
            }
        }

        return builder.toString();
    }

    /**
     * Summary of this questionnaire's answers for one scheduled task. The task's id links the
     * answer rows and its GUID links the images.
     */
    public String getRespostaFacilitiesCronogramaTarefa(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(respostaFacilitiesCronogramaTarefa.getId()));
        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios = queryBuilder.list();
        StringBuilder builder = new StringBuilder();
        if (respostaFacilitiesCronogramaTarefasQuestionarios != null && !respostaFacilitiesCronogramaTarefasQuestionarios.isEmpty()) {
            for (int i = 0; i < respostaFacilitiesCronogramaTarefasQuestionarios.size(); i++) {
                RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = respostaFacilitiesCronogramaTarefasQuestionarios.get(i);
                // The reset drops the item list cached on this row, so the get below reloads it
                // from the database and sees items saved since the list was last read.
                respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();

                List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionarioItemList = respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList();


                List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();

                // With no IdTipoIndicador the image list stays empty, so the placeholder text is
                // never produced for this questionnaire.
                if (getIdTipoIndicador() != null) {
                    QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getIdTipoIndicador()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(respostaFacilitiesCronogramaTarefa.getGUID()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));
                    imagemFuncionalidadeIndicadors = queryBuilderI.list();
                }

                if (respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getResposta() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getResposta());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getCriterio() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getCriterio());
                    if (i != (respostaFacilitiesCronogramaTarefasQuestionarios.size() - 1)) {
                        builder.append(", ");
                    }
                } else if (!respostaFacilitiesCronogramaTarefasQuestionarioItemList.isEmpty()) {
                    // Item answers are joined with ", " inside one row. A null item answer appends
                    // the text "null".
                    for (int j = 0; j < respostaFacilitiesCronogramaTarefasQuestionarioItemList.size(); j++) {
                        RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem = respostaFacilitiesCronogramaTarefasQuestionarioItemList.get(j);
                        builder.append(respostaFacilitiesCronogramaTarefasQuestionarioItem.getResposta());
                        if (j != (respostaFacilitiesCronogramaTarefasQuestionarioItemList.size() - 1)) {
                            builder.append(", ");
                        }
                    }
                } else if (!imagemFuncionalidadeIndicadors.isEmpty()) {
                    if (getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                        builder.append("Assinatura(s) inserida(s).");
                    } else {
                        builder.append("Imagem(s) inserida(s).");
                    }
                }
            }
        }

        return builder.toString();

    }

    /**
     * Same as getRespostaFacilitiesCronogramaTarefa, but the placeholder counts stored base64
     * files instead of images.
     */
    public String getRespostaFacilitiesCronogramaTarefaArquivoBase64(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(respostaFacilitiesCronogramaTarefa.getId()));
        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios = queryBuilder.list();
        StringBuilder builder = new StringBuilder();

        if (respostaFacilitiesCronogramaTarefasQuestionarios != null && !respostaFacilitiesCronogramaTarefasQuestionarios.isEmpty()) {
            for (int i = 0; i < respostaFacilitiesCronogramaTarefasQuestionarios.size(); i++) {
                RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = respostaFacilitiesCronogramaTarefasQuestionarios.get(i);
                // Same reset as in getRespostaFacilitiesCronogramaTarefa; without it a cached item
                // list would be joined below.
                respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();

                List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionarioItemList = respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList();

                List<ArquivoBase64> arquivoBase64List = new ArrayList<>();

                if (getIdTipoIndicador() != null) {
                    QueryBuilder<ArquivoBase64> queryBuilderI = daoSession.getArquivoBase64Dao().queryBuilder();
                    queryBuilderI.where(ArquivoBase64Dao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.IdTipoIndicador.eq(getIdTipoIndicador()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.ObjetoGUID.eq(respostaFacilitiesCronogramaTarefa.getGUID()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));
                    arquivoBase64List = queryBuilderI.list();
                }

                if (respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getResposta() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getResposta());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getCriterio() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getCriterio());
                    if (i != (respostaFacilitiesCronogramaTarefasQuestionarios.size() - 1)) {
                        builder.append(", ");
                    }
                } else if (!respostaFacilitiesCronogramaTarefasQuestionarioItemList.isEmpty()) {
                    for (int j = 0; j < respostaFacilitiesCronogramaTarefasQuestionarioItemList.size(); j++) {
                        RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem = respostaFacilitiesCronogramaTarefasQuestionarioItemList.get(j);
                        builder.append(respostaFacilitiesCronogramaTarefasQuestionarioItem.getResposta());
                        if (j != (respostaFacilitiesCronogramaTarefasQuestionarioItemList.size() - 1)) {
                            builder.append(", ");
                        }
                    }
                } else if (!arquivoBase64List.isEmpty()) {
                    // The placeholder depends on questionnaire type: VOZ gives the audio text,
                    // VIDEO the video text, and any other type the image text.
                    if (getIdTipo().equals(EnumTipoQuestionario.VOZ.getValue())) {
                        builder.append("Arquivo(s) de Audio(s) inserido(s).");
                    } else if (getIdTipo().equals(EnumTipoQuestionario.VIDEO.getValue())) {
                        builder.append("Videos(s) inserido(s).");
                    } else {
                        builder.append("Imagem(s) inserida(s).");
                    }
                }
            }
        }

        return builder.toString();


    }


}
