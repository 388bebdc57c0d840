/*
 * Back button on the walkthrough end screen, which moves on through continueWalkthrough without
 * logging, unlike WalkthroughContinueClickListener, which logs the tap first.
 */
package app.walkthrough.end;

import android.view.View;

import nl.talririx.controllers.fragments.walkthrough.WalkthroughEndFragment;

public final class WalkthroughBackClickListener implements View.OnClickListener {
    public final WalkthroughEndFragment fragment;

    public WalkthroughBackClickListener(WalkthroughEndFragment walkthroughEndFragment) {
        this.fragment = walkthroughEndFragment;
    }

    @Override
    public final void onClick(View view) {
        WalkthroughEndFragment.continueWalkthrough(this.fragment);
    }
}
