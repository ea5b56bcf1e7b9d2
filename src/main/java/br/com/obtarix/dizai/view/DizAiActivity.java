/*
 * Lists the evaluation records for one functional area and lets the user start a new one from a
 * form, delete unsent ones by swiping, attach camera photos and answer by QR code. It also resends
 * pending data when the connection returns. onCreate runs init (layout), load (presenter and
 * receiver wiring) and task (first queries) in that order. Every background job is a fresh
 * DizAiTask or EnvioTask started with an integer code as its first parameter. taskCompleted reads
 * element 0 of the result list as that code and element 1 as the payload, and dispatches on it.
 * The shared presenter holds the current area, form, questionnaire, controller and evaluation that
 * several cases read.
 */
package br.com.obtarix.dizai.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.dizai.model.DizAiTask;
import br.com.obtarix.dizai.presenter.DizAiPresenter;
import br.com.obtarix.dizai.presenter.DizAiPresenterImpl;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own listener for task results, clicks, swipes, network changes and post
 * broadcasts, so all of these callbacks are routed to methods of this one class.
 */
public class DizAiActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, NetworkChangeCallback, PostChangeCallback
{

    /**
     * Reassigned on each launch, so it only refers to the most recently started task; earlier
     * tasks keep running and still report to taskCompleted.
     */
    private DizAiTask task;
    private DizAiPresenter presenter;
    /**
     * Both receivers are created in load, so onCreate must run before onResume registers them.
     */
    private NetworkChangeReceiver nReceiver;
    private PostChangeReceiver pReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // init must run before load because load hands the recycler and search views to the
        // presenter. load must run before task because task reads the area from the presenter.
        super.onCreate(savedInstanceState);
        init();
        load();
        task();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Registered here and unregistered in onPause, so network and post callbacks arrive only
        // while the screen is in the foreground.
        nReceiver.registerReceiver(this);
        pReceiver.registerReceiver(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        nReceiver.unregisterReceiver(this);
        pReceiver.unregisterReceiver(this);
    }

