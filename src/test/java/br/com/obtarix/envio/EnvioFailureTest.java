package br.com.obtarix.envio;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.start.StartPath;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertTrue;

/**
 * Failure branch: when the server answers the sends with a failure (Sucesso false), the
 * visits, their photos and the order stay pending on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvioFailureTest {

    private StartPath startPath;
    private ServerReplacement refusing;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        if (refusing != null) refusing.stop();
        startPath.stop();
    }

    @Test
    public void failureReplyLeavesThemPending() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        Pending pending = Pending.visitsAndOrder();

        // From here the app talks to a server whose send methods answer with a failure.
        refusing = refusingServer().start();
        System.setProperty(HostSetting.PROPERTY, refusing.getBaseUrl());

        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Pending.settle(3000);

        assertTrue(pending.visitsPending());
        assertTrue("order kept", !pending.orderSent());
    }

    /**
     * The sample data with the send methods pointed at a remove from a table the server lacks,
     * which answers {"Sucesso":false}.
     */
    private static ServerReplacement refusingServer() throws Exception {
        Path source = Paths.get("stubs/server/data");
        Path data = Files.createTempDirectory("server-refusing");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target);
            }
        }
        Path config = data.resolve("server.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(config), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String method : new String[]{"InsertAvaliacao", "InsertAvaliacaoImagem", "InsertPedido"}) {
            JsonObject refuse = new JsonObject();
            refuse.addProperty("op", "delete");
            refuse.addProperty("table", "Recusado");
            json.getAsJsonObject("methods").add(method, refuse);
        }
        Files.write(config, json.toString().getBytes(StandardCharsets.UTF_8));
        return new ServerReplacement(data, Files.createTempDirectory("server-refusing-work"), 0);
    }
}
