/*
 * Drives the feedback screen: shows toasts and info dialogs, fills a bar chart and a list with the
 * detailed evaluation results, and runs a signature dialog that saves a drawn signature as an
 * AvaliacaoImagem record. The activity hands in its collaborators through setters (setClass,
 * setUsuarioLogado, setPresenterUtil, view) before using the other methods, since chart, adapter
 * and assinatura read them without null checks. Subordinado, AreaFuncionalidade and Avaliacao are
 * read lazily from the activity's Intent extras and cached in fields. In the signature dialog, the
 * dialog, the gesture overlay and the preview image reach each other through view tags, and the
 * positive button passes the PNG bytes to the activity's CoachingTask.
 */
package br.com.obtarix.coaching.view.feedback.presenter;

import android.app.Activity;
import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.model.EnumTipoIndicadorAvaliacaoImagem;
import br.com.obtarix.coaching.view.feedback.view.FeedBackActivity;
import br.com.obtarix.coaching.view.feedback.view.adapter.RecyclerViewAdapterDesempenhoCoaching;
import br.com.obtarix.coaching.view.feedback.view.adapter.RecyclerViewAdapterReturnAvaliacao;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.AvaliacaoRetornoDetalhado;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.TextViewMarkerView;
import br.com.obtarix.util.view.dialog.RatingDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackPresenterIml implements FeedBackPresenter {

    /**
     * Both references come from the constructor and are never reassigned; toasts and string
     * lookups use the context, while dialogs, resources and Intent extras use the activity.
     */
    private Context _context;
    private Activity _activity;
    /**
     * Stays null until the first adapter() call builds it; after that the same instance is
     * refilled with new lists.
     */
    private RecyclerViewAdapterReturnAvaliacao adapter;
    private UtilPresenter presenterUtil;
    private FragmentManager fragmentManager;
    /**
     * Set only through view(); adapter() dereferences it, so view() must run before the first
     * adapter() call.
     */
    private RecyclerView _recyclerView;
    private FeedBackActivity feedBackActivity;
    private UsuarioLogado usuarioLogado;
    private Subordinado subordinado;
    /**
     * A single rectangle reused on every bar selection, so a selection does not allocate a new
     * RectF.
     */
    private final RectF onValueSelectedRectF = new RectF();
    /**
     * This field, subordinado and avaliacao are caches filled on first access from the activity's
     * Intent extras by their getters.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;

    /**
     * Only the context and activity are set here; the remaining collaborators stay null until
     * their setters run.
     */
    public FeedBackPresenterIml(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public FeedBackActivity getFeedBackActivity() {
        return this.feedBackActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public RecyclerViewAdapterReturnAvaliacao getAdapter() {
        return this.adapter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public void toast(String mensagem, int status) {
        // The status is a TastyToast type constant, such as the WARNING and INFO values used by
        // the signature dialog below.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialogInfo(String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void dialogDesempenho(AvaliacaoRetorno avaliacaoRetorno) {
        // Lists the performance zones of the given result in a dialog with a single Ok button; the
        // adapter receives this presenter together with the zone list.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        RecyclerViewAdapterDesempenhoCoaching adapter = new RecyclerViewAdapterDesempenhoCoaching(this, avaliacaoRetorno.getZonaDesempenhoList());
        builder.title("Desempenho");
        builder.positiveText("Ok");
        builder.adapter(adapter, new LinearLayoutManager(getActivity()));
        builder.show();
    }

    @Override
    public void chart(Object chartObj, AvaliacaoRetorno avaliacaoRetorno) {
        // Only a BarChart is configured; any other object passed in leaves the method without
        // effect.
        if (chartObj instanceof BarChart) {
            final BarChart chart = (BarChart) chartObj;
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    if (e == null) {
                        return;
                    }

                    // getBarBounds writes the selected bar's rectangle into the shared field
                    // rather than into a new object.
                    RectF bounds = onValueSelectedRectF;
                    chart.getBarBounds((BarEntry) e, bounds);

                    MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);

                    // getPosition hands out a pooled MPPointF, so it is returned to the pool once
                    // read.
                    MPPointF.recycleInstance(position);
                }

                @Override
                public void onNothingSelected() {

                }
            });

            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(true);

            chart.getDescription().setEnabled(false);

            // if more than 60 entries are displayed in the chart, no values will be
            // drawn
            chart.setMaxVisibleValueCount(60);

            chart.animateY(2000);

            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false);

            chart.setDrawGridBackground(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // A granularity of 1 keeps the x labels on whole steps, matching the whole-number list
            // index each bar is placed at.
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(7);

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(8, false);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);
            // Both axes start at 0, so bars grow up from zero, and setSpaceTop leaves 15 percent
            // headroom above the tallest bar.
            leftAxis.setAxisMinimum(0f);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setLabelCount(8, false);
            rightAxis.setSpaceTop(15f);
            rightAxis.setAxisMinimum(0f);

            Legend l = chart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);

            ArrayList<BarEntry> values = new ArrayList<>();

            // One bar per detailed item: x is the list index, y the item's adherence as a float,
            // and the item itself rides along as entry data for the marker; three items with
            // adherence 80, 55.5 and 100 give bars (0, 80), (1, 55.5) and (2, 100).
            for (int index = 0; index < avaliacaoRetorno.getAvaliacaoRetornoDetalhadoList().size(); index++) {
                values.add(new BarEntry(index, avaliacaoRetorno.getAvaliacaoRetornoDetalhadoList().get(index).getAderencia().floatValue(), avaliacaoRetorno.getAvaliacaoRetornoDetalhadoList().get(index)));
            }

            // When the chart already holds a data set, its first set gets the new values and both
            // data and chart are told to recalculate, keeping the set's styling; otherwise a new
            // set is built.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {



                BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();

            } else {
                BarDataSet set1= new BarDataSet(values, "Legenda");
                // Flips the border width: a width of exactly 1 becomes 0, any other value becomes
                // 1.
                set1.setBarBorderWidth(set1.getBarBorderWidth() == 1.f ? 0.f : 1.f);
                set1.setDrawIcons(false);
                // Bar colors come from the chart_palette resource array and are applied in turn to
                // successive bars.
                set1.setColors(getActivity().getResources().getIntArray(R.array.chart_palette));

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();

                dataSets.add(set1);

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                // Bars sit one x unit apart, so a width of 0.9 leaves a gap of 0.1 between
                // neighbours.
                data.setBarWidth(0.9f);


                chart.setData(data);
            }

             // The marker is given the presenter's UtilPresenter, so setPresenterUtil must have
             // run before a chart is drawn.
             TextViewMarkerView mv = new TextViewMarkerView(getContext(), getPresenterUtil());
            mv.setChartView(chart);
            chart.setMarker(mv);
        }

    }

    @Override
    public void dialog(AvaliacaoRetorno avaliacaoRetorno) {
        // The dialog shows fixed title and texts whatever result is passed in, and its listener
        // callbacks take no action.
        RatingDialog mRatingDialog = new RatingDialog(getActivity());
        mRatingDialog.setRatingDialogListener(new RatingDialog.RatingDialogInterFace() {
            @Override
            public void onSubmit(float rating) {

            }

            @Override
            public void onRatingChanged(float rating) {

            }

            @Override
            public void onDismiss() {

            }
        });

        mRatingDialog.setTitle("Extrato detalhado");
        mRatingDialog.setDescription("Informações enviadas com sucesso");
        mRatingDialog.setExtratoDetalhado("Ir para detalhe!");
        mRatingDialog.showDialog();


    }

    @Override
    public void setAdapter(RecyclerViewAdapterReturnAvaliacao adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void assinatura(final String textoAssinar, final Integer enumTipoIdAssinatura) {

        // enumTipoIdAssinatura picks whose signature is taken, compared below with the SUPERIOR
        // and SUBORDINADO types, and together with the logged user and subordinate ids it keys the
        // stored AvaliacaoImagem.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        //colocar o nome
        builder.title("Assinatura" + " - " + textoAssinar);

        builder.customView(R.layout.dialog_signature, false);


        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEUTRAL);
        builder.neutralText("Sair");
        builder.neutralColor(Color.WHITE);

        builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
        builder.positiveText("Ok");
        builder.positiveColor(Color.WHITE);

        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
        builder.negativeText("Limpar");
        builder.negativeColor(Color.WHITE);

        // With auto-dismiss off the buttons no longer close the dialog on their own; each callback
        // decides, so Limpar can clear the pad while the dialog stays open.
        builder.autoDismiss(false);

        // The dialog cannot be closed by back or an outside tap; only the callbacks dismiss it.
        builder.cancelable(false);


        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The dialog's tag holds the gesture overlay and the overlay's tag holds the
                // preview image, as wired in the block after build().
                GestureOverlayView tag = (GestureOverlayView) dialog.getTag();
                AppCompatImageView subTag = (AppCompatImageView) tag.getTag();
                subTag.setVisibility(View.GONE);
                tag.setVisibility(View.VISIBLE);
                // A fade offset of 1 makes clear(true) fade the strokes out almost at once; the
                // large offset set after it stops later strokes from fading away while the user is
                // still signing.
                tag.setFadeOffset(1);
                tag.clear(true);
                tag.setFadeOffset(999999);


                // Clearing also deletes any signature already stored under the same type and user
                // pair, so the pad and the stored data agree.
                AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagem(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario());

                if (avaliacaoImagem != null) {
                    avaliacaoImagem.delete();
                }

            }
        });

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

                GestureOverlayView tag = (GestureOverlayView) dialog.getTag();
                // The drawing cache must be enabled to read the overlay's pixels as a bitmap; it
                // is switched off again after the branch.
                tag.setDrawingCacheEnabled(true);

                // True when no signature is stored yet; it only chooses the message shown when
                // nothing new was drawn.
                boolean insertAvaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagem(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario()) == null;


                // Only a gesture with a positive length is saved; with nothing drawn the dialog
                // shows a warning or info toast and closes.
                if (tag.getGesture() != null && tag.getGesture().getLength() > 0) {
                    try {
                        Bitmap bitmap = Bitmap.createBitmap(tag.getDrawingCache());
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // bytes.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

                        AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagem(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario());

                        // A new record is built and inserted only when none exists; an existing
                        // record is reused as is, and in both cases only the new image bytes go to
                        // the task.
                        if (avaliacaoImagem == null) {
                            avaliacaoImagem = new AvaliacaoImagem();
                            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                            avaliacaoImagem.setGUID(getPresenterUtil().getGUID());
                            avaliacaoImagem.setGUIDAvaliacao(getAvaliacao().getGUID());
                            avaliacaoImagem.setIdTipoAvaliacaoImagem(null);
                            avaliacaoImagem.setIdCodigo(enumTipoIdAssinatura);
                            avaliacaoImagem.setIdTipoIndicadorAvaliacaoImagem(enumTipoIdAssinatura);

                            // The description joins the signature label with the signer's name:
                            // the logged user for SUPERIOR, the subordinate for SUBORDINADO; any
                            // other type leaves it unset.
                            if (enumTipoIdAssinatura.equals(EnumTipoIndicadorAvaliacaoImagem.SUPERIOR.getType())) {
                                avaliacaoImagem.setDescricao(getContext().getString(R.string.assinatura_feedbak_coaching) + UtilPresenter.SPACE + "-" + UtilPresenter.SPACE + getUsuarioLogado().getNome());
                            } else if (enumTipoIdAssinatura.equals(EnumTipoIndicadorAvaliacaoImagem.SUBORDINADO.getType())) {
                                avaliacaoImagem.setDescricao(getContext().getString(R.string.assinatura_feedbak_coaching) + UtilPresenter.SPACE + "-" + UtilPresenter.SPACE + getSubordinado().getNome());
                            }
                            avaliacaoImagem.setIdUsuarioLogado(getUsuarioLogado().getIdUsuario());
                            avaliacaoImagem.setIdSubordinado(getSubordinado().getIdUsuario());

                            avaliacaoImagem.insert();
                        }

                        CoachingTask coachingTask = getFeedBackActivity().getTask();
                        // The record and the PNG bytes are handed to the activity's task, so
                        // setClass must have supplied the activity beforehand.
                        coachingTask.execute(65, getPresenterUtil(), avaliacaoImagem, bos.toByteArray());

                        bitmap.recycle();
                        bos.close();
                    } catch (IOException e) {
                    }
                    dialog.dismiss();
                } else {
                    // Reached when the gesture is null or empty.
                    if (insertAvaliacaoImagem) {
                        toast("Não há assinatura.", TastyToast.WARNING);
                    } else {
                        toast("Assinatura já registrada!", TastyToast.INFO);
                    }
                }

                tag.setDrawingCacheEnabled(false);
                dialog.dismiss();

            }
        });

        // The dialog is built first so its custom view exists and can be wired up before it is
        // shown.
        MaterialDialog dialog = builder.build();

        if (dialog.getCustomView() != null) {
            // Shrinks the left and right padding of the custom view to 2 dp and keeps its top and
            // bottom padding.
            dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingTop(), getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingBottom());
            GestureOverlayView gestureOverlayView = dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);

            final AppCompatImageView appCompatImageView = dialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view);

            // The image and the overlay each keep the other as their tag, so either listener can
            // swap which one is visible.
            appCompatImageView.setTag(gestureOverlayView);

            // Tapping the stored signature image hides it and brings back the drawing pad.
            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GestureOverlayView tag = (GestureOverlayView) v.getTag();
                    ((AppCompatImageView) v).setVisibility(View.GONE);
                    tag.setVisibility(View.VISIBLE);
                }
            });
            gestureOverlayView.setTag(appCompatImageView);

            // Any touch on the pad hides the preview image and keeps the overlay visible.
            gestureOverlayView.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    GestureOverlayView gestureOverlayView1 = (GestureOverlayView) v;

                    AppCompatImageView tag = (AppCompatImageView) v.getTag();

                    tag.setVisibility(View.GONE);
                    gestureOverlayView1.setVisibility(View.VISIBLE);


                    // The listed actions return false so the overlay still handles them and
                    // records the stroke; any other action returns true and is consumed here.
                    int action = event.getActionMasked();

                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            break;


                        case MotionEvent.ACTION_OUTSIDE:
                            break;

                        default:
                            return true;
                    }


                    return false;
                }
            });

            // An existing signature is loaded from its Base64 text into the preview image; without
            // one the empty pad is shown.
            AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagem(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario());

            if (avaliacaoImagem != null) {
                gestureOverlayView.setVisibility(View.GONE);
                appCompatImageView.setVisibility(View.VISIBLE);
                appCompatImageView.setImageBitmap(getPresenterUtil().base64ToBitmap(avaliacaoImagem.getBase64()));
            } else {
                gestureOverlayView.setVisibility(View.VISIBLE);
                appCompatImageView.setVisibility(View.GONE);
                appCompatImageView.setImageBitmap(null);
            }

            // Stores the overlay as the tag that the button callbacks read back through
            // dialog.getTag().
            builder.tag(gestureOverlayView);
        }
        dialog.show();

    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setClass(FeedBackActivity feedBackActivity) {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public Subordinado getSubordinado() {
        // Read from the Intent once and cached; if the extra is missing the field stays null and
        // each call reads the Intent again.
        if (this.subordinado == null) {
            this.subordinado = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        }
        return this.subordinado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (this.areaFuncionalidade == null) {
            this.areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if (this.avaliacao == null) {
            this.avaliacao = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return this.avaliacao;
    }

    @Override
    public void adapter(List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhados) {
        // The first call creates the adapter and attaches it with a vertical LinearLayoutManager;
        // later calls only swap the item list and refresh the same adapter.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterReturnAvaliacao(this, avaliacaoRetornoDetalhados));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(avaliacaoRetornoDetalhados);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void view(RecyclerView recyclerView) {
        // Must run before adapter(), which configures this RecyclerView on its first call.
        this._recyclerView = recyclerView;

    }
}
