package nl.talririx.models.enums;

/**
 * The kinds of line a polyline tile draws (see LineType): 0 the active route, 1 route lines in
 * their own colours, 2 an inactive route.
 */
public final class LineTypes {

    public static final int ROUTE = 0;

    public static final int COLORED = 1;

    public static final int INACTIVE = 2;

    private LineTypes() {
    }

    /**
     * Lines the user follows get a black border; an inactive route is drawn without one.
     */
    public static boolean hasBorder(int lineType) {
        return lineType != INACTIVE;
    }
}
