/*
 * Watches the text of the fragment's single input field. Whenever an edit leaves the field
 * non-empty, it sets the fragment's saved layout hint on the TextInputLayout. Only
 * afterTextChanged does any work, and the before and during callbacks are empty. Emptying the
 * field does not clear the label hint here, so that hint keeps whatever value it last had.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;

public final class InputTextWatcher implements TextWatcher {

    public final BaseInputContinueButtonFragment fragment;

    public InputTextWatcher(BaseInputContinueButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        if (s != null) {
            CharSequence text = s.toString();
            // A zero-length result, such as after the clear button sets "", skips the update and
            // leaves the layout hint untouched.
            if (text != null && text.length() > 0) {
                TextInputLayout textInputLayout = this.fragment.getTextInputLayout();
                if (textInputLayout != null) {
                    // Passes the saved layout hint to setHint again on every edit that leaves text.
                    textInputLayout.setHint(fragment.savedTextInputLayoutHint);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
