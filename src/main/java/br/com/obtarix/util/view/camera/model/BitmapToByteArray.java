package br.com.obtarix.util.view.camera.model;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A captured picture: its (compressed) bytes, the decoded bitmap and, for the face camera,
 * the box view and preview layout the picture is cropped against.
 */
public class BitmapToByteArray {

    private byte[] bytes;
    private Bitmap bitmap;
    private View boxView;
    private FrameLayout previewLayout;

    public BitmapToByteArray(byte[] bytes, Bitmap bitmap) {
        this.bytes = bytes;
        this.bitmap = bitmap;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public View getBoxView() {
        return boxView;
    }

    public void setBoxView(View boxView) {
        this.boxView = boxView;
    }

    public FrameLayout getPreviewLayout() {
        return previewLayout;
    }

    public void setPreviewLayout(FrameLayout previewLayout) {
        this.previewLayout = previewLayout;
    }
}
