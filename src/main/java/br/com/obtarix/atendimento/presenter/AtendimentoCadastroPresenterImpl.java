/*
 * Runs the register screen for one service record and the answers of one chosen form. The form
 * comes from dialogF(), which clears earlier answers and calls adapter() to build the question
 * list, while the callbacks from onAnswerAtendimento() fill two maps keyed by question id: typed
 * text in respostas and chosen criteria in criterios. status() counts those maps against the
 * form's mandatory questions. envio() refuses to send without a form, with a record already sent
 * or with mandatory questions open, then writes the record and its detail rows through greenDAO in
 * save() before starting the send task. The task's result returns through dialogR(), which shows
 * it and closes the screen on success.
 */
package br.com.obtarix.atendimento.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.atendimento.view.AtendimentoCadastroActivity;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterAtendimentoList;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterAtendimentoQuestionario;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterCriterioRespostaAcao;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterResultSearchAtendimento;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.AtendimentoDetalhe;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the register screen's views and state. view() and setClass() must run before adapter().
 * Answers given through onAnswerAtendimento() are kept per question id until envio() stores them
 * as AtendimentoDetalhe rows of the Atendimento and posts the record (EnvioTask 169).
 */
public class AtendimentoCadastroPresenterImpl implements AtendimentoCadastroPresenter {
    /**
     * Context and activity are fixed at construction; the activity's launching intent supplies the
     * functional area, the record to edit and the editor flag.
     */
    private Context _context;
    private Activity _activity;
    /**
     * Both views are null until view() sets them, so anything that uses them, such as adapter() or
     * setVisible(), depends on that call coming first.
     */
    private RecyclerView _recyclerView;
    private androidx.appcompat.widget.SearchView _searchView;

    /**
     * These collaborators are only injected through setters; presenterUtil in particular must be
     * set before getDrawable(), legend() or save(), which call it directly.
     */
    private GoogleApiHelper googleApiHelper;
    private LoadObjectPresenter loadObjectPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    private UtilPresenter presenterUtil;
    /**
     * When no logged user is set, save() leaves the record's company, user and role ids as they
     * were.
     */
    private UsuarioLogado usuarioLogado;
    private Login login;
    /**
     * Null until setFormulario() or a choice in dialogF(); status() and envio() treat null as
     * nothing filled, while adapter() and save() read the form directly.
     */
    private Formulario formulario;
    private AtendimentoCadastroActivity atendimentoCadastroActivity;
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Null until getAtendimento() loads one from the intent, a search result is picked in
     * dialog(List), or save() creates one; save() stores its result back here.
     */
    private Atendimento atendimento;
    /**
     * The question most recently handled by a callback; every answer path sets it, including those
     * that store no answer.
     */
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private List<Estado> estados;
    /**
     * Only kept as a flag; the recycler view's visibility is changed only if the view has already
     * been set.
     */
    private boolean visible;

    /**
     * Search dialog views and the dialog itself, set from outside; the stored dialog is what a
     * search selection dismisses.
     */
    private SearchView searchVviewBusca;
    private RecyclerView recyclerViewBusca;
    private MaterialDialog dialogBusca;

    private RecyclerViewAdapterAtendimentoList adapter;
    private RecyclerViewAdapterAtendimentoQuestionario adapterQuestionario;
    private RecyclerViewAdapterResultSearchAtendimento adapterResult;
    private RecyclerViewAdapterCriterioRespostaAcao adapterR;
    private OnAnswerAtendimento onSelectionQuestionario;

    // Answers of the screen, by question id, in answer order.
    private Map<Integer, String> respostas = new LinkedHashMap<>();
    /**
     * Chosen criterion by question id, in choice order. A question normally has an entry in only
     * one of the two maps, except after textoCriterio(), which leaves an entry in both.
     */
    private Map<Integer, QuestionarioCriterio> criterios = new LinkedHashMap<>();

