package app.core.fm.data.parking.comparator;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Orders weekday names (English, any case) from Monday to Sunday; other names come after them in
 * alphabetical order.
 */
public class WeekdayComparator implements Comparator<String> {
    private static final List<String> DAYS = Arrays.asList(
            "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday");

    @Override
    public int compare(String first, String second) {
        int a = index(first);
        int b = index(second);
        return a != b ? Integer.compare(a, b) : first.compareTo(second);
    }

    private static int index(String day) {
        int index = DAYS.indexOf(day.toLowerCase(Locale.US));
        return index >= 0 ? index : DAYS.size();
    }
}
