package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import shared.app.popup.RoadOccurrence;

/**
 * Which roads of a suggested route are worth naming after "via": a road that the route only crosses
 * (a marker or two where it passes over or under it) is left out; a motorway (A) counts from three
 * hectometre markers on the route, a main road (N) from five.
 */
public final class RoadFilters extends Lambda<Boolean> implements Function1<RoadOccurrence, Boolean> {
    public static final RoadFilters TYPE_A_FILTER = new RoadFilters(3);
    public static final RoadFilters TYPE_N_FILTER = new RoadFilters(5);

    public final int minimumCount;

    private RoadFilters(int minimumCount) {
        super(1);
        this.minimumCount = minimumCount;
    }

    @Override
    public Boolean invoke(RoadOccurrence road) {
        return road.count >= minimumCount;
    }
}
