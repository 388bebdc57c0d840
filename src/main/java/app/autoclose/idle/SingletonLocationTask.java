package app.autoclose.idle;

import android.content.Context;
import android.preference.PreferenceManager;

import app.fcd.FcdLocationBuffer;

public final class SingletonLocationTask extends LocationTask {
    public static SingletonLocationTask instance;
    public Context appContext;

    public SingletonLocationTask(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Creates one shared instance on first call, bound to the application context rather than the
     * caller's.
     */
    public static SingletonLocationTask getInstance(Context context) {
        if (instance == null) {
            // The static x1.a.a.c.c.b is held null while the task is built and configured, then
            // restored to its earlier value.
            org.androidannotations.api.view.OnViewChangedNotifier saved = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            SingletonLocationTask task = new SingletonLocationTask(context.getApplicationContext());
            instance = task;
            Context appContext = task.appContext;
            task.locationUpdater = new FcdLocationBuffer(appContext);
            // The context field must be set here because updateSettings reads it.
            PreferenceManager.getDefaultSharedPreferences(task.context = task.appContext).registerOnSharedPreferenceChangeListener(task);
            task.updateSettings();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(saved);
        }
        return instance;
    }
}
