package nl.talririx.services.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.cache.destination.SavedDestinations;
import app.model.enums.DestinationGroup;
import app.state.LocationHistory;

/** The home-screen route widget as the launcher places it: without a saved home it offers to add one. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlannerWidgetTest {

    @Test
    public void widgetWithoutHomeOffersToAddHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(RoutePlannerWidget.class, R.layout.route_planner_widget);

        String label = "";
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgets.getViewFor(widgetId);
            label = String.valueOf(((TextView) view.findViewById(R.id.btn_widget)).getText());
            if (label.equals(context.getString(R.string.add_home))) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals(context.getString(R.string.add_home), label);
    }

    @Test
    public void widgetWithHomeAndWorkButNoLocationStopsLoading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The phone has no location fix yet.
        LocationHistory.lastLocation = null;
        SavedDestinations.save(context,
                SavedDestinations.destination("Domplein, Utrecht", 52.0907, 5.1214, DestinationGroup.HOME),
                SavedDestinations.destination("Utrecht Centraal", 52.0894, 5.1101, DestinationGroup.WORK));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(RoutePlannerWidget.class, R.layout.route_planner_widget);

        View view = widgets.getViewFor(widgetId);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            view = widgets.getViewFor(widgetId);
            if (((TextView) view.findViewById(R.id.arrival_label)).getText().length() > 0) break;
        }
        assertEquals(context.getString(R.string.arrival_label), ((TextView) view.findViewById(R.id.arrival_label)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar_widget).getVisibility());
    }
}
