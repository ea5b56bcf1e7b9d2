/*
 * Shows a chart marker popup with a text label for the highlighted entry, on a background tinted
 * black through UtilPresenter. The label depends on the data attached to the entry: the step text
 * of an AvaliacaoRetornoDetalhado, the whole-number value of a PerformanceAlunoIndicador, or the
 * indicator and date of a GraficoAvaliacaoAluno. Entries with no attached data show their Y value
 * as a percentage. getOffset then draws the popup centred above the point.
 */
package br.com.obtarix.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoRetornoDetalhado;
import br.com.obtarix.db.GraficoAvaliacaoAluno;
import br.com.obtarix.db.PerformanceAlunoIndicador;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class TextViewMarkerView extends MarkerView {
    /**
     * The "##0" pattern prints no decimal places, so a Y of 72.6 is shown as "73".
     */
    private DecimalFormat format;

    public TextViewMarkerView(Context context, final UtilPresenter presenterUtil) {
        super(context, R.layout.custom_marker_view);

        this.format = new DecimalFormat("##0");

        RelativeLayout _relativeLayout = (RelativeLayout) findViewById(R.id.custom_marker_view_relative_layout);
        // The marker icon is recoloured black and then used as the layout background, so the popup
        // takes the icon's shape.
        Drawable drawable = presenterUtil.setDrawableColor(R.mipmap.marker_icon, R.color.black);
        _relativeLayout.setBackground(drawable);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Each branch writes into the same title view. An entry whose data is of any other type
        // leaves the text from the previous refresh in place.
        if(e.getData() != null) {

            if(e.getData() instanceof AvaliacaoRetornoDetalhado) {
                final AvaliacaoRetornoDetalhado avaliacaoRetornoDetalhado = (AvaliacaoRetornoDetalhado) e.getData();

                final AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(R.id.custom_marker_view_app_compat_text_view_titulo);
                appCompatTextView.setText(avaliacaoRetornoDetalhado.getPasso());

            } else if(e.getData() instanceof PerformanceAlunoIndicador) {
                final PerformanceAlunoIndicador performanceAlunoIndicador = (PerformanceAlunoIndicador) e.getData();

                final AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(R.id.custom_marker_view_app_compat_text_view_titulo);
                // intValue truncates instead of rounding, so a value of 7.9 is shown as "7".
                appCompatTextView.setText(String.valueOf(performanceAlunoIndicador.getValor().intValue()));

            } else if(e.getData() instanceof GraficoAvaliacaoAluno) {
                final GraficoAvaliacaoAluno graficoAvaliacaoAluno = (GraficoAvaliacaoAluno) e.getData();

                final AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(R.id.custom_marker_view_app_compat_text_view_titulo);

                graficoAvaliacaoAluno.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue());
                // The label has two lines: the indicator on the first and the completion date on
                // the second.
                appCompatTextView.setText(graficoAvaliacaoAluno.getIndicador()+"\n"+graficoAvaliacaoAluno.getDataRealizacao());
            }
        } else {
            final AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(R.id.custom_marker_view_app_compat_text_view_titulo);
            // "%%" prints a literal percent sign, so a Y of 72.4 becomes "72 %".
            appCompatTextView.setText(String.format("%s %%", format.format(e.getY())));
        }
        // Called after the text is set, so the base MarkerView measures and lays out the popup
        // with its new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // With a width of 120 and a height of 60 the offset is (-60, -60), which centres the popup
        // horizontally and puts its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
