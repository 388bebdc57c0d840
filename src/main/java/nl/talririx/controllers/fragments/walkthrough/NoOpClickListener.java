/*
 * Ignores every click. The shared INSTANCE disarms the next button while a term is unchecked.
 */
package nl.talririx.controllers.fragments.walkthrough;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
