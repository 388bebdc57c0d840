/*
 * A list of GenericTravelTime entries that also carries a barometer percentage and a kilometre
 * value, both starting at 0.
 */
package nl.talririx.fmcore.data.model;

import java.util.ArrayList;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.data.model.reports.GenericTravelTime;

public class TravelTimesList<T extends BaseReport> extends ArrayList<GenericTravelTime> {

    // Instance Variables
    public int mBarometerPercentage= 0;
    public int mKm = 0;

    // Getters
    public int getBarometerPercentage() {
        return mBarometerPercentage;
    }

    public int getKm() {
        return mKm;
    }

    // Setters
    public void setBarometerPercentage(int barometerPercentage) {
        mBarometerPercentage = barometerPercentage;
    }

    public void setKm(long kmx10) {
        // Integer division truncates toward zero: 25000 gives 25, 999 gives 0 and -1500 gives -1.
        // A quotient above Integer.MAX_VALUE wraps when it is narrowed to int.
        mKm = (int) (kmx10 / 1000L);
    }
}
