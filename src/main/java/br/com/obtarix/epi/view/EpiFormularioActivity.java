/*
 * Shows the questionnaire form for one EPI stock item and sends the answers. onCreate sets up the
 * inherited layout, builds an EpiFormularioPresenter and starts an EpiTask tagged 18, whose result
 * either fills the list or shows an empty message. Tapping the action card starts a two-step send
 * when the presenter reports the form complete. A 337 task runs first, followed on success by a
 * 336 task, and each outcome is shown in a dialog through the presenter. Every task result comes
 * back to taskCompleted as a tagged list.
 */
package br.com.obtarix.epi.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.epi.model.EpiTask;
import br.com.obtarix.epi.presenter.EpiFormularioPresenter;
import br.com.obtarix.epi.presenter.EpiFormularioPresenterImpl;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class EpiFormularioActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load(); task(), taskCompleted and onClick all read it.
     */
    private EpiFormularioPresenter presenter;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        init();
        load();
        task();
    }

    @Override
    public void init() {
        getSearchView();
        getSearchViewLL();
        getRecyclerView();
        getFloatingActionLayoutLL().setVisibility( View.GONE );
        getFloatingActionLayout().setVisibility( View.GONE );
        getFilterMenuLayout().setVisibility( View.GONE );
        getPullToRefreshView().setEnabled( false );
        getCarviewAction().setOnClickListener( this );
        // The action card, which later becomes the send button, takes the login's primary color
        // and routes its taps to onClick.
        getCarviewAction().setCardBackgroundColor( getLogin().primary() );
        getStatusFor().setImageResource( R.drawable.ic_info_green_24dp );
        getStatusTxtFor().setVisibility( View.GONE );
        getStatusLegendFor().setText( "Info" );
        getStatusRLFor().setOnClickListener( this );
    }

    @Override
    public void load() {
        presenter = new EpiFormularioPresenterImpl( getContext(), getActivity() );
        presenter.setPresenterUtil( new UtilPresenterImpl( getContext(), getActivity() ) );
        presenter.view( getRecyclerView(), getSearchView() );
        presenter.setClass( getEpiFormularioActivity() );
        presenter.setUsuarioLogado( getUsuarioLogado() );
        presenter.setLogin( getLogin() );
        // The return values of these two calls are dropped here; the same getters are called again
        // when the tasks are started.
        presenter.getOrInsertRespostaMidiaEPI();
        presenter.getAreaFuncionalidade();
        toolbar( "Questionário" );
    }

    private EpiFormularioActivity getEpiFormularioActivity(){
        return this;
    }

    @Override
    public void task() {
        EpiTask epiTask = getTask();
        // Runs on the default serial executor, unlike the list screen's thread-pool launch. Tag
        // 18, together with the area and the stock item, requests the questionnaires.
        epiTask.execute( 18, presenter.getAreaFuncionalidade(), presenter.getEstoqueEpi()  );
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
        // Index 0 is the tag. Index 1 is the payload: a Questionario list for 18, or a
        // TreatmentObtarix for 337 and 336.
        List<Object> resultTask = ( List<Object> ) result;
        Integer taskId = ( Integer ) resultTask.get( 0 );
        switch ( taskId ){
            case 18:
                List<Questionario> questionarios = ( List<Questionario> ) resultTask.get( 1 );
                // The progress indicator is hidden before branching, so it goes away whether or
                // not any questionnaires came back.
                getCircleProgressView().setVisibility( View.GONE );
                if ( !questionarios.isEmpty() ) {
                    getLinearVisible();
                    getSearchView().setVisibility( View.VISIBLE );
                    getRecyclerView().setVisibility( View.VISIBLE );
                    getTextViewEmpty().setVisibility( View.GONE );
                    getImageViewEmpty().setVisibility( View.GONE );
                    getFloatingActionLayout().setVisibility( View.INVISIBLE );
                    getFloatingActionLayoutLL().setVisibility( View.INVISIBLE );
                    getFilterMenuLayout().setVisibility( View.INVISIBLE );
                    getCarviewAction().setVisibility( View.VISIBLE );
                    getTextViewCardViewNome().setVisibility( View.VISIBLE );
                    // The card label gets the text " Enviar " with a send icon inserted by the
                    // util presenter, turning the card into the send button.
                    getTextViewCardViewNome().setText( presenter.getPresenterUtil().insertImageInText( true, " Enviar ", R.drawable.ic_send_white_24dp ) );
                    // This VISIBLE replaces the INVISIBLE set for the same layout a few steps
                    // earlier, so the layout ends up shown.
                    getFloatingActionLayoutLL().setVisibility( View.VISIBLE );
                    getTextViewCardViewNome().setVisibility( View.VISIBLE );
                    // The adapter is filled last, after the views around it have been made
                    // visible.
                    presenter.adapter( questionarios );
                } else {
                    getLinearVisible();
                    getSearchView().setVisibility( View.GONE );
                    getRecyclerView().setVisibility( View.GONE );
                    getTextViewEmpty().setVisibility( View.VISIBLE );
                    getTextViewEmpty().setText( presenter.getPresenterUtil().messageStyle( "Não há formulários disponíveis para esse material.", Color.BLACK, 0, ( float ) 1.0 ));
                    getImageViewEmpty().setVisibility( View.VISIBLE );
                    getImageViewEmpty().setImageDrawable( presenter.getPresenterUtil().getDrawable( R.drawable.ic_clipboards_003 ) );
                    // Alpha 65 on the 0–255 scale gives about 65/255 ≈ 25% opacity, so the
                    // empty-state image sits faintly behind the message.
                    getImageViewEmpty().setImageAlpha( 65 );
                    getFloatingActionLayout().setVisibility( View.GONE );
                    getFloatingActionLayoutLL().setVisibility( View.GONE );
                    getFilterMenuLayout().setVisibility( View.GONE );
                    getCarviewAction().setVisibility( View.GONE );
                    getTextViewCardViewNome().setVisibility( View.GONE );
                    getTextViewCardViewNome().setVisibility( View.GONE );
                    getFloatingActionLayoutLL().setVisibility( View.GONE );
                    getTextViewCardViewNome().setVisibility( View.GONE );
                }
                break;
            case 65:
                // Tag 65 only refreshes the existing list, and the null check skips the refresh
                // when no adapter has been set.
                if ( presenter.getAdapter() != null )
                    presenter.getAdapter().notifyDataSetChanged();
                break;
            case 337:
                TreatmentObtarix treatmentObtarixImagens = (TreatmentObtarix) resultTask.get( 1 );
                // For 337, a false getIsReturn means the first step passed, so a new task sends
                // tag 336 with the result of getOrInsertRespostaMidiaEPI(). A true value stops
                // here and shows the returned message as an alert. A fresh task is needed because
                // the one that just finished cannot be executed again.
                if ( !treatmentObtarixImagens.getIsReturn() ){
                    EpiTask epiTask = getTask();
                    epiTask.execute( 336, presenter.getOrInsertRespostaMidiaEPI()  );
                } else {
                    presenter.dialogEstoqueEpiResult( "Alerta!", treatmentObtarixImagens.getMensagem(), false );
                }
                break;
            case 336:
                TreatmentObtarix treatmentObtarixResposta = (TreatmentObtarix) resultTask.get( 1 );
                // In the second step, false shows the message as a success dialog with the flag
                // true, and true shows it as an alert with the flag false. What the flag does is
                // decided inside the presenter.
                if ( !treatmentObtarixResposta.getIsReturn() ){
                    presenter.dialogEstoqueEpiResult( "Sucesso", treatmentObtarixResposta.getMensagem(), true );
                } else {
                    presenter.dialogEstoqueEpiResult( "Alerta!", treatmentObtarixResposta.getMensagem(), false );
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
     * Same construction as on the list screen: a new non-cancelable task on each call, since an
     * AsyncTask runs only once.
     */
    public EpiTask getTask(){
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>( this, "Aguarde", "Carregando dados..." );
        progressBarAsyncNotifier.setCancelable( false );
        return new EpiTask( progressBarAsyncNotifier );
    }

    @Override
    public void onClick( View v ) {
        switch ( v.getId() ){
            case R.id.activity_layout_card_view:
                // Sending starts only when the presenter reports PREENCHIMENTO_COMPLETO; any other
                // status shows the incomplete-form warning and starts no task. equals is called on
                // the status, so status() must not return null.
                if ( presenter.status().equals( EnumStatusExecucao.PREENCHIMENTO_COMPLETO ) ) {
                    EpiTask epiTask = getTask();
                    epiTask.execute(337, presenter.getAreaFuncionalidade(), presenter.getOrInsertRespostaMidiaEPI());
                } else {
                    presenter.dialogEstoqueEpiResult( "Preenchimento incompleto!", "Existem campo(s) obrigatório(s) não preenchido(s).", false );
                }
                break;
            case R.id.activity_pesquisa_search_status_rl_for:
                // A tap on the status area opens the presenter's legend, as on the list screen.
                presenter.legend();
                break;
        }
    }
}
