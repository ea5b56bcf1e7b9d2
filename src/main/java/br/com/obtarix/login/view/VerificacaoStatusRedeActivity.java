/*
 * Network-test screen built on a shared action layout. init() adjusts the inherited widgets: it
 * hides search, pull-to-refresh, the third action card and the status indicators, shows the first
 * two cards and sets the listeners. load() creates the presenter and its utility helper, then
 * styles the cards, sets their icons and labels, fills the empty-state view with a styled message
 * and sets the toolbar title. Tapping the first card starts the test and the second measures speed
 * through the presenter; task() does nothing.
 */
package br.com.obtarix.login.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.login.presenter.VerificacaoStatusRedePresenter;
import br.com.obtarix.login.presenter.VerificacaoStatusRedePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

public class VerificacaoStatusRedeActivity extends AppBasePatternActionObtarixActivity implements InitMVP,
        View.OnClickListener {

    /**
     * Assigned in load(), which runs during onCreate, so it is set before any card click reaches
     * onClick.
     */
    private VerificacaoStatusRedePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init() runs before load() so the widgets it shows and hides already exist when load()
        // styles them.
        this.init();

        this.load();

        this.task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.VISIBLE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        super.getCardViewTwoAction().setOnClickListener(this);
        super.getStatusFor().setVisibility(View.GONE);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        this.presenter = new VerificacaoStatusRedePresenterImpl(this);
        // The utility helper has to be attached here, because every line below reads colours,
        // drawables and sizes through it.
        this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        super.getArcView().getPaint().setColor(this.presenter.getUtilPresenter().getColor(R.color.color_obtarix));
        super.getCardViewOneAction().setCardBackgroundColor(this.presenter.getUtilPresenter().getColor(R.color.blue_800));
        super.getCardViewTwoAction().setCardBackgroundColor(this.presenter.getUtilPresenter().getColor(R.color.gray_light));
        // Each side gets dpToPx(5), so the padding stays 5 dp across screen densities.
        super.getCardViewTwoAction().setContentPadding(
                this.presenter.getUtilPresenter().dpToPx(5),
                this.presenter.getUtilPresenter().dpToPx(5),
                this.presenter.getUtilPresenter().dpToPx(5),
                this.presenter.getUtilPresenter().dpToPx(5));
        super.getCardViewOneAction().setContentPadding(
                this.presenter.getUtilPresenter().dpToPx(5),
                this.presenter.getUtilPresenter().dpToPx(5),
                this.presenter.getUtilPresenter().dpToPx(5),
                this.presenter.getUtilPresenter().dpToPx(5));
        super.getAppCompatImageViewIconOne().setImageDrawable(this.presenter.getUtilPresenter().getDrawable(R.drawable.ic_arrow_upward_green_24dp));
        super.getAppCompatTextViewOneAction().setText("Iniciar Teste");
        super.getAppCompatImageViewTwoIcon().setImageDrawable(this.presenter.getUtilPresenter().getDrawable(R.drawable.ic_menu_login_signal_sucess));
        super.getAppCompatTextViewTwoAction().setText("Medir Velocidade");
        super.getAppCompatTextViewTwoAction().setTextColor(Color.BLACK);
        super.getLinearVisible();
        super.getSearchView().setVisibility(View.GONE);
        super.getRecyclerView().setVisibility(View.GONE);
        super.getTextViewEmpty().setVisibility(View.VISIBLE);
        super.getTextViewEmpty().setVisibility(View.VISIBLE);
        // The text joins two styled parts with two LINE separators between them: a black title
        // scaled to 1.2 and a dark-gray body scaled to 0.9.
        super.getTextViewEmpty().setText(
                this.presenter.getUtilPresenter().contact(
                        this.presenter.getUtilPresenter().messageStyle(
                                "Verificar a sua rede",
                                Color.BLACK, Typeface.NORMAL,
                                1.2f),
                        UtilPresenter.LINE,
                        UtilPresenter.LINE,
                        this.presenter.getUtilPresenter().messageStyle(
                                "Teste a sua ligação à internet para verificar se\n existe algum problema que esteja a impedir a\n  utilização do Obtarix",
                                Color.DKGRAY,
                                Typeface.NORMAL,
                                0.9f)
                ));
        super.getViewEmptyLL().setVisibility(View.VISIBLE);
        super.getImageViewEmpty().setVisibility(View.VISIBLE);
        super.getImageViewEmpty().setImageDrawable(this.presenter.getUtilPresenter().getDrawable(R.drawable.ic_signal_empty_list));
        // The padding is 2 dp on the left, top and right and 10 dp at the bottom, which leaves
        // more room under the icon.
        super.getImageViewEmpty().setPadding(
                this.presenter.getUtilPresenter().dpToPx(2),
                this.presenter.getUtilPresenter().dpToPx(2),
                this.presenter.getUtilPresenter().dpToPx(2),
                this.presenter.getUtilPresenter().dpToPx(10));
        // The alpha of 65 out of 255 draws the empty-state icon at about a quarter of full
        // opacity.
        super.getImageViewEmpty().setImageAlpha(65);
        super.toolbar("Teste de Rede");
    }

    @Override
    public void task() {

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
    public void onClick(View view) {
        // The two ids belong to the inherited action cards, and each maps to one presenter call.
        switch (view.getId()) {
            case R.id.activity_layout_card_view_action_one:
                this.presenter.startTest();
                break;
            case R.id.activity_layout_card_view_action_two:
                this.presenter.measureVelocity();
                break;
        }
    }
}
