package nl.talririx.fmcore.models.data.tripdata;

/** Trip counter of incidents alerted (ReportWarningCounter hands each alerted incident in). */
public class TripIncidentsData {
    private int count;

    public int getCount() {
        return count;
    }

    public void incrementIncident(Object incident) {
        count++;
    }
}
