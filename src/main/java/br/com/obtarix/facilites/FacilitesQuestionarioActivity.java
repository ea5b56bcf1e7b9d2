/*
 * Answers and sends the questionnaire of one facilities service. onCreate runs init, load and task
 * in order. init adjusts the inherited search screen and routes the action card and status info to
 * onClick; load creates the presenters later steps use; task lists the form's questions in
 * ascending order. The adapter calls back through onAnswerFacilities. Typed and criterion answers
 * go to salvar, while a photo runs camera, FacilitesTask 14, then 49, with its question held in
 * the questionario field meanwhile. Area, form and service come from intent extras through lazy
 * getters. Sending runs EnvioTask 276 then 278, keeping the 276 outcome in envio.
 */
package br.com.obtarix.facilites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoFacilities;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionario;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.facilites.model.FacilitesTask;
import br.com.obtarix.facilites.presenter.FacilitesQuestionariosPresenter;
import br.com.obtarix.facilites.view.RecyclerViewAdapterFacilitesQuestionario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Questionnaire of one facilities service: the questions of the form chosen for an area, answered
 * against the service's Controlador (AvaliacaoFacilities and its AvaliacaoFacilitiesQuestionario
 * rows; photos as AvaliacaoFacilitiesQuestionarioImagem). "Enviar" finishes the evaluation and sends
 * it (EnvioTask 276, then its photos, 278).
 */
