package nl.talririx.fmcore.models.data.roadinfo;

import android.os.Bundle;

import app.model.enums.DirectionType;
import app.utils.AppUtils;

import nl.talririx.fmcore.service.roadinfo.model.Hmp;

/**
 * All state lives in the wrapped Bundle under the KEY_ constants, so a missing key means the value
 * was never set.
 */
public class RoadInfoBundle {

    /* Properties used for interfacing with the key-value store */
    public static final String KEY_ROAD = "road";
    public static final String KEY_HMP = "hmp";
    public static final String KEY_DIRECTION = "direction";

    public static final String KEY_ROAD_CHANGED = "roadChanged";
    public static final String KEY_DIRECTION_CHANGED = "directionChanged";

    /**
     * Public, so code that writes it directly must use the same keys and types as the setters:
     * road and direction as String, hmp as Parcelable, flags as boolean.
     */
    public Bundle bundle = new Bundle();


    /* Equals and hashCodes */

    /**
     * Check if the other object is equal to this object
     * @param o The other object
     * @return True if the objects are equal
     */
    @Override
    public boolean equals(Object o) {
        // Hmp values are compared by weight only, so two hmps with the same weight but different
        // codes count as equal.
        return o != null && o instanceof RoadInfoBundle &&
                    AppUtils.INSTANCE.areEqual((Object) this.getRoad(), (Object) ((RoadInfoBundle) o).getRoad()) &&
                    AppUtils.INSTANCE.areEqual((Object) this.getHmpFloat(), (Object) ((RoadInfoBundle) o).getHmpFloat()) &&
                    AppUtils.INSTANCE.areEqual(this.getDirection(), ((RoadInfoBundle) o).getDirection());
    }

    /**
     * The hashCode is the XOR of all the fields
     */
    @Override
    public int hashCode() {
        int res = 0x00;
        if (getRoad() != null) res ^= getRoad().hashCode();
        if (getHmpFloat() != null) res ^= getHmpFloat().hashCode();
        if (getDirection() != null) res ^= getDirection().hashCode();
        return res;
    }

    /* Methods */

    /**
     * Check if the road has changed
     * @return True if the road has changed
     */
    public boolean isRoadChanged() {
        // An unset flag reads as false, so a fresh bundle reports no change.
        if (bundle.containsKey(KEY_ROAD_CHANGED)) {
            return bundle.getBoolean(KEY_ROAD_CHANGED);
        }
        return false;
    }

    /**
     * Check if the direction has changed
     * @return True if the direction has changed
     */
    public boolean isDirectionChanged() {
        if (bundle.containsKey(KEY_DIRECTION_CHANGED)) {
            return bundle.getBoolean(KEY_DIRECTION_CHANGED);
        }
        return false;
    }

    /**
     * Get the road name
     * @return The road name
     */
    public String getRoad() {
        if (bundle.containsKey(KEY_ROAD)) {
            return bundle.getString(KEY_ROAD);
        }
        return null;
    }


    /**
     * Get the hmp
     * @return The hmp
     */
    public Hmp getHmp() {
        if (bundle.containsKey(KEY_HMP)) {
            return bundle.getParcelable(KEY_HMP);
        }
        return null;
    }

    /**
     * Return the numeric value of the hmp
     * @return the hmp value, or null if there is no hmp
     */
    public Float getHmpFloat() {
        Hmp hmp = getHmp();
        if (hmp != null) {
            return hmp.weight;
        }
        return null;
    }

    /**
     * Get the direction of this RoadInfo
     * 
     * @return The direction
     */
    public DirectionType getDirection() {
        if (bundle.containsKey(KEY_DIRECTION)) {
            // Direction is stored as the enum name. A string that is not a DirectionType constant
            // makes valueOf throw IllegalArgumentException. An unset direction gives UNKNOWN,
            // never null.
            return DirectionType.valueOf(bundle.getString(KEY_DIRECTION));
        }
        return DirectionType.UNKNOWN;
    }

    /* Setters */

    /**
     * Set whether the road has changed
     * @param hasChanged True if the road has changed
     */
    public void setRoadChanged(boolean hasChanged) {
        bundle.putBoolean(KEY_ROAD_CHANGED, hasChanged);
    }

    /**
     * Set whether the direction has changed
     * @param hasChanged True if the direction has changed
     */
    public void setDirectionChanged(boolean hasChanged) {
        bundle.putBoolean(KEY_DIRECTION_CHANGED, hasChanged);
    }

    /**
     * Set the road to this new value
     * @param road The new road value
     */
    public void setRoad(String road) {
        bundle.putString(KEY_ROAD, road);
    }

    /**
     * Set the hmp to this new value
     * @param hmp The new hmp value
     */
    public void setHmp(Hmp hmp) {
        bundle.putParcelable(KEY_HMP, hmp);
    }

    /**
     * Set the direction to this new value
     * @param direction The new direction value
     */
    public void setDirection(DirectionType direction) {
        // A null direction throws NullPointerException here.
        bundle.putString(KEY_DIRECTION, direction.name());
    }
}
