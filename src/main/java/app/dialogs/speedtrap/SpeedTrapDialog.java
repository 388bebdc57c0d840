/*
 * Asks the driver whether a speed trap is still there and forwards the answer. Yes and No rate the
 * report through RateReportManager with the last known location, and every button ends by
 * cancelling. Cancelling runs onCancel, which sends a not-confirmed notification unless
 * suppressCancelReport is set, then calls any listener given through setOnCancelListener.
 * speedTrap is never assigned here, so callers set it, and suppressCancelReport, before the dialog
 * is shown.
 */
package app.dialogs.speedtrap;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.vtrafic.app.R;

import app.alert2.AppNotificationServiceProvider;
import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.state.LocationHistory;

import nl.talririx.fmcore.data.model.reports.SpeedTrap;

public class SpeedTrapDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * Outside cancel listener; the dialog registers itself as its own cancel listener, so this one
     * is only called from onCancel.
     */
    public DialogInterface.OnCancelListener cancelListener;
    public ReportSource callback;
    public SpeedTrap speedTrap;
    public boolean suppressCancelReport = false;

    public SpeedTrapDialog(Context context, ReportSource callback) {
        super(context);
        this.callback = callback;
    }

    public void reportSpeedTrap(SpeedTrap stationaryFlitser, boolean confirmed) {
        Location lastLocation = LocationHistory.lastLocation;
        // With no location recorded yet, the answer is dropped and no rating is sent.
        if (lastLocation != null) {
            RateReportManager.Companion.getInstance(getContext()).rateReport(stationaryFlitser, confirmed, this.callback, lastLocation);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This also runs after Yes and No, since those buttons cancel too.
        if (!this.suppressCancelReport) {
            AppNotificationServiceProvider.getInstance(getContext()).confirmStationaryFlitser(this.speedTrap, false);
        }
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_notification_dialog_baseflitser);
        Button yesButton = (Button) findViewById(R.id.yesButton);
        Button noButton = (Button) findViewById(R.id.noButton);
        Button unknownButton = (Button) findViewById(R.id.unknownButton);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedTrapDialog.this.reportSpeedTrap(SpeedTrapDialog.this.speedTrap, true);
                SpeedTrapDialog.this.cancel();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedTrapDialog.this.reportSpeedTrap(SpeedTrapDialog.this.speedTrap, false);
                SpeedTrapDialog.this.cancel();
            }
        });
        unknownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedTrapDialog.this.cancel();
            }
        });
        // Calls super directly, because the override below only stores the listener; this makes
        // onCancel the dialog's real cancel listener.
        super.setOnCancelListener(this);
        if (this.suppressCancelReport) {
            unknownButton.setText(R.string.action_back);
        }
        getWindow().setLayout(-1, -2);
    }

    /**
     * Stores instead of registering, so outside listeners are chained behind onCancel rather than
     * replacing it.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }
}
