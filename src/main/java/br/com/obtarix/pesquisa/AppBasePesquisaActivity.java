/*
 * Backs a search screen: onCreate sets app_base_pesquisa_layout as the content view, and most
 * getters then find one widget in that layout by id and keep it in a field, so only the first call
 * pays for the lookup. Callers reach the progress view, search bar, list, pull-to-refresh,
 * empty-state views, six status slots and a floating action area through these getters. The filter
 * menu and floating action layout take their primary and dark primary colors from getLogin() when
 * first found. Filter menu items are built by inflating a small item layout and stamping it with
 * an icon type's image and id.
 */
package br.com.obtarix.pesquisa;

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
import br.com.obtarix.util.view.animation.RadarView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

/**
 * Each view field starts null and is filled by its getter on first call. If the id is absent from
 * the current layout, findViewById returns null and the field stays null, so the next call tries
 * the lookup again.
 */
@SuppressWarnings("unused")
public class AppBasePesquisaActivity extends AppBaseObtarixActivity {

    private CircleProgressView circleProgressView;

    private SearchView searchView;

    private FilterMenuLayout filterMenuLayout;

    private FloatingActionLayout floatingActionLayout;

    private LinearLayout searchViewLL;

    private RecyclerView recyclerView;

    private PullToRefreshView pullToRefreshView;

    private TextView textView;

    private ImageView status_one;

    private ImageView status_two;

    private ImageView status_three;

    private ImageView status_for;

    private ImageView status_five;

    private ImageView status_six;

    private TextView status_txt_one;

    private TextView status_txt_two;

    private TextView status_txt_three;

    private TextView status_txt_for;

    private TextView status_txt_five;

    private TextView status_txt_six;

    private TextView status_legend_one;

    private TextView status_legend_two;

    private TextView status_legend_three;

    private TextView status_legend_for;

    private TextView status_legend_five;

    private TextView status_legend_six;

    private RelativeLayout _status_rl_one;

    private RelativeLayout _status_rl_two;

    private RelativeLayout _status_rl_three;

    private RelativeLayout _status_rl_for;

    private RelativeLayout _status_rl_five;

    private RelativeLayout _status_rl_six;

    private LinearLayout _layout_weight_search_view_ll;

    private LinearLayout _layout_weight_icons_ll;

    private LinearLayout actionLayoutLL;

    private CardView _carview_action;

    private AppCompatImageView _app_compat_image_view_empty;

    private AppCompatTextView _app_compat_text_view_card_view_nome;

    private AppCompatTextView _app_compat_text_view_floationg_nome;

    /**
     * Created by layoutInflater on its first call and reused for every later inflation.
     */
    private LayoutInflater inflater;

    private LinearLayout view_empty_ll;

