package nl.talririx.fmcore.models.eventbuses.cits;

import nl.talririx.fmcore.service.event.EventBus;

/** The lowest maximum speed on the active matrix-sign portal ahead; 0 when there is none. */
public final class CitsMaxSpeedBus {
    public static final CitsMaxSpeedBus INSTANCE = new CitsMaxSpeedBus();

    public static final EventBus<Integer> busCitsMaxSpeed = new EventBus<>("CitsMaxSpeedBus", 0);

    private CitsMaxSpeedBus() {
    }

    public final EventBus<Integer> getBusCitsMaxSpeed() {
        return busCitsMaxSpeed;
    }
}
