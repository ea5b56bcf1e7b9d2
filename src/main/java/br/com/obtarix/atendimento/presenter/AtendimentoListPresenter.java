/*
 * Contract for the presenter of AtendimentoListActivity, implemented by
 * AtendimentoListPresenterImpl. It stores the context, views and helpers, fills or refreshes the
 * atendimento list, and opens the registration screen or a details dialog for a chosen
 * atendimento.
 */
package br.com.obtarix.atendimento.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.atendimento.view.AtendimentoListActivity;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterAtendimentoList;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface AtendimentoListPresenter {
    Context getContext();

    Activity getActivity();

    void setAdapter(RecyclerViewAdapterAtendimentoList adapter);

    RecyclerViewAdapterAtendimentoList getAdapter();

    RecyclerView getRecyclerView();

    void setPresenterUtil(UtilPresenter utilPresenter);

    UtilPresenter getPresenterUtil();

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    GoogleApiHelper getGoogleApiHelper();

    void setClass(AtendimentoListActivity atendimentoListActivity);

    AtendimentoListActivity getAtendimentoListActivity();

    /**
     * Supplies the list and search widgets that adapter() later wires together.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    SearchView getSearchView();

    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    AreaFuncionalidade getAreaFuncionalidade();

    /**
     * Builds the adapter on the first call and only swaps the data on later calls.
     */
    void adapter(List<Atendimento> atendimentoList);

    void legend();

    void setAtendimento(Atendimento atendimento);

    Atendimento getAtendimento();

    /**
     * The editor flag set here is read by cadastro() when it builds the intent.
     */
    void setEditor(EnumTrueFalse enumTrueFalse);

    EnumTrueFalse getEnumTrueFalse();

    void cadastro();

    void toast(String msg, int status);

    void exibir(Atendimento atendimento);
}
