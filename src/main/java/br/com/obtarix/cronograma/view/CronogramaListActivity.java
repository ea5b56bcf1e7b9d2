/*
 * Shows one client's list of schedules, lets the user scan a task's QR code to open its
 * questionnaire, and sends pending data when the connection returns. onCreate runs init to bind
 * views, then load to build the presenter and receivers, then task to start background queries.
 * Each query's results come back through taskCompleted, where the first element of the result list
 * chooses the branch. Scans and finished questionnaires come back through onActivityResult.
 * Connectivity and sync broadcasts reach onNetworkChanged and onPostChanged only between onResume
 * and onPause, while the receivers are registered.
 */
package br.com.obtarix.cronograma.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.cronograma.model.CronogramaTask;
import br.com.obtarix.cronograma.model.EnumTipoRealizacaoCronogramaTarefa;
import br.com.obtarix.cronograma.presenter.CronogramaListPresenter;
import br.com.obtarix.cronograma.presenter.CronogramaListPresenterImpl;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.FacilitiesCronograma;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sdsmdg.tastytoast.TastyToast;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the MVP view, the sink for async task results, the click listener and the broadcast
 * callback all at once; list rendering, dialogs and stored state go through the presenter created
 * in load.
 */
public class CronogramaListActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, NetworkChangeCallback, PostChangeCallback {
    /**
     * Views of the empty panel, which is shown in place of the list when no schedules come back;
     * they are bound in init and switched by empty.
     */
    private AppCompatImageView _empty_icon;
    private AppCompatTextView _empty_mensagem;
    private AppCompatTextView _empty_try_again;
    private LinearLayout _cronograma_empty_ll;
    private RecyclerView _recycler_view;
    private SearchView _search_view;
    /**
     * Header text views, filled with the client's name and address once the schedule list arrives.
     */
    private AppCompatTextView _cronograma_list_app_compat_text_view_titulo;
    private AppCompatTextView _cronograma_list_app_compat_text_view_descricao;
    private AppCompatImageView _cronograma_list_app_compat_image_view_avatar;
    /**
     * Filter icon and legend; a click on the icon reaches onClick, which asks the presenter for
     * the legend.
     */
    private ImageView _search_status_for;
    private TextView _status_legend_for;

    /**
     * Both receivers are created in load and are registered only between onResume and onPause.
     */
    private NetworkChangeReceiver nReceiver;
    private PostChangeReceiver pReceiver;

