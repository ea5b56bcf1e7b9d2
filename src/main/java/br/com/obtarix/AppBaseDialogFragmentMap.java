/*
 * Base dialog fragment that inflates one shared layout and gives subclasses lazy, cached access to
 * its views: an app bar, a list with filter menu, status rows, empty-state views and a map.
 * onCreateView sets up the dialog, inflates the layout, then runs the init, load and task hooks in
 * that order, so subclasses do their setup there. Most view getters look up an id once and keep
 * the result in a field. A presenter created on first use supplies the login whose colors tint the
 * toolbar title and filter menu. Scroll helpers hide a view while the list moves and show it again
 * when scrolling stops.
 */
package br.com.obtarix;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import br.com.obtarix.util.view.AnimatedImageView;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.map.MapWrapperLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The init, load and task hooks come from InitMVP and are called from onCreateView. The view
 * getters below go through getView(), so they only work from those hooks onward, once the layout
 * exists.
 */
public abstract class AppBaseDialogFragmentMap extends DialogFragment implements InitMVP {

    private View _view;
    private Dialog _dialog;
    private AppCompatTextView _empty;
    private AppCompatImageView _image_empty;
    private ArcView arcView;
    private AnimatedImageView app_bar_default_arc_image;
    private ArcView app_bar_default_arc_view;
    /**
     * Read in onResume: true, the default, makes the arc view dismiss the dialog on click;
     * onBackArcView(false) before resume turns that off.
     */
    private Boolean isArcView = true;
    private AnimatedTextView animatedTextView;
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    private SearchView searchView;
    private PullToRefreshView pullToRefreshView;
    private FilterMenuLayout menuLayout;
    private CircleProgressView circleProgressView;
    private LinearLayout _empty_ll;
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
    private LinearLayout _statusChildrenLL;
    private LinearLayout _searchViewChildrenLL;
    private LinearLayout _searchViewLL;
    /**
     * Created lazily by presenter(); toolbar reads this field directly, which works only because
     * getLogin() has already created it.
     */
    private AppBasePresenter presenter;
    private TextView layout_next_button;
    private LinearLayout _dead_layout;
    private SupportMapFragment _mapFragment;
    private MapWrapperLayout _mapWrapperLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation, so the no-title window feature is requested before the dialog
        // receives this view as its content.
        onDialog();
        // _view is assigned before the hooks run because the overridden getView() returns it, and
        // every lookup made inside init, load or task depends on it.
        _view = inflater.inflate(R.layout.app_base_dialog_fragment_map, container, false);
        init();
        load();
        task();
        return _view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onDialog(){
        try {
            // Calls the superclass method because this class overrides getDialog() to return the
            // _dialog cache. A null result, for example when the fragment is not shown as a
            // dialog, leaves the cache null and skips setup.
            _dialog = super.getDialog();
            if(_dialog != null) {
                _dialog.setCancelable(false);
                _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                _dialog.setCanceledOnTouchOutside(false);
            }
        } catch (NullPointerException ignored){

        }
    }

    /**
     * Stacks the given fragment over the activity's whole content area. It slides in with no exit
     * animation and goes on the back stack, so Back removes it again.
     */
    public void transaction(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_start, 0);
        // add rather than replace, so whatever is on screen stays underneath; the tag is whatever
        // the fragment already carries, which is null for a fragment never added before.
        fragmentTransaction.add(android.R.id.content, fragment, fragment.getTag());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public View getView() {
        return _view;
    }

    @Override
    public Dialog getDialog() {
        return _dialog;
    }

