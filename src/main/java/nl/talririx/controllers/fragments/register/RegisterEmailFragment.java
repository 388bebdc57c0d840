package nl.talririx.controllers.fragments.register;

import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.util.HashMap;

import app.register.args.FacebookClickListener;
import app.register.args.GoogleClickListener;
import app.register.args.RegisterEmailEditorActionListener;
import app.register.args.RegisterEmailFragmentArgs;
import app.register.args.RegisterEmailLoginClickListener;

/**
 * First register screen: the e-mail address, or Facebook / Google, or a link to log in instead.
 */
public final class RegisterEmailFragment extends Fragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_email, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean hideFacebookButton = getArguments() != null && RegisterEmailFragmentArgs.fromBundle(getArguments()).hideFacebookButton;
        findCachedViewById(R.id.fragmentRegisterEmailFbButton).setVisibility(hideFacebookButton ? View.GONE : View.VISIBLE);
        EditText input = (EditText) findCachedViewById(R.id.fragmentRegisterEmailInputEditText);
        RegisterEmailEditorActionListener emailAction = new RegisterEmailEditorActionListener(this);
        input.setOnEditorActionListener(emailAction);
        findCachedViewById(R.id.fragmentRegisterEmailContinueButton).setOnClickListener(
                v -> emailAction.onEditorAction(input, EditorInfo.IME_ACTION_DONE, null));
        findCachedViewById(R.id.fragmentRegisterEmailFbButton).setOnClickListener(new FacebookClickListener(this));
        findCachedViewById(R.id.fragmentRegisterEmailGoogleButton).setOnClickListener(new GoogleClickListener(this));
        findCachedViewById(R.id.fragmentRegisterEmailLoginButton).setOnClickListener(new RegisterEmailLoginClickListener(this));
    }

    public final boolean isInputValid() {
        Editable text = ((EditText) findCachedViewById(R.id.fragmentRegisterEmailInputEditText)).getText();
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches();
    }

    public static final void setFacebookLoading(RegisterEmailFragment fragment, boolean loading) {
        fragment.findCachedViewById(R.id.fragmentRegisterEmailFbProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static final void setGoogleLoading(RegisterEmailFragment fragment, boolean loading) {
        fragment.findCachedViewById(R.id.fragmentRegisterEmailGoogleProgress).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
