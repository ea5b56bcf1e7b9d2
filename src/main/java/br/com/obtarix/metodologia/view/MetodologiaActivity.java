/*
 * Builds a screen inside a dynamic linear layout holding an app bar, a chip group and a recycler
 * list, hands those views to a MetodologiaPresenter, and fills them from a background task.
 * onCreate runs init and then load, so the child views exist at fixed indices before the presenter
 * is wired to them. onResume then starts the task, and its result comes back through taskCompleted
 * as a list holding a task id followed by a payload. The id picks the branch: the methodology list
 * goes to the presenter's adapter or to an alert dialog, and a reading confirmation result becomes
 * a toast plus a refresh of the image adapter.
 */
package br.com.obtarix.metodologia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseDynamicObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Metodologia;
import br.com.obtarix.metodologia.model.MetodologiaTask;
import br.com.obtarix.metodologia.presenter.MetodologiaPresenter;
import br.com.obtarix.metodologia.presenter.MetodologiaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumLayout;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Acts both as the InitMVP view and as the callback target of its own tasks.
 */
public class MetodologiaActivity
        extends
            AppBaseDynamicObtarixActivity
        implements
            InitMVP,
            IAsyncTaskRunner<Object> {

    /**
     * Null until load runs, so init must not touch it.
     */
    private MetodologiaPresenter presenter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // init must come before load, because load reads the children back by index from the
        // dynamic layout.
        this.init();
        this.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is reloaded
        // each time the screen returns.
        this.task();
    }

    @Override
    public void init() {
        super.getDynamicLL();
        // Clearing first keeps the children at indices zero, one and two even if init runs again.
        super.getDynamicLL().removeAllViews();
        super.getDynamicLL().addView( super.inflater( R.layout.app_bar_default ), EnumLayout.ZERO.getValue() );
        // Index ONE holds the chip group and index TWO the recycler list; load casts getChildAt at
        // these same indices, so the order and types here must match.
        super.getDynamicLL().addView( new ChipGroup( getContext() ), EnumLayout.ONE.getValue(), new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        super.getDynamicLL().addView( new RecyclerView( getContext() ), EnumLayout.TWO.getValue(), new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ) );
    }

    @Override
    public void load() {
        this.presenter = new MetodologiaPresenterImpl( getContext(), getActivity() );
        // All setters run before view, so the presenter already has its collaborators and session
        // data when it binds the views.
        this.presenter.setPresenterUtil( new UtilPresenterImpl( getContext(), getActivity() ) );
        this.presenter.setClass( this );
        this.presenter.setUsuarioLogado( super.getUsuarioLogado() );
        this.presenter.setLogin( super.getLogin() );
        this.presenter.view( ( RecyclerView ) super.getDynamicLL().getChildAt( EnumLayout.TWO.getValue() ), ( ChipGroup ) super.getDynamicLL().getChildAt( EnumLayout.ONE.getValue() ) );
        // The toolbar title comes from the presenter's functional area, so this step must follow
        // the presenter setup.
        super.toolbar( this.presenter.getAreaFuncionalidade().getFuncionalidade() );
        super.windowStatusBarColor( Color.GRAY );
    }

    @Override
    public void task() {
        // A new task is built on each call, because an AsyncTask instance can execute only once.
        MetodologiaTask metodologiaTask = this.getTask();
        // 284: loads the methodologies of the functional area
        metodologiaTask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, 284, this.presenter.getAreaFuncionalidade() );
    }

    @Override
    public Context getContext() {
        return MetodologiaActivity.this;
    }

    @Override
    public Activity getActivity() {
        return MetodologiaActivity.this;
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted( Object result ) {
        // The first element of the result is the Integer task id, and the second is that task's
        // payload.
        List<Object> resultTask = ( List<Object> ) result;
        Integer taskId = ( Integer ) resultTask.get( 0 );
        switch ( taskId ) {
            case 284: {
                List<Metodologia> metodologias = ( List<Metodologia> ) resultTask.get( 1 );
                // An empty list shows an alert dialog instead of building the adapter.
                if ( !metodologias.isEmpty() ) {
                    this.presenter.adapter( metodologias );
                } else {
                    this.presenter.dialog( getString( R.string.metodologia_activity_alerta ), getString( R.string.metodologia_activity_nao_ha_metodologia ), false );
                }
                break;
            }
            // 295: result of sending the reading confirmation
            case 295: {
                TreatmentObtarix treatmentObtarix = ( TreatmentObtarix ) resultTask.get( 1 );
                // A false getIsReturn gives toast type 1 and refreshes the image adapter; a true
                // value gives toast type 2 with no refresh.
                if ( !treatmentObtarix.getIsReturn() ) {
                    this.presenter.toast( treatmentObtarix.getMensagem(), 1 );
                    // The image adapter can still be null here if no list has been adapted yet.
                    if ( this.presenter.getAdapterMetodologiaImagem() != null ) {
                        this.presenter.getAdapterMetodologiaImagem().notifyDataSetChanged();
                    }
                } else {
                    this.presenter.toast( treatmentObtarix.getMensagem(), 2 );
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate( Integer... progressValue ) {
    }

    @Override
    public void onCancelled() {
    }

    public MetodologiaTask getTask() {
        // Each call builds a fresh progress notifier with waiting and loading texts that cannot be
        // cancelled. The image adapter also calls this method to send reading confirmations.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier( this, getString( R.string.metodologia_activity_aguarde ), getString( R.string.metodologia_activity_carregando ) );
        progressBarAsyncNotifier.setCancelable( false );
        return new MetodologiaTask( progressBarAsyncNotifier );
    }

}
