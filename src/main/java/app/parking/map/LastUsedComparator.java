package app.parking.map;

import java.util.Comparator;

import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

public final class LastUsedComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // The arguments are passed swapped, t2 before t, which reverses the order the helper
        // gives.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Parking4411LicensePlate) t2).getLastUsed(), ((Parking4411LicensePlate) t).getLastUsed());
    }
}
