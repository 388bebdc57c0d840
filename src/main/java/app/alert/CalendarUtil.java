package app.alert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Dates and seasons: HTTP dates for If-Modified-Since, the backend's date format, and the Christmas
 * and winter periods in which the app shows its festive looks.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** The date of a time in milliseconds as an HTTP header date (RFC 1123, GMT). */
    public static String formatHttpDate(Long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(timeMillis != null ? timeMillis : 0L));
    }

    public static String toHttpDate(Long timeMillis) {
        return formatHttpDate(timeMillis);
    }

    /** The backend's date and time format, in UTC. */
    public static SimpleDateFormat backendDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static long toMinutes(long millis) {
        return TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    /** From December 1st through January 6th. */
    public static boolean isChristmasPeriod() {
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);
        return month == Calendar.DECEMBER || (month == Calendar.JANUARY && day <= 6);
    }

    /** December, January and February. */
    public static boolean isWinter() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        return month == Calendar.DECEMBER || month == Calendar.JANUARY || month == Calendar.FEBRUARY;
    }

    /** True outside the Christmas period, when the smiley follows day and night mode. */
    public static boolean isEnabled() {
        return !isChristmasPeriod();
    }
}
