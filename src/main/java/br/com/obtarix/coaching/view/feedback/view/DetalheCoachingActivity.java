/*
 * Shows the details of one coaching evaluation: onCreate inflates the layout, init looks up the
 * views, load builds the presenter and gives it the logged-in user, and task fills the screen.
 * task starts no background job; it reads the AvaliacaoRetorno straight from the presenter and
 * passes it to layoutR. layoutR binds the adherence text, the message, the mood icon, the
 * signature photos and the detail list. The presenter is the shared state that every click handler
 * goes back to, so load must run before layoutR and before any click. The IAsyncTaskRunner
 * callbacks are empty.
 */
package br.com.obtarix.coaching.view.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.model.EnumTipoIndicadorAvaliacaoImagem;
import br.com.obtarix.coaching.view.feedback.presenter.DetalheCoachingPresenter;
import br.com.obtarix.coaching.view.feedback.presenter.DetalheCoachingPresenterImpl;
import br.com.obtarix.coaching.view.feedback.view.adapter.RecyclerViewAdapterReturnDetalheCoaching;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTipoHumor;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

public class DetalheCoachingActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {


    /**
     * Created in load and then read by task, layoutR and every click listener; it stays null until
     * load runs.
     */
    private DetalheCoachingPresenter presenter;

    private LinearLayout _aderencia_ll;
    private AppCompatTextView _aderencia;
    private AppCompatImageView _img_view_emoge;
    private AppCompatTextView _text_view_parabens;

    private RecyclerView _recycler_view;

    /**
     * Each signature _ll row wraps the photo below it and is hidden once that side has signed,
     * while the photo itself takes the signature click.
     */
    private LinearLayout _assinatura_avaliador_ll;
    private AppCompatImageView _assinatura_avaliador;

    private LinearLayout _assinatura_avaliado_sub_ll;
    private AppCompatImageView _assinatura_avaliado_sub;

    private AppCompatTextView _avaliador_nome;
    private AppCompatTextView _avaliado_sub_nome;
    private LinearLayout _assinatura_all_ll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because init looks up every view in it with findViewById.
        setContentView(R.layout.layout_detalhe_coaching);

        // Order matters: layoutR uses the views from init and the presenter from load, so swapping
        // these calls would dereference null fields.
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void init() {
        // Each lookup returns null if the id is absent from layout_detalhe_coaching, and layoutR
        // would then fail on first use of that view.
        _aderencia_ll = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_aderencia_ll);
        _aderencia = (AppCompatTextView)findViewById(R.id.item_view_layout_app_compat_text_view_aderencia);
        _img_view_emoge = (AppCompatImageView)findViewById(R.id.item_view_app_compat_img_view_emoge);
        _text_view_parabens = (AppCompatTextView)findViewById(R.id.item_view_layout_app_compat_text_view_parabens);

        _recycler_view = (RecyclerView)findViewById(R.id.layout_include_linear_recycler_view);

