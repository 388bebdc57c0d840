package nl.talririx.fmcore.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.talririx.fmcore.data.model.reports.WelreNixType;

/**
 * add never stores into the list itself; it records each type's time in mWelreNixSignaledTypes.
 */
public class WelreNixTypeAutoRemovalList extends ArrayList<WelreNixType> {

    public Map<WelreNixType, Long> mWelreNixSignaledTypes;

    public WelreNixTypeAutoRemovalList() {
        mWelreNixSignaledTypes = new HashMap<>();
    }

    /**
     * Entries older than 7 s are purged first: a type added at 1000 ms still counts at 8000 and is
     * gone at 8001.
     */
    public boolean contains(WelreNixType o) {
        // Remove old entries

        Iterator it = mWelreNixSignaledTypes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<WelreNixType, Long> aWelreNixSignaledType = (Map.Entry) it.next();
            long now = System.currentTimeMillis();
            long signaled = aWelreNixSignaledType.getValue();

            // Check if last signal was more than 7 seconds ago
            if (now > signaled + TimeUnit.SECONDS.toMillis(7)) {
                it.remove();
            }
        }

        // Check for o in cleaned list
        return mWelreNixSignaledTypes.get(o) != null;
    }

    @Override
    public String toString() {
        return mWelreNixSignaledTypes.values().toString();
    }

    @Override
    public boolean add(WelreNixType o) {
        // A type still inside its window is refused and keeps its first timestamp.
        if (contains(o)) {
            return false;
        }
        mWelreNixSignaledTypes.put(o, System.currentTimeMillis());
        return true;
    }
}
