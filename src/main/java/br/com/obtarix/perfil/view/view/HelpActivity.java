/*
 * Displays a FAQ screen: a horizontal row of topic tabs with a list of help entries beneath it for
 * whichever tab is clicked. onCreate calls init, load and task in order. init adjusts the shared
 * base layout and binds the two RecyclerViews, and load creates the help presenter and its util
 * presenter and labels the tab header. task builds the fixed tab list and wires its adapter.
 * Colors and drawables are resolved through the util presenter, so load must run before task. This
 * class sets the help list's adapter only when a tab is clicked.
 */
package br.com.obtarix.perfil.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.perfil.model.TabHelp;
import br.com.obtarix.perfil.presenter.HelpPresenter;
import br.com.obtarix.perfil.presenter.HelpPresenterImpl;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterHelp;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterTabHelp;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the app's default base layout, switching its parts on or off in init instead of using a
 * dedicated layout.
 */
public class HelpActivity extends AppBaseObtarixActivity implements InitMVP {

    //atributes
    private HelpPresenter helpPresenter;

    //views
    private RecyclerView _recycler_view_tab;
    private RecyclerView _recycler_view_help;

    //overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        // Makes the base layout's content container visible.
        LinearLayout _ll = findViewById(R.id.app_base_default_layout_ll);
        _ll.setVisibility(View.VISIBLE);

        PullToRefreshView _pull_to_refresh = findViewById(R.id.app_base_default_layout_pull_to_refresh);
        // Pull-to-refresh is disabled because the FAQ content is built locally and has nothing to
        // reload.
        _pull_to_refresh.setEnabled(false);

        FilterMenuLayout _filter_menu_layout = findViewById(R.id.app_base_default_layout_filter_menu);
        _filter_menu_layout.setVisibility(View.GONE);

        // Hides the base layout's empty-search status block so it does not cover the help list.
        LinearLayout _empty = findViewById(R.id.activity_default_search_status_ll);
        _empty.setVisibility(View.GONE);

        _recycler_view_tab = findViewById(R.id.layout_tab_list_recycler_view);
        _recycler_view_help = findViewById(R.id.app_base_default_layout_recycler_view);

    }

    @Override
    public void load() {
        setPresenter(new HelpPresenterImpl(getContext(), getActivity()));
        // The util presenter must be set before the dpToPx calls below and before the tab
        // callbacks in task, which all go through getPresenterUtil.
        getHelpPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));

        AppCompatTextView _app_compat_text_view_tab_nome = findViewById(R.id.layout_tab_list_app_compat_text_view_tab_nome);
        // Applies 10 dp of padding on every side, converted to pixels for the current screen
        // density.
        _app_compat_text_view_tab_nome.setPadding(
                getHelpPresenter().getPresenterUtil().dpToPx(10),
                getHelpPresenter().getPresenterUtil().dpToPx(10),
                getHelpPresenter().getPresenterUtil().dpToPx(10),
                getHelpPresenter().getPresenterUtil().dpToPx(10));

        _app_compat_text_view_tab_nome.setText("Faq");

        // Sets the toolbar title for the screen.
        super.toolbar("FAQ");

    }

    @Override
    public void task() {

        // Each tab is built from an id, a title, a subtitle, a color resource and an icon drawable
        // resource; the adapter resolves the two resource ids through the callbacks below.
        List<TabHelp> tabHelps = new ArrayList<>();
        tabHelps.add(new TabHelp(1, "Login", "Identifique suas dúvidas", R.color.green_200,R.drawable.ic_login));
        tabHelps.add(new TabHelp(2, "Conexão", "Visualize suas conexão com a rede", R.color.orange_200, R.drawable.ic_signal_cellular_connected_no_internet_0_bar_black_24dp));
        tabHelps.add(new TabHelp(3, "Navegação", "As navegações do aplicativo", R.color.blue_200, R.drawable.ic_phonelink_setup_black_24dp));
        tabHelps.add(new TabHelp(4, "Sincronismo", "Carregamento de dados offiline", R.color.purple_200, R.drawable.ic_archive_black_24dp));

        RecyclerViewAdapterTabHelp recyclerViewAdapterTabHelp = new RecyclerViewAdapterTabHelp(tabHelps);
        // The tab adapter does not resolve colors or drawables itself; these callbacks turn
        // resource ids into values through the util presenter.
        recyclerViewAdapterTabHelp.setOnItemSelection(new RecyclerViewAdapterTabHelp.OnItemSelection() {
            @Override
            public int getColor(Integer color) {
                return getHelpPresenter().getPresenterUtil().getColor(color);
            }

            @Override
            public Drawable getIcon(Integer icon) {
                return getHelpPresenter().getPresenterUtil().getDrawable(icon);
            }

            @Override
            public void onClickActionHelp(TabHelp tabHelp) {
                // A new help adapter is built on every click from the clicked tab's own help list.
                RecyclerViewAdapterHelp recyclerViewAdapterHelp = new RecyclerViewAdapterHelp(tabHelp.getHelpList());
                recyclerViewAdapterHelp.setOnItemSelection(new RecyclerViewAdapterHelp.OnItemSelection() {
                    @Override
                    public Drawable getDrawable(int drawable) {
                        return getHelpPresenter().getPresenterUtil().getDrawable(drawable);
                    }

                    @Override
                    public Drawable getScreen(Integer imagem) {
                        return getHelpPresenter().getPresenterUtil().getDrawable(imagem);
                    }
                });

                // Each click resets the layout manager and swaps in the new adapter, replacing the
                // previous tab's entries.
                _recycler_view_help.setHasFixedSize(true);
                _recycler_view_help.setLayoutManager(new LinearLayoutManager(getContext()));
                _recycler_view_help.setAdapter(recyclerViewAdapterHelp);
            }
        });

        _recycler_view_tab.setHasFixedSize(true);
        // A horizontal, non-reversed layout lays the tabs out side by side in a single scrolling
        // row.
        _recycler_view_tab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        _recycler_view_tab.setAdapter(recyclerViewAdapterTabHelp);


    }

    //getters and setters
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Private, so the presenter is assigned only from load.
     */
    private void setPresenter(HelpPresenter helpPresenter) {
        this.helpPresenter = helpPresenter;
    }

    public HelpPresenter getHelpPresenter() {
        return helpPresenter;
    }
}
