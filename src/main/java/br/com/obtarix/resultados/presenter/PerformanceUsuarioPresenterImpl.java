/*
 * Presenter for a screen that lists one user's performance entries in a searchable vertical list,
 * with an empty-state view, a date filter, a status menu and a detail dialog. The activity wires
 * in its views, the logged user, the util presenter and itself, and later calls depend on all of
 * them. Requests go through the activity's ResultadosTask with a numeric code: filtro() asks for a
 * chosen date, order() for one of four status lists, and tapping an item sends the entry with its
 * date. Results are shown by dialogD() or dialogUD(). The target user id, sub-functionality and
 * area are read lazily from the launching intent.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Filter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.PerformanceUsuario;
import br.com.obtarix.db.PerformanceUsuarioDao;
import br.com.obtarix.db.PerformanceUsuarioDetalhe;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterPerformanceUsuario;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterPerformanceUsuarioDetalhe;
import br.com.obtarix.resultados.view.performance.PerformanceUsuarioActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.TypeOrderList;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Calendar;
import java.util.List;

public class PerformanceUsuarioPresenterImpl implements PerformanceUsuarioPresenter {

    private Activity _activity;
    private Context _context;
    private UsuarioLogado usuarioLogado;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private PerformanceUsuarioActivity performanceUsuarioActivity;
    private SubFuncionalidade subFuncionalidade;
    private AreaFuncionalidade areaFuncionalidade;
    private RecyclerViewAdapterPerformanceUsuario adapter;
    /**
     * Boxed so that null can mark the value as not yet read from the intent.
     */
    private Integer idUsuario;
    private UtilPresenter utilPresenter;
    private Filter filter;
    /**
     * Last date picked in filtro(), stored through setCalendar.
     */
    private Calendar calendar;

    public PerformanceUsuarioPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public Activity getActivity() {
        return _activity;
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
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public PerformanceUsuarioActivity getPerformanceUsuarioActivity() {
        return performanceUsuarioActivity;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public Integer getIdUsuario() {
        if (idUsuario == null) {
            // getIntExtra returns 0 when the extra is missing, and that 0 is cached like a real
            // id, so the intent is never read again.
            idUsuario = getActivity().getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
        }
        return idUsuario;
    }

    @Override
    public void view(RecyclerView _recyclerView, SearchView _searchView) {
        this._recyclerView = _recyclerView;
        this._searchView = _searchView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.utilPresenter = presenterUtil;
    }

    @Override
    public void setClass(PerformanceUsuarioActivity performanceUsuarioActivity) {
        this.performanceUsuarioActivity = performanceUsuarioActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(String message, Integer type) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (subFuncionalidade == null) {
            // Cached after the first non-null read; if the extra is absent, the intent is re-read
            // on each call.
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public void dialogD(List<PerformanceUsuario> lstPerformanceUsuario) {
        // An empty result hides the list and search box and shows a message built from styled text
        // joined with a filter icon image span, plus a faded image.
        if (lstPerformanceUsuario.isEmpty()) {
            getPerformanceUsuarioActivity().getSearchView().setVisibility(View.GONE);
            getPerformanceUsuarioActivity().getRecyclerView().setVisibility(View.GONE);
            getPerformanceUsuarioActivity().getTextViewEmpty().setVisibility(View.VISIBLE);
            getPerformanceUsuarioActivity().getTextViewEmpty().setText(getPresenterUtil().contact(getPresenterUtil().messageStyle("N\u00e3o h\u00e1 resultado para sua busca. \nRealize o filtro no \u00edcone", Color.BLACK, Typeface.NORMAL, 1.0f), getPresenterUtil().imageSpan("Icone", R.drawable.ic_filter_list_black_24dp)));
            getPerformanceUsuarioActivity().getImageViewEmpty().setVisibility(View.VISIBLE);
            getPerformanceUsuarioActivity().getImageViewEmpty().setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
            // On the 0–255 alpha scale, 65 is about 65/255 ≈ 0.25, so the image is drawn at
            // roughly a quarter opacity.
            getPerformanceUsuarioActivity().getImageViewEmpty().setImageAlpha(65);
        } else {
            // A non-empty result restores the list and search and hides both empty-state views, so
            // the screen recovers after an earlier empty result.
            getPerformanceUsuarioActivity().getSearchView().setVisibility(View.VISIBLE);
            getPerformanceUsuarioActivity().getRecyclerView().setVisibility(View.VISIBLE);
            getPerformanceUsuarioActivity().getTextViewEmpty().setVisibility(View.GONE);
            getPerformanceUsuarioActivity().getImageViewEmpty().setVisibility(View.GONE);
        }

        // The adapter is created or updated even for an empty list, so a later non-empty result
        // reuses the same adapter and the single padding decoration.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterPerformanceUsuario(this, lstPerformanceUsuario));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(lstPerformanceUsuario);
            getAdapter().notifyDataSetChanged();
        }
        // Replaces any earlier listener; each text change re-runs the adapter's filter, and
        // returning false keeps the SearchView's default handling.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);
                return false;
            }
        });
        getAdapter().setOnItemSelection(new RecyclerViewAdapterPerformanceUsuario.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // Assumes the adapter only reports PerformanceUsuario items. The request uses code
                // 220 with sub-functionality, logged user, the whole tapped entry and its date.
                PerformanceUsuario performanceUsuario = (PerformanceUsuario) object;
                ResultadosTask task = getPerformanceUsuarioActivity().getTask();
                task.execute(220, getSubFuncionalidade(), getUsuarioLogado(), performanceUsuario, performanceUsuario.getData());
            }
        });
    }

    @Override
    public RecyclerViewAdapterPerformanceUsuario getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPerformanceUsuario adapter) {
        this.adapter = adapter;
    }

    @Override
    public void dialog(String msg, boolean bool) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.content(msg);
        // The flag rides on the dialog tag, so Ok finishes the activity only when it was true.
        builder.tag(bool);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean b = (Boolean) dialog.getTag();
                if (b) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void dialogUD(List<PerformanceUsuarioDetalhe> lstPerformanceDetalhe) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // With false, the content is not wrapped in a ScrollView, leaving the embedded
        // RecyclerView to scroll on its own.
        builder.customView(R.layout.dialog_custom_view_performance_usuario_detalhe, false);
        builder.title("Detalhe");
        builder.titleGravity(GravityEnum.CENTER);
        builder.negativeText("Voltar");
        // Built rather than shown at once, so the custom view already exists and its RecyclerView
        // can be looked up and filled before display.
        final MaterialDialog _dialog = builder.build();

        RecyclerView _view_performace_detalhado = (RecyclerView) _dialog.getCustomView().findViewById(R.id.dialog_custom_view_recycler_view_detalhe);
        // A new detail adapter per call; the main list adapter is left untouched.
        RecyclerViewAdapterPerformanceUsuarioDetalhe adapterD = new RecyclerViewAdapterPerformanceUsuarioDetalhe(this, lstPerformanceDetalhe);
        _view_performace_detalhado.setHasFixedSize(true);
        _view_performace_detalhado.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        _view_performace_detalhado.setAdapter(adapterD);

        _dialog.show();
    }

    @Override
    public void filtro() {
        // The picker opens on today. Calendar months are zero-based, as DatePickerDialog expects,
        // so the values pass through unchanged.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // A fresh instance with only the date fields replaced, so the time of day stays at
                // the moment of selection.
                Calendar calendar = Calendar.getInstance();
                calendar.set(selectedyear, selectedmonth, selectedday);
                setCalendar(calendar);
                ResultadosTask task = getPerformanceUsuarioActivity().getTask();
                // Sends code 219 with sub-functionality, the logged user, the target user id from
                // the intent and the picked date formatted as yyyy-MM-dd.
                task.execute(219, getSubFuncionalidade(), getUsuarioLogado(), getIdUsuario(), getUtilPresenter().dDateFormat(calendar.getTime(), "yyyy-MM-dd"));
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void order() {
        TypeOrderList.Builder builderT = new TypeOrderList.Builder(getContext());
        // The order of these four arguments sets the order in which the options appear in the
        // menu.
        builderT.enumTypeOrderList(
                TypeOrderList.EnumType.PERFORMANCE_USUARIO_TODOS,
                TypeOrderList.EnumType.PERFORMANCE_USUARIO_ADERENTE,
                TypeOrderList.EnumType.PERFORMANCE_USUARIO_NAO_ADERENTE,
                TypeOrderList.EnumType.PERFORMANCE_USUARIO_CHECK_IN_PENDENTE);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Filtro");
        builder.items(builderT.string().strings);
        // The builder travels as the dialog tag so the callback can get its type list back; the
        // callback's local variable shadows the outer one.
        builder.tag(builderT);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                TypeOrderList.Builder builderT = (TypeOrderList.Builder) dialog.getTag();
                // The tapped position indexes enumTypes, so that list must line up with the
                // displayed strings; for example, tapping the second row selects ADERENTE.
                TypeOrderList.EnumType enumType = builderT.enumTypes.get(position);
                if (enumType.equals(TypeOrderList.EnumType.PERFORMANCE_USUARIO_TODOS)) {
                    ResultadosTask task = getPerformanceUsuarioActivity().getTask();
                    task.execute(244, getSubFuncionalidade(), PerformanceUsuarioDao.Properties.Nome);
                } else if (enumType.equals(TypeOrderList.EnumType.PERFORMANCE_USUARIO_ADERENTE)) {
                    ResultadosTask task = getPerformanceUsuarioActivity().getTask();
                    task.execute(241, getSubFuncionalidade(), EnumTrueFalse.TRUE.isValue());
                } else if (enumType.equals(TypeOrderList.EnumType.PERFORMANCE_USUARIO_NAO_ADERENTE)) {
                    ResultadosTask task = getPerformanceUsuarioActivity().getTask();
                    task.execute(245, getSubFuncionalidade(), EnumTrueFalse.FALSE.isValue());
                } else if (enumType.equals(TypeOrderList.EnumType.PERFORMANCE_USUARIO_CHECK_IN_PENDENTE)) {
                    ResultadosTask task = getPerformanceUsuarioActivity().getTask();
                    task.execute(268, getSubFuncionalidade(), EnumTrueFalse.FALSE.isValue());
                }
            }
        });
        builder.show();
    }

}
