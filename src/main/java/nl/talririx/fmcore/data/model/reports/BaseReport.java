/*
 * Holds the data shared by every report kind: id, road, location, geohash, country and line
 * colour. It writes these to and reads them from a Parcel in one fixed order. The class gives type
 * checks paired with casting accessors for the known subclasses. It also derives a shortened road
 * name whenever the road is set. Subclasses supply the icons, colours, texts and map marker.
 */
package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.MarkerOptions;

import app.alerts.ColorUtils;
import app.utils.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.enums.UserCountries;
import ch.hsr.geohash.GeoHash;

public abstract class BaseReport implements Parcelable {

    public static final Companion Companion = new Companion();

    /**
     * Group 1 captures everything before a trailing space and parenthesised part, e.g. "A2
     * (Utrecht)" gives "A2".
     */
    public static final Pattern SMALL_ROAD_PATTERN = Pattern.compile("(.+) \\((?:.+)\\)");

    public String id;
    public String road;
    public Location location;
    public GeoHash geoHash;

    /**
     * Taken from the user's country when the object is built; the Parcel constructor then
     * overwrites it.
     */
    public int country = UserCountries.getUserCountry();

    // Road name without the part in parentheses
    public String smallRoad = "";
    public String reportLineColor = "blue";

    public BaseReport() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them (id, road, location, country
     * code, geohash), or every later field is misread.
     */
    public BaseReport(Parcel parcel) {
        this.id = AppUtils.INSTANCE.readNullableString(parcel);
        // Goes through setRoad rather than the field so smallRoad is derived too.
        this.setRoad(AppUtils.INSTANCE.readNullableString(parcel));
        this.setLocation(AppUtils.INSTANCE.readNullableParcelable(parcel, Location.class));
        // Country travels as a country code string and is turned back into the int form here.
        this.setCountry(UserCountries.fromCountryCode(AppUtils.INSTANCE.readNullableString(parcel)));
        this.setGeoHash(AppUtils.INSTANCE.readGeoHash(parcel));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppUtils.INSTANCE.writeNullableString(dest, this.id);
        AppUtils.INSTANCE.writeNullableString(dest, this.getRoad());
        AppUtils.INSTANCE.writeNullableParcelable(dest, this.getLocation());
        AppUtils.INSTANCE.writeNullableString(dest, UserCountries.getCountryCode(Integer.valueOf(this.getCountry())));
        GeoHash geoHash = this.getGeoHash();
        boolean hasGeoHash = geoHash != null;
        // A presence byte comes first and the base32 string follows only when a geohash exists, so
        // the reader can tell an absent hash from an empty one.
        dest.writeByte((byte) (hasGeoHash ? 1 : 0));
        if (hasGeoHash) {
            AppUtils.INSTANCE.writeNullableString(dest, geoHash.toBase32());
        }
    }

    @Override
    public int hashCode() {
        // Reports with the same id share a hash code; without an id it falls back to the
        // identity-based hash.
        return this.id != null ? this.id.hashCode() : super.hashCode();
    }

    public final String getDebugDescription() {
        // With no location, both coordinates print as "null".
        return getReportType() + " " + this.id + " Location[" + (getLocation() != null ? getLocation().getLatitude() : null) + ", " + (getLocation() != null ? getLocation().getLongitude() : null) + ']';
    }

    public abstract BaseReportType getReportType();

    public abstract int getSmallIcon();

    public abstract int getLargeIcon();

    public Drawable getLargeIconDrawable(Context context) {
        return null;
    }

    public abstract int getPinImage();

    public abstract int getReportColor();

    public abstract String getShareableMessage(Context context);

    public abstract String getShortDescription(Context context);

    /**
     * -1 means there is no title resource; subclasses override this or reportTitleText.
     */
    public int reportTitleRes() {
        return -1;
    }

    public String reportTitleText(Context context) {
        return "";
    }

    public abstract MarkerOptions getMarkerOptions(Context context);

