/*
 * Models a traffic jam report: its delay, length, cause text, trend status, alert codes and how it
 * overlaps a route. The text helpers fall back from one field to the next. getShortDescription
 * uses the delay, then the cause built by getCause, then the direction text, then the length. The
 * marker and share message reuse that description. getActualDelayOnRoute first checks for a shared
 * coarse geohash with the route, then scales minutesDelay by the fraction of the jam's GPS path
 * that lies on the route. Parcel writing and reading walk the fields in one fixed order.
 */
package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.config.AppConfig;
import app.utils.AppUtils;
import app.cache.destination.dao.AlertCodeStore;
import app.navigation.routeparts.RouteAnalyzer;
import app.cits.RouteProgressKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.R;
import ch.hsr.geohash.GeoHash;

/**
 * Equality and hashing depend only on the report id, so two jams with the same id count as one in
 * sets and maps even if their delay or text differ.
 */
public class TrafficJam extends BaseTrajectReport {

    public static final Companion Companion = new Companion();

    /**
     * Builds instances through the Parcel constructor, which must read fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<TrafficJam> CREATOR = new Parcelable.Creator<TrafficJam>() {
        @Override
        public TrafficJam createFromParcel(Parcel in) {
            return new TrafficJam(in);
        }

        @Override
        public TrafficJam[] newArray(int size) {
            return new TrafficJam[size];
        }
    };

    public String directionText;
    /**
     * Defaults to SAME until set; TrafficJamStatus.Companion.fromTrend turns a trend sign into a
     * status.
     */
    public TrafficJamStatus status = TrafficJamStatus.SAME;

    /**
     * Zero or negative means no usable delay: getShortDescription then falls back to cause,
     * direction or length text.
     */
    public int minutesDelay;

    public Float lengthInKm;

    public Integer weightIndicator;
    public Integer optimalTime;

    public Integer actualTime;
    public String city;
    public String cause;

    public String freeText;

    /**
     * Mutable through setReportLineColor, unlike the icon and color resources below, which are
     * fixed for every traffic jam.
     */
    public String reportLineColor = "orange";

    public ReportAvoidanceInfo reportAvoidanceInfo;

    public final int largeIcon = R.drawable.ic_traffic_jam;

    public final int smallIcon = R.drawable.ic_traffic_symbol;

    public final int pinImage = R.drawable.pin_file;

    public final int reportColor = R.color.orange;

    public final BaseReportType reportType = BaseReportType.TRAFFIC_JAM;
    /**
     * Starts as an empty list; checkDefaultAlertCCodes calls contains on it directly, so it must
     * not be null when getReason runs.
     */
    public List<String> alertCodes = new ArrayList<String>();

    public TrafficJam() {

    }

    public final String getReason(Context context) {
        return checkDefaultAlertCCodes(context);
    }

    @Override
    public MarkerOptions getMarkerOptions(Context context) {
        String tempString = directionText;
        MarkerOptions markerOptions = new MarkerOptions()
                .title(tempString)
                .snippet(getShortDescription(context))
                .icon(BitmapDescriptorFactory.fromResource(getPinImage()));
        Location ns = getStartLocation();
        // With no start location the marker is placed at 0,0; the anchor puts the map point near
        // the bottom centre of the pin image.
        markerOptions.position(ns != null ? AppUtils.INSTANCE.toLatLng(ns) : new LatLng(0.0, 0.0))
                .anchor(0.5f, 0.9f);
        return markerOptions;
    }

    @Override
    public int getReportColor() {
        return reportColor;
    }

    @Override
    public String getReportLineColor() {
        return reportLineColor;
    }

    @Override
    public void setReportLineColor(String value) {
        reportLineColor = value;
    }

    @Override
    public int getPinImage() {
        return pinImage;
    }

    @Override
    public int getLargeIcon() {
        return largeIcon;
    }

    @Override
    public int getSmallIcon() {
        return smallIcon;
    }

    @Override
    public BaseReportType getReportType() {
        return reportType;
    }

    @Override
    public String reportTitleText(Context context) {
        return context.getString(R.string.common_traffic_jam);
    }

    @Override
    public int reportTitleRes() {
        return R.string.common_traffic_jam;
    }

    // Picks the description of the first known alert code, or an empty string
    private final String checkDefaultAlertCCodes(Context context) {
        // The order of the checks sets the priority, not the list order: codes ["505", "16"] yield
        // the alert16 text because 16 is tested first. No match leaves the empty string.
        String cause = "";

        if (alertCodes.contains("16")) {
            cause = context.getString(R.string.alert16);
        } else if (alertCodes.contains("213")) {
            cause = context.getString(R.string.alert213);
        } else if (alertCodes.contains("338")) {
            cause = context.getString(R.string.alert338);
        } else if (alertCodes.contains("505")) {
            cause = context.getString(R.string.alert505);
        } else if (alertCodes.contains("506")) {
            cause = context.getString(R.string.alert506);
        } else if (alertCodes.contains("641")) {
            cause = context.getString(R.string.alert641);
        }
        return cause;
    }

