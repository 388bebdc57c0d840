package app.drivestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.GpsFix;
import app.location.LocationBusHub;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class DriveStateServiceTest {

    private Subscription subscription;

    /** The service is a process-wide singleton: each test starts from a fresh one. */
    @org.junit.Before
    public void resetSharedService() {
        DriveStateService.Companion.singletonInstance = null;
        DriveStateService.Companion.creator = DriveStateServiceFactory.INSTANCE;
    }

    @After
    public void tearDown() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        DriveStateService.Companion.getInstance(RuntimeEnvironment.getApplication()).stop();
        // the drive-state bus replays its last value to later subscribers (the map's message pins hide while driving)
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.UNKNOWN);
    }

    private static Location fix(float metersPerSecond) {
        Location location = GpsFix.at(52.09, 5.12);
        location.setSpeed(metersPerSecond);
        return location;
    }

    /** The background service, as the service manager starts it, turns the real-time speed into drive states. */
    @Test
    public void speedOnTheRealTimeBusSwitchesBetweenIdleAndDriving() {
        Context context = RuntimeEnvironment.getApplication();
        List<DriveState> states = new ArrayList<>();
        subscription = DriveStateBus.getBusDriveStateChanged().subscribe(states::add);
        DriveStateService service = DriveStateService.Companion.getInstance(context);
        // the real-time bus hands its last reading to new subscribers: an earlier test may have left a fast one
        LocationBusHub.getBusRealTime().subject.onNext(fix(0f));

        service.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DriveState.IDLE, service.currentDriveState);

        // 2 m/s is 7.2 km/h: below the 10 km/h threshold, still idle
        LocationBusHub.getBusRealTime().subject.onNext(fix(2f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DriveState.IDLE, service.currentDriveState);

        // 5 m/s is 18 km/h: driving
        LocationBusHub.getBusRealTime().subject.onNext(fix(5f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DriveState.DRIVING, service.currentDriveState);
        assertEquals(DriveState.DRIVING, states.get(states.size() - 1));

        // slowing down starts the idle countdown; when it ends the user is idle while driving
        LocationBusHub.getBusRealTime().subject.onNext(fix(0f));
        shadowOf(Looper.getMainLooper()).idle();
        new IdleTimerTask(service).run();
        assertEquals(DriveState.IDLE_WHILE_DRIVING, service.currentDriveState);
    }

    /** A short slow-down while driving must not leave the idle countdown running once the speed is back up. */
    @Test
    public void speedingUpAgainWhileDrivingCancelsTheIdleCountdown() {
        DriveStateService service = DriveStateService.Companion.getInstance(RuntimeEnvironment.getApplication());
        LocationBusHub.getBusRealTime().subject.onNext(fix(0f));
        service.start();
        LocationBusHub.getBusRealTime().subject.onNext(fix(5f));
        shadowOf(Looper.getMainLooper()).idle();
        LocationBusHub.getBusRealTime().subject.onNext(fix(0f));
        shadowOf(Looper.getMainLooper()).idle();
        Timer countdown = service.idleTimer;

        LocationBusHub.getBusRealTime().subject.onNext(fix(5f));
        shadowOf(Looper.getMainLooper()).idle();

        // a cancelled timer takes no more tasks: the pending idle task will not run
        assertThrows(IllegalStateException.class, () -> countdown.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
        assertEquals(DriveState.DRIVING, service.currentDriveState);
    }
}
