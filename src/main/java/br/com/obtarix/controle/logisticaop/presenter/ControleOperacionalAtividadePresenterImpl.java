/*
 * Drives the screen that lists the activities of a process and the dialogs opened from it, and
 * holds that screen's state for the activity and its adapters. AreaFuncionalidade, Controlador and
 * Processo are read lazily from the launching Intent. The chosen Atividade, Formulario and
 * Questionario are set by callers as the user moves from the list to the form picker to the
 * questionnaire dialog. Background work goes to the activity's task with an integer code and
 * arguments. The team panel dialog keeps its views in fields so later result callbacks such as
 * dialogK can fill them. A form is sent only when status() reports a complete fill.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.controle.logisticaop.view.ControleOperacionalAtividadeActivity;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalAtividade;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalAtividadeQuestionario;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleUsuario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.ControleHoraUsuarioAtividade;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SolicitaUsuarioProcesso;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.adapter.RecyclerViewAdapterGridViewPhotoObject;
import br.com.obtarix.util.adapter.RecyclerViewAdapterKeyGroup;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTipoStatusHorasUsuario;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.ViewTooltip;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the Context and Activity given at construction plus many collaborators injected by
 * setters. Most getters just return those fields. Callers must set them first (setPresenterUtil,
 * setUsuarioLogado, setLogin, view, setCameraPresenter and the others); otherwise methods that use
 * them, such as legend() or adapter(), dereference null.
 */
public class ControleOperacionalAtividadePresenterImpl implements ControleOperacionalAtividadePresenter {

    private Context _context;
    private Activity _activity;

    /**
     * List adapter for the activities. It is created on the first adapter() call and reused
     * afterwards, while adapterQuestionario is replaced each time dialogQuestionario opens.
     */
    private RecyclerViewAdapterControleOperacionalAtividade adapter;
    private RecyclerViewAdapterControleOperacionalAtividadeQuestionario adapterQuestionario;

    /**
     * Context entities for the screen. The getters fill areaFuncionalidade, controlador and
     * processo lazily from the launching Intent. atividade, formulario, questionario and
     * questionarioCriterio are filled only through their setters or the matching CameraStatus
     * getters.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Controlador controlador;
    private Processo processo;
    private Atividade atividade;
    private Formulario formulario;
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;

    /**
     * Set from outside through setLogin and setUsuarioLogado. login gives the card colour of the
     * send button in dialogQuestionario. usuarioLogado is passed as an argument to the list and
     * team panel tasks.
     */
    private Login login;
    private UsuarioLogado usuarioLogado;

    /**
     * Collaborators injected by setters. None is created here, so each stays null until the owning
     * activity sets it.
     */
    private UtilPresenter presenterUtil;
    private LoadObjectPresenter presenterLoadObject;
    private SavePhotoPresenter presenterSavePhoto;
    private CameraPresenter presenterCamera;
    private GoogleApiHelper googleApiHelper;

    /**
     * Activity whose getTask() runs the background requests this presenter starts. The one
     * exception is the EnvioTask created in dialogQuestionario.
     */
    private ControleOperacionalAtividadeActivity atividadeActivity;

    private RecyclerView _recyclerView;//Controle Operacional Atividade Activity (Lista Atividade)
    private SearchView _searchView;//Controle Operacional Atividade Activity (Lista Atividade)

    /**
     * Controle Hora Usuário Atividade
     */
    private MaterialDialog dialogE;
    /**
     * Views of the team panel dialog, looked up once in dialogHU. dialogK and tab() use them
     * without null checks, so neither may run before dialogHU has built the dialog.
     */
    private RecyclerView _recycler_view_hu;
    private SearchView _search_view_hu;
    private TabLayout _tabLayout_hu;
    private AppCompatTextView _empty_hu;

