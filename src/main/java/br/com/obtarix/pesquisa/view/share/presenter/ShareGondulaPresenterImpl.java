/*
 * Drives the shelf-share screen: it keeps the survey context objects, feeds the list of counted
 * items, and walks the user through three chained dialogs whose last step stores one count.
 * Context objects are either pushed in by objs or read lazily from the Activity's intent extras on
 * the first get and cached after that. dialogFlow needs itemList to have supplied the
 * sub-categories first. The final save also needs presenters, setQuestionario and objs to have
 * run, because the input callback uses the UtilPresenter, the question and the activity. After a
 * successful save, control goes back to the activity's task method.
 */
package br.com.obtarix.pesquisa.view.share.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.view.share.model.RecyclerViewAdapterShareGondula;
import br.com.obtarix.pesquisa.view.share.view.ShareGondulaActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Shelf share at a client: the user picks a sub-category, one of its products and types how many
 * fronts it has on the shelf. Each count is stored as an AvaliacaoClienteQuestionarioItem of the
 * form's question (saveAvQuestItemShare) and the list is read again (the screen's task 18, 27, 26).
 */
public class ShareGondulaPresenterImpl implements ShareGondulaPresenter {

    /**
     * context is used for toasts and the layout manager. activity is used for the dialogs and for
     * reading intent extras.
     */
    private final Context context;
    private final Activity activity;
    /**
     * Only objs sets this. The save callback in dialogFrente calls task on it, so objs must run
     * before a count is saved.
     */
    private ShareGondulaActivity shareGondulaActivity;
    /**
     * These context fields stay null until objs sets them or the matching getter reads the intent
     * extra.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private Formulario formulario;
    private Cliente cliente;
    private AvaliacaoCliente avaliacaoCliente;
    /**
     * Unlike the other context objects, this is never read from the intent. Only setQuestionario
     * fills it, and the save passes it on as it is.
     */
    private Questionario questionario;
    private UtilPresenter presenterUtil;
    /**
     * Created on the first call to adapter and reused on every later call.
     */
    private RecyclerViewAdapterShareGondula adapterShareGondula;
    /**
     * Never null: it starts empty and itemList swaps null for an empty list, so dialogFlow can
     * test isEmpty without a null check.
     */
    private List<CategoriaSubCategoria> categoriaSubCategorias = new ArrayList<>();

