package app.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

import app.log.Caller;
import app.ui.listeners.AnimationCancelListener;
import app.ui.listeners.AnimationEndResetListener;
import app.ui.listeners.SwipeDismissable;
import nl.talririx.fmcore.data.model.StringParam;

/**
 * The app's shared helpers: analytics events, nullable values in parcels, locations and bearings,
 * screen sizes, navigation, text and files. Callers reach them statically, through {@link #INSTANCE}
 * or through the {@link #Companion} name.
 */
public class AppUtils {

    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils Companion = INSTANCE;
    public static final AppUtils companion = INSTANCE;

    // ---- caches shared by the report and alert tasks ----

    /** The country the user is in, by id, sent when it changes. */
    private static final nl.talririx.fmcore.service.event.EventBus<Integer> countryChangedCache =
            new nl.talririx.fmcore.service.event.EventBus<>("CountryChangedCache", 0);
    /** Asks the traffic jam checks to run again on the last location; carries no value. */
    private static final nl.talririx.fmcore.service.event.EventBus<Object> triggerTrafficJamsCache =
            new nl.talririx.fmcore.service.event.EventBus<>("TriggerTrafficJamsCache", 1);

    /** The countries whose border is near, sent when they change; the country detector creates it. */
    public static app.eventbus.EventObservable<java.util.Set<Integer>> countryIdsChangedCache;

    /** The generic travel times by country id; made by the first publisher or subscriber. */
    public static app.eventbus.EventObservable<Map<Integer, ? extends List<?>>> genericTravelTimesCache;

    public static nl.talririx.fmcore.service.event.EventBus<Integer> getCountryChangedCache() {
        return countryChangedCache;
    }

    public static nl.talririx.fmcore.service.event.EventBus<Object> getTriggerTrafficJamsCache() {
        return triggerTrafficJamsCache;
    }

    /** Puts a drawable resource in the map style under the name that the report features' "image" property uses. */
    public static void addImage(com.mapbox.mapboxsdk.maps.Style style, Context context, String name, int drawableRes) {
        style.addImage(name, androidx.core.content.ContextCompat.getDrawable(context, drawableRes));
    }

    /** A road number as it is spoken: its letters and its number apart, as "A 2" for "A2"; null gives "". */
    public static String formatPlate(String road) {
        return road == null ? "" : road.trim().replaceFirst("^([A-Za-z]+)\\s*(\\d)", "$1 $2").toUpperCase(Locale.ROOT);
    }

    /** The traffic jams by country id, sent by the report data manager on each update; a new subscriber gets the last map (the bus of BaseReportDataBus). */
    private static final nl.talririx.fmcore.service.event.EventBus<Map<Integer, List<nl.talririx.fmcore.data.model.reports.TrafficJam>>> trafficJamsCache =
            (nl.talririx.fmcore.service.event.EventBus) nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus.getTrafficJamsCache();

    public static nl.talririx.fmcore.service.event.EventBus<Map<Integer, List<nl.talririx.fmcore.data.model.reports.TrafficJam>>> getTrafficJamsCache() {
        return trafficJamsCache;
    }

    /** Slowing traffic and informative messages come after the other incidents (the overview leaves them out). */
    public static boolean hasLowPriority(nl.talririx.fmcore.data.model.reports.Incident incident) {
        nl.talririx.fmcore.data.model.reports.IncidentType type = incident.getIncidentType();
        return type == nl.talririx.fmcore.data.model.reports.IncidentType.SLOWING_DOWN_TRAFFIC
                || type == nl.talririx.fmcore.data.model.reports.IncidentType.INFORMATIVE;
    }

    // The report caches by country id (ReportDataManager publishes, the tasks, lists and map overlays
    // subscribe): the buses of route's BaseReportDataBus, so that FavoriteRoadsFragment, which names
    // that class, gets the same maps. (Map overlays: ElneTroOverlay, IncidentReportOverlay,
    // RoadWorksReportOverlay, PoliceHotspotReportOverlay, SpeedTrapMapOverlay.)
    public static nl.talririx.fmcore.service.event.EventBus<Map<Integer, ? extends List<? extends nl.talririx.fmcore.data.model.reports.SpeedTrap>>> getSpeedTrapsCache() {
        return nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus.getSpeedTrapsCache();
    }

    public static nl.talririx.fmcore.service.event.EventBus<Map<Integer, ? extends List<? extends nl.talririx.fmcore.data.model.reports.Incident>>> getIncidentsCache() {
        return nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus.getIncidentsCache();
    }

    public static nl.talririx.fmcore.service.event.EventBus<Map<Integer, ? extends List<? extends nl.talririx.fmcore.data.model.reports.Incident>>> getRoadWorksCache() {
        return nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus.getRoadWorksCache();
    }

