package nl.talririx.fmcore.models.data.tripdata;

/** Trip counters of report warnings given (by report kind), with the incidents and early warnings. */
public class TripWarningData {
    private int sectionControls;
    private int trafficJams;
    private int speedtraps;
    private int speedcams;
    private int hotspots;
    private TripIncidentsData incidents = new TripIncidentsData();
    private TripEWData earlyWarnings = new TripEWData();

    public int getSectionControls() {
        return sectionControls;
    }

    public void setSectionControls(int sectionControls) {
        this.sectionControls = sectionControls;
    }

    public int getTrafficJams() {
        return trafficJams;
    }

    public void setTrafficJams(int trafficJams) {
        this.trafficJams = trafficJams;
    }

    public int getSpeedtraps() {
        return speedtraps;
    }

    public void setSpeedtraps(int speedtraps) {
        this.speedtraps = speedtraps;
    }

    public int getSpeedcams() {
        return speedcams;
    }

    public void setSpeedcams(int speedcams) {
        this.speedcams = speedcams;
    }

    public int getHotspots() {
        return hotspots;
    }

    public void setHotspots(int hotspots) {
        this.hotspots = hotspots;
    }

    public TripIncidentsData getIncidents() {
        return incidents;
    }

    public void setIncidents(TripIncidentsData incidents) {
        this.incidents = incidents;
    }

    public TripEWData getEarlyWarnings() {
        return earlyWarnings;
    }

    public void setEarlyWarnings(TripEWData earlyWarnings) {
        this.earlyWarnings = earlyWarnings;
    }

}
