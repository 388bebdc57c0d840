package nl.talririx.fmcore.models.eventbuses.cits;

import java.util.ArrayList;

import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.service.event.EventBus;

/** Carries the matrix-sign portals ahead, ordered along the road. */
public final class VMSBus {
    public static final EventBus<ArrayList<VMSPortal>> busVMSPortals = new EventBus<>("VMSPortalBus", 0);

    private VMSBus() {
    }

    public static EventBus<ArrayList<VMSPortal>> getBusVMSPortals() {
        return busVMSPortals;
    }
}
