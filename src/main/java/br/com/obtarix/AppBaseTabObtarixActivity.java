/*
 * Hosts a tabbed list screen whose views are exposed through public getters, so subclasses and
 * helpers can fill and toggle them. Those views include search, four status slots, tabs and a
 * pager, the empty-state group and the floating action button. onCreate must install the layout
 * first; after that, each getter finds its view in that layout on first use. The toolbar hook only
 * changes the window's status bar and passes the toolbar through. The Activity and Context hooks
 * return the activity itself, and the AttributeSet hook returns null.
 */
package br.com.obtarix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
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
import androidx.viewpager.widget.ViewPager;

import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab screen on top of AppBaseObtarixActivity. Each getter looks its view up by id in the layout set
 * in onCreate and keeps it in a field, so later calls skip the search. A lookup that finds nothing
 * leaves the field null, and the next call searches again.
 */
public class AppBaseTabObtarixActivity extends AppBaseObtarixActivity {

    /**
     * Card whose title text is reached separately through getTextViewCardViewNome; the two are
     * looked up by their own ids and cached in their own fields.
     */
    private CardView _carview_action;

    /**
     * The status area has four slots named one, two, three and for, and each slot has a container
     * here, an icon, a text and a legend below. All four views of a slot are found by ids that end
     * in the same suffix.
     */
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

    /**
     * Empty-state views: the container, its message text and its image each have their own getter
     * and cache, so they can be shown, filled or hidden independently.
     */
    private LinearLayout _empty_ll;
    private AppCompatTextView _empty;
    private AppCompatImageView _image_empty;

    private SearchView searchView;
    private CircleProgressView circleProgressView;
    private RecyclerView recyclerView;
    private FilterMenuLayout filterMenuLayout;
    private FloatingActionLayout floatingActionLayout;
    private LinearLayout actionLayoutLL;
    private PullToRefreshView pullToRefreshView;
    /**
     * Two tab layouts under different ids; _tabLayout can also be replaced through setTabLayout,
     * while _tabLayout_style is only ever filled by lookup.
     */
    private TabLayout _tabLayout;
    private TabLayout _tabLayout_style;
    private ViewPager _viewPager;
    private LinearLayout _dead_layout;
    private LinearLayout _tabs_ll;

      private LinearLayout _search_view_ll;

