/*
 * Loads a shared screen layout and gives subclasses access to its views: a list with
 * pull-to-refresh, a search bar, four status slots, an empty-state panel, floating action buttons,
 * a filter menu and a card. Most getters look up their view by id on the first call and keep it in
 * a field, so later calls skip the search; a few look the view up again on every call. The filter
 * menu and floating action getters also reapply colors from super.getLogin() on every call. All
 * getters rely on onCreate having set the content view first. layoutInflater reuses one inflater,
 * and view builds filter-menu items from EnumTypeIcon values.
 */
package br.com.obtarix;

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

import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

/**
 * Keeps the compiler quiet about the many getters that are only called from subclasses.
 */
@SuppressWarnings("unused")
public class AppBasePatternObtarixActivity extends AppBaseObtarixActivity {

    /**
     * Each cached field starts null and is set by its getter; if findViewById returns null the
     * field stays null, so that getter searches again on its next call.
     */
    private CircleProgressView circleProgressView;
    private RecyclerView recyclerView;
    private PullToRefreshView pullToRefreshView;
    private SearchView _search_view;
    private LinearLayout _search_view_ll;
    private FloatingActionLayout _floating_action_layout;
    private LinearLayout _floating_action_layout_ll;
    private AppCompatTextView _empty;
    private LinearLayout _empty_ll;
    private AppCompatImageView _image_empty;

    /**
     * Four status slots, named one, two, three and for, each made of a RelativeLayout container,
     * an ImageView and two TextViews fetched by matching ids.
     */
    private RelativeLayout _status_rl_one, _status_rl_two, _status_rl_three, _status_rl_for;
    private ImageView status_one, status_two, status_three, status_for;
    private TextView status_txt_one, status_txt_two, status_txt_three, status_txt_for;
    private TextView status_legend_one, status_legend_two, status_legend_three, status_legend_for;
    private LinearLayout _dead_layout;

    /**
     * Created on the first call to layoutInflater and reused afterwards.
     */
    private LayoutInflater inflater;

