/*
 * Handles the keyboard's Done action on the email field. When the fragment reports valid input, it
 * reads the typed text, trims surrounding whitespace and navigates to the password screen with the
 * result.
 */
package login.email;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import nl.talririx.R;
import nl.talririx.controllers.fragments.login.LoginEmailFragment;
import nl.talririx.views.nightmode.NightmodeTextInputEditText;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginEmailFragment fragment;

    public EmailEditorActionListener(final LoginEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.isInputValid()) {
            NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            // The field is looked up through the fragment each time, so the email is the text
            // present at the moment Done is pressed.
            AppCompatEditText input = (NightmodeTextInputEditText) fragment.findViewById(R.id.fragmentLoginEmailInputEditText);
            Intrinsics.checkExpressionValueIsNotNull(input, "fragmentLoginEmailInputEditText");
            Editable text = input.getText();
            AppUtils.safeNavigate(controller,
                            new ActionLoginEmailToPassword(String.valueOf(text != null ? kotlin.text.StringsKt.trim(text) : null)));
            handled = true;
        }
        return handled;
    }
}
