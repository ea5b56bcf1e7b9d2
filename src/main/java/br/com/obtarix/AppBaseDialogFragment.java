/*
 * Base class for dialog fragments that inflates a layout chosen by the subclass, makes the dialog
 * non-cancelable and untitled, then runs the init, load and task hooks in that order. Nearly every
 * getter finds a view in the inflated root by a fixed ID on first use and keeps it in a field. A
 * getter returns null when the subclass layout lacks that ID, and throws if called before
 * onCreateView has set the root. Colors and user data come from a presenter that is created on
 * first use. Scroll listeners hide the filter menu, or another given view, while the list scrolls
 * and show it again when scrolling stops.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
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
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

/**
 * Subclasses supply the layout through onView and the InitMVP hooks. They use the getters below to
 * reach the shared widgets their layouts may contain.
 */
public abstract class AppBaseDialogFragment extends DialogFragment implements InitMVP {

    /**
     * Root of the inflated layout, set in onCreateView or replaced through setView. Every lookup
     * below searches inside it.
     */
    private View _view;
    private ArcView arcView;
    /**
     * Defaults to true, so each resume makes a tap on the arc view close the dialog unless a
     * subclass turns it off.
     */
    private Boolean isArcView = true;
    private AnimatedTextView animatedTextView;
    private AnimatedImageView app_bar_default_arc_image;
    private CircleProgressView circleProgressView;

    private AppCompatTextView _empty;
    private LinearLayout _dead_layout;
    private SearchView searchView;
    private AppCompatImageView _image_empty;
    private LinearLayout _empty_ll;
    private RecyclerView recyclerView;
    private FilterMenuLayout menuLayout;
    private PullToRefreshView pullToRefreshView;
    private AppBasePresenter presenter;
    private LayoutInflater inflater;

    /**
     * Stacks the fragment over the activity's content area instead of replacing what is there. It
     * slides in with no exit animation. Adding it to the back stack lets Back remove it again. The
     * tag passed is the fragment's current tag, which is null for a fragment not yet added.
     */
    public void transaction(Fragment fragment) {
        //Create fresh transaction
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        //Open transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        //Slide transition animation
        transaction.setCustomAnimations(R.anim.slide_in_start, 0);
        //add new fragment to layout
        transaction.add(android.R.id.content, fragment, fragment.getTag());
        //Add to back stack so that going back returns from this transaction
        transaction.addToBackStack(null);
        transaction.commit();
    }


    private Dialog _dialog;

    /**
     * getDialog is null when this fragment is added as a plain fragment rather than shown as a
     * dialog, so the settings are skipped then. The no-title feature is requested here, from
     * onCreateView, before any content is inflated.
     */
    public void onDialog() {
        try {
            _dialog = getDialog();

            if (_dialog != null) {

                _dialog.setCancelable(false);
                _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                _dialog.setCanceledOnTouchOutside(false);
            }
        } catch (NullPointerException n) {

        }
    }

    /**
     * Returns the field rather than the framework's view, so it is null until onCreateView runs,
     * and after setView it returns the replacement.
     */
    @Override
    public View getView() {
        return _view;
    }

    public void setView(View mView) {
        this._view = mView;
    }

    /**
     * Layout resource that onCreateView inflates as this dialog's root.
     */
    public abstract int onView();

