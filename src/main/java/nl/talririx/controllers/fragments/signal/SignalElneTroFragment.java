/*
 * Signal card for an ElneTro report, inflated from the average-speed-check layout, showing the
 * report's direction text and a distance that is updated as values arrive. The isPassed flag moves
 * the card from approaching to passed. Before it is set, getLastLocation returns the report's
 * start location. The first refreshSignal call sets the flag, hides the distance and notifies the
 * listener; later calls do nothing.
 */
package nl.talririx.controllers.fragments.signal;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alert.DistanceFormatter;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public class SignalElneTroFragment extends BaseSignalFragment<ElneTro> {

    public View closeClickArea;
    public NightmodeTextView distanceView;
    public TextView directionView;
    /**
     * Set only by refreshSignal and not reset anywhere in this class.
     */
    public boolean isPassed = false;

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public Location getLastLocation() {
        if (!isPassed) {
            return currentReport.getStartLocation();
        } else {
            // Once passed, no location is reported for this report.
            return null;
        }
    }

    @Override
    public void refreshSignal() {
        if (!isPassed) {
            isPassed = true;
            distanceView.setVisibility(View.GONE);
            notifyListener();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_signal_avg_speed_check, container, false);
        closeClickArea = v.findViewById(R.id.closeClickArea);
        distanceView = v.findViewById(R.id.distance);
        directionView = v.findViewById(R.id.direction);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tapping the close area notifies the listener directly, without marking the report
        // passed.
        closeClickArea.setOnClickListener(v -> notifyListener());

        // The direction is filled in only when a report was set before the view was created.
        if (currentReport != null) {
            directionView.setText(currentReport.getDirectionText());
        }
    }

    @Override
    public void onDeviceButtonPressed(boolean pressed) {

    }

    @Override
    public void onSpeedChanged(float distance) {
        // The float is used as a distance: 50 or less (for example 30) shows the right-now text,
        // while 120 is formatted by DistanceFormatter.
        if (distance <= 50) {
            distanceView.setText(R.string.right_now);
        } else {
            distanceView.setText(DistanceFormatter.formatDistance(getContext(), distance));
        }
    }

    @Override
    public void onSpeedKmhChanged(float speedKmh) {

    }

    @Override
    public void onRoadInfoChanged(RoadInfoBundle roadInfoBundle) {

    }
}