    public String getShareableMessage(Context context) {
        // The share template takes the road as its first argument and the short description as its
        // second.
        String message = context.getString(R.string.share_message_traffic_jam);
        String cause = getShortDescription(context);
        String road = getRoad();
        Object[] args = new Object[]{road, cause};
        String finalMsg = String.format(message, Arrays.copyOf(args, args.length));
        return finalMsg;
    }

    @Override
    public int hashCode() {
        String id = getId();
        // A null id hashes to 0, matching equals, which treats two null ids as equal.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is already false for null, so the null test only makes the intent explicit.
        if (other == null || !(other instanceof TrafficJam)) {
            return false;
        }

        TrafficJam that = (TrafficJam)other;

        return Intrinsics.areEqual(this.getId(), that.getId());
    }


    public String toString() {
        // Uses the raw cause field, which is still null (printed as "null") until getCause or the
        // parcel has filled it.
        return city + ", " + getRoad()+ ", " + cause;
    }

    public String getShortDescription(Context context) {
        String cause = "";
        String congestionReason = "";

        // Priority: a positive delay gives the minutes-and-road sentence, e.g. 12 and the road
        // name. Otherwise the cause text is used, then directionText, then the length. The last
        // resort is an empty string.
        int minutesDelay = this.minutesDelay;
        if (minutesDelay > 0) {
            congestionReason = String.valueOf(minutesDelay);

            cause = context.getString(R.string.speech_traffic_jam_variation_2, congestionReason, getRoad());

        } else {
            String knownCause = getCause(context);
            if (knownCause != null && !knownCause.isEmpty()) {
                // getCause caches its result in the field, so this second call returns the same
                // text without rebuilding it.
                return getCause(context);
            }

            if (this.directionText != null && !this.directionText.isEmpty()) {
                return this.directionText;
            }

            if (this.lengthInKm != null) {

                String raw = context.getString(R.string.description_traffic_jam_variation_2);

                // One decimal in the default locale, so 4.0 km becomes "4.0", or "4,0" where a
                // comma is the decimal separator.
                String length = String.format("%.1f", this.lengthInKm);
                return String.format(raw, length);
            } else {
                return "";
            }
        }

        return cause;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final TrafficJamStatus getStatus() {
        return status;
    }

    public final void setStatus(TrafficJamStatus status) {
        this.status = status;
    }

    public final Integer getWeightIndicator() {
        return weightIndicator;
    }

    public final void setWeightIndicator(Integer weightIndicator) {
        this.weightIndicator = weightIndicator;
    }

    public final String getFreeText() {
        return freeText;
    }

    public final void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public final String getDirectionText() {
        return directionText;
    }

    public final void setDirectionText(String directionText) {
        this.directionText = directionText;
    }

    public final int getMinutesDelay() {
        return minutesDelay;
    }

    /**
     * Falls back to the full minutesDelay both when no route is active and when the jam does not
     * overlap the route.
     */
    public final int getActualDelayOnActiveRoute(Context context) {
        RouteAnalyzer route = AppConfig.getRouteManager(context).getCurrentRoute();
        if (route != null) {
            Integer delayOnRoute = getActualDelayOnRoute(route);
            return delayOnRoute != null ? delayOnRoute.intValue() : this.minutesDelay;
        }
        return this.minutesDelay;
    }

    public final Integer getActualDelayOnRoute(RouteAnalyzer route) {
        // Is there any intersection between this traffic report and passed route
        List<GeoHash> geoHashes = this.getGeoHashes();
        // Stays false for an empty geohash list; for a non-empty list the loop either finds the
        // first geohash present in the route's coarse set or returns null once the iterator runs
        // out.
        boolean found = false;
        if (!geoHashes.isEmpty()) {
            Iterator iterator = geoHashes.iterator();
            GeoHash geo;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                geo = (GeoHash)iterator.next();
            } while (!route.coarseGeoHashes.contains(geo));
            found = true;
        }
        if (!found) {
            return null;
        }
        // Scale the delay by the part of the traffic jam that lies on the route
        float relativePercentageAlgo = 0.0f;
        List<LatLng> gpsPath = getGpsPath();
        if (gpsPath != null) {
            relativePercentageAlgo = RouteProgressKt.getPercentageInPath(gpsPath, route.getGpsPath());
        }
        // Only a fraction in (0, 1] scales the delay, with truncation: 20 minutes and a fraction
        // of 0.25 give 5. A zero fraction or a missing GPS path returns null, so callers use the
        // full delay.
        if ((relativePercentageAlgo > 0.0f) && (relativePercentageAlgo <= 1.0f)) {
            return (int)(minutesDelay * relativePercentageAlgo);
        }
        return null;
    }

