/*
 * ViewPager calls instantiateItem to build a page, isViewFromObject to match it and destroyItem to
 * drop it. The key object of each page is its ImageView itself, so matching is a plain identity
 * check. The list is kept by reference, not copied.
 */
package br.com.obtarix.util.view.imageview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page per image address, loaded with Picasso into a full-page image view.
 */
public class PagerAdapterPreviewImage extends PagerAdapter {

    private final Context context;
    private final List<String> images;

    public PagerAdapterPreviewImage(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String image = images.get(position);
        // Null or empty addresses leave the page as an empty image view, with no load started.
        if (image != null && !image.isEmpty()) Picasso.get().load(image).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
