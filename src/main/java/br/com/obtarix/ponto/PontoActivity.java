/*
 * Runs the electronic time-clock screen. The user records entry and exit times, taps entry types
 * in a grid, and opens the receipt, payslip and occurrence menus. onCreate binds the views and
 * builds the presenter with its helpers. It then starts background PontoTask runs, each executed
 * with an integer code as its first argument. Each finished run reaches taskCompleted, which reads
 * the code at index 0 of the result list, updates the shared deslocamento and valors fields, shows
 * dialogs and calls dayItem to repaint the buttons. Camera, file-picker and face-validation
 * results arrive in onActivityResult and start more runs, and a network receiver, registered from
 * onResume to onPause, starts a resend run when data is pending.
 */
package br.com.obtarix.ponto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Valor;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.envio.view.DialogStatusEnvio;
import br.com.obtarix.ponto.model.EnumTipoStatusPontoEletronico;
import br.com.obtarix.ponto.model.PontoTask;
import br.com.obtarix.ponto.presenter.PontoPresenter;
import br.com.obtarix.ponto.presenter.PontoPresenterImpl;
import br.com.obtarix.ponto.view.RecyclerViewAdapterPontoApontamento;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoMenuPontoEletronico;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.face.FaceCameraActivity;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own task runner, click listener and network callback, so background results, button
 * taps and connectivity changes all arrive at methods of this class.
 */
