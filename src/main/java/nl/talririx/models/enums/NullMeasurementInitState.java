/*
 * Lists the three initialisation stages in order.
 */
package nl.talririx.models.enums;

public enum NullMeasurementInitState {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZED;

    public final NullMeasurementInitState getNextEnumerationOrLast() {
        int nextEnumerationIndex = ordinal() + 1;
        // Clamps to the last constant. For example, INITIALIZED has ordinal 2, so 2 + 1 = 3 is
        // beyond the last index and falls back to 2, which stays INITIALIZED.
        nextEnumerationIndex = nextEnumerationIndex >= NullMeasurementInitState.values().length ? NullMeasurementInitState.values().length - 1 : nextEnumerationIndex;
        return NullMeasurementInitState.values()[nextEnumerationIndex];
    }

}
