/*
 * Drives the questionnaire screen of one scheduled facilities task. adapter builds a fresh
 * question-list adapter on each call and attaches the answer handlers from onItemSelection. Each
 * handler writes into the task's answer record, which getRespostaFacilitiesCronogramaTarefa finds
 * or inserts the first time it is needed and then keeps. Photo, video and voice answers only
 * record the current question in a field before the recorder starts, so the result can later be
 * tied to it. status compares the stored answers with the mandatory questions of the last list
 * passed to adapter.
 */
package br.com.obtarix.cronograma.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.cronograma.view.CronogramaQuestionarioActivity;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterCronogramaQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.VideoPresenter;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;
import br.com.obtarix.util.view.voice.presenter.VozPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Questionnaire of one scheduled facilities task. The answer row (RespostaFacilitiesCronogramaTarefa)
 * is the task's INICIADO row, created when the task is started from the QR reading.
 */
public class CronogramaQuestionarioPresenterImpl implements CronogramaQuestionarioPresenter {

    private Context context;
    private Activity activity;
    private CronogramaQuestionarioActivity cronogramaQuestionarioActivity;
    private UtilPresenter utilPresenter;
    private GoogleApiHelper googleApiHelper;
    private SavePhotoPresenter savePhotoPresenter;
    private CameraPresenter cameraPresenter;
    private VideoPresenter videoPresenter;
    private VozPresenter vozPresenter;
    private UsuarioLogado usuarioLogado;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private RecyclerViewAdapterCronogramaQuestionario adapter;
    /**
     * The last list passed to adapter, which status checks. It starts empty, so status works
     * before any load.
     */
    private List<Questionario> questionarios = new ArrayList<>();
    /**
     * The question the last photo, video or voice capture was started for, returned by both
     * getQuestionario and getCameraStatus.
     */
    private Questionario questionario;
    /**
     * Cached answer record of the task; once set, later calls reuse it without another lookup.
     */
    private RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa;
    private AreaFuncionalidade areaFuncionalidade;

