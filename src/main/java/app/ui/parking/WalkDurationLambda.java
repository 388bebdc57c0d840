/*
 * Callback given to NavigationState.navigate by ParkingDestinationViewHolder.bind, receiving a
 * minutes string and a meter count. Instead of changing views directly it posts two runnables:
 * ShowLayoutRunnable makes walkDurationContainer visible and WalkDistanceTextRunnable fills
 * walkDurationTv, so both changes are queued on the views' message queue and run after invoke
 * returns.
 */
package app.ui.parking;

import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.parking.ParkingDestinationListItem;

public final class WalkDurationLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, Integer, kotlin.Unit> {
    public final ParkingDestinationViewHolder holder;
    public final Location location;

    public WalkDurationLambda(ParkingDestinationViewHolder parkingDestinationViewHolder, Location location, ParkingDestinationListItem parkingDestinationListItem) {
        // Arity 2 matches the minutes and meters parameters of invoke.
        super(2);
        this.holder = parkingDestinationViewHolder;
        this.location = location;
    }

    @Override
    public kotlin.Unit invoke(String minutes, Integer meters) {
        View view = this.holder.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // Views are looked up on the holder's item view at call time, so they belong to whatever
        // row this holder shows when the callback arrives.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(nl.talririx.R.id.walkDurationContainer);
        linearLayout.post(new ShowLayoutRunnable(linearLayout));
        View view2 = this.holder.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        NightmodeTextView nightmodeTextView = (NightmodeTextView) view2.findViewById(nl.talririx.R.id.walkDurationTv);
        // The text runnable gets this lambda so it can reach the holder's context for the x_min
        // and x_meter strings.
        nightmodeTextView.post(new WalkDistanceTextRunnable(nightmodeTextView, this, minutes, meters));
        return kotlin.Unit.INSTANCE;
    }
}
