/*
 * Empties one of the fragment's several input fields on click, choosing the field by the index
 * given at construction.
 */
package app.ui.input;

import android.view.View;
import android.widget.EditText;

import nl.talririx.controllers.fragments.base.continuebutton.BaseMultipleInputContinueButtonFragment;

public final class MultipleInputClearListener implements View.OnClickListener {

    public final int index;
    public final BaseMultipleInputContinueButtonFragment fragment;

    public MultipleInputClearListener(int index, BaseMultipleInputContinueButtonFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The index must lie inside the array the fragment returns, or the access throws; a null
        // slot in the array is skipped.
        EditText inputEditText = this.fragment.getTextInputEditTexts()[index];
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }
}