public class PontoActivity extends AppBaseObtarixActivity implements
        InitMVP,
        IAsyncTaskRunner<Object>,
        View.OnClickListener,
        NetworkChangeCallback {

    /**
     * View references bound once in init; load and dayItem use them, so init must run before
     * either.
     */
    private LinearLayout _entrada_ll,
            _saida_ll,
            _ocorrencia_ll,
            _comprovante_ll,
            _holerite_ll;

    private AppCompatTextView _entrada,
            _saida,
            _app_compat_text_view_status_entrada,
            _app_compat_text_view_status_saida,
            _app_compat_text_view_horario_chegada_date,
            _app_compat_text_view_horario_chegada_time,
            _app_compat_text_view_horario_fechamento_date,
            _app_compat_text_view_horario_fechamento_time;

    private AppCompatImageView _app_compat_image_view_status_icon_entrada,
            _app_compat_image_view_status_icon_saida;

    private RecyclerView _recycler_view_deslocamento,
            _recycler_view_apontamento;

    /**
     * Created in load; the later lifecycle, click and result methods all call it, so none of them
     * may run before load.
     */
    private PontoPresenter presenter;
    /**
     * Current day record, set by the results for codes 54 and 50. dayItem treats null as no entry
     * yet and keeps the exit button locked.
     */
    private Deslocamento deslocamento;
    private List<Deslocamento> deslocamentos;
    /**
     * Entry types from the history load (code 54). The apontamento grid is built from this list,
     * and onTimeSet passes it to apontamentoList.
     */
    private List<Valor> valors;
    /**
     * Holds the last run started by the history load, a registration or the camera; each of these
     * assigns a freshly built task.
     */
    private PontoTask task;
    /**
     * Registered in onResume and unregistered in onPause, so the registration follows the visible
     * part of the lifecycle.
     */
    private NetworkChangeReceiver nReceiver;
    /**
     * One-shot dialog flags. The entry and exit branches share the error flag, so at most one
     * failure screen opens per activity instance, and the success flag limits the success screen
     * to one.
     */
    private boolean isDialogAlertError = true,
            isDialogAlertSucess = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_ponto);
        // Order matters: init binds the views that load styles and passes to the presenter, and
        // task needs the presenter that load creates.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.appCompatDelegateVector();
        // The base class alert banner starts hidden; the status result (code 298) fills its list.
        super.getLinearLayoutAlert().setVisibility(View.GONE);
        super.getAnimatedImageViewAlert();

        _entrada_ll = (LinearLayout) super.findViewById(R.id.activity_ponto_date_time_entrada_ll);
        _entrada = (AppCompatTextView) super.findViewById(R.id.activity_ponto_date_time_entrada);
        _saida_ll = (LinearLayout) super.findViewById(R.id.activity_ponto_date_time_saida_ll);
        _saida = (AppCompatTextView) super.findViewById(R.id.activity_ponto_date_time_saida);
        _app_compat_image_view_status_icon_entrada = (AppCompatImageView) super.findViewById(R.id.activity_ponto_date_time_entrada_status_icon_entrada);
        _app_compat_image_view_status_icon_saida = (AppCompatImageView) super.findViewById(R.id.activity_ponto_date_time_saida_status_icon_saida);
        _app_compat_text_view_status_entrada = (AppCompatTextView) super.findViewById(R.id.activity_ponto_date_time_entrada_status_entrada);
        _app_compat_text_view_status_saida = (AppCompatTextView) super.findViewById(R.id.activity_ponto_date_time_saida_status_saida);

        // dayItem writes the recorded entry and exit dates and times into these four views.
        _app_compat_text_view_horario_chegada_date = (AppCompatTextView) super.findViewById(R.id.item_recycler_adapter_ponto_time_hc_date);
        _app_compat_text_view_horario_chegada_time = (AppCompatTextView) super.findViewById(R.id.item_recycler_adapter_ponto_time_hc_time);
        _app_compat_text_view_horario_fechamento_date = (AppCompatTextView) super.findViewById(R.id.item_recycler_adapter_ponto_time_hf_date);
        _app_compat_text_view_horario_fechamento_time = (AppCompatTextView) super.findViewById(R.id.item_recycler_adapter_ponto_time_hf_time);

        _ocorrencia_ll = (LinearLayout) super.findViewById(R.id.activity_ponto_eletronico_ocorrencia_ll);
        _comprovante_ll = (LinearLayout) super.findViewById(R.id.activity_ponto_eletronico_comprovante_ll);
        _holerite_ll = (LinearLayout) super.findViewById(R.id.activity_ponto_eletronico_holerite_ll);
        _recycler_view_deslocamento = (RecyclerView) super.findViewById(R.id.activity_ponto_recycler_view_deslocamento);
        _recycler_view_apontamento = (RecyclerView) super.findViewById(R.id.activity_ponto_recycler_view_apontamento);
        // All five panels share this activity as listener; onClick tells them apart by view id.
        _entrada_ll.setOnClickListener(this);
        _saida_ll.setOnClickListener(this);
        _comprovante_ll.setOnClickListener(this);
        _ocorrencia_ll.setOnClickListener(this);
        _holerite_ll.setOnClickListener(this);
    }

    @Override
    public void load() {
        // The presenter and its helpers are built before anything reads them; view() hands it the
        // travel list and setClass the activity.
        presenter = new PontoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCam(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setSpotlightPresenterImpl(new SpotlightPresenterImpl(getActivity()));
        // The receiver gets this activity as its NetworkChangeCallback; it only starts listening
        // when onResume registers it.
        nReceiver = new NetworkChangeReceiver(this);
        presenter.view(_recycler_view_deslocamento);
        presenter.setClass(PontoActivity.this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        // The toolbar title comes from the presenter's functional area, so the area must be
        // available once the presenter is created.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
        // Entry starts green and exit red before any data arrives; dayItem repaints both after
        // each result.
        _saida_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.red_900), 5.0F));
        _entrada_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.green_800), 5.0F));
        // Adds a two-step walkthrough over the entry and exit panels, keyed by class name plus
        // suffix, for example "PontoActivity_id_one".
        presenter.getSpotlightPresenter().addSpotlight(new Spotlight(
                        _entrada_ll,
                        getContext().getString(R.string.item_button_entrada_saida_entrada),
                        "Registra o horário de Entrada, Toque na tela para ir a próxima apresentação.",
                        PontoActivity.class.getSimpleName() + "_id_one"
                ),
                new Spotlight(
                        _saida_ll,
                        getContext().getString(R.string.item_button_entrada_saida_saida),
                        "Registra o horário de Saída, Toque na tela para finalizar apresentação.",
                        PontoActivity.class.getSimpleName() + "_id_two")
        );
    }

    @Override
    public void task() {
        // Starts the status load (code 298) and the history load (code 54) as separate runs; the
        // history result calls status again once the day state is known.
        status();
        task = getTask("Aguarde", "Estamos carregando seu Histórico de Pontos!");
        task.execute(Integer.valueOf(54));
    }

    public void status() {
        // Kept in a local variable, so the shared task field is left unchanged by status loads.
        PontoTask bgTask = getTask("Aguarde", "Estamos carregando dados do Status...");
        bgTask.execute(Integer.valueOf(298), presenter.getAreaFuncionalidade());
    }

    @Override
    public Context getContext() {
        // The presenters built in load receive the activity itself as both their context and their
        // activity.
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
    protected void onResume() {
        super.onResume();
        // onNetworkResume checks at once for pending data, covering the time the receiver was
        // unregistered.
        nReceiver.registerReceiver(this);
        onNetworkResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters to match the registration made in onResume.
        nReceiver.unregisterReceiver(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object result) {
        // Every result is a List whose first element is the Integer task code; what the other
        // elements hold depends on that code.
        List<Object> resultTask = (List<Object>) result;
        Integer taskCode = (Integer) resultTask.get(0);
        switch (taskCode) {
            // Codes 51 and 52 share one handler. A false getIsReturn means the time reached the
            // server, and true means it was saved for a later send.
            case 51:
            case 52: {
                TreatmentObtarix treatmentObtarixHSI = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixHSI.getIsReturn()) {
                    presenter.dialogInfo("Sucesso!", "Seu horário foi enviado com sucesso para nossos servidores!");
                } else {
                    presenter.dialogInfo("Alerta!", "Seu horário foi \"Gravado\", Estamos aguardando conexão para \"Envio das Informações\".");
                }
                // Refreshes the travel list and then reloads the status data.
                presenter.notifyDataSetChanged();
                status();
            }
            break;
            // Entry registration: the returned object becomes the new deslocamento and goes to the
            // presenter before dayItem repaints, which unlocks the exit button.
            case 50: {
                TreatmentObtarix treatmentObtarixHC = (TreatmentObtarix) resultTask.get(1);
                deslocamento = (Deslocamento) treatmentObtarixHC.getObject();
                presenter.setDeslocamento(deslocamento);
                if (!treatmentObtarixHC.getIsReturn()) {
                    presenter.dialogInfo("Sucesso!", "Seu horário foi enviado com sucesso para nossos servidores!");
                } else {
                    presenter.dialogInfo("Alerta!", "Seu horário foi \"Gravado\", Estamos aguardando conexão para \"Envio das Informações\".");
                }
                dayItem();
                status();
            }
            break;
            // Exit registration: deslocamento is not replaced here, so dayItem repaints from the
            // record already held.
            case 53: {
                TreatmentObtarix treatmentObtarixHF = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixHF.getIsReturn()) {
                    presenter.dialogInfo("Sucesso!", "Seu horário foi enviado com sucesso para nossos servidores!");
                } else {
                    presenter.dialogInfo("Alerta!", "Seu horário foi \"Gravado\", Estamos aguardando conexão para \"Envio das Informações\".");
                }
                dayItem();
                status();
            }
            break;
            // Result of the resend started by the network methods. A null treatment is ignored,
            // and only a true getIsReturn triggers the full reload through task().
            case 59: {
                TreatmentObtarix treatmentNetwork = (TreatmentObtarix) resultTask.get(1);
                if (treatmentNetwork != null && treatmentNetwork.getIsReturn()) {
                    task();
                }
            }
            break;
            // History load: index 1 holds the travel list, 2 the entry types and 3 the current
            // record. dayItem handles a null record by keeping exit locked.
            case 54: {
                deslocamentos = (List<Deslocamento>) resultTask.get(1);
                valors = (List<Valor>) resultTask.get(2);
                deslocamento = (Deslocamento) resultTask.get(3);
                presenter.setDeslocamento(deslocamento);
                // An empty history hides the list instead of showing an empty adapter.
                if (!deslocamentos.isEmpty()) {
                    _recycler_view_deslocamento.setVisibility(View.VISIBLE);
                    presenter.adapter(deslocamentos);
                } else {
                    _recycler_view_deslocamento.setVisibility(View.GONE);
                }
                dayItem();
                status();
            }
            break;
            // Camera result: on success the image bytes update the presenter's apontamento detail,
            // and on failure the treatment's message is shown as a toast.
            case 14: {
                TreatmentObtarix treatmentObtarixCam = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixCam.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarixCam.getObject();
                    presenter.updateDetalhamentoApontamento(bytes);
                } else {
                    presenter.toast(treatmentObtarixCam.getMensagem(), 6);
                }
            }
            break;
            // The picked file result is held in the presenter; case 329 clears it after a
            // successful occurrence send.
            case 132:
                presenter.setInputStream((TreatmentObtarix) resultTask.get(1));
                break;
            // The occurrence list loaded by the occurrence button opens the occurrence dialog.
            case 330:
                presenter.dialogOcorrencia((List) resultTask.get(1));
                break;
            // Occurrence submission: success clears the held file and closes the dialog if it is
            // open, while a failure leaves the dialog open and shows an error toast.
            case 329: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                    presenter.setInputStream(null);
                    if (presenter.getDialogOcorrencia() != null) {
                        presenter.getDialogOcorrencia().dismiss();
                    }
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                }
            }
            break;
            // The status data loaded by status() becomes the base class alert list.
            case 298:
                super.setAlertList((Map) resultTask.get(1));
                break;
            // Receipt query: an empty list shows an alert instead of an empty dialog, and a failed
            // query shows the returned message.
            case 342: {
                TreatmentObtarix treatmentObtarixC = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixC.getIsReturn()) {
                    List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes = (List<ApontamentoSubordinadosDetalhe>) treatmentObtarixC.getObject();
                    if (!apontamentoSubordinadosDetalhes.isEmpty()) {
                        presenter.dialogComprovante(apontamentoSubordinadosDetalhes);
                    } else {
                        presenter.dialogInfo("Alerta!", "Não há comprovantes!");
                    }
                } else {
                    presenter.dialogInfo("Alerta!", treatmentObtarixC.getMensagem());
                }
            }
            break;
        }
    }

    /**
     * Repaints the entry and exit panels from deslocamento. It first resets both to their active
     * colours, then locks whatever is already recorded and sets the status icons and texts.
     */
    private void dayItem() {
        _saida_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.red_900), 5.0F));
        _entrada_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.green_800), 5.0F));
        // When a record exists, the entry counts as done: entry is locked and pale, exit is active
        // and the grid is shown.
        if (deslocamento != null) {
            adapterApontamento(true);
            _entrada_ll.setEnabled(false);
            _entrada_ll.setClickable(false);
            _entrada_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.green_50), 5.0F));
            _saida_ll.setEnabled(true);
            _saida_ll.setClickable(true);
            _saida_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.red_900), 5.0F));
            // All three flags must end true for the success screen to open.
            boolean isStatusEntrada = false;
            boolean isStatusSaida = false;
            boolean isStatusApontamento;
            // Entry recorded: shows its date and time, then decides between the sent state and the
            // warning state.
            if (deslocamento.getIsStatusHC()) {
                _entrada_ll.setEnabled(false);
                _entrada_ll.setClickable(false);
                _entrada_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.green_50), 5.0F));
                _app_compat_text_view_horario_chegada_date.setText(deslocamento.getDataChegada());
                _app_compat_text_view_horario_chegada_time.setText(deslocamento.getHoraChegada());
                // Shows sent when the record has neither battery nor network status, or when both
                // the HC status flag and the HC send flag are true. Any other combination takes
                // the warning path.
                if (deslocamento.getStatusBateria() == null && deslocamento.getStatusRede() == null) {
                    _app_compat_image_view_status_icon_entrada.setImageResource(R.drawable.ic_send_green_24dp);
                    _app_compat_text_view_status_entrada.setText("Enviado");
                    _app_compat_text_view_status_entrada.setTextColor(Color.BLACK);
                    isStatusEntrada = true;
                } else if (deslocamento.getIsStatusHC() != null && deslocamento.getIsStatusHC() && deslocamento.getIsEnvioHC() != null && deslocamento.getIsEnvioHC()) {
                    _app_compat_image_view_status_icon_entrada.setImageResource(R.drawable.ic_send_green_24dp);
                    _app_compat_text_view_status_entrada.setText("Enviado");
                    _app_compat_text_view_status_entrada.setTextColor(Color.BLACK);
                    isStatusEntrada = true;
                } else {
                    _app_compat_image_view_status_icon_entrada.setImageResource(R.drawable.ic_warning_24dp);
                    _app_compat_text_view_status_entrada.setText("Alerta!");
                    _app_compat_text_view_status_entrada.setTextColor(Color.BLACK);
                    // Opens the failure screen only once. The flag is shared with the exit branch,
                    // so a later exit failure in the same activity does not reopen it.
                    if (isDialogAlertError) {
                        Intent intent = new Intent(getContext(), DialogStatusEnvio.class);
                        intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Alerta!!!");
                        intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "Não foi possível enviar os dados de \"ENTRADA\" de Ponto Eletrônico. \n \n Procedimento(s) \n - Verificar pacote de dados. \n - Ir para área aberta. \n - Entra em contato com supervisor.");
                        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoStatusPontoEletronico.ERRO.getType());
                        intent.putExtra(EnumKeyExtra.AUTO_PLAY.getValues(), EnumTrueFalse.TRUE.isValue());
                        getContext().startActivity(intent);
                        isDialogAlertError = false;
                    }

                }
                _entrada.setTextColor(Color.BLACK);
            }
            // Exit recorded: hides the grid and locks exit, then applies the same sent or warning
            // rules using the HF flags.
            if (deslocamento.getIsStatusHF()) {
                adapterApontamento(false);
                _saida_ll.setEnabled(false);
                _saida_ll.setClickable(false);
                _saida_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.red_50), 5.0F));
                _app_compat_text_view_horario_fechamento_date.setText(deslocamento.getDataSaida());
                _app_compat_text_view_horario_fechamento_time.setText(deslocamento.getHoraSaida());
                if (deslocamento.getStatusBateria() == null && deslocamento.getStatusRede() == null) {
                    _app_compat_image_view_status_icon_saida.setImageResource(R.drawable.ic_send_green_24dp);
                    _app_compat_text_view_status_saida.setText("Enviado");
                    _app_compat_text_view_status_saida.setTextColor(Color.BLACK);
                    isStatusSaida = true;
                } else if (deslocamento.getIsStatusHF() != null && deslocamento.getIsStatusHF() && deslocamento.getIsEnvioHF() != null && deslocamento.getIsEnvioHF()) {
                    _app_compat_image_view_status_icon_saida.setImageResource(R.drawable.ic_send_green_24dp);
                    _app_compat_text_view_status_saida.setText("Enviado");
                    _app_compat_text_view_status_saida.setTextColor(Color.BLACK);
                    isStatusSaida = true;
                } else {
                    _app_compat_image_view_status_icon_saida.setImageResource(R.drawable.ic_warning_24dp);
                    _app_compat_text_view_status_saida.setText("Alerta!");
                    _app_compat_text_view_status_saida.setTextColor(Color.BLACK);
                    if (isDialogAlertError) {
                        Intent intent = new Intent(getContext(), DialogStatusEnvio.class);
                        intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Alerta!!!");
                        intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "Não foi possível enviar os dados de \"SAÍDA\" de Ponto Eletrônico. \n \n Procedimento(s) \n - Verificar pacote de dados. \n - Ir para área aberta. \n - Entra em contato com supervisor.");
                        intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoStatusPontoEletronico.ERRO.getType());
                        intent.putExtra(EnumKeyExtra.AUTO_PLAY.getValues(), EnumTrueFalse.TRUE.isValue());
                        getContext().startActivity(intent);
                        isDialogAlertError = false;
                    }
                }

                _saida.setTextColor(Color.BLACK);
            }
            // A finished record shows the grid again even after the exit branch hid it; taps on
            // its items then go to presenter.locais.
            isStatusApontamento = deslocamento.isFinalizado();

            if (isStatusApontamento) {
                adapterApontamento(true);
            }

            //SUCESSO
            if (isStatusEntrada && isStatusSaida && isStatusApontamento && isDialogAlertSucess) {
                Intent intent = new Intent(getContext(), DialogStatusEnvio.class);
                intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Sucesso");
                intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), "Pronto, os seus registros de ponto eletrônico foram enviados com sucesso!");
                intent.putExtra(EnumKeyExtra.INTEGER.getValues(), EnumTipoStatusPontoEletronico.SUCESSO.getType());
                getContext().startActivity(intent);
                isDialogAlertSucess = false;
            }
        } else {
            // No record yet: the grid stays hidden and exit stays locked until an entry exists.
            adapterApontamento(false);
            _saida_ll.setEnabled(false);
            _saida_ll.setClickable(false);
            _saida_ll.setBackground(presenter.getPresenterUtil().gradientDrawable(0, presenter.getPresenterUtil().getColor(R.color.red_50), 5.0F));
        }
    }

    /**
     * Builds a fresh adapter over valors each time the grid is shown. Passing false only hides the
     * view and leaves the previous adapter attached.
     */
    private void adapterApontamento(boolean isAdapter) {
        if (isAdapter) {
            RecyclerViewAdapterPontoApontamento recyclerViewAdapterPontoApontamento = new RecyclerViewAdapterPontoApontamento(presenter.getPresenterUtil(), valors);
            recyclerViewAdapterPontoApontamento.setOnItemSelection(new RecyclerViewAdapterPontoApontamento.OnItemSelection() {
                @Override
                public void onSelection(Object object) {
                    // The branch uses the record's finished state at tap time, not at the time the
                    // adapter was built.
                    Valor valor = (Valor) object;
                    if (deslocamento.isFinalizado()) {
                        presenter.locais(deslocamento);
                    } else {
                        // Not finished: the tapped entry type is sent alone, wrapped in a one-item
                        // list.
                        List<Valor> valorList = new ArrayList<>();
                        valorList.add(valor);
                        presenter.apontamento(valorList, deslocamento);
                    }
                }
            });
            _recycler_view_apontamento.setVisibility(View.VISIBLE);
            _recycler_view_apontamento.setHasFixedSize(true);
            // The column count follows the number of entry types: 2 items give 2 columns and 7
            // give 3.
            _recycler_view_apontamento.setLayoutManager(new GridLayoutManager(getContext(), setSpanCount(valors.size())));
            _recycler_view_apontamento.setAdapter(recyclerViewAdapterPontoApontamento);
        } else {
            _recycler_view_apontamento.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a size to 1, 2 or 3 columns. Zero and negative sizes keep the default of 1, and every
     * size from 3 up gives 3.
     */
    public int setSpanCount(int size){
        int spanCount = 1;
        if (size == 1) {
            spanCount = 1;
        } else if (size == 2){
            spanCount = 2;
        } else if (size >= 3){
            spanCount = 3;
        }
        return spanCount;
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * onTimeSet reads the current record through this getter.
     */
    public Deslocamento getDeslocamento() {
        return deslocamento;
    }

    @Override
    public void onClick(View v) {
        // Entry and exit taps do nothing unless the presenter reports automatic device time. The
        // role's facial-validation rule then chooses between the face check and direct
        // confirmation.
        switch (v.getId()) {
            case R.id.activity_ponto_date_time_entrada_ll: {
                // Looks the rule up by type and the logged user's cargo id; a null rule leads
                // straight to the confirmation dialog.
                Regra regraEntrada = presenter.getAreaFuncionalidade().getRegraTipo(EnumTipoRegra.VALIDACAO_FACIAL_PONTO_ENTRADA, getUsuarioLogado().getIdCargo());
                if (presenter.isTimeAutomatic()) {
                    if (regraEntrada != null) {
                        onRekognition(50);
                    } else {
                        onTimeSet(50);
                    }
                }
            }
            break;
            case R.id.activity_ponto_date_time_saida_ll: {
                Regra regraSaida = presenter.getAreaFuncionalidade().getRegraTipo(EnumTipoRegra.VALIDACAO_FACIAL_PONTO_SAIDA, getUsuarioLogado().getIdCargo());
                if (presenter.isTimeAutomatic()) {
                    if (regraSaida != null) {
                        onRekognition(53);
                    } else {
                        onTimeSet(53);
                    }
                }
            }
            break;
            // Receipts and payslips both start with a date picker; the menu type tells the
            // presenter which one to load.
            case R.id.activity_ponto_eletronico_comprovante_ll:
                presenter.datePicker(EnumTipoMenuPontoEletronico.COMPROVANTE);
                break;
            case R.id.activity_ponto_eletronico_holerite_ll:
                presenter.datePicker(EnumTipoMenuPontoEletronico.HOLETIRE);
                break;
            // Loads the occurrence list (code 330) for the logged user; case 330 then opens the
            // dialog.
            case R.id.activity_ponto_eletronico_ocorrencia_ll: {
                PontoTask pontoTask = getTask("Aguarde", "Estamos carregando dados do Ocorrência...");
                pontoTask.execute(Integer.valueOf(330), super.getUsuarioLogado());
            }
            break;
        }
    }

    /**
     * Asks before leaving for face validation. The action code travels in the dialog tag and then
     * in the INTEGER extra, FaceCameraActivity is started for FACE_DETECTOR, and onActivityResult
     * reads the code back to run the registration.
     */
    public void onRekognition(Integer tipoAcao) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(PontoActivity.this);
        builder.title("Validação Facial");
        builder.content("Você será redirecionado para validação facial, Deseja continuar?");
        // With autoDismiss off, each button callback must dismiss the dialog itself; cancelable
        // false blocks dismissal by back press or outside touch.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.tag(tipoAcao);
        builder.positiveText("Sim");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Intent intent = new Intent(getActivity(), FaceCameraActivity.class);
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.FALSE.isValue());
                intent.putExtra(EnumKeyExtra.INTEGER.getValues(), ((Integer) dialog.getTag()));
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                PontoActivity.this.getActivity().startActivityForResult(intent, EnumRequestCode.FACE_DETECTOR.getValue());
                dialog.dismiss();
            }
        });
        builder.negativeText("Não");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // status 53 registers the exit time, 50 the entry time
    public void onTimeSet(final int status) {
        // Exit confirmation: with an odd count of intermediate entries, the dialog lists each
        // entry before asking; otherwise a short yes/no prompt appears. For example, 3 entries
        // give 3 % 2 = 1, so impar is false and the listing dialog opens, while 2 entries give the
        // short prompt.
        if (status == 53) {
            List<LocalIntermediario> localIntermediarios = getDeslocamento().apontamentoList(valors);
            boolean impar = (localIntermediarios.size() % 2 == 0);
            if (getDeslocamento() != null && !impar) {
                // Each listed line reads type, space, dash, space, date, space, time, with line
                // breaks around the whole block.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(UtilPresenter.LINE);
                for (LocalIntermediario localIntermediario : localIntermediarios) {
                    stringBuilder.append(localIntermediario.getTipoApontamento());
                    stringBuilder.append(UtilPresenter.SPACE);
                    stringBuilder.append("-");
                    stringBuilder.append(UtilPresenter.SPACE);
                    stringBuilder.append(localIntermediario.getData());
                    stringBuilder.append(UtilPresenter.SPACE);
                    stringBuilder.append(localIntermediario.getHora());
                    stringBuilder.append(UtilPresenter.LINE);
                }
                stringBuilder.append(UtilPresenter.LINE);
                CharSequence saida = presenter.getPresenterUtil().messageStyle("SAÍDA?", Color.BLACK, Typeface.BOLD, null);
                CharSequence atentition = presenter.getPresenterUtil().messageStyle("ATENÇÃO" + UtilPresenter.LINE, Color.RED, Typeface.BOLD, null);
                CharSequence message = presenter.getPresenterUtil().messageStyle(
                        "Você registrou somente o(s) apontamentos(s)" +
                                presenter.getPresenterUtil().messageStyle(stringBuilder.toString(), Color.BLACK, null, null) +
                                "Deseja realizar a "
                        , null, null, null);

                // contact joins the styled pieces in order: red ATENÇÃO, a line break, the message
                // with the listed entries, and the bold SAÍDA? question.
                CharSequence charSequence = presenter.getPresenterUtil().contact(atentition, UtilPresenter.LINE, message, saida);

                MaterialDialog.Builder builder2 = new MaterialDialog.Builder(getActivity());
                builder2.title(title(status));
                builder2.content(charSequence);
                builder2.positiveText("Ok");
                builder2.negativeText("Sair");
                builder2.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Both exit branches start the same run: the status code, the presenter
                        // and the presenter's current record.
                        task = getTask("Aguarde", "Estamos registrando seu Horário de Saída, Você pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
                        task.execute(status, presenter, presenter.getDeslocamento());
                    }
                });
                builder2.show();
            } else {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                CharSequence charSequence = presenter.getPresenterUtil().contact(
                        presenter.getPresenterUtil().messageStyle("Deseja registrar ", Color.GRAY, Typeface.NORMAL, 1f),
                        presenter.getPresenterUtil().messageStyle("horário de saída?", Color.BLACK, Typeface.BOLD, 1f));
                builder.title(title(status));
                builder.content(charSequence);
                builder.positiveText("Sim");
                builder.negativeText("Não");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        task = getTask("Aguarde", "Estamos registrando seu Horário de Saída, Você pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
                        task.execute(status, presenter, presenter.getDeslocamento());
                    }
                });
                builder.show();
            }
        } else if (status == 50) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            CharSequence charSequence = presenter.getPresenterUtil().contact(
                    presenter.getPresenterUtil().messageStyle("Deseja registrar ", Color.GRAY, Typeface.NORMAL, 1f),
                    presenter.getPresenterUtil().messageStyle("horário de entrada?", Color.BLACK, Typeface.BOLD, 1f));
            builder.title(title(status));
            builder.content(charSequence);
            builder.positiveText("Sim");
            builder.negativeText("Não");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    task = getTask("Aguarde", "Estamos registrando seu Horário de Entrada, Você pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
                    task.execute(status, presenter, presenter.getDeslocamento());
                }
            });
            builder.show();
        }
    }

    /**
     * 50 maps to the entry title; every other value, 53 included, gets the exit title.
     */
    private String title(int status) {
        return (status == 50) ? "Horário de Entrada" : "Horário de Saída";
    }

    /**
     * Each run gets its own non-cancellable progress notifier, created with this activity, and a
     * new PontoTask built around it.
     */
    public PontoTask getTask(String titleProgress, String messageProgress) {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, titleProgress, messageProgress);
        progressBarAsyncNotifier.setCancelable(false);
        return new PontoTask(progressBarAsyncNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled camera, picker or face flows are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                task = getTask("Aguarde", "Estamos abrindo a camera");
                task.execute(Integer.valueOf(14), presenter.getPresenterCam(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                presenter.getPresenterCam().setImageDocuments(false);
                presenter.getPresenterCam().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            } else if (requestCode == EnumRequestCode.FACE_DETECTOR.getValue()) {
                // The face screen returns the action code. A missing extra yields 0, which title()
                // shows as the exit title.
                int action = data.getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                PontoTask bgTask = getTask("Aguarde", "Estamos registrando seu " + title(action) + ", Você pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
                bgTask.execute(action, presenter, presenter.getDeslocamento());
            } else if (requestCode == EnumRequestCode.PICK_FILE_RESULT_CODE.getValue()) {
                // A null intent or a null URI shows an error toast instead of starting code 132.
                if (data != null && data.getData() != null) {
                    PontoTask bgTask = getTask("Aguarde", "Estamos processando as informações...");
                    bgTask.execute(Integer.valueOf(132), presenter, data);
                } else {
                    presenter.toast("Falha ao carregar arquivo!", TastyToast.ERROR);
                }
            }
        }
    }

    @Override
    public void onNetworkChanged(boolean status) {
        // Only a regained connection with pending data starts the resend run (code 59); case 59 in
        // taskCompleted handles its result.
        if (status) {
            if (isStatusEmpty()) {
                EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados de Ponto Eletrônico..."));
                envioTask.execute(Integer.valueOf(59));
            }
        }
    }

    @Override
    public void onNetworkResume() {
        // The same pending-data check as onNetworkChanged, but it takes no connectivity flag and
        // runs on every resume.
        if (isStatusEmpty()) {
            EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados de Ponto Eletrônico..."));
            envioTask.execute(Integer.valueOf(59));
        }
    }

    @Override
    public void notIsFirst() {

    }

    @Override
    public boolean isStatusEmpty() {
        // True when the base class map list exists and has entries; both network methods resend
        // only in that case.
        return (super.getMapList() != null && !super.getMapList().isEmpty());
    }

    @Override
    public boolean isFirst() {
        return false;
    }
}
