package nl.talririx.fmcore.service.roadinfo.model;

import java.util.Comparator;

/** A road from the local road databases: its name and the places at both ends. */
public abstract class BaseRoad {
    public String name;
    public String fromName;
    public String toName;

    public String getRoad() {
        return name;
    }

    /** Orders roads by name. */
    public static class NameComparator implements Comparator<BaseRoad> {
        @Override
        public int compare(BaseRoad first, BaseRoad second) {
            return String.valueOf(first.name).compareTo(String.valueOf(second.name));
        }
    }
}
