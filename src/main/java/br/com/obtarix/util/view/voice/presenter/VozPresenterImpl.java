/*
 * Starts the system sound recorder with startActivityForResult and turns its result into a file.
 * The result Intent's data Uri is used when present. Otherwise the fixed file captura_voz.3gp in
 * the app's files directory is used instead, reached through a FileProvider Uri from Android N on
 * and a file Uri before that. getUriToFile copies content Uris into that same fixed file, so each
 * copy overwrites the previous one.
 */
package br.com.obtarix.util.view.voice.presenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Records audio through Android's own recorder intent (MediaStore.Audio.Media.RECORD_SOUND_ACTION);
 * the result comes back under ABRIR_VOZ. Uris are paired with the recording's file path.
 */
public class VozPresenterImpl implements VozPresenter {

    /**
     * With one fixed name there is at most one recording file at a time.
     */
    private static final String FILE_NAME = "captura_voz.3gp";

    private Context context;
    private Activity activity;

    public VozPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    private File getRecordFile() {
        // The file sits in the app's internal files directory.
        return new File(context.getFilesDir(), FILE_NAME);
    }

    @Override
    public void startRecord() {
        Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        // The request code lets the activity pick this result out in onActivityResult.
        activity.startActivityForResult(intent, EnumRequestCode.ABRIR_VOZ.getValue());
    }

    @Override
    public boolean isVersionCode() {
        // True from API level 24 (Android N) upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public KeyValuePair<Uri, String> getRecordVideoOutputUri() {
        File file = getRecordFile();
        Uri uri = isVersionCode() ? FileProvider.getUriForFile(context, PROVIDER_ID, file) : Uri.fromFile(file);
        // The key is the Uri and the value is the absolute path of the fixed file.
        return new KeyValuePair<>(uri, file.getAbsolutePath());
    }

    @Override
    public KeyValuePair<Uri, String> getVideoRecordResultUri(Intent data) {
        if (data != null && data.getData() != null) {
            // For a content Uri, getPath returns the Uri's path segment, which is not a
            // file-system path.
            return new KeyValuePair<>(data.getData(), data.getData().getPath());
        }
        // Without result data, falls back to the fixed record file, whether or not the recorder
        // wrote there.
        return getRecordVideoOutputUri();
    }

    private String copyToRecordFile(Uri uri) {
        File file = getRecordFile();
        // Opening the stream truncates the existing record file, and try-with-resources closes it
        // on every path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The whole recording is read into memory before anything is written.
            out.write(readBytes(uri));
            return file.getAbsolutePath();
        } catch (IOException e) {
            // If the copy fails, the Uri's own path is returned instead.
            return uri.getPath();
        }
    }

    @Override
    public File getUriToFile(Intent data) {
        // A content Uri's path is no file path, so its content is copied to the record file.
        if (data != null && data.getData() != null
                && ContentResolver.SCHEME_CONTENT.equals(data.getData().getScheme())) {
            // A content Uri is copied, and the File points at the copy, or at the Uri path if the
            // copy failed.
            return new File(copyToRecordFile(data.getData()));
        }
        // File Uris yield their own path; missing data yields the fixed record file.
        return new File(getVideoRecordResultUri(data).getValue());
    }

    @Override
    public byte[] readBytes(File file) throws IOException {
        // toBytes closes this stream when it finishes.
        return toBytes(new FileInputStream(file));
    }

    @Override
    public byte[] readBytes(Uri fileUri) throws IOException {
        // openInputStream can return null, which toBytes turns into an IOException.
        return toBytes(context.getContentResolver().openInputStream(fileUri));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private byte[] toBytes(InputStream inputStream) throws IOException {
        // The message text is Portuguese for "file not found".
        if (inputStream == null) throw new IOException("Arquivo não encontrado");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads at most 8192 bytes per call until read returns -1; a 20000-byte file, for
            // example, takes at least three reads.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) out.write(buffer, 0, len);
            return out.toByteArray();
        } finally {
            // Closes the input even when a read throws.
            inputStream.close();
        }
    }
}
