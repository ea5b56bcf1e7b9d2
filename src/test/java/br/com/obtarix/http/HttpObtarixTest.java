/*
 * Tests the HTTP helper and its reply wrapper against a local server replacement. The server's
 * base URL is published through the system property that HostSetting reads. Each test builds an
 * HttpObtarix for a URL, calls the GET or POST method and inspects the returned TreatmentObtarix.
 * In it, getIsReturn marks that no reply was obtained, getMensagem holds the body, and
 * msgBodyTreatment turns a body into the text shown to the user. The property is set before each
 * test and cleared after it, so a test that changes it does not leak into others.
 */
package br.com.obtarix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import stubs.server.ServerReplacement;

/** HttpObtarix and TreatmentObtarix against the server replacement, reached through HostSetting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpObtarixTest {

    /**
     * Fresh directory for each test, given to the server as its second path; the rule deletes it
     * afterwards, so nothing written there carries over.
     */
    @Rule
    public TemporaryFolder work = new TemporaryFolder();

    private ServerReplacement server;

    @Before
    public void start() throws IOException {
        // start() returns the server itself, so the field holds the running instance whose base
        // URL is read next.
        server = new ServerReplacement(Paths.get("stubs/server/data"), work.getRoot().toPath(), 0).start();
        // Set only after start, so the property carries the running server's base URL, and every
        // URL resolved from here on points at it.
        System.setProperty(HostSetting.PROPERTY, server.getBaseUrl());
    }

    @After
    public void stop() {
        // Cleared before the server stops, so later code cannot resolve URLs onto a host that is
        // gone.
        System.clearProperty(HostSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void goodReplyGivesTheBodyAndSucessoTrue() throws Exception {
        HttpObtarix http = new HttpObtarix(EnumFixedURLMethods.HTTP_LOGIN.getType() + "?login=vendedor&senha=obtarix123");
        assertTrue(http.getUrl().startsWith(server.getBaseUrl()));

        TreatmentObtarix t = http.getHttpObtarix();

        // False means a reply arrived; the failure tests below show it turns true only when no
        // response was obtained.
        assertFalse(t.getIsReturn());
        assertEquals(HttpObtarix.STATUS_OK, t.response.code());
        assertTrue(t.isJSONValid(t.getMensagem()));
        JSONObject reply = new JSONObject(t.getMensagem());
        assertTrue(reply.getBoolean("Sucesso"));
        assertEquals(1, reply.getJSONObject("Data").getInt("IdUsuario"));
    }

    @Test
    public void sucessoFalseIsAJsonReplyTheCallerTurnsIntoItsMessage() throws Exception {
        TreatmentObtarix t = new HttpObtarix(EnumFixedURLMethods.HTTP_LOGIN.getType() + "?login=vendedor&senha=errada")
                .getHttpObtarix();

        assertTrue(t.isJSONValid(t.getMensagem()));
        JSONObject reply = new JSONObject(t.getMensagem());
        assertFalse(reply.getBoolean("Sucesso"));
        // Data arrives as JSON null, and getString renders that as the text "null".
        assertEquals("null", reply.getString("Data"));
        // For a JSON reply with Sucesso false, the user text the helper derives is the reply's own
        // Mensagem field.
        assertEquals(reply.getString("Mensagem"), t.msgBodyTreatment(t.getMensagem()));
    }

    @Test
    public void nonJsonReplyIsNotValidAndGetsTheFallbackMessage() {
        // A path the server has no data for, giving a body that is present but not JSON.
        TreatmentObtarix t = new HttpObtarix(server.getBaseUrl() + "/nada").getHttpObtarix();

        assertFalse(t.getIsReturn());
        assertNotNull(t.getMensagem());
        assertFalse(t.isJSONValid(t.getMensagem()));
        // A body that is not JSON falls back to the generic registration-or-data-package message.
        assertEquals(t.getRegistrationOrDataPackage(), t.msgBodyTreatment(t.getMensagem()));
    }

    @Test
    public void noReplyGivesIsReturnTrueAndANullMessage() throws IOException {
        // Binding to port 0 and closing the socket at once yields a port that was just free and
        // now has nothing listening on it.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:" + closedPort);

        // Both verbs are tried against the unreachable host, and each must report the failure
        // instead of throwing.
        TreatmentObtarix get = new HttpObtarix(EnumFixedURLMethods.HTTP_LOGIN.getType()).getHttpObtarix();
        TreatmentObtarix post = new HttpObtarix(EnumFixedURLMethods.HTTP_LOGIN.getType()).postHttpObtarix("{}");

        assertTrue(get.getIsReturn());
        assertNull(get.getMensagem());
        // With no connection there is no response object at all, so callers must check getIsReturn
        // before reading response.
        assertNull(get.response);
        assertTrue(post.getIsReturn());
        assertNull(post.getMensagem());
        assertFalse(post.isJSONValid(post.getMensagem()));
    }

    @Test
    public void urlWithoutSchemeFailsWithoutThrowing() {
        // A URL with no scheme ends the same way as an unreachable host, with isReturn set and no
        // message, rather than with an exception.
        TreatmentObtarix t = new HttpObtarix("www.google.com").getHttpObtarix();

        assertTrue(t.getIsReturn());
        assertNull(t.getMensagem());
    }

    @Test
    public void postSendsTheJsonBody() throws Exception {
        // The path appended to the service base survives resolution, so the POST reaches the
        // matching handler on the server.
        TreatmentObtarix t = new HttpObtarix(EnumFixedURLMethods.HTTP_URL_SERVICE.getType()
                + "/App/Envio/ServiceAppEnvio.svc/InsertChamado").postHttpObtarix("{\"Titulo\":\"teste\"}");

        assertFalse(t.getIsReturn());
        assertTrue(t.isJSONValid(t.getMensagem()));
        assertTrue(new JSONObject(t.getMensagem()).getBoolean("Sucesso"));
    }

    @Test
    public void withoutTheSettingUrlsAreLeftAsGiven() {
        // With the property cleared, resolve returns each URL unchanged, as the two fixed URLs
        // below show.
        System.clearProperty(HostSetting.PROPERTY);

        assertEquals(EnumFixedURLMethods.HTTP_LOGIN.getType(), HostSetting.resolve(EnumFixedURLMethods.HTTP_LOGIN.getType()));
        assertEquals(EnumFixedURLMethods.HTTP_POST_API_TOKEN.getType(),
                HostSetting.resolve(EnumFixedURLMethods.HTTP_POST_API_TOKEN.getType()));
    }

    @Test
    public void settingPointsBothHostsAtTheServer() {
        // Two fixed URLs on different hosts both map onto the same base URL and keep their own
        // paths.
        assertEquals(server.getBaseUrl() + "/App/Usuarios/ServiceAppUsuario.svc/SelectLogin",
                HostSetting.resolve(EnumFixedURLMethods.HTTP_LOGIN.getType()));
        assertEquals(server.getBaseUrl() + "/Api/Localizacao/InsertLocalizacao",
                HostSetting.resolve(EnumFixedURLMethods.HTTP_POST_API_LOCALIZACAO_USUARIO.getType()));
    }
}
