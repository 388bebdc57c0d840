/*
 * Click listener that treats a tap on any view it is attached to as a back press on the held
 * WalkthroughActivity, and keeps no other state.
 */
package app.walkthrough.listeners;

import android.view.View;

import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;

public final class WalkthroughBackClickListener implements View.OnClickListener {

    private final WalkthroughActivity activity;

    public WalkthroughBackClickListener(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
