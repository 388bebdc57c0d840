/*
 * Tests whether a RoadNameOccurrence has enough occurrences and returns a Boolean: kind 0 needs at
 * least 10 and kind 1 at least 5. Two shared instances are provided, named after these thresholds,
 * so callers can reuse them instead of building new ones.
 */
package unnamed;

import app.alerts.RoadNameOccurrence;

public final class ThresholdPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Kind 1, so an item passes with 5 or more occurrences.
     */
    public static final ThresholdPredicate atLeastFive = new ThresholdPredicate(1);
    /**
     * Kind 0, so an item passes with 10 or more occurrences.
     */
    public static final ThresholdPredicate atLeastTen = new ThresholdPredicate(0);
    // 0 requires at least 10 occurrences, 1 at least 5.
    public final int kind;

    public ThresholdPredicate(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean meetsThreshold = false;
        if (i == 0) {
            RoadNameOccurrence roadNameOccurrence = (RoadNameOccurrence) obj;
            if (roadNameOccurrence != null) {
                // Inclusive: 10 occurrences pass and 9 fail.
                if (roadNameOccurrence.occurrences >= 10) {
                    meetsThreshold = true;
                }
                return Boolean.valueOf(meetsThreshold);
            }
            // A null item throws a NullPointerException naming "it" instead of returning false.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            RoadNameOccurrence roadNameOccurrence2 = (RoadNameOccurrence) obj;
            if (roadNameOccurrence2 != null) {
                // Inclusive: 5 passes and 4 fails.
                if (roadNameOccurrence2.occurrences >= 5) {
                    meetsThreshold = true;
                }
                return Boolean.valueOf(meetsThreshold);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            // Any other kind throws a NullPointerException.
            throw null;
        }
    }
}
