/*
 * Drives the material-request screen through a chain of async SolicitacaoTask runs, where the
 * Integer code at the head of each result picks the next step. task starts with code 56 (client
 * list) for a new request, or code 327 with the existing request. The presenter is given
 * onReturnCoordenadas; its onSave builds the request from a DistanceTo and starts code 32 (forms).
 * Code 32 leads to 18 (questionnaires) or 264 (materials), and 327 leads to 264 or 32 depending on
 * the returned status. Code 264 fills the material list under a client header. The GoogleApiHelper
 * connects in onStart and disconnects in onStop and onDestroy.
 */
package br.com.obtarix.solicitacao.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Material;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.solicitacao.model.SolicitacaoTask;
import br.com.obtarix.solicitacao.presenter.SolicitacaoItemPresenter;
import br.com.obtarix.solicitacao.presenter.SolicitacaoItemPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SolicitacaoItemActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener
{

    /**
     * Created in load; the lifecycle methods, the coordinate callback and every result branch read
     * it, so load must run before any of them.
     */
    private SolicitacaoItemPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.init();
        this.load();
        this.task();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void init()
    {

        super.getLinearGone();
        super.getSearchView();
        super.getRecyclerView();

        // Pull-to-refresh is turned off, so the material list is only refilled through the task
        // chain.
        super.getPullToRefreshView().setEnabled(false);

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setPrimaryColor(super.getLogin().primary());
        super.getFilterMenuLayout().setPrimaryDarkColor(super.getLogin().primaryDark());

        super.getFloatingActionLayout().setVisibility(View.GONE);
        // The floating action layout stays hidden while its container is shown; the visible action
        // card is the one onClick routes to presenter.carrinho.
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getFloatingActionLayout().setOnClickListener(this);

        super.getCarviewAction().setVisibility(View.VISIBLE);
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCarviewAction().setOnClickListener(this);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // The status block is relabelled "Info" with an info icon, and onClick sends its taps to
        // presenter.info.
        super.getStatusRLFor().setOnClickListener(this);

    }

    @Override
    public void load()
    {
        this.presenter = new SolicitacaoItemPresenterImpl(this.getContext(), this.getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        // The helper created here is the one onStart connects and onStop and onDestroy disconnect;
        // each of those checks it for null.
        this.presenter.setGoogleHelper(new GoogleApiHelper(this.getContext()));
        this.presenter.setPresenterCoord(new CoordenadasPresenterImpl(this.getContext(), super.getSupportFragmentManager()));
        this.presenter.setPresenterObject(new LoadObjectPresenterImpl());
        // Hands the presenter the callback whose onSave builds the request and starts the form
        // lookup.
        this.presenter.setOnCoordenadas(this.onReturnCoordenadas);
        this.presenter.view(super.getRecyclerView(), super.getSearchView());

        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());

        this.presenter.setClass(this);

        super.getTextViewCardViewNome().setText(this.presenter.getPresenterUtil().insertImageInText(true, " Adicionar Material ", R.drawable.ic_shopping_cart_white_24dp));

        super.toolbar("Material");
    }

    @Override
    public void task()
    {
        // A new request starts by loading clients (56) for the area and user; an existing one
        // first asks for its execution status (327).
        if (this.presenter.getIsNewSolicitacao()){

            SolicitacaoTask task = this.getTask();
            task.execute(56, this.presenter.getAreaFuncionalidade(), this.presenter.getUsuarioLogado());
        } else
        {
            SolicitacaoTask task = this.getTask();
            task.execute(327, this.presenter.getSolicitacaoMaterial());
        }
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public Activity getActivity()
    {
        return this;
    }

    @Override
    public void taskStarting()
    {

    }

    @Override
    public void taskCompleted(Object result)
    {

        // The result is expected to be a List whose first element is the Integer code and whose
        // second is that step's payload.
        List<Object> out = (List<Object>)result;

        switch ((Integer)out.get(0)){

            // LOAD PESQUISA
            case 18:{
                List<Questionario> questionarioList = (List<Questionario>) out.get(1);
                // An empty questionnaire list only shows an alert; no further task is started.
                if (!questionarioList.isEmpty())
                    this.presenter.dialogQuestionario(questionarioList);
                else
                    this.presenter.dialog("Alerta!", "Não há Questionarios!", true);
                break;
            }

            // FORMULARIO
            case 32:{

                List<Formulario> formularioList = (List<Formulario>) out.get(1);

                if(!formularioList.isEmpty()){

                    // With exactly one form it becomes the current one and questionnaires (18) are
                    // loaded for its id at once; with several, the first is stored as current
                    // before the chooser opens.
                    if (formularioList.size() == 1){
                        this.presenter.setFormulario(formularioList.get(0));
                        SolicitacaoTask task = this.getTask();
                        task.execute(18, this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario().getIdCodigo());
                    }
                    else{
                        this.presenter.setFormulario(formularioList.get(0));
                        this.presenter.dialogFormularios(formularioList);
                    }
                }
                else{
                    // No forms skips straight to the material list (264) for the request's client.
                    SolicitacaoTask task = this.getTask();
                    task.execute(264, this.presenter.getAreaFuncionalidade(), this.presenter.getSolicitacaoMaterial().getCliente());
                }

                // The client dialog is closed once a form result arrives, in each of the three
                // branches above.
                if(this.presenter.getDialogCliente() != null){
                    this.presenter.getDialogCliente().dismiss();
                }

                break;
            }

            // CLIENTE
            case 56:{

                // Clients are shown in a dialog; an empty list ends the flow with an alert.
                List<Cliente> clienteList = (List<Cliente>) out.get(1);
                if (!clienteList.isEmpty())
                    this.presenter.dialogCliente(clienteList);
                else
                    this.presenter.dialog("Alerta!", "Não há clientes para realizar a solcitação de material.", true);
                break;
            }

            // MATERIAL
            case 264:{
                List<Material> materialList = (List<Material>) out.get(1);
                // A non-empty list shows the search view, list, action card and a client header;
                // the empty branch hides all of them and shows the empty text instead.
                if (!materialList.isEmpty()){

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.VISIBLE);

                    super.getCircleProgressView().setVisibility(View.GONE);

                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getCarviewAction().setVisibility(View.VISIBLE);
                    super.getTextViewCardViewNome().setVisibility(View.VISIBLE);

                    super.getCardViewDefault().setVisibility(View.VISIBLE);
                    // The header reads the client from the current request, so a request must
                    // already be set when code 264 returns.
                    Cliente _c = this.presenter.getSolicitacaoMaterial().getCliente();
                        //IMAGE
                    Picasso.get()
                            .load(_c.getImagem())
                            .into(super.getDefaultAppCompatImageViewAvatar());
                        //NOMES
                    super.getDefaultAppCompatTextViewTitulo().setText(_c.getNome());
                        //SUBTITULO
                    super.getDefaultAppCompatTextViewDescricao().setText(_c.getEndereco());

                    this.presenter.adapter(materialList);

                }else
                {
                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);

                    super.getCircleProgressView().setVisibility(View.GONE);

                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getCardViewDefault().setVisibility(View.GONE);
                    super.getCarviewAction().setVisibility(View.GONE);
                    super.getTextViewCardViewNome().setVisibility(View.GONE);

                }
                break;
            }

            // STATUS EXECUCAO
            case 327:{

                // A status of PREENCHIMENTO_COMPLETO goes straight to materials (264); any other
                // status loads the forms (32) for the user's role.
                EnumStatusExecucao statusExecucao = (EnumStatusExecucao) out.get(1);

                    //Verificacao do status
                if (statusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)){
                    SolicitacaoTask task = this.getTask();
                    task.execute(264, this.presenter.getAreaFuncionalidade());
                }
                else{
                    SolicitacaoTask task = this.getTask();
                    task.execute(32, this.presenter.getAreaFuncionalidade(), this.presenter.getUsuarioLogado().getIdCargo(), EnumTipoFormulario.SOLICITACAO_MATERIAL.getValue());
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values)
    {

    }

    @Override
    public void onCancelled()
    {

    }

    public SolicitacaoTask getTask()
    {
        ProgressBarAsyncNotifier prgBarNotifier =
                new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");

        return new SolicitacaoTask(prgBarNotifier);
    }

    /**
     * Field initialised at construction, so it already exists when load passes it to the
     * presenter; it calls back into this activity's presenter and getTask.
     */
    public OnReturnCoordenadas onReturnCoordenadas = new OnReturnCoordenadas()
    {

        // Sends the point over HTTP, replaces the presenter's request with one built by the area
        // functionality from the helper, user and distance, then starts code 32 for the user's
        // role and the material-request form type.
        @Override
        public TreatmentObtarix onSave(DistanceTo distance)
        {

            //HTTP COORDENADAS
            presenter.httPoint(distance);
            //Preenchimento Solicitacao Material

            presenter.setSolicitacaoMaterial(
                    presenter.getAreaFuncionalidade().setSolicitacaoMaterial(
                            presenter.getPresenterUtil(),
                            presenter.getGoogleApiHelper(),
                            presenter.getUsuarioLogado(),
                            distance));
            //LOAD FORMULARIO

            SolicitacaoTask task = getTask();
            task.execute(32, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado().getIdCargo(), EnumTipoFormulario.SOLICITACAO_MATERIAL.getValue());

            // The distance and any open client dialog are dismissed only after the form lookup has
            // been started.
            distance.dismiss();

            if (presenter.getDialogCliente() != null){
                presenter.getDialogCliente().dismiss();
            }

            // Always returns a new TreatmentObtarix.
            return new TreatmentObtarix();
        }

        @Override
        public int describeContents()
        {
            // Parcelable methods required by the interface; no fields are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i)
        {

        }

    };

    @Override
    public void onClick(View v)
    {
        // Only the status block and the action card are handled; other clicks, including the
        // floating action layout, fall through.
        switch (v.getId()){
            case R.id.activity_default_search_status_rl_for:
                this.presenter.info();
                break;
            case R.id.activity_layout_card_view:
                this.presenter.carrinho();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        if (this.presenter.getGoogleApiHelper() != null)
        {
            this.presenter.getGoogleApiHelper().disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart()
    {
        // Connects before super.onStart; the presenter is already set because onCreate runs load
        // before onStart.
        if (this.presenter.getGoogleApiHelper() != null)
        {
            this.presenter.getGoogleApiHelper().connect();
        }
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        if (this.presenter.getGoogleApiHelper() != null)
        {
            this.presenter.getGoogleApiHelper().disconnect();
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On request code 263 the adapter, if one exists, redraws its rows with the current data.
        if (requestCode == 263){
            if (this.presenter.getAdapter() != null){
                this.presenter.getAdapter().notifyDataSetChanged();
            }
        }

        //SAIR DA ACTIVITY
        if (resultCode == Activity.RESULT_OK){
            // Any RESULT_OK closes this screen, whatever the request code.
            this.finish();
        }

    }
}
