/*
 * Runnable that shows the topSecret layout of the about activity. It does so only when the last
 * fragment in the nav host's child fragment manager is an AboutFragment. It keeps no state besides
 * the activity reference, so each run re-checks the current fragment list.
 */
package app.ui.about;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;

import nl.talririx.R;
import nl.talririx.controllers.activities.about.AboutActivity;
import nl.talririx.controllers.fragments.about.AboutFragment;

import kotlin.collections.CollectionsKt;

public final class AboutTopSecretRunnable implements Runnable {
    public final AboutActivity activity;

    public AboutTopSecretRunnable(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void run() {
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.navHostAboutFragment);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        // CollectionsKt.last takes the most recently added fragment as the one on screen. It
        // throws NoSuchElementException when the list is empty.
        Object current = CollectionsKt.last(fragments);
        // Any other fragment type yields null, which skips the reveal below.
        AboutFragment aboutFragment = current instanceof AboutFragment ? (AboutFragment) current : null;
        // The hidden section is only revealed while the about screen is shown.
        if (aboutFragment != null) {
            // The cached-view lookup can return null, for example when the layout has no such
            // view, so visibility is only set on a found view.
            LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.topSecret);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
