/*
 * Screen that loads the app's structure in the background while showing a percentage and a
 * circular reveal animation. onCreate runs init, load and task in that order. init finds the
 * views, load creates the presenter and starts the animation, and task launches the first
 * background job. Each job reports back through taskCompleted as a list headed by a method code. A
 * STRUCTURE result with pending operations starts a second STRUCTURE_LOADING job. Loading and
 * error results are handed to the presenter for validation. Back presses are held until the
 * current job has finished.
 */
package br.com.obtarix.structure;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Operation;
import br.com.obtarix.login.view.LoadingView;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.structure.model.EnumTipoMetodo;
import br.com.obtarix.structure.model.task.CarregamentoEstruturaTask;
import br.com.obtarix.structure.presenter.CarregamentoEstruturaPresenter;
import br.com.obtarix.structure.presenter.CarregamentoEstruturaPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * <p>Activity response end: <b>Structure.</b></p>
 **/
public class CarregamentoEstruturaActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {
    private LoadingView loadingView;
    private TextView porcentagem;
    private RelativeLayout layoutRl;
    private CarregamentoEstruturaPresenter presenter;
    private CarregamentoEstruturaTask carregamentoEstruturaTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_structure);
        // The order matters here, because load and animation use the views found by init, and task
        // calls getPresenter(), which load assigns.
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void init() {
        layoutRl = findViewById(R.id.activity_structure_rl);
        loadingView = findViewById(R.id.scene_logging_login_view);
        porcentagem = findViewById(R.id.scene_logging_progress);
    }

    @Override
    public void load() {
        // The presenter has to exist before the view, objs and animation calls below use it.
        setPresenter(new CarregamentoEstruturaPresenterImpl(getContext(), getActivity()));
        getPresenter().view(loadingView);
        getPresenter().objs(this);
        animation();
        super.windowStatusBarColor(presenter.getLogin().primaryDark());
    }

    @Override
    public void task() {
        // The first job runs on the shared thread pool with its progress dialog hidden. It
        // receives the STRUCTURE code and the presenter as parameters.
        getPresenter().setStatusViewAnimation();
        carregamentoEstruturaTask = getAsyncTask(false);
        carregamentoEstruturaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, EnumTipoMetodo.STRUCTURE.getType(), getPresenter());
    }

    public void setPresenter(CarregamentoEstruturaPresenter presenter) {
        this.presenter = presenter;
    }

    public CarregamentoEstruturaPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Back only takes effect once the current job is FINISHED. Since the field is reassigned
        // when the second phase starts, back stays held until that job ends as well.
        if (carregamentoEstruturaTask != null && carregamentoEstruturaTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            super.onBackPressed();
        } else {
            // The warning toast appears only while the presenter's callback flag is set, and
            // clearing the flag keeps repeated presses silent.
            if (getPresenter().getIsCallBack()) {
                getPresenter().toast(getString(R.string.structure_activity_processo_sincronismo), TastyToast.WARNING);
                getPresenter().setIsCallBack(false);
            }
        }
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
    @SuppressWarnings("all")
    public void taskCompleted(Object result) {
        // The result list always starts with the method code, and the remaining entries depend on
        // it. STRUCTURE gives a TreatmentObtarix and a List<Operation>, while the other two codes
        // give a List<TreatmentObtarix>.
        List<Object> resultTask = (List<Object>) result;
        Integer codigo = (Integer) resultTask.get(0);
        EnumTipoMetodo enumTipoMetodo = EnumTipoMetodo.getEnumTipoMetodo(codigo);
        switch (enumTipoMetodo) {
            case STRUCTURE:
                TreatmentObtarix structure = (TreatmentObtarix) resultTask.get(1);
                List<Operation> operations = (List<Operation>) resultTask.get(2);
                // When getIsReturn is true, the structure's message is shown in a dialog.
                // Otherwise the pending operations decide whether a second job starts or an error
                // dialog appears.
                if (!structure.getIsReturn()) {
                    if (!operations.isEmpty()) {
                        carregamentoEstruturaTask = getAsyncTask(false);
                        // The second job is started with execute(), which in AsyncTask uses the
                        // default serial executor instead of the thread pool used for the first
                        // one. It receives the operations list as a parameter.
                        carregamentoEstruturaTask.execute(EnumTipoMetodo.STRUCTURE_LOADING.getType(), operations, getPresenter());
                    } else {
                        getPresenter().dialogErro(getString(R.string.structure_activity_estrutura), getString(R.string.structure_activity_estrutura_descricao));
                    }
                } else {
                    getPresenter().dialog("Erro", structure.getMensagem());
                }
                break;
            case STRUCTURE_LOADING:
                List<TreatmentObtarix> treatmentNoniosLoad = (List<TreatmentObtarix>) resultTask.get(1);
                // The loading and error codes are both handled the same way, by passing their
                // result list to presenter validation.
                getPresenter().validation(treatmentNoniosLoad);
                break;
            case STRUCTURE_ERROR:
                List<TreatmentObtarix> treatmentNoniosError = (List<TreatmentObtarix>) resultTask.get(1);
                getPresenter().validation(treatmentNoniosError);
                break;
        }
    }

    @Override
    public void taskProgressUpdate(final Integer[] values) {
        // The label is updated through runOnUiThread, so it works whichever thread reports
        // progress. For example, values[0] of 42 shows "42%".
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                porcentagem.setText(String.valueOf(values[0]) + "%");
            }
        });
    }

    @Override
    public void onCancelled() {

    }

    /**
     * The flag decides whether the notifier's progress dialog is visible, and each call builds a
     * fresh task, as AsyncTask instances can run only once.
     */
    public CarregamentoEstruturaTask getAsyncTask(boolean isVisible) {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, getString(R.string.structure_activity_aguarde), getString(R.string.structure_activity_recarregamento));
        progressBarAsyncNotifier.setIsVisibleProgress(isVisible);
        return new CarregamentoEstruturaTask(progressBarAsyncNotifier);
    }

    /**
     * Applies the gradient background and runs a circular reveal centred on the loading view.
     **/
    private void animation() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{getPresenter().getLogin().primary(), getPresenter().getLogin().primaryDark()});
        gradientDrawable.setCornerRadius(0);
        this.layoutRl.setBackground(gradientDrawable);
        // The reveal waits for the first global layout so the loading view has a screen position
        // and a measured size.
        final ViewTreeObserver vto = this.loadingView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the reveal runs only once even though
                // layout passes repeat.
                loadingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                loadingView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The centre is the horizontal middle of the loading view on screen, with y set to
                // its top minus half its height. The radius grows from 100 up to the layout's
                // diagonal, for example about 2203 for a layout of 1080 by 1920.
                Animator anim = ViewAnimationUtils.createCircularReveal(layoutRl, x + loadingView.getMeasuredWidth() / 2, y - loadingView.getMeasuredHeight() / 2, 100, (float) Math.hypot(layoutRl.getWidth(), layoutRl.getHeight()));
                anim.setDuration(500);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.start();
            }
        });
    }
}
