/*
 * Declares the contract for the ApontamentoSubordinado screen's presenter, without any
 * implementation. An implementation is bound to its ApontamentoSubordinadoActivity through
 * setClass, and receives the screen's RecyclerView, SearchView and two TabLayouts through view. It
 * also holds the logged-in user, a Calendar, a KeyValuePair type, a FilialSubordinado filter, the
 * adapter, an EndScroll and a UtilPresenter, each exposed through getters and setters.
 */
package br.com.obtarix.apontamento.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.apontamento.view.ApontamentoSubordinadoActivity;
import br.com.obtarix.apontamento.view.adapter.RecyclerViewAdapterApontamentoSubordinado;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.FilialSubordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.EndScroll;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.List;

public interface ApontamentoSubordinadoPresenter {

    /**
     * Interface fields are implicitly public static final, so every implementation and caller
     * shares these two constants.
     */
    int REGISTRO_INICIO = 1;
    int REGISTRO_FIM = 5;

    Context getContext();

    Activity getActivity();

    ApontamentoSubordinadoActivity getApontamentoSubordinadoActivity();

    void setClass(ApontamentoSubordinadoActivity apontamentoSubordinadoActivity);

    List<ApontamentoSubordinado> getApontamentoSubordinadosAux();

    KeyValuePair<String,Integer> getKeyValuePairTipo();
    void setKeyValuePairTipo(KeyValuePair<String, Integer> keyValuePairTipo);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    AreaFuncionalidade getAreaFuncionalidade();

    Calendar getCalendar();

    void setCalendar(Calendar calendar);

    /**
     * Takes all four widgets in one call, while the setters below allow replacing each one
     * separately.
     */
    void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabFilial, TabLayout tabLayout);

    RecyclerView getRecyclerView();

    void setRecyclerView(RecyclerView recyclerView);

    SearchView getSearchView();

    void setSearchView(SearchView searchView);

    FilialSubordinado getFilialSubordinado();

    /**
     * This setter pairs with getFilialSubordinado even though the two names differ.
     */
    void setFiltroFilialSubordinado(FilialSubordinado filialSubordinado);

    void tab();

    /**
     * Receives the list of branches as a parameter, unlike tab, which takes none.
     */
    void tabFilial(List<FilialSubordinado> filiais);

    RecyclerViewAdapterApontamentoSubordinado getAdapter();

    void adapter(List<ApontamentoSubordinado> apontamentoSubordinados);

    TabLayout getTabLayout();

    void setTabLayout(TabLayout tabLayout);

    TabLayout getTabFilial();

    void setTabFilial(TabLayout tabFilial);

    EndScroll getEndScroll();

    void setEndScroll(EndScroll endScroll);

    void endScrollHttp();

    UtilPresenter getPresenterUtil();

    void setUtilPresenter(UtilPresenter utilPresenter);

    /**
     * The boolean argument lets callers mark the message as an error.
     */
    void dialog(String message, boolean erro);

    void datePicker();

    void detalhe(ApontamentoSubordinado apontamentoSubordinado);

    void legend();
}
