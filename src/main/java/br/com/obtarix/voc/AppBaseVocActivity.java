/*
 * Base activity for the VOC screens. It loads the shared search layout, hides the status strip,
 * the card and the floating label, and gives subclasses getters for the layout's widgets. Most
 * getters look a widget up once and keep it in a field. The filter menu and the floating button
 * take their colors from the login on their first fetch. Helpers inflate detached views and build
 * filter-menu icon items. Every lookup depends on onCreate having set the content view first.
 */
package br.com.obtarix.voc;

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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

public class AppBaseVocActivity extends AppBaseObtarixActivity {

    private SearchView searchView;
    private RecyclerView recyclerView;
    private TextView textView;

    private LinearLayout searchViewLL;
    private LinearLayout actionLayoutLL;

    private ImageView status_one;
    private ImageView status_two;
    private ImageView status_three;
    private ImageView status_for;

    private RelativeLayout status_rl_one;
    private RelativeLayout status_rl_two;
    private RelativeLayout status_rl_three;
    private RelativeLayout status_rl_for;

    private TextView status_txt_one;
    private TextView status_txt_two;
    private TextView status_txt_three;
    private TextView status_txt_for;

    private TextView status_legend_one;
    private TextView status_legend_two;
    private TextView status_legend_three;
    private TextView status_legend_for;

    private FilterMenuLayout filterMenuLayout;
    private FloatingActionLayout floatingActionLayout;
    private PullToRefreshView pullToRefreshView;
    private CircleProgressView circleProgressView;

