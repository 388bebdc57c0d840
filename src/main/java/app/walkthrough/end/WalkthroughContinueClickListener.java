/*
 * Continue button on the walkthrough end screen: it logs the tap as two analytics events, then
 * moves on through continueWalkthrough, the same step the back button takes without logging.
 */
package app.walkthrough.end;

import android.view.View;

import app.utils.LoggerProvider;

import nl.talririx.controllers.fragments.walkthrough.WalkthroughEndFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class WalkthroughContinueClickListener implements View.OnClickListener {
    public final WalkthroughEndFragment fragment;

    public WalkthroughContinueClickListener(WalkthroughEndFragment walkthroughEndFragment) {
        this.fragment = walkthroughEndFragment;
    }

    @Override
    public final void onClick(View view) {
        // Logging comes first, so the tap is recorded before the fragment's walkthrough step runs.
        LoggerProvider.appUtils.logEvent("walkthrough - action - continue button tapped");
        LoggerProvider.appUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Continue")});
        WalkthroughEndFragment.continueWalkthrough(this.fragment);
    }
}
