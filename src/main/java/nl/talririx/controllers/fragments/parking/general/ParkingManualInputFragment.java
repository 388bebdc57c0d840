/*
 * Shows a screen where the user types a parking code, and on a successful response moves to a map
 * for the matching parking location. The continue button and the keyboard's editor action each get
 * a listener object built with this fragment. The static handleParkingLocationResponse takes the
 * fragment and a result. On failure it shows the error text. On success it picks the best matching
 * location, adds it once to the service's shared location list and navigates to the map. The
 * keyboard opens on the code field in onViewCreated and onResume, and closes in onPause, onStop
 * and on success.
 */
package nl.talririx.controllers.fragments.parking.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.KeyboardFocus;
import app.parking.map.ManualInputClickListener;
import app.parking.map.ManualInputEditorActionListener;
import app.parking.map.ManualInputToLocationMapAction;
import app.parking.map.NearestLocationCallback;
import app.state.LocationHistory;
import app.utils.LoggerProvider.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;


import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.models.data.parking.Parking4411Result;
import nl.talririx.models.enums.ResponseStatus;
import nl.talririx.services.parking.Parking4411Service;
import nl.talririx.services.parking.model.common.Parking4411Location;
import nl.talririx.services.parking.model.responses.ParkingZone;
import nl.talririx.views.LoaderButton;
import nl.talririx.views.nightmode.NightmodeEditText;

