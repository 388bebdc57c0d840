/*
 * Adapts a no-argument Kotlin function to the bottom sheet's dismiss listener, calling it on each
 * onDismiss and ignoring its result.
 */
package app.main.core.ui.sheet.dismiss;

import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;

import kotlin.jvm.functions.Function0;

public final class CallbackDismissListener implements BaseBottomSheet.DismissListener {
    public final Function0 callback;

    public CallbackDismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        this.callback.invoke();
    }
}
