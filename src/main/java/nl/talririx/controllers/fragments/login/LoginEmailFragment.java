package nl.talririx.controllers.fragments.login;

import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import login.email.EmailEditorActionListener;
import login.email.FacebookButtonClickListener;
import login.email.GoogleButtonClickListener;
import login.email.LoginEmailFragmentArgs;
import login.email.RegisterClickListener;

/**
 * First login screen: the e-mail address, or Facebook / Google sign-in, or a link to register.
 * Continue (or the keyboard's Done) goes on to the password screen.
 */
public final class LoginEmailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_email, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean hideFacebookButton = getArguments() != null && LoginEmailFragmentArgs.fromBundle(getArguments()).hideFacebookButton;
        findViewById(R.id.fragmentLoginEmailFbButton).setVisibility(hideFacebookButton ? View.GONE : View.VISIBLE);
        final EmailEditorActionListener emailAction = new EmailEditorActionListener(this);
        EditText input = (EditText) findViewById(R.id.fragmentLoginEmailInputEditText);
        input.setOnEditorActionListener(emailAction);
        // The continue button does what the keyboard's Done does.
        findViewById(R.id.fragmentLoginEmailContinueButton).setOnClickListener(
                v -> emailAction.onEditorAction(input, android.view.inputmethod.EditorInfo.IME_ACTION_DONE, null));
        findViewById(R.id.fragmentLoginEmailFbButton).setOnClickListener(new FacebookButtonClickListener(this));
        findViewById(R.id.fragmentLoginEmailGoogleButton).setOnClickListener(new GoogleButtonClickListener(this));
        findViewById(R.id.fragmentLoginEmailRegisterButton).setOnClickListener(new RegisterClickListener(this));
    }

    public final View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /**
     * True when the field holds an e-mail address (surrounding spaces aside).
     */
    public final boolean isInputValid() {
        EditText input = (EditText) findViewById(R.id.fragmentLoginEmailInputEditText);
        Editable text = input == null ? null : input.getText();
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches();
    }

    public static final void setFacebookLoading(LoginEmailFragment fragment, boolean loading) {
        fragment.setLoading(R.id.fragmentLoginEmailFbProgress, loading);
    }

    public static final void setGoogleLoading(LoginEmailFragment fragment, boolean loading) {
        fragment.setLoading(R.id.fragmentLoginEmailGoogleProgress, loading);
    }

    private void setLoading(int progressId, boolean loading) {
        View progress = findViewById(progressId);
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
