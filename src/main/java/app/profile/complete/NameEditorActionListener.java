package app.profile.complete;

import android.view.KeyEvent;
import android.widget.TextView;

import nl.talririx.controllers.fragments.completeprofile.CompleteProfileNameFragment;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
    public final CompleteProfileNameFragment fragment;

    public NameEditorActionListener(CompleteProfileNameFragment completeProfileNameFragment) {
        this.fragment = completeProfileNameFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the Done action (6) submits. Other actions return false so default handling still
        // runs.
        if (i != 6) {
            return false;
        }
        CompleteProfileNameFragment.submit(this.fragment);
        return true;
    }
}
