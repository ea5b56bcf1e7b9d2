/*
 * Drives a screen for recording an evaluation report against a client and a form, holding the
 * shared state (activity, context, login, cliente, formulario, avaliacao and a cached
 * AvaliacaoCliente) that the owning activity injects through setters. dialogCliente lists clients
 * and routes a choice to checkIn, which hands the CoordenadasPresenter the callback from
 * getOnCoordenadas; that callback's onSave stores the chosen cliente and a new Avaliacao.
 * dialogFormulario lets the user pick a form, starts the activity's task with it and writes the
 * form id into the current Avaliacao. adapter binds the questionnaire list and installs an
 * OnClickAction whose handlers open one dialog per question or criterion type, save the answer
 * through Questionario or AvaliacaoCliente methods and then refresh the list. setAvaliacaoIniciada
 * restores an evaluation already under way and locks the client and form selectors so they cannot
 * change mid-evaluation.
 */
package br.com.obtarix.relatorioavaliacao.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcel;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterCriterioAcao;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ContatoEscola;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterRespostaAcao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.relatorioavaliacao.model.RelatorioAvaliacaoTask;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoCadastroActivity;
import br.com.obtarix.relatorioavaliacao.view.adapter.RecyclerViewAdapterRelatorioCliente;
import br.com.obtarix.relatorioavaliacao.view.adapter.RecyclerViewAdapterRelatorioFormulario;
import br.com.obtarix.relatorioavaliacao.view.adapter.RecyclerViewAdapterRelatorioQuestionario;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Getters mostly return fields the activity fills in, and many methods dereference them without
 * null checks, so setClass, setPresenterUtil, setPresenterCoord, setLogin and
 * setSavePhotoPresenter have to be called before the dialogs and handlers that read them run.
 */
public class RelatorioAvaliacaoCadastroPresenterImpl implements RelatorioAvaliacaoCadastroPresenter {
    /**
     * Used for layout managers, some dialog builders and system services such as the clipboard;
     * the constructor sets it together with activity.
     */
    private Context context;
    /**
     * Source of the launching intent and of string resources; the form picker's close control
     * calls finish() on it.
     */
    private Activity activity;
    private UtilPresenter utilPresenter;
    /**
     * Read lazily from the launching intent by getAreaFuncionalidade and then reused for every
     * save and query.
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Created on the first adapter() call and reused afterwards; most handlers null-check it
     * before calling notifyDataSetChanged.
     */
    private RecyclerViewAdapterRelatorioQuestionario recyclerViewAdapterRelatorioQuestionario;
    private SavePhotoPresenter savePhotoPresenter;
    private RelatorioAvaliacaoCadastroActivity relatorioAvaliacaoCadastroActivity;
    private Formulario formulario;
    private Login login;
    private Estrutura estrutura;
    private Cliente cliente;
    private Avaliacao avaliacao;
    /**
     * Cached by getAvaliacaoCliente and reset to null by setAvaliacao, so the cache never outlives
     * the Avaliacao it came from.
     */
    private AvaliacaoCliente avaliacaoCliente;
    private CoordenadasPresenter coordenadasPresenter;
    private UsuarioLogado usuarioLogado;
    /**
     * Kept so the check-in callback can close the client picker once the check-in has been saved.
     */
    private MaterialDialog materialDialogCliente;
    private MaterialDialog materialDialogFormulario;

    /**
     * Only stores the two references; every other collaborator is injected afterwards through
     * setters.
     */
    public RelatorioAvaliacaoCadastroPresenterImpl(Context context, Activity activity){
        setContext(context);
        setActivity(activity);
    }

