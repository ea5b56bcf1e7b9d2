/*
 * Runs the logistics-process screen: it lists processes in a searchable RecyclerView, opens the
 * activity screen for a chosen process, and drives the questionnaire dialogs for a chosen form.
 * Most collaborators (util presenter, login, atividade, formulario, activity reference) are
 * injected through setters and read back through getters, so they must be set before the methods
 * that use them run. A form run starts in start, which may pass through dialogF, then dialogQ.
 * dialogQ creates and stores a fresh Controlador, and its send button calls status() to decide
 * whether the answers can be sent through EnvioTask. getControlador ties the Controlador either to
 * the current Processo or to the stored field.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.logisticaop.view.LogisticaOPAtividadeActivity;
import br.com.obtarix.controle.logisticaop.view.LogisticaOPProcessoActivity;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterLogOPProcesso;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterQuestionarioProcesso;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.DividerItemDecorationMargin;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters for injected collaborators return null until the matching setter has run; for example
 * legend() needs setPresenterUtil, and dialogQ needs setLogin and setPresenterUtil.
 */
public class LogisticaOPProcessoPresenterImpl implements LogisticaOPProcessoPresenter {

    private Context _context;
    private Activity _activity;
    private Processo processo;
    private Controlador controlador;
    private Formulario formulario;
    private Login login;
    private UsuarioLogado usuarioLogado;
    private RecyclerViewAdapterLogOPProcesso adapterList;
    private RecyclerViewAdapterQuestionarioProcesso adapterQuestionario;
    private UtilPresenter presenterUtil;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private Atividade atividade;
    /**
     * Set through setClass; it is used only as the owner of the progress notifier that is shown
     * while a form is being sent.
     */
    private LogisticaOPProcessoActivity logisticaOPProcessoActivity;
    /**
     * Set through setOnAnswerLog and returned by getOnAnswerLog.
     */
    private OnAnswerLog onSelectionLog;
    private Questionario questionario;
    private AreaFuncionalidade areaFuncionalidade;
    private CameraPresenter cameraPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    private GoogleApiHelper googleApiHelper;
    private LoadObjectPresenter loadObjectPresenter;

    public LogisticaOPProcessoPresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * Reads the AREA_FUNCIONALIDADE parcelable from the launching intent on the first call and
     * caches it. If the extra is absent the field stays null, so the intent is read again on the
     * next call.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public RecyclerViewAdapterLogOPProcesso getAdapter() {
        return adapterList;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterLogOPProcesso adapter) {
        adapterList = adapter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        _recyclerView = recyclerView;
        _searchView = searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }


    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * status is a TastyToast type constant such as TastyToast.WARNING, and the toast is always
     * shown with the long duration.
     */
    @Override
    public void toast(String message, int status) {
        TastyToast.makeText(getActivity(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(
                EnumItemLegenda.INFO_LEGENDA
                , EnumItemLegenda.LUPA
                , EnumItemLegenda.PROCESSO_EM_ANDAMENTO
                , EnumItemLegenda.PROCESSO_NAO_ENVIADO
                , EnumItemLegenda.PROCESSO_FINALIZADO
        );
    }

    /**
     * view() must have supplied the RecyclerView and SearchView beforehand. The first call creates
     * the adapter and configures the list as a one-column grid. Later calls only swap the item
     * list and notify, so the decoration is not added a second time.
     */
    @Override
    public void adapter(List<Processo> processos) {
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterLogOPProcesso(this, processos));
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            getRecyclerView().addItemDecoration(new DividerItemDecorationMargin(getActivity(), DividerItemDecoration.VERTICAL, 0, 0, 85, true));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(processos);
            getAdapter().notifyDataSetChanged();
        }
        // Registered again on every call, which replaces the previous listener. Each keystroke
        // runs the adapter's filter on the typed text. Returning false leaves SearchView's default
        // handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void order() {

    }

    @Override
    public void setProcesso(Processo processo) {
        this.processo = processo;
    }

    /**
     * Passes the area, processo and controlador to the activity screen. Calling getControlador
     * here can insert a new Controlador as a side effect when the Processo has none.
     */
    @Override
    public void atividade() {
        Intent intent = new Intent(getActivity(), LogisticaOPAtividadeActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.PROCESSO.getValues(), getProcesso());
        intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
        getActivity().startActivity(intent);
    }

