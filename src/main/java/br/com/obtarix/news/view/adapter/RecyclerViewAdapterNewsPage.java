/*
 * Binds a list of news items into RecyclerView rows. Each row shows an HTML-rendered title and
 * description with tappable links, an optional image slider with clickable page dots, and a
 * floating button that passes the row's item to the presenter's see method. On each bind, the
 * slider is built from the item's media list. addBottomDots reads that item back from the
 * ViewPager's tag, so the tag must be set before any dots are drawn. The attached RecyclerView is
 * kept so setPosition can scroll to an item by its id code, which works only after the adapter has
 * been attached.
 */
package br.com.obtarix.news.view.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.obtarix.R;
import br.com.obtarix.db.Midia;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.news.presenter.NewsPagePresenter;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;

import java.util.List;

public class RecyclerViewAdapterNewsPage extends RecyclerView.Adapter<RecyclerViewAdapterNewsPage.ViewHolder> {

    private NewsPagePresenter presenter;
    private List<Noticia> noticias;
    /**
     * Page last chosen by a dot click. It is set to 0 whenever a row without media binds, and is
     * shared by every row rather than kept per row.
     */
    private int page = 0;
    /**
     * Replaced on every bind of a row with media, so it holds only the slider adapter of the most
     * recently bound such row.
     */
    private SliderPagerAdapter sliderPagerAdapter;
    private RecyclerView recyclerView;

    public RecyclerViewAdapterNewsPage(NewsPagePresenter presenter, List<Noticia> noticias) {
        this.presenter = presenter;
        this.noticias = noticias;
    }

    public void setSliderPagerAdapter(SliderPagerAdapter sliderPagerAdapter) {
        this.sliderPagerAdapter = sliderPagerAdapter;
    }

