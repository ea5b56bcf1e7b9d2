/*
 * Declares the operations an agenda screen presenter offers. These cover accessors for the Android
 * views and helpers it works with, the adapters for the day's appointments and the client search
 * results, and actions such as loading a day, marking calendar days, adding a schedule, showing
 * dialogs and toasts, and expanding or hiding views. Setters and getters come in matching pairs
 * for the login, the logged user, the spotlight and util presenters, the Google API helper and the
 * search widgets.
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

/**
 * Agenda screen: calendar of scheduled visits, client search and scheduling.
 */
public interface AgendaPresenter {

    Context getContext();

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    AreaFuncionalidade getAreaFuncionalidade();

    AreaFuncionalidade getFuncionalidade();

    SpotlightPresenter getSpotlightPresenter();

    GoogleApiHelper getGoogleApiHelper();

    /**
     * Receives the calendar area's widgets in one call; the get methods below return values of
     * these same types, with the calendar container typed only as View.
     */
    void view(RecyclerView recyclerView,RobotoCalendarView calendarView,LinearLayout calendarViewLL,AppCompatImageView agendaArrow,LinearLayout dateLL,AppCompatTextView date);

    LinearLayout getDateLL();

    AppCompatTextView getDate();

    AppCompatImageView getAgendaArrow();

    View getCalendarViewLL();

    RobotoCalendarView getCalendarView();

    RecyclerView getRecycleView();

    void objs();

    /**
     * The appointments list feeds the agenda RecyclerViewAdapterAgenda, which is exposed through
     * getAdapter and setRecyclerViewAdapterAgenda.
     */
    void adapter(List<AgendaCalendario> agendaCalendarios);

    void setRecyclerViewAdapterAgenda(RecyclerViewAdapterAgenda recyclerViewAdapterAgenda);

    RecyclerViewAdapterAgenda getAdapter();

    /**
     * As its parameter name indicates, the int is a TastyToast message type; the TastyToast
     * library is imported here.
     */
    void toast(String message, int tipoMessageTastyToast);

    void legend();

    void setSearchView(SearchView searchView);

    SearchView getSearchView();

    void setRecyclerViewSearch(RecyclerView RecyclerView);

    void setEmptySearch(AppCompatTextView appCompatTextView);

    AppCompatTextView getEmptySearch();

    void setIconPesquisaLL(LinearLayout linearLayout);

    void flagInclusao();

    void addSchedule();

    RecyclerViewAdapterAgendaSearchView getAdapterAgendaSearchView();

    void setAdapterAgendaSearchView(RecyclerViewAdapterAgendaSearchView recyclerViewAdapterAgendaSearchView);

    void calendarViewCustom();

    void setLogin(Login login);

    Login getLogin();

    RecyclerView getRecyclerViewSearch();

    /**
     * Search results arrive as CadastroCliente, the row type that
     * RecyclerViewAdapterAgendaSearchView displays.
     */
    void adapterSchedule(List<CadastroCliente> cadastroClientes);

    void dialog(String title, String content);

    AreaFuncionalidade getTagAreaFuncionalidade();

    List<AreaFuncionalidade> getRegraTipoAreaFuncionalidade();

    String getSelectArea();

    Drawable getDrawableNULL();

    void onSelectedDayChange();

    /**
     * Takes the day as a String, not a Date.
     */
    void taskAgendaCalendario(String data);

    boolean isRegra();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    /**
     * Takes the list of DiaAgendaUsuario items that the calendar should mark.
     */
    void markCirclePin(List<DiaAgendaUsuario> itemList);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    void setClass(AgendaActivity agendaActivity);

    /**
     * The setter is spelled setUsuarioLogago while its getter is getUsuarioLogado; implementers
     * and callers must use these exact names.
     */
    void setUsuarioLogago(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    AgendaActivity getAgendaActivity();

    void expand(View v);

    void hide(View v);

}
