package nl.talririx.controllers.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;
import com.vtrafic.app.R;

import java.util.HashMap;

import app.alerts.ColorUtils;
import app.register.args.ActionRegisterPasswordFragmentToRegisterNameFragment;
import app.register.args.PasswordEditorActionListener;
import app.register.args.PasswordTextWatcher;
import app.register.args.RegisterPasswordFragmentArgs;
import app.utils.AppUtils;

/**
 * Second register screen: a password, with a smiley and a bar that show how strong it is.
 */
public final class RegisterPasswordFragment extends Fragment {
    public final Zxcvbn zxcvbn = new Zxcvbn();
    public Strength passwordStrength;
    public String passwordHelperText;
    public HashMap viewCache;

    /**
     * Shows the strength: the smiley iconRes, the bar at progress percent, or the unicorn bar for
     * the strongest passwords; hideIcon / hideProgress hide them. mask marks arguments left at
     * their defaults (4 iconRes, 8 progress, 16 unicorn).
     */
    public static final void updatePasswordStrength(RegisterPasswordFragment fragment, boolean hideIcon, boolean hideProgress,
                                                    int iconRes, int progress, boolean unicorn, int mask) {
        if ((mask & 4) != 0) {
            iconRes = 0;
        }
        if ((mask & 8) != 0) {
            progress = 0;
        }
        if ((mask & 16) != 0) {
            unicorn = false;
        }
        ImageView icon = (ImageView) fragment.findCachedViewById(R.id.fragmentRegisterPasswordStrengthIcon);
        ProgressBar bar = (ProgressBar) fragment.findCachedViewById(R.id.fragmentRegisterPasswordStrengthProgress);
        icon.setVisibility(hideIcon ? View.INVISIBLE : View.VISIBLE);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        bar.setVisibility(hideProgress ? View.INVISIBLE : View.VISIBLE);
        bar.setProgress(unicorn ? 100 : progress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordHelperText = getString(R.string.register_password_helper);
        EditText input = (EditText) findCachedViewById(R.id.fragmentRegisterPasswordInputEditText);
        input.addTextChangedListener(new PasswordTextWatcher(this));
        PasswordEditorActionListener action = new PasswordEditorActionListener(this);
        input.setOnEditorActionListener(action);
        findCachedViewById(R.id.fragmentRegisterPasswordContinueButton).setOnClickListener(
                v -> action.onEditorAction(input, EditorInfo.IME_ACTION_DONE, null));
        updatePasswordStrength(this, true, true, 0, 0, false, 28);
    }

    public final TextInputLayout getPasswordInputLayout() {
        return (TextInputLayout) findCachedViewById(R.id.fragmentRegisterPasswordInputLayout);
    }

    private String password() {
        return String.valueOf(((EditText) findCachedViewById(R.id.fragmentRegisterPasswordInputEditText)).getText());
    }

    public final boolean isInputValid() {
        return ColorUtils.isValidPassword(password());
    }

    public final void goToNextStep() {
        String email = RegisterPasswordFragmentArgs.fromBundle(requireArguments()).email;
        AppUtils.safeNavigate(NavHostFragment.findNavController(this), new ActionRegisterPasswordFragmentToRegisterNameFragment(email, password()));
    }

    /**
     * The club variant asks the same next step, and logs it under its own name.
     */
    public final void goToVariantNextStep() {
        AppUtils.logFlurryEventNoParams("register touring - action - password entered");
        goToNextStep();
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
