/*
 * Receives the result of a phone verification started from the phone-number screen. If the
 * fragment is still attached, it ends the loading state. On success it builds a direction to the
 * code screen from the fragment's earlier registration args plus the entered prefix and number,
 * and navigates with the received code; otherwise it logs an event and shows an error dialog.
 * Results that arrive after the fragment is detached are dropped.
 */
package app.register.args;

import android.content.Context;

import androidx.navigation.NavController;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.phone.PhoneVerifier.VerifyCallback;
import app.utils.LoggerProvider.AppUtils;
import nl.talririx.controllers.fragments.register.RegisterPhoneNumberFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;

public final class PhoneValidationCallback implements VerifyCallback {
    public final RegisterPhoneNumberFragment fragment;

    public PhoneValidationCallback(RegisterPhoneNumberFragment registerPhoneNumberFragment) {
        this.fragment = registerPhoneNumberFragment;
    }

    @Override
    public final void onResult(int code) {
        NavController navController;
        if (this.fragment.isAdded()) {
            RegisterPhoneNumberFragment.setLoading(this.fragment, false);
            // Any positive code counts as success and is passed on to the code screen; zero or a
            // negative value takes the error branch.
            if (code > 0) {
                navController = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
                // The number is read through String.valueOf, so a null Editable becomes the string
                // "null" instead of tripping the direction's null check.
                ActionRegisterPhoneNumberFragmentToRegisterCodeFragment actionRegisterPhoneNumberFragmentToRegisterCodeFragment = new ActionRegisterPhoneNumberFragmentToRegisterCodeFragment(RegisterPhoneNumberFragment.getArgs(this.fragment).email, RegisterPhoneNumberFragment.getArgs(this.fragment).password, RegisterPhoneNumberFragment.getArgs(this.fragment).firstName, RegisterPhoneNumberFragment.getArgs(this.fragment).lastName, ((NightmodeTextView) this.fragment.findView(nl.talririx.R.id.registerPhoneNumberFragmentNumberPrefix)).getText().toString(), String.valueOf(((NightmodeEditText) this.fragment.findView(nl.talririx.R.id.registerPhoneNumberFragmentEditText)).getText()), ((NightmodeTextView) this.fragment.findView(nl.talririx.R.id.registerPhoneNumberFragmentNumberPrefix)).getText().toString(), code);
                AppUtils.safeNavigate(navController, actionRegisterPhoneNumberFragmentToRegisterCodeFragment);
                return;
            }
            AppUtils.logFlurryEventNoParams("register touring - action - phone validation failed");
            Context context = this.fragment.getContext();
            // The dialog needs a context, so it is shown only while the fragment still has one.
            if (context != null) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                new InformationDialog(context, R.string.oops, R.string.error_phone_nr_no_connection, Integer.valueOf(R.string.action_close), null).show();
            }
        }
    }
}
