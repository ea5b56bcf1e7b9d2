/*
 * Shows a student's performance evaluation. It draws a line chart of indicator values over time
 * into a host layout. It also opens an input dialog that lists indicators in groups by
 * description, and on send it stores an evaluation, a per-student record and one record per
 * indicator before starting a background task. Client, class, student, profile, area and tab type
 * are read lazily from the fragment's argument bundle and then cached, so setClass must run before
 * any of them is needed, and view must run before chart. Find-or-create methods reuse a stored
 * record when the lookup returns one and insert a new one otherwise, each level pulling in its
 * parent.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.obtarix.R;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoPerformance;
import br.com.obtarix.db.AvaliacaoPerformanceAluno;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicador;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.GraficoAvaliacaoAluno;
import br.com.obtarix.db.IndicadorPerformanceAjuda;
import br.com.obtarix.db.IndicadorPerformanceAjudaImagem;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.db.PerformanceAlunoIndicador;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterIndicadorAjudaSnapHelper;
import br.com.obtarix.performace.view.adapter.RecylcerViewAdapterAlunoIndicador;
import br.com.obtarix.performace.view.adapter.RecylcerViewAdapterGrupoAlunoIndicadorDescricao;
import br.com.obtarix.performace.view.fragment.PerformanceFragment;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.LinePagerIndicatorDecoration;
import br.com.obtarix.util.view.TextViewMarkerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static android.text.Html.FROM_HTML_MODE_LEGACY;
import static android.view.Gravity.CENTER;

/**
 * Holds one screen's state; once a lazily read field is filled it is never cleared, so it keeps
 * that value for the life of this instance.
 */
public class PerformancePresenterImpl implements PerformancePresenter {

    private PerformanceFragment fragment;
    private UsuarioLogado usuarioLogado;
    private CheckFuncionalidade checkFuncionalidade;
    /**
     * Read from the arguments on first use unless setPerfilAluno has already stored a profile,
     * which then takes precedence.
     */
    private PerfilAluno perfilAluno;
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private Turma turma;
    private Estrutura estrutura;
    private UtilPresenter presenterUtil;
    private Cliente cliente;
    private Aluno aluno;
    private Integer tipoTabAvaliacaoPerformance;
    /**
     * Container that chart fills; it stays null until view is called, and each chart call empties
     * it first so repeated calls replace content instead of stacking it.
     */
    private LinearLayout _chart_ll;
    private Context context;
    private Activity activity;
    /**
     * Callback handed to every indicator list adapter built in avaliar; it arrives through
     * setOnAnswer.
     */
    private OnAnswerAvaliacaoPerformance onAnswer;
    /**
     * Indicator records gathered for the next save. It is null until
     * setNewAvaliacaoPerformanceAlunoIndicadors runs, and its insertion order is the order in
     * which the send handler inserts the records.
     */
    private LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors;
    private String[] array;
    /**
     * Adapter of the group most recently bound in the input dialog; the search box filters only
     * this one, and it stays null until a group is bound.
     */
    private RecylcerViewAdapterAlunoIndicador adapterAntopometricaIndicador;
    /**
     * Adapter of the image strip in the help dialog, replaced each time ajuda finds images.
     */
    private RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper;
    private Login login;

    /**
     * Only the context used to build views and the activity that owns dialogs are stored here.
     * setClass, setPresenterUtil, setLogin and setUsuarioLogado must follow before the chart or
     * the dialogs run, since those paths read the fields without null checks.
     */
    public PerformancePresenterImpl(Context context, FragmentActivity activity) {

        this.context = context;
        this.activity = activity;

    }

    @Override
    public void setClass(PerformanceFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public Activity getActivity() {

        return activity;


    }

    @Override
    public void view(LinearLayout _chart_ll) {

        this._chart_ll = _chart_ll;

    }

    @Override
    public LinearLayout getChartLL() {

        return _chart_ll;

    }

    @Override
    public void chart(List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos) {

        if (graficoAvaliacaoAlunos.isEmpty()) {

            AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());

            appCompatImageView.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_clipboards_013));
            // Alpha 65 out of 255 draws the image at about a quarter of full opacity, so it reads
            // as a faint background hint.
            appCompatImageView.setImageAlpha(65);


            AppCompatTextView appCompatTextView = new AnimatedTextView(getContext(), null);

            appCompatTextView.setText("📊 Ops! Ainda não há dados suficientes para exibir o gráfico de indicadores. \nAssim que houver informações, ele aparecerá aqui!");

