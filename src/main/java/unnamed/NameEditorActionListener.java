/*
 * Handles the keyboard action key on the registration name screen. Kind 0 moves focus to the
 * last-name field when Done is pressed. Kind 1 acts on Done only if the fragment's continue
 * validator passes: it clears focus from the view remembered in KeyboardFocus, hides the soft
 * keyboard for it, drops that reference and clicks the continue button. The method returns true
 * only when it consumed the action, so other action ids fall through to the editor's default
 * handling.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import nl.talririx.R;
import nl.talririx.controllers.fragments.register.RegisterNameFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeTextInputEditText;

import app.alerts.KeyboardFocus;

public final class NameEditorActionListener implements TextView.OnEditorActionListener {
    // Selects which editor action this instance handles.
    public final int kind;
    public final Object fragment;

    public NameEditorActionListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Stays false unless a branch consumes the Done action.
        boolean handled = false;
        int i2 = this.kind;
        if (i2 == 0) {
            // Only Done is consumed; any other action id returns false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ((NightmodeTextInputEditText) ((RegisterNameFragment) this.fragment)._$_findCachedViewById(R.id.fragmentRegisterLastNameInputEditText)).requestFocus();
                handled = true;
            }
            return handled;
        } else if (i2 != 1) {
            throw null;
        } else {
            // Because && short-circuits, the validator runs only for Done; when it fails, nothing
            // happens and false is returned.
            if (actionId == EditorInfo.IME_ACTION_DONE && ((RegisterNameFragment) this.fragment).continueButtonValidator()) {
                // Clear focus and hide the keyboard for the remembered view, then forget it.
                WeakReference<View> viewRef = KeyboardFocus.focusedView;
                // The reference may be unset or its view already collected; both cases skip hiding
                // the keyboard.
                if (viewRef != null) {
                    View focusedView = viewRef.get();
                    if (focusedView != null) {
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(focusedView, "this");
                        focusedView.clearFocus();
                        Context context = focusedView.getContext();
                        Object systemService;
                        if (context != null) {
                            // "input_method" is the input method service key,
                            // Context.INPUT_METHOD_SERVICE.
                            systemService = context.getSystemService("input_method");
                        } else {
                            systemService = null;
                        }
                        // The instanceof check turns any unexpected service object into null
                        // instead of a ClassCastException.
                        InputMethodManager manager = (InputMethodManager) (!(systemService instanceof InputMethodManager)
                                ? null : systemService);
                        if (manager != null) {
                            // HIDE_NOT_ALWAYS lets the system keep the keyboard up if the user
                            // forced it open.
                            manager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // Cleared even when no view was found, so a later handler does not reuse a stale
                // reference.
                KeyboardFocus.focusedView = null;
                ((NightmodeTextView) ((RegisterNameFragment) this.fragment)._$_findCachedViewById(R.id.fragmentRegisterNameContinueButton)).performClick();
                // Reported as handled only after the continue button's click has run.
                handled = true;
            }
            return handled;
        }
    }
}
