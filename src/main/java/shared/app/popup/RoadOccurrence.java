package shared.app.popup;

/**
 * A road that a suggested route takes: its label, how many hectometre markers of it lie on the route
 * and its place in the order in which the route first meets it.
 */
public final class RoadOccurrence {
    public final String label;
    public final int count;
    public final int index;

    public RoadOccurrence(String label, int count, int index) {
        this.label = label;
        this.count = count;
        this.index = index;
    }

    @Override
    public String toString() {
        return "RoadOccurrence(label=" + label + ", count=" + count + ", index=" + index + ")";
    }
}
