package app.ui.input;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import nl.talririx.controllers.fragments.base.continuebutton.BaseInputContinueButtonFragment;

/**
 * Swaps the hints between the field and its layout as focus changes, and shows the cancel button
 * only while focused.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {

    public final BaseInputContinueButtonFragment fragment;

    public InputFocusListener(BaseInputContinueButtonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The two branches give opposite values. Focus leaves the field hint empty and gives the
        // layout the saved hint. Blur restores the field hint and gives the layout "".
        if (hasFocus) {
            //show cancel button
            ImageView cancelButton = this.fragment.getInputCancelButton();
            if (cancelButton != null) {
                cancelButton.setVisibility(View.VISIBLE);
                // Clickable follows hasFocus, so the invisible button cannot be tapped.
                cancelButton.setClickable(hasFocus);
            }

            //set empty hint
            EditText input = this.fragment.getTextInputEditText();
            if (input != null) {
                input.setHint("");
            }

            //set hint in label
            TextInputLayout textInputLayout = this.fragment.getTextInputLayout();
            if (textInputLayout != null) {
                textInputLayout.setHint(fragment.savedTextInputLayoutHint);
            }
        } else {
            //hide cancel button
            ImageView cancelButton = this.fragment.getInputCancelButton();
            if (cancelButton != null) {
                cancelButton.setVisibility(View.INVISIBLE);
                cancelButton.setClickable(hasFocus);
            }
            //set hint in EditText
            EditText input = this.fragment.getTextInputEditText();

            if (input != null) {
                input.setHint(fragment.savedTextInputEditTextHint);
            }

            //hide hint in label
            TextInputLayout textInputLayout = this.fragment.getTextInputLayout();
            if (textInputLayout != null) {
                // This runs even when the field still holds text.
                textInputLayout.setHint("");
            }
        }

    }
}
