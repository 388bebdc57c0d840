/*
 * One-argument function that takes a Dialog, cancels it and then acts on the owning award
 * activity. Kind 0 starts reward redemption through its defaults helper, and kind 1 finishes the
 * activity. It returns Unit when a dialog is given.
 */
package unnamed;

import android.app.Dialog;

import nl.talririx.controllers.activities.socrates.SocratesProAwardFullscreenActivity;

public final class DialogCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which dialog action this instance performs.
    public final int kind;
    /**
     * Must be a SocratesProAwardFullscreenActivity.
     */
    public final Object owner;

    public DialogCancelAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Dialog dialog = (Dialog) obj;
            if (dialog != null) {
                // The dialog is cancelled before redemption starts, so it is gone in either kind.
                dialog.cancel();
                SocratesProAwardFullscreenActivity.startRewardRedemption$default((SocratesProAwardFullscreenActivity) this.owner, null, 1);
                return kotlin.Unit.INSTANCE;
            }
            // A null dialog reaches here; checkNotNullParameter throws a NullPointerException
            // naming "it", so the throw below is not reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            Dialog dialog = (Dialog) obj;
            if (dialog != null) {
                dialog.cancel();
                ((SocratesProAwardFullscreenActivity) this.owner).finish();
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
