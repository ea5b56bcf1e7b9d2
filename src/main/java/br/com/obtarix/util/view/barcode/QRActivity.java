/*
 * Builds its screen in code: a camera SurfaceView, the QRCodeView overlay and a hidden black view
 * stacked in a FrameLayout, then hands the screen to QRView. Once the surface exists,
 * onSurfaceCreated opens the camera and feeds each preview frame to zxing; the first decoded frame
 * turns capture off and posts the result dialog to the main thread. A picture picked from the
 * gallery arrives in onActivityResult and is decoded the same way. Two flags coordinate the
 * lifecycle: capturing gates frame decoding, and resultShown keeps onResume from restarting
 * capture while a result is on screen.
 */
package br.com.obtarix.util.view.barcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import br.com.obtarix.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a bar or QR code from the camera preview, or from a picture picked from the gallery,
 * and shows it (QRView.resultDialog); confirming returns the code in Intent.EXTRA_TEXT with
 * RESULT_OK to the caller.
 */
public class QRActivity extends AppCompatActivity {

    /** Request code of the gallery pick started by QRView. */
    static final int PICK_IMAGE = 256;

    private QRView view;
    private Camera camera;
    private boolean hook;
    /**
     * Marked volatile so that writes from the lifecycle and result methods are seen by the preview
     * callback.
     */
    private volatile boolean capturing = true;
    private volatile boolean resultShown;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.setId(R.id.sv_preview);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        QRCodeView qrCodeView = new QRCodeView(this);
        qrCodeView.setId(R.id.qr_view);
        root.addView(qrCodeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View empty = new View(this);
        empty.setId(R.id.v_empty);
        empty.setBackgroundColor(0xFF000000);
        empty.setVisibility(View.GONE);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for a more thorough search on each frame and picture.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);

        view = new QRView(this);
        view.onCreate();
    }

    /**
     * While set, the capture is not stopped when the screen pauses (the gallery is open over it).
     */
    public void setHook(boolean hook) {
        this.hook = hook;
    }

    public void startIntentForResult(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }

    public void restartCapture() {
        // Clears both flags, so the next preview frame is decoded again.
        resultShown = false;
        capturing = true;
    }

    /** The result dialog closed; the next resume restarts the capture again. */
    public void resultClosed() {
        resultShown = false;
    }

    public void onSurfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open returns the first back-facing camera, or null when there is none.
            camera = Camera.open();
            if (camera == null) return;
            // Rotates only the on-screen preview for a portrait screen; the frames passed to the
            // callback keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this::onPreviewFrame);
            camera.startPreview();
            view.setEmptyViewVisible(false);
            view.setSurfaceViewVisible(true);
        } catch (Exception e) {
            // Any failure while opening or starting the preview releases whatever camera was
            // obtained.
            onSurfaceDestroyed();
        }
    }

    public void onSurfaceDestroyed() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame is delivered for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void onPreviewFrame(byte[] data, Camera cam) {
        // Frames keep arriving while capture is off; they are dropped here.
        if (!capturing || data == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        // Reads only the luminance (Y) plane of the frame, over the full preview size with no
        // crop.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        final Result result = decode(source);
        if (result != null) {
            // Turned off here before posting, so later frames are dropped while the dialog is
            // pending.
            capturing = false;
            resultShown = true;
            handler.post(() -> view.resultDialog(new QRResult(result, null)));
        }
    }

    private Result decode(LuminanceSource source) {
        try {
            // decodeWithState reuses the hints set in onCreate; a NotFoundException means this
            // image holds no code.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            // reset runs after every attempt, whether a code was found or not, so no state from
            // one image carries into the next.
            reader.reset();
        }
    }

    /**
     * Reads the code from a picture; null when the picture cannot be read or holds no code.
     */
    QRResult decode(Uri uri) {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; the picture is then treated like an unreadable one.
            Bitmap bitmap = inputStream == null ? null : BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) return null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Holds full-resolution ARGB pixels: a 4000x3000 picture needs 12 million ints, about
            // 48 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Result result = decode(new RGBLuminanceSource(width, height, pixels));
            return result == null ? null : new QRResult(result, bitmap);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
            // The gallery has returned, so pausing may stop capture again.
            setHook(false);
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                capturing = false;
                resultShown = true;
                // The decoded result is null when the picture holds no code; it is passed on as
                // is.
                view.resultDialog(decode(data.getData()));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While hook is set, the pause caused by the gallery leaves capturing on.
        if (!hook) capturing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A result still on screen keeps capture off after returning from the background.
        if (!resultShown) capturing = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the camera even if the surface callback never ran.
        onSurfaceDestroyed();
        super.onDestroy();
    }
}
