package app.main.core.ui.sheet.dismiss;

import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;

import s0.v.b.a;

/**
 * Forwards every dismiss of the sheet to the stored callback.
 */
public final class CallbackDismissListener implements BaseBottomSheet.DismissListener {
    public final a callback;

    public CallbackDismissListener(a callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        // A null callback makes this throw NullPointerException on dismiss.
        this.callback.invoke();
    }
}
