/*
 * Drives the standard execution: it keeps the products on screen, stores each product's answers
 * through AvaliacaoCliente.saveExecucao and reports which products still lack the fixed step. The
 * area, client, form and evaluation are read once from the activity's intent extras and cached in
 * fields. A tap on a product leads to dialog, which stores the yes/no and opens the questions of
 * the step it leads to. Those questions call back through onSelectionQuestionario, whose answers
 * go to resposta for the product remembered by dialog. view must be called before adapter, and
 * adapter before save, since save checks only the list that adapter received.
 */
package br.com.obtarix.pesquisa.view.execucao.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemQuestionario;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterFormularioExecucao;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterPExecucao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumEscolha;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoPasso;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Answers of the standard execution are stored per product with AvaliacaoCliente.saveExecucao
 * (keyed by the product id); the fixed step also stores whether the product is there.
 */
public class PesquisaExecucaoPresenterImpl implements PesquisaExecucaoPresenter {

    private final Context context;
    private final Activity activity;
    private UtilPresenter presenterUtil;
    private Login login;
    private RecyclerView recyclerView;
    private AreaFuncionalidade areaFuncionalidade;
    private Cliente cliente;
    private Formulario formulario;
    /**
     * The evaluation whose saveExecucao stores every answer, read lazily from the
     * AVALIACAO_CLIENTE extra.
     */
    private AvaliacaoCliente avaliacaoCliente;
    /**
     * The product chosen by the last dialog call; resposta stores answers for it, so answers given
     * in a follow-up dialog belong to that product.
     */
    private ObjetoProduto objetoProduto;
    private Questionario questionario;
    private RecyclerViewAdapterPExecucao adapter;
    /**
     * Adapter of the latest follow-up dialog, kept so resposta can redraw its answers; it still
     * points to that dialog's adapter after the dialog closes.
     */
    private RecyclerViewAdapterFormularioExecucao adapterFormulario;
    /**
     * Replaced by adapter(); save walks this list.
     */
    private List<ObjetoProduto> objetoProdutos = new ArrayList<>();
    /**
     * Result of the last save, empty until save runs.
     */
    private List<ObjetoProduto> pendentes = new ArrayList<>();