    public AtendimentoCadastroPresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void setPresenterLoadObject(LoadObjectPresenter loadObjectPresenter) {
        this.loadObjectPresenter = loadObjectPresenter;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        presenterUtil = utilPresenter;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        // Before view() has run there is no recycler view, so only the flag is recorded and the
        // view is not shown or hidden.
        if (getRecyclerView() != null) {
            getRecyclerView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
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
    public Login getLogin() {
        return login;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Drawable getDrawable() {
        // Goes through presenterUtil, so that presenter must be set before this is called.
        return getPresenterUtil().getDrawable(R.drawable.ic_send_white_24dp);
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
    }

    @Override
    public void toast(String msg, int status) {
        // status is passed through as the TastyToast type.
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public LoadObjectPresenter getLoadObjectPresenter() {
        return loadObjectPresenter;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return savePhotoPresenter;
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
    public void setClass(AtendimentoCadastroActivity atendimentoCadastroActivity) {
        this.atendimentoCadastroActivity = atendimentoCadastroActivity;
    }

    @Override
    public AtendimentoCadastroActivity getAtendimentoCadastroActivity() {
        return atendimentoCadastroActivity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the launching intent only while null, as in the list presenter.
        if (areaFuncionalidade == null) {
            // When the extra is absent the field stays null, and the intent is read again on the
            // next call.
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade) {
        this.areaFuncionalidade = areaFuncionalidade;
    }

    @Override
    public Atendimento getAtendimento() {
        // The list screen passes the record to edit (or null for a new one). The parcel copy is
        // detached, so the stored row is loaded again by its local id.
        if (atendimento == null && getEditor()) {
            // Only read while the editor flag is true; with the flag false the field stays null
            // here, and a record appears only through save() or a search selection.
            Atendimento extra = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.ATENDIMENTO.getValues());
            if (extra != null) {
                // A copy without a local id, or with an id whose row no longer loads, yields no
                // stored row.
                Atendimento stored = extra.getId() != null
                        ? ObtarixApplication.getDaoSession().getAtendimentoDao().load(extra.getId()) : null;
                if (stored == null) {
                    // No stored row any more: the copy is registered again as a new row.
                    extra.setId(null);
                    // For example, a copy carrying id 7 whose row was deleted loses its id, so the
                    // next save() inserts it as a new row instead of updating.
                    atendimento = extra;
                } else {
                    atendimento = stored;
                }
            }
        }
        return atendimento;
    }

    @Override
    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    /**
     * Always returns null; the same holds for getRespostaAcaoNULL and getDoubleResposta.
     */
    @Override
    public String getRespostaNULL() {
        return null;
    }

    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public androidx.appcompat.widget.SearchView getSearchViewQ() {
        return _searchView;
    }

    @Override
    public SearchView getSearchViewBusca() {
        return searchVviewBusca;
    }

    @Override
    public RecyclerView getRecyclerViewBusca() {
        return recyclerViewBusca;
    }

    @Override
    public MaterialDialog getDialogBusca() {
        return dialogBusca;
    }

    @Override
    public void setDialogBusca(MaterialDialog dialogBusca) {
        this.dialogBusca = dialogBusca;
    }

    @Override
    public RecyclerViewAdapterAtendimentoList getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterAtendimentoList adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterAtendimentoQuestionario getAdapterQuestionario() {
        return adapterQuestionario;
    }

    @Override
    public void setAdapterQuestionario(RecyclerViewAdapterAtendimentoQuestionario adapterQuestionario) {
        this.adapterQuestionario = adapterQuestionario;
    }

    @Override
    public RecyclerViewAdapterResultSearchAtendimento getAdapterResult() {
        return adapterResult;
    }

    @Override
    public void setAdapterResult(RecyclerViewAdapterResultSearchAtendimento adapterResult) {
        this.adapterResult = adapterResult;
    }

    @Override
    public RecyclerViewAdapterCriterioRespostaAcao getAdapterR() {
        return adapterR;
    }

    @Override
    public void setAdapterR(RecyclerViewAdapterCriterioRespostaAcao adapterR) {
        this.adapterR = adapterR;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    @Override
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public List<Estado> getEstados() {
        return estados;
    }

    @Override
    public void setEstados(List<Estado> estados) {
        this.estados = estados;
    }

    @Override
    public OnAnswerAtendimento onAnswerAtendimento() {
        // Built once and reused; setOnSelectionQuestionario() can replace it, and adapter() hands
        // whatever this returns to the question adapter.
        if (onSelectionQuestionario == null) {
            onSelectionQuestionario = new OnAnswerAtendimento() {
                @Override
                public void padrao(Questionario questionario) {
                    // padrao, multiplaEscolha, foto, cidade, itemProduto and respostaToAcao only
                    // mark the current question and store no answer, so such a question counts as
                    // unanswered in status() unless another callback stores something for it.
                    setQuestionario(questionario);
                }

                @Override
                public void geolocalizacao(Questionario questionario, String url) {
                    answer(questionario, url);
                }

                @Override
                public void numerico(Questionario questionario, String numeroFormatado) {
                    answer(questionario, numeroFormatado);
                }

                @Override
                public void smille(Questionario questionario, QuestionarioCriterio criterioReposta) {
                    answer(questionario, criterioReposta);
                }

                @Override
                public void simOuNao(Questionario questionario, QuestionarioCriterio criterioReposta) {
                    answer(questionario, criterioReposta);
                }

                @Override
                public void itens(Questionario questionario, QuestionarioCriterio criterioReposta) {
                    answer(questionario, criterioReposta);
                }

                @Override
                public void textoCriterio(Questionario questionario, QuestionarioCriterio criterio, String descricao) {
                    // The criterion path clears the question's text entry first, so the
                    // description must be put after it; the description is stored as given,
                    // without the empty check of the text path.
                    answer(questionario, criterio);
                    respostas.put(questionario.getIdCodigo(), descricao);
                }

                @Override
                public void multiplaEscolha(Questionario questionario) {
                    setQuestionario(questionario);
                }

                @Override
                public void resposta(Questionario questionario, String resposta) {
                    answer(questionario, resposta);
                }

                @Override
                public void mask(Questionario questionario, String format) {
                    answer(questionario, format);
                }

                @Override
                public void data(Questionario questionario, String format) {
                    answer(questionario, format);
                }

                @Override
                public void criterioAcao(Questionario questionario, String resposta) {
                    answer(questionario, resposta);
                }

                @Override
                public void texto(Questionario questionario, String url) {
                    answer(questionario, url);
                }

                @Override
                public void foto(Questionario questionario) {
                    setQuestionario(questionario);
                }

                @Override
                public void presente(Questionario questionario, Boolean presente) {
                    // A null Boolean becomes null text, which removes the answer; true and false
                    // are stored as fixed words.
                    answer(questionario, presente == null ? null : (presente ? "Sim" : "Não"));
                }

                @Override
                public void cidade(Questionario questionario) {
                    setQuestionario(questionario);
                }

                @Override
                public void itemProduto(Questionario questionario) {
                    setQuestionario(questionario);
                }

                @Override
                public void respostaToAcao(Questionario questionario) {
                    setQuestionario(questionario);
                }
            };
        }
        return onSelectionQuestionario;
    }

    /**
     * A typed answer; an empty or null text removes the question's answer.
     */
    private void answer(Questionario questionario, String resposta) {
        setQuestionario(questionario);
        // Whitespace-only text counts as empty, so "  " removes the answer too. Any criterion
        // entry of the question is left in place.
        if (resposta == null || resposta.trim().isEmpty()) {
            respostas.remove(questionario.getIdCodigo());
        } else {
            respostas.put(questionario.getIdCodigo(), resposta);
        }
    }

    /**
     * A chosen criterion; it replaces any earlier answer of the question.
     */
    private void answer(Questionario questionario, QuestionarioCriterio criterio) {
        setQuestionario(questionario);
        // Also kept in the single questionarioCriterio field that getQuestionarioCriterio()
        // returns, which holds only the latest choice across all questions.
        this.questionarioCriterio = criterio;
        // Dropping the typed text first means a chosen criterion replaces text given earlier for
        // the same question.
        respostas.remove(questionario.getIdCodigo());
        // A null criterion leaves the question with neither entry, so it counts as unanswered.
        if (criterio == null) {
            criterios.remove(questionario.getIdCodigo());
        } else {
            criterios.put(questionario.getIdCodigo(), criterio);
        }
    }

    @Override
    public void setOnSelectionQuestionario(OnAnswerAtendimento onSelectionQuestionario) {
        this.onSelectionQuestionario = onSelectionQuestionario;
    }

    @Override
    public int getItemIndexById(List<Object> list, Integer id) {
        // Linear search returning the first match, or -1 for a null list, a null id or no match.
        // Items of any other type get a null id, which never equals the non-null id asked for.
        if (list == null || id == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            Integer itemId = null;
            if (item instanceof Questionario) itemId = ((Questionario) item).getIdCodigo();
            else if (item instanceof QuestionarioCriterio) itemId = ((QuestionarioCriterio) item).getIdCodigo();
            else if (item instanceof Formulario) itemId = ((Formulario) item).getIdCodigo();
            else if (item instanceof Estado) itemId = ((Estado) item).getIdCodigo();
            if (id.equals(itemId)) return i;
        }
        return -1;
    }

    @Override
    public boolean getEditor() {
        // The list screen passes TRUE when a stored record is opened, FALSE for a new one.
        return getActivity().getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
    }

    @Override
    public void envio() {
        // All three checks come before save(), so a rejected attempt writes nothing to the
        // database.
        if (getFormulario() == null) {
            toast("Selecione o formulário do atendimento.", TastyToast.WARNING);
            return;
        }
        Atendimento current = getAtendimento();
        // A new record is null here and passes this check.
        if (current != null && EnumStatusAlteracao.ENVIADO.getType().equals(current.getStatus())) {
            toast("Atendimento já enviado.", TastyToast.WARNING);
            return;
        }
        // Only PREENCHIMENTO_COMPLETO passes; an empty or partly filled form is rejected with the
        // same message.
        if (!status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
            toast("Preencha os questionários obrigatórios.", TastyToast.WARNING);
            return;
        }

        // Saving first hands the task a record that has its local row id and freshly written
        // detail rows.
        Atendimento saved = save();

        // The result (code 169) comes back to the activity, which shows it through dialogR.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(getAtendimentoCadastroActivity(), "Aguarde", "Enviando...");
        // The progress dialog cannot be dismissed while the task runs.
        progressBarAsyncNotifier.setCancelable(false);
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        new EnvioTask(progressBarAsyncNotifier).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 169, saved);
    }

    /**
     * Stores the record and replaces its detail rows with the screen's answers.
     */
    private Atendimento save() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        // One timestamp is taken once and shared by the record and every detail row of this save.
        String agora = getPresenterUtil().getSimpleDateTimeFormat();

        // This may be a stored row, a copy whose id was cleared, a record made by a search
        // selection or null; only null creates a fresh record here.
        Atendimento atend = getAtendimento();
        if (atend == null) {
            atend = new Atendimento();
        }
        atend.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        atend.setIdFormulario(getFormulario().getIdCodigo());
        atend.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
        // GUID and inclusion date are kept across saves once set; the update and completion dates
        // below are refreshed on every save.
        if (atend.getGUID() == null) atend.setGUID(getPresenterUtil().getGUID());
        if (atend.getDataInclusao() == null) atend.setDataInclusao(agora);
        atend.setDataAtualizacao(agora);
        atend.setDataRealizacao(agora);
        atend.setAtivo(true);
        if (getUsuarioLogado() != null) {
            atend.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
            atend.setIdUsuario(getUsuarioLogado().getIdUsuario());
            atend.setIdCargo(getUsuarioLogado().getIdCargo());
        }
        atend.setNomeEquipamento(getPresenterUtil().getNomeEquipamento());
        atend.setStatusBateria(getPresenterUtil().getBatteryManager());
        // Every save marks the record not sent again, which is the state envio() checks against.
        atend.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());

        // greenDAO's insert writes the new row id into the entity, which the detail rows below
        // need as their foreign key.
        if (atend.getId() == null) {
            daoSession.getAtendimentoDao().insert(atend);
        } else {
            daoSession.getAtendimentoDao().update(atend);
        }

        // The details are rewritten from the answers on screen.
        atend.resetAtendimentoDetalheList();
        // The reset drops any cached list, so this loop deletes the rows actually stored for the
        // record's id.
        for (AtendimentoDetalhe old : atend.getAtendimentoDetalheList()) {
            daoSession.getAtendimentoDetalheDao().delete(old);
        }

        // Walks the current form's questions in ascending order; answers whose question ids are
        // not in this form are not written.
        for (Questionario q : getFormulario().getQuestionariosOrderAsc()) {
            String resposta = respostas.get(q.getIdCodigo());
            QuestionarioCriterio criterio = criterios.get(q.getIdCodigo());
            // Questions with neither text nor criterion produce no row.
            if (resposta == null && criterio == null) continue;

            AtendimentoDetalhe detalhe = new AtendimentoDetalhe();
            detalhe.setAtendimentoId(atend.getId());
            detalhe.setIdAtendimento(atend.getIdAtendimento());
            detalhe.setIdAtendimentoCadastro(atend.getIdAtendimentoCadastro());
            detalhe.setIdQuestionario(q.getIdCodigo());
            detalhe.setQuestionario(q.getNome());
            detalhe.setResposta(resposta);
            // For text-only answers the criterion columns stay unset.
            if (criterio != null) {
                detalhe.setIdCriterio(criterio.getIdCriterio());
                detalhe.setIdQuestionarioCriterio(criterio.getIdCodigo());
                detalhe.setIdTipoCriterio(criterio.getIdTipoCriterio());
                detalhe.setCriterio(criterio.getCriterio());
                detalhe.setCriterioDescricao(criterio.getDescricao());
                detalhe.setCorreta(criterio.getCorreta());
            }
            detalhe.setIdTipoIndicador(q.getIdTipoIndicador());
            detalhe.setIdFormulario(atend.getIdFormulario());
            detalhe.setIdTipoFormulario(atend.getIdTipoFormulario());
            detalhe.setIdTipoAreaFuncionalidade(atend.getIdTipoAreaFuncionalidade());
            detalhe.setGUID(atend.getGUID());
            detalhe.setAtivo(true);
            detalhe.setDataInclusao(agora);
            detalhe.setDataAtualizacao(agora);
            daoSession.getAtendimentoDetalheDao().insert(detalhe);
        }
        // Resetting again makes the next read, for example in adapter(), query the newly inserted
        // rows rather than a cached list.
        atend.resetAtendimentoDetalheList();
        setAtendimento(atend);
        return atend;
    }

    @Override
    public EnumStatusExecucao status() {
        // No form means nothing filled, before any counting.
        if (getFormulario() == null) return EnumStatusExecucao.NAO_PREENCHIMENTO;

        int obrigatorios = 0;
        int preenchidos = 0;
        int respondidos = 0;
        for (Questionario q : getFormulario().getQuestionariosOrderAsc()) {
            // A question counts as answered if either map has its id, even when a stored value is
            // empty.
            boolean respondido = respostas.containsKey(q.getIdCodigo()) || criterios.containsKey(q.getIdCodigo());
            if (respondido) respondidos++;
            if (q.getObrigatorio() != null && q.getObrigatorio()) {
                obrigatorios++;
                if (respondido) preenchidos++;
            }
        }

        // The answered count is checked first, so a form with no mandatory questions and no
        // answers is NAO_PREENCHIMENTO, while one answer already makes it complete.
        if (respondidos == 0) return EnumStatusExecucao.NAO_PREENCHIMENTO;
        // Example: three questions, two mandatory; answering one mandatory and the optional one
        // gives respondidos 2, preenchidos 1, obrigatorios 2, so the result is
        // PREENCHIMENTO_INCOMPLETO.
        if (preenchidos >= obrigatorios) return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        return EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
    }

    @Override
    public void adapter() {
        // Needs a chosen form; dialogF() sets one before calling here.
        List<Questionario> questionarios = getFormulario().getQuestionariosOrderAsc();

        // A stored record shows its saved answers.
        Atendimento atend = getAtendimento();
        // Saved answers are loaded only for a stored record and only while both maps are empty.
        // dialogF() clears them before calling, so choosing a form on a stored record reloads its
        // saved answers, matched against the new form's questions.
        if (atend != null && atend.getId() != null && respostas.isEmpty() && criterios.isEmpty()) {
            atend.resetAtendimentoDetalheList();
            for (AtendimentoDetalhe detalhe : atend.getAtendimentoDetalheList()) {
                if (detalhe.getResposta() != null) respostas.put(detalhe.getIdQuestionario(), detalhe.getResposta());
                if (detalhe.getIdQuestionarioCriterio() != null) {
                    for (Questionario q : questionarios) {
                        // A detail row is matched to a question by id; a criterion id not found
                        // among that question's criteria leaves no criterion entry.
                        if (!q.getIdCodigo().equals(detalhe.getIdQuestionario())) continue;
                        for (QuestionarioCriterio c : q.getQuestionarioCriterioList()) {
                            if (detalhe.getIdQuestionarioCriterio().equals(c.getIdCodigo())) {
                                criterios.put(q.getIdCodigo(), c);
                            }
                        }
                    }
                }
            }
        }

        setAdapterQuestionario(new RecyclerViewAdapterAtendimentoQuestionario(questionarios, onAnswerAtendimento()));
        // Criteria are pushed first and text second, so for a question with both entries, as after
        // textoCriterio(), the text is what the adapter ends up showing.
        for (Map.Entry<Integer, QuestionarioCriterio> e : criterios.entrySet()) {
            getAdapterQuestionario().setResposta(e.getKey(), e.getValue().getCriterio());
        }
        for (Map.Entry<Integer, String> e : respostas.entrySet()) {
            getAdapterQuestionario().setResposta(e.getKey(), e.getValue());
        }
        // A record already marked sent is shown read-only; new records and records not yet sent
        // stay editable.
        getAdapterQuestionario().setEditavel(atend == null
                || !EnumStatusAlteracao.ENVIADO.getType().equals(atend.getStatus()));

        // Layout manager, animator and adapter are set again on each call, replacing the previous
        // question list.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getRecyclerView().setAdapter(getAdapterQuestionario());
    }

    @Override
    public void view(RecyclerView recyclerView, androidx.appcompat.widget.SearchView searchView) {
        _recyclerView = recyclerView;
        _searchView = searchView;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public void legend() {
        // Adds the info legend and the magnifier item through the util presenter.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }

    @Override
    public void dialog(String title, String msg, final boolean result) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(msg);
        builder.positiveText("Ok");
        builder.titleGravity(GravityEnum.CENTER);
        builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
        builder.positiveColor(Color.WHITE);
        // Not cancelable, so the dialog closes only through Ok and the finish below always runs on
        // success.
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // A successful send closes the screen; the list reloads on resume.
                if (result) getActivity().finish();
            }
        });
        builder.show();
    }

    @Override
    public void setSearchVviewBusca(SearchView searchVviewBusca) {
        this.searchVviewBusca = searchVviewBusca;
    }

    @Override
    public void setRecyclerViewBusca(RecyclerView recyclerViewBusca) {
        this.recyclerViewBusca = recyclerViewBusca;
    }

    @Override
    public void dialog(List<Atendimento> atendimentoList) {
        // The result adapter receives this presenter as well as the found records.
        setAdapterResult(new RecyclerViewAdapterResultSearchAtendimento(this, atendimentoList));
        getAdapterResult().setOnItemSelection(new RecyclerViewAdapterResultSearchAtendimento.OnItemSelection() {
            @Override
            public void onSelection(Atendimento selecionado) {
                // The found record's identification is copied into the record being registered.
                Atendimento atend = getAtendimento();
                // With no record yet, an unsaved one is created; its null id makes save() insert
                // it later.
                if (atend == null) {
                    atend = new Atendimento();
                    setAtendimento(atend);
                }
                atend.setIdAtendimentoCadastro(selecionado.getIdAtendimentoCadastro());
                atend.setNome(selecionado.getNome());
                atend.setDocumento(selecionado.getDocumento());
                atend.setTitulo(selecionado.getTitulo());
                atend.setDescricao(selecionado.getDescricao());
                // Dismisses through the stored dialog, which is null before setDialogBusca() runs.
                if (getDialogBusca() != null) getDialogBusca().dismiss();
                toast(selecionado.getTitulo() == null ? "Atendimento selecionado" : selecionado.getTitulo(), TastyToast.SUCCESS);
            }
        });

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Atendimentos");
        builder.adapter(getAdapterResult(), new LinearLayoutManager(getContext()));
        builder.negativeText("Fechar");
        // Keeps the shown dialog so a selection can close it.
        setDialogBusca(builder.show());
    }

    @Override
    public void dialogF(List<Formulario> formularioList) {
        // Names are added in list order, so the index chosen in the dialog addresses the same form
        // in the tagged list.
        List<String> aux = new ArrayList<>();
        for (Formulario f : formularioList) {
            aux.add(f.getNome());
        }

        // The form list travels as the dialog's tag and is read back in the callback.
        new MaterialDialog.Builder(getActivity())
                .tag(formularioList)
                .title("Formulários")
                .items(aux)
                .cancelable(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        List<Formulario> formularios = (List<Formulario>) dialog.getTag();
                        setFormulario(formularios.get(which));
                        // Answers are keyed by the previous form's question ids, so both maps are
                        // emptied before the new list is built.
                        respostas.clear();
                        criterios.clear();
                        adapter();
                    }
                })
                .show();
    }

    @Override
    public void dialogR(TreatmentObtarix treatmentObtarix) {
        // isReturn false means the server accepted the record; otherwise it stays stored as not
        // sent and the message is shown.
        dialog("Atendimento", treatmentObtarix.getMensagem(), !treatmentObtarix.getIsReturn());
    }
}
