package nl.talririx.models.eventbuses;

import java.util.List;

import app.eventbus.EventObservable;
import nl.talririx.models.data.lba.LBA;

/**
 * The bus of the LBAs in force: each value is the whole current list, and a new subscriber gets
 * the last one.
 */
public final class LBABus {

    public static final LBABus INSTANCE = new LBABus();

    private final EventObservable<List<LBA>> busLBAUpdated = new EventObservable<>("LBAUpdated", 0);

    private LBABus() {
    }

    public final EventObservable<List<LBA>> getBusLBAUpdated() {
        return busLBAUpdated;
    }
}
