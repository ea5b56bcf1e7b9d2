/*
 * Refreshes the structure in a dialog the user cannot cancel. onViewCreated runs init, load and
 * task in that order. init needs the LoadingView built in onCreateView. load must store the
 * logged-in user before the task starts, because EstruturaTask is started with code 140 and this
 * fragment as its EstruturaPresenter, and reads the user through getUsuarioLogado. While the task
 * runs, setMetodoEstrutura relabels the LoadingView for each reported method, and getRegra reads
 * the stored method's rule. taskCompleted shows a toast with the outcome; it and onCancelled close
 * the dialog with state loss allowed.
 */
package br.com.obtarix.estrutura.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import br.com.obtarix.R;
import br.com.obtarix.db.MetodoEstrutura;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.estrutura.model.EstruturaTask;
import br.com.obtarix.estrutura.presenter.EstruturaPresenter;
import br.com.obtarix.login.view.LoadingView;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Refreshes the structure (EstruturaTask 140) while a non-cancelable dialog shows the method being
 * downloaded. It closes itself when the task ends, with a toast of the outcome.
 */
public class DialogEstruturaFragment extends DialogFragment implements InitMVP, EstruturaPresenter, IAsyncTaskRunner<Object> {

    private LoadingView loadingView;

    private UsuarioLogado usuarioLogado;

    private MetodoEstrutura metodoEstrutura;

    private boolean regra;

    private EstruturaTask estruturaTask;

    public static DialogEstruturaFragment newInstance() {
        DialogEstruturaFragment fragment = new DialogEstruturaFragment();
        // Making the fragment non-cancelable stops the back key from closing the dialog; outside
        // taps are blocked separately in onCreateDialog.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(Color.DKGRAY);
        // This converts 24 dp to pixels and truncates the result: at density 2.0 the padding is 48
        // px, and at 1.5 it is 36 px.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        linearLayout.setPadding(padding, padding, padding, padding);
        loadingView = new LoadingView(inflater.getContext());
        linearLayout.addView(loadingView);
        return linearLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        load();
        task();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void init() {
        loadingView.setTextLoadingView(getString(R.string.structure_activity_aguarde_ponto));
        loadingView.setStatus(LoadingView.STATUS_LOADING);
    }

    @Override
    public void load() {
        usuarioLogado = UsuarioLogado.getUsuario();
    }

    @Override
    public void task() {
        // The notifier is built with its progress turned off, and the LoadingView inside this
        // dialog shows the state instead.
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.structure_activity_aguarde), getString(R.string.structure_activity_recarregamento));
        notifier.setIsVisibleProgress(false);
        estruturaTask = new EstruturaTask(notifier);
        // The thread-pool executor lets the refresh run alongside other AsyncTasks rather than
        // wait on the default serial executor. 140 is the code that taskCompleted expects back as
        // the first item of the result.
        estruturaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 140, this);
    }

    @Override
    public void onDestroy() {
        // A recreated dialog starts its own refresh; this one stops after the method it is storing.
        if (estruturaTask != null) estruturaTask.cancel(false);
        super.onDestroy();
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setMetodoEstrutura(final MetodoEstrutura metodoEstrutura) {
        this.metodoEstrutura = metodoEstrutura;
        // Called from the task's thread; the text is changed on the UI thread.
        Activity activity = getActivity();
        // A method without a description leaves the previous text on screen, and no UI work is
        // posted.
        if (activity != null && metodoEstrutura.getDescricao() != null) {
            activity.runOnUiThread(() -> {
                if (loadingView != null) loadingView.setTextLoadingView(metodoEstrutura.getDescricao());
            });
        }
    }

    @Override
    public void getRegra() {
        // This is false when no method has been reported yet.
        regra = metodoEstrutura != null && metodoEstrutura.getRegra();
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object result) {
        // The result is a list: item 0 is the task code and item 1, when present, a list of
        // TreatmentObtarix outcomes.
        List<Object> resultTask = (List<Object>) result;
        Integer codigo = (Integer) resultTask.get(0);
        // The toast needs an attached activity. When there is none, or the code is not 140, the
        // dialog is only dismissed.
        if (codigo == 140 && getActivity() != null) {
            List<TreatmentObtarix> list = resultTask.size() > 1 ? (List<TreatmentObtarix>) resultTask.get(1) : null;
            boolean erro = false;
            String mensagem = null;
            if (list != null) {
                // Any outcome flagged by getIsReturn marks a failure. With several, the message of
                // the last one is kept, and a null message falls back to the generic failure text.
                for (TreatmentObtarix treatmentObtarix : list) {
                    if (treatmentObtarix.getIsReturn()) {
                        erro = true;
                        mensagem = treatmentObtarix.getMensagem();
                    }
                }
            }
            if (erro) {
                TastyToast.makeText(getActivity(), mensagem != null ? mensagem : "Falha na atualização da estrutura.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
            } else {
                TastyToast.makeText(getActivity(), "Estrutura atualizada.", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
            }
        }
        // Allowing state loss lets the dialog close even when the task ends after the activity has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
        // isAdded skips the dismiss once the fragment is no longer attached, as after onDestroy
        // has cancelled the task.
        if (isAdded()) dismissAllowingStateLoss();
    }
}
