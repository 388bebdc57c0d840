package app.usersahead;

import org.json.JSONArray;

import app.sync.SyncCallback;

import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;

/**
 * Counts the app users ahead on the road from the synced list of them, and tells the screens on
 * the users-ahead bus. {@link #active} is set while a users-ahead view is on screen.
 */
public final class UsersAheadManager extends SyncCallback {

    public static final UsersAheadManager instance = new UsersAheadManager();

    public static volatile boolean active;
    public static volatile int usersAheadCount;

    private UsersAheadManager() {
    }

    @Override
    public void onData(JSONArray data) {
        usersAheadCount = data != null ? data.length() : 0;
        synced = true;
        lastSyncTime = System.currentTimeMillis();
        RoadInfoBus.getBusUsersAhead().subject.onNext(usersAheadCount);
    }

    /** The count of users ahead that the road-info web service answers. */
    public void onData(int count) {
        usersAheadCount = count;
        lastSyncTime = System.currentTimeMillis();
        RoadInfoBus.getBusUsersAhead().subject.onNext(usersAheadCount);
    }

    /** Users ahead on the previous road or direction no longer count once either changes. */
    public void onRoadChanged(android.content.Context context, android.location.Location location, String road) {
        onData(0);
    }

    @Override
    public void onStatus(int status) {
        synced = status == 200;
    }
}
