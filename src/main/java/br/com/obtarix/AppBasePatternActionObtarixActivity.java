/*
 * Activity that shows one shared layout, set in onCreate, and hands its views to subclasses
 * through public getters. Most getters look a view up by id on the first call and keep it in a
 * field, so later calls skip the tree search. A few getters search again on every call and keep
 * nothing. The views fall into groups: a list with pull-to-refresh and an empty state, four status
 * slots under the search bar, a card with three action cards, and a bottom title with a second
 * list. The getters only find views after setContentView has run, so they belong after
 * super.onCreate.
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
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

/**
 * getLogin() from the parent class supplies the theme colors that getFloatingActionLayout applies
 * to the floating button.
 */
public class AppBasePatternActionObtarixActivity extends AppBaseObtarixActivity {

    /**
     * Cache fields are filled on demand by their getters. A null field means either no lookup has
     * run yet or the id was not in the layout. In the second case the lookup repeats on every
     * call.
     */
    private SearchView _search_view;
    private RecyclerView recyclerView;
    private LinearLayout _empty_ll;
    private AppCompatTextView _empty;
    private AppCompatImageView _image_empty;
    private LinearLayout _dead_layout;

    private FloatingActionLayout _floating_action_layout;
    private LinearLayout _floating_action_layout_ll;

    /**
     * Status slots one, two, three and for each have an image, a text, a legend and an enclosing
     * RelativeLayout, matched across the four field lines by suffix.
     */
    private ImageView status_one, status_two, status_three, status_for;
    private TextView status_legend_one, status_legend_two, status_legend_three, status_legend_for, status_txt_one, status_txt_two, status_txt_three, status_txt_for;
    private RelativeLayout _status_rl_one, _status_rl_two, _status_rl_three, _status_rl_for;
    private LinearLayout _search_view_ll;

    private PullToRefreshView pullToRefreshView;

    /**
     * Created on the first layoutInflater call and reused after that.
     */
    private LayoutInflater inflater;

    private CardView _carview_action;
    private AppCompatTextView _app_compat_text_view_card_view_nome;

    private CardView _card_view_one_action, _card_view_two_action, _card_view_three_action;
    private AppCompatTextView _app_compat_text_view_titulo_action_one, _app_compat_text_view_titulo_action_two, _app_compat_text_view_titulo_action_three;
    /**
     * All three fields hold image views, whatever their names say, as the casts in the icon
     * getters show.
     */
    private AppCompatImageView _app_compat_image_view_titulo_icon_one, _app_compat_text_view_titulo_icon_two, _app_compat_text_view_titulo_icon_three;

