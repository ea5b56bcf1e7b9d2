/*
 * Keeps JSON files in one folder per EnumFileApp under the app's private files directory. json()
 * only plans the work: for CREATE_JSON it returns a target path made of today's date from the
 * UtilPresenter plus a type-and-id suffix, and for every other action it deletes each file in the
 * folder whose name ends with that suffix. fileJson() runs json() and, for CREATE_JSON, passes
 * that path to toFile(), which writes the text.
 */
package br.com.obtarix.util.file.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

public class FileAppPresenterImpl implements FileAppPresenter {

    private static final String TAG = FileAppPresenterImpl.class.getSimpleName();
    private static final String EXTENSION = ".json";

    private final Context context;
    private final UtilPresenter presenterUtil;

    public FileAppPresenterImpl(Context context) {
        this(context, null);
    }

    public FileAppPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.presenterUtil = new UtilPresenterImpl(context, activity);
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void create() {
        for (EnumFileApp enumFileApp : EnumFileApp.values()) {
            getFileJson(enumFileApp);
        }
    }

    @Override
    public File getFileJson(EnumFileApp enumFileApp) {
        // Returns the folder itself. A failed mkdirs is only logged, so the folder may be missing;
        // the null listing below and the IOException in toFile() both handle that case.
        File folder = new File(context.getFilesDir(), enumFileApp.getFolder());
        if (!folder.exists() && !folder.mkdirs()) {
            Log.w(TAG, "mkdirs " + folder);
        }
        return folder;
    }

    private String suffix(EnumTipoJson enumTipoJson, Long id) {
        // The suffix is UNDERLINE, the type's name, UNDERLINE, the id and .json. A null id is
        // written as the text null, so all null-id entries of one type share a suffix.
        return UtilPresenter.UNDERLINE + enumTipoJson.getNome() + UtilPresenter.UNDERLINE + id + EXTENSION;
    }

    @Override
    public TreatmentObtarix json(EnumTipoJson enumTipoJson, EnumTipoAcao enumTipoAcao, EnumFileApp enumFileApp, String json, Long id) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        File folder = getFileJson(enumFileApp);
        String suffix = suffix(enumTipoJson, id);
        if (enumTipoAcao == EnumTipoAcao.CREATE_JSON) {
            // Only the path is chosen here. Same-suffix files from different days get different
            // names, while a second file on the same day reuses the name and is overwritten. The
            // delete branch matches the suffix alone and removes all of them.
            File file = new File(folder, presenterUtil.getSimpleDateFormat() + suffix);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(file.getPath());
        } else {
            boolean deleted = false;
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().endsWith(suffix)) {
                        // deleted ends true when at least one matching file was removed; an
                        // unreadable folder (null listing) leaves it false.
                        deleted |= file.delete();
                    }
                }
            }
            treatmentObtarix.setIsReturn(deleted);
            treatmentObtarix.setMensagem(suffix);
        }
        return treatmentObtarix;
    }

    @Override
    public void fileJson(EnumTipoJson enumTipoJson, EnumTipoAcao enumTipoAcao, EnumFileApp enumFileApp, String json, Long id) {
        TreatmentObtarix treatmentObtarix = json(enumTipoJson, enumTipoAcao, enumFileApp, json, id);
        if (enumTipoAcao == EnumTipoAcao.CREATE_JSON && treatmentObtarix.getIsReturn()) {
            toFile(json, treatmentObtarix.getMensagem());
        }
    }

    @Override
    public void toFile(String json, String path) {
        // FileOutputStream truncates an existing file. A null json writes an empty file, and an
        // IOException is logged, not thrown.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "toFile " + path, e);
        }
    }
}
