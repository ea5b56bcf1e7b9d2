/*
 * Checks the two refusals of the local coaching screen's send card. Both tests share one setup:
 * login, a GPS position, the Coaching tile, the member "Vendedora Sul" and her two clients. Each
 * test taps the send card, compares the latest toast word for word and checks that the screen
 * stays open. The second test first checks in at a client and lets the questionnaire launch
 * without ever opening it, so the client stays checked in.
 */
package br.com.obtarix.coaching;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.coaching.view.CoachingActivty;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.coaching.view.local.LocalCoachingActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The local coaching's send card: nothing to send before a check-in at one of the member's
 * clients, and a client still checked in (no check-out) holds the send back.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingRulesTest {

    private StartPath startPath;
    private LocalCoachingActivity local;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Coaching");
        // waitForStart gives the intent the home screen launched, and start builds the activity
        // from it. The team list is then waited for rather than read at once.
        final CoachingActivty coaching = StartPath.start(CoachingActivty.class,
                StartPath.waitForStart(main, CoachingActivty.class));
        StartPath.waitFor(() -> coaching.getRecyclerView().getAdapter() != null
                && coaching.getRecyclerView().getAdapter().getItemCount() > 0, "team");
        VisitPath.tapRow(coaching.getRecyclerView(), "Vendedora Sul");
        local = StartPath.start(LocalCoachingActivity.class, StartPath.waitForStart(coaching, LocalCoachingActivity.class));
        // Exactly two rows are awaited, so a change in the member's clients makes setUp fail at
        // this wait instead of inside a test.
        StartPath.waitFor(() -> local.getRecyclerView().getAdapter() != null
                && local.getRecyclerView().getAdapter().getItemCount() == 2, "clients of the member");
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void nothingToSendBeforeACheckIn() {
        local.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.idle();
        // The toast text is compared exactly, so a change in the message wording breaks this
        // assertion as well.
        assertEquals("Favor preencher todos os itens.", ShadowToast.getTextOfLatestToast());
        assertFalse(local.isFinishing());
    }

    @Test
    public void aClientStillCheckedInHoldsTheSendBack() {
        VisitPath.tapRow(local.getRecyclerView(), "Mercado Bom Preço Ltda");
        VisitPath.check(local);
        // Only the questionnaire's launch is awaited. The activity is never built from that
        // intent, so no check-out happens before the card is tapped.
        StartPath.waitForStart(local, QuestionarioCoachingActivty.class);

        local.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.idle();
        assertEquals("Realizar o check-out no(s) item(s).", ShadowToast.getTextOfLatestToast());
        assertFalse(local.isFinishing());
    }
}
