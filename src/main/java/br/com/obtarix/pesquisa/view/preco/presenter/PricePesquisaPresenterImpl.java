/*
 * Drives the price survey screen: it holds the evaluation context objects, builds the price list
 * and its RecyclerView, and runs the product-pick and price-entry dialogs that save a
 * questionnaire item and trigger reloads. Context objects arrive through objs, or are read lazily
 * from the activity's intent extras while still null. Product and image lists come back through
 * itemsList and itemsImagens, and each of those calls notifyItemsChanged to refresh whichever open
 * dialog or adapter shows them. presentes and setQuestionario must run before a price is saved.
 * itemsList must run before dialogItems, because the list dialog reads objetoProdutos directly.
 */
package br.com.obtarix.pesquisa.view.preco.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Status;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.preco.model.RecyclerViewAdapterPrice;
import br.com.obtarix.pesquisa.view.preco.view.PricePesquisaActivty;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class PricePesquisaPresenterImpl implements PricePesquisaPresenter {

    private Avaliacao avaliacao;
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private Cliente cliente;
    private Context _context;
    private Activity _activity;
    private CameraPresenter presenterCam;
    private UtilPresenter presenterUtil;
    private Regra regraQtImage;
    private Regra regraGroup;
    private AvaliacaoCliente avaliacaoCliente;
    /**
     * The open product-list dialog and its builder are kept so notifyItemsChanged can replace the
     * items or close the dialog; both stay null until dialogItems runs.
     */
    private MaterialDialog.Builder builder;
    private MaterialDialog dialog;
    /**
     * The list dialog's selection index is used directly as an index into this list, which works
     * because values() lists the names in the same order.
     */
    private List<ObjetoProduto> objetoProdutos;
    private List<AvaliacaoImagem> avaliacaoImagems;
    private RecyclerViewAdapterGridViewPhoto gridViewPhoto;
    private RecyclerViewAdapterPrice recyclerViewAdapterPrice;

    @Override
    public RecyclerViewAdapterGridViewPhoto getGridViewPhoto() {
        return gridViewPhoto;
    }

    private PricePesquisaActivty pricePesquisaActivty;
    private PesquisaTask task;
    private Questionario questionario;


    /**
     * _activity is replaced later by the PricePesquisaActivty passed to objs, and the intent-based
     * getters read whichever activity is current.
     */
    public PricePesquisaPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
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
    public PricePesquisaActivty getPricePesquisaActivty() {
        return pricePesquisaActivty;
    }

    @Override
    public RecyclerViewAdapterPrice getRecyclerViewAdapterPrice() {
        return recyclerViewAdapterPrice;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void legend() {
        // Shows the four legend entries through UtilPresenter.
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.DELETE, EnumItemLegenda.ITEM_INTERNO, EnumItemLegenda.ITEM_CONCORRENTE);
    }

    @Override
    public void adapter(PricePesquisaActivty _activity, List<AvaliacaoClienteQuestionarioItem> itens) {
        // The first call builds the adapter and configures the RecyclerView once, with a vertical
        // linear layout, the default animator, a divider and a left-swipe ItemTouchHelper whose
        // callback is the activity. Later calls only swap the list and redraw, so decorations and
        // touch helpers are not stacked on repeated reloads.
        RecyclerView recyclerView = _activity.getRecyclerView();
        if (recyclerViewAdapterPrice == null) {
            recyclerViewAdapterPrice = new RecyclerViewAdapterPrice(this, itens);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(_activity);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(_activity, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(recyclerViewAdapterPrice);
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, _activity);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        } else {
            recyclerViewAdapterPrice.setItemList(itens);
            recyclerViewAdapterPrice.notifyDataSetChanged();
        }


    }

    @Override
    public RecyclerViewAdapterPrice getAdapterPrice() {
        return recyclerViewAdapterPrice;
    }

    @Override
    public double removeMask(String input) {
        // Turns money text into a value in currency units by stripping the mask characters and
        // dividing by 100.
        double calculation = 0;
        try {
            // The text counts as masked only if it has a dollar sign plus a dot or comma; then
            // every R, $, dot and comma is removed, so "R$1.234,56" becomes "123456" and then
            // 1234.56.
            boolean isMask = ((input.indexOf("R$") > -1 ||
                    input.indexOf("$") > -1) &&
                    (input.indexOf(".") > -1 ||
                            input.indexOf(",") > -1));
            calculation = Double.parseDouble((isMask ? input.replaceAll("[R$.,]", "") : input));
            // The division also applies to unmasked text, so "500" gives 5.0.
            calculation = calculation / 100;
        } catch (NumberFormatException error) {
            // unparseable input yields zero
        }
        // Text that fails to parse with NumberFormatException, such as letters, leaves the result
        // at 0.
        return calculation;
    }

    @Override
    public void dialogItems(EnumTipoProduto type) {
        // autoDismiss(false) keeps the product list open after a pick so several prices can be
        // entered in a row; notifyItemsChanged closes it once the product list is empty.
        builder = new MaterialDialog.Builder(getActivity())
                .title(title(type))
                .items(values())
                .autoDismiss(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialogSelection, View view, int which, CharSequence text) {
                        // which indexes objetoProdutos because values() built the shown names from
                        // that list in order.
                        final ObjetoProduto objetoProduto = objetoProdutos.get(which);
                        // This local builder shadows the field, so notifyItemsChanged never
                        // touches the price-entry dialog; the input must be 2 to 20 characters,
                        // and a count outside that range is flagged in red.
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(_context)
                                .title("Adicione o valor " + objetoProduto.getProduto()).inputType(InputType.TYPE_CLASS_NUMBER)
                                .inputRangeRes(2, 20, R.color.red_500)
                                .input(null, null, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialogInput, CharSequence input) {
                                        // Saves the price for the chosen product with the current
                                        // context objects, after removeMask has converted the
                                        // typed text.
                                        TreatmentObtarix treatmentObtarix = AvaliacaoClienteQuestionario.saveAvaliacaoQuestionarioItem(
                                                getPresenterUtil(), objetoProduto, getAvaliacao(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getQuestionario(), getCliente(), null, removeMask(input.toString()), "");
                                        // A true getIsReturn is treated as a failure and its
                                        // message is shown as an error toast; otherwise the form
                                        // is marked done and two reloads run.
                                        if (!treatmentObtarix.getIsReturn()) {
                                            realizado();
                                            // A fresh task is fetched from the activity for each
                                            // execute, one run with code 6 and one with code 19
                                            // plus the product type, so the two reloads never
                                            // share a task instance.
                                            task = pricePesquisaActivty.getTask(false);
                                            task.execute(6, getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo());
                                            task = pricePesquisaActivty.getTask(false);
                                            task.execute(19, getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo(), type.getType());
                                        } else {
                                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                        }
                                    }
                                });
                        MaterialDialog dialog = builder.build();
                        // MaskMoney is attached as a text watcher only when the built dialog
                        // actually has an input field.
                        if (dialog.getInputEditText() != null) {
                            dialog.getInputEditText().addTextChangedListener(new MaskMoney(dialog.getInputEditText()));
                        }
                        dialog.show();
                    }
                });
        dialog = builder.build();
        dialog.show();
    }

    /** A priced form counts as done at check-out: one REALIZADO status for its question (as PromoPresenterImpl). */
    private void realizado() {
        // getQuestionario() must be non-null here, so setQuestionario has to run first; the lookup
        // key is client, form, question and area, and a status is inserted only when that lookup
        // finds none.
        Status status = getQuestionario().getStatus(getCliente().getIdCodigo(), getFormulario().getIdCodigo(),
                getQuestionario().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        if (status == null) {
            status = getQuestionario().newStatus(pricePesquisaActivty.getUsuarioLogado(), getCliente(), getAreaFuncionalidade(), getFormulario());
            status.setStatus(EnumStatus.REALIZADO.getStatus());
            status.insert();
        }
    }

    /**
     * Any type other than the three handled here falls back to an empty title.
     */
    private String title(EnumTipoProduto tipoProduto) {
        switch (tipoProduto) {
            case PROPRIO:
                return "Produtos Internos";
            case CONCORRENTE:
                return "Produtos Concorrentes";
            case AGRUPADO:
                return "Produtos Agrupados";
            default:
                return "";
        }
    }


    /**
     * Requires objetoProdutos to be set, since iterating a null list throws.
     */
    private List<String> values() {
        List<String> strings = new ArrayList<>();
        for (ObjetoProduto objetoProduto : objetoProdutos) {
            strings.add(objetoProduto.getProduto());
        }
        return strings;
    }

    @Override
    public void dialogGridPhoto() {
        // A new grid adapter is built on every call and stored, so notifyItemsChanged can push
        // newer images into it while the dialog is open.
        gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(_context, avaliacaoImagems, presenterUtil);
        new MaterialDialog.Builder(getActivity()).title("Fotos")
                .negativeText("Sair")
                .neutralText("Foto")
                .adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // With the image-count rule active, the camera opens only while fewer photos exist
                // than the rule's maximum: with maximum 3, two stored photos allow another, while
                // three show the warning. With the rule inactive there is no limit.
                if (getRegraQtImage().getAtivo()) {
                    if (avaliacaoImagems.size() < getRegraQtImage().getMaximo()) {
                        presenterCam.permissionCamera();
                    } else {
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                    }
                } else {
                    presenterCam.permissionCamera();
                }
            }
        }).autoDismiss(false).show();
    }

    @Override
    public Regra getRegraQtImage() {
        // Loaded on first use and cached for later calls.
        if (regraQtImage == null)
            regraQtImage = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
        return regraQtImage;
    }

    @Override
    public Regra getRegraGroupProduct() {
        // Starts from the general grouped-product rule; whenever the cached rule is active it is
        // looked up again with this form's type, so the returned rule can change between calls and
        // may be null.
        if (regraGroup == null)
            regraGroup = Regra.getRegras(EnumTipoRegra.PRODUTO_AGRUPADO.getType());
        if (regraGroup != null) {
            if (regraGroup.getAtivo()) {
                regraGroup = Regra.getRegra(EnumTipoRegra.PRODUTO_AGRUPADO.getType(), getFormulario().getIdTipoFormulario());
            }
        }
        return regraGroup;
    }

    @Override
    public boolean isGroup() {
        return getRegraGroupProduct().getAtivo();
    }

    @Override
    public void presentes(CameraPresenter presenterCam, UtilPresenter presenterUtil) {
        this.presenterCam = presenterCam;
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void view() {

    }

    @Override
    public void objs(PricePesquisaActivty _activity, AreaFuncionalidade areaFuncionalidade,
                     Avaliacao avaliacao, Formulario formulario, Cliente cliente, AvaliacaoCliente avaliacaoCliente) {
        // Both activity fields are set to the same object, so getActivity, the dialogs and the
        // intent fallbacks all use this activity from here on.
        this.pricePesquisaActivty = _activity;
        this._activity = _activity;
        this.areaFuncionalidade = areaFuncionalidade;
        this.avaliacao = avaliacao;
        this.formulario = formulario;
        this.cliente = cliente;
        this.avaliacaoCliente = avaliacaoCliente;
    }

    @Override
    public Avaliacao getAvaliacao() {
        // The intent extra is read only while no value came through objs, and the first value read
        // is cached; the other context getters follow the same pattern.
        if (avaliacao == null)
            avaliacao = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        return avaliacao;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null)
            avaliacaoCliente = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        return avaliacaoCliente;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null)
            areaFuncionalidade = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        return areaFuncionalidade;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null)
            formulario = _activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        return formulario;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return presenterCam;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }


    @Override
    public Cliente getCliente() {
        if (cliente == null)
            cliente = _activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        return cliente;
    }

    @Override
    public Integer getTipoAvaliacaoImagem() {
        // Always null here.
        return null;
    }

    @Override
    public void itemsList(List<ObjetoProduto> objetoProdutos) {
        // Replaces the list and at once refreshes any open list dialog.
        this.objetoProdutos = objetoProdutos;
        notifyItemsChanged();
    }

    @Override
    public void itemsImagens(List<AvaliacaoImagem> avaliacaoImagems) {
        this.avaliacaoImagems = avaliacaoImagems;
        notifyItemsChanged();
    }

    @Override
    public void toast(String mensagem, int type) {
        TastyToast.makeText(_context, mensagem, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void notifyItemsChanged() {

        // An emptied product list closes the open list dialog, since nothing is left to pick.
        if (objetoProdutos != null) {
            if (objetoProdutos.isEmpty()) {
                if (dialog != null) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
            }
        }
        // Rebuilds the item names on the saved builder and tells the built dialog to redraw;
        // builder is set only by dialogItems, which already needed objetoProdutos.
        if (builder != null)
            builder.items(values());
        if (dialog != null)
            dialog.notifyItemsChanged();

        // The photo grid is refreshed only once dialogGridPhoto has created it.
        if (getGridViewPhoto() != null) {
            getGridViewPhoto().setItemList(avaliacaoImagems);
            getGridViewPhoto().notifyDataSetChanged();
        }


    }

    @Override
    public void setQuestionario(Questionario questionario) {
        // Must be set before a price is saved, because the save and realizado both read it and
        // getQuestionario has no intent fallback.
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }
}
