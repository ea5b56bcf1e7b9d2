/*
 * Binds a list of media repository entries to a RecyclerView. Entries whose file type id is VIDEO
 * or YOUTUBE get a video card, and every other entry gets a file card. The constructor and
 * setItemList point the full list and the displayed list at the same reference. ValueFilter then
 * narrows the displayed list by a case-insensitive match on the file path. getItemViewType,
 * onBindViewHolder and getItemCount all read that displayed list. Most taps are handed to a
 * caller-supplied OnItemSelection callback, while YouTube thumbnails start YoutubePlayerActivity
 * for a result.
 */
package br.com.obtarix.treinamento.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.db.RepositorioMidia;
import br.com.obtarix.util.RoundedTransformation;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoArquivo;
import br.com.obtarix.util.enums.EnumTipoExtensao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.player.YoutubePlayerActivity;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter holds two view holder kinds and decides which one to use from the entry's file type
 * id. It also implements Filterable, so a search box can narrow the shown entries by file path.
 */
public class RecyclerViewAdapterRepositorio extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, Filterable {

    /**
     * Callback for taps on local videos, files, online entries and YouTube fallbacks. Those click
     * listeners call it without a null check, so it must be set before such a tap can happen.
     */
    private OnItemSelection onItemSelection;
    /**
     * The full, unfiltered list. The filter always searches this list, never the displayed one.
     */
    private List<RepositorioMidia> objectsList;
    /**
     * The list that is actually displayed and indexed by position. It starts as the same reference
     * as objectsList and is replaced whenever publishResults runs.
     */
    private List<RepositorioMidia> objectsCopy;
    private Context context;
    private Activity activity;
    /**
     * Created lazily by getFilter and then reused, so every filter call goes through one instance.
     */
    private ValueFilter valueFilter;
    private UtilPresenter presenterUtil;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws a
     * ClassCastException here. The later startActivityForResult calls depend on that same cast.
     */
    public RecyclerViewAdapterRepositorio(Context context,
                                          UtilPresenter presenterUtil,
                                          List<RepositorioMidia> repositorioMidias) {
        this.context = context;
        this.activity = (Activity) context;
        this.presenterUtil = presenterUtil;
        this.objectsList = repositorioMidias;
        // Same reference as objectsList, not a copy. Until a filter result is published, changes
        // the caller makes to its own list show through both fields.
        this.objectsCopy = this.objectsList;
        // Only builds the ValueFilter instance; no filtering runs at construction time.
        this.getFilter();
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The id is the position in the displayed list, so the same entry gets a different id once
     * filtering moves it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps each entry to a view type from its file type id, compared with equals against the
     * enum's type. VIDEO and YOUTUBE keep their own type. Any other id, for example ONLINE,
     * collapses into REQUEST_CODE's value, which serves only as the view type key for file cards.
     * A null type id throws here.
     */
    @Override
    public int getItemViewType(int position) {
        RepositorioMidia repositorioMidia = this.objectsCopy.get(position);
        if (repositorioMidia.getIdTipoArquivo().equals(EnumTipoArquivo.VIDEO.getType())) {
            return EnumTipoArquivo.VIDEO.getType();
        } else if (repositorioMidia.getIdTipoArquivo().equals(EnumTipoArquivo.YOUTUBE.getType())) {
            return EnumTipoArquivo.YOUTUBE.getType();
        }
        return EnumTipoArquivo.REQUEST_CODE.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts the int view type back into the enum so the switch can pick a layout.
        EnumTipoArquivo tipoArquivo = EnumTipoArquivo.types(viewType);
        switch (tipoArquivo) {
            case YOUTUBE:
            case VIDEO:
                // Both video kinds share one layout and one holder class. The parent is passed
                // only for layout params, with attachToRoot false, because RecyclerView attaches
                // the view itself.
                View viewVideo = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_folder_file_video, parent, false);
                return new VideoHolder(viewVideo);
            default:
                // Every non-video type, including REQUEST_CODE, falls through to the file card
                // layout.
                View viewFile = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_file_training, parent, false);
                return new FileHolder(viewFile);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes objectsCopy, the filtered list, and not the full objectsList.
        final RepositorioMidia midia = this.objectsCopy.get(position);
        // The switch uses the holder's stored view type, which getItemViewType produced for this
        // same position.
        final EnumTipoArquivo tipoArquivo = EnumTipoArquivo.types(holder.getItemViewType());

        switch (tipoArquivo) {
            case YOUTUBE:
                final VideoHolder videoHolderY = (VideoHolder) holder;
                // The entry is stored on the holder because the click and thumbnail callbacks read
                // it later through the view tag, after the holder may have been rebound.
                videoHolderY.setMidia(midia);
                videoHolderY._app_compat_text_view_titulo.setText(midia.getDescricao());
                // The info line is the extension and the size joined by SPACE, a slash and SPACE.
                // For extension mp4 and size 12, that reads mp4, separator, 12.
                videoHolderY._app_compat_text_view_info.setText(midia.getExtensao() + UtilPresenter.SPACE + "/" + UtilPresenter.SPACE + midia.getTamanho());

                // Tagging the view with the holder lets the listener fetch whatever entry is bound
                // at tap time, instead of one captured at bind time.
                videoHolderY._youtube_thumbnail_view_thumb.setTag(videoHolderY);
                videoHolderY._youtube_thumbnail_view_thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        VideoHolder videoHolder = (VideoHolder) v.getTag();
                        // The video id is everything after the last slash of the file field. For
                        // videos/abc123 it is abc123. With no slash, lastIndexOf gives -1, the
                        // start becomes 0, and the whole string is used.
                        String temp = videoHolder.getMidia().getArquivo().substring(videoHolder.getMidia().getArquivo().lastIndexOf("/") + 1);
                        Intent intent = new Intent(getContext(), YoutubePlayerActivity.class);
                        intent.putExtra(EnumKeyExtra.VIDEO_ID.getValues(), temp);
                        // The player receives the API key from resources and the autoPlay value,
                        // which is always true.
                        intent.putExtra(EnumKeyExtra.KEY.getValues(), getKEY());
                        intent.putExtra(EnumKeyExtra.AUTO_PLAY.getValues(), autoPlay());
                        // Loop is always passed as EnumTrueFalse.TRUE. The REQUEST_CODE result
                        // arrives in the hosting activity's onActivityResult.
                        intent.putExtra(EnumKeyExtra.LOOP.getValues(), EnumTrueFalse.TRUE.isValue());
                        ((Activity) getContext()).startActivityForResult(intent, EnumTipoArquivo.REQUEST_CODE.getType());

                    }
                });

                // The static image starts visible. On a successful YouTube initialization it is
                // hidden again.
                videoHolderY._app_compat_image_view_thumb.setVisibility(View.VISIBLE);

                // Checks on every bind whether the YouTube service on the device can be used. Any
                // result other than SUCCESS takes the static image path.
                YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context);
                if (result != YouTubeInitializationResult.SUCCESS) {
                    // YouTube service unavailable: show the static thumbnail image instead
                    String youTubeId = midia.getArquivo().substring(midia.getArquivo().lastIndexOf("/") + 1);
                    // Both images are cleared so a recycled holder does not keep showing the
                    // previous entry's picture while the new one loads.
                    videoHolderY._youtube_thumbnail_view_thumb.setVisibility(View.GONE);
                    videoHolderY._youtube_thumbnail_view_thumb.setImageBitmap(null);
                    videoHolderY._youtube_thumbnail_view_thumb.setImageDrawable(null);

                    videoHolderY._app_compat_image_view_thumb.setImageBitmap(null);
                    videoHolderY._app_compat_image_view_thumb.setImageDrawable(null);
                    videoHolderY._app_compat_image_view_thumb.setVisibility(View.VISIBLE);
                    // The static thumbnail address is built from the video id, and Glide loads it
                    // asynchronously into the image view.
                    String thumbUrl = "https://img.youtube.com/vi/" + youTubeId + "/0.jpg";
                    Glide.with(context).load(thumbUrl).into(videoHolderY._app_compat_image_view_thumb);
                } else {
                    videoHolderY._youtube_thumbnail_view_thumb.setTag(videoHolderY);
                    // Initialization is asynchronous. The listener gets the holder back from the
                    // view tag, because the bind method has already returned by the time it runs.
                    videoHolderY._youtube_thumbnail_view_thumb.initialize(getKEY(), new YouTubeThumbnailView.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                            VideoHolder videoHolder = (VideoHolder) youTubeThumbnailView.getTag();
                            String temp = videoHolder.getMidia().getArquivo().substring(videoHolder.getMidia().getArquivo().lastIndexOf("/") + 1);
                            // Requests the thumbnail for the id. The thumbnail view becomes
                            // visible only once it has loaded, while the static image is hidden
                            // right away after the request.
                            youTubeThumbnailLoader.setVideo(temp);
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                                @Override
                                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                }
                            });
                            videoHolder.getVideoThumb().setVisibility(View.GONE);
                        }

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                            // On failure the result is only logged. The static image made visible
                            // earlier stays as it is.
                            Log.e("Tag Youtube", youTubeInitializationResult.toString());
                        }
                    });
                }

                // Only a StaggeredGridLayoutManager honours full span. There, YouTube cards take
                // the whole row; with any other layout manager this step is skipped.
                ViewGroup.LayoutParams lpActiveY = holder.itemView.getLayoutParams();
                if (lpActiveY instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lpActiveY;
                    sglp.setFullSpan(true);
                    holder.itemView.setLayoutParams(sglp);
                }
                break;

            case VIDEO:
                final VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.setMidia(midia);
                videoHolder._app_compat_text_view_titulo.setText(midia.getDescricao());
                videoHolder._app_compat_text_view_info.setText(midia.getExtensao() + UtilPresenter.SPACE + "/" + UtilPresenter.SPACE + midia.getTamanho());

                // A VIDEO entry whose extension is not the YOUTUBE extension is shown as a regular
                // video, using its own thumbnail. Otherwise it gets the same YouTube handling as
                // the YOUTUBE case.
                if (!midia.getExtensao().equals(EnumTipoExtensao.YOUTUBE.getExtension())) {

                    videoHolder._youtube_thumbnail_view_thumb.setVisibility(View.GONE);
                    videoHolder._youtube_thumbnail_view_thumb.setImageBitmap(null);
                    videoHolder._youtube_thumbnail_view_thumb.setImageDrawable(null);

                    videoHolder._app_compat_image_view_thumb.setImageBitmap(null);
                    videoHolder._app_compat_image_view_thumb.setImageDrawable(null);
                    videoHolder._app_compat_image_view_thumb.setVisibility(View.VISIBLE);
                    // Tapping a regular video passes the entry and the card's progress bar to
                    // onOpenFile, so the callback can show progress on this card.
                    videoHolder._app_compat_image_view_thumb.setTag(videoHolder);
                    videoHolder._app_compat_image_view_thumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoHolder videoHolder = (VideoHolder) v.getTag();
                            onItemSelection.onOpenFile(videoHolder.getMidia(), videoHolder.getProgressBar());
                        }
                    });
                    // The thumbnail loads only when thumbVideo is non-null and non-empty.
                    // Otherwise the image stays cleared.
                    if (midia.getThumbVideo() != null && !midia.getThumbVideo().isEmpty()) {
                        RequestCreator requestCreator = Picasso.get()
                                .load(midia.getThumbVideo());
                        requestCreator.into(videoHolder._app_compat_image_view_thumb);
                    }

                } else {

                    // Same tap handling as the YOUTUBE case: the id comes from the last path
                    // segment and the player is launched for a result.
                    videoHolder._youtube_thumbnail_view_thumb.setTag(videoHolder);
                    videoHolder._youtube_thumbnail_view_thumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            VideoHolder videoHolder = (VideoHolder) v.getTag();
                            String temp = videoHolder.getMidia().getArquivo().substring(videoHolder.getMidia().getArquivo().lastIndexOf("/") + 1);
                            Intent intent = new Intent(getContext(), YoutubePlayerActivity.class);
                            intent.putExtra(EnumKeyExtra.VIDEO_ID.getValues(), temp);
                            intent.putExtra(EnumKeyExtra.KEY.getValues(), getKEY());
                            intent.putExtra(EnumKeyExtra.AUTO_PLAY.getValues(), autoPlay());
                            intent.putExtra(EnumKeyExtra.LOOP.getValues(), EnumTrueFalse.TRUE.isValue());
                            ((Activity) getContext()).startActivityForResult(intent, EnumTipoArquivo.REQUEST_CODE.getType());

                        }
                    });

                    videoHolder._app_compat_image_view_thumb.setVisibility(View.VISIBLE);

                    videoHolder._youtube_thumbnail_view_thumb.setTag(videoHolder);
                    // Unlike the YOUTUBE case, there is no service availability check first.
                    // Fallback happens only through onInitializationFailure.
                    videoHolder._youtube_thumbnail_view_thumb.initialize(getKEY(), new YouTubeThumbnailView.OnInitializedListener() {

                        @Override
                        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                            VideoHolder videoHolder = (VideoHolder) youTubeThumbnailView.getTag();
                            String temp = videoHolder.getMidia().getArquivo().substring(videoHolder.getMidia().getArquivo().lastIndexOf("/") + 1);
                            youTubeThumbnailLoader.setVideo(temp);
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                                @Override
                                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                                    youTubeThumbnailView.toString();
                                }
                            });
                            // Hides the static image as soon as the thumbnail is requested,
                            // leaving the YouTube thumbnail view to show the picture.
                            videoHolder.getVideoThumb().setVisibility(View.GONE);
                        }

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                            // Only user-recoverable failures switch to the static image fallback.
                            // Any other failure leaves the views as they were set during binding.
                            if (youTubeInitializationResult.isUserRecoverableError()) {
                                VideoHolder videoHolder = (VideoHolder) youTubeThumbnailView.getTag();
                                videoHolder._youtube_thumbnail_view_thumb.setVisibility(View.GONE);
                                videoHolder._youtube_thumbnail_view_thumb.setImageBitmap(null);
                                videoHolder._youtube_thumbnail_view_thumb.setImageDrawable(null);

                                videoHolder._app_compat_image_view_thumb.setImageBitmap(null);
                                videoHolder._app_compat_image_view_thumb.setImageDrawable(null);

                                videoHolder._app_compat_image_view_thumb.setVisibility(View.VISIBLE);

                                videoHolder._app_compat_image_view_thumb.setTag(videoHolder);
                                // In the fallback, a tap passes the extracted video id to
                                // youTubeFailure instead of starting the player.
                                videoHolder._app_compat_image_view_thumb.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VideoHolder videoHolder = (VideoHolder) v.getTag();
                                        String id = videoHolder.getMidia().getArquivo().substring(videoHolder.getMidia().getArquivo().lastIndexOf("/") + 1);
                                        onItemSelection.youTubeFailure(id);
                                    }
                                });
                                // The entry is read from the holder and not from the bind-time
                                // variable, since this callback can run after the holder has been
                                // rebound.
                                if (videoHolder.getMidia().getThumbVideo() != null && !videoHolder.getMidia().getThumbVideo().isEmpty()) {
                                    RequestCreator requestCreator = Picasso.get()
                                            .load(videoHolder.getMidia().getThumbVideo());
                                    requestCreator.into(videoHolder._app_compat_image_view_thumb);

                                }
                            }
                        }
                    });
                }
                // Video cards also span the full row in a staggered grid.
                ViewGroup.LayoutParams lpActive = holder.itemView.getLayoutParams();
                if (lpActive instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lpActive;
                    sglp.setFullSpan(true);
                    holder.itemView.setLayoutParams(sglp);
                }
                break;
            default:

                final FileHolder fileHolder = (FileHolder) holder;
                // Extensions are compared exactly against JPG, JPEG and PNG. Matching files load
                // their own path as a rounded icon, with no margins, no gravity and no background.
                if (midia.getExtensao().equals(EnumTipoExtensao.JPG.getExtension()) ||
                        midia.getExtensao().equals(EnumTipoExtensao.JPEG.getExtension()) ||
                        midia.getExtensao().equals(EnumTipoExtensao.PNG.getExtension())) {
                    RequestCreator requestCreator = Picasso.get()
                            .load(midia.getArquivo());
                    requestCreator.transform(new RoundedTransformation(15, 0));
                    requestCreator.into(fileHolder._app_compat_image_view_icon_all);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.setMargins(0, 0, 0, 0);
                    fileHolder._arquivo_icon_ll.setGravity(Gravity.NO_GRAVITY);
                    fileHolder._app_compat_image_view_icon_all.setLayoutParams(layoutParams);
                    fileHolder._app_compat_image_view_icon_all.setBackgroundDrawable(null);
                } else {
                    // Other extensions get a centered icon with a margin of 5 on each side. The
                    // background drawable is picked by the presenter from the extension, and any
                    // earlier image is cleared.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.setMargins(5, 5, 5, 5);
                    fileHolder._arquivo_icon_ll.setGravity(Gravity.CENTER);
                    fileHolder._app_compat_image_view_icon_all.setLayoutParams(layoutParams);
                    fileHolder._app_compat_image_view_icon_all.setBackgroundDrawable(getPresenterUtil().getDrawable(getPresenterUtil().getExtension(midia.getExtensao())));
                    fileHolder._app_compat_image_view_icon_all.setImageDrawable(null);
                }

                // Runs after the extension branch, so a non-empty thumbVideo overrides the icon
                // chosen above. Picasso replaces an earlier request made into the same ImageView,
                // and the thumbnail is centered with no background.
                if (midia.getThumbVideo() != null && !midia.getThumbVideo().isEmpty()) {
                    RequestCreator requestCreator = Picasso.get()
                            .load(midia.getThumbVideo());
                    requestCreator.transform(new RoundedTransformation(15, 0));
                    requestCreator.into(fileHolder._app_compat_image_view_icon_all);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    layoutParams.setMargins(0, 0, 0, 0);
                    fileHolder._arquivo_icon_ll.setGravity(Gravity.CENTER);
                    fileHolder._app_compat_image_view_icon_all.setLayoutParams(layoutParams);
                    fileHolder._app_compat_image_view_icon_all.setBackgroundDrawable(null);
                }

                fileHolder._app_compat_text_view_nome.setText(midia.getDescricao());
                // The size is shown with toString, so a null size throws here.
                fileHolder._app_compat_text_view_size.setText(midia.getTamanho().toString());
                fileHolder._app_compat_image_view_icon_item.setImageResource(R.drawable.ic_insert_drive_file_black_24dp);

                // Each bind builds a new white rectangle background with a corner radius of 10 and
                // a 1-pixel light gray stroke.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(10);
                gradientDrawable.setColor(Color.WHITE);
                gradientDrawable.setStroke(1, Color.LTGRAY);
                fileHolder._lead_arquivo_ll.setBackground(gradientDrawable);

                fileHolder.setMidia(midia);
                // The tag carries the holder so the tap reads the entry bound at that moment.
                holder.itemView.setTag(fileHolder);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileHolder fileHolder = (FileHolder) v.getTag();
                        RepositorioMidia repositorioMidia = fileHolder.getMidia();
                        // Entries whose type id is ONLINE go to onOnline. Every other file goes to
                        // onOpenFile along with this card's progress bar.
                        if (repositorioMidia.getIdTipoArquivo().equals(EnumTipoArquivo.ONLINE.getType())) {
                            onItemSelection.onOnline(repositorioMidia);
                        } else {
                            onItemSelection.onOpenFile(repositorioMidia, fileHolder._progress_bar);
                        }
                    }
                });
                // File cards take a single column in a staggered grid, unlike the full-row video
                // cards.
                ViewGroup.LayoutParams lpInative = holder.itemView.getLayoutParams();
                if (lpInative instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lpInative;
                    sglp.setFullSpan(false);
                    holder.itemView.setLayoutParams(sglp);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the displayed list is null, so an adapter built with a null list shows
        // nothing instead of crashing here.
        return this.objectsCopy != null ? objectsCopy.size() : 0;
    }

    /**
     * Replaces both lists with the new reference and drops any active filter result. There is no
     * notify call here, so rows redraw only when something else notifies the adapter.
     */
    public void setItemList(List<RepositorioMidia> repositorioMidias) {
        this.objectsList = repositorioMidias;
        this.objectsCopy = this.objectsList;
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Returns the one lazily created ValueFilter, so calling it repeatedly never creates extra
     * filters.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Callbacks to the host. Within this adapter, only onOpenFile, onOnline and youTubeFailure are
     * invoked.
     */
    public interface OnItemSelection {
        void onSelection(Object item);

        void onFolder(Object item);

        void onOpenFile(Object midia, Object arquivo);

        void onOnline(Object midia);

        void onVideo(Object midia);

        void youTubeFailure(Object item);
    }

    /**
     * Reads the API key string resource on every call. It is used both for thumbnail
     * initialization and as the player extra.
     */
    public String getKEY() {
        return getContext().getResources().getString(R.string.google_api_key);
    }

    public int initMS() {
        return 100;
    }

    public boolean miniture() {
        return false;
    }

    /**
     * Sent as the autoplay extra in both places that start the player.
     */
    public boolean autoPlay() {
        return true;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and then publishResults on the UI
     * thread. That is why only publishResults touches objectsCopy and notifies the adapter.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint skips the loop entirely. Any other constraint scans the
            // full list in order.
            if (constraint != null && constraint.length() > 0) {
                List<RepositorioMidia> temp = new ArrayList<RepositorioMidia>();
                // case-insensitive match of the file path against the constraint
                for (int i = 0; i < objectsList.size(); i++) {
                    RepositorioMidia repositorioMidia = objectsList.get(i);
                    // Both sides are uppercased, so the constraint pdf matches docs/Manual.PDF. A
                    // null file path throws here.
                    if (repositorioMidia.getArquivo().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(repositorioMidia);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // no constraint: keep the full list
                results.count = objectsList.size();
                // Returns the full list reference itself, so publishing it makes objectsCopy and
                // objectsList the same object again.
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the filtered list and redraws every row, since the change is not reported
            // item by item.
            objectsCopy = (ArrayList<RepositorioMidia>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the video card's views and the bound entry. The click and thumbnail callbacks read
     * that entry through the view tag.
     */
    private class VideoHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private RepositorioMidia midia;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_info;
        private AppCompatImageView _app_compat_image_view_thumb;
        /**
         * Handed to onOpenFile so the host can show download or open progress on this card.
         */
        private ProgressBar _progress_bar;

        private VideoHolder(View itemView) {
            super(itemView);

            // folder
            this._app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_folder_file_video_app_compat_text_view_titulo);
            this._app_compat_text_view_info = itemView.findViewById(R.id.item_recycler_folder_file_video_app_compat_text_view_info);
            this._app_compat_image_view_thumb = itemView.findViewById(R.id.item_recycler_folder_file_video_app_compat_image_view_thumb);
            this._youtube_thumbnail_view_thumb = itemView.findViewById(R.id.item_recycler_folder_file_video_youtube_thumbnail);
            this._progress_bar = itemView.findViewById(R.id.item_recycler_folder_file_video_progress_bar);
        }

        public void setMidia(RepositorioMidia midia) {
            this.midia = midia;
        }

        public RepositorioMidia getMidia() {
            return this.midia;
        }

        public ProgressBar getProgressBar() {
            return this._progress_bar;
        }

        public AppCompatImageView getVideoThumb() {
            return this._app_compat_image_view_thumb;
        }

        /**
         * Declared after the methods but assigned in the constructor together with the other
         * views, so it is set before any bind.
         */
        private YouTubeThumbnailView _youtube_thumbnail_view_thumb;

    }

    /**
     * Holds the file card's views and the bound entry, which the card's click listener reads
     * through the item view tag.
     */
    private class FileHolder extends RecyclerView.ViewHolder {
        private RepositorioMidia midia;
        private LinearLayout _lead_arquivo_ll;
        /**
         * The container whose gravity switches between no gravity for image files and centered for
         * other icons.
         */
        private LinearLayout _arquivo_icon_ll;
        /**
         * Shows the file itself, a thumbnail, or a cleared image over an extension-based
         * background.
         */
        private AppCompatImageView _app_compat_image_view_icon_all;
        private AppCompatImageView _app_compat_image_view_icon_item;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_size;
        private ProgressBar _progress_bar;

        FileHolder(View view) {
            super(view);

            // file
            this._lead_arquivo_ll = view.findViewById(R.id.item_recycler_adapter_file_training_arquivo_ll);
            this._arquivo_icon_ll = view.findViewById(R.id.item_recycler_adapter_file_training_arquivo_icon_ll);
            this._app_compat_image_view_icon_all = view.findViewById(R.id.item_recycler_adapter_file_training_arquivo_app_compat_image_view_icon_all);
            this._app_compat_image_view_icon_item = view.findViewById(R.id.item_recycler_adapter_file_training_arquivo_app_compat_image_view_icon_item);
            this._app_compat_text_view_nome = view.findViewById(R.id.item_recycler_adapter_file_training_arquivo_app_compat_text_view_nome);
            this._app_compat_text_view_size = view.findViewById(R.id.item_recycler_adapter_file_training_arquivo_app_compat_text_view_icon_size);
            this._progress_bar = view.findViewById(R.id.item_recycler_adapter_file_training_arquivo_progress_bar);
        }

        public void setMidia(RepositorioMidia midia) {
            this.midia = midia;
        }

        public RepositorioMidia getMidia() {
            return this.midia;
        }
    }

    /**
     * Holds the type label and folder image found in a tab folder item layout.
     */
    private class FolderHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_tipo;
        private AppCompatImageView _app_compat_image_view_folder;

        private FolderHolder(View itemView) {
            super(itemView);

            // tab folder
            this._app_compat_text_view_tipo = itemView.findViewById(R.id.item_recycler_adapter_tab_folder_app_compat_tex_tview_tipo);
            this._app_compat_image_view_folder = itemView.findViewById(R.id.item_recycler_adapter_tab_folder_image_view);
        }
    }
}
