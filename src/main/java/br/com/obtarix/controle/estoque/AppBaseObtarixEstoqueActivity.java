/*
 * Base activity for the stock-control screens: it sets one shared content layout and gives
 * subclasses access to its views through getters. Most getters look their view up by id on the
 * first call and keep it in a field, so later calls skip the search. The filter menu and floating
 * action getters also reapply the login's primary and primaryDark colors on every call. The views
 * fall into groups: search and list widgets, an empty-state panel, four status slots, and the
 * entrega, devolucao and perda panels. Getters work only after onCreate has set the content view.
 */
package br.com.obtarix.controle.estoque;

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
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

/**
 * Subclasses work with the shared layout only through these getters, never by holding their own
 * view references.
 */
public class AppBaseObtarixEstoqueActivity extends AppBaseObtarixActivity {

    /**
     * Each view field starts null and is filled by its getter on the first findViewById that finds
     * the view; if the lookup returns null, the field stays null and the next call searches again.
     */
    private CircleProgressView circleProgressView;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private PullToRefreshView pullToRefreshView;
    private FilterMenuLayout filterMenuLayout;
    private FloatingActionLayout _floating_action_layout;
    private LinearLayout _floating_action_layout_ll;
    /**
     * Created once by layoutInflater and reused for every later inflation.
     */
    private LayoutInflater inflater;
    private AppCompatTextView _empty;
    private AppCompatImageView _image_empty;
    private LinearLayout _empty_ll;
    private RelativeLayout _status_rl_one;
    private RelativeLayout _status_rl_two;
    private RelativeLayout _status_rl_three;
    private RelativeLayout _status_rl_for;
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
    private LinearLayout _dead_layout;

