package nl.talririx.controllers.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.dialogs.information.InformationDialog;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;
import login.email.LoginResetPasswordFragmentArgs;
import login.email.ResetPasswordEditorActionListener;
import nl.talririx.models.enums.ResetPasswordResult;

/**
 * Password reset: asks the backend to mail a reset link to the given address, then goes back to
 * the password screen.
 */
public final class LoginResetPasswordFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_reset_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText input = (EditText) findViewById(R.id.fragmentLoginResetPasswordInputEditText);
        input.setText(LoginResetPasswordFragmentArgs.fromBundle(requireArguments()).loginEmailReset);
        input.setOnEditorActionListener(new ResetPasswordEditorActionListener(this));
        findViewById(R.id.fragmentLoginResetPasswordContinueButton).setOnClickListener(v -> {
            if (isInputValid()) {
                performReset();
            }
        });
    }

    public final View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public final boolean isInputValid() {
        Editable text = ((EditText) findViewById(R.id.fragmentLoginResetPasswordInputEditText)).getText();
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches();
    }

    /**
     * Requests the reset mail. The result code is the ResetPasswordResult ordinal.
     */
    public final void performReset() {
        findViewById(R.id.fragmentLoginResetPasswordProgress).setVisibility(View.VISIBLE);
        String email = String.valueOf(((EditText) findViewById(R.id.fragmentLoginResetPasswordInputEditText)).getText()).trim();
        AccountProvider.getAccountService(requireContext()).requestLogin(email, (success, result) -> {
            Context context = getContext();
            if (context == null) {
                return;
            }
            findViewById(R.id.fragmentLoginResetPasswordProgress).setVisibility(View.GONE);
            if (success) {
                AppUtils.logFlurryEventNoParams("login - action - password reset sent");
                new InformationDialog(context, R.string.reset_password, R.string.reset_password_sent, R.string.action_close, null).show();
                NavHostFragment.findNavController(this).popBackStack();
            } else {
                new InformationDialog(context, R.string.oops, result == ResetPasswordResult.ERROR_UNKNOWN_EMAIL.ordinal()
                        ? R.string.error_unknown_email : R.string.error_parse_other, R.string.action_close, null).show();
            }
        });
    }
}
