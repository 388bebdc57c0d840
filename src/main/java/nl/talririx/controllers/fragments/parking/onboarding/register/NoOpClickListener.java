/*
 * Provides one shared click listener that ignores every click, for views that should stay inert.
 */
package nl.talririx.controllers.fragments.parking.onboarding.register;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
