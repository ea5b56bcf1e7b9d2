/*
 * Shows the EPI stock list screen by setting up the inherited layout, building an EpiPresenter and
 * running an EpiTask whose tagged results update the screen. A task tagged 333 is started on
 * creation. A 333 result hands control to presenter.tab(). A 334 result carries the stock list for
 * presenter.adapter() and decides whether the list or the empty message is shown. Returns from
 * other screens arrive through onActivityResult, which opens EpiFormularioActivity with request
 * code 152, and a 152 return reruns the 333 task to refresh the list.
 */
package br.com.obtarix.epi.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.epi.model.EpiTask;
import br.com.obtarix.epi.presenter.EpiPresenter;
import br.com.obtarix.epi.presenter.EpiPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class EpiActivity extends AppBaseTabObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>,
        View.OnClickListener {

    /**
     * Created in load(). Every later callback dereferences it, so load() must run before task(),
     * any click or any task result.
     */
    private EpiPresenter presenter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // init() only touches views, while load() creates the presenter that task() reads the
        // area, company id and user id from, so this order must hold.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        getTab().setVisibility( View.GONE );
        getTabStyle().setVisibility( View.VISIBLE );
        getRecyclerView();
        getSearchView();
        getPullToRefreshView().setEnabled( false );
        getStatusFor().setImageResource( R.drawable.ic_info_green_24dp );
        getStatusTxtFor().setVisibility( View.GONE );
        getStatusLegendFor().setText( "Info" );
        getStatusRLFor().setOnClickListener( this );
        getStatusRLFor().setVisibility( View.VISIBLE );
    }

    @Override
    public void load() {
        presenter = new EpiPresenterImpl( getActivity(), getContext() );
        presenter.setUtilPresenter( new UtilPresenterImpl( getContext(), getActivity() ) );
        // The tab bar passed here is the styled one from getTabStyle(); the plain tab from
        // getTab() was hidden in init().
        presenter.view( getRecyclerView(), getSearchView(), getTabStyle() );
        presenter.setClass( this );
        presenter.setUsuarioLogado( getUsuarioLogado() );
        toolbar( "Epi" );
    }

    @Override
    public void task() {
        EpiTask epiTask = getTask();
        // Tag 333 comes back as index 0 of the result list and selects the branch in
        // taskCompleted. The thread-pool executor lets this task run alongside other AsyncTasks
        // instead of queuing on the default serial executor.
        epiTask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, 333, presenter.getAreaFuncionalidade(),
                presenter.getUsuarioLogado().getIdEmpresa(), presenter.getUsuarioLogado().getIdUsuario() );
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
    public void taskCompleted( Object result ) {
        // The result is a list whose index 0 is the tag; for 334, index 1 holds the stock list.
        // Tags not matched by the switch are ignored.
        List<Object> resultTask = ( List<Object> ) result;
        Integer integer = ( Integer ) resultTask.get( 0 );
        switch ( integer ){
            case 333:
                presenter.tab();
                break;
            case 334:
                List<EstoqueEpi> estoqueEpis = ( List<EstoqueEpi> ) resultTask.get( 1 );
                presenter.adapter( estoqueEpis );
                // A non-empty list shows the search box and the list, and an empty one hides both
                // and shows the empty-text view. In both branches the progress indicator and the
                // floating action controls are hidden and the tab bar stays visible.
                if ( !estoqueEpis.isEmpty() ) {
                    getLinearVisible();
                    getSearchView().setVisibility( View.VISIBLE );
                    getTabStyle().setVisibility( View.VISIBLE );
                    getCircleProgressView().setVisibility( View.GONE );
                    getRecyclerView().setVisibility( View.VISIBLE );
                    getTextViewEmpty().setVisibility( View.GONE );
                    getFilterMenuLayout().setVisibility( View.GONE );
                    getFloatingActionLayout().setVisibility( View.GONE );
                    getFloatingActionLayoutLL().setVisibility( View.GONE );
                } else {
                    getLinearVisible();
                    getSearchView().setVisibility( View.GONE );
                    getTabStyle().setVisibility( View.VISIBLE );
                    getCircleProgressView().setVisibility( View.GONE );
                    getRecyclerView().setVisibility( View.GONE );
                    getTextViewEmpty().setVisibility( View.VISIBLE );
                    getFilterMenuLayout().setVisibility( View.GONE );
                    getFloatingActionLayout().setVisibility( View.GONE );
                    getFloatingActionLayoutLL().setVisibility( View.GONE );
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate( Integer... values ) {
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Builds a new task on each call because an AsyncTask instance can be executed only once. The
     * progress dialog is non-cancelable, so the user cannot dismiss it while the task runs.
     */
    public EpiTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>( this, "Aguarde", "Carregando dados..." );
        progressBarAsyncNotifier.setCancelable( false );
        return new EpiTask( progressBarAsyncNotifier );
    }

    @Override
    public void onClick( View v ) {
        switch ( v.getId() ){
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Request 240 reads an integer, a completion flag and an id from the result, with defaults
        // 0, false and 0. Only when the result is RESULT_OK and the flag is set does it open the
        // form, passing the stock item the area returns for that id.
        if ( requestCode == 240 ){
            if ( resultCode == Activity.RESULT_OK ) {
                Integer result = data.getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0 );
                Boolean isComplete = data.getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false );
                Long id = data.getLongExtra( EnumKeyExtra.LONG.getValues(), 0 );
                if (isComplete) {
                    Intent intent = new Intent( getActivity(), EpiFormularioActivity.class );
                    intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
                    intent.putExtra(EnumKeyExtra.ESTOQUE_EPI.getValues(), presenter.getAreaFuncionalidade().getEstoqueEpi( id )   );
                    startActivityForResult( intent, 152 );
                }
            }
        } else if ( requestCode == 347  ){
            // Requests 347 and 348 both open the form with the presenter's current stock item,
            // whatever the result code.
            Intent intent = new Intent( getActivity(), EpiFormularioActivity.class );
            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
            intent.putExtra(EnumKeyExtra.ESTOQUE_EPI.getValues(), presenter.getEstoqueEpi() );
            startActivityForResult( intent, 152 );
        } else if ( requestCode == 348 ){
            Intent intent = new Intent( getActivity(), EpiFormularioActivity.class );
            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade() );
            intent.putExtra(EnumKeyExtra.ESTOQUE_EPI.getValues(), presenter.getEstoqueEpi() );
            startActivityForResult( intent, 152 );
        } else if ( requestCode == 152  ){
            // Any return from the form reloads the list by starting a fresh 333 task, whatever the
            // result code.
            task();
        }
    }
}
