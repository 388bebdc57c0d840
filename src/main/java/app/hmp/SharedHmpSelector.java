/*
 * Lazily created HmpSelector shared across the process and bound to the application context. On
 * first call getInstance creates it with its HmpStore query helper and HectometerDatabase; later
 * calls return the same object. The database field is not set here.
 */
package app.hmp;

import android.content.Context;

import app.cache.destination.dao.HmpStore;
import app.data.database.HectometerDatabase;

public final class SharedHmpSelector extends HmpSelector {
    public static SharedHmpSelector instance;
    public Context context;

    public SharedHmpSelector(Context context) {
        this.context = context;
    }

    public static SharedHmpSelector getInstance(Context appContext) {
        if (instance == null) {
            // The static c.b is cleared while the instance is built and restored afterwards.
            org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            // The application context is held rather than the caller's, so the shared instance
            // does not keep an activity alive.
            SharedHmpSelector selector = new SharedHmpSelector(appContext.getApplicationContext());
            instance = selector;
            selector.hmpQuery = new HmpStore(selector.context);
            selector.hmpRepository = new HectometerDatabase(selector.context);
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }
}
