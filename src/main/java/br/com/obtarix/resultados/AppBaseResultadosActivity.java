/*
 * Base activity that puts off applying its layout until onCreate and then hands out lazily
 * looked-up views: a list, a progress indicator, pull-to-refresh, a filter menu, an empty state, a
 * search box and four status groups. A subclass calls setContentView, which only records the
 * layout id, and then super.onCreate inflates that layout. Each getter afterwards runs
 * findViewById on its first call and keeps the result. toolbar() adjusts the window's status bar
 * and then returns the toolbar it was given.
 */
package br.com.obtarix.resultados;

import android.graphics.Color;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

public class AppBaseResultadosActivity extends AppBaseObtarixActivity {

    /**
     * These cached views stay null until their getter first finds them. A null result from
     * findViewById is not kept, so a later call searches again.
     */
    private RecyclerView recyclerView;
    private CircleProgressView circleProgressView;
    private PullToRefreshView pullToRefreshView;
    private FilterMenuLayout filterMenuLayout;
    private AppCompatTextView _text_empty;
    private AppCompatImageView _image_empty;
    private LinearLayout _empty_ll;
    /**
     * Layout id recorded by setContentView. It holds the int default until that call, so the call
     * has to come before onCreate runs.
     */
    private int layoutResID;
    private SearchView _searchView;
    private LinearLayout _search_status_ll;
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the activity is set up before inflating. The id is inflated
        // through the parent's setContentView, because this class's override would only store it
        // again.
        super.onCreate(savedInstanceState);
        super.setContentView(layoutResID);
    }

    // Only stores the layout; it is applied in onCreate.
    @Override
    public void setContentView(int layoutResID) {
        // If this is called after super.onCreate has returned, the field changes but nothing
        // inflates the layout again. Subclasses must therefore call it before super.onCreate.
        this.layoutResID = layoutResID;
    }

    /**
     * Makes the status bar transparent and lets the window draw behind the system bars. The
     * toolbar argument comes back unchanged, so the call can be used inline.
     */
    protected Toolbar toolbar(Toolbar toolbar) {
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        // Clearing FLAG_TRANSLUCENT_STATUS stops the system from laying its own translucent
        // overlay under the transparent color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return toolbar;
    }

    /**
     * Call only after onCreate, once the layout exists. Before that, findViewById finds no view
     * and this returns null.
     */
    public CircleProgressView getCircleProgressView() {
        if (circleProgressView == null) {
            circleProgressView = findViewById(R.id.progress_bar);
        }
        return circleProgressView;
    }

    /**
     * Uses the same lookup-and-cache pattern as the other getters. If the id is absent from the
     * layout recorded in onCreate, every call returns null.
     */
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = findViewById(R.id.app_base_resultados_content_recycler_view);
        }
        return recyclerView;
    }

    public FilterMenuLayout getFilterMenuLayout() {
        if (filterMenuLayout == null) {
            filterMenuLayout = findViewById(R.id.app_base_resultados_content_layout_filter_menu);
        }
        return filterMenuLayout;
    }

    public PullToRefreshView getPullToRefreshView() {
        if (pullToRefreshView == null) {
            pullToRefreshView = findViewById(R.id.app_base_resultados_content_layout_pull_to_refresh);
        }
        return pullToRefreshView;
    }

    public AppCompatTextView getTextViewEmpty() {
        if (_text_empty == null) {
            _text_empty = findViewById(R.id.app_base_resultados_content_layout_txt_empty);
        }
        return _text_empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (_image_empty == null) {
            _image_empty = findViewById(R.id.app_base_resultados_content_app_compat_image_view_empty);
        }
        return _image_empty;
    }

    public LinearLayout getViewEmptyLL() {
        if (_empty_ll == null) {
            _empty_ll = findViewById(R.id.app_base_resultados_content_empty_ll);
        }
        return _empty_ll;
    }

    /**
     * The search and status ids below use a different prefix from the list ids above. Each getter
     * still finds only views that are present in the one layout inflated in onCreate.
     */
    public SearchView getSearchView(){
        if(_searchView == null){
            _searchView = findViewById(R.id.app_base_default_layout_search_view);
        }
        return _searchView;
    }

    /**
     * Container of the four status groups. Each group below has an icon, a text, a legend and a
     * RelativeLayout wrapper, named one, two, three and for.
     */
    public LinearLayout getSearchStatusLL(){
        if(_search_status_ll == null){
            _search_status_ll = findViewById(R.id.activity_default_search_status_ll);
        }

        return _search_status_ll;
    }

    public ImageView getStatusOne(){
        if(status_one == null){
            status_one = findViewById(R.id.activity_default_search_status_one);
        }
        return status_one;
    }

    public ImageView getStatusTwo(){
        if(status_two == null){
            status_two = findViewById(R.id.activity_default_search_status_two);
        }
        return status_two;
    }

    public ImageView getStatusThree(){
        if(status_three == null){
            status_three = findViewById(R.id.activity_default_search_status_three);
        }
        return status_three;
    }

    public ImageView getStatusFor(){
        if(status_for == null){
            status_for = findViewById(R.id.activity_default_search_status_for);
        }
        return status_for;
    }

    public TextView getStatusTxtOne(){
        if(status_txt_one == null){
            status_txt_one = findViewById(R.id.activity_default_search_status_txt_one);
        }
        return status_txt_one;
    }

    public TextView getStatusTxtTwo(){
        if(status_txt_two == null){
            status_txt_two = findViewById(R.id.activity_default_search_status_txt_two);
        }
        return status_txt_two;
    }

    /**
     * This getter's name ends in a lowercase "three", unlike its siblings, and callers must use it
     * as spelled.
     */
    public TextView getStatusTxtthree(){
        if(status_txt_three == null){
            status_txt_three = findViewById(R.id.activity_default_search_status_txt_three);
        }
        return status_txt_three;
    }

    public TextView getStatusTxtFor(){
        if(status_txt_for == null){
            status_txt_for = findViewById(R.id.activity_default_search_status_txt_for);
        }
        return status_txt_for;
    }

    public TextView getStatusLegendOne(){
        if(status_legend_one == null){
            status_legend_one = findViewById(R.id.activity_default_search_status_legend_one);
        }
        return status_legend_one;
    }

    public TextView getStatusLegendTwo(){
        if(status_legend_two == null){
            status_legend_two = findViewById(R.id.activity_default_search_status_legend_two);
        }
        return status_legend_two;
    }

    public TextView getStatusLegendThree(){
        if(status_legend_three == null){
            status_legend_three = findViewById(R.id.activity_default_search_status_legend_three);
        }
        return status_legend_three;
    }

    public TextView getStatusLegendFor(){
        if(status_legend_for == null){
            status_legend_for = findViewById(R.id.activity_default_search_status_legend_for);
        }
        return status_legend_for;
    }

    /**
     * The RelativeLayout wrappers for each status group are cached like the other views.
     */
    public RelativeLayout getStatusRLOne(){
        if(_status_rl_one == null){
            _status_rl_one = findViewById(R.id.activity_default_search_status_rl_one);
        }

        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo(){
        if(_status_rl_two == null){
            _status_rl_two = findViewById(R.id.activity_default_search_status_rl_two);
        }

        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree(){
        if(_status_rl_three == null){
            _status_rl_three = findViewById(R.id.activity_default_search_status_rl_three);
        }

        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor(){
        if(_status_rl_for == null){
            _status_rl_for = findViewById(R.id.activity_default_search_status_rl_for);
        }

        return _status_rl_for;
    }

}
