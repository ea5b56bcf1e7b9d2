/*
 * Base activity for coaching screens that sets activity_coaching as its content and gives
 * subclasses getters for that layout's views: search box, list, pull-to-refresh, floating action
 * button, empty-state text and image, four status slots, and an action card. Most getters call
 * findViewById on the first call and keep the result in a field. If a lookup returns null the
 * field stays null and the next call searches again, so calls made before the content view exists
 * are retried later instead of failing for good. getLinearGone, getLinearVisible and
 * getViewLinearAll search on every call. Other helpers tint the status bar, inflate layouts and
 * build menu filter items from an EnumTypeIcon.
 */
package br.com.obtarix.coaching;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

public class AppBaseCoachingActivty extends AppBaseObtarixActivity {

    private PullToRefreshView pullToRefreshView;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private FloatingActionLayout floatingActionLayout;
    private AppCompatTextView _app_compat_text_view_floationg_nome;
    private TextView _text_view_empty;
    private AppCompatImageView _image_view_empty;
    private LinearLayout floatingActionLayoutLL;

    private ImageView status_one;
    private ImageView status_two;
    private ImageView status_three;
    private ImageView status_for;
    private TextView status_txt_one;
    private TextView status_txt_two;
    private TextView status_txt_three;
    private TextView status_txt_for;
    private TextView status_legend_one;
    private TextView status_legend_two;
    private TextView status_legend_three;
    private TextView status_legend_for;
    private RelativeLayout _status_rl_one;
    private RelativeLayout _status_rl_two;
    private RelativeLayout _status_rl_three;
    private RelativeLayout _status_rl_for;

