package nl.talririx.fmcore.data.model.reports;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import nl.talririx.fmcore.R;

/**
 * The kind of a speed camera: its maximum speed, whether it also watches a red light, and the
 * type id the camera database and web service use for it. Control cameras (driveway: category 0;
 * weight and height: category 1) can be muted by category.
 */
public enum WelreNixType {
    SPEED_30(30, false, 1, R.string.speed_cam_type_30),
    SPEED_40(40, false, 2, R.string.speed_cam_type_40),
    SPEED_50(50, false, 3, R.string.speed_cam_type_50),
    SPEED_60(60, false, 4, R.string.speed_cam_type_60),
    SPEED_70(70, false, 5, R.string.speed_cam_type_70),
    SPEED_80(80, false, 6, R.string.speed_cam_type_80),
    SPEED_90(90, false, 7, R.string.speed_cam_type_90),
    SPEED_100(100, false, 8, R.string.speed_cam_type_100),
    SPEED_110(110, false, 9, R.string.speed_cam_type_110),
    SPEED_120(120, false, 10, R.string.speed_cam_type_120),
    SPEED_130(130, false, 11, R.string.speed_cam_type_130),
    SPEED_140(140, false, 12, R.string.speed_cam_type_140),
    SPEED_VARIABLE(0, false, 13, R.string.speed_cam_type_variable),
    RED_LIGHT(0, true, 20, R.string.speed_cam_type_red_light),
    RED_LIGHT_30(30, true, 21, R.string.speed_cam_type_red_light_30),
    RED_LIGHT_40(40, true, 22, R.string.speed_cam_type_red_light_40),
    RED_LIGHT_50(50, true, 23, R.string.speed_cam_type_red_light_50),
    RED_LIGHT_60(60, true, 24, R.string.speed_cam_type_red_light_60),
    RED_LIGHT_70(70, true, 25, R.string.speed_cam_type_red_light_70),
    RED_LIGHT_80(80, true, 26, R.string.speed_cam_type_red_light_80),
    RED_LIGHT_90(90, true, 27, R.string.speed_cam_type_red_light_90),
    DRIVEWAY_CONTROL(0, false, 30, R.string.speed_cam_type_driveway_control),
    WEIGHT_CONTROL(0, false, 31, R.string.speed_cam_type_weight_control),
    HEIGHT_CONTROL(0, false, 32, R.string.speed_cam_type_height_control),
    OTHER(0, false, null, R.string.speed_cam_type_unknown);

    /** Preference holding the muted categories ("0", "1") as a string set. */
    public static final String MUTED_CATEGORIES_KEY = "welrenix_muted_categories";

    public static final Companion Companion = new Companion();

    public final int maxSpeed;
    public final boolean redLight;
    public final Integer dbTypeId;
    public final int nameRes;

    WelreNixType(int maxSpeed, boolean redLight, Integer dbTypeId, int nameRes) {
        this.maxSpeed = maxSpeed;
        this.redLight = redLight;
        this.dbTypeId = dbTypeId;
        this.nameRes = nameRes;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public boolean isRedLight() {
        return redLight;
    }

    /** The type id sent to the web service; null for OTHER, which has none. */
    public Integer firstDbTypeId() {
        return dbTypeId;
    }

    /** Red-light and control cameras watch more than the speed. */
    public boolean hasExtraPropertiesBesidesSpeed() {
        return redLight || getCategory() != null;
    }

    public String getLocalizedName(Context context) {
        return context.getString(nameRes);
    }

    public String getLocalizedName(Context context, boolean usesMiles) {
        return getLocalizedName(context);
    }

    public String getLocalizedName(Context context, String countryFlag) {
        return getLocalizedName(context);
    }

    public String getLocalizedTTS(Context context) {
        return getLocalizedName(context);
    }

    /** The mute category of a control camera ("0" driveway, "1" weight or height), else null. */
    public String getCategory() {
        switch (this) {
            case DRIVEWAY_CONTROL:
                return "0";
            case WEIGHT_CONTROL:
            case HEIGHT_CONTROL:
                return "1";
            default:
                return null;
        }
    }

    public boolean isWelreNixTypeMutedFromCategory(Context context) {
        String category = getCategory();
        return category != null && getMutedCategories(context).contains(category);
    }

    /** The type with this database id; unknown ids give OTHER. */
    public static WelreNixType fromDbTypeId(int id) {
        for (WelreNixType type : values()) {
            if (type.dbTypeId != null && type.dbTypeId == id) {
                return type;
            }
        }
        return OTHER;
    }

    public static Set<String> getMutedCategories(Context context) {
        return new HashSet<>(prefs(context).getStringSet(MUTED_CATEGORIES_KEY, new HashSet<String>()));
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static final class Companion {

        public boolean isMutedCategory(Context context, int category) {
            return getMutedCategories(context).contains(String.valueOf(category));
        }

        public void muteCategory(Context context, int category, boolean muted) {
            Set<String> categories = getMutedCategories(context);
            if (muted) {
                categories.add(String.valueOf(category));
            } else {
                categories.remove(String.valueOf(category));
            }
            prefs(context).edit().putStringSet(MUTED_CATEGORIES_KEY, categories).apply();
        }
    }
}
