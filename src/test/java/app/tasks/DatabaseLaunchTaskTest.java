package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.hmp.SharedHmpSelector;
import app.location.LocationBusHub;
import app.roadinfo.RoadInfoService;
import app.singleton.Singletons;
import app.state.DirectionState;
import app.state.DriveSession;
import h.a.e.launch.LaunchManagerImpl;
import nl.app.core.tasks.database.DatabaseLaunchTask_;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;
import rx.Subscription;
import rx.schedulers.Schedulers;

/** Local storage: the launch's database task puts the hectometre posts (table hmp_client) in place, which the road-info service reads. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseLaunchTaskTest {

    /** The task, the post selector and the services are shared, each built on an earlier test's application; the posts passed are kept for the session. */
    @Before
    @After
    public void dropSharedInstances() {
        DriveSession.passedHmps.clear();
        DatabaseLaunchTask_.instance_ = null;
        SharedHmpSelector.instance = null;
        Singletons.reset(LaunchManagerImpl.Companion, LaunchManagerImpl.class);
        Singletons.reset(RoadInfoService.Companion, RoadInfoService.class);
    }

    @Test
    public void theLaunchCopiesTheHectometrePostsAndTheRoadInfoServicePublishesTheLimitOfThePostPassed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the launch manager builds and registers the database task; the launcher runs it
        LaunchManagerImpl.Companion.getInstance(app);
        DatabaseLaunchTask_ task = DatabaseLaunchTask_.instance_;
        task.execute();
        long end = System.currentTimeMillis() + 10000;
        while (!task.cancelled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the database task did not finish", task.cancelled);

        List<Integer> speeds = new CopyOnWriteArrayList<>();
        Subscription subscription = RoadInfoBus.getBusMaxSpeed().subscribe(speeds::add, Schedulers.immediate());
        // northbound on the A2, beside the post at 60.4
        Location location = new Location("gps");
        location.setLatitude(52.0537);
        location.setLongitude(5.0501);
        location.setBearing(2f);
        location.setSpeed(27f);
        LocationBusHub.getBus50M().subject.onNext(location);
        RoadInfoService service = RoadInfoService.Companion.getInstance(app);
        service.start();
        end = System.currentTimeMillis() + 10000;
        while (!speeds.contains(100) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        service.stop();
        subscription.unsubscribe();

        assertTrue("the post's limit was not published: " + speeds, speeds.contains(100));
        assertEquals("A2", DirectionState.label);
    }
}
