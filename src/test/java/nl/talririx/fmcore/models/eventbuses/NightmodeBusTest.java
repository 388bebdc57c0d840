package nl.talririx.fmcore.models.eventbuses;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import nl.talririx.fmcore.service.event.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class NightmodeBusTest {

    /** A late subscriber gets the last night-mode state, and nothing more once its owner unsubscribes. */
    @Test
    public void nightModeBusReplaysTheLastStateUntilTheOwnerUnsubscribes() {
        NightmodeBus.getBusNightmodeActive().subject.onNext(true);
        List<Boolean> seen = new ArrayList<>();
        SubscriptionManager owner = new SubscriptionManager();
        owner.subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe(seen::add));
        ShadowLooper.idleMainLooper();
        NightmodeBus.getBusNightmodeActive().subject.onNext(false);
        ShadowLooper.idleMainLooper();

        owner.unsubscribeAll();
        NightmodeBus.getBusNightmodeActive().subject.onNext(true);
        ShadowLooper.idleMainLooper();

        assertEquals(2, seen.size());
        assertEquals(Boolean.TRUE, seen.get(0));
        assertEquals(Boolean.FALSE, seen.get(1));
    }
}