    @Override
    public CoordenadasPresenter getCoordenadasPresenter() {
        return coordenadasPresenter;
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
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The extra is read only while the field is null, so a missing extra leaves it null and
        // the intent is consulted again on the next call.
        if(areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public RelatorioAvaliacaoCadastroActivity getRelatorioAvaliacaoCadastroActivity() {
        return relatorioAvaliacaoCadastroActivity;
    }

    /**
     * Stores the activity whose views (names, rows, RecyclerView, SearchView) and task the
     * presenter updates; nearly every dialog path reaches through it.
     */
    @Override
    public void setClass(RelatorioAvaliacaoCadastroActivity relatorioAvaliacaoCadastroActivity) {
        this.relatorioAvaliacaoCadastroActivity = relatorioAvaliacaoCadastroActivity;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter coordenadasPresenter) {
        this.coordenadasPresenter = coordenadasPresenter;
    }

    @Override
    public void setRecyclerViewAdapterRelatorioQuestionario(RecyclerViewAdapterRelatorioQuestionario recyclerViewAdapterRelatorioQuestionario) {
        this.recyclerViewAdapterRelatorioQuestionario = recyclerViewAdapterRelatorioQuestionario;
    }

    @Override
    public RecyclerViewAdapterRelatorioQuestionario getRecyclerViewAdapterRelatorioQuestionario() {
        return recyclerViewAdapterRelatorioQuestionario;
    }

    /**
     * Shows a non-cancelable, searchable list of the given forms; picking one records it, starts
     * the activity's task and writes the form id into the current evaluation, while closing the
     * list from the toolbar ends the whole activity.
     */
    @Override
    public void dialogFormulario(List<Formulario> formularios) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // The second argument false means the custom view is not wrapped in a ScrollView, leaving
        // scrolling to the RecyclerView inside it.
        builder.customView(R.layout.dialog_formulario, false);
        // With cancelable false, back presses and outside touches do not close the dialog; the
        // only ways out are choosing a form or the toolbar arc view.
        builder.cancelable(false);

        final MaterialDialog materialDialog = builder.build();
        // The layout is shared with the default list screen, so its container is made visible
        // explicitly before the list is used.
        materialDialog.findViewById(R.id.app_base_default_layout_ll).setVisibility(View.VISIBLE);

        PullToRefreshView pullToRefreshView = (PullToRefreshView) materialDialog.findViewById(R.id.app_base_default_layout_pull_to_refresh);
        // The list is built from the list passed in, so pull-to-refresh and the filter menu of the
        // shared layout are switched off and hidden.
        pullToRefreshView.setEnabled(false);

        FilterMenuLayout filterMenuLayout = (FilterMenuLayout) materialDialog.findViewById(R.id.app_base_default_layout_filter_menu);
        filterMenuLayout.setEnabled(false);
        filterMenuLayout.setVisibility(View.GONE);

        RecyclerView _recyclerView = (RecyclerView) materialDialog.findViewById(R.id.app_base_default_layout_recycler_view);

        AppCompatTextView _toolbar = (AppCompatTextView) materialDialog.findViewById(R.id.app_bar_default_toolbar_title);
        ArcView _toolbar_act = (ArcView) materialDialog.findViewById(R.id.app_bar_default_arc_view);
        ImageView _search_status_for = (ImageView) materialDialog.findViewById(R.id.activity_default_search_status_for);
        SearchView _searchView = (SearchView) materialDialog.findViewById(R.id.app_base_default_layout_search_view);
        TextView _status_legend_for = (TextView) materialDialog.findViewById(R.id.activity_default_search_status_legend_for);

        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _status_legend_for.setText("Info");

        _search_status_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        _toolbar.setText("Formulários");
        // The dialog rides on the view's tag so the click listener can recover it from the clicked
        // view.
        _toolbar_act.setTag(materialDialog);
        _toolbar_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
                // Dismissing is followed by finishing the activity, so leaving the form picker
                // leaves the whole screen.
                getActivity().finish();
            }
        });




        // The adapter receives this presenter along with the forms; its selection callback is what
        // drives the rest of this method.
        final RecyclerViewAdapterRelatorioFormulario recyclerViewAdapterRelatorioFormulario = new RecyclerViewAdapterRelatorioFormulario(this, formularios);
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        _recyclerView.setAdapter(recyclerViewAdapterRelatorioFormulario);

        recyclerViewAdapterRelatorioFormulario.setOnItemSelection(new RecyclerViewAdapterRelatorioFormulario.OnItemSelection() {
            @Override
            public void onSelection(Object o) {
                // The form is stored first because the next lines read it through both the field
                // and getFormulario().
                setFormulario( (Formulario) o);

                // An AsyncTask instance can be executed only once, so this relies on getTask()
                // returning a task that has not run yet; a second selection with a task already
                // started would throw IllegalStateException.
                RelatorioAvaliacaoTask relatorioAvaliacaoTask = getRelatorioAvaliacaoCadastroActivity().getTask();
                // Runs on the shared thread pool instead of the serial default executor, passing
                // an operation code, the functional area and the chosen form's id as the task's
                // parameters.
                relatorioAvaliacaoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 393, getAreaFuncionalidade(), formulario.getIdCodigo());

                // An evaluation exists only after a check-in or setAvaliacaoIniciada; without one,
                // the form is remembered in the field alone.
                if (getAvaliacao() != null) {
                    getAvaliacao().setIdFormulario(getFormulario().getIdCodigo());
                    // update() persists the new form id before refresh() is called on the same
                    // object, so the refresh happens after the change has been written.
                    getAvaliacao().update();

                    getAvaliacao().refresh();
                }

                getRelatorioAvaliacaoCadastroActivity().getFormularioNome().setText(getFormulario().getNome());

                // The dialog is closed explicitly because selection happens inside the adapter,
                // not through a dialog button.
                materialDialog.dismiss();
            }

            @Override
            public void onDismiss() {
                materialDialog.dismiss();
            }
        });

        _searchView.setVisibility(View.VISIBLE);
        // Filtering is applied on every keystroke through the adapter's Filter; returning false
        // leaves SearchView's default handling in place for both submit and change.
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recyclerViewAdapterRelatorioFormulario.getFilter().filter(newText);
                return false;
            }
        });



        materialDialog.show();

    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    /**
     * Restores an evaluation that is already in progress; a null argument changes nothing, and
     * each missing part (client or form) simply leaves its selector untouched and enabled.
     */
    @Override
    public void setAvaliacaoIniciada(Avaliacao avaliacao) {
        if (avaliacao != null) {

            // setAvaliacao also clears the cached AvaliacaoCliente, so later saves are tied to
            // this evaluation.
            setAvaliacao(avaliacao);

            Cliente cliente = avaliacao.getCliente();
            if (cliente != null) {
                setCliente(cliente);

                getRelatorioAvaliacaoCadastroActivity().getClienteNome().setText(cliente.getNome());

                // Both clickable and enabled are turned off so the client row ignores taps and the
                // client cannot be changed for an evaluation already started.
                getRelatorioAvaliacaoCadastroActivity().getClienteListLL().setClickable(false);
                getRelatorioAvaliacaoCadastroActivity().getClienteListLL().setEnabled(false);
            }


            Formulario formulario = avaliacao.getFormulario();
            if (formulario != null) {

                // The form must be stored before the questionnaire handlers run, because they read
                // getFormulario() when the user answers.
                setFormulario(formulario);

                // Binds the form's questionnaires to the screen list, creating the adapter or
                // swapping its items if one already exists.
                adapter(formulario.getQuestionario());

                getRelatorioAvaliacaoCadastroActivity().getFormularioNome().setText(formulario.getNome());

                // As with the client row, the form row is disabled so an evaluation in progress
                // keeps its form.
                getRelatorioAvaliacaoCadastroActivity().getFormularioLL().setClickable(false);
                getRelatorioAvaliacaoCadastroActivity().getFormularioLL().setEnabled(false);
            }

        }
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    /**
     * Shows the description in a simple dialog; API 24 and later need the flag-taking
     * Html.fromHtml overload, older releases use the single-argument one.
     */
    @Override
    public void dialogDescricao(String descricao) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        StringBuilder stringBuilder = new StringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Appending the Spanned to a StringBuilder and calling toString() keeps only the text,
            // so tags are removed and their styling is dropped in the content.
            stringBuilder.append(Html.fromHtml(descricao, Html.FROM_HTML_MODE_LEGACY));
        } else {
            stringBuilder.append(Html.fromHtml(descricao));
        }
        // The title receives the string as passed, while the content receives the parsed text.
        builder.title(descricao);
        builder.content(stringBuilder.toString());
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return savePhotoPresenter;
    }

    /**
     * Builds a new callback each time; checkIn hands it to the CoordenadasPresenter, whose onSave
     * call is where the chosen client and the new evaluation enter this presenter.
     */
    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return new OnReturnCoordenadas() {
            @Override
            public TreatmentObtarix onSave(DistanceTo parcel) {
                // The client is stored first, then the area builds the Avaliacao from the utility
                // presenter, the shared Estrutura and the check-in parcel.
                setCliente(parcel.getCliente());

                // Passing through setAvaliacao resets the cached AvaliacaoCliente, so answers
                // recorded after this check-in attach to the new evaluation.
                setAvaliacao(getAreaFuncionalidade().onAvaliacao(getPresenterUtil(), getEstrutura(), parcel));

                // Both the coordinates dialog and the client picker are closed; the picker
                // reference is null-checked because it exists only if dialogCliente has run.
                parcel.dismiss();
                if (getMaterialDialogCliente() != null) {
                    getMaterialDialogCliente().dismiss();
                }

                // Reads the name from the parcel's client, the same one stored above, so the
                // screen matches the presenter state.
                getRelatorioAvaliacaoCadastroActivity().getClienteNome().setText(parcel.getCliente().getNome());

                return new TreatmentObtarix();
            }

            @Override
            public int describeContents() {
                // Returning 0 declares no special objects such as file descriptors in the parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }
        };
    }

    /**
     * Every change of evaluation drops the cached AvaliacaoCliente, keeping the cache bound to
     * whichever Avaliacao is current.
     */
    @Override
    public void setAvaliacao(Avaliacao avaliacao) {
        this.avaliacao = avaliacao;
        this.avaliacaoCliente = null;
    }

    @Override
    public Avaliacao getAvaliacao() {
        return avaliacao;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    /**
     * Creates an empty Estrutura on first use and hands the same instance to every later caller,
     * including the check-in callback.
     */
    @Override
    public Estrutura getEstrutura() {
        if(estrutura == null){
            estrutura = new Estrutura();
        }
        return estrutura;
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public Cliente getCliente() {
        return cliente;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    /**
     * On the first call builds the questionnaire adapter and configures the activity's
     * RecyclerView; later calls only replace the items, and every call reinstalls the search
     * listener and the click actions that turn taps into answer dialogs.
     */
    @Override
    public void adapter(List<Questionario> itemList) {
        if(getRecyclerViewAdapterRelatorioQuestionario() == null) {
            setRecyclerViewAdapterRelatorioQuestionario(new RecyclerViewAdapterRelatorioQuestionario(this, itemList));
            getRelatorioAvaliacaoCadastroActivity().getRecyclerView().setHasFixedSize(true);
            getRelatorioAvaliacaoCadastroActivity().getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            // The decoration is added only in the first branch; adding it on every call would
            // stack one more bottom padding per call.
            getRelatorioAvaliacaoCadastroActivity().getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRelatorioAvaliacaoCadastroActivity().getRecyclerView().setAdapter(getRecyclerViewAdapterRelatorioQuestionario());
        }else{
            // Reusing the adapter keeps the RecyclerView setup from the first call;
            // notifyDataSetChanged redraws everything because the whole list is swapped.
            getRecyclerViewAdapterRelatorioQuestionario().setItemList(itemList);
            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
        }

        // SearchView holds a single query listener, so setting it again on each call replaces the
        // previous one instead of adding another.
        getRelatorioAvaliacaoCadastroActivity().getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getRecyclerViewAdapterRelatorioQuestionario().getFilter().filter(newText);

                return false;
            }
        });

        // Each callback matches a question or criterion type; every save path goes through
        // getAvaliacaoCliente(), so these handlers need an evaluation from a check-in or
        // setAvaliacaoIniciada before any answer is recorded.
        getRecyclerViewAdapterRelatorioQuestionario().setOnClickAction(new RecyclerViewAdapterRelatorioQuestionario.OnClickAction() {
            @Override
            public void onPadrao(final Questionario questionario) {
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                // The question is carried on the dialog's tag so the item callback reads it back
                // from the dialog instead of from the outer parameter.
                builder.tag(questionario);
                builder.title(questionario.getNome());

                // The tapped position is later used to index getQuestionarioCriterios(), so this
                // relies on getCriteriosName() returning the names in that same order.
                builder.items(questionario.getCriteriosName());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        QuestionarioCriterio questionarioCriterio = questionario.getQuestionarioCriterios().get(position);

                        // The hierarchy update runs for every criterion type before dispatch; its
                        // last argument is true only when the criterion is DEMAIS_QUESTIONARIOS,
                        // for example a PADRAO choice passes false.
                        questionario.updateQHierarquia(getCliente().getIdCodigo(),
                                getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), questionarioCriterio, questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()));

                        // PADRAO, DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM are saved at once with
                        // an empty key/value pair; OBSERVACAO opens a text dialog with an empty
                        // starting answer, FOTO starts the photo flow and ITEM and ITEM_PRODUTO
                        // hand off to their handlers; any other type gets only the hierarchy
                        // update.
                        if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
                            // Here the save is called on the AvaliacaoCliente itself, which is
                            // also passed as an argument, together with the question and the
                            // chosen criterion.
                            getAvaliacaoCliente().saveRelatorioQuestionario(getPresenterUtil(),
                                    getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), new KeyValuePair<String, String>(null, null), questionario, questionarioCriterio);

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
                            onTextoCriterio(questionario, questionarioCriterio, "");

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {
                            onFotoCriterio(questionario, questionarioCriterio);

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
                            onItens(questionario, questionarioCriterio);

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {

                            onItemProduto(questionario);

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
                            getAvaliacaoCliente().saveRelatorioQuestionario(getPresenterUtil(),
                                    getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), new KeyValuePair<String, String>(null, null), questionario, questionarioCriterio);

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
                            getAvaliacaoCliente().saveRelatorioQuestionario(getPresenterUtil(),
                                    getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), new KeyValuePair<String, String>(null, null), questionario, questionarioCriterio);
                        }

                        // The list is refreshed after every branch so the row reflects whatever
                        // was saved or changed.
                        getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                    }
                });
                builder.show();
            }

            @Override
            public void onPadraoQuestionarioItem(final Questionario questionario, final QuestionarioItem questionarioItem) {
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.tag(new KeyValuePair<Questionario, QuestionarioItem>(questionario, questionarioItem));
                builder.title(questionario.getNome());

                builder.items(questionario.getCriteriosName());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Unchecked cast, valid because the builder above tagged the dialog with
                        // exactly this pair type.
                        KeyValuePair<Questionario, QuestionarioItem> keyValuePair = (KeyValuePair<Questionario, QuestionarioItem>) dialog.getTag();

                        Questionario questionario = keyValuePair.getKey();
                        QuestionarioItem questionarioItem = keyValuePair.getValue();

                        // As in onPadrao, the list position maps onto getQuestionarioCriterios(),
                        // so names and criteria must share one order.
                        QuestionarioCriterio questionarioCriterio = questionario.getQuestionarioCriterios().get(position);

                        questionario.updateQHierarquia(getCliente().getIdCodigo(),
                                getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), questionarioCriterio, questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()));

                        if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
                            getAvaliacaoCliente().saveRelatorioQuestionario(getPresenterUtil(),
                                    getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), new KeyValuePair<String, String>(null, null), questionario, questionarioCriterio);

                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
                            getAvaliacaoCliente().saveRelatorioQuestionario(getPresenterUtil(),
                                    getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), new KeyValuePair<String, String>(null, null), questionario, questionarioCriterio);
                        }

                        // Refresh runs whatever the chosen type, including the types that save
                        // nothing here.
                        getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                    }
                });
                builder.show();
            }

            @Override
            public void onTexto(Questionario questionario, String resposta) {
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title(questionario.getNome());
                builder.inputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                builder.tag(questionario);

                // Sets the dialog's input length range; the same call is repeated in every input
                // dialog below.
                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The question is read back from the dialog tag set above, not from the
                        // outer parameter.
                        Questionario questionario = (Questionario) dialog.getTag();

                        // Saved through the Questionario, passing the text as the pair's key and
                        // getQuestionarioCriterioNULL(), that is null, as the criterion.
                        questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                getCliente(), new KeyValuePair<String, String>(input.toString(), null), getQuestionarioCriterioNULL());

                        if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                        }

                    }
                });

                // The dialog is built before it is shown because the input EditText only exists on
                // a built dialog and must be reconfigured.
                MaterialDialog materialDialog = builder.build();

                // Top-left gravity, multi-line mode and 15 visible lines turn the default
                // single-line field into a text area; IME_ACTION_GO sets the action key shown by
                // the keyboard.
                materialDialog.getInputEditText().setGravity(Gravity.TOP | Gravity.LEFT);
                materialDialog.getInputEditText().setSingleLine(false);
                materialDialog.getInputEditText().setLines(15);
                materialDialog.getInputEditText().setImeOptions(EditorInfo.IME_ACTION_GO);
                materialDialog.show();
            }

            @Override
            public void onTextoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String resposta) {
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title(questionarioCriterio.getValor().getMensagem());
                builder.inputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                builder.tag(new TwoObject(questionario, questionarioCriterio));

                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        TwoObject twoObject = (TwoObject) dialog.getTag();

                        Questionario questionario = (Questionario) twoObject.getObject1();
                        QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) twoObject.getObject2();

                        // Unlike onTexto, the typed text goes into the value slot with a null key,
                        // and the actual criterion is passed.
                        questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                getCliente(), new KeyValuePair<String, String>(null, input.toString()), questionarioCriterio);

                        if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                        }
                    }
                });

                // Same post-build setup as onTexto, turning the input into a 15-line top-left text
                // area.
                MaterialDialog materialDialog = builder.build();
                materialDialog.getInputEditText().setLines(15);
                materialDialog.getInputEditText().setImeOptions(EditorInfo.IME_ACTION_GO);
                materialDialog.getInputEditText().setGravity(Gravity.TOP | Gravity.LEFT);
                materialDialog.getInputEditText().setSingleLine(false);
                materialDialog.show();

            }

            @Override
            public void onMultiplaEscolha(final Questionario questionario) {
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(questionario.getNome());
                builder.tag(questionario);

                builder.items(questionario.getCriteriosName());
                // Initial checks come from indicesSelectedAvaliacaoClienteQuestionario for the
                // current area, form and client, so reopening shows what was saved last time.
                builder.itemsCallbackMultiChoice(questionario.indicesSelectedAvaliacaoClienteQuestionario(getAreaFuncionalidade(),
                        getFormulario(), getCliente()),
                        new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] positions, CharSequence[] texts) {
                                Questionario questionario = (Questionario) dialog.getTag();

                                // Deleting first and then saving each checked position replaces
                                // the selection; for example stored [0, 2] confirmed as [1] ends
                                // with only criterion 1, and confirming with nothing checked
                                // leaves no answer at all.
                                questionario.deleteSelectionAvaliacaoClienteQuestionario(getAreaFuncionalidade(), getFormulario(), getCliente());

                                List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                                for (int position : positions) {
                                    // Positions index getQuestionarioCriterios(), matching the
                                    // names given to items() above.
                                    QuestionarioCriterio questionarioCriterio = criterios.get(position);

                                    questionario.saveRelatorioQuestionarioMultiplaEscolha(getPresenterUtil(),
                                            getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                            getCliente(), new KeyValuePair<String, String>(null, null), questionarioCriterio);
                                }

                                if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                    getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                                }

                                // Returning true tells the dialog to accept the selection.
                                return true;
                            }
                        });
                builder.positiveText("Ok");
                builder.show();
            }

            @Override
            public void onNumerico(final Questionario questionario, String resposta) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title(questionario.getNome());
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                builder.tag(questionario);

                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();

                        // Empty input saves nothing and leaves any earlier answer as it was.
                        if (!input.toString().isEmpty()) {
                            questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                    getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                    getCliente(), new KeyValuePair<String, String>(input.toString(), null), getQuestionarioCriterioNULL());

                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                            }
                        }
                    }
                });

                MaterialDialog materialDialog = builder.build();
                materialDialog.show();
            }

            @Override
            public void onMonetario(final Questionario questionario, String resposta) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title(questionario.getNome());
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                builder.tag(questionario);

                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();

                        if (!input.toString().isEmpty()) {

                            Double answer;

                            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                                // MONETARIO text carries the mask's formatting, so it is converted
                                // back to a Double by the util presenter rather than parsed
                                // directly.
                                answer = getPresenterUtil().removeMaskMoney(input.toString());

                            } else {
                                // Double.valueOf throws NumberFormatException when the stripped
                                // text is not a decimal number.
                                answer = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                            }

                            // The stored text is Double.toString of the parsed value; if
                            // maskRemove yields "100", the saved answer is "100.0".
                            questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                    getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                    getCliente(), new KeyValuePair<String, String>(answer.toString(), null), getQuestionarioCriterioNULL());

                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                            }

                        }
                    }
                });

                MaterialDialog materialDialog = builder.build();

                // The money mask is attached only for MONETARIO questions, so other types keep the
                // plain numeric keyboard.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    if (materialDialog.getInputEditText() != null) {
                        // The mask is built with the login's language, so setLogin must have been
                        // called; a null login throws here.
                        MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText(), getLogin().getIdioma());

                        materialDialog.getInputEditText().addTextChangedListener(maskMoney);

                        // A previous answer is shown masked; resposta must not be null because
                        // isEmpty() is called on it.
                        materialDialog.getInputEditText().setText(!resposta.isEmpty() ?
                                maskMoney.maskMoney(resposta) : resposta);
                    }
                }


                materialDialog.show();
            }

            @Override
            public void onItemProduto(final Questionario questionario) {

            }

            @Override
            public void onFoto(final Questionario questionario) {
                getSavePhotoPresenter().setFormulario(getFormulario());
                getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                getSavePhotoPresenter().setCliente(getCliente());
                getSavePhotoPresenter().setQuestionario(questionario);
                getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterioNULL());

                RelatorioAvaliacaoTask relatorioAvaliacaoTask = getRelatorioAvaliacaoCadastroActivity().getTask();
                // Uses a different operation code from the form task and passes the configured
                // SavePhotoPresenter; getTask() must again supply a task that has not yet
                // executed.
                relatorioAvaliacaoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 96, getSavePhotoPresenter());
            }

            @Override
            public void onFotoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio) {
                getSavePhotoPresenter().setFormulario(getFormulario());
                getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                getSavePhotoPresenter().setCliente(getCliente());
                getSavePhotoPresenter().setQuestionario(questionario);
                getSavePhotoPresenter().setQuestionarioCriterio(questionarioCriterio);

                RelatorioAvaliacaoTask relatorioAvaliacaoTask = getRelatorioAvaliacaoCadastroActivity().getTask();
                relatorioAvaliacaoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 96, getSavePhotoPresenter());
            }

            @Override
            public void onFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            }

            @Override
            public void onData(final Questionario questionario, String resposta) {

                // Calendar months are 0-based, as are DatePicker months, so the values pass
                // through unchanged; March shows up as 2.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        Calendar calendar = Calendar.getInstance();
                        // set(year, month, day) changes only the date fields, so the Calendar
                        // keeps the current time of day.
                        calendar.set(selectedyear, selectedmonth, selectedday);
                        calendar.getTime();

                        questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                getCliente(), new KeyValuePair<String, String>(getPresenterUtil().getTimeBR(calendar.getTime()), null), getQuestionarioCriterioNULL());

                        if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                        }


                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }

            @Override
            public void onSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                questionario.saveRelatorioQuestionario(getPresenterUtil(),
                        getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                        getCliente(), new KeyValuePair<String, String>(null, null), questionarioCriterio);
            }

            @Override
            public void onResposta(Questionario questionario, String resposta) {

            }

            @Override
            public void onPresente(Questionario questionario, Boolean isPresente) {

            }

            @Override
            public void onItens(final Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            }

            @Override
            public void onRespostaToAcao(Questionario questionario) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                builder.title(questionario.getNome());
                builder.positiveText("Ok");

                builder.customView(R.layout.layout_data_acao_simples, false);
                MaterialDialog dialog = builder.build();

                LinearLayout _icon_ll = (LinearLayout) dialog.getCustomView().findViewById(R.id.layout_resposta_acao_icon_ll);

                final TextInputEditText _resposta = (TextInputEditText) dialog.getCustomView().findViewById(R.id.layout_resposta_acao_resposta);
                final TextInputEditText _quantidade = (TextInputEditText) dialog.getCustomView().findViewById(R.id.layout_resposta_acao_quantidade);
                _resposta.setHint(questionario.getNome());
                _quantidade.setHint(getActivity().getString(R.string.layout_date_value_quantidade));
                // The quantity field always gets the numeric keyboard, whatever the question type.
                _quantidade.setInputType(InputType.TYPE_CLASS_NUMBER);

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    // For DATA_ACAO the answer field is capped at 10 characters and uses the
                    // numeric keyboard, and tapping it opens a date picker that writes the
                    // formatted date into it.
                    _resposta.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    _resposta.setInputType(InputType.TYPE_CLASS_NUMBER);
                    _resposta.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // toggleSoftInput flips the keyboard's current visibility rather than
                            // forcing it open.
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                            Calendar mcurrentDate = Calendar.getInstance();
                            int mYear = mcurrentDate.get(Calendar.YEAR);
                            int mMonth = mcurrentDate.get(Calendar.MONTH);
                            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                            DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                    Calendar calendar = Calendar.getInstance();
                                    // As in onData, the picked date replaces the date fields of a
                                    // Calendar that keeps the current time of day.
                                    calendar.set(selectedyear, selectedmonth, selectedday);
                                    calendar.getTime();

                                    // getTimeBR formats the picked date, which then becomes the
                                    // field's text.
                                    _resposta.setText(getPresenterUtil().getTimeBR(calendar.getTime()));

                                }
                            }, mYear, mMonth, mDay);
                            mDatePicker.show();
                        }
                    });
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {
                    _resposta.setInputType(InputType.TYPE_CLASS_TEXT);

                }

                final AppCompatTextView _empty = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_resposta_acao_empty);
                final RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.layout_resposta_acao_recycler_view);
                final List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = new ArrayList<>();

                // The inner adapter is built over the question and the local list created just
                // above.
                final RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao = new RecyclerViewAdapterRespostaAcao(getContext(), questionario, avaliacaoClienteQuestionarioItems);
                recyclerViewAdapterRespostaAcao.setOnItemSelection(new RecyclerViewAdapterRespostaAcao.OnItemSelection() {
                    @Override
                    public void onSelection(Object o) {
                        Questionario questionario = (Questionario) o;
                    }
                });
                _recyclerView.setHasFixedSize(true);
                _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // The empty-state text and the list are shown alternately depending on whether the
                // list has entries.
                if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                    _empty.setVisibility(View.GONE);
                    _recyclerView.setVisibility(View.VISIBLE);
                } else {
                    _empty.setVisibility(View.VISIBLE);
                    _recyclerView.setVisibility(View.GONE);
                }

                _icon_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // emptyError checks both fields with the message "obrigatório"; the rest
                        // of the block runs only when it reports false.
                        boolean isEmpty = getPresenterUtil().emptyError("obrigatório", _resposta, _quantidade);

                        if (!isEmpty) {

                            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = new ArrayList<>();

                            if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                                _empty.setVisibility(View.GONE);
                                _recyclerView.setVisibility(View.VISIBLE);

                            } else {
                                _empty.setVisibility(View.VISIBLE);
                                _recyclerView.setVisibility(View.GONE);
                            }

                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                            }

                            // Focus returns to the answer field and both fields are cleared so the
                            // next entry can be typed straight away.
                            _resposta.requestFocus();
                            _resposta.setText("");
                            _quantidade.setText("");

                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    }
                });

                dialog.show();
            }

            @Override
            public void onSmille(final Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                questionario.saveRelatorioQuestionario(getPresenterUtil(),
                        getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                        getCliente(), new KeyValuePair<String, String>(null, null), questionarioCriterio);

            }

            @Override
            public void onMask(final Questionario questionario, String answer) {
                final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                int inputType = InputType.TYPE_CLASS_TEXT;
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    inputType = InputType.TYPE_CLASS_PHONE;
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    inputType = InputType.TYPE_CLASS_TEXT;
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                    inputType = InputType.TYPE_CLASS_NUMBER;
                }
                builder.tag(questionario);
                builder.title(questionario.getNome());
                // With autoDismiss off, the dialog stays open after the positive button, so
                // invalid input can be corrected; it is closed only by the explicit dismiss after
                // a successful save.
                builder.autoDismiss(false);
                builder.inputType(inputType);

                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();

                        // Empty input is ignored and the dialog stays open.
                        if (!input.toString().isEmpty()) {

                            TreatmentObtarix isValidation = new TreatmentObtarix();

                            // TELEFONE, EMAIL and CEP use the util presenter's validators, EMAIL
                            // and CEP on trimmed text; DECIMAL always passes with an empty
                            // message.
                            if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                isValidation = getPresenterUtil().isTEL(input.toString());

                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());

                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                                isValidation.setIsReturn(true);
                                isValidation.setMensagem("");

                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                                isValidation = getPresenterUtil().isValidateCEP(input.toString().trim());
                            }

                            // Only a passing validation saves, storing the raw input in the key
                            // slot with no criterion; a failure shows the validator's message in a
                            // toast and keeps the dialog open.
                            if (isValidation.getIsReturn()) {
                                questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                        getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                        getCliente(), new KeyValuePair<String, String>(input.toString(), null), getQuestionarioCriterioNULL());

                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), 3);
                                }

                                dialog.dismiss();

                            } else {
                                toast(isValidation.getMensagem(), 3);
                            }

                            // The list is refreshed after every non-empty attempt, whether or not
                            // it saved.
                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                            }

                        }
                    }
                });

                MaterialDialog materialDialog = builder.build();

                // TELEFONE and CEP inputs get a formatting TextWatcher from MaskEditText with
                // their pattern; removing it before adding keeps the same watcher from being
                // registered twice.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                    if (materialDialog.getInputEditText() != null) {
                        materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                        materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                    }
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                    TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "#####-###");
                    if (materialDialog.getInputEditText() != null) {
                        materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                        materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                    }
                }
                materialDialog.show();
            }

            @Override
            public void onMultiplaEscolhaCriterioImagem(final Questionario questionario) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.items(questionario.getCriteriosName());

                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Questionario questionario = (Questionario) dialog.getTag();

                        // Position-to-criterion mapping relies on getCriteriosName() and
                        // getQuestionarioCriterios() sharing one order.
                        QuestionarioCriterio questionarioCriterioSelecionado = questionario.getQuestionarioCriterios().get(position);
                        onFotoCriterio(questionario, questionarioCriterioSelecionado);

                        if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                        }
                    }
                });
                builder.show();
            }

            @Override
            public void onBuscaCEP(final Questionario questionario) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.tag(questionario);
                builder.customView(R.layout.dialog_custom_view_busca_cep, false);

                MaterialDialog materialDialog = builder.build();

                if (materialDialog.getWindow() != null) {
                    // The background is replaced only when the dialog has a window, which
                    // getWindow() may not return.
                    materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent_white)));
                }

                TextInputEditText textInputEditTextCEP = (TextInputEditText) materialDialog.findViewById(R.id.dialog_custom_view_text_input_edit_text_numero_cep);
                TextWatcher textWatcher = MaskEditText.mask(textInputEditTextCEP, "#####-###");

                textInputEditTextCEP.removeTextChangedListener(textWatcher);
                textInputEditTextCEP.addTextChangedListener(textWatcher);

                AppCompatButton appCompatButtonEncontrar = (AppCompatButton) materialDialog.findViewById(R.id.dialog_custom_view_app_compat_button_encontrar);
                // Raw KeyValuePair holding the question and the dialog, so the click listener can
                // retrieve both from the clicked view.
                appCompatButtonEncontrar.setTag(new KeyValuePair(questionario, materialDialog));
                appCompatButtonEncontrar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyValuePair keyValuePair = (KeyValuePair) v.getTag();
                        Questionario questionario = (Questionario) keyValuePair.getKey();

                        MaterialDialog materialDialog = (MaterialDialog) keyValuePair.getValue();

                        TextInputEditText textInputEditTextCEP = (TextInputEditText) materialDialog.findViewById(R.id.dialog_custom_view_text_input_edit_text_numero_cep);

                        // Validation runs only when the field has text, and the dialog is
                        // dismissed on every click, whatever the field holds.
                        if (textInputEditTextCEP.getText() != null && !textInputEditTextCEP.getText().toString().isEmpty()) {

                            TreatmentObtarix treatmentObtarixCEP = getPresenterUtil().isValidateCEP(textInputEditTextCEP.getText().toString().trim());
                            if (treatmentObtarixCEP.getIsReturn()) {
                            }

                        }

                        materialDialog.dismiss();
                    }
                });
                materialDialog.show();
            }

            @Override
            public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                questionario.saveRelatorioQuestionarioItem(getAreaFuncionalidade(), getPresenterUtil(),
                        getAvaliacaoCliente(), getFormulario(), getCliente(), new KeyValuePair<String, String>(null, null), questionario, questionarioCriterio, questionarioItem);
            }

            @Override
            public void onMaskQuestionarioCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String resposta) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                int inputType = InputType.TYPE_CLASS_TEXT;
                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PRECO.getType())) {
                    inputType = InputType.TYPE_CLASS_NUMBER;
                }
                // Question and criterion travel together on the tag so the input callback reads
                // both back from the dialog.
                builder.tag(new KeyValuePair<Questionario, QuestionarioCriterio>(questionario, questionarioCriterio));
                builder.title(questionario.getNome());
                builder.autoDismiss(false);
                builder.inputType(inputType);

                builder.autoDismiss(false);
                // Not cancelable and not auto-dismissed, so the dialog closes only through the
                // explicit dismiss after a non-empty entry has been saved.
                builder.cancelable(false);

                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        KeyValuePair<Questionario, QuestionarioCriterio> keyValuePair = (KeyValuePair<Questionario, QuestionarioCriterio>) dialog.getTag();
                        Questionario questionario = keyValuePair.getKey();
                        QuestionarioCriterio questionarioCriterio = keyValuePair.getValue();

                        if (!input.toString().isEmpty()) {

                            TreatmentObtarix isValidation = new TreatmentObtarix();

                            // Validation here is always true; the converted number is stored on
                            // the result object and read back for the save.
                            isValidation.setIsReturn(true);
                            isValidation.setMensagem("");
                            if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PRECO.getType())) {
                                isValidation.setObject(getPresenterUtil().removeMaskMoney(input.toString()));
                            } else {
                                // For a non-PRECO criterion, Double.valueOf throws
                                // NumberFormatException if maskRemove leaves text that is not a
                                // number.
                                isValidation.setObject(Double.valueOf(getPresenterUtil().maskRemove(input.toString())));
                            }
                            if (isValidation.getIsReturn()) {
                                // The saved text is Double.toString of the parsed number, so an
                                // entry reduced to "25" is stored as "25.0".
                                questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                        getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(),
                                        getCliente(), new KeyValuePair<String, String>(null, isValidation.getObject().toString()), questionarioCriterio);

                                dialog.dismiss();

                            } else {
                                toast(isValidation.getMensagem(), 3);
                            }

                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                            }
                        }
                    }
                });

                MaterialDialog materialDialog = builder.build();

                // The money mask depends on getLogin() for its language and on the input EditText
                // existing; an existing answer is shown masked.
                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PRECO.getType())) {
                    if (materialDialog.getInputEditText() != null) {
                        MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText(), getLogin().getIdioma());

                        materialDialog.getInputEditText().addTextChangedListener(maskMoney);

                        // resposta must not be null here, since isEmpty() is called on it.
                        materialDialog.getInputEditText().setText(!resposta.isEmpty() ?
                                maskMoney.maskMoney(resposta) : resposta);

                    }
                }

                materialDialog.show();
            }

            @Override
            public void onSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PRECO.getType())) {
                    onMaskQuestionarioCriterio(questionario, questionarioCriterio, resposta);
                } else {
                    onSimOuNao(questionario, questionarioCriterio);
                }
            }

            @Override
            public void onDataAcaoSimples(final Questionario questionario) {

                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(questionario.getNome());
                builder.positiveText("Ok");

                builder.customView(R.layout.layout_data_acao_simples, false);
                MaterialDialog dialog = builder.build();

                LinearLayout _add_ll = (LinearLayout) dialog.getCustomView().findViewById(R.id.layout_data_acao_simples_ll_add);

                final AppCompatTextView _app_compat_text_view_data = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_data_acao_simples_app_compat_text_view_data);
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so only
                // the calendar icon on the right is drawn, the others coming from getDrawable() as
                // null.
                _app_compat_text_view_data.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), getDrawable());
                _app_compat_text_view_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        // The picker opens on today's date, and its choice is formatted by
                        // getTimeBR into the clicked text view.
                        Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(selectedyear, selectedmonth, selectedday);
                                calendar.getTime();
                                ((AppCompatTextView) v).setText(getPresenterUtil().getTimeBR(calendar.getTime()));

                            }
                        }, mYear, mMonth, mDay);
                        mDatePicker.show();
                    }
                });

                final AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_data_acao_simples_app_compat_text_view_empty);
                final RecyclerView _recycler_view = (RecyclerView) dialog.getCustomView().findViewById(R.id.layout_data_acao_simples_recycler_view);

                // Loaded once when the dialog opens, for the current area, client and form.
                List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = questionario.getAvaliacaoClienteQuestionarioItemList(getAreaFuncionalidade(), getCliente(), getFormulario());

                final RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao = new RecyclerViewAdapterRespostaAcao(getContext(), questionario, avaliacaoClienteQuestionarioItems);
                // When the inner adapter reports a selection, the items are reloaded for the
                // question it passes and the main list is refreshed as well.
                recyclerViewAdapterRespostaAcao.setOnItemSelection(new RecyclerViewAdapterRespostaAcao.OnItemSelection() {
                    @Override
                    public void onSelection(Object o) {
                        Questionario questionario = (Questionario) o;
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = questionario.getAvaliacaoClienteQuestionarioItemList(getAreaFuncionalidade(), getCliente(), getFormulario());
                        recyclerViewAdapterRespostaAcao.setItemList(avaliacaoClienteQuestionarioItems);
                        recyclerViewAdapterRespostaAcao.notifyDataSetChanged();

                        if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                        }
                    }
                });
                _recycler_view.setHasFixedSize(true);
                _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
                _recycler_view.setAdapter(recyclerViewAdapterRespostaAcao);

                // The empty-state text and the list are shown alternately depending on whether
                // there are stored items.
                if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                    _app_compat_text_view_empty.setVisibility(View.GONE);
                    _recycler_view.setVisibility(View.VISIBLE);

                } else {
                    _app_compat_text_view_empty.setVisibility(View.VISIBLE);
                    _recycler_view.setVisibility(View.GONE);
                }

                _add_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adding requires a date; emptyError flags the text view with
                        // "obrigatório" and the save runs only when it reports false.
                        boolean isEmpty = getPresenterUtil().emptyError("obrigatório", _app_compat_text_view_data);

                        if (!isEmpty) {
                            // The date text goes into the value slot with no criterion, saved as a
                            // question item entry.
                            questionario.saveRelatorioQuestionarioItemDataAcaoSimples(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), new KeyValuePair<String, String>(null, _app_compat_text_view_data.getText().toString()), getQuestionarioCriterioNULL());

                            // Items are reloaded from storage after the save, so the dialog list
                            // includes the new entry and the empty state is recomputed.
                            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = questionario.getAvaliacaoClienteQuestionarioItemList(getAreaFuncionalidade(), getCliente(), getFormulario());

                            if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                                _app_compat_text_view_empty.setVisibility(View.GONE);
                                _recycler_view.setVisibility(View.VISIBLE);

                            } else {
                                _app_compat_text_view_empty.setVisibility(View.VISIBLE);
                                _recycler_view.setVisibility(View.GONE);
                            }

                            recyclerViewAdapterRespostaAcao.setItemList(avaliacaoClienteQuestionarioItems);
                            recyclerViewAdapterRespostaAcao.notifyDataSetChanged();

                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                            }

                            // The date is cleared so the same date is not added twice by a second
                            // tap.
                            _app_compat_text_view_data.setText("");
                        }
                    }
                });

                dialog.show();

            }

            @Override
            public void onCriterioAcao(final Questionario questionario) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.layout_dialog_criterio_acao_simples, false);

                builder.title(questionario.getNome());
                builder.positiveText("Ok");
                MaterialDialog dialog = builder.build();

                LinearLayout _criterio_acao_add_ll = (LinearLayout) dialog.getCustomView().findViewById(R.id.layout_dialog_criterio_acao_simples_add_ll);

                final AppCompatTextView _app_compat_text_view_criterio = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_dialog_criterio_acao_simples_app_compat_text_view_criterio);
                final AppCompatTextView _app_compat_text_view_valor = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_dialog_criterio_acao_simples_app_compat_text_view_criterio_quantidade);
                final AppCompatTextView _empty = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.layout_dialog_criterio_acao_simples_empty);
                final RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.layout_dialog_criterio_acao_simples_recycler_view);

                // Arrow icon on the right side only, marking the text view as a drop-down.
                _app_compat_text_view_criterio.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), getDrawable());
                _app_compat_text_view_criterio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        // Sub-dialog adapter over all of the question's criteria, filtered by the
                        // search view as the user types.
                        final RecyclerViewAdapterCriterioAcao adapter = new RecyclerViewAdapterCriterioAcao(questionario.getQuestionarioCriterios());

                        builder.customView(R.layout.layout_dialog_search, false);
                        builder.title(questionario.getNome());
                        // show() both builds and displays the dialog, and its custom view is
                        // searched only afterwards.
                        final MaterialDialog dialog = builder.show();

                        final RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.layout_dialog_recycler_view);
                        final SearchView _searchView = (SearchView) dialog.getCustomView().findViewById(R.id.layout_dialog_search);

                        _recyclerView.setHasFixedSize(true);
                        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        _recyclerView.setAdapter(adapter);
                        adapter.setOnItemSelection(new RecyclerViewAdapterCriterioAcao.OnItemSelection() {
                            @Override
                            public void onSelection(QuestionarioCriterio questionarioCriterio) {

                                // The chosen criterion is stored on both text views: the criterion
                                // view's tag is read by the add control, the value view's tag by
                                // the value dialog.
                                _app_compat_text_view_criterio.setTag(questionarioCriterio);
                                _app_compat_text_view_criterio.setText(questionarioCriterio.getCriterio());

                                _app_compat_text_view_valor.setTag(questionarioCriterio);

                                dialog.dismiss();
                            }
                        });

                        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                return false;
                            }


                            @Override
                            public boolean onQueryTextChange(String newText) {

                                adapter.getFilter().filter(newText);

                                return false;
                            }
                        });


                    }
                });

                List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = questionario.getAvaliacaoClienteQuestionarioItemList(getAreaFuncionalidade(), getCliente(), getFormulario());
                final RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao = new RecyclerViewAdapterRespostaAcao(getContext(), questionario, avaliacaoClienteQuestionarioItems);

                _recyclerView.setHasFixedSize(true);
                _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                _recyclerView.setAdapter(recyclerViewAdapterRespostaAcao);

                if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                    _empty.setVisibility(View.GONE);
                    _recyclerView.setVisibility(View.VISIBLE);
                } else {
                    _empty.setVisibility(View.VISIBLE);
                    _recyclerView.setVisibility(View.GONE);
                }

                // After a change reported by the inner adapter, items are reloaded, the empty
                // state recomputed and the value cleared including its tag, so a new value can be
                // typed only after a criterion is chosen again.
                recyclerViewAdapterRespostaAcao.setOnItemSelection(new RecyclerViewAdapterRespostaAcao.OnItemSelection() {
                    @Override
                    public void onSelection(Object o) {
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = questionario.getAvaliacaoClienteQuestionarioItemList(getAreaFuncionalidade(), getCliente(), getFormulario());
                        recyclerViewAdapterRespostaAcao.setItemList(avaliacaoClienteQuestionarioItems);
                        recyclerViewAdapterRespostaAcao.notifyDataSetChanged();

                        if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                            _empty.setVisibility(View.GONE);
                            _recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            _empty.setVisibility(View.VISIBLE);
                            _recyclerView.setVisibility(View.GONE);
                        }

                        if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                        }

                        _app_compat_text_view_valor.setTag(null);
                        _app_compat_text_view_valor.setText("");
                    }
                });

                _app_compat_text_view_valor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The criterion comes from the tag set at selection; with none chosen, a
                        // toast asks for the type and no dialog opens.
                        final QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) v.getTag();

                        if (questionarioCriterio == null) {
                            toast("Informe o tipo.", 2);
                            return;
                        }

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        // PRECO criteria use the numeric keyboard and, below, the money mask;
                        // other criteria type plain text.
                        int inputType = InputType.TYPE_CLASS_TEXT;
                        if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PRECO.getType())) {
                            inputType = InputType.TYPE_CLASS_NUMBER;
                        }
                        builder.tag(new KeyValuePair<Questionario, QuestionarioCriterio>(questionario, questionarioCriterio));
                        builder.title("Valor");
                        builder.inputType(inputType);
                        // Not cancelable, so the value dialog closes only through its buttons.
                        builder.cancelable(false);

                        builder.inputRange(1, 0);
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                KeyValuePair<Questionario, QuestionarioCriterio> keyValuePair = (KeyValuePair<Questionario, QuestionarioCriterio>) dialog.getTag();
                                Questionario questionario = keyValuePair.getKey();
                                QuestionarioCriterio questionarioCriterio = keyValuePair.getValue();

                                if (!input.toString().isEmpty()) {

                                    // The value entered is shown in the field, then replaced by
                                    // its converted form, which the add button reads later.
                                    _app_compat_text_view_valor.setText(input.toString());

                                    if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PRECO.getType())) {
                                        _app_compat_text_view_valor.setText(String.valueOf(getPresenterUtil().removeMaskMoney(input.toString())));
                                    } else {
                                        _app_compat_text_view_valor.setText(String.valueOf(Double.valueOf(getPresenterUtil().maskRemove(input.toString()))));
                                    }

                                    if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                        getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                                    }
                                }
                            }
                        });

                        MaterialDialog materialDialog = builder.build();

                        if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PRECO.getType())) {
                            if (materialDialog.getInputEditText() != null) {
                                // The mask needs getLogin() for its language and an existing input
                                // EditText.
                                MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText(), getLogin().getIdioma());
                                materialDialog.getInputEditText().addTextChangedListener(maskMoney);
                            }
                        }

                        materialDialog.show();

                    }
                });

                // The question is stored on the add control's tag and read back in its click
                // listener.
                _criterio_acao_add_ll.setTag(questionario);
                _criterio_acao_add_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Questionario questionario = (Questionario) v.getTag();
                        // Both the criterion and the value must be non-empty; emptyError marks
                        // them with "obrigatório" and the save runs only when it reports false.
                        boolean isEmpty = getPresenterUtil().emptyError("obrigatório", _app_compat_text_view_criterio, _app_compat_text_view_valor);

                        if (!isEmpty) {

                            QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) _app_compat_text_view_criterio.getTag();
                            // Saves the value text, already converted by the value dialog, in the
                            // value slot together with the criterion taken from the criterion
                            // view's tag.
                            questionario.saveRelatorioQuestionarioItemDataAcaoSimples(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(),
                                    getFormulario(), getCliente(), new KeyValuePair<String, String>(null, _app_compat_text_view_valor.getText().toString()), questionarioCriterio);

                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();

                            }

                            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = questionario.getAvaliacaoClienteQuestionarioItemList(getAreaFuncionalidade(), getCliente(), getFormulario());
                            recyclerViewAdapterRespostaAcao.setItemList(avaliacaoClienteQuestionarioItems);
                            recyclerViewAdapterRespostaAcao.notifyDataSetChanged();

                            if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                                _empty.setVisibility(View.GONE);
                                _recyclerView.setVisibility(View.VISIBLE);

                            } else {
                                _empty.setVisibility(View.VISIBLE);
                                _recyclerView.setVisibility(View.GONE);
                            }

                            // Both tags and texts are reset so the next entry starts with no
                            // criterion and no value.
                            _app_compat_text_view_criterio.setTag(null);
                            _app_compat_text_view_criterio.setText("");
                            _app_compat_text_view_valor.setTag(null);
                            _app_compat_text_view_valor.setText("");

                            if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                            }
                        }
                    }
                });

                dialog.show();

            }

            @Override
            public void onContato(final Questionario questionario) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                final KeyValuePair<List<String>, List<ContatoEscola>> contatoEscolaList = questionario.getKeyValuePairContatoEscolaList(getCliente());
                builder.tag(contatoEscolaList);
                builder.title(questionario.getNome());

                // Names are shown from the key list while the tapped position indexes the value
                // list, so the two lists must line up index by index.
                builder.items(contatoEscolaList.getKey());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                        KeyValuePair<List<String>, List<ContatoEscola>> contatoEscolaList = (KeyValuePair<List<String>, List<ContatoEscola>>) dialog.getTag();
                        ContatoEscola contatoEscola = contatoEscolaList.getValue().get(position);

                        questionario.saveRelatorioQuestionario(getPresenterUtil(),
                                getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(),
                                new KeyValuePair<String, String>(contatoEscola.getIdCodigo().toString(), contatoEscola.getNome()), getQuestionarioCriterioNULL());

                        if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                            getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                        }
                    }
                });
                builder.show();
            }

            @Override
            public void onMultiplaEscolhaContato(final Questionario questionario) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                final KeyValuePair<List<String>, List<ContatoEscola>> contatoEscolaList = questionario.getKeyValuePairContatoEscolaList(getCliente());

                builder.tag(contatoEscolaList);
                builder.title(questionario.getNome());
                builder.items(contatoEscolaList.getKey());

                builder.itemsCallbackMultiChoice(questionario.indicesSelectedAvaliacaoClienteQuestionarioPorContatoEscola(getAreaFuncionalidade(),
                        getFormulario(), getCliente()),
                        new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, final Integer[] which, CharSequence[] text) {

                                KeyValuePair<List<String>, List<ContatoEscola>> contatoEscolaList = (KeyValuePair<List<String>, List<ContatoEscola>>) dialog.getTag();

                                // Delete-then-save replaces the selection; for example stored
                                // contacts [1, 3] confirmed as [3] leaves only the contact at
                                // position 3, and nothing checked leaves none.
                                questionario.deleteSelectionAvaliacaoClienteQuestionarioPorContatoEscola(getAreaFuncionalidade(), getFormulario(), getCliente());
                                List<ContatoEscola> contatoEscolas = contatoEscolaList.getValue();

                                for (int position : which) {
                                    ContatoEscola contatoEscola = contatoEscolas.get(position);

                                    questionario.saveRelatorioQuestionarioMultiplaEscolha(getPresenterUtil(),
                                            getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(),
                                            new KeyValuePair<String, String>(contatoEscola.getIdCodigo().toString(), contatoEscola.getNome()), getQuestionarioCriterioNULL());

                                }

                                if (getRecyclerViewAdapterRelatorioQuestionario() != null) {
                                    getRecyclerViewAdapterRelatorioQuestionario().notifyDataSetChanged();
                                }
                                // Returning true tells the dialog to accept the selection.
                                return true;
                            }
                        });
                builder.positiveText("Ok");
                builder.show();
            }
        });
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {

        // The AvaliacaoCliente is cached on the first call and cleared by setAvaliacao, so it
        // stays bound to the Avaliacao that is current.
        // The first call requires getAvaliacao() to be non-null, otherwise it throws
        // NullPointerException. Every save path in adapter() goes through here, so a cliente
        // check-in or setAvaliacaoIniciada must happen before any answer is recorded.
        if(avaliacaoCliente == null){
            avaliacaoCliente = getAvaliacao().getAvaliacaoCliente();
        }
        return avaliacaoCliente;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterioNULL() {
        return null;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * Returns null, which the compound-drawable calls use to leave those sides of a view without a
     * drawable.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void setMaterialDialogCliente(MaterialDialog materialDialogCliente) {
        this.materialDialogCliente = materialDialogCliente;
    }

    @Override
    public void setMaterialDialogFormulario(MaterialDialog materialDialogFormulario) {
        this.materialDialogFormulario = materialDialogFormulario;
    }

    @Override
    public MaterialDialog getMaterialDialogCliente() {
        return materialDialogCliente;
    }

    @Override
    public MaterialDialog getMaterialDialogFormulario() {
        return materialDialogFormulario;
    }

    @Override
    public void dialogCliente(List<Cliente> clientes) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_cliente, false);
        // With autoDismiss and cancelable off, the list closes only through the negative-button
        // callback, the toolbar arc view or a completed check-in.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        // Stored before use because the check-in callback later reaches it through
        // getMaterialDialogCliente().
        setMaterialDialogCliente(builder.build());

        // As in the form picker, the shared layout's container is made visible and its
        // pull-to-refresh and filter menu are switched off.
        getMaterialDialogCliente().findViewById(R.id.app_base_default_layout_ll).setVisibility(View.VISIBLE);

        PullToRefreshView pullToRefreshView = (PullToRefreshView) getMaterialDialogCliente().findViewById(R.id.app_base_default_layout_pull_to_refresh);
        pullToRefreshView.setEnabled(false);

        FilterMenuLayout filterMenuLayout = (FilterMenuLayout) getMaterialDialogCliente().findViewById(R.id.app_base_default_layout_filter_menu);
        filterMenuLayout.setEnabled(false);
        filterMenuLayout.setVisibility(View.GONE);

        RecyclerView _recyclerView = (RecyclerView) getMaterialDialogCliente().findViewById(R.id.app_base_default_layout_recycler_view);

        AppCompatTextView _toolbar = (AppCompatTextView) getMaterialDialogCliente().findViewById(R.id.app_bar_default_toolbar_title);
        ArcView _toolbar_act = (ArcView) getMaterialDialogCliente().findViewById(R.id.app_bar_default_arc_view);
        ImageView _search_status_for = (ImageView) getMaterialDialogCliente().findViewById(R.id.activity_default_search_status_for);
        SearchView _searchView = (SearchView) getMaterialDialogCliente().findViewById(R.id.app_base_default_layout_search_view);
        TextView _status_legend_for = (TextView) getMaterialDialogCliente().findViewById(R.id.activity_default_search_status_legend_for);

        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _status_legend_for.setText("Info");

        _search_status_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        _toolbar.setText("Cliente");
        // Unlike the form picker, closing from the toolbar only dismisses this dialog and leaves
        // the activity running.
        _toolbar_act.setTag(getMaterialDialogCliente());
        _toolbar_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
            }
        });


        final RecyclerViewAdapterRelatorioCliente recyclerViewAdapterRelatorioCliente = new RecyclerViewAdapterRelatorioCliente(this, clientes);
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _recyclerView.setAdapter(recyclerViewAdapterRelatorioCliente);
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));

        recyclerViewAdapterRelatorioCliente.setOnItemSelection(new RecyclerViewAdapterRelatorioCliente.OnItemSelection() {
            @Override
            public void onSelection(Object o) {
                // checkIn does not close this dialog itself; the coordinates callback's onSave
                // does once the check-in is recorded.
                checkIn((Cliente) o);
            }


            @Override
            public void onInfo(Object o) {
                dialogInfo((Cliente) o);
            }

            @Override
            public void onLogo(Object o) {
                Cliente cliente = ((Cliente) o);

                // The image viewer opens only when the client and its image are both present, with
                // an empty title.
                if (cliente != null && cliente.getImagem() != null) {
                    getPresenterUtil().dialogPicassoImage("", cliente.getImagem());
                }

            }


        });

        _searchView.setVisibility(View.VISIBLE);
        // Typing filters the client list through the adapter's Filter; returning false keeps
        // SearchView's default handling.
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recyclerViewAdapterRelatorioCliente.getFilter().filter(newText);
                return false;
            }
        });

        getMaterialDialogCliente().show();


    }

    @Override
    public void dialogInfo(final Cliente cliente) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Dados do Cliente");

        // An empty razão social is shown as "-" and a null or empty rede as the default hyphen
        // string; getRazaoSocial() must not be null because isEmpty() is called on it.
        final CharSequence charSequence = getPresenterUtil().contact(
                getPresenterUtil().messageStyle("Nome Fantasia: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                getPresenterUtil().messageStyle(cliente.getNome(), Color.GRAY, Typeface.NORMAL, 0.9f),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Razão Social: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                getPresenterUtil().messageStyle(cliente.getRazaoSocial().isEmpty() ? "-" : cliente.getRazaoSocial(), Color.GRAY, Typeface.NORMAL, 0.9f),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Codigo: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                getPresenterUtil().messageStyle(cliente.getCodigo(), Color.GRAY, Typeface.NORMAL, 0.9f),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("CNPJ: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                getPresenterUtil().messageStyle(cliente.getCnpj(), Color.GRAY, Typeface.NORMAL, 0.9f),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Rede: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                getPresenterUtil().messageStyle(cliente.getRede() != null && !cliente.getRede().isEmpty() ? cliente.getRede() : getContext().getString(R.string.default_hifen), Color.GRAY, Typeface.NORMAL, 0.9f),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Endereço: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                getPresenterUtil().messageStyle(cliente.getEndreco(), Color.GRAY, Typeface.NORMAL, 0.9f),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Coordenadas: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                getPresenterUtil().messageStyle(cliente.getCoordenadas(), Color.GRAY, Typeface.NORMAL, 0.9f)
        );


        builder.content(charSequence);
        builder.positiveText("Ok");
        // The neutral button's "." text is drawn in white and it gets a copy icon after the dialog
        // is shown, so the button appears as an icon.
        builder.neutralText(".");
        builder.neutralColor(Color.WHITE);
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The same styled text shown in the dialog goes to the clipboard as plain-text
                // ClipData under a fixed label.
                ClipData clip = ClipData.newPlainText("Dados do Cliente Copiado", charSequence);
                clipboard.setPrimaryClip(clip);
            }
        });

        MaterialDialog materialDialog = builder.show();
        // The action button exists only on the built dialog, so the icon is set after show(); it
        // sits on the left, with the other sides null.
        MDButton mdButton = materialDialog.getActionButton(DialogAction.NEUTRAL);
        mdButton.setCompoundDrawablesWithIntrinsicBounds(
                getPresenterUtil().getDrawable(R.drawable.ic_content_copy_black_24dp),
                getDrawable(),
                getDrawable(),
                getDrawable());
    }

    @Override
    public void checkIn(Cliente cliente) {
        // A fresh callback from getOnCoordenadas is installed first so the save path below reports
        // back into this presenter.
        getCoordenadasPresenter().setOnReturnCoordenadas(getOnCoordenadas());

        getCoordenadasPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
        getCoordenadasPresenter().setSubFuncionalidade(null);
        getCoordenadasPresenter().setCliente(cliente);


        // The flow type is set before either branch so both the direct save and the dialog run as
        // a check-in.
        getCoordenadasPresenter().setTypeFlow(EnumTypeCheck.CHECK_IN.getType());

        // When isRegraInOut() is true the check-in is saved without showing a dialog; otherwise
        // the coordinates dialog is shown.
        if (getCoordenadasPresenter().isRegraInOut()) {
            getCoordenadasPresenter().onSave();

        } else {
            getCoordenadasPresenter().dialogShow();
        }


    }

    @Override
    public void toast(String mensagem, int status) {
        Toast.makeText(getActivity(), mensagem, Toast.LENGTH_LONG).show();
    }


}
