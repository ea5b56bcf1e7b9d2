/*
 * Shows the feedback for a subordinate's coaching evaluation, loaded in the background. onCreate
 * runs init, load and task in order. init finds the recycler view; load builds the presenter and
 * hands it that view and the logged-in user; task starts a CoachingTask with code 33 and the
 * subordinate. When the task finishes, taskCompleted unpacks the evaluation from the result list,
 * sets the toolbar title, calls layout to bind the collapsing header, and lets the presenter fill
 * the recycler with the detailed items. The presenter is the shared state that layout and every
 * click handler read.
 */
package br.com.obtarix.coaching.view.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.model.EnumTipoIndicadorAvaliacaoImagem;
import br.com.obtarix.coaching.view.feedback.presenter.FeedBackPresenter;
import br.com.obtarix.coaching.view.feedback.presenter.FeedBackPresenterIml;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTipoHumor;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleTransform;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeedBackActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {


    /**
     * Built in load; task, taskCompleted, layout and the click listeners all rely on it.
     */
    private FeedBackPresenter presenter;
    /**
     * Holds the CoachingTask most recently started by task.
     */
    private CoachingTask task;

    /**
     * Looked up in init and handed to the presenter in load, which later fills it through adapter.
     */
    private RecyclerView _recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before init looks up the recycler view.
        setContentView(R.layout.layout_feedback);


        // load uses the recycler from init, and task uses the presenter from load, so this order
        // is required.
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void init() {
        _recyclerView = (RecyclerView)findViewById(R.id.layout_include_linear_recycler_view);
    }

    @Override
    public void load() {
        presenter = new FeedBackPresenterIml(getContext(),getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(),getActivity()));

        // The presenter keeps this view and later binds the detailed list to it in adapter.
        presenter.view(_recyclerView);

        presenter.setClass(this);

        presenter.getAreaFuncionalidade();
        presenter.getSubordinado();
        presenter.getPresenterUtil();
        presenter.getAvaliacao();

        // Must be set before the task result arrives, because layout reads the evaluator's name
        // and photo from it.
        presenter.setUsuarioLogado(super.getUsuarioLogado());
    }

    /**
     * Binds the collapsing header for one evaluation. It is called only from taskCompleted, after
     * the evaluation has been checked to be non-null, and it looks up its views afresh on each
     * call.
     */
    private void layout(final AvaliacaoRetorno avaliacaoRetorno){

        /*layout_include_collapsing_toolbar_layout controller*/
        CollapsingToolbarLayout _collapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.fragmentr_return_avaliacao_list_collapsing_toolbar_layout);
        CoordinatorLayout _coordinatorLayout = (CoordinatorLayout)findViewById(R.id.fragmentr_return_avaliacao_list_coordinator_layout);
        AppBarLayout _appBarLayout = (AppBarLayout)findViewById(R.id.fragmentr_return_avaliacao_list_appbar_layout);

        /*layout_include_collapsing_toolbar_layout*/
        BarChart _bar_chart = (BarChart)findViewById(R.id.layout_include_collapsing_toolbar_layout_barchart);
        LinearLayout _barchart_ll = (LinearLayout)findViewById(R.id.layout_include_collapsing_toolbar_layout_barchart_ll);


        Toolbar toolbar = (Toolbar) findViewById(R.id.bottom_navigation_toolbar);


        /*layout_include_text_view
         * layout_feedback_avaliador_detalhes
         * */
        RecyclerView _recyclerView = (RecyclerView)findViewById(R.id.layout_include_linear_recycler_view);


        /*layout_include_collapsing_layout*/
        LinearLayout aderenciaLl = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_aderencia_ll);
        AppCompatTextView _aderencia = (AppCompatTextView)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_aderencia);

        LinearLayout _assinatura_ll = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_assinatura_ll);

        LinearLayout assinaturaAvaliadorLl = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliador_ll);
        AppCompatImageView _assinatura_avaliador = (AppCompatImageView)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliador);

        LinearLayout assinaturaAvaliadoSubLl = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliado_sub_ll);
        AppCompatImageView _assinatura_avaliado_sub = (AppCompatImageView)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliado_sub);

        LinearLayout imgViewEmogeLl = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_emoge_ll);
        AppCompatImageView _img_view_emoge = (AppCompatImageView)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_emoge);

        AppCompatTextView _text_view_parabens = (AppCompatTextView)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_parabens);
        AppCompatTextView _avaliador_nome = (AppCompatTextView)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_assinatura_avaliador_nome);
        AppCompatTextView _avaliado_sub_nome = (AppCompatTextView)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_assinatura_avaliado_sub_nome);

        AppCompatImageView _img_view_icon_desempenho = (AppCompatImageView)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_icon_desempenho);

        // Tapping the performance icon reads the evaluation back from the icon's tag and opens the
        // presenter's performance dialog.
        _img_view_icon_desempenho.setTag(avaliacaoRetorno);
        _img_view_icon_desempenho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AvaliacaoRetorno avaliacaoRetorno = (AvaliacaoRetorno) v.getTag();
                presenter.dialogDesempenho(avaliacaoRetorno);
            }
        });

        // The signature block is removed (GONE) when the subordinate's getTerceiro flag is true
        // and shown otherwise.
        _assinatura_ll.setVisibility(presenter.getSubordinado().getTerceiro() ? View.GONE : View.VISIBLE);

        _assinatura_avaliador.setTag(avaliacaoRetorno);
        _assinatura_avaliador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both signature listeners ignore the view tag and call assinatura with the
                // signer's name and the SUPERIOR or SUBORDINADO type code.
                presenter.assinatura(presenter.getUsuarioLogado().getNome(), EnumTipoIndicadorAvaliacaoImagem.SUPERIOR.getType());
            }
        });

        _assinatura_avaliado_sub.setTag(avaliacaoRetorno);
        _assinatura_avaliado_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.assinatura(presenter.getSubordinado().getNome(), EnumTipoIndicadorAvaliacaoImagem.SUBORDINADO.getType());
            }
        });

        /*indicadores*/

        _coordinatorLayout.setVisibility(View.VISIBLE);
        // The header is shown without the bar chart: the chart and its container are set to GONE,
        // and the collapsing toolbar is sized to full width and content height.
        _collapsingToolbarLayout.setVisibility(View.VISIBLE);
        _bar_chart.setVisibility(View.GONE);

        _barchart_ll.setVisibility(View.GONE);
        _collapsingToolbarLayout.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The recycler fills its parent, with a top margin of the dp_22 dimension converted to
        // pixels; these params only take effect if its parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = presenter.getPresenterUtil().getDimensionPixelSize(R.dimen.dp_22);

        _recyclerView.setLayoutParams(layoutParams);


        // The presenter still receives the hidden chart along with the evaluation, and then the
        // app bar is expanded so the header shows in full.
        presenter.chart(_bar_chart, avaliacaoRetorno);
        _appBarLayout.setExpanded(true);
        /*layout valor's*/
        _collapsingToolbarLayout.setBackgroundColor(presenter.getPresenterUtil().getColor(R.color.dark_bg_light_primary_text));


        // Picasso loads both photos asynchronously as circles, while the names are set at once.
        Picasso.get().load(presenter.getUsuarioLogado().getImagem()).transform(new CircleTransform()).into(_assinatura_avaliador);
        _avaliador_nome.setText(presenter.getUsuarioLogado().getNome());
        Picasso.get().load(presenter.getSubordinado().getImagem()).transform(new CircleTransform()).into(_assinatura_avaliado_sub);
        _avaliado_sub_nome.setText(presenter.getSubordinado().getNome());



        _text_view_parabens.setText(avaliacaoRetorno.getMensagem());
        // The message and the adherence share the colour from getCor via getColorToHex; here the
        // adherence text comes from getRetornoAderencia.
        _text_view_parabens.setTextColor(presenter.getPresenterUtil().getColorToHex(avaliacaoRetorno.getCor()));


        _aderencia.setText(avaliacaoRetorno.getRetornoAderencia());
        _aderencia.setTextColor(presenter.getPresenterUtil().getColorToHex(avaliacaoRetorno.getCor()));

        // A null mood id shows a warning icon instead. Otherwise the id is mapped to an
        // EnumTipoHumor, and each known mood picks its own drawable.
        if(avaliacaoRetorno.getIdTipoHumor() != null){

            EnumTipoHumor enumTipoHumor = EnumTipoHumor.types(avaliacaoRetorno.getIdTipoHumor());

            switch (enumTipoHumor){

                case FELIZ:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_feliz));
                    break;

                case ANIMADO:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_animado));
                    break;

                case ANSIOSO:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_ancioso));
                    break;

                case INCOMODADO:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_incomodado));
                    break;

                case TRISTE:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_triste));
                    break;

                case MOTIVADO:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_motivado));
                    break;

                case DESMOTIVADO:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_desmotivado));
                    break;

                case DOENTE:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_doente));
                    break;

                case BEM:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_bem));
                    break;

                case SOBRE_CARREGADO:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_sobrecarregado));
                    break;

                case ESTRESSADO:
                    _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_estressado));
                    break;

                // Other values leave the emoji background unchanged.
                default:
                    break;
            }
        }else{
            _img_view_emoge.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_warning_24dp));
        }

    }

    @Override
    public void task() {
        // A fresh task is built on each call. 33 is the request code that taskCompleted matches,
        // and the subordinate goes in as the second argument.
        task = getTask();
        task.execute(33,presenter.getSubordinado());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {

        // The result is read as a list. Element 0 is an Integer request code, and for code 33
        // element 1 is the AvaliacaoRetorno, which may be null. A result of any other shape throws
        // ClassCastException.
        List<Object> resultTask = (List<Object>) result;
        Integer integer = (Integer) resultTask.get(0);

        switch (integer){

            case 33:
                // The progress view is hidden for code 33 whether or not an evaluation came back;
                // when it is null, nothing else is bound.
                super.getCircleProgressView().setVisibility(View.GONE);
                final AvaliacaoRetorno avaliacaoRetorno = (AvaliacaoRetorno) resultTask.get(1);
                if(avaliacaoRetorno != null){
                    super.toolbar(avaliacaoRetorno.getDescricao());
                    layout(avaliacaoRetorno);
                    // The recycler gets an adapter only when the detailed list has items; an empty
                    // list leaves it unset. The list itself must not be null.
                    if(!avaliacaoRetorno.getAvaliacaoRetornoDetalhadoList().isEmpty()){
                        presenter.adapter(avaliacaoRetorno.getAvaliacaoRetornoDetalhadoList());
                    }
                }
                break;
            // Any other request code is ignored.
            default:break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    public CoachingTask getTask() {
        // Shows the same wait dialog as the detail screen, but setCancelable is not called, so the
        // notifier keeps its default.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this,"Aguarde","Carregando dados...");
        return new CoachingTask(progressBarAsyncNotifier);
    }

    /**
     * Does nothing; clicks in layout go to their own anonymous listeners.
     */
    @Override
    public void onClick(View v) {

    }
}
