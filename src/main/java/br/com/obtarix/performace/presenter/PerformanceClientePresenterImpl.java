/*
 * Implements the client-performance presenter that drives a searchable client list and location
 * check-in/out. The activity must call view, setClass, setUsuarioLogado, setUtilPresenter,
 * setPresenterCoord and setOnCoordenadas before adapter() or httPoint, which use those fields
 * directly. adapter() builds or refreshes the list, binds the search box to the adapter's filter,
 * and routes taps to TurmaActivity and check actions to the coordinates presenter. httPoint
 * assembles a JSON location record from the DistanceTo, the user and device data, and hands it to
 * a TrackerTask.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.PerformanceClienteActivity;
import br.com.obtarix.performace.view.TurmaActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerformanceCliente;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import org.json.JSONObject;

public class PerformanceClientePresenterImpl implements PerfomanceClientePresenter {

    /**
     * Application context from the constructor, used for layout managers, toasts, string resources
     * and starting TurmaActivity.
     */
    private Context context;
    private SearchView searchView;
    private Activity activity;
    private RecyclerView recyclerView;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter utilPresenter;
    /**
     * A single adapter instance, created on the first adapter() call and reused afterwards.
     */
    private RecyclerViewAdapterPerformanceCliente adapterPerformanceUsuario;
    private AreaFuncionalidade areaFuncionalidade;
    private PerformanceClienteActivity performanceClienteActivity;
    private CoordenadasPresenter coordenadasPresenter;
    private OnReturnCoordenadas onCoordenadas;

    public PerformanceClientePresenterImpl(Context applicationContext, Activity activity) {
        this.context = applicationContext;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the launching intent's extras on first use and cached. A missing extra keeps
        // it null, so the lookup runs again on the next call.
        if(areaFuncionalidade==null){
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public PerformanceClienteActivity getPerformanceClienteActivity() {
        return performanceClienteActivity;
    }

    @Override
    public RecyclerViewAdapterPerformanceCliente getAdapter() {
        return adapterPerformanceUsuario;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPerformanceCliente adapterCliente) {
        this.adapterPerformanceUsuario = adapterCliente;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public void adapter(List<Cliente> cliente) {

        // The adapter receives this presenter along with the list, not just the data. A
        // GridLayoutManager with span count 1 gives a single column. Later calls only replace the
        // items and rebind all rows.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterPerformanceCliente(this, cliente));
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(),1));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(cliente);
            getAdapter().notifyDataSetChanged();
        }

        // The query listener is replaced on each adapter() call. Returning false from both
        // callbacks lets the SearchView carry out its default handling.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Android's Filter runs the filtering on a worker thread and publishes the result
                // back to the adapter afterwards, so the list updates shortly after each
                // keystroke.
                getAdapter().getFilter().filter(s);
                return false;
            }
        });


        getAdapter().setOnItemSelection(new RecyclerViewAdapterPerformanceCliente.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // A tapped client opens TurmaActivity with the current area and that client as
                // parcelable extras.
                Intent intent = new Intent(getContext(),TurmaActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(),(Cliente) object);
                getContext().startActivity(intent);
            }

            @Override
            public void onCheckInOut(Object object,Integer typeCheck) {

                // All five values are pushed into the coordinates presenter before it acts, so
                // whatever it saves or prompts for refers to this client, this area and this check
                // type.
                getCoordenadasPresenter().setOnReturnCoordenadas(getOnCoordenadas());
                getCoordenadasPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                getCoordenadasPresenter().setSubFuncionalidade(getSubFuncionalidade());
                getCoordenadasPresenter().setCliente((Cliente)object);
                getCoordenadasPresenter().setTypeFlow(typeCheck);

                // isRegraInOut chooses between saving right away and first showing the coordinates
                // presenter's own dialog.
                if(getCoordenadasPresenter().isRegraInOut()){
                    getCoordenadasPresenter().onSave();
                }else{
                    getCoordenadasPresenter().dialogShow();
                }

            }
        });
    }

    /**
     * Returns null here, so check-in/out calls hand the coordinates presenter no
     * sub-functionality.
     */
    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        return null;
    }

    @Override
    public CoordenadasPresenter getCoordenadasPresenter() {
        return coordenadasPresenter;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onCoordenadas;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter){
      this.utilPresenter = utilPresenter;
    }

    @Override
    public void setClass(PerformanceClienteActivity performanceClienteActivity) {
        this.performanceClienteActivity = performanceClienteActivity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView= searchView;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado =usuarioLogado;
    }

    @Override
    public void legend() {
        // Asks the utility presenter to add the LUPA and INFO_LEGENDA legend items.
        getUtilPresenter().addLegenda(EnumItemLegenda.LUPA,EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter coordenadasPresenter) {
        this.coordenadasPresenter = coordenadasPresenter;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public void toast(String mensagem, int type) {
        // Every toast uses the long duration; only the style varies with type.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, type).show();
    }


    /**
     * Any exception is swallowed: null user, area or location data, JSON errors, or a short IMEI
     * array. When that happens nothing is sent and an error toast is shown.
     */
    @Override
    public void httPoint(DistanceTo distanceTo) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The keys come from the DistanceTo constants. The values come from the logged user,
            // the DistanceTo's client and coordinates, the current area, and device data from the
            // utility presenter.
            jsonObject.put(distanceTo.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonObject.put(distanceTo.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonObject.put(distanceTo.ID_CLIENTE, distanceTo.getCliente().getIdCodigo());
            jsonObject.put(distanceTo.ID_TIPO_LOCALIZACAO, distanceTo.getTipoLocal());
            jsonObject.put(distanceTo.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            jsonObject.put(distanceTo.LATITUDE, distanceTo.getLatitude());
            jsonObject.put(distanceTo.LONGITUDE, distanceTo.getLongitude());
            // Accuracy, speed, altitude and the timestamp are added only when a Location object is
            // present. Latitude and longitude above are sent either way, and speed goes through
            // the utility presenter's speed() before it is stored.
            if (distanceTo.getLocation() != null) {
                jsonObject.put(distanceTo.PRECISAO, distanceTo.getLocation().getAccuracy());
                jsonObject.put(distanceTo.VELOCIDADE, getUtilPresenter().speed(distanceTo.getLocation().getSpeed()));
                jsonObject.put(distanceTo.ALTITUDE, distanceTo.getLocation().getAltitude());
                jsonObject.put(distanceTo.TEMPO, getUtilPresenter().getSimpleDateFormatISO());
            }
            jsonObject.put(distanceTo.STATUS_BATERIA, getUtilPresenter().getBatteryManager());
            jsonObject.put(distanceTo.STATUS_REDE, getUtilPresenter().getCheckNetworkStatus().getMensagem());
            jsonObject.put(distanceTo.NUMERO_TELEFONE, getUtilPresenter().getNumberPhone());
            // Entries 0 and 1 of the utility presenter's JSON array fill the primary and secondary
            // IMEI keys, with getJsonArray called once for each.
            jsonObject.put(distanceTo.IMEI_PRIMARIO, getUtilPresenter().getJsonArray().get(0));
            jsonObject.put(distanceTo.IMEI_SECUNDARIO, getUtilPresenter().getJsonArray().get(1));
            jsonObject.put(distanceTo.NOME_EQUIPAMENTO, getUtilPresenter().getNomeEquipamento());
            jsonObject.put(distanceTo.GPS_ATIVO, getUtilPresenter().isGPSNetwork());
            jsonObject.put(distanceTo.IDIOMA, getUtilPresenter().getCurrentLocale().toString());
            jsonObject.put(distanceTo.GUID, getUtilPresenter().getGUID());

            // The notifier is tied to the activity with a title and a message, but
            // setIsVisibleProgress(false) keeps its progress display hidden. The finished record
            // is handed to the task as a JSON string after the integer argument.
            ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(getPerformanceClienteActivity(), getContext().getString(R.string.performance_cliente_envio), getContext().getString(R.string.performance_cliente_enviando));
            progressBarAsyncNotifier.setIsVisibleProgress(false);
            TrackerTask task = new TrackerTask(progressBarAsyncNotifier);
            task.execute(Integer.valueOf(58), jsonObject.toString());
        }catch (Exception e){
            toast("Não foi possível enviar o ponto GPS.", TastyToast.ERROR);
        }
    }

    @Override
    public void dialog(String title,String mensagem,boolean isFinish){
        // Built like the profile presenter's dialog: non-cancelable and without auto-dismiss, so
        // the Ok callback must close it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.tag(isFinish);
        builder.content(mensagem);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Here the dialog is dismissed first and the activity finished after. The tag is
                // read back as a Boolean and unboxed in the condition.
                Boolean isFinish = (Boolean) dialog.getTag();
                dialog.dismiss();
                if (isFinish) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }
}
