/*
 * Declares the presenter contract for a detail screen of ApontamentoSubordinado records. It offers
 * accessors for the Android context, the activity, the list view and the records passed to the
 * screen. It has setters for collaborators the screen injects: the utility presenter, logged user,
 * login, type list and adapter. Its actions fill the list, show the legend, open dialogs and
 * toasts, and report whether the justification form is complete.
 */
package br.com.obtarix.apontamento.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.apontamento.view.ApontamentoSubordinadoDetalheActivity;
import br.com.obtarix.apontamento.view.adapter.RecyclerViewAdapterApontamentoSubordinadoDetalhe;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.TipoDeslocamentoAprovacao;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.Calendar;
import java.util.List;

public interface ApontamentoSubordinadoDetalhePresenter {

    Context getContext();

    Activity getActivity();

    RecyclerView getRecyclerView();

    ApontamentoSubordinado getApontamentoSubordinado();

    AreaFuncionalidade getAreaFuncionalidade();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    UtilPresenter getPresenterUtil();

    Calendar getCalendar();

    void setUtilPresenter(UtilPresenter utilPresenter);

    void setClass(ApontamentoSubordinadoDetalheActivity apontamentoSubordinadoDetalheActivity);

    ApontamentoSubordinadoDetalheActivity getApontamentoSubordinadoDetalheActivity();

    void view(RecyclerView recyclerView);

    void legend();

    /**
     * In the implementation, the first call creates the adapter and wires the RecyclerView, so
     * view(...) must come first. Later calls only replace the item list.
     */
    void adapter(List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes);

    void dialog(String mensagem, boolean isFinish);

    void dialog(String titulo, String mensagem);

    void setCalendar(Calendar calendar);

    Drawable getDrawable();

    void dialog(ApontamentoSubordinadosDetalhe apontamentoSubordinadosDetalhe);

    /**
     * Returns PREENCHIMENTO_COMPLETO only when the open justification dialog has a chosen type, a
     * non-empty note and either an approve or a reject choice.
     */
    EnumStatusExecucao isField();

    ApontamentoSubordinadoDetalhePresenter getPresenter();

    void setListTipoDeslocamentoAprovacao(List<TipoDeslocamentoAprovacao> listTipoDeslocamentoAprovacao);

    void setLogin(Login login);

    void toast(String mensagem, int status);

    List<TipoDeslocamentoAprovacao> getListTipoDeslocamentoAprovacao();

    /**
     * Names come in the same order as getListTipoDeslocamentoAprovacao(), so a picked index maps
     * straight back to its record.
     */
    List<String> getListTipoNome();

    Login getLogin();

    RecyclerViewAdapterApontamentoSubordinadoDetalhe getAdapter();

    void setAdapter(RecyclerViewAdapterApontamentoSubordinadoDetalhe adapter);
}
