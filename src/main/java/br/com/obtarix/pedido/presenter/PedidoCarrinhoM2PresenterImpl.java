/*
 * Drives the cart screen of an order: it lazily reads the order, client and sub-feature from the
 * hosting activity's intent, builds MaterialDialogs for stock suggestion, family choice, payment,
 * notes and product picking, and writes each choice into the model objects, mostly through
 * update() then refresh(), or insert()/delete() for item rows. Collaborators and data arrive
 * through setters before use: the activity reference (setClass), the util and spotlight
 * presenters, the product, category and payment-condition lists, and the recycler, total and
 * search views passed to view(). Product picking runs through dialogItem, whose adapter selection
 * calls setHashMap to create, change or remove item rows, and whose Ok button reloads the order's
 * rows, feeds them to adapter() and ends in total(). total() reloads rows, recomputes order sums
 * through calculoPorItemModulo2 and shows them in a tooltip anchored on the total view.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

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
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.Faturamento;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.PedidoPagamento;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TipoPagamento;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.adapter.BaseAdapterViewAdapterTipoPagamento;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoFilterInsert;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItem;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;
import br.com.obtarix.pedido.view.adapter.RecylcerViewAdapterFiltro;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoM2Activity;
import br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoBarCode;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.ViewTooltip;
import br.com.obtarix.util.view.barcode.QRActivity;
import br.com.obtarix.util.view.flowlayoutmanager.Alignment;
import br.com.obtarix.util.view.flowlayoutmanager.FlowLayoutManager;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PedidoCarrinhoM2PresenterImpl implements PedidoCarrinhoM2Presenter {

    /**
     * Kept from the constructor; the stock, family, error, note and filter dialogs are built on
     * the activity, while the payment and product dialogs and the toasts use the context.
     */
    private Context _context;
    private Activity _activity;
    /**
     * Cached extras read from the activity intent on first access by their getters; a missing
     * extra leaves the field null, so the next call reads the intent again.
     */
    private Pedido pedido;
    /**
     * Derived from the order the first time getModuloPedido runs and then reused, even if the
     * order's module changes later.
     */
    private EnumModuloPedido moduloPedido;
    /**
     * Both presenter() and setPresenterUtil() write this same field, so whichever runs last wins.
     */
    private UtilPresenter presenterUtil;
    private RecyclerViewAdapterPedidoItem adapter;
    private SubFuncionalidade subFuncionalidade;
    private Cliente cliente;
    private SearchView _searchView;
    private View _totalView;
    /**
     * Last task obtained from the activity; reassigned before each execute call and not read
     * anywhere else in this class.
     */
    private PedidoTask task;
    private UsuarioLogado usuarioLogado;
    /**
     * Product id handed over by notifyItemChanged; dialogItem passes it to the product adapter
     * through getPositionIdProduto. Null until notifyItemChanged runs.
     */
    private Integer idProduto;
    private RecyclerViewAdapterPedidoItemProduto adapterPedidoItemProduto;
    private RecyclerViewAdapterPedidoFilterInsert adapterPedidoFilterInsert;
    private RecylcerViewAdapterFiltro adapterFiltro;
    /**
     * Hosting activity, set by setClass; every path that fetches a task, a fragment manager or
     * cart views reads it, so setClass must run first.
     */
    private PedidoCarrinhoM2Activity activitty;
    private PedidoItemRequisicao pedidoItemRequisicao;
    /**
     * Full product catalogue set by setListObjetoProduto; dialogItem shows it, and the
     * sub-category filter builds a new narrowed list from it without changing this one.
     */
    private List<ObjetoProduto> objetoProdutos;
    /**
     * Categories offered as chips in dialogItem's filter dialog; setListCategoriaSubCategoria must
     * run before that dialog opens. dFamily takes its own list as a parameter instead.
     */
    private List<CategoriaSubCategoria> categoriaSubCategorias;
    private SpotlightPresenter presenterSpotlight;
    /**
     * Tooltip currently showing the order total; total() closes it before opening a new one so
     * only one stays over the total view.
     */
    private ViewTooltip.TooltipView tooltipView;
    /**
     * Payment conditions for the payment dialog; pagamento() copies them into its first spinner
     * and checks emptiness on Ok, so setListCondicaoPagamento must run before it.
     */
    private List<CondicaoPagamento> condicaoPagamento;
    private RecyclerView _recyclerView;
    /**
     * Selected filter sub-categories keyed by sub-category id, so picking the same one twice
     * replaces the entry. The same map instance is given to the filter and filter-insert adapters
     * and is emptied on the product dialog's Ok and before a barcode scan.
     */
    private Map<Integer, CategoriaSubCategoria> subCategoriaMap = new HashMap<>();

    /**
     * Only stores the context and activity; every other collaborator arrives later through a
     * setter, so those getters return null until it runs.
     */
    public PedidoCarrinhoM2PresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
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
        // The Parcelable extra is unpacked once and the cached instance is what later update() and
        // refresh() calls act on, so every dialog works on the same order object.
        if (pedido == null) {
            pedido = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.PEDIDO.getValues());
        }
        return pedido;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public EnumModuloPedido getModuloPedido() {
        if (moduloPedido == null) {
            // Needs a non-null order, since getEnumModulo is called on getPedido() the first time.
            moduloPedido = getPedido().getEnumModulo();
        }
        return moduloPedido;
    }

    @Override
    public void presenter(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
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
        // Long toast; status is a TastyToast type constant such as the WARNING or INFO used by
        // callers here.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, status).show();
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

    /**
     * Only records the id for the product picker; nothing is redrawn here. dialogItem reads it
     * when it builds the product adapter.
     */
    @Override
    public void notifyItemChanged(Integer idProduto) {
        this.idProduto = idProduto;
    }

    @Override
    public void setListCategoriaSubCategoria(List<CategoriaSubCategoria> categoriaSubCategorias) {
        this.categoriaSubCategorias = categoriaSubCategorias;
    }

    /**
     * Asks whether to run the stock suggestion. No sets the order's stock-suggestion flag and
     * persists it; Yes starts the suggestion through a task or the stock fragment; both then
     * dismiss and add the spotlight.
     */
    @Override
    public void dialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        SpannableString one = new SpannableString("Desejá realizar a coleta de sugestão?");
        SpannableString two = new SpannableString("Atenção ");
        // Both spans run from 0 to the full length, trailing space included, so the whole word is
        // red and bold; 0 is passed as the span flags.
        two.setSpan(new ForegroundColorSpan(Color.RED), 0, two.length(), 0);
        two.setSpan(new StyleSpan(Typeface.BOLD), 0, two.length(), 0);
        SpannableString three = new SpannableString("a sugestão será realizado somente uma vez, é necessário conexão com a internet.");
        // The question, two LINE separators and the styled warning are joined by the util
        // presenter and wrapped again as a SpannableString for the dialog body.
        SpannableString forr = new SpannableString(getPresenterUtil().contact(one, UtilPresenter.LINE, UtilPresenter.LINE, two, three));
        builder.title("Estoque Sugestão");
        builder.content(forr);
        // With auto-dismiss and cancel off, the dialog closes only through the dismiss calls
        // inside the two button handlers.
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
                getPedido().setIsEstoqueSugestao(true);
                getPedido().update();
                getPedido().refresh();
                dialog.dismiss();
                getSpotlightPresenter().addSpotlight();
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Clients flagged for suggestion go through a task obtained from the activity, run
                // with code 108, the logged user and the client; others get the stock fragment
                // shown on the activity's fragment manager. Needs setClass and setUsuarioLogado to
                // have run.
                if (getCliente().isSugestao()) {
                    task = getActivitty().getTask();
                    task.execute(108, getUsuarioLogado(), getCliente());
                } else {
                    PedidoEstoqueFragment estoqueFragment = PedidoEstoqueFragment.newInstance(getSubFuncionalidade(), getPedido(), getCliente());
                    estoqueFragment.show(getActivitty().getSupportFragmentManager(), estoqueFragment.getTag());
                }
                dialog.dismiss();
                getSpotlightPresenter().addSpotlight();
            }
        });
        builder.show();
    }

    /**
     * Shows why the suggestion failed, using the message of the given object. Leaving sets the
     * same stock-suggestion flag that the No button of dialog() sets; reloading repeats the same
     * task call with code 108, without the spotlight step dialog() adds.
     */
    @Override
    public void dialogError(TreatmentObtarix treatmentEstoque) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Body reads: the fixed failure sentence, two LINE separators, then the cause in square
        // brackets, e.g. a message "timeout" gives "[ Causa: timeout ]".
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
                task = getActivitty().getTask();
                task.execute(108, getUsuarioLogado(), getCliente());
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Asks for the order's family. Ok with a pick stores the family on the order and starts
     * loading; Sair sets the family flag, persists and finishes the activity. With auto-dismiss
     * and cancel off, the dialog stays open until one of those two paths dismisses it.
     */
    @Override
    public void dFamily(final List<CategoriaSubCategoria> categoriaSubCategorias) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Familía");
        builder.positiveText("Ok");
        builder.negativeText("Sair");
        // Names are built in list order, so the index the dialog reports maps straight back to
        // categoriaSubCategorias.get(which).
        builder.items(cName(categoriaSubCategorias));
        builder.autoDismiss(false);
        builder.cancelable(false);
        // -1 starts with no item checked; the single-choice callback then receives -1 if Ok is
        // pressed without a pick, and a warning shows while the dialog stays open.
        builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (which != -1) {
                    CategoriaSubCategoria categoriaSubCategoria = categoriaSubCategorias.get(which);
                    getPedido().setFamilia(categoriaSubCategoria.getFamilia());
                    getPedido().setIdFamilia(categoriaSubCategoria.getIdFamilia());
                    // The family flag goes false once a family is chosen; the Sair path sets it
                    // true.
                    getPedido().setIsFamilia(false);
                    getPedido().update();
                    getPedido().refresh();
                    // Order matters: the family id is stored and persisted before the tasks read
                    // it. taskItem() runs first, then a task with code 104, two zeros, the order
                    // GUID and family id, then a task with code 106 and the family id, each
                    // obtained by its own getTask() call.
                    getActivitty().taskItem();
                    task = getActivitty().getTask();
                    task.execute(104, 0, 0, getPedido().getGUID(), getPedido().getIdFamilia());
                    task = getActivitty().getTask();
                    task.execute(106, getPedido().getIdFamilia());
                    dialog.dismiss();
                } else {
                    toast("Selecione a familía.", TastyToast.WARNING);
                }
                return false;
            }
        });
        // Left empty: the Ok press is handled by the single-choice callback above, which receives
        // the current index.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            }
        });
        // The family flag is persisted before finish(), so it is stored when the activity closes.
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setClass(PedidoCarrinhoM2Activity activitty) {
        this.activitty = activitty;
    }

    /**
     * Maps each entry to its family name, keeping order and duplicates; an empty list gives an
     * empty list, and a null list throws.
     */
    private List<String> cName(List<CategoriaSubCategoria> categoriaSubCategorias) {
        List<String> names = new ArrayList<>();
        for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
            names.add(categoriaSubCategoria.getFamilia());
        }
        return names;
    }

    /**
     * Returns whatever notifyItemChanged stored, or null if it never ran.
     */
    @Override
    public Integer getPositionIdProduto() {
        return idProduto;
    }

    @Override
    public List<CondicaoPagamento> getCondicaoPagamento() {
        return condicaoPagamento;
    }

    @Override
    public PedidoCarrinhoM2Activity getActivitty() {
        return activitty;
    }


    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * Must run before adapter() and total(): adapter() wires the recycler and search views stored
     * here, and total() anchors its tooltip on the total view.
     */
    @Override
    public void view(RecyclerView recyclerView, View totalView, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._totalView = totalView;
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

    /**
     * Opens the payment dialog with three dependent spinners: payment form, then payment type,
     * then billing. A payment record for this sub-feature type, client and order GUID collects the
     * picks, and Ok copies it onto the order. Sair has no handler, so the order's fields are
     * untouched.
     */
    @Override
    public void pagamento() {
        // Created before the dialog so the spinner listeners and the Ok handler share one record;
        // its stored ids pick each spinner's starting position.
        final PedidoPagamento pedidoPagamento = PedidoPagamento.getByNewPedidoPagamento(getSubFuncionalidade().getIdTipoFuncionalidade(), getCliente().getIdCodigo(), getPedido().getGUID());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(R.layout.layout_include_forma_pagamento, false);
        builder.title("Pagamento");
        builder.negativeText("Sair");
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Guarded by the condition list rather than by what was picked: with an empty list
                // nothing is saved and a warning shows.
                if (!getCondicaoPagamento().isEmpty()) {
                    // The payment record is saved first, then its form, type, billing and
                    // condition fields are copied to the order; the order's condition name is
                    // taken from the form name. A null type or billing is copied as null.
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
                    // The payment flag must be set before total(), since total() shows only a
                    // warning while the flag is false.
                    getPedido().setIsPagamento(true);
                    getPedido().update();
                    getPedido().refresh();
                    total();
                } else {
                    toast("Não há forma de pagamento.", TastyToast.WARNING);
                }
            }
        });

        MaterialDialog _dialogPe = builder.build();
        // The dialog is built first so the three spinners inside its custom view can be found and
        // wired before showing.
        if (_dialogPe.getCustomView() != null) {
            final AppCompatSpinner _spinner_forma_pagamento = _dialogPe.getCustomView().findViewById(R.id.layout_include_forma_pagamento_faturamento_app_compat_spinner_forma_pagamento);
            final AppCompatSpinner _spinner_tipo = _dialogPe.getCustomView().findViewById(R.id.layout_include_forma_pagamento_faturamento_app_compat_spinner_tipo);
            final AppCompatSpinner _spinner_faturamento = _dialogPe.getCustomView().findViewById(R.id.layout_include_forma_pagamento_faturamento_app_compat_spinner_faturamento);
            // Spinner adapters take List<Object> so one adapter class serves conditions, types and
            // billings; getItemIndexById tells the element types apart.
            List<Object> objects = new ArrayList<>();
            objects.addAll(getCondicaoPagamento());
            BaseAdapterViewAdapterTipoPagamento adapterFP = new BaseAdapterViewAdapterTipoPagamento(getModuloPedido(), getPresenter(), objects);
            _spinner_forma_pagamento.setAdapter(adapterFP);
            // Starts on the saved form id, or position 0 when none matches.
            _spinner_forma_pagamento.setSelection(getItemIndexById(objects, pedidoPagamento.getIdFormaPagamento()));
            // Android's Spinner reports its initial selection to this listener once laid out, so
            // the type and billing spinners are filled even if the user never touches the first
            // one.
            _spinner_forma_pagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    CondicaoPagamento condicaoPagamento = (CondicaoPagamento) adapterView.getItemAtPosition(i);
                    // Each level writes the condition id, and the type and billing listeners
                    // overwrite it, so the stored id comes from the deepest level picked. E.g.
                    // form gives 10, type gives 11, billing gives 12: the record ends with 12.
                    pedidoPagamento.setIdCondicaoPagamento(condicaoPagamento.getIdCondicaoPagamento());
                    pedidoPagamento.setIdFormaPagamento(condicaoPagamento.getIdFormaPagamento());
                    pedidoPagamento.setFormaPagamento(condicaoPagamento.getFormaPagamento());

                    List<Object> objects = new ArrayList<>();
                    objects.addAll(condicaoPagamento.getTipoPagamentoList());
                    // A form with types gets a new type adapter and listener each time it is
                    // chosen, replacing the previous ones.
                    if (!objects.isEmpty()) {
                        BaseAdapterViewAdapterTipoPagamento adapterTP = new BaseAdapterViewAdapterTipoPagamento(getModuloPedido(), getPresenter(), objects);
                        _spinner_tipo.setAdapter(adapterTP);
                        // Keeps the saved type when the new list contains it, else falls to the
                        // first entry.
                        _spinner_tipo.setSelection(getItemIndexById(objects, pedidoPagamento.getIdTipoPagamento()));
                        _spinner_tipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                TipoPagamento tipoPagamento = (TipoPagamento) adapterView.getItemAtPosition(i);
                                pedidoPagamento.setIdTipoPagamento(tipoPagamento.getIdTipoPagamento());
                                pedidoPagamento.setTipoPagamento(tipoPagamento.getTipoPagamento());
                                pedidoPagamento.setIdCondicaoPagamento(tipoPagamento.getIdCondicaoPagamento());
                                List<Object> objects = new ArrayList<>();
                                objects.addAll(tipoPagamento.getFaturamentoList());
                                // Same pattern one level down: the chosen type's billings, or an
                                // emptied spinner and cleared billing when there are none.
                                if (!objects.isEmpty()) {
                                    BaseAdapterViewAdapterTipoPagamento adapterF = new BaseAdapterViewAdapterTipoPagamento(getModuloPedido(), getPresenter(), objects);
                                    _spinner_faturamento.setAdapter(adapterF);
                                    _spinner_faturamento.setSelection(getItemIndexById(objects, pedidoPagamento.getIdFaturamento()));
                                    _spinner_faturamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            Faturamento faturamento = (Faturamento) adapterView.getItemAtPosition(i);
                                            pedidoPagamento.setIdFaturamento(faturamento.getIdFaturamento());
                                            pedidoPagamento.setFaturamento(faturamento.getFaturamento());
                                            pedidoPagamento.setIdCondicaoPagamento(faturamento.getIdCondicaoPagamento());
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                } else {
                                    // Only an adapter set earlier can be emptied; on a first pick
                                    // without billings the spinner has none yet.
                                    if (_spinner_faturamento.getAdapter() != null) {
                                        final BaseAdapterViewAdapterTipoPagamento adapter = (BaseAdapterViewAdapterTipoPagamento) _spinner_faturamento.getAdapter();
                                        adapter.setObjects(objects);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Clearing keeps a billing from a previously chosen type out
                                    // of the record, which Ok would otherwise copy to the order.
                                    pedidoPagamento.setIdFaturamento(null);
                                    pedidoPagamento.setFaturamento(null);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    } else {
                        // No types for this form: both dependent spinners are emptied with the
                        // same empty list, and the type and billing fields are cleared so earlier
                        // picks are not saved.
                        if (_spinner_tipo.getAdapter() != null) {
                            final BaseAdapterViewAdapterTipoPagamento adapter = (BaseAdapterViewAdapterTipoPagamento) _spinner_tipo.getAdapter();
                            adapter.setObjects(objects);
                            adapter.notifyDataSetChanged();
                        }
                        if (_spinner_faturamento.getAdapter() != null) {
                            final BaseAdapterViewAdapterTipoPagamento adapter = (BaseAdapterViewAdapterTipoPagamento) _spinner_faturamento.getAdapter();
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
     * Linear search returning the first position whose id matches; conditions match on their form
     * id, types on type id, billings on billing id, and any other element is skipped. No match, an
     * empty list or a null id gives 0. E.g. forms with ids 3 and 7: id 7 gives 1, id 9 gives 0.
     */
    @Override
    public int getItemIndexById(List<Object> objects, Integer id) {
        for (int i = 0; i < objects.size(); i++) {
            Object o = objects.get(i);
            if (o instanceof CondicaoPagamento) {
                CondicaoPagamento condicaoPagamento = (CondicaoPagamento) o;
                // Conditions are matched by form id, which is the value pagamento() passes for the
                // first spinner.
                if (condicaoPagamento.getIdFormaPagamento().equals(id)) {
                    return i;
                }
            } else if (o instanceof TipoPagamento) {
                TipoPagamento tipoPagamento = (TipoPagamento) o;
                if (tipoPagamento.getIdTipoPagamento().equals(id)) {
                    return i;
                }
            } else if (o instanceof Faturamento) {
                Faturamento faturamento = (Faturamento) o;
                if (faturamento.getIdFaturamento().equals(id)) {
                    return i;
                }
            }
        }
        // 0 doubles as the fallback, so a spinner falls to its first entry when the id is absent.
        return 0;
    }

    @Override
    public void setListCondicaoPagamento(List<CondicaoPagamento> condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }

    /**
     * Shows the order statement. Checks the payment flag before the rows, the reverse of total(),
     * so an order with neither gets the payment warning here and the rows warning in total().
     */
    @Override
    public void extrato() {
        if (getPedido().getIsPagamento()) {
            // Rows are reloaded before the check so those added or deleted through setHashMap
            // count.
            getPedido().resetPedidoItemRequisicaoList();
            if (!getPedido().getPedidoItemRequisicaoList().isEmpty()) {
                ExtratoPedidoFragment extratoPedidoFragment = ExtratoPedidoFragment.newInstance(getSubFuncionalidade(), getPedido(), getCliente(), getExtrato());
                extratoPedidoFragment.show(getActivitty().getSupportFragmentManager(), extratoPedidoFragment.getTag());
            } else {
                toast("Não há item(s) adicionado(s).", TastyToast.WARNING);
            }
        } else {
            toast("Escolha a forma de Pagamento", TastyToast.WARNING);
        }
    }

    /**
     * Always supplies false for the statement fragment's last argument.
     */
    private Boolean getExtrato() {
        return false;
    }

    /**
     * Looks up the rule of that type; a missing rule counts as inactive.
     */
    @Override
    public boolean getRegra(int type) {
        Regra regra = Regra.getRegra(type);
        if (regra != null) {
            return regra.getAtivo();
        }
        return false;
    }

    /**
     * Shows order totals in a tooltip. Rows are reloaded and checked first, then the payment flag;
     * on success the sums are recomputed and saved before being read, so the tooltip matches the
     * current rows.
     */
    @Override
    public void total() {
        getPedido().resetPedidoItemRequisicaoList();
        List<PedidoItemRequisicao> pedidoItens = getPedido().getPedidoItemRequisicaoList();
        if (!pedidoItens.isEmpty()) {
            if (getPedido().getIsPagamento()) {
                // Closing and nulling the old tooltip keeps repeated presses from stacking
                // tooltips over the total view.
                if (tooltipView != null) {
                    tooltipView.close();
                    tooltipView = null;
                }
                ViewTooltip viewTooltip = ViewTooltip.on(getActivity(), _totalView);
                viewTooltip.customView(getPresenterUtil().layoutInflater(R.layout.layout_pedido_valor));
                viewTooltip.autoHide(false, 5000);
                viewTooltip.color(Color.WHITE);
                viewTooltip.position(ViewTooltip.Position.BOTTOM);

                tooltipView = viewTooltip.show();
                LinearLayout _sair = tooltipView.findViewById(R.id.layout_pedido_valor_total_sair);
                AppCompatTextView _title = tooltipView.findViewById(R.id.layout_pedido_valor_total_txt);
                AppCompatTextView _forma_pagamento = tooltipView.findViewById(R.id.layout_pedido_valor_total_forma_pagamento);
                AppCompatTextView _soma_itens = tooltipView.findViewById(R.id.layout_pedido_valor_total_soma_itens);
                AppCompatTextView _soma_desconto = tooltipView.findViewById(R.id.layout_pedido_valor_total_valor_desconto);
                AppCompatTextView _peso_itens = tooltipView.findViewById(R.id.layout_pedido_valor_total_peso_itens);
                AppCompatTextView _total_itens = tooltipView.findViewById(R.id.layout_pedido_valor_total_valor_itens);

                // Label joins form, type and billing with " / ", skipping null type or billing;
                // e.g. form A, no type, billing C gives "A / C". A null form is appended as the
                // text "null".
                StringBuilder builder = new StringBuilder();
                builder.append(getPedido().getFormaPagamento());
                if (getPedido().getTipoPagamento() != null) {
                    builder.append(" / ");
                    builder.append(getPedido().getTipoPagamento());
                }
                if (getPedido().getFaturamento() != null) {
                    builder.append(" / ");
                    builder.append(getPedido().getFaturamento());
                }
                _forma_pagamento.setText(builder.toString());
                // Must run before the text views are filled: it writes the order totals read on
                // the next lines.
                calculoPorItemModulo2(pedidoItens);

                _title.setText("Total");
                _total_itens.setText(getPresenterUtil().currencyInstance(getPedido().getTotalValorComDesconto()));
                _soma_desconto.setText(getPresenterUtil().currencyInstance(getPedido().getTotalDesconto()));
                _soma_itens.setText(String.format("%s Item(s)", getPedido().getTotalItem()));
                // Weight uses three decimals in the device locale, e.g. 4.5 becomes "4.500 KG", or
                // "4,500 KG" where the comma is the decimal mark.
                _peso_itens.setText(String.format(Locale.getDefault(), "%.3f", getPedido().getTotalPeso()) + " KG");

                _sair.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes whatever tooltip the field holds at click time, which is this one
                        // unless total() has since replaced it.
                        tooltipView.close();
                    }
                });
            } else {
                toast("Escolha a forma de Pagamento", TastyToast.WARNING);
            }
        } else {
            toast("Não há item(s) adicionado(s).", TastyToast.WARNING);
        }
    }

    /**
     * Recomputes row and order totals with no discount applied: both order value totals are the
     * sum of row totals, the discount total stays 0.0, and each row and the order are persisted.
     * E.g. rows (qty 2, weight 1.5, total 20.0) and (qty 3, weight 0.5, total 9.0) give 5 items,
     * 4.5 kg and 29.0 for both values.
     */
    @Override
    public void calculoPorItemModulo2(List<PedidoItemRequisicao> pedidoItens) {
        Integer totalItem = 0;
        double totalPeso = 0.0;
        double totalDesconto = 0.0;
        double totalValorComDesconto = 0.0;
        double totalValorSemDesconto = 0.0;

        for (PedidoItemRequisicao pedidoItemRequisicao : pedidoItens) {
            ObjetoProduto objetoProduto = pedidoItemRequisicao.getProdutoId();
            // The nested += adds the quantity once, so this is a plain running sum of quantities.
            totalItem = totalItem += pedidoItemRequisicao.getQuantidade();
            totalPeso += objetoProduto.getPeso() * pedidoItemRequisicao.getQuantidade();
            // Both sums take the row total, so the with-discount and without-discount totals end
            // equal here.
            totalValorComDesconto += pedidoItemRequisicao.getTotal();
            totalValorSemDesconto += pedidoItemRequisicao.getTotal();
            // Per-row price fields are reset from the row's price: item value and discounted value
            // equal the price, the discounted total is cleared and the discount flag is off.
            pedidoItemRequisicao.setValorItem(pedidoItemRequisicao.getPreco());
            pedidoItemRequisicao.setValorItemComDesconto(pedidoItemRequisicao.getPreco());
            pedidoItemRequisicao.setTotalComDesconto(null);
            pedidoItemRequisicao.setIsDesconto(false);
            // Receives the item's own weight, its product weight times its quantity.
            pedidoItemRequisicao.setTotalPeso(objetoProduto.getPeso() * pedidoItemRequisicao.getQuantidade());
            pedidoItemRequisicao.setValorItemComDesconto(pedidoItemRequisicao.getValorItem());
            pedidoItemRequisicao.setValorDesconto(pedidoItemRequisicao.getValorItem());
            // Each row is saved as it is processed; the order totals below are written only after
            // every row has gone through.
            pedidoItemRequisicao.update();
        }
        getPedido().setTotalDesconto(totalDesconto);
        getPedido().setTotalPeso(totalPeso);
        // The integer quantity sum is stored as a double, e.g. 5 becomes 5.0.
        getPedido().setTotalItem((double) totalItem);
        getPedido().setTotalValorSemDesconto(totalValorSemDesconto);
        getPedido().setTotalValorComDesconto(totalValorComDesconto);
        // The order's value is the discounted total, which here equals the plain sum.
        getPedido().setValor(totalValorComDesconto);
        getPedido().update();
        getPedido().refresh();
    }

    /**
     * Shows the client's image, name and code in a tooltip under the given view, set to auto-hide
     * with 3000; it uses a local tooltip, so the total tooltip field is left alone.
     */
    @Override
    public void cliente(View view) {
        ViewTooltip viewTooltip = ViewTooltip.on(getActivity(), view);
        viewTooltip.customView(getPresenterUtil().layoutInflater(R.layout.layout_include_topo_cliente));
        viewTooltip.autoHide(true, 3000);
        viewTooltip.color(Color.WHITE);
        viewTooltip.position(ViewTooltip.Position.BOTTOM);
        ViewTooltip.TooltipView tooltipView = viewTooltip.show();
        AppCompatImageView _imagem = tooltipView.findViewById(R.id.layout_include_topo_cliente_image);
        AppCompatTextView _nome = tooltipView.findViewById(R.id.layout_include_topo_cliente_nome);
        AppCompatTextView _cod = tooltipView.findViewById(R.id.layout_include_topo_cliente_cod);
        // Picasso loads the image asynchronously into the view.
        Picasso.get().load(getCliente().getImagem()).into(_imagem);
        _nome.setText(getCliente().getNome());
        _cod.setText(getCliente().getCodigo());
    }

    /**
     * Shows the given rows in the cart list. The first call builds the adapter and configures the
     * recycler; later calls only swap the rows and redraw. Either way the search view is given a
     * fresh listener that filters the current adapter.
     */
    @Override
    public void adapter(List<PedidoItemRequisicao> pedidoItemRequisicaos) {
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterPedidoItem(getModuloPedido(), getPresenter(), pedidoItemRequisicaos));
            final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            getRecyclerView().setLayoutManager(mLayoutManager);
            getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            // Decoration, animator and swipe helper are added only on the first call; adding them
            // on each refresh would stack extra dividers and touch helpers.
            getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            getRecyclerView().setAdapter(getAdapter());
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, getActivitty());
            //attach the item touch helper to recycler view
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(getRecyclerView());
        } else {
            getAdapter().setItemList(pedidoItemRequisicaos);
            getAdapter().notifyDataSetChanged();
        }

        // Replaces any previous listener, so repeated calls keep one filter hooked to the adapter.
        // Returning false leaves default handling to the SearchView.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // getAdapter() is read on each keystroke, so the filter follows the adapter even
                // after setItemList.
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Registers the cart screen's legend items with the spotlight presenter through the util
     * presenter; setSpotlightPresenter must have run.
     */
    @Override
    public void legend() {
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(), EnumItemLegenda.NAVEGAR,
                EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.ITEM_INTERNO,
                EnumItemLegenda.EXTRATO_PEDIDO, EnumItemLegenda.TOTAL_PEDIDO, EnumItemLegenda.PDV_PEDIDO, EnumItemLegenda.PAGAMENTO_PEDIDO,
                EnumItemLegenda.OBSERVACAO_PEDIDO, EnumItemLegenda.ICON_PEDIDO_MAIS_ITENS, EnumItemLegenda.PEDIDO_MENU);
    }

    /**
     * Text input prefilled with the order's current note; the callback fires on Ok and saves the
     * entered text over the note.
     */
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

    /**
     * Returns this so anonymous listeners, where this is the listener, can hand the presenter to
     * adapters.
     */
    @Override
    public PedidoCarrinhoM2Presenter getPresenter() {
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
    public void setRecyclerViewAdapterPedidoFilterInsert(RecyclerViewAdapterPedidoFilterInsert adapterPedidoFilterInsert) {
        this.adapterPedidoFilterInsert = adapterPedidoFilterInsert;

    }

    @Override
    public void setRecylcerViewAdapterFiltro(RecylcerViewAdapterFiltro adapterFiltro) {
        this.adapterFiltro = adapterFiltro;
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

    /**
     * Opens the product picker: a searchable product list, a horizontal strip of chosen filters, a
     * barcode button and a filter button. Each pick in the list goes straight to setHashMap, so
     * rows are saved while the dialog is open; Ok then clears the filters and rebuilds the cart
     * view from the stored rows.
     */
    @Override
    public void dialogItem() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(R.layout.dialog_produto_pedido_custom, false);
        builder.title("Item(s)");
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Filters are cleared on Ok so the next opening starts unfiltered.
                getSubCategoriaMap().clear();
                getPedido().resetPedidoItemRequisicaoList();
                // With rows, the list and search are shown and fed through adapter(); without,
                // only the empty text shows. total() follows either way and warns when there are
                // no rows or no payment.
                if (!getPedido().getPedidoItemRequisicaoList().isEmpty()) {
                    getActivitty().getLinearVisible();
                    getActivitty().getSearchView().setVisibility(View.VISIBLE);
                    getActivitty().getRecyclerView().setVisibility(View.VISIBLE);
                    getActivitty().getCircleProgressView().setVisibility(View.GONE);
                    getActivitty().getTextViewEmpty().setVisibility(View.GONE);
                    adapter(getPedido().getPedidoItemRequisicaoList());
                } else {
                    getActivitty().getLinearVisible();
                    getActivitty().getSearchView().setVisibility(View.GONE);
                    getActivitty().getRecyclerView().setVisibility(View.GONE);
                    getActivitty().getCircleProgressView().setVisibility(View.GONE);
                    getActivitty().getTextViewEmpty().setVisibility(View.VISIBLE);
                }
                total();
            }
        });
        final MaterialDialog _dialogProduto = builder.build();
        if (_dialogProduto.getCustomView() != null) {
            final RecyclerView _recycler_view = _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_recycler_view);
            final RecyclerView _recycler_filter = _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_recycler_view_filter);
            final SearchView _searchView = _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_search_view);
            final AppCompatImageView _app_image_two = _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_app_compat_image_view_two);
            final AppCompatImageView _app_image_three = _dialogProduto.getCustomView().findViewById(R.id.dialog_produto_custom_app_compat_image_view_three);
            _app_image_two.setVisibility(View.VISIBLE);
            _app_image_three.setVisibility(View.VISIBLE);

            _app_image_two.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_qr_bar_code_24dp));
            _app_image_three.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_filter_list_black_24dp));

            _app_image_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter map is cleared before scanning; the scan result returns to the
                    // activity through the request code set in barcode().
                    getSubCategoriaMap().clear();
                    barcode();
                }
            });

            // Opens a second dialog with category chips; Ok there narrows the product list, while
            // Sair only closes it, since chip picks already went into the map as they were made.
            _app_image_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                    builder.customView(R.layout.dialog_recycler_view, false);
                    builder.title("Filtro");
                    // Auto-dismiss off: Ok closes only after a filter is applied, and keeps the
                    // dialog open with a toast when the map is empty.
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
                            if (!getSubCategoriaMap().isEmpty()) {
                                List<ObjetoProduto> aux = new ArrayList<>();
                                List<CategoriaSubCategoria> categoriaSubCategorias = new ArrayList<>();
                                // Each selected entry contributes its child sub-categories;
                                // products then match on sub-category id. E.g. children 4 and 5
                                // with products in sub-categories 4, 5 and 9 keep the first two. A
                                // product is added once per matching child, so a child id under
                                // two selected entries lists its products twice.
                                for (Map.Entry<Integer, CategoriaSubCategoria> entry : getSubCategoriaMap().entrySet()) {
                                    CategoriaSubCategoria entryValue = entry.getValue();
                                    categoriaSubCategorias.addAll(entryValue.getCategoriaSubCategoria());
                                }

                                for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                                    for (ObjetoProduto objetoProduto : objetoProdutos) {
                                        if (categoriaSubCategoria.getIdSubCategoria().equals(objetoProduto.getIdSubCategoria())) {
                                            aux.add(objetoProduto);
                                        }
                                    }
                                }
                                // Only the picker's list is replaced; objetoProdutos stays whole
                                // so it can be restored.
                                getAdapterPedidoItemProduto().setItemList(aux);
                                dialog.dismiss();
                            } else {
                                toast("Não há filtro", TastyToast.INFO);
                            }
                        }
                    });

                    final MaterialDialog _dialogProduto = builder.build();
                    if (_dialogProduto.getCustomView() != null) {
                        final RecyclerView recyclerView = _dialogProduto.getCustomView().findViewById(R.id.dialog_recycler_view);
                        // A new chip adapter for each opening, given the shared filter map and the
                        // category list from setListCategoriaSubCategoria.
                        setRecylcerViewAdapterFiltro(new RecylcerViewAdapterFiltro(getModuloPedido(), getPresenter(), categoriaSubCategorias, getSubCategoriaMap()));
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
                                // 5 pixels on every side of each chip.
                                outRect.set(5, 5, 5, 5);
                            }
                        });

                        getRecylcerViewAdapterFiltro().setOnItemSelection(new RecylcerViewAdapterFiltro.OnItemSelection() {
                            @Override
                            public void onSelection(CategoriaSubCategoria categoriaSubCategoria) {
                                // Each pick updates the map by sub-category id and mirrors the map
                                // in the strip above the product list.
                                getSubCategoriaMap().put(categoriaSubCategoria.getIdSubCategoria(), categoriaSubCategoria);
                                getAdapterPedidoFilterInsert().setItemList(getSubCategoriaMap());
                            }

                            @Override
                            public void onRemove(CategoriaSubCategoria categoriaSubCategoria) {
                                getSubCategoriaMap().remove(categoriaSubCategoria.getIdSubCategoria());
                                getAdapterPedidoFilterInsert().setItemList(getSubCategoriaMap());
                                // Removing the last filter brings back the full catalogue at once,
                                // without pressing Ok.
                                if (getSubCategoriaMap().isEmpty()) {
                                    getAdapterPedidoItemProduto().setItemList(objetoProdutos);
                                }
                            }
                        });
                    }
                    builder.show();
                }
            });

            // Strip of chosen filters, built on the same map the chip dialog edits.
            setRecyclerViewAdapterPedidoFilterInsert(new RecyclerViewAdapterPedidoFilterInsert(getModuloPedido(), getPresenter(), getSubCategoriaMap()));
            _recycler_filter.setHasFixedSize(true);
            _recycler_filter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            _recycler_filter.setAdapter(getAdapterPedidoFilterInsert());

            // Picker list over the full catalogue; needs setListObjetoProduto first.
            setRecyclerViewAdapterPedidoItemProduto(new RecyclerViewAdapterPedidoItemProduto(getModuloPedido(), getPresenter(), objetoProdutos));
            _recycler_view.setHasFixedSize(true);
            _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            _recycler_view.setAdapter(getAdapterPedidoItemProduto());
            // Hands over the id stored by notifyItemChanged, which may be null.
            getAdapterPedidoItemProduto().setPositionIdProduto(getPositionIdProduto());
            _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    getAdapterPedidoItemProduto().getFilter().filter(newText);
                    return false;
                }
            });

            // Every selection the adapter reports is saved at once through setHashMap.
            getAdapterPedidoItemProduto().setOnItemSelection(new RecyclerViewAdapterPedidoItemProduto.OnItemSelection() {
                @Override
                public void onSelection(ItemPedidoObjetoProduto itemPedidoObjetoProduto, ObjetoProduto objetoProduto, ObjetoProdutoPreco objetoProdutoPreco) {
                    setHashMap(itemPedidoObjetoProduto, objetoProduto, objetoProdutoPreco);
                }
            });
        }
        _dialogProduto.show();
    }

    @Override
    public void barcode() {
        Intent intent = new Intent(getContext(), QRActivity.class);
        intent.putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
        // Starts the scanner for bar codes; request code 100 is what the activity's result
        // handling must match.
        getActivity().startActivityForResult(intent, 100);
    }

    /**
     * Keeps the saved order row in step with a picker item: no linked row creates and inserts one,
     * an empty item deletes both the row and the item, and otherwise price, quantity and total are
     * updated.
     */
    @Override
    public void setHashMap(ItemPedidoObjetoProduto item, ObjetoProduto objetoProduto, ObjetoProdutoPreco objetoProdutoPreco) {
        PedidoItemRequisicao pedidoItemRequisicao = item.getPedidoItemRequisicao();
        if (pedidoItemRequisicao == null) {
            // New rows copy product name, description, brand, sub-category, image and weight from
            // the product, prices from the price record, and tie to the order by GUID and local
            // id; code and order id are left null.
            pedidoItemRequisicao = new PedidoItemRequisicao();
            pedidoItemRequisicao.setAtivo(true);
            pedidoItemRequisicao.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
            pedidoItemRequisicao.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
            pedidoItemRequisicao.setIdCodigo(null);
            pedidoItemRequisicao.setIdPedido(null);
            pedidoItemRequisicao.setIdProduto(item.getObjetoProduto().getIdProduto());
            pedidoItemRequisicao.setQuantidade(item.getQuantidade());
            pedidoItemRequisicao.setPreco(item.getPreco());
            pedidoItemRequisicao.setTotal(item.getValor());
            pedidoItemRequisicao.setIdTipoAreaFuncionalidade(getSubFuncionalidade().getIdTipoSubFuncionalidade());
            pedidoItemRequisicao.setIdCliente(getCliente().getIdCodigo());
            pedidoItemRequisicao.setGUID(getPedido().getGUID());
            pedidoItemRequisicao.setNome(objetoProduto.getProduto());
            pedidoItemRequisicao.setProduto(objetoProduto.getProduto());
            pedidoItemRequisicao.setDescricao(objetoProduto.getDescricao());
            pedidoItemRequisicao.setMarca(objetoProduto.getMarca());
            pedidoItemRequisicao.setSubCategoria(objetoProduto.getSubCategoria());
            pedidoItemRequisicao.setImagem(objetoProduto.getImagem());
            pedidoItemRequisicao.setPesoProduto(objetoProduto.getPeso());
            pedidoItemRequisicao.setValorItem(objetoProdutoPreco.getValorIdeal());
            pedidoItemRequisicao.setValorBase(objetoProdutoPreco.getValorBase());
            pedidoItemRequisicao.setPedidoId(getPedido().getId());
            pedidoItemRequisicao.insert();
        } else {
            // Both the stored row and the picker item are deleted.
            if (item.getEmpty()) {
                pedidoItemRequisicao.delete();
                item.delete();
            } else {
                // Only price, quantity and total change; product data copied at insert stays as it
                // was.
                pedidoItemRequisicao.setPreco(item.getPreco());
                pedidoItemRequisicao.setQuantidade(item.getQuantidade());
                pedidoItemRequisicao.setTotal(item.getValor());
                pedidoItemRequisicao.update();
            }
        }
    }
}
