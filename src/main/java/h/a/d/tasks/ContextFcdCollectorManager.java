/*
 * Binds an FcdCollectorManager to a Context, then registers for preference changes, loads
 * collectors and computes the enabled flag.
 */
package h.a.d.tasks;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ContextFcdCollectorManager
        extends FcdCollectorManager {
    public Context appContext;

    public ContextFcdCollectorManager(Context context) {

        this.appContext = context;

        // Must be set first, because the three calls below read preferences through it.
        this.context = context;
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
        loadCollectors();
        refreshEnabled();

    }

}
