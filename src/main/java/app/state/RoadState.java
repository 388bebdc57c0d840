package app.state;

/** The road the user drives on now, as reports made on the road record it; null while unknown. */
public final class RoadState {
    public static String road;

    private RoadState() {
    }
}
