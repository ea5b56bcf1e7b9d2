package br.com.obtarix.relogioponto;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Office time clock. Home tile "Relógio de ponto" → no punch today and the two punches of
 * the history → "Entrada" → confirm → the punch reaches the server, and the screen reloaded shows it
 * as the day's last punch (only the break start and the exit may follow) and in the history.
 * With the automatic time switched off the confirmation is refused and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RelogioPontoTest {

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void entryReachesTheServerAndTheStatus() throws Exception {
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "Relógio de ponto");
        final RelogioPontoActivity relogio = StartPath.start(RelogioPontoActivity.class,
                StartPath.waitForStart(main, RelogioPontoActivity.class));
        final RecyclerView historico = relogio.findViewById(R.id.activity_relogio_ponto_recycler_view);
        StartPath.waitFor(() -> historico.getAdapter() != null && historico.getAdapter().getItemCount() == 2, "history");

        // No punch today: only the entry may come.
        assertEquals("Nenhum registro hoje", status(relogio));
        View entrada = relogio.findViewById(R.id.activity_relogio_ponto_app_compat_button_entrada);
        View inicio = relogio.findViewById(R.id.activity_relogio_ponto_app_compat_button_inicio_intervalo);
        assertTrue(entrada.isEnabled());
        assertFalse(inicio.isEnabled());

        // Mistake: the device clock is not automatic; the punch is refused.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        entrada.performClick();
        Dialog registro = StartPath.waitForDialog(null);
        registro.findViewById(R.id.activity_relogio_ponto_app_compat_button_confirmacao).performClick();
        StartPath.waitForDialogText("Configure a data e hora do sistema.");
        assertEquals(0, startPath.getServer().getTables().rows("RegistroRelogioPonto").size());

        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        registro.findViewById(R.id.activity_relogio_ponto_app_compat_button_confirmacao).performClick();
        StartPath.waitFor(() -> {
            try {
                return startPath.getServer().getTables().rows("RegistroRelogioPonto").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, "punch on the server");
        JsonArray rows = startPath.getServer().getTables().rows("RegistroRelogioPonto");
        JsonObject punch = rows.get(0).getAsJsonObject();
        assertEquals(9300, punch.get("IdTipoBatidaPonto").getAsInt());
        assertEquals(1, punch.get("IdUsuario").getAsInt());

        // The reloaded screen: after the entry only the break start and the exit may follow.
        StartPath.waitFor(() -> historico.getAdapter().getItemCount() == 3, "the punch in the history");
        assertEquals("Último registro: Entrada", status(relogio));
        assertFalse(entrada.isEnabled());
        assertTrue(inicio.isEnabled());
    }

    /** An occurrence sent without a file, tapped in the reloaded list: a toast says it can't be opened. */
    @Test
    public void occurrenceWithoutFileIsTapped() throws Exception {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Relógio de ponto");
        RelogioPontoActivity relogio = StartPath.start(RelogioPontoActivity.class,
                StartPath.waitForStart(main, RelogioPontoActivity.class));
        relogio.findViewById(R.id.activity_relogio_ponto_app_compat_button_ocorrencia).performClick();
        Dialog ocorrencia = StartPath.waitForDialogText("Nova Ocorrência");
        ((TextView) ocorrencia.findViewById(R.id.dialog_add_ocorrencia_arquivo_text_input_edit_text_observacao))
                .setText("Esqueci o crachá");
        ocorrencia.findViewById(R.id.dialog_add_ocorrencia_arquivo_enviar_ocorrencia_ll).performClick();
        // sent: the dialog opens again with the new occurrence
        StartPath.waitFor(() -> !ocorrencia.isShowing(), "occurrence sent");
        Dialog recarregada = StartPath.waitForDialogText("Nova Ocorrência");
        assertEquals(2, startPath.getServer().getTables().rows("OcorrenciaPontoEletronico").size());

        VisitPath.tapRow(recarregada.findViewById(R.id.dialog_add_ocorrencia_recycler_view), "Esqueci o crachá");
        assertEquals("Não foi possível abrir o arquivo.", ShadowToast.getTextOfLatestToast());
    }

    private static String status(RelogioPontoActivity relogio) {
        return ((android.widget.TextView) relogio.findViewById(R.id.activity_relogio_ponto_app_compat_text_view_status)).getText().toString();
    }
}
