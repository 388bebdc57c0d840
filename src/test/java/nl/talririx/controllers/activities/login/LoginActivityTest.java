package nl.talririx.controllers.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import com.vtrafic.app.R;

import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.socrates.SocratesProActivatedFullscreenActivity;
import nl.talririx.controllers.fragments.login.LoginPasswordFragment;

/**
 * Logging in: e-mail, then password, against the account backend's stand-in (stubs/servers/account.py).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An account on the backend to log in with (the register job creates one the same way). */
    public static void createAccount(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18010/parse/users").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"username\":\"" + email + "\",\"password\":\"" + password + "\",\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        connection.disconnect();
    }

    private static Fragment currentScreen(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostLoginFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void emailThenPasswordLogsInAndCloses() throws Exception {
        String email = "driver" + System.nanoTime() + "@example.org";
        createAccount(email, "secret123");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.fragmentLoginEmailInputEditText)).setText(email);
        activity.findViewById(R.id.fragmentLoginEmailContinueButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(currentScreen(activity) instanceof LoginPasswordFragment);

        ((EditText) activity.findViewById(R.id.fragmentLoginPasswordInputEditText)).setText("secret123");
        activity.findViewById(R.id.fragmentLoginPasswordContinueButton).performClick();
        await(activity::isFinishing);

        assertTrue("login did not close the screen", activity.isFinishing());
        assertNotNull(AccountProvider.getAccount(activity));
        assertEquals(email, AccountProvider.getAccount(activity).getEmail());
    }

    /** The reward screen, if an activity started it since the last call. */
    public static Intent nextRewardScreen(Context app) {
        for (Intent next; (next = shadowOf((android.app.Application) app).getNextStartedActivity()) != null; ) {
            if (SocratesProActivatedFullscreenActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** Signs a new account in, as a login earlier on this phone did. */
    public static void signIn(Context app) throws Exception {
        // Lets the statistics sync of an earlier sign-in end first: sent in the middle of this
        // login, it would go without a session and log this account out again.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        String email = "reward" + System.nanoTime() + "@example.org";
        createAccount(email, "secret123");
        boolean[] done = new boolean[1];
        AccountProvider.getAccountService(app).requestPasswordReset(email, "secret123", (success, code) -> done[0] = success);
        await(() -> done[0]);
    }

    @Test
    public void rotationOpensNoRewardScreenButClosingDoes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        signIn(app);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("redeemRewardsAfterLogin", true)).setup();
        nextRewardScreen(app);

        login.recreate();
        assertNull("rotation opened the reward screen", nextRewardScreen(app));

        login.get().onBackPressed();
        login.pause().stop().destroy();
        assertNotNull(nextRewardScreen(app));
    }
}
