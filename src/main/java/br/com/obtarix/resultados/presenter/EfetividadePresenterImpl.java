/*
 * Holds the state behind the effectiveness screen. The activity hands in its RecyclerView,
 * SearchView and TabLayout through view() and itself through setClass, plus a UtilPresenter and
 * the logged user, and all of these must be set before tab() runs. tab() builds the two tabs and
 * loads the selected one through the activity's ResultadosTask. The returned lists come back into
 * adapterJustificativa or adapterAprovacao, which install the matching adapter on the one shared
 * RecyclerView and point the search box at it. A justification goes through a type dialog and a
 * text dialog and is posted as AgendaJustificativa objects, while approval choices are read from
 * the approval adapter by envio and posted as JSON strings.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AprovarAgendaJustificativa;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TipoAgendaJustificativa;
import br.com.obtarix.db.UsuarioAgendaEfetividade;
import br.com.obtarix.db.UsuarioClienteAgendaEfetividadeDetalhe;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterAprovacao;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterJustificativa;
import br.com.obtarix.resultados.view.efetividade.EfetividadeActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoStatusAprovacao;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter for the effectiveness screen. Tab 1 lists the users with visits to justify (task 319,
 * sending through 320), tab 2 lists the justifications waiting for approval (task 321, sending
 * through 322).
 */
public class EfetividadePresenterImpl implements EfetividadePresenter {

    // Tab keys read back by EfetividadeActivity (key 1 = justificativa).
    private static final Integer TAB_JUSTIFICATIVA = 1;
    private static final Integer TAB_APROVACAO = 2;

    private Context _context;
    private Activity _activity;
    private SubFuncionalidade subFuncionalidade;
    private SearchView _searchView;
    private TabLayout _tabLayout;
    private RecyclerView _recyclerView;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter presenterUtil;
    private EfetividadeActivity efetividadeActivity;
    /**
     * Each adapter is created on its first list and reused after that, with later lists swapped in
     * through setItemList.
     */
    private RecyclerViewAdapterJustificativa adapterJustificativa;
    private RecyclerViewAdapterAprovacao adapterAprovacao;
    /**
     * Holds whichever justification dialog opened last, the type picker or the text dialog, since
     * both steps store theirs here.
     */
    private MaterialDialog dialogJustificativa;

