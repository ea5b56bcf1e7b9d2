/*
 * Drives a screen that lists subordinates' time-punch records for a chosen month. The records are
 * filtered by two tab bars: one for branches and one for categories of missing punches. The
 * activity supplies its views, its task, a UtilPresenter and the logged user, so view, setClass
 * and setUtilPresenter must run before any method that touches the screen. Requests go through the
 * activity's ApontamentoSubordinadoTask, started from the branch tabs, the month picker and the
 * end-of-scroll listener. adapter takes a record list, keeps the unfiltered copy, narrows it with
 * filtro using the stored branch and category, and refreshes the count text, the empty state and
 * the list.
 */
package br.com.obtarix.apontamento.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.apontamento.model.ApontamentoSubordinadoTask;
import br.com.obtarix.apontamento.view.ApontamentoSubordinadoActivity;
import br.com.obtarix.apontamento.view.ApontamentoSubordinadoDetalheActivity;
import br.com.obtarix.apontamento.view.adapter.RecyclerViewAdapterApontamentoSubordinado;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.FilialSubordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.EndScroll;
import br.com.obtarix.util.view.OnLoadMoreListener;
import br.com.obtarix.util.view.dialog.MonthYearPickerDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ApontamentoSubordinadoPresenterImpl implements ApontamentoSubordinadoPresenter {
    private Context _context;
    private Activity _activity;
    /**
     * Activity whose progress bar, empty-state views, count text, filter menu and task this
     * presenter drives; set through setClass.
     */
    private ApontamentoSubordinadoActivity apontamentoSubordinadoActivity;
    private RecyclerView _recyclerView;
    private SearchView searchView;
    private UsuarioLogado usuarioLogado;
    private Calendar calendar;
    private TabLayout tabLayout;
    /**
     * Cached by getAreaFuncionalidade from the activity's intent once it has been read there.
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Branch of the selected branch tab; filtro reads its getIdCodigo, where 0 means no branch
     * restriction.
     */
    private FilialSubordinado filial;
    /**
     * Selected category tab pair; its value, 0 to 5, picks the case used in filtro.
     */
    private KeyValuePair keyValuePairTipo;
    /**
     * Task last started from the month picker.
     */
    private ApontamentoSubordinadoTask task;
    private RecyclerViewAdapterApontamentoSubordinado adapter;
    /**
     * Last unfiltered list passed to adapter; category-tab changes refilter this copy, and
     * branch-tab changes send it to the task with code 370.
     */
    private List<ApontamentoSubordinado> apontamentoSubordinadosAux;
    /**
     * Created once by endScrollHttp; adapter calls setLoaded on it after each refresh.
     */
    private EndScroll endScroll;
    private UtilPresenter presenterUtil;
    private TabLayout _tFilial;

    /**
     * Only stores the two references; the views, the activity, the util presenter and the user
     * arrive through later setters.
     */
    public ApontamentoSubordinadoPresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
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
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    /**
     * Adds the search and info legend items through the util presenter, so setUtilPresenter must
     * have run first.
     */
    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void setRecyclerView(RecyclerView _recyclerView) {
        this._recyclerView = _recyclerView;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        presenterUtil = utilPresenter;
    }

    @Override
    public void setClass(ApontamentoSubordinadoActivity apontamentoSubordinadoActivity) {
        this.apontamentoSubordinadoActivity = apontamentoSubordinadoActivity;
    }

    /**
     * The first tab bar becomes the branch tabs and the second the category tabs; tabFilial and
     * tab fill them in.
     */
    @Override
    public void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabLayoutOne, TabLayout tabLayoutTwo) {
        setRecyclerView(recyclerView);
        setSearchView(searchView);
        setTabFilial(tabLayoutOne);
        setTabLayout(tabLayoutTwo);
    }

    @Override
    public List<ApontamentoSubordinado> getApontamentoSubordinadosAux() {
        return apontamentoSubordinadosAux;
    }

    /**
     * Stores the raw list before filtering so later tab switches can refilter it, then writes the
     * size of the filtered list into the header text. The first call creates the adapter, the list
     * layout and the scroll listener; later calls toggle the empty state and swap the adapter's
     * items. The empty-state views are only touched on later calls.
     */
    @Override
    public void adapter(List<ApontamentoSubordinado> apontamentoSubordinados) {
        apontamentoSubordinadosAux = apontamentoSubordinados;
        List<ApontamentoSubordinado> apontamentoSubordinadoList = filtro(apontamentoSubordinados);
        CharSequence charSequence = getPresenterUtil()
                .contact(
                        "Total de usuários listado",
                        UtilPresenter.SPACE,
                        getPresenterUtil()
                                .messageStyle(
                                        apontamentoSubordinadoList.size() + "",
                                        Color.BLACK,
                                        Typeface.BOLD,
                                        1f));
        // Shows the header row and hides the progress bar whether or not any record passed the
        // filter.
        getApontamentoSubordinadoActivity().getInflateLL().setVisibility(View.VISIBLE);
        getApontamentoSubordinadoActivity().getInflateAppCompatTextView().setText(charSequence);
        getApontamentoSubordinadoActivity().getProgressBar().setVisibility(View.GONE);

        // First call: builds the RecyclerView adapter and hooks the load-more listener; later
        // calls reuse that adapter.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterApontamentoSubordinado(
                    this,
                    apontamentoSubordinadoList));

            getRecyclerView()
                    .setHasFixedSize(true);

            getRecyclerView()
                    .setLayoutManager(
                            new LinearLayoutManager(
                                    getContext()));

            getRecyclerView().setAdapter(
                    getAdapter());

            endScrollHttp();
        } else {
            // A non-empty result hides the placeholder and shows the list; an empty one shows the
            // placeholder text and a dimmed image, and hides both the filter menu and the list.
            if (!apontamentoSubordinadoList.isEmpty()) {
                getApontamentoSubordinadoActivity()
                        .getTextViewEmpty()
                        .setVisibility(View.GONE);

                getApontamentoSubordinadoActivity()
                        .getViewEmptyLL()
                        .setVisibility(View.GONE);

                getApontamentoSubordinadoActivity()
                        .getImageViewEmpty()
                        .setVisibility(View.GONE);

                getApontamentoSubordinadoActivity()
                        .getRecyclerView()
                        .setVisibility(View.VISIBLE);
            } else {
                getApontamentoSubordinadoActivity()
                        .getTextViewEmpty()
                        .setVisibility(View.VISIBLE);

                getApontamentoSubordinadoActivity()
                        .getTextViewEmpty()
                        .setText("Não há itens");

                getApontamentoSubordinadoActivity()
                        .getViewEmptyLL()
                        .setVisibility(View.VISIBLE);

                getApontamentoSubordinadoActivity()
                        .getImageViewEmpty()
                        .setVisibility(View.VISIBLE);

                getApontamentoSubordinadoActivity()
                        .getImageViewEmpty()
                        .setImageDrawable(
                                getPresenterUtil()
                                        .getDrawable(
                                                R.drawable.ic_clipboards_003));

                // Alpha 65 out of 255 draws the placeholder image faint.
                getApontamentoSubordinadoActivity()
                        .getImageViewEmpty()
                        .setImageAlpha(65);

                getApontamentoSubordinadoActivity()
                        .getFilterMenuLayout()
                        .setVisibility(View.GONE);

                getApontamentoSubordinadoActivity()
                        .getRecyclerView()
                        .setVisibility(View.GONE);
            }
            // Swaps the filtered items into the existing adapter and redraws all rows.
            getAdapter()
                    .setItemList(apontamentoSubordinadoList);

            getAdapter()
                    .notifyDataSetChanged();
        }

        // The listener is set again on every call. Typing passes the query to the adapter's
        // Filter, and returning false keeps the SearchView's default handling.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                getAdapter().getFilter().filter(query);
                return false;
            }
        });

        // Tells EndScroll the load has finished; the field stays null only until endScrollHttp has
        // run.
        if (getEndScroll() != null)
            getEndScroll().setLoaded();

    }

    /**
     * Builds a new list and leaves the input untouched. Records with none of the four punch flags
     * set are dropped, except under category 5, which keeps only those records. Categories 1 to 4
     * drop records whose matching punch (arrival, lunch out, lunch back, departure) is set.
     * Example with category 1: flags (false, true, false, false) stay, any record with arrival
     * true goes, and all-false goes.
     */
    private List<ApontamentoSubordinado> filtro(List<ApontamentoSubordinado> apontamentoSubordinados) {
        List<ApontamentoSubordinado> apontamentoSubordinadoList = new ArrayList<>();
        // Branch code 0 skips the branch match and takes the else path. A branch must already be
        // stored, or this dereference throws.
        if (getFilialSubordinado().getIdCodigo() != 0) {
            for (ApontamentoSubordinado apontamentoSubordinado : apontamentoSubordinados) {
                // Only records whose getIdFilial equals the selected branch code go on. The switch
                // below has no case for 0, so category 0 keeps every matched record with at least
                // one punch.
                if (getFilialSubordinado() != null && apontamentoSubordinado.getIdFilial().equals(getFilialSubordinado().getIdCodigo())) {
                    apontamentoSubordinadoList.add(apontamentoSubordinado);
                    // Each record is added first and removed again when a rule rejects it; remove
                    // takes out the first element equal to it.
                    if (!apontamentoSubordinado.getFlagHoraChegada()
                            && !apontamentoSubordinado.getFlagHoraSaidaAlmoco()
                            && !apontamentoSubordinado.getFlagHoraVoltaAlmoco()
                            && !apontamentoSubordinado.getFlagHoraSaida())
                        apontamentoSubordinadoList.remove(apontamentoSubordinado);

                    // getValue is unboxed here, so tab must have stored a category before
                    // filtering.
                    switch (getKeyValuePairTipo().getValue()) {
                        case 1:
                            if (apontamentoSubordinado.getFlagHoraChegada())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        case 2:
                            if (apontamentoSubordinado.getFlagHoraSaidaAlmoco())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        case 3:
                            if (apontamentoSubordinado.getFlagHoraVoltaAlmoco())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        case 4:
                            if (apontamentoSubordinado.getFlagHoraSaida())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        // Category 5 reverses the earlier removal: a record with no flag set was
                        // taken out above and is added back here, while any record with a flag is
                        // removed. Example: all four flags false ends in the list; one flag true
                        // does not.
                        case 5:
                            if (apontamentoSubordinado.getFlagHoraChegada()
                                    || apontamentoSubordinado.getFlagHoraSaidaAlmoco()
                                    || apontamentoSubordinado.getFlagHoraVoltaAlmoco()
                                    || apontamentoSubordinado.getFlagHoraSaida())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            if (!apontamentoSubordinado.getFlagHoraChegada()
                                    && !apontamentoSubordinado.getFlagHoraSaidaAlmoco()
                                    && !apontamentoSubordinado.getFlagHoraVoltaAlmoco()
                                    && !apontamentoSubordinado.getFlagHoraSaida())
                                apontamentoSubordinadoList.add(apontamentoSubordinado);
                            break;
                    }
                }
            }
            return apontamentoSubordinadoList;
        } else {
            // No branch restriction: every record is considered under the same flag rules as
            // above.
            for (ApontamentoSubordinado apontamentoSubordinado : apontamentoSubordinados) {
                apontamentoSubordinadoList.add(apontamentoSubordinado);
                if (!apontamentoSubordinado.getFlagHoraChegada()
                        && !apontamentoSubordinado.getFlagHoraSaidaAlmoco()
                        && !apontamentoSubordinado.getFlagHoraVoltaAlmoco()
                        && !apontamentoSubordinado.getFlagHoraSaida())
                    apontamentoSubordinadoList.remove(apontamentoSubordinado);

                // Category 0 keeps every record that has at least one punch flag set.
                if (getKeyValuePairTipo().getValue() != 0) {
                    switch (getKeyValuePairTipo().getValue()) {
                        case 1:
                            if (apontamentoSubordinado.getFlagHoraChegada())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        case 2:
                            if (apontamentoSubordinado.getFlagHoraSaidaAlmoco())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        case 3:
                            if (apontamentoSubordinado.getFlagHoraVoltaAlmoco())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        case 4:
                            if (apontamentoSubordinado.getFlagHoraSaida())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            break;
                        case 5:
                            if (apontamentoSubordinado.getFlagHoraChegada()
                                    || apontamentoSubordinado.getFlagHoraSaidaAlmoco()
                                    || apontamentoSubordinado.getFlagHoraVoltaAlmoco()
                                    || apontamentoSubordinado.getFlagHoraSaida())
                                apontamentoSubordinadoList.remove(apontamentoSubordinado);

                            if (!apontamentoSubordinado.getFlagHoraChegada()
                                    && !apontamentoSubordinado.getFlagHoraSaidaAlmoco()
                                    && !apontamentoSubordinado.getFlagHoraVoltaAlmoco()
                                    && !apontamentoSubordinado.getFlagHoraSaida())
                                apontamentoSubordinadoList.add(apontamentoSubordinado);
                            break;
                    }
                }
            }
            return apontamentoSubordinadoList;
        }
    }

    @Override
    public EndScroll getEndScroll() {
        return endScroll;
    }

    @Override
    public void setEndScroll(EndScroll endScroll) {
        this.endScroll = endScroll;
    }

    /**
     * Runs its body at most once, because the null check keeps a second EndScroll from being
     * attached to the RecyclerView.
     */
    @Override
    public void endScrollHttp() {
        if (getEndScroll() == null) {
            setEndScroll(new EndScroll());

            getEndScroll().onScrollListener(getRecyclerView());

            getEndScroll().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override

                public void onLoadMore(int pager) {
                    // The task receives pager and pager plus 15, with code 171, the user and the
                    // month; for pager 5 it gets 5 and 20. new Handler() posts to the looper of
                    // the thread that calls onLoadMore, one second later.
                    final int count = pager + 15;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ApontamentoSubordinadoTask apontamentoSubordinadoTask = getApontamentoSubordinadoActivity().getTask();
                            apontamentoSubordinadoTask.execute(
                                    171,
                                    getUsuarioLogado(),
                                    getCalendar(),
                                    pager,
                                    count);
                        }
                    }, 1000);
                }
            });
        }
    }

    /**
     * Starts the detail screen from the stored context and passes the area, the tapped record and
     * the chosen month as extras. The area may be read from the activity's intent on this first
     * use.
     */
    @Override
    public void detalhe(ApontamentoSubordinado apontamentoSubordinado) {
        Intent intent = new Intent(
                getContext(),
                ApontamentoSubordinadoDetalheActivity.class);

        intent.putExtra(
                EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),
                getAreaFuncionalidade());

        intent.putExtra(
                EnumKeyExtra.APONTAMENTO_SUBORDINADO.getValues(),
                apontamentoSubordinado);

        intent.putExtra(
                EnumKeyExtra.CALENDAR.getValues(),
                getCalander());

        getContext().startActivity(intent);
    }

    /**
     * Reads the same field as getCalendar; only detalhe uses it.
     */
    private Calendar getCalander() {
        return calendar;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * Shows the month picker. Choosing a date stores it as the current month and starts a fresh
     * request with code 171 and arguments 1 and 5, the same call the first branch tab makes.
     */
    @Override
    public void datePicker() {
        MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
        pickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Calendar.getInstance starts from the current moment, so only year, month and day
                // are replaced and the time of day stays current.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                setCalendar(calendar);

                task = getApontamentoSubordinadoActivity().getTask();
                task.execute(
                        171,
                        getUsuarioLogado(),
                        calendar,
                        1,
                        5);
            }
        });

        pickerDialog.show(
                getApontamentoSubordinadoActivity()
                        .getSupportFragmentManager(),
                MonthYearPickerDialog.class.getSimpleName());
    }

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * The finish flag rides in the dialog tag so the Ok callback can read it back: true closes the
     * activity after the user confirms, and false leaves it open.
     */
    @Override
    public void dialog(String mensagem, boolean isFinish) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.content(mensagem);
        builder.tag(isFinish);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if ((boolean) dialog.getTag())
                    getActivity().finish();
            }
        });
        builder.show();
    }

    /**
     * Rebuilds the branch tabs, one per FilialSubordinado with the branch as tag, selects the
     * first and starts the code 171 request for it. The listener is added after that select, so
     * the initial choice goes through the direct call below rather than through onTabSelected.
     * Each call adds one more listener to the same TabLayout.
     */
    @Override
    public void tabFilial(List<FilialSubordinado> filialList) {
        getTabFilial().removeAllTabs();
        getTabFilial().setTabGravity(TabLayout.GRAVITY_CENTER);
        getTabFilial().setTabMode(TabLayout.MODE_SCROLLABLE);

        for (FilialSubordinado filial : filialList) {
            getTabFilial().addTab(
                    getTabFilial()
                            .newTab()
                            .setTag(filial)
                            .setText(filial.getNome()));
        }

        // With an empty branch list there is no tab, so no branch is stored and no request is
        // made.
        TabLayout.Tab tab = getTabFilial().getTabAt(0);
        if (tab != null) {
            tab.select();
            setFiltroFilialSubordinado((FilialSubordinado) tab.getTag());
            ApontamentoSubordinadoTask apontamentoSubordinadoTask = getApontamentoSubordinadoActivity().getTask();
            apontamentoSubordinadoTask
                    .execute(
                            171,
                            getUsuarioLogado(),
                            getCalendar(),
                            1,
                            5);
        }
        getTabFilial().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TabLayout fires onTabUnselected for the old tab before onTabSelected for the new
                // one, so the newly selected branch is the one left stored.
                setFiltroFilialSubordinado((FilialSubordinado) tab.getTag());
                apontamentoSubordinadosAux.size();
                ApontamentoSubordinadoTask apontamentoSubordinadoTask = getApontamentoSubordinadoActivity().getTask();
                // Switching branch sends code 370 with the area, the cached unfiltered list and
                // the branch code, not the month-based call. The size call above throws if the
                // cache is null; tab sets it to an empty list first.
                apontamentoSubordinadoTask
                        .execute(
                                370,
                                getAreaFuncionalidade(),
                                apontamentoSubordinadosAux,
                                getFilialSubordinado().getIdCodigo());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Stores the tab being left; the following onTabSelected overwrites it with the
                // new one.
                setFiltroFilialSubordinado((FilialSubordinado) tab.getTag());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setFiltroFilialSubordinado((FilialSubordinado) tab.getTag());
            }
        });
    }

    @Override
    public void tab() {
        // Gives adapter and the branch listener a list even before any data has arrived.
        if (apontamentoSubordinadosAux == null)
            apontamentoSubordinadosAux = new ArrayList<>();

        List<KeyValuePair> keyValuePairs = new ArrayList<>();
        keyValuePairs.add(
                new KeyValuePair(
                        "Todos",
                        0));

        keyValuePairs.add(
                new KeyValuePair(
                        "H.Chegada não realizada ",
                        1));

        keyValuePairs.add(
                new KeyValuePair(
                        "H.Saida Almoço não realizada",
                        2));

        keyValuePairs.add(
                new KeyValuePair(
                        "H.Volta Almoço não realizada",
                        3));

        keyValuePairs.add(
                new KeyValuePair(
                        "H.Saida não realizada",
                        4));

        keyValuePairs.add(
                new KeyValuePair(
                        "Nenhum Registro Realizado",
                        5));

        getTabLayout().removeAllTabs();
        getTabLayout().setTabGravity(TabLayout.GRAVITY_CENTER);
        getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);

        for (KeyValuePair keyValuePair : keyValuePairs) {
            getTabLayout().addTab(
                    getTabLayout()
                            .newTab()
                            .setTag(keyValuePair)
                            .setText(keyValuePair.getKey().toString()));
        }

        // Selecting the first tab stores code 0 and makes the first adapter call, which creates
        // the RecyclerView adapter if none exists.
        TabLayout.Tab tab = getTabLayout().getTabAt(0);
        if (tab != null) {
            tab.select();
            KeyValuePair keyValuePair = (KeyValuePair) tab.getTag();
            setKeyValuePairTipo(keyValuePair);
            adapter(apontamentoSubordinadosAux);
        }

        getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KeyValuePair keyValuePair = (KeyValuePair) tab.getTag();
                setKeyValuePairTipo(keyValuePair);
                adapter(apontamentoSubordinadosAux);
            }

            // Leaving a tab changes nothing; the new tab's onTabSelected sets the category.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KeyValuePair keyValuePair = (KeyValuePair) tab.getTag();
            }

            // Tapping the current tab again refilters the latest cached list under the same
            // category.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                KeyValuePair keyValuePair = (KeyValuePair) tab.getTag();
                setKeyValuePairTipo(keyValuePair);
                adapter(apontamentoSubordinadosAux);
            }
        });
    }

    @Override
    public TabLayout getTabFilial() {
        return _tFilial;
    }

    @Override
    public void setTabFilial(TabLayout tabLayout) {
        this._tFilial = tabLayout;
    }

    @Override
    public FilialSubordinado getFilialSubordinado() {
        return filial;
    }

    /**
     * Sets the field that getFilialSubordinado returns and that filtro and the branch listener
     * read.
     */
    @Override
    public void setFiltroFilialSubordinado(FilialSubordinado filialSubordinado) {
        this.filial = filialSubordinado;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * The field is raw-typed; this getter returns it as a String-to-Integer pair, whose value
     * filtro switches on.
     */
    @Override
    public KeyValuePair<String, Integer> getKeyValuePairTipo() {
        return keyValuePairTipo;
    }

    @Override
    public void setKeyValuePairTipo(KeyValuePair<String, Integer> keyValuePairTipo) {
        this.keyValuePairTipo = keyValuePairTipo;
    }

    @Override
    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    private void setAdapter(RecyclerViewAdapterApontamentoSubordinado adapter) {
        this.adapter = adapter;
    }

    /**
     * Reads the area from the activity's intent on first use and caches it; if the extra is
     * missing, the field stays null and is looked up again on the next call.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public ApontamentoSubordinadoActivity getApontamentoSubordinadoActivity() {
        return apontamentoSubordinadoActivity;
    }

    @Override
    public RecyclerViewAdapterApontamentoSubordinado getAdapter() {
        return adapter;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Calendar getCalendar() {
        return calendar;
    }
}
