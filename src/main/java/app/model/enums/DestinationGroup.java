package app.model.enums;

/**
 * The group a saved destination belongs to, stored in the destinations table as
 * {@link #databaseEnum}. Recents are OTHER (0) and TERMINAL (3): clearing the history deletes
 * exactly those two groups.
 */
public enum DestinationGroup {
    OTHER(0),
    HOME(1),
    WORK(2),
    TERMINAL(3);

    public static final Companion Companion = new Companion();

    public final int databaseEnum;

    DestinationGroup(int databaseEnum) {
        this.databaseEnum = databaseEnum;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
