/*
 * Declares the presenter contract for the EPI questionnaire form screen. The activity hands the
 * presenter its list and search views, adapter, helper presenter, logged user and login. It then
 * asks the presenter to bind questionnaires, report a completion status, show result dialogs and
 * toasts, and store answers, including signature images as bytes, against the stock item's
 * response record.
 */
package br.com.obtarix.epi.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.RespostaMidiaEPI;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.epi.view.EpiFormularioActivity;
import br.com.obtarix.epi.view.adapter.RecyclerViewAdapterEpiFormulario;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface EpiFormularioPresenter {

    void view(RecyclerView recyclerView, SearchView searchView);

    void setClass(EpiFormularioActivity epiFormularioActivity);

    void setAdapter(RecyclerViewAdapterEpiFormulario adapterQuestionario);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void adapter(List<Questionario> questionarios);

    /**
     * In the implementation, when finish is true the Ok button sets a result and closes the
     * activity; otherwise it only dismisses the dialog.
     */
    void dialogEstoqueEpiResult(String title, String message, boolean finish);

    Context getContext();

    Activity getActivity();

    Drawable getDrawable();

    SearchView getSearchView();

    AreaFuncionalidade getAreaFuncionalidade();

    EpiFormularioPresenter getEpiFormularioPresenter();

    EpiFormularioActivity getEpiFormularioActivity();

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    EnumStatusExecucao status();

    void legend();

    void toast(String message, int type);

    EstoqueEpi getEstoqueEpi();

    RecyclerView getRecyclerView();

    UtilPresenter getPresenterUtil();

    /**
     * Returns the stock item's response record, building and inserting a new one when the stock
     * item has none.
     */
    RespostaMidiaEPI getOrInsertRespostaMidiaEPI();

    RecyclerViewAdapterEpiFormulario getAdapter();

    void setLogin(Login login);

    void setRespostaMidiaEPIQuestionarioResposta(Questionario questionario, byte[] image);

}
