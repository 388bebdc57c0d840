package h.a.c.k.speed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.location.LocationBusHub;
import kotlin.Unit;
import nl.talririx.fmcore.R;
import nl.talririx.fmcore.models.enums.DriveState;
import nl.talririx.fmcore.models.eventbuses.DriveStateBus;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;

/** The current and maximum speed that the speed widgets show, from GPS and the road's limit. */
@RunWith(RobolectricTestRunner.class)
public class SpeedManagerTest {

    @After
    public void notDriving() {
        // the drive-state bus replays its last value to later subscribers (the map's message pins hide while driving)
        DriveStateBus.getBusDriveStateChanged().emit(DriveState.UNKNOWN);
    }

    /** 30 m/s on a 100 road gives 108 km/h, coloured as a warning when the settings ask for it. */
    @Test
    public void speedAboveTheLimitGetsTheWarningColour() {
        Context context = RuntimeEnvironment.getApplication();
        List<SpeedManager.Result> results = new ArrayList<>();
        new SpeedManager().start(result -> {
            results.add(result);
            return Unit.INSTANCE;
        }, context);

        DriveStateBus.getBusDriveStateChanged().subject.onNext(DriveState.DRIVING);
        // The road's limit is known before the next GPS fix; the two buses deliver independently.
        RoadInfoBus.getBusMaxSpeed().subject.onNext(100);
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location("gps");
        location.setSpeed(30f);
        LocationBusHub.getBusRealTime().subject.onNext(location);
        shadowOf(Looper.getMainLooper()).idle();

        SpeedManager.Result last = results.get(results.size() - 1);
        assertEquals(SpeedManager.SpeedType.CURRENT_SPEED, last.speedType);
        assertEquals(Integer.valueOf(108), last.speed);
        Integer warning = AppConfig.configurationManager.shouldShowSpeedWarningColor(context)
                ? ContextCompat.getColor(context, R.color.warning_color) : null;
        assertEquals(warning, last.speedColor);
    }

    /** A view started again (as each parking zone update restarts it) gets one result per fix, not one per start. */
    @Test
    public void aSecondStartDeliversEachFixOnce() {
        Context context = RuntimeEnvironment.getApplication();
        List<SpeedManager.Result> results = new ArrayList<>();
        SpeedManager manager = new SpeedManager();
        for (int i = 0; i < 2; i++) {
            manager.start(result -> {
                results.add(result);
                return Unit.INSTANCE;
            }, context);
        }
        shadowOf(Looper.getMainLooper()).idle();
        results.clear();
        Location location = new Location("gps");
        location.setSpeed(10f);
        LocationBusHub.getBusRealTime().subject.onNext(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }
}
