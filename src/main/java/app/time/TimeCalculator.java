/*
 * Computes, from two ISO-8601 timestamps and the current clock, how much of an interval remains,
 * as a 0-100 share and in milliseconds.
 */
package app.time;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

@SuppressWarnings("WeakerAccess")
public final class TimeCalculator {

    public static final TimeCalculator NONE = null;

    public static final DateTimeFormatter isoParser = ISODateTimeFormat.dateTimeParser();

    /**
     * Berekent [resterend deel op een schaal van 0-100, resterende milliseconden]
     */
    public static final int[] calculateEstimates(String start, String end) {
        DateTime dtStart = isoParser.parseDateTime(start);
        DateTime dtEnd = isoParser.parseDateTime(end);
        DateTime dateTime = DateTime.now();
        Seconds secondsTotal = Seconds.secondsBetween(dtStart, dtEnd);

        float totalToShow = 100;
        // Seconds per percent point: for 10:00 to 11:40, 6000 / 100 = 60.
        float offset = (secondsTotal.getSeconds()) / totalToShow;

        Seconds secondLeft = Seconds.secondsBetween(dateTime, dtEnd);
        // Once now passes end this is clamped to zero, giving [0, 0].
        int seconds = Math.max(0, secondLeft.getSeconds());
        // At 10:50, 3000 / 60 = 50 and 3,000,000 ms.
        return new int[]{Math.round(seconds / offset), seconds * 1000};
    }
}
