package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.login.LoginActivityTest;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * Log in -> Google: the account that Google's sign-in screen hands back is signed in on the app's
 * backend (its Parse login, the stand-in stubs/servers/account.py), and the main screen opens in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @Test
    public void googleAccountIsSignedInOnTheBackend() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.fragmentLoginEmailGoogleButton).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();

        // What Google's sign-in screen returns for a chosen account.
        String id = String.valueOf(System.nanoTime());
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + id + "\",\"tokenId\":\"token-" + id + "\","
                + "\"email\":\"g" + id + "@example.org\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
                + "\"obfuscatedIdentifier\":\"" + id + "\",\"grantedScopes\":[\"email\"]}");
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        String main = MainDrawerActivity.class.getName();
        String[] opened = new String[1];
        LoginActivityTest.await(() -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && main.equals(next.getComponent().getClassName())) opened[0] = main;
            }
            return opened[0] != null;
        });

        assertEquals(main, opened[0]);
        assertTrue("the login screen stayed open under the main screen", activity.isFinishing());
        assertEquals("google_" + id, AccountProvider.getAccount(activity).getUserName());
    }
}
