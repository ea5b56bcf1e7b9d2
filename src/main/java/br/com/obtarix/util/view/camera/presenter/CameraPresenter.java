package br.com.obtarix.util.view.camera.presenter;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;

import java.io.IOException;

/**
 * Takes a picture with the device camera (or picks one from the gallery when image documents
 * are asked for) and hands it back as bytes through the activity's onActivityResult.
 */
public interface CameraPresenter {

    String PROVIDER_ID = "br.com.obtarix.provider";

    /**
     * Opens the camera under ABRIR_CAMERA when the permission is held, otherwise asks for it
     * under PERMISSION_CAMERA.
     */
    void permissionCamera();

    /**
     * Starts the capture (or the gallery when image documents are set) for the given request code.
     */
    void startResult(int requestCode);

    void setImageDocuments(boolean imageDocuments);

    boolean getImageDocuments();

    /**
     * The picture's Uri from an activity result: the picked content, else the camera's output file.
     */
    Uri getPickImageResultUri(Intent data);

    byte[] readBytes(Uri uri) throws IOException;

    /**
     * Scales the picture so its longest side is at most maxSize (turned upright from its EXIF
     * orientation when rotate is set) and compresses it as JPEG.
     */
    BitmapToByteArray getResizeByteArray(byte[] bytes, Uri uri, int maxSize, boolean rotate) throws IOException;

    UtilPresenter getPresenterUtil();
}
