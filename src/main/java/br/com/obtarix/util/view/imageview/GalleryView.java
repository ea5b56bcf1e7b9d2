/*
 * Adds no behaviour to AppCompatImageView; its three constructors only pass their arguments
 * through, so layouts can inflate it with or without a default style attribute.
 */
package br.com.obtarix.util.view.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the profile screen's gallery header.
 */
public class GalleryView extends AppCompatImageView {

    public GalleryView(Context context) {
        super(context);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
