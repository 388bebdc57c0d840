/*
 * Computes the distance from a location to a DistanceTextView's target off the UI thread and posts
 * the matching text update to the view. invoke reads and writes the view's fields
 * hasUserPassedLocation, previousCalculatedDistance, alwaysShowDistanceLabel and
 * doubleCheckUserPassedLocation, and reads forceShowTextNow, so successive calls act as a small
 * state machine. Each outcome is queued with view.post, which runs it on the UI thread.
 */
package app.drivemode.view;

import android.location.Location;

import app.alert.DistanceFormatter;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.views.DistanceTextView;
import unnamed.RightNowTextRunnable;

import org.jetbrains.anko.AnkoAsyncContext;

public final class DistanceUpdateAction extends Lambda<Unit> implements Function1<AnkoAsyncContext<DistanceTextView>, Unit> {
    public final Location location;
    public final DistanceTextView view;

    public DistanceUpdateAction(DistanceTextView view, Location location) {
        super(1);
        this.view = view;
        this.location = location;
    }

    public final Unit invoke(AnkoAsyncContext<DistanceTextView> ankoContext) {
        int roundedDistance;
        if (this.view.hasUserPassedLocation) {
            this.view.post(new RightNowTextRunnable(0, this));
            return Unit.INSTANCE;
        }
        // Snaps the distance down to a multiple of 25 m. For example, 137.9 m gives 137.9 / 25 =
        // 5.52, which is cast to 5 and times 25 gives 125.
        roundedDistance = ((int) ((this.location.distanceTo(this.view.distanceLocation)) / 25) * 25);
        boolean movingAway = roundedDistance > this.view.previousCalculatedDistance;
        this.view.previousCalculatedDistance = roundedDistance;
        // A change of direction flips alwaysShowDistanceLabel only when it is seen on two updates
        // in a row. The first mismatch after a matching update only clears
        // doubleCheckUserPassedLocation.
        if (movingAway != this.view.alwaysShowDistanceLabel) {
            if (this.view.doubleCheckUserPassedLocation) {
                this.view.doubleCheckUserPassedLocation = false;
            } else {
                this.view.alwaysShowDistanceLabel = movingAway;
            }
        } else {
            this.view.doubleCheckUserPassedLocation = true;
        }
        // This is checked before the label flag, so within 50 m this branch wins over the other
        // two.
        if (roundedDistance <= 50) {
            this.view.post(new RightNowTextRunnable(1, this));
        } else if (this.view.alwaysShowDistanceLabel && !this.view.forceShowTextNow) {
            this.view.post(new RightNowTextRunnable(2, this));
        } else {
            final String formatDistance = DistanceFormatter.formatDistance(this.view.getContext(), roundedDistance, false, false, false, 28);
            this.view.post(new SetDistanceTextRunnable(this, formatDistance));
        }
        return Unit.INSTANCE;
    }
}
