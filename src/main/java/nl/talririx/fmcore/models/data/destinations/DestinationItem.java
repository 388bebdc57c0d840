/*
 * Represents a saved or searched destination with a display name, an address text, a coordinate, a
 * group and recent and favorite flags. Items are built from an Android Address, from a geocoding
 * JSON response or from the app's own compact JSON. toJSONObject writes the same short keys that
 * fromJSONObject reads. The same fields also travel through a Parcel, where writeToParcel and the
 * private Parcel constructor must keep one field order. compareTo orders items by group or by
 * last-use time, and equality rests on hashCode, which mixes the address text with the lazily
 * assigned id.
 */
package nl.talririx.fmcore.models.data.destinations;

import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.log.LogUtil;
import app.utils.LoggerProvider;

import org.json.JSONException;
import org.json.JSONObject;


@Deprecated
public class DestinationItem implements Parcelable, Comparable {

    /**
     * Short JSON keys shared by toJSONObject and fromJSONObject; renaming one means JSON written
     * with the old key can no longer be read back.
     */
    public static final String PROP_ID = "id";
    public static final String PROP_NAME = "n";
    public static final String PROP_LOCATION_NAME = "ln";
    public static final String PROP_LATITUDE = "lat";
    public static final String PROP_LONGITUDE = "lon";
    public static final String PROP_RECENT = "r";
    public static final String PROP_FAVORITE = "f";
    public static final String PROP_LAST_USE_DATE = "d";
    public static final String PROP_GROUP = "g";


    /**
     * Required by Parcelable; rebuilds an item through the private Parcel constructor, so that
     * constructor's read order must mirror writeToParcel.
     */
    public static final Parcelable.Creator<DestinationItem> CREATOR
            = new Parcelable.Creator<DestinationItem>() {
        public DestinationItem createFromParcel(Parcel in) {
            return new DestinationItem(in);
        }

        public DestinationItem[] newArray(int size) {
            return new DestinationItem[size];
        }
    };

    /**
     * -1 marks an unassigned id; getId swaps it for a time-derived value on first read, which also
     * happens inside hashCode, equals, toJSONObject and writeToParcel.
     */
    public int id = -1;
    public String name = "";
    public String locationName = "";

    public boolean isRecent = false;
    public boolean isFavorite = false;
    /**
     * -1 until set; the Address and geocoding factories stamp the current time, and compareTo uses
     * it when sortByDate is on.
     */
    public long lastUsedDateMs = -1;
    public DestinationGroup group = DestinationGroup.OTHER;

    public Location location;

    public boolean mIsFromAddress = false;
    public boolean mIsEmptyHomeWork = false;

    /**
     * Joins the address lines from index 0 to getMaxAddressLineIndex with ", ", removing the
     * postal code from any line that contains it. For example, lines "Street 1" and "P1 City" with
     * postal code "P1" give "Street 1, City". A max index of -1 leaves the empty string.
     */
    public static String descriptionFromAddress(Address address) {

        int maxIndex = address.getMaxAddressLineIndex();
        String addressString = "";
        for (int i = 0; i <= maxIndex; i++) {
            String line = address.getAddressLine(i);
            if (!TextUtils.isEmpty(address.getPostalCode()) && line.contains(address.getPostalCode())) {
                line = line.replace(address.getPostalCode(), "").trim();
            }

            // The separator is left off after the last line, so the result has no trailing comma.
            addressString = new StringBuilder().append(addressString).append(line).append(i != maxIndex ? ", " : "").toString();
        }

        return addressString;
    }

    /**
     * Builds an unnamed item whose location name is the joined address text and whose coordinate
     * is the address latitude and longitude; the id stays -1 until first read.
     */
    public static DestinationItem fromAddress(Address address) {

        DestinationItem destinationItem = new DestinationItem();
        destinationItem.setLocationName(descriptionFromAddress(address));

        Location location = new Location("Talririx");
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());

