package app.drivemode.view;

import android.widget.TextView;

import app.utils.AppUtils;
import app.state.LocationHistory;

import nl.talririx.R;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DestinationLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final Destination home;
    public final WorkDestinationLambda parent;

    public DestinationLambda(WorkDestinationLambda parent, Destination home) {
        super(1);
        this.parent = parent;
        this.home = home;
    }

    /**
     * obj is the work destination and home the home one. The method picks which of them the point
     * of interest lies near.
     */
    @Override
    public Object invoke(Object obj) {
        Destination work = (Destination) obj;
        Destination target = null;
        // Home and work both need a location; otherwise target stays null and no target is
        // chosen.
        if (!((this.home != null ? this.home.getLocation() : null) == null || work == null || work.getLocation() == null)) {
            WorkDestinationLambda workDestinationLambda = this.parent;
            if (workDestinationLambda.routeSuggestionView.hasInternetConnection) {
                // distanceTo gives metres. Work is checked first, so within 500 m of both places
                // work wins. Example: 300 m from work and 100 m from home picks work.
                if (workDestinationLambda.pointOfInterest.getLocation().distanceTo(work.getLocation()) <= 500.0f) {
                    TextView destinationText = (TextView) this.parent.routeSuggestionView.findViewCached(R.id.routeSuggestionDestinationTv);
                    Intrinsics.checkExpressionValueIsNotNull(destinationText, "routeSuggestionDestinationTv");
                    destinationText.setText(this.parent.routeSuggestionView.getContext().getString(com.vtrafic.app.R.string.common_work));
                    target = work;
                } else if (this.parent.pointOfInterest.getLocation().distanceTo(this.home.getLocation()) <= 500.0f) {
                    TextView destinationText = (TextView) this.parent.routeSuggestionView.findViewCached(R.id.routeSuggestionDestinationTv);
                    Intrinsics.checkExpressionValueIsNotNull(destinationText, "routeSuggestionDestinationTv");
                    destinationText.setText(this.parent.routeSuggestionView.getContext().getString(com.vtrafic.app.R.string.common_home));
                    target = this.home;
                }
            }
        }
        // target is null when neither place matched or the view flag is unset.
        AppUtils.INSTANCE.applyIfBothNonNull(target, LocationHistory.lastLocation, new RouteSuggestionShownLambda(this));
        return Unit.INSTANCE;
    }
}
