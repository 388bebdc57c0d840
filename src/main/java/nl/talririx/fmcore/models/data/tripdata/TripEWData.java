package nl.talririx.fmcore.models.data.tripdata;

/** Trip counters of early warnings shown, one per warning type (EarlyWarningCounter picks the counter). */
public class TripEWData {
    private int fire;
    private int ambulance;
    private int police;
    private int roadservice;
    private int railwayCrossing;
    private int unsecuredRailwayCrossing;
    private int bridgeClosed;
    private int slowingDownTraffic;
    private int actionCar;
    private int advice;

    public int getFire() {
        return fire;
    }

    public void setFire(int fire) {
        this.fire = fire;
    }

    public int getAmbulance() {
        return ambulance;
    }

    public void setAmbulance(int ambulance) {
        this.ambulance = ambulance;
    }

    public int getPolice() {
        return police;
    }

    public void setPolice(int police) {
        this.police = police;
    }

    public int getRoadservice() {
        return roadservice;
    }

    public void setRoadservice(int roadservice) {
        this.roadservice = roadservice;
    }

    public int getRailwayCrossing() {
        return railwayCrossing;
    }

    public void setRailwayCrossing(int railwayCrossing) {
        this.railwayCrossing = railwayCrossing;
    }

    public int getUnsecuredRailwayCrossing() {
        return unsecuredRailwayCrossing;
    }

    public void setUnsecuredRailwayCrossing(int unsecuredRailwayCrossing) {
        this.unsecuredRailwayCrossing = unsecuredRailwayCrossing;
    }

    public int getBridgeClosed() {
        return bridgeClosed;
    }

    public void setBridgeClosed(int bridgeClosed) {
        this.bridgeClosed = bridgeClosed;
    }

    public int getSlowingDownTraffic() {
        return slowingDownTraffic;
    }

    public void setSlowingDownTraffic(int slowingDownTraffic) {
        this.slowingDownTraffic = slowingDownTraffic;
    }

    public int getActionCar() {
        return actionCar;
    }

    public void setActionCar(int actionCar) {
        this.actionCar = actionCar;
    }

    public int getAdvice() {
        return advice;
    }

    public void setAdvice(int advice) {
        this.advice = advice;
    }
}
