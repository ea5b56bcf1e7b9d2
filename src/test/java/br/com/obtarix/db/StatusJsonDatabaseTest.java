/*
 * Exercises the greenDAO entities through the application's DaoSession under Robolectric.
 * Envelopes parsed from JSON with Gson are stored through insertAll or insert(runner), then read
 * back through the generated relation getters and the Cliente query helpers. Relation lists carry
 * no order the tests rely on, so elements are picked by id rather than by position. Further tests
 * check that insert reports failure in its returned TreatmentObtarix, that Cliente survives a
 * Parcel round trip, and that deleting through every DAO empties all tables.
 */
package br.com.obtarix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import android.os.Parcel;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

/**
 * The local database: a server envelope parsed with Gson and stored through its insert, read back
 * through relations and an entity's own query method, and the delete-all path of LoginTask.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ObtarixApplication.class)
public class StatusJsonDatabaseTest {

    /**
     * Two news items: item 7 has two media entries and item 8 none, so the reads below check both
     * nested levels.
     */
    private static final String NOTICIA_JSON = "{\"Mensagem\":\"ok\",\"Sucesso\":true,\"ErrosValidacao\":[],"
            + "\"Data\":{\"Lista\":[{\"Id\":7,\"Titulo\":\"Primeira\",\"Descricao\":\"texto\","
            + "\"ListaMidia\":[{\"Descricao\":\"foto\",\"NomeArquivo\":\"a.jpg\"},{\"Descricao\":\"video\",\"NomeArquivo\":\"b.mp4\"}]},"
            + "{\"Id\":8,\"Titulo\":\"Segunda\",\"ListaMidia\":[]}]}}";

    @Test
    public void envelopeInsertedAndReadBackThroughRelations() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        StatusJsonNoticia statusJson = new Gson().fromJson(NOTICIA_JSON, StatusJsonNoticia.class);
        assertTrue(statusJson.hasData());

        // Stores the envelope together with its Data, news and media rows, as the relation reads
        // below confirm.
        statusJson.insertAll();

        // greenDAO's unique() throws if more than one row matches, so this also asserts a single
        // stored envelope.
        StatusJsonNoticia stored = daoSession.getStatusJsonNoticiaDao().queryBuilder().unique();
        assertEquals("ok", stored.getMensagem());
        assertTrue(stored.getSucesso());

        List<DataStatusNoticia> datas = daoSession.getDataStatusNoticiaDao().loadAll();
        assertEquals(1, datas.size());
        List<Noticia> noticias = datas.get(0).getNoticiaList();
        assertEquals(2, noticias.size());
        // The item with id 7 is picked by id before checking its title and its two media entries.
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
        // Three links to client 55 that differ in the second and seventh arguments: (3, 902), (3,
        // 901) and (4, 902); getAgenda(3, 902) below must match only the first, and (3, 903) none.
        daoSession.getUsuarioClienteAgendaDao().insert(new UsuarioClienteAgenda(null, 3, 55, 1, 1, 1, 902, null));
        daoSession.getUsuarioClienteAgendaDao().insert(new UsuarioClienteAgenda(null, 3, 55, 2, 2, 2, 901, null));
        daoSession.getUsuarioClienteAgendaDao().insert(new UsuarioClienteAgenda(null, 4, 55, 3, 3, 3, 902, null));

        assertEquals(1, cliente.getAgenda(3, 902).size());
        assertTrue(cliente.getAgenda(3, 903).isEmpty());
        // No AvaliacaoCliente row exists for this client, so the lookup yields null rather than
        // throwing.
        assertNull(cliente.getAvaliacaoCliente(1));
    }

    private static final String TIPO_ATIVIDADE_LEAD_JSON = "{\"Mensagem\":\"\",\"Sucesso\":true,\"ErrosValidacao\":[],"
            + "\"Data\":{\"Lista\":[{\"Id\":1,\"Nome\":\"Ligação\",\"Ativo\":true},{\"Id\":2,\"Nome\":\"Visita\",\"Ativo\":true}]}}";

    private static final String USUARIO_CLIENTE_JSON = "{\"Mensagem\":\"\",\"Sucesso\":true,"
            + "\"Data\":{\"Lista\":[{\"Id\":1,\"IdUsuario\":3,\"IdCliente\":55},{\"Id\":2,\"IdUsuario\":3,\"IdCliente\":56},"
            + "{\"Id\":3,\"IdUsuario\":4,\"IdCliente\":57}]}}";

    /** A runner with no listener, as the structure download passes itself to insert(). */
    private static AsyncTaskRunner<Object, Object> runner() {
        // Anonymous subclass with a null listener and an empty doInBackground; the tests only hand
        // it to insert.
        return new AsyncTaskRunner<Object, Object>(null) {
            @Override
            protected Object doInBackground(Object... params) {
                return null;
            }
        };
    }

    @Test
    public void structureEnvelopeStoredThroughInsertAndReadThroughRelation() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        StatusJsonTipoAtividadeLead statusJson = new Gson().fromJson(TIPO_ATIVIDADE_LEAD_JSON, StatusJsonTipoAtividadeLead.class);

        // getIsReturn false marks a successful insert, and the reads that follow find the envelope
        // and both types through the relation.
        TreatmentObtarix result = statusJson.insert(runner());

        assertFalse(result.getIsReturn());
        StatusJsonTipoAtividadeLead stored = daoSession.getStatusJsonTipoAtividadeLeadDao().queryBuilder().unique();
        List<TipoAtividadeLead> tipos = stored.getDataStatusTipoAtividadeLead().getTipoAtividadeLeadList();
        assertEquals(2, tipos.size());
        // Whichever position id 2 lands in, its name must be "Visita".
        assertEquals("Visita", tipos.get(0).getIdCodigo() == 2 ? tipos.get(0).getNome() : tipos.get(1).getNome());
    }

    @Test
    public void insertReportsFailureInsteadOfThrowing() {
        StatusJsonTipoAtividadeLead statusJson = new Gson().fromJson(TIPO_ATIVIDADE_LEAD_JSON, StatusJsonTipoAtividadeLead.class);

        // With a null runner, insert reports failure through getIsReturn true instead of throwing,
        // and the count below shows that no TipoAtividadeLead row was left behind.
        TreatmentObtarix result = statusJson.insert(null);

        assertTrue(result.getIsReturn());
        assertEquals(0, ObtarixApplication.getDaoSession().getTipoAtividadeLeadDao().count());
    }

    @Test
    public void clientesOfUserComeFromTheStoredUserClientLinks() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        // Stores the user-client links: user 3 with clients 55 and 56, and user 4 with client 57.
        assertFalse(new Gson().fromJson(USUARIO_CLIENTE_JSON, StatusJsonUsuarioCliente.class).insert(runner()).getIsReturn());
        for (int idCodigo : new int[]{55, 56, 57}) {
            Cliente cliente = new Cliente();
            cliente.setIdCodigo(idCodigo);
            daoSession.getClienteDao().insert(cliente);
        }
        Avaliacao avaliacao = new Avaliacao();
        avaliacao.setIdCliente(55);
        avaliacao.setIdTipo(902);
        daoSession.getAvaliacaoDao().insert(avaliacao);

        // The lookup goes through the stored links, so user 3 gets clients 55 and 56, and user 9,
        // with no link, gets an empty list.
        List<Cliente> clientes = Cliente.getByIdUsuario(3);

        assertEquals(2, clientes.size());
        assertTrue(Cliente.getByIdUsuario(9).isEmpty());
        Cliente cliente55 = clientes.get(0).getIdCodigo() == 55 ? clientes.get(0) : clientes.get(1);
        // Client 55 has only an Avaliacao of type 902, so 902 finds it and 901 finds nothing.
        assertNotNull(cliente55.getAvaliacao(902));
        assertNull(cliente55.getAvaliacao(901));
    }

    @Test
    public void mandatoryCheckOutListsOpenVisitsOfOtherClientsOnly() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        // An open visit: checked in at client 55 for type 902 and not checked out.
        AvaliacaoCliente aberta = new AvaliacaoCliente();
        aberta.setIdCliente(55);
        aberta.setIdTipoAreaFuncionalidade(902);
        aberta.setIsCheckIn(true);
        daoSession.getAvaliacaoClienteDao().insert(aberta);
        Cliente outro = new Cliente();
        outro.setIdCodigo(56);
        Cliente mesmo = new Cliente();
        mesmo.setIdCodigo(55);

        // Only open visits at other clients count: client 56 sees the one at 55, client 55 does
        // not see its own, and type 901 matches nothing.
        assertEquals(1, outro.getListRegraAvaliacaoCliente(902).size());
        assertTrue(mesmo.getListRegraAvaliacaoCliente(902).isEmpty());
        assertTrue(outro.getListRegraAvaliacaoCliente(901).isEmpty());

        // Once the check-out flag is stored through update, the visit no longer appears, so the
        // query reads the stored flag rather than the object in memory.
        aberta.setIsCheckOut(true);
        daoSession.getAvaliacaoClienteDao().update(aberta);
        assertTrue(outro.getListRegraAvaliacaoCliente(902).isEmpty());
    }

    @Test
    public void clienteSurvivesParcelWithNullAndFalseFlags() {
        Cliente cliente = new Cliente();
        cliente.setIdCodigo(55);
        cliente.setNome("Loja");
        // Sugestao is false while the agenda and coordinate fields stay null, so the copy must
        // keep false apart from null.
        cliente.setSugestao(false);
        Parcel parcel = Parcel.obtain();
        cliente.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first written value.
        parcel.setDataPosition(0);

        Cliente copia = Cliente.CREATOR.createFromParcel(parcel);

        assertEquals(Integer.valueOf(55), copia.getIdCodigo());
        assertEquals("Loja", copia.getNome());
        assertEquals(Boolean.FALSE, copia.getSugestao());
        assertNull(copia.getAgendaJustificativa());
        assertNull(copia.getLatitude());
    }

    @Test
    public void loginDeleteAllEmptiesEveryTable() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        new Gson().fromJson(NOTICIA_JSON, StatusJsonNoticia.class).insertAll();
        assertNotNull(daoSession.getNoticiaDao().queryBuilder().list());
        assertTrue(daoSession.getMidiaDao().count() > 0);

        // Calls deleteAll on every DAO the session lists, the same path LoginTask takes.
        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            dao.deleteAll();
        }

        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            assertEquals(dao.getTablename(), 0, dao.count());
        }
        // Pins the number of DAOs in the session, so adding or removing an entity changes this
        // assertion.
        assertEquals(612, daoSession.getAllDaos().size());
    }
}
