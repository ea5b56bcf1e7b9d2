/*
 * Drives the office time clock screen. onCreate inflates the layout, binds the buttons, builds a
 * RelogioPontoPresenter and starts request 350, whose completion always chains request 339 through
 * task(). Every request runs on a fresh RelogioPontoTask and comes back in taskCompleted, which
 * switches on the code at index 0 of the result list and hands the payload at index 1 to the
 * presenter or to setEnabled. Button clicks go to presenter.check, to request 341 or to the
 * presenter's date picker, and a picked file returns through onActivityResult as request 132. load
 * must come before any request, since all of them read the presenter.
 */
package br.com.obtarix.relogioponto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.db.RelogioOffice;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.relogioponto.model.RelogioPonto;
import br.com.obtarix.relogioponto.model.RelogioPontoTask;
import br.com.obtarix.relogioponto.model.StatusRelogioPonto;
import br.com.obtarix.relogioponto.presenter.RelogioPontoPresenter;
import br.com.obtarix.relogioponto.presenter.RelogioPontoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoBatidaPonto;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Office time clock (Home RELOGIO_PONTO): today's status and history (RelogioPontoTask 339), the
 * four punch buttons (338 through RelogioPontoPresenter.check), occurrences (340/341) and the
 * monthly receipt (342). Punches stored offline are resent first (350).
 */
