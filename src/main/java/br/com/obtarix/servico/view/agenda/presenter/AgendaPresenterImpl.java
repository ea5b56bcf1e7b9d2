/*
 * Drives an agenda screen: it holds the widgets and helpers the activity hands in, fills the
 * calendar list, and runs the dialogs that search clients and add one to the agenda on the chosen
 * day. The setters (setPresenterUtil, setClass, setUsuarioLogago, setGoogleApiHelper, setLogin,
 * setSpotlightPresenter) and view must run before the methods that read those fields, because the
 * getters return whatever was stored, null included. Background work goes through a ServicoTask
 * taken from the activity, with an integer code as its first argument: 126 with the user id and a
 * yyyy-MM-dd day, 136 with a search query, and 137 with a chosen client. addSchedule builds the
 * search dialog and stores its widgets, which adapterSchedule later fills with results. Selecting
 * a result opens a confirmation dialog whose text views carry the chosen area and service type in
 * their tags. expand and hide animate a view's height open and shut.
 */
package br.com.obtarix.servico.view.agenda.presenter;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AgendaCalendario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DiaAgendaUsuario;
import br.com.obtarix.db.FlagInclusao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.agenda.model.CadastroCliente;
import br.com.obtarix.servico.view.agenda.view.AgendaActivity;
import br.com.obtarix.servico.view.agenda.view.RecyclerViewAdapterAgenda;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.calendar.RobotoCalendarView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgendaPresenterImpl implements AgendaPresenter{

    private UtilPresenter presenterUtil;
    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView_search;
    private AgendaActivity agendaActivity;
    private UsuarioLogado usuarioLogado;
    /**
     * Holds the task last started by a search submit, a day tap or a confirmed inclusion.
     * onQueryTextSubmit reads its status, so any of these that is still pending or running blocks
     * a new submit. The search icon's click starts its task without storing it here.
     */
    private ServicoTask servicoTask;
    private SpotlightPresenter spotlightPresenter;
    private GoogleApiHelper googleApiHelper;
    private RecyclerViewAdapterAgenda adapter;
    private RecyclerViewAdapterAgendaSearchView adapterAgendaSearchView;
    private RecyclerView _recycleView;
    private RobotoCalendarView _calendarView;
    private LinearLayout _calendar_view_ll;
    private AppCompatImageView _agenda_arrow;
    private LinearLayout _date_ll;
    private AppCompatTextView _date;
    private SearchView _searchView;
    private AppCompatTextView _empty_search;
    private LinearLayout _icon_pesquisa_ll;
    /**
     * These three views belong to the most recently built confirmation dialog and are reassigned
     * on each client selection. The dialog callbacks read these fields rather than captured
     * locals, so they always point at the newest dialog.
     */
    private AppCompatTextView _app_compat_text_view_info;
    private AppCompatTextView _app_compat_text_view_area;
    private AppCompatTextView _app_compat_text_view_atendimento;
    private Login login;
    /**
     * Both are filled lazily from the launching intent's extras by their getters.
     */
    private AreaFuncionalidade funcionalidade;
    private AreaFuncionalidade areaFuncionalidade;

    /**
     * Keeps only the context and activity; every other collaborator arrives later through a
     * setter.
     */
    public AgendaPresenterImpl(Context context, Activity activity){
        _context=context;
        _activity=activity;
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
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The value is read once from the launching intent and cached. If the extra is missing,
        // the result stays null and the intent is consulted again on the next call.
        if(areaFuncionalidade==null){
            areaFuncionalidade=getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public AreaFuncionalidade getFuncionalidade() {
        // Uses the same lazy caching as getAreaFuncionalidade, keyed by the FUNCIONALIDADE extra.
        if(funcionalidade==null){
            funcionalidade=getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FUNCIONALIDADE.getValues());
        }
        return funcionalidade;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public void view(RecyclerView recyclerView,RobotoCalendarView calendarView,LinearLayout calendarViewLL,AppCompatImageView agendaArrow,LinearLayout dateLL,AppCompatTextView date) {
        this._recycleView=recyclerView;
        this._calendarView=calendarView;
        this._calendar_view_ll =calendarViewLL;
        this._agenda_arrow =agendaArrow;
        this._date_ll =dateLL;
        this._date =date;
    }

    @Override
    public LinearLayout getDateLL() {
        return _date_ll;
    }

    @Override
    public AppCompatTextView getDate() {
        return _date;
    }

    @Override
    public AppCompatImageView getAgendaArrow() {
        return _agenda_arrow;
    }

    @Override
    public View getCalendarViewLL() {
        return _calendar_view_ll;
    }

    @Override
    public RobotoCalendarView getCalendarView() {
        return _calendarView;
    }

    @Override
    public RecyclerView getRecycleView() {
        return _recycleView;
    }

    @Override
    public void objs() {
    }

    @Override
    public void adapter(List<AgendaCalendario> agendaCalendarios) {
        // The first call builds the adapter and configures the list once. Later calls only swap
        // the data and refresh, which keeps the padding decoration from being added again, since
        // each addItemDecoration call stacks another one.
        if (getAdapter() == null) {
            setRecyclerViewAdapterAgenda(new RecyclerViewAdapterAgenda(this, agendaCalendarios));
            getRecycleView().setHasFixedSize(true);
            getRecycleView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecycleView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecycleView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(agendaCalendarios);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setRecyclerViewAdapterAgenda(RecyclerViewAdapterAgenda recyclerViewAdapterAgenda) {
        this.adapter=recyclerViewAdapterAgenda;
    }

    @Override
    public RecyclerViewAdapterAgenda getAdapter() {
        return adapter;
    }

    @Override
    public void toast(String message, int tipoMessageTastyToast) {
        // The type argument is one of TastyToast's type constants, such as TastyToast.WARNING.
        TastyToast.makeText(getActivity(), message, TastyToast.LENGTH_SHORT, tipoMessageTastyToast).show();
    }

    @Override
    public void legend() {
        // Registers six legend items with the spotlight presenter, in this order. It needs
        // setPresenterUtil and setSpotlightPresenter first.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(),EnumItemLegenda.NAVEGAR,
                EnumItemLegenda.INFO_LEGENDA,EnumItemLegenda.FLOAT_MENU,
                EnumItemLegenda.AGENDA_CLIENTE_NOME,EnumItemLegenda.AGENDA_CLIENTE_CODIGO,EnumItemLegenda.AGENDA_CLIENTE_LOCALIZACAO);
    }

    @Override
    public void setSearchView(SearchView searchView) {
        this._searchView=searchView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public void setRecyclerViewSearch(RecyclerView RecyclerView) {
        this._recyclerView_search=RecyclerView;
    }

    @Override
    public void setEmptySearch(AppCompatTextView appCompatTextView) {
        this._empty_search=appCompatTextView;
    }

    @Override
    public AppCompatTextView getEmptySearch() {
        return _empty_search;
    }

    @Override
    public void setIconPesquisaLL(LinearLayout linearLayout) {
        this._icon_pesquisa_ll=linearLayout;
    }

    @Override
    public void flagInclusao() {
        // Looks up the inclusion flag stored for the AGENDA type. Only when none exists is a new
        // one created with the flag set to true and inserted. An existing flag is left untouched,
        // whatever its value.
        FlagInclusao flagInclusao=getAreaFuncionalidade().getFlagInclusao(EnumTipoFuncionalidade.AGENDA.getType());
        if(flagInclusao==null){
            flagInclusao=new FlagInclusao();
            flagInclusao.setFlagInclusao(true);
            flagInclusao.setIdTipoAreaFuncionalidade(EnumTipoFuncionalidade.AGENDA.getType());
            flagInclusao.insert();
        }
    }

    public LinearLayout getIconPesquisaLL() {
        return _icon_pesquisa_ll;
    }

    @Override
    public void addSchedule() {
        // Builds the search dialog whose single button, "Sair", closes it. The dialog is built
        // rather than shown here so its custom view's widgets can be looked up and wired before
        // show.
        MaterialDialog.Builder builder=new MaterialDialog.Builder(getActivity());
        builder.title("Nova Agenda");
        builder.customView(R.layout.dialog_add_agenda,false);
        builder.positiveText("Sair");
        MaterialDialog materialDialog=builder.build();

        // The four widgets go into fields because adapterSchedule, called later with the search
        // results, fills this same recycler view and empty-state text.
        setSearchView((SearchView) materialDialog.findViewById(R.id.dialog_add_agenda_search_view));
        setRecyclerViewSearch((RecyclerView) materialDialog.findViewById(R.id.dialog_add_agenda_recycler_view));
        setEmptySearch((AppCompatTextView) materialDialog.findViewById(R.id.dialog_add_agenda_app_compat_text_view_empty));
        setIconPesquisaLL((LinearLayout) materialDialog.findViewById(R.id.dialog_add_agenda_search_view_icon_ll));
        // Until results arrive, the empty-state text tells the user to tap the search icon, which
        // is drawn inline as an image span.
        getEmptySearch().setText(getPresenterUtil().contact(
                getPresenterUtil().messageStyle("Realize a busca no Icone ",Color.BLACK,Typeface.NORMAL,1f),
                getPresenterUtil().imageSpan("Icone",R.drawable.ic_search_black_24dp))
        );
        getIconPesquisaLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean query=getSearchView().getQuery().toString().isEmpty();
                boolean regra=false;
                if(query && regra){
                    toast("Necessário digitar no campo de busca.!",TastyToast.WARNING);
                }else {
                    // Starts code 136 with the logged user, the current query text (empty or not)
                    // and the location from GoogleApiHelper. It runs on the thread pool so it does
                    // not wait behind serially executed tasks. The task is not kept in
                    // servicoTask.
                    ServicoTask servicoTask=getAgendaActivity().getTask();
                    servicoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,136,getUsuarioLogado(),getSearchView().getQuery().toString(),getGoogleApiHelper().getLatLong());
                }
            }
        });
        // Links the field to the activity's searchable configuration and shows it expanded and
        // focused, so typing can begin at once.
        SearchManager searchManager=(SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        getSearchView().setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        getSearchView().setIconifiedByDefault(false);
        getSearchView().requestFocus();
        // Looks up the platform's magnifier icon inside SearchView by its framework id. The null
        // check covers a layout without that view. Hiding it leaves the dialog's own icon row as
        // the search button.
        int searchImgId = getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView v = (ImageView) getSearchView().findViewById(searchImgId);
        if(v!=null) {
            v.setVisibility(View.GONE);
        }
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only start a new search when no previous one is still running
                if(servicoTask==null) {
                    servicoTask=getAgendaActivity().getTask();
                    servicoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,136, getUsuarioLogado(), query,getGoogleApiHelper().getLatLong());
                }else if(servicoTask.getStatus().equals(AsyncTask.Status.FINISHED)){
                    servicoTask=getAgendaActivity().getTask();
                    servicoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,136,getUsuarioLogado(),query,getGoogleApiHelper().getLatLong());
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes start nothing; a search runs only on submit or on an icon tap.
                return false;
            }
        });
        getSearchView().setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false keeps the default close behavior of clearing the field.
                return false;
            }
        });
        materialDialog.show();
    }

    @Override
    public RecyclerViewAdapterAgendaSearchView getAdapterAgendaSearchView() {
        return adapterAgendaSearchView;
    }

    @Override
    public void setAdapterAgendaSearchView(RecyclerViewAdapterAgendaSearchView recyclerViewAdapterAgendaSearchView) {
        this.adapterAgendaSearchView=recyclerViewAdapterAgendaSearchView;
    }

    @Override
    public void calendarViewCustom() {
        // Requires setLogin and view. It tints the calendar with the two colors supplied by the
        // login.
        getCalendarView().setPrimary(getLogin().primary());
        getCalendarView().setPrimaryDark(getLogin().primaryDark());
    }

    @Override
    public void setLogin(Login login) {
        this.login=login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public RecyclerView getRecyclerViewSearch() {
        return _recyclerView_search;
    }

    @Override
    public void adapterSchedule(List<CadastroCliente> cadastroClientes) {
        // Each result set gets a fresh adapter on the dialog's recycler view, so addSchedule must
        // already have stored that view and the empty-state text. The previous adapter and its
        // selection listener are discarded.
        setAdapterAgendaSearchView(new RecyclerViewAdapterAgendaSearchView(getContext(),getActivity(),getPresenterUtil(),cadastroClientes));
        getRecyclerViewSearch().setHasFixedSize(true);
        getRecyclerViewSearch().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerViewSearch().setAdapter(getAdapterAgendaSearchView());
        getEmptySearch().setText(getPresenterUtil().contact(
                getPresenterUtil().messageStyle("Realize a busca no icone ",Color.BLACK,Typeface.NORMAL,1f),
                getPresenterUtil().imageSpan("Icone",R.drawable.ic_search_black_24dp))
        );
        // An empty list shows the hint in place of the list; any non-empty list hides the hint.
        if(!cadastroClientes.isEmpty()){
            getRecyclerViewSearch().setVisibility(View.VISIBLE);
            getEmptySearch().setVisibility(View.GONE);
        }else{
            getRecyclerViewSearch().setVisibility(View.GONE);
            getEmptySearch().setVisibility(View.VISIBLE);
        }
        getAdapterAgendaSearchView().setItemList(cadastroClientes);
        getAdapterAgendaSearchView().notifyDataSetChanged();
        // Selecting a result opens a confirmation dialog. The client travels in that dialog's tag,
        // and the positive callback reads it back from there.
        getAdapterAgendaSearchView().setOnItemSelection(new RecyclerViewAdapterAgendaSearchView.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                CadastroCliente cadastroCliente=(CadastroCliente)object;
                // The message shows the day selected on the calendar or, when getSelectedDay is
                // null, the calendar's current date, in long form.
                CharSequence charSequence=getPresenterUtil().contact(
                        getPresenterUtil().messageStyle("Desejá incluir o cliente ", Color.BLACK, Typeface.NORMAL,1f),
                        getPresenterUtil().messageStyle(cadastroCliente.getNome(),Color.BLACK,Typeface.BOLD,1f),
                        getPresenterUtil().messageStyle(" ?",Color.BLACK,Typeface.NORMAL,1f),
                        UtilPresenter.LINE,
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Data: ",Color.BLACK,Typeface.NORMAL,1f),
                        getPresenterUtil().messageStyle(getPresenterUtil().dateExtensive(getCalendarView().getSelectedDay() != null ? getCalendarView().getSelectedDay().getTime() : getCalendarView().getDate().getTime()),getPresenterUtil().getColor(R.color.black_alpha73),Typeface.BOLD,1f)
                );
                MaterialDialog.Builder builder=new MaterialDialog.Builder(getActivity());
                builder.customView(R.layout.dialog_add_cliente_agenda, EnumTrueFalse.FALSE.isValue());
                builder.title("Cliente");
                builder.tag(cadastroCliente);
                // With autoDismiss and cancelable both off, the dialog stays open until answered.
                // A failed check on "Sim" then shows an alert on top of it instead of closing it.
                builder.autoDismiss(false);
                builder.cancelable(false);
                builder.positiveText("Sim");
                builder.positiveColor(Color.WHITE);
                builder.btnSelector(R.drawable.selector_shape_green, DialogAction.POSITIVE);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        CadastroCliente cadastroCliente=(CadastroCliente)dialog.getTag();
                        // Applies the same day rule as the message, formatted as yyyy-MM-dd for
                        // the task.
                        String data=getPresenterUtil().dDateFormat(getCalendarView().getSelectedDay() != null ? getCalendarView().getSelectedDay().getTime() : getCalendarView().getDate().getTime(),"yyyy-MM-dd");
                        // The choices are read from the tags of the latest dialog's text views. A
                        // null area means no area has been picked. A pair with a null key means no
                        // service type has been picked.
                        AreaFuncionalidade areaFuncionalidade=(AreaFuncionalidade)_app_compat_text_view_area.getTag();
                        KeyValuePair<Valor, List<Valor>> keyValuePair=(KeyValuePair)_app_compat_text_view_atendimento.getTag();
                        // Each case gets its own alert: both missing, only the area missing, or
                        // only the type missing. Only when both are present does code 137 run,
                        // with the user, client, day, area and chosen type, after which the dialog
                        // closes.
                        if(areaFuncionalidade==null && keyValuePair.getKey()==null){
                            dialog("Alerta!","Selecione o Área da Agenda e o Tipo do Atendimento.");
                        }else if(areaFuncionalidade==null){
                            dialog("Alerta!","Selecione o Área da Agenda.");
                        }else if(keyValuePair.getKey()==null ){
                            dialog("Alerta!","Selecione o Tipo do Atendimento.");
                        }else {
                            servicoTask=getAgendaActivity().getTask();
                            servicoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,137,getUsuarioLogado(),cadastroCliente,data,areaFuncionalidade,keyValuePair.getKey());
                            dialog.dismiss();
                        }
                    }
                });
                builder.negativeText("Não");
                builder.negativeColor(Color.BLACK);
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                MaterialDialog materialDialog=builder.build();
                // These views are looked up in the built dialog's custom view and stored in the
                // fields the callbacks above read.
                _app_compat_text_view_info=(AppCompatTextView)materialDialog.getCustomView().findViewById(R.id.dialog_add_cliente_agenda_app_compat_text_view_info);
                _app_compat_text_view_area=(AppCompatTextView)materialDialog.getCustomView().findViewById(R.id.dialog_add_cliente_agenda_app_compat_text_view_tipo_area);
                _app_compat_text_view_atendimento=(AppCompatTextView)materialDialog.getCustomView().findViewById(R.id.dialog_add_cliente_agenda_app_compat_text_view_tipo_atendimento);
                _app_compat_text_view_info.setText(charSequence);
                // For a functionality whose type is known and not AGENDA, the area is preset to
                // that functionality and its name is shown. For AGENDA, the tag stays null and the
                // text reads "Selecione", so the user must pick an area before confirming.
                _app_compat_text_view_area.setTag(getTagAreaFuncionalidade());
                _app_compat_text_view_area.setText(getSelectArea());
                // Only the end side gets a drawable, a drop-down arrow marking the view as a
                // picker; the null drawables leave the other sides empty.
                _app_compat_text_view_area.setCompoundDrawablesWithIntrinsicBounds(getDrawableNULL(), getDrawableNULL(), getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), getDrawableNULL());
                _app_compat_text_view_area.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Lists the candidate areas by name. The list itself rides in the picker's
                        // tag, so the tapped position indexes the same order in which the names
                        // were built.
                        MaterialDialog.Builder builder=new MaterialDialog.Builder(getActivity());
                        List<AreaFuncionalidade> areaFuncionalidades=getRegraTipoAreaFuncionalidade();
                        List<String> funcionalidadesString=new ArrayList<>();
                        for(AreaFuncionalidade funcionalidades:areaFuncionalidades){
                            funcionalidadesString.add(funcionalidades.getFuncionalidade());
                        }
                        builder.title("Tipo Agenda");
                        builder.tag(areaFuncionalidades);
                        builder.items(funcionalidadesString);
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                List<AreaFuncionalidade> areaFuncionalidades1=(List<AreaFuncionalidade>)dialog.getTag();
                                AreaFuncionalidade areaFuncionalidade=areaFuncionalidades1.get(position);
                                // Storing the area in the tag is what makes the positive check
                                // pass for the area.
                                _app_compat_text_view_area.setTag(areaFuncionalidade);
                                _app_compat_text_view_area.setText(areaFuncionalidade.getFuncionalidade());
                            }
                        });
                        builder.show();
                    }
                });
                // The client's service type comes as a pair: the key is the currently selected
                // value and the value is the list of choices.
                KeyValuePair<Valor,List<Valor>> keyValuePair=cadastroCliente.getSelectAtendimento(EnumDominio.TIPO_LOCALIZACAO_AGENDA);
                _app_compat_text_view_atendimento.setTag(keyValuePair);
                _app_compat_text_view_atendimento.setText(keyValuePair.getKey().getNome());
                _app_compat_text_view_atendimento.setCompoundDrawablesWithIntrinsicBounds(getDrawableNULL(), getDrawableNULL(), getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), getDrawableNULL());
                _app_compat_text_view_atendimento.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog.Builder builder=new MaterialDialog.Builder(getActivity());
                        // Reads the pair back from the clicked view's tag, so the picker lists the
                        // options held there.
                        KeyValuePair<Valor,List<Valor>> keyValuePair=(KeyValuePair<Valor,List<Valor>>)v.getTag();
                        List<String> valores=new ArrayList<>();
                        for(Valor valore:keyValuePair.getValue()){
                            valores.add(valore.getNome());
                        }
                        builder.title("Tipo Atendimento");
                        builder.tag(keyValuePair);
                        builder.items(valores);
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                KeyValuePair<Valor,List<Valor>> keyValuePair=(KeyValuePair<Valor,List<Valor>>)dialog.getTag();
                                // The pair is changed in place: its key becomes the tapped option,
                                // which the positive callback later sends with code 137.
                                keyValuePair.setKey(keyValuePair.getValue().get(position));
                                _app_compat_text_view_atendimento.setTag(keyValuePair);
                                _app_compat_text_view_atendimento.setText(keyValuePair.getKey().getNome());
                            }
                        });
                        builder.show();
                    }
                });
                materialDialog.show();
            }
        });
    }

    @Override
    public void dialog(String title, String content) {
        // Shows a simple alert with an "Ok" button. Here it appears over the still-open
        // confirmation dialog.
        MaterialDialog.Builder builder=new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public AreaFuncionalidade getTagAreaFuncionalidade() {
        // Returns the launching functionality itself when its type id maps to a known type other
        // than AGENDA. For AGENDA or an unknown id it returns null, leaving the area unset. It
        // requires the FUNCIONALIDADE extra to be present.
        AreaFuncionalidade areaFuncionalidade=null;
        EnumTipoFuncionalidade enumTipoFuncionalidade=EnumTipoFuncionalidade.type(getFuncionalidade().getIdTipoAreaFuncionalidade());
        if(enumTipoFuncionalidade!=null) {
            if (enumTipoFuncionalidade != EnumTipoFuncionalidade.AGENDA) {
                areaFuncionalidade=getFuncionalidade();
            }
        }
        return areaFuncionalidade;
    }

    @Override
    public List<AreaFuncionalidade> getRegraTipoAreaFuncionalidade() {
        // For AGENDA, the candidates are the areas of the PESQUISA, SOLICITACAO and PEDIDO types.
        // Any other known type gets only areas of that same type. An unknown type id yields an
        // empty list, so the picker shows no items.
        EnumTipoFuncionalidade enumTipoFuncionalidade=EnumTipoFuncionalidade.type(getFuncionalidade().getIdTipoAreaFuncionalidade());
        List<AreaFuncionalidade> areaFuncionalidades=new ArrayList<>();
        if(enumTipoFuncionalidade!=null) {
            if (enumTipoFuncionalidade == EnumTipoFuncionalidade.AGENDA) {
                areaFuncionalidades=getFuncionalidade().getAreaFuncionalidadeList(EnumTipoFuncionalidade.PESQUISA.getType(),
                        EnumTipoFuncionalidade.SOLICITACAO.getType(),
                        EnumTipoFuncionalidade.PEDIDO.getType());
            }else {
                areaFuncionalidades = getFuncionalidade().getAreaFuncionalidadeList(getFuncionalidade().getIdTipoAreaFuncionalidade());
            }
        }
        return areaFuncionalidades;
    }

    @Override
    public String getSelectArea() {
        // Gives the label matching getTagAreaFuncionalidade: "Selecione" when a choice is needed,
        // the functionality's name when it is preset, and an empty string for an unknown type.
        String string="";
        EnumTipoFuncionalidade enumTipoFuncionalidade=EnumTipoFuncionalidade.type(getFuncionalidade().getIdTipoAreaFuncionalidade());
        if(enumTipoFuncionalidade!=null) {
            if (enumTipoFuncionalidade == EnumTipoFuncionalidade.AGENDA) {
                string="Selecione";
            }else{
                string=getFuncionalidade().getFuncionalidade();
            }
        }
        return string;
    }

    @Override
    public Drawable getDrawableNULL() {
        // Always returns null; callers use it to leave compound drawable sides empty.
        return null;
    }

    @Override
    public void onSelectedDayChange() {
        // Shows full weekday names and the month title, opens on today and marks today as
        // selected.
        getCalendarView().setShortWeekDays(false);
        getCalendarView().showDateTitle(true);
        getCalendarView().setDate(new Date());
        getCalendarView().markDayAsSelectedDay(new Date());
        getCalendarView().setRobotoCalendarListener(new RobotoCalendarView.RobotoCalendarListener() {
            @Override
            public void onDayClick(Date date) {
                // A day tap rewrites the date label in long form and runs code 126 for that day as
                // yyyy-MM-dd. The long-click and arrow callbacks do nothing.
                getDate().setText(getPresenterUtil().dateExtensive(date.getTime()));
                String data=getPresenterUtil().dDateFormat(date.getTime(),"yyyy-MM-dd");
                taskAgendaCalendario(data);
            }
            @Override
            public void onDayLongClick(Date date) {}
            @Override
            public void onRightButtonClick() {}
            @Override
            public void onLeftButtonClick() {}
        });
    }

    @Override
    public void taskAgendaCalendario(String data) {
        // AsyncTask.execute queues the task on the serial executor, unlike the thread-pool runs
        // above. Because the task is kept in servicoTask, a search submit is dropped while it is
        // pending or running.
        servicoTask =getAgendaActivity().getTask();
        servicoTask.execute(126, getUsuarioLogado().getIdUsuario(), data);
    }

    @Override
    public boolean isRegra() {
        // The method is true when getRegraIdCargoIsNull finds an INCLUSAO_AGENDA_APP rule, which
        // is checked first. Failing that, it is true only when getRegraIdCargo finds one for the
        // logged user; otherwise it is false.
        boolean isRegra=false;
        if (getAreaFuncionalidade().getRegraIdCargoIsNull(EnumTipoRegra.INCLUSAO_AGENDA_APP) != null) {
            isRegra=true;
        } else if (getAreaFuncionalidade().getRegraIdCargo(EnumTipoRegra.INCLUSAO_AGENDA_APP, getUsuarioLogado()) != null) {
            isRegra=true;
        }
        return isRegra;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter=spotlightPresenter;
    }

    @Override
    public void markCirclePin(List<DiaAgendaUsuario> itemList) {
        // Puts a star marker on each listed day. getDataReferencia is parsed with formatISO, and a
        // null result is skipped.
        for(DiaAgendaUsuario diaAgendaUsuario:itemList){
            Date date=getPresenterUtil().formatISO(diaAgendaUsuario.getDataReferencia());
            if(date!=null){
                getCalendarView().markCircleImageStar(date);
            }

        }
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil=presenterUtil;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper=googleApiHelper;
    }


    @Override
    public void setClass(AgendaActivity agendaActivity) {
        this.agendaActivity=agendaActivity;
    }

    @Override
    public void setUsuarioLogago(UsuarioLogado usuarioLogado) {
        this.usuarioLogado=usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public AgendaActivity getAgendaActivity() {
        return agendaActivity;
    }

    @Override
    public void expand(View v) {

        boolean isExpandAll=false;
        // Measures the view at its content height before showing it; that height becomes the
        // animation's target.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        // Setting the height to 0 before making the view visible keeps it from appearing at full
        // size for a frame. It also resets whatever height hide left behind.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows linearly with interpolated time; for example, a 300 px target
                // is 150 px at 0.5. On the last frame it returns to WRAP_CONTENT so later content
                // changes can resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        if(isExpandAll){
            a.setDuration(0);
        }else {
            // Duration in ms equals the height in dp: 300 px at density 2.0 is 150 dp, so the
            // expansion takes 150 ms.
            a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        }
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(a);
    }

    @Override
    public void hide(View v) {
        boolean isExpandAll=false;
        // Starts from the last measured height. A view never measured reports 0, which gives a
        // zero-length collapse.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view becomes GONE; earlier frames shrink it, so 300 px is
                // 225 px at 0.25. The shrunken height stays set afterwards, which is why expand
                // resets it to 0 first.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };


        // Collapse speed of 1dp/ms
        if(isExpandAll){
            a.setDuration(0);
        }else {
            // For example, 240 px at density 3.0 is 80 dp, so the collapse takes 80 ms.
            a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        }
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(a);
    }
}