    private AppCompatTextView _app_compat_text_view_bottom_title;
    private RecyclerView _recycler_view_bottom_clip;
    private LinearLayout _action_bottom_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every lookup in this class searches the hierarchy set here, so findViewById returns null
        // for any getter called before this line.
        setContentView(R.layout.activity_app_base_pattern_action);
    }


    /**
     * The argument comes back unchanged, and the only work is on the window.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be on and FLAG_TRANSLUCENT_STATUS off, or
     * setStatusBarColor has no effect. The transparent color then lets the content behind the
     * status bar show through.
     */
    protected Toolbar toolbar(Toolbar toolbar) {

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return toolbar;
    }

    /**
     * GONE also removes the container from layout, so its siblings take its space. The null check
     * makes this a no-op in layouts that lack the id.
     */
    public void getLinearGone() {
        View ok = findViewById(R.id.app_base_default_layout_ll);
        if (ok != null) {
            ok.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses getLinearGone. It is also a silent no-op when the id is absent.
     */
    public void getLinearVisible() {
        View ok = findViewById(R.id.app_base_default_layout_ll);
        if (ok != null) {
            ok.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unlike the cached getters, this one searches the tree on every call.
     */
    public LinearLayout getAppBaseDefaultLayoutLL() {
        return (LinearLayout) findViewById(R.id.app_base_default_layout_ll);
    }

    public LinearLayout getSearchViewLL() {
        // Lazy lookup: the first call stores the result and later calls return the stored view.
        // Every cached getter below follows the same pattern.
        if (_search_view_ll == null) {
            _search_view_ll = (LinearLayout) findViewById(R.id.activity_default_search_status_ll);
        }
        return _search_view_ll;
    }

    public SearchView getSearchView() {
        if (_search_view == null) {
            _search_view = (SearchView) findViewById(R.id.app_base_default_layout_search_view);
        }
        return _search_view;
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = (RecyclerView) findViewById(R.id.app_base_default_layout_recycler_view);
        }
        return recyclerView;
    }

    /**
     * The lookup is cached, but the normal and pressed colors are set again on every call from the
     * login's primary and primaryDark. A change in the login's colors therefore shows up the next
     * time a subclass calls this getter.
     */
    public FloatingActionLayout getFloatingActionLayout() {
        if (_floating_action_layout == null) {
            _floating_action_layout = (FloatingActionLayout) findViewById(R.id.app_base_default_layout_floating_action_layout);
        }
        _floating_action_layout.setColorNormal(super.getLogin().primary());
        _floating_action_layout.setColorPressed(super.getLogin().primaryDark());
        return _floating_action_layout;
    }

    public LinearLayout getFloatingActionLayoutLL() {
        if (_floating_action_layout_ll == null) {
            _floating_action_layout_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
        }
        return _floating_action_layout_ll;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (pullToRefreshView == null) {
            pullToRefreshView = (PullToRefreshView) findViewById(R.id.app_base_default_layout_pull_to_refresh);
        }
        return pullToRefreshView;
    }

    /**
     * This lookup is not cached and runs on every call.
     */
    public View getViewLinearAll() {
        return findViewById(R.id.app_base_default_layout_all);
    }

    public AppCompatTextView getTextViewEmpty() {
        if (_empty == null) {
            _empty = (AppCompatTextView) findViewById(R.id.app_base_default_layout_txt_empty);
        }
        return _empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (_image_empty == null) {
            _image_empty = (AppCompatImageView) findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);
        }
        return _image_empty;
    }

    public LinearLayout getViewEmptyLL() {
        if (_empty_ll == null) {
            _empty_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_empty_ll);
        }
        return _empty_ll;
    }


    /**
     * The status getters follow the cached pattern. Each view in a slot is reached separately, for
     * example getStatusTwo, getStatusTxtTwo, getStatusLegendTwo and getStatusRLTwo for slot two.
     */
    public ImageView getStatusOne() {
        if (status_one == null) {
            status_one = (ImageView) findViewById(R.id.activity_default_search_status_one);
        }
        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null) {
            status_two = (ImageView) findViewById(R.id.activity_default_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null) {
            status_three = (ImageView) findViewById(R.id.activity_default_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null) {
            status_for = (ImageView) findViewById(R.id.activity_default_search_status_for);
        }
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if (status_txt_one == null) {
            status_txt_one = (TextView) findViewById(R.id.activity_default_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null) {
            status_txt_two = (TextView) findViewById(R.id.activity_default_search_status_txt_two);
        }
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null) {
            status_txt_three = (TextView) findViewById(R.id.activity_default_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null) {
            status_txt_for = (TextView) findViewById(R.id.activity_default_search_status_txt_for);
        }
        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if (status_legend_one == null) {
            status_legend_one = (TextView) findViewById(R.id.activity_default_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null) {
            status_legend_two = (TextView) findViewById(R.id.activity_default_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null) {
            status_legend_three = (TextView) findViewById(R.id.activity_default_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null) {
            status_legend_for = (TextView) findViewById(R.id.activity_default_search_status_legend_for);
        }
        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne() {
        if (_status_rl_one == null) {
            _status_rl_one = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_one);
        }
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if (_status_rl_two == null) {
            _status_rl_two = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_two);
        }
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null) {
            _status_rl_three = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_three);
        }
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null) {
            _status_rl_for = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_for);
        }
        return _status_rl_for;
    }

    /**
     * Cached lookup of the container with id app_base_default_layout_dead_all.
     */
    public LinearLayout getDeadLayout() {
        if (_dead_layout == null) {
            _dead_layout = (LinearLayout) findViewById(R.id.app_base_default_layout_dead_all);
        }
        return _dead_layout;
    }

    public CardView getCarviewAction() {
        if (_carview_action == null) {
            _carview_action = (CardView) findViewById(R.id.activity_layout_card_view);
        }
        return _carview_action;
    }

    public AppCompatTextView getTextViewCardViewNome() {
        if (_app_compat_text_view_card_view_nome == null) {
            _app_compat_text_view_card_view_nome = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        }
        return _app_compat_text_view_card_view_nome;
    }

    /**
     * These four lookups use ids from the item_recycler_adapter_default layout and are not cached.
     * Each call searches the activity's current hierarchy and returns the first match. If rows of
     * that kind are in the tree, that means the first row's view.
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

    public CardView getCardViewDefault() {
        return (CardView) findViewById(R.id.item_recycler_adapter_default_card_view);
    }

    /**
     * The three action cards each have a card, a title and an icon, reached through the cached
     * getters below in one, two, three order.
     */
    public CardView getCardViewOneAction() {
        if (_card_view_one_action == null) {
            _card_view_one_action = (CardView) findViewById(R.id.activity_layout_card_view_action_one);
        }
        return _card_view_one_action;
    }

    public CardView getCardViewTwoAction() {
        if (_card_view_two_action == null) {
            _card_view_two_action = (CardView) findViewById(R.id.activity_layout_card_view_action_two);
        }
        return _card_view_two_action;
    }

    public CardView getCardViewThreeAction() {
        if (_card_view_three_action == null) {
            _card_view_three_action = (CardView) findViewById(R.id.activity_layout_card_view_action_three);
        }
        return _card_view_three_action;
    }

    public AppCompatTextView getAppCompatTextViewOneAction() {
        if (_app_compat_text_view_titulo_action_one == null) {
            _app_compat_text_view_titulo_action_one = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_one);
        }
        return _app_compat_text_view_titulo_action_one;
    }

    public AppCompatImageView getAppCompatImageViewIconOne() {
        if (_app_compat_image_view_titulo_icon_one == null) {
            _app_compat_image_view_titulo_icon_one = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_one);
        }
        return _app_compat_image_view_titulo_icon_one;
    }

    public AppCompatTextView getAppCompatTextViewTwoAction() {
        if (_app_compat_text_view_titulo_action_two == null) {
            _app_compat_text_view_titulo_action_two = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_two);
        }
        return _app_compat_text_view_titulo_action_two;
    }

    public AppCompatImageView getAppCompatImageViewTwoIcon() {
        if (_app_compat_text_view_titulo_icon_two == null) {
            _app_compat_text_view_titulo_icon_two = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_two);
        }
        return _app_compat_text_view_titulo_icon_two;
    }

    public AppCompatTextView getAppCompatTextViewThreeAction() {
        if (_app_compat_text_view_titulo_action_three == null) {
            _app_compat_text_view_titulo_action_three = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_three);
        }
        return _app_compat_text_view_titulo_action_three;
    }

    public AppCompatImageView getAppCompatImageViewThreeIcon() {
        if (_app_compat_text_view_titulo_icon_three == null) {
            _app_compat_text_view_titulo_icon_three = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_three);
        }
        return _app_compat_text_view_titulo_icon_three;
    }

    public AppCompatTextView getAppCompatTextBottomTitle() {
        if (_app_compat_text_view_bottom_title == null) {
            _app_compat_text_view_bottom_title = (AppCompatTextView) findViewById(R.id.layout_recycler_view_multiple_action_app_compat_text_view_bottom_title);
        }
        return _app_compat_text_view_bottom_title;
    }

    /**
     * Cached lookup of the list that sits under the bottom title.
     */
    public RecyclerView getRecyclerViewChip() {
        if (_recycler_view_bottom_clip == null) {
            _recycler_view_bottom_clip = (RecyclerView) findViewById(R.id.layout_recycler_view_multiple_action_recycler_view_bottom_clip);
        }
        return _recycler_view_bottom_clip;
    }

    public LinearLayout getBottomLinearLayout() {
        if (_action_bottom_ll == null) {
            _action_bottom_ll = (LinearLayout) findViewById(R.id.layout_recycler_view_multiple_action_bottom_ll);
        }
        return _action_bottom_ll;
    }

    /**
     * Returns this activity, for code that asks for an Activity explicitly.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns this activity as a Context. layoutInflater uses it to create its inflater.
     */
    public Context getContext() {
        return this;
    }

    /**
     * Inflates with a null root and attachToRoot false. The view comes back detached, and any
     * layout_ attributes on the XML root are ignored until the caller adds the view to a parent
     * that applies its own params.
     */
    public View layoutInflater(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        return inflater.inflate(layout, null, false);
    }

    /**
     * Builds a fresh filter item on each call. The icon drawable comes from getIcon(), and the
     * view's id is set to getIconId(), so callers can tell the returned views apart with getId().
     */
    public View view(EnumTypeIcon enumTypeIcon) {
        View ok = layoutInflater(R.layout.layout_item_view_menu_filter);
        ImageView imageView = (ImageView) ok.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        ok.setId(enumTypeIcon.getIconId());
        return ok;
    }

}
