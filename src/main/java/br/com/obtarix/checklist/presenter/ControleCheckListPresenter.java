/*
 * Declares what the checklist list screen needs from its presenter: getters and setters for the
 * session objects, the helper presenters, the hosting ControleCheckListActivity and the list
 * adapter. It also declares actions that fill the list and show dialogs and toasts.
 */
package br.com.obtarix.checklist.presenter;

import br.com.obtarix.checklist.view.ControleCheckListActivity;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListControlador;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface ControleCheckListPresenter {

    UtilPresenter getPresenterUtil();

    UsuarioLogado getUsuarioLogado();

    Login getLogin();

    AreaFuncionalidade getAreaFuncionalidade();

    Controlador getControlador();

    Avaliacao getAvaliacao();

    QuestionarioCriterio getQuestionarioCriterio();

    FileAppPresenter getFileAppPresenter();

    ControleCheckListActivity getControleCheckListActivity();

    RecyclerViewAdapterControleCheckListControlador getRecyclerViewAdapterControleCheckListControlador();

    void setRecyclerViewAdapterControleCheckListControlador(RecyclerViewAdapterControleCheckListControlador controleCheckListControlador);

    void setPresenterUtil(UtilPresenter presenter);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    /**
     * ControleCheckListPresenterImpl needs this set before adapter(), which reads the RecyclerView
     * and SearchView from the activity.
     */
    void setClassControleCheckList(ControleCheckListActivity controleCheckList);

    void setFileAppPresenter(FileAppPresenter fileAppPresenter);

    void legend();

    /**
     * This can be called repeatedly with a new list. The implementation builds the adapter once
     * and afterwards only swaps its items.
     */
    void adapter(final List<Controlador> controladores);

    void toast(String mensagem, int duration);

    void dialogInfo(String title, String text);

    /**
     * Each pair maps one student to the forms offered for that student. In the implementation,
     * picking a form opens the questionnaire screen.
     */
    void dialogAluno(List<KeyValuePair<Aluno, List<Formulario>>> alunoFormularioList);

    void setDialogAlunoFormularioList(MaterialDialog _dialog);
}
