/*
 * Declares a recording presenter contract: starting a record, building Uri and path pairs for the
 * output and for a result Intent, turning an Intent into a File, and reading bytes from a File or
 * Uri, with Context and Activity supplied through setters.
 */
package br.com.obtarix.util.view.voice.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.util.model.KeyValuePair;

import java.io.File;
import java.io.IOException;

public interface VozPresenter {

    /**
     * Interface fields are implicitly public static final, so this string is shared by every
     * implementer.
     */
    public static final String PROVIDER_ID = "br.com.obtarix.provider";

    void startRecord();

    boolean isVersionCode();

    KeyValuePair<Uri, String> getRecordVideoOutputUri();

    KeyValuePair<Uri, String> getVideoRecordResultUri(Intent data);

    File getUriToFile(Intent data);

    /**
     * Both readBytes overloads declare IOException, so callers must handle read failures.
     */
    byte[] readBytes(File file) throws IOException;

    byte[] readBytes(Uri fileUri) throws IOException;

    Context getContext();

    Activity getActivity();

    void setContext(Context context);

    void setActivity(Activity activity);
}
