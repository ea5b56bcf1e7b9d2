/*
 * Builds and saves the unified product survey screen. view must supply the layouts before dynamic
 * or field run, because both write into them. dynamic rebuilds every field from the child forms
 * and the two tags and records each one in campos; each field's TagFQ ties the view to its form
 * and question. The user picks a product in dialogP and field shows it. save checks for a product
 * and the required fields, then writes the answered fields in campos order and stops at the first
 * failure. The context objects are read lazily from the intent extras and cached after the first
 * read.
 */
package br.com.obtarix.pesquisa.view.unificada.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.pesquisa.view.unificada.model.RecyclerViewAdapterItemProdutoUnificado;
import br.com.obtarix.pesquisa.view.unificada.model.TagFQ;
import br.com.obtarix.pesquisa.view.unificada.view.PesquisaUnicaActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

/**
 * Unified survey of one product: the child forms of the survey (task 80) are laid out as fields,
 * one per question, plus the "product registered" and "stock-out" questions (their TagFQ). Saving
 * stores every answered field of the chosen product with saveUnificado (the typed text as the
 * item's answer; the two tagged questions as the registered / stock-out flags).
 */
public class UnicaPresenterImpl implements UnicaPresenter {

    /**
     * context creates the field views and toasts. activity hosts the dialogs and supplies the
     * intent extras.
     */
    private final Context context;
    private final Activity activity;
    private PesquisaUnicaActivity pesquisaUnicaActivity;
    private UtilPresenter presenterUtil;
    /**
     * principal holds the form fields and layoutCadastro holds the tag toggles; dynamic empties
     * both before rebuilding.
     */
    private LinearLayout principal;
    private CardView cardCadastro;
    private CardView cardRuptura;
    private LinearLayout layoutCadastro;
    private AppCompatTextView produto;
    private CardView cardProduto;
    private LinearLayout layoutEmpty;
    /**
     * Stays null until a product is chosen in dialogP or passed to objetoProduto. Until then field
     * does nothing and save refuses.
     */
    private ObjetoProduto objetoProduto;
    /**
     * isTag compares these tags' question ids with a field's question to decide whether its answer
     * fills the stock-out or the registered flag.
     */
    private TagFQ tagCadastro;
    private TagFQ tagRuptura;
    private RecyclerViewAdapterItemProdutoUnificado adapter;
    private FilterMenu menu;
    private List<Formulario> formularios = new ArrayList<>();
    private Formulario formulario;
    private Questionario questionario;
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private Cliente cliente;
    private AvaliacaoCliente avaliacaoCliente;
    private AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem;
    /**
     * A Boolean wrapper, so null means the extra has not been read yet.
     */
    private Boolean booleanEdit;
    /**
     * Every field view built by dynamic, in layout order, each tagged with its TagFQ; required and
     * save walk it. The list is final, so it is cleared rather than replaced.
     */
    private final List<View> campos = new ArrayList<>();

    public UnicaPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void formularios(List<Formulario> formularios) {
        // A null argument becomes an empty list, so callers iterating the forms need no null
        // check.
        this.formularios = formularios != null ? formularios : new ArrayList<Formulario>();
    }

    /** Shows the chosen product and its fields. */
    @Override
    public void field() {
        // Without a product nothing changes, and the empty-state layout stays visible.
        if (objetoProduto == null) {
            return;
        }
        produto.setText(objetoProduto.getProduto());
        layoutEmpty.setVisibility(View.GONE);
        principal.setVisibility(View.VISIBLE);
        layoutCadastro.setVisibility(View.VISIBLE);
    }

