package br.com.obtarix;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The tab list screen with a second (filter) tab list and an info list. Its layout holds every
 * view of activity_app_base_tab_list_pattern_action plus those three.
 */
public class AppBaseTabTwoListPatternActionObtarixActivity extends AppBaseTabListPatternActionObtarixActivity {

    private SearchView tabSearchView;
    private RecyclerView tabFilterRecyclerView;
    private SearchView tabFilterSearchView;
    private AppCompatTextView appCompatTextViewTabFilterNome;
    private RecyclerView recyclerViewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the single tab list layout set by the superclass before any view is looked up.
        setContentView(R.layout.activity_app_base_tab_two_list_pattern_action);
    }

    public SearchView getTabSearchView() {
        if (tabSearchView == null)
            tabSearchView = findViewById(R.id.layout_tab_list_search_view);
        return tabSearchView;
    }

    public RecyclerView getTabFilterRecyclerView() {
        if (tabFilterRecyclerView == null)
            tabFilterRecyclerView = findViewById(R.id.layout_tab_filter_list_recycler_view);
        return tabFilterRecyclerView;
    }

    public SearchView getTabFilterSearchView() {
        if (tabFilterSearchView == null)
            tabFilterSearchView = findViewById(R.id.layout_tab_filter_list_search_view);
        return tabFilterSearchView;
    }

    public AppCompatTextView getAppCompatTextViewTabFilterNome() {
        if (appCompatTextViewTabFilterNome == null)
            appCompatTextViewTabFilterNome = findViewById(R.id.layout_tab_filter_list_app_compat_text_view_tab_nome);
        return appCompatTextViewTabFilterNome;
    }

    public RecyclerView getRecyclerViewInfo() {
        if (recyclerViewInfo == null)
            recyclerViewInfo = findViewById(R.id.app_base_default_layout_recycler_view_info);
        return recyclerViewInfo;
    }
}
