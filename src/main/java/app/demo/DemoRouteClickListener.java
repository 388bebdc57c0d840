/*
 * Handles a click by asking the route API from AppConfig to calculate a route for a
 * CalculateRouteRequest built from fixed values, with a RouteSaveCallback on the clicked view's
 * context receiving the result.
 */
package app.demo;

import android.content.Context;
import android.view.View;

import app.config.AppConfig;
import app.route.callbacks2.RouteSaveCallback;

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;

/**
 * Requests a fixed demo route when clicked.
 */
public final class DemoRouteClickListener implements View.OnClickListener {
    public static final DemoRouteClickListener INSTANCE = new DemoRouteClickListener();

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();

        AppConfig.getRouteApi(context)
                .calculateRoute(new CalculateRouteRequest(52.011907, 5.544087, 52.020484, 5.550755, null, null, null, null, 240,
                        null), new RouteSaveCallback(context));
    }
}
