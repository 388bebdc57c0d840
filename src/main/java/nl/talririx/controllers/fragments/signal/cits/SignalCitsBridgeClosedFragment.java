/*
 * Shows a closed-bridge notice with an icon, a title, and a progress bar whose subtitle holds the
 * remaining time. Progress is computed by CitsUtilKt.getCompleteProgress from currentReport, which
 * delivers progress, max and remaining-time text to a callback. It runs on each distance update
 * and whenever the notification bus announces an update to this same report. A bus update replaces
 * currentReport first, so later distance updates compute from the newest data.
 */
package nl.talririx.controllers.fragments.signal.cits;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import app.cits.CitsUtilKt;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import nl.talririx.fmcore.models.data.cits.CitsBridgeClosed;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.NotificationType;

public class SignalCitsBridgeClosedFragment extends BaseSignalFragment<CitsBridgeClosed> {

    public ImageView closeIcon;
    public ImageView icon;
    public TextView titleView;
    public TextView subtitleView;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public Location getLastLocation() {
        // Returns a fresh Location with an empty provider rather than null, so this signal always
        // reports a location, even though its coordinates are unset defaults.
        return new Location("");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signal_cits, container, false);
        closeIcon = view.findViewById(R.id.imgClose);
        icon = view.findViewById(R.id.imgIcon);
        titleView = view.findViewById(R.id.lblTitle);
        subtitleView = view.findViewById(R.id.lblSubtitle);
        progressBar = view.findViewById(R.id.progress);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscribed on every start through addSubscription.
        addSubscription(AppNotificationBus.getBusNotificationEvent().subscribe(notificationEvent -> {
            // All three must hold: the event carries a bridge-closed report, it equals the one
            // shown, and the type is UPDATED. Any other event is ignored.
            if (CitsUtilKt.isCitsBridgeClosed(notificationEvent.getReport()) && notificationEvent.getReport().equals(currentReport) && notificationEvent.getNotificationType().equals(NotificationType.UPDATED)) {
                CitsBridgeClosed bridgeClosed = CitsUtilKt.toCitsBridgeClosed(notificationEvent.getReport());
                currentReport = bridgeClosed;
                // The callback returns null because it implements a Kotlin function type that
                // returns Unit.
                CitsUtilKt.getCompleteProgress(bridgeClosed, getContext(), (progress, max, remainingTime) -> {
                    progressBar.setMax(max);
                    progressBar.setProgress(progress);
                    subtitleView.setText(remainingTime);
                    return null;
                });
            }
        }));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeIcon.setOnClickListener(v -> notifyListener());
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_bridge_closed));
        // The title is set once here; bus updates change only the progress bar and subtitle.
        titleView.setText(getString(R.string.cits_bridge_open));
    }

    @Override
    public void onSpeedKmhChanged(float speed) {

    }

    /**
     * The distance value is unused; the call simply serves as a periodic trigger to recompute
     * progress from currentReport.
     */
    @Override
    public void onSpeedChanged(float distance) {
        CitsUtilKt.getCompleteProgress((CitsBridgeClosed) currentReport, getContext(), (progress, max, remainingTime) -> {
            progressBar.setMax(max);
            progressBar.setProgress(progress);
            subtitleView.setText(remainingTime);
            return null;
        });
    }

    @Override
    public void onRoadInfoChanged(RoadInfoBundle info) {

    }

    @Override
    public void refreshSignal() {

    }

    @Override
    public void onDeviceButtonPressed(boolean isUp) {

    }

    @Override
    public String getExtraText() {
        return "";
    }
}
