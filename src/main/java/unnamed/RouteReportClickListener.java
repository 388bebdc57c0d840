/*
 * Dispatches a click to one of many test simulations on a TestManagerPopupView, picked by the
 * integer action stored at construction. Most ids go to reportIncident, which takes the first two
 * points of the popup's default route and simulates an incident of one fixed type. Other ids pick
 * a two-point pair of inline coordinates, with a different pair when the popup's isExternal flag
 * is set, and pass it to simulateRoute, simulateTrajectRoute, simulateSignal or simulateIncident.
 * Id 0 instead sends a route calculation request through the route API. Every handled id ends by
 * dismissing the popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.config.AppConfig;
import app.demo.TestManagerPopupView;
import app.route.callbacks2.RouteCalculatedListener;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;

/**
 * Click handler for the test manager popup; the action id selects which route,
 * incident or signal is simulated before the popup is dismissed.
 */
public final class RouteReportClickListener  implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 through 36 are handled, and any other value reaches the
     * default branch.
     */
    public final int action;
    /**
     * Held as Object and cast to TestManagerPopupView inside each branch and in reportIncident.
     * Anything else passed here fails with a ClassCastException, but only once a handled id is
     * clicked.
     */
    public final Object dialog;
    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so there is no fall-through between cases. The popup
        // is dismissed only after that case's simulation call has been made.
        switch (this.action) {
            case 0: {
                // Cast once to read isExternal and context; the dismiss call below casts the same
                // field again.
                TestManagerPopupView testManagerPopupView = (TestManagerPopupView)this.dialog;
                // Start and end come from this fixed pair unless the popup is external, where they
                // are taken from the ends of simulatedPath below.
                ArrayList<LatLng> defaultRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(53.230046D, 5.468705D), new LatLng(53.235878D, 5.477819D)});
                LatLng start = defaultRoute.get(0);
                LatLng end = defaultRoute.get(1);
                ArrayList<LatLng> simulatedPath;
                // The isExternal flag picks between two seven-point lists. In the external case
                // the request endpoints become points 0 and 6 of that list, so the route is
                // requested between the path's own first and last points.
                if (testManagerPopupView.isExternal) {
                    simulatedPath = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(51.342187382267035D, 3.174441643059254D), new LatLng(51.34168473258989D, 3.174763508141041D), new LatLng(51.341202497874775D, 3.175086379051209D), new LatLng(51.34061270901982D, 3.1754082441329956D), new LatLng(51.33993507603028D, 3.1758260400965814D), new LatLng(51.339345270866815D, 3.1762015493586664D), new LatLng(51.33884929246876D, 3.1765234144404535D)});
                    start = simulatedPath.get(0);
                    end = simulatedPath.get(simulatedPath.size() - 1);
                } else {
                    // In the non-external case the path is not derived from the endpoints: its
                    // first point is not the fixed start above, and the fixed pair stays the
                    // request endpoints.
                    simulatedPath = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(53.23196614520192D, 5.471517629921437D), new LatLng(53.23238357524614D, 5.472054071724415D), new LatLng(53.232923017274864D, 5.472493954002858D), new LatLng(53.23352667053364D, 5.473105497658254D), new LatLng(53.234046833003724D, 5.473867245018483D), new LatLng(53.23442571279977D, 5.47470409423113D), new LatLng(53.23489449163509D, 5.475809164345265D)});
                }
                // The popup's context serves both to look up the route API and to build the
                // listener.
                Context context = testManagerPopupView.context;

                // mask 240: the four optional request parameters keep their defaults
                CalculateRouteRequest request = new CalculateRouteRequest(start.latitude, start.longitude, end.latitude, end.longitude, null, null, null, null, 240, null);
                // The request carries only the two endpoints chosen above. The seven-point path
                // chosen above reaches only the listener.
                AppConfig.getRouteApi(context).calculateRoute(request, new RouteCalculatedListener(context, simulatedPath));
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 1:
                // Ids 1 to 9, 11 to 14, 19, 20 and 22 to 27 each map to one IncidentType and
                // differ only in that type; the shared steps are in reportIncident.
                reportIncident(IncidentType.ACCIDENT);
                return;
            case 2:
                reportIncident(IncidentType.BRIDGE_OPEN);
                return;
            case 3:
                reportIncident(IncidentType.BUMPY_ROAD);
                return;
            case 4:
                reportIncident(IncidentType.OBSTACLE);
                return;
            case 5:
                reportIncident(IncidentType.MAJOR_EVENT);
                return;
            case 6:
                reportIncident(IncidentType.SLIPPERY_ROAD);
                return;
            case 7:
                reportIncident(IncidentType.SLOWING_DOWN_TRAFFIC);
                return;
            case 8:
                reportIncident(IncidentType.STATIONARY_VEHICLE);
                return;
            case 9:
                reportIncident(IncidentType.ROAD_CLOSURE);
                return;
            case 10: {
                // Ids 10, 21 and 30 share this shape. A two-point pair is chosen by isExternal,
                // and its element 0 is the start and element 1 the end. The pair is passed to
                // simulateTrajectRoute rather than simulateRoute.
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> trajectRoute;
                if (popup.isExternal) {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(50.92898611750195D, 3.9499433292076D), new LatLng(50.972940435930724D, 3.837205118034036D)});
                } else {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.26173463775479D, 4.964039996266366D), new LatLng(52.12431003973323D, 5.021011624485255D)});
                }
                // Both candidate lists hold exactly two points, so indexes 0 and 1 are in range in
                // either branch.
                LatLng start = trajectRoute.get(0);
                LatLng end = trajectRoute.get(1);
                TestManagerPopupView.simulateTrajectRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 11:
                reportIncident(IncidentType.TRAFFIC);
                return;
            case 12:
                reportIncident(IncidentType.ROADWORKS);
                return;
            case 13:
                reportIncident(IncidentType.ANIMAL_ON_ROAD);
                return;
            case 14:
                reportIncident(IncidentType.OTHER);
                return;
            // Ids 15 through 18 have no external pair. An external popup gets an empty list and is
            // only dismissed, while a non-external one simulates a plain route between the two
            // fixed points.
            case 15: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> vriRoute;
                if (popup.isExternal) {
                    vriRoute = new ArrayList<>();
                } else {
                    vriRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.215964D, 4.893023D), new LatLng(52.217898101202955D, 4.872219809331D)});
                }
                // This check guards the get(0) and get(1) calls below, which would throw
                // IndexOutOfBoundsException on the empty external list.
                if (vriRoute.isEmpty()) {
                    ((TestManagerPopupView)this.dialog).dismiss();
                    return;
                }
                LatLng start = vriRoute.get(0);
                LatLng end = vriRoute.get(1);
                // simulateRoute is called statically with the popup as its first argument, the
                // same way ids 10, 21 and 30 call simulateTrajectRoute.
                TestManagerPopupView.simulateRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            // Same empty-list flow as id 15, with a different non-external pair.
            case 16: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> vmsRoute;
                if (popup.isExternal) {
                    vmsRoute = new ArrayList<>();
                } else {
                    vmsRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.042883D, 5.537847D), new LatLng(52.039736D, 5.572107D)});
                }
                if (vmsRoute.isEmpty()) {
                    ((TestManagerPopupView)this.dialog).dismiss();
                    return;
                }
                LatLng start = vmsRoute.get(0);
                LatLng end = vmsRoute.get(1);
                TestManagerPopupView.simulateRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            // Same empty-list flow as ids 15 and 16; only the non-external points differ.
            case 17: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> vmsRoute;
                if (popup.isExternal) {
                    vmsRoute = new ArrayList<>();
                } else {
                    vmsRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.965289D, 5.10168D), new LatLng(52.978532D, 5.126962D)});
                }
                if (vmsRoute.isEmpty()) {
                    ((TestManagerPopupView)this.dialog).dismiss();
                    return;
                }
                LatLng start = vmsRoute.get(0);
                LatLng end = vmsRoute.get(1);
                TestManagerPopupView.simulateRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            // Same empty-list flow as ids 15 to 17; an external popup is again only dismissed.
            case 18: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> vmsRoute;
                if (popup.isExternal) {
                    vmsRoute = new ArrayList<>();
                } else {
                    vmsRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.405982D, 5.882337D), new LatLng(52.387159D, 5.839854D)});
                }
                if (vmsRoute.isEmpty()) {
                    ((TestManagerPopupView)this.dialog).dismiss();
                    return;
                }
                LatLng start = vmsRoute.get(0);
                LatLng end = vmsRoute.get(1);
                TestManagerPopupView.simulateRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 19:
                reportIncident(IncidentType.REINDEER_ON_THE_ROAD);
                return;
            case 20:
                reportIncident(IncidentType.ELKS_ON_THE_ROAD);
                return;
            case 21: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> trajectRoute;
                if (popup.isExternal) {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(51.20763622191248D, 3.267094194889069D), new LatLng(51.20801263082116D, 3.4249368309974675D)});
                } else {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.11420823570739D, 4.464910319074989D), new LatLng(52.08062401590007D, 4.408214539289475D)});
                }
                LatLng start = trajectRoute.get(0);
                LatLng end = trajectRoute.get(1);
                TestManagerPopupView.simulateTrajectRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 22:
                reportIncident(IncidentType.WILD_ANIMALS_ON_THE_ROAD);
                return;
            case 23:
                reportIncident(IncidentType.POOR_VISIBILITY);
                return;
            case 24:
                reportIncident(IncidentType.SNOW_ON_THE_ROAD);
                return;
            case 25:
                reportIncident(IncidentType.HEAVY_WIND);
                return;
            case 26:
                reportIncident(IncidentType.ICE_ON_THE_ROAD);
                return;
            case 27:
                reportIncident(IncidentType.REINDEER_NEAR_THE_ROAD);
                return;
            case 28: {
                // Unlike the other incident ids, this pair is used whatever isExternal says. The
                // incident location, bearing and avoidance info are all passed explicitly instead
                // of coming from the popup's default signal location and bearing.
                ArrayList<LatLng> socratesRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.238693D, 4.975328D), new LatLng(52.339917D, 4.756612D)});
                LatLng start = socratesRoute.get(0);
                LatLng end = socratesRoute.get(1);
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                // This calls the full simulateIncident directly, so no argument falls back to a
                // default value.
                popup.simulateIncident(start, end, IncidentType.ANIMAL_ON_ROAD, new LatLng(52.294908D, 4.890554D), 280.0F, new ReportAvoidanceInfo(1, 99999999, 13000, 0));
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            // Only closes the popup, with no simulation.
            case 29:
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            // Same shape as ids 10 and 21, with its own pair of points for each value of
            // isExternal.
            case 30: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> trajectRoute;
                if (popup.isExternal) {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(51.34137214454196D, 4.620333183556796D), new LatLng(51.30417780896596D, 4.5679374039173135D)});
                } else {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.054910357481056D, 5.13749287929386D), new LatLng(52.06249211670025D, 5.083120479248465D)});
                }
                LatLng start = trajectRoute.get(0);
                LatLng end = trajectRoute.get(1);
                TestManagerPopupView.simulateTrajectRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            // Ids 31 and 32 use two-point pairs like the trajectory ids but call simulateRoute.
            // Their non-external pairs end at the same point, 52.01900079245495,
            // 5.649779336526991, and differ only in the start.
            case 31: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> trajectRoute;
                if (popup.isExternal) {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(51.32320853301644D, 4.772825818508864D), new LatLng(51.31486708581584D, 4.776216130703688D)});
                } else {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.02898079120102D, 5.6467330595478415D), new LatLng(52.01900079245495D, 5.649779336526991D)});
                }
                LatLng start = trajectRoute.get(0);
                LatLng end = trajectRoute.get(1);
                TestManagerPopupView.simulateRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 32: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> trajectRoute;
                if (popup.isExternal) {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(51.061241679523064D, 4.711803761310875D), new LatLng(51.05894227328175D, 4.71646007616073D)});
                } else {
                    trajectRoute = kotlin.collections.CollectionsKt.arrayListOf(new LatLng[]{new LatLng(52.0075251348441D, 5.673468858003617D), new LatLng(52.01900079245495D, 5.649779336526991D)});
                }
                LatLng start = trajectRoute.get(0);
                LatLng end = trajectRoute.get(1);
                TestManagerPopupView.simulateRoute(popup, start, end);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            // Ids 33 to 36 all take the route, the signal location and the signal bearing from the
            // popup. They differ only in the last three signal arguments and in which of them fall
            // back to defaults.
            case 33: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> defaultRoute = TestManagerPopupView.getDefaultRouteLatLng(popup);
                LatLng start = defaultRoute.get(0);
                // In a Kotlin $default call each set mask bit marks an argument position whose
                // passed value is ignored in favour of the default. For example, 112 = 16 + 32 +
                // 64 sets bits 4, 5 and 6, the three arguments after the bearing.
                LatLng end = defaultRoute.get(1);
                // mask 112: the last three parameters keep their defaults
                TestManagerPopupView.simulateSignal$default(popup, start, end, TestManagerPopupView.getDefaultSignalLatLng(popup), TestManagerPopupView.getSignalBearing(popup), null, null, null, 112);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 34: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> defaultRoute = TestManagerPopupView.getDefaultRouteLatLng(popup);
                LatLng start = defaultRoute.get(0);
                // Mask 16 is bit 4 alone, so the null at position 4 is replaced by its default
                // while 133.7F and the last string are used as passed. For an external popup that
                // last argument is an explicit null, not the default.
                LatLng end = defaultRoute.get(1);
                // mask 16: only the first string parameter keeps its default
                TestManagerPopupView.simulateSignal$default(popup, start, end, TestManagerPopupView.getDefaultSignalLatLng(popup), TestManagerPopupView.getSignalBearing(popup), null, 133.7F, popup.isExternal ? null : "Sedyk", 16);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 35: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> defaultRoute = TestManagerPopupView.getDefaultRouteLatLng(popup);
                LatLng start = defaultRoute.get(0);
                // Mask 96 = 32 + 64, so "B" is used as passed and the two nulls after it are
                // replaced by defaults.
                LatLng end = defaultRoute.get(1);
                // mask 96: the last two parameters keep their defaults
                TestManagerPopupView.simulateSignal$default(popup, start, end, TestManagerPopupView.getDefaultSignalLatLng(popup), TestManagerPopupView.getSignalBearing(popup), "B", null, null, 96);
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            case 36: {
                TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
                ArrayList<LatLng> defaultRoute = TestManagerPopupView.getDefaultRouteLatLng(popup);
                LatLng start = defaultRoute.get(0);
                LatLng end = defaultRoute.get(1);
                // The direct call supplies every argument, combining the "B" of id 35 with the
                // 133.7F and the string of id 34. As in id 34, the last argument is null for an
                // external popup.
                popup.simulateSignal(start, end, TestManagerPopupView.getDefaultSignalLatLng(popup), TestManagerPopupView.getSignalBearing(popup), "B", 133.7F, popup.isExternal ? null : "Sedyk");
                ((TestManagerPopupView)this.dialog).dismiss();
                return;
            }
            default:
                // Reached for any id outside 0 to 36. Throwing null raises a NullPointerException,
                // and the popup is not dismissed.
                throw null;
        }
    }

    /** Simulates an incident of the given type on the popup's default route, then dismisses the popup. */
    private void reportIncident(IncidentType type) {
        TestManagerPopupView popup = (TestManagerPopupView)this.dialog;
        // getDefaultRouteLatLng must return at least two points, or get(1) below throws
        // IndexOutOfBoundsException. The popup's default signal location and bearing then supply
        // the incident position and heading.
        ArrayList<LatLng> defaultRoute = TestManagerPopupView.getDefaultRouteLatLng(popup);
        LatLng start = defaultRoute.get(0);
        LatLng end = defaultRoute.get(1);
        // mask 32: the avoidance info keeps its default
        TestManagerPopupView.simulateIncident$default(popup, start, end, type, TestManagerPopupView.getDefaultSignalLatLng(popup), TestManagerPopupView.getSignalBearing(popup), null, 32);
        ((TestManagerPopupView)this.dialog).dismiss();
    }

    /**
     * Neither argument is checked here. An unknown id or a dialog of another type only shows up
     * when the view is clicked.
     */
    public RouteReportClickListener(int action, Object dialog) {
        this.action = action;
        this.dialog = dialog;
    }
}
