package app.signal.speed;

import android.location.Location;
import android.os.AsyncTask;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;

public class SpeedDistanceTask extends AsyncTask<Void, Void, Float> {

    public final Location endLocation;

    public final BaseSignalFragment fragment;

    public final Location startLocation;

    public SpeedDistanceTask(BaseSignalFragment baseSignalFragment, Location location, Location location2) {
        this.fragment = baseSignalFragment;
        this.startLocation = location;
        this.endLocation = location2;
    }

    /**
     * Returns the distance in meters between the two locations, or 0 when either one is null.
     */
    @Override
    public Float doInBackground(Void... voidArr) {
        Location location = this.startLocation;
        float f = 0.0f;
        if (location != null) {
            Location location2 = this.endLocation;
            if (location2 != null) {
                f = location.distanceTo(location2);
            }
        }
        return Float.valueOf(f);
    }

    @Override
    public void onPostExecute(Float f) {
        if (this.fragment.isAdded()) {
            // Rounds to the nearest 25 m, e.g. 37 → 25 and 38 → 50.
            float f2 = (float) (25 * Math.round(f.floatValue() / 25.0f));
            // Compares the raw distance with the previous raw value; a larger value is reported
            // negated.
            if (f.floatValue() > this.fragment.minimumSpeed) {
                f2 *= -1.0f;
                // While the value keeps growing, only every second growth triggers a refresh; any
                // non-growth re-arms it.
                if (this.fragment.reportingEnabled) {
                    this.fragment.reportingEnabled = false;
                } else {
                    this.fragment.refreshSignal();
                    this.fragment.reportingEnabled = true;
                }
            } else {
                this.fragment.reportingEnabled = true;
            }
            this.fragment.onSpeedChanged(f2);
            // Stored last so the next result is compared against this one.
            this.fragment.minimumSpeed = f;
        }
    }
}
