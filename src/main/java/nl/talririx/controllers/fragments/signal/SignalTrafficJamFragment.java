/*
 * Shows a traffic jam ahead as a signal card: a delay title, a direction line, the cause, and a
 * live distance. onCreateView binds the views, and onViewCreated fills them from currentReport, so
 * both must run before distance updates arrive. The arrived flag is the only shared state.
 * refreshSignal sets it once, which hides the direction and makes getLastLocation return null from
 * then on.
 */
package nl.talririx.controllers.fragments.signal;

import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vtrafic.app.R;

import app.alert.DistanceFormatter;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

    public class SignalTrafficJamFragment extends BaseSignalFragment<TrafficJam> {

        public NightmodeTextView distanceView;
        public TextView titleView;
        public TextView directionView;
        public TextView descriptionView;
        public ImageView iconView;
        public View closeArea;
        /**
         * Starts false and is set to true only by the first refreshSignal call; it is never reset.
         */
        public boolean arrived = false;

        @Nullable
        @Override
        public Location getLastLocation() {
            // After arrival no location is offered; before it, the jam's start point is returned
            // rather than any other point of the jam.
            if (arrived) {
                return null;
            }
            return currentReport.getStartLocation();
        }

        @Override
        public void refreshSignal() {
            // The guard makes this a one-shot transition, so the direction is hidden and the
            // listener is notified at most once per fragment instance.
            if (!arrived) {
                arrived = true;
                directionView.setVisibility(View.GONE);
                notifyListener();
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_signal_other, container, false);
            closeArea = view.findViewById(R.id.closeClickArea);
            distanceView = view.findViewById(R.id.distance);
            // The icon and title ids come from a different library's R class than the other views
            // in the same layout.
            iconView = view.findViewById(com.parse.R.id.icon);
            titleView = view.findViewById(com.parse.R.id.title);
            directionView = view.findViewById(R.id.direction);
            descriptionView = view.findViewById(R.id.description);
            return view;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            closeArea.setOnClickListener(v -> notifyListener());

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            directionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);

            iconView.setImageResource(R.drawable.ic_traffic_jam);

            int delayInMinutes = currentReport.getActualDelayOnActiveRoute(view.getContext());
            // A delay of zero or less, including a negative value, shows almost_there. A delay of
            // 7 is passed as the string "7" into common_minutes_delay.
            if (delayInMinutes <= 0) {
                titleView.setText(R.string.almost_there);
            } else {
                titleView.setText(view.getContext().getString(R.string.common_minutes_delay, String.valueOf(delayInMinutes)));
            }

            directionView.setText(currentReport.getDirectionText());
            descriptionView.setText(currentReport.getCause(view.getContext()));
        }

        @Override
        public void onSpeedKmhChanged(float speed) {

        }

        /**
         * Despite the method name, the argument is treated as a distance.
         */
        @Override
        public void onSpeedChanged(float distance) {
            // 50 or less, including negative values, reads right_now. For example, 120 is
            // formatted through DistanceFormatter.
            if (distance <= 50) {
                distanceView.setText(R.string.right_now);
            } else {
                distanceView.setText(DistanceFormatter.formatDistance(getContext(), distance));
            }
        }

        /**
         * Speed, road info and device buttons do not affect this signal.
         */
        @Override
        public void onRoadInfoChanged(RoadInfoBundle info) {

        }

        @Override
        public void onDeviceButtonPressed(boolean isUp) {

        }

        @Override
        public String getExtraText() {
            // This signal has no extra text.
            return "";
        }
    }