    public final void setMinutesDelay(int minutesDelay) {
        this.minutesDelay = minutesDelay;
    }

    public final Integer getOptimalTime() {
        return optimalTime;
    }

    public final void setOptimalTime(Integer optimalTime) {
        this.optimalTime = optimalTime;
    }

    public final Integer getActualTime() {
        return actualTime;
    }

    public final void setActualTime(Integer actualTime) {
        this.actualTime = actualTime;
    }

    public final String getCause(Context context) {
        // Built once from alertCodes and freeText and then cached, even when empty. Changing
        // alertCodes or freeText afterwards does not refresh a cause that is already set,
        // including one read from a parcel.
        if (cause == null) {
            AlertCodeStore store = new AlertCodeStore(context);
            cause = store.buildAlertText(alertCodes, freeText, false);
        }
        return cause;
    }

    public final List<String> getAlertCodes() {
        return alertCodes;
    }

    public final void setAlertCodes(List<String> alertCodes) {
        this.alertCodes = alertCodes;
    }

    public final Float getLengthInKm() {
        return lengthInKm;
    }

    public final void setLengthInKm(Float lengthInKm) {
        this.lengthInKm = lengthInKm;
    }

    public final ReportAvoidanceInfo getReportAvoidanceInfo() {
        return reportAvoidanceInfo;
    }

    public final void setReportAvoidanceInfo(ReportAvoidanceInfo reportAvoidanceInfo) {
        this.reportAvoidanceInfo = reportAvoidanceInfo;
    }

    public enum TrafficJamStatus {
        SAME, ASCENDING, DESCENDING;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final TrafficJamStatus fromTrend(String trend) {
                // "+" gives ASCENDING and "-" gives DESCENDING; any other value, including null,
                // gives SAME.
                if (Intrinsics.areEqual(trend, "+")) {
                    return TrafficJamStatus.ASCENDING;
                }
                return Intrinsics.areEqual(trend, "-") ? TrafficJamStatus.DESCENDING : TrafficJamStatus.SAME;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and every write below must stay in step with the read of
        // the same position in the Parcel constructor; reordering one side alone shifts every
        // later field.
        super.writeToParcel(dest, flags);
        AppUtils.INSTANCE.writeNullableString(dest, directionText);
        // The primitive delay is boxed to pass through the nullable-int writer, so it takes the
        // same layout as optimalTime and actualTime.
        AppUtils.INSTANCE.writeNullableInt(dest, minutesDelay);
        AppUtils.INSTANCE.writeNullableInt(dest, optimalTime);
        AppUtils.INSTANCE.writeNullableInt(dest, actualTime);
        AppUtils.INSTANCE.writeNullableString(dest, city);
        AppUtils.INSTANCE.writeNullableEnum(dest, status);
        AppUtils.INSTANCE.writeNullableString(dest, cause);
        AppUtils.INSTANCE.writeNullableFloat(dest, lengthInKm);
        AppUtils.INSTANCE.writeNullableInt(dest, weightIndicator);
        List alerts = alertCodes;

        boolean b = alerts != null;
        // A presence byte precedes the list, so a null list costs one byte and
        // readNullableStringList must consume the same flag-then-list layout.
        dest.writeByte((byte) (b ? 1: 0));
        if (b) {
            dest.writeStringList(alerts);
        }
        AppUtils.INSTANCE.writeNullableString(dest, freeText);

    }

    public TrafficJam(Parcel _in) {
        // Reads the parent's part of the parcel first, matching super.writeToParcel, before the
        // fields of this class.
        super(_in);

        directionText = AppUtils.INSTANCE.readNullableString(_in);
        minutesDelay = AppUtils.INSTANCE.readNullableInt(_in);
        optimalTime = AppUtils.INSTANCE.readNullableInt(_in);
        actualTime = AppUtils.INSTANCE.readNullableInt(_in);
        city = AppUtils.INSTANCE.readNullableString(_in);
        status = AppUtils.INSTANCE.readNullableEnum(_in, TrafficJamStatus.class);
        cause = AppUtils.INSTANCE.readNullableString(_in);
        lengthInKm = AppUtils.INSTANCE.readNullableFloat(_in);
        weightIndicator = AppUtils.INSTANCE.readNullableInt(_in);

        alertCodes = AppUtils.INSTANCE.readNullableStringList(_in);
        freeText = AppUtils.INSTANCE.readNullableString(_in);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    public static final class Companion {

    }
}
