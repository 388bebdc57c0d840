/*
 * Replaces the parking hint with parking guidance on the route-select screen. It slides the hint
 * away, stops the route button, and swaps old parking markers for one marker per advice that has a
 * location. When the map is loaded, it fits the camera around those parkings plus the captured
 * location, fills and shows the bottom sheet list, and logs each suggestion. Map pins and list
 * rows both lead to showParkingDestinationDialog through ParkingMapPinTapListener and
 * ParkingListTapHandler, which read the timestamp set here. The fragment's
 * parkingTripAdviceMarkerIds maps marker ids to their advice.
 */
package app.route.parking;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import app.alert.DimensionUtils;
import app.cits.CitsUtilKt;
import app.cits.ViewAnimationsKt;
import app.list.adapter.ItemListAdapter;
import app.log.LogUtil;
import app.map.mapbox.MapboxMapController;
import app.map.overlay.SimpleOverlay;
import app.parking.map.guidance.GuidanceSlideInAction;
import app.parking.map.guidance.GuidanceTouchListener;
import app.parking.map.guidance.HintHideListener;
import app.utils.LoggerProvider.AppUtils;
import app.util.logging.LogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R;
import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.models.data.Target;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.listitems.parking.ParkingDestinationListItem;
import nl.talririx.views.parking.guidance.ParkingGuidanceBottomView;
import nl.talririx.views.parking.guidance.ParkingGuidanceHintView;

