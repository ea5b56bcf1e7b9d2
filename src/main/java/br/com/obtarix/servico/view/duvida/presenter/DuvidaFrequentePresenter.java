/*
 * Contract for the presenter of the frequent-questions screen. The activity first hands it the
 * expandable list view and a helper. It then passes in the loaded subjects, which the presenter
 * groups by subject text and places in the list.
 */
package br.com.obtarix.servico.view.duvida.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.ExpandableListView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AssuntoDuvidasFrequentes;
import br.com.obtarix.db.DuvidaFrequente;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.HashMap;
import java.util.List;

public interface DuvidaFrequentePresenter {

    Context getContext();
    Activity getActivity();
    void view(ExpandableListView expandableListView);
    void setPresenterUtil(UtilPresenter presenterUtil);
    AreaFuncionalidade getAreaFuncionalidade();
    void adapter(List<AssuntoDuvidasFrequentes> assuntoDuvidasFrequenteList);
    HashMap<String, List<DuvidaFrequente>> getData(List<AssuntoDuvidasFrequentes> assuntoDuvidasFrequentes);
    UtilPresenter getPresenterUtil();
}
