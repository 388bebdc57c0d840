package nl.talririx.services.lba;

import app.singleton.Singletons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.alerts.PreferenceKeys;
import h.a.e.earlywarning.BackgroundServiceManagerImpl;
import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.data.lba.geometry.LBAPoint;
import nl.talririx.models.data.lba.geometry.LBAPolygon;
import nl.talririx.models.enums.LBADisplayType;
import nl.talririx.models.eventbuses.LBABus;
import rx.Subscription;
import rx.schedulers.Schedulers;
import app.net.StandInServers;

/**
 * The location-based messages as the background services start them: LBADataService downloads the
 * list from the LBA data server (stubs/servers/map.py, started by stubs/start), reads each
 * message's GeoJSON geometry and publishes the list on LBABus for the map overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class LBADataServiceTest {

    @Test
    public void downloadsAndPublishesTheMessagesWithTheirPlaces() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shared instance keeps the application of the test that made it, and with it that
        // application's preferences: each test's service starts from its own application.
        Singletons.reset(LBADataService.Companion, LBADataService.class);
        // The background service manager keeps the instance it was built with: build it again too,
        // or the foreground service starts the old one while the shared instance is this new one.
        Singletons.reset(BackgroundServiceManagerImpl.Companion, BackgroundServiceManagerImpl.class);
        String title = "Parking fair " + System.nanoTime();
        post("{\"title\":\"" + title + "\",\"displayType\":\"monitoring\",\"imageId\":7,"
                + "\"content\":{\"text\":\"Open today\",\"btn_text\":\"More\",\"url\":\"https://example.org\"},"
                + "\"geometry\":{\"type\":\"FeatureCollection\",\"features\":["
                + "{\"type\":\"Feature\",\"properties\":{\"id\":1,\"radius\":250},"
                + "\"geometry\":{\"type\":\"Point\",\"coordinates\":[5.1,52.1]}},"
                + "{\"type\":\"Feature\",\"properties\":{\"id\":2,\"geohashes\":[\"u178\"]},"
                + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[5.0,52.0],[5.2,52.0],[5.2,52.2],[5.0,52.0]]]}}]}}");
        AtomicReference<LBA> published = new AtomicReference<>();
        Subscription subscription = LBABus.INSTANCE.getBusLBAUpdated().subscribe(list -> {
            for (LBA lba : (List<LBA>) list) if (title.equals(lba.getTitle())) published.set(lba);
        }, Schedulers.immediate());

        LBADataService.Companion.getInstance(context).start();

        // The stand-in server may still be busy with an earlier test's map requests: up to 30 s.
        for (int i = 0; i < 300 && published.get() == null; i++) Thread.sleep(100);
        subscription.unsubscribe();
        LBADataService.Companion.getInstance(context).stop();
        LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>());
        LBA lba = published.get();
        assertNotNull("published", lba);
        assertEquals(LBADisplayType.MONITORING, lba.getDisplayType());
        assertEquals(2, lba.getGeometry().size());
        LBAPoint point = (LBAPoint) lba.getGeometry().get(0);
        assertEquals(250, point.getRadiusInMeters());
        assertSame(lba, point.getLba());
        assertTrue(lba.getGeometry().get(1) instanceof LBAPolygon);
        assertNotNull(lba.getLBAContent());
        assertTrue(PreferenceKeys.lbaLastDownload.get(context) > 0);
    }

    private static void post(String body) throws Exception {
        assertEquals(200, StandInServers.post("http://127.0.0.1:18003/lba/lbas.json", body));
    }
}
