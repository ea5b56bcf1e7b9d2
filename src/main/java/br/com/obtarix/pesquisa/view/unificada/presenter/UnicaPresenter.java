/*
 * Declares the presenter contract for the screen hosted by PesquisaUnicaActivity. It covers
 * dynamic views for forms and questions, dialogs over a question view, product lists and a TagFQ
 * tag, barcode entry, a required check and saving, plus getters for the context objects. objs
 * receives the activity and view receives the layout containers the presenter works in.
 * setFilterMenu and setAdapter pair with getMenu and getAdapter.
 */
package br.com.obtarix.pesquisa.view.unificada.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.view.unificada.model.RecyclerViewAdapterItemProdutoUnificado;
import br.com.obtarix.pesquisa.view.unificada.model.TagFQ;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaUnicaActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.menu.FilterMenu;

import java.util.List;

public interface UnicaPresenter {

    /**
     * Fields of an interface are implicitly public, static and final, so this is a shared constant
     * of 100 available to every implementation and caller.
     */
    int SECOND_ACTIVITY_REQUEST_CODE = 100 ;

    void formularios(List<Formulario> formularios);
    void field();
    void addView(Formulario formulario);
    void dynamic(List<Formulario> formularios);
    void barcode();
    void legend();
    void dialogQ(View view);
    void dialogP(List<ObjetoProduto> produto, List<ObjetoProduto> produtoConcorrente);
    void dialogPR(TagFQ tag);
    void objetoProduto(ObjetoProduto objetoProduto);

    void toast(String message, int msgType);
    boolean required();

    /**
     * Returns a View for one form and question pair. padrao and yorn take the same two inputs and
     * also return a View, while inputType also takes the int difTipoResposta.
     */
    View inputType(Formulario formulario, Questionario questionario, int difTipoResposta);
    View padrao(Formulario formulario, Questionario questionario);
    View yorn(Formulario formulario, Questionario questionario);

    /*Inicialização*/

    void save();
    void objs(PesquisaUnicaActivity activity);
    void presenter(UtilPresenter util);

    /**
     * Receives seven layout containers in a fixed order, three of them CardView and two
     * LinearLayout, so arguments of the same type can be swapped without a compile error.
     */
    void view(LinearLayout principal, CardView card_cadastro, CardView carDruptura, LinearLayout layoutcadastro, AppCompatTextView tmp, CardView mCardFiltro, LinearLayout layoutMenu);

    /*Setter $ Getter*/

    UtilPresenter getPresenterUtil();
    PesquisaUnicaActivity getActivitty();
    ObjetoProduto getObjetoProduto();
    TagFQ getTagCadastro();
    TagFQ getTagRuptura();
    RecyclerViewAdapterItemProdutoUnificado getAdapter();

    FilterMenu getMenu();
    void setFilterMenu(FilterMenu menu);

    Formulario getFormulario();
    List<Formulario> getFormularios();
    Questionario getQuestionario();
    AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem();
    AvaliacaoCliente getAvaliacaoCliente();

    Context getContext();
    Activity getActivity();

    void tagCadastro(TagFQ tagR);
    void tagRuptura(TagFQ tagF);

    void setAdapter(RecyclerViewAdapterItemProdutoUnificado adp);

    /*Util*/
    AreaFuncionalidade getAreaFuncionalidade();
    Avaliacao getAvaliacao();
    Cliente getCliente();
    Boolean getBooleanEdit();
}
