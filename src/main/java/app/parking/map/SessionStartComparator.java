package app.parking.map;

import java.util.Comparator;

import nl.talririx.services.parking.model.common.Parking4411Session;

public final class SessionStartComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // t2 is passed before t, reversing the usual order of the start times.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Parking4411Session) t2).getTimeStart(), ((Parking4411Session) t).getTimeStart());
    }
}
