package nl.talririx.fmcore.models.data.tripdata;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The statistics of one app session (trip), kept in PreferenceKeys.sessionTripData and changed by the
 * updaters in app.trip.updates. A value class of 22 fields, built through its defaults constructor: bit i
 * of the mask set gives field i its default (empty counters, 0). The positions that no caller reads
 * (0-2, 18-21) are taken and dropped.
 */
public class TripData {
    private TripWarningData fmOneWarnings;
    private TripWarningData appWarnings;
    private TripCITSData cits;
    private int sessionStarted;
    private int consecutiveDays;
    private int kmDriven;
    private int topSpeed;
    private long timeDrivenInSeconds;
    private int lbaShown;
    private int navigationFinished;
    private long sessionTimeInSeconds;
    private long parkingTimeInSeconds;
    private int parkingStarted;
    private int fmOneAutoStarted;
    private long topSprintMilliseconds;

    public TripData(Object unused0, Object unused1, Object unused2, TripWarningData fmOneWarnings, TripWarningData appWarnings, TripCITSData cits, int sessionStarted, int consecutiveDays, int kmDriven, int topSpeed, long timeDrivenInSeconds, int lbaShown, int navigationFinished, long sessionTimeInSeconds, long parkingTimeInSeconds, int parkingStarted, int fmOneAutoStarted, long topSprintMilliseconds, Object unused18, Object unused19, int unused20, int unused21, int mask, DefaultConstructorMarker marker) {
        this.fmOneWarnings = (mask & (1 << 3)) != 0 || fmOneWarnings == null ? new TripWarningData() : fmOneWarnings;
        this.appWarnings = (mask & (1 << 4)) != 0 || appWarnings == null ? new TripWarningData() : appWarnings;
        this.cits = (mask & (1 << 5)) != 0 || cits == null ? new TripCITSData() : cits;
        this.sessionStarted = (mask & (1 << 6)) != 0 ? 0 : sessionStarted;
        this.consecutiveDays = (mask & (1 << 7)) != 0 ? 0 : consecutiveDays;
        this.kmDriven = (mask & (1 << 8)) != 0 ? 0 : kmDriven;
        this.topSpeed = (mask & (1 << 9)) != 0 ? 0 : topSpeed;
        this.timeDrivenInSeconds = (mask & (1 << 10)) != 0 ? 0 : timeDrivenInSeconds;
        this.lbaShown = (mask & (1 << 11)) != 0 ? 0 : lbaShown;
        this.navigationFinished = (mask & (1 << 12)) != 0 ? 0 : navigationFinished;
        this.sessionTimeInSeconds = (mask & (1 << 13)) != 0 ? 0 : sessionTimeInSeconds;
        this.parkingTimeInSeconds = (mask & (1 << 14)) != 0 ? 0 : parkingTimeInSeconds;
        this.parkingStarted = (mask & (1 << 15)) != 0 ? 0 : parkingStarted;
        this.fmOneAutoStarted = (mask & (1 << 16)) != 0 ? 0 : fmOneAutoStarted;
        this.topSprintMilliseconds = (mask & (1 << 17)) != 0 ? 0 : topSprintMilliseconds;
    }

    public TripWarningData getFmOneWarnings() {
        return fmOneWarnings;
    }

    public TripWarningData getAppWarnings() {
        return appWarnings;
    }

    public TripCITSData getCits() {
        return cits;
    }

    public int getSessionStarted() {
        return sessionStarted;
    }

    public void setSessionStarted(int sessionStarted) {
        this.sessionStarted = sessionStarted;
    }

    public int getConsecutiveDays() {
        return consecutiveDays;
    }

    public void setConsecutiveDays(int consecutiveDays) {
        this.consecutiveDays = consecutiveDays;
    }

    public int getKmDriven() {
        return kmDriven;
    }

    public void setKmDriven(int kmDriven) {
        this.kmDriven = kmDriven;
    }

    public int getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(int topSpeed) {
        this.topSpeed = topSpeed;
    }

    public long getTimeDrivenInSeconds() {
        return timeDrivenInSeconds;
    }

    public void setTimeDrivenInSeconds(long timeDrivenInSeconds) {
        this.timeDrivenInSeconds = timeDrivenInSeconds;
    }

    public int getLbaShown() {
        return lbaShown;
    }

    public void setLbaShown(int lbaShown) {
        this.lbaShown = lbaShown;
    }

    public int getNavigationFinished() {
        return navigationFinished;
    }

    public void setNavigationFinished(int navigationFinished) {
        this.navigationFinished = navigationFinished;
    }

    public long getSessionTimeInSeconds() {
        return sessionTimeInSeconds;
    }

    public void setSessionTimeInSeconds(long sessionTimeInSeconds) {
        this.sessionTimeInSeconds = sessionTimeInSeconds;
    }

    public long getParkingTimeInSeconds() {
        return parkingTimeInSeconds;
    }

    public void setParkingTimeInSeconds(long parkingTimeInSeconds) {
        this.parkingTimeInSeconds = parkingTimeInSeconds;
    }

    public int getParkingStarted() {
        return parkingStarted;
    }

    public void setParkingStarted(int parkingStarted) {
        this.parkingStarted = parkingStarted;
    }

    public int getFmOneAutoStarted() {
        return fmOneAutoStarted;
    }

    public void setFmOneAutoStarted(int fmOneAutoStarted) {
        this.fmOneAutoStarted = fmOneAutoStarted;
    }

    public long getTopSprintMilliseconds() {
        return topSprintMilliseconds;
    }

    public void setTopSprintMilliseconds(long topSprintMilliseconds) {
        this.topSprintMilliseconds = topSprintMilliseconds;
    }
}
