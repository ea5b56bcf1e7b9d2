/*
 * Shows the list of processes for a functional area, opens the dialogs for choosing a form and
 * filling in its questionnaires, and decides when a process can be closed as finished. The current
 * selection (process, activity, form, controller, questionnaire criterion) lives in mutable
 * fields. Adapters and listener objects reach that state through getProcessoPresenter(), so they
 * read whatever the last setter stored. Background work goes to the activity's ProcessoTask on the
 * thread-pool executor, passing an integer operation code followed by its arguments. Collaborators
 * are injected through setters and must be set before adapter(), tab() or the dialog methods run.
 * status() compares the form's mandatory questionnaires with the answers recorded for the current
 * activity, and the save paths use that result to finalize, persist and reload the process.
 */
package br.com.obtarix.processo.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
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
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.processo.model.ProcessoTask;
import br.com.obtarix.processo.view.ProcessoActivity;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterAtividade;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterProcesso;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterProcessoAtividadeQuestionario;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterProcessoTabFiltro;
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
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared, mutable presenter per screen. None of the fields are final, and apart from the
 * context and activity they stay null until a setter or lazy getter fills them.
 */
public class ProcessoPresenterImpl implements ProcessoPresenter {

    /**
     * Stored by the constructor; used as the context for the list adapter's layout manager and for
     * the delete confirmation dialog.
     */
    private Context _context;
    /**
     * Host activity used to build most dialogs, read intent extras, show toasts and finish the
     * screen from dialogInfo.
     */
    private Activity _activity;
    private UsuarioLogado usuarioLogado;
    private Formulario formulario;
    private Questionario questionario;
    /**
     * Cached controller; getControlador() may overwrite it on every call, and setControlador() or
     * the camera-status restore can also replace it.
     */
    private Controlador controlador;
    /**
     * Current process. List selection sets it, and dialogQuestionario replaces it with its
     * paProcesso argument, which is null from both callers shown here.
     */
    private Processo processo;
    private Atividade atividade;
    private AreaFuncionalidade areaFuncionalidade;
    private UtilPresenter presenterUtil;
    private RecyclerViewAdapterProcesso adapterList;
    private Login login;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    /**
     * The questionnaire dialog most recently built by dialogQuestionario; the adapter's refresh
     * callback dismisses this one, not the dialog it was created with.
     */
    private MaterialDialog materialDialog;
    private RecyclerViewAdapterProcessoAtividadeQuestionario recyclerViewAdapterProcessoAtividadeQuestionario;
    private SavePhotoPresenter savePhotoPresenter;
    private CameraPresenter cameraPresenter;
    private GoogleApiHelper googleApiHelper;
    private LoadObjectPresenter loadObjectPresenter;
    private RecyclerViewAdapterProcessoTabFiltro recyclerViewAdapterProcessoTabFiltro;
    private QuestionarioCriterio questionarioCriterio;
    private RecyclerViewAdapterAtividade recyclerViewAdapterAtividade;
    private ProcessoActivity processoActivity;
    @Override
    public Context getContext() {
        return _context;
    }

