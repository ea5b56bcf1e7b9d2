/*
 * Drives a student's anthropometric assessment screen. It reads the selected area, client, class
 * and student from the fragment's arguments and caches them. It draws past indicator values as a
 * line chart, or a placeholder when there are none. It opens a form dialog whose answers are saved
 * as a new evaluation (header, student record, one row per indicator) before a background send
 * starts, and it shows a help dialog for an indicator. Callers must call setClass,
 * setPresenterUtil, setUsuarioLogado, setLogin, setPerfilAluno and view before chart or avaliar,
 * because those methods read these fields without null checks.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.obtarix.R;
import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AntopometricaAlunoIndicador;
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
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterIndicadorAjudaSnapHelper;
import br.com.obtarix.performace.view.adapter.RecylcerViewAdapterAntopometricaIndicador;
import br.com.obtarix.performace.view.fragment.AntropometricaFragment;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.LinePagerIndicatorDecoration;
import br.com.obtarix.util.view.TextViewMarkerView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;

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

/**
 * Holds per-screen state: lazily cached selection entities, the chart container, the two adapters
 * and the pending indicator answers that avaliar builds and its send button writes.
 */
public class AntropometricaPresenterImpl implements AntropometricaPresenter {

    /**
     * Supplies the primary and dark primary colors for the send button in avaliar; stays null
     * until setLogin is called.
     */
    private Login login;

    private Activity activity;
    private Context context;

    /**
     * Source of timestamps, GUIDs, drawables, colors and dp conversion; nearly every method below
     * calls it, so it must be set first.
     */
    private UtilPresenter presenterUtil;

    private AntropometricaFragment fragment;

    /**
     * Container whose children chart() replaces on every call; it is assigned only through view().
     */
    private LinearLayout _chart_ll;

    /**
     * These start null and are filled on first access; if the key is absent, null is cached, so
     * each later call reads the arguments again.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private Turma turma;
    private Cliente cliente;
    private CheckFuncionalidade checkFuncionalidade;
    private Aluno aluno;
    private PerfilAluno perfilAluno;
    private Estrutura estrutura;

    private UsuarioLogado usuarioLogado;

    /**
     * Boxed so that null can mean "not read yet"; once read it is 0 when the argument is missing.
     */
    private Integer tipoTabAvaliacaoPerformance;

    private OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance;

    private RecylcerViewAdapterAntopometricaIndicador adapterAntopometricaIndicador;
    private RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper;


    /**
     * Answers collected by the avaliar dialog and written when its send button is pressed. It
     * holds at most one entry per indicator id and stays null until
     * setNewAvaliacaoPerformanceAlunoIndicadors runs.
     */
    private LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors;

    /**
     * Only context and activity are stored here; fragment stays null, so the argument-reading
     * getters fail until setClass has been called.
     */
    public AntropometricaPresenterImpl(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the fragment's argument bundle, so it requires setClass and a fragment created
        // with arguments.
        if (areaFuncionalidade == null)
            areaFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (subFuncionalidade == null)
            subFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());

