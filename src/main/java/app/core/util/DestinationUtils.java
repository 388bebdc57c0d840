package app.core.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import nl.talririx.fmcore.models.data.destinations.Destination;

/** Follow-ups on changes to the saved destinations. */
public final class DestinationUtils {
    /** The home-screen route widget (nl.talririx.services.widgets.RoutePlannerWidget). */
    private static final String ROUTE_WIDGET = "nl.talririx.services.widgets.RoutePlannerWidget";

    private DestinationUtils() {
    }

    /** A removed home or work favorite changes what the route widgets show: they are refreshed at once. */
    public static void onFavoriteRemoved(Context context, Destination destination) {
        if (context == null || destination == null) {
            return;
        }
        ComponentName widget = new ComponentName(context, ROUTE_WIDGET);
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
        Intent intent = new Intent().setComponent(widget);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra("forceUpdate", true);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(intent);
    }
}
