/*
 * Holds one questionnaire item read from JSON and stored through greenDAO, and records a client's
 * multiple-choice answer for it. Every query here goes through the static session fetched from the
 * application when the class loads. saveQuestionarioItemMultiplaEscolha runs in three steps.
 * First, deleteQuestionarioIdCodigoCriterio drops an answer header filed under another criterion.
 * Next, the AvaliacaoClienteQuestionario header is inserted or updated. Last, an
 * AvaliacaoClienteQuestionarioItem is inserted and tied to that header's id and GUID. The two
 * getAvaliacaoClienteQuestionarioItem overloads read such item rows back by the same keys plus
 * this item's idProduto.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class QuestionarioItem {

    /**
     * Fetched once, at class initialization; if getDaoSession returns null at that moment, the
     * next line throws and the class cannot be initialized, so the application must build its
     * session first.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient QuestionarioItemDao myDao = daoSession.getQuestionarioItemDao();

    @Expose(serialize = false)
    private Long id;

    @Expose(serialize = false)
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @Expose
    @SerializedName("IdItem")
    private Integer idItem;

    @Expose(serialize = false)
    @SerializedName("Item")
    private String item;

    @Expose(serialize = false)
    @SerializedName("Pontuacao")
    private Double pontuacao;

    /**
     * Filled from the JSON key Id and kept apart from id, which has no SerializedName and so is
     * read only from a key named id.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Besides being serialized, this value is the product filter in both
     * getAvaliacaoClienteQuestionarioItem overloads.
     */
    @Expose
    @SerializedName("IdProduto")
    private Integer idProduto;

    @Expose(serialize = false)
    private Long dataStatusQuestionarioItemId;


    public QuestionarioItem() {
    }

    public QuestionarioItem(Long id) {
        this.id = id;
    }

    /**
     * Arguments map one to one onto the fields in declaration order; idQuestionario, idItem,
     * idCodigo and idProduto are all Integer, so a swapped argument still compiles and silently
     * stores the wrong id.
     */
    public QuestionarioItem(Long id, Integer idQuestionario, Integer idItem, String item, Double pontuacao, Integer idCodigo, Integer idProduto, Long dataStatusQuestionarioItemId) {
        this.id = id;
        this.idQuestionario = idQuestionario;
        this.idItem = idItem;
        this.item = item;
        this.pontuacao = pontuacao;
        this.idCodigo = idCodigo;
        this.idProduto = idProduto;
        this.dataStatusQuestionarioItemId = dataStatusQuestionarioItemId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdItem() {
        return idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public Double getPontuacao() {
        return pontuacao;
    }

    public void setPontuacao(Double pontuacao) {
        this.pontuacao = pontuacao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Long getDataStatusQuestionarioItemId() {
        return dataStatusQuestionarioItemId;
    }

    public void setDataStatusQuestionarioItemId(Long dataStatusQuestionarioItemId) {
        this.dataStatusQuestionarioItemId = dataStatusQuestionarioItemId;
    }

    /**
     * The where calls are ANDed, so this matches the item row for this area type, subordinate,
     * client, form type and form, questionnaire and this object's idProduto. unique() returns null
     * when no row matches and throws DaoException when more than one does.
     */
    public AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Cliente cliente, Formulario formulario, Questionario questionario) {

        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(getIdProduto()));

        return queryBuilderQI.unique();

    }

    /**
     * Same lookup without the subordinate filter, so rows of every subordinate qualify; if two
     * subordinates have a row for the same keys, unique() throws instead of returning one.
     */
    public AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario) {

        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(getIdProduto()));

        return queryBuilderQI.unique();

    }

    /**
     * The step order matters: step 1 clears a header under another criterion before step 2 looks
     * one up, and step 3 needs the id and GUID that step 2 leaves on the header. Step 1 uses the
     * idCodigo argument, while step 2 takes the code from the object chosen by
     * enumTipoItemPesquisa; when these differ, step 1 clears a different header than step 2
     * writes. A returned isReturn of false means success, true means an exception was caught.
     */
    public TreatmentObtarix saveQuestionarioItemMultiplaEscolha(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, Questionario questionario, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta, String respostaAcao, Boolean isPresente, Integer idCodigo) {
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // This method opens no transaction. An exception in step 2 or 3 does not undo the
        // deletions of step 1, and it comes back only as the returned TreatmentObtarix.
        try {

            // 1 delete se houver item produto/codigo com outro criterio
            deleteQuestionarioIdCodigoCriterio(areaFuncionalidade, cliente, formulario, questionario, questionarioCriterio, idCodigo);

            // 2 absAvalClienQuestionario - inserir se nao houver (se houver alterar)
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // Unlike step 1, this lookup also filters on IdFormulario but ignores the criterion,
            // so a header that survived step 1 because it shares the current criterion is found
            // here and updated.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // The value compared with IdCodigo follows the search type: PRODUTO uses the product
            // id; CATEGORIA, SUBCATEGORIA and FAMILIA use that level of categoriaSubCategoria;
            // MARCA uses the brand id. The object for the chosen type must be non-null, and so
            // must the enum, or a NullPointerException lands in the catch. Any other type adds no
            // IdCodigo filter, so several headers may match.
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

            // Null means no header exists yet; more than one match makes unique() throw
            // DaoException, which the catch turns into an error result with nothing written by
            // this step.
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
                // A fresh GUID per new header; step 3 copies it onto the item, so a header and the
                // items inserted with it share one GUID.
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(questionario.getNome());
                avaliacaoClienteQuestionario.setIdPasso(questionario.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(questionario.getPasso());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                // Same type switch as the lookup, so a later call with the same arguments finds
                // this row again; for a type outside the five, IdCodigo stays unset on the new
                // header.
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

                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());

                // insertOrReplace gives the new header its key and refresh reloads it, so getId()
                // is set when step 3 builds the item's link.
                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();

            } else {

                // An existing header gets only the criterion and answer fields; its dates, GUID,
                // form and client links stay as first inserted.
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();

            }

            // 3 absAvalClienQuestionarioItem - inserir
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            // A new item row is inserted on every call. Step 1 removes items only under a header
            // with a different criterion, so saving twice under the same criterion leaves two item
            // rows under one header.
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
            avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
            // The item points to its header by the header's local id, set during step 2 by
            // insertOrReplace or already present on the found row.
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
            avaliacaoClienteQuestionarioItem.setResposta(resposta);
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            // Item id and name come from this QuestionarioItem itself, not from the arguments.
            avaliacaoClienteQuestionarioItem.setIdItem(getIdItem());
            avaliacaoClienteQuestionarioItem.setNomeItem(getItem());

            // Each descriptive block is optional: a null object leaves its columns unset, so with
            // a null objetoProduto both IdCodigo and IdProduto stay empty on the item.
            if (objetoProduto != null) {
                avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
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

            // isReturn false with an empty message is how callers recognize success.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");


        } catch (Exception e) {

            // Exceptions from all three steps, such as DaoException from unique() or a
            // NullPointerException from a missing argument object, end here instead of reaching
            // the caller; the message comes from isEmptyMsg.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Looks for the single header of this area type, client, form type, questionnaire and idCodigo
     * filed under another criterion. The three notEq conditions are ANDed, so a header is removed
     * only when criterion id, criterion type and QuestionarioCriterio id all differ: with stored
     * 5, 1, 10 and new 6, 1, 11, the shared type 1 keeps it. Under SQL rules a NULL in any of
     * those columns also keeps it. The form id is not filtered, so a header of another form of the
     * same type can match.
     */
    private void deleteQuestionarioIdCodigoCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Integer idCodigo) {

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.notEq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoCriterio.notEq(questionarioCriterio.getIdTipoCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.notEq(questionarioCriterio.getIdCodigo()));
        // Two or more matches make unique() throw before anything is deleted, and the exception
        // reaches the caller's catch.
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

        if (avaliacaoClienteQuestionario != null) {

            // Items go first, then images, then the header, so when every delete succeeds no item
            // or image is left pointing at a removed header.
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();

            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {

                avaliacaoClienteQuestionarioItem.delete();

            }

            List<AvaliacaoImagem> avaliacaoImagems = avaliacaoClienteQuestionario.getListAvaliacaoImagemIdCodigoCriterio();

            for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {

                avaliacaoImagem.delete();
            }

            avaliacaoClienteQuestionario.delete();
        }

    }

    /**
     * Runs a new query on each call, matching Questionario.IdCodigo against idQuestionario;
     * returns null when none matches, and unique() throws if several do.
     */
    public Questionario getQuestionario() {
        QueryBuilder<Questionario> queryBuilder = daoSession.getQuestionarioDao().queryBuilder();
        queryBuilder.where(QuestionarioDao.Properties.IdCodigo.eq(this.getIdQuestionario()));
        return queryBuilder.unique();
    }
}
