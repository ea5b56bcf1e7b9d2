/*
 * Runs PostIntentService under Robolectric against a stub server and checks the broadcasts it
 * sends back. setUp starts the server, points the HostSetting system property at its base URL, and
 * registers a receiver that adds each success or failure broadcast to received. tearDown clears
 * the property and stops the server. The test stores a JSON body, starts the service through post,
 * then polls with await, which drains the main looper so that queued broadcasts reach the
 * receiver.
 */
package br.com.obtarix.envio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.JsonId;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * PostIntentService posts the body stored in JsonId when the ClassId carries the placeholder
 * "JSON", and reports the server's reply with the ClassId; with no stored body it reports a
 * failure and posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PostIntentServiceTest {

    private ServerReplacement server;
    /**
     * Filled only by the receiver registered in setUp and scanned by await; the test clears it
     * between posts.
     */
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ServerReplacement(Paths.get("stubs/server/data"), Files.createTempDirectory("server"), 0).start();
        // The service's requests are aimed at the stub server through this property, so it is set
        // before any post.
        System.setProperty(HostSetting.PROPERTY, server.getBaseUrl());
        IntentFilter filter = new IntentFilter(PostIntentService.ACTION_SUCCESS);
        filter.addAction(PostIntentService.ACTION_FAILURE);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() {
        System.clearProperty(HostSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void placeholderPostsStoredBodyAndFailsWithoutOne() throws Exception {
        String url = EnumFixedURLMethods.HTTP_POST_SERVICE_APP_ENVIO_INSERT_AVALIACAO_IMAGEM.getType();
        // The row is keyed by id 7 and AvaliacaoImagem's class name, the same pair the first
        // ClassId carries, so the placeholder resolves to this body; id 8 below has no row.
        ObtarixApplication.getDaoSession().getJsonIdDao().insert(new JsonId(null, 7L, AvaliacaoImagem.class.getName(),
                "{\"GUIDAvaliacao\":\"visita-7\",\"Descricao\":\"foto fachada\",\"Imagem\":\"AAAA\"}"));

        post(new ClassId(7L, AvaliacaoImagem.class.getName(), url, PostIntentService.JSON_PLACEHOLDER));
        Intent success = await(PostIntentService.ACTION_SUCCESS);
        assertEquals(200, success.getIntExtra(PostIntentService.INTENT_STATUS_CODE, 0));
        assertTrue(new String(success.getByteArrayExtra(PostIntentService.INTENT_DATA)).contains("\"Sucesso\":true"));
        ClassId back = success.getParcelableExtra(PostIntentService.INTENT_OBJECT);
        assertEquals(Long.valueOf(7L), back.getId());
        assertEquals(AvaliacaoImagem.class.getName(), back.getNome());
        assertTrue(server.getTables().rows("AvaliacaoImagem").toString().contains("foto fachada"));

        // A second photo whose body was never stored: nothing is posted.
        received.clear();
        post(new ClassId(8L, AvaliacaoImagem.class.getName(), url, PostIntentService.JSON_PLACEHOLDER));
        assertNotNull(await(PostIntentService.ACTION_FAILURE));
        // Still one row, so the failed post for id 8 sent nothing to the server.
        assertEquals(1, server.getTables().rows("AvaliacaoImagem").size());
    }

    /**
     * Incremented by each post, so every startCommand call gets a new start id.
     */
    private static int startId;

    private static void post(ClassId classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostIntentService.class);
        intent.putExtra(PostIntentService.INTENT_OBJECT, classId);
        // create must run before startCommand so the service is set up before it handles the
        // intent.
        Robolectric.buildService(PostIntentService.class, intent).create().startCommand(0, ++startId);
    }

    /**
     * Polls for up to 20 seconds: each round idles the main looper so pending broadcasts are
     * delivered, returns the first collected intent with the wanted action, and otherwise sleeps
     * 20 ms. On timeout fail throws, so the final null is never returned.
     */
    private Intent await(String action) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent : received) {
                if (action.equals(intent.getAction())) return intent;
            }
            Thread.sleep(20);
        }
        fail("no " + action);
        return null;
    }
}
