/*
 * Runs the first-time structure setup screen, with a circular reveal over the background while a
 * background task loads the structure. The presenter is created in load() and passed into each
 * task. Results come back to taskCompleted() as a list whose first element is an EnumTipoMetodo
 * code. A STRUCTURE result with operations starts a second STRUCTURE_LOADING task, and loading or
 * error results go to the presenter's validation. Back navigation is allowed only after the
 * current task has finished.
 */
package br.com.obtarix.structure;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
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
import br.com.obtarix.structure.model.task.StructureTask;
import br.com.obtarix.structure.presenter.StructureViewPresenter;
import br.com.obtarix.structure.presenter.StructureViewPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;

import java.util.List;

/**
 * Estrutura que será carregada las primeira vez.
 */
public class StructureActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {
    /**
     * The loading view.
     */
    private LoadingView loadingView;
    /**
     * The background layout.
     */
    private RelativeLayout layoutRl;
    /**
     * The text porcentagem.
     */
    private TextView porcentagem;
    /**
     * The presenter.
     */
    private StructureViewPresenter presenter;
    /**
     * The task.
     */
    private StructureTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before init() looks up its views by id.
        setContentView(R.layout.activity_structure);

        // init.
        this.init();

        // load.
        this.load();

        // tarefa.
        this.task();
    }

    @Override
    public void init() {

        // inicia o layout
        this.layoutRl = (RelativeLayout) findViewById(R.id.activity_structure_rl);

        // inicia a view.
        this.loadingView = (LoadingView) findViewById(R.id.scene_logging_login_view);

        // inicia a porcentagem.
        this.porcentagem = (TextView) findViewById(R.id.scene_logging_progress);
    }

    /**
     * Creates and wires the presenter before animation(), which reads the login colours from it,
     * and before task() passes it to the background task.
     */
    @Override
    public void load() {

        // inicia o presenter.
        this.presenter = new StructureViewPresenterImpl(this.getContext(), this.getActivity());
        
        // passa o próprio presenter para a class presenter.
        this.presenter.presenters(this.presenter);
        
        // adiciona a classe view no presenter para manipular a view.
        this.presenter.view(this.loadingView);

        // passa esta activity para o presenter.
        this.presenter.objs(this);

        // animação
        this.animation();

        // set status bar color.
        super.windowStatusBarColor(this.presenter.getLogin().primaryDark());
    }

    @Override
    public void task() {

        this.presenter.setStatusViewAnimation();
        
        // task.
        this.task = this.getAsyncTask(false);

        // execute.
        this.task.execute(EnumTipoMetodo.STRUCTURE.getType(), this.presenter);
    }

    @Override
    public void onBackPressed() {

        // Back works only once the current task has finished. Because taskCompleted() replaces the
        // task with the loading task, this check follows the second task once it has started.
        if(this.getTask().getStatus().equals(AsyncTask.Status.FINISHED)){

            super.onBackPressed();

        } else if(this.presenter.getIsCallBack()){

            // While the presenter's call-back flag is set, one press shows the toast and clears
            // the flag, so later presses do nothing until the presenter sets it again.
            this.presenter.toast(this.getString(R.string.structure_activity_processo_sincronismo), 2);

            this.presenter.setIsCallBack(false);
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

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object results) {

        final List<Object> list = (List<Object>)results;

        final Integer codigo = (Integer)list.get(0);
        
        // The first element is the method type code the task was started with, and it selects the
        // branch below.
        final EnumTipoMetodo tipoMetodo = EnumTipoMetodo.type(codigo);

        switch (tipoMetodo){

            case STRUCTURE:

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix)list.get(1);
                
                // STRUCTURE results carry a TreatmentObtarix status at index 1 and the list of
                // operations at index 2.
                List<Operation> objects = (List<Operation>) list.get(2);

                // If getIsReturn() is true, its message goes to an error dialog. Otherwise an
                // empty operation list ends in an error dialog, and a non-empty one is loaded by a
                // second task.
                if(!treatmentObtarix.getIsReturn()){

                    if(!objects.isEmpty()){

                        //start.
                        this.task = this.getAsyncTask(false);

                        //execute.
                        this.task.execute(EnumTipoMetodo.STRUCTURE_LOADING.getType(), objects, this.presenter);
                    } else{

                        this.presenter.dialogErro(getString(R.string.structure_activity_estrutura), getString(R.string.structure_activity_estrutura_descricao));
                    }

                } else{

                    this.presenter.dialog("Erro", treatmentObtarix.getMensagem());
                }

                break;

            case STRUCTURE_LOADING:

                // Loading and error results both carry a list of TreatmentObtarix and go to the same
                // validation.
                List<TreatmentObtarix> treatmentNonios = (List<TreatmentObtarix>)list.get(1);

                this.presenter.validation(treatmentNonios);

                break;

            case STRUCTURE_ERROR:

                List<TreatmentObtarix> treatmentErro = (List<TreatmentObtarix>)list.get(1);

                this.presenter.validation(treatmentErro);

                break;
        }
    }

    @Override
    public void taskProgressUpdate(final Integer[] values) {

        // Posts the update to the UI thread before touching the text view; a value of 42 in
        // values[0] shows as "42%".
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
     * Task.
     *
     * @param isVisible whether the progress is visible.
     * @return the {@link br.com.obtarix.structure.model.task.StructureTask}.
     */
    public StructureTask getAsyncTask(boolean isVisible){

        // Each call makes a new task, since an AsyncTask can be executed only once; both tasks
        // here share the same wait and reload strings.
        ProgressBarAsyncNotifier<?> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, getString(R.string.structure_activity_aguarde), getString(R.string.structure_activity_recarregamento));

        // Both callers pass false; progress reaches the user through taskProgressUpdate() and the
        // percentage text instead.
        progressBarAsyncNotifier.setIsVisibleProgress(isVisible);

        return new StructureTask(progressBarAsyncNotifier);
    }
    
    /**
     * The task.
     */
    public StructureTask getTask(){
        return this.task;
    }

    /**
     * Animacao.
     */
    private void animation(){

        // The background colour is set straight away, so on releases below Lollipop, where no
        // reveal runs, the screen still shows it.
        this.layoutRl.setBackgroundColor(this.presenter.getLogin().primary());

        final ViewTreeObserver vto = loadingView.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Removing the listener first makes the reveal run once, on the first layout pass,
                // when the views have real positions and sizes.
                loadingView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    final int[] location = new int[2];

                    loadingView.getLocationOnScreen(location);

                    final int x = location[0];

                    final int y = location[1];

                    // The circle is centred at the loading view's horizontal middle, half its
                    // height above its top. It grows from radius 100 to the layout's diagonal,
                    // which is about 2203 for a 1080 by 1920 layout.
                    Animator anim = ViewAnimationUtils.createCircularReveal(layoutRl, x + loadingView.getMeasuredWidth() / 2, y - loadingView.getMeasuredHeight() / 2, 100, (float) Math.hypot(layoutRl.getWidth(), layoutRl.getHeight()));

                    anim.setDuration(500);

                    anim.setInterpolator(new AccelerateDecelerateInterpolator());

                    anim.start();

                }
            }
        });
    }
}
