package h.a.c.k.welrenix;

import app.singleton.Singletons;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.cache.destination.dao.ContextWelreNixStore;
import app.data.database.WelreNixDatabase;
import h.a.e.welrenix.ContextWelreNixUploader;
import h.a.e.welrenix.WelreNixUploader;
import nl.talririx.fmcore.data.model.reports.WelreNix;

/** The speed-camera database update that the launch runs (needs stubs/servers/speedcams.py). */
@RunWith(RobolectricTestRunner.class)
public class WelreNixUpdateManagerTest {

    /** A camera sent to the service comes back as a revision and lands in the local database. */
    @Test
    public void updateAppliesTheServersNewRevisions() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        WelreNixDatabase database = new WelreNixDatabase(context);
        if (database.isCopyNeeded()) {
            database.copyFromAssets();
        }
        // a place of its own, so that earlier runs against the same server do not matter
        double latitude = 51.0 + (System.nanoTime() % 100000) / 1e6;
        double longitude = 4.5;
        WelreNix camera = new WelreNix();
        camera.setLocation(latitude, longitude);
        assertTrue("the service refused the camera",
                WelreNixUploader.saveWelreNix(new ContextWelreNixUploader(context), camera, true));

        // tests share one JVM: the manager is made anew on this test's application
        Singletons.reset(WelreNixUpdateManager.Companion, WelreNixUpdateManager.class);
        WelreNixUpdateManager manager = WelreNixUpdateManager.Companion.getInstance(context);
        manager.updateSpeedcamsInBackground();
        long end = System.currentTimeMillis() + 20000;
        while (manager.isCheckingRevisions && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        Location here = new Location("test");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        List<WelreNix> found = new ContextWelreNixStore(context).findSpeedCams(here);
        boolean stored = false;
        for (WelreNix cam : found) {
            stored |= Math.abs(cam.getLocation().getLatitude() - latitude) < 1e-6;
        }
        assertTrue("the new camera is not in the database", stored);
    }
}
