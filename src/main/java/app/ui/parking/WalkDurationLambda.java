package app.ui.parking;

import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.parking.ParkingDestinationListItem;

/**
 * Result callback for the walking route from the parking to the original destination; fills the
 * walk duration row of the holder.
 */
public final class WalkDurationLambda extends s0.v.c.l implements s0.v.b.p<String, Integer, s0.o> {
    public final ParkingDestinationViewHolder holder;
    public final Location location;

    public WalkDurationLambda(ParkingDestinationViewHolder parkingDestinationViewHolder, Location location, ParkingDestinationListItem parkingDestinationListItem) {
        super(2);
        this.holder = parkingDestinationViewHolder;
        this.location = location;
    }

    @Override
    public s0.o invoke(String minutes, Integer meters) {
        View view = this.holder.itemView;
        s0.v.c.k.a((Object) view, "itemView");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(nl.talririx.R.id.walkDurationContainer);
        // Both updates go through post so they run on the UI thread whichever thread delivers the
        // result; the container is shown whether minutes or meters arrived.
        linearLayout.post(new ShowLayoutRunnable(linearLayout));
        View view2 = this.holder.itemView;
        s0.v.c.k.a((Object) view2, "itemView");
        NightmodeTextView nightmodeTextView = (NightmodeTextView) view2.findViewById(nl.talririx.R.id.walkDurationTv);
        nightmodeTextView.post(new WalkDistanceTextRunnable(nightmodeTextView, this, minutes, meters));
        return s0.o.a;
    }
}
