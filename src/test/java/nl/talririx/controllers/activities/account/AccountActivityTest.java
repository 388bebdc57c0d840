package nl.talririx.controllers.activities.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.parse.ParseUser;
import com.vtrafic.app.R;

import app.dialog.account.ValidationMailSentDialog;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.login.LoginActivityTest;

/**
 * The account overview shows the signed-in user and the score the backend keeps, and logs out; its
 * edit-profile screen saves a changed first name on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /** Signs a new backend account in and opens the account screen. */
    private static AccountActivity signedIn(String email) throws Exception {
        LoginActivityTest.createAccount(email, "secret123");
        boolean[] done = new boolean[1];
        AccountProvider.getAccountService(org.robolectric.RuntimeEnvironment.getApplication())
                .requestPasswordReset(email, "secret123", (success, code) -> done[0] = success);
        LoginActivityTest.await(() -> done[0]);
        return Robolectric.buildActivity(AccountActivity.class).setup().get();
    }

    @Test
    public void showsTheUserAndLogsOut() throws Exception {
        String email = "me" + System.nanoTime() + "@example.org";
        AccountActivity activity = signedIn(email);
        assertEquals(email, ((TextView) activity.findViewById(R.id.accountHeaderEmail)).getText().toString());
        assertEquals(activity.getString(R.string.account_score, 0), ((TextView) activity.findViewById(R.id.accountHeaderScore)).getText().toString());

        activity.findViewById(R.id.accountLogoutButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.informationDialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AccountProvider.getAccount(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void validationDialogSendsTheMail() throws Exception {
        String email = "valid" + System.nanoTime() + "@example.org";
        AccountActivity activity = signedIn(email);
        activity.findViewById(R.id.accountValidateEmailButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(nl.talririx.R.id.sendValidationBtn).performClick();
        LoginActivityTest.await(() -> ShadowDialog.getLatestDialog() instanceof ValidationMailSentDialog);

        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent instanceof ValidationMailSentDialog);
        assertEquals(email, ((TextView) sent.findViewById(nl.talririx.R.id.emailTv)).getText().toString());
    }

    @Test
    public void editProfileSavesTheFirstName() throws Exception {
        AccountActivity activity = signedIn("edit" + System.nanoTime() + "@example.org");
        activity.findViewById(R.id.accountEditProfileButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.accountEditProfileNameTvPlaceholder).performClick();
        EditText name = activity.findViewById(R.id.accountEditProfileNameEt);
        name.requestFocus();
        name.setText("Bram");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);

        LoginActivityTest.await(() -> !ParseUser.getCurrentUser().isDirty());

        // the backend's copy replaces the one on the device
        boolean[] fetched = new boolean[1];
        AccountProvider.getAccountService(activity).refreshAccount((ok, user) -> fetched[0] = ok);
        LoginActivityTest.await(() -> fetched[0]);
        assertEquals("Bram", AccountProvider.getAccount(activity).getFirstName());
    }

    /** Taking a new profile photo opens the camera with a content URI to write it to. */
    @Test
    public void cameraOpensForANewProfilePhoto() throws Exception {
        AccountActivity activity = signedIn("photo" + System.nanoTime() + "@example.org");
        activity.findViewById(R.id.accountEditProfileButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.accountEditProfileHeaderText).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
