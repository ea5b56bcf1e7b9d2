/*
 * Implements the schedule list presenter over the screen's activity and its launch intent. view
 * wires the search box, and adapter builds or refreshes the environment list on the given
 * RecyclerView. scan records the environment and task in fields before it launches the ZXing
 * scanner. The activity that later handles the scan result fetches them back through the getters.
 * Area, client and in/out records are read from the launch intent, and only the area is cached
 * after its first read.
 */
package br.com.obtarix.cronograma.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.cronograma.view.CronogramaListActivity;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterCronogramaAmbiente;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.FacilitiesCronograma;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.List;

/**
 * Lists the client's schedule environments (CronogramaTask 343) and starts the QR reading of a
 * task; the reading is checked in CronogramaListActivity.onActivityResult.
 */
public class CronogramaListPresenterImpl implements CronogramaListPresenter {

    /**
     * context builds the layout manager and activity hosts the dialogs and the scanner and
     * supplies the intent extras.
     */
    private Context context;
    private Activity activity;
    private CronogramaListActivity cronogramaListActivity;
    private UtilPresenter utilPresenter;
    private UsuarioLogado usuarioLogado;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private RecyclerViewAdapterCronogramaAmbiente adapter;
    /**
     * Both are set only by scan and stay null until it is first called.
     */
    private FacilitiesCronograma facilitiesCronograma;
    private FacilitiesCronogramaTarefas facilitiesCronogramaTarefas;
    /**
     * Filled lazily by getAreaFuncionalidade; unlike client and in/out, it is kept after the first
     * read.
     */
    private AreaFuncionalidade areaFuncionalidade;

    public CronogramaListPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void setClass(CronogramaListActivity activity) {
        this.cronogramaListActivity = activity;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        // A null search view leaves the list without any search filtering.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing before adapter has created the list adapter is ignored; returning
                    // false leaves the SearchView's default handling in place.
                    if (adapter != null) {
                        adapter.filtrar(newText);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void adapter(List<FacilitiesCronograma> facilitiesCronogramas) {
        // The first call creates the adapter and attaches it with a vertical layout manager, so
        // view must already have supplied the RecyclerView; later calls only swap the item list on
        // the same adapter.
        if (adapter == null) {
            adapter = new RecyclerViewAdapterCronogramaAmbiente(this, facilitiesCronogramas);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItemList(facilitiesCronogramas);
        }
    }

    @Override
    public RecyclerViewAdapterCronogramaAmbiente getRecyclerViewAdapterCronogramaAmbiente() {
        return adapter;
    }

    @Override
    public void legend() {
        dialog("Info", "Toque no ambiente e leia o QR Code da tarefa para iniciá-la.");
    }

    @Override
    public void dialog(String title, String message) {
        // A null title or message is shown as empty text rather than passed to the builder.
        new MaterialDialog.Builder(activity).title(title != null ? title : "").content(message != null ? message : "").positiveText("Ok").show();
    }

    @Override
    public void dialogQrCodeConsultado(String qrCodeCadastrado, String qrCodeConsultado) {
        dialog("QR Code inválido", "O QR Code lido (" + qrCodeConsultado + ") não corresponde à tarefa.");
    }

    @Override
    public void scan(FacilitiesCronograma facilitiesCronograma, FacilitiesCronogramaTarefas facilitiesCronogramaTarefas) {
        // The selection is stored before the scanner opens because the reading returns later, in a
        // separate callback, which reads it back through the getters.
        this.facilitiesCronograma = facilitiesCronograma;
        this.facilitiesCronogramaTarefas = facilitiesCronogramaTarefas;
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setPrompt("Leia o QR Code da tarefa");
        integrator.setBeepEnabled(false);
        // Launches the ZXing capture screen for a result, with a custom prompt and the beep turned
        // off.
        integrator.initiateScan();
    }

    @Override
    public FacilitiesCronograma getFacilitiesCronograma() {
        return facilitiesCronograma;
    }

    @Override
    public FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas() {
        return facilitiesCronogramaTarefas;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // When the intent has no such extra this stays null and the lookup is repeated on the
            // next call.
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Cliente getCliente() {
        // Read from the intent on every call with no caching; null when the extra is absent.
        return activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
    }

    @Override
    public InOut getInOut() {
        return activity.getIntent().getParcelableExtra(EnumKeyExtra.IN_OUT.getValues());
    }
}
