/*
 * Reacts to the keyboard action on the password field. For the done action with valid input, it
 * hides the soft keyboard of the view recorded in KeyboardFocus, clears that shared reference, and
 * moves the fragment forward along one of two paths chosen by AppVariant. In every other case it
 * returns false so the editor's default handling applies.
 */
package app.register.args;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.alerts.AppVariant;
import app.alerts.KeyboardFocus;

import java.lang.ref.WeakReference;

import nl.talririx.controllers.fragments.register.RegisterPasswordFragment;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterPasswordFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE. Invalid input also returns false, so the keyboard stays
        // open and the step does not advance.
        if (actionId != 6 || !this.fragment.isInputValid()) {
            return false;
        }
        // Hide the soft keyboard for the last focused view
        WeakReference<View> focusedReference = KeyboardFocus.focusedView;
        if (focusedReference != null) {
            View focusedView = focusedReference.get();
            if (focusedView != null) {
                focusedView.clearFocus();
                Context context = focusedView.getContext();
                Object systemService;
                if (context != null) {
                    // "input_method" is Context.INPUT_METHOD_SERVICE. The safe cast below turns
                    // any other result into null, so the keyboard is simply not hidden.
                    systemService = context.getSystemService("input_method");
                } else {
                    systemService = null;
                }
                InputMethodManager manager = (InputMethodManager) (!(systemService instanceof InputMethodManager)
                        ? null : systemService);
                if (manager != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                    manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 2);
                }
            }
        }
        // The shared reference is cleared even when it was already empty or collected, so the next
        // step does not start from a stale view.
        KeyboardFocus.focusedView = null;
        // Both branches only advance the fragment; which next step applies depends only on the
        // variant check.
        if (!AppVariant.isRoadClubVariant()) {
            this.fragment.goToNextStep();
        } else {
            this.fragment.goToVariantNextStep();
        }
        return true;
    }

    public PasswordEditorActionListener(RegisterPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
