/*
 * Presenter for the Voc form list screen. It shows Formulario items in a one-column RecyclerView
 * with live search filtering, opens VocQuestionarioActivity for a chosen form, and starts
 * check-out or location posting in the background. Client, functional area and client evaluation
 * are read lazily from the hosting activity's intent extras and cached in fields, so later calls
 * reuse the first non-null value. Views, the logged user, the utility and coordinates presenters,
 * the callback and the activity reference are stored through setters, and they must be supplied
 * before adapter, httPoint or checkOutToSend use them.
 */
package br.com.obtarix.voc.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.voc.model.VocTask;
import br.com.obtarix.voc.view.RecyclerViewAdapterFormularioVocList;
import br.com.obtarix.voc.view.VocFormularioActivity;
import br.com.obtarix.voc.view.VocQuestionarioActivity;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import org.json.JSONObject;

public class VocFormularioPresenterImpl implements VocFormularioPresenter {

    /**
     * _activity supplies the intent whose extras feed the lazy getters, while _context is used to
     * build intents, the layout manager and toasts.
     */
    private Activity _activity;
    private Context _context;

    private AreaFuncionalidade areaFuncionalidade;
    private Cliente cliente;
    private Login login;
    /**
     * Cached client evaluation, filled from the intent extra or, if that is missing, from the
     * client for the current area type.
     */
    private AvaliacaoCliente avaliacaoCliente;

    /**
     * Created on the first adapter call and reused afterwards, so later calls only replace its
     * item list.
     */
    private RecyclerViewAdapterFormularioVocList adapter;

    private VocFormularioActivity vocFormularioActivity;

    /**
     * Callback handed to the coordinates presenter when check-out is started.
     */
    private OnReturnCoordenadas onCoordenadas;

    private CoordenadasPresenter presenterCoordenadas;
    private UtilPresenter presenterUtil;

    private SearchView _searchView;
    private RecyclerView _recyclerView;

    private UsuarioLogado usuarioLogado;

