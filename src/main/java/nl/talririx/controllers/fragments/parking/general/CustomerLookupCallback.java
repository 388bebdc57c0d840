/*
 * A single-argument callback that records whether a looked-up customer's notification name equals
 * "pending_payment", by writing the answer into a boolean holder it shares with its creator.
 */
package nl.talririx.controllers.fragments.parking.general;

import nl.talririx.services.parking.model.common.Parking4411Customer;
import nl.talririx.services.parking.model.common.Parking4411CustomerNotifications;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/* Sets the given flag when the customer's notification is a pending payment. */
public final class CustomerLookupCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Parking4411Customer, Unit> {
    /**
     * This holder is shared with the creator, which reads its element after the callback has run;
     * this class only writes to it.
     */
    public final Ref.BooleanRef $pendingPayment;

    public CustomerLookupCallback(Ref.BooleanRef vVar) {
        super(1);
        this.$pendingPayment = vVar;
    }

    @Override
    public Unit invoke(Parking4411Customer parking4411Customer) {
        String str;
        Parking4411CustomerNotifications notifications;
        Ref.BooleanRef vVar = this.$pendingPayment;
        // A null customer or null notifications leaves str null, so the flag is set to false
        // instead of throwing.
        if (parking4411Customer == null || (notifications = parking4411Customer.getNotifications()) == null) {
            str = null;
        } else {
            str = notifications.getName();
        }
        vVar.element = Intrinsics.areEqual((Object) str, (Object) "pending_payment");
        return Unit.INSTANCE;
    }
}
