package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.socrates.SocratesProActivatedFullscreenActivity;

/**
 * The host must be a SocratesProActivatedFullscreenActivity. Id 0 cancels the dialog and starts reward redemption.
 * Id 1 cancels it and finishes the activity. A null dialog or an unknown id throws.
 */
public final class ActivatedDialogCancelAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public final int id;
    public final Object host;

    @Override
    public final Unit invoke(Dialog dialog) {
        if (this.id == 0) {
            if (dialog != null) {
                // The dialog is cancelled before the activity starts redemption or finishes, so it
                // is not left attached to a closing window.
                dialog.cancel();
                ((SocratesProActivatedFullscreenActivity) this.host).startRewardRedemption();
                return Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (this.id == 1) {
            if (dialog != null) {
                dialog.cancel();
                ((SocratesProActivatedFullscreenActivity) this.host).finish();
                return Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }

    public ActivatedDialogCancelAction(int id, Object host) {
        super(1);
        this.id = id;
        this.host = host;
    }
}
