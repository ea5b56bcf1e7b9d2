/*
 * Presenter for a screen where one form is answered separately for each item (product,
 * category-subcategory or brand) of a client visit. The activity hands over its views through
 * view() and its activity reference through setExecucaoGenericaActivity(). tab() builds the tabs,
 * and a tab change calls back to the activity, which supplies the list through adapter(). A tap on
 * an item runs dialog(), which sets the current item and shows the form's questions. The shared
 * onItemSelection sends each answer type to resposta, a typed input, the criteria list, the camera
 * or a notice. Every answer is keyed by getIdCodigo(), and closing the dialog runs status() to
 * recount completed items. view() must come before adapter() and tab(), because both use the
 * stored views without a null check.
 */
package br.com.obtarix.pesquisa.view.generica.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterRespostaAcao;
import br.com.obtarix.pesquisa.view.generica.view.ExecucaoGenericaActivity;
import br.com.obtarix.pesquisa.view.generica.view.RecyclerViewAdapterExecucaoGenerica;
import br.com.obtarix.pesquisa.view.generica.view.RecyclerViewAdapterQuestionarioExecucaoGenerica;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

/**
 * Generic execution of a visit form: the form's items (products, categories or brands, one tab
 * per group) are listed, and a tap on an item opens the form's questions for that item. Each
 * answer is stored at once for the item (Questionario.saveExecucaoGenerica, keyed by the item's
 * id); photos go through the camera and SavePhotoPresenter (task 234). Saving (task 153) checks
 * that every item has its required questions answered.
 */
public class ExecucaoGenericoPresenterImpl implements ExecucaoGenericoPresenter {

    /**
     * Uses of the two: activity reads the intent extras and owns every dialog, while context
     * builds layout managers and toasts.
     */
    private final Context context;
    private final Activity activity;
    private ExecucaoGenericaActivity execucaoGenericaActivity;
    private UtilPresenter presenterUtil;
    private CameraPresenter presenterCam;
    private SavePhotoPresenter presenterSavePhoto;
    private SpotlightPresenter spotlightPresenter;
    /**
     * Login and logged user are only stored here; taskPhoto reads the user id from usuarioLogado.
     */
    private Login login;
    private UsuarioLogado usuarioLogado;
    /**
     * The values from areaFuncionalidade through formulario are read lazily from the activity's
     * intent by their getters and then cached; the field stays null until the first getter call.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private AvaliacaoCliente avaliacaoCliente;
    private Cliente cliente;
    private Formulario formulario;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private TabLayout tabLayout;
    private RecyclerViewAdapterExecucaoGenerica adapter;
    private RecyclerViewAdapterQuestionarioExecucaoGenerica adapterQuestionario;
    private RecyclerViewAdapterRespostaAcao adapterRespostaAcao;
    /**
     * The current item. setObject leaves at most one of these three non-null, and getIdCodigo
     * reads them in this order.
     */
    private ObjetoProduto objetoProduto;
    private CategoriaSubCategoria categoriaSubCategoria;
    private SubCategoriaMarca subCategoriaMarca;
    /**
     * Question and criterion being answered. resposta and foto set them, and taskPhoto and the
     * camera-status getters read them back.
     */
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    /**
     * The list shown by the item adapter. getStatus, getPreenchimentoTotal and save index into it,
     * so it must be the same list the adapter displays.
     */
    private List<Object> itens = new ArrayList<>();
    private List<TabTipo> tabs = new ArrayList<>();

    /**
     * Nothing else is set up here. The views, adapters and helper presenters arrive later through
     * their setters.
     */
    public ExecucaoGenericoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Walks every value of the enum and returns the first whose type equals the form's item-type
     * id. When none matches, the result is PRODUTO, which then drives the default branch in
     * idCodigo and the item type passed to the save calls.
     */
    @Override
    public EnumTipoItemPesquisa getEnumTipoItemPesquisa() {
        for (EnumTipoItemPesquisa enumTipoItemPesquisa : EnumTipoItemPesquisa.values()) {
            if (enumTipoItemPesquisa.getType().equals(getFormulario().getIdTipoItemPesquisa())) {
                return enumTipoItemPesquisa;
            }
        }
        return EnumTipoItemPesquisa.PRODUTO;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setObjetoProduto(ObjetoProduto objetoProduto) {
        this.objetoProduto = objetoProduto;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        return objetoProduto;
    }

    @Override
    public void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria) {
        this.categoriaSubCategoria = categoriaSubCategoria;
    }

