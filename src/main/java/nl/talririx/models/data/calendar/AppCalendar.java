package nl.talririx.models.data.calendar;

/**
 * One of the user's calendars, which can be linked so its events are offered as destinations.
 */
public final class AppCalendar {

    public final int id;
    public final String name;
    public final int color;

    public AppCalendar(int id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
