/*
 * Abstract base fragment that inflates a layout chosen by the subclass, then calls init, load and
 * task in that order, and gives subclasses cached lookups into that layout (list, pull-to-refresh,
 * tabs, search view, progress, four status slots). Every cached view reference is cleared at the
 * start of onCreateView, so lookups always search the tree just inflated. It also adds fragments
 * on top of the content area with a back stack entry, shows dialogs, builds filter-menu icon
 * views, and reaches login data through a presenter made on first use.
 */
package br.com.obtarix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.AppBasePresenter;
import br.com.obtarix.presenter.AppBasePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.google.android.material.tabs.TabLayout;

public abstract class AppBaseObtarixTabFragment extends Fragment implements InitMVP {

    /**
     * Root of the layout inflated in onCreateView; every lookup below searches it, so the getters
     * that do not check it for null must only be called after onCreateView.
     */
    private View _view;
    /**
     * The view fields below start null and are filled on the first call to their getter; while
     * findViewById returns null, the getter tries again on every call.
     */
    private FilterMenuLayout _filterMenu;
    private PullToRefreshView _pullToRefreshView;
    private RecyclerView _recyclerView;
    private CircleProgressView _circleProgressView;
    private TextView _textViewEmpty;
    private View _viewFilterRecycler;
    private FloatingActionLayout _floatingActionLayout;
    private LinearLayout _linearLayoutTab;
    private TabLayout _tabLayout;
    private ViewPager _viewPager;
    private LinearLayout _linear_searchView;
    private SearchView _searchView;
    private ImageView status_one;
    private ImageView status_two;
    private ImageView status_three;
    private ImageView status_for;

    private TextView status_txt_one;
    private TextView status_txt_two;
    private TextView status_txt_three;
    private TextView status_txt_for;

    private RelativeLayout _status_rl_one;
    private RelativeLayout _status_rl_two;
    private RelativeLayout _status_rl_three;
    private RelativeLayout _status_rl_for;

    private TextView status_legend_one;
    private TextView status_legend_two;
    private TextView status_legend_three;
    private TextView status_legend_for;
    private LinearLayout app_bar_default_ll;
    /**
     * Made on first use by presenter(); not cleared in onCreateView, so it outlives view
     * recreation.
     */
    private AppBasePresenter presenter;
    private AnimatedTextView animatedTextView;

    /**
     * Cached by layoutInflater() from the activity on its first call.
     */
    private LayoutInflater inflater;

