/*
 * A click listener whose onClick does nothing, shared through one static instance, so that clicks
 * can be swallowed without a new object each time.
 */
package h.a.b.c.menu;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
