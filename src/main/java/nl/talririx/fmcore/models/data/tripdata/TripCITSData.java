package nl.talririx.fmcore.models.data.tripdata;

/** Trip counters of C-ITS messages shown (VRI traffic lights, VMS signs); kept in the session trip data. */
public class TripCITSData {
    private int vri;
    private int vms;

    public int getVri() {
        return vri;
    }

    public void setVri(int vri) {
        this.vri = vri;
    }

    public int getVms() {
        return vms;
    }

    public void setVms(int vms) {
        this.vms = vms;
    }
}