public final class ParkingManualInputFragment extends BaseFragment {
    @Override
    public String getPageTitle() {
        String title = getString(R.string.search_parking_zone);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.search_parking_zone)");
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_manual_input, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the view is destroyed, so a later layout never gets views
        // from the old one back from findCachedView.
        clearViewCache();
    }

    @Override
    public void onPause() {
        // Hide the soft keyboard of the last focused input
        WeakReference<View> focusedView = KeyboardFocus.focusedView;
        // KeyboardFocus.focusedView is shared static state held as a weak reference, so both the
        // reference and the view it points to may be null and are checked separately.
        if (focusedView != null) {
            View view = focusedView.get();
            if (view != null) {
                view.clearFocus();
                Context context = view.getContext();
                // Each step falls back to null, so a missing context or a service of another type
                // just skips hiding instead of throwing.
                Object systemService = context != null
                        ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                InputMethodManager manager = systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The shared reference is reset even when nothing was hidden, so the next hide starts from
        // no focused view.
        KeyboardFocus.focusedView = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        NightmodeEditText editParkingCodeEt = (NightmodeEditText) findCachedView(R.id.editParkingCodeEt);
        Intrinsics.checkExpressionValueIsNotNull(editParkingCodeEt, "editParkingCodeEt");
        // Focusing again here brings the keyboard back after onPause hid it and cleared the focus.
        KeyboardFocus.focusAndShowKeyboard(editParkingCodeEt);
        super.onResume();
    }

    @Override
    public void onStop() {
        // Hide the soft keyboard of the last focused input
        WeakReference<View> focusedView = KeyboardFocus.focusedView;
        if (focusedView != null) {
            View view = focusedView.get();
            if (view != null) {
                view.clearFocus();
                Context context = view.getContext();
                Object systemService = context != null
                        ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                InputMethodManager manager = systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        KeyboardFocus.focusedView = null;
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        View findViewById = findCachedView(R.id.continueBtn);
        ((LoaderButton) findViewById).setOnClickListener(
                new ManualInputClickListener(this, context));
        EditText editParkingCodeEt = (NightmodeEditText) findCachedView(R.id.editParkingCodeEt);
        editParkingCodeEt.setOnEditorActionListener(
                new ManualInputEditorActionListener(this));
        editParkingCodeEt.setImeActionLabel(getString(R.string.action_continue), 66);
        NightmodeEditText focusTarget = (NightmodeEditText) findCachedView(R.id.editParkingCodeEt);
        Intrinsics.checkExpressionValueIsNotNull(focusTarget, "editParkingCodeEt");
        // Focus is also requested here so the field has the keyboard on first show, not only after
        // a resume.
        KeyboardFocus.focusAndShowKeyboard(focusTarget);
    }


    /**
     * Starts with the given location as the answer. It takes the first zone whose
     * partner_zone_code equals the location's zone_code, then that zone's locations with the same
     * b2c_code. For example, zones [A, Z] with input zone_code Z select Z, and Z's locations [B,
     * C, B] give two candidates with b2c_code B. The candidates and LocationHistory.lastLocation
     * go to safeLet with a NearestLocationCallback. The callback shares bestLocation through the
     * ObjectRef holder, so a choice it writes is seen here.
     */
    private static final Parking4411Location getBestParkingLocation(Parking4411Location parkingLocation) {
        ObjectRef<Parking4411Location> bestLocation = new ObjectRef<>();
        bestLocation.element = parkingLocation;

        ParkingZone selectedZone = null;
        for (ParkingZone zone : Parking4411Service.Companion.getParkingZones()) {
            // areEqual compares null-safely, and the break keeps only the first matching zone.
            if (Intrinsics.areEqual(zone.getPartner_zone_code(), parkingLocation.getZone_code())) {
                selectedZone = zone;
                break;
            }
        }

        ArrayList<Parking4411Location> allLocations = null;
        Iterable<Parking4411Location> zoneLocations;
        // With no matching zone or no location list, allLocations is passed to safeLet as null.
        if (selectedZone != null && (zoneLocations = selectedZone.getParking4411Locations()) != null) {
            allLocations = new ArrayList<>();
            for (Parking4411Location location : zoneLocations) {
                if (Intrinsics.areEqual(location.getB2c_code(), parkingLocation.getB2c_code())) {
                    allLocations.add(location);
                }
            }
        }

        // The callback may replace the location with a better match from the zone's locations
        core.app.common.extensions.helpers.AppHelpers.safeLet(allLocations, LocationHistory.lastLocation,
                new NearestLocationCallback(bestLocation));

        return bestLocation.element;
    }

    /**
     * Returns at once when the fragment is no longer added, because view lookups and navigation
     * need an attached fragment. A non-OK status or null content only shows the error text and
     * leaves the keyboard open for another try.
     */
    public static final void handleParkingLocationResponse(ParkingManualInputFragment fragment,
            Parking4411Result parkingLocationResponse) {
        if (!fragment.isAdded()) return;

        if (parkingLocationResponse.getResponseStatus() != ResponseStatus.OK
                || parkingLocationResponse.getContent() == null) {
            TextView parkingZoneErrorTv = (TextView) fragment.findCachedView(R.id.parkingZoneErrorTv);
            Intrinsics.checkExpressionValueIsNotNull(parkingZoneErrorTv, "parkingZoneErrorTv");
            parkingZoneErrorTv.setVisibility(View.VISIBLE);
            return;
        }

        Parking4411Location parkingLocation =
                getBestParkingLocation((Parking4411Location) parkingLocationResponse.getContent());


        // Hide the soft keyboard of the last focused input
        WeakReference<View> focusedView = KeyboardFocus.focusedView;
        if (focusedView != null) {
            View view = focusedView.get();
            if (view != null) {
                view.clearFocus();
                Context context = view.getContext();
                Object systemService = context != null
                        ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                InputMethodManager manager = systemService instanceof InputMethodManager
                        ? (InputMethodManager) systemService : null;
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        KeyboardFocus.focusedView = null;

        TextView parkingZoneErrorTv = (TextView) fragment.findCachedView(R.id.parkingZoneErrorTv);
        Intrinsics.checkExpressionValueIsNotNull(parkingZoneErrorTv, "parkingZoneErrorTv");
        // A success hides any error shown by an earlier failed attempt.
        parkingZoneErrorTv.setVisibility(View.GONE);


        // This list belongs to Parking4411Service and is changed in place, so the added location
        // is visible to every other reader of it.
        ArrayList<Parking4411Location> locations = Parking4411Service.Companion.getParkingLocations();

        // contains uses the location's equals, so a location already in the list is not added a
        // second time.
        if (!locations.contains(parkingLocation)) {
            locations.add(parkingLocation);
        }

        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new ManualInputToLocationMapAction(parkingLocation));
        // The event is logged only after navigation is requested, and only on the success path.
        AppUtils.logEventNoParams("Parking - added manual location");
    }

    /**
     * Maps a view resource id, boxed as an Integer key, to the view found for it in the current
     * layout.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or looks it up in the current root view and caches it.
     * When there is no root view it returns null and caches nothing. A failed lookup stores null,
     * which reads as a miss, so the lookup is tried again on the next call.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);

        if (view == null) {
            View current = getView();
            if (current == null) {
                return null;
            } else {
                view = current.findViewById(resId);
                viewCache.put(resId, view);
                return view;
            }
        } else {
            return view;
        }
    }
}
