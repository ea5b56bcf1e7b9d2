package br.com.obtarix.perfil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.ProdutoPrecoCliente;
import br.com.obtarix.db.ProdutoPrecoClienteDao;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.onboard.IntroductionActivity;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import stubs.server.TableStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "Sair" in the profile menu, once confirmed, ends the session and returns to the login;
 * the launcher then opens the login too. A picture chosen from the menu's toolbar becomes the
 * user's avatar (InsertImagePerfil): the server keeps it and the app shows it from there; a second
 * picture replaces it on the menu's and the main screen's avatars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class LogoffTest {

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
    public void logoffReturnsToLogin() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        MenuActivity menu = StartPath.openMenu(main);

        Dialog before = ShadowDialog.getLatestDialog();
        StartPath.tapMenuItem(menu, menu.getString(R.string.enum_item_menu_sair));
        StartPath.positive(StartPath.waitForDialog(before));

        assertNotNull(StartPath.start(LoginObtarixActivity.class, StartPath.waitForStart(menu, LoginObtarixActivity.class)));
        assertNull(SessionUser.getInstance(menu).getLogin());
        // The LOGOUT sync record reached the server.
        boolean logout = false;
        for (com.google.gson.JsonElement row : startPath.getServer().getTables().rows("Sincronismo")) {
            logout |= row.getAsJsonObject().has("IdTipoSincronismo")
                    && row.getAsJsonObject().get("IdTipoSincronismo").getAsInt() == EnumTipoSincronismo.LOGOUT.getType();
        }
        assertTrue(logout);

        IntroductionActivity launcher = StartPath.start(IntroductionActivity.class, null);
        StartPath.waitForStart(launcher, LoginObtarixActivity.class);
    }

    /** "Envio" (send now) without a network tells the user there is no connection. */
    @Test
    public void sendNowOfflineSaysThereIsNoConnection() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        MenuActivity menu = StartPath.openMenu(main);
        shadowOf((android.net.ConnectivityManager) menu.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        StartPath.tapMenuItem(menu, menu.getString(R.string.enum_item_menu_envio));
        assertNotNull(StartPath.waitForDialogText("Sem conexão com a internet."));
    }

    /**
     * "Atualização estrutura" with the order-discount rule active and a price edited in the cart
     * stores each client price at the server's value; the edited price stays the one offered.
     */
    @Test
    public void structureUpdateKeepsClientPriceBesideEditedPrice() throws Exception {
        TableStore tables = startPath.getServer().getTables();
        tables.rows("Regra").add(JsonParser.parseString(
                "{\"Id\": 2260, \"IdEmpresa\": 1, \"IdTipoRegra\": 2260, \"Minimo\": 0, \"Maximo\": 0, \"Ativo\": true}"));
        tables.rows("Metodo").add(JsonParser.parseString("{\"Id\": 990, \"Descricao\": \"Preços por cliente\","
                + " \"Endereco\": \"/App/Resposta/ServiceAppResposta.svc/\", \"NomeMetodo\": \"SelectProdutoPrecoCliente?IdUsuario={IdUsuario}\","
                + " \"IdTipoMetodo\": 90, \"URLServico\": \"{BaseUrl}\", \"Ativo\": true}"));
        tables.rowsOrCreate("ProdutoPrecoCliente").addAll(JsonParser.parseString(
                "[{\"Id\": 1, \"IdProduto\": 1, \"IdCliente\": 1001, \"Valor\": 18.9, \"ST\": 0, \"Ativo\": true},"
                + " {\"Id\": 2, \"IdProduto\": 2, \"IdCliente\": 1001, \"Valor\": 12.5, \"ST\": 0, \"Ativo\": true}]").getAsJsonArray());
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        assertTrue(precos().get(0).setPedidoPrecoEditado(7.0));

        MenuActivity menu = StartPath.openMenu(main);
        StartPath.tapMenuItem(menu, menu.getString(R.string.enum_item_menu_atualizacao_estrutura));
        StartPath.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, "the update's end");

        List<ProdutoPrecoCliente> precos = precos();
        assertEquals(2, precos.size());
        assertEquals(18.9, precos.get(0).getRealValor(), 0.001);
        assertEquals(7.0, precos.get(0).getValor(), 0.001);
        assertEquals(12.5, precos.get(1).getRealValor(), 0.001);
    }

    /** The menu recreated (a rotation) while "Atualização estrutura" runs: the update still ends with its toast. */
    @Test
    public void structureUpdateEndsAfterRotation() throws Exception {
        MenuActivity menu = StartPath.openMenu(startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA));
        synchronized (startPath.getServer().getTables()) {
            StartPath.tapMenuItem(menu, menu.getString(R.string.enum_item_menu_atualizacao_estrutura));
            menu.recreate();
            StartPath.idle();
        }
        StartPath.waitFor(() -> "Estrutura atualizada.".equals(ShadowToast.getTextOfLatestToast()), "the update's end");
    }

    /** The stored rows, read from the database rather than the session's cached entities. */
    private static List<ProdutoPrecoCliente> precos() {
        ProdutoPrecoClienteDao dao = ObtarixApplication.getDaoSession().getProdutoPrecoClienteDao();
        dao.detachAll();
        return dao.queryBuilder().orderAsc(ProdutoPrecoClienteDao.Properties.IdProduto).list();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chosenPictureBecomesTheAvatar() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        MenuActivity menu = StartPath.openMenu(main);
        shadowOf(menu.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        String primeira = choose(menu, "usuario.png", null);
        assertTrue(primeira, primeira.startsWith(startPath.getServer().getBaseUrl()));
        HttpURLConnection servida = (HttpURLConnection) new URL(primeira).openConnection();
        assertEquals(200, servida.getResponseCode());

        // A second picture (purple, the first is orange) shows on the menu and, back there, the main screen.
        choose(menu, "produto.png", primeira);
        showsPurple(menu.getGalleryView());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        showsPurple(main.findViewById(R.id.bottom_navigation_image_view_avatar));
    }

    /** The menu's picture button, then the gallery hands over the picture: the avatar's new address. */
    private static String choose(MenuActivity menu, String imagem, String antes) throws Exception {
        menu.findViewById(R.id.app_bar_default_animated_image_view_alert_ll).performClick();
        StartPath.idle();
        Intent escolha = shadowOf(menu).getNextStartedActivityForResult().intent;
        File foto = new File(menu.getCacheDir(), imagem);
        Files.copy(Paths.get("stubs/server/data/files/img/" + imagem), foto.toPath());
        shadowOf(menu).receiveResult(escolha, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        String[] nova = new String[1];
        StartPath.waitFor(() -> {
            nova[0] = ObtarixApplication.getDaoSession().getUsuarioLogadoDao().loadAll().get(0).getImagem();
            return nova[0] != null && nova[0].contains("/files/img/perfil/usuario-1") && !nova[0].equals(antes);
        }, "the avatar's address");
        return nova[0];
    }

    /** The image loader hands the picture over after a delay: the clock runs until the view shows it. */
    private static void showsPurple(android.widget.ImageView avatar) {
        StartPath.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            android.graphics.drawable.Drawable imagem = avatar.getDrawable();
            if (!(imagem instanceof android.graphics.drawable.BitmapDrawable)) return false;
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) imagem).getBitmap();
            return android.graphics.Color.blue(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) > 128;
        }, "the second picture on the avatar");
    }
}
