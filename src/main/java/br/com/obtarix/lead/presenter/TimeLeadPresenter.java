/*
 * Declares what the presenter behind TimeLeadActivity offers. Its view method receives the list
 * and the history search box, and its adapter method fills the list from HistoricoLead entries.
 * Other methods open dialogs for questionnaires, forms, products of interest and lead files, add
 * or remove a lead's products of interest, archive files and preview product documents. Its state
 * sits behind getter and setter pairs: the login, the logged-in user, the current form,
 * questionnaire and file, the dialogs, several list adapters, the Google API helper, and the file
 * and spotlight presenters.
 */
package br.com.obtarix.lead.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.HistoricoLead;
import br.com.obtarix.db.Lead;
import br.com.obtarix.db.LeadArquivo;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.db.ProdutoLeadArquivo;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.lead.view.TimeLeadActivity;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterInteresseLead;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterLeadArquivo;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterLeadArquivoPreview;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterQuestionarioTimeLead;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterTimeLead;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface TimeLeadPresenter {

    UtilPresenter getPresenterUtil();

    /**
     * Takes two widgets, unlike LeadReceivedPresenter.view, which also takes a TabLayout;
     * getRecyclerView and getSearchView are declared to return these types.
     */
    void view(RecyclerView recyclerView, SearchView searchViewHistorico);

    void toast(String toast, int type);

    Login getLogin();

    void setLogin(Login login);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    void setClass(TimeLeadActivity timeLeadActivity);

    void adapter(List<HistoricoLead> historicoLeads);

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    void orderAtividade();

    TimeLeadPresenter getPresenter();

    RecyclerViewAdapterTimeLead getAdapter();

    void setAdapter(RecyclerViewAdapterTimeLead adapter);

    Drawable getDrawable();

    AreaFuncionalidade getAreaFuncionalidade();


    Formulario getFormulario();

    Activity getActivity();

    Context getContext();

    void setFormulario(Formulario formulario);

    TimeLeadActivity getTimeLeadActivity();

    Questionario getQuestionario();

    void setQuestionario(Questionario questionario);

    Lead getLead();

    void updateHistoricoLead(HistoricoLead historicoLead);

    RecyclerViewAdapterQuestionarioTimeLead getAdapterQ();

    void setAdapterQ(RecyclerViewAdapterQuestionarioTimeLead adapterQ);

    MaterialDialog getDialog();

    void setDialogH(MaterialDialog dialog);

    /**
     * Getter without the get prefix, paired with setOnAnswerTimeLead; it returns the
     * OnAnswerTimeLead callback that has one method per answer kind.
     */
    OnAnswerTimeLead onAnswerTimeLead();

    void setOnAnswerTimeLead(OnAnswerTimeLead onAnswerTimeLead);

    void dialogIL(List<LeadProdutoInteresse> leadProdutoInteresses);

    RecyclerViewAdapterInteresseLead getAdapterInteresseLead();

    void setAdapterInteresseLead(RecyclerViewAdapterInteresseLead adapterInteresseLead);

    /**
     * Removing takes a LeadProdutoInteresse, while adding takes a ProdutoLead, the same product
     * type that dialogBP lists.
     */
    void deleteLeadInteresse(LeadProdutoInteresse leadProdutoInteresse);

    void postLeadInteresse(ProdutoLead produtoLead);

    void dialogDescricao(LeadProdutoInteresse leadProdutoInteresse);

    GoogleApiHelper getGoogleApiHelper();

    void setGoogleHelper(GoogleApiHelper googleApiHelper);

    void dialogBP(List<ProdutoLead> produtoLeads);

    void dialogF(List<Formulario> formularios);

    /**
     * Accepts only the UtilPresenterImpl class, while getPresenterUtil returns the UtilPresenter
     * interface, so a caller must supply that concrete class and not just any UtilPresenter.
     */
    void setPresenterUtil(UtilPresenterImpl presenterUtil);

    void dialogQ();

    void dialogLA();

    void arquivar(List<LeadArquivo> leadArquivos);

    MaterialDialog getDialogFile();

    void setDialogFile(MaterialDialog dialog);

    AppCompatTextView getAppCompatTextViewNameFile();

    void setAppCompatTextViewNameFile(AppCompatTextView appCompatTextViewNameFile);

    LeadArquivo getLeadArquivo();

    void setLeadArquivo(LeadArquivo leadArquivo);

    void setFileName(String fileName);

    void setPresenterFile(FilePresenter filePresenter);

    FilePresenter getFilePresenter();

    RecyclerViewAdapterLeadArquivo getAdapterLeadArquivo();

    void setAdapterLeadArquivo(RecyclerViewAdapterLeadArquivo adapterLeadArquivo);

    void previewDoc(List<ProdutoLeadArquivo> produtoLeadArquivos);

    RecyclerViewAdapterLeadArquivoPreview getAdapterLeadArquivoPreview();

    void setAdapterLeadArquivoPreview(RecyclerViewAdapterLeadArquivoPreview adapterLeadArquivoPreview);

    /**
     * position is a boxed Integer, so null is a legal argument at the type level; its meaning
     * depends on the implementation.
     */
    void adapterRefresh(List<ProdutoLeadArquivo> produtoLeadArquivos, Integer position);

    SpotlightPresenter getSpotlightPresenter();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    void legend();

}
