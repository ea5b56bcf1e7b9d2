/*
 * An activity base class that shows the cart layout and gives subclasses lazy access to the views
 * inside it. On creation it sets that layout. Most getters look a view up by id on first call and
 * keep it in a field, so later calls skip the tree search. The views fall into a tab area, a
 * searchable refreshable list with an empty state, five status slots, three action cards and a
 * bottom action strip. The rest of the class covers the status bar styling and the inflating of
 * filter icon items. Getters called before onCreate has set the content view get null.
 */
package br.com.obtarix.pedido;

import android.app.Activity;
import android.content.Context;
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
import androidx.viewpager.widget.ViewPager;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds no data of its own besides cached view references and one inflater. Every cached field
 * starts null and is filled only by its matching getter.
 */
public class AppBaseObtarixPedidoCarrinhoActivity extends AppBaseObtarixActivity {
    /**
     * Tab area views, filled by getLinearLayoutTab, getTab and getViewPager; the view pager is
     * looked up separately and is not linked to the tab layout here.
     */
    private LinearLayout _linearLayoutTab;
    private TabLayout _tabLayout;
    private ViewPager _viewPager;

    /**
     * List, search and pull-to-refresh views of the default layout, plus the empty-state
     * container, text and image that a subclass can show in place of the list.
     */
    private RecyclerView recyclerView;
    private SearchView searchView;
    private PullToRefreshView pullToRefreshView;
    private LinearLayout _empty_ll;
    private LinearLayout _floating_action_layout_ll;
    private AppCompatTextView _empty;
    private AppCompatImageView _image_empty;
    /**
     * Five parallel status slots share the suffixes one to five: an icon, a legend, a text and a
     * RelativeLayout container for each slot.
     */
    private ImageView status_one, status_two, status_three, status_for, status_five;
    private TextView status_legend_one, status_legend_two, status_legend_three, status_legend_for, status_legend_five,
            status_txt_one, status_txt_two,
            status_txt_three,
            status_txt_for,
            status_txt_five;
    private RelativeLayout _status_rl_one, _status_rl_two, _status_rl_three, _status_rl_for, _status_rl_five;

    /**
     * Action card fields: each of the three cards has a title text and an icon image, cached by
     * their getters below.
     */
    private LinearLayout _dead_layout;
    private CardView _card_view_one_action;
    private CardView _card_view_two_action;
    private CardView _card_view_three_action;

    private AppCompatTextView _app_compat_text_view_titulo_action_one;
    private AppCompatImageView _app_compat_image_view_titulo_icon_one;

    private AppCompatTextView _app_compat_text_view_titulo_action_two;
    private AppCompatImageView _app_compat_text_view_titulo_icon_two;

    private AppCompatTextView _app_compat_text_view_titulo_action_three;
    private AppCompatImageView _app_compat_text_view_titulo_icon_three;

    private AppCompatTextView _app_compat_text_view_bottom_title;
    private RecyclerView _recycler_view_bottom_clip;

    private LinearLayout _action_bottom_ll;

