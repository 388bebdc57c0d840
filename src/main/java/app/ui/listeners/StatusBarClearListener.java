/*
 * One-shot pre-draw listener that makes the status bar background view under the given view
 * transparent.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarClearListener implements ViewTreeObserver.OnPreDrawListener {

    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps this from running again on later frames.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        View statusBarBackground = this.view.findViewById(android.R.id.statusBarBackground);
        Intrinsics.checkExpressionValueIsNotNull(statusBarBackground, "findViewById<View>(andro\u2026R.id.statusBarBackground)");
        // Color 0 is fully transparent. Returning true lets the pending draw go ahead. If no
        // statusBarBackground view is found, the null check above fails.
        statusBarBackground.setBackgroundColor(0);
        return true;
    }


    public final View view;

    public StatusBarClearListener(View view) {
        this.view = view;
    }
}
