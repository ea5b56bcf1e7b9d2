/*
 * Drives the operational-control process screen. It lists processes in a searchable RecyclerView
 * and routes a tapped process by its status: to the activity screen, to a finished-process alert,
 * or to the host activity's background task. It also opens dialogs for picking a form, answering
 * its questionnaires, managing photos and filtering by status. status() checks mandatory
 * questionnaires before a process is marked finalized and sent through EnvioTask. The dialogs and
 * callbacks share the current processo, controlador, formulario and atividade fields. The setters
 * and view() must run before adapter() or any dialog, because those dereference what the setters
 * store.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.controle.logisticaop.view.ControleOperacionalAtividadeActivity;
import br.com.obtarix.controle.logisticaop.view.ControleOperacionalProcessoActivity;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalProcesso;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalProcessoQuestionario;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalProcessoTabFiltro;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.adapter.RecyclerViewAdapterGridViewPhotoObject;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the mutable selection state that the list, the dialogs and the camera-status recovery read
 * and replace, so callbacks see whatever was selected most recently rather than what was current
 * when they were created.
 */
public class ControleOperacionalProcessoPresenterImpl implements ControleOperacionalProcessoPresenter {

    /**
     * Read lazily from the launching Intent by getAreaFuncionalidade and cached here.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private UtilPresenter presenterUtil;
    /**
     * Created on the first adapter() call and reused afterwards, so the RecyclerView is configured
     * only once.
     */
    private RecyclerViewAdapterControleOperacionalProcesso adapterList;
    private UsuarioLogado usuarioLogado;
    /**
     * The process currently being worked on; set by list selection, cleared when a dialog starts a
     * new run, and restored by getProcessoCameraStatus.
     */
    private Processo processo;
    private Login login;
    private Context _context;
    private Activity _activity;
    /**
     * Holds the questionnaire dialog built in dialogQuestionario; its click listeners carry the
     * same instance as a view tag.
     */
    private MaterialDialog materialDialog;
    private Formulario formulario;
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private Atividade atividade;
    private RecyclerViewAdapterControleOperacionalProcessoQuestionario adapterQuestionario;
    private CameraPresenter cameraPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    private GoogleApiHelper googleApiHelper;
    private LoadObjectPresenter loadObjectPresenter;
    private ControleOperacionalProcessoActivity controleOperacionalProcessoActivity;
    /**
     * Replaced on every getControlador call while a process is set, so a value from setControlador
     * survives only while processo is null.
     */
    private Controlador controlador;


    /**
     * Both references are kept for the presenter's lifetime; every dialog and toast is built on
     * the activity, so it must still be alive when they are shown.
     */
    public ControleOperacionalProcessoPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    public Context getContext() {
        return this._context;
    }

