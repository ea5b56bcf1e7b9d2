/*
 * Declares the contract between the schedule list screen and its presenter. The screen hands over
 * its helpers and views. The presenter fills a searchable list of schedule environments, shows
 * dialogs and starts the QR reading of a task. It keeps the chosen environment and task so they
 * can be read back after the reading returns.
 */
package br.com.obtarix.cronograma.presenter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.cronograma.view.CronogramaListActivity;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterCronogramaAmbiente;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.FacilitiesCronograma;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

/**
 * Presenter of the facilities schedule of one client (environments and their tasks).
 */
public interface CronogramaListPresenter {

    void setClass(CronogramaListActivity activity);

    void setUtilPresenter(UtilPresenter utilPresenter);

    UtilPresenter getUtilPresenter();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    /**
     * The implementation installs its adapter on this RecyclerView, so this call comes before
     * adapter.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    void adapter(List<FacilitiesCronograma> facilitiesCronogramas);

    RecyclerViewAdapterCronogramaAmbiente getRecyclerViewAdapterCronogramaAmbiente();

    void legend();

    void dialog(String title, String message);

    void dialogQrCodeConsultado(String qrCodeCadastrado, String qrCodeConsultado);

    /**
     * Opens the QR reader for the environment; tarefas null accepts any task of it.
     */
    void scan(FacilitiesCronograma facilitiesCronograma, FacilitiesCronogramaTarefas facilitiesCronogramaTarefas);

    /**
     * Return the environment and task stored by the last scan call, or null before any scan.
     */
    FacilitiesCronograma getFacilitiesCronograma();

    FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas();

    /**
     * Client, area and in/out records of the screen, read back by the presenter.
     */
    AreaFuncionalidade getAreaFuncionalidade();

    Cliente getCliente();

    InOut getInOut();
}
