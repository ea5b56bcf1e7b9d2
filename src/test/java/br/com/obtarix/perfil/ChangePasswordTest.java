/*
 * Drives the profile menu's password change end to end against the test server. It logs in with
 * the fixture credentials, opens the menu, fills the change dialog with the current password and
 * the new one twice, and confirms. It then waits for the stored login's password to differ from
 * the value read before the change, and checks the server's first Usuario row. Last, it logs off
 * through the menu's confirmation, expects the old password to be refused with "Senha inválida."
 * and expects the new one to reach the main screen.
 */
package br.com.obtarix.perfil;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Login;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * "Alterar senha" in the profile menu sends the change to the server; after logging off,
 * the new password logs in (and the old one no longer does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class ChangePasswordTest {

    /**
     * Typed twice in the dialog (new and repeat). The first Usuario row on the server must end up
     * holding it, and the final login uses it.
     */
    private static final String NOVA = "nova456";

    /**
     * Created before each test and stopped after it, so every test starts its own StartPath.
     */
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
    public void changedPasswordLogsIn() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        MenuActivity menu = StartPath.openMenu(main);

        // Read before the dialog opens so the later wait has a fixed value to compare against.
        // Comparing with SENHA instead would assume what the store held.
        final String senhaGuardada = Login.getLogin().getPassword();
        StartPath.tapMenuItem(menu, menu.getString(R.string.enum_item_menu_alterar_senha));
        // A one-element array lets the lambda hand back the dialog it finds, because a local
        // captured by a lambda must be effectively final.
        final Dialog[] form = new Dialog[1];
        StartPath.waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // The latest dialog may be some other dialog, so it is only accepted while it is
            // showing and holds the current-password field. The wait keeps polling until both
            // hold.
            if (latest != null && latest.isShowing()
                    && latest.findViewById(R.id.dialog_alterar_senha_text_input_edit_text_senha_atual) != null) form[0] = latest;
            return form[0] != null;
        }, "the change-password dialog");
        Dialog dialog = form[0];
        ((TextView) dialog.findViewById(R.id.dialog_alterar_senha_text_input_edit_text_senha_atual)).setText(StartPath.SENHA);
        ((TextView) dialog.findViewById(R.id.dialog_alterar_senha_text_input_edit_text_senha_nova)).setText(NOVA);
        ((TextView) dialog.findViewById(R.id.dialog_alterar_senha_text_input_edit_text_senha_repetir)).setText(NOVA);
        // Confirming the dialog starts the change, which completes asynchronously. That is why the
        // next check waits instead of asserting at once.
        StartPath.positive(dialog);

        // The server accepted it: the stored login now holds the new password.
        StartPath.waitFor(() -> !senhaGuardada.equals(Login.getLogin().getPassword()), "password changed");
        // Assumes the first Usuario row is the logged-in user's.
        assertEquals(NOVA, startPath.getServer().getTables().rows("Usuario").get(0).getAsJsonObject().get("Senha").getAsString());

        // Log off, then log in again: the old password is refused, the new one opens the main screen.
        Dialog sair = logoff(menu);
        // The confirm dialog returned by logoff is only asserted once the login screen has
        // started.
        LoginObtarixActivity login = StartPath.start(LoginObtarixActivity.class, StartPath.waitForStart(menu, LoginObtarixActivity.class));
        assertNotNull(sair);

        // The old SENHA must now fail. The dialog carrying the refusal is dismissed so the next
        // login attempt can proceed.
        StartPath.typeAndLogin(login, StartPath.LOGIN, StartPath.SENHA);
        StartPath.waitForDialogText("Senha inválida.").dismiss();

        assertNotNull(startPath.loginToMain(login, StartPath.LOGIN, NOVA));
    }

    /**
     * Records the latest dialog before tapping "Sair" so that waitForDialog can tell the new
     * confirmation apart from older dialogs. It then confirms that dialog and returns it, so the
     * caller can check it appeared.
     */
    private static Dialog logoff(MenuActivity menu) {
        Dialog before = ShadowDialog.getLatestDialog();
        StartPath.tapMenuItem(menu, menu.getString(R.string.enum_item_menu_sair));
        Dialog confirm = StartPath.waitForDialog(before);
        StartPath.positive(confirm);
        return confirm;
    }
}
