/*
 * Shows the questionnaire attached to a scheduled task, lets the user attach photo, video and
 * voice evidence, and submits the answered task. The work runs as a chain of CronogramaTask steps.
 * Each call passes an integer step code first, and taskCompleted switches on that same code to
 * update the screen or start the next step. For example, 344 loads the forms, 372 builds the list,
 * and 346 then 345 submit and close the screen. The presenter created in load holds the shared
 * state (answer record, logged user, task, save-photo presenter), so load must run before task and
 * before any click or activity result is handled.
 */
package br.com.obtarix.cronograma.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.cronograma.model.CronogramaTask;
import br.com.obtarix.cronograma.model.EnumTipoRealizacaoCronogramaTarefa;
import br.com.obtarix.cronograma.presenter.CronogramaQuestionarioPresenter;
import br.com.obtarix.cronograma.presenter.CronogramaQuestionarioPresenterImpl;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.camera.presenter.VideoPresenterImpl;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;
import br.com.obtarix.util.view.player.VideoPlayer;
import br.com.obtarix.util.view.voice.presenter.VozPresenterImpl;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own Context, Activity and async callback target, and as the click listener for
 * both the action card and the status area.
 */
public class CronogramaQuestionarioActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load and used by every other method, so it stays null until load has run.
     */
    private CronogramaQuestionarioPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: init configures the base-class views, load creates the presenter, and
        // task reads the presenter. Running task before load would dereference a null presenter.
        this.init();
        this.load();
        this.task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();

        // This screen has no floating actions, filter menu or pull-to-refresh. The action card
        // registered below is the submit control, and its taps are handled in onClick.
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);

        super.getPullToRefreshView().setEnabled(false);

        super.getCarviewAction().setOnClickListener(this);
        // The submit card takes the logged-in account's primary color as its background.
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // Tapping the status area opens the presenter's legend through onClick.
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        // Each helper presenter gets this activity as both Context and Activity, because
        // getContext and getActivity below both return this.
        presenter = new CronogramaQuestionarioPresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setVideoPresenter(new VideoPresenterImpl(getContext(), getActivity()));
        presenter.setVozPresenter(new VozPresenterImpl(getContext(), getActivity()));
        // The recycler and search views come from the base activity. The list later built in step
        // 372 is shown through presenter.adapter.
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setClass(this);
        // task later passes presenter.getUsuarioLogado() into steps 344 and 372, so the logged
        // user is handed over here first. The return values of the getter calls that follow are
        // discarded.
        presenter.setUsuarioLogado(super.getUsuarioLogado());

        presenter.getRespostaFacilitiesCronogramaTarefa();
        presenter.getCliente();

        presenter.getUsuarioLogado();
        presenter.getFacilitiesCronogramaTarefas();
        presenter.getInOut();

        presenter.getNotification();

        presenter.notification();

        super.toolbar("Questionario");
    }

    @Override
    public void task() {
        // The document card is shown only when the task has a non-empty attachment URL. An empty
        // string hides the card, and the question list below still loads either way.
        if (!presenter.getFacilitiesCronogramaTarefas().getArquivo().isEmpty()) {
            super.getCardViewDefault().setVisibility(View.VISIBLE);
            super.getCardViewDefault().setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.blue_800));

            super.getDefaultAppCompatImageViewAvatar().setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_info_white_24dp));
            super.getDefaultAppCompatImageViewAvatar().getLayoutParams().height = presenter.getPresenterUtil().getDimensionPixelSize(R.dimen.dp_24);
            super.getDefaultAppCompatImageViewAvatar().getLayoutParams().width = presenter.getPresenterUtil().getDimensionPixelSize(R.dimen.dp_24);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(super.getDefaultAppCompatImageViewAvatar().getLayoutParams());
            // setMargins takes pixels, so these margins are 16 px, unlike the 24 dp avatar size
            // set above, which is converted by getDimensionPixelSize.
            layoutParams.setMargins(16, 16, 0, 16);
            super.getDefaultAppCompatImageViewAvatar().setLayoutParams(layoutParams);
            super.getDefaultAppCompatTextViewTitulo().setText("Visualizar Documento");
            super.getDefaultAppCompatTextViewTitulo().setTextColor(presenter.getPresenterUtil().getColor(R.color.white));

            super.getDefaultAppCompatTextViewDescricao().setVisibility(View.GONE);

            super.getCardViewDefault().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = presenter.getFacilitiesCronogramaTarefas().getArquivo();
                    if (url.contains(".pdf") || url.contains("doc") || url.contains("docx") || url.contains("pdf") || url.contains("ppt") || url.contains("pptx") || url.contains("xls") || url.contains("xlsx")) {
                        try {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra(EnumKeyExtra.TOOLBAR.getValues(), "Documento");
                            // Documents are not opened directly. The URL is appended to the Google
                            // Docs viewer address with embedded=true and loaded in
                            // WebViewActivity, together with the task id.
                            intent.putExtra(EnumKeyExtra.STRING.getValues(), "https://docs.google.com/gview?embedded=true&url=" + url);
                            intent.putExtra(EnumKeyExtra.PREVIEW_DOCUMENT.getValues(), true);
                            intent.putExtra(EnumKeyExtra.LONG.getValues(), presenter.getFacilitiesCronogramaTarefas().getId());
                            // Any exception while starting the viewer is swallowed, so a failure
                            // here leaves the screen unchanged without a message.
                            getActivity().startActivityForResult(intent, 347);
                        } catch (Exception ignored) {}
                    } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(url);
                        Intent intent = new Intent(getContext(), PreviewImageViewActivity.class);
                        intent.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), strings);
                        // The image viewer receives a one-item list holding this URL, plus index 0
                        // and the task id.
                        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                        intent.putExtra(EnumKeyExtra.LONG.getValues(), presenter.getFacilitiesCronogramaTarefas().getId());
                        getActivity().startActivityForResult(intent, 348);
                    } else if (url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
                        Intent intent = new Intent(getContext(), VideoPlayer.class);
                        intent.putExtra(EnumKeyExtra.STRING.getValues(), url);
                        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                        intent.putExtra(EnumKeyExtra.LONG.getValues(), presenter.getFacilitiesCronogramaTarefas().getId());
                        getActivity().startActivityForResult(intent, 240);
                    } else {
                        // A URL that matches none of the extension tests gets an alert dialog
                        // instead of a viewer.
                        presenter.dialog("Alerta!", "Mídia não identificada.");
                    }
                }
            });
        } else {
            super.getCardViewDefault().setVisibility(View.GONE);
        }

        // Step 344 receives the area, the logged user and the task. The switch in taskCompleted
        // handles the same code, 344, to decide whether step 372 follows.
        CronogramaTask cronogramaTask = getTask();
        cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 344, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado(), presenter.getFacilitiesCronogramaTarefas());
    }

    /**
     * Returns the presenter built in load, or null if load has not run yet.
     */
    public CronogramaQuestionarioPresenter getPresenter() {
        return presenter;
    }

    //    INICIO IASYNCTASK
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Element 0 is always the Integer step code. The rest depend on the code. Where element 1
        // is a TreatmentObtarix, this class treats getIsReturn() == false as success and true as
        // failure with a message.
        List<Object> resultTask = (List<Object>) result;
        // There is no default branch, so a code not listed here is ignored. An element 0 that is
        // not an Integer fails the cast.
        switch ((Integer) resultTask.get(0)) {
            // Last step of the photo chain (camera result, then 14, then 49, then 96). Element 1
            // is the list shown in the presenter's photo grid dialog.
            case 96:
                presenter.dialogGridPhoto((List) resultTask.get(1));
                break;
            case 49:
                // Step 49 ran the save-photo presenter as configured in case 14. On success, step
                // 96 runs with the same presenter.
                TreatmentObtarix fileUploadQuestionario = (TreatmentObtarix) resultTask.get(1);
                if (!fileUploadQuestionario.getIsReturn()) {
                    // Unlike case 14, this reconfiguration passes presenter.getQuestionario()
                    // instead of getCameraStatus() as the questionnaire for step 96.
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setRespostaFacilitiesCronogramaTarefa(presenter.getRespostaFacilitiesCronogramaTarefa());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());

                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 96, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(fileUploadQuestionario.getMensagem(), TastyToast.ERROR);
                }

                // The adapter is refreshed whether or not the save succeeded. The null check
                // covers the case where step 372 has not yet built a list.
                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().notifyDataSetChanged();
                }

                break;

            case 14:
                // Step 14 read the camera result. On success, the object of element 1 holds the
                // image bytes.
                TreatmentObtarix treatmentObtarixFCam = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixFCam.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarixFCam.getObject();
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setRespostaFacilitiesCronogramaTarefa(presenter.getRespostaFacilitiesCronogramaTarefa());
                    // The save presenter gets the camera status record as its questionnaire and
                    // the raw image bytes, then runs as step 49.
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getCameraStatus());
                    presenter.getSavePhotoPresenter().setbytes(bytes);

                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 49, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(treatmentObtarixFCam.getMensagem(), 6);
                }
                break;

            case 344:
                // The loading spinner is hidden as soon as step 344 returns, whether or not a
                // questionnaire was found.
                super.getCircleProgressView().setVisibility(View.GONE);
                // Only the key/value pair in element 2 is used here; the TreatmentObtarix status is
                // not checked.
                TreatmentObtarix tQuestionario = (TreatmentObtarix) resultTask.get(1);

                KeyValuePair<List<Formulario>, List<Questionario>> keyValuePair = (KeyValuePair<List<Formulario>, List<Questionario>>) resultTask.get(2);
                List<Formulario> formularioList = keyValuePair.getKey();
                List<Questionario> questionarioList = keyValuePair.getValue();

                // Only a non-empty questionnaire list continues to step 372, which also receives
                // the form list. An empty list stops here: the notice is shown and the submit card
                // is hidden, so the task cannot be sent from this screen.
                if (!questionarioList.isEmpty()) {
                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 372, presenter.getUsuarioLogado(),  presenter.getAreaFuncionalidade(), formularioList, questionarioList);
                } else {
                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);

                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Aviso" +
                            "\nAtualmente, não há um questionário vinculado a esta tarefa." +
                            "\nPor favor, verifique novamente mais tarde ou entre em contato com o suporte caso tenha dúvidas.", Color.BLACK, Typeface.NORMAL, 1f)));

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getCarviewAction().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                }
                break;
            case 372:
                TreatmentObtarix tQuestionarioRealizado = (TreatmentObtarix) resultTask.get(1);
                Boolean status = tQuestionarioRealizado.getIsReturn();

                // Element 2 is the questionnaire list from step 372, and the branch depends only
                // on whether that list is empty.
                List<Questionario> questionarios = (List<Questionario>) resultTask.get(2);

                if (!questionarios.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);

                    // These layouts are set INVISIBLE here, and FloatingActionLayoutLL is set
                    // VISIBLE again a few lines below. The end state is therefore
                    // FloatingActionLayoutLL visible, with FloatingActionLayout and the filter
                    // menu invisible.
                    super.getFloatingActionLayout().setVisibility(View.INVISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.INVISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.INVISIBLE);

                    super.getCarviewAction().setVisibility(View.VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(View.VISIBLE);
                    // The submit card is labelled "Enviar" with a send icon, and its taps go to
                    // onClick.
                    super.getTextViewCardViewNome().setText(presenter.getPresenterUtil().insertImageInText(true, " Enviar ", R.drawable.ic_send_white_24dp));

                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(View.VISIBLE);

                    // The presenter builds the list adapter from these questionnaires. Cases 49,
                    // 414 and 415 refresh it only once it exists.
                    presenter.adapter(questionarios);
                } else {
                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);

                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Não há questionário(s) para tarefa ", Color.BLACK, Typeface.NORMAL, 1f)));

                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));

                    // setImageAlpha takes 0 to 255, so 65 draws the empty-state picture at about
                    // 25% opacity (65 / 255 ≈ 0.25).
                    super.getImageViewEmpty().setImageAlpha(65);

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getCarviewAction().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                    super.getTextViewCardViewNome().setVisibility(View.GONE);
                }
                break;
            case 346: {
                // Step 346 is started from onClick once the form is complete. If its flag reports
                // a failure, the message appears in a bottom sheet, but step 345 runs in both
                // outcomes.
                TreatmentObtarix treatmentObtarixI = (TreatmentObtarix) resultTask.get(1);
                if (treatmentObtarixI.getIsReturn()) {
                    treatmentObtarixI.bottomSheetFragment(getSupportFragmentManager(), treatmentObtarixI.getMensagem());
                }

                CronogramaTask cronogramaTask = getTask();
                cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 345, presenter.getRespostaFacilitiesCronogramaTarefa());
                break;
            }

            case 345:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                Intent intent = new Intent();

                RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa = presenter.getRespostaFacilitiesCronogramaTarefa();
                // The record is marked finished and saved before the send result is checked, so it
                // stays finished locally even when sending failed.
                respostaFacilitiesCronogramaTarefa.setIdTipoRealizacao(EnumTipoRealizacaoCronogramaTarefa.FINALIZADO.getTipo());
                respostaFacilitiesCronogramaTarefa.setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
                respostaFacilitiesCronogramaTarefa.setControlador(EnumStatusAvaliacao.FINALIZADO);
                respostaFacilitiesCronogramaTarefa.update();

                // On success the controller moves from FINALIZADO to ENVIADO and is saved again,
                // and then deleteAll is called on the record.
                if (!treatmentObtarix.getIsReturn()) {
                    respostaFacilitiesCronogramaTarefa.setControlador(EnumStatusAvaliacao.ENVIADO);
                    respostaFacilitiesCronogramaTarefa.update();

                    respostaFacilitiesCronogramaTarefa.deleteAll();
                    intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                    intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Tarefa \uD83C\uDF89");
                    intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "Parabéns por concluir sua tarefa! " +
                            "\nSeu empenho e dedicação fizeram toda a diferença. Continue assim, sua contribuição é fundamental para o sucesso de todos. " +
                            "\n\nObrigado pelo excelente trabalho!");
                } else {
                    // Both branches return RESULT_OK with BOOLEAN true. The caller can tell them
                    // apart only by the title and message extras, and the failure message ends
                    // with the step's own message.
                    intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                    intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Alerta! \u26A0\uFE0F");
                    intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "A tarefa foi concluída com sucesso, mas infelizmente não pôde ser enviada devido a problemas de conexão. " +
                            "\nAssim que a conexão for restabelecida, a tarefa será enviada automaticamente. " +
                            "\nObrigado pela sua paciência e compreensão.\n\n" + treatmentObtarix.getMensagem());
                }

                setResult(RESULT_OK, intent);
                // The screen closes after every submit attempt, so the action card disabled in
                // onClick is never re-enabled on this path.
                getActivity().finish();
                break;

            case 410:
                // Last step of the video chain (video result, then 412, then 417, then 414, then
                // 410). Element 1 is the list shown by the presenter's file dialog for videos.
                presenter.dialogFile((List) resultTask.get(1), EnumTipoIndicador.VIDEO);

                break;

            case 411:
            // Last step of the voice chain (voice result, then 413 or 416, then 415, then 411).
            // Element 1 is the list shown in the file dialog for voice.
            presenter.dialogFile((List) resultTask.get(1), EnumTipoIndicador.VOZ);
            break;

            case 412:
                TreatmentObtarix treatmentObtarixVideo = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixVideo.getIsReturn()) {
                    // The bytes set here are replaced in case 417 by the bytes of the compressed
                    // file.
                    byte[] bytes = (byte[]) treatmentObtarixVideo.getObject();
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setRespostaFacilitiesCronogramaTarefa(presenter.getRespostaFacilitiesCronogramaTarefa());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getCameraStatus());
                    presenter.getSavePhotoPresenter().setbytes(bytes);

                    // pathCompress is the fixed file cache_video.mp4 in the external cache
                    // directory, and pathCache is that directory. Both go to step 417, and its
                    // result object is read in case 417 as the output file path.
                    String pathCompress = new File(getActivity().getExternalCacheDir().getPath(), "cache_video.mp4").getPath();

                    String pathCache = new File(getActivity().getExternalCacheDir().getPath()).getPath();

                    // Unlike getTask, getTaskInfomer shows a custom title and message during the
                    // longer compression step.
                    CronogramaTask cronogramaTask = getTaskInfomer("Compactando vídeo...", "Aguarde um momento enquanto processamos o seu vídeo. Isso pode levar alguns instantes, dependendo do tamanho do arquivo. Obrigado pela paciência!");
                    cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 417, pathCompress, pathCache);
                } else {
                    presenter.toast(treatmentObtarixVideo.getMensagem(), 6);
                }
                break;

            case 413:
            case 416:
                // Both voice sources share this handling: step 416 started from a file path in the
                // result, and step 413 started from the result Intent itself.
                TreatmentObtarix treatmentObtarixVoz = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixVoz.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarixVoz.getObject();
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setRespostaFacilitiesCronogramaTarefa(presenter.getRespostaFacilitiesCronogramaTarefa());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getCameraStatus());
                    presenter.getSavePhotoPresenter().setbytes(bytes);

                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 415, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(treatmentObtarixVoz.getMensagem(), 6);
                }

                break;

            case 414:
                // Step 414 ran the save presenter on the compressed video. On success it is
                // reconfigured with getQuestionario() and runs as step 410, whose list case 410
                // shows.
                TreatmentObtarix treatmentObtarixSaveVideo = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixSaveVideo.getIsReturn()) {
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setRespostaFacilitiesCronogramaTarefa(presenter.getRespostaFacilitiesCronogramaTarefa());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());

                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 410, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(treatmentObtarixSaveVideo.getMensagem(), TastyToast.ERROR);
                }

                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().notifyDataSetChanged();
                }

                break;

            case 415:
                // Step 415 ran the save presenter on the voice bytes. On success it is
                // reconfigured with getQuestionario() and runs as step 411, whose list case 411
                // shows.
                TreatmentObtarix treatmentObtarixSaveVoz = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixSaveVoz.getIsReturn()) {
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setRespostaFacilitiesCronogramaTarefa(presenter.getRespostaFacilitiesCronogramaTarefa());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());

                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 411, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(treatmentObtarixSaveVoz.getMensagem(), TastyToast.ERROR);
                }

                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().notifyDataSetChanged();
                }
                break;

            case 417:
                // On success, the object of element 1 is the path of the compressed video, read as
                // a String below.
                TreatmentObtarix treatmentObtarixCompress = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixCompress.getIsReturn()) {
                    try {
                        File file = new File((String) treatmentObtarixCompress.getObject());
                        // readBytes can throw IOException, which the catch below rethrows as a
                        // RuntimeException.
                        byte[] bytesArrays = presenter.getVideoPresenter().readBytes(file);
                        presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                        presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                        presenter.getSavePhotoPresenter().setRespostaFacilitiesCronogramaTarefa(presenter.getRespostaFacilitiesCronogramaTarefa());
                        presenter.getSavePhotoPresenter().setQuestionario(presenter.getCameraStatus());
                        presenter.getSavePhotoPresenter().setbytes(bytesArrays);
                        // The callback is registered before step 414 starts, so it is in place
                        // when the save presenter hands over the GUID. The copy it makes is named
                        // after that GUID.
                        presenter.getSavePhotoPresenter().setOnCallBackPhotoPresenter(new SavePhotoPresenterImpl.OnCallBackPhotoPresenter() {
                            @Override
                            public void GUID(String guid) {
                                try {
                                    InputStream inputStream;
                                    // java.nio.file.Files exists on Android only from API 26 (O),
                                    // so older devices use the plain stream classes. Both branches
                                    // open the same files.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        inputStream = Files.newInputStream(file.toPath());
                                    } else {
                                        inputStream = new FileInputStream(file);
                                    }

                                    OutputStream outputStream;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        outputStream = Files.newOutputStream(new File(getActivity().getExternalCacheDir().getPath(), guid + ".mp4").toPath());
                                    } else {
                                        outputStream = new FileOutputStream(new File(getActivity().getExternalCacheDir().getPath(), guid + ".mp4"));
                                    }

                                    // Copies the compressed video to a file named after the GUID, then removes the temporary file
                                    byte[] buf = new byte[1024];
                                    // The copy reads in 1024-byte chunks. For example, a 2500-byte
                                    // file is written as 1024, 1024 and 452 bytes, then read
                                    // returns -1 and the loop stops.
                                    int len;
                                    try {
                                        while ((len = inputStream.read(buf)) > 0) {
                                            outputStream.write(buf, 0, len);
                                        }
                                    } catch (Exception ignored) {
                                    } finally {
                                        // Both streams are closed and the temporary file is
                                        // deleted even when the copy loop threw part way.
                                        inputStream.close();
                                        outputStream.close();

                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        });

                        CronogramaTask cronogramaTask = getTaskInfomer("Salvando vídeo...", "Estamos finalizando o processo e armazenando seu vídeo. Isso pode levar alguns segundos. Obrigado por aguardar!");
                        cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 414, presenter.getSavePhotoPresenter());
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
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
//    FIM IASYNCTASK

    public CronogramaTask getTask() {
        // A fresh notifier and task are built for every step, with a generic title and loading
        // message. The notifier is made non-cancelable while the step runs.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new CronogramaTask(progressBarAsyncNotifier);
    }

    /**
     * Same as getTask but with a caller-supplied title and message, used for the video compression
     * and video save steps.
     */
    public CronogramaTask getTaskInfomer(String titulo, String mensagem) {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, titulo, mensagem);
        progressBarAsyncNotifier.setCancelable(false);
        return new CronogramaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_layout_card_view:
                // Submitting starts only when the presenter reports PREENCHIMENTO_COMPLETO.
                // Otherwise the card stays enabled and a dialog says required fields are missing.
                if (presenter.status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    // The card is disabled first so that a second tap cannot start another submit
                    // while steps 346 and 345 run.
                    super.getCarviewAction().setEnabled(false);
                    super.getCarviewAction().setClickable(false);
                    // The end time and current latitude and longitude are written to the answer
                    // record, saved and refreshed before the record is passed to step 346.
                    presenter.getRespostaFacilitiesCronogramaTarefa().setDataTermino(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                    presenter.getRespostaFacilitiesCronogramaTarefa().setLatitude(presenter.getGoogleApiHelper().getLatLong().latitude);
                    presenter.getRespostaFacilitiesCronogramaTarefa().setLongitude(presenter.getGoogleApiHelper().getLatLong().longitude);
                    presenter.getRespostaFacilitiesCronogramaTarefa().update();
                    presenter.getRespostaFacilitiesCronogramaTarefa().refresh();

                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 346, presenter.getAreaFuncionalidade(), presenter.getRespostaFacilitiesCronogramaTarefa());
                } else {
                    super.getCarviewAction().setEnabled(true);
                    super.getCarviewAction().setClickable(true);
                    presenter.dialog("Preenchimento incompleto!", "Existem campo(s) obrigatório(s) não preenchido(s).");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled capture changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                CronogramaTask cronogramaTask = getTask();
                cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 14, presenter.getCameraPresenter(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // After the camera permission result, the camera starts with
                // setImageDocuments(false) under the ABRIR_CAMERA request code, so its result
                // comes back through the first branch as step 14.
                presenter.getCameraPresenter().setImageDocuments(false);
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            } else if (requestCode == EnumRequestCode.ABRIR_VIDEO.getValue()) {
                CronogramaTask cronogramaTask = getTask();
                cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 412, presenter.getVideoPresenter(), data);
            } else if (requestCode == EnumRequestCode.ABRIR_VOZ.getValue()) {
                // For voice, a true BOOLEAN extra means the MENSAGEM extra carries a file path,
                // which is handled as step 416. A missing extra counts as false, and the whole
                // Intent then goes to step 413.
                boolean status = data.getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
                String titulo = data.getStringExtra(EnumKeyExtra.TITULO.getValues());
                String path = data.getStringExtra(EnumKeyExtra.MENSAGEM.getValues());

                if (status) {
                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 416, presenter.getVozPresenter(), new File(path));
                } else {
                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 413, presenter.getVozPresenter(), data);
                }
            }
        }
    }
}
