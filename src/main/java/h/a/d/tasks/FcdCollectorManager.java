/*
 * Keeps a set of ProjectFcdCollector objects built from a JSON array in preferences and feeds them
 * locations once start has subscribed to two location buses. Real-time fixes go to every
 * collector; fixes from the 25 m bus decide, by geohash, whether any collector is active, and
 * while one is, the shared LocationTask is suspended. A preference listener rebuilds the
 * collectors or recomputes the enabled flag. The methods that touch collectors are synchronized
 * because bus callbacks run on computation threads while reloads come from preference changes.
 * stop undoes start and the listener registration.
 */
package h.a.d.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import app.alerts.PreferenceKeys;
import app.location.LocationBusHub;
import app.tasks.BaseTask;
import app.autoclose.idle.LocationTask;
import app.autoclose.idle.SingletonLocationTask;
import app.alert.NavigationSession;
import app.log.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ch.hsr.geohash.GeoHash;
import nl.talririx.models.data.fcd.ProjectFcdCollector;
import nl.talririx.models.data.fcd.ProjectFcdItem;

import org.json.JSONArray;
import org.json.JSONException;

public class FcdCollectorManager
        extends BaseTask
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Context context;
    public Set<ProjectFcdCollector> collectors = new HashSet<>();
    public Location lastLocation;
    /**
     * True until refreshEnabled runs; while false, both location handlers return without touching
     * collectors, the LocationTask or lastLocation.
     */
    public boolean enabled = true;

    public synchronized void updateActiveState(Location location) {
        if (!enabled) {
            return;
        }
        // A 7-character geohash names a cell about 150 m across.
        GeoHash gh = GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 7);

        boolean anyCollectorsActive = false;
        // There is no early break, so checkActive runs on every collector.
        for (ProjectFcdCollector c : collectors) {
            if (c.checkActive(gh))
                anyCollectorsActive = true;
        }

        LocationTask locationTask = SingletonLocationTask.getInstance(context);
        // Written on each enabled fix, so it is reset to false once no collector is active; flush
        // only happens while one is.
        locationTask.suspended = anyCollectorsActive;
        if (anyCollectorsActive)
            locationTask.locationUpdater.flush();

        lastLocation = location;
    }


    public synchronized void forwardLocation(Location location) {
        if (!enabled) {
            return;
        }
        for (ProjectFcdCollector c : collectors) {
            c.collectLocation(location);
        }
    }

    @Override
    public void start() {
        // Both handlers run on computation threads, which is why the handlers, stopCollectors and
        // loadCollectors are synchronized.
        subscribe(LocationBusHub.getBusRealTime().subscribe(this::forwardLocation, rx.schedulers.Schedulers.computation()));
        subscribe(LocationBusHub.getBus25M().subscribe(this::updateActiveState, rx.schedulers.Schedulers.computation()));
    }

    @Override
    public void stop() {
        subscriptions.unsubscribeAll();
        stopCollectors();
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this);
    }

    public final void refreshEnabled() {
        // Both the preference and the navigation check must be true.
        enabled = app.alert.PreferenceKeys.fcdEnabled.read(context) && NavigationSession.isNavigationEnabled(context);
    }

    public synchronized void stopCollectors() {
        for (ProjectFcdCollector working : collectors) {
            working.stopTimer();
        }
        collectors.clear();
    }

    public final synchronized void loadCollectors() {
        // Stops the old timers and empties the set, so a reload replaces the collectors instead of
        // adding to them.
        stopCollectors();
        String json = PreferenceKeys.secondFcd.getString(context);
        ArrayList<ProjectFcdCollector> loaded = new ArrayList<>();
        try {
            // If parsing fails partway, the collectors built before the failure are still added;
            // if the array itself cannot be parsed, the set stays empty.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                loaded.add(new ProjectFcdCollector(context, new ProjectFcdItem(array.getJSONObject(i))));
            }
        } catch (JSONException e) {
            LogUtil.logError("Exception while getting second fcd items: " + e.toString());
        }
        collectors.addAll(loaded);
        LogUtil.requireMessage("FCD collectors size: " + collectors.size());

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each key is checked on its own, so a change to one only rebuilds or refreshes its own
        // part.
        if (PreferenceKeys.secondFcd.key.equals(key))
            loadCollectors();
        if (app.alert.PreferenceKeys.fcdEnabled.key.equals(key))
            refreshEnabled();

    }

}
