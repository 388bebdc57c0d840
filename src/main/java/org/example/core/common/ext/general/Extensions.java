package org.example.core.common.ext.general;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Location to JSON, for the cached locations a diagnosis report sends: position, time and, when
 * the fix has them, accuracy, bearing, speed and altitude.
 */
public final class Extensions {

    private Extensions() {
    }

    public static JSONObject toJson(Location location) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("latitude", location.getLatitude());
        json.put("longitude", location.getLongitude());
        json.put("time", location.getTime());
        json.put("provider", location.getProvider());
        if (location.hasAccuracy()) json.put("accuracy", location.getAccuracy());
        if (location.hasBearing()) json.put("bearing", location.getBearing());
        if (location.hasSpeed()) json.put("speed", location.getSpeed());
        if (location.hasAltitude()) json.put("altitude", location.getAltitude());
        return json;
    }
}
