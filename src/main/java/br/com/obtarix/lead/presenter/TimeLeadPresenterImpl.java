/*
 * Drives the lead timeline screen. It fills the history list and opens MaterialDialogs for product
 * interests, form answers, lead files and support material. Each server request goes to the
 * TimeLeadActivity's task as a numeric code plus its arguments. Result methods such as adapter,
 * dialogBP, arquivar and previewDoc take lists and build or refresh RecyclerView adapters. The
 * screen, login and helper references arrive through setters, while the lead and functional area
 * are read lazily from the launching intent. Form answers are gathered by the inner AnswerTimeLead
 * into one shared map, which dialogQ clears and enviarRespostas reads.
 */
package br.com.obtarix.lead.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.HistoricoLead;
import br.com.obtarix.db.Lead;
import br.com.obtarix.db.LeadArquivo;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.db.ProdutoLeadArquivo;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.lead.view.TimeLeadActivity;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterBuscaProduto;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterInteresseLead;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterLeadArquivo;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterLeadArquivoPreview;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterQuestionarioTimeLead;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterTimeLead;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.GsonBuilder;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of a lead's timeline: its history, product interests, files and questionnaires.
 */
public class TimeLeadPresenterImpl implements TimeLeadPresenter {

    /**
     * Used for toasts, string resources and building RecyclerViews and layout managers, while
     * activity is used for dialogs, intents and starting other screens.
     */
    private final Context context;
    private final Activity activity;
    /**
     * Set through setClass; every server request goes through its getTask(), so it must be set
     * before any method that sends one.
     */
    private TimeLeadActivity timeLeadActivity;
    private UtilPresenter presenterUtil;
    /**
     * Both set by view(); they must be in place before the first adapter call, because the search
     * listener is only attached when the adapter is first created.
     */
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private Login login;
    private UsuarioLogado usuarioLogado;
    /**
     * Created on the first adapter call and reused afterwards, so its filter and the search
     * listener stay bound to the same instance.
     */
    private RecyclerViewAdapterTimeLead adapter;
    private RecyclerViewAdapterQuestionarioTimeLead adapterQ;
    private RecyclerViewAdapterInteresseLead adapterInteresseLead;
    private RecyclerViewAdapterLeadArquivo adapterLeadArquivo;
    private RecyclerViewAdapterLeadArquivoPreview adapterLeadArquivoPreview;
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private Questionario questionario;
    private Lead lead;
    /**
     * Holds whichever of the interest dialog or the form dialog was opened last, since dialogIL
     * and dialogQ both store into it.
     */
    private MaterialDialog dialog;
    /**
     * Holds the last file-list dialog opened by arquivar.
     */
    private MaterialDialog dialogFile;
    private OnAnswerTimeLead onAnswerTimeLead;
    private GoogleApiHelper googleApiHelper;
    private AppCompatTextView appCompatTextViewNameFile;
    /**
     * Pending file record created by the add button in arquivar; setFileName fills its name and
     * extension once a file is picked.
     */
    private LeadArquivo leadArquivo;
    private FilePresenter filePresenter;
    private SpotlightPresenter spotlightPresenter;
    /**
     * Starts false, so the first orderAtividade call flips it to true and sorts ascending, the
     * second descending, and so on.
     */
    private boolean ordemAsc;
    /**
     * Answers of the form open in dialogQ, keyed by question name. Insertion order is kept, so the
     * sent description lists answers in the order they were first given, and two questions with
     * the same name share one entry.
     */
    private final Map<String, String> respostas = new LinkedHashMap<>();

