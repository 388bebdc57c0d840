package app.model.enums;

/**
 * The direction of travel along a road's hectometre posts: counting up, counting down, or not known.
 */
public enum DirectionType {
    UNKNOWN,
    ASCENDING,
    DESCENDING;

    /** The code the servers use: 1 ascending, 2 descending, 0 unknown. */
    public static int toCode(DirectionType type) {
        if (type == ASCENDING) return 1;
        if (type == DESCENDING) return 2;
        return 0;
    }
}
