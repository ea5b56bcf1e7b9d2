/*
 * Drives a selection screen: a searchable RecyclerView of items and, for each picked item, a
 * MaterialDialog listing the Formulario's Questionario entries, whose answers are saved through
 * Questionario, QuestionarioItem and DaoSession calls. Formulario, Cliente, AreaFuncionalidade,
 * Avaliacao and AvaliacaoCliente are read lazily from the Activity intent and cached in fields,
 * while the picked item lands in one of three fields that getIdCodigo and every save read. view()
 * must supply the RecyclerView and SearchView before adapter() runs. The UtilPresenter, Login,
 * SavePhotoPresenter and AdicionarQuestionarioActivity setters must run before the dialogs that
 * use them.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.adicionar.view.AdicionarQuestionarioActivity;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterAdicionarItem;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemAdicionado;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultipla;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultiplaQuestionario;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMetragem;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All screen state lives in the instance fields below. Dialog callbacks read those fields when the
 * user confirms, not when the dialog opens, so changing a selection field while a dialog is
 * showing changes what that dialog saves.
 */
public class ExecucaoMultiplaEscolhaPresenterImpl implements ExecucaoMultiplaEscolhaPresenter {
    private Activity _activity;
    private Context _context;
    /**
     * Set by dialogItem. tabRelad only configures tabs when this dialog and its custom view exist,
     * so it must be stored before tabRelad runs.
     */
    private MaterialDialog materialDialog;
    private RecyclerView recyclerView;
    private SearchView searchView;
    /**
     * Created by the first adapter() call and reused afterwards. Until then the getter returns
     * null, which is why the dialog callbacks check it before notifying.
     */
    private RecyclerViewAdapterExecucaoMultipla adapterExecucaoMultipla;
    /**
     * Replaced by a new adapter every time dialog() opens for a picked item, so it always belongs
     * to the most recent item dialog.
     */
    private RecyclerViewAdapterExecucaoMultiplaQuestionario adapterExecucaoMultiplaQuestionario;
    /**
     * Supplies dp conversion, GUIDs, mask removal, validation and date formatting. It has no
     * default value, so setPresenterUtil must run before any dialog is shown or getControlador is
     * called.
     */
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;
    /**
     * Read for the money-mask language and the tab indicator colour, so it must be set before
     * isNumerico or tabRelad run.
     */
    private Login login;
    private SpotlightPresenter spotlightPresenter;
    private RecyclerViewAdapterAdicionarItem adapterAdicionarItem;
    /**
     * Source of the PesquisaTask used for photos and tab queries, and target of task() when
     * dialogItem's Ok is pressed.
     */
    private AdicionarQuestionarioActivity adicionarQuestionarioActivity;
    /**
     * This field and the four after it are filled lazily from the Activity intent extras on first
     * access and then cached.
     */
    private Formulario formulario;
    private Cliente cliente;
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private AvaliacaoCliente avaliacaoCliente;
    private Categoria categoria;
    private Questionario questionario;
    /**
     * Null until getControlador builds one. The item dialog's Ok handler inserts it if present and
     * resets it to null, so the next item starts with a fresh Controlador.
     */
    private Controlador controlador;
    /**
     * This field and the next two hold the last picked item by type. setObject overwrites only the
     * field that matches the picked object, so the other two keep any earlier values.
     */
    private ObjetoProduto objetoProduto;
    private CategoriaSubCategoria categoriaSubCategoria;
    private SubCategoriaMarca subCategoriaMarca;
    /**
     * Tab types given by tab() and consumed by tabRelad when dialogItem builds its dialog.
     */
    private List<TabTipo> tabTipos;
    /**
     * Criterion set from outside through setQuestionarioCriterio. The text, numeric, date, photo,
     * mask and direct-answer saves use it, while isPadrao and isTextoCriterio use the criterion
     * chosen in their own dialog instead.
     */
    private QuestionarioCriterio questionarioCriterio;
    /**
     * Shared photo presenter that isFoto and isFotoCriterio reconfigure for each question before
     * handing it to a task.
     */
    private SavePhotoPresenter savePhotoPresenter;

