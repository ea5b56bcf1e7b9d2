package br.com.obtarix.util.file.presenter;

import java.io.File;

import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Local JSON copies of the records waiting to be sent. A copy is named
 * "&lt;yyyy-MM-dd&gt;_&lt;tipo&gt;_&lt;id&gt;.json" inside the folder of its EnumFileApp.
 */
public interface FileAppPresenter {

    /** Creates the folders of every EnumFileApp. */
    void create();

    File getFileJson(EnumFileApp enumFileApp);

    /**
     * CREATE_JSON: isReturn true and mensagem = the path the copy goes to (written by toFile).
     * DELETE_JSON: deletes the copies of that record; isReturn true when one was deleted.
     */
    TreatmentObtarix json(EnumTipoJson enumTipoJson, EnumTipoAcao enumTipoAcao, EnumFileApp enumFileApp, String json, Long id);

    /** Same as json(), but CREATE_JSON also writes the copy. */
    void fileJson(EnumTipoJson enumTipoJson, EnumTipoAcao enumTipoAcao, EnumFileApp enumFileApp, String json, Long id);

    void toFile(String json, String path);

    UtilPresenter getPresenterUtil();
}