    private CardView _carview_action;
    private LayoutInflater inflater;
    private AppCompatTextView _app_compat_text_view_card_view_nome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the view ids used by the getters below are looked up in whatever content view is
        // current. A subclass that sets a different layout gets null for any id that layout lacks.
        setContentView(R.layout.activity_coaching);
    }


    /**
     * Gives back the same toolbar it receives, so it can wrap an argument inline. Its real effect
     * is on the window, whose status bar becomes transparent and shows the content drawn behind
     * it.
     */
    @SuppressWarnings("deprecation")
    protected Toolbar toolbar(Toolbar tb) {
        Window w = this.getWindow();
        // The window draws its own status-bar background only with this flag set and the
        // translucent flag cleared. Without that, the transparent colour set next has no effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(Color.TRANSPARENT);
        return tb;
    }

    /**
     * Searched on every call and null-checked, so this is harmless on layouts that lack the view.
     * getLinearVisible below does the opposite.
     */
    public void getLinearGone() {
        View linearLayout = findViewById(R.id.app_base_coaching_layout_ll);
        if (linearLayout != null)
            linearLayout.setVisibility(View.GONE);
    }

    public void getLinearVisible() {
        View linearLayout = findViewById(R.id.app_base_coaching_layout_ll);
        if (linearLayout != null)
            linearLayout.setVisibility(View.VISIBLE);
    }

    public SearchView getSearchView() {

        if (searchView == null)
            searchView = (SearchView) findViewById(R.id.app_base_coaching_layout_search_view);
        return searchView;
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null)
            recyclerView = (RecyclerView) findViewById(R.id.app_base_coaching_layout_recycler_view);
        return recyclerView;
    }

    /**
     * The login's primary and primaryDark colours are applied only on the first successful lookup.
     * The result is used with no null check, so the layout must contain this view.
     */
    public FloatingActionLayout getFloatingActionLayout() {
        if (floatingActionLayout == null) {
            floatingActionLayout = (FloatingActionLayout) findViewById(R.id.app_base_coaching_floating_action_layout);
            floatingActionLayout.setColorNormal(super.getLogin().primary());
            floatingActionLayout.setColorPressed(super.getLogin().primaryDark());
        }
        return floatingActionLayout;
    }

    public LinearLayout getFloatingActionLayoutLL() {
        if (floatingActionLayoutLL == null)
            floatingActionLayoutLL = (LinearLayout) findViewById(R.id.app_base_coaching_floating_action_layout_ll);
        return floatingActionLayoutLL;
    }

    public AppCompatTextView getFloatingNome() {
        if (_app_compat_text_view_floationg_nome == null)
            _app_compat_text_view_floationg_nome = (AppCompatTextView) findViewById(R.id.app_base_pesquisa_layout_app_compat_text_view_floationg_nome);
        return _app_compat_text_view_floationg_nome;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (pullToRefreshView == null)
            pullToRefreshView = (PullToRefreshView) findViewById(R.id.app_base_coaching_layout_pull_to_refresh);
        return pullToRefreshView;
    }

    /**
     * Not cached. Each call runs a fresh search for the id.
     */
    public View getViewLinearAll() {
        return findViewById(R.id.app_base_coaching_layout_all);
    }

    public TextView getTextViewEmpty() {
        if (_text_view_empty == null)
            _text_view_empty = (TextView) findViewById(R.id.app_base_coaching_layout_txt_empty);
        return _text_view_empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (_image_view_empty == null)
            _image_view_empty = (AppCompatImageView) findViewById(R.id.app_base_coaching_layout_image_view_empty);
        return _image_view_empty;
    }




    /**
     * refatorar status aqui
     * */


    public ImageView getStatusOne() {
        // Status getters One to For follow one pattern: each of four slots has an icon, a count
        // text, a legend and a container, and each view is cached on first lookup.
        if (status_one == null)
            status_one = (ImageView) findViewById(R.id.activity_coaching_search_status_one);
        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null)
            status_two = (ImageView) findViewById(R.id.activity_coaching_search_status_two);
        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null)
            status_three = (ImageView) findViewById(R.id.activity_coaching_search_status_three);
        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null)
            status_for = (ImageView) findViewById(R.id.activity_coaching_search_status_for);
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if (status_txt_one == null)
            status_txt_one = (TextView) findViewById(R.id.activity_coaching_search_status_txt_one);
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null)
        status_txt_two = (TextView) findViewById(R.id.activity_coaching_search_status_txt_two);
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null)
        status_txt_three = (TextView) findViewById(R.id.activity_coaching_search_status_txt_three);
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null)
        status_txt_for = (TextView) findViewById(R.id.activity_coaching_search_status_txt_for);
        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if (status_legend_one == null)
        status_legend_one = (TextView) findViewById(R.id.activity_coaching_search_status_legend_one);
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null)
            status_legend_two = (TextView) findViewById(R.id.activity_coaching_search_status_legend_two);
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null)
        status_legend_three = (TextView) findViewById(R.id.activity_coaching_search_status_legend_three);
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null)
            status_legend_for = (TextView) findViewById(R.id.activity_coaching_search_status_legend_for);
        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne() {
        if (_status_rl_one == null)
        _status_rl_one = (RelativeLayout) findViewById(R.id.activity_coaching_search_status_rl_one);
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if (_status_rl_two == null)
        _status_rl_two = (RelativeLayout) findViewById(R.id.activity_coaching_search_status_rl_two);
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null)
        _status_rl_three = (RelativeLayout) findViewById(R.id.activity_coaching_search_status_rl_three);
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null)
        _status_rl_for = (RelativeLayout) findViewById(R.id.activity_coaching_search_status_rl_for);
        return _status_rl_for;
    }

    public CardView getCarviewAction (){
        if(_carview_action == null)
            _carview_action = (CardView)findViewById(R.id.activity_layout_card_view);
        return _carview_action;
    }

    public AppCompatTextView getTextViewCardViewNome(){
        if(_app_compat_text_view_card_view_nome == null)
            _app_compat_text_view_card_view_nome = (AppCompatTextView)findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        return _app_compat_text_view_card_view_nome;
    }
    /**
     * fim da lista de refarORMAÇÃO status aqui
     * */



    public Activity getActivity() {
        // Returns this activity, so callers that expect an Activity or a Context can be given the
        // subclass directly.
        return this;
    }

    public Context getContext() {
        return this;
    }

    public View layoutInflater(int layout) {

        // The inflater is created once, on first use, and reused for later inflations.
        if (inflater == null)
            inflater = LayoutInflater.from(this);

        // With no parent, layout_* attributes on the inflated root are dropped and the view is
        // attached nowhere. The caller must add it to a parent and supply layout params.
        return inflater.inflate(layout, null, false);

    }

    public View view(EnumTypeIcon enumTypeIcon) {

        // Each call inflates a separate filter item, so several icons give several views.
        View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        ImageView imageView = (ImageView) view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        // The view id is taken from the enum, so getId on the returned item gives
        // enumTypeIcon.getIconId() and items built from different constants can be told apart.
        view.setId(enumTypeIcon.getIconId());

        return view;

    }

}
