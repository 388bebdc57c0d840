package app.launch2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.vending.billing.util.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.alerts.PreferenceKeys;
import app.iap.IapManager;
import app.purchase.ProAccess;
import app.singleton.Singletons;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivityTest;

/**
 * Restoring purchases at start (the launch pipeline's IAP task): for a signed-in user the Pro token
 * left unsent is sent to the account backend (stubs/servers/account.py), and a purchase the store
 * still holds unconsumed is sent and consumed. The backend answers unpaid, so Pro stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class IapLaunchTaskTest {

    @Test
    public void unsentTokenAndUnconsumedPurchaseAreSentAndProStaysClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String email = "restore" + System.nanoTime() + "@example.org";
        LoginActivityTest.createAccount(email, "secret123");
        boolean[] signedIn = new boolean[1];
        AccountProvider.getAccountService(app).requestPasswordReset(email, "secret123", (success, code) -> signedIn[0] = success);
        LoginActivityTest.await(() -> signedIn[0]);
        PreferenceKeys.unusedProToken.setValue(app, "token-left-unsent");
        // the test's own call: the store holds a paid, unconsumed Pro purchase
        IabHelper.grantPurchase(IapManager.IAP_TALRIRIX_PRO);

        // as the start-up pipeline runs it (the pipeline itself runs once a process)
        Singletons.reset(IapLaunchTask.Companion, IapLaunchTask.class);
        IapLaunchTask task = IapLaunchTask.Companion.getInstance(app);
        task.execute();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && !(task.cancelled && PreferenceKeys.unusedProToken.getStringOrNull(app) == null && !stillOwned()); Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }

        assertTrue("the task did not finish", task.cancelled);
        assertNull("the unsent token was not sent", PreferenceKeys.unusedProToken.getStringOrNull(app));
        assertFalse("the unconsumed purchase was not consumed", stillOwned());
        assertFalse(ProAccess.hasProAccess(app));
    }

    private static boolean stillOwned() {
        IabHelper helper = IapManager.iabHelper;
        return helper == null || helper.queryInventory(false, null).hasPurchase(IapManager.IAP_TALRIRIX_PRO);
    }
}
