/*
 * Submits the membership step of profile completion when the keyboard's done action is pressed,
 * and leaves every other editor action to the default handling.
 */
package app.profile.complete;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import nl.talririx.controllers.fragments.completeprofile.CompleteProfileMembershipFragment;

public final class MembershipEditorActionListener implements TextView.OnEditorActionListener {
    public final CompleteProfileMembershipFragment fragment;

    public MembershipEditorActionListener(CompleteProfileMembershipFragment completeProfileMembershipFragment) {
        this.fragment = completeProfileMembershipFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false leaves the action unhandled, so the editor keeps its default
            // behaviour for actions other than done.
            return false;
        }
        CompleteProfileMembershipFragment.submit(this.fragment);
        // Returning true consumes the done action after the submit has run.
        return true;
    }
}