import app.map.overlay.IdMatchFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParkingGuidanceShower extends Lambda implements Function1 {
    public final RouteSelectFragment fragment;
    public final Location location;
    public final Destination destination;
    public final List<ParkingsTripAdvice> tripAdvices;
    public ParkingGuidanceShower(RouteSelectFragment fragment, Location location, Destination destination, List tripAdvices) {
        super(1);
        this.fragment = fragment;
        this.location = location;
        this.destination = destination;
        this.tripAdvices = tripAdvices;
    }

    public final void invoke(ParkingGuidanceHintView hintView) {
        // Moves the hint up by its own measured height, taking it out of view over 200 ms, with
        // HintHideListener as the animation listener.
        hintView.animate().translationY((float)(-hintView.getMeasuredHeight())).setListener(new HintHideListener(hintView)).setDuration(200L).start();
        RouteSelectFragment.stopRouteButton(fragment);
        RouteSelectFragment parent = this.fragment;
        Context context = hintView.getContext();
        Location startLocation = location;
        String startCaption = this.destination.getLocationName();
        List parkingTripAdvices = this.tripAdvices;
        // Starts a timed analytics event that measures time spent on this screen.
        AppUtils.INSTANCE.logFlurryEventTimed("parking guidance - route select - time on screen", null, 2);
        // elapsedRealtime is monotonic, so the tap handlers' seconds-until-tap values are not
        // distorted by wall-clock changes.
        parent.parkingLocationsShownTimestamp = SystemClock.elapsedRealtime();

        // Removes the markers left by an earlier guidance display before new ones are added, so
        // repeated calls do not pile up pins.
        Iterator markerIdsIterator = parent.parkingTripAdviceMarkerIds.keySet().iterator();
        while (markerIdsIterator.hasNext()) {
            int markerId = (Integer) markerIdsIterator.next();

            SimpleOverlay markersOverlay = parent.simpleOverlay;
            // Drop the marker from both overlay lists, then refresh the overlay
            kotlin.collections.CollectionsKt.removeAll(markersOverlay.markersCenter, new IdMatchFilter(0, java.util.Collections.singletonList(markerId)));
            kotlin.collections.CollectionsKt.removeAll(markersOverlay.markersBottom, new IdMatchFilter(1, java.util.Collections.singletonList(markerId)));
            markersOverlay.refreshOverlay();
        }
        // Emptied once every old marker is off the overlay, so the map ends up holding only the
        // markers added below.
        parent.parkingTripAdviceMarkerIds.clear();

        Iterator adviceIterator = parkingTripAdvices.iterator();
        while (adviceIterator.hasNext()) {
            ParkingsTripAdvice advice = (ParkingsTripAdvice) adviceIterator.next();
            Location parkingLocation = CitsUtilKt.getLocation(advice);
            // Advice without a location gets no pin. The id returned by addMarker becomes the key,
            // so each pin id leads back to its advice.
            if (parkingLocation != null) {
                parent.parkingTripAdviceMarkerIds.put(
                        parent.simpleOverlay.addMarker(
                                "parking",
                                parkingLocation.getLatitude(),
                                parkingLocation.getLongitude(),
                                true,
                                new ParkingMapPinTapListener(advice, parent, context, startLocation, startCaption)
                        ),
                        advice);
            }
        }

        // When the map has not loaded, only the markers were updated: there is no camera move and
        // no list, and an error is logged.
        if (parent.isMapLoaded) {
            MapboxMapController mapboxMapController = parent.mapController;

            // The camera targets are every parking that has a location plus the captured location,
            // so all of them fit in the frame.
            ArrayList locations = new ArrayList();
            for (ParkingsTripAdvice item : tripAdvices) {
                Location parkingLocation = CitsUtilKt.getLocation(item);
                if (parkingLocation != null)
                    locations.add(new Target(parkingLocation.getLatitude(), parkingLocation.getLongitude()));
            }
            locations.add(new Target(location.getLatitude(), location.getLongitude()));

            // The bottom padding grows with the list. With 3 advices it is toDp(100 + 3 * 80) =
            // toDp(340), which leaves room below for the guidance sheet.
            mapboxMapController.animateCameraToTargets(locations,
                    RouteSelectFragment.CAMERA_PADDING,
                    RouteSelectFragment.CAMERA_PADDING,
                    RouteSelectFragment.CAMERA_PADDING,
                    DimensionUtils.toDp(100 + tripAdvices.size() * 80));

            ParkingGuidanceBottomView view = (ParkingGuidanceBottomView) parent._$_findCachedViewById(R.id.parkingGuidanceBottomView);
            if (view != null) {
                ParkingListTapHandler tapHandler = new ParkingListTapHandler(parent, context, startLocation, startCaption);
                // The sheet is hidden while its adapter is rebuilt and made visible again before
                // the slide-in is scheduled.
                view.setVisibility(View.INVISIBLE);
                RecyclerView recyclerView = (RecyclerView) view._$_findCachedViewById(R.id.parkingDestinationsRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                ItemListAdapter adapter = new ItemListAdapter();
                adapter.animateItems = false;
                // A tapped row offers its parking in the destination dialog.
                adapter.clickListener = item -> tapHandler.invoke(item);
                // Every advice gets a row, including advice without a location that got no map
                // pin.
                ArrayList items = new ArrayList<>();
                for (ParkingsTripAdvice advice : tripAdvices) {
                    items.add(new ParkingDestinationListItem(startLocation, advice));
                }
                adapter.setItems(items);
                recyclerView.setAdapter(adapter);
                // With nested scrolling off, scrolls of this list are not passed on to a scrolling
                // parent.
                recyclerView.setNestedScrollingEnabled(false);
                view.setVisibility(View.VISIBLE);
                // GuidanceSlideInAction is run through onGlobalLayout, so it acts on the sheet
                // after layout rather than immediately.
                ViewAnimationsKt.onGlobalLayout(view, new GuidanceSlideInAction(view));
                ((LinearLayout) view._$_findCachedViewById(R.id.draggableContainer)).setOnTouchListener(new GuidanceTouchListener(view));
            }

            // Moves the footer down by its own measured height, below the screen edge, while the
            // sheet is shown.
            parent._$_findCachedViewById(R.id.footerContainer).animate().translationY((float)(parent._$_findCachedViewById(R.id.footerContainer).getMeasuredHeight())).start();
            // Writes one log line per suggestion with its id, reason, location, occupied and total
            // capacity. A missing location is written as null.
            Iterator suggestedIterator = parkingTripAdvices.iterator();
            while(suggestedIterator.hasNext()) {
                ParkingsTripAdvice advice = (ParkingsTripAdvice) suggestedIterator.next();
                StringBuilder builder = new StringBuilder();

                builder.append("Parking suggested with id ");
                builder.append(advice.getParking().getParkingID());
                builder.append(", reason: ");
                builder.append(advice.getReason());
                builder.append(", location: ");
                Location parkingLocation = CitsUtilKt.getLocation(advice);
                builder.append(parkingLocation != null ? AppUtils.INSTANCE.locationToString(parkingLocation) : null);
                builder.append(", capacity occupied: ");
                builder.append(advice.getParking().getSpace().getCapacity().getOccupied());
                builder.append(", capacity total: ");
                // The total capacity comes from CitsUtilKt.maxSpaces rather than a raw capacity
                // field.
                builder.append(CitsUtilKt.maxSpaces(advice.getParking().getSpace().getCapacity()));

                LogHelper.logParkingGuidance(context, builder.toString());
            }
        } else {
            LogUtil.logError("Map is not loaded");
        }
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((ParkingGuidanceHintView)value);
        return Unit.INSTANCE;
    }
}
