/*
 * Runs the goal-results screen. It fills a RecyclerView with goal/user and client entries, wires
 * the search box to that adapter's filter, and opens MaterialDialogs for client lists, action
 * plans, indicator and calculation reports, sort choices and past searches. Each tap becomes a
 * call on the ResultadosTask that MetaActivity hands out, passing a numeric code plus the
 * sub-functionality or area read lazily from the launching Intent. The main adapter acts as shared
 * state: the MetaIndicadorSinteticoUsuario and Cliente that one dialog stores there are read by
 * later dialogs to pick names and user ids. view(), setClass(), setPresenterUtil(), setLogin() and
 * setUsuarioLogado() must be called before the methods that read those values.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.CalculoMetaSintetico;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioDao;
import br.com.obtarix.db.PlanoAcao;
import br.com.obtarix.db.RelatorioCalculoMeta;
import br.com.obtarix.db.RelatorioMetaTipoIndicador;
import br.com.obtarix.db.RetornaDataUltimaPesquisa;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterCalculoMeta;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterCalculoMetaIndicadorSintetico;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterClienteMeta;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterPlanoAcao;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterRelatorioMetaTipoIndicador;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterResultadoMeta;
import br.com.obtarix.resultados.view.meta.MetaActivity;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.TypeOrderList;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The presenter passes itself, through getMetaPresenter(), to the adapters it builds, so those
 * adapters work with this same object.
 */
public class MetaPresenterImpl implements MetaPresenter{

    /**
     * Contexto para os presenter
     */
    private Context _context;

    /**
     * Activity de Base
     */
    private Activity _activity;

    /**
     * {@link MetaIndicadorSinteticoUsuario}
     */
    private RecyclerView _recyclerView;

    /**
     * Set by view(). Each adapter() call attaches a listener that forwards every text change to
     * the main adapter's filter.
     */
    private SearchView _searchView;

    /**
     * Cached on the first getSubFuncionalidade() call from the Intent's parcelable extra. While
     * the lookup finds nothing it stays null, so the Intent is read again on the next call.
     */
    private SubFuncionalidade subFuncionalidade;

    private UtilPresenter utilPresenter;

    /**
     * Holds the most recent action-plan dialog built by dActionPlan(), so getdActionPlan() can
     * reach it after it is shown.
     */
    private MaterialDialog dActionPlan;

    private UsuarioLogado usuarioLogado;

    private Login login;

    /**
     * Filled once from the Intent's integer extra. When the extra is absent the value is 0, and
     * because 0 is not null it is cached like any other id.
     */
    private Integer idUsuario;

    private MetaActivity metaActivity;

    /**
     * Adapter of the client list inside the dialog from dialogCliente(). It is null until that
     * dialog first opens, and dialogClienteMeta() checks for that before resetting the list.
     */
    private RecyclerViewAdapterClienteMeta clienteMeta;

    /**
     * Lazily read from the Intent in the same way as subFuncionalidade.
     */
    private AreaFuncionalidade areaFuncionalidade;

