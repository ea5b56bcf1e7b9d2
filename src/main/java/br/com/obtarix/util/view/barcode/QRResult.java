package br.com.obtarix.util.view.barcode;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * A decoded code: zxing's result and, when decoded from a picture, that picture.
 */
public class QRResult {

    private final Result result;
    private final Bitmap bitmap;

    public QRResult(Result result, Bitmap bitmap) {
        this.result = result;
        this.bitmap = bitmap;
    }

    public Result getResult() {
        return result;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