public class RelogioPontoActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private AppCompatButton _entrada, _inicio_intervalo, _volta_intervalo, _saida, _ocorrencia, _comprovante;
    private AppCompatTextView _status;
    private RecyclerView _recycler_view;
    private RelogioPontoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before init, because init finds every view in it.
        setContentView(R.layout.activity_relogio_ponto);
        init();
        load();
        // The resend runs first, and case 350 then calls task() whatever its result holds, so the
        // status is read only after the resend has finished.
        getTask().execute(Integer.valueOf(350));
    }

    @Override
    public void init() {
        _status = (AppCompatTextView) findViewById(R.id.activity_relogio_ponto_app_compat_text_view_status);
        _entrada = (AppCompatButton) findViewById(R.id.activity_relogio_ponto_app_compat_button_entrada);
        _inicio_intervalo = (AppCompatButton) findViewById(R.id.activity_relogio_ponto_app_compat_button_inicio_intervalo);
        _volta_intervalo = (AppCompatButton) findViewById(R.id.activity_relogio_ponto_app_compat_button_volta_intervalo);
        _saida = (AppCompatButton) findViewById(R.id.activity_relogio_ponto_app_compat_button_saida);
        _ocorrencia = (AppCompatButton) findViewById(R.id.activity_relogio_ponto_app_compat_button_ocorrencia);
        _comprovante = (AppCompatButton) findViewById(R.id.activity_relogio_ponto_app_compat_button_comprovante);
        _recycler_view = (RecyclerView) findViewById(R.id.activity_relogio_ponto_recycler_view);
        _entrada.setOnClickListener(this);
        _inicio_intervalo.setOnClickListener(this);
        _volta_intervalo.setOnClickListener(this);
        _saida.setOnClickListener(this);
        _ocorrencia.setOnClickListener(this);
        _comprovante.setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new RelogioPontoPresenterImpl(getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleHelper(new GoogleApiHelper(getContext()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(getUsuarioLogado());
        presenter.setRecyclerView(_recycler_view);
        // Without a functionality area the title falls back to a fixed label.
        toolbar(presenter.getAreaFuncionalidade() != null ? presenter.getAreaFuncionalidade().getFuncionalidade() : "Relógio de Ponto");
    }

    /**
     * Reloads today's status and history from the server.
     */
    @Override
    public void task() {
        // The result comes back as case 339, which fills the history and sets the button state.
        getTask().execute(Integer.valueOf(339), presenter.getUsuarioLogado());
    }

    public RelogioPontoTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        // The progress notifier is made not cancelable, and each call returns a new task with its
        // own notifier.
        progressBarAsyncNotifier.setCancelable(false);
        return new RelogioPontoTask(progressBarAsyncNotifier);
    }

    /**
     * Enables only the punch that may follow the given last punch type: entry, then break start
     * or exit, then break return, then exit; after the exit (or with no punch) a new entry.
     */
    public void setEnabled(Integer idUltimaBatida) {
        // For example, a last punch of INICIO_DO_INTERVALO enables only the break-return button
        // and shows "Último registro: " plus that type's name. A null lookup, as after the
        // fallback branch of 339, enables only the entry button and shows "Nenhum registro hoje".
        EnumTipoBatidaPonto ultima = EnumTipoBatidaPonto.getIdTipoBatidaPonto(idUltimaBatida);
        boolean semEntrada = ultima == null || ultima == EnumTipoBatidaPonto.SAIDA;
        _entrada.setEnabled(semEntrada);
        _inicio_intervalo.setEnabled(ultima == EnumTipoBatidaPonto.ENTRADA);
        _volta_intervalo.setEnabled(ultima == EnumTipoBatidaPonto.INICIO_DO_INTERVALO);
        _saida.setEnabled(ultima == EnumTipoBatidaPonto.ENTRADA || ultima == EnumTipoBatidaPonto.VOLTA_DO_INTERVALO);
        _status.setText(ultima == null ? "Nenhum registro hoje" : "Último registro: " + ultima.getNome());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The four punch buttons map one-to-one onto EnumTipoBatidaPonto values and go to
        // presenter.check. The occurrence button fetches the list directly with 341, and the
        // receipt button only opens the presenter's date picker.
        if (id == R.id.activity_relogio_ponto_app_compat_button_entrada) {
            presenter.check(EnumTipoBatidaPonto.ENTRADA);
        } else if (id == R.id.activity_relogio_ponto_app_compat_button_inicio_intervalo) {
            presenter.check(EnumTipoBatidaPonto.INICIO_DO_INTERVALO);
        } else if (id == R.id.activity_relogio_ponto_app_compat_button_volta_intervalo) {
            presenter.check(EnumTipoBatidaPonto.VOLTA_DO_INTERVALO);
        } else if (id == R.id.activity_relogio_ponto_app_compat_button_saida) {
            presenter.check(EnumTipoBatidaPonto.SAIDA);
        } else if (id == R.id.activity_relogio_ponto_app_compat_button_ocorrencia) {
            getTask().execute(Integer.valueOf(341), presenter.getUsuarioLogado());
        } else if (id == R.id.activity_relogio_ponto_app_compat_button_comprovante) {
            presenter.datePicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick-file result carrying a URI is processed. The presenter and the
        // intent go to request 132, whose TreatmentObtarix is handed back through
        // presenter.setInputStream.
        if (requestCode == EnumRequestCode.PICK_FILE_RESULT_CODE.getValue() && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            getTask().execute(Integer.valueOf(132), presenter, data);
        }
    }

    @Override
    public void taskStarting() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object result) {
        // The casts follow the per-code layout below; there is no default case, so an unknown code
        // is ignored.
        List<Object> resultTask = (List<Object>) result;
        Integer taskCode = (Integer) resultTask.get(0);
        switch (taskCode) {
            case 350:
                task();
                break;
            case 339: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                Object object = treatment.getObject();
                // 339 yields one of three shapes: a StatusRelogioPonto from the server, a
                // KeyValuePair built offline, or anything else, which clears the list and enables
                // only the entry button.
                if (object instanceof StatusRelogioPonto) {
                    StatusRelogioPonto status = (StatusRelogioPonto) object;
                    // A null history list is replaced by an empty one before it reaches the
                    // adapter.
                    presenter.adapter(status.relogioPontoList != null ? status.relogioPontoList : new ArrayList<RelogioPonto>());
                    setEnabled(status.getIdTipoBatidaPonto());
                } else if (object instanceof KeyValuePair) {
                    // Offline: the punches stored on the device.
                    KeyValuePair keyValuePair = (KeyValuePair) object;
                    presenter.adapter((List<RelogioPonto>) keyValuePair.getValue());
                    // Offline, the key holds the RelogioOffice whose last punch type sets the
                    // buttons, and the value holds the stored punches.
                    setEnabled(((RelogioOffice) keyValuePair.getKey()).getIdTipoBatidaPonto());
                } else {
                    presenter.adapter(new ArrayList<RelogioPonto>());
                    setEnabled(null);
                    // The warning toast appears only when the treatment is flagged; an unflagged
                    // result just shows the empty list.
                    if (treatment.getIsReturn()) {
                        presenter.toast(treatment.getMensagem(), TastyToast.WARNING);
                    }
                }
            }
            break;
            case 338: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // The first argument is the success flag, the inverse of the return flag, passed
                // together with the message and the returned object.
                presenter.dialog(!treatment.getIsReturn(), treatment.getMensagem(), false, treatment.getObject());
            }
            break;
            case 340: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                presenter.toast(treatment.getMensagem(), treatment.getIsReturn() ? TastyToast.ERROR : TastyToast.SUCCESS);
                // On success the open occurrence dialog is closed and 341 runs again, so case 341
                // receives the updated list.
                if (!treatment.getIsReturn()) {
                    if (presenter.getDialogOcorrencia() != null) {
                        presenter.getDialogOcorrencia().dismiss();
                    }
                    getTask().execute(Integer.valueOf(341), presenter.getUsuarioLogado());
                }
            }
            break;
            case 341:
                // Unlike the other codes, index 1 here is the occurrence list itself, not a
                // TreatmentObtarix.
                presenter.dialogOcorrencia((List<OcorrenciaPontoEletronico>) resultTask.get(1));
                break;
            case 342: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // A non-null object is the receipt list for the dialog; when it is null, only the
                // message is shown, as a warning toast.
                if (treatment.getObject() != null) {
                    presenter.dialogComprovante((List<ApontamentoSubordinadosDetalhe>) treatment.getObject());
                } else {
                    presenter.toast(treatment.getMensagem(), TastyToast.WARNING);
                }
            }
            break;
            case 132:
                presenter.setInputStream((TreatmentObtarix) resultTask.get(1));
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
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
