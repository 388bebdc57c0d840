package nl.talririx.controllers.fragments.parking.general;

import nl.talririx.services.parking.model.common.Parking4411Customer;
import nl.talririx.services.parking.model.common.Parking4411CustomerNotifications;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;
import s0.v.c.v;

/* Sets the given flag when the customer's notification is a pending payment. */
public final class CustomerLookupCallback extends l implements s0.v.b.l<Parking4411Customer, o> {
    public final v $pendingPayment;

    public CustomerLookupCallback(v vVar) {
        super(1);
        this.$pendingPayment = vVar;
    }

    @Override
    public o invoke(Parking4411Customer parking4411Customer) {
        String str;
        Parking4411CustomerNotifications notifications;
        v vVar = this.$pendingPayment;
        // A null customer or null notifications leaves the name null instead of failing.
        if (parking4411Customer == null || (notifications = parking4411Customer.getNotifications()) == null) {
            str = null;
        } else {
            str = notifications.getName();
        }
        // The flag is overwritten on every call, so a later lookup can also clear it.
        vVar.a = k.a((Object) str, (Object) "pending_payment");
        return o.a;
    }
}
