/*
 * Presenter for the student technique screen. It reads its context objects lazily from the
 * fragment's arguments and draws a per-indicator line chart of past results into a container
 * layout. It also runs two dialogs. The rating dialog lists the indicators of the student's
 * profile, keeps one pending indicator record per indicator id in a shared insertion-ordered set,
 * and on send inserts an evaluation, a student evaluation linked to it, and each pending indicator
 * record, then starts a background task. The help dialog shows an indicator's HTML text and a
 * snapping carousel of its images. Collaborators arrive through setters, not the constructor, so
 * setClass, setPresenterUtil, setUsuarioLogado, setLogin, setPerfilAluno and view must be called
 * before the methods that use them.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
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
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TecnicaAlunoIndicado;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterIndicadorAjudaSnapHelper;
import br.com.obtarix.performace.view.adapter.RecylcerViewAdapterAntopometricaIndicador;
import br.com.obtarix.performace.view.fragment.TecnicaAlunoFragment;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TecnicaAlunoPresenterImpl implements TecnicaAlunoPresenter {

    private Activity activity;
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private Turma turma;
    /**
     * Cached tab type, boxed so that null can mean "not read yet"; getTipoTabAvaliacaoPerformance
     * fills it from the fragment's int argument.
     */
    private Integer tipoTabAvaliacaoPerformance;
    private Cliente cliente;
    private Context context;
    private Estrutura estrutura;
    private PerfilAluno perfilAluno;
    private Login login;
    private TecnicaAlunoFragment fragment;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter presenterUtil;
    /**
     * Pending indicator records gathered while the rating dialog is open. It is null until
     * setNewAvaliacaoPerformanceAlunoIndicadors runs. Insertion order is kept, and at most one
     * record per indicator id is held because getAvaliacaoPerformanceAlunoIndicadorList replaces
     * older ones.
     */
    private LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors;
    private OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance;
    private RecylcerViewAdapterAntopometricaIndicador adapterAntopometricaIndicador;
    private CheckFuncionalidade checkFuncionalidade;
    private RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper;
    private Aluno aluno;
    /**
     * Container that chart() empties and refills; it is supplied through view(), so view must run
     * before chart.
     */
    private LinearLayout _chart_ll;

    /**
     * Only the context and activity are stored here; the fragment, util presenter, user, login and
     * profile come later through their setters.
     */
    public TecnicaAlunoPresenterImpl(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the argument only while the cache is null. A missing argument yields null and is
        // looked up again on the next call. Needs setClass to have run, or getFragment() returns
        // null and this line throws.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (subFuncionalidade == null) {
            subFuncionalidade = getFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public Turma getTurma() {
        if (turma == null) {
            turma = getFragment().getArguments().getParcelable(EnumKeyExtra.TURMA.getValues());
        }
        return turma;
    }

    @Override
    public Integer getTipoTabAvaliacaoPerformance() {
        // getInt returns 0 when the key is absent. Because the boxed result is then non-null, the
        // arguments are read only once.
        if (tipoTabAvaliacaoPerformance == null) {
            tipoTabAvaliacaoPerformance = getFragment().getArguments().getInt(EnumKeyExtra.INTEGER.getValues(), 0);
        }
        return tipoTabAvaliacaoPerformance;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = getFragment().getArguments().getParcelable(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public CheckFuncionalidade getCheckFuncionalidade() {
        if (checkFuncionalidade == null) {
            // Derived from the client rather than from an argument, so it depends on getCliente
            // having a client to read.
            checkFuncionalidade = getCliente().getCheckFuncionalidade();
        }
        return checkFuncionalidade;
    }

    @Override
    public Aluno getAluno() {
        if (aluno == null) {
            aluno = getFragment().getArguments().getParcelable(EnumKeyExtra.ALUNO.getValues());
        }
        return aluno;
    }

    /**
     * Holds whatever setPerfilAluno stored; avaliar dereferences it without a null check.
     */
    @Override
    public PerfilAluno getPerfilAluno() {
        return perfilAluno;
    }

    @Override
    public void setLogin(Login mLogin) {
        login = mLogin;
    }

    @Override
    public void setPerfilAluno(PerfilAluno perfilAluno) {
        this.perfilAluno = perfilAluno;
    }

    @Override
    public void onAnswer(OnAnswerAvaliacaoPerformance onAnswer) {
        onAnswerAvaliacaoPerformance = onAnswer;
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
        // A default Estrutura is created on first use and reused afterwards for the diretoria,
        // filial and regional lookups by user id.
        if (estrutura == null) {
            estrutura = new Estrutura();
        }
        return estrutura;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public TecnicaAlunoFragment getFragment() {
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
        // Looks up a stored evaluation by client id, check GUID and class id. When none is found,
        // a new one is filled from the current client, class, user and structure data, inserted,
        // and returned.
        AvaliacaoPerformance avaliacaoPerformance = getAreaFuncionalidade().getAvaliacaoPerformance(getCliente().getIdCodigo(), getCheckFuncionalidade().getGUID(), getTurma().getIdCodigo());
        if (avaliacaoPerformance == null){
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
            // The three structure lookups are keyed by the logged-in user's id, so
            // setUsuarioLogado must have run before this branch is taken.
            avaliacaoPerformance.setIdDiretoria(getEstrutura().getUsuarioDiretoria(getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            avaliacaoPerformance.setIdFilial(getEstrutura().getUsuarioFilial(getUsuarioLogado().getIdUsuario()).getIdFilial());
            avaliacaoPerformance.setIdQuadra(getTurma().getIdQuadra());
            avaliacaoPerformance.setIdRegional(getEstrutura().getUsuarioRegional(getUsuarioLogado().getIdUsuario()).getIdRegional());
            avaliacaoPerformance.setIdTurma(getTurma().getIdCodigo());
            avaliacaoPerformance.setIdUsuario(getUsuarioLogado().getIdUsuario());
            avaliacaoPerformance.insert();
        }
        return avaliacaoPerformance;
    }

    @Override
    public AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno(){
        // Looks up the student's evaluation by client, class and student id. When none exists, one
        // is created with status NAO_ENVIADO and inserted.
        AvaliacaoPerformanceAluno avaliacaoPerformanceAluno = getAreaFuncionalidade().getAvaliacaoPerformanceAluno(getCliente().getIdCodigo(), getTurma().getIdCodigo(), getAluno().getIdCodigo());
        if (avaliacaoPerformanceAluno == null){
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
            // getAvaliacaoPerformance may itself insert a parent evaluation, so a first call here
            // can write two rows. The parent's id is read before the child insert.
            avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(getAvaliacaoPerformance().getId());
            avaliacaoPerformanceAluno.insert();
        }
        return avaliacaoPerformanceAluno;
    }

    @Override
    public TecnicaAlunoPresenter getPresenter() {
        // Returns this instance; avaliar goes through it to reach the stored onAnswer callback.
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
    public void setUsuarioLogado(UsuarioLogado mUsuarioLogado) {
        usuarioLogado = mUsuarioLogado;
    }

    @Override
    public void view(LinearLayout _chart_ll) {
        this._chart_ll = _chart_ll;
    }

    @Override
    public void setPresenterUtil(UtilPresenter mUtilPresenter) {
        presenterUtil = mUtilPresenter;
    }

    @Override
    public void setClass(TecnicaAlunoFragment myclass) {
        fragment = myclass;
    }

    @Override
    public void dialog(String title, String content, boolean isFinish) {

        // The finish flag travels as the dialog's tag, so the Ok callback reads it from the dialog
        // it receives instead of capturing the parameter.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        builder.tag(isFinish);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // true closes the hosting activity after Ok; false leaves the activity open.
                if ((boolean) dialog.getTag()){
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void chart(List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos) {

        // Calls isEmpty directly, so the list must not be null. An empty list replaces the chart
        // area with a faded icon and a message.
        if (graficoAvaliacaoAlunos.isEmpty()) {

            AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
            appCompatImageView.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_clipboards_013));
            // An alpha of 65 out of 255 draws the placeholder icon mostly transparent.
            appCompatImageView.setImageAlpha(65);

            AppCompatTextView appCompatTextView = new AnimatedTextView(getContext(), null);
            appCompatTextView.setText(R.string.tecnica_fragment_empty_grafico);
            appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getContext().getResources().getDimension(R.dimen.sp_18));
            appCompatTextView.setGravity(Gravity.CENTER);
            appCompatTextView.setTypeface(Typeface.DEFAULT);
            appCompatTextView.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
            appCompatTextView.setPadding(10, 10, 10, 10);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 15, 5, 5);
            appCompatTextView.setLayoutParams(layoutParams);

            // Clearing first makes repeated calls replace the previous chart or placeholder
            // instead of stacking views.
            getChartLL().removeAllViews();
            getChartLL().addView(appCompatImageView);
            getChartLL().addView(appCompatTextView);
            getChartLL().setGravity(Gravity.CENTER);

        } else {

            // Groups rows by indicator name, and each group keeps the input order. For example,
            // rows A(first), B(first), A(second) become A:[first, second] and B:[first].
            Map<String, List<GraficoAvaliacaoAluno>> itemsMap = new HashMap<String, List<GraficoAvaliacaoAluno>>();
            for (GraficoAvaliacaoAluno graficoAvaliacaoAluno : graficoAvaliacaoAlunos) {
                String key = graficoAvaliacaoAluno.getIndicador();
                if (itemsMap.get(key) == null) {
                    itemsMap.put(key, new ArrayList<GraficoAvaliacaoAluno>());
                }
                itemsMap.get(key).add(graficoAvaliacaoAluno);
            }

            // create a new chart object
            LineChart chart = new LineChart(getContext());
            getChartLL().removeAllViews();
            getChartLL().addView(chart);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(15, 15, 15, 15);
            chart.setLayoutParams(layoutParams);
            chart.getDescription().setEnabled(false);
            chart.setDrawBorders(true);
            chart.setDrawGridBackground(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

            // x labels come from the first indicator's dates only
            final ArrayList<String> labels = new ArrayList<String>();
            // HashMap iteration order is unspecified, so the group that supplies the labels is
            // whichever one the map yields first. The label count equals that group's size.
            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> calendars : itemsMap.entrySet()) {
                List<GraficoAvaliacaoAluno> graficos = calendars.getValue();
                for (GraficoAvaliacaoAluno graficoAvaliacaoAluno : graficos) {
                    labels.add(graficoAvaliacaoAluno.getDataRealizacao());
                }
                break;
            }

            // Counts data sets so that each indicator picks the next palette color.
            int j = 0;
            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> calendars : itemsMap.entrySet()) {

                List<GraficoAvaliacaoAluno> graficos = calendars.getValue();

                ArrayList<Entry> entrys = new ArrayList<Entry>();

                // x is the position inside the indicator's own group, not a date. The i-th point
                // of every indicator is therefore drawn above the i-th label. For example, a group
                // of three sits at x 0, 1 and 2, and a group of one sits at x 0.
                for (int i = 0; i < graficos.size(); i++) {
                    GraficoAvaliacaoAluno graficoAvaliacaoAluno = graficos.get(i);
                    // The source row is attached as entry data, so the value formatter below can
                    // read its question type and raw value.
                    entrys.add(new Entry(i, graficoAvaliacaoAluno.getValorF(), graficoAvaliacaoAluno));
                }

                // The indicator name becomes the data set label shown in the legend.
                LineDataSet lineDataSet = new LineDataSet(entrys, calendars.getKey());
                lineDataSet.setLineWidth(2.5f);
                lineDataSet.setCircleRadius(4f);

                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                lineDataSet.setDrawValues(true);
                lineDataSet.setDrawFilled(false);
                // define the color of the points values
                lineDataSet.setValueTextColor(Color.BLACK);
                // set the values size
                lineDataSet.setValueTextSize(10f);
                // set the values fontStyle
                lineDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
                // format the values
                lineDataSet.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                        try {
                            // A failed cast or a null field drops into the catch below, which
                            // shows the plain float.
                            GraficoAvaliacaoAluno graficoAvaliacaoAluno = (GraficoAvaliacaoAluno) entry.getData();
                            // For TEMPO questions the plotted value is read as milliseconds and
                            // printed as HH:mm:ss in UTC, so the device time zone cannot shift it.
                            // For example, 65000 becomes 00:01:05. A raw value of exactly "0.00"
                            // is shown as the float instead, for example "0.0".
                            if (graficoAvaliacaoAluno.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                                if (!graficoAvaliacaoAluno.getValor().equals("0.00")) {
                                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                                    timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    return timeFormat.format(new Time((long) value));
                                }
                                return String.valueOf(value);
                            }
                            return String.valueOf(value);
                        } catch (Exception e) {
                            return String.valueOf(value);
                        }
                    }
                });

                // The palette is read for each data set, and j modulo its length wraps around. For
                // example, with five colors, the sixth indicator (j = 5) reuses index 0.
                int[] androidColors = getContext().getResources().getIntArray(R.array.chart_palette);
                int color = androidColors[j % androidColors.length];
                lineDataSet.setColor(color);
                lineDataSet.setCircleColor(color);
                // Draws the line dashed, with 5-pixel dashes and 5-pixel gaps, starting at phase
                // 0.
                lineDataSet.enableDashedLine(5f, 5f, 0);

                // adding the lineDataSet to the dataSet
                dataSets.add(lineDataSet);

                j++;
            }

            // get the chart's xAxis object
            XAxis xAxis = chart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // Three evenly spaced labels are forced. Granularity 1 keeps steps on whole x values,
            // and the index formatter prints the labels entry at that x.
            xAxis.setLabelCount(3, true);
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
            xAxis.setTextSize(8f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

            // get the chart's yAxisLeft
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setEnabled(true);

            // hide the yAxisLeft axis line, zero line and grid lines; labels are blank
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axisBase) {
                    return "     ";
                }
            });

            // get the chart's yAxisRight
            YAxis rightAxis = chart.getAxisRight();
            // Configured like the left axis, so neither side prints scale values.
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.WHITE);
            rightAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axisBase) {
                    return "     ";
                }
            });

            // Both selection callbacks are empty; points still highlight and show the marker set
            // below.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                }

                @Override
                public void onNothingSelected() {
                }
            });

            // The marker receives the util presenter and is bound to this chart, so it can draw
            // within the chart's bounds.
            TextViewMarkerView chartT = new TextViewMarkerView(getContext(), getPresenterUtil());
            chartT.setChartView(chart);
            chart.setMarker(chartT);

            // All data sets are built before the data is created and set, so every indicator
            // appears in one LineData.
            LineData data = new LineData(dataSets);

            chart.setData(data);

            // animate calls invalidate()...
            chart.animateXY(2000, 2000);
            chart.invalidate();

            // get the legend (only possible after setting data)
            Legend l = chart.getLegend();
            l.setYOffset(15f);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setTextColor(Color.BLACK);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setTextSize(10);
            l.setWordWrapEnabled(true);

            // Redraws once more so the legend settings made after setData take effect.
            chart.invalidate();

        }

    }

    @Override
    public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {
        return avaliacaoPerformanceAlunoIndicadors;
    }

    @Override
    public void setNewAvaliacaoPerformanceAlunoIndicadors() {
        // Replaces the set with an empty one and drops any pending records.
        avaliacaoPerformanceAlunoIndicadors = new LinkedHashSet<>();
    }

    @Override
    public void avaliar() {

        // Views
        SearchView _searchView;
        RecyclerView _recyclerView;
        FloatingActionLayout _actionLayout;
        ArcView _arcView;
        AnimatedTextView _animatedTextView;
        RelativeLayout _search_status_rl_for;
        ImageView _search_status_for;
        TextView _search_status_txt_for;
        TextView _search_status_legend_for;

        // Builds the rating dialog from its custom layout, then looks up each view inside it by
        // id.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        MaterialDialog dialog = builder.customView(R.layout.dialog_diz_ai, EnumTrueFalse.FALSE.isValue()).build();

        // Neither the back key nor an outside tap closes it, so only the arc view or the send
        // button can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        _searchView = (SearchView) dialog.findViewById(R.id.app_base_default_layout_search_view);
        _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_diz_ai_recycler_view);
        _actionLayout = (FloatingActionLayout) dialog.findViewById(R.id.dialog_diz_ai_floating_action);
        _arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);
        _animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);
        _search_status_rl_for = (RelativeLayout) dialog.findViewById(R.id.activity_default_search_status_rl_for);
        _search_status_for = (ImageView) dialog.findViewById(R.id.activity_default_search_status_for);
        _search_status_txt_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_txt_for);
        _search_status_legend_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_legend_for);

        // Uses the profile's name as the toolbar title and the login's primary colors for the send
        // button, so setPerfilAluno and setLogin are preconditions.
        _animatedTextView.setText(getPerfilAluno().getNome()); // toolbar
        _actionLayout.setColorNormal(getLogin().primary());
        _actionLayout.setColorPressed(getLogin().primaryDark());
        _actionLayout.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));

        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        // Starts each opening with an empty set, so records from an earlier opening are never sent
        // with this one.
        setNewAvaliacaoPerformanceAlunoIndicadors();

        // Resets the profile's cached list before reading it, so the indicator values are loaded
        // again.
        getPerfilAluno().resetTecnicaAlunoIndicadoList();
        List<TecnicaAlunoIndicado> tecnicaAlunoIndicados = getPerfilAluno().getTecnicaAlunoIndicadoList();
        // Each item adds a pending record and replaces any earlier one with the same indicator id,
        // so only the last value per indicator stays.
        for (TecnicaAlunoIndicado tecnicaAlunoIndicado: tecnicaAlunoIndicados){
            getAvaliacaoPerformanceAlunoIndicadorList(tecnicaAlunoIndicado);
        }

        // The adapter is kept in a field so the search listener and later calls reach the same
        // instance. It gets the stored onAnswer callback and the profile's technique indicator
        // items.
        setRecylcerViewAdapterAntopometricaIndicador(new RecylcerViewAdapterAntopometricaIndicador(getPresenter().getOnAnswer(), getPerfilAluno().getAlunoIndicadorTecnicaAluno()));
        getAdapterAntopometricaIndicador().setPresenterUtil(getPresenterUtil());
        getAdapterAntopometricaIndicador().setAreaFuncionalidade(getAreaFuncionalidade());
        getAdapterAntopometricaIndicador().setCliente(getCliente());
        getAdapterAntopometricaIndicador().setTurma(getTurma());
        getAdapterAntopometricaIndicador().setAluno(getAluno());
        getAdapterAntopometricaIndicador().setOnItemSelection(new RecylcerViewAdapterAntopometricaIndicador.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                AlunoIndicador alunoIndicador = (AlunoIndicador) object;
                // Tapping an item runs the fragment's task with code 282, the area, user, class
                // and the tapped indicator item.
                PerformanceTask performanceTask = getFragment().getTask();
                performanceTask.execute(Integer.valueOf(282), getAreaFuncionalidade(), getUsuarioLogado(), getTurma(), alunoIndicador);

            }
        });
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterAntopometricaIndicador());
        // Adds an 80-unit bottom padding decoration, plus inner padding converted from dp: 1 on
        // three sides and 10 at the bottom.
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        _recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

        _searchView.setVisibility(View.VISIBLE);
        // Each text change sends the query to the adapter's filter. Returning false lets the
        // search view keep its default handling.
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapterAntopometricaIndicador().getFilter().filter(s);
                return false;
            }
        });

        // The dialog is stored in the view's tag, and the click listener takes it from there to
        // dismiss it. Closing this way inserts nothing, and the pending set is discarded on the
        // next opening.
        _arcView.setTag(dialog);
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog dialog = (MaterialDialog) view.getTag();
                dialog.dismiss();
            }
        });

        _actionLayout.setTag(dialog);
        _actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On send, a fresh evaluation and student evaluation are built each time rather
                // than looked up through getAvaliacaoPerformance, so every send adds new rows.
                MaterialDialog dialog = (MaterialDialog) view.getTag();

                // Avaliacao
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

                // Aluno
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

                // Refer
                avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(avaliacaoPerformance.insert());

                // Save
                long avaliacaoPerformanceAlunoId = avaliacaoPerformanceAluno.insert();
                for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador : getAvaliacaoPerformanceAlunoIndicadors()) {
                    avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(avaliacaoPerformanceAlunoId);
                    avaliacaoPerformanceAlunoIndicador.insert();
                }

                // A non-cancelable progress notifier bound to the fragment is shown while the task
                // runs with code 247 and the evaluation just inserted.
                ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(getFragment(), "Aguarde", "Estamos enviado o(s) dado(s) coletado(s)...");
                progressBarAsyncNotifier.setCancelable(false);
                PerformanceTask performanceTask = new PerformanceTask(progressBarAsyncNotifier);
                performanceTask.execute(Integer.valueOf(247), avaliacaoPerformance);

                // The dialog closes right after the task starts, without waiting for it to finish.
                dialog.dismiss();
            }
        });

        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status area shows the info, magnifier and FAQ legend items.
                getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.FAQ);
            }
        });

        dialog.show();
    }

    @Override
    public void setRecylcerViewAdapterAntopometricaIndicador(RecylcerViewAdapterAntopometricaIndicador adatperRecycler) {
        this.adapterAntopometricaIndicador = adatperRecycler;
    }

    @Override
    public RecylcerViewAdapterAntopometricaIndicador getAdapterAntopometricaIndicador() {
        return adapterAntopometricaIndicador;
    }

    /**
     * Returns nothing. It builds one pending record from the technique item's value and indicator
     * id and merges it into the shared set. The set must already exist, and getValor must be
     * non-null for toString.
     */
    @Override
    public void getAvaliacaoPerformanceAlunoIndicadorList(TecnicaAlunoIndicado tecnicaAlunoIndicado) {
        AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
        avaliacaoPerformanceAlunoIndicador.setAtivo(true);
        avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
        avaliacaoPerformanceAlunoIndicador.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
        avaliacaoPerformanceAlunoIndicador.setGUID(getPresenterUtil().getGUID());
        avaliacaoPerformanceAlunoIndicador.setValor(tecnicaAlunoIndicado.getValor().toString());
        avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(tecnicaAlunoIndicado.getIdIndicador());
        avaliacaoPerformanceAlunoIndicador.setIdCliente(getCliente().getIdCodigo());
        avaliacaoPerformanceAlunoIndicador.setIdTurma(getTurma().getIdCodigo());
        avaliacaoPerformanceAlunoIndicador.setIdAluno(getAluno().getIdCodigo());

        // Matches are gathered first and removed afterwards, because removing from the
        // LinkedHashSet while iterating it would throw ConcurrentModificationException. For
        // example, if the set holds indicators 3 and 7, a call for 3 removes the old 3 and appends
        // the new one, giving the order 7, 3.
        List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<>();
        for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador1 : getAvaliacaoPerformanceAlunoIndicadors()) {
            if (avaliacaoPerformanceAlunoIndicador1.getIdIndicadorPerformance().equals(tecnicaAlunoIndicado.getIdIndicador())) {
                avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador1);
            }
        }
        getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
        // The new record goes to the end of the insertion order, which is the order the send
        // button later inserts records in.
        getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
    }

    @Override
    public void setAjudaSnapHelper(RecyclerViewAdapterIndicadorAjudaSnapHelper snapHelper) {
        this.ajudaSnapHelper = snapHelper;
    }

    @Override
    public RecyclerViewAdapterIndicadorAjudaSnapHelper getAjudaSnapHelper() {
        return ajudaSnapHelper;
    }

    @Override
    public void ajuda(IndicadorPerformanceAjuda indicadorPerformanceAjuda) {

        RecyclerView _recyclerView;
        AppCompatTextView _app_compat_text_view_titulo;
        AppCompatTextView _app_compat_text_view_descricao;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Builds the help dialog from its custom layout, titles the toolbar "Ajuda", and fills the
        // heading with the indicator name.
        MaterialDialog dialog = builder.customView(R.layout.dialog_indicador_ajuda, EnumTrueFalse.FALSE.isValue()).build();
        ((AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title)).setText("Ajuda");
        _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_indicador_ajuda_recycler_view);
        _app_compat_text_view_titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_titulo);
        _app_compat_text_view_descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_descricao);

        _app_compat_text_view_titulo.setText(indicadorPerformanceAjuda.getIndicador()); // dialog title

        // text view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _app_compat_text_view_descricao.setText(Html.fromHtml(indicadorPerformanceAjuda.getAjuda(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            _app_compat_text_view_descricao.setText(Html.fromHtml(indicadorPerformanceAjuda.getAjuda()));
        }

        // recyclerview
        indicadorPerformanceAjuda.resetIndicadorPerformanceAjudaImagemList();
        indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList();
        // The carousel is set up only when images exist; otherwise the recycler view is left
        // without an adapter.
        if (indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList() != null && !indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList().isEmpty()) {

            setAjudaSnapHelper(new RecyclerViewAdapterIndicadorAjudaSnapHelper(getPresenterUtil(), indicadorPerformanceAjuda.getIndicadorPerformanceAjudaImagemList()));
            // LinearSnapHelper.attachToRecyclerView throws when an OnFlingListener is already set,
            // so any existing one is cleared first.
            _recyclerView.setOnFlingListener(null);
            // A horizontal list with a pager indicator and a LinearSnapHelper snaps each swipe
            // onto the nearest image.
            _recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            _recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());
            _recyclerView.setAdapter(getAjudaSnapHelper());
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(_recyclerView);
            // Tapping an image opens it in a larger image dialog with an empty title.
            getAjudaSnapHelper().setOnItemSelection(new RecyclerViewAdapterIndicadorAjudaSnapHelper.OnItemSelection() {
                @Override
                public void onSelection(Object member) {
                    IndicadorPerformanceAjudaImagem indicadorPerformanceAjudaImagem = (IndicadorPerformanceAjudaImagem) member;
                    getPresenterUtil().dialogPicassoImage("", indicadorPerformanceAjudaImagem.getImagem());

                }
            });

        }


        ArcView arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);
        // The close button carries the dialog in its tag and dismisses it on click, the same way
        // as in the rating dialog.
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


}
