package app.pricing.sun;

import android.location.Location;

import java.util.Calendar;
import java.util.TimeZone;

import app.pricing.Rate;

/**
 * Sunrise and sunset at a location, in the given time zone, for the sun at the zenith angle the
 * rate gives (90.8333 degrees is the official sunrise and sunset), after the almanac's sunrise
 * equation.
 */
public class SunCalculator {

    private final double latitude;

    private final double longitude;

    private final TimeZone timeZone;

    public SunCalculator(Location location, TimeZone timeZone) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.timeZone = timeZone;
    }

    /**
     * The local time of sunrise (or sunset) on the day of date, or null when the sun does not
     * rise (or set) there on that day.
     */
    public Calendar calculateTime(Rate zenith, Calendar date, boolean sunrise) {
        double hourOfLongitude = longitude / 15;
        double t = date.get(Calendar.DAY_OF_YEAR) + ((sunrise ? 6 : 18) - hourOfLongitude) / 24;
        double meanAnomaly = 0.9856 * t - 3.289;
        double trueLongitude = normalize(meanAnomaly + 1.916 * sin(meanAnomaly) + 0.020 * sin(2 * meanAnomaly) + 282.634, 360);
        double rightAscension = normalize(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(trueLongitude)))), 360);
        rightAscension += Math.floor(trueLongitude / 90) * 90 - Math.floor(rightAscension / 90) * 90;
        rightAscension /= 15;
        double sinDeclination = 0.39782 * sin(trueLongitude);
        double cosDeclination = Math.cos(Math.asin(sinDeclination));
        double cosHourAngle = (Math.cos(Math.toRadians(zenith.value.doubleValue())) - sinDeclination * sin(latitude))
                / (cosDeclination * Math.cos(Math.toRadians(latitude)));
        if (cosHourAngle > 1 || cosHourAngle < -1) {
            return null;
        }
        double hourAngle = Math.toDegrees(Math.acos(cosHourAngle));
        if (sunrise) {
            hourAngle = 360 - hourAngle;
        }
        hourAngle /= 15;
        double localMeanTime = hourAngle + rightAscension - 0.06571 * t - 6.622;
        double universalTime = normalize(localMeanTime - hourOfLongitude, 24);
        Calendar result = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        result.clear();
        result.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        result.add(Calendar.MINUTE, (int) Math.round(universalTime * 60));
        Calendar local = Calendar.getInstance(timeZone);
        local.setTimeInMillis(result.getTimeInMillis());
        return local;
    }

    /**
     * The time of day of time on the day of day (time's hour and minute, day's date); a missing
     * time gives day itself.
     */
    public Calendar adjustToDay(Calendar time, Calendar day) {
        Calendar adjusted = (Calendar) day.clone();
        if (time == null) {
            return adjusted;
        }
        Calendar local = Calendar.getInstance(day.getTimeZone());
        local.setTimeInMillis(time.getTimeInMillis());
        adjusted.set(Calendar.HOUR_OF_DAY, local.get(Calendar.HOUR_OF_DAY));
        adjusted.set(Calendar.MINUTE, local.get(Calendar.MINUTE));
        adjusted.set(Calendar.SECOND, 0);
        adjusted.set(Calendar.MILLISECOND, 0);
        return adjusted;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double normalize(double value, double range) {
        double result = value % range;
        return result < 0 ? result + range : result;
    }
}
