/*
 * Lets the keyboard's Done action submit the verification code. When the fragment reports a valid
 * code, it hides the soft keyboard for the view remembered in KeyboardFocus, clears that reference
 * and clicks the continue button.
 */
package app.register.args;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.alerts.KeyboardFocus;

import java.lang.ref.WeakReference;

import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterCodeFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class RegisterCodeEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterCodeFragment fragment;

    public RegisterCodeEditorActionListener(RegisterCodeFragment registerCodeFragment) {
        this.fragment = registerCodeFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false, both here and for an invalid code, leaves the event unconsumed so the
        // editor's default handling applies.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        if (!this.fragment.isCodeValid()) {
            return false;
        }
        // Hide the soft keyboard for the remembered focused view
        WeakReference<View> focusedView = KeyboardFocus.focusedView;
        if (focusedView != null) {
            // The weak reference may already be cleared, in which case nothing is hidden but the
            // continue button is still clicked.
            View view = focusedView.get();
            if (view != null) {
                view.clearFocus();
                Context context = view.getContext();
                Object systemService = context != null ? context.getSystemService("input_method") : null;
                InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 2);
                }
            }
        }
        // Cleared whether or not a view was found, so a stale focus reference is not reused on a
        // later submit.
        KeyboardFocus.focusedView = null;
        ((NightmodeTextView) this.fragment._$_findCachedViewById(R.id.fragmentRegisterCodeContinueButton)).performClick();
        return true;
    }
}
