/*
 * Declares what the evaluation-registration screen needs from its presenter. It covers getters and
 * setters for the selected client and form, the evaluation, login, logged user, activity, dialogs,
 * the questionnaire adapter and helper presenters. It also declares the operations that fill the
 * questionnaire list, open the client, form, description and info dialogs, show a toast and
 * perform a check-in for a client.
 */
package br.com.obtarix.relatorioavaliacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoCadastroActivity;
import br.com.obtarix.relatorioavaliacao.view.adapter.RecyclerViewAdapterRelatorioQuestionario;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface RelatorioAvaliacaoCadastroPresenter {
    Context getContext();

    void setClass(RelatorioAvaliacaoCadastroActivity activity);

    /**
     * Takes the questionnaires to list. The adapter that shows them is read and replaced through
     * getRecyclerViewAdapterRelatorioQuestionario and setRecyclerViewAdapterRelatorioQuestionario.
     */
    void adapter(List<Questionario> questionarioList);

    OnReturnCoordenadas getOnCoordenadas();

    RelatorioAvaliacaoCadastroActivity getRelatorioAvaliacaoCadastroActivity();

    QuestionarioCriterio getQuestionarioCriterioNULL();

    Cliente getCliente();

    MaterialDialog getMaterialDialogCliente();

    /**
     * Client and form choices go through dialogs, and the dialog objects are stored and read back
     * through the setMaterialDialog and getMaterialDialog pairs below.
     */
    void dialogCliente(List<Cliente> clientes);

    void dialogFormulario(List<Formulario> formularioList);

    void dialogDescricao(String descricao);

    Formulario getFormulario();

    void dialogInfo(Cliente cliente);

    Estrutura getEstrutura();

    RecyclerViewAdapterRelatorioQuestionario getRecyclerViewAdapterRelatorioQuestionario();

    AvaliacaoCliente getAvaliacaoCliente();

    /**
     * Two setters take an Avaliacao, setAvaliacao and setAvaliacaoIniciada, while getAvaliacao is
     * the only getter for one.
     */
    void setAvaliacao(Avaliacao avaliacaoIniciada);

    Drawable getDrawable();

    void toast(String mensagem, int s);

    void setAvaliacaoIniciada(Avaliacao avaliacao);

    /**
     * checkIn takes a Cliente. Location collaborators are exposed separately through
     * getOnCoordenadas, setPresenterCoord and getCoordenadasPresenter.
     */
    void checkIn(Cliente dados);

    void setCliente(Cliente cliente);

    void setFormulario(Formulario formulario);

    void setLogin(Login login);

    void setMaterialDialogFormulario(MaterialDialog materialDialog);

    void setMaterialDialogCliente(MaterialDialog materialDialog);

    /**
     * Helper presenters, login data, the logged user and the activity all have setters here and
     * matching getters further down.
     */
    void setPresenterCoord(CoordenadasPresenter presenterCoord);

    void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);

    SavePhotoPresenter getSavePhotoPresenter();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setActivity(Activity activity);

    UsuarioLogado getUsuarioLogado();

    Activity getActivity();

    AreaFuncionalidade getAreaFuncionalidade();

    Login getLogin();

    void setRecyclerViewAdapterRelatorioQuestionario(RecyclerViewAdapterRelatorioQuestionario recyclerViewAdapterRelatorioQuestionario);

    UtilPresenter getPresenterUtil();

    MaterialDialog getMaterialDialogFormulario();

    Avaliacao getAvaliacao();

    CoordenadasPresenter getCoordenadasPresenter();
}
