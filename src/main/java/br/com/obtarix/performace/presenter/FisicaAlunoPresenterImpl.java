/*
 * Presents a FisicaAlunoFragment: it reads the records it works on from the fragment's arguments,
 * draws each indicator's result history as a line chart, and runs the dialogs for entering new
 * indicator values and for indicator help. The records read from the arguments are cached on first
 * use. Login, logged-in user, PerfilAluno, UtilPresenter and the chart container arrive through
 * setters, and these must run before the methods that read them. avaliar seeds a LinkedHashSet of
 * AvaliacaoPerformanceAlunoIndicador that getAvaliacaoPerformanceAlunoIndicadorList keeps at one
 * entry per indicator id. Its send button inserts an AvaliacaoPerformance, then an
 * AvaliacaoPerformanceAluno linked to it, then every entry of the set linked to that row, and then
 * starts a PerformanceTask.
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
import br.com.obtarix.db.FisicaAlunoIndicador;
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
import br.com.obtarix.performace.view.fragment.FisicaAlunoFragment;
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stateful presenter tied to one fragment and one activity. Values cached by the lazy getters are
 * never cleared, so they keep the first set of fragment arguments for the life of the instance.
 */
public class FisicaAlunoPresenterImpl implements FisicaAlunoPresenter {

    /**
     * Set through setClass. Every lazy getter reads this fragment's arguments Bundle, so it must
     * be set before any of them is called.
     */
    private FisicaAlunoFragment fragment;
    private Context context;
    private Activity activity;
    /**
     * Container that chart fills; it is set through view() and emptied on each chart call.
     */
    private LinearLayout _chart_ll;
    private Login login;
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private Turma turma;
    /**
     * Boxed so that null can mean "not read yet".
     */
    private Integer tipoTabAvaliacaoPerformance;
    private Cliente cliente;
    private CheckFuncionalidade checkFuncionalidade;
    private Aluno aluno;
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;
    private Estrutura estrutura;
    private PerfilAluno perfilAluno;
    private OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance;
    private RecylcerViewAdapterAntopometricaIndicador adapterAntopometricaIndicador;
    private RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper;
    /**
     * Pending indicator values for the open avaliar dialog, kept in insertion order; null until
     * setNewAvaliacaoPerformanceAlunoIndicadors runs.
     */
    private LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors;

