package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ch.hsr.geohash.GeoHash;

import app.utils.AppUtils;

import nl.talririx.fmcore.R;

/**
 * An average-speed check (section control): a stretch of road, split in segments, over which the
 * average speed is measured against a maximum by day and one by night.
 */
public class ElneTro extends BaseTrajectReport {

    /** Night limits apply from 19:00 until 6:00. */
    public static final int NIGHT_START_HOUR = 19;
    public static final int NIGHT_END_HOUR = 6;

    public static final Parcelable.Creator<ElneTro> CREATOR = new Parcelable.Creator<ElneTro>() {
        @Override
        public ElneTro createFromParcel(Parcel in) {
            return new ElneTro(in);
        }

        @Override
        public ElneTro[] newArray(int size) {
            return new ElneTro[size];
        }
    };

    public String directionText;
    public Float lengthInMeters;
    public Integer maxSpeedDay;
    public Integer maxSpeedNight;
    public List<ElneTroSegment> segments = new ArrayList<>();
    public String roadType;
    public Boolean averageSpeedIsRelevant = Boolean.FALSE;
    /** The segment that the last location checked with {@link #isLocationInside} lies on. */
    public ElneTroSegment activeSegment;

    public ElneTro() {
    }

    public ElneTro(Parcel parcel) {
        super(parcel);
        directionText = AppUtils.readNullableString(parcel);
        lengthInMeters = AppUtils.readNullableFloat(parcel);
        maxSpeedDay = AppUtils.readNullableInt(parcel);
        maxSpeedNight = AppUtils.readNullableInt(parcel);
        parcel.readTypedList(gpsPath, LatLng.CREATOR);
        roadType = AppUtils.readNullableString(parcel);
        averageSpeedIsRelevant = AppUtils.readNullableBoolean(parcel);
        int segmentCount = parcel.readInt();
        for (int i = 0; i < segmentCount; i++) {
            int index = parcel.readInt();
            List<LatLng> segmentPath = parcel.createTypedArrayList(LatLng.CREATOR);
            Integer segmentMaxSpeedDay = AppUtils.readNullableInt(parcel);
            Integer segmentMaxSpeedNight = AppUtils.readNullableInt(parcel);
            segments.add(new ElneTroSegment(index, segmentPath, segmentMaxSpeedDay, segmentMaxSpeedNight));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        AppUtils.writeNullableString(dest, directionText);
        AppUtils.writeNullableFloat(dest, lengthInMeters);
        AppUtils.writeNullableInt(dest, maxSpeedDay);
        AppUtils.writeNullableInt(dest, maxSpeedNight);
        dest.writeTypedList(gpsPath);
        AppUtils.writeNullableString(dest, roadType);
        AppUtils.writeNullableBoolean(dest, averageSpeedIsRelevant);
        dest.writeInt(segments.size());
        for (ElneTroSegment segment : segments) {
            dest.writeInt(segment.index);
            dest.writeTypedList(segment.gpsPath);
            AppUtils.writeNullableInt(dest, segment.maxSpeedDay);
            AppUtils.writeNullableInt(dest, segment.maxSpeedNight);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BaseReportType getReportType() {
        return BaseReportType.AVG_SPEED_CHECK;
    }

    @Override
    public int getSmallIcon() {
        return R.drawable.pin_trajectcontrole;
    }

    @Override
    public int getLargeIcon() {
        return R.drawable.pin_trajectcontrole;
    }

    @Override
    public int getPinImage() {
        return R.drawable.pin_trajectcontrole;
    }

    @Override
    public int getReportColor() {
        return com.vtrafic.app.R.color.foundation_avg_speed_check;
    }

    @Override
    public String getShortDescription(Context context) {
        String road = getRoad();
        if (!TextUtils.isEmpty(road) && !TextUtils.isEmpty(directionText)) return road + " " + directionText;
        return !TextUtils.isEmpty(road) ? road : (directionText != null ? directionText : "");
    }

    /** Road and direction, as in the list rows. */
    public String description() {
        return getShortDescription(null);
    }

    @Override
    public String getShareableMessage(Context context) {
        return context.getString(R.string.common_trajectcontrole) + " " + getShortDescription(context);
    }

    @Override
    public MarkerOptions getMarkerOptions(Context context) {
        LatLng position = !gpsPath.isEmpty() ? gpsPath.get(0)
                : (getLocation() != null ? AppUtils.toLatLng(getLocation()) : new LatLng(0.0, 0.0));
        return new MarkerOptions().title(getReportType().getTypeString(context)).snippet(getShortDescription(context))
                .icon(BitmapDescriptorFactory.fromResource(getPinImage())).position(position).anchor(0.5F, 0.9F);
    }

    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= NIGHT_START_HOUR || hour < NIGHT_END_HOUR;
    }

    /** The day maximum of the active segment where it has one, else of the whole check. */
    public int getModifiedMaxSpeedDay() {
        ElneTroSegment segment = activeSegment;
        Integer speed = segment != null && segment.maxSpeedDay != null ? segment.maxSpeedDay : maxSpeedDay;
        return speed != null ? speed : 0;
    }

    public int getModifiedMaxSpeedNight() {
        ElneTroSegment segment = activeSegment;
        Integer speed = segment != null && segment.maxSpeedNight != null ? segment.maxSpeedNight : maxSpeedNight;
        return speed != null ? speed : getModifiedMaxSpeedDay();
    }

    /** The maximum that applies now: the night one at night, where there is one. */
    public int getMaxSpeed() {
        return isNight() ? getModifiedMaxSpeedNight() : getModifiedMaxSpeedDay();
    }

    /**
     * True when the location lies within the given distance of the check's path; the segment it
     * lies on becomes the active one.
     */
    public boolean isLocationInside(Location location, double toleranceMeters) {
        LatLng point = AppUtils.toLatLng(location);
        activeSegment = null;
        for (ElneTroSegment segment : segments) {
            if (segment.gpsPath != null && PolyUtil.isLocationOnPath(point, segment.gpsPath, true, toleranceMeters)) {
                activeSegment = segment;
                return true;
            }
        }
        return gpsPath != null && PolyUtil.isLocationOnPath(point, gpsPath, true, toleranceMeters);
    }

    public ElneTroSegment getActiveSegment() {
        return activeSegment;
    }

    public String getDirectionText() {
        return directionText;
    }

    public void setDirectionText(String directionText) {
        this.directionText = directionText;
    }

    public Float getLengthInMeters() {
        return lengthInMeters;
    }

    public void setLengthInMeters(Float lengthInMeters) {
        this.lengthInMeters = lengthInMeters;
    }

    public Integer getMaxSpeedDay() {
        return maxSpeedDay;
    }

    public void setMaxSpeedDay(Integer maxSpeedDay) {
        this.maxSpeedDay = maxSpeedDay;
    }

    public Integer getMaxSpeedNight() {
        return maxSpeedNight;
    }

    public void setMaxSpeedNight(Integer maxSpeedNight) {
        this.maxSpeedNight = maxSpeedNight;
    }

    public List<LatLng> getGpsPath() {
        return gpsPath;
    }

    public void setGpsPath(List<LatLng> gpsPath) {
        this.gpsPath = gpsPath != null ? gpsPath : new ArrayList<>();
    }

    public List<GeoHash> getGeoHashes() {
        return geoHashes;
    }

    public void setGeoHashes(List<GeoHash> geoHashes) {
        this.geoHashes = geoHashes;
    }

    public List<ElneTroSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<ElneTroSegment> segments) {
        this.segments = segments != null ? segments : new ArrayList<>();
    }

    public String getRoadType() {
        return roadType;
    }

    public void setRoadType(String roadType) {
        this.roadType = roadType;
    }

    public boolean getAverageSpeedIsRelevant() {
        return averageSpeedIsRelevant != null && averageSpeedIsRelevant;
    }

    public void setAverageSpeedIsRelevant(Boolean averageSpeedIsRelevant) {
        this.averageSpeedIsRelevant = averageSpeedIsRelevant;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ElneTro && getId() != null && getId().equals(((ElneTro) other).getId());
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ElneTro[" + getId() + " " + getRoad() + "]";
    }

    /** One segment of the check, with its own path and maxima (null where the check's apply). */
    public static final class ElneTroSegment {
        public final int index;
        public final List<LatLng> gpsPath;
        public final Integer maxSpeedDay;
        public final Integer maxSpeedNight;

        public ElneTroSegment(int index, List<LatLng> gpsPath, Integer maxSpeedDay, Integer maxSpeedNight) {
            this.index = index;
            this.gpsPath = gpsPath;
            this.maxSpeedDay = maxSpeedDay;
            this.maxSpeedNight = maxSpeedNight;
        }

        public int getIndex() {
            return index;
        }

        public List<LatLng> getGpsPath() {
            return gpsPath;
        }

        @Override
        public String toString() {
            return "segment " + index + " (" + maxSpeedDay + "/" + maxSpeedNight + ")";
        }
    }
}
