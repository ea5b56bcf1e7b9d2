/*
 * Declares what the Home LOGISTICA subordinates screen needs from its presenter: hold the activity
 * and helpers, bind the list and search box, show or replace the subordinates, show a legend, and
 * give the functional area.
 */
package br.com.obtarix.controle.estoque.subordinado.presenter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.controle.estoque.subordinado.view.EstoqueSubordinadoActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

/**
 * Presenter of the subordinates list of the stock control (Home LOGISTICA).
 */
public interface EstoqueSubordinadoPresenter {

    void setClass(EstoqueSubordinadoActivity activity);

    void setPresenterUtil(UtilPresenter presenterUtil);

    /**
     * The list must be bound here before adapter is called, since adapter builds on it.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    void adapter(List<Subordinado> subordinados);

    void legend();

    AreaFuncionalidade getAreaFuncionalidade();
}