    public PesquisaExecucaoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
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
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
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
    public void view(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the intent only while the field is null; a missing extra stays null and is
        // read again on the next call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public void setObjetoProduto(ObjetoProduto objetoProduto) {
        this.objetoProduto = objetoProduto;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        return objetoProduto;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    private List<Questionario> getQuestionarios(Integer idPasso) {
        List<Questionario> questionarios = new ArrayList<>();
        // Keeps, in list order, the form's questions whose step id equals idPasso. A question with
        // no step id never matches, while a null idPasso would throw.
        for (Questionario questionario : getFormulario().getQuestionario()) {
            if (idPasso.equals(questionario.getIdPasso())) {
                questionarios.add(questionario);
            }
        }
        return questionarios;
    }

    @Override
    public Questionario getPasso(Integer idPasso) {
        List<Questionario> questionarios = getQuestionarios(idPasso);
        // The first matching question by list order, or null when the step has none.
        return questionarios.isEmpty() ? null : questionarios.get(0);
    }

    @Override
    public TreatmentObtarix objetoProdutoResposta(ObjetoProduto objetoProduto, Questionario questionario) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix(false, "");
        // Without a fixed-step question there is nothing to check, so the product counts as
        // unanswered with an empty message.
        if (questionario == null) {
            return treatmentObtarix;
        }
        try {
            AvaliacaoClienteQuestionarioItem item = AvaliacaoClienteQuestionarioItem.getAvaliacaoClienteQuestionarioItem(
                    getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo(),
                    objetoProduto.getIdProduto(), getFormulario().getIdTipoFormulario(), questionario.getIdCodigo());
            // The item counts as an answer only when its presence flag is set; a stored item with
            // a null flag is still unanswered.
            if (item != null && item.getIsProdutoPresente() != null) {
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setObject(item);
            }
        } catch (Exception e) {
            // Any failure of the lookup leaves isReturn false, so a product whose read fails is
            // treated as pending, and the message is kept for the caller.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /** Complete when every required question of the step has an answer for the product. */
    @Override
    public EnumStatusExecucao getStatus(ObjetoProduto objetoProduto, EnumTipoPasso enumTipoPasso) {
        // Example: a step with three questions, two of them required. If one required and one
        // optional question are answered, respondidos is 2 and respondidosObrigatorios is 1, not
        // 2, so the result is PREENCHIMENTO_INCOMPLETO. With no required question, any single
        // answer gives 0 == 0 and PREENCHIMENTO_COMPLETO. A step with no questions or no answers
        // is NAO_PREENCHIMENTO.
        int obrigatorios = 0;
        int respondidos = 0;
        int respondidosObrigatorios = 0;
        for (Questionario questionario : getQuestionarios(enumTipoPasso.getType())) {
            boolean respondido = questionario.getResposta(getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(),
                    getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), objetoProduto.getIdProduto()).getIsReturn();
            boolean obrigatorio = Boolean.TRUE.equals(questionario.getObrigatorio());
            if (respondido) respondidos++;
            if (obrigatorio) obrigatorios++;
            if (obrigatorio && respondido) respondidosObrigatorios++;
        }
        if (respondidos == 0) {
            return EnumStatusExecucao.NAO_PREENCHIMENTO;
        }
        return respondidosObrigatorios == obrigatorios ? EnumStatusExecucao.PREENCHIMENTO_COMPLETO : EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
    }

    @Override
    public void dialog(EnumEscolha escolha, ObjetoProduto objetoProduto, Questionario questionario) {
        // Set before anything else, so resposta stores the follow-up answers for this product.
        setObjetoProduto(objetoProduto);
        // Without a fixed-step question nothing is stored, but the follow-up step still opens.
        if (questionario != null) {
            // The criterion is taken by the choice's ordinal position. Ordinal 1 with two criteria
            // picks the second; with only one criterion it is null and the stored text is empty.
            QuestionarioCriterio questionarioCriterio = questionario.getQuestionarioCriterios().size() > escolha.ordinal()
                    ? questionario.getQuestionarioCriterios().get(escolha.ordinal()) : null;
            // Here isReturn true from saveExecucao means failure, the opposite of
            // objetoProdutoResposta. The last argument records presence and is true only for SIM.
            TreatmentObtarix treatmentObtarix = getAvaliacaoCliente().saveExecucao(getPresenterUtil(), objetoProduto, getAvaliacaoCliente(),
                    getAreaFuncionalidade(), getFormulario(), getCliente(), questionario, questionarioCriterio, null,
                    questionarioCriterio != null ? questionarioCriterio.getCriterio() : "", "", escolha == EnumEscolha.SIM);
            if (treatmentObtarix.getIsReturn()) {
                toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                return;
            }
        }
        // SIM leads to the PESQUISA_RESPOSTA_SIM questions; any other choice leads to
        // PESQUISA_RESPOSTA_NAO.
        EnumTipoPasso passo = escolha == EnumEscolha.SIM ? EnumTipoPasso.PESQUISA_RESPOSTA_SIM : EnumTipoPasso.PESQUISA_RESPOSTA_NAO;
        List<Questionario> questionarios = getQuestionarios(passo.getType());
        if (questionarios.isEmpty()) {
            // With no follow-up questions the list is redrawn at once, so the product's new status
            // shows.
            refresh();
            return;
        }
        // Stored in the field so each answer given in this dialog can redraw it.
        adapterFormulario = new RecyclerViewAdapterFormularioExecucao(this, questionarios);
        // The product list is redrawn only when the user presses Ok.
        new MaterialDialog.Builder(activity)
                .title(objetoProduto.getProduto())
                .adapter(adapterFormulario, new LinearLayoutManager(context))
                .positiveText("Ok")
                .onPositive((dialog, which) -> refresh())
                .show();
    }

    private void refresh() {
        // adapter is null until adapter() runs; until then refresh does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteSelectedItem(ObjetoProduto objetoProduto, boolean isRefresh) {
        // Items are deleted only inside the loop over the product's stored records, so without any
        // record nothing is deleted. Each record triggers a lookup for every question of the form
        // by area, client, product, form type and question code, and then the record itself is
        // removed through the DAO.
        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : getAvaliacaoClienteQuestionario(objetoProduto)) {
            for (Questionario questionario : getFormulario().getQuestionario()) {
                AvaliacaoClienteQuestionarioItem item = AvaliacaoClienteQuestionarioItem.getAvaliacaoClienteQuestionarioItem(
                        getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo(),
                        objetoProduto.getIdProduto(), getFormulario().getIdTipoFormulario(), questionario.getIdCodigo());
                if (item != null) {
                    item.delete();
                }
            }
            ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioDao().delete(avaliacaoClienteQuestionario);
        }
        // With isRefresh false the list is left as it is.
        if (isRefresh) {
            refresh();
        }
    }

