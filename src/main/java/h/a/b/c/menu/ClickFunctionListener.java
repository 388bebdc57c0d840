/*
 * Adapts a no-argument Kotlin function to a click listener, invoking it on each click and ignoring
 * which view was clicked.
 */
package h.a.b.c.menu;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickFunctionListener implements View.OnClickListener {
    public final Function0 action;

    public ClickFunctionListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
