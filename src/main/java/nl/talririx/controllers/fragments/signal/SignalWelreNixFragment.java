/*
 * Shows a speed camera report as a signal card with a title, road, and distance, and offers two
 * ways to respond to it. The verify button opens a bottom sheet, and a device button press rates
 * the report directly. After a rating, the card switches to a thanks view, and
 * removeReportRunnable removes the report and notifies the listener 3 seconds later. That pending
 * runnable is cancelled in onStop and re-posted with a fresh 3-second delay in onStart, so a
 * removal interrupted by a stop still happens after the fragment returns. Verification is offered
 * only if the report id has no stored verification younger than 30 days.
 */
package nl.talririx.controllers.fragments.signal;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import app.model.enums.UserCountries;
import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.state.RouteIds;
import app.alert.DistanceFormatter;
import app.alert.PreferenceKeys;
import app.log.LogUtil;
import app.alert2.AppNotificationServiceProvider;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nl.talririx.controllers.fragments.base.signal.BaseSignalFragment;
import nl.talririx.fmcore.controllers.bottomsheets.report.VerifyReportBottomSheet;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.models.data.roadinfo.RoadInfoBundle;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public class SignalWelreNixFragment extends BaseSignalFragment<WelreNix> {

    public TextView titleView;
    public TextView roadInfoView;
    public NightmodeTextView distanceView;
    public Button verifyButton;
    public View thanksContainer;
    public View iconView;
    public View closeArea;
    /**
     * When true, getLastLocation returns null; nothing in this class sets it.
     */
    public boolean suppressed = false;

    /**
     * A new sheet is created each time the view is created, and onStop dismisses it.
     */
    public VerifyReportBottomSheet verifySheet;

    /**
     * Non-null only while a removal is pending; the runnable clears it itself when it runs.
     */
    private Runnable removeReportRunnable;


    @Nullable
    @Override
    public Location getLastLocation() {
        // Returns null when there is no report yet or the signal is suppressed; otherwise the
        // camera's location.
        if (currentReport == null || suppressed) {
            return null;
        }

        return currentReport.getLocation();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_signal_speed_cam, container, false);

        closeArea = rootView.findViewById(R.id.closeClickArea);
        distanceView = rootView.findViewById(R.id.distance);
        roadInfoView = rootView.findViewById(R.id.roadInfo);
        verifyButton = rootView.findViewById(R.id.verifyButton);
        titleView = rootView.findViewById(com.parse.R.id.title);
        iconView = rootView.findViewById(com.parse.R.id.icon);
        thanksContainer = rootView.findViewById(R.id.thanksContainer);
        verifySheet = new VerifyReportBottomSheet();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The runnable is reposted only if it never ran, because running it sets the field back to
        // null.
        if (removeReportRunnable != null && thanksContainer != null) {
            thanksContainer.postDelayed(removeReportRunnable, 3000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw once state has
        // been saved during a stop.
        if (verifySheet != null && verifySheet.isVisible()) verifySheet.dismissAllowingStateLoss();
        // Only the callback is removed and the field stays set, so onStart can post it again.
        if (removeReportRunnable != null) thanksContainer.removeCallbacks(removeReportRunnable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        closeArea.setOnClickListener(v -> notifyListener());

        if (currentReport != null) {
            // The title joins the common_speed_cam text with the report type's localized name,
            // chosen using the flag of the country for RouteIds.currentId.
            titleView.setText(String.format("%s %s", getString(R.string.common_speed_cam), currentReport.getWelreNixType().getLocalizedName(getContext(), UserCountries.getFlag(RouteIds.currentId))));
            roadInfoView.setText(currentReport.getRoad());
        } else {
            titleView.setText(R.string.common_speed_cam);
        }

        if (verifyButton != null) {
            // The button is hidden when there is no report or the id was verified recently.
            if (currentReport == null || !canBeVerified(getContext(), currentReport.getId())) {
                verifyButton.setVisibility(View.GONE);
            } else {
                if (DriveSession.serviceRunning) {
                    verifyButton.setTextColor(Color.WHITE);
                }
                verifyButton.setOnClickListener(v -> {
                    // fromMap decides whether the verification is recorded as coming from
                    // the map or from the default flow.
                    verifySheet.bindReport(getContext(), currentReport, fromMap ? ReportSource.MAP : ReportSource.DEFAULT, result -> {
                        // Only this result closes the signal; any other result leaves the card
                        // shown.
                        if (result.equals(VerifyReportBottomSheet.VerifyResult.DISMISSED_AFTER_VERIFICATION)) {
                            // The sheet can call back after the fragment is detached, and
                            // getContext would then be null.
                            if (isAdded()) {
                                AppNotificationServiceProvider
                                        .getInstance(getContext())
                                        .removeReport(currentReport, false);
                                notifyListener();
                            }
                        }
                    });
                    verifySheet.show(getActivity());
                });

            }
        }
    }

    // A report that was verified less than 30 days ago can't be verified again
    private boolean canBeVerified(Context context, String id) {
        // The preference holds a JSON map from report id to a verification time in milliseconds,
        // stored as a string.
        String timestamp = (String) ((HashMap) AppUtils.jsonToMap(PreferenceKeys.VERIFIED_REPORTS.getString(context))).get(id);
        if (timestamp != null) {
            try {
                long verifiedAt = Long.parseLong(timestamp);
                // With a timestamp from 10 days ago, 10 days is not more than 30 days, so this
                // returns false. Math.abs also measures timestamps in the future by their distance
                // from now.
                return Math.abs(System.currentTimeMillis() - verifiedAt) > TimeUnit.DAYS.toMillis(30L);
            } catch (NumberFormatException e) {
                // An unparsable timestamp falls through to true, the same as a missing one.
                LogUtil.log("Can't parse timestamp: " + e);
            }
        }
        return true;
    }

    @Override
    public void onSpeedKmhChanged(float speed) {

    }

    @Override
    public void onSpeedChanged(float distance) {
        // The distance stays visible down to -50, just after passing the camera. At -30 it shows
        // right_now; at -60 it is hidden.
        distanceView.setVisibility(distance > -50 ? View.VISIBLE : View.GONE);

        if (distance <= 50) {
            distanceView.setText(R.string.right_now);
        } else {
            distanceView.setText(DistanceFormatter.formatDistance(getContext(), distance));
        }
    }

    @Override
    public void onRoadInfoChanged(RoadInfoBundle info) {

    }

    @Override
    public void refreshSignal() {

    }

    @Override
    public void onDeviceButtonPressed(boolean isUp) {
        // Swaps the report card for the thanks view straight away, even if no rating is sent
        // below.
        thanksContainer.setVisibility(View.VISIBLE);
        verifyButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        roadInfoView.setVisibility(View.GONE);

        Location location = LocationHistory.lastLocation;
        if (location != null && getContext() != null) {
            // isUp is passed through as the rating direction. The rating is skipped, silently,
            // when no last location is known or the fragment has no context.
            RateReportManager.Companion.getInstance(getContext()).rateReport(currentReport, isUp, ReportSource.FM_ONE, location);
        }

        requestClusterUpdate();
        removeReportRunnable = () -> {
            // Clearing the field first stops onStart from posting this runnable again after it has
            // run.
            removeReportRunnable = null;
            if (isAdded()) {
                AppNotificationServiceProvider
                        .getInstance(getContext())
                        .removeReport(currentReport, false);
                notifyListener();
            }
        };
        // The same 3-second delay that onStart uses when it re-posts.
        thanksContainer.postDelayed(removeReportRunnable, 3000L);
    }

    @Override
    public String getExtraText() {
        return "";
    }
}
