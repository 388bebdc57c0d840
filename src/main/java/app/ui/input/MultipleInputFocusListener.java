/*
 * Drives hint and cancel-button state for one field of a multi-input fragment, chosen by index. On
 * focus, it shows and enables that field's cancel button and moves the hint from the field to its
 * TextInputLayout label. It then passes the field to KeyboardFocus.focusAndShowKeyboard. On blur,
 * it hides and disables the button and puts the saved hint back in the field. The label hint is
 * cleared only when the field is empty. All of this relies on the fragment's view arrays and
 * saved-hint collections being lined up by the same index.
 */
package app.ui.input;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import app.alerts.KeyboardFocus;

import nl.talririx.controllers.fragments.base.continuebutton.BaseMultipleInputContinueButtonFragment;

public final class MultipleInputFocusListener implements View.OnFocusChangeListener {

    /**
     * Position used in the cancel-button, edit-text and layout arrays and in both saved-hint
     * collections, so it must be valid in every one of them.
     */
    public final int index;
    public final BaseMultipleInputContinueButtonFragment fragment;

    public MultipleInputFocusListener(int index, BaseMultipleInputContinueButtonFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            //show cancel button
            ImageView cancelButton = this.fragment.getInputCancelButtons()[index];
            if (cancelButton != null) {
                cancelButton.setVisibility(View.VISIBLE);
                // hasFocus is true in this branch, so the button takes clicks only while its field
                // holds focus.
                cancelButton.setClickable(hasFocus);
            }

            //set empty hint
            EditText input = this.fragment.getTextInputEditTexts()[index];
            if (input != null) {
                input.setHint("");
            }

            //set hint in label
            TextInputLayout textInputLayout = this.fragment.getTextInputLayouts()[index];
            if (textInputLayout != null) {
                // The label gets the hint that was just removed from the field, so the hint shows
                // once, as the floating label.
                textInputLayout.setHint(fragment.savedTextInputLayoutHints.get(index));
            }

            EditText inputEditText = this.fragment.getTextInputEditTexts()[index];
            if (inputEditText != null) {
                KeyboardFocus.focusAndShowKeyboard(inputEditText);
            }
        } else {
            //  hide cancel button
            ImageView cancelButton = this.fragment.getInputCancelButtons()[index];
            if (cancelButton != null) {
                cancelButton.setVisibility(View.INVISIBLE);
                cancelButton.setClickable(hasFocus);
            }
            //set hint in EditText
            EditText input = this.fragment.getTextInputEditTexts()[index];
            if (input != null) {
                input.setHint(fragment.savedTextInputEditTextHints.get(index));
            }

            //hide hint in label when the field is empty
            EditText inputEditText = this.fragment.getTextInputEditTexts()[index];
            if (inputEditText != null) {
                CharSequence text = inputEditText.getText();
                // For example, blurring an empty field sets the label hint to "" and returns.
                // Blurring a field holding "abc" falls through and restores the saved label hint,
                // so the label stays above the entered text.
                if (text != null && text.length() == 0) {
                    TextInputLayout textInputLayout = this.fragment.getTextInputLayouts()[index];
                    if (textInputLayout != null) {
                        textInputLayout.setHint("");
                    }
                    // Returning here skips the saved-hint call below, so an empty field ends with
                    // setHint("").
                    return;
                }
            }

            //keep hint in label when the field has text
            TextInputLayout textInputLayout = this.fragment.getTextInputLayouts()[index];
            if (textInputLayout != null) {
                textInputLayout.setHint(fragment.savedTextInputLayoutHints.get(index));
            }
        }

    }
}