    public CronogramaQuestionarioPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void setClass(CronogramaQuestionarioActivity activity) {
        this.cronogramaQuestionarioActivity = activity;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return savePhotoPresenter;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override
    public void setVideoPresenter(VideoPresenter videoPresenter) {
        this.videoPresenter = videoPresenter;
    }

    @Override
    public VideoPresenter getVideoPresenter() {
        return videoPresenter;
    }

    @Override
    public void setVozPresenter(VozPresenter vozPresenter) {
        this.vozPresenter = vozPresenter;
    }

    @Override
    public VozPresenter getVozPresenter() {
        return vozPresenter;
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
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void adapter(List<Questionario> questionarios) {
        // Kept for status before the adapter is built or rebuilt.
        this.questionarios = questionarios;
        // Both branches build a new adapter with fresh handlers; only the first call also sets
        // fixed size and the layout manager, which the RecyclerView then keeps.
        if (adapter == null) {
            adapter = new RecyclerViewAdapterCronogramaQuestionario(this, questionarios);
            adapter.setOnItemSelection(onItemSelection());
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new RecyclerViewAdapterCronogramaQuestionario(this, questionarios);
            adapter.setOnItemSelection(onItemSelection());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The answers of the rows: each is stored on the task's answer row (criterion, typed text,
     * chosen users) or, for photo, video and voice, recorded first and stored by the screen's task
     * chain.
     */
    private RecyclerViewAdapterCronogramaQuestionario.OnItemSelection onItemSelection() {
        return new RecyclerViewAdapterCronogramaQuestionario.OnItemSelection() {
            @Override
            public void onPadrao(final Questionario questionario) {
                // Single choice: the titles follow the criteria order, so the tapped position
                // indexes the same criterion.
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
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Stores the chosen criterion through the same path as any
                                // criterion answer, which also redraws the list.
                                onTextoCriterio(questionario, criterios.get(position));
                            }
                        })
                        .show();
            }

            @Override
            public void onTexto(Questionario questionario, String answer) {
                input(questionario, InputType.TYPE_CLASS_TEXT);
            }

            @Override
            public void onFoto(Questionario questionario) {
                // The question is recorded before the camera opens so the photo, which returns to
                // the screen later, can be matched to it through getCameraStatus.
                setQuestionario(questionario);
                getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }

            @Override
            public void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                // A criterion answer stores the criterion with no text and no third value, then
                // redraws so the row shows the choice.
                getRespostaFacilitiesCronogramaTarefa().setRespostaFacilitiesCronogramaTarefasQuestionario(getPresenterUtil(), questionario, questionarioCriterio, null, null);
                refresh();
            }

            @Override
            public void onMultiplaEscolha(final Questionario questionario) {
                final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                List<String> nomes = new ArrayList<>();
                for (QuestionarioCriterio criterio : criterios) {
                    nomes.add(criterio.getCriterio());
                }
                new MaterialDialog.Builder(activity)
                        .title(questionario.getNome())
                        .items(nomes)
                        .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                for (Integer position : which) {
                                    getRespostaFacilitiesCronogramaTarefa().setRespostaFacilitiesCronogramaTarefasQuestionarioQuestionarioCriterioMultiplaEscolha(getPresenterUtil(), questionario, criterios.get(position));
                                }
                                refresh();
                                // Returning true accepts the selection.
                                return true;
                            }
                        })
                        .positiveText("Ok")
                        .show();
            }

            @Override
            public void onNumerico(Questionario questionario, String answer) {
                input(questionario, InputType.TYPE_CLASS_NUMBER);
            }

            @Override
            public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                // Only the criterion is stored, not the item, just as for a single-choice answer.
                onTextoCriterio(questionario, questionarioCriterio);
            }

            @Override
            public void onSimOuNao(Questionario questionario, Object answer) {
                // A null answer is stored as null text, and any other value goes through toString,
                // e.g. Boolean.TRUE becomes "true".
                resposta(questionario, answer != null ? answer.toString() : null);
            }

            @Override
            public void onData(Questionario questionario, String answer) {
                // Date answers use the date/time keyboard, and the typed text is stored as
                // entered, with no parsing.
                input(questionario, InputType.TYPE_CLASS_DATETIME);
            }

            @Override
            public void onMask(Questionario questionario, String answer) {
                input(questionario, InputType.TYPE_CLASS_TEXT);
            }

            @Override
            public void onGeolocalizacao(Questionario questionario, String answer) {
                LatLng latLng = getGoogleApiHelper().getLatLong();
                // Stored as "latitude,longitude" text, e.g. -23.55 and -46.63 give
                // "-23.55,-46.63".
                resposta(questionario, latLng.latitude + "," + latLng.longitude);
            }

            @Override
            public void onMultiplaEscolhaUsuario(Questionario questionario) {
                // No list of users to choose from is kept on the device for the schedule.
            }

            @Override
            public void onVoiceRecord(Questionario questionario) {
                setQuestionario(questionario);
                getVozPresenter().startRecord();
            }

            @Override
            public void onVideoRecord(Questionario questionario) {
                setQuestionario(questionario);
                getVideoPresenter().startRecord();
            }

            @Override
            public void resposta(Questionario questionario, String resposta) {
                // Text answers go in the text slot with no criterion; redrawing is left to the
                // caller.
                getRespostaFacilitiesCronogramaTarefa().setRespostaFacilitiesCronogramaTarefasQuestionario(getPresenterUtil(), questionario, null, resposta, null);
            }

            /** A typed answer; an empty one is not stored. */
            private void input(final Questionario questionario, int inputType) {
                new MaterialDialog.Builder(activity)
                        .title(questionario.getNome())
                        .inputType(inputType)
                        .input(questionario.getDescricao(), questionario.getRespostaFacilitiesCronogramaTarefa(getAreaFuncionalidade(), getRespostaFacilitiesCronogramaTarefa()), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                resposta(questionario, input.toString());
                                refresh();
                            }
                        })
                        .positiveText("Ok")
                        .show();
            }

            private void refresh() {
                // Before the list exists nothing is redrawn.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public RecyclerViewAdapterCronogramaQuestionario getAdapter() {
        return adapter;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public Questionario getCameraStatus() {
        return questionario;
    }

    /**
     * The task's INICIADO answer row; created (with the device data) when there is none yet.
     */
    @Override
    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa() {
        // The lookup or creation runs only when the intent carries a task; without one the method
        // keeps returning null.
        if (respostaFacilitiesCronogramaTarefa == null && getFacilitiesCronogramaTarefas() != null) {
            // An existing record for this task is reused instead of inserting a second one.
            respostaFacilitiesCronogramaTarefa = getAreaFuncionalidade().getRespostaFacilitiesCronogramaTarefaStatus(getFacilitiesCronogramaTarefas());
            if (respostaFacilitiesCronogramaTarefa == null) {
                FacilitiesCronogramaTarefas tarefa = getFacilitiesCronogramaTarefas();
                RespostaFacilitiesCronogramaTarefa nova = new RespostaFacilitiesCronogramaTarefa();
                nova.setAtivo(true);
                // A new GUID is set, and the util presenter's formatted current time stamps
                // inclusion, update and start.
                nova.setGUID(getPresenterUtil().getGUID());
                nova.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                nova.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                nova.setDataInicio(getPresenterUtil().getSimpleDateTimeFormat());
                // Schedule, task and agenda ids and the QR code are copied from the task in the
                // intent.
                nova.setIdFacilitiesCronograma(tarefa.getIdFacilitiesCronograma());
                nova.setIdFacilitiesCronogramaTarefas(tarefa.getIdCodigo());
                nova.setIdFacilitiesCronogramaTarefaAgenda(tarefa.getIdFacilitiesCronogramaTarefaAgenda());
                nova.setQRCode(tarefa.getQRCode());
                // Client, user and company ids stay unset when the intent has no client or no user
                // is logged in.
                if (getCliente() != null) {
                    nova.setIdCliente(getCliente().getIdCodigo());
                }
                if (getUsuarioLogado() != null) {
                    nova.setIdUsuario(getUsuarioLogado().getIdUsuario());
                    nova.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
                }
                // The device name and battery level are recorded along with the start.
                nova.setNomeEquipamento(getPresenterUtil().getNomeEquipamento());
                nova.setBateria(getPresenterUtil().getBatteryManager());
                nova.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                nova.insert();
                nova.setControlador(EnumStatusAvaliacao.INICIADO);
                respostaFacilitiesCronogramaTarefa = nova;
            }
        }
        return respostaFacilitiesCronogramaTarefa;
    }

    @Override
    public FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas() {
        // Read from the intent on every call; getRespostaFacilitiesCronogramaTarefa needs it to be
        // non-null to build a record.
        return activity.getIntent().getParcelableExtra(EnumKeyExtra.FACILITIES_CRONOGRAMA_TAREFAS.getValues());
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // Cached after the first non-null read of the intent extra.
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Cliente getCliente() {
        return activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
    }

    @Override
    public InOut getInOut() {
        return activity.getIntent().getParcelableExtra(EnumKeyExtra.IN_OUT.getValues());
    }

    /**
     * True when the task was just started from the QR reading (the caller's "Iniciar").
     */
    @Override
    public Boolean getNotification() {
        // Defaults to false when the extra is absent.
        return activity.getIntent().getBooleanExtra(EnumKeyExtra.NOTIFICATION.getValues(), false);
    }

    /**
     * A task just started shows its data once.
     */
    @Override
    public void notification() {
        // Nothing is shown when the screen was not opened for a new start or the intent has no
        // task.
        if (getNotification() && getFacilitiesCronogramaTarefas() != null) {
            toast("Tarefa iniciada: " + getFacilitiesCronogramaTarefas().getTarefa(), TastyToast.INFO);
        }
    }

    /**
     * Complete when every mandatory question has an answer in the task's answer row.
     */
    @Override
    public EnumStatusExecucao status() {
        // Ids of the questions that have at least one stored answer; with no answer record this
        // stays empty.
        List<Integer> respondidos = new ArrayList<>();
        RespostaFacilitiesCronogramaTarefa resposta = getRespostaFacilitiesCronogramaTarefa();
        if (resposta != null) {
            resposta.resetRespostaFacilitiesCronogramaTarefasQuestionarioList();
            for (RespostaFacilitiesCronogramaTarefasQuestionario item : resposta.getRespostaFacilitiesCronogramaTarefasQuestionarioList()) {
                respondidos.add(item.getIdQuestionario());
            }
        }
        // A question is mandatory only when getObrigatorio is non-null and true. E.g. mandatory
        // questions 5 and 9 with answers stored only for 5 give NAO_PREENCHIMENTO. An empty list,
        // or one with no mandatory question, gives PREENCHIMENTO_COMPLETO.
        for (Questionario q : questionarios) {
            if (q.getObrigatorio() != null && q.getObrigatorio() && !respondidos.contains(q.getIdCodigo())) {
                return EnumStatusExecucao.NAO_PREENCHIMENTO;
            }
        }
        return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
    }

    @Override
    public Drawable getDrawable() {
        // This screen supplies no drawable.
        return null;
    }

    @Override
    public void legend() {
        dialog("Info", "Responda as perguntas obrigatórias e toque em Enviar para concluir a tarefa.");
    }

    @Override
    public void dialog(String title, String message) {
        new MaterialDialog.Builder(activity).title(title).content(message).positiveText("Ok").show();
    }

    @Override
    public void toast(String message, int type) {
        // Shown for the long Toast duration; type picks the TastyToast style, such as INFO.
        TastyToast.makeText(context, message, Toast.LENGTH_LONG, type).show();
    }

    @Override
    public void dialogFile(List files, EnumTipoIndicador enumTipoIndicador) {
        // Any type other than VIDEO is labelled as audio, and a null list counts as zero files,
        // e.g. three videos give "3 arquivo(s) gravado(s) para a pergunta.".
        String tipo = enumTipoIndicador == EnumTipoIndicador.VIDEO ? "Vídeo(s)" : "Áudio(s)";
        int total = files != null ? files.size() : 0;
        dialog(tipo, total + " arquivo(s) gravado(s) para a pergunta.");
        // The rows are redrawn after the dialog is shown.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dialogGridPhoto(List photos) {
        ArrayList<String> imagens = new ArrayList<>();
        if (photos != null) {
            for (Object photo : photos) {
                // Only ImagemFuncionalidadeIndicador entries with a non-null image are kept. E.g.
                // a photo with an image, a photo with a null image and a plain string give one
                // path.
                if (photo instanceof ImagemFuncionalidadeIndicador && ((ImagemFuncionalidadeIndicador) photo).getImagem() != null) {
                    imagens.add(((ImagemFuncionalidadeIndicador) photo).getImagem());
                }
            }
        }
        // With nothing to show, the preview screen is not opened.
        if (imagens.isEmpty()) {
            toast("Não há fotos para esta pergunta", TastyToast.INFO);
            return;
        }
        Intent intent = new Intent(activity, PreviewImageViewActivity.class);
        intent.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), imagens);
        // The preview opens on the first image.
        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
        activity.startActivity(intent);
    }
}
