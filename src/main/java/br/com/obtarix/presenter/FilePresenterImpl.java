/*
 * Opens, locates and deletes files for an activity, and sends URLs to an in-app web view or an
 * external viewer. typeExtension turns a file extension into a MIME type plus a store package id.
 * open uses that type to launch a chooser for a local file, and shows playStore's dialog when no
 * app takes it. Files live under the app's external files directory, with getFile and isFile using
 * its Downloads folder.
 */
package br.com.obtarix.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import br.com.obtarix.db.Extension;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoArquivo;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;

public class FilePresenterImpl implements FilePresenter{
    /**
     * The context serves dialogs, toasts, paths and most activity starts, while the activity
     * serves results, FileProvider and isFile; the two may differ.
     */
    private Context _context;
    private Activity _activity;

    public FilePresenterImpl(Context context,Activity activity){
        this._context = context;
        this._activity = activity;
    }
    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public boolean isFile(String file) {
        // Returns true when the named file is absent from the app's external Downloads directory,
        // and false when it is already there.
        File imgFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file);
        return !imgFile.exists();
    }

   @Override
    public void open(String extension,File _targetFile) {
      Extension extensao = typeExtension(extension);
        try{
            Intent intent=new Intent(Intent.ACTION_VIEW);

            String dataType = extensao.getData() + extensao.getType();

            if(isN()){
                Uri apkURI = FileProvider.getUriForFile(getActivity(), "br.com.obtarix.provider",_targetFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(apkURI, dataType);
            }
            else{
                // Older versions accept a plain file Uri. setFlags replaces any existing flags
                // with NO_HISTORY, so the viewer is not kept in the back stack.
                Uri uri = Uri.fromFile(new File(_targetFile.getPath()));
                intent.setDataAndType(uri, dataType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            Intent out=Intent.createChooser(intent,"Open File");
            getActivity().startActivityForResult(out, EnumTipoArquivo.REQUEST_CODE.getType());
        }
        catch(android.content.ActivityNotFoundException   e){
           // No activity could take the intent, so the store dialog is offered for the package
           // tied to this extension.
           playStore(extensao);
        }
        catch(Exception e)
        {
            // Any other failure is shown as an error toast carrying the exception message. This
            // includes FileProvider rejecting a file outside its configured paths.
            TastyToast.makeText(getContext(),e.getMessage(),TastyToast.LENGTH_LONG,TastyToast.ERROR).show();
        }
    }

    @Override
    public boolean isN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public Extension typeExtension(String extension) {
        Extension extensao = new Extension();
        extensao.setmExtension(extension);
        switch (extension) {
            case "doc":
            case "docx":
                extensao.setData("application/");
                extensao.setType("msword");
                extensao.setmPath("com.microsoft.office.word");
                break;
            case "pdf":
                extensao.setData("application/");
                extensao.setType("pdf");
                break;
            case "ppt":
            case "pptx":
                extensao.setData("application/");
                extensao.setType("vnd.ms-powerpoint");
                extensao.setmPath("com.microsoft.office.powerpoint");
                break;
            case "xls":
            case "xlsx":
                extensao.setData("application/");
                extensao.setType("vnd.ms-excel");
                extensao.setmPath("com.microsoft.office.excel");
                break;
            case "zip":
            case "rar":
                extensao.setData("application/");
                // zip and rar share one store package but get distinct types: rar gives
                // application/x-rar-compressed and zip gives application/zip.
                extensao.setType(extension.equals("rar") ? "x-rar-compressed" : "zip");
                extensao.setmPath("com.rarlab.rar");
                break;
            case "rtf":
                extensao.setData("application/");
                extensao.setType("rtf");
                break;
            case "wav":
            case "mp3":
                extensao.setData("audio/");
                // Both wav and mp3 map to audio/x-wav; likewise, png maps to image/jpeg below.
                extensao.setType("x-wav");
                break;
            case "gif":
                extensao.setData("image/");
                extensao.setType("gif");
                break;
            case "jpg":
            case "jpeg":
            case "png":
                extensao.setData("image/");
                extensao.setType("jpeg");
                break;
            case "txt":
                extensao.setData("text/");
                extensao.setType("plain");
                break;
            case "3gp":
            case "mpg":
            case "mpeg":
            case "mpe":
            case "mp4":
            case "avi":
                extensao.setData("video/");
                extensao.setType("*");
                break;
            default:
                extensao.setData("*/");
                extensao.setType("*");
                break;
        }
        return extensao;
    }

    @Override
    public boolean deleteFile(File arq) {
        // The checks short-circuit: a null or missing file returns false without calling delete.
        // The result is also false when delete itself fails.
        return arq != null && arq.exists() && arq.delete();
    }

    @Override
    public void playStore(final Extension extensao) {
        MaterialDialog.Builder Confirm = new MaterialDialog.Builder(getContext());
        Confirm.title("PlayStore");
        Confirm.content("App disponível na playstore!");
        Confirm.positiveText("Ok");
        Confirm.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                try {

                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + extensao.getmPath())));
                } catch (android.content.ActivityNotFoundException e) {
                    // The web fallback uses a fixed package id, not extensao's. If it also throws,
                    // onClick exits before dismiss runs.
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.adobe.reader")));
                }

                dialog.dismiss();
            }
        });
        Confirm.show();


    }

    @Override
    public File getFile(String f) {
        // This is the directory isFile checks. getExternalFilesDir returns null when storage is
        // unavailable, and File then treats f as a relative path.
        return new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),f);
    }

    @Override
    public File getFilesDir(String f) {
        // Resolves under the root of the app's external files directory. File normalization drops
        // the extra separator, so a.txt resolves to root/a.txt.
        return new File(getContext().getExternalFilesDir(null) + File.separator, f);
    }

    @Override
    public void openTypeWebView(String url) {
        try {
            Intent viewer = new Intent(getContext(), WebViewActivity.class);
            viewer.putExtra(EnumKeyExtra.TOOLBAR.getValues(), "Web");
            // The contains checks run in order, match anywhere in the URL, and the first match
            // wins; for example, report.pptx matches .ppt. Office files, pdf, rtf and images go
            // through getDoc's online viewer, and everything else is passed raw.
            if (url.contains(".doc") || url.contains(".docx")) {

                viewer.putExtra(EnumKeyExtra.STRING.getValues(), getDoc(url));
            } else if (url.contains(".pdf")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), getDoc(url));
            } else if (url.contains(".ppt") || url.contains(".pptx")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), getDoc(url));
            } else if (url.contains(".xls") || url.contains(".xlsx")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), getDoc(url));
            } else if (url.contains(".zip")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), url);
            } else if (url.contains(".rar")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), url);
            } else if (url.contains(".rtf")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), getDoc(url));
            } else if (url.contains(".wav") || url.contains(".mp3")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), url);
            } else if (url.contains(".gif")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), url);
            } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), getDoc(url));
            } else if (url.contains(".txt")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), url);
            } else if (url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), url);
            } else {
                viewer.putExtra(EnumKeyExtra.STRING.getValues(), url);
            }
            getContext().startActivity(viewer);
        } catch (ActivityNotFoundException e) {
            TastyToast.makeText(getContext(), e.getMessage()+"No application found which can open the file", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public String getDoc(String f) {
        // Each run of whitespace becomes one %20, so my  file.pdf gives my%20file.pdf. Characters
        // such as & or # are left unencoded and become part of the viewer link's query.
        return "https://docs.google.com/gview?embedded=true&url=" + f.replaceAll("\\s+","%20");
    }

    @Override
    public void openWebView(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra(EnumKeyExtra.STRING.getValues(), url);
        intent.putExtra(EnumKeyExtra.TOOLBAR.getValues(), "Web");

        getContext().startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW for it. There is no catch here, so
        // ActivityNotFoundException reaches the caller.
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }
}
