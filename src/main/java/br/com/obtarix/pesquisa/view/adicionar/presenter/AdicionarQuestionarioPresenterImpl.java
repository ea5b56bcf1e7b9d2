/*
 * Presenter state and dialogs for the screen where the user adds an item and answers the form's
 * questions for it. dialogItem lists the candidate items. Choosing one passes it to dialog, which
 * records it through setObject and, only when it is an ObjetoProduto, opens the form's questions.
 * Each question row reports back through onItemSelection, which either stores the answer at once,
 * asks for typed text first, or refuses the type with a toast. The form, evaluation, client, area
 * and client evaluation are read lazily from the launching Intent and cached. adapter() builds or
 * refreshes the list of added items, and tapping one of them reopens its questions.
 */
package br.com.obtarix.pesquisa.view.adicionar.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.view.adicionar.view.AdicionarQuestionarioActivity;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterAdicionarItem;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemAdicionado;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemQuestionario;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

/**
 * The "add" visit form: the user picks an item of the form (task 151 lists them) and answers the
 * form's questions for it. Answers are stored per product (AvaliacaoCliente.saveExecucao) and the
 * list of added items is read again (task 354). Question types that need a screen of their own
 * (photos, multiple choice lists, items) are not answered here.
 */
public class AdicionarQuestionarioPresenterImpl implements AdicionarQuestionarioPresenter {

    private final Context context;
    private final Activity activity;
    /**
     * Set by setClass. It must be set before the question dialog's Ok button is pressed, because
     * that button calls its task().
     */
    private AdicionarQuestionarioActivity adicionarQuestionarioActivity;
    private Login login;
    /**
     * Set by view(). adapter() configures it on its first call, so view() has to run before that
     * call.
     */
    private RecyclerView recyclerView;
    private SearchView searchView;
    private UtilPresenter presenterUtil;
    private SpotlightPresenter spotlightPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    /**
     * Holds the most recent question dialog shown by dialog(), so other code can reach it through
     * getMaterialDialog.
     */
    private MaterialDialog materialDialog;
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private RecyclerViewAdapterItemAdicionado adapterItemAdicionado;
    private RecyclerViewAdapterAdicionarItem adapterAdicionarItem;
    private RecyclerViewAdapterItemQuestionario adapterItemQuestionario;
    /**
     * Current selection. setObject keeps at most one of these three fields non-null, and
     * getIdCodigo reads them in the order product, sub-category, brand.
     */
    private ObjetoProduto objetoProduto;
    private CategoriaSubCategoria categoriaSubCategoria;
    private SubCategoriaMarca subCategoriaMarca;
    private Categoria categoria;
    private Controlador controlador;
    private UsuarioLogado usuarioLogado;
    /**
     * The five objects below start null and are filled on the first getter call from the Intent
     * extra under the matching EnumKeyExtra key. If the extra is absent, the field stays null and
     * the Intent is read again on every call.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private Formulario formulario;
    private Cliente cliente;
    private AvaliacaoCliente avaliacaoCliente;
    /**
     * Never null. It starts empty, and tab() replaces a null argument with an empty list, so
     * tabRelad can always iterate it.
     */
    private List<TabTipo> tabTipos = new ArrayList<>();

    public AdicionarQuestionarioPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setClass(AdicionarQuestionarioActivity adicionarQuestionarioActivity) {
        this.adicionarQuestionarioActivity = adicionarQuestionarioActivity;
    }

