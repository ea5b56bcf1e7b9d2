package br.com.obtarix.onboard;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.onboard.model.PreferenceManager;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The first start shows the onboarding cards; "Começar" on the last card opens the login,
 * and the next start goes straight to the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class FirstStartTest {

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
    public void firstStartShowsOnboardingAndReachesLogin() {
        IntroductionActivity activity = StartPath.start(IntroductionActivity.class, null);

        List<String> texts = StartPath.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.introduction_activity_coaching)));

        // Next, next, then the finish button of the last card.
        View next = activity.findViewById(com.codemybrainsout.onboarder.R.id.ivNext);
        next.performClick();
        StartPath.idle();
        next.performClick();
        StartPath.idle();
        activity.findViewById(com.codemybrainsout.onboarder.R.id.btn_skip).performClick();

        Intent login = StartPath.waitForStart(activity, LoginObtarixActivity.class);
        assertNotNull(StartPath.start(LoginObtarixActivity.class, login));
        assertFalse(new PreferenceManager(activity).isFirst());

        // A second start shows no cards: straight to the login.
        IntroductionActivity again = StartPath.start(IntroductionActivity.class, null);
        StartPath.waitForStart(again, LoginObtarixActivity.class);
    }
}