    @Override
    public void itemInfo(ObjetoProduto objetoProduto) {
        // A missing code, brand or description shows as "-". The pieces go to the util presenter's
        // contact with UtilPresenter.LINE between them.
        new MaterialDialog.Builder(activity)
                .title(objetoProduto.getProduto())
                .content(getPresenterUtil().contact(
                        "Código: ", objetoProduto.getCodigo() != null ? objetoProduto.getCodigo() : "-", UtilPresenter.LINE,
                        "Marca: ", objetoProduto.getMarca() != null ? objetoProduto.getMarca() : "-", UtilPresenter.LINE,
                        "Descrição: ", objetoProduto.getDescricao() != null ? objetoProduto.getDescricao() : "-"))
                .positiveText("Ok")
                .show();
    }

    /** The product's answers in this form (IdCodigo holds the product id). */
    @Override
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(ObjetoProduto objetoProduto) {
        // Records are matched by area type, client, the form's IdCodigo, and an IdCodigo equal to
        // the product id. An empty list means nothing is stored for the product.
        return ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()))
                .list();
    }

    @Override
    public RecyclerViewAdapterItemQuestionario.OnItemSelection getOnSelectionQuestionario() {
        // The field is initialized along with the instance, so this returns the same listener on
        // every call.
        return onSelectionQuestionario;
    }

    @Override
    public void adapter(List<ObjetoProduto> objetoProdutos) {
        this.objetoProdutos = objetoProdutos;
        // Keeps the list so save checks exactly the products shown. recyclerView must already have
        // been set by view.
        adapter = new RecyclerViewAdapterPExecucao(this, objetoProdutos);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void toast(String message, int type) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public void save() {
        // The new list is filled first and assigned to pendentes in one step at the end.
        List<ObjetoProduto> faltando = new ArrayList<>();
        Questionario fixo = getPasso(EnumTipoPasso.PESQUISA_FIXO.getType());
        for (ObjetoProduto objetoProduto : objetoProdutos) {
            // With no fixed-step question in the form no product is pending, so the screen closes
            // at once. For example, products A, B and C with only B's presence stored give
            // pendentes A and C.
            if (fixo != null && !objetoProdutoResposta(objetoProduto, fixo).getIsReturn()) {
                faltando.add(objetoProduto);
            }
        }
        pendentes = faltando;
    }

    @Override
    public List<ObjetoProduto> getPendentes() {
        return pendentes;
    }

    /** Stores one answer of the chosen product. */
    private TreatmentObtarix resposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, Double valor, String texto) {
        // Stores the answer for the product remembered by dialog. The presence argument is null
        // because this is not the fixed step, and a null text is stored as empty.
        TreatmentObtarix treatmentObtarix = getAvaliacaoCliente().saveExecucao(getPresenterUtil(), getObjetoProduto(), getAvaliacaoCliente(),
                getAreaFuncionalidade(), getFormulario(), getCliente(), questionario, questionarioCriterio, valor,
                texto != null ? texto : "", "", null);
        // isReturn true is a failure and shows an error toast; on success the follow-up dialog
        // redraws to show the answer.
        if (treatmentObtarix.getIsReturn()) {
            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        } else if (adapterFormulario != null) {
            adapterFormulario.notifyDataSetChanged();
        }
        return treatmentObtarix;
    }

    private TreatmentObtarix input(final Questionario questionario, final AppCompatTextView textView, String atual, int inputType, final boolean numerico) {
        // Returns at once with isReturn false; the answer is stored later, when the user confirms
        // the input dialog.
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .inputType(inputType)
                .input(questionario.getNome(), atual, (dialog, input) -> {
                    String texto = input.toString().trim();
                    // A blank or whitespace-only entry is ignored and nothing is stored.
                    if (texto.isEmpty()) {
                        return;
                    }
                    Double valor = null;
                    if (numerico) {
                        try {
                            // Commas become dots, so "3,5" gives 3.5, while "1.234,5" becomes
                            // "1.234.5", fails to parse and only shows a warning.
                            valor = Double.valueOf(texto.replace(",", "."));
                        } catch (NumberFormatException e) {
                            toast("Valor inválido.", TastyToast.WARNING);
                            return;
                        }
                    }
                    // The label shows the new text only after a successful store.
                    if (!resposta(questionario, null, valor, texto).getIsReturn() && textView != null) {
                        textView.setText(texto);
                    }
                })
                .show();
        return new TreatmentObtarix(false, "");
    }

    private TreatmentObtarix naoDisponivel(Questionario questionario) {
        // isReturn true with a message tells the caller that this question type is not answered on
        // this screen.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix(true, questionario.getNome() + ": resposta não disponível nesta tela.");
        toast(treatmentObtarix.getMensagem(), TastyToast.INFO);
        return treatmentObtarix;
    }

    /**
     * Maps each question type of the follow-up dialog to one action. Free text, number, date and
     * masked input open an input dialog; presence, plain answers and criterion choices are stored
     * directly; the remaining types only show the "not available" toast.
     */
    private final RecyclerViewAdapterItemQuestionario.OnItemSelection onSelectionQuestionario = new RecyclerViewAdapterItemQuestionario.OnItemSelection() {
        @Override
        public TreatmentObtarix isPadrao(Questionario questionario, AppCompatTextView appCompatTextView) {
            return naoDisponivel(questionario);
        }

        @Override
        public TreatmentObtarix isPresente(Questionario questionario, Boolean presente) {
            // Presence is stored as 1.0 for true and 0.0 for false or null, with the text "true",
            // "false" or "null".
            return resposta(questionario, null, presente != null && presente ? 1.0 : 0.0, String.valueOf(presente));
        }

        @Override
        public TreatmentObtarix isResposta(Questionario questionario, String nome) {
            // Stores the chosen answer name as text, with no criterion or value.
            return resposta(questionario, null, null, nome);
        }

        @Override
        public TreatmentObtarix isTexto(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem) {
            return input(questionario, appCompatTextView, mensagem, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public TreatmentObtarix isNumerico(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem) {
            // Uses a decimal number keyboard, and input parses the text as a Double before
            // storing.
            return input(questionario, appCompatTextView, mensagem, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        }

        @Override
        public TreatmentObtarix isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            // The criterion's text is stored as the answer along with the criterion, so
            // questionarioCriterio must be non-null.
            return resposta(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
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
            return resposta(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
        }

        @Override
        public TreatmentObtarix isData(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem) {
            // Dates use the date keyboard but are stored as text, with no numeric parsing.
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
            return resposta(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
        }

        @Override
        public TreatmentObtarix isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String mensagem) {
            return resposta(questionario, questionarioCriterio, null, questionarioCriterio.getCriterio());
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
            // Masked input has no label to update, so only the stored answer changes.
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
