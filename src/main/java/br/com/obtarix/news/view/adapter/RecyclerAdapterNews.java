/*
 * Renders each news item as a card with an HTML title and description, like and view count badges,
 * a row of status slots and a thumbnail loaded by Picasso. Each clickable view carries its item as
 * a tag, and the adapter itself is the click listener. onClick reads the tag back, hands the item
 * to the presenter, then routes by view id to like, share or open. Likes and views go through the
 * presenter, while sharing goes through the OnItemSelection callback the host sets. Holders are
 * recycled, so each bind sets every view's state in both branches instead of relying on what a
 * previous item left.
 */
package br.com.obtarix.news.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.news.presenter.NewsPresenter;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class RecyclerAdapterNews extends RecyclerView.Adapter<RecyclerAdapterNews.ViewHolder> implements View.OnClickListener
{
    /**
     * Held by reference. setItemList swaps it, and getItemCount and binding read whichever list is
     * current.
     */
    private List<Noticia> noticias;
    private NewsPresenter presenter;
    /**
     * Must be set through setOnItemSelection before a share slot is tapped, since onClick calls it
     * without a null check.
     */
    private OnItemSelection onItemSelection;
    /**
     * Taken from the presenter at construction and used to resolve dimension resources while
     * binding.
     */
    private Context context;

    public void setOnItemSelection (OnItemSelection onItemSelection)
    {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerAdapterNews(NewsPresenter presenter, List<Noticia> noticias)
    {
        this.presenter = presenter;
        this.context = presenter.getContext();
        this.noticias = noticias;
    }

    public Context getContext ()
    {
        return this.context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself. The
        // parent is passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_news, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        Noticia noticia = this.noticias.get(position);

        // From API 24 (N), fromHtml takes a mode flag, and FROM_HTML_MODE_LEGACY matches the
        // behaviour of the one-argument call used on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
            holder._app_compat_text_view_title.setText(Html.fromHtml(noticia.getTitulo(), Html.FROM_HTML_MODE_LEGACY)) ;
        else
            holder._app_compat_text_view_title.setText(Html.fromHtml(noticia.getTitulo()));

        // The title color comes from the login's primary color, passed through the util helper's
        // getColorToHex.
        holder._app_compat_text_view_title.setTextColor(this.presenter.getPresenterUtil().getColorToHex(this.presenter.getLogin().getPrimary()));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            holder._app_compat_text_view_description.setText(Html.fromHtml(noticia.getDescricao(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder._app_compat_text_view_description.setText(Html.fromHtml(noticia.getDescricao()));
        }

        // The badge is styled only when the count text is non-empty. An empty count clears this
        // view.
        if (!noticia.getCurtido().isEmpty())
        {
            // The badge is a rectangle with corner radius 24 and a 2-pixel black stroke on a light
            // gray fill. The count text is prefixed with one space before insertImageInText adds
            // the thumbs-up icon.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE );
            drawable.setCornerRadius(24) ;
            drawable.setColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
            drawable.setStroke(2, Color.BLACK) ;
            holder._app_compat_text_view_curtida.setBackground(drawable);
            holder._app_compat_text_view_curtida.setText(this.presenter.getPresenterUtil().insertImageInText(true, " " + noticia.getCurtido(), R.drawable.ic_blue_thumbs_up_amount));
        }
        else
        {
            // Clearing both the background and the text matters on recycled rows, where a previous
            // item's badge would otherwise stay visible.
            holder._app_compat_text_view_curtida.setBackground(null);
            holder._app_compat_text_view_curtida.setText("");
        }

        // The view count badge follows the same rules as the like badge, with a check icon
        // instead.
        if (!noticia.getVisualizado().isEmpty())
        {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE );
            drawable.setCornerRadius(24) ;
            drawable.setColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
            drawable.setStroke(2, Color.BLACK) ;
            holder._app_compat_text_view_visualizacao.setBackground(drawable);
            holder._app_compat_text_view_visualizacao.setText(this.presenter.getPresenterUtil().insertImageInText(true, " " + noticia.getVisualizado(), R.drawable.ic_baseline_check_circle_10));
        }
        else
        {
            holder._app_compat_text_view_visualizacao.setBackground(null);
            holder._app_compat_text_view_visualizacao.setText("");
        }

        // Slots one to four are shown. Five and six are INVISIBLE rather than GONE, so they still
        // take up their space in the row.
        holder._status_ll_one.setVisibility(View.VISIBLE);
        holder._status_ll_two.setVisibility(View.VISIBLE);
        holder._status_ll_three.setVisibility(View.VISIBLE);
        holder._status_ll_for.setVisibility(View.VISIBLE);
        holder._status_ll_five.setVisibility(View.INVISIBLE);
        holder._status_ll_six.setVisibility(View.INVISIBLE);

        holder._status_imagem_one.setVisibility(View.VISIBLE);

        // Liked items get the blue thumbs-up as drawn, and other items get the black one tinted
        // light gray.
        if (noticia.getIsCurtido())
            holder._status_imagem_one.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_thumb_up_blue_24dp));
        else
        {
            holder._status_imagem_one.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_thumb_up_black_24dp));
            // mutate() gives this image its own drawable state, so the color filter does not carry
            // over to other views built from the same drawable resource.
            holder._status_imagem_one.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(this.presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN));
        }

        holder._status_imagem_two.setVisibility(View.VISIBLE);

        // Viewed items show a green check, and unviewed ones a dark gray eye icon.
        if (noticia.getIsVisualizado())
        {
            holder._status_imagem_two.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_black_24dp));
            holder._status_imagem_two.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(this.presenter.getPresenterUtil().getColor(R.color.green_600), PorterDuff.Mode.SRC_IN));
        }
        else
        {
            holder._status_imagem_two.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_visibility_black_24dp));
            holder._status_imagem_two.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(this.presenter.getPresenterUtil().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN));
        }

        // Slot three always shows the time icon with the item's publication time as its label.
        // Slot four is the share slot.
        holder._status_imagem_three.setVisibility(View.VISIBLE);
        holder._status_imagem_three.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_time_news));
        holder._status_imagem_three.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(this.presenter.getPresenterUtil().getColor(R.color.black_alpha73), PorterDuff.Mode.SRC_IN));

        holder._status_imagem_for.setVisibility(View.VISIBLE);
        holder._status_imagem_for.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_share_paper_plane));
        holder._status_imagem_for.getDrawable().mutate().setColorFilter(new PorterDuffColorFilter(this.presenter.getPresenterUtil().getColor(R.color.black_alpha73), PorterDuff.Mode.SRC_IN));

        holder._status_imagem_five.setVisibility(View.INVISIBLE);
        holder._status_imagem_six.setVisibility(View.INVISIBLE);

        holder._txt_status_one.setVisibility(View.VISIBLE);
        holder._txt_status_one.setText(R.string.recycler_adapter_news_curtir);
        // getDimension returns a size already scaled to pixels, so it is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        holder._txt_status_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_12));

        holder._txt_status_two.setVisibility(View.VISIBLE);
        holder._txt_status_two.setText(R.string.recycler_adapter_news_ler);
        holder._txt_status_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_12));

        holder._txt_status_three.setVisibility(View.VISIBLE);
        holder._txt_status_three.setText(noticia.getTempoPublicacao());
        holder._txt_status_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_12));

        holder._txt_status_for.setVisibility(View.VISIBLE);
        holder._txt_status_for.setText("Compartilhar");
        // The share label uses the smaller sp_10 size, while the other three labels use sp_12.
        holder._txt_status_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_10));

        holder._txt_status_five.setVisibility(View.INVISIBLE);
        holder._txt_status_six.setVisibility(View.INVISIBLE);

        noticia.resetMidiaList();

        RequestCreator requestCreator;

        // Cancelling any pending load and clearing the image first keeps a recycled row from
        // showing, or later receiving, the previous item's picture. Rows without media stay blank.
        Picasso.get().cancelRequest(holder._app_compat_image_view_thumb);
        holder._app_compat_image_view_thumb.setImageDrawable(null);

        // Only the first media entry is used as the thumbnail.
        if (!noticia.getMidiaList().isEmpty())
        {
            requestCreator = Picasso.get().load(noticia.getMidiaList().get(0).getNomeArquivo());
            // NO_CACHE on both policies makes Picasso skip its memory cache and the HTTP cache for
            // this request, so the image is fetched again on each bind.
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
            requestCreator.into(holder._app_compat_image_view_thumb);
        }

        // Each clickable view stores the item as its tag, which is how onClick, shared by all
        // these views, finds which item was tapped.
        holder._app_compat_text_view_title.setTag(noticia);
        holder._app_compat_text_view_description.setTag(noticia);
        holder._app_compat_image_view_thumb.setTag(noticia);
        holder._app_compat_text_view_title.setOnClickListener(this);
        holder._app_compat_text_view_description.setOnClickListener(this);
        holder._app_compat_image_view_thumb.setOnClickListener(this);

        // Slot three also gets the tag and the listener, but onClick has no case for its id. A tap
        // on it runs only the steps before the switch.
        holder._status_ll_one.setTag(noticia);
        holder._status_ll_two.setTag(noticia);
        holder._status_ll_three.setTag(noticia);
        holder._status_ll_for.setTag(noticia);

        holder._status_ll_one.setOnClickListener(this);
        holder._status_ll_two.setOnClickListener(this);
        holder._status_ll_three.setOnClickListener(this);
        holder._status_ll_for.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        // Reads the current list, so after setItemList the count follows the new one.
        return this.noticias.size();
    }

    @Override
    public void onClick(View view)
    {
        // Each view given this listener has an item tag set in onBindViewHolder, so the cast
        // yields that row's item.
        Noticia noticia = (Noticia) view.getTag();
        noticia.nNotify();
        // The presenter's current item is set before the switch, so like, see and news all act on
        // the tapped item.
        this.presenter.setNoticia(noticia);
        switch (view.getId())
        {
            case R.id._status_ll_one:
                this.presenter.like();
                break;
            case R.id._status_ll_for:
                this.onItemSelection.onShare(noticia);
                break;
            case R.id._status_ll_two:
                this.presenter.see();
                this.presenter.news();
                break;
            // Taps on the title, description or thumbnail do the same as slot two: see first, then
            // news.
            case R.id.item_recycler_view_adapter_news_title:
            case R.id.item_recycler_view_adapter_news_description:
            case R.id.item_recycler_view_adapter_news_thumb:
                this.presenter.see();
                this.presenter.news();
                break;
        }
    }

    /**
     * Only replaces the reference. The caller must notify the adapter of the change for the
     * RecyclerView to rebind its rows.
     */
    public void setItemList (List<Noticia> noticias)
    {
        this.noticias = noticias;
    }

    /**
     * Callbacks to the host. onClick calls onShare with the tapped item when the share slot is
     * pressed.
     */
    public interface OnItemSelection
    {
        public void onSelection(Object object);
        public void onShare (Object object);
    }

    /**
     * Looks up every child view once, when the row is created, so each bind reuses these
     * references instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView _app_compat_text_view_title;
        private AppCompatTextView _app_compat_text_view_description;
        private LinearLayout _layout_ll_curtida;
        private LinearLayout _layout_ll_visualizacao;
        private AppCompatTextView _app_compat_text_view_curtida;
        private AppCompatTextView _app_compat_text_view_visualizacao;
        private AppCompatImageView _app_compat_image_view_thumb;
        /**
         * Slots one to six each have a container, an icon and a label. Containers one to four are
         * the click targets set in onBindViewHolder.
         */
        private LinearLayout _status_ll_one;
        private ImageView _status_imagem_one;
        private TextView _txt_status_one;
        private LinearLayout _status_ll_two;
        private ImageView _status_imagem_two;
        private TextView _txt_status_two;
        private LinearLayout _status_ll_three;
        private ImageView _status_imagem_three;
        private TextView _txt_status_three;
        private LinearLayout _status_ll_for;
        private ImageView _status_imagem_for;
        private TextView _txt_status_for;
        private LinearLayout _status_ll_five;
        private ImageView _status_imagem_five;
        private TextView _txt_status_five;
        private LinearLayout _status_ll_six;
        private ImageView _status_imagem_six;
        private TextView _txt_status_six;

        public ViewHolder(View itemView)
        {
            super(itemView);

            this._app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_view_adapter_news_title);
            this._app_compat_text_view_description = itemView.findViewById(R.id.item_recycler_view_adapter_news_description);
            this._layout_ll_curtida = itemView.findViewById(R.id.layout_item_curtida_visualizacao_ll_curtida);
            this._layout_ll_visualizacao = itemView.findViewById(R.id.layout_item_curtida_visualizacao_ll_visualizacao);
            this._app_compat_text_view_curtida = itemView.findViewById(R.id.layout_item_curtida_visualizacao_app_compat_text_view_curtida);
            this._app_compat_text_view_visualizacao = itemView.findViewById(R.id.layout_item_curtida_visualizacao_app_compat_text_view_visualizacao);
            this._app_compat_image_view_thumb = itemView.findViewById(R.id.item_recycler_view_adapter_news_thumb);
            this._status_ll_one = itemView.findViewById(R.id._status_ll_one);
            this._status_imagem_one = itemView.findViewById(R.id._status_imagem_one);
            this._txt_status_one = itemView.findViewById(R.id._txt_status_one);
            this._status_ll_two = itemView.findViewById(R.id._status_ll_two);
            this._status_imagem_two = itemView.findViewById(R.id._status_imagem_two);
            this._txt_status_two = itemView.findViewById(R.id._txt_status_two);
            this._status_ll_three = itemView.findViewById(R.id._status_ll_three);
            this._status_imagem_three = itemView.findViewById(R.id._status_imagem_three);
            this._txt_status_three = itemView.findViewById(R.id._txt_status_three);
            this._status_ll_for = itemView.findViewById(R.id._status_ll_for);
            this._status_imagem_for = itemView.findViewById(R.id._status_imagem_for);
            this._txt_status_for = itemView.findViewById(R.id._txt_status_for);
            this._status_ll_five = itemView.findViewById(R.id._status_ll_five);
            this._status_imagem_five = itemView.findViewById(R.id._status_imagem_five);
            this._txt_status_five = itemView.findViewById(R.id._txt_status_five);
            this._status_ll_six = itemView.findViewById(R.id._status_ll_six);
            this._status_imagem_six = itemView.findViewById(R.id._status_imagem_six);
            this._txt_status_six = itemView.findViewById(R.id._txt_status_six);
        }
    }
}
