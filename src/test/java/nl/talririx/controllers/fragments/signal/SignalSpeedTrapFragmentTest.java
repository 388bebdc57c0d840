package nl.talririx.controllers.fragments.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.AlertNotifier;
import app.core.data.reports.ratings.RatedReports;
import app.report.rating.RateReportManager;
import app.singleton.Singletons;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.views.alerts.v2.map.AlertingMainScreen;
import rx.Subscription;

/**
 * The signal card on the main map: a speed trap that the alert engine alerts gets its card, and the
 * map is told to move its camera aside; a positive answer rates the trap and thanks the user; the
 * card then closes and the map is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalSpeedTrapFragmentTest {

    private SpeedTrap speedTrap;
    private final List<Boolean> mapMovedAside = new ArrayList<>();
    private final Subscription landscape = AppNotificationBus.getLandscapeSignalActive().subscribe(mapMovedAside::add);

    @After
    public void endAlert() {
        landscape.unsubscribe();
        if (speedTrap != null) AlertNotifier.instance.showReport(RuntimeEnvironment.getApplication(), speedTrap, false);
    }

    @Test
    public void alertedSpeedTrapShowsItsCardWhichRatesAndCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // tests share one JVM: the rater an earlier test made keeps that test's application (and its preferences)
        Singletons.reset(RateReportManager.holder, RateReportManager.class);
        MainDrawerActivity main = AlertingMainScreen.drivingAt(50);
        Fragment mainMap = main.getSupportFragmentManager().findFragmentById(R.id.mainMapContainer);
        speedTrap = new SpeedTrap();
        speedTrap.setId("signal-trap");
        speedTrap.setRoad("A2");
        speedTrap.setLocation(52.1, 5.12);

        AlertNotifier.instance.showReport(context, speedTrap, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SignalSpeedTrapFragment card = (SignalSpeedTrapFragment) mainMap.getChildFragmentManager().findFragmentById(R.id.signalContainer);
        assertEquals(speedTrap, card.currentReport);
        assertEquals(speedTrap.reportTitleText(context), ((TextView) card.getView().findViewById(R.id.titleSpeedTrap)).getText().toString());
        assertEquals(Boolean.TRUE, mapMovedAside.get(mapMovedAside.size() - 1));

        card.getView().findViewById(R.id.verifyPositiveButton).performClick();
        assertTrue(RatedReports.isRecentlyRated(speedTrap, context));
        assertEquals(View.VISIBLE, card.getView().findViewById(R.id.thanksContainer).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(mainMap.getChildFragmentManager().findFragmentById(R.id.signalContainer));
        assertEquals(Boolean.FALSE, mapMovedAside.get(mapMovedAside.size() - 1));
    }
}
