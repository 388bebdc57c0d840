/*
 * Binds a parking destination row from a ParkingDestinationListItem. The location is taken from
 * the item's trip advice; when present, bind asks NavigationState to navigate from it to the
 * original destination with a WalkDurationLambda as callback, which later fills in the walk
 * estimate, then sets the name and tap-for-details labels and attaches a DestinationClickListener.
 */
package app.ui.parking;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.parking.ParkingDestinationListItem;

import app.cits.CitsUtilKt;
import app.ui.list.ListItem;
import app.licenseplate.NavigationState;
import app.list.base.BaseViewHolder;

public final class ParkingDestinationViewHolder extends BaseViewHolder {
    /**
     * Runs inside the super constructor's argument, before inflation, so a null parent fails with
     * the Kotlin null-parameter error rather than inside LayoutInflater.
     */
    private static ViewGroup requireParent(ViewGroup parent) {
        if (parent != null) {
            return parent;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    public ParkingDestinationViewHolder(ViewGroup parent) {
        // attachToRoot false returns the inflated row itself and leaves attaching it to the
        // caller; the parent only supplies layout parameters.
        super(android.view.LayoutInflater.from(requireParent(parent).getContext()).inflate(R.layout.list_item_parking_destination, parent, false));
    }

    @Override
    public void bind(ListItem listItem) {
        if (listItem == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
        ParkingDestinationListItem item = (ParkingDestinationListItem) listItem;
        Location location = CitsUtilKt.getLocation(item.getParkingsTripAdvice());
        // Without a location from the trip advice only the name is shown and the row has no
        // click listener.
        if (location != null) {
            View itemView = this.itemView;
            NavigationState navigationState = NavigationState.instance;
            Context context = itemView.getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The callback holds this holder and writes into its item view whenever navigation
            // reports back, so the walk estimate can appear after bind has returned.
            navigationState.navigate(context, location, item.getOriginalDestination(), new WalkDurationLambda(this, location, item));
            TextView parkingNameLabel = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.parkingNameTv);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(parkingNameLabel, "parkingNameTv");
            parkingNameLabel.setText(CitsUtilKt.getName(item.getParkingsTripAdvice()));
            TextView parkingRateLabel = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.parkingRateTv);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(parkingRateLabel, "parkingRateTv");
            parkingRateLabel.setText(itemView.getContext().getString(R.string.tap_for_details));
            // The listener captures this holder, so it reads the holder's clickListener at click
            // time rather than now.
            itemView.setOnClickListener(new DestinationClickListener(this, location, item));
        } else {
            ((TextView) this.itemView.findViewById(nl.talririx.R.id.parkingNameTv)).setText(CitsUtilKt.getName(item.getParkingsTripAdvice()));
            // Clearing the listener removes one left by an earlier bind of this same holder.
            this.itemView.setOnClickListener(null);
        }
    }
}
