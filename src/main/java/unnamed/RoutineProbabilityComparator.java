/*
 * Compares two Routine objects by probability with the arguments swapped, which reverses the
 * natural order; kinds 0 and 1 behave identically.
 */
package unnamed;

import java.util.Comparator;

import nl.talririx.models.data.talnelio.Routine;

// Orders routines by descending probability
public final class RoutineProbabilityComparator<T> implements Comparator<T>
{
    public final int kind;

    @Override
    public final int compare(T t, T t1)
    {
        switch(kind)
        {
        case 0:
            // For example, probabilities 0.2 and 0.8 give compareValues(0.8, 0.2), which is
            // positive, so the 0.2 routine sorts after the 0.8 one.
            return kotlin.comparisons.ComparisonsKt.compareValues(Float.valueOf(((Routine)t1).getProbability()), Float.valueOf(((Routine)t).getProbability()));

        case 1:
            return kotlin.comparisons.ComparisonsKt.compareValues(Float.valueOf(((Routine)t1).getProbability()), Float.valueOf(((Routine)t).getProbability()));

        default:
            throw null;
        }
    }

    public RoutineProbabilityComparator(int kind)
    {
        this.kind = kind;
    }
}
