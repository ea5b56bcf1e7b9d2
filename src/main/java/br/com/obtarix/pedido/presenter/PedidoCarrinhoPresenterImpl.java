/*
 * Runs the order cart screen: it lazily reads the order and its sub-feature from the launching
 * intent and holds the screen's views, adapters and helper presenters, which the activity must
 * hand in through the setters and view() before the dialogs use them. The dialogs cover stock
 * suggestion, family choice, payment, notes and product picking; each writes its result onto the
 * order and follows with update() and refresh(). Totals come from one of three calculations, which
 * write per-item values and then the order's sums. The bottom summary and the total tooltip read
 * those sums back. setHashMap keeps each product-selection row in step with its order-item request
 * row.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.Faturamento;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.PedidoPagamento;
import br.com.obtarix.db.PedidoPrecoEditado;
import br.com.obtarix.db.ProdutoPrecoCliente;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TipoPagamento;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.model.EnumTipoPrecoEdicao;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.adapter.BaseAdapterViewAdapterTipoPagamento;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoBottomResumo;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoFilterInsert;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItem;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;
import br.com.obtarix.pedido.view.adapter.RecylcerViewAdapterFiltro;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoBarCode;
import br.com.obtarix.util.enums.EnumTipoProdutoPreco;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.DividerItemDecorationMargin;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.ViewTooltip;
import br.com.obtarix.util.view.barcode.QRActivity;
import br.com.obtarix.util.view.flowlayoutmanager.Alignment;
import br.com.obtarix.util.view.flowlayoutmanager.FlowLayoutManager;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One presenter per cart screen; it passes itself through getPresenter() to every adapter it
 * builds, so the adapters call back into this shared state.
 */
public class PedidoCarrinhoPresenterImpl implements PedidoCarrinhoPresenter {

    /**
     * Context for dialogs, layout managers and intents; _activity is the screen that carries the
     * launching intent and is finished when the family dialog is left.
     */
    private Context _context;
    private Activity _activity;

    /**
     * Cached order, filled on first getPedido(); every dialog, calculation and summary in this
     * class reads and writes this one instance.
     */
    private Pedido pedido;
    private SubFuncionalidade subFuncionalidade;
    /**
     * Cached module of the order, passed to each adapter this class creates.
     */
    private EnumModuloPedido moduloPedido;
    /**
     * Set together with _totalView and _searchView by view(); adapter() needs the recycler and
     * search view to be in place.
     */
    private RecyclerView _recyclerView;
    /**
     * Anchor view for the total tooltip shown by total().
     */
    private View _totalView;
    private RecyclerViewAdapterPedidoItem adapter;
    private RecyclerViewAdapterPedidoItemProduto adapterPedidoItemProduto;
    private RecyclerViewAdapterPedidoFilterInsert adapterPedidoFilterInsert;
    private RecylcerViewAdapterFiltro adapterFiltro;
    private SearchView _searchView;
    private PedidoItemRequisicao pedidoItemRequisicao;
    private UsuarioLogado usuarioLogado;
    private List<ObjetoProduto> objetoProdutos;
    private List<CondicaoPagamento> condicaoPagamento;
    /**
     * Holds the last task started by the family dialog; the other callers start tasks straight
     * from the activity.
     */
    private PedidoTask task;
    /**
     * Typed cart activity set by setClass; it supplies tasks, the fragment manager, toasts and the
     * bottom-bar and empty-state views, so it must be set before any of those paths run.
     */
    private PedidoCarrinhoActivity activitty;
    private SpotlightPresenter presenterSpotlight;
    private UtilPresenter presenterUtil;
    private List<CategoriaSubCategoria> categoriaSubCategorias;
    /**
     * Sub-categories picked in the filter dialog, keyed by sub-category id so that picking one
     * twice keeps a single entry; the filter-chip adapter works on this same map instance.
     */
    private Map<Integer, CategoriaSubCategoria> subCategoriaMap = new HashMap<>();
    /**
     * Product id stored by notifyItemChanged and read through getPositionIdProduto when the item
     * dialog builds its product adapter.
     */
    private Integer idProduto;
    /**
     * Current total tooltip; total() closes it before opening a new one, so no more than one stays
     * on screen.
     */
    private ViewTooltip.TooltipView tooltipView;
    /**
     * Product-item dialog built by dialogItem, kept so that code outside the dialog can reach it
     * through getDialogProdutoItem.
     */
    private MaterialDialog dialogProdutoItem;

    /**
     * Only stores the two references; the order, sub-feature and every other collaborator come
     * later through lazy getters and setters.
     */
    public PedidoCarrinhoPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Pedido getPedido() {
        // Read from the intent on first use and then cached; if the extra is absent the field
        // stays null, so each later call reads the intent again and callers receive null.
        if (pedido == null) {
            pedido = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.PEDIDO.getValues());
        }
        return pedido;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Same lazy pattern as getPedido, using the sub-feature extra of the launching intent.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public EnumModuloPedido getModuloPedido() {
        // Depends on getPedido() returning an order; the module is taken once and cached, so a
        // later change to the order's module is not seen here.
        if (moduloPedido == null) {
            moduloPedido = getPedido().getEnumModulo();
        }
        return moduloPedido;
    }

    @Override
    public void setPedidoItemRequisicao(PedidoItemRequisicao pedidoItemRequisicao) {
        this.pedidoItemRequisicao = pedidoItemRequisicao;
    }

    @Override
    public PedidoItemRequisicao getPedidoItemRequisicao() {
        return pedidoItemRequisicao;
    }

