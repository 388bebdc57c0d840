/*
 * ArrayList of roads whose lookups compare by road name rather than by equals. hasName also
 * matches the pieces of address-like names, contains checks the name list, and remove drops the
 * first element with the same name.
 */
package app.roads;

import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmcore.service.roadinfo.model.BaseRoad;

public class RoadList<T extends BaseRoad> extends ArrayList<T> {
    public boolean hasName(String roadName) {
        for (T item : this) {
            if (item.name.equals(roadName)) {
                return true;
            } else {
                // Also match any of the parts the name splits into
                if (AppUtils.INSTANCE.looksLikeAddress(item.name)) {
                    for (String part : AppUtils.INSTANCE.splitAddress(item.name)) {
                        if (part.equals(roadName)) {
                            return true;
                        }
                    }
                }

            }
        }

        return false;
    }

    public List<String> getNames() {
        List<String> result = new ArrayList<>();
        for (T item : this) {
            result.add(item.name);
        }
        return result;
    }

    @Override
    public boolean contains(Object o) {
        if ((o == null) || (!(o instanceof BaseRoad)))
            return false;

        // Builds a fresh list of every name on each call, so the check always walks the whole
        // list.
        return getNames().contains(
            ((BaseRoad) o).name);
    }

    @Override
    public boolean remove(Object o) {
        if ((o != null) && (o instanceof BaseRoad)) {
            for (T item : this) {
                if (item.name.equals(((BaseRoad) o).name)) {
                    return super.remove(item);
                }
            }
        }

        // Reached for null or non-road arguments, or when no name matches, and then falls back to
        // ArrayList's equals-based removal.
        return super.remove(o);
    }
}