    /**
     * Created on the first layoutInflater call and reused for every later inflate.
     */
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs first, and the content view is set right after it; every
        // findViewById-based getter depends on this layout being in place.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_base_obtarix_carrinho);
    }


    /**
     * Returns the given toolbar unchanged; the work is the window setup. The status bar color only
     * takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS is
     * cleared. Color 0 is ARGB 0x00000000, a fully transparent bar.
     */
    protected Toolbar toolbar(Toolbar toolbar) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0);
        return toolbar;
    }

    public LinearLayout getLinearLayoutTab() {
        // Lazy lookup: the first call searches the view tree and stores the result. If the id is
        // not in the current layout, the field stays null, so each later call searches again and
        // still returns null.
        if (_linearLayoutTab == null) {
            _linearLayoutTab = findViewById(R.id.activity_app_base_tabs_ll);
        }
        return _linearLayoutTab;
    }

    public TabLayout getTab() {
        if (_tabLayout == null) {
            _tabLayout = findViewById(R.id.activity_app_base_tabs);
        }
        return _tabLayout;
    }

    public ViewPager getViewPager() {
        if (_viewPager == null) {
            _viewPager = findViewById(R.id.activity_app_base_tabs_view_pager);
        }
        return _viewPager;
    }


    /**
     * Hides the default list area. This is a command despite the get prefix; the view is looked up
     * on every call and is not cached.
     */
    public void getLinearGone() {
        View _view = findViewById(R.id.app_base_default_layout_ll);
        // Guards layouts that lack this id, so the call does nothing there instead of throwing.
        if (_view != null) {
            _view.setVisibility(View.GONE);
        }
    }


    /**
     * Counterpart of getLinearGone: it shows the same default list area again.
     */
    public void getLinearVisible() {
        View _view = findViewById(R.id.app_base_default_layout_ll);
        if (_view != null) {
            _view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Subclasses attach their own query listener to the returned view; nothing in this class
     * registers one.
     */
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

    public PullToRefreshView getPullToRefreshView() {
        if (pullToRefreshView == null) {
            pullToRefreshView = findViewById(R.id.app_base_default_layout_pull_to_refresh);
        }
        return pullToRefreshView;
    }

    public LinearLayout getFloatingActionLayoutLL() {
        if (_floating_action_layout_ll == null) {
            _floating_action_layout_ll = findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
        }
        return _floating_action_layout_ll;
    }

    /**
     * Not cached: each call runs a fresh findViewById for the outer container of the default
     * layout.
     */
    public View getViewLinearAll() {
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

    /**
     * The container that wraps the empty-state text and image returned by getTextViewEmpty and
     * getImageViewEmpty.
     */
    public LinearLayout getViewEmptyLL() {
        if (_empty_ll == null) {
            _empty_ll = findViewById(R.id.app_base_default_layout_empty_ll);
        }
        return _empty_ll;
    }

    /**
     * First of the five status icons; getStatusTwo through getStatusFive repeat this pattern with
     * their own ids and fields.
     */
    public ImageView getStatusOne() {
        if (status_one == null) {
            status_one = findViewById(R.id.activity_default_search_status_one);
        }
        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null) {
            status_two = findViewById(R.id.activity_default_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null) {
            status_three = findViewById(R.id.activity_default_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null) {
            status_for = findViewById(R.id.activity_default_search_status_for);
        }
        return status_for;
    }

    public ImageView getStatusFive() {
        if (status_five == null) {
            status_five = findViewById(R.id.activity_default_search_status_five);
        }
        return status_five;
    }

    /**
     * Status texts follow the same lazy pattern. Slot one of the text, the legend, the icon and
     * the container all belong together on screen.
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

    public TextView getStatusTxtThree() {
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

    public TextView getStatusTxtFive() {
        if (status_txt_five == null) {
            status_txt_five = findViewById(R.id.activity_default_search_status_txt_five);
        }
        return status_txt_five;
    }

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

    public TextView getStatusLegendFive() {
        if (status_legend_five == null) {
            status_legend_five = findViewById(R.id.activity_default_search_status_legend_five);
        }
        return status_legend_five;
    }

    /**
     * Container of status slot one, the usual target for click listeners or visibility changes
     * that affect the whole slot.
     */
    public RelativeLayout getStatusRLOne() {
        if (_status_rl_one == null) {
            _status_rl_one = findViewById(R.id.activity_default_search_status_rl_one);
        }
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if (_status_rl_two == null) {
            _status_rl_two = findViewById(R.id.activity_default_search_status_rl_two);
        }
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null) {
            _status_rl_three = findViewById(R.id.activity_default_search_status_rl_three);
        }
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null) {
            _status_rl_for = findViewById(R.id.activity_default_search_status_rl_for);
        }
        return _status_rl_for;
    }

    public RelativeLayout getStatusRLFive() {
        if (_status_rl_five == null) {
            _status_rl_five = findViewById(R.id.activity_default_search_status_rl_five);
        }
        return _status_rl_five;
    }

    /**
     * Returns the alternative full-screen container of the default layout, cached like the other
     * views.
     */
    public LinearLayout getDeadLayout() {
        if (_dead_layout == null) {
            _dead_layout = findViewById(R.id.app_base_default_layout_dead_all);
        }
        return _dead_layout;
    }

    /**
     * First of three action cards, each paired with a title text and an icon image fetched by the
     * getters below.
     */
    public CardView getCardViewOneAction() {
        if (_card_view_one_action == null) {
            _card_view_one_action = findViewById(R.id.activity_layout_card_view_action_one);
        }
        return _card_view_one_action;
    }

    public CardView getCardViewTwoAction() {
        if (_card_view_two_action == null) {
            _card_view_two_action = findViewById(R.id.activity_layout_card_view_action_two);
        }
        return _card_view_two_action;
    }

    public CardView getCardViewThreeAction() {
        if (_card_view_three_action == null) {
            _card_view_three_action = findViewById(R.id.activity_layout_card_view_action_three);
        }
        return _card_view_three_action;
    }


    public AppCompatTextView getAppCompatTextViewOneAction() {
        if (_app_compat_text_view_titulo_action_one == null) {
            _app_compat_text_view_titulo_action_one = findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_one);
        }
        return _app_compat_text_view_titulo_action_one;
    }


    public AppCompatImageView getAppCompatImageViewIconOne() {
        if (_app_compat_image_view_titulo_icon_one == null) {
            _app_compat_image_view_titulo_icon_one = findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_one);
        }
        return _app_compat_image_view_titulo_icon_one;
    }

    public AppCompatTextView getAppCompatTextViewTwoAction() {
        if (_app_compat_text_view_titulo_action_two == null) {
            _app_compat_text_view_titulo_action_two = findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_two);
        }
        return _app_compat_text_view_titulo_action_two;
    }


    /**
     * The icon for card two is cached in the field named _app_compat_text_view_titulo_icon_two,
     * which holds an AppCompatImageView.
     */
    public AppCompatImageView getAppCompatImageViewTwoIcon() {
        if (_app_compat_text_view_titulo_icon_two == null) {
            _app_compat_text_view_titulo_icon_two = findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_two);
        }
        return _app_compat_text_view_titulo_icon_two;
    }


    public AppCompatTextView getAppCompatTextViewThreeAction() {
        if (_app_compat_text_view_titulo_action_three == null) {
            _app_compat_text_view_titulo_action_three = findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_three);
        }
        return _app_compat_text_view_titulo_action_three;
    }


    public AppCompatImageView getAppCompatImageViewThreeIcon() {
        if (_app_compat_text_view_titulo_icon_three == null) {
            _app_compat_text_view_titulo_icon_three = findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_three);
        }
        return _app_compat_text_view_titulo_icon_three;
    }


    /**
     * Bottom strip views come from the multiple-action layout ids: a title, a horizontal list and
     * their wrapping LinearLayout.
     */
    public AppCompatTextView getAppCompatTextBottomTitle() {
        if (_app_compat_text_view_bottom_title == null) {
            _app_compat_text_view_bottom_title = findViewById(R.id.layout_recycler_view_multiple_action_app_compat_text_view_bottom_title);
        }
        return _app_compat_text_view_bottom_title;
    }

    /**
     * Cached in _recycler_view_bottom_clip even though the method name says Chip; the id of the
     * list it returns also ends in bottom_clip.
     */
    public RecyclerView getRecyclerViewChip() {
        if (_recycler_view_bottom_clip == null) {
            _recycler_view_bottom_clip = findViewById(R.id.layout_recycler_view_multiple_action_recycler_view_bottom_clip);
        }
        return _recycler_view_bottom_clip;
    }

    public LinearLayout getBottomLinearLayout() {
        if (_action_bottom_ll == null) {
            _action_bottom_ll = findViewById(R.id.layout_recycler_view_multiple_action_bottom_ll);
        }
        return _action_bottom_ll;
    }

    /**
     * Returns this activity, so that helpers and subclasses written against an Activity or Context
     * can receive it directly.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned view has no parent and the
     * caller must add it to a container. Its root layout params are not resolved against any
     * parent here.
     */
    public View layoutInflater(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        return inflater.inflate(layout, null, false);
    }

    /**
     * Each call builds a new filter item: it inflates the item layout, sets its image from the
     * icon resource of the enum constant and sets the view id to the constant's icon id. A click
     * handler can then tell items apart by getId(). A null argument throws a NullPointerException
     * at getIcon.
     */
    public View view(EnumTypeIcon obtarixTypeIcon) {
        View _view = this.layoutInflater(R.layout.layout_item_view_menu_filter);
        ImageView imageView = _view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(obtarixTypeIcon.getIcon());
        _view.setId(obtarixTypeIcon.getIconId());
        return _view;
    }
}
