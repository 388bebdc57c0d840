/*
 * Shows parking markers near the route's destination, but only while a route is active and has
 * come near its end. Route events drive the two shared fields: state 4 sets hasRoute once near the
 * end and either reuses the current list or fetches parkings around the end location, while states
 * 3, 7 and 8 clear both. Off-street parking events replace the list unless it has been cleared.
 * Every change goes through refreshParkings, and marker clicks on a parking open its detail
 * screen.
 */
package app.map.citsparking;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.alerts.AppVariant;
import app.alerts.CitsHelper;
import app.cits2.CitsManager;
import app.map.layer.ReportOverlay;
import app.map.markers.MapController;
import app.navigation.routeparts.RouteAnalyzer;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.controllers.activities.citsParking.CitsParkingActivity_;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.cits.CitsParking;
import nl.talririx.fmcore.models.eventbuses.OffStreetParkingBus;
import nl.talririx.fmcore.models.eventbuses.RouteBus;

public class CitsParkingOverlay extends ReportOverlay<CitsParking> implements MapController.ReportMarkerListener {

    /**
     * Set by the first state-4 event that is near the end, reset by states 3, 7 and 8;
     * refreshParkings shows nothing while it is false.
     */
    public boolean hasRoute;

    /**
     * Null means the route was cleared; it starts as an empty list, so the first near-end event
     * only refreshes and fetches nothing.
     */
    public List<CitsParking> parkings;

    public CitsManager parkingFetcher;

    public CitsParkingOverlay(final Context context, final MapController mapController) {
        super(context, mapController, null, 0);

        // This overlay is always enabled regardless of zoom levels. The behaviour of this overlay depends on the app variant
        super.enabled = true;

        this.parkings = new ArrayList<>();

        this.hasRoute = false;

        // Registers for marker clicks so onReportMarkerClick receives taps on this overlay's
        // markers.
        mapController.reportMarkerListeners.add(this);

        // Left null in other variants, so no fetch happens there.
        if (AppVariant.isMainOrInternal())
            this.parkingFetcher = CitsManager.Companion.getInstance(context);
    }

    @Override
    public void onStart() {
        super.onStart();

        addSubscription(RouteBus.getBusUpdated().subscribe(event -> {
            final RouteAnalyzer routeAnalyzer = event.getTalririxRoute();

            switch (event.getRouteState()) {
                case 4:
                    if (!this.hasRoute && routeAnalyzer.isNearEndLocation()) {
                        this.hasRoute = true;

                        if (this.parkings != null)
                            this.refreshParkings();
                        else {
                            // This list acts as a token: the fetch callback compares against it by
                            // identity to drop results from a fetch that a clear or a newer fetch
                            // has replaced.
                            final List<CitsParking> pending = new ArrayList<>();
                            this.parkings = pending;

                            final LatLng endLocation = routeAnalyzer.route.getEndLocation();

                            if (this.parkingFetcher != null)
                            this.parkingFetcher.getParkingsNear(AppUtils.createLocation(endLocation.latitude, endLocation.longitude), nearbyParkings -> {
                                if (this.parkings != pending)
                                    return null;

                                this.parkings = new ArrayList<>(nearbyParkings);

                                this.refreshParkings();

                                return null;
                            });

                            // Shows the still-empty pending list until the fetch answers.
                            this.refreshParkings();
                        }
                    }
                    break;
                case 3:
                case 7:
                case 8:
                    this.hasRoute = false;
                    // Nulling the list makes the next near-end state-4 event start a new fetch.
                    this.parkings = null;
                    this.refreshParkings();
                    break;
                default:
                    break;
            }
        }));


        addSubscription(OffStreetParkingBus.busOffStreetParking().subscribe(offStreetCarParkings -> {
            // A late result after the route ended leaves the list null, so the next route fetches.
            if (this.parkings == null)
                return;

            this.parkings = offStreetCarParkings;

            this.refreshParkings();
        }));

        this.refreshParkings();
    }

    public void refreshParkings() {
        // Without a route an empty list is passed, which removes any shown markers.
        setReports(this.hasRoute ? this.parkings : new ArrayList());
    }

    @Override
    public void onPause() {
        // Subscriptions stay active while paused.
    }

    @Override
    public void onStop() {
        // Dropping every subscription lets the next onStart subscribe again without doubling
        // handlers.
        this.subscriptions.unsubscribeAll();
    }

    @Override
    public void onReportMarkerClick(final BaseReport report, final Marker marker) {
        // Other report types are ignored; the activity gets the parking and a destination built
        // from the marker's position and title.
        if (report instanceof CitsParking) {
            final Intent intent = new Intent(this.context, CitsParkingActivity_.class);

            intent.putExtra("mCitsParking", report);
            intent.putExtra("mDestinationItem", CitsHelper.findOrCreateDestination(this.context, AppUtils.toLocation(marker.getPosition()), marker.getTitle()));

            this.context.startActivity(intent);
        }
    }

    @Override
    public void onIntegerEvent(Integer i) {
    }
}
