package app.route.parking;

import app.main.ui.dialogs.lfk.LfkVoucherDialog;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

import s0.v.c.k;
import s0.v.c.l;

public final class RouteDialogHandler extends l implements s0.v.b.l<LfkVoucherDialog, s0.o> {
    public final SendVoucherAction owner;
    public final boolean flag;

    public RouteDialogHandler(SendVoucherAction owner, boolean flag) {
        super(1);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public s0.o invoke(LfkVoucherDialog dialog) {
        // A null dialog throws a NullPointerException. The dialog dismissed is owner.args.dialog,
        // not the one passed in. flag is passed unchanged to the email-sent dialog.
        if (dialog != null) {
            owner.args.dialog.dismiss();
            RouteSelectFragment.showLFKEmailSentDialog(
                    owner.args.fragment, owner.args.context, owner.args.route, owner.args.email, flag
            );
        } else {
            k.a("it");
            throw null;
        }
        return s0.o.a;
    }
}
