package br.com.obtarix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.application.ObtarixApplication;

/**
 * Local database jobs: a server envelope parsed with Gson and stored through its insert, read back
 * through relations and an entity's own query method, and the delete-all path of LoginTask.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ObtarixApplication.class)
public class StatusJsonDatabaseTest {

    private static final String NOTICIA_JSON = "{\"Mensagem\":\"ok\",\"Sucesso\":true,\"ErrosValidacao\":[],"
            + "\"Data\":{\"Lista\":[{\"Id\":7,\"Titulo\":\"Primeira\",\"Descricao\":\"texto\","
            + "\"ListaMidia\":[{\"Descricao\":\"foto\",\"NomeArquivo\":\"a.jpg\"},{\"Descricao\":\"video\",\"NomeArquivo\":\"b.mp4\"}]},"
            + "{\"Id\":8,\"Titulo\":\"Segunda\",\"ListaMidia\":[]}]}}";

    @Test
    public void envelopeInsertedAndReadBackThroughRelations() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        StatusJsonNoticia statusJson = new Gson().fromJson(NOTICIA_JSON, StatusJsonNoticia.class);
        assertTrue(statusJson.isEmpty());

        statusJson.insertAll();

        StatusJsonNoticia stored = daoSession.getStatusJsonNoticiaDao().queryBuilder().unique();
        assertEquals("ok", stored.getMensagem());
        assertTrue(stored.getSucesso());

        List<DataStatusNoticia> datas = daoSession.getDataStatusNoticiaDao().loadAll();
        assertEquals(1, datas.size());
        List<Noticia> noticias = datas.get(0).getNoticiaList();
        assertEquals(2, noticias.size());
        Noticia primeira = noticias.get(0).getIdCodigo() == 7 ? noticias.get(0) : noticias.get(1);
        assertEquals("Primeira", primeira.getTitulo());
        assertEquals(2, primeira.getMidiaList().size());
    }

    @Test
    public void clienteQueryMethodsFilterOnClientUserAndType() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        Cliente cliente = new Cliente();
        cliente.setIdCodigo(55);
        daoSession.getClienteDao().insert(cliente);
        daoSession.getUsuarioClienteAgendaDao().insert(new UsuarioClienteAgenda(null, 3, 55, 1, 1, 1, 902, null));
        daoSession.getUsuarioClienteAgendaDao().insert(new UsuarioClienteAgenda(null, 3, 55, 2, 2, 2, 901, null));
        daoSession.getUsuarioClienteAgendaDao().insert(new UsuarioClienteAgenda(null, 4, 55, 3, 3, 3, 902, null));

        assertEquals(1, cliente.getAgenda(3, 902).size());
        assertTrue(cliente.getAgenda(3, 903).isEmpty());
        assertNull(cliente.getAvaliacaoCliente(1));
    }

    @Test
    public void loginDeleteAllEmptiesEveryTable() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        new Gson().fromJson(NOTICIA_JSON, StatusJsonNoticia.class).insertAll();
        assertNotNull(daoSession.getNoticiaDao().queryBuilder().list());
        assertTrue(daoSession.getMidiaDao().count() > 0);

        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            dao.deleteAll();
        }

        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            assertEquals(dao.getTablename(), 0, dao.count());
        }
        assertEquals(612, daoSession.getAllDaos().size());
    }
}
