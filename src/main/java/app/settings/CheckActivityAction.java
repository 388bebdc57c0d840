/*
 * Action run from a confirmation dialog that restarts the app from the given activity. The dialog
 * passed in is ignored, so the same restart happens whichever dialog invokes it.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckActivityAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public final FragmentActivity activity;

    public CheckActivityAction(FragmentActivity fragmentActivity) {
        super(1);
        this.activity = fragmentActivity;
    }

    @Override
    public Unit invoke(ConfirmationDialog it) {
        FragmentActivity fragmentActivity = this.activity;
        app.utils.AppUtils.restartApp(fragmentActivity);
        return Unit.INSTANCE;
    }
}