      private AppCompatTextView _app_compat_text_view_card_view_nome;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            // The base class's own onCreate runs before this layout exists. setContentView must
            // come before any getter is used, because every field starts null and is filled only
            // by findViewById on the window's views.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_app_base_tab);
      }

    @Override
    protected Toolbar toolbar(Toolbar toolbar) {
        // Drawing system bar backgrounds lets the window paint its own status bar, and clearing
        // the translucent flag stops the system from drawing over it. Both are needed for the
        // transparent colour set next to take effect. The toolbar passed in is returned as is.
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return toolbar;
    }

    public CircleProgressView getCircleProgressView() {
        if (circleProgressView == null) {
            circleProgressView = findViewById(R.id.progress_bar);
        }
        return circleProgressView;
    }

    public void getLinearGone() {
        // Not cached: the view is fetched on every call. A missing id makes this and
        // getLinearVisible do nothing instead of failing. GONE also frees the view's layout space,
        // and getLinearVisible undoes it.
        final View view = findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    public void getLinearVisible() {
        final View view = findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public LinearLayout getSearchViewLL() {
        if (_search_view_ll == null) {
            _search_view_ll = findViewById(R.id.activity_default_search_status_ll);
        }
        return _search_view_ll;
    }

    public SearchView getSearchView() {
        if (searchView == null) {
            searchView = findViewById(R.id.app_base_default_layout_search_view);
        }
        return searchView;
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = findViewById(R.id.app_base_default_layout_recycler_view);
        }
        return recyclerView;
    }

    public FilterMenuLayout getFilterMenuLayout() {
        if (filterMenuLayout == null) {
            filterMenuLayout = findViewById(R.id.app_base_default_layout_filter_menu);
        }
        return filterMenuLayout;
    }

    public FloatingActionLayout getFloatingActionLayout() {
        if (floatingActionLayout == null) {
            // Inside the null check, so the login's primary colour (normal state) and dark primary
            // colour (pressed state) are applied once, when the view is first cached. Later
            // changes to the login's colours are not picked up by later calls.
            floatingActionLayout = findViewById(R.id.app_base_default_layout_floating_action_layout);
            floatingActionLayout.setColorNormal(super.getLogin().primary());
            floatingActionLayout.setColorPressed(super.getLogin().primaryDark());
        }
        return floatingActionLayout;
    }

    public LinearLayout getFloatingActionLayoutLL() {
        if (actionLayoutLL == null) {
            actionLayoutLL = findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
        }
        return actionLayoutLL;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (pullToRefreshView == null) {
            pullToRefreshView = findViewById(R.id.app_base_default_layout_pull_to_refresh);
        }
        return pullToRefreshView;
    }

    @Override
    public View getViewLinearAll() {
        // No field backs this getter, so each call searches again and returns whatever view
        // currently carries this id.
        return findViewById(R.id.app_base_default_layout_all);
    }

    public AppCompatTextView getTextViewEmpty() {
        if (_empty == null) {
            _empty = findViewById(R.id.app_base_default_layout_txt_empty);
        }
        return _empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (_image_empty == null) {
            _image_empty = findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);
        }
        return _image_empty;
    }

    public LinearLayout getViewEmptyLL() {
        if (_empty_ll == null) {
            _empty_ll = findViewById(R.id.app_base_default_layout_empty_ll);
        }
        return _empty_ll;
    }

    /**
     * The getter's suffix picks the id's suffix; for example, getStatusThree reads
     * activity_default_search_status_three and getStatusFor reads
     * activity_default_search_status_for.
     */
    public ImageView getStatusOne() {
        if (status_one == null) {
            status_one  = findViewById(R.id.activity_default_search_status_one);
        }
        return  status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null) {
            status_two  = findViewById(R.id.activity_default_search_status_two);
        }
        return  status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null) {
            status_three  = findViewById(R.id.activity_default_search_status_three);
        }
        return  status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null) {
            status_for  = findViewById(R.id.activity_default_search_status_for);
        }
        return  status_for;
    }

    /**
     * Text views of the four status slots, paired with the icons above by the same one, two,
     * three, for suffixes.
     */
    public TextView getStatusTxtOne() {
        if (status_txt_one == null) {
            status_txt_one = findViewById(R.id.activity_default_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null) {
            status_txt_two = findViewById(R.id.activity_default_search_status_txt_two);
        }
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null) {
            status_txt_three = findViewById(R.id.activity_default_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null) {
            status_txt_for = findViewById(R.id.activity_default_search_status_txt_for);
        }
        return status_txt_for;
    }

    /**
     * Legend texts of the same four slots, cached one field per slot.
     */
    public TextView getStatusLegendOne() {
        if (status_legend_one == null) {
            status_legend_one = findViewById(R.id.activity_default_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null) {
            status_legend_two = findViewById(R.id.activity_default_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null) {
            status_legend_three = findViewById(R.id.activity_default_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null) {
            status_legend_for = findViewById(R.id.activity_default_search_status_legend_for);
        }
        return status_legend_for;
    }

    /**
     * Containers of the four slots, looked up by the _rl_ ids with the same suffixes.
     */
    public RelativeLayout getStatusRLOne() {
        if (_status_rl_one == null) {
            _status_rl_one  = findViewById(R.id.activity_default_search_status_rl_one);
        }
        return  _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if (_status_rl_two == null) {
            _status_rl_two  = findViewById(R.id.activity_default_search_status_rl_two);
        }
        return  _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null) {
            _status_rl_three  = findViewById(R.id.activity_default_search_status_rl_three);
        }
        return  _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null) {
            _status_rl_for  = findViewById(R.id.activity_default_search_status_rl_for);
        }
        return  _status_rl_for;
    }

    public LinearLayout getTabLL() {
        if (_tabs_ll == null) {
            _tabs_ll = findViewById(R.id.activity_app_base_tabs_ll);
        }

        return _tabs_ll;
    }

    public TabLayout getTabStyle() {
        if (_tabLayout_style == null) {
            _tabLayout_style = findViewById(R.id.activity_app_base_tabs_style);
        }

        return _tabLayout_style;
    }

    public TabLayout getTab() {
        if (_tabLayout == null) {
            // The id lookup runs only while the field is null, so a TabLayout stored through
            // setTabLayout takes the place of the one in the layout.
            _tabLayout = findViewById(R.id.activity_app_base_tabs);
        }

        return _tabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
       // Replaces what getTab returns. Passing null clears it, and the next getTab call falls back
       // to the layout's view under activity_app_base_tabs.
       this._tabLayout = tabLayout;
    }

    public ViewPager getViewPager() {
        if (_viewPager == null) {
            _viewPager = findViewById(R.id.activity_app_base_tabs_view_pager);
        }

        return _viewPager;
    }

    public LinearLayout getDeadLayout() {
        if (_dead_layout == null) {
            _dead_layout = findViewById(R.id.app_base_default_layout_dead_all);
        }

        return _dead_layout;
    }

    public CardView getCarviewAction() {
        if (_carview_action == null) {
            _carview_action = findViewById(R.id.activity_layout_card_view);
        }

        return _carview_action;
    }

    public AppCompatTextView getTextViewCardViewNome() {
        if (_app_compat_text_view_card_view_nome == null) {
            _app_compat_text_view_card_view_nome = findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        }

        return _app_compat_text_view_card_view_nome;
    }

    @Override
    public AttributeSet getAttributeSet() {
        // Callers asking this activity for an attribute set always get null and must handle it.
        return null;
    }

    @Override
    public Activity getActivity() {
          // Both hooks hand back the activity, which serves as either type because Activity
          // extends Context.
          return this;
    }

    @Override
    public Context getContext() {
          return this;
    }
}
