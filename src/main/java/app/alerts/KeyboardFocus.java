package app.alerts;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardFocus {

    /**
     * Held weakly so a remembered view can still be garbage-collected after it leaves the screen.
     */
    public static WeakReference<View> focusedView;

    // Hides the keyboard for the previously focused view, then focuses the given view and shows the keyboard for it.
    public static final void focusAndShowKeyboard(View view) {

        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        // The previous view may already have been collected. In that case there is nothing to
        // clear or hide.
        WeakReference<View> weakReference = KeyboardFocus.focusedView;
        if (weakReference != null) {
            View view2 = weakReference.get();
            if (view2 != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) view2, "this");
                view2.clearFocus();
                Context context = view2.getContext();
                Object obj = null;
                Object systemService = context != null ? context.getSystemService("input_method") : null;
                // The service is used only if it is an InputMethodManager; otherwise hiding is
                // skipped rather than failing.
                InputMethodManager inputMethodManager = (InputMethodManager) (systemService instanceof InputMethodManager ? systemService : obj);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // Replaced only after the old view's keyboard is hidden, since the old view cannot be
        // reached afterwards.
        KeyboardFocus.focusedView = new WeakReference<>(view);
        View view3 = KeyboardFocus.focusedView.get();
        if (view3 != null) {
            view3.requestFocus();
            Context context2 = view3.getContext();
            Object systemService2 = context2 != null ? context2.getSystemService("input_method") : null;
            if (!(systemService2 instanceof InputMethodManager)) {
                systemService2 = null;
            }
            InputMethodManager inputMethodManager2 = (InputMethodManager) systemService2;
            if (inputMethodManager2 != null) {
                inputMethodManager2.showSoftInput(view3, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
