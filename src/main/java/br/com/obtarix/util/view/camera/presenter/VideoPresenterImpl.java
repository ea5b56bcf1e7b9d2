package br.com.obtarix.util.view.camera.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Records a video through Android's own capture intent (MediaStore.ACTION_VIDEO_CAPTURE) into a
 * file shared by the FileProvider; the result comes back under ABRIR_VIDEO.
 */
public class VideoPresenterImpl implements VideoPresenter {

    /**
     * Fixed name, so each recording replaces the previous one.
     */
    private static final String FILE_NAME = "captura_video.mp4";

    private Context context;
    private Activity activity;

    public VideoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    private File getRecordVideoFile() {
        // From N on, dir is null and the file goes to internal storage. Before N the external
        // files directory is used; getExternalFilesDir can return null, e.g. when storage is
        // unavailable, and then internal storage is used.
        File dir = isVersionCode() ? null : context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), FILE_NAME);
    }

    @Override
    public Uri getRecordVideoOutputUri() {
        if (isVersionCode()) return FileProvider.getUriForFile(context, PROVIDER_ID, getRecordVideoFile());
        return Uri.fromFile(getRecordVideoFile());
    }

    @Override
    public void startRecord() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getRecordVideoOutputUri());
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, EnumRequestCode.ABRIR_VIDEO.getValue());
    }

    @Override
    public Uri getVideoRecordResultUri(Intent data) {
        if (data != null && data.getData() != null) return data.getData();
        // Same fallback as for pictures: the Uri in data first, else the fixed file if it exists,
        // else null.
        return getRecordVideoFile().exists() ? getRecordVideoOutputUri() : null;
    }

    @Override
    public File getUriToFile(Intent data) {
        // data is ignored: the fixed recording file is returned even when the recorder reported
        // another Uri.
        return getRecordVideoFile();
    }

    @Override
    public boolean isVersionCode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public byte[] readBytes(Uri uri) throws IOException {
        return toBytes(context.getContentResolver().openInputStream(uri));
    }

    @Override
    public byte[] readBytes(File file) throws IOException {
        return toBytes(new FileInputStream(file));
    }

    private byte[] toBytes(InputStream inputStream) throws IOException {
        // openInputStream may return null, which is turned into an IOException; the
        // FileInputStream overload throws FileNotFoundException on its own instead.
        if (inputStream == null) throw new IOException("Arquivo não encontrado");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) out.write(buffer, 0, len);
            return out.toByteArray();
        } finally {
            // Closed in finally for both overloads, whether the read succeeds or fails.
            inputStream.close();
        }
    }
}