    public ShareGondulaPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ShareGondulaActivity getShareActivity() {
        return shareGondulaActivity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The extra is read only while the field is null. If the intent lacks it, the field stays
        // null and the extra is read again on the next call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if (avaliacao == null) {
            avaliacao = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Categoria getCategoria(CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca) {
        // Builds the Categoria from the pair. The marca id and name come from subCategoriaMarca
        // when one is given and are null otherwise; dialogFlow always passes null here. The
        // constructor's other slots are left null.
        Categoria categoria = new Categoria(categoriaSubCategoria.getIdCategoria(), null,
                subCategoriaMarca != null ? subCategoriaMarca.getIdMarca() : null,
                categoriaSubCategoria.getIdSubCategoria(), null, null);
        categoria.setCategoria(categoriaSubCategoria.getCategoria());
        categoria.setSubCategoria(categoriaSubCategoria.getSubCategoria());
        categoria.setMarca(subCategoriaMarca != null ? subCategoriaMarca.getMarca() : null);
        return categoria;
    }

    @Override
    public Regra getRegra() {
        // Yields null when the area has no rule of this type; isGroup turns that into false.
        return getAreaFuncionalidade().getRegraArea(EnumTipoRegra.SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL);
    }

    @Override
    public List<CategoriaSubCategoria> getCategoriaSubCategorias() {
        return categoriaSubCategorias;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ShareGondulaPresenter getSharePresenter() {
        return this;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public RecyclerViewAdapterShareGondula getAdapterShareGondula() {
        return adapterShareGondula;
    }

    @Override
    public void adapter(ShareGondulaActivity activity, List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) {
        // The first call builds the adapter and configures the RecyclerView once. Later calls only
        // swap the item list and notify, so the view is not set up again.
        if (adapterShareGondula == null) {
            adapterShareGondula = new RecyclerViewAdapterShareGondula(this, avaliacaoItemProdutos);
            activity.getRecyclerView().setHasFixedSize(true);
            activity.getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
            activity.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            activity.getRecyclerView().setAdapter(adapterShareGondula);
        } else {
            adapterShareGondula.setItemList(avaliacaoItemProdutos);
            adapterShareGondula.notifyDataSetChanged();
        }
    }

    /**
     * With the SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL rule a sub-category takes one count per
     * product: a product already counted is refused (isReturn true with the message).
     */
    @Override
    public TreatmentObtarix status(ObjetoProduto objetoProdutoProprio, Categoria categoria) {
        // Default result: isReturn false with an empty message, which lets the count go ahead.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix(false, "");
        if (isGroup()) {
            // Loads every stored item for this form type, area type and client, not only the items
            // of the chosen sub-category. The match is on product id alone: if product 12 already
            // has a stored item, choosing product 12 again returns the warning.
            List<AvaliacaoClienteQuestionarioItem> itens = AvaliacaoClienteQuestionarioItem.getAvaliacaoClienteQuestionarioItem(
                    getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo());
            for (AvaliacaoClienteQuestionarioItem item : itens) {
                if (objetoProdutoProprio.getIdProduto().equals(item.getIdProduto())) {
                    return new TreatmentObtarix(true, objetoProdutoProprio.getProduto() + " já contado.");
                }
            }
        }
        return treatmentObtarix;
    }

    @Override
    public void itemList(List<CategoriaSubCategoria> categorias) {
        // The given list is kept as the same reference; null becomes a new empty list.
        this.categoriaSubCategorias = categorias != null ? categorias : new ArrayList<CategoriaSubCategoria>();
    }

    @Override
    public boolean isGroup() {
        // Group mode means the area carries the SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL rule, which
        // turns on the duplicate check in status.
        return getRegra() != null;
    }

    @Override
    public void objs(ShareGondulaActivity activity, AreaFuncionalidade areaFuncionalidade, Avaliacao avaliacao, Formulario formulario, Cliente cliente, AvaliacaoCliente avaliacaoCliente) {
        // Assigning here overrides the lazy reads, so these values win over the intent extras.
        this.shareGondulaActivity = activity;
        this.areaFuncionalidade = areaFuncionalidade;
        this.avaliacao = avaliacao;
        this.formulario = formulario;
        this.cliente = cliente;
        this.avaliacaoCliente = avaliacaoCliente;
    }

    @Override
    public void toast(String mss, int type) {
        TastyToast.makeText(context, mss, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public void presenters(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    /** Sub-category → product → fronts. */
    @Override
    public void dialogFlow() {
        // With no sub-categories, only an info toast is shown and no dialog opens.
        if (categoriaSubCategorias.isEmpty()) {
            toast("Não há categoria(s).", TastyToast.INFO);
            return;
        }
        List<String> nomes = new ArrayList<>();
        // Each label reads "Categoria / SubCategoria". nomes is built in the same order as
        // categoriaSubCategorias, so the selected position indexes the list directly.
        for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
            nomes.add(categoriaSubCategoria.getCategoria() + " / " + categoriaSubCategoria.getSubCategoria());
        }
        new MaterialDialog.Builder(activity)
                .title("Categoria")
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        dialogProduto(getCategoria(categoriaSubCategorias.get(position), null));
                    }
                })
                .show();
    }

    /**
     * Keeps the products of the chosen sub-category; if the Categoria has no sub-category id,
     * every product is kept. produtos and nomes grow in step, so a dialog position maps to the
     * right product.
     */
    private void dialogProduto(final Categoria categoria) {
        final List<ObjetoProduto> produtos = new ArrayList<>();
        List<String> nomes = new ArrayList<>();
        for (ObjetoProduto objetoProduto : ObjetoProduto.getObjetoProdutos()) {
            if (categoria.getIdSubCategoria() == null || categoria.getIdSubCategoria().equals(objetoProduto.getIdSubCategoria())) {
                produtos.add(objetoProduto);
                nomes.add(objetoProduto.getProduto());
            }
        }
        // An empty filter result shows a toast and stops before any dialog opens.
        if (produtos.isEmpty()) {
            toast("Não há produto(s) na categoria.", TastyToast.INFO);
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(categoria.getSubCategoria())
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        dialogFrente(produtos.get(position), categoria);
                    }
                })
                .show();
    }

    private void dialogFrente(final ObjetoProduto objetoProduto, final Categoria categoria) {
        // The duplicate check runs before the input dialog opens, so a product already counted
        // never reaches the save.
        TreatmentObtarix status = status(objetoProduto, categoria);
        if (status.getIsReturn()) {
            toast(status.getMensagem(), TastyToast.WARNING);
            return;
        }
        // The input takes digits only, with 1 to 6 characters, so the count ranges from 0 to
        // 999999.
        new MaterialDialog.Builder(activity)
                .title(objetoProduto.getProduto())
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 6)
                .input("Frente", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The typed digits are parsed as a double, so "12" is saved as 12.0. The
                        // last argument is passed as an empty string.
                        TreatmentObtarix treatmentObtarix = AvaliacaoClienteQuestionario.saveAvQuestItemShare(getPresenterUtil(),
                                objetoProduto, getAvaliacao(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                getQuestionario(), getCliente(), categoria, Double.parseDouble(input.toString()), "");
                        // On failure the error message is shown and the list is not reloaded.
                        if (treatmentObtarix.getIsReturn()) {
                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                        } else {
                            // reads the question, the categories and the counted items again
                            shareGondulaActivity.task();
                        }
                    }
                })
                .show();
    }

    @Override
    public void legend() {
        // A static help dialog; it reads no state.
        new MaterialDialog.Builder(activity)
                .title("Share de gôndola")
                .content("Toque em + para contar as frentes de um produto na gôndola.")
                .positiveText("Ok")
                .show();
    }
}
