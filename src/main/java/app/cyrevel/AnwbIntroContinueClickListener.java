/*
 * Continue handler of the intro screen that opens a new are-you-safe fragment from the intro
 * fragment through BaseFragment.openFragment and then logs the tap.
 */
package app.cyrevel;

import android.view.View;

import nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment;
import nl.talririx.controllers.fragments.anwb.AnwbIntroFragment;
import nl.talririx.controllers.fragments.base.BaseFragment;

import app.utils.LoggerProvider;

public final class AnwbIntroContinueClickListener implements View.OnClickListener {
    public final AnwbIntroFragment fragment;

    public AnwbIntroContinueClickListener(AnwbIntroFragment anwbIntroFragment) {
        this.fragment = anwbIntroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mask 12: the last two flags take their default values
        BaseFragment.openFragment(this.fragment, new AnwbAreYouSafeFragment(), true, false, false, 12, null);
        // The event is logged after openFragment returns, so an exception while opening means no
        // event is recorded.
        LoggerProvider.AppUtils.logFlurryEventNoParams("ANWB - click - intro screen - continue");
    }
}
