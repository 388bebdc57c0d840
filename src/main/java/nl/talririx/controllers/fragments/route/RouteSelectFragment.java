package nl.talririx.controllers.fragments.route;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.maps.MapView;
import com.vtrafic.app.R;

import app.cache.destination.DestinationRepository;
import app.dialogs.dismiss.AddRouteDialog;
import app.map.controller.MapController;
import app.map.controller.MapControllerListener;
import app.map.mapbox.MapboxMapController;
import app.map.overlay.SimpleOverlay;
import app.navigation.routeparts.RouteAnalyzer;
import app.route.callbacks.RouteCalculationCallback;
import app.dialog.parking.ParkingDestinationDialog;
import app.alerts.PreferenceKeys;
import app.dialog.lfk.LfkSentDialog;
import app.dialog.lfk.SuggestionDialog;
import app.route.parking.EnvironmentalZoneLoader;
import app.route.parking.KennedyTunnelLfkHandler;
import app.route.parking.ParkingAdviceHandler;
import app.route.parking.ParkingAdviceRequester;
import app.route.parking.ParkingGuidanceShower;
import app.route.parking.RouteCancelClickListener;
import app.route.parking.RouteDismissListener;
import app.route.parking.RouteErrorClickListener;
import app.route.parking.RouteFragmentHolder;
import app.route.parking.RouteSheetListener;
import h.a.e.account.AccountProvider;
import app.user.profile.UserProfile;
import app.route.parking.RoutePageChangeListener;
import app.route.parking.RoutePagerAdapter;
import app.route.parking.SelectFirstRouteCallback;
import app.route2.RouteServiceImpl;
import app.state.LocationHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.route.RouteActivity;
import nl.talririx.controllers.fragments.base.route.BaseRouteFragment;
import nl.talririx.fmcore.controllers.bottomsheets.route.SelectRouteBottomSheet;
import nl.talririx.fmcore.controllers.bottomsheets.route.SelectRouteBottomSheet_;
import nl.talririx.fmcore.models.data.Target;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.fmcore.models.data.map.objects.FMMapPin;
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest;
import nl.talririx.fmcore.models.enums.CalculateRouteResponse;
import nl.talririx.models.enums.RouteSelectBottomSheetType;
import nl.talririx.views.NightmodeToolbar;
import nl.talririx.views.parking.guidance.ParkingGuidanceHintView;

import org.jetbrains.anko.AsyncKt;

/**
 * Route choice: calculates the routes from the current location to {@link #destination}, shows
 * them as pager pages (shortest first) and starts the selected one. The parking, zone and tunnel
 * pieces of app.route.parking read and set the public fields. The map draws every route, the
 * selected one as the primary line.
 */
public class RouteSelectFragment extends BaseRouteFragment implements RouteCalculationCallback, MapControllerListener {
    /** Padding in pixels around what the camera shows. */
    public static final int CAMERA_PADDING = 100;

    public Destination destination;
    public boolean isAltRoute;
    public boolean openSearchOnBack;

    public List<RouteAnalyzer> calculatedRoutes = new ArrayList<>();
    public List<Fragment> routeFragments = new ArrayList<>();
    public RouteAnalyzer selectedRoute;

    public RouteAnalyzer routeLFK;
    public String routeLFKDirection;
    public boolean isLFKRouteWithVoucher;
    public boolean lfkVoucherCheckReady;

    public final HashMap<RouteAnalyzer, ParkingsTripAdviceResponse> parkingsTripAdviceCache = new HashMap<>();
    public final HashMap<Integer, ParkingsTripAdvice> parkingTripAdviceMarkerIds = new HashMap<>();
    public long parkingLocationsShownTimestamp;
    public int parkingLocationsTapped;

    public SimpleOverlay simpleOverlay = new SimpleOverlay();
    public MapboxMapController mapController;
    public boolean isMapLoaded;
    public int ezPolyLine;
    public int ezMarker;

