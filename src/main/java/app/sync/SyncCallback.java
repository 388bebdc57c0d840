/*
 * Abstract receiver for JSON array data and integer status codes, with mutable sync fields.
 */
package app.sync;

import org.json.JSONArray;

public abstract class SyncCallback {

    public abstract void onData(JSONArray data);
    public abstract void onStatus(int status);

    public boolean synced;
    public long lastSyncTime = -1;
}
