package nl.talririx.controllers.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.vtrafic.app.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.avoidance.ReportAvoidanceTask;
import app.data.reports.ReportFactory;
import app.location.GpsFix;
import app.location.LocationBusHub;
import app.navigation.routeparts.RouteAnalyzer;
import app.navigation2.MapboxNavigationManagerImpl;
import app.route2.RouteServiceImpl;
import app.route2.RouteStandIn;
import app.singleton.Singletons;
import app.state.RouteIds;
import app.utils.AppUtils;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;

/**
 * The avoidance offer while navigating (the route server is stubs/servers/route.py): an accident on
 * the route that the traffic data marks as avoidable is offered as a route around it once the
 * driver comes within its signalling distance; accepting starts that route and remembers the
 * accident as one to avoid.
 */
@RunWith(RobolectricTestRunner.class)
public class AvoidanceOfferTest {
    private ActivityController<MainDrawerActivity> controller;
    private ReportAvoidanceTask task;

    @After
    public void close() {
        if (task != null) task.stop();
        AppUtils.getIncidentsCache().emit(new HashMap<>());
        // ends the route as the route sheet's stop does (the navigation's finish() replays it as a demo)
        RouteServiceImpl.Companion.getInstance(RuntimeEnvironment.getApplication()).onStop();
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void avoidableAccidentAheadIsOfferedAndAcceptingStartsTheRouteAroundIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        app.alerts.PreferenceKeys.socratesRerouteEnabled.putBoolean(context, true);
        controller = Robolectric.buildActivity(MainDrawerActivity.class).setup().visible();
        RouteAnalyzer route = RouteStandIn.routesToUtrecht(context).get(0);
        RouteServiceImpl.Companion.getInstance(context).startRoute(route);
        shadowOf(Looper.getMainLooper()).idle();

        List<LatLng> path = route.getGpsPath();
        LatLng accidentAt = path.get(path.size() / 2);
        Location accidentPlace = place(accidentAt);
        LatLng approach = null;
        for (int i = path.size() / 2; i >= 0 && approach == null; i--) {
            if (place(path.get(i)).distanceTo(accidentPlace) > 300) approach = path.get(i);
        }
        Incident accident = ReportFactory.createIncident(accidentAt.latitude, accidentAt.longitude, 0f, IncidentType.ACCIDENT, 1, "A2", "", "",
                new ReportAvoidanceInfo(0, 1, null, Collections.singletonList(new LatLng(52.2, 4.95)), null, 0f, 10000, 5000, 100));
        Singletons.reset(ReportAvoidanceTask.Companion, ReportAvoidanceTask.class);
        task = (ReportAvoidanceTask) ReportAvoidanceTask.Companion.getInstance(context);
        HashMap<Integer, List<Incident>> incidents = new HashMap<>();
        incidents.put(RouteIds.currentId, Collections.singletonList(accident));
        // sent before the task starts, so that its subscription gets only this value: the area's updates
        // run in the background and a replayed earlier value could land after it
        AppUtils.getIncidentsCache().emit(incidents);
        task.start();
        shadowOf(Looper.getMainLooper()).idle();

        AvoidanceFullScreenDialog offer = null;
        for (long end = System.currentTimeMillis() + 10000; offer == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            // fixes keep coming as the driver approaches; the incidents reach the task's area in the background
            LocationBusHub.getBus25M().subject.onNext(place(approach));
            shadowOf(Looper.getMainLooper()).idle();
            offer = (AvoidanceFullScreenDialog) controller.get().getSupportFragmentManager().findFragmentByTag("avoidance");
        }
        assertNotNull("no route around the accident was offered", offer);
        assertEquals(accident, offer.report);

        offer.getView().findViewById(R.id.avoidanceAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the accident is not remembered as avoided", task.avoidanceReports.isEmpty());
        assertEquals(offer.destination, MapboxNavigationManagerImpl.Companion.getInstance(context).getCurrentRoute());
    }

    private static Location place(LatLng point) {
        return GpsFix.at(point.latitude, point.longitude);
    }
}
