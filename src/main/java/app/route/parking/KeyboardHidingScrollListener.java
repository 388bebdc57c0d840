/*
 * Dismisses the soft keyboard whenever a RecyclerView's scroll state changes. It takes the view
 * recorded in KeyboardFocus.focusedView, clears its focus and hides the input method for that
 * view's window, then forgets the reference. Scroll offsets are ignored.
 */
package app.route.parking;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.alerts.KeyboardFocus;

import nl.talririx.controllers.fragments.route.RouteSearchFragment;

public class KeyboardHidingScrollListener extends RecyclerView.OnScrollListener {
    public KeyboardHidingScrollListener(RouteSearchFragment fragment) {}

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // If the reference is null or its view has been collected, nothing is hidden and the code
        // goes straight to clearing the field.
        WeakReference reference = KeyboardFocus.focusedView;
        if(reference != null) {
            View view = (View) reference.get();
            if(view != null) {
                view.clearFocus();
                Context context = view.getContext();
                InputMethodManager inputManager;
                if(context != null) {
                    Object service = context.getSystemService("input_method");
                    // getSystemService may return null or another type, so a failed type check
                    // yields null instead of throwing.
                    inputManager = (InputMethodManager)(service instanceof InputMethodManager ? service : null);
                } else {
                    inputManager = null;
                }

                InputMethodManager imm = inputManager;
                if(imm != null) {
                    // The window token ties the hide request to the focused view's window.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
            }
        }

        // Reset unconditionally, so later scroll events do nothing until another view is recorded.
        KeyboardFocus.focusedView = (WeakReference)null;
    }
}
