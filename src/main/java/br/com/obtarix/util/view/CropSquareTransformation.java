/*
 * Picasso passes the loaded bitmap to transform, which returns the largest centred square cut from
 * it; for example, 400x600 becomes 400x400 starting at y 100.
 */
package br.com.obtarix.util.view;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: crops the picture to a centred square.
 */
public class CropSquareTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
        // The source is recycled only when a new bitmap was made, since an uncropped source can
        // come back as the same object.
        if (result != source) source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "square()";
    }
}
