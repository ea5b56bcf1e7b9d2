/*
 * Drives the coaching questionnaire screen. It reads the subordinate, functional area, client,
 * evaluation and form type from the launching Intent on first use and caches them. It fills a
 * RecyclerView and search filter with questionnaires and shows dialogs for choosing a form, typing
 * a note and managing photos. Saved answers are read and deleted through the application
 * DaoSession: pre- and post-coaching forms use the AvaliacaoQuestionarioItem table, and other form
 * types use the per-client AvaliacaoClienteQuestionarioItem table. statusPP and statusCoach write
 * one Status row per questionnaire and report whether required items are still pending. Background
 * work runs through the activity's CoachingTask, a TrackerTask, or the coordinate, camera and
 * save-photo presenters, which must be injected through their setters first.
 */
package br.com.obtarix.coaching.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingQuestionarioActivity;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterFormularioCoaching;
import br.com.obtarix.coaching.view.feedback.view.FeedBackActivity;
import br.com.obtarix.coaching.view.local.LocalCoachingActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItemDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoQuestionarioItem;
import br.com.obtarix.db.AvaliacaoQuestionarioItemDao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

/**
 * Holds the state for one questionnaire screen. Before adapter, taskFragment, taskPhoto or the
 * status methods run, the activity must call view(...), setClass, the presenter setters and
 * setUsuarioLogado, because those methods dereference the stored references directly.
 */
public class QuestionarioCoachingPresenterImpl implements QuestionarioCoachingPresenter {

    /**
     * _context is used for toasts and for starting the follow-up activities. _activity supplies
     * the launching Intent and hosts every dialog.
     */
    private Context _context;
    private Activity _activity;

    /**
     * The getters below fill these four fields from Intent extras on first use. Several queries
     * and startActivity read the fields directly instead, so the matching getter must have run
     * before those methods are called.
     */
    private Subordinado subordinado;
    private AreaFuncionalidade areaFuncionalidade;
    private Cliente cliente;
    /**
     * Comes from the Intent extra, or failing that from a lookup by area, subordinate and client;
     * see getAvaliacaoCliente.
     */
    private AvaliacaoCliente avaliacaoCliente;

    /**
     * Product list loaded once by getObjetoProduto and reused after that.
     */
    private List<ObjetoProduto> objetoProdutos;

    private CoordenadasPresenter presenterCoord;
    private CameraPresenter presenterCam;
    private LoadObjectPresenter presenterObject;
    private UtilPresenter presenterUtil;
    private SavePhotoPresenter presenterSavePhoto;
    /**
     * Listener handed to the coordinate presenter in taskFragment, so coordinate results return to
     * whoever registered it.
     */
    private OnReturnCoordenadas onReturnCoordenadas;

    private RecyclerView _recyclerView;
    private PullToRefreshView _pullToRefreshView;
    private SearchView _searchView;
    private RecyclerViewAdapterCoachingQuestionarioActivity adapter;

    /**
     * The list most recently passed to adapter(). statusPP and statusCoach iterate it, so it stays
     * null until adapter() has run.
     */
    private List<Questionario> questionarios;

    private UsuarioLogado usuarioLogado;

    private QuestionarioCoachingActivty questionarioCoachingActivty;

    private SpotlightPresenter spotlightPresenter;

    /**
     * The questionnaire and form currently selected. indicesSelected, deleteSelection, taskPhoto
     * and the status methods read them, so they must be set before those calls.
     */
    private Questionario questionario;
    private Formulario formulario;
    /**
     * Form type read once from the INTEGER extra. It decides which answer table the queries use
     * and which record observacao edits.
     */
    private Integer tipoFormulario;

    /**
     * Task last started by taskPhoto. It is kept only as a reference to the activity's task.
     */
    private CoachingTask task;

    /**
     * Takes both a Context and an Activity. Toasts use the context, while dialogs and Intent reads
     * use the activity.
     */
    public QuestionarioCoachingPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterCoachingQuestionarioActivity adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterCoachingQuestionarioActivity getAdapter() {
        return adapter;
    }

    @Override
    public void setClass(QuestionarioCoachingActivty questionarioCoachingActivty) {
        this.questionarioCoachingActivty = questionarioCoachingActivty;
    }

