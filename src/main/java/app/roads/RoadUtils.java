package app.roads;

/**
 * Road kinds by name.
 */
public final class RoadUtils {

    private RoadUtils() {
    }

    /** Whether the road is a motorway or a European route by its number, as "A2" or "E35". */
    public static boolean isTypeAOrE(String roadName) {
        return roadName != null && roadName.trim().matches("[AaEe]\\d+.*");
    }
}
