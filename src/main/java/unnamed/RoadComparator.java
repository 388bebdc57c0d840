package unnamed;

import java.util.Comparator;

import shared.app.popup.RoadOccurrence;

/**
 * Orders the roads of a suggested route: mode 0 puts the roads with the most hectometre markers on
 * the route first, mode 1 puts them in the order in which the route takes them.
 */
public final class RoadComparator implements Comparator<RoadOccurrence> {
    public final int mode;

    public RoadComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(RoadOccurrence a, RoadOccurrence b) {
        if (mode == 0) {
            return Integer.compare(b.count, a.count);
        }
        return Integer.compare(a.index, b.index);
    }
}
