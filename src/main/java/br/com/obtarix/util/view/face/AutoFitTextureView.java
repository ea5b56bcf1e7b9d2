/*
 * Callers pass the preview's size through setAspectRatio, and each setter requests a new layout.
 * onMeasure then turns the size the parent offers into one that keeps that ratio, and takes the
 * offered size unchanged while either ratio value is 0.
 */
package br.com.obtarix.util.view.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that keeps the camera preview's aspect ratio: it fits inside its space, or fills
 * it (cropping the preview) when fill space is set.
 */
public class AutoFitTextureView extends TextureView {

    private int ratioWidth;
    private int ratioHeight;
    private boolean fillSpace;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) throw new IllegalArgumentException("Size cannot be negative.");
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    public void setFillSpace(boolean fillSpace) {
        this.fillSpace = fillSpace;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
            return;
        }
        // True when the offered width is too narrow for the full height at this ratio; e.g.
        // 1080x1920 offered with ratio 3:4 gives 1920*3/4 = 1440 > 1080. Integer division
        // truncates.
        boolean widthLimited = width < height * ratioWidth / ratioHeight;
        // Fitting keeps the limiting side and derives the other (1080 wide, 1080*4/3 = 1440 high);
        // fill space keeps the other side instead (1920 high, 1920*3/4 = 1440 wide), so the view
        // overflows the width offered.
        if (fillSpace ? !widthLimited : widthLimited) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