        return subFuncionalidade;
    }

    @Override
    public Turma getTurma() {
        if (turma == null)
            turma = getFragment().getArguments().getParcelable(EnumKeyExtra.TURMA.getValues());

        return turma;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null)
            cliente = getFragment().getArguments().getParcelable(EnumKeyExtra.CLIENTE.getValues());

        return cliente;
    }

    @Override
    public CheckFuncionalidade getCheckFuncionalidade() {
        // Taken from the client rather than the arguments, so it goes through getCliente and its
        // cache.
        if (checkFuncionalidade == null)
            checkFuncionalidade = getCliente().getCheckFuncionalidade();

        return checkFuncionalidade;
    }

    @Override
    public Integer getTipoTabAvaliacaoPerformance() {

        if (tipoTabAvaliacaoPerformance == null)
            tipoTabAvaliacaoPerformance = getFragment().getArguments().getInt(EnumKeyExtra.INTEGER.getValues(), 0);

        return tipoTabAvaliacaoPerformance;
    }

    @Override
    public Aluno getAluno() {
        if (aluno == null)
            aluno = getFragment().getArguments().getParcelable(EnumKeyExtra.ALUNO.getValues());

        return aluno;
    }

    @Override
    public PerfilAluno getPerfilAluno() {
        // Never loaded here; avaliar calls methods on it, so setPerfilAluno must run before the
        // dialog opens.
        return perfilAluno;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setPerfilAluno(PerfilAluno perfilAluno) {
        this.perfilAluno = perfilAluno;
    }

    @Override
    public void onAnswer(OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance) {
        this.onAnswerAvaliacaoPerformance = onAnswerAvaliacaoPerformance;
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
    public Estrutura getEstrutura() {
        // Created on first use and reused for the three organisational lookups by user id.
        if (estrutura == null)
            estrutura = new Estrutura();

        return estrutura;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public AntropometricaFragment getFragment() {
        return fragment;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public LinearLayout getChartLL() {
        return _chart_ll;
    }

    @Override
    public AvaliacaoPerformance getAvaliacaoPerformance() {

        // Looks up the existing evaluation by client id, check GUID and class id.
        AvaliacaoPerformance avaliacaoPerformance = getAreaFuncionalidade().getAvaliacaoPerformance(getCliente().getIdCodigo(), getCheckFuncionalidade().getGUID(), getTurma().getIdCodigo());

        // When none exists, a new header is built and inserted. Filling it needs usuarioLogado,
        // because the directorate, branch and regional ids come from Estrutura lookups keyed by
        // the logged-in user's id.
        if (avaliacaoPerformance == null) {

            avaliacaoPerformance = new AvaliacaoPerformance();

            avaliacaoPerformance.setAtivo(true);
            avaliacaoPerformance.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformance.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
            // A null code marks a record that has no server-side code yet.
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

            // The record is persisted here, before it is returned, so callers always get a stored
            // row.
            avaliacaoPerformance.insert();

        }

        return avaliacaoPerformance;
    }

    @Override
    public AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno() {

        // Looks up the student's record by client, class and student ids.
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
            // getAvaliacaoPerformance may itself insert a header first, so a missing parent is
            // created before the child takes its id.
            avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(getAvaliacaoPerformance().getId());

            avaliacaoPerformanceAluno.insert();

        }

        return avaliacaoPerformanceAluno;
    }

    @Override
    public AntropometricaPresenter getPresenter() {
        return this;
    }

    @Override
    public Drawable getDrawable() {
        // Always returns null.
        return null;
    }

    @Override
    public OnAnswerAvaliacaoPerformance getOnAnswer() {
        return onAnswerAvaliacaoPerformance;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void view(LinearLayout _chart_ll) {
        // Must run before chart(), which adds its views to this container.
        this._chart_ll = _chart_ll;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setClass(AntropometricaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dialog(String titulo, String mensagem, boolean isFinish) {

        // The finish flag travels as the dialog tag, and the button callback reads it back from
        // there.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        builder.title(titulo);
        builder.content(mensagem);
        builder.tag(isFinish);

        builder.positiveText(R.string.antropometrica_fragment_ok);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                // The tag is unboxed as Boolean; the activity closes only when isFinish was true.
                if ((Boolean) dialog.getTag())
                    getActivity().finish();

            }
        });

        builder.show();

    }

    @Override
    public void chart(List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos) {

        // Calls isEmpty on the list, so it must not be null; an empty list shows an image and a
        // message instead of a chart.
        if (graficoAvaliacaoAlunos.isEmpty()) {

            AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
            appCompatImageView.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_clipboards_013));
            // An alpha of 65 out of 255 fades the placeholder image.
            appCompatImageView.setImageAlpha(65);

            AnimatedTextView _animatedTextView = new AnimatedTextView(getContext(), null);
            _animatedTextView.setText(R.string.antropometrica_fragment_empty_graphic);
            _animatedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getContext().getResources().getDimension(R.dimen.sp_18));
            _animatedTextView.setGravity(Gravity.CENTER);
            _animatedTextView.setTypeface(Typeface.DEFAULT);
            _animatedTextView.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
            _animatedTextView.setPadding(10, 10, 10, 10);

            LinearLayout.LayoutParams layoutParamsAnimatedTextView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsAnimatedTextView.setMargins(5, 15, 5, 5);

            _animatedTextView.setLayoutParams(layoutParamsAnimatedTextView);

            // Clearing first keeps repeated calls from stacking placeholders or charts.
            getChartLL().removeAllViews();
            getChartLL().addView(appCompatImageView);
            getChartLL().addView(_animatedTextView);
            getChartLL().setGravity(Gravity.CENTER);

        } else {

            // Points are grouped by indicator name, and each group becomes one line. HashMap
            // iteration order is not fixed, so the group that supplies the x labels and the color
            // each indicator gets both follow hash order, not input order.
            Map<String, List<GraficoAvaliacaoAluno>> grouped = new HashMap<>();
            for (GraficoAvaliacaoAluno u : graficoAvaliacaoAlunos) {

                String id = u.getIndicador();
                // The first record of an indicator creates its list and later ones append. For
                // example, records A, B, A give A with 2 points and B with 1.
                if (grouped.get(id) == null)
                    grouped.put(id, new ArrayList<GraficoAvaliacaoAluno>());

                grouped.get(id).add(u);

            }

            LineChart chart = new LineChart(getContext());

            // Replaces whatever the container held before, placeholder or an earlier chart.
            getChartLL().removeAllViews();
            getChartLL().addView(chart);

            LinearLayout.LayoutParams layoutParamsLineChart = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParamsLineChart.setMargins(15, 15, 15, 15);

            chart.setLayoutParams(layoutParamsLineChart);
            chart.getDescription().setEnabled(false);
            chart.setDrawBorders(true);
            chart.setDrawGridBackground(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            final ArrayList<String> labels = new ArrayList<>();

            // X axis labels come from the dates of the first group only
            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> labelsMap : grouped.entrySet()) {

                List<GraficoAvaliacaoAluno> labelsX = labelsMap.getValue();
                for (GraficoAvaliacaoAluno text : labelsX) {

                    labels.add(text.getDataRealizacao());

                }

                break;

            }

            // Counts data sets so that each one takes the next palette index.
            int j=0;
            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> entry : grouped.entrySet()) {

                List<GraficoAvaliacaoAluno> grafico = entry.getValue();
                ArrayList<Entry> entries = new ArrayList<>();

                // The x value is the point's position within its own group, not its date. Point i
                // of every line sits under label i, which came from the first group: if that group
                // has dates d1, d2, d3 and another has two points, those two are drawn at d1 and
                // d2.
                for (int i = 0; i < grafico.size(); i++) {
                    GraficoAvaliacaoAluno chartData = grafico.get(i);
                    // The source record is attached as entry data, which the marker view can read
                    // on selection.
                    entries.add(new Entry(i, chartData.getValorF(), chartData));
                }

                LineDataSet lineDataSet = new LineDataSet(entries, entry.getKey());
                lineDataSet.setLineWidth(2.5f);
                lineDataSet.setCircleRadius(4f);

                lineDataSet.setMode(LineDataSet.Mode.LINEAR);

                lineDataSet.setDrawValues(Boolean.TRUE);
                lineDataSet.setDrawFilled(Boolean.FALSE);

                lineDataSet.setValueTextColor(Color.BLACK);
                lineDataSet.setValueTextSize(10);
                lineDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
                // Prints the raw float, so 72.5 shows as "72.5" and 70 as "70.0".
                lineDataSet.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return String.valueOf(value);
                    }
                });

                // One palette color per indicator, taken in map order. Past the end of
                // chart_palette the colors start again from the first.
                int[] androidColors = getContext().getResources().getIntArray(R.array.chart_palette);
                int color = androidColors[j % androidColors.length];

                lineDataSet.setColor(color);
                lineDataSet.setCircleColor(color);
                // A dash pattern of 5 on, 5 off, starting at phase 0.
                lineDataSet.enableDashedLine(5f, 5f, 0);

                dataSets.add(lineDataSet);

                j++;

            }

            // Configure XAxis
            XAxis xAxis = chart.getXAxis();
            xAxis.setEnabled(Boolean.TRUE);
            xAxis.setDrawGridLines(Boolean.FALSE);
            xAxis.setDrawAxisLine(false);
            // Forces exactly 3 evenly spaced labels, whatever the number of points.
            xAxis.setLabelCount(3, true);
            // A granularity of 1 keeps axis steps on whole indexes, which are the only values the
            // index formatter maps to labels.
            xAxis.setGranularity(1);
            xAxis.setGranularityEnabled(true);
            xAxis.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
            xAxis.setTextSize(8);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Maps x index i to labels[i]; an index outside the list, or one that is not whole,
            // gets an empty label.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

            // Configure YAxis
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setDrawAxisLine(Boolean.FALSE);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawGridLines(false);

            YAxis yAxis = chart.getAxisRight();
            // The right axis is hidden, so only the left scale is drawn.
            yAxis.setEnabled(false);

            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                }

                @Override
                public void onNothingSelected() {
                }
            });

            // The marker shows the highlighted entry when the user taps a point.
            TextViewMarkerView chartT = new TextViewMarkerView(getContext(), getPresenterUtil());
            chartT.setChartView(chart);
            chart.setMarker(chartT);

            // Create a data object with the data sets
            LineData data = new LineData(dataSets);

            // Set data
            chart.setData(data);

            // Animates both axes over 2000 ms.
            chart.animateXY(2000, 2000);

            // Refresh
            chart.invalidate();

            // The legend is configured after the data is set; the second invalidate below redraws
            // with these settings.
            Legend legend = chart.getLegend();
            legend.setYOffset(15f);
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setTextColor(Color.BLACK);
            legend.setXEntrySpace(7f);
            legend.setYEntrySpace(0f);
            legend.setTextSize(10);
            legend.setWordWrapEnabled(true);

            chart.invalidate();

        }

    }

    @Override
    public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {
        return avaliacaoPerformanceAlunoIndicadors;
    }

    /**
     * Opens a non-cancelable form dialog for the student's indicators. It rebuilds the pending
     * answers from the profile, wires search filtering, per-indicator tasks and close, and on send
     * writes a new header, student record and answer rows, then starts the send task.
     */
    @Override
    public void avaliar() {

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());

        MaterialDialog dialog = dialogBuilder.customView(R.layout.dialog_diz_ai, EnumTrueFalse.FALSE.isValue()).build();
        // Back press and outside taps are ignored, so only the arc view or the send button closes
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        SearchView _searchView = (SearchView) dialog.findViewById(R.id.app_base_default_layout_search_view);
        RecyclerView _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_diz_ai_recycler_view);
        FloatingActionLayout _actionLayout = (FloatingActionLayout) dialog.findViewById(R.id.dialog_diz_ai_floating_action);
        ArcView _arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);

        AnimatedTextView _animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);
        RelativeLayout _search_status_rl_for = (RelativeLayout) dialog.findViewById(R.id.activity_default_search_status_rl_for);
        ImageView _search_status_for = (ImageView) dialog.findViewById(R.id.activity_default_search_status_for);
        TextView _search_status_txt_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_txt_for);
        TextView _search_status_legend_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_legend_for);

        _animatedTextView.setText(R.string.antropometrica_fragment_avaliacao);

        _actionLayout.setColorNormal(getLogin().primary());
        _actionLayout.setColorPressed(getLogin().primaryDark());
        _actionLayout.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));

        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        // The set must be recreated before the loop, because each call below adds to it; answers
        // from an earlier opening are discarded.
        setNewAvaliacaoPerformanceAlunoIndicadors();
        getPerfilAluno().resetAntopometricaAlunoIndicadorList();
        List<AntopometricaAlunoIndicador> antopometricaAlunoIndicadors = getPerfilAluno().getAntopometricaAlunoIndicadorList();
        for (AntopometricaAlunoIndicador antopometricaAlunoIndicador : antopometricaAlunoIndicadors) {
            getAvaliacaoPerformanceAlunoIndicadorList(antopometricaAlunoIndicador);
        }

        // The adapter shares this presenter's answer callback and lists the profile's
        // anthropometric indicators.
        setRecylcerViewAdapterAntopometricaIndicador(new RecylcerViewAdapterAntopometricaIndicador(getPresenter().getOnAnswer(), getPerfilAluno().getAlunoIndicadorAntopometrica()));
        getAdapterAntopometricaIndicador().setPresenterUtil(getPresenterUtil());
        getAdapterAntopometricaIndicador().setAreaFuncionalidade(getAreaFuncionalidade());
        getAdapterAntopometricaIndicador().setCliente(getCliente());
        getAdapterAntopometricaIndicador().setTurma(getTurma());
        getAdapterAntopometricaIndicador().setAluno(getAluno());
        getAdapterAntopometricaIndicador().setOnItemSelection(new RecylcerViewAdapterAntopometricaIndicador.OnItemSelection() {
            @Override
            public void onSelection(Object o) {

                AlunoIndicador alunoIndicador = (AlunoIndicador) o;

                PerformanceTask performanceTask = getFragment().getTask();
                // Selecting an indicator runs the fragment's task with the fixed code 282, the
                // area, the user, the class and the selected indicator.
                performanceTask.execute(Integer.valueOf(282), getAreaFuncionalidade(), getUsuarioLogado(), getTurma(), alunoIndicador);

            }
        });

        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterAntopometricaIndicador());
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        // Padding is given in dp and converted, 10 dp at the bottom and 1 dp on the other sides.
        _recyclerView.setPadding(
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(10)
        );

        _searchView.setVisibility(View.VISIBLE);
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke; returning false leaves the SearchView's own handling
                // in place.
                getAdapterAntopometricaIndicador().getFilter().filter(s);
                return false;
            }

        });

        // The listener reads the dialog back from the view tag to dismiss it.
        _arcView.setTag(dialog);
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MaterialDialog dialog = (MaterialDialog) view.getTag();
                dialog.dismiss();

            }
        });

        _actionLayout.setTag(dialog);
        // Each press builds a new header rather than reusing getAvaliacaoPerformance, so every
        // send stores a separate evaluation.
        _actionLayout.setOnClickListener(new View.OnClickListener() {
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
                avaliacaoPerformance.setIdDiretoria(getEstrutura().getUsuarioDiretoria(getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacaoPerformance.setIdFilial(getEstrutura().getUsuarioFilial(getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacaoPerformance.setIdQuadra(getTurma().getIdQuadra());
                avaliacaoPerformance.setIdRegional(getEstrutura().getUsuarioRegional(getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacaoPerformance.setIdTurma(getTurma().getIdCodigo());
                avaliacaoPerformance.setIdUsuario(getUsuarioLogado().getIdUsuario());

                AvaliacaoPerformanceAluno avaliacaoPerformanceAluno = new AvaliacaoPerformanceAluno();
                avaliacaoPerformanceAluno.setAtivo(true);
                avaliacaoPerformanceAluno.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                avaliacaoPerformanceAluno.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                avaliacaoPerformanceAluno.setIdCodigo(null);
                avaliacaoPerformanceAluno.setGUID(getPresenterUtil().getGUID());
                avaliacaoPerformanceAluno.setIdAluno(getAluno().getIdCodigo());
                avaliacaoPerformanceAluno.setIdCliente(getCliente().getIdCodigo());
                avaliacaoPerformanceAluno.setIdTurma(getTurma().getIdCodigo());
                avaliacaoPerformanceAluno.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                // The header's insert result becomes the child's parent id, so the header has to
                // be written first.
                avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(avaliacaoPerformance.insert());

                // The student record's row id links every pending answer before each one is
                // inserted.
                long avaliacaoPerformanceAlunoId = avaliacaoPerformanceAluno.insert();

                for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador : getAvaliacaoPerformanceAlunoIndicadors()) {
                    avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(avaliacaoPerformanceAlunoId);
                    avaliacaoPerformanceAlunoIndicador.insert();
                }

                // A non-cancelable progress dialog accompanies the task, which gets the fixed code
                // 247 and the new header.
                ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(getFragment(), "Aguarde", "Estamos enviado o(s) dado(s) coletado(s)...");
                progressBarAsyncNotifier.setCancelable(false);

                PerformanceTask performanceTask = new PerformanceTask(progressBarAsyncNotifier);
                performanceTask.execute(Integer.valueOf(247), avaliacaoPerformance);

                // The dialog closes right after the task is started, without waiting for it to
                // finish.
                dialog.dismiss();

            }
        });

        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the status row shows the info, search and FAQ legend entries.
                getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.FAQ);
            }
        });

        dialog.show();

    }

    @Override
    public void setRecylcerViewAdapterAntopometricaIndicador(RecylcerViewAdapterAntopometricaIndicador adapterAntopometricaIndicador) {
        this.adapterAntopometricaIndicador = adapterAntopometricaIndicador;
    }

    @Override
    public RecylcerViewAdapterAntopometricaIndicador getAdapterAntopometricaIndicador() {
        return adapterAntopometricaIndicador;
    }

    /**
     * Builds one answer row from a profile indicator and swaps it into the pending set. It calls
     * toString on the indicator's value, so that value must be non-null, and
     * setNewAvaliacaoPerformanceAlunoIndicadors must have run, or the set is null.
     */
    @Override
    public void getAvaliacaoPerformanceAlunoIndicadorList(AntopometricaAlunoIndicador antopometricaAlunoIndicador) {

        AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
        avaliacaoPerformanceAlunoIndicador.setAtivo(Boolean.TRUE);
        avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
        avaliacaoPerformanceAlunoIndicador.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
        avaliacaoPerformanceAlunoIndicador.setGUID(getPresenterUtil().getGUID());
        avaliacaoPerformanceAlunoIndicador.setValor(antopometricaAlunoIndicador.getValor().toString());
        avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(antopometricaAlunoIndicador.getIdIndicador());
        avaliacaoPerformanceAlunoIndicador.setIdCliente(getCliente().getIdCodigo());
        avaliacaoPerformanceAlunoIndicador.setIdTurma(getTurma().getIdCodigo());
        avaliacaoPerformanceAlunoIndicador.setIdAluno(getAluno().getIdCodigo());

        List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<>();
        // Matches are collected first and removed afterwards, because removing from the set while
        // iterating it would throw ConcurrentModificationException.
        for (AvaliacaoPerformanceAlunoIndicador existing : getAvaliacaoPerformanceAlunoIndicadors()) {
            if (existing.getIdIndicadorPerformance().equals(antopometricaAlunoIndicador.getIdIndicador())) {
                avaliacaoPerformanceAlunoIndicadors.add(existing);
            }
        }

        // This keeps one row per indicator id. If the set holds ids 4 and 7 and a new 7 arrives,
        // the old 7 is dropped and the new one is appended, which keeps the order 4, 7; a new 2
        // would be added after 7.
        getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
        getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);

    }

    @Override
    public void setNewAvaliacaoPerformanceAlunoIndicadors() {
        // Replaces the set, discarding any unsent answers.
        avaliacaoPerformanceAlunoIndicadors = new LinkedHashSet<>();
    }

    @Override
    public void historic(List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        MaterialDialog materialDialog = builder.build();

        materialDialog.show();

    }

    /**
     * Shows a help dialog with the indicator's name and HTML description and, when there are
     * images, a horizontal snapping carousel whose items open an enlarged image.
     */
    @Override
    public void ajuda(IndicadorPerformanceAjuda indicadorPerformanceAjuda) {

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
        MaterialDialog dialog = dialogBuilder.customView(R.layout.dialog_indicador_ajuda, EnumTrueFalse.FALSE.isValue()).build();

        AnimatedTextView _animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);
        RecyclerView _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_indicador_ajuda_recycler_view);
        AppCompatTextView _app_compat_text_view_titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_titulo);
        AppCompatTextView _app_compat_text_view_descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_descricao);

        _animatedTextView.setText(R.string.antropometrica_fragment_ajuda);
        _app_compat_text_view_titulo.setText(indicadorPerformanceAjuda.getIndicador());

        // API 24 and later take an explicit legacy mode; older devices use the one-argument form,
        // which API 24 deprecates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _app_compat_text_view_descricao.setText(Html.fromHtml(indicadorPerformanceAjuda.getAjuda(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            _app_compat_text_view_descricao.setText(Html.fromHtml(indicadorPerformanceAjuda.getAjuda()));
        }

        indicadorPerformanceAjuda.resetIndicadorPerformanceAjudaImagemList();
        indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList();

        // The carousel is set up only when images exist; otherwise the list keeps no adapter.
        if (indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList() != null && !indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList().isEmpty()) {

            setAjudaSnapHelper(new RecyclerViewAdapterIndicadorAjudaSnapHelper(getPresenterUtil(), indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList()));

            // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
            // is already set, so it is cleared first.
            _recyclerView.setOnFlingListener(null);
            _recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // Draws page dots under the carousel.
            _recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());
            _recyclerView.setAdapter(getAjudaSnapHelper());

            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(_recyclerView);

            getAjudaSnapHelper().setOnItemSelection(new RecyclerViewAdapterIndicadorAjudaSnapHelper.OnItemSelection() {
                @Override
                public void onSelection(Object o) {

                    IndicadorPerformanceAjudaImagem indicadorPerformanceAjudaImagem = (IndicadorPerformanceAjudaImagem) o;
                    // Opens the tapped image in a dialog with an empty title.
                    getPresenterUtil().dialogPicassoImage("", indicadorPerformanceAjudaImagem.getImagem());

                }
            });

        }

        // The close control finds the dialog through its view tag, as in avaliar.
        ArcView arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);
        arcView.setTag(dialog);
        arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MaterialDialog dialog = (MaterialDialog) v.getTag();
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