    /**
     * Stores only the context and activity. The views, MetaActivity, login, logged-in user and
     * util presenter arrive later through view() and the setters.
     */
    public MetaPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public Activity getActivity() {
        return _activity;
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
    public Context getContext() {
        return _context;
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
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public MetaActivity getMetaActivity() {
        return metaActivity;
    }

    @Override
    public void view(RecyclerView view, SearchView searchView) {
        this._recyclerView = view;
        this._searchView = searchView;
    }

    @Override
    public Integer getIdUsuario() {
        // Checks only for null. For example, an Intent with no INTEGER extra yields 0, which is
        // stored and returned on every later call without reading the Intent again.
        if (idUsuario == null) {
            idUsuario = getActivity().getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
        }
        return idUsuario;
    }

    /** The id of the user stored on the main adapter, or getIdUsuario() when none is stored. */
    private Integer getIdUsuarioEscolhido() {
        // Calls getAdapter() twice, so adapter() must already have created the main adapter;
        // otherwise this dereferences null.
        return getAdapter().getMetaIndicadorSinteticoUsuario() != null ? getAdapter().getMetaIndicadorSinteticoUsuario().getIdUsuario() : getIdUsuario();
    }

    @Override
    public RecyclerViewAdapterClienteMeta getAdapterClienteMeta() {
        return clienteMeta;
    }

    @Override
    public void setAdapterClienteMeta(RecyclerViewAdapterClienteMeta adapterClienteMeta) {
        this.clienteMeta = adapterClienteMeta;
    }

    @Override
    public MetaPresenter getMetaPresenter() {
        return this;
    }

    @Override
    public void setClass(MetaActivity metaActivity) {
        this.metaActivity = metaActivity;
    }

    /**
     * The first call creates the main adapter, gives it a one-column grid and attaches it. Later
     * calls only swap its list and redraw, so the same adapter keeps its stored user and client.
     */
    @Override
    public void adapter(List<Object> list) {
        //Verificando se o adapter é nulo
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterResultadoMeta(getMetaPresenter(), list));
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(list);
            getAdapter().notifyDataSetChanged();
        }

        // SearchView holds a single query listener, so setting it on every call replaces the
        // previous one instead of stacking listeners.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, because
                // filtering already ran as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on each keystroke. Clearing the box passes an empty string through the
                // same filter call.
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });

        getAdapter().setOnItemSelection(new RecyclerViewAdapterResultadoMeta.OnItemSelection() {
            @Override
            public void onSelection(Object entity) {

                // Entries are dispatched by runtime type. A goal/user row sends code 292 with the
                // whole entity, a client row sends code 201 with that client's id, and any other
                // type is ignored.
                if (entity instanceof MetaIndicadorSinteticoUsuario) {
                    //Pesquisa pelo Usuário
                    MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario = (MetaIndicadorSinteticoUsuario) entity;
                    ResultadosTask resultadosTask = getMetaActivity().getTask();
                    resultadosTask.execute(Integer.valueOf(292), getSubFuncionalidade(), metaIndicadorSinteticoUsuario);
                } else if (entity instanceof Cliente) {
                    //Pesquisa pelo Cliente
                    Cliente cliente = (Cliente) entity;
                    // The client is stored before the request, so dialog() can later show its name
                    // in the header.
                    getAdapter().setCliente(cliente);
                    ResultadosTask resultadosTask = getMetaActivity().getTask();
                    // The user id comes from getIdUsuarioEscolhido(), so a client picked after
                    // choosing a subordinate is queried for that subordinate rather than the
                    // screen's user.
                    resultadosTask.execute(Integer.valueOf(201), getSubFuncionalidade().getAreaFuncionalidade(), getIdUsuarioEscolhido(), cliente.getIdCodigo());
                }
            }
        });
    }

    @Override
    public void dialogCliente(MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario) {
        // getClientes() must not return null. An empty list only shows a warning toast and no
        // dialog.
        List<Cliente> clientes = metaIndicadorSinteticoUsuario.getClientes();

        if (!clientes.isEmpty()) {
            //Configurando dialog
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            // false means the custom view is not wrapped in a ScrollView, so its own RecyclerView
            // does the scrolling.
            builder.customView(R.layout.dialog_custom_view_clientes_meta_indicador_sintetico_usuario, false);
            builder.negativeText("Ok");

            MaterialDialog _dialog = builder.build();
            RecyclerView _view_performace_detalhado = (RecyclerView) _dialog.getCustomView().findViewById(R.id.item_recycler_view_adapter_clientes_meta_indicador_sintetico_usuario);
            ImageView _search_status_for = (ImageView) _dialog.getCustomView().findViewById(R.id.activity_default_search_status_for);
            SearchView _search_view = (SearchView) _dialog.getCustomView().findViewById(R.id.app_base_default_layout_search_view);
            AppCompatTextView _search_status_txt_for = (AppCompatTextView) _dialog.getCustomView().findViewById(R.id.activity_default_search_status_legend_for);

            _search_view.setVisibility(View.INVISIBLE);//Neste caso não tem pesquisa por descrição
            _search_status_txt_for.setText("Filtro");
            _search_status_for.setImageResource(R.drawable.ic_filter_list_black_24dp);
            _search_status_for.setTag(metaIndicadorSinteticoUsuario);
            // Tapping the filter icon opens the all/met/not-met list from dialogClienteMeta(),
            // which acts on this dialog's client adapter.
            _search_status_for.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogClienteMeta();
                }
            });

            // Replaces any client adapter left from an earlier dialog, so getAdapterClienteMeta()
            // refers to the list of the most recently opened dialog.
            setAdapterClienteMeta(new RecyclerViewAdapterClienteMeta(getMetaPresenter(), metaIndicadorSinteticoUsuario.getClientes()));
            _view_performace_detalhado.setHasFixedSize(true);
            _view_performace_detalhado.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            _view_performace_detalhado.setAdapter(getAdapterClienteMeta());

            // The chosen user is stored on the main adapter. The filter, "last search",
            // calculation and client callbacks read its id from there when one is stored,
            // otherwise getIdUsuario(); the client filter, opened only from this dialog, reads it
            // directly.
            getAdapter().setMetaIndicadorSinteticoUsuario(metaIndicadorSinteticoUsuario);


            // Picking a client here follows the same path as a client row in the main list: store
            // the client, then send code 201. The user id resolves to this dialog's user because
            // that user was stored on the main adapter just above.
            getAdapterClienteMeta().setOnItemSelection(new RecyclerViewAdapterClienteMeta.OnItemSelection() {
                @Override
                public void onSelection(Object o) {
                    Cliente cliente = (Cliente) o;
                    getAdapter().setCliente(cliente);

                    ResultadosTask resultadosTask = getMetaActivity().getTask();
                    resultadosTask.execute(Integer.valueOf(201), getSubFuncionalidade().getAreaFuncionalidade(), getIdUsuarioEscolhido(), cliente.getIdCodigo());

                }
            });

            //Show dialog
            MaterialDialog materialDialog = builder.build();
            materialDialog.show();
        } else {
            toast("Não há Cliente", TastyToast.WARNING);
        }
    }

    @Override
    public void toast(String texto, Integer tipo) {
        // Every toast uses the long duration. tipo is one of TastyToast's style constants, as with
        // WARNING, ERROR and SUCCESS in this class.
        TastyToast.makeText(getContext(), texto, TastyToast.LENGTH_LONG, tipo).show();
    }

    /**
     * Builds a new PlanoAcao for the chosen subordinate, lets the user pick a due date and type a
     * message, and sends the plan with code 223 once the required fields pass the check.
     */
    @Override
    public void dActionPlan(MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario) {
        //Configurando dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.customView(R.layout.dialog_action_plan, EnumTrueFalse.FALSE.isValue());
        builder.title("Plano de Açã" + "o" + " -" + metaIndicadorSinteticoUsuario.getNome());

        final MaterialDialog dialog = builder.build();
        setdActionPlan(dialog);

        final AppCompatTextView _data = (AppCompatTextView) dialog.findViewById(R.id.dialog_action_plan_app_compat_text_view_data);
        final TextInputEditText _mensagem = (TextInputEditText) dialog.findViewById(R.id.dialog_action_plan_text_input_edit_text_mensagem);

        // The plan travels as a view tag. The date field and the send button both carry this same
        // object, so the date written by the picker is already on it when send reads it back.
        PlanoAcao planoAcao = new PlanoAcao();
        planoAcao.setAtivo(true);
        planoAcao.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
        planoAcao.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
        // A new plan has a null id and status. The creator is the screen's user from
        // getIdUsuario(), and the subordinate is the user of the row the dialog was opened for.
        planoAcao.setIdCodigo(null);
        planoAcao.setGUID(getPresenterUtil().getGUID());
        planoAcao.setIdUsuario(getIdUsuario());
        planoAcao.setIdUsuarioSubordinado(metaIndicadorSinteticoUsuario.getIdUsuario());
        planoAcao.setStatus(null);

        // Only the right-hand drawable is set. getDrawable() returns null for the other three
        // positions, and null means no drawable there.
        _data.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), getPresenterUtil().getDrawable(R.drawable.ic_date_range_black_24dp), getDrawable());
        _data.setTag(planoAcao);
        _data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //To get current date
                final Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {

                        //Configurando data previsão de planejamento
                        Calendar _date = Calendar.getInstance();
                        // selectedMonth is also 0-based, so the third month arrives as 2 and
                        // Calendar.set stores it with no adjustment.
                        _date.set(selectedYear, selectedMonth, selectedDay);
                        _date.getTime();

                        // The picker's tag is the date field that was clicked (set before show()).
                        // Through that field this listener reaches both the label and, via the
                        // field's own tag, the PlanoAcao.
                        AppCompatTextView appCompatTextView = (AppCompatTextView) datepicker.getTag();
                        // The label shows getTimeBR output, while the stored limit date uses the
                        // year-month-day pattern, so the two strings differ in form.
                        appCompatTextView.setText(getPresenterUtil().getTimeBR(_date.getTime()));

                        //Configurando a tag
                        PlanoAcao planoAcao = (PlanoAcao) appCompatTextView.getTag();
                        planoAcao.setDataLimite(getPresenterUtil().dDateFormat(_date.getTime(), "yyyy-MM-dd"));

                    }
                }, mYear, mMonth, mDay);

                // Must happen before show(), because onDateSet reads this tag to find the date
                // field.
                mDatePicker.getDatePicker().setTag(v);
                mDatePicker.show();
            }
        });

        final FloatingActionLayout _floatingActionLayout = (FloatingActionLayout) dialog.findViewById(R.id.dialog_action_plan_floating_action_layout);
        // Button colours come from the login's primary colours, so setLogin() must have run before
        // this dialog opens.
        _floatingActionLayout.setColorNormal(getLogin().primary());
        _floatingActionLayout.setColorPressed(getLogin().primaryDark());
        _floatingActionLayout.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        _floatingActionLayout.setTag(planoAcao);
        _floatingActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanoAcao planoAcao = (PlanoAcao) v.getTag();
                // A true result means a required field is missing. In that case nothing is sent
                // and only a warning toast appears.
                boolean isEmptyErro = getPresenterUtil().emptyError("obrigatório", _mensagem, _data);

                if (!isEmptyErro) {
                    // The description is copied only when send is pressed, so the text as it
                    // stands at that moment is what gets sent.
                    planoAcao.setDescricao(_mensagem.getText().toString());
                    // Any exception thrown while obtaining or starting the task becomes an error
                    // toast instead of propagating out of the click handler.
                    try {
                        ResultadosTask resultadosTask = getMetaActivity().getTask();
                        resultadosTask.execute(Integer.valueOf(223), planoAcao);
                    } catch (Exception e) {
                        toast(e.getMessage(), TastyToast.ERROR);
                    }
                } else {
                    toast("Preencha os campos obrigatórios", TastyToast.WARNING);
                }
            }
        });

        dialog.show();
    }

    @Override
    public void actionPlan(List<PlanoAcao> planoAcao) {
        //Configurando dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Plano de Ação");
        builder.positiveText("Ok");
        builder.adapter(new RecyclerViewAdapterPlanoAcao(getContext(), planoAcao), new LinearLayoutManager(getContext()));
        builder.show();
    }

    @Override
    public MaterialDialog getdActionPlan() {
        return dActionPlan;
    }

    @Override
    public void setdActionPlan(MaterialDialog dActionPlan) {
        this.dActionPlan = dActionPlan;
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(
                EnumItemLegenda.LUPA,
                EnumItemLegenda.INFO_LEGENDA
        );
    }

    /**
     * Always returns null. dActionPlan() passes it for the compound-drawable positions it leaves
     * empty.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    /**
     * Adapter of the indicator list from the latest dialog() call; each call replaces it.
     */
    private RecyclerViewAdapterRelatorioMetaTipoIndicador adaptertipoIndicador;

    /**
     * Shows indicator rows under a header. The header names the stored user, or the logged-in user
     * when none is stored, and names the client only when one is stored. The filter icon sends
     * code 249.
     */
    @Override
    public void dialog(List<RelatorioMetaTipoIndicador> lst) {

        //Configurando ícone com material dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_default_toolbar_recycler_view, EnumTrueFalse.FALSE.isValue());

        final MaterialDialog dialog = builder.build();

        AnimatedTextView _animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);
        ArcView _arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);
        AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_text_view_empty);
        RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_default_toolbar_recycler_view_recycler_view);

        AppCompatTextView _usuario_txt = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_text_view_usuario_txt);
        AppCompatTextView _usuario = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_text_view_usuario);

        AppCompatTextView _cliente_txt = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_text_view_usuario_cliente_txt);
        AppCompatTextView _cliente = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_text_view_usuario_cliente);

        AppCompatImageView _status_for = (AppCompatImageView) dialog.getCustomView().findViewById(R.id.activity_default_search_status_for);
        AppCompatTextView _status_legend_for = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.activity_default_search_status_legend_for);
        SearchView _search_view = (SearchView) dialog.getCustomView().findViewById(R.id.app_base_default_layout_search_view);
        RelativeLayout layout = (RelativeLayout) dialog.getCustomView().findViewById(R.id.activity_default_search_status_rl_for);

        _status_for.setBackgroundDrawable(getPresenterUtil().getDrawable(R.drawable.ic_filter_list_black_24dp));
        _status_legend_for.setText("Filtro");
        // Text search is hidden here; only the filter icon is offered.
        _search_view.setVisibility(View.INVISIBLE);

        _status_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultadosTask task = getMetaActivity().getTask();
                // Reads the id from the user stored on the main adapter if there is one,
                // otherwise uses getIdUsuario().
                task.execute(Integer.valueOf(249), getSubFuncionalidade(), getIdUsuarioEscolhido());
            }
        });

        String nome;
        // A stored user takes priority. After dialogCliente() this is the chosen subordinate's
        // name; when no user is stored, getUsuarioLogado() must already be set.
        if (getAdapter().getMetaIndicadorSinteticoUsuario() != null) {
            nome = getAdapter().getMetaIndicadorSinteticoUsuario().getNome();
        } else {
            nome = getUsuarioLogado().getNome();
        }

        _usuario_txt.setText("Usuário");
        _usuario.setText(nome);

        //Verificando se há cliente selecionado
        if (getAdapter().getCliente() != null) {
            _cliente_txt.setVisibility(View.VISIBLE);
            _cliente.setVisibility(View.VISIBLE);

            _cliente_txt.setText("Cliente");
            _cliente.setText(getAdapter().getCliente().getNome());
        } else {
            _cliente_txt.setVisibility(View.GONE);
            _cliente.setVisibility(View.GONE);
        }

        //Setando o nome
        _animatedTextView.setText("Indicadores");
        // The dialog rides on the arc view's tag, so the click handler can dismiss it without
        // capturing it.
        _arcView.setTag(dialog);
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog materialDialog = (MaterialDialog) v.getTag();
                materialDialog.dismiss();
            }
        });

        //Enviar e inflar RecyclerView
        setAdapterMetaTipoIndicador(new RecyclerViewAdapterRelatorioMetaTipoIndicador(getContext(), lst));
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _recyclerView.setAdapter(getAdapterMetaTipoIndicador());

        dialog.show();

    }

    @Override
    public RecyclerViewAdapterRelatorioMetaTipoIndicador getAdapterMetaTipoIndicador() {
        return adaptertipoIndicador;
    }

    @Override
    public void setAdapterMetaTipoIndicador(RecyclerViewAdapterRelatorioMetaTipoIndicador ar) {
        this.adaptertipoIndicador = ar;
    }

    /**
     * Offers three choices. Name ordering sends code 243 with the Nome property, and the met and
     * not-met choices both send code 242, with false and true respectively.
     */
    @Override
    public void order() {

        TypeOrderList.Builder builderT = new TypeOrderList.Builder(getContext());
        builderT.enumTypeOrderList(TypeOrderList.EnumType.META_NOME, TypeOrderList.EnumType.META_NAO_CUMPRIDA, TypeOrderList.EnumType.META_CUMPRIDA);


        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Ordenar");
        // The callback maps a tapped position through builderT.enumTypes.get(position), so the
        // displayed strings and enumTypes must keep the same order.
        builder.items(builderT.string().strings);
        // The builder is stored as the dialog tag and read back in the callback, rather than
        // captured from the enclosing scope.
        builder.tag(builderT);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                TypeOrderList.Builder builderT = (TypeOrderList.Builder) dialog.getTag();
                TypeOrderList.EnumType enumType = builderT.enumTypes.get(position);

                //Verificando se é alfabética
                //Ordem alfabética
                if (enumType.equals(TypeOrderList.EnumType.META_NOME)) {
                    ResultadosTask task = getMetaActivity().getTask();
                    task.execute(Integer.valueOf(243), getSubFuncionalidade(), MetaIndicadorSinteticoUsuarioDao.Properties.Nome);

                } else if (enumType.equals(TypeOrderList.EnumType.META_NAO_CUMPRIDA)) {
                    //Não cumprida
                    ResultadosTask task = getMetaActivity().getTask();
                    task.execute(Integer.valueOf(242), getSubFuncionalidade(), EnumTrueFalse.FALSE.isValue());

                } else if (enumType.equals(TypeOrderList.EnumType.META_CUMPRIDA)) {
                    //Já cumprida
                    ResultadosTask task = getMetaActivity().getTask();
                    task.execute(Integer.valueOf(242), getSubFuncionalidade(), EnumTrueFalse.TRUE.isValue());
                }
            }
        });

        builder.show();
    }

    //*************************************************************************************//
    //*********************************** Ultima Pesquisa *********************************//
    //*************************************************************************************//
    @Override
    public void modalUltimaDataPesquisa(List<RetornaDataUltimaPesquisa> aux) {
        // Each label joins date and time with " - ". A label's position equals its entry's
        // position in aux, which the callback uses to fetch the chosen entry.
        List<String> lstData = new ArrayList<>();
        for (RetornaDataUltimaPesquisa retornaDataUltimaPesquisa : aux) {
            lstData.add(retornaDataUltimaPesquisa.getData() + " - " + retornaDataUltimaPesquisa.getHora());
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Ordenar por Data");
        builder.items(lstData);
        builder.tag(aux);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                List<RetornaDataUltimaPesquisa> list = (List<RetornaDataUltimaPesquisa>) dialog.getTag();
                RetornaDataUltimaPesquisa retornaDataUltimaPesquisa = list.get(position);

                ResultadosTask resultadosTask = getMetaActivity().getTask();
                // Uses the stored user's id if there is one, otherwise getIdUsuario(), as the
                // filter that opened this list. The chosen entry's evaluation id picks which past
                // search is loaded.
                resultadosTask.execute(Integer.valueOf(254), getSubFuncionalidade().getAreaFuncionalidade(), getIdUsuarioEscolhido(), retornaDataUltimaPesquisa.getIdAvaliacao());
            }
        });

        builder.show();
    }

    /**
     * Adapter of the calculation list from the latest dialogCalculoMeta() call; each call replaces
     * it.
     */
    private RecyclerViewAdapterCalculoMeta adapterCalculoMeta;

    /**
     * Shows calculation rows, choosing the user name by the same rule as dialog(). The synthetic
     * icon sends code 294 for the area of the current sub-functionality.
     */
    @Override
    public void dialogCalculoMeta(List<RelatorioCalculoMeta> list) {

        //Construindo dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_calculo_meta_recycler_view, EnumTrueFalse.FALSE.isValue());

        final MaterialDialog _dialog = builder.build();

        AnimatedTextView _animatedTextView = (AnimatedTextView) _dialog.findViewById(R.id.app_bar_default_toolbar_title);
        AppCompatTextView _usuario_txt = (AppCompatTextView) _dialog.findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_text_view_usuario_txt);
        AppCompatTextView _usuario = (AppCompatTextView) _dialog.findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_text_view_usuario);
        RecyclerView _recycler_view_one = (RecyclerView) _dialog.findViewById(R.id.dialog_default_calculo_meta_recycler_view_one);
        ArcView _arcView = (ArcView) _dialog.findViewById(R.id.app_bar_default_arc_view);
        AppCompatImageView _img_view_meta_sintetico = (AppCompatImageView) _dialog.findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_img_view_meta_sintetico);
        AppCompatTextView _txt_view_meta_sintetico = (AppCompatTextView) _dialog.findViewById(R.id.dialog_default_toolbar_recycler_view_app_compat_txt_view_meta_sintetico);

        String nome;
        if (getAdapter().getMetaIndicadorSinteticoUsuario() != null) {
            nome = getAdapter().getMetaIndicadorSinteticoUsuario().getNome();
        } else {
            nome = getUsuarioLogado().getNome();
        }

        //Setando o nome
        _animatedTextView.setText("Cálculo");
        _usuario_txt.setText("Usuário");
        _txt_view_meta_sintetico.setText("Sintético");
        _usuario.setText(nome);

        _arcView.setTag(_dialog);
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog materialDialog = (MaterialDialog) v.getTag();
                materialDialog.dismiss();
            }
        });

        _img_view_meta_sintetico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ResultadosTask task = getMetaActivity().getTask();
                // Opening the synthetic breakdown reads the stored user's id if there is one,
                // otherwise getIdUsuario().
                task.execute(Integer.valueOf(294), getSubFuncionalidade().getAreaFuncionalidade(), getIdUsuarioEscolhido());

            }
        });

        //Enviar e inflar Recycler Views
        setAdapterCalculoMeta(new RecyclerViewAdapterCalculoMeta(this, list));
        _recycler_view_one.setHasFixedSize(true);
        _recycler_view_one.setLayoutManager(new LinearLayoutManager(getContext()));
        _recycler_view_one.setAdapter(getAdapterCalculoMeta());

        _dialog.show();
    }

    /**
     * Acts on the client list of the dialog opened by dialogCliente(). The met and not-met choices
     * send code 293 with true or false and the stored user's id. The all-clients choice restores
     * the list locally, with no request.
     */
    @Override
    public void dialogClienteMeta() {
        TypeOrderList.Builder builderT = new TypeOrderList.Builder(getContext());
        builderT.enumTypeOrderList(TypeOrderList.EnumType.TODOS_CLIENTES, TypeOrderList.EnumType.META_ATIGINDA, TypeOrderList.EnumType.META_NAO_ATIGINDA);


        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Ordenar");
        builder.items(builderT.string().strings);
        builder.tag(builderT);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                TypeOrderList.Builder builderT = (TypeOrderList.Builder) dialog.getTag();
                TypeOrderList.EnumType enumType = builderT.enumTypes.get(position);

                if (enumType.equals(TypeOrderList.EnumType.META_ATIGINDA)) {
                    //Meta atingida
                    getMetaActivity().getTask().execute(Integer.valueOf(293), getSubFuncionalidade(), EnumTrueFalse.TRUE.isValue(), getAdapter().getMetaIndicadorSinteticoUsuario().getIdUsuario());

                } else if (enumType.equals(TypeOrderList.EnumType.META_NAO_ATIGINDA)) {
                    //Meta não atingida
                    getMetaActivity().getTask().execute(Integer.valueOf(293), getSubFuncionalidade(), EnumTrueFalse.FALSE.isValue(), getAdapter().getMetaIndicadorSinteticoUsuario().getIdUsuario());

                } else if (enumType.equals(TypeOrderList.EnumType.TODOS_CLIENTES)) {
                    //Todos os clientes
                    if (getAdapterClienteMeta() != null) {
                        // Reloads the stored user's full client list, undoing an earlier met or
                        // not-met filter without a new request.
                        getAdapterClienteMeta().setItemList(getAdapter().getMetaIndicadorSinteticoUsuario().getClientes());
                        getAdapterClienteMeta().notifyDataSetChanged();
                    } else {
                        toast("Filtro realizado!", TastyToast.SUCCESS);
                    }
                }
            }
        });

        builder.show();
    }

    /**
     * Unlike the other list dialogs, this one's adapter is not kept in a field, so nothing outside
     * this method reaches it after the dialog is shown.
     */
    @Override
    public void dialogCalculoMetaSintetico(List<CalculoMetaSintetico> list) {
        //Configurando dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_calculo_meta_sintetico_recycler_view, EnumTrueFalse.FALSE.isValue());
        builder.positiveText("Ok");

        MaterialDialog _dialog = builder.build();
        RecyclerView _recyclerView = (RecyclerView) _dialog.findViewById(R.id.dialog_calculo_meta_sintetico_recycler_view);
        RecyclerViewAdapterCalculoMetaIndicadorSintetico recyclerViewAdapterCalculoMetaIndicadorSintetico = new RecyclerViewAdapterCalculoMetaIndicadorSintetico(list);

        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _recyclerView.setAdapter(recyclerViewAdapterCalculoMetaIndicadorSintetico);
        _dialog.show();

    }

    /**
     * The main list adapter, which also holds the chosen user and client that the dialogs read. It
     * is null until the first adapter() call.
     */
    private RecyclerViewAdapterResultadoMeta adapter;

    @Override
    public RecyclerViewAdapterResultadoMeta getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterResultadoMeta adapter) {
        this.adapter = adapter;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Caches only a non-null result, so a missing extra is looked up again on the next call
        // instead of being remembered.
        if (subFuncionalidade == null) {
            subFuncionalidade = (SubFuncionalidade) getActivity().getIntent().getParcelableExtra((EnumKeyExtra.SUB_FUNCIONALIDADE.getValues()));
        }
        return subFuncionalidade;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Same lazy read as getSubFuncionalidade(). The task calls in this class pass
        // getSubFuncionalidade().getAreaFuncionalidade() instead of this value.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = (AreaFuncionalidade) getActivity().getIntent().getParcelableExtra((EnumKeyExtra.AREA_FUNCIONALIDADE.getValues()));
        }
        return areaFuncionalidade;
    }

    @Override
    public RecyclerViewAdapterCalculoMeta getAdapterCalculoMeta() {
        return adapterCalculoMeta;
    }

    @Override
    public void setAdapterCalculoMeta(RecyclerViewAdapterCalculoMeta adapterCalculoMeta) {
        this.adapterCalculoMeta = adapterCalculoMeta;
    }

    /**
     * Set through setPresenterUtil(). dActionPlan(), dialog() and legend() use it for dates,
     * GUIDs, drawables, formatting and legend items, so it must be set before they run.
     */
    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.utilPresenter = presenterUtil;
    }

}