    /**
     * The entrega, devolucao and perda views below are cached the same way, looked up by the
     * layout_entrega_devolucao ids.
     */
    private LinearLayout _entrega_ll;
    private LinearLayout _devolucao_ll;
    private LinearLayout _perda_ll;
    private CardView _card_view_entrega;
    private CardView _card_view_devolucao;
    private CardView _card_view_perda;
    private AppCompatTextView _app_compat_text_view_entrega;
    private AppCompatTextView _app_compat_text_view_devolucao;
    private AppCompatTextView _app_compat_text_view_perda;
    private LinearLayout _entrega_devolucao_dead_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs before the layout is set; every getter below depends on
        // this setContentView having run first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_base_obtarix_estoque);
    }

    /**
     * Sets the window flags and returns the toolbar passed in, unchanged, so a caller can wrap its
     * toolbar in this call. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to
     * take effect. FLAG_TRANSLUCENT_STATUS is cleared because a translucent status bar would
     * ignore the transparent color.
     */
    protected Toolbar toolbar(Toolbar toolbar) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return toolbar;
    }

    /**
     * This is the lazy getter pattern the class uses throughout: check the cache, search the
     * content view once, store the result, and return the field.
     */
    public CircleProgressView getCircleProgressView() {
        if (circleProgressView == null)
            circleProgressView = (CircleProgressView) findViewById(R.id.progress_bar);

        return circleProgressView;
    }

    /**
     * Looks the view up on each call and never caches it; the null check turns the call into a
     * no-op when the layout lacks this id.
     */
    public void getLinearGone() {
        View view = findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    /**
     * The counterpart of getLinearGone: it shows the same view, with the same per-call lookup and
     * the same null tolerance.
     */
    public void getLinearVisible() {
        View view = findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public SearchView getSearchView() {
        if (searchView == null)
            searchView = (SearchView) findViewById(R.id.app_base_default_layout_search_view);

        return searchView;
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null)
            recyclerView = (RecyclerView) findViewById(R.id.app_base_default_layout_recycler_view);

        return recyclerView;
    }

    /**
     * The lookup is cached, but both colors are set again on every call, so each caller gets the
     * menu in the current login's colors.
     */
    public FilterMenuLayout getFilterMenuLayout() {
        if (filterMenuLayout == null) {
            filterMenuLayout = (FilterMenuLayout) findViewById(R.id.app_base_default_layout_filter_menu);
        }
        // Unlike the plain getters, this dereferences the result at once, so the filter menu id
        // must exist in the layout.
        filterMenuLayout.setPrimaryColor(super.getLogin().primary());
        filterMenuLayout.setPrimaryDarkColor(super.getLogin().primaryDark());
        return filterMenuLayout;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (pullToRefreshView == null)
            pullToRefreshView = (PullToRefreshView) findViewById(R.id.app_base_default_layout_pull_to_refresh);

        return pullToRefreshView;
    }

    /**
     * Like getFilterMenuLayout, it caches the lookup but reapplies the normal and pressed colors
     * from the login on each call.
     */
    public FloatingActionLayout getFloatingActionLayout() {
        if (_floating_action_layout == null)
            _floating_action_layout = (FloatingActionLayout) findViewById(R.id.app_base_default_layout_floating_action_layout);
        _floating_action_layout.setColorNormal(super.getLogin().primary());
        _floating_action_layout.setColorPressed(super.getLogin().primaryDark());
        return _floating_action_layout;
    }


    public LinearLayout getFloatingActionLayoutLL() {
        if (_floating_action_layout_ll == null)
            _floating_action_layout_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_floating_action_layout_ll);

        return _floating_action_layout_ll;
    }

    /**
     * Not cached: every call runs a fresh findViewById.
     */
    public View getViewLinearAll() {
        return findViewById(R.id.app_base_default_layout_all);
    }

    public AppCompatTextView getTextViewEmpty() {
        if (_empty == null)
            _empty = (AppCompatTextView) findViewById(R.id.app_base_default_layout_txt_empty);

        return _empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (_image_empty == null)
            _image_empty = (AppCompatImageView) findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);

        return _image_empty;
    }

    public LinearLayout getViewEmptyLL() {
        if (_empty_ll == null)
            _empty_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_empty_ll);

        return _empty_ll;
    }

    /**
     * The four status slots each have an image, a text, a legend and a container; each getter
     * below caches its own view independently.
     */
    public ImageView getStatusOne() {
        if (status_one == null)
            status_one = (ImageView) findViewById(R.id.activity_default_search_status_one);
        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null)
            status_two = (ImageView) findViewById(R.id.activity_default_search_status_two);
        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null)
            status_three = (ImageView) findViewById(R.id.activity_default_search_status_three);
        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null)
            status_for = (ImageView) findViewById(R.id.activity_default_search_status_for);
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if (status_txt_one == null)
            status_txt_one = (TextView) findViewById(R.id.activity_default_search_status_txt_one);
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null)
            status_txt_two = (TextView) findViewById(R.id.activity_default_search_status_txt_two);
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null)
            status_txt_three = (TextView) findViewById(R.id.activity_default_search_status_txt_three);
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null)
            status_txt_for = (TextView) findViewById(R.id.activity_default_search_status_txt_for);
        return status_txt_for;
    }

    /**
     * Legend getters follow the same pattern with the activity_default_search_status_legend ids.
     */
    public TextView getStatusLegendOne() {
        if (status_legend_one == null)
            status_legend_one = (TextView) findViewById(R.id.activity_default_search_status_legend_one);
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null)
            status_legend_two = (TextView) findViewById(R.id.activity_default_search_status_legend_two);
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null)
            status_legend_three = (TextView) findViewById(R.id.activity_default_search_status_legend_three);
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null)
            status_legend_for = (TextView) findViewById(R.id.activity_default_search_status_legend_for);
        return status_legend_for;
    }

    /**
     * These return the container for each status slot, so callers can change a whole slot's
     * visibility or handle its clicks at once.
     */
    public RelativeLayout getStatusRLOne() {
        if (_status_rl_one == null)
            _status_rl_one = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_one);
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if (_status_rl_two == null)
            _status_rl_two = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_two);
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null)
            _status_rl_three = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_three);
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null)
            _status_rl_for = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_for);
        return _status_rl_for;
    }

    /**
     * Cached like the others, under the app_base_default_layout_dead_all id.
     */
    public LinearLayout getDeadLayout() {
        if (_dead_layout == null)
            _dead_layout = (LinearLayout) findViewById(R.id.app_base_default_layout_dead_all);
        return _dead_layout;
    }

    /**
     * Returns the activity itself, so code that needs an Activity can take it from this base type.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Also returns the activity itself, which serves as the Context.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Inflates with a null root and attachToRoot false. The view comes back detached, and the root
     * element's layout params are not resolved against any parent, so the caller must add it to a
     * container.
     */
    public View layoutInflater(int layout) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);

        // The inflater is created from this activity on first use, so inflated views pick up the
        // activity's theme.
        return inflater.inflate(layout, null, false);
    }

    /**
     * Builds one filter menu item: it inflates the item layout, sets the image from
     * enumTypeIcon.getIcon(), and gives the item view the id from getIconId(). Two items built
     * from the same enum value therefore share one id.
     */
    public View view(EnumTypeIcon enumTypeIcon) {
        View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        ImageView imageView = (ImageView) view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        // The id is set on the item's root view, not on the inner ImageView, so lookups or click
        // checks by this id must target the returned view.
        view.setId(enumTypeIcon.getIconId());
        return view;
    }

    /**
     * The entrega, devolucao and perda panels each have a LinearLayout, a CardView and an
     * AppCompatTextView, fetched by the getters that follow.
     */
    public LinearLayout getLinearLayoutEntrega() {
        if (_entrega_ll == null)
            _entrega_ll = (LinearLayout) findViewById(R.id.layout_entrega_devolucao_entrega_ll);
        return _entrega_ll;
    }

    public LinearLayout getLinearLayoutDevolucao() {
        if (_devolucao_ll == null)
            _devolucao_ll = (LinearLayout) findViewById(R.id.layout_entrega_devolucao_devolucao_ll);
        return _devolucao_ll;
    }

    public LinearLayout getLinearLayoutPerda() {
        if (_perda_ll == null)
            _perda_ll = (LinearLayout) findViewById(R.id.layout_entrega_devolucao_perda_ll);
        return _perda_ll;
    }

    /**
     * The card getters cache independently of the LinearLayout getters, though both belong to the
     * same panel.
     */
    public CardView getCardViewEntrega() {
        if (_card_view_entrega == null)
            _card_view_entrega = (CardView) findViewById(R.id.layout_entrega_devolucao_card_view_entrega);
        return _card_view_entrega;
    }

    public CardView getCardViewDevolucao() {
        if (_card_view_devolucao == null)
            _card_view_devolucao = (CardView) findViewById(R.id.layout_entrega_devolucao_card_view_devolucao);
        return _card_view_devolucao;
    }

    public CardView getCardViewPerda() {
        if (_card_view_perda == null)
            _card_view_perda = (CardView) findViewById(R.id.layout_entrega_devolucao_card_view_perda);
        return _card_view_perda;
    }

    /**
     * The text view getters for the three panels use the same lazy pattern.
     */
    public AppCompatTextView getAppCompatTextViewEntrega() {
        if (_app_compat_text_view_entrega == null)
            _app_compat_text_view_entrega = (AppCompatTextView) findViewById(R.id.layout_entrega_devolucao_app_compat_text_view_entrega);
        return _app_compat_text_view_entrega;
    }

    public AppCompatTextView getAppCompatTextViewDevolucao() {
        if (_app_compat_text_view_devolucao == null)
            _app_compat_text_view_devolucao = (AppCompatTextView) findViewById(R.id.layout_entrega_devolucao_app_compat_text_view_devolucao);
        return _app_compat_text_view_devolucao;
    }

    public AppCompatTextView getAppCompatTextViewPerda() {
        if (_app_compat_text_view_perda == null)
            _app_compat_text_view_perda = (AppCompatTextView) findViewById(R.id.layout_entrega_devolucao_app_compat_text_view_perda);
        return _app_compat_text_view_perda;
    }

    /**
     * Returns the LinearLayout with the layout_entrega_devolucao_entrega_dead_ll id, cached like
     * the rest.
     */
    public LinearLayout getLinearLayoutEDP() {
        if(_entrega_devolucao_dead_ll == null)
            _entrega_devolucao_dead_ll = (LinearLayout) findViewById(R.id.layout_entrega_devolucao_entrega_dead_ll);
        return _entrega_devolucao_dead_ll;
    }
}