public class FacilitesQuestionarioActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>,
        View.OnClickListener, FacilitesQuestionariosPresenter {

    private UtilPresenter utilPresenter;
    private LoadObjectPresenter loadObjectPresenter;
    private CameraPresenter cameraPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    private RecyclerViewAdapterFacilitesQuestionario adapter;
    private List<Questionario> questionarios = new ArrayList<>();
    /**
     * This is the question a photo belongs to. foto sets it before the camera opens, step 14 reads
     * it when filling the photo saver, and openQR also uses it.
     */
    private Questionario questionario;
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private LocalFacilities localFacilities;
    private Controlador controlador;
    /**
     * This holds the outcome of EnvioTask 276 until step 278 completes, so its message can be
     * shown in the closing dialog.
     */
    private TreatmentObtarix envio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        getSearchView();
        getSearchViewLL();
        getRecyclerView();
        getFloatingActionLayoutLL().setVisibility(View.GONE);
        getFloatingActionLayout().setVisibility(View.GONE);
        getFilterMenuLayout().setVisibility(View.GONE);
        getPullToRefreshView().setEnabled(false);
        getCarviewAction().setOnClickListener(this);
        getCarviewAction().setCardBackgroundColor(getLogin().primary());
        getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        getStatusTxtFor().setVisibility(View.GONE);
        getStatusLegendFor().setText("Info");
        getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        utilPresenter = new UtilPresenterImpl(getContext(), getActivity());
        loadObjectPresenter = new LoadObjectPresenterImpl();
        cameraPresenter = new CameraPresenterImpl(getContext(), getActivity());
        savePhotoPresenter = new SavePhotoPresenterImpl();
        // The form extra has to be present, because its name becomes the title and task reads its
        // questions.
        toolbar(getFormulario().getNome());
    }

    @Override
    public void task() {
        // Every call replaces the list with the form's questions in ascending order, and a new
        // adapter is built over it.
        questionarios = getFormulario().getQuestionariosOrderAsc();
        getLinearVisible();
        getTextViewEmpty().setVisibility(View.GONE);
        getImageViewEmpty().setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.VISIBLE);
        getCarviewAction().setVisibility(View.VISIBLE);
        getTextViewCardViewNome().setVisibility(View.VISIBLE);
        getTextViewCardViewNome().setText(utilPresenter.insertImageInText(true, " Enviar ", R.drawable.ic_send_white_24dp));
        getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        adapter = new RecyclerViewAdapterFacilitesQuestionario(this, questionarios);
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(adapter);
        getCircleProgressView().setVisibility(View.GONE);
    }

    /**
     * Complete when every mandatory question has a stored answer (a criterion, a non-empty text or
     * a photo).
     */
    @SuppressWarnings("unchecked")
    private boolean completo() {
        for (Questionario q : questionarios) {
            // A question whose mandatory flag is null is treated as optional.
            if (q.getObrigatorio() == null || !q.getObrigatorio()) continue;
            // A stored photo is enough to answer the question. Otherwise any stored answer with a
            // criterion or non-blank text counts, so an answer of "  " alone leaves the question
            // unanswered.
            boolean respondido = !q.getRespostaFacilitiesImagem(getAreaFuncionalidade(), getFormulario(), getLocalFacilities(), getControlador()).isEmpty();
            for (AvaliacaoFacilitiesQuestionario resposta : (List<AvaliacaoFacilitiesQuestionario>) q.getAvaliacaoFacilities(getAreaFuncionalidade(), getFormulario(), getLocalFacilities(), getControlador())) {
                if (resposta.getIdCriterio() != null || (resposta.getResposta() != null && !resposta.getResposta().trim().isEmpty())) {
                    respondido = true;
                }
            }
            // The first unanswered mandatory question ends the check. A form with no questions, or
            // with none mandatory, counts as complete.
            if (!respondido) return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_layout_card_view:
                // An incomplete form only shows the alert; nothing is stored or sent.
                if (!completo()) {
                    dialog("Preenchimento incompleto!", "Existem campo(s) obrigatório(s) não preenchido(s).", false);
                    break;
                }
                // The evaluation and its service are closed; the sender takes every FINALIZADO one.
                AvaliacaoFacilities avaliacaoFacilities = getAreaFuncionalidade().getAvaliacaoFacilites(getLocalFacilities(), getControlador());
                // The completion time is stamped with utilPresenter's date-time format.
                avaliacaoFacilities.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoFacilities.setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
                avaliacaoFacilities.update();
                // Each photo of the evaluation is marked FINALIZADO with it, with one update per
                // photo.
                for (AvaliacaoFacilitiesQuestionarioImagem imagem : avaliacaoFacilities.getAvaliacaoFacilitiesQuestionarioImagemList()) {
                    imagem.setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
                    imagem.update();
                }
                getControlador().setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
                getControlador().update();
                // The action card is disabled so a second tap cannot start another send while the
                // tasks run; nothing here enables it again, because every path after step 278
                // finishes the activity.
                getCarviewAction().setEnabled(false);
                new EnvioTask(notifier()).execute(276);
                break;
            case R.id.activity_pesquisa_search_status_rl_for:
                // The status info area shows the INFO and LUPA legend items.
                getPresenterUtil().addLegenda(br.com.obtarix.util.enums.EnumItemLegenda.INFO_LEGENDA, br.com.obtarix.util.enums.EnumItemLegenda.LUPA);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, or any other request code, is ignored. The intent data goes with the
        // camera presenter to FacilitesTask step 14.
        if (resultCode == RESULT_OK && requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
            new FacilitesTask(notifier()).execute(14, cameraPresenter, data);
        }
    }

    private ProgressBarAsyncNotifier<Object> notifier() {
        // Each task run gets a new notifier, with cancel turned off.
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Enviando dados...");
        notifier.setCancelable(false);
        return notifier;
    }

    @Override
    public void taskStarting() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>) result;
        // Item 0 is the step code the task was run with, and item 1 is that step's
        // TreatmentObtarix outcome.
        switch ((Integer) resultTask.get(0)) {
            case 14:
                TreatmentObtarix camera = (TreatmentObtarix) resultTask.get(1);
                // getIsReturn false means success, and in that case the object holds the photo
                // bytes.
                if (!camera.getIsReturn()) {
                    // The photo saver is filled in full before step 49: the service context from
                    // the lazy getters, the question picked in foto, and no criterion.
                    savePhotoPresenter.setUtilPresenter(utilPresenter);
                    savePhotoPresenter.setLoadObjectPresenter(loadObjectPresenter);
                    savePhotoPresenter.setAreaFuncionalidade(getAreaFuncionalidade());
                    savePhotoPresenter.setFormulario(getFormulario());
                    savePhotoPresenter.setLocalFacilities(getLocalFacilities());
                    savePhotoPresenter.setControlador(getControlador());
                    savePhotoPresenter.setQuestionario(questionario);
                    savePhotoPresenter.setQuestionarioCriterio(null);
                    savePhotoPresenter.setbytes((byte[]) camera.getObject());
                    new FacilitesTask(notifier()).execute(49, savePhotoPresenter);
                } else {
                    TastyToast.makeText(getContext(), camera.getMensagem(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                break;
            case 49:
                TreatmentObtarix foto = (TreatmentObtarix) resultTask.get(1);
                if (foto.getIsReturn()) {
                    TastyToast.makeText(getContext(), foto.getMensagem(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
                }
                // The list is refreshed on error as well, so it always shows what is stored.
                adapter.notifyDataSetChanged();
                break;
            case 276:
                envio = (TreatmentObtarix) resultTask.get(1);
                // The photo step 278 starts whatever the 276 outcome was.
                new EnvioTask(notifier()).execute(278);
                break;
            case 278:
                // The service stays FINALIZADO when it could not be sent; it is sent again later.
                if (!envio.getIsReturn()) {
                    // The message comes from the 276 outcome, because the result of step 278
                    // itself is not read. Both dialogs finish the activity with RESULT_OK.
                    dialog("Facilities", envio.getMensagem(), true);
                } else {
                    dialog("Alerta!", "O serviço foi finalizado, mas não pôde ser enviado. " + envio.getMensagem(), true);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    public void dialog(String title, String message, final boolean isFinish) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText("Ok")
                .dismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface dialog) {
                        if (isFinish) {
                            // RESULT_OK with an empty intent is set just before finishing, and the
                            // area list rebuilds on the return.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    /**
     * The service's row as stored (the answers update it), read by the id of the one passed.
     */
    @Override
    public Controlador getControlador() {
        if (controlador == null) {
            Controlador extra = getIntent().getParcelableExtra(EnumKeyExtra.CONTROLADOR.getValues());
            // Only the id of the extra is used. The status changes made in onClick go to this
            // loaded instance.
            controlador = ObtarixApplication.getDaoSession().getControladorDao().load(extra.getId());
        }
        return controlador;
    }

    /**
     * The area of the service: the one whose code the Controlador holds.
     */
    @Override
    @SuppressWarnings("unchecked")
    public LocalFacilities getLocalFacilities() {
        if (localFacilities == null) {
            for (LocalFacilities local : (List<LocalFacilities>) getAreaFuncionalidade().getLocalFacilities()) {
                // Codes are compared as text with what the area list stored; for example, area 12
                // matches "12". If several match, the last one wins. With no match the field stays
                // null, and the search runs again on the next call.
                if (local.getIdCodigo().toString().equals(getControlador().getCodigo())) {
                    localFacilities = local;
                }
            }
        }
        return localFacilities;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    private void salvar(Questionario questionario, String resposta, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoFacilitiesQuestionario(utilPresenter, loadObjectPresenter,
                getAreaFuncionalidade(), getFormulario(), getLocalFacilities(), null, resposta, null, getControlador(), questionarioCriterio);
        // Text answers pass a null criterion and criterion answers pass null text. An error only
        // shows a toast; refreshing the list is left to the caller.
        if (treatmentObtarix.getIsReturn()) {
            TastyToast.makeText(getContext(), treatmentObtarix.getMensagem(), TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /** A typed answer for the question. */
    private void input(final Questionario questionario, String resposta, int inputType) {
        new MaterialDialog.Builder(this)
                .title(questionario.getNome())
                .inputType(inputType)
                .input(questionario.getDescricao(), resposta, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        salvar(questionario, input.toString(), null);
                        // The adapter is refreshed after each save so the row shows the new
                        // answer.
                        adapter.notifyDataSetChanged();
                    }
                })
                .positiveText("Ok")
                .show();
    }

    @Override
    public OnAnswerFacilities onAnswerFacilities() {
        return new OnAnswerFacilities() {
            @Override
            public void padrao(final Questionario questionario) {
                // The tapped position picks the criterion at the same index, so getCriteriosName
                // must list names in the order of getQuestionarioCriterios; for example, position
                // 0 saves the first criterion.
                final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                new MaterialDialog.Builder(getActivity())
                        .title(questionario.getNome())
                        .items(questionario.getCriteriosName())
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                salvar(questionario, null, criterios.get(position));
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .show();
            }

            @Override
            public void texto(Questionario questionario, String resposta) {
                input(questionario, resposta, InputType.TYPE_CLASS_TEXT);
            }

            @Override
            public void multiplaEscolha(Questionario questionario) {
                // Multiple choice uses the same single-pick criterion dialog.
                padrao(questionario);
            }

            @Override
            public void numerico(Questionario questionario, String resposta) {
                input(questionario, resposta, InputType.TYPE_CLASS_NUMBER);
            }

            @Override
            public void foto(Questionario questionario) {
                setQuestionario(questionario);
                // The camera result comes back in onActivityResult with the ABRIR_CAMERA code.
                cameraPresenter.startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }

            @Override
            public void data(Questionario questionario, String resposta) {
                // Dates use the date-time input class, while mask and geolocation answers use
                // plain text input.
                input(questionario, resposta, InputType.TYPE_CLASS_DATETIME);
            }

            @Override
            public void mask(Questionario questionario, String resposta) {
                input(questionario, resposta, InputType.TYPE_CLASS_TEXT);
            }

            @Override
            public void geolocalizacao(Questionario questionario, String resposta) {
                input(questionario, resposta, InputType.TYPE_CLASS_TEXT);
            }

            @Override
            public void openQR() {
                // This uses the question last set through setQuestionario, with no prefill.
                input(questionario, null, InputType.TYPE_CLASS_TEXT);
            }

            @Override
            public void resposta(Questionario questionario, String resposta) {
                // resposta, smille and simOuNao save directly and do not refresh the adapter.
                salvar(questionario, resposta, null);
            }

            @Override
            public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                salvar(questionario, null, questionarioCriterio);
            }

            @Override
            public void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                salvar(questionario, null, questionarioCriterio);
            }
        };
    }
}
