/*
 * Measures, off the main thread, the distance between two locations, then on the main thread hands
 * a rounded, signed distance to the signal fragment. It reads and updates the fragment's last
 * distance and reporting flag.
 */
package app.signal.speed;

import android.location.Location;
import android.os.AsyncTask;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;

public class SpeedDistanceTask extends AsyncTask<Void, Void, Float> {

    public final Location endLocation;

    public final BaseSignalFragment fragment;

    public final Location startLocation;

    public SpeedDistanceTask(BaseSignalFragment fragment, Location startLocation, Location endLocation) {
        this.fragment = fragment;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    @Override
    public Float doInBackground(Void... voidArr) {
        Location start = this.startLocation;
        // The distance stays 0 when either location is null.
        float distance = 0.0f;
        if (start != null) {
            Location end = this.endLocation;
            if (end != null) {
                distance = start.distanceTo(end);
            }
        }
        return Float.valueOf(distance);
    }

    @Override
    public void onPostExecute(Float distance) {
        if (this.fragment.isAdded()) {
            // Rounds to the nearest 25: 137 m gives 137 / 25 = 5.48, which rounds to 5, so 125.
            float reportedDistance = (float) (25 * Math.round(distance.floatValue() / 25.0f));
            // A larger distance than last time is reported as negative. Across growing readings
            // the flag alternates, and every second one calls refreshSignal.
            if (distance.floatValue() > this.fragment.lastDistance) {
                reportedDistance *= -1.0f;
                if (this.fragment.reportingEnabled) {
                    this.fragment.reportingEnabled = false;
                } else {
                    this.fragment.refreshSignal();
                    this.fragment.reportingEnabled = true;
                }
            } else {
                // Any distance that is not larger turns reporting back on.
                this.fragment.reportingEnabled = true;
            }
            this.fragment.onSpeedChanged(reportedDistance);
            // The unrounded distance is stored, so the next comparison uses the exact value.
            this.fragment.lastDistance = distance;
        }
    }
}
