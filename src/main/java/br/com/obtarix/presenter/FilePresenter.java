/*
 * Contract for handling files and URLs from an activity. It maps an extension to a MIME type,
 * opens a local file in an external app, and shows URLs in-app or externally.
 */
package br.com.obtarix.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.Extension;

import java.io.File;

public interface FilePresenter{

    Activity getActivity();

    Context getContext();

    boolean isFile(String file);

    boolean isN();

    void open(String extension,File file);

    Extension typeExtension(String extension);

    boolean deleteFile(File arq);

    void playStore(Extension extensao);

    File getFile(String f);

    File getFilesDir(String f);

    void openTypeWebView(String url);

    String getDoc(String f);

    void openWebView(String url);

    void openUrl(String url);
}
