/*
 * Presents the list screen by caching objects that arrive as Parcelable extras on the hosting
 * activity's Intent, plus a rule and a logged-in user. It uses them to fill a RecyclerView, delete
 * stored items and open PesquisaUnicaActivity. Each getter for an extra reads the Intent only
 * while its cached field is still null, so a missing extra is looked up again on every call.
 * Callers must set things up in order: ctx before adapter, presenters before legend, and
 * setUsuarioLogado before deleteItens, because those methods use the set fields without a null
 * check.
 */
package br.com.obtarix.pesquisa.view.unificada.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.unificada.model.RecyclerViewAdapterUnificado;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaListUnicaActivity;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaUnicaActivity;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ListUnicaPresenterImpl implements ListUnicaPresenter  {

    private Context _context;
    private Activity _activity;

    /**
     * Set only by ctx and distinct from _activity. adapter takes the RecyclerView from it and
     * hands it to the swipe helper.
     */
    private PesquisaListUnicaActivity activitty;
    private RecyclerViewAdapterUnificado adapter;
    private Regra regra;
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private Formulario formulario;
    private AvaliacaoCliente avaliacaoCliente;
    private Cliente cliente;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter presenterUtil;
    private Questionario questionario;
    private AvaliacaoClienteQuestionarioItem clienteQuestionarioItem;

    /**
     * Neither argument is checked; a null activity makes every extra getter throw on first use.
     */
    public ListUnicaPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public void presenters(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public RecyclerViewAdapterUnificado getAdapter() { return adapter; }

    @Override
    public void ctx(PesquisaListUnicaActivity activity) {
        this.activitty = activity;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterUnificado adp) {
        this.adapter = adp;
    }

    @Override
    public Regra getRegraQtImage() {
        // Loads the rule for the image-quantity-per-option type once and caches it. If the lookup
        // returns null, the next call queries again.
        if (regra == null)
            regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());

        return regra;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // getParcelableExtra returns null when the key is absent, so the field stays null and the
        // Intent is read again on the next call.
        if (areaFuncionalidade == null)
            areaFuncionalidade = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        return areaFuncionalidade;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if (avaliacao == null)
            avaliacao = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());

        return avaliacao;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null)
            formulario = _activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());

        return formulario;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null)
            avaliacaoCliente = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());

        return avaliacaoCliente;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null)
            cliente = _activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());

        return cliente;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuario) {
        this.usuarioLogado = usuario;
    }

    @Override
    public void objs() {

    }

    @Override
    public PesquisaListUnicaActivity getActivityUnificado() {
        return activitty;
    }

    @Override
    public void view() {

    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    @Override
    public Questionario getQuestionario() {
        return this.questionario;
    }

    @Override
    public AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem() {
        return clienteQuestionarioItem;
    }

    @Override
    public void setAvaliacaoClienteQuestionarioItem(AvaliacaoClienteQuestionarioItem clienteQuestionarioItem) {
        this.clienteQuestionarioItem = clienteQuestionarioItem;
    }

    @Override
    public void deleteItens() {
        // Passes the area type, client code, form code and the user's role id to
        // AvaliacaoClienteQuestionario.deleteInternal. A null from any of the four getters throws
        // NullPointerException before the delete runs, including a user never set through
        // setUsuarioLogado.
        AvaliacaoClienteQuestionario.deleteInternal(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),getCliente().getIdCodigo(), getFormulario().getIdCodigo(), getUsuarioLogado().getIdCargo());
    }

    @Override
    public void startActivity() {
        // Forwards the five extras this screen received, a true flag under the BOOLEAN key, and
        // the item chosen through setAvaliacaoClienteQuestionarioItem, which is null if none was
        // set.
        Intent intent = new Intent(getContext(), PesquisaUnicaActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), getCliente());
        intent.putExtra(EnumKeyExtra.AVALIACAO.getValues(), getAvaliacao());
        intent.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), getAvaliacaoCliente());
        intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), getFormulario());
        intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
        intent.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE_QUESTIONARIO_ITEM.getValues(), getAvaliacaoClienteQuestionarioItem());
        getContext().startActivity(intent);
    }

    @Override
    public Integer getTipoAvaliacaoImagem() {
        return null;
    }

    @Override
    public void adapter(List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems) {
        // Builds the list's setup only once. The first call, with no adapter yet, wraps the given
        // list in a new adapter and attaches a layout manager, animator, divider and swipe helper.
        // Every later call only swaps the list and redraws it. For example, a call with 3 items
        // and then one with 5 items adds one divider and one touch helper, not two, and the second
        // call shows the 5 items.
        RecyclerView recyclerView = getActivityUnificado().getRecyclerView();

        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterUnificado(this, avaliacaoClienteQuestionarioItems));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(getAdapter());

            // Attached only inside this first-time branch, so swipe handling is never registered
            // twice on the same RecyclerView.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, getActivityUnificado());
                new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        }
        else  {
            getAdapter().setItemList(avaliacaoClienteQuestionarioItems);
            // Redraws every row because the whole list is replaced rather than compared item by
            // item.
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void toast(String message, int type) {
        // Always uses the long duration; type is passed straight through as the TastyToast style.
        TastyToast.makeText(_context, message, TastyToast.LENGTH_LONG , type).show();
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public void legend() {
        // presenterUtil must be set through presenters first, or this throws NullPointerException.
        // The four legend entries are added in this order.
        presenterUtil.addLegenda(
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.DELETE,
                EnumItemLegenda.ITEM_INTERNO,
                EnumItemLegenda.ITEM_CONCORRENTE
        );
    }

}
