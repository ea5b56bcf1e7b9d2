/*
 * Declares the contract between the subordinate list screen and its presenter. It exposes
 * accessors for records carried by the launching intent, the logged user, the list adapter and the
 * recycler view. Its actions open the coaching questionnaire or show the legend. Callers hand over
 * collaborators through view, objs and presenters, and the implementation needs these before
 * adapter, team or legend run.
 */
package br.com.obtarix.pesquisa.view.ideal.presenter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.ideal.view.IdealActivity;
import br.com.obtarix.pesquisa.view.ideal.view.RecyclerViewAdapterSubordinadoPDVIdeal;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface IdealPresenter {

    AreaFuncionalidade getAreaFuncionalidade();

    Avaliacao getAvaliacao();

    Formulario getFormulario();

    Cliente getCliente();

    Activity getActivity();

    Context getContext();

    AvaliacaoCliente getAvaliacaoCliente();

    /**
     * Shows the status legend through the helper presenter given in presenters.
     */
    void legend();

    void presenters(UtilPresenter presenterUtil);

    /**
     * Opens the coaching questionnaire for the logged user rather than for a listed subordinate.
     */
    void team();

    /**
     * Creates the list adapter on the first call; later calls only replace its data.
     */
    void adapter(List<Subordinado> subordinados);

    RecyclerViewAdapterSubordinadoPDVIdeal getAdapter();

    void toast(String message, int status);

    void view(RecyclerView recyclerView);

    void startActivity(Subordinado subordinado);

    void objs(IdealActivity idealActivity, UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    /**
     * Gives the first saved questionnaire answer for the subordinate, or null when there is none.
     */
    AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(Subordinado subordinado);

    IdealActivity getActivtty();

    RecyclerView getRecyclerView();

    UtilPresenter getPresenterUtil();
}
