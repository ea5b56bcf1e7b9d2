package br.com.obtarix.login;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.login.view.VerificacaoStatusRedeActivity;
import br.com.obtarix.menu.view.HomeFragment;
import br.com.obtarix.structure.CarregamentoEstruturaActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.update.view.AppVerUpdaterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A right login downloads the structure and opens the main screen with the home
 * features of the sample data; a wrong password and an empty field each show their message and
 * stay on the login. The login menu's network check reports every host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class LoginJobTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void rightLoginDownloadsStructureAndOpensHome() throws Exception {
        LoginObtarixActivity login = startPath.openLogin();
        BottomNavigationActivity main = startPath.loginToMain(login, StartPath.LOGIN, StartPath.SENHA);

        HomeFragment home = StartPath.home(main);

        RecyclerView grid = home.getRecyclerViewDefault();
        // One tile per feature of the HOME area (1) that the server holds (34 in the sample data).
        int features = 0;
        for (com.google.gson.JsonElement row : startPath.getServer().getTables().rows("AreaFuncionalidade")) {
            if (row.getAsJsonObject().get("IdArea").getAsInt() == 1) features++;
        }
        assertTrue(features >= 2);
        assertEquals(features, grid.getAdapter().getItemCount());
        List<String> texts = StartPath.texts(grid);
        assertTrue(texts.toString(), texts.contains("Pesquisa no PDV"));
        assertTrue(texts.toString(), texts.contains("Pedidos"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginObtarixActivity login = startPath.openLogin();
        StartPath.typeAndLogin(login, StartPath.LOGIN, "errada");

        // The server's message is shown.
        assertNotNull(StartPath.waitForDialogText("Senha inválida."));
        assertFalse(login.isFinishing());
        assertNoNextScreen(login);
        assertTrue(login.findViewById(R.id.activity_auth_login_btn_login).isEnabled());
    }

    /** A password holding '&' reaches the server whole: the login opens the main screen. */
    @Test
    public void passwordWithAmpersandLogsIn() throws Exception {
        String senha = "obtarix&123";
        startPath.getServer().getTables().rows("Usuario").get(0).getAsJsonObject().addProperty("Senha", senha);

        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, senha);
        assertTrue(StartPath.home(main).getRecyclerViewDefault().getAdapter().getItemCount() > 0);
    }

    @Test
    public void emptyPasswordShowsRequiredMessageAndStays() {
        LoginObtarixActivity login = startPath.openLogin();
        StartPath.typeAndLogin(login, StartPath.LOGIN, "");

        assertNotNull(StartPath.waitForDialogText(login.getString(R.string.login_activity_campo_acesso)));
        assertFalse(login.isFinishing());
        assertNoNextScreen(login);
        assertEquals(StartPath.LOGIN, ((TextView) login.findViewById(R.id.activity_auth_login_login)).getText().toString());
    }

    /**
     * Login menu → Internet → "Iniciar Teste" with the server up, then with every checked host pointed (host setting) at a
     * closed local port: each host comes back unreachable with its message and the check goes on.
     */
    @Test
    public void networkCheckReportsEachUnreachableHost() throws Exception {
        LoginObtarixActivity login = startPath.openLogin();
        br.com.obtarix.pesquisa.VisitPath.tapRow(login.findViewById(R.id.activity_new_lyout_auth_login_recycler_view), "Internet");
        VerificacaoStatusRedeActivity rede = StartPath.start(VerificacaoStatusRedeActivity.class,
                StartPath.waitForStart(login, VerificacaoStatusRedeActivity.class));
        // With the server up, the bare host names (rows 4 and 6) are green: no address or reason shown.
        rede.getCardViewOneAction().performClick();
        StartPath.waitFor(() -> rede.getBottomLinearLayout().getVisibility() == android.view.View.VISIBLE, "the check's end");
        StartPath.layout(rede.getRecyclerView(), 1920);
        String up = StartPath.texts(rede.getRecyclerView()).toString();
        assertTrue(up, up.contains("Servidor Teste - 2") && !up.contains("www.google.com") && !up.contains("jsonplaceholder"));
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        rede.getCardViewOneAction().performClick();
        StartPath.waitFor(() -> rede.getBottomLinearLayout().getVisibility() == android.view.View.VISIBLE, "the check's end");
        assertEquals(6, rede.getRecyclerView().getAdapter().getItemCount());
        StartPath.layout(rede.getRecyclerView(), 1920);
        List<String> rows = StartPath.texts(rede.getRecyclerView());
        assertEquals(rows.toString(), 6, java.util.Collections.frequency(rows, "Connection refused"));
        assertTrue(rede.getAppCompatTextBottomTitle().getText().toString().startsWith("Erro de Rede"));
    }

    /** A newer version whose APK the server lacks: "Atualizar" opens the download, which fails with a message and closes. */
    @Test
    public void failedUpdateDownloadShowsMessageAndCloses() throws Exception {
        com.google.gson.JsonObject versao = startPath.getServer().getTables().rows("VersaoAplicativo").get(0).getAsJsonObject();
        versao.addProperty("Numero", 99);
        versao.addProperty("Url", "{BaseUrl}/files/apk/ausente.apk");
        LoginObtarixActivity login = startPath.openLogin();
        StartPath.typeAndLogin(login, StartPath.LOGIN, StartPath.SENHA);
        StartPath.positive(StartPath.waitForDialogText(login.getString(R.string.login_presenter_impl_content)));
        AppVerUpdaterActivity updater = StartPath.start(AppVerUpdaterActivity.class, StartPath.waitForStart(login, AppVerUpdaterActivity.class));
        StartPath.waitFor(updater::isFinishing, "the updater to close");
        assertEquals("Não foi possível baixar a atualização. Tente novamente.", ShadowToast.getTextOfLatestToast());
    }

    /** Neither the structure download nor the main screen was opened. */
    private static void assertNoNextScreen(LoginObtarixActivity login) {
        android.content.Intent intent;
        while ((intent = shadowOf(login).getNextStartedActivity()) != null) {
            String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            assertFalse(name, name.equals(CarregamentoEstruturaActivity.class.getName())
                    || name.equals(BottomNavigationActivity.class.getName()));
        }
    }
}
