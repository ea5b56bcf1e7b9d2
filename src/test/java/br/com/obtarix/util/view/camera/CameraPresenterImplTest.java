/*
 * Exercises CameraPresenterImpl under Robolectric with native graphics. In the camera path,
 * permissionCamera starts ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT Uri, and the test writes a
 * JPEG to that Uri in place of a camera app. getPickImageResultUri(null) then gives a Uri,
 * readBytes loads it and getResizeByteArray scales it. In the gallery path,
 * setImageDocuments(true) makes startResult request ACTION_GET_CONTENT, and the Uri is taken from
 * the result intent's data.
 */
package br.com.obtarix.util.view.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera presenter opens Android's camera for the caller and hands the picture it took
 * back as resized JPEG bytes; without a picture there is nothing to hand back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPresenterImplTest {

    private Activity activity;
    private CameraPresenterImpl presenter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // CAMERA is granted ahead of time because the test expects permissionCamera to start the
        // camera intent at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        presenter = new CameraPresenterImpl(activity, activity);
        // false selects the camera path; the gallery test switches it to true.
        presenter.setImageDocuments(false);
    }

    /** The picture the "camera" writes: 1000x600, red. */
    private static void takePicture(OutputStream out) throws Exception {
        // 1000x600 is a 5:3 ratio, and the size checks below depend on it.
        Bitmap picture = Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        // The stream is closed here so the whole JPEG is in place before the presenter reads it.
        out.close();
    }

    @Test
    public void cameraPictureIsHandedBackResized() throws Exception {
        presenter.permissionCamera();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        assertEquals(EnumRequestCode.ABRIR_CAMERA.getValue(), started.requestCode);
        // EXTRA_OUTPUT is where the camera app is told to write the picture.
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);

        // the camera app writes the picture where it was asked to and returns no data
        takePicture(activity.getContentResolver().openOutputStream(output));
        // A camera app returns no data, and a Uri is still expected here.
        Uri uri = presenter.getPickImageResultUri(null);
        assertNotNull(uri);

        byte[] bytes = presenter.readBytes(uri);
        // The limit of 500 against the 1000 width gives a factor of 0.5, so 1000x600 becomes
        // 500x300. This is checked both on the encoded bytes and on the returned bitmap.
        BitmapToByteArray picture = presenter.getResizeByteArray(bytes, uri, 500, true);

        Bitmap decoded = BitmapFactory.decodeByteArray(picture.getBytes(), 0, picture.getBytes().length);
        assertEquals(500, decoded.getWidth());
        assertEquals(300, decoded.getHeight());
        assertEquals(500, picture.getBitmap().getWidth());
    }

    @Test
    public void galleryPictureComesFromResultData() throws Exception {
        presenter.setImageDocuments(true);
        presenter.startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());

        File file = new File(activity.getCacheDir(), "galeria.jpg");
        takePicture(new FileOutputStream(file));
        Uri picked = Uri.fromFile(file);
        Uri uri = presenter.getPickImageResultUri(new Intent().setData(picked));
        assertEquals(picked, uri);
        // The limit of 2000 is larger than the 1000 width, so the width stays 1000 and the picture
        // is not enlarged.
        BitmapToByteArray picture = presenter.getResizeByteArray(presenter.readBytes(uri), uri, 2000, false);
        assertEquals(1000, picture.getBitmap().getWidth());
    }

    @Test
    public void noPictureTakenGivesNoUri() {
        // the camera returned without data and wrote no picture
        assertNull(presenter.getPickImageResultUri(null));
        // An intent that has no data also gives null.
        assertNull(presenter.getPickImageResultUri(new Intent()));
    }
}
