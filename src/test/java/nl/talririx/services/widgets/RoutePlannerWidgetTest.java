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
}
