package nl.talririx.controllers.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.confirmation.ConfirmationDialog;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivityTest;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;
import nl.talririx.models.enums.SoundPacks;

/**
 * Settings -> sound packs: the row of the pack still to buy opens its buy dialog; buying it
 * through the store (the billing stand-in answers unpaid) ends in the store error, and the dialog stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ElbeNiaBuyDialogTest {

    @Test
    public void packStillToBuyOpensItsDialogAndAnUnpaidPurchaseKeepsIt() throws Exception {
        String email = "buyer" + System.nanoTime() + "@example.org";
        LoginActivityTest.createAccount(email, "secret123");
        boolean[] signedIn = new boolean[1];
        AccountProvider.getAccountService(RuntimeEnvironment.getApplication())
                .requestPasswordReset(email, "secret123", (success, code) -> signedIn[0] = success);
        LoginActivityTest.await(() -> signedIn[0]);

        SettingsActivity activity = SettingsPath.open(R.id.homeSoundPacks);
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        LinearLayout purchasable = activity.findViewById(R.id.settingsElbeNiaSpokenWarningsPurchasableLayout);
        assertEquals(1, purchasable.getChildCount());
        SettingsPath.tap(purchasable.getChildAt(0));

        assertEquals(R.id.settingsElbeniaBuy, navController.getCurrentDestination().getId());
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals(SoundPacks.JE_BROER.getShortName(activity),
                ((TextView) buy.findViewById(nl.talririx.R.id.elbeNiaDialogTitle)).getText().toString());
        buy.findViewById(nl.talririx.R.id.elbeNiaDialogButton).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmationDialog);
        assertEquals(R.id.settingsElbeniaBuy, navController.getCurrentDestination().getId());
    }
}
