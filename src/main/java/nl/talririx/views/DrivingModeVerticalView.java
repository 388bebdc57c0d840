/*
 * Shows the current speed and a maximum speed in a vertical layout, driven by three event-bus
 * subscriptions that are opened on attach and released together on detach. Location updates write
 * the current speed and turn it to the warning color when it exceeds speedLimit. Alerted-report
 * batches pick the first ElneTro report, whose max speed then takes priority over the road's
 * value. Road max-speed updates write the displayed limit and speedLimit, so the fields elneTro
 * and speedLimit carry state between the subscriptions, and the result depends on the order in
 * which events arrive.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alert.DistanceFormatter;
import app.eventbus.Subscriptions;
import app.location.LocationBusHub;
import app.state.DriveSession;

import com.vtrafic.app.R;

import nl.talririx.fmcore.data.model.reports.ElneTro;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus;

public class DrivingModeVerticalView extends LinearLayout {
    /**
     * 0 means no limit and turns off the warning color. Only the max-speed subscription writes
     * this field, and the location subscription reads it.
     */
    public int speedLimit = 0;
    public TextView currentSpeedView;
    public TextView maxSpeedView;
    public final Subscriptions subscriptions = new Subscriptions();
    /**
     * Holds the first ElneTro found in the latest alerted-report batch, or null when that batch
     * had none.
     */
    public ElneTro elneTro;

    public DrivingModeVerticalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        inflate(getContext(), R.layout.view_driving_mode_vertical, this);

        currentSpeedView = (TextView) findViewById(R.id.currentSpeed);
        maxSpeedView = (TextView) findViewById(R.id.maxSpeed);

        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skips the bus subscriptions in the layout editor preview, so only the inflated layout is
        // drawn there.
        if (!isInEditMode()) {

            subscriptions.subscriptionList.add(LocationBusHub.getBusRealTime().subscribe(location -> {
                int currentSpeed = (int) DistanceFormatter.getSpeedInPreferredUnit(location);
                // A dash is shown unless the drive state is driving-or-has-driven and the speed is
                // above 0. The color check below still uses the raw speed: with a limit of 50, a
                // speed of 50 stays primary and 51 turns to warning.
                boolean show = DriveSession.currentDriveState.isDrivingOrHasDriven() && currentSpeed > 0;
                currentSpeedView.setText(show ? String.valueOf(currentSpeed) : "-");
                int max = speedLimit;
                currentSpeedView.setTextColor(max > 0 && currentSpeed > max ? getResources().getColor(R.color.warning_color) : getResources().getColor(R.color.primaryTextColorDarkest));
            }, rx.android.schedulers.AndroidSchedulers.mainThread()));

            subscriptions.subscriptionList.add(AppNotificationBus.getBusAlertedReports().subscribe(alertedReports -> {
                // The field is reset before the scan, so a batch without an ElneTro report drops
                // the override for later max-speed events. maxSpeedView keeps its current text
                // until the next max-speed event.
                elneTro = null;
                for (AlertedReport alertedReport : alertedReports) {
                    if (alertedReport.getReport().isElneTro()) {
                        elneTro = alertedReport.getReport().elneTro();
                        break;
                    }
                }
                if (elneTro != null) {
                    maxSpeedView.setText(String.valueOf(elneTro.getMaxSpeed()));
                }
            }));

            subscriptions.subscriptionList.add(RoadInfoBus.getBusMaxSpeed().subscribe(maxSpeed -> {
                // A negative limit is clamped to 0. Example: -1 gives 0, which leaves the text
                // empty, makes the view INVISIBLE and sets speedLimit to 0, so the warning color
                // is off.
                Integer limitSpeed = maxSpeed < 0 ? 0 : maxSpeed;
                Integer speedToRender = elneTro != null ? elneTro.getMaxSpeed() : limitSpeed;
                maxSpeedView.setText(speedToRender > 0 ? String.valueOf(speedToRender) : "");
                speedLimit = speedToRender;
                maxSpeedView.setVisibility(speedToRender > 0 ? VISIBLE : INVISIBLE);
            }, rx.android.schedulers.AndroidSchedulers.mainThread()));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending every subscription stops the buses from updating a detached view. The next attach
        // subscribes again.
        subscriptions.unsubscribeAll();
    }
}
