/*
 * Checks the shift-end flow after a real login through StartPath. The test finds, among the
 * AlarmManager's scheduled alarms, the pending intent aimed at TurnoReceiver and fires it. It then
 * drains the application's started activities until one targets TurnoActivity and builds that
 * activity from the intent. Answering the "Turno" dialog with its negative button, "Não", must
 * leave the activity finishing.
 */
package br.com.obtarix.turno;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import br.com.obtarix.start.StartPath;
import br.com.obtarix.turno.model.TurnoReceiver;
import br.com.obtarix.turno.view.TurnoActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shift end: the login sets an alarm (TurnoReceiver) that opens TurnoActivity with the shift's
 * start and end; "Não" within the shift closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class TurnoTest {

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
    public void naoDentroDoTurnoFechaATela() throws Exception {
        // The login is what schedules the shift-end alarm, so it must complete before the alarms
        // are read.
        startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);

        // the shift-end alarm the login set goes off (the user's shift runs 00:00-23:59:59)
        Application application = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        PendingIntent fimDoTurno = null;
        // Keeps the alarm whose saved intent targets TurnoReceiver; if several match, the last one
        // wins.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // An alarm set with a listener instead of a PendingIntent has no operation, so it is
            // skipped.
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(TurnoReceiver.class.getName())) {
                fimDoTurno = alarm.operation;
            }
        }
        assertNotNull("no shift-end alarm", fimDoTurno);
        // Fires the pending intent as the alarm would, delivering it to TurnoReceiver.
        fimDoTurno.send();

        final Intent[] aberta = new Intent[1];
        StartPath.waitFor(() -> {
            Intent intent;
            // Drains every started activity on each check and keeps only the one aimed at
            // TurnoActivity; the others are discarded.
            while ((intent = shadowOf(application).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && intent.getComponent().getClassName().equals(TurnoActivity.class.getName())) {
                    aberta[0] = intent;
                }
            }
            return aberta[0] != null;
        }, "the shift-end screen");
        TurnoActivity turno = StartPath.start(TurnoActivity.class, aberta[0]);

        // Cast to MaterialDialog so the negative action button can be fetched.
        MaterialDialog dialog = (MaterialDialog) StartPath.waitForDialogText("Turno");
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        // isFinishing is true once finish() has been called on the screen.
        assertTrue("the screen stayed open", turno.isFinishing());
    }
}