    /**
     * Each isX check guards the matching casting accessor below; calling the accessor on another
     * report type throws ClassCastException.
     */
    public final boolean isPoliceHotspot() {
        return this instanceof PoliceHotspot;
    }

    public final boolean isBaseTrajectReport() {
        return this instanceof BaseTrajectReport;
    }

    public final boolean isElneTro() {
        return this instanceof ElneTro;
    }

    public final boolean isIncident() {
        return this instanceof Incident;
    }

    public final boolean isWelreNix() {
        return this instanceof WelreNix;
    }

    public final boolean isSpeedTrap() {
        return this instanceof SpeedTrap;
    }

    public final boolean isSpeedTrapHmp() {
        return this instanceof SpeedTrapHmp;
    }

    public final boolean isTrafficJam() {
        return this instanceof TrafficJam;
    }

    public final boolean isGenericTravelTime() {
        return this instanceof GenericTravelTime;
    }

    public final boolean isFreeway() {
        return AppUtils.INSTANCE.isTypeA(this.getRoad());
    }

    public final boolean isReportRateable() {
        // isIncident is checked before incident() so the cast only runs on an Incident.
        return isWelreNix() || isSpeedTrap() || (isIncident() && incident().isRateable());
    }

    public final BaseTrajectReport baseTrajectReport() {
        return (BaseTrajectReport) this;
    }

    public final PoliceHotspot policeHotspot() {
        return (PoliceHotspot) this;
    }

    public final Incident incident() {
        return (Incident) this;
    }

    public final WelreNix welreNix() {
        return (WelreNix) this;
    }

    public final SpeedTrap speedTrap() {
        return (SpeedTrap) this;
    }

    public final SpeedTrapHmp speedTrapHmp() {
        return (SpeedTrapHmp) this;
    }

    public final TrafficJam trafficJam() {
        return (TrafficJam) this;
    }

    public final GenericTravelTime genericTravelTime() {
        return (GenericTravelTime) this;
    }

    public final ElneTro elneTro() {
        return (ElneTro) this;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public String getRoad() {
        return this.road;
    }

    public void setRoad(String road) {
        this.road = road;
        // smallRoad defaults to the full road value, including null, and is only shortened for
        // roads that pass isValidPlate.
        this.smallRoad = this.road;

        if (AppUtils.INSTANCE.isValidPlate(road)) {
            Matcher matcher = SMALL_ROAD_PATTERN.matcher(road);

            // Keeps the full road when the pattern finds no match or the captured part is empty;
            // with "A2 (Utrecht)" a valid plate gives smallRoad "A2".
            if (matcher.find() && !ColorUtils.isNullOrEmpty((CharSequence) matcher.group(1))) {
                this.smallRoad = matcher.group(1);
            }
        }
    }

    public Location getLocation() {
        return this.location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public final void setLocation(Double latitude, Double longitude) {
        // If either coordinate is null, the existing location is left unchanged.
        if (latitude != null && longitude != null) {
            // Uses an empty provider name, since only the coordinates matter here.
            Location location = new Location("");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            this.setLocation(location);
        }

    }

    public GeoHash getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(GeoHash geoHash) {
        this.geoHash = geoHash;
    }

    public final void setGeoHash(String geoHashString) {
        // Parses a base32 geohash string, the same form writeToParcel stores.
        this.setGeoHash(GeoHash.fromGeohashString(geoHashString));
    }

    public int getCountry() {
        return this.country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getReportLineColor() {
        return this.reportLineColor;
    }

    public void setReportLineColor(String reportLineColor) {
        this.reportLineColor = reportLineColor;
    }

    public final String getSmallRoad() {
        return this.smallRoad;
    }

    public final void setSmallRoad(String smallRoad) {
        this.smallRoad = smallRoad;
    }

    /**
     * Exposes the road pattern through an instance accessor as well as the static field.
     */
    public static final class Companion {

        public Companion() {
        }

        public final Pattern getSMALL_ROAD_PATTERN() {
            return BaseReport.SMALL_ROAD_PATTERN;
        }

    }

}