    /**
     * Subclasses return the layout resource id that onCreateView inflates.
     */
    public abstract int onView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment can get a new view tree while the same instance lives on, for example when it
        // comes back from the back stack; without this reset the lazy getters would keep returning
        // views from the old tree.
        _filterMenu = null; _pullToRefreshView = null; _recyclerView = null; _circleProgressView = null;
        _textViewEmpty = status_txt_one = status_txt_two = status_txt_three = status_txt_for = null;
        status_legend_one = status_legend_two = status_legend_three = status_legend_for = null;
        _viewFilterRecycler = null; _floatingActionLayout = null; _tabLayout = null; _viewPager = null;
        _linearLayoutTab = _linear_searchView = app_bar_default_ll = null; _searchView = null;
        status_one = status_two = status_three = status_for = null;
        _status_rl_one = _status_rl_two = _status_rl_three = _status_rl_for = null;
        animatedTextView = null;
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        _view = inflater.inflate(onView(), container, false);
        // _view is already set here, so init, load and task may use any getter in this class.
        init();
        load();
        task();
        return _view;
    }

    /**
     * Adds the fragment over android.R.id.content rather than replacing, so the current screen
     * stays below it; the back stack entry lets Back pop it. Needs the fragment to be attached,
     * since getActivity() is dereferenced.
     */
    public void transaction(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Exit animation 0 means the fragment underneath is not animated; only the new one slides
        // in.
        transaction.setCustomAnimations(R.anim.slide_in_start, 0);

        transaction.add(android.R.id.content, fragment, fragment.getTag());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Returns the root inflated here rather than the one Fragment tracks; it keeps its value after
     * the view is destroyed until the next onCreateView.
     */
    public View getView() {
        return this._view;
    }

    public LinearLayout getAppBarDefaultLL() {

        if (this.app_bar_default_ll == null) {
            this.app_bar_default_ll = (LinearLayout) _view.findViewById(R.id.app_bar_default_ll);
        }

        return this.app_bar_default_ll;
    }

    /**
     * Sets the app bar title, doing nothing if the layout has no view with that id.
     */
    public void toolbar(String str) {

        if (this.animatedTextView == null) {
            this.animatedTextView = (AnimatedTextView) _view.findViewById(R.id.app_bar_default_toolbar_title);
        }

        if (this.animatedTextView != null) {
            this.animatedTextView.setText(str);
        }
    }

    /**
     * The tab, search and status getters do not check _view, so calling them before onCreateView
     * throws NullPointerException.
     */
    public LinearLayout getLinearLayoutTab() {
        if (_linearLayoutTab == null) {
            _linearLayoutTab = (LinearLayout) _view.findViewById(R.id.activity_app_base_tabs_ll);
        }
        return _linearLayoutTab;
    }

    public TabLayout getTab() {
        if (_tabLayout == null) {
            _tabLayout = (TabLayout) _view.findViewById(R.id.activity_app_base_tabs);
        }
        return _tabLayout;
    }

    public ViewPager getViewPager() {
        if (_viewPager == null) {
            _viewPager = (ViewPager) _view.findViewById(R.id.activity_app_base_tabs_view_pager);
        }
        return _viewPager;
    }

    /**
     * The list, refresh, progress, filter, RL and empty-text getters check _view and return null
     * before onCreateView instead of throwing.
     */
    public RecyclerView getRecyclerView() {
        if (_recyclerView == null && _view != null) {
            _recyclerView = (RecyclerView) _view.findViewById(R.id.app_base_fragment_layout_recyclerView);
        }
        return _recyclerView;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (_pullToRefreshView == null && _view != null) {
            _pullToRefreshView = (PullToRefreshView) _view.findViewById(R.id.app_base_fragment_layout_pull_to_refresh);
        }
        return _pullToRefreshView;
    }

    /**
     * Shares the _circleProgressView cache with getCircleProgressView, so both return the same
     * view.
     */
    public CircleProgressView getProgressBar() {
        if (_circleProgressView == null && _view != null) {
            _circleProgressView = (CircleProgressView) _view.findViewById(R.id.progress_bar);
        }
        return _circleProgressView;
    }

    public FilterMenuLayout getFilterMenuLayout() {
        if (_filterMenu == null && _view != null) {
            _filterMenu = (FilterMenuLayout) _view.findViewById(R.id.app_base_fragment_layout_filter_menu);
        }
        return _filterMenu;
    }

    public FloatingActionLayout getFilterMenuLayoutUnique() {
        if (_floatingActionLayout == null && _view != null) {
            _floatingActionLayout = (FloatingActionLayout) _view.findViewById(R.id.app_base_fragment_layout_filter_unique_menu);
        }

        return _floatingActionLayout;
    }

    public View getViewLayoutRL() {
        if (_viewFilterRecycler == null && _view != null) {
            _viewFilterRecycler = _view.findViewById(R.id.app_base_fragment_layout_rl);
        }
        return _viewFilterRecycler;
    }

    public TextView getTextViewEmpty() {
        if (_textViewEmpty == null && _view != null) {
            _textViewEmpty = (TextView) _view.findViewById(R.id.app_base_fragment_txt_empty);
        }
        return _textViewEmpty;
    }

    public LinearLayout getSearchViewLL() {
        if (_linear_searchView == null) {
            _linear_searchView = (LinearLayout) _view.findViewById(R.id.activity_default_search_status_ll);
        }

        return _linear_searchView;
    }

    /**
     * Not cached: searches the tree on every call.
     */
    public View getViewLinearAll() {
        return _view.findViewById(R.id.app_base_default_layout_all);
    }

    /**
     * Hides the view with that id if the layout has one; no cache is kept.
     */
    public void getLinearGone() {
        View view = _view.findViewById(R.id.app_base_default_layout_ll);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of getLinearGone, making the same view visible again.
     */
    public void getLinearVisible() {
        View view = _view.findViewById(R.id.app_base_default_layout_ll);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public CircleProgressView getCircleProgressView() {
        if (_circleProgressView == null) {
            _circleProgressView = (CircleProgressView) _view.findViewById(R.id.progress_bar);
        }

        return _circleProgressView;
    }

    public SearchView getSearchView() {
        if (_searchView == null) {
            _searchView = (SearchView) _view.findViewById(R.id.app_base_default_layout_search_view);
        }
        return _searchView;
    }

    /**
     * Four parallel slots, one, two, three and for, each with an image, a text, a legend and a
     * container getter below, all built the same way.
     */
    public ImageView getStatusOne() {
        if (status_one == null) {
            status_one = (ImageView) _view.findViewById(R.id.activity_default_search_status_one);
        }
        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null) {
            status_two = (ImageView) _view.findViewById(R.id.activity_default_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null) {
            status_three = (ImageView) _view.findViewById(R.id.activity_default_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null) {
            status_for = (ImageView) _view.findViewById(R.id.activity_default_search_status_for);
        }
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if (status_txt_one == null) {
            status_txt_one = (TextView) _view.findViewById(R.id.activity_default_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null) {
            status_txt_two = (TextView) _view.findViewById(R.id.activity_default_search_status_txt_two);
        }
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null) {
            status_txt_three = (TextView) _view.findViewById(R.id.activity_default_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null) {
            status_txt_for = (TextView) _view.findViewById(R.id.activity_default_search_status_txt_for);
        }
        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if (status_legend_one == null) {
            status_legend_one = (TextView) _view.findViewById(R.id.activity_default_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null) {
            status_legend_two = (TextView) _view.findViewById(R.id.activity_default_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null) {
            status_legend_three = (TextView) _view.findViewById(R.id.activity_default_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null) {
            status_legend_for = (TextView) _view.findViewById(R.id.activity_default_search_status_legend_for);
        }
        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne() {
        if (_status_rl_one == null) {
            _status_rl_one = (RelativeLayout) _view.findViewById(R.id.activity_default_search_status_rl_one);
        }
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if (_status_rl_two == null) {
            _status_rl_two = (RelativeLayout) _view.findViewById(R.id.activity_default_search_status_rl_two);
        }
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null) {
            _status_rl_three = (RelativeLayout) _view.findViewById(R.id.activity_default_search_status_rl_three);
        }
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null) {
            _status_rl_for = (RelativeLayout) _view.findViewById(R.id.activity_default_search_status_rl_for);
        }
        return _status_rl_for;
    }


    /**
     * Hides the given view while the list scrolls and shows it again when scrolling stops. The
     * parameter shadows the field of the same name, so the field is not used here. Requires
     * getRecyclerView() to be non-null when the argument is non-null.
     */
    public void recyclerAnimation(final View _viewFilterRecycler) {

        if (_viewFilterRecycler != null) {

            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // && binds tighter than ||: dy = 5 hides the view in any case, dy = -5 hides
                    // it only if the filter menu is shown, and dy = 0 never hides it.
                    if (dy > 0 || dy < 0 && getFilterMenuLayout().isShown()) {
                        _viewFilterRecycler.setVisibility(View.GONE);
                        _viewFilterRecycler.animate();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Only the idle state restores the view; dragging and settling leave it as
                    // onScrolled set it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        _viewFilterRecycler.setVisibility(View.VISIBLE);
                        _viewFilterRecycler.animate();
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    public void showFragment(DialogFragment dialogFragment, String TAG) {
        // Shown through getFragmentManager(), the manager that holds this fragment, with TAG for
        // finding it later.
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Buscar layout
     */
    public View layoutInflater(int layout) {

        // The inflater comes from the activity on first use, so the fragment must be attached the
        // first time this runs.
        if (inflater == null) {
            inflater = LayoutInflater.from(getActivity());
        }
        // Inflated without a parent, so the returned view is detached and the caller must add it
        // somewhere; with no parent, its root's layout_ attributes are not applied.
        return inflater.inflate(layout, null, false);
    }


    /**
     * Same as view(): each call builds a new, detached item.
     */
    public View icon(EnumTypeIcon enumTypeIcon) {
        return view(enumTypeIcon);
    }

    /**
     * Builds one filter-menu item: inflates the item layout, puts the enum's icon in its image
     * view and gives the root the enum's id, so an item can be found or told apart by id.
     */
    public View view(EnumTypeIcon enumTypeIcon) {

        final View layoutMenu = layoutInflater(R.layout.layout_item_view_menu_filter);
        final ImageView imageView = (ImageView) layoutMenu.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());

        layoutMenu.setId(enumTypeIcon.getIconId());

        return layoutMenu;
    }

    /**
     * Created once with getContext(), so the first call must come while the fragment is attached;
     * later calls reuse the same instance.
     */
    private AppBasePresenter presenter() {
        if (presenter == null) {
            presenter = new AppBasePresenterImpl(getContext());
        }
        return presenter;
    }

    /**
     * Delegates to the presenter, creating it first if needed.
     */
    public Login getLogin() {
        return presenter().getLogin();
    }

    /**
     * Delegates to the presenter like getLogin, so the same attached-on-first-call rule applies.
     */
    public UsuarioLogado getUsuarioLogado() {
        return presenter().getUsuarioLogado();
    }
}
