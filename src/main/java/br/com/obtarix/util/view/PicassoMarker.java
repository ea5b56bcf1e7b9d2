/*
 * Acts as a Picasso Target that turns a loaded image into a Google Maps marker icon: the image is
 * drawn as a circle over a pin drawable and set on the held Marker. Sizes go through dp, which
 * scales by a display density read once from the Context; the pin drawable is also loaded once and
 * reused. equals and hashCode follow the Marker, so two instances for the same marker are equal.
 */
package br.com.obtarix.util.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import br.com.obtarix.R;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class PicassoMarker implements Target {

    private Marker mMarker;
    /**
     * Cached at first use and truncated to a whole number: a density of 2.75 is stored as 2.
     */
    private Integer density;
    private Drawable drawable;
    private Context context;

    public PicassoMarker() {
    }

    public PicassoMarker(Context context) {
        this.context = context;
    }

    public PicassoMarker(Context context, Marker marker) {
        this.context = context;
        this.mMarker = marker;
    }

    @Override
    public int hashCode() {
        // Requires a marker. Picasso holds targets by weak reference, and this equality lets a
        // hash-based collection keep one strong reference per marker.
        return mMarker.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PicassoMarker) {
            Marker marker = ((PicassoMarker) o).mMarker;
            return mMarker.equals(marker);
        } else {
            return false;
        }
    }

    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Needs both the marker and the context to be set before Picasso delivers the bitmap.
        getMarker().setIcon(pinBitmap(bitmap));
    }

    /**
     * A failed load or the placeholder stage leaves the marker's current icon as it is.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public BitmapDescriptor pinBitmap(final Bitmap bitmap) {
        try {
            // The canvas is 62 by 76 dp, 124 by 152 pixels at density 2, erased to transparent so
            // only the pin and photo show.
            Bitmap returnedBitmap = Bitmap.createBitmap(dp(62), dp(76), Bitmap.Config.ARGB_8888);
            returnedBitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable drawable = getDrawable();
            drawable.setBounds(0, 0, dp(62), dp(76));
            drawable.draw(canvas);

            Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF bitmapRect = new RectF();
            canvas.save();

            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Scales the image width to 52 dp; preScale applies before the translation, so a
            // 208-pixel-wide image at density 2 is halved to 104 pixels and then offset 5 dp into
            // the pin.
            float scale = dp(52) / (float) bitmap.getWidth();

            matrix.postTranslate(dp(5), dp(5));
            matrix.preScale(scale, scale);
            roundPaint.setShader(shader);
            shader.setLocalMatrix(matrix);

            // A 52 dp square from 5 to 57 dp with corner radius 26 dp, half its side, gives a
            // circle; a taller image is cut off at the bottom and a shorter one has its edge
            // pixels repeated by CLAMP.
            bitmapRect.set(dp(5), dp(5), dp(57), dp(57));
            canvas.drawRoundRect(bitmapRect, dp(26), dp(26), roundPaint);
            canvas.restore();
            try {
                canvas.setBitmap(null);
            } catch (Exception e) {

            }
            return BitmapDescriptorFactory.fromBitmap(returnedBitmap);

        } catch (Throwable ignored) {
            // Any failure, including a missing context, returns null.
            return null;
        }
    }

    public int dp(float value) {
        // Zero returns before the density is read, so it needs no context; other values round up,
        // e.g. dp(5) at density 2 is 10.
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(getDisplayMetrics() * value);
    }

    public int getDisplayMetrics() {
        if (density == null) {
            density = (int) getContext().getResources().getDisplayMetrics().density;
        }

        return density;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setMarker(Marker marker) {
        this.mMarker = marker;
    }

    public Marker getMarker() {
        return mMarker;
    }

    public Bitmap getBitmap() {
        return null;
    }

    public Drawable getDrawable() {
        if (drawable == null) {
            // Loaded once per instance and reused for every icon; needs a context.
            drawable = getContext().getResources().getDrawable(R.drawable.ic_live_pin);
        }
        return drawable;
    }

}
