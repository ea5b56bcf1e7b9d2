/*
 * Walks the training material flow through ResultadosPath. The flow opens ApoioActivity, expects
 * two folders, taps "Manuais" so that the same list shows that folder's two files, then taps a
 * file. The started intent must carry an ACTION_VIEW intent in its EXTRA_INTENT, and the file must
 * lie in the activity's external files directory with its title inside. setUp registers a
 * FileProvider under the app's authority before each test.
 */
package br.com.obtarix.treinamento;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import br.com.obtarix.resultados.ResultadosPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.treinamento.view.ApoioActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "Treinamento" → "Material de treinamento" lists the material's folders (MaterialTask 45), a
 * folder lists its files (44), and a file is downloaded from the server and opened with a viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class ApoioTest {

    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
        // The manifest's FileProvider, as the system creates it.
        android.content.pm.ProviderInfo provider = new android.content.pm.ProviderInfo();
        provider.authority = "br.com.obtarix.provider";
        // FileProvider refuses to attach unless grantUriPermissions is true and it is not
        // exported, so create would throw without this.
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(provider);
    }

    @After
    public void tearDown() {
        path.stop();
    }

    @Test
    public void materialFolderOpensItsFiles() throws Exception {
        ApoioActivity apoio = path.openSub("Treinamento", "Material de treinamento", ApoioActivity.class);
        RecyclerView lista = apoio.getRecyclerView();
        // Two items: the "Manuais" and "Apresentações" folders.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "two folders");
        StartPath.layout(lista, 2000);
        List<String> texts = StartPath.texts(lista);
        assertTrue(texts.toString(), texts.contains("Manuais") && texts.contains("Apresentações"));

        ResultadosPath.tap(lista, "Manuais");
        // The list is laid out again on each check because the tap replaces its rows. A count of 2
        // alone would still match the two folders, so a file title is also required.
        StartPath.waitFor(() -> {
            StartPath.layout(lista, 2000);
            return lista.getAdapter().getItemCount() == 2 && StartPath.findText(lista, "Política de trocas") != null;
        }, "the folder's two files");
        ResultadosPath.tap(lista, "Manual do vendedor");

        // A one-element array, because the lambda can only capture effectively final locals and
        // must hand the intent back.
        final Intent[] aberto = new Intent[1];
        StartPath.waitFor(() -> (aberto[0] = shadowOf(apoio).getNextStartedActivity()) != null, "the file opened");
        // The started intent wraps the viewer intent in EXTRA_INTENT, as a chooser does, so the
        // viewer's action is read from the inner intent.
        Intent viewer = aberto[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(aberto[0].toString(), viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The downloaded file is looked for in getExternalFilesDir(null) under the name
        // 5001-manual.html.
        File baixado = new File(apoio.getExternalFilesDir(null), "5001-manual.html");
        assertTrue(new String(Files.readAllBytes(baixado.toPath()), StandardCharsets.UTF_8).contains("Manual do vendedor"));
    }
}
