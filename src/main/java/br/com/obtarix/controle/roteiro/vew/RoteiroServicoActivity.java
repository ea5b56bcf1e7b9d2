/*
 * Shows the logged-in user's service routes. onCreate sets up the views, builds and wires the
 * presenter, then starts a background load whose result either fills the route list or shows an
 * empty state. The anonymous coordinates callback reads the selected route, route-client and user
 * from the presenter to store a pending route answer and its check-in, then asks the presenter to
 * move on. load must run before task, because task reads the functional area from the presenter.
 */
package br.com.obtarix.controle.roteiro.vew;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.roteiro.AppBaseRoteiroServicoActivity;
import br.com.obtarix.controle.roteiro.model.ExecucaoServicoTask;
import br.com.obtarix.controle.roteiro.presenter.RoteiroServicoPresenter;
import br.com.obtarix.controle.roteiro.presenter.RoteiroServicoPresenterImpl;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusRoteiro;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import java.util.List;

public class RoteiroServicoActivity extends AppBaseRoteiroServicoActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private ExecucaoServicoTask task;
    private RoteiroServicoPresenter presenter;

    /**
     * Handed to the presenter in load. onSave turns the DistanceTo it receives into two stored
     * records.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(DistanceTo dt) {

            presenter.httPoint(dt);

            // The route answer is stored with status PENDENTE and stamped with the current time, a
            // fresh GUID, the logged-in user's company, the app version and the ids of the
            // selected route and route-client. If the presenter has no route or route-client set,
            // this fails with a NullPointerException.
            RotaResposta rotaResposta = new RotaResposta();
            rotaResposta.setAtivo(true);
            rotaResposta.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            rotaResposta.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            rotaResposta.setDataEnvio(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            rotaResposta.setDataRealizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            rotaResposta.setGUID(presenter.getPresenterUtil().getGUID());
            rotaResposta.setIdEmpresa(presenter.getUsuarioLogado().getIdEmpresa());
            rotaResposta.setIdRota(presenter.getRotaUsuario().getIdCodigo());
            rotaResposta.setIdTipoRota(presenter.getRotaUsuario().getIdTipoRota());
            rotaResposta.setIdUsuario(presenter.getRotaUsuario().getIdUsuario());
            rotaResposta.setVersaoApp(presenter.getPresenterUtil().versionNameApp());
            rotaResposta.setIdCliente(presenter.getRotaCliente().getIdCliente());
            rotaResposta.setStatus(EnumStatusRoteiro.PENDENTE.getType());
            rotaResposta.setIdCodigo(presenter.getRotaUsuario().getIdCodigo());
            rotaResposta.setIdUsuario(presenter.getRotaUsuario().getIdUsuario());
            rotaResposta.setIdCliente(presenter.getRotaCliente().getIdCliente());
            rotaResposta.insert();

            // The check-in copies the client id, latitude and longitude from the DistanceTo, and
            // the battery and network status from the device helper. It is marked as checked in
            // but not checked out.
            RotaClienteResposta rotaClienteResposta = new RotaClienteResposta();
            rotaClienteResposta.setAtivo(true);
            rotaClienteResposta.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            rotaClienteResposta.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            rotaClienteResposta.setBateriaIn(presenter.getPresenterUtil().getBatteryManager());
            rotaClienteResposta.setCheckIn(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            rotaClienteResposta.setIdCliente(dt.getIdCliente());
            rotaClienteResposta.setLatitudeIn(dt.getLatitude());
            rotaClienteResposta.setLongitudeIn(dt.getLongitude());
            rotaClienteResposta.setIsCheckIn(true);
            rotaClienteResposta.setIsCheckOut(false);
            // Reusing the route answer's GUID ties the two records together; that GUID was
            // assigned before the route answer was inserted.
            rotaClienteResposta.setGUID(rotaResposta.getGUID());
            rotaClienteResposta.setObservacao("");
            rotaClienteResposta.setRedeIn(presenter.getPresenterUtil().getCheckNetworkStatus().getMensagem());
            rotaClienteResposta.setIdUsuario(presenter.getRotaUsuario().getIdUsuario());
            rotaClienteResposta.setIdRota(presenter.getRotaUsuario().getIdCodigo());
            // This is taken after rotaResposta was inserted, so keep that insert above this line.
            rotaClienteResposta.setRotaRespostaId(rotaResposta.getId());
            rotaClienteResposta.insert();

            // Both rows are written before the presenter moves on and dt is dismissed.
            presenter.startActivity();
            dt.dismiss();
            return new TreatmentObtarix();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        task();
    }

    @Override
    public void init() {

        super.getSearchView();
        super.getRecyclerViewOne();
        super.getRecyclerViewTwo();

        // The three action cards start hidden. Status slots two and three are labelled and routed
        // to onClick, which maps them to the presenter's warning and legend actions.
        super.getCardViewOneAction().setVisibility(View.GONE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);

        super.getCardViewOneAction().setOnClickListener(this);
        super.getCardViewTwoAction().setOnClickListener(this);

        super.getStatusTwoIcon().setImageResource(R.drawable.ic_warning_24dp);
        super.getStatusTwoText().setText("Rotas");
        super.getStatusTwoLL().setOnClickListener(this);

        super.getStatusThreeIcon().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusThreeText().setText("Info");
        super.getStatusThreeLL().setOnClickListener(this);

    }

    @Override
    public void load() {
        // The presenter is created first because every later line sets values on it or reads
        // through it. setClass and the callback let it reach back to this activity.
        setPresenter(new RoteiroServicoPresenterImpl(getContext(), getActivity()));
        getPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        getPresenter().setPresenterCoord(new CoordenadasPresenterImpl(getContext(), getSupportFragmentManager()));
        getPresenter().setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        getPresenter().setOnCoordenadas(onCoordenadas);
        getPresenter().setClass(this);
        getPresenter().setUsuarioLogado(super.getUsuarioLogado());
        getPresenter().setLogin(super.getLogin());
        // view is called only after all collaborators are set, so the presenter already has its
        // helpers when it binds the views.
        getPresenter().view(super.getRecyclerViewOne(), getRecyclerViewTwo(), super.getSearchView(), getTextViewTitulo());

        // Spotlight keys are the class's simple name plus a suffix, which keeps them distinct per
        // screen and per target.
        Spotlight spotlightA = new Spotlight(super.getSearchView(), "Busca", "Pesquisa de Clientes.", RoteiroServicoActivity.class.getSimpleName() + "_id_one");
        Spotlight spotlightB = new Spotlight(super.getStatusThreeLL(), "Informação", "Legenda do menu.", RoteiroServicoActivity.class.getSimpleName() + "_id_two");

        getPresenter().getSpotlightPresenter().addSpotlight(spotlightA, spotlightB);

        super.toolbar(getPresenter().getAreaFuncionalidade().getFuncionalidade());
    }

    public void setPresenter(RoteiroServicoPresenter presenter) {
        this.presenter = presenter;
    }

    public RoteiroServicoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void task() {
        ExecucaoServicoTask t = getTask();
        t.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 64, presenter.getAreaFuncionalidade());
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
    public void taskCompleted(Object o) {

        // The result list holds the stage key at index 0 and, for stage 64, the List of
        // RotaUsuario at index 1. Other stages fall through and are ignored.
        List<Object> resultTask = (List<Object>) o;
        Integer stage = (Integer) resultTask.get(0);

        switch (stage) {
            case 64:
                List<RotaUsuario> rotasUsuarios = (List<RotaUsuario>) resultTask.get(1);
                // When the list is not empty, the search box and list are shown, the empty-state
                // views are hidden and the routes go to the presenter.
                if (!rotasUsuarios.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerViewOne().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    super.getTextViewEmpty().setText("Nenhum roteiro disponível no momento.");
                    presenter.adapter(rotasUsuarios);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerViewOne().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    // When the list is empty, the search box and list are hidden and a placeholder
                    // image is shown. An alpha of 65 on the 0–255 scale leaves it about 25%
                    // opaque.
                    super.getImageViewEmpty().setImageAlpha(65);
                    super.getImageViewEmpty().setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getTextViewEmpty().setText("Nenhum roteiro disponível no momento.");
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    public ExecucaoServicoTask getTask() {

        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        return new ExecucaoServicoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

        // Only status slot two, which triggers warning, and status slot three, which triggers
        // legend, are handled.
        switch (v.getId()) {
            case R.id.search_status_ll_two:
                presenter.warning();
                break;
            case R.id.search_status_ll_three:
                presenter.legend();
                break;
        }
    }
}
