package nl.talririx.controllers.fragments.signal;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vtrafic.app.R;

import app.alert.DistanceFormatter;
import app.report.rating.ReportSource;
import app.state.LocationHistory;
import app.ui.signal.SignalSpeedTrapHandler;

import core.app.common.extensions.helpers.AppHelpers;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import unnamed.SpeedTrapClickListener;

/**
 * Signal for a reported mobile speed trap: the user confirms or denies it (SignalSpeedTrapHandler
 * rates it and shows the thanks message); once passed the card closes after a delay.
 */
public final class SignalSpeedTrapFragment extends BaseSignalFragment<SpeedTrap> {
    public boolean isPassed;
    public final Handler passedHandler = new Handler(Looper.getMainLooper());
    /** The thanks dismissal that SignalSpeedTrapHandler posts; onStop cancels it, onStart posts it again. */
    public Runnable dismissRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signal_speed_trap, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        _$_findCachedViewById(R.id.closeClickArea).setOnClickListener(new SpeedTrapClickListener(0, this));
        _$_findCachedViewById(R.id.verifyPositiveButton).setOnClickListener(new SpeedTrapClickListener(1, this));
        _$_findCachedViewById(R.id.verifyNegativeButton).setOnClickListener(new SpeedTrapClickListener(2, this));
        _$_findCachedViewById(R.id.thanksContainer).setOnClickListener(new SpeedTrapClickListener(3, this));
        if (currentReport != null) {
            ((ImageView) _$_findCachedViewById(R.id.imageViewSpeedTrap)).setImageResource(currentReport.getLargeIcon());
            ((NightmodeTextView) _$_findCachedViewById(R.id.titleSpeedTrap)).setText(currentReport.reportTitleText(view.getContext()));
            ((NightmodeTextView) _$_findCachedViewById(R.id.roadInfoSpeedTrap)).setText(currentReport.getRoad());
            ((NightmodeTextView) _$_findCachedViewById(R.id.textSpeedTrap)).setText(currentReport.getDirectionText());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Schedule the close again if it was dropped by onStop after the trap was passed.
        if (isPassed) {
            isPassed = false;
            refreshSignal();
        }
        if (dismissRunnable != null) {
            _$_findCachedViewById(R.id.thanksContainer).postDelayed(dismissRunnable, 3000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        passedHandler.removeCallbacksAndMessages(null);
        ((LinearLayout) _$_findCachedViewById(R.id.thanksContainer)).removeCallbacks(dismissRunnable);
    }

    @Override
    public Location getLastLocation() {
        if (currentReport == null || isPassed) {
            return null;
        }
        return currentReport.getLocation();
    }

    @Override
    public void refreshSignal() {
        if (!isPassed) {
            isPassed = true;
            _$_findCachedViewById(R.id.distance).setVisibility(View.GONE);
            passedHandler.postDelayed(this::notifyListener, 10000L);
        }
    }

    @Override
    public void onSpeedChanged(float distance) {
        NightmodeTextView distanceView = (NightmodeTextView) _$_findCachedViewById(R.id.distance);
        distanceView.setVisibility(distance > -50 ? View.VISIBLE : View.GONE);
        distanceView.setText(distance <= 50 ? getString(R.string.right_now)
                : DistanceFormatter.formatDistance$default(distanceView.getContext(), distance, false, false, false, 28));
    }

    @Override
    public void onSpeedKmhChanged(float speedKmh) {
    }

    @Override
    public void onRoadInfoChanged(RoadInfoBundle roadInfoBundle) {
    }

    @Override
    public void onDeviceButtonPressed(boolean confirmed) {
        if (currentReport.isReportRateable()) {
            updateState(confirmed, ReportSource.FM_ONE);
            requestClusterUpdate();
        }
    }

    /** Rates the speed trap (confirmed or not) from where the user is; the handler thanks and closes. */
    public final void updateState(boolean confirmed, ReportSource source) {
        if (isAdded()) {
            AppHelpers.safeLet(getContext(), LocationHistory.lastLocation, new SignalSpeedTrapHandler(this, confirmed, source));
        }
    }

    /** The buttons rate from the map or the default flow, as fromMap says. */
    public static void updateState$default(SignalSpeedTrapFragment fragment, boolean confirmed, ReportSource source, int mask) {
        if ((mask & 2) != 0) {
            source = fragment.fromMap ? ReportSource.MAP : ReportSource.DEFAULT;
        }
        fragment.updateState(confirmed, source);
    }

    /** Closes the card, thanks message and all. */
    public final void hideThanks() {
        _$_findCachedViewById(R.id.thanksContainer).setVisibility(View.GONE);
        notifyListener();
    }
}
