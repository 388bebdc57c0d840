/*
 * Turns one JSON warning object into an EarlyWarningNotification and derives display details from
 * it. parseJSONObject returns null unless distance, heading, type and max_distance are all present
 * and readable, and the optional keys nested under those checks are read only once the required
 * keys before them exist. The startColor and endColor it sets feed
 * getBackgroundDrawableForEarlyWarningNotification, which the alert screen uses as its background.
 * getEarlyWarningNotificationTypeIcon maps a type to a drawable. INSTANCE serves the two instance
 * methods, while the icon lookup is static.
 */
package nl.talririx.earlywarning.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import nl.talririx.earlywarning.R;
import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EarlyWarningNotificationUtils {

    public static final EarlyWarningNotificationUtils INSTANCE = new EarlyWarningNotificationUtils();

    /**
     * Any JSONException, for example a "distance" value that cannot be read as a number, is logged
     * and yields null, discarding the fields already set.
     */
    public final EarlyWarningNotification parseJSONObject(JSONObject _jsonObject) {
            if (_jsonObject == null) {
                return null;
            }
            EarlyWarningNotification earlyWarningNotification = new EarlyWarningNotification();
            try {
                // The code is optional and read before the required checks, but it is lost
                // whenever a required key is missing, since null is then returned.
                if (_jsonObject.has("code")) {
                    earlyWarningNotification.setCode(_jsonObject.getString("code"));
                }
                // distance, heading, type and max_distance are required, otherwise there is no notification
                if (_jsonObject.has("distance")) {
                    earlyWarningNotification.setDistance(_jsonObject.getDouble("distance"));
                    if (_jsonObject.has("heading")) {
                        earlyWarningNotification.setHeading(_jsonObject.getLong("heading"));
                        if (_jsonObject.has("type")) {
                            earlyWarningNotification.setType(EarlyWarningTypeEnum.Companion.fromTypeString(_jsonObject.getString("type")));
                            // latitude, longitude, speed and timestamp are optional but read only
                            // once distance, heading and type exist; a missing one leaves its
                            // field at the model's default.
                            if (_jsonObject.has("latitude")) {
                                earlyWarningNotification.setLatitude(_jsonObject.getDouble("latitude"));
                            }
                            if (_jsonObject.has("longitude")) {
                                earlyWarningNotification.setLongitude(_jsonObject.getDouble("longitude"));
                            }
                            if (_jsonObject.has("speed")) {
                                earlyWarningNotification.setSpeed(_jsonObject.getDouble("speed"));
                            }
                            if (_jsonObject.has("timestamp")) {
                                earlyWarningNotification.setTimestamp(_jsonObject.getInt("timestamp"));
                            }
                            if (_jsonObject.has("max_distance")) {
                                earlyWarningNotification.setMaxDistance(_jsonObject.getDouble("max_distance"));
                                if (_jsonObject.has("colors")) {
                                    JSONArray jsonArray = _jsonObject.getJSONArray("colors");
                                    // Only the first two entries are used; an array with a single
                                    // color leaves both colors unset, and extra entries are
                                    // ignored.
                                    if (jsonArray.length() > 1) {
                                        try {
                                            // Both strings are parsed before either is stored, so
                                            // if either is rejected by Color.parseColor neither
                                            // color is set and parsing carries on with the
                                            // remaining keys.
                                            int startColor = Color.parseColor(jsonArray.getString(0));
                                            int endColor = Color.parseColor(jsonArray.getString(1));
                                            earlyWarningNotification.setStartColor(startColor);
                                            earlyWarningNotification.setEndColor(endColor);
                                        } catch (IllegalArgumentException e) {
                                            Log.e("EarlyWarningNotificationUtil", "Unknown color VehicleLocation: " + e);
                                        }
                                    }
                                }
                                if (_jsonObject.has("description")) {
                                    JSONArray jsonArray = _jsonObject.getJSONArray("description");
                                    // Index 0 becomes the name, which the alert screen shows as
                                    // its title, and index 1 the description; with fewer than two
                                    // entries neither is set.
                                    if (jsonArray.length() > 1) {
                                        earlyWarningNotification.setName(jsonArray.getString(0));
                                        earlyWarningNotification.setDescription(jsonArray.getString(1));
                                    }
                                }
                                if (_jsonObject.has("freetext")) {
                                    earlyWarningNotification.setFreetext(_jsonObject.getString("freetext"));
                                }
                                if (_jsonObject.has("title")) {
                                    earlyWarningNotification.setTitle(_jsonObject.getString("title"));
                                }
                                // The object is returned only from inside the max_distance branch;
                                // every path that misses a required key falls through to the null
                                // below.
                                return earlyWarningNotification;
                            }
                        }
                    }
                }
                return null;
            } catch (JSONException e) {
                Log.e("EarlyWarningNotificationUtil", "JSONException VehicleLocation: " + e);
            }
            return null;
        }

    /**
     * The argument is dereferenced, so it must not be null. Three stops are spread evenly from
     * bottom to top: start at the bottom, end at the middle and end again at the top. The lower
     * half therefore fades from start to end, and the upper half is solid end color.
     */
    public final Drawable getBackgroundDrawableForEarlyWarningNotification(EarlyWarningNotification earlyWarningNotification) {
            int[] colors = new int[]{earlyWarningNotification.getStartColor(), earlyWarningNotification.getEndColor(), earlyWarningNotification.getEndColor()};
            return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        }
    /**
     * Any type other than fire department, ambulance or police maps to the generic
     * emergency_service drawable.
     */
    public static int getEarlyWarningNotificationTypeIcon(EarlyWarningTypeEnum type) {
        switch (type) {
            case FIRE_DEPARTMENT:
                return R.drawable.firedepartment;
            case AMBULANCE:
                return R.drawable.ambulance;
            case POLICE:
                return R.drawable.police;
            default:
                return R.drawable.emergency_service;
        }
    }
}