    /**
     * Only stores both references; nothing is read from the intent until a getter needs it.
     */
    public VocFormularioPresenterImpl(Context context, Activity activity) {

        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {

        return this._context;
    }

    @Override
    public Activity getActivity() {

        return this._activity;
    }

    @Override
    public void adapter(List<Formulario> formularios) {

        // The first call builds the adapter and attaches it with a one-column grid, which lays the
        // items out as a vertical list; view must have been called earlier so the RecyclerView is
        // set.
        if (getAdapter() == null) {

            setRecyclerViewAdapterVocList(new RecyclerViewAdapterFormularioVocList(this, formularios));

            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setAdapter(getAdapter());

        } else {

            // Later calls keep the same adapter and refresh all rows instead of attaching a new
            // one.
            getAdapter().setItemList(formularios);
            getAdapter().notifyDataSetChanged();
        }

        // The query listener is set again on every call and replaces the previous one; it always
        // reaches the current adapter through getAdapter.
        getSearchView().setOnQueryTextListener( new SearchView.OnQueryTextListener() {

              @Override
              public boolean onQueryTextSubmit(String query) {

                        // Returning false leaves submit handling to the SearchView's default
                        // behaviour.
                        return false;
              }

              @Override
              public boolean onQueryTextChange(String query) {

                        // Each text change runs the adapter's filter with the current query, so
                        // the list narrows as the user types.
                        getAdapter().getFilter().filter(query);
                        return false;
              }
        });
    }

    @Override
    public void setRecyclerViewAdapterVocList(RecyclerViewAdapterFormularioVocList adapter) {

        this.adapter  = adapter;
    }

    @Override
    public void startActivity(Formulario formulario) {

        // The questionnaire screen receives the area, the chosen form, the client and the client
        // evaluation as extras; getAvaliacaoCliente may resolve the evaluation from the client at
        // this point.
        Intent intent = new Intent(getContext(), VocQuestionarioActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), formulario);
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), getCliente());
        intent.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), getAvaliacaoCliente());
        getContext().startActivity(intent);
    }

    @Override
    public RecyclerViewAdapterFormularioVocList getAdapter() {

        return this.adapter;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {

        // Two-step lookup: the intent extra comes first, then the client's evaluation for the area
        // type id. A null result is not cached, so both lookups run again on the next call.
        if (this.avaliacaoCliente == null) {
            this.avaliacaoCliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }

        if (this.avaliacaoCliente == null) {

            // This fallback needs a client and an area from the intent; getCliente returns null
            // when its extra is missing.
            this.avaliacaoCliente = this.getCliente().getAvaliacaoCliente(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        }

        return this.avaliacaoCliente;
    }

    @Override
    public boolean isNotFill() {

        // Returns true only when an evaluation exists and its questionnaire list, read after the
        // reset call, is non-empty. No evaluation or an empty list gives false, and checkOutToSend
        // proceeds only on true.
        boolean is = false;

        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();

        if (avaliacaoCliente != null) {
            avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();

            is = !avaliacaoCliente.getAvaliacaoClienteQuestionarioList().isEmpty();
        }

        return is;
    }

    @Override
    public Avaliacao getAvaliacao() {

        // Not cached: each call asks the client again for the evaluation of the current area type.
        return this.getCliente().getAvaliacao(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
    }

    @Override
    public Cliente getCliente() {

        // Read once from the intent extra and kept; a missing extra leaves null, and the lookup is
        // repeated on the next call.
        if (this.cliente == null) {
            this.cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }

        return cliente;
    }

    @Override
    public UtilPresenter getPresenterUtil() {

        return this.presenterUtil;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {

        return this.usuarioLogado;
    }

    @Override
    public CoordenadasPresenter getPresenterCoordenadas() {

        return this.presenterCoordenadas;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {

        if (this.areaFuncionalidade == null) {

            this.areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }

        return areaFuncionalidade;
    }


    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {

        this._recyclerView = recyclerView;
        this._searchView = searchView;

    }

    @Override
    public SearchView getSearchView() {

        return this._searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {

        return this._recyclerView;
    }

    @Override
    public void httPoint(DistanceTo point, IAsyncTaskRunner asyncTaskRunner) {

        // Building and sending both run inside one try block. Any exception, including one from
        // reading index 1 of a JSON array with fewer than two entries, ends the method before the
        // task starts.
        try {

            JSONObject json = new JSONObject();
            // Keys come from DistanceTo constants, and the values link the point to the logged
            // user's company and user ids, the client and the area type.
            json.put(point.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            json.put(point.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            json.put(point.ID_CLIENTE, getCliente().getIdCodigo());

            json.put(point.ID_TIPO_LOCALIZACAO, point.getTipoLocal());
            json.put(point.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            json.put(point.LATITUDE, point.getLatitude());
            json.put(point.LONGITUDE, point.getLongitude());

            // Accuracy, speed, altitude and timestamp are added only when a Location is attached;
            // otherwise only the point's own latitude and longitude describe the position.
            if (point.getLocation() != null) {

                json.put(point.PRECISAO, point.getLocation().getAccuracy());
                json.put(point.VELOCIDADE, getPresenterUtil().speed(point.getLocation().getSpeed()));
                json.put(point.ALTITUDE, point.getLocation().getAltitude());
                json.put(point.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }

            json.put(point.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            json.put(point.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());

            json.put(point.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // Entries 0 and 1 of the utility's JSON array fill the primary and secondary IMEI
            // fields.
            json.put(point.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            json.put(point.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            json.put(point.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());

            ProgressBarAsyncNotifier notifier = new ProgressBarAsyncNotifier(asyncTaskRunner, "Envio", "enviando...");
            // Progress display is switched off, so the send runs without a visible progress bar.
            notifier.setIsVisibleProgress(false);

            TrackerTask task = new TrackerTask(notifier);
            // The tracker task receives the numeric code 58 and the JSON serialized as text.
            task.execute(Integer.valueOf(58), json.toString());

        } catch (Exception e) {
        }
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {

        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {

        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(String msg, int type) {

        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void checkOutToSend() {

        // Check-out starts only when isNotFill returns true; otherwise a warning toast asks the
        // user to fill in the form.
        if (this.isNotFill()) {

            /**
             * Set Listener para respostas do Check Out;
             * Executar Check Out;
             */
            getPresenterCoordenadas().setOnReturnCoordenadas(getOnReturnCoordenadas());
            // The coordinates presenter gets the callback, area, sub-functionality, client and
            // check-out flow type before it is handed to the task, so it is fully configured when
            // the task runs.
            getPresenterCoordenadas().setAreaFuncionalidade(getAreaFuncionalidade());
            getPresenterCoordenadas().setSubFuncionalidade(getSubFuncionalidade());
            getPresenterCoordenadas().setCliente(getCliente());
            getPresenterCoordenadas().setTypeFlow(EnumTypeCheck.CHECK_OUT.getType());

            // The task comes from the activity stored through thiss and runs with code 15 and the
            // configured coordinates presenter.
            VocTask task = this.getVocFormularioActivity().getTask();
            task.execute(Integer.valueOf(15), getPresenterCoordenadas());

        } else {

            toast("Favor preencher o formulário \"Voc\" ", TastyToast.WARNING);
        }

    }

    /**
     * Always returns null, so the coordinates presenter receives a null sub-functionality.
     */
    private SubFuncionalidade getSubFuncionalidade() {

        return null;
    }

    /**
     * Stores the activity whose VocTask checkOutToSend executes.
     */
    @Override
    public void thiss(VocFormularioActivity vocFormularioActivity) {

        this.vocFormularioActivity = vocFormularioActivity;
    }

    @Override
    public void setCoordenadasPresenter(CoordenadasPresenter presenterCoordenadas) {

        this.presenterCoordenadas = presenterCoordenadas;
    }

    @Override
    public void setOnReturnCoordenadas(OnReturnCoordenadas onReturnCoordenadas) {

        this.onCoordenadas = onReturnCoordenadas;
    }

    @Override
    public void setLogin(Login login) {

        this.login = login;
    }

    @Override
    public Login getLogin() {

        return this.login;
    }

    @Override
    public OnReturnCoordenadas getOnReturnCoordenadas() {

        return this.onCoordenadas;
    }

    @Override
    public VocFormularioActivity getVocFormularioActivity() {

        return this.vocFormularioActivity;
    }
}
