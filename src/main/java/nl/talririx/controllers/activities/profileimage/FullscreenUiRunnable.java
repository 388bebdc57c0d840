/*
 * Runs one of three deferred UI steps for a ProfileImageFullscreenActivity, chosen by the action
 * code given at construction. The activity posts these instances to its Handler with delays. Code
 * 0 applies the hiding system-UI flags to the fullscreen layout, code 1 calls the activity's hide
 * routine, and code 2 shows the support action bar.
 */
package nl.talririx.controllers.activities.profileimage;

import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import nl.talririx.R;

public final class FullscreenUiRunnable implements java.lang.Runnable {
    /**
     * Selects the branch in run(); only 0, 1 and 2 are handled.
     */
    public final int action;
    /**
     * Every handled branch casts this to ProfileImageFullscreenActivity, so any other type fails
     * with ClassCastException when run.
     */
    public final Object target;
    
    @java.lang.Override()
    public final void run() {
        switch (action) {
            case 0: {
                ViewGroup layout = (ConstraintLayout) ((ProfileImageFullscreenActivity) target)
                        ._$_findCachedViewById(R.id.activityFullscreenLayout);
                // Hide the status and navigation bar (immersive sticky)
                layout.setSystemUiVisibility(4871);
                return;
            }
            case 1:
                ProfileImageFullscreenActivity.access$hide((ProfileImageFullscreenActivity) target);
                return;
            case 2: {
                ActionBar supportActionBar = ((ProfileImageFullscreenActivity) target).getSupportActionBar();
                // Null when the activity has no action bar, in which case nothing is shown.
                if (supportActionBar != null) {
                    supportActionBar.show();
                }
                return;
            }
            default:
                throw new NullPointerException();
        }
    }
    
    public FullscreenUiRunnable(int action, Object target) {
        super();
        this.action = action;
        this.target = target;
    }
}