    public static nl.talririx.fmcore.service.event.EventBus<Map<Integer, ? extends List<? extends nl.talririx.fmcore.data.model.reports.PoliceHotspot>>> getPoliceHotspotsCache() {
        return nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus.getPoliceHotspotsCache();
    }

    public static nl.talririx.fmcore.service.event.EventBus<Map<Integer, ? extends List<? extends nl.talririx.fmcore.data.model.reports.ElneTro>>> getAvgSpeedChecksCache() {
        return nl.talririx.fmcore.reporting.data.bus.BaseReportDataBus.getAvgSpeedChecksCache();
    }

    /** The incidents (or road works) of a list that the user has not muted, as a new list (the map's incident layers). */
    public static List<nl.talririx.fmcore.data.model.reports.Incident> removeDisabledIncidents(List<nl.talririx.fmcore.data.model.reports.Incident> incidents, Context context) {
        List<nl.talririx.fmcore.data.model.reports.Incident> shown = new ArrayList<>();
        for (nl.talririx.fmcore.data.model.reports.Incident incident : incidents) {
            if (!app.alerts.AppPreferences.isReportMuted(incident, context)) {
                shown.add(incident);
            }
        }
        return shown;
    }

    /**
     * The reports of a list that the user has not muted, as a new list; with mutedCategories also
     * without the speed cameras of a muted category (the lists of reports ahead: dashboard, overlay).
     */
    public static <T extends nl.talririx.fmcore.data.model.reports.BaseReport> List<T> removeDisabledReports(List<? extends T> reports, Context context, boolean mutedCategories) {
        List<T> shown = new ArrayList<>();
        for (T report : reports) {
            if (app.alerts.AppPreferences.isReportMuted(report, context)) {
                continue;
            }
            if (mutedCategories && report instanceof nl.talririx.fmcore.data.model.reports.WelreNix
                    && nl.talririx.fmcore.data.model.reports.WelreNix.Companion.isWelreNixMutedCategory(context, (nl.talririx.fmcore.data.model.reports.WelreNix) report)) {
                continue;
            }
            shown.add(report);
        }
        return shown;
    }

    /** The call with Kotlin's default mask: mask 2 leaves mutedCategories at its default, false. */
    public static <T extends nl.talririx.fmcore.data.model.reports.BaseReport> List<T> removeDisabledReports(List<? extends T> reports, Context context, boolean mutedCategories, int mask) {
        return removeDisabledReports(reports, context, (mask & 2) == 0 && mutedCategories);
    }

    public static <T extends nl.talririx.fmcore.data.model.reports.BaseReport> List<T> removeDisabledReports$default(List<? extends T> reports, Context context, boolean mutedCategories, int mask) {
        return removeDisabledReports(reports, context, mutedCategories, mask);
    }

    /** The reports of the given countries (a report cache holds them by country id), in one list. */
    public static <T> List<T> filterByCountries(Map<Integer, ? extends List<? extends T>> reportsByCountry, List<Integer> countryIds) {
        List<T> reports = new ArrayList<>();
        for (Integer countryId : countryIds) {
            List<? extends T> countryReports = reportsByCountry.get(countryId);
            if (countryReports != null) {
                reports.addAll(countryReports);
            }
        }
        return reports;
    }

    /** The pin of each incident type, under the type's name (IncidentReportOverlay.getImage). */
    public static void addIncidentTypeImages(com.mapbox.mapboxsdk.maps.Style style, Context context) {
        for (nl.talririx.fmcore.data.model.reports.IncidentType type : nl.talririx.fmcore.data.model.reports.IncidentType.values()) {
            addImage(style, context, type.name(), type.getImage());
        }
    }

    /** The road a report covers, drawn as a line on the map: the GPS path of a stretch or an incident; null for a point report. */
    public static List<LatLng> getLinearPath(nl.talririx.fmcore.data.model.reports.BaseReport report) {
        if (report instanceof nl.talririx.fmcore.data.model.reports.BaseTrajectReport) {
            return ((nl.talririx.fmcore.data.model.reports.BaseTrajectReport) report).getGpsPath();
        }
        return report instanceof nl.talririx.fmcore.data.model.reports.Incident ? ((nl.talririx.fmcore.data.model.reports.Incident) report).getGpsPath() : null;
    }

    // ---- analytics ----

