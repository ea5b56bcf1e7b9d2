/*
 * Builds a list screen whose content comes from an asynchronous result delivered to taskCompleted.
 * onCreate wires the search box, list, pull-to-refresh and two status buttons in init, then calls
 * load and task; task is called again on every resume and every pull-to-refresh. For a result with
 * task id 171, the screen shows either the list with search or the empty-state text, depending on
 * whether the returned list has items, and then stops the refresh indicator. getTask builds a new
 * ApontamentoSubordinadoTask around a progress notifier that is set not cancelable.
 */
package br.com.obtarix.performace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.apontamento.model.ApontamentoSubordinadoTask;
import br.com.obtarix.apontamento.view.ApontamentoSubordinadoActivity;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import java.util.List;

/**
 * The Class PerfomanceListActivity.
 * 
 */
public class PerfomanceListActivity extends AppBasePatternObtarixActivity implements InitMVP,IAsyncTaskRunner<Object>,View.OnClickListener,PullToRefreshView.OnRefreshListener 
{

    /*
     *
     * (non-Javadoc) Inicia as propriedades da classe.
     *
     *
     *Evento onCreate executado ao criar a tela.
     *
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        // init runs first so the refresh listener and status buttons are wired before load and
        // task are called.
        this.init();
        this.load();
        // Android calls onResume right after onCreate, so on first display task is called twice:
        // here and again in onResume.
        this.task();
    }





    @Override
    protected void onResume() 
    {
        super.onResume();
        this.task();
    }

    @Override
    public void init() 
    {
        getSearchView();
        getRecyclerView();

        // Registers this activity, so a pull gesture calls onRefresh, which calls task again.
        this.getPullToRefreshView().setOnRefreshListener(this);

        getFilterMenuLayout();

        // The third status slot becomes a "Data" button: its icon is replaced, its count text is
        // hidden, and its clicks go to onClick.
        getStatusThree().setImageResource(R.drawable.ic_calendar_blank_24dp);
        getStatusTxtthree().setVisibility(View.GONE);
        getStatusLegendThree().setText("Data");
        getStatusRLThree().setOnClickListener(this);

        // The fourth slot gets the same setup as an "Info" button.
        getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        getStatusTxtFor().setVisibility(View.GONE);
        getStatusLegendFor().setText("Info");
        getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() 
    {
    }

    @Override
    public void task() 
    {
    }



    /**
     * Gets the ApontamentoSubordinadoActivity.
     * 
     * @return always null
     */
    public ApontamentoSubordinadoActivity getApontamentoSubordinadoActivity() 
    {
        return null;
    }
    
    /**
     * Gets the activity.
     * 
     * @return the activity
     */
    @Override
    public Activity getActivity() 
    {
        return super.getActivity();
    }

    /**
     * Gets the context.
     * 
     * @return the context
     */
    @Override
    public Context getContext() 
    {
        return super.getContext();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void taskStarting()
    {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) 
    {
        // The result must be a List with an Integer task id at index 0 and, for id 171, a
        // TreatmentObtarix at index 1; any other shape throws ClassCastException.
        List<Object> resultTask = (List<Object>) result;

        // Index 0 picks the branch. Only 171 is handled; any other id falls to default and changes
        // nothing, including the refresh indicator.
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) 
        {
            case 171:
            {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // When getIsReturn is true, no visibility changes are made and only the refresh
                // indicator is stopped.
                if (!treatmentObtarix.getIsReturn()) 
                {
                    List<ApontamentoSubordinado> apontamentoSubordinados = (List<ApontamentoSubordinado>) treatmentObtarix.getObject();

                    // Example: with 3 items, the search box and list are shown and the empty text
                    // is hidden; with 0 items, the search box and list are hidden and the empty
                    // text is shown. Both paths hide the progress circle and the filter menu.
                    if (!apontamentoSubordinados.isEmpty()) 
                    {
                        this.getLinearVisible();

                        getSearchView().setVisibility(View.VISIBLE); 
                        getCircleProgressView().setVisibility(View.GONE);
                        getRecyclerView().setVisibility(View.VISIBLE);
                        getTextViewEmpty().setVisibility(View.GONE);

                        // esconder lista de filter
                        getFilterMenuLayout().setVisibility(View.GONE);
                    } 
                    else 
                    {
                        this.getLinearVisible();

                        getSearchView().setVisibility(View.GONE); 
                        getCircleProgressView().setVisibility(View.GONE);
                        getRecyclerView().setVisibility(View.GONE);
                        getTextViewEmpty().setVisibility(View.VISIBLE);

                        // esconder lista de filter
                        getFilterMenuLayout().setVisibility(View.GONE);
                    }
                }

                // Runs for every id-171 result, whatever the return flag or list size, so the
                // pull-to-refresh spinner stops either way.
                this.getPullToRefreshView().setRefreshing(false);
            }
            break;

            default:
            break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) 
    {

    }

    /**
     * On cancelled.
     */
    @Override
    public void onCancelled() 
    {
    }
    
    /**
     * Gets the task.
     * 
     * @return the task
     */
    public ApontamentoSubordinadoTask getTask() 
    {
        // A new notifier is built on each call, with its wait title and loading message taken from
        // string resources.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, getString(R.string.perfomance_list_aguarde), getString(R.string.perfomance_list_carregando_dados));
        progressBarAsyncNotifier.setCancelable(false);
        // Nothing is kept in a field, so each call yields a separate task and the caller must run
        // the instance returned.
        return new ApontamentoSubordinadoTask(progressBarAsyncNotifier);
    }




    @Override
    public void onClick(View v) 
    {
        switch (v.getId()) 
        {
            default:
                break;
        }
    }




    @Override
    public void onRefresh() 
    {
        // The refreshing state set by the pull gesture is cleared later in taskCompleted when an
        // id-171 result arrives.
        this.task();
    }
    
}