    public Activity getActivity() {
        return this._activity;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public void setMaterialDialog(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }

    public MaterialDialog getMaterialDialog() {
        return materialDialog;
    }

    /**
     * The Intent extra is read only while the cache is null, so a missing extra yields null and is
     * looked up again on the next call.
     */
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    public RecyclerViewAdapterControleOperacionalProcesso getAdapter() {
        return adapterList;
    }

    public void setAdapter(RecyclerViewAdapterControleOperacionalProcesso adapter) {
        this.adapterList = adapter;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    /**
     * Must be called before adapter(), which dereferences both views without checking them.
     */
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    public SearchView getSearchView() {
        return _searchView;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(String message, int status) {
        // status is one of TastyToast's type constants, such as WARNING in the calls below.
        TastyToast.makeText(getActivity(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.PROCESSO_EM_ANDAMENTO, EnumItemLegenda.PROCESSO_NAO_ENVIADO, EnumItemLegenda.PROCESSO_FINALIZADO);
    }

    /**
     * On the first call this builds the adapter, its selection callback and the list layout. Later
     * calls only swap the item list, which keeps the existing decoration and listener. The search
     * listener is reattached on every call.
     */
    @Override
    public void adapter(List<Processo> processos) {

        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterControleOperacionalProcesso(getProcessoPresenter(), processos));
            getAdapter().setOnSelectionProcesso(new RecyclerViewAdapterControleOperacionalProcesso.onSelectionProcesso() {
                @Override
                public void onSelection(Processo processoSelected) {

                    // A process with no status is not opened; the host activity's task runs
                    // instead.
                    if (processoSelected.getIdStatusProcesso() != null) {
                        // Only in-progress and not-sent processes open the activity screen.
                        // Finalized ones show an alert that does not close the screen, and any
                        // other status does nothing.
                        if (processoSelected.getIdStatusProcesso().equals(EnumStatusProcesso.EM_ANDAMENTO.getType()) || processoSelected.getIdStatusProcesso().equals(EnumStatusProcesso.NAO_ENVIADO.getType())) {
                            setProcesso(processoSelected);
                            // setProcesso must come first, because getControlador derives the
                            // controller from the current process and creates and inserts one when
                            // the process has none.
                            processoSelected.setControlador(getControlador().getGUID());
                            setProcesso(processoSelected);
                            atividade();
                        } else if (processoSelected.getIdStatusProcesso().equals(EnumStatusProcesso.FINALIZADO.getType())) {
                            dialogInfo("Processo já finalizado!", false);
                        }
                    } else {
                        setProcesso(processoSelected);
                        processoSelected.setControlador(getControlador().getGUID());
                        setProcesso(processoSelected);
                        // The host activity's task runs on the shared thread pool with 159, the
                        // area, the logged user and EnumTrueFalse.FALSE.isValue() as parameters.
                        getControleOperacionalProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 159, getAreaFuncionalidade(), getUsuarioLogado(), EnumTrueFalse.FALSE.isValue());
                    }
                }
            });

            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            // Adds 80 as bottom padding after the list so the last row is not hidden under
            // overlapping views.
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());
        } else {

            // Reusing the adapter avoids adding a second BottomPaddingDecoration.
            // notifyDataSetChanged redraws every row because no diff is computed.
            getAdapter().setItemList(processos);
            getAdapter().notifyDataSetChanged();
        }

        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                // Filters on every keystroke. Returning false leaves the SearchView's default
                // handling in place.
                getAdapter().getFilter().filter(s);
                return false;
            }
        });

    }

    @Override
    public void order() {
        // TO-DO ordenar
    }

    @Override
    public void setProcesso(Processo processo) {
        this.processo = processo;
    }

    @Override
    public void atividade() {
        // Passes the area, process and controller as Intent extras. The result returns to the
        // activity's onActivityResult under the PROCESSO_ATIVIDADE request code.
        Intent it = new Intent(getActivity(), ControleOperacionalAtividadeActivity.class);
        it.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        it.putExtra(EnumKeyExtra.PROCESSO.getValues(), getProcesso());
        it.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
        getActivity().startActivityForResult(it, EnumRequestCode.PROCESSO_ATIVIDADE.getValue());
    }

    /**
     * With two or more forms, a picker list opens. With exactly one, that form is selected and its
     * questionnaire dialog opens directly. With none, only a warning is shown and atividade is
     * left unchanged.
     */
    public void iniciaProcesso(KeyValuePair<Atividade, List<Formulario>> model, Boolean isInicial) {

        if (!model.getValue().isEmpty()) {
            if (model.getValue().size() > 1) {
                // Abro lista
                dialogFormulario(model, isInicial);
            } else {

                setFormulario(model.getValue().get(0));
                dialogQuestionario(model, isInicial);
            }
            // The activity is stored after the dialog is shown. status() reads it only from the
            // dialog's send-button click, which comes later.
            setAtividade(model.getKey());
        } else {
            toast("Não há formuários!", TastyToast.WARNING);
        }

    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public void dialogFormulario(KeyValuePair<Atividade, List<Formulario>> model, Boolean isInicial) {
        // Names are collected in the same order as the forms, so the callback's index maps
        // straight back: with forms [A, B], tapping the second row gives which = 1 and selects B.
        List<String> aux = new ArrayList<>();
        for (Formulario f : model.getValue()) {
            aux.add(f.getNome());
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The model travels as the dialog tag, and the callback reads it back from the dialog
        // rather than from the enclosing parameter.
        builder.tag(model);
        builder.title(model.getKey().getNome());
        builder.items(aux);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                KeyValuePair<Atividade, List<Formulario>> model = (KeyValuePair<Atividade, List<Formulario>>) dialog.getTag();
                setFormulario(model.getValue().get(which));
                dialogQuestionario(model, isInicial);
            }
        });

        builder.show();
    }


    @Override
    public Atividade getAtividade() {
        return atividade;
    }


    /**
     * Returned for the unused compound-drawable slots of the photo dialog's neutral button.
     */
    @Override
    public Drawable getDrawable() {
        // Não tem imagem
        return null;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    /**
     * If no form is held, it is recovered from the area's saved camera status. When one is found,
     * deleteCameraStatus is called on it before it is returned. A second call finds the field set
     * and skips the recovery.
     */
    @Override
    public Formulario getFormularioCameraStatus() {

        if (getFormulario() == null) {
            // tento recuperar.
            setFormulario(getAreaFuncionalidade().getFormularioCameraStatus());
        }

        if (getFormulario() != null) {
            getFormulario().deleteCameraStatus();
        }

        return getFormulario();
    }

    /**
     * Same recovery as the form: the area is used only while the field is null, and any
     * questionnaire found has deleteCameraStatus called on it.
     */
    @Override
    public Questionario getQuestionarioCameraStatus() {

        if (getQuestionario() == null) {
            // tento recuperar.
            setQuestionario(getAreaFuncionalidade().getQuestionarioCameraStatus());
        }

        if (getQuestionario() != null) {
            getQuestionario().deleteCameraStatus();
        }

        return getQuestionario();
    }

    /**
     * Reads the field directly rather than through getControlador, which would insert a new
     * controller when none exists.
     */
    @Override
    public Controlador getControladorCameraStatus() {

        if (controlador == null) {
            // tento recuperar.
            setControlador(getAreaFuncionalidade().getControladorCameraStatus());
        }

        if (controlador != null) {
            controlador.deleteCameraStatus();
        }

        return controlador;
    }

    /**
     * Recovered processes replace the field, so later getControlador calls take their controller
     * from it.
     */
    @Override
    public Processo getProcessoCameraStatus() {

        if (getProcesso() == null) {
            // tento recuperar.
            setProcesso(getAreaFuncionalidade().getProcessoCameraStatus());
        }

        if (getProcesso() != null) {
            getProcesso().deleteCameraStatus();
        }

        return getProcesso();
    }

    /**
     * Same null-then-recover pattern, applied to the selected activity.
     */
    @Override
    public Atividade getAtividadeCameraStatus() {
        if (getAtividade() == null) {
            // tento recuperar.
            setAtividade(getAreaFuncionalidade().getAtividadeCameraStatus());
        }

        if (getAtividade() != null) {
            getAtividade().deleteCameraStatus();
        }

        return getAtividade();
    }

    /**
     * Same null-then-recover pattern, applied to the questionnaire criterion.
     */
    @Override
    public QuestionarioCriterio getQuestionarioCriterioCameraStatus() {
        if (getQuestionarioCriterio() == null) {
            // tento recuperar.
            setQuestionarioCriterio(getAreaFuncionalidade().getQuestionarioCriterioCameraStatus());
        }

        if (getQuestionarioCriterio() != null) {
            getQuestionarioCriterio().deleteCameraStatus();
        }

        return getQuestionarioCriterio();
    }


    /**
     * Builds a non-cancelable custom-view dialog. Because autoDismiss is off, it closes only
     * through the arc view or a successful send. When isInicial is true, a fresh controller is
     * inserted and the process is cleared, so getControlador keeps returning that new controller.
     */
    public void dialogQuestionario(KeyValuePair<Atividade, List<Formulario>> model, Boolean isInicial) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.cancelable(false);
        builder.autoDismiss(false);
        setMaterialDialog(builder.customView(R.layout.dialog_controle_operacional_processo, EnumTrueFalse.FALSE.isValue()).build());

        // Back presses and outside touches are blocked on the built dialog as well as through the
        // builder.
        getMaterialDialog().setCancelable(false);
        getMaterialDialog().setCanceledOnTouchOutside(false);
        // These locals shadow the screen's _searchView and _recyclerView fields, so the dialog's
        // list and search leave the screen's list untouched.
        final SearchView _searchView = (SearchView) getMaterialDialog().findViewById(R.id.app_base_default_layout_search_view);
        final RecyclerView _recyclerView = (RecyclerView) getMaterialDialog().findViewById(R.id.dialog_controle_operacional_processo_recycler_view);
        CardView _card_viewEnviar = (CardView) getMaterialDialog().findViewById(R.id.dialog_controle_operacional_processo_card_view);
        AppCompatTextView _appCompatTextView_titulo_card_view = (AppCompatTextView) getMaterialDialog().findViewById(R.id.dialog_controle_operacional_processo_app_compat_text_view_titulo);
        final ArcView _arcView = (ArcView) getMaterialDialog().findViewById(R.id.app_bar_default_arc_view);
        final AnimatedTextView _animatedTextView = (AnimatedTextView) getMaterialDialog().findViewById(R.id.app_bar_default_toolbar_title);
        final RelativeLayout _search_status_rl_for = (RelativeLayout) getMaterialDialog().findViewById(R.id.activity_default_search_status_rl_for);
        final ImageView _search_status_for = (ImageView) getMaterialDialog().findViewById(R.id.activity_default_search_status_for);
        final TextView _search_status_txt_for = (TextView) getMaterialDialog().findViewById(R.id.activity_default_search_status_txt_for);
        final TextView _search_status_legend_for = (TextView) getMaterialDialog().findViewById(R.id.activity_default_search_status_legend_for);
        _animatedTextView.setText(model.getKey().getNome());
        // The card takes the login's primary color, so setLogin must have been called.
        _card_viewEnviar.setCardBackgroundColor(getLogin().primary());
        _appCompatTextView_titulo_card_view.setText("Enviar");
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        if (isInicial) {
            setControlador(controlador());
            setProcesso(null);
        }


        // Inicio o adapter do questionário
        getProcessoPresenter().setAdapterProcessoQuestionario(new RecyclerViewAdapterControleOperacionalProcessoQuestionario(getProcessoPresenter(), getFormulario().getQuestionario()));
        // Guardo o questionário selecionado
        getAdapterQuestionario().setOnSelectionProcessoQuestionario(new QuestionarioListener(this));

        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterQuestionario());
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        // The padding is 1 dp on the left, top and right, and 10 dp at the bottom, converted to
        // pixels through the util presenter.
        _recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

        _searchView.setVisibility(View.VISIBLE);
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                getAdapterQuestionario().getFilter().filter(s);
                return false;
            }
        });

        // The dialog is passed as a tag so the listener dismisses the exact instance built here.
        _arcView.setTag(getMaterialDialog());
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog materialDialog = (MaterialDialog) view.getTag();
                materialDialog.dismiss();

                // Closing through the arc view runs the host task with 418, the area, the user and
                // EM_ANDAMENTO, the same call the tab filter makes for the in-progress tab.
                getControleOperacionalProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 418, getAreaFuncionalidade(), getUsuarioLogado(), EnumStatusProcesso.EM_ANDAMENTO);
            }
        });

        _card_viewEnviar.setTag(getMaterialDialog());
        _card_viewEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final MaterialDialog dialog = (MaterialDialog) view.getTag();
                // The process is taken from the current controller, not from the processo field,
                // which may have been cleared by an initial run.
                final Processo processo = getControlador().getProcesso();

                // Sending proceeds only on PREENCHIMENTO_COMPLETO. The process is marked
                // FINALIZADO, saved and refreshed, and then EnvioTask starts with 158 and the
                // process. The dialog closes without waiting for the send to finish. Any other
                // status shows a warning and keeps the dialog open.
                if (status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    final ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(getControleOperacionalProcessoActivity(), "Aguarde", "Enviando dados do processo...");
                    processo.setStatus(EnumStatusEnvioProcessoAtividade.FINALIZADO.getType());
                    processo.update();
                    processo.refresh();

                    new EnvioTask(progressBarAsyncNotifier).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 158, processo);
                    dialog.dismiss();
                } else {
                    toast("Há questionários obrigatorios!", TastyToast.WARNING);
                }
            }
        });

        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows only the info and search-glass legend items, unlike legend(), which also
                // lists the process statuses.
                getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
            }
        });

        getMaterialDialog().show();

    }

    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    @Override
    public ControleOperacionalProcessoPresenter getProcessoPresenter() {
        return this;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return this.questionarioCriterio;
    }

    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public String getRespostaNULL() {
        return null;
    }


    @Override
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public LoadObjectPresenter getPresenterLoadObject() {
        return loadObjectPresenter;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return savePhotoPresenter;
    }

    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override
    public RecyclerViewAdapterControleOperacionalProcessoQuestionario getAdapterQuestionario() {
        return adapterQuestionario;
    }

    /**
     * Collects one entry per mandatory questionnaire, plus the distinct ids of mandatory
     * questionnaires that have at least one answer record. With no answer records, the loop is
     * skipped and the result is NAO_PREENCHIMENTO. Example: 3 mandatory, 2 answered gives 3
     * against 2, so PREENCHIMENTO_INCOMPLETO. With answers but no mandatory questionnaires, 0
     * equals 0, so PREENCHIMENTO_COMPLETO.
     */
    @Override
    public EnumStatusExecucao status() {


        List<Boolean> obrigatorios = new ArrayList<>();
        List<Integer> preenchido = new ArrayList<>();
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = getProcessoAtividadeQuestionarioList();
        List<Questionario> questionarios = getFormulario().getQuestionario();


        if (!processoAtividadeQuestionarios.isEmpty()) {

            for (Questionario quest : questionarios) {

                if (quest.getObrigatorio()) {

                    obrigatorios.add(quest.getObrigatorio());

                    for (ProcessoAtividadeQuestionario aqp : processoAtividadeQuestionarios) {
                        // The contains check keeps an id from being counted twice when several
                        // answer records point at the same questionnaire.
                        if (quest.getIdCodigo().equals(aqp.getIdQuestionario()) && !preenchido.contains(quest.getIdCodigo())) {
                            preenchido.add(quest.getIdCodigo());
                        }

                    }

                }

            }
        }


        if (obrigatorios.size() == 0 && processoAtividadeQuestionarios.isEmpty()) {
            return EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else if (obrigatorios.size() == preenchido.size()) {
            return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (preenchido.size() >= obrigatorios.size()) {
            return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else {
            return EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
        }

    }


    @Override
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList() {

        // Answers are scoped by area, form and controller. getControlador may insert a controller
        // here if none exists yet.
        return getAtividade().getProcessoAtividadeQuestionario(getAreaFuncionalidade(), getFormulario(), getControlador());

    }

    @Override
    public ControleOperacionalProcessoActivity getControleOperacionalProcessoActivity() {
        return controleOperacionalProcessoActivity;
    }


    @Override
    public void dialogInfo(String mensagem, boolean isSair) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.tag(isSair);
        builder.content(mensagem);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean bool = (Boolean) dialog.getTag();
                dialog.dismiss();

                if (bool) {
                    getActivity().finish();
                }

            }
        });
        builder.show();
    }

    @Override
    public void setClass(ControleOperacionalProcessoActivity controleOperacionalProcessoActivity) {
        this.controleOperacionalProcessoActivity = controleOperacionalProcessoActivity;
    }

    @Override
    public void setAtividade(Atividade atividade) {
        this.atividade = atividade;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public void setAdapterProcessoQuestionario(RecyclerViewAdapterControleOperacionalProcessoQuestionario recyclerViewAdapterProcessoQuestionario) {
        this.adapterQuestionario = recyclerViewAdapterProcessoQuestionario;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter) {
        this.loadObjectPresenter = loadObjectPresenter;
    }

    @Override
    public void dialogGridPhoto(List<AtividadeImagem> imagems) {

        // The list is copied into an Object list for the generic grid adapter. The dialog tag
        // keeps the original AtividadeImagem list for the photo-count check.
        final RecyclerViewAdapterGridViewPhotoObject gridViewPhoto = new RecyclerViewAdapterGridViewPhotoObject(getContext(), new ArrayList<Object>(imagems), getPresenterUtil());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.tag(imagems);
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral button's text is a dot in white. Its camera icon is attached after show, at
        // the getActionButton call below.
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        builder.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));

        ///// Clicks

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                List<AtividadeImagem> atividadeImagems = (List<AtividadeImagem>) dialog.getTag();
                // With the QUANTIDADE_IMAGEM_POR_OPCAO rule active, the camera is requested only
                // while the count is below the maximum: with a maximum of 3 and 3 photos, the
                // toast is shown instead. With the rule inactive, the camera is requested without
                // a limit. The dialog closes in both cases.
                Regra regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                if (regra.getAtivo()) {
                    int atual = atividadeImagems.size();
                    int maximo = regra.getMaximo();
                    if (atual < maximo) {
                        getCameraPresenter().permissionCamera();
                    } else {
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                    }
                } else {
                    getCameraPresenter().permissionCamera();
                }

                dialog.dismiss();
            }
        });

        // With autoDismiss off, each button callback dismisses the dialog itself. The neutral
        // button exists only after show, which is why it is fetched from the shown dialog.
        builder.autoDismiss(false);
        final MaterialDialog dialog = builder.show();
        final MDButton mdButton = dialog.getActionButton(DialogAction.NEUTRAL);

        mdButton.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), getDrawable(), getDrawable(), getDrawable());

        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoObject.OnItemSelection() {
            @Override
            public void onSelection(Object object) {

                // Tapping a photo deletes it, whether it is an AvaliacaoImagem or an
                // AtividadeImagem, and closes the dialog instead of refreshing the grid in place.
                if (object instanceof AvaliacaoImagem) {
                    AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) object;
                    avaliacaoImagem.delete();
                } else if (object instanceof AtividadeImagem) {
                    AtividadeImagem atividadeImagem = (AtividadeImagem) object;
                    atividadeImagem.delete();
                }

                dialog.dismiss();
            }
        });

    }

    /**
     * Offers two filter cards, in progress and finalized. Picking one stores the status on the
     * host activity and then runs its task with 418, the area, the user and that status.
     */
    @Override
    public void tab(RecyclerView recyclerViewTab) {

        List<EnumStatusProcesso> enumStatusProcessos = new ArrayList<EnumStatusProcesso>();

        enumStatusProcessos.add(EnumStatusProcesso.EM_ANDAMENTO);
        enumStatusProcessos.add(EnumStatusProcesso.FINALIZADO);

        RecyclerViewAdapterControleOperacionalProcessoTabFiltro recyclerViewAdapterControleOperacionalProcessoTabFiltro = new RecyclerViewAdapterControleOperacionalProcessoTabFiltro(enumStatusProcessos);

        recyclerViewAdapterControleOperacionalProcessoTabFiltro.setOnItemSelection(new RecyclerViewAdapterControleOperacionalProcessoTabFiltro.OnItemSelection() {
            @Override
            public void onClickActionCard(EnumStatusProcesso enumStatusProcesso) {

                getControleOperacionalProcessoActivity().setEnumStatusProcesso(enumStatusProcesso);

                getControleOperacionalProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 418, getAreaFuncionalidade(), getUsuarioLogado(), enumStatusProcesso);
            }
        });

        recyclerViewTab.setHasFixedSize(true);
        // A staggered grid with a span of 1 in horizontal orientation lays the cards out as a
        // single scrolling row.
        recyclerViewTab.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerViewTab.setAdapter(recyclerViewAdapterControleOperacionalProcessoTabFiltro);

    }

    @Override
    public void dialogModoOffline(String titulo, String descricao) {

        // autoDismiss is left at its default, so Ok closes this warning without a callback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.icon(getPresenterUtil().getDrawable(R.drawable.ic_warning_80dp));
        builder.title(titulo);
        builder.content(descricao);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public Processo getProcesso() {
        return processo;
    }

    /**
     * While a process is set, the controller is replaced by the process's own. If the result is
     * still null, a new inactive controller is inserted, using the process GUID as both GUID and
     * code, and then the process is saved with updateAll. This creation path reads the process, so
     * it relies on one being set.
     */
    @Override
    public Controlador getControlador() {

        controlador = getProcesso() != null ? getProcesso().getController() : controlador;

        if (controlador == null) {
            controlador = new Controlador();
            controlador.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            controlador.setGUID(getProcesso().getGUID());
            controlador.setCodigo(getProcesso().getGUID());
            controlador.setAtivo(false);
            controlador.insert();
            getProcesso().updateAll();
        }

        return controlador;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return this.login;
    }


    /**
     * Unlike getControlador, this inserts an inactive controller with a freshly generated GUID and
     * no link to any process. dialogQuestionario uses it to start a new run.
     */
    @Override
    public Controlador controlador() {
        Controlador controlador = new Controlador();
        controlador.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        controlador.setGUID(getPresenterUtil().getGUID());
        controlador.setAtivo(false);
        controlador.insert();

        return controlador;
    }
}
