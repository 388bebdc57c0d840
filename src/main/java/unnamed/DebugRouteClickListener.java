/*
 * Drives debug route tests from a TestManagerPopupView: each id picks two hard-coded coordinates,
 * sends them on, and then dismisses the popup. Id 0 asks the route API for a route between them
 * and hands the result to an EnvironmentalZoneRouteCallback built on the popup's context. Ids 1
 * and 2 pass their points to the popup's border-crossing route handler. Every case first checks
 * the popup for null and throws a NullPointerException before doing any work.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.demo.TestManagerPopupView;
import app.config.AppConfig;
import app.route.callbacks2.EnvironmentalZoneRouteCallback;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;

public final class DebugRouteClickListener implements android.view.View.OnClickListener {
    public final int $id;
    public final Object $outer;

    public final void onClick(android.view.View view) {
        switch (this.$id) {
            case 0:
                if (((TestManagerPopupView) this.$outer) == null) {
                    throw null;
                } else {
                    int endIndex = 1;
                    // The list always holds exactly two points, so index 0 is the start and index
                    // 1 is the end.
                    ArrayList route = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.252479d, 4.969724d), new LatLng(52.365309d, 4.892844d)});
                    Object obj = route.get(0);
                    LatLng startPoint = (LatLng) obj;
                    obj = route.get(endIndex);
                    LatLng endPoint = (LatLng) obj;
                    android.content.Context context = ((TestManagerPopupView) this.$outer).context;
                    // The request takes the start latitude and longitude, then the end latitude
                    // and longitude, followed by optional fields left null and the value 240. The
                    // popup is dismissed only after the request has been handed off.
                    AppConfig.getRouteApi(context).calculateRoute(new CalculateRouteRequest(startPoint.latitude, startPoint.longitude, endPoint.latitude, endPoint.longitude, null, null, null, null, 240, null), new EnvironmentalZoneRouteCallback(context));
                    ((TestManagerPopupView) this.$outer).dismiss();
                    return;
                }
            case 1:
                if (((TestManagerPopupView) this.$outer) == null) {
                    throw null;
                }
                // Case 2 reuses route, obj, startPoint, endIndex and endPoint, which are declared
                // here, because a switch block shares one scope. Moving these declarations into a
                // nested block would stop case 2 from compiling.
                ArrayList route = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.334066d, 4.912816d), new LatLng(52.344893d, 4.905763d)});
                Object obj = route.get(0);
                LatLng startPoint = (LatLng) obj;
                int endIndex = 1;
                obj = route.get(endIndex);
                LatLng endPoint = (LatLng) obj;
                TestManagerPopupView.handleBorderCrossingRoute((TestManagerPopupView) this.$outer, startPoint, endPoint);
                ((TestManagerPopupView) this.$outer).dismiss();
                return;
            case 2:
                if (((TestManagerPopupView) this.$outer) == null) {
                    throw null;
                }
                route = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.340561d, 4.896486d), new LatLng(52.334194d, 4.894594d)});
                obj = route.get(0);
                startPoint = (LatLng) obj;
                endIndex = 1;
                obj = route.get(endIndex);
                endPoint = (LatLng) obj;
                TestManagerPopupView.handleBorderCrossingRoute((TestManagerPopupView) this.$outer, startPoint, endPoint);
                ((TestManagerPopupView) this.$outer).dismiss();
                return;
            default:
                throw null;
        }
    }

    public DebugRouteClickListener(int id, Object outer) {
        this.$id = id;
        this.$outer = outer;
    }
}
