package nl.talririx.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.R;
import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.route.RouteActivity;

/** The route strip on the dashboard: with no route it offers to plan one, and a tap opens the route search. */
@RunWith(RobolectricTestRunner.class)
public class RouteViewTest {

    @Test
    public void withoutRouteATapOpensTheRouteSearch() {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        main.findViewById(R.id.mainDashboardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RouteView strip = main.findViewById(R.id.drivingViewDashboardRouteView);
        View notActive = strip.findViewById(R.id.containerRouteNotActive);
        assertEquals(View.VISIBLE, notActive.getVisibility());

        notActive.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), started.getComponent().getClassName());
    }
}
