/*
 * Fills a parking details dialog from a trip advice: the parking name, a capacity row, a walking
 * row, and a button that hands the advice back to the caller to start a route. The caller sets
 * parkingsTripAdvice, originalDestinationLocation and startRouteCallback before the dialog is
 * created, since onCreate and the button read them without null checks. Both rows share one label
 * layout filled by updateLabelView, called directly or through updateLabelView$default, which
 * clears optional arguments chosen by a bit mask. The walking row is filled when the walking route
 * calculation calls back. onStart and onStop bracket a timed analytics event for time on screen.
 */
package app.dialog.parking;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import landeto.cits.sdk.core.model.response.parking.submodel.v2.Capacity;
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdvice;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import app.cits.CitsUtilKt;
import app.ui.dialog.LayoutDialog;
import app.licenseplate.NavigationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.R.id;
import nl.talririx.controllers.activities.route.WalkingRouteActivity;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.LoaderButton;

public final class ParkingDestinationDialog extends LayoutDialog {
    /**
     * The walking route is calculated between the parking and this location.
     */
    public Location originalDestinationLocation;
    /**
     * Parking being shown; it must be set before onCreate, which dereferences it, its parking and
     * its space without null checks.
     */
    public ParkingsTripAdvice parkingsTripAdvice;
    /**
     * Called with this dialog and the advice when the route button is tapped; it must be non-null
     * by then.
     */
    public Function2<? super ParkingDestinationDialog, ? super ParkingsTripAdvice, Unit> startRouteCallback;

    public ParkingDestinationDialog(Context context) {
        super(context, R.layout.dialog_parking_destination);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NightmodeTextView nightmodeTextView = (NightmodeTextView) findViewById(id.parkingTitle);
        nightmodeTextView.setText(CitsUtilKt.getName(this.parkingsTripAdvice));
        Capacity capacity = this.parkingsTripAdvice.getParking().getSpace().getCapacity();
        // A maximum of zero or less is treated as no capacity data, so the capacity row and its
        // divider are hidden instead.
        if (CitsUtilKt.maxSpaces(capacity) > 0) {
            Integer freeSpaces = CitsUtilKt.freeSpaces(capacity);
            // Without a free count the row shows only the total: mask 48 sets bits 16 and 32, so
            // the bottom value and the colour are dropped.
            if (freeSpaces == null) {
                View capacityInfo = findViewById(id.capacityInfo);
                String title = getContext().getString(R.string.common_parkings);
                String totalText = getContext().getString(R.string.x_total, String.valueOf(CitsUtilKt.maxSpaces(capacity)));
                updateLabelView$default(this, capacityInfo, R.drawable.ic_parking_capacity, title, totalText, null, null, 48);
            } else {
                View capacityInfo = findViewById(id.capacityInfo);
                String title = getContext().getString(R.string.common_parkings);
                String freeText = getContext().getString(R.string.x_free, String.valueOf(CitsUtilKt.freeSpaces(capacity)));
                String totalText = getContext().getString(R.string.x_total, String.valueOf(CitsUtilKt.maxSpaces(capacity)));
                // Free count on top, total below; the top is green while under 90 percent occupied
                // and the warning colour otherwise, e.g. 95 gives the warning colour, and an
                // unknown percentage counts as 0, so green.
                Integer percentageOccupied = CitsUtilKt.percentageOccupied(capacity);
                updateLabelView(capacityInfo, R.drawable.ic_parking_capacity, title, freeText, totalText, Integer.valueOf((percentageOccupied != null ? percentageOccupied.intValue() : 0) < 90 ? R.color.speed_view_green : R.color.warning_color));
            }
        } else {
            View capacityInfo = findViewById(id.capacityInfo);
            // 8 is View.GONE, so the hidden row and divider also take no space.
            capacityInfo.setVisibility(8);
            View capacityDivider = findViewById(id.capacityDivider);
            capacityDivider.setVisibility(8);
        }
        // Without a parsed parking location the walking row gets no data and no tap handler.
        Location parsedLocation = this.parkingsTripAdvice.getParking().getParsedLocation();
        if (parsedLocation != null) {
            NavigationState navigationState = NavigationState.instance;
            Context context = getContext();
            Location location = this.originalDestinationLocation;

            // Shows the walking time, or the walking distance when no time is known.
            final class WalkingInfoCallback extends Lambda<Unit> implements Function2<String, Integer, Unit> {
                @Override
                public Unit invoke(String walkingDurationMinutes, Integer walkingDistanceMeters) {
                    // Duration wins over distance: e.g. ("7", 550) shows 7 minutes, while (null,
                    // 550) shows 550 meters.
                    int intValue = walkingDistanceMeters.intValue();
                    if (walkingDurationMinutes != null) {
                        ParkingDestinationDialog dialog = ParkingDestinationDialog.this;
                        View walkingInfo = dialog.findViewById(id.walkingInfo);
                        String title = ParkingDestinationDialog.this.getContext().getString(R.string.walk_time);
                        String value = ParkingDestinationDialog.this.getContext().getString(R.string.x_min, walkingDurationMinutes);
                        updateLabelView$default(dialog, walkingInfo, R.drawable.ic_walking, title, value, null, null, 48);
                    } else {
                        ParkingDestinationDialog dialog = ParkingDestinationDialog.this;
                        View walkingInfo = dialog.findViewById(id.walkingInfo);
                        String title = ParkingDestinationDialog.this.getContext().getString(R.string.walk_distance);
                        String value = ParkingDestinationDialog.this.getContext().getString(R.string.x_meter, String.valueOf(intValue));
                        updateLabelView$default(dialog, walkingInfo, R.drawable.ic_walking, title, value, null, null, 48);
                    }
                    return Unit.INSTANCE;
                }

                WalkingInfoCallback() {
                    // Arity 2 matches the two parameters of invoke.
                    super(2);
                }
            }
            // The callback above fills the walking row with whatever this calculation reports.
            navigationState.calculateWalkingRoute(context, parsedLocation, location, new WalkingInfoCallback());
            // A tap on the walk shows it on the map.
            findViewById(id.walkingInfo).setOnClickListener(v -> context.startActivity(WalkingRouteActivity.intent(context, parsedLocation, location)));
        }
        ((LoaderButton) findViewById(id.parkingRouteBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((LoaderButton) ParkingDestinationDialog.this.findViewById(id.parkingRouteBtn)).setLoading(true);
                ParkingDestinationDialog parkingDestinationDialog = ParkingDestinationDialog.this;
                // Invoked without a null check; the button is switched to loading first so the tap
                // shows while the caller works.
                Function2<? super ParkingDestinationDialog, ? super ParkingsTripAdvice, Unit> callback = parkingDestinationDialog.startRouteCallback;
                callback.invoke(parkingDestinationDialog, parkingDestinationDialog.parkingsTripAdvice);
                LoggerProvider.AppUtils.logFlurryEventNoParams("parking guidance - parking details - start route");
            }
        });
        // Cancelling, e.g. by back press or an outside tap, only logs an event; the route callback
        // is not called.
        setOnCancelListener(CancelListener.canceledListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a timed event on each start; onStop ends the event with the same name, so the
        // pair measures time on screen.
        LoggerProvider.AppUtils.logFlurryEventTimed("parking guidance - parking details - time on screen", null, 2);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must use exactly the name passed in onStart to close that timed event.
        LoggerProvider.AppUtils.endFlurryTimedEvent("parking guidance - parking details - time on screen", null, 2);
    }

