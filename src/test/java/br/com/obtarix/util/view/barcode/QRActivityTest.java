/*
 * Drives QRActivity under Robolectric with native graphics. picture builds a PNG in the cache
 * directory, blank or carrying a QR code drawn with ZXing. pick clicks the gallery button and
 * answers the chooser with that file's Uri. Each test then confirms the MaterialDialog and checks
 * the activity's result. setUp must run first, because picture and pick both use the activity it
 * builds.
 */
package br.com.obtarix.util.view.barcode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumTipoBarCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner reads a code from a picture picked in the gallery and, once confirmed, returns it
 * in EXTRA_TEXT with RESULT_OK; a picture without a code returns nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRActivityTest {

    private QRActivity activity;

    @Before
    public void setUp() {
        // The start intent carries BAR_CODE's type under the key given by getBarcode.
        Intent intent = new Intent().putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
        activity = Robolectric.buildActivity(QRActivity.class, intent).setup().get();
    }

    private Uri picture(String name, String code) throws Exception {
        // The canvas is 400x400 and white; with a null code it stays blank, which gives the
        // picture without a code.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (code != null) {
            // The matrix is asked for at the bitmap's own 400x400 size, so each set cell maps to
            // one pixel, and that pixel is painted black.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
            for (int x = 0; x < 400; x++)
                for (int y = 0; y < 400; y++)
                    if (matrix.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
        }
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the pure black and white pixels reach the decoder unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The user taps "read from gallery" and picks the picture. */
    private void pick(Uri uri) {
        ViewGroup qrCodeView = activity.findViewById(R.id.qr_view);
        // The first child of qr_view is the gallery button; the click is expected to start an
        // ACTION_CHOOSER for a result.
        qrCodeView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // receiveResult returns RESULT_OK with the picture's Uri as data, as a gallery app would.
        // Idling the main looper then runs the posted work, so the dialog exists before the test
        // looks for it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scannedCodeIsReturned() throws Exception {
        // The text is drawn as a QR code, and the same text is expected back in EXTRA_TEXT.
        pick(picture("codigo.png", "7891000100103"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();

        // Confirming the dialog's positive button sets RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("7891000100103", shadowOf(activity).getResultIntent().getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pictureWithoutCodeReturnsNothing() throws Exception {
        pick(picture("vazio.png", null));

        // A blank picture still shows a MaterialDialog, but confirming it leaves RESULT_CANCELED
        // and the activity open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }
}
