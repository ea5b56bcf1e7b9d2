/*
 * Base activity for the sub-feature screens. It inflates one layout in onCreate and exposes that
 * layout's views through getters. Each getter looks its view up by id on the first call and keeps
 * it in a field. Callers should use the getters only after onCreate, because before setContentView
 * the lookup finds nothing. Besides the list area (container, empty-state text, filter menu, grid
 * list and progress indicator), the activity exposes four parallel status slots and a search box
 * with its wrapper; each status slot has an image, a text, a legend and a container.
 */
package br.com.obtarix.subfluxo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.util.adapter.GridRecyclerView;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.menu.FilterMenuLayout;

public class AppBaseObtarixSubFuncionalidadeActivity extends AppBaseObtarixActivity
{
    /**
     * Cached view references. Each one stays null until its getter first finds the view. If a
     * lookup returns null, the field stays null, so the next call searches again.
     */
    private RelativeLayout _layout;

    private AppCompatTextView _empty;

    private FilterMenuLayout _menuLayout;

    private GridRecyclerView _gridRecyclerView;

    private CircleProgressView _circleProgressView;

    /**
     * Status slots one to four. The suffixes one, two, three and for name the same slot across the
     * image, text, legend and container fields, and they match the suffixes of the view ids.
     */
    private ImageView status_one,status_two,status_three,status_for;

    private TextView status_txt_one,status_txt_two,status_txt_three,status_txt_for;

    private TextView status_legend_one,status_legend_two,status_legend_three,status_legend_for;

    private RelativeLayout _status_rl_one,_status_rl_two,_status_rl_three,_status_rl_for;

    private LinearLayout _search_view_ll;

    private SearchView _search_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first. The layout must be set before any getter below is
        // used, or findViewById returns null and nothing is cached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sub_funcionalidade);
    }

    public RelativeLayout getRelativeLayout()
    {
        if(_layout == null){
            // This cast throws ClassCastException if the view with this id is not a
            // RelativeLayout. The same holds for the cast in every getter below.
            _layout = (RelativeLayout) findViewById(R.id.layout_sub_funcionalidade_rl);
        }

        return _layout;
    }

    public AppCompatTextView getAppCompatTextView()
    {
        if(_empty == null){
            _empty = (AppCompatTextView) findViewById(R.id.layout_sub_funcionalidade_txt_empty);
        }

        return _empty;
    }

    public FilterMenuLayout getFilterMenuLayout()
    {
        if(_menuLayout == null){
            _menuLayout = (FilterMenuLayout) findViewById(R.id.layout_sub_funcionalidade_layout_filter_menu);
        }

        return _menuLayout;
    }

    public GridRecyclerView getGridRecyclerView()
    {
        if(_gridRecyclerView == null){
            _gridRecyclerView = (GridRecyclerView) findViewById(R.id.layout_sub_funcionalidade_grid_recycler_view);
        }

        return _gridRecyclerView;
    }

    public CircleProgressView getCircleProgressView()
    {
        if(_circleProgressView == null){
            // Unlike the other ids, this one lacks the layout's prefix; findViewById returns the
            // first view in the content hierarchy that carries it.
            _circleProgressView = (CircleProgressView) findViewById(R.id.progress_bar);
        }

        return _circleProgressView;
    }

    /**
     * The status getters use ids with the activity_default_search prefix. They resolve only if the
     * inflated content contains views with those ids.
     */
    public ImageView getStatusOne()
    {
        if(status_one == null){
            status_one = (ImageView) findViewById(R.id.activity_default_search_status_one);
        }

        return status_one;
    }

    public ImageView getStatusTwo()
    {
        if(status_two == null){
            status_two = (ImageView) findViewById(R.id.activity_default_search_status_two);
        }

        return status_two;
    }

    public ImageView getStatusThree()
    {
        if(status_three == null){
            status_three = (ImageView) findViewById(R.id.activity_default_search_status_three);
        }

        return status_three;
    }

    public ImageView getStatusFor()
    {
        if(status_for == null){
            status_for = (ImageView) findViewById(R.id.activity_default_search_status_for);
        }

        return status_for;
    }

    public TextView getStatusTxtOne()
    {
        if(status_txt_one == null){
            status_txt_one = (TextView) findViewById(R.id.activity_default_search_status_txt_one);
        }

        return status_txt_one;
    }

    public TextView getStatusTxtTwo()
    {
        if(status_txt_two == null){
            status_txt_two = (TextView) findViewById(R.id.activity_default_search_status_txt_two);
        }

        return status_txt_two;
    }

    public TextView getStatusTxtthree()
    {
        if(status_txt_three == null){
            status_txt_three = (TextView) findViewById(R.id.activity_default_search_status_txt_three);
        }

        return status_txt_three;
    }

    public TextView getStatusTxtFor()
    {
        if(status_txt_for == null){
            status_txt_for = (TextView) findViewById(R.id.activity_default_search_status_txt_for);
        }

        return status_txt_for;
    }

    public TextView getStatusLegendOne()
    {
        if(status_legend_one == null){
            status_legend_one = (TextView) findViewById(R.id.activity_default_search_status_legend_one);
        }

        return status_legend_one;
    }

    public TextView getStatusLegendTwo()
    {
        if(status_legend_two == null){
            status_legend_two = (TextView) findViewById(R.id.activity_default_search_status_legend_two);
        }

        return status_legend_two;
    }

    public TextView getStatusLegendThree()
    {
        if(status_legend_three == null){
            status_legend_three = (TextView) findViewById(R.id.activity_default_search_status_legend_three);
        }

        return status_legend_three;
    }

    public TextView getStatusLegendFor()
    {
        if(status_legend_for == null){
            status_legend_for = (TextView) findViewById(R.id.activity_default_search_status_legend_for);
        }

        return status_legend_for;
    }

    public RelativeLayout getStatusRLOne()
    {
        if(_status_rl_one == null){
            _status_rl_one = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_one);
        }

        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo()
    {
        if(_status_rl_two == null){
            _status_rl_two = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_two);
        }

        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree()
    {
        if(_status_rl_three == null){
            _status_rl_three = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_three);
        }

        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor()
    {
        if(_status_rl_for == null){
            _status_rl_for = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_for);
        }

        return _status_rl_for;
    }

    /**
     * Returns the container around the search box, a separate view from the SearchView returned by
     * getSearchView.
     */
    public LinearLayout getSearchViewLL()
    {
        if(_search_view_ll == null){
            _search_view_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_search_view_ll);
        }

        return _search_view_ll;
    }

    public SearchView getSearchView()
    {
        if(_search_view == null){
            _search_view = (SearchView) findViewById(R.id.app_base_default_layout_search_view);
        }

        return _search_view;
    }
}
