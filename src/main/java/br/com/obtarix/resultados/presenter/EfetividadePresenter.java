/*
 * Contract for the effectiveness screen presenter, which handles two lists: justifications built
 * from UsuarioAgendaEfetividade and approvals from AprovarAgendaJustificativa, each with its own
 * adapter getter and setter. The activity binds its RecyclerView, SearchView and TabLayout through
 * view() and injects the user, the UtilPresenter and itself through setters. Lists of
 * TreatmentObtarix are handed to dialogRetorno for justifications and to dialogRetornoAprovacao
 * for approvals. A MaterialDialog for justifications is kept between calls through its getter and
 * setter.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AprovarAgendaJustificativa;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioAgendaEfetividade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterAprovacao;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterJustificativa;
import br.com.obtarix.resultados.view.efetividade.EfetividadeActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface EfetividadePresenter {

    //Global variables e metodos

    Activity getActivity();

    Context getContext();

    SubFuncionalidade getSubFuncionalidade();

    SearchView getSearchView();

    TabLayout getTabLayout();

    RecyclerView getRecyclerView();

    UsuarioLogado getUsuarioLogado();

    RecyclerViewAdapterJustificativa getAdapterJustificativa();

    /**
     * Despite its general name, this sets the justification adapter; the approval adapter has its
     * own setter, setAdapterAprovacao.
     */
    void setAdapter(RecyclerViewAdapterJustificativa _adapter);

    RecyclerViewAdapterAprovacao getAdapterAprovacao();

    MaterialDialog getDialogJustificativa();

    void setDialogJustificativa(MaterialDialog _justificativa);

    EfetividadeActivity getEfetividadeActivity();

    void setAdapterAprovacao(RecyclerViewAdapterAprovacao _adapter);

    void setUsuarioLogado(UsuarioLogado _usuarioLogado);

    UtilPresenter getPresenterUtil();

    //Metodos responsaveis pelo processamento dos dados

    void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout);

    /**
     * Takes the concrete UtilPresenterImpl, while getPresenterUtil returns the UtilPresenter
     * interface.
     */
    void setPresenterUtil(UtilPresenterImpl _utilPresenter);

    void setClass(EfetividadeActivity _efetividadeActivity);

    void tab();

    void adapterJustificativa(List<UsuarioAgendaEfetividade> list);

    void toast(String mensagem, int status);

    void dialog(String title, String msg);

    void legend();

    /**
     * Overload of dialog(title, msg) that adds two Boolean flags named for the cancel and neutral
     * buttons.
     */
    void dialog(String title, String mensagem, Boolean btnCancel, Boolean btnNeutral);

    void dialogRetorno(List<TreatmentObtarix> items);

    void adapterAprovacao(List<AprovarAgendaJustificativa> approval);

    void dialogRetornoAprovacao(List<TreatmentObtarix> items);

    void envio();
}
