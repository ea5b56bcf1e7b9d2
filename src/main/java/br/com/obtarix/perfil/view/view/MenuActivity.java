/*
 * Runs the profile menu screen, which also lets the user take a new avatar photo, and reacts to
 * background work and upload broadcasts. onCreate calls init, load and task in that order: init
 * finds the views, load builds the presenter around them, and task needs that presenter to fill
 * the menu and start the first background job. Each background job is a PerfilTask whose result
 * comes back to taskCompleted as a list holding an integer id and a payload. Some results start
 * further jobs or upload services. Broadcasts from the upload service arrive in onPostChanged,
 * which marks records as sent in the local database.
 */
package br.com.obtarix.perfil.view.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.perfil.model.EnumItemMenu;
import br.com.obtarix.perfil.model.PerfilTask;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.perfil.presenter.MenuPresenter;
import br.com.obtarix.perfil.presenter.MenuPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.imageview.GalleryView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the view for MenuPresenter and as the runner that PerfilTask reports to, so presenter
 * calls and task results both end up in this one activity.
 */
public class MenuActivity extends AppBaseObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>,
        View.OnClickListener, PostChangeCallback {

    /**
     * Created in load; every other method uses it, so nothing may touch it before onCreate has
     * reached load.
     */
    private MenuPresenter presenter;
    /**
     * Holds only the most recently started task, because each new job replaces the reference.
     */
    private PerfilTask task;
    /**
     * Created in load and registered only between onResume and onPause, so broadcasts reach
     * onPostChanged only while the screen is in the foreground.
     */
    private PostChangeReceiver pReceiver;

    private GalleryView _galleryView;
    private RecyclerView _recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_profile);
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        // Switches off the base class back-press alert for this screen before the base onResume
        // runs.
        super.onBackAlertView(EnumTrueFalse.FALSE.isValue());
        super.onResume();
        if (this.pReceiver != null) {
            this.pReceiver.registerReceiver(this);
        }
    }

    @Override
    protected void onPause() {
        if (this.pReceiver != null) {
            this.pReceiver.unregisterReceiver(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void init() {
        this.getGalleryView();
        this.geRecyclerView();

        // The base toolbar's alert area becomes the add-photo button, and its clicks go to
        // onClick.
        super.getLinearLayoutAlert().setVisibility(View.VISIBLE);
        super.getLinearLayoutAlert().setOnClickListener(this);
        super.getAnimatedImageViewAlert().setImageResource(R.drawable.ic_add_a_photo_white_24dp);
        super.getAppCompatTextViewAlert().setText(this.getContext().getString(R.string.menu_activity_foto));
        super.getAppCompatTextViewAlert().setTextColor(Color.WHITE);
        super.getToolbar().setBackgroundColor(Color.TRANSPARENT);
        super.toolbar("");
    }

    /**
     * Looks the view up once and caches it, so later calls return the same instance without
     * searching again.
     */
    public GalleryView getGalleryView() {
        if (this._galleryView == null) {
            this._galleryView = (GalleryView) super.findViewById(R.id.activity_profile_gallery_view);
        }
        return _galleryView;
    }

    public RecyclerView geRecyclerView() {
        if (this._recyclerView == null) {
            this._recyclerView = (RecyclerView) super.findViewById(R.id.acitvity_profile_recycler_view);
        }
        return this._recyclerView;
    }

    @Override
    public void load() {
        // Every collaborator receives this activity as both Context and Activity, through
        // getContext and getActivity.
        this.presenter = new MenuPresenterImpl(this.getContext(), this.getActivity());
        this.pReceiver = new PostChangeReceiver(this);
        this.presenter.setCameraPresenter(new CameraPresenterImpl(this.getContext(), this.getActivity()));
        this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        this.presenter.setGoogleApiHelper(new GoogleApiHelper(this.getContext()));
        this.presenter.setFileAppPresenter(new FileAppPresenterImpl(this.getContext()));
        // Hands over the views that init already looked up; calling load before init would still
        // work, because the getters look the views up on demand.
        this.presenter.view(this.geRecyclerView(), this.getGalleryView());
        this.presenter.objs(this.getMenuActivity());
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());
        this.presenter.getPresenterUtil().appCompatDelegateVector();

        // Gives the photo button a rounded background in the logged-in account's primary colour,
        // with 20 px corners and 20 px padding on each side.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(this.getLogin().primary());
        super.getLinearLayoutAlert().setPadding(20, 20, 20, 20);
        super.getLinearLayoutAlert().setBackground(gradientDrawable);
    }

    public MenuActivity getMenuActivity() {
        return this;
    }

    @Override
    public void task() {
        //Atualiza as informacoes de menu
        this.presenter.adapter(this.presenter.getItemMenu());
        this.presenter.updateAvatar();
        this.task = this.getTask(this.getString(R.string.menu_activity_aguarde), this.getString(R.string.menu_activity_status_envio));
        // Runs job 298 on the thread pool instead of the default serial executor, so it can run
        // alongside other jobs that are still queued or running.
        this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, new AreaFuncionalidade());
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
    public void taskStarting() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object result) {
        // Every result is a list whose first element is the job id and whose second element is
        // that job's payload. Most payloads are TreatmentObtarix objects, where getIsReturn false
        // takes the success branch and true shows getMensagem or a fixed message as an error.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 298:
                Map<String, List<StatusDetalhe>> list = (Map<String, List<StatusDetalhe>>) resultTask.get(1);
                // A null map falls into the else branch, so the alert stays on and force is called
                // just as for a non-empty map. Only an empty map clears the alert on the ENVIO
                // item.
                if (list != null && list.isEmpty()) {
                    this.presenter.getAdapterMenu().isAlert(false, EnumItemMenu.ENVIO);
                } else {
                    this.presenter.getAdapterMenu().isAlert(true, EnumItemMenu.ENVIO);
                    this.presenter.force();
                }
                // The adapter is notified after either branch, so the alert change on the item is
                // always redrawn.
                this.presenter.getAdapterMenu().notifyDataSetChanged();
                break;

            case 111:
                TreatmentObtarix treatmentDB = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentDB.getIsReturn()) {
                    this.presenter.startStructure();
                } else {
                    this.presenter.toast(this.getString(R.string.menu_activity_update_base), TastyToast.ERROR);
                }
                break;

            case 303:
                this.presenter.dialogAsyncNetworking((List) resultTask.get(1));
                break;

            case 14:
                TreatmentObtarix treatmentObtarixBase64 = (TreatmentObtarix) resultTask.get(1);

                // On success the payload is the image as bytes, and it goes straight into job 36
                // together with the presenter.
                if (!treatmentObtarixBase64.getIsReturn()) {
                    byte[] dataByte = (byte[]) treatmentObtarixBase64.getObject();
                    this.task = this.getTask(this.getString(R.string.menu_activity_envio), this.getString(R.string.menu_activity_descricao_task));
                    // Uses the serial executor, unlike jobs 298, 111 and 110, so this job waits
                    // behind any other serially queued job.
                    this.task.execute(Integer.valueOf(36), presenter, dataByte);
                } else {
                    this.presenter.toast(treatmentObtarixBase64.getMensagem(), TastyToast.ERROR);
                }
                break;

            case 36:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    // Reloads the avatar so the new photo shows before the success toast.
                    this.presenter.updateAvatar();
                    this.presenter.toast(this.getString(R.string.menu_activity_altera_imagem), TastyToast.SUCCESS);
                } else {
                    this.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                }
                break;

            case 110:
                TreatmentObtarix treatmentSair = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentSair.getIsReturn()) {
                    // On success the scheduled alarms and the work shift are cancelled before
                    // returning to login, so nothing scheduled for this user keeps running after
                    // sign-out.
                    this.presenter.cancelAlarmManager();
                    this.presenter.cancelTurno();
                    this.presenter.startLogin();
                } else {
                    this.presenter.toast(this.getString(R.string.menu_activity_menu_sair), TastyToast.ERROR);
                }
                break;

            case 300:
                TreatmentObtarix treatmentRefresh = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentRefresh.getIsReturn()) {
                    this.presenter.updateAvatar();
                }
                break;

            case 257:
                TreatmentObtarix treatmentAlterar = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentAlterar.getIsReturn()) {
                    this.presenter.changeSucess();
                } else {
                    this.presenter.dialog(this.getString(R.string.menu_activity_alteracao), treatmentAlterar.getMensagem());
                }
                break;

            case 180:
                TreatmentObtarix treatmentObtarixST = (TreatmentObtarix) resultTask.get(1);
                boolean boolSD = treatmentObtarixST.getIsReturn();

                if (!boolSD) {
                    this.presenter.dialogS((Map) treatmentObtarixST.getObject());
                } else {
                    this.presenter.toast(treatmentObtarixST.getMensagem(), TastyToast.WARNING);
                }
                break;

            case 124:
                TreatmentObtarix tipoSincronismo = (TreatmentObtarix) resultTask.get(1);
                // The payload object must be an EnumTipoSincronismo. Only ATUALIZAR_BASE and
                // LOGOUT are acted on; any other value leaves this case with no effect.
                EnumTipoSincronismo enumTipoSincronismo = (EnumTipoSincronismo) tipoSincronismo.getObject();

                if (enumTipoSincronismo.equals(EnumTipoSincronismo.ATUALIZAR_BASE)) {
                    // Both branches destroy the session first and then start a different job: 111
                    // with true, or 110 with false. Each job reports back through this same
                    // method.
                    this.presenter.destroyUserSession();
                    this.task = this.getTask(this.getContext().getString(R.string.menu_presenterimpl_aguarde), this.getContext().getString(R.string.menu_presenterimpl_saindo));
                    this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 111, true);

                } else if (enumTipoSincronismo.equals(EnumTipoSincronismo.LOGOUT)) {
                    this.presenter.destroyUserSession();
                    this.task = this.getMenuActivity().getTask(this.getContext().getString(R.string.menu_presenterimpl_aguarde), this.getContext().getString(R.string.menu_presenterimpl_saindo));
                    this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 110, false);
                }
                break;

            case 23:
            case 214:
            case 309:
                // Resend each pending post through the upload service
                TreatmentObtarix treatmentObtarixForce = (TreatmentObtarix) resultTask.get(1);
                // A null payload or a null list skips resending entirely.
                if (treatmentObtarixForce != null && treatmentObtarixForce.getObject() != null) {
                    List<PostIService> postIServices = (List<PostIService>) treatmentObtarixForce.getObject();
                    for (PostIService postIService : postIServices) {
                        // Each pending post is wrapped in a ClassId with its id, class name, url
                        // and json, so the service can send it and onPostChanged can later find
                        // the matching record.
                        ClassId classId = new ClassId(postIService.getId(), postIService.getClassName(),
                                postIService.getUrl(), postIService.getJson());
                        Intent iService = new Intent(this.getContext(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", classId);
                        // From Android 8.0 on, a service started from the background must be
                        // started as a foreground service, so the call depends on the API level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            this.getContext().startForegroundService(iService);
                        } else {
                            this.getContext().startService(iService);
                        }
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

    @Override
    public void onClick(View v) {
        // Only the photo button's id is handled. It flags the capture as a document image and
        // first asks for the camera permission, and the flow continues in onActivityResult.
        switch (v.getId()) {
            case R.id.app_bar_default_animated_image_view_alert_ll:
                this.presenter.getCameraPresenter().setImageDocuments(true);
                this.presenter.getCameraPresenter().permissionCamera();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored whatever the request code.
        if (resultCode == RESULT_OK) {
            // After a photo is taken, job 14 processes the returned intent through the camera
            // presenter, and its result then starts the upload in job 36.
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                this.task = this.getTask(this.getString(R.string.menu_activity_imagem), this.getString(R.string.menu_activity_carregando));
                this.task.execute(Integer.valueOf(14), this.presenter.getCameraPresenter(), data);

            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // Once the permission request reports success, the camera is opened with the
                // ABRIR_CAMERA code, which brings the flow back to the branch above.
                this.presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    /**
     * An AsyncTask can run only once, so every job needs a fresh PerfilTask from this method. Its
     * progress notifier cannot be cancelled by the user.
     */
    public PerfilTask getTask(String title, String description) {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, title, description);
        progressBarAsyncNotifier.setCancelable(false);
        return new PerfilTask(progressBarAsyncNotifier);
    }

    @Override
    public void onPostChanged(Intent intent) {
        final String action = intent.getAction();

        if ("SYNC_START".equals(action)) {

        } else if ("SYNC_FINISH".equals(action) ||
                "SYNC_CANCEL".equals(action) ||
                "SYNC_RETRY".equals(action)) {

        } else if ("SYNC_FAILURE".equals(action) ||
                "SYNC_SUCCESS".equals(action)) {
            // Only SYNC_SUCCESS leads to any processing in this method.
            final Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
            if ("SYNC_SUCCESS".equals(action)) {
                // The stored record is touched only when the HTTP status is 200 and the ClassId
                // sent with the post came back. A missing status extra defaults to 0 and is
                // skipped.
                if ((intent.getIntExtra("INTENT_STATUS_CODE", 0) == 200) && (intent.getParcelableExtra("INTENT_OBJECT")) != null) {
                    try {
                        // The response body is turned into text with the platform default charset
                        // and is checked before parsing. A missing "Mensagem" or "Sucesso" key
                        // throws a JSONException, which the catch below swallows, so no record is
                        // updated.
                        String json = new String(intent.getByteArrayExtra("INTENT_DATA"));

                        if (presenter.getPresenterUtil().isJSONValid(json)) {
                            JSONObject jsonObject = new JSONObject(json);
                            String message = jsonObject.getString("Mensagem");
                            Boolean isStatus = jsonObject.getBoolean("Sucesso");

                            // Only a body whose "Sucesso" is true marks a record as sent. A false
                            // value leaves the record in its current state so it can be resent.
                            if (isStatus) {
                                ClassId classId = (ClassId) intent.getParcelableExtra("INTENT_OBJECT");
                                DaoSession daoSession = ObtarixApplication.getDaoSession();

                                // The ClassId name is compared with each entity's fully qualified
                                // class name, so it must match the class name supplied when the
                                // post was queued. A name that matches none of the three leaves
                                // the database untouched.
                                if (classId.getNome().equals(Avaliacao.class.getName())) {
                                    Avaliacao avaliacao = daoSession.getAvaliacaoDao().load(classId.getId());
                                    avaliacao.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                    avaliacao.update();
                                    avaliacao.refresh();
                                    // After the record is stored as sent, the JSON file kept for
                                    // it is deleted, keyed by the record id.
                                    presenter.getFileAppPresenter().json(EnumTipoJson.AVALIACAO, EnumTipoAcao.DELETE_JSON,
                                            EnumFileApp.AVALIACAO, json, avaliacao.getId());

                                } else if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                    AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                    avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                    avaliacaoImagem.update();
                                    avaliacaoImagem.refresh();
                                    presenter.getFileAppPresenter().json(EnumTipoJson.AVALIACAO_IMAGEM, EnumTipoAcao.DELETE_JSON,
                                            EnumFileApp.AVALIACAO, json, avaliacaoImagem.getId());

                                } else if (classId.getNome().equals(Tracker.class.getName())) {
                                    Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                    // Tracker rows use the EnumStatusEnvio blink status instead of
                                    // the evaluation status, and no file is deleted for them.
                                    tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                    tracker.update();
                                    tracker.refresh();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
