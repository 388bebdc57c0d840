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

    @Override
    public void onStatus(int status) {
        synced = status == 200;
    }
}