    /**
     * Context and activity are fixed for the presenter's life; every other reference is set later
     * through setters.
     */
    public TimeLeadPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // The default answer handler writes into respostas; setOnAnswerTimeLead can replace it.
        this.onAnswerTimeLead = new AnswerTimeLead();
    }

    /**
     * Records the answers of the form opened in dialogQ; they are sent as one history entry of the
     * lead when the form is sent.
     */
    private class AnswerTimeLead implements OnAnswerTimeLead {

        /**
         * Opens a one-field input dialog prefilled with the current answer for this question, if
         * any, using the given keyboard type.
         */
        private void entrada(final Questionario questionario, int inputType) {
            String atual = respostas.get(questionario.getNome());
            new MaterialDialog.Builder(getActivity())
                    .title(questionario.getNome())
                    .inputType(inputType)
                    .input(questionario.getNome(), atual != null ? atual : "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Empty input is ignored, so an existing answer is kept rather than
                            // cleared; only non-empty text replaces it.
                            if (input.length() > 0) resposta(questionario, input.toString());
                        }
                    })
                    .show();
        }

        @Override
        public void padrao(final Questionario questionario) {
            // Single-choice list of the question's criteria names; the tapped item's text becomes
            // the answer.
            new MaterialDialog.Builder(getActivity())
                    .title(questionario.getNome())
                    .items(questionario.getCriteriosName())
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                            resposta(questionario, text.toString());
                        }
                    })
                    .show();
        }

        @Override
        public void data(Questionario questionario, String data) {
            // Shows a date-type keyboard; the typed text is stored as is, with no date parsing.
            entrada(questionario, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        }

        @Override
        public void foto(Questionario questionario) {
            // Photo questions get no entry here, so a required photo question keeps
            // enviarRespostas from sending.
            toast("Foto n\u00e3o dispon\u00edvel neste formul\u00e1rio.", TastyToast.INFO);
        }

        @Override
        public void numerico(Questionario item, String resposta) {
            // Number keyboard that allows a decimal point; the text is stored as typed.
            entrada(item, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        @Override
        public void presente(Questionario item, Boolean resposta) {
            // A null Boolean counts as not true, so it is stored as "Não".
            resposta(item, Boolean.TRUE.equals(resposta) ? "Sim" : "N\u00e3o");
        }

        @Override
        public void itemProduto(Questionario questionario) {
            // Product questions are answered with free text.
            entrada(questionario, InputType.TYPE_CLASS_TEXT);
        }

        @Override
        public void openQR() {
            // Falls back to a text input on the current question; nothing happens while no
            // question is set through setQuestionario.
            if (getQuestionario() != null) entrada(getQuestionario(), InputType.TYPE_CLASS_TEXT);
        }

        @Override
        public void qrCode(String qrCode) {
            // Stores the scanned text against the question set through setQuestionario, if any.
            if (getQuestionario() != null) resposta(getQuestionario(), qrCode);
        }

        @Override
        public void itens(Questionario item, QuestionarioCriterio questionarioCriterio) {
            // The chosen criterion's text becomes the answer, replacing any earlier one for this
            // question.
            resposta(item, questionarioCriterio.getCriterio());
        }

        @Override
        public void texto(Questionario item, String resposta) {
            entrada(item, InputType.TYPE_CLASS_TEXT);
        }

        @Override
        public void mask(Questionario item, String mask) {
            // Opens the same plain text input as texto.
            entrada(item, InputType.TYPE_CLASS_TEXT);
        }

        @Override
        public void respostaToAcao(Questionario questionario) {
        }

        @Override
        public void textoCriterio(Questionario item, QuestionarioCriterio questionarioCriterio, String resposta) {
            // Joins criterion and free text, e.g. criterion "Outro" with text "azul" is stored as
            // "Outro: azul".
            resposta(item, questionarioCriterio.getCriterio() + ": " + resposta);
        }

        @Override
        public void smille(Questionario item, QuestionarioCriterio questionarioCriterio) {
            // The chosen face is stored as its criterion text.
            resposta(item, questionarioCriterio.getCriterio());
        }

        @Override
        public void geolocalizacao(Questionario questionario, String geolocation) {
            // The answer is built from the helper's latest coordinates as "latitude,longitude";
            // with no helper or no fix yet a warning is shown and nothing is stored.
            if (getGoogleApiHelper() != null && getGoogleApiHelper().getLatLong() != null) {
                resposta(questionario, getGoogleApiHelper().getLatLong().latitude + "," + getGoogleApiHelper().getLatLong().longitude);
            } else {
                toast("Localiza\u00e7\u00e3o indispon\u00edvel.", TastyToast.WARNING);
            }
        }

        @Override
        public void multiplaEscolha(final Questionario item) {
            // Multi-choice list of criteria names with nothing preselected; the selection is
            // joined into one string.
            new MaterialDialog.Builder(getActivity())
                    .title(item.getNome())
                    .items(item.getCriteriosName())
                    .itemsCallbackMultiChoice(new Integer[0], new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            StringBuilder escolhas = new StringBuilder();
                            // Choosing "A" and "B" gives "A, B"; choosing nothing gives an empty
                            // string, which resposta treats as removing the answer.
                            for (CharSequence t : text) {
                                if (escolhas.length() > 0) escolhas.append(", ");
                                escolhas.append(t);
                            }
                            resposta(item, escolhas.toString());
                            return true;
                        }
                    })
                    .positiveText("Ok")
                    .show();
        }

        @Override
        public void resposta(Questionario item, String resposta) {
            // A null question is ignored; a null or empty answer removes the question's entry, so
            // it no longer counts as answered for required questions.
            if (item == null) return;
            if (resposta == null || resposta.isEmpty()) {
                respostas.remove(item.getNome());
            } else {
                respostas.put(item.getNome(), resposta);
            }
        }

        @Override
        public void simOuNao(Questionario item, QuestionarioCriterio item2) {
            // Stores the chosen yes/no criterion's text, not a Boolean.
            resposta(item, item2.getCriterio());
        }
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchViewHistorico) {
        this._recyclerView = recyclerView;
        this._searchView = searchViewHistorico;
    }

    @Override
    public void toast(String toast, int type) {
        // Every message uses the long duration; type is one of TastyToast's style constants.
        TastyToast.makeText(getContext(), toast, TastyToast.LENGTH_LONG, type).show();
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
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setClass(TimeLeadActivity timeLeadActivity) {
        this.timeLeadActivity = timeLeadActivity;
    }

    @Override
    public void adapter(List<HistoricoLead> historicoLeads) {
        // The first call creates the adapter, wires layout manager, animator and adapter into the
        // stored RecyclerView and attaches the search filter; later calls only swap the item list
        // and redraw all rows.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterTimeLead(this, historicoLeads));
            // The stored RecyclerView must be non-null here, so view must have run before this
            // first call.
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            getRecyclerView().setAdapter(getAdapter());
            if (getSearchView() != null) {
                getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Filters on every keystroke, so the list narrows as the user types;
                        // submitting adds nothing further.
                        getAdapter().getFilter().filter(newText);
                        return false;
                    }
                });
            }
        } else {
            getAdapter().setItemList(historicoLeads);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    /**
     * Toggles the history between newest-first and oldest-first by scheduled date.
     */
    @Override
    public void orderAtividade() {
        if (getTimeLeadActivity() == null || getTimeLeadActivity().getHistoricoLeads() == null) return;
        // Sorts a copy, so the activity's own list keeps its order; the copy is then shown through
        // adapter.
        List<HistoricoLead> historicoLeads = new ArrayList<>(getTimeLeadActivity().getHistoricoLeads());
        ordemAsc = !ordemAsc;
        Collections.sort(historicoLeads, new Comparator<HistoricoLead>() {
            @Override
            public int compare(HistoricoLead o1, HistoricoLead o2) {
                // A missing scheduled date compares as the empty string, so it sorts first when
                // ascending and last when descending.
                String d1 = o1.getDataAgendamento() != null ? o1.getDataAgendamento() : "";
                String d2 = o2.getDataAgendamento() != null ? o2.getDataAgendamento() : "";
                // Plain string comparison on the stored text; ordemAsc is read here after the
                // toggle above, so the new direction applies at once.
                return ordemAsc ? d1.compareTo(d2) : d2.compareTo(d1);
            }
        });
        // Goes through the adapter path, so once the adapter exists only the item list is swapped
        // and fully redrawn.
        adapter(historicoLeads);
    }

    @Override
    public TimeLeadPresenter getPresenter() {
        return this;
    }

    @Override
    public RecyclerViewAdapterTimeLead getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterTimeLead adapter) {
        this.adapter = adapter;
    }

    /** Empty slot for setCompoundDrawablesWithIntrinsicBounds. */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read once from the launching intent and cached in the field; later calls return the
        // cached value.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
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
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public TimeLeadActivity getTimeLeadActivity() {
        return timeLeadActivity;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    /**
     * The lead comes with the intent that opened the screen.
     */
    @Override
    public Lead getLead() {
        // Cached after the first read, so every later call returns the same instance.
        if (lead == null) {
            lead = activity.getIntent().getParcelableExtra(TimeLeadActivity.LEAD);
        }
        return lead;
    }

    /**
     * Marks the activity as done and sends it (task 212); the history reloads on success.
     */
    @Override
    public void updateHistoricoLead(HistoricoLead historicoLead) {
        // Marks the passed object itself before serializing, so the caller's instance is changed
        // too.
        historicoLead.setRealizado(true);
        // Only fields marked with Gson's Expose annotation are written to the JSON.
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(historicoLead);
        getTimeLeadActivity().getTask().execute(212, json);
    }

    @Override
    public RecyclerViewAdapterQuestionarioTimeLead getAdapterQ() {
        return adapterQ;
    }

    @Override
    public void setAdapterQ(RecyclerViewAdapterQuestionarioTimeLead adapterQ) {
        this.adapterQ = adapterQ;
    }

    @Override
    public MaterialDialog getDialog() {
        return dialog;
    }

    @Override
    public void setDialogH(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public OnAnswerTimeLead onAnswerTimeLead() {
        return onAnswerTimeLead;
    }

    @Override
    public void setOnAnswerTimeLead(OnAnswerTimeLead onAnswerTimeLead) {
        this.onAnswerTimeLead = onAnswerTimeLead;
    }

    /**
     * Lists the lead's product interests; the add button searches products (task 206).
     */
    @Override
    public void dialogIL(List<LeadProdutoInteresse> leadProdutoInteresses) {
        // A fresh RecyclerView and adapter are built on every call; a null list is shown as an
        // empty one.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapterInteresseLead(new RecyclerViewAdapterInteresseLead(this,
                leadProdutoInteresses != null ? leadProdutoInteresses : new ArrayList<LeadProdutoInteresse>()));
        getAdapterInteresseLead().setOnItemSelection(new RecyclerViewAdapterInteresseLead.OnItemSelection() {
            @Override
            public void onDescricao(Object object) {
                dialogDescricao((LeadProdutoInteresse) object);
            }

            @Override
            public void onDeleteLeadInteresse(Object object) {
                deleteLeadInteresse((LeadProdutoInteresse) object);
            }

            @Override
            public void onMaterialApoio(Object object) {
                // Sends code 261 with the functional area, the logged user and the tapped interest
                // to the activity's task.
                getTimeLeadActivity().getTask().execute(261, getAreaFuncionalidade(), getUsuarioLogado(), object);
            }
        });
        recyclerView.setAdapter(getAdapterInteresseLead());
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title("Produtos de interesse")
                .customView(recyclerView, false)
                .positiveText("Adicionar")
                .negativeText("Fechar")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The search dialog opens from the positive button, which also closes this
                        // list under MaterialDialog's default auto-dismiss.
                        buscaProduto();
                    }
                })
                .show();
        // The dialog is handed to the adapter after show() and also stored as the current dialog,
        // replacing any form dialog held there.
        getAdapterInteresseLead().setDialog(materialDialog);
        setDialogH(materialDialog);
    }

    private void buscaProduto() {
        new MaterialDialog.Builder(getActivity())
                .title("Buscar produto")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("Descri\u00e7\u00e3o do produto", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Sends code 206 with the typed description unchanged and the logged user.
                        getTimeLeadActivity().getTask().execute(206, input.toString(), getUsuarioLogado());
                    }
                })
                .show();
    }

    @Override
    public RecyclerViewAdapterInteresseLead getAdapterInteresseLead() {
        return adapterInteresseLead;
    }

    @Override
    public void setAdapterInteresseLead(RecyclerViewAdapterInteresseLead adapterInteresseLead) {
        this.adapterInteresseLead = adapterInteresseLead;
    }

    @Override
    public void deleteLeadInteresse(LeadProdutoInteresse leadProdutoInteresse) {
        // Sends code 209 with the interest and logged user; the shown list is not changed here.
        getTimeLeadActivity().getTask().execute(209, leadProdutoInteresse, getUsuarioLogado());
    }

    @Override
    public void postLeadInteresse(ProdutoLead produtoLead) {
        // Sends code 208 with the lead from the intent, the logged user and the chosen product.
        getTimeLeadActivity().getTask().execute(208, getLead(), getUsuarioLogado(), produtoLead);
    }

    @Override
    public void dialogDescricao(LeadProdutoInteresse leadProdutoInteresse) {
        // A null description shows the default hyphen string resource instead.
        new MaterialDialog.Builder(getActivity())
                .title("Descri\u00e7\u00e3o")
                .content(leadProdutoInteresse.getDescricao() != null ? leadProdutoInteresse.getDescricao()
                        : getContext().getString(R.string.default_hifen))
                .positiveText("Ok")
                .show();
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public void setGoogleHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    /**
     * Products found by the search; tapping one adds it as an interest (postLeadInteresse).
     */
    @Override
    public void dialogBP(List<ProdutoLead> produtoLeads) {
        // A null or empty result shows an info toast and opens no dialog.
        if (produtoLeads == null || produtoLeads.isEmpty()) {
            toast("Nenhum produto encontrado.", TastyToast.INFO);
            return;
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewAdapterBuscaProduto adapterBuscaProduto = new RecyclerViewAdapterBuscaProduto(this, produtoLeads);
        recyclerView.setAdapter(adapterBuscaProduto);
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title("Produtos")
                .customView(recyclerView, false)
                .negativeText("Fechar")
                .show();
        // The adapter receives the dialog only after it is shown.
        adapterBuscaProduto.setDialog(materialDialog);
    }

    /**
     * Lets the user pick a form; its questions open in dialogQ.
     */
    @Override
    public void dialogF(final List<Formulario> formularios) {
        if (formularios == null || formularios.isEmpty()) {
            toast("N\u00e3o h\u00e1 formul\u00e1rio.", TastyToast.INFO);
            return;
        }
        List<String> nomes = new ArrayList<>();
        // Names are added in list order, so a tapped position indexes the same Formulario in
        // formularios.
        for (Formulario f : formularios) {
            nomes.add(f.getNome());
        }
        new MaterialDialog.Builder(getActivity())
                .title("Formul\u00e1rios")
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        // Stores the chosen form first, since dialogQ reads it through
                        // getFormulario.
                        setFormulario(formularios.get(position));
                        dialogQ();
                    }
                })
                .show();
    }

    @Override
    public void dialogQ() {
        // Does nothing until a form has been chosen in dialogF or set through setFormulario.
        if (getFormulario() == null) return;
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Answers from any earlier form are dropped before the new one opens.
        respostas.clear();
        // The questions appear in the form's ascending order, the same order enviarRespostas
        // checks them in.
        setAdapterQ(new RecyclerViewAdapterQuestionarioTimeLead(this, getFormulario().getQuestionariosOrderAsc()));
        recyclerView.setAdapter(getAdapterQ());
        setDialogH(new MaterialDialog.Builder(getActivity())
                .title(getFormulario().getNome())
                .customView(recyclerView, false)
                .positiveText("Enviar")
                .negativeText("Fechar")
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        enviarRespostas();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show());
    }

    /**
     * Sends the answers as a done history entry of the lead (task 207); required questions must
     * be answered first.
     */
    private void enviarRespostas() {
        // Questions are checked in the form's ascending order, and only the first unanswered
        // required one is named in the warning.
        for (Questionario q : getFormulario().getQuestionariosOrderAsc()) {
            if (Boolean.TRUE.equals(q.getObrigatorio()) && !respostas.containsKey(q.getNome())) {
                toast("Responda: " + q.getNome(), TastyToast.WARNING);
                return;
            }
        }
        // Reached only when every required question is answered, so this stops a form with no
        // required question from being sent with no answer.
        if (respostas.isEmpty()) {
            toast("Nenhuma resposta.", TastyToast.WARNING);
            return;
        }
        // The description starts with the form name (empty if null) and adds one line per answer,
        // e.g. form "Visita" with answers Cor=Azul and Nota=5 gives "Visita" + LINE + "Cor: Azul"
        // + LINE + "Nota: 5".
        StringBuilder descricao = new StringBuilder(getFormulario().getNome() != null ? getFormulario().getNome() : "");
        for (Map.Entry<String, String> entry : respostas.entrySet()) {
            descricao.append(UtilPresenter.LINE).append(entry.getKey()).append(": ").append(entry.getValue());
        }
        HistoricoLead historicoLead = new HistoricoLead();
        // Needs the lead from the intent, the logged user and the util presenter to be present.
        historicoLead.setIdLead(getLead().getIdCodigo());
        historicoLead.setIdUsuario(getUsuarioLogado().getIdUsuario());
        historicoLead.setDescricao(descricao.toString());
        // The entry is stored as active, done and not scheduled, with the util presenter's current
        // time as its done date and a new GUID.
        historicoLead.setAtivo(true);
        historicoLead.setRealizado(true);
        historicoLead.setAgendado(false);
        historicoLead.setDataRealizacao(getPresenterUtil().getSimpleDateTimeFormat());
        historicoLead.setGUID(getPresenterUtil().getGUID());
        // Sends code 207 with the entry; the answers map is not cleared here, only when dialogQ
        // opens again.
        getTimeLeadActivity().getTask().execute(207, historicoLead);
    }

    /**
     * Loads the lead's files (task 258); the reply opens arquivar.
     */
    @Override
    public void dialogLA() {
        getTimeLeadActivity().getTask().execute(258, getAreaFuncionalidade(), getUsuarioLogado(), getLead());
    }

    /**
     * Lists the lead's files; the add button picks a file, which TimeLeadActivity converts (task 132)
     * and sends (task 259).
     */
    @Override
    public void arquivar(List<LeadArquivo> leadArquivos) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The file adapter is created once and reused; later calls only swap its item list, while
        // a new RecyclerView and dialog are built each time.
        if (getAdapterLeadArquivo() == null) {
            setAdapterLeadArquivo(new RecyclerViewAdapterLeadArquivo(this,
                    leadArquivos != null ? leadArquivos : new ArrayList<LeadArquivo>()));
            getAdapterLeadArquivo().setOnItemSelection(new RecyclerViewAdapterLeadArquivo.OnItemSelection() {
                @Override
                public void onSelection(Object item) {
                    LeadArquivo arquivo = (LeadArquivo) item;
                    // Files without a URL do nothing when tapped; others open in whatever app
                    // handles ACTION_VIEW for that URL.
                    if (arquivo.getUrl() != null) {
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arquivo.getUrl())));
                    }
                }
            });
        } else {
            // The new list replaces the old one and all rows redraw.
            getAdapterLeadArquivo().setItemList(leadArquivos);
            getAdapterLeadArquivo().notifyDataSetChanged();
        }
        recyclerView.setAdapter(getAdapterLeadArquivo());
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title("Arquivos")
                .customView(recyclerView, false)
                .positiveText("Adicionar")
                .negativeText("Fechar")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A pending record carrying the lead and user ids is prepared before the
                        // picker opens, so setFileName can fill it when the result returns.
                        LeadArquivo novo = new LeadArquivo();
                        novo.setIdLead(getLead().getIdCodigo());
                        novo.setIdUsuario(getUsuarioLogado().getIdUsuario());
                        setLeadArquivo(novo);
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any MIME type is accepted; CATEGORY_OPENABLE limits the picker to
                        // content that can be opened as a stream.
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // The picked file comes back to the activity's result callback under
                        // REQUEST_FILE.
                        getActivity().startActivityForResult(Intent.createChooser(intent, "Arquivo"), TimeLeadActivity.REQUEST_FILE);
                    }
                })
                .show();
        // Both the adapter and dialogFile get the newly shown dialog.
        getAdapterLeadArquivo().setDialog(materialDialog);
        setDialogFile(materialDialog);
    }

    @Override
    public MaterialDialog getDialogFile() {
        return dialogFile;
    }

    @Override
    public void setDialogFile(MaterialDialog dialog) {
        this.dialogFile = dialog;
    }

    @Override
    public AppCompatTextView getAppCompatTextViewNameFile() {
        return appCompatTextViewNameFile;
    }

    @Override
    public void setAppCompatTextViewNameFile(AppCompatTextView appCompatTextViewNameFile) {
        this.appCompatTextViewNameFile = appCompatTextViewNameFile;
    }

    @Override
    public LeadArquivo getLeadArquivo() {
        return leadArquivo;
    }

    @Override
    public void setLeadArquivo(LeadArquivo leadArquivo) {
        this.leadArquivo = leadArquivo;
    }

    @Override
    public void setFileName(String fileName) {
        // Without a pending record only the label is updated.
        if (getLeadArquivo() != null) {
            getLeadArquivo().setNome(fileName);
            // The extension is the text after the last dot, e.g. "relatorio.final.pdf" gives
            // "pdf"; a name with no dot leaves the extension unchanged, and a trailing dot gives
            // an empty extension.
            int ponto = fileName != null ? fileName.lastIndexOf('.') : -1;
            if (ponto >= 0) getLeadArquivo().setExtensao(fileName.substring(ponto + 1));
        }
        if (getAppCompatTextViewNameFile() != null) getAppCompatTextViewNameFile().setText(fileName);
    }

    @Override
    public void setPresenterFile(FilePresenter filePresenter) {
        this.filePresenter = filePresenter;
    }

    @Override
    public FilePresenter getFilePresenter() {
        return filePresenter;
    }

    @Override
    public RecyclerViewAdapterLeadArquivo getAdapterLeadArquivo() {
        return adapterLeadArquivo;
    }

    @Override
    public void setAdapterLeadArquivo(RecyclerViewAdapterLeadArquivo adapterLeadArquivo) {
        this.adapterLeadArquivo = adapterLeadArquivo;
    }

    /**
     * Support material of a product interest (reply of task 261).
     */
    @Override
    public void previewDoc(List<ProdutoLeadArquivo> produtoLeadArquivos) {
        // A null or empty list shows an info toast and opens no dialog.
        if (produtoLeadArquivos == null || produtoLeadArquivos.isEmpty()) {
            toast("N\u00e3o h\u00e1 material de apoio.", TastyToast.INFO);
            return;
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new preview adapter is built on each call; adapterRefresh updates this one.
        setAdapterLeadArquivoPreview(new RecyclerViewAdapterLeadArquivoPreview(this, produtoLeadArquivos));
        getAdapterLeadArquivoPreview().setOnItemSelection(new RecyclerViewAdapterLeadArquivoPreview.OnItemSelection() {
            @Override
            public void onSelection(Object item) {
            }

            @Override
            public void onSelectionPosition(Object produtoLeadArquivos, Integer position) {
                // The adapter reports a changed list and row position, which adapterRefresh
                // applies.
                adapterRefresh((List<ProdutoLeadArquivo>) produtoLeadArquivos, position);
            }
        });
        recyclerView.setAdapter(getAdapterLeadArquivoPreview());
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title("Material de apoio")
                .customView(recyclerView, false)
                .positiveText("Fechar")
                .show();
        getAdapterLeadArquivoPreview().setDialog(materialDialog);
    }

    @Override
    public RecyclerViewAdapterLeadArquivoPreview getAdapterLeadArquivoPreview() {
        return adapterLeadArquivoPreview;
    }

    @Override
    public void setAdapterLeadArquivoPreview(RecyclerViewAdapterLeadArquivoPreview adapterLeadArquivoPreview) {
        this.adapterLeadArquivoPreview = adapterLeadArquivoPreview;
    }

    @Override
    public void adapterRefresh(List<ProdutoLeadArquivo> produtoLeadArquivos, Integer position) {
        // Does nothing before previewDoc has created the preview adapter.
        if (getAdapterLeadArquivoPreview() == null) return;
        getAdapterLeadArquivoPreview().setItemList(produtoLeadArquivos);
        // With a position only that row is redrawn, e.g. position 2 redraws the third row; null
        // redraws the whole list.
        if (position != null) {
            getAdapterLeadArquivoPreview().notifyItemChanged(position);
        } else {
            getAdapterLeadArquivoPreview().notifyDataSetChanged();
        }
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void legend() {
        // Shows legend entries for info, the magnifier and the add action through the util
        // presenter, which must be set first.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.ADICIONAR);
    }
}
