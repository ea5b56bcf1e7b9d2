/*
 * Drives the received-leads screen through the lead activity's task. tabs builds one tab per
 * phase, each tab selection requests that phase's leads, and adapter fills or refreshes the list
 * with a result. Ordering, product filtering, phase changes and new leads are each sent as a task
 * call with a numeric code. The presenter keeps the phase list, the selected phase and the views
 * given to view. setClass, view, setUsuarioLogado and setPresenterUtil must run before the methods
 * that read them.
 */
package br.com.obtarix.lead.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Filtro;
import br.com.obtarix.db.Lead;
import br.com.obtarix.db.LeadDao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.db.TipoFaseLead;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.lead.view.AgendaLeadActivity;
import br.com.obtarix.lead.view.LeadActivity;
import br.com.obtarix.lead.view.TimeLeadActivity;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterFiltroProdutoInteresse;
import br.com.obtarix.lead.view.adapter.RecyclerViewAdapterReceivedLead;
import br.com.obtarix.util.adapter.RecyclerViewAdapterFiltro;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the received-leads screen: one tab per lead phase, the leads of the selected phase
 * in the list, and the actions of each card (call, WhatsApp, e-mail, history, phase change).
 */
public class LeadReceivedPresenterImpl implements LeadReceivedPresenter {

    private final Context context;
    private final Activity activity;
    private LeadActivity leadActivity;
    private RecyclerViewAdapterReceivedLead adapter;
    private RecyclerViewAdapterFiltro adapterFiltro;
    private Login login;
    private UsuarioLogado usuarioLogado;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private TabLayout _tabLayout;
    private AreaFuncionalidade areaFuncionalidade;
    private UtilPresenter presenterUtil;
    private SpotlightPresenter spotlightPresenter;
    private MaterialDialog dialog;
    /**
     * Starts empty, so fase and addLead still work before tabs has run. tabs replaces it with the
     * list it is given.
     */
    private List<TipoFaseLead> tipoFaseLeads = new ArrayList<>();
    /**
     * The phase whose leads are shown. loadFase sets it, and order, filtrar, the Limpar action and
     * tabs read it to keep the user on the same phase.
     */
    private TipoFaseLead tipoFaseLeadSelecionado;

