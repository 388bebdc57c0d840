package nl.talririx.controllers.activities.socrates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import com.vtrafic.app.R;

import java.time.Duration;

import app.alerts.PreferenceKeys;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivityTest;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * The "you avoided" notification's action, handed on by the launcher, opens the Pro award screen on the
 * main screen; a signed-in user activates the reward, which the account backend (stubs/servers/account.py)
 * redeems and answers with the new expiry date.
 */
@RunWith(RobolectricTestRunner.class)
public class SocratesProAwardFullscreenActivityTest {

    @Test
    public void notificationOpensTheAwardAndActivatingRedeemsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the configuration's reward per avoided report
        PreferenceKeys.socratesProRewards.set(app, "P1M");
        String email = "award" + System.nanoTime() + "@example.org";
        LoginActivityTest.createAccount(email, "secret123");
        boolean[] done = new boolean[1];
        AccountProvider.getAccountService(app).requestPasswordReset(email, "secret123", (success, code) -> done[0] = success);
        LoginActivityTest.await(() -> done[0]);

        Intent notification = new Intent(app, MainDrawerActivity.class).setAction("openSocratesPopup");
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class, notification).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SocratesProAwardFullscreenActivity.class.getName(), next.getComponent().getClassName());

        // The award's confetti asks for frames without end; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        SocratesProAwardFullscreenActivity award = Robolectric.buildActivity(SocratesProAwardFullscreenActivity.class, next).setup().get();
        assertEquals(SocratesProAwardFullscreenActivity.State.LOGGED_IN_NOT_PRO, award.currentState);
        award.findViewById(R.id.topButton).performClick();
        // the answer waits behind the layout pass, which runs in a frame
        long end = System.currentTimeMillis() + 20000;
        while (award.currentState != SocratesProAwardFullscreenActivity.State.LOGGED_IN_PRO_ACTIVATED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(SocratesProAwardFullscreenActivity.State.LOGGED_IN_PRO_ACTIVATED, award.currentState);
        assertTrue(award.newExpireDate.matches("\\d\\d-\\d\\d-\\d{4}"));
        assertEquals(award.getString(R.string.pro_extended, award.newExpireDate), ((TextView) award.findViewById(R.id.proExtendedDate)).getText().toString());
    }
}
