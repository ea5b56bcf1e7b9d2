/*
 * Serves as a base for screens built as fragments: a subclass names its layout through onView(),
 * and onCreateView inflates it, keeps the root in _view, then runs init(), load() and task() in
 * that order. Once _view is set, the many getters find widgets inside it on first use and cache
 * them in fields, which onCreateView clears so each new layout is searched again. Other helpers
 * open fragments and dialogs, inflate filter-menu item views tagged with an icon and id, and hide
 * a filter overlay while a list scrolls. Login data comes from a presenter created on first
 * request.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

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

public abstract class AppBaseObtarixFragment extends Fragment implements InitMVP {

    /**
     * Root of the inflated layout that every lookup below searches; it stays null until
     * onCreateView runs.
     */
    private View _view;
    private ImageView status_for;
    private ImageView status_three;
    private ImageView status_two;
    private ImageView status_one;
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
    private CircleProgressView _circleProgressView;
    private AnimatedTextView animatedTextView;
    private RecyclerView _recyclerView;
    private PullToRefreshView _pullToRefreshView;
    private FilterMenuLayout _filterMenu;
    /**
     * Created on first use by layoutInflater and reused for later calls.
     */
    private android.view.LayoutInflater inflater;
    /**
     * Built lazily by presenter(), which needs the fragment attached to a context.
     */
    private AppBasePresenter presenter;
    private FloatingActionLayout _floatingActionLayout;
    private TextView _textViewEmpty;
    private View _viewFilterRecycler;
    private SearchView _searchView;
    private LinearLayout _linear_searchView;

    /**
     * Layout resource id that onCreateView inflates, asked for once per view creation.
     */
    public abstract int onView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        // Cached lookups belong to the previous layout, so they are cleared before inflating anew.
        status_one = status_two = status_three = status_for = null;
        status_txt_one = status_txt_two = status_txt_three = status_txt_for = null;
        status_legend_one = status_legend_two = status_legend_three = status_legend_for = _textViewEmpty = null;
        _status_rl_one = _status_rl_two = _status_rl_three = _status_rl_for = null;
        _circleProgressView = null;
        animatedTextView = null;
        _recyclerView = null;
        _pullToRefreshView = null;
        _filterMenu = null;
        _floatingActionLayout = null;
        _viewFilterRecycler = null;
        _searchView = null;
        _linear_searchView = null;
        _view = inflater.inflate(onView(), container, false);
        // These hooks run only after _view is assigned, so they can already call the getters;
        // their order is init, then load, then task.
        init();
        load();
        task();
        return _view;
    }

    /**
     * Adds the fragment over android.R.id.content instead of replacing, so the current screen
     * stays underneath, and records the step on the back stack so the back button removes it. The
     * fragment must be attached, since it reaches the activity's manager.
     */
    public void transaction(Fragment fragment) {
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);/*apply a generic animation transaction*/
        transaction.setCustomAnimations(R.anim.slide_in_start, 0);/*apply a custom animation*/
        transaction.add(android.R.id.content, fragment, fragment.getTag());/*add the new fragment*/
        transaction.addToBackStack(null);/*add the transaction to the back stack*/
        transaction.commit();/*commit the transaction*/
    }

    @Override
    public View getView() {
        return _view;
    }

    public void toolbar(String title) {
        // The title view is found once and cached; if the layout has no such view the call does
        // nothing, but _view must already be set.
        if (animatedTextView == null)
            animatedTextView = _view.findViewById(R.id.app_bar_default_toolbar_title);
        if (animatedTextView != null)
            animatedTextView.setText(title);
    }

    /**
     * May return null.
     */

    public RecyclerView getRecyclerViewDefault() {
        // This getter and the next few search only once a view exists and cache the hit, so before
        // onCreateView they return null instead of failing.
        if (_recyclerView == null && _view != null)
            _recyclerView = _view.findViewById(R.id.app_base_fragment_layout_recyclerView);
        return _recyclerView;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (_pullToRefreshView == null && _view != null)
            _pullToRefreshView = _view.findViewById(R.id.app_base_fragment_layout_pull_to_refresh);
        return _pullToRefreshView;
    }

    /**
     * May return null.
     */

    public CircleProgressView getProgressBarDefault() {
        // Shares its cache field with getCircleProgressView, so both return the same view and
        // whichever runs first does the lookup.
        if (_circleProgressView == null && _view != null)
            _circleProgressView = _view.findViewById(R.id.progress_bar);
        return _circleProgressView;
    }

    /**
     * May return null.
     */

    public FilterMenuLayout getFilterMenuLayout() {
        if (_filterMenu == null && _view != null)
            _filterMenu = _view.findViewById(R.id.app_base_fragment_layout_filter_menu);
        return _filterMenu;
    }

    /**
     * May return null.
     */
    public FloatingActionLayout getFilterMenuLayoutUnique() {
        if (_floatingActionLayout == null && _view != null)
            _floatingActionLayout = _view.findViewById(R.id.app_base_fragment_layout_filter_unique_menu);
        return _floatingActionLayout;
    }

    /**
     * May return null.
     */
    public View getViewLayoutRL() {
        if (_viewFilterRecycler == null && _view != null)
            _viewFilterRecycler = _view.findViewById(R.id.app_base_fragment_layout_rl);
        return _viewFilterRecycler;
    }

    /**
     * May return null.
     */
    public TextView getTextViewEmpty() {
        if (_textViewEmpty == null && _view != null)
            _textViewEmpty = _view.findViewById(R.id.app_base_fragment_txt_empty);
        return _textViewEmpty;
    }

    public LinearLayout getSearchViewLL() {
        // Unlike the checked getters above, this one and the status getters below call into _view
        // directly, so they are only usable after onCreateView has run.
        if (_linear_searchView == null)
            _linear_searchView = _view.findViewById(R.id.activity_default_search_status_ll);
        return _linear_searchView;
    }

    /**
     * May return null.
     */
    public View getViewLinearAll() {
        // Not cached: every call searches the layout again.
        return _view.findViewById(R.id.app_base_default_layout_all);
    }

    public void getLinearGone() {
        // GONE removes the block from layout space, not just from sight; getLinearVisible restores
        // it, and both do nothing when the layout lacks the view.
        final View view = _view.findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    public void getLinearVisible() {
        final View view = _view.findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public CircleProgressView getCircleProgressView() {
        if (_circleProgressView == null)
            _circleProgressView = _view.findViewById(R.id.progress_bar);
        return _circleProgressView;
    }

    public SearchView getSearchView() {
        if (_searchView == null)
            _searchView = _view.findViewById(R.id.app_base_default_layout_search_view);
        return _searchView;
    }

    /**
     * The status getters cover four slots named one, two, three and for, each with an image, a
     * text, a legend and a RelativeLayout container; each is looked up once and cached until the
     * next onCreateView.
     */
    public ImageView getStatusOne() {
        if (status_one == null)
            status_one = _view.findViewById(R.id.activity_default_search_status_one);
        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null)
            status_two = _view.findViewById(R.id.activity_default_search_status_two);
        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null)
            status_three = _view.findViewById(R.id.activity_default_search_status_three);
        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null)
            status_for = _view.findViewById(R.id.activity_default_search_status_for);
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if (status_txt_one == null)
            status_txt_one = _view.findViewById(R.id.activity_default_search_status_txt_one);
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null)
            status_txt_two = _view.findViewById(R.id.activity_default_search_status_txt_two);
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null)
            status_txt_three = _view.findViewById(R.id.activity_default_search_status_txt_three);
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null)
            status_txt_for = _view.findViewById(R.id.activity_default_search_status_txt_for);
        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if (status_legend_one == null)
            status_legend_one = _view.findViewById(R.id.activity_default_search_status_legend_one);
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null)
            status_legend_two = _view.findViewById(R.id.activity_default_search_status_legend_two);
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null)
            status_legend_three = _view.findViewById(R.id.activity_default_search_status_legend_three);
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null)
            status_legend_for = _view.findViewById(R.id.activity_default_search_status_legend_for);
        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne() {
        if (_status_rl_one == null)
            _status_rl_one = _view.findViewById(R.id.activity_default_search_status_rl_one);
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if (_status_rl_two == null)
            _status_rl_two = _view.findViewById(R.id.activity_default_search_status_rl_two);
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null)
            _status_rl_three = _view.findViewById(R.id.activity_default_search_status_rl_three);
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null)
            _status_rl_for = _view.findViewById(R.id.activity_default_search_status_rl_for);
        return _status_rl_for;
    }

    /**
     * Does nothing for a null argument; otherwise each call attaches a further scroll listener,
     * and the recycler view must be present in the layout.
     */
    public void recyclerAnimation(final View _viewFilterRecycler) {
        if (_viewFilterRecycler != null) {
            getRecyclerViewDefault().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // && binds tighter than ||, so the view hides on any positive dy and on a
                    // negative one only while the filter menu is shown: dy = 12 hides it, dy = -5
                    // hides it only if getFilterMenuLayout().isShown() is true, and the menu is
                    // queried only for negative dy.
                    if (dy > 0 || dy < 0 && getFilterMenuLayout().isShown()) {
                        _viewFilterRecycler.setVisibility(View.GONE);
                        _viewFilterRecycler.animate();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // When scrolling stops the view is shown again, whichever condition hid it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        _viewFilterRecycler.setVisibility(View.VISIBLE);
                        _viewFilterRecycler.animate();
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    public void showFragment(final DialogFragment fragment, final String TAG) {
        // Uses the manager this fragment belongs to, not the activity's support manager.
        fragment.show(getFragmentManager(), TAG);
    }

    public View layoutInflater(final int layout) {
        if (inflater == null)
            inflater = android.view.LayoutInflater.from(getActivity());
        // A null root returns the view unattached and leaves layout_ attributes on its root
        // element unapplied; the caller adds it to a parent.
        return inflater.inflate(layout, null, false);
    }

    public View icon(final EnumTypeIcon enumTypeIcon) {
        // Gives the same result as view(enumTypeIcon).
        return view(enumTypeIcon);
    }

    public View view(final EnumTypeIcon enumTypeIcon) {
        // Each call inflates a new item view, puts the enum's icon in its image and gives it the
        // enum's id, so callers can tell items apart with getId().
        final View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        final ImageView imageView = view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        view.setId(enumTypeIcon.getIconId());
        return view;
    }

    private AppBasePresenter presenter() {
        // Built on first use from getContext(), so the fragment must be attached when getLogin or
        // getUsuarioLogado is first called.
        if (presenter == null)
            presenter = new AppBasePresenterImpl(getContext());
        return presenter;
    }

    public Login getLogin() {
        return presenter().getLogin();
    }

    public UsuarioLogado getUsuarioLogado() {
        return presenter().getUsuarioLogado();
    }
}
