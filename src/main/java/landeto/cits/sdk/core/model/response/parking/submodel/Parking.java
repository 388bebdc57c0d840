package landeto.cits.sdk.core.model.response.parking.submodel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A parking of a ParkingsNearResponse: its places, size limits, where it is (on-street) or its
 * gates (off-street), opening hours and prices. Read from the server's JSON; absent parts stay null.
 */
public class Parking {
    public final String id;
    public final String name;
    public final String country;
    public final int capacity;
    public final int totalCapacity;
    public final int fullThreshold;
    public final Map<String, Integer> subCapacities;
    public final Limits limits;
    public final Where where;
    public final Gate[] gates;
    public final OpeningHours[] openingHours;
    public final Pricing[] pricing;

    public Parking(JSONObject json) {
        id = json.optString("id", null);
        name = json.optString("name", null);
        country = json.optString("country", null);
        capacity = json.optInt("capacity");
        totalCapacity = json.optInt("totalCapacity");
        fullThreshold = json.optInt("fullThreshold");
        JSONObject sub = json.optJSONObject("subCapacities");
        if (sub != null) {
            subCapacities = new HashMap<>();
            for (Iterator<String> keys = sub.keys(); keys.hasNext(); ) {
                String key = keys.next();
                subCapacities.put(key, sub.optInt(key));
            }
        } else {
            subCapacities = null;
        }
        limits = json.optJSONObject("limits") != null ? new Limits(json.optJSONObject("limits")) : null;
        where = json.optJSONObject("where") != null ? new Where(json.optJSONObject("where")) : null;
        JSONArray gateArray = json.optJSONArray("gates");
        gates = new Gate[gateArray != null ? gateArray.length() : 0];
        for (int i = 0; i < gates.length; i++) gates[i] = new Gate(gateArray.optJSONObject(i));
        JSONArray hoursArray = json.optJSONArray("openingHours");
        if (hoursArray != null) {
            openingHours = new OpeningHours[hoursArray.length()];
            for (int i = 0; i < openingHours.length; i++) openingHours[i] = new OpeningHours(hoursArray.optJSONObject(i));
        } else {
            openingHours = null;
        }
        JSONArray pricingArray = json.optJSONArray("pricing");
        if (pricingArray != null) {
            pricing = new Pricing[pricingArray.length()];
            for (int i = 0; i < pricing.length; i++) pricing[i] = new Pricing(pricingArray.optJSONObject(i));
        } else {
            pricing = null;
        }
    }

    /** The largest vehicle the parking takes, in metres and kilograms. */
    public static class Limits {
        public final double minHeightM, maxHeightM, minWidthM, maxWidthM, minWeightKg, maxWeightKg;

        public Limits(JSONObject json) {
            minHeightM = json.optDouble("minHeightM", 0);
            maxHeightM = json.optDouble("maxHeightM", 0);
            minWidthM = json.optDouble("minWidthM", 0);
            maxWidthM = json.optDouble("maxWidthM", 0);
            minWeightKg = json.optDouble("minWeightKg", 0);
            maxWeightKg = json.optDouble("maxWeightKg", 0);
        }
    }

    /** A place: its GeoJSON point and its addresses. */
    public static class Where {
        public final JSONObject geoJSON;
        public final WGS84[] wgs84s;

        public Where(JSONObject json) {
            geoJSON = json.optJSONObject("geoJSON");
            JSONArray array = json.optJSONArray("wgs84s");
            wgs84s = new WGS84[array != null ? array.length() : 0];
            for (int i = 0; i < wgs84s.length; i++) wgs84s[i] = new WGS84(array.optJSONObject(i));
        }
    }

    public static class WGS84 {
        public final String address;

        public WGS84(JSONObject json) {
            address = json.optString("address", null);
        }
    }

    /** An entrance of an off-street parking. */
    public static class Gate {
        public final boolean open;
        public final Where where;

        public Gate(JSONObject json) {
            open = json.optBoolean("open");
            where = json.optJSONObject("where") != null ? new Where(json.optJSONObject("where")) : null;
        }
    }

    /** Opening hours; the regular ones have no specialDates. */
    public static class OpeningHours {
        public final JSONArray specialDates;
        public final boolean exitPossible;
        public final Recurrence[] recurrences;

        public OpeningHours(JSONObject json) {
            specialDates = json.optJSONArray("specialDates");
            exitPossible = json.optBoolean("exitPossible");
            recurrences = Recurrence.array(json.optJSONArray("recurrences"));
        }

        /** A weekday with its start and stop time. */
        public static class Recurrence {
            public final String weekday, start, stop;

            public Recurrence(JSONObject json) {
                weekday = json.optString("weekday", null);
                start = json.optString("start", null);
                stop = json.optString("stop", null);
            }

            static Recurrence[] array(JSONArray array) {
                if (array == null) return null;
                Recurrence[] recurrences = new Recurrence[array.length()];
                for (int i = 0; i < recurrences.length; i++) recurrences[i] = new Recurrence(array.optJSONObject(i));
                return recurrences;
            }
        }
    }

    /** Prices per currency (the key, for example EUR). */
    public static class Pricing {
        public final Map<String, Amount[]> amounts;

        public Pricing(JSONObject json) {
            JSONObject object = json.optJSONObject("amounts");
            if (object != null) {
                amounts = new HashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    JSONArray array = object.optJSONArray(key);
                    Amount[] list = new Amount[array != null ? array.length() : 0];
                    for (int i = 0; i < list.length; i++) list[i] = new Amount(array.optJSONObject(i));
                    amounts.put(key, list);
                }
            } else {
                amounts = null;
            }
        }

        /** A price for a stay of duration (from durationFrom until durationUntil), all in nanoseconds, on the recurrences' days. */
        public static class Amount {
            public final double amount;
            public final long duration, durationFrom, durationUntil;
            public final Recurrence[] recurrences;

            public Amount(JSONObject json) {
                amount = json.optDouble("amount", 0);
                duration = json.optLong("duration");
                durationFrom = json.optLong("durationFrom");
                durationUntil = json.optLong("durationUntil");
                JSONArray array = json.optJSONArray("recurrences");
                if (array != null) {
                    recurrences = new Recurrence[array.length()];
                    for (int i = 0; i < recurrences.length; i++) recurrences[i] = new Recurrence(array.optJSONObject(i));
                } else {
                    recurrences = null;
                }
            }

            public static class Recurrence {
                public final String weekday, start, stop;

                public Recurrence(JSONObject json) {
                    weekday = json.optString("weekday", null);
                    start = json.optString("start", null);
                    stop = json.optString("stop", null);
                }
            }
        }
    }
}
