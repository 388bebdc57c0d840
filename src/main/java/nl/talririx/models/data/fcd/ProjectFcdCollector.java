package nl.talririx.models.data.fcd;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.alert.NavigationSession;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.config.AppConfig;
import app.utils.LoggerProvider;
import app.state.DirectionState;
import app.state.DriveSession;
import app.util.logging.LogHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import kotlin.Metadata;


import ch.hsr.geohash.GeoHash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.anko.AsyncKt;

@Metadata(d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0018\u001a\u00020\u000e2\u0006\u0010\u0019\u001a\u00020\u001aJ\u000e\u0010\u001b\u001a\u00020\u000e2\u0006\u0010\u001c\u001a\u00020\fJ\u0010\u0010\u001d\u001a\u00020\u00132\u0006\u0010\u001c\u001a\u00020\fH\u0002J\b\u0010\u001e\u001a\u00020\u0013H\u0002J\u0010\u0010\u001f\u001a\u00020 2\u0006\u0010!\u001a\u00020\"H\u0002J\b\u0010#\u001a\u00020 H\u0002J\u0010\u0010$\u001a\u00020 2\u0006\u0010%\u001a\u00020\u000eH\u0002J\u0006\u0010&\u001a\u00020 J\u0006\u0010'\u001a\u00020 R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00130\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006("}, d2 = {"Lnl/talririx/models/data/fcd/ProjectFcdCollector;", "", "context", "Landroid/content/Context;", "projectFcdItem", "Lnl/talririx/models/data/fcd/ProjectFcdItem;", "(Landroid/content/Context;Lnl/talririx/models/data/fcd/ProjectFcdItem;)V", "cooldown", "", "dateFormat", "Ljava/text/DateFormat;", "firstLocationInBuffer", "Landroid/location/Location;", "isActive", "", "lastLocationInBuffer", "previousLocation", "sendBuffer", "Ljava/util/ArrayList;", "Lorg/json/JSONObject;", "sendDataTimer", "Ljava/util/Timer;", "syncBufferObject", "syncTimerObject", "checkActive", "geoHash", "Lnl/talririx/fmcore/data/model/geohash/GeoHash;", "collectLocation", "location", "convertLocationToJson", "createLocationData", "postData", "", "sendData", "", "sendLocations", "setActive", "active", "startTimer", "stopTimer", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public final class ProjectFcdCollector {
    public final Context context;
    public int cooldown;
    public final DateFormat dateFormat;
    public Location firstLocationInBuffer;
    public boolean isActive;
    public Location lastLocationInBuffer;
    public final ProjectFcdItem projectFcdItem;
    public Location previousLocation;
    public final ArrayList<JSONObject> sendBuffer;
    public Timer sendDataTimer;
    public final Object syncBufferObject;
    public final Object syncTimerObject;

    public ProjectFcdCollector(Context context, ProjectFcdItem projectFcdItem) {
        this.context = context;
        this.projectFcdItem = projectFcdItem;
        this.syncBufferObject = new Object();
        this.syncTimerObject = new Object();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.dateFormat = simpleDateFormat;
        this.sendBuffer = new ArrayList<>();
        this.cooldown = 2;
    }

    private final JSONObject convertLocationToJson(Location location) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (location.hasAccuracy()) {
            jsonObject.put("c", Math.round(location.getAccuracy()));
        }
        if (location.hasBearing()) {
            jsonObject.put("h", Math.round(location.getBearing()));
        }
        if (location.hasSpeed()) {
            // m/s to km/h
            jsonObject.put("s", Math.round(location.getSpeed() * 60.0f * 60.0f) / 1000);
        }
        jsonObject.put("x", location.getLongitude());
        jsonObject.put("y", location.getLatitude());
        jsonObject.put("t", this.dateFormat.format(new Date(location.getTime())));
        if (location.hasAltitude()) {
            jsonObject.put("a", Math.round(location.getAltitude()));
        }
        return jsonObject;
    }

    private final JSONObject createLocationData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("i", new JSONArray(this.sendBuffer));
            jsonObject.put("sid", NavigationSession.INSTANCE.getSessionId());
            String label = DirectionState.label;
            if (!TextUtils.isEmpty(label)) {
                jsonObject.put("w", label);
                jsonObject.put("r", DirectionState.direction.ordinal());
            }
            LoggerProvider.Companion.applyIfBothNonNull(this.firstLocationInBuffer, this.lastLocationInBuffer, new BufferDistanceWriter(jsonObject));
            Location location = this.previousLocation;
            if (location != null) {
                jsonObject.put("g", GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 5).toBase32());
            }
            jsonObject.put("u", 0);
            jsonObject.put("v", "9.20");
            jsonObject.put("ud", this.dateFormat.format(new Date()));
            jsonObject.put("p", this.projectFcdItem.getProjectName());
            if (this.projectFcdItem.getShouldCount()) {
                jsonObject.put("#", this.projectFcdItem.getTripCount(this.context));
            }
        } catch (JSONException e) {
            app.log.LogUtil.logError("Exception converting location to JSON: " + e);
        }
        return jsonObject;
    }

    private final void postData(String data) {
        try {
            // the client may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            ServiceHttpClient.postData$default(ServiceHttpClient.Companion.getInstance(this.context), AppConfig.getUrlProvider().getProjectsUrl(this.context), data, null, null, 12);
        } catch (IOException e) {
            LogUtil.logError(new StringBuilder().append("IOException while sending fcd data for project ").append(this.projectFcdItem.getProjectName()).append(": ").append(e).toString());
        }
    }

    final void sendLocations() {
        String data = null;
        synchronized (this.syncBufferObject) {
            if (this.sendBuffer.size() > 0) {
                data = "data=" + createLocationData();
                this.sendBuffer.clear();
                this.firstLocationInBuffer = null;
            }
        }
        if (data != null) {
            postData(data);
        }
    }

    private final void setActive(boolean active) {
        if (active && !this.isActive) {
            this.isActive = true;
            this.cooldown = 2;
            startTimer();
            if (this.projectFcdItem.getShouldCount()) {
                DriveSession.passedFcdProjects.add(this.projectFcdItem.getProjectName());
            }
            LogHelper.LOG.info(new StringBuilder().append("[FCDProjectManager] [PROJECT-ACTIVATED: ").append(this.projectFcdItem.getProjectName()).append(']').toString());
        } else if (!active && this.isActive) {
            int cooldown = this.cooldown;
            if (cooldown <= 0) {
                this.isActive = false;
                stopTimer();
                LogHelper.LOG.info(new StringBuilder().append("[FCDProjectManager] [PROJECT-DEACTIVATED: ").append(this.projectFcdItem.getProjectName()).append(']').toString());
                return;
            }
            this.cooldown = cooldown - 1;
        }
    }

    public final boolean checkActive(GeoHash geoHash) {
        boolean active;
        if (this.projectFcdItem.getGeoHashes().contains(geoHash.toBase32())) {
            setActive(true);
            active = true;
        } else {
            setActive(false);
            active = false;
        }
        return active;
    }

    public final boolean collectLocation(Location location) {
        JSONObject convertLocationToJson;
        if (this.isActive && NavigationSession.INSTANCE.isValidGpsUpdate(location, this.previousLocation)) {
            try {
                convertLocationToJson = convertLocationToJson(location);
                Object lock = this.syncBufferObject;
                synchronized (lock) {
                    if (this.firstLocationInBuffer == null) {
                        this.firstLocationInBuffer = location;
                    }
                    this.sendBuffer.add(convertLocationToJson);
                    this.lastLocationInBuffer = location;
                }
            } catch (JSONException e) {
                app.log.LogUtil.logError("Exception occurred while converting location to Json" + e);
            }
            this.previousLocation = location;
            return true;
        }
        this.previousLocation = location;
        return false;
    }

    public final void startTimer() {
        stopTimer();
        synchronized (this.syncTimerObject) {
            int interval = this.projectFcdItem.getInterval();
            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new SendLocationsTimerTask(interval, this), (long) (interval * 1000), (long) (interval * 1000));
            this.sendDataTimer = timer;
        }
    }

    public final void stopTimer() {
        synchronized (this.syncTimerObject) {
            Timer timer = this.sendDataTimer;
            if (timer != null) {
                timer.cancel();
                this.sendDataTimer = null;
            }
        }
        synchronized (this.syncBufferObject) {
            if (!this.sendBuffer.isEmpty()) {
                // send the remaining locations in the background
                AsyncKt.doAsync(this,  null,  new SendRemainingLocationsTask(this));
            }
        }
    }
}