    /**
     * Only the context and activity are set here. Calling adapter(), legend() or a dialog method
     * before setPresenterUtil, view, setLogin and setClass dereferences a null collaborator.
     */
    public ProcessoPresenterImpl(Context _context, Activity _activity){
        this._context = _context;
        this._activity = _activity;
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
    public void setMaterialDialog(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }

    @Override
    public MaterialDialog getMaterialDialog() {
        return materialDialog;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Lazily read once from the launching intent and then cached. If the extra is missing the
        // field stays null, so the intent is read again on the next call.
        if(areaFuncionalidade != null){
            return areaFuncionalidade;
        }
        return areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
    }

    @Override
    public RecyclerViewAdapterProcesso getAdapter() {
        return adapterList;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterProcesso adapter) {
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
     * Shows a long TastyToast; type is a TastyToast style constant such as the WARNING used
     * elsewhere in this class.
     */
    @Override
    public void toast(String mensagem, int type) {
        TastyToast.makeText(getActivity()
                , mensagem
                , TastyToast.LENGTH_LONG
                , type).show();
    }

    @Override
    public void legend() {
        // Opens the screen's legend with the info, magnifier and three process-status entries
        // through UtilPresenter.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA
                , EnumItemLegenda.LUPA
                , EnumItemLegenda.PROCESSO_EM_ANDAMENTO
                , EnumItemLegenda.PROCESSO_NAO_ENVIADO
                , EnumItemLegenda.PROCESSO_FINALIZADO);
    }

    /**
     * The first call creates the adapter, wires its callbacks and configures the RecyclerView.
     * Later calls only swap the list and redraw it. The search listener is set again on every
     * call, so only the latest one is active.
     */
    @Override
    public void adapter(List<Processo> lista) {
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterProcesso(lista));
            getAdapter().setOnSelectionProcesso(new RecyclerViewAdapterProcesso.onSelectionProcesso() {
                @Override
                public void onSelection(Processo paObject) {
                    // A process with no status starts a new one (code 159, with the logged-in user
                    // and false). In-progress or not-sent processes resume (code 421). Finalized
                    // ones only get an alert. Any other status is ignored.
                    if(paObject.getIdStatusProcesso() != null){
                        if(paObject.getIdStatusProcesso().equals(EnumStatusProcesso.EM_ANDAMENTO.getType()) || paObject.getIdStatusProcesso().equals(EnumStatusProcesso.NAO_ENVIADO.getType())){
                            // The process is stored before getControlador() runs, so the
                            // controller is resolved from this process; the controller's GUID is
                            // then written back onto it.
                            setProcesso(paObject);
                            paObject.setControlador(getControlador().getGUID());
                            setProcesso(paObject);
                            // The task receives code 421 with the area and the selected process;
                            // ProcessoTask decides what that code does.
                            getProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                                    , 421
                                    , getProcessoPresenter().getAreaFuncionalidade()
                                    , paObject
                            );
                        }else if(paObject.getIdStatusProcesso().equals(EnumStatusProcesso.FINALIZADO.getType())){
                            dialogInfo("Processo já finalizado!", false);
                        }
                    }else{
                        // Same order as the branch above: store the process, resolve or create the
                        // controller, then copy its GUID onto the process.
                        setProcesso(paObject);
                        paObject.setControlador(getControlador().getGUID());
                        setProcesso(paObject);
                        // Code 159 gets the area, the logged-in user and EnumTrueFalse.FALSE's
                        // value as its trailing argument.
                        ProcessoTask controleOperacionalTask
                                = getProcessoActivity().getTask();
                        controleOperacionalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                                , 159
                                , getAreaFuncionalidade()
                                , getUsuarioLogado()
                                , EnumTrueFalse.FALSE.isValue()
                        );
                    }
                }

                @Override
                public void onDelete(Processo processo) {
                    // The confirmation text is built from three styled spans, with the process
                    // detail in bold between the grey leading and trailing text.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    CharSequence charSequenceDelete
                            = getPresenterUtil()
                            .contact(getPresenterUtil()
                                            .messageStyle("Tem certeza de que deseja excluir este registro "
                                                    , getPresenterUtil().getColor(R.color.grey_dark_secondary)
                                                    , Typeface.NORMAL, 1.0F)
                                    , getPresenterUtil()
                                            .messageStyle(processo.getDetalheProcesso()
                                                    , getPresenterUtil().getColor(R.color.black_alpha73)
                                                    , Typeface.BOLD, 1.0F)
                                    , getPresenterUtil()
                                            .messageStyle(" da lista?"
                                                    , getPresenterUtil().getColor(R.color.grey_dark_secondary)
                                                    , Typeface.NORMAL, 1.0F));
                    // The process travels as the dialog tag, and the positive callback reads it
                    // back from the dialog.
                    builder.tag(processo);
                    builder.title("Cancelar Processo");
                    builder.content(charSequenceDelete);
                    builder.positiveText("Sim");
                    builder.negativeText("Não");
                    builder.btnSelector(R.drawable.selector_shape_red, DialogAction.POSITIVE);
                    builder.positiveColor(Color.WHITE);
                    builder.negativeColor(Color.LTGRAY);
                    // Not cancelable, so the user must answer Sim or Não before returning to the
                    // list.
                    builder.cancelable(false);
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog paDialog, @NonNull DialogAction paActivity) {
                            Processo processo = (Processo) paDialog.getTag();
                            // Only a process whose status is EM_ANDAMENTO is handed to the task
                            // with code 423. For any other status, Sim only redraws the list and
                            // closes the dialog.
                            if (processo.getIdStatusProcesso() != null && processo.getIdStatusProcesso().equals(EnumStatusProcesso.EM_ANDAMENTO.getType())) {
                                ProcessoTask controleOperacionalTask
                                        = getProcessoActivity().getTask();
                                controleOperacionalTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                                        , 423
                                        , processo);
                            }
                            // Both buttons redraw the whole list before dismissing, so the row is
                            // drawn again from current data whichever choice is made.
                            if (getAdapter() != null) {
                                getAdapter().notifyDataSetChanged();
                            }
                            paDialog.dismiss();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog paDialog, @NonNull DialogAction paActivity) {
                            if (getAdapter() != null) {
                                getAdapter().notifyDataSetChanged();
                            }
                            paDialog.dismiss();
                        }
                    });
                    builder.show();
                }

                // Lets the adapter resolve color resources through UtilPresenter without holding a
                // context of its own.
                @Override
                public int getColor(int id) {
                    return getPresenterUtil().getColor(id);
                }
            });
            // Vertical list with a BottomPaddingDecoration of 80. setHasFixedSize tells
            // RecyclerView that content changes don't resize the view itself.
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());
        } else {
            // Reuses the existing adapter and its callbacks; only the backing list changes.
            getAdapter().setItemList(lista);
            getAdapter().notifyDataSetChanged();
        }
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the process list on every keystroke. Returning false leaves submit and
                // change handling to the SearchView's default behavior.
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

    @Override
    public void iniciaProcesso(KeyValuePair<Atividade, List<Formulario>> paLista) {
        // With zero forms it only warns. With one form it stores that form and opens the
        // questionnaire dialog directly. With more than one it lets the user pick, e.g. three
        // forms show a three-item chooser.
        if(!paLista.getValue().isEmpty()){
            if(paLista.getValue().size() > 1){
                dialogFormulario(paLista, null);
            }else{
                setFormulario(paLista.getValue().get(0));
                dialogQuestionario(paLista, null);
            }
            // Runs right after the dialog is shown, before the user picks anything.
            // dialogQuestionario also sets the activity from the same pair.
            setAtividade(paLista.getKey());
        }else{
            toast("Não há formuários!", TastyToast.WARNING);
        }
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public void dialogFormulario(KeyValuePair<Atividade, List<Formulario>> paObject, Processo paProcesso) {
        // Names are added in list order, so the position the chooser reports indexes the same
        // Formulario in paObject.getValue().
        List<String> lista = new ArrayList<>();
        for(Formulario formulario : paObject.getValue()){
            lista.add(formulario.getNome());
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The pair is kept as the dialog tag, and the item callback reads it back from the dialog.
        builder.tag(paObject);
        builder.title(paObject.getKey().getNome());
        builder.items(lista);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                KeyValuePair<Atividade, List<Formulario>> paObject = (KeyValuePair<Atividade, List<Formulario>>) dialog.getTag();
                setFormulario(paObject.getValue().get(position));
                // Passes null as the process, so dialogQuestionario clears the current process
                // before building the questionnaire list.
                dialogQuestionario(paObject, null);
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
        // Returns null. dialogGridPhoto passes it for the top, right and bottom compound
        // drawables, leaving those sides empty.
        return null;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public Formulario getFormularioCameraStatus() {
        // Restores the form stored on the area for a camera round trip only when none is selected,
        // then clears that saved camera state on the form.
        if(getFormulario() == null){
            setFormulario(getAreaFuncionalidade().getFormularioCameraStatus());
        }
        if(getFormulario() != null) {
            getFormulario().deleteCameraStatus();
        }
        return getFormulario();
    }

    @Override
    public Questionario getQuestionarioCameraStatus() {
        // Same restore-then-clear pattern for the questionnaire; a questionnaire already selected
        // is kept and only its camera state is deleted.
        if(getQuestionario() == null){
            setQuestionario(getAreaFuncionalidade().getQuestionarioCameraStatus());
        }
        if(getQuestionario() != null) {
            getQuestionario().deleteCameraStatus();
        }
        return getQuestionario();
    }

    @Override
    public Controlador getControladorCameraStatus() {
        // Reads the field directly instead of calling getControlador(), so no controller is
        // created here and the result can be null.
        if(controlador == null){
            setControlador(getAreaFuncionalidade().getControladorCameraStatus());
        }
        if(controlador != null) {
            controlador.deleteCameraStatus();
        }
        return controlador;
    }

    @Override
    public Processo getProcessoCameraStatus() {
        // Restores the process from the area's camera status when none is selected and clears its
        // camera marker, so a later call won't restore it again.
        if(getProcesso() == null){
            setProcesso(getAreaFuncionalidade().getProcessoCameraStatus());
        }
        if(getProcesso() != null) {
            getProcesso().deleteCameraStatus();
        }
        return getProcesso();
    }

    @Override
    public Atividade getAtividadeCameraStatus() {
        // Restores the activity saved on the area for the camera flow when none is current, then
        // deletes the saved marker on it.
        if(getAtividade() == null){
            setAtividade(getAreaFuncionalidade().getAtividadeCameraStatus());
        }
        if(getAtividade() != null) {
            getAtividade().deleteCameraStatus();
        }
        return getAtividade();
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterioCameraStatus() {
        // Same pattern for the questionnaire criterion, going through the presenter's own getter
        // and setter.
        if(getQuestionarioCriterio() == null){
            setQuestionarioCriterio(getAreaFuncionalidade().getQuestionarioCriterioCameraStatus());
        }
        if(getQuestionarioCriterio() != null) {
            getQuestionarioCriterio().deleteCameraStatus();
        }
        return getQuestionarioCriterio();
    }

    /**
     * Preconditions: a form must already be selected (getFormulario() non-null) and a login set.
     * Because the dialog neither cancels nor auto-dismisses, it closes only from the arc view, the
     * save card or the adapter's refresh callback.
     */
    @Override
    public void dialogQuestionario(KeyValuePair<Atividade, List<Formulario>> paObject, Processo paProcesso) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.cancelable(false);
        builder.autoDismiss(false);
        // The custom view is inflated when the builder builds the dialog, so the findViewById
        // calls below must come after build().
        setMaterialDialog(builder.customView(R.layout.dialog_controle_operacional_processo
                , EnumTrueFalse.FALSE.isValue()).build());
        getMaterialDialog().setCancelable(false);
        getMaterialDialog().setCanceledOnTouchOutside(false);
        // Every view is looked up inside the dialog's custom layout; a missing id returns null and
        // fails when the view is configured below.
        SearchView searchView = (SearchView) getMaterialDialog().findViewById(R.id.app_base_default_layout_search_view);
        RecyclerView recyclerView = (RecyclerView) getMaterialDialog().findViewById(R.id.dialog_controle_operacional_processo_recycler_view);
        CardView cardView = (CardView) getMaterialDialog().findViewById(R.id.dialog_controle_operacional_processo_card_view);
        AppCompatTextView appCompatTextView = (AppCompatTextView) getMaterialDialog().findViewById(R.id.dialog_controle_operacional_processo_app_compat_text_view_titulo);
        AppCompatImageView appCompatImageView = (AppCompatImageView) getMaterialDialog().findViewById(R.id.dialog_controle_operacional_processo_app_compat_image_view_icon);
        ArcView arcView = (ArcView) getMaterialDialog().findViewById(R.id.app_bar_default_arc_view);
        AnimatedTextView toolbar = (AnimatedTextView) getMaterialDialog().findViewById(R.id.app_bar_default_toolbar_title);
        RelativeLayout relativeLayoutSearch = (RelativeLayout) getMaterialDialog().findViewById(R.id.activity_default_search_status_rl_for);
        ImageView imageViewStatus = (ImageView) getMaterialDialog().findViewById(R.id.activity_default_search_status_for);
        TextView textViewStatus = (TextView) getMaterialDialog().findViewById(R.id.activity_default_search_status_txt_for);
        TextView textViewLegendStatus = (TextView) getMaterialDialog().findViewById(R.id.activity_default_search_status_legend_for);

        toolbar.setText(paObject.getKey().getNome());
        // The save card takes the login's primary color, so a null login fails here.
        cardView.setCardBackgroundColor(getLogin().primary());
        appCompatTextView.setText("Gravar");
        appCompatImageView.setImageResource(R.drawable.ic_save_white_24dp);
        imageViewStatus.setImageResource(R.drawable.ic_info_green_24dp);
        textViewLegendStatus.setText("Info");
        // RecyclerView.GONE is the View.GONE constant inherited by RecyclerView; only the status
        // text is hidden, the icon and legend stay visible.
        textViewStatus.setVisibility(RecyclerView.GONE);
        // Replaces the current process with the argument, which may be null.
        setProcesso(paProcesso);
        setAtividade(paObject.getKey());
        // A new questionnaire adapter is created on every opening for the chosen form's
        // questionnaires. It is registered on the presenter so getAdapterQuestionario() and the
        // search filter use this instance.
        getProcessoPresenter().setAdapterProcessoAtividadeQuestionario(new RecyclerViewAdapterProcessoAtividadeQuestionario(
                getProcessoPresenter(), getFormulario().getQuestionario()));
        // The listener subclass mostly forwards to this presenter, so the adapter reads the shared
        // selection instead of copies.
        getAdapterQuestionario().setOnSelectionProcessoQuestionario(new ProcessoPresenterImplListeners(ProcessoPresenterImpl.this) {
            // Redraws the activity list and its dialog, then runs the same completion check as the
            // save card, closing the questionnaire dialog only when status() reports
            // PREENCHIMENTO_COMPLETO.
            public void refresh(int size) {
                if(getRecyclerViewAdapterAtividade() != null) {
                    if (getRecyclerViewAdapterAtividade().getMaterialDialog() != null) {
                        getRecyclerViewAdapterAtividade().getMaterialDialog().notifyItemsChanged();
                    }
                    getRecyclerViewAdapterAtividade().notifyDataSetChanged();
                }
                // The process is taken from the controller, which getControlador() may have just
                // created, not from the process field.
                Processo processo = getControlador().getProcesso();
                if (status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    // Only when every activity of the process is done are both status fields set
                    // to finalized. The process is then saved and re-read, and the activity is
                    // told to switch to the finalized status, send and reload.
                    if (processo.getAtividadesConcluidas()) {
                        processo.setStatus(EnumStatusEnvioProcessoAtividade.FINALIZADO.getType());
                        processo.setIdStatusProcesso(EnumStatusProcesso.FINALIZADO.getType());
                        processo.update();
                        processo.refresh();
                        getProcessoActivity().setEnumStatusProcesso(EnumStatusProcesso.FINALIZADO);
                        getProcessoActivity().sendFirst();
                        getProcessoActivity().reload();
                    }
                    // Closes the dialog held in the field; if another questionnaire dialog was
                    // built since, that newer one is closed.
                    materialDialog.dismiss();
                } else {
                    toast("Há questionários obrigatorios!", TastyToast.WARNING);
                }
            }

            public void message(String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            public Atividade getAtividade() {
                return getProcessoPresenter().getAtividade();
            }

            public QuestionarioCriterio getQuestionarioCriterio() {
                return getProcessoPresenter().getQuestionarioCriterio();
            }

            public void setQuestionarioCriterio(QuestionarioCriterio paObject) {
                getProcessoPresenter().setQuestionarioCriterio(paObject);
            }

            public Processo getProcesso() {
                return getProcessoPresenter().getProcesso();
            }

            public Questionario getQuestionario() {
                return null;
            }

            public void setQuestionario(Questionario paObject) {

            }

            public String getRespostaNULL() {
                return getProcessoPresenter().getRespostaNULL();
            }

            public Double getDoubleResposta() {
                return getProcessoPresenter().getDoubleResposta();
            }

            public GoogleApiHelper getGoogleApiHelper() {
                return getProcessoPresenter().getGoogleApiHelper();
            }

            public SavePhotoPresenter getSavePhotoPresenter() {
                return getProcessoPresenter().getSavePhotoPresenter();
            }

            public CameraPresenter getCameraPresenter() {
                return getProcessoPresenter().getCameraPresenter();
            }

            // Refresh without a size argument only redraws the activity list and its dialog and
            // skips the completion check.
            public void refresh() {
                if(getRecyclerViewAdapterAtividade() != null) {
                    if (getRecyclerViewAdapterAtividade().getMaterialDialog() != null) {
                        getRecyclerViewAdapterAtividade().getMaterialDialog().notifyItemsChanged();
                    }
                    getRecyclerViewAdapterAtividade().notifyDataSetChanged();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(getAdapterQuestionario());
        recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        // Padding of 1dp on the left, top and right, and 10dp at the bottom, converted to pixels
        // by UtilPresenter.
        recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

        searchView.setVisibility(RecyclerView.VISIBLE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the questionnaire list shown in this dialog, not the process list on the
                // screen.
                getAdapterQuestionario().getFilter().filter(newText);
                return false;
            }
        });

        // The dialog is carried as the view tag so the click handler closes exactly the dialog it
        // belongs to.
        arcView.setTag(getMaterialDialog());
        arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
                // After closing, runs code 419 with the area and EM_ANDAMENTO, the same call tab()
                // makes when that status tab is chosen.
                getProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                        , 419
                        , getAreaFuncionalidade()
                        , EnumStatusProcesso.EM_ANDAMENTO);
            }
        });

        cardView.setTag(getMaterialDialog());
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                Processo processo = getControlador().getProcesso();
                // Save succeeds only on PREENCHIMENTO_COMPLETO. Incomplete or empty input only
                // raises a warning and the dialog stays open.
                if (status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    if(getRecyclerViewAdapterAtividade() != null) {
                        if (getRecyclerViewAdapterAtividade().getMaterialDialog() != null) {
                            getRecyclerViewAdapterAtividade().getMaterialDialog().notifyItemsChanged();
                        }
                        getRecyclerViewAdapterAtividade().notifyDataSetChanged();
                    }
                    // Same finalize sequence as refresh(int): update, refresh from storage, set
                    // the activity status, send, reload.
                    if (processo.getAtividadesConcluidas()) {
                        processo.setStatus(EnumStatusEnvioProcessoAtividade.FINALIZADO.getType());
                        processo.setIdStatusProcesso(EnumStatusProcesso.FINALIZADO.getType());
                        processo.update();
                        processo.refresh();
                        getProcessoActivity().setEnumStatusProcesso(EnumStatusProcesso.FINALIZADO);
                        getProcessoActivity().sendFirst();
                        getProcessoActivity().reload();
                    }
                    dialog.dismiss();
                } else {
                    toast("Há questionários obrigatorios!", TastyToast.WARNING);
                }
            }
        });

        relativeLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a shorter legend with only the info and magnifier entries.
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
    public ProcessoPresenter getProcessoPresenter() {
        // Returns this instance, which the anonymous classes and the listener subclass use to
        // reach the shared state.
        return this;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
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
    public RecyclerViewAdapterProcessoAtividadeQuestionario getAdapterQuestionario() {
        return recyclerViewAdapterProcessoAtividadeQuestionario;
    }

    /**
     * Counts mandatory questionnaires and the distinct ones among them that have an answer.
     * Example: A and B mandatory, C optional, answers for A twice and for C gives 2 mandatory and
     * 1 answered, so PREENCHIMENTO_INCOMPLETO.
     */
    @Override
    public EnumStatusExecucao status() {
        EnumStatusExecucao enumStatusExecucao;
        List<Boolean> listaObrigatorios = new ArrayList<>();
        List<Integer> listaPreenchido = new ArrayList<>();


        // Depends on the current activity and form; both must be set, or the calls fail with a
        // null reference.
        List<ProcessoAtividadeQuestionario> listaProcessoAtividadeQuestionario = getProcessoAtividadeQuestionarioList();
        List<Questionario> listaQuestionario = getFormulario().getQuestionario();

        // With no recorded answers the loop is skipped, so both counts stay zero even if mandatory
        // questionnaires exist.
        if (!listaProcessoAtividadeQuestionario.isEmpty()) {
            for (Questionario questionario : listaQuestionario) {
                if (questionario.getObrigatorio()) {
                    listaObrigatorios.add(questionario.getObrigatorio());
                    for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : listaProcessoAtividadeQuestionario) {
                        if (questionario.getIdCodigo().equals(processoAtividadeQuestionario.getIdQuestionario())) {
                            // Deduplicates by id so several answers to one questionnaire count
                            // once, keeping the answered count at or below the mandatory count.
                            if (!listaPreenchido.contains(questionario.getIdCodigo())) {
                                listaPreenchido.add(questionario.getIdCodigo());
                            }
                        }
                    }
                }
            }
        }
        // Both zero covers no answers at all and also a form with no mandatory questionnaires;
        // both give NAO_PREENCHIMENTO, which the save paths treat as not complete.
        if (listaObrigatorios.size() == 0 && listaPreenchido.size() == 0) {
            enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else if (listaObrigatorios.size() == listaPreenchido.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (listaPreenchido.size() < listaObrigatorios.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
        } else {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        }
        return enumStatusExecucao;
    }

    @Override
    public List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList() {
        // Answers for the current activity filtered by area, form and controller. Calling
        // getControlador() here can insert a new controller.
        return getAtividade().getProcessoAtividadeQuestionario(getAreaFuncionalidade(), getFormulario(), getControlador());
    }

    @Override
    public RecyclerViewAdapterAtividade getRecyclerViewAdapterAtividade() {
        return recyclerViewAdapterAtividade;
    }

    @Override
    public ProcessoActivity getProcessoActivity() {
        return processoActivity;
    }

    @Override
    public void dialogInfo(String string, boolean isFinish) {
        // The flag travels as the dialog tag. With isFinish true, pressing Ok also finishes the
        // host activity after closing the alert.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.tag(isFinish);
        builder.content(string);
        builder.cancelable(false);
        // Auto-dismiss is off, so the positive callback has to close the alert itself.
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog paDialog, @NonNull DialogAction paActivity) {
                Boolean isFinish = (Boolean) paDialog.getTag();
                paDialog.dismiss();
                if(isFinish){
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void setClass(ProcessoActivity context) {
        this.processoActivity = context;
    }

    @Override
    public void setAtividade(Atividade object) {
        this.atividade = object;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public void setAdapterProcessoAtividadeQuestionario(RecyclerViewAdapterProcessoAtividadeQuestionario adapterProcessoAtividadeQuestionario) {
        this.recyclerViewAdapterProcessoAtividadeQuestionario = adapterProcessoAtividadeQuestionario;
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
    public void setLoadObjectPresenter(LoadObjectPresenter presenterLoadObject) {
        this.loadObjectPresenter = presenterLoadObject;
    }

    @Override
    public void dialogGridPhoto(List<AtividadeImagem> paObject) {
        // The adapter gets its own copy of the list, while the dialog tag keeps the original list
        // used for the photo limit check.
        RecyclerViewAdapterGridViewPhotoObject gridViewPhoto
                = new RecyclerViewAdapterGridViewPhotoObject(getContext(), new ArrayList<>(paObject), getPresenterUtil());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.tag(paObject);
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral button acts as the add-photo button: its "." label is drawn in white and a
        // camera icon is set on it after show().
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        builder.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog paDialog, @NonNull DialogAction paActivity) {
                paDialog.dismiss();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog paDialog, @NonNull DialogAction paActivity) {
                List<AtividadeImagem> listAtividadeImagem = (List<AtividadeImagem>) paDialog.getTag();
                // When the per-option image rule is active, a new photo is allowed only below its
                // maximum. With a maximum of 3, two photos open the camera and three show the
                // warning. An inactive rule always opens the camera.
                Regra regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                if(regra.getAtivo()){
                    if(listAtividadeImagem.size() < regra.getMaximo()){
                        getCameraPresenter().permissionCamera();
                    }else{
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                    }
                }else{
                    getCameraPresenter().permissionCamera();
                }
                // The dialog closes whether the camera opened or the limit was reached.
                paDialog.dismiss();
            }
        });
        // Auto-dismiss is off, so each button callback dismisses explicitly.
        builder.autoDismiss(false);
        MaterialDialog dialog = builder.show();
        // The button is only available after show(); the icon goes on the left and getDrawable()'s
        // null leaves the other sides empty.
        MDButton button = dialog.getActionButton(DialogAction.NEUTRAL);
        button.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp)
                , getDrawable(), getDrawable(), getDrawable());
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoObject.OnItemSelection() {
            @Override
            public void onSelection(Object paObject) {
                // Tapping a photo deletes its stored row, either an evaluation image or an
                // activity image, and then closes the dialog instead of updating the grid.
                if (paObject instanceof AvaliacaoImagem) {
                    AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) paObject;
                    avaliacaoImagem.delete();
                } else if (paObject instanceof AtividadeImagem) {
                    AtividadeImagem atividadeImagem = (AtividadeImagem) paObject;
                    atividadeImagem.delete();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void tab(RecyclerView recyclerView) {
        // Two filter tabs, in progress and finalized, in that order.
        List<EnumStatusProcesso> list = new ArrayList<>();
        list.add(EnumStatusProcesso.EM_ANDAMENTO);
        list.add(EnumStatusProcesso.FINALIZADO);
        setRecyclerViewAdapterProcessoTabFiltro(new RecyclerViewAdapterProcessoTabFiltro(list));
        getRecyclerViewAdapterProcessoTabFiltro().setOnItemSelection(new RecyclerViewAdapterProcessoTabFiltro.OnItemSelection() {
            @Override
            public void onClickActionCard(EnumStatusProcesso paStatus) {
                // Stores the chosen status on the activity first, then reloads through task code
                // 419 with the area and that status.
                getProcessoActivity().setEnumStatusProcesso(paStatus);
                getProcessoActivity().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                        , 419
                        , getAreaFuncionalidade()
                        , paStatus);
            }
        });
        recyclerView.setHasFixedSize(true);
        // A staggered grid with one horizontal row gives a single, horizontally scrolling strip of
        // tabs.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(getRecyclerViewAdapterProcessoTabFiltro());
    }

    @Override
    public RecyclerViewAdapterProcessoTabFiltro getRecyclerViewAdapterProcessoTabFiltro() {
        return recyclerViewAdapterProcessoTabFiltro;
    }

    @Override
    public void setRecyclerViewAdapterProcessoTabFiltro(RecyclerViewAdapterProcessoTabFiltro recyclerViewAdapterProcessoTabFiltro) {
        this.recyclerViewAdapterProcessoTabFiltro = recyclerViewAdapterProcessoTabFiltro;
    }

    @Override
    public void dialogModoOffline(String title, String message) {
        // Plain warning dialog; auto-dismiss is left at the builder's default, so Ok closes it
        // without a callback.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.icon(getPresenterUtil().getDrawable(R.drawable.ic_warning_80dp));
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void setRecyclerViewAdapterAtividade(RecyclerViewAdapterAtividade adapterAtividade) {
        this.recyclerViewAdapterAtividade = adapterAtividade;
    }

    @Override
    public Processo getProcesso() {
        return processo;
    }

    @Override
    public Controlador getControlador() {
        // With a current process the cached controller is replaced by that process's lookup, which
        // may be null. Without a process the cached value is kept.
        controlador = getProcesso() != null ? getProcesso().getControladorPorCodigo() : controlador;
        // When nothing is found, a new inactive controller is created with a fresh GUID and the
        // area's type and inserted, so callers always receive a non-null controller.
        if(controlador == null){
            controlador = new Controlador();
            controlador.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            controlador.setGUID(getPresenterUtil().getGUID());
            controlador.setAtivo(false);
            controlador.insert();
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

}
