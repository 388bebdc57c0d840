package nl.talririx.fmcore.models.eventbuses.cits;

import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.fmcore.service.event.EventBus;

/** The C-ITS traffic lights (VRI) of the portal ahead; an empty array when there is none. */
public final class VRIBus {
    public static final VRIBus INSTANCE = new VRIBus();

    public static final EventBus<CitsTrafficLight[]> busVRIPortal = new EventBus<>("VRIPortalBus", 0);

    private VRIBus() {
    }

    public final EventBus<CitsTrafficLight[]> getBusVRIPortal() {
        return busVRIPortal;
    }
}
