package nl.talririx.controllers.activities.register;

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
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.vtrafic.app.R;

import app.register.args.RegisterCodeFragmentArgs;
import app.user.profile.UserProfile;
import h.a.e.account.AccountProvider;
import nl.talririx.controllers.activities.login.LoginActivityTest;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileGenderFragment;
import nl.talririx.controllers.fragments.completeprofile.CompleteProfileMembershipFragment;
import nl.talririx.controllers.fragments.register.RegisterAccountCreatedFragment;
import nl.talririx.controllers.fragments.register.RegisterCodeFragment;
import nl.talririx.models.enums.Gender;

/**
 * Registering step by step against the account backend's stand-in (stubs/servers/account.py),
 * which answers the phone check with the SMS code it sent; then completing the new account's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Fragment screen(RegisterActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostRegisterFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(RegisterActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void stepByStepCreatesTheAccountThenCompletesTheProfile() {
        String email = "new" + System.nanoTime() + "@example.org";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        type(activity, R.id.fragmentRegisterEmailInputEditText, email);
        click(activity, R.id.fragmentRegisterEmailContinueButton);
        type(activity, R.id.fragmentRegisterPasswordInputEditText, "Correct-Horse-9");
        click(activity, R.id.fragmentRegisterPasswordContinueButton);
        type(activity, R.id.fragmentRegisterFirstNameInputEditText, "Anna");
        type(activity, R.id.fragmentRegisterLastNameInputEditText, "de Vries");
        click(activity, R.id.fragmentRegisterNameContinueButton);
        type(activity, R.id.registerPhoneNumberFragmentEditText, "612345678");
        click(activity, R.id.registerPhoneNumberFragmentContinueButton);
        await(() -> screen(activity) instanceof RegisterCodeFragment);

        RegisterCodeFragment codeScreen = (RegisterCodeFragment) screen(activity);
        RegisterCodeFragmentArgs args = codeScreen.getArgs();
        assertEquals("+31", args.countryPrefix);
        type(activity, R.id.fragmentRegisterCodeInputEditText, String.valueOf(args.code));
        click(activity, R.id.fragmentRegisterCodeContinueButton);
        // The account-created confetti asks for frames without end; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        click(activity, R.id.fragmentRegisterReceiveNewsContinueButton);
        await(() -> screen(activity) instanceof RegisterAccountCreatedFragment);

        assertTrue(screen(activity) instanceof RegisterAccountCreatedFragment);
        assertNotNull(AccountProvider.getAccount(activity));
        assertEquals(email, AccountProvider.getAccount(activity).getUserName());

        click(activity, R.id.fragmentRegisterAccountCreatedButton);
        assertTrue(screen(activity) instanceof CompleteProfileGenderFragment);
        click(activity, R.id.fragmentCompleteProfileGenderFemale);
        click(activity, R.id.fragmentCompleteProfileGenderContinueButton);
        click(activity, R.id.fragmentCompleteProfileImageContinueButton);
        type(activity, R.id.fragmentCompleteProfileNameInputEditText, "Annemarie");
        click(activity, R.id.fragmentCompleteProfileNameContinueButton);
        await(() -> screen(activity) instanceof CompleteProfileMembershipFragment);
        click(activity, R.id.fragmentCompleteProfileMembershipLaterButton);
        assertTrue(activity.isFinishing());

        // what the backend now holds for the account
        boolean[] fetched = new boolean[1];
        AccountProvider.getAccountService(activity).refreshAccount((ok, user) -> fetched[0] = ok);
        await(() -> fetched[0]);
        UserProfile account = AccountProvider.getAccount(activity);
        assertEquals(Gender.FEMALE.ordinal(), account.getGender());
        assertEquals("Annemarie", account.getFirstName());
    }

    @Test
    public void rotationOpensNoRewardScreenButClosingDoes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LoginActivityTest.signIn(app);
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(app, RegisterActivity.class).putExtra("redeemRewardsAfterRegister", true)).setup();
        LoginActivityTest.nextRewardScreen(app);

        register.recreate();
        assertNull("rotation opened the reward screen", LoginActivityTest.nextRewardScreen(app));

        register.get().onBackPressed();
        register.pause().stop().destroy();
        assertNotNull(LoginActivityTest.nextRewardScreen(app));
    }
}
