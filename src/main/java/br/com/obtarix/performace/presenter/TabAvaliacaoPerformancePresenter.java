/*
 * Declares a presenter that offers read-only context objects, a toast and a dialog, a settable
 * profile, user and helper presenter, and a dialog built from a list of ObservacaoMedica.
 * TabAvaliacaoPerformancePresenterImpl loads the context objects lazily from the launching Intent.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ObservacaoMedica;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerfilSaude;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface TabAvaliacaoPerformancePresenter {

    SubFuncionalidade getSubFuncionalidade();

    Turma getTurma();

    Cliente getCliente();

    AreaFuncionalidade getAreaFuncionalidade();

    Aluno getAluno();

    Context getContext();

    void toast(String mensagem, int tipo);

    Activity getActivity();

    PerfilAluno getPerfilAluno();

    void setPerfilAluno(PerfilAluno perfilAluno);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter utilPresenter);

    /**
     * TabAvaliacaoPerformancePresenterImpl builds a new adapter from the list and shows it inside
     * a dialog, not in a view already on screen.
     */
    void adapterSaude(List<ObservacaoMedica> observacaoMedicaList);

    void dialog(String titulo, String mensagem);

    RecyclerViewAdapterPerfilSaude getAdapterSaude();

    void setAdapterSaude(RecyclerViewAdapterPerfilSaude adapterSaude);

}
