/*
 * Handles the keyboard action on the registration email field. On the done action with valid
 * input, it trims the typed text and navigates to the password step with that email as the
 * argument. Any other action, or invalid input, returns false and lets the editor handle it.
 */
package app.register.args;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;

import app.utils.AppUtils;
import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterEmailFragment;
import nl.talririx.views.nightmode.NightmodeTextInputEditText;

public final class RegisterEmailEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterEmailFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // 6 is EditorInfo.IME_ACTION_DONE. Validity is decided by the fragment, not here.
        if (actionId == 6 && this.fragment.isInputValid()) {
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment);
            AppCompatEditText appCompatEditText = (NightmodeTextInputEditText) this.fragment.findCachedViewById(R.id.fragmentRegisterEmailInputEditText);
            Editable text = appCompatEditText.getText();
            // Surrounding whitespace is trimmed before the email is passed on, so " a@b " arrives
            // as "a@b".
            AppUtils.safeNavigate(controller, new ActionRegisterEmailToRegisterPassword(String.valueOf(text != null ? kotlin.text.StringsKt.trim(text) : null)));
            handled = true;
        }
        return handled;
    }

    public RegisterEmailEditorActionListener(RegisterEmailFragment fragment) {
        this.fragment = fragment;
    }
}