    @Override
    public AdicionarQuestionarioActivity getAdicionarQuestionarioActivity() {
        return adicionarQuestionarioActivity;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Drawable getDrawable() {
        // Always returns null, so callers must cope with having no drawable.
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenter) {
        this.presenterUtil = presenter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    /** The questions of the form for the chosen item. */
    @Override
    public void dialog(Object object) {
        // setObject first clears the previous selection. Choosing a sub-category or a brand
        // therefore leaves objetoProduto null and ends here with the warning toast.
        setObject(object);
        if (getObjetoProduto() == null) {
            toast("Escolha um produto.", TastyToast.WARNING);
            return;
        }
        // Questions come from the Formulario carried in the Intent, so the FORMULARIO extra is a
        // precondition of this dialog.
        List<Questionario> questionarios = getFormulario().getQuestionario();
        setAdapterItemQuestionario(new RecyclerViewAdapterItemQuestionario(this, questionarios));
        // The single shared callback handles every answer type for the rows of this dialog.
        getAdapterItemQuestionario().setOnItemSelection(onItemSelection);
        // The product name is the title. Pressing Ok hands control back to the activity's task(),
        // while answers have already been stored row by row as they were given.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(getObjetoProduto().getProduto())
                .adapter(getAdapterItemQuestionario(), new LinearLayoutManager(context))
                .positiveText("Ok")
                .onPositive((d, which) -> adicionarQuestionarioActivity.task())
                .build();
        // Kept so getMaterialDialog returns the dialog that is currently open.
        setMaterialDialog(dialog);
        dialog.show();
    }

    /** The items of the form that can be added (task 151). */
    @Override
    public void dialogItem(List<Object> object) {
        // A null or empty list only shows an info toast and opens no dialog.
        if (object == null || object.isEmpty()) {
            toast("Não há item(ns).", TastyToast.INFO);
            return;
        }
        setAdapterAdicionarItem(new RecyclerViewAdapterAdicionarItem(this, object));
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(getFormulario().getNome())
                .adapter(getAdapterAdicionarItem(), new LinearLayoutManager(context))
                .negativeText("Sair")
                .build();
        // The listener is attached after build() because it closes over the final dialog. It
        // dismisses the item list first, so only the question dialog stays on screen.
        getAdapterAdicionarItem().setOnItemSelection(new RecyclerViewAdapterAdicionarItem.OnItemSelection() {
            @Override
            public void onSelection(Object onSelection) {
                dialog.dismiss();
                // The selected object can be any type the adapter holds. dialog() decides whether
                // it can be answered here.
                dialog(onSelection);
            }
        });
        dialog.show();
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter presenter) {
        this.savePhotoPresenter = presenter;
    }

    @Override
    public SavePhotoPresenter getPresenterSavePhoto() {
        return savePhotoPresenter;
    }

    @Override
    public MaterialDialog getMaterialDialog() {
        return materialDialog;
    }

    @Override
    public void setMaterialDialog(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public void setAdapterItemAdicionado(RecyclerViewAdapterItemAdicionado recyclerViewAdapterItemAdicionado) {
        this.adapterItemAdicionado = recyclerViewAdapterItemAdicionado;
    }

    @Override
    public RecyclerViewAdapterItemAdicionado getAdapterItemAdicionado() {
        return adapterItemAdicionado;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    @Override
    public void setAdapterAdicionarItem(RecyclerViewAdapterAdicionarItem recyclerViewAdapterAdicionarItem) {
        this.adapterAdicionarItem = recyclerViewAdapterAdicionarItem;
    }

    @Override
    public RecyclerViewAdapterAdicionarItem getAdapterAdicionarItem() {
        return adapterAdicionarItem;
    }

    @Override
    public void setAdapterItemQuestionario(RecyclerViewAdapterItemQuestionario recyclerViewAdapterItemQuestionario) {
        this.adapterItemQuestionario = recyclerViewAdapterItemQuestionario;
    }

    @Override
    public RecyclerViewAdapterItemQuestionario getAdapterItemQuestionario() {
        return adapterItemQuestionario;
    }

    @Override
    public void setObjetoProduto(ObjetoProduto object) {
        this.objetoProduto = object;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        return objetoProduto;
    }

    @Override
    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    @Override
    public void setCategoriaSubCategoria(CategoriaSubCategoria object) {
        this.categoriaSubCategoria = object;
    }

    @Override
    public void setObject(Object object) {
        // All three fields are cleared first, so no earlier choice survives. A null or
        // unrecognised object leaves all three null, and getIdCodigo then returns null.
        objetoProduto = null;
        categoriaSubCategoria = null;
        subCategoriaMarca = null;
        if (object instanceof ObjetoProduto) {
            objetoProduto = (ObjetoProduto) object;
        } else if (object instanceof CategoriaSubCategoria) {
            categoriaSubCategoria = (CategoriaSubCategoria) object;
        } else if (object instanceof SubCategoriaMarca) {
            subCategoriaMarca = (SubCategoriaMarca) object;
        }
    }

    /** Id of the chosen item: product, sub-category or brand. */
    @Override
    public Integer getIdCodigo() {
        // The checks run in order: product, then sub-category, then brand. For example, after
        // setObject with a SubCategoriaMarca, only subCategoriaMarca is set and getIdMarca is
        // returned. If the individual setters left both a product and a sub-category set, the
        // product id would win.
        if (objetoProduto != null) {
            return objetoProduto.getIdProduto();
        } else if (categoriaSubCategoria != null) {
            return categoriaSubCategoria.getIdSubCategoria();
        } else if (subCategoriaMarca != null) {
            return subCategoriaMarca.getIdMarca();
        }
        return null;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // Read once and cached. The Intent must carry the AREA_FUNCIONALIDADE extra for this
            // to be non-null.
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
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public SubCategoriaMarca getSubCategoriaMarca() {
        return subCategoriaMarca;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    @Override
    public Controlador getControlador() {
        return controlador;
    }

    @Override
    public EnumTipoItemPesquisa getEnumTipoItemPesquisa() {
        // Linear scan over every constant, matching getType against the form's item-type id with
        // equals. The first match is returned, and null is returned when none matches.
        for (EnumTipoItemPesquisa enumTipoItemPesquisa : EnumTipoItemPesquisa.values()) {
            if (enumTipoItemPesquisa.getType().equals(getFormulario().getIdTipoItemPesquisa())) {
                return enumTipoItemPesquisa;
            }
        }
        return null;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public CategoriaSubCategoria getCategoriaSubCategoria() {
        return categoriaSubCategoria;
    }

    /** Nothing here selects answers for deletion. */
    @Override
    public void deleteSelectionAvaliacaoClienteQuestionario() {
    }

    @Override
    public Integer[] indicesSelectedAvaliacaoClienteQuestionario() {
        // An empty array, which matches the no-op delete above: there is never a selected answer.
        return new Integer[0];
    }

    @Override
    public void tab(List<TabTipo> tabTipos) {
        // A null list becomes an empty one, so tabRelad never iterates null.
        this.tabTipos = tabTipos != null ? tabTipos : new ArrayList<TabTipo>();
    }

    /** One tab per TabTipo of the form. */
    @Override
    public void tabRelad(TabLayout tabLayout) {
        // Clearing first means repeated calls rebuild the tabs instead of appending duplicates.
        // The tag carries the TabTipo so a tab listener can read it back.
        tabLayout.removeAllTabs();
        for (TabTipo tabTipo : tabTipos) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTipo.getNome()).setTag(tabTipo));
        }
    }

    @Override
    public void adapter(List<Object> object) {
        // The first call builds the adapter and configures the RecyclerView, which view() must
        // have supplied. Later calls only swap the list and redraw everything with
        // notifyDataSetChanged.
        if (getAdapterItemAdicionado() == null) {
            setAdapterItemAdicionado(new RecyclerViewAdapterItemAdicionado(object));
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(getAdapterItemAdicionado());
            getAdapterItemAdicionado().setOnItemSelection(new RecyclerViewAdapterItemAdicionado.OnItemSelection() {
                @Override
                public void onSelection(Object object) {
                    // Tapping an added item reopens the question dialog for that same item.
                    dialog(object);
                }
            });
        } else {
            getAdapterItemAdicionado().setItemList(object);
            getAdapterItemAdicionado().notifyDataSetChanged();
        }
    }

    @Override
    public void toast(String message, Integer type) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public void legend() {
        new MaterialDialog.Builder(activity)
                .title(getFormulario().getNome())
                .content("Toque em Adicionar para escolher um item e responder o formulário para ele.")
                .positiveText("Ok")
                .show();
    }

    /** Stores one answer for the chosen product. */
    private TreatmentObtarix save(Questionario questionario, QuestionarioCriterio questionarioCriterio, Double valor, String resposta) {
        // Combines the current product and the Intent objects with the given answer. A null text
        // answer is passed as an empty string. A returned getIsReturn of true means the save
        // failed; its message is shown as an error toast and callers check the same flag.
        TreatmentObtarix treatmentObtarix = getAvaliacaoCliente().saveExecucao(getPresenterUtil(), getObjetoProduto(),
                getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), questionario,
                questionarioCriterio, valor, resposta != null ? resposta : "", "", null);
        if (treatmentObtarix.getIsReturn()) {
            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        return treatmentObtarix;
    }

    /** Asks for a typed answer, stores it and shows it on the row. */
    private TreatmentObtarix input(final Questionario questionario, final AppCompatTextView textView, String resposta, int inputType, final boolean numerico) {
        // The dialog is asynchronous, so this method returns a success result at once, before
        // anything is typed. The real save happens in the callback, and failures there surface
        // only as toasts.
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .inputType(inputType)
                .input(questionario.getNome(), resposta, (dialog, input) -> {
                    String texto = input.toString().trim();
                    // Blank or whitespace-only input closes the dialog without storing anything.
                    if (texto.isEmpty()) {
                        return;
                    }
                    Double valor = null;
                    if (numerico) {
                        try {
                            // A comma decimal separator is accepted: "12,5" becomes "12.5" and
                            // parses to 12.5. Text such as "1,000.5" becomes "1.000.5", fails to
                            // parse, shows the warning and stores nothing. Non-numeric answers
                            // keep valor null.
                            valor = Double.valueOf(texto.replace(",", "."));
                        } catch (NumberFormatException e) {
                            toast("Valor inválido.", TastyToast.WARNING);
                            return;
                        }
                    }
                    // The row shows the new text only after a successful save, and only when a row
                    // view was supplied; isMask passes null.
                    if (!save(questionario, null, valor, texto).getIsReturn() && textView != null) {
                        textView.setText(texto);
                    }
                })
                .show();
        return new TreatmentObtarix(false, "");
    }

    private TreatmentObtarix naoDisponivel(Questionario questionario) {
        // The true flag marks the question as not answered, which is the same failure signal save
        // uses, and the message names the question.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix(true, questionario.getNome() + ": resposta não disponível nesta tela.");
        toast(treatmentObtarix.getMensagem(), TastyToast.INFO);
        return treatmentObtarix;
    }

    /**
     * Maps each question type to an action. Presence, plain, criterion-based and item answers are
     * saved at once; text, number, date and mask answers go through the input dialog; the
     * remaining types go to naoDisponivel.
     */
    private final RecyclerViewAdapterItemQuestionario.OnItemSelection onItemSelection = new RecyclerViewAdapterItemQuestionario.OnItemSelection() {
        @Override
        public TreatmentObtarix isPadrao(Questionario questionario, AppCompatTextView appCompatTextView) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isPresente(Questionario questionario, Boolean presente) {
            // True is saved as value 1.0 with text "true". False is saved as 0.0 with "false". A
            // null Boolean also saves 0.0, with the text "null".
            return save(questionario, null, presente != null && presente ? 1.0 : 0.0, String.valueOf(presente));
        }

        @Override
        public TreatmentObtarix isResposta(Questionario questionario, String nome) {
            // The chosen name is stored as the text answer, with no numeric value.
            return save(questionario, null, null, nome);
        }

        @Override
        public TreatmentObtarix isTexto(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem) {
            return input(questionario, appCompatTextView, mensagem, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public TreatmentObtarix isNumerico(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem) {
            // A numeric keyboard that allows a decimal point. The parsed number is stored as the
            // value, and the typed text is stored as well.
            return input(questionario, appCompatTextView, mensagem, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        }

        @Override
        public TreatmentObtarix isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            // The chosen criterion is stored both as the linked criterion and as the text answer.
            // isItens, isSimOuNao and isSimOuNaoResposta store it the same way.
            return save(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
        }

        @Override
        public TreatmentObtarix isMultiplaEscolha(Questionario questionario, AppCompatTextView appCompatTextView) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isFoto(Questionario questionario, AppCompatTextView appCompatTextView) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isItens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            return save(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
        }

        @Override
        public TreatmentObtarix isData(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem) {
            // A date keyboard variant. The typed date is stored as text only, with a null value.
            return input(questionario, appCompatTextView, mensagem, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, false);
        }

        @Override
        public TreatmentObtarix isBuscaCEP(Questionario questionario) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem1, QuestionarioCriterio questionarioCriterio) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            return save(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
        }

        @Override
        public TreatmentObtarix isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String mensagem) {
            // The mensagem argument is not used. Only the criterion text is stored.
            return save(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
        }

        @Override
        public TreatmentObtarix isMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String mensagem) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isRespostaToAcao(Questionario questionario) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isMask(Questionario questionario, String mensagem) {
            // A free-text input with no row view to update afterwards.
            return input(questionario, null, mensagem, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public TreatmentObtarix isFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, AppCompatTextView appCompatTextView, String mensagem) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isMultiplaEscolhaCriterioImagem(Questionario questionario) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isItemProduto(Questionario questionario, AppCompatTextView appCompatTextView) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem) {
            return naoDisponivel(questionario);
        }
    };
}