    /**
     * Created in load; it is null until load runs, so any call to getPresenter before that gets
     * null.
     */
    private CronogramaListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cronograma_list);
        // init must come before load, because load hands _recycler_view and _search_view to the
        // presenter and they must already be bound.
        init();
        load();
        // Runs last because it reads the user, client and area from the presenter that load has
        // just set up.
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nReceiver.registerReceiver(this);
        pReceiver.registerReceiver(this);
        // Called right after registering so that pending data is sent when the screen comes back,
        // without waiting for a connectivity broadcast.
        this.onNetworkResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no callbacks reach the screen while it is
        // paused.
        nReceiver.unregisterReceiver(this);
        pReceiver.unregisterReceiver(this);
    }

    @Override
    public void init() {
        super.toolbar("Cronograma");

        _cronograma_empty_ll = findViewById(R.id.activity_cronograma_empty_ll);
        _empty_mensagem = findViewById(R.id.activity_cronograma_app_compat_text_view_empty_mensagem);
        _empty_icon = findViewById(R.id.activity_cronograma_app_compat_text_view_empty_icon);
        _empty_try_again = findViewById(R.id.activity_cronograma_app_compat_text_view_empty_try_again);
        _recycler_view = findViewById(R.id.item_recycler_adapter_cronograma_list);
        _search_view = findViewById(R.id.app_base_default_layout_search_view);

        _cronograma_list_app_compat_text_view_titulo = findViewById(R.id.item_recycler_adapter_cronograma_list_app_compat_text_view_titulo);
        _cronograma_list_app_compat_text_view_descricao = findViewById(R.id.item_recycler_adapter_cronograma_list_app_compat_text_view_descricao);

        _search_status_for = findViewById(R.id.activity_default_search_status_for);
        // Routes clicks on the filter icon to this activity's onClick.
        _search_status_for.setOnClickListener(CronogramaListActivity.this);
        _status_legend_for = findViewById(R.id.activity_default_search_status_legend_for);
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _status_legend_for.setText("Filtro");
    }

    @Override
    public void load() {
        presenter = new CronogramaListPresenterImpl(getContext(), getActivity());

        nReceiver = new NetworkChangeReceiver(this);
        pReceiver = new PostChangeReceiver(this);

        // Must be set before empty or onPostChanged run, since they call getUtilPresenter for a
        // drawable and for JSON validation.
        getPresenter().setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));

        getPresenter().setClass(CronogramaListActivity.this);

        // The logged-in user is set on the presenter first, before the in/out and client lookups
        // that follow.
        getPresenter().setUsuarioLogado(super.getUsuarioLogado());
        getPresenter().getInOut();
        // Gives the presenter the list and search views; taskCompleted later fills the list
        // through presenter.adapter.
        getPresenter().view(_recycler_view, _search_view);
        getPresenter().getCliente();
    }

    public CronogramaListPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(CronogramaListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts two separate CronogramaTask runs on the thread pool, so they can finish in either
     * order. The first parameter is a code that comes back as element 0 of the result list, and
     * taskCompleted switches on it. Code 343 gets the user, client and area; code 298 gets the
     * area and the two alert statuses.
     */
    @Override
    public void task() {
        CronogramaTask cronogramaTask = getTask();
        cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 343, presenter.getUsuarioLogado(), presenter.getCliente(), presenter.getAreaFuncionalidade());

        // A fresh task is needed for the second run because an AsyncTask instance can be executed
        // only once.
        cronogramaTask = getTask();
        cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, presenter.getAreaFuncionalidade(), new EnumStatusAlerta[]{
                EnumStatusAlerta.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA,
                EnumStatusAlerta.IMAGEM_FUNCIONALIDADE_INDICADOR});
    }

    @Override
    public void taskStarting() {

    }

    /**
     * Expects a List whose first element is an Integer code, for example [343, TreatmentObtarix,
     * List<FacilitiesCronograma>]. The casts are unchecked, so a result of another shape throws
     * ClassCastException.
     */
    @Override
    public void taskCompleted(Object resultado) {
        List<Object> resultTask;
        resultTask = (List<Object>) resultado;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            case 298:
                // For code 298, element 1 is a Map that is handed to the base class as the alert
                // list.
                super.setAlertList((Map) resultTask.get(1));
                break;
            case 343://cronograma list
                // The base circle progress is hidden as soon as the list result arrives, whether
                // or not it holds rows.
                super.getCircleProgressView().setVisibility(View.GONE);
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // When getIsReturn is true, a bottom sheet explains that no new updates came for
                // lack of connection; the list received is still shown below.
                if (treatmentObtarix.getIsReturn()) {
                    treatmentObtarix.bottomSheetFragment(getSupportFragmentManager(), "Não houve novas atualizações de cronogramas devido à falta de conexão com a internet.");
                }
                List<FacilitiesCronograma> facilitiesCronogramas = (List<FacilitiesCronograma>) resultTask.get(2);
                if (!facilitiesCronogramas.isEmpty()) {
                    empty(false, "");
                } else {
                    // An empty list shows the empty panel with the message carried by the
                    // TreatmentObtarix result.
                    empty(true, treatmentObtarix.getMensagem());
                }

                // Called for an empty list as well, after the empty panel has been switched on.
                presenter.adapter(facilitiesCronogramas);

                // Needs getCliente to be non-null at this point, or setting the header throws.
                _cronograma_list_app_compat_text_view_titulo.setText(presenter.getCliente().getNome());
                _cronograma_list_app_compat_text_view_descricao.setText(presenter.getCliente().getEndereco());

                break;
            // These codes match the ones given to EnvioTask in onNetworkChanged and
            // onNetworkResume; when a result with either code arrives, the 298 alert query runs
            // again.
            case 353:
            case 406:
                CronogramaTask cronogramaTask = getTask();
                cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, presenter.getAreaFuncionalidade(), new EnumStatusAlerta[]{
                        EnumStatusAlerta.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA,
                        EnumStatusAlerta.IMAGEM_FUNCIONALIDADE_INDICADOR});
                break;

            case 371:
                TreatmentObtarix tTarefaRealizada;
                tTarefaRealizada = (TreatmentObtarix) resultTask.get(1);
                if (!tTarefaRealizada.getIsReturn()) {// erro
                    KeyValuePair keyValuePairError = (KeyValuePair) tTarefaRealizada.getObject();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches between the list and the empty panel. When empty, it shows the given message and
     * icon and wires "try again" to task(), which starts both queries again; the click listener is
     * replaced on each call.
     */
    private void empty(boolean isEmpty, String mensagem) {
        if (isEmpty) {
            _recycler_view.setVisibility(View.GONE);
            _cronograma_empty_ll.setVisibility(View.VISIBLE);
            _empty_mensagem.setText(mensagem);
            _empty_icon.setVisibility(View.VISIBLE);
            _empty_icon.setImageDrawable(presenter.getUtilPresenter().getDrawable(R.drawable.ic_clipboards_003));
            _empty_try_again.setText("Tentar novamente");
            _empty_try_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    task();
                }
            });
        } else {
            _recycler_view.setVisibility(View.VISIBLE);
            _cronograma_empty_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a new task with a new non-cancelable progress notifier each time, since every
     * execution needs its own AsyncTask instance.
     */
    public CronogramaTask getTask() {
        ProgressBarAsyncNotifier notifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        notifier.setCancelable(false);

        return new CronogramaTask(notifier);
    }

    @Override
    public void onClick(View view) {
        // Only the filter icon is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.activity_default_search_status_for:
                presenter.legend();
                break;
            default:
                break;
        }
    }

    /**
     * Only a RESULT_OK result goes into the branch below; any other result just refreshes the list
     * adapter at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // parseActivityResult returns null when the request code is not the scanner's, so a
            // questionnaire result falls through to the FINISHED branch.
            IntentResult qrCodeReaderResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (qrCodeReaderResult != null) {
                // Null contents mean the scan ended without a code, so the user gets a toast and
                // nothing else happens.
                if (qrCodeReaderResult.getContents() == null) {
                    TastyToast.makeText(getContext(), "Não foi possível obter o QR code, tente novamente", TastyToast.LENGTH_LONG, TastyToast.INFO).show();
                } else {
                    String qrCodeConsultado = qrCodeReaderResult.getContents();
                    FacilitiesCronograma facilitiesCronograma = presenter.getFacilitiesCronograma();

                    boolean isTarefaQuestionario = false;
                    FacilitiesCronogramaTarefas facilitiesCronogramaTafera = null;
                    StringBuilder mensagem = new StringBuilder();
                    String qrCodeCadastrado = "";
                    // If the presenter holds a single selected task, only that task is checked;
                    // otherwise every task of the current schedule is compared.
                    FacilitiesCronogramaTarefas fT = presenter.getFacilitiesCronogramaTarefas();
                    if (fT != null) {// uma tarefa
                        // The stored code comes from getQRCode when the task follows the
                        // QR-via-URL rule, and from getParametroUrl otherwise.
                        if (fT.isQRCodeViaUrl(EnumTipoRegra.QR_CODE_VIA_URL)) {
                            qrCodeCadastrado = fT.getQRCode();
                        } else {
                            qrCodeCadastrado = fT.getParametroUrl();
                        }
                        // Both sides have all whitespace removed before comparing, so "AB 12" and
                        // "AB12\n" are treated as the same code.
                        if (qrCodeCadastrado.replaceAll("\\s", "")
                                .trim().equals(qrCodeConsultado.replaceAll("\\s", ""))) {
                            isTarefaQuestionario = true;
                            facilitiesCronogramaTafera = fT;
                        } else {
                            // On a mismatch, a description of the task is built into mensagem.
                            mensagem.append("QRCode: ").append(fT.getTarefa()).append(UtilPresenter.LINE);
                            if (fT.getTipo() != null && !fT.getTipo().isEmpty())
                                mensagem.append("Tipo: ").append(fT.getDiaSemana()).append(UtilPresenter.LINE);
                            if (fT.getDiaSemana() != null && !fT.getDiaSemana().isEmpty())
                                mensagem.append("Semana: ").append(fT.getDiaSemana()).append(UtilPresenter.LINE);
                            if (fT.getPeriodo() != null && !fT.getPeriodo().isEmpty())
                                mensagem.append("Período: ").append(fT.getPeriodo()).append(UtilPresenter.LINE);
                            if (fT.getHorario() != null && !fT.getHorario().isEmpty())
                                mensagem.append("Horário: ").append(fT.getHorario()).append(UtilPresenter.LINE);
                            if (fT.getDescricao() != null && !fT.getDescricao().isEmpty())
                                mensagem.append("Descrição: ").append(fT.getDescricao()).append(UtilPresenter.LINE);
                        }
                    } else {
                        // The loop has no break, so if several tasks match, the last match wins,
                        // and qrCodeCadastrado ends up holding the last task's code. That value is
                        // what dialogQrCodeConsultado receives when nothing matches.
                        for (FacilitiesCronogramaTarefas fCT : facilitiesCronograma.facilitiesCronogramaTarefasList) {
                            if (fCT.isQRCodeViaUrl(EnumTipoRegra.QR_CODE_VIA_URL)) {
                                qrCodeCadastrado = fCT.getQRCode();
                            } else {
                                qrCodeCadastrado = fCT.getParametroUrl();
                            }

                            if (qrCodeCadastrado
                                    .replaceAll("\\s", "")
                                    .equals(qrCodeConsultado
                                            .replaceAll("\\s", ""))) {// se igual
                                isTarefaQuestionario = true;
                                facilitiesCronogramaTafera = fCT;
                            } else {
                                mensagem.append(UtilPresenter.LINE).append("Tarefa: ").append(fCT.getTarefa()).append(UtilPresenter.LINE);
                                if (fCT.getTipo() != null && !fCT.getTipo().isEmpty())
                                    mensagem.append("Tipo: ").append(fCT.getDiaSemana()).append(UtilPresenter.LINE);
                                if (fCT.getDiaSemana() != null && !fCT.getDiaSemana().isEmpty())
                                    mensagem.append("Semana: ").append(fCT.getDiaSemana()).append(UtilPresenter.LINE);
                                if (fCT.getPeriodo() != null && !fCT.getPeriodo().isEmpty())
                                    mensagem.append("Período: ").append(fCT.getPeriodo()).append(UtilPresenter.LINE);
                                if (fCT.getHorario() != null && !fCT.getHorario().isEmpty())
                                    mensagem.append("Horário: ").append(fCT.getHorario()).append(UtilPresenter.LINE);
                                if (fCT.getDescricao() != null && !fCT.getDescricao().isEmpty())
                                    mensagem.append("Descrição: ").append(fCT.getDescricao()).append(UtilPresenter.LINE);
                            }
                        }
                    }

                    if (isTarefaQuestionario) {

                        final FacilitiesCronogramaTarefas fCT = facilitiesCronogramaTafera;
                        // Looks up whether an answer already exists for the matched task; the
                        // result decides which of the three branches below runs.
                        RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa = presenter.getAreaFuncionalidade().getRespostaFacilitiesCronogramaTarefaStatus(fCT);

                        if (respostaFacilitiesCronogramaTarefa == null) {

                            // With no answer yet, a task whose repeat flag is set is refused with
                            // an alert instead of being started.
                            if (fCT.getRepetir()) {
                                presenter.dialog("Alerta!", "Não é possivel repetir a tarefa.");
                            } else {

                                MaterialDialog.Builder builderDialog = new MaterialDialog.Builder(getActivity());
                                builderDialog.title("Tarefa");
                                builderDialog.content("Deseja iniciar a tarefa?" + UtilPresenter.LINE + fCT.getInfoTarefa());
                                builderDialog.cancelable(false);
                                // The dialog cannot be cancelled and does not close itself, so
                                // each button callback must call dismiss.
                                builderDialog.autoDismiss(false);
                                builderDialog.negativeText("Sair");
                                builderDialog.negativeColor(Color.BLACK);
                                builderDialog.positiveText("Iniciar");
                                builderDialog.positiveColor(Color.WHITE);
                                builderDialog.btnSelector(R.drawable.selector_shape_green, DialogAction.POSITIVE);
                                // The matched task rides on the dialog as its tag and is read back
                                // in the positive callback.
                                builderDialog.tag(fCT);

                                builderDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        FacilitiesCronogramaTarefas facilitiesCronogramaTarefas;
                                        facilitiesCronogramaTarefas = (FacilitiesCronogramaTarefas) dialog.getTag();

                                        // iniciar
                                        Intent intent = new Intent(getActivity(), CronogramaQuestionarioActivity.class);
                                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                                        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                                        intent.putExtra(EnumKeyExtra.FACILITIES_CRONOGRAMA.getValues(), facilitiesCronograma);
                                        intent.putExtra(EnumKeyExtra.FACILITIES_CRONOGRAMA_TAREFAS.getValues(), facilitiesCronogramaTarefas);
                                        intent.putExtra(EnumKeyExtra.IN_OUT.getValues(), presenter.getInOut());
                                        // NOTIFICATION is true when the questionnaire is started
                                        // from this confirmation dialog, and false when it opens
                                        // directly because an answer already exists.
                                        intent.putExtra(EnumKeyExtra.NOTIFICATION.getValues(), EnumTrueFalse.TRUE.isValue());//verdade
                                        // Started with request code FINISHED so that its result
                                        // comes back to the FINISHED branch of this method.
                                        getActivity().startActivityForResult(intent, EnumRequestCode.FINISHED.getValue());

                                        dialog.dismiss();
                                    }
                                });
                                builderDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                });

                                MaterialDialog dialog;
                                dialog = builderDialog.build();
                                dialog.show();
                            }
                        } else if (respostaFacilitiesCronogramaTarefa.getRepetir()) {
                            presenter.dialog("Alerta!", "Não é possivel repetir a tarefa.");
                        } else {
                            Intent intent = new Intent(getActivity(), CronogramaQuestionarioActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent.putExtra(EnumKeyExtra.FACILITIES_CRONOGRAMA.getValues(), facilitiesCronograma);
                            intent.putExtra(EnumKeyExtra.FACILITIES_CRONOGRAMA_TAREFAS.getValues(), fCT);
                            intent.putExtra(EnumKeyExtra.IN_OUT.getValues(), presenter.getInOut());
                            intent.putExtra(EnumKeyExtra.NOTIFICATION.getValues(), EnumTrueFalse.FALSE.isValue());//Falso
                            getActivity().startActivityForResult(intent, EnumRequestCode.FINISHED.getValue());
                        }
                    } else {
                        // With no match, the presenter shows the stored code next to the scanned
                        // one.
                        presenter.dialogQrCodeConsultado(qrCodeCadastrado, qrCodeConsultado);
                    }
                }
            } else {

                // After a questionnaire ends, the list is refreshed, the title and message it
                // returned are shown, and the alert query runs again. data must be non-null here.
                if (requestCode == EnumRequestCode.FINISHED.getValue()) {
                    if (presenter.getRecyclerViewAdapterCronogramaAmbiente() != null) {
                        presenter.getRecyclerViewAdapterCronogramaAmbiente().notifyDataSetChanged();
                    }

                    boolean aBoolean = data.getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
                    String titulo = data.getStringExtra(EnumKeyExtra.TITULO.getValues());
                    String mensagem = data.getStringExtra(EnumKeyExtra.MENSAGEM.getValues());

                    presenter.dialog(titulo, mensagem);

                    CronogramaTask cronogramaTask = getTask();
                    cronogramaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, presenter.getAreaFuncionalidade(), new EnumStatusAlerta[]{
                            EnumStatusAlerta.RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA,
                            EnumStatusAlerta.IMAGEM_FUNCIONALIDADE_INDICADOR});

                }
            }
        } else {
            // A result that is not OK still refreshes the adapter, so the rows show the current
            // state.
            if (presenter.getRecyclerViewAdapterCronogramaAmbiente() != null) {
                presenter.getRecyclerViewAdapterCronogramaAmbiente().notifyDataSetChanged();
            }
        }
    }

    /**
     * Only when the connection is up and isStatusEmpty holds, two EnvioTask runs are started in
     * parallel: code 406 first, then 353. Each one has its own progress notifier.
     */
    @Override
    public void onNetworkChanged(boolean status) {
        if (status && isStatusEmpty()) {
            EnvioTask task;
            task = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados..."));
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 406);
            task = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados..."));
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 353);
        }
    }

    /**
     * Same sends as onNetworkChanged but with no connectivity check; it is called from every
     * onResume.
     */
    @Override
    public void onNetworkResume() {
        if (isStatusEmpty()) {
            EnvioTask task;
            task = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados..."));
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 406);
            task = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados..."));
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 353);
        }
    }

    @Override
    public void notIsFirst() {

    }

    @Override
    public boolean isStatusEmpty() {
        // Returns true only when the base map list exists and holds at least one entry.
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    /**
     * Of the sync actions, only SYNC_SUCCESS leads to any work; SYNC_START, FINISH, CANCEL, RETRY
     * and FAILURE change nothing.
     */
    @Override
    public void onPostChanged(Intent intent) {
        final String action = intent.getAction();
        if ("SYNC_START".equals(action)) {
        } else if ("SYNC_FINISH".equals(action)) {
        } else if ("SYNC_CANCEL".equals(action)) {
        } else if ("SYNC_RETRY".equals(action)) {
        } else if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {


            Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");


            // request success and then method 200 and save data
            if ("SYNC_SUCCESS".equals(action)) {
                // The default of 0 means a missing status code never passes the HTTP 200 check.
                final int statusCode = intent.getIntExtra("INTENT_STATUS_CODE", 0);

                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // The parcelable identifies the record that was sent; when it is present, it
                    // is cast to ClassId below.
                    final Parcelable parcelable = intent.getParcelableExtra("INTENT_OBJECT");

                    if (parcelable != null) {
                        // Any exception from reading the bytes, parsing the JSON or accessing the
                        // database ends handling of this broadcast with no other effect.
                        try {

                            byte[] byteArray;
                            byteArray = intent.getByteArrayExtra("INTENT_DATA");
                            // The bytes are decoded with the platform default charset; a missing
                            // INTENT_DATA extra gives null here and ends in the catch.
                            String responseString = new String(byteArray);

                            if (getPresenter().getUtilPresenter().isJSONValid(responseString)) {
                                // The body must hold "Mensagem" and "Sucesso"; getString and
                                // getBoolean throw JSONException when either key is missing.
                                JSONObject jsonObject = new JSONObject(responseString);
                                String mensagem = jsonObject.getString("Mensagem");
                                boolean isStatus = jsonObject.getBoolean("Sucesso");
                                if (isStatus) {
                                    ClassId classId = (ClassId) parcelable;
                                    DaoSession daoSession = ObtarixApplication.getDaoSession();

                                    // Only a ClassId naming the RespostaFacilitiesCronogramaTarefa
                                    // class is handled. That answer row is loaded by its id and
                                    // marked FINALIZADO; update writes the change to the database
                                    // and refresh reloads the entity from it.
                                    if (classId != null && classId.getNome().equals(RespostaFacilitiesCronogramaTarefa.class.getName())) {
                                        RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa = daoSession.getRespostaFacilitiesCronogramaTarefaDao().load(classId.getId());
                                        if (respostaFacilitiesCronogramaTarefa != null) {
                                            respostaFacilitiesCronogramaTarefa.setIdTipoRealizacao(EnumTipoRealizacaoCronogramaTarefa.FINALIZADO.getTipo());
                                            respostaFacilitiesCronogramaTarefa.update();
                                            respostaFacilitiesCronogramaTarefa.refresh();
                                        }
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
}