    /**
     * Keeps the Context and the Activity separately: the list dialogs and the item dialog are
     * built on the Activity, while most per-question input dialogs and the date pickers use the
     * Context.
     */
    public ExecucaoMultiplaEscolhaPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public MaterialDialog getMaterialDialog() {
        return materialDialog;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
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
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the Parcelable extra only while the field is null. A missing extra therefore
        // yields null and is retried on every call, and once a value is found, later changes to
        // the intent are not seen.
        if(areaFuncionalidade == null){
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if(avaliacao == null){
            // Same lazy lookup as getAreaFuncionalidade, keyed by the AVALIACAO extra; used only
            // when configuring the photo presenter.
            avaliacao = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    @Override
    public Formulario getFormulario() {
        if(formulario == null){
            // Same lazy lookup. Almost every method here dereferences the result (title, type ids,
            // item type), so the intent must carry this extra.
            formulario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public Cliente getCliente() {
        if(cliente == null){
            // Same lazy lookup. Its getIdCodigo feeds the queries, the Controlador and
            // updateQHierarquia.
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if(avaliacaoCliente == null){
            // Same lazy lookup, passed through unchanged to every save call.
            avaliacaoCliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        // Null until setPresenterUtil has run.
        return presenterUtil;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public RecyclerViewAdapterExecucaoMultipla getAdapterExecucaoMultipla() {
        // Null until the first adapter() call.
        return adapterExecucaoMultipla;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public RecyclerViewAdapterAdicionarItem getAdapterAdicionarItem() {
        // Null until setAdapterAdicionarItem has run; dialogItem hosts whatever this returns.
        return adapterAdicionarItem;
    }

    @Override
    public AdicionarQuestionarioActivity getAdicionarQuestionarioActivity() {
        // Null until setClass has run. dialogItem's Ok handler and the photo and tab tasks all go
        // through it.
        return adicionarQuestionarioActivity;
    }

    @Override
    public void setAdapterAdicionarItem(RecyclerViewAdapterAdicionarItem adapterAdicionarItem) {
        this.adapterAdicionarItem = adapterAdicionarItem;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterExecucaoMultipla adapter) {
        // Called by adapter() on its first run.
        this.adapterExecucaoMultipla = adapter;
    }

    @Override
    public void setAdapterItemAdicionado(RecyclerViewAdapterItemAdicionado adapterItemAdicionado) { }

    @Override
    public RecyclerViewAdapterExecucaoMultiplaQuestionario getAdapterExecucaoMultiplaQuestionario() {
        // Refers to the adapter built by the latest dialog() call.
        return adapterExecucaoMultiplaQuestionario;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void setAdapterExecucaoMultiplaQuestionario(RecyclerViewAdapterExecucaoMultiplaQuestionario adapterExecucaoMultiplaQuestionario) {
        // Called by dialog() each time it opens, replacing the previous adapter.
        this.adapterExecucaoMultiplaQuestionario = adapterExecucaoMultiplaQuestionario;
    }

    @Override
    public void setMaterialDialog(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }

    @Override
    public void legend() { }

    @Override
    public void adapter(List<Object> items) {
        // On the first call view() must already have stored the RecyclerView, otherwise
        // getRecyclerView() is null here.
        if (getAdapterExecucaoMultipla() == null) {
            setAdapter(new RecyclerViewAdapterExecucaoMultipla(this, items));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapterExecucaoMultipla());
        } else {
            // Later calls replace the item list in place and redraw all rows.
            getAdapterExecucaoMultipla().setItemList(items);
            getAdapterExecucaoMultipla().notifyDataSetChanged();
        }
        // The listener is reinstalled on every call, replacing the previous one. The object is
        // stored before dialog() runs because the dialog's saves and getIdCodigo read the stored
        // field.
        getAdapterExecucaoMultipla().setOnItemSelection(new RecyclerViewAdapterExecucaoMultipla.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                setObject(object);
                dialog(object);
            }
        });
        // Each text change goes to the adapter's Filter. Returning false from both callbacks
        // leaves the default SearchView handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapterExecucaoMultipla().getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        // Only stores the two views; it must run before adapter(), which configures and listens on
        // them.
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public void toast(String message, Integer status) { }

    @Override
    public void setClass(AdicionarQuestionarioActivity adicionarQuestionarioActivity) {
        // Stores the activity whose task() and getTask() the dialogs call.
        this.adicionarQuestionarioActivity = adicionarQuestionarioActivity;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        // The multi-choice preselection and deletion queries read this field, not the Questionario
        // passed to the callbacks.
        this.questionario = questionario;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void dialogItem(List<Object> objects) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The second argument is the library's wrap-in-scroll-view flag, given as
        // EnumTrueFalse.FALSE.isValue(); the layout brings its own RecyclerView.
        builder.customView(R.layout.activity_app_base_tab, EnumTrueFalse.FALSE.isValue());
        builder.title(getFormulario().getNome());
        // Back press and outside touch are ignored, and the buttons do not close the dialog by
        // themselves, so the Ok handler must dismiss it explicitly.
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        // The tag carries the Formulario for any code that reads it back from the dialog.
        builder.tag(getFormulario());
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {  @Override
        public void onClick(final MaterialDialog dialog, DialogAction which) {
            if(getAdapterExecucaoMultipla() != null) {
                getAdapterExecucaoMultipla().notifyDataSetChanged();
            }
            // task() runs while the dialog is still attached; dismissal follows.
            getAdicionarQuestionarioActivity().task();
            dialog.dismiss();
        }
        });
        // The custom view exists only after build(). The dialog must also be stored before
        // tabRelad, which returns early when getMaterialDialog() is null.
        setMaterialDialog(builder.build());
        ((LinearLayout) getMaterialDialog().getCustomView().findViewById(R.id.app_bar_default_ll)).setVisibility(View.GONE);
        ((LinearLayout) getMaterialDialog().getCustomView().findViewById(R.id.app_base_default_layout_ll)).setVisibility(View.VISIBLE);
        ((LinearLayout) getMaterialDialog().getCustomView().findViewById(R.id.app_base_default_layout_floating_action_layout_ll)).setVisibility(View.GONE);
        final FloatingActionLayout floatingActionLayout = (FloatingActionLayout) getMaterialDialog().getCustomView().findViewById(R.id.app_base_default_layout_floating_action_layout);
        // The base layout's app bar, floating actions, progress view, filter menu and style tabs
        // are hidden, so only the list, search field and data tabs remain.
        floatingActionLayout.setVisibility(View.GONE);
        final CircleProgressView circleProgressView = (CircleProgressView) getMaterialDialog().getCustomView().findViewById(R.id.progress_bar);
        circleProgressView.setVisibility(View.GONE);
        final FilterMenuLayout filterMenuLayout = (FilterMenuLayout) getMaterialDialog().getCustomView().findViewById(R.id.app_base_default_layout_filter_menu);
        filterMenuLayout.setVisibility(View.GONE);
        final PullToRefreshView pullToRefreshView = (PullToRefreshView) getMaterialDialog().getCustomView().findViewById(R.id.app_base_default_layout_pull_to_refresh);
        // Pull-to-refresh is disabled; reloading happens through tab selection instead.
        pullToRefreshView.setEnabled(false);
        final TabLayout tabLayoutStyle = getMaterialDialog().getCustomView().findViewById(R.id.activity_app_base_tabs_style);
        tabLayoutStyle.setVisibility(View.GONE);
        final RecyclerView _recycler_view = (RecyclerView) getMaterialDialog().getCustomView().findViewById(R.id.app_base_default_layout_recycler_view);
        final SearchView _searchView = getMaterialDialog().getCustomView().findViewById(R.id.app_base_default_layout_search_view);
        final TabLayout _tabLayout = (TabLayout) getMaterialDialog().getCustomView().findViewById(R.id.activity_app_base_tabs);
        // Adds tabs only when tab() supplied a non-empty list, and it also starts the query for
        // the first tab.
        tabRelad(_tabLayout);
        _recycler_view.setHasFixedSize(true);
        _recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // If no adapter was stored through setAdapterAdicionarItem, the list simply stays empty.
        _recycler_view.setAdapter(getAdapterAdicionarItem());
        // Pads the dialog's own list by 15 dp on the left, top and right while keeping the
        // existing bottom padding. This is skipped when the dialog has no list RecyclerView of its
        // own, as with a custom view.
        if (getMaterialDialog().getRecyclerView() != null)
            getMaterialDialog().getRecyclerView().setPadding(getPresenterUtil().dpToPx(15), getPresenterUtil().dpToPx(15), getPresenterUtil().dpToPx(15), getMaterialDialog().getView().getPaddingBottom());
        getMaterialDialog().show();
    }

    @Override
    public void setObject(Object obj) {
        if (obj instanceof ObjetoProduto) {
            setObjetoProduto((ObjetoProduto) obj);
        } else if (obj instanceof CategoriaSubCategoria) {
            setCategoriaSubCategoria((CategoriaSubCategoria) obj);
        } else if (obj instanceof SubCategoriaMarca) {
            setSubCategoriaMarca((SubCategoriaMarca) obj);
        }
    }

    @Override
    public void dialog(Object object) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        TreatmentObtarix mensagem = new TreatmentObtarix();
        // ObjetoProduto and SubCategoriaMarca always take the title from one fixed getter. Other
        // object types leave the message unset.
        if (object instanceof ObjetoProduto) {
            ObjetoProduto objetoProduto = (ObjetoProduto) object;
            mensagem.setMensagem(objetoProduto.getProduto());
            mensagem.setObject(objetoProduto);
        } else if (object instanceof CategoriaSubCategoria) {
            CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) object;
            // For CategoriaSubCategoria the title follows the form's item type. For example, a
            // SUBCATEGORIA form shows getSubCategoria(), while a form type outside these three
            // leaves the message unset.
            if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                mensagem.setMensagem(categoriaSubCategoria.getCategoria());
            } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                mensagem.setMensagem(categoriaSubCategoria.getSubCategoria());
            } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                mensagem.setMensagem(categoriaSubCategoria.getFamilia());
            }
            mensagem.setObject(categoriaSubCategoria);
        } else if (object instanceof SubCategoriaMarca) {
            SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) object;
            mensagem.setMensagem(subCategoriaMarca.getSubCategoria());
            mensagem.setObject(subCategoriaMarca);
        }
        builder.title(mensagem.getMensagem());
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        // The tag carries the TreatmentObtarix holding the picked object.
        builder.tag(mensagem);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {  @Override
        public void onClick(final MaterialDialog dialog, DialogAction which) {
            if(getAdapterExecucaoMultipla() != null) {
                getAdapterExecucaoMultipla().notifyDataSetChanged();
            }
            dialog.dismiss();
            // The field is read directly, not through getControlador, so no Controlador is created
            // just for this check. One exists only if a save during this dialog went through
            // getControlador.
            if(controlador != null){
                controlador.insert();
            }
            // Clearing the field makes the next picked item build a new Controlador from its own
            // ids.
            setControlador(null);
        }
        });
        // A new adapter is built for each opening, over getFormulario().getQuestionario(). The
        // callbacks below receive the Questionario of the row they act on.
        setAdapterExecucaoMultiplaQuestionario(new RecyclerViewAdapterExecucaoMultiplaQuestionario(this, getFormulario().getQuestionario()));
        getAdapterExecucaoMultiplaQuestionario().setOnItemSelection(new RecyclerViewAdapterExecucaoMultiplaQuestionario.OnItemSelection() {
            @Override
            public TreatmentObtarix isPadrao(final Questionario questionario, final AppCompatTextView textView) {
                TreatmentObtarix response = new TreatmentObtarix();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.items(questionario.getCriteriosName());
                builder.itemsCallback(new MaterialDialog.ListCallback() {  @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Recovered from the tag set above, which holds the same Questionario
                        // passed in.
                        Questionario questionario = (Questionario) dialog.getTag();
                            List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
                            // which indexes both lists, so getCriteriosName() must list the names
                            // in the same order as getQuestionarioCriterios().
                            QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);
                            // The row shows the chosen criterion before any save runs.
                            textView.setText(questionarioCriterio.getCriterio());
                            // The last argument is true only for a DEMAIS_QUESTIONARIOS criterion;
                            // choosing a PADRAO criterion, for instance, passes false.
                            questionario.updateQHierarquia(getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), questionarioCriterio, questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()));
                            // PADRAO saves the chosen name as the answer. OBSERVACAO, FOTO, ITEM
                            // and ITEM_PRODUTO open a follow-up input, photo capture or item list,
                            // and DEMAIS_QUESTIONARIOS saves with a null answer whose result is
                            // ignored.
                            if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())){
                                TreatmentObtarix response = questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), questionarioCriterio, getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), text.toString(), getRespostaAcaoNULL(), isPresenteTrue());
                                if(response.getIsReturn()){
                                    toast(response.getMensagem(), 3);
                                }
                                if(getAdapterExecucaoMultiplaQuestionario() != null) {
                                    getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                                }
                            } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())){
                                isTextoCriterio(questionario, questionarioCriterio, textView, "");
                            } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())){
                                isFotoCriterio(questionario, questionarioCriterio);
                            } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())){
                                isItens(questionario, questionarioCriterio);
                            } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())){
                                isItemProduto(questionario, textView);
                            } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())){
                                questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), questionarioCriterio, getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), getRespostaNULL(), getRespostaAcaoNULL(), isPresenteTrue());
                            }
                            // Runs after every branch so the list shows the new state. The
                            // follow-up dialogs redraw again once their own save finishes.
                            if(getAdapterExecucaoMultiplaQuestionario() != null) {
                                getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                            }
                }
                });
                builder.show();
                return response;
            }

            @Override
            public TreatmentObtarix isPadraoQuestionarioItem(final Questionario questionario, final QuestionarioItem questionarioItem) {
                return null;
            }

            @Override
            public TreatmentObtarix isTexto(final Questionario questionario, final AppCompatTextView textView, String answer) {
                TreatmentObtarix response = new TreatmentObtarix();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.inputType(InputType.TYPE_CLASS_TEXT);
                builder.input(getContext().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {  @Override
                public void onInput(MaterialDialog dialog, final CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        TreatmentObtarix treatmentObtarix = questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getQuestionarioCriterio(), getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), input.toString(), getRespostaAcaoNULL(), isPresenteTrue());

                        // A true getIsReturn shows the returned message with status 3; the list is
                        // redrawn either way.
                        if(treatmentObtarix.getIsReturn()){
                            toast(treatmentObtarix.getMensagem(), 3);
                        }
                        if(getAdapterExecucaoMultiplaQuestionario() != null) {
                            getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                        }
                }
                });
                builder.show();
                return response;
            }

            @Override
            public TreatmentObtarix isTextoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, final AppCompatTextView textView, String answer) {
                // Variant of isTexto for a criterion picked in isPadrao. Both objects travel in a
                // TwoObject tag so the callback saves against that criterion, and the title is the
                // criterion's getValor() message.
                TreatmentObtarix response = new TreatmentObtarix();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(new TwoObject(questionario, questionarioCriterio));
                builder.title(questionarioCriterio.getValor().getMensagem());
                builder.inputType(InputType.TYPE_CLASS_TEXT);
                builder.input(getContext().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {  @Override
                public void onInput(MaterialDialog dialog, final CharSequence input) {
                    TwoObject twoObject = (TwoObject) dialog.getTag();
                    Questionario questionario = (Questionario) twoObject.getObject1();
                    QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) twoObject.getObject2();
                    // The criterion comes from the tag, not from the shared field, so it is the
                    // one chosen in the list.
                    TreatmentObtarix response = questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), questionarioCriterio, getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), input.toString(), getRespostaAcaoNULL(), isPresenteTrue());
                    if(response.getIsReturn()){
                        toast(response.getMensagem(), 3);
                    }
                    if(getAdapterExecucaoMultiplaQuestionario() != null) {
                        getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                    }
                }
                });
                builder.show();
                return response;
            }

            @Override
            public TreatmentObtarix isMultiplaEscolha(final Questionario questionario, final AppCompatTextView textView) {
                // Multi-choice list over the criteria, with the previously saved ones pre-checked
                // by indicesSelectedAvaliacaoClienteQuestionario.
                TreatmentObtarix response = new TreatmentObtarix();
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.items(questionario.getCriteriosName());
                // With a positive button and no always-call option, the library runs this callback
                // when Ok is pressed, passing the checked positions in which.
                builder.itemsCallbackMultiChoice(indicesSelectedAvaliacaoClienteQuestionario(), new MaterialDialog.ListCallbackMultiChoice() {  @Override
                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
                        // Replaces rather than merges: all saved rows for this question and item
                        // are deleted, then one is saved per checked position. Example: with
                        // positions 0 and 2 saved and only 1 now checked, one row for position 1
                        // remains; with nothing checked, none remain. The query uses
                        // getQuestionario(), so that field must match the question shown.
                        deleteSelectionAvaliacaoClienteQuestionario();
                        TreatmentObtarix response = new TreatmentObtarix();
                        response.setIsReturn(false);
                        // Only the last save's result is kept, so the toast reflects the final
                        // criterion. With nothing checked, response stays false and no toast
                        // appears.
                        for (Integer indice : which) {
                            final QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(indice);
                            response = questionario.saveExecucaoGenericaMultiplaEscolha(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), questionarioCriterio, getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getEnumTipoItemPesquisa(), getRespostaNULL(), getRespostaAcaoNULL(), isPresenteTrue());
                        }
                        if(response.getIsReturn()){
                            toast(response.getMensagem(), 3);
                        }
                        if(getAdapterExecucaoMultiplaQuestionario() != null) {
                            getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                        }
                        // Returning true accepts the selection.
                        return true;
                }
                });
                builder.positiveText("Ok");
                builder.show();
                return response;
            }

            @Override
            public TreatmentObtarix isMultiplaEscolhaCriterioImagem(Questionario questionario) {
                return null;
            }

            @Override
            public TreatmentObtarix isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                return null;
            }

            @Override
            public TreatmentObtarix isNumerico(final Questionario questionario, final AppCompatTextView textView, String answer) {
                TreatmentObtarix response = new TreatmentObtarix();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                String mensagem = null;
                // Example: a minimum of 10.0 and a maximum of 50.0 give a hint of maskMoney(10.0),
                // a space, a dash, a space, then maskMoney(50.0). A product whose maximum is 0
                // gets the plain hint instead.
                if((getObjetoProduto() != null) && (getObjetoProduto().getValorMinimo() != null) && (!getObjetoProduto().getValorMinimo().equals((double) 0)) && (getObjetoProduto().getValorMaximo() != null) && (!getObjetoProduto().getValorMaximo().equals((double) 0))){
                    StringBuilder stringBuilder = new StringBuilder();
                    MaskMoney maskMoney = new MaskMoney(getLogin().getIdioma());
                    stringBuilder.append(maskMoney.maskMoney(getObjetoProduto().getValorMinimo()));
                    stringBuilder.append(UtilPresenter.SPACE);
                    stringBuilder.append("-");
                    stringBuilder.append(UtilPresenter.SPACE);
                    stringBuilder.append(maskMoney.maskMoney(getObjetoProduto().getValorMaximo()));
                    mensagem = stringBuilder.toString();
                } else {
                    mensagem = getContext().getString(R.string.questionario_pesquisa_activity_resposta);
                }
                // The prefill is answer passed through the money mask for the login language.
                builder.input(mensagem, new MaskMoney(getLogin().getIdioma()).maskMoney(answer), new MaterialDialog.InputCallback() {  @Override
                public void onInput(MaterialDialog dialog, final CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        // MONETARIO input is unmasked as money. Other types strip the mask and
                        // parse the rest, and empty text leaves value at 0.
                        Double value = 0D;
                        if(questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            value = getPresenterUtil().removeMaskMoney(input.toString());
                        } else if (!getPresenterUtil().maskRemove(input.toString()).isEmpty()) {
                            value = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                        }
                        // The range is enforced only under the same bounds test used for the hint;
                        // without bounds, any non-zero value passes.
                        boolean isMinMax = true;
                        if((getObjetoProduto() != null) && (getObjetoProduto().getValorMinimo() != null) && (!getObjetoProduto().getValorMinimo().equals((double) 0)) && (getObjetoProduto().getValorMaximo() != null) && (!getObjetoProduto().getValorMaximo().equals((double) 0))){
                            boolean isMinimo = value >= getObjetoProduto().getValorMinimo();
                            boolean isMaximo = value <= getObjetoProduto().getValorMaximo();
                            isMinMax = isMinimo && isMaximo;
                        }
                    // Zero is refused before the range check. Example with bounds 10 and 50: 0
                    // shows the zero message, 60 shows both limits, and 30 is saved as the string
                    // "30.0" from Double.toString.
                    if(!value.equals((double) 0)) {
                        if (isMinMax) {
                            TreatmentObtarix response = questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getQuestionarioCriterio(), getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), value.toString(), getRespostaAcaoNULL(), isPresenteTrue());

                            // On a true getIsReturn the message is shown and the row text is left
                            // as it was; otherwise the row shows the typed input.
                            if (response.getIsReturn()) {
                                toast(response.getMensagem(), 3);
                            } else {
                                textView.setText(input);
                            }
                        } else {
                            toast("Valor Min.: " + getObjetoProduto().getValorMinimo() + UtilPresenter.LINE + "Valor M\u00e1x.: " + getObjetoProduto().getValorMaximo(), 2);
                        }
                    } else {
                        toast("N\u00e3o \u00e9 poss\u00edvel inserir valor 0", 2);
                    }
                }
                });
                // Built before showing because the input field exists only after build(); a
                // MONETARIO question gets a live money-format watcher on it.
                final MaterialDialog dialog = builder.build();
                if(questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    if (dialog.getInputEditText() != null)
                        dialog.getInputEditText().addTextChangedListener(new MaskMoney(dialog.getInputEditText(), getLogin().getIdioma()));
                }
                dialog.show();
                return response;
            }

            @Override
            public TreatmentObtarix isBuscaCEP(Questionario questionario) {
                return null;
            }

            @Override
            public TreatmentObtarix isItemProduto(final Questionario questionario, final AppCompatTextView textView) {
                TreatmentObtarix response = new TreatmentObtarix();
                return response;
            }

            @Override
            public TreatmentObtarix isFoto(Questionario questionario, AppCompatTextView textView) {
                // Loads the shared photo presenter with the current context, this question and the
                // criterion field, then runs the activity's task with 235 and the presenter. All
                // setters run before execute, so the task receives a presenter already configured
                // for this question.
                getPresenterSavePhoto().setUtilPresenter(getPresenterUtil());
                getPresenterSavePhoto().setAreaFuncionalidade(getAreaFuncionalidade());
                getPresenterSavePhoto().setFormulario(getFormulario());
                getPresenterSavePhoto().setCliente(getCliente());
                getPresenterSavePhoto().setQuestionario(questionario);
                getPresenterSavePhoto().setAvaliacao(getAvaliacao());
                getPresenterSavePhoto().setIdCodigo(getIdCodigo());
                getPresenterSavePhoto().setQuestionarioCriterio(getQuestionarioCriterio());
                PesquisaTask pesquisaTask = getAdicionarQuestionarioActivity().getTask();
                pesquisaTask.execute(235, getPresenterSavePhoto());
                // Returns an empty result at once; the photo work is left to the task.
                return new TreatmentObtarix();
            }

            @Override
            public TreatmentObtarix isQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                return null;
            }

            @Override
            public TreatmentObtarix isFotoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {
                // Same as isFoto, except that the criterion comes from the isPadrao choice rather
                // than the shared field.
                getPresenterSavePhoto().setUtilPresenter(getPresenterUtil());
                getPresenterSavePhoto().setAreaFuncionalidade(getAreaFuncionalidade());
                getPresenterSavePhoto().setFormulario(getFormulario());
                getPresenterSavePhoto().setCliente(getCliente());
                getPresenterSavePhoto().setQuestionario(questionario);
                getPresenterSavePhoto().setAvaliacao(getAvaliacao());
                getPresenterSavePhoto().setIdCodigo(getIdCodigo());
                getPresenterSavePhoto().setQuestionarioCriterio(questionarioCriterio);
                PesquisaTask pesquisaTask = getAdicionarQuestionarioActivity().getTask();
                pesquisaTask.execute(235, getPresenterSavePhoto());
                return new TreatmentObtarix();
            }

            @Override
            public TreatmentObtarix isData(final Questionario questionario, final AppCompatTextView textView, String answer) {
                TreatmentObtarix response = new TreatmentObtarix();
                // Get Current Date
                final Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {  @Override
                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        Calendar calendar = Calendar.getInstance();
                        // set(year, month, day) keeps the current time of day. Month is zero-based
                        // in both DatePicker and Calendar, so it passes through unchanged.
                        calendar.set(selectedyear, selectedmonth, selectedday);
                        calendar.getTime();
                        questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getQuestionarioCriterio(), getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), getPresenterUtil().getTimeBR(calendar.getTime()), getRespostaAcaoNULL(), isPresenteTrue());
                        textView.setText(getPresenterUtil().getTimeBR(calendar.getTime()));
                }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
                return response;
            }

            @Override
            public TreatmentObtarix isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                // Saves at once with the given criterion and a null answer, without any dialog,
                // and returns the save result to the caller.
                TreatmentObtarix treatmentObtarix = questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), questionarioCriterio, getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), getRespostaNULL(), getRespostaAcaoNULL(), isPresenteTrue());
                if(treatmentObtarix.getIsReturn()){
                    toast(treatmentObtarix.getMensagem(), 3);
                }
                return treatmentObtarix;
            }

            @Override
            public TreatmentObtarix isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                return null;
            }

            @Override
            public TreatmentObtarix isItens(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {
                // Multi-choice list over the question's QuestionarioItem names, pre-checked with
                // the positions that Questionario reports as already saved for this item.
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                Integer[] indices = questionario.indicesSelectedItens(getAreaFuncionalidade(), getCliente(), getFormulario(), getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getEnumTipoItemPesquisa());
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(questionarioCriterio.getValor().getMensagem());
                builder.tag(questionario);
                builder.items(questionario.getQuestionarioItemsNome());
                // Runs on Ok: it deletes every saved item for this question and picked item, then
                // saves one per checked position. Positions index getQuestionarioItems(), so that
                // list must share the order of getQuestionarioItemsNome().
                builder.itemsCallbackMultiChoice(indices, new MaterialDialog.ListCallbackMultiChoice() {  @Override
                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        questionario.deleteSelectionItens(getAreaFuncionalidade(), getCliente(), getFormulario(), getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getEnumTipoItemPesquisa());
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        List<QuestionarioItem> questionarioItems = questionario.getQuestionarioItems();
                        treatmentObtarix.setIsReturn(false);
                        for (Integer indice : which){
                            QuestionarioItem questionarioItem = questionarioItems.get(indice);
                            // Each save overwrites treatmentObtarix, so only the last one decides
                            // the toast; nothing checked means no toast.
                            treatmentObtarix = questionarioItem.saveQuestionarioItemMultiplaEscolha(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), questionarioCriterio, questionario, getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getEnumTipoItemPesquisa(), getRespostaNULL(), getRespostaAcaoNULL(), isPresenteTrue(), getIdCodigo());
                        }
                        if(treatmentObtarix.getIsReturn()){
                            toast(treatmentObtarix.getMensagem(), 3);
                        }
                        // Both the question list and the main item list are redrawn.
                        if(getAdapterExecucaoMultiplaQuestionario() != null) {
                            getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                        }
                        if(getAdapterExecucaoMultipla() != null) {
                            getAdapterExecucaoMultipla().notifyDataSetChanged();
                        }
                        return true;
                }
                });
                builder.positiveText("Ok");
                builder.show();
                return treatmentObtarix;
            }

            @Override
            public TreatmentObtarix isResposta(Questionario questionario, String resposta) {
                // Saves a ready answer string with the criterion field, without any UI, and
                // returns the result.
                TreatmentObtarix treatmentObtarix = questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getQuestionarioCriterio(), getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), resposta, getRespostaAcaoNULL(), isPresenteTrue());
                return treatmentObtarix;
            }

            @Override
            public TreatmentObtarix isPresente(Questionario questionario, Boolean presente) {
                return null;
            }

            @Override
            public TreatmentObtarix isRespostaToAcao(final Questionario questionario) {
                // Builds a dialog with answer and quantity fields from layout_resposta_acao.
                // Quantity takes numbers, and the answer field is set up according to the question
                // type.
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(questionario.getNome());
                builder.positiveText("Ok");
                builder.customView(R.layout.layout_resposta_acao, false);
                MaterialDialog materialDialog = builder.build();
                LinearLayout linearLayoutIcon = (LinearLayout) materialDialog.getCustomView().findViewById(R.id.layout_resposta_acao_icon_ll);
                final TextInputEditText _resposta = (TextInputEditText) materialDialog.getCustomView().findViewById(R.id.layout_resposta_acao_resposta);
                final TextInputEditText _quantidade = (TextInputEditText) materialDialog.getCustomView().findViewById(R.id.layout_resposta_acao_quantidade);
                _resposta.setHint(questionario.getNome());
                _quantidade.setHint(getContext().getString(R.string.layout_date_value_quantidade));
                _quantidade.setInputType(InputType.TYPE_CLASS_NUMBER);
                // DATA_ACAO: the soft keyboard is toggled, the answer is numeric and capped at 10
                // characters, and tapping the field opens a date picker that writes the getTimeBR
                // string into it.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    _resposta.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    _resposta.setInputType(InputType.TYPE_CLASS_NUMBER);
                    _resposta.setOnClickListener(new View.OnClickListener() {  @Override
                    public void onClick(View view) {
                        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        // Get Current Date
                        final Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {  @Override
                        public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(selectedyear, selectedmonth, selectedday);
                                calendar.getTime();
                                _resposta.setText(getPresenterUtil().getTimeBR(calendar.getTime()));
                        }
                        }, mYear, mMonth, mDay);
                        mDatePicker.show();
                    }
                    });
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {
                    // LOTE_ACAO takes plain text; other types keep the layout's input type.
                    _resposta.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                materialDialog.show();
                return treatmentObtarix;
            }

            @Override
            public TreatmentObtarix isMask(final Questionario questionario, String answer) {
                // Input dialog whose keyboard and validation follow the question type. TELEFONE,
                // EMAIL and DECIMAL have their own input types, and anything else is plain text.
                TreatmentObtarix response = new TreatmentObtarix();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                int inputType;
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    inputType = InputType.TYPE_CLASS_PHONE;
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    inputType = InputType.TYPE_CLASS_TEXT;
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    // DECIMAL combines the number class with the decimal and signed flags, so
                    // input such as -3.5 can be typed.
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
                    inputType |= InputType.TYPE_NUMBER_FLAG_SIGNED;
                } else {
                    inputType = InputType.TYPE_CLASS_TEXT;
                }
                builder.tag(questionario);
                builder.title(questionario.getNome());
                // Keeps the dialog open after Ok so invalid input can be corrected; it closes only
                // after a passing check and save.
                builder.autoDismiss(false);
                builder.inputType(inputType);
                builder.inputRange(1, 0);
                builder.input(getContext().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {  @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        // Empty input does nothing, and the dialog stays open.
                        if(!input.toString().isEmpty()) {
                            TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                            // TELEFONE and EMAIL are checked by UtilPresenter, and DECIMAL always
                            // passes with an empty message. EMAIL is validated trimmed, while the
                            // save below stores the input as typed.
                            if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                treatmentObtarix = getPresenterUtil().isTEL(input.toString());
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                treatmentObtarix = getPresenterUtil().isValidateEmail(input.toString().trim());
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                                treatmentObtarix.setIsReturn(true);
                                treatmentObtarix.setMensagem("");
                            }
                            // A passing check saves and closes the dialog. A failing check shows
                            // its message with status 3 and leaves the dialog open.
                            if (treatmentObtarix.getIsReturn()) {
                                TreatmentObtarix response = questionario.saveAdicaoExecucaoGenerica(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getQuestionarioCriterio(), getObjetoProduto(), getCategoriaSubCategoria(), getSubCategoriaMarca(), getControlador(), getEnumTipoItemPesquisa(), input.toString(), getRespostaAcaoNULL(), isPresenteTrue());

                                if (response.getIsReturn()) {
                                    toast(response.getMensagem(), 3);
                                }
                                dialog.dismiss();
                            } else {
                                toast(treatmentObtarix.getMensagem(), 3);
                            }
                            // Both lists are redrawn after every non-empty attempt, whether it
                            // passed or not.
                            if (getAdapterExecucaoMultiplaQuestionario() != null) {
                                getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                            }
                            if(getAdapterExecucaoMultipla() != null) {
                                getAdapterExecucaoMultipla().notifyDataSetChanged();
                            }
                        }
                }
                });
                MaterialDialog materialDialog = builder.build();
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    // Phone input gets the "(##)#####-####" pattern watcher. Removing it before
                    // adding keeps the same watcher from being registered twice on this field.
                    TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                    if (materialDialog.getInputEditText() != null) {
                        materialDialog.getInputEditText().removeTextChangedListener(mask);
                        materialDialog.getInputEditText().addTextChangedListener(mask);
                    }
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    // DECIMAL input gets a MaskMetragem watcher instead.
                    materialDialog.getInputEditText().addTextChangedListener(new MaskMetragem(materialDialog.getInputEditText()));
                }
                materialDialog.show();
                return response;
            }
        });
        // The question rows are shown through the library's adapter support with a vertical
        // LinearLayoutManager.
        builder.adapter(getAdapterExecucaoMultiplaQuestionario(), new LinearLayoutManager(getActivity()));
        MaterialDialog dialog = builder.build();
        // Same 15 dp side and top padding as in dialogItem, applied only when the dialog has a
        // list RecyclerView.
        if (dialog.getRecyclerView() != null)
            dialog.getRecyclerView().setPadding(getPresenterUtil().dpToPx(15), getPresenterUtil().dpToPx(15), getPresenterUtil().dpToPx(15), dialog.getView().getPaddingBottom());
        dialog.show();
    }

    @Override
    public Integer[] indicesSelectedAvaliacaoClienteQuestionario() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Integer> itens = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionario().getQuestionarioCriterios();
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()),
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()),
                AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()),
                AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()),
                AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getIdCodigo())
        ).list();
        // For each criterion position i, one entry is added per matching row. Example: criteria A,
        // B, C with saved rows for C and A give [0, 2], in criterion order; two rows for the same
        // criterion add that position twice. If either list is empty, an empty array is returned.
        if (!avaliacaoClienteQuestionarios.isEmpty() && !questionarioCriterios.isEmpty()) {
            for (int i = 0; i < questionarioCriterios.size(); i++) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                        itens.add(i);
                    }
                }
            }
        }
        return itens.toArray(new Integer[0]);
    }

    @Override
    public Controlador getControlador() {
        if (controlador == null) {
            controlador = new Controlador();
            controlador.setIdFormulario(getFormulario().getIdCodigo());
            controlador.setIdCliente(getCliente().getIdCodigo());
            controlador.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            controlador.setIdAvaliacaoClienteQuestionario(0L);
            controlador.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            controlador.setGUID(getPresenterUtil().getGUID());
            // getIdCodigo needs the picked item for the form's type, so the first call must come
            // after setObject.
            controlador.setCodigo(getIdCodigo().toString());
            controlador.setAtivo(false);
        }
        return controlador;
    }

    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    @Override
    public void deleteSelectionAvaliacaoClienteQuestionario() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()),
                AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()),
                AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()),
                AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()),
                AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getIdCodigo())
        ).list();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                daoSession.delete(avaliacaoClienteQuestionario);
            }
        }
    }

    /**
     * Fixed arguments passed to the save calls: presence true here, and below a null answer and a
     * null action answer.
     */
    private Boolean isPresenteTrue(){
        return true;
    }

    private String getRespostaNULL(){
        return null;
    }

    private String getRespostaAcaoNULL(){
        return null;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    @Override
    public SavePhotoPresenter getPresenterSavePhoto() {
        return savePhotoPresenter;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public EnumTipoItemPesquisa getEnumTipoItemPesquisa() {
        if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())) {
            return EnumTipoItemPesquisa.PRODUTO;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
            return EnumTipoItemPesquisa.CATEGORIA;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
            return EnumTipoItemPesquisa.SUBCATEGORIA;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
            return EnumTipoItemPesquisa.FAMILIA;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {
            return EnumTipoItemPesquisa.MARCA;
        }
        return null;
    }

    @Override
    public Integer getIdCodigo() {
        if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO)) {
            return getObjetoProduto().getIdProduto();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA)) {
            return getCategoriaSubCategoria().getIdCategoria();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
            return getCategoriaSubCategoria().getIdSubCategoria();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA)) {
            return getCategoriaSubCategoria().getIdFamilia();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA)) {
            return getSubCategoriaMarca().getIdMarca();
        }
        return 0;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        return objetoProduto;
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
    public void setObjetoProduto(ObjetoProduto objetoProduto) {
        this.objetoProduto = objetoProduto;
    }

    @Override
    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    @Override
    public void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca) {
        this.subCategoriaMarca = subCategoriaMarca;
    }

    @Override
    public void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria) {
        this.categoriaSubCategoria = categoriaSubCategoria;
    }

    @Override
    public void tab(List<TabTipo> tabTipos) {
        // Only stores the list; the tabs appear when dialogItem next calls tabRelad.
        this.tabTipos = tabTipos;
    }

    @Override
    public void tabRelad(TabLayout _tabLayout) {
        if (this.tabTipos != null && !this.tabTipos.isEmpty()) {
            if (getMaterialDialog() != null && getMaterialDialog().getCustomView() != null) {
                _tabLayout.setVisibility(View.VISIBLE);
                // The indicator colour comes from the Login, so setLogin must have run.
                _tabLayout.setSelectedTabIndicatorColor(getLogin().primary());
                for (int i = 0; i < this.tabTipos.size(); i++) {
                    TabTipo tabTipo = this.tabTipos.get(i);
                    // Each tab carries its TabTipo as its tag so the listeners can recover it.
                    _tabLayout.addTab(_tabLayout.newTab().setTag(tabTipo).setText(tabTipo.getNome()));
                }
                // The first tab is selected and queried directly because the listener is attached
                // only afterwards and would not see this selection.
                TabLayout.Tab tab = _tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                    TabTipo tabTipo = (TabTipo) tab.getTag();
                    if (tabTipo != null) {
                        PesquisaTask pesquisaTask = getAdicionarQuestionarioActivity().getTask();
                        // Runs the activity's task with 355, the area, cliente, form and the tab's
                        // type id.
                        pesquisaTask.execute(355, getAreaFuncionalidade(), getCliente(), getFormulario(), tabTipo.getIdTipo());
                    }
                }
                // Selecting or reselecting a tab reruns the same query for its TabTipo, so
                // reselecting refreshes the data; unselecting only reads the tag.
                _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {  @Override
                public void onTabSelected(final TabLayout.Tab tab) {
                        TabTipo tabTipo = (TabTipo) tab.getTag();
                        if (tabTipo != null) {
                            PesquisaTask pesquisaTask = getAdicionarQuestionarioActivity().getTask();
                            pesquisaTask.execute(355, getAreaFuncionalidade(), getCliente(), getFormulario(), tabTipo.getIdTipo());
                        }
                }

                    @Override
                    public void onTabUnselected(final TabLayout.Tab tab) {
                        TabTipo tabTipo = (TabTipo) tab.getTag();
                    }

                    @Override
                    public void onTabReselected(final TabLayout.Tab tab) {
                        TabTipo tabTipo = (TabTipo) tab.getTag();
                        if (tabTipo != null) {
                            PesquisaTask pesquisaTask = getAdicionarQuestionarioActivity().getTask();
                            pesquisaTask.execute(355, getAreaFuncionalidade(), getCliente(), getFormulario(), tabTipo.getIdTipo());
                        }
                    }
                });
            }
        }
    }
}
