package nl.talririx.fmcore.controllers.bottomsheets.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vtrafic.app.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;
import app.route2.RouteServiceImpl;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;

/**
 * The active-route sheet, as a tap on the route view opens it while a route runs (directions from
 * stubs/servers/route.py): it names the destination, and its stop button ends the route.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteBottomSheetTest {

    @Test
    public void stopEndsTheActiveRoute() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RouteServiceImpl routeService = RouteServiceImpl.Companion.getInstance(activity);
        AtomicReference<List<RouteAnalyzer>> routes = new AtomicReference<>();
        routeService.calculateRoutes(
                new CalculateRouteRequest(52.3791, 4.9003, 52.0894, 5.1101, "", "Utrecht Centraal", null, null, 192, null),
                new RouteCalculationCallback() {
                    @Override
                    public void onRouteCalculated(CalculateRouteResponse r, RouteAnalyzer route, CalculateRouteRequest request) {
                    }

                    @Override
                    public void onRoutesCalculated(CalculateRouteResponse r, List<RouteAnalyzer> list, CalculateRouteRequest request) {
                        routes.set(list);
                    }
                });
        long end = System.currentTimeMillis() + 10000;
        while (routes.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        routeService.startRoute(routes.get().get(0));
        assertNotNull(routeService.getActiveRoute());

        RouteBottomSheet sheet = new RouteBottomSheet();
        sheet.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        TextView subtitle = sheet.getDialog().findViewById(R.id.txtSubtitle);
        assertEquals("Utrecht Centraal", subtitle.getText().toString());

        sheet.getDialog().findViewById(R.id.btnStop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(routeService.getActiveRoute());
    }
}
