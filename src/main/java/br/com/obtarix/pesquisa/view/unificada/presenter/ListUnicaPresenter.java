/*
 * Declares the presenter contract for the list screen: loading context objects, building or
 * refreshing the item list, deleting items, opening the entry screen and showing messages and a
 * legend. ListUnicaPresenterImpl implements it and reads most of its objects lazily from the
 * launching Intent.
 */
package br.com.obtarix.pesquisa.view.unificada.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.unificada.model.RecyclerViewAdapterUnificado;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaListUnicaActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ListUnicaPresenter {

    void startActivity();
    void toast(String message, int type);
    void deleteItens();
    /**
     * In the implementation, ctx must have been called first, since the list's RecyclerView is
     * taken from the activity that ctx stores.
     */
    void adapter(List<AvaliacaoClienteQuestionarioItem> list);

    /*Setter & Getter */

    void presenters(UtilPresenter util);
    UtilPresenter getPresenterUtil();
    Activity getActivity();
    Context getContext();
    RecyclerViewAdapterUnificado getAdapter();
    Regra getRegraQtImage();
    AreaFuncionalidade getAreaFuncionalidade();
    Avaliacao getAvaliacao();
    Formulario getFormulario();
    AvaliacaoCliente getAvaliacaoCliente();
    Cliente getCliente();
    UsuarioLogado getUsuarioLogado();
    /**
     * In the implementation this returns the same object as getPresenterUtil.
     */
    UtilPresenter getUtilPresenter();
    Questionario getQuestionario();
    AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem();
    Integer getTipoAvaliacaoImagem();

    PesquisaListUnicaActivity getActivityUnificado();

    /**
     * Stores the list activity that adapter later reads its RecyclerView from.
     */
    void ctx(PesquisaListUnicaActivity context);
    void objs();
    void view();
    void setAdapter(RecyclerViewAdapterUnificado adp);
    void setUsuarioLogado(UsuarioLogado id);
    void legend();
    void setAvaliacaoClienteQuestionarioItem(AvaliacaoClienteQuestionarioItem clienteQuestionarioItem);
    void setQuestionario(Questionario question);
}