    private CardView _carview_action;
    private AppCompatTextView _app_compat_text_view_card_view_nome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every getter below searches this layout, so subclasses must call super.onCreate before
        // using any of them.
        setContentView(R.layout.activity_app_base_pattern);
    }

    /**
     * Changes only window flags and the status bar color, then returns the same toolbar it was
     * given.
     */
    protected Toolbar toolbar(Toolbar toolbar) {//Makes the status bar transparent
        Window window = getWindow();
        // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The translucent-status flag is cleared so that it does not override the color set on the
        // next line; the flag added above is required for setStatusBarColor to have any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        return toolbar;
    }

    public CircleProgressView getCircleProgressView() {
        // Lazy lookup: the first call searches the view tree and later calls return the stored
        // reference.
        if(this.circleProgressView == null) {
            this.circleProgressView = (CircleProgressView) findViewById(R.id.progress_bar);
        }
        return this.circleProgressView;
    }

    public void getLinearGone() {
        // Not cached and null-checked, so this does nothing when the current layout has no view
        // with this id; getLinearVisible works the same way for the opposite state.
        final View view = findViewById(R.id.app_base_default_layout_ll);
        if(view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void getLinearVisible() {
        final View view = findViewById(R.id.app_base_default_layout_ll);
        if(view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getAppBaseDefaultLayoutLL() {
        // Looked up on every call with no caching, and returns null if the id is absent.
        return (LinearLayout) findViewById(R.id.app_base_default_layout_ll);
    }

    public LinearLayout getSearchViewLL() {
        if(this._search_view_ll == null) {
            this._search_view_ll = (LinearLayout) findViewById(R.id.activity_default_search_status_ll);
        }
        return this._search_view_ll;
    }

    public SearchView getSearchView() {
        if(this._search_view == null) {
            this._search_view = (SearchView) findViewById(R.id.app_base_default_layout_search_view);
        }
        return this._search_view;
    }

    public RecyclerView getRecyclerView() {
        if(this.recyclerView == null) {
            this.recyclerView = (RecyclerView) findViewById(R.id.app_base_default_layout_recycler_view);
        }
        return this.recyclerView;
    }
    private FilterMenuLayout filterMenuLayout;
    public FilterMenuLayout getFilterMenuLayout() {
        if(this.filterMenuLayout == null) {
            this.filterMenuLayout = (FilterMenuLayout) findViewById(R.id.app_base_default_layout_filter_menu);
        }
        // The layout must contain the filter menu, because the color calls run on the field
        // without a null check; the colors are set again on every call, so a change in the login's
        // colors shows up the next time this getter is used.
        this.filterMenuLayout.setPrimaryColor(super.getLogin().primary());
        this.filterMenuLayout.setPrimaryDarkColor(super.getLogin().primaryDark());
        return this.filterMenuLayout;
    }

    public FloatingActionLayout getFloatingActionLayout() {
        if(this._floating_action_layout == null) {
            this._floating_action_layout = (FloatingActionLayout) findViewById(R.id.app_base_default_layout_floating_action_layout);
        }
        // Same precondition as the filter menu: the view must exist. Normal color comes from
        // primary and pressed color from primaryDark, reapplied on each call.
        this._floating_action_layout.setColorNormal(super.getLogin().primary());
        this._floating_action_layout.setColorPressed(super.getLogin().primaryDark());
        return this._floating_action_layout;
    }

    public LinearLayout getFloatingActionLayoutLL() {
        if(this._floating_action_layout_ll == null) {
            this._floating_action_layout_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
        }
        return this._floating_action_layout_ll;
    }

    public PullToRefreshView getPullToRefreshView() {
        if(this.pullToRefreshView == null) {
            this.pullToRefreshView = (PullToRefreshView) findViewById(R.id.app_base_default_layout_pull_to_refresh);
        }
        return this.pullToRefreshView;
    }

    public View getViewLinearAll() {
        // Not cached; each call searches the view tree again.
        return findViewById(R.id.app_base_default_layout_all);
    }
    public AppCompatTextView getTextViewEmpty() {
        if(this._empty == null) {
            this._empty = (AppCompatTextView) findViewById(R.id.app_base_default_layout_txt_empty);
        }
        return this._empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if(this._image_empty == null) {
            this._image_empty = (AppCompatImageView) findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);
        }
        return this._image_empty;

    }
    /**
     * Container for the empty-state text and image returned by the two getters above.
     */
    public LinearLayout getViewEmptyLL() {
        if(this._empty_ll == null) {
            this._empty_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_empty_ll);
        }
        return this._empty_ll;
    }

    /**
     * The twelve status getters below share one pattern: each caches the view whose id matches its
     * slot and element type.
     */
    public ImageView getStatusOne() {
        if(this.status_one == null) {
            this.status_one = (ImageView) findViewById(R.id.activity_default_search_status_one);
        }
        return this.status_one;
    }

    public ImageView getStatusTwo() {
        if(this.status_two == null) {
            this.status_two = (ImageView) findViewById(R.id.activity_default_search_status_two);
        }
        return this.status_two;
    }

    public ImageView getStatusThree() {
        if(this.status_three == null) {
            this.status_three = (ImageView) findViewById(R.id.activity_default_search_status_three);
        }
        return this.status_three;
    }

    public ImageView getStatusFor() {
        if(this.status_for == null) {
            this.status_for = (ImageView) findViewById(R.id.activity_default_search_status_for);
        }
        return this.status_for;
    }

    public TextView getStatusTxtOne() {
        if(this.status_txt_one == null) {
            this.status_txt_one = (TextView) findViewById(R.id.activity_default_search_status_txt_one);
        }
        return this.status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if(this.status_txt_two == null) {
            this.status_txt_two = (TextView) findViewById(R.id.activity_default_search_status_txt_two);
        }
        return this.status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if(this.status_txt_three == null) {
            this.status_txt_three = (TextView) findViewById(R.id.activity_default_search_status_txt_three);
        }
        return this.status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if(this.status_txt_for == null) {
            this.status_txt_for = (TextView) findViewById(R.id.activity_default_search_status_txt_for);
        }
        return this.status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if(this.status_legend_one == null) {
            this.status_legend_one = (TextView) findViewById(R.id.activity_default_search_status_legend_one);
        }
        return this.status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if(this.status_legend_two == null) {
            this.status_legend_two = (TextView) findViewById(R.id.activity_default_search_status_legend_two);
        }
        return this.status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if(this.status_legend_three == null) {
            this.status_legend_three = (TextView) findViewById(R.id.activity_default_search_status_legend_three);
        }
        return this.status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if(this.status_legend_for == null) {
            this.status_legend_for = (TextView) findViewById(R.id.activity_default_search_status_legend_for);
        }
        return this.status_legend_for;
    }

    public RelativeLayout getStatusRLOne() {
        if(this._status_rl_one == null) {
            this._status_rl_one = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_one);
        }
        return this._status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if(this._status_rl_two == null) {
            this._status_rl_two = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_two);
        }
        return this._status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if(this._status_rl_three == null) {
            this._status_rl_three = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_three);
        }
        return this._status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if(this._status_rl_for == null) {
            this._status_rl_for = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_for);
        }
        return this._status_rl_for;
    }

    /**
     * Cached like the others; it returns null when the layout has no view with this id.
     */
    public LinearLayout getDeadLayout() {
        if(this._dead_layout == null) {
            this._dead_layout = (LinearLayout) findViewById(R.id.app_base_default_layout_dead_all);
        }
        return this._dead_layout;
    }







    /**
     * The card and its title text view are cached on first lookup like the list views above.
     */
    public CardView getCarviewAction() {
        if(this._carview_action == null) {
            this._carview_action = (CardView) findViewById(R.id.activity_layout_card_view);
        }
        return this._carview_action;
    }

    public AppCompatTextView getTextViewCardViewNome() {
        if(this._app_compat_text_view_card_view_nome == null) {
            this._app_compat_text_view_card_view_nome = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        }
        return this._app_compat_text_view_card_view_nome;
    }

    /**
     * These five getters search the activity's view tree for ids from an item layout and do no
     * caching, so each returns null unless such an item is attached to this activity's hierarchy.
     */
    public AppCompatImageView getDefaultAppCompatImageViewAvatar() {
        return (AppCompatImageView) findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);
    }

    public AppCompatTextView getDefaultAppCompatTextViewTitulo() {
        return (AppCompatTextView) findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
    }

    public AppCompatTextView getDefaultAppCompatTextViewDescricao() {
        return (AppCompatTextView) findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
    }

    public RecyclerView getRecyclerViewInfo() {
        return (RecyclerView) findViewById(R.id.item_recycler_adapter_default_recycler_view_item_info);
    }

    public CardView getCardViewDefault() {
        return (CardView) findViewById(R.id.item_recycler_adapter_default_card_view);
    }

    /**
     * Both return this, for callers that need the screen typed as an Activity or as a Context.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the new view is detached and its root
     * layout parameters from XML are dropped; the caller must add it to a parent itself.
     */
    public View layoutInflater(int layout) {
        if(this.inflater == null) {
            this.inflater = LayoutInflater.from(this);
        }
        return this.inflater.inflate(layout, null, false);
    }

    /**
     * Builds a new filter-menu item on each call, so the same EnumTypeIcon can yield several
     * separate views.
     */
    public View view(EnumTypeIcon enumTypeIcon) {
        final View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        // The inflated item layout must contain this image view, otherwise imageView is null and
        // the next line throws.
        final ImageView imageView = view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        // Replaces the id from the layout with the enum's icon id, so the returned view can later
        // be told apart through getId().
        view.setId(enumTypeIcon.getIconId());
        return view;
    }
}
