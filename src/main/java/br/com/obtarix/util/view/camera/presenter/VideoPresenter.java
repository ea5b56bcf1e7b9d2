/*
 * Declares what a presenter must offer to record video: it holds an Android Context and Activity,
 * starts recording, resolves a result Intent to a Uri or File, and reads content as bytes.
 */
package br.com.obtarix.util.view.camera.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public interface VideoPresenter {

    String PROVIDER_ID = "br.com.obtarix.provider";

    void setContext (Context context);
    void setActivity (Activity activity);
    Context getContext ();
    Activity getActivity ();
    Uri getRecordVideoOutputUri ();
    void startRecord ();
    Uri getVideoRecordResultUri (Intent data);
    File getUriToFile (Intent data);
    boolean isVersionCode ();
    /**
     * Both readBytes overloads pass read failures to the caller as IOException.
     */
    byte[] readBytes(Uri uri) throws IOException;
    byte[] readBytes(File file) throws IOException;


}