    /**
     * Only stores the two references; every other collaborator comes in through setters.
     */
    public ControleOperacionalAtividadePresenterImpl(Context context, Activity activity) {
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

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read once from the Intent and cached, so later changes to the extras are not seen. It
        // stays null when the extra is absent, and then the CameraStatus getters below would fail
        // when they use it.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent()
                    .getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Formulario getFormularioCameraStatus() {
        // The form is fetched from AreaFuncionalidade only when none is set, so a form already
        // chosen in dialogFormulario takes precedence over the stored one.
        if (getFormulario() == null) {
            setFormulario(getAreaFuncionalidade().getFormularioCameraStatus());
        }

        // Each call runs deleteCameraStatus on the returned form, also when the form was already
        // set. This getter therefore has a side effect and is not a plain read.
        if (getFormulario() != null) {
            getFormulario().deleteCameraStatus();
        }

        return getFormulario();
    }

    @Override
    public Questionario getQuestionarioCameraStatus() {
        // Same pattern as getFormularioCameraStatus: fill the questionnaire from
        // AreaFuncionalidade if unset, then call deleteCameraStatus on whatever is held before
        // returning it.
        if (getQuestionario() == null) {
            setQuestionario(getAreaFuncionalidade().getQuestionarioCameraStatus());
        }

        if (getQuestionario() != null) {
            getQuestionario().deleteCameraStatus();
        }

        return getQuestionario();
    }

    @Override
    public Controlador getControladorCameraStatus() {
        // Checks the field directly instead of calling getControlador(). The Intent extra is not
        // consulted here; when nothing is set, only AreaFuncionalidade's stored controlador is
        // used.
        if (controlador == null) {
            setControlador(getAreaFuncionalidade().getControladorCameraStatus());
        }

        if (controlador != null) {
            controlador.deleteCameraStatus();
        }

        return controlador;
    }

    @Override
    public Processo getProcessoCameraStatus() {
        // getProcesso() first tries the Intent and then the controlador's process.
        // AreaFuncionalidade is therefore consulted only when a controlador exists but gives no
        // process.
        if (getProcesso() == null) {
            setProcesso(getAreaFuncionalidade().getProcessoCameraStatus());
        }

        if (getProcesso() != null) {
            getProcesso().deleteCameraStatus();
        }

        return getProcesso();
    }

    @Override
    public Atividade getAtividadeCameraStatus() {
        // getAtividade() is a plain field read with no Intent fallback. Apart from setAtividade,
        // this getter is the only way atividade is filled from stored state.
        if (getAtividade() == null) {
            setAtividade(getAreaFuncionalidade().getAtividadeCameraStatus());
        }

        if (getAtividade() != null) {
            getAtividade().deleteCameraStatus();
        }

        return getAtividade();
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterioCameraStatus() {
        if (getQuestionarioCriterio() == null) {
            setQuestionarioCriterio(getAreaFuncionalidade().getQuestionarioCriterioCameraStatus());
        }

        if (getQuestionarioCriterio() != null) {
            getQuestionarioCriterio().deleteCameraStatus();
        }

        return getQuestionarioCriterio();
    }

    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    @Override
    public void setProcesso(Processo processo) {
        this.processo = processo;
    }

    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList() {
        // Asks the current Atividade for its ProcessoAtividadeQuestionario records, passing area,
        // form and controlador. atividade must already be set. status() builds its counts from
        // this list.
        return getAtividade().getProcessoAtividadeQuestionario(
                getAreaFuncionalidade(),
                getFormulario(),
                getControlador()
        );
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void setLoadObjectPresenter(LoadObjectPresenterImpl loadObjectPresenter) {
        presenterLoadObject = loadObjectPresenter;
    }

    @Override
    public void setClass(ControleOperacionalAtividadeActivity controleOperacionalAtividadeActivity) {
        atividadeActivity = controleOperacionalAtividadeActivity;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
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
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return presenterSavePhoto;
    }

    @Override
    public RecyclerViewAdapterControleOperacionalAtividade getAdapter() {
        return adapter;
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

    @Override
    public LoadObjectPresenter getPresenterLoadObject() {
        return presenterLoadObject;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public ControleOperacionalAtividadePresenter getAtividadePresenter() {
        // Returns this same instance, which adapters and listeners receive as their presenter.
        return this;
    }

    @Override
    public ControleOperacionalAtividadeActivity getControleOperacionalAtividadeActivity() {
        return atividadeActivity;
    }

    @Override
    public RecyclerViewAdapterControleOperacionalAtividadeQuestionario getAdapterQuestionario() {
        return adapterQuestionario;
    }

    @Override
    public Drawable getDrawable() {
        // Always null. dialogGridPhoto passes it for the top, right and bottom slots, so only the
        // left icon is drawn on the neutral button.
        return null;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public Atividade getAtividade() {
        return atividade;
    }

    @Override
    public void setAtividade(Atividade atividade) {
        this.atividade = atividade;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenterImpl savePhotoPresenter) {
        presenterSavePhoto = savePhotoPresenter;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter) {
        presenterCamera = cameraPresenter;
    }

    @Override
    public void dialogVisualizacao(final ProcessoAtividade processoAtividade) {
        // Takes the visible questionnaire answers of the given ProcessoAtividade as key groups and
        // shows them in a read-only list with a single Ok button.
        final List<KeyGroup> keyGroups = getAtividade().getVisibleProcessoAtividadeQuestionario(processoAtividade);

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Detalhes");
        builder.adapter(new RecyclerViewAdapterKeyGroup(keyGroups), new LinearLayoutManager(getContext()));
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void dialogInfo(String mensagem, boolean isFinish) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        // The finish flag is stored in the dialog tag and read back in the callback. autoDismiss
        // is off, so the callback must dismiss the dialog itself. cancelable false forces the user
        // to press Ok.
        builder.tag(isFinish);
        builder.content(mensagem);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                final boolean isFinish = (boolean) dialog.getTag();
                dialog.dismiss();

                // When finishing, the activity returns RESULT_OK with BOOLEAN set to true and a
                // success message, so a caller that started it for a result sees a completed run.
                if (isFinish) {
                    Intent intent = new Intent();
                    intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                    intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "Sucesso.");

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void dialogModoOffline(String titulo, String descricao, boolean finish) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Same flow as dialogInfo, but with a green check icon and a title and text from the
        // caller. It needs presenterUtil to be set to load the icon.
        builder.icon(getPresenterUtil().getDrawable(R.drawable.ic_check_circle_green_24dp));
        builder.title(titulo);
        builder.content(descricao);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.tag(finish);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                final boolean isFinish = (boolean) dialog.getTag();
                dialog.dismiss();

                if (isFinish) {
                    Intent intent = new Intent();
                    intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                    intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "Sucesso.");

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void getGetProcessoAtividade() {
        // Runs the activity's task on the thread pool executor rather than AsyncTask's serial
        // default, so it does not queue behind other AsyncTasks. The arguments are an integer
        // code, then user, process and activity.
        getControleOperacionalAtividadeActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                164,
                getUsuarioLogado(), getProcesso(), getAtividade());
    }

    @Override
    public void task() {
        // Same call shape as getGetProcessoAtividade, with a different integer code and the same
        // user, process and activity.
        getControleOperacionalAtividadeActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                32,
                getUsuarioLogado(), getProcesso(), getAtividade());
    }

    @Override
    public void dialogHU() {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The custom layout supplies the list, search field, empty text and tabs. wrapInScrollView
        // is false, so the RecyclerView does its own scrolling.
        builder.customView(R.layout.layout_dialog_controle_hora_usuario_atividade, false);
        builder.title("Painel de Equipe");
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                dialog.dismiss();
            }
        });

        // The dialog is built but not shown, so its custom view can be wired before show(). It is
        // stored so that dismiss() and the view lookups below can reach it.
        setDialogE(builder.build());

        _recycler_view_hu = getDialogE().getCustomView().findViewById(R.id.layout_dialog_controle_hora_usuario_atividade_recycler_view_usuario);
        _search_view_hu = getDialogE().getCustomView().findViewById(R.id.layout_dialog_controle_hora_usuario_atividade_search);
        _empty_hu = getDialogE().getCustomView().findViewById(R.id.layout_dialog_controle_hora_usuario_atividade_app_compat_text_view_empty);
        _tabLayout_hu = getDialogE().getCustomView().findViewById(R.id.layout_dialog_controle_hora_usuario_atividade_tab_layout);
        // Tabs are cleared before adding, so positions are fixed: 0 is DISPONIVEL, 1 EQUIPE, 2
        // OCUPADO, 3 SOLICITADO. Each tab carries its status enum as its tag, and the listener
        // casts that tag back.
        _tabLayout_hu.removeAllTabs();
        _tabLayout_hu.addTab(_tabLayout_hu.newTab().setTag(EnumTipoStatusHorasUsuario.DISPONIVEL).setText("Disponível"));
        _tabLayout_hu.addTab(_tabLayout_hu.newTab().setTag(EnumTipoStatusHorasUsuario.EQUIPE).setText("Equipe"));
        _tabLayout_hu.addTab(_tabLayout_hu.newTab().setTag(EnumTipoStatusHorasUsuario.OCUPADO).setText("Ocupado"));
        _tabLayout_hu.addTab(_tabLayout_hu.newTab().setTag(EnumTipoStatusHorasUsuario.SOLICITADO).setText("Solicitado"));
        // Selecting or reselecting a tab reloads the list for that status with code 176. These
        // calls use execute(), which runs on AsyncTask's default executor rather than the thread
        // pool used above. Unselecting does nothing.
        _tabLayout_hu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final EnumTipoStatusHorasUsuario tipoStatusHorasUsuario = (EnumTipoStatusHorasUsuario) tab.getTag();
                getControleOperacionalAtividadeActivity().getTask().execute(
                        176,
                        getUsuarioLogado(),
                        getProcesso(),
                        getAtividade(),
                        tipoStatusHorasUsuario.getType()
                );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                final EnumTipoStatusHorasUsuario tipoStatusHorasUsuario = (EnumTipoStatusHorasUsuario) tab.getTag();
                getControleOperacionalAtividadeActivity().getTask().execute(
                        176,
                        getUsuarioLogado(),
                        getProcesso(),
                        getAtividade(),
                        tipoStatusHorasUsuario.getType()
                );
            }
        });
        // Selects the first tab and requests its list before the dialog appears, so the panel
        // opens on the DISPONIVEL tab.
        tab(0);
        getDialogE().show();
    }

    @Override
    public void tab(final int positon) {
        // A position outside 0 to 3 gives a null tab and the call does nothing. For position 2,
        // the OCUPADO tab is selected and its type is sent with code 176, user, process and
        // activity.
        final TabLayout.Tab tab = _tabLayout_hu.getTabAt(positon);
        if (tab != null) {
            tab.select();
            final EnumTipoStatusHorasUsuario tipoStatusHorasUsuario = (EnumTipoStatusHorasUsuario) tab.getTag();
            getControleOperacionalAtividadeActivity().getTask().execute(
                    176,
                    getUsuarioLogado(),
                    getProcesso(),
                    getAtividade(),
                    tipoStatusHorasUsuario.getType()
            );
        }
    }

    @Override
    public void setDialogE(MaterialDialog dialogE) {
        this.dialogE = dialogE;
    }

    @Override
    public MaterialDialog getDialogE() {
        return dialogE;
    }

    @Override
    public List<KeyValuePair<Integer, List<ControleHoraUsuarioAtividade>>> getKeyValuePairNull() {
        return null;
    }

    @Override
    public void taskSend(final ControleHoraUsuarioAtividade controleHoraUsuarioAtividade) {
        // Sends one ControleHoraUsuarioAtividade record to the task under its own integer code,
        // with no user or process attached.
        getControleOperacionalAtividadeActivity().getTask().execute(
                177,
                controleHoraUsuarioAtividade
        );
    }

    @Override
    public void dialogK(final List<ControleHoraUsuarioAtividade> controleHoraUsuarioAtividades) {
        // Receives the task result for the selected tab. An empty list only switches visibility
        // and leaves the previous adapter on the hidden RecyclerView. The list itself must not be
        // null.
        if (!controleHoraUsuarioAtividades.isEmpty()) {
            // A new adapter is made for each result and stored as the search view tag. The query
            // listener reads the tag at typing time, so it always filters the list currently
            // shown.
            final RecyclerViewAdapterControleUsuario adapterCU = new RecyclerViewAdapterControleUsuario(getAtividadePresenter(), controleHoraUsuarioAtividades);
            _empty_hu.setVisibility(View.GONE);
            _recycler_view_hu.setHasFixedSize(true);
            _recycler_view_hu.setVisibility(View.VISIBLE);
            _recycler_view_hu.setLayoutManager(new LinearLayoutManager(getContext()));
            _recycler_view_hu.setAdapter(adapterCU);
            _search_view_hu.setTag(adapterCU);
            _search_view_hu.setVisibility(View.VISIBLE);
            _search_view_hu.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    ((RecyclerViewAdapterControleUsuario) _search_view_hu.getTag()).getFilter().filter(newText);
                    return false;
                }
            });
        } else {
            _empty_hu.setVisibility(View.VISIBLE);
            _recycler_view_hu.setVisibility(View.GONE);
            _search_view_hu.setVisibility(View.GONE);
        }
    }

    @Override
    public void solicitaUP(final SolicitaUsuarioProcesso solicitaUsuarioProcesso) {
        // Hands the request to the activity's task under its own integer code, with the request
        // object as the only argument.
        getControleOperacionalAtividadeActivity().getTask().execute(
                179,
                solicitaUsuarioProcesso
        );
    }

    @Override
    public void processoInfo(final RelativeLayout view) {
        // Shows a white tooltip below the given view that hides itself after 3000 ms. It then
        // fills the labels with the process name and number, so getProcesso() must return a
        // process.
        final ViewTooltip viewTooltip = ViewTooltip.on(getActivity(), view);
        viewTooltip.customView(getPresenterUtil().layoutInflater(R.layout.layout_view_tooltip));
        viewTooltip.autoHide(true, 3000);
        viewTooltip.color(Color.WHITE);
        viewTooltip.position(ViewTooltip.Position.BOTTOM);
        final ViewTooltip.TooltipView tooltipView = viewTooltip.show();

        final AppCompatTextView _titulo_txt = tooltipView.findViewById(R.id.layout_view_tooltip_app_compat_text_view_txt_titulo);
        final AppCompatTextView _titulo = tooltipView.findViewById(R.id.layout_view_tooltip_app_compat_text_view_titulo);
        final AppCompatTextView _descricao_txt = tooltipView.findViewById(R.id.layout_view_tooltip_app_compat_text_view_txt_descricao);
        final AppCompatTextView _descricao = tooltipView.findViewById(R.id.layout_view_tooltip_app_compat_text_view_descricao);
        _titulo_txt.setText("Processo");
        _descricao_txt.setText("Número Processo");
        _titulo.setText(getProcesso().getNome());
        _descricao.setText(getProcesso().getNumeroProcesso());
    }

    @Override
    public void dismiss() {
        // Does nothing when the team panel was never built or is not showing.
        if (getDialogE() != null && getDialogE().isShowing())
            getDialogE().dismiss();
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return presenterCamera;
    }

    @Override
    public Controlador getControlador() {
        // Read once from the Intent and cached; setControlador replaces the cached value.
        if (controlador == null) {
            controlador = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CONTROLADOR.getValues());
        }
        return controlador;
    }

    @Override
    public Processo getProcesso() {
        // Lookup order is the cached field, then the Intent extra, then the controlador's process.
        // If the first two give null and getControlador() also returns null, the last step throws.
        if (processo == null) {
            processo = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.PROCESSO.getValues());
        }
        if (processo == null) {
            processo = getControlador().getProcesso();
        }
        return processo;
    }

    @Override
    public void setAdapterQuestionario(RecyclerViewAdapterControleOperacionalAtividadeQuestionario adapterQuestionario) {
        this.adapterQuestionario = adapterQuestionario;
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterControleOperacionalAtividade adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    /**
     * Must be called before adapter(), which uses both views without null checks.
     */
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
     * The status is passed straight to TastyToast as its type; this class uses TastyToast.WARNING
     * for its warning toasts.
     */
    @Override
    public void toast(final String message, final int status) {
        TastyToast.makeText(getActivity(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void legend() {
        // Shows all five legend entries through presenterUtil, which must be set.
        getPresenterUtil().addLegenda(
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.LUPA,
                EnumItemLegenda.LIBERADO,
                EnumItemLegenda.NAO_LIBERADO,
                EnumItemLegenda.FINALIZADO
        );
    }

    @Override
    public void adapter(final List<Atividade> atividades) {
        // The first call creates the adapter and gives the RecyclerView a one-column grid. Later
        // calls swap the item list and redraw every row. In both cases the search listener is set
        // again, replacing the previous one.
        if(getAdapter() == null){
            setAdapter(new RecyclerViewAdapterControleOperacionalAtividade(this, atividades));
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());
        }else{
            getAdapter().setItemList(atividades);
            getAdapter().notifyDataSetChanged();
        }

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
    public void dialogGridPhoto(final List<AtividadeImagem> atividadeImagems) {
        // The images are copied into a List<Object> for the photo grid adapter. The original typed
        // list is also stored as the dialog tag for the neutral button callback.
        final RecyclerViewAdapterGridViewPhotoObject gridViewPhoto = new RecyclerViewAdapterGridViewPhotoObject(getContext(), new ArrayList<Object>(atividadeImagems), getPresenterUtil());
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.tag(atividadeImagems);
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral button gets a one-character label in white. After show(), a camera icon is
        // placed at its left, and pressing this button starts adding a photo.
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        builder.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                final List<AtividadeImagem> atividadeImagems = (List<AtividadeImagem>) dialog.getTag();
                // When the per-option image quantity rule is active, a photo may be added only
                // while the count is below the rule's maximum. For example, with maximo 3, two
                // images open the camera and three show a warning. An inactive rule always opens
                // the camera.
                final Regra regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());

                if (regra.getAtivo()) {
                    final int size = atividadeImagems.size();
                    final int maximo = regra.getMaximo();

                    if (size < maximo) {
                        getCameraPresenter().permissionCamera();
                    } else {
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                    }

                } else {
                    getCameraPresenter().permissionCamera();
                }

                // autoDismiss is off, so the dialog is closed here whichever branch ran.
                dialog.dismiss();
            }
        });
        builder.autoDismiss(false);

        final MaterialDialog dialog = builder.show();

        // The action button is read from the dialog after show() has returned, and the camera icon
        // is attached to it there.
        final MDButton mdButton = dialog.getActionButton(DialogAction.NEUTRAL);
        mdButton.setCompoundDrawablesWithIntrinsicBounds(
                getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                getDrawable(),
                getDrawable(),
                getDrawable()
        );

        // Tapping a photo deletes that record, whether it is an AvaliacaoImagem or an
        // AtividadeImagem, and then closes the dialog.
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoObject.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                if (object instanceof AvaliacaoImagem) {
                    final AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) object;
                    avaliacaoImagem.delete();
                } else if (object instanceof AtividadeImagem) {
                    final AtividadeImagem atividadeImagem = (AtividadeImagem) object;
                    atividadeImagem.delete();
                }
                dialog.dismiss();
            }
        });

    }

    @Override
    public void dialogFormulario(final KeyValuePair<Atividade, List<Formulario>> keyValuePair) {
        // Names are listed in the same order as the forms, so the tapped index maps straight back
        // into keyValuePair.getValue(). Tapping the second name selects the form at index 1.
        final List<String> aux = new ArrayList<>();
        for (Formulario formulario : keyValuePair.getValue()) {
            aux.add(formulario.getNome());
        }

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.tag(keyValuePair);
        // The title comes from getAtividade() rather than from the pair's key, so the current
        // activity must already be set.
        builder.title(getAtividade().getNome());
        builder.items(aux);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                final KeyValuePair<Atividade, List<Formulario>> keyValuePair = (KeyValuePair<Atividade, List<Formulario>>) dialog.getTag();

                // The chosen form becomes the presenter's form before the questionnaire dialog
                // opens, because that dialog and status() both read it through getFormulario().
                setFormulario(keyValuePair.getValue().get(which));

                /**
                 * Mostrar a Tela de Questionário
                 * */
                dialogQuestionario(keyValuePair);
            }
        });
        builder.show();
    }

    @Override
    public void dialogQuestionario(final KeyValuePair<Atividade, List<Formulario>> keyValuePair) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final MaterialDialog dialog = builder
                .customView(R.layout.dialog_controle_operacional_processo, EnumTrueFalse.FALSE.isValue())
                .build();

        // Neither back nor an outside tap closes this dialog. Only the arc view or a successful
        // send dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        SearchView _searchView = (SearchView) dialog.findViewById(R.id.app_base_default_layout_search_view);
        RecyclerView _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_controle_operacional_processo_recycler_view);
        CardView cardView = (CardView) dialog.findViewById(R.id.dialog_controle_operacional_processo_card_view);
        AppCompatTextView _appCompatTextView = (AppCompatTextView) dialog.findViewById(R.id.dialog_controle_operacional_processo_app_compat_text_view_titulo);
        ArcView _arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);
        AnimatedTextView _animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);

        RelativeLayout _search_status_rl_for = (RelativeLayout) dialog.findViewById(R.id.activity_default_search_status_rl_for);
        ImageView _search_status_for = (ImageView) dialog.findViewById(R.id.activity_default_search_status_for);
        TextView _search_status_txt_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_txt_for);
        TextView _search_status_legend_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_legend_for);

        // The header shows the name of the activity in the pair, whereas dialogFormulario titled
        // its list with getAtividade().
        _animatedTextView.setText(keyValuePair.getKey().getNome());
        _appCompatTextView.setText("Enviar");
        cardView.setCardBackgroundColor(getLogin().primary());

        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        // A new questionnaire adapter is built from the chosen form's questionnaires each time,
        // replacing any adapter from an earlier dialog.
        setAdapterQuestionario(new RecyclerViewAdapterControleOperacionalAtividadeQuestionario(
                getAtividadePresenter(),
                getFormulario().getQuestionario()
        ));
        // The listener receives this presenter and overrides three callbacks; onSelection is left
        // empty.
        getAdapterQuestionario().setOnSelectionAtividadeQuestionario(new AtividadeQuestionarioListener(ControleOperacionalAtividadePresenterImpl.this) {

            // Finds the row whose questionnaire has the same id as the one given and redraws that
            // position. The loop stops at the first match and does nothing when no row matches.
            public void refresh(Questionario questionario) {
                Questionario aux = new Questionario();
                for (int i = 0; i < getAdapterQuestionario().getItemCount(); i++) {
                    aux = getAdapterQuestionario().getItemList().get(i);

                    if (aux.getIdCodigo().equals(questionario.getIdCodigo())) {
                        getAdapterQuestionario().getItemList().set(i, aux);
                        getAdapterQuestionario().notifyItemChanged(i);

                        break;
                    }
                }
            }

            public void dialogVisualizacao(ProcessoAtividade processoAtividade) {
                Objects.requireNonNull(getAtividadePresenter()).dialogVisualizacao(processoAtividade);
            }

            public void onSelection(Object object) {

            }
        });
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterQuestionario());
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        _recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));
        _searchView.setVisibility(View.VISIBLE);
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters through the adapter currently held in the field, which is the one this
                // dialog just set.
                getAdapterQuestionario().getFilter().filter(newText);
                return false;
            }
        });

        // The dialog is stored as the view tag and read back in the click handler, which closes
        // it.
        _arcView.setTag(dialog);
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
            }
        });

        cardView.setTag(dialog);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MaterialDialog dialog = (MaterialDialog) v.getTag();
                final Processo processo = getProcesso();

                // The form is sent only when status() reports a complete fill; otherwise a warning
                // toast appears and the dialog stays open. When processo.getAtividadesConcluidas()
                // is true, the status is set to FINALIZADO before sending, so that status goes out
                // with the process.
                if (status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    final ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(getControleOperacionalAtividadeActivity(), "Aguarde", "Enviando...");
                    progressBarAsyncNotifier.setCancelable(false);

                    if (processo.getAtividadesConcluidas())
                        processo.setIdStatusProcesso(EnumStatusProcesso.FINALIZADO.getType());

                    // EnvioTask runs on the thread pool with its own integer code and the process,
                    // using a non-cancellable progress notifier on the activity.
                    new EnvioTask(progressBarAsyncNotifier).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 158, processo);

                    dialog.dismiss();
                } else {
                    toast("Há questionários obrigatorios!", TastyToast.WARNING);
                }
            }
        });

        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows only the INFO_LEGENDA and LUPA entries, a subset of what legend() shows.
                getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
            }
        });

        dialog.show();
    }

    /**
     * Works out whether the chosen form may be sent. It counts the mandatory questionnaires of
     * getFormulario() and how many distinct mandatory ids have a saved
     * ProcessoAtividadeQuestionario. Example: 3 mandatory with answers for 2 gives INCOMPLETO; all
     * 3 answered gives COMPLETO. When nothing is saved for the activity and the form has no
     * mandatory questionnaire, the result is NAO_PREENCHIMENTO.
     */
    @Override
    public EnumStatusExecucao status() {
        /**
         * Regra
         */
        final List<Boolean> obrigatorios = new ArrayList<>();
        // preenchido keeps distinct ids, so two saved answers to one mandatory questionnaire count
        // once. obrigatorios is used only for its size.
        final List<Integer> preenchido = new ArrayList<>();

        /**
         * Banco
         */
        final List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = getProcessoAtividadeQuestionarioList();
        // getFormulario() must be set, otherwise this line throws.
        final List<Questionario> questionarios = getFormulario().getQuestionario();

        // Regra - Aqueto Obrigatórios e Conta
        if (!processoAtividadeQuestionarios.isEmpty()) {// Regra = Se não está vazio
            for (Questionario questionario : questionarios) {// Se o Questionário é obrigatório - Só conta os obrigatórios
                if (questionario.getObrigatorio()) {
                    obrigatorios.add(questionario.getObrigatorio());// Adiciono a obrigação

                    for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {// Proscurar no banco o obrigatório
                        if (questionario.getIdCodigo().equals(processoAtividadeQuestionario.getIdQuestionario())) {// Localizado
                            if (!preenchido.contains(questionario.getIdCodigo())) {// Se o existe no bancro, confirmar que ele não está na lista de preenchimentos
                                preenchido.add(questionario.getIdCodigo());
                            }
                        }
                    }
                }
            }
        }

        // Contadores
        EnumStatusExecucao enumStatusExecucao;

        // No mandatory questionnaire and nothing saved yet.
        if (obrigatorios.size() == 0 && processoAtividadeQuestionarios.isEmpty()) {
            enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else {
            // With saved answers and no mandatory questionnaire, both counts are 0 and the result
            // is COMPLETO. preenchido only receives ids of mandatory questionnaires, so its size
            // never exceeds that of obrigatorios.
            if (obrigatorios.size() == preenchido.size()) {
                enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
            } else if (preenchido.size() >= obrigatorios.size()) {
                enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
            } else {
                enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
            }
        }

        return enumStatusExecucao;
    }
}
