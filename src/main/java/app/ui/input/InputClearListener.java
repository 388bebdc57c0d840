/*
 * Empties the fragment's single text input when the attached view is clicked, and does nothing if
 * the fragment hands back no field.
 */
package app.ui.input;

import android.view.View;
import android.widget.EditText;

import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;

public final class InputClearListener implements View.OnClickListener {

    public final BaseInputContinueButtonFragment fragment;

    public InputClearListener(BaseInputContinueButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        EditText inputEditText = this.fragment.getTextInputEditText();
        // The getter can return null, and the click is then a no-op instead of a crash.
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }
}