    public LeadReceivedPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void adapter(List<Lead> leads) {
        // The first call creates the adapter and wires the list, listeners and search. Later calls
        // only swap the data, so the listeners are attached once.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterReceivedLead(this, leads));
            getAdapter().setOnItemSelection(new RecyclerViewAdapterReceivedLead.OnItemSelection() {
                @Override
                public void onTelefone(Object object) {
                    chamadaLigacao((Lead) object);
                }

                @Override
                public void onWhatsapp(Object object) {
                    whatsapp((Lead) object);
                }

                @Override
                public void onMail(Object object) {
                    Lead lead = (Lead) object;
                    // Both a null and an empty e-mail stop here, before any intent is built.
                    if (lead.getEmail() == null || lead.getEmail().isEmpty()) {
                        toast("Lead sem e-mail.", TastyToast.WARNING);
                        return;
                    }
                    // ACTION_SENDTO with a mailto URI limits the chooser to e-mail apps and fills
                    // in the recipient.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", lead.getEmail(), null));
                    getActivity().startActivity(Intent.createChooser(intent, "E-mail"));
                }

                // The history button and a plain row tap both open the history screen.
                @Override
                public void onInteration(Object object) {
                    timeLead((Lead) object);
                }

                @Override
                public void onFase(Object object) {
                    fase((Lead) object);
                }

                @Override
                public void onSelection(Object object) {
                    timeLead((Lead) object);
                }
            });
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            getRecyclerView().setAdapter(getAdapter());
            // The search view is optional; without one, only the list is set up.
            if (getSearchView() != null) {
                getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves the submit to the search view's default handling,
                        // because filtering already happens as the text changes.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Every change to the query text re-filters the list through the adapter's
                        // Filter.
                        getAdapter().getFilter().filter(newText);
                        return false;
                    }
                });
            }
        } else {
            // notifyDataSetChanged is needed here because setItemList only replaces the list.
            getAdapter().setItemList(leads);
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Moves the lead to another phase (task 257); the list reloads on success.
     */
    private void fase(final Lead lead) {
        // outras and nomes are filled in step, so a dialog position maps to the same phase. For
        // example, phases 1, 2 and 3 with the lead in 2 give outras [1, 3], and position 1 picks
        // phase 3.
        final List<TipoFaseLead> outras = new ArrayList<>();
        List<String> nomes = new ArrayList<>();
        for (TipoFaseLead tipoFaseLead : tipoFaseLeads) {
            if (!tipoFaseLead.getIdCodigo().equals(lead.getIdTipoFaseLead())) {
                outras.add(tipoFaseLead);
                nomes.add(tipoFaseLead.getNome());
            }
        }
        // When the only loaded phase is the lead's own, or no phases are loaded, there is nowhere
        // to move it.
        if (outras.isEmpty()) {
            toast("N\u00e3o h\u00e1 outra fase.", TastyToast.INFO);
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title("Trocar fase")
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        // Any exception while building the JSON or starting the task, including
                        // one from a null logged user, ends in the error toast.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(ID_TIPO_FASE_LEAD, outras.get(position).getIdCodigo());
                            jsonObject.put(ID_USUARIO, getUsuarioLogado().getIdUsuario());
                            jsonObject.put(ID_LEAD, lead.getIdCodigo());
                            // The request carries only codes, for the target phase, the user and
                            // the lead, sent as a JSON string.
                            getLeadActivity().getTask().execute(257, jsonObject.toString());
                        } catch (Exception e) {
                            toast("N\u00e3o foi poss\u00edvel trocar a fase.", TastyToast.ERROR);
                        }
                    }
                })
                .show();
    }

    @Override
    public LeadReceivedPresenter getPresenter() {
        return this;
    }

    @Override
    public RecyclerViewAdapterReceivedLead getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterReceivedLead adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterFiltro getAdapterFiltro() {
        return adapterFiltro;
    }

    @Override
    public void setAdapterFiltro(RecyclerViewAdapterFiltro adapterFiltro) {
        this.adapterFiltro = adapterFiltro;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    /**
     * Orders the leads of the selected phase (task 253).
     */
    @Override
    public void order() {
        new MaterialDialog.Builder(getActivity())
                .title("Ordem")
                .items("Nome (A-Z)", "Nome (Z-A)", "Mais recentes", "Mais antigos")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        // With no phase selected yet, 0 is sent as the phase code.
                        Integer idFase = tipoFaseLeadSelecionado != null ? tipoFaseLeadSelecionado.getIdCodigo() : 0;
                        // Positions follow the item order: 0 is name ascending, 1 is name
                        // descending, 2 is inclusion date newest first, and anything else is
                        // inclusion date oldest first.
                        switch (position) {
                            case 0:
                                getLeadActivity().getTask().execute(253, getAreaFuncionalidade(), idFase, LeadDao.Properties.Nome, "ASC");
                                break;
                            case 1:
                                getLeadActivity().getTask().execute(253, getAreaFuncionalidade(), idFase, LeadDao.Properties.Nome, "DESC");
                                break;
                            case 2:
                                getLeadActivity().getTask().execute(253, getAreaFuncionalidade(), idFase, LeadDao.Properties.DataInclusao, "DESC");
                                break;
                            default:
                                getLeadActivity().getTask().execute(253, getAreaFuncionalidade(), idFase, LeadDao.Properties.DataInclusao, "ASC");
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    public void toast(String toast, int type) {
        TastyToast.makeText(getContext(), toast, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
        this._tabLayout = tabLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public TabLayout getTabLayout() {
        return _tabLayout;
    }

    /**
     * One tab per phase; selecting a tab loads its leads (task 203).
     */
    @Override
    public void tabs(List<TipoFaseLead> tipoFaseLeads) {
        this.tipoFaseLeads = tipoFaseLeads;
        // Clearing the old listener first stops repeated calls from stacking listeners, which
        // would load a phase several times per tap.
        getTabLayout().clearOnTabSelectedListeners();
        getTabLayout().removeAllTabs();
        for (TipoFaseLead tipoFaseLead : tipoFaseLeads) {
            // Each tab carries its TipoFaseLead as its tag, which the listener reads back.
            getTabLayout().addTab(getTabLayout().newTab().setText(tipoFaseLead.getNome()).setTag(tipoFaseLead));
        }
        // The listener is attached only after the tabs exist, so the first tab being selected
        // automatically as it is added does not trigger a load.
        getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadFase((TipoFaseLead) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again reloads its phase.
                loadFase((TipoFaseLead) tab.getTag());
            }
        });
        // After a reload (new lead, phase change) the phase shown before stays selected.
        if (tipoFaseLeadSelecionado != null) {
            for (int i = 0; i < tipoFaseLeads.size(); i++) {
                if (tipoFaseLeads.get(i).getIdCodigo().equals(tipoFaseLeadSelecionado.getIdCodigo())) {
                    TabLayout.Tab tab = getTabLayout().getTabAt(i);
                    // Index 0 is already selected after the rebuild, and a null tab cannot be
                    // selected, so both cases load the phase directly. Any other index is
                    // selected, and the listener loads it.
                    if (tab != null && i > 0) {
                        tab.select();
                    } else {
                        loadFase(tipoFaseLeads.get(i));
                    }
                    return;
                }
            }
        }
        // Used when no phase was selected before, or when that phase is no longer in the list. The
        // list must not be empty, because get(0) throws IndexOutOfBoundsException.
        loadFase(tipoFaseLeads.get(0));
    }

    private void loadFase(TipoFaseLead tipoFaseLead) {
        // Set before the request, so order, filtrar and a later tabs rebuild use this phase.
        this.tipoFaseLeadSelecionado = tipoFaseLead;
        // With a product filter stored, the leads come from the by-product request (252).
        int codigo = getAreaFuncionalidade().getFiltro().isEmpty() ? 203 : 252;
        // Both requests receive the same arguments: the phase, the area and the logged user.
        getLeadActivity().getTask().execute(codigo, tipoFaseLead, getAreaFuncionalidade(), getUsuarioLogado());
    }

    /**
     * Searches the lead products (task 206); the reply opens dialogProdutoLead.
     */
    @Override
    public void filter() {
        new MaterialDialog.Builder(getActivity())
                .title("Filtro")
                .content("Produto")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("Descri\u00e7\u00e3o do produto", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The typed text goes to the task unchanged.
                        getLeadActivity().getTask().execute(206, input.toString(), getUsuarioLogado());
                    }
                })
                .show();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setClass(LeadActivity leadActivity) {
        this.leadActivity = leadActivity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // Read lazily from the launching intent and cached. Its getFiltro list decides between
            // tasks 203 and 252 in loadFase.
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * New lead: name, phone, e-mail and message, posted with task 211.
     */
    @Override
    public void addLead() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final EditText nome = new EditText(getContext());
        nome.setHint("Nome");
        final EditText telefone = new EditText(getContext());
        telefone.setHint("Telefone");
        telefone.setInputType(InputType.TYPE_CLASS_PHONE);
        final EditText email = new EditText(getContext());
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        final EditText mensagem = new EditText(getContext());
        mensagem.setHint("Mensagem");
        linearLayout.addView(nome);
        linearLayout.addView(telefone);
        linearLayout.addView(email);
        linearLayout.addView(mensagem);
        // autoDismiss(false) keeps the dialog open on any button, so an empty name only marks the
        // field. Cancel closes the dialog itself, and the instance is stored so getDialog can
        // reach it.
        setDialogAdd(new MaterialDialog.Builder(getActivity())
                .title("Novo Lead")
                .customView(linearLayout, true)
                .positiveText("Salvar")
                .negativeText("Cancelar")
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only the name is required. Phone, e-mail and message are trimmed and may
                        // be empty strings.
                        if (nome.getText().toString().trim().isEmpty()) {
                            nome.setError("Informe o nome");
                            return;
                        }
                        Lead lead = new Lead();
                        lead.setNome(nome.getText().toString().trim());
                        lead.setTelefone(telefone.getText().toString().trim());
                        lead.setEmail(email.getText().toString().trim());
                        lead.setMensagem(mensagem.getText().toString().trim());
                        // The logged user must be set before Save is pressed, or these calls
                        // throw.
                        lead.setIdUsuario(getUsuarioLogado().getIdUsuario());
                        lead.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
                        // A new lead goes into the first phase in tab order when phases are
                        // loaded; otherwise its phase stays unset.
                        if (!tipoFaseLeads.isEmpty()) {
                            lead.setIdTipoFaseLead(tipoFaseLeads.get(0).getIdCodigo());
                        }
                        getLeadActivity().getTask().execute(211, lead);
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

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Drawable getDrawable() {
        return getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp);
    }

    @Override
    public MaterialDialog getDialog() {
        return dialog;
    }

    @Override
    public void setDialogAdd(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public LeadActivity getLeadActivity() {
        return leadActivity;
    }

    /**
     * Opens the lead's history screen.
     */
    @Override
    public void timeLead(Lead lead) {
        Intent intent = new Intent(getContext(), TimeLeadActivity.class);
        // The history screen gets the functional area as an extra, and the lead as another under
        // TimeLeadActivity.LEAD.
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(TimeLeadActivity.LEAD, lead);
        getActivity().startActivity(intent);
    }

    @Override
    public boolean whatsapp(Lead item) {
        String numero = numero(item);
        // The check uses only the digits of the phone, so a phone with no digits counts as
        // missing.
        if (numero.isEmpty()) {
            toast("Lead sem telefone.", TastyToast.WARNING);
            return false;
        }
        try {
            // 55 is put in front of the digits: "(11) 3333-4444" becomes 1133334444 and is sent as
            // phone=551133334444. If starting the intent throws, the warning toast is shown
            // instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=55" + numero));
            getActivity().startActivity(intent);
            return true;
        } catch (Exception e) {
            toast("WhatsApp n\u00e3o instalado.", TastyToast.WARNING);
            return false;
        }
    }

    private String numero(Lead lead) {
        // Keeps only the digits. A null phone gives "", which both callers treat as no phone.
        return lead.getTelefone() == null ? "" : lead.getTelefone().replaceAll("[^0-9]", "");
    }

    /**
     * Products found by the filter search; picking one stores it as a filter (Filtro) and reloads
     * the leads of the current phase by product (task 252). "Limpar" removes every filter.
     */
    @Override
    public void dialogProdutoLead(List<ProdutoLead> produtoLeads) {
        if (produtoLeads == null || produtoLeads.isEmpty()) {
            toast("Nenhum produto encontrado.", TastyToast.INFO);
            return;
        }
        // The product list is a bare RecyclerView shown as the dialog's custom view.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final RecyclerViewAdapterFiltroProdutoInteresse adapterProduto =
                new RecyclerViewAdapterFiltroProdutoInteresse(getPresenterUtil(), produtoLeads);
        adapterProduto.setOnItemSelection(new RecyclerViewAdapterFiltroProdutoInteresse.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                ProdutoLead produtoLead = (ProdutoLead) object;
                Filtro filtro = new Filtro();
                filtro.setTitulo("Produto");
                filtro.setDescricao(produtoLead.getDescricao());
                // The product code is kept in the Filtro as text.
                filtro.setIdCodigo(String.valueOf(produtoLead.getIdCodigo()));
                // Stored with insert before filtrar runs the by-product reload.
                filtro.insert();
                // The dialog reference is given to the adapter only after show, so it is
                // null-checked here.
                if (adapterProduto.getDialog() != null) adapterProduto.getDialog().dismiss();
                filtrar();
            }
        });
        recyclerView.setAdapter(adapterProduto);
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .title("Produtos")
                .customView(recyclerView, false)
                .positiveText("Fechar")
                .neutralText("Limpar")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Deletes every filter of the functional area, then reloads the current
                        // phase. With no phase selected, nothing is reloaded.
                        for (Filtro filtro : getAreaFuncionalidade().getFiltro()) {
                            filtro.delete();
                        }
                        if (tipoFaseLeadSelecionado != null) loadFase(tipoFaseLeadSelecionado);
                    }
                })
                .show();
        // Handed to the adapter so that a product tap can close this dialog.
        adapterProduto.setDialog(materialDialog);
    }

    private void filtrar() {
        // With a phase selected, the by-product request runs for that phase (252). Without one,
        // task 251 runs with only the area and the user.
        if (tipoFaseLeadSelecionado != null) {
            getLeadActivity().getTask().execute(252, tipoFaseLeadSelecionado, getAreaFuncionalidade(), getUsuarioLogado());
        } else {
            getLeadActivity().getTask().execute(251, getAreaFuncionalidade(), getUsuarioLogado());
        }
    }

    @Override
    public String getAgenda(String dataAgendamento) {
        // A null or empty date gives the hyphen string resource.
        if (dataAgendamento == null || dataAgendamento.isEmpty()) {
            return getContext().getString(R.string.default_hifen);
        }
        // The T between date and time becomes a space, so an ISO-style date-time reads as
        // "Agendado: date time".
        return "Agendado: " + dataAgendamento.replace("T", " ");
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
    public void dialogInfo(String title, String message) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .positiveText("Ok")
                .show();
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA,
                EnumItemLegenda.AGENDA, EnumItemLegenda.ADICIONAR);
    }

    @Override
    public void chamadaLigacao(Lead lead) {
        String numero = numero(lead);
        // Like whatsapp, a phone with no digits stops here with a warning.
        if (numero.isEmpty()) {
            toast("Lead sem telefone.", TastyToast.WARNING);
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call, so
        // no call permission is needed.
        getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + numero)));
    }

    @Override
    public void agenda() {
        Intent intent = new Intent(getContext(), AgendaLeadActivity.class);
        // The schedule screen reads the functional area from this extra when it first needs it.
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        getActivity().startActivity(intent);
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }
}
