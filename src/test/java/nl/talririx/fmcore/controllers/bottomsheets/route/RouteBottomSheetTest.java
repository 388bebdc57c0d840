package nl.talririx.fmcore.controllers.bottomsheets.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.route2.RouteServiceImpl;
import app.route2.RouteStandIn;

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
        routeService.startRoute(RouteStandIn.routesToUtrecht(activity).get(0));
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