    @Override
    public QuestionarioCoachingActivty getQCoachingActivty() {
        return questionarioCoachingActivty;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public void view() {
    }

    @Override
    public void view(SearchView searchView, RecyclerView recyclerView, PullToRefreshView pullToRefreshView) {
        // Stores the widgets that adapter() later configures. Calling adapter() before this method
        // throws, because getRecyclerView and getSearchView would return null.
        this._recyclerView = recyclerView;
        this._searchView = searchView;
        this._pullToRefreshView = pullToRefreshView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public PullToRefreshView getPullToRefreshView() {
        return _pullToRefreshView;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public Subordinado getSubordinado() {
        // Reads the extra only while the cache is null. If the extra is absent, the field stays
        // null, every call reads the Intent again and null is returned.
        if (this.subordinado == null) {
            this.subordinado = (Subordinado) getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        }
        return this.subordinado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Follows the same read-once pattern as getSubordinado, keyed by the AREA_FUNCIONALIDADE
        // extra.
        if (this.areaFuncionalidade == null) {
            this.areaFuncionalidade = (AreaFuncionalidade) getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

    @Override
    public Cliente getCliente() {
        // Follows the same read-once pattern, keyed by the CLIENTE extra. statusPP tolerates a
        // null result, but statusCoach and the query methods dereference it.
        if (this.cliente == null) {
            this.cliente = (Cliente) getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return this.cliente;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        // First source: an AvaliacaoCliente handed over in the Intent.
        if (this.avaliacaoCliente == null)
            this.avaliacaoCliente = (AvaliacaoCliente) getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        // Fallback lookup by area type, subordinate user id and client code. All three extras must
        // be present, because each getter result is dereferenced. If the lookup also returns null,
        // the next call runs it again.
        if (this.avaliacaoCliente == null)
            this.avaliacaoCliente = AvaliacaoCliente.getCliente(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getSubordinado().getIdUsuario(), getCliente().getIdCodigo());
        return this.avaliacaoCliente;
    }

    @Override
    public List<ObjetoProduto> getObjetoProduto() {
        // Loads the list on the first call only. Later calls return the same list even if the
        // database has changed since.
        if (this.objetoProdutos == null) this.objetoProdutos = ObjetoProduto.getObjetoProdutos();
        return this.objetoProdutos;
    }

    @Override
    public void adapter(List<Questionario> itemList) {
        // Records the list first so that the status methods see the same questionnaires the screen
        // shows.
        this.questionarios = itemList;
        // The first call builds the adapter and configures the RecyclerView. Later calls only swap
        // the data, so the layout manager and decoration are not added a second time.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterCoachingQuestionarioActivity((QuestionarioCoachingPresenter) this, itemList));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
            // addItemDecoration adds a new decoration on every call, so it stays inside the
            // first-build branch; without that, bottom padding would stack up each time the list
            // reloads.
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            // Reuses the existing adapter and forces a full rebind, because the new list may
            // differ in size and order.
            getAdapter().setItemList(itemList);
            getAdapter().notifyDataSetChanged();
        }
        // The answering dialogs for each question type live in QuestionarioCriterioHandler.
        final QuestionarioCriterioHandler questionarioCriterioHandler = new QuestionarioCriterioHandler(this);
        getAdapter().setOnSelection(new RecyclerViewAdapterCoachingQuestionarioActivity.OnSelection() {
            @Override
            public void onSelection(Questionario obj) {
                questionarioCriterioHandler.onSelection(obj);
            }

            @Override
            public void onEmpty(List<Questionario> listQuestionario) {
                questionarioCriterioHandler.onEmpty(listQuestionario);
            }
        });
        // Registers the search listener again on every call, which replaces the one set by the
        // previous call.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra because the list is already filtered as each
                // character is typed. Returning false lets SearchView handle the submit its own
                // way.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke through the adapter's Filter, which runs
                // asynchronously and then publishes the narrowed list.
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });

    }

    @Override
    public List<Questionario> getQuestionarios() {
        return this.questionarios;
    }

    @Override
    public void dialogFormularios(List<Formulario> formularios) {
        // Lists the available forms in a dialog. Picking one passes it to the activity's
        // questionarios method.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final RecyclerViewAdapterFormularioCoaching recyclerViewAdapterFormularioCoaching = new RecyclerViewAdapterFormularioCoaching(this, formularios);
        builder.title("Formulários");
        // The dialog cannot be cancelled, so the user can leave it only by choosing a form or by
        // pressing Sair, which also finishes the activity.
        builder.cancelable(false);
        builder.adapter(recyclerViewAdapterFormularioCoaching, new LinearLayoutManager(getContext()));
        builder.negativeText("Sair");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        // The dialog is built before the selection listener is attached so that the listener can
        // capture it and dismiss it.
        final MaterialDialog dialog = builder.build();
        recyclerViewAdapterFormularioCoaching.setOnItemSelection(new RecyclerViewAdapterFormularioCoaching.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                Formulario formulario = (Formulario) object;
                dialog.dismiss();
                // Closes the dialog first and then hands the form to the activity, which loads
                // that form's questionnaires.
                getQCoachingActivty().questionarios(formulario);
            }

            @Override
            public void onDismiss() {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public boolean isSize(int size) {
        // Returns true only when there is more than one item. For example, size 1 gives false and
        // size 2 gives true.
        return (size > 1);
    }

    @Override
    public void startActivity() {
        // Opens the location screen with the cached fields. These fields are set only after their
        // getters or setters have run, so unset ones travel as null extras.
        Intent in = new Intent(this.getContext(), LocalCoachingActivity.class);
        in.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), this.areaFuncionalidade);
        in.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), this.subordinado);
        in.putExtra(EnumKeyExtra.FORMULARIO.getValues(), this.formulario);
        in.putExtra(EnumKeyExtra.QUESTIONARIO.getValues(), this.questionario);
        // Marks the flow as a coaching form with a CHECK_IN point type. getTypeFlow reports
        // CHECK_OUT for the flow that taskFragment starts.
        in.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.COACHING.getValue());
        in.putExtra(EnumKeyExtra.TYPE_POINT.getValues(), EnumTypeCheck.CHECK_IN.getType());
        getContext().startActivity(in);
    }

