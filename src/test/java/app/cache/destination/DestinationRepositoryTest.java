package app.cache.destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.enums.DestinationGroup;
import kotlin.Unit;
import nl.talririx.fmcore.models.data.destinations.Destination;

/** The saved destinations: a home saved from the search is what the widget and the sheets find again as home. */
@RunWith(RobolectricTestRunner.class)
public class DestinationRepositoryTest {

    private static Destination latestOfGroup(DestinationRepository repository, int group) throws InterruptedException {
        AtomicReference<Destination> found = new AtomicReference<>();
        long end = System.currentTimeMillis() + 5000;
        while (found.get() == null && System.currentTimeMillis() < end) {
            CountDownLatch latch = new CountDownLatch(1);
            repository.findDestinationByDestinationGroup(group, destination -> {
                found.set(destination);
                latch.countDown();
                return Unit.INSTANCE;
            });
            latch.await(2, TimeUnit.SECONDS);
            if (found.get() == null) {
                Thread.sleep(50);
            }
        }
        return found.get();
    }

    @Test
    public void savedHomeIsFoundByItsGroup() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DestinationRepository repository = new DestinationRepository(context);

        Destination home = SavedDestinations.destination("Domplein, Utrecht", 52.0907, 5.1214, DestinationGroup.HOME);
        repository.save(home);

        Destination found = latestOfGroup(repository, DestinationGroup.HOME.databaseEnum);
        assertNotNull(found);
        assertEquals("Domplein, Utrecht", found.getLocationName());
        assertEquals(52.0907, found.getLocation().getLatitude(), 1e-6);
        assertEquals(DestinationGroup.HOME.databaseEnum, found.getDestinationGroupEnum());
    }
}