    /**
     * Fills one label row with an icon, a title, a top value, an optional bottom value and an
     * optional colour for the top value, and returns the same view.
     */
    public final View updateLabelView(View view, int iconRes, String title, String valueTop, String valueBottom, Integer textColorRes) {
        NightmodeImageView nightmodeImageView = (NightmodeImageView) view.findViewById(id.labelIcon);
        nightmodeImageView.setImageResource(iconRes);
        NightmodeTextView nightmodeTextView = (NightmodeTextView) view.findViewById(id.labelTitle);
        nightmodeTextView.setText(title);
        NightmodeTextView valueTopView = (NightmodeTextView) view.findViewById(id.labelValueTop);
        valueTopView.setText(valueTop);
        NightmodeTextView valueBottomView = (NightmodeTextView) view.findViewById(id.labelValueBottom);
        // A null bottom value hides that line (8 is GONE); otherwise it is made visible (0) again,
        // so a reused row shows correctly.
        if (valueBottom == null) {
            valueBottomView.setVisibility(8);
        } else {
            valueBottomView.setVisibility(0);
            valueBottomView.setText(valueBottom);
        }
        if (textColorRes != null) {
            int colorRes = textColorRes.intValue();
            NightmodeTextView coloredValueTopView = (NightmodeTextView) view.findViewById(id.labelValueTop);
            // Assigning the override field alone does not redraw, so invalidate asks for a redraw
            // in the new colour.
            coloredValueTopView.overrideTextColor = ContextCompat.getColor(view.getContext(), colorRes);
            coloredValueTopView.invalidate();
        }
        return view;
    }

    /**
     * Clears optional arguments by mask before delegating: bit 16 clears valueBottom and bit 32
     * clears textColorRes whatever was passed; other bits are ignored.
     */
    public static View updateLabelView$default(ParkingDestinationDialog parkingDestinationDialog, View view, int iconRes, String title, String valueTop, String valueBottom, Integer textColorRes, int defaultsMask) {
        String valueBottomOrDefault = (defaultsMask & 16) != 0 ? null : valueBottom;
        if ((defaultsMask & 32) != 0) {
            textColorRes = null;
        }
        return parkingDestinationDialog.updateLabelView(view, iconRes, title, valueTop, valueBottomOrDefault, textColorRes);
    }
}