    /** One field per question of the child form. */
    @Override
    public void addView(Formulario formulario) {
        // A bold title with the form's name goes above that form's fields.
        AppCompatTextView titulo = new AppCompatTextView(context);
        titulo.setText(formulario.getNome());
        titulo.setTypeface(null, Typeface.BOLD);
        principal.addView(titulo);
        for (Questionario questionario : formulario.getQuestionario()) {
            View campo;
            // Comparing through Integer.equals means a question with a null type falls to the last
            // branch instead of failing on unboxing. SIM_OU_NAO gets a toggle, PADRAO gets plain
            // text, and anything else gets numeric or text input.
            if (Integer.valueOf(EnumTipoQuestionario.SIM_OU_NAO.getValue()).equals(questionario.getIdTipo())) {
                campo = yorn(formulario, questionario);
            } else if (Integer.valueOf(EnumTipoQuestionario.PADRAO.getValue()).equals(questionario.getIdTipo())) {
                campo = padrao(formulario, questionario);
            } else {
                // NUMERICO, DECIMAL and MONETARIO all allow a decimal point. Any other type,
                // including an unknown one, gets plain text input.
                campo = inputType(formulario, questionario, numerico(questionario)
                        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
            }
            principal.addView(campo);
            campos.add(campo);
        }
    }

    private boolean numerico(Questionario questionario) {
        Integer tipo = questionario.getIdTipo();
        // A null type counts as not numeric.
        return tipo != null && (tipo == EnumTipoQuestionario.NUMERICO.getValue() || tipo == EnumTipoQuestionario.DECIMAL.getValue()
                || tipo == EnumTipoQuestionario.MONETARIO.getValue());
    }

    @Override
    public void dynamic(List<Formulario> formularios) {
        // Both containers and campos are cleared first, so calling dynamic again neither
        // duplicates fields nor leaves stale views behind for required and save.
        principal.removeAllViews();
        layoutCadastro.removeAllViews();
        campos.clear();
        for (Formulario formulario : formularios) {
            addView(formulario);
        }
        // The tag toggles also go into campos, so they are validated and saved like the form
        // fields. A tag that is null, empty or lacks a question is skipped.
        for (TagFQ tag : new TagFQ[]{tagCadastro, tagRuptura}) {
            if (tag != null && !tag.isEmpty() && tag.getQuestionario() != null) {
                View campo = yorn(tag.getFormulario(), tag.getQuestionario());
                layoutCadastro.addView(campo);
                campos.add(campo);
            }
        }
        // Each card shows only when its tag exists and is not empty.
        cardCadastro.setVisibility(tagCadastro != null && !tagCadastro.isEmpty() ? View.VISIBLE : View.GONE);
        cardRuptura.setVisibility(tagRuptura != null && !tagRuptura.isEmpty() ? View.VISIBLE : View.GONE);
        // Calling field again keeps the chosen product visible after a rebuild.
        field();
    }

    /** Reading a bar code is not offered on this screen: the product is chosen from the list. */
    @Override
    public void barcode() {
        toast("Escolha o produto na lista.", TastyToast.INFO);
    }

    @Override
    public void legend() {
        new MaterialDialog.Builder(activity)
                .title("Pesquisa unificada")
                .content("Escolha o produto, preencha os campos e salve.")
                .positiveText("Ok")
                .show();
    }

    /** The description of the question of a field. */
    @Override
    public void dialogQ(View view) {
        // Expects the view's tag to be the TagFQ set by inputType or yorn. A null description is
        // shown as empty content.
        TagFQ tag = (TagFQ) view.getTag();
        new MaterialDialog.Builder(activity)
                .title(tag.getQuestionario().getNome())
                .content(tag.getQuestionario().getDescricao() != null ? tag.getQuestionario().getDescricao() : "")
                .positiveText("Ok")
                .show();
    }

    /** Own products first, then the competitors'; the choice becomes the survey's product. */
    @Override
    public void dialogP(List<ObjetoProduto> produto, List<ObjetoProduto> produtoConcorrente) {
        // Own products come first, then competitors'. With 3 own and 2 competitor products,
        // position 3 is the first competitor.
        final List<ObjetoProduto> produtos = new ArrayList<>();
        if (produto != null) produtos.addAll(produto);
        if (produtoConcorrente != null) produtos.addAll(produtoConcorrente);
        if (produtos.isEmpty()) {
            toast("Não há itens", TastyToast.WARNING);
            return;
        }
        List<String> nomes = new ArrayList<>();
        for (ObjetoProduto objetoProduto : produtos) {
            nomes.add(objetoProduto.getProduto());
        }
        new MaterialDialog.Builder(activity)
                .title("Produto")
                .items(nomes)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // Sets the product and refreshes the header; answers already typed are not
                    // cleared.
                    objetoProduto(produtos.get(position));
                    field();
                })
                .show();
    }

    /** Asks the yes/no question of a tag (registered / stock-out). */
    @Override
    public void dialogPR(TagFQ tag) {
        // Does nothing for a null tag or a tag without a question.
        if (tag == null || tag.getQuestionario() == null) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(tag.getQuestionario().getNome())
                .content(tag.getFormulario().getNome())
                .positiveText("Ok")
                .show();
    }

    @Override
    public void objetoProduto(ObjetoProduto objetoProduto) {
        this.objetoProduto = objetoProduto;
    }

    @Override
    public void toast(String message, int msgType) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, msgType).show();
    }

    /** Every required question has an answer. */
    @Override
    public boolean required() {
        // Stops at the first required field without an answer. A null getObrigatorio counts as not
        // required.
        for (View campo : campos) {
            TagFQ tag = (TagFQ) campo.getTag();
            if (Boolean.TRUE.equals(tag.getQuestionario().getObrigatorio()) && resposta(campo) == null) {
                return false;
            }
        }
        return true;
    }

    private String resposta(View campo) {
        // Text is trimmed, so a field holding only spaces counts as unanswered.
        if (campo instanceof EditText) {
            String texto = ((EditText) campo).getText().toString().trim();
            return texto.isEmpty() ? null : texto;
        } else if (campo instanceof ToggleSwitch) {
            // Position 0 gives "Sim" and any other checked position gives "Não"; a negative
            // position, meaning nothing is checked, gives null.
            int posicao = ((ToggleSwitch) campo).getCheckedTogglePosition();
            return posicao < 0 ? null : (posicao == 0 ? "Sim" : "Não");
        }
        // Any other view type yields no answer.
        return null;
    }

    @Override
    public View inputType(Formulario formulario, Questionario questionario, int difTipoResposta) {
        EditText editText = new EditText(context);
        editText.setHint(questionario.getNome());
        editText.setInputType(difTipoResposta);
        // required, save and dialogQ all read this tag back to find the field's form and question.
        editText.setTag(new TagFQ(formulario, questionario, false));
        return editText;
    }

    @Override
    public View padrao(Formulario formulario, Questionario questionario) {
        // PADRAO questions reuse the plain text input.
        return inputType(formulario, questionario, InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public View yorn(Formulario formulario, Questionario questionario) {
        // The question name is set as the content description; the tag links the toggle to its
        // question.
        ToggleSwitch toggleSwitch = new ToggleSwitch(context);
        toggleSwitch.setTag(new TagFQ(formulario, questionario, false));
        toggleSwitch.setContentDescription(questionario.getNome());
        return toggleSwitch;
    }

    @Override
    public void save() {
        // Without a product nothing is saved.
        if (objetoProduto == null) {
            toast("Escolha um produto.", TastyToast.WARNING);
            return;
        }
        if (!required()) {
            toast("Preencha os campos obrigatórios.", TastyToast.WARNING);
            return;
        }
        // Fields with no answer are skipped, so they are not written at all.
        for (View campo : campos) {
            String resposta = resposta(campo);
            if (resposta == null) {
                continue;
            }
            TagFQ tag = (TagFQ) campo.getTag();
            QuestionarioCriterio questionarioCriterio = null;
            // The criterion is picked by toggle position only when the question has more than one
            // criterion; for example, "Não" at position 1 selects the second criterion. Otherwise
            // null is passed.
            if (campo instanceof ToggleSwitch && tag.getQuestionario().getQuestionarioCriterios().size() > 1) {
                questionarioCriterio = tag.getQuestionario().getQuestionarioCriterios()
                        .get(((ToggleSwitch) campo).getCheckedTogglePosition());
            }
            // sim is true only for "Sim". The flags below use it only for the tag questions, which
            // are toggles.
            boolean sim = "Sim".equals(resposta);
            // Each flag is set only for the field whose question matches its tag; for every other
            // field it is null.
            Boolean ruptura = isTag(tagRuptura, tag) ? sim : null;
            Boolean cadastrado = isTag(tagCadastro, tag) ? sim : null;
            // Passes the field's own form and question, the screen's form from the intent, the
            // flags, and the answer text as the last argument.
            TreatmentObtarix treatmentObtarix = AvaliacaoClienteQuestionario.saveUnificado(getPresenterUtil(), objetoProduto,
                    getAvaliacaoCliente(), getAreaFuncionalidade(), tag.getFormulario(), tag.getQuestionario(), getCliente(),
                    questionarioCriterio, getFormulario(), null, null, null, null, null, ruptura, cadastrado,
                    null, null, null, resposta);
            // The first failure shows its message and returns. Fields earlier in campos have
            // already gone through saveUnificado, and the screen stays open.
            if (treatmentObtarix.getIsReturn()) {
                toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                return;
            }
        }
        // Once every answered field saves, the activity finishes with RESULT_OK.
        toast("Salvo.", TastyToast.SUCCESS);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private boolean isTag(TagFQ tagFQ, TagFQ tag) {
        // Matches by question id; a null tag or a tag without a question never matches.
        return tagFQ != null && tagFQ.getQuestionario() != null
                && tagFQ.getQuestionario().getIdCodigo().equals(tag.getQuestionario().getIdCodigo());
    }

    @Override
    public void objs(PesquisaUnicaActivity activity) {
        this.pesquisaUnicaActivity = activity;
    }

    @Override
    public void presenter(UtilPresenter util) {
        this.presenterUtil = util;
    }

    @Override
    public void view(LinearLayout principal, CardView card_cadastro, CardView carDruptura, LinearLayout layoutcadastro, AppCompatTextView tmp, CardView mCardFiltro, LinearLayout layoutMenu) {
        this.principal = principal;
        this.cardCadastro = card_cadastro;
        this.cardRuptura = carDruptura;
        this.layoutCadastro = layoutcadastro;
        this.produto = tmp;
        this.cardProduto = mCardFiltro;
        this.layoutEmpty = layoutMenu;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public PesquisaUnicaActivity getActivitty() {
        return pesquisaUnicaActivity;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        return objetoProduto;
    }

    @Override
    public TagFQ getTagCadastro() {
        return tagCadastro;
    }

    @Override
    public TagFQ getTagRuptura() {
        return tagRuptura;
    }

    @Override
    public RecyclerViewAdapterItemProdutoUnificado getAdapter() {
        return adapter;
    }

    @Override
    public FilterMenu getMenu() {
        return menu;
    }

    @Override
    public void setFilterMenu(FilterMenu menu) {
        this.menu = menu;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            // Read from the intent only while null, then cached; the same holds for the other lazy
            // getters.
            formulario = activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public List<Formulario> getFormularios() {
        return formularios;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem() {
        if (avaliacaoClienteQuestionarioItem == null) {
            avaliacaoClienteQuestionarioItem = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE_QUESTIONARIO_ITEM.getValues());
        }
        return avaliacaoClienteQuestionarioItem;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void tagCadastro(TagFQ tagR) {
        this.tagCadastro = tagR;
    }

    @Override
    public void tagRuptura(TagFQ tagF) {
        this.tagRuptura = tagF;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterItemProdutoUnificado adp) {
        this.adapter = adp;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if (avaliacao == null) {
            avaliacao = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    /** True when the screen edits an item already stored (BOOLEAN extra). */
    @Override
    public Boolean getBooleanEdit() {
        if (booleanEdit == null) {
            // A missing extra reads as false, and the result is cached so the intent is read only
            // once.
            booleanEdit = activity.getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
        }
        return booleanEdit;
    }
}
