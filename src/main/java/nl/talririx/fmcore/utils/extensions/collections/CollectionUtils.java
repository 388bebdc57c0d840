package nl.talririx.fmcore.utils.extensions.collections;

import java.util.Collection;

/** Null-safe checks on collections. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** True when the collection exists and holds at least one element. */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
