/*
 * Tests, under Robolectric, the presenter that keeps one JSON file per record. json with
 * CREATE_JSON returns a path in getMensagem, toFile writes text to that path, and json with
 * DELETE_JSON removes the file for one record id while other records' files stay in place.
 */
package br.com.obtarix.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;

/** The local JSON copies EnvioTask keeps until the server accepts a record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileAppPresenterImplTest {

    private final FileAppPresenterImpl presenter = new FileAppPresenterImpl(RuntimeEnvironment.getApplication());

    @Test
    public void createGivesTodaysPathAndDeleteRemovesOnlyThatRecord() throws Exception {
        // With CREATE_JSON and id 5 the test only takes the path from getMensagem; the content is
        // written by the toFile call that follows.
        TreatmentObtarix path = presenter.json(EnumTipoJson.AVALIACAO, EnumTipoAcao.CREATE_JSON, EnumFileApp.AVALIACAO, "{\"Id\":5}", 5L);
        assertTrue(path.getIsReturn());
        presenter.toFile("{\"Id\":5}", path.getMensagem());
        // A second record, id 6 of type AVALIACAO_IMAGEM, is placed in the same AVALIACAO folder
        // so the delete below can be shown to leave it alone.
        presenter.fileJson(EnumTipoJson.AVALIACAO_IMAGEM, EnumTipoAcao.CREATE_JSON, EnumFileApp.AVALIACAO, "{\"Id\":6}", 6L);

        File file = new File(path.getMensagem());
        assertEquals("{\"Id\":5}", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The file name begins with the 10-character date string from getSimpleDateFormat, which
        // ties the path to today.
        assertEquals(presenter.getPresenterUtil().getSimpleDateFormat(), file.getName().substring(0, 10));

        TreatmentObtarix deleted = presenter.json(EnumTipoJson.AVALIACAO, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, null, 5L);

        assertTrue(deleted.getIsReturn());
        assertFalse(file.exists());
        // Exactly one file is left, the copy for id 6.
        assertEquals(1, presenter.getFileJson(EnumFileApp.AVALIACAO).listFiles().length);
    }

    @Test
    public void deletingARecordWithoutCopyReportsNothingDeleted() {
        // No copy of id 99 was written, so there is nothing to delete and getIsReturn is false.
        TreatmentObtarix deleted = presenter.json(EnumTipoJson.PONTO_ELETRONICO, EnumTipoAcao.DELETE_JSON, EnumFileApp.PONTO_ELETRONICO, null, 99L);

        assertFalse(deleted.getIsReturn());
    }
}
