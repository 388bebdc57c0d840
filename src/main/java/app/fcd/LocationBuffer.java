/*
 * Collects GPS fixes as compact JSON points and uploads them in batches, together with a summary
 * of the segment. addLocation filters fixes through NavigationSession and appends them under the
 * object lock. flush takes the batch, builds the payload, clears the buffer and posts it, with up
 * to two retries. A non-empty upload response is passed to the users-ahead manager. context,
 * timestampFormat and uploadClient must be set before use, as FcdLocationBuffer does.
 */
package app.fcd;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.alert.NavigationSession;
import app.config.AppConfig;
import app.log.LogUtil;
import app.model.enums.DirectionType;
import app.net.ServiceHttpClient;
import app.state.DirectionState;
import app.state.RouteIds;
import app.usersahead.UsersAheadManager;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.talririx.TalririxApplication;
import ch.hsr.geohash.GeoHash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationBuffer {
    public Context context;
    /**
     * First buffered fix since the last flush; together with lastBufferedLocation it gives the
     * straight-line distance of the batch.
     */
    public Location firstLocation;
    public Location lastBufferedLocation;
    /**
     * Last fix received, valid or not; it is used to validate the next fix and for the fallback
     * direction and the geohash in the payload.
     */
    public Location previousLocation;
    public List<JSONObject> pendingLocations = new ArrayList();
    public DateFormat timestampFormat;
    public ServiceHttpClient uploadClient;

    public void addLocation(Location location) {
        // A fix rejected here is not buffered but still becomes previousLocation below.
        if (NavigationSession.INSTANCE.isValidGpsUpdate(location, this.previousLocation)) {
            try {
                JSONObject json = locationToJson(location);
                // The JSON is built outside the lock; only the buffer fields change under it, the
                // same lock flush takes.
                synchronized (this) {
                    // Only flush clears it.
                    if (this.firstLocation == null) {
                        this.firstLocation = location;
                    }
                    this.pendingLocations.add(json);
                    this.lastBufferedLocation = location;
                }
            } catch (JSONException e) {
                LogUtil.logError(new StringBuilder().append("Exception occurred while converting location ToJson").append(e.getMessage()).toString());
            }
        }
        // Set for every fix, and outside the lock.
        this.previousLocation = location;
    }

    /**
     * Optional fields are written only when the fix has them, while x, y and t are always present;
     * every number except x and y is rounded.
     */
    public final JSONObject locationToJson(Location location) throws JSONException {
        JSONObject point = new JSONObject();
        if (location.hasAccuracy()) {
            point.put("c", Math.round(location.getAccuracy()));
        }
        if (location.hasBearing()) {
            point.put("h", Math.round(location.getBearing()));
        }
        if (location.hasSpeed()) {
            // m/s times 3600 gives m/h, rounded, then integer-divided by 1000 for whole km/h: 13.9
            // m/s -> 50040 -> 50.
            point.put("s", Math.round((location.getSpeed() * 60.0f) * 60.0f) / 1000);
        }
        point.put("x", location.getLongitude());
        point.put("y", location.getLatitude());
        point.put("t", this.timestampFormat.format(new Date(location.getTime())));
        if (location.hasAltitude()) {
            point.put("a", Math.round(location.getAltitude()));
        }
        return point;
    }

    /**
     * Reads the buffer, so it must run before the buffer is cleared, as flush does under the lock.
     */
    public final JSONObject buildPayload() {
        float distance;
        JSONObject data = new JSONObject();
        if (this.firstLocation == null || this.lastBufferedLocation == null) {
            // -1 marks an unknown distance, and the 'd' key is then left out.
            distance = -1.0f;
        } else {
            // distanceTo gives meters, so 'd' is in kilometers: 2500 m becomes 2.5.
            distance = this.firstLocation.distanceTo(this.lastBufferedLocation) / 1000.0f;
        }
        try {
            data.put("i", new JSONArray(this.pendingLocations));
            String roadLabel = DirectionState.label;
            DirectionType roadDirection = DirectionState.direction;
            // An unknown road direction is guessed from the last bearing: above 180 degrees gives
            // DESCENDING, otherwise, or with no previous fix, ASCENDING. 'r' is only sent along
            // with a road label.
            if (roadDirection.equals(DirectionType.UNKNOWN)) {
                if (this.previousLocation != null && this.previousLocation.getBearing() > 180.0f) {
                    roadDirection = DirectionType.DESCENDING;
                } else {
                    roadDirection = DirectionType.ASCENDING;
                }
            }
            data.put("sid", NavigationSession.INSTANCE.getSessionId());
            if (!TextUtils.isEmpty(roadLabel)) {
                data.put("w", roadLabel);
                data.put("r", roadDirection.ordinal());
            }
            if (distance >= 0.0f) {
                data.put("d", distance);
            }
            if (this.previousLocation != null) {
                // The 5-character geohash gives only a coarse cell around the last fix.
                data.put("g", GeoHash.withCharacterPrecision(this.previousLocation.getLatitude(), this.previousLocation.getLongitude(), 5).toBase32());
            }
            data.put("v", AppConfig.isDebug() ? "android-debug-" + AppConfig.getVersion() : AppConfig.getVersion());
            data.put("ud", this.timestampFormat.format(new Date()));
            // 1 when the last users-ahead data is at least 20 seconds old, the app is not in the foreground and the manager is enabled
            UsersAheadManager usersAheadManager = (UsersAheadManager) AppConfig.getUsersAheadManager();
            boolean dataOutdated = Math.abs(System.currentTimeMillis() - usersAheadManager.lastSyncTime) >= 20000;
            data.put("u", dataOutdated && !TalririxApplication.foreground && UsersAheadManager.active ? 1 : 0);
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned and sent.
            app.log.LogUtil.logError("Exception building JSON data: " + e);
        }
        return data;
    }

    /**
     * Takes the buffer under the lock and uploads it after releasing it. The buffer is cleared
     * even when every attempt fails, so the data is then lost.
     */
    public void flush() {
        String requestData;
        synchronized (this) {
            if (this.pendingLocations.size() == 0) {
                return;
            }
            LogUtil.requireMessage(String.format("Sending gps data. Size [%s]", Integer.valueOf(this.pendingLocations.size())));
            // The payload is sent as a string body prefixed with "data=".
            requestData = "data=" + buildPayload().toString();
            this.pendingLocations.clear();
            this.firstLocation = null;
        }
        try {
            // Runs outside the lock, so addLocation can keep buffering during the network call.
            upload(requestData);
        } catch (IOException e) {
            uploadWithRetry(requestData, true);
        }
    }

    /**
     * Posts to the country FCD URL for the current route id. An IOException propagates to the
     * caller, while a response that is not a JSON array is only logged.
     */
    public final void upload(String data) throws IOException {
        String url = AppConfig.getUrlProvider().getCountryFcdUrl(this.context, RouteIds.currentId);
        String response = ServiceHttpClient.postData$default(this.uploadClient, url, data, null, null, 12);
        if (!TextUtils.isEmpty(response)) {
            try {
                AppConfig.getUsersAheadManager().onData(new JSONArray(response));
            } catch (JSONException e) {
                app.log.LogUtil.logError("JSONException while sending fcd data: " + e);
            }
        }
    }

    /**
     * Sleeps 2 seconds, then tries once; with retry true a failure recurses once with retry false,
     * giving at most two extra attempts. An interrupt is only logged and the attempt still runs.
     * The caller's thread blocks during the sleeps, and the last failure is dropped without a log.
     */
    public final void uploadWithRetry(String data, boolean retry) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            LogUtil.logError("Exception sleeping thread: " + e);
        }
        try {
            upload(data);
        } catch (IOException e2) {
            if (retry) {
                uploadWithRetry(data, false);
            }
        }
    }
}
