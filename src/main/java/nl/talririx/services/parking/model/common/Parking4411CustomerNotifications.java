package nl.talririx.services.parking.model.common;

import java.io.Serializable;

/** A notice the parking API holds for a customer, such as "pending_payment". */
public final class Parking4411CustomerNotifications implements Serializable {
    private String name;

    public String getName() { return name; }
}
