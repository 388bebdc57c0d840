package app.route.parking;

import app.main.ui.dialogs.lfk.LfkVoucherDialog;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteDialogHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<LfkVoucherDialog, kotlin.Unit> {
    public final SendVoucherAction owner;
    public final boolean flag;

    public RouteDialogHandler(SendVoucherAction owner, boolean flag) {
        super(1);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public kotlin.Unit invoke(LfkVoucherDialog dialog) {
        // A null dialog throws a NullPointerException. The dialog dismissed is owner.args.dialog,
        // not the one passed in. flag is passed unchanged to the email-sent dialog.
        if (dialog != null) {
            owner.args.dialog.dismiss();
            RouteSelectFragment.showLFKEmailSentDialog(
                    owner.args.fragment, owner.args.context, owner.args.route, owner.args.email, flag
            );
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
