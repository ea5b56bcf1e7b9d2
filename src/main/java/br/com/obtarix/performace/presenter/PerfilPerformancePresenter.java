/*
 * Declares the presenter for the profile performance fragment. The fragment hands over itself, its
 * two recycler views, the logged user and a utility presenter through the setters and view(). The
 * getters expose the records the screen works on. adapterInfo and adapterSaude fill the info list
 * and the health list from performance and medical-observation data, and dialog shows a modal
 * message for a chosen item.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ObservacaoMedica;
import br.com.obtarix.db.PerformanceAluno;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerfilInfo;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerfilSaude;
import br.com.obtarix.performace.view.fragment.PerfilPerformanceFragment;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface PerfilPerformancePresenter {

    void view(RecyclerView recycler_view_info, RecyclerView recycler_view_saude);

    AreaFuncionalidade getAreaFuncionalidade();

    SubFuncionalidade getSubFuncionalidade();

    Turma getTurma();

    Cliente getCliente();

    Aluno getAluno();

    PerfilPerformanceFragment getFragment();

    void setPresenterUtil(UtilPresenter utilPresenter);

    UsuarioLogado getUsuarioLogado();

    /**
     * Must be called before the record getters, because in the implementation they read their
     * values from this fragment's arguments.
     */
    void setClass(PerfilPerformanceFragment fragment);

    Context getContext();

    void setAdapterInfo(RecyclerViewAdapterPerfilInfo recyclerViewAdapterPerfil);

    void setAdapterSaude(RecyclerViewAdapterPerfilSaude recyclerViewAdapterPerfilSaude);

    RecyclerViewAdapterPerfilInfo getAdapterInfo();

    RecyclerViewAdapterPerfilSaude getAdapterSaude();

    UtilPresenter getPresenterUtil();

    /**
     * Call view() first, since the implementation binds the list to the health recycler view
     * passed there.
     */
    void adapterSaude(List<ObservacaoMedica> observacaoMedica);

    RecyclerView getRecyclerViewInfo();

    RecyclerView getRecyclerViewSaude();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void adapterInfo(List<PerformanceAluno> performanceAluno);

    Activity getActivity();

    /**
     * isFinish decides whether pressing Ok also finishes the activity or only closes the dialog.
     */
    void dialog(String titulo,String mensagem,boolean isFinish);

}
