package app.enums;

/**
 * The app's flavor, found by its name ({@link #value}); DEFAULT where none matches. The language
 * defaults go by ordinal (the main and road-club apps speak Dutch, the truck app has its own
 * languages), so the order is fixed.
 */
public enum AppFlavor {
    DEFAULT("default"),
    MAIN("mainapp"),
    ROAD_CLUB("roadclub"),
    CITS_INTERNAL("CITSINTERNAL"),
    V_TRAFFIC("V-Traffic"),
    TRUCKMEISTER("Truckmeister");

    public final String value;

    AppFlavor(String value) {
        this.value = value;
    }
}
