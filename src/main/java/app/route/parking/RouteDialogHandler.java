/*
 * Callback for a SuggestionDialog. It closes the dialog held in the owner's args, then shows the
 * LFK email-sent dialog with the same fragment, context, route and text, plus the flag given at
 * construction.
 */
package app.route.parking;

import app.dialog.lfk.SuggestionDialog;

import nl.talririx.controllers.fragments.route.RouteSelectFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteDialogHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SuggestionDialog, kotlin.Unit> {
    public final SendVoucherAction owner;
    public final boolean flag;

    public RouteDialogHandler(SendVoucherAction owner, boolean flag) {
        super(1);
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public kotlin.Unit invoke(SuggestionDialog dialog) {
        if (dialog != null) {
            owner.args.getDialog().dismiss();
            RouteSelectFragment.showLFKEmailSentDialog(
                    owner.args.getFragment(), owner.args.getContext(), owner.args.getRoute(), owner.args.getText(), flag
            );
        } else {
            // A null dialog ends in an exception from checkNotNullParameter, and nothing is
            // dismissed or shown.
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
