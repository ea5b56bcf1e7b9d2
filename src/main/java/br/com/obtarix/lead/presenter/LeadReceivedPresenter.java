/*
 * Declares the operations that the presenter for received leads offers to its LeadActivity. It
 * receives the list, search box and tab widgets through view, builds tabs from TipoFaseLead
 * entries and a list adapter from Lead entries, and offers ordering, filtering, info and product
 * dialogs, a call action and scheduling for single leads. Shared state sits behind getter and
 * setter pairs: the login, the logged-in user, the utility and spotlight presenters, both adapters
 * and the add dialog.
 */
package br.com.obtarix.lead.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Lead;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.db.TipoFaseLead;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.lead.view.LeadActivity;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterReceivedLead;
import br.com.obtarix.util.adapter.RecyclerViewAdapterFiltro;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface LeadReceivedPresenter {

    /**
     * Key strings named for the lead phase type, user and lead ids; as interface fields they are
     * implicitly public, static and final, so every caller shares one value.
     */
    String ID_TIPO_FASE_LEAD = "IdTipoFaseLead";
    String ID_USUARIO = "IdUsuario";
    String ID_LEAD = "IdLead";

    void adapter(List<Lead> leads);

    LeadReceivedPresenter getPresenter();

    RecyclerViewAdapterReceivedLead getAdapter();

    void setAdapter(RecyclerViewAdapterReceivedLead adapter);

    RecyclerViewAdapterFiltro getAdapterFiltro();

    void setAdapterFiltro(RecyclerViewAdapterFiltro adapterFiltro);

    void setLogin(Login login);

    Login getLogin();

    void order();

    void toast(String toast, int type);

    /**
     * Hands over all three widgets in one call; the three getters below are declared to return the
     * same widget types.
     */
    void view(RecyclerView recyclerView, SearchView searchView,
              TabLayout tabLayout);

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    TabLayout getTabLayout();

    void tabs(List<TipoFaseLead> tipoFaseLeads);

    void filter();

    Activity getActivity();

    void setClass(LeadActivity leadActivity);

    AreaFuncionalidade getAreaFuncionalidade();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void addLead();

    Context getContext();

    Drawable getDrawable();

    MaterialDialog getDialog();

    void setDialogAdd(MaterialDialog dialog);

    LeadActivity getLeadActivity();

    void timeLead(Lead lead);

    boolean whatsapp(Lead item);

    void dialogProdutoLead(List<ProdutoLead> produtoLeads);

    String getAgenda(String dataAgendamento);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    void dialogInfo(String title, String message);

    void legend();

    void chamadaLigacao(Lead lead);

    void agenda();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    SpotlightPresenter getSpotlightPresenter();
}