    public EfetividadePresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read lazily from the intent extra and cached; a missing extra is read again next call.
        if (subFuncionalidade == null) {
            // The key comes from EnumKeyExtra.SUB_FUNCIONALIDADE; the dialogs and the requests all
            // read the area through this getter.
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public SearchView getSearchView() {
        return this._searchView;
    }

    @Override
    public TabLayout getTabLayout() {
        return this._tabLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public RecyclerViewAdapterJustificativa getAdapterJustificativa() {
        return this.adapterJustificativa;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterJustificativa _adapter) {
        this.adapterJustificativa = _adapter;
    }

    @Override
    public RecyclerViewAdapterAprovacao getAdapterAprovacao() {
        return this.adapterAprovacao;
    }

    @Override
    public MaterialDialog getDialogJustificativa() {
        return this.dialogJustificativa;
    }

    @Override
    public void setDialogJustificativa(MaterialDialog _justificativa) {
        this.dialogJustificativa = _justificativa;
    }

    @Override
    public EfetividadeActivity getEfetividadeActivity() {
        return this.efetividadeActivity;
    }

    @Override
    public void setAdapterAprovacao(RecyclerViewAdapterAprovacao _adapter) {
        this.adapterAprovacao = _adapter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado _usuarioLogado) {
        this.usuarioLogado = _usuarioLogado;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    //Metodos responsaveis pelo processamento dos dados

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
        this._tabLayout = tabLayout;
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl _utilPresenter) {
        this.presenterUtil = _utilPresenter;
    }

    @Override
    public void setClass(EfetividadeActivity _efetividadeActivity) {
        this.efetividadeActivity = _efetividadeActivity;
    }

    @Override
    public void tab() {
        // Clearing first means a repeated tab() call still ends with exactly two tabs.
        getTabLayout().removeAllTabs();
        // Each tag carries its numeric key and its label; tabSelect reads only the key to pick the
        // request.
        getTabLayout().addTab(getTabLayout().newTab().setText("Justificativa")
                .setTag(new KeyValuePair<Integer, String>(TAB_JUSTIFICATIVA, "Justificativa")));
        getTabLayout().addTab(getTabLayout().newTab().setText("Aprova\u00e7\u00e3o")
                .setTag(new KeyValuePair<Integer, String>(TAB_APROVACAO, "Aprova\u00e7\u00e3o")));
        // Only a change of tab triggers a load; reselecting the current tab does nothing.
        getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // First load: the justification tab is the selected one.
        tabSelect(getTabLayout().getTabAt(getTabLayout().getSelectedTabPosition()));
    }

    /**
     * Runs 319 (justificativa) or 321 (aprovação) for the selected tab over the activity's range.
     * The trailing flag follows the activity: false for 319, true for 321.
     */
    private void tabSelect(TabLayout.Tab tab) {
        // A null tab, for example when no tab is selected, or a missing activity ends without a
        // request.
        if (tab == null || getEfetividadeActivity() == null) {
            return;
        }
        if (getSearchView() != null) {
            // The query is cleared without submitting, so the next list starts unfiltered.
            getSearchView().setQuery("", false);
        }
        KeyValuePair keyValuePair = (KeyValuePair) tab.getTag();
        ResultadosTask task = getEfetividadeActivity().getTask();
        // Any tag whose key is not 1, a null tag included, runs the approval request 321.
        if (keyValuePair != null && TAB_JUSTIFICATIVA.equals(keyValuePair.getKey())) {
            task.execute(319, getSubFuncionalidade(), getUsuarioLogado(), dataInicio(), dataFim(), false);
        } else {
            task.execute(321, getSubFuncionalidade(), getUsuarioLogado(), dataInicio(), dataFim(), true);
        }
    }

    // tab() runs before the activity sets its range, so an unset range means today.
    private String dataInicio() {
        String data = getEfetividadeActivity().getDataInicio();
        // Each end falls back on its own, so a set start with an unset end still gets today as the
        // end.
        return data != null ? data : hoje();
    }

    private String dataFim() {
        String data = getEfetividadeActivity().getDataFim();
        return data != null ? data : hoje();
    }

    private String hoje() {
        // Needs the UtilPresenter to be set; the date is the device's current time formatted as
        // yyyy-MM-dd.
        return getPresenterUtil().dDateFormat(new Date().getTime(), "yyyy-MM-dd");
    }

    @Override
    public void adapterJustificativa(List<UsuarioAgendaEfetividade> list) {
        if (getAdapterJustificativa() == null) {
            setAdapter(new RecyclerViewAdapterJustificativa(this, list));
        } else {
            getAdapterJustificativa().setItemList(list);
        }
        // Both tabs share the RecyclerView, so the adapter is set again on every load.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setAdapter(getAdapterJustificativa());
        // The data change is announced even for a freshly built adapter, so a reused one redraws
        // with the new list.
        getAdapterJustificativa().notifyDataSetChanged();

        // The listener is replaced on every load, so typing filters whichever tab's adapter was
        // installed last.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapterJustificativa().getFilter().filter(s);
                return false;
            }
        });