    public SliderPagerAdapter getSliderPagerAdapter() {
        return sliderPagerAdapter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for setPosition; it stays null until the adapter is attached.
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_pager_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Noticia noticia = noticias.get(position);
        // From Android N, fromHtml takes a flags argument, and FROM_HTML_MODE_LEGACY gives the
        // same result as the one-argument form used on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder._app_compat_text_view_title.setText(Html.fromHtml(noticia.getTitulo(), Html.FROM_HTML_MODE_LEGACY));
        else
            holder._app_compat_text_view_title.setText(Html.fromHtml(noticia.getTitulo()));
        // Without a movement method, links in the rendered HTML would not respond to taps.
        holder._app_compat_text_view_title.setMovementMethod(LinkMovementMethod.getInstance());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            holder._app_compat_text_view_description.setText(Html.fromHtml(noticia.getDescricao(), Html.FROM_HTML_MODE_LEGACY));
        else
            holder._app_compat_text_view_description.setText(Html.fromHtml(noticia.getDescricao()));
        holder._app_compat_text_view_description.setMovementMethod(LinkMovementMethod.getInstance());

        noticia.resetMidiaList();
        noticia.getMidiaList();
        if(!noticia.getMidiaList().isEmpty()) {
            holder._vp_ll.setVisibility(View.VISIBLE);
            setSliderPagerAdapter(new SliderPagerAdapter(presenter.getActivity(), noticia.getMidiaList()));
            // addBottomDots reads the item back from this tag, so the tag must be set before the
            // addBottomDots call below.
            holder._viewPager.setTag(noticia);
            holder._viewPager.setAdapter(getSliderPagerAdapter());
            holder._viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    // Redraws the dots so the newly selected page is highlighted.
                    addBottomDots(position, holder._ll_dots, holder);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });
            // Draws the first set of dots with page 0 highlighted.
            addBottomDots(0, holder._ll_dots, holder);
        }else{
            // Rows without media hide the slider block and reset the page counter.
            page = 0;
            // GONE takes the slider block out of layout, so the row shrinks to its text and
            // button.
            holder._vp_ll.setVisibility(View.GONE);
        }

        holder._action_layout.setIconDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_visibility_white_24dp));
        holder._action_layout.setColorNormal(presenter.getLogin().primary());
        holder._action_layout.setColorPressed(presenter.getLogin().primaryDark());
        // The click handler reads the item from this tag rather than capturing it, so a recycled
        // holder always acts on the item it was bound to last.
        holder._action_layout.setTag(noticia);
        holder._action_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Noticia noticia = (Noticia) v.getTag();
                presenter.see(noticia);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticias.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView, so rows refresh only after the caller
     * calls a notify method.
     */
    public void setItemList(List<Noticia> noticias){
        this.noticias = noticias;
    }

    public List<Noticia> getNoticias() {
        return noticias;
    }

    /**
     * Scans linearly for the first item whose id code equals idCodigo and scrolls to it. A null
     * argument or no match leaves the scroll unchanged. For example, ids [7, 12, 12] with idCodigo
     * 12 scroll to position 1.
     */
    public void setPosition(Integer idCodigo){
        if(idCodigo != null) {
            for (int i = 0; i < getNoticias().size(); i++) {
                if (getNoticias().get(i).getIdCodigo().equals(idCodigo)) {
                    getRecyclerView().scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Looks up the row's views once per holder. Only the scroller is null-checked before it is
     * used.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView _app_compat_text_view_title, _app_compat_text_view_description;
        FrameLayout _frame_layout;
        FloatingActionLayout _action_layout;
        LinearLayout _action_layout_ll, _two_ll;
        NestedScrollView _scroller;
        LinearLayout _vp_ll;
        ViewPager _viewPager;
        LinearLayout _ll_dots;

        public ViewHolder(final View view) {
            super(view);
            _app_compat_text_view_title = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_pager_news_app_compat_text_view_title);
            _app_compat_text_view_description = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_pager_news_app_compat_text_view_description);
            _two_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_pager_news_two_ll);
            _frame_layout = (FrameLayout) view.findViewById(R.id.item_recycler_view_adapter_pager_news_frame_layout);
            _action_layout = (FloatingActionLayout) view.findViewById(R.id.item_recycler_view_adapter_pager_news_floating_action_layout);
            _action_layout_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_pager_news_floating_action_layout_ll);
            _vp_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_pager_news_vp_ll);
            _viewPager = (ViewPager) view.findViewById(R.id.item_recycler_view_adapter_pager_news_vp_slider);
            _ll_dots = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_pager_ll_dots);
            _scroller = (NestedScrollView) view.findViewById(R.id.item_recycler_view_adapter_pager_news_nested_scroll_view);
            if(_scroller != null){
                _scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // The button hides when the scroll reaches the bottom of the last child
                        // while moving down, and any other scroll shows it again. For example,
                        // with a child 1500 tall and a viewport 1000 tall, scrollY 500 moving down
                        // hides it and scrollY 480 shows it.
                        if(v.getChildAt(v.getChildCount() - 1) != null) {
                            if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                                _action_layout.setVisibility(View.GONE);
                                _action_layout.animate();
                            } else {
                                _action_layout.setVisibility(View.VISIBLE);
                                _action_layout.animate();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds one bullet TextView per media item and highlights the dot for currentPage in a
     * lighter grey. The old dots are cleared first so that repeated calls do not pile up.
     */
    private void addBottomDots(int currentPage, LinearLayout ll_dots, ViewHolder holder){
        Noticia noticia = (Noticia) holder._viewPager.getTag();
        noticia.resetMidiaList();
        List<Midia> midias = noticia.getMidiaList();
        TextView[] dots = new TextView[midias.size()];
        ll_dots.removeAllViews();
        for(int i = 0; i < dots.length; i++){
            dots[i] = new TextView(presenter.getContext());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(45);
            dots[i].setTextColor(Color.parseColor("#343434"));
            dots[i].setTag(noticia);
            // Using the index as the view id lets the click handler recover the page number from
            // the clicked view.
            dots[i].setId(i);
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Noticia noticia = (Noticia) v.getTag();
                    // A click on a dot moves the slider to that dot's page, read from its id.
                    page = v.getId();
                    // Exceptions from setCurrentItem are caught and ignored, so a failed move
                    // leaves the slider where it was.
                    try {
                        holder._viewPager.setCurrentItem(page);
                    } catch (ArrayIndexOutOfBoundsException exception){}
                    catch (Exception exception){}
                }
            });
            ll_dots.addView(dots[i]);
        }
        // Skips highlighting when the list is empty or the page is out of range. For example, 3
        // media with currentPage 3 leave all dots dark.
        if(dots.length > 0 && currentPage < dots.length) dots[currentPage].setTextColor(Color.parseColor("#A2A2A2"));
    }
    
}
