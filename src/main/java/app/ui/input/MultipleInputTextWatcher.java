/*
 * Per-field text watcher for the multi-input fragment. After each edit that leaves the field at
 * index non-empty, it sets that field's saved layout hint on the matching TextInputLayout. Only
 * afterTextChanged does any work. An emptied field keeps its current label hint until
 * MultipleInputFocusListener clears it on blur.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import nl.talririx.controllers.fragments.base.continuebutton.BaseMultipleInputContinueButtonFragment;

public final class MultipleInputTextWatcher implements TextWatcher {

    /**
     * Selects both the layout and its saved hint, so the fragment's arrays and saved-hint
     * collection must be aligned.
     */
    public final int index;
    public final BaseMultipleInputContinueButtonFragment fragment;

    public MultipleInputTextWatcher(int index, BaseMultipleInputContinueButtonFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        if (s != null) {
            CharSequence text = s.toString();
            if (text != null && text.length() > 0) {
                TextInputLayout textInputLayout = this.fragment.getTextInputLayouts()[index];
                if (textInputLayout != null) {
                    textInputLayout.setHint(fragment.savedTextInputLayoutHints.get(index));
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
