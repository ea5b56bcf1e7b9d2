package br.com.obtarix.zze;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.documento.view.SignetureDocumentActivity;
import br.com.obtarix.epi.view.EpiActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.start.StartProgram;

@RunWith(RobolectricTestRunner.class) @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ZzeTabTest {
    StartPath startPath;
    @After public void tearDown() { if (startPath != null) startPath.stop(); }

    @Test public void doc() throws Exception {
        startPath = new StartPath();
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Documentos");
        SignetureDocumentActivity lista = StartPath.start(SignetureDocumentActivity.class, StartPath.waitForStart(main, SignetureDocumentActivity.class));
        final RecyclerView documentos = lista.getRecyclerView();
        StartPath.waitFor(() -> documentos.getAdapter() != null && documentos.getAdapter().getItemCount() == 2, "docs");
        StartProgram.show(lista, new java.io.File("/tmp/zze/doc.png"));
    }

    @Test public void epi() throws Exception {
        startPath = new StartPath();
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "EPI");
        EpiActivity epi = StartPath.start(EpiActivity.class, StartPath.waitForStart(main, EpiActivity.class));
        final RecyclerView itens = epi.getRecyclerView();
        StartPath.waitFor(() -> itens.getAdapter() != null && itens.getAdapter().getItemCount() == 2, "itens");
        StartProgram.show(epi, new java.io.File("/tmp/zze/epi.png"));
    }
}
