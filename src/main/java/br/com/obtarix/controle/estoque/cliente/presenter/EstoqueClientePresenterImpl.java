/*
 * Backs a screen that lists clients for stock control, shows one client's details and starts
 * check-in and location reporting for the selected client. It keeps shared state in fields: the
 * chosen client, the logged-in user, a pending DistanceTo result, and an area and subordinate that
 * are read lazily from the owning fragment's arguments. fragment() sets up the coordinate
 * presenter for a check-in and either saves at once or runs the fragment's task. getInOut() finds
 * or creates the InOut record, and startActivity() passes it with the other context to the history
 * screen. httPoint() builds a JSON payload of position and device data and sends it through a
 * TrackerTask. setClass() must run before any getter that reads fragment arguments, and view()
 * must run before adapter().
 */
package br.com.obtarix.controle.estoque.cliente.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.estoque.cliente.model.RecyclerViewAdapterEstoqueCliente;
import br.com.obtarix.controle.estoque.cliente.view.EstoqueClienteFragment;
import br.com.obtarix.controle.estoque.historico.view.EstoqueHistoricoActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import org.json.JSONObject;

public class EstoqueClientePresenterImpl implements EstoqueClientePresenter {

    private Context _context;
    private Activity _activity;
    private Cliente cliente;
    private UsuarioLogado usuarioLogado;
    /**
     * Pending location result: getInOut() turns it into a new InOut record only when none exists
     * yet, then clears it so it is used at most once.
     */
    private DistanceTo distanceTo;
    /**
     * Stays null until the first adapter() call builds it; later calls reuse it.
     */
    private RecyclerViewAdapterEstoqueCliente adapter;
    private OnReturnCoordenadas onCoordenadas;
    private CoordenadasPresenter presenterCoord;
    private EstoqueClienteFragment estoqueClienteFragment;
    /**
     * Cached after the first read from the fragment arguments; see getAreaFuncionalidade().
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Subordinado subordinado;
    private UtilPresenter presenterUtil;
    /**
     * The search and list views are supplied by view(); adapter() dereferences both.
     */
    private SearchView searchView;
    private RecyclerView recyclerView;

    public EstoqueClientePresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public RecyclerViewAdapterEstoqueCliente getAdapter() {
        return adapter;
    }