        _assinatura_avaliador_ll = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliador_ll);
        _assinatura_avaliador = (AppCompatImageView)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliador);
        _assinatura_avaliado_sub_ll = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliado_sub_ll);
        _assinatura_avaliado_sub = (AppCompatImageView)findViewById(R.id.layout_include_collapsing_layout_app_compat_img_view_assinatura_avaliado_sub);
        _avaliador_nome = (AppCompatTextView)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_assinatura_avaliador_nome);
        _avaliado_sub_nome = (AppCompatTextView)findViewById(R.id.layout_include_collapsing_layout_app_compat_text_view_assinatura_avaliado_sub_nome);
        _assinatura_all_ll = (LinearLayout)findViewById(R.id.layout_include_collapsing_layout_assinatura_all_ll);
    }

    @Override
    public void load() {

        // The activity serves as both Context and Activity for the presenter and its helper,
        // through the getContext and getActivity overrides above.
        presenter = new DetalheCoachingPresenterImpl(getContext(),getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(),getActivity()));
        presenter.setClass(this);

        // Must be set before task, since layoutR reads the evaluator's photo and name from
        // presenter.getUsuarioLogado().
        presenter.setUsuarioLogado(super.getUsuarioLogado());
    }

    @Override
    public void task() {
        // The evaluation comes synchronously from the presenter, and the base activity's circular
        // progress view is hidden once the screen is bound.
        layoutR(presenter.getAvalicaoRetorno());
        super.getCircleProgressView().setVisibility(View.GONE);
    }


    /**
     * coaching detal
     * @param avaliacaoRetorno
     */
    private void layoutR(final AvaliacaoRetorno avaliacaoRetorno){

        //make 1 group recyclerview
        RecyclerViewAdapterReturnDetalheCoaching adapterDC = new RecyclerViewAdapterReturnDetalheCoaching(presenter,avaliacaoRetorno.getAvaliacaoRetornoDetalhadoList());
        // One adapter, built from the evaluation's detailed list, fills the recycler;
        // setHasFixedSize lets RecyclerView skip a relayout of itself when items change.
        _recycler_view.setHasFixedSize(true);
        _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        _recycler_view.setAdapter(adapterDC);

        super.getSearchView();
        // The shared search box is hidden but still takes its space, since INVISIBLE is used
        // rather than GONE.
        super.getSearchView().setVisibility(View.INVISIBLE);

        super.getStatusFor().setImageResource(R.drawable.ic_smileys);
        super.getStatusTxtFor().setVisibility(View.GONE);

        super.getStatusLegendFor().setText(R.string.feedback_detalhe_desempenho);

        // The base layout's status area becomes a performance button: it is made visible, gets a
        // legend, and carries the evaluation as its tag.
        super.getStatusRLFor().setVisibility(View.VISIBLE);
        super.toolbar(getString(R.string.feedback_detalhe_avaliacao_detalhe));

        super.getStatusRLFor().setTag(avaliacaoRetorno);
        super.getStatusRLFor().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The evaluation is read back from the tag set above, rather than from the
                // captured parameter, and handed to the presenter's performance dialog.
                AvaliacaoRetorno avaliacaoRetorno = (AvaliacaoRetorno) v.getTag();
                presenter.dialogDesempenhoDC(avaliacaoRetorno);
            }
        });


        _text_view_parabens.setText(avaliacaoRetorno.getMensagem());
        // The message and the adherence share one colour, the evaluation's getCor value converted
        // by getColorToHex.
        _text_view_parabens.setTextColor(presenter.getPresenterUtil().getColorToHex(avaliacaoRetorno.getCor()));


        // getAderencia must be non-null, because its toString is what is shown.
        _aderencia.setText(avaliacaoRetorno.getAderencia().toString());
        _aderencia.setTextColor(presenter.getPresenterUtil().getColorToHex(avaliacaoRetorno.getCor()));

        // Picasso fetches both photos asynchronously and crops them to circles, while the names
        // are set right away.
        Picasso.get().load(presenter.getUsuarioLogado().getImagem()).transform(new CircleTransform()).into(_assinatura_avaliador);
        _avaliador_nome.setText(presenter.getUsuarioLogado().getNome());
        Picasso.get().load(presenter.getSubordinado().getImagem()).transform(new CircleTransform()).into(_assinatura_avaliado_sub);
        _avaliado_sub_nome.setText(presenter.getSubordinado().getNome());

        // A row is hidden once its side has signed and keeps its space. For example, if the
        // superior has signed and the subordinate has not, only the subordinate's row stays
        // visible.
        _assinatura_avaliador_ll.setVisibility(presenter.getHistoricoUltimoCoaching().getAssinaturaSuperior() ? View.INVISIBLE : View.VISIBLE);
        _assinatura_avaliado_sub_ll.setVisibility(presenter.getHistoricoUltimoCoaching().getAssinaturaSubordinado() ? View.INVISIBLE : View.VISIBLE);

        // The whole signature block collapses (GONE) only when both sides have signed; with one or
        // no signatures it stays visible.
        _assinatura_all_ll.setVisibility(presenter.getHistoricoUltimoCoaching().getAssinaturaSuperior() && presenter.getHistoricoUltimoCoaching().getAssinaturaSubordinado() ? View.GONE : View.VISIBLE);

        _assinatura_avaliador.setTag(avaliacaoRetorno);
        _assinatura_avaliador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners ignore the view tag and ask the presenter for a signature,
                // passing the signer's name and the SUPERIOR or SUBORDINADO type code.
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


        // The mood id is mapped to an EnumTipoHumor, and each known mood selects its own drawable
        // as the emoji background.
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

            // Any other value leaves the emoji view's background as the layout defined it.
            default:
                break;
        }
    }

    /**
     * The async callbacks do nothing here, because task starts no background job.
     */
    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object result) {

    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    public CoachingTask getTask() {
        // Builds a CoachingTask whose progress dialog shows a wait message and cannot be dismissed
        // by the user.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this,"Aguarde","Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new CoachingTask(progressBarAsyncNotifier);
    }

}
