/*
 * Submits the name step of profile completion when the keyboard's done action is pressed; any
 * other editor action is left to default handling.
 */
package app.profile.complete;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import nl.talririx.controllers.fragments.completeprofile.CompleteProfileNameFragment;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
    public final CompleteProfileNameFragment fragment;

    public NameEditorActionListener(CompleteProfileNameFragment completeProfileNameFragment) {
        this.fragment = completeProfileNameFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // False tells the editor this action was not handled here, so it keeps its default
            // behaviour.
            return false;
        }
        CompleteProfileNameFragment.submit(this.fragment);
        // True consumes the done action, once the submit call has finished.
        return true;
    }
}