    /**
     * Makes a click on the arc view dismiss this dialog. Called on every resume, each time
     * replacing the previous listener.
     */
    protected void onBackToolbar(){
        if(getArcView() != null){
            getArcView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Takes effect at the next onResume; a listener already installed stays in place.
     */
    public void onBackArcView(Boolean isArcView){
        this.isArcView = isArcView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isArcView){
            onBackToolbar();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels through the cached dialog before the superclass tears the fragment down.
        if(getDialog() != null){
            getDialog().cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // The map fragment is removed explicitly when the view goes away. The commit throws
            // IllegalStateException once state has been saved, and that case is ignored so
            // teardown continues.
            if(getFragmentManager() != null && getMapFragment() != null){
                getFragmentManager().beginTransaction().remove(getMapFragment()).commit();
            }
        } catch (IllegalStateException ignored){

        }
        super.onDestroyView();
    }

    /**
     * Looks up the same id as getAppBarDefaultArcView but caches it in a separate field.
     */
    public ArcView getArcView(){
        if(arcView == null){
            arcView = getView().findViewById(R.id.app_bar_default_arc_view);
        }
        return arcView;
    }

    public void toolbar(String title){
        if(animatedTextView == null){
            animatedTextView = getView().findViewById(R.id.app_bar_default_toolbar_title);
        }
        if(animatedTextView != null){
            animatedTextView.setText(title);
            // The null check calls getLogin(), which creates the presenter, so the presenter field
            // is set by the next line.
            if(getLogin() != null){
                animatedTextView.setTextColor(presenter.getLogin().primaryText());
            }
        }
    }

    ArcView getAppBarDefaultArcView(){
        if(app_bar_default_arc_view == null){
            app_bar_default_arc_view = getView().findViewById(R.id.app_bar_default_arc_view);
        }
        return app_bar_default_arc_view;
    }

    public AnimatedImageView getAppBarDefaultArcImage(){
        if(app_bar_default_arc_image == null){
            app_bar_default_arc_image = getView().findViewById(R.id.app_bar_default_arc_image);
        }
        return app_bar_default_arc_image;
    }

    public CircleProgressView getCircleProgressView(){
        if(circleProgressView == null){
            circleProgressView = getView().findViewById(R.id.progress_bar);
        }
        return circleProgressView;
    }

    /**
     * Unlike most getters, this looks the view up on every call and does nothing if the id is
     * absent.
     */
    public void getLinearGone(){
        View viewFilterRecycler = getView().findViewById(R.id.app_base_default_layout_ll);
        if(viewFilterRecycler != null){
            viewFilterRecycler.setVisibility(View.GONE);
        }
    }

    public void getLinearVisible(){
        View viewFilterRecycler = getView().findViewById(R.id.app_base_default_layout_ll);
        if(viewFilterRecycler != null){
            viewFilterRecycler.setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getSearchViewLL(){
        if(_searchViewLL == null){
            _searchViewLL = getView().findViewById(R.id.activity_default_search_status_ll);
        }
        return _searchViewLL;
    }

    public LinearLayout getSearchViewChilden(){
        if(_searchViewChildrenLL == null){
            _searchViewChildrenLL = getView().findViewById(R.id.app_base_default_layout_search_view_ll);
        }
        return _searchViewChildrenLL;
    }

    public LinearLayout getStatusChilden(){
        if(_statusChildrenLL == null){
            _statusChildrenLL = getView().findViewById(R.id.app_base_default_layout_status_ll);
        }
        return _statusChildrenLL;
    }

    public SearchView getSearchView(){
        if(searchView == null){
            searchView = getView().findViewById(R.id.app_base_default_layout_search_view);
        }
        return searchView;
    }

    public RecyclerView getRecyclerView(){
        if(recyclerView == null){
            recyclerView = getView().findViewById(R.id.app_base_default_layout_recycler_view);
        }
        return recyclerView;
    }

    /**
     * Reapplies the login's primary and dark colors on every call, including each call made from
     * the scroll listeners, and so expects getLogin() to return a login whenever the menu is
     * present.
     */
    public FilterMenuLayout getMenuLayout(){
        if(menuLayout == null){
            menuLayout = getView().findViewById(R.id.app_base_default_layout_filter_menu);
        }
        if(menuLayout != null){
            menuLayout.setPrimaryColor(getLogin().primary());
            menuLayout.setPrimaryDarkColor(getLogin().primaryDark());
        }
        return menuLayout;
    }

    public PullToRefreshView getPullToRefreshView(){
        if(pullToRefreshView == null){
            pullToRefreshView = getView().findViewById(R.id.app_base_default_layout_pull_to_refresh);
        }
        return pullToRefreshView;
    }

    public View getViewLinearAll(){
       return getView().findViewById(R.id.app_base_default_layout_all);
    }

    public AppCompatTextView getTextViewEmpty(){
        if(_empty == null){
            _empty = getView().findViewById(R.id.app_base_default_layout_txt_empty);
        }
        return _empty;
    }

    public AppCompatImageView getImageViewEmpty(){
        if(_image_empty == null){
            _image_empty = getView().findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);
        }
        return _image_empty;
    }

    public LinearLayout getViewEmptyLL(){
        if(_empty_ll == null){
            _empty_ll = getView().findViewById(R.id.app_base_default_layout_empty_ll);
        }
        return _empty_ll;
    }

    public ImageView getStatusOne(){
        if(status_one == null){
            status_one = getView().findViewById(R.id.activity_default_search_status_one);
        }
        return status_one;
    }

    public ImageView getStatusTwo(){
        if(status_two == null){
            status_two = getView().findViewById(R.id.activity_default_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree(){
        if(status_three == null){
            status_three = getView().findViewById(R.id.activity_default_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor(){
        if(status_for == null){
            status_for  = getView().findViewById(R.id.activity_default_search_status_for);
        }
        return status_for;
    }

    public TextView getStatusTxtOne(){
        if(status_txt_one == null){
            status_txt_one = getView().findViewById(R.id.activity_default_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo(){
        if(status_txt_two == null){
            status_txt_two = getView().findViewById(R.id.activity_default_search_status_txt_two);
        }
        return status_txt_two;
    }

    public TextView getStatusTxtthree(){
        if(status_txt_three == null){
            status_txt_three = getView().findViewById(R.id.activity_default_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor(){
        if(status_txt_for == null){
            status_txt_for = getView().findViewById(R.id.activity_default_search_status_txt_for);
        }
        return status_txt_for;
    }

    public TextView getStatusLegendOne(){
        if(status_legend_one == null){
            status_legend_one = getView().findViewById(R.id.activity_default_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo(){
        if(status_legend_two == null){
            status_legend_two = getView().findViewById(R.id.activity_default_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree(){
        if(status_legend_three == null){
            status_legend_three = getView().findViewById(R.id.activity_default_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor(){
        if(status_legend_for == null){
            status_legend_for = getView().findViewById(R.id.activity_default_search_status_legend_for);
        }
        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne(){
        if(_status_rl_one == null){
            _status_rl_one = getView().findViewById(R.id.activity_default_search_status_rl_one);
        }
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo(){
        if(_status_rl_two == null){
            _status_rl_two = getView().findViewById(R.id.activity_default_search_status_rl_two);
        }
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree(){
        if(_status_rl_three == null){
            _status_rl_three = getView().findViewById(R.id.activity_default_search_status_rl_three);
        }
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor(){
        if(_status_rl_for == null){
            _status_rl_for = getView().findViewById(R.id.activity_default_search_status_rl_for);
        }
        return _status_rl_for;
    }

    public LinearLayout getDeadLayout(){
        if(_dead_layout == null){
            _dead_layout = getView().findViewById(R.id.app_base_default_layout_dead_all);
        }
        return _dead_layout;
    }

    public TextView getLayoutNextButton(){
        if(layout_next_button == null){
            layout_next_button = getView().findViewById(R.id.layout_next_button);
        }
        return layout_next_button;
    }

    /**
     * Searches the manager this fragment belongs to first, then its child manager, where a map
     * declared inside this fragment's own layout is registered. A miss returns null and the search
     * repeats on the next call.
     */
    public SupportMapFragment getMapFragment(){
        if(_mapFragment == null){
            _mapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.fragment_lead_maps_map);
        }
        if(_mapFragment == null){
            _mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_lead_maps_map);
        }
        return _mapFragment;
    }

    /**
     * Reads _view directly instead of getView(), with the same result, since getView() returns
     * _view.
     */
    public MapWrapperLayout getMapWrapperLayout(){
        if(_mapWrapperLayout == null){
            _mapWrapperLayout = _view.findViewById(R.id.map_relative_layout);
        }
        return _mapWrapperLayout;
    }

    /**
     * Each call adds another listener to the list, so calling it twice stacks two. Nothing happens
     * if the given view is null.
     */
    public void recyclerAnimation(final View _viewFilterRecycler){
        if(_viewFilterRecycler != null){
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Hides on any downward scroll, or on an upward one while the menu is showing.
                    // For example, dy = 12 hides; dy = -5 hides only if the menu is shown; dy = 0
                    // changes nothing.
                    if (dy > 0
                            || (dy < 0 && getMenuLayout() != null && getMenuLayout().isShown())) {
                        _viewFilterRecycler.setVisibility(View.GONE);
                        _viewFilterRecycler.animate();
                    }

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Once the list comes to rest the view reappears, whatever hid it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        _viewFilterRecycler.setVisibility(View.VISIBLE);
                        _viewFilterRecycler.animate();
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
    }

    /**
     * Shown only while this fragment is attached to a manager; otherwise the call does nothing.
     */
    public void showFragment(DialogFragment dialogFragment,String TAG){
        if(getFragmentManager() != null){
            dialogFragment.show(getFragmentManager(),TAG);
        }
    }


    //-----------------------------------filter menu-----------------------------------------
    //THIS METHOD TO GET LAYOUT INFLATER
    public View layoutInflater(int layout) {
        if(inflater == null){
            inflater = LayoutInflater.from(getActivity());
        }
        return inflater.inflate(layout, null,false);
    }

    //THIS METHOD TO INFLATE FILTER MENU LAYOUT VIEW
    public View icon(EnumTypeIcon enumTypeIcon){
        return view(enumTypeIcon);
    }

    //THIS METHOD TO INFLATE FILTER MENU LAYOUT VIEW
    public View view(EnumTypeIcon enumTypeIcon){
        View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        ImageView imageView = view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        view.setId(enumTypeIcon.getIconId());
        return view;
    }
    //-----------------------------------filter menu-----------------------------------------

    //THIS METHOD TO GET THE PRESENTER, CREATED ON FIRST USE
    private AppBasePresenter presenter() {
        if(presenter == null){
            presenter = new AppBasePresenterImpl(getContext());
        }
        return presenter;
    }

    //THIS METHOD TO GET LOGIN OBJECT
    public Login getLogin(){
        return presenter().getLogin();
    }

    public UsuarioLogado getUsuarioLogado(){
        return presenter().getUsuarioLogado();
    }

    /**
     * Same hide-on-scroll, show-when-idle rule as recyclerAnimation, applied to the filter menu
     * itself. It adds a new listener per call and does not check the menu for null.
     */
    public void onScroll(){
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0
                        || (dy < 0 && getMenuLayout().isShown())) {
                    getMenuLayout().setVisibility(View.GONE);
                    getMenuLayout().animate();
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getMenuLayout().setVisibility(View.VISIBLE);
                    getMenuLayout().animate();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

}
