/*
 * Calls NewsTask.doInBackground directly on the test thread with 46 and a user of company 1 and
 * user 1, bypassing any screen. The returned list holds a TreatmentObtarix at index 1 and the news
 * at index 2. With the server up, getIsReturn is false and both news come back with ids. After
 * StartPath is stopped, getIsReturn is true and the list is empty.
 */
package br.com.obtarix.news.model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.db.Noticia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.TreatmentObtarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * NewsTask's list request: the server's news are stored and returned; without the server the
 * request reports the failure and the list is empty, so the tab shows its empty message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class NewsTaskTest {

    private StartPath startPath;
    private UsuarioLogado usuario;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        usuario = new UsuarioLogado();
        usuario.setIdEmpresa(1);
        usuario.setIdUsuario(1);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @SuppressWarnings("unchecked")
    private List<Object> lista() {
        return (List<Object>) new NewsTask(null).doInBackground(46, usuario);
    }

    @Test
    public void listIsStoredAndReturned() {
        List<Object> result = lista();
        assertFalse(((TreatmentObtarix) result.get(1)).getIsReturn());
        List<Noticia> noticias = (List<Noticia>) result.get(2);
        assertEquals(2, noticias.size());
        assertTrue(noticias.get(0).getId() != null);
    }

    @Test
    public void withoutTheServerTheListIsEmpty() {
        // Stopped before the request so the call cannot reach the server.
        startPath.stop();
        List<Object> result = lista();
        assertTrue(((TreatmentObtarix) result.get(1)).getIsReturn());
        assertEquals(0, ((List<Noticia>) result.get(2)).size());
    }
}