        // Tapping a user starts the two-step justification with that user's row.
        getAdapterJustificativa().setOnItemSelection(new RecyclerViewAdapterJustificativa.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                dialogTipoJustificativa((UsuarioAgendaEfetividade) object);
            }
        });
    }

    /**
     * First step of a justification: pick the justification type for the user's visits.
     */
    private void dialogTipoJustificativa(final UsuarioAgendaEfetividade usuarioAgendaEfetividade) {
        final List<TipoAgendaJustificativa> tipos = getSubFuncionalidade().getTipoAgendaJustificativas();
        // With no justification types configured, a warning is shown and no dialog opens.
        if (tipos.isEmpty()) {
            toast("N\u00e3o h\u00e1 tipo(s) de justificativa.", TastyToast.WARNING);
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(usuarioAgendaEfetividade.getUsuario());
        builder.items(getSubFuncionalidade().getTipoAgendaJustificativaNome());
        // -1 preselects no item, so a negative index means no type was chosen and the user is
        // warned instead of moving on.
        builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (which < 0) {
                    toast("Selecione o tipo de justificativa.", TastyToast.WARNING);
                    return false;
                }
                // The chosen index reads tipos, so the name list shown must keep the same order as
                // the type list.
                dialogTextoJustificativa(usuarioAgendaEfetividade, tipos.get(which));
                return true;
            }
        });
        builder.positiveText("Ok");
        builder.negativeText("Sair");
        setDialogJustificativa(builder.show());
    }

    /**
     * Second step: the justification text, then 320 posts one justification per visit.
     */
    private void dialogTextoJustificativa(final UsuarioAgendaEfetividade usuarioAgendaEfetividade,
                                          final TipoAgendaJustificativa tipo) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(tipo.getNome());
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The false argument is the library's allow-empty-input flag, so an empty text is not
        // accepted. The input callback is left empty because the text is read in onPositive.
        builder.input("Justificativa", null, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
            }
        });
        builder.positiveText("Enviar");
        builder.negativeText("Sair");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Falls back to an empty string when the dialog has no edit text.
                String texto = dialog.getInputEditText() != null ? dialog.getInputEditText().getText().toString() : "";
                List<AgendaJustificativa> agendaJustificativas = agendaJustificativa(usuarioAgendaEfetividade, tipo, texto);
                ResultadosTask task = getEfetividadeActivity().getTask();
                task.execute(320, agendaJustificativas);
            }
        });
        setDialogJustificativa(builder.show());
    }

    /**
     * One AgendaJustificativa per visit of the selected user (its detail rows); a user without
     * detail rows gives one built from its own agenda.
     */
    private List<AgendaJustificativa> agendaJustificativa(UsuarioAgendaEfetividade usuarioAgendaEfetividade,
                                                         TipoAgendaJustificativa tipo, String texto) {
        List<AgendaJustificativa> agendaJustificativas = new ArrayList<>();
        List<UsuarioClienteAgendaEfetividadeDetalhe> detalhes = usuarioAgendaEfetividade.getUsuarioClienteAgendaEfetividadeDetalheList();
        // For example, a user with three detail rows yields three justifications that share the
        // type and text, each carrying its own row's agenda, user and client. With no rows, one
        // justification is built from the user's own agenda, with no client id and the user's name
        // in the client field.
        if (detalhes != null && !detalhes.isEmpty()) {
            for (UsuarioClienteAgendaEfetividadeDetalhe detalhe : detalhes) {
                agendaJustificativas.add(novaAgendaJustificativa(detalhe.getIdAgenda(), detalhe.getIdUsuario(),
                        detalhe.getIdCliente(), detalhe.getCliente(), tipo, texto));
            }
        } else {
            agendaJustificativas.add(novaAgendaJustificativa(usuarioAgendaEfetividade.getIdAgenda(),
                    usuarioAgendaEfetividade.getIdUsuario(), null, usuarioAgendaEfetividade.getUsuario(), tipo, texto));
        }
        return agendaJustificativas;
    }

    private AgendaJustificativa novaAgendaJustificativa(Integer idAgenda, Integer idUsuario, Integer idCliente,
                                                        String cliente, TipoAgendaJustificativa tipo, String texto) {
        AgendaJustificativa agendaJustificativa = new AgendaJustificativa();
        agendaJustificativa.setAtivo(true);
        // The code and the return id start null and the status starts as NAO_ENVIADO. The logged
        // user must already be set, since its id is read here.
        agendaJustificativa.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
        agendaJustificativa.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
        agendaJustificativa.setIdCodigo(null);
        agendaJustificativa.setIdAgenda(idAgenda);
        agendaJustificativa.setIdCliente(idCliente);
        agendaJustificativa.setCliente(cliente);
        agendaJustificativa.setIdJsonRetorno(null);
        agendaJustificativa.setIdTipoAgendaJustificativa(tipo.getIdCodigo());
        agendaJustificativa.setIdUsuario(idUsuario);
        agendaJustificativa.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
        agendaJustificativa.setJustificativa(texto);
        agendaJustificativa.setIdUsuarioLogado(getUsuarioLogado().getIdUsuario());
        return agendaJustificativa;
    }

    /**
     * type is passed straight through as the TastyToast style constant.
     */
    @Override
    public void toast(String mensagem, int status) {
        // The toast always uses the long duration.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialog(String title, String msg) {
        // The two-argument form shows only the Ok button.
        dialog(title, msg, false, false);
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.AGENDAMENTO);
    }

    @Override
    public void dialog(String title, String mensagem, Boolean btnCancel, Boolean btnNeutral) {
        // No button callbacks are attached, so the dialog only informs.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(mensagem);
        builder.positiveText("Ok");
        // Null flags count as false.
        if (Boolean.TRUE.equals(btnCancel)) {
            builder.negativeText("Cancelar");
        }
        if (Boolean.TRUE.equals(btnNeutral)) {
            builder.neutralText("Sair");
        }
        builder.show();
    }

    @Override
    public void dialogRetorno(List<TreatmentObtarix> items) {
        // Joins every reply's message into one dialog titled Justificativa.
        dialog("Justificativa", mensagens(items));
    }

    @Override
    public void adapterAprovacao(List<AprovarAgendaJustificativa> approval) {
        if (getAdapterAprovacao() == null) {
            // Unlike the justification adapter, the approval adapter also receives the context.
            setAdapterAprovacao(new RecyclerViewAdapterAprovacao(this, getContext(), approval));
        } else {
            getAdapterAprovacao().setItemList(approval);
        }
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // Like the justification list, the approval list takes over the shared RecyclerView with a
        // fresh layout manager on each load.
        getRecyclerView().setAdapter(getAdapterAprovacao());
        // A new list drops the previous approve/reject choices.
        getAdapterAprovacao().notifyData();

        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapterAprovacao().getFilter().filter(s);
                return false;
            }
        });

        // Approve and reject taps need no handling here; envio later reads the choices from the
        // adapter's getChecked map.
        getAdapterAprovacao().setOnItemSelection(new RecyclerViewAdapterAprovacao.OnItemSelection() {
            @Override
            public void onAprovado(Object item, EnumTipoStatusAprovacao tipoStatus) {
            }

            @Override
            public void onReprovado(Object item, EnumTipoStatusAprovacao tipoStatus) {
            }

            @Override
            public void onDescricao(Object item) {
                AprovarAgendaJustificativa aprovar = (AprovarAgendaJustificativa) item;
                // The description dialog shows the justification type as its title and the
                // justification text as its content.
                dialog(aprovar.getTipoAgendaJustificativa(), aprovar.getJustificativa());
            }
        });
    }

    @Override
    public void dialogRetornoAprovacao(List<TreatmentObtarix> items) {
        dialog("Aprova\u00e7\u00e3o", mensagens(items));
        // After the reply dialog, the approval adapter is refreshed through notifyData when one
        // exists.
        if (getAdapterAprovacao() != null) {
            getAdapterAprovacao().notifyData();
        }
    }

    private String mensagens(List<TreatmentObtarix> items) {
        // For example, a titled reply A with message ok followed by an untitled reply with message
        // erro gives "A: ok" and "erro" on two lines; an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (TreatmentObtarix t : items) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            if (t.getTitle() != null) {
                builder.append(t.getTitle()).append(": ");
            }
            builder.append(t.getMensagem());
        }
        return builder.toString();
    }

    /**
     * Sends the approve/reject choices of the approval tab (322), one JSON per justification.
     */
    @Override
    public void envio() {
        // A missing adapter or no checked item stops with a warning before any dialog opens.
        if (getAdapterAprovacao() == null || getAdapterAprovacao().getChecked().isEmpty()) {
            toast("Selecione ao menos uma justificativa.", TastyToast.WARNING);
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Aprova\u00e7\u00e3o");
        // The count is the number of checked entries, for example "Deseja enviar 3 item(s)?" for
        // three.
        builder.content("Deseja enviar " + getAdapterAprovacao().getChecked().size() + " item(s)?");
        builder.positiveText("Enviar");
        builder.negativeText("Cancelar");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                List<String> json = new ArrayList<>();
                try {
                    // Each checked entry pairs the chosen status (the key) with its justification
                    // (the value), and one JSON string is built per entry.
                    for (KeyValuePair keyValuePair : getAdapterAprovacao().getChecked().values()) {
                        AprovarAgendaJustificativa aprovar = (AprovarAgendaJustificativa) keyValuePair.getValue();
                        // Named as the app's own models name them: the justification's "Id"
                        // (AprovarAgendaJustificativa) and the approval status "IdTipoStatusAprovacao"
                        // (EnumTipoStatusAprovacao, as DeslocamentoAprovacao posts it).
                        JSONObject object = new JSONObject();
                        object.put("Id", aprovar.getIdCodigo());
                        // For example, justification code 15 checked with status key 2 by user 7
                        // gives an object holding Id 15, IdTipoStatusAprovacao 2 and IdUsuario 7.
                        object.put("IdTipoStatusAprovacao", keyValuePair.getKey());
                        object.put("IdUsuario", getUsuarioLogado().getIdUsuario());
                        json.add(object.toString());
                    }
                } catch (Exception e) {
                    // Any failure while building discards the whole batch, so either every choice
                    // is sent or none is.
                    toast("N\u00e3o foi poss\u00edvel montar o envio.", TastyToast.ERROR);
                    return;
                }
                ResultadosTask task = getEfetividadeActivity().getTask();
                // 322 receives the list of JSON strings, not the objects.
                task.execute(322, json);
            }
        });
        builder.show();
    }
}