    private RadarView _animation_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every getter searches the view tree set here, so a getter called before this line finds
        // nothing and returns null.
        setContentView(R.layout.app_base_pesquisa_layout);
    }

    /**
     * Makes the status bar transparent so the content draws behind it.
     */
    protected Toolbar toolbar(Toolbar toolbar){
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the translucent status flag is off, so both flags are adjusted before the color is set.
        // The toolbar passes through unchanged, so the call can wrap an expression.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return toolbar;
    }

    public CircleProgressView getCircleProgressView(){
        // Cached after the first successful lookup; later calls return the same instance without
        // searching the tree.
        if(circleProgressView ==null){
            circleProgressView = (CircleProgressView) findViewById(R.id.progress_bar);
        }
        return circleProgressView;
    }

    public void getLinearGone(){
        // Looked up on every call rather than cached; if the id is absent, the method does nothing
        // instead of failing.
        View viewById = findViewById(R.id.app_base_pesquisa_layout_ll);
        if(viewById!=null){
            viewById.setVisibility(View.GONE);
        }
    }

    public void getLinearVisible(){
        // Mirror of getLinearGone on the same id, restoring visibility; also not cached and a
        // no-op when the view is absent.
        View viewById = findViewById(R.id.app_base_pesquisa_layout_ll);
        if(viewById!=null){
            viewById.setVisibility(View.VISIBLE);
        }
    }

    public SearchView getSearchView(){
        if(searchView==null){
            searchView = (SearchView)findViewById(R.id.app_base_pesquisa_layout_search_view);
        }
        return searchView;
    }

    /**
     * Container of the search bar and the status row, looked up once and cached.
     */
    public LinearLayout getSearchViewLL(){
        if(searchViewLL==null){
            searchViewLL = (LinearLayout)findViewById(R.id.activity_pesquisa_search_status_ll);
        }
        return searchViewLL;
    }

    public RecyclerView getRecyclerView(){
        if(recyclerView ==null){
            recyclerView = (RecyclerView) findViewById(R.id.app_base_pesquisa_layout_recycler_view);
        }
        return recyclerView;
    }

    public FilterMenuLayout getFilterMenuLayout(){
        if(filterMenuLayout ==null){
            filterMenuLayout = (FilterMenuLayout)findViewById(R.id.app_base_pesquisa_layout_filter_menu);
            // The colors are set only when the view is first found; later calls return the cached
            // view without setting them again. The view must exist in the layout, since its
            // methods are called straight after the lookup.
            filterMenuLayout.setPrimaryColor(super.getLogin().primary());
            filterMenuLayout.setPrimaryDarkColor(super.getLogin().primaryDark());
        }
        return filterMenuLayout;
    }

    public FloatingActionLayout getFloatingActionLayout(){
        if(floatingActionLayout ==null){
            floatingActionLayout = (FloatingActionLayout)findViewById(R.id.app_base_pesquisa_layout_floating_action_layout);
            // Same first-lookup theming as the filter menu: normal color from primary(), pressed
            // color from primaryDark(), both read from getLogin().
            floatingActionLayout.setColorNormal(super.getLogin().primary());
            floatingActionLayout.setColorPressed(super.getLogin().primaryDark());
        }
        return floatingActionLayout;
    }

    /**
     * Wrapper around the floating action area, separate from the FloatingActionLayout returned
     * above; cached on first lookup.
     */
    public LinearLayout getFloatingActionLayoutLL(){
        if(actionLayoutLL==null){
            actionLayoutLL = (LinearLayout)findViewById(R.id.app_base_pesquisa_layout_floating_action_layout_ll);
        }
        return actionLayoutLL;
    }

    /**
     * Label for the floating action area, found once and cached like the other views.
     */
    public AppCompatTextView getFloatingNome(){
        if(_app_compat_text_view_floationg_nome==null){
            _app_compat_text_view_floationg_nome = (AppCompatTextView)findViewById(R.id.app_base_pesquisa_layout_app_compat_text_view_floationg_nome);
        }
        return _app_compat_text_view_floationg_nome;
    }

    /**
     * Pull-to-refresh container, looked up by id and cached on first use.
     */
    public PullToRefreshView getPullToRefreshView() {
        if(pullToRefreshView ==null){
            pullToRefreshView = (PullToRefreshView) findViewById(R.id.app_base_pesquisa_layout_pull_to_refresh);
        }
        return pullToRefreshView;
    }

    public View getViewLinearAll(){
        // Not cached: each call runs a fresh findViewById on the outer container id.
        return findViewById(R.id.app_base_pesquisa_layout_all);
    }

    /**
     * The empty-state text, image and container are three separate lookups, so callers show or
     * fill each one on its own.
     */
    public TextView getTextViewEmpty(){
        if(textView==null){
            textView = (TextView)findViewById(R.id.app_base_pesquisa_layout_txt_empty);
        }
        return textView;
    }

    public AppCompatImageView getImageViewEmpty(){
        if(_app_compat_image_view_empty==null){
            _app_compat_image_view_empty = (AppCompatImageView) findViewById(R.id.app_base_pesquisa_layout_app_compat_image_view_empty);
        }
        return _app_compat_image_view_empty;
    }

    public LinearLayout getViewEmptyLL(){
        if(view_empty_ll==null){
            view_empty_ll = (LinearLayout)findViewById(R.id.app_base_pesquisa_layout_empty_ll);
        }
        return view_empty_ll;
    }

    /**
     * The six status icons share this pattern, each bound to its own
     * activity_pesquisa_search_status id and cached on first lookup.
     */
    public ImageView getStatusOne(){
        if(status_one==null){
            status_one = (ImageView)findViewById(R.id.activity_pesquisa_search_status_one);
        }
        return status_one;
    }

    public ImageView getStatusTwo(){
        if(status_two==null){
            status_two = (ImageView)findViewById(R.id.activity_pesquisa_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree(){
        if(status_three==null){
            status_three = (ImageView)findViewById(R.id.activity_pesquisa_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor(){
        if(status_for==null){
            status_for = (ImageView)findViewById(R.id.activity_pesquisa_search_status_for);
        }
        return status_for;
    }

    public ImageView getStatusFive(){
        if(status_five==null){
            status_five = (ImageView)findViewById(R.id.activity_pesquisa_search_status_five);
        }
        return status_five;
    }

    public ImageView getStatusSix(){
        if(status_six==null){
            status_six = (ImageView)findViewById(R.id.activity_pesquisa_search_status_six);
        }
        return status_six;
    }

    /**
     * Text views for the six status slots, one getter per slot, each cached on first lookup. The
     * third getter is spelled getStatusTxtthree with a lowercase t.
     */
    public TextView getStatusTxtOne(){
        if(status_txt_one==null){
            status_txt_one = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo(){
        if(status_txt_two==null){
            status_txt_two = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_two);
        }
        return status_txt_two;
    }

    public TextView getStatusTxtthree(){
        if(status_txt_three==null){
            status_txt_three = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor(){
        if(status_txt_for==null){
            status_txt_for = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_for);
        }
        return status_txt_for;
    }

    public TextView getStatusTxtFive(){
        if(status_txt_five==null){
            status_txt_five = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_five);
        }
        return status_txt_five;
    }

    public TextView getStatusTxtSix(){
        if(status_txt_six==null){
            status_txt_six = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_six);
        }
        return status_txt_six;
    }

    /**
     * Legend text views for the six slots, following the same lookup-and-cache pattern.
     */
    public TextView getStatusLegendOne(){
        if(status_legend_one==null){
            status_legend_one = (TextView)findViewById(R.id.activity_pesquisa_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo(){
        if(status_legend_two==null){
            status_legend_two = (TextView)findViewById(R.id.activity_pesquisa_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree(){
        if(status_legend_three==null){
            status_legend_three = (TextView)findViewById(R.id.activity_pesquisa_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor(){
        if(status_legend_for==null){
            status_legend_for = (TextView)findViewById(R.id.activity_pesquisa_search_status_legend_for);
        }
        return status_legend_for;
    }

    public TextView getStatusLegendFive(){
        if(status_legend_five==null){
            status_legend_five = (TextView)findViewById(R.id.activity_pesquisa_search_status_legend_five);
        }
        return status_legend_five;
    }

    public TextView getStatusLegendSix(){
        if(status_legend_six==null){
            status_legend_six = (TextView)findViewById(R.id.activity_pesquisa_search_status_legend_six);
        }
        return status_legend_six;
    }

    /**
     * Container RelativeLayouts for the six slots. Each holds its slot's icon, text and legend, so
     * hiding it hides the whole slot.
     */
    public RelativeLayout getStatusRLOne(){
        if(_status_rl_one==null){
            _status_rl_one = (RelativeLayout) findViewById(R.id.activity_pesquisa_search_status_rl_one);
        }
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo(){
        if(_status_rl_two==null){
            _status_rl_two = (RelativeLayout)findViewById(R.id.activity_pesquisa_search_status_rl_two);
        }
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree(){
        if(_status_rl_three==null){
            _status_rl_three = (RelativeLayout)findViewById(R.id.activity_pesquisa_search_status_rl_three);
        }
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor(){
        if(_status_rl_for==null){
            _status_rl_for = (RelativeLayout)findViewById(R.id.activity_pesquisa_search_status_rl_for);
        }
        return _status_rl_for;
    }

    public RelativeLayout getStatusRLFive(){
        if(_status_rl_five==null){
            _status_rl_five = (RelativeLayout)findViewById(R.id.activity_pesquisa_search_status_rl_five);
        }
        return _status_rl_five;
    }

    public RelativeLayout getStatusRLSix(){
        if(_status_rl_six==null){
            _status_rl_six = (RelativeLayout)findViewById(R.id.activity_pesquisa_search_status_rl_six);
        }
        return _status_rl_six;
    }

    /**
     * These two linear layouts split the search row between the search bar and the status icons.
     */
    public LinearLayout getLayoutWeightSearchViewLL(){
        if(_layout_weight_search_view_ll==null){
            _layout_weight_search_view_ll = (LinearLayout)findViewById(R.id.activity_search_status_layout_weight_search_view_ll);
        }
        return _layout_weight_search_view_ll;
    }

    public LinearLayout getLayoutWeightIconsLL(){
        if(_layout_weight_icons_ll==null){
            _layout_weight_icons_ll = (LinearLayout)findViewById(R.id.activity_search_status_layout_weight_icons_ll);
        }
        return _layout_weight_icons_ll;
    }

    /**
     * Card and its title text view, both looked up by activity_layout ids and cached.
     */
    public CardView getCarviewAction(){
        if(_carview_action==null){
            _carview_action = (CardView)findViewById(R.id.activity_layout_card_view);
        }
        return _carview_action;
    }

    public AppCompatTextView getTextViewCardViewNome(){
        if(_app_compat_text_view_card_view_nome==null){
            _app_compat_text_view_card_view_nome = (AppCompatTextView)findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        }
        return _app_compat_text_view_card_view_nome;
    }


    /**
     * Returns this activity typed as Activity; getContext below returns the same instance typed as
     * Context.
     */
    public Activity getActivity(){
        return this;
    }

    public Context getContext(){
        return this;
    }

    /**
     * Passing a null root with attachToRoot false returns a detached view whose root layout params
     * are not resolved against any parent, so the caller must add it to a container.
     */
    public View layoutInflater(int layout){
        if(inflater==null){
            inflater = LayoutInflater.from(this);
        }
        return inflater.inflate(layout, null, false);
    }

    /**
     * Same result as view(enumTypeIcon): each call inflates a new, detached item view.
     */
    public View icon(EnumTypeIcon enumTypeIcon){
        return view(enumTypeIcon);
    }

    /**
     * Inflates a filter menu item showing the icon and carrying the id of the given type.
     */
    public View view(EnumTypeIcon enumTypeIcon){
        View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        // Searched inside the freshly inflated item, not the activity, so each item gets its own
        // image view.
        ImageView imageView = (ImageView)view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        // Replaces the item's id with the icon type's id, so the returned view's getId()
        // identifies the icon type instead of the item layout's own id.
        view.setId(enumTypeIcon.getIconId());
        return view;
    }

}