            // getDimension returns pixels already scaled for the device, which is why the size is
            // given in the pixel unit rather than sp.
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getContext().getResources().getDimension(R.dimen.sp_16));

            appCompatTextView.setGravity(CENTER);

            appCompatTextView.setTypeface(Typeface.DEFAULT);

            appCompatTextView.setTextColor(getPresenterUtil().getColor(R.color.gray));

            appCompatTextView.setPadding(10, 10, 10, 10);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(5, 15, 5, 5);

            appCompatTextView.setLayoutParams(layoutParams);

            // Clearing first means the placeholder replaces any chart from an earlier call instead
            // of sitting next to it.
            getChartLL().removeAllViews();

            getChartLL().addView(appCompatImageView);

            getChartLL().addView(appCompatTextView);

            getChartLL().setGravity(CENTER);

        } else {

            // HashMap has no set iteration order, so the order of the series, their palette
            // colours and the group that supplies the labels can differ between runs. Rows inside
            // each group keep the order of the input list.
            Map<String, List<GraficoAvaliacaoAluno>> grouped = new HashMap<>();

            for (GraficoAvaliacaoAluno graficoAvaliacaoAluno : graficoAvaliacaoAlunos) {

                String key = graficoAvaliacaoAluno.getIndicador();

                // The first row with a given name creates that name's list; later rows with the
                // same name append to it.
                if (grouped.get(key) == null) {

                    grouped.put(key, new ArrayList<>());

                }

                grouped.get(key).add(graficoAvaliacaoAluno);

            }

            LineChart chart = new LineChart(getContext());

            // Any earlier placeholder or chart is removed before the new chart is attached, so the
            // container always holds exactly one chart after this branch.
            getChartLL().removeAllViews();

            getChartLL().addView(chart);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(15, 15, 15, 15);

            chart.setLayoutParams(layoutParams);

            // The library's description label is hidden; the border and grid background frame the
            // plot area instead.
            chart.getDescription().setEnabled(false);

            chart.setDrawBorders(true);

            chart.setDrawGridBackground(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            ArrayList<String> labels = new ArrayList<>();

            // X axis labels come from the first group only
            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> listEntry : grouped.entrySet()) {

                List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos1s = listEntry.getValue();

                for (GraficoAvaliacaoAluno graficoAvaliacaoAluno : graficoAvaliacaoAlunos1s) {

                    labels.add(graficoAvaliacaoAluno.getDataRealizacao());

                }

                break;

            }

            // Counts the series built so far, so each series takes the next palette slot.
            int j = 0;

            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> listEntry : grouped.entrySet()) {

                List<GraficoAvaliacaoAluno> graficoAvaliacaoAluno = listEntry.getValue();

                ArrayList<Entry> entries = new ArrayList<>();

                for (int i = 0; i < graficoAvaliacaoAluno.size(); i++) {

                    GraficoAvaliacaoAluno graficoAvaliacaoAluno1 = graficoAvaliacaoAluno.get(i);

                    // A value that is not a number, or a null value, makes parseDouble throw and
                    // ends this method after the empty chart has already been attached.
                    String valor = graficoAvaliacaoAluno1.getValor();

                    double val = Double.parseDouble(valor);

                    // The source row is stored as the entry's data, so any code handed the entry,
                    // such as the marker, can reach the row; x is the row's index inside its
                    // group.
                    entries.add(new Entry(i, (float) val, graficoAvaliacaoAluno1));

                }

                LineDataSet lineDataSet = new LineDataSet(entries, listEntry.getKey());

                lineDataSet.setLineWidth(2.5f);

                lineDataSet.setCircleRadius(4f);

                lineDataSet.setMode(LineDataSet.Mode.LINEAR);

                lineDataSet.setDrawValues(true);

                lineDataSet.setDrawFilled(false);

                lineDataSet.setValueTextColor(Color.BLACK);

                lineDataSet.setValueTextSize(10f);

                lineDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

                // Point labels show the raw float through String.valueOf, so 4.5 prints as "4.5"
                // and 3 prints as "3.0".
                lineDataSet.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return String.valueOf(value);
                    }
                });

                // Colours are taken by series position j. Past the end of the palette the colours
                // start again from the first.
                int[] androidColors = getContext().getResources().getIntArray(R.array.chart_palette);

                // Example: with a palette of 5 colours the seventh series (j = 6) takes index 6 %
                // 5 = 1, the second colour.
                int color = androidColors[j % androidColors.length];

                lineDataSet.setColor(color);

                lineDataSet.setCircleColor(color);

                // Dashes of 5 drawn and 5 skipped, starting at phase 0.
                lineDataSet.enableDashedLine(5f, 5f, 0f);

                dataSets.add(lineDataSet);

                j++;

            }

            XAxis xAxis = chart.getXAxis();

            xAxis.setEnabled(true);

            xAxis.setDrawGridLines(false);

            xAxis.setDrawAxisLine(false);

            // Forcing exactly three labels spreads them evenly along the axis, so with many dates
            // only three of them are printed.
            xAxis.setLabelCount(3, true);

            // A granularity of 1 keeps labels on whole x positions, which IndexAxisValueFormatter
            // maps to positions in labels, so zooming cannot repeat a date at fractional
            // positions.
            xAxis.setGranularity(1f);

            xAxis.setGranularityEnabled(true);

            xAxis.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));

            xAxis.setTextSize(8f);

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            // Position x shows labels[x]; a position past the end of labels gets an empty label,
            // so points beyond the label source's length have no date under them.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

            YAxis leftAxis = chart.getAxisLeft();

            leftAxis.setDrawAxisLine(false);

            leftAxis.setDrawZeroLine(false);

            leftAxis.setDrawGridLines(false);

            YAxis yAxis = chart.getAxisRight();

            // Only the left axis shows values; the right axis is switched off.
            yAxis.setEnabled(false);

            // Both callbacks are empty, so tapping a point only highlights it and shows the marker
            // set below.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {


                }

                @Override
                public void onNothingSelected() {

                }

            });

            // The marker shows on a highlighted point and is given the chart so it can place
            // itself within the chart's bounds.
            TextViewMarkerView chartT = new TextViewMarkerView(getContext(), getPresenterUtil());

            chartT.setChartView(chart);

            chart.setMarker(chartT);

            LineData data = new LineData(dataSets);

            chart.setData(data);

            // Both axes animate over 2000 ms each.
            chart.animateXY(2000, 2000);

            chart.invalidate();

            // The legend is styled after setData, and the second invalidate redraws the chart with
            // these legend settings applied.
            Legend legend = chart.getLegend();

            legend.setYOffset(15f);

            legend.setForm(Legend.LegendForm.CIRCLE);

            legend.setTextColor(Color.BLACK);

            legend.setXEntrySpace(7f);

            legend.setYEntrySpace(0f);

            legend.setTextSize(10f);

            legend.setWordWrapEnabled(true);

            chart.invalidate();

        }

    }

    @Override
    public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {

        return avaliacaoPerformanceAlunoIndicadors;

    }

    @Override
    public void setNewAvaliacaoPerformanceAlunoIndicadors() {

        this.avaliacaoPerformanceAlunoIndicadors = new LinkedHashSet<>();

    }

    @Override
    public void avaliar() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        // The false flag inflates the custom layout without wrapping it in a scroll view.
        final MaterialDialog dialog = builder.customView(R.layout.dialog_input_performance, EnumTrueFalse.FALSE.isValue()).build();

        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);

        SearchView _searchView = (SearchView) dialog.findViewById(R.id.app_base_default_layout_search_view);

        RecyclerView _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_input_performance_recycler_view);

        CardView _cardView = (CardView) dialog.findViewById(R.id.dialog_input_performance_card_view);

        AppCompatTextView _text_view_titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_input_performance_app_compat_text_view_titulo);

        ArcView _arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);

        AnimatedTextView _animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);

        RelativeLayout _search_status_rl_for = (RelativeLayout) dialog.findViewById(R.id.activity_default_search_status_rl_for);

        ImageView _search_status_for = (ImageView) dialog.findViewById(R.id.activity_default_search_status_for);

        TextView _search_status_txt_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_txt_for);

        TextView _search_status_legend_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_legend_for);

        // The title bar shows the profile's name. The send card takes the login's primary colour,
        // so setLogin must already have run.
        _animatedTextView.setText(getPerfilAluno().getNome());

        _text_view_titulo.setText("Enviar");

        _text_view_titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_16));

        _cardView.setCardBackgroundColor(getLogin().primary());

        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);

        _search_status_legend_for.setText("Info");

        _search_status_txt_for.setVisibility(View.GONE);

        // The order matters: the set is replaced, the profile's answer list is reset, and only
        // then is the list for this tab read and copied into fresh records.
        setNewAvaliacaoPerformanceAlunoIndicadors();

        getPerfilAluno().resetPerformanceAlunoIndicadorList();

        List<PerformanceAlunoIndicador> performanceAlunoIndicadors = getPerfilAluno().getPerformanceAlunoIndicadorList(getTipoTabAvaliacaoPerformance());

        // Each answer goes through the replace-by-indicator helper, so two answers for one
        // indicator leave only the later one in the set.
        for (PerformanceAlunoIndicador performanceAlunoIndicador : performanceAlunoIndicadors) {

            getAvaliacaoPerformanceAlunoIndicadorList(performanceAlunoIndicador);

        }

        List<AlunoIndicador> alunoIndicadorList = getPerfilAluno().getAlunoIndicadorPerformance(getTipoTabAvaliacaoPerformance());

        List<KeyValuePair<String, List<AlunoIndicador>>> keyValuePairs = new ArrayList<>();

        Map<String, List<AlunoIndicador>> hashMap = new HashMap<>();

        // Indicators with the same description share one row; rows come out in HashMap order, not
        // input order.
        for (AlunoIndicador alunoIndicador : alunoIndicadorList) {

            String key = alunoIndicador.getDescricao();

            if (hashMap.get(key) == null) {

                hashMap.put(key, new ArrayList<>());

            }

            hashMap.get(key).add(alunoIndicador);

        }

        for (Map.Entry<String, List<AlunoIndicador>> entry : hashMap.entrySet()) {

            keyValuePairs.add(new KeyValuePair<>(entry.getKey(), entry.getValue()));

        }

        RecylcerViewAdapterGrupoAlunoIndicadorDescricao recylcerViewAdapterGrupoAlunoIndicadorDescricao = new RecylcerViewAdapterGrupoAlunoIndicadorDescricao(keyValuePairs);

        // The group adapter calls this with one group's indicators and the RecyclerView to fill. A
        // new indicator adapter is built for that group, given the context objects it needs, and
        // stored in the field, replacing the adapter of the previous group.
        recylcerViewAdapterGrupoAlunoIndicadorDescricao.setOnItemSelection(new RecylcerViewAdapterGrupoAlunoIndicadorDescricao.OnItemSelection() {
            @Override
            public void onRecyclerView(List<AlunoIndicador> alunoIndicadorList, RecyclerView recyclerView) {

                // getPresenter is used here because inside this anonymous class this refers to the
                // listener, not to the presenter.
                setRecylcerViewAdapterAntopometricaIndicador(new RecylcerViewAdapterAlunoIndicador(getPresenter().getOnAnswer(), alunoIndicadorList));

                getAdapterAntopometricaIndicador().setPresenterUtil(getPresenterUtil());

                getAdapterAntopometricaIndicador().setAreaFuncionalidade(getAreaFuncionalidade());

                getAdapterAntopometricaIndicador().setCliente(getCliente());

                getAdapterAntopometricaIndicador().setTurma(getTurma());

                getAdapterAntopometricaIndicador().setAluno(getAluno());

                getAdapterAntopometricaIndicador().setOnItemSelection(new RecylcerViewAdapterAlunoIndicador.OnItemSelection() {
                    @Override
                    public void onSelection(Object objects) {

                        AlunoIndicador alunoIndicador = (AlunoIndicador) objects;

                        // Tapping an indicator runs the fragment's task with 282 as its first
                        // parameter, followed by the area, user, class and chosen indicator. An
                        // AsyncTask can be executed only once, so getTask has to supply one that
                        // has not run yet; executing a used one throws IllegalStateException.
                        PerformanceTask performanceTask = getFragment().getTask();

                        performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 282, getAreaFuncionalidade(), getUsuarioLogado(), getTurma(), alunoIndicador);

                    }
                });

                // The inner list gets its own vertical layout manager along with the new adapter,
                // and the same 1 dp and 10 dp padding as the outer list.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                recyclerView.setAdapter(getAdapterAntopometricaIndicador());

                recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

            }
        });

        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        _recyclerView.setAdapter(recylcerViewAdapterGrupoAlunoIndicadorDescricao);

        // The decoration and the 10 dp bottom padding add room below the last group row.
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));

        _recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

        _searchView.setVisibility(View.VISIBLE);

        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;

            }

            // Filtering reaches only the most recently bound group adapter, so a query typed
            // before any group is bound is ignored. Returning false leaves the default handling to
            // the SearchView.
            @Override
            public boolean onQueryTextChange(String s) {

                if (getAdapterAntopometricaIndicador() != null) {

                    getAdapterAntopometricaIndicador().getFilter().filter(s);

                }

                return false;

            }

        });

        // The dialog is stored as the view's tag, and the listener reads it back from the clicked
        // view to dismiss it.
        _arcView.setTag(dialog);

        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MaterialDialog dialog = (MaterialDialog) view.getTag();

                dialog.dismiss();

            }
        });

        _cardView.setTag(dialog);

        // Send inserts the evaluation first, because its insert result becomes the student
        // record's link. It then inserts the student record, whose returned id is set on every
        // pending indicator record before that record is inserted. All of these writes happen in
        // the click handler on the UI thread. Afterwards the background task starts with a
        // progress notifier and the evaluation, and the dialog closes.
        _cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MaterialDialog dialog = (MaterialDialog) view.getTag();

                AvaliacaoPerformance avaliacaoPerformance = new AvaliacaoPerformance();

                avaliacaoPerformance.setAtivo(true);

                avaliacaoPerformance.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());

                avaliacaoPerformance.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());

                avaliacaoPerformance.setIdCodigo(null);

                avaliacaoPerformance.setDataEnvio(getPresenterUtil().getSimpleDateTimeFormat());

                avaliacaoPerformance.setDataRealizacao(getPresenterUtil().getSimpleDateTimeFormat());

                avaliacaoPerformance.setGUID(getPresenterUtil().getGUID());

                avaliacaoPerformance.setGUIDCheckFuncionalidade(getCheckFuncionalidade().getGUID());

                avaliacaoPerformance.setIdCliente(getCliente().getIdCodigo());

                // Directorate, branch and regional ids are looked up from the structure by the
                // logged user's id; if any lookup returns null, the chained call throws here.
                avaliacaoPerformance.setIdDiretoria(getEstrutura().getUsuarioDiretoria(getUsuarioLogado().getIdUsuario()).getIdDiretoria());

                avaliacaoPerformance.setIdFilial(getEstrutura().getUsuarioFilial(getUsuarioLogado().getIdUsuario()).getIdFilial());

                avaliacaoPerformance.setIdQuadra(getTurma().getIdQuadra());

                avaliacaoPerformance.setIdRegional(getEstrutura().getUsuarioRegional(getUsuarioLogado().getIdUsuario()).getIdRegional());

                avaliacaoPerformance.setIdTurma(getTurma().getIdCodigo());

                avaliacaoPerformance.setIdUsuario(getUsuarioLogado().getIdUsuario());

                avaliacaoPerformance.setIdAgendaSports(getTurma().getIdAgendaSports());

                AvaliacaoPerformanceAluno avaliacaoPerformanceAluno = new AvaliacaoPerformanceAluno();

                avaliacaoPerformanceAluno.setAtivo(true);

                avaliacaoPerformanceAluno.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());

                avaliacaoPerformanceAluno.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());

                avaliacaoPerformanceAluno.setIdCodigo(null);

                avaliacaoPerformanceAluno.setGUID(getPresenterUtil().getGUID());

                avaliacaoPerformanceAluno.setIdAluno(getAluno().getIdCodigo());

                avaliacaoPerformanceAluno.setIdCliente(getCliente().getIdCodigo());

                avaliacaoPerformanceAluno.setIdTurma(getTurma().getIdCodigo());

                // New student records start in the not-sent status.
                avaliacaoPerformanceAluno.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());

                // The return value of insert is used as the parent id, so the evaluation must be
                // inserted before this line and before the student record itself is inserted.
                avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(avaliacaoPerformance.insert());

                avaliacaoPerformanceAluno.setIdAgendaSports(getTurma().getIdAgendaSports());

                long avaliacaoPerformanceAlunoId = avaliacaoPerformanceAluno.insert();

                // The set holds the records seeded when the dialog opened, each replaced per
                // indicator id by the helper. If the set is empty, only the two parent records are
                // saved.
                for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador : getAvaliacaoPerformanceAlunoIndicadors()) {

                    avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(avaliacaoPerformanceAlunoId);

                    avaliacaoPerformanceAlunoIndicador.insert();

                }

                // The notifier is marked non-cancelable before the task takes it. A new task is
                // built on each send because an AsyncTask instance can run only once.
                ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(getFragment(), getContext().getString(R.string.performance_presenter_aguarde), getContext().getString(R.string.performance_presenter_carregando));

                progressBarAsyncNotifier.setCancelable(false);

                PerformanceTask performanceTask = new PerformanceTask(progressBarAsyncNotifier);

                // The evaluation goes to the task with 247 as the first parameter.
                performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 247, avaliacaoPerformance);

                dialog.dismiss();

            }
        });

        // The info row opens the legend with the INFO_LEGENDA, LUPA and FAQ items.
        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.FAQ);

            }
        });

        dialog.show();

    }

    @Override
    public void setRecylcerViewAdapterAntopometricaIndicador(RecylcerViewAdapterAlunoIndicador adapterAntopometricaIndicador) {

        this.adapterAntopometricaIndicador = adapterAntopometricaIndicador;

    }

    @Override
    public RecylcerViewAdapterAlunoIndicador getAdapterAntopometricaIndicador() {

        return adapterAntopometricaIndicador;

    }

    @Override
    public void getAvaliacaoPerformanceAlunoIndicadorList(PerformanceAlunoIndicador performanceAlunoIndicador) {

        AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();

        avaliacaoPerformanceAlunoIndicador.setAtivo(true);

        avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());

        avaliacaoPerformanceAlunoIndicador.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());

        avaliacaoPerformanceAlunoIndicador.setGUID(getPresenterUtil().getGUID());

        avaliacaoPerformanceAlunoIndicador.setValor(performanceAlunoIndicador.getValor().toString());

        avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(performanceAlunoIndicador.getIdIndicador());

        avaliacaoPerformanceAlunoIndicador.setIdCliente(getCliente().getIdCodigo());

        avaliacaoPerformanceAlunoIndicador.setIdTurma(getTurma().getIdCodigo());

        avaliacaoPerformanceAlunoIndicador.setIdAluno(getAluno().getIdCodigo());

        // Matches are collected first and removed afterwards, because removing from the set while
        // iterating over it would throw ConcurrentModificationException.
        List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<>();

        for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador1 : getAvaliacaoPerformanceAlunoIndicadors()) {

            if (avaliacaoPerformanceAlunoIndicador1.getIdIndicadorPerformance().equals(performanceAlunoIndicador.getIdIndicador())) {

                avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador1);

            }

        }

        getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);

        getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);

    }

    @Override
    public PerformanceFragment getFragment() {

        return fragment;

    }

    @Override
    public void dialog(String titulo, String mensagem, boolean isFinish) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        builder.title(titulo);

        builder.content(mensagem);

        builder.tag(isFinish);

        builder.positiveText("Ok");

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                // The tag was set from a primitive boolean, so this cast unboxes a Boolean that is
                // never null.
                if ((boolean) dialog.getTag()) {

                    getActivity().finish();

                }
            }
        });

        builder.show();

    }

    @Override
    public Cliente getCliente() {

        if (cliente == null) {

            cliente = getFragment().getArguments().getParcelable(EnumKeyExtra.CLIENTE.getValues());

        }

        return cliente;

    }

    @Override
    public void historic(List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        Map<String, List<GraficoAvaliacaoAluno>> grouped = new HashMap<>();

        for (GraficoAvaliacaoAluno graficoAvaliacaoAluno : graficoAvaliacaoAlunos) {

            String key = graficoAvaliacaoAluno.getIndicador();

            if (grouped.get(key) == null) {

                grouped.put(key, new ArrayList<>());

            }

            grouped.get(key).add(graficoAvaliacaoAluno);

        }

        for (Map.Entry<String, List<GraficoAvaliacaoAluno>> entry : grouped.entrySet()) {

            List<GraficoAvaliacaoAluno> value = entry.getValue();



        }

        builder.title("Histórico");

        builder.positiveText("Ok");

        builder.show();


    }

    @Override
    public PerfilAluno getPerfilAluno() {

        if (perfilAluno == null) {

            perfilAluno = getFragment().getArguments().getParcelable(EnumKeyExtra.PERFIL_ALUNO.getValues());

        }

        return perfilAluno;

    }

    @Override
    public void setPerfilAluno(PerfilAluno perfilAluno) {

        this.perfilAluno = perfilAluno;

    }

    @Override
    public Aluno getAluno() {

        if (aluno == null) {

            aluno = getFragment().getArguments().getParcelable(EnumKeyExtra.ALUNO.getValues());

        }

        return aluno;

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
    public Integer getTipoTabAvaliacaoPerformance() {

        if (tipoTabAvaliacaoPerformance == null) {

            tipoTabAvaliacaoPerformance = getFragment().getArguments().getInt(EnumKeyExtra.INTEGER.getValues(), 0);

        }

        return tipoTabAvaliacaoPerformance;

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
    public AreaFuncionalidade getAreaFuncionalidade() {

        if (areaFuncionalidade == null) {

            areaFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        }

        return areaFuncionalidade;

    }

    @Override
    public Estrutura getEstrutura() {

        if (estrutura == null) {

            estrutura = new Estrutura();

        }

        return estrutura;

    }

    @Override
    public UtilPresenter getPresenterUtil() {

        return presenterUtil;

    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {

        this.presenterUtil = presenterUtil;

    }

    @Override
    public Context getContext() {

        return context;

    }

    @Override
    public Turma getTurma() {

        if (turma == null) {

            turma = getFragment().getArguments().getParcelable(EnumKeyExtra.TURMA.getValues());

        }

        return turma;

    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {

        if (subFuncionalidade == null) {

            subFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());

        }

        return subFuncionalidade;

    }

    @Override
    public void setOnAnswer(OnAnswerAvaliacaoPerformance onAnswer) {

        this.onAnswer = onAnswer;

    }

    @Override
    public OnAnswerAvaliacaoPerformance getOnAnswer() {

        return onAnswer;

    }

    @Override
    public PerformancePresenter getPresenter() {

        return this;

    }

    @Override
    public CheckFuncionalidade getCheckFuncionalidade() {

        if (checkFuncionalidade == null) {

            checkFuncionalidade = getCliente().getCheckFuncionalidade();

        }

        return checkFuncionalidade;

    }

    @Override
    public AvaliacaoPerformance getAvaliacaoPerformance() {

        AvaliacaoPerformance avaliacaoPerformance = getAreaFuncionalidade().getAvaliacaoPerformance(getCliente().getIdCodigo(), getCheckFuncionalidade().getGUID(), getTurma().getIdCodigo());

        if (avaliacaoPerformance == null) {

            avaliacaoPerformance = new AvaliacaoPerformance();

            avaliacaoPerformance.setAtivo(true);

            avaliacaoPerformance.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformance.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformance.setIdCodigo(null);

            avaliacaoPerformance.setDataEnvio(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformance.setDataRealizacao(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformance.setGUID(getPresenterUtil().getGUID());

            avaliacaoPerformance.setGUIDCheckFuncionalidade(getCheckFuncionalidade().getGUID());

            avaliacaoPerformance.setIdCliente(getCliente().getIdCodigo());

            avaliacaoPerformance.setIdDiretoria(getEstrutura().getUsuarioDiretoria(getUsuarioLogado().getIdUsuario()).getIdDiretoria());

            avaliacaoPerformance.setIdFilial(getEstrutura().getUsuarioFilial(getUsuarioLogado().getIdUsuario()).getIdFilial());

            avaliacaoPerformance.setIdQuadra(getTurma().getIdQuadra());

            avaliacaoPerformance.setIdRegional(getEstrutura().getUsuarioRegional(getUsuarioLogado().getIdUsuario()).getIdRegional());

            avaliacaoPerformance.setIdTurma(getTurma().getIdCodigo());

            avaliacaoPerformance.setIdUsuario(getUsuarioLogado().getIdUsuario());

            // The result of insert is not kept here; getAvaliacaoPerformanceAluno reads the id
            // back through getId on the returned object.
            avaliacaoPerformance.insert();

        }

        return avaliacaoPerformance;

    }

    @Override
    public AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno() {

        AvaliacaoPerformanceAluno avaliacaoPerformanceAluno = getAreaFuncionalidade().getAvaliacaoPerformanceAluno(getCliente().getIdCodigo(), getTurma().getIdCodigo(), getAluno().getIdCodigo());

        if (avaliacaoPerformanceAluno == null) {

            avaliacaoPerformanceAluno = new AvaliacaoPerformanceAluno();

            avaliacaoPerformanceAluno.setAtivo(true);

            avaliacaoPerformanceAluno.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformanceAluno.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformanceAluno.setIdCodigo(null);

            avaliacaoPerformanceAluno.setGUID(getPresenterUtil().getGUID());

            avaliacaoPerformanceAluno.setIdAluno(getAluno().getIdCodigo());

            avaliacaoPerformanceAluno.setIdCliente(getCliente().getIdCodigo());

            avaliacaoPerformanceAluno.setIdTurma(getTurma().getIdCodigo());

            avaliacaoPerformanceAluno.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());

            avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(getAvaliacaoPerformance().getId());

            avaliacaoPerformanceAluno.insert();

        }

        return avaliacaoPerformanceAluno;

    }

    /**
     * Find-or-create keyed on client, class, student and indicator ids. A found record gets the
     * answer's value and is updated. A new one is linked through getAvaliacaoPerformanceAluno,
     * which can chain down to creating the evaluation, so a first call can insert three rows.
     * Unlike the pending-set helper, this method writes to storage at once.
     */
    public AvaliacaoPerformanceAlunoIndicador getAvaliacaoPerformanceAlunoIndicador(PerformanceAlunoIndicador performanceAlunoIndicador) {

        AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = getAreaFuncionalidade().getAvaliacaoPerformanceAlunoIndicador(getCliente().getIdCodigo(), getTurma().getIdCodigo(), getAluno().getIdCodigo(), performanceAlunoIndicador.getIdIndicador());

        if (avaliacaoPerformanceAlunoIndicador == null) {

            avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();

            avaliacaoPerformanceAlunoIndicador.setAtivo(true);

            avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformanceAlunoIndicador.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());

            avaliacaoPerformanceAlunoIndicador.setGUID(getPresenterUtil().getGUID());

            avaliacaoPerformanceAlunoIndicador.setValor(performanceAlunoIndicador.getValor().toString());

            avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(performanceAlunoIndicador.getIdIndicador());

            avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(getAvaliacaoPerformanceAluno().getId());

            avaliacaoPerformanceAlunoIndicador.setIdCliente(getCliente().getIdCodigo());

            avaliacaoPerformanceAlunoIndicador.setIdTurma(getTurma().getIdCodigo());

            avaliacaoPerformanceAlunoIndicador.setIdAluno(getAluno().getIdCodigo());

            avaliacaoPerformanceAlunoIndicador.insert();

        } else {

            // A found record keeps its ids and its link; only the value changes before the update.
            avaliacaoPerformanceAlunoIndicador.setValor(performanceAlunoIndicador.getValor().toString());

            avaliacaoPerformanceAlunoIndicador.update();

        }

        return avaliacaoPerformanceAlunoIndicador;

    }

    @Override
    public void ajuda(IndicadorPerformanceAjuda indicadorPerformanceAjuda) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        final MaterialDialog dialog = builder.customView(R.layout.dialog_indicador_ajuda, EnumTrueFalse.FALSE.isValue()).build();

        ((AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title)).setText("Ajuda");

        RecyclerView _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_indicador_ajuda_recycler_view);

        AppCompatTextView _app_compat_text_view_titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_titulo);

        AppCompatTextView _app_compat_text_view_descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_descricao);

        _app_compat_text_view_titulo.setText(indicadorPerformanceAjuda.getIndicador());

        // The fromHtml overload that takes flags exists from API 24; older releases have only the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {

            _app_compat_text_view_descricao.setText(Html.fromHtml(indicadorPerformanceAjuda.getAjuda(), FROM_HTML_MODE_LEGACY));

        } else {

            _app_compat_text_view_descricao.setText(Html.fromHtml(indicadorPerformanceAjuda.getAjuda()));

        }

        // The image list is reset and fetched again, and the check below reads it once more, so a
        // null or empty list skips the strip entirely.
        indicadorPerformanceAjuda.resetIndicadorPerformanceAjudaImagemList();

        indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList();

        if (indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList() != null && !indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList().isEmpty()) {

            setAjudaSnapHelper(new RecyclerViewAdapterIndicadorAjudaSnapHelper(getPresenterUtil(), indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList()));

            // attachToRecyclerView throws IllegalStateException if the view already has an
            // OnFlingListener, so any earlier one is cleared first.
            _recyclerView.setOnFlingListener(null);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

            _recyclerView.setLayoutManager(linearLayoutManager);

            _recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());

            _recyclerView.setAdapter(getAjudaSnapHelper());

            // After a fling, LinearSnapHelper brings the nearest image to the centre of the strip.
            SnapHelper snapHelper = new LinearSnapHelper();

            snapHelper.attachToRecyclerView(_recyclerView);

            getAjudaSnapHelper().setOnItemSelection(new RecyclerViewAdapterIndicadorAjudaSnapHelper.OnItemSelection() {
                @Override
                public void onSelection(Object objects) {

                    IndicadorPerformanceAjudaImagem indicadorPerformanceAjudaImagem = (IndicadorPerformanceAjudaImagem) objects;

                    getPresenterUtil().dialogPicassoImage("", indicadorPerformanceAjudaImagem.getImagem());

                }
            });

        }

        ArcView arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);

        arcView.setTag(dialog);

        arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MaterialDialog dialog = (MaterialDialog) view.getTag();

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    @Override
    public void setAjudaSnapHelper(RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper) {

        this.ajudaSnapHelper = ajudaSnapHelper;

    }

    @Override
    public RecyclerViewAdapterIndicadorAjudaSnapHelper getAjudaSnapHelper() {

        return ajudaSnapHelper;

    }

}