    public RoutePagerAdapter pagerAdapter;
    public HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new RoutePagerAdapter(this, getChildFragmentManager());
        ViewPager routeViewPager = (ViewPager) _$_findCachedViewById(R.id.routeViewPager);
        routeViewPager.setAdapter(pagerAdapter);
        routeViewPager.addOnPageChangeListener(new RoutePageChangeListener(this));
        _$_findCachedViewById(R.id.startRouteButton).setOnClickListener(v -> onStartRouteClicked());
        ((TextView) _$_findCachedViewById(R.id.destinationName)).setText(destination != null ? destination.getLocationName() : "");
        updateToolbarMenu();
        MapView mapView = (MapView) _$_findCachedViewById(R.id.routeSelectMapView);
        mapController = new MapboxMapController(getContext(), null, 2);
        mapController.setMapMode(MapController.MapMode.STATIC);
        mapController.mapControllerListener = this;
        mapController.mapView = mapView;
        mapController.addCustomOverlay(simpleOverlay);
        mapView.onCreate(savedInstanceState);
        mapView.onStart();
        mapView.getMapAsync(mapController::onMapReady);
        mapController.start();

        Location origin = LocationHistory.lastLocation;
        if (destination == null || origin == null) {
            onRouteCalculationFailed(this, CalculateRouteResponse.ERROR_OTHER);
        } else {
            new nl.talririx.controllers.fragments.route.RouteCalculationCallback(getContext(), this, origin).invoke(destination.getLocation());
        }
    }

    @Override
    public void onRoutesCalculated(CalculateRouteResponse response, List<RouteAnalyzer> routes, CalculateRouteRequest request) {
        // The directions reply may come on the network thread; the pages are built on the UI thread.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (!isAdded()) {
                return;
            }
            if (response == CalculateRouteResponse.SUCCESS && routes != null && !routes.isEmpty()) {
                onRoutesSuccessfullyCalculated(new ArrayList<>(routes), request);
            } else {
                onRouteCalculationFailed(this, response != null ? response : CalculateRouteResponse.ERROR_OTHER);
            }
        });
    }

    @Override
    public void onRouteCalculated(CalculateRouteResponse response, RouteAnalyzer route, CalculateRouteRequest request) {
    }

    /** Shows the routes, shortest first, one page each, and selects the first. */
    public void onRoutesSuccessfullyCalculated(List<RouteAnalyzer> routes, CalculateRouteRequest request) {
        Collections.sort(routes, new RouteOrderComparator<>());
        calculatedRoutes = routes;
        routeFragments = new ArrayList<>();
        for (RouteAnalyzer route : routes) {
            routeFragments.add(RoutePageFragment.newInstance(route));
        }
        pagerAdapter.notifyDataSetChanged();
        selectedRoute = routes.get(0);
        ((ViewPager) _$_findCachedViewById(R.id.routeViewPager)).setCurrentItem(0);
        startReportsOnRoute(selectedRoute);
        updateMapForRoute(selectedRoute);
        _$_findCachedViewById(R.id.progress).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.errorText).setVisibility(View.GONE);
        _$_findCachedViewById(R.id.startRouteButton).setEnabled(true);
        Context context = getContext();
        if (context != null && PreferenceKeys.extraParkingGuidance.isEnabled(context)) {
            new ParkingAdviceRequester(this, selectedRoute).invoke(context, selectedRoute);
        }
        // A fresh calculation (not the voucher route shown alone) looks for a route through the
        // Kennedy tunnel with vouchers available.
        if (context != null && request != null && app.alert.PreferenceKeys.extraLfkVouchers.isEnabled(context)) {
            routeLFK = null;
            lfkVoucherCheckReady = false;
            AsyncKt.doAsync(this, null, new KennedyTunnelLfkHandler(this, new ArrayList<>(routes), context, request));
        }
    }

    /** Starts the selected route and goes back to the main screen, where it is followed. */
    public void startCurrentSelectedRoute() {
        RouteAnalyzer route = selectedRoute;
        Context context = getContext();
        if (route == null || context == null) {
            return;
        }
        RouteServiceImpl.Companion.getInstance(context).startRoute(route);
        if (getActivity() != null) {
            startActivity(new Intent(context, MainDrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            getActivity().finish();
        }
    }

    /** Shows the reports of the selected route: its summary on the page and the delay line. */
    public void startReportsOnRoute(RouteAnalyzer route) {
        TextView summary = (TextView) _$_findCachedViewById(R.id.routeSummary);
        if (summary != null) {
            summary.setText(route != null ? getString(R.string.route_summary, route.formatDurationMinutes(), route.formatArrivalTime()) : "");
        }
    }

    /** Draws the routes on the map once the map is there, the selected one as the primary line. */
    public void updateMapForRoute(RouteAnalyzer route) {
        if (route != null) {
            // Clips the route to the environmental zones off the main thread; the warning follows.
            AsyncKt.doAsync(this, null, new EnvironmentalZoneLoader(this, route));
        }
        if (route != null && isMapLoaded && mapController != null) {
            List<DirectionsRoute> lines = new ArrayList<>();
            for (RouteAnalyzer calculated : calculatedRoutes) {
                if (calculated.route.getNativeRoute() instanceof DirectionsRoute) {
                    lines.add((DirectionsRoute) calculated.route.getNativeRoute());
                }
            }
            mapController.drawRoutes(lines, calculatedRoutes.indexOf(route));
            updateCamera(true);
        }
    }

    /** Moves the camera over the selected route when the map is loaded. */
    public void updateCamera(boolean animate) {
        if (!isMapLoaded || mapController == null || selectedRoute == null) {
            return;
        }
        simpleOverlay.refreshOverlay();
        List<Target> path = new ArrayList<>();
        for (com.google.android.gms.maps.model.LatLng point : selectedRoute.getGpsPath()) {
            path.add(new Target(point.latitude, point.longitude));
        }
        if (!path.isEmpty()) {
            mapController.moveCameraToBounds(path, CAMERA_PADDING);
        }
    }

    /** The map is loaded: routes calculated before are drawn now. */
    @Override
    public void onMapLoaded() {
        isMapLoaded = true;
        updateMapForRoute(selectedRoute);
    }

    @Override
    public void onPinSelected(FMMapPin pin) {
    }

    @Override
    public void onTargetSelected(Target target) {
    }

    @Override
    public void onCameraIdle() {
    }

    /** With a voucher route through the tunnel found, the voucher is offered first; else the route starts. */
    public void onStartRouteClicked() {
        Context context = getContext();
        if (routeLFK != null && context != null) {
            UserProfile account = AccountProvider.getAccount(context);
            showLFKVoucherDialog(this, context, account != null ? account.getUserName() : "", routeLFK);
        } else {
            startCurrentSelectedRoute();
        }
    }

    /** Offers the tunnel voucher, to be sent to the given address, for the voucher route. */
    public static void showLFKVoucherDialog(RouteSelectFragment fragment, Context context, String email, RouteAnalyzer route) {
        SuggestionDialog dialog = new SuggestionDialog(context, email);
        dialog.answerListener = (typed, yes) -> {
            new SuggestionAnswerHandler(dialog, fragment, context, typed, route).invoke(yes);
            return Unit.INSTANCE;
        };
        dialog.show();
    }

    /**
     * The voucher request came back: once the sent dialog closes, the voucher route is shown
     * alone; a failed request can be tried again or the selected route started instead.
     */
    public static void showLFKEmailSentDialog(RouteSelectFragment fragment, Context context, RouteAnalyzer route, String email, boolean sent) {
        if (!fragment.isAdded()) {
            return;
        }
        if (sent) {
            LfkSentDialog dialog = new LfkSentDialog(context, email);
            dialog.setOnDismissListener(new RouteDismissListener(fragment, route));
            dialog.show();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setMessage(R.string.lfk_send_failed)
                    .setPositiveButton(R.string.lfk_send_retry, new RouteErrorClickListener(fragment, context, email, route))
                    .setNegativeButton(R.string.action_cancel, new RouteCancelClickListener(fragment))
                    .show();
        }
    }

    /** Parking advice for the selected route came in: a hint offers the parkings, a tap shows them. */
    public static void onParkingTripAdviceResponse(RouteSelectFragment fragment, Context context, ParkingsTripAdviceResponse response) {
        // The parkings are shown on the map, so without a loaded map no hint is offered.
        if (!fragment.isAdded() || !fragment.isMapLoaded || fragment.destination == null || fragment.destination.getLocation() == null || response.getParkings().isEmpty()) {
            return;
        }
        ParkingGuidanceHintView hint = (ParkingGuidanceHintView) fragment._$_findCachedViewById(R.id.parkingGuidanceHintView);
        hint.setVisibility(View.VISIBLE);
        hint.show(new ParkingGuidanceShower(fragment, fragment.destination.getLocation(), fragment.destination, response.getParkings()));
    }

    /** While the parkings are shown, the selected route can't be started. */
    public static void stopRouteButton(RouteSelectFragment fragment) {
        fragment._$_findCachedViewById(R.id.startRouteButton).setEnabled(false);
    }

    public static void startCurrentSelectedRoute(RouteSelectFragment fragment) {
        fragment.startCurrentSelectedRoute();
    }

    public static void onRouteCalculationFailed(RouteSelectFragment fragment, CalculateRouteResponse response) {
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        fragment._$_findCachedViewById(R.id.progress).setVisibility(View.GONE);
        TextView errorText = (TextView) fragment._$_findCachedViewById(R.id.errorText);
        errorText.setText(response == CalculateRouteResponse.ROUTE_IS_OUTSIDE_BENELUX_WITHOUT_NAVIGATION
                ? R.string.works_in_benelux_only : R.string.error_route_calculation);
        errorText.setVisibility(View.VISIBLE);
        fragment._$_findCachedViewById(R.id.startRouteButton).setEnabled(false);
    }

    /** Offers a parking of the trip advice; its route button starts the route there. */
    public static void showParkingDestinationDialog(RouteSelectFragment fragment, Context context, ParkingsTripAdvice advice, Location location, String searchText) {
        ParkingDestinationDialog dialog = new ParkingDestinationDialog(context);
        dialog.parkingsTripAdvice = advice;
        dialog.originalDestinationLocation = location;
        dialog.startRouteCallback = new ParkingAdviceHandler(fragment, location, searchText, advice, context);
        dialog.show();
    }

    /** Calculates the routes from here to the target and starts the first; the result says whether it worked. */
    public static void calculateAndStartRoute(RouteSelectFragment fragment, Context context, Location target, String name, Function1<Boolean, Unit> onResult) {
        Location origin = LocationHistory.lastLocation;
        if (origin == null) {
            onResult.invoke(false);
            return;
        }
        CalculateRouteRequest request = new CalculateRouteRequest(origin.getLatitude(), origin.getLongitude(), target.getLatitude(), target.getLongitude(), "", name, null, null, 192, null);
        RouteServiceImpl.Companion.getInstance(context).calculateRoutes(request, new SelectFirstRouteCallback(fragment, onResult));
    }

    /**
     * The toolbar offers the destination sheet for a home or work destination, else saving the
     * destination as home or work (ToolbarMenuUpdater); its icons call onOptionsItemSelected.
     */
    public void updateToolbarMenu() {
        NightmodeToolbar toolbar = ((RouteActivity) getActivity()).getCustomToolbar();
        toolbar.fragment = this;
        new ToolbarMenuUpdater(toolbar).invoke(destination);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            SelectRouteBottomSheet sheet = SelectRouteBottomSheet_.builder().setType(RouteSelectBottomSheetType.ROUTE).setDestination(destination).build();
            sheet.listener = new RouteSheetListener(new RouteFragmentHolder(this));
            sheet.show(getActivity());
            return true;
        }
        if (item.getItemId() == R.id.action_add) {
            AddRouteDialog dialog = new AddRouteDialog(getContext(), new DestinationRepository(getContext()));
            dialog.setDestination(destination);
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the destination that the destination sheet renamed, or deleted (deleteDestination): the
     * stored destination changes with it, and the routes are calculated to it again.
     */
    public void updateDestination(Destination newDestination, boolean deleteDestination) {
        DestinationRepository repository = new DestinationRepository(getContext());
        if (deleteDestination) {
            repository.delete(newDestination);
        } else {
            repository.update(newDestination);
        }
        destination = newDestination;
        updateToolbarMenu();
        ((TextView) _$_findCachedViewById(R.id.destinationName)).setText(newDestination.getLocationName());
        Location origin = LocationHistory.lastLocation;
        if (origin == null) {
            onRouteCalculationFailed(this, CalculateRouteResponse.ERROR_OTHER);
        } else {
            _$_findCachedViewById(R.id.progress).setVisibility(View.VISIBLE);
            new nl.talririx.controllers.fragments.route.RouteCalculationCallback(getContext(), this, origin).invoke(newDestination.getLocation());
        }
    }

    public static void setLFKVoucherCheckReady(RouteSelectFragment fragment, boolean ready) {
        fragment.lfkVoucherCheckReady = ready;
    }

    public View findCachedViewById(int viewId) {
        return _$_findCachedViewById(viewId);
    }

    public View _$_findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NightmodeToolbar toolbar = ((RouteActivity) getActivity()).getCustomToolbar();
        toolbar.clearIcons(false);
        toolbar.fragment = null;
        mapController.stop();
        ((MapView) _$_findCachedViewById(R.id.routeSelectMapView)).onStop();
        ((MapView) _$_findCachedViewById(R.id.routeSelectMapView)).onDestroy();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
