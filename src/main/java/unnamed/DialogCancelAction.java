package unnamed;

import android.app.Dialog;

import nl.talririx.controllers.activities.socrates.SocratesProAwardFullscreenActivity;

/**
 * Dialog action. Both kinds cancel the dialog first. Kind 0 then starts reward redemption on the
 * activity, and kind 1 finishes the activity.
 */
public final class DialogCancelAction extends s0.v.c.l implements s0.v.b.l<Dialog, s0.o> {
    // Selects which dialog action this instance performs.
    public final int kind;
    public final Object owner;

    public DialogCancelAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Dialog dialog = (Dialog) obj;
            // A null dialog never reaches cancel; that path ends in a thrown exception.
            if (dialog != null) {
                dialog.cancel();
                SocratesProAwardFullscreenActivity.startRewardRedemptionForActivity$default(((AwardDialog) this.owner).activity, null, 1);
                return s0.o.a;
            }
            s0.v.c.k.a("it");
            throw null;
        } else if (i == 1) {
            Dialog dialog2 = (Dialog) obj;
            if (dialog2 != null) {
                dialog2.cancel();
                ((AwardDialog) this.owner).activity.finish();
                return s0.o.a;
            }
            s0.v.c.k.a("it");
            throw null;
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