    /**
     * Dialog setup comes first, and _view is assigned before the hooks run, so init, load and task
     * can already call the lazy getters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onDialog();
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned view itself.
        _view = inflater.inflate(onView(), container, false);
        init();
        load();
        task();
        return _view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this on every resume leaves
     * exactly one dismiss handler.
     */
    protected void onBackToolbar() {
        if (getArcView() != null) {
            getArcView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Must be called before onResume to take effect. Passing null makes the unboxing in onResume
     * throw.
     */
    public void onBackArcView(Boolean init) {
        this.isArcView = init;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isArcView) {
            onBackToolbar();
        }
    }

    /**
     * Caches the arc view in arcView. getAppBarDefaultArcView looks up the same ID but caches it
     * in a separate field, so both return the same view.
     */
    public ArcView getArcView() {
        if (arcView == null) {
            arcView = _view.findViewById(R.id.app_bar_default_arc_view);
        }

        return arcView;
    }

    private ArcView app_bar_default_arc_view;

    /**
     * getLogin runs first and creates the presenter, so presenter is non-null by the time
     * presenter.getLogin() is read for the text color. The color is left unchanged when no login
     * exists.
     */
    public void toolbar(String title) {
        if (animatedTextView == null) {
            animatedTextView = _view.findViewById(R.id.app_bar_default_toolbar_title);
        }

        if (animatedTextView != null) {
            animatedTextView.setText(title);
            if (getLogin() != null) {
                animatedTextView.setTextColor(presenter.getLogin().primaryText());
            }
        }
    }

    public ArcView getAppBarDefaultArcView() {
        if (app_bar_default_arc_view == null) {
            app_bar_default_arc_view = _view.findViewById(R.id.app_bar_default_arc_view);
        }

        return app_bar_default_arc_view;
    }


    public AnimatedImageView getAppBarDefaultArcImage() {
        if (app_bar_default_arc_image == null) {
            app_bar_default_arc_image = _view.findViewById(R.id.app_bar_default_arc_image);
        }

        return app_bar_default_arc_image;
    }

    public CircleProgressView getCircleProgressView() {
        if (circleProgressView == null) {
            circleProgressView = _view.findViewById(R.id.progress_bar);
        }

        return circleProgressView;
    }

    /**
     * Not cached. The container is searched for on each call, and nothing happens if the layout
     * lacks it.
     */
    public void getLinearGone() {
        View view = _view.findViewById(R.id.app_base_default_layout_ll);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void getLinearVisible() {
        View view = _view.findViewById(R.id.app_base_default_layout_ll);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private LinearLayout _searchViewLL;

    /**
     * Container for the status row served by the four status getter groups below.
     */
    public LinearLayout getSearchViewLL() {
        if (_searchViewLL == null) {
            _searchViewLL = _view.findViewById(R.id.activity_default_search_status_ll);
        }

        return _searchViewLL;
    }


    public SearchView getSearchView() {
        if (searchView == null) {
            searchView = _view.findViewById(R.id.app_base_default_layout_search_view);
        }

        return searchView;
    }


    public RecyclerView getRecyclerView() {

        if (recyclerView == null) {
            recyclerView = _view.findViewById(R.id.app_base_default_layout_recycler_view);
        }

        return recyclerView;
    }

    /**
     * Recolors the menu with the login's primary and dark colors on every call, not only on first
     * lookup. This requires getLogin to be non-null whenever the layout has a menu.
     */
    public FilterMenuLayout getMenuLayout() {
        if (menuLayout == null) {
            menuLayout = _view.findViewById(R.id.app_base_default_layout_filter_menu);
        }

        if (menuLayout != null) {
            menuLayout.setPrimaryColor(getLogin().primary());
            menuLayout.setPrimaryDarkColor(getLogin().primaryDark());
        }

        return menuLayout;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (pullToRefreshView == null) {
            pullToRefreshView = _view.findViewById(R.id.app_base_default_layout_pull_to_refresh);
        }

        return pullToRefreshView;
    }

    private FloatingActionLayout _floating_action_layout;

    public FloatingActionLayout getFloatingActionLayout() {

        if (_floating_action_layout == null)
            _floating_action_layout = _view.findViewById(R.id.app_base_default_layout_floating_action_layout);

        return _floating_action_layout;
    }

    private LinearLayout _floating_action_layout_ll;

    public LinearLayout getFloatingActionLayoutLL() {
        if (_floating_action_layout_ll == null)
            _floating_action_layout_ll = _view.findViewById(R.id.app_base_default_layout_floating_action_layout_ll);

        return _floating_action_layout_ll;
    }


    /**
     * Unlike most getters, this looks the view up again on each call.
     */
    public View getViewLinearAll() {
        return _view.findViewById(R.id.app_base_default_layout_all);
    }

    public AppCompatTextView getTextViewEmpty() {
        if (_empty == null) {
            _empty = _view.findViewById(R.id.app_base_default_layout_txt_empty);
        }

        return _empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (_image_empty == null) {
            _image_empty = _view.findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);

        }
        return _image_empty;
    }

    public LinearLayout getViewEmptyLL() {
        if (_empty_ll == null) {
            _empty_ll = _view.findViewById(R.id.app_base_default_layout_empty_ll);
        }

        return _empty_ll;
    }

    /**
     * Four status slots, named one, two, three and for. Each slot has a container, an icon, a text
     * and a legend, and each is found and cached separately.
     */
    private RelativeLayout _status_rl_one;
    private RelativeLayout _status_rl_two;
    private RelativeLayout _status_rl_three;
    private RelativeLayout _status_rl_for;
    private ImageView status_one, status_two, status_three, status_for;
    private TextView status_txt_one, status_txt_two, status_txt_three, status_txt_for;
    private TextView status_legend_one, status_legend_two, status_legend_three, status_legend_for;

    public ImageView getStatusOne() {
        if (status_one == null) {
            status_one = _view.findViewById(R.id.activity_default_search_status_one);
        }

        return status_one;
    }

    public ImageView getStatusTwo() {
        if (status_two == null) {
            status_two = _view.findViewById(R.id.activity_default_search_status_two);
        }

        return status_two;
    }

    public ImageView getStatusThree() {
        if (status_three == null) {
            status_three = _view.findViewById(R.id.activity_default_search_status_three);
        }

        return status_three;
    }

    public ImageView getStatusFor() {
        if (status_for == null) {
            status_for = _view.findViewById(R.id.activity_default_search_status_for);
        }

        return status_for;
    }


    public TextView getStatusTxtOne() {
        if (status_txt_one == null) {
            status_txt_one = _view.findViewById(R.id.activity_default_search_status_txt_one);
        }

        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if (status_txt_two == null) {
            status_txt_two = _view.findViewById(R.id.activity_default_search_status_txt_two);
        }

        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if (status_txt_three == null) {
            status_txt_three = _view.findViewById(R.id.activity_default_search_status_txt_three);
        }

        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if (status_txt_for == null) {
            status_txt_for = _view.findViewById(R.id.activity_default_search_status_txt_for);
        }

        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if (status_legend_one == null) {
            status_legend_one = _view.findViewById(R.id.activity_default_search_status_legend_one);
        }

        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if (status_legend_two == null) {
            status_legend_two = _view.findViewById(R.id.activity_default_search_status_legend_two);
        }

        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if (status_legend_three == null) {
            status_legend_three = _view.findViewById(R.id.activity_default_search_status_legend_three);
        }

        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if (status_legend_for == null) {
            status_legend_for = _view.findViewById(R.id.activity_default_search_status_legend_for);
        }

        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne() {

        if (_status_rl_one == null) {
            _status_rl_one = _view.findViewById(R.id.activity_default_search_status_rl_one);
        }

        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {

        if (_status_rl_two == null) {
            _status_rl_two = _view.findViewById(R.id.activity_default_search_status_rl_two);
        }

        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if (_status_rl_three == null) {
            _status_rl_three = _view.findViewById(R.id.activity_default_search_status_rl_three);
        }

        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if (_status_rl_for == null) {
            _status_rl_for = _view.findViewById(R.id.activity_default_search_status_rl_for);
        }

        return _status_rl_for;
    }

    /**
     * Layout looked up by the dead_all ID and cached like the others.
     */
    public LinearLayout getDeadLayout() {
        if (_dead_layout == null) {
            _dead_layout = _view.findViewById(R.id.app_base_default_layout_dead_all);
        }

        return _dead_layout;
    }

    private TextView layout_next_button;

    public TextView getLayoutNextButton() {
        if (layout_next_button == null) {
            layout_next_button = _view.findViewById(R.id.layout_next_button);
        }

        return layout_next_button;
    }

    private CardView _carview_action;

    public CardView getCarviewAction() {
        if (_carview_action == null) {
            _carview_action = _view.findViewById(R.id.activity_layout_card_view);
        }

        return _carview_action;
    }

    private AppCompatTextView _app_compat_text_view_card_view_nome;

    public AppCompatTextView getTextViewCardViewNome() {
        if (_app_compat_text_view_card_view_nome == null)
            _app_compat_text_view_card_view_nome = _view.findViewById(R.id.activity_layout_app_compat_text_view_titulo);

        return _app_compat_text_view_card_view_nome;
    }


    //******************************** Funções para escutar e Realizar animação
    public void recyclerAnimation(final View _viewFilterRecycler) {
        // A null view adds no listener. Each call adds a new listener to the list, so calling this
        // twice makes two listeners act on every scroll.
        if (_viewFilterRecycler != null) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    //Esconde durante a rolagem
                    if (dy > 0 || dy < 0 && getMenuLayout() != null && getMenuLayout().isShown()) {
                        // && binds tighter than ||. With dy = 5 the view always hides. With dy =
                        // -5 it hides only when a menu layout exists and is shown. With dy = 0
                        // nothing changes.
                        _viewFilterRecycler.setVisibility(View.GONE);
                        _viewFilterRecycler.animate();
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    // Once the list comes to rest, the view is shown again whatever state
                    // scrolling left it in.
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
     * Shows the dialog through the fragment manager this fragment belongs to, under the given tag.
     */
    public void showFragment(DialogFragment dialogFragment, String TAG) {
        dialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * The inflater comes from the activity and is kept after first use. Inflating with no parent
     * means the XML root's layout parameters are not applied until the caller adds the view
     * somewhere.
     */
    public View layoutInflater(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getActivity());
        }

        return inflater.inflate(layout, null, false);
    }

    /**
     * Same result as view(enumTypeIcon). It inflates a new item view on every call.
     */
    public View icon(EnumTypeIcon enumTypeIcon) {
        return view(enumTypeIcon);
    }

    /**
     * Builds one filter-menu item. The enum supplies both the image resource and the view ID, so
     * two items built from the same constant share an ID.
     */
    public View view(EnumTypeIcon enumTypeIcon) {
        View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        ImageView imageView = view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        view.setId(enumTypeIcon.getIconId());
        return view;
    }


    /**
     * Created on first use from the fragment's context, then shared by getLogin, getUsuarioLogado
     * and toolbar.
     */
    private AppBasePresenter presenter() {
        if (presenter == null) {
            presenter = new AppBasePresenterImpl(getContext());
        }

        return presenter;
    }

    public Login getLogin() {
        return presenter().getLogin();
    }

    public UsuarioLogado getUsuarioLogado() {
        return presenter().getUsuarioLogado();
    }


    /**
     * Works like recyclerAnimation but always targets the filter menu, without null checks. It
     * needs both a recycler view and a menu in the layout. Each getMenuLayout call here also
     * reapplies the login colors.
     */
    public void onScroll() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                //Esconde durante a rolagem
                if (dy > 0 || dy < 0 && getMenuLayout().isShown()) {
                    // Reached for any downward scroll (dy > 0), or for an upward scroll while the
                    // menu is shown. An upward scroll with the menu already hidden changes
                    // nothing.
                    getMenuLayout().setVisibility(View.GONE);
                    getMenuLayout().animate();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Restores the menu when scrolling stops, regardless of why it was hidden.
                    getMenuLayout().setVisibility(View.VISIBLE);
                    getMenuLayout().animate();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


}
