/*
 * Moves keyboard focus between views across the app. One static weak reference remembers the view
 * passed to the last call, so the next call can clear that view's focus and hide its soft keyboard
 * before it focuses the new view and shows the keyboard for it. Because the reference is weak, a
 * view that has been garbage-collected is skipped rather than kept alive.
 */
package app.alerts;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardFocus {

    /**
     * Holds only the most recent view, and get() returns null once that view is collected, which
     * the method treats as nothing to hide.
     */
    public static WeakReference<View> focusedView;

    // Hides the keyboard for the previously focused view, then focuses the given view and shows the keyboard for it.
    public static final void focusAndShowKeyboard(View view) {

        // A null view fails at once through the Kotlin parameter check, before any focus changes.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        WeakReference<View> weakReference = KeyboardFocus.focusedView;
        if (weakReference != null) {
            View previousView = weakReference.get();
            if (previousView != null) {
                Intrinsics.checkExpressionValueIsNotNull(previousView, "this");
                previousView.clearFocus();
                Context context = previousView.getContext();
                // The input method service is looked up through the previous view's own context,
                // and a missing context or an unexpected service type simply skips hiding.
                Object systemService = context != null ? context.getSystemService("input_method") : null;
                InputMethodManager inputMethodManager = (InputMethodManager) (systemService instanceof InputMethodManager ? systemService : null);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(previousView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // This is stored before focusing, so the next call will hide this view's keyboard even if
        // showing it here did nothing.
        KeyboardFocus.focusedView = new WeakReference<>(view);
        View newView = KeyboardFocus.focusedView.get();
        if (newView != null) {
            newView.requestFocus();
            Context newContext = newView.getContext();
            Object newSystemService = newContext != null ? newContext.getSystemService("input_method") : null;
            if (!(newSystemService instanceof InputMethodManager)) {
                newSystemService = null;
            }
            InputMethodManager newInputMethodManager = (InputMethodManager) newSystemService;
            if (newInputMethodManager != null) {
                newInputMethodManager.showSoftInput(newView, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