    @Override
    public CategoriaSubCategoria getCategoriaSubCategoria() {
        return categoriaSubCategoria;
    }

    @Override
    public SubCategoriaMarca getSubCategoriaMarca() {
        return subCategoriaMarca;
    }

    @Override
    public void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca) {
        this.subCategoriaMarca = subCategoriaMarca;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    /**
     * Read from the intent on first use and cached. If the extra is missing the field stays null,
     * so each later call reads the intent again.
     */
    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    /**
     * Only stores the references. adapter(), tab() and getTabTipo depend on them.
     */
    @Override
    public void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterExecucaoGenerica recyclerViewAdapterExecucaoGenerica) {
        this.adapter = recyclerViewAdapterExecucaoGenerica;
    }

    @Override
    public RecyclerViewAdapterExecucaoGenerica getAdapter() {
        return adapter;
    }

    /** The answers of the current item. */
    @Override
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario() {
        List<AvaliacaoClienteQuestionario> respostas = new ArrayList<>();
        for (Questionario questionario : getQuestionarios()) {
            TreatmentObtarix resposta = questionario.getResposta(getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(),
                    getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getIdCodigo());
            if (resposta.getIsReturn()) {
                respostas.add((AvaliacaoClienteQuestionario) resposta.getObject());
            }
        }
        return respostas;
    }

    /**
     * Collects the answer items of one question for the current item by filtering
     * getAvaliacaoClienteQuestionario on the question id. Each call therefore repeats the lookups
     * for every question.
     */
    @Override
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItem(Questionario questionario) {
        List<AvaliacaoClienteQuestionarioItem> itens = new ArrayList<>();
        for (AvaliacaoClienteQuestionario resposta : getAvaliacaoClienteQuestionario()) {
            if (resposta.getIdQuestionario().equals(questionario.getIdCodigo())) {
                itens.addAll(resposta.getAvaliacaoClienteQuestionarioItemList());
            }
        }
        return itens;
    }

    @Override
    public RecyclerViewAdapterQuestionarioExecucaoGenerica getAdapterQuestionario() {
        return adapterQuestionario;
    }

    @Override
    public void setAdapterQuestionario(RecyclerViewAdapterQuestionarioExecucaoGenerica recyclerViewAdapterQuestionarioExecucaoGenerica) {
        this.adapterQuestionario = recyclerViewAdapterQuestionarioExecucaoGenerica;
    }

    /** The items of the selected tab; a tap opens the questions of the item. */
    @Override
    public void adapter(List<Object> itens) {
        // The list is stored before the adapter is built or updated, so status counts and save
        // always use the list being shown.
        this.itens = itens;
        // The adapter, layout manager and tap listener are set up only on the first call. Later
        // calls swap the list into the same adapter and redraw it.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterExecucaoGenerica(this, itens));
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(getAdapter());
            getAdapter().setOnItemSelection(new RecyclerViewAdapterExecucaoGenerica.OnItemSelection() {
                @Override
                public void onSelection(Object object) {
                    // A tap opens the question dialog for that item, and that dialog makes the
                    // item current.
                    dialog(object);
                }
            });
        } else {
            getAdapter().setItemList(itens);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setExecucaoGenericaActivity(ExecucaoGenericaActivity executeCustomActivity) {
        this.execucaoGenericaActivity = executeCustomActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    /** One tab per group of the form's items; choosing a tab loads its items (task 151). */
    @Override
    public void tab(List<TabTipo> tabs) {
        // A null argument becomes an empty list, so the loop below and later reads of tabs never
        // see null.
        this.tabs = tabs != null ? tabs : new ArrayList<TabTipo>();
        // Old listeners are removed before the tabs are cleared, so clearing does not fire a
        // listener from an earlier call. Repeated calls also do not stack listeners.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (TabTipo tabTipo : this.tabs) {
            // Each tab carries its TabTipo as the tag, which is how getTabTipo recovers the
            // selected group id.
            tabLayout.addTab(tabLayout.newTab().setText(tabTipo.getNome()).setTag(tabTipo));
        }
        // The listener is attached after the tabs are added. TabLayout's automatic selection of
        // the first added tab therefore does not call the activity; only later tab changes do.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting or leaving a tab does nothing. Only a newly selected tab reloads the
                // items.
                execucaoGenericaActivity.itens();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Returns null when there is no layout, no selected tab, or a tab whose tag is not a TabTipo.
     * Otherwise it returns the group id of the selected tab.
     */
    @Override
    public Integer getTabTipo() {
        if (tabLayout == null || tabLayout.getSelectedTabPosition() < 0) {
            return null;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        return tab != null && tab.getTag() instanceof TabTipo ? ((TabTipo) tab.getTag()).getIdTipo() : null;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterCam(CameraPresenterImpl cameraPresenterImpl) {
        this.presenterCam = cameraPresenterImpl;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
    }

    @Override
    public SavePhotoPresenter getPresenterSavePhoto() {
        return presenterSavePhoto;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenterImpl savePhotoPresenterImpl) {
        this.presenterSavePhoto = savePhotoPresenterImpl;
    }

    /**
     * The type argument is one of TastyToast's style constants, for example ERROR in resposta and
     * INFO in naoDisponivel.
     */
    @Override
    public void toast(String message, Integer type) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    /** Id of the current item, by the form's item level. */
    @Override
    public Integer getIdCodigo() {
        // Picks the first non-null of product, category-subcategory and brand, then lets idCodigo
        // choose the id field. The result is null when nothing is selected.
        return idCodigo(objetoProduto != null ? objetoProduto : categoriaSubCategoria != null ? categoriaSubCategoria : subCategoriaMarca);
    }

    /**
     * For a CategoriaSubCategoria the id depends on the form's item level: CATEGORIA gives the
     * category id, FAMILIA the family id, and any other value, including the PRODUTO fallback, the
     * subcategory id. Any other object type gives null.
     */
    private Integer idCodigo(Object item) {
        if (item instanceof ObjetoProduto) {
            return ((ObjetoProduto) item).getIdProduto();
        } else if (item instanceof CategoriaSubCategoria) {
            CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) item;
            switch (getEnumTipoItemPesquisa()) {
                case CATEGORIA:
                    return categoriaSubCategoria.getIdCategoria();
                case FAMILIA:
                    return categoriaSubCategoria.getIdFamilia();
                default:
                    return categoriaSubCategoria.getIdSubCategoria();
            }
        } else if (item instanceof SubCategoriaMarca) {
            return ((SubCategoriaMarca) item).getIdMarca();
        }
        return null;
    }

    /**
     * Runs on the task's worker thread (task 357): how many of the listed items have every
     * required question answered; the message reads "answered/total".
     */
    @Override
    public TreatmentObtarix getPreenchimentoTotal() {
        // Each getStatus call runs one lookup per question, so the cost is items times questions.
        // With 4 listed items of which 3 are complete, the message is "3/4" and the object is 3.
        int completos = 0;
        for (int i = 0; i < itens.size(); i++) {
            if (getStatus(i) == EnumStatusExecucao.PREENCHIMENTO_COMPLETO) {
                completos++;
            }
        }
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix(false, completos + "/" + itens.size());
        treatmentObtarix.setObject(completos);
        return treatmentObtarix;
    }

    /**
     * Integer division truncates toward zero: 3 of 4 items gives "75%", and 1 of 3 gives "33%". An
     * empty list or a null count returns "0%" before any division by zero.
     */
    @Override
    public String getPorcentagemShare(Integer qtd) {
        if (itens.isEmpty() || qtd == null) {
            return "0%";
        }
        return (qtd * 100 / itens.size()) + "%";
    }

    /**
     * Returns the positions, in the current question's criteria list, of every criterion whose
     * text occurs anywhere in the stored answer message. With answer "Sim" and criteria [Sim,
     * Não], the result is [0]. The array is empty when no question is current or no answer exists.
     */
    @Override
    public Integer[] indicesSelectedAvaliacaoClienteQuestionario() {
        List<Integer> indices = new ArrayList<>();
        if (questionario != null) {
            TreatmentObtarix resposta = questionario.getResposta(getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(),
                    getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getIdCodigo());
            List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
            // The isReturn check sits in the loop condition, so a missing answer skips the loop
            // entirely, including the read of its message.
            for (int i = 0; resposta.getIsReturn() && i < criterios.size(); i++) {
                if (resposta.getMensagem().contains(criterios.get(i).getCriterio())) {
                    indices.add(i);
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /** Removes the current question's answer for the current item. */
    @Override
    public void deleteSelectionAvaliacaoClienteQuestionario() {
        for (AvaliacaoClienteQuestionario resposta : getAvaliacaoClienteQuestionario()) {
            if (questionario != null && resposta.getIdQuestionario().equals(questionario.getIdCodigo())) {
                for (AvaliacaoClienteQuestionarioItem item : resposta.getAvaliacaoClienteQuestionarioItemList()) {
                    item.delete();
                }
                resposta.delete();
            }
        }
    }

    @Override
    public RecyclerViewAdapterRespostaAcao getAdapterRA() {
        return adapterRespostaAcao;
    }

    @Override
    public void setRecyclerViewAdapterRespostaAcao(RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao) {
        this.adapterRespostaAcao = recyclerViewAdapterRespostaAcao;
    }

    /**
     * Resets item, question and criterion together, so getIdCodigo and the camera-status getters
     * cannot see a selection left over from an earlier item.
     */
    @Override
    public void clearSelection() {
        objetoProduto = null;
        categoriaSubCategoria = null;
        subCategoriaMarca = null;
        questionario = null;
        questionarioCriterio = null;
    }

    /**
     * Clears first because getIdCodigo prefers a product. Switching from a product to a brand
     * without clearing would keep returning the product's id. An object of any other type leaves
     * nothing selected.
     */
    @Override
    public void setObject(Object object) {
        clearSelection();
        if (object instanceof ObjetoProduto) {
            objetoProduto = (ObjetoProduto) object;
        } else if (object instanceof CategoriaSubCategoria) {
            categoriaSubCategoria = (CategoriaSubCategoria) object;
        } else if (object instanceof SubCategoriaMarca) {
            subCategoriaMarca = (SubCategoriaMarca) object;
        }
    }

    /**
     * Both return null. getRespostaAcaoNULL is passed as the action answer in every save made by
     * resposta.
     */
    @Override
    public String getRespostaNULL() {
        return null;
    }

    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    /**
     * The camera-status getters return the same current selection as the plain getters.
     */
    @Override
    public Questionario getQuestionarioCameraStatus() {
        return questionario;
    }

    @Override
    public ObjetoProduto getObjetoProdutoCameraStatus() {
        return objetoProduto;
    }

    @Override
    public SubCategoriaMarca getSubCategoriaMarcaCameraStatus() {
        return subCategoriaMarca;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterioCameraStatus() {
        return questionarioCriterio;
    }

    @Override
    public CategoriaSubCategoria getCategoriaSubCategoriaCameraStatus() {
        return categoriaSubCategoria;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public ExecucaoGenericaActivity getExecucaoGenericaActivity() {
        return execucaoGenericaActivity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Asks the form anew on each call for its questions in ascending order. getStatus, the answer
     * lookups and the question dialog all use this order.
     */
    @Override
    public List<Questionario> getQuestionarios() {
        return getFormulario().getQuestionariosOrderAsc();
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    /**
     * Shown as a plain info dialog titled "Aviso".
     */
    @Override
    public void bottomSheetFragmentNotificacao(String mensagem) {
        dialogInfo("Aviso", mensagem);
    }

    /** Fill state of the item at the index of the list. */
    @Override
    public EnumStatusExecucao getStatus(Integer index) {
        Integer idCodigo = idCodigo(itens.get(index));
        int obrigatorias = 0;
        int respondidas = 0;
        int total = 0;
        for (Questionario questionario : getQuestionarios()) {
            boolean respondida = questionario.getResposta(getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(),
                    getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), idCodigo).getIsReturn();
            if (respondida) {
                total++;
            }
            // A null obrigatorio counts as not required.
            if (Boolean.TRUE.equals(questionario.getObrigatorio())) {
                obrigatorias++;
                if (respondida) {
                    respondidas++;
                }
            }
        }
        // The total > 0 check makes an item with no answers NAO_PREENCHIMENTO even when no
        // question is required, because 0 == 0 alone would mark it complete.
        if (obrigatorias == respondidas && total > 0) {
            return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        }
        return total > 0 ? EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO : EnumStatusExecucao.NAO_PREENCHIMENTO;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    /** Redraws the items and their fill state. */
    @Override
    public void status() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        execucaoGenericaActivity.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 357, this);
    }

    @Override
    public void legend() {
        // The help text tells the user to tap an item to answer the form for it, and that saving
        // checks each item for its required answers.
        dialogInfo(getFormulario().getNome(), "Toque em um item para responder o formulário para ele. Salvar confere se cada item tem as respostas obrigatórias.");
    }

    @Override
    public void setPresneterUtil(UtilPresenterImpl util) {
        this.presenterUtil = util;
    }

    /**
     * Fixed Boolean values. isPresenteTrue is the last argument of every saveExecucaoGenerica call
     * in resposta.
     */
    @Override
    public Boolean isPresenteTrue() {
        return Boolean.TRUE;
    }

    @Override
    public Boolean isPresenteFalse() {
        return Boolean.FALSE;
    }

    /** Stores one answer for the current item and redraws the questions. */
    private TreatmentObtarix resposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
        this.questionario = questionario;
        this.questionarioCriterio = questionarioCriterio;
        TreatmentObtarix treatmentObtarix = questionario.saveExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(),
                getAreaFuncionalidade(), getFormulario(), getCliente(), questionarioCriterio, getObjetoProduto(),
                getCategoriaSubCategoria(), getSubCategoriaMarca(), getEnumTipoItemPesquisa(), resposta,
                getRespostaAcaoNULL(), isPresenteTrue());
        if (treatmentObtarix.getIsReturn()) {
            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        return treatmentObtarix;
    }

    /** Asks for a typed answer; an empty answer is not stored. */
    private void input(final Questionario questionario, String atual, int inputType) {
        input(questionario, null, atual, inputType);
    }

    /**
     * The dialog is prefilled with the current answer. Input is trimmed, and blank input closes
     * the dialog without storing anything. Otherwise the answer is saved and the question list is
     * redrawn to show it.
     */
    private void input(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String atual, int inputType) {
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .inputType(inputType)
                .input(questionario.getNome(), atual, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String texto = input.toString().trim();
                        if (texto.isEmpty()) {
                            return;
                        }
                        resposta(questionario, questionarioCriterio, texto);
                        if (getAdapterQuestionario() != null) {
                            getAdapterQuestionario().notifyDataSetChanged();
                        }
                    }
                })
                .show();
    }

    /** Opens the camera for a photo of the current item; the activity stores it (task 14, 234). */
    private void foto(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        this.questionario = questionario;
        this.questionarioCriterio = questionarioCriterio;
        getPresenterCam().setImageDocuments(false);
        getPresenterCam().permissionCamera();
    }

    /** The answer is chosen from the question's criteria. */
    private void criterios(final Questionario questionario) {
        final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        List<String> nomes = new ArrayList<>();
        for (QuestionarioCriterio criterio : criterios) {
            nomes.add(criterio.getCriterio());
        }
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        resposta(questionario, criterios.get(position), criterios.get(position).getCriterio());
                        if (getAdapterQuestionario() != null) {
                            getAdapterQuestionario().notifyDataSetChanged();
                        }
                    }
                })
                .show();
    }

    /**
     * Answer types this screen does not handle end here with an info toast, and nothing is stored.
     */
    private void naoDisponivel(Questionario questionario) {
        toast(questionario.getNome() + ": resposta não disponível nesta tela.", TastyToast.INFO);
    }

    /**
     * One shared handler for every question dialog. Each answer type goes to a typed input with a
     * matching keyboard, the criteria list, a direct save, the camera, or the not-available
     * notice.
     */
    private final RecyclerViewAdapterQuestionarioExecucaoGenerica.OnItemSelection onItemSelection = new RecyclerViewAdapterQuestionarioExecucaoGenerica.OnItemSelection() {
        @Override
        public void onFoto(Questionario questionario) {
            foto(questionario, null);
        }

        @Override
        public void onTexto(Questionario questionario, String message) {
            input(questionario, message, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        @Override
        public void onSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            // Stores the criterion's text directly with no dialog. Unlike the dialog paths, this
            // path does not redraw the question adapter.
            resposta(questionario, questionarioCriterio, questionarioCriterio.getCriterio());
        }

        @Override
        public void onMultiplaEscolha(Questionario questionario) {
            criterios(questionario);
        }

        @Override
        public void onResposta(Questionario questionario, String message) {
            // Stores the message given by the adapter, with no criterion.
            resposta(questionario, null, message);
        }

        @Override
        public void onPadrao(Questionario questionario) {
            criterios(questionario);
        }

        @Override
        public void onNumerico(Questionario questionario, String message) {
            // Numeric keyboard with decimals allowed. The same input type is used for money and
            // measurements.
            input(questionario, message, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        @Override
        public void onFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            foto(questionario, questionarioCriterio);
        }

        @Override
        public void onFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            foto(questionario, questionarioCriterio);
        }

        @Override
        public void onSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String message) {
            resposta(questionario, questionarioCriterio, message);
        }

        @Override
        public void onMonetario(Questionario questionario, String message) {
            input(questionario, message, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        @Override
        public void onItens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            resposta(questionario, questionarioCriterio, questionarioCriterio.getCriterio());
        }

        @Override
        public void onAddDataList(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onAddLoteList(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String message) {
            // Text input that keeps the criterion, so the save records which criterion the text
            // belongs to.
            input(questionario, questionarioCriterio, message, InputType.TYPE_CLASS_TEXT);
        }

        @Override
        public void onAddCriterioList(Questionario questionario) {
            criterios(questionario);
        }

        @Override
        public void onData(Questionario questionario, String message) {
            // Date-variant keyboard. The text is stored as typed, without parsing.
            input(questionario, message, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        }

        @Override
        public void onMask(Questionario questionario, String message) {
            input(questionario, message, InputType.TYPE_CLASS_TEXT);
        }

        @Override
        public void onPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem) {
            naoDisponivel(questionario);
        }

        @Override
        public void onRespostaToAcao(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onQuantidadePorRegra(Questionario questionario, String message) {
            // Whole numbers only, since the decimal flag is not set.
            input(questionario, message, InputType.TYPE_CLASS_NUMBER);
        }

        @Override
        public void onMultiplaEscolhaCriterioImagem(Questionario questionario) {
            criterios(questionario);
        }

        @Override
        public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
            naoDisponivel(questionario);
        }

        @Override
        public void onSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            resposta(questionario, questionarioCriterio, questionarioCriterio.getCriterio());
        }

        @Override
        public void onMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String message) {
            input(questionario, questionarioCriterio, message, InputType.TYPE_CLASS_TEXT);
        }

        @Override
        public void onPresente(Questionario questionario, Boolean isPresente) {
            // String.valueOf stores "true" or "false", or "null" when the flag itself is null.
            resposta(questionario, null, String.valueOf(isPresente));
        }

        @Override
        public void onItemProduto(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onMetragem(Questionario questionario, String message) {
            input(questionario, message, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        @Override
        public void onBuscaCEP(Questionario questionario) {
            naoDisponivel(questionario);
        }
    };

    /** The questions of the form for the tapped item; closing the dialog redraws the fill state. */
    @Override
    public void dialog(Object o) {
        setObject(o);
        String titulo = o instanceof ObjetoProduto ? ((ObjetoProduto) o).getProduto()
                : o instanceof CategoriaSubCategoria ? ((CategoriaSubCategoria) o).getSubCategoria()
                : o instanceof SubCategoriaMarca ? ((SubCategoriaMarca) o).getMarca() : getFormulario().getNome();
        setAdapterQuestionario(new RecyclerViewAdapterQuestionarioExecucaoGenerica(this, getQuestionarios()));
        getAdapterQuestionario().setOnItemSelection(onItemSelection);
        new MaterialDialog.Builder(activity)
                .title(titulo)
                .adapter(getAdapterQuestionario(), new LinearLayoutManager(context))
                .positiveText("Ok")
                .dismissListener(dialog -> status())
                .show();
    }

    @Override
    public void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagemList) {
        // Shows the given images in a two-column grid, with only a close button.
        RecyclerViewAdapterGridViewPhoto gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(context, avaliacaoImagemList, getPresenterUtil());
        new MaterialDialog.Builder(activity)
                .title(R.string.questionario_pesquisa_presenter_impl_foto)
                .adapter(gridViewPhoto, new GridLayoutManager(activity, 2))
                .negativeText(R.string.questionario_pesquisa_presenter_impl_sair)
                .show();
    }

    /**
     * Read from the intent on first use and cached. A missing extra is read again on each call.
     */
    @Override
    public Avaliacao getAvaliacao() {
        if (avaliacao == null) {
            avaliacao = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    /**
     * Cached after the first read. getStatus and the answer lookups call this for every question,
     * so the cache avoids reparsing the intent each time.
     */
    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public void dialogStatus(TreatmentObtarix treatmentObtarix) {
        // Shows the result message under the title "Status".
        dialogInfo("Status", treatmentObtarix.getMensagem());
    }

    /** Loads the photo presenter with the current item and question and stores the picture (task 234). */
    @Override
    public void taskPhoto() {
        getPresenterSavePhoto().setUtilPresenter(getPresenterUtil());
        getPresenterSavePhoto().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterSavePhoto().setFormulario(getFormulario());
        getPresenterSavePhoto().setQuestionario(getQuestionario());
        getPresenterSavePhoto().setQuestionarioCriterio(getQuestionarioCriterio());
        getPresenterSavePhoto().setAvaliacao(getAvaliacao());
        getPresenterSavePhoto().setAvaliacaoCliente(getAvaliacaoCliente());
        getPresenterSavePhoto().setCliente(getCliente());
        getPresenterSavePhoto().setObjetoProduto(getObjetoProduto());
        getPresenterSavePhoto().setCategoriaSubCategoria(getCategoriaSubCategoria());
        getPresenterSavePhoto().setSubCategoriaMarca(getSubCategoriaMarca());
        getPresenterSavePhoto().setEnumTipoItemPesquisa(getEnumTipoItemPesquisa());
        getPresenterSavePhoto().setTipoAvaliacaoImagem(getTipoAvaliacaoImagem());
        getPresenterSavePhoto().setIdUsuario(getUsuarioLogado() != null ? getUsuarioLogado().getIdUsuario() : null);
        getPresenterSavePhoto().setIdCodigo(getIdCodigo());
        // Passes 234 with the photo presenter, not with this one, so the worker acts on the state
        // copied above.
        PesquisaTask task = execucaoGenericaActivity.getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 234, getPresenterSavePhoto());
    }

    /**
     * Runs on the task's worker thread (task 153): the form is complete when every listed item
     * has its required questions answered; otherwise the message names the items left.
     */
    @Override
    public TreatmentObtarix save() {
        StringBuilder pendentes = new StringBuilder();
        for (int i = 0; i < itens.size(); i++) {
            if (getStatus(i) != EnumStatusExecucao.PREENCHIMENTO_COMPLETO) {
                Object item = itens.get(i);
                // Each pending item is named by product, subcategory or brand. Any other object
                // falls back to its String.valueOf text.
                pendentes.append("- ").append(item instanceof ObjetoProduto ? ((ObjetoProduto) item).getProduto()
                        : item instanceof CategoriaSubCategoria ? ((CategoriaSubCategoria) item).getSubCategoria()
                        : item instanceof SubCategoriaMarca ? ((SubCategoriaMarca) item).getMarca() : String.valueOf(item)).append('\n');
            }
        }
        // Checked after the loop because the loop does nothing on an empty list. Without this
        // check an empty list would count as fully answered.
        if (itens.isEmpty()) {
            return new TreatmentObtarix(true, "Não há item(s) respondido(s).");
        }
        return pendentes.length() == 0 ? new TreatmentObtarix(false, "") : new TreatmentObtarix(true, pendentes.toString());
    }

    /**
     * Both always return null. getTipoAvaliacaoImagem is passed to the photo presenter in
     * taskPhoto.
     */
    @Override
    public Integer getTipoAvaliacaoImagem() {
        return null;
    }

    @Override
    public Double getDoubleResposta() {
        return null;
    }

    /**
     * A null message is shown as empty text. The dialog has only an Ok button and no callback.
     */
    private void dialogInfo(String title, String message) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(message != null ? message : "")
                .positiveText("Ok")
                .show();
    }
}