    @Override
    public void toast(String message, int status) {
        // Uses the typed activity from setClass, not _activity, and always shows the long
        // duration; the status argument is not read.
        Toast.makeText(getActivitty(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Message of a numbered notice of the price dialogs. The table these numbers point to is not
     * in the tree, so the notice shows its number; the methods argument is not read.
     */
    String getMessage(String codigo, java.lang.reflect.Method[] methods) {
        return "Mensagem " + codigo;
    }

    @Override
    public void setClass(PedidoCarrinhoActivity activitty) {
        this.activitty = activitty;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setListObjetoProduto(List<ObjetoProduto> objetoProdutos) {
        this.objetoProdutos = objetoProdutos;
    }

    @Override
    public List<ObjetoProduto> getObjetoProdutos() {
        return objetoProdutos;
    }

    @Override
    public void notifyItemChanged(Integer idProduto) {
        // Only records the id here; nothing is notified at this point, and the value takes effect
        // the next time dialogItem builds its product list.
        this.idProduto = idProduto;
    }

    @Override
    public void setListCategoriaSubCategoria(List<CategoriaSubCategoria> categoriaSubCategorias) {
        this.categoriaSubCategorias = categoriaSubCategorias;
    }

    @Override
    public void dialog() {
        // Asks whether to collect a stock suggestion; autoDismiss(false) and cancelable(false)
        // mean the dialog closes only through its own callbacks, which is why each one calls
        // dismiss().
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        SpannableString _one = new SpannableString("Desejá realizar a coleta de sugestão?");

        SpannableString _two = new SpannableString("Atenção ");
        // Red and bold are applied over the whole "Atenção " span, from index 0 to its length, so
        // only that word stands out in the joined text.
        _two.setSpan(new ForegroundColorSpan(Color.RED), 0, _two.length(), 0);
        _two.setSpan(new StyleSpan(Typeface.BOLD), 0, _two.length(), 0);
        SpannableString _three = new SpannableString("a sugestão será realizado somente uma vez, é necessário conexão com a internet.");

        // Joins the question, two line separators, the highlighted word and the notice into one
        // spannable text through the util presenter's contact.
        SpannableString spannableString = new SpannableString(getPresenterUtil().contact(_one, UtilPresenter.LINE, UtilPresenter.LINE, _two, _three));

        builder.title("Sugestão de Pedido");
        builder.content(spannableString);
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
        builder.btnSelector(R.drawable.selector_shape_green, DialogAction.POSITIVE);
        builder.negativeColor(Color.WHITE);
        builder.positiveColor(Color.WHITE);
        builder.negativeText("Não");
        builder.positiveText("Sim");

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // "Não" only sets the suggestion flag on the order and stores it; no task or
                // fragment is started on this path.
                getPedido().setIsEstoqueSugestao(true);
                getPedido().update();
                getPedido().refresh();
                dialog.dismiss();
            }
        });

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // "Sim" branches on the order: when isSugestao() holds, it runs the activity task
                // with code 108, the logged user and the client id; otherwise it opens the stock
                // fragment for this sub-feature and order.
                if (getPedido().isSugestao()) {
                    // An AsyncTask instance can be executed only once, so the task is fetched from
                    // the activity at the moment of each run; the thread-pool executor lets it run
                    // alongside other tasks instead of queuing on the serial default.
                    getActivitty().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 108, getUsuarioLogado(), getPedido().getIdCliente());

                } else {
                    PedidoEstoqueFragment fragment = PedidoEstoqueFragment.newInstance(getSubFuncionalidade(), getPedido());
                    fragment.show(getActivitty().getSupportFragmentManager(), fragment.getTag());
                }
                dialog.dismiss();
            }
        });

        builder.show();

    }

    @Override
    public void dialogError(final TreatmentObtarix treatmentEstoque) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        // The body reads "Não foi possível obter sugestão", a blank line, and then "[ Causa: "
        // with the treatment message and " ]".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Não foi possível obter sugestão");
        stringBuilder.append(UtilPresenter.LINE);
        stringBuilder.append(UtilPresenter.LINE);
        stringBuilder.append("[ Causa: ");
        stringBuilder.append(treatmentEstoque.getMensagem());
        stringBuilder.append(" ]");

        builder.title("Sugestão");
        builder.content(stringBuilder);
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.negativeText("Sair");
        builder.positiveText("Recarregar");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                getPedido().setIsEstoqueSugestao(true);
                getPedido().update();
                getPedido().refresh();
                dialog.dismiss();
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Reads the client id from the field directly, so it relies on getPedido() having
                // already filled that field, as it has whenever this dialog is reached through the
                // presenter's own methods.
                getActivitty().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 108, getUsuarioLogado(), pedido.getIdCliente());
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void dFamily(final List<CategoriaSubCategoria> categoriaSubCategorias) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Familía");
        builder.positiveText("Ok");
        builder.negativeText("Sair");
        // The names come from cName in the same order as the list, so the index the dialog reports
        // can index categoriaSubCategorias directly.
        builder.items(cName(categoriaSubCategorias));
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // An index of -1 means nothing was checked; the dialog then stays open and a toast
                // asks for a family.
                if (which != -1) {
                    CategoriaSubCategoria cat = categoriaSubCategorias.get(which);

                    // Stores the chosen family's name and id on the order and clears its isFamilia
                    // flag before the store.
                    getPedido().setFamilia(cat.getFamilia());
                    getPedido().setIdFamilia(cat.getIdFamilia());
                    getPedido().setIsFamilia(false);
                    getPedido().update();
                    getPedido().refresh();

                    // After taskItem, tasks 104 and 106 run with the sub-feature and the order;
                    // each is fetched from the activity separately, and the task field ends up
                    // holding the second one.
                    getActivitty().taskItem();

                    task = getActivitty().getTask();
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 104, getSubFuncionalidade(), getPedido());

                    task = getActivitty().getTask();
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 106, getSubFuncionalidade(), getPedido());

                    dialog.dismiss();
                } else {
                    toast("Selecione a família.", 2);
                }
                return false;
            }
        });

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Leaving without a family sets isFamilia back to true, stores the order, closes
                // the dialog and then finishes the whole screen.
                getPedido().setIsFamilia(true);
                getPedido().update();
                getPedido().refresh();

                dialog.dismiss();

                getActivity().finish();
            }
        });

        builder.show();

    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.presenterSpotlight = spotlightPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void dialogInfo(String titulo, String mensagem) {
        // Plain information dialog with a single Ok; unlike most dialogs here it keeps the
        // builder's default dismissal.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(titulo);
        builder.content(mensagem);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void removerBonificacao(String mensagem, Pedido pedido) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.content(mensagem);
        builder.positiveText("Ok");
        builder.show();

        // Rebuilds the given order's item list first so the loop walks its current rows.
        pedido.resetPedidoItemRequisicaoList();

        for (PedidoItemRequisicao item : pedido.getPedidoItemRequisicaoList()) {

            ObjetoProduto objetoProduto = item.getProdutoId();

            // The product's selection row is looked up for this presenter's sub-feature and order;
            // a null result skips the row-level changes.
            ItemPedidoObjetoProduto itemPedidoObjetoProduto = objetoProduto.getItemPedidoObjetoProduto(getSubFuncionalidade(), getPedido());

            // Items holding only a bonus are removed; items with quantity just lose the bonus
            if (item.getQuantidade() == 0 && (item.getBonificacao() != null && item.getBonificacao() != 0)) {
                // Example: quantity 0 and bonus 3 means a bonus-only item; its selection row is
                // zeroed and marked empty, and setHashMap then deletes both the request and the
                // selection row.
                if (itemPedidoObjetoProduto != null) {
                    itemPedidoObjetoProduto.setQuantidade(0);
                    itemPedidoObjetoProduto.setBonificado(0);
                    itemPedidoObjetoProduto.setValor(0.0);
                    itemPedidoObjetoProduto.setEmpty(true);
                    itemPedidoObjetoProduto.update();

                    setHashMap(itemPedidoObjetoProduto, objetoProduto, null);

                }
            } else if ((item.getQuantidade() != 0 && item.getBonificacao() != null && item.getBonificacao() > 0)) {
                item.setBonificacao(0);
                item.update();

                if (itemPedidoObjetoProduto != null) {
                    itemPedidoObjetoProduto.setBonificado(0);
                    itemPedidoObjetoProduto.update();
                }
            }

        }

        // The product adapter exists only once dialogItem has been built, hence the null check
        // before redrawing it.
        if (getAdapterPedidoItemProduto() != null) {
            getAdapterPedidoItemProduto().notifyDataSetChanged();
        }
    }

    /**
     * Builds the family labels in list order; dFamily relies on this order to map an index back to
     * its entry.
     */
    private List<String> cName(List<CategoriaSubCategoria> categoriaSubCategorias) {
        List<String> keyValuePairs = new ArrayList<>();
        for (CategoriaSubCategoria cat : categoriaSubCategorias) {
            keyValuePairs.add(cat.getFamilia());
        }
        return keyValuePairs;
    }

    @Override
    public Integer getPositionIdProduto() {
        return idProduto;
    }

    @Override
    public List<CondicaoPagamento> getCondicaoPagamento() {
        return condicaoPagamento;
    }

    @Override
    public PedidoCarrinhoActivity getActivitty() {
        return activitty;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void view(RecyclerView recyclerView, View _total, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._totalView = _total;
        this._searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public RecyclerViewAdapterPedidoItem getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPedidoItem adapter) {
        this.adapter = adapter;

    }

    @Override
    public void pagamento() {

        // The working payment record is keyed by the sub-feature's type, the client id and the
        // order GUID.
        final PedidoPagamento pedidoPagamento = PedidoPagamento.getByNewPedidoPagamento(getSubFuncionalidade().getIdTipoFuncionalidade(),
                getPedido().getIdCliente(), getPedido().getGUID());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(R.layout.layout_include_forma_pagamento, false);
        builder.title("Pagamento");
        builder.negativeText("Sair");
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Ok copies anything only when payment conditions were loaded through
                // setListCondicaoPagamento; with an empty list a toast is shown and the order is
                // unchanged.
                if (!getCondicaoPagamento().isEmpty()) {

                    // The payment record is stored and refreshed first, and the order then takes
                    // its id and name pairs from it.
                    pedidoPagamento.update();

                    pedidoPagamento.refresh();

                    getPedido().setCondicaoPagamento(pedidoPagamento.getFormaPagamento());
                    getPedido().setIdCondicaoPagamento(pedidoPagamento.getIdCondicaoPagamento());

                    getPedido().setIdFormaPagamento(pedidoPagamento.getIdFormaPagamento());
                    getPedido().setFormaPagamento(pedidoPagamento.getFormaPagamento());

                    getPedido().setIdTipoPagamento(pedidoPagamento.getIdTipoPagamento());
                    getPedido().setTipoPagamento(pedidoPagamento.getTipoPagamento());

                    getPedido().setIdFaturamento(pedidoPagamento.getIdFaturamento());
                    getPedido().setFaturamento(pedidoPagamento.getFaturamento());

                    // Marks the order as paid; extrato, total and getResumoParcial all check this
                    // flag before they go on.
                    getPedido().setIsPagamento(true);
                    getPedido().update();

                    getPedido().refresh();

                    // Redraws the bottom bar, which recalculates through getResumoParcial and now
                    // shows the payment text.
                    setRecyclerBottomResumo();

                } else {
                    toast("Não há forma de pagamento.", 2);
                }
            }
        });

        // Built ahead of time so that its custom view can be looked up and the spinners wired.
        MaterialDialog materialDialog = builder.build();

        if (materialDialog.getCustomView() != null) {

            final AppCompatSpinner _spinner_forma_pagamento = (AppCompatSpinner) materialDialog.getCustomView().findViewById(R.id.layout_include_forma_pagamento_faturamento_app_compat_spinner_forma_pagamento);
            final AppCompatSpinner _spinner_tipo = (AppCompatSpinner) materialDialog.getCustomView().findViewById(R.id.layout_include_forma_pagamento_faturamento_app_compat_spinner_tipo);
            final AppCompatSpinner _spinner_faturamento = (AppCompatSpinner) materialDialog.getCustomView().findViewById(R.id.layout_include_forma_pagamento_faturamento_app_compat_spinner_faturamento);

            List<Object> objects = new ArrayList<>();
            objects.addAll(getCondicaoPagamento());
            // The first spinner lists every condition and starts on the record's current payment
            // form, or on position 0 when none matches.
            _spinner_forma_pagamento.setAdapter(new BaseAdapterViewAdapterTipoPagamento(getModuloPedido(), getPresenter(), objects));
            _spinner_forma_pagamento.setSelection(getItemIndexById(objects, pedidoPagamento.getIdFormaPagamento()));
            // A Spinner also reports its initial selection, so this cascade runs once when the
            // dialog is laid out, filling the type and billing spinners for the preselected
            // condition.
            _spinner_forma_pagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    CondicaoPagamento condicaoPagamento = (CondicaoPagamento) adapterView.getItemAtPosition(position);

                    // Choosing a condition sets the condition id and the payment form on the
                    // record; the type and billing levels below may overwrite the condition id.
                    pedidoPagamento.setIdCondicaoPagamento(condicaoPagamento.getIdCondicaoPagamento());

                    pedidoPagamento.setIdFormaPagamento(condicaoPagamento.getIdFormaPagamento());
                    pedidoPagamento.setFormaPagamento(condicaoPagamento.getFormaPagamento());

                    List<Object> objects = new ArrayList<>();
                    objects.addAll(condicaoPagamento.getTipoPagamentoList());

                    // A condition with types rebuilds the type spinner with a fresh adapter and
                    // preselects the record's type id.
                    if (!objects.isEmpty()) {

                        _spinner_tipo.setAdapter(new BaseAdapterViewAdapterTipoPagamento(getModuloPedido(), getPresenter(), objects));
                        _spinner_tipo.setSelection(getItemIndexById(objects, pedidoPagamento.getIdTipoPagamento()));
                        _spinner_tipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                TipoPagamento tipoPagamento = (TipoPagamento) adapterView.getItemAtPosition(position);

                                pedidoPagamento.setIdTipoPagamento(tipoPagamento.getIdTipoPagamento());
                                pedidoPagamento.setTipoPagamento(tipoPagamento.getTipoPagamento());

                                // The type's own condition id replaces the one set above; a
                                // billing choice below replaces it again, so the deepest level
                                // chosen decides the stored condition id.
                                pedidoPagamento.setIdCondicaoPagamento(tipoPagamento.getIdCondicaoPagamento());

                                List<Object> objects = new ArrayList<>();
                                objects.addAll(tipoPagamento.getFaturamentoList());

                                // A type with billing options rebuilds the billing spinner in the
                                // same way and preselects the record's billing id.
                                if (!objects.isEmpty()) {

                                    _spinner_faturamento.setAdapter(new BaseAdapterViewAdapterTipoPagamento(getModuloPedido(), getPresenter(), objects));
                                    _spinner_faturamento.setSelection(getItemIndexById(objects, pedidoPagamento.getIdFaturamento()));
                                    _spinner_faturamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                            Faturamento faturamento = (Faturamento) adapterView.getItemAtPosition(position);

                                            pedidoPagamento.setIdFaturamento(faturamento.getIdFaturamento());
                                            pedidoPagamento.setFaturamento(faturamento.getFaturamento());

                                            pedidoPagamento.setIdCondicaoPagamento(faturamento.getIdCondicaoPagamento());
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });

                                } else {

                                    // A type with no billing options empties any billing adapter
                                    // already set and clears billing on the record, so the
                                    // previous type's value is not kept.
                                    if (_spinner_faturamento.getAdapter() != null) {
                                        BaseAdapterViewAdapterTipoPagamento adapter = (BaseAdapterViewAdapterTipoPagamento) _spinner_faturamento.getAdapter();
                                        adapter.setObjects(objects);
                                        adapter.notifyDataSetChanged();
                                    }

                                    pedidoPagamento.setIdFaturamento(null);
                                    pedidoPagamento.setFaturamento(null);

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {

                        // A condition with no types empties both lower spinners, reusing the same
                        // empty list, and clears type and billing on the record.
                        if (_spinner_tipo.getAdapter() != null) {
                            BaseAdapterViewAdapterTipoPagamento adapter = (BaseAdapterViewAdapterTipoPagamento) _spinner_tipo.getAdapter();
                            adapter.setObjects(objects);
                            adapter.notifyDataSetChanged();
                        }

                        if (_spinner_faturamento.getAdapter() != null) {
                            BaseAdapterViewAdapterTipoPagamento adapter = (BaseAdapterViewAdapterTipoPagamento) _spinner_faturamento.getAdapter();
                            adapter.setObjects(objects);
                            adapter.notifyDataSetChanged();
                        }

                        pedidoPagamento.setIdTipoPagamento(null);
                        pedidoPagamento.setTipoPagamento(null);

                        pedidoPagamento.setIdFaturamento(null);
                        pedidoPagamento.setFaturamento(null);

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }

        builder.show();

    }

    /**
     * Position of the payment option with the given id, or 0 when none matches.
     */
    @Override
    public int getItemIndexById(List<Object> objects, Integer id) {

        for (int i = 0; i < objects.size(); i++) {

            Object object = objects.get(i);

            if (object instanceof CondicaoPagamento) {
                CondicaoPagamento condicaoPagamento = (CondicaoPagamento) object;
                if (condicaoPagamento.getIdFormaPagamento().equals(id)) {
                    return i;
                }
            } else if (object instanceof TipoPagamento) {
                TipoPagamento tipoPagamento = (TipoPagamento) object;
                if (tipoPagamento.getIdTipoPagamento().equals(id)) {
                    return i;
                }
            } else if (object instanceof Faturamento) {
                Faturamento faturamento = (Faturamento) object;
                if (faturamento.getIdFaturamento().equals(id)) {
                    return i;
                }
            }
        }

        // An empty list or an id with no match yields 0, so the spinner falls back to its first
        // entry.
        return 0;
    }


    @Override
    public void setListCondicaoPagamento(List<CondicaoPagamento> condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    @Override
    public void extrato() {
        // The statement opens only when a payment has been chosen and the rebuilt item list is not
        // empty; each failing check shows its own toast.
        if (getPedido().getIsPagamento()) {

            getPedido().resetPedidoItemRequisicaoList();

            if (!getPedido().getPedidoItemRequisicaoList().isEmpty()) {
                // Opens the statement fragment with status REALIZADO and the flag from getExtrato,
                // which is false.
                ExtratoPedidoFragment extratoPedidoFragment = ExtratoPedidoFragment.newInstance(getSubFuncionalidade(), getPedido(), getExtrato(),
                        EnumTipoStatusPedido.REALIZADO);
                extratoPedidoFragment.show(getActivitty().getSupportFragmentManager(), extratoPedidoFragment.getTag());
            } else {
                toast("Não há item(s) adicionado(s).", 2);
            }
        } else {
            toast("Escolha a forma de Pagamento", 2);
        }
    }

    private Boolean getExtrato() {
        return false;
    }

    @Override
    public boolean getRegra(int type) {
        // A rule that is absent counts as inactive, so callers see false both for a missing rule
        // and for a disabled one.
        Regra regra = Regra.getRegra(type);
        if (regra != null) {
            return regra.getAtivo();
        }
        return false;
    }

    @Override
    public KeyValuePair<Boolean, CharSequence> getResumoParcial() {

        KeyValuePair<Boolean, CharSequence> _value = new KeyValuePair<>(false, "");

        // Rebuilds the item list before reading it, as every reader of the item list in this class
        // does.
        getPedido().resetPedidoItemRequisicaoList();

        List<PedidoItemRequisicao> pedidoItens = getPedido().getPedidoItemRequisicaoList();

        if (!pedidoItens.isEmpty()) {

            StringBuilder stringBuilder = new StringBuilder();

            if (getPedido().getIsPagamento()) {

                // Example text is "A / B / C" built from the form, type and billing names; a null
                // type or billing is left out along with its separator.
                stringBuilder.append(getPedido().getFormaPagamento());

                if (getPedido().getTipoPagamento() != null) {
                    stringBuilder.append(" / ");
                    stringBuilder.append(getPedido().getTipoPagamento());
                }

                if (getPedido().getFaturamento() != null) {
                    stringBuilder.append(" / ");
                    stringBuilder.append(getPedido().getFaturamento());
                }

                // This summary always uses the client-price calculation, whatever rule total()
                // would pick.
                calculoPorCliente(pedidoItens);

                // Styles the heading "Forma de Pagamento" in black at normal weight and 0.9 size,
                // followed by a line break and the payment text.
                return new KeyValuePair<>(true,
                        getPresenterUtil().contact(getPresenterUtil().messageStyle("Forma de Pagamento", Color.BLACK,
                                Typeface.NORMAL, 0.9f), UtilPresenter.LINE, stringBuilder.toString()));

            }
        } else {
            // Empty order: clear totals and payment data
            getPedido().setTotalDesconto(null);
            // With no items the order loses every total and all payment data, and isPagamento goes
            // back to false, so a new payment must be chosen once items are added.
            getPedido().setTotalPeso(null);
            getPedido().setTotalItem(null);
            getPedido().setTotalValorSemDesconto(null);
            getPedido().setTotalValorComDesconto(null);
            getPedido().setValor(null);

            getPedido().setCondicaoPagamento(null);
            getPedido().setIdCondicaoPagamento(null);

            getPedido().setIdFormaPagamento(null);
            getPedido().setFormaPagamento(null);

            getPedido().setIdTipoPagamento(null);
            getPedido().setTipoPagamento(null);

            getPedido().setIdFaturamento(null);
            getPedido().setFaturamento(null);
            getPedido().setIsPagamento(false);

            getPedido().update();

            getPedido().refresh();
        }

        return _value;

    }

    /**
     * Per-item pricing with three sources checked in order: a quantity-tier price, then a
     * client-specific price, then the stored item values. Each item is updated, and the order
     * totals are written once after the loop.
     */
    public void calculoPorCliente(final List<PedidoItemRequisicao> pedidoItemRequisicaos) {

        // Always false; it is written to isDesconto in the client-price and plain branches, while
        // the tier branch writes true.
        Boolean desconto = false;

        Integer totalItem = 0;
        double totalPeso = 0.0;
        double totalDesconto = 0.0;
        double totalValorComDesconto = 0.0;
        double totalValorSemDesconto = 0.0;

        for (PedidoItemRequisicao item : pedidoItemRequisicaos) {


            ObjetoProduto objetoProduto = item.getProdutoId();

            // The tier is looked up by this item's own quantity, so the same product can land in
            // different tiers on different orders.
            ObjetoProdutoPreco objetoProdutoPreco = objetoProduto.getObjetoProdutoPreco(EnumTipoProdutoPreco.PEDIDO.getType(),
                    getPedido(), item.getQuantidade());

            ProdutoPrecoCliente produtoPrecoCliente = objetoProduto.getProdutoPrecoCliente(getPedido().getIdCliente());

            if (objetoProdutoPreco != null) {

                // Sums quantities, not lines. Example: quantities 2 and 3 give 5 items, and with
                // weights 1.5 and 0.2 the weight is 3.0 + 0.6 = 3.6.
                totalItem += item.getQuantidade();

                totalPeso += (objetoProduto.getPeso() * item.getQuantidade());

                double totalPesoProduto = (objetoProduto.getPeso() * item.getQuantidade());

                // The tier's discount is a percentage. Example: an item total of 200 with 10 gives
                // 20 off and 180 after discount.
                double valorDesconto = (item.getTotal() * objetoProdutoPreco.getValorDesconto()) / 100;
                totalDesconto += valorDesconto;

                double totalComDesconto = item.getTotal() - valorDesconto;

                // The same percentage on the unit price. Example: 20 with 10 gives a discount of 2
                // and a unit price of 18; the per-unit discount is what goes into valorDesconto.
                double valorUnitario = (item.getValorItem() * objetoProdutoPreco.getValorDesconto()) / 100;

                double valorUnitarioComDesconto = item.getValorItem() - valorUnitario;


                item.setTotalComDesconto(totalComDesconto);
                item.setTotalPeso(totalPesoProduto);
                item.setValorItemComDesconto(valorUnitarioComDesconto);
                item.setValorDesconto(valorUnitario);

                item.setIsDesconto(true);

                // Records which tier priced the item.
                item.setIdProdutoPreco(objetoProdutoPreco.getIdCodigo());
                item.update();

                totalValorComDesconto += totalComDesconto;

                totalValorSemDesconto += item.getTotal();

            } else if (produtoPrecoCliente != null) {

                totalItem += item.getQuantidade();

                totalPeso += (objetoProduto.getPeso() * item.getQuantidade());

                double totalPesoProduto = objetoProduto.getPeso() * item.getQuantidade();

                // The client price's edit rule decides between markup and discount; without a rule
                // or a type id the else branch below applies.
                PedidoPrecoEditado pedidoPrecoEditado = produtoPrecoCliente.getPedidoPrecoEditadoRegra();

                if (pedidoPrecoEditado != null && pedidoPrecoEditado.getIdTipoEdicao() != null) {

                    // Markup: no discount is taken, the total stands, and the current unit price
                    // is stored as the marked-up price.
                    if (pedidoPrecoEditado.getIdTipoEdicao().equals(EnumTipoPrecoEdicao.ACRESCIMO.getType())) {

                        double valorDesconto = 0.0;
                        totalDesconto += valorDesconto;

                        double totalComDesconto = item.getTotal() - valorDesconto;

                        double valorUnitario = 0.0;

                        double valorUnitarioComDesconto = 0.0;

                        item.setPreco(produtoPrecoCliente.getRealValor());
                        item.setTotalComDesconto(totalComDesconto);
                        item.setIsDesconto(desconto);
                        item.setTotalPeso(totalPesoProduto);
                        item.setValorItemComDesconto(valorUnitarioComDesconto);
                        item.setValorItemComAcrescimo(item.getValorItem());
                        item.setValorDesconto(valorUnitario);
                        item.update();

                        totalValorComDesconto += totalComDesconto;

                        totalValorSemDesconto += item.getTotal();

                    } else if (pedidoPrecoEditado.getIdTipoEdicao().equals(EnumTipoPrecoEdicao.DESCONTO.getType())) {

                        // Discount per unit is the real price minus the client price. Example: 12
                        // and 10 with quantity 4 give 8 off.
                        double produto = (produtoPrecoCliente.getRealValor() - produtoPrecoCliente.getValor());
                        double valorDesconto = (produto * item.getQuantidade());
                        totalDesconto += valorDesconto;

                        double totalComDesconto = item.getTotal() - valorDesconto;

                        // Unit discount is the real price minus the item's price. Example: real 12
                        // and item 10 give 2, and 12 - 2 = 10 is stored as the discounted unit
                        // price.
                        double valorUnitario = (produtoPrecoCliente.getRealValor() - item.getValorItem());

                        double valorUnitarioComDesconto = produtoPrecoCliente.getRealValor() - valorUnitario;

                        double valorUnitarioComAcrescimo = 0.0;

                        item.setPreco(produtoPrecoCliente.getRealValor());
                        item.setTotalComDesconto(totalComDesconto);
                        item.setIsDesconto(desconto);
                        item.setTotalPeso(totalPesoProduto);
                        item.setValorItemComDesconto(valorUnitarioComDesconto);
                        item.setValorItemComAcrescimo(valorUnitarioComAcrescimo);
                        item.setValorDesconto(valorUnitario);
                        item.update();

                        // In this branch the total after discount takes the item total as it
                        // stands, and the total before discount takes real price times quantity.
                        // Example: 12 x 4 = 48.
                        totalValorComDesconto += item.getTotal();

                        totalValorSemDesconto += (produtoPrecoCliente.getRealValor() * item.getQuantidade());

                    }

                } else {

                    // Client price with no edit rule: same per-unit math, but the totals take the
                    // discounted item total and the plain item total. Example: total 48 with 8 off
                    // adds 40 and 48.
                    double produto = (produtoPrecoCliente.getRealValor() - produtoPrecoCliente.getValor());
                    double valorDesconto = (produto * item.getQuantidade());
                    totalDesconto += valorDesconto;

                    double totalComDesconto = item.getTotal() - valorDesconto;

                    double valorUnitario = (produtoPrecoCliente.getRealValor() - item.getValorItem());

                    double valorUnitarioComDesconto = produtoPrecoCliente.getRealValor() - valorUnitario;

                    double valorUnitarioComAcrescimo = 0.0;

                    item.setPreco(produtoPrecoCliente.getRealValor());
                    item.setTotalComDesconto(totalComDesconto);
                    item.setIsDesconto(desconto);
                    item.setTotalPeso(totalPesoProduto);
                    item.setValorItemComDesconto(valorUnitarioComDesconto);
                    item.setValorItemComAcrescimo(valorUnitarioComAcrescimo);
                    item.setValorDesconto(valorUnitario);
                    item.update();

                    totalValorComDesconto += totalComDesconto;

                    totalValorSemDesconto += item.getTotal();

                }
            } else {

                // No price source: both value totals take the item total unchanged, and the stored
                // discounted total is cleared to null.
                totalItem += item.getQuantidade();

                totalPeso += (objetoProduto.getPeso() * item.getQuantidade());

                double totalPesoProduto = objetoProduto.getPeso() * item.getQuantidade();

                totalValorComDesconto += item.getTotal();

                totalValorSemDesconto += item.getTotal();

                item.setTotalComDesconto(null);
                item.setIsDesconto(desconto);
                item.setTotalPeso(totalPesoProduto);
                item.setValorItemComDesconto(item.getValorItem());
                item.setValorDesconto(item.getValorItem());
                item.update();

            }
        }

        // The order is written once after the loop; valor mirrors the total after discount, and
        // the item count is stored as a double.
        getPedido().setTotalDesconto(totalDesconto);
        getPedido().setTotalPeso(totalPeso);
        getPedido().setTotalItem(totalItem.doubleValue());
        getPedido().setTotalValorSemDesconto(totalValorSemDesconto);
        getPedido().setTotalValorComDesconto(totalValorComDesconto);
        getPedido().setValor(totalValorComDesconto);
        getPedido().update();
        getPedido().refresh();

    }

    @Override
    public void setRecyclerBottomResumo() {

        KeyValuePair<Boolean, CharSequence> resumoParcial = getResumoParcial();

        // The title takes the summary text, which is an empty string whenever the summary key is
        // false.
        getActivitty().getAppCompatTextBottomTitle().setText(resumoParcial.getValue());

        List<KeyValuePair<String, String>> keyValuePairs = new ArrayList<>();

        if (getPedido().getTotalValorComDesconto() != null) {
            // A chip is added only for each total that is not null, so after the totals are
            // cleared no chips remain.
            keyValuePairs.add(new KeyValuePair<>("TotalValorComDesconto", getPresenterUtil().currencyInstance(getPedido().getTotalValorComDesconto())));
        }

        if (getPedido().getTotalDesconto() != null) {
            keyValuePairs.add(new KeyValuePair<>("TotalDesconto", getPresenterUtil().currencyInstance(getPedido().getTotalDesconto())));
        }

        if (getPedido().getTotalItem() != null) {
            // The item count is stored as a double and shown as an integer. Example: 5.0 becomes
            // "5 Item(s)".
            keyValuePairs.add(new KeyValuePair<>("Itens", getPedido().getTotalItem().intValue() + " Item(s)"));
        }

        if (getPedido().getTotalPeso() != null) {
            // The weight gets three decimals in the device locale. Example: 3.6 becomes "3.600",
            // or "3,600" where the comma is the decimal mark.
            keyValuePairs.add(new KeyValuePair<>("TotalPeso", String.format(Locale.getDefault(), "%.3f", getPedido().getTotalPeso())));
        }

        // The bar is shown only when a payment exists and at least one total is present; a new
        // layout manager and adapter are set on every call.
        if (resumoParcial.getKey() && !keyValuePairs.isEmpty()) {

            getActivitty().getRecyclerViewChip().setHasFixedSize(true);

            getActivitty().getRecyclerViewChip().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            getActivitty().getRecyclerViewChip().setAdapter(new RecyclerViewAdapterPedidoBottomResumo(keyValuePairs));

            getActivitty().getBottomLinearLayout().setVisibility(View.VISIBLE);

        } else {
            getActivitty().getBottomLinearLayout().setVisibility(View.GONE);
        }

    }

    @Override
    public void total() {

        getPedido().resetPedidoItemRequisicaoList();

        List<PedidoItemRequisicao> pedidoItens = getPedido().getPedidoItemRequisicaoList();

        if (!pedidoItens.isEmpty()) {

            if (getPedido().getIsPagamento()) {

                if (tooltipView != null) {
                    tooltipView.close();
                    tooltipView = null;
                }

                ViewTooltip viewTooltip = ViewTooltip.on(getActivity(), _totalView);
                viewTooltip.customView(getPresenterUtil().layoutInflater(R.layout.layout_pedido_valor));
                // The first argument false turns off auto-hide, so the tooltip stays until its
                // close button or the next total() call.
                viewTooltip.autoHide(false, 5000L);
                viewTooltip.color(Color.WHITE);
                viewTooltip.position(ViewTooltip.Position.BOTTOM);
                tooltipView = viewTooltip.show();

                LinearLayout _sair = (LinearLayout) tooltipView.findViewById(R.id.layout_pedido_valor_total_sair);

                AppCompatTextView _title = (AppCompatTextView) tooltipView.findViewById(R.id.layout_pedido_valor_total_txt);
                AppCompatTextView _forma_pagamento = (AppCompatTextView) tooltipView.findViewById(R.id.layout_pedido_valor_total_forma_pagamento);
                AppCompatTextView _soma_itens = (AppCompatTextView) tooltipView.findViewById(R.id.layout_pedido_valor_total_soma_itens);
                AppCompatTextView _soma_desconto = (AppCompatTextView) tooltipView.findViewById(R.id.layout_pedido_valor_total_valor_desconto);
                AppCompatTextView _peso_itens = (AppCompatTextView) tooltipView.findViewById(R.id.layout_pedido_valor_total_peso_itens);
                AppCompatTextView _total_itens = (AppCompatTextView) tooltipView.findViewById(R.id.layout_pedido_valor_total_valor_itens);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getPedido().getFormaPagamento());

                if (getPedido().getTipoPagamento() != null) {
                    stringBuilder.append(" / ");
                    stringBuilder.append(getPedido().getTipoPagamento());
                }

                if (getPedido().getFaturamento() != null) {
                    stringBuilder.append(" / ");
                    stringBuilder.append(getPedido().getFaturamento());
                }

                _forma_pagamento.setText(stringBuilder.toString());

                // The per-product rule wins over the per-cart rule; when neither is active nothing
                // is recalculated and the tooltip shows the totals stored by the last calculation.
                if (getRegra(EnumTipoRegra.CALCULO_PEDIDO_QUANTIDADE_POR_PRODUTO.getType())) {
                    calculoPorItem(pedidoItens);
                } else if (getRegra(EnumTipoRegra.CALCULO_PEDIDO_QUANTIDADE_POR_CARRINHO.getType())) {
                    calculoPorCarrinho(pedidoItens);
                }

                _title.setText("Total");
                _total_itens.setText(getPresenterUtil().currencyInstance(getPedido().getTotalValorComDesconto()));
                _soma_desconto.setText(getPresenterUtil().currencyInstance(getPedido().getTotalDesconto()));
                // Here the item count is concatenated as a Double. Example: 5.0 shows as "5.0
                // Item(s)".
                _soma_itens.setText(getPedido().getTotalItem() + " Item(s)");
                // Weight gets three decimals and a " KG" suffix. Example: 3.6 shows as "3.600 KG"
                // in a locale with a dot decimal mark.
                _peso_itens.setText(String.format(Locale.getDefault(), "%.3f", getPedido().getTotalPeso()) + " KG");

                _sair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the tooltip through the field, which still points to this one
                        // until total() runs again.
                        tooltipView.close();
                    }
                });
            } else {
                toast("Escolha a forma de Pagamento", 2);
            }

        } else {
            toast("Não há item(s) adicionado(s).", 2);
        }

    }

    @Override
    public void calculoPorItem(final List<PedidoItemRequisicao> pedidoItemRequisicaos) {

        Integer totalItem = 0;
        double totalPeso = 0.0;
        double totalDesconto = 0.0;
        double totalValorComDesconto = 0.0;
        double totalValorSemDesconto = 0.0;

        for (PedidoItemRequisicao item : pedidoItemRequisicaos) {

            ObjetoProduto objetoProduto = item.getProdutoId();

            ObjetoProdutoPreco objetoProdutoPreco = objetoProduto.getObjetoProdutoPreco(EnumTipoProdutoPreco.PEDIDO.getType(),
                    getPedido(), item.getQuantidade());

            if (objetoProdutoPreco != null) {

                totalItem += item.getQuantidade();

                totalPeso += (objetoProduto.getPeso() * item.getQuantidade());

                double totalPesoProduto = (objetoProduto.getPeso() * item.getQuantidade());

                // Example: a total of 150 with a 5 percent tier gives 7.5 off and 142.5 after
                // discount.
                double valorDesconto = (item.getTotal() * objetoProdutoPreco.getValorDesconto()) / 100;
                totalDesconto += valorDesconto;

                double totalComDesconto = item.getTotal() - valorDesconto;

                double valorUnitario = (item.getValorItem() * objetoProdutoPreco.getValorDesconto()) / 100;

                double valorUnitarioComDesconto = item.getValorItem() - valorUnitario;

                item.setTotalComDesconto(totalComDesconto);
                item.setTotalPeso(totalPesoProduto);
                item.setValorItemComDesconto(valorUnitarioComDesconto);
                item.setValorDesconto(valorUnitario);

                item.setIsDesconto(true);

                item.setIdProdutoPreco(objetoProdutoPreco.getIdCodigo());
                item.update();

                totalValorComDesconto += totalComDesconto;

                totalValorSemDesconto += item.getTotal();

            } else {

                totalItem += item.getQuantidade();

                totalPeso += (objetoProduto.getPeso() * item.getQuantidade());

                double totalPesoProduto = objetoProduto.getPeso() * item.getQuantidade();

                totalValorComDesconto += item.getTotal();

                totalValorSemDesconto += item.getTotal();

                // Without a tier the discounted total is cleared to null, and the discounted unit
                // price equals the unit price.
                item.setTotalComDesconto(null);
                item.setIsDesconto(false);
                item.setTotalPeso(totalPesoProduto);
                item.setValorItemComDesconto(item.getValorItem());
                item.setValorDesconto(item.getValorItem());
                item.update();

            }
        }

        getPedido().setTotalDesconto(totalDesconto);
        getPedido().setTotalPeso(totalPeso);
        getPedido().setTotalItem(totalItem.doubleValue());
        getPedido().setTotalValorSemDesconto(totalValorSemDesconto);
        getPedido().setTotalValorComDesconto(totalValorComDesconto);
        getPedido().setValor(totalValorComDesconto);
        getPedido().update();
        getPedido().refresh();
    }

    @Override
    public void calculoPorCarrinho(final List<PedidoItemRequisicao> pedidoItemRequisicaos) {

        Integer totalItem = 0;
        double totalPeso = 0.0;
        double totalDesconto = 0.0;
        double totalValorComDesconto = 0.0;
        double totalValorSemDesconto = 0.0;

        int totalQuantidade = 0;

        // The price tier is chosen by the quantity of the whole cart
        for (PedidoItemRequisicao item : pedidoItemRequisicaos) {
            // Example: lines of 3 and 5 units give 8, so each product is priced at its 8-unit
            // tier.
            totalQuantidade = totalQuantidade + item.getQuantidade();
        }


        for (PedidoItemRequisicao item : pedidoItemRequisicaos) {

            ObjetoProduto objetoProduto = item.getProdutoId();

            ObjetoProdutoPreco objetoProdutoPreco = objetoProduto.getObjetoProdutoPreco(EnumTipoProdutoPreco.PEDIDO.getType(),
                    getPedido(), totalQuantidade);


            if (objetoProdutoPreco != null) {

                totalItem += item.getQuantidade();

                totalPeso += (objetoProduto.getPeso() * item.getQuantidade());

                // The tier's ideal price replaces the unit price and the total is recomputed from
                // it. Example: 9.5 x 3 = 28.5; a 10 percent tier then gives 2.85 off and 25.65.
                item.setValorItem(objetoProdutoPreco.getValorIdeal());
                item.setTotal((objetoProdutoPreco.getValorIdeal() * item.getQuantidade()));

                double valorDesconto = (item.getTotal() * objetoProdutoPreco.getValorDesconto()) / 100;
                totalDesconto += valorDesconto;

                double _valorTotal = item.getTotal() - valorDesconto;

                double valorUnitario = (item.getValorItem() * objetoProdutoPreco.getValorDesconto()) / 100;

                double _valorUnitario = item.getValorItem() - valorUnitario;

                item.setTotalComDesconto(_valorTotal);
                item.setTotalPeso(objetoProduto.getPeso() * item.getQuantidade());
                item.setValorItemComDesconto(_valorUnitario);
                item.setValorDesconto(valorUnitario);

                item.setIsDesconto(true);

                item.setIdProdutoPreco(objetoProdutoPreco.getIdCodigo());
                item.update();

                totalValorComDesconto += _valorTotal;

                totalValorSemDesconto += item.getTotal();

            } else {
                totalItem += item.getQuantidade();

                totalPeso += (objetoProduto.getPeso() * item.getQuantidade());

                totalValorComDesconto += item.getTotal();

                totalValorSemDesconto += item.getTotal();

                // Without a tier the unit price returns to the item's base value, which undoes a
                // tier price set by an earlier run; the item total is kept as stored.
                item.setValorItem(item.getValorBase());
                item.setValorItemComDesconto(item.getValorBase());
                item.setTotalComDesconto(null);
                item.setIsDesconto(false);
                item.setTotalPeso(objetoProduto.getPeso() * item.getQuantidade());
                item.setValorItemComDesconto(item.getValorItem());
                item.setValorDesconto(item.getValorItem());
                item.update();

            }

        }

        getPedido().setTotalDesconto(totalDesconto);
        getPedido().setTotalPeso(totalPeso);
        getPedido().setTotalItem(totalItem.doubleValue());
        getPedido().setTotalValorSemDesconto(totalValorSemDesconto);
        getPedido().setTotalValorComDesconto(totalValorComDesconto);
        getPedido().setValor(totalValorComDesconto);
        getPedido().update();
        getPedido().refresh();
    }

    @Override
    public void cliente(View view) {

        ViewTooltip viewTooltip = ViewTooltip.on(getActivity(), view);
        viewTooltip.customView(getPresenterUtil().layoutInflater(R.layout.layout_include_topo_cliente));
        viewTooltip.autoHide(true, 3000L);
        viewTooltip.color(Color.WHITE);
        viewTooltip.position(ViewTooltip.Position.BOTTOM);
        ViewTooltip.TooltipView tooltipView = viewTooltip.show();

        final AppCompatImageView _image = (AppCompatImageView) tooltipView.findViewById(R.id.layout_include_topo_cliente_image);
        final AppCompatTextView _nome = (AppCompatTextView) tooltipView.findViewById(R.id.layout_include_topo_cliente_nome);
        final AppCompatTextView _cod = (AppCompatTextView) tooltipView.findViewById(R.id.layout_include_topo_cliente_cod);

        _nome.setText(getPedido().getCliente());
        _cod.setText(getPedido().getCodigoCliente());
    }

    @Override
    public void adapter(List<PedidoItemRequisicao> pedidoItemRequisicaos) {
        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterPedidoItem(getModuloPedido(), getPresenter(), pedidoItemRequisicaos));

            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            getRecyclerView().addItemDecoration(new DividerItemDecorationMargin(getActivity(),
                    DividerItemDecoration.VERTICAL, 0, 0, 150, true));
            getRecyclerView().setAdapter(getAdapter());

            // No drag directions (0) and swipe to the left only, with the activity as the
            // listener.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0,
                    ItemTouchHelper.LEFT, getActivitty());
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(getRecyclerView());

        } else {

            getAdapter().setItemList(pedidoItemRequisicaos);
            getAdapter().notifyDataSetChanged();

        }

        // The search listener is set again on every call and filters the list on each keystroke;
        // returning false leaves the SearchView's default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                getAdapter().getFilter().filter(newText);

                return false;
            }
        });

    }

    @Override
    public void legend() {
        // Registers the legend items with the spotlight presenter in this order, so the spotlight
        // presenter must be set first.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(), EnumItemLegenda.NAVEGAR, EnumItemLegenda.LUPA,
                EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.ITEM_INTERNO, EnumItemLegenda.EXTRATO_PEDIDO, EnumItemLegenda.TOTAL_PEDIDO,
                EnumItemLegenda.PDV_PEDIDO, EnumItemLegenda.PAGAMENTO_PEDIDO, EnumItemLegenda.OBSERVACAO_PEDIDO,
                EnumItemLegenda.ICON_PEDIDO_MAIS_ITENS, EnumItemLegenda.PEDIDO_MENU);
    }

    @Override
    public void observacao() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        builder.title("Observação");
        builder.positiveText("Ok");
        builder.input("Observação", getPedido().getObservacao(), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                getPedido().setObservacao(input.toString());
                getPedido().update();
                getPedido().refresh();
            }
        });

        builder.show();

    }

    @Override
    public PedidoCarrinhoPresenter getPresenter() {
        // Lets adapters and listeners reach this instance through the presenter interface.
        return this;
    }


    @Override
    public RecyclerViewAdapterPedidoItemProduto getAdapterPedidoItemProduto() {
        return adapterPedidoItemProduto;
    }

    @Override
    public void setRecyclerViewAdapterPedidoItemProduto(RecyclerViewAdapterPedidoItemProduto adapterPedidoItemProduto) {
        this.adapterPedidoItemProduto = adapterPedidoItemProduto;
    }

    @Override
    public void setRecyclerViewAdapterPedidoFilterInsert(RecyclerViewAdapterPedidoFilterInsert adapter) {
        this.adapterPedidoFilterInsert = adapter;
    }

    @Override
    public void setRecylcerViewAdapterFiltro(RecylcerViewAdapterFiltro adapter) {
        this.adapterFiltro = adapter;
    }

    @Override
    public RecyclerViewAdapterPedidoFilterInsert getAdapterPedidoFilterInsert() {
        return adapterPedidoFilterInsert;
    }

    @Override
    public RecylcerViewAdapterFiltro getRecylcerViewAdapterFiltro() {
        return adapterFiltro;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return presenterSpotlight;
    }

    @Override
    public Map<Integer, CategoriaSubCategoria> getSubCategoriaMap() {
        return subCategoriaMap;
    }

    @Override
    public void dialogItem() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_produto_pedido_custom, false);
        builder.title("Item(s)");
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The task runs only when products are loaded and bonuses or discounts are
                // allowed; otherwise the cart list and bottom bar are rebuilt directly.
                if (!getObjetoProdutos().isEmpty() &&
                        (getRegra(EnumTipoRegra.BONIFICACAO_PERMITIDA_PEDIDO.getType()) || getRegra(EnumTipoRegra.DESCONTO_PERMITIDO_PEDIDO.getType()))) {

                    getActivitty().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 386, getUsuarioLogado(), getPedido());

                } else {
                    refreshAdapter();
                    dialog.dismiss();
                }
            }
        });

        final MaterialDialog _dialogProduto = builder.build();

        // Stored before it is shown, so the item callbacks and the task path can reach this
        // dialog.
        setMaterialDialogItem(_dialogProduto);

        if (_dialogProduto.getCustomView() != null) {

            RecyclerView _recycler_view = (RecyclerView) _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_recycler_view);
            RecyclerView _recycler_filter = (RecyclerView) _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_recycler_view_filter);
            SearchView _searchView = (SearchView) _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_search_view);

            AppCompatImageView _app_image_two = (AppCompatImageView) _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_app_compat_image_view_two);
            AppCompatImageView _app_image_three = (AppCompatImageView) _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_app_compat_image_view_three);

            _app_image_two.setVisibility(View.VISIBLE);
            _app_image_three.setVisibility(View.VISIBLE);

            _app_image_two.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_qr_bar_code_24dp));

            _app_image_three.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_filter_list_black_24dp));

            _app_image_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starting a barcode scan first drops every sub-category filter.
                    getSubCategoriaMap().clear();
                    barcode();
                }
            });


            _app_image_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Nested filter dialog; its chips come from the list given to
                    // setListCategoriaSubCategoria, and picks go into subCategoriaMap.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.customView(R.layout.dialog_recycler_view, false);
                    builder.title("Filtro");
                    builder.autoDismiss(false);
                    builder.negativeText("Sair");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.positiveText("Ok");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Ok expands each picked entry into its child sub-categories and keeps
                            // the products whose sub-category id matches one of them; with no
                            // picks a toast is shown and the dialog stays open.
                            if (!getSubCategoriaMap().isEmpty()) {

                                final List<ObjetoProduto> aux = new ArrayList<>();

                                final List<CategoriaSubCategoria> categoriaSubCategorias = new ArrayList<>();
                                // HashMap iteration order is unspecified, so the filtered products
                                // come grouped by sub-category in no fixed order.
                                Set mapSet = getSubCategoriaMap().entrySet();
                                Iterator mapIterator = mapSet.iterator();
                                while (mapIterator.hasNext()) {
                                    Map.Entry mapEntry = (Map.Entry) mapIterator.next();
                                    CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) mapEntry.getValue();
                                    categoriaSubCategorias.addAll(categoriaSubCategoria.getCategoriaSubCategoria());
                                }

                                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                                    for (ObjetoProduto objetoProduto : objetoProdutos) {
                                        if (categoriaSubCategoria.getIdSubCategoria().equals(objetoProduto.getIdSubCategoria())) {
                                            aux.add(objetoProduto);
                                        }
                                    }
                                }

                                // Filters the product list in place; objetoProdutos keeps the full
                                // list for when the filters are cleared.
                                getAdapterPedidoItemProduto().setItemList(aux);

                                dialog.dismiss();

                            } else {
                                toast("Não há filtro", 4);
                            }
                        }
                    });


                    MaterialDialog _dialogProduto = builder.build();
                    if (_dialogProduto.getCustomView() != null) {

                        RecyclerView recyclerView = (RecyclerView) _dialogProduto.getCustomView().findViewById(R.id.dialog_recycler_view);
                        setRecylcerViewAdapterFiltro(new RecylcerViewAdapterFiltro(getModuloPedido(), getPresenter(),
                                categoriaSubCategorias, getSubCategoriaMap()));
                        FlowLayoutManager layoutManager = new FlowLayoutManager();
                        layoutManager.maxItemsPerLine(0);
                        layoutManager.setAlignment(Alignment.LEFT);
                        layoutManager.setAutoMeasureEnabled(true);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(getRecylcerViewAdapterFiltro());
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Five pixels of spacing on every side of each chip.
                                outRect.set(5, 5, 5, 5);
                            }
                        });

                        getRecylcerViewAdapterFiltro().setOnItemSelection(new RecylcerViewAdapterFiltro.OnItemSelection() {
                            @Override
                            public void onSelection(CategoriaSubCategoria categoriaSubCategoria) {

                                // Keyed by sub-category id, so the filter-chip row shows each pick
                                // once.
                                getSubCategoriaMap().put(categoriaSubCategoria.getIdSubCategoria(),
                                        categoriaSubCategoria);

                                getAdapterPedidoFilterInsert().setItemList(getSubCategoriaMap());

                            }

                            @Override
                            public void onRemove(CategoriaSubCategoria categoriaSubCategoria) {

                                getSubCategoriaMap().remove(categoriaSubCategoria.getIdSubCategoria());

                                getAdapterPedidoFilterInsert().setItemList(getSubCategoriaMap());

                                // Removing the last filter restores the full product list.
                                if (getSubCategoriaMap().isEmpty()) {
                                    getAdapterPedidoItemProduto().setItemList(objetoProdutos);
                                }
                            }
                        });

                    }

                    builder.show();

                }
            });

            // The filter-chip row is built on the same map instance that the filter dialog
            // changes.
            setRecyclerViewAdapterPedidoFilterInsert(new RecyclerViewAdapterPedidoFilterInsert(getModuloPedido(),
                    getPresenter(), getSubCategoriaMap()));

            _recycler_filter.setHasFixedSize(true);

            _recycler_filter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            _recycler_filter.setAdapter(getAdapterPedidoFilterInsert());


            // The product list comes from setListObjetoProduto, which must have been called before
            // this dialog opens.
            setRecyclerViewAdapterPedidoItemProduto(new RecyclerViewAdapterPedidoItemProduto(getModuloPedido(),
                    getPresenter(), objetoProdutos));

            _recycler_view.setHasFixedSize(true);

            _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));

            _recycler_view.setAdapter(getAdapterPedidoItemProduto());

            // Hands over the product id recorded by notifyItemChanged.
            getAdapterPedidoItemProduto().setPositionIdProduto(getPositionIdProduto());

            _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // Each keystroke filters the product adapter; returning false keeps the
                    // default SearchView handling.
                    getAdapterPedidoItemProduto().getFilter().filter(newText);

                    return false;
                }
            });

            // The item callbacks (selection, stock lookup, price and percentage dialogs, bonus) are the
            // listener PedidoCarrinhoItemSelection; the quick-add onSelection(boolean, ObjetoProduto, boolean) of another adapter
            // version is not part of this adapter and was dropped.
            getAdapterPedidoItemProduto().setOnItemSelection(new PedidoCarrinhoItemSelection(PedidoCarrinhoPresenterImpl.this));
        }

        _dialogProduto.show();

    }

    @Override
    public void setMaterialDialogItem(MaterialDialog dialogProdutoItem) {
        this.dialogProdutoItem = dialogProdutoItem;
    }

    @Override
    public MaterialDialog getDialogProdutoItem() {
        return dialogProdutoItem;
    }

    @Override
    public void refreshAdapter() {

        getSubCategoriaMap().clear();

        getPedido().resetPedidoItemRequisicaoList();

        if (!getPedido().getPedidoItemRequisicaoList().isEmpty()) {

            getActivitty().getLinearVisible();
            getActivitty().getSearchView().setVisibility(View.VISIBLE);
            getActivitty().getRecyclerView().setVisibility(View.VISIBLE);
            getActivitty().getTextViewEmpty().setVisibility(View.GONE);
            getActivitty().getImageViewEmpty().setVisibility(View.GONE);

            // The list adapter is built on the first call and refilled on later calls, as
            // adapter() does.
            adapter(getPedido().getPedidoItemRequisicaoList());

        } else {

            getActivitty().getLinearVisible();
            getActivitty().getSearchView().setVisibility(View.GONE);
            getActivitty().getRecyclerView().setVisibility(View.GONE);
            getActivitty().getTextViewEmpty().setVisibility(View.VISIBLE);
            getActivitty().getImageViewEmpty().setVisibility(View.VISIBLE);

        }

        // Runs in both cases, so an empty cart also has its totals and payment cleared through
        // getResumoParcial.
        setRecyclerBottomResumo();

    }

    @Override
    public void barcode() {

        Intent intent = new Intent(getContext(), QRActivity.class);
        intent.putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
        getActivity().startActivityForResult(intent, 100);

    }

    @Override
    public void setHashMap(ItemPedidoObjetoProduto item, ObjetoProduto objetoProduto, Object object) {

        PedidoItemRequisicao pedidoItemRequisicao = item.getPedidoItemRequisicao();

        if (pedidoItemRequisicao == null) {

            // A new request takes the product data, the client and the order GUID, and links to
            // the order through its local id; the code and order-id fields start as null.
            pedidoItemRequisicao = new PedidoItemRequisicao();

            pedidoItemRequisicao.setAtivo(true);
            // Creation and update dates are taken from the same util formatter.
            pedidoItemRequisicao.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
            pedidoItemRequisicao.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
            pedidoItemRequisicao.setIdCodigo(null);
            pedidoItemRequisicao.setIdPedido(null);
            pedidoItemRequisicao.setIdProduto(item.getObjetoProduto().getIdProduto());
            pedidoItemRequisicao.setQuantidade(item.getQuantidade());
            pedidoItemRequisicao.setBonificacao(item.getBonificado());
            pedidoItemRequisicao.setTotal(item.getValor());
            pedidoItemRequisicao.setIdTipoAreaFuncionalidade(getSubFuncionalidade().getIdTipoFuncionalidade());
            pedidoItemRequisicao.setIdCliente(getPedido().getIdCliente());
            pedidoItemRequisicao.setGUID(getPedido().getGUID());
            pedidoItemRequisicao.setNome(objetoProduto.getProduto());
            pedidoItemRequisicao.setProduto(objetoProduto.getProduto());
            pedidoItemRequisicao.setDescricao(objetoProduto.getDescricao());
            pedidoItemRequisicao.setMarca(objetoProduto.getMarca());
            pedidoItemRequisicao.setSubCategoria(objetoProduto.getSubCategoria());
            pedidoItemRequisicao.setImagem(objetoProduto.getImagem());
            pedidoItemRequisicao.setPesoProduto(objetoProduto.getPeso());
            pedidoItemRequisicao.setPedidoId(getPedido().getId());

            // The type of the price source decides the prices: a tier gives its ideal and base
            // values, a client price gives its own value for both, and anything else, null
            // included, gives the product's maximum value.
            if (object instanceof ObjetoProdutoPreco) {
                ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) object;
                pedidoItemRequisicao.setValorItem(objetoProdutoPreco.getValorIdeal());
                pedidoItemRequisicao.setValorBase(objetoProdutoPreco.getValorBase());
            } else if (object instanceof ProdutoPrecoCliente) {
                ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) object;
                pedidoItemRequisicao.setValorItem(produtoPrecoCliente.getValor());
                pedidoItemRequisicao.setValorBase(produtoPrecoCliente.getValor());
            } else {
                pedidoItemRequisicao.setValorItem(objetoProduto.getValorMaximo());
                pedidoItemRequisicao.setValorBase(objetoProduto.getValorMaximo());
            }

            pedidoItemRequisicao.insert();

        } else {

            // An empty selection removes the request first and then the selection row, as in the
            // bonus-only path of removerBonificacao.
            if (item.getEmpty()) {
                pedidoItemRequisicao.delete();
                item.delete();
            } else {

                pedidoItemRequisicao.setQuantidade(item.getQuantidade());
                pedidoItemRequisicao.setBonificacao(item.getBonificado());
                pedidoItemRequisicao.setTotal(item.getValor());

                // Updates take their prices by the same rule used on creation.
                if (object instanceof ObjetoProdutoPreco) {
                    ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) object;
                    pedidoItemRequisicao.setValorItem(objetoProdutoPreco.getValorIdeal());
                    pedidoItemRequisicao.setValorBase(objetoProdutoPreco.getValorBase());
                } else if (object instanceof ProdutoPrecoCliente) {
                    ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) object;
                    pedidoItemRequisicao.setValorItem(produtoPrecoCliente.getValor());
                    pedidoItemRequisicao.setValorBase(produtoPrecoCliente.getValor());
                } else {
                    pedidoItemRequisicao.setValorItem(objetoProduto.getValorMaximo());
                    pedidoItemRequisicao.setValorBase(objetoProduto.getValorMaximo());
                }

                pedidoItemRequisicao.update();

            }
        }

    }

}