        destinationItem.setLocation(location);
        destinationItem.setLastUsedDateMs(System.currentTimeMillis());
        return destinationItem;
    }

    public static DestinationItem fromMapsAPIJSONObject(JSONObject jsonObject) {
        try {
            // Takes only the first entry of the "results" array and reads its formatted_address
            // and geometry.location lat and lng. An empty array or any missing key raises
            // JSONException, which is printed and turns into a null return.
            JSONObject jsonLocation = jsonObject.getJSONArray("results").getJSONObject(0);
            if (jsonLocation != null) {
                DestinationItem destinationItem = new DestinationItem();
                destinationItem.setLocationName(jsonLocation.getString("formatted_address"));

                Location location = new Location("Talririx");
                location.setLatitude(jsonLocation.getJSONObject("geometry").getJSONObject("location").getDouble("lat"));
                location.setLongitude(jsonLocation.getJSONObject("geometry").getJSONObject("location").getDouble("lng"));

                destinationItem.setLocation(location);
                destinationItem.setLastUsedDateMs(System.currentTimeMillis());
                return destinationItem;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads every key that toJSONObject writes; a missing or mistyped key makes the JSONException
     * branch log and return null rather than a half-filled item. An unknown group name makes
     * valueOf throw IllegalArgumentException, which this catch does not cover.
     */
    public static DestinationItem fromJSONObject(JSONObject jsonObject) {
        DestinationItem destinationItem = new DestinationItem();
        try {
            destinationItem.setId(jsonObject.getInt(PROP_ID));
            destinationItem.setGroup(DestinationGroup.valueOf(jsonObject.getString(PROP_GROUP)));
            destinationItem.setLastUsedDateMs(jsonObject.getLong(PROP_LAST_USE_DATE));
            destinationItem.setLocationName(jsonObject.getString(PROP_LOCATION_NAME));
            destinationItem.setName(jsonObject.getString(PROP_NAME));
            destinationItem.setFavorite(jsonObject.getBoolean(PROP_FAVORITE));
            destinationItem.setRecent(jsonObject.getBoolean(PROP_RECENT));

            Location location = new Location("Talririx");
            location.setLatitude(jsonObject.getDouble(PROP_LATITUDE));
            location.setLongitude(jsonObject.getDouble(PROP_LONGITUDE));

            destinationItem.setLocation(location);
        } catch (JSONException e) {
            LogUtil.logError("Error when creating DestinationItem from a JSONObject. " + e.getMessage());
            destinationItem = null;
        }
        return destinationItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field by field;
        // getId is used so an unassigned id is fixed before it is written.
        LoggerProvider.AppUtils.writeInt(dest, getId());
        LoggerProvider.AppUtils.write(dest, name);
        LoggerProvider.AppUtils.write(dest, location);
        LoggerProvider.AppUtils.write(dest, locationName);
        LoggerProvider.AppUtils.write(dest, group);
        LoggerProvider.AppUtils.write(dest, isRecent);
        LoggerProvider.AppUtils.write(dest, isFavorite);
        LoggerProvider.AppUtils.write(dest, lastUsedDateMs);
    }


    private DestinationItem(Parcel in) {
        id = LoggerProvider.AppUtils.readInt(in);
        name = LoggerProvider.AppUtils.readString(in);
        location = LoggerProvider.AppUtils.readParcelable(in, Location.class);
        locationName = LoggerProvider.AppUtils.readString(in);
        group = LoggerProvider.AppUtils.readEnum(in, DestinationGroup.class);
        isRecent = LoggerProvider.AppUtils.readBoolean(in);
        isFavorite = LoggerProvider.AppUtils.readBoolean(in);
        lastUsedDateMs = LoggerProvider.AppUtils.readLong(in);
    }

    public DestinationItem() {
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();

        try {
            json.put(PROP_ID, getId());
            json.put(PROP_NAME, name);
            json.put(PROP_LOCATION_NAME, locationName);
            json.put(PROP_LAST_USE_DATE, lastUsedDateMs);
            json.put(PROP_GROUP, group.name());
            // A null location throws here, and the broad catch then makes the whole method return
            // null.
            json.put(PROP_LATITUDE, location.getLatitude());
            json.put(PROP_LONGITUDE, location.getLongitude());
            json.put(PROP_FAVORITE, isFavorite);
            json.put(PROP_RECENT, isRecent);
        } catch (Exception e) {
            json = null;
        }

        return json;
    }

    public long getLastUsedDateMs() {
        return lastUsedDateMs;
    }

    public void setLastUsedDateMs(long lastUsedDateMs) {
        this.lastUsedDateMs = lastUsedDateMs;
    }

    /**
     * Returns the location name alone, whatever the flag, unlike the no-argument form.
     */
    public String getAvailableName(boolean truncate) {
        return locationName;
    }

    /**
     * Prefers the user-given name and falls back to the address text when the name is null or
     * empty.
     */
    public String getAvailableName() {
        if (TextUtils.isEmpty(name))
            return locationName;

        return name;
    }

    public boolean isFromAddress() {
        return mIsFromAddress;
    }

    public boolean isEmptyHomeWork() {
        return mIsEmptyHomeWork;
    }

    public void setEmptyHomeWork(boolean mIsEmptyHomeWork) {
        this.mIsEmptyHomeWork = mIsEmptyHomeWork;
    }

    public DestinationGroup getGroup() {
        return this.group;
    }

    public void setGroup(DestinationGroup group) {
        this.group = group;
    }

    public Location getLocation() {
        return this.location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isRecent() {
        return this.isRecent;
    }

    public void setRecent(boolean isRecent) {
        this.isRecent = isRecent;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getId() {
        // Lazily assigns an id derived from the current time
        if (this.id == -1)
            this.id = (int) (System.currentTimeMillis());

        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public boolean hasLatLng() {
        return mHasLatLng;
    }

    public void setHasLatLng(boolean mHasLatLng) {
        this.mHasLatLng = mHasLatLng;
    }

    public boolean mHasLatLng = true;

    public boolean isSortByDate() {
        return sortByDate;
    }

    public void setSortByDate(boolean sortByDate) {
        this.sortByDate = sortByDate;
    }

    /**
     * Only the flag of the item on which compareTo is called is read, so a list sorts by date only
     * when its items carry the flag.
     */
    public boolean sortByDate = false;

    @Override
    public int compareTo(Object another) {
        if(another instanceof DestinationItem) {
            DestinationItem destinationItem = (DestinationItem) another;

            if(sortByDate) {
                // Newest first: the other item's time is compared against this one's, so this at
                // 200 ms and the other at 100 ms gives -1 and this item sorts earlier.
                return new Long(destinationItem.lastUsedDateMs).compareTo(lastUsedDateMs);
            }

            if(getGroup().equals(destinationItem.getGroup())) {
                // Within one group, items sort alphabetically by getAvailableName.
                return getAvailableName().compareTo(destinationItem.getAvailableName());

            } else {
                // Across groups HOME precedes every other group, WORK precedes all but HOME, and
                // an OTHER item on the left falls through to the final 1, giving the order HOME,
                // WORK, OTHER.
                boolean isLhsHome = getGroup().equals(DestinationGroup.HOME);
                boolean isLhsWork = getGroup().equals(DestinationGroup.WORK);
                boolean isRhsHome = destinationItem.getGroup().equals(DestinationGroup.HOME);

                if (isLhsHome) {
                    return -1;
                } else if (isLhsWork) {
                    if(isRhsHome)
                        return 1;
                    else
                        return -1;
                }
            }
        }

        // Also reached when the argument is not a DestinationItem, which then sorts this item
        // after it.
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof DestinationItem)) return false;

        DestinationItem otherDestination = (DestinationItem) obj;
        // Two items are equal exactly when their hash values match, which depend only on location
        // name and id.
        return (this.hashCode() == otherDestination.hashCode());
    }

    @Override
    public int hashCode() {
        // Calls getId, so hashing an item with id -1 assigns it a time-derived id as a side
        // effect; a null locationName throws NullPointerException.
        return getLocationName().hashCode() ^ getId();
    }

    @Deprecated
    public enum DestinationGroup {
        HOME,
        WORK,
        OTHER
    }

}
