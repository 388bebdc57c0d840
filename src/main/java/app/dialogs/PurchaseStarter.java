/*
 * Two-argument callback that, given an activity and an in-app product identifier, starts the
 * purchase flow through IAPUtil. It passes a PurchaseResultHandler built on itself, so the result
 * can reach the same ElbeNiaBuyDialog. A null in either argument ends in a NullPointerException
 * before any purchase starts.
 */
package app.dialogs;

import androidx.fragment.app.FragmentActivity;

import app.purchase.IAPUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.dialogs.ElbeNiaBuyDialog;

/* Start the In-App purchase of the selected elbenia. */
public final class PurchaseStarter extends Lambda<Unit> implements Function2<FragmentActivity, String, Unit> {
    public final ElbeNiaBuyDialog dialog;

    /* Constructor */
    public PurchaseStarter(ElbeNiaBuyDialog dialog) {
        // Arity 2 for the Kotlin Lambda base, matching Function2.
        super(2);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(FragmentActivity activity, String iapIdentifier) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        } else if (iapIdentifier == null) {
            Intrinsics.checkNotNullParameter(null, "iapIdentifier");
            throw null;
        } else {
            // Start the In-App purchase.
            IAPUtil iapUtil = IAPUtil.instance;
            IAPUtil.startPurchaseFlowForIAP(activity,
                    iapIdentifier, new PurchaseResultHandler(this));
            return Unit.INSTANCE;
        }
    }
}