    @Override
    public void init()
    {
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();

        // With pull-to-refresh off, the list reloads only through task(), which is called after a
        // delete, after code 22 and after a tracker is confirmed.
        super.getPullToRefreshView().setEnabled(false);

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // The status area opens the legend, and the card starts the form lookup; both are
        // dispatched by id in onClick.
        super.getStatusRLFor().setOnClickListener(this);

        super.getCarviewAction().setVisibility(View.VISIBLE);
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load()
    {
        // The presenter must exist before every setter below; the collaborators all receive this
        // activity as both context and activity.
        presenter = new DizAiPresenterImpl(getContext(), getActivity());

        nReceiver = new NetworkChangeReceiver(this);
        pReceiver = new PostChangeReceiver(this);

        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setSavePhotoPresenter(new SavePhotoPresenterImpl());
        presenter.setGoogleHelper(new GoogleApiHelper(getContext()));
        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setLoadObjectPresenter(new LoadObjectPresenterImpl());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setDizAiActivity(this.getDizAiActivity());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());

        super.getTextViewCardViewNome().setText("Realizar #DizAi");

        // The toolbar title and the empty-state message both use the functionality name of the
        // presenter's area.
        toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task()
    {
        // An AsyncTask instance can be executed only once, so a new task is built for each query.
        // The thread pool executor lets the list query (155) and the alert query (298) run at the
        // same time, so their results may reach taskCompleted in either order.
        task = this.getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 155, presenter.getAreaFuncionalidade()); //buscar lista
        task = this.getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, presenter.getAreaFuncionalidade()); //alerta

    }

    public DizAiActivity getDizAiActivity()
    {
        return this;
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public void taskStarting()
    {

    }

    @Override
    public void taskCompleted(Object result)
    {

        // This is an unchecked cast. The payload type in element 1 depends on the code, so each
        // case casts it to what that job returns, and a mismatch would throw ClassCastException.
        List<Object> resultTask = (List<Object>) result;

        Integer integer = (Integer) resultTask.get(0);
        TreatmentObtarix treatmentObtarix;
        switch (integer)
        {
            // getIsReturn false means the camera job succeeded and the object holds the picture
            // bytes. The save presenter is then loaded with the current presenter state plus the
            // bytes, and the save runs as code 150.
            case 14: // CAMERA
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn())
                {
                    byte[] bytes = (byte[]) treatmentObtarix.getObject();
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setGoogleApiHelper(presenter.getGoogleApiHelper());
                    presenter.getSavePhotoPresenter().setLoadObjectPresenter(presenter.getLoadObjectPresenter());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());
                    presenter.getSavePhotoPresenter().setbytes(bytes);
                    presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());
                    presenter.getSavePhotoPresenter().setAvaliacao(presenter.getAvaliacao());
                    task = getTask();
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 150, presenter.getSavePhotoPresenter());
                }
                else
                {
                    presenter.toast(treatmentObtarix.getMensagem(), 6);
                }
                break;
            case 22: // NETWORK CONNECT TASK
                // Reloading runs both queries again, the list (155) and the alert map (298).
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // isReturn is a plain boolean (TreatmentObtarix), so only the result is null-checked. The
                // list reloads only on an explicit false.
                if (treatmentObtarix != null && !treatmentObtarix.getIsReturn())
                {
                    task();
                }
                break;
            case 32: // FORMULARIO

                // With more than one form the user picks one in a dialog. With exactly one, it is
                // selected directly and the questionnaire dialog opens. With none, only a warning
                // is shown.
                List<Formulario> formularios = (List<Formulario>) resultTask.get(1);
                if (!formularios.isEmpty())
                {
                    if (formularios.size() > 1)
                    {
                        presenter.dialogF(formularios);
                    }
                    else
                    {
                        presenter.setFormulario(formularios.get(0));
                        presenter.dialogQ(EnumTrueFalse.TRUE.isValue());
                    }

                }
                else
                {
                    presenter.toast("N\u00e3o h\u00e1 formu\u00e1rios!", TastyToast.WARNING);
                }
                break;
            case 34: //REPROCESS TASK
                TreatmentObtarix treatmentSend = (TreatmentObtarix) resultTask.get(1);
                // As in the other cases, a false getIsReturn is the success path, and true carries
                // an error message.
                if (!treatmentSend.getIsReturn())
                {
                    presenter.toast("Sucesso", TastyToast.SUCCESS);
                }
                else
                {
                    presenter.toast("Avalia\u00e7\u00e3o: " + treatmentSend.getMensagem(), TastyToast.ERROR);
                }
                break;
            case 148: //DELETE
                TreatmentObtarix delete = (TreatmentObtarix) resultTask.get(1);
                if (!delete.getIsReturn())
                {
                    // After a successful delete, task() reruns the list and alert queries so the
                    // removed row disappears.
                    task();
                }
                else
                {
                    presenter.toast(delete.getMensagem(), TastyToast.ERROR);
                }
                break;

            case 149: //BUSCAR FOTOS PELA AVALIACAO

                List<AvaliacaoImagem> avaliacaoImagems = (List<AvaliacaoImagem>) resultTask.get(1);
                presenter.dialogGridPhoto(avaliacaoImagems);

                break;
            case 150: // SAVE IMAGEM PELA CAMERA
                // After a save succeeds, the same save presenter is configured again without
                // bytes. Code 149 then fetches the evaluation's photos, and that result opens the
                // photo grid.
                TreatmentObtarix photo = (TreatmentObtarix) resultTask.get(1);
                if (!photo.getIsReturn())
                {
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setGoogleApiHelper(presenter.getGoogleApiHelper());
                    presenter.getSavePhotoPresenter().setLoadObjectPresenter(presenter.getLoadObjectPresenter());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());
                    presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());
                    presenter.getSavePhotoPresenter().setAvaliacao(presenter.getAvaliacao());
                    task = getTask();
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, presenter.getSavePhotoPresenter());
                }
                else
                {
                    presenter.toast(photo.getMensagem(), TastyToast.ERROR);
                }

                // The questionnaire adapter is refreshed whether the save succeeded or failed; the
                // null check covers the case where no questionnaire list has been shown yet.
                if (presenter.getAdapterQuestionario() != null)
                {
                    presenter.getAdapterQuestionario().notifyDataSetChanged();
                }

                break;
            case 155: //BUSCAR AVALiACOES

                List<Controlador> controladors = (List<Controlador>) resultTask.get(1);
                // A non-empty list shows the search bar and recycler and hides the empty state. An
                // empty list does the reverse and builds a message from the area name followed by
                // an inline add icon.
                if (!controladors.isEmpty())
                {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(controladors);
                }
                else
                {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact
                            (
                                    presenter.getPresenterUtil().messageStyle
                                            (
                                                    "Realize o " + presenter.getAreaFuncionalidade().getFuncionalidade() + " no icone ",
                                                    Color.BLACK, Color.TRANSPARENT, 1.0F
                                            ),
                                    presenter.getPresenterUtil().imageSpan
                                            (
                                                    "Icone", R.drawable.ic_add_black_24dp
                                            )
                            )
                    );
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // The alpha range is 0 to 255, so 65 draws the empty-state illustration at
                    // roughly a quarter opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }

                break;

            case 214: // POST I SERVICE

                TreatmentObtarix treatmentPing = (TreatmentObtarix) resultTask.get(1);
                // Each pending item becomes its own PostIntentService start, carrying a ClassId
                // with its id, class name, URL and JSON body. The service's outcome comes back as
                // a broadcast handled in onPostChanged.
                if (treatmentPing != null && treatmentPing.getObject() != null)
                {
                    List<PostIService> postIServices = (List<PostIService>) treatmentPing.getObject();
                    for (PostIService postIService : postIServices)
                    {
                        Intent iService = new Intent(getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(postIService.getId(), postIService.getClassName(), postIService.getUrl(), postIService.getJson()));
                        // From API 26 (O), apps face limits on starting background services, so
                        // startForegroundService is used there and startService below it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        {
                            getContext().startForegroundService(iService);
                        }
                        else
                        {
                            getContext().startService(iService);
                        }
                    }
                }

                break;
            case 298: // ALERT MAIS DE UMA ANALISE
                Map<String, String> map = (Map<String, String>) resultTask.get(1);
                // The map is stored on the base activity. isStatusEmpty later reads getMapList to
                // decide whether reconnecting should trigger a resend.
                super.setAlertList(map);
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values)
    {

    }

    @Override
    public void onCancelled()
    {

    }

    public DizAiTask getTask()
    {
        // Each call builds a new notifier titled "Dados" and a new task, because a task instance
        // cannot be executed twice.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        return new DizAiTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_layout_card_view:
                // The form lookup (code 32) is filtered by the area, the logged user's role id and
                // the DIZ_AI form type, and its result is handled in case 32.
                this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 32, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado().getIdCargo(), EnumTipoFormulario.DIZ_AI.getValue());
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
    {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue())
            {
                task = getTask();
                // The returned intent is passed with the camera presenter, and the result comes
                // back as code 14.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, presenter.getCameraPresenter(), data);
            }
            else

            if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue())
            {
                // Once the permission request returns OK, the camera is opened in non-document
                // mode, and its result arrives again here under ABRIR_CAMERA.
                presenter.getCameraPresenter().setImageDocuments(false);
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
            else

            if (requestCode == EnumRequestCode.QR_CODE.getValue())
            {
                // The scanned text from EXTRA_TEXT is saved as the answer for the current form,
                // controller and criterion held by the presenter. The questionnaire list is then
                // redrawn.
                presenter.getQuestionario().saveAvaliacaoQuestionarioControlador(
                        presenter.getPresenterUtil(),
                        presenter.getLoadObjectPresenter(),
                        presenter.getGoogleApiHelper(),
                        presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(),
                        presenter.getDoubleResposta(),
                        data.getStringExtra(Intent.EXTRA_TEXT),
                        presenter.getRespostaAcaoNULL(),
                        presenter.getControlador(),
                        presenter.getQuestionarioCriterio());

                if (presenter.getAdapterQuestionario() != null)
                {
                    presenter.getAdapterQuestionario().notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position)
    {
        if (viewHolder instanceof ViewHolder)
        {
            // The row is looked up by the holder's current adapter position in the adapter's
            // object copy, not by the position argument. The controller is attached as the dialog
            // tag so the callbacks read it back from the dialog.
            Controlador controlador = presenter.getAdapterList().getObjectsCopy().get(viewHolder.getAdapterPosition());
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
            builder.tag(controlador);
            builder.title("Deletar");
            builder.content("Deseja excluir o item selecionado");
            builder.positiveText("Sim");
            builder.negativeText("N\u00e3o");
            builder.btnSelector(R.drawable.selector_shape_red, DialogAction.POSITIVE);
            builder.positiveColor(Color.WHITE);
            builder.negativeColor(Color.BLACK);
            // The dialog cannot be dismissed by back or outside touch, so one of the two callbacks
            // always runs and redraws the list, bringing back the row the swipe moved away.
            builder.cancelable(false);
            builder.onPositive(new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                {
                    Controlador controlador = (Controlador) dialog.getTag();

                    // Itens já enviados não podem ser excluídos.
                    if (!controlador.getAvaliacao().getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue()))
                    {
                        task = getTask();
                        // Unlike the other launches this uses execute, so the delete runs on
                        // AsyncTask's serial executor.
                        task.execute(148, controlador);
                    }
                    else
                    {
                        presenter.toast("Item j\u00e1 enviado! ", TastyToast.WARNING);
                    }

                    // This only restores the swiped row's view. The actual removal shows up after
                    // case 148 calls task().
                    if (presenter.getAdapterList() != null)
                    {
                        presenter.getAdapterList().notifyDataSetChanged();
                    }
                    dialog.dismiss();
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback()
            {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                {
                    if (presenter.getAdapterList() != null)
                    {
                        presenter.getAdapterList().notifyDataSetChanged();
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    public boolean isFirst()
    {
        // Always false, so notIsFirst has nothing to handle.
        return false;
    }

    @Override
    public void notIsFirst()
    {

    }

    @Override
    public void onNetworkChanged(boolean status)
    {
        // A resend only happens on reconnect and only while the alert map is non-empty. Two
        // separate EnvioTasks run: code 22, whose success reloads the list, and code 214, which
        // starts one post service per pending item; both codes match cases in taskCompleted.
        if (status)
        {
            if (isStatusEmpty())
            {
                EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier<>
                        (
                                this,
                                "Dados",
                                "Sua conex\u00e3o de dados foi restabelecida, estamos enviando os dados..."
                        ));
                envioTask.execute(22);

                EnvioTask envioTask2 = new EnvioTask(new ProgressBarAsyncNotifier<>(this, "Dados", "Sua conex\u00e3o de dados foi restabelecida, estamos enviando os dados..."));
                envioTask2.execute(214);
            }
        }
    }

    @Override
    public void onNetworkResume()
    {

    }

    @Override
    public boolean isStatusEmpty()
    {
        // Returns true when the alert map exists and has at least one entry, so an empty or null
        // map blocks the resend in onNetworkChanged.
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    @Override
    public void onPostChanged(Intent intent)
    {
        String action = intent.getAction();

        // Só o fim de uma transação, com falha ou com sucesso, é tratado.
        if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action))
        {
            Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");

            // Finalizada a transação com sucesso!
            if ("SYNC_SUCCESS".equals(action))
            {
                // A missing status code defaults to 0, which never equals HTTP_OK (200), so
                // nothing is updated.
                int code = intent.getIntExtra("INTENT_STATUS_CODE", 0);
                // Verificar o WebService respondeu.
                if (code == HttpURLConnection.HTTP_OK)
                {
                    // Verificar se houve um
                    // objeto executado.
                    if (intent.getParcelableExtra("INTENT_OBJECT") != null)
                    {
                        try
                        {
                            String response = "";
                            byte[] responseBytes = intent.getByteArrayExtra("INTENT_DATA");

                            if (responseBytes != null)
                            {
                                // The bytes are decoded with the platform default charset. The
                                // JSON check below keeps non-JSON bodies from reaching the
                                // JSONObject constructor.
                                response = new String(responseBytes);
                                if (presenter.getPresenterUtil().isJSONValid(response))
                                {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getString and getBoolean throw if "Mensagem" or "Sucesso" is
                                    // absent; the catch below then leaves the local record
                                    // unchanged.
                                    String mensagem = jsonObject.getString("Mensagem");
                                    Boolean status = jsonObject.getBoolean("Sucesso");

                                    if (status)
                                    {
                                        ClassId classId = (ClassId) intent.getParcelableExtra("INTENT_OBJECT");
                                        DaoSession daoSession = ObtarixApplication.getDaoSession();
                                        // The dispatch compares the fully qualified class name
                                        // sent with the post. An image row is marked ENVIADO; a
                                        // tracker row is marked as sent with the blink status, and
                                        // the list is then reloaded.
                                        if (classId.getNome().equals(AvaliacaoImagem.class.getName()))
                                        {
                                            AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                            avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                            // update writes the new status, and refresh reloads
                                            // the entity from the database so the cached instance
                                            // matches the stored row.
                                            avaliacaoImagem.update();
                                            avaliacaoImagem.refresh();
                                        }
                                        else

                                        if (classId.getNome().equals(Tracker.class.getName()))
                                        {
                                            Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                            tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                            tracker.update();
                                            tracker.refresh();
                                            task();
                                        }

                                    }

                                }
                            }
                        }
                        catch (Exception e)
                        {
                        }

                    }
                }
            }
        }
    }
}
