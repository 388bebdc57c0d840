package nl.talririx.controllers.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import app.account.AccountUtil;
import app.utils.AppUtils;
import h.a.e.account.AccountProvider;
import login.email.LoginPasswordFragmentArgs;
import login.email.PasswordEditorActionListener;
import login.email.PasswordResetClickListener;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.AccountActionResult;

/**
 * Second login screen: the password for the e-mail address of the first screen. Logging in closes
 * the login screen; a link leads to the password reset.
 */
public final class LoginPasswordFragment extends Fragment {

    public static final LoginPasswordFragmentArgs getArgs(LoginPasswordFragment fragment) {
        return LoginPasswordFragmentArgs.fromBundle(fragment.requireArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findViewById(R.id.fragmentLoginPasswordEmail)).setText(getArgs(this).email);
        ((EditText) findViewById(R.id.fragmentLoginPasswordInputEditText)).setOnEditorActionListener(new PasswordEditorActionListener(this));
        findViewById(R.id.fragmentLoginPasswordContinueButton).setOnClickListener(v -> {
            if (isInputValid()) {
                performLogin();
            }
        });
        findViewById(R.id.fragmentLoginPasswordResetButton).setOnClickListener(new PasswordResetClickListener(this));
    }

    public final View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public final boolean isInputValid() {
        Editable text = ((EditText) findViewById(R.id.fragmentLoginPasswordInputEditText)).getText();
        return text != null && text.length() > 0;
    }

    /**
     * Logs in with the e-mail and password. Success closes the login screen; a wrong password
     * (103) or any other failure shows the account error.
     */
    public final void performLogin() {
        setLoading(true);
        String password = String.valueOf(((EditText) findViewById(R.id.fragmentLoginPasswordInputEditText)).getText());
        AccountProvider.getAccountService(requireContext()).requestPasswordReset(getArgs(this).email, password, (success, error) -> {
            Context context = getContext();
            if (context == null) {
                return;
            }
            setLoading(false);
            if (success) {
                AppUtils.logFlurryEventNoParams("login - action - login succeeded");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else {
                AppUtils.logFlurryEventWithParams("login - action - login failed", new StringParam[]{new StringParam("Reason", String.valueOf(error))});
                AccountUtil.INSTANCE.showAccountError(context, error == 103 ? AccountActionResult.ERROR_WRONG_PASSWORD : AccountActionResult.ERROR_PARSE_LOGIN_FAILED);
            }
        });
    }

    private void setLoading(boolean loading) {
        findViewById(R.id.fragmentLoginPasswordProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.fragmentLoginPasswordContinueButton).setEnabled(!loading);
    }
}
