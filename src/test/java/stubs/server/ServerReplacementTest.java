/*
 * Starts a ServerReplacement on the sample data folder, with a temporary work folder and port 0,
 * and calls it over HTTP with HttpURLConnection. Every reply is a JSON object with Sucesso,
 * Mensagem and Data; selects put their rows in Data.Lista. The tests cover login, selects filtered
 * by query parameters, and an insert that is read back and then has its status updated. @Before
 * and @After give each test its own server, and the rule gives each its own work folder.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server replacement over HTTP, on the sample data folder (stubs/server/data). */
public class ServerReplacementTest {

    /**
     * These paths are the service roots the tests use: users for login, Resposta for selects, and
     * Envio for inserts and updates.
     */
    private static final String USUARIO = "/App/Usuarios/ServiceAppUsuario.svc/";
    private static final String RESPOSTA = "/App/Resposta/ServiceAppResposta.svc/";
    private static final String ENVIO = "/App/Envio/ServiceAppEnvio.svc/";

    @Rule
    public TemporaryFolder work = new TemporaryFolder();

    private ServerReplacement server;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port; getBaseUrl then gives the real address used by
        // get and post.
        server = new ServerReplacement(Paths.get("stubs/server/data"), work.getRoot().toPath(), 0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginWithRightPasswordAnswersTheLoginOfTheUser() throws IOException {
        JsonObject reply = get(USUARIO + "SelectLogin?login=vendedor&senha=obtarix123");

        assertTrue(reply.get("Sucesso").getAsBoolean());
        JsonObject login = reply.getAsJsonObject("Data");
        assertEquals(1, login.get("IdUsuario").getAsInt());
        assertEquals(1, login.get("IdEmpresa").getAsInt());
        assertEquals("#1565C0", login.get("Primary").getAsString());
        // The logo comes back as an absolute URL under the server's own base URL.
        assertEquals(server.getBaseUrl() + "/files/img/logo.png", login.get("Logo").getAsString());
        // LocalDate.toString gives yyyy-MM-dd, so the start of the workday must be today followed
        // by a time part.
        assertTrue(login.get("DataInicioExpediente").getAsString().startsWith(LocalDate.now() + "T"));
        // The password is not echoed back in the login data.
        assertFalse(login.has("Senha"));
    }

    @Test
    public void loginWithWrongPasswordOrUnknownUserFails() throws IOException {
        JsonObject wrong = get(USUARIO + "SelectLogin?login=vendedor&senha=errada");
        JsonObject unknown = get(USUARIO + "SelectLogin?login=ninguem&senha=obtarix123");
        // An empty password is rejected like a wrong one, with Data null.
        JsonObject empty = get(USUARIO + "SelectLogin?login=vendedor&senha=");

        for (JsonObject reply : new JsonObject[] {wrong, unknown, empty}) {
            assertFalse(reply.get("Sucesso").getAsBoolean());
            assertTrue(reply.get("Data").isJsonNull());
        }
        assertEquals("Senha inválida.", wrong.get("Mensagem").getAsString());
        assertEquals("Usuário não encontrado.", unknown.get("Mensagem").getAsString());
    }

    @Test
    public void selectAnswersTheRowsMatchingItsParameters() throws IOException {
        // Both parameters must match, so only the row for product 2 with payment condition 2 comes
        // back.
        JsonArray precos = list(get(RESPOSTA + "SelectObjetoProdutoPreco?IdProduto=2&IdCondicaoPagamento=2"));
        assertEquals(1, precos.size());
        assertEquals(2, precos.get(0).getAsJsonObject().get("IdProduto").getAsInt());
        assertEquals(2, precos.get(0).getAsJsonObject().get("IdCondicaoPagamento").getAsInt());

        JsonArray all = list(get(RESPOSTA + "SelectAreaFuncionalidade?IdEmpresa=1"));
        // Adding IdArea=1 narrows the list: more than one row but fewer than all, and every row
        // has IdArea 1.
        JsonArray home = list(get(RESPOSTA + "SelectAreaFuncionalidade?IdEmpresa=1&IdArea=1"));
        assertTrue(home.size() > 1 && home.size() < all.size());
        for (JsonElement row : home) {
            assertEquals(1, row.getAsJsonObject().get("IdArea").getAsInt());
        }

        // An unknown table gives Sucesso false, not an empty list.
        JsonObject unknownTable = get(RESPOSTA + "SelectTabelaQueNaoExiste?IdUsuario=1");
        assertFalse(unknownTable.get("Sucesso").getAsBoolean());
    }

    @Test
    public void insertedRecordComesBackOnItsSelect() throws IOException {
        JsonObject saved = post(ENVIO + "InsertPedido",
                "{\"IdUsuario\":1,\"IdCliente\":2,\"GUID\":\"pedido-teste-1\",\"Valor\":37.8}");
        assertTrue(saved.get("Sucesso").getAsBoolean());
        // Data holds the id given to the new order.
        int id = saved.get("Data").getAsInt();

        JsonObject pedido = withId(list(get(RESPOSTA + "SelectPedido?IdUsuario=1")), id);
        assertEquals("pedido-teste-1", pedido.get("GUID").getAsString());
        assertEquals(2, pedido.get("IdCliente").getAsInt());
        // The order belongs to user 1, so user 2's select does not return it.
        assertNull(withId(list(get(RESPOSTA + "SelectPedido?IdUsuario=2")), id));

        // The status update changes IdTipoStatusPedido and keeps the GUID.
        JsonObject status = post(ENVIO + "UpdateStatusPedido", "{\"IdPedido\":" + id + ",\"IdTipoStatus\":3,\"IdUsuario\":1}");
        assertTrue(status.get("Sucesso").getAsBoolean());
        pedido = withId(list(get(RESPOSTA + "SelectPedido?IdUsuario=1")), id);
        assertEquals(3, pedido.get("IdTipoStatusPedido").getAsInt());
        assertEquals("pedido-teste-1", pedido.get("GUID").getAsString());
    }

    /**
     * Returns null when no row has the id; a row with no Id field makes getAsInt throw.
     */
    private static JsonObject withId(JsonArray rows, int id) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("Id").getAsInt() == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray list(JsonObject reply) {
        // The reply's text is the assertion message, so a failed select shows what the server
        // said.
        assertTrue(reply.toString(), reply.get("Sucesso").getAsBoolean());
        return reply.getAsJsonObject("Data").getAsJsonArray("Lista");
    }

    private JsonObject get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        return read(connection);
    }

    private JsonObject post(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static JsonObject read(HttpURLConnection connection) throws IOException {
        // For status 400 and above getInputStream throws, so the error stream is read instead and
        // error replies are still parsed.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop; with this non-empty buffer it
            // never returns 0.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        // The body is decoded as UTF-8 and must parse as a JSON object, otherwise getAsJsonObject
        // throws.
        return JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
