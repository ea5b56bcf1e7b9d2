/*
 * Gives subclasses one activity layout and typed access to the views inside it: a default list
 * with pull to refresh, a search bar with four status slots, an empty state, a floating action
 * control, a card with three actions, a bottom chip list and a tab list. onCreate installs the
 * layout, and every getter searches that layout, so getters only find views after onCreate has
 * run. Most getters keep the found view in a field and return it on later calls, while a few
 * search on each call. The last two methods inflate detached views, such as filter menu items
 * built from an EnumTypeIcon.
 */
package br.com.obtarix;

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

import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

/**
 * Subclasses call super.onCreate and then reach views through these getters instead of calling
 * findViewById themselves, so the view ids stay in this class.
 */
public class AppBaseTabListPatternActionObtarixActivity extends AppBaseObtarixActivity {

    /**
     * Each field caches a view after its getter first finds it. A null field means the getter has
     * not run yet or the id was not found, and the getter searches again on its next call.
     */
    private RecyclerView recyclerView;
    private SearchView _search_view;
    private LinearLayout _search_view_ll;
    private FloatingActionLayout _floating_action_layout;
    private LinearLayout _floating_action_layout_ll;
    private PullToRefreshView pullToRefreshView;
    private AppCompatTextView _empty;
    private LinearLayout _empty_ll;
    private AppCompatImageView _image_empty;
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
    private CardView _carview_action;
    private AppCompatTextView _app_compat_text_view_card_view_nome;
    private LinearLayout _dead_layout;
    private CardView _card_view_one_action;
    private CardView _card_view_two_action;
    private CardView _card_view_three_action;
    private AppCompatTextView _app_compat_text_view_titulo_action_one;
    private AppCompatImageView _app_compat_image_view_titulo_icon_one;
    private AppCompatTextView _app_compat_text_view_titulo_action_two;
    private AppCompatImageView _app_compat_text_view_titulo_icon_two;
    private AppCompatTextView _app_compat_text_view_titulo_action_three;
    private AppCompatImageView _app_compat_text_view_titulo_icon_three;
    private AppCompatTextView _app_compat_text_view_bottom_title;
    private RecyclerView _recycler_view_bottom_clip;
    private LinearLayout _action_bottom_ll;
    /**
     * Created on the first layoutInflater call and reused after that.
     */
    private LayoutInflater inflater;
    private AppCompatTextView _app_compat_text_view_tab_nome;
    private RecyclerView tabRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs its own setup before the layout is installed.
        super.onCreate(savedInstanceState);
        // Every getter below depends on this call, because findViewById searches the content view
        // set here; a getter called earlier returns null.
        setContentView(R.layout.activity_app_base_tab_list_pattern_action);
    }

    /**
     * Returns the toolbar it was given without changing it. Its only effect is to make the
     * window's status bar transparent.
     */
    protected Toolbar toolbar(final Toolbar toolbar){

        // Draw a transparent status bar behind the content
        Window w = getWindow();
        // The window must draw the system bar backgrounds itself, or setStatusBarColor has no
        // effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // With the translucent status flag set, the system would draw its own translucent status
        // bar in place of the color set below.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(Color.TRANSPARENT);

        return toolbar;
    }

    /**
     * GONE also removes the section from layout, so other views take its space, unlike INVISIBLE.
     * If the id is not in the layout, nothing happens.
     */
    public void getLinearGone(){
        View view = findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    /**
     * Reverses getLinearGone on the same view and also does nothing if the id is absent.
     */
    public void getLinearVisible(){
        View view = findViewById(R.id.app_base_default_layout_ll);
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    /**
     * Searches on every call and caches nothing, and it returns null when the id is absent.
     */
    public LinearLayout getAppBaseDefaultLayoutLL() {
        return (LinearLayout) findViewById(R.id.app_base_default_layout_ll);
    }

    /**
     * Same lazy pattern as the getters below: the first call searches, and later calls return the
     * cached view.
     */
    public LinearLayout getSearchViewLL() {
        if(_search_view_ll == null)
            _search_view_ll = (LinearLayout) findViewById(R.id.activity_default_search_status_ll);
        return _search_view_ll;
    }

    public SearchView getSearchView() {
        if(_search_view == null)
            _search_view = (SearchView) findViewById(R.id.app_base_default_layout_search_view);
        return _search_view;
    }

    /**
     * The main list of the default layout; getTabRecyclerView returns a separate list under the
     * tab section.
     */
    public RecyclerView getRecyclerView() {
        if(recyclerView == null)
            recyclerView = (RecyclerView) findViewById(R.id.app_base_default_layout_recycler_view);
        return recyclerView;
    }

    public AppCompatTextView getAppCompatTextViewTabNome(){
        if(_app_compat_text_view_tab_nome == null)
            _app_compat_text_view_tab_nome = (AppCompatTextView) findViewById(R.id.layout_tab_list_app_compat_text_view_tab_nome);
        return _app_compat_text_view_tab_nome;
    }

    public RecyclerView getTabRecyclerView() {
        if(tabRecyclerView == null)
            tabRecyclerView = (RecyclerView) findViewById(R.id.layout_tab_list_recycler_view);
        return tabRecyclerView;
    }

    /**
     * Unlike the other getters, the colors are set on every call, not only the first. A later call
     * therefore picks up whatever primary and primaryDark return at that time.
     */
    public FloatingActionLayout getFloatingActionLayout() {
        if (_floating_action_layout == null)
            _floating_action_layout = (FloatingActionLayout) findViewById(R.id.app_base_default_layout_floating_action_layout);
        // The normal state uses primary and the pressed state uses primaryDark, so pressing shows
        // the darker color.
        _floating_action_layout.setColorNormal(super.getLogin().primary());
        _floating_action_layout.setColorPressed(super.getLogin().primaryDark());
        return _floating_action_layout;
    }

    public LinearLayout getFloatingActionLayoutLL() {
        if (_floating_action_layout_ll == null)
            _floating_action_layout_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
        return _floating_action_layout_ll;
    }

    /**
     * Callers attach refresh listeners to the returned view; this class adds none.
     */
    public PullToRefreshView getPullToRefreshView() {
        if(pullToRefreshView == null)
            pullToRefreshView = (PullToRefreshView) findViewById(R.id.app_base_default_layout_pull_to_refresh);
        return pullToRefreshView;
    }

    /**
     * Not cached, so each call searches again.
     */
    public View getViewLinearAll() {
        return findViewById(R.id.app_base_default_layout_all);
    }

    /**
     * The text, image and container getters here make up the empty state; callers choose which of
     * them to show.
     */
    public AppCompatTextView getTextViewEmpty() {
        if (_empty == null)
            _empty = (AppCompatTextView) findViewById(R.id.app_base_default_layout_txt_empty);
        return _empty;
    }

    public AppCompatImageView getImageViewEmpty() {
        if (_image_empty == null)
            _image_empty = (AppCompatImageView) findViewById(R.id.app_base_default_layout_app_compat_image_view_empty);
        return _image_empty;
    }

    public LinearLayout getViewEmptyLL() {
        if (_empty_ll == null)
            _empty_ll = (LinearLayout) findViewById(R.id.app_base_default_layout_empty_ll);
        return _empty_ll;
    }

    /**
     * Status slots are numbered one to four. Each slot has an image, a text, a legend and a
     * RelativeLayout container, each reached through its own getter.
     */
    public ImageView getStatusOne() {
        if(status_one == null)
            status_one = (ImageView) findViewById(R.id.activity_default_search_status_one);
        return status_one;
    }

    public ImageView getStatusTwo() {
        if(status_two == null)
            status_two = (ImageView) findViewById(R.id.activity_default_search_status_two);
        return status_two;
    }

    public ImageView getStatusThree() {
        if(status_three == null)
            status_three = (ImageView) findViewById(R.id.activity_default_search_status_three);
        return status_three;
    }

    public ImageView getStatusFor() {
        if(status_for == null)
            status_for = (ImageView) findViewById(R.id.activity_default_search_status_for);
        return status_for;
    }

    public TextView getStatusTxtOne() {
        if(status_txt_one == null)
            status_txt_one = (TextView) findViewById(R.id.activity_default_search_status_txt_one);
        return status_txt_one;
    }

    public TextView getStatusTxtTwo() {
        if(status_txt_two == null)
            status_txt_two = (TextView) findViewById(R.id.activity_default_search_status_txt_two);
        return status_txt_two;
    }

    /**
     * The name is spelled with a lowercase "three", unlike the other status getters.
     */
    public TextView getStatusTxtthree() {
        if(status_txt_three == null)
            status_txt_three = (TextView) findViewById(R.id.activity_default_search_status_txt_three);
        return status_txt_three;
    }

    public TextView getStatusTxtFor() {
        if(status_txt_for == null)
            status_txt_for = (TextView) findViewById(R.id.activity_default_search_status_txt_for);
        return status_txt_for;
    }

    public TextView getStatusLegendOne() {
        if(status_legend_one == null)
            status_legend_one = (TextView) findViewById(R.id.activity_default_search_status_legend_one);
        return status_legend_one;
    }

    public TextView getStatusLegendTwo() {
        if(status_legend_two == null)
            status_legend_two = (TextView) findViewById(R.id.activity_default_search_status_legend_two);
        return status_legend_two;
    }

    public TextView getStatusLegendThree() {
        if(status_legend_three == null)
            status_legend_three = (TextView) findViewById(R.id.activity_default_search_status_legend_three);
        return status_legend_three;
    }

    public TextView getStatusLegendFor() {
        if(status_legend_for == null)
            status_legend_for = (TextView) findViewById(R.id.activity_default_search_status_legend_for);
        return status_legend_for;
    }

    /**
     * The container for status slot one, which holds that slot's image, text and legend views.
     */
    public RelativeLayout getStatusRLOne() {
        if(_status_rl_one == null)
            _status_rl_one = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_one);
        return _status_rl_one;
    }

    public RelativeLayout getStatusRLTwo() {
        if(_status_rl_two == null)
            _status_rl_two = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_two);
        return _status_rl_two;
    }

    public RelativeLayout getStatusRLThree() {
        if(_status_rl_three == null)
            _status_rl_three = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_three);
        return _status_rl_three;
    }

    public RelativeLayout getStatusRLFor() {
        if(_status_rl_for == null)
            _status_rl_for = (RelativeLayout) findViewById(R.id.activity_default_search_status_rl_for);
        return _status_rl_for;
    }

    /**
     * Cached like the others, so the first search result is reused for the life of the activity.
     */
    public LinearLayout getDeadLayout() {
        if (_dead_layout == null)
            _dead_layout = (LinearLayout) findViewById(R.id.app_base_default_layout_dead_all);
        return _dead_layout;
    }

    /**
     * The action card with a title and three action cards, each of which has its own title and
     * icon getters below.
     */
    public CardView getCarviewAction(){
        if(_carview_action == null)
            _carview_action = (CardView) findViewById(R.id.activity_layout_card_view);
        return _carview_action;
    }

    public AppCompatTextView getTextViewCardViewNome(){
        if(_app_compat_text_view_card_view_nome == null)
            _app_compat_text_view_card_view_nome = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        return _app_compat_text_view_card_view_nome;
    }

    /**
     * These four getters search the whole activity on each call and cache nothing. findViewById
     * returns the first match in the view tree, so if several list rows use this id, only one of
     * them is returned.
     */
    public AppCompatImageView getDefaultAppCompatImageViewAvatar() {
        return (AppCompatImageView) findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);
    }

    public AppCompatTextView getDefaultAppCompatTextViewTitulo() {
        return (AppCompatTextView) findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
    }

    public AppCompatTextView getDefaultAppCompatTextViewDescricao() {
        return (AppCompatTextView) findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
    }

    public CardView getCardViewDefault() {
        return (CardView) findViewById(R.id.item_recycler_adapter_default_card_view);
    }

    /**
     * The three action cards have the same shape: a CardView, its title text and its icon, with
     * one set for each of one, two and three.
     */
    public CardView getCardViewOneAction(){
        if(_card_view_one_action == null)
            _card_view_one_action = (CardView) findViewById(R.id.activity_layout_card_view_action_one);
        return _card_view_one_action;
    }

    public CardView getCardViewTwoAction(){
        if(_card_view_two_action == null)
            _card_view_two_action = (CardView) findViewById(R.id.activity_layout_card_view_action_two);
        return _card_view_two_action;
    }

    public CardView getCardViewThreeAction(){
        if(_card_view_three_action == null)
            _card_view_three_action = (CardView) findViewById(R.id.activity_layout_card_view_action_three);
        return _card_view_three_action;
    }

    public AppCompatTextView getAppCompatTextViewOneAction(){
        if(_app_compat_text_view_titulo_action_one == null)
            _app_compat_text_view_titulo_action_one = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_one);
        return _app_compat_text_view_titulo_action_one;
    }

    public AppCompatImageView getAppCompatImageViewIconOne(){
        if(_app_compat_image_view_titulo_icon_one == null)
            _app_compat_image_view_titulo_icon_one = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_one);
        return _app_compat_image_view_titulo_icon_one;
    }

    public AppCompatTextView getAppCompatTextViewTwoAction(){
        if(_app_compat_text_view_titulo_action_two == null)
            _app_compat_text_view_titulo_action_two = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_two);
        return _app_compat_text_view_titulo_action_two;
    }

    /**
     * The field name says text_view, but it holds the image view for icon two.
     */
    public AppCompatImageView getAppCompatImageViewTwoIcon(){
        if(_app_compat_text_view_titulo_icon_two == null)
            _app_compat_text_view_titulo_icon_two = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_two);
        return _app_compat_text_view_titulo_icon_two;
    }

    public AppCompatTextView getAppCompatTextViewThreeAction(){
        if(_app_compat_text_view_titulo_action_three == null)
            _app_compat_text_view_titulo_action_three = (AppCompatTextView) findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_three);
        return _app_compat_text_view_titulo_action_three;
    }

    public AppCompatImageView getAppCompatImageViewThreeIcon(){
        if(_app_compat_text_view_titulo_icon_three == null)
            _app_compat_text_view_titulo_icon_three = (AppCompatImageView) findViewById(R.id.activity_layout_app_compat_image_view_titulo_icon_three);
        return _app_compat_text_view_titulo_icon_three;
    }

    /**
     * Title of the bottom section, which also holds the chip list and its container.
     */
    public AppCompatTextView getAppCompatTextBottomTitle(){
        if(_app_compat_text_view_bottom_title == null)
            _app_compat_text_view_bottom_title = (AppCompatTextView) findViewById(R.id.layout_recycler_view_multiple_action_app_compat_text_view_bottom_title);
        return _app_compat_text_view_bottom_title;
    }

    /**
     * A RecyclerView for the bottom chips; callers supply its adapter and layout manager.
     */
    public RecyclerView getRecyclerViewChip(){
        if(_recycler_view_bottom_clip == null)
            _recycler_view_bottom_clip = (RecyclerView) findViewById(R.id.layout_recycler_view_multiple_action_recycler_view_bottom_clip);
        return _recycler_view_bottom_clip;
    }

    public LinearLayout getBottomLinearLayout(){
        if(_action_bottom_ll == null)
            _action_bottom_ll = (LinearLayout) findViewById(R.id.layout_recycler_view_multiple_action_bottom_ll);
        return _action_bottom_ll;
    }

    /**
     * Returns this activity, for callers that need an Activity reference.
     */
    public Activity getActivity(){
        return this;
    }

    /**
     * Returns this activity as a Context; it is the same object that getActivity returns.
     */
    public Context getContext(){
        return this;
    }

    /**
     * With a null root and attachToRoot false, the layout_ attributes on the inflated root are not
     * applied. The caller gets a detached view and must add it to a parent.
     */
    public View layoutInflater(final int layout){
        if(inflater == null)
            inflater = LayoutInflater.from(this);
        // Each call inflates a new view tree, so two calls with the same layout give two different
        // views.
        return inflater.inflate(layout, null, false);
    }

    /**
     * Builds one filter menu item. For example, an enum constant whose getIcon gives a drawable
     * and whose getIconId gives an id yields a view showing that drawable with that id. Callers
     * can then tell items apart through view.getId().
     */
    public View view(EnumTypeIcon enumTypeIcon) {
        View view = this.layoutInflater(R.layout.layout_item_view_menu_filter);
        // The search runs on the new view, not the activity, because the view is not attached to
        // the activity yet.
        ImageView imageView = (ImageView) view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        // The id replaces whatever id the layout gave the root, so two items built from the same
        // enum constant share one id.
        view.setId(enumTypeIcon.getIconId());
        return view;
    }
}
