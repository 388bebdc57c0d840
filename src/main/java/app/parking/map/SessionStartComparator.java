package app.parking.map;

import java.util.Comparator;

import nl.talririx.services.parking.model.common.Parking4411Session;

public final class SessionStartComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // second is passed before first, reversing the usual order of the start times.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Parking4411Session) second).getTimeStart(), ((Parking4411Session) first).getTimeStart());
    }
}
