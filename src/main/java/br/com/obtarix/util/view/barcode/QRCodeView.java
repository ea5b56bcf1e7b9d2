/*
 * A FrameLayout that draws its own overlay: four translucent black rectangles around a
 * white-bordered square frame. Its one child, a text button, is anchored at the bottom centre, and
 * setPickImageListener connects that button's clicks to the caller.
 */
package br.com.obtarix.util.view.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Scanner overlay: darkens the preview around a centred frame and offers a button to read the
 * code from a picture in the gallery instead.
 */
public class QRCodeView extends FrameLayout {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final TextView pickImage;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this call, the mask and frame would never
        // be drawn.
        setWillNotDraw(false);
        maskPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        pickImage = new TextView(context);
        pickImage.setText("Ler imagem da galeria");
        pickImage.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        pickImage.setPadding(padding, padding, padding, padding);
        addView(pickImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setPickImageListener(OnClickListener listener) {
        pickImage.setOnClickListener(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Example: 1080x1920 gives size 720 and a frame from (180, 600) to (900, 1320); the four
        // rectangles cover the bands above, left of, right of and below it.
        int size = Math.min(w, h) * 2 / 3;
        frame.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(frame, framePaint);
        // Children are drawn after onDraw, so the gallery button stays on top of the mask.
        super.onDraw(canvas);
    }
}