    @Override
    public void view(SearchView searchView, RecyclerView recyclerView) {
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public Cliente getCliente() {
        return cliente;
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public void startActivity() {
        // Four Parcelable extras are sent. Building the IN_OUT extra calls getInOut(), which may
        // insert a database record as a side effect of opening the screen.
        final Intent intent = new Intent(getContext(), EstoqueHistoricoActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), (Parcelable) getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), (Parcelable) getSubordinado());
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), (Parcelable) getCliente());
        intent.putExtra(EnumKeyExtra.IN_OUT.getValues(), (Parcelable) getInOut());
        getContext().startActivity(intent);
    }

    @Override
    public void itemView() {
        // Shows a styled label and value pair for each client field. Only an empty razão social is
        // replaced by "-"; the other values are passed through as they are.
        new MaterialDialog.Builder(getActivity())
                .title("Dados do Cliente")
                .content(getPresenterUtil().contact(getPresenterUtil().messageStyle("Nome Fantasia: ", Color.BLACK, Typeface.NORMAL, 0.9f), getPresenterUtil().messageStyle(getCliente().getNome(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Razão Social: ", Color.BLACK, Typeface.NORMAL, 0.9f), getPresenterUtil().messageStyle(getCliente().getRazaoSocial().isEmpty() ? "-" : getCliente().getRazaoSocial(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Codigo: ", Color.BLACK, Typeface.NORMAL, 0.9f), getPresenterUtil().messageStyle(getCliente().getCodigo(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("CNPJ: ", Color.BLACK, Typeface.NORMAL, 0.9f), getPresenterUtil().messageStyle(getCliente().getCnpj(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Endereço: ", Color.BLACK, Typeface.NORMAL, 0.9f), getPresenterUtil().messageStyle(getCliente().getEndreco(), Color.GRAY, Typeface.NORMAL, 0.9f)))
                .positiveText("Ok")
                .show();
    }

    @Override
    public InOut getInOut() {
        // Looks up an existing record keyed by area type, logged user, subordinate and client id.
        InOut inOut = InOut.getByIdInOut(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                getUsuarioLogado().getIdUsuario(),
                getSubordinado().getIdUsuario(),
                getCliente().getIdCodigo());
        // A record is created only when the lookup found none and a distance result is pending. If
        // a record already exists, it is returned unchanged and distanceTo is kept. If nothing
        // exists and no result is pending, null is returned.
        if (getDistanceTo() != null && inOut == null) {
            inOut = new InOut();
            inOut.setIdTipoStatusLocalizacaoIn(getDistanceTo().getIdTipoStatusLocalizacaoIn());
            inOut.setIdTipoStatusLocalizacaoOut(getDistanceTo().getIdTipoStatusLocalizacaoOut());
            inOut.setTipoLocalizacao(getDistanceTo().getTipoLocalizacao());
            inOut.setLatitude(getDistanceTo().getLatitude());
            inOut.setLongitude(getDistanceTo().getLongitude());
            inOut.setDistance(getDistanceTo().getDistance());
            inOut.setIsAderencia(getDistanceTo().isAdherence());
            inOut.setIsLocation(getDistanceTo().isLocation());
            // A freshly built record always starts as a check-in that is not yet checked out.
            inOut.setIsCheckIn(true);
            inOut.setIsCheckOut(false);
            inOut.setIdCliente(getCliente().getIdCodigo());
            inOut.setIdUsuario(getUsuarioLogado().getIdUsuario());
            inOut.setIdSubordinado(getSubordinado().getIdUsuario());
            inOut.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            inOut.setMensagem(getDistanceTo().getMessage());
            // The record is inserted with the same four keys the lookup uses. Clearing distanceTo
            // afterwards stops a second call from building another record from the same result.
            inOut.insert();
            setDistanceTo(null);
        }

        return inOut;
    }

    @Override
    public void toast(String message, int status) {
        TastyToast.makeText(getContext(),message,Toast.LENGTH_LONG,status).show();
    }

    @Override
    public void fragment() {
        // The coordinate presenter gets the callback, the area, a null sub-functionality (see
        // getSubFuncionalidade()), the client and the CHECK_IN flow type before it decides how to
        // proceed.
        getPresenterCoord().setOnReturnCoordenadas(this.getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(getSubFuncionalidade());
        getPresenterCoord().setCliente(getCliente());
        getPresenterCoord().setTypeFlow(EnumTypeCheck.CHECK_IN.getType());
        // If isRegraInOut() holds, the coordinate presenter saves directly. Otherwise the
        // fragment's task runs with code 105 and the coordinate presenter as its argument.
        if (getPresenterCoord().isRegraInOut()) {
            getPresenterCoord().onSave();
        } else {
            getEstoqueClienteFragment().getTask().execute(105, getPresenterCoord());
        }
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Always returns null in this presenter, so callers such as fragment() pass no
        // sub-functionality.
        return null;
    }

    @Override
    public void httPoint(DistanceTo distanceTo, IAsyncTaskRunner iAsyncTaskRunner) {
        try {
            final JSONObject jsonObject = new JSONObject();
            // The JSON keys come from DistanceTo's constants, read through the instance. The
            // values come from the current user, the client, the area and the util presenter.
            jsonObject.put(distanceTo.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonObject.put(distanceTo.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonObject.put(distanceTo.ID_CLIENTE, getCliente().getIdCodigo());
            jsonObject.put(distanceTo.ID_TIPO_LOCALIZACAO, distanceTo.getTipoLocal());
            jsonObject.put(distanceTo.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            jsonObject.put(distanceTo.LATITUDE, distanceTo.getLatitude());
            jsonObject.put(distanceTo.LONGITUDE, distanceTo.getLongitude());
            // Accuracy, speed, altitude and timestamp are added only when the result carries a
            // Location; without one, those keys are left out of the payload.
            if (distanceTo.getLocation() != null) {
                jsonObject.put(distanceTo.PRECISAO, distanceTo.getLocation().getAccuracy());
                jsonObject.put(distanceTo.VELOCIDADE, getPresenterUtil().speed(distanceTo.getLocation().getSpeed()));
                jsonObject.put(distanceTo.ALTITUDE, distanceTo.getLocation().getAltitude());
                jsonObject.put(distanceTo.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            jsonObject.put(distanceTo.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            jsonObject.put(distanceTo.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            jsonObject.put(distanceTo.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // The primary and secondary identifiers are taken from positions 0 and 1 of the util
            // array. If either is missing, get() throws, the catch below swallows the exception,
            // and no request is sent.
            jsonObject.put(distanceTo.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            jsonObject.put(distanceTo.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            jsonObject.put(distanceTo.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());
            // The notifier's progress display is switched off. The task then sends the serialized
            // JSON under code 58.
            final ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(iAsyncTaskRunner, "Envio", "enviando...");
            progressBarAsyncNotifier.setIsVisibleProgress(false);
            final TrackerTask task = new TrackerTask(progressBarAsyncNotifier);
            task.execute(58, jsonObject.toString());
        } catch (Exception e) {
            // failures while building or sending the check are ignored
        }
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setDistanceTo(DistanceTo distanceTo) {
        this.distanceTo = distanceTo;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter coordenadasPresenter) {
        this.presenterCoord = coordenadasPresenter;
    }


    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public void setClass(EstoqueClienteFragment estoqueClienteFragment) {
        this.estoqueClienteFragment = estoqueClienteFragment;
    }


    @Override
    public void rota(LatLng myLocation) {
        // Passes the supplied position to the util presenter, which handles the route action.
        getPresenterUtil().geoActionView(myLocation);
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public DistanceTo getDistanceTo() {
        return distanceTo;
    }

    @Override
    public EstoqueClienteFragment getEstoqueClienteFragment() {
        return estoqueClienteFragment;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return this.presenterCoord;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onCoordenadas;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read once from the fragment arguments and cached. This needs setClass() to have supplied
        // a fragment with arguments, and later changes to those arguments are not seen.
        if (areaFuncionalidade == null) {
            this.areaFuncionalidade = getEstoqueClienteFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Subordinado getSubordinado() {
        // Uses the same lazy, cached read as the area, keyed by SUBORDINADO.
        if (this.subordinado == null) {
            this.subordinado = getEstoqueClienteFragment().getArguments().getParcelable(EnumKeyExtra.SUBORDINADO.getValues());
        }
        return subordinado;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterEstoqueCliente adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adapter(final List<Cliente> itemList) {
        // On the first call, this creates the adapter and attaches it to the RecyclerView with a
        // vertical linear layout. On later calls, it replaces the adapter's list and refreshes the
        // whole list.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterEstoqueCliente(EstoqueClientePresenterImpl.this, itemList));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        }else{
            getAdapter().setItemList(itemList);
            getAdapter().notifyDataSetChanged();
        }

        // Each call registers a new listener, which replaces the previous one. Each text change
        // runs the adapter's filter with the new text. Returning false leaves the SearchView's
        // default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting the query is not handled here; filtering already happens as the text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void legend() {
        // Adds the magnifier and info entries to the legend through the util presenter.
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }
}
