/*
 * Feeds two hand-built RemoteMessage payloads straight into the Firebase messaging service after a
 * real login. It then checks the notification manager's shadow and the local notification-history
 * table. The first payload lacks the alert and notification kind keys and must post nothing. The
 * second carries them and must post exactly one notification. The content intent saved in that
 * notification is then started on the main activity to check which tab a tap opens.
 */
package br.com.obtarix.firebase;

import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.chat.view.ChatFragment;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An incoming chat push (NOTIFICACAO) makes its system notification and is kept in the history;
 * a push without its alert kind is dropped. A tap on the notification opens the chat tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificacaoTest {

    /**
     * Login driver, created fresh in setUp and stopped in tearDown, so each test starts from the
     * logged-in main screen.
     */
    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void pushDeChatGeraNotificacao() {
        ObtarixFirebaseMessagingService service = Robolectric.setupService(ObtarixFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The history count is taken before either message, so the later check is relative and
        // does not depend on rows written during login.
        long antes = ObtarixApplication.getDaoSession().getHistoricoNotificacaoDao().count();

        service.onMessageReceived(new RemoteMessage.Builder("obtarix@fcm")
                .addData("Titulo", "Ana")
                .addData("Messagem", "Bom dia")
                .build());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        service.onMessageReceived(new RemoteMessage.Builder("obtarix@fcm")
                .addData("IdTipoAlerta", "5500")
                .addData("IdTipoNotificacao", "6900")
                .addData("Titulo", "Ana")
                .addData("Messagem", "Bom dia")
                .build());
        StartPath.idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Two rows, not one: both messages are written to the history, including the keyless one
        // that posted no notification.
        assertEquals(antes + 2, ObtarixApplication.getDaoSession().getHistoricoNotificacaoDao().count());

        // A tap on it opens the main screen on the chat tab.
        android.content.Intent toque = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Starting the intent saved in the notification's PendingIntent reproduces what a tap on
        // it launches.
        BottomNavigationActivity main = StartPath.start(BottomNavigationActivity.class, toque);
        StartPath.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_principal_content) instanceof ChatFragment, "the chat");
        // Index 2 of the bottom navigation must be current, matching the ChatFragment found in the
        // content container.
        assertEquals(2, ((AHBottomNavigation) main.findViewById(R.id.activity_principal_navigation)).getCurrentItem());
    }
}
