/*
 * Background task run for each drive-state change. It first posts a clear of the pin to the UI
 * thread, then, only when the state is IDLE, resolves a position and passes it to
 * CoordinateLookupLambda. The first IDLE update of an overlay parses the stored latitude and
 * longitude strings through ParseLatLngLambda; later ones read LocationHistory.lastLocation. Ref
 * holders let the nested lambda write the coordinates back.
 */
package app.elmenex;

import android.location.Location;

import app.utils.AppUtils;
import app.state.LocationHistory;
import app.alert.PreferenceKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import nl.talririx.fmcore.models.enums.DriveState;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * Clears the parked car pin and, when the car is idle, shows it at the last known position.
 */
public final class ElmeNexUpdateLambda extends Lambda<Unit> implements Function1<AnkoAsyncContext<ElmeNexOverlay>, Unit> {
    public final ElmeNexOverlay overlay;
    public final DriveState state;

    public ElmeNexUpdateLambda(ElmeNexOverlay overlay, DriveState state) {
        super(1);
        this.overlay = overlay;
        this.state = state;
    }

    @Override
    public Unit invoke(AnkoAsyncContext<ElmeNexOverlay> ankoContext) {
        // The clear is posted for every state, so any change away from IDLE leaves the pin
        // removed.
        AsyncKt.uiThread(ankoContext, new ClearFeaturesLambda(this));
        if (state == DriveState.IDLE) {
            Ref.ObjectRef<Double> latitude = new Ref.ObjectRef<>();
            latitude.element = null;
            Ref.ObjectRef<Double> longitude = new Ref.ObjectRef<>();
            longitude.element = null;

            // The first time the stored position is used, afterwards the last known location
            if (overlay.firstTime) {
                AppUtils.INSTANCE.applyIfBothNonNull(PreferenceKeys.lastKnownLatS.getString(overlay.context), PreferenceKeys.lastKnownLngS.getString(overlay.context), new ParseLatLngLambda(latitude, longitude));
                // Cleared even when the stored strings were null or empty, so the preference
                // position is tried only once.
                overlay.firstTime = false;
            } else {
                Location location = LocationHistory.lastLocation;
                if (location != null) {
                    latitude.element = location.getLatitude();
                    longitude.element = location.getLongitude();
                }
            }

            // Nothing is shown when either coordinate is still null, for example with no usable
            // stored position and no location yet.
            AppUtils.INSTANCE.applyIfBothNonNull(latitude.element, longitude.element, new CoordinateLookupLambda(this, ankoContext));
        }
        return Unit.INSTANCE;
    }

}
