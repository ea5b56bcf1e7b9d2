/*
 * Opens the device camera or the gallery for a result and turns what comes back into JPEG bytes.
 * permissionCamera either starts the camera under ABRIR_CAMERA or hands off to a permission
 * screen; startResult chooses the gallery or the camera intent by imageDocuments. After
 * onActivityResult, getPickImageResultUri maps the Intent to a Uri, readBytes loads it and
 * getResizeByteArray shrinks it. The camera writes to one fixed file in internal storage, so each
 * capture overwrites the last.
 */
package br.com.obtarix.util.view.camera.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import br.com.obtarix.util.permission.PermissionRequestActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Camera through Android's own capture intent (MediaStore.ACTION_IMAGE_CAPTURE) writing to a file
 * shared by the FileProvider; the gallery through ACTION_GET_CONTENT.
 */
public class CameraPresenterImpl implements CameraPresenter {

    /**
     * The single capture file shared by every call.
     */
    private static final String FILE_NAME = "captura_imagem.jpg";

    private Context context;
    private Activity activity;
    private boolean imageDocuments;
    private UtilPresenter presenterUtil;

    public CameraPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void permissionCamera() {
        // With the permission granted the camera opens here; otherwise only the request under
        // PERMISSION_CAMERA is made and the camera is not opened in this branch.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
        } else {
            PermissionRequestActivity.start(activity, EnumRequestCode.PERMISSION_CAMERA.getValue(), new String[]{Manifest.permission.CAMERA}, "Permissão", "Para tirar fotos, permita o acesso à câmera.");
        }
    }

    @Override
    public void startResult(int requestCode) {
        Intent intent;
        if (imageDocuments) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size picture to this content Uri, and the grant flags
            // let it write into the app's private file. getUriForFile throws when the provider has
            // no path configured for the files directory.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureImageOutputUri());
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // requestCode is passed through unchanged, so it comes back in onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setImageDocuments(boolean imageDocuments) {
        this.imageDocuments = imageDocuments;
    }

    @Override
    public boolean getImageDocuments() {
        return imageDocuments;
    }

    /**
     * The file the camera writes the picture to.
     */
    private File getCaptureImageFile() {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    private Uri getCaptureImageOutputUri() {
        return FileProvider.getUriForFile(context, PROVIDER_ID, getCaptureImageFile());
    }

    @Override
    public Uri getPickImageResultUri(Intent data) {
        // Gallery results carry the picked Uri in data; camera results often return no data, so
        // the fixed file is used. The result is null when neither exists, and a file left by an
        // earlier capture also counts as existing.
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        File file = getCaptureImageFile();
        return file.exists() ? getCaptureImageOutputUri() : null;
    }

    @Override
    public byte[] readBytes(Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null; that case becomes an IOException, so callers handle a
        // single failure path.
        if (inputStream == null) throw new IOException("Não foi possível ler a imagem");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) out.write(buffer, 0, len);
            return out.toByteArray();
        } finally {
            inputStream.close();
        }
    }

    @Override
    public BitmapToByteArray getResizeByteArray(byte[] bytes, Uri uri, int maxSize, boolean rotate) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw new IOException("Imagem inválida");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The scale is capped at 1, so small pictures are never enlarged; e.g. 4000×3000 with
        // maxSize 1000 gives 0.25, so 1000×750.
        float scale = Math.min(1f, (float) maxSize / Math.max(width, height));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (rotate) {
            // The decoded Bitmap has no orientation, so it is read from the original bytes' EXIF;
            // getRotationDegrees gives 0, 90, 180 or 270 and is applied after the scale.
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(bytes));
            matrix.postRotate(exif.getRotationDegrees());
        }
        // filter=true smooths the scaling; the returned bitmap is the transformed one.
        Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is always JPEG at quality 90, whatever the input format, and it carries no EXIF
        // data.
        resized.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new BitmapToByteArray(out.toByteArray(), resized);
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        // Created on first use and reused afterwards.
        if (presenterUtil == null) presenterUtil = new UtilPresenterImpl(context, activity);
        return presenterUtil;
    }
}
