package app.parking.map;

import java.util.Comparator;

import nl.talririx.services.parking.model.common.Parking4411LicensePlate;

public final class LastUsedComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        // The arguments are passed swapped, second before first, which reverses the order the helper
        // gives.
        return kotlin.comparisons.ComparisonsKt.compareValues(((Parking4411LicensePlate) second).getLastUsed(), ((Parking4411LicensePlate) first).getLastUsed());
    }
}