    @Override
    public String getPasso(List<Questionario> listQuestionario) {
        // Takes the step of the first questionnaire. An empty list throws
        // IndexOutOfBoundsException, so callers must pass at least one element.
        return listQuestionario.get(0).getPasso();
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return this.presenterCoord;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return this.onReturnCoordenadas;
    }

    @Override
    public LoadObjectPresenter getPresenterObject() {
        return presenterObject;
    }

    @Override
    public void taskFragment() {
        // Configures the coordinate presenter with the return listener, area, a null subfunction,
        // client and the CHECK_OUT flow type before deciding how to save.
        getPresenterCoord().setOnReturnCoordenadas(getOnReturnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(getSubFuncionalidade());
        getPresenterCoord().setCliente(getCliente());
        getPresenterCoord().setTypeFlow(getTypeFlow());
        // If the in/out rule reported by the coordinate presenter applies, the save runs right
        // away. Otherwise the save goes through the activity's CoachingTask with code 105.
        if ((getPresenterCoord().isRegraInOut())) {
            getPresenterCoord().onSave();
        } else {
            // An AsyncTask instance can run only once, so getTask must return a task that has not
            // been executed yet.
            CoachingTask task = getQCoachingActivty().getTask();
            task.execute(105, getPresenterCoord());
        }
    }

    @Override
    public void feedBack() {
        // Opens the feedback screen with the area, subordinate, current Avaliacao and the COACHING
        // form type. The getters are used here, so the Intent extras are resolved if they were not
        // already.
        Intent i = new Intent(getContext(), FeedBackActivity.class);
        i.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        i.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), getSubordinado());
        i.putExtra(EnumKeyExtra.AVALIACAO.getValues(), getAvaliacao());
        i.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoFormulario.COACHING.getValue());
        getContext().startActivity(i);
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return this.questionario;
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public void toast(String message, int type) {
        TastyToast.makeText(this._context, message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public Integer getTypeFlow() {
        // Always reports the CHECK_OUT flow type. taskFragment passes this value to the coordinate
        // presenter.
        return EnumTypeCheck.CHECK_OUT.getType();
    }

    @Override
    public void dialog(String title, String desc) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(desc)
                .show();
    }

    @Override
    public void observacao() {

        // Computed once to choose which record's current note fills the input field.
        final boolean isType = getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Observação");
        builder.content("Digite observação");
        // For a COACHING form the prefill comes from the client evaluation; for any other type it
        // comes from the subordinate's Avaliacao.
        builder.input("Observação", isType ? getAvaliacaoCliente().getObservacao() : getAvaliacao().getObservacao(), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // Checks the form type again when the input arrives and writes the text into the
                // same kind of record that was used for the prefill. update() saves it right away.
                if (getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
                    AvaliacaoCliente avaliacao1 = getAvaliacaoCliente();
                    avaliacao1.setObservacao(input.toString());
                    avaliacao1.update();
                } else {
                    Avaliacao avaliacao = getAvaliacao();
                    avaliacao.setObservacao(input.toString());
                    avaliacao.update();
                }
            }
        });
        builder.show();
    }

    @Override
    public Integer[] indicesSelected() {
        // Returns the positions, within the current questionnaire's item list, of the items that
        // already have a saved answer. The selection UI uses these positions.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Integer> indices = new ArrayList<Integer>();
        final List<QuestionarioItem> questionarioItems = getQuestionario().getQuestionarioItems();
        // Pre- and post-coaching answers belong to the subordinate only. Every other form type
        // also filters by client.
        if (getTipoFormulario().equals(EnumTipoFormulario.PRE_COACHING.getValue()) || getTipoFormulario().equals(EnumTipoFormulario.POS_COACHING.getValue())) {
            final List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems = daoSession.getAvaliacaoQuestionarioItemDao().queryBuilder()
                    .where(AvaliacaoQuestionarioItemDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade())
                            , AvaliacaoQuestionarioItemDao.Properties.IdTipoFormulario.eq(tipoFormulario)
                            , AvaliacaoQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo())
                            , AvaliacaoQuestionarioItemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                    .list();

            // If either list is empty, the result is an empty array.
            if (!avaliacaoQuestionarioItems.isEmpty() && !questionarioItems.isEmpty()) {
                for (int i = 0; i < questionarioItems.size(); i++) {
                    for (AvaliacaoQuestionarioItem quest : avaliacaoQuestionarioItems) {
                        // An index is added once for every answer row that shares the item id. For
                        // example, items [A, B, C] with saved answers for C and A give [0, 2], in
                        // item order. Two rows for A would give [0, 0, 2].
                        if (quest.getIdItem().equals(questionarioItems.get(i).getIdItem())) {
                            indices.add(i);
                        }
                    }
                }
            }
        } else {
            // The conditions are chained through separate where calls, which greenDAO combines
            // with AND, just like the multi-argument form above.
            final QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(getTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            final List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = queryBuilder.list();

            if (!avaliacaoClienteQuestionarioItems.isEmpty() && !questionarioItems.isEmpty()) {
                for (int i = 0; i < questionarioItems.size(); i++) {
                    for (AvaliacaoClienteQuestionarioItem quest : avaliacaoClienteQuestionarioItems) {
                        if (quest.getIdItem().equals(questionarioItems.get(i).getIdItem())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }
        // Converts the list to an array of the same size.
        return indices.toArray(new Integer[indices.size()]);
    }

    @Override
    public List<Integer> indicesSelectId() {
        // Unlike indicesSelected, this returns product ids rather than positions, and it always
        // queries the per-client table whatever the form type is.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        final List<Integer> indices = new ArrayList<Integer>();
        // Loads the product list fresh from the database instead of using the cache in
        // getObjetoProduto.
        final List<ObjetoProduto> objetoProdutos = ObjetoProduto.getObjetoProdutos();

        final List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(this.areaFuncionalidade.getIdTipoAreaFuncionalidade())
                        , AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(this.tipoFormulario)
                        , AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.questionario.getIdCodigo())
                        , AvaliacaoClienteQuestionarioItemDao.Properties.IdSubordinado.eq(this.subordinado.getIdUsuario())
                        , AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(this.getCliente().getIdCodigo())).list();

        if (!avaliacaoClienteQuestionarioItems.isEmpty() && !objetoProdutos.isEmpty()) {
            for (int i = 0; i < objetoProdutos.size(); i++) {
                for (AvaliacaoClienteQuestionarioItem objProd : avaliacaoClienteQuestionarioItems) {
                    // Adds the id of each product that has a saved answer. Products [7, 9, 12]
                    // with answers for 12 and 7 give [7, 12]. Duplicate answer rows add the id
                    // more than once.
                    if (objProd.getIdProduto().equals(objetoProdutos.get(i).getIdProduto())) {
                        indices.add(objetoProdutos.get(i).getIdProduto());
                    }
                }
            }
        }
        return indices;
    }

    /**
     * Truncates the text to at most 34 characters.
     */
    @Override
    public CharSequence length(CharSequence charSequence) {
        // A 40-character input comes back as its first 34 characters. Input of exactly 34
        // characters gives the same length back, and shorter input is returned unchanged.
        CharSequence object = charSequence;
        if (object.length() >= 34) {
            object = charSequence.subSequence(0, 34);
        }
        return object;
    }

    @Override
    public Integer getTipoAvaliacaoImagem() {
        return null;
    }

    @Override
    public String getRespostaNULL() {
        return null;
    }

    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    @Override
    public void deleteSelection() {
        // Removes every saved answer for the current questionnaire. It uses the same table choice
        // and filters as indicesSelected, so the selection can be rewritten afterwards.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        if (getTipoFormulario().equals(EnumTipoFormulario.PRE_COACHING.getValue()) || getTipoFormulario().equals(EnumTipoFormulario.POS_COACHING.getValue())) {
            final List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems = daoSession.getAvaliacaoQuestionarioItemDao().queryBuilder()
                    .where(AvaliacaoQuestionarioItemDao.Properties.IdTipoFuncionalidade.eq(this.areaFuncionalidade.getIdTipoAreaFuncionalidade())
                            , AvaliacaoQuestionarioItemDao.Properties.IdTipoFormulario.eq(this.tipoFormulario)
                            , AvaliacaoQuestionarioItemDao.Properties.IdQuestionario.eq(this.questionario.getIdCodigo())
                            , AvaliacaoQuestionarioItemDao.Properties.IdSubordinado.eq(this.subordinado.getIdUsuario())).list();
            if (!avaliacaoQuestionarioItems.isEmpty()) {
                for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                    // Deletes row by row through the session. An empty result list simply deletes
                    // nothing.
                    daoSession.delete(avaliacaoQuestionarioItem);
                }
            }
        } else {
            final List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(this.areaFuncionalidade.getIdTipoAreaFuncionalidade())
                            , AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(this.tipoFormulario)
                            , AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.questionario.getIdCodigo())
                            , AvaliacaoClienteQuestionarioItemDao.Properties.IdSubordinado.eq(this.subordinado.getIdUsuario())
                            , AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(this.getCliente().getIdCodigo())).list();
            if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                    daoSession.delete(avaliacaoClienteQuestionarioItem);
                }
            }
        }

    }

    @Override
    public void httPoint(DistanceTo notifier, IAsyncTaskRunner runner) {
        // Collects ids, location and device data into one JSON payload and sends it through a
        // TrackerTask with code 58.
        try {
            JSONObject json = new JSONObject();
            json.put(notifier.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            json.put(notifier.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            json.put(notifier.ID_CLIENTE, getCliente().getIdCodigo());
            json.put(notifier.ID_TIPO_LOCALIZACAO, notifier.getTipoLocal());
            json.put(notifier.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            json.put(notifier.LATITUDE, notifier.getLatitude());
            json.put(notifier.LONGITUDE, notifier.getLongitude());
            // Precision, speed, altitude and timestamp are included only when a Location object is
            // available. Otherwise the payload carries only the plain latitude and longitude.
            if (notifier.getLocation() != null) {
                json.put(notifier.PRECISAO, notifier.getLocation().getAccuracy());
                json.put(notifier.VELOCIDADE, getPresenterUtil().speed(notifier.getLocation().getSpeed()));
                json.put(notifier.ALTITUDE, notifier.getLocation().getAltitude());
                json.put(notifier.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            json.put(notifier.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            json.put(notifier.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            json.put(notifier.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // The util JSON array must hold at least two entries. JSONArray.get throws
            // JSONException otherwise, and the send never happens.
            json.put(notifier.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            json.put(notifier.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            json.put(notifier.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());

            ProgressBarAsyncNotifier<Integer> _notifier = new ProgressBarAsyncNotifier<Integer>(runner, "Envio", "enviando...");
            // The progress bar is hidden, so the send runs without visible feedback.
            _notifier.setIsVisibleProgress(false);
            TrackerTask task = new TrackerTask(_notifier);
            task.execute(58, json.toString());

        } catch (Exception ex) {

        }
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterioNULL() {
        return null;
    }

    @Override
    public Avaliacao getAvaliacao() {
        // Looks up the subordinate's Avaliacao through the functional area, using the
        // subordinate's user id.
        return getAreaFuncionalidade().getAvaliacaoIdSubordinado(getSubordinado().getIdUsuario());
    }

    @Override
    public boolean isFill() {
        // The form counts as filled when the number of saved AvaliacaoQuestionario rows for this
        // subordinate, form type and area equals the number of rows the adapter shows. For
        // example, 5 items and 5 rows give true, and 5 items and 4 rows give false.
        final List<AvaliacaoQuestionario> avaliacaoQuestionarios = AvaliacaoQuestionario.getAvaliacaoQuestionarios(getSubordinado().getIdUsuario(), getTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        return getAdapter().getItemCount() == avaliacaoQuestionarios.size();
    }

    @Override
    public Formulario getFormulario() {
        return this.formulario;
    }

    @Override
    public Integer getTipoFormulario() {
        if (this.tipoFormulario == null) {
            // A missing extra yields 0. Since the cached value is then non-null, the extra is
            // never read again.
            this.tipoFormulario = getActivity().getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
        }
        return this.tipoFormulario;
    }

    @Override
    public void dialogGridPhoto(final List<AvaliacaoImagem> avaliacaoImagems) {
        // Shows the questionnaire's photos in a two-column grid with a camera button and a Sair
        // button.
        final RecyclerViewAdapterGridViewPhoto adapterGrid = new RecyclerViewAdapterGridViewPhoto(
                getContext()
                , avaliacaoImagems
                , getPresenterUtil());
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral button shows "." in white, so what the user sees is the camera icon set
        // after show().
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        builder.adapter(adapterGrid, new GridLayoutManager(getActivity(), 2));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // When the per-option image limit rule is active, the camera opens only below the
                // maximum. With a maximum of 3 and 3 photos, the user gets the warning toast
                // instead. When the rule is inactive, the camera opens with no limit.
                Regra regra = getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                if (regra.getAtivo()) {
                    if (avaliacaoImagems.size() < regra.getMaximo())
                        presenterCam.permissionCamera();
                    else
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                } else {
                    presenterCam.permissionCamera();
                }
                // Both outcomes close the dialog, which is required because autoDismiss is turned
                // off.
                dialog.dismiss();
            }
        });
        // With auto-dismiss off, each button callback must dismiss the dialog itself. The negative
        // and neutral callbacks both do.
        builder.autoDismiss(false);
        final MaterialDialog dialog = builder.show();
        MDButton positive = dialog.getActionButton(DialogAction.NEUTRAL);
        // The button can only be fetched after show() has created the dialog. It gets the camera
        // icon on the left, and getDrawableNULL fills the other three slots.
        positive.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), getDrawableNULL(), getDrawableNULL(), getDrawableNULL());
        adapterGrid.setOnItemSelection(new RecyclerViewAdapterGridViewPhoto.OnItemSelection() {
            @Override
            public void onSelection(AvaliacaoImagem avaliacaoImagem) {
                // Removes the image's questionnaire link first and then the image itself,
                // refreshes the main list and closes the dialog.
                avaliacaoImagem.deleteAvaliacaoQuestionario();
                avaliacaoImagem.delete();
                if (getAdapter() != null) getAdapter().notifyDataSetChanged();
                dialog.dismiss();
                // Runs the save-photo flow again after the deletion so that the stored photo state
                // is recalculated.
                taskPhoto();
            }
        });
    }

    @Override
    public void taskPhoto() {
        // Gives the save-photo presenter the full current context before the task runs. That
        // includes both the client evaluation and the subordinate Avaliacao, whatever the form
        // type.
        getPresenterSavePhoto().setFormulario(getFormulario());
        getPresenterSavePhoto().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterSavePhoto().setCliente(getCliente());
        getPresenterSavePhoto().setAvaliacaoCliente(getAvaliacaoCliente());
        getPresenterSavePhoto().setAvaliacao(getAvaliacao());
        getPresenterSavePhoto().setQuestionario(getQuestionario());
        getPresenterSavePhoto().setSubordinado(getSubordinado());
        this.task = getQCoachingActivty().getTask();
        // Runs the save through the activity's task with code 377. As with every AsyncTask, the
        // instance must not have been executed before.
        this.task.execute(377, getPresenterSavePhoto());
    }

    @Override
    public void legend() {
        // Registers the three legend entries on the spotlight presenter, which must already be set
        // through setSpotlightPresenter.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(),
                EnumItemLegenda.NAVEGAR,
                EnumItemLegenda.LUPA,
                EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return this.spotlightPresenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public Regra getRegra(int id) {
        // Delegates the rule lookup by type id. dialogGridPhoto calls getAtivo on the result
        // directly.
        return Regra.getRegra(id);
    }

    @Override
    public TreatmentObtarix statusPP() {
        // Builds the completion status for forms tied to the subordinate only. isReturn set to
        // true means required answers are still pending.
        final TreatmentObtarix obtarix = new TreatmentObtarix();

        // If there is no Avaliacao, nothing is written, and the result is pending with the message
        // asking the user to fill in required items.
        if (getAvaliacao() != null) {
            // Answered questionnaires for the evaluated subordinate and the selected form's type.
            // getFormulario must not be null here.
            final List<AvaliacaoQuestionario> avaliacaoQuestionarios = getAreaFuncionalidade().getAvaliacaoQuestionario(getAvaliacao().getIdSubordinado(), getFormulario().getIdTipoFormulario());
            if (getQuestionarios() != null) {
                if (!avaliacaoQuestionarios.isEmpty()) {
                    for (final Questionario questionario : getQuestionarios()) {
                        // For a required questionnaire, each answered row is checked. If any row
                        // matches, the Status ends as REALIZADO. If none match, one OBRIGATORIO
                        // row is inserted. For example, with rows [X, Q]: X inserts OBRIGATORIO,
                        // then Q updates it to REALIZADO.
                        if (questionario.getObrigatorio()) {
                            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                                // A match creates the Status as REALIZADO or updates an existing
                                // one to REALIZADO.
                                if (questionario.getIdCodigo().equals(avaliacaoQuestionario.getIdQuestionario())) {
                                    Status status = questionario.getStatusIdSubordinado(getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getFormulario().getIdCodigo(), questionario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                    if (status == null) {
                                        status = new Status();
                                        status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                                        status.setIdSubordinado(getSubordinado().getIdUsuario());
                                        status.setNomeUsuario(getUsuarioLogado().getNome());
                                        status.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
                                        status.setCliente(getCliente() != null ? getCliente().getNome() : null);
                                        status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                        status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                                        status.setIdFormulario(getFormulario().getIdCodigo());
                                        status.setFormulario(getFormulario().getNome());
                                        status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                                        status.setIdQuestionario(questionario.getIdCodigo());
                                        status.setQuestionario(questionario.getNome());
                                        status.setStatus(EnumStatus.REALIZADO.getStatus());
                                        status.setAtivo(true);
                                        status.insert();
                                    } else {
                                        status.setIdQuestionario(questionario.getIdCodigo());
                                        status.setQuestionario(questionario.getNome());
                                        status.setStatus(EnumStatus.REALIZADO.getStatus());
                                        status.update();
                                    }
                                } else {
                                    // A non-matching row only inserts when no Status exists. An
                                    // existing Status, including one already set to REALIZADO
                                    // earlier in this loop, is left as it is.
                                    Status status = questionario.getStatusIdSubordinado(getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getFormulario().getIdCodigo(), questionario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                    if (status == null) {
                                        status = new Status();
                                        status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                                        status.setIdSubordinado(getSubordinado().getIdUsuario());
                                        status.setNomeUsuario(getUsuarioLogado().getNome());
                                        status.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
                                        status.setCliente(getCliente() != null ? getCliente().getNome() : null);
                                        status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                        status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                                        status.setIdFormulario(getFormulario().getIdCodigo());
                                        status.setFormulario(getFormulario().getNome());
                                        status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                                        status.setIdQuestionario(questionario.getIdCodigo());
                                        status.setQuestionario(questionario.getNome());
                                        status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                        status.setAtivo(true);
                                        status.insert();
                                    }
                                }
                            }
                        } else {
                            // A questionnaire that is not required is marked REALIZADO whether or
                            // not it was answered.
                            Status status = questionario.getStatusIdSubordinado(getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getFormulario().getIdCodigo(), questionario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            if (status == null) {
                                status = new Status();
                                status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                                status.setIdSubordinado(getSubordinado().getIdUsuario());
                                status.setNomeUsuario(getUsuarioLogado().getNome());
                                status.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
                                status.setCliente(getCliente() != null ? getCliente().getNome() : null);
                                status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                                status.setIdFormulario(getFormulario().getIdCodigo());
                                status.setFormulario(getFormulario().getNome());
                                status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                                status.setIdQuestionario(questionario.getIdCodigo());
                                status.setQuestionario(questionario.getNome());
                                status.setStatus(EnumStatus.REALIZADO.getStatus());
                                status.setAtivo(true);
                                status.insert();
                            } else {
                                status.setIdQuestionario(questionario.getIdCodigo());
                                status.setQuestionario(questionario.getNome());
                                status.setStatus(EnumStatus.REALIZADO.getStatus());
                                status.update();
                            }
                        }
                    }

                    // After all the upserts, a second lookup by subordinate, form type, form and
                    // area collects Status rows. The result depends on whether that lookup finds
                    // any.
                    final List<Status> statusRastremento = new Status().getStatusIdSubordinado(getSubordinado().getIdUsuario(), getFormulario().getIdTipoFormulario(), getFormulario().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    if (statusRastremento.isEmpty()) {
                        obtarix.setMensagem("Preenchimento realizado.");
                    } else {
                        obtarix.setMensagem("Favor preencher o(s) item(s) obrigatório(s).");
                    }
                    // Pending when the lookup returned at least one row, and finished when it
                    // returned none.
                    obtarix.setIsReturn(!statusRastremento.isEmpty());
                    obtarix.setMensagem("");
                } else {
                    // No questionnaire has been answered yet, so nothing is written and the result
                    // is pending.
                    obtarix.setIsReturn(true);
                    obtarix.setMensagem("Favor preencher o(s) item(s) obrigatório(s).");
                }

            } else {
                // adapter() has not supplied a list, so nothing is checked.
                obtarix.setIsReturn(true);
                obtarix.setMensagem("Não há questionários.");

            }
        } else {
            obtarix.setIsReturn(true);
            obtarix.setMensagem("Favor preencher o(s) item(s) obrigatório(s).");

        }
        return obtarix;

    }

    @Override
    public TreatmentObtarix statusCoach() {
        // Does the same as statusPP for client-bound coaching forms. Every Status lookup and
        // insert also carries the client, which must be non-null here.
        final TreatmentObtarix obtarix = new TreatmentObtarix();
        // Answered questionnaires for this subordinate, client, form type and area, taken from the
        // client evaluation. getAvaliacaoCliente must resolve to a record, because its result is
        // dereferenced.
        final List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = getAvaliacaoCliente().getAvaliacaoClienteQuestionarioIdSubordinado(getSubordinado().getIdUsuario(), getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        if (getQuestionarios() != null) {
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                for (final Questionario questionario : getQuestionarios()) {
                    if (questionario.getObrigatorio()) {
                        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                            if (questionario.getIdCodigo().equals(avaliacaoClienteQuestionario.getIdQuestionario())) {
                                // On a match the Status is upserted as REALIZADO. Unlike statusPP,
                                // the lookup key includes the client id, so every client gets its
                                // own Status rows.
                                Status status = questionario.getStatusIdSubordinado(getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getCliente().getIdCodigo(), getFormulario().getIdCodigo(), questionario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                if (status == null) {
                                    status = new Status();
                                    status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                                    status.setIdSubordinado(getSubordinado().getIdUsuario());
                                    status.setNomeUsuario(getUsuarioLogado().getNome());
                                    status.setIdCliente(getCliente().getIdCodigo());
                                    status.setCliente(getCliente().getNome());
                                    status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                    status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                                    status.setIdFormulario(getFormulario().getIdCodigo());
                                    status.setFormulario(getFormulario().getNome());
                                    status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                                    status.setIdQuestionario(questionario.getIdCodigo());
                                    status.setQuestionario(questionario.getNome());
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    status.setAtivo(true);
                                    status.insert();
                                } else {
                                    status.setIdQuestionario(questionario.getIdCodigo());
                                    status.setQuestionario(questionario.getNome());
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    status.update();
                                }
                            } else {
                                // A non-matching row inserts OBRIGATORIO only when no Status
                                // exists for this client and questionnaire. Because a later
                                // matching row upgrades it, the final state does not depend on the
                                // order of the rows.
                                Status status = questionario.getStatusIdSubordinado(getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getCliente().getIdCodigo(), getFormulario().getIdCodigo(), questionario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                if (status == null) {
                                    status = new Status();
                                    status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                                    status.setIdSubordinado(getSubordinado().getIdUsuario());
                                    status.setNomeUsuario(getUsuarioLogado().getNome());
                                    status.setIdCliente(getCliente().getIdCodigo());
                                    status.setCliente(getCliente().getNome());
                                    status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                    status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                                    status.setIdFormulario(getFormulario().getIdCodigo());
                                    status.setFormulario(getFormulario().getNome());
                                    status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                                    status.setIdQuestionario(questionario.getIdCodigo());
                                    status.setQuestionario(questionario.getNome());
                                    status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                    status.setAtivo(true);
                                    status.insert();
                                }
                            }
                        }
                    } else {
                        // A questionnaire that is not required is upserted as REALIZADO.
                        Status status = questionario.getStatusIdSubordinado(getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getCliente().getIdCodigo(), getFormulario().getIdCodigo(), questionario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                        if (status == null) {
                            status = new Status();
                            status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                            status.setIdSubordinado(getSubordinado().getIdUsuario());
                            status.setNomeUsuario(getUsuarioLogado().getNome());
                            status.setIdCliente(getCliente().getIdCodigo());
                            status.setCliente(getCliente().getNome());
                            status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                            status.setIdFormulario(getFormulario().getIdCodigo());
                            status.setFormulario(getFormulario().getNome());
                            status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setStatus(EnumStatus.REALIZADO.getStatus());
                            status.setAtivo(true);
                            status.insert();
                        } else {
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setStatus(EnumStatus.REALIZADO.getStatus());
                            status.update();
                        }
                    }
                }
                // Collects the Status rows for this subordinate, client, form type, form and area
                // through the client evaluation, once all the upserts have run.
                final List<Status> statusRastremento = getAvaliacaoCliente().getStatusIdSubordinado(getSubordinado().getIdUsuario(), getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(), getFormulario().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (statusRastremento.isEmpty()) {
                    obtarix.setMensagem("Preenchimento realizado.");
                    // No rows returned means completion: isReturn is false and the message
                    // confirms it. Any row means the result is pending.
                    obtarix.setIsReturn(false);
                } else {
                    obtarix.setMensagem("Favor preencher o(s) item(s) obrigatório(s).");
                    obtarix.setIsReturn(true);
                }
            } else {
                // Nothing has been answered yet, so no Status is written and the result is
                // pending.
                obtarix.setIsReturn(true);
                obtarix.setMensagem("Favor preencher o(s) item(s) obrigatório(s).");
            }
        } else {
            // The questionnaire list has not been loaded, so the method reports that there are no
            // questionnaires.
            obtarix.setIsReturn(true);
            obtarix.setMensagem("Não há questionários.");
        }
        return obtarix;
    }

    @Override
    public Drawable getDrawableNULL() {
        // Supplies the empty drawable slots when the camera icon is set in dialogGridPhoto.
        return null;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Returns null. taskFragment passes this value to the coordinate presenter as the
        // subfunction.
        return null;
    }

    @Override
    public void preCoaching() {
        final CoachingTask task = getQCoachingActivty().getTask();
        // Runs on the thread-pool executor, so this task with code 216 can run in parallel with
        // other AsyncTasks instead of waiting on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 216, getPresenter());
    }

    @Override
    public QuestionarioCoachingPresenter getPresenter() {
        // Returns this instance, so code inside the anonymous callbacks can pass the presenter to
        // tasks.
        return this;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter presenterCoord) {
        this.presenterCoord = presenterCoord;
    }

    @Override
    public void setPresenterCam(CameraPresenter presenterCam) {
        this.presenterCam = presenterCam;
    }

    @Override
    public void setPresenterObject(LoadObjectPresenter presenterObject) {
        this.presenterObject = presenterObject;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter presenterSavePhoto) {
        this.presenterSavePhoto = presenterSavePhoto;
    }

    @Override
    public void setOnReturnCoordenadas(OnReturnCoordenadas onReturnCoordenadas) {
        this.onReturnCoordenadas = onReturnCoordenadas;
    }

    @Override
    public OnReturnCoordenadas getOnReturnCoordenadas() {
        return this.onReturnCoordenadas;
    }

    @Override
    public SavePhotoPresenter getPresenterSavePhoto() {
        return this.presenterSavePhoto;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return this.presenterCam;
    }

    @Override
    public void coaching() {
        final CoachingTask task = getQCoachingActivty().getTask();
        // Starts the coaching task with code 218 on the default serial executor, unlike
        // preCoaching. The instance must not have been executed before.
        task.execute(218, getPresenter());
    }

}