    /**
     * Stores only these two references. Fragment, login, user, PerfilAluno, UtilPresenter and
     * chart container all arrive later through setters.
     */
    public FisicaAlunoPresenterImpl(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the parcelable from the fragment's arguments on the first call and caches it. If
        // the argument is missing, the field stays null and the Bundle is read again on the next
        // call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = (AreaFuncionalidade) getFragment().getArguments().getParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (subFuncionalidade == null) {
            // Same lazy read-and-cache pattern as getAreaFuncionalidade, keyed by
            // SUB_FUNCIONALIDADE.
            subFuncionalidade = (SubFuncionalidade) getFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public Turma getTurma() {
        if (turma == null) {
            // Lazy, keyed by TURMA. The record builders below take both the turma id and its
            // quadra id from this value.
            turma = (Turma) getFragment().getArguments().getParcelable(EnumKeyExtra.TURMA.getValues());
        }
        return turma;
    }

    @Override
    public Integer getTipoTabAvaliacaoPerformance() {
        if (tipoTabAvaliacaoPerformance == null) {
            // A missing argument yields 0 rather than null, so after the first call the field is
            // never null again and the Bundle is not read twice.
            tipoTabAvaliacaoPerformance = getFragment().getArguments().getInt(EnumKeyExtra.INTEGER.getValues(), 0);
        }
        return tipoTabAvaliacaoPerformance;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            // Lazy, keyed by CLIENTE. getCheckFuncionalidade and every record builder below depend
            // on it.
            cliente = (Cliente) getFragment().getArguments().getParcelable(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public CheckFuncionalidade getCheckFuncionalidade() {
        if (checkFuncionalidade == null) {
            // Derived from the Cliente rather than the arguments, so getCliente must resolve first
            // or this call fails.
            checkFuncionalidade = getCliente().getCheckFuncionalidade();
        }
        return checkFuncionalidade;
    }

    @Override
    public Aluno getAluno() {
        if (aluno == null) {
            // Lazy, keyed by ALUNO. It supplies the aluno id written on every per-aluno row.
            aluno = (Aluno) getFragment().getArguments().getParcelable(EnumKeyExtra.ALUNO.getValues());
        }
        return aluno;
    }

    @Override
    public PerfilAluno getPerfilAluno() {
        // Plain field set through setPerfilAluno. avaliar reads it without checking for null.
        return perfilAluno;
    }

    @Override
    public void setLogin(Login login) {
        // Stored only; avaliar reads its primary and primaryDark colors.
        this.login = login;
    }

    @Override
    public void setPerfilAluno(PerfilAluno perfilAluno) {
        this.perfilAluno = perfilAluno;
    }

    @Override
    public void onAnswer(OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance) {
        // Registers the callback that avaliar later hands to the indicator adapter. If this is
        // never called, the adapter receives null.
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
        // Created on first use with the no-arg constructor and then reused. It resolves the
        // diretoria, filial and regional for the logged user's id.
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
    public FisicaAlunoFragment getFragment() {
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
        // Looks up an existing record by cliente id, CheckFuncionalidade GUID and turma id. A new
        // one is built and inserted only when the lookup returns null.
        AvaliacaoPerformance avaliacaoPerformance = getAreaFuncionalidade().getAvaliacaoPerformance(getCliente().getIdCodigo(), getCheckFuncionalidade().getGUID(), getTurma().getIdCodigo());
        if (avaliacaoPerformance == null) {
            avaliacaoPerformance = new AvaliacaoPerformance();
            avaliacaoPerformance.setAtivo(true);
            // Needs setPresenterUtil and setUsuarioLogado to have run: timestamps and GUID come
            // from UtilPresenter, and the three organisation ids come from Estrutura for the
            // logged user.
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
            // The insert runs before the return, so the caller gets a record that is already
            // written.
            avaliacaoPerformance.insert();
        }
        return avaliacaoPerformance;
    }

    @Override
    public AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno() {
        // Looked up by cliente, turma and aluno ids; a miss creates and inserts a new row.
        AvaliacaoPerformanceAluno avaliacaoPerformanceAluno = getAreaFuncionalidade().getAvaliacaoPerformanceAluno(getCliente().getIdCodigo(),
                getTurma().getIdCodigo(), getAluno().getIdCodigo());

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
            // New rows start with status NAO_ENVIADO.
            avaliacaoPerformanceAluno.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
            // This call may itself insert the parent AvaliacaoPerformance before its id is read,
            // so the parent is written ahead of this row.
            avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(getAvaliacaoPerformance().getId());
            avaliacaoPerformanceAluno.insert();
        }
        return avaliacaoPerformanceAluno;
    }

    @Override
    public FisicaAlunoPresenter getPresenter() {
        return this;
    }

    @Override
    public Drawable getDrawable() {
        // Returns null on every call; this presenter supplies no drawable.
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
        this._chart_ll = _chart_ll;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setClass(FisicaAlunoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dialog(String title, String text, boolean isFinish) {
        // Shows a dialog with one button. isFinish travels as the dialog tag so the button
        // callback can read it back.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(text);
        builder.tag(isFinish);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Only the positive button checks the flag. When it is true, the hosting activity
                // is finished after the user confirms.
                if ((Boolean) dialog.getTag()) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public void chart(List<GraficoAvaliacaoAluno> graficoAvaliacaoAluno) {
        // With no points, the container gets a faded placeholder image and a message instead of a
        // chart.
        if (graficoAvaliacaoAluno.isEmpty()) {
            AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
            appCompatImageView.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_clipboards_013));
            // Image alpha runs from 0 to 255, so 65 draws the icon at about a quarter of full
            // opacity.
            appCompatImageView.setImageAlpha(65);

            AnimatedTextView txtView = new AnimatedTextView(getContext(), null);
            txtView.setText(R.string.fisica_fragment_empty_grafico);
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getContext().getResources().getDimension(R.dimen.sp_18));
            txtView.setGravity(Gravity.CENTER);
            txtView.setTypeface(Typeface.DEFAULT);
            txtView.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
            txtView.setPadding(10, 10, 10, 10);

            LinearLayout.LayoutParams ll_full = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_full.setMargins(5, 15, 5, 5);
            txtView.setLayoutParams(ll_full);

            // Clearing first stops repeated calls from stacking views in the container; the same
            // happens in the chart branch.
            getChartLL().removeAllViews();
            getChartLL().addView(appCompatImageView);
            getChartLL().addView(txtView);
            getChartLL().setGravity(Gravity.CENTER);

        } else {
            // Groups the points by indicator name in order of first appearance. For example,
            // A(d1), B(d1), A(d2) gives A→[d1, d2] and B→[d1], and each group becomes one line.
            Map<String, List<GraficoAvaliacaoAluno>> lineMap = new LinkedHashMap<>();
            for (GraficoAvaliacaoAluno graficoNotaAluno : graficoAvaliacaoAluno) {
                String key = graficoNotaAluno.getIndicador();
                if (lineMap.get(key) == null) {
                    lineMap.put(key, new ArrayList<GraficoAvaliacaoAluno>());
                }
                lineMap.get(key).add(graficoNotaAluno);
            }

            LineChart lineChart = new LineChart(getContext());
            getChartLL().removeAllViews();
            getChartLL().addView(lineChart);
            LinearLayout.LayoutParams ll_full = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ll_full.setMargins(15, 15, 15, 15);
            lineChart.setLayoutParams(ll_full);

            lineChart.getDescription().setEnabled(false);

            lineChart.setDrawBorders(true);
            lineChart.setDrawGridBackground(true);

            // Counts the data sets built so far and picks each line's palette color.
            int i = 0;

            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            ArrayList<String> resultado = new ArrayList<>();

            // x-axis labels are taken from the dates of the first indicator only
            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> _lineMap : lineMap.entrySet()) {
                List<GraficoAvaliacaoAluno> resultadoAvaliacaoAlunos1 = _lineMap.getValue();
                for (GraficoAvaliacaoAluno r : resultadoAvaliacaoAlunos1) resultado.add(r.getDataRealizacao());
                break;
            }

            for (Map.Entry<String, List<GraficoAvaliacaoAluno>> _lineMap : lineMap.entrySet()) {
                List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos = _lineMap.getValue();
                ArrayList<Entry> entrydatas = new ArrayList<>();
                // x is the point's position within its own group, not a date. The nth point of
                // every line therefore sits above the nth label taken from the first group: with
                // A→[d1, d2] and B→[d1], B's single point lands on label d1.
                int indexChart = 0;
                for (int g = 0; g < graficoAvaliacaoAlunos.size(); g++) {
                    GraficoAvaliacaoAluno grafico = graficoAvaliacaoAlunos.get(g);
                    // The GraficoAvaliacaoAluno is attached as the entry's data so the value
                    // formatter below can read its questionnaire type and raw value.
                    Entry e = new Entry(indexChart, grafico.getValorF(), grafico);
                    entrydatas.add(e);
                    indexChart++;
                }

                LineDataSet chartData = new LineDataSet(entrydatas, _lineMap.getKey());
                chartData.setLineWidth(2.5f);
                chartData.setCircleRadius(4f);
                chartData.setMode(LineDataSet.Mode.LINEAR);
                // Values are printed beside each point, using the formatter set just below.
                chartData.setDrawValues(true);
                chartData.setDrawFilled(false);

                chartData.setValueTextColor(Color.BLACK);
                chartData.setValueTextSize(10f);
                chartData.setValueTypeface(Typeface.DEFAULT_BOLD);
                chartData.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        try {
                            GraficoAvaliacaoAluno graficoAvaliacaoAluno = (GraficoAvaliacaoAluno) entry.getData();
                            String value_local = String.valueOf(value);
                            // For TEMPO questions with a raw value other than "0.00", the float is
                            // treated as milliseconds and shown as HH:mm:ss, formatted in UTC so
                            // the device's time zone does not shift it. For example, 90000 shows
                            // as "00:01:30". All other values print as plain floats.
                            if (graficoAvaliacaoAluno.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue()) && !graficoAvaliacaoAluno.getValor().equals("0.00")) {
                                SimpleDateFormat tempoFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                                tempoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                value_local = tempoFormat.format(new Time((long) value));
                            }
                            return value_local;
                        } catch (Exception e) {
                            return String.valueOf(value);
                        }
                    }
                });

                // The i-th indicator takes the i-th color of chart_palette, in map order, starting
                // again from the first past the end.
                int[] palette = getContext().getResources().getIntArray(R.array.chart_palette);
                int default_color = palette[i % palette.length];
                chartData.setColor(default_color);
                chartData.setCircleColor(default_color);
                // Dashes are 5 on and 5 off, with no phase offset.
                chartData.enableDashedLine(5f, 5f, 0);

                lineDataSets.add(chartData);
                i = i + 1;
            }

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // Forcing exactly three labels spreads them evenly across the axis, however many
            // points exist.
            xAxis.setLabelCount(3, true);
            // Granularity 1 keeps labels on whole indices, which IndexAxisValueFormatter needs in
            // order to map an x value to an entry of resultado.
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
            xAxis.setTextSize(8f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(resultado));

            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setEnabled(true);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawGridLines(false);
            // White text, plus a formatter that returns only spaces, hides the value labels on
            // both Y axes while the axes stay enabled.
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "     ";
                }
            });

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.WHITE);
            rightAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "     ";
                }
            });

            // Both callbacks are empty, so tapping a point does nothing beyond the library's own
            // highlight and the marker set below.
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {

                }

                @Override
                public void onNothingSelected() {

                }
            });

            //get custom marker
            TextViewMarkerView chartT = new TextViewMarkerView(getContext(), getPresenterUtil());
            // The marker needs the chart reference to place itself relative to the highlighted
            // point.
            chartT.setChartView(lineChart);
            lineChart.setMarker(chartT);

            // Data is set only after every data set is complete. animateXY then animates both axes
            // over 2000 ms each.
            LineData chartLineData = new LineData(lineDataSets);
            lineChart.setData(chartLineData);
            lineChart.animateXY(2000, 2000);
            lineChart.invalidate();

            Legend l = lineChart.getLegend();
            l.setYOffset(15f);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setTextColor(Color.BLACK);
            l.setXEntrySpace(7f);
            l.setYEntrySpace(0f);
            l.setTextSize(10f);
            l.setWordWrapEnabled(true);

            // Redraws once more so the legend settings applied after setData show.
            lineChart.invalidate();
        }
    }

    @Override
    public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {
        // Returns null until setNewAvaliacaoPerformanceAlunoIndicadors has run.
        return avaliacaoPerformanceAlunoIndicadors;
    }

    @Override
    public void setNewAvaliacaoPerformanceAlunoIndicadors() {
        // Replaces the set, dropping any values an earlier dialog collected.
        avaliacaoPerformanceAlunoIndicadors = new LinkedHashSet<>();
    }

    @Override
    public void avaliar() {
        // Builds the entry dialog with cancelling disabled: back press and outside taps do
        // nothing, so it closes only through the arc view or the send button.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        MaterialDialog dialog = builder.customView(R.layout.dialog_diz_ai, EnumTrueFalse.FALSE.isValue()).build();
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

        // Requires setPerfilAluno and setLogin. The title shows the profile name and the send
        // button uses the login's primary colors.
        _animatedTextView.setText(getPerfilAluno().getNome());
        _actionLayout.setColorNormal(getLogin().primary());
        _actionLayout.setColorPressed(getLogin().primaryDark());
        _actionLayout.setIconDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        // Order matters here. The set is recreated before it is seeded, and the profile's
        // indicator list is reset before it is read. Each indicator adds one entry, and a later
        // one with the same indicator id replaces the earlier one.
        setNewAvaliacaoPerformanceAlunoIndicadors();
        getPerfilAluno().resetFisicaAlunoIndicadorList();
        List<FisicaAlunoIndicador> fisicaAlunoIndicadorList = getPerfilAluno().getFisicaAlunoIndicadorList();
        for (FisicaAlunoIndicador fisicaAlunoIndicador : fisicaAlunoIndicadorList) {
            getAvaliacaoPerformanceAlunoIndicadorList(fisicaAlunoIndicador);
        }

        // The adapter receives whatever callback onAnswer registered, along with the profile's
        // AlunoIndicador list.
        setRecylcerViewAdapterAntopometricaIndicador(new RecylcerViewAdapterAntopometricaIndicador(getPresenter().getOnAnswer(), getPerfilAluno().getAlunoIndicadorFisicaAluno()));
        getAdapterAntopometricaIndicador().setPresenterUtil(getPresenterUtil());
        getAdapterAntopometricaIndicador().setAreaFuncionalidade(getAreaFuncionalidade());
        getAdapterAntopometricaIndicador().setCliente(getCliente());
        getAdapterAntopometricaIndicador().setTurma(getTurma());
        getAdapterAntopometricaIndicador().setAluno(getAluno());
        getAdapterAntopometricaIndicador().setOnItemSelection(new RecylcerViewAdapterAntopometricaIndicador.OnItemSelection() {
            @Override
            public void onSelection(Object parameter) {
                AlunoIndicador alunoIndicador = (AlunoIndicador) parameter;
                // Runs the fragment's task with code 282, the area, the logged user, the turma and
                // the tapped AlunoIndicador.
                PerformanceTask performanceTask = getFragment().getTask();
                performanceTask.execute(282, getAreaFuncionalidade(),
                        getUsuarioLogado(), getTurma(), alunoIndicador);
            }
        });

        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterAntopometricaIndicador());
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        // UtilPresenter converts the dp values to pixels, so the padding scales with screen
        // density.
        _recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

        _searchView.setVisibility(View.VISIBLE);
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke refilters the adapter. Returning false leaves the SearchView's
                // default handling in place.
                getAdapterAntopometricaIndicador().getFilter().filter(newText);
                return false;
            }
        });

        // The dialog is stored as the view tag so the click handler can dismiss it. Closing here
        // writes nothing, and the collected values stay only in the set until the next avaliar
        // replaces it.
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
                MaterialDialog dialog = (MaterialDialog) view.getTag();

                // Builds and inserts a new AvaliacaoPerformance on each send, instead of looking
                // one up as getAvaliacaoPerformance does, but fills the same fields with the same
                // sources.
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
                // The parent is inserted inline and the id its insert returns links this row, so
                // the parent is written first.
                avaliacaoPerformanceAluno.setAvaliacaoPerformanceId(avaliacaoPerformance.insert());
                // The id returned here links every pending indicator value below.
                long insertAvaliacaoPerformanceAlunoId = avaliacaoPerformanceAluno.insert();

                // Writes each value collected in the set, at most one per indicator id, under the
                // new AvaliacaoPerformanceAluno row.
                for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador : getAvaliacaoPerformanceAlunoIndicadors()) {
                    avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(insertAvaliacaoPerformanceAlunoId);
                    avaliacaoPerformanceAlunoIndicador.insert();
                }

                // Starts a new PerformanceTask with code 247 and the new AvaliacaoPerformance,
                // behind a progress notifier the user cannot cancel. The dialog is dismissed right
                // after execute is called.
                ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(getFragment(), getContext().getString(R.string.fisica_aluno_fragment_aguarde), getContext().getString(R.string.fisica_aluno_fragment_enviando));
                progressBarAsyncNotifier.setCancelable(false);
                PerformanceTask performanceTask = new PerformanceTask(progressBarAsyncNotifier);
                performanceTask.execute(247, avaliacaoPerformance);

                dialog.dismiss();
            }
        });

        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the legend with the three items INFO_LEGENDA, LUPA and FAQ.
                getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA, EnumItemLegenda.FAQ);
            }
        });

        dialog.show();
    }

    @Override
    public void setRecylcerViewAdapterAntopometricaIndicador(RecylcerViewAdapterAntopometricaIndicador recylcerViewAdapterAntopometricaIndicador) {
        this.adapterAntopometricaIndicador = recylcerViewAdapterAntopometricaIndicador;
    }

    @Override
    public RecylcerViewAdapterAntopometricaIndicador getAdapterAntopometricaIndicador() {
        return adapterAntopometricaIndicador;
    }

    @Override
    public void getAvaliacaoPerformanceAlunoIndicadorList(FisicaAlunoIndicador fisicaAlunoIndicador) {
        // Builds a fresh entry from the indicator's value and id, plus the cliente, turma and
        // aluno ids. It has no AvaliacaoPerformanceAluno link yet; the send button in avaliar sets
        // that link just before inserting it.
        AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
        avaliacaoPerformanceAlunoIndicador.setAtivo(true);
        avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
        avaliacaoPerformanceAlunoIndicador.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
        avaliacaoPerformanceAlunoIndicador.setGUID(getPresenterUtil().getGUID());
        // getValor must be non-null, since toString is called on it.
        avaliacaoPerformanceAlunoIndicador.setValor(fisicaAlunoIndicador.getValor().toString());
        avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(fisicaAlunoIndicador.getIdIndicador());
        avaliacaoPerformanceAlunoIndicador.setIdCliente(getCliente().getIdCodigo());
        avaliacaoPerformanceAlunoIndicador.setIdTurma(getTurma().getIdCodigo());
        avaliacaoPerformanceAlunoIndicador.setIdAluno(getAluno().getIdCodigo());

        // Collects, then removes, the old entries with the same indicator id, so the set keeps at
        // most one per indicator. Removing inside the loop would throw
        // ConcurrentModificationException. For example, if the set holds indicators 3 and 5, a new
        // value for 5 drops the old entry and appends the new one, giving the order 3, 5. The set
        // must already exist.
        List<AvaliacaoPerformanceAlunoIndicador> indicadorList_local = new ArrayList<>();
        for (AvaliacaoPerformanceAlunoIndicador performanceAlunoIndicador : getAvaliacaoPerformanceAlunoIndicadors())
            if (performanceAlunoIndicador.getIdIndicadorPerformance().equals(fisicaAlunoIndicador.getIdIndicador()))
                indicadorList_local.add(performanceAlunoIndicador);
        getAvaliacaoPerformanceAlunoIndicadors().removeAll(indicadorList_local);
        getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
    }

    @Override
    public void setAjudaSnapHelper(RecyclerViewAdapterIndicadorAjudaSnapHelper recyclerViewAdapterIndicadorAjudaSnapHelper) {
        this.ajudaSnapHelper = recyclerViewAdapterIndicadorAjudaSnapHelper;
    }

    @Override
    public RecyclerViewAdapterIndicadorAjudaSnapHelper getAjudaSnapHelper() {
        return ajudaSnapHelper;
    }

    @Override
    public void ajuda(IndicadorPerformanceAjuda ajuda) {
        // Builds the help dialog for one indicator: a title, an HTML description and, when images
        // exist, a swipeable image carousel.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        MaterialDialog dialog = builder.customView(R.layout.dialog_indicador_ajuda, EnumTrueFalse.FALSE.isValue()).build();

        AnimatedTextView animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);
        animatedTextView.setText(R.string.fisica_aluno_fragment_ajuda);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_indicador_ajuda_recycler_view);
        AppCompatTextView _app_compat_text_view_titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_titulo);
        AppCompatTextView _app_compat_text_view_descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_indicador_ajuda_app_compat_text_view_descricao);

        _app_compat_text_view_titulo.setText(ajuda.getIndicador());
        // FROM_HTML_MODE_LEGACY is used on API 24 and up; the one-argument fromHtml is used below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            _app_compat_text_view_descricao.setText(Html.fromHtml(ajuda.getAjuda(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            _app_compat_text_view_descricao.setText(Html.fromHtml(ajuda.getAjuda()));
        }

        // The image list is reset before it is read, so the list is read again on each call.
        ajuda.resetIndicadorPerformanceAjudaImagemList();
        ajuda.getIndicadorPerformanceAjudaImagemList();
        // With no images, the carousel is left without an adapter or layout manager.
        if (ajuda.getIndicadorPerformanceAjudaImagemList() != null && !ajuda.getIndicadorPerformanceAjudaImagemList().isEmpty()) {
            setAjudaSnapHelper(new RecyclerViewAdapterIndicadorAjudaSnapHelper(getPresenterUtil(), ajuda.getIndicadorPerformanceAjudaImagemList()));
            // Clears any fling listener first, because attaching a SnapHelper throws
            // IllegalStateException if the RecyclerView already has one.
            recyclerView.setOnFlingListener(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());
            recyclerView.setAdapter(getAjudaSnapHelper());
            // LinearSnapHelper settles each swipe with the nearest image centered; the decoration
            // above draws the page indicator.
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            getAjudaSnapHelper().setOnItemSelection(new RecyclerViewAdapterIndicadorAjudaSnapHelper.OnItemSelection() {
                @Override
                public void onSelection(Object parameter) {
                    IndicadorPerformanceAjudaImagem indicadorPerformanceAjudaImagem = (IndicadorPerformanceAjudaImagem) parameter;
                    // Tapping an image opens it through dialogPicassoImage with an empty title.
                    getPresenterUtil().dialogPicassoImage("", indicadorPerformanceAjudaImagem.getImagem());
                }
            });
        }

        ArcView close = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);
        // The tag carries the dialog to the close handler, which dismisses it.
        close.setTag(dialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
