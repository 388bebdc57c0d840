/*
 * Orders RoadNameOccurrence items in one of two ways, chosen by kind as the field comment states.
 */
package unnamed;

import java.util.Comparator;

import app.alerts.RoadNameOccurrence;

public final class ItemComparator<T> implements Comparator<T> {
    // 0: by occurrences, descending; 1: by index, ascending.
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i == 0) {
            // The arguments are swapped so larger counts sort first. For example, comparing 7 with
            // 3 gives a negative result, so 7 comes first.
            return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((RoadNameOccurrence) t2).occurrences), Integer.valueOf(((RoadNameOccurrence) t).occurrences));
        }
        if (i == 1) {
            // Natural order, so index 2 sorts before index 5.
            return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((RoadNameOccurrence) t).index), Integer.valueOf(((RoadNameOccurrence) t2).index));
        }
        // Any other kind throws a NullPointerException.
        throw null;
    }
}