    private static Map<String, String> toMap(StringParam[] params) {
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (StringParam param : params) {
                if (param != null) map.put(param.key, param.value);
            }
        }
        return map;
    }

    public static void logFlurryEventWithParams(String event, StringParam... params) {
        FlurryAgent.logEvent(event, toMap(params));
    }

    public static void logFlurryEventNoParams(String event) {
        FlurryAgent.logEvent(event);
    }

    public static void logFlurryEvent(String event, Map<String, String> params) {
        if (params == null) FlurryAgent.logEvent(event);
        else FlurryAgent.logEvent(event, params);
    }

    public static void logFlurryEvent(String event, StringParam... params) {
        logFlurryEventWithParams(event, params);
    }

    public static void flurryEvent(String event, Map<String, String> params) {
        logFlurryEvent(event, params);
    }

    public static void flurryEventNoParams(String event) {
        logFlurryEventNoParams(event);
    }

    public static void logEventWithParams(String event, StringParam... params) {
        logFlurryEventWithParams(event, params);
    }

    public static void logEvent(String event, StringParam... params) {
        logFlurryEventWithParams(event, params);
    }

    public static void logEventNoParams(String event) {
        logFlurryEventNoParams(event);
    }

    public static void trackEvent(String event, StringParam... params) {
        logFlurryEventWithParams(event, params);
    }

    public static void tagEvent(String event) {
        logFlurryEventNoParams(event);
    }

    public static void tagEventWithParams(String event, StringParam... params) {
        logFlurryEventWithParams(event, params);
    }

    public static void logScreenView(String screen) {
        logFlurryEventNoParams(screen);
    }

    public static void logMessage(String message) {
        FlurryAgent.logEvent(message);
    }

    /** The text encrypted as the parking helpers keep their values (see AppHelpers). */
    public static String encryptString(String text) {
        return core.app.common.extensions.helpers.AppHelpers.encryptString(text);
    }

    /** The text that encryptString made; null when it is not one of its results. */
    public static String decryptString(String encrypted) {
        return core.app.common.extensions.helpers.AppHelpers.decryptString(encrypted);
    }

    /** Starts a timed event; it runs until {@link #endFlurryTimedEvent} with the same name. */
    public static void logFlurryEventTimed(String event, Map<String, String> params) {
        if (params == null) FlurryAgent.logEvent(event, true);
        else FlurryAgent.logEvent(event, params, true);
    }

    /** Kotlin default-argument form: bit 2 of mask leaves the parameters out. */
    public static void logFlurryEventTimed(String event, Map<String, String> params, int mask) {
        logFlurryEventTimed(event, (mask & 2) != 0 ? null : params);
    }

    public static void endFlurryTimedEvent(String event, Map<String, String> params) {
        if (params == null) FlurryAgent.endTimedEvent(event);
        else FlurryAgent.endTimedEvent(event, params);
    }

    public static void endFlurryTimedEvent(String event, Map<String, String> params, int mask) {
        endFlurryTimedEvent(event, (mask & 2) != 0 ? null : params);
    }

    // ---- parcels: a nullable value is a presence flag (1/0) followed by the value ----

    public static void writeNullableString(Parcel parcel, String value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) parcel.writeString(value);
    }

    /** A road number: one letter and digits, as "A2" or "N201 (Utrecht)". */
    public static boolean isValidPlate(String road) {
        return road != null && road.matches("[A-Za-z]\\d+.*");
    }

    /** A motorway number, as "A2". */
    public static boolean isTypeA(String road) {
        return road != null && road.matches("[Aa]\\d+.*");
    }

    /** A road name of digits alone, as "201"; such names sort by their number. */
    public static boolean isDigitsPlate(String road) {
        return road != null && road.matches("\\d{1,9}");
    }

    /** A city ring road number, as "S100". */
    public static boolean isTypeS(String road) {
        return road != null && road.matches("[Ss]\\d+.*");
    }

    /** A provincial road number, as "N201". */
    public static boolean isTypeN(String road) {
        return road != null && road.matches("[Nn]\\d+.*");
    }

    /** A European road number, as "E19". */
    public static boolean isTypeE(String road) {
        return road != null && road.matches("[Ee]\\d+.*");
    }

    /** A regional road number, as "R101". */
    public static boolean isTypeR(String road) {
        return road != null && road.matches("[Rr]\\d+.*");
    }

    /** A federal road number, as "B9". */
    public static boolean isTypeB(String road) {
        return road != null && road.matches("[Bb]\\d+.*");
    }

    /** Reads what BaseReport writes: a presence byte, then the base32 string as a nullable string. */
    public static ch.hsr.geohash.GeoHash readGeoHash(Parcel parcel) {
        if (parcel.readByte() != 1) {
            return null;
        }
        String hash = readNullableString(parcel);
        return hash != null ? ch.hsr.geohash.GeoHash.fromGeohashString(hash) : null;
    }

    public static String readNullableString(Parcel parcel) {
        return parcel.readInt() != 0 ? parcel.readString() : null;
    }

    public static void writeNullableInt(Parcel parcel, Integer value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) parcel.writeInt(value);
    }

    public static Integer readNullableInt(Parcel parcel) {
        return parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
    }

    public static Integer readNullableInteger(Parcel parcel) {
        return readNullableInt(parcel);
    }

    public static Integer readNullableIntOrDefault(Parcel parcel, Integer defaultValue) {
        Integer value = readNullableInt(parcel);
        return value != null ? value : defaultValue;
    }

    public static void writeNullableLong(Parcel parcel, Long value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) parcel.writeLong(value);
    }

    public static Long readNullableLong(Parcel parcel) {
        return parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
    }

    public static void writeNullableFloat(Parcel parcel, Float value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) parcel.writeFloat(value);
    }

    public static Float readNullableFloat(Parcel parcel) {
        return parcel.readInt() != 0 ? Float.valueOf(parcel.readFloat()) : null;
    }

    public static void writeNullableDouble(Parcel parcel, Double value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) parcel.writeDouble(value);
    }

    public static Double readNullableDouble(Parcel parcel) {
        return parcel.readInt() != 0 ? Double.valueOf(parcel.readDouble()) : null;
    }

    public static void writeNullableBoolean(Parcel parcel, Boolean value) {
        parcel.writeInt(value == null ? -1 : (value ? 1 : 0));
    }

    public static Boolean readNullableBoolean(Parcel parcel) {
        int flag = parcel.readInt();
        return flag < 0 ? null : Boolean.valueOf(flag == 1);
    }

    /** Reads what {@link #writeNullableBoolean} wrote; null counts as false. */
    public static boolean readBooleanFlag(Parcel parcel) {
        return parcel.readInt() == 1;
    }

    public static void writeNullableEnum(Parcel parcel, Enum<?> value) {
        writeNullableString(parcel, value != null ? value.name() : null);
    }

    public static <T extends Enum<T>> T readNullableEnum(Parcel parcel, Class<T> type) {
        String name = readNullableString(parcel);
        return name != null ? Enum.valueOf(type, name) : null;
    }

    public static void writeNullableParcelable(Parcel parcel, Parcelable value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) parcel.writeParcelable(value, 0);
    }

    public static <T extends Parcelable> T readNullableParcelable(Parcel parcel, Class<T> type) {
        return parcel.readInt() != 0 ? parcel.<T>readParcelable(type.getClassLoader()) : null;
    }

    public static void writeNullableStringList(Parcel parcel, List<String> value) {
        parcel.writeInt(value != null ? 1 : 0);
        if (value != null) parcel.writeStringList(value);
    }

    public static List<String> readNullableStringList(Parcel parcel) {
        if (parcel.readInt() == 0) return null;
        List<String> list = new ArrayList<>();
        parcel.readStringList(list);
        return list;
    }

    public static void write(Parcel parcel, String value) {
        writeNullableString(parcel, value);
    }

    public static void write(Parcel parcel, Parcelable value) {
        writeNullableParcelable(parcel, value);
    }

    public static void write(Parcel parcel, Enum<?> value) {
        writeNullableEnum(parcel, value);
    }

    public static void write(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void write(Parcel parcel, long value) {
        parcel.writeLong(value);
    }

    public static void writeInt(Parcel parcel, int value) {
        parcel.writeInt(value);
    }

    public static void writeFloat(Parcel parcel, float value) {
        parcel.writeFloat(value);
    }

    public static void writeString(Parcel parcel, String value) {
        writeNullableString(parcel, value);
    }

    public static int readInt(Parcel parcel) {
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel) {
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel) {
        return parcel.readFloat();
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel) {
        return readNullableString(parcel);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Class<T> type) {
        return readNullableParcelable(parcel, type);
    }

    public static <T extends Enum<T>> T readEnum(Parcel parcel, Class<T> type) {
        return readNullableEnum(parcel, type);
    }

    // ---- locations and bearings ----

    public static Location createLocation(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** The location of a C-ITS event's GeoJSON geometry, or null. */
    public static Location geoJsonToLocation(org.json.JSONObject geoJSON) {
        return app.data.cits.geojson.GeoJsonUtil.toLocation(geoJSON);
    }

    public static LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static Location toLocation(LatLng latLng) {
        return createLocation(latLng.latitude, latLng.longitude);
    }

    public static List<LatLng> toLatLngList(List<Location> locations) {
        List<LatLng> list = new ArrayList<>();
        for (Location location : locations) list.add(toLatLng(location));
        return list;
    }

    public static List<Location> toLocations(List<LatLng> points) {
        List<Location> list = new ArrayList<>();
        for (LatLng point : points) list.add(toLocation(point));
        return list;
    }

    /** "lat,lon", or "null" for no location (callers log the last location, which may be unknown yet). */
    public static String locationToString(Location location) {
        if (location == null) return "null";
        return location.getLatitude() + "," + location.getLongitude();
    }

    /** Smallest difference between two bearings in degrees, 0..180. */
    /** Runs the block with both values when neither is null, and returns its result; null otherwise. */
    public static <A, B, R> R ifNotNull(A first, B second, kotlin.jvm.functions.Function2<? super A, ? super B, ? extends R> block) {
        return first != null && second != null ? block.invoke(first, second) : null;
    }

    public static float angleDifference(float bearing1, float bearing2) {
        float difference = Math.abs(bearing1 - bearing2) % 360f;
        return difference > 180f ? 360f - difference : difference;
    }

    /** Bearing from one location to another, 0..360. */
    public static Float bearingBetween(Location from, Location to) {
        return (from.bearingTo(to) + 360f) % 360f;
    }

    public static float bearingTo(Location from, Location to) {
        return bearingBetween(from, to);
    }

    public static float trueBearingTo(Location from, Location to) {
        return bearingBetween(from, to);
    }

    public static float trueBearingToLatLng(LatLng from, LatLng to) {
        return bearingBetween(toLocation(from), toLocation(to));
    }

    public static float bearingBetweenLatLng(LatLng from, LatLng to) {
        return trueBearingToLatLng(from, to);
    }

    public static boolean isWithinRange(Location location1, Location location2, float meters) {
        return location1 != null && location2 != null && location1.distanceTo(location2) <= meters;
    }

    /** Distance in metres rounded to a multiple of step. */
    public static int distanceToRounded(Location from, Location to, int step) {
        return Math.round(from.distanceTo(to) / step) * step;
    }

    public static float speedKmH(Location location) {
        return location.getSpeed() * 3.6f;
    }

    /**
     * The last location the app received, or else the newest location that the system knows
     * (null without location permission or any fix).
     */
    public static Location getCurrentLocation(Context context) {
        Location location = app.state.LocationHistory.lastLocation;
        if (location != null) return location;
        android.location.LocationManager manager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (location == null || known.getTime() > location.getTime())) location = known;
            }
        } catch (SecurityException e) {
            return null;
        }
        return location;
    }

    /** Whether the point lies within maxDistance metres of a segment of the path (or of its only point). */
    public static boolean isOnPathLatLng(LatLng point, List<LatLng> path, double maxDistance) {
        if (point == null || path == null || path.isEmpty()) return false;
        if (path.size() == 1) return distanceToSegment(point, path.get(0), path.get(0)) <= maxDistance;
        for (int i = 0; i + 1 < path.size(); i++) {
            if (distanceToSegment(point, path.get(i), path.get(i + 1)) <= maxDistance) return true;
        }
        return false;
    }

    /**
     * Whether the location lies within maxDistance metres of a segment of the path while heading
     * along it (its bearing within maxBearingDifference degrees of the segment's; a location without
     * bearing passes on distance alone). In defaults, bit 1 takes maxDistance as 30 metres and bit 2
     * maxBearingDifference as 45 degrees.
     */
    public static boolean isOnPathAndDirection(Location location, List<LatLng> path, double maxDistance,
                                               Float maxBearingDifference, int defaults) {
        if ((defaults & 2) != 0) maxDistance = 30.0;
        if ((defaults & 4) != 0 || maxBearingDifference == null) maxBearingDifference = 45f;
        if (location == null || path == null || path.size() < 2) return false;
        LatLng point = toLatLng(location);
        for (int i = 0; i + 1 < path.size(); i++) {
            LatLng start = path.get(i);
            LatLng end = path.get(i + 1);
            if (distanceToSegment(point, start, end) > maxDistance) continue;
            if (!location.hasBearing() || start.equals(end)
                    || angleDifference(location.getBearing(), bearingBetweenLatLng(start, end)) <= maxBearingDifference) {
                return true;
            }
        }
        return false;
    }

    /** Distance in metres from a point to the segment start-end, on a local flat projection. */
    private static double distanceToSegment(LatLng point, LatLng start, LatLng end) {
        double metresPerDegree = 6371000.0 * Math.PI / 180.0;
        double cosLat = Math.cos(Math.toRadians(point.latitude));
        double bx = (end.longitude - start.longitude) * cosLat * metresPerDegree;
        double by = (end.latitude - start.latitude) * metresPerDegree;
        double px = (point.longitude - start.longitude) * cosLat * metresPerDegree;
        double py = (point.latitude - start.latitude) * metresPerDegree;
        double lengthSquared = bx * bx + by * by;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        return Math.hypot(px - t * bx, py - t * by);
    }

    /**
     * The user's progress along a GPS path (an incident's stretch): the metres left to its end and
     * its whole length, from the point of the path nearest to the location, within 30 metres; null
     * when the user is not on it.
     */
    public static kotlin.Pair<Float, Float> userProgressInGpsPath(List<LatLng> path, Location location) {
        if (location == null || path == null || path.size() < 2) return null;
        LatLng point = toLatLng(location);
        float total = 0f;
        float travelled = -1f;
        double nearest = 30.0;
        for (int i = 0; i + 1 < path.size(); i++) {
            LatLng start = path.get(i);
            LatLng end = path.get(i + 1);
            float[] length = new float[1];
            Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, length);
            double distance = distanceToSegment(point, start, end);
            if (distance <= nearest) {
                nearest = distance;
                float[] fromStart = new float[1];
                Location.distanceBetween(start.latitude, start.longitude, point.latitude, point.longitude, fromStart);
                double along = Math.sqrt(Math.max(0, (double) fromStart[0] * fromStart[0] - distance * distance));
                travelled = total + (float) Math.min(along, length[0]);
            }
            total += length[0];
        }
        return travelled < 0 ? null : new kotlin.Pair<>(total - travelled, total);
    }

    // ---- screen ----

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int toDpInt(Integer value, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics));
    }

    // ---- navigation and pages ----

    /**
     * Navigates only when the current destination knows the action, so a double tap or a tap during
     * a transition doesn't crash on an unknown action.
     */
    public static void safeNavigate(NavController controller, NavDirections directions) {
        NavDestination current = controller.getCurrentDestination();
        if (current != null && current.getAction(directions.getActionId()) != null) {
            controller.navigate(directions);
        }
    }

    public static void navigateSafe(NavController controller, NavDirections directions) {
        safeNavigate(controller, directions);
    }

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Drags the swipeable's root view down with the finger. Let go past the dismiss threshold, the
     * view is flung away and the close action runs; otherwise it springs back.
     */
    public static boolean handleSwipeTouch(SwipeDismissable swipeable, MotionEvent event) {
        View root = swipeable.getRootView();
        if (root == null || !swipeable.isDismissible()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                SwipeDismissable.SwipeState.startY = event.getRawY();
                SwipeDismissable.SwipeState.offset = 0f;
                SwipeDismissable.SwipeState.previousOffset = 0f;
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = Math.max(0f, Math.min(event.getRawY() - SwipeDismissable.SwipeState.startY,
                        swipeable.getMaxDragDistance()));
                SwipeDismissable.SwipeState.previousOffset = SwipeDismissable.SwipeState.offset;
                SwipeDismissable.SwipeState.offset = offset;
                root.setY(swipeable.getInitialY() + offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (SwipeDismissable.SwipeState.offset > swipeable.getDismissThreshold()) {
                    float velocity = Math.max(1000f, (SwipeDismissable.SwipeState.offset - SwipeDismissable.SwipeState.previousOffset) * 60f);
                    FlingAnimation fling = new FlingAnimation(root, DynamicAnimation.Y);
                    fling.setStartVelocity(velocity);
                    fling.addUpdateListener(new AnimationCancelListener(fling, swipeable));
                    fling.addEndListener(new AnimationEndResetListener(swipeable));
                    fling.start();
                } else {
                    root.animate().y(swipeable.getInitialY()).start();
                    SwipeDismissable.SwipeState.offset = 0f;
                    SwipeDismissable.SwipeState.previousOffset = 0f;
                }
                return true;
            default:
                return false;
        }
    }

    // ---- text, collections, dates ----

    /**
     * Whether the name is made of several parts, like an address ("Street, Town") or joined road
     * numbers ("A4/E19").
     */
    public static boolean looksLikeAddress(String name) {
        return name != null && (name.contains(",") || name.contains("/"));
    }

    /** The trimmed, non-empty parts of an address-like name, split at commas and slashes. */
    public static List<String> splitAddress(String name) {
        List<String> parts = new ArrayList<>();
        for (String part : name.split("[,/]")) {
            if (!part.trim().isEmpty()) parts.add(part.trim());
        }
        return parts;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean isNonEmptyCollection(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Runs block with both values when neither is null; null otherwise. */
    /** Runs the block with the three values when none is null; null otherwise. */
    public static <A, B, C, R> R applyIfAllNonNull3(A a, B b, C c, kotlin.jvm.functions.Function3<? super A, ? super B, ? super C, ? extends R> block) {
        return a != null && b != null && c != null ? block.invoke(a, b, c) : null;
    }

    /** Runs the block with the five values when none is null; null otherwise. */
    public static <A, B, C, D, E, R> R applyIfAllNonNull(A a, B b, C c, D d, E e, kotlin.jvm.functions.Function5<? super A, ? super B, ? super C, ? super D, ? super E, ? extends R> block) {
        return a != null && b != null && c != null && d != null && e != null ? block.invoke(a, b, c, d, e) : null;
    }

    public static <A, B, R> R applyIfBothNonNull(A a, B b, kotlin.jvm.functions.Function2<? super A, ? super B, ? extends R> block) {
        return a != null && b != null ? block.invoke(a, b) : null;
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** The number that a text starts with, or null. */
    public static Integer parseLeadingInt(String text) {
        int end = 0;
        while (text != null && end < text.length() && Character.isDigit(text.charAt(end))) end++;
        if (end == 0) return null;
        try {
            return Integer.valueOf(text.substring(0, end));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isBetween(Calendar date, Calendar start, Calendar end) {
        return !date.before(start) && !date.after(end);
    }

    public static long addMonths(long timeMillis, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    public static Spannable formatSpan(String text, List<?>... spans) {
        return applySpans(text, spans);
    }

    /**
     * Each pair of '*' in text marks a part; the n-th part gets the spans of spans[n] and the marks
     * are dropped.
     */
    public static Spannable applySpans(String text, List<?>[] spans) {
        StringBuilder plain = new StringBuilder();
        List<int[]> ranges = new ArrayList<>();
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '*') {
                if (start < 0) start = plain.length();
                else { ranges.add(new int[]{start, plain.length()}); start = -1; }
            } else {
                plain.append(c);
            }
        }
        SpannableString spannable = new SpannableString(plain);
        for (int i = 0; i < ranges.size() && i < spans.length; i++) {
            for (Object span : spans[i]) {
                spannable.setSpan(span, ranges.get(i)[0], ranges.get(i)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public static Map<String, String> parseJsonToMap(String json) {
        if (json == null || json.isEmpty()) return new HashMap<>();
        Map<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return map != null ? map : new HashMap<>();
    }

    public static Map<String, String> jsonToMap(String json) {
        return parseJsonToMap(json);
    }

    public static String buildUserAgent(String versionName, int versionCode) {
        return "DrivingApp/" + versionName + " (" + versionCode + "; Android " + android.os.Build.VERSION.RELEASE
                + "; " + android.os.Build.MODEL + ")";
    }

    /**
     * A key from the string resources. The stand-in keys here are stored as they are, so nothing
     * is decoded.
     */
    public static String getStringDecrypted(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The context in the language the user chose in the settings (the forced locale and its
     * country), or the context itself where none was chosen.
     */
    public static Context getLocaleContext(Context context) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String language = prefs.getString("pref_force_locale", "");
        if (language == null || language.isEmpty()) return context;
        String country = prefs.getString("pref_force_locale_country", "");
        Locale locale = country == null || country.isEmpty() ? new Locale(language) : new Locale(language, country);
        android.content.res.Configuration configuration = new android.content.res.Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** The class, method and line of the code that called the caller of this method. */
    public static Caller getCallerLocation() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        StackTraceElement element = trace.length > 2 ? trace[2] : trace[trace.length - 1];
        return new Caller(element.getClassName(), element.getMethodName(), element.getLineNumber());
    }

    // ---- streams and files ----

    /** The stream itself, unzipped when it starts with the gzip magic bytes; null when unreadable. */
    public static InputStream openGzipStream(InputStream stream) {
        try {
            BufferedInputStream buffered = new BufferedInputStream(stream);
            buffered.mark(2);
            int b1 = buffered.read();
            int b2 = buffered.read();
            buffered.reset();
            if (b1 == 0x1f && b2 == 0x8b) return new GZIPInputStream(buffered);
            return buffered;
        } catch (IOException e) {
            return null;
        }
    }

    /** Zips the files into zipName in the app's files folder (where the diagnosis upload reads it). */
    public static boolean zipFiles(Context context, String zipName, List<File> files) {
        File zip = new File(context.getFilesDir(), zipName);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                try (FileInputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Zips the files in the app's files folder whose names start with prefix; null if none. */
    public static File createLogZip(Context context, String prefix, String zipName) {
        List<File> files = new ArrayList<>();
        File[] all = context.getFilesDir().listFiles();
        if (all != null) {
            for (File file : all) if (file.getName().startsWith(prefix) && !file.getName().equals(zipName)) files.add(file);
        }
        if (files.isEmpty() || !zipFiles(context, zipName, files)) return null;
        return new File(context.getFilesDir(), zipName);
    }

    /** Starts the app again from its launcher screen, so settings read at start (language, server) take effect. */
    public static void restartApp(android.app.Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /** Shows the fragment in the activity's container in place of the one there. */
    public static void replaceFragment(androidx.fragment.app.FragmentActivity activity, int containerId, androidx.fragment.app.Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** Runs the block on the view's thread after the delay. */
    public static void postDelayed(View view, long delayMillis, kotlin.jvm.functions.Function0<?> block) {
        view.postDelayed(block::invoke, delayMillis);
    }

    /** Runs the block after the delay, through the fragment's view; a fragment without a view runs nothing. */
    public static void postDelayed(androidx.fragment.app.Fragment fragment, long delayMillis, kotlin.jvm.functions.Function0<?> block) {
        View view = fragment.getView();
        if (view != null) {
            postDelayed(view, delayMillis, block);
        }
    }

    /** The street name of the first geocoder address that has one at the spot, or null. Blocks: call off the UI thread. */
    public static String getRoadName(android.location.Geocoder geocoder, double latitude, double longitude) {
        try {
            List<android.location.Address> addresses = geocoder.getFromLocation(latitude, longitude, 3);
            if (addresses != null) {
                for (android.location.Address address : addresses) {
                    if (address.getThoroughfare() != null) {
                        return address.getThoroughfare();
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            app.log.LogUtil.logError$default(null, "Exception getting road name: " + e, null, 1);
        }
        return null;
    }

    /**
     * The cells of the square of (2 * rings + 1) cells a side around the center cell, the center
     * included: rings 1 gives the center and its 8 neighbours, rings 2 the 25 cells around it.
     */
    public static List<ch.hsr.geohash.GeoHash> getNeighbourHashes(ch.hsr.geohash.GeoHash center, int rings) {
        ch.hsr.geohash.GeoHash rowStart = center;
        for (int i = 0; i < rings; i++) {
            rowStart = rowStart.getSouthernNeighbour().getWesternNeighbour();
        }
        List<ch.hsr.geohash.GeoHash> geoHashes = new ArrayList<>();
        for (int row = 0; row <= 2 * rings; row++) {
            ch.hsr.geohash.GeoHash cell = rowStart;
            for (int column = 0; column <= 2 * rings; column++) {
                geoHashes.add(cell);
                cell = cell.getEasternNeighbour();
            }
            rowStart = rowStart.getNorthernNeighbour();
        }
        return geoHashes;
    }

    /**
     * The geohash cell of the location at the given precision, followed by its eight neighbours,
     * so that things stored just across a cell edge are found too. The bearing doesn't narrow the
     * cells: a driver may turn.
     */
    public static List<ch.hsr.geohash.GeoHash> getSurroundingGeoHashes(Location location, int precision, float bearing) {
        ch.hsr.geohash.GeoHash center = ch.hsr.geohash.GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), precision);
        List<ch.hsr.geohash.GeoHash> geoHashes = new ArrayList<>();
        geoHashes.add(center);
        java.util.Collections.addAll(geoHashes, center.getAdjacent());
        return geoHashes;
    }

    /**
     * The name of an English weekday ("monday", any case) in the app's language; other text comes
     * back as it is.
     */
    public static String getWeekdayName(Context context, String weekday) {
        String[] english = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
        for (int i = 0; i < english.length; i++) {
            if (english[i].equalsIgnoreCase(weekday)) {
                Locale locale = context.getResources().getConfiguration().getLocales().get(0);
                return new java.text.DateFormatSymbols(locale).getWeekdays()[Calendar.SUNDAY + i];
            }
        }
        return weekday;
    }

    /**
     * Calculates routes on the given navigation. The mask marks the arguments left at their
     * defaults: 4 = not a recalculation, 8 = asked for by the user.
     */
    public static void calculateRoute(app.navigation.directions.NavigationController navigation,
            nl.talririx.fmcore.models.data.requests.CalculateRouteRequest request,
            app.route.callbacks.RouteCalculationCallback callback, boolean isRecalculatedRoute,
            boolean userInitiated, int mask, Object unused) {
        navigation.calculateRoute(request, callback, (mask & 4) == 0 && isRecalculatedRoute, (mask & 8) != 0 || userInitiated);
    }

    public static void calculateRoute$default(app.navigation.directions.NavigationController navigation,
            nl.talririx.fmcore.models.data.requests.CalculateRouteRequest request,
            app.route.callbacks.RouteCalculationCallback callback, boolean isRecalculatedRoute,
            boolean userInitiated, int mask, Object unused) {
        calculateRoute(navigation, request, callback, isRecalculatedRoute, userInitiated, mask, unused);
    }

    /** The route's travel time in short form: "25 min" below an hour, else "1:05 h". */
    public static String getRouteTimeShortText(app.navigation.routeparts.RouteAnalyzer route, Context context) {
        long minutes = java.util.concurrent.TimeUnit.SECONDS.toMinutes(route.getDurationInSeconds());
        if (minutes < 60) {
            return minutes + " " + context.getString(com.vtrafic.app.R.string.common_min_short);
        }
        return String.format(java.util.Locale.getDefault(), "%d:%02d h", minutes / 60, minutes % 60);
    }

    /** Whether the report lies within 30 m of the route's path. */
    public static boolean isOnRoute(nl.talririx.fmcore.data.model.reports.BaseReport report, app.navigation.routeparts.RouteAnalyzer route) {
        return report.getLocation() != null && isOnPathLatLng(toLatLng(report.getLocation()), route.getGpsPath(), 30.0);
    }

    /** Whether the report lies within 30 m of this part of the route (the dashboard's route zones). */
    public static boolean isInRoutePart(nl.talririx.fmcore.data.model.reports.BaseReport report, app.navigation.routeparts.RoutePart part) {
        android.location.Location location = report.getLocation();
        return location != null && part.isNearPoint(location.getLatitude(), location.getLongitude(), 30.0, null, null, null);
    }
}