    /**
     * Chooses the form. An empty list only shows a warning; exactly one form goes straight to the
     * questionnaire dialog; with three forms, for example, the user picks one in dialogF first.
     */
    @Override
    public void start(List<Formulario> formularios) {
        if (!formularios.isEmpty()) {
            if (formularios.size() > 1) {
                dialogF(formularios);
            } else {
                setFormulario(formularios.get(0));
                dialogQ();
            }
        } else {
            toast("Não há formuários!", TastyToast.WARNING);
        }
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    /**
     * Item names follow the order of formularios, and the list itself is kept as the dialog tag.
     * This lets the callback map the tapped index back to the same object: tapping the second name
     * selects formularios.get(1). The title reads getAtividade(), so setAtividade must have run.
     */
    @Override
    public void dialogF(List<Formulario> formularios) {
        List<String> aux = new ArrayList<>();
        for (Formulario formulario : formularios) {
            aux.add(formulario.getNome());
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.tag(formularios);
        builder.title(getAtividade().getNome());
        builder.items(aux);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                List<Formulario> formularioList = (List<Formulario>) dialog.getTag();
                setFormulario(formularioList.get(which));
                dialogQ();
            }
        });
        builder.show();
    }

    @Override
    public Atividade getAtividade() {
        return atividade;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public OnAnswerLog getOnAnswerLog() {
        return onSelectionLog;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    /**
     * Builds the questionnaire dialog for the current formulario. It styles the dialog from the
     * login colours, lists the form's questionnaires with live filtering, and wires the close,
     * send and info actions.
     */
    @Override
    public void dialogQ() {

        MaterialDialog.Builder builder
                = new MaterialDialog.Builder(getActivity());
        MaterialDialog dialog = builder
                .customView(R.layout.dialog_diz_ai, EnumTrueFalse.FALSE.isValue())
                .build();
        // The dialog cannot be closed by back or by an outside touch. It closes only through the
        // arc view or a successful send.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        SearchView _searchView = dialog.findViewById(R.id.app_base_default_layout_search_view);
        RecyclerView _recyclerView = dialog.findViewById(R.id.dialog_diz_ai_recycler_view);
        FloatingActionLayout _actionLayout = dialog.findViewById(R.id.dialog_diz_ai_floating_action);
        ArcView _arcView = dialog.findViewById(R.id.app_bar_default_arc_view);
        AnimatedTextView _animatedTextView = dialog.findViewById(R.id.app_bar_default_toolbar_title);
        RelativeLayout _search_status_rl_for = dialog.findViewById(R.id.activity_default_search_status_rl_for);
        ImageView _search_status_for = dialog.findViewById(R.id.activity_default_search_status_for);
        TextView _search_status_txt_for = dialog.findViewById(R.id.activity_default_search_status_txt_for);
        TextView _search_status_legend_for = dialog.findViewById(R.id.activity_default_search_status_legend_for);

        _animatedTextView.setText(getFormulario().getNome());
        _actionLayout.setColorNormal(getLogin().primary());
        _actionLayout.setColorPressed(getLogin().primaryDark());
        _actionLayout.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        // Order matters here. A new Controlador is stored first and processo is then cleared, so
        // getControlador() keeps this new controller instead of replacing it with a Processo's
        // controller. status() and the answer lookup then read this controller.
        setControlador(controlador());
        setProcesso(null);
        // The adapter is stored on this presenter through getProcessoPresenter(), which returns
        // this, so getAdapterQuestionario() below returns it. The adapter also receives this
        // presenter to call back into.
        getProcessoPresenter().setAdapterProcessoQuestionario(new RecyclerViewAdapterQuestionarioProcesso(getProcessoPresenter(), getFormulario().getQuestionario()));
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterQuestionario());
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        _recyclerView.setPadding(
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(10));

        _searchView.setVisibility(View.VISIBLE);
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapterQuestionario().getFilter().filter(newText);
                return false;
            }
        });
        // The dialog is kept as the view tag so the click listener can reach and dismiss it.
        _arcView.setTag(dialog);
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
            }
        });
        _actionLayout.setTag(dialog);
        _actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // status() is evaluated at click time, so answers given while the dialog is open
                // are counted.
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                // The Processo sent is the one held by the current Controlador, not the cleared
                // processo field.
                Processo processo = getControlador().getProcesso();
                if (status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(getLogisticaOpProcessoActivity(), "Aguarde", "Enviando...");
                    progressBarAsyncNotifier.setCancelable(false);
                    EnvioTask task = new EnvioTask(progressBarAsyncNotifier);
                    // The task starts asynchronously with the integer 158 and the Processo. The
                    // dialog is dismissed right away, without waiting for the task to finish.
                    task.execute(Integer.valueOf(158), processo);
                    dialog.dismiss();
                } else {
                    toast("Há questionários obrigatorios!", TastyToast.WARNING);
                }
            }
        });
        // The info row shows a legend with only the info and search items.
        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenterUtil().addLegenda(
                        EnumItemLegenda.INFO_LEGENDA,
                        EnumItemLegenda.LUPA);
            }
        });
        dialog.show();
    }

    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    @Override
    public LogisticaOPProcessoPresenter getProcessoPresenter() {
        return this;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return null;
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
    public OnAnswerLog getOnSelectionLog() {
        return null;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override
    public RecyclerViewAdapterQuestionarioProcesso getAdapterQuestionario() {
        return adapterQuestionario;
    }

    /**
     * Decides whether the form's mandatory questionnaires are answered. Answers are matched by
     * questionnaire id, and each id is counted once. Example: mandatory ids 1 and 2 with answers
     * for ids 1, 1 and 3 give 2 mandatory and 1 filled, so the result is PREENCHIMENTO_INCOMPLETO;
     * answers for 1 and 2 give PREENCHIMENTO_COMPLETO. With no answers at all the loop is skipped
     * and the result is NAO_PREENCHIMENTO, even when mandatory questionnaires exist.
     */
    @Override
    public EnumStatusExecucao status() {
        List<Boolean> obrigatorios = new ArrayList<>();
        List<Integer> preenchido = new ArrayList<>();
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = getProcessoAtividadeQuestionarioList();
        List<Questionario> questionarios = getFormulario().getQuestionario();
        if (!processoAtividadeQuestionarios.isEmpty()) {
            for (Questionario questionario : questionarios) {
                // Only mandatory questionnaires are counted. A form with none ends with both lists
                // empty and, since answers exist here, yields PREENCHIMENTO_COMPLETO.
                if (questionario.getObrigatorio()) {
                    obrigatorios.add(questionario.getObrigatorio());
                    for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
                        // The contains check keeps one entry per questionnaire, so several answers
                        // to the same questionnaire count as one filled item.
                        if (questionario.getIdCodigo().equals(processoAtividadeQuestionario.getIdQuestionario()) &&
                                !preenchido.contains(questionario.getIdCodigo())) {
                            preenchido.add(questionario.getIdCodigo());
                        }
                    }
                }
            }
        }

        EnumStatusExecucao enumStatusExecucao;
        if (obrigatorios.size() == 0 && processoAtividadeQuestionarios.isEmpty()) {
            enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else if (obrigatorios.size() == preenchido.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (preenchido.size() >= obrigatorios.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
        }
        return enumStatusExecucao;
    }

    /**
     * Fetches the answers recorded for the current atividade, scoped by area, form and controller.
     * setAtividade and setFormulario must have been called first.
     */
    @Override
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList() {
        return getAtividade().getProcessoAtividadeQuestionario(getAreaFuncionalidade(), getFormulario(), getControlador());
    }

    @Override
    public LogisticaOPProcessoActivity getLogisticaOpProcessoActivity() {
        return logisticaOPProcessoActivity;
    }

    /**
     * With autoDismiss off, the positive callback dismisses the dialog itself. The isFinish flag
     * travels as the dialog tag and, when true, also closes the activity.
     */
    @Override
    public void dialog(String mensagem, boolean isFinish) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.tag(isFinish);
        builder.content(mensagem);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean isFinish = (Boolean) dialog.getTag();
                dialog.dismiss();
                if (isFinish) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void setClass(LogisticaOPProcessoActivity logisticaOPActivity) {
        logisticaOPProcessoActivity = logisticaOPActivity;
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
    public void setAdapterProcessoQuestionario(RecyclerViewAdapterQuestionarioProcesso adapter) {
        adapterQuestionario = adapter;
    }

    @Override
    public void setOnAnswerLog(OnAnswerLog onSelectionLog) {
        this.onSelectionLog = onSelectionLog;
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
    public void dialogGridPhoto(List<AtividadeImagem> atividadeImagems) {

    }

    @Override
    public Processo getProcesso() {
        return processo;
    }

    /**
     * When a Processo is set, its controller always overwrites the field; otherwise the stored
     * field is kept. If the result is still null, a new inactive Controlador is created with the
     * Processo's GUID as both GUID and code, inserted, and the Processo is saved again. Because
     * this creation branch reads the Processo, it requires a Processo to be set.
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
        return login;
    }

    /**
     * Each call builds and inserts another inactive Controlador with a fresh GUID from the util
     * presenter. It does not store the result; callers such as dialogQ pass it to setControlador.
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