    /**
     * Created on the first layoutInflater call and then reused for every later inflation.
     */
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any getter or findViewById below, because they search this layout's
        // ids. Called earlier, the lookups return null.
        setContentView(R.layout.app_base_pesquisa_layout);
        // The VOC screens use neither the status icons, the action card nor the floating label.
        getSearchViewLL().setVisibility(View.GONE);
        findViewById(R.id.activity_layout_card_view).setVisibility(View.GONE);
        findViewById(R.id.app_base_pesquisa_layout_app_compat_text_view_floationg_nome).setVisibility(View.GONE);
    }

    /**
     * Leaves the toolbar untouched and returns it unchanged; only the window is changed. Android
     * applies the status bar color only when system-bar backgrounds are drawn and translucent
     * status is off, so the two flag calls must come before the transparent color.
     */
    protected Toolbar toolbar(Toolbar toolbar){
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        return toolbar;
    }

    public CircleProgressView getCircleProgressView() {
        // The cache test is for null, so a failed lookup is not remembered and is retried on the
        // next call. The same rule holds for every lazy getter in this class.
        if(circleProgressView == null){
            circleProgressView = (CircleProgressView)findViewById(R.id.progress_bar);
        }
        return circleProgressView;
    }

    /**
     * Looks the container up on every call instead of caching it. If the id is absent, nothing
     * happens. getLinearVisible mirrors this and restores the container.
     */
    public void getLinearGone(){
        View v = findViewById(R.id.app_base_pesquisa_layout_ll);
        if(v != null){
            v.setVisibility(View.GONE);
        }
    }

    public void getLinearVisible(){
        View v = findViewById(R.id.app_base_pesquisa_layout_ll);
        if(v != null){
            v.setVisibility(View.VISIBLE);
        }
    }

    public SearchView getSearchView() {
        if(searchView == null){
            searchView = (SearchView)findViewById(R.id.app_base_pesquisa_layout_search_view);
        }
        return searchView;
    }

    public LinearLayout getSearchViewLL() {
        // Holds the status strip hidden in onCreate. A subclass that wants the four status slots
        // must set this container visible again.
        if(searchViewLL == null){
            searchViewLL = (LinearLayout) findViewById(R.id.activity_pesquisa_search_status_ll);
        }
        return searchViewLL;
    }

    public RecyclerView getRecyclerView() {
        if(recyclerView == null){
            recyclerView = (RecyclerView)findViewById(R.id.app_base_pesquisa_layout_recycler_view);
        }
        return recyclerView;
    }

    public FilterMenuLayout getFilterMenuLayout() {
        if(filterMenuLayout == null){
            filterMenuLayout = (FilterMenuLayout)findViewById(R.id.app_base_pesquisa_layout_filter_menu);
            // The login colors are applied only on the first successful fetch. Later calls return
            // the same instance without applying them again, so a color change after that is not
            // reflected.
            filterMenuLayout.setPrimaryColor(super.getLogin().primary());
            filterMenuLayout.setPrimaryDarkColor(super.getLogin().primaryDark());
        }
        return filterMenuLayout;
    }


    public FloatingActionLayout getFloatingActionLayout() {
        if(floatingActionLayout == null){
            floatingActionLayout = (FloatingActionLayout)findViewById(R.id.app_base_pesquisa_layout_floating_action_layout);
            // As with the filter menu, normal and pressed colors are set once, on the first fetch.
            floatingActionLayout.setColorNormal(super.getLogin().primary());
            floatingActionLayout.setColorPressed(super.getLogin().primaryDark());
        }
        return floatingActionLayout;
    }

    public LinearLayout getFloatingActionLayoutLL() {
        if(actionLayoutLL == null){
            actionLayoutLL = (LinearLayout) findViewById(R.id.app_base_pesquisa_layout_floating_action_layout_ll);
        }
        return actionLayoutLL;
    }


    public PullToRefreshView getPullToRefreshView() {
        if(pullToRefreshView == null){
            pullToRefreshView = (PullToRefreshView)findViewById(R.id.app_base_pesquisa_layout_pull_to_refresh);
        }
        return pullToRefreshView;
    }

    /**
     * Not cached, so each call searches the view hierarchy again.
     */
    public View getViewLinearAll(){
        return findViewById(R.id.app_base_pesquisa_layout_all);
    }

    public TextView getTextViewEmpty() {
        if(textView == null){
            textView = (TextView)findViewById(R.id.app_base_pesquisa_layout_txt_empty);
        }
        return textView;
    }

    /**
     * The status getters below come in four slots (one, two, three, for), each with an image, a
     * text, a legend and a container. They all cache on the first non-null lookup.
     */
    public ImageView getStatusOne() {
        if(status_one == null){
            status_one = (ImageView) findViewById(R.id.activity_pesquisa_search_status_one);
        }

        return status_one;
    }

    public ImageView getStatusTwo() {
        if(status_two == null){
            status_two = (ImageView) findViewById(R.id.activity_pesquisa_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree() {
        if(status_three == null){
            status_three = (ImageView) findViewById(R.id.activity_pesquisa_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor() {
        if(status_for == null){
            status_for = (ImageView) findViewById(R.id.activity_pesquisa_search_status_for);
        }
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if(status_txt_one == null){
            status_txt_one = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if(status_txt_two == null){
            status_txt_two = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_two);
        }
        return status_txt_two;
    }

    public TextView getStatusTxtthree() {
        if(status_txt_three == null){
            status_txt_three = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if(status_txt_for == null){
            status_txt_for = (TextView) findViewById(R.id.activity_pesquisa_search_status_txt_for);
        }
        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if(status_legend_one == null){
            status_legend_one = (TextView) findViewById(R.id.activity_pesquisa_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if(status_legend_two == null){
            status_legend_two = (TextView) findViewById(R.id.activity_pesquisa_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if(status_legend_three == null){
            status_legend_three = (TextView) findViewById(R.id.activity_pesquisa_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if(status_legend_for == null){
            status_legend_for = (TextView) findViewById(R.id.activity_pesquisa_search_status_legend_for);
        }
        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne() {
        if(status_rl_one == null){
            status_rl_one = (RelativeLayout) findViewById(R.id.activity_pesquisa_search_status_rl_one);
        }
        return status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if(status_rl_two == null){
            status_rl_two = (RelativeLayout) findViewById(R.id.activity_pesquisa_search_status_rl_two);
        }
        return status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if(status_rl_three == null){
            status_rl_three = (RelativeLayout) findViewById(R.id.activity_pesquisa_search_status_rl_three);
        }
        return status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if(status_rl_for == null){
            status_rl_for = (RelativeLayout) findViewById(R.id.activity_pesquisa_search_status_rl_for);
        }
        return status_rl_for;
    }

    /**
     * Returns the activity itself, so callers that need an Activity or a Context can take it from
     * one reference. getContext does the same.
     */
    public Activity getActivity(){
        return AppBaseVocActivity.this;
    }

    public Context getContext(){
        return AppBaseVocActivity.this;
    }

    public View layoutInflater(int layout) {
        if(inflater == null){
            inflater = LayoutInflater.from(AppBaseVocActivity.this);
        }
        // Inflates with a null root and attachToRoot false, so the view is returned detached. The
        // caller must add it to a parent, and layout params on the XML root element are not
        // applied here.
        return inflater.inflate(layout, null, false);
    }

    public View icon(EnumTypeIcon enumTypeIcon) {
        // Simply delegates to view, so both names produce the same item.
        return view(enumTypeIcon);
    }

    public View view(EnumTypeIcon enumTypeIcon) {
        // Each call inflates a fresh view, so one enum value can yield several independent items.
        View v = layoutInflater(R.layout.layout_item_view_menu_filter);
        ImageView imageView = (ImageView) v.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        // Replaces the inflated root's id with the enum's icon id. Items built from the same enum
        // value therefore share an id and can be recognized later by getId().
        v.setId(enumTypeIcon.getIconId());
        return v;
    }
}
