/*
 * Contract for the presenter behind AtendimentoCadastroActivity. It holds the helpers the screen
 * needs: GPS, object loading, photo saving and UI utilities. It also holds the session objects
 * (UsuarioLogado, Login) and the current AreaFuncionalidade, Formulario and Atendimento. On the
 * view side it carries a questionnaire list with its SearchView, a search dialog with its own
 * SearchView and RecyclerView, and four adapters. It hands answers to an OnAnswerAtendimento and
 * shows dialogs for atendimento lists, form lists and search results.
 */
package br.com.obtarix.atendimento.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.atendimento.view.AtendimentoCadastroActivity;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterAtendimentoList;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterAtendimentoQuestionario;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterCriterioRespostaAcao;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterResultSearchAtendimento;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface AtendimentoCadastroPresenter {
    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    void setPresenterLoadObject(LoadObjectPresenter loadObjectPresenter);

    void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter);

    void setPresenterUtil(UtilPresenter utilPresenter);

    void setVisible(boolean visible);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    Login getLogin();

    void setLogin(Login login);

    Drawable getDrawable();

    Formulario getFormulario();

    void toast(String msg, int status);

    void setFormulario(Formulario formulario);

    GoogleApiHelper getGoogleApiHelper();

    UtilPresenter getPresenterUtil();

    LoadObjectPresenter getLoadObjectPresenter();

    SavePhotoPresenter getSavePhotoPresenter();

    Context getContext();

    Activity getActivity();

    /**
     * Receives the activity instance, which getAtendimentoCadastroActivity returns.
     */
    void setClass(AtendimentoCadastroActivity atendimentoCadastroActivity);

    AtendimentoCadastroActivity getAtendimentoCadastroActivity();

    AreaFuncionalidade getAreaFuncionalidade();

    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    Atendimento getAtendimento();

    void setAtendimento(Atendimento atendimento);

    String getRespostaNULL();

    String getRespostaAcaoNULL();

    RecyclerView getRecyclerView();

    /**
     * Two different SearchView classes are used. This androidx one belongs to the main list, while
     * getSearchViewBusca returns an android.widget.SearchView for the search dialog.
     */
    androidx.appcompat.widget.SearchView getSearchViewQ();

    SearchView getSearchViewBusca();

    RecyclerView getRecyclerViewBusca();

    /**
     * The dialog that hosts the search SearchView and RecyclerView set through setSearchVviewBusca
     * and setRecyclerViewBusca.
     */
    MaterialDialog getDialogBusca();

    void setDialogBusca(MaterialDialog dialogBusca);

    /**
     * Each of the four adapter pairs works on its own data: the atendimento list, the
     * questionnaire, the search results and the criterion/answer/action rows.
     */
    RecyclerViewAdapterAtendimentoList getAdapter();

    void setAdapter(RecyclerViewAdapterAtendimentoList adapter);

    RecyclerViewAdapterAtendimentoQuestionario getAdapterQuestionario();

    void setAdapterQuestionario(RecyclerViewAdapterAtendimentoQuestionario adapterQuestionario);

    RecyclerViewAdapterResultSearchAtendimento getAdapterResult();

    void setAdapterResult(RecyclerViewAdapterResultSearchAtendimento adapterResult);

    RecyclerViewAdapterCriterioRespostaAcao getAdapterR();

    void setAdapterR(RecyclerViewAdapterCriterioRespostaAcao adapterR);

    QuestionarioCriterio getQuestionarioCriterio();

    Double getDoubleResposta();

    List<Estado> getEstados();

    void setEstados(List<Estado> estados);

    /**
     * The getter for the answer callback. Its matching setter is named setOnSelectionQuestionario.
     */
    OnAnswerAtendimento onAnswerAtendimento();

    void setOnSelectionQuestionario(OnAnswerAtendimento onSelectionQuestionario);

    /**
     * Takes a mixed List<Object> and an Integer id, and returns an int position.
     */
    int getItemIndexById(List<Object> list, Integer id);

    boolean getEditor();

    void envio();

    EnumStatusExecucao status();

    void adapter();

    /**
     * The parameter types match those returned by getRecyclerView and getSearchViewQ.
     */
    void view(RecyclerView recyclerView, androidx.appcompat.widget.SearchView searchView);

    void setQuestionario(Questionario questionario);

    void legend();

    void dialog(String title, String msg, boolean result);

    /**
     * Pairs with getSearchViewBusca and takes the android.widget SearchView type.
     */
    void setSearchVviewBusca(SearchView searchVviewBusca);

    void setRecyclerViewBusca(RecyclerView recyclerViewBusca);

    /**
     * One of three dialog entry points by payload. This one takes atendimentos, dialogF takes
     * forms, and dialogR takes a TreatmentObtarix, the type the code-167 search in AtendimentoTask
     * returns.
     */
    void dialog(List<Atendimento> atendimentoList);

    void dialogF(List<Formulario> formularioList);

    void dialogR(TreatmentObtarix treatmentObtarix);
}
