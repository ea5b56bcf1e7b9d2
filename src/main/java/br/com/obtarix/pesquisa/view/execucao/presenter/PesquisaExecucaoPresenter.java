package br.com.obtarix.pesquisa.view.execucao.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemQuestionario;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumEscolha;
import br.com.obtarix.util.enums.EnumTipoPasso;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Standard execution form (EXECUCAO_PADRAO): for each product of the form the user answers the
 * fixed step (is the product there: yes/no), then the questions of the step that answer leads to.
 * Answers are stored per product. PesquisaTask 119 runs save on its worker thread.
 */
public interface PesquisaExecucaoPresenter {

    Context getContext();

    Activity getActivity();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void setLogin(Login login);

    Login getLogin();

    void view(RecyclerView recyclerView);

    RecyclerView getRecyclerView();

    AreaFuncionalidade getAreaFuncionalidade();

    Cliente getCliente();

    Formulario getFormulario();

    AvaliacaoCliente getAvaliacaoCliente();

    void setObjetoProduto(ObjetoProduto objetoProduto);

    ObjetoProduto getObjetoProduto();

    void setQuestionario(Questionario questionario);

    /** The first question of the form in the step (EnumTipoPasso id), or null. */
    Questionario getPasso(Integer idPasso);

    /** isReturn true with the stored item when the product's fixed step is answered. */
    TreatmentObtarix objetoProdutoResposta(ObjetoProduto objetoProduto, Questionario questionario);

    EnumStatusExecucao getStatus(ObjetoProduto objetoProduto, EnumTipoPasso enumTipoPasso);

    /** Stores the yes/no of the fixed step and opens the questions of the step it leads to. */
    void dialog(EnumEscolha escolha, ObjetoProduto objetoProduto, Questionario questionario);

    void deleteSelectedItem(ObjetoProduto objetoProduto, boolean isRefresh);

    void itemInfo(ObjetoProduto objetoProduto);

    List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(ObjetoProduto objetoProduto);

    RecyclerViewAdapterItemQuestionario.OnItemSelection getOnSelectionQuestionario();

    void adapter(List<ObjetoProduto> objetoProdutos);

    void toast(String message, int type);

    /** Collects the products whose fixed step is still unanswered (read with getPendentes). */
    void save();

    List<ObjetoProduto> getPendentes();
}
