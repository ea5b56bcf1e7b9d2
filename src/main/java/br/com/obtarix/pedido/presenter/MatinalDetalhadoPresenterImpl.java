/*
 * Presenter for MatinalDetalhadoActivity that fills three chained lists and the dialogs that hang
 * off them. adapter() shows one horizontal card per MetaMatinalDetalhado. Selecting a card calls
 * adapterCategoriaSubCategoria(). Selecting a subcategory there builds the product list, and
 * selecting a product opens a calendar dialog that lists the MetaMatinalUsuario suggestions for
 * the chosen day. The dialog's callbacks insert, update or delete MetaMatinal and
 * MetaMatinalUsuario records, then reload the list through the shared calendar adapter field and
 * the shared date field. The activity, RecyclerViews, login, logged user and UtilPresenter are
 * read without null checks, so their setters must run before these methods.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaMatinal;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalProduto;
import br.com.obtarix.db.MetaMatinalProdutoDias;
import br.com.obtarix.db.MetaMatinalSubCategoria;
import br.com.obtarix.db.MetaMatinalUsuario;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterMetaMatinalUsuario;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoMatinalCalendarioSugestao;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoMatinalSubCategoria;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoMetaMatinalProduto;
import br.com.obtarix.pedido.view.matinal.MatinalDetalhadoActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.calendar.RobotoCalendarView;
import br.com.obtarix.util.view.dialog.MonthYearPickerDialog;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MatinalDetalhadoPresenterImpl implements MatinalDetalhadoPresenter {

    /**
     * Set once in the constructor. It supplies the intent extras, builds most dialogs and is cast
     * back through getAClass() for the activity's views and tasks.
     */
    private Activity activity;
    private Context context;
    /**
     * Horizontal list of detalhado cards filled by adapter(). Its adapter is created on the first
     * call and reused after that.
     */
    private RecyclerView recyclerViewUsuario;
    private RecyclerViewAdapterMetaMatinalUsuario recyclerViewAdapterMetaMatinalUsuario;
    private MatinalDetalhadoActivity matinalDetalhadoActivity;
    /**
     * Subcategory list of the selected detalhado. It gets a new adapter on every card selection.
     */
    private RecyclerView recyclerViewSubCategoria;
    /**
     * Product list of the selected subcategory. It gets a new adapter on every subcategory
     * selection.
     */
    private RecyclerView recyclerViewSubCategoriaProduto;
    private RecyclerViewAdapterPedidoMatinalSubCategoria recyclerViewAdapterPedidoMatinalSubCategoria;
    /**
     * Adapter of the calendar dialog's suggestion list. It is replaced each time a product dialog
     * opens. Every reload in the add, edit, delete and day-click callbacks goes through this
     * field, so those reloads reach the most recently opened dialog.
     */
    private RecyclerViewAdapterPedidoMatinalCalendarioSugestao recyclerViewAdapterPedidoMatinalCalendarioSugestao;
    private UsuarioLogado usuariologado;
    private Login login;
    /**
     * Day chosen in the calendar dialog. Its formatEUA form is the key used to read and write
     * suggestions, and its getTimeBR form is shown in the prompts.
     */
    private Date date;
    /**
     * Calendar dialog of the last product opened. All view lookups in that dialog and dismiss() go
     * through this field.
     */
    private MaterialDialog materialDialog;
    private UtilPresenter presenterUtil;
    /**
     * Starts as an empty list, so the getter has a list to return before the setter is first
     * called.
     */
    private List<MetaMatinalDetalhado> metaMatinalDetalhados = new ArrayList<>();
    /**
     * Cached after the first successful read of the intent extra.
     */
    private SubFuncionalidade subFuncionalidade;

    public MatinalDetalhadoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerViewUsuario() {
        return recyclerViewUsuario;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // The extra is read only while the cache is null. If the intent lacks it, the method
        // returns null and tries again on the next call.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuariologado;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public Date getDateCalendar() {
        // Defaults lazily to the current moment. Opening a product dialog resets it to a new Date,
        // and day clicks overwrite it.
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    @Override
    public void setDateCalendar(Date date) {
        this.date = date;
    }

    @Override
    public void setMaterialDialogCalendario(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }

    @Override
    public MaterialDialog getMaterialDialogCalendario() {
        return materialDialog;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public MatinalDetalhadoActivity getAClass() {
        return matinalDetalhadoActivity;
    }

    @Override
    public RecyclerViewAdapterMetaMatinalUsuario getRecyclerViewAdapterMetaMatinalUsuario() {
        return recyclerViewAdapterMetaMatinalUsuario;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenter) {
        presenterUtil = presenter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        usuariologado = usuarioLogado;
    }

    @Override
    public void adapter(List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> keyValuePairs) {

        // The empty placeholder and the list are swapped, so exactly one of them is visible.
        if (keyValuePairs.isEmpty()) {
            getAClass()._usuario_empty_ll.setVisibility(View.VISIBLE);
            getRecyclerViewUsuario().setVisibility(View.GONE);
        } else {
            getAClass()._usuario_empty_ll.setVisibility(View.GONE);
            getRecyclerViewUsuario().setVisibility(View.VISIBLE);
        }

        // The first call creates the adapter and sets up a horizontal LinearLayoutManager. Later
        // calls only swap the item list and notify, so the RecyclerView keeps its layout manager
        // and adapter.
        if (getRecyclerViewAdapterMetaMatinalUsuario() == null) {
            setRecyclerViewAdapterMetaMatinalUsuario(new RecyclerViewAdapterMetaMatinalUsuario(this, keyValuePairs));
            getRecyclerViewUsuario().setHasFixedSize(true);
            getRecyclerViewUsuario().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            getRecyclerViewUsuario().setAdapter(getRecyclerViewAdapterMetaMatinalUsuario());
        } else {
            getRecyclerViewAdapterMetaMatinalUsuario().setItemList(keyValuePairs);
            getRecyclerViewAdapterMetaMatinalUsuario().notifyDataSetChanged();
        }

        // The listener is set after both branches, so a new or reused adapter always has one. A
        // selected card passes its detalhado and subcategory list straight to
        // adapterCategoriaSubCategoria().
        getRecyclerViewAdapterMetaMatinalUsuario().setOnItemSelection(new RecyclerViewAdapterMetaMatinalUsuario.OnItemSelection() {
            @Override
            public void onClickActionMetaMatinalSubCategoria(MetaMatinalDetalhado metaMatinalDetalhado, List<MetaMatinalSubCategoria> categoriaList) {
                adapterCategoriaSubCategoria(metaMatinalDetalhado, categoriaList);
            }
        });
    }

    @Override
    public void setMetaMatinalDetalhados(List<MetaMatinalDetalhado> metaMatinalDetalhados) {
        this.metaMatinalDetalhados = metaMatinalDetalhados;
    }

    @Override
    public List<MetaMatinalDetalhado> getMetaMatinalDetalhados() {
        return metaMatinalDetalhados;
    }

    @Override
    public KeyValuePair<Integer, Integer> getMonthYear() {
        // Calendar.MONTH is zero-based, so 1 is added. In March it returns 2 + 1 = 3 as the key,
        // with the current year as the value.
        Calendar calendar = Calendar.getInstance();
        return new KeyValuePair<>((calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.YEAR));
    }

    @Override
    public void setRecyclerViewAdapterMetaMatinalUsuario(RecyclerViewAdapterMetaMatinalUsuario adapterMetaMatinalUsuario) {
        recyclerViewAdapterMetaMatinalUsuario = adapterMetaMatinalUsuario;
    }

    @Override
    public void setRecyclerViewAdapterPedidoMatinalSubCategoria(RecyclerViewAdapterPedidoMatinalSubCategoria recyclerViewAdapterPedidoMatinalSubCategoria1) {
        recyclerViewAdapterPedidoMatinalSubCategoria = recyclerViewAdapterPedidoMatinalSubCategoria1;
    }

    @Override
    public void setRecyclerViewAdapterPedidoMatinalCalendarioSugestao(RecyclerViewAdapterPedidoMatinalCalendarioSugestao calendarioSugestao) {
        this.recyclerViewAdapterPedidoMatinalCalendarioSugestao = calendarioSugestao;
    }

    @Override
    public RecyclerViewAdapterPedidoMatinalSubCategoria getRecyclerViewAdapterPedidoMatinalSubCategoria() {
        return recyclerViewAdapterPedidoMatinalSubCategoria;
    }

    @Override
    public RecyclerViewAdapterPedidoMatinalCalendarioSugestao getRecyclerViewAdapterPedidoMatinalCalendarioSugestao() {
        return recyclerViewAdapterPedidoMatinalCalendarioSugestao;
    }

    @Override
    public void setClass(MatinalDetalhadoActivity matinalDetalhadoActivity) {
        this.matinalDetalhadoActivity = matinalDetalhadoActivity;
    }

    @Override
    public void setRecyclerViewUsuario(RecyclerView recyclerViewUsuario) {
        this.recyclerViewUsuario = recyclerViewUsuario;
    }

    @Override
    public MatinalDetalhadoPresenter getPresenter() {
        // Returns this so the anonymous listeners below can hand the presenter to adapters,
        // because inside them this means the listener.
        return this;
    }

    @Override
    public void setRecyclerViewSubCategoria(RecyclerView recyclerViewSubCategoria) {
        this.recyclerViewSubCategoria = recyclerViewSubCategoria;
    }

    @Override
    public RecyclerView getRecyclerViewSubCategoria() {
        return recyclerViewSubCategoria;
    }

    @Override
    public RecyclerView getRecyclerViewSubCategoriaProduto() {
        return recyclerViewSubCategoriaProduto;
    }

    @Override
    public void setRecyclerViewSubCategoriaProduto(RecyclerView recyclerViewSubCategoriaProduto) {
        this.recyclerViewSubCategoriaProduto = recyclerViewSubCategoriaProduto;
    }

    @Override
    public void toast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void dialogInfo(String titulo, String info) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(titulo);
        builder.content(info);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void dismiss() {
        // The null check covers a call made before any product dialog was built. The activity's
        // task runs again either way.
        if (getMaterialDialogCalendario() != null) {
            getMaterialDialogCalendario().dismiss();
        }
        getAClass().task();
    }

    @Override
    public void dialogMonthYear() {
        // The dialog's toolbar text is the current month's display name, a comma, a space and the
        // current year.
        MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
        Calendar calendar = Calendar.getInstance();
        pickerDialog.setMinValue(2024);
        pickerDialog.setToolbar(getPresenterUtil().getMonthDisplayName(calendar.get(Calendar.MONTH) + 1) + "," + UtilPresenter.SPACE + calendar.get(Calendar.YEAR));
        pickerDialog.setColorPrimary(getLogin().primary());
        pickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // An AsyncTask can execute only once, so a pick relies on getTask() returning a
                // task that has not run yet. THREAD_POOL_EXECUTOR lets it run beside other tasks
                // rather than queue behind them on the serial executor.
                PedidoTask task = getAClass().getTask();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 382, getSubFuncionalidade(), getUsuarioLogado(), new KeyValuePair<>(monthOfYear, year));
                // The month and year labels are updated right away, before the task finishes,
                // using the values the picker returned.
                getAClass()._app_compat_text_view_mes.setText(getPresenterUtil().getMonthDisplayName(monthOfYear));
                getAClass()._app_compat_text_view_ano.setText(String.valueOf(year));
            }
        });
        pickerDialog.show(getAClass().getSupportFragmentManager(), MonthYearPickerDialog.class.getSimpleName());
    }

    @Override
    public void adapterCategoriaSubCategoria(MetaMatinalDetalhado metaMatinalDetalhado, List<MetaMatinalSubCategoria> subCategoriaList) {

        // Same placeholder swap as in adapter(), for the subcategory list.
        if (subCategoriaList.isEmpty()) {
            getAClass()._sub_categoria_empty_ll.setVisibility(View.VISIBLE);
            getRecyclerViewSubCategoria().setVisibility(View.GONE);
        } else {
            getAClass()._sub_categoria_empty_ll.setVisibility(View.GONE);
            getRecyclerViewSubCategoria().setVisibility(View.VISIBLE);
        }

        // The detalhado reaches this adapter only through its constructor. On later calls a new
        // adapter is built for the selected detalhado and set on the RecyclerView.
        if (getRecyclerViewAdapterPedidoMatinalSubCategoria() == null) {
            setRecyclerViewAdapterPedidoMatinalSubCategoria(new RecyclerViewAdapterPedidoMatinalSubCategoria(this, metaMatinalDetalhado, subCategoriaList));
            getRecyclerViewSubCategoria().setHasFixedSize(true);
            getRecyclerViewSubCategoria().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            getRecyclerViewSubCategoria().setAdapter(getRecyclerViewAdapterPedidoMatinalSubCategoria());
        } else {
            setRecyclerViewAdapterPedidoMatinalSubCategoria(new RecyclerViewAdapterPedidoMatinalSubCategoria(this, metaMatinalDetalhado, subCategoriaList));
            getRecyclerViewSubCategoria().setAdapter(getRecyclerViewAdapterPedidoMatinalSubCategoria());
            getRecyclerViewAdapterPedidoMatinalSubCategoria().setItemList(subCategoriaList);
            getRecyclerViewAdapterPedidoMatinalSubCategoria().notifyDataSetChanged();
        }

        // The listener is set on the adapter just placed in the field. Each subcategory selection
        // swaps the product placeholder and then builds a new product adapter bound to that
        // detalhado and subcategory.
        getRecyclerViewAdapterPedidoMatinalSubCategoria().setOnItemSelection(new RecyclerViewAdapterPedidoMatinalSubCategoria.OnItemSelection() {
            @Override
            public void onClickActionMetaMatinalSubCategoria(final MetaMatinalDetalhado metaMatinalDetalhado, MetaMatinalSubCategoria metaMatinalSubCategoria) {

                if (metaMatinalSubCategoria.metaMatinalProdutoList.isEmpty()) {
                    getAClass()._produto_empty_ll.setVisibility(View.VISIBLE);
                    getRecyclerViewSubCategoriaProduto().setVisibility(View.GONE);
                } else {
                    getAClass()._produto_empty_ll.setVisibility(View.GONE);
                    getRecyclerViewSubCategoriaProduto().setVisibility(View.VISIBLE);
                }

                RecyclerViewAdapterPedidoMetaMatinalProduto adapterPedidoMetaMatinalProduto;

                // A new adapter is built on every selection, so the product list always matches
                // the subcategory just chosen.
                adapterPedidoMetaMatinalProduto = new RecyclerViewAdapterPedidoMetaMatinalProduto(getPresenter(), metaMatinalDetalhado, metaMatinalSubCategoria);
                adapterPedidoMetaMatinalProduto.setOnItemSelection(new RecyclerViewAdapterPedidoMetaMatinalProduto.OnItemSelection() {
                    @Override
                    public void onClickActionMetaMatinalProduto(final MetaMatinalDetalhado metaMatinalDetalhado, final MetaMatinalProduto metaMatinalProduto) {

                        // This pair travels through the view and dialog tags to the send, add-goal
                        // and edit callbacks, which read the detalhado and product back from it.
                        final KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto> pair = new KeyValuePair<>(metaMatinalDetalhado, metaMatinalProduto);

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        // The flag is the wrapInScrollView argument. Passing false leaves the
                        // layout's own RecyclerView unwrapped.
                        builder.customView(R.layout.dialog_pedido_meta_matinal_calendario, EnumTrueFalse.FALSE.isValue());
                        // The dialog is built but not yet shown, so its views can be found and
                        // wired first. Storing it in the field lets dismiss() close it later.
                        setMaterialDialogCalendario(builder.build());
                        final RobotoCalendarView _robotoCalendarView = (RobotoCalendarView) getMaterialDialogCalendario().findViewById(R.id.dialog_pedido_meta_matinal_roboto_calendar_picker);
                        // Every product dialog starts on today, not on the day picked in an
                        // earlier dialog. The calendar, the suggestion list and the add-goal
                        // prompt all read this value.
                        setDateCalendar(new Date());

                        ArcView arcView = (ArcView) getMaterialDialogCalendario().findViewById(R.id.app_bar_default_arc_view);
                        AnimatedTextView animatedTextView = (AnimatedTextView) getMaterialDialogCalendario().findViewById(R.id.app_bar_default_toolbar_title);
                        animatedTextView.setText("Meta");
                        // The arc view closes the dialog carried in its tag. Closing this way does
                        // not go through dismiss(), so the activity task is not rerun.
                        arcView.setTag(getMaterialDialogCalendario());
                        arcView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MaterialDialog materialDialog = (MaterialDialog) v.getTag();
                                materialDialog.dismiss();
                            }
                        });

                        final RecyclerView dialogRecyclerView = (RecyclerView) getMaterialDialogCalendario().findViewById(R.id.app_base_default_layout_recycler_view);
                        PullToRefreshView pullToRefreshView = (PullToRefreshView) getMaterialDialogCalendario().findViewById(R.id.app_base_default_layout_pull_to_refresh);
                        // Pull-to-refresh is disabled; the list is reloaded only by the callbacks
                        // below.
                        pullToRefreshView.setEnabled(false);

                        LinearLayout _multi_action_layout_ll = (LinearLayout) getMaterialDialogCalendario().findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
                        final CardView _card_view_one = (CardView) getMaterialDialogCalendario().findViewById(R.id.activity_layout_card_view_action_one);
                        final CardView _card_view_two = (CardView) getMaterialDialogCalendario().findViewById(R.id.activity_layout_card_view_action_two);

                        // The action buttons show only when the logged user's id equals the
                        // detalhado's user id, so other users can only browse. equals is called on
                        // the logged user's id, so that id must not be null.
                        if (!getUsuarioLogado().getIdUsuario().equals(metaMatinalDetalhado.getIdUsuario())) {
                            _multi_action_layout_ll.setVisibility(View.GONE);
                        } else {
                            _multi_action_layout_ll.setVisibility(View.VISIBLE);
                        }

                        CardView _card_view_three = (CardView) getMaterialDialogCalendario().findViewById(R.id.activity_layout_card_view_action_three);
                        // Only two actions are used: card one sends (primary colour, send icon)
                        // and card two adds a goal (light gray, black text, add icon).
                        _card_view_three.setVisibility(View.GONE);

                        final AppCompatImageView _app_compat_image_view_one_icon = (AppCompatImageView) getMaterialDialogCalendario().findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_one);
                        final AppCompatTextView _app_compat_text_view_one_titulo = (AppCompatTextView) getMaterialDialogCalendario().findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_one);
                        final AppCompatImageView _app_compat_image_view_two_icon = (AppCompatImageView) getMaterialDialogCalendario().findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_two);
                        final AppCompatTextView _app_compat_text_view_two_titulo = (AppCompatTextView) getMaterialDialogCalendario().findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_two);
                        _card_view_one.setCardBackgroundColor(getLogin().primary());
                        _card_view_one.setContentPadding(getPresenterUtil().dpToPx(5), getPresenterUtil().dpToPx(5), getPresenterUtil().dpToPx(5), getPresenterUtil().dpToPx(5));
                        _card_view_two.setCardBackgroundColor(getPresenterUtil().getColor(R.color.gray_light));
                        _card_view_two.setContentPadding(getPresenterUtil().dpToPx(5), getPresenterUtil().dpToPx(5), getPresenterUtil().dpToPx(5), getPresenterUtil().dpToPx(5));
                        _app_compat_image_view_one_icon.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
                        _app_compat_text_view_one_titulo.setText("Enviar");
                        _app_compat_image_view_two_icon.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_add_black_24dp));
                        _app_compat_text_view_two_titulo.setText("Meta");
                        _app_compat_text_view_two_titulo.setTextColor(Color.BLACK);

                        // Send looks up the existing MetaMatinal for this product. If there is
                        // one, it is passed to a new PedidoTask with code 384; if not, a toast
                        // explains there is nothing to send and no task runs.
                        _card_view_one.setTag(pair);
                        _card_view_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto> pair = (KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto>) v.getTag();
                                MetaMatinalDetalhado key = pair.getKey();
                                MetaMatinalProduto value = pair.getValue();
                                MetaMatinal metaMatinal = key.getMetaMatinal(value);

                                if (metaMatinal != null) {
                                    PedidoTask task = getAClass().getTask();
                                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 384, metaMatinal);
                                } else {
                                    toast("Não há sugestões para envio!");
                                }
                            }
                        });

                        _card_view_two.setTag(pair);
                        _card_view_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto> pair = (KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto>) v.getTag();
                                MetaMatinalDetalhado key = pair.getKey();
                                MetaMatinalProduto value = pair.getValue();

                                // The add-goal dialog carries the pair in its tag and asks for a
                                // number for the currently selected day. The date in its text
                                // comes from getDateCalendar() at the moment card two is clicked.
                                MaterialDialog.Builder builder1 = new MaterialDialog.Builder(getActivity());
                                builder1.tag(pair);
                                builder1.inputType(InputType.TYPE_CLASS_NUMBER);
                                builder1.inputRange(1, 0);
                                builder1.title("Meta");
                                builder1.content("Digite a meta para periodo " + getPresenterUtil().getTimeBR(getDateCalendar()));
                                builder1.positiveText("Ok");
                                builder1.negativeText("Sair");
                                builder1.input("Sugestão", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                        KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto> pair = (KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto>) dialog.getTag();

                                        MetaMatinalDetalhado key = pair.getKey();
                                        MetaMatinalProduto value = pair.getValue();

                                        MetaMatinal metaMatinal = key.getMetaMatinal(value);

                                        // When no MetaMatinal exists for the product, one is
                                        // created active, copying code, year, month, user,
                                        // sugestao and valor from the detalhado and the id from
                                        // the product.
                                        if (metaMatinal == null) {
                                            metaMatinal = new MetaMatinal();
                                            metaMatinal.setAtivo(true);
                                            metaMatinal.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                                            metaMatinal.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                                            metaMatinal.setIdCodigo(key.getIdCodigo());
                                            metaMatinal.setAno(key.getAno());
                                            metaMatinal.setIdProduto(value.getIdProduto());
                                            metaMatinal.setIdUsuario(key.getIdUsuario());
                                            metaMatinal.setMes(key.getMes());
                                            metaMatinal.setSugestao(key.getSugestao());
                                            metaMatinal.setValor(key.getValor());
                                            // The insert must come before getId() is read further
                                            // down, when the new day record is linked to this
                                            // parent.
                                            metaMatinal.insert();
                                        }

                                        // Both lookups use formatEUA of the selected day, the same
                                        // key the suggestion list is filtered by.
                                        MetaMatinalUsuario matinalUsuario1 = metaMatinal.getMetaMatinalUsuario(getPresenterUtil().formatEUA(getDateCalendar()));
                                        MetaMatinalProdutoDias dias = value.getMetaMatinalProdutoDia(getPresenterUtil().formatEUA(getDateCalendar()));

                                        // With no record for the day, one is inserted with the
                                        // typed sugestao and the product's valor. Its code comes
                                        // from the product's day entry when one exists, else 0. An
                                        // existing record only gets its sugestao replaced and a
                                        // toast naming the day.
                                        if (matinalUsuario1 == null) {

                                            matinalUsuario1 = new MetaMatinalUsuario();
                                            matinalUsuario1.setMetaMatinalId(metaMatinal.getId());
                                            matinalUsuario1.setAtivo(true);
                                            matinalUsuario1.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                                            matinalUsuario1.setDataInclusao(getPresenterUtil().getTimeBR(getDateCalendar()));
                                            matinalUsuario1.setIdCodigo(dias != null ? dias.getIdMetaMatinalUsuario().intValue() : 0);
                                            matinalUsuario1.setDataReferencia(getPresenterUtil().formatEUA(getDateCalendar()));
                                            matinalUsuario1.setIdMetaMatinal(key.getIdCodigo());
                                            // Double.valueOf turns the digits into a double, so
                                            // typing "15" stores 15.0. It throws
                                            // NumberFormatException on text it cannot parse.
                                            matinalUsuario1.setSugestao(Double.valueOf(input.toString()));
                                            matinalUsuario1.setValor(value.getValor());
                                            matinalUsuario1.insert();
                                        } else {
                                            matinalUsuario1.setSugestao(Double.valueOf(input.toString()));
                                            matinalUsuario1.update();
                                            Toast.makeText(getContext(), "Sugestão de meta atualizada para o dia - " + getPresenterUtil().formatEUA(getDateCalendar()), Toast.LENGTH_LONG).show();
                                        }

                                        // The list is reloaded for the same day so the inserted or
                                        // updated suggestion appears in the open calendar dialog.
                                        if (getRecyclerViewAdapterPedidoMatinalCalendarioSugestao() != null) {

                                            getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().setItemList(key.getMetaMatinalUsuarioList(value, getPresenterUtil().formatEUA(getDateCalendar())));
                                            getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().notifyDataSetChanged();
                                        }
                                    }
                                });

                                MaterialDialog materialDialog1 = builder1.build();
                                materialDialog1.show();
                            }
                        });

                        // Runs each time a product dialog opens, before the list is built. For
                        // every day entry of the product it makes sure a MetaMatinal exists,
                        // creating an inactive one if needed. It then inserts the day's
                        // MetaMatinalUsuario as inactive, or overwrites an existing one's sugestao
                        // and valor with the product's values. Local edits on those days are
                        // therefore replaced by the product's data when the dialog is reopened.
                        for (MetaMatinalProdutoDias dias : metaMatinalProduto.metaMatinalProdutoDiasList) {

                            MetaMatinal matinal = metaMatinalDetalhado.getMetaMatinal(metaMatinalProduto);

                            if (matinal == null) {

                                matinal = new MetaMatinal();
                                matinal.setAtivo(false);
                                matinal.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                                matinal.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                                matinal.setIdCodigo(metaMatinalDetalhado.getIdCodigo());
                                matinal.setAno(metaMatinalDetalhado.getAno());
                                matinal.setIdProduto(metaMatinalProduto.getIdProduto());
                                matinal.setIdUsuario(metaMatinalDetalhado.getIdUsuario());
                                matinal.setMes(metaMatinalDetalhado.getMes());
                                matinal.setSugestao(metaMatinalDetalhado.getSugestao());
                                matinal.setValor(metaMatinalDetalhado.getValor());
                                matinal.insert();
                            }

                            // The lookup uses the day entry's own dataReferencia, while the dialog
                            // reads and writes with formatEUA(date). The two strings must match
                            // for the list and the add-goal dialog to find the records created
                            // here.
                            MetaMatinalUsuario metaMatinalUsuario = matinal.getMetaMatinalUsuario(dias.getDataReferencia());

                            if (metaMatinalUsuario == null) {
                                metaMatinalUsuario = new MetaMatinalUsuario();
                                metaMatinalUsuario.setMetaMatinalId(matinal.getId());
                                metaMatinalUsuario.setAtivo(false);
                                metaMatinalUsuario.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                                metaMatinalUsuario.setDataInclusao(dias.getDataReferencia());
                                metaMatinalUsuario.setIdCodigo(metaMatinalDetalhado.getIdMetaMatinal());
                                metaMatinalUsuario.setDataReferencia(dias.getDataReferencia());
                                metaMatinalUsuario.setIdMetaMatinal(dias.getIdMetaMatinalUsuario());
                                metaMatinalUsuario.setSugestao(dias.getSugestao());
                                metaMatinalUsuario.setValor(dias.getValor());
                                metaMatinalUsuario.insert();
                            } else {
                                metaMatinalUsuario.setSugestao(dias.getSugestao());
                                metaMatinalUsuario.setValor(dias.getValor());
                                metaMatinalUsuario.update();
                            }
                        }

                        // A new adapter is built for each dialog with the suggestions of the
                        // selected day (today at this point) and stored in the field the other
                        // callbacks reload through.
                        setRecyclerViewAdapterPedidoMatinalCalendarioSugestao(new RecyclerViewAdapterPedidoMatinalCalendarioSugestao(getPresenter(), metaMatinalDetalhado, metaMatinalDetalhado.getMetaMatinalUsuarioList(metaMatinalProduto, getPresenterUtil().formatEUA(getDateCalendar()))));
                        getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().setOnItemSelection(new RecyclerViewAdapterPedidoMatinalCalendarioSugestao.OnItemSelection() {
                            @Override
                            public void onClickActionEditarMetaMatinalUsuario(MetaMatinalUsuario metaMatinalUsuario) {

                                // The edit dialog carries the record in its tag and is prefilled
                                // with the sugestao truncated to an int, so 12.7 shows as "12".
                                MaterialDialog.Builder builder1 = new MaterialDialog.Builder(getActivity());
                                builder1.tag(metaMatinalUsuario);
                                builder1.inputType(InputType.TYPE_CLASS_NUMBER);
                                builder1.inputRange(1, 0);
                                builder1.title("Sugestão");
                                builder1.content("Editar sugestão do dia " + getPresenterUtil().getTimeBR(getDateCalendar()));
                                builder1.positiveText("Ok");
                                builder1.input("Sugestão", String.valueOf(metaMatinalUsuario.getSugestao().intValue()), new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                        MetaMatinalUsuario matinalUsuario = (MetaMatinalUsuario) dialog.getTag();
                                        // The detalhado and product come from the pair captured
                                        // when this product dialog opened, not from the dialog
                                        // tag.
                                        MetaMatinalDetalhado detalhado = pair.getKey();
                                        MetaMatinalProduto produto = pair.getValue();
                                        detalhado.getMetaMatinal(produto);

                                        // The record gets the typed sugestao and the detalhado's
                                        // valor. It is then written with update() and re-read with
                                        // refresh() before the list is reloaded for the selected
                                        // day.
                                        matinalUsuario.setSugestao(Double.valueOf(input.toString()));
                                        matinalUsuario.setValor(detalhado.getValor());
                                        matinalUsuario.update();
                                        matinalUsuario.refresh();

                                        if (getRecyclerViewAdapterPedidoMatinalCalendarioSugestao() != null) {

                                            getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().setItemList(detalhado.getMetaMatinalUsuarioList(produto, getPresenterUtil().formatEUA(getDateCalendar())));
                                            getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().notifyDataSetChanged();
                                        }
                                    }
                                });

                                MaterialDialog materialDialog1 = builder1.build();
                                materialDialog1.show();
                            }

                            @Override
                            public void onClickActionDeleleMetaMatinalUsuario(MetaMatinalUsuario metaMatinalUsuario) {

                                // The delete confirmation carries the record in its tag. Ok
                                // deletes it and reloads the selected day's list; Sair only closes
                                // the confirmation.
                                MaterialDialog.Builder materialDialog1 = new MaterialDialog.Builder(getContext());
                                materialDialog1.title("Deletar");
                                materialDialog1.content("Deseja excluir a sugestão?");
                                materialDialog1.positiveText("Ok");
                                materialDialog1.tag(metaMatinalUsuario);
                                materialDialog1.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                        MetaMatinalUsuario _metaMatinalUsuario = (MetaMatinalUsuario) dialog.getTag();

                                        // A dialog without a tagged record skips the delete but
                                        // still reloads the list.
                                        if (_metaMatinalUsuario != null)
                                            _metaMatinalUsuario.delete();

                                        if (getRecyclerViewAdapterPedidoMatinalCalendarioSugestao() != null) {
                                            getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().setItemList(metaMatinalDetalhado.getMetaMatinalUsuarioList(metaMatinalProduto, getPresenterUtil().formatEUA(getDateCalendar())));
                                            getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().notifyDataSetChanged();
                                        }
                                    }
                                });
                                materialDialog1.negativeText("Sair");
                                materialDialog1.onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                });
                                materialDialog1.show();
                            }
                        });

                        // Unlike the card and subcategory lists, the suggestion list is vertical.
                        dialogRecyclerView.setHasFixedSize(true);
                        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        dialogRecyclerView.setAdapter(getRecyclerViewAdapterPedidoMatinalCalendarioSugestao());
                        // The calendar opens on the selected day, which was reset to today when
                        // the dialog was built, and is coloured with the login's primary colours.
                        _robotoCalendarView.showDateTitle(true);
                        _robotoCalendarView.setDate(getDateCalendar());
                        _robotoCalendarView.setPrimary(getLogin().primary());
                        _robotoCalendarView.setPrimaryDark(getLogin().primaryDark());
                        _robotoCalendarView.markDayAsSelectedDay(getDateCalendar());

                        _robotoCalendarView.setTag(metaMatinalDetalhado);
                        // A day click changes the shared date and reloads the list for it.
                        // Suggestions added or edited afterwards are keyed to that day.
                        _robotoCalendarView.setRobotoCalendarListener(new RobotoCalendarView.RobotoCalendarListener() {
                            @Override
                            public void onDayClick(Date date) {

                                setDateCalendar(date);

                                if (getRecyclerViewAdapterPedidoMatinalCalendarioSugestao() != null) {
                                    getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().setItemList(metaMatinalDetalhado.getMetaMatinalUsuarioList(metaMatinalProduto, getPresenterUtil().formatEUA(getDateCalendar())));
                                    getRecyclerViewAdapterPedidoMatinalCalendarioSugestao().notifyDataSetChanged();
                                }
                            }

                            // Long clicks and the month arrows are ignored here, so they change
                            // neither the selected date nor the list.
                            @Override
                            public void onDayLongClick(Date date) {

                            }

                            @Override
                            public void onRightButtonClick() {

                            }

                            @Override
                            public void onLeftButtonClick() {

                            }
                        });

                        // The dialog is shown only after every view is configured and the adapter
                        // is attached.
                        getMaterialDialogCalendario().show();
                    }
                });

                // The product list is vertical, and its adapter is replaced on every subcategory
                // selection.
                getRecyclerViewSubCategoriaProduto().setHasFixedSize(true);
                getRecyclerViewSubCategoriaProduto().setLayoutManager(new LinearLayoutManager(getContext()));
                getRecyclerViewSubCategoriaProduto().setAdapter(adapterPedidoMetaMatinalProduto);
            }
        });
    }
}
