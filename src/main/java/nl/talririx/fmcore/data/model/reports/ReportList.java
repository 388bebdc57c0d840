/*
 * A list of reports that adds order-sensitive equality and helpers to detect or pick out reports
 * of one class. Two lists are equal when their sizes match and each pair of elements at the same
 * position is equal by the report's own equals.
 */
package nl.talririx.fmcore.data.model.reports;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ReportList<T extends BaseReport> extends ArrayList<T> {
    public ReportList() {
    }

    public ReportList(Collection<? extends T> c) {
        // A null collection becomes an empty list, so ReportList(null) has size 0.
        super((Collection) (c == null ? new ArrayList() : c));
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof ReportList)) {
            return false;
        }
        ReportList other = (ReportList) object;
        if (size() != other.size()) {
            return false;
        }
        if (size() == 0 && other.size() == 0) {
            return true;
        }
        Iterator<T> iterator = iterator();
        Iterator otherIterator = other.iterator();
        while (iterator.hasNext()) {
            T myReport = iterator.next();
            if (otherIterator.hasNext()) {
                // Sizes already match, so the other iterator has an element for every step.
                if (!myReport.equals((BaseReport) otherIterator.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isOfExplicitType(Class<?> cls) {
        if (size() == 0) {
            return false;
        }
        Iterator<T> iterator = iterator();
        while (iterator.hasNext()) {
            // isInstance also matches subclasses of cls, and null elements never match.
            if (cls.isInstance(iterator.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order is kept: [PoliceHotspot, MyParkedLocation] filtered with PoliceHotspot.class gives
     * [PoliceHotspot].
     */
    public <T extends BaseReport> ReportList<T> toMeldingList(Class<T> cls) {
        ReportList<T> list = new ReportList();
        Iterator<? extends BaseReport> iterator = iterator();
        while (iterator.hasNext()) {
            BaseReport report = iterator.next();
            if (cls.isInstance(report)) {
                list.add((T) report);
            }
        }
        return list;
    }
}
