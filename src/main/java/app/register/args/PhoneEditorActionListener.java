/*
 * Handles the keyboard action key on the phone-number field. When the action is done and the
 * fragment says it can continue, it hides the soft keyboard for the view recorded in
 * KeyboardFocus.focusedView and resets that shared reference. It then clicks the continue button,
 * so the same path runs as for a tap.
 */
package app.register.args;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.alerts.KeyboardFocus;

import java.lang.ref.WeakReference;

import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterPhoneNumberFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterPhoneNumberFragment fragment;

    public PhoneEditorActionListener(RegisterPhoneNumberFragment registerPhoneNumberFragment) {
        this.fragment = registerPhoneNumberFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Action id 6 is EditorInfo.IME_ACTION_DONE; returning false for any other action, or when
        // canContinue is false, leaves the event to the system's default handling.
        if (actionId != 6 || !this.fragment.canContinue()) {
            return false;
        }
        // Hide the soft keyboard for the view that last held focus
        WeakReference<View> focusedViewReference = KeyboardFocus.focusedView;
        if (focusedViewReference != null) {
            View focusedView = focusedViewReference.get();
            if (focusedView != null) {
                focusedView.clearFocus();
                Context context = focusedView.getContext();
                // A missing context or input method service only skips hiding the keyboard; the
                // listener still goes on to clear the reference and press continue.
                Object systemService = context != null ? context.getSystemService("input_method") : null;
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 2);
                }
            }
        }
        // The shared reference is reset on every path past the guard, including when it was
        // already null or its view had been collected.
        KeyboardFocus.focusedView = null;
        ((NightmodeTextView) this.fragment.findView(R.id.registerPhoneNumberFragmentContinueButton)).performClick();
        return true;
    }
}
