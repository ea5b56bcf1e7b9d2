package br.com.obtarix.pesquisa.view.questionnaire.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.RecyclerViewAdapterQuestionarioPesquisaActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Answers are stored at once, one row per question (saveAvaliacaoClienteQuestionario, keyed by
 * area type, client, form and question), so leaving the screen keeps what was answered. Question
 * types that need a screen of their own (photos, products, contacts, signature) are not answered
 * here.
 */
public class QuestionarioPesquisaPresenterImpl implements QuestionarioPesquisaPresenter {

    private final Context context;
    private final Activity activity;
    private UtilPresenter presenterUtil;
    private QuestionarioPesquisaActivity questionarioPesquisaActivity;
    private RecyclerView recyclerView;
    private Login login;
    private AreaFuncionalidade areaFuncionalidade;
    private Cliente cliente;
    private Formulario formulario;
    private AvaliacaoCliente avaliacaoCliente;
    private Questionario questionario;
    private List<Questionario> questionarios = new ArrayList<>();
    private List<Questionario> pendentes = new ArrayList<>();
    private RecyclerViewAdapterQuestionarioPesquisaActivity adapter;

    public QuestionarioPesquisaPresenterImpl(Context context, Activity activity) {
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
    public void setClass(QuestionarioPesquisaActivity questionarioPesquisaActivity) {
        this.questionarioPesquisaActivity = questionarioPesquisaActivity;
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
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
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
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public CharSequence getTextRespostaImage(Questionario questionario) {
        List<AvaliacaoImagem> imagens = AvaliacaoImagem.getAvaliacaoImagem(getFormulario().getIdTipoFormulario(),
                getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo(), questionario.getIdCodigo());
        return imagens == null || imagens.isEmpty() ? "" : imagens.size() + " foto(s)";
    }

    @Override
    public void adapter(List<Questionario> questionarios) {
        this.questionarios = questionarios;
        adapter = new RecyclerViewAdapterQuestionarioPesquisaActivity(this, questionarios);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setOnClickAction(onClickAction);
    }

    /** Stores one answer and redraws the list; a failed save is shown as a toast. */
    private void resposta(Questionario questionario, Double valor, String texto, String observacao, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionario(getPresenterUtil(),
                getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(),
                valor, texto, observacao, questionarioCriterio);
        if (treatmentObtarix.getIsReturn()) {
            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Asks for a typed answer; an empty answer is not stored. */
    private void input(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String resposta, int inputType, final boolean numerico) {
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .inputType(inputType)
                .input(questionario.getNome(), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String texto = input.toString().trim();
                        if (texto.isEmpty()) {
                            return;
                        }
                        Double valor = null;
                        if (numerico) {
                            try {
                                valor = Double.valueOf(texto.replace(",", "."));
                            } catch (NumberFormatException e) {
                                toast("Valor inválido.", TastyToast.WARNING);
                                return;
                            }
                        }
                        resposta(questionario, valor, texto, null, questionarioCriterio);
                    }
                })
                .show();
    }

    private void naoDisponivel(Questionario questionario) {
        toast(questionario.getNome() + ": resposta não disponível nesta tela.", TastyToast.INFO);
    }

    private final RecyclerViewAdapterQuestionarioPesquisaActivity.OnClickAction onClickAction = new RecyclerViewAdapterQuestionarioPesquisaActivity.OnClickAction() {
        @Override
        public void onTexto(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
        }

        @Override
        public void onMultiplaEscolha(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onNumerico(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        }

        @Override
        public void onItens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            resposta(questionario, null, questionarioCriterio.getCriterio(), null, questionarioCriterio);
        }

        @Override
        public void onItemProduto(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onPadrao(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onBuscaCEP(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onData(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, false);
        }

        @Override
        public void onFoto(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            naoDisponivel(questionario);
        }

        @Override
        public void onFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            naoDisponivel(questionario);
        }

        @Override
        public void onMonetario(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        }

        @Override
        public void onResposta(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public void onSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            resposta(questionario, null, questionarioCriterio.getCriterio(), null, questionarioCriterio);
        }

        @Override
        public void onMultiplaEscolhaCriterioImagem(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onMask(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public void onMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
            input(questionario, questionarioCriterio, resposta, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public void onRespostaToAcao(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            resposta(questionario, null, questionarioCriterio.getCriterio(), null, questionarioCriterio);
        }

        @Override
        public void onSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
            // the switch stores the chosen criterion at once; an action reply already given is kept
            resposta(questionario, null, questionarioCriterio.getCriterio(),
                    resposta != null && !resposta.isEmpty() ? resposta : null, questionarioCriterio);
        }

        @Override
        public void onDataAcaoSimples(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onCriterioAcao(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onContato(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onMultiplaEscolhaContato(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onAssinatura(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
            naoDisponivel(questionario);
        }

        @Override
        public void onPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem) {
            naoDisponivel(questionario);
        }

        @Override
        public void onCidade(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onQuantidadePorRegra(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER, true);
        }

        @Override
        public void onDigitoMinimoMaximo(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER, true);
        }

        @Override
        public void onPresente(Questionario questionario, Boolean aBoolean) {
            resposta(questionario, aBoolean != null && aBoolean ? 1.0 : 0.0, String.valueOf(aBoolean), null, null);
        }

        @Override
        public void onMultiplaEscolhaUsuario(Questionario questionario) {
            naoDisponivel(questionario);
        }

        @Override
        public void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
            input(questionario, questionarioCriterio, resposta, InputType.TYPE_CLASS_TEXT, false);
        }
    };

    @Override
    public void dialogInfo(String title, String message) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(message != null ? message : "")
                .positiveText("Ok")
                .show();
    }

    @Override
    public void toast(String message, int type) {
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public void save() {
        List<Questionario> faltando = new ArrayList<>();
        for (Questionario questionario : questionarios) {
            if (Boolean.TRUE.equals(questionario.getObrigatorio())) {
                AvaliacaoClienteQuestionario resposta = questionario.getAvaliacaoClienteQuestionario(
                        getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(),
                        getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (resposta == null) {
                    faltando.add(questionario);
                }
            }
        }
        pendentes = faltando;
    }

    @Override
    public List<Questionario> getPendentes() {
        return pendentes;
    }
}
